package unnamed;

/** The bottom inset that the map's position sheet last received (BottomSheetInsetsListener). */
public final class SheetState {
    public int bottomPadding;
}
