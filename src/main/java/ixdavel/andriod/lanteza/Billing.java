/*
 * Shows the subscription plans screen, loads the three subscription products from Play Billing and
 * turns completed purchases into a stored plan status. onCreate wires each plan's card and button
 * to a dialog fragment and then opens the billing connection. When product details arrive, prices
 * are written into the cards and updateButtons rebuilds the purchase and limit flags from the
 * stored payment row and the user count. The dialog fragments read those flags through their
 * activity reference to choose between a new purchase, a plan replacement, the store page or an
 * explanatory popup. Purchase results come back through onPurchasesUpdated, which acknowledges the
 * purchase, stores the new status, reports the token to the server in a background task and
 * refreshes the buttons.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Registered as its own PurchasesUpdatedListener in makeInAppConn, so the result of every billing
 * flow started from the plan dialogs returns to onPurchasesUpdated on this instance.
 */
public class Billing extends AppCompatActivity
        implements PurchasesUpdatedListener {

    /**
     * Holds this same activity so that anonymous listeners and the static dialog fragments can use
     * it as a Context, as the host activity for launchBillingFlow, and to reach the application
     * for analytics events.
     */
    private Activity mainActivity;
    /**
     * Static, so it is shared by every instance of this class and can be read without a reference
     * to one. It starts true, is set true in onResume and false in onPause, and so tracks whether
     * the screen was last resumed or paused.
     */
    static boolean isVisible = true;
    /**
     * Created in onCreate before any other use. It supplies the role id, the payment status row,
     * the user count, the stored purchase token and the user email, and it receives the new plan
     * status after each purchase.
     */
    private DatabaseInterface dbInter;

    /**
     * Plan flags. Every write in this class sets one of the four to true and the other three to
     * false, so at most one is true at any time. All false means no paid plan is known yet, which
     * is the state until updateButtons or onPurchasesUpdated runs.
     */
    private boolean smallPurchased = false, mediumPurchased = false, enterprisePurchased = false, customPurchased = false;
    /**
     * edInPast marks an expired stored plan, outsidePurchase marks an active plan without a stored
     * purchase token, and the three user flags mark plans whose cap the current user count
     * exceeds. Only updateButtons assigns them, and it only ever assigns true, so each keeps that
     * value for the life of this activity instance.
     */
    private boolean edInPast = false, outsidePurchase = false, sevenPUsers = false, hundredPUsers = false, thirtyPUsers = false;
    /**
     * Replaced with the stored role in onCreate. Each paid plan dialog checks it first: role 3
     * gets a popup built from driver_cannot_change_sub instead of any billing action.
     */
    private int role_id = 1;
    /**
     * The dialog most recently built by each paid plan fragment. onPurchasesUpdated dismisses the
     * matching one once its plan is bought; null means that dialog has not been opened yet.
     */
    private Dialog small_dg, medium_dg, enterprised_dg;
    private CardView cvFree, cvSmall, cvMedium, cvEnterprise;
    private Button btn_free, btn_small, btn_medium, btn_enterprise;

    /**
     * The fragment created by the last click on each plan; every click builds and shows a new one.
     */
    private DialogFragment chooseplansmall,chooseplanmedium,chooseplanenterprised,chooseplanFree;
    /**
     * Formatted prices copied from the product details, plus the currency symbol taken from the
     * small plan's currency code, which the free plan shows in front of its zero price. All four
     * stay null until the details response supplies them.
     */
    private String small_price, medium_price, enterprise_price,curr_symob;
    /**
     * Price lines on the plan cards. The details callback writes them, so the text laid out in XML
     * stays visible until that callback runs.
     */
    private TextView tvSmallDesc, tvMediumDesc, tvEnterpriseDesc,tvFreeDesc;

    /**
     * Created and connected in makeInAppConn. The dialogs use it to launch purchase flows, and
     * ackPurchase uses it to acknowledge.
     */
    private BillingClient billingClient;
    /**
     * Set only by the details callback. While one is null, that plan's choose button shows a
     * purchase error toast instead of starting a flow.
     */
    private SkuDetails sku_small, sku_medium, sku_enterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before setContentView; Android throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mainActivity = this;
        dbInter = new DatabaseInterface(mainActivity);
        setContentView(R.layout.billing);

        // The role is read once here, so a role change stored elsewhere only takes effect when
        // this activity is created again.
        role_id = dbInter.getUserRoleId();

        ActionBar ab = getSupportActionBar();
        // The up arrow enabled below is routed through onOptionsItemSelected to onBackPressed.
        ab.setTitle(getString(R.string.billing));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);


        // These views are bound before makeInAppConn runs, so the asynchronous details callback
        // always finds them set.
        tvFreeDesc = findViewById(R.id.tvFreeDesc);
        tvSmallDesc = findViewById(R.id.tvSmallDesc);
        tvMediumDesc = findViewById(R.id.tvMediumDesc);
        tvEnterpriseDesc = findViewById(R.id.tvEnterpriseDesc);
        btn_free = findViewById(R.id.btnFree);
        btn_small = findViewById(R.id.btn_LearnSmall);
        btn_medium = findViewById(R.id.btn_LearnMedium);
        btn_enterprise = findViewById(R.id.btn_LearnEnterprised);
        cvFree=findViewById(R.id.cvFree);
        cvSmall=findViewById(R.id.cvSmall);
        cvMedium=findViewById(R.id.cvMedium);
        cvEnterprise=findViewById(R.id.cvEnterprise);

        // Linkify turns any email address in this text into a tappable link that opens a mail app.
        TextView tv_custom = findViewById(R.id.tv_custom);
        Linkify.addLinks(tv_custom, Linkify.EMAIL_ADDRESSES);

        // Loads the font from the app's assets on each creation; it is applied to the three paid
        // plan buttons only.
        Typeface tv = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Medium.ttf");
        btn_small.setTypeface(tv);
        btn_medium.setTypeface(tv);
        btn_enterprise.setTypeface(tv);


        // Card and button of every plan behave the same way: each click builds a new dialog
        // fragment bound to this activity, shows it under the tag "choose plan" and logs a click
        // event labelled with the plan name.
        cvFree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The activity is passed to the fragment so its dialog can read this instance's
                // prices, flags, billing client and database interface.
                chooseplanFree = new Billing.FreeDialogFragment((AppCompatActivity) mainActivity);
                chooseplanFree.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Free");
            }
        });

        // The free plan button repeats the free card's behaviour and logs the same event label.
        btn_free.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplanFree = new Billing.FreeDialogFragment((AppCompatActivity) mainActivity);
                chooseplanFree.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Free");
            }
        });

        // Small plan pair: both the button and the card log the label "Small".
        btn_small.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplansmall = new Billing.SmallDialogFragment((AppCompatActivity) mainActivity);
                chooseplansmall.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Small");
            }
        });

        cvSmall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplansmall = new Billing.SmallDialogFragment((AppCompatActivity) mainActivity);
                chooseplansmall.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Small");
            }
        });

        // Medium plan pair: both the button and the card log the label "Medium".
        btn_medium.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplanmedium = new Billing.MediumDialogFragment((AppCompatActivity) mainActivity);
                chooseplanmedium.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Medium");
            }
        });

        cvMedium.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplanmedium = new Billing.MediumDialogFragment((AppCompatActivity) mainActivity);
                chooseplanmedium.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Medium");
            }
        });

        // Enterprise plan pair: both the button and the card log the label "Ent".
        btn_enterprise.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplanenterprised = new Billing.EnterprisedDialogFragment((AppCompatActivity) mainActivity);
                chooseplanenterprised.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Ent");
            }
        });

        cvEnterprise.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseplanenterprised = new Billing.EnterprisedDialogFragment((AppCompatActivity) mainActivity);
                chooseplanenterprised.show(getSupportFragmentManager().beginTransaction(), "choose plan");
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("leanr_more_click", "Ent");
            }
        });

        // Started last, after every view the details callback writes to has been bound above.
        makeInAppConn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as shown for code that reads the static flag.
        isVisible = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so the flag reads false while another screen covers this one.
        isVisible = false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item goes through onBackPressed so it follows the same plan-dependent
        // navigation as the back key; the superclass result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the billing client with this activity as purchase listener and connects. Only after a
     * successful connection are the three subscription products queried and their prices written
     * to the cards, and only then does updateButtons run. With any other setup code nothing
     * follows, so the prices keep their layout text and the product fields stay null.
     */
    private void makeInAppConn() {
        BillingClient.Builder prebuild = BillingClient.newBuilder(mainActivity);
        prebuild.setListener(this);
        // Play Billing requires pending purchase support to be enabled before build(). Pending
        // purchases arrive with a PENDING state, which onPurchasesUpdated passes over without
        // storing anything.
        prebuild.enablePendingPurchases();
        billingClient = prebuild.build();
        // startConnection returns at once; the listener below is called when setup finishes.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only OK proceeds to the product query; every other setup code ends here with no
                // message to the user.
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Product ids come from string resources. The same resources are used to match
                    // the returned details and the purchases in onPurchasesUpdated, so an id
                    // changed in one place must match everywhere.
                    List<String> skuList = new ArrayList<>();
                    skuList.add(getString(R.string.prod_id_small));
                    skuList.add(getString(R.string.prod_id_medium));
                    skuList.add(getString(R.string.prod_id_enterprise));

                    SkuDetailsParams.Builder prebuilder = SkuDetailsParams.newBuilder();
                    // The ids are queried as subscriptions, so any id that is not set up as a
                    // subscription product does not come back in the list.
                    prebuilder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    // Play Billing calls this listener on the main thread, which is why the
                    // callback can write to the views directly.
                    billingClient.querySkuDetailsAsync(prebuilder.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Only the list decides the path. A null list skips all
                                    // updates; an empty list still sets the free price and runs
                                    // updateButtons, leaving the three paid prices and product
                                    // fields unchanged.
                                    if (skuDetailsList != null) {
                                        // Each returned entry is matched by id to one of the three
                                        // plans. Entries with other ids are skipped, and the order
                                        // of the list does not matter.
                                        for (int i = 0; i < skuDetailsList.size(); i++) {
                                            if (skuDetailsList.get(i).getSku()
                                                    .equals(mainActivity.getString(R.string.prod_id_small))) {

                                                // getPrice returns the price already formatted with
                                                // its currency, so the card reads that text followed
                                                // by the per_month string.
                                                small_price = skuDetailsList.get(i).getPrice();
                                                sku_small = skuDetailsList.get(i);
                                                tvSmallDesc.setText(small_price +
                                                        mainActivity.getString(R.string.per_month));

                                                // Currency.getInstance maps the ISO 4217 code of the
                                                // small plan's price to a Currency, and getSymbol
                                                // gives its symbol for the default locale; for
                                                // example the code USD yields "$" in a US locale.
                                                // Only this branch sets curr_symob, so the free
                                                // price depends on the small product being returned.
                                                Currency currencyInstance = Currency.getInstance(skuDetailsList.get(i).getPriceCurrencyCode());
                                                String curr_symbole = currencyInstance.getSymbol();
                                                curr_symob=curr_symbole;
                                            } else if (skuDetailsList.get(i).getSku()
                                                    .equals(mainActivity.getString(R.string.prod_id_medium))) {

                                                // Same handling as the small plan, without the
                                                // currency symbol step.
                                                medium_price = skuDetailsList.get(i).getPrice();
                                                sku_medium = skuDetailsList.get(i);
                                                tvMediumDesc.setText(medium_price +
                                                        mainActivity.getString(R.string.per_month));

                                            } else if (skuDetailsList.get(i).getSku()
                                                    .equals(mainActivity.getString(R.string.prod_id_enterprise))) {

                                                // Same handling as the small plan, without the
                                                // currency symbol step.
                                                enterprise_price = skuDetailsList.get(i).getPrice();
                                                sku_enterprise = skuDetailsList.get(i);
                                                tvEnterpriseDesc.setText(enterprise_price +
                                                        mainActivity.getString(R.string.per_month));

                                            }
                                        }
                                        // The free price is the stored symbol, the digit 0 and the
                                        // per-month text; with "$" it begins "$0". It runs after
                                        // the loop so the symbol from the small entry is available
                                        // whatever its position in the list.
                                        tvFreeDesc.setText(curr_symob+"0"+mainActivity.getString(R.string.per_month));
                                        // updateButtons runs here and after purchases only, so the
                                        // plan and limit flags keep their defaults until product
                                        // details arrive. A dialog opened before then behaves as
                                        // if no plan is active.
                                        updateButtons();
                                    }
                                }
                            });
                }
            }

            // Nothing reconnects here. Later launchBillingFlow calls then return
            // SERVICE_DISCONNECTED, which the plan dialogs report with a toast.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Receives the outcome of each billing flow launched from a plan dialog. Each purchase is
     * matched to a plan by the product ids it lists, and only purchases in the PURCHASED state
     * change anything. Each plan runs the same steps: acknowledge if needed, set the flags, store
     * the status code (1 small, 2 medium, 3 enterprise) with a one-month expiry, report the token,
     * refresh the buttons and close that plan's dialog.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // OK with a null list fails this test and falls through to the final branch, which shows
        // the purchase error toast.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {

                // The checks form an else-if chain, so a purchase listing more than one of these
                // ids is handled only as the first plan it matches.
                if (purchase.getSkus().contains(getString(R.string.prod_id_small))) {
                    // Pending and other non-purchased states store nothing; they leave the flags
                    // and the database untouched.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        // Only purchases not yet acknowledged are sent to ackPurchase, which
                        // avoids repeating the request for a purchase that is already
                        // acknowledged.
                        if (!purchase.isAcknowledged()) {
                            ackPurchase(purchase.getPurchaseToken());
                        }

                        // The flags are set at once, so a dialog opened right after the purchase
                        // sees the new plan even before updateButtons reloads the stored row.
                        smallPurchased = true;
                        mediumPurchased = false;
                        enterprisePurchased = false;
                        customPurchased = false;

                        // The expiry is one calendar month from now in Unix seconds, the unit
                        // updateButtons compares against. Calendar.add clamps the day, so adding a
                        // month to the last day of a 31-day month lands on the last day of a
                        // shorter month. Dividing by 1000 drops the milliseconds; for example
                        // 5,000,999 ms becomes 5,000 s.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        long epoch = c.getTimeInMillis() / 1000;
                        // Status 1 is the same code updateButtons maps to the small plan. It must
                        // be stored before updateButtons runs below; otherwise updateButtons would
                        // read the previous row and could switch the flags back to the old plan.
                        dbInter.updatePurchaseInPaymentStatus(1, "paid", epoch);

                        // The report runs in the background; when no network is connected the user
                        // gets only a toast and the token is not queued or sent again here.
                        sendDataToServer(purchase.getPurchaseToken());
                        updateButtons();
                        dbInter.MakeVehicleActiveAsOne();

                        // The dialog reference is null when the small dialog was never opened, and
                        // dismissing applies only while it is still showing.
                        if (small_dg != null && small_dg.isShowing()) {
                            small_dg.dismiss();
                        }
                    }

                } else if (purchase.getSkus().contains(getString(R.string.prod_id_medium))) {
                    // The medium plan runs the same steps with status code 2.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        if (!purchase.isAcknowledged()) {
                            ackPurchase(purchase.getPurchaseToken());
                        }

                        mediumPurchased = true;
                        smallPurchased = false;
                        enterprisePurchased = false;
                        customPurchased = false;

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        long epoch = c.getTimeInMillis() / 1000;
                        // Status 2 is the code updateButtons maps to the medium plan.
                        dbInter.updatePurchaseInPaymentStatus(2, "paid", epoch);

                        sendDataToServer(purchase.getPurchaseToken());
                        updateButtons();
                        dbInter.MakeVehicleActiveAsOne();

                        if (medium_dg != null && medium_dg.isShowing()) {
                            medium_dg.dismiss();
                        }
                    }

                } else if (purchase.getSkus().contains(getString(R.string.prod_id_enterprise))) {
                    // The enterprise plan runs the same steps with status code 3.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        if (!purchase.isAcknowledged()) {
                            ackPurchase(purchase.getPurchaseToken());
                        }

                        enterprisePurchased = true;
                        smallPurchased = false;
                        mediumPurchased = false;
                        customPurchased = false;

                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        long epoch = c.getTimeInMillis() / 1000;
                        // Status 3 is the code updateButtons maps to the enterprise plan.
                        dbInter.updatePurchaseInPaymentStatus(3, "paid", epoch);

                        sendDataToServer(purchase.getPurchaseToken());
                        updateButtons();
                        dbInter.MakeVehicleActiveAsOne();

                        if (enterprised_dg != null && enterprised_dg.isShowing()) {
                            enterprised_dg.dismiss();
                        }
                    }
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase shows the same purchase error toast as every other failure
            // code.
            Toast.makeText(mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the flags from the stored payment row and the user count, then marks the active
     * plan's button as purchased. The row supplies the status in column 0, the expiry in Unix
     * seconds in column 2 and the purchase token in column 4. It is called after product details
     * arrive and after each stored purchase.
     */
    private void updateButtons() {
        Cursor c = dbInter.getPaymentStatus();
        // Becomes 1 only when an unexpired paid row has a non-empty token in column 4; it stays 0
        // for expired rows, a missing token or no row at all.
        int hasPT = 0;
        // With no row, the plan flags keep whatever values they already hold.
        if (c.moveToFirst()) {
            int status = c.getInt(0);
            // A status of zero or below counts as no paid plan and leaves the plan flags as they
            // are.
            if (status > 0) {
                long expire = c.getLong(2);
                // Expiry and current time are both in seconds. For example an expiry of 1,000
                // against a current time of 1,001 counts as expired, while an expiry equal to the
                // current time still counts as active. An expired row clears all four plan flags.
                if (expire < System.currentTimeMillis() / 1000) {
                    edInPast = true;
                    smallPurchased = false;
                    mediumPurchased = false;
                    enterprisePurchased = false;
                    customPurchased = false;

                } else {
                    // Codes 1 to 4 map to small, medium, enterprise and custom; any other positive
                    // code leaves the flags as they were.
                    if (status == 1) {
                        smallPurchased = true;
                        mediumPurchased = false;
                        enterprisePurchased = false;
                        customPurchased = false;
                    } else if (status == 2) {
                        mediumPurchased = true;
                        smallPurchased = false;
                        enterprisePurchased = false;
                        customPurchased = false;
                    } else if (status == 3) {
                        enterprisePurchased = true;
                        smallPurchased = false;
                        mediumPurchased = false;
                        customPurchased = false;
                    } else if (status == 4) {
                        enterprisePurchased = false;
                        smallPurchased = false;
                        mediumPurchased = false;
                        customPurchased = true;
                    }

                    // A null or empty token in column 4 leaves hasPT at 0, which makes an active
                    // plan count as bought outside the app below.
                    if (c.getString(4) != null && !c.getString(4).isEmpty()) {
                        hasPT = 1;
                    }
                }
            }
            c.close();
        }

        // One is added to the stored count before the caps are compared; for example 8 stored
        // users gives a count of 9.
        int usercount = dbInter.getAllUsersCount() + 1;
        // Each limit flag blocks one plan's dialog when the count exceeds that plan's cap, unless
        // that plan is the active one. For example 35 stored users gives 36: Small (cap 7) and
        // Medium (cap 30) are blocked and Enterprise stays open. If Medium is the active plan,
        // thirtyPUsers stays false and only Small is blocked.
        if (usercount > 100) {
            if (!enterprisePurchased) {
                hundredPUsers = true;
            }
        }
        if (usercount > 30) {
            if (!mediumPurchased) {
                thirtyPUsers = true;
            }
        }
        if (usercount > 7) {
            if (!smallPurchased) {
                sevenPUsers = true;
            }
        }

        // an active plan without a stored purchase token was bought outside the app
        if (!edInPast && (smallPurchased || mediumPurchased || enterprisePurchased || customPurchased) && hasPT == 0) {
            // Once set, each paid plan dialog shows the cannot-change popup instead of starting
            // any flow.
            outsidePurchase = true;
        }

        // Only the active plan's button is changed, to a green background and the purchased text;
        // the other buttons keep their current look.
        if (smallPurchased) {
            btn_small.setBackground(getResources().getDrawable(R.drawable.rounded_solid_green));
            btn_small.setText(mainActivity.getString(R.string.purchased));
        }

        if (mediumPurchased) {
            btn_medium.setBackground(getResources().getDrawable(R.drawable.rounded_solid_green));
            btn_medium.setText(mainActivity.getString(R.string.purchased));
        }

        if (enterprisePurchased) {
            btn_enterprise.setBackground(getResources().getDrawable(R.drawable.rounded_solid_green));
            btn_enterprise.setText(mainActivity.getString(R.string.purchased));
        }
    }

    /**
     * Play Billing refunds purchases that are not acknowledged within three days, so each new
     * purchase is acknowledged with its token. The response goes to the listener below, which
     * takes no action on it.
     */
    private void ackPurchase(String purchaseToken) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        };
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    /**
     * Sends the token to the server in a background task when a network reports connected;
     * otherwise it shows the internet error toast. THREAD_POOL_EXECUTOR runs the task in parallel
     * with other AsyncTasks instead of queuing it behind them on the default serial executor.
     */
    void sendDataToServer(String purToken) {
        if (isConnectingToInternet()) {
            new Billing.sendPurToCloud().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, purToken);
        } else {
            Toast.makeText(mainActivity, getString(R.string.internet_err), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the connectivity
     * service or its network list is null. It checks link state only, not whether the server can
     * be reached.
     */
    boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Posts the purchase token with the user's email to the subscription URL from doInBackground,
     * off the main thread, and reduces the reply to "success" or "fail". onPostExecute runs on the
     * main thread and shows the purchase error toast only for "fail".
     */
    private class sendPurToCloud extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... disID) {

            // Only the first parameter is used; sendDataToServer always passes exactly one token.
            String purchaseToken = disID[0];

            try {
                JSONObject jsn = new JSONObject();
                JSONArray jsn_arr = new JSONArray();

                // Field names come from string resources so they match what the server expects;
                // the action value is the literal create_subscription.
                jsn.put(getString(R.string.php_querystring), "create_subscription");
                jsn.put(getString(R.string.php_email), dbInter.getUserEmail());
                jsn.put(getString(R.string.php_android_purchase_token), purchaseToken);

                // Both the URL and the method come from here; the reply is read as a JSON array.
                JSONArray json = new JSONParser().makeJSONObjCall(getString(R.string.url_subscription), jsn, "POST");
                // An empty reply array counts as success. Otherwise the first element must hold an
                // object "value" whose int "success" is 1: [{"value":{"success":1}}] gives
                // success, while a success value of 0 gives fail.
                if (json.length() > 0) {
                    JSONObject successV = json.getJSONObject(0).getJSONObject("value");
                    if (successV.getInt("success") == 1) {
                        return "success";
                    } else {
                        return "fail";
                    }
                } else {
                    return "success";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "fail";
        }

        @Override
        protected void onPostExecute(String result) {
            // Success shows nothing; a failed report leaves the stored plan status as it is.
            if (result.equals("fail")) {
                Toast.makeText(mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * With a small, medium or enterprise plan active, back starts MainActivity in a new task and
     * clears the existing one, so earlier screens are rebuilt rather than resumed. A custom plan
     * or no plan goes back normally.
     */
    @Override
    public void onBackPressed() {
        if (smallPurchased || mediumPurchased || enterprisePurchased) {
            Intent in = new Intent(mainActivity, MainActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.startActivity(in);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dialog describing the small plan. Its choose button buys the small subscription, replaces
     * another paid plan with it, opens the store page when small is already active, or explains
     * why none of these is allowed, all through the hosting Billing activity.
     */
    public static class SmallDialogFragment extends DialogFragment {

        /**
         * Set only by the one-argument constructor; the no-argument one leaves it null.
         */
        Billing parentFrag;

        /**
         * A public no-argument constructor is what the fragment framework calls when it recreates
         * the fragment.
         */
        public SmallDialogFragment() {

        }

        public SmallDialogFragment(AppCompatActivity activity) {
            parentFrag = ((Billing) activity);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The layout is inflated without a parent because the AlertDialog supplies the
            // container once setView is applied.
            LayoutInflater factory = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = factory.inflate(R.layout.billing_small_pkg_dialog, null);
            builder.setView(view);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            Button choose_plan = view.findViewById(R.id.choose_plan_small);
            TextView tvPlanPayment = view.findViewById(R.id.tvplanPaymentsmall);
            // The price is read once, when the dialog is created, so it shows whatever the details
            // callback had stored by then.
            tvPlanPayment.setText(parentFrag.small_price + getString(R.string.per_month));
            ImageView info_desc = view.findViewById(R.id.info_desc);
            ImageView info_logging = view.findViewById(R.id.info_logging);
            ImageView info_premiumpdf = view.findViewById(R.id.info_premiumpdf);
            ImageView info_premiumcsv = view.findViewById(R.id.info_premiumcsv);
            ImageView info_receipts = view.findViewById(R.id.info_receipts);
            ImageView info_premium_docsaccess = view.findViewById(R.id.info_premium_docsaccess);
            ImageView premium_inspimg = view.findViewById(R.id.premium_inspimg);
            ImageView premium_inspprint = view.findViewById(R.id.premium_inspprint);

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_logging = view.findViewById(R.id.tv_logging);
            TextView tv_premiumpdf = view.findViewById(R.id.tv_premiumpdfdata);
            TextView tv_premiumcsv = view.findViewById(R.id.tv_premiumcsvdata);
            TextView tv_receipts = view.findViewById(R.id.tv_receiptsdata);
            TextView tv_premium_docsaccess = view.findViewById(R.id.tv_premium_docsaccess);
            TextView tv_premium_inspimg = view.findViewById(R.id.tv_premium_inspimg);
            TextView tv_premium_inspprint = view.findViewById(R.id.tv_premium_inspprint);

            // Tapping either the info icon or the text itself toggles each detail text. The
            // description switches to INVISIBLE, which keeps its space, while the other details
            // switch to GONE, which collapses the layout around them.
            info_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            tv_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            // The remaining detail pairs use GONE, so hiding one of them shifts the rows below it
            // upward.
            info_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            // Checks run in this order and the first one that fails decides the result: role 3
            // gets a popup, a plan bought outside the app gets a popup, more users than the small
            // cap gets a popup, an active small plan opens the store page, and a missing product
            // detail gets a toast. The click event is logged after whichever branch ran.
            choose_plan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (parentFrag.role_id != 3) {
                        if (!parentFrag.outsidePurchase) {
                            if (!parentFrag.sevenPUsers) {
                                if (!parentFrag.smallPurchased) {
                                    if (parentFrag.sku_small != null) {

                                        BillingFlowParams billingFlowParams;
                                        // With medium or enterprise active, the flow replaces that
                                        // subscription using the stored token and prorates
                                        // immediately. With no plan or a custom plan it buys a new
                                        // subscription.
                                        if (parentFrag.mediumPurchased || parentFrag.enterprisePurchased) {
                                            BillingFlowParams.SubscriptionUpdateParams updateParams =
                                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                            .setOldSkuPurchaseToken(parentFrag.dbInter.getPurchaseToken())
                                                            .setReplaceSkusProrationMode(BillingFlowParams
                                                                    .ProrationMode
                                                                    .IMMEDIATE_WITH_TIME_PRORATION)
                                                            .build();

                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_small)
                                                    .setSubscriptionUpdateParams(updateParams)
                                                    .build();
                                        } else {
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_small)
                                                    .build();
                                        }
                                        // The returned code only says whether the flow could
                                        // start; the purchase itself reports later through
                                        // onPurchasesUpdated. OK and any code not listed below
                                        // show no message here.
                                        int responseCode =
                                                parentFrag.billingClient.launchBillingFlow(parentFrag.mainActivity, billingFlowParams)
                                                        .getResponseCode();
                                        if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.billing_unavailable_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_disc_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_timeout_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // When small is already active the button reads cancel, and a
                                    // click opens the store page whose URL is kept in resources
                                    // instead of starting a flow.
                                    String url = getString(R.string.play_store_sub_small_url);
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                }
                            } else {
                                // The description template's "XXX" is replaced by the plan name
                                // resource, so a template reading "XXX plan" yields the small
                                // plan's name followed by "plan".
                                new GenericPopup("Odo Err", getString(R.string.cannot_sub), getString(R.string.cannot_sub_desc).replace("XXX", getString(R.string.small)))
                                        .show(getFragmentManager(), "cannot sub");
                            }
                        } else {
                            new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.cannot_change_billing_desc))
                                    .show(getFragmentManager(), "cannot change");
                        }
                    } else {
                        new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.driver_cannot_change_sub))
                                .show(getFragmentManager(), "cannot change");
                    }
                    ((LanteZaApplication) parentFrag.mainActivity.getApplication()).sendEvent("purchase_click", "Small");
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Red with the cancel label when this plan is active, otherwise the regular style with
            // the choose plan label, matching what a click does.
            if (parentFrag.smallPurchased) {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_red));
                choose_plan.setText(getString(R.string.cancel));
            } else {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_primary_light));
                choose_plan.setText(R.string.choose_plan);
            }
            // Stored in the activity so onPurchasesUpdated can close it after a purchase; the
            // transparent window background lets the layout's own shape show.
            parentFrag.small_dg = builder.create();
            parentFrag.small_dg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return parentFrag.small_dg;
        }
    }

    /**
     * Medium plan dialog with the same layout logic as the small one, using medium_price,
     * sku_medium and the thirtyPUsers limit, and replacing a small or enterprise plan when one is
     * active.
     */
    public static class MediumDialogFragment extends DialogFragment {

        /**
         * Set only by the one-argument constructor; the no-argument one leaves it null.
         */
        Billing parentFrag;

        public MediumDialogFragment() {

        }

        public MediumDialogFragment(AppCompatActivity activity) {
            parentFrag = ((Billing) activity);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater factory = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = factory.inflate(R.layout.billing_medium_pkg_dialog, null);
            builder.setView(view);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            Button choose_plan = view.findViewById(R.id.choose_plan_medium);
            TextView tvPlanPayment = view.findViewById(R.id.tvplanPaymentmedium);
            // Read once at creation, so it shows the medium price as known when the dialog was
            // opened.
            tvPlanPayment.setText(parentFrag.medium_price + getString(R.string.per_month));
            ImageView info_desc = view.findViewById(R.id.info_desc);
            ImageView info_logging = view.findViewById(R.id.info_logging);
            ImageView info_premiumpdf = view.findViewById(R.id.info_premiumpdf);
            ImageView info_premiumcsv = view.findViewById(R.id.info_premiumcsv);
            ImageView info_receipts = view.findViewById(R.id.info_receipts);
            ImageView info_premium_docsaccess = view.findViewById(R.id.info_premium_docsaccess);
            ImageView premium_inspimg = view.findViewById(R.id.premium_inspimg);
            ImageView premium_inspprint = view.findViewById(R.id.premium_inspprint);

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_logging = view.findViewById(R.id.tv_logging);
            TextView tv_premiumpdf = view.findViewById(R.id.tv_premiumpdfdata);
            TextView tv_premiumcsv = view.findViewById(R.id.tv_premiumcsvdata);
            TextView tv_receipts = view.findViewById(R.id.tv_receiptsdata);
            TextView tv_premium_docsaccess = view.findViewById(R.id.tv_premium_docsaccess);
            TextView tv_premium_inspimg = view.findViewById(R.id.tv_premium_inspimg);
            TextView tv_premium_inspprint = view.findViewById(R.id.tv_premium_inspprint);

            // The description toggles with INVISIBLE, which keeps its space; the other details
            // below toggle with GONE.
            info_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            tv_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            info_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            choose_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check order as the small dialog, with thirtyPUsers as the user limit
                    // and mediumPurchased deciding whether to open the store page.
                    if (parentFrag.role_id != 3) {
                        if (!parentFrag.outsidePurchase) {
                            if (!parentFrag.thirtyPUsers) {
                                if (!parentFrag.mediumPurchased) {
                                    if (parentFrag.sku_medium != null) {
                                        BillingFlowParams billingFlowParams;
                                        // A small or enterprise plan is replaced using the stored
                                        // token; with no plan or a custom plan a new medium
                                        // subscription is bought.
                                        if (parentFrag.smallPurchased || parentFrag.enterprisePurchased) {
                                            BillingFlowParams.SubscriptionUpdateParams updateParams =
                                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                            .setOldSkuPurchaseToken(parentFrag.dbInter.getPurchaseToken())
                                                            .setReplaceSkusProrationMode(BillingFlowParams
                                                                    .ProrationMode
                                                                    .IMMEDIATE_WITH_TIME_PRORATION)
                                                            .build();
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_medium)
                                                    .setSubscriptionUpdateParams(updateParams)
                                                    .build();
                                        } else {
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_medium)
                                                    .build();
                                        }

                                        // Only whether the flow started is known here; the
                                        // purchase result reaches onPurchasesUpdated later.
                                        int responseCode =
                                                parentFrag.billingClient.launchBillingFlow(parentFrag.mainActivity, billingFlowParams)
                                                        .getResponseCode();
                                        if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.billing_unavailable_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_disc_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_timeout_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    // An active medium plan opens its store page URL from
                                    // resources instead of starting a new flow.
                                    String url = getString(R.string.play_store_sub_medium_url);
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                }
                            } else {
                                // The "XXX" in the description is replaced with the medium plan
                                // name.
                                new GenericPopup("Odo Err", getString(R.string.cannot_sub), getString(R.string.cannot_sub_desc).replace("XXX", getString(R.string.medium)))
                                        .show(getFragmentManager(), "cannot sub");
                            }
                        } else {
                            new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.cannot_change_billing_desc))
                                    .show(getFragmentManager(), "cannot change");
                        }
                    } else {
                        new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.driver_cannot_change_sub))
                                .show(getFragmentManager(), "cannot change");
                    }
                    ((LanteZaApplication) parentFrag.mainActivity.getApplication()).sendEvent("purchase_click", "Med");
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Red with the cancel label when medium is active, otherwise the regular choose plan
            // style.
            if (parentFrag.mediumPurchased) {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_red));
                choose_plan.setText(getString(R.string.cancel));
            } else {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_primary_light));
                choose_plan.setText(R.string.choose_plan);
            }

            // Kept in the activity so a completed medium purchase can close it.
            parentFrag.medium_dg = builder.create();
            parentFrag.medium_dg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return parentFrag.medium_dg;
        }
    }

    /**
     * Enterprise plan dialog, following the same pattern as the other paid plans, with
     * enterprise_price, sku_enterprise and the hundredPUsers limit.
     */
    public static class EnterprisedDialogFragment extends DialogFragment {

        /**
         * Set only by the one-argument constructor; the no-argument one leaves it null.
         */
        Billing parentFrag;

        public EnterprisedDialogFragment() {

        }

        public EnterprisedDialogFragment(AppCompatActivity activity) {
            parentFrag = ((Billing) activity);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater factory = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = factory.inflate(R.layout.billing_enterprised_pkg_dialog, null);
            builder.setView(view);

            ImageView ivClose = view.findViewById(R.id.ivClose);
            Button choose_plan = view.findViewById(R.id.choose_plan_enterprised);
            TextView tvPlanPayment = view.findViewById(R.id.tvplanPaymententerprised);
            // Read once at creation, so it shows the enterprise price as known when the dialog was
            // opened.
            tvPlanPayment.setText(parentFrag.enterprise_price + getString(R.string.per_month));
            ImageView info_desc = view.findViewById(R.id.info_desc);
            ImageView info_logging = view.findViewById(R.id.info_logging);
            ImageView info_premiumpdf = view.findViewById(R.id.info_premiumpdf);
            ImageView info_premiumcsv = view.findViewById(R.id.info_premiumcsv);
            ImageView info_receipts = view.findViewById(R.id.info_receipts);
            ImageView info_premium_docsaccess = view.findViewById(R.id.info_premium_docsaccess);
            ImageView premium_inspimg = view.findViewById(R.id.premium_inspimg);
            ImageView premium_inspprint = view.findViewById(R.id.premium_inspprint);

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_logging = view.findViewById(R.id.tv_logging);
            TextView tv_premiumpdf = view.findViewById(R.id.tv_premiumpdfdata);
            TextView tv_premiumcsv = view.findViewById(R.id.tv_premiumcsvdata);
            TextView tv_receipts = view.findViewById(R.id.tv_receiptsdata);
            TextView tv_premium_docsaccess = view.findViewById(R.id.tv_premium_docsaccess);
            TextView tv_premium_inspimg = view.findViewById(R.id.tv_premium_inspimg);
            TextView tv_premium_inspprint = view.findViewById(R.id.tv_premium_inspprint);

            // The description toggles with INVISIBLE, keeping its space; the other details toggle
            // with GONE.
            info_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            tv_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            info_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            choose_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check order as the other paid dialogs, with hundredPUsers as the user
                    // limit and enterprisePurchased deciding whether to open the store page.
                    if (parentFrag.role_id != 3) {
                        if (!parentFrag.outsidePurchase) {
                            if (!parentFrag.hundredPUsers) {
                                if (!parentFrag.enterprisePurchased) {
                                    if (parentFrag.sku_enterprise != null) {
                                        BillingFlowParams billingFlowParams;
                                        // A small or medium plan is replaced using the stored
                                        // token with immediate proration; otherwise a new
                                        // enterprise subscription is bought.
                                        if (parentFrag.smallPurchased || parentFrag.mediumPurchased) {
                                            BillingFlowParams.SubscriptionUpdateParams updateParams =
                                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                            .setOldSkuPurchaseToken(parentFrag.dbInter.getPurchaseToken())
                                                            .setReplaceSkusProrationMode(BillingFlowParams
                                                                    .ProrationMode
                                                                    .IMMEDIATE_WITH_TIME_PRORATION)
                                                            .build();

                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_enterprise)
                                                    .setSubscriptionUpdateParams(updateParams)
                                                    .build();
                                        } else {
                                            billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(parentFrag.sku_enterprise)
                                                    .build();
                                        }
                                        // A started flow reports its outcome later through
                                        // onPurchasesUpdated; only the listed failure codes show a
                                        // toast here.
                                        int responseCode =
                                                parentFrag.billingClient.launchBillingFlow(parentFrag.mainActivity, billingFlowParams)
                                                        .getResponseCode();
                                        if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.billing_unavailable_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_disc_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.service_timeout_err), Toast.LENGTH_LONG).show();
                                        } else if (responseCode == BillingClient.BillingResponseCode.ERROR) {
                                            Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(parentFrag.mainActivity, getString(R.string.pur_err), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // An active enterprise plan opens its store page URL from
                                    // resources instead of starting a new flow.
                                    String url = getString(R.string.play_store_sub_enterprise_url);
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                }
                            } else {
                                // The "XXX" in the description is replaced with the enterprise
                                // plan name.
                                new GenericPopup("Odo Err", getString(R.string.cannot_sub), getString(R.string.cannot_sub_desc).replace("XXX", getString(R.string.enterprise)))
                                        .show(getFragmentManager(), "cannot sub");
                            }
                        } else {
                            new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.cannot_change_billing_desc))
                                    .show(getFragmentManager(), "cannot change");
                        }
                    } else {
                        new GenericPopup("Odo Err", getString(R.string.cannot_change_billing), getString(R.string.driver_cannot_change_sub))
                                .show(getFragmentManager(), "cannot change");
                    }
                    ((LanteZaApplication) parentFrag.mainActivity.getApplication()).sendEvent("purchase_click", "Ent");
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Red with the cancel label when enterprise is active, otherwise the regular choose
            // plan style.
            if (parentFrag.enterprisePurchased) {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_red));
                choose_plan.setText(getString(R.string.cancel));
            } else {
                choose_plan.setBackground(getResources().getDrawable(R.drawable.rounded_solid_primary_light));
                choose_plan.setText(R.string.choose_plan);
            }

            // Kept in the activity so a completed enterprise purchase can close it.
            parentFrag.enterprised_dg = builder.create();
            parentFrag.enterprised_dg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return parentFrag.enterprised_dg;
        }
    }


    /**
     * Informational dialog for the free plan. It offers no purchase path: both the choose button
     * and the close icon only dismiss it.
     */
    public static class FreeDialogFragment extends DialogFragment {

        /**
         * Set only by the one-argument constructor; the no-argument one leaves it null.
         */
        Billing parentFrag;

        public FreeDialogFragment() {

        }

        public FreeDialogFragment(AppCompatActivity activity) {
            parentFrag = ((Billing) activity);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater factory = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = factory.inflate(R.layout.billing_free_pkg_dialog, null);
            builder.setView(view);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            Button choose_plan = view.findViewById(R.id.choose_plan);
            TextView tvPlanPayment = view.findViewById(R.id.tvplanPayment);
            ImageView info_desc = view.findViewById(R.id.info_desc);
            ImageView info_logging = view.findViewById(R.id.info_logging);
            ImageView info_premiumpdf = view.findViewById(R.id.info_premiumpdf);
            ImageView info_premiumcsv = view.findViewById(R.id.info_premiumcsv);
            ImageView info_receipts = view.findViewById(R.id.info_receipts);
            ImageView info_premium_docsaccess = view.findViewById(R.id.info_premium_docsaccess);
            ImageView premium_inspimg = view.findViewById(R.id.premium_inspimg);
            ImageView premium_inspprint = view.findViewById(R.id.premium_inspprint);

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            TextView tv_logging = view.findViewById(R.id.tv_logging);
            // The free layout uses its own view ids for these detail texts, which differ from the
            // ids in the paid plan layouts.
            TextView tv_premiumpdf = view.findViewById(R.id.tv_premiumpdf);
            TextView tv_premiumcsv = view.findViewById(R.id.tv_premiumcsv);
            TextView tv_receipts = view.findViewById(R.id.tv_receipts);
            TextView tv_premium_docsaccess = view.findViewById(R.id.tv_premium_docsaccess);
            TextView tv_premium_inspimg = view.findViewById(R.id.tv_premium_inspimg);
            TextView tv_premium_inspprint = view.findViewById(R.id.tv_premium_inspprint);

            // Uses the currency symbol stored from the small plan's details, so with "$" the line
            // begins "$0" followed by the per-month text.
            tvPlanPayment.setText(parentFrag.curr_symob+"0" + getString(R.string.per_month));

            // Choosing the free plan triggers no billing or database change here; it only closes
            // the dialog.
            choose_plan.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The description toggles with INVISIBLE, keeping its space; the other details toggle
            // with GONE.
            info_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            tv_desc.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_desc.setVisibility(tv_desc.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });

            info_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_logging.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_logging.setVisibility(tv_logging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumpdf.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumpdf.setVisibility(tv_premiumpdf.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premiumcsv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premiumcsv.setVisibility(tv_premiumcsv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_receipts.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_receipts.setVisibility(tv_receipts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            info_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_docsaccess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_docsaccess.setVisibility(tv_premium_docsaccess.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspimg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspimg.setVisibility(tv_premium_inspimg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            tv_premium_inspprint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    tv_premium_inspprint.setVisibility(tv_premium_inspprint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Not stored in the activity, since no purchase result ever needs to close the free
            // dialog.
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
