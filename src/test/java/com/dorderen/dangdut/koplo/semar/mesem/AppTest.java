/*
 * Robolectric tests that drive the app's screens against a local HTTP server. Before each test,
 * the server starts on a free port, records every path it is asked for, and serves menuJson at
 * /menu.json and 404 elsewhere. The app's JSONUrl is then pointed at that server. openBeranda sets
 * menuJson, builds the menu screen and waits until loading ends. The tests then check startup, the
 * welcome screen's ad fallback, the menu rows and load errors, opening and playing a row, the back
 * dialog and the interstitial timer.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderen.dangdut.koplo.semar.mesem.Activity.Beranda;
import com.dorderen.dangdut.koplo.semar.mesem.Activity.PlayerGan;
import com.dorderen.dangdut.koplo.semar.mesem.Activity.Welcome;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.ads.banner.Banner;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Never fetched: entries carry it Base64-encoded in their url field, and the player test
     * registers it with ShadowMediaPlayer.
     */
    private static final String VIDEO = "http://127.0.0.1/semar.mp4";
    /**
     * Filled in order with the title, the absolute image URL and the encoded video address.
     */
    private static final String ENTRY = "{\"judul\":\"%s\",\"gambar\":\"%s\",\"url\":\"%s\"}";

    private HttpServer server;
    /**
     * Body served for /menu.json. Each openBeranda call replaces it before building the activity,
     * and the server thread reads it on each request.
     */
    private String menuJson = "";
    /**
     * Copy-on-write because the server thread adds paths while the test thread reads them.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private AppaActivity app;

    @Before
    public void serveMenu() throws Exception {
        // Port 0 lets the system pick any free port, and url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            byte[] body = menuJson.getBytes(StandardCharsets.UTF_8);
            // Only /menu.json gets 200 with the body. Other paths, such as image requests, get 404
            // with length -1, which means no body.
            boolean menu = exchange.getRequestURI().getPath().equals("/menu.json");
            exchange.sendResponseHeaders(menu ? 200 : 404, menu ? body.length : -1);
            exchange.getResponseBody().write(menu ? body : new byte[0]);
            exchange.close();
        });
        server.start();
        app = AppaActivity.getInstance();
        // Set before any activity is built, so each menu load in a test goes to this run's server.
        app.JSONUrl = url("/menu.json");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private String entry(String judul, String gambar) {
        // The image becomes an absolute URL on this server, so the image loader's requests show up
        // in requested.
        return String.format(ENTRY, judul, url(gambar), Base64.encodeToString(VIDEO.getBytes(), Base64.NO_WRAP));
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s, and idles the main looper each round so results
     * posted from background work are delivered. On timeout it returns without failing and leaves
     * the check to the caller's asserts. It then runs 100 ms more of looper time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Beranda openBeranda(String... entries) throws InterruptedException {
        // With no entries this is {"menu":[]}, which gives an empty list.
        menuJson = "{\"menu\":[" + String.join(",", entries) + "]}";
        Beranda beranda = Robolectric.buildActivity(Beranda.class).setup().get();
        View progressBar = beranda.findViewById(R.id.progressBar);
        // The progress bar leaving VISIBLE marks the end of the menu load. The assert then checks
        // that it became INVISIBLE rather than GONE.
        waitFor(() -> progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        return beranda;
    }

    private static RecyclerView rows(Activity beranda) {
        return beranda.findViewById(R.id.listitem);
    }

    @Test
    public void appStartSetsInstanceAndImageLoader() {
        // The application object itself is the instance that getInstance returns.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void welcomeFromLauncherShowsBannerFallbackAndOpensBeranda() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must resolve to Welcome.
        assertEquals(Welcome.class.getName(), launcher.getComponent().getClassName());
        Welcome welcome = Robolectric.buildActivity(Welcome.class, launcher).setup().get();

        ViewGroup iklan = welcome.findViewById(R.id.tempatIklan);
        // The AdView is added first. Its failed load is posted to the main looper, so the Banner
        // fallback only appears as the second child after idling.
        assertTrue(iklan.getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(iklan.getChildAt(1) instanceof Banner);

        welcome.findViewById(R.id.tombolMasuk).performClick();
        assertEquals(Beranda.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void menuListShowsOneRowPerEntryAndLoadsImages() throws Exception {
        RecyclerView list = rows(openBeranda(entry("Semar Mesem", "/a.jpg"), entry("Kartonyono", "/b.jpg")));
        assertEquals(2, list.getChildCount());
        assertEquals("Semar Mesem", ((MenuItem) list.getChildAt(0)).bindTitle().getText().toString());
        assertEquals("Kartonyono", ((MenuItem) list.getChildAt(1)).bindTitle().getText().toString());
        // Image requests reach the server thread asynchronously, so the test waits for both. They
        // get 404, but the paths still prove the loader asked for them.
        waitFor(() -> requested.contains("/a.jpg") && requested.contains("/b.jpg"));
        assertTrue(requested.toString(), requested.contains("/a.jpg") && requested.contains("/b.jpg"));

        // A second menu screen built over the same app still shows two rows, not four, so each
        // load replaces what an earlier load read.
        assertEquals(2, rows(openBeranda(entry("Semar Mesem", "/a.jpg"), entry("Kartonyono", "/b.jpg"))).getChildCount());
    }

    @Test
    public void menuListErrorsKeepWhatWasRead() throws Exception {
        // A 404 makes the fetch give null. The screen then ends with no rows but still hides the
        // progress bar.
        app.JSONUrl = url("/missing.json");
        assertEquals(0, rows(openBeranda(entry("Semar Mesem", "/a.jpg"))).getChildCount());

        app.JSONUrl = url("/menu.json");
        // The second entry has no url, so reading it fails. The row already read is kept, which
        // leaves one row.
        RecyclerView list = rows(openBeranda(entry("Semar Mesem", "/a.jpg"), "{\"judul\":\"x\",\"gambar\":\"y\"}"));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void tappingARowOpensPlayerAtItsPosition() throws Exception {
        Beranda beranda = openBeranda(entry("Semar Mesem", "/a.jpg"), entry("Kartonyono", "/b.jpg"));
        ((MenuItem) rows(beranda).getChildAt(1)).bindPlayPause().performClick();
        // The posisi extra carries the tapped row's index, 1 for the second row here.
        Intent started = shadowOf(beranda).getNextStartedActivity();
        assertEquals(PlayerGan.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("posisi", -1));
    }

    @Test
    public void playerShowsTitlePlaysDecodedUrlAndPausesWhenLeft() throws Exception {
        Menuq menu = new Menuq();
        menu.setJudul("Semar Mesem");
        menu.setUrl(Base64.encodeToString(VIDEO.getBytes(), Base64.NO_WRAP));
        // The player takes its entry from app.menulist by position. The test seeds the list
        // directly, and posisi 0 picks this first entry.
        app.menulist.add(menu);
        // ShadowMediaPlayer prepares only sources it has media info for. This one is 60000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] video = new ShadowMediaPlayer[1];
        // The one-element array lets the lambda hand back the shadow of the player that the
        // activity creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> video[0] = shadow);

        ActivityController<PlayerGan> controller = Robolectric.buildActivity(PlayerGan.class,
                new Intent().putExtra("posisi", 0)).setup();
        // Idling lets the asynchronous prepare finish, which starts playback.
        shadowOf(Looper.getMainLooper()).idle();
        PlayerGan player = controller.get();
        assertEquals("Semar Mesem", ((TextView) player.findViewById(R.id.txtJudulNya)).getText().toString());
        // The Base64 url must have been decoded back to VIDEO before it was set as the source.
        assertEquals(DataSource.toDataSource(VIDEO), video[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, video[0].getState());

        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, video[0].getState());
        player.findViewById(R.id.ivTombolBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void backOnBerandaAsksToRateOrExit() throws Exception {
        Beranda beranda = openBeranda();
        beranda.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // tombol_yes opens the store page for this package and leaves the screen open, while
        // tombol_rate below finishes it.
        dialog.findViewById(R.id.tombol_yes).performClick();
        Intent store = shadowOf(beranda).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + beranda.getPackageName(),
                store.getDataString());
        assertFalse(beranda.isFinishing());

        beranda.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tombol_rate).performClick();
        assertTrue(beranda.isFinishing());
    }

    @Test
    public void interstitialWaitsSixtySecondsBetweenShows() {
        // showInterstitial alone leaves adsWait false.
        app.showInterstitial();
        assertFalse(app.adsWait);

        // doWait sets adsWait, and a delayed main-looper task clears it: the flag is still true at
        // 59 s and false one second later.
        app.doWait();
        assertTrue(app.adsWait);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(app.adsWait);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.adsWait);
    }
}
