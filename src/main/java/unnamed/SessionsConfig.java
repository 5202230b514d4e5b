package unnamed;

/**
 * Configuration captured by the sessions start-up block.
 */
public class SessionsConfig {
}
