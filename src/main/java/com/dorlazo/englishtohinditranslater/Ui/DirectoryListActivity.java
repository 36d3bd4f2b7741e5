/*
 * Shows one dictionary entry passed in the launching intent under "word": the English word in a
 * header, and its Hindi meanings split on commas into a list. Buttons speak the English word
 * through TextToSpeech, copy or share the text "English => Hindi", and set the entry's favourite
 * flag in the database. When the network is available, onCreate starts loading a native ad and a
 * native banner ad before it reads the intent. Each ad's listener fills an inflated layout only
 * when the callback is for the instance it requested. onDestroy shuts down the speech engine and
 * destroys both ads.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.dorlazo.englishtohinditranslater.MyApplication;
import com.dorlazo.englishtohinditranslater.Othar.Glob;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.Utils.Share_And_Copy;
import com.dorlazo.englishtohinditranslater.database.DatabaseHelper;
import com.dorlazo.englishtohinditranslater.model.List_item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DirectoryListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, NativeAdListener {

    CardView adView;
    CheckBox img_fav;

    boolean fb_show = true;
    Handler handler;
    Runnable runnable;
    /**
     * Entry deserialised from the "word" extra in onCreate; init and every click handler read its
     * fields, so they all assume the extra was present.
     */
    List_item getIntentItem;

    private TextToSpeech txt_to_speech;
    TextView selectedWordTxt;
    LinearLayout nativeAdContainer;
    private LinearLayout adViewBanner;
    private NativeBannerAd nativeBannerAd;
    AdChoicesView adChoicesView;
    ImageView img_micor, im_copy, iv_share;
    ListView meaningList;

    @Nullable
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;

    @Nullable
    private LinearLayout adChoicesContainer;

    /**
     * Handler() binds to the looper of the constructing thread, which for an activity is the main
     * thread; onResume posts the runnable through it.
     */
    public DirectoryListActivity() {
        this.handler = new Handler();
        this.runnable = new FbShowRunnable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list);

        // Ad setup is wrapped so that any exception it throws is printed and the entry itself is
        // still read and displayed below.
        if (MyApplication.isNetworkAvailable()) {
            try {
                setNative();
                showBanner();
                // The ad held in Splash_Activity.facebookAd1 is shown only when it exists and
                // reports that it has finished loading.
                if (Splash_Activity.facebookAd1 != null && Splash_Activity.facebookAd1.isAdLoaded()) {
                    Splash_Activity.facebookAd1.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Must run before init(), because init dereferences getIntentItem at once; without the
        // extra this is null and init throws a NullPointerException.
        getIntentItem = (List_item) getIntent().getSerializableExtra("word");
        init();
    }

    private void init() {
        // The engine starts asynchronously and later reports its status to onInit on this
        // activity, which is where the speak button gets enabled.
        txt_to_speech = new TextToSpeech(this, this);
        selectedWordTxt =  findViewById(R.id.selected_txt);
        selectedWordTxt.setText(getIntentItem.EnglishWord);
        img_micor =  findViewById(R.id.img_micor);
        im_copy =  findViewById(R.id.im_copy);
        iv_share =  findViewById(R.id.iv_share);
        img_fav =  findViewById(R.id.img_fav);
        // Fav is held as a string flag, "1" meaning favourite; any other value leaves the box
        // unchecked.
        if (getIntentItem.Fav.equals("1")) {
            img_fav.setChecked(true);
        }
        img_fav.setOnClickListener(new img_fav());
        iv_share.setOnClickListener(new iv_share());
        im_copy.setOnClickListener(new im_copy());
        img_micor.setOnClickListener(new img_micor());
        meaningList = (ListView) findViewById(R.id.list_all);
        // Meanings are split on commas without trimming, so "pani, jal" gives two rows, "pani" and
        // " jal", the second keeping its leading space.
        meaningList.setAdapter(new ArrayAdapter<>(getApplicationContext(), R.layout.menu_list, getIntentItem.HindiWord.split(",")));
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns a status code; on missing data or an unsupported language only
            // an error is logged and the speak button is not enabled here.
            int result = txt_to_speech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                img_micor.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    private void speakOut() {
        // QUEUE_FLUSH drops any utterance in progress, so repeated taps restart the word instead
        // of queueing copies.
        txt_to_speech.speak(getIntentItem.EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
    }

    class toolbar implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class img_micor implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            speakOut();
        }
    }

    class im_copy implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The copied text holds the whole comma-separated Hindi string, not the split list
            // rows.
            Share_And_Copy.Copyclipbord(getApplicationContext(), getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord);
        }
    }

    class iv_share implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            String message = getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord;
            Intent sendInt = new Intent(Intent.ACTION_SEND);
            sendInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            sendInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendInt.setType("text/plain");
            // The subject carries Glob.app_link and the body carries the "English => Hindi"
            // message; the chooser lets the user pick the receiving app.
            sendInt.putExtra(Intent.EXTRA_SUBJECT, Glob.app_link);
            sendInt.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sendInt, "Share To.."));
        }
    }

    class img_fav implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // The checkbox has already toggled when onClick runs, so isChecked() is the new state;
            // the entry is rebuilt with the same WordId and a flag of "1" or "0" and passed to
            // updateRecord.
            DatabaseHelper db = new DatabaseHelper(DirectoryListActivity.this);
            List_item item;
            if (img_fav.isChecked()) {
                item = new List_item(getIntentItem.EnglishWord, getIntentItem.HindiWord, getIntentItem.WordId, "1");
            } else {
                item = new List_item(getIntentItem.EnglishWord, getIntentItem.HindiWord, getIntentItem.WordId, "0");
            }
            Toast.makeText(DirectoryListActivity.this, "All_Data addded in Favorite", Toast.LENGTH_SHORT).show();
            db.updateRecord(item);
        }
    }

    private class FbShowRunnable implements Runnable {
        public void run() {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts one more run of the runnable, delayed 4 * 1000 = 4000 ms.
        handler.postDelayed(runnable, 4 * 1000);
    }

    @Override
    protected void onDestroy() {
        // The speech engine is stopped and shut down, and both ads are destroyed, before
        // super.onDestroy().
        if (txt_to_speech != null) {
            txt_to_speech.stop();
            txt_to_speech.shutdown();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    void setNative() {
        // The ad card is inflated without attaching (false) and then added by hand; the container
        // stays hidden until onAdLoaded makes it visible.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        adView = (CardView) getLayoutInflater().inflate(R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        if (MyApplication.isNetworkAvailable()) {
            nativeAdContainer.setVisibility(View.GONE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native2));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity check: callbacks for any ad other than the current nativeAd instance are
        // ignored, as are callbacks arriving before setNative has inflated adView.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (adView == null) {
            return;
        }
        // Clears any earlier view registration for this ad before inflateAd registers the card
        // again.
        nativeAd.unregisterView();
        adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoicesView is inserted at index 0 of the card's ad-choices container, ahead of
        // any existing children.
        adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        nativeAdContainer.setVisibility(View.VISIBLE);
        inflateAd(nativeAd, adView, getApplicationContext());
        // Only logs which component got ACTION_DOWN. Returning false leaves the touch for the SDK's
        // own click handling.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        switch (view.getId()) {
                            case R.id.native_ad_call_to_action:
                                Log.d("", "Call to action button clicked");
                                break;
                            case R.id.native_ad_media:
                                Log.d("", "Main image clicked");
                                break;
                            default:
                                Log.d("", "Other ad component clicked");
                                break;
                        }
                }
                return false;
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Fills any view that holds the native_ad_* ids from the ad's metadata, registers it for
     * interaction, and tags each part with its component role; it uses only its arguments, so it
     * is static.
     */
    public static void inflateAd(NativeAd nativeAd, View view, Context context) {
        AdIconView adIconView = view.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) view.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
        // Every media callback only writes a log line; playback itself is left to the SDK.
        nativeAdMedia.setListener(new MediaViewListener() {
            public void onVolumeChange(MediaView mediaView, float volume) {
                Log.i("", "MediaViewEvent: Volume " + volume);
            }

            public void onPause(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Paused");
            }

            public void onPlay(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Play");
            }

            public void onFullscreenBackground(MediaView mediaView) {
                Log.i("", "MediaViewEvent: FullscreenBackground");
            }

            public void onFullscreenForeground(MediaView mediaView) {
                Log.i("", "MediaViewEvent: FullscreenForeground");
            }

            public void onExitFullscreen(MediaView mediaView) {
                Log.i("", "MediaViewEvent: ExitFullscreen");
            }

            public void onEnterFullscreen(MediaView mediaView) {
                Log.i("", "MediaViewEvent: EnterFullscreen");
            }

            public void onComplete(MediaView mediaView) {
                Log.i("", "MediaViewEvent: Completed");
            }
        });
        TextView nativeAdSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adIconView);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // The whole card is the ad root, with the media and icon views as the ad's media and icon;
        // the icon, media and call-to-action views are passed as the clickable set.
        nativeAd.registerViewForInteraction(view, nativeAdMedia, adIconView, clickableViews);
        NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    void showBanner() {
        // Uses its own placement string and its own listener, separate from the native ad that
        // this activity listens to directly.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner2));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same identity guard as onAdLoaded: callbacks for any banner instance other than
                // the current one are ignored.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                bannerShowAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    private void bannerShowAd(NativeBannerAd ad) {
        // Each call inflates a banner layout and appends it to nativeAdLayout; the ad-options
        // container is emptied first so that it holds exactly one AdOptionsView.
        ad.unregisterView();
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adViewBanner = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(adViewBanner);

        RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner is registered with its icon view; the title and the call-to-action button are
        // passed as its clickable views.
        ad.registerViewForInteraction(
                adViewBanner,
                nativeAdIconView,
                clickableViews);
    }
}
