package unnamed;

/** The key an item is looked up by (ItemFetcher, ItemSource). */
public interface ItemKey {
}
