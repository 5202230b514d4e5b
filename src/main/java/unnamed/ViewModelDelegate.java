package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of activity_commands_list.xml (CommandsListActivity): the queue list, the add button,
 * the toolbar and the progress bar. The last constructor argument is unused.
 */
public final class ViewModelDelegate {
    public final ConstraintLayout root;
    public final RecyclerView commandsList;
    public final FloatingActionButton addButton;
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;

    public ViewModelDelegate(ConstraintLayout root, RecyclerView commandsList, FloatingActionButton addButton,
            ToolbarBinding toolbar, ProgressBar progressBar, int unused) {
        this.root = root;
        this.commandsList = commandsList;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return root;
    }

    /** The state handler's names: the queue list */
    public RecyclerView getContentView() {
        return commandsList;
    }

    /** The state handler's names: the progress bar */
    public ProgressBar getStatusView() {
        return progressBar;
    }

    /** The state handler's names: the root, for snackbars */
    public ConstraintLayout getRootLayout() {
        return root;
    }
}
