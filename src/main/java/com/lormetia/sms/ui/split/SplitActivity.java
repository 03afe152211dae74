/*
 * Shows the split screen and fills its dropdown field with three fixed text choices, with the
 * first one already chosen.
 */
package com.lormetia.sms.ui.split;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;

import com.lormetia.sms.R;

import java.util.ArrayList;

import favorites.BaseSmsActivity;

public class SplitActivity extends BaseSmsActivity {
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the dropdown lookup returns null.
        setContentView(R.layout.activity_split);

        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.my_spinner_dropdown);
        ArrayList<String> items = new ArrayList<>();

        items.add("الكل");
        items.add("فروق أرسلتها");
        items.add("فروق وصلتني");

        // Each choice is drawn with the platform's standard spinner dropdown row, in the order the
        // list was filled.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        autoCompleteTextView.setAdapter(adapter);
        // Passing false shows the first choice without filtering, so opening the field still lists
        // all three entries instead of only those matching the current text.
        autoCompleteTextView.setText(adapter.getItem(0),false);
        autoCompleteTextView.setFreezesText(false);

        // You can set an OnItemClickListener to handle item selection
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
        });

        autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }
}
