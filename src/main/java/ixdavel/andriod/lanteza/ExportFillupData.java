/*
 * Lets the user pick a vehicle, a date range and a set of fill-up columns, then writes the
 * matching fill-up rows to a CSV file in app-specific external storage and offers that file
 * through a share chooser. onCreate wires the widgets: each column switch flips one boolean field,
 * the vehicle spinner sets dropDownSelection, and the date-range spinner calls setDateRange, which
 * turns the chosen range into fromDate, toDate and the on-screen labels. A custom range goes
 * through CustomDatesDialog and DatePickerFragment, which write the picked bounds straight into
 * this activity's fields before setDateRange reads them. exportDB reads all of this shared state
 * when the export button is pressed, and onActivityResult deletes the file once the chooser
 * returns OK.
 */
package ixdavel.andriod.lanteza;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * All state lives in fields shared by onCreate's listeners, setDateRange, exportDB and the two
 * nested dialog fragments, which reach this activity through a cast of the activity they are given
 * or attached to.
 */
public class ExportFillupData extends AppCompatActivity {

    /**
     * Holds this same activity; the nested fragments use it through their parentFrag reference as
     * the context for dialogs, inflaters and toasts.
     */
    private AppCompatActivity mainActivity;
    private Spinner sp_date_range;
    /**
     * Vehicle filter passed to the min and max date lookups and to the row query; it starts as the
     * all-vehicles string and is then replaced by the id at the selected position of the vehicle
     * spinner.
     */
    private String dropDownSelection;
    /**
     * Custom-dates dialog view, inflated by CustomDatesDialog; the two display fields inside it
     * are where DatePickerFragment writes the picked dates.
     */
    private View v;
    /**
     * The two *_disp views belong to the custom-dates dialog and are null until it is first shown;
     * the other three show the active range on this screen.
     */
    private TextView tv_from_date_disp, tv_to_date_disp, tv_from_date, tv_dash,
            tv_to_date;
    // Separates the cells of a row while it is built, so a ',' inside a value stays in one cell.
    private static final String CELL_SEP = "\u001F";

