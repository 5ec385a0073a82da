// Stand-in for AdMob's banner sizes.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
