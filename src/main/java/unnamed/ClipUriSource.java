/*
 * Wraps content that a keyboard commits in the platform's InputContentInfo, built from the content
 * URI, its description and the link URI. Every getter reads from that one object, and getPayload
 * hands out the object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content committed by a keyboard, held in the platform's InputContentInfo (API 25 and up). */
public final class ClipUriSource implements ClipSource {
    public final InputContentInfo info;

    public ClipUriSource(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Object getPayload() {
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void release() {
        // Gives up the URI permission granted with the content, so read the content before calling
        // this.
        info.releasePermission();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
