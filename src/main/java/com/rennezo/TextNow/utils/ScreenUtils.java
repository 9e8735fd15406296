/*
 * Lazily created singleton of stateless helpers. It converts dp to px and reports the screen width
 * in px and dp from the system DisplayMetrics, which it fetches again on each call. captureView
 * draws a view into a new ARGB_8888 bitmap of the same size.
 */
package com.rennezo.TextNow.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen sizes from the system display metrics, so field initialisers can use it without a
 * Context.
 */
public final class ScreenUtils {

    public volatile static ScreenUtils instance;

    public static ScreenUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils();
                }
            }
        }
        return instance;
    }

    public final DisplayMetrics metrics() {
        // Resources.getSystem reflects the device display, not any per-Context configuration
        // overrides.
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Rounded to whole pixels: 40dp at density 3 is 120px.
     */
    public int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenWidthDp() {
        // Rounded: 1080px at density 2.75 is 392.7, which gives 393dp.
        return Math.round(metrics().widthPixels / metrics().density);
    }

    /**
     * A bitmap of what the view draws at its size, null when it has no size yet.
     */
    public Bitmap captureView(View view) {
        // Before layout a view measures 0×0, and createBitmap throws on a zero size, so this
        // returns null instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view and its children as they currently are into the bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
