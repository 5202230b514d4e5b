/*
 * Hosts the app's bottom-navigation screens under one toolbar. onCreate inflates the layout,
 * connects the bottom bar and the action bar to one NavController, starts collecting the view
 * model's main state, loads the session, asks for the notification permission and sends the
 * messaging token to the view model. The order matters: the NavController can only be read after
 * the layout is set, and both toolbar setup and up navigation use the navController and
 * appBarConfiguration fields set earlier.
 */
package py.com.globalsat.mobiletracking.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import unnamed.ActivityMainBinding
import unnamed.BaseActivity
import unnamed.UiStateCollector

class MainActivity : BaseActivity() {

    private val viewModel: MainViewModel by viewModels()

    private lateinit var navController: NavController

    lateinit var viewBinding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    private fun setupPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, posting notifications needs a runtime grant. On older
            // versions this check is skipped entirely.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )

            }
        }
    }

    private fun setupViewBinding() {
        // This must run before setupNavController, because the nav host fragment can only be found
        // once the layout is the content view.
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar.root)
        setToolbarInsets(viewBinding.toolbar.root)
        setBottomViewInsets(viewBinding.bottomNavigation)
    }

    private fun setupNavController() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav) as NavHostFragment
        navController = navHostFragment.navController
        viewBinding.bottomNavigation.setupWithNavController(navController)
    }


    private fun setupToolbar() {
        // On these destinations the action bar shows no up arrow, and navigateUp does not leave
        // them.
        appBarConfiguration = AppBarConfiguration(
            setOf
                (
                R.id.navigation_dashboard,
                R.id.navigation_onboard_list,
                R.id.navigation_notifications,
                R.id.loginMobileFragment,
                R.id.truckListFragment
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun load() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed,
        // and it starts before loadSession is called.
        lifecycleScope.launch {
            // The unviewed-alerts count becomes the alerts tab's badge
            viewModel.mainLiveData.collect(UiStateCollector(19, this@MainActivity))
        }
        viewModel.loadSession()
    }

    private fun updateFirebaseToken() {
        // The token arrives asynchronously. On failure no listener runs and the view model is not
        // updated.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModel.updateFirebaseToken(token)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewBinding()
        setupNavController()
        setupToolbar()
        load()
        setupPermissions()
        updateFirebaseToken()
    }

    override fun onSupportNavigateUp(): Boolean {
        // This returns false when there is no destination to go up to.
        return navController.navigateUp(appBarConfiguration)
    }

}
