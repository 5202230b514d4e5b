package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle of an activity-result registration and the observers added to it. */
public final class ObserverRecord {
    public final Lifecycle lifecycle;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();

    public ObserverRecord(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
