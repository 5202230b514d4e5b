package unnamed;

/** The server's answer to a change it accepted: a status word and a message. */
public final class SubmitResponse {
    public String status;
    public String message;
}
