/*
 * Stand-in for JetPDFVue (com.pratikk.jetpdfvue), a PDF reader that no registry here serves:
 * written from the app's calls, with only the members it calls. Shows the pages that
 * HorizontalVueReaderState drew, one a screen, swiped sideways.
 */
package com.pratikk.jetpdfvue

import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.pratikk.jetpdfvue.state.HorizontalVueReaderState

@Composable
fun HorizontalVueReader(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    horizontalVueReaderState: HorizontalVueReaderState
) {
    HorizontalPager(state = horizontalVueReaderState.pagerState, modifier = modifier) { index ->
        Image(
            bitmap = horizontalVueReaderState.pages[index].asImageBitmap(),
            contentDescription = "Page ${index + 1}",
            modifier = contentModifier
        )
    }
}
