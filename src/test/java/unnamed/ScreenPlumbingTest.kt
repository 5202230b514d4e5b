/*
 * One test builds three screens' view models through ViewModelFactories. It checks by identity
 * that each holds the instances the application's AppComponent returns, so a copy or a second
 * instance fails the test.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.ui.login.LoginViewModel
import py.com.globalsat.mobiletracking.ui.replay.ReplayMapViewModel
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationDetailViewModel

/** A screen's view model is built with the AppComponent's own storages and repositories. */
@RunWith(RobolectricTestRunner::class)
class ScreenPlumbingTest {
    @Test
    fun viewModelsGetTheirDependenciesFromTheAppComponent() {
        val app = RuntimeEnvironment.getApplication() as GlobalsatApplication
        val component = app.generatedComponent() as AppComponent
        // A new ViewModelStore is empty, so each provider[...] below creates its view model
        // through ViewModelFactories instead of returning one already stored.
        val provider = ViewModelProvider(ViewModelStore(), ViewModelFactories(app, ViewModelProvider.NewInstanceFactory()))

        val replay = provider[ReplayMapViewModel::class.java]
        // assertSame compares references: an equal but separate storage fails.
        assertSame(component.targetsStorage(), replay.targetsStorage)
        assertSame(component.eventsStorage(), replay.eventsStorage)
        assertSame(component.userPreferences(), replay.userPreferences)
        assertSame(component.replayStorage(), replay.replayStorage)
        assertSame(component.loginStorage(), provider[LoginViewModel::class.java].loginStorage)
        assertSame(component.shareLocationRepository(), provider[ShareLocationDetailViewModel::class.java].repository)
        // The application's component is built once
        assertSame(component, app.generatedComponent())
    }
}
