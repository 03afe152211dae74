package com.lormetia.sms.ui.remittance;

import a0.u;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.account.ClickHandler;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

import qd.f_2;
import qd.j_2;

import sd.b_2;

import app.amount.AmountUtils;

/**
 * Form for cancelling a cash remittance by number with an optional note.
 */
public class CancelRemittanceActivity extends BaseSmsActivity {

    public Button selectButton;
    public FormEditText remNumberInput, noteInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_remittance);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        try {

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.cancel_cash_rem);
        } catch (Exception e) {
        }

        remNumberInput = (FormEditText) findViewById(R.id.remNumber);
        selectButton = (Button) findViewById(R.id.btSelect);
        noteInput = (FormEditText) findViewById(R.id.remNote);

        // Handler code 8 performs the cancel action with the form fields of this activity.
        selectButton.setOnClickListener(new ClickHandler(8, this));

    }


    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if(id == R.id.action_help){
            // Builds a guided help sequence; targets show in the order they are added, each for
            // the given milliseconds.
            j_2 sequence = new j_2();

            f_2 helpTargetBuilder = new f_2(this);
            // Targets are looked up by id in this layout; they must exist or the builder gets a
            // null view.
            helpTargetBuilder.f(findViewById(R.id.add_fab));
            helpTargetBuilder.d = getString(R.string.select_phone);
            helpTargetBuilder.e = "إختيار رقم الهاتف من جهة الإتصال او المفضلة";
            helpTargetBuilder.x = u.d(this, R.font.almarai);
            helpTargetBuilder.A = 0;
            helpTargetBuilder.y = u.d(this, R.font.almarai);
            helpTargetBuilder.B = 0;
            helpTargetBuilder.H = new b_2();
            helpTargetBuilder.I = new td.b_2();
            helpTargetBuilder.i = getResources().getColor(R.color.transparent);
            helpTargetBuilder.p = new w0.c_2();
            helpTargetBuilder.h = getResources().getColor(R.color.accent);
            helpTargetBuilder.c();
            // First step stays 4000 ms; the phone step below gets 5000 ms.
            sequence.a(helpTargetBuilder.a(), 4000);


            f_2 helpTargetBuilder1 = new f_2(this);
            helpTargetBuilder1.f(findViewById(R.id.ivAccountFrom));
            helpTargetBuilder1.d = getString(R.string.select_wallet);
            helpTargetBuilder1.e = getString(R.string.merchant_select_wallet_from);
            helpTargetBuilder1.x = u.d(this, R.font.almarai);
            helpTargetBuilder1.A = 0;
            helpTargetBuilder1.y = u.d(this, R.font.almarai);
            helpTargetBuilder1.B = 0;
            helpTargetBuilder1.p = new w0.c_2();
            helpTargetBuilder1.c();
            // Here the accent colour is set after c(), unlike the other steps, so any use of h
            // inside c() sees the earlier value.
            helpTargetBuilder1.h = getResources().getColor(R.color.accent);
            sequence.a(helpTargetBuilder1.a(), 4000);


            f_2 helpTargetBuilder3 = new f_2(this);
            helpTargetBuilder3.f(findViewById(R.id.phone));
            helpTargetBuilder3.d = getString(R.string.phone_number);
            helpTargetBuilder3.e(R.string.desc_offer_phone);
            helpTargetBuilder3.x = u.d(this, R.font.almarai);
            helpTargetBuilder3.A = 0;
            helpTargetBuilder3.y = u.d(this, R.font.almarai);
            helpTargetBuilder3.B = 0;
            helpTargetBuilder3.p = new w0.c_2();

            helpTargetBuilder3.H = new b_2();
            helpTargetBuilder3.I = new td.b_2();
            helpTargetBuilder3.i = getResources().getColor(R.color.transparent);
            helpTargetBuilder3.h = getResources().getColor(R.color.accent);
            helpTargetBuilder3.c();
            sequence.a(helpTargetBuilder3.a(), 5000);


            f_2 helpTargetBuilderInq = new f_2(this);
            helpTargetBuilderInq.f(findViewById(R.id.btSelect));
            helpTargetBuilderInq.d = getString(R.string.select);
            helpTargetBuilderInq.e(R.string.desc_offer_inq);
            helpTargetBuilderInq.x = u.d(this, R.font.almarai);
            helpTargetBuilderInq.A = 0;
            helpTargetBuilderInq.y = u.d(this, R.font.almarai);
            helpTargetBuilderInq.B = 0;
            helpTargetBuilderInq.H = new b_2();
            helpTargetBuilderInq.I = new td.b_2();
            helpTargetBuilderInq.i = getResources().getColor(R.color.transparent);
            helpTargetBuilderInq.p = new w0.c_2();
            helpTargetBuilderInq.h = getResources().getColor(R.color.accent);
            // The last step is added through AmountUtils.addAndShow instead of a direct c() and
            // a() call.
            AmountUtils.addAndShow(helpTargetBuilderInq, sequence, 4000);

            return true;
        }

        return super.onOptionsItemSelected(item);
        }
}
