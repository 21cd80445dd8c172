/*
 * Keeps composable slot lambdas for the vehicle screens as fields of one singleton object, so each
 * lambda is created once and callers can pass the same instance on every recomposition. Each
 * lambda either shows a string resource as Text or draws an icon. The string is looked up only
 * when the lambda runs inside a composition, so the text follows the current configuration.
 * Lambdas with a RowScope or LazyItemScope receiver fit only slots that expect that scope. The
 * object holds no mutable state, and the fields can be used in any order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import theme.palette.getIconColor
/**
 * Cached Compose slot lambdas used by the add/edit vehicle screen.
 */
internal object VehicleComposeSingletons {
    /**
     * The lambda body runs only when a composable invokes it, so stringResource needs a
     * composition at that point and is not evaluated when the object is initialised.
     */
    val cancelButtonLabelLambda: @Composable () -> Unit = { Text(stringResource(R.string.action_cancel)) }
    val saveButtonLabelLambda: @Composable () -> Unit = { Text(stringResource(R.string.action_save)) }
    val placeholderTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.placeholder_no_vehicle)) }
    val infoTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.placeholder_no_vehicles)) }
    val captionTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.caption_selected_vehicle)) }
    val noteTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.note_field_optional)) }
    val hintTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.hint_speed_unit_vehicle)) }
    val titleTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.delete_vehicle_title)) }
    /**
     * The RowScope receiver lets this be passed as the content of a Row-based slot, such as a
     * Material3 Button's content, for the delete-vehicle button text.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.delete_vehicle_button)) }
    val detailTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.delete_vehicle_details)) }
    val labelTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.vehicle_id_label)) }
    val valueTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.deleted_vehicles_title)) }
    val subtitleTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.vehicle_set_as_active)) }
    val errorTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.vehicle_vin_and_colour_must_be_non_empty)) }
    val fieldTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.vehicle_label)) }
    val footerTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.access_mode_tracker)) }
    // Serial scan
    val scanSerialButtonLambda: @Composable () -> Unit = { androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(id = ixdavel.andriod.lanteza.R.drawable.qr_code_scanner), contentDescription = "Scan VIN/Serial #", modifier = Modifier.size(32.dp), tint = androidx.compose.material3.MaterialTheme.colorScheme.getIconColor()) }
    val scanSerialLabelLambda: @Composable () -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ixdavel.andriod.lanteza.R.string.add_barcode_button)) }

    val buttonLabelLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_done)) }
    /**
     * The LazyItemScope receiver means this is meant as the content of a lazy list item, where it
     * adds 80dp of blank vertical space.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
    val fetchVinButtonLambda: @Composable () -> Unit = { Text(stringResource(R.string.action_fetch_vin)) }
    /**
     * No size modifier is given here, so the icon uses Icon's default size, unlike the 32dp scan
     * icon. It uses the same theme-based tint.
     */
    val fetchVinLabelLambda: @Composable () -> Unit = { Icon(painterResource(id = ixdavel.andriod.lanteza.R.drawable.car_search), contentDescription = "Fetch VIN details", tint = androidx.compose.material3.MaterialTheme.colorScheme.getIconColor()) }
    val sectionHeaderLambda: @Composable () -> Unit = { Text(stringResource(R.string.section_header_fill_ups)) }
    /**
     * Both children go into the caller's Row in this order, so the edit icon sits to the left of
     * the label, with no spacer between them.
     */
    val editImageButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Edit, contentDescription = "Edit image")
        Text(stringResource(R.string.btn_image))
    }
    val formHeadingLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.vehicle_form_heading))
    }
    val formSubheadingLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.vehicle_form_subheading))
    }
    val formHintLambda: @Composable () -> Unit = { Text(stringResource(R.string.vehicle_form_hint)) }
    val formNoteLambda: @Composable () -> Unit = { Text(stringResource(R.string.note_mode_impacts)) }
    /**
     * maxLines = 1 cuts a longer warning down to a single line. It is the only lambda here that
     * limits line count.
     */
    val warningTextLambda: @Composable () -> Unit = { Text(stringResource(R.string.warning_already_in_use), maxLines = 1) }
}
