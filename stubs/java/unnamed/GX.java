// Stand-in for the upload runtime of Google's data transport (TransportRuntime): its uploader d
// sends to Google's servers, which are not reachable here.
package unnamed;

public final class GX {
    private static final GX INSTANCE = new GX();

    public final TransportUploader d = new TransportUploader();

    public static GX a() {
        return INSTANCE;
    }
}
