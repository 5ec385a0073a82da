/*
 * Serves as the entry screen. It initialises the StartApp SDK, shows a medium-rectangle AdMob
 * banner with a StartApp fallback, and waits for a tap on tombolMasuk. That tap opens Beranda,
 * removes this screen and asks the application for an interstitial.
 */
package com.dorderen.dangdut.koplo.semar.mesem.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorderen.dangdut.koplo.semar.mesem.AppaActivity;
import com.dorderen.dangdut.koplo.semar.mesem.R;
import com.dorderen.dangdut.koplo.semar.mesem.DORDEREN_ADS;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Welcome extends Activity implements DORDEREN_ADS {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before the layout and before loadAd, so a fallback Banner is only
        // created after initialisation.
        StartAppSDK.init(this, DORDEREN_ADS.KODE_STARTAPP, false);


        setContentView(R.layout.activity_welcome);

        loadAd();

        LinearLayout kesebelah = findViewById(R.id.tombolMasuk);

        kesebelah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent masuk = new Intent(Welcome.this, Beranda.class);
                startActivity(masuk);
                // Finishing here keeps Welcome off the back stack, so back on Beranda never
                // returns to it.
                finish();
                // The interstitial is requested after the next activity has started, and it is
                // still subject to the application's cooldown.
                AppaActivity.getInstance().showInterstitial();
            }
        });
    }

    /**
     * The ad goes into tempatIklan. If the AdMob load fails, a StartApp banner is centred in the
     * same container.
     */
    void loadAd () {

        final RelativeLayout iklan       = findViewById(R.id.tempatIklan);

        AdView adsView = new AdView(this);

        adsView.setAdUnitId(KODE_ADMOB_BANNER);
        adsView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        iklan.addView(adsView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adsView.loadAd(adRequest);
        adsView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Banner bannerStartapp = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
                iklan.addView(bannerStartapp, bannerParameters);
            }

        });
        
    }







}
