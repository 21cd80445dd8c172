package fillup

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.App
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens' view models come from the activity's Hilt factory (BaseActivity), which builds only
 * the classes that AppComponent keys and provides; each one here was missing from it.
 * (app.faultcode.FaultCodeViewModel starts its fetch at once, which needs a signed-in user, so it is
 * not got here.)
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {

    @Test
    fun activityFactoryBuildsTheScreensViewModels() {
        val context = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch(MainActivityCompose::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val provider = ViewModelProvider(activity)
                assertNotNull(provider[FillUpViewModel::class.java])
                assertNotNull(provider[app.reminder.list.ReminderViewModel2::class.java])
                assertNotNull(provider[app.inventory.batch.PartDetailViewModel::class.java])
            }
        }
    }
}
