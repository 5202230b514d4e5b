/*
 * Bundles three unrelated helpers that share four public fields, each group reading them in its
 * own way. One does a bounded short read from a ByteBuffer. Another sets a view tag and, on older
 * SDK levels, installs an accessibility delegate. The third is a removable iterator over a
 * BuilderMap. Because source is cast differently in each group, an instance must only use the
 * group its fields were set up for; a mismatch fails with ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class TagIterator {

    public int readShortAt(int position) {
        // Here expectedModCount is the exclusive bound and lastReturned is the base offset. With
        // bound 4 and base 8, position 2 reads the short at absolute index 10, while position 4
        // returns 0.
        if (position < this.expectedModCount) {
            ByteBuffer buffer = (ByteBuffer) this.source;
            int offset = this.lastReturned + position;
            return buffer.getShort(offset);
        }

        return 0;
    }

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object newValue);

    public abstract boolean shouldUpdate(Object oldTag, Object newTag);

    public void checkForComodification() {
        if (((BuilderMap) this.source).modCount != this.expectedModCount)
            throw new ConcurrentModificationException();
    }

    public void skipInvalidEntries() {
        while (true) {
            int current = this.index;
            BuilderMap map = (BuilderMap) this.source;
            // Stops at the end, or at the first slot whose presence value is non-negative. For
            // example, presence [-1, -1, 3] starting from index 0 leaves index at 2.
            if (current >= map.length || map.presenceArray[current] >= 0)
                return;

            this.index = current + 1;
        }
    }

    public void applyTagDelegate(View view, Object newValue) {

        // Here lastReturned acts as a minimum SDK level. At or above it, the subclass setter
        // handles the tag directly.
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            setTagValue(view, newValue);
            return;
        }

        Object oldTag;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            oldTag = getTagValue(view);
        } else {
            // index is the tag key, and a stored value that is not an instance of the source class
            // counts as no old value.
            oldTag = view.getTag(index);
            if (!((Class) this.source).isInstance(oldTag)) oldTag = null;
        }

        if (shouldUpdate(oldTag, newValue)) {

            // A bridged delegate gives back its existing wrapper, a plain one is wrapped, and a
            // view with none gets a fresh wrapper. Either way, the view has a compat delegate
            // before its tag changes.
            View.AccessibilityDelegate delegate = ViewAccessibility.getAccessibilityDelegate(view);
            AccessibilityDelegateWrapper delegateCompat = null;
            if (delegate == null) ;
            else if (delegate instanceof BridgedDelegate) delegateCompat = ((BridgedDelegate) delegate).wrapper;
            else delegateCompat = new AccessibilityDelegateWrapper(delegate);

            ViewAccessibility.setAccessibilityDelegate(view, delegateCompat != null ? delegateCompat : new AccessibilityDelegateWrapper());
            view.setTag(this.index, newValue);
            ViewAccessibility.notifyStateChanged(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.index < ((BuilderMap) this.source).length;
    }

    public void remove() {
        BuilderMap map = (BuilderMap) this.source;
        checkForComodification();
        // lastReturned of -1 means there is nothing to remove, either because next was never
        // called or because remove already ran.
        if (this.lastReturned == -1)
            throw new IllegalStateException("Call next() before removing element from the iterator.");

        map.checkIsMutable();
        map.removeEntryAt(this.lastReturned);
        // Resetting lastReturned blocks a second remove without another next. Updating
        // expectedModCount stops this iterator's own removal from failing the next comodification
        // check.
        lastReturned = -1;
        expectedModCount = map.modCount;
    }

    public int lastReturned;
    public int expectedModCount;
    public int index;
    public Object source;

    public TagIterator() {
        // Creates the shared tracker the first time any instance is built through this
        // constructor.
        if (SharedTracker.instance == null) SharedTracker.instance = new SharedTracker(29);
    }

    public TagIterator(int variant) {}
}
