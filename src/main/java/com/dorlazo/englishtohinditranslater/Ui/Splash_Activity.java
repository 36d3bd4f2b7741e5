/*
 * A launcher screen with no layout. When MyApplication reports a connected network, it creates the
 * interstitial in the static facebookAd1 and starts loading it. It then starts MainActivity and
 * finishes, so pressing back does not return here.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorlazo.englishtohinditranslater.MyApplication;
import com.dorlazo.englishtohinditranslater.R;
import com.facebook.ads.InterstitialAd;

/**
 * Launcher: with a network it starts loading the interstitial that the word screen shows, then
 * opens the word list.
 */
public class Splash_Activity extends AppCompatActivity {
    /**
     * Stays null when the device was offline at launch; tests reset it to null so they can tell
     * the two paths apart.
     */
    public static InterstitialAd facebookAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyApplication.isNetworkAvailable()) {
            facebookAd1 = new InterstitialAd(this, getString(R.string.fb_inter1));
            facebookAd1.loadAd();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
