package sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import sollavo.happydigital.com.tr.sollavo.R;

/**
 * Picks a date. OK returns it under "Value" as "day monthName year", the month named from
 * R.array.months.
 */
public class CustomDatePicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_date);
        final DatePicker date = findViewById(R.id.pickerDate);
        findViewById(R.id.pickerOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] months = getResources().getStringArray(R.array.months);
                setResult(RESULT_OK, new Intent().putExtra("Value",
                        date.getDayOfMonth() + " " + months[date.getMonth()] + " " + date.getYear()));
                finish();
            }
        });
    }
}
