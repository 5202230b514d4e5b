/*
 * Suspension frame for TrackingViewModel.execute. resumeWith stores the incoming result in
 * pendingResult, ORs Integer.MIN_VALUE into label so its lower bits stay unchanged, then re-enters
 * execute with this frame and returns whatever execute returns.
 */
package unnamed;

public final class ScopeContinuation extends ContinuationFrame {

    public final TrackingViewModel scope;
    public TrackingViewModel currentScope;
    public boolean started;
    public DataStoreResult sink;
    public Object pendingResult;
    public int label;

    public ScopeContinuation(
            TrackingViewModel scope,
            ContinuationHandle completion
    ) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object resumeWith(
            Object result
    ) {
        pendingResult = result;
        // 标记为已恢复执行
        label |= Integer.MIN_VALUE;
        return TrackingViewModel.execute(scope, false, this);
    }
}
