package unnamed;

/**
 * Implemented by the application, the activities and the fragments that hand out their component
 * (the app's plain-code form of Hilt's GeneratedComponentManager).
 */
public interface ComponentManagerProvider {
    Object generatedComponent();
}
