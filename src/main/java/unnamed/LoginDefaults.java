package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The empty vehicle list that the login screen puts in TargetsStorage. */
public final class LoginDefaults {
    public static final List EMPTY_TARGETS = CollectionsKt.emptyList();

    private LoginDefaults() {
    }
}
