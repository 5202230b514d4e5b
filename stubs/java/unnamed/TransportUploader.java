// Stand-in for the uploader of Google's data transport: Google's servers are not reachable here, so
// an upload only logs what would have been sent.
package unnamed;

import android.util.Log;

public final class TransportUploader {
    /** Uploads the events waiting for the context; attempt counts the tries. */
    public final void upload(TransportContext context, int attempt) {
        Log.d("TransportRuntime", "Upload to " + context.backendName + " at priority " + context.priority + " (attempt " + attempt + ") skipped: no backend here");
    }
}
