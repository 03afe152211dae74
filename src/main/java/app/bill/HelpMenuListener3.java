package app.bill;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.account.StringCallback;
import app.amount.AmountUtils;
import app.anim.ArrowStyle;
import androidx.core.content.res.ResourcesCompat;
import app.tour.HelpSequence;
import app.tour.HelpTargetBuilder;
import app.tour.background.DefaultInnerListener;
import app.tour.focal.CircularAnimation;

import com.lormetia.sms.R;

/**
 * Toolbar help for the internet bill screen; it runs a guided tour and passes dialog results on to
 * the fragment.
 */
public final class HelpMenuListener3 implements Toolbar.OnMenuItemClickListener, StringCallback {

    public final InternetBillFragment fragment;

    public HelpMenuListener3(InternetBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        final InternetBillFragment f = fragment;
        int menuItemId = menuItem.getItemId();
        if (menuItemId == R.id.action_help) {
            Log.d("show help", "help clic");
            HelpSequence helpSequence = new HelpSequence();

            HelpTargetBuilder walletTarget = new HelpTargetBuilder(f);
            // Each target is looked up in rootView, so the tour can only start after the view has
            // been created.
            walletTarget.setTarget(f.rootView.findViewById(R.id.ivAccountFrom));
            walletTarget.titleText = f.getString(R.string.select_wallet);
            walletTarget.descriptionText = f.getString(R.string.desc_wallet_bill);
            walletTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            walletTarget.titleTypefaceStyle = 0;
            walletTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            walletTarget.descriptionTypefaceStyle = 0;
            // On the wallet step prepare runs before promptColor is set, while the later steps set
            // colors first.
            walletTarget.prepare();
            walletTarget.promptColor = f.getResources().getColor(R.color.accent);

            // Each prompt is added with a 5000 value, the same for every step in the tour.
            helpSequence.addPrompt(walletTarget.build(), 5000);

            HelpTargetBuilder phoneTarget = new HelpTargetBuilder(f);
            phoneTarget.setTarget(f.rootView.findViewById(R.id.inputPhone));
            phoneTarget.titleText = f.getString(R.string.phone_number);
            phoneTarget.descriptionText = f.getString(R.string.phone_number_internt);
            phoneTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            phoneTarget.titleTypefaceStyle = 0;
            phoneTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            phoneTarget.descriptionTypefaceStyle = 0;
            phoneTarget.arrowStyle = new ArrowStyle();
            phoneTarget.focalAnimation = new CircularAnimation();
            phoneTarget.innerListener = new DefaultInnerListener();
            phoneTarget.arrowStyle = new ArrowStyle();
            phoneTarget.focusColor = f.getResources().getColor(R.color.transparent);
            phoneTarget.promptColor = f.getResources().getColor(R.color.colorAccent);
            phoneTarget.prepare();
            helpSequence.addPrompt(phoneTarget.build(), 5000);


            HelpTargetBuilder amountTarget = new HelpTargetBuilder(f);
            amountTarget.setTarget(f.rootView.findViewById(R.id.inAmount));
            amountTarget.titleText = f.getString(R.string.amount);
            amountTarget.descriptionText = f.getString(R.string.desc_amount);
            amountTarget.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            amountTarget.titleTypefaceStyle = 0;
            amountTarget.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            amountTarget.descriptionTypefaceStyle = 0;
            amountTarget.focalAnimation = new CircularAnimation();
            amountTarget.innerListener = new DefaultInnerListener();
            amountTarget.focusColor = f.getResources().getColor(R.color.transparent);
            amountTarget.arrowStyle = new ArrowStyle();
            amountTarget.promptColor = f.getResources().getColor(R.color.accent);
            amountTarget.prepare();
            helpSequence.addPrompt(amountTarget.build(), 5000);


            HelpTargetBuilder addBuilder = new HelpTargetBuilder(f);
            addBuilder.setTarget(f.rootView.findViewById(R.id.add_fab));
            addBuilder.titleText = "اختيار";
            addBuilder.descriptionText = "اختيار الرقم من الهاتف او المفضلة";
            addBuilder.titleTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            addBuilder.titleTypefaceStyle = 0;
            addBuilder.descriptionTypeface = ResourcesCompat.getFont(f.getContext(), R.font.almarai);
            addBuilder.descriptionTypefaceStyle = 0;
            addBuilder.focalAnimation = new CircularAnimation();
            addBuilder.innerListener = new DefaultInnerListener();
            addBuilder.focusColor = f.getResources().getColor(R.color.transparent);
            addBuilder.arrowStyle = new ArrowStyle();
            addBuilder.promptColor = f.getResources().getColor(R.color.accent);
            // The last step is handed to AmountUtils together with the sequence, rather than being
            // added with addPrompt like the others.
            AmountUtils.addAndShow(addBuilder, helpSequence, 5000);


        }
        // Returns true for every menu item, including ones that are not the help item.
        return true;
    }

    @Override
    public void onResult(String resultCode) {
        fragment.onResult(resultCode);
    }
}
