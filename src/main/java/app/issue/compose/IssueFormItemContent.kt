/*
 * Builds the header row of the issue form, with a vehicle picker on one half and a status badge on
 * the other. All inputs come in through the constructor, and Content() reads them on each
 * composition, so the class keeps no state of its own. The badge depends on issue.issueId. An
 * issue with an id shows its status label and color, looked up by issue.status. An issue without
 * one shows the add-new label in a fixed color. In dark theme the color is drawn as a border,
 * otherwise as a filled background.
 */
package app.issue.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import components.Header
import components.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Every field is a read-only val, so Content shows the values given at construction. The callbacks
 * are handed to VehicleDropdown unchanged, and this class never calls them itself.
 */
internal class IssueFormItemContent(
    private val vehicleList: LazyPagingItems<VehicleListItem>,
    private val vehicleName: String,
    private val activeVehicle: ActiveVehicleInfo,
    private val onVehicleSelected: (VehicleListItem) -> Unit,
    private val onDropdownToggled: (String) -> Unit,
    private val imageLoader: ImageLoader,
    private val expanded: Boolean,
    private val issue: IssueItem
) {

    @Composable
    fun Content() {
        // Modifier.weight exists only in a row or column scope, so Header's content slot must
        // provide one. Both children take weight 1f and so split the free space evenly.
        Header {
            // The fields are mapped onto differently named parameters: expanded becomes
            // showTrailingIcon, vehicleName becomes imagePrefix, and onDropdownToggled becomes
            // onTextChanged.
            VehicleDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                imagePrefix = vehicleName,
                activeVehicleInfo = activeVehicle,
                onSelectionChanged = onVehicleSelected,
                onTextChanged = onDropdownToggled,
                imageLoader = imageLoader,
                showTrailingIcon = expanded
            )
            Box(modifier = Modifier.weight(1f)) {
                // issue.status indexes both R.array.issue_status and R.array.issue_status_colors,
                // so it must be in range for both arrays, and their entries must line up. For
                // example, status 1 takes the second label and the second color. An index outside
                // either array throws during composition.
                if (issue.issueId.isNotEmpty()) {
                    // Modifier order matters here. The outer 8dp padding is applied before the
                    // border or background, so it acts as a margin outside the colored edge. The
                    // inner 6dp by 4dp padding is applied after, so it sits between that edge and
                    // the text. Text color stays onBackground whatever the badge color is.
                    Text(
                        text = stringArrayResource(R.array.issue_status)[issue.status],
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .then(
                                if (isSystemInDarkTheme()) Modifier.border(
                                    1.5.dp,
                                    Color(integerArrayResource(R.array.issue_status_colors)[issue.status]),
                                    MaterialTheme.shapes.small
                                )
                                else
                                    Modifier.background(
                                        Color(integerArrayResource(R.array.issue_status_colors)[issue.status]),
                                        MaterialTheme.shapes.small
                                    )
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                /*
                   Check whether the current item is being edited or a new issue. Render the add new
                   Issue component accordingly
                */
                else {
                    // This branch is styled like the status badge, but it always uses entry 2 of
                    // issue_status_colors, so that array needs at least three entries even when no
                    // status has that index.
                    Text(
                        text = stringResource(id = R.string.add_new_item),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .then(
                                if (isSystemInDarkTheme()) Modifier.border(
                                    1.5.dp,
                                    Color(integerArrayResource(R.array.issue_status_colors)[2]),
                                    MaterialTheme.shapes.small
                                )
                                else
                                    Modifier.background(
                                        Color(integerArrayResource(R.array.issue_status_colors)[2]),
                                        MaterialTheme.shapes.small
                                    )
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

            }
        }
    }
}
