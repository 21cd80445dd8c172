/*
 * Builds the Compose screens for choosing and managing subscription plans. It has compact cards
 * for the free tier, for a paid plan and for an older device purchase, two tall dialogs that list
 * a plan's features, and a plain function that opens an external page for managing an existing
 * purchase. Each dialog builds an ordered list of FeatureInfo values once per price pair and
 * passes every element to the row composable for its subtype. PlanCard does the same for
 * SmallCardFeature through the ColumnScope helpers. No state is kept here: visibility comes from
 * isSelected, and every user action goes back to the caller through the lambdas passed in.
 */
package app.navigation.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlin.collections.listOf
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.FeatureInfo
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.billing.model.SmallCardFeature
import components.SwitchableCard
import components.TooltipMini

/**
 * Shows the free-tier summary: a fixed "free" title, a row pairing the labelRes text with a
 * formatted description, then check-marked rows for feature2 to feature4. feature1 is never looked
 * up itself; it only fills the format argument of outside_free_description. When maxTrialVehicles
 * is non-null, its value goes through stringResource, so it has to be a string resource id. When
 * it is null, that row and its trailing spacer are left out entirely.
 */
@Composable
fun OutsidePurchaseCommonCard(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    feature1: Int,
    @StringRes feature2: Int,
    @StringRes feature3: Int,
    @StringRes feature4: Int,
    maxTrialVehicles: Int?,
) {
    // SwitchableCard's enabled flag follows the system dark-theme setting, so it changes whenever
    // the device theme changes and this composable recomposes. Every card in this file built on
    // SwitchableCard uses the same pattern.
    SwitchableCard(
        enabled = isSystemInDarkTheme(),
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)){
                // The heading is always the shared "free" string; labelRes only fills the bold
                // label in the row below.
                Text(
                    text = stringResource(R.string.free),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the label all the width left after the unweighted
                    // description is measured. This pushes the description to the row's end and
                    // lets a long label wrap instead of squeezing the description.
                    Text(
                        text = stringResource(labelRes),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The format string receives feature1 as its argument, so with feature1 = 3
                    // the placeholder in outside_free_description is filled with 3.
                    Text(
                        text = stringResource(R.string.outside_free_description, feature1),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint is read through colorResource with a raw integer id. Every check
                    // icon in this file uses that same id, so changing the check colour means
                    // changing it at each occurrence.
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    // The weighted text takes the rest of the row after the icon and the 10dp gap,
                    // so long feature strings wrap beside the icon instead of overflowing.
                    Text(text = stringResource(feature2), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    Text(text = stringResource(feature3), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    Text(text = stringResource(feature4), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // This is the optional last check row, composed only when the caller supplies a
                // value.
                maxTrialVehicles?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                        Text(text = stringResource(it), modifier = Modifier.weight(1f))
                    }
                    // The spacer sits inside let, so this extra bottom gap exists only together
                    // with the row. When the row is absent, the 8dp spacer above already ends the
                    // card.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    )
}

/**
 * Shows one paid plan: a bold name with its per-vehicle price beside it, the total price in larger
 * type, the feature rows in list order, then a Subscribe button and a Learn more link. Prices
 * arrive as ready-made strings, so this composable does no number formatting. Subscribe is
 * clickable only while isSelected is true; Learn more is always clickable.
 */
@Composable
fun PlanCard(
    modifier: Modifier,
    isSelected : Boolean,
    isRecommended : Boolean,
    isHighlighted : Boolean,
    isEnabled: Boolean,
    @StringRes planNameRes: Int,
    planPrice: String,
    planPerVehiclePrice: String,
    features: List<SmallCardFeature>,
    subscribe: () -> Unit,
    learnMore: () -> Unit
){
    SwitchableCard(
        enabled = isSystemInDarkTheme(),
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)){
                // The name has only end padding and no weight, so the per-vehicle price sits right
                // after it rather than at the far end of the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(planNameRes),
                        modifier = Modifier.padding(end = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = planPerVehiclePrice,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The total price is the only titleLarge text on this card, which makes it the
                // most prominent line.
                Text(
                    text = planPrice,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Each feature is drawn in the given order. The when is used as a statement, so an
                // item whose subtype matches neither branch draws nothing.
                features.forEach {
                    when(it){
                        is SmallCardFeature.SmallCardFeatureA -> {
                            // PlanFeatureA and PlanFeatureB need a ColumnScope receiver, which is
                            // available here only because this call sits inside the Column's
                            // content lambda.
                            PlanFeatureA(feature = it)
                        }
                        is SmallCardFeature.SmallCardFeatureB -> {
                            PlanFeatureB(feature = it)
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // When isSelected is false the button is disabled rather than removed, so the
                    // row keeps the same layout in both states.
                    Button(
                        onClick = subscribe,
                        enabled = isSelected,
                        shape = MaterialTheme.shapes.extraLarge
                    ) {
                        Text(text = "Subscribe")
                    }
                    // The weighted spacer takes all the free width between the two buttons and
                    // pushes Learn more to the right edge. Once a weighted child fills the gap,
                    // SpaceBetween has no space left to distribute.
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(
                        onClick = learnMore,
                        shape = MaterialTheme.shapes.extraLarge
                    ) {
                        Text(text = "Learn more")
                    }
                }
            }
        }
    )
}

/**
 * Emits a check row for a SmallCardFeatureA followed by its own 8dp spacer, so callers add no
 * spacing between features. feature.name is passed to stringResource and must be a string resource
 * id. The ColumnScope receiver restricts calls to Column content, while weight comes from the
 * inner Row's scope.
 */
@Composable
fun ColumnScope.PlanFeatureA(
    feature: SmallCardFeature.SmallCardFeatureA
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
        Text(
            text = stringResource(feature.name),
            modifier = Modifier
                .weight(1f)
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Works like PlanFeatureA, but the name text has no weight, so TooltipMini is placed directly
 * after the text instead of at the row's end. A long name can leave it little room. feature.name
 * is again a string resource id, and the trailing 8dp spacer is part of this composable.
 */
@Composable
fun ColumnScope.PlanFeatureB(
    feature: SmallCardFeature.SmallCardFeatureB
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
        Text(text = stringResource(feature.name))
        TooltipMini(20.dp, feature.tooltip)
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Opens the external management page for an existing purchase, or reports through notCancellable
 * that no page applies. With a non-empty androidPurchaseToken, myProdId picks a string resource
 * holding the page address. Ids 1 and 2 also choose between a monthly and a yearly variant; 3 and
 * 4 share one page; 5 and 6 each have one page regardless of duration. For example, myProdId = 2
 * with duration = 12 selects the essential yearly string.
 */
fun openPurchaseManagement(
    context: Context,
    paymentItem: PaymentItem,
    notCancellable: () -> Unit
){
    // isNullOrEmpty treats a null token and an empty token alike; both lead to the else branch at
    // the bottom.
    if(!paymentItem.androidPurchaseToken.isNullOrEmpty()) {
        // Only a duration of exactly 1 counts as monthly. Any other value, including 0 or 12,
        // selects the yearly variant where one exists.
        val monthly = paymentItem.duration == 1
        // For an id outside 1 to 6, the else branch calls notCancellable before yielding null. The
        // null result then skips the launch below, so the callback fires exactly once on this
        // path.
        val urlString = when(paymentItem.myProdId){
            1 -> if (monthly) context.getString(R.string.google_purchase_managment_psi) else context.getString(R.string.google_purchase_managment_psi_yearly)
            2 -> if (monthly) context.getString(R.string.google_purchase_managment_essential) else context.getString(R.string.google_purchase_managment_essential_yearly)
            3, 4  -> context.getString(R.string.google_purchase_managment_advance)
            5 -> context.getString(R.string.google_purchase_managment_pro)
            6 -> context.getString(R.string.google_purchase_managment_device)
            else -> {notCancellable(); null}
        }
        // A resource that resolves to an empty string also skips the launch. In that case
        // notCancellable is not called and the function simply returns.
        if(!urlString.isNullOrEmpty()) {
            // ACTION_VIEW with the parsed address lets the system pick an app that can open it.
            // The intent carries no extra flags, so the context passed in is expected to be an
            // Activity.
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(urlString)
            context.startActivity(browserIntent)
        }
    } else {
        // A missing or empty token always ends here, with no page opened.
        notCancellable()
    }
}

/**
 * Shows a tall dialog listing one plan's features, with every check-style row marked available.
 * The feature list is built in remember above the isSelected check, so it is computed on first
 * composition even while the dialog is hidden. The dialog pins the prices in a header, scrolls the
 * features below it, and ends with a Choose plan button. The OptIn covers BasicAlertDialog and
 * stickyHeader, which are experimental APIs.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AdvancePlanDialog(
    isSelected : Boolean,
    isRecommended : Boolean,
    isHighlighted : Boolean,
    maxTrialVehicles: Int,
    planPrice: String,
    planPerVehiclePrice: String,
    choosePlan: () -> Unit,
    onDismiss: () -> Unit
) {
    // The context is captured here because the remember lambda is not composable and cannot call
    // stringResource, so strings are read with context.getString instead.
    val context  = LocalContext.current
    // planPrice and planPerVehiclePrice are the only keys. A change in either rebuilds the list,
    // while a new maxTrialVehicles alone keeps the cached one.
    val features = remember(planPrice, planPerVehiclePrice) {
        // List order is display order, and each Header starts a section for the rows after it.
        // Some entries read resources by raw integer id and a few use literal text such as
        // "Add-on"; both end up as plain strings in FeatureInfo. The FeatureTypeC entry formats
        // maxTrialVehicles * 5, so a value of 3 passes 15 to odometers_saved_description.
        listOf(
            FeatureInfo.Header(title = context.getString(R.string.header_fleet_management)),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_vehicles),
                descriptionTitle = context.getString(R.string.utiliy_Unlimited),
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_vehicles_additional),
                descriptionTitle = context.getString(R.string.utiliy_Unlimited),
                description = planPerVehiclePrice
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_driver_management),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vehicle_groups),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vehicle_sharing),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_4_users),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_7_users),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_trip_management)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_trip_odometer),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_file_attachment_per_trip),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_tags),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_guests),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_attendees),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_destinations),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_maintenance)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_edit_default_maintenance_items),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_repair_cost),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vendors_management),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_inspections_audits),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_create_maintenance_item_vehicle),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_delete_maintenance_item_vehicle),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_service_reminder)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_due_list),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_service_reminder_without_managment),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_service_reminder_with_managment),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755612)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755505),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755494),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755600)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755521),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755498),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755497),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755543),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755609)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755540),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755495),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755496),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755599)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755517),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755508),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755604)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755528),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755509),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_expanse_tracker)),

            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_fuel_expenses),
                descriptionTitle = context.getString(R.string.utiliy_Unlimited),
                description = null
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_fuel_entry_via_trip),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_fuel_entry_from_vendor),
                available = true,
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_gallery_receipt_view),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_download_receipts),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),

            FeatureInfo.Header(context.getString(2131755607)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755524),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755518),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_vehicle_health)),
            FeatureInfo.FeatureTypeC(
                name = context.getString(R.string.feature_odometer_photo),
                description = context.getString(R.string.odometers_saved_description, maxTrialVehicles * 5),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_auto_read_odometer),
                available = true
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_odometer_photo_for_pro),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_saved_odometer_photo),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),

            FeatureInfo.Header(context.getString(R.string.header_vehicle_information)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_notes),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_security_and_access)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_access_management),
                available = true
            ),

            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_all_platform_data),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755598)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.in_app_push_notification),
                available = true
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_1),
                descriptionTitle = "Add-on",
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_2),
                descriptionTitle = "Add-on",
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_3),
                descriptionTitle = "Add-on",
                description = null
            )
        )
    }
    // When isSelected is false nothing is emitted. Hiding the dialog therefore depends on the
    // caller turning isSelected off in response to onDismiss.
    if(isSelected){
        // onDismissRequest fires on a back press or a tap outside the dialog.
        // usePlatformDefaultWidth = false lifts the platform's default width limit, which the 0.9
        // width fraction needs in order to take effect. The dialog then spans 90% of the window's
        // width and 95% of its height.
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(fraction = .9f)
                .fillMaxHeight(fraction = .95f),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The transparent column holds only the list and the button, so the rounded list
            // surface forms the visible dialog body and the button sits beneath it.
            Column(
                modifier = Modifier
                    .background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // weight(1f) gives the list all the height left after the button is measured,
                // which keeps the button on screen however long the list grows. The border and
                // background share the extraLarge shape, so both follow the same rounded outline.
                LazyColumn(
                    modifier = Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                            MaterialTheme.shapes.extraLarge
                        )
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.extraLarge)
                        .weight(1f)
                ) {
                    // stickyHeader keeps the prices and the close button pinned at the top while
                    // the features scroll beneath them.
                    stickyHeader {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = planPrice)
                                Text(text = planPerVehiclePrice)
                            }
                            // The close button calls onDismiss directly, the same outcome as a
                            // dismiss request from outside the dialog.
                            IconButton(onClick = onDismiss) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = "")
                            }
                        }
                    }
                    // Each FeatureInfo subtype maps to its row composable. Because the when is a
                    // statement, a subtype without a branch would render nothing, so a new subtype
                    // needs a branch here and in EssentialPlanDialog.
                    items(features) { feature ->
                        when (feature) {
                            is FeatureInfo.Header -> FeatureHeader(featureInfo = feature)
                            is FeatureInfo.FeatureTypeA -> FeatureTypeA(featureInfo = feature)
                            is FeatureInfo.FeatureTypeB -> FeatureTypeB(featureInfo = feature)
                            is FeatureInfo.FeatureTypeC -> FeatureTypeC(featureInfo = feature)
                        }
                    }
                    // A trailing 8dp item adds room below the last feature so it does not sit
                    // flush against the rounded bottom edge.
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // choosePlan runs before onDismiss, so the caller sees the choice before the
                // dialog is told to close. The -20dp offset moves only drawing, not layout: the
                // column still reserves the button's full height, and the button's top overlaps
                // the list's bottom edge. The button spans half the dialog width and is enabled
                // only while isRecommended is true.
                Button(
                    onClick = {
                        choosePlan()
                        onDismiss()
                    },
                    modifier = Modifier
                        .offset(y = (-20).dp)
                        .fillMaxWidth(fraction = .5f),
                    enabled = isRecommended,
                    shape = MaterialTheme.shapes.extraLarge
                ){
                    Text(text = "Choose plan")
                }
            }
        }
    }
}

/**
 * Shows a card for an older device purchase: the fixed "free" heading, the plan name and price as
 * one caller-formatted string, and three check rows whose feature values must be string resource
 * ids. A Cancel button is always enabled and only forwards to cancelPlan.
 */
@Composable
fun DevicePurchaseOldCard(
    modifier: Modifier = Modifier,
    planNameWithPrice: String,
    feature1: Int,
    feature2: Int,
    feature3: Int,
    cancelPlan: () -> Unit,
){
    SwitchableCard(
        enabled = isSystemInDarkTheme(),
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)){
                // This is the same fixed heading as the free-tier card and does not depend on
                // planNameWithPrice.
                Text(
                    text = stringResource(R.string.free),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = planNameWithPrice,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    Text(text = stringResource(feature1), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    Text(text = stringResource(feature2), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(imageVector = Icons.Default.Check, contentDescription = "Check", tint = colorResource(2131099688))
                    Text(text = stringResource(feature3), modifier = Modifier.weight(1f))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Cancel is the card's only action and carries no enabled flag, unlike Subscribe
                // in PlanCard.
                Button(
                    onClick = cancelPlan,
                    shape = MaterialTheme.shapes.extraLarge
                ) {
                    Text(text = "Cancel")
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    )
}

/**
 * Uses the same dialog structure as AdvancePlanDialog; only the feature list differs, so layout
 * changes have to be made in both. Here several rows are marked unavailable. The expense-tracker
 * section uses only FeatureTypeB rows showing a cross, instead of the unlimited and subscription
 * labels.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun EssentialPlanDialog(
    isSelected : Boolean,
    isRecommended : Boolean,
    isHighlighted : Boolean,
    maxTrialVehicles: Int,
    planPrice: String,
    planPerVehiclePrice: String,
    choosePlan: () -> Unit,
    onDismiss: () -> Unit
) {
    // As in AdvancePlanDialog, strings are read through the captured context because the remember
    // lambda cannot call stringResource.
    val context  = LocalContext.current
    // maxTrialVehicles is again outside the keys, so the odometer description keeps the value it
    // was built with until a price changes.
    val features = remember(planPrice, planPerVehiclePrice) {
        // The sections and their row counts match AdvancePlanDialog, which keeps the two lists
        // comparable row by row. Rows that differ are mostly FeatureTypeB or FeatureTypeC entries
        // with available = false.
        listOf(
            FeatureInfo.Header(context.getString(R.string.header_fleet_management)),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_vehicles),
                descriptionTitle = context.getString(R.string.utiliy_Unlimited),
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_vehicles_additional),
                descriptionTitle = context.getString(R.string.utiliy_Unlimited),
                description = planPerVehiclePrice
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_driver_management),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vehicle_groups),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vehicle_sharing),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_4_users),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_7_users),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_trip_management)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_trip_odometer),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_file_attachment_per_trip),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_tags),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_guests),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_attendees),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_trip_destinations),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_maintenance)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_edit_default_maintenance_items),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_repair_cost),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_vendors_management),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_inspections_audits),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_create_maintenance_item_vehicle),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_delete_maintenance_item_vehicle),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_service_reminder)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_due_list),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_service_reminder_without_managment),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_service_reminder_with_managment),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755612)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755505),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755494),
                available = false
            ),

            FeatureInfo.Header(context.getString(2131755600)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755521),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755498),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755497),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755543),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755609)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755540),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755495),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755496),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755599)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755517),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755508),
                available = true
            ),

            FeatureInfo.Header(context.getString(2131755604)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755528),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755509),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_expanse_tracker)),

            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_fuel_expenses),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_fuel_entry_via_trip),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_add_fuel_entry_from_vendor),
                available = false,
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_gallery_receipt_view),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_download_receipts),
                available = false
            ),

            FeatureInfo.Header(context.getString(2131755607)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755524),
                available = true
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(2131755518),
                available = true
            ),

            FeatureInfo.Header(context.getString(R.string.header_vehicle_health)),
            FeatureInfo.FeatureTypeC(
                name = context.getString(R.string.feature_odometer_photo),
                description = context.getString(R.string.odometers_saved_description, maxTrialVehicles * 5),
                available = false
            ),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_auto_read_odometer),
                available = false
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_odometer_photo_for_pro),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.feature_saved_odometer_photo),
                descriptionTitle = context.getString(R.string.subscription_text),
                description = null
            ),

            FeatureInfo.Header(context.getString(R.string.header_vehicle_information)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_notes),
                available = false
            ),

            FeatureInfo.Header(context.getString(R.string.header_security_and_access)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_access_management),
                available = true
            ),

            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.feature_all_platform_data),
                available = false
            ),

            FeatureInfo.Header(context.getString(2131755598)),
            FeatureInfo.FeatureTypeB(
                name = context.getString(R.string.in_app_push_notification),
                available = false
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_1),
                descriptionTitle = "Add-on",
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_2),
                descriptionTitle = "Add-on",
                description = null
            ),
            FeatureInfo.FeatureTypeA(
                name = context.getString(R.string.notification_card_3),
                descriptionTitle = "Add-on",
                description = null
            )
        )
    }
    // Nothing is shown unless isSelected is true, and closing again relies on the caller clearing
    // that flag.
    if(isSelected){
        BasicAlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(fraction = .9f)
                .fillMaxHeight(fraction = .95f),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                LazyColumn(
                    modifier = Modifier
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                            MaterialTheme.shapes.extraLarge
                        )
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.extraLarge)
                        .weight(1f)
                ) {
                    stickyHeader {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(text = planPrice)
                                Text(text = planPerVehiclePrice)
                            }
                            IconButton(onClick = onDismiss) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = "")
                            }
                        }
                    }
                    // Rows render through the same four row composables as in AdvancePlanDialog,
                    // so a FeatureTypeB with available = false appears as a cross in this list.
                    items(features) { feature ->
                        when (feature) {
                            is FeatureInfo.Header -> FeatureHeader(featureInfo = feature)
                            is FeatureInfo.FeatureTypeA -> FeatureTypeA(featureInfo = feature)
                            is FeatureInfo.FeatureTypeB -> FeatureTypeB(featureInfo = feature)
                            is FeatureInfo.FeatureTypeC -> FeatureTypeC(featureInfo = feature)
                        }
                    }
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // Enabling and the call order of choosePlan and onDismiss are identical to the
                // Advance dialog, so a caller can handle both dialogs the same way.
                Button(
                    onClick = {
                        choosePlan()
                        onDismiss()
                    },
                    modifier = Modifier
                        .offset(y = (-20).dp)
                        .fillMaxWidth(fraction = .5f),
                    enabled = isRecommended,
                    shape = MaterialTheme.shapes.extraLarge
                ){
                    Text(text = "Choose plan")
                }
            }
        }
    }
}

/**
 * Draws a section title. Its 12dp top padding, larger than the 8dp used by feature rows, visually
 * separates sections. The caller's modifier is applied before this padding.
 */
@Composable
fun FeatureHeader(modifier: Modifier = Modifier, featureInfo: FeatureInfo.Header) {
    Text(
        modifier = modifier
            .padding(top = 12.dp),
        text = featureInfo.title,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Shows the feature name on the left and a right-aligned value column. Weights of 3f and 2f split
 * the width 3:2, so on a 300dp row the name gets 180dp and the values 120dp. Top alignment keeps
 * the name level with the first value line when the column has two lines.
 */
@Composable
fun FeatureTypeA(modifier: Modifier = Modifier, featureInfo: FeatureInfo.FeatureTypeA) {
    Row(
        modifier = modifier
            .padding(top = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(3f),
            text = featureInfo.name
        )
        Column(
            modifier = Modifier.weight(2f)
        ) {
            // fillMaxWidth with End alignment lines the title up at the row's right edge, whatever
            // its length.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = featureInfo.descriptionTitle,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium
            )
            // description is optional. A null value leaves only descriptionTitle, while a value
            // such as planPerVehiclePrice adds a smaller, dimmer second line.
            featureInfo.description?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Shows the feature name with a yes/no icon. available = true shows a check tinted from the same
 * colour resource as the other checks; false shows a cross tinted primary in dark theme and
 * onSurface in light theme. Both icons are 30dp with 5dp vertical padding, so every row is at
 * least 40dp tall whichever icon it shows.
 */
@Composable
fun FeatureTypeB(modifier: Modifier = Modifier, featureInfo: FeatureInfo.FeatureTypeB) {
    Row(
        modifier = modifier
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = featureInfo.name
        )
        if (featureInfo.available) {
            Icon(
                imageVector = Icons.Default.Check, contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .size(30.dp),
                tint = colorResource(2131099688)
            )
        } else {
            Icon(
                imageVector = Icons.Default.Close, contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .size(30.dp),
                tint = if(isSystemInDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Works like FeatureTypeB, but adds a smaller second line from description under the name; that
 * line always appears because description is non-null. The weighted column holds both lines, and
 * the icon sits at the end, centred vertically against them.
 */
@Composable
fun FeatureTypeC(modifier: Modifier = Modifier, featureInfo: FeatureInfo.FeatureTypeC) {
    Row(
        modifier = modifier
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = featureInfo.name
            )
            // fillMaxWidth with Start alignment keeps the description flush left under the name
            // across the whole weighted column.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = featureInfo.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The icon choice matches FeatureTypeB, so a change to one should be copied to the other
        // to keep rows in both lists consistent.
        if (featureInfo.available) {
            Icon(
                imageVector = Icons.Default.Check, contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .size(30.dp),
                tint = colorResource(2131099688)
            )
        } else {
            Icon(
                imageVector = Icons.Default.Close, contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .size(30.dp),
                tint = if(isSystemInDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
