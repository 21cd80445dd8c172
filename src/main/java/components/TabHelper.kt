/*
 * Builds a tabbed layout in a column: optional header content, a tab row shown only when enabled
 * is true, a horizontal pager filling the remaining height, and optional footer content. One pager
 * state drives the pager, while a saved integer state holds the selected tab index used by the row
 * and its titles. Tapping a tab sets that index and animates the pager. Any pager page change,
 * from swipes, taps or badgeRes, is written back to the index and reported through onPageChanged.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem

@Composable
fun TabHelper(
    modifier: Modifier = Modifier,
    backgroundColor: Color = TabRowDefaults.primaryContainerColor,
    items: List<TabItem>,
    enabled:Boolean = true,
    iconRes:Int? = null,
    selected: Boolean = true,
    onPageChanged: (Int) -> Unit = {},
    badgeRes: Int? = null,
    itemContent: (@Composable ColumnScope.(pagerState: PagerState, currentPage:Int) -> Unit)? = null,
    footerContent: (@Composable ColumnScope.(pagerState: PagerState, currentPage:Int) -> Unit)? = null,
    content: @Composable (pagerState: PagerState, page:Int) -> Unit
){
    // Starts at iconRes, or 0 when it is null, matching the pager's first page; this index, not
    // the pager, decides which tab looks selected.
    var currentPageState = rememberSaveable {
        mutableIntStateOf(iconRes ?: 0)
    }
    val coroutineScope = rememberCoroutineScope()

    // The page count comes from items.size, so each TabItem gets one page.
    val pagerState = rememberPagerState(initialPage = iconRes ?: 0) {
        items.size
    }

    // Keeps the saved page in sync with the pager and reports every change
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so onPageChanged receives the initial page,
        // for example 0 when iconRes is null.
        currentPageState.value = pagerState.currentPage
        onPageChanged(currentPageState.value)
    }

    // Reruns whenever badgeRes changes; a non-null value jumps the pager to that page without
    // animation, and the effect above then updates the tab index and calls onPageChanged.
    LaunchedEffect(badgeRes){
        if (badgeRes!=null)
            pagerState.scrollToPage(badgeRes)
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // Header slot above the tab row, given the pager state and its current page.
        itemContent?.invoke(this,pagerState,pagerState.currentPage)
        if(
        enabled
    ) {

        // The row's selected index and the indicator below both read currentPageState, so it must
        // be a valid index into items.
        TabRow(
            selectedTabIndex = currentPageState.value,
            modifier = Modifier
                .padding(bottom = 6.dp)
                .clip(
                    MaterialTheme.shapes.large.copy(
                        topStart = CornerSize(0.dp),
                        topEnd = CornerSize(0.dp)
                    )
                ),
            containerColor = backgroundColor,
            indicator = { tabPositions ->
                // Rounded highlight drawn behind the selected tab
                Box(
                    modifier = with(TabRowDefaults) {
                        // A negative z-index draws the highlight behind the tab titles, and
                        // tabIndicatorOffset sizes and moves it to the selected tab's position.
                        Modifier
                            .zIndex(-1f)
                            .tabIndicatorOffset(tabPositions[currentPageState.value])
                    }
                        .fillMaxSize()
                        .padding(horizontal = 4.dp, vertical = 6.dp)
                        .shadow(4.dp, MaterialTheme.shapes.large)
                        .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.large)
                )
            }
        ) {
            items.forEachIndexed { index, title ->
                Tab(
                    selected = currentPageState.value == index,
                    onClick = {
                        currentPageState.value = index
                        coroutineScope.launch(Dispatchers.Main) {
                            // The index is set before this runs, so the highlight and title colour
                            // change at once; the pager then animates, for example from page 0 to
                            // 2, and its page changes flow back through the first effect.
                            pagerState.animateScrollToPage(currentPageState.value)
                        }
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 4.dp, vertical = 6.dp)
                        .clip(MaterialTheme.shapes.large),
                    text = {
                        TabTitleText(
                            title,
                            index,
                            currentPageState
                        ).drawTitle()
                    }
                )
            }
        }
    }
    // Shown whether or not the tab row is enabled; weight(1f) gives it the height left between the
    // header, tabs and footer, and selected only turns user swiping on or off.
    HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pageSpacing = 0.dp,
            userScrollEnabled = selected
        ) { page ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                content(pagerState,page)
            }
        }
        // Footer slot below the pager, given the same pager state and current page.
        footerContent?.invoke(this,pagerState,pagerState.currentPage)
    }

}
