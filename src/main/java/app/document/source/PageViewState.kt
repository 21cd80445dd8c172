/*
 * A page is either a rendered bitmap or a blank placeholder of a given size.
 */
package app.document.source

import android.graphics.Bitmap

sealed interface PageViewState {
    data class LoadedState(val content: Bitmap) : PageViewState
    data class BlankState(val width: Int, val height: Int) : PageViewState
}
