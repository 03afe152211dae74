/*
 * Shows the remittance form: it looks up the form views, wires three views to SearchClickListener,
 * and on first creation opens RemittancesListActivity so the user can pick a company. A company
 * reaches this screen in one of two ways: as the result of that activity (request code 60, extra
 * "RemSelect") or directly through onCompanySelected. Both paths store it in selectedCompany, show
 * its name, show the note field only for type "M", and decode its Base64 image into the avatar
 * before starting a rotate animation. The help menu item plays a two-step tap-target walkthrough
 * over the avatar and the number field.
 */
package com.lormetia.sms.ui.remittance;

import androidx.core.content.res.ResourcesCompat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import api.modals.request.SearchRemRequest;
import api.modals.response.RemCompInfo;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import favorites.BaseSmsActivity;

import app.remittance.CompanySelectListener;
import app.remittance.SearchClickListener;

import app.util.DialogUtils;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Implements CompanySelectListener so that code holding this activity as a listener can pass a
 * company straight in, without a round trip through onActivityResult.
 */
public class RemittanceActivity extends BaseSmsActivity implements CompanySelectListener {
    public Toolbar toolbar;
    public FormEditText remNumberField, amountField, currencyField, remIdField, noteField;
    public Button selectButton;
    public CircleImageView avatarImage;
    public TextView compNameText;
    /**
     * Stays null until a company arrives through onActivityResult or onCompanySelected.
     */
    public RemCompInfo selectedCompany;
    public SearchRemRequest searchRequest;
    /**
     * Zero serves as Base64.DEFAULT for decoding, as Typeface.NORMAL for the prompt fonts, and as
     * the start offset for BitmapFactory.decodeByteArray.
     */
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remittance);

        toolbar = findViewById(R.id.toolbar);
        remNumberField = findViewById(R.id.remNumber);
        selectButton = findViewById(R.id.btSelect);
        compNameText = findViewById(R.id.tvSelectRem);
        LinearLayout staticLayout = findViewById(R.id.lyRemStatic);
        noteField = findViewById(R.id.remNote);
        amountField = findViewById(R.id.remAmount);
        currencyField = findViewById(R.id.remCurrency);
        remIdField = findViewById(R.id.remID);
        Spinner currencySpinner = findViewById(R.id.spRemCurrency);
        avatarImage = findViewById(R.id.ivRemProfile);

        // Any failure in action-bar setup is swallowed, for example a null getSupportActionBar().
        // The rest of onCreate still runs and the click listeners are still attached.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.remittance);

        } catch (Exception e) {

        }
        // All three views share one listener class. The integer tells the listener which view was
        // tapped.
        compNameText.setOnClickListener(new SearchClickListener(this, 0));

        avatarImage.setOnClickListener(new SearchClickListener(this, 1));

        selectButton.setOnClickListener(new SearchClickListener(this, 2));


        // The picker opens at once on first creation, so the user chooses a network before filling
        // the form, and the result comes back through onActivityResult with request code 60.
        if (savedInstanceState == null) {
            openRemittancesList();
        }


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case R.id.action_help:
                // The sequence shows its prompts one after another. Each prompt is added with a
                // 4000 ms timeout before the sequence moves on to the next.
                MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
                MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this);
                
                builder.setTarget(findViewById(R.id.ivRemProfile));
                builder.setPrimaryText(getString(R.string.select_rem));
                builder.setSecondaryText("\u0625\u062e\u062a\u064a\u0627\u0631 \u0634\u0628\u0643\u0629 \u0627\u0644\u062d\u0648\u0627\u0644\u0627\u062a");
                // DEFAULT_VALUE is passed as the style, so the almarai font is applied with the
                // normal style.
                builder.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), DEFAULT_VALUE);
                builder.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), DEFAULT_VALUE);
                builder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
                builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                builder.setBackButtonDismissEnabled(true);

                sequence.addPrompt(builder.create(), 4000L);


                MaterialTapTargetPrompt.Builder builder2 = new MaterialTapTargetPrompt.Builder(this);

                builder2.setTarget(findViewById(R.id.remNumber));
                builder2.setPrimaryText(getString(R.string.rem_number));
                builder2.setSecondaryText("\u0625\u062f\u062e\u0644 \u0631\u0642\u0645 \u0627\u0644\u062d\u0648\u0627\u0644\u0629 \u0627\u0644\u0645\u0631\u0627\u062f \u0633\u062d\u0628\u0647\u0627 \u0627\u0644\u0649 \u062d\u0633\u0627\u0628\u0643");
                builder2.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), DEFAULT_VALUE);
                builder2.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), DEFAULT_VALUE);
                builder2.setAnimationInterpolator(new LinearOutSlowInInterpolator());
                builder2.setPromptFocal(new RectanglePromptFocal());
                builder2.setBackButtonDismissEnabled(true);
                // The background colour is set last here, unlike the first target; the builder
                // reads it when the prompt is created.
                builder2.setBackgroundColour(getResources().getColor(R.color.colorPrimary));

                sequence.addPrompt(builder2.create(), 4000L);

                // Nothing is shown until this call, because each builder only produces its prompt
                // through create().
                sequence.show();

                break;

            case android.R.id.home:
                // Home finishes this activity directly instead of navigating to a declared parent.
                finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true marks the help and home items as handled, so the superclass does not
        // process them again.
        return true;
    }

    /**
     * RType 1 makes the list screen keep only companies whose isCollect() is true. The request
     * code 60 must match the check in onActivityResult.
     */
    public final void openRemittancesList() {
        Intent intent = new Intent(this, RemittancesListActivity.class);
        int collection = 1;
        intent.putExtra("RType", collection);
        startActivityForResult(intent, 60);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: a cancelled pick or any other request code leaves the current
        // selection unchanged. On success, data must carry a RemCompInfo under "RemSelect".
        if ((resultCode == RESULT_OK) && (requestCode == 60)) {
            selectedCompany = (RemCompInfo) data.getSerializableExtra("RemSelect");
            compNameText.setText(selectedCompany.getCompName());

            // Only type "M" shows the note field, and any other type hides it. Switching from an
            // "M" company to another one therefore hides the field again.
            if (selectedCompany.getRemType().equals("M")) {
                noteField.setVisibility(View.VISIBLE);

            } else {
                noteField.setVisibility(View.GONE);
            }

            // The image arrives as a Base64 string. If the decoded bytes are not a valid image,
            // decodeByteArray returns null and the avatar ends up empty but visible.
            byte[] decodedString = Base64.decode(selectedCompany.getCompImg(), DEFAULT_VALUE);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, DEFAULT_VALUE, decodedString.length);
            avatarImage.setImageBitmap(decodedByte);
            avatarImage.setVisibility(View.VISIBLE);

            // The application context is passed to the animation helper along with the avatar view
            // it animates.
            DialogUtils.startRotateAnimation(getApplicationContext(), avatarImage);

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Log.d("onBack", "click");
        finish();
    }

    @Override
    public final void onCompanySelected(RemCompInfo selectedCompany) {
        this.selectedCompany = selectedCompany;
        compNameText.setText(selectedCompany.getCompName());

        if (selectedCompany.getRemType().equals("M")) {
            noteField.setVisibility(View.VISIBLE);

        } else {
            noteField.setVisibility(View.GONE);
        }

        byte[] decodedString = Base64.decode(selectedCompany.getCompImg(), DEFAULT_VALUE);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, DEFAULT_VALUE, decodedString.length);
        avatarImage.setImageBitmap(decodedByte);
        avatarImage.setVisibility(View.VISIBLE);

        DialogUtils.startRotateAnimation(getApplicationContext(), avatarImage);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding action_help, which onOptionsItemSelected turns into the
        // walkthrough.
        getMenuInflater().inflate(R.menu.help_menu_light, menu);

        return true;
    }
}
