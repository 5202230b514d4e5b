package unnamed;

/**
 * Priority of a transport (upload) context; HIGHEST is used to force a pending upload out.
 */
public enum TransportPriority {
    DEFAULT,
    HIGHEST
}
