package py.com.globalsat.mobiletracking.ui.reports

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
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

    fun after(texts: List<String>, label: String) = texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] == label }

    fun <A : Activity> open(form: Activity, type: Class<A>): A = Robolectric.buildActivity(type, nextStarted(form, type)).setup().get()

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
