package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin's lazy and kotlinx's MutableStateFlow under the name some view models and pages use. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static MutableState stateFlowOf(Object initial) {
        return new MutableState(initial);
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
