/*
 * Shows a vehicle dashboard: three summary circles, a three-month cost graph, and short lists of
 * upcoming reminders, renewals, recent fill-ups and recent services, for one vehicle or for all
 * vehicles as chosen in a spinner. onCreate reads unit settings once and builds the number
 * formatters; onCreateView finds the views and attaches listeners; onResume and each spinner
 * selection then rerun the populate methods, which query DatabaseInterface using the shared
 * dropDownSelection filter. The circle methods must run before plotGraph starts, because they set
 * the flags its background step checks, and populateLeftCircle must run first because it clears
 * avg_maint_shown. A floating action menu opens the entry screens for new records.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every populate method reads dropDownSelection and writes into view fields that onCreateView
 * fills, so none of them may run before onCreateView has returned.
 */
public class Dashboard extends Fragment {
    /**
     * Unit settings are read once in onCreate, and the *_short values are display labels picked
     * from them, so a settings change shows up only after the fragment is created again.
     */
    private String org_dist, cons_unt_short, org_cons, dist_unt_short, vol_unt_short, org_vol, org_curr;
    /**
     * SDK level, read by plotGraph to choose how it looks up the line colour.
     */
    private int version;
    private DatabaseInterface dbInter;
    private Activity mainActivity;
    /**
     * Built fresh on each daily mileage tap and set to today's midnight in the default time zone.
     */
    private Calendar midnight_cal;
    /**
     * vehid_array and pic_bmp_array are index-aligned: the bitmap at position e belongs to the
     * vehicle id at position e, and every picture lookup in the populate methods relies on that
     * pairing.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private CardView cvAddUser, cvGraph, cvReminders, cvRenewals, cvFillups, cvServices;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    private RelativeLayout rlCVGraph, rlCVGraphNoVeh;
    private TextView tvCircleLeft, tvCircleLeftVal, tvCircleMid, tvCircleMidVal, tvCircleRight, tvCircleRightVal, tvGraphName,
            tvNoReminders, remindersShowAll, tvAddReminders, tvNoRenewals, renewalsShowAll, tvAddRenewals, tvNoFillups, tvAddFillups,
            tvNoServices, serviceShowAll, tvAddServices, fillupsShowAll;
    private LineChart lineGraph;
    private ListView reminderList, renewalsList, fuList, serviceList;
    /**
     * Holds either a vehicle id or the all-vehicles label, and every DatabaseInterface query in
     * this class receives it as the vehicle filter. It starts as the all-vehicles label and
     * changes only when the spinner selection changes.
     */
    private String dropDownSelection;
    /**
     * df keeps up to two decimals and drops trailing zeros, so 12.50 prints as "12.5" and 12.0 as
     * "12". df3 allows three decimals for quantities. dfCost always prints two decimals, so 5
     * prints as "5.00".
     */
    private DecimalFormat df, df3, dfCost;
    private DecimalFormatSymbols dfs;
    /**
     * The circle methods set these flags. plotGraph reads the two cost flags to decide which
     * series to draw, and avg_maint_shown lets only the first circle that falls back take the
     * maintenance figure.
     */
    private boolean avg_fuel_eff_shown = false, avg_cost_per_dist_shown = false, avg_cost_per_day_shown = false, avg_maint_shown = false;

    private FloatingActionButton mainfab, fillups_fab, dailymileage_fab, expenses_fab, trips_fab, services_fab;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;

    /**
     * Records whether the action menu is expanded, so the main button can toggle between
     * showFABMenu and closeFABMenu.
     */
    private boolean isFABOpen;
    private View bckgroundDimmer;
    private RelativeLayout ll_allfab;

