/*
 * Records a vehicle trip: it inserts a new trip row, reopens a stored or running trip for editing,
 * ends a running trip and deletes a trip. onCreate picks the mode from the flag extra and gto (0
 * add, 1 edit), fills the form, and converts odometer readings between the vehicle's and the
 * organisation's distance units with getDistFactor. The Start and End buttons and the Save menu
 * all reach saveTrip, End by way of the fused-location callbacks. saveTrip validates the readings,
 * writes through DatabaseInterface, keeps the running trip's row id in the location preferences,
 * and starts or stops the foreground service and GPS tracking.
 */
package ixdavel.andriod.lanteza;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Several fields are static so the static nested dialog fragments can reach them; each onCreate
 * replaces the static lists with new empty ones before the trip row refills them.
 */
public class AddTrip extends AppCompatActivity {
    /**
     * Primary meter of the selected vehicle, compared with the kilometers, miles and hours
     * constants; an hours meter blocks trips, and any value other than kilometers gets mile and
     * mph labels.
     */
    private String veh_dist;
    /**
     * Screen mode: 0 adds a trip and 1 edits one. saveTrip moves it from 0 to 1 after a successful
     * insert, so later saves from the same screen take the update branch.
     */
    private int gto = 0;
    /**
     * Extras the mode keys are read from: the saved-state bundle after recreation, otherwise the
     * launching intent's extras.
     */
    private Bundle intentExtras;
    /**
     * Id of the trip being edited; it stays empty in add mode. Ids containing "dummy" are the
     * local ones saveTrip generates, and sync-table edit entries and deletes skip the sync step
     * for them.
     */
    private String trip_id = "";
    /**
     * Request code for the receipt chooser started by showIntentForPDF and handled in
     * onActivityResult.
     */
    private final int RCP_GALLERY_PICKER = 3;
    /**
     * Request code for the receipt viewer; its result can name a receipt the user deleted.
     */
    private final int RCP_VIEWER_RETURN = 4;
    private AppCompatActivity mainActivity;
    /**
     * True from onCreate until onDestroy.
     */
    static boolean isVisible;
    private DatabaseInterface dbInter;

    private EditText ed_dep_date, ed_dep_odo, ed_arr_date, ed_arr_odo, ed_dist_traveled, ed_time_traveled;
    private EditText ed_trip_by, ed_fillup, ed_fillup_total, ed_exp, ed_exp_total, ed_income, ed_income_total, temp_notes,ed_speed;
    private TextView tv_dep_unit, tv_arr_unit, tv_MaxOdo;
    TextView tv_dist_unit, tv_speed_unit;
    private Calendar depCal, arrCal;
    private ListView fu_list;
    private AutoCompleteTextView acTVDepLoc, acTVArrLoc;
    /**
     * Cursor over the trip row in edit mode; onCreate reads its columns by index and closes it
     * once the form is filled.
     */
    private Cursor edit_c;
    private String user_id,vehID, flag, org_dist, org_curr, old_dep_loc, old_arr_loc;
    /**
     * User the trip is recorded for; static so the static fragments can pass it on. It is cleared
     * when a newly selected vehicle's operators don't include it.
     */
    static String trip_user_id;
    /**
     * Highest receipt number used for this trip; new receipt file names use receipt_cnt + 1, and
     * each accepted receipt raises it by one.
     */
    private int org_id, receipt_cnt;
    /**
     * Ids of the fill-ups, expenses and incomes linked to the trip, in order; saveTrip joins each
     * list with ":::" into one column, and onResume shows their counts.
     */
    static ArrayList<String> fillups, expenses, incomes;
    private DecimalFormat df, df1, df2,dfCost,dfND;
    private DateFormat df_d_MMM_yyyy, df_d_MMM_yy;
    private ActionBar actionBar;
    private int rowid, myDepDate, myDepYear, myDepHr, myDepMin, myArrDate, myArrYear, myArrHr, myArrMin;
    private int myDepMonthInt, myArrMonthInt;
    private DialogFragment fuDialog;
    /**
     * Amounts parallel to the id lists, summed in onResume into the total fields.
     */
    static ArrayList<Float> fillupsAmt, expensesAmt, incomesAmt;
    /**
     * Static so the static LocPermDialogFragment can uncheck it from its OK button.
     */
    static CheckBox cbGPS;
    private FloatingActionButton fabStartTrip, fabEndTrip;
    private LinearLayout layoutStartTripFAB,layoutEndTripFAB;
    private CheckBox cbAutoTrip;
    /**
     * Row id of the running trip, mirrored in SPObj_loc under SPCTripInProgress; 0 means no trip
     * is running.
     */
    private int tripInProgress;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * Location preferences holding the GPS-tracking flag, the running trip id, and the coordinate,
     * distance and speed accumulators the End button reads. The End math treats the distance total
     * as metres and the speed total as metres per second.
     */
    private SharedPreferences SPObj_loc;
    private SharedPreferences.Editor SPObj_loc_edit;
    private LanteZaEngine sfe;
    private String depval;
    private double depLat, depLong, arrLat, arrLong; // latitude and longitude
    private ProgressDialog m_Dialog;
    private int role_id;
    private ArrayList<Bitmap> pic_bmp_array;
    private ArrayList<String> vehid_array;
    private SharedPreferences spSettings;
    /**
     * File the camera writes into, or whose name the picked file is copied next to; kept across
     * recreation through onSaveInstanceState.
     */
    private File receipt_img_temp_path;
    private ImageView ivAddReceipt;
    /**
     * Receipt file names joined by ":::" with no leading or trailing separator, e.g.
     * "a.jpg:::b.pdf"; stored as-is in the trip's receipt column.
     */
    private String dist_unt_short, vol_unt_short, speed_unt_short,pics_for_db = "";
    private TextView tvReceipt;
    /**
     * Guards between the arrival-odometer and distance watchers: each watcher sets a flag before
     * writing into the other's field, and the other watcher sees it, skips its recompute and
     * clears it.
     */
    private boolean calledFromDist = false, calledFromArrOdo = false;
    private final int LOC_RECEIVER_INTENT = 1212;
    /**
     * selfSyncOn is passed to address lookups and address updates; locPermDialogShown is set once
     * a permission result arrives, so popAddressAndLatLng doesn't ask again.
     */
    private boolean selfSyncOn = false, locPermDialogShown = false;
    private final int PERM_RES_FROM_POPADDR_DEP = 2, PERM_RES_FROM_POPADDR_ARR = 3, helpResult = 5;
    /**
     * popAddAfterHelp asks for a departure lookup when the help screen returns; endClicked records
     * that the screen was opened to end the trip, and endPressed makes onResume press End just
     * once.
     */
    private boolean popAddAfterHelp = false, endClicked = false, endPressed = false;
    private final int tripNoti = 0;

    private final int LOCTAION_PERM = 8;
    private boolean paidUser = false;
    /**
     * Readings as stored, in organisation units, passed to validateEntry as the original values;
     * add mode sets both to -1000 because no row exists yet.
     */
    private float dep_odo_for_db, arr_odo_for_db;

