/*
 * Shows four reminder switches (periyot, ovulasyon, ilac, randevu), keeps each one's state in its
 * own SharedPreferences file, and schedules or cancels the matching AlarmManager broadcast to
 * SollaVoBroadcastReceiver. Turning a switch off happens inside its click listener, while turning
 * one on opens a picker activity, and onActivityResult reads the picked values, computes the alarm
 * time and registers the alarm. The field key records which switch opened the picker, because two
 * switches share each request code. onResume rebuilds the switch images and static flags from the
 * stored preferences, so it relies on the views bound in onCreateView.
 */
package sollavo.happydigital.com.tr.sollavo.Fragments;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Calendar;
import java.util.HashMap;

import sollavo.happydigital.com.tr.sollavo.Activities.MainActivity;
import sollavo.happydigital.com.tr.sollavo.AnalyticsApplication;
import sollavo.happydigital.com.tr.sollavo.BroadcastReceiver.SollaVoBroadcastReceiver;
import sollavo.happydigital.com.tr.sollavo.Models.AppData;
import sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs.CustomDatePicker;
import sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs.HatirlatmaPicker;
import sollavo.happydigital.com.tr.sollavo.R;

public class HatirlatmalarFragment extends Fragment {

    /**
     * Each ImageView acts as an on/off switch: its image is swapped between switch_on and
     * switch_off whenever the matching flag changes.
     */
    ImageView periyotHatirlat, ovulasyonHatirlat, ilacHatirlat, randevuHatirlat;
    /**
     * Show the stored date string for the ilac and randevu reminders; they are visible only while
     * the matching switch is on.
     */
    TextView ilacTarihi, randevuTarihi;
    /**
     * Which switch opened the pending picker: 0 periyot and 1 ovulasyon (request code 1,
     * HatirlatmaPicker), 3 ilac and 4 randevu (request code 2, CustomDatePicker); onActivityResult
     * branches on it.
     */
    int key = 0;
    /**
     * Month names from R.array.months; monthNumber matches the middle word of a date string
     * against these entries.
     */
    String[] months;
    private Tracker mTracker;
    /**
     * Static, so every instance of this fragment shares them; the click listeners branch on them
     * to decide between turning off and opening a picker, and onResume overwrites them from the
     * preferences.
     */
    static boolean periyotHatirlatAnahtar=false, ovulasyonHatirlatAnahtar = false, ilacHatirlatAnahtar = false, randevuHatirlatAnahtar= false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Resources are only available once the fragment is attached
        months = getResources().getStringArray(R.array.months);
        // Sets the title through MainActivity's static AppTitle view, so this assumes MainActivity
        // has already assigned it.
        MainActivity.AppTitle.setText("Hatirlatmalar");

//Google Analytics
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        // The screen view hit is sent once per onCreate, not on each resume.
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Hatırlatmalar Ekranı");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    @Override
    public void onResume() {

        super.onResume();
        // The periyot and ovulasyon reminders store only a boolean under "alarm"; a file without
        // that key reads as false and shows the switch off.
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("SollaVoPeriyotAlarm", Context.MODE_PRIVATE);
        boolean restoredText = prefs.getBoolean("alarm", false);
        if (!restoredText) {
            periyotHatirlat.setImageResource(R.drawable.switch_off);
            periyotHatirlatAnahtar = false;
        }
        else{
            periyotHatirlat.setImageResource(R.drawable.switch_on);
            periyotHatirlatAnahtar=true;
        }

        SharedPreferences prefs2 = getActivity().getApplicationContext().getSharedPreferences("SollaVoOvulasyonAlarm", Context.MODE_PRIVATE);
        boolean restoredText2 = prefs2.getBoolean("alarm", false);
        if (!restoredText2) {
            ovulasyonHatirlat.setImageResource(R.drawable.switch_off);
            ovulasyonHatirlatAnahtar = false;
        }
        else{
            ovulasyonHatirlat.setImageResource(R.drawable.switch_on);
            ovulasyonHatirlatAnahtar=true;
        }

        SharedPreferences prefs3 = getActivity().getApplicationContext().getSharedPreferences("SollaVoIlacAlarm", Context.MODE_PRIVATE);
        // The ilac and randevu reminders store the picked date string instead of a boolean; null
        // means never set or removed by putString(null) when switched off, and a non-null value is
        // shown in ilacTarihi.
        String restoredText3 = prefs3.getString("alarm", null);
        if (restoredText3 == null) {
            ilacHatirlat.setImageResource(R.drawable.switch_off);
            ilacTarihi.setVisibility(View.INVISIBLE);
            ilacHatirlatAnahtar =false;
        }
        else {
            ilacHatirlat.setImageResource(R.drawable.switch_on);
            ilacTarihi.setVisibility(View.VISIBLE);
            ilacTarihi.setText(restoredText3);
            ilacHatirlatAnahtar = true;
        }

        SharedPreferences prefs4 = getActivity().getApplicationContext().getSharedPreferences("SollaVoRandevuAlarm", Context.MODE_PRIVATE);
        String restoredText4 = prefs4.getString("alarm", null);
        if (restoredText4 == null) {
            randevuHatirlat.setImageResource(R.drawable.switch_off);
            randevuTarihi.setVisibility(View.INVISIBLE);
            randevuHatirlatAnahtar = false;
        }
        else {
            randevuHatirlat.setImageResource(R.drawable.switch_on);
            randevuTarihi.setVisibility(View.VISIBLE);
            randevuTarihi.setText(restoredText4);
            randevuHatirlatAnahtar=true;

        }

    }
    /**
     * Binds the views, applies the font and installs the four toggle listeners; the lifecycle runs
     * this before onResume, which needs these views to be non-null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_hatirlatmalar, container, false);

        periyotHatirlat = root.findViewById(R.id.HatirlatmalarPeriyotHatirlatImage);
        ovulasyonHatirlat = root.findViewById(R.id.HatirlatmalarOvulasyonHatirlatImage);
        ilacHatirlat = root.findViewById(R.id.HatirlatmalarIlacHatirlatImage);
        randevuHatirlat = root.findViewById(R.id.HatirlatmalarRandevuImage);

        TextView periyotText = root.findViewById(R.id.HatirlatmalarPeriyotHatirlatText);
        TextView ovulasyonText = root.findViewById(R.id.HatirlatmalarOvulasyonText);
        TextView ilacText = root.findViewById(R.id.HatirlatmalarIlacHatirlatText);
        TextView randevuText = root.findViewById(R.id.HatirlatmalarRandevuText);
        ilacTarihi = root.findViewById(R.id.ilactarihi);
        randevuTarihi = root.findViewById(R.id.randevutarihi);


        // The typeface is loaded from assets again each time the view is created.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "gotham_light.ttf");
        periyotText.setTypeface(font);
        ovulasyonText.setTypeface(font);
        ilacText.setTypeface(font);
        randevuText.setTypeface(font);


        // When on, turns the reminder off at once: flag, image, the receiver's static flag, the
        // preference and the alarm. When off, it only opens the picker; nothing changes until the
        // picker returns RESULT_OK.
        periyotHatirlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(periyotHatirlatAnahtar){
                   periyotHatirlatAnahtar=false;
                   periyotHatirlat.setImageResource(R.drawable.switch_off);
                   SollaVoBroadcastReceiver.periyotAlarm = false;
                   //Store in shared prefferences
                   SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoPeriyotAlarm", Context.MODE_PRIVATE).edit();
                   editor.putBoolean("alarm", false);
                   editor.commit();
                   Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                   intent.putExtra("Content", "Periyot");
                   // PendingIntent matching ignores extras, so this finds the alarm set in
                   // onActivityResult through the same receiver class and request code 120; the
                   // code must stay equal in both places for cancel to work.
                   PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 120, intent, PendingIntent.FLAG_IMMUTABLE);
                   //Cancel alarm
                   AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                   alarmManager.cancel(pendingIntent);
               }
               else {
                   // Set before starting the picker so onActivityResult can tell this request from
                   // the ovulasyon one, which also uses request code 1.
                   key = 0;
                   Intent intent = new Intent(getActivity(), HatirlatmaPicker.class);
                   startActivityForResult(intent, 1);
               }
            }
        });
        ovulasyonHatirlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ovulasyonHatirlatAnahtar){
                    ovulasyonHatirlatAnahtar=false;
                    ovulasyonHatirlat.setImageResource(R.drawable.switch_off);
                    //Store in shared prefferences
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoOvulasyonAlarm", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("alarm", false);
                    editor.commit();
                    SollaVoBroadcastReceiver.ovulasyonAlarm = false;
                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    intent.putExtra("Content", "Ovulasyon");
                    // Request code 130 must match the one used when the ovulasyon alarm is
                    // scheduled.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 130, intent, PendingIntent.FLAG_IMMUTABLE);
                    //Cancel alarm
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                }
                else {
                    key = 1;
                    Intent intent = new Intent(getActivity(), HatirlatmaPicker.class);
                    startActivityForResult(intent, 1);

                }

            }
        });
        randevuHatirlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(randevuHatirlatAnahtar){
                   randevuHatirlatAnahtar=false;
                   randevuHatirlat.setImageResource(R.drawable.switch_off);
                   randevuTarihi.setVisibility(View.INVISIBLE);
                   //Store in shared prefferences
                   SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoRandevuAlarm", Context.MODE_PRIVATE).edit();
                   // Putting null removes the key, so onResume's getString returns its null
                   // default and shows the switch off with the date hidden.
                   editor.putString("alarm", null);
                   editor.commit();
                   SollaVoBroadcastReceiver.randevuAlarm = false;
                   Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                   intent.putExtra("Content", "Randevu");
                   // Request code 140 pairs this cancel with the one-shot randevu alarm set in
                   // onActivityResult.
                   PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 140, intent, PendingIntent.FLAG_IMMUTABLE);
                   //Cancel alarm
                   AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                   alarmManager.cancel(pendingIntent);
               }
                else {
                   // Key 4 with request code 2 routes the picked date to the randevu branch; ilac
                   // uses key 3 with the same request code.
                   key = 4;
                   Intent intent = new Intent(getActivity(), CustomDatePicker.class);
                   startActivityForResult(intent, 2);}


            }
        });
        ilacHatirlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ilacHatirlatAnahtar){
                    ilacHatirlatAnahtar=false;
                    ilacHatirlat.setImageResource(R.drawable.switch_off);
                    ilacTarihi.setVisibility(View.INVISIBLE);
                    //Store in shared prefferences
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoIlacAlarm", Context.MODE_PRIVATE).edit();
                    editor.putString("alarm", null);
                    editor.commit();
                    SollaVoBroadcastReceiver.ilacAlarm = false;
                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    intent.putExtra("Content", "Ilac");
                    // Request code 150 pairs this cancel with the ilac alarm; the differing
                    // Content extra does not affect matching.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 150, intent, PendingIntent.FLAG_IMMUTABLE);
                    //Cancel alarm
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);

                }
                else {
                    key = 3;
                    Intent intent = new Intent(getActivity(), CustomDatePicker.class);
                    startActivityForResult(intent, 2);
                }


            }
        });
        return root;


    }

    /**
     * Dispatches first on requestCode (picker type) and then on key (which switch). Any result
     * other than RESULT_OK falls through, so a cancelled picker leaves the switch off and no alarm
     * set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                // HatirlatmaPicker returns a map with "day" (lead days), "hour" and "min"; each
                // value goes through String.valueOf and then parseInt, so any value whose text is
                // an integer works.
                HashMap valueMap = (HashMap) data.getSerializableExtra("Value");
                if(key==0){
                    periyotHatirlatAnahtar=true;
                    periyotHatirlat.setImageResource(R.drawable.switch_on);
                    SollaVoBroadcastReceiver.periyotAlarm = true;
                    String hatirlatma = String.valueOf(valueMap.get("day"));
                    String hour = String.valueOf(valueMap.get("hour"));
                    String min = String.valueOf(valueMap.get("min"));
                    // getSonReglBaslangici is split on single spaces as "day monthName year";
                    // monthNumber gives a 1-based month, hence month-1 below for Calendar's
                    // 0-based months.
                    int day = Integer.parseInt(AppData.reglData.getSonReglBaslangici().split(" ")[0]);
                    int month = monthNumber(AppData.reglData.getSonReglBaslangici().split(" ")[1]);
                    int year = Integer.parseInt(AppData.reglData.getSonReglBaslangici().split(" ")[2]);
                    // getInstance starts from the current moment, so seconds and milliseconds
                    // carry over from now; hour and minute are replaced below.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.MONTH, month-1);
                    c.set(Calendar.YEAR, year);

                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoPeriyotAlarm", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("alarm", true);
                    editor.commit();

                    // Moves back by the lead days, then applies the picked time. Example: start 10
                    // March, day 2, hour 9, min 30 gives 8 March 09:30.
                    c.add(Calendar.DATE, -Integer.parseInt(hatirlatma));
                    c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                    c.set(Calendar.YEAR, c.get(Calendar.YEAR));
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    c.set(Calendar.MINUTE, Integer.parseInt(min));

                    //While the reminder time has passed, add Sikligi to it
                    while(Calendar.getInstance().getTime().getTime() > c.getTime().getTime()){
                        c.add(Calendar.DATE, AppData.reglData.getReglSikligi());
                    }

                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    intent.putExtra("Content", "Periyot");
                    // Same request code 120 as the cancel in the click listener, so switching off
                    // finds this alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 120, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                    // The interval is the cycle length in days converted to milliseconds.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AppData.reglData.getReglSikligi() * AlarmManager.INTERVAL_DAY, pendingIntent);

                    // The analytics event is sent only after the alarm has been registered.
                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("Button")
                            .setAction("Click")
                            .setLabel("Periyot Hatırlat");
                    mTracker.send(builder.build());

                }
                else if(key ==1){
                    ovulasyonHatirlatAnahtar = true;
                    ovulasyonHatirlat.setImageResource(R.drawable.switch_on);
                    SollaVoBroadcastReceiver.ovulasyonAlarm = true;
                    String hatirlatma = String.valueOf(valueMap.get("day"));
                    String hour = String.valueOf(valueMap.get("hour"));
                    String min = String.valueOf(valueMap.get("min"));
                    int day = Integer.parseInt(AppData.reglData.getSonReglBaslangici().split(" ")[0]);
                    int month = monthNumber(AppData.reglData.getSonReglBaslangici().split(" ")[1]);
                    int year = Integer.parseInt(AppData.reglData.getSonReglBaslangici().split(" ")[2]);
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.MONTH, month-1);
                    c.set(Calendar.YEAR, year);
                    // The ovulasyon anchor is start plus getReglSuresi plus one day. Example:
                    // start 10 March, suresi 5 gives 16 March, before the lead days are
                    // subtracted.
                    c.add(Calendar.DATE, AppData.reglData.getReglSuresi()+1);

                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoOvulasyonAlarm", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("alarm", true);
                    editor.commit();

                    c.add(Calendar.DATE, -Integer.parseInt(hatirlatma));
                    c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                    c.set(Calendar.YEAR, c.get(Calendar.YEAR));
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    c.set(Calendar.MINUTE, Integer.parseInt(min));

                    //While the reminder time has passed, add Sikligi to it
                    while(Calendar.getInstance().getTime().getTime() > c.getTime().getTime()){
                        c.add(Calendar.DATE, AppData.reglData.getReglSikligi());
                    }

                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    intent.putExtra("Content", "Ovulasyon");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 130, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Repeats every cycle length, like the periyot alarm; INTERVAL_DAY is a long,
                    // so the product is computed in long arithmetic.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AppData.reglData.getReglSikligi() * AlarmManager.INTERVAL_DAY, pendingIntent);

                    Log.d("OvulasyonAlarm", c.getTime().toString());

                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("Button")
                            .setAction("Click")
                            .setLabel("Ovulasyon Hatırlat");
                    mTracker.send(builder.build());


                }


            }
        }
        else if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                // CustomDatePicker returns one "day monthName year" string; it is parsed for the
                // alarm and also stored and shown unchanged.
                String tarih = data.getStringExtra("Value");
                if(key==4){
                    int day = Integer.parseInt(tarih.split(" ")[0]);
                    int month = monthNumber(tarih.split(" ")[1]);
                    int year = Integer.parseInt(tarih.split(" ")[2]);
                    // Only the date fields are set, so the time of day comes from now. Example:
                    // picking 2 May at 14:05 schedules the alarm for 2 May at 14:05.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.MONTH, month-1);
                    c.set(Calendar.YEAR, year);

                    randevuHatirlatAnahtar=true;
                    randevuHatirlat.setImageResource(R.drawable.switch_on);
                    SollaVoBroadcastReceiver.randevuAlarm = true;
                    //Store in shared preferences
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoRandevuAlarm", Context.MODE_PRIVATE).edit();
                    editor.putString("alarm", tarih);
                    editor.commit();

                    randevuTarihi.setVisibility(View.VISIBLE);
                    randevuTarihi.setText(tarih);
                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    intent.putExtra("Content", "Randevu");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 140, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // A one-shot set rather than setRepeating, so the randevu reminder fires once;
                    // the preference keeps the switch on afterwards until the user turns it off.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);


                    Log.d("RandevuAlarm", c.getTime().toString());

                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("Button")
                            .setAction("Click")
                            .setLabel("Randevu Hatırlat");
                    mTracker.send(builder.build());
                }
                else if(key == 3){
                    int day = Integer.parseInt(tarih.split(" ")[0]);
                    int month = monthNumber(tarih.split(" ")[1]);
                    int year = Integer.parseInt(tarih.split(" ")[2]);
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.MONTH, month-1);
                    c.set(Calendar.YEAR, year);

                    ilacHatirlatAnahtar=true;
                    ilacHatirlat.setImageResource(R.drawable.switch_on);
                    SollaVoBroadcastReceiver.ilacAlarm = true;
                    //Store in shared preferences
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("SollaVoIlacAlarm", Context.MODE_PRIVATE).edit();
                    editor.putString("alarm", tarih);
                    editor.commit();

                    ilacTarihi.setVisibility(View.VISIBLE);
                    ilacTarihi.setText(tarih);
                    Intent intent = new Intent(getActivity(), SollaVoBroadcastReceiver.class);
                    // This Content value differs from the "Ilac" used when cancelling, but extras
                    // are ignored when matching PendingIntents, so request code 150 alone ties the
                    // two together.
                    intent.putExtra("Content", "İlaç");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 150, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);


                    Log.d("IlacAlarm", c.getTime().toString());

                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("Button")
                            .setAction("Click")
                            .setLabel("İlaç Hatırlat");
                    mTracker.send(builder.build());
                }
            }
        }

    }

    /**
     * Linear scan returning the 1-based index of the last entry of months equal to month, or 0 if
     * none matches. Example: a match at months[2] returns 3. A 0 result gives month-1 = -1, which
     * the default lenient Calendar turns into December of the previous year.
     */
    int monthNumber(String month){
        int monthNum=0;
        for(int index = 0; index<months.length; index++){
            if(months[index].equals(month)){
                monthNum = index+1;
            }
        }
        return monthNum;

    }

}
