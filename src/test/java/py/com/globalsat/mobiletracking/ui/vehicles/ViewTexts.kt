package py.com.globalsat.mobiletracking.ui.vehicles

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Every text the view (a window's decor view: with its snackbars) shows. */
fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())
