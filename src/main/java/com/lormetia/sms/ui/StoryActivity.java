package com.lormetia.sms.ui;

import android.os.Bundle;

import com.lormetia.sms.R;

import core.AppCompatBase;

public class StoryActivity extends AppCompatBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
    }
}
