package unnamed;

/**
 * A value handed to a PayloadHandler.
 */
public class Payload {
}
