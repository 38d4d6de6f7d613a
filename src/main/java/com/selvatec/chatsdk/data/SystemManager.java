/*
 * Reports whether the device has an active network, using the Context given at construction.
 */
package com.selvatec.chatsdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemManager {

    private Context context;

    public SystemManager(Context context) {
        this.context = context;
    }

    public boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only checks for null, so a network that exists but is not yet connected still returns
        // true.
        return activeNetwork != null;
    }
}
