/*
 * Lays out image cells on a grid whose lines are Guideline objects held in two lists. addCell
 * anchors a cell's start and end to entries of horizontalGuidelines and its top and bottom to
 * entries of verticalGuidelines, then sizes it from marginPercent and gapPercent. Callers must
 * fill both lists before adding cells; an index past the end throws IndexOutOfBoundsException.
 */
package com.ralrolor.android.ui.event.home.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.screen.WidgetCell;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WidgetLayout extends ConstraintLayout {
    public int gapPercent = 5;
    public int marginPercent;
    public final List<Guideline> horizontalGuidelines;
    public final List<Guideline> verticalGuidelines;

    public WidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.verticalGuidelines = new ArrayList();
        this.horizontalGuidelines = new ArrayList();
    }

    // Adds an image for the cell, width as a percentage spanning its columns and the gaps between them.
    public final ImageView addCell(WidgetCell cell) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.matchConstraintDefaultWidth = 2;
        params.matchConstraintDefaultHeight = 0;
        // With marginPercent 20, gapPercent 5 and columnSpan 2, this gives 0.40 + 0.05 = 0.45 of
        // the parent width. A span of 1 adds no gap, and marginPercent left at 0 leaves only the
        // gap term.
        params.matchConstraintPercentWidth = (this.marginPercent * cell.columnSpan / 100.0f) + Math.max(0.0f, ((cell.columnSpan - 1) * this.gapPercent) / 100.0f);
        // The ratio columnSpan:rowSpan, such as "2:1", derives the height from the percent width.
        params.dimensionRatio = cell.columnSpan + ":" + cell.rowSpan;
        params.constrainedWidth = true;
        params.constrainedHeight = true;
        params.startToStart = this.horizontalGuidelines.get(cell.column).getId();
        params.endToEnd = this.horizontalGuidelines.get(cell.column + cell.columnSpan).getId();
        params.topToTop = this.verticalGuidelines.get(cell.row).getId();
        params.bottomToBottom = this.verticalGuidelines.get(cell.row + cell.rowSpan).getId();
        ImageView image = new ImageView(getContext());
        image.setId(ViewGroup.generateViewId());
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image);
        return image;
    }
}
