/*
 * Serves two roles, chosen by kind. With kind 0 it animates a PDFView's X or Y scroll position or
 * its zoom, using a 400 ms decelerating ValueAnimator. Before any animation starts, the running
 * one is stopped and the scroller is forced to finish, so only one animation runs at a time. With
 * kind 1 the same Object fields hold JSON settings, and toString prints them as a
 * JsonConfiguration. The fields are cast at each use, so the animation methods need pdfView to be
 * a PDFView and scroller to be an OverScroller, both assigned outside this constructor.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfScrollAnimator {
    public final int kind;
    public boolean isAnimating;
    public Object pdfView;
    public Object animator;
    public boolean useAlternativeNames;
    public Object scroller;

    /**
     * Kind 1 sets explicitNulls, the indent, the discriminator "type" and POLYMORPHIC mode. Any
     * other kind leaves every field null or false.
     */
    public PdfScrollAnimator(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                isAnimating = true;
                scroller = DiscriminatorMode.POLYMORPHIC;
                pdfView = "    ";
                useAlternativeNames = true;
                animator = "type";
                return;
            default:
                return;
        }
    }

    public void refreshScrollHandle() {
        ((PDFView) pdfView).getScrollHandle();
    }

    public void animateX(float startX, float endX) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(startX, endX);
        // The listener gets both per-frame updates and lifecycle events. animateY builds the same
        // listener with mode 1 instead of 0.
        ScrollAnimatorListener listener = new ScrollAnimatorListener(this, 0);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    public void animateY(float startY, float endY) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(startY, endY);
        ScrollAnimatorListener listener = new ScrollAnimatorListener(this, 1);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    /**
     * Only the zoom value is animated. startX and startY go to the listener unchanged, together
     * with each zoom step.
     */
    public void animateZoom(float startX, float startY, float startZoom, float endZoom) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(startZoom, endZoom);
        ((ValueAnimator) animator).setInterpolator(new DecelerateInterpolator());
        ZoomAnimatorListener listener = new ZoomAnimatorListener(this, startX, startY);
        ((ValueAnimator) animator).addUpdateListener(listener);
        ((ValueAnimator) animator).addListener(listener);
        ((ValueAnimator) animator).setDuration(400L);
        ((ValueAnimator) animator).start();
    }

    /**
     * Cancels and drops the current animator, clears isAnimating and stops any scroller motion. It
     * throws if scroller is not an OverScroller.
     */
    public void stopAnimation() {
        if (animator != null) {
            ((ValueAnimator) animator).cancel();
            animator = null;
        }
        isAnimating = false;
        ((OverScroller) scroller).forceFinished(true);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // isAnimating prints as explicitNulls, pdfView as the indent, animator as the
                // class discriminator and scroller as the discriminator mode. Every other setting
                // is fixed text.
                return "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=false, isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=" + isAnimating + ", prettyPrintIndent='" + (String) pdfView + "', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='" + (String) animator + "', allowSpecialFloatingPointValues=false, useAlternativeNames=" + useAlternativeNames + ", namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=" + (DiscriminatorMode) scroller + ')';
            default:
                return super.toString();
        }
    }
}
