/*
 * Runs the login screen. onCreate binds the views, checks Google Play services, logs device
 * details, wires the listeners and reads alert details from the launching intent or the saved
 * state. attemptLogin checks the two text fields, hides the keyboard, sets loginInProgress and
 * launches a LoginWorker in the view model's scope with the username, password and remember-me
 * flag. loginInProgress, loadingMessageId and the alert fields are written to the bundle in
 * onSaveInstanceState and read back in onCreate, so a recreated screen keeps the pending alert and
 * the loading message. updateViewState switches between the form and the progress layout, and
 * showError returns the screen to the form.
 */
package py.com.globalsat.mobiletracking.ui.login

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.google.android.gms.common.GoogleApiAvailability as ApiAvailability
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import py.com.globalsat.mobiletracking.R
import unnamed.ActionCoroutine
import unnamed.ActivityComponentManager
import unnamed.AppLog
import unnamed.BaseActivity
import unnamed.ComponentManagerProvider
import unnamed.ContextAvailableCallback
import unnamed.CoroutineBuilders
import unnamed.EditorActionListener
import unnamed.LoginActivityCoroutine
import unnamed.LoginBinding
import unnamed.LoginClickListener
import unnamed.LoginWorker
import unnamed.SavedStateHolder
import unnamed.ViewModelFactories
import unnamed.ViewModelLambda

/**
 * Serves ComponentManagerProvider by handing out the generated component of a lazily built
 * ActivityComponentManager, and wraps the default view model factory through ViewModelFactories.
 */
class LoginActivity : BaseActivity(), ComponentManagerProvider {

    /**
     * Set in injectOnCreate only when the application is a ComponentManagerProvider and stays null
     * otherwise, which is why onDestroy checks for null before clearing its extras.
     */
    var dataHolder: SavedStateHolder? = null

