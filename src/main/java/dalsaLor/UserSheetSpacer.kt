package dalsaLor

import I1.i_2
import a0.e0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import b0.d_2

/**
 * It takes no parameters, and the 80 passed to i_2.l is the same for every call.
 */
@Composable
fun d_2.Spacer() = e0_2.a(
    r_2.i(androidx.compose.ui.d_2.a_5, i_2.l(80))
)
