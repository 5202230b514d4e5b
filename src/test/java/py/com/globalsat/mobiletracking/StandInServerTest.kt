package py.com.globalsat.mobiletracking

import android.os.Looper
import java.nio.file.Paths
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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

/**
 * The stand-in tracking server (stubs/server/seed.json) on a free local port for each test, the
 * app's component that talks to it, and the steps the tests take against it: signing in, waiting
 * on the main looper (Retrofit answers there) and calling the app's suspending methods.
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

    /** Signs the demo user in and keeps the server's vehicles with vehicle 101 picked, as the vehicle list leaves them. */
    fun loginWithTruck(): Target {
        login()
        val targets = call { component.targetService().fetchTargets("en") }
        component.targetsStorage().targets = targets
        return targets.first { it.idTarget == 101L }.also { component.targetsStorage().selectedTarget = it }
    }
}
