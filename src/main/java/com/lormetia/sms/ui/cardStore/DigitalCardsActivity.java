/*
 * Lists the top-level digital cards fetched from the server and lets the user open one, view
 * purchased cards, or run a help tour. onCreate shows a loading dialog and enqueues
 * getMainCardList with a SofRepository callback that holds this activity and that dialog. A tapped
 * main card reaches onCardClick(MainCardRequest), which opens SubCategoryActivity. The history
 * menu item opens HistoryDialogFragment, which is given this activity.
 * onCardClick(CardHistoryModel) shows one purchased card in a confirmation dialog whose buttons
 * delegate to an ActionHandler. The Hawk key "close" is false from onCreate until onDestroy sets
 * it to true.
 */
package com.lormetia.sms.ui.cardStore;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.CardListRequest;
import api.modals.request.MainCardRequest;

import app.actions.ActionHandler;
import app.db.SofRepository;

import clicks.DialogCancelAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.d;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.CardHistoryModel;

import favorites.BaseSmsActivity;

import network.ApiClientProvider;

import listeners.CardClickListener;
import listeners.CardListener;

import app.ui.HistoryDialogFragment;

import prefs.AppPrefs;

public class DigitalCardsActivity extends BaseSmsActivity implements CardListener, CardClickListener {
    public static final int DEFAULT_FLAG = 0;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_cards);
        recyclerView = findViewById(R.id.rvMain);


        Toolbar toolbar = findViewById(R.id.toolbar);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.entertainment);
        } catch (Exception ignored) {
        }
        // Each load gets a fresh request id from RequestIdHelper.
        String requestId = RequestIdHelper.generateRequestId();

        String message = getString(R.string.dialog_message);

        // Nothing in this class dismisses this dialog; it is passed to the response callback
        // together with this activity.
        Dialog progress = app.util.DialogUtils.showLoadingDialogForContext(this);
        CardListRequest cardListRequest = new CardListRequest();
        cardListRequest.setRequestId(requestId);

        cardListRequest.setLang(d.u(this));

        // The object from getApi() is cast to APIInterface, so any other type would throw
        // ClassCastException here.
        APIInterface apiInterface = (APIInterface) ApiClientProvider.getInstance(this).getApi();
        apiInterface.getMainCardList(cardListRequest).enqueue(new SofRepository(20, this, progress));
        // Written after the request is queued; with onDestroy writing true, the stored flag reads
        // false only while this activity is alive.
        Hawk.put("close", false);


    }


    @Override
    public final void onCardClick(MainCardRequest mainCard) {

        Intent intent = new Intent(this, SubCategoryActivity.class);
        intent.putExtra("MainCard", mainCard);
        startActivity(intent);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated history_menu show in the toolbar.
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Written after super.onDestroy(), marking this screen as gone in Hawk storage.
        Hawk.put("close", true);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_help) {



            // Two-step tour, the card list first and then the history icon, each prompt added with
            // a 4000 ms timeout before the sequence moves on.
            MaterialTapTargetSequence helpSequence = new MaterialTapTargetSequence();

            MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this);
            builder.setTarget(findViewById(R.id.rvMain));

            builder.setPrimaryText("البطاقات الإلكترونية");
            builder.setSecondaryText("مجموعة واسعة من بطاقات الترفية والالعاب والتسوق وغيرها,عند شراء بطاقة يتم توليد رقم كود يتيح لك الإشتراك بالخدمة");
            // Style 0 is Typeface.NORMAL, so the almarai font is used without bold or italic.
            builder.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            builder.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            builder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            builder.setBackgroundColour(this.getResources().getColor(R.color.colorPrimary));
            // Lets the back button dismiss the prompt instead of leaving the screen.
            builder.setBackButtonDismissEnabled(true);
            helpSequence.addPrompt(builder.create(), 4000);

            //history help target
            MaterialTapTargetPrompt.Builder historyTargetBuilder = new MaterialTapTargetPrompt.Builder(this);
            // The menu item's toolbar view is looked up by id so the prompt can point at the icon
            // itself.
            historyTargetBuilder.setTarget(findViewById(R.id.action_history));
            historyTargetBuilder.setPrimaryText("بطاقاتي");
            historyTargetBuilder.setSecondaryText("البطاقات التي قمت بشرائها");
            historyTargetBuilder.setPrimaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            historyTargetBuilder.setSecondaryTextTypeface(ResourcesCompat.getFont(this, R.font.almarai), 0);
            historyTargetBuilder.setAnimationInterpolator(new LinearOutSlowInInterpolator());
            // A rectangle focal replaces the library's default circle around the target.
            historyTargetBuilder.setPromptFocal(new RectanglePromptFocal());
            historyTargetBuilder.setBackButtonDismissEnabled(true);
            historyTargetBuilder.setBackgroundColour(this.getResources().getColor(R.color.colorPrimary));
            helpSequence.addPrompt(historyTargetBuilder.create(), 4000);
            helpSequence.show();


        } else if (item.getItemId() == R.id.action_history) {

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The fragment receives this activity, the same object that implements
            // CardClickListener.
            HistoryDialogFragment myDialog = new HistoryDialogFragment(this);
            myDialog.show(supportFragmentManager, "history");

        } else if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, but unlike CategoryActivity the result still comes from the
            // superclass below.
            finish();
        }
        // Help and history also fall through here, so whether they count as consumed is decided by
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCardClick(CardHistoryModel historyCard) {

        // One handler wraps this card and is shared by both button listeners below.
        ActionHandler actionHandler = new ActionHandler(3, this, historyCard);
        // With a null root the attachToRoot flag has no effect; the inflated view is returned
        // unattached and later becomes the dialog's content.
        View mView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_card, null, true);

        TextView title = (TextView) mView.findViewById(R.id.title_TextView_ConfirmationDialog);
        TextView body = (TextView) mView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
        TextView date = (TextView) mView.findViewById(R.id.tvDate);


        Button confirm = (Button) mView.findViewById(R.id.confirm_Button_ConfirmationDialog);
        Button cancel = (Button) mView.findViewById(R.id.cancel_Button_ConfirmationDialog);
        ImageView imageView = mView.findViewById(R.id.imageView40);

        // The image loads only when a URL exists; otherwise the layout's own drawable stays in
        // place.
        if (historyCard.getUrl() != null)
            Glide.with(this).load(historyCard.getUrl()).apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).into(imageView);

        title.setText(historyCard.getCardName());
        // The code is appended directly after the code_no string, with no separator added here.
        body.setText(getString(R.string.code_no) + historyCard.getCode());
        date.setText(AppPrefs.formatTime(historyCard.getTime()));

        // The confirm button's label is replaced at runtime instead of being taken from the
        // layout.
        confirm.setText("نسخ رقم الكود");

        Dialog dialog = new Dialog(this, R.style.ConfirmDialogStyle);

        dialog.setContentView(mView);
        // Back presses and outside taps cannot close it, so closing relies on the two button
        // listeners, both of which receive the dialog.
        dialog.setCancelable(false);


        // Confirm passes flag 29 and cancel passes 0, each along with the shared handler and the
        // dialog.
        confirm.setOnClickListener(new DismissWithFlagListener(actionHandler, dialog, 29));
        cancel.setOnClickListener(new DialogCancelAction(actionHandler, dialog, 0));


        dialog.show();
    }
}
