package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * The component of one activity or fragment: it hands the screen and its view models their
 * dependencies from the AppComponent. A dependency of type T comes from the AppComponent getter
 * named get + T's simple name (getTargetsStorage() for a TargetsStorage); the Application (or a
 * Context) is the AppComponent's application. The fragment injector interfaces are implemented
 * here because each fragment casts its component to its own one.
 */
public final class ScreenComponent implements ComponentEntryPoint, ConfigFragmentInjector, ChartFilterEntryPoint,
        DriversListFragmentInjector, FormEntryPoint, FragmentEntryPoint, FragmentInjector, PdfViewerEntryPoint,
        RefuelFragmentComponent, ReportFormEntryPoint, ReportPositionEntryPoint, TripPoiFragmentComponent,
        VehicleReportTimeFragment_GeneratedInjector, ChannelPairLambda {
    public final AppComponent app;
    public final Object owner;

    public ScreenComponent(AppComponent app, Object owner) {
        this.app = app;
        this.owner = owner;
    }

    /** Sets every field of the target marked @Inject from the AppComponent. */
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    try {
                        field.setAccessible(true);
                        field.set(target, provide(app, field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    public static Object provide(AppComponent app, Class<?> type) {
        if (type.isInstance(app.application)) {
            return app.application;
        }
        Method getter;
        try {
            getter = AppComponent.class.getMethod("get" + type.getSimpleName());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("AppComponent provides no " + type.getName(), e);
        }
        if (!type.isAssignableFrom(getter.getReturnType())) {
            throw new IllegalStateException(getter + " does not return a " + type.getName());
        }
        try {
            return getter.invoke(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppComponent failed to provide " + type.getName(), e);
        }
    }
}
