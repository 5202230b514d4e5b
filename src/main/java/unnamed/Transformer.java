/*
 * Single-method interface mapping one Object to another through apply.
 */
package unnamed;

public interface Transformer {
    Object apply(Object obj);
}
