// Stand-in for Facebook's app events: there is no measurement service here.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    /**
     * Records nothing here, unlike Facebook's logger, which logs an app activation.
     */
    public static void activateApp(Application application) {
    }
}
