/*
 * Timer task that hands the application context to c_2.s when the current activity is online and
 * "close" permits it.
 */
package app.tasks;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Application;
import com.lormetia.sms.ui.HomeActivity;

import java.util.TimerTask;

public final class CloseAdTask extends TimerTask
{
    public final Application application;

    public CloseAdTask(Application application)
    {
        super();
        this.application = application;
    }

    @Override
    public final void run()
    {
        HomeActivity activity = (HomeActivity) application.currentActivity;
        // An unset "close" value counts as true; the cast above requires the current activity to
        // be a HomeActivity.
        if(activity.isOnline && ((Boolean) Hawk.get("close", Boolean.valueOf(true))).booleanValue())
        {
            com.bumptech.glide.c_2.s(activity.getApplicationContext());
        }
    }
}
