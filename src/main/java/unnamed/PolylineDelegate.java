/*
 * Marker interface for polyline Binder delegates that adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface PolylineDelegate extends IInterface{}
