/*
 * Constants shared by implementing classes: the menu JSON address, AdMob unit IDs, a StartApp ID
 * and three integers.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

public interface DORDEREN_ADS {


    String LINK_INDUK = "https://files.example/1.json";

    String KODE_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    String KODE_ADMOB_INTERS = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";



    String KODE_STARTAPP = "YOUR_STARTAPP_APP_ID";



    int ADS_NATIVE_JUMLAH = 10;
    int ADS_NATIVE_DARI_ATAS = 1;
    int ADS_NATIVE_JARAK = 3;


}
