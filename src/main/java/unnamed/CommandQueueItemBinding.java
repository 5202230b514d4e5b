/*
 * Holds the views of one command queue row: the root layout, the action button, and the queue
 * time, command name and status texts. The constructor only stores what it is given, and
 * CommandQueueViewHolder copies these fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/command_queue_item.xml (a row of the command queue). */
public final class CommandQueueItemBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final TextView incTimeText;
    public final TextView commandNameText;
    public final TextView statusText;

    public CommandQueueItemBinding(ConstraintLayout root, MaterialButton actionButton, TextView incTimeText,
            TextView commandNameText, TextView statusText) {
        this.root = root;
        this.actionButton = actionButton;
        this.incTimeText = incTimeText;
        this.commandNameText = commandNameText;
        this.statusText = statusText;
    }

    /**
     * Typed as View; read the root field directly when the ConstraintLayout type is needed.
     */
    public View getRoot() {
        return root;
    }
}
