// Stand-in for the Kuaishou ad SDK's feed ad, which no registry here serves: only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);
}
