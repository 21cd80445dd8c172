package dalsaLor

import androidx.compose.runtime.Composable
import a0.l_2

/**
 * Holds a no-op composable lambda in a field so one instance is reused.
 */
object HeaderSingletons{
@JvmField
val lambda1: @Composable (l_2.() -> Unit) = { }
}
