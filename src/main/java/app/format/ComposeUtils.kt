package app.format

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The composition locals that MainActivityCompose provides to every screen. */
object ComposeUtils {
    /** The hosting activity (MainActivityCompose); screens scope shared view models to it. */
    val activityLocal = staticCompositionLocalOf<ComponentActivity> { error("No activity provided") }

    /** The app's resources in English, for values stored or sent in English. */
    val englishLocaleLocal = staticCompositionLocalOf<Resources> { error("No English resources provided") }

    /**
     * Colours of an outlined field that is kept disabled (read-only pickers and dropdowns): with [enabled]
     * its disabled look is the enabled one, else the field stays greyed out; [isError] draws the border in
     * the error colour.
     */
    @Composable
    fun outlinedTextFieldColors(enabled: Boolean = true, isError: Boolean = false): TextFieldColors {
        val scheme = MaterialTheme.colorScheme
        if (!enabled) return OutlinedTextFieldDefaults.colors()
        return OutlinedTextFieldDefaults.colors(
            disabledTextColor = scheme.onSurface,
            disabledBorderColor = if (isError) scheme.error else scheme.outline,
            disabledLabelColor = if (isError) scheme.error else scheme.onSurfaceVariant,
            disabledLeadingIconColor = scheme.onSurfaceVariant,
            disabledTrailingIconColor = scheme.onSurfaceVariant,
            disabledPlaceholderColor = scheme.onSurfaceVariant,
            disabledSupportingTextColor = scheme.onSurfaceVariant
        )
    }

    /** Tint of a trailing icon in such a field: greyed out unless [enabled]. */
    @Composable
    fun outlinedTextTrailingIconColor(enabled: Boolean): Color =
        if (enabled) MaterialTheme.colorScheme.onSurfaceVariant
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
}

/** Calls [onEvent] for each lifecycle event of [lifecycleOwner] while this stays composed. */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** True while the soft keyboard shows. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun keyboardAsState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
