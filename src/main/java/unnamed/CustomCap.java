/*
 * Represents a line cap drawn with a marker icon at a reference width. Both arguments are checked
 * inside the super(...) call, so a null icon or a width of zero or less throws before CapBase is
 * built. CapBase then receives the fixed type 3, the icon and the width.
 */
package unnamed;

public final class CustomCap extends CapBase {
    public final MarkerIcon bitmapDescriptor;
    public final float refWidth;

    public CustomCap(MarkerIcon bitmapDescriptor, float refWidth) {
        super(
            3,
            checkArguments(bitmapDescriptor, refWidth),
            refWidth
        );
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    // Validates the arguments before they reach the superclass constructor.
    private static MarkerIcon checkArguments(MarkerIcon bitmapDescriptor, float refWidth) {
        LifecycleScopeExt.checkArg(bitmapDescriptor, "bitmapDescriptor must not be null");
        // Zero is rejected along with negative widths.
        if (refWidth <= 0.0f) {
            throw new IllegalArgumentException("refWidth must be positive");
        }
        return bitmapDescriptor;
    }

    @Override
    public final String toString() {
        // Produces text such as "[CustomCap: bitmapDescriptor=<icon> refWidth=10.0]", with the
        // float appended in its default form.
        String sp = StringParts.joinParts(
            "[CustomCap: bitmapDescriptor=",
            String.valueOf(this.bitmapDescriptor),
            " refWidth="
        ).append(this.refWidth).append(']').toString();
        return sp;
    }
}
