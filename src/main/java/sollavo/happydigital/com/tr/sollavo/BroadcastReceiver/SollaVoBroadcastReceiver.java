package sollavo.happydigital.com.tr.sollavo.BroadcastReceiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import sollavo.happydigital.com.tr.sollavo.Activities.SplashActivity;
import sollavo.happydigital.com.tr.sollavo.R;
import sollavo.happydigital.com.tr.sollavo.Services.ApiCompatHelper;

/**
 * Posts the notification of a reminder alarm; "Content" names the reminder (Periyot, Ovulasyon,
 * İlaç, Randevu or a note's text). A switch turned off cancels its alarm, so every alarm received
 * is posted.
 */
public class SollaVoBroadcastReceiver extends BroadcastReceiver {

    public static boolean periyotAlarm = false, ovulasyonAlarm = false, ilacAlarm = false, randevuAlarm = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra("Content");
        Intent splashIntent = new Intent(context, SplashActivity.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Hatırlatmalar")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Hatırlatma")
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(ApiCompatHelper.createNotificationChannel("Hatırlatmalar", "PUSH", NotificationManager.IMPORTANCE_DEFAULT));
        }
        mNotificationManager.notify(String.valueOf(content).hashCode(), mBuilder.build());
    }
}
