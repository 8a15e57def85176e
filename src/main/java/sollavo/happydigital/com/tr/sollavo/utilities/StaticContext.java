package sollavo.happydigital.com.tr.sollavo.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import sollavo.happydigital.com.tr.sollavo.BroadcastReceiver.SollaVoBroadcastReceiver;
import sollavo.happydigital.com.tr.sollavo.Models.AppData;
import sollavo.happydigital.com.tr.sollavo.Models.IlacTakip;
import sollavo.happydigital.com.tr.sollavo.Models.Note;
import sollavo.happydigital.com.tr.sollavo.Services.AlarmReceiver;

public class StaticContext {

    public static AppData appData = new AppData();

    /**
     * Repeats from the first dose, once every day divided by the doses a day, under the drug's id.
     */
    public static void setAlarm(Context context, IlacTakip ilac) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("id", ilac.id);
        intent.putExtra("name", ilac.name);
        intent.putExtra("time", ilac.time);
        intent.putExtra("type", ilac.type);
        intent.putExtra("interval", ilac.interval);
        intent.putExtra("state", ilac.state);
        intent.putExtra("note", ilac.note);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ilac.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, ilac.time, AlarmManager.INTERVAL_DAY / ilac.interval, pendingIntent);
    }

    /**
     * Fires once at the note's time. Request codes from 1000 up keep clear of the reminders' 120 to 150.
     */
    public static void setAlarm(Context context, Note note) {
        Intent intent = new Intent(context, SollaVoBroadcastReceiver.class);
        intent.putExtra("Content", note.text);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000 + note.id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, note.time, pendingIntent);
    }
}
