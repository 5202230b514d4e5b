package py.com.globalsat.mobiletracking.ui.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.CoroutineBuilders
import unnamed.LoginState
import unnamed.LoginWorker

/**
 * The login job as LoginActivity.attemptLogin starts it (LoginWorker in the view model's scope),
 * on the view model the app builds from AppComponent, against the stand-in tracking server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private lateinit var server: TrackingServer
    private lateinit var app: Application
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        app = RuntimeEnvironment.getApplication()
        viewModel = LoginViewModel(AppComponent(app).loginStorage())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    private fun login(username: String, password: String, rememberMe: Boolean): Any? {
        CoroutineBuilders.launch(viewModel.viewModelScope, null, LoginWorker(viewModel, username, password, rememberMe, null), 3)
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.loginState.value == LoginState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.loginState.value
    }

    private fun userPrefs() = app.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)

    @Test
    fun goodLoginKeepsTokenUserAndRememberChoice() {
        assertEquals(LoginState.Success, login("demo", "demo123", false))
        assertNotEquals("", userPrefs().getString(app.getString(R.string.pref_access_token), ""))
        assertEquals("demo", userPrefs().getString("username", null))
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("keep_login", true))
    }

    @Test
    fun keptSessionGoesStraightOnAndAnotherStartShowsTheStoredUser() {
        login("demo", "demo123", true)
        val next = LoginViewModel(AppComponent(app).loginStorage())
        next.prefill()
        assertEquals(LoginState.Success, next.loginState.value)

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("keep_login", false).commit()
        next.prefill()
        assertEquals(LoginState.Prefilled("demo", null, false), next.loginState.value)
    }

    @Test
    fun wrongPasswordIsInvalidAndStoresNothing() {
        assertEquals(LoginState.Invalid, login("demo", "wrong", true))
        assertEquals("", userPrefs().getString(app.getString(R.string.pref_access_token), ""))
    }
}
