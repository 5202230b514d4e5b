package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** View binding of res/layout/toolbar.xml, the action bar that most screens include. */
public final class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public Toolbar getRoot() {
        return toolbar;
    }

    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding((Toolbar) rootView);
    }

    /**
     * The lookup that every binding of this package makes: the view with this id under rootView,
     * or a NullPointerException that names the missing id.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    /** An included toolbar: the Toolbar with this id, wrapped in its binding. */
    static ToolbarBinding requiredToolbar(View rootView, int id) {
        return new ToolbarBinding(ToolbarBinding.<Toolbar>required(rootView, id));
    }
}
