package unnamed;

/**
 * The outcome of a channel send (kotlinx ChannelResult, whose box is internal): the sent value
 * on success, a SendFailure otherwise.
 */
public final class SendResult {
    public final Object holder;

    public SendResult(Object holder) {
        this.holder = holder;
    }
}
