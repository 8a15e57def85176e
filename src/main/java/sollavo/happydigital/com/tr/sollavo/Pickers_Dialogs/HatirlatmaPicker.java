package sollavo.happydigital.com.tr.sollavo.Pickers_Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import java.util.HashMap;

import sollavo.happydigital.com.tr.sollavo.R;

/**
 * Picks when a reminder fires: days before the date, hour and minute. OK returns them as a HashMap
 * under "Value" with the keys "day", "hour" and "min".
 */
public class HatirlatmaPicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_hatirlatma);
        final NumberPicker day = picker(R.id.pickerDay, 30);
        final NumberPicker hour = picker(R.id.pickerHour, 23);
        final NumberPicker min = picker(R.id.pickerMin, 59);
        findViewById(R.id.pickerOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Integer> value = new HashMap<>();
                value.put("day", day.getValue());
                value.put("hour", hour.getValue());
                value.put("min", min.getValue());
                setResult(RESULT_OK, new Intent().putExtra("Value", value));
                finish();
            }
        });
    }

    private NumberPicker picker(int id, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }
}
