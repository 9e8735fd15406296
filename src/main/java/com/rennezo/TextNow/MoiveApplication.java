/*
 * Application subclass that stores itself in a static field during onCreate, so code without a
 * Context can reach the application context; getInstance returns null before then.
 */
package com.rennezo.TextNow;

import android.app.Application;
import android.content.Context;

public class MoiveApplication extends Application {

    public static MoiveApplication instance;

    public static MoiveApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
