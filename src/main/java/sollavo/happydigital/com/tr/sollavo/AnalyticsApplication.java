package sollavo.happydigital.com.tr.sollavo;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Calendar;

import sollavo.happydigital.com.tr.sollavo.Models.AppData;
import sollavo.happydigital.com.tr.sollavo.Models.ReglData;

public class AnalyticsApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Nothing takes the user's period data yet, so it starts as: last period today, a 28-day
        // cycle, 5 days long.
        Calendar today = Calendar.getInstance();
        String[] months = getResources().getStringArray(R.array.months);
        AppData.reglData = new ReglData(today.get(Calendar.DAY_OF_MONTH) + " " + months[today.get(Calendar.MONTH)]
                + " " + today.get(Calendar.YEAR), 28, 5);
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}, made on the first call.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-SOLLAVO");
        }
        return mTracker;
    }
}