    /**
     * Builds the screen in a fixed order: mode and vehicle, then units and formats, then the trip
     * row or add-mode defaults, then listeners. The text watchers are attached after the stored
     * values are written, so loading the form doesn't trigger them, and depCal is set by
     * updateDateDispDep before any listener can read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        isVisible = true;
        setContentView(R.layout.add_trip);
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        trip_user_id = "";
        user_id = dbInter.getUserID();
        role_id = dbInter.getUserRoleId();
        fillups = new ArrayList<>();
        fillupsAmt = new ArrayList<>();
        expenses = new ArrayList<>();
        expensesAmt = new ArrayList<>();
        incomes = new ArrayList<>();
        incomesAmt = new ArrayList<>();
        org_id = dbInter.getOrgID();
        actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.add_trips));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        //Retrieve extras from calling intent
        flag = getIntent().getStringExtra("flag");

        //Get Object references into variables
        fabStartTrip = findViewById(R.id.fabStartTrip);
        fabEndTrip = findViewById(R.id.fabEndTrip);

        layoutStartTripFAB = findViewById(R.id.layoutStartTripFAB);
        layoutEndTripFAB = findViewById(R.id.layoutEndTripFAB);

        ed_arr_odo = findViewById(R.id.editTextArrOdo);
        cbGPS = findViewById(R.id.checkBoxGPS);

        spSettings = getSharedPreferences(getString(R.string.SPSettings), MODE_PRIVATE);
        spSettingsEdit = spSettings.edit();

        //Get Active Vehid
        if (gto == 0) //Trip is to be added. Use the active vehicle, defaulting to the first one
            vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
        else if (edit_c!= null && edit_c.getCount() > 0) //Trip is already there
            vehID = edit_c.getString(2);

        //Check primary meter for active veh. If its hours, show popup
        veh_dist = dbInter.fetchPrimaryMeter(vehID);
        // An hours-based meter can't record a trip: a dialog explains it, Start is hidden, and
        // onCreateOptionsMenu adds no menu.
        if (veh_dist.equals(getString(R.string.hours_const))) {
            HourVehicleFragment hFrag = new HourVehicleFragment(mainActivity);
            hFrag.show(getSupportFragmentManager().beginTransaction(), "hour veh alert");
            layoutStartTripFAB.setVisibility(View.INVISIBLE);
        }

        // After recreation the saved bundle stands in for the launch extras and may carry the
        // photo path saved in onSaveInstanceState, so a camera result arriving in the new instance
        // still finds its file.
        if (savedInstanceState != null) {
            intentExtras = savedInstanceState;
            if (intentExtras.containsKey(getString(R.string.BundlePhotoPath))) {
                receipt_img_temp_path = new File(intentExtras.getString(getString(R.string.BundlePhotoPath)));
            }
        } else {
            intentExtras = mainActivity.getIntent().getExtras();
        }
        SPObj_loc = mainActivity.getSharedPreferences(getString(R.string.SPLoc), MODE_PRIVATE);
        SPObj_loc_edit = SPObj_loc.edit();

        // Forces '.' as separator so formatted readings parse back with Float.valueOf in any
        // locale; df1 keeps one decimal (12.46 becomes "12.5") and df2 up to two.
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setDecimalSeparator('.');
        df1 = new DecimalFormat("0.#",otherSymbols);
        df2 = new DecimalFormat("0.##",otherSymbols);

        sfe.createNotificationChannelIfRequired();

        // 0 when no trip is running, otherwise that trip's row id.
        tripInProgress = SPObj_loc.getInt(getString(R.string.SPCTripInProgress), 0);
        ed_dep_odo = findViewById(R.id.editTextDepOdo);

        Cursor c; //Used to query ongoing trip data
        // No flag: gto comes from the BundleGoTo extra, staying 0 (add) when the extra or bundle
        // is absent; both buttons start hidden and the GPS box starts checked.
        if (flag == null || flag.equals("null")) {
            String goToKey = getString(R.string.BundleGoTo);
            if (goToKey != null && !goToKey.equals("null"))
                if (intentExtras != null)
                    gto = intentExtras.getInt(goToKey);
            cbGPS.setChecked(true);
            layoutStartTripFAB.setVisibility(View.GONE);
            layoutEndTripFAB.setVisibility(View.GONE);

        } else if (flag.equalsIgnoreCase("CheckFlag")) { //Resuming an ongoing trip
            // Resume path: if the caller asked for add mode but a trip is running, the screen
            // switches to editing that trip. Column 0 of its row is the trip id and column 5 the
            // departure reading. The end-clicked extra sets endClicked, which onResume turns into
            // one press of End.
            try {
                gto = intentExtras.getInt(getString(R.string.BundleGoTo1));
                if (gto == 0 && tripInProgress > 0) {
                    gto = 1;
                    cbGPS.setVisibility(View.VISIBLE);
                    layoutEndTripFAB.setVisibility(View.VISIBLE);
                    //Locate the record and retrieve needed values
                    c = dbInter.findRecord(tripInProgress);
                    if (c.moveToFirst()) {
                        trip_id = c.getString(0);
                        depval = c.getString(5);
                        ed_dep_odo.setText(depval);
                        if (ed_arr_odo.getText().toString().isEmpty()) {
                            layoutStartTripFAB.setVisibility(View.INVISIBLE);
                            layoutEndTripFAB.setVisibility(View.VISIBLE);
                        }
                        if (intentExtras.getBoolean(getString(R.string.BundleTripEndClicked))) {
                            endClicked = true;
                            intentExtras.remove(getString(R.string.BundleTripEndClicked));
                        }
                    }
                    c.close();
                }
            } catch (Exception e) {
                // Any exception on the resume path closes the screen with a message.
                Toast.makeText(mainActivity, getString(R.string.add_rec_crash_msg), Toast.LENGTH_LONG).show();
                finish();
            }

        }

        if (gto == 0)
            actionBar.setTitle(getString(R.string.add_trips));
        else if (gto == 1) {
            actionBar.setTitle(getString(R.string.edit_trips));
            // Edit mode loads the row by id, taking the id from the extras unless the resume path
            // already found it; without a matching row the screen finishes.
            if (trip_id.isEmpty())
                trip_id = intentExtras.getString(getString(R.string.BundleTripID));
            edit_c = dbInter.fetchTripFromTripID(trip_id);
            if (edit_c != null && edit_c.getCount() > 0) {
                edit_c.moveToFirst();
                vehID = edit_c.getString(2);
                veh_dist = dbInter.fetchPrimaryMeter(vehID);
            } else
                finish();
        }

        //Inflate Views and initialize variables
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        // df keeps up to two decimals, dfND drops them for whole readings, and dfCost always shows
        // two for money: 45.5 becomes "45.50".
        df = new DecimalFormat("0.##",dfs);
        dfND = new DecimalFormat("#",dfs);
        dfCost = new DecimalFormat("0.00",dfs);

        // From API 18 the date patterns are the locale's best fit for day, abbreviated month and
        // year; older versions use the system medium and short date formats.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            String pattern_d_MMM_yyyy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(pattern_d_MMM_yyyy);
            String pattern_d_MMM_yy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
            df_d_MMM_yy = new SimpleDateFormat(pattern_d_MMM_yy);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getDateFormat(mainActivity);

        }
        org_dist = dbInter.getOrgDistance();

        org_curr = dbInter.getOrgCurrency();

        // Volume label for the fill-up list: litres or gallons, any organisation volume other than
        // litres counting as gallons.
        if (dbInter.getOrgVolume().equals(getString(R.string.litres_const)))
            vol_unt_short = getString(R.string.ltr_short_disp);
        else
            vol_unt_short = getString(R.string.gal_short_disp);

        // Distance and speed labels follow the vehicle's meter; anything but kilometers, including
        // hours, shows miles and mph.
        if (veh_dist.equals(getString(R.string.kilometers_const))) {
            dist_unt_short = getString(R.string.kms_short_disp);
            speed_unt_short = getString(R.string.kmph);
        } else {
            dist_unt_short = getString(R.string.mi_short_disp);
            speed_unt_short = getString(R.string.mph);

        }

        final Spinner spinnerActiveVeh = findViewById(R.id.spinnerActiveVeh);
        final TextView tvActVeh = findViewById(R.id.textViewActVeh);
        final ImageView ivPic = findViewById(R.id.imageViewPic);

        // Vehicle ids and pictures come from MainActivity's static lists; with more than one
        // vehicle a spinner is shown, otherwise a plain name and picture.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        if (vehid_array.size() > 1) {
            spinnerActiveVeh.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
            // Finds the current vehicle's position in the list; if it isn't there, its name is
            // shown as text and the spinner is hidden.
            int index = -1;
            for (int i = 0; i < vehid_array.size(); i++)
                if (vehid_array.get(i).equals(vehID)) {
                    index = i;
                    break;
                }
            if (index != -1) {
                spinnerActiveVeh.setSelection(index, false);
                ivPic.setVisibility(View.INVISIBLE);

            } else {
                tvActVeh.setText(dbInter.getVehNameFromVehID(vehID));
                spinnerActiveVeh.setVisibility(View.GONE);
            }
        } else {

            // A single entry equal to NoActVehMsg means no vehicle is assigned; the
            // non-cancellable dialog closes the screen on OK.
            if (vehid_array.size() == 1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                NoVehDialogFragment novFrag = new NoVehDialogFragment((AddTrip) mainActivity);
                novFrag.setCancelable(false);
                novFrag.show(getSupportFragmentManager().beginTransaction(), "no veh");
            }
            tvActVeh.setText(dbInter.getVehNameFromVehID(vehID));
            // Only the first picture is used when a single vehicle is shown.
            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    ivPic.setImageBitmap(bmp);
                    ivPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ivPic.setAdjustViewBounds(true);
                }
            }
            spinnerActiveVeh.setVisibility(View.GONE);
        }
        // Choosing a vehicle makes it the active one in settings and reloads everything tied to
        // it: meter type, Start visibility, the menu, unit labels and the last reading. The trip
        // user is cleared if they don't operate the new vehicle.
        spinnerActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vehID = vehid_array.get(i);
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();
                veh_dist = dbInter.fetchPrimaryMeter(vehID);
                if (veh_dist.equals(getString(R.string.hours_const))) {
                    HourVehicleFragment hFrag = new HourVehicleFragment(mainActivity);
                    hFrag.show(getSupportFragmentManager().beginTransaction(), "hour veh alert");
                    layoutStartTripFAB.setVisibility(View.INVISIBLE);
                    invalidateOptionsMenu();
                } else {
                    layoutStartTripFAB.setVisibility(View.VISIBLE);
                    invalidateOptionsMenu();
                }
                if (veh_dist.equals(getString(R.string.kilometers_const))) {
                    dist_unt_short = getString(R.string.kms_short_disp);
                    speed_unt_short = getString(R.string.kmph);
                } else {
                    dist_unt_short = getString(R.string.mi_short_disp);
                    speed_unt_short = getString(R.string.mph);
                }

                updateLastDateOdo();
                tv_dep_unit.setText(dist_unt_short);
                tv_arr_unit.setText(dist_unt_short);
                tv_dist_unit.setText(dist_unt_short);
                tv_speed_unit.setText(speed_unt_short);
                if (trip_user_id != null && !trip_user_id.isEmpty()) {
                    if (!dbInter.fetchOpsForAVeh(vehID).contains(trip_user_id)) {
                        trip_user_id = "";
                        ed_trip_by.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        ed_dep_date = findViewById(R.id.editTextDepDate);
        ed_dep_odo = findViewById(R.id.editTextDepOdo);
        tv_dep_unit = findViewById(R.id.TextViewDepDistUnt);
        acTVDepLoc = findViewById(R.id.ACEditTextDepLoc);

        ed_arr_date = findViewById(R.id.editTextArrDate);
        tv_arr_unit = findViewById(R.id.TextViewArrDistUnt);
        acTVArrLoc = findViewById(R.id.ACEditTextArrLoc);
        ed_dist_traveled = findViewById(R.id.etDistTraveled);
        tv_dist_unit = findViewById(R.id.TextViewDistTraveledDistUnt);
        ed_time_traveled = findViewById(R.id.etTimeTraveled);

        ed_trip_by = findViewById(R.id.editTextTripBy);
        ed_fillup = findViewById(R.id.etFU);
        ed_fillup_total = findViewById(R.id.etFUTotal);
        TextView fuCurr = findViewById(R.id.TextViewFUCurr);
        ed_exp = findViewById(R.id.etExp);
        ed_exp_total = findViewById(R.id.etExpTotal);
        TextView expCurr = findViewById(R.id.TextViewExpCurr);
        ed_income = findViewById(R.id.etIncome);
        ed_income_total = findViewById(R.id.etIncomeTotal);
        TextView incomeCurr = findViewById(R.id.TextViewIncomeCurr);
        temp_notes = findViewById(R.id.EditTextNotes);
        tvReceipt = findViewById(R.id.TextViewReceipt);
        ivAddReceipt = findViewById(R.id.ivAddReceipt);
        tv_MaxOdo = findViewById(R.id.TextViewMaxOdo);
        cbAutoTrip = findViewById(R.id.checkBoxAutoTripOn);
        ed_speed = findViewById(R.id.EditTextSpeed);
        tv_speed_unit = findViewById(R.id.textViewSpeedUnit);

        tv_dep_unit.setText(dist_unt_short);
        tv_arr_unit.setText(dist_unt_short);
        tv_dist_unit.setText(dist_unt_short);
        tv_speed_unit.setText(speed_unt_short);
        fuCurr.setText(org_curr);
        expCurr.setText(org_curr);
        incomeCurr.setText(org_curr);

        String paidStatus = dbInter.getPaymentStatusStatus();
        if (paidStatus != null && !paidStatus.isEmpty())
            if (paidStatus.equals("paid"))
                paidUser = true;

        //Pre-populate data post inflating. Check if GPS is to be used or not for riding
        if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false))
            if (gto == 0 ||gto == 1)
                cbGPS.setChecked(true);

        if (arr_odo_for_db > 0)
            ed_dist_traveled.setText(df2.format(arr_odo_for_db - dep_odo_for_db));

        // Edit load reads columns by index: 4 departure time, 5 departure reading, 6 departure
        // place, 7 arrival time, 8 arrival reading, 9 arrival place, 13 to 15 linked ids, 17 trip
        // user, 22 receipts, 23 notes, 25 speed.
        if (gto == 1) { //Edit record
            if (edit_c != null && edit_c.getCount() > 0) {
                Calendar cal = Calendar.getInstance();
                //Handling dep parameters
                cal.setTimeInMillis(edit_c.getLong(4));
                myDepDate = cal.get(Calendar.DAY_OF_MONTH);
                myDepMonthInt = cal.get(Calendar.MONTH);
                myDepYear = cal.get(Calendar.YEAR);
                myDepHr = cal.get(Calendar.HOUR_OF_DAY);
                myDepMin = cal.get(Calendar.MINUTE);

                updateDateDispDep();

                Float depOdo;
                // Readings are stored in organisation units; dividing by getDistFactor gives
                // vehicle units for display, while the stored value is kept for validateEntry. For
                // a km vehicle in a miles organisation, stored 621 shows as 621 / 0.621 = 1000.
                if (!veh_dist.equals(org_dist)) {
                    depOdo = ((float) edit_c.getFloat(5) / getDistFactor());
                    dep_odo_for_db = (float) edit_c.getFloat(5);
                } else {
                    depOdo = (float) edit_c.getFloat(5);
                    dep_odo_for_db = (float) edit_c.getFloat(5);
                }

                // Whole readings show without a decimal, e.g. 1000.0 as "1000"; others use Float's
                // own text.
                if (depOdo % 1 == 0)
                    ed_dep_odo.setText(dfND.format(depOdo));
                else
                    ed_dep_odo.setText(String.valueOf(depOdo));
                // Empty, null and the text "null" all leave the place field blank.
                if (edit_c.getString(6) != null && !edit_c.getString(6).isEmpty() && !edit_c.getString(6).equalsIgnoreCase("null")) {
                    acTVDepLoc.setText(edit_c.getString(6));
                }
                // Remembered so a Save that completes the trip can tell whether the address text
                // changed and rename it in the locations table.
                old_dep_loc = edit_c.getString(6);

                //Handling arr parameters
                if (edit_c.getLong(7) > 0) {
                    // A stored arrival time of 0 means none: arrCal stays null, which saveTrip
                    // treats as an open trip.
                    cal.setTimeInMillis(edit_c.getLong(7));
                    myArrDate = cal.get(Calendar.DAY_OF_MONTH);
                    myArrMonthInt = cal.get(Calendar.MONTH);
                    myArrYear = cal.get(Calendar.YEAR);
                    myArrHr = cal.get(Calendar.HOUR_OF_DAY);
                    myArrMin = cal.get(Calendar.MINUTE);

                    updateDateDispArr();
                }
                Float arrOdo;
                if (!veh_dist.equals(org_dist)) {
                    arrOdo = (float) edit_c.getFloat(8) / getDistFactor();
                    arr_odo_for_db = (float) edit_c.getFloat(8);
                } else {
                    arrOdo = (float) edit_c.getFloat(8);
                    arr_odo_for_db = (float) edit_c.getFloat(8);
                }

                // An arrival reading of 0 leaves the field empty, which the button logic below
                // reads as an open trip.
                if (arrOdo > 0) {
                    if (arrOdo % 1 == 0)
                        ed_arr_odo.setText(dfND.format(arrOdo));
                    else
                        ed_arr_odo.setText(String.valueOf(arrOdo));
                }

                // A completed trip hides both buttons and the GPS box; an open one shows End and
                // the GPS box.
                if(!ed_arr_odo.getText().toString().isEmpty()){
                    layoutStartTripFAB.setVisibility(View.INVISIBLE);
                    layoutEndTripFAB.setVisibility(View.GONE);
                    cbGPS.setVisibility(View.GONE);
                }else{
                    layoutEndTripFAB.setVisibility(View.VISIBLE);
                    cbGPS.setVisibility(View.VISIBLE);
                }

                if (edit_c.getString(9) != null && !edit_c.getString(9).isEmpty() && !edit_c.getString(9).equalsIgnoreCase("null")) {
                    acTVArrLoc.setText(edit_c.getString(9));
                }
                old_arr_loc = edit_c.getString(9);

                //Handling trip level parameters
                if (depOdo > 0 && arrOdo > 0)
                    ed_dist_traveled.setText(df.format(arrOdo - depOdo));
                else
                    ed_dist_traveled.setText(getString(R.string.not_applicable));

                // Before this, distance is filled only when both readings are positive (1000 and
                // 1085.5 give "85.5"), else shown as not applicable. Speed in column 25 is stored
                // in organisation units; empty or "0" shows not applicable, otherwise it is
                // divided by getDistFactor like the readings.
                if (edit_c.getString(25) != null && !edit_c.getString(25).isEmpty() && !edit_c.getString(25).equals("0")) {
                    if (!veh_dist.equals(org_dist)) {
                        Float speed = (float) edit_c.getFloat(25) / getDistFactor();
                        ed_speed.setText(String.valueOf(speed));
                    } else
                        ed_speed.setText(edit_c.getString(25));
                } else
                    ed_speed.setText(getString(R.string.not_applicable));

                // Trip user id from column 17; onResume turns it into a name.
                trip_user_id = edit_c.getString(17);

                // Linked ids are ":::"-joined, so "f1:::f2" gives two entries, each with its
                // amount looked up. Empty, null or "undefined" leave the lists empty.
                String raw_fillup_recs = edit_c.getString(13);
                if (raw_fillup_recs != null && !raw_fillup_recs.isEmpty() && !raw_fillup_recs.equals("undefined")) {
                    fillups = new ArrayList<>(Arrays.asList(raw_fillup_recs.split(":::")));
                    for (int i = 0; i < fillups.size(); i++)
                        fillupsAmt.add(dbInter.getFillupAmount(fillups.get(i)));
                }

                String raw_expense_recs = edit_c.getString(14);
                if (raw_expense_recs != null && !raw_expense_recs.isEmpty() && !raw_expense_recs.equals("undefined")) {
                    expenses = new ArrayList<>(Arrays.asList(raw_expense_recs.split(":::")));
                    for (int i = 0; i < expenses.size(); i++)
                        expensesAmt.add(dbInter.getExpenseAmount(expenses.get(i)));
                }

                String raw_income_recs = edit_c.getString(15);
                if (raw_income_recs != null && !raw_income_recs.isEmpty() && !raw_income_recs.equals("undefined")) {
                    incomes = new ArrayList<>(Arrays.asList(raw_income_recs.split(":::")));
                    for (int i = 0; i < incomes.size(); i++)
                        incomesAmt.add(dbInter.getIncomeAmount(incomes.get(i)));
                }

                temp_notes.setText(edit_c.getString(23));

                // Each receipt found locally gets a thumbnail at once; a missing one is downloaded
                // in the background and shown when done. receipt_cnt ends at the highest index
                // found, so the next receipt gets a new number.
                pics_for_db = edit_c.getString(22);
                if (!pics_for_db.isEmpty()) {
                    String[] pics = pics_for_db.split(":::");
                    int maxCount = 0;
                    int temp;

                    for (int i = 0; i < pics.length; i++) {
                        if (!pics[i].isEmpty() && pics[i].contains(".")) {
                            File temp_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.trip_receipt_storage_dir) + pics[i]);
                            // The receipt index is the text between the last '_' and the last '.'.
                            // For example, "u_v_7_13.jpg" yields 13.
                            temp = Integer.valueOf(pics[i].substring(pics[i].lastIndexOf("_") + 1, pics[i].lastIndexOf(".")));
                            if (temp > maxCount)
                                maxCount = temp;
                            if (temp_file.exists()) {
                                if (!addReceipt(temp_file.getAbsolutePath()))
                                    Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                            } else {
                                new fetchReceiptImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pics[i]);
                            }
                        }
                    }
                    receipt_cnt = maxCount;
                }
                edit_c.close();
            }
        } else if (gto == 0) {
            // Add mode: departure defaults to now, and receipt numbering starts at 1.
            receipt_cnt = 0;
            Calendar cal = Calendar.getInstance();
            myDepDate = cal.get(Calendar.DAY_OF_MONTH);
            myDepMonthInt = cal.get(Calendar.MONTH);
            myDepYear = cal.get(Calendar.YEAR);
            myDepHr = cal.get(Calendar.HOUR_OF_DAY);
            myDepMin = cal.get(Calendar.MINUTE);
            // -1000 is passed to validateEntry as the original reading while no row exists.
            dep_odo_for_db = -1000;
            arr_odo_for_db = -1000;
            updateDateDispDep();
            // The signed-in user becomes the trip user only if they operate this vehicle.
            if (dbInter.fetchOpsForAVeh(vehID).contains(user_id))
                trip_user_id = user_id;
            // Fills the departure address and coordinates from the last location when the arrival
            // field is empty; otherwise only the departure coordinates.
            if (acTVArrLoc.getText().toString().isEmpty())
                popAddressAndLatLng("dep");
            else
                popLatLngWithCurrLatLng("dep");
        }

        //Set listeners
        ed_dep_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker writes back into the my* fields of its end and calls
                // updateDateDispDep or updateDateDispArr.
                DatePickerFragment datePickerFragment = new DatePickerFragment("dep",mainActivity);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                datePickerFragment.show(ft, "datePicker");
            }
        });

        ed_arr_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFragment = new DatePickerFragment("arr", mainActivity);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                datePickerFragment.show(ft, "datePicker");
            }
        });

        // For any role id other than 3 the trip-user field opens the user picker for this vehicle;
        // with role 3 it gets no click listener.
        if(role_id!=3){
            ed_trip_by.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent odIntent = new Intent(mainActivity, UserSelectionList.class);
                    odIntent.putExtra("vehID", vehID);
                    odIntent.putExtra("source", "trip");
                    mainActivity.startActivity(odIntent);
                }
            });

        }

        // Checking needs Play Services, fine location permission and an enabled GPS provider; if
        // one is missing, a dialog or permission request follows or the box is unchecked. Success
        // stores the tracking flag and, during a running trip, zeroes the coordinate, distance and
        // speed accumulators so the End figures count from now. Unchecking clears the flag and
        // stops updates.
        cbGPS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (checkPlayServices()) {
                        // Getting LocationManager object
                        if (checkLocationPerm()) {
                            cbGPS.setChecked(true);
                            LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                            boolean isGPSEnabled = false;
                            try {
                                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Without a GPS provider, tracking is turned off and a popup asks the
                            // user to enable it.
                            if (!isGPSEnabled) {
                                cbGPS.setChecked(false);
                                SPObj_loc_edit.putBoolean(getString(R.string.SPCTrackViaGPS), false);
                                SPObj_loc_edit.apply();
                                GenericPopup noGPSDialog = new GenericPopup("Connect GPS", getString(R.string.enable_GPS_title), getString(R.string.enable_GPS_msg));
                                noGPSDialog.show(getSupportFragmentManager(), "Connect GPS");
                            } else {
                                SPObj_loc_edit.putBoolean(getString(R.string.SPCTrackViaGPS), true);
                                SPObj_loc_edit.apply();
                                // End is visible only while a trip is open, so the accumulators
                                // are reset only then.
                                if (layoutEndTripFAB.getVisibility() == View.VISIBLE) {
                                    SPObj_loc_edit.putFloat(getString(R.string.SPCLongitude), 0);
                                    SPObj_loc_edit.putFloat(getString(R.string.SPCLatitude), 0);
                                    SPObj_loc_edit.apply();
                                    SPObj_loc_edit.putFloat(getString(R.string.SPCGPSDist), 0);
                                    SPObj_loc_edit.apply();
                                    SPObj_loc_edit.putFloat(getString(R.string.SPCSpeedTotal), 0);
                                    SPObj_loc_edit.putInt(getString(R.string.SPCSpeedReadings), 0);
                                    SPObj_loc_edit.apply();
                                    cbGPS.setChecked(true);
                                }
                            }
                        }
                    } else {
                        cbGPS.setChecked(false);
                    }
                } else {
                    SPObj_loc_edit.putBoolean(getString(R.string.SPCTrackViaGPS), false);
                    SPObj_loc_edit.apply();
                    stopTracking();
                }
            }
        });

        // Start saves the trip without an arrival; saveTrip returns -1 on any failure, so the
        // buttons change only after a real save. With GPS tracking on, the accumulators are then
        // zeroed.
        fabStartTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long rec_inserted;
                rec_inserted = saveTrip("start");
                if (rec_inserted != -1) {
                    if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false)) {
                        SPObj_loc_edit.putFloat(getString(R.string.SPCLongitude), 0);
                        SPObj_loc_edit.putFloat(getString(R.string.SPCLatitude), 0);
                        SPObj_loc_edit.apply();
                        SPObj_loc_edit.putFloat(getString(R.string.SPCGPSDist), 0);
                        SPObj_loc_edit.apply();
                        SPObj_loc_edit.putFloat(getString(R.string.SPCSpeedTotal), 0);
                        SPObj_loc_edit.putInt(getString(R.string.SPCSpeedReadings), 0);
                        SPObj_loc_edit.apply();
                    }
                    layoutStartTripFAB.setVisibility(View.INVISIBLE);
                    layoutEndTripFAB.setVisibility(View.VISIBLE);
                }
            }
        });

        // With no linked fill-ups, the add screen opens directly with the trip's vehicle, user,
        // departure reading and date; otherwise a dialog lists the linked ones. The date comes
        // from depCal, set earlier by updateDateDispDep.
        ed_fillup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fillups.size() == 0) {
                    Intent intent = new Intent(mainActivity, AddFillup.class);
                    intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                    intent.putExtra("from_trip", true);
                    intent.putExtra("vehid", vehID );
                    intent.putExtra("trip_by", trip_user_id);
                    intent.putExtra("dep_odo", ed_dep_odo.getText().toString());
                    intent.putExtra("dep_date", depCal.getTimeInMillis());
                    mainActivity.startActivity(intent);
                } else {
                    fuDialog = new FillupDialogFragment((AddTrip) mainActivity, "fillup");
                    fuDialog.show(getSupportFragmentManager().beginTransaction(), "fu");
                }
            }
        });

        // Same pattern as fill-ups, for expenses.
        ed_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expenses.size() == 0) {
                    Intent intent = new Intent(mainActivity, AddExpense.class);
                    intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                    intent.putExtra("from_trip", true);
                    intent.putExtra("vehid", vehID );
                    intent.putExtra("trip_by", trip_user_id);
                    intent.putExtra("dep_odo", ed_dep_odo.getText().toString());
                    intent.putExtra("dep_date", depCal.getTimeInMillis());
                    mainActivity.startActivity(intent);
                } else {
                    fuDialog = new FillupDialogFragment((AddTrip) mainActivity, "exp");
                    fuDialog.show(getSupportFragmentManager().beginTransaction(), "exp");
                }
            }
        });

        // Same pattern again; the income screen isn't sent the trip user or departure reading.
        ed_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (incomes.size() == 0) {
                    Intent intent = new Intent(mainActivity, AddIncome.class);
                    intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                    intent.putExtra("from_trip", true);
                    intent.putExtra("vehid", vehID );
                    intent.putExtra("dep_date", depCal.getTimeInMillis());
                    mainActivity.startActivity(intent);
                } else {
                    fuDialog = new FillupDialogFragment((AddTrip) mainActivity, "income");
                    fuDialog.show(getSupportFragmentManager().beginTransaction(), "income");
                }
            }
        });

        // Focus and click both open the note editor with the current text; its OK writes back into
        // temp_notes.
        temp_notes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    NoteDialogFragment noteDiag = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
                    noteDiag.show(getSupportFragmentManager().beginTransaction(), "note");
                }
            }
        });

        temp_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteDialogFragment noteDiag = new NoteDialogFragment(mainActivity, ((EditText) v).getText().toString());
                noteDiag.show(getSupportFragmentManager().beginTransaction(), "note");
            }
        });

        // Non-paid users get a subscribe popup instead of the chooser.
        ivAddReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paidUser) {
                    showIntentForPDF();
                } else {

                    GenericPopup trialDialog = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                    trialDialog.show(getSupportFragmentManager(), "Trial Err");
                }
            }
        });

        // Tapping the label acts like the add icon for paid users.
        tvReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paidUser) {
                    ivAddReceipt.performClick();
                } else {
                    GenericPopup trialDialog = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                    trialDialog.show(getSupportFragmentManager(), "Trial Err");
                }
            }
        });

        // Recomputes distance when departure changes, only if the arrival is a positive number:
        // departure 100 and arrival 150.5 give "50.5"; a non-numeric departure shows not
        // applicable.
        ed_dep_odo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String arrOdoS = ed_arr_odo.getText().toString();

                if (arrOdoS != null && !arrOdoS.equals("") && isNumber(arrOdoS)) {
                    Float arrOdoF = Float.valueOf(arrOdoS);
                    if (arrOdoF > 0){
                        String depOdoS = s.toString();
                        if (depOdoS != null && !depOdoS.equals("") && isNumber(depOdoS)) {
                            Float depOdoF = Float.valueOf(depOdoS);
                            ed_dist_traveled.setText(df.format(arrOdoF - depOdoF));
                        } else
                            ed_dist_traveled.setText(getString(R.string.not_applicable));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        ed_arr_odo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped when the distance watcher wrote this value, so distance isn't rewritten
                // from itself.
                if (!calledFromDist) {
                    String depOdoS = ed_dep_odo.getText().toString();
                    if (depOdoS != null && !depOdoS.equals("") && isNumber(depOdoS)) {
                        Float depOdoF = Float.valueOf(depOdoS);
                        if (depOdoF >= 0) {
                            String arrOdoS = s.toString();
                            if (arrOdoS != null && !arrOdoS.equals("") && isNumber(arrOdoS)) {
                                // Set before writing so the distance watcher ignores this change.
                                calledFromArrOdo = true;
                                ed_dist_traveled.setText(df.format(Float.parseFloat(arrOdoS) - depOdoF));
                            } else {
                                calledFromArrOdo = true;
                                ed_dist_traveled.setText(getString(R.string.not_applicable));
                            }
                        }
                    }
                }
                // Cleared on every call, so the guard covers only the one change it was set for.
                calledFromDist = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Editing distance moves the arrival: departure 100 plus 25 gives "125"; a negative or
        // non-numeric departure gives the distance alone. Empty, non-numeric or not-applicable
        // text changes nothing.
        ed_dist_traveled.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!calledFromArrOdo) {
                    String distS = s.toString();
                    if (distS != null && !distS.equals("") && !distS.equals(getString(R.string.not_applicable)) && isNumber(distS)) {
                        Float distF = Float.valueOf(distS);
                        String depOdoS = ed_dep_odo.getText().toString();
                        if (depOdoS != null && !depOdoS.equals("") && isNumber(depOdoS)) {
                            Float depOdoF = Float.valueOf(depOdoS);
                            if (depOdoF >=0) {
                                calledFromDist = true;
                                ed_arr_odo.setText(df.format(depOdoF + distF));
                            }else {
                                calledFromDist = true;
                                ed_arr_odo.setText(df.format(distF));
                            }
                        } else
                            ed_arr_odo.setText(df.format(distF));
                    }
                }
                // Cleared on every call, matching the reset in the arrival watcher.
                calledFromArrOdo = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // End fills the arrival time with now when empty, derives the arrival reading and average
        // speed from the GPS totals when tracking, then asks for a location; the save itself runs
        // in the location callback.
        fabEndTrip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(ed_arr_date.getText().toString().isEmpty() || ed_arr_date.getText().toString().equals("")){
                    arrCal = Calendar.getInstance();
                    arrCal.setTimeInMillis(System.currentTimeMillis());
                    convertCal(arrCal, "arr");
                    updateDateDispArr();
                }
                //If track via GPS flag is set, calculate end odo, speed and latlng
                if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false)) {
                    // The distance total in metres becomes km by /1000 or miles by /1609.34, e.g.
                    // 16093.4 gives 10 miles; a zero or negative total counts as 0.
                    float curr_dist = SPObj_loc.getFloat(getString(R.string.SPCGPSDist), 0);
                    float factor = 1000F;
                    if (curr_dist > 0) {
                        if (!dist_unt_short.equals(getString(R.string.kms_short_disp)))
                            factor = 1609.34F;
                        curr_dist = (float) (curr_dist / factor);
                    }else
                        curr_dist = 0;

                    int sample_size = SPObj_loc.getInt(getString(R.string.SPCSpeedReadings), 0);
                    float speed_total = SPObj_loc.getFloat(getString(R.string.SPCSpeedTotal), 0);
                    // Average speed in metres per second is total over readings, times 3.6 for
                    // km/h or 2.23694 for mph: 50 over 5 readings is 10, shown as "36". With no
                    // readings and a zero total the quotient is NaN, which fails the > 0 test and
                    // becomes 0.
                    float curr_speed = speed_total / sample_size;
                    factor = 3.6F;
                    if (curr_speed > 0) {
                        if (!speed_unt_short.equals(getString(R.string.kmph)))
                            factor = 2.23694F;
                        curr_speed *= (float) factor;
                    }else {
                        curr_speed = 0;
                    }
                    ed_speed.setText(df1.format(curr_speed));

                    // A typed arrival is only rounded to two decimals; an empty one becomes
                    // departure plus GPS distance, e.g. 1000 + 12.5 gives "1012.5".
                    if(ed_arr_odo.getText().toString() != null && !ed_arr_odo.getText().toString().isEmpty()){
                        ed_arr_odo.setText(df2.format(Float.valueOf(ed_arr_odo.getText().toString())));
                    }else if(ed_arr_odo.getText().toString().isEmpty()){
                        ed_arr_odo.setText(df2.format(Float.valueOf(ed_dep_odo.getText().toString()) + curr_dist));
                    }
                }

                // An empty arrival place is filled with an address and coordinates; a filled one
                // gets coordinates only.
                if (acTVArrLoc.getText().toString().isEmpty())
                    popAddressAndLatLng("arr");
                else
                    popLatLngWithCurrLatLng("arr");
            }
        });
    }

    /**
     * Shows the database's reading for this vehicle at the departure time as the last reading,
     * divided by getDistFactor when vehicle and organisation units differ. depCal must be set
     * first.
     */
    private void updateLastDateOdo() {
        Float maxOdo = dbInter.getMaxOdoondateChanged(vehID, depCal.getTimeInMillis());
        if(!veh_dist.equals(org_dist)){
            Float displayOdo = (float) maxOdo / getDistFactor();
            tv_MaxOdo.setText(getString(R.string.last_odo) + displayOdo);
        }else{
            tv_MaxOdo.setText(getString(R.string.last_odo) + maxOdo);
        }
    }

