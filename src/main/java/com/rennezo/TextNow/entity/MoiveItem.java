/*
 * One home-feed row that Gson fills by field name: a title, a class type and the row's movies.
 * itemType is the MultiItemEntity type the adapter switches on. The two ad fields are filled in at
 * runtime.
 */
package com.rennezo.TextNow.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

/**
 * One home row; itemType picks its layout in HomeMoviesAdapter. The ads are set by the ad code,
 * never read from JSON.
 */
public class MoiveItem implements MultiItemEntity {

    public int itemType;
    public String data_title;
    public String class_type;
    public List<MoivesItem> movies;
    /**
     * Gson skips transient fields both when reading and when writing, so the ad objects never come
     * from or go into JSON.
     */
    public transient TTNativeExpressAd expressAd;
    public transient KsFeedAd feedAd;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getData_title() {
        return data_title;
    }

    public String getClass_type() {
        return class_type;
    }

    public List<MoivesItem> getMovies() {
        return movies;
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public KsFeedAd getFeedAd() {
        return feedAd;
    }
}
