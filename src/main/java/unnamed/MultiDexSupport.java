package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

/** The multidex install that the Application does at attach, handing on to androidx.multidex. */
public final class MultiDexSupport {
    /** A VM of version 2.1 or later (ART) loads secondary dex files itself. */
    public static final boolean isVmMultidexCapable = isCapable(System.getProperty("java.vm.version"));

    private MultiDexSupport() {
    }

    static boolean isCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[.+_-]");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
