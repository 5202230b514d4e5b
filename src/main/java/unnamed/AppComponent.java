package unnamed;

import android.app.Application;

/**
 * The application's object graph (the singleton component), built once by the Application's
 * ComponentManager.
 */
public final class AppComponent {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }
}
