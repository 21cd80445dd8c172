/*
 * A four-page issue walkthrough drawn over a full-width background taken from a drawable id held
 * in state. Each page change switches that id between two fixed values, and reaching page index 3
 * sets the WALKTHROUGH_ISSUES preference to false. onNavigate also sets it to false and then calls
 * goToListing. System back calls goToListing without changing the preference.
 */
package screens.issue

import ixdavel.andriod.lanteza.R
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
import app.workorder.ui.WorkOrderWalkThroughSingletons
import components.WalkThrough
import ixdavel.andriod.lanteza.core.data.rememberNullPreference
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

/**
 * goToListing is the only way out of this screen; the back handler and onNavigate both call it.
 */
@Composable
fun IssueWalkThrough(goToListing: () -> Unit) {
    // Background drawable, switched on every page change
    var page by remember {
        mutableStateOf(2131230970)
    }
    // The preference defaults to true; this screen never reads shown and only sets it to false.
    var shown by rememberNullPreference(
        key = booleanPreferencesKey("WALKTHROUGH_ISSUES"),
        true
    )

    BackHandler(onBack = goToListing)

    // page feeds painterResource, so each change to page redraws the background.
    WalkThrough(
        modifier = Modifier
            .fillMaxWidth()
            .paint(
                painter = painterResource(id = page),
                contentScale = ContentScale.Crop
            ),
        onBoardingItems = listOf(
            OnBoardingItem(
                imageRes = R.drawable.issues_walk_tru_1,
                descRes = R.string.create_issue
            ),
            OnBoardingItem(
                imageRes = R.drawable.issues_walk_tru_2,
                descRes = R.string.create_issue_desc
            ),
            OnBoardingItem(
                imageRes = R.drawable.status_walk_tru_3,
                descRes = R.string.edit_issue
            ),
            OnBoardingItem(
                imageRes = R.drawable.status_walk_tru_4,
                descRes = R.string.edit_issue_desc
            )
        ), onPageChanged = {
            if (it == 3) shown = false
            page = when ((it + 1) % 2) {
                // Odd page indices give (it + 1) % 2 == 0 and choose this id, e.g. page 1 gives 2
                // % 2 = 0; page 2 gives 3 % 2 = 1 and takes the else branch.
                0 -> 2131230973
                else -> 2131230970
            }
        }, onNavigate = {
            shown = false
            goToListing()
        }, content = WorkOrderWalkThroughSingletons.lambda1
    )
}
