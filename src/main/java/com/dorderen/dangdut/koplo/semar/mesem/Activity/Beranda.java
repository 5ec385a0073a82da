/*
 * Builds the home list screen. On creation it loads a banner ad and starts a background task that
 * downloads the menu JSON from the application-wide JSONUrl and refills the shared menulist held
 * by the AppaActivity singleton. When the task finishes, it builds the RecyclerView over that
 * list. Tapping a row's play control opens PlayerGan with the row position, and PlayerGan reads
 * the same list by that index. Pressing back opens a custom dialog instead of leaving directly.
 */
package com.dorderen.dangdut.koplo.semar.mesem.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.dorderen.dangdut.koplo.semar.mesem.AppaActivity;
import com.dorderen.dangdut.koplo.semar.mesem.HttpHandler;
import com.dorderen.dangdut.koplo.semar.mesem.Menuq;
import com.dorderen.dangdut.koplo.semar.mesem.R;
import com.dorderen.dangdut.koplo.semar.mesem.DORDEREN;
import com.dorderen.dangdut.koplo.semar.mesem.DORDEREN_ADS;
import com.startapp.android.publish.ads.banner.Banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  Beranda extends AppCompatActivity implements DORDEREN_ADS{

     /**
      * This field is static, so it outlives this activity instance. It is only assigned when the
      * download task finishes, so it is null before that.
      */
     public static RecyclerView recyclerView;
    private ProgressBar progressBar;
    NativeExpressAdView adDialog;

    public static AdmobExpressRecyclerAdapterWrapper adapterWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beranda);


        progressBar = findViewById(R.id.progressBar);


        loadAd();



        // Every onCreate, including one after recreation, starts a fresh download. The adapter is
        // built only after parsing ends, so it never sees the list halfway through a refill.
        new GetMenuList().execute();


    }

    /**
     * Shows the progress bar on the main thread, parses on a worker thread, then builds the list
     * and hides the bar back on the main thread. It takes no parameters and reports no progress or
     * result.
     */
    private class GetMenuList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... v){
            // The network call runs here because Android rejects network access on the main
            // thread.
            parseServerJSON();
            return null;
        }

        @Override
        protected void onPostExecute(Void v){
            super.onPostExecute(v);

            // This runs even when the download or parse failed. In that case the list shows
            // whatever menulist already holds, which is empty on a first run.
            initRecyclerView();


            // INVISIBLE rather than GONE keeps the bar's layout space.
            progressBar.setVisibility(View.INVISIBLE);

        }
    }



    /**
     * The adapter receives the menulist object itself, not a copy, so positions reported by clicks
     * line up with the indexes PlayerGan uses.
     */
    private void initRecyclerView() {


        recyclerView = findViewById(R.id.listitem);


        DORDEREN adapter = new DORDEREN(AppaActivity.getInstance().menulist, getApplication(),
                new DORDEREN.ActionListener() {
                    @Override
                    public void playClick(View v, int position) {


                        // The player activity is started first. The interstitial then shows only
                        // if one is loaded and the application's cooldown is not running.
                        ShowContent(position);

                        AppaActivity.getInstance().showInterstitial();

                    }

                });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        // The divider takes the layout manager's orientation, which is vertical by default.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                ((LinearLayoutManager) mLayoutManager).getOrientation()
        );
        recyclerView.addItemDecoration(mDividerItemDecoration);

        recyclerView.setAdapter(adapter);

        // A second LinearLayoutManager is attached here; mLayoutManager only supplies the divider
        // orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Expects an object with a "menu" array whose items each have "judul", "gambar" and "url"
     * strings. The url is stored as received, and PlayerGan Base64-decodes it later. A null
     * response leaves menulist unchanged.
     */
    private void parseServerJSON() {
        HttpHandler sh = new HttpHandler();
        // Making a request to url and getting response
        String jsonStr = sh.makeServiceCall(AppaActivity.getInstance().JSONUrl);

        if(jsonStr != null) {
            try {
                JSONObject data = new JSONObject(jsonStr);

                // Getting JSON Array node
                JSONArray menu = data.getJSONArray("menu");

                // Clearing happens only after the "menu" array is found, so a malformed response
                // without that array keeps the previous entries.
                AppaActivity.getInstance().menulist.clear();

                for(int i = 0; i < menu.length(); i++){
                    JSONObject c = menu.getJSONObject(i);


                    Menuq info = new Menuq();
                    info.setJudul(c.getString("judul"));
                    info.setGambar(c.getString("gambar"));
                    // getString throws if a key is missing. The loop then stops and keeps the
                    // entries already added: for example, if item 3 lacks "url", items 0 to 2
                    // remain.
                    info.setUrl(c.getString("url"));

                    AppaActivity.getInstance().menulist.add(info);
                }


            } catch (final JSONException e)
            {
                // The failure is only printed, so the caller cannot tell a failed parse from a
                // short list.
                e.printStackTrace();
            }
        }

    }

    /**
     * The position travels as the "posisi" extra. PlayerGan indexes menulist with it, so it must
     * be a valid index into that list.
     */
    public void ShowContent(int posisi) {

        Intent i = new Intent(this, PlayerGan.class);
        i.putExtra("posisi", posisi);  // parsing data posisi ke activity player
        startActivity(i);               // program berpindah ke activity player
    }


    @Override
    public void onResume() {
        // The refresh happens only when adapterWrapper has been set. Otherwise resuming does
        // nothing extra.
        if (null != adapterWrapper) {
            adapterWrapper.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * super is not called, so back never closes the screen directly. Leaving goes through the
     * dialog.
     */
    @Override
    public void onBackPressed() {

        pemberitahunKeluar();

    }

    /**
     * Puts an AdMob smart banner into tempatIklanNative. If that load fails, a StartApp banner is
     * centred in the same container, alongside the AdView.
     */
    void loadAd () {

        final RelativeLayout iklan       = findViewById(R.id.tempatIklanNative);

        AdView adsView = new AdView(this);

        adsView.setAdUnitId(KODE_ADMOB_BANNER);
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

    /**
     * The tombol_yes button opens this app's Play Store page, built from the package name, and
     * dismisses the dialog while the activity stays open. The tombol_rate button finishes the
     * activity.
     */
    public void pemberitahunKeluar()
    {
        final Dialog dialog = new Dialog(Beranda.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_keluar);

        Button dialogYes = dialog.findViewById(R.id.tombol_yes);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();

            }
        });

        Button dialogRate = dialog.findViewById(R.id.tombol_rate);
        dialogRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        dialog.show();
    }




}
