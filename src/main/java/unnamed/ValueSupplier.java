package unnamed;

import kotlin.Function;

public interface ValueSupplier extends Function {

    Object supply();
}
