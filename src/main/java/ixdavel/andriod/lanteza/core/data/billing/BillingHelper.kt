/*
 * Wraps a Play Billing client to sell subscriptions and to build price text. Creating the helper
 * starts a connection. A successful setup queries seven subscription products, caches their offers
 * in fields, and sets isSuccess and isSetupComplete. startBilling picks an offer by vehicle count
 * and launches the purchase flow. The outcome returns through onPurchasesUpdated, which
 * acknowledges purchases and publishes a BillingSuccess or BillingError on billingResult. The
 * price text methods read the same cached offers, so they and startBilling only work once the
 * product query has filled those fields.
 */
package ixdavel.andriod.lanteza.core.data.billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Currency

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.BillingError
import ixdavel.andriod.lanteza.core.domain.billing.model.BillingIdeal
import ixdavel.andriod.lanteza.core.domain.billing.model.BillingResponse
import ixdavel.andriod.lanteza.core.domain.billing.model.BillingSuccess

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Registers itself as both the purchase listener and the connection listener of the client it
 * builds, so every purchase result and connection event of that client arrives in this class.
 */
class BillingHelper(private val context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    private val TAG = "BILLING"
    /**
     * Set true only after the product query succeeds and set false when it fails; startBilling
     * refuses to launch while it is false.
     */
    private var isSuccess = false
    /**
     * Pending purchases are enabled for one-time products. The client is built during field
     * initialization, before init runs, so init can start the connection.
     */
    private var billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .setListener(this)
        .build()

    /**
     * Starts as BillingIdeal and is overwritten by each error or success; only reset puts it back.
     */
    private val _billingResult = MutableStateFlow<BillingResponse>(BillingIdeal)
    val billingResult = _billingResult.asStateFlow()

    val MONTHLY_ESSENTIAL_PRODUCT_ID = "essential"
    val MONTHLY_ADVANCE_PRODUCT_ID = "advanced"
    val SF_SMALL = "sf_small"
    val SF_MEDIUM = "sf_medium"
    val SF_ENTERPRISE = "sf_enterprise"
    val SF_SMALL_ANNUAL = "sf_small_annual"
    val SF_MEDIUM_ANNUAL = "sf_medium_annual"

    /**
     * Offers of one product sorted by the price of their first pricing phase, lowest first; the
     * vehicle-count index reads from these lists.
     */
    private var monthlyEssentialProductSubs = ArrayList<ProductDetails.SubscriptionOfferDetails>()
    private var monthlyAdvanceProductSubs = ArrayList<ProductDetails.SubscriptionOfferDetails>()

    /**
     * Assigned only in the product query callback, so reading any of these lateinit fields before
     * that callback has run throws UninitializedPropertyAccessException.
     */
    lateinit var monthlyEssentialProduct: ProductDetails
    lateinit var monthlyAdvanceProduct: ProductDetails
    lateinit var sfSmallProductSub: ProductDetails.SubscriptionOfferDetails
    lateinit var sfMediumProductSub: ProductDetails.SubscriptionOfferDetails
    lateinit var sfEnterpriseProductSub: ProductDetails.SubscriptionOfferDetails
    lateinit var sfSmallAnnualProductSub: ProductDetails.SubscriptionOfferDetails
    lateinit var sfMediumAnnualProductSub: ProductDetails.SubscriptionOfferDetails

    val isSetupComplete = MutableLiveData(false)

    /**
     * Vehicle count of the purchase in progress; startBilling stores it, and a successful purchase
     * report reads it and clears it.
     */
    private var _vehicleCount : Int? = null

    /**
     * The connection starts as soon as the helper is created, and its result arrives in
     * onBillingSetupFinished.
     */
    init {
        billingClient.startConnection(this)
    }

    /**
     * Acknowledges by purchase token; the callback ignores its result, so a failed acknowledgement
     * never reaches billingResult.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(
            params
        ) {
            // The acknowledgement result is not used
        }
    }

    /**
     * Builds one query entry per product id, all of subscription type, and sends them in a single
     * request.
     */
    private fun getProductDetails() {

        val monthlyEssentialProductQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(MONTHLY_ESSENTIAL_PRODUCT_ID)
            .setProductType("subs")
            .build()

        val monthlyAdvanceProductQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(MONTHLY_ADVANCE_PRODUCT_ID)
            .setProductType("subs")
            .build()

        val sfSmallQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(SF_SMALL)
            .setProductType("subs")
            .build()

        val sfMediumQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(SF_MEDIUM)
            .setProductType("subs")
            .build()

        val sfEnterpriseQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(SF_ENTERPRISE)
            .setProductType("subs")
            .build()

        val sfSmallAnnualQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(SF_SMALL_ANNUAL)
            .setProductType("subs")
            .build()

        val sfMediumAnnualQParam = QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(SF_MEDIUM_ANNUAL)
            .setProductType("subs")
            .build()

        // Query the details of all subscription products
        val productDetailsQParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(
                listOf(
                    monthlyEssentialProductQParam,
                    monthlyAdvanceProductQParam,
                    sfSmallQParam,
                    sfMediumQParam,
                    sfEnterpriseQParam,
                    sfSmallAnnualQParam,
                    sfMediumAnnualQParam
                )
            )

        // The callback assigns fields by product id. An id outside the seven known ones matches no
        // branch and is skipped, and an id missing from the response leaves its field unset.
        billingClient.queryProductDetailsAsync(
            productDetailsQParams.build()
        ) { billingResult, productDetailsList ->
            if (billingResult.responseCode == 0) {
                productDetailsList.forEach { productDetails ->

                    when {
                        productDetails.productId == MONTHLY_ESSENTIAL_PRODUCT_ID -> {
                            monthlyEssentialProduct = productDetails

                            monthlyEssentialProductSubs.clear()
                            // Ordering by the first pricing phase's price in micros puts the
                            // cheapest offer at index 0; `!!` throws if the product has no
                            // subscription offers.
                            monthlyEssentialProductSubs.addAll(monthlyEssentialProduct.subscriptionOfferDetails!!.sortedBy { (it.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros })
                        }

                        productDetails.productId == MONTHLY_ADVANCE_PRODUCT_ID -> {
                            monthlyAdvanceProduct = productDetails

                            monthlyAdvanceProductSubs.clear()
                            monthlyAdvanceProductSubs.addAll(monthlyAdvanceProduct.subscriptionOfferDetails!!.sortedBy { (it.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros })
                        }

                        productDetails.productId == SF_SMALL -> {
                            // Only the first offer of each of these products is kept.
                            sfSmallProductSub = productDetails.subscriptionOfferDetails!![0]
                        }

                        productDetails.productId == SF_MEDIUM -> {
                            sfMediumProductSub = productDetails.subscriptionOfferDetails!![0]
                        }

                        productDetails.productId == SF_ENTERPRISE -> {
                            sfEnterpriseProductSub = productDetails.subscriptionOfferDetails!![0]
                        }

                        productDetails.productId == SF_SMALL_ANNUAL -> {
                            sfSmallAnnualProductSub = productDetails.subscriptionOfferDetails!![0]
                        }

                        productDetails.productId == SF_MEDIUM_ANNUAL -> {
                            sfMediumAnnualProductSub = productDetails.subscriptionOfferDetails!![0]
                        }

                    }

                }
                // postValue hands the update to the main thread, so it can be called from this
                // callback's thread.
                isSetupComplete.postValue(true)
                isSuccess = true
                Log.d(TAG, "SUBS FETCHED SUCCESSFULLY")
            } else {
                isSuccess = false
                // Every failed query is published as the no-connection error, whatever its code.
                _billingResult.value = BillingError(R.string.no_internet_connection)
                Log.d(TAG, "${billingResult.responseCode} : ${billingResult.debugMessage}")
            }
        }

    }


    /**
     * No other method resets billingResult, so it keeps the last error or success until this runs.
     */
    fun reset(){
        _billingResult.value = BillingIdeal
    }
    private fun launchBilling(
        activity: androidx.activity.ComponentActivity,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails,
        oldPurchaseToken: String?
    ) {

        // The flow launches only when the feature check returns 0; any other code publishes the
        // broken-services error instead.
        if(billingClient.isFeatureSupported("fff")
            .responseCode == 0){
            val list = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerDetails.offerToken)
                    .build()
            )
            // A null or empty old token starts a fresh subscription; only a non-empty token adds
            // update params.
            val billingFlowParams =
                if (oldPurchaseToken.isNullOrEmpty()) {
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list)
                        .build()
                } else {
                    val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .build()
                    // Replace the subscription bought with the old purchase token
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list)
                        .setSubscriptionUpdateParams(updateParams)
                        .build()
                }

            // The returned result is not checked here; the outcome reaches this class through
            // onPurchasesUpdated.
            billingClient.launchBillingFlow(
                activity,
                billingFlowParams
            )
        }else{
            _billingResult.value = BillingError(R.string.google_play_services_broken)
        }

    }

    /**
     * Starts a new connection on the same client, which again ends in onBillingSetupFinished.
     */
    fun retryConnection() {
        billingClient.startConnection(this)
    }

    fun startBilling(
        activity: androidx.activity.ComponentActivity,
        isEssential: Boolean,
        vehicleCount: Int,
        purchaseToken: String? = null
    ) {
        // Stored before the isSuccess check, so even a refused attempt overwrites the count that
        // onPurchasesUpdated reads.
        _vehicleCount = vehicleCount
        if(isSuccess){
            // Offers are sorted by price, one tier for each step of 5 vehicles
            val idx = (vehicleCount / 5 - 1) % 6
            if (isEssential) {
                val offerDetails = monthlyEssentialProductSubs[idx]

                launchBilling(
                    activity,
                    offerDetails,
                    monthlyEssentialProduct,
                    purchaseToken
                )
            } else {
                val offerDetails = monthlyAdvanceProductSubs[idx]

                launchBilling(
                    activity,
                    offerDetails,
                    monthlyAdvanceProduct,
                    purchaseToken
                )

            }
        }else{
            _billingResult.value = BillingError(R.string.no_internet_connection)
        }
    }

    /**
     * Reconnects at once each time the service drops.
     */
    override fun onBillingServiceDisconnected() {
        Log.i(TAG, "Billing service disconnected")
        billingClient.startConnection(this)
    }

    /**
     * Only code 0 triggers the product query. On any other code nothing is published, and
     * isSuccess keeps its previous value.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Log.i(TAG, "Billing client successfully set up")
            getProductDetails()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // These are the library's response codes: 0 OK, 1 user cancelled, -1 service disconnected,
        // 3 billing unavailable. Every other code maps to the region error.
        when (billingResult.responseCode) {
            0 -> {

                // Every purchase in the list is acknowledged, whatever its purchase state.
                purchases?.forEach { purchase ->
                    acknowledgePurchase(purchase)
                }

                if (!purchases.isNullOrEmpty()){
                    // Only the first purchase and its first product are reported. `!!` throws
                    // unless startBilling stored a count first. The last argument is 5 for the
                    // essential product and 6 for any other.
                    _billingResult.value =
                        BillingSuccess(
                            purchases[0].purchaseToken,
                            _vehicleCount!!,
                            if (purchases[0].products[0] == MONTHLY_ESSENTIAL_PRODUCT_ID) 5 else 6
                        )
                    // Cleared so that a later purchase update without a new startBilling fails on
                    // the `!!` above instead of reusing this count.
                    _vehicleCount =null
                }
            }

            1 -> {
                // Cancelled by the user: nothing to report
            }
            -1 -> {
                _billingResult.value = BillingError(R.string.retry_billing)

            }
            3 -> {
                // Passes a raw resource id instead of an R reference.
                _billingResult.value = BillingError(2131755166)

            }
            else -> {
                _billingResult.value = BillingError(R.string.item_not_available_in_region)
            }
        }
    }

    /**
     * Default-locale symbols with the decimal separator forced to '.'; the grouping separator
     * stays the locale's own.
     */
    val dfs = DecimalFormatSymbols.getInstance().apply {
        decimalSeparator = '.'
    }

    /**
     * Always two decimals with thousands grouping: where the grouping separator is ',', 1234
     * formats as 1,234.00.
     */
    val dfCost = DecimalFormat("#,###.00", dfs)

    // Micros divided by 100000: the annual price is ten monthly payments
    fun getAnnualPerVehiclePkgPrice(price: Long, vehicleCount: Int): BigDecimal {
        // The first division is exact and keeps only the digits it needs. The division by
        // vehicleCount keeps that scale and rounds down. Traced: 9,990,000 micros gives 99.9, over
        // 10 vehicles that is 9.9, and setScale makes it 9.90.
        return BigDecimal(price)
            .divide(BigDecimal(100000))
            .divide(BigDecimal(vehicleCount), RoundingMode.DOWN)
            .setScale(2, RoundingMode.DOWN)
    }

    /**
     * Traced: 9,990,000 micros gives 99.9, shown as 99.90; extra digits are cut, not rounded.
     */
    fun getAnnualPkgPrice(price: Long): BigDecimal {
        return BigDecimal(price)
            .divide(BigDecimal(100000))
            .setScale(2, RoundingMode.DOWN)
    }

    /**
     * Returns the yearly total text and the per-vehicle text, both from the first pricing phase of
     * the offer chosen by the same index rule as startBilling.
     */
    fun getAnnualEssentialPriceForVehicles(vehicleCount: Int): Pair<String, String> {
        val idx = (vehicleCount / 5 - 1) % 6

        val pricingPlan = monthlyEssentialProductSubs[idx]

        // Symbol for the offer's currency code in the default locale's form.
        val currency = Currency.getInstance((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode).symbol

        val price12 = "$currency ${getAnnualPkgPrice((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros)}/Year"
        val pricePer =
            "$currency ${getAnnualPerVehiclePkgPrice(
                (pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros,
                vehicleCount
            )}"

        return price12 to pricePer
    }

    /**
     * Same as getAnnualEssentialPriceForVehicles, but reads the advanced product's offers.
     */
    fun getAnnualAdvancePriceForVehicles(vehicleCount: Int): Pair<String, String> {
        val idx = (vehicleCount / 5 - 1) % 6

        val pricingPlan = monthlyAdvanceProductSubs[idx]

        val currency = Currency.getInstance((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode).symbol

        val price12 = "$currency ${getAnnualPkgPrice((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros)}/Year"
        val pricePer =
            "$currency ${getAnnualPerVehiclePkgPrice(
                (pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros,
                vehicleCount
            )}"

        return price12 to pricePer
    }

    /**
     * Same scale rule as the annual version: 15,000,000 micros is 15 at scale 0, over 10 vehicles
     * that is 1, shown as 1.00.
     */
    fun getMonthlyPerVehiclePkgPrice(price: Long, vehicleCount: Int): BigDecimal {
        return BigDecimal(price)
            .divide(BigDecimal(1000000))
            .divide(BigDecimal(vehicleCount), RoundingMode.DOWN)
            .setScale(2, RoundingMode.DOWN)
    }

    /**
     * Converts micros to currency units: 9,990,000 gives 9.99.
     */
    fun getMonthlyPkgPrice(price: Long): BigDecimal {
        return BigDecimal(price)
            .divide(BigDecimal(1000000))
            .setScale(2, RoundingMode.DOWN)
    }

    /**
     * Reads the same offer as the annual essential text, but divides the price by a million and
     * labels it per month.
     */
    fun getMonthlyEssentialPriceForVehicles(vehicleCount: Int): Pair<String, String> {
        val idx = (vehicleCount / 5 - 1) % 6

        val pricingPlan = monthlyEssentialProductSubs[idx]

        val currency = Currency.getInstance((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode).symbol

        val price12 = "$currency ${getMonthlyPkgPrice((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros)}/Month"
        val pricePer =
            "$currency ${getMonthlyPerVehiclePkgPrice(
                (pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros,
                vehicleCount
            )}"

        return price12 to pricePer
    }

    /**
     * Same as getMonthlyEssentialPriceForVehicles, but reads the advanced product's offers.
     */
    fun getMonthlyAdvancePriceForVehicles(vehicleCount: Int): Pair<String, String> {
        val idx = (vehicleCount / 5 - 1) % 6

        val pricingPlan = monthlyAdvanceProductSubs[idx]

        val currency = Currency.getInstance((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode).symbol

        val price12 = "$currency ${getMonthlyPkgPrice((pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros)}/Month"
        val pricePer =
            "$currency ${getMonthlyPerVehiclePkgPrice(
                (pricingPlan.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros,
                vehicleCount
            )}"

        return price12 to pricePer
    }

    /**
     * subType 1 picks the small product, 2 the medium one, and any other value the enterprise one.
     * All three use the currency of the small monthly offer, so the sf fields they read must
     * already be set.
     */
    fun getOldSubscriptionPriceText(subType: Int, isMonthly: Boolean): String {
        val currency = Currency.getInstance((sfSmallProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode).symbol

        val text = when (subType) {
            1 -> {
                // Integer division drops the fraction before formatting: 9,990,000 micros gives 9,
                // shown as 9.00. The annual figure is then multiplied by 11.
                val price =
                    if (isMonthly) (((sfSmallProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros / 1000000)) else ((((sfSmallAnnualProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros / 1000000))) * 11
                "${context.getString(R.string.small)} ${currency} ${dfCost.format(price)}/${context.getString(if (isMonthly) R.string.month else R.string.year)}"
            }

            2 -> {
                val price =
                    if (isMonthly) (((sfMediumProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros / 1000000)) else ((((sfMediumAnnualProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros / 1000000))) * 11
                "${context.getString(R.string.medium)} ${currency} ${dfCost.format(price)}/${context.getString(if (isMonthly) R.string.month else R.string.year)}"
            }

            else -> {
                // The enterprise price ignores isMonthly, which only switches the unit label.
                val price =
                    (((sfEnterpriseProductSub.pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceAmountMicros / 1000000))
                "${context.getString(R.string.enterprise)} ${currency} ${dfCost.format(price)}/${context.getString(if (isMonthly) R.string.month else R.string.year)}"
            }

        }

        return "${text}"
    }

}
