package unnamed;

/**
 * Maps one object to another, with no types checked on either side.
 */
public interface Transformer2 {
    Object apply(Object obj);
}
