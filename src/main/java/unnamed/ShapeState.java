/*
 * Shared drawable state holding a shape, colors, tint mode, scale, insets, elevation, stroke,
 * alpha, padding and paint style. newDrawable builds a ShapedDrawable around this same instance.
 * One constructor starts from defaults with only a shape, and the other copies another state field
 * by field.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeState extends Drawable.ConstantState {

    @Override
    public final int getChangingConfigurations() {
        // Returns 0, so no configuration change is reported as affecting this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable receives this object itself, so every drawable made here shares these
        // fields.
        ShapedDrawable drawable = new ShapedDrawable(this);
        // Set on every drawable this method returns.
        drawable.stateApplied = true;
        return drawable;
    }

    public ShapeModel shape;
    public float cornerSize;
    public AppearanceProvider shapeAppearance;

    public ColorStateList fillColor;
    public ColorStateList strokeColor;

    public PorterDuff.Mode tintMode;

    public ColorStateList rippleColor;

    public float scaleX;
    public float scaleY;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public float elevation;

    public float strokeWidth;

    public int alpha;
    public Rect padding;

    public Paint.Style paintStyle;

    /**
     * Defaults are written first, then every field except padding is overwritten from the source.
     * Padding stays null unless the source has one.
     */
    public ShapeState(ShapeState thatState) {

        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;

        this.padding = null;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.alpha = 255;
        this.elevation = 0;
        this.strokeWidth = 0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;

        // Shape, appearance provider and color lists are shared references with the source.
        this.shape = thatState.shape;
        this.shapeAppearance = thatState.shapeAppearance;
        this.cornerSize = thatState.cornerSize;
        this.fillColor = thatState.fillColor;
        this.strokeColor = thatState.strokeColor;
        this.tintMode = thatState.tintMode;
        this.rippleColor = thatState.rippleColor;

        this.alpha = thatState.alpha;
        this.scaleX = thatState.scaleX;
        this.insetRight = thatState.insetRight;
        this.insetLeft = thatState.insetLeft;
        this.scaleY = thatState.scaleY;
        this.elevation = thatState.elevation;
        this.strokeWidth = thatState.strokeWidth;
        this.insetTop = thatState.insetTop;
        this.insetBottom = thatState.insetBottom;
        this.paintStyle = thatState.paintStyle;

        // Copying the Rect keeps a padding change on one state from reaching the other.
        if (thatState.padding != null)
            this.padding = new Rect(thatState.padding);
    }

    /**
     * Defaults are SRC_IN tint, scale 1, alpha 255 (fully opaque), zero elevation, stroke and
     * insets, and FILL_AND_STROKE paint. cornerSize keeps its field default of 0.
     */
    public ShapeState(ShapeModel shape) {

        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.alpha = 255;
        this.elevation = 0;

        this.strokeWidth = 0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shapeAppearance = null;
    }
}
