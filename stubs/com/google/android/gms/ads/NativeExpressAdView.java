// Stand-in for AdMob's native express ad view: the code only names the type.
package com.google.android.gms.ads;

/**
 * A plain class here, not a View as in AdMob.
 */
public class NativeExpressAdView {
}
