package sollavo.happydigital.com.tr.sollavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import sollavo.happydigital.com.tr.sollavo.Activities.SplashActivity;
import sollavo.happydigital.com.tr.sollavo.Models.IlacTakip;
import sollavo.happydigital.com.tr.sollavo.Models.Note;
import sollavo.happydigital.com.tr.sollavo.Services.AlarmReceiver;
import sollavo.happydigital.com.tr.sollavo.utilities.StaticContext;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void bootRearmsEveryDrugAndNoteAndEachFiredAlarmPostsItsNotification() {
        StaticContext.appData.ilacList.add(drug(3, "Aspirin", true, 2));
        StaticContext.appData.ilacList.add(drug(4, "Demir", false, 3));
        Note note = new Note();
        note.id = 7;
        note.time = 1_900_000_500_000L;
        note.text = "Doktoru ara";
        StaticContext.appData.noteList.add(note);

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, alarms.getScheduledAlarms().size());
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            if (fired.getComponent().getClassName().equals(AlarmReceiver.class.getName())) {
                int id = fired.getIntExtra("id", 0);
                assertEquals(id, shadowOf(alarm.operation).getRequestCode());
                assertEquals(1_900_000_000_000L + id, alarm.getTriggerAtMs());
                assertEquals(AlarmManager.INTERVAL_DAY / (id - 1), alarm.getIntervalMs());
                assertEquals(id - 1, fired.getIntExtra("interval", 0));
                assertEquals("not " + id, fired.getStringExtra("note"));
            } else {
                assertEquals(note.time, alarm.getTriggerAtMs());
                assertEquals(0, alarm.getIntervalMs());
                assertTrue(shadowOf(alarm.operation).getRequestCode() > 150);
            }
            alarms.fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Aspirin ilacını almayı unutma [ aç karnına ]", text(notifications.getNotification(3)));
        assertEquals("Demir ilacını almayı unutma [ tok karnına ]", text(notifications.getNotification(4)));
        assertEquals("İlaçlarım", notifications.getNotification(3).getChannelId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notifications.getNotification(3).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(3, notifications.size());
        assertTrue(notifications.getAllNotifications().stream().anyMatch(n -> text(n).equals("Doktoru ara")));
    }

    @Test
    public void aBroadcastWithoutExtrasPostsNothing() {
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
    }

    private static IlacTakip drug(int id, String name, boolean emptyStomach, int dosesADay) {
        IlacTakip drug = new IlacTakip();
        drug.id = id;
        drug.name = name;
        drug.time = 1_900_000_000_000L + id;
        drug.type = emptyStomach;
        drug.interval = dosesADay;
        drug.note = "not " + id;
        return drug;
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
