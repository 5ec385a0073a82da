package com.dorderen.dangdut.koplo.semar.mesem;

import java.io.Serializable;

public class AdsInfo implements Serializable {
    private String img;
    private String url;


    public AdsInfo()
    {
        setUrl("");
        setImg("");
    }

    public AdsInfo(String name, String img, boolean playing) {
        setUrl(name);
        setImg(img);

    }

    public AdsInfo(AdsInfo songInfo)
    {
        setUrl(songInfo.getUrl() );
        setImg(songInfo.getImg());
    }


    public String getImg() {
        return img;
    }

    public void setImg(String name) {
        this.img = name;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
