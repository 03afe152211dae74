/*
 * Runnable whose action code picks one UI step on a FullscreenActivity: apply system UI flags,
 * show the bar and controls, or, for any other code, call hide.
 */
package app.tasks;

import com.lormetia.sms.FullscreenActivity;

import androidx.appcompat.app.ActionBar;

public final class FullscreenRunnable
implements Runnable
{
    public final FullscreenActivity activity;
    public final int action;

    public FullscreenRunnable(FullscreenActivity activity2, int action)
    {
        this.action = action;
        activity = activity2;
    }

    @Override
    public final void run()
    {
        switch(action)
        {
            case 0:
                activity.contentView.setSystemUiVisibility(4871);
                break;
            case 1:
                // The support action bar can be null, so it is shown only when present; the
                // controls are made visible either way.
                ActionBar actionBar = activity.getSupportActionBar();
                if(actionBar != null)
                    actionBar.show();
                activity.controlsView.setVisibility(0);
                break;
            default:
                activity.hide();
                break;
        }
    }


}
