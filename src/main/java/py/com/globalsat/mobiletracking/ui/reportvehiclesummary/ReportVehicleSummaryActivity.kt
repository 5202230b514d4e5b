/*
 * Hosts the vehicle summary report screen: it inflates its layout through view binding, makes the
 * binding's toolbar the action bar and connects that action bar to the navigation controller of
 * the report summary NavHostFragment. The AppBarConfiguration is built in onCreate and kept in a
 * field so onSupportNavigateUp can reuse it, so onCreate must run before any up navigation.
 */
package py.com.globalsat.mobiletracking.ui.reportvehiclesummary

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import py.com.globalsat.mobiletracking.R
import unnamed.ActivityReportVehicleSummaryBinding
import unnamed.BaseActivity

class ReportVehicleSummaryActivity : BaseActivity() {
    lateinit var viewBinding: ActivityReportVehicleSummaryBinding
    lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityReportVehicleSummaryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Custom title bar
        setSupportActionBar(viewBinding.toolbarBinding.toolbar)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_report_summary) as NavHostFragment
        val navController = navHostFragment.navController
        // Built from the whole graph, so only the graph's start destination counts as top level.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Turns the up arrow on even at the start destination, where the AppBarConfiguration alone
        // would hide it.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setToolbarInsets(viewBinding.toolbarBinding.toolbar)
        setBottomViewInsets(viewBinding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = this.findNavController(R.id.nav_host_fragment_report_summary)
        // Inside the graph this pops back; when navigateUp returns false the activity's default up
        // handling decides the result.
        val result = navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()

        // Shows the up arrow again after navigating, since the navigation listener hides it on
        // top-level destinations.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        return result
    }
}
