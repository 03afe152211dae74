/*
 * Completion callback for a Remote Config fetch: on success it clears the Hawk "fetch" flag and
 * activates the fetched values, and on failure it leaves everything unchanged.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orhanobut.hawk.Hawk;

public final class RemoteConfigListener
    implements OnCompleteListener
{
    public final FirebaseRemoteConfig config;

    public RemoteConfigListener(FirebaseRemoteConfig remoteconfig)
    {
        config = remoteconfig;
    }

    @Override
    public final void onComplete(Task completedtask)
    {
        if(completedtask.isSuccessful())
        {
            Hawk.put("fetch", Boolean.valueOf(false));
            config.activate();
        }
    }

}