    /**
     * Volatile so that the unlocked first null check in componentManager sees a manager that
     * another thread has already published.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val lock = Any()
    var initialized = false

    init {
        // Registered from the initializer so the callback is attached before creation dispatches
        // the context-available event.
        addOnContextAvailableListener(ContextAvailableCallback(this, 9))
    }

    /**
     * Built lazily on first read. In this class the first read happens in onCreate after
     * injectOnCreate, or in attemptLogin.
     */
    val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ViewModelLambda(this, 1),
        ViewModelLambda(this, 0),
        ViewModelLambda(this, 2)
    )

    lateinit var viewBinding: LoginBinding

    /**
     * True from attemptLogin until showError resets it. It is saved under request-running so that
     * a recreated activity knows a request was running.
     */
    var loginInProgress = false
    /**
     * The string resource last shown as the loading message. updateViewState writes it only when a
     * request is running with the form shown, and it is saved only while loginInProgress is true.
     */
    var loadingMessageId: Int = 0

    /**
     * Set only when an alert flag is true in the intent or in the saved state. It then decides
     * whether onSaveInstanceState writes the alert fields below.
     */
    var openRecentTrip = false

    /**
     * Each alert field is copied from the string extra with the matching snake_case key; for
     * example, gpsTime comes from gps_time. A key absent from the intent leaves its field null.
     */
    var positionId: String?= null
    var targetId: String? = null
    var ign: String? = null
    var ident: String? = null
    var gpsTime: String? = null
    var updtTime: String? = null
    var lat: String? = null
    var lon: String? = null
    var loc: String? = null
    var event: String? = null
    var eventId: String? = null
    var speed: String? = null
    var heading: String? = null
    var mbat: String? = null
    var bbat: String? = null
    var odo: String? = null

    /**
     * A single listener instance, kept as a field and attached to the password input in onCreate.
     */
    private val editorActionListener = EditorActionListener(this)

    /**
     * Uses double-checked locking. The unlocked check skips the lock once the manager exists, and
     * the second check inside the lock stops two threads that both saw null from each building a
     * manager. The !! cannot fail because every path through the if leaves the field assigned.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return activityComponentManager!!
    }

    // Attaches the saved-state holder to the default creation extras before anything else runs.
    private fun injectOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so the base activity's creation work is done before the
        // holder is read.
        super.onCreate(savedInstanceState)
        // Skipped when the application is not a provider, which leaves dataHolder null.
        if (application is ComponentManagerProvider) {
            dataHolder = componentManager().getSavedStateHandleHolder()
            // Extras are filled in only when isInvalid returns true; otherwise the holder keeps
            // what it already has.
            if (dataHolder!!.isInvalid()) {
                dataHolder!!.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Each read wraps the superclass factory through ViewModelFactories together with this
     * activity.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        // Inflated without a parent, so the root's layout parameters are set later by
        // setContentView.
        val view = layoutInflater.inflate(2131492898, null, false)
        // Returns the id of the first missing view, or 0 once the binding is complete.
        val missingId = run {
            // The first absent view makes the run block return its id, so later views are not
            // searched. For example, a layout lacking only the password input yields that id and
            // leaves viewBinding unassigned.
            val loginButton = ViewBindings.findChildViewById(view, 2131296374) as Button? ?: return@run 2131296374
            // Views that are looked up but not stored in the binding are still required, and their
            // absence aborts in the same way.
            ViewBindings.findChildViewById(view, 2131296641) as LinearLayout? ?: return@run 2131296641
            val progressLayout = ViewBindings.findChildViewById(view, 2131296653) as LinearLayout? ?: return@run 2131296653
            ViewBindings.findChildViewById(view, 2131296654) as ProgressBar? ?: return@run 2131296654
            val messageText = ViewBindings.findChildViewById(view, 2131296658) as TextView? ?: return@run 2131296658
            ViewBindings.findChildViewById(view, 2131296664) as ImageView? ?: return@run 2131296664
            val cancelButton = ViewBindings.findChildViewById(view, 2131296765) as Button? ?: return@run 2131296765
            val versionText = ViewBindings.findChildViewById(view, 2131296780) as TextView? ?: return@run 2131296780
            val passwordInput = ViewBindings.findChildViewById(view, 2131296811) as EditText? ?: return@run 2131296811
            val passwordLayout = ViewBindings.findChildViewById(view, 2131296812) as TextInputLayout? ?: return@run 2131296812
            val retryButton = ViewBindings.findChildViewById(view, 2131296846) as Button? ?: return@run 2131296846
            val rememberMeCheckBox =
                ViewBindings.findChildViewById(view, 2131296857) as AppCompatCheckBox? ?: return@run 2131296857
            val usernameInput = ViewBindings.findChildViewById(view, 2131297064) as EditText? ?: return@run 2131297064
            val usernameLayout = ViewBindings.findChildViewById(view, 2131297065) as TextInputLayout? ?: return@run 2131297065
            val binding = LoginBinding(0)
            // The cast requires the inflated root to be a ScrollView, and setContentView and
            // setToolbarInsets both depend on it.
            binding.root = view as ScrollView
            binding.loginButton = loginButton
            binding.progressLayout = progressLayout
            binding.messageText = messageText
            binding.cancelButton = cancelButton
            binding.versionText = versionText
            binding.passwordInput = passwordInput
            binding.passwordLayout = passwordLayout
            binding.retryButton = retryButton
            binding.rememberMeCheckBox = rememberMeCheckBox
            binding.usernameInput = usernameInput
            binding.usernameLayout = usernameLayout
            viewBinding = binding
            0
        }
        // Thrown before viewBinding is read, because a nonzero id means the lateinit field was
        // never set.
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(viewBinding.root as ScrollView)
        setToolbarInsets(viewBinding.root as ScrollView)

        // Launched in the lifecycle scope, so it is cancelled with the activity. It comes before
        // the restored-state early return, so it runs on every creation.
        CoroutineBuilders.launch(lifecycleScope, null, LoginActivityCoroutine(this, null, 1), 3)

        val googleAPI = ApiAvailability.getInstance()

        // A result of 0 passes silently, and any other code takes the branch below.
        val resultCode = googleAPI.isGooglePlayServicesAvailable(this, ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (resultCode != 0) {
            // Only errors the user can resolve get a dialog.
            if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 9) {
                val dialog = googleAPI.getErrorDialog(this, resultCode, PLAY_SERVICES_REQUEST_CODE, null)
                dialog?.show()
            }
        }

        // The device fields come from Build at run time, while the version name and code are
        // literal text.
        AppLog.logger.log(
            """
            MODEL: ${Build.MODEL}
            DEVICE: ${Build.DEVICE}
            BRAND: ${Build.BRAND}
            DISPLAY: ${Build.DISPLAY}
            BOARD: ${Build.BOARD}
            HOST: ${Build.HOST}
            MANUFACTURER: ${Build.MANUFACTURER}
            PRODUCT: ${Build.PRODUCT}
            ANDROID: ${Build.VERSION.RELEASE}
            VERSION NAME: 1.7.9
            VERSION CODE: 156
            """.trimIndent()
        )

        (viewBinding.passwordInput as EditText).setOnEditorActionListener(editorActionListener)
        (viewBinding.retryButton as Button).setOnClickListener(LoginClickListener(this, 0))
        (viewBinding.loginButton as Button).setOnClickListener(LoginClickListener(this, 1))
        (viewBinding.cancelButton as Button).setOnClickListener(LoginClickListener(this, 2))
        (viewBinding.versionText as TextView).text = "v1.7.9"
        val intent = intent

        // The alert fields are only read when the flag is present and true; otherwise they stay
        // null and openRecentTrip stays false.
        if (intent.hasExtra("alert") && intent.getBooleanExtra("alert", false)) {
            openRecentTrip = true
            positionId = intent.getStringExtra("position_id")
            targetId = intent.getStringExtra("target_id")
            ign = intent.getStringExtra("ign")
            ident = intent.getStringExtra("ident")
            gpsTime = intent.getStringExtra("gps_time")
            updtTime = intent.getStringExtra("updt_time")
            lat = intent.getStringExtra("lat")
            lon = intent.getStringExtra("lon")
            loc = intent.getStringExtra("loc")
            event = intent.getStringExtra("event")
            eventId = intent.getStringExtra("event_id")
            speed = intent.getStringExtra("speed")
            heading = intent.getStringExtra("heading")
            mbat = intent.getStringExtra("mbat")
            bbat = intent.getStringExtra("bbat")
            odo = intent.getStringExtra("odo")
        }

        // The saved state is read after the intent, so on recreation its alert values replace
        // those read from the intent. A bundle without a true alert flag leaves the intent's
        // values in place.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("alert") && savedInstanceState.getBoolean("alert")) {
                openRecentTrip = true
                positionId = savedInstanceState.getString("position_id")
                targetId = savedInstanceState.getString("target_id")
                ign = savedInstanceState.getString("ign")
                ident = savedInstanceState.getString("ident")
                gpsTime = savedInstanceState.getString("gps_time")
                updtTime = savedInstanceState.getString("updt_time")
                lat = savedInstanceState.getString("lat")
                lon = savedInstanceState.getString("lon")
                loc = savedInstanceState.getString("loc")
                event = savedInstanceState.getString("event")
                eventId = intent.getStringExtra("event_id")
                speed = savedInstanceState.getString("speed")
                heading = savedInstanceState.getString("heading")
                mbat = savedInstanceState.getString("mbat")
                bbat = savedInstanceState.getString("bbat")
                odo = savedInstanceState.getString("odo")
            }
            if (savedInstanceState.containsKey("request-running")) {
                // loadingMessageId is restored only when the saved flag is true; otherwise it
                // keeps its default of 0.
                loginInProgress = savedInstanceState.getBoolean("request-running")
                if (loginInProgress) {
                    loadingMessageId = savedInstanceState.getInt("loading-message-id")
                }
            }
            // Returning here skips the view model action below, so that action runs only on a
            // fresh start and not on recreation.
            return
        }

        val model = viewModel
        // Launched in the view model's scope rather than the lifecycle scope, so it is not
        // cancelled when this activity instance is recreated for a configuration change.
        CoroutineBuilders.launch(model.viewModelScope, null, ActionCoroutine(model, null, 7), 3)
    }

    override fun onDestroy() {
        // After super.onDestroy, the holder's extras are dropped so that the holder no longer
        // references this instance's creation extras.
        super.onDestroy()
        val holder = dataHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys match those read back in onCreate. A null field is stored as null, and
        // getString returns null for it again.
        if (openRecentTrip) {
            outState.putBoolean("alert", true)
            outState.putString("position_id", positionId)
            outState.putString("target_id", targetId)
            outState.putString("ign", ign)
            outState.putString("ident", ident)
            outState.putString("gps_time", gpsTime)
            outState.putString("updt_time", updtTime)
            outState.putString("lat", lat)
            outState.putString("lon", lon)
            outState.putString("loc", loc)
            outState.putString("event", event)
            outState.putString("event_id", eventId)
            outState.putString("speed", speed)
            outState.putString("heading", heading)
            outState.putString("mbat", mbat)
            outState.putString("bbat", bbat)
            outState.putString("odo", odo)
        }
        // Nothing is written while idle, so onCreate finds no request-running key and leaves
        // loginInProgress false.
        if (loginInProgress) {
            outState.putBoolean("request-running", true)
            outState.putInt("loading-message-id", loadingMessageId)
        }
        super.onSaveInstanceState(outState)
    }

    fun attemptLogin() {
        // A field counts as empty when trimming every character at or below a space leaves
        // nothing. For example, input of only spaces and tabs is rejected with a short toast, and
        // no request starts.
        if ((viewBinding.usernameInput as EditText).text == null ||
            (viewBinding.usernameInput as EditText).text.toString().trim { it <= ' ' } == "" ||
            (viewBinding.passwordInput as EditText).text == null ||
            (viewBinding.passwordInput as EditText).text.toString().trim { it <= ' ' } == ""
        ) {
            Toast.makeText(this, R.string.activity_login_error_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the call.
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Marked as in progress before the launch so that a save during the request records it.
        // The visible view state is not changed at this point.
        loginInProgress = true
        val model = viewModel
        // The untrimmed text is sent, because trimming served only the emptiness check.
        val username = (viewBinding.usernameInput as EditText).text.toString()
        val password = (viewBinding.passwordInput as EditText).text.toString()
        val rememberMe = (viewBinding.rememberMeCheckBox as AppCompatCheckBox).isChecked
        CoroutineBuilders.launch(
            model.viewModelScope,
            null,
            LoginWorker(model, username, password, rememberMe, null),
            3
        )
    }

    fun showError(@StringRes messageId: Int) {
        // Clearing the flag first means a later save no longer records a running request. The call
        // below then shows the form with the progress layout hidden.
        loginInProgress = false
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
        updateViewState(this, loginInProgress, showForm = true)
    }

    companion object {
        const val PLAY_SERVICES_REQUEST_CODE = 0

        /**
         * The default loadingMessageId. updateViewState resolves the message id as a string only
         * when requestRunning and showForm are both true.
         */
        const val DEFAULT_STATE = -1

        /**
         * The login states' form of updateViewState: mask bit 2 leaves the message at its default
         * and bit 4 leaves showForm at its default (true). Loading (mask 2) hides the form, so the
         * default message is never resolved.
         */
        fun showProgress(activity: LoginActivity, requestRunning: Boolean, @StringRes loadingMessageId: Int, mask: Int) =
            updateViewState(activity, requestRunning, if (mask and 2 != 0) DEFAULT_STATE else loadingMessageId, mask and 4 != 0)

        /**
         * The login button and the progress layout always have opposite visibility. For example,
         * requestRunning true with showForm false shows only the progress layout, keeps the old
         * message text and hides every form control.
         */
        fun updateViewState(
            activity: LoginActivity,
            requestRunning: Boolean,
            @StringRes loadingMessageId: Int = DEFAULT_STATE,
            showForm: Boolean = true,
        ) = with(activity.viewBinding) {
            (this.loginButton as Button).visibility = if (requestRunning) View.GONE else View.VISIBLE
            (progressLayout as LinearLayout).visibility = if (requestRunning) View.VISIBLE else View.GONE
            // The message is set only while a request is loading with the form visible. Callers
            // reaching this branch must pass an id that getString can resolve, because the text is
            // looked up from it.
            if (requestRunning && showForm) {
                activity.loadingMessageId = loadingMessageId
                (messageText as TextView).setText(activity.getString(loadingMessageId))
            }
            (usernameLayout as TextInputLayout).visibility = if (showForm) View.VISIBLE else View.GONE
            (passwordLayout as TextInputLayout).visibility = if (showForm) View.VISIBLE else View.GONE
            (rememberMeCheckBox as AppCompatCheckBox).visibility = if (showForm) View.VISIBLE else View.GONE
            (cancelButton as Button).visibility = if (showForm) View.VISIBLE else View.GONE
            (retryButton as Button).visibility = if (showForm) View.VISIBLE else View.GONE
            (versionText as TextView).visibility = if (showForm) View.VISIBLE else View.GONE
        }
    }
}
