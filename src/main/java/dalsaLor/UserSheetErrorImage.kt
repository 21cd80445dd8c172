package dalsaLor

import V.F
import androidx.compose.runtime.Composable
import h3.B_2
import h3.f_2
import q0.d_2
import v0.C_2

@Composable
fun B_2.ErrorImage(it: f_2.b_2.b_3) {
    // The label is a fixed literal, identical for every error passed in.
    F.b(
        C_2.a(d_2.b_2.a),
        "Error Image"
    )
}
