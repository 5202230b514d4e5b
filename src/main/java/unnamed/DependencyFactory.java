/*
 * Provider that assembles a TaskCoordinator from five other providers. Each get call asks every
 * provider for its value, casts it to the type the coordinator constructor takes and passes the
 * values in that order. Whether the parts are shared between calls depends on those providers, but
 * the coordinator itself is new on every call.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * {@link TaskCoordinator} 的工厂实例。
 */
public final class DependencyFactory implements Provider {

    public final Provider executorProvider;
    public final Provider backendsProvider;
    public final SingletonProvider supplierProvider;
    public final Provider storeProvider;
    public final Provider guardProvider;

    public DependencyFactory(Provider executorProvider, Provider backendsProvider, SingletonProvider supplierProvider, Provider storeProvider, Provider guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.supplierProvider = supplierProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns a value of another type makes the matching cast fail with
        // ClassCastException before any coordinator is built.
        Executor executor = (Executor) executorProvider.get();
        SchedulerBackends backends = (SchedulerBackends) backendsProvider.get();
        ExecutorSupplier supplier = (ExecutorSupplier) this.supplierProvider.get();
        SchedulerStore store = (SchedulerStore) storeProvider.get();
        SchedulerGuard guard = (SchedulerGuard) guardProvider.get();
        return new TaskCoordinator(executor, backends, supplier, store, guard);
    }

}
