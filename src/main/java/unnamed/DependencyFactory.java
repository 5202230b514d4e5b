package unnamed;

import java.util.concurrent.Executor;

/**
 * {@link TaskCoordinator} 的工厂实例。
 */
public final class DependencyFactory implements InstanceFactory {

    public final DependencyProvider executorProvider;
    public final DependencyProvider backendsProvider;
    public final SingletonProvider supplierProvider;
    public final DependencyProvider storeProvider;
    public final DependencyProvider guardProvider;

    public DependencyFactory(DependencyProvider executorProvider, DependencyProvider backendsProvider, SingletonProvider supplierProvider, DependencyProvider storeProvider, DependencyProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.supplierProvider = supplierProvider;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) executorProvider.get();
        SchedulerBackends backends = (SchedulerBackends) backendsProvider.get();
        ExecutorSupplier supplier = (ExecutorSupplier) this.supplierProvider.get();
        SchedulerStore store = (SchedulerStore) storeProvider.get();
        SchedulerGuard guard = (SchedulerGuard) guardProvider.get();
        return new TaskCoordinator(executor, backends, supplier, store, guard);
    }

}
