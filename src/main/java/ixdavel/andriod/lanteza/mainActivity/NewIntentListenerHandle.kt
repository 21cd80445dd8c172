/*
 * Serves as a disposable-effect result that, on dispose, removes the given new-intent listener
 * from the activity, undoing its registration.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer
import android.content.Intent

class NewIntentListenerHandle(
    private val activity: MainActivityCompose,
    private val listener: Consumer<Intent>
) : DisposableEffectResult {
    override fun dispose() {
        activity.removeOnNewIntentListener(listener)
    }
}
