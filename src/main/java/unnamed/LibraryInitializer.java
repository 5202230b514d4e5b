package unnamed;

public final class LibraryInitializer implements DependencyProvider {
    
    // Runs the loader once, when this class is initialized.
    static {
        // If loading throws, the class fails to initialize and later uses throw
        // NoClassDefFoundError.
        NativeLoader.loadLibrary();
    }

}
