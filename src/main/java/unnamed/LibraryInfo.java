package unnamed;

import androidx.media3.common.MediaLibraryInfo;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The media3 modules in use, as the player's release log reads them (MediaLibraryInfo keeps its set
 * private): taken from MediaLibraryInfo when this class is first used.
 */
public final class LibraryInfo {
    public static final HashSet<String> modules = new HashSet<>();
    public static String modulesString;

    static {
        modulesString = MediaLibraryInfo.registeredModules();
        modules.addAll(Arrays.asList(modulesString.split(", ")));
    }

    private LibraryInfo() {
    }
}
