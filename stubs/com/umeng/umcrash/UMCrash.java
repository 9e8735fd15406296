// Stand-in for the Umeng crash SDK, which no registry here serves: only the member this app calls, logged to android.util.Log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.i("UMCrash", type + " " + log);
    }
}
