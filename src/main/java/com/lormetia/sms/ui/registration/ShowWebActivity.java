/*
 * Shows one of two fixed web pages in a WebView under a toolbar that has only an up arrow. The
 * page is chosen by the integer "type" extra of the starting intent.
 */
package com.lormetia.sms.ui.registration;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import androidx.appcompat.app.AppCompatActivity;

public class ShowWebActivity extends AppCompatActivity {
    /**
     * 1 selects the registration-terms page and any other value selects the general terms page.
     */
    public int pageType = 1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        } catch (Exception e) {
        }

        // getIntExtra returns 1 when the caller passed no "type", so a missing extra shows the
        // registration-terms page.
        pageType = getIntent().getIntExtra("type", 1);

        final WebView webView = findViewById(R.id.webView);
        String urlLink;
        if (pageType ==1) {
            urlLink = "https://docs.example/registerTerm.htm";
        } else {
            urlLink = "https://docs.example/termsAndConditions.html";
        }

        webView.loadUrl(urlLink);

    }
    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        // Up closes the page; the item is then also passed to the base class.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
