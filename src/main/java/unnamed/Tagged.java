/*
 * Marker interface that extends at and adds no members.
 */
package unnamed;

public interface Tagged extends at {
}
