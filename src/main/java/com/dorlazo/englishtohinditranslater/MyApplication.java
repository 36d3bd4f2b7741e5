/*
 * Keeps a static reference to the running application so that the static isNetworkAvailable can
 * reach the connectivity service without being handed a Context. It also sets the shared fontsize
 * that All_Data holds for the favourite screens.
 */
package com.dorlazo.englishtohinditranslater;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlazo.englishtohinditranslater.Othar.All_Data;

/**
 * The app's Application class; as an All_Data it also holds the shared settings.
 */
public class MyApplication extends All_Data {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // isNetworkAvailable reads this field, so it can be called only after onCreate has run.
        instance = this;
        // Text size in sp for the favourite screens.
        fontsize = 20;
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the call gives null, which counts as offline, the same
        // as a network that exists but is not connected.
        return info != null && info.isConnected();
    }
}
