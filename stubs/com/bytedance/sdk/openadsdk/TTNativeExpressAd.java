// Stand-in for the Pangle (ByteDance) ad SDK's express ad, which no registry here serves: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}
