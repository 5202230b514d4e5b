package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The component of one activity or fragment: it hands the screen and its view models their
 * dependencies from the AppComponent. A dependency of type T comes from the AppComponent accessor
 * that returns a T (a public method without parameters); where several do, the one named like the
 * injected field, or like the type (targetsStorage() for a TargetsStorage), or else the default
 * one (defaultSharedPreferences()). The Application (or a Context) is the AppComponent's
 * application. The fragment injector interfaces are implemented here because each fragment casts
 * its component to its own one.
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
                        field.set(target, provide(app, field.getType(), field.getName()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    public static Object provide(AppComponent app, Class<?> type, String name) {
        if (type.isInstance(app.application)) {
            return app.application;
        }
        List<Method> accessors = new ArrayList<>();
        for (Method method : AppComponent.class.getMethods()) {
            if (method.getDeclaringClass() == AppComponent.class && method.getParameterCount() == 0
                    && !Modifier.isStatic(method.getModifiers()) && type.isAssignableFrom(method.getReturnType())) {
                accessors.add(method);
            }
        }
        Method accessor = accessors.size() == 1 ? accessors.get(0) : null;
        String typeName = Character.toLowerCase(type.getSimpleName().charAt(0)) + type.getSimpleName().substring(1);
        for (String wanted : new String[] {name, typeName, "default"}) {
            for (Method method : accessors) {
                if (accessor == null && wanted != null && (wanted.equals("default")
                        ? method.getName().startsWith(wanted) : method.getName().equals(wanted))) {
                    accessor = method;
                }
            }
        }
        if (accessor == null) {
            throw new IllegalStateException("AppComponent provides no single " + type.getName());
        }
        try {
            return accessor.invoke(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppComponent failed to provide " + type.getName(), e);
        }
    }
}
