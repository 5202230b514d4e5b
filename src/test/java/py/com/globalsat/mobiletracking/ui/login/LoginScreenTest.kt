/*
 * Opens LoginActivity through Robolectric and fills its view binding's fields, sending them by the
 * button or the keyboard's Done action. It then checks which screen follows. With remember-me on,
 * the next open goes straight to MainActivity. With it off, keep_login is false and the form comes
 * back with the username filled in. A wrong password shows the login_invalid toast, starts nothing
 * and stores no token.
 */
package py.com.globalsat.mobiletracking.ui.login

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.main.MainActivity

/** The login form as the launcher opens it, filled in and sent like a user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : StandInServerTest(picasso = false) {
    private fun open(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idling runs the work posted during start, such as an immediate move to the main screen,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Types the user and password, sets the remember-me box and taps the login button (or the keyboard's Done). */
    private fun signIn(password: String, rememberMe: Boolean, keyboard: Boolean = false): LoginActivity {
        val activity = open()
        activity.viewBinding.usernameInput.setText("demo")
        activity.viewBinding.passwordInput.setText(password)
        activity.viewBinding.rememberMeCheckBox.isChecked = rememberMe
        // IME_ACTION_DONE takes the same path as pressing Done on the keyboard.
        if (keyboard) activity.viewBinding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        else activity.viewBinding.loginButton.performClick()
        return activity
    }

    private fun opensMain(activity: LoginActivity) {
        // Passes only if the next started activity is MainActivity and the login finished itself.
        nextStarted(activity, MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goodCredentialsOpenTheMainScreenAndAKeptSessionGoesStraightOn() {
        opensMain(signIn("demo123", true))
        assertTrue(component.sessionStore().accessToken.isNotEmpty())

        // A second open while the session is kept finishes at once and starts the main screen.
        opensMain(open())
    }

    @Test
    fun withoutRememberMeTheNextStartShowsTheFormWithTheUser() {
        opensMain(signIn("demo123", false))
        // The default is true, so this check fails if the preference was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("keep_login", true))

        val next = open()
        assertFalse(next.isFinishing)
        assertEquals("demo", next.viewBinding.usernameInput.text.toString())
        assertEquals(View.VISIBLE, next.viewBinding.loginButton.visibility)
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorAndStays() {
        val activity = signIn("wrong", true, keyboard = true)
        // Waits for a toast, because the refusal comes back asynchronously. The latest toast text
        // is null until one is shown.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.login_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // No other screen was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.viewBinding.loginButton.visibility)
        assertEquals("", component.sessionStore().accessToken)
    }
}
