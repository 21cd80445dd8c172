package dalsaLor

import androidx.compose.runtime.Composable
import b0.d_2
import h3.B_2
import h3.f_2

object UserSheetComposables {
    /**
     * Each lambda is stored once and returned by its getter, so callers reuse the same instances
     * rather than building new ones per call.
     */
    private var spacerLambda: @Composable (d_2.() -> Unit) = {
        Spacer()
    }

    private var successImageLambda: @Composable (B_2.(f_2.b_2.c_2) -> Unit) = {
        SuccessImage(it)
    }

    private var errorImageLambda: @Composable (B_2.(f_2.b_2.b_3) -> Unit) = {
        ErrorImage(it)
    }

    fun getSpacerLambda(): @Composable (d_2.() -> Unit) {
        return spacerLambda
    }

    fun getSuccessImageLambda(): @Composable (B_2.(f_2.b_2.c_2) -> Unit) {
        return successImageLambda
    }

    fun getErrorImageLambda(): @Composable (B_2.(f_2.b_2.b_3) -> Unit) {
        return errorImageLambda
    }
}
