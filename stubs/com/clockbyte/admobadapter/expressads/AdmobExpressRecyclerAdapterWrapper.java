// Stand-in for the AdMob adapter that mixes native ads into a list: no ads here.
package com.clockbyte.admobadapter.expressads;

public class AdmobExpressRecyclerAdapterWrapper {

    /**
     * Empty here; the library's wrapper is a RecyclerView adapter that redraws its rows.
     */
    public void notifyDataSetChanged() {
    }
}
