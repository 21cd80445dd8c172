/*
 * Keeps three composable lambdas as shared instances: one for a LazyItemScope Spacer, and one each
 * for the success and error slots of a SubcomposeAsyncImage. Each lambda forwards to the matching
 * composable in this package. The getters return the stored instances, so callers get the same
 * lambda object every time.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object UserSheetComposables {
    private var spacerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer()
    }

    private var successImageLambda: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit) = {
        SuccessImage(it)
    }

    private var errorImageLambda: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
        ErrorImage(it)
    }

    fun getSpacerLambda(): @Composable (LazyItemScope.() -> Unit) {
        return spacerLambda
    }

    fun getSuccessImageLambda(): @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit) {
        return successImageLambda
    }

    fun getErrorImageLambda(): @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) {
        return errorImageLambda
    }
}
