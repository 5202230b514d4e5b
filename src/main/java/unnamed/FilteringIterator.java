/*
 * Read-only lazy iterator with two modes, fixed by constructor. Mode 0 walks an
 * ExcludingSequence's source and yields only elements for which the predicate is false. Mode 1
 * walks a TakeWhileSequence's source and yields elements while the predicate is true, stopping at
 * the first false one. hasNext and next share a one-element look-ahead held in nextItem and state,
 * so the predicate runs once per element however often hasNext is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {

    /**
     * -1 means the next element is not computed yet, 1 means nextItem holds it, and 0 means the
     * iteration is over. Nothing resets 0, so a finished iterator stays finished.
     */
    public int state;
    public Object nextItem;
    public final SequenceBase source;
    public final Iterator iterator;
    public final int mode;

    public FilteringIterator(
            ExcludingSequence src
    ) {
        this.mode = 0;
        this.state = -1;
        this.source = src;
        TakeWhileSequence collection = (TakeWhileSequence) src.source;
        this.iterator = new SequenceIterator(collection);
    }

    public FilteringIterator(
            TakeWhileSequence nonModifiableSet
    ) {
        this.mode = 1;
        this.state = -1;
        this.source = nonModifiableSet;
        this.iterator = nonModifiableSet.source.iterator();
    }

    public void computeNextExcluded() {
        ExcludingSequence src = (ExcludingSequence) source;
        while (
                iterator.hasNext()
        ) {
            // Matching elements are skipped inside the loop, so one call may consume many source
            // elements before it finds one to yield.
            Object element = iterator.next();
            // 执行 filterFalse
            if (
                    !((Boolean) ((ElementPredicate) src.predicate).apply(element))
            ) {
                nextItem = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    public void computeNextIncluded() {
        if (
                iterator.hasNext()
        ) {
            // Unlike mode 0 there is no loop, so the first element that fails the predicate is
            // consumed and ends the iteration. Example: source 1, 2, 5, 3 with predicate x < 4
            // yields 1 and 2 and never yields 3.
            Object element = iterator.next();
            TakeWhileSequence sequence = (TakeWhileSequence) source;
            // 执行 filterTrue
            if (
                    (Boolean) sequence.predicate.apply(element)
            ) {
                state = 1;
                nextItem = element;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            default:
                if (state == -1) {
                    computeNextIncluded();
                }
                return state == 1;
            case 0:
        if (state == -1) {
            computeNextExcluded();
        }
        return state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            default:
                if (state == -1) {
                    computeNextIncluded();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                // Clearing nextItem drops the reference to the returned element, and state -1
                // makes the next hasNext or next compute afresh.
                nextItem = null;
                state = -1;
                return result;
            case 0:
        if (state == -1) {
            computeNextExcluded();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object item = nextItem;
        nextItem = null;
        state = -1;
        return item;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
