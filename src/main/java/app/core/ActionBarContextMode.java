/*
 * Backs a contextual action mode with an ActionBarContextView. Title, subtitle and the
 * title-optional state are written to that view and read back from it, and the custom view is
 * handed to it as well. Menu events go to an ActionModeCallback: the mode owns a MenuBuilder whose
 * callback is this object, so item selections reach onActionItemClicked and mode changes re-run
 * onPrepareActionMode through invalidate. finish reports destruction to the callback only once.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionBarContextMode extends ActionModeBase implements MenuBuilder.Callback {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionModeCallback callback;
    public final MenuBuilder menu;
    public WeakReference customViewRef;
    public boolean finished;


    public ActionBarContextMode(Context context,
                                ActionBarContextView view, ActionModeCallback callback) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // The menu is built on the context view's own context rather than the one passed in, so
        // menu resources resolve against the view's context.
        MenuBuilder actionMenu = new MenuBuilder(view.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items without their own setting appear as
        // action buttons when there is room.
        actionMenu.setDefaultShowAsAction(1);
        this.menu = actionMenu;
        // Registering this object routes item selections to onMenuItemSelected and mode changes to
        // onMenuModeChange.
        this.menu.setCallback(this);
    }


    @Override
    public void onMenuModeChange(MenuBuilder actionMenu) {
        // The menu is prepared again before the overflow opens, so the overflow lists the current
        // items.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder actionMenu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public void finish() {
        // The flag makes finish idempotent: a second call returns without calling
        // onDestroyActionMode again.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        // Only a weak reference is kept, so this returns null when no view was set, after
        // setCustomView(null), or once the view has been collected.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Invalidation only asks the callback to prepare the same menu again; any item changes
        // come from onPrepareActionMode.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the stored reference, so getCustomView then reports null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public void setSubtitleRes(int resId) {
        // Resource overloads resolve the string with the constructor's context, not the view's
        // context.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitleRes(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }
}
