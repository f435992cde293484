/*
 * Darkens the whole camera preview except a rounded rectangle, where a cut-out shows the feed and
 * an outline is drawn. The paints, stroke width and corner radius come from resources once in the
 * constructor. Drawing happens only while reticleRect is set.
 */
package com.ralrolor.android.ui.event.qr.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrolor.android.R;

/**
 * Custom view that provides view finder over camera feed.
 */
public final class ViewFinderOverlay extends View {
    public final Paint backgroundPaint;
    /**
     * Holds no value until something outside this class assigns it; while it is null, only the
     * base view draws.
     */
    public RectF reticleRect;
    public final Paint strokePaint;
    public final float cornerRadius;
    /**
     * Uses PorterDuff CLEAR, so whatever it paints turns fully transparent rather than coloured.
     */
    public final Paint clearPaint;

    public ViewFinderOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint aPaint = new Paint();
        aPaint.setColor(ContextCompat.getColor(context, R.color.barcode_reticle_stroke));
        aPaint.setStyle(Paint.Style.STROKE);
        aPaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(
                R.dimen.barcode_reticle_stroke_width));

        this.strokePaint = aPaint;

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context,R.color.barcode_reticle_background));

        this.backgroundPaint = backgroundPaint;

        Paint clearPaint = new Paint();
        // Matching the outline's width means the stroke-mode clear covers exactly the band the
        // outline will occupy.
        clearPaint.setStrokeWidth(strokePaint.getStrokeWidth());
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.clearPaint = clearPaint;
        this.cornerRadius = context.getResources().getDimensionPixelOffset(
                R.dimen.barcode_reticle_corner_radius);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        RectF rect = this.reticleRect;
        if (rect != null) {
            // The background is painted first, then punched through, so order matters.
            canvas.drawRect(0.0F, 0.0F, (float)
                    canvas.getWidth(),
                    (float)canvas.getHeight(), this.backgroundPaint);
            this.clearPaint.setStyle(Paint.Style.FILL);
            float f = this.cornerRadius;
            // The filled clear opens the window through which the camera preview shows.
            canvas.drawRoundRect(rect, f, f, this.clearPaint);
            this.clearPaint.setStyle(Paint.Style.STROKE);
            f = this.cornerRadius;
            // The outline straddles the rectangle's edge, so half of it lies over the background;
            // clearing that band first means the outline colour is not blended with the
            // background.
            canvas.drawRoundRect(rect, f, f, this.clearPaint);
            f = this.cornerRadius;
            canvas.drawRoundRect(rect, f, f, this.strokePaint);
        }
    }
}
