package unnamed;

/**
 * A service message handed to Ka.E.
 */
public class uu {
}
