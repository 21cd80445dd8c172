/*
 * Shows a five-page work-order walkthrough over a background that switches with each page change.
 * It records the walkthrough as seen in a boolean preference when the last page is reached or the
 * user navigates on. The page callback writes both the preference and the remembered background
 * resource, and the paint modifier recomposes with that resource.
 */
package app.workorder.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.datastore.preferences.core.booleanPreferencesKey
import components.WalkThrough
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.rememberNullPreference
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

@Composable
fun WorkOrderWalkThrough(goToListing: () -> Unit) {
    // Starts on the even background because page 0 maps to it in onPageChanged.
    var currentPage by remember { mutableStateOf(R.drawable.workorder_walkthrough_background_even) }
    // Stored under WALKTHROUGH_WORK_ORDERS with default true; assigning false is how this screen
    // marks the walkthrough as seen.
    var walkThroughShown by rememberNullPreference(booleanPreferencesKey("WALKTHROUGH_WORK_ORDERS"), true)

    // Back press leaves without changing walkThroughShown.
    BackHandler {
        goToListing()
    }

    val modifier = Modifier
        .fillMaxWidth()
        .paint(
            painter = painterResource(id = currentPage),
            contentScale = ContentScale.Fit
        )

    // Page order matters: list position is the index passed to onPageChanged, so five entries give
    // indices 0 to 4.
    val items = buildList {
        add(
            OnBoardingItem(
                imageRes = R.drawable.workorders_walkthrough_list_view_pulldown,
                descRes = R.string.onboarding_workorders_walkthrough_list_view_pulldown
            )
        )
        add(
            OnBoardingItem(
                imageRes = R.drawable.workorder_walkthrough_list_view_card_actions,
                descRes = R.string.onboarding_workorders_walkthrough_list_view_card_actions
            )
        )
        add(
            OnBoardingItem(
                imageRes = R.drawable.workorder_walkthrough_list_filter_refresh,
                descRes = R.string.onboarding_workorders_walkthrough_list_filter_refresh
            )
        )
        add(
            OnBoardingItem(
                imageRes = R.drawable.workorder_walkthrough_detail_fields,
                descRes = R.string.onboarding_workorders_walkthrough_detail_fields
            )
        )
        add(
            OnBoardingItem(
                imageRes = R.drawable.workorder_walkthrough_detail_back_nav,
                descRes = R.string.onboarding_workorders_walkthrough_detail_back_nav
            )
        )
    }
    WalkThrough(modifier, items, onPageChanged = { i ->
        // The last page marks the walkthrough as seen
        if (i == 4) {
            // Index 4 is hard-coded as the last of the five items above, so it has to track the
            // list length.
            walkThroughShown = false
        }
        // Background alternates between even and odd pages
        currentPage = if ((i + 1) % 2 == 0) {
            // For i = 1, (1 + 1) % 2 is 0, giving odd; for i = 0 or 2 the remainder is 1, giving
            // even.
            R.drawable.workorder_walkthrough_background_odd
        } else {
            R.drawable.workorder_walkthrough_background_even
        }
    }, onNavigate = {
        walkThroughShown = false
        goToListing()
    }, content = WorkOrderWalkThroughSingletons.lambda1)
}
