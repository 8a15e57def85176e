package sollavo.happydigital.com.tr.sollavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

import sollavo.happydigital.com.tr.sollavo.Activities.MainActivity;
import sollavo.happydigital.com.tr.sollavo.Activities.SplashActivity;

/**
 * Starts the app from its launcher activity; also saves the screen it reaches to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensTheRemindersScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Hatirlatmalar", MainActivity.AppTitle.getText().toString());
        for (int id : new int[]{R.id.HatirlatmalarPeriyotHatirlatImage, R.id.HatirlatmalarOvulasyonHatirlatImage,
                R.id.HatirlatmalarIlacHatirlatImage, R.id.HatirlatmalarRandevuImage}) {
            ImageView switchImage = main.findViewById(id);
            assertEquals(R.drawable.switch_off, shadowOf(switchImage.getDrawable()).getCreatedFromResId());
        }
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("Hatırlatmalar Ekranı"));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
