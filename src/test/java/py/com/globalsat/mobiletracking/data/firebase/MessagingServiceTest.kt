/*
 * Drives GlobalsatFirebaseMessagingService directly, as Robolectric sets it up. Each message is
 * built from a Bundle of string data. A message must produce a notification with the position id
 * as its id, plus a refresh-alerts broadcast, unless the show_alerts preference is off. Tokens are
 * read back from the pref_fcm_token key of USER_PREFS. The first token is checked right away; a
 * changed one is polled for, since it is stored asynchronously.
 */
package py.com.globalsat.mobiletracking.data.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest

/** An alert pushed to the app becomes a notification and a refresh of the alert screens; a new push token reaches the server. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest : StandInServerTest(picasso = false) {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own service and
     * notification shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(GlobalsatFirebaseMessagingService::class.java)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Builds the message from a data Bundle in which every value is a string.
     */
    private fun alert() = RemoteMessage(Bundle().apply {
        putString("position_id", "5002"); putString("target_id", "101"); putString("ident", "Truck 1")
        putString("event", "Ignition off"); putString("gps_time", "2024-05-02 08:20:00"); putString("loc", "Asuncion")
    })

    @Test
    fun alertIsNotifiedUnderItsPositionAndRefreshesTheAlerts() {
        service.onMessageReceived(alert())

        // The notification is looked up by 5002, the message's position_id.
        val notification = notifications.getNotification(5002)
        assertEquals("Truck 1", shadowOf(notification).contentTitle)
        // The content text joins event, GPS time and location with a comma and a space.
        assertEquals("Ignition off, 2024-05-02 08:20:00, Asuncion", shadowOf(notification).contentText)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "refresh-alerts" })
    }

    @Test
    fun alertsTurnedOffInTheSettingsAreNotShown() {
        // commit() writes synchronously, so the preference is in place before the message arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_alerts", false).commit()
        service.onMessageReceived(alert())
        assertEquals(0, notifications.size())
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "refresh-alerts" })
    }

    @Test
    fun firstTokenIsKeptAndAChangedOneIsSentToTheServer() {
        login()
        val prefs = app.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)
        val key = app.getString(R.string.pref_fcm_token)
        // Removing the key means onNewToken finds no stored token, which is the first-token case.
        prefs.edit().remove(key).commit()

        service.onNewToken("first")
        // The first token is stored at once, with no wait.
        assertEquals("first", prefs.getString(key, ""))

        service.onNewToken("second")
        // A changed token is stored only later, so the test polls until it appears.
        await("the changed token kept") { prefs.getString(key, "") == "second" }
        assertEquals("second", prefs.getString(key, ""))
    }
}
