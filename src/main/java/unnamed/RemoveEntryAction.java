/*
 * Removes an entry from an EntryStore when supplied, in one of two modes chosen by the constructor
 * overload. Mode 0 rebuilds the store's entry set without the first element equal to the entry.
 * Mode 1 cuts the store's entry list at the first equal element while holding store.lock. Both
 * modes publish a new collection through updateState rather than changing the current one, and
 * return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;

public final class RemoveEntryAction implements ValueSupplier {
    public final int mode;
    public final EntryStore store;
    public final StoreEntry entry;

    @Override
    public final Object supply() {
        EntryStore store;
        StoreEntry entry;

        switch (this.mode) {
            case 0:
                store = this.store;
                entry = this.entry;
                NullChecks.requireNonNull(entry, "entry");

                // The current set is only read. The new LinkedHashSet keeps the old iteration
                // order; for example, {a, b, c} with entry b becomes {a, c}.
                MutableStateHolder e = store.entrySet;
                Set currentSet = (Set) e.getValue();
                NullChecks.requireNonNull(currentSet, "<this>");

                // The initial capacity is derived from the current size through mapCapacity.
                Collection destination = new LinkedHashSet(CollectionSizes.mapCapacity(currentSet.size()));
                Iterator iterator = currentSet.iterator();
                boolean removed = false;

                // Drops only the first element equal to the entry.
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    boolean shouldFilter = false;

                    // Once removed is set, any later equal item is kept.
                    if (!removed && NullChecks.areEqual(item, entry)) {
                        removed = true;
                    } else {
                        shouldFilter = true;
                    }

                    if (shouldFilter)
                        destination.add(item);
                }

                e.updateState(null, destination);
                break;

            default:
                store = this.store;
                entry = this.entry;

                // This mode reads and replaces the list under store.lock, while mode 0 takes no
                // lock.
                synchronized (store.lock) {
                    MutableStateHolder scopedJobs = store.entryList;
                    Iterable currentList = (Iterable) scopedJobs.getValue();
                    ArrayList result = new ArrayList();

                    Iterator listIterator = currentList.iterator();

                    // Keeps the elements before the first one equal to the entry.
                    while (listIterator.hasNext()) {
                        Object element = listIterator.next();
                        StoreEntry it = (StoreEntry) element;

                        // The match and everything after it are dropped. For example, [a, b, c, b]
                        // with entry b becomes [a]; with no match, the whole list is kept.
                        if (NullChecks.areEqual(it, entry))
                            break;

                        result.add(element);
                    }

                    scopedJobs.updateState(null, result);
                }

                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * This overload selects mode 1, the list-truncating branch.
     */
    public RemoveEntryAction(EntryStore store, StoreEntry entry, boolean z) {
        this.mode = 1;
        this.store = store;
        this.entry = entry;
    }

    /**
     * This overload selects mode 0, the set-filtering branch.
     */
    public RemoveEntryAction(EntryStore store, StoreEntry entry) {
        this.mode = 0;
        this.store = store;
        this.entry = entry;
    }
}
