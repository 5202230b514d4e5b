package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * One name for two things: the holder of a transport context (field s), as crash reporting's report
 * queue keeps it; and, built from a view-model class and its producers, a screen's lazy view model
 * (androidx ViewModelLazy: the store, factory and creation extras producers).
 */
public class F0 implements Lazy {
    public Object s;
    private final ViewModelLazy viewModelLazy;

    public F0() {
        this.viewModelLazy = null;
    }

    public F0(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return viewModelLazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return viewModelLazy != null && viewModelLazy.isInitialized();
    }
}