    private DatabaseInterface dbInter;
    /**
     * Locale-adapted day-month-year formats: the four-digit-year one is used for on-screen dates
     * and the CSV date column, the two-digit-year one only for the export file name.
     */
    private DateFormat df_d_MMM_yyyy, df_d_MMM_yy;
    /**
     * Short unit labels appended in parentheses to the header titles; sp_item holds the date-range
     * label last read from the spinner and selects the branch taken in setDateRange.
     */
    private String dist_unt_short,vol_unt_short,sp_item;
    /**
     * Labels read from the exportdata_date_range array in onCreate by position 0 to 5;
     * setDateRange compares sp_item with them, so the array order and these indices must stay in
     * step.
     */
    private String all_time,this_week,this_month,last_month,this_year,custom;
    /**
     * REQUEST_CODE tags the share chooser so onActivityResult can recognise its result and delete
     * the exported file.
     */
    private int EXTERNAL_STORAGE_PERMISSION_CODE = 23,REQUEST_CODE = 1;
    /**
     * Replaced in onCreate by MainActivity's shared list; the vehicle spinner and MyAdapter index
     * it by position, in step with pic_bmp_array.
     */
    private ArrayList<String> vehid_array;
    /**
     * Date-range spinner position of the last non-custom choice; Cancel in the custom-dates dialog
     * selects it again.
     */
    private int previous_selected_item =0;
    /**
     * Range bounds in epoch milliseconds handed to findGivenDateFillupsRecords; the all-time
     * branch sets both to 0.
     */
    private long fromDate = 0, toDate = 0;
    /**
     * Day, month and year of the row currently being written; exportDB overwrites them for each
     * row.
     */
    private int myDate, myMonthInt, myYear;
    /**
     * Custom range bounds written by DatePickerFragment: midnight of the picked from-day and
     * 23:59:59 of the picked to-day; each stays 0 until its date is picked.
     */
    private long customFromDatePicker = 0;
    private long customToDatePicker = 0;
    private ArrayList<Bitmap> pic_bmp_array;
    /**
     * Reused for today's date in the file name and for each row's rebuilt date in exportDB.
     */
    private Calendar cal;
    /**
     * Currency string read once from the database and shown in the total cost header title.
     */
    private String curr;
    /**
     * One flag per optional CSV column, each kept in step with its switch in onCreate; exportDB
     * reads them to build the header and every row in the same order. The total cost flag controls
     * two columns, total cost and cost per unit.
     */
    private boolean vehnameval = true,dateval = true,odoval = true,qtyval = true,pfillval = true,
            mfillval = true,totalcostval = true,distval = true,effval = true,
            fueltypeval = true,octaneval = true,brandval = true,stationval = true,
            transactiontypeval = true,cardnumval = true,filledbyval = true,commentval = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(this);
        setContentView(R.layout.export_fillup_data);
        mainActivity.invalidateOptionsMenu();
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();

        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.share_report));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // Default vehicle filter until the vehicle spinner reports a choice.
        dropDownSelection = getString(R.string.all_vehicles);
        dbInter.getOrgDistance();
        dbInter.getOrgVolume();
        curr = dbInter.getOrgCurrency();

        final Button btn = (Button) findViewById(R.id.btnsharefillupexporeport);
        final Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
        ImageView im = (ImageView) findViewById(R.id.imageViewPic);
        TextView active_tv = findViewById(R.id.textViewActVeh);
        final Switch sw_vehnameval = findViewById(R.id.sw_vehName),sw_dateval = findViewById(R.id.sw_date),
                sw_odoval = findViewById(R.id.sw_odo),sw_brandval = findViewById(R.id.sw_brand),
                sw_cardnumval = findViewById(R.id.sw_cardnum),sw_commentval = findViewById(R.id.sw_comments),
                sw_distval = findViewById(R.id.sw_distance),sw_effval = findViewById(R.id.sw_eff),
                sw_filledbyval = findViewById(R.id.sw_filledby),sw_fueltypeval = findViewById(R.id.sw_fueltype),
                sw_mfillval = findViewById(R.id.sw_mfill),sw_octaneval = findViewById(R.id.sw_octane),
                sw_pfillval = findViewById(R.id.sw_pfill),sw_stationval = findViewById(R.id.sw_station),
                sw_totalcostval = findViewById(R.id.sw_totalcost),sw_transactiontypeval = findViewById(R.id.sw_transactiontype),
                sw_qtyval = findViewById(R.id.sw_qty);
        // Every switch starts on, matching the boolean fields, which also start true; the change
        // listeners are attached further down, so these calls do not touch any field.
        sw_transactiontypeval.setChecked(true);
        sw_totalcostval.setChecked(true);
        sw_stationval.setChecked(true);
        sw_pfillval.setChecked(true);
        sw_octaneval.setChecked(true);
        sw_mfillval.setChecked(true);
        sw_fueltypeval.setChecked(true);
        sw_filledbyval.setChecked(true);
        sw_effval.setChecked(true);
        sw_distval.setChecked(true);
        sw_commentval.setChecked(true);
        sw_cardnumval.setChecked(true);
        sw_brandval.setChecked(true);
        sw_odoval.setChecked(true);
        sw_dateval.setChecked(true);
        sw_qtyval.setChecked(true);
        sw_vehnameval.setChecked(true);

        tv_from_date = (TextView) findViewById(R.id.textViewDateFrom);
        tv_dash = (TextView) findViewById(R.id.textViewDash);
        tv_to_date = (TextView) findViewById(R.id.textViewDateTo);
        // The vehicle ids and pictures come from MainActivity's shared lists, replacing the empty
        // lists created above; both are indexed by the same spinner position.
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;
        Resources res = getResources();
        // The same array backs the date-range spinner below, so the label text read from that
        // spinner can be matched against these strings.
        String[] date_range_arr = res.getStringArray(R.array.exportdata_date_range);
        all_time = date_range_arr[0];
        this_week = date_range_arr[1];
        this_month = date_range_arr[2];
        last_month = date_range_arr[3];
        this_year = date_range_arr[4];
        custom = date_range_arr[5];
        sp_item = all_time;
        String distance_val = dbInter.getOrgDistance();
        String volume_val = dbInter.getOrgVolume();
        // Only the exact kilometres and litres constants pick metric labels; any other stored
        // value, including an unexpected one, falls back to miles or gallons.
        if(distance_val.equals(getString(R.string.kilometers_const))){
            dist_unt_short = getString(R.string.kms_short_disp);
        }
        else{
            dist_unt_short = getString(R.string.mi_short_disp);
        }if(volume_val.equals(getString(R.string.litres_const))){
            vol_unt_short = getString(R.string.ltr_short_disp);
        }
        else{
            vol_unt_short = getString(R.string.gal_short_disp);
        }
        // On API 18 and above the patterns are adapted to the device locale, so field order and
        // separators may differ from the skeleton given; older releases use the locale's medium
        // date format for both fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            df_d_MMM_yyyy = new SimpleDateFormat(android.text.format.DateFormat
                    .getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy"));
            df_d_MMM_yy = new SimpleDateFormat(android.text.format.DateFormat
                    .getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy"));
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        // Export runs only on API 19 and above, and only when the stored payment status equals
        // "paid"; null, empty or any other value shows the premium popup instead of exporting.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.KITKAT) {
                    String paymentStatusStatus = dbInter.getPaymentStatusStatus();
                    if(paymentStatusStatus == null || paymentStatusStatus.isEmpty() || !paymentStatusStatus.equals("paid")){
                        GenericPopup gp = new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_feature));
                        gp.show(getSupportFragmentManager(),"Trial Err");
                    }
                    else
                        exportDB();
                } else {
                    Toast.makeText(mainActivity,R.string.version_csv_issue,Toast.LENGTH_SHORT).show();
                }
            }
        });

        // With at most one entry the spinner is hidden and the entry is shown as a plain label; an
        // entry equal to the no-active-vehicle message is shown as it is instead of being looked
        // up as an id. get(0) needs the list to hold at least one element.
        if (vehid_array.size() <= 1) {
            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                active_tv.setText(getString(R.string.NoActVehMsg));
            } else {
                active_tv.setText((dbInter.getVehNameFromVehID(
                        vehid_array.get(0))));
            }if (pic_bmp_array.size() > 0) {
                if (pic_bmp_array.get(0) != null) {
                    Bitmap b = pic_bmp_array.get(0);
                    if (b != null) {
                        im.setImageBitmap(b);
                        im.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        im.setAdjustViewBounds(true);
                    }
                }
            }
            spinner.setVisibility(View.GONE);
        }else {
            // MyAdapter shows position 0 as raw text and looks up vehicle names for every other
            // position.
            spinner.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array,
                    pic_bmp_array));
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the id at the same position in vehid_array, which is the list backing the
                // adapter.
                dropDownSelection = vehid_array.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_date_range = (Spinner) findViewById(R.id.spinnerDateRangefillup);

        ArrayAdapter<CharSequence> sys_list_adapter =
                ArrayAdapter.createFromResource(mainActivity,R.array.exportdata_date_range,R.layout.custom_spinner_stats_and_charts);

        sys_list_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_date_range.setAdapter(sys_list_adapter);
        // Selects all time without animation, matching the default value of sp_item.
        sp_date_range.setSelection(0,false);

        sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the label from the spinner's displayed view rather than from the adapter,
                // then compares it with the range strings loaded in onCreate.
                TextView tv_temp = (TextView) parent.getChildAt(0);

                if (tv_temp != null) {
                    if (!tv_temp.equals("")) {
                        sp_item = tv_temp.getText().toString();
                        // A non-custom range is recomputed at once and its position recorded; the
                        // custom choice leaves previous_selected_item alone so Cancel can revert,
                        // and its range is only recomputed when OK in the dialog accepts both
                        // dates.
                        if (!sp_item.equals(custom)) {
                            setDateRange();
                            previous_selected_item = position;
                        }
                        else{
                            CustomDatesDialog cd = new CustomDatesDialog(mainActivity);
                            cd.show(getSupportFragmentManager().beginTransaction(), "cd");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Fills the range labels for the initial all-time choice.
        setDateRange();

        // Each switch listener copies isChecked into its flag; exportDB reads the flags only when
        // the button is pressed, so toggling needs no other update.
        sw_vehnameval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    vehnameval = true;
                }else {
                    vehnameval = false;
                }
            }
        });
        sw_dateval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    dateval = true;
                }else {
                    dateval = false;
                }
            }
        });
        sw_qtyval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    qtyval = true;
                }else {
                    qtyval = false;
                }
            }
        });
        sw_odoval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    odoval = true;
                }else {
                    odoval = false;
                }
            }
        });
        sw_brandval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    brandval = true;
                }else {
                    brandval = false;
                }
            }
        });
        sw_cardnumval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cardnumval = true;
                }else {
                    cardnumval = false;
                }
            }
        });
        sw_commentval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    commentval = true;
                }else {
                    commentval = false;
                }
            }
        });
        sw_distval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    distval = true;
                }else {
                    distval = false;
                }
            }
        });
        sw_effval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    effval = true;
                }else {
                    effval = false;
                }
            }
        });
        sw_filledbyval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    filledbyval = true;
                }else {
                    filledbyval = false;
                }
            }
        });
        sw_fueltypeval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    fueltypeval = true;
                }else {
                    fueltypeval = false;
                }
            }
        });
        sw_mfillval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mfillval = true;
                }else {
                    mfillval = false;
                }
            }
        });
        sw_pfillval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    pfillval = true;
                }else {
                    pfillval = false;
                }
            }
        });
        sw_octaneval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    octaneval = true;
                }else {
                    octaneval = false;
                }
            }
        });
        sw_stationval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    stationval = true;
                }else {
                    stationval = false;
                }
            }
        });
        // This flag adds both the total cost and the cost-per-unit columns in exportDB, to the
        // header and to every row.
        sw_totalcostval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    totalcostval = true;
                }else {
                    totalcostval = false;
                }
            }
        });
        sw_transactiontypeval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    transactiontypeval = true;
                }else {
                    transactiontypeval = false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Only the chooser's request code together with RESULT_OK deletes the file; a
            // cancelled chooser leaves it in place.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                cal = Calendar.getInstance();
                String cur_date = df_d_MMM_yy.format(cal.getTime());
                Toast.makeText(mainActivity,R.string.extract_complete,Toast.LENGTH_SHORT).show();
                //delete the extracted file
                File file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + cur_date + ".csv");
                file.delete();
            }

        } catch (Exception e) {
            Toast.makeText(mainActivity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Turns sp_item into fromDate and toDate in epoch milliseconds plus the two range labels.
     * Every branch except all time sets explicit bounds; all time zeroes them and asks the
     * database for the earliest and latest fill-up of the selected vehicle only to label the
     * range. If sp_item matches no label, both labels and the dash end up empty and fromDate and
     * toDate keep their old values.
     */
    private void setDateRange() {

        String dateFrom = "", dateTo = "";
        // Both calendars start at the current moment; each branch moves one or both.
        Calendar c_from = Calendar.getInstance(Locale.FRANCE);
        Calendar c_to = Calendar.getInstance(Locale.FRANCE);

        if (sp_item.equals(all_time)) {
            fromDate = 0;
            toDate = 0;
            long min_dt = dbInter.getMinDate(dropDownSelection, 0, 0);
            long max_dt = dbInter.getMaxDate(dropDownSelection, fromDate, toDate);

            c_from.setTimeInMillis(min_dt);
            c_to.setTimeInMillis(max_dt);
            // Labels appear only when both dates are positive, so a vehicle with no records shows
            // an empty range and no dash.
            if (min_dt > 0 && max_dt > 0) {
                dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
                dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());
            }
        } else if (sp_item.equals(this_week)) {

            // This week means the last seven days: for a call at 14:30, from is midnight seven
            // days earlier and to is the current moment.
            c_from.add(Calendar.DATE, -7);
            c_from.set(Calendar.HOUR_OF_DAY, 00);
            c_from.set(Calendar.MINUTE, 00);
            c_from.set(Calendar.SECOND, 00);
            fromDate = c_from.getTimeInMillis();
            toDate = c_to.getTimeInMillis();
            dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
            dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());
        } else if (sp_item.equals(this_month)) {
            // From is midnight on the 1st of the current month; to stays at the current moment.
            c_from.set(Calendar.DAY_OF_MONTH, 1);
            c_from.set(Calendar.HOUR_OF_DAY, 00);
            c_from.set(Calendar.MINUTE, 00);
            c_from.set(Calendar.SECOND, 00);
            fromDate = c_from.getTimeInMillis();
            toDate = c_to.getTimeInMillis();
            dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
            dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());
        } else if (sp_item.equals(last_month)) {
            // From is midnight on the 1st of the previous month.
            c_from.set(Calendar.DAY_OF_MONTH, 1);
            c_from.add(Calendar.MONTH, -1);
            c_from.set(Calendar.HOUR_OF_DAY, 00);
            c_from.set(Calendar.MINUTE, 00);
            c_from.set(Calendar.SECOND, 00);

            // To is the day before the 1st of the current month, the last day of the previous
            // month, at 23:59:59; after a 30-day month, for example, it lands on the 30th.
            c_to.set(Calendar.DAY_OF_MONTH, 1);
            c_to.add(Calendar.DAY_OF_MONTH, -1);
            c_to.set(Calendar.HOUR_OF_DAY, 23);
            c_to.set(Calendar.MINUTE, 59);
            c_to.set(Calendar.SECOND, 59);
            fromDate = c_from.getTimeInMillis();
            toDate = c_to.getTimeInMillis();
            dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
            dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());
        } else if (sp_item.equals(this_year)) {
            // From is midnight on the first day of the current year; to stays at the current
            // moment.
            c_from.set(Calendar.DAY_OF_YEAR, 1);
            c_from.set(Calendar.HOUR_OF_DAY, 00);
            c_from.set(Calendar.MINUTE, 00);
            c_from.set(Calendar.SECOND, 00);
            fromDate = c_from.getTimeInMillis();
            toDate = c_to.getTimeInMillis();
            dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
            dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());
        } else if (sp_item.equals(custom)) {
            // Uses the bounds stored by DatePickerFragment as they stand; a bound that was never
            // picked is 0.
            c_from.setTimeInMillis(customFromDatePicker);
            c_to.setTimeInMillis(customToDatePicker);
            fromDate = c_from.getTimeInMillis();
            toDate = c_to.getTimeInMillis();

            dateFrom = df_d_MMM_yyyy.format(c_from.getTimeInMillis());
            dateTo = df_d_MMM_yyyy.format(c_to.getTimeInMillis());

        }

        tv_from_date.setText(dateFrom);
        tv_to_date.setText(dateTo);
        // The dash between the two labels is shown only when there is a from label.
        if(dateFrom != null && !dateFrom.isEmpty()){
            tv_dash.setText("-");
        }else {
            tv_dash.setText("");
        }



    }

    /**
     * The Up arrow in the action bar behaves like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Date picker for one end of the custom range: type "from" sets the start and any other type
     * the end. It writes its result directly into the activity's fields and into the custom
     * dialog's display text.
     */
    public static class DatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        int yr, mth, dt;
        String type;
        ExportFillupData parentFrag;
        Calendar calendar = Calendar.getInstance();

        /**
         * Used when opened from CustomDatesDialog; the no-arg constructor below is the one the
         * framework calls when it recreates the fragment, leaving parentFrag null until
         * onCreateDialog.
         */
        public DatePickerFragment(String type, AppCompatActivity activity) {
            this.type = type;
            parentFrag = (ExportFillupData) activity;

        }

        public DatePickerFragment() {
        }

        /**
         * Keeps type across recreation, since the no-arg constructor cannot restore it.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // After recreation parentFrag is null, so it is taken from the hosting activity and
            // type from the saved bundle.
            if (parentFrag == null) {
                parentFrag = (ExportFillupData) getActivity();
                if (savedInstanceState != null) {
                    type = savedInstanceState.getString("type");
                }
            }

            // Use the current date as the default date in the picker
            dt = calendar.get(Calendar.DATE);
            mth = calendar.get(Calendar.MONTH);
            yr = calendar.get(Calendar.YEAR);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(parentFrag.mainActivity, this, yr, mth, dt);

        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Two-digit years are read as 2000s, so year 7 becomes 2007.
            if (year < 100)
                year += 2000;
            yr = year;
            mth = monthOfYear;
            dt = dayOfMonth;

            // The label is formatted from the day alone; the time set below only affects the
            // stored bound.
            calendar.set(year, monthOfYear, dayOfMonth);
            String date = parentFrag.df_d_MMM_yyyy.format(calendar.getTimeInMillis());
            // From stores midnight of the picked day and to stores 23:59:59, so a one-day range
            // covers that whole day. setDateRange is not called here; OK in the custom dialog does
            // that.
            if (type.equals("from")) {
                parentFrag.tv_from_date_disp.setText(date);
                calendar.set(Calendar.HOUR_OF_DAY, 00);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                parentFrag.customFromDatePicker = calendar.getTimeInMillis();

            } else {
                parentFrag.tv_to_date_disp.setText(date);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                parentFrag.customToDatePicker = calendar.getTimeInMillis();
            }

        }

    }
    /**
     * Dialog holding the two custom-range fields; it opens DatePickerFragment for either bound and
     * applies the range only when OK finds both dates picked.
     */
    public static class CustomDatesDialog extends DialogFragment {

        ExportFillupData parentFrag;

        /**
         * Used when the range spinner opens the dialog; after recreation the no-arg constructor
         * leaves parentFrag null until onCreateDialog fills it from the hosting activity.
         */
        public CustomDatesDialog(AppCompatActivity mainActivity) {
            parentFrag = (ExportFillupData) mainActivity;
        }

        public CustomDatesDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (ExportFillupData) getActivity();
            }
            LayoutInflater li = LayoutInflater.from(parentFrag.mainActivity);
            // The inflated view and both display fields are stored on the activity because
            // DatePickerFragment writes the picked dates into those fields.
            parentFrag.v = li.inflate(R.layout.graph_custom_dates, null);
            parentFrag.tv_from_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewFromDateDisp);
            parentFrag. tv_to_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewToDateDisp);

            ImageView im_cal_from = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalFrom);
            ImageView im_cal_to = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalTo);

            // The date text and the calendar icon beside it open the same picker for each bound.
            parentFrag.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment date = new DatePickerFragment("from", parentFrag);
                    date.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            im_cal_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment date = new DatePickerFragment("from", parentFrag);
                    date.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            parentFrag.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerFragment date = new DatePickerFragment("to", parentFrag);
                    date.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            im_cal_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment date = new DatePickerFragment("to", parentFrag);
                    date.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });


            AlertDialog.Builder adb = new AlertDialog.Builder(parentFrag.mainActivity);
            adb.setTitle(parentFrag.custom);
            adb.setView(parentFrag.v);
            // The buttons get null listeners here and real ones in onShow, so clicking OK with a
            // missing date leaves the dialog open, where default button handling would dismiss it.
            adb.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), null);
            adb.setNegativeButton(parentFrag.mainActivity.getString(R.string.cancel), null);
            final AlertDialog ad = adb.create();

            ad.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface arg0) {

                    ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A field whose text still contains yyyy counts as not picked; a date
                            // formatted by df_d_MMM_yyyy has no such text.
                            if (parentFrag.tv_from_date_disp.getText().toString().contains("yyyy") ||
                                    parentFrag.tv_to_date_disp.getText().toString().contains("yyyy")) {
                                Toast.makeText(parentFrag.mainActivity, parentFrag.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
                            } else {

                                // Recomputes with sp_item still set to the custom label, reading
                                // the bounds the pickers stored.
                                parentFrag.setDateRange();
                                ad.dismiss();

                            }

                        }
                    });

                    ad.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Puts the range spinner back on the last non-custom choice; when that
                            // position differs from the current one, the spinner listener runs
                            // again and recomputes its range.
                            ad.dismiss();
                            parentFrag.sp_date_range.setSelection(parentFrag. previous_selected_item);
                        }
                    });
                }
            });
            return ad;
        }
    }

    /**
     * Writes the header and one row per fill-up returned for dropDownSelection between fromDate
     * and toDate, then opens a share chooser for the file. A non-cancelable spinner progress
     * dialog is shown during the write. Any exception from file creation, the query or value
     * parsing is caught, printed, dismisses the progress dialog and is shown as a toast.
     */
    private void exportDB() {

        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                EXTERNAL_STORAGE_PERMISSION_CODE);


        // The export directory is created on first use inside the app-specific external files
        // directory.
        File exportDir = new File(mainActivity.getExternalFilesDir(null) + "/" + getString(R.string.export_file_storage_dir));
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        cal = Calendar.getInstance();
        String cur_date = df_d_MMM_yy.format(cal.getTime());
        // The name is fileName plus today's date in the short-year format plus .csv, so exports on
        // the same day reuse one name; createNewFile leaves an existing file alone and FileWriter
        // then overwrites its contents.
        File file = new File(exportDir, fileName + cur_date + ".csv");
        final ProgressDialog pd = new ProgressDialog(mainActivity);
        try {

            pd.setMessage(getString(R.string.extracting));
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.show();

            file.createNewFile();

            CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
            // Cursor columns are read by fixed index below: 2 vehicle id, 4 date in milliseconds,
            // 5 odometer, 7 quantity, 9 and 10 the two fill flags, 11 total cost, 13 to 20
            // distance through card number, 21 the filled-by key and 25 the comment.
            Cursor curCSV = dbInter.findGivenDateFillupsRecords(dropDownSelection,
                    fromDate, toDate);

            String header = "";
            // With every column switched off nothing beyond the empty file is written and only a
            // toast is shown.
            if(!vehnameval && !dateval && !odoval && !qtyval && !pfillval   &&
                    !mfillval && !totalcostval && !distval && !effval && !fueltypeval
                    && !octaneval && !brandval && !stationval && !transactiontypeval
                    && !cardnumval && !filledbyval && !commentval){
                pd.dismiss();
                Toast.makeText(mainActivity,R.string.no_fields_selected,Toast.LENGTH_SHORT).show();

            }else{
                // Each title ends with a comma and the string is split on commas, which drops the
                // trailing empty piece; with only name and date on, "Name,Date," becomes two
                // cells. Titles follow the same order as the row values below.
                if(vehnameval)
                    header = getString(R.string.veh_name) + ",";
                if(dateval)
                    header += getString(R.string.date_tv) + ",";
                if(odoval)
                    header += getString(R.string.odometer) + "(" + dist_unt_short + ")" + ",";
                if(qtyval)
                    header += getString(R.string.qty_tv) + "(" + vol_unt_short + ")" + ",";
                if(pfillval)
                    header += getString(R.string.pf_tv) + ",";
                if(mfillval)
                    header += getString(R.string.mf_tv) + ",";
                // Total cost adds two titles, matching the two cells each row writes for it.
                if(totalcostval) {
                    header += getString(R.string.total_cost) + "(" + curr + ")" + ",";
                    header += getString(R.string.total_cost_per_unit) + "(" + vol_unt_short + ")" + ",";
                }
                if(distval)
                    header += getString(R.string.distance) + "(" + dist_unt_short + ")" + ",";
                if(effval)
                    header += getString(R.string.fuel_eff) + "(" + dist_unt_short + ")" + ",";
                if(fueltypeval)
                    header += getString(R.string.fuel_type) + ",";
                if(octaneval)
                    header += getString(R.string.oct_tv) + ",";
                if(brandval)
                    header += getString(R.string.fb_tv) + ",";
                if(stationval)
                    header += getString(R.string.fs_tv) + ",";
                if(transactiontypeval)
                    header += getString(R.string.transaction_type) + ",";
                if(cardnumval)
                    header += getString(R.string.cc_number) + ",";
                if(filledbyval)
                    header += getString(R.string.filled_by) + ",";
                if(commentval)
                    header += getString(R.string.comments) + ",";

                csvWrite.writeNext(header.split(","));

                // An empty result writes only the header, then shows the no-data toast instead of
                // sharing.
                if (curCSV.getCount() > 0) {
                    if (curCSV.moveToFirst()) {

                        do {
                            String arrStr = "";
                            // Each enabled column appends one value plus CELL_SEP in header order;
                            // a null value or the literal string "null" becomes an empty cell.
                            if(vehnameval) {
                                // Column 2 is the vehicle id, turned into a name; an id with no
                                // name gives an empty cell.
                                String veh_id = curCSV.getString(2);
                                String nm_ven = dbInter.getVehNameFromVehID(veh_id);
                                if(nm_ven != null)
                                    arrStr = nm_ven + CELL_SEP;
                                else
                                    arrStr = "" + CELL_SEP;
                            }

                            // Column 4 holds epoch milliseconds; the date is rebuilt at local
                            // midnight before formatting, so only day, month and year reach the
                            // cell. A non-numeric value throws and ends the export in the catch
                            // block.
                            if(dateval) {
                                Calendar cst = Calendar.getInstance();
                                cst.setTimeInMillis(Long.parseLong(curCSV.getString(4)));
                                myDate = cst.get(Calendar.DAY_OF_MONTH);
                                myMonthInt = cst.get(Calendar.MONTH);
                                myYear = cst.get(Calendar.YEAR);

                                cal = Calendar.getInstance();
                                cal.set(myYear, myMonthInt, myDate, 00, 00, 00);
                                cal.set(Calendar.MILLISECOND, 0);
                                arrStr += df_d_MMM_yyyy.format(cal.getTimeInMillis()) + CELL_SEP;
                            }
                            if(odoval) {
                                if (curCSV.getString(5) != null && !curCSV.getString(5).equals("null"))
                                    arrStr += curCSV.getString(5) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(qtyval) {
                                if (curCSV.getString(7) != null && !curCSV.getString(7).equals("null"))
                                    arrStr += curCSV.getString(7) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(pfillval) {
                                if (curCSV.getString(9) != null && !curCSV.getString(9).equals("null"))
                                    arrStr += curCSV.getString(9) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(mfillval) {
                                if (curCSV.getString(10) != null && !curCSV.getString(10).equals("null"))
                                    arrStr += curCSV.getString(10) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            // When total cost is empty, two empty cells are written so the
                            // cost-per-unit column keeps its place.
                            if(totalcostval) {
                                if (curCSV.getString(11) != null && !curCSV.getString(11).equals("null")) {
                                    arrStr += curCSV.getString(11) + CELL_SEP;
                                    // Cost per unit is total cost (column 11) divided by quantity
                                    // (column 7), for example 50 / 20 = 2.5. It is written as a
                                    // float string in the column right after total cost, and as an
                                    // empty cell when the quantity is empty.
                                    if (curCSV.getString(7) != null && !curCSV.getString(7).isEmpty() && !curCSV.getString(7).equals("null"))
                                        arrStr += ((Float.parseFloat(curCSV.getString(11)) /
                                                (Float.parseFloat(curCSV.getString(7))))) + CELL_SEP;
                                    else
                                        arrStr += "" + CELL_SEP;
                                }else
                                    arrStr += "" + CELL_SEP + "" + CELL_SEP;
                            }
                            if(distval) {
                                if (curCSV.getString(13) != null && !curCSV.getString(13).equals("null"))
                                    arrStr += curCSV.getString(13) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(effval) {
                                if (curCSV.getString(14) != null && !curCSV.getString(14).equals("null"))
                                    arrStr += curCSV.getString(14) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(fueltypeval) {
                                if (curCSV.getString(15) != null && !curCSV.getString(15).equals("null"))
                                    arrStr += curCSV.getString(15) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(octaneval) {
                                if (curCSV.getString(16) != null && !curCSV.getString(16).equals("null"))
                                    arrStr += curCSV.getString(16) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(brandval) {
                                if (curCSV.getString(17) != null && !curCSV.getString(17).equals("null"))
                                    arrStr += curCSV.getString(17) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(stationval) {
                                if (curCSV.getString(18) != null && !curCSV.getString(18).equals("null"))
                                    arrStr += curCSV.getString(18) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(transactiontypeval) {
                                if (curCSV.getString(19) != null && !curCSV.getString(19).equals("null"))
                                    arrStr += curCSV.getString(19) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            if(cardnumval) {
                                if (curCSV.getString(20) != null && !curCSV.getString(20).equals("null"))
                                    arrStr += curCSV.getString(20) + CELL_SEP;
                                else
                                    arrStr += "" + CELL_SEP;
                            }
                            // Column 21 is a key resolved to a user name; an unknown user gives a
                            // single space rather than an empty cell.
                            if(filledbyval) {
                                String username =
                                        dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(21));
                                if (username != null && !username.equals("null"))
                                    arrStr += username + CELL_SEP;
                                else
                                    arrStr += " " + CELL_SEP;
                            }
                            if(commentval) {
                                if (curCSV.getString(25) != null && !curCSV.getString(25).equals("null"))
                                    arrStr += curCSV.getString(25) + CELL_SEP;
                                else
                                    arrStr += " " + CELL_SEP;
                            }


                            // split(CELL_SEP) drops trailing empty strings, so the last selected
                            // columns are written as a single space when empty; a space survives
                            // the split and keeps the row's last cell.
                            csvWrite.writeNext(arrStr.split(CELL_SEP));
                        } while (curCSV.moveToNext());

                        // The writer is closed before the file is shared, which flushes the
                        // buffered rows to disk.
                        if(curCSV != null)
                            csvWrite.close();
                        curCSV.close();
                        pd.dismiss();

                        // The shared file's path is built from the same parts that
                        // onActivityResult uses when it deletes the file.
                        File extractedFile = new File(mainActivity.getExternalFilesDir(null) +
                                getString(R.string.export_file_storage_dir) + fileName + cur_date + ".csv");
                        //Share dialog
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // FileProvider turns the file into a content URI under this authority, and
                        // the read-grant flag lets the receiving app open it.
                        Uri uri = FileProvider.getUriForFile(this, "ixdavel.andriod.lanteza.provider", extractedFile);
                        shareIntent.setDataAndType(uri, "text/csv");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Started for a result with REQUEST_CODE so onActivityResult deletes the
                        // file after a successful share.
                        startActivityForResult(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)), REQUEST_CODE);

                        // Records an analytics event for the fill-up extract through the
                        // application object.
                        LanteZaApplication application = (LanteZaApplication) mainActivity.getApplication();
                        application.sendEvent("Extract", "Fill-up");


                    }
                } else {
                    // Dismisses the progress dialog before the no-data toast, since no file is
                    // shared.
                    pd.dismiss();
                    Toast.makeText(mainActivity, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception sqlEx) {
            sqlEx.printStackTrace();
            pd.dismiss();
            Toast.makeText(mainActivity, sqlEx.toString(), Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Spinner adapter that pairs each vehicle id with the bitmap at the same index; pic_bmp must
     * hold at least as many entries as vehid, because get(position) is called for every position.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        ArrayList<String> vehid = new ArrayList();
        ArrayList<Bitmap> pic_bmp = new ArrayList();


        public MyAdapter(Context context, int numOfLabels, ArrayList<String> label, ArrayList<Bitmap> pic_bmp) {
            super(context, numOfLabels, label);
            this.vehid = label;
            this.pic_bmp = pic_bmp;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Position 0 is shown as its own text; every other entry is an id turned into a name
         * through the database. A null bitmap leaves the layout's default image.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent,
                    false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            if (position != 0)
                main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            else
                main_text.setText(vehid.get(position));
            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);

            if (pic_bmp.get(position) != null) {
                Bitmap b = pic_bmp.get(position);
                if (b != null) {
                    left_icon.setImageBitmap(b);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        /**
         * Same as getCustomView but built from the dropdown row layout.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            View mySpinner = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent,
                    false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);

            if (position != 0)
                main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            else
                main_text.setText(vehid.get(position));

            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);

            if (pic_bmp.get(position) != null) {
                Bitmap b = pic_bmp.get(position);
                if (b != null) {
                    left_icon.setImageBitmap(b);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }

    /**
     * Starts with a slash, so appending it to a directory path adds a path separator; exportDB and
     * onActivityResult add today's short date and .csv to it.
     */
    private final String fileName = "/sf_fillups_";
}
