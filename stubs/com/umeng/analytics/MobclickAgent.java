// Stand-in for the Umeng analytics SDK, which no registry here serves: only the members this app calls, logged to android.util.Log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
        Log.i("MobclickAgent", "onEventObject " + eventId + " " + map);
    }
}
