/*
 * Builds view models by reflection. A class with exactly one public constructor that takes
 * parameters gets each argument looked up by its declared type from the application's
 * AppComponent, and that constructor is then invoked. Any other class goes unchanged to the
 * wrapped factory. The two static helpers reach the Application through an activity or a fragment.
 */
package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The view-model factory of the activities and fragments: a view model whose one public
 * constructor takes parameters is built with them taken from the AppComponent (see
 * ScreenComponent.provide); any other goes to the screen's default factory.
 */
public final class ViewModelFactories implements ViewModelProvider.Factory {
    public final Application application;
    public final ViewModelProvider.Factory delegate;

    public ViewModelFactories(Application application, ViewModelProvider.Factory delegate) {
        this.application = application;
        this.delegate = delegate;
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return new ViewModelFactories(activity.getApplication(), delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // The fragment must already be attached, since requireActivity throws
        // IllegalStateException otherwise.
        return new ViewModelFactories(fragment.requireActivity().getApplication(), delegate);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The form without extras routes through the extras overload with empty extras, so both
        // paths choose a constructor the same way.
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Constructor<?>[] constructors = modelClass.getConstructors();
        // Example: a class with two public constructors, or with only a no-argument one, goes to
        // the delegate. A class whose single constructor takes (A, B) carries on below.
        if (constructors.length != 1 || constructors[0].getParameterCount() == 0) {
            return delegate.create(modelClass, extras);
        }
        // The application must implement ComponentManagerProvider, and its component must be an
        // AppComponent, or these casts throw ClassCastException.
        AppComponent app = (AppComponent) ((ComponentManagerProvider) application).generatedComponent();
        Class<?>[] types = constructors[0].getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Arguments are filled in declaration order, one lookup per parameter type, so two
            // parameters of the same type are each resolved separately.
            args[i] = ScreenComponent.provide(app, types[i], null);
        }
        try {
            return modelClass.cast(constructors[0].newInstance(args));
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers other reflective failures, such as an abstract class that cannot be
            // instantiated.
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
    }
}
