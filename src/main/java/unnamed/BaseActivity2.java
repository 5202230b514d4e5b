package unnamed;

import androidx.appcompat.widget.Toolbar;

/** The base activity as the component-owning screens extend it. */
public class BaseActivity2 extends BaseActivity {
    public void useToolbarAsActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, as some screens name it. */
    public androidx.appcompat.app.ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }
}
