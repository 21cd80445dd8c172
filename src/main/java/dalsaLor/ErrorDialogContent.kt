package dalsaLor

import androidx.compose.runtime.Composable
import q1.j_2
import y0.f2_2

/**
 * It takes no parameters, so every error dialog shows identical content.
 */
@Composable
internal fun ErrorDialogContent() = f2_2.b(j_2.d(2131755292))
