/*
 * ViewOutlineProvider that sets a rounded-rectangle outline over the view's current width and
 * height using the fixed radius, and turns on clipping so the content follows the rounded corners.
 */
package app.movie.base.ui.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the view's corners: an outline of its bounds with the given radius, the view clipped to
 * it.
 */
public class CornerOutlineProvider extends ViewOutlineProvider {

    public final float radiusPx;

    public CornerOutlineProvider(float radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Uses the size at the time the outline is asked for, so a view measured at 0×0 gets an
        // empty outline.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
        view.setClipToOutline(true);
    }
}
