package py.com.globalsat.mobiletracking

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppLog
import unnamed.CrashReporter

/** The Application's start: one-time cleanup, the planted logger, the crash user id from the token. */
@RunWith(RobolectricTestRunner::class)
class GlobalsatApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as GlobalsatApplication
    private val userId = CrashReporter.getInstance().core.controller.userMetadata.userId

    /** Runs what the crash worker has queued so far (one worker, in order). */
    private fun crashUserId(): String? {
        CrashReporter.getInstance().core.workers.commonWorker.submit {}.get()
        return userId.reference
    }

    private fun storeLogin(username: String, token: String) {
        app.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).edit()
            .putString("username", username)
            .putString(app.getString(R.string.pref_access_token), token)
            .commit()
    }

    @Test
    fun startCleansUpOnceAndPlantsTheLogger() {
        val flags = app.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        assertTrue(flags.getBoolean("fixed", false))
        assertTrue(AppLog.trees.isNotEmpty())
        assertTrue(AppLog.treeArray.contentEquals(AppLog.trees.toTypedArray()))
        assertFalse(AppLog.trees.contains(AppLog.forest))

        // Once the flag is set, a later start leaves the files alone
        val zoomTables = File(app.filesDir, "ZoomTables.data").apply { writeText("x") }
        app.onCreate()
        assertTrue(zoomTables.exists())
        // Without the flag the files go
        flags.edit().clear().commit()
        app.onCreate()
        assertFalse(zoomTables.exists())
        assertTrue(flags.getBoolean("fixed", false))
    }

    @Test
    fun storedTokenAttachesTheUserToCrashReports() {
        storeLogin("driver1", "abcdefgh")
        app.onCreate()
        assertEquals("driver1", crashUserId())
    }

    @Test
    fun shortOrMissingTokenAttachesNoUser() {
        userId.set("nobody", false)
        app.onCreate()
        assertEquals("nobody", crashUserId())
        storeLogin("driver1", "abcdefg")
        app.onCreate()
        assertEquals("nobody", crashUserId())
    }
}
