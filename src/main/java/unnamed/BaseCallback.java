/*
 * Abstract ItemViewCallback with no members, leaving its abstract methods to concrete subclasses.
 */
package unnamed;

public abstract class BaseCallback implements ItemViewCallback {}
