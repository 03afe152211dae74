package app.core;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Contextual action mode. Subclasses bind title, subtitle, custom view and menu to their own
 * views.
 */
public abstract class ActionModeBase {


    /**
     * Slot for caller data; nothing in this class reads it.
     */
    public Object tag;
    /**
     * Stores the last hint given to setTitleOptionalHint. A subclass's isTitleOptional may answer
     * from another source, as ActionBarContextMode does.
     */
    public boolean titleOptional;
    /**
     * Set the subtitle of the mode.
     *
     * @param resId Resource ID of a string to use as the subtitle
     */
    public abstract void setSubtitleRes(int resId);

    /**
     * Set the title of the mode.
     *
     * @param title Title to set
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Set the title of the mode.
     *
     * @param resId Resource ID of a string to use as the title
     */
    public abstract void setTitleRes(int resId);

    /**
     * Set the subtitle of the mode.
     *
     * @param subtitle Subtitle to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Return the title of the mode.
     *
     * @return Title of the mode
     */
    public abstract CharSequence getTitle();

    /**
     * Return the subtitle of the mode.
     *
     * @return Subtitle of the mode
     */
    public abstract CharSequence getSubtitle();

    /**
     * Set the action mode's custom view.
     *
     * @param view Custom view to use
     */
    public abstract void setCustomView(View view);

    /**
     * Invalidate the action mode and refresh menu content.
     */
    public abstract void invalidate();

    /**
     * Finish and close this action mode.
     */
    public abstract void finish();

    /**
     * Returns whether the title is optional.
     *
     * @return whether the title is optional
     */
    public abstract boolean isTitleOptional();

    /**
     * Return the Menu shown for this mode.
     *
     * @return Menu presented by this mode
     */
    public abstract MenuBuilder getMenu();

    /**
     * @return a menu inflater for this mode
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Set whether the title should be optional or not.
     *
     * @param titleOptional true to make the title optional
     */
    public abstract void setTitleOptionalHint(boolean titleOptional);

    /**
     * Returns the custom view if there is one
     *
     * @return custom view
     */
    public abstract View getCustomView();
}
