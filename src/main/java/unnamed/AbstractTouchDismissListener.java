/*
 * Turns a press on an anchor view into a drag into a popup. In its idle state onTouch watches the
 * anchor: a down posts two delayed checks, and a move beyond the touch slop cancels them and asks
 * startForwarding to begin. Once that succeeds, the pressed flag switches onTouch to copying each
 * event into the popup content's coordinates and handing it over with the captured pointer id.
 * This lasts until the content declines an event, the gesture ends or the view detaches.
 * Subclasses supply the popup and the decision to start.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class AbstractTouchDismissListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View anchorView;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressDelay;
    
    /**
     * Scratch array reused by onTouch for both screen-position lookups, so forwarding allocates no
     * position array per event.
     */
    public final int[] locationBuffer = new int[2];
    public boolean pressed;
    public int activePointerId;
    public DelayedCheckRunnable tapCheckRunnable;
    public DelayedCheckRunnable longPressRunnable;
    
    public AbstractTouchDismissListener(View anchor) {
        anchorView = anchor;
        anchor.setLongClickable(true);
        anchor.addOnAttachStateChangeListener(this);
        
        var viewConfig = ViewConfiguration.get(anchor.getContext());
        touchSlop = viewConfig.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the two platform timeouts; with a tap timeout of 100 ms and a long-press
        // timeout of 500 ms the second check runs 300 ms after the down.
        longPressDelay = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }
    
    public final void cancelPendingCallbacks() {
        if (longPressRunnable != null) anchorView.removeCallbacks(longPressRunnable);
        if (tapCheckRunnable != null) anchorView.removeCallbacks(tapCheckRunnable);
    }
    
    public abstract PopupHandle getPopup();
    
    public boolean dismissPopup() {
        var popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
    
    public abstract boolean startForwarding();
    
    // While forwarding, events go to the popup's list; otherwise a drag out of the anchor starts forwarding.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasPressed = pressed;
        boolean forwarded = false;
        if (wasPressed) {
            boolean handled = false;
            var popup = getPopup();
            if (popup != null && popup.isShowing()) {
                var contentView = popup.getContentView();
                if (contentView != null && contentView.isShown()) {
                    // A history-free copy is shifted, leaving the caller's event unchanged.
                    // Example: anchor at screen (100, 200), content at (80, 400), touch at (10,
                    // 250) in the anchor; adding the anchor position gives (110, 450) on screen,
                    // and subtracting the content position gives (30, 50) in the content.
                    var copyEvent = MotionEvent.obtainNoHistory(motionEvent);
                    anchorView.getLocationOnScreen(locationBuffer);
                    copyEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    contentView.getLocationOnScreen(locationBuffer);
                    copyEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);
                    
                    boolean accepted = contentView.forwardEvent(copyEvent, activePointerId);
                    copyEvent.recycle();
                    
                    int action = motionEvent.getActionMasked();
                    // An up or cancel ends forwarding even when the content accepted it.
                    handled = accepted && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                }
            }
            
            // With the base dismissPopup, which returns true, an event the content did not keep
            // dismisses the popup and leaves forwarded false.
            forwarded = handled || !dismissPopup();
        } else {
            if (anchorView.isEnabled()) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = motionEvent.getPointerId(0);
                        if (tapCheckRunnable == null) {
                            tapCheckRunnable = new DelayedCheckRunnable(this, 0);
                        }
                        anchorView.postDelayed(tapCheckRunnable, tapTimeout);
                        
                        if (longPressRunnable == null) {
                            longPressRunnable = new DelayedCheckRunnable(this, 1);
                        }
                        anchorView.postDelayed(longPressRunnable, longPressDelay);
                        
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        cancelPendingCallbacks();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int idx = motionEvent.findPointerIndex(activePointerId);
                        if (idx >= 0) {
                            float x = motionEvent.getX(idx);
                            float y = motionEvent.getY(idx);
                            
                            // Inside means x in [-slop, width + slop) and likewise for y; with
                            // width 200 and slop 8, x = 210 counts as outside. The negated
                            // comparisons also treat NaN coordinates as outside.
                            if (!(x >= -touchSlop)
                                || !(y >= -touchSlop)
                                || !(x < (anchorView.getRight() - anchorView.getLeft() + touchSlop))
                                || !(y < (anchorView.getBottom() - anchorView.getTop() + touchSlop))) {
                                cancelPendingCallbacks();
                                // Keeps ancestors from taking over the gesture once it is headed
                                // for the popup.
                                anchorView.getParent().requestDisallowInterceptTouchEvent(true);
                                forwarded = startForwarding();
                            }
                        }
                }
            }
            
            if (forwarded) {
                // Cancel the anchor's own touch handling once forwarding starts.
                long now = SystemClock.uptimeMillis();
                // A synthetic cancel lets the anchor drop its own press handling for a gesture the
                // popup now owns.
                var cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                anchorView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        
        pressed = forwarded;
        // The event that ends forwarding is still reported as consumed, because wasPressed is
        // true.
        return forwarded || wasPressed;
    }
    
    @Override
    public final void onViewAttachedToWindow(View view) {
    }
    
    @Override
    public final void onViewDetachedFromWindow(View view) {
        pressed = false;
        activePointerId = -1;
        if (tapCheckRunnable != null) {
            anchorView.removeCallbacks(tapCheckRunnable);
        }
    }
    
}
