/*
 * Full-screen dialog that pays for one digital card from a chosen wallet. onCreateView wires the
 * views and refreshes the wallet eligibility list for operation type 7 when the local copy has no
 * time left or no rows; loadSource then picks the top wallet and prices the card in its currency.
 * onSofSelected and onSofListSelected redo that pricing when the user picks another wallet.
 * amount, amountValid and selectedSource are shared with onClick, which checks them, builds the
 * bill-payment request, stores it on the SubCategoryActivity and opens a confirmation sheet before
 * closing.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.SubCard;
import api.modals.billDataList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayExternalBillRequest;

import app.account.AllowedSofSheet;
import app.account.SofSelectionListener;
import app.account.TransactionBottomSheet;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import prefs.AppPrefs;
import eligibility.EligibilityService;
import session.SessionUtils;
import app.util.DialogUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import purchases.PaymentResultListener;

import java.text.ParseException;
import java.util.ArrayList;

public class CardPaymentFragment extends DialogFragment
	implements View.OnClickListener,SofSelectionListener {

	public Toolbar toolbar;
	public CircleImageView fromImage;
	public TextView fromText,amountText,cardText;
	public Button inquiryButton;
	/**
	 * Price in the selected wallet's currency, meaningful only while amountValid is true.
	 */
	public double amount;
	public SubCard selectedCard;
	public PaymentResultListener listener;
	public SourceOfFundList selectedSource;
	/**
	 * False when the wallet's currency is neither local nor USD; onClick then refuses to pay.
	 */
	public boolean amountValid;
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Recreated by the system: the card that the opener handed in is gone, so the screen closes.
			dismiss();
			return null;
		}

		View view = inflater.inflate(R.layout.card_layout, container, false);

		toolbar =
            view.findViewById(R.id.toolbar);
		inquiryButton =
            view.findViewById(R.id.btInquiry);
		fromText = view.findViewById(R.id.tcAccountFrom);
		toolbar.setTitle(R.string.select_wallet);
		fromImage =
            view.findViewById(R.id.ivAccountFrom);
		View cancelButton = view.findViewById(R.id.btCancel);
		// The image, the label and the inquiry button go through ClickForwarder, which calls back
		// into onClick, so every click is handled there by view id.
		fromImage.setOnClickListener(new ClickForwarder(this, 0));
		fromText.setOnClickListener(new ClickForwarder(this, 1));
		inquiryButton.setOnClickListener(new ClickForwarder(this, 2));
		cancelButton.setOnClickListener(this);


		cardText = view.findViewById(R.id.tvCard);
		amountText = view.findViewById(R.id.tvAmount);


		// selectedCard is set only by the two-argument constructor; after the no-arg one it is
		// null and this line throws unless the recreation branch above has already returned.
		cardText.setText(selectedCard.getCardName());
		try{
			SofRepository sofRepository = new SofRepository(getContext());
			int opsId = sofRepository.getOperationIdByType(7);
			int number =0;
			// Counts locally stored wallet links for the type-7 operation; any error is swallowed
			// and leaves number at 0, which forces the eligibility request below.
			try {
				DatabaseHelper userDatabase = new DatabaseHelper(getContext());
				SQLiteDatabase db =
					userDatabase.getWritableDatabase();
				Cursor c = db.rawQuery(
					"SELECT  * FROM operation_sof  WHERE Operation_Id =" + opsId, null);
				number = c.getCount();
				c.close();
				userDatabase.close();
				db.close();
			} catch (Exception ignored) {
			}
			// The stored list is reused only while the remaining time for type 7 is positive and
			// at least one row exists; otherwise a request for service 1, operation 1, type 7 is
			// sent first. loadSource runs in both cases and reads whatever the repository holds at
			// that moment.
			if (AppPrefs.getRemainingMillis(7) > 0&&number>0) {
				loadSource();

			}else {


				MyEligibleSoFRequest request = new MyEligibleSoFRequest();
				OpsCodes opsCodes = new OpsCodes();
				opsCodes.setService(1);
				opsCodes.setOperation(1);
				opsCodes.setOperationType(7);
				request.setRequestId(RequestIdHelper.generateRequestId());
				request.setOpsCodes(opsCodes);
				EligibilityService.requestEligibleSof(request, getContext());

				loadSource();
			}

		}catch (ParseException e){
			e.printStackTrace();
		}

		return view;
	}
	public CardPaymentFragment(SubCard selectedCard, SubCategoryActivity listener) {
		this.selectedCard = selectedCard;
		this.listener = listener;
	}

	public CardPaymentFragment(){

	}

	public final void loadSource() {

		SofRepository sofRepository = new SofRepository(getContext());
		selectedSource = sofRepository.loadTopSof();
		fromImage.setImageResource(R.drawable.wallet);
		fromText.setText(selectedSource.getSofName());
		DialogUtils.startRotateAnimation(getContext(), fromImage);

		String code = SessionUtils.getCurrencyName(selectedSource.getSofCurrencyId());

		// Empty, the Arabic name or YER count as local currency, where the price is the USD price
		// times the stored RATE; for example 5.0 * 530.0 = 2650.0 shows as "2650.0 YER". RATE must
		// be stored beforehand, since a missing value fails when unboxed to double. USD keeps the
		// price unchanged, and any other currency clears the text.
		if (code.equals("") || code.equals("ريال يمني") || code.equals("YER")) {
			double rate = (double) Hawk.get("RATE");
			amount = selectedCard.getPrice_USA() * rate;
			amountText.setText(amount + " " + code);
			amountValid = true;
		} else if (code.equals("USD")||code.equals("")) {
			amount =selectedCard.getPrice_USA();
			amountText.setText(selectedCard.getPrice_USA() + " " + code);

			amountValid = true;
		} else {

			amountValid = false;
			amountText.setText("");

		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate because the dialog is built after it and takes its style
		// then.
		setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
	}

	@Override
	public final void onSofSelected(SourceOfFundList selected, String type) {
		// Only picks for the "from" role change the wallet; other type values are ignored.
		if (type.equals("from")) {
			fromImage.setImageResource(R.drawable.wallet);
			selectedSource = selected;

			fromText.setText(selected.getSofName());
			DialogUtils.startRotateAnimation(getContext(), fromImage);

			String code = SessionUtils.getCurrencyName(selectedSource.getSofCurrencyId());

			// Same pricing rules as loadSource, so switching wallets also switches the amount's
			// currency.
			if (code.equals("") || code.equals("ريال يمني") || code.equals("YER")) {
				double rate = (double) Hawk.get("RATE");
				amount = selectedCard.getPrice_USA() * rate;
				amountText.setText(amount + " " + code);
				amountValid = true;
			} else if (code.equals("USD")||code.equals("")) {
				amount = selectedCard.getPrice_USA();
				amountText.setText(selectedCard.getPrice_USA() + " " + code);

				amountValid = true;
			} else {

				amountValid = false;
				amountText.setText("");

			}


		}
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		toolbar.setNavigationOnClickListener(v -> {
			dismiss();
		});
	}

	@Override
	public final void onClick(View view) {

		if (view.getId() == R.id.ivAccountFrom
			|| view.getId() == R.id.tcAccountFrom
			) {
			// Show the source-of-fund picker

			AllowedSofSheet sofSheet = new AllowedSofSheet(this, "from", 7);
			// The picker gets this fragment as its SofSelectionListener and the role "from", which
			// both selection callbacks check.
			sofSheet.show(getChildFragmentManager(), "");
		} else if(view.getId() == R.id.btInquiry) {
			// Logic for Inquiry Button Click

			boolean isPassed = true;
			// Checks stop at the first failure: no wallet, a wallet with id 0, an unsupported
			// currency, then credit below amount. For example, credit 2000.0 against an amount of
			// 2650.0 shows the balance warning.
			if (selectedSource == null) {
				Toast.makeText(getContext(), getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
				DialogUtils.startRotateAnimation(getContext(), fromImage);
				isPassed = false;
			} else if (selectedSource.getSofId() == 0) {
				Toast.makeText(getContext(), getString(R.string.merchant_select_wallet_from), Toast.LENGTH_SHORT).show();
				isPassed = false;
			} else if (!amountValid) {
				DialogUtils.startRotateAnimation(getContext(), fromImage);
				DialogUtils.showWarningDialog(getContext(),
					getString(R.string.not_allowd_pay_from_account), false, new DialogActionListener(this, 1));
				isPassed = false;
			} else if (selectedSource.getCredit() < amount) {
				DialogUtils.showWarningDialog(getContext(),
					getString(R.string.not_have_bal_mes), false, new DialogActionListener(this, 0));
				isPassed = false;
			}

			if (isPassed) {
				PayExternalBillRequest request = new PayExternalBillRequest();
				ArrayList<billDataList> lst = new ArrayList<>();

				// The bill data carries the card id under RegionID and the session phone number
				// under SubscriberNO.
				billDataList regId = new billDataList();
				regId.setKey("RegionID");

				regId.setValue(selectedCard.getCardId());

				billDataList subNoDa = new billDataList();

				subNoDa.setKey("SubscriberNO");
				SessionUtils.init(getContext());
				subNoDa.setValue(SessionUtils.getMsisdn());
				lst.add(regId);
				lst.add(subNoDa);

				request.setLanguage(
                    com.bumptech.glide.d.u(getContext()));

				request.setBillPayerSof("" + selectedSource.getSofId());
				request.setBillPaymentTypeCode("HELPSERVICE");
				request.setBillCurrencyCode(String.valueOf(selectedSource.getSofCurrencyId()));
				request.setBillAmount(amount);
				request.setRequestId(
                    RequestIdHelper.generateRequestId());
				request.setBillDataList(lst);

				// Hand the request to the activity and show the confirmation sheet
				SourceOfFundList source = selectedSource;
				// The request is kept on the activity because this fragment is dismissed right
				// after, and PaymentCallback later reads activity.payRequest for analytics.
				SubCategoryActivity activity = (SubCategoryActivity) listener;
				activity.payRequest = request;
				ConfirmModal modal = new ConfirmModal();
				modal.setTitle(activity.getString(R.string.confirm_pay_digital_card));
				modal.setFrom(source.getSofName());
				modal.setTo(selectedCard.getCardName());
				modal.setAmount(request.getBillAmount());
				modal.setCurrency(SessionUtils.getCurrencyName(source.getSofCurrencyId()));
				modal.setType("CARD");
				// Shown through the activity's fragment manager and not cancellable, so the sheet
				// stays after this dialog closes.
				DialogFragment confirmSheet = new TransactionBottomSheet(activity, modal);
				confirmSheet.setCancelable(false);
				confirmSheet.show(activity.getSupportFragmentManager(), "confirm_self_tran");
				dismiss(); // Dismiss fragment

			}

		} else if (view.getId() == R.id.btCancel) {
			// Logic for Cancel Button Click

			dismiss(); // Dismiss fragment
		}
	}

	@Override
	public final void onSofListSelected(ListOfAllSof sof, String type) {
		if (type.equals("from")) {
			// Copies the full-list entry into a SourceOfFundList so the rest of the fragment works
			// with one wallet type.
			selectedSource = new SourceOfFundList();
			fromImage.setImageResource(R.drawable.wallet);

			selectedSource.setSofId(sof.getSofId());
			selectedSource.setSofName(sof.getSofName());
			selectedSource.setSofRank(sof.getSofRank());
			selectedSource.setSofCurrencyId(sof.getSofCurrencyId());
			selectedSource.setCredit(sof.getCredit());
			fromText.setText(sof.getSofName());

			DialogUtils.startRotateAnimation(getContext(), fromImage);
			// The amount follows the picked wallet's currency, as for a wallet of the short list.
			onSofSelected(selectedSource, type);

		}
	}

}
