/*
 * Context extension helpers: one finds the hosting activity, and the other loads resources under
 * an English locale.
 */
package app.ui.main

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.ComponentActivity
import java.util.Locale

/**
 * Unwraps ContextWrapper layers recursively through baseContext and returns null if the chain ends
 * at a context that is neither an activity nor a wrapper.
 */
fun Context.findActivity(): ComponentActivity? =
    when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }

fun Context.getEnglishResources(): Resources {
    val configuration = resources.configuration
    // Copying the configuration first leaves this context's own configuration unchanged.
    val newConfiguration = Configuration(configuration).apply {
        setLocale(Locale.ENGLISH)
    }
    return createConfigurationContext(newConfiguration).resources
}
