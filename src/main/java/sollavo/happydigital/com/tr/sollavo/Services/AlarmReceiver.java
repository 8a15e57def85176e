/*
 * Handles two kinds of broadcast. After device boot it re-registers every stored drug and note
 * alarm through StaticContext.setAlarm. For any other intent it reads the alarm extras and posts a
 * reminder notification that opens SplashActivity when tapped. Each reminder is posted under its
 * own alarm id.
 */
package sollavo.happydigital.com.tr.sollavo.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.List;

import sollavo.happydigital.com.tr.sollavo.Activities.SplashActivity;
import sollavo.happydigital.com.tr.sollavo.Models.AppData;
import sollavo.happydigital.com.tr.sollavo.Models.IlacTakip;
import sollavo.happydigital.com.tr.sollavo.Models.Note;
import sollavo.happydigital.com.tr.sollavo.R;
import sollavo.happydigital.com.tr.sollavo.utilities.StaticContext;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Boot broadcasts carry no alarm extras, so they only reschedule and skip the notification
        // branch.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
            Log.d("ONRECEIVE", "BOOT has catched from alarm receiver");
            resetDrugAlarms(context);
            resetNoteAlarms(context);
        }
        else {
            // Without a bundle no notification is posted. Missing keys fall back to Bundle
            // defaults, so a missing "id" posts under id 0 and a missing "name" shows the text
            // null.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int alarmId = bundle.getInt("id");
                String drugName = bundle.getString("name");
                long saat = bundle.getLong("time");
                boolean acOrTok = bundle.getBoolean("type");
                int dozSayisi = bundle.getInt("interval");
                boolean complete = bundle.getBoolean("state");
                String note = bundle.getString("note");

                String bodyText = drugName + " " + context.getResources().getString(R.string.ilac_dont_forget) + " ";
                // A true "type" extra appends the ilac_ac string in brackets, and false appends
                // ilac_tok.
                if (acOrTok)
                    bodyText += "[ " + context.getResources().getString(R.string.ilac_ac) + " ]";
                else
                    bodyText += "[ " + context.getResources().getString(R.string.ilac_tok) + " ]";

                // This channel id must match the channel created below, or Android 8+ will not
                // show the notification.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "İlaçlarım")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setContentTitle("Peride")
                        .setContentText(bodyText)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(bodyText))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setDefaults(NotificationCompat.DEFAULT_ALL);

                Intent splashIntent = new Intent(context, SplashActivity.class);
                splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code is alarmId plus 6161 (id 5 gives 6166), so each alarm gets its
                // own PendingIntent. Android 12+ requires a mutability flag, hence FLAG_IMMUTABLE
                // there.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, alarmId + 6161, splashIntent,  Build.VERSION.SDK_INT >=  Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(pendingIntent);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Re-creating an existing channel does not reset it, so this can run on every
                // alarm.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = ApiCompatHelper.createNotificationChannel("İlaçlarım", "PUSH", NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(channel);
                }

                // Reusing alarmId replaces an earlier notification from the same alarm instead of
                // stacking another.
                mNotificationManager.notify(alarmId, mBuilder.build());
            }
        }
    }

    /**
     * Reads the shared StaticContext.appData, and a null drug list skips rescheduling.
     */
    private void resetDrugAlarms(Context context){
        if(StaticContext.appData.ilacList != null) {
            for (IlacTakip item : StaticContext.appData.ilacList) {
                StaticContext.setAlarm(context, item);
            }
        }
    }

    /**
     * Same as drugs, and a null note list schedules nothing.
     */
    private void resetNoteAlarms(Context context){
        if(StaticContext.appData.noteList != null) {
            for (Note item : StaticContext.appData.noteList) {
                StaticContext.setAlarm(context, item);
            }
        }
    }
}
