/*
 * Draws a horizontal progress track with a filled part and a speech-bubble label that rides the
 * progress head. progress is treated as a fraction of the track length, from 0 to 1. setProgress
 * stores it, rebuilds the label and invalidates; animateProgress drives setProgress through an
 * ObjectAnimator on the "progress" property. onSizeChanged builds the track path and the
 * PathMeasure that both drawing steps read. A one-shot listener fires when drawing reaches the
 * animation target.
 */
package com.rennezo.TextNow.huahua.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.airport.probe.colonnade.m4399.R;
import com.rennezo.TextNow.utils.ScreenUtils;

public class BubbleProgressView extends View {

    public Paint progressPaint;
    public Paint headPaint;
    public Paint textPaint;

    public Path basePath;
    public Path progressPath;
    public Path bubblePath;
    public PathMeasure pathMeasure;

    public Paint.FontMetricsInt fontMetrics;

    public int progressBgColor = Color.WHITE;
    public int progressColor;
    public int tipsTextColor = Color.WHITE;

    /**
     * Used as the stroke width of track and fill, and to place the track two heights above the
     * bottom edge and the bubble one height above the head.
     */
    public float progressHeight = ScreenUtils.getInstance().dpToPx(16.0F);
    public float progress = 0f;

    /**
     * Half the base width and also the height of the bubble's pointer triangle, in pixels.
     */
    public float arrowWidth = 5f;
    public float cornerRadius = 6f;

    public boolean showBubble = true;
    public boolean showPercent = false;
    public String tipsFormat = "即将加载完成";
    public String tipsText = "即将加载完成";
    public float tipsTextSize = ScreenUtils.getInstance().dpToPx(12.0F);
    /**
     * Added once to the measured text width and height; since the text is centred, each side gets
     * about half.
     */
    public float tipsPadding = 15f;

    /**
     * End value of the latest animateProgress, compared against progress in drawProgress.
     */
    public float targetProgress;
    public ProgressListener progressListener;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressHeight);

        headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headPaint.setStrokeCap(Paint.Cap.ROUND);
        headPaint.setStyle(Paint.Style.FILL);
        headPaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(tipsTextColor);
        textPaint.setTextSize(tipsTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        basePath = new Path();
        progressPath = new Path();
        bubblePath = new Path();
        pathMeasure = new PathMeasure();

        progressColor = getResources().getColor(R.color.colorAccent2);
        headPaint.setColor(getResources().getColor(R.color.colorAccent2));
        // Metrics match the text size set above; setTipsTextSize recomputes them.
        fontMetrics = textPaint.getFontMetricsInt();
    }

    /**
     * Each call animates from 0, not from the current progress, and records the end value as the
     * listener's target; the animator sets the value through setProgress by property name.
     */
    public void animateProgress(float progress, long duration) {
        targetProgress = progress;
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, progress);
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawBubble(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        basePath.reset();
        // The track is a straight line inset 30px from each side; e.g. w = 660 gives a 600px track
        // from x = 30 to x = 630.
        basePath.moveTo(30, h - 2 * progressHeight);
        basePath.lineTo(w - 30, h - 2 * progressHeight);
        pathMeasure.setPath(basePath, false);
        invalidate();
    }

    public final void drawProgress(Canvas canvas) {
        // getSegment appends to its destination path, so it is cleared first or earlier frames'
        // segments would build up.
        progressPath.reset();

        progressPaint.setColor(progressBgColor);
        canvas.drawPath(basePath, progressPaint);

        float length = pathMeasure.getLength();
        // Copies the first length·progress of the track; e.g. a 600px track at progress 0.25 fills
        // 150px over the background line.
        pathMeasure.getSegment(0f, length * progress, progressPath, true);
        progressPaint.setColor(progressColor);
        canvas.drawPath(progressPath, progressPaint);

        // notify once when the animation reaches its target
        if (progress == targetProgress && progressListener != null) {
            // Needs exact equality, which the animator's final frame provides; both values start
            // at 0, so a listener set before any animation fires on the first draw. Clearing it
            // keeps the callback to one call.
            progressListener.onProgressReached(progress);
            progressListener = null;
        }
    }

    public final void drawBubble(Canvas canvas) {
        // Bounds stay empty for null or empty tipsText, so the bubble shrinks to padding only.
        Rect bounds = new Rect();
        if (!TextUtils.isEmpty(tipsText))
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), bounds);
        int tipsWidth = (int) (bounds.width() + tipsPadding);
        int tipsHeight = (int) (bounds.height() + tipsPadding);

        bubblePath.reset();
        float[] pos = new float[2];
        float[] tan = new float[2];
        float length = pathMeasure.getLength() * progress;
        pathMeasure.getPosTan(length, pos, tan);

        // Pointer triangle: tip progressHeight above the head, base arrowWidth higher and
        // 2·arrowWidth wide.
        bubblePath.moveTo(pos[0], pos[1] - progressHeight);
        bubblePath.lineTo(pos[0] + arrowWidth, pos[1] - arrowWidth - progressHeight);
        bubblePath.lineTo(pos[0] - arrowWidth, pos[1] - arrowWidth - progressHeight);
        bubblePath.close();
        // Width stays 2·arrowWidth + cornerRadius + tipsWidth, but the box slides with progress:
        // at 0 it extends right of the pointer, at 1 left, at 0.5 centred. E.g. arrowWidth 5,
        // cornerRadius 6, tipsWidth 100, progress 0.25 give left x − 33 and right x + 83.
        RectF r = new RectF(pos[0] - arrowWidth - cornerRadius / 2 - progress * tipsWidth, pos[1] - arrowWidth - progressHeight - tipsHeight,
                pos[0] + arrowWidth + cornerRadius / 2 + (1 - progress) * tipsWidth, pos[1] - arrowWidth - progressHeight);
        bubblePath.addRoundRect(r, cornerRadius, cornerRadius, Path.Direction.CW);

        if (showBubble) {
            canvas.drawPath(bubblePath, headPaint);
        }

        // Baseline offset from the box centre, with ascent negative; e.g. ascent −28, bottom 8
        // give 18 − 8 = 10, so the glyphs sit vertically centred.
        int baseY = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        if (showBubble) {
            canvas.drawText(tipsText, r.centerX(), r.centerY() + baseY, textPaint);
        }
    }


    /**
     * Stored only; no redraw is requested, so the colour appears on the next draw.
     */
    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressHeight(float progressHeight) {
        this.progressHeight = progressHeight;
    }

    /**
     * Read by setProgress, so a new format shows only after the next progress update.
     */
    public void setTipsFormat(String tipsFormat) {
        this.tipsFormat = tipsFormat;
    }

    public void setTipsTextColor(int tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
        textPaint.setColor(tipsTextColor);
    }

    /**
     * Metrics are recomputed so the baseline offset in drawBubble matches the new size.
     */
    public void setTipsTextSize(float tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
        textPaint.setTextSize(tipsTextSize);
        fontMetrics = textPaint.getFontMetricsInt();
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // With showPercent the format receives the truncated whole percent, e.g. 0.876 gives 87;
        // otherwise the format text is shown verbatim.
        if (showPercent)
            this.tipsText = String.format(tipsFormat, (int) (progress * 100));
        else
            this.tipsText = tipsFormat;
        invalidate();
    }

    /**
     * Callback invoked from drawProgress with the reached progress value.
     */
    public interface ProgressListener {
        void onProgressReached(float progress);
    }

}
