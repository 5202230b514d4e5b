package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of a user-message dialog on the map: DialogClickHandler's case 1, which marks the
 * message viewed.
 */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final DialogClickHandler handler;

    public MessageDialogClickListener(int kind, Object target, Object payload) {
        this.handler = new DialogClickHandler(kind, target, payload);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.onClick(dialog, which);
    }
}
