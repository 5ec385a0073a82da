// Stand-in for StartApp's banner: an empty view, as no ad server is asked.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
