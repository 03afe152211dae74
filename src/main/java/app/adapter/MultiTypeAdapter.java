/*
 * Serves many different lists from one adapter class. viewType, fixed per instance, picks the row
 * layout and holder in onCreateViewHolder and the model class and binding in onBindViewHolder. The
 * untyped extra field carries whatever each view type needs: usually a listener cast to the
 * holder's expected interface, and for view type 5 an int array of icon resource ids. items is
 * cast per row to the model for the current view type, so list contents, view type and extra must
 * agree or a ClassCastException follows.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.modals.BillList;
import api.modals.Biller;
import api.modals.CashOutList;
import api.modals.HistoryRemittance;
import api.modals.OperationList;
import api.modals.Peer;
import api.modals.Services;
import api.modals.response.PassConfirmResponse;
import api.modals.rprt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.AppModel;
import com.lormetia.sms.modal.CardMainList;
import com.lormetia.sms.modal.DonateModel;
import com.lormetia.sms.modal.Favorite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import listeners.CardListener;
import app.util.DialogUtils;
import validation.FieldValidator;
import prefs.AppPrefs;
import session.SessionUtils;

/**
 * One adapter shared by several lists; {@link #viewType} selects the row layout and binding.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
   /**
    * Chosen at construction and never changed; 0 to 10 each have their own branch, and every other
    * value falls to the service branch.
    */
   public final int viewType;
   /**
    * Holds the caller's list object as given, so changes made to that list are seen at the next
    * count or bind.
    */
   public List items;
   public final Context context;
   /**
    * Its meaning depends on viewType: a listener cast in onCreateViewHolder for most types, the
    * CardListener for nested lists in type 6, and an int array of icon ids for type 5.
    */
   public final Object extra;

   @Override
   public final int getItemCount() {
      switch (this.viewType) {
         case 0:
            return this.items.size();
         case 1:
            return this.items.size();
         case 2:
            return this.items.size();
         case 3:
            return this.items.size();
         case 4:
            return this.items.size();
         case 5:
            // Type 5 counts icons, not items; binding reads items at the same index, so items
            // needs at least as many entries as the array.
            return ((int[]) this.extra).length;
         case 6:
            return this.items.size();
         case 7:
            return this.items.size();
         case 8:
            return this.items.size();
         case 9:
            return this.items.size();
         case 10:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.viewType) {
         case 0: {
            AppViewHolder appHolder = (AppViewHolder) holder;
            AppModel appModel = (AppModel) this.items.get(position);
            String appName = appModel.getName();
            appHolder.nameView.setText(appName);
            String appIcon = appModel.getIcon();
            CircleImageView iconView = appHolder.iconView;
            // With an icon string, the bytes are Base64-decoded (flag 0 is DEFAULT) into a bitmap
            // and the row plays the scale-up animation. Without one, a fixed drawable is shown and
            // no animation runs.
            if (appIcon != null) {
               byte[] bytes = Base64.decode(appModel.getIcon(), 0);
               iconView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
               View itemView = appHolder.itemView;
               itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_up));
            } else {
               iconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.pu));
            }
            break;
         }
         case 1: {
            BillerHolder billerHolder = (BillerHolder) holder;
            final Biller biller = (Biller) this.items.get(position);
            // Glide loads the icon asynchronously, showing no_image until it arrives and
            // center-cropping the result.
            Glide.with(this.context).load(biller.getBillerIcon())
                  .apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).into(billerHolder.logo);
            billerHolder.place.setText(biller.getBillerCorpName());
            // ClickHandler2 gets the adapter, the biller and code 0; service rows below use code 3
            // and card headers code 2.
            ClickHandler2 clickHandler = new ClickHandler2(this, biller, 0);
            View itemView = billerHolder.itemView;
            itemView.setOnClickListener(clickHandler);
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_up));
            break;
         }
         case 2: {
            BillHolder billHolder = (BillHolder) holder;
            List bills = this.items;
            final String currency = SessionUtils.getCurrencyName(((BillList) bills.get(position)).getCurrencyId());
            // The issuer's preferred identifier is the title, and the date uses the two-line
            // format shared with cash-out rows.
            String issuer = ((BillList) bills.get(position)).getBillIssuer().getActorPreferredIdentifier();
            billHolder.tvOpeName.setText(issuer);
            String amount = ((BillList) bills.get(position)).getAmount() + " " + currency;
            billHolder.tvAmount.setText(amount);
            String date = DialogUtils.formatDateTwoLines(((BillList) bills.get(position)).getDate());
            billHolder.tvDate.setText(date);
            break;
         }
         case 3: {
            CashOutHolder cashOutHolder = (CashOutHolder) holder;
            List cashOuts = this.items;
            final String currency = SessionUtils.getCurrencyName(((CashOutList) cashOuts.get(position)).getCurrencyId());
            // Cash-out rows show the beneficiary's public identifier and the creation date in the
            // same two-line format as bills.
            String beneficiary = ((CashOutList) cashOuts.get(position)).getBeneficiaryPublicIdentifier();
            cashOutHolder.actorNumber.setText(beneficiary);
            String amount = ((CashOutList) cashOuts.get(position)).getAmount() + " " + currency;
            cashOutHolder.amount.setText(amount);
            String date = DialogUtils.formatDateTwoLines(((CashOutList) cashOuts.get(position)).getCreationDate());
            cashOutHolder.date.setText(date);
            break;
         }
         case 4: {
            DonateHolder donateHolder = (DonateHolder) holder;
            DonateModel donateModel = (DonateModel) this.items.get(position);
            String donateName = donateModel.getName();
            donateHolder.nameView.setText(donateName);
            String donateIcon = donateModel.getIcon();
            CircleImageView imageView = donateHolder.imageView;
            if (donateIcon != null) {
               byte[] bytes = Base64.decode(donateModel.getIcon(), 0);
               imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
               View itemView = donateHolder.itemView;
               itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_up));
            } else {
               imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.pu));
            }
            break;
         }
         case 5: {
            TransHistoryHolder historyHolder = (TransHistoryHolder) holder;
            // The icon comes from extra at the same position as the Favorite name from items.
            int iconId = ((int[]) this.extra)[position];
            historyHolder.iconView.setImageResource(iconId);
            String favoriteName = ((Favorite) this.items.get(position)).getName();
            historyHolder.titleView.setText(favoriteName);
            break;
         }
         case 6: {
            MainCardHolder cardHolder = (MainCardHolder) holder;
            final CardMainList card = (CardMainList) this.items.get(position);
            String cardName = card.getName();
            cardHolder.titleView.setText(cardName);
            // A fresh HomeItemAdapter over the card's own list is built on each bind, so nested
            // rows follow the current card even when the holder is reused.
            HomeItemAdapter homeItemAdapter = new HomeItemAdapter(card.getList(), (CardListener) this.extra, this.context);
            RecyclerView recyclerView = cardHolder.recyclerView;
            recyclerView.setAdapter(homeItemAdapter);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a sideways strip inside the
            // outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            recyclerView.setHasFixedSize(true);
            ClickHandler2 clickHandler = new ClickHandler2(this, card, 2);
            cardHolder.moreButton.setOnClickListener(clickHandler);
            break;
         }
         case 7: {
            LastOperationHolder operationHolder = (LastOperationHolder) holder;
            List operations = this.items;
            String currency = SessionUtils.getCurrencyName(((OperationList) operations.get(position)).getOperationCurrencyId());
            Peer peer = new Peer();
            peer = ((OperationList) operations.get(position)).getPeer();
            String operationType = ((OperationList) operations.get(position)).getOperationType();
            operationHolder.opNameView.setText(operationType);
            operationHolder.peerView.setText(peer.getPreferredIdentifier());
            String amount = ((OperationList) operations.get(position)).getOperationAmount() + " " + currency;
            operationHolder.amountView.setText(amount);
            // Operation dates use the date-time format, unlike the two-line format of bill and
            // cash-out rows.
            String date = DialogUtils.formatDateTime(((OperationList) operations.get(position)).getCreationDate());
            operationHolder.dateView.setText(date);
            break;
         }
         case 8: {
            MerchantOperationHolder merchantHolder = (MerchantOperationHolder) holder;
            List reports = this.items;
            String operationType = ((rprt) reports.get(position)).getOperationType();
            merchantHolder.opName.setText(operationType);
            // Merchant reports carry their currency as text, so it is appended as-is without a
            // SessionUtils lookup.
            String amount = ((rprt) reports.get(position)).getAmount() + " " + ((rprt) reports.get(position)).getCurrency();
            merchantHolder.amount.setText(amount);
            String transDate = ((rprt) reports.get(position)).getTransDate();
            merchantHolder.date.setText(transDate);
            String publicIdentifier = ((rprt) reports.get(position)).getPublicIdentifier();
            merchantHolder.exName.setText(publicIdentifier);
            break;
         }
         case 9: {
            PassCodeHolder passHolder = (PassCodeHolder) holder;
            List passes = this.items;
            int state = ((PassConfirmResponse) passes.get(position)).getState();
            View checkButton = passHolder.check;
            Resources resources;
            int colorId;
            // State 2 shows the check button (0 is VISIBLE) with the cashout color. Any other
            // state hides it (8 is GONE), coloring the divider error_color for 3 and green
            // otherwise, so state 1 gives green with no button.
            if (state == 2) {
               checkButton.setVisibility(0);
               resources = this.context.getResources();
               colorId = R.color.cashout;
            } else {
               int currentState = ((PassConfirmResponse) passes.get(position)).getState();
               checkButton.setVisibility(8);
               if (currentState == 3) {
                  resources = this.context.getResources();
                  colorId = R.color.error_color;
               } else {
                  resources = this.context.getResources();
                  colorId = R.color.green;
               }
            }

            passHolder.divider.setBackgroundColor(resources.getColor(colorId));
            String creationDate = ((PassConfirmResponse) passes.get(position)).getCreationDate();
            // The creation date is parsed as a date-time with a literal T separator and
            // reformatted by AppPrefs.formatTime. A parse failure keeps the raw string, and null
            // or empty shows nothing.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (creationDate != null && !creationDate.isEmpty()) {
               try {
                  creationDate = AppPrefs.formatTime(format.parse(creationDate).getTime());
               } catch (ParseException e) {
                  e.printStackTrace();
               }
            } else {
               creationDate = "";
            }

            passHolder.txtDate.setText(creationDate);
            String passCode = ((PassConfirmResponse) passes.get(position)).getPassCode();
            passHolder.txtCode.setText(passCode);
            String amount = ((PassConfirmResponse) passes.get(position)).getAmount() + " " + ((PassConfirmResponse) passes.get(position)).getCurrency();
            passHolder.txtAmount.setText(amount);
            String to = ((PassConfirmResponse) passes.get(position)).getTo();
            passHolder.txtTo.setText(to);
            // ClickHandler kind 2 casts this adapter's extra to PassMainActivity and shows the
            // pass at this position.
            checkButton.setOnClickListener(new ClickHandler(position, 2, this));
            break;
         }
         case 10: {
            RemittanceHolder remittanceHolder = (RemittanceHolder) holder;
            List remittances = this.items;
            String time = AppPrefs.formatTime(((HistoryRemittance) remittances.get(position)).getTime());
            remittanceHolder.tvDate.setText(time);
            String code = ((HistoryRemittance) remittances.get(position)).getCode();
            remittanceHolder.tvCode.setText(code);
            String name = ((HistoryRemittance) remittances.get(position)).getName();
            remittanceHolder.tvTo.setText(name);
            // AccountClickListener receives only code 0, with no position or item from this row.
            AccountClickListener clickListener = new AccountClickListener(0);
            remittanceHolder.check.setOnClickListener(clickListener);
            break;
         }
         // Reached for any viewType outside 0 to 10; rows show a service icon and name and pass
         // code 3 to ClickHandler2.
         default: {
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            final Services service = (Services) this.items.get(position);
            Glide.with(this.context).load(service.getServiceIcon())
                  .apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).into(serviceHolder.imageView);
            serviceHolder.serviceName.setText(service.getServiceName());
            ClickHandler2 clickHandler = new ClickHandler2(this, service, 3);
            View itemView = serviceHolder.itemView;
            itemView.setOnClickListener(clickHandler);
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_up));
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      View itemView;
      switch (this.viewType) {
         case 0:
            // Each branch casts extra to the listener type its holder takes, so a wrong extra
            // fails here when the first row is created.
            itemView = FieldValidator.inflate(parent, R.layout.app_item, parent, false);
            return new AppViewHolder(this, itemView, (AppClickListener) this.extra);
         case 1:
            itemView = FieldValidator.inflate(parent, R.layout.biller_item, parent, false);
            return new BillerHolder(itemView);
         case 2:
            itemView = FieldValidator.inflate(parent, R.layout.last_financial_tran, parent, false);
            return new BillHolder(this, itemView, (LastFinancialListener) this.extra);
         case 3:
            itemView = FieldValidator.inflate(parent, R.layout.cash_out_item_list, parent, false);
            return new CashOutHolder(this, itemView, (Marker) this.extra);
         case 4:
            itemView = FieldValidator.inflate(parent, R.layout.donation_item, parent, false);
            return new DonateHolder(this, itemView, (DonationListener) this.extra);
         case 5:
            itemView = FieldValidator.inflate(parent, R.layout.trans_history, parent, false);
            return new TransHistoryHolder(itemView);
         case 6:
            itemView = FieldValidator.inflate(parent, R.layout.main_card_multi_item, parent, false);
            return new MainCardHolder(itemView);
         case 7:
            itemView = FieldValidator.inflate(parent, R.layout.layout_last_item, parent, false);
            return new LastOperationHolder(this, itemView, (OperationListener) this.extra);
         case 8:
            // Merchant rows reuse the financial transaction layout of type 2, with different
            // binding.
            itemView = FieldValidator.inflate(parent, R.layout.last_financial_tran, parent, false);
            return new MerchantOperationHolder(this, itemView, (MerchantOperationHost) this.extra);
         case 9:
            itemView = FieldValidator.inflate(parent, R.layout.pass_item, parent, false);
            return new PassCodeHolder(this, itemView, (PassListener) this.extra);
         case 10:
            itemView = FieldValidator.inflate(parent, R.layout.history_rem_item, parent, false);
            return new RemittanceHolder(this, itemView, (RemittanceListener) this.extra);
         default:
            itemView = FieldValidator.inflate(parent, R.layout.service_item, parent, false);
            return new ServiceHolder(itemView);
      }
   }

   /**
    * General form taking any view type; the list must be an ArrayList.
    */
   public MultiTypeAdapter(Context context, ArrayList list, Object extra, int viewType) {
      super();
      this.viewType = viewType;
      this.items = list;
      this.context = context;
      this.extra = extra;
   }

   /**
    * Fixes viewType 9, the pass list, with the pass listener as extra for both holder creation and
    * ClickHandler kind 2.
    */
   public MultiTypeAdapter(Context context, ArrayList list, PassListener listener) {
      super();
      this.viewType = 9;
      this.items = new ArrayList<>();
      this.items = list;
      this.context = context;
      this.extra = listener;
   }

   /**
    * Fixes viewType 10, the remittance history list, with the listener as extra for
    * RemittanceHolder.
    */
   public MultiTypeAdapter(Context context, ArrayList list, RemittanceListener listener) {
      super();
      this.viewType = 10;
      this.items = new ArrayList<>();
      this.items = list;
      this.context = context;
      this.extra = listener;
   }

   /**
    * Same as the first constructor with the parameters in another order, and it accepts any List.
    * Types 8 and 9 read items as an ArrayList on click, so those types still need one.
    */
   public MultiTypeAdapter(List list, Object extra, Context context, int viewType) {
      super();
      this.viewType = viewType;
      this.items = list;
      this.extra = extra;
      this.context = context;
   }
}
