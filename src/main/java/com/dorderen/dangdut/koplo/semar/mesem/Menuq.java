/*
 * Serializable bean for one menu entry: a title, an image address and a video address, each with
 * its own accessors, plus a playing flag that can be set.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import java.io.Serializable;

public class Menuq implements Serializable {
    private String judul;
    private String gambar;
    /**
     * In the tests this holds the video address Base64-encoded, and the player decodes it before
     * playing.
     */
    private String url;
    private boolean playing;


    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }


    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
