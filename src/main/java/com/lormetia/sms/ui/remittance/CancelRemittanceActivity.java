/*
 * Collects a remittance number and a note for cancelling a cash remittance. The select button goes
 * to ClickHandler with code 8 and this activity. The help menu item runs a guided tour built with
 * MaterialTapTargetPrompt. It builds four steps in order, each pointing at one view with its own
 * text, the Almarai font and the accent background, and chains them in a
 * MaterialTapTargetSequence. The first three steps are added directly, and the last goes through
 * AmountUtils.addAndShow.
 */
package com.lormetia.sms.ui.remittance;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.account.ClickHandler;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;

import favorites.BaseSmsActivity;

import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import app.amount.AmountUtils;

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

        // Code 8 tells ClickHandler which action the select button runs; the handler is given this
        // activity, whose input fields are public.
        selectButton.setOnClickListener(new ClickHandler(8, this));

    }


    @Override
    public final boolean onOptionsItemSelected (MenuItem item){
        int id = item.getItemId();
        // Returning true marks the up arrow as handled, so the base class is not asked.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if(id == R.id.action_help){
            // Prompts play in the order they are added. The number passed with each one is a
            // timeout in milliseconds, so 4000 keeps a step up for four seconds.
            MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder helpTargetBuilder = new MaterialTapTargetPrompt.Builder(this);
            // The first step points at the add_fab view; its secondary text is a literal string,
            // not a resource.
            helpTargetBuilder.setTarget(findViewById(R.id.add_fab));
            helpTargetBuilder.setPrimaryText(getString(R.string.select_phone));
            helpTargetBuilder.setSecondaryText("إختيار رقم الهاتف من جهة الإتصال او المفضلة");
            // The second argument, 0, is the typeface style, which is Typeface.NORMAL.
            helpTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            // A rectangular background and focal with a transparent focal colour leave the target
            // view visible inside a rectangular highlight.
            helpTargetBuilder.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder.setFocalColour(getResources().getColor(R.color.transparent));
            helpTargetBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder.setBackgroundColour(getResources().getColor(R.color.accent));
            helpTargetBuilder.setBackButtonDismissEnabled(true);
            sequence.addPrompt(helpTargetBuilder.create(), 4000);


            MaterialTapTargetPrompt.Builder helpTargetBuilder1 = new MaterialTapTargetPrompt.Builder(this);
            // The second step, on the account-from image, sets no background or focal, so it uses
            // the library's default shapes.
            helpTargetBuilder1.setTarget(findViewById(R.id.ivAccountFrom));
            helpTargetBuilder1.setPrimaryText(getString(R.string.select_wallet));
            helpTargetBuilder1.setSecondaryText(getString(R.string.merchant_select_wallet_from));
            helpTargetBuilder1.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilder1.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilder1.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilder1.setBackButtonDismissEnabled(true);
            // Here the accent colour is set last, unlike the other steps; the builder reads it when
            // the prompt is created.
            helpTargetBuilder1.setBackgroundColour(getResources().getColor(R.color.accent));
            sequence.addPrompt(helpTargetBuilder1.create(), 4000);


            MaterialTapTargetPrompt.Builder helpTargetBuilder3 = new MaterialTapTargetPrompt.Builder(this);
            // The third step points at the phone field and stays up for 5000 ms, one second longer
            // than the other steps.
            helpTargetBuilder3.setTarget(findViewById(R.id.phone));
            helpTargetBuilder3.setPrimaryText(getString(R.string.phone_number));
            // The secondary text is given here as a resource id, which the builder resolves
            // itself.
            helpTargetBuilder3.setSecondaryText(R.string.desc_offer_phone);
            helpTargetBuilder3.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilder3.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilder3.setAnimationInterpolator(new LinearOutSlowInInterpolator());

            helpTargetBuilder3.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilder3.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilder3.setFocalColour(getResources().getColor(R.color.transparent));
            helpTargetBuilder3.setBackgroundColour(getResources().getColor(R.color.accent));
            helpTargetBuilder3.setBackButtonDismissEnabled(true);
            sequence.addPrompt(helpTargetBuilder3.create(), 5000);


            MaterialTapTargetPrompt.Builder helpTargetBuilderInq = new MaterialTapTargetPrompt.Builder(this);
            // The final step highlights the select button with the same rectangular styling as the
            // first and third steps.
            helpTargetBuilderInq.setTarget(findViewById(R.id.btSelect));
            helpTargetBuilderInq.setPrimaryText(getString(R.string.select));
            helpTargetBuilderInq.setSecondaryText(R.string.desc_offer_inq);
            helpTargetBuilderInq.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilderInq.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            helpTargetBuilderInq.setPromptBackground(new RectanglePromptBackground());
            helpTargetBuilderInq.setPromptFocal(new RectanglePromptFocal());
            helpTargetBuilderInq.setFocalColour(getResources().getColor(R.color.transparent));
            helpTargetBuilderInq.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            helpTargetBuilderInq.setBackgroundColour(getResources().getColor(R.color.accent));
            // The last step is added and the sequence shown through AmountUtils.addAndShow.
            AmountUtils.addAndShow(helpTargetBuilderInq, sequence, 4000);

            // Returning true consumes the help item so the base class does not handle it too.
            return true;
        }

        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
        }
}
