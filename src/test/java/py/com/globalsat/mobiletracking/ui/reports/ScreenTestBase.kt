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
import java.nio.file.Paths
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import androidx.navigation.fragment.NavHostFragment
import py.com.globalsat.mobiletracking.domain.entity.Target
import trackingserver.TrackingServer
import unnamed.AppComponent

/** The stand-in server, a signed-in user and the steps of a user on the screens, for the screen tests. */
abstract class ScreenTestBase {
    lateinit var server: TrackingServer
    lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        component = (RuntimeEnvironment.getApplication() as GlobalsatApplication).generatedComponent() as AppComponent
        login()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not reached: ${value()}", done(value()))
        return value()
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun login() {
        GlobalScope.launch(Dispatchers.IO) {
            component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156")
        }
        await({ component.sessionStore().accessToken }) { it.isNotEmpty() }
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
