/*
 * Binder interface exposing an int version and a WrappedObject that holds the configuration.
 */
package unnamed;

import android.os.IInterface;

public interface IConfigService extends IInterface {

    int getVersion();

    WrappedObject getConfig();
}
