/*
 * Pairs an Intent with its own TaskCompletion, created fresh for each holder.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final TaskCompletion listeners = new TaskCompletion();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
