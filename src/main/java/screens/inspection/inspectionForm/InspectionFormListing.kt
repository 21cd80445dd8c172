/*
 * Builds the inspection form list screen. RootInspectionFormListing collects the form list,
 * refresh flag and ulf state from the view models. It sets the app bar title and a FAB whose click
 * calls onBack, shows a walkthrough dialog, and hands everything to InspectionFormListing. That
 * composable stacks a search bar above a pull-to-refresh lazy list of form rows with a spacer at
 * the end. Pulling starts the ulf worker. When the ulf state later succeeds with true, the form
 * list is refreshed.
 */
package screens.inspection.inspectionForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import components.SearchBar
import components.WalkThroughDialog
import components.searchBarModifier
import inspection.viewmodel.InspectionFormListViewModel
import androidx.datastore.preferences.core.booleanPreferencesKey
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccess
import ixdavel.andriod.lanteza.mainActivity.FabItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InspectionFormListing(
    inspectionForms: List<InspectionFormItem>,
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    onSearch: (String) -> Unit,
    editTask: (InspectionFormItem) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SearchBar(
            modifier = searchBarModifier(),
            2131756148,
            onSearch = onSearch
        )
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            // The list builder is remembered on the form list and editTask, so LazyColumn keeps
            // the same lambda until either one changes. Rows are keyed by formId, and LazyColumn
            // rejects duplicate keys, so formIds must be unique within the list.
            val content = remember(inspectionForms, editTask) {
                { listScope: LazyListScope ->
                    listScope.items(
                        count = inspectionForms.size,
                        key = { index -> inspectionForms[index].formId },
                        contentType = { null }
                    ) { index ->
                        InspectionFormItemContent(
                            inspectionForms = inspectionForms,
                            onItemClick = editTask
                        ).drawItem(this, index)
                    }
                    // Adds one blank 80 dp item after the last form, so the final row can scroll
                    // up past the bottom edge.
                    listScope.item {
                        SpacerItemLambda.drawSpacerItem(this)
                    }
                }
            }

            LazyColumn(content = content)
        }
    }

}

@Composable
fun RootInspectionFormListing(
    mainActivityViewModel: DashboardViewModel,
    inspectionFormListViewModel: InspectionFormListViewModel,
    onItemClick: (InspectionFormItem) -> Unit,
    onBack: () -> Unit = {},
) {
    val uiState by inspectionFormListViewModel.inspectionForms.collectAsState()
    val ctx = LocalContext.current
    // Remembered without keys, so the click listener keeps the onBack from the first composition.
    val fab =
        remember {
            FabItem.IconItem().apply {
                setClickListener {
                    onBack()
                }
            }
        }
    AppBarConfiguration(
        AppBarState(
            title = ctx.getString(R.string.inspections)
        )
    )

    // Keyed on Unit, so it runs once each time this screen enters composition, setting FAB
    // visibility before the FAB state.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        mainActivityViewModel.setFabState(fab)
    }
    val uLfState by mainActivityViewModel.ulf.collectAsState()
    val isRefreshing by mainActivityViewModel.isRefreshing.collectAsState()
    // Restarts on every new ulf state. Only a success carrying true reloads the forms, while false
    // or non-success states do nothing.
    LaunchedEffect(uLfState) {
        uLfState.onSuccess {
            if (it) {
                inspectionFormListViewModel.refreshInspectionForms()
            }
        }

    }
    // Shown according to the boolean preference under this key.
    WalkThroughDialog(
        booleanPreferencesKey("WALKTHROUGH_INSPECTION_FORM"),
        image = R.drawable.ic_round_inspection_24,
        title = R.string.inspections,
        description = R.string.wt_inspection_body
    )
    InspectionFormListing(
        uiState,
        onRefresh = {
            mainActivityViewModel.runTimeUlfWorker(true)
        },
        onSearch = remember(inspectionFormListViewModel) {
            {
                inspectionFormListViewModel.searchInspectionForms(it)
            }
        },
        isRefreshing = isRefreshing,
        editTask = onItemClick
    )
}
