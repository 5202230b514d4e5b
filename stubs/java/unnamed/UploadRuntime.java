// Stand-in for the upload runtime of Google's data transport (TransportRuntime): its uploader
// sends to Google's servers, which are not reachable here.
package unnamed;

public final class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();

    public final TransportUploader uploader = new TransportUploader();

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }
}
