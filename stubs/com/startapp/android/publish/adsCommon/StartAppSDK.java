// Stand-in for StartApp's SDK: there is no ad server here to set up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
