/*
 * Creates view models in a way chosen by kind, and source holds whatever that way needs. The
 * class-only create throws for every kind, so callers must go through an overload that takes
 * extras. Kind 0 builds a ViewModelImpl from a Context's entry-point component. Kind 1 looks up a
 * provider or an assisted factory for the class and ties a RetainedLifecycle's release to the
 * model's closeables. Any other kind, including the 2 set by the array constructor, searches a
 * SettingsAndRoute array for a matching initializer.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;
import java.util.Arrays;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

public final class ViewModelFactory2 implements ViewModelFactory {
    public final int kind;
    /**
     * The type depends on kind: a Context for 0, a ComponentBundle for 1 and a SettingsAndRoute
     * array otherwise. The wrong type fails at the cast in create.
     */
    public final Object source;

    public ViewModelFactory2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Fixes kind at 2, so create always takes the branch that searches initializers.
     */
    public ViewModelFactory2(SettingsAndRoute[] settingsAndRoute) {
        this.kind = 2;
        Checks.requireParameter(settingsAndRoute, "initializers");
        this.source = settingsAndRoute;
    }

    @Override
    public final BaseViewModel create(Class modelClass) {
        // Every kind throws the same message, because creation here needs CreationExtras.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 1:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
    }

    @Override
    public final BaseViewModel create(Class modelClass, ViewModelExtras extras) {
        switch (kind) {
            case 0: {
                // The extras are wrapped as the delegate of a new DataHolder, which is passed
                // along with a SavedStateHolder built from the cached component.
                DataHolder factory = new DataHolder();
                factory.delegate = extras;
                ViewModelComponent component = ((ViewModelComponent) (ViewModelEntryPoint) FlowBuilders.fromContext((Context) source, ViewModelEntryPoint.class)).cache;
                SavedStateHolder handle = new SavedStateHolder(component);
                return new ViewModelImpl(handle, factory);
            }
            case 1: {
                // Each created model gets its own RetainedLifecycle, released later through the
                // model's closeables.
                RetainedLifecycle lifecycle = new RetainedLifecycle();
                ComponentBundle bundle = (ComponentBundle) source;
                // extras must be non-null, because its entries are read below for the creation
                // callback.
                ErrorModel.requireNonNull(extras);
                ViewModelModule module = new ViewModelModule((ViewModelComponent) bundle.component, (SavedStateHolder) bundle.savedStateHolder);
                ViewModelModule injector = (ViewModelModule) (ViewModelInjector) ContextCombiner.entryPoint(ViewModelInjector.class, module);
                FlowBuilders.checkNonNegative(30, "expectedSize");
                // The capacity of 30 matches the 30 providers added below.
                MapBuilder providers = new MapBuilder(30);
                int lazyKey1 = StateFlows.keepKey;
                // The lookup below uses modelClass.getName(). A provider is found only when the
                // class name equals one of these keys exactly; any other name gives null.
                providers.put("X1", injector.viewModelProvider1);
                int lazyKey2 = ViewModelKeys.keepKey;
                providers.put("p2", injector.viewModelProvider2);
                int lazyKey3 = ScreenKeys.keepKey;
                providers.put("Qb", injector.viewModelProvider3);
                int lazyKey4 = StateFlows.keepKey;
                providers.put("rd", injector.viewModelProvider4);
                int lazyKey5 = ViewModelKeys.keepKey;
                providers.put("Bd", injector.viewModelProvider5);
                int lazyKey6 = Checks.keepKey;
                providers.put("Nd", injector.viewModelProvider6);
                int lazyKey7 = StateFlows.keepKey;
                providers.put("Jl", injector.viewModelProvider7);
                int lazyKey8 = ViewModelKeys.keepKey;
                providers.put("Rl", injector.viewModelProvider8);
                int lazyKey9 = Results.keepKey;
                providers.put("Vn", injector.viewModelProvider9);
                int lazyKey10 = ModelKeys.keepKey;
                providers.put("Ly", injector.viewModelProvider10);
                int lazyKey11 = ScreenKeys.keepKey;
                providers.put("ZA", injector.viewModelProvider11);
                int lazyKey12 = ErrorModel.keepKey;
                providers.put("vB", injector.viewModelProvider12);
                int lazyKey13 = FlowBuilders.keepKey;
                providers.put("XB", injector.viewModelProvider13);
                int lazyKey14 = ErrorModel.keepKey;
                providers.put("KD", injector.viewModelProvider14);
                int lazyKey15 = Guards.keepKey;
                providers.put("QM", injector.viewModelProvider15);
                int lazyKey16 = BindingKeys.keepKey;
                providers.put("TM", injector.viewModelProvider16);
                int lazyKey17 = ScreenKeys.keepKey;
                providers.put("oN", injector.viewModelProvider17);
                int lazyKey18 = ErrorModel.keepKey;
                providers.put("wO", injector.viewModelProvider18);
                int lazyKey19 = ViewModelKeys.keepKey;
                providers.put("dS", injector.viewModelProvider19);
                int lazyKey20 = Checks.keepKey;
                providers.put("oS", injector.viewModelProvider20);
                int lazyKey21 = MapKeys.keepKey;
                providers.put("tS", injector.viewModelProvider21);
                int lazyKey22 = FlowBuilders.keepKey;
                providers.put("D00", injector.viewModelProvider22);
                int lazyKey23 = StateFlows.keepKey;
                providers.put("J00", injector.viewModelProvider23);
                int lazyKey24 = ViewModelKeys.keepKey;
                providers.put("T00", injector.viewModelProvider24);
                int lazyKey25 = Checks.keepKey;
                providers.put("g10", injector.viewModelProvider25);
                int lazyKey26 = MapKeys.keepKey;
                providers.put("m10", injector.viewModelProvider26);
                int lazyKey27 = ClassKeys.keepKey;
                providers.put("w10", injector.viewModelProvider27);
                int lazyKey28 = ModelKeys.keepKey;
                providers.put("G10", injector.viewModelProvider28);
                int lazyKey29 = ContextCombiner.keepKey;
                providers.put("V10", injector.viewModelProvider29);
                int lazyKey30 = ScreenKeys.keepKey;
                providers.put("M30", injector.viewModelProvider30);
                // provider is null when the class name matches no key. That is valid only for
                // classes that have an assisted factory.
                Provider provider = (Provider) providers.build().get(modelClass.getName());
                CreationExtras.Key key = CreationKeys.creationCallbackKey;
                // callback is null when the extras carry no creation callback.
                Function1 callback = (Function1) extras.entries.get(key);
                ContextCombiner.entryPoint(ViewModelInjector.class, module);
                // The assisted map is keyed by the Class object itself, not by its name.
                Object assistedFactory = AssistedViewModelMap.assistedMap.get(modelClass);
                BaseViewModel result;
                // Exactly one way of creating the model must apply. With no assisted factory there
                // must be a provider and no callback. With an assisted factory there must be a
                // callback and no provider. For example, a class with only a provider gets
                // provider.get(), and a class with an assisted factory plus a callback gets
                // callback.create(assistedFactory).
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    result = (BaseViewModel) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    result = (BaseViewModel) callback.create(assistedFactory);
                }
                // Closing this releases the lifecycle created for this model.
                Closeable impl = lifecycle::release;
                CloseableRegistry closeableRegistry = result.closeables;
                // If the model has no registry, nothing here ever releases the lifecycle.
                if (closeableRegistry != null) {
                    // If the registry is already closed, adding to it would never trigger the
                    // close, so the lifecycle is released at once.
                    if (closeableRegistry.closed) {
                        CloseableRegistry.closeQuietly(impl);
                    } else {
                        // The lock keeps the add from racing with a concurrent close of the
                        // registry.
                        synchronized (closeableRegistry.lock) {
                            closeableRegistry.closeables.add(impl);
                        }
                    }
                }
                return result;
            }
            default: {
                // Converted so it can be compared with each initializer's modelClass.
                ViewModelClass viewModelClass = ModelClasses.toViewModelClass(modelClass);
                SettingsAndRoute[] initializers = (SettingsAndRoute[]) source;
                SettingsAndRoute[] copy = Arrays.copyOf(initializers, initializers.length);
                Checks.requireParameter(copy, "initializers");
                SettingsAndRoute match = null;
                // The first initializer in array order wins, and later duplicates for the same
                // class are ignored.
                for (SettingsAndRoute initializer : copy) {
                    if (initializer.modelClass.equals(viewModelClass)) {
                        match = initializer;
                        break;
                    }
                }
                BaseViewModel viewModel = null;
                if (match != null) {
                    viewModel = (BaseViewModel) match.initializer.create(extras);
                }
                // An initializer that returns null is treated the same as finding no initializer
                // at all.
                if (viewModel == null) {
                    throw new IllegalArgumentException("No initializer set for given class " + viewModelClass.qualifiedName());
                }
                return viewModel;
            }
        }
    }

    @Override
    public final BaseViewModel create(ViewModelClass modelClass, ViewModelExtras extras) {
        // The ViewModelClass form of create is handed entirely to ObjectHasher.hash, together with
        // this factory.
        return ObjectHasher.hash(this, modelClass, extras);
    }
}
