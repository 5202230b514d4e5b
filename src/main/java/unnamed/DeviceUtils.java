/*
 * Static forwarders that read power-save mode from a PowerManager and turn a Locale into its BCP
 * 47 language tag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceUtils {
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String toLanguageTag(Locale defaultLocale) {
        return defaultLocale.toLanguageTag();
    }
}
