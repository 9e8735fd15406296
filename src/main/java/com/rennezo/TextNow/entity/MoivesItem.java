/*
 * One cell inside a home row, holding text fields and a cover url that Gson fills by name.
 * itemType is the MultiItemEntity type the adapters switch on. Score and counts stay strings as
 * they appear in the JSON.
 */
package com.rennezo.TextNow.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

/**
 * One movie of a home row; itemType 1 is a movie cell, 3 an ad slot.
 */
public class MoivesItem implements MultiItemEntity {

    public int itemType;
    public String title;
    public String desc;
    public String cover;
    public String tag;
    public String score;
    /**
     * Transient, so Gson never sets or writes these ads; a cell of type 3 gets its ad set in code.
     */
    public transient TTNativeExpressAd expressAd;
    public transient KsFeedAd feedAd;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getTag() {
        return tag;
    }

    public String getScore() {
        return score;
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public KsFeedAd getFeedAd() {
        return feedAd;
    }
}
