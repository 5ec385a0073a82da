/*
 * Plays one menu entry. It reads the position passed as "posisi", looks up that entry in the
 * shared menulist of the AppaActivity singleton, Base64-decodes its url into a UTF-8 string and
 * hands the result to an EasyVideoPlayer. It also shows the entry's title and a banner ad. The
 * activity registers itself as the player's callback, but every callback body is empty, so
 * playback is driven only by the player's own controls.
 */
package com.dorderen.dangdut.koplo.semar.mesem.Activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorderen.dangdut.koplo.semar.mesem.AppaActivity;
import com.dorderen.dangdut.koplo.semar.mesem.R;
import com.dorderen.dangdut.koplo.semar.mesem.DORDEREN_ADS;
import com.startapp.android.publish.ads.banner.Banner;

import java.nio.charset.StandardCharsets;

public class PlayerGan extends AppCompatActivity implements EasyVideoCallback{
      private EasyVideoPlayer player;
      /**
       * This is the position in menulist. It defaults to 0 when the extra is absent, and get(0)
       * throws on an empty list.
       */
      int index;


    /**
     * StandardCharsets is only available from API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_gan);

        player = findViewById(R.id.player);

        index = getIntent().getIntExtra("posisi", 0);

        loadAd();

        // the stored video url is Base64 encoded
        final byte[] urlBaru = Base64.decode(AppaActivity.getInstance().menulist.get(index).getUrl(), Base64.DEFAULT);
        // Base64.DEFAULT accepts line breaks in the input. Invalid Base64 makes decode throw, and
        // nothing in onCreate catches it.
        final String url = new String(urlBaru, StandardCharsets.UTF_8);


        ImageView back = findViewById(R.id.ivTombolBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }


        });

        TextView judul = findViewById(R.id.txtJudulNya);

        // The title comes from the same entry as the url, found by the same index.
        judul.setText(AppaActivity.getInstance().menulist.get(index).getJudul());


        // The callback is set before the source, so events for this source reach this activity.
        player.setCallback(this);

        player.setSource(Uri.parse(url));

    }

    /**
     * Playback pauses when the screen leaves the foreground. No onResume override restarts it, so
     * the user resumes it by hand.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    /**
     * Playback errors are ignored here, and the activity stays open.
     */
    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    /**
     * Works the same as the home screen's banner: an AdMob smart banner with a StartApp fallback
     * on failure. The unit ID is qualified through DORDEREN_ADS because this class does not
     * implement that interface.
     */
    void loadAd(){
        final RelativeLayout iklan       = findViewById(R.id.tempatIklanNative);

        AdView adsView = new AdView(this);

        adsView.setAdUnitId(DORDEREN_ADS.KODE_ADMOB_BANNER);
        adsView.setAdSize(AdSize.SMART_BANNER);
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
