package unnamed;

/** Fetches the item of a key (from an ItemSource). */
public interface ItemFetcher {
    Object fetchItem(ItemKey key);
}
