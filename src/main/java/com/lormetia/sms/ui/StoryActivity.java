/*
 * Displays the static story layout and adds no behaviour beyond inflating it when created.
 */
package com.lormetia.sms.ui;

import android.os.Bundle;

import com.lormetia.sms.R;

import androidx.appcompat.app.AppCompatActivity;

public class StoryActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
    }
}
