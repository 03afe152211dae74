/*
 * Shows a three-column grid of the cards passed in by the launching Intent under "SUB", with the
 * "Name" extra as the title. HomeItemAdapter gets this activity as its CardListener, so a tapped
 * card comes back to onCardClick. That method forwards the chosen MainCardRequest to
 * SubCategoryActivity under "MainCard".
 */
package com.lormetia.sms.ui.cardStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.request.MainCardRequest;

import app.adapter.HomeItemAdapter;

import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

import java.util.ArrayList;

import listeners.CardListener;

public class CategoryActivity extends BaseSmsActivity implements CardListener {


    public RecyclerView recyclerView;
    public ArrayList categories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvCategory);
        // Unchecked cast: if the extra is absent, categories stays null and is handed to the
        // adapter as is.
        categories = (ArrayList) getIntent().getSerializableExtra("SUB");

        Toolbar supportToolbar = findViewById(R.id.toolbar);
        // Any action bar failure, such as getSupportActionBar() returning null, is swallowed so
        // the grid still loads.
        try {
            setSupportActionBar(supportToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("Name"));

        } catch (Exception ignored) {
        }
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        ((GridLayoutManager) mLayoutManager).setOrientation(1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new HomeItemAdapter(categories, this, this));

    }

    @Override
    public final void onCardClick(MainCardRequest mainCard) {
        Intent intent = new Intent(this, SubCategoryActivity.class);
        intent.putExtra("MainCard", mainCard);
        startActivity(intent);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow closes this screen and reports the item as handled; every other item
            // goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
