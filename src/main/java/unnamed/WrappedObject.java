package unnamed;

import android.os.IInterface;

/**
 * An object handed across a binder wrapped in an interface (see IConfigService).
 */
public interface WrappedObject extends IInterface {
}