    /**
     * Runs before the view exists. It opens the database wrapper, reads the unit settings and
     * builds the formatters and short labels that every populate method uses later. No views are
     * touched here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        dbInter = new DatabaseInterface(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        dropDownSelection = getString(R.string.all_vehicles);
        version = Build.VERSION.SDK_INT;
        // One editor is kept for the life of the fragment; each dismiss button writes one flag
        // through it and calls apply.
        spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);
        spSettingsEdit = spSettings.edit();
        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        org_curr = dbInter.getOrgCurrency();
        dfs=DecimalFormatSymbols.getInstance();
        // Forces '.' as the decimal separator so every formatter below prints the same way in all
        // locales; for example 3.5 stays "3.5" and never becomes "3,5".
        dfs.setDecimalSeparator('.');
        df = new DecimalFormat("0.##",dfs);
        df3 = new DecimalFormat("0.###",dfs);
        dfCost = new DecimalFormat("0.00",dfs);
        // The kilometres setting maps to the km label, and any other distance setting falls
        // through to the miles label.
        if(org_dist.equals(getString(R.string.kilometers_const))){
            dist_unt_short = getString(R.string.kms_short_disp);
        }else{
            dist_unt_short = getString(R.string.mi_short_disp);
        }
        if(org_vol.equals(getString(R.string.litres_const))){
            vol_unt_short = getString(R.string.ltr_short_disp);
        }else{
            vol_unt_short = getString(R.string.gal_short_disp);
        }
        // Both mpg variants share one label and both km-per-gallon variants share another. Any
        // other consumption setting is shown as its own stored string, which is what lets
        // populateRecentFillups compare cons_unt_short with the l/100km constant.
        if(org_cons.equals(getString(R.string.mpg_uk_const))||org_cons.equals(getString(R.string.mpg_us_const))){
            cons_unt_short = mainActivity.getString(R.string.mpg_short);
        }else if(org_cons.equals(getString(R.string.kmg_uk_const))||org_cons.equals(getString(R.string.kmg_us_const))){
            cons_unt_short = mainActivity.getString(R.string.kmg_short);
        }else{
            cons_unt_short = org_cons;
        }
    }

    /**
     * Inflates the layout, fills the vehicle header, looks up every view the populate methods
     * write to, and attaches the listeners. The data sections are first filled in onResume, which
     * runs after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.dashboard, container, false);
        final Spinner activeVehSpinner = (Spinner) rootView.findViewById(R.id.spinnerActiveVeh);
        TextView activeVehText = (TextView) rootView.findViewById(R.id.textViewActVeh);
        final ImageView activeVehPic = (ImageView) rootView.findViewById(R.id.imageViewPic);
        // These are the same list objects that MainActivity holds in its static fields, not
        // copies, so changes made there show up here.
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;

        TextView currOdo = (TextView) rootView.findViewById(R.id.textViewCurrOdo);
        // A single entry is either the no-vehicle message or one vehicle. In both cases the
        // spinner is hidden and the header is filled directly.
        if (vehid_array.size() == 1) {
            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                activeVehText.setText(getString(R.string.NoActVehMsg));
                currOdo.setVisibility(View.GONE);
            } else {
                activeVehText.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
                currOdo.setVisibility(View.VISIBLE);
                // The odometer header shows the hours label when the vehicle's primary meter is
                // hours and the distance label otherwise. getMaxOdo gets 0, 0 as its last two
                // arguments, as in every call in this class.
                if(!dbInter.fetchPrimaryMeter(vehid_array.get(0)).equals(getString(R.string.hours_const))) {
                    currOdo.setText(df.format(dbInter.getMaxOdo(vehid_array.get(0), 0, 0)) + " " + dist_unt_short);
                }else{
                    currOdo.setText(df.format(dbInter.getMaxOdo(vehid_array.get(0), 0, 0)) + " " + getString(R.string.hr));
                }
            }
            // If the first bitmap is missing or null, the layout's default picture stays in place.
            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    activeVehPic.setImageBitmap(bmp);
                    activeVehPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    activeVehPic.setAdjustViewBounds(true);
                }
            }
            activeVehSpinner.setVisibility(View.GONE);
        } else {
            // With two or more entries the spinner shows each one through MyAdapter, and
            // setSelection with animate set to false selects position 0 at once.
            activeVehSpinner.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
            activeVehSpinner.setSelection(0, false);
        }

        // Each selection sets dropDownSelection and redraws every section for the new filter. The
        // circle methods run before plotGraph is started because they set the flags its background
        // step checks.
        activeVehSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                dropDownSelection = vehid_array.get(pos);
                // Choosing all vehicles hides the odometer, since there is no single reading to
                // show.
                if(!dropDownSelection.equals(getString(R.string.all_vehicles))) {
                    currOdo.setVisibility(View.VISIBLE);
                    currOdo.setVisibility(View.VISIBLE);
                    if(!dbInter.fetchPrimaryMeter(dropDownSelection).equals(getString(R.string.hours_const))) {
                        currOdo.setText(df.format(dbInter.getMaxOdo(dropDownSelection, 0, 0)) + " " + dist_unt_short);
                    }else{
                        currOdo.setText(df.format(dbInter.getMaxOdo(dropDownSelection, 0, 0)) + " " + getString(R.string.hr));
                    }
                }else{
                    currOdo.setVisibility(View.GONE);
                }
                populateLeftCircle();
                populateMiddleCircle();
                populateRightCircle();
                // The graph query runs on the thread pool. Its result reaches the chart in
                // onPostExecute on the main thread, typically after the lists below have already
                // been filled.
                new plotGraph().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                populateRemindersListview();
                populateRenewalsListview();
                populateRecentFillups();
                populateRecentServices();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each view looked up here is stored in a field so that the populate methods and
        // plotGraph, which run later from onResume or the spinner, can reach it.
        cvAddUser = (CardView) rootView.findViewById(R.id.cvAddUser);
        ImageButton btnAddUserCancel = (ImageButton) rootView.findViewById(R.id.btnAddUserCancel);
        cvGraph = (CardView) rootView.findViewById(R.id.cvGraph);
        rlCVGraph = (RelativeLayout) rootView.findViewById(R.id.rlCVGraph);
        rlCVGraphNoVeh = (RelativeLayout) rootView.findViewById(R.id.rlCVGraphNoVeh);
        ImageButton btnAddVehCancel = (ImageButton) rootView.findViewById(R.id.btnAddVehCancel);
        tvCircleLeft = (TextView) rootView.findViewById(R.id.tvLeftCircle);
        tvCircleLeftVal = (TextView) rootView.findViewById(R.id.tvLeftVal);
        tvCircleMid = (TextView) rootView.findViewById(R.id.tvMiddleCircle);
        tvCircleMidVal = (TextView) rootView.findViewById(R.id.tvMidVal);
        tvCircleRight = (TextView) rootView.findViewById(R.id.tvRightCircle);
        tvCircleRightVal = (TextView) rootView.findViewById(R.id.tvRightVal);
        lineGraph = (LineChart) rootView.findViewById(R.id.lineGraph);
        tvGraphName = (TextView) rootView.findViewById(R.id.tvGraphName);
        tvNoReminders = (TextView) rootView.findViewById(R.id.tvNoReminders);
        tvAddReminders = (TextView) rootView.findViewById(R.id.tvAddReminders);
        reminderList = (ListView) rootView.findViewById(R.id.reminderlist);
        remindersShowAll = (TextView) rootView.findViewById(R.id.tvReminderShowAll);

        cvRenewals = (CardView) rootView.findViewById(R.id.cvRenewals);
        tvAddRenewals = (TextView) rootView.findViewById(R.id.tvAddRenewals);
        cvReminders = (CardView) rootView.findViewById(R.id.cvReminders);
        cvFillups = (CardView) rootView.findViewById(R.id.cvFillUps);
        tvAddFillups = (TextView) rootView.findViewById(R.id.tvAddFillups);
        cvServices = (CardView) rootView.findViewById(R.id.cvServices);
        tvAddServices = (TextView) rootView.findViewById(R.id.tvAddServices);

        tvNoRenewals = (TextView) rootView.findViewById(R.id.tvNoRenewals);
        renewalsList = (ListView) rootView.findViewById(R.id.renewalslist);
        renewalsShowAll = (TextView) rootView.findViewById(R.id.tvRenewalShowAll);
        tvNoFillups = (TextView) rootView.findViewById(R.id.tvNoFillups);
        fuList = (ListView) rootView.findViewById(R.id.FUlist);
        fillupsShowAll = (TextView) rootView.findViewById(R.id.tvFUShowAll);
        tvNoServices = (TextView) rootView.findViewById(R.id.tvNoServices);
        serviceList = (ListView) rootView.findViewById(R.id.serviceslist);
        serviceShowAll = (TextView) rootView.findViewById(R.id.tvServicesShowAll);

        mainfab = (FloatingActionButton)rootView.findViewById(R.id.main_fab);
        expenses_fab = (FloatingActionButton)rootView.findViewById(R.id.expenses_fab);
        services_fab = (FloatingActionButton)rootView.findViewById(R.id.services_fab);
        trips_fab = (FloatingActionButton)rootView.findViewById(R.id.trip_fab);
        fillups_fab = (FloatingActionButton)rootView.findViewById(R.id.fillups_fab);
        dailymileage_fab = (FloatingActionButton)rootView.findViewById(R.id.dailymileage_fab);
        bckgroundDimmer = (View) rootView.findViewById(R.id.background_dimmer);
        ll_allfab = (RelativeLayout)rootView.findViewById(R.id.ll_allfab);

        // The animations are loaded before the first closeFABMenu call, because that call plays
        // them and needs them to be non-null.
        fab_open = AnimationUtils.loadAnimation(getContext(),R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getContext(),R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getContext(),R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getContext(),R.anim.rotate_backward);
        // Starts with the menu collapsed, the dimmer hidden and isFABOpen false.
        closeFABMenu();

        cvAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)mainActivity).showAddUserScreen();
            }
        });

        // Tapping the dimmed background behind the open menu collapses the menu.
        bckgroundDimmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bckgroundDimmer.setVisibility(View.GONE);
                closeFABMenu();
            }
        });

        // Hiding the add-user card also stores a flag in settings. onResume reads that flag and
        // keeps the card hidden from then on.
        btnAddUserCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cvAddUser.setVisibility(View.GONE);
                spSettingsEdit.putBoolean(getString(R.string.SPCDashboardAddUserCardClose),true);
                spSettingsEdit.apply();
                closeFABMenu();
            }
        });

        // Tapping the no-vehicle prompt opens the add-vehicle screen.
        rlCVGraphNoVeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mainActivity).showAddVehicleScreen();
                closeFABMenu();
            }
        });

        // Dismissing the no-vehicle prompt restores the graph card to its full 250 dp height below
        // the add-user card, shows the chart area and fills it. It also stores a flag so that
        // onResume does not bring the prompt back.
        btnAddVehCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlCVGraphNoVeh.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(250));
                params.addRule(RelativeLayout.BELOW, R.id.cvAddUser);
                params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
                cvGraph.setLayoutParams(params);
                rlCVGraph.setVisibility(View.VISIBLE);

                populateLeftCircle();
                populateMiddleCircle();
                populateRightCircle();
                new plotGraph().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                spSettingsEdit.putBoolean(getString(R.string.SPCDashboardAddVehCardClose),true);
                spSettingsEdit.apply();
                closeFABMenu();
            }
        });

        // The main button opens or closes the menu depending on isFABOpen.
        mainfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isFABOpen){
                    showFABMenu();
                }else{
                    closeFABMenu();
                }
            }
        });

        // showReminderScreen receives false here and true for renewals below, so one screen serves
        // both kinds of reminder.
        remindersShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showReminderScreen(false);
            }
        });

        renewalsShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showReminderScreen(true);
            }
        });

        // The role id is read once when the view is built and captured by the two reminder
        // listeners below. A user with role id 3 gets no edit screen when tapping a reminder or
        // renewal.
        final int role_id = dbInter.getUserRoleId();

        // The reminder id comes from the tag that RemindersListAdapter puts on the row's heading
        // view. BundleGoTo 1 opens the editor on that existing record, while the add buttons pass
        // 0.
        reminderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView rem_id = (TextView) view.findViewById(R.id.textViewServiceHead);
                String r_id = String.valueOf(rem_id.getTag());
                if (role_id != 3) {
                    Intent asrIntent = new Intent(mainActivity, AddServiceReminder.class);
                    asrIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                    asrIntent.putExtra("r_id", r_id);
                    mainActivity.startActivity(asrIntent);
                }
            }
        });

        // Works like the reminder list, but opens the expense reminder editor for the tapped
        // renewal.
        renewalsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView rem_id = (TextView) view.findViewById(R.id.textViewServiceHead);
                String r_id = String.valueOf(rem_id.getTag());
                if (role_id != 3) {
                    Intent aerIntent = new Intent(mainActivity, AddExpenseReminder.class);
                    aerIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                    aerIntent.putExtra("r_id", r_id);
                    mainActivity.startActivity(aerIntent);
                }
            }
        });

        // FuelListAdapter tags the odometer value view with the fill-up id. That id is passed on
        // so AddFillup opens the record.
        fuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView fill_id = (TextView) view.findViewById(R.id.textViewOdoVal);
                Intent aaIntent = new Intent(mainActivity, AddFillup.class);
                aaIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                aaIntent.putExtra(mainActivity.getString(R.string.BundleFillupID), fill_id.getTag().toString());
                mainActivity.startActivity(aaIntent);
            }
        });

        fillupsShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showFillupScreen();
            }
        });

        // ServiceListAdapter uses the same row layout and the same tagged view, which here holds
        // the service id.
        serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView fill_id = (TextView) view.findViewById(R.id.textViewOdoVal);
                Intent asIntent = new Intent(mainActivity, AddService.class);
                asIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                asIntent.putExtra(mainActivity.getString(R.string.BundleServiceID), fill_id.getTag().toString());
                mainActivity.startActivity(asIntent);
            }
        });

        serviceShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showServicesScreen();
            }
        });

        // The role is read again on each tap instead of using the captured role_id. For role id 3,
        // the stored time of the last starting mileage is compared with today's midnight: a time
        // after midnight means a start was already entered today, so the ending mileage dialog
        // opens; otherwise the start dialog opens. Neither dialog can be cancelled. Every other
        // role opens AddSEM to add a new record.
        dailymileage_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
                int role_id = dbInter.getUserRoleId();
                midnight_cal = Calendar.getInstance(TimeZone.getDefault());
                midnight_cal.set(Calendar.HOUR_OF_DAY, 0);
                midnight_cal.set(Calendar.MINUTE, 0);
                midnight_cal.set(Calendar.SECOND, 0);

                if (role_id == 3) {
                    // A missing setting reads as 0, which is never after midnight, so the first
                    // use shows the start dialog.
                    long sm_filled = spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0);
                    if (sm_filled > midnight_cal.getTimeInMillis()) {
                        MainActivity.EndingMileageDialog sedm = new MainActivity.EndingMileageDialog(mainActivity, System.currentTimeMillis());
                        sedm.show(getFragmentManager().beginTransaction(), "se mileage");
                        sedm.setCancelable(false);
                    } else {
                        MainActivity.SEMileageDialog sedm = new MainActivity.SEMileageDialog(mainActivity, System.currentTimeMillis());
                        sedm.show(getFragmentManager().beginTransaction(), "se mileage");
                        sedm.setCancelable(false);
                    }
                } else {
                    Intent aeIntent = new Intent(mainActivity, AddSEM.class);
                    aeIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                    startActivity(aeIntent);
                }
            }
        });

        // Each menu button collapses the menu first and then opens its entry screen with
        // BundleGoTo 0 for a new record.
        fillups_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
                Intent aaIntent = new Intent(mainActivity, AddFillup.class);
                aaIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                startActivity(aaIntent);
            }
        });

        services_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
                Intent aaIntent = new Intent(mainActivity, AddService.class);
                aaIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                startActivity(aaIntent);
            }
        });

        expenses_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
                Intent aeIntent = new Intent(mainActivity, AddExpense.class);
                aeIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                startActivity(aeIntent);
            }
        });

        trips_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
                Intent atIntent = new Intent(mainActivity, AddTrip.class);
                // Only AddTrip also receives the "flag" extra, with the value "CheckFlag".
                atIntent.putExtra("flag", "CheckFlag");
                atIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                startActivity(atIntent);
            }
        });
        return rootView;
    }

    /**
     * Shows the dimmer and the button group and plays the open animations. closeFABMenu undoes
     * each of these steps.
     */
    private void showFABMenu(){
        isFABOpen=true;
        bckgroundDimmer.setVisibility(View.VISIBLE);
        ll_allfab.setVisibility(View.VISIBLE);
        mainfab.startAnimation(rotate_forward);
        dailymileage_fab.startAnimation(fab_open);
        fillups_fab.startAnimation(fab_open);
        services_fab.startAnimation(fab_open);
        expenses_fab.startAnimation(fab_open);
        trips_fab.startAnimation(fab_open);
    }

