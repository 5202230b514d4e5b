package py.com.globalsat.mobiletracking.ui.reports

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.StandInServerTest

/** A signed-in user on the stand-in server and the steps of a user on the report screens. */
abstract class ReportScreenBase : StandInServerTest() {
    @Before
    fun signIn() {
        login()
    }

    /** Picks 2 May 2024 in the date picker the field opens (typed in the picker's text mode). */
    fun pickDate(fm: FragmentManager, field: EditText) {
        field.performClick()
        val picker = await({ fm.findFragmentByTag("Datepickerdialog") as MaterialDatePicker<*>? }) { it?.dialog != null }!!
        val dialog = picker.requireDialog()
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = find(dialog.window!!.decorView) { it is EditText && it.isShown } as EditText
        input.setText("05/02/2024")
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts a screen shows, its list laid out. */
    fun texts(root: View): List<String> {
        (find(root) { it is RecyclerView } as RecyclerView?)?.apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun after(texts: List<String>, label: String) = texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] == label }

    fun <A : Activity> open(form: Activity, type: Class<A>): A {
        val intent = await({ shadowOf(form).peekNextStartedActivity() }) { it != null }!!
        shadowOf(form).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the row showing [text] in the list of the dialog shown under [tag]. */
    fun tapRow(fm: FragmentManager, tag: String, text: String): DialogFragment {
        val dialog = await({ fm.findFragmentByTag(tag) as DialogFragment? }) { it?.dialog != null }!!
        val list = find(dialog.requireDialog().window!!.decorView) { it is ListView } as ListView
        val row = await({ (0 until list.adapter.count).map { list.adapter.getView(it, null, list) } }) { rows ->
            rows.any { text in texts(it) } }.indexOfFirst { text in texts(it) }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        return dialog
    }
}
