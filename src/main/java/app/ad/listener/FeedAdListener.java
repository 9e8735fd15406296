/*
 * Callback for Kuaishou feed ads, receiving either the loaded KsFeedAd list or an error code and
 * message.
 */
package app.ad.listener;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

/**
 * 广告加载 listener
 */
public interface FeedAdListener {
    void onAdLoaded(List<KsFeedAd> list);

    void onError(int code, String msg);
}