    /**
     * Besides hiding the group, this resets each button's vertical translation to 0 so the next
     * open starts from the resting position. It runs at start-up and after most taps, so it needs
     * the views and animations to be set already.
     */
    private void closeFABMenu(){
        isFABOpen=false;
        bckgroundDimmer.setVisibility(View.GONE);
        ll_allfab.setVisibility(View.GONE);
        mainfab.startAnimation(rotate_backward);
        dailymileage_fab.startAnimation(fab_close);
        fillups_fab.startAnimation(fab_close);
        services_fab.startAnimation(fab_close);
        expenses_fab.startAnimation(fab_close);
        trips_fab.startAnimation(fab_close);
        dailymileage_fab.animate().translationY(0);
        fillups_fab.animate().translationY(0);
        services_fab.animate().translationY(0);
        expenses_fab.animate().translationY(0);
        trips_fab.animate().translationY(0);
    }

    /**
     * Everything is rebuilt on each return to this screen, so records added or changed on other
     * screens appear here. The add-user card shows only when there are no users and the card was
     * never dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if((dbInter.getAllUsersCount() == 0) && !spSettings.getBoolean(getString(R.string.SPCDashboardAddUserCardClose),false)){
            cvAddUser.setVisibility(View.VISIBLE);
        }else{
            cvAddUser.setVisibility(View.GONE);
        }
        // The graph card shrinks to 100 dp and shows the add-vehicle prompt when the vehicle list
        // has fewer than two entries, the prompt was never dismissed and the role id is not 3. In
        // that case the circles and the graph are not refreshed. Otherwise the card is 250 dp tall
        // and all of them are refreshed.
        if((((MainActivity)mainActivity).vehid_all_array.size() < 2) &&
                (!spSettings.getBoolean(getString(R.string.SPCDashboardAddVehCardClose),false)) &&
                (((MainActivity)mainActivity).role_id != 3)){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(100));
            params.addRule(RelativeLayout.BELOW, R.id.cvAddUser);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvGraph.setLayoutParams(params);
            rlCVGraph.setVisibility(View.GONE);
            rlCVGraphNoVeh.setVisibility(View.VISIBLE);
        }else{
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(250));
            params.addRule(RelativeLayout.BELOW, R.id.cvAddUser);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvGraph.setLayoutParams(params);
            rlCVGraphNoVeh.setVisibility(View.GONE);
            rlCVGraph.setVisibility(View.VISIBLE);
            populateLeftCircle();
            populateMiddleCircle();
            populateRightCircle();
            new plotGraph().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            closeFABMenu();
        }
        // The four lists are filled in both cases, and each places its card below the previous
        // one.
        populateRemindersListview();
        populateRenewalsListview();
        populateRecentFillups();
        populateRecentServices();
    }

    /**
     * Must run before the other two circles because it clears avg_maint_shown. The query returns
     * the value at index 0, which must parse as a float, and a unit caption at index 1. A positive
     * efficiency is shown as returned. Otherwise the average maintenance cost is tried, and only a
     * positive value replaces both the number and the caption; a zero leaves not-applicable under
     * the efficiency caption.
     */
    private void populateLeftCircle() {
        avg_maint_shown = false;
        tvCircleLeft.setText(getString(R.string.not_applicable));
        ArrayList<String> avg_fuel_eff_data = dbInter.getAvgFuelEffIncHr(dropDownSelection, 0, 0);
        tvCircleLeftVal.setText(mainActivity.getString(R.string.average) + "\n" + avg_fuel_eff_data.get(1));
        avg_fuel_eff_shown = true;
        float ftl_eff = Float.parseFloat(avg_fuel_eff_data.get(0));
        if (ftl_eff > 0) {
            tvCircleLeft.setText(avg_fuel_eff_data.get(0));
        } else {
            float maint = dbInter.getAvgMaintenanceCost(dropDownSelection, 0, 0);
            avg_maint_shown = true;
            if (maint > 0) {
                tvCircleLeft.setText(dfCost.format(maint));
                tvCircleLeftVal.setText(mainActivity.getString(R.string.average_maint_cost));
            }
        }
    }

