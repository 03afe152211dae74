/*
 * Holds an ApiClient in a final field, with a shared DEFAULT instance built once when the class
 * loads.
 */
package app.install;

import android.os.Looper;

import api.ApiClient;

import factory.GoogleMapHandle;

public final class ApiHolder
{
    public static final ApiHolder DEFAULT;
    public final ApiClient client;

    static
    {
        DEFAULT = new GoogleMapHandle(21).build();
    }


    public ApiHolder(ApiClient apiClient, Looper looper)
    {
        client = apiClient;
    }

}
