package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface that receives a {@link Bundle}.
 */
public interface BundleCallback extends IInterface {

    /**
     * Called with the result Bundle; it declares no return value.
     */
    void deliverBundle(Bundle result);

}
