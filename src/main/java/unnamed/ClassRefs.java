package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin's Reflection.getOrCreateKotlinClass under the name the speed-limit page uses. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass getOrCreateKotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
