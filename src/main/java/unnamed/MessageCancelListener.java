package unnamed;

import android.content.DialogInterface;

import py.com.globalsat.mobiletracking.domain.entity.UserMessage;

/** A user-message dialog closed without its button (it is not cancelable, so only logged). */
public final class MessageCancelListener implements DialogInterface.OnCancelListener {
    public final UserMessage message;
    public final int kind;

    public MessageCancelListener(UserMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        AppLog.tree.debug("Message %d cancelled", message.getIdUserMsg());
    }
}
