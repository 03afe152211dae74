/*
 * Handles the reply to the card bill-payment request, and both outcomes first dismiss the progress
 * dialog. A successful HTTP reply with result code 1 shows a success alert and stores any positive
 * new balance with an update broadcast. It also appends the purchase to the MyCardHistory list
 * that HistoryDialogFragment reads, and logs a purchase analytics event from activity.payRequest.
 * Another result code passes the server message to c_2.x, and a transport failure passes the error
 * message to c_2.o.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.modals.response.PayExternalBillResponse;

import app.db.SofRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.CardHistoryModel;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback {
    public final SubCategoryActivity activity;
    public final Dialog dialog;
    public PaymentCallback(SubCategoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "ResourceAsColor"})
    public void onResponse(Call call, Response response) {
        dialog.dismiss();
        // An HTTP reply that is not successful only dismisses the dialog; nothing else runs.
        if(response.isSuccessful()){
            var res = (PayExternalBillResponse) response.body();
            if (res.getResultCode() == 1) {
                // The code is shown as returned, before the quotes are stripped for the history
                // entry below.
                String message = res.getResultMessage() + " " + activity.getString(R.string.code_no) + res.getCode();
                String title = activity.getString(R.string.successful);

                // Any failure building or showing the alert is swallowed, so the balance, history
                // and analytics steps still run.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.success_alert, null);
                    builder.setView(dialogView);
                    TextView txtTitle = dialogView.findViewById(R.id.tvTitle);
                    TextView txtMessage = dialogView.findViewById(R.id.tvMessage);
                    Button btnClose = dialogView.findViewById(R.id.btDis);
        
        builder.setCancelable(true);
                    txtMessage.setText(message);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.chip_unselected_background);
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    alertDialog.show();

                    btnClose.setOnClickListener(v -> {
                        alertDialog.dismiss();
                    });
                } catch (Exception ignored) {
                
            }

                // Only a positive new balance is written to the local wallet table and announced
                // with a type 1 broadcast to UpdateBalanceReceiver; zero or less leaves the stored
                // credit unchanged.
                if (res.getNewBalance() != null) {
                    if (res.getNewBalance().getNewBalance() > 0) {
                        SofRepository sofRepository = new SofRepository(activity);
                        sofRepository.updateSofCredit(res.getNewBalance().getNewBalance(), res.getNewBalance().getSofId());
                        Intent reciever = new Intent(activity , UpdateBalanceReceiver.class);
                        reciever.putExtra("type", 1);
                        activity.sendBroadcast(reciever);
                    }

                }


                if (res.getCode() != null) {
                    // Quote characters are removed, so a code sent wrapped in quotes as "ABC" is
                    // stored as ABC.
                    String code = res.getCode().replaceAll("\"", "");
                    // Reads the stored list or starts a new one, adds one entry with the current
                    // time in milliseconds and the activity's selected card, then writes the whole
                    // list back. Nothing here removes entries, so the list grows by one per
                    // successful purchase that carries a code.
                    ArrayList<CardHistoryModel> historyModels = Hawk.get("MyCardHistory", null);
                    CardHistoryModel cardHistoryModel = new CardHistoryModel();
                    cardHistoryModel.setCode(code);
                    cardHistoryModel.setTime(System.currentTimeMillis());
                    cardHistoryModel.setUrl(activity.mainCard.getMainCardImg());
                    cardHistoryModel.setCardId(activity.selectedCard.getCardId());
                    cardHistoryModel.setCardName(activity.selectedCard.getCardName());
                    cardHistoryModel.setPrice_USA(activity.selectedCard.getPrice_USA());
                    cardHistoryModel.setRegion(activity.selectedCard.getRegion());
                    if (historyModels == null) {
                        historyModels = new ArrayList<>();
                    }
                    historyModels.add(cardHistoryModel);
                    Hawk.put("MyCardHistory", historyModels);




                
            }
                // Price and currency come from activity.payRequest, set by CardPaymentFragment
                // before confirmation. Any exception while building or logging the event is
                // dropped so it cannot disturb the reply handling.
                try {
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, activity.selectedCard.getCardId());
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, activity.selectedCard.getCardName());
                    params.putLong(FirebaseAnalytics.Param.ITEM_CATEGORY, activity.mainCard.getTypeCategoryId());
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, activity.selectedCard.getRegion());
                    params.putString(FirebaseAnalytics.Param.ITEM_BRAND, activity.mainCard.getMainCardName());
                    params.putDouble(FirebaseAnalytics.Param.PRICE, activity.payRequest.getBillAmount());
                    params.putString(FirebaseAnalytics.Param.CURRENCY, activity.payRequest.getBillCurrencyCode());


                    activity.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE,
                        params);
                } catch (Exception ignored) {

            }
            } else {
                String message = res.getResultMessage();
                String title = activity.getString(R.string.error);

                // A result code other than 1 shows no success alert and changes no balance or
                // history.
                com.bumptech.glide.c_2.x(activity, message);

        
    }
        
}
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Covers transport failures; only error.getMessage() is passed on.
        dialog.dismiss();
        com.bumptech.glide.c_2.o(activity, error.getMessage());
    }
}
