/*
 * Base for image loaders: subclasses decide which requests they accept and how to load them, while
 * the static helpers build options for a bounds-first decode and then pick a subsampling factor.
 * Retries are off unless a subclass overrides them.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

public abstract class BitmapDecoder {
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, ImageRequest request) {
        int sampleSize;
        // A bitmap already within the requested bounds decodes at full size. A zero requested side
        // is ignored and only the other ratio is used. With both sides set, the smaller floored
        // ratio wins: 4000x3000 into 1000x1000 gives min(3, 4) = 3.
        if (height <= reqHeight && width <= reqWidth) {
            sampleSize = 1;
        } else if (reqHeight == 0) {
            sampleSize = (int) Math.floor((float) width / reqWidth);
        } else if (reqWidth != 0) {
            int heightRatio = (int) Math.floor((float) height / reqHeight);
            int widthRatio = (int) Math.floor((float) width / reqWidth);
            sampleSize = Math.min(heightRatio, widthRatio);
        } else {
            sampleSize = (int) Math.floor((float) height / reqHeight);
        }
        options.inSampleSize = sampleSize;
        // Cleared so the next decode with these options produces pixels, not just bounds.
        options.inJustDecodeBounds = false;
    }

    public static BitmapFactory.Options createBitmapOptions(ImageRequest request) {
        boolean justBounds = request.hasSize();
        // A request without a size gets no options, and the caller receives null.
        if (!justBounds) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = justBounds;
        options.inInputShareable = false;
        options.inPurgeable = false;
        return options;
    }

    public int getRetryCount() {
        return 0;
    }

    public boolean shouldRetry(NetworkInfo info) {
        return false;
    }

    public abstract boolean canHandleRequest(ImageRequest request);

    public abstract DecodeResult load(ImageRequest request, int networkPolicy);
}
