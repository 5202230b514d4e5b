package unnamed;

/**
 * A service message handed to MessageHandler.handleMessage.
 */
public class ServiceMessage {
}
