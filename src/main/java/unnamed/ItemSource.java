package unnamed;

/** Holds items by key. */
public interface ItemSource {
    Object getItem(ItemKey key);
}
