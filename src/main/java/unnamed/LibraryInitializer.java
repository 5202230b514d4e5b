package unnamed;

import javax.inject.Provider;

public final class LibraryInitializer implements Provider {
    
    // Runs the loader once, when this class is initialized.
    static {
        // If loading throws, the class fails to initialize and later uses throw
        // NoClassDefFoundError.
        NativeLoader.loadLibrary();
    }

    @Override
    public Object get() {
        return null;
    }

}
