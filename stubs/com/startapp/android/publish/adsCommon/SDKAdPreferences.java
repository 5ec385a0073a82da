// Stand-in for StartApp's ad preferences.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
}
