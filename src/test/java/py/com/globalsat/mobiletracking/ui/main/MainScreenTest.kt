package py.com.globalsat.mobiletracking.ui.main

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment

/** The main screen the login opens: its tabs and the alerts tab's badge, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : StandInServerTest() {
    @Test
    fun mainScreenShowsItsTabsAndTheUnviewedAlertsOnTheAlertsTab() {
        login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.viewBinding.bottomNavigation

        assertEquals(listOf(R.id.truckListFragment, R.id.navigation_notifications, R.id.navigation_onboard_list, R.id.navigation_dashboard),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        shownFragment(activity, VehiclesListFragment::class.java)
        // The seed holds two alerts the user has not viewed and one viewed
        await { tabs.getBadge(R.id.navigation_notifications)?.number == 2 }

        selectTab(activity, R.id.navigation_notifications, AlertsListFragment::class.java)
        activity.finish()
    }
}