    /**
     * Permission results for the address lookup re-run it for the same end; locPermDialogShown is
     * set first, so if access is still missing the lookup doesn't request again. Other request
     * codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case (PERM_RES_FROM_POPADDR_DEP): {
                locPermDialogShown = true;
                popAddressAndLatLng("dep");
                break;
            }
            case (PERM_RES_FROM_POPADDR_ARR): {
                locPermDialogShown = true;
                popAddressAndLatLng("arr");
                break;
            }
        }
    }

    /**
     * Reads the last known location and fills the departure or arrival place. A fix within 500 m
     * is matched against saved locations, reusing their address, or else the engine looks one up.
     * For "arr" the trip is then saved as ended and tracking stops; with no location at all the
     * arrival is still saved, without coordinates. A less accurate fix or a missing permission
     * saves nothing.
     */
    protected void popAddressAndLatLng(final String type) {
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mainActivity);
            mFusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(mainActivity, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Any fix checks the GPS box, which runs the box's listener when it
                            // was unchecked.
                            if (location != null) {
                                cbGPS.setChecked(true);
                                if (location.getAccuracy() <= 500) {
                                    // Three-decimal rounding: 12.34567 becomes 12.346, so nearby
                                    // fixes can match the same saved place.
                                    double currLat = (double) Math.round(location.getLatitude() * 1000) / 1000;
                                    double currLong = (double) Math.round(location.getLongitude() * 1000) / 1000;
                                    Cursor c = dbInter.getLocs();
                                    if (c.moveToFirst()) {
                                        do {

                                            // Columns 3 and 4 are compared with the rounded fix,
                                            // so a match needs equal three-decimal values; column
                                            // 1 gives the address, while the unrounded fix is what
                                            // gets stored.
                                            if (currLat == c.getDouble(3) && currLong == c.getDouble(4)) {
                                                String addLine = c.getString(1);
                                                if (type.equals("dep")) {
                                                    acTVDepLoc.setText(addLine);
                                                    depLat = location.getLatitude();
                                                    depLong = location.getLongitude();
                                                } else {
                                                    acTVArrLoc.setText(addLine);
                                                    arrLat = location.getLatitude();
                                                    arrLong = location.getLongitude();
                                                    // The end save runs only after the arrival place is
                                                    // filled, so the stored row carries that address.
                                                    long rec_inserted = saveTrip("end");
                                                    if (rec_inserted != -1) {
                                                        stopTracking();
                                                        cbGPS.setVisibility(View.GONE);
                                                        layoutStartTripFAB.setVisibility(View.GONE);
                                                        layoutEndTripFAB.setVisibility(View.GONE);
                                                    }
                                                }
                                                // The cursor is closed before the early return,
                                                // since the fallback lookup below is skipped.
                                                c.close();
                                                return;
                                            }
                                        } while (c.moveToNext());
                                    }
                                    c.close();
                                    // No saved place matched: the address comes from the engine's
                                    // lookup.
                                    String addLine = sfe.fetchAddress(location.getLatitude(), location.getLongitude(), selfSyncOn, false);
                                    if (type.equals("dep")) {
                                        acTVDepLoc.setText(addLine);
                                        depLat = location.getLatitude();
                                        depLong = location.getLongitude();
                                    } else {
                                        acTVArrLoc.setText(addLine);
                                        arrLat = location.getLatitude();
                                        arrLong = location.getLongitude();
                                        long rec_inserted = saveTrip("end");
                                        if (rec_inserted != -1) {
                                            stopTracking();
                                            sfe.stopFService();
                                            cbAutoTrip.setVisibility(View.GONE);
                                            cbGPS.setVisibility(View.GONE);
                                            layoutStartTripFAB.setVisibility(View.GONE);
                                            layoutEndTripFAB.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                if (type.equals("arr")) {
                                    long rec_inserted = saveTrip("end");
                                    if (rec_inserted != -1) {
                                        stopTracking();
                                        cbGPS.setVisibility(View.GONE);
                                        layoutStartTripFAB.setVisibility(View.GONE);
                                        layoutEndTripFAB.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    });
        } else {
            // Without permission and before any permission result: when a rationale is due, a
            // popup explains, unless the permission preferences turned it off; otherwise access is
            // requested with a code telling which end to retry.
            if (!locPermDialogShown) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    SharedPreferences permissionCounter = getSharedPreferences(getString(R.string.SPPermissionCounter), MODE_PRIVATE);
                    if (permissionCounter.getBoolean(getString(R.string.SPCShowDialogForLocPermForArrDest), true)) {
                        GenericPopup locDialog = new GenericPopup("Location For Arr Dest", getString(R.string.loc_permission_title), getString(R.string.loc_permission_for_arr_dest_msg));
                        locDialog.show(getSupportFragmentManager(), "loc for arr dest");
                    }
                } else {
                    if (type.equals("dep")) {
                        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERM_RES_FROM_POPADDR_DEP);
                    } else {
                        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERM_RES_FROM_POPADDR_ARR);
                    }
                }
            }
        }
    }

    /**
     * Same location read as popAddressAndLatLng, but the typed place text is left alone and only
     * coordinates are stored; the "arr" call ends the trip. Without permission nothing happens, so
     * End saves nothing.
     */
    private void popLatLngWithCurrLatLng(final String type) {
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mainActivity);
            mFusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(mainActivity, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                if (location.getAccuracy() <= 500) {
                                    if (type.equals("dep")) {
                                        depLat = location.getLatitude();
                                        depLong = location.getLongitude();
                                    } else {
                                        arrLat = location.getLatitude();
                                        arrLong = location.getLongitude();
                                        long rec_inserted = saveTrip("end");
                                        if (rec_inserted != -1) {
                                            stopTracking();
                                            sfe.stopFService();
                                            cbAutoTrip.setVisibility(View.GONE);
                                            cbGPS.setVisibility(View.GONE);
                                            layoutStartTripFAB.setVisibility(View.GONE);
                                            layoutEndTripFAB.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                if (type.equals("arr")) {
                                    long rec_inserted = saveTrip("end");
                                    if (rec_inserted != -1) {
                                        stopTracking();
                                        sfe.stopFService();
                                        cbAutoTrip.setVisibility(View.GONE);
                                        cbGPS.setVisibility(View.GONE);
                                        layoutStartTripFAB.setVisibility(View.GONE);
                                        layoutEndTripFAB.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Returns true only when fine location is granted. From Q a missing grant shows an explanation
     * dialog whose OK unchecks the box; earlier versions request the permission, whose
     * LOCTAION_PERM result onRequestPermissionsResult ignores.
     */
    private boolean checkLocationPerm() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                cbGPS.setChecked(true);
                LocPermDialogFragment locPermDlg = new LocPermDialogFragment((AddTrip) mainActivity);
                locPermDlg.show(getSupportFragmentManager(), "loc perm");
            } else {
                cbGPS.setChecked(true);
                return true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCTAION_PERM);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes fused-location updates for a LocationReceiver broadcast built with
     * LOC_RECEIVER_INTENT, cancels that PendingIntent, and swaps the auto-trip box for the GPS box
     * if the former was showing.
     */
    protected void stopTracking() {
        Intent intent = new Intent(mainActivity, LocationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mainActivity, LOC_RECEIVER_INTENT, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mainActivity);
        mFusedLocationProviderClient.removeLocationUpdates(pendingIntent);
        pendingIntent.cancel();
        if (cbAutoTrip.getVisibility() == View.VISIBLE) {
            cbAutoTrip.setVisibility(View.GONE);
            cbGPS.setVisibility(View.VISIBLE);
        }
        cbGPS.setText(getString(R.string.track_via_gps));
    }

    /**
     * Runs each time the screen comes back to the front, e.g. from the fill-up, expense, income or
     * user screens: refreshes the trip user's name, the GPS box, and the counts and totals from
     * the static lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The signed-in user's own id shows their name directly; other ids are looked up.
        if (trip_user_id != null && !trip_user_id.isEmpty()) {
            if (trip_user_id.equals(user_id))
                ed_trip_by.setText(dbInter.getUserName());
            else
                ed_trip_by.setText(dbInter.getUserNameFromID(trip_user_id));
        }
        if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false))
            if (gto == 0||gto == 1)
                cbGPS.setChecked(true);
        // Two fill-ups of 20 and 15.5 show "2" and "35.50"; empty lists clear both fields.
        if (fillups.size() > 0) {
            ed_fillup.setText(String.valueOf(fillups.size()));
            float temp = 0;
            for (int i = 0; i < fillupsAmt.size(); i++)
                temp += fillupsAmt.get(i);
            ed_fillup_total.setText(dfCost.format(temp));
        } else {
            ed_fillup.setText("");
            ed_fillup_total.setText("");
        }
        if (expenses.size() > 0) {
            ed_exp.setText(String.valueOf(expenses.size()));
            float temp = 0;
            for (int i = 0; i < expensesAmt.size(); i++)
                temp += expensesAmt.get(i);
            ed_exp_total.setText(dfCost.format(temp));
        } else {
            ed_exp.setText("");
            ed_exp_total.setText("");
        }
        if (incomes.size() > 0) {
            ed_income.setText(String.valueOf(incomes.size()));
            float temp = 0;
            for (int i = 0; i < incomesAmt.size(); i++)
                temp += incomesAmt.get(i);
            ed_income_total.setText(dfCost.format(temp));
        } else {
            ed_income.setText("");
            ed_income_total.setText("");
        }
        if (tripInProgress == 8 && gto != 2) {
            layoutStartTripFAB.setVisibility(View.INVISIBLE);
            layoutEndTripFAB.setVisibility(View.VISIBLE);
        }
        // Presses End once, 1 s after resume, when the screen was opened with the end-clicked extra.
        if (endClicked && !endPressed) {
            endPressed = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fabEndTrip.performClick();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    /**
     * Handles results from the receipt chooser, the receipt viewer and the help screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isCamera;
        Uri selectedImageUri;
        // Decides whether the result came from a camera writing into receipt_img_temp_path or from
        // a picked file: no intent, a capture action, no URI, or a URI containing the temp path
        // all count as camera.
        if (requestCode == RCP_GALLERY_PICKER && resultCode == RESULT_OK) {
            if (data != null) {
                final String action = data.getAction();
                if (action != null) {
                   isCamera = (action.equals(MediaStore.ACTION_IMAGE_CAPTURE));
                } else {
                    if (data.getData() != null && (
                            data.getData().toString().isEmpty() || data.getData().toString().length() <= 1 ||
                            !data.getData().toString().contains(receipt_img_temp_path.getAbsolutePath())))
                        isCamera = false;
                    else
                        isCamera = true;
                }
            } else
                isCamera = true;

            // A picked file is copied next to the temp path with its last four characters removed,
            // e.g. ".../u_v_3_2.jpg" to ".../u_v_3_2", and the path the copy returns replaces the
            // temp path.
            if (!isCamera) {
                selectedImageUri = data.getData();
                try {
                    String temp_fname = receipt_img_temp_path.getAbsolutePath();
                    String temp2 = temp_fname.substring(0, temp_fname.length() - 4);
                    String filePath = sfe.copyFromUri(selectedImageUri, temp2);
                    receipt_img_temp_path = new File(filePath);
                    if (!receipt_img_temp_path.getName().isEmpty()) {
                        // Appending with a separator, then dropping a leading one, keeps the list
                        // tidy: "" plus ":::a.jpg" becomes "a.jpg", and "a.jpg" plus ":::b.pdf"
                        // gives "a.jpg:::b.pdf".
                        pics_for_db = pics_for_db + ":::" + (receipt_img_temp_path.getName());
                        if (pics_for_db.substring(0, 3).equals(":::"))
                            pics_for_db = pics_for_db.substring(3);
                        receipt_cnt++;
                    } else  //File object creation failed!!
                        Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (receipt_img_temp_path != null) {
                    pics_for_db = pics_for_db + ":::" + (receipt_img_temp_path.getName());
                    if (pics_for_db.substring(0, 3).equals(":::"))
                        pics_for_db = pics_for_db.substring(3);
                    receipt_cnt++;
                } else {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                }
            }
            // Only a file of non-zero size is shown. PDFs go straight to a thumbnail; images are
            // first rotated as needed and, above 1,000,000 bytes, passed to resizeBitmap.
            if (!receipt_img_temp_path.getName().isEmpty()) {
                long fsize = dbInter.getImageSize(receipt_img_temp_path.getAbsolutePath());

                if (fsize > 0) { //Image/pdf file exists in non-zero size
                    if (receipt_img_temp_path.getName().substring(receipt_img_temp_path.getName().lastIndexOf(".")).equalsIgnoreCase(".pdf")) {
                        if (!addReceipt(receipt_img_temp_path.getAbsolutePath())) {
                            Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //Check image's orientation and correct it first
                        dbInter.rotateImageIfNeeded(receipt_img_temp_path.getAbsolutePath());

                        if (fsize > 1000000) {
                            //Check and resize for image size > 1MB
                            dbInter.resizeBitmap(receipt_img_temp_path.getAbsolutePath(), 1000);
                        }
                        if (!addReceipt(receipt_img_temp_path.getAbsolutePath())) {
                            Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {  //File object creation failed!!
                Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
            }

        } else if(requestCode == RCP_VIEWER_RETURN && resultCode == RESULT_OK){
            // The viewer names a deleted receipt. Removing it leaves a doubled or edge separator,
            // which is collapsed and trimmed: "a:::b:::c" without b becomes "a::::::c" and then
            // "a:::c". Unsaved add-mode receipts live in the temp folder, others in the receipt
            // folder, and the thumbnail tagged with that path is removed.
            String file_name_to_del = data.getStringExtra("deleted_receipt_name");
            if (file_name_to_del != null && !file_name_to_del.isEmpty()) {
                if (pics_for_db.contains(file_name_to_del)) {
                    pics_for_db = pics_for_db.replace(file_name_to_del, "");
                    if (!pics_for_db.isEmpty()) {
                        pics_for_db = pics_for_db.replace("::::::", ":::");
                        if (pics_for_db.substring(0, 3).equals(":::"))
                            pics_for_db = pics_for_db.substring(3);
                        if (pics_for_db.substring(pics_for_db.length() - 3).equals(":::"))
                            pics_for_db = pics_for_db.substring(0, pics_for_db.length() - 3);
                    }
                    String filePath;
                    if(gto == 0){
                        filePath = mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir) + file_name_to_del;
                    } else {
                        filePath = mainActivity.getExternalFilesDir(null) + getString(R.string.trip_receipt_storage_dir) + file_name_to_del;
                    }
                    removeReceipt(filePath);
                }
                data.removeExtra("deleted_receipt_name");
            }
        } else if(requestCode == helpResult){
            // After help returns, the departure lookup runs once if it was requested.
            if (popAddAfterHelp) {
                popAddressAndLatLng("dep");
                popAddAfterHelp = false;
            }
        }
    }

    /**
     * True when Play Services are ready. A resolvable problem shows the Play Services error
     * dialog; otherwise the screen closes with a message.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        23).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.play_services_not_found), Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Hours vehicles get no menu; edit mode offers Delete besides Save.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!veh_dist.equals(getString(R.string.hours_const))) {
            if (gto == 1)
                getMenuInflater().inflate(R.menu.delete_save_menu, menu);
            else
                getMenuInflater().inflate(R.menu.save_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_delete:
                DeleteDialogFragment delDialog = new DeleteDialogFragment((AppCompatActivity) mainActivity);
                delDialog.show(getSupportFragmentManager().beginTransaction(), "del alert");
                break;
            case R.id.action_save:
                long rec_inserted = saveTrip("save");
                // The screen closes here only when saveTrip returns a row id; save paths that post
                // a delayed finish close it themselves.
                if (rec_inserted != -1) {
                    getRidOfKeyboard();
                    finish();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the receipt target path so a camera result after recreation can still find the file.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (receipt_img_temp_path != null)
            outState.putString(getString(R.string.BundlePhotoPath), receipt_img_temp_path.getPath());
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies a calendar's fields into the departure or arrival my* fields; any type other than
     * "dep" is treated as arrival.
     */
    private void convertCal(Calendar cal, String type) {
        if (type.equals("dep")) {
            myDepYear = cal.get(Calendar.YEAR);
            myDepMonthInt = cal.get(Calendar.MONTH);
            myDepDate = cal.get(Calendar.DAY_OF_MONTH);
            myDepHr = cal.get(Calendar.HOUR_OF_DAY);
            myDepMin = cal.get(Calendar.MINUTE);
        } else {
            myArrYear = cal.get(Calendar.YEAR);
            myArrMonthInt = cal.get(Calendar.MONTH);
            myArrDate = cal.get(Calendar.DAY_OF_MONTH);
            myArrHr = cal.get(Calendar.HOUR_OF_DAY);
            myArrMin = cal.get(Calendar.MINUTE);
        }
    }

    /**
     * Validates the form and writes the trip; type "start", "end" or "save" changes messages,
     * dialogs and closing. Edit mode updates the row, add mode inserts one with a new dummy id. A
     * row without arrival becomes the running trip and starts the foreground service; a row with
     * arrival ends tracking and clears the running marker. Returns the row id for an open or
     * inserted trip, and -1 on any failure or after an update that completes the trip.
     */
    private long saveTrip(String type) {
        String at_string = "";
        Cursor c;
        String notes = "";
        float dep_odo_f_with_factor = 0, arr_odo_f_with_factor = 0, temp = 0;
        float speedq = 0;

        // Commas become dots, so "12,5" parses as 12.5.
        String dep_odo = ed_dep_odo.getText().toString().replace(",", ".");
        String arr_odo = ed_arr_odo.getText().toString().replace(",", ".");
        long rec_inserted = -1;
        long inserted_rowid = -1;
        ContentValues tripData = new ContentValues();


        // Any other mode saves nothing and returns -1.
        if (gto == 0 || gto == 1) {

            //Check if dep odo is empty or not numeric
            if (dep_odo.isEmpty() || !isNumber(dep_odo)) {
                at_string = getString(R.string.invalid_at_msg1);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            }
            //Dep Odo has value. Validate end odo and dates
            if (!arr_odo.isEmpty() && (!isNumber(arr_odo) || Float.parseFloat(arr_odo) == 0)) {
                // Arrival checks stop at the first failure: a non-numeric or zero reading; an
                // "end" save without reading or date; a reading not above departure (500 and 500
                // fails); a reading without date; an arrival before departure.
                at_string = getString(R.string.invalid_at_msg2);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            } else if (type.equals("end") && (arr_odo.isEmpty() || arrCal == null)) {
                at_string = getString(R.string.invalid_at_msg2);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            } else if (!arr_odo.isEmpty() && Float.valueOf(arr_odo) <=  Float.valueOf(dep_odo)) {
                at_string = getString(R.string.invalid_at_msg3);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            } else if (!arr_odo.isEmpty() && arrCal == null) {
                at_string = getString(R.string.invalid_at_msg4);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            } else if (arrCal != null && arrCal.compareTo(depCal) == -1) {
                at_string = getString(R.string.invalid_at_msg4);
                Toast.makeText(mainActivity, at_string, Toast.LENGTH_LONG).show();
                return rec_inserted;
            }

            // Readings are rounded to two decimals in vehicle units, then multiplied by
            // getDistFactor into organisation units: 100 miles in a km organisation store 160.9.
            dep_odo_f_with_factor = (float) (Float.valueOf(df.format(Float.valueOf(dep_odo))));
            if (!veh_dist.equals(org_dist)) {
                float outer_factor = getDistFactor();
                dep_odo_f_with_factor = outer_factor * dep_odo_f_with_factor;
            }

            // The distance field is converted by the same factor; it is read only when an arrival
            // reading exists.
            if (arr_odo != null && !arr_odo.isEmpty()) {
                arr_odo_f_with_factor = Float.valueOf(df.format(Float.valueOf(arr_odo)));
                if (!veh_dist.equals(org_dist)) {
                    float outer_factor = getDistFactor();
                    arr_odo_f_with_factor = outer_factor * arr_odo_f_with_factor;
                    temp = outer_factor * Float.valueOf(ed_dist_traveled.getText().toString());
                } else
                    temp =  Float.valueOf(ed_dist_traveled.getText().toString());
            }
            // Typed speed is converted with the same factor; empty or unparsable text leaves 0.
            if (!veh_dist.equals(org_dist)) {
                if (!ed_speed.getText().toString().isEmpty() && isNumber(ed_speed.getText().toString()))
                    speedq = Float.valueOf(ed_speed.getText().toString()) * getDistFactor();
            }else{
                if (!ed_speed.getText().toString().isEmpty() && isNumber(ed_speed.getText().toString()))
                    speedq = Float.valueOf(ed_speed.getText().toString());
            }

            // 0 means no arrival, which keeps arrival fields and duration out of the row.
            long arr_date_in_msecs = 0;

            if (arrCal != null) {
                arr_date_in_msecs = arrCal.getTimeInMillis();
            }

            if (!temp_notes.getText().toString().isEmpty())
                notes = temp_notes.getText().toString();

            int return_status;

            // A departure below the vehicle's starting reading is rejected with a popup; otherwise
            // validateEntry checks it against the dates of neighbouring readings.
            if(Float.valueOf(df.format(Float.valueOf(dep_odo))) >= dbInter.getStartingOdo(vehID)){
                return_status = validateEntry(dep_odo_f_with_factor, dep_odo_for_db, trip_id, "dep");
            }else{
                GenericPopup odoDialog = new GenericPopup("Odo Err",
                        getString(R.string.incorrect_dep_odo), getString(R.string.odo_less_than_starting_odo));
                odoDialog.show(getSupportFragmentManager(), "odo err");
                return_status = 0;
            }

            // The arrival is checked only after the departure passes and only when it is positive.
            if(return_status == 1){
                if (arr_odo_f_with_factor > 0) {
                    return_status = validateEntry(arr_odo_f_with_factor, arr_odo_for_db, trip_id, "arr");
                }
            }

            if(return_status == 1) {
                try {
                    // Update path: departure coordinates are not rewritten, while the current
                    // arrival coordinates are.
                    if (gto == 1) {
                        tripData.put(DatabaseHelper.org_id, org_id);
                        tripData.put(DatabaseHelper.veh_id, vehID);
                        tripData.put(DatabaseHelper.user_id, user_id);
                        tripData.put(DatabaseHelper.dep_date, depCal.getTimeInMillis());
                        tripData.put(DatabaseHelper.dep_odo, dep_odo_f_with_factor);
                        tripData.put(DatabaseHelper.arr_latitude, arrLat);
                        tripData.put(DatabaseHelper.arr_longitude, arrLong);

                        if (acTVDepLoc.getText().toString() != null && !acTVDepLoc.getText().toString().isEmpty()) {
                            tripData.put(DatabaseHelper.dep_loc, acTVDepLoc.getText().toString());
                        } else {
                            tripData.put(DatabaseHelper.dep_loc, "");
                        }

                        // Arrival fields and duration are written only with an arrival time;
                        // duration is in seconds, so 90 minutes store 5400.
                        if (arr_date_in_msecs > 0) {
                            tripData.put(DatabaseHelper.arr_date, arr_date_in_msecs);
                            tripData.put(DatabaseHelper.arr_odo, arr_odo_f_with_factor);
                            if (acTVArrLoc.getText().toString() != null && !acTVArrLoc.getText().toString().isEmpty()) {
                                tripData.put(DatabaseHelper.arr_loc, acTVArrLoc.getText().toString());
                            } else {
                                tripData.put(DatabaseHelper.arr_loc, "");
                            }
                            long dTimeD = arrCal.getTimeInMillis() - depCal.getTimeInMillis();
                            tripData.put(DatabaseHelper.trip_time, dTimeD / 1000);
                        }

                        tripData.put(DatabaseHelper.odo_unit, org_dist);

                        if (!ed_speed.getText().toString().isEmpty() && isNumber(ed_speed.getText().toString())) {
                            tripData.put(DatabaseHelper.avg_speed, speedq);
                        } else {
                            tripData.put(DatabaseHelper.avg_speed, 0);
                        }

                        if (!ed_dist_traveled.getText().toString().isEmpty() && isNumber(ed_dist_traveled.getText().toString())) {
                            tripData.put(DatabaseHelper.trip_distance, temp);
                        } else {
                            tripData.put(DatabaseHelper.trip_distance, 0);
                        }

                        // Ids are joined with a leading separator that substring(3) drops: [a, b]
                        // gives "a:::b"; an empty list stores "".
                        if (fillups.size() > 0) {
                            String fillups_string = "";
                            for (int i = 0; i < fillups.size(); i++)
                                fillups_string = fillups_string + ":::" + fillups.get(i);
                            fillups_string = fillups_string.substring(3);
                            tripData.put(DatabaseHelper.trip_fillups, fillups_string);
                        } else {
                            tripData.put(DatabaseHelper.trip_fillups, "");
                        }

                        if (expenses.size() > 0) {
                            String expenses_string = "";
                            for (int i = 0; i < expenses.size(); i++)
                                expenses_string = expenses_string + ":::" + expenses.get(i);
                            expenses_string = expenses_string.substring(3);
                            tripData.put(DatabaseHelper.trip_expenses, expenses_string);
                        } else {
                            tripData.put(DatabaseHelper.trip_expenses, "");
                        }

                        if (incomes.size() > 0) {
                            String incomes_string = "";
                            for (int i = 0; i < incomes.size(); i++)
                                incomes_string = incomes_string + ":::" + incomes.get(i);
                            incomes_string = incomes_string.substring(3);
                            tripData.put(DatabaseHelper.trip_income, incomes_string);
                        } else {
                            tripData.put(DatabaseHelper.trip_income, "");
                        }

                        tripData.put(DatabaseHelper.currency, org_curr);
                        tripData.put(DatabaseHelper.trip_by, trip_user_id);
                        tripData.put(DatabaseHelper.receipt_img_name, pics_for_db);
                        tripData.put(DatabaseHelper.comments, notes);
                        tripData.put(DatabaseHelper.action, 2);


                        // On the resume path the trip id is read again from the running row before
                        // updating.
                        if (flag != null && !flag.equals(null) && !flag.equals("null")) {
                            if (flag.equalsIgnoreCase("CheckFlag")) {
                                c = dbInter.findRecord(tripInProgress);
                                if (c.moveToFirst()) {
                                    trip_id = c.getString(0);
                                }
                                c.close();
                            }
                        }
                        // A positive count means the update succeeded; anything else shows a
                        // failure message.
                        rec_inserted = dbInter.updateTripRec(trip_id, tripData);
                        if (rec_inserted > 0) {
                            // No arrival reading: the trip stays open and becomes the running one.
                            if (arr_odo == null || arr_odo.isEmpty()) {
                                if (type.equals("save")) {
                                    m_Dialog = new ProgressDialog(mainActivity);
                                    m_Dialog.setMessage(getString(R.string.saving));
                                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    m_Dialog.setCancelable(false);
                                    m_Dialog.show();
                                }
                                // A trip opened from the list or resumed has no rowid yet; when it
                                // is the ongoing trip, its row is the in-progress marker's.
                                c = dbInter.findRecord(tripInProgress);
                                if (c.moveToFirst() && trip_id.equals(c.getString(0)))
                                    rowid = tripInProgress;
                                c.close();
                                // rowid holds the running trip's id when this is that trip,
                                // otherwise whatever an earlier insert on this screen set, 0 if
                                // none; it becomes the new marker.
                                SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), rowid);
                                SPObj_loc_edit.apply();
                                SPObj_loc_edit.commit();
                                tripInProgress = rowid;
                                // A screen opened to end the trip doesn't restart the service; the
                                // two calls differ only in the last argument, taken from the
                                // GPS-tracking flag.
                                if(!endClicked) {
                                    if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false)) {
                                        sfe.startFService(getString(R.string.trip_in_progress), "", rowid, tripInProgress, false, true);
                                    } else
                                        sfe.startFService(getString(R.string.trip_in_progress), "", rowid, tripInProgress, false, false);
                                }
                                if (type.equals("start"))
                                    Toast.makeText(mainActivity, getString(R.string.trip_started), Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(mainActivity, getString(R.string.rec_upd_suc), Toast.LENGTH_LONG).show();
                                // Save keeps the screen open: the dialog is dismissed after 1.5 s,
                                // and a dismiss failure closes the screen.
                                if (type.equals("save")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (m_Dialog.isShowing()) {
                                                try {
                                                    m_Dialog.dismiss();
                                                } catch (IllegalArgumentException e) {
                                                    e.printStackTrace();
                                                    finish();
                                                }
                                            }
                                        }
                                    }, 1500);
                                }
                                return rowid;
                            } else {
                                // An arrival reading is present, so this update completes the
                                // trip. When it is the ongoing trip, the notification or service
                                // is ended and the in-progress marker is reset to 0.
                                c = dbInter.findRecord(tripInProgress);
                                boolean isOngoingTrip = c.moveToFirst() && trip_id.equals(c.getString(0));
                                c.close();
                                // Only the running trip clears the marker and its notification or
                                // service.
                                if (isOngoingTrip) {
                                    rowid = tripInProgress;
                                    // Up to Q the notification with id 0 is cancelled; later
                                    // versions stop the foreground service instead.
                                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                        //Cancel the ongoing trip notification
                                        NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.cancel(0);
                                    } else {
                                        sfe.stopFService();
                                    }
                                    SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), 0);
                                    SPObj_loc_edit.apply();
                                    tripInProgress = 0;
                                }
                                // Save also stops tracking and service and renames changed
                                // addresses in the locations table, only when both the old and the
                                // new text are non-empty.
                                if (type.equals("save")) {
                                    m_Dialog = new ProgressDialog(mainActivity);
                                    m_Dialog.setMessage(getString(R.string.saving));
                                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    m_Dialog.setCancelable(false);
                                    m_Dialog.show();
                                    stopTracking();
                                    sfe.stopFService();
                                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                        NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.cancel(0);
                                    }
                                    // Compared with the place texts remembered during the edit
                                    // load.
                                    String upd_address_loc = acTVArrLoc.getText().toString();
                                    String upd_address_dep_loc = acTVDepLoc.getText().toString();
                                    if (!upd_address_dep_loc.isEmpty() && old_dep_loc != null && !old_dep_loc.isEmpty()) {
                                        if(!old_dep_loc.equals(upd_address_dep_loc))
                                            dbInter.updateAddressInLoc(old_dep_loc, upd_address_dep_loc, selfSyncOn);
                                    }
                                    if (!upd_address_loc.isEmpty() && old_arr_loc != null && !old_arr_loc.isEmpty()) {
                                        if(!old_arr_loc.equals(upd_address_loc))
                                            dbInter.updateAddressInLoc(old_arr_loc, upd_address_loc, selfSyncOn);
                                    }

                                    // Closes the screen 1.5 s later whether or not the dialog was
                                    // still showing.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (m_Dialog.isShowing()) {
                                                try {
                                                    m_Dialog.dismiss();
                                                } catch (IllegalArgumentException e) {
                                                    e.printStackTrace();
                                                    finish();
                                                }
                                            }
                                            finish();
                                        }
                                    }, 1500);
                                }
                                // Every completing update, whatever its type, stops service,
                                // tracking and notification, clears the preferences file named
                                // after SPCTripInProgress (separate from SPObj_loc), and queues a
                                // sync edit unless the id is a dummy.
                                Toast.makeText(mainActivity, getString(R.string.trip_complete), Toast.LENGTH_LONG).show();
                                sfe.stopFService();
                                stopTracking();
                                if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                    notificationManager.cancel(0);
                                }

                                Toast.makeText(mainActivity, getString(R.string.rec_upd_suc), Toast.LENGTH_LONG).show();
                                SharedPreferences spTripInProgress = getSharedPreferences(getString(R.string.SPCTripInProgress), MODE_PRIVATE);
                                spTripInProgress.edit().clear().apply();
                                tripInProgress = 0;
                                layoutEndTripFAB.setVisibility(View.GONE);
                                getRidOfKeyboard();
                                if (!trip_id.contains("dummy")) {
                                    dbInter.addToSyncTable(DatabaseHelper.tripTable, "edit", trip_id, null, null);
                                }
                                sfe.sendDataToServer();
                            }
                        } else
                            Toast.makeText(mainActivity, getString(R.string.rec_upd_fail), Toast.LENGTH_LONG).show();
                    } else if (gto == 0) {
                        // New ids are "dummy_" plus one more than the dummy count, e.g. 4 existing
                        // give "dummy_5", raised until no trip uses the id.
                        int dummy_num = dbInter.getDummyTripCount() + 1;
                        // An id still taken, e.g. after an earlier dummy trip was deleted, raises the number.
                        Cursor existing = dbInter.fetchTripFromTripID("dummy_" + dummy_num);
                        while (existing.moveToFirst()) {
                            existing.close();
                            dummy_num++;
                            existing = dbInter.fetchTripFromTripID("dummy_" + dummy_num);
                        }
                        existing.close();
                        String new_trip_id = "dummy_" + dummy_num;
                        tripData.put(DatabaseHelper.trip_id, new_trip_id);
                        tripData.put(DatabaseHelper.org_id, org_id);
                        tripData.put(DatabaseHelper.veh_id, vehID);
                        tripData.put(DatabaseHelper.user_id, user_id);
                        tripData.put(DatabaseHelper.dep_date, depCal.getTimeInMillis());
                        tripData.put(DatabaseHelper.dep_odo, dep_odo_f_with_factor);
                        tripData.put(DatabaseHelper.dep_latitude, depLat);
                        tripData.put(DatabaseHelper.dep_longitude, depLong);
                        // Unlike the update path, empty place and id-list fields are left out of
                        // the insert rather than written as "".
                        if (acTVDepLoc.getText().toString() != null && !acTVDepLoc.getText().toString().isEmpty()) {
                            tripData.put(DatabaseHelper.dep_loc, acTVDepLoc.getText().toString());
                        }

                        if (arr_date_in_msecs > 0) {
                            tripData.put(DatabaseHelper.arr_date, arr_date_in_msecs);
                            tripData.put(DatabaseHelper.arr_odo, arr_odo_f_with_factor);
                            if (acTVArrLoc.getText().toString() != null && !acTVArrLoc.getText().toString().isEmpty()) {
                                tripData.put(DatabaseHelper.arr_loc, acTVArrLoc.getText().toString());
                            }
                            long dTimeD = arrCal.getTimeInMillis() - depCal.getTimeInMillis();
                            tripData.put(DatabaseHelper.trip_time, dTimeD / 1000);
                        }

                        tripData.put(DatabaseHelper.odo_unit, org_dist);

                        if (!ed_speed.getText().toString().isEmpty() && isNumber(ed_speed.getText().toString())) {
                            tripData.put(DatabaseHelper.avg_speed, speedq);
                        } else {
                            tripData.put(DatabaseHelper.avg_speed, 0);
                        }

                        if (!ed_dist_traveled.getText().toString().isEmpty() && isNumber(ed_dist_traveled.getText().toString())) {
                            tripData.put(DatabaseHelper.trip_distance, temp);
                        } else {
                            tripData.put(DatabaseHelper.trip_distance, 0);
                        }

                        if (fillups.size() > 0) {
                            String fillups_string = "";
                            for (int i = 0; i < fillups.size(); i++)
                                fillups_string = fillups_string + ":::" + fillups.get(i);
                            fillups_string = fillups_string.substring(3);
                            tripData.put(DatabaseHelper.trip_fillups, fillups_string);
                        }

                        if (expenses.size() > 0) {
                            String expenses_string = "";
                            for (int i = 0; i < expenses.size(); i++)
                                expenses_string = expenses_string + ":::" + expenses.get(i);
                            expenses_string = expenses_string.substring(3);
                            tripData.put(DatabaseHelper.trip_expenses, expenses_string);
                        }

                        if (incomes.size() > 0) {
                            String incomes_string = "";
                            for (int i = 0; i < incomes.size(); i++)
                                incomes_string = incomes_string + ":::" + incomes.get(i);
                            incomes_string = incomes_string.substring(3);
                            tripData.put(DatabaseHelper.trip_income, incomes_string);
                        }

                        tripData.put(DatabaseHelper.currency, org_curr);
                        tripData.put(DatabaseHelper.trip_by, trip_user_id);
                        tripData.put(DatabaseHelper.receipt_img_name, pics_for_db);
                        tripData.put(DatabaseHelper.comments, notes);
                        tripData.put(DatabaseHelper.action, 1);

                        // Row id of the new trip, or -1 when the insert fails.
                        rec_inserted = (int) dbInter.insertIntoTrip(tripData);
                        if (rec_inserted != -1) {
                            String upd_address_dep_loc = acTVDepLoc.getText().toString();
                            //Store the departure location if it has coordinates
                            if (!upd_address_dep_loc.isEmpty() && (depLat != 0 || depLong != 0))
                                dbInter.addUpdateTripLoc(upd_address_dep_loc, depLat, depLong, selfSyncOn);
                            // Open trip: the new row becomes the running one, the service starts,
                            // and gto becomes 1 so the next save takes the update branch.
                            if (arr_odo == null || arr_odo.isEmpty()) {
                                if (type.equals("save")) {
                                    m_Dialog = new ProgressDialog(mainActivity);
                                    m_Dialog.setMessage(getString(R.string.saving));
                                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    m_Dialog.setCancelable(false);
                                    m_Dialog.show();
                                }
                                SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), (int) rec_inserted);
                                SPObj_loc_edit.apply();
                                tripInProgress = (int) rec_inserted;
                                rowid = (int) rec_inserted;
                                if (SPObj_loc.getBoolean(getString(R.string.SPCTrackViaGPS), false)) {
                                    sfe.startFService(getString(R.string.trip_in_progress), "", rowid, tripInProgress, false, true);
                                } else
                                    sfe.startFService(getString(R.string.trip_in_progress), "", rowid, tripInProgress, false, false);
                                gto = 1;
                                if (type.equals("start"))
                                    Toast.makeText(mainActivity, getString(R.string.trip_started), Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(mainActivity, getString(R.string.rec_upd_suc), Toast.LENGTH_LONG).show();
                                if (type.equals("save")) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (m_Dialog.isShowing()) {
                                                try {
                                                    m_Dialog.dismiss();
                                                } catch (IllegalArgumentException e) {
                                                    e.printStackTrace();
                                                    finish();
                                                }
                                            }
                                        }
                                    }, 1500);
                                }
                            } else { //Rec being inserted with end parameters
                                // Completed on insert: the marker becomes 0 and the screen closes
                                // after 1.5 s for every type; Save also stops tracking and service
                                // first.
                                if (type.equals("save")) {
                                    m_Dialog = new ProgressDialog(mainActivity);
                                    m_Dialog.setMessage(getString(R.string.saving));
                                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    m_Dialog.setCancelable(false);
                                    m_Dialog.show();
                                    stopTracking();
                                    sfe.stopFService();
                                }

                                SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), 0);
                                SPObj_loc_edit.apply();
                                rowid = (int) rec_inserted;
                                gto = 1;
                                Toast.makeText(mainActivity, getString(R.string.trip_complete), Toast.LENGTH_LONG).show();
                                tripInProgress = 0;
                                SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), 0);
                                SPObj_loc_edit.apply();
                                layoutEndTripFAB.setVisibility(View.GONE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (m_Dialog != null && m_Dialog.isShowing()) {
                                            try {
                                                m_Dialog.dismiss();
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                                finish();
                                            }
                                        }
                                        finish();
                                    }
                                }, 1500);
                            }
                            //Increment trip counter in SharedPref
                            SharedPreferences spObjAppCount = mainActivity.getSharedPreferences(getString(R.string.SPAppCount), MODE_PRIVATE);
                            SharedPreferences.Editor spEditObjAppCount = spObjAppCount.edit();
                            int currTripCount = spObjAppCount.getInt(getString(R.string.SPCTripCount), 0);
                            spEditObjAppCount.putInt(getString(R.string.SPCTripCount), currTripCount + 1);
                            spEditObjAppCount.apply();
                            getRidOfKeyboard();

                            // The sync entry is queued under the new dummy id.
                            dbInter.addToSyncTable(DatabaseHelper.tripTable,"add", new_trip_id, null, null);
                            sfe.sendDataToServer();
                            // inserted_rowid is set only here, so only the insert path returns it
                            // from the shared exit below.
                            inserted_rowid = rowid;
                        } else
                            Toast.makeText(mainActivity, getString(R.string.rec_add_fail), Toast.LENGTH_LONG).show();
                    }
                    // The update path reaches this block with a row count above 0 only when the
                    // update completed the trip; the insert path reaches it with the new row id.
                    // The open-trip update returns earlier.
                    if (rec_inserted > 0) {
                        // Reminders are re-checked for the vehicle, then receipts still in the
                        // temp folder are moved to the receipt folder.
                        dbInter.checkAndShowReminders(vehID);
                        //Check if there are receipts, if so process here
                        if (!pics_for_db.isEmpty()) {
                            // Each name is looked up in the temp folder; receipts already there in
                            // the receipt folder are skipped.
                            String[] imgs = pics_for_db.split(":::");
                            for (int i = 0; i < imgs.length; i++) {
                                File img_fobj = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), imgs[i]);
                                if (img_fobj.exists()) {
                                    File dest_img_fobj = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.trip_receipt_storage_dir), imgs[i]);
                                    if (!dest_img_fobj.getParentFile().exists())
                                        dest_img_fobj.getParentFile().mkdirs();
                                    try {
                                        InputStream in = new FileInputStream(img_fobj);
                                        try {
                                            OutputStream out = new FileOutputStream(dest_img_fobj);
                                            try {
                                                // Copies in 1024-byte chunks; both streams close
                                                // even when a write fails.
                                                byte[] buf = new byte[1024];
                                                int length;
                                                while ((length = in.read(buf)) > 0) {
                                                    out.write(buf, 0, length);
                                                }
                                            } finally {
                                                out.close();
                                            }
                                        } finally {
                                            in.close();
                                        }
                                        //Upload to s3
                                        String tempName = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/trips";
                                        // Uploaded under the organisation's trips folder, then the
                                        // temp copy is deleted; a failure shows a message and the
                                        // loop moves on to the next receipt.
                                        sfe.uploadToS3(tempName, imgs[i], dest_img_fobj.getAbsolutePath());
                                        img_fobj.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(mainActivity, getString(R.string.failed_to_upload_receipts), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                    getRidOfKeyboard();
                    return inserted_rowid;

                } catch (Exception e) {
                    // Any exception while writing closes the screen with a failure message.
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.trip_save_fail), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
        return -1;
    }

    /**
     * fu_list is set by FillupDialogFragment just before this call.
     */
    private void loadFUListAdaptor(ArrayList<String> fu_ids, ArrayList<String> date, ArrayList<String> qty, ArrayList<Float> cost, String source) {
        fu_list.setAdapter(new FuelListAdapter(mainActivity, R.layout.fill_up_list_item_trip, fu_ids, date, qty, cost, source));
    }

    /**
     * Returns 1 when the reading fits the vehicle's timeline, 0 after showing a popup.
     * getAroundDates gives two calendars; a year of 1970 marks a bound as missing.
     */
    private int validateEntry(float odo, float org_odo, String trip_id, String dep_arr) {
        Calendar tempCal;
        Calendar[] nearCal;
        String pop_title;

        if (dep_arr.equals("dep")) {
            tempCal = depCal;
            pop_title = getString(R.string.incorrect_dep_odo);
        } else {
            tempCal = arrCal;
            pop_title = getString(R.string.incorrect_arr_odo);
        }
        nearCal = dbInter.getAroundDates(odo, org_odo, trip_id, vehID, "trip");
        boolean isMinValueSet = nearCal[0].get(Calendar.YEAR) != 1970;
        boolean isMaxValueSet = nearCal[1].get(Calendar.YEAR) != 1970;

        // The trip's date must not fall before nearCal[0] nor after nearCal[1]; equal dates pass.
        // With bounds on day 5 and day 10, a trip on day 12 shows the greater popup. In the
        // messages xxx becomes the bound's date and yyy the trip's.
        if(isMinValueSet & isMaxValueSet){
            if (tempCal.compareTo(nearCal[0]) < 0) {  //Entered odo < small odo date
                GenericPopup odoDialog = new GenericPopup("Odo Err", pop_title, getString(R.string.odo_value_lesser).replace("xxx",
                        df_d_MMM_yyyy.format(nearCal[0].getTimeInMillis())).replace("yyy", df_d_MMM_yyyy.format(tempCal.getTimeInMillis())));
                odoDialog.show(getSupportFragmentManager(), "odo err");
                return 0;
            } else if (tempCal.compareTo(nearCal[1]) > 0) {  //Entered odo > big odo date
                GenericPopup odoDialog = new GenericPopup("Odo Err", pop_title, getString(R.string.odo_value_greater).replace("xxx",
                        df_d_MMM_yyyy.format(nearCal[1].getTimeInMillis())).replace("yyy", df_d_MMM_yyyy.format(tempCal.getTimeInMillis())));
                odoDialog.show(getSupportFragmentManager(), "odo err");
                return 0;
            }else{
                return 1;
            }
        }else{
             // With a single bound only that side is checked; with none the reading passes.
             if (isMinValueSet) {  //Entered odo < small odo date
                if (tempCal.compareTo(nearCal[0]) < 0) {
                    GenericPopup odoDialog = new GenericPopup("Odo Err", pop_title, getString(R.string.odo_value_lesser).replace("xxx",
                            df_d_MMM_yyyy.format(nearCal[0].getTimeInMillis())).replace("yyy", df_d_MMM_yyyy.format(tempCal.getTimeInMillis())));
                    odoDialog.show(getSupportFragmentManager(), "odo err");
                    return 0;
                }else{
                    return 1;
                }
            } else if (isMaxValueSet) {  //Entered odo > big odo date
                if (tempCal.compareTo(nearCal[1]) > 0) {  //Entered odo > big odo date
                    GenericPopup odoDialog = new GenericPopup("Odo Err", pop_title, getString(R.string.odo_value_greater).replace("xxx",
                            df_d_MMM_yyyy.format(nearCal[1].getTimeInMillis())).replace("yyy", df_d_MMM_yyyy.format(tempCal.getTimeInMillis())));
                    odoDialog.show(getSupportFragmentManager(), "odo err");
                    return 0;
                }else{
                    return 1;
                }
            }else{
                return 1;
            }
        }
    }

    /**
     * Multiplier from vehicle to organisation units: km to miles 0.621, miles to km 1.609, and 1
     * when units match or the vehicle uses hours. Saving multiplies by it, loading divides.
     */
    private float getDistFactor() {
        float distFactor = 1.0F;
        if(veh_dist.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))){
            distFactor = 0.621F;
        }else if(veh_dist.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const))){
            distFactor = 1.609F;
        }
        return distFactor;
    }

    /**
     * Date and time picker for departure or arrival, writing straight into the activity's my*
     * fields.
     */
    public static class DatePickerFragment extends DialogFragment
    {
        String type;  //"dep" or "arr"
        AddTrip parentAct;

        public DatePickerFragment(){}
        public DatePickerFragment(String ar, Activity act){
            type = ar;
            parentAct = (AddTrip) act;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the picker takes the activity again
            // and its type from the saved state.
            if (parentAct == null) {
                parentAct = (AddTrip) getActivity();
                if (savedInstanceState != null)
                    type = savedInstanceState.getString("type");
            }
            AlertDialog.Builder dateTimeDialog = new AlertDialog.Builder(parentAct);
            LayoutInflater dateTimeInflater = LayoutInflater.from(parentAct);
            View dateTimeLayout = dateTimeInflater.inflate(R.layout.custom_date_time_picker, null);
            dateTimeDialog.setView(dateTimeLayout);
            final DatePicker dp = dateTimeLayout.findViewById(R.id.datePicker1);
            final TimePicker tp = dateTimeLayout.findViewById(R.id.timePicker1);

            // Only years after 1970 preload the picker; otherwise it opens at its own default.
            if (type.equals("dep")) {
                if (parentAct.myDepYear > 1970) {
                    dp.updateDate(parentAct.myDepYear, parentAct.myDepMonthInt, parentAct.myDepDate);
                    tp.setCurrentHour(parentAct.myDepHr);
                    tp.setCurrentMinute(parentAct.myDepMin);
                }
            } else {
                if (parentAct.myArrYear > 1970) {
                    dp.updateDate(parentAct.myArrYear, parentAct.myArrMonthInt, parentAct.myArrDate);
                    tp.setCurrentHour(parentAct.myArrHr);
                    tp.setCurrentMinute(parentAct.myArrMin);
                }
            }

            dateTimeDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (type.equals("dep")) {
                        parentAct.myDepYear = dp.getYear();
                        parentAct.myDepMonthInt = dp.getMonth();
                        parentAct.myDepDate = dp.getDayOfMonth();
                        parentAct.myDepHr = tp.getCurrentHour();
                        parentAct.myDepMin = tp.getCurrentMinute();
                        // Years below 100 get 2000 added before the calendar is rebuilt.
                        if(parentAct.myDepYear < 100){
                            parentAct.myDepYear = parentAct.myDepYear+2000;
                        }
                        parentAct.updateDateDispDep();
                    } else {
                        parentAct.myArrYear = dp.getYear();
                        parentAct.myArrMonthInt = dp.getMonth();
                        parentAct.myArrDate = dp.getDayOfMonth();
                        parentAct.myArrHr = tp.getCurrentHour();
                        parentAct.myArrMin = tp.getCurrentMinute();
                        if(parentAct.myArrYear < 100){
                            parentAct.myArrYear = parentAct.myArrYear+2000;
                        }
                        parentAct.updateDateDispArr();
                    }

                    dismiss();
                }
            });
            dateTimeDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
            return dateTimeDialog.create();
        }
    }

    /**
     * Rebuilds depCal from the my* fields with seconds and milliseconds zeroed, shows date and
     * time, refreshes the last reading and, when an arrival is set, the travel time.
     */
    private void updateDateDispDep() {
        depCal = Calendar.getInstance();
        depCal.set(myDepYear, myDepMonthInt, myDepDate, myDepHr, myDepMin, 0);
        depCal.set(Calendar.MILLISECOND,0);

        String datestr, timestr;
        datestr = df_d_MMM_yyyy.format(depCal.getTimeInMillis());
        // Minutes are padded to two digits: hour 9 and minute 5 show as "9:05"; hours aren't
        // padded.
        timestr = depCal.get(Calendar.HOUR_OF_DAY)+":"+String.format("%2s", depCal.get(Calendar.MINUTE)).replace(' ','0');
        updateLastDateOdo();
        ed_dep_date.setText(datestr + ", " + timestr);

        String arr_time = ed_arr_date.getText().toString();
        if (arr_time != null && !arr_time.equals(""))
            if (arrCal != null) {
                long dTime = arrCal.getTimeInMillis() - depCal.getTimeInMillis();
                ed_time_traveled.setText(convertMillisecondsToHHMi(dTime));
            }

    }

    /**
     * Same as departure for arrival; the travel time needs depCal, which is set when the departure
     * field is filled.
     */
    private void updateDateDispArr() {
        arrCal = Calendar.getInstance();
        arrCal.set(myArrYear, myArrMonthInt, myArrDate, myArrHr, myArrMin,0);
        arrCal.set(Calendar.MILLISECOND,0);

        String datestr, timestr;
        datestr = df_d_MMM_yyyy.format(arrCal.getTimeInMillis());
        timestr = arrCal.get(Calendar.HOUR_OF_DAY)+":"+String.format("%2s", arrCal.get(Calendar.MINUTE)).replace(' ','0');
        ed_arr_date.setText(datestr + ", " + timestr);

        String dep_date = ed_dep_date.getText().toString();
        if (dep_date != null && !dep_date.equals("")) {
            long dTime = arrCal.getTimeInMillis() - depCal.getTimeInMillis();
            ed_time_traveled.setText(convertMillisecondsToHHMi(dTime));
        }

    }

    /**
     * Names the next receipt user_vehicle_trip_number.jpg: new trips use the vehicle's trip count
     * including deleted ones plus one, dummy trips their position, synced trips their id; the
     * number is receipt_cnt + 1. The chooser offers picking an image or PDF, plus each camera app
     * writing straight into that file.
     */
    private void showIntentForPDF() {
        //Build the file name for the new receipt
        if (gto == 0) {
            receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir),
                    dbInter.getUserID() + "_" + vehID + "_" + (dbInter.getTripCountForAVehidIncludingDeleted(vehID) + 1) + "_" + (receipt_cnt + 1) + ".jpg");
        } else if (trip_id.contains("dummy")) {
            receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir),
                    dbInter.getUserID() + "_" + vehID + "_" + dbInter.getPositionOfTrip(trip_id, vehID) + "_" + (receipt_cnt + 1) + ".jpg");
        } else {
            receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir),
                    dbInter.getUserID() + "_" + vehID + "_" + trip_id + "_" + (receipt_cnt + 1) + ".jpg");
        }
        if (!receipt_img_temp_path.getParentFile().exists())
            receipt_img_temp_path.getParentFile().mkdirs();

        //Picker for images and pdfs
        String[] mimeTypes = {"image/*", "application/pdf"};
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // From KitKat the two types go in EXTRA_MIME_TYPES; earlier versions get them joined with
        // '|'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pickIntent.setType("*/*");
            pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++)
                mimeTypesStr = mimeTypesStr + mimeTypes[i] + "|";
            pickIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }

        //Camera apps writing straight into the receipt file
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo res : mainActivity.getPackageManager().queryIntentActivities(captureIntent, 0)) {
            String packageName = res.activityInfo.packageName;
            Intent camIntent = new Intent(captureIntent);
            camIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            camIntent.setPackage(packageName);
            // From N the file is shared through the app's FileProvider with authority package name
            // plus ".provider"; earlier versions pass a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                camIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity,
                        AddTrip.class.getPackage().getName() + ".provider", receipt_img_temp_path));
            else
                camIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(receipt_img_temp_path));
            cameraIntents.add(camIntent);
        }

        Intent chooserIntent = Intent.createChooser(pickIntent, getString(R.string.image_source));
        // Camera intents sit beside the picker in one chooser, all answered with
        // RCP_GALLERY_PICKER.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, RCP_GALLERY_PICKER);
    }

    /**
     * Notes editor prefilled with the field's text; OK copies the edit back into the trip's notes
     * field and hides the keyboard.
     */
    public static class NoteDialogFragment extends DialogFragment {
        EditText ed_notes;
        String fromMainScreen = "";
        private AddTrip mainAct;

        public NoteDialogFragment() {
        }

        public NoteDialogFragment(AppCompatActivity act, String pop_notes) {
            fromMainScreen = pop_notes;
            mainAct = (AddTrip) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedState) {
            if (mainAct == null)
                mainAct = (AddTrip) getActivity();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder noteAlert = new AlertDialog.Builder(getContext());
            noteAlert.setTitle(getString(R.string.notes_tv));
            View view = inflater.inflate(R.layout.note_layout, null);
            ed_notes = view.findViewById(R.id.EditTextNotes);
            ed_notes.setText(fromMainScreen);
            noteAlert.setView(view);
            noteAlert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mainAct.temp_notes.setText(ed_notes.getText().toString());
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.dismiss();
                }
            });
            noteAlert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return noteAlert.create();
        }


        /**
         * Shows the keyboard as soon as the dialog appears.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            super.onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Rows for the linked fill-ups, expenses or incomes; the four lists are parallel by position,
     * and the base adapter counts the dates list.
     */
    private class FuelListAdapter extends ArrayAdapter<String> {
        ArrayList<String> fu_id;
        ArrayList<String> date;
        ArrayList<String> qty;
        ArrayList<Float> cost;
        String source;

        private LayoutInflater myInflator;

        public FuelListAdapter(Context context, int textViewResourceId,
                               ArrayList<String> fu_id, ArrayList<String> date, ArrayList<String> qty,
                               ArrayList<Float> cost, String source) {
            super(context, textViewResourceId, date);
            this.fu_id = fu_id;
            this.date = date;
            this.qty = qty;
            this.cost = cost;
            this.source = source;
            myInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each row is inflated fresh, without reusing convertView.
            View itemView = myInflator.inflate(R.layout.fill_up_list_item_trip, null);
            TextView tv_date = itemView.findViewById(R.id.textViewDate);
            TextView tv_qty = itemView.findViewById(R.id.textViewQty);
            TextView tv_cost = itemView.findViewById(R.id.textViewCost);
            ImageView ivEdit = itemView.findViewById(R.id.ivEdit);

            tv_date.setText(date.get(position));
            tv_qty.setText(qty.get(position));
            tv_cost.setText(dfCost.format(cost.get(position))+" "+org_curr);

            // The row's id rides on the edit icon; tapping opens the matching screen in edit mode
            // with the trip's context, then closes the list dialog.
            ivEdit.setTag(fu_id.get(position));

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(source.equals("fillup")){
                        Intent intent1 = new Intent(mainActivity, AddFillup.class);
                        intent1.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                        intent1.putExtra(mainActivity.getString(R.string.BundleFillupID), v.getTag().toString());
                        intent1.putExtra("from_trip", true);
                        intent1.putExtra("vehid", vehID );
                        intent1.putExtra("trip_by", trip_user_id);
                        intent1.putExtra("dep_odo", ed_dep_odo.getText().toString());
                        intent1.putExtra("dep_date", depCal.getTimeInMillis());
                        startActivity(intent1);
                    } else if(source.equals("exp")){
                        Intent intent1 = new Intent(mainActivity, AddExpense.class);
                        intent1.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                        intent1.putExtra(mainActivity.getString(R.string.BundleExpenseID), v.getTag().toString());
                        intent1.putExtra("from_trip", true);
                        intent1.putExtra("vehid", vehID );
                        intent1.putExtra("trip_by", trip_user_id);
                        intent1.putExtra("dep_odo", ed_dep_odo.getText().toString());
                        intent1.putExtra("dep_date", depCal.getTimeInMillis());
                        startActivity(intent1);
                    }else if(source.equals("income")){
                        Intent intent1 = new Intent(mainActivity, AddIncome.class);
                        intent1.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                        intent1.putExtra(mainActivity.getString(R.string.BundleIncomeID), v.getTag().toString());
                        intent1.putExtra("from_trip", true);
                        intent1.putExtra("vehid", vehID);
                        intent1.putExtra("dep_date", depCal.getTimeInMillis());
                        startActivity(intent1);
                    }
                    fuDialog.dismiss();
                }
            });

            return itemView;
        }
    }

    /**
     * List dialog for one kind of linked record. Each id is loaded from its table, and ids without
     * a row are skipped. The Add button opens the new-record screen and closes the dialog.
     */
    public static class FillupDialogFragment extends DialogFragment {
        AddTrip parentAct;
        String source;
        public FillupDialogFragment(){}
        FillupDialogFragment(AddTrip act, String source){
            parentAct = act;
            this.source = source;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedState) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder noteAlert = new AlertDialog.Builder(getContext());
            View view = inflater.inflate(R.layout.trips_fu, null);
            TextView tvFUHeading = view.findViewById(R.id.tvFUHeading);
            ImageView ivExit = view.findViewById(R.id.ivExit);
            // Sets fu_list on the activity, which loadFUListAdaptor needs.
            parentAct.fu_list = view.findViewById(R.id.list);
            Button btnAddFU = view.findViewById(R.id.btnAddFU);

            noteAlert.setView(view);
            ArrayList<String> fillup_ids = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<Float> costs = new ArrayList<>();
            ArrayList<String> qtys = new ArrayList<>();


            if (source.equals("fillup")) {
                for (int i = 0; i < fillups.size(); i++) {
                    //Lookup db and fetch fillup fields and load it to array list
                    Cursor temp_c = parentAct.dbInter.findFillupRecord(fillups.get(i));
                    if (temp_c.moveToFirst()) {
                        fillup_ids.add(temp_c.getString(0));
                        dates.add(parentAct.df_d_MMM_yy.format(temp_c.getLong(4)));
                        qtys.add(parentAct.df.format(temp_c.getFloat(7)) + " " + parentAct.vol_unt_short);
                        costs.add(temp_c.getFloat(11));
                    }
                    temp_c.close();
                }
            } else if (source.equals("exp")) {
                tvFUHeading.setText(parentAct.getString(R.string.expenses));
                btnAddFU.setText(parentAct.getString(R.string.add_expense));
                for (int i = 0; i < expenses.size(); i++) {
                    //Lookup db and fetch expense fields and load it to array list
                    Cursor temp_c = parentAct.dbInter.findExpenseRecord(expenses.get(i));
                    if (temp_c.moveToFirst()) {
                        fillup_ids.add(temp_c.getString(0));
                        dates.add(parentAct.df_d_MMM_yy.format(temp_c.getLong(4)));
                        try {
                            // Expense column 11 holds a JSON array of task ids, shown as their
                            // names joined by ", " with the last separator cut: two tasks give "A,
                            // B".
                            JSONArray taskIDs = new JSONArray(temp_c.getString(11));
                            String concatenatedTasks = "";
                            for(int n = 0; n<taskIDs.length(); n++){
                                concatenatedTasks = concatenatedTasks + parentAct.dbInter.fetchExpenseNameFromTaskID(taskIDs.getString(n)) + ", ";
                            }
                            qtys.add(concatenatedTasks.substring(0, concatenatedTasks.length()-2));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        costs.add(temp_c.getFloat(8));
                    }
                    temp_c.close();
                }
            } else if (source.equals("income")) {
                tvFUHeading.setText(parentAct.getString(R.string.income));
                btnAddFU.setText(parentAct.getString(R.string.add_income));
                for (int i = 0; i < incomes.size(); i++) {
                    //Lookup db and fetch income fields and load it to array list
                    Cursor temp_c = parentAct.dbInter.fetchIncomeWithID(incomes.get(i));
                    if (temp_c.moveToFirst()) {
                        fillup_ids.add(temp_c.getString(0));
                        dates.add(parentAct.df_d_MMM_yy.format(temp_c.getLong(4)));
                        qtys.add(temp_c.getString(5));
                        costs.add(temp_c.getFloat(8));
                    }
                    temp_c.close();
                }
            }
            parentAct.loadFUListAdaptor(fillup_ids, dates, qtys, costs, source);

            ivExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            btnAddFU.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(source.equals("fillup")){
                        Intent intent = new Intent(parentAct, AddFillup.class);
                        intent.putExtra(parentAct.getString(R.string.BundleGoTo), 0);
                        intent.putExtra("from_trip", true);
                        intent.putExtra("vehid", parentAct.vehID);
                        intent.putExtra("trip_by", trip_user_id);
                        intent.putExtra("dep_odo", parentAct.ed_dep_odo.getText().toString());
                        intent.putExtra("dep_date", parentAct.depCal.getTimeInMillis());
                        parentAct.startActivity(intent);
                    } else if(source.equals("exp")){
                        Intent intent = new Intent(parentAct, AddExpense.class);
                        intent.putExtra(parentAct.getString(R.string.BundleGoTo), 0);
                        intent.putExtra("from_trip", true);
                        intent.putExtra("vehid", parentAct.vehID );
                        intent.putExtra("trip_by", trip_user_id);
                        intent.putExtra("dep_odo", parentAct.ed_dep_odo.getText().toString());
                        intent.putExtra("dep_date", parentAct.depCal.getTimeInMillis());
                        parentAct.startActivity(intent);
                    } else if(source.equals("income")){
                        Intent intent = new Intent(parentAct, AddIncome.class);
                        intent.putExtra(parentAct.getString(R.string.BundleGoTo), 0);
                        intent.putExtra("from_trip", true);
                        intent.putExtra("vehid", parentAct.vehID );
                        intent.putExtra("dep_date", parentAct.depCal.getTimeInMillis());
                        parentAct.startActivity(intent);
                    }
                    dismiss();
                }
            });

            return noteAlert.create();
        }

    }

    /**
     * Formats a duration as hours and zero-padded minutes: 3,900,000 ms is 3900 s, or 65 min,
     * giving 1 hour and "05" minutes; leftover seconds are dropped.
     */
    public String convertMillisecondsToHHMi (long millis){
        String hhmi = "";
        long hours = 0, min = 0, seconds, millis_cpy = millis;

        seconds = millis_cpy / 1000;
        min = (seconds / 60) % 60;
        hours = (seconds / 60) / 60;

        hhmi = hhmi + String.valueOf(hours) + mainActivity.getString(R.string.hour_abb) + " " + String.format("%2s", String.valueOf(min)).replace(' ', '0') + mainActivity.getString(R.string.min_abb);

        return hhmi;
    }

    /**
     * True when Double.parseDouble accepts the text, which includes forms such as "1e3" and " 12
     * ".
     */
    private boolean isNumber(String in){
        try{
            double val = Double.parseDouble(in);
            return true;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Confirms and deletes the trip. On success reminders are re-checked, a sync edit is queued
     * unless the id is a dummy, local and remote receipt copies are deleted, tracking and service
     * stop, and the running marker is cleared. The last line closes the screen right away in both
     * outcomes.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        private AddTrip parentAct;

        public DeleteDialogFragment() {
        }

        public DeleteDialogFragment(AppCompatActivity act) {
            parentAct = (AddTrip) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null)
                parentAct = (AddTrip) getActivity();
            AlertDialog.Builder delDialog = new AlertDialog.Builder(parentAct);
            delDialog.setTitle(getString(R.string.del_trip_title));
            delDialog.setMessage(getString(R.string.del_trip));
            delDialog.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    final ProgressDialog delTripDialog = new ProgressDialog(parentAct);
                    delTripDialog.setMessage(getString(R.string.deleting));
                    delTripDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    delTripDialog.setCancelable(false);
                    delTripDialog.show();
                    if (parentAct.dbInter.deleteTripRec(parentAct.trip_id) != -1) {
                        parentAct.dbInter.checkAndShowReminders(parentAct.vehID);
                        if (!parentAct.trip_id.contains("dummy")) {
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.tripTable,"edit", parentAct.trip_id, null, null);
                            parentAct.sfe.sendDataToServer();
                        }

                        if (!parentAct.pics_for_db.isEmpty()) {
                            String[] imgs = parentAct.pics_for_db.split(":::");
                            for (int j = 0; j < imgs.length; j++) {
                                File img_fobj;
                                img_fobj = new File(parentAct.mainActivity.getExternalFilesDir(null) + getString(R.string.trip_receipt_storage_dir) + imgs[j]);
                                img_fobj.delete();

                                String tempName = parentAct.mainActivity.getString(R.string.s3_only_root_img_dir) + "/org_" + parentAct.org_id + "/trips/" + imgs[j];
                                parentAct.delFromS3Wrapper(tempName);
                            }
                        }
                        parentAct.stopTracking();
                        parentAct.sfe.stopFService();
                        Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
                        parentAct.SPObj_loc_edit.putInt(getString(R.string.SPCTripInProgress), 0);
                        parentAct.SPObj_loc_edit.apply();
                        parentAct.tripInProgress = 0;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (delTripDialog.isShowing()) {
                                    try {
                                        delTripDialog.dismiss();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                        parentAct.finish();
                                    }
                                }
                                parentAct.finish();
                            }
                        }, 1500);
                    } else {
                        delTripDialog.dismiss();
                        Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
                    }
                    parentAct.getRidOfKeyboard();
                    parentAct.finish();
                }
            });
            delDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismiss();
                }
            });
            return delDialog.create();
        }
    }

    /**
     * Deletes one remote receipt on the thread pool.
     */
    private void delFromS3Wrapper(String receipt) {
        new deleteImageFromS3().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, receipt);
    }

    private class deleteImageFromS3 extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            sfe.deleteFromS3(params[0]);
            return null;

        }
    }

    /**
     * Explains that location permission is needed; OK unchecks the GPS box through the static
     * field.
     */
    public static class LocPermDialogFragment extends DialogFragment {
        AddTrip parentFrag;
        public LocPermDialogFragment(){}
        public LocPermDialogFragment(AddTrip par){
            parentFrag = par;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder locDiag = new AlertDialog.Builder(parentFrag.mainActivity);
            locDiag.setTitle(getString(R.string.loc_perm));
            locDiag.setMessage(getString(R.string.loc_perm_msg));
            locDiag.setPositiveButton(parentFrag.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cbGPS.setChecked(false);
                }
            });
            return locDiag.create();
        }
    }

    /**
     * Shown when no vehicle is assigned; OK closes the trip screen.
     */
    public static class NoVehDialogFragment extends DialogFragment {
        AddTrip parentAct;
        public NoVehDialogFragment(){}
        NoVehDialogFragment(AddTrip act){
            parentAct = act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder novDialog = new AlertDialog.Builder(parentAct);
            novDialog.setTitle(parentAct.getString(R.string.no_vehicles));
            novDialog.setIcon(R.mipmap.ic_launcher);
            novDialog.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
            novDialog.setPositiveButton(parentAct.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    parentAct.finish();
                }
            });
            return novDialog.create();
        }
    }

    /**
     * Downloads a receipt missing locally, saves it into the receipt folder and shows its
     * thumbnail on success.
     */
    private class fetchReceiptImage extends AsyncTask<String, Void, String> {
        File temp_file;

        @Override
        protected String doInBackground(String... params) {
            FileOutputStream out = null;
            try {
                Bitmap bmp;
                String imageURL = mainActivity.getString(R.string.s3_image_url_main) + "org_" + org_id +
                        "/trips/" + params[0];

                URL imgUrl = new URL(imageURL);

                InputStream imgIn = imgUrl.openConnection().getInputStream();
                try {
                    bmp = BitmapFactory.decodeStream(imgIn);
                } finally {
                    imgIn.close();
                }

                // Names containing jpg or jpeg in lower or upper case are written as JPEG, others
                // as PNG, both at quality 100. A stream that doesn't decode gives a null bitmap,
                // whose compress call throws and ends in "fail".
                temp_file = new File(mainActivity.getExternalFilesDir(null) +
                        getString(R.string.trip_receipt_storage_dir) + params[0]);
                if (!temp_file.getParentFile().exists())
                    temp_file.getParentFile().mkdirs();
                //Create a stream
                out = new FileOutputStream(temp_file);
                //Write Bitmap into stream
                if (params[0].contains("jpg") || params[0].contains("jpeg") || params[0].contains("JPG") || params[0].contains("JPEG"))
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                else
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
                return "fail";
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "success";
        }

        /**
         * Runs on the main thread, so the thumbnail can be added to the layout here.
         */
        protected void onPostExecute(final String result) {
            if (result.equals("success")) {
                if (temp_file != null && !temp_file.getAbsolutePath().isEmpty())
                    addReceipt(temp_file.getAbsolutePath());
            }
        }
    }

    /**
     * Adds a thumbnail to the receipt strip, newest first at index 0, tagged with its path so
     * removeReceipt can find it. PDFs get a fixed icon. Returns false when no bitmap could be
     * made.
     */
    private boolean addReceipt(final String img_path) {
        Bitmap bmp;
        if (img_path.contains(".pdf") || img_path.contains(".PDF")) {
            bmp = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.ic_pdf_blue);
        } else {
            bmp = sfe.thumbnailBitmap(img_path);
        }


        if (bmp != null) {
            ImageView iv = new ImageView(mainActivity);
            iv.setImageBitmap(bmp);
            iv.setTag(img_path);
            LinearLayout ll = findViewById(R.id.layoutReceipt);
            ll.addView(iv, 0);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageParams.setMargins(0, 0, sfe.getDipsFromPixel(5), 0);
            iv.setLayoutParams(imageParams);
            iv.getLayoutParams().width = sfe.getDipsFromPixel(100);

            // Tapping opens the viewer for paid users; its result can delete this receipt.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (img_path != null && img_path.length() > 0) {
                        if (paidUser) {
                            Intent receiptIntent = new Intent(mainActivity, ReceiptViewer.class);
                            receiptIntent.putExtra("receipt_path", img_path);
                            receiptIntent.putExtra("receipt_type", "trip");
                            startActivityForResult(receiptIntent, RCP_VIEWER_RETURN);
                        } else {
                            GenericPopup trialDialog = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                            trialDialog.show(getSupportFragmentManager(), "Trial Err");
                        }
                    }
                }
            });

            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the first child whose tag equals the path.
     */
    private void removeReceipt(String path) {
        LinearLayout ll = findViewById(R.id.layoutReceipt);
        ImageView iv;
        for (int i = 0; i < ll.getChildCount(); i++) {
            iv = (ImageView) ll.getChildAt(i);
            if (iv.getTag().toString().equals(path)) {
                ll.removeView(iv);
                break;
            }
        }
    }

    /**
     * Hides the keyboard using the departure field's window token; errors are only logged.
     */
    private void getRidOfKeyboard(){
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed_dep_odo.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains that hours-meter vehicles can't record trips; OK just closes it.
     */
    public static class HourVehicleFragment extends DialogFragment {
        AddTrip parentAct;

        public HourVehicleFragment(){}
        public HourVehicleFragment(Activity act){
            parentAct = (AddTrip) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder hourDialog = new AlertDialog.Builder(parentAct);
            hourDialog.setTitle(getString(R.string.hour_meter));
            hourDialog.setMessage(getString(R.string.hour_veh_msg));
            hourDialog.setPositiveButton(parentAct.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismiss();
                }
            });
            return hourDialog.create();
        }
    }

    /**
     * Spinner adapter for vehicles: ids and pictures are parallel lists, the shown name is looked
     * up per id, and views are inflated fresh each time.
     */
    public class MyAdapter extends ArrayAdapter<String>
    {
        ArrayList<String> vehid;
        ArrayList<Bitmap> pic_bmp;

        public MyAdapter(Context context, int textViewResourceId, ArrayList<String> names, ArrayList<Bitmap> imagesBmp)
        {
            super(context,textViewResourceId, names);
            this.vehid = new ArrayList<String>();
            this.pic_bmp = new ArrayList<Bitmap>();
            this.vehid = names;
            this.pic_bmp = imagesBmp;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
        {
            return getCustomDropdownView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt)
        {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater= mainActivity.getLayoutInflater();
            View mySpinner=inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView main_text =mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            ImageView left_icon =  mySpinner.findViewById(R.id.imageViewPic);
            Bitmap bmp;
            if (pic_bmp.get(position) != null) {
                bmp = pic_bmp.get(position);
                if (bmp != null) {
                    left_icon.setImageBitmap(bmp);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        public View getCustomDropdownView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater= mainActivity.getLayoutInflater();
            View mySpinner=inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView main_text =mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            ImageView left_icon =  mySpinner.findViewById(R.id.imageViewPic);
            Bitmap bmp;
            if (pic_bmp.get(position) != null) {
                bmp = pic_bmp.get(position);
                if (bmp != null) {
                    left_icon.setImageBitmap(bmp);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }
}
