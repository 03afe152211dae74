package app.tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orhanobut.hawk.Hawk;

import app.dispatch.CompletedTask;

public final class RemoteConfigListener
    implements app.dispatch.CompleteListener
{
    public final FirebaseRemoteConfig config;

    /**
     * Keeps the config so activate can run once the fetch completes.
     */
    public RemoteConfigListener(FirebaseRemoteConfig remoteconfig)
    {
        config = remoteconfig;
    }

    @Override
    public final void onComplete(CompletedTask completedtask)
    {
        // Failed fetches leave the "fetch" flag and the active config unchanged.
        if(completedtask.isSuccessful())
        {
            // Clearing the flag before activate records that the fetch has finished.
            Hawk.put("fetch", Boolean.valueOf(false));
            config.activate();
        }
    }

}
