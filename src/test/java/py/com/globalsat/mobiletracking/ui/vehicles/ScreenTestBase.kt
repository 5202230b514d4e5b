package py.com.globalsat.mobiletracking.ui.vehicles

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.domain.entity.Target
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider

/** The stand-in server, a signed-in user and the picked vehicle, as the app's screens expect them. */
abstract class ScreenTestBase {
    lateinit var server: TrackingServer
    lateinit var component: AppComponent
    lateinit var truck: Target

    @Before
    fun startServer() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        component = (RuntimeEnvironment.getApplication() as ComponentManagerProvider).generatedComponent() as AppComponent
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    fun login() = runBlocking {
        component.loginStorage().login("demo", "demo123", true, "1", "secret", "Pixel", "14", "156")
        val targets = component.targetService().fetchTargets("en")
        component.targetsStorage().targets = targets
        truck = targets.first { it.idTarget == 101L }
        component.targetsStorage().selectedTarget = truck
    }

    /** Every text the view (a window's decor view: with its snackbars) shows. */
    fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** Runs the main looper (the screens' answers land there) until the check passes. */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not reached: $what", done())
    }
}
