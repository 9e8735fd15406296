/*
 * Robolectric tests for two custom views. BackgroungBlurView must show a bitmap copy of another
 * view, sized like that view, and clear it again. BubbleProgressView must animate to a target,
 * report it once to its listener, and rebuild its track path when laid out at a new size. Each
 * test shows the view on a fresh Activity first so it has a real size.
 */
package com.rennezo.TextNow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.huahua.view.BackgroungBlurView;
import com.rennezo.TextNow.huahua.view.BubbleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void blurShowsACapturedCopyAndHidesIt() {
        Activity screen = Screens.screen();
        FrameLayout page = new FrameLayout(screen);
        View content = new View(screen);
        content.setBackgroundColor(Color.BLUE);
        page.addView(content);
        BackgroungBlurView blur = new BackgroungBlurView(screen);
        // The blur view is added after the content, so it sits above it, and show lays both out
        // before the capture.
        page.addView(blur);
        Screens.show(screen, page);
        ImageView image = blur.findViewById(R.id.ic_blur);
        View layer = blur.findViewById(R.id.blur);

        blur.showBlur(true, content);
        // The captured bitmap must match the content view's laid-out size.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(content.getWidth(), shown.getWidth());
        assertEquals(content.getHeight(), shown.getHeight());
        assertEquals(View.VISIBLE, layer.getVisibility());

        blur.showBlur(false, content);
        // After hiding, the ImageView still holds a BitmapDrawable, but its bitmap must be null.
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void progressBubbleReachesItsTargetAndNotifiesOnce() {
        Activity screen = Screens.screen();
        BubbleProgressView bubble = Screens.show(screen, new BubbleProgressView(screen));
        final List<Float> reached = new ArrayList<>();
        bubble.setOnProgressListener(reached::add);

        bubble.animateProgress(0.6f, 300);
        // Idling 500 ms of fake clock time runs past the 300 ms animation, so it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // createBitmap throws on a zero width or height, so the bubble must already have been laid
        // out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(bubble.getWidth(), bubble.getHeight(), Bitmap.Config.ARGB_8888));
        bubble.draw(canvas);
        // Drawing twice at the final value must still produce only one listener call.
        bubble.draw(canvas);
        assertEquals(0.6f, bubble.progress, 0f);
        assertEquals(1, reached.size());
        assertEquals(0.6f, reached.get(0), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressTrackFollowsASecondResize() {
        Activity screen = Screens.screen();
        BubbleProgressView bubble = Screens.show(screen, new BubbleProgressView(screen));
        // This is the second size: show already laid the view out once at the screen size.
        bubble.layout(0, 0, 400, 200);
        // The track length must reflect the 400 by 200 layout, within 0.5 of 340.
        assertEquals(340f, bubble.pathMeasure.getLength(), 0.5f);
    }
}
