package py.com.globalsat.mobiletracking.ui.settings

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import unnamed.SettingsFragment

/** The settings screen shows the app's settings, and a change is kept where the other screens read it. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun turningKeepLoginOffIsKeptInTheDefaultPreferences() {
        // Recreated (as on a rotation), the screen keeps one settings fragment.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SettingsFragment })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SettingsFragment
        val keepLogin = fragment.findPreference<SwitchPreferenceCompat>("keep_login")!!
        assertTrue(keepLogin.isChecked)

        keepLogin.performClick()

        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("keep_login", true))
    }
}
