/*
 * One click listener serving many kinds of rows: the type code fixed at construction picks the
 * action, and source and data are cast to what that code expects. Codes 0 and 3 open the services
 * or service-input screens, 1 and 4 forward a card to a HomeItemAdapter's listener, and 2 opens
 * the card category screen. Code 5 shows a card payment dialog, 6 shows a recruiter name, and 7
 * and every other code copy a remittance or pass code to the clipboard. A mismatch of type, source
 * and data throws ClassCastException only when clicked.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import api.modals.Biller;
import api.modals.HistoryRemittance;
import api.modals.MainRecruiter;
import api.modals.Services;
import api.modals.SubCard;
import api.modals.request.MainCardRequest;
import api.modals.response.PassConfirmResponse;

import app.bill.EmptyServicesFragment;
import app.net.MixedListAdapter;

import app.ui.CardPaymentFragment;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.CardHistoryModel;
import com.lormetia.sms.modal.CardMainList;
import com.lormetia.sms.ui.cardStore.CategoryActivity;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;
import com.lormetia.sms.ui.welvito.InputServiceActivity;
import com.lormetia.sms.ui.welvito.MainBillersActivity;
import com.lormetia.sms.ui.welvito.MainServicesActivity;
import com.lormetia.sms.ui.tabs.home.HomeFragment;

import java.io.Serializable;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Codes 0 to 7 have their own case; every other value falls to the pass-code copy.
     */
    public final int type;
    public final Object source;
    public final Serializable data;

    @Override
    public final void onClick(View view) {
        Object source = this.source;
        Serializable data = this.data;
        switch (this.type) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) source;
                Biller billers = (Biller) data;
                // The adapter's extra must be the hosting MainBillersActivity, which both starts
                // the next screen and supplies the fragment manager.
                MainBillersActivity mainBillersActivity = (MainBillersActivity) adapter.extra;
                mainBillersActivity.getClass();
                // A biller with services opens MainServicesActivity with the whole biller under
                // key BILLERS. An empty list shows EmptyServicesFragment instead, and
                // getServices() must not be null.
                if (!billers.getServices().isEmpty()) {
                    Intent intent = new Intent(mainBillersActivity, MainServicesActivity.class);
                    intent.putExtra("BILLERS", (Serializable) billers);
                    mainBillersActivity.startActivity(intent);
                    return;
                }
                FragmentManager supportFragmentManager = mainBillersActivity.getSupportFragmentManager();
                EmptyServicesFragment emptyServicesFragment = new EmptyServicesFragment();
                emptyServicesFragment.show(supportFragmentManager, "");
                return;
            case 1:
                HomeItemAdapter homeItemAdapter = (HomeItemAdapter) source;
                CardHistoryModel cardHistoryModel = (CardHistoryModel) data;
                ((listeners.CardClickListener) homeItemAdapter.listener).onCardClick(cardHistoryModel);
                return;
            case 2:
                MultiTypeAdapter adapter3 = (MultiTypeAdapter) source;
                CardMainList cardMainList = (CardMainList) data;
                adapter3.getClass();
                Intent intent2 = new Intent(adapter3.context, CategoryActivity.class);
                // Both extras come from the tapped CardMainList: its sub-list under SUB and its
                // name under Name.
                intent2.putExtra("SUB", cardMainList.getList());
                intent2.putExtra("Name", cardMainList.getName());
                adapter3.context.startActivity(intent2);
                return;
            case 3:
                MultiTypeAdapter adapter4 = (MultiTypeAdapter) source;
                Services services = (Services) data;
                MainServicesActivity mainServicesActivity = (MainServicesActivity) adapter4.extra;
                mainServicesActivity.getClass();
                Intent intentU = new Intent(mainServicesActivity, InputServiceActivity.class);
                intentU.putExtra("Services", (Serializable) services);
                mainServicesActivity.startActivity(intentU);
                return;
            case 4:
                HomeItemAdapter carListAdapter = (HomeItemAdapter) source;
                MainCardRequest mainCard = (MainCardRequest) data;
                ((listeners.CardListener) carListAdapter.listener).onCardClick(mainCard);
                return;
            case 5:
                MixedListAdapter adapter2 = (MixedListAdapter) source;
                SubCard card = (SubCard) data;
                // Here the MixedListAdapter's items field must hold the SubCategoryActivity
                // itself. The card is stored on it as selectedCard before the payment dialog is
                // shown.
                SubCategoryActivity subCategoryActivity = (SubCategoryActivity) adapter2.items;
                subCategoryActivity.selectedCard = card;
                FragmentManager supportFragmentManager2 = subCategoryActivity.getSupportFragmentManager();
                CardPaymentFragment cardPayConfirmFragment3 = new CardPaymentFragment(card, subCategoryActivity);
                cardPayConfirmFragment3.show(supportFragmentManager2, "CardPayConfirm");
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) source;
                MainRecruiter mainRecruiter = (MainRecruiter) data;
                // On API 26 and up, the name is also set as the recruiterImage tooltip and the
                // toast after the if runs. Below 26, only the toast in the else runs before
                // returning, so either way one toast appears.
                if (Build.VERSION.SDK_INT >= 26) {
                    homeFragment.recruiterImage.setTooltipText(homeFragment.getString(R.string.registered_agent) + mainRecruiter.getName());
                } else {
                    Context context = homeFragment.getContext();
                    int i2 = HomeFragment.DEFAULT_VALUE;
                    Toast.makeText(context, homeFragment.getString(R.string.registered_agent) + mainRecruiter.getName(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Context context2 = homeFragment.getContext();
                Toast.makeText(context2, homeFragment.getString(R.string.registered_agent) + mainRecruiter.getName(), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                // source must be a Context here. The remittance code is copied as plain text under
                // the label "label", and a localized toast follows.
                Context remittanceContext = (Context) source;
                HistoryRemittance historyRemittance = (HistoryRemittance) data;

                ClipboardManager cdmcode = (ClipboardManager) remittanceContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("label", historyRemittance.getCode());
                // Set it as primary clip data to copy text to system clipboard
                cdmcode.setPrimaryClip(myClip);
                Toast.makeText(remittanceContext, remittanceContext.getString(R.string.copied), Toast.LENGTH_SHORT).show();

                return;
            default:
                // Any type outside 0 to 7 ends here: source must be a Context and data a
                // PassConfirmResponse.
                Context context3 = (Context) source;
                PassConfirmResponse passResponse = (PassConfirmResponse) data;

                ClipboardManager cdm = (ClipboardManager) context3.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", passResponse.getPassCode());
                // Set it as primary clip data to copy text to system clipboard
                cdm.setPrimaryClip(clip);
                Toast.makeText(context3, "copied", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Argument order is source, data, type, unlike the field order; HomeItemAdapter passes, for
     * example, (this, model, 1).
     */
    public ClickHandler2(Object source, Serializable data, int type) {
        this.type = type;
        this.source = source;
        this.data = data;
    }
}
