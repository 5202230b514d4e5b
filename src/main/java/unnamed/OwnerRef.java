/*
 * Holds a fixed Owner and a DataSource slot that stays null until something assigns it.
 */
package unnamed;

public final class OwnerRef {
    public DataSource dataSource;
    public final Owner owner;

    public OwnerRef(Owner owner) {
        this.owner = owner;
    }
}
