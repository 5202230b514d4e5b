package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's activities: an AppCompatActivity that pads its toolbar and bottom views clear
 * of the system bars when it is drawn edge to edge. It also hands out its component and builds
 * its view models from the AppComponent, for the screens that do not do so themselves.
 */
public class BaseActivity extends AppCompatActivity implements ComponentManagerProvider {
    private final ComponentManager baseComponentManager = new ComponentManager(this);

    @Override
    public Object generatedComponent() {
        return baseComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The toolbar (or the login screen's root) gets the top system-bar inset as its top padding. */
    public void setToolbarInsets(View toolbar) {
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
            return windowInsets;
        });
    }

    /** The view gets the bottom system-bar inset as its bottom padding. */
    public void setBottomViewInsets(View bottomView) {
        ViewCompat.setOnApplyWindowInsetsListener(bottomView, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
            return windowInsets;
        });
    }
}
