package dalsaLor

import O0.c_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.d_2
import h3.B_2
import h3.f_2
import y0.a1_2

@Composable
fun B_2.SuccessImage(it: f_2.b_2.c_2) {
    // The Box and its child each build the same e(...) modifier separately.
    Box(
        modifier = r_2.f(e(d_2.a_5, c_2.a.e()), 0f, 1, null)
    ) {
        a1_2.c(e(d_2.a_5, c_2.a.e()))
    }
}
