package dalsaLor

import a0.c0_2
import androidx.compose.runtime.Composable

object ErrorDialogComposables {
    /**
     * It is created once, so every caller receives the same lambda instance.
     */
    private var contentLambda: @Composable (c0_2.() -> Unit) = {
        ErrorDialogContent()
    }

    fun getContentLambda(): @Composable (c0_2.() -> Unit) {
        return contentLambda
    }
}
