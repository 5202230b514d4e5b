/*
 * Holds exactly one element and answers collection queries from it. size is always 1, contains and
 * hashCode defer to the element, and iteration uses a SingletonIterator. The element must be
 * non-null, because its methods are called directly.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonList extends BaseCollection {
    public final transient Object element;

    public SingletonList(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object obj = this.element;
        objArr[0] = obj;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.element;
        return new SingletonIterator(obj);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String toString = this.element.toString();
        return "[" + toString + ']';
    }
}
