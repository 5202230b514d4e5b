package unnamed;

public interface ValueSupplier extends SupplierBase {

    Object supply();
}
