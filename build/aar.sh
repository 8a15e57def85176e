#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes where javac and the tests
# find them, and makes R and the resource package (target/app.ap_) with Debian's aapt.
set -euo pipefail
t=target
res=() pkgs=()
mkdir -p $t/aar/unpacked $t/classes $t/test-classes $t/generated-sources/r
for a in $t/aar/test/*.aar; do
  n=$(basename "$a" .aar) d=$t/aar/unpacked/$n
  rm -rf "$d" && unzip -q "$a" -d "$d"
  out=$t/test-classes
  if [ -f $t/aar/main/$n.aar ]; then
    out=$t/classes
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # This aapt (API 29) knows neither the <id/> shorthand nor android:lStar (API 31).
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' {} +
      res+=(-S "$d/res")
    fi
  fi
  [ ! -f "$d/classes.jar" ] || unzip -q -o "$d/classes.jar" -d $out
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/app.ap_
