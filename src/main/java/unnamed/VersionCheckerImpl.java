/*
 * Singleton that answers a boolean flag lookup, picks between a local and a remote module version,
 * and reports no supported classes for its factory role.
 */
package unnamed;

import android.content.Context;

public final class VersionCheckerImpl implements ValueProvider, VersionPolicy, ClassFactory {
    public static final VersionCheckerImpl INSTANCE = new VersionCheckerImpl();

    @Override
    public Object getBooleanFlag() {
        FlagSet flags = (FlagSet) FlagRegistry.instance.supplier.value;
        // The result comes only from FeatureFlags.enabled, boxed into a new Boolean.
        boolean enabled = (Boolean) FeatureFlags.enabled.get();
        return new Boolean(enabled);
    }

    @Override
    public ModuleSelection chooseModule(Context context, String str, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        result.localVersion = versions.getLocalVersion(context, str);
        result.remoteVersion = versions.getRemoteVersion(context, str, true);
        // Both versions zero gives 0; otherwise local at least equal to remote gives -1, and
        // anything else gives 1. For example, local 5 with remote 5 gives -1, and local 3 with
        // remote 5 gives 1.
        int i = result.localVersion;
        if (i == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (i >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }

    @Override
    public ManagedObject create(Class cls) {
        // isSupported is false for every class, and this method throws whenever it is called.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSupported(Class cls) {
        return false;
    }
}
