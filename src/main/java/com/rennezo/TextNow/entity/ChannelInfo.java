/*
 * Holder that Gson fills by field name from channel.json; any key missing from the file leaves its
 * field null.
 */
package com.rennezo.TextNow.entity;

/**
 * The app's channel, read from assets/channel.json.
 */
public class ChannelInfo {

    public String site_id;
    public String soft_id;

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }
}
