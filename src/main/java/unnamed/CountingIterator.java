/*
 * Read-only iterator with two modes set by the constructor. Mode 0 takes an iterator and a count b
 * from an am and skips that many leading elements before the first one it hands out. Mode 1 pairs
 * each element of the given iterator with its zero-based position in an mw, using remaining as the
 * counter.
 */
package unnamed;

import java.util.Iterator;

public final class CountingIterator implements Iterator, vy {
    public final int mode;
    public final Iterator iterator;
    public int remaining;

    public CountingIterator(final Iterator iterator) {
        this.mode = 1;
        Uw.u(iterator, "iterator");
        super();
        this.iterator = iterator;
    }

    public CountingIterator(final am sequence) {
        this.mode = 0;
        this.iterator = sequence.a.iterator();
        this.remaining = sequence.b;
    }

    @Override
    public boolean hasNext() {
        switch (this.mode) {
            case 0: {
                // The skip runs lazily on the first hasNext or next and does nothing once
                // remaining is 0; for example, 2 over a, b, c yields only c.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }
                return this.iterator.hasNext();
            }
            default: {
                return this.iterator.hasNext();
            }
        }
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 0: {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }
                return this.iterator.next();
            }
            default: {
                final int index = this.remaining++;
                // The counter turns negative only after overflowing past Integer.MAX_VALUE, and
                // then this throws instead of giving a negative index.
                if (index < 0) {
                    Pc.c0();
                    throw null;
                }
                return new mw(index, this.iterator.next());
            }
        }
    }

    @Override
    public void remove() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
