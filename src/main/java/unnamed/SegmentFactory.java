/*
 * Two-argument function object, shared through CREATE_SEGMENT, that builds a new SemaphoreSegment
 * from a segment id and the previous segment.
 */
package unnamed;

public final class SegmentFactory extends FunctionReferenceBase implements BinaryFunction {
    public static final SegmentFactory CREATE_SEGMENT = new SegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number id is accepted and widened, so Integer 3 becomes 3L. The second argument must
        // be a SemaphoreSegment or the cast throws.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        // Static read that makes sure the owning class is initialized
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, previous, 0);
    }

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
