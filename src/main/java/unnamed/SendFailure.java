package unnamed;

/** A failed send of a channel (kotlinx ChannelResult.Closed, whose constructor is internal). */
public final class SendFailure {
    public final Throwable cause;

    public SendFailure(Throwable cause) {
        this.cause = cause;
    }
}
