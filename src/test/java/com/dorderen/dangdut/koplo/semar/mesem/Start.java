/*
 * Drives the app from its launcher intent through the menu screen to the player, printing what
 * each screen shows. It clicks tombolMasuk and waits up to 30 s for the menu to load, then prints
 * each row's title with its entry's image address. If any row exists, it taps the first one and
 * prints the player's title, video source and playback state. ShadowMediaPlayer accepts any
 * source, so a real menu can be loaded without registering each video.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

// Starts the app as Android would and prints what its screens show:
// mvn -q test -Dtest=Start -Dmenu.url=http://localhost:8000/menu.json
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Filled by the create listener with the shadow of the player that the player screen makes. It
     * is read at the end to print the source.
     */
    private final ShadowMediaPlayer[] video = new ShadowMediaPlayer[1];

    @Test
    public void start() throws Exception {
        AppaActivity app = AppaActivity.getInstance();
        // Keeps the app's own URL when menu.url is not set.
        app.JSONUrl = System.getProperty("menu.url", app.JSONUrl);
        // this host plays any source it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> video[0] = shadow);

        Context context = RuntimeEnvironment.getApplication();
        Activity welcome = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Prints the text of tombolMasuk's first child, so that child must be a TextView inside a
        // ViewGroup or the casts throw.
        System.out.println("Welcome: " + ((TextView) ((ViewGroup) welcome.findViewById(R.id.tombolMasuk)).getChildAt(0)).getText());
        welcome.findViewById(R.id.tombolMasuk).performClick();

        Activity beranda = launch(shadowOf(welcome).getNextStartedActivity());
        View progressBar = beranda.findViewById(R.id.progressBar);
        // Waits on real time for the background load, idling the looper every 50 ms so its result
        // is delivered. On timeout it carries on and prints whatever rows exist.
        for (long end = System.currentTimeMillis() + 30000;
                progressBar.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = beranda.findViewById(R.id.listitem);
        System.out.println(beranda.getClass().getSimpleName() + ": " + list.getChildCount() + " rows");
        for (int i = 0; i < list.getChildCount(); i++) {
            MenuItem row = (MenuItem) list.getChildAt(i);
            // Row i is paired with menulist entry i for its image address, which relies on one row
            // per entry in the same order.
            System.out.println("  " + row.bindTitle().getText() + "  [" + app.menulist.get(i).getGambar() + "]");
        }
        // With no rows there is nothing to open, so the run stops after printing the list.
        if (list.getChildCount() == 0) {
            return;
        }
        ((MenuItem) list.getChildAt(0)).bindPlayPause().performClick();

        Activity player = launch(shadowOf(beranda).getNextStartedActivity());
        System.out.println(player.getClass().getSimpleName() + ": "
                + ((TextView) player.findViewById(R.id.txtJudulNya)).getText());
        // Reads DataSource's private field named dataSource through reflection to print the source
        // as plain text.
        System.out.println("  video " + ReflectionHelpers.getField(video[0].getDataSource(), "dataSource")
                + " (" + video[0].getState() + ")");
    }

    /**
     * Builds whichever activity the intent names through setup, then runs 100 ms of looper time so
     * posted work such as ad callbacks finishes first. A missing class throws
     * ClassNotFoundException.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("opened " + type.getSimpleName());
        return activity;
    }
}
