/*
 * Bottom sheet behavior that refuses touch events, nested scrolls and nested flings, so a user
 * cannot drag or fling the sheet. The overrides only turn off user input, and the rest of the
 * inherited behavior is unchanged. Both constructors simply pass through to BottomSheetBehavior.
 */
package py.com.globalsat.mobiletracking.ui.map;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;

/**
 * A customized [BottomSheetBehavior] that disables drag on the view.
 */
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * The Context and AttributeSet constructor is what CoordinatorLayout uses when the behavior is
     * named in a layout file.
     */
    public LockableBottomSheetBehavior(@NotNull
    android.content.Context context, @NotNull
    android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LockableBottomSheetBehavior() {
        super();
    }
    
    @java.lang.Override()
    public boolean onStartNestedScroll(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NotNull
    V child, @NotNull
    android.view.View directTargetChild, @NotNull
    android.view.View target, int axes, int type) {
        // Returning false declines the nested scroll, so the sheet does not follow scrolling
        // inside its child.
        return false;
    }
    
    /**
     * Left empty so nothing is written to consumed and the scrolling child keeps the whole
     * distance.
     */
    @java.lang.Override()
    public void onNestedPreScroll(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NotNull
    V child, @NotNull
    android.view.View target, int dx, int dy, @NotNull
    int[] consumed, int type) {
    }
    
    /**
     * Returning false here and in onInterceptTouchEvent keeps the behavior from taking the touch events, so a drag on
     * the sheet does not move it.
     */
    @java.lang.Override()
    public boolean onTouchEvent(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout parent, @NotNull
    V child, @NotNull
    android.view.MotionEvent event) {
        return false;
    }
    
    @java.lang.Override()
    public boolean onInterceptTouchEvent(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout parent, @NotNull
    V child, @NotNull
    android.view.MotionEvent event) {
        return false;
    }
    
    @java.lang.Override()
    public boolean onNestedPreFling(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NotNull
    V child, @NotNull
    android.view.View target, float velocityX, float velocityY) {
        // False lets the fling go on to the scrolling child instead of moving the sheet.
        return false;
    }
    
    @java.lang.Override()
    public void onStopNestedScroll(@NotNull
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NotNull
    V child, @NotNull
    android.view.View target, int type) {
    }
}
