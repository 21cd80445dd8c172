package app.navigation.billing

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import ixdavel.andriod.lanteza.R
import subscription.SubscriptionViewModel

/**
 * The billing screen (BILLING_DETAIL), written from its caller, createBillingGraph, and the cards
 * and dialogs beside it: the organisation's current plan as the PAYMENT row holds it, and the
 * Essentials and Advanced plans, each bought through Google Play (BillingHelper) for the
 * organisation's vehicle count, rounded up to Play's offers of 5 to 30 vehicles in steps of 5.
 * Play's answers (a failed purchase, no connection) show in the snackbar; a purchase that Play
 * reports goes on through SubscriptionViewModel.
 */
@Composable
fun BillingCompose(mainActivityViewModel: DashboardViewModel, subscriptionViewModel: SubscriptionViewModel) {
    val context = LocalContext.current
    val activity = LocalActivity.current as? ComponentActivity
    val billingHelper = subscriptionViewModel.billingHelper
    val payment by subscriptionViewModel.payment.collectAsState()
    val vehicleCount by subscriptionViewModel.vehicleCount.collectAsState()
    val pricesFetched by remember { billingHelper.isSetupComplete.asFlow() }.collectAsState(false)
    // the plan whose feature list is open: true Essentials, false Advanced
    var planDialog by remember { mutableStateOf<Boolean?>(null) }
    val billedVehicles = ((vehicleCount + 4) / 5 * 5).coerceIn(5, 30)

    AppBarConfiguration(appBarState = AppBarState(title = context.getString(R.string.button_billing)))
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        subscriptionViewModel.errorEvents.collect { mainActivityViewModel.showSnackBarDefault(context.getString(it)) }
    }

    val subscribe: (Boolean) -> Unit = { isEssential ->
        activity?.let { billingHelper.startBilling(it, isEssential, billedVehicles, payment.androidPurchaseToken) }
    }
    // Play's prices are known only once its product details have come
    val prices: (Boolean) -> Pair<String, String> = { isEssential ->
        when {
            !pricesFetched -> "" to ""
            isEssential -> billingHelper.getMonthlyEssentialPriceForVehicles(billedVehicles)
            else -> billingHelper.getMonthlyAdvancePriceForVehicles(billedVehicles)
        }
    }
    val isCurrent: (Boolean) -> Boolean = { isEssential ->
        payment.isPaid() && if (isEssential) payment.isEssential() else payment.isAdvanced()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                val planName = when {
                    !payment.isPaid() -> R.string.free
                    payment.isEssential() -> R.string.compose_essentials_plan
                    else -> R.string.compose_advanced_plan
                }
                Text(
                    text = "${stringResource(R.string.compose_current_plan)}: ${stringResource(planName)}",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                if (payment.isPaid()) {
                    TextButton(
                        onClick = {
                            openPurchaseManagement(context, payment) {
                                mainActivityViewModel.showSnackBarDefault(context.getString(R.string.billing_not_from_play))
                            }
                        },
                        content = BillingComposeSingletons.textButtonLambda
                    )
                }
            }
        }
        items(listOf(true, false)) { isEssential ->
            val (price, perVehicle) = prices(isEssential)
            PlanCard(
                modifier = Modifier.fillMaxWidth(),
                isSelected = !isCurrent(isEssential),
                isRecommended = !isEssential,
                isHighlighted = isCurrent(isEssential),
                isEnabled = !isCurrent(isEssential),
                planNameRes = if (isEssential) R.string.compose_essentials_plan else R.string.compose_advanced_plan,
                planPrice = price,
                planPerVehiclePrice = perVehicle,
                features = emptyList(),
                subscribe = { subscribe(isEssential) },
                learnMore = { planDialog = isEssential }
            )
        }
    }

    planDialog?.let { isEssential ->
        val (price, perVehicle) = prices(isEssential)
        if (isEssential) {
            EssentialPlanDialog(
                isSelected = true, isRecommended = !isCurrent(true), isHighlighted = false,
                maxTrialVehicles = payment.vehicleCount, planPrice = price, planPerVehiclePrice = perVehicle,
                choosePlan = { subscribe(true) }, onDismiss = { planDialog = null }
            )
        } else {
            AdvancePlanDialog(
                isSelected = true, isRecommended = !isCurrent(false), isHighlighted = false,
                maxTrialVehicles = payment.vehicleCount, planPrice = price, planPerVehiclePrice = perVehicle,
                choosePlan = { subscribe(false) }, onDismiss = { planDialog = null }
            )
        }
    }
}
