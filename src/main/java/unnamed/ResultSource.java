/*
 * Abstract supplier whose subclasses return one ResultItem from getItem.
 */
package unnamed;

public abstract class ResultSource {
    public abstract ResultItem getItem();
}
