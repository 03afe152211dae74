package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import api.modals.ArticleList;
import api.modals.BillList;
import api.modals.offerList;

import app.adapter.ArticleHolder2;
import app.adapter.ContactCardHolder;
import app.bills.BillSearchFragment;
import app.bills.BillViewHolder;
import app.story.StoryPagerAdapter;

import java.util.List;
import java.util.regex.Matcher;

import listeners.ArticleActionListener;
import offers.OfferBillHandler;

/**
 * Row click of a list, bound to the row's position; kind picks what target is: 1 the story pager
 * (opens the link in a story's text), 2 an offer row, 3 an article row, 5 a bill row. Each hands
 * the item at the position to the screen that owns the list.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int x_position;
    public final int x_kind;
    public final Object x_target;

    public RowClickListener(int position, int kind, Object target) {
        this.x_position = position;
        this.x_kind = kind;
        this.x_target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (x_kind) {
            case 1: {
                StoryPagerAdapter adapter = (StoryPagerAdapter) x_target;
                Matcher link = Patterns.WEB_URL.matcher(adapter.stories.get(x_position).description);
                if (link.find()) {
                    Uri uri = Uri.parse(link.group());
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, uri.getScheme() == null ? Uri.parse("http://" + link.group()) : uri));
                }
                return;
            }
            case 2: {
                ContactCardHolder holder = (ContactCardHolder) x_target;
                ((OfferBillHandler) holder.owner.listMode).onOfferSelected(((List<offerList>) holder.owner.items).get(x_position));
                return;
            }
            case 3: {
                ArticleHolder2 holder = (ArticleHolder2) x_target;
                ((ArticleActionListener) holder.adapter.listener).onArticleSelected((ArticleList) holder.adapter.items.get(x_position));
                return;
            }
            case 5: {
                BillViewHolder holder = (BillViewHolder) x_target;
                ((BillSearchFragment) holder.adapter.provider).onBillsLoaded((BillList) holder.adapter.items.get(x_position));
                return;
            }
            default:
        }
    }
}
