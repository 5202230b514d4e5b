package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Creates and keeps the component of the application (the AppComponent, built by the given
 * function), of an activity or of a fragment (a ScreenComponent on the AppComponent). The
 * component is created on the first request and the same one is returned after that.
 */
public class ComponentManager {
    private final Function0<?> creator;
    private final Activity activity;
    private final Fragment fragment;
    private final Object lock = new Object();
    private volatile Object component;
    private SavedStateHolder savedStateHolder;

    public ComponentManager(Function0<?> creator) {
        this.creator = creator;
        this.activity = null;
        this.fragment = null;
    }

    public ComponentManager(Activity activity) {
        this.creator = null;
        this.activity = activity;
        this.fragment = null;
    }

    public ComponentManager(Fragment fragment) {
        this.creator = null;
        this.activity = null;
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        if (creator != null) {
            return creator.invoke();
        }
        if (activity != null) {
            Application application = activity.getApplication();
            if (!(application instanceof ComponentManagerProvider)) {
                throw new IllegalStateException("The activity's application provides no component. Found: " + application);
            }
            return new ScreenComponent((AppComponent) ((ComponentManagerProvider) application).generatedComponent(), activity);
        }
        // A fragment's component comes from its host activity's.
        Object host = fragment.getHost();
        if (host == null) {
            throw new IllegalStateException("A fragment must be attached before creating its component.");
        }
        if (!(host instanceof ComponentManagerProvider)) {
            throw new IllegalStateException("The fragment's host provides no component. Found: " + host.getClass());
        }
        ScreenComponent hostComponent = (ScreenComponent) ((ComponentManagerProvider) host).generatedComponent();
        return new ScreenComponent(hostComponent.app, fragment);
    }

    /** The activity's saved-state holder, one for the life of this manager. */
    public SavedStateHolder getSavedStateHandleHolder() {
        synchronized (lock) {
            if (savedStateHolder == null) {
                savedStateHolder = new SavedStateHolder();
            }
            return savedStateHolder;
        }
    }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
