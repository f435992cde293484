/*
 * Animates a PDFView's zoom. animateOffset cancels any running animation, then runs a 400 ms
 * decelerating ValueAnimator from start to end. On each frame, the listener zooms the view to the
 * current value around the fixed point (x, y). When the animation ends, the view reloads its pages
 * and, if it has a scroll handle, hides it after a delay.
 */
package app.pdfview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;

public class ScrollAnimator {
    public class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public final float x, y;

        public ScrollAnimatorListener(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Android's Animator also calls onAnimationEnd after a cancel on a started animation,
            // so cancelAnimation triggers this reload as well.
            pdfView.loadPages();
            if (pdfView.getScrollHandle() != null)
                pdfView.getScrollHandle().hideDelayed();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is a Float because the animator was built with ofFloat; it runs from start
            // to end along a decelerating curve.
            float offset = (Float) animation.getAnimatedValue();
            pdfView.zoomCenteredTo(offset, new PointF(x, y));
        }
    }

    public PDFView pdfView;

    public OverScroller scroller;

    public boolean animating = false;

    public ValueAnimator animator;

    public ScrollAnimator(PDFView pdfView) {
        this.pdfView = pdfView;
        this.scroller = new OverScroller(pdfView.getContext());
    }

    /**
     * Can be called when nothing is running: it clears the flag and stops the OverScroller either
     * way.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animating = false;
        scroller.forceFinished(true);
    }

    public void animateOffset(float x, float y, float start, float end) {
        // Cancelling first stops an earlier animator and this one from both driving the zoom at
        // once.
        cancelAnimation();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setInterpolator(new DecelerateInterpolator());
        // A single listener gets both the frame updates and the end callback, and it keeps the
        // zoom centre (x, y) for the whole animation.
        ScrollAnimatorListener l = new ScrollAnimatorListener(x, y);
        animator.addUpdateListener(l);
        animator.addListener(l);
        animator.setDuration(400);
        animator.start();
    }
}