    /**
     * Adds the fill-up, service and expense costs per distance; for 0.10 + 0.02 + 0.03 the circle
     * shows "0.15". The caption uses the unit at index 1 of the fill-up result only. Sets
     * avg_cost_per_dist_shown, which plotGraph reads.
     */
    private void populateMiddleCircle() {
        tvCircleMid.setText(getString(R.string.not_applicable));
        ArrayList<String> f_c_cpd = dbInter.getFillUpCostPerDistIncHr(dropDownSelection, 0, 0);
        ArrayList<String> s_c_cpd = dbInter.getServiceCostPerDistIncHr(dropDownSelection, 0, 0);
        ArrayList<String> e_c_cpd = dbInter.getExpenseCostPerDistIncHr(dropDownSelection, 0, 0);
        float total_cpd = Float.parseFloat(f_c_cpd.get(0)) + Float.parseFloat(s_c_cpd.get(0)) + Float.parseFloat(e_c_cpd.get(0));
        tvCircleMidVal.setText(mainActivity.getString(R.string.average) + "\n" + org_curr + "/" + f_c_cpd.get(1));
        avg_cost_per_dist_shown = true;
        if (total_cpd > 0) {
            tvCircleMid.setText(dfCost.format(total_cpd));
        }else {
            // avg_maint_shown is cleared at the start of populateLeftCircle. Once one circle has
            // shown the maintenance fallback, the other circles keep not-applicable instead.
            if(!avg_maint_shown) {
                float maint = dbInter.getAvgMaintenanceCost(dropDownSelection, 0, 0);
                avg_maint_shown = true;
                if (maint > 0) {
                    tvCircleMid.setText(dfCost.format(maint));
                    tvCircleMidVal.setText(mainActivity.getString(R.string.average_maint_cost));
                }
            }
        }
    }

    /**
     * Adds the three cost-per-day figures, so 1.2 + 0.3 + 0 shows "1.50". As with the middle
     * circle, a zero total falls back to the maintenance cost only if no earlier circle has taken
     * it.
     */
    private void populateRightCircle() {
        tvCircleRight.setText(getString(R.string.not_applicable));
        tvCircleRightVal.setText(mainActivity.getString(R.string.average) + "\n" + org_curr + "/" + getString(R.string.day));
        float f_c_cpday = dbInter.getFillUpCostPerDay(dropDownSelection, 0, 0);
        float s_c_cpday = dbInter.getServiceCostPerDay(dropDownSelection, 0, 0);
        float e_c_cpday = dbInter.getExpenseCostPerDay(dropDownSelection, 0, 0);
        float total_cpday = f_c_cpday + s_c_cpday + e_c_cpday;
        avg_cost_per_day_shown = true;
        if (total_cpday > 0) {
            tvCircleRight.setText(dfCost.format(total_cpday));
        } else {
            if(!avg_maint_shown) {
                float maint = dbInter.getAvgMaintenanceCost(dropDownSelection, 0, 0);
                avg_maint_shown = true;
                if (maint > 0) {
                    tvCircleRight.setText(dfCost.format(maint));
                    tvCircleRightVal.setText(mainActivity.getString(R.string.average_maint_cost));
                }
            }
        }
    }

