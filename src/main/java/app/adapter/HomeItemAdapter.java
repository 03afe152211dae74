/*
 * RecyclerView adapter that serves four lists from one class, fixed by the constructor used: 0
 * card history (CardHolder), 1 notifications, 2 articles and 3 main cards (ProfileHolder). The
 * kind, not the view-type argument, drives both creation and binding. Every row in one adapter
 * therefore shares a layout, and items must hold only that kind's model type. Each bind fills the
 * holder and attaches a fresh click listener capturing the row index or model; clicks reach the
 * screen through the listener saved at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.ArticleList;
import api.modals.request.MainCardRequest;

import com.bumptech.glide.request.RequestOptions;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.CardHistoryModel;
import com.lormetia.sms.modal.NotificationModel;

import java.util.ArrayList;
import java.util.List;

import listeners.ArticleActionListener;
import listeners.CardClickListener;
import listeners.CardListener;
import prefs.AppPrefs;

public final class HomeItemAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy, so the caller's changes appear after a notify.
     */
    public final List items;
    public final Context context;
    /**
     * Set only by the constructor, to 0 to 3. The two (ArrayList, listener, Context) constructors
     * differ only in taking a CardClickListener versus a CardListener.
     */
    public final int kind;
    public final LayoutInflater inflater;

    /**
     * Held as Object. Its real type matches the kind, and ClickHandler2 casts it back.
     */
    public final Object listener;


    public HomeItemAdapter(ArrayList arrayList, CardClickListener messageListFragment, Context activity) {
        kind = 0;
        items = arrayList;
        listener = messageListFragment;
        inflater = LayoutInflater.from(activity);
        context = activity;

    }

    public HomeItemAdapter(Context context, ArrayList arrayList, NotificationActionHandler messageListFragment) {
        kind = 1;
        this.context = context;
        items = arrayList;
        listener = messageListFragment;
        this.inflater = LayoutInflater.from(context);
    }

    public HomeItemAdapter(Context context, ArrayList arrayList, ArticleActionListener articleActionListener) {
        kind = 2;
        this.context = context;
        this.items = arrayList;
        listener = articleActionListener;
        this.inflater = LayoutInflater.from(context);
    }

    public HomeItemAdapter(ArrayList arrayList, CardListener cardListener, Context context) {
        kind = 3;
        items = arrayList;
        listener = cardListener;
        inflater = LayoutInflater.from(context);
        this.context = context;


    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 1:
                return items.size();
            case 2:
                return items.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        switch (kind) {
            case 1:
                NotificationHolder notificationHolder = (NotificationHolder) holder;
                // notificationHolder.adapter is this adapter, because onCreateViewHolder passes
                // this.
                HomeItemAdapter homeItemAdapter = notificationHolder.adapter;
                // The empty-string prefix turns a null title into the text "null" instead of
                // passing null to setText.
                String tit = "" + ((NotificationModel) homeItemAdapter.items.get(i)).getTitle();


                notificationHolder.titleView.setText(tit);

                List list = homeItemAdapter.items;
                String sub = "" + ((NotificationModel) list.get(i)).getMessage();

                notificationHolder.bodyView.setText(sub);

                String dat = AppPrefs.formatTime(((NotificationModel) list.get(i)).getTime()).concat("");

                notificationHolder.dateView.setText(dat);


                // The action button gets a ClickHandler with the index, code 1 and the holder. The
                // whole row gets code 0 and the adapter below.
                ClickHandler listener = new ClickHandler(i, 1, notificationHolder);
                notificationHolder.actionButton.setOnClickListener(listener);

                // Status 1 gets separatorColor and any other status white. Setting both branches
                // matters because a recycled holder keeps the previous row's colour.
                if (((NotificationModel) items.get(i)).getStatus() == 1) {
                    int item = context.getResources().getColor(R.color.separatorColor);
                    notificationHolder.card.setCardBackgroundColor(item);
                } else {
                    int white = context.getResources().getColor(R.color.white);
                    notificationHolder.card.setCardBackgroundColor(white);

                }

                ClickHandler listener2 = new ClickHandler(i, 0, this);


                notificationHolder.itemView.setOnClickListener(listener2);

                break;
            case 2:
                ArticleHolder2 holder2 = (ArticleHolder2) holder;

                HomeItemAdapter articleAdapter = holder2.adapter;

                // The seven replaceAll calls strip fixed phrases from the name. Hyphenated forms
                // go first so their hyphen disappears with the phrase before the bare phrase is
                // removed.
                String titleArticle = ((ArticleList) articleAdapter.items.get(i)).getName().
                        replaceAll("-دفع مسبق", "").
                        replaceAll("-فوترة", "").
                        replaceAll("- دفع مسبق", "").
                        replaceAll("- فوترة", "").
                        replaceAll("دفع مسبق", "").
                        replaceAll("فوترة", "").
                        replaceAll("فوتره", "");

                holder2.tvDate.setText(titleArticle);

                String datArticle = ((ArticleList) articleAdapter.items.get(i)).getAmount() + " ريال ";

                holder2.tvPNR.setText(datArticle);


                com.google.android.material.datepicker.RowClickListener clickListener3 = new com.google.android.material.datepicker.RowClickListener(i, 3, holder2);

                holder2.itemView.setOnClickListener(clickListener3);

                break;
            case 0:
                CardHolder holder5 = (CardHolder) holder;
                CardHistoryModel model = (CardHistoryModel) items.get(i);

                String txtBox = model.getCardName();
                holder5.tvCardMain.setText(txtBox);

                // No separator is added, so any space must come from the usd resource.
                String USA = model.getPrice_USA() + context.getString(R.string.usd);
                holder5.tvPrice.setText(USA);

                String code = context.getString(R.string.code_no) + model.getCode();
                holder5.tvCode.setText(code);

                com.bumptech.glide.Glide.with(context).load(model.getUrl()).
                        apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).
                        into(holder5.imageView);


                ClickHandler2 handler5 = new ClickHandler2(this, model, 1);


                View view4 = holder5.itemView;
                view4.setOnClickListener(handler5);
                // scale_up runs on every bind, so rows animate again each time they are rebound
                // while scrolling.
                view4.startAnimation(AnimationUtils.loadAnimation(view4.getContext(), R.anim.scale_up));


                break;
            case 3:
                ProfileHolder profileHolder3 = (ProfileHolder) holder;
                MainCardRequest mainPackage3 = (MainCardRequest) items.get(i);

                String txtBox3 = mainPackage3.getMainCardName();
                profileHolder3.nameView.setText(txtBox3);

                com.bumptech.glide.Glide.with(context).load(mainPackage3.getMainCardImg()).apply(new RequestOptions().placeholder(R.drawable.no_image).centerCrop()).
                        into(profileHolder3.photoView);


                ClickHandler2 handler3 = new ClickHandler2(this, mainPackage3, 4);


                View view3 = profileHolder3.itemView;
                view3.setOnClickListener(handler3);
                view3.startAnimation(AnimationUtils.loadAnimation(view3.getContext(), R.anim.scale_up));


                break;
        }


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // The type argument is ignored. The default branch matches kind 3, and the constructors
        // never set any other value.
        switch (kind) {
            case 1:
                View vNot = inflater.inflate(R.layout.items_notfications, parent, false);
                return new NotificationHolder(this, vNot, (NotificationActionHandler) listener);
            case 2:
                View vArticle2 = inflater.inflate(R.layout.article_item_new, parent, false);
                return new ArticleHolder2(this, vArticle2);
            case 0:
                View v5 = inflater.inflate(R.layout.history_card_item, parent, false);
                return new CardHolder(v5);
            case 3:
                View v3 = inflater.inflate(R.layout.main_card_item, parent, false);
                return new ProfileHolder(v3);
            default:
                View v = inflater.inflate(R.layout.main_card_item, parent, false);
                return new ProfileHolder(v);
        }
    }
}
