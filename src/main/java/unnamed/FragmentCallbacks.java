package unnamed;

/** Marks the vehicle list among the app's fragments; it declares nothing. */
public interface FragmentCallbacks {
}
