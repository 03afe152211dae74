/*
 * Shows the invite-registration screen. It sets up the toolbar, finds three clickable views and
 * the agreement checkbox, and takes actorId from the stored actor. Each click is handed to
 * InviteClickListener along with a code for the view that fired. The listeners receive the
 * activity itself, so they reach its public view fields and actorId directly.
 */
package com.lormetia.sms.ui.registration;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import api.modals.response.SearchActorResponse;

import app.invite.InviteClickListener;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

public class InviteActivity extends BaseSmsActivity {

    public Button submitButton;
    public LinearLayout shareLayout, termsLayout;
    public CheckBox agreeCheckBox;
    /**
     * Stays at NONE (0) when no "ACTOR_INFO" entry is stored in Hawk; otherwise it holds the
     * stored actor's id.
     */
    public long actorId;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Any exception while installing the toolbar or setting its title is swallowed, so the
        // rest of the screen still builds.
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.register_network);
        } catch (Exception e) {
        }

        submitButton = (Button) findViewById(R.id.btSub);
        shareLayout = (LinearLayout) findViewById(R.id.lyH);
        termsLayout = (LinearLayout) findViewById(R.id.lyT);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkBox5);

        SearchActorResponse actorResponse = Hawk.get("ACTOR_INFO", null);
        actorId = NONE;
        if(actorResponse != null) {
            actorId= actorResponse.getActorId();
        }

        // Codes 0, 1 and 2 tell InviteClickListener whether submitButton, shareLayout or
        // termsLayout was tapped. This comes after the findViewById calls because the listener
        // works through the activity's fields.
        submitButton.setOnClickListener(new InviteClickListener(this, 0));

        shareLayout.setOnClickListener(new InviteClickListener(this, 1));
        termsLayout.setOnClickListener(new InviteClickListener(this, 2));


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_menu_light, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen; every item is still passed on to the base
        // class.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
