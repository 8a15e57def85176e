package sollavo.happydigital.com.tr.sollavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

import sollavo.happydigital.com.tr.sollavo.Activities.MainActivity;
import sollavo.happydigital.com.tr.sollavo.Models.AppData;
import sollavo.happydigital.com.tr.sollavo.Models.ReglData;
import sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs.CustomDatePicker;
import sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs.HatirlatmaPicker;

@RunWith(RobolectricTestRunner.class)
public class HatirlatmalarTest {

    private MainActivity main;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void periodReminderRepeatsEveryCycleFromTheNextPeriodAndTurnsOff() {
        // The next period is tomorrow, so 2 days before has passed: the reminder moves a cycle on.
        lastPeriodDaysAgo(27);
        pickReminder(R.id.HatirlatmalarPeriyotHatirlatImage, 2, 21, 15);
        assertAlarm(120, daysFromNow(27), 21, 15, 28 * AlarmManager.INTERVAL_DAY);
        assertSwitch(R.id.HatirlatmalarPeriyotHatirlatImage, R.drawable.switch_on);

        main.findViewById(R.id.HatirlatmalarPeriyotHatirlatImage).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertSwitch(R.id.HatirlatmalarPeriyotHatirlatImage, R.drawable.switch_off);
        assertEquals(false, main.getSharedPreferences("SollaVoPeriyotAlarm", Context.MODE_PRIVATE).getBoolean("alarm", true));
    }

    @Test
    public void ovulationReminderCountsFromTheDayAfterThePeriodAndTurnsOff() {
        // 45 days ago + 5 + 1, 1 day before = 40 days ago; two cycles on = 16 days from now.
        lastPeriodDaysAgo(45);
        pickReminder(R.id.HatirlatmalarOvulasyonHatirlatImage, 1, 8, 0);
        assertAlarm(130, daysFromNow(16), 8, 0, 28 * AlarmManager.INTERVAL_DAY);

        main.findViewById(R.id.HatirlatmalarOvulasyonHatirlatImage).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertSwitch(R.id.HatirlatmalarOvulasyonHatirlatImage, R.drawable.switch_off);
    }

    @Test
    public void dateRemindersFireOnThePickedDayPostTheirNotificationAndTurnOff() {
        int[][] reminders = {{R.id.HatirlatmalarIlacHatirlatImage, R.id.ilactarihi, 150},
                {R.id.HatirlatmalarRandevuImage, R.id.randevutarihi, 140}};
        String[] contents = {"İlaç", "Randevu"};
        for (int i = 0; i < 2; i++) {
            Intent started = click(reminders[i][0]);
            CustomDatePicker picker = Robolectric.buildActivity(CustomDatePicker.class, started).setup().get();
            ((DatePicker) picker.findViewById(R.id.pickerDate)).updateDate(2027, Calendar.MARCH, 5 + i);
            picker.findViewById(R.id.pickerOk).performClick();
            assertEquals((5 + i) + " Mart 2027", shadowOf(picker).getResultIntent().getStringExtra("Value"));
            Calendar now = Calendar.getInstance();
            deliver(started, picker);

            now.set(2027, Calendar.MARCH, 5 + i);
            assertAlarm(reminders[i][2], now, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
            TextView date = main.findViewById(reminders[i][1]);
            assertEquals(View.VISIBLE, date.getVisibility());
            assertEquals((5 + i) + " Mart 2027", date.getText().toString());

            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            shadowOf(Looper.getMainLooper()).idle();
            String content = contents[i];
            assertTrue(shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                    .stream().anyMatch(n -> content.equals(shadowOf(n).getContentText().toString())));

            main.findViewById(reminders[i][0]).performClick();
            assertTrue(alarms.getScheduledAlarms().isEmpty());
            assertEquals(View.INVISIBLE, date.getVisibility());
            assertNull(main.getSharedPreferences(i == 0 ? "SollaVoIlacAlarm" : "SollaVoRandevuAlarm", Context.MODE_PRIVATE).getString("alarm", null));
        }
    }

    @Test
    public void pickersLeftWithBackChangeNothing() {
        for (int id : new int[]{R.id.HatirlatmalarPeriyotHatirlatImage, R.id.HatirlatmalarRandevuImage}) {
            Intent started = click(id);
            Class<? extends Activity> pickerClass = id == R.id.HatirlatmalarRandevuImage ? CustomDatePicker.class : HatirlatmaPicker.class;
            Activity picker = Robolectric.buildActivity(pickerClass, started).setup().get();
            picker.onBackPressed();
            assertNull(shadowOf(picker).getResultIntent());
            deliver(started, picker);
            assertTrue(alarms.getScheduledAlarms().isEmpty());
            assertSwitch(id, R.drawable.switch_off);
        }
    }

    @Test
    public void switchStatesAndDatesComeBackOnResume() {
        main.getSharedPreferences("SollaVoOvulasyonAlarm", Context.MODE_PRIVATE).edit().putBoolean("alarm", true).commit();
        main.getSharedPreferences("SollaVoRandevuAlarm", Context.MODE_PRIVATE).edit().putString("alarm", "9 Ekim 2027").commit();
        MainActivity again = main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSwitch(R.id.HatirlatmalarPeriyotHatirlatImage, R.drawable.switch_off);
        assertSwitch(R.id.HatirlatmalarOvulasyonHatirlatImage, R.drawable.switch_on);
        assertSwitch(R.id.HatirlatmalarIlacHatirlatImage, R.drawable.switch_off);
        assertSwitch(R.id.HatirlatmalarRandevuImage, R.drawable.switch_on);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ilactarihi).getVisibility());
        assertEquals("9 Ekim 2027", ((TextView) again.findViewById(R.id.randevutarihi)).getText().toString());
        // The restored switch is on, so a click turns it off instead of opening the picker.
        again.findViewById(R.id.HatirlatmalarRandevuImage).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertSwitch(R.id.HatirlatmalarRandevuImage, R.drawable.switch_off);
    }

    private Calendar daysFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    private void lastPeriodDaysAgo(int days) {
        Calendar day = daysFromNow(-days);
        String month = main.getResources().getStringArray(R.array.months)[day.get(Calendar.MONTH)];
        AppData.reglData = new ReglData(day.get(Calendar.DAY_OF_MONTH) + " " + month + " " + day.get(Calendar.YEAR), 28, 5);
    }

    private Intent click(int switchId) {
        main.findViewById(switchId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void pickReminder(int switchId, int day, int hour, int min) {
        Intent started = click(switchId);
        HatirlatmaPicker picker = Robolectric.buildActivity(HatirlatmaPicker.class, started).setup().get();
        ((NumberPicker) picker.findViewById(R.id.pickerDay)).setValue(day);
        ((NumberPicker) picker.findViewById(R.id.pickerHour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.pickerMin)).setValue(min);
        picker.findViewById(R.id.pickerOk).performClick();
        deliver(started, picker);
    }

    private void deliver(Intent started, Activity picker) {
        shadowOf(main).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertAlarm(int requestCode, Calendar day, int hour, int min, long interval) {
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(requestCode, shadowOf(alarm.operation).getRequestCode());
        assertEquals(interval, alarm.getIntervalMs());
        // Seconds stay those of the moment the result came back.
        Calendar expected = Calendar.getInstance();
        expected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, min);
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected.getTimeInMillis()) < 60_000);
    }

    private void assertSwitch(int switchId, int drawable) {
        assertEquals(drawable, shadowOf(((ImageView) main.findViewById(switchId)).getDrawable()).getCreatedFromResId());
    }
}
