/*
 * Resolves ViewModel creation extras by first asking the optional producer, then using the
 * activity's defaults.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtras3(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val it = this.extrasProducer
        // The activity's default extras are used whenever the producer is missing or produces
        // null.
        return if (it != null) it?.invoke() ?: this.activity.defaultViewModelCreationExtras else this.activity.defaultViewModelCreationExtras
    }
}
