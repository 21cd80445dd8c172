/*
 * Each call reads the activity's viewModelStore property and returns it, keeping no reference of
 * its own.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStore2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
