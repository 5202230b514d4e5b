package unnamed;

/**
 * Why session subscribers are told of a session: FALLBACK for one made locally after a failed
 * update.
 */
public enum NotificationType {
    FALLBACK
}
