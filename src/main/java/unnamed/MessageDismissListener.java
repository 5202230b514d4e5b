/*
 * Writes a debug log line with the message's id when a user-message dialog is dismissed; nothing
 * else changes.
 */
package unnamed;

import android.content.DialogInterface;

import py.com.globalsat.mobiletracking.domain.entity.UserMessage;

/** A user-message dialog was closed; only logged. */
public final class MessageDismissListener implements DialogInterface.OnDismissListener {
    public final UserMessage message;
    public final int kind;

    public MessageDismissListener(UserMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android's Dialog dismisses after a cancel too, so a cancelled dialog logs here after
        // MessageCancelListener's line.
        AppLog.tree.debug("Message %d dismissed", message.getIdUserMsg());
    }
}
