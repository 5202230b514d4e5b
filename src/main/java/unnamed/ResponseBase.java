/*
 * Abstract, empty subclass of c50 that adds no members of its own.
 */
package unnamed;

public abstract class ResponseBase extends c50 { }
