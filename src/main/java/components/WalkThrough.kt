/*
 * Builds a generic onboarding walkthrough: a horizontal pager that renders one page per list item
 * through a caller-supplied content lambda, above a row of page indicators, a Skip button and a
 * Next button. One PagerState drives all of these. The pager reads it, the indicators and Skip
 * visibility read its current page, and the Next button scrolls it. Page changes go to the caller
 * through onPageChanged, and leaving the walkthrough goes through onNavigate.
 */
package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Draws one page dot that is 10dp tall. Clipped to a circle shape, it shows as a round 10dp dot
 * when unselected and a 25dp pill when selected.
 */
@Composable
fun Indicator(
    isSelected: Boolean
) {
    // The medium-bouncy spring lets the width overshoot slightly before settling whenever
    // selection flips.
    val width by animateDpAsState(
        targetValue = if (isSelected) 25.dp else 10.dp,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy)
    )

    Box(
        modifier = Modifier
            .height(10.dp)
            .width(width.value.dp)
            .clip(CircleShape)
            .then(
                if (isSelected) {
                    // A selected dot is filled with the primary color.
                    Modifier.background(
                        MaterialTheme.colorScheme.primary
                    )
                } else {
                    // An unselected dot only gets a 1dp outline, so its inside stays transparent.
                    Modifier.border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = CircleShape
                    )
                }
            ),
        content = {}
    )
}

/**
 * The content lambda receives the shared pager state, the item and its index, so a page can react
 * to scroll position as well as to its own data.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> WalkThrough(
    modifier: Modifier = Modifier,
    onBoardingItems: List<T>,
    onPageChanged: (Int) -> Unit = {},
    onNavigate: () -> Unit ,
    content: @Composable (
        pagerState: PagerState,
        item: T,
        page: Int
    ) -> Unit
) {
    // The page count is read through a lambda, so the pager follows the current list size. An
    // empty list gives zero pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { onBoardingItems.size })
    // This scope outlives single click callbacks and lets the Next button run the suspending page
    // animation.
    val scope = rememberCoroutineScope()

    // Keyed on the current page, this effect runs once on first composition, which reports page 0.
    // It runs again on every later page change.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }

    // Decides between moving forward and leaving. With 3 items, Next on pages 0 and 1 scrolls to
    // page 1 or 2, and Next on page 2 calls onNavigate. With an empty list, 0 < -1 is false, so
    // Next navigates straight away.
    val onNextClicked: () -> Unit = {
        if (pagerState.currentPage < onBoardingItems.size - 1) {
            scope.launch {
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1
                )
            }
        } else {
            onNavigate()
        }
    }

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Pager.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .weight(
                    weight = 1f
                ),
            state = pagerState,
            pageSpacing = 0.dp
        ) { page ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
                content = {
                    content(
                        pagerState,
                        onBoardingItems[page],
                        page
                    )
                }
            )
        }

        // Indicators and buttons.
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                repeat(onBoardingItems.size) { index ->
                    Indicator(
                        isSelected = index == pagerState.currentPage)
                }

                Spacer(
                    modifier = Modifier.weight(
                        weight = 1f
                    )
                )

                AnimatedVisibility(
                    visible = pagerState.currentPage < onBoardingItems.size-1,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp
                        ),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Skip calls onNavigate directly and passes over the remaining pages. The
                    // visibility check above hides it on the last page, and for an empty list,
                    // because there Next already navigates.
                    TextButton(
                        onClick = onNavigate,
                        shape = MaterialTheme.shapes.small,
                        content = {
                            Text(text = "Skip")
                        }
                    )
                }

                // Next button.
                Button(
                    onClick = onNextClicked,
                    shape = MaterialTheme.shapes.small,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.ArrowForward,
                            contentDescription = null
                        )
                    }
                )
            }
        )
    }
}
