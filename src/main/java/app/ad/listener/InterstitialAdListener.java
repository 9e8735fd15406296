/*
 * Callback base for Tencent interstitial ads: subclasses must handle an error and a received ad,
 * while the opened and view-ready hooks do nothing by default.
 */
package app.ad.listener;

import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public abstract class InterstitialAdListener {

    public abstract void onAdError(int code, String msg);

    public abstract void onAdReceived(UnifiedInterstitialAD ad);

    public void onAdOpened() {
    }

    public void onAdViewReady(View adView) {
    }
}
