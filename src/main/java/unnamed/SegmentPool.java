/*
 * Pools Segment objects without locks, using buckets chosen per thread. Each bucket is an
 * AtomicReference to the head of a singly linked free list, and the head's limit field holds the
 * total bytes counted in that list. A thread picks a bucket by masking its ID and claims it by
 * swapping in EMPTY_SEGMENT as a lock marker. After claiming, it puts a head back before
 * returning.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final int POOL_SIZE;
    public static final AtomicReference[] pools;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false);
        EMPTY_SEGMENT = segment;
        // Rounds 2 × CPUs − 1 down to a power of two, e.g. 4 CPUs give 7 and then 4, so POOL_SIZE
        // − 1 works as a bit mask.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        POOL_SIZE = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        pools = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        NullChecks.checkNotNullParameter(segment, "segment");
        // Segments still linked into a list are rejected, and shared segments are returned without
        // being pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (segment.shared) {
            return;
        } else {
            // For example, thread ID 13 with POOL_SIZE 4 picks bucket 13 & 3 = 1.
            int i = (int) (Thread.currentThread().getId() & (POOL_SIZE - 1));
            AtomicReference atomicReference = pools[i];
            Segment segment2 = EMPTY_SEGMENT;
            Segment segment3 = (Segment) atomicReference.getAndSet(segment2);
            // Another thread holds this bucket, so the segment is dropped instead of waiting.
            if (segment3 == segment2) {
                return;
            }
            int i2 = 0;
            if (segment3 != null) {
                i2 = segment3.limit;
            }
            // Each pooled segment counts as 8192 bytes, so a bucket holds at most 8 segments
            // (65536 bytes); a full bucket just gets its old head back.
            if (i2 >= 65536) {
                atomicReference.set(segment3);
                return;
            }
            segment.next = segment3;
            segment.pos = 0;
            segment.limit = i2 + 8192;
            atomicReference.set(segment);
        }
    }

    public static final Segment take() {
        int i = (int) (Thread.currentThread().getId() & (POOL_SIZE - 1));
        AtomicReference atomicReference = pools[i];
        Segment segment = EMPTY_SEGMENT;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        if (segment2 == segment) {
            return new Segment();
        }
        // An empty bucket is released by setting null again, and a fresh segment is made.
        if (segment2 == null) {
            atomicReference.set(null);
            return new Segment();
        }
        // Pops the head; the new head keeps the running total it stored when it was pooled.
        atomicReference.set(segment2.next);
        segment2.next = null;
        segment2.limit = 0;
        return segment2;
    }
}
