package py.com.globalsat.mobiletracking

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider

/**
 * The stand-in tracking server (stubs/server/seed.json) on a free local port for each test, the
 * app's component that talks to it, and the steps the tests take against it: signing in, waiting
 * on the main looper (Retrofit answers there), calling the app's suspending methods, and reading
 * and driving the screens.
 *
 * [picasso]: Picasso's provider is set up (Robolectric creates manifest providers only on use;
 * Picasso.get() needs its own at start). [freshComponent]: a new AppComponent of the application
 * instead of the one the application holds.
 */
abstract class StandInServerTest(private val picasso: Boolean = true, private val freshComponent: Boolean = false) {
    lateinit var server: TrackingServer
    lateinit var component: AppComponent

    @Before
    fun startServer() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        if (picasso) Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        component = if (freshComponent) AppComponent(app) else (app as ComponentManagerProvider).generatedComponent() as AppComponent
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    /** Runs the main looper until [done] holds or 20 s have passed. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Runs the main looper until the value passes the check, and gives it. */
    fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        idleUntil { done(value()) }
        assertTrue("not reached: ${value()}", done(value()))
        return value()
    }

    /** Runs the main looper until the check passes. */
    fun await(what: String = "the check", done: () -> Boolean) {
        idleUntil(done)
        assertTrue("not reached: $what", done())
    }

    /** Runs the suspending call elsewhere while the test thread runs the main looper, and gives its result or throws its error. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        idleUntil { result.isCompleted }
        assertTrue("call timed out", result.isCompleted)
        result.getCompletionExceptionOrNull()?.let { throw it }
        return result.getCompleted()
    }

    /** Signs the demo user in (the session keeps the token). */
    fun login(password: String = "demo123", version: String = "156") = call {
        component.loginStorage().login("demo", password, true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", version)
    }

    /** Keeps the server's vehicles (the signed-in user's) with vehicle 101 picked, as the vehicle list leaves them. */
    fun pickTruck(): Target {
        val targets = call { component.targetService().fetchTargets("en") }
        component.targetsStorage().targets = targets
        return targets.first { it.idTarget == 101L }.also { component.targetsStorage().selectedTarget = it }
    }

    /** Signs the demo user in and keeps the server's vehicles with vehicle 101 picked, as the vehicle list leaves them. */
    fun loginWithTruck(): Target {
        login()
        return pickTruck()
    }

    /** Launches the block (a suspending lambda of the app) in the view model's scope, as the view model does. */
    fun launch(viewModel: ViewModel, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Waits until the activity has started a screen and takes the one started last off Robolectric's list of
     * started screens (one list for all activities).
     */
    fun nextStarted(from: Activity): Intent {
        await("a started screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Waits until the activity has started a screen, takes the one started last and checks it opens [type]. */
    fun nextStarted(from: Activity, type: Class<out Activity>): Intent =
        nextStarted(from).also { assertEquals(type.name, it.component!!.className) }

    /** The fragment the activity's navigation host [host] shows, once it is a [type]. */
    fun <F : Fragment> shownFragment(activity: FragmentActivity, type: Class<F>, host: Int = R.id.nav_host_fragment_activity_bottom_nav): F {
        val navHost = activity.supportFragmentManager.findFragmentById(host) as NavHostFragment
        return type.cast(await({ navHost.childFragmentManager.primaryNavigationFragment }) { type.isInstance(it) })!!
    }

    /** Selects the main screen's bottom tab [tab] and gives the fragment it shows, once it is a [type]. */
    fun <F : Fragment> selectTab(main: MainActivity, tab: Int, type: Class<F>): F {
        main.viewBinding.bottomNavigation.selectedItemId = tab
        return shownFragment(main, type)
    }

    /** Lays the list out (room for every row) and gives its rows. */
    fun rowViews(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of the views [ids] in each row of the laid-out list, joined with "|". */
    fun rowTexts(list: RecyclerView, vararg ids: Int): List<String> =
        rowViews(list).map { row -> ids.joinToString("|") { row.findViewById<TextView>(it).text } }

    /** The first view under [view] (or itself) that passes the test. */
    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts a screen shows (a window's decor view: with its snackbars), its list laid out. */
    fun texts(root: View): List<String> {
        (find(root) { it is RecyclerView } as RecyclerView?)?.let { rowViews(it) }
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the positive button of the dialog shown last. */
    fun confirmLastDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