    /**
     * Fills the reminders card from getUpcomingReminders(0). That list is ordered with the most
     * advanced reminder first, and the first two entries are shown. Each entry is one string split
     * on its markers: "Oil:15000 km%80{}$v1~r7" gives the name "Oil", due "15000 km", progress
     * "80", an empty last service, vehicle "v1" and reminder id "r7". The first ':' ends the name.
     */
    private void populateRemindersListview() {
        ArrayList<String> reminder_details = new ArrayList<>();
        ArrayList<String> service_name = new ArrayList<>();
        ArrayList<String> value = new ArrayList<>();
        ArrayList<String> progress = new ArrayList<>();
        ArrayList<String> last_service = new ArrayList<>();
        ArrayList<String> reminder_id = new ArrayList<>();
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        reminder_details = getUpcomingReminders(0);
        if (reminder_details.size() > 0) {
            tvNoReminders.setVisibility(View.INVISIBLE);
            tvAddReminders.setVisibility(View.INVISIBLE);
            remindersShowAll.setVisibility(View.VISIBLE);
            // When there are entries, the card is 210 dp tall and sits below the graph card; the
            // empty case below uses 100 dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(210));
            params.addRule(RelativeLayout.BELOW, R.id.cvGraph);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvReminders.setLayoutParams(params);
            for (int i = 0; i < reminder_details.size(); i++) {
                if (i < 2) {
                    service_name.add(reminder_details.get(i).substring(0, reminder_details.get(i).indexOf(":")));
                    value.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf(":") + 1, reminder_details.get(i).indexOf("%")));
                    progress.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf("%") + 1, reminder_details.get(i).indexOf("{}")));
                    last_service.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf("{}") + 2, reminder_details.get(i).indexOf("$")));
                    String temp_veh_id = reminder_details.get(i).substring(reminder_details.get(i).indexOf("$") + 1, reminder_details.get(i).indexOf("~"));
                    reminder_id.add(reminder_details.get(i).substring((reminder_details.get(i).indexOf("~") + 1)));
                    // Looks up the vehicle's bitmap by position in the aligned arrays. With a
                    // single entry, that entry's bitmap is used for every row.
                    if (vehid_array.size() > 1) {
                        for (int e = 0; e < vehid_array.size(); e++) {
                            if (vehid_array.get(e).equals(temp_veh_id)) {
                                pic.add(pic_bmp_array.get(e));
                            }
                        }
                    } else if (pic_bmp_array.size() > 0) {
                        pic.add(pic_bmp_array.get(0));
                    }
                    // If no bitmap was added for this row, the default vehicle icon is added. This
                    // keeps pic the same length as reminder_id so the adapter's position lookups
                    // line up.
                    if (pic.size() < reminder_id.size()) {
                        pic.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));
                    }

                    veh_name.add(dbInter.getVehNameFromVehID(temp_veh_id));
                }
            }
            RemindersListAdapter rl_adapter = new RemindersListAdapter(mainActivity, R.layout.list_reminders, pic, service_name, value, progress, last_service, veh_name, reminder_id);
            reminderList.setAdapter(rl_adapter);
        } else {
            // The add link appears only when the vehicle list has at least two entries; otherwise
            // only the empty message shows. The adapter is cleared so rows from an earlier filter
            // do not stay on screen.
            tvNoReminders.setVisibility(View.VISIBLE);
            if (((MainActivity) mainActivity).vehid_all_array.size() >= 2) {
                tvAddReminders.setVisibility(View.VISIBLE);
                tvAddReminders.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent asrIntent = new Intent(mainActivity, AddServiceReminder.class);
                        asrIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                        mainActivity.startActivity(asrIntent);
                    }
                });
            } else {
                tvAddReminders.setVisibility(View.GONE);
            }

            reminderList.setAdapter(null);
            remindersShowAll.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(100));
            params.addRule(RelativeLayout.BELOW, R.id.cvGraph);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvReminders.setLayoutParams(params);
        }
    }

    /**
     * Mirrors populateRemindersListview for expense reminders (type 1) and places its card below
     * the reminders card. Here the bitmap lookup stops at the first matching vehicle.
     */
    private void populateRenewalsListview() {
        ArrayList<String> reminder_details = new ArrayList<>();
        ArrayList<String> service_name = new ArrayList<>();
        ArrayList<String> value = new ArrayList<>();
        ArrayList<String> progress = new ArrayList<>();
        ArrayList<String> last_service = new ArrayList<>();
        ArrayList<String> reminder_id = new ArrayList<>();
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        reminder_details = getUpcomingReminders(1);
        if (reminder_details.size() > 0) {
            tvNoRenewals.setVisibility(View.INVISIBLE);
            tvAddRenewals.setVisibility(View.INVISIBLE);
            renewalsShowAll.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(210));
            params.addRule(RelativeLayout.BELOW, R.id.cvReminders);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvRenewals.setLayoutParams(params);
            for (int i = 0; i < reminder_details.size(); i++) {
                if (i < 2) {
                    service_name.add(reminder_details.get(i).substring(0, reminder_details.get(i).indexOf(":")));
                    value.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf(":") + 1, reminder_details.get(i).indexOf("%")));
                    progress.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf("%") + 1, reminder_details.get(i).indexOf("{}")));
                    last_service.add(reminder_details.get(i).substring(reminder_details.get(i).indexOf("{}") + 2, reminder_details.get(i).indexOf("$")));
                    String temp_veh_id = reminder_details.get(i).substring(reminder_details.get(i).indexOf("$") + 1, reminder_details.get(i).indexOf("~"));
                    reminder_id.add(reminder_details.get(i).substring((reminder_details.get(i).indexOf("~") + 1)));
                    if (vehid_array.size() > 1) {
                        for (int e = 0; e < vehid_array.size(); e++) {
                            if (vehid_array.get(e).equals(temp_veh_id)) {
                                pic.add(pic_bmp_array.get(e));
                                break;
                            }
                        }
                    } else if (pic_bmp_array.size() > 0) {
                        pic.add(pic_bmp_array.get(0));
                    }
                    if (pic.size() < reminder_id.size()) {
                        pic.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));
                    }
                    veh_name.add(dbInter.getVehNameFromVehID(temp_veh_id));
                }
            }
            RemindersListAdapter rl_adapter = new RemindersListAdapter(mainActivity, R.layout.list_reminders, pic, service_name, value, progress, last_service, veh_name, reminder_id);
            renewalsList.setAdapter(rl_adapter);
        } else {
            tvNoRenewals.setVisibility(View.VISIBLE);
            if (((MainActivity) mainActivity).vehid_all_array.size() >= 2) {
                tvAddRenewals.setVisibility(View.VISIBLE);
                tvAddRenewals.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent aerIntent = new Intent(mainActivity, AddExpenseReminder.class);
                        aerIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                        mainActivity.startActivity(aerIntent);
                    }
                });
            } else {
                tvAddRenewals.setVisibility(View.GONE);
            }
            renewalsList.setAdapter(null);
            renewalsShowAll.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(100));
            params.addRule(RelativeLayout.BELOW, R.id.cvReminders);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvRenewals.setLayoutParams(params);
        }
    }

    /**
     * Shows up to three fill-ups from findAllRecords for the current filter, building one aligned
     * list per row field for FuelListAdapter. getRecordList turns the cursor into records, and the
     * cursor is closed at the end in both branches.
     */
    private void populateRecentFillups() {
        ArrayList<String> fu_id = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<String> odo = new ArrayList<>();
        ArrayList<String> qty = new ArrayList<>();
        ArrayList<String> dist = new ArrayList<>();
        ArrayList<String> eff = new ArrayList<>();
        ArrayList<String> cost = new ArrayList<>();
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        ArrayList<String> odo_unit = new ArrayList<>();

        Cursor fillups = dbInter.findAllRecords(dropDownSelection);

        if (fillups.getCount() > 0) {
            // Read only when there are rows; it is the efficiency unit for hour-metered records.
            String org_hr_cons = dbInter.getOrgHrConsumption();
            tvNoFillups.setVisibility(View.INVISIBLE);
            tvAddFillups.setVisibility(View.INVISIBLE);
            fillupsShowAll.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(310));
            params.addRule(RelativeLayout.BELOW, R.id.cvRenewals);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvFillups.setLayoutParams(params);
            FillupRecordSerialized fills = dbInter.getRecordList(fillups);
            int fills_size = fills.size();
            String temp_veh_id;
            for (int i = 0; i < fills_size; i++) {
                if (i < 3) {
                    FillupRecord fs = fills.get(i);
                    // Dates use MainActivity's shared day-month-year formatter.
                    date.add(((MainActivity) mainActivity).df_d_MMM_yyyy.format(fs.getFillupDate()));
                    float odo_val = fs.getOdo();
                    odo.add(df.format(odo_val));
                    // A partial fill flag of 1 appends the partial label after the quantity and
                    // volume label; any other value shows the quantity and label alone.
                    if (fs.getPFill() == 1) {
                        qty.add(df3.format(fs.getQty()) + " " + vol_unt_short + " " + mainActivity.getString(R.string.partial_refill_st));
                    } else {
                        qty.add(df3.format(fs.getQty()) + " " + vol_unt_short);
                    }

                    // A missed fill-up flag of 1 replaces the distance with the missed label.
                    // Otherwise the distance since the last fill is shown as, for example,
                    // "(+250)" followed by the hours label or the distance label, chosen by the
                    // record's own meter unit.
                    if (fs.getMFill() == 1) {
                        dist.add(mainActivity.getString(R.string.missed_fillup));
                    } else {
                        if(fs.getOdoUnt().equals(getString(R.string.hours_const))){
                            dist.add("(+" + df.format(fs.getDist()) + ") " + getString(R.string.hr));
                        }else {
                            dist.add("(+" + df.format(fs.getDist()) + ") " + dist_unt_short);
                        }
                    }
                    // An efficiency of 0 shows "n/a". When the consumption label equals the
                    // l/100km constant, the stored value is inverted as 100 / eff, so 12.5 prints
                    // as "8". Other distance units print the value as stored, and hour meters use
                    // the hour consumption unit.
                    if (fs.getEff() == 0) {
                        eff.add("n/a");
                    } else {
                        if(!fs.getOdoUnt().equals(getString(R.string.hours_const))) {
                            if (cons_unt_short.equalsIgnoreCase(mainActivity.getString(R.string.l_100_k_const))) {
                                eff.add(df.format((100 / fs.getEff())) + " " + cons_unt_short);
                            } else {
                                eff.add(df.format(fs.getEff()) + " " + cons_unt_short);
                            }
                        }else{
                            eff.add(df.format(fs.getEff()) + " " + org_hr_cons);
                        }
                    }
                    // A total cost of zero shows as an empty string rather than "0.00".
                    if (fs.getTotalCost() == 0) {
                        cost.add("");
                    } else {
                        cost.add(dfCost.format(fs.getTotalCost()) + " " + org_curr);
                    }
                    if (vehid_array.size() > 1) {
                        for (int e = 0; e < vehid_array.size(); e++) {
                            if (vehid_array.get(e).equals(fs.getVehId())) {
                                pic.add(pic_bmp_array.get(e));
                                break;
                            }
                        }
                    } else if (pic_bmp_array.size() > 0) {
                        pic.add(pic_bmp_array.get(0));
                    }
                    // Adds the default icon when this row got no bitmap, so pic stays as long as
                    // odo.
                    if (pic.size() < odo.size()) {
                        pic.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));
                    }
                    temp_veh_id = fs.getVehId();
                    veh_name.add(dbInter.getVehNameFromVehID(temp_veh_id));
                    fu_id.add(fs.getFillupID());
                    odo_unit.add(fs.getOdoUnt());
                }
            }
            FuelListAdapter fuel_list_adapter = new FuelListAdapter(mainActivity, R.layout.fill_up_list_item, date, odo, dist, qty, eff, cost, pic, fu_id, veh_name,odo_unit);
            fuList.setAdapter(fuel_list_adapter);
        } else {
            tvNoFillups.setVisibility(View.VISIBLE);
            if (((MainActivity) mainActivity).vehid_all_array.size() >= 2) {
                tvAddFillups.setVisibility(View.VISIBLE);
                tvAddFillups.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent aaIntent = new Intent(mainActivity, AddFillup.class);
                        aaIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                        mainActivity.startActivity(aaIntent);
                    }
                });
            } else {
                tvAddFillups.setVisibility(View.GONE);
            }
            fuList.setAdapter(null);
            fillupsShowAll.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(100));
            params.addRule(RelativeLayout.BELOW, R.id.cvRenewals);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvFillups.setLayoutParams(params);
        }
        if (fillups != null) {
            fillups.close();
        }
    }

    /**
     * Shows up to three service records. The cursor is read by column index: 0 id, 2 vehicle id, 4
     * date in milliseconds, 5 odometer, 6 meter unit, 9 a JSON object with a "total" cost, 11
     * service centre and 12 a JSON array of task ids. moveToFirst both checks for rows and
     * positions the cursor, and each kept row then advances it with moveToNext.
     */
    private void populateRecentServices() {
        ArrayList<String> service_id = new ArrayList<>();
        ArrayList<String> date = new ArrayList<>();
        ArrayList<String> odo = new ArrayList<>();
        ArrayList<String> service_center = new ArrayList<>();
        ArrayList<String> service_task = new ArrayList<>();
        ArrayList<String> cost = new ArrayList<>();
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        ArrayList<String> odo_unit = new ArrayList<>();

        Cursor services = dbInter.findAllServiceRecords(dropDownSelection, 0, 0);

        if (services.moveToFirst()) {
            tvNoServices.setVisibility(View.INVISIBLE);
            tvAddServices.setVisibility(View.INVISIBLE);
            serviceShowAll.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(310));
            params.addRule(RelativeLayout.BELOW, R.id.cvFillUps);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvServices.setLayoutParams(params);
            for (int i = 0; i < services.getCount(); i++) {
                if (i < 3) {
                    date.add(((MainActivity) mainActivity).df_d_MMM_yyyy.format(services.getLong(4)));
                    float odo_val = services.getFloat(5);
                    odo.add(df.format(odo_val));
                    service_center.add(services.getString(11));
                    try {
                        // Each task id in the array is looked up as a task name, and the names are
                        // joined with ", ".
                        JSONArray service_array = new JSONArray(services.getString(12));
                        String service_str = "";
                        for (int k = 0; k < service_array.length(); k++) {
                            service_str += ", " + dbInter.fetchServiceNameFromTaskID(service_array.get(k).toString());
                        }
                        // Drops the leading ", ": ", Oil, Filter" becomes "Oil, Filter". With an
                        // empty task array the string stays empty.
                        if (service_str.length() > 2) {
                            service_str = service_str.substring(2);
                        }
                        service_task.add(service_str);
                        // An empty "total" string is formatted as 0, giving "0.00" followed by the
                        // currency. A total that is not a number throws and ends up in the catch
                        // below.
                        JSONObject cost_object = new JSONObject(services.getString(9));
                        String cost_str = cost_object.get("total").toString();
                        if (cost_str != null && !cost_str.isEmpty()) {
                            cost.add(dfCost.format(Float.valueOf(cost_object.get("total").toString())) + " " + org_curr);
                        } else {
                            cost.add(dfCost.format(Float.valueOf("0")) + " " + org_curr);
                        }
                    } catch (Exception ex) {
                        // A parsing failure prints the stack trace and shows a toast. The loop
                        // then goes on to add the picture, name, id and unit for that row.
                        ex.printStackTrace();
                        Toast.makeText(mainActivity, getString(R.string.service_list_failed), Toast.LENGTH_LONG).show();
                    }

                    if (vehid_array.size() > 1) {
                        for (int e = 0; e < vehid_array.size(); e++) {
                            if (vehid_array.get(e).equals(services.getString(2))) {
                                pic.add(pic_bmp_array.get(e));
                                break;
                            }
                        }
                    } else if (pic_bmp_array.size() > 0) {
                        pic.add(pic_bmp_array.get(0));
                    }

                    // The default icon is added when pic is shorter than service_task, that is,
                    // when no bitmap was added for this row.
                    if (pic.size() < service_task.size()) {
                        pic.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));
                    }
                    veh_name.add(dbInter.getVehNameFromVehID(services.getString(2)));
                    service_id.add(services.getString(0));
                    odo_unit.add(services.getString(6));
                    // The cursor advances only inside the i < 3 branch, so it stops after the
                    // third row even though the loop counter keeps running.
                    services.moveToNext();
                }
            }
            ServiceListAdapter serivce_list_adapter = new ServiceListAdapter(mainActivity, R.layout.fill_up_list_item, date, odo, service_center, service_task, cost, pic, service_id, veh_name, odo_unit);
            serviceList.setAdapter(serivce_list_adapter);
        } else {
            tvNoServices.setVisibility(View.VISIBLE);
            if (((MainActivity) mainActivity).vehid_all_array.size() >= 2) {
                tvAddServices.setVisibility(View.VISIBLE);
                tvAddServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent asIntent = new Intent(mainActivity, AddService.class);
                        asIntent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                        mainActivity.startActivity(asIntent);
                    }
                });
            } else {
                tvAddServices.setVisibility(View.GONE);
            }
            serviceList.setAdapter(null);
            serviceShowAll.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getDipsFromPixel(100));
            params.addRule(RelativeLayout.BELOW, R.id.cvFillUps);
            params.setMargins(getDipsFromPixel(7), getDipsFromPixel(15), getDipsFromPixel(7), 0);
            cvServices.setLayoutParams(params);
        }
        if (services != null) {
            services.close();
        }
    }

    /**
     * Builds the line chart off the main thread. doInBackground uses the cost-per-distance series
     * when avg_cost_per_dist_shown is set, and otherwise the cost-per-day series when
     * avg_cost_per_day_shown is set. Because populateMiddleCircle sets the first flag and nothing
     * here clears it, the per-distance series is chosen once that circle has run. onPostExecute
     * styles and shows the chart, or clears it when no series was built.
     */
    private class plotGraph extends AsyncTask<Void, Void, Void> {
        LineData chartData;
        ArrayList<Entry> entries;
        LineDataSet dataSet;
        String graph_name, g_dist_unit;

        /**
         * Starts with the distance label as the per-distance unit; doInBackground may switch it to
         * hours.
         */
        plotGraph() {
            chartData = new LineData();
            entries = new ArrayList<Entry>();
            graph_name = "";
            dataSet = null;
            g_dist_unit = dist_unt_short;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This text shows while the background query runs.
            lineGraph.setNoDataText(mainActivity.getString(R.string.generating_chart));
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (avg_cost_per_dist_shown) {
                // Keys are timestamps in milliseconds. TreeMap keeps them in ascending order, so
                // the line is drawn from left to right; the values are the running cost.
                TreeMap<Long, Float> avg_cpd = dbInter.getRunningCostPerDistFor3Months(dropDownSelection);
                entries = new ArrayList<Entry>();

                for (Long x : avg_cpd.keySet()) {
                    // key 333 carries the meter unit flag rather than a data point
                    if (x != 333) {
                        entries.add(new Entry(x, avg_cpd.get(x)));
                    } else {
                        // A value of 0 under that key keeps the distance label, and any other
                        // value switches the caption to the hours label, giving the currency, a
                        // slash and hours.
                        if (avg_cpd.get(x) == 0) {
                            g_dist_unit = dist_unt_short;
                        } else {
                            g_dist_unit = getString(R.string.hr);
                        }
                    }
                }
                if (entries.size() > 0) {
                    dataSet = new LineDataSet(entries, "");
                    // Below API 23 the older Resources.getColor call is used; from API 23
                    // ContextCompat supplies the colour.
                    if (version < 23) {
                        dataSet.setColor(getResources().getColor(R.color.green));
                    } else {
                        dataSet.setColor(ContextCompat.getColor(mainActivity, R.color.green));
                    }

                    // Each x value is a timestamp stored as a float. The formatter casts it back
                    // to long and prints it with MainActivity's day-month formatter.
                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return ((MainActivity) mainActivity).df_d_MMM.format((long) value);
                        }
                    };
                    lineGraph.getXAxis().setValueFormatter(formatter);
                    lineGraph.getLegend().setEnabled(false);
                    chartData.addDataSet(dataSet);
                }
                // The caption is set even when there are no points, but onPostExecute hides it in
                // that case.
                graph_name = (org_curr + "/" + g_dist_unit);
            } else if (avg_cost_per_day_shown) {
                TreeMap<Long, Float> avg_cpday = dbInter.getRunningCostPerDayFor3Months(dropDownSelection);
                entries = new ArrayList<Entry>();
                for (Long x : avg_cpday.keySet()) {
                    entries.add(new Entry(x, avg_cpday.get(x)));
                }
                if (entries.size() > 0) {
                    dataSet = new LineDataSet(entries, "");
                    if (version < 23) {
                        dataSet.setColor(getResources().getColor(R.color.green));
                    } else {
                        dataSet.setColor(ContextCompat.getColor(mainActivity, R.color.green));
                    }

                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return ((MainActivity) mainActivity).df_d_MMM.format((long) value);
                        }
                    };
                    lineGraph.getXAxis().setValueFormatter(formatter);
                    lineGraph.getLegend().setEnabled(false);
                    chartData.addDataSet(dataSet);
                }
                graph_name = (org_curr + "/" + getString(R.string.day));
            }
            return null;
        }

        /**
         * Runs on the main thread. dataSet is non-null only when the query returned points, and
         * isAdded keeps resources from being used after the fragment has left its activity. The
         * right axis is hidden, grid lines are drawn only on the left axis, and four labels are
         * requested on each visible axis.
         */
        @Override
        protected void onPostExecute(Void result) {
            tvGraphName.setText(graph_name);
            if (dataSet != null && isAdded()) {
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                dataSet.setLineWidth(1.5f);
                dataSet.setDrawFilled(false);
                dataSet.setDrawCircles(false);
                dataSet.setDrawValues(false);
                dataSet.setHighlightEnabled(true);
                dataSet.setDrawCircleHole(false);
                dataSet.setHighLightColor(getResources().getColor(R.color.graph_text_colour));

                lineGraph.getAxisRight().setDrawLabels(false);
                lineGraph.getAxisRight().setDrawGridLines(false);
                lineGraph.getAxisRight().setDrawAxisLine(false);
                lineGraph.getXAxis().setDrawGridLines(false);
                lineGraph.getXAxis().setDrawAxisLine(false);
                lineGraph.getXAxis().setLabelCount(4);
                lineGraph.getAxisLeft().setLabelCount(4);
                lineGraph.getAxisLeft().removeAllLimitLines();
                lineGraph.getAxisLeft().setDrawAxisLine(false);
                lineGraph.getDescription().setEnabled(false);
                lineGraph.setNoDataText(mainActivity.getString(R.string.no_data));
                lineGraph.setTouchEnabled(true);
                lineGraph.setPinchZoom(true);
                lineGraph.getAxisLeft().setGridColor(getResources().getColor(R.color.line_color));
                lineGraph.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.graph_text_colour));
                lineGraph.getAxisLeft().setTextColor(getResources().getColor(R.color.graph_text_colour));
                lineGraph.setNoDataTextColor(getResources().getColor(R.color.graph_text_colour));
                lineGraph.getXAxis().setTextColor(getResources().getColor(R.color.graph_text_colour));

                // Setting the data and invalidating draws the chart with the new series. The else
                // branch sets null data so that the no-data text appears instead.
                lineGraph.setData(chartData);
                lineGraph.invalidate();
                lineGraph.setVisibility(View.VISIBLE);
                tvGraphName.setVisibility(View.VISIBLE);
            } else {
                lineGraph.setNoDataText(mainActivity.getString(R.string.no_data));
                lineGraph.setData(null);
                lineGraph.invalidate();
                tvGraphName.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Row adapter over the parallel lists built by populateRecentFillups. Every list must hold at
     * least as many items as date, because the base class uses date for the row count.
     */
    private class FuelListAdapter extends ArrayAdapter<String> {
        private ArrayList<String> date, odo, qty, dist, eff, cost;
        private ArrayList<Bitmap> pic;
        private ArrayList<String> id, veh_name, odo_unit;
        private LayoutInflater myInflator;

        public FuelListAdapter(Context context, int rowId, ArrayList<String> date, ArrayList<String> odo, ArrayList<String> dist, ArrayList<String> qty, ArrayList<String> eff, ArrayList<String> cost, ArrayList<Bitmap> pic, ArrayList<String> id, ArrayList<String> veh_name, ArrayList<String> odo_unit) {
            super(context, rowId, date);
            this.id = id;
            this.date = date;
            this.odo = odo;
            this.qty = qty;
            this.dist = dist;
            this.eff = eff;
            this.cost = cost;
            this.pic = pic;
            this.veh_name = veh_name;
            this.odo_unit = odo_unit;
            this.myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A new row is inflated on every call; convertView is not reused. The fill-up id goes into
         * the tag of the odometer value view so the list's click listener can read it back. Ids
         * containing "dummy" show the unsynced icon; tapping the icon reveals the info text, and
         * tapping the text hides it again.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = null;
            rowView = myInflator.inflate(R.layout.fill_up_list_item_dashboard, null);
            CircularImageView vehicle_icon = (CircularImageView) rowView.findViewById(R.id.imageViewVehIcon);
            Bitmap bmp = pic.get(position);
            if (bmp != null) {
                vehicle_icon.setImageBitmap(bmp);
                vehicle_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                vehicle_icon.setAdjustViewBounds(true);
            }
            TextView tvVehname = (TextView) rowView.findViewById(R.id.tvVehName);
            tvVehname.setText(veh_name.get(position));
            TextView date_text = (TextView) rowView.findViewById(R.id.textViewDate);
            date_text.setText(date.get(position));
            TextView odo_text = (TextView) rowView.findViewById(R.id.textViewOdo);
            // Rows whose meter unit is hours get the hours label instead of the odometer label.
            if(!odo_unit.get(position).equals(getString(R.string.hours_const))){
                odo_text.setText(getString(R.string.odo));
            }else{
                odo_text.setText(getString(R.string.hrs));
            }
            TextView odo_value = (TextView) rowView.findViewById(R.id.textViewOdoVal);
            odo_value.setText(odo.get(position));
            odo_value.setTag(id.get(position));
            TextView qty_text = (TextView) rowView.findViewById(R.id.textViewQty);
            qty_text.setText(qty.get(position));
            TextView dist_text = (TextView) rowView.findViewById(R.id.textViewDist);
            dist_text.setText(dist.get(position));
            TextView eff_value = (TextView) rowView.findViewById(R.id.textViewEffVal);
            eff_value.setText(eff.get(position));
            TextView cost_text = (TextView) rowView.findViewById(R.id.textViewCost);
            cost_text.setText(cost.get(position));
            ImageView ivUnySyncIcon = (ImageView) rowView.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView) rowView.findViewById(R.id.tvInfo);
            if(id.get(position).contains("dummy")){
                ivUnySyncIcon.setVisibility(View.VISIBLE);
            }else{
                ivUnySyncIcon.setVisibility(View.GONE);
            }
            ivUnySyncIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.VISIBLE);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.GONE);
                }
            });
            return rowView;
        }
    }

    /**
     * Uses the same row layout as the fill-up list: the quantity slot shows the service centre and
     * the distance slot shows the joined task names. The efficiency field keeps whatever the
     * layout gives it.
     */
    private class ServiceListAdapter extends ArrayAdapter<String> {
        private ArrayList<String> date, odo, service_center, service_task, cost;
        private ArrayList<Bitmap> pic;
        private ArrayList<String> id, veh_name, odo_unit;
        private LayoutInflater myInflator;

        public ServiceListAdapter(Context context, int rowId, ArrayList<String> date, ArrayList<String> odo, ArrayList<String> service_center, ArrayList<String> service_task, ArrayList<String> cost, ArrayList<Bitmap> pic, ArrayList<String> id, ArrayList<String> veh_name, ArrayList<String> odo_unit) {
            super(context, rowId, date);
            this.id = id;
            this.date = date;
            this.odo = odo;
            this.service_center = service_center;
            this.service_task = service_task;
            this.cost = cost;
            this.pic = pic;
            this.veh_name = veh_name;
            this.odo_unit = odo_unit;
            this.myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = null;
            rowView = myInflator.inflate(R.layout.fill_up_list_item_dashboard, null);
            CircularImageView vehicle_icon = (CircularImageView) rowView.findViewById(R.id.imageViewVehIcon);
            Bitmap bmp = pic.get(position);
            if (bmp != null) {
                vehicle_icon.setImageBitmap(bmp);
                vehicle_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                vehicle_icon.setAdjustViewBounds(true);
            }
            TextView tvVehname = (TextView) rowView.findViewById(R.id.tvVehName);
            tvVehname.setText(veh_name.get(position));
            TextView date_text = (TextView) rowView.findViewById(R.id.textViewDate);
            date_text.setText(date.get(position));
            TextView odo_text = (TextView) rowView.findViewById(R.id.textViewOdo);
            if(!odo_unit.get(position).equals(getString(R.string.hours_const))){
                odo_text.setText(getString(R.string.odo));
            }else{
                odo_text.setText(getString(R.string.hrs));
            }
            TextView odo_value = (TextView) rowView.findViewById(R.id.textViewOdoVal);
            odo_value.setText(odo.get(position));
            // The service id is tagged on the odometer value view, which the service list's click
            // listener reads.
            odo_value.setTag(id.get(position));
            TextView qty_text = (TextView) rowView.findViewById(R.id.textViewQty);
            qty_text.setText(service_center.get(position));
            TextView dist_text = (TextView) rowView.findViewById(R.id.textViewDist);
            dist_text.setText(service_task.get(position));
            TextView cost_text = (TextView) rowView.findViewById(R.id.textViewCost);
            cost_text.setText(cost.get(position));
            ImageView ivUnySyncIcon = (ImageView) rowView.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView) rowView.findViewById(R.id.tvInfo);
            if(id.get(position).contains("dummy")){
                ivUnySyncIcon.setVisibility(View.VISIBLE);
            }else{
                ivUnySyncIcon.setVisibility(View.GONE);
            }
            ivUnySyncIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.VISIBLE);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.GONE);
                }
            });
            return rowView;
        }
    }

    /**
     * Adapter over the parallel reminder lists; the row count follows services.
     */
    private class RemindersListAdapter extends ArrayAdapter<String> {
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        private ArrayList<String> services;
        private ArrayList<String> values;
        private ArrayList<String> progress;
        private ArrayList<String> last_service;
        private ArrayList<String> reminder_id;
        private LayoutInflater myInflator;

        public RemindersListAdapter(Context context, int rowId, ArrayList<Bitmap> pic, ArrayList<String> services, ArrayList<String> values, ArrayList<String> progress, ArrayList<String> last_service, ArrayList<String> veh_name, ArrayList<String> reminder_id) {
            super(context, rowId, services);
            this.pic = pic;
            this.services = services;
            this.values = values;
            this.progress = progress;
            this.last_service = last_service;
            this.veh_name = veh_name;
            this.reminder_id = reminder_id;
            this.myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * All the due text goes into the miles view, so the slash and date views are blanked.
         * Progress must be an integer string. On API levels above 21 the bar turns pbEnd at 100 or
         * more and pbCenter from 80; below 80 it keeps the default tint. The reminder id is tagged
         * on the heading for the click listeners.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = null;
            rowView = myInflator.inflate(R.layout.list_reminders, null);
            CircularImageView vehicle_icon = (CircularImageView) rowView.findViewById(R.id.imageViewVehIcon);
            Bitmap bmp = pic.get(position);
            if (bmp != null) {
                vehicle_icon.setImageBitmap(bmp);
                vehicle_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                vehicle_icon.setAdjustViewBounds(true);
            }
            TextView veh_name_text = (TextView) rowView.findViewById(R.id.tvVehName);
            veh_name_text.setText(veh_name.get(position));
            TextView name = (TextView) rowView.findViewById(R.id.textViewServiceHead);
            TextView l_service = (TextView) rowView.findViewById(R.id.textViewServiceDate);
            TextView miles = (TextView) rowView.findViewById(R.id.textViewDueMiles);
            TextView slash = (TextView) rowView.findViewById(R.id.textViewDueSlash);
            TextView date = (TextView) rowView.findViewById(R.id.textViewDueDate);
            ProgressBar pb = (ProgressBar) rowView.findViewById(R.id.progressBarReminder);
            name.setText(services.get(position));
            l_service.setText(last_service.get(position));
            miles.setText(values.get(position));
            slash.setText("");
            date.setText("");
            pb.setVisibility(View.VISIBLE);
            pb.setProgress(Integer.parseInt(progress.get(position)));
            name.setTag(reminder_id.get(position));
            if (android.os.Build.VERSION.SDK_INT > 21) {
                if (Integer.parseInt(progress.get(position)) >= 100) {
                    pb.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pbEnd)));
                } else if (Integer.parseInt(progress.get(position)) >= 80) {
                    pb.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pbCenter)));
                }
            }
            return rowView;
        }
    }

    /**
     * Spinner adapter over the vehicle list. Position 0 is shown as its raw text, and every other
     * position is looked up as a vehicle name. pic_bmp must be at least as long as vehid.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehid = new ArrayList<>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<>();

        public MyAdapter(Context context, int textViewResourceId, ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
            super(context, textViewResourceId, vehid);
            this.vehid = vehid;
            this.pic_bmp = pic_bmp;
        }

        /**
         * The closed spinner and its open list use separate layouts but fill them the same way.
         */
        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            if (position != 0) {
                main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            } else {
                main_text.setText(vehid.get(position));
            }
            ImageView right_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    right_icon.setImageBitmap(bmp);
                    right_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    right_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            if (position != 0) {
                main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            } else {
                main_text.setText(vehid.get(position));
            }
            ImageView right_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    right_icon.setImageBitmap(bmp);
                    right_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    right_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }

    /* 0 - services, 1 - expenses */
    ArrayList<String> getUpcomingReminders(int reminder_type) {
        // Reads every reminder of the given type for the current filter and returns encoded
        // strings of the form "name:due%progress{}last$vehicle~id", ordered from highest progress
        // to lowest. The columns used are 0 id, 4 vehicle id, 5 last date, 6 last odometer, 7
        // interval in days, 9 interval in distance or hours, and 18 name. A reminder with neither
        // interval is skipped.
        ArrayList<String> sorted_reminders = new ArrayList<>();
        ArrayList<Integer> temp_rem_per_array = new ArrayList<>();
        Cursor res;
        // insertion index; kept from the previous row when no slot is found
        int out_i = 0;
        if (reminder_type == 0) {
            res = dbInter.fetchServiceRemindersAndSName(dropDownSelection);
        } else {
            res = dbInter.fetchExpenseRemindersAndEName(dropDownSelection);
        }
        if (res.moveToFirst()) {
            do {
                long last_date = res.getLong(5);
                float last_odo = res.getFloat(6);
                int dis_rem = res.getInt(7);
                float miles_rem = res.getFloat(9);
                String vehid = res.getString(4);
                int progress1 = 0;
                int progressOdo = 0;
                if (dis_rem > 0) {
                    // Whole days since the last date, times 100, divided by the interval in days:
                    // 45 days into a 90-day interval gives 50. Integer division keeps the result
                    // whole, and it is then clamped to 0–100.
                    progress1 = (int) ((System.currentTimeMillis() - last_date) / 86400000L) * 100 / dis_rem;
                    if (progress1 > 100) {
                        progress1 = 100;
                    } else if (progress1 < 0) {
                        progress1 = 0;
                    }
                }
                if (miles_rem > 0) {
                    // Meter progress is (current maximum reading minus last reading) times 100
                    // divided by the interval, so (12000 − 10000) × 100 / 5000 gives 40, clamped
                    // to 0–100. The larger of the two progress values is kept.
                    progressOdo = (int) ((dbInter.getMaxOdo(vehid, 0, 0) - last_odo) * 100 / miles_rem);
                    if (progressOdo > 100) {
                        progressOdo = 100;
                    } else if (progressOdo < 0) {
                        progressOdo = 0;
                    }
                }
                if (progress1 > progressOdo) {
                    progressOdo = progress1;
                }
                // Finds where progressOdo fits in temp_rem_per_array, which is kept in descending
                // order. With [80, 40] and a new 60, e = 0 meets 60 ≤ 80 and 60 ≥ 40, so out_i
                // becomes 1 and the array becomes [80, 60, 40]. A new 90 fails the first test at e
                // = 0, meets the second, and goes to index 0.
                for (int e = 0; e < temp_rem_per_array.size(); e++) {
                    if (progressOdo <= temp_rem_per_array.get(e) && (e == temp_rem_per_array.size() - 1 || progressOdo >= temp_rem_per_array.get(e + 1))) {
                        out_i = e + 1;
                        break;
                    }
                    if (progressOdo >= temp_rem_per_array.get(e) && (e == 0 || progressOdo <= temp_rem_per_array.get(e - 1))) {
                        out_i = e;
                        break;
                    }
                }
                // Only reminders that have an interval are recorded. The same rule decides below
                // whether text is built, so both lists grow together and share out_i.
                if (miles_rem > 0 || dis_rem > 0) {
                    temp_rem_per_array.add(out_i, progressOdo);
                }
                String miles = "";
                String date = "";
                if (miles_rem > 0) {
                    String meter_unit = "";
                    if (!dbInter.fetchPrimaryMeter(res.getString(4)).equals(getString(R.string.hours_const))) {
                        meter_unit = dist_unt_short;
                    } else {
                        meter_unit = getString(R.string.hr);
                    }
                    // The due reading is the last reading plus the interval, rounded: 10000 + 5000
                    // gives "15000" followed by the unit and a trailing "/".
                    miles = Math.round(last_odo + miles_rem) + " " + meter_unit + "/";
                }
                if (dis_rem > 0) {
                    // The due date is the last date plus the interval in days converted to
                    // milliseconds, followed by its own "/".
                    date = date + ((MainActivity) mainActivity).df_d_MMM_yy.format(dis_rem * 86400000L + last_date) + "/";
                }
                String last_s_date = "";
                if (last_date > 0) {
                    // A last date of 0 leaves the last-service field empty.
                    last_s_date = ((MainActivity) mainActivity).df_d_MMM_yy.format(res.getLong(5));
                }

                String veh_id = res.getString(4);
                // The final "/" is cut off before the entry is built, so a reminder with both
                // intervals reads as the due reading, a "/", then the due date.
                if ((miles + date).length() > 0) {
                    try {
                        sorted_reminders.add(out_i, res.getString(18) + ":" + (miles + date).substring(0, (miles + date).length() - 1) + "%" + progressOdo + "{}" + last_s_date + "$" + veh_id + "~" + res.getString(0));
                    } catch (Exception ex) {
                    }
                }
            } while (res.moveToNext());
        }
        if (res != null) {
            res.close();
        }
        return sorted_reminders;
    }

    /**
     * Multiplies the value by the display density and rounds to the nearest int: 250 at density
     * 2.0 gives 500, and 7 at density 1.5 gives 11. The card heights and margins in this class
     * pass their sizes in dp through this method.
     */
    private int getDipsFromPixel(float pixels) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (pixels * scale + 0.5f);
    }
}
