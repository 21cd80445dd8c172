/*
 * Hands back the activity's default ViewModel provider factory each time it is invoked, without
 * caching it.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactory(private val activity: ComponentActivity) : Function0<Factory> {
    override fun invoke(): Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
