/*
 * Fills the profile screen from stored data: the phone number comes from SessionUtils, the
 * preferred identifier from the Hawk entry "ACTOR_INFO", and the avatar image from the Hawk entry
 * "Actor_Qr". Each Hawk value is used only when present, so missing entries leave their views at
 * the layout defaults. The floating button gets an IndexClickListener flagged 22.
 */
package com.lormetia.sms.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import api.modals.response.SearchActorResponse;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import favorites.BaseSmsActivity;

import listeners.IndexClickListener;

import session.SessionUtils;

public class ProfileActivity extends BaseSmsActivity {
    public CircleImageView avatarView;
    public TextView usernameView;
    public TextView phoneView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        TabLayout tabLayout = findViewById(R.id.tabs);
        avatarView = findViewById(R.id.profileCircleImageView);
        phoneView = findViewById(R.id.phoneTextView);
        usernameView = findViewById(R.id.usernameTextView);
        // init must run before getMsisdn reads the session.
        SessionUtils.init(this);
        phoneView.setText(SessionUtils.getMsisdn());
        // Passing null as the default turns the lookup into a presence check, so the cast read
        // below runs only when an entry exists.
        if (Hawk.get("ACTOR_INFO", null) != null) {
            SearchActorResponse actorResponse = Hawk.get("ACTOR_INFO");
            usernameView.setText(actorResponse.getPreferedIdentifier());
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        if (Hawk.get("Actor_Qr") != null) {
            String hex = Hawk.get("Actor_Qr");
            // The stored string is Base64-decoded into bytes. BitmapFactory returns null for bytes
            // that are not an image, which then leaves the avatar with no bitmap.
            byte[] dataretrivd = Base64.decode(hex, Base64.DEFAULT);
            avatarView.setImageBitmap(BitmapFactory.decodeByteArray(dataretrivd, 0, dataretrivd.length));
        }
        fab.setOnClickListener(new IndexClickListener(22, this));
        }
}
