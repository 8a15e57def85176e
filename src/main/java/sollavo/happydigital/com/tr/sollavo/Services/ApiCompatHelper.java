/*
 * Static pass-throughs to platform calls for building a NotificationChannel and requesting runtime
 * permissions from MainActivity.
 */
package sollavo.happydigital.com.tr.sollavo.Services;

import android.app.NotificationChannel;

import sollavo.happydigital.com.tr.sollavo.Activities.MainActivity;

public final class ApiCompatHelper {

    /**
     * Needs Android 8 or later, and AlarmReceiver only calls it behind that check.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void requestPermissions(MainActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
