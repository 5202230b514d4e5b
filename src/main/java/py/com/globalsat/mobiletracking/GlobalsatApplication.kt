/*
 * Sets up the app process at startup. attachBaseContext runs first and installs MultiDexSupport
 * unless the VM already supports multidex or no ApplicationInfo is available. onCreate then
 * resolves the AppComponent once through lazyComponent and deletes a fixed set of cached data
 * files once per install, remembering this with a preference flag. It then adds a Logger to
 * AppLog's tree list and starts CrashReporter. When a stored access token is longer than seven
 * characters, it also queues a task that hands the saved username to the crash reporter core.
 */
package py.com.globalsat.mobiletracking

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import java.io.File
import unnamed.AppComponent
import unnamed.AppLog
import unnamed.ComponentManager
import unnamed.ComponentManagerProvider
import unnamed.CrashReporter
import unnamed.Logger
import unnamed.MultiDexSupport
import unnamed.PreferenceDefaults
import unnamed.TaskQueue
import unnamed.TaskRunnable

class GlobalsatApplication : Application(), ComponentManagerProvider {
    /**
     * Guards initInjectorOnce so the component is resolved only on the first call; later calls
     * skip straight to super.onCreate().
     */
    var injected = false

    /**
     * The factory lambda builds the AppComponent; generatedComponent() and initInjectorOnce both
     * go through this one manager.
     */
    val lazyComponent = ComponentManager { AppComponent(this) }
    @JvmField val recentItems = ArrayList<Any?>()
    var items: List<Any?> = ArrayList()
    val extraItems = ArrayList<Any?>()

    override fun generatedComponent(): Any? {
        return lazyComponent.generatedComponent()
    }

    fun initInjectorOnce() {
        if (!injected) {
            injected = true
            // Only checks the component's type
            lazyComponent.generatedComponent() as AppComponent
        }
        // This runs on every call, whatever the flag holds, and it is the only place
        // super.onCreate() is reached, so onCreate must call initInjectorOnce first.
        super.onCreate()
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        // On a VM with native multidex support nothing is patched, and "install done" is not
        // logged.
        if (MultiDexSupport.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A test Context can throw here; the exception is turned into null and handled by the
            // same early return as a missing ApplicationInfo.
            val appInfo: ApplicationInfo? = try {
                applicationInfo
            } catch (e: RuntimeException) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e)
                null
            }
            if (appInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.")
                return
            }
            // Gives the installer the APK path (sourceDir) and the app's private data directory.
            MultiDexSupport.doInstallation(this, File(appInfo.sourceDir), File(appInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any installation error is rethrown, so app start fails rather than continuing
            // without multidex.
            throw RuntimeException("MultiDex installation failed (${e.message}).")
        }
        Log.i("MultiDex", "install done")
    }
    override fun onCreate() {

        initInjectorOnce()

        try {
            val googlePrefs = getSharedPreferences("google_bug_154855417", 0)
            // The "fixed" key makes the cleanup run at most once; deleting a file that does not
            // exist just returns false.
            if (!googlePrefs.contains("fixed")) {
                val ztf = File(filesDir, "ZoomTables.data")
                val cpf = File(filesDir, "SavedClientParameters.data.cs")
                val spf = File(filesDir, "DATA_ServerControlledParametersManager.data." + baseContext.packageName)
                val spf1 = File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + baseContext.packageName)

                ztf.delete()
                cpf.delete()
                spf.delete()
                spf1.delete()

                // If anything above throws before this line, the flag is not written and the
                // cleanup is tried again on the next launch.
                googlePrefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (ex: Exception) {
            // Ignore
        }

        // Plant the logging tree
        val tree = Logger(0)
        // Refuses to add AppLog.forest to its own tree list.
        if (tree === AppLog.forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = AppLog.trees
        // Adding the tree and rebuilding the array snapshot happen under one lock, so treeArray
        // always matches trees.
        synchronized(trees) {
            trees.add(tree)
            AppLog.treeArray = trees.toTypedArray()
        }

        CrashReporter.getInstance().init()
        val ap=applicationContext
        val prefs=ap.getSharedPreferences("USER_PREFS",Context.MODE_PRIVATE)
        val dPrefs=ap.getSharedPreferences(PreferenceDefaults.defaultSharedPreferencesName(ap),Context.MODE_PRIVATE)
        val accessToken=prefs.getString(ap.getString(R.string.pref_access_token),"")
        // The default "" and any token of seven characters or fewer skip this block; for example,
        // an eight-character token passes.
        if(accessToken!=null&&accessToken.length>7) {
            // Attach the signed-in user to crash reports
            val crashReporter = CrashReporter.getInstance()
            // For example, username "driver1" gives "driver1".
            val userId = "${prefs.getString("username","")}"
            // The common worker is cast to TaskQueue, so a worker of any other type throws
            // ClassCastException here.
            val core = crashReporter.core
            (core.workers.commonWorker as TaskQueue).submit(TaskRunnable(5, core, userId))
        }
    }
}
