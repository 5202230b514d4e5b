/*
 * Returns the Sw stored in o under n, swapping in a larger copy (10, or double its size) when its
 * q flag is unset.
 */
package unnamed;

public final class FieldArrays
{
    public static Sw ensureCapacity(final long n, final Object o) {
        Sw sw = (Sw)HZ.c.h(n, o);
        if (!((x)sw).q) {
            final int size = ((eK)sw).s;
            sw = ((eK)sw).c((size == 0) ? 10 : (size * 2));
            HZ.o(n, o, sw);
        }
        return sw;
    }
}
