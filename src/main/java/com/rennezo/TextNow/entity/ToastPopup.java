/*
 * Settings for the repeating toast popup. Every value is kept as a string exactly as it appears in
 * the JSON, so switches and second counts arrive as text. The popup code has to parse them and
 * handle null or bad values itself.
 */
package com.rennezo.TextNow.entity;

/**
 * Texts of the repeating toast popup; offon "1" turns it on, show_second is the pause in seconds.
 */
public class ToastPopup {

    public String offon;
    public String movie_txt;
    public String vip;
    public String deblocking;
    public String show_second;

    public String getOffon() {
        return offon;
    }

    public String getMovie_txt() {
        return movie_txt;
    }

    public String getVip() {
        return vip;
    }

    public String getDeblocking() {
        return deblocking;
    }

    public String getShow_second() {
        return show_second;
    }
}
