/*
 * Exposes a clip's payload, ClipDescription, content and link URIs, and a release call.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {
   Object getPayload();

   ClipDescription getDescription();

   Uri getContentUri();

   void release();

   Uri getLinkUri();
}
