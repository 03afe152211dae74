/*
 * One RecyclerView adapter serving four lists, chosen by the constructor used and stored in
 * viewType: 0 bottom-sheet items, 1 sources of fund, 2 offers, 3 sub cards. The untyped fields
 * items, secondaryItems, auxiliary and listMode hold different things for each viewType, and
 * getItemCount, onCreateViewHolder and onBindViewHolder cast them back through the same switch, so
 * a field's meaning must stay the same across all three. Holders for types 0 and 2 keep a
 * reference to this adapter and read its fields when clicked or bound. viewType is the same for
 * every row, so the RecyclerView type argument is ignored.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.SubCard;
import api.modals.offerList;

import app.adapter.CardHolder2;
import app.adapter.ClickHandler2;
import app.adapter.ContactCardHolder;
import adapter.SofItemHolder;
import app.adapter.SofListView;

import app.db.SofRepository;

import com.google.android.material.datepicker.RowClickListener;
import com.bumptech.glide.request.RequestOptions;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.itemsSheetModal;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;

import session.SessionUtils;

import offers.OfferBillHandler;

import validation.FieldValidator;

import java.util.ArrayList;
import java.util.List;

/// Bottom sheet items
/// Source of fund list
/// Offer list in offer bill payment
/// Sub card list in card store
public final class MixedListAdapter extends RecyclerView.Adapter {

    /**
     * Fixed by the constructor at 0 to 3; any value other than 0, 1 or 2 falls into the sub-card
     * default branches.
     */
    public final int viewType;
    /**
     * Types 0 and 1 hold the mode string, type 2 the OfferBillHandler, and type 3 the title
     * string, which binding loads as every card's image.
     */
    public Object listMode;
    /**
     * Types 0 and 2 hold the row list, type 1 the SofListView listener, and type 3 the
     * SubCategoryActivity.
     */
    public final Object items;
    /**
     * Type 1 holds the source-of-fund list and type 3 the sub-card list; for type 2 it is set in
     * onCreateViewHolder to the last inflated row view.
     */
    public Object secondaryItems;
    /**
     * Type 0 holds the SheetItemListener, type 1 the list loaded from SofRepository, and types 2
     * and 3 a LayoutInflater.
     */
    public final Object auxiliary;

    public final Context context;


    public MixedListAdapter(Context context, ArrayList<itemsSheetModal> items, SheetItemListener listener, String listMode) {
        super();
        this.viewType = 0;
        this.items = items;
        this.auxiliary = listener;
        this.context = context;
        this.listMode = listMode;
    }


    public MixedListAdapter(Context context, ArrayList<SourceOfFundList> items, SofListView listener, String listMode) {
        super();
        this.viewType = 1;
        this.items = listener;
        this.context = context;
        this.secondaryItems = items;
        this.listMode = listMode;

        // A null list switches to "list" mode, so the rows come from the repository list loaded
        // below instead.
        if (items == null) {
            this.listMode = "list";
        }

        // The stored source-of-fund list is loaded once here and kept in auxiliary for "list"
        // mode.
        SofRepository sofRepository_r3 = new SofRepository(context);
        this.auxiliary = sofRepository_r3.loadSofList();
    }

    public MixedListAdapter(Context context, List<offerList> items, OfferBillHandler listener) {
        super();
        this.viewType = 2;
        this.context = context;
        this.items = items;
        this.listMode = listener;
        this.auxiliary = LayoutInflater.from(context);
    }

    /**
     * subCategoryActivity is kept in items only, while context supplies the inflater, string
     * resources and Glide.
     */
    public MixedListAdapter(ArrayList<SubCard> items, SubCategoryActivity subCategoryActivity, SubCategoryActivity context, String title) {
        super();
        this.viewType = 3;

        this.secondaryItems = items;
        this.items = subCategoryActivity;
        this.auxiliary = LayoutInflater.from(context);
        this.context = context;

        this.listMode = title;
    }


    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return ((List) this.items).size();
            }
            case 1: {
                // In "list" mode the count comes from the repository list, otherwise from the list
                // passed to the constructor.
                ArrayList<?> list = (String) listMode == "list" ? (ArrayList<?>) auxiliary : (ArrayList<?>) secondaryItems;
                return list.size();
            }
            case 2: {
                return ((List) this.items).size();
            }
            default: {
                return ((ArrayList) this.secondaryItems).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title;
        StringBuilder builder;
        long sofCurrencyId;
        switch (this.viewType) {
            case 0: {
                BottomSheetItemHolder view_item = (BottomSheetItemHolder) holder;
                List<itemsSheetModal> model = (List<itemsSheetModal>) items;
                String item_title = model.get(position).getTitle();
                view_item.dateText.setText(item_title);

                int icon_res_id = model.get(position).getIconResourcesId();
                view_item.trainImage.setImageResource(icon_res_id);
                String description = model.get(position).getDescription();
                view_item.descriptionText.setText(description);
                return;
            }
            case 1: {
                SofItemHolder view_item = (SofItemHolder) holder;
                String i_listMode = (String) listMode;
                if (i_listMode == "list") {
                    ArrayList<ListOfAllSof> secondary_items = (ArrayList<ListOfAllSof>) auxiliary;
                    String sofName_str = "";

                    if (secondary_items.get(position).getCredit() == 0) {

                        sofName_str = secondary_items.get(position).getSofName();
                        view_item.sofNameText.setText(sofName_str);
                        // Balance text is the credit to two decimals in the default locale, a
                        // space and the currency name; for example credit 12.5 with a currency
                        // named USD gives "12.50 USD".
                        sofName_str = String.format("%.2f", secondary_items.get(position).getCredit()) + " ";
                        sofName_str = sofName_str + SessionUtils.getCurrencyName(secondary_items.get(position).getSofCurrencyId());
                    } else {
                        sofName_str = secondary_items.get(position).getSofName();
                        view_item.sofNameText.setText(sofName_str);
                        sofName_str = String.format("%.2f", secondary_items.get(position).getCredit()) + " ";
                        sofName_str = sofName_str + SessionUtils.getCurrencyName(secondary_items.get(position).getSofCurrencyId());
                    }

                    view_item.balanceText.setText(sofName_str);

                } else {
                    ArrayList<SourceOfFundList> sofList = (ArrayList<SourceOfFundList>) secondaryItems;


                    SourceOfFundList list = sofList.get(position);
                    String sofName_str = list.getSofName();
                    view_item.sofNameText.setText(sofName_str);
                    sofName_str = String.format("%.2f", list.getCredit()) + " ";
                    sofName_str = sofName_str + SessionUtils.getCurrencyName(list.getSofCurrencyId());
                    view_item.balanceText.setText(sofName_str);
                }
                return;
            }
            case 2: {
                // Handle ContactCardHolder
                ContactCardHolder view_item = (ContactCardHolder) holder;

                // The offer list is read through the holder's owning adapter, which is this
                // adapter whenever the holder was created here.
                MixedListAdapter adapter = view_item.owner;

                List<offerList> bill_name_list = (List<offerList>) adapter.items;
                String name_str = bill_name_list.get(position).getOfferName();

                view_item.tvDate.setText(name_str);

                name_str = bill_name_list.get(position).getOfferEndDate();
                view_item.exDate.setText(name_str);


                // A new click listener is set on each bind so that it captures the current
                // position and holder.
                View.OnClickListener listener = new RowClickListener(position, 2, view_item);
                view_item.itemView.setOnClickListener(listener);


                return;
            }
            default: {
                // Handle CardHolder2
                List<SubCard> items_list = (List<SubCard>) secondaryItems;
                CardHolder2 card_holder = (CardHolder2) holder;

                SubCard item = items_list.get(position);

                String card_name = item.getCardName();
                card_holder.titleView.setText(card_name);

                double card_price_double = item.getPrice_USA();
                // The price uses Java's default double formatting followed by the usd string, e.g.
                // 5.0 gives "5.0 " and then that string.
                String card_price = card_price_double + " " + context.getString(R.string.usd);
                card_holder.priceView.setText(card_price);


                String p = (String) listMode;
                // Every card row loads the same image from listMode, showing the no_image
                // placeholder until it arrives.
                com.bumptech.glide.Glide.with(context).load(p).apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).into(card_holder.iconView);


                // A fresh handler on each bind ties the click to this row's card.
                ClickHandler2 handler = new ClickHandler2(this, item, 5);
                View view_item = card_holder.itemView;
                view_item.setOnClickListener(handler);

                // The scale_up animation restarts each time a row is bound, including recycled
                // rows that scroll back in.
                Animation animation = AnimationUtils.loadAnimation(view_item.getContext(), R.anim.scale_up);

                view_item.startAnimation(animation);

                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView_r1, int type) {
        switch (this.viewType) {
            case 0: {

                // Rows are inflated with attachToRoot false because RecyclerView attaches each row
                // itself.
                View itemView = FieldValidator.inflate(recyclerView_r1, R.layout.itembottomsheet, recyclerView_r1, false);
                return new BottomSheetItemHolder(this, itemView, (SheetItemListener) auxiliary);
            }
            case 1: {
                View itemView = FieldValidator.inflate(recyclerView_r1, R.layout.allowed_fos_item, recyclerView_r1, false);
                return new SofItemHolder(this, itemView, (SofListView) items);
            }
            case 2: {
                // The inflated row is stored in secondaryItems before the holder is built; type 2
                // uses that field for nothing else.
                this.secondaryItems = ((LayoutInflater) auxiliary).inflate(R.layout.layout_offer_bill_items, recyclerView_r1, false);
                ContactCardHolder contactCardHolder_r3 = new ContactCardHolder(this, (View) secondaryItems);
                return contactCardHolder_r3;
            }
            default: {
                View itemView = ((LayoutInflater) auxiliary).inflate(R.layout.sub_card_item, recyclerView_r1, false);
                return new CardHolder2(itemView);
            }
        }
    }
}
