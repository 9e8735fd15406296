/*
 * Frame layout that inflates its own blur layout and, on request, shows a blurred copy of another
 * view under an overlay layer. showBlur(true, view) captures the view as a bitmap through
 * ScreenUtils and hands it to ImageLoader.loadBlur. showBlur(false, …) clears the image and hides
 * the overlay.
 */
package com.rennezo.TextNow.huahua.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.movie.base.util.ImageLoader;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.utils.ScreenUtils;

public class BackgroungBlurView extends FrameLayout {

    public ImageView blurImageView;
    public View blurLayer;

    public BackgroungBlurView(@NonNull Context context) {
        this(context, null);
    }

    public BackgroungBlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroungBlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_blur_layout, this);
        blurLayer = findViewById(R.id.blur);
    }

    public void showBlur(boolean show, View view) {
        // The image view is looked up on first use and cached, while the overlay is looked up once
        // in the constructor.
        if (blurImageView == null) {
            blurImageView = findViewById(R.id.ic_blur);
        }

        if (!show) {
            blurImageView.setImageBitmap(null);
            if (blurLayer != null)
                blurLayer.setVisibility(View.GONE);
            return;
        }

        Bitmap bitmap = ScreenUtils.getInstance().captureView(view);
        // If the capture yields null, nothing changes: the overlay and any earlier blurred image
        // stay as they were.
        if (null != bitmap) {
            if (blurLayer != null)
                blurLayer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadBlur(blurImageView, bitmap, show);
        }
    }

}
