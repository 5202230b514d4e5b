/*
 * Filled once in the static initializer: ON_CREATE through ON_ANY receive 1 to 7 in that order,
 * and the finished array is then published through the static field.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the indices used by switch statements over them.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized from the enum's values at runtime; any slot left unset stays 0.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime raises
        // NoSuchFieldError, which is ignored; its slot stays 0 and the remaining slots are still
        // filled.
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }
}
