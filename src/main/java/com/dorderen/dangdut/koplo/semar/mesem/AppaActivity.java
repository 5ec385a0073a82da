/*
 * Application subclass that acts as a process-wide singleton. onCreate stores itself in a static
 * field, starts Facebook app-event logging, initialises the Universal Image Loader that the list
 * adapter depends on, and preloads an AdMob interstitial. Activities reach menulist and JSONUrl
 * through getInstance. They also call showInterstitial, which shows the ad only when it is loaded
 * and no cooldown is running, then starts a new cooldown.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class AppaActivity extends MultiDexApplication implements DORDEREN_ADS {

    /**
     * Set in onCreate, which Android runs before any activity is created, so activities can read
     * it.
     */
    public static AppaActivity me;
    public ArrayList<Menuq> menulist = new ArrayList<Menuq>();
    public ArrayList<AdsInfo> adList = new ArrayList<AdsInfo>();

    private InterstitialAd mInterstitial;
    public  Boolean adsWait = false;
    /**
     * Created while the Application is constructed on the main thread, so posted runnables run
     * there too.
     */
    public Handler dHandler = new Handler();

    public String JSONUrl = LINK_INDUK;

    /**
     * The cooldown is in milliseconds: 60000 means 60 seconds.
     */
    private int waitTime = 60000;


    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
        AppEventsLogger.activateApp(this);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(KODE_ADMOB_INTERS);
        mInterstitial.loadAd(new AdRequest.Builder().build());
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After the first load, closing an ad is the only place a new ad is requested.
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }


    public static AppaActivity getInstance() {
        return me;
    }

    // fungsi untuk menghitung jeda tampil interstitial
    public void doWait()
    {
        adsWait = true;

        // For example, an ad shown at t = 0 sets adsWait. Calls until t = 60 s are skipped, and
        // the flag then resets.
        dHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adsWait = false;
            }
        },waitTime);
    }


    // tampilkan iklan interstitial dengan jeda tertentu
    public void showInterstitial()
    {
        // If no ad is loaded, the call does nothing and no cooldown starts.
        if (mInterstitial.isLoaded() && !adsWait) {
            mInterstitial.show();
            doWait();
        }
    }

}
