package unnamed

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A decoded marker bitmap as the map's icon type (Target.getIcon). */
fun Bitmap.toMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)
