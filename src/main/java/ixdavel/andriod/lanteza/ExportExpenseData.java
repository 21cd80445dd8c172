/*
 * Lets the user pick a vehicle, a date range and a set of columns, then writes the matching
 * expense records to a CSV file in the app's external files directory and offers it through a
 * share chooser. onCreate wires each column switch to a boolean flag and the vehicle and
 * date-range spinners to dropDownSelection and sp_item. setDateRange turns sp_item into the
 * fromDate/toDate millisecond bounds and the range labels. For a custom range, CustomDatesDialog
 * and DatePickerFragment write the picked bounds straight into this activity's fields before
 * setDateRange reads them. The export button runs exportDB, which reads all of that shared state;
 * onActivityResult deletes the file once the chooser returns.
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
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Holds every screen choice in fields, so the export uses whatever the spinners, switches and
 * custom-date dialogs last set.
 */
public class ExportExpenseData extends AppCompatActivity {
    /**
     * Always this activity; the static nested dialogs reach the activity's fields and context
     * through it.
     */
    private AppCompatActivity mainActivity;

    /**
     * Vehicle filter passed to every database query; it starts as the all-vehicles label and
     * becomes the id at the chosen spinner position.
     */
    private String dropDownSelection;
    private Spinner sp_date_range;
    private TextView tv_from_date, tv_to_date, tv_from_date_disp, tv_to_date_disp, tv_dash;
    private String sp_item;
    /**
     * Labels from the exportdata_date_range array, read by index in onCreate; setDateRange
     * compares sp_item against them, so the array must keep this order of six entries.
     */
    private String all_time, this_week, this_month, last_month, this_year, custom;
    /**
     * Millisecond bounds of the selected range; both stay 0 for all time.
     */
    private long fromDate, toDate;
    /**
     * previous_selected_item is the last non-custom spinner position, restored when the custom
     * dialog is cancelled; the other three are scratch values used while formatting each row's
     * date.
     */
    private int previous_selected_item,myDate,myMonthInt,myYear;
    private Calendar cal;
    private View v;
    /**
     * Filled only by DatePickerFragment.onDateSet; until a date is picked each stays 0.
     */
    private long customFromDatePicker;
    private long customToDatePicker;
    private Button btnshareexpenseexporeport;
    private String org_dist,org_vol,org_cons,curr,dist_unt_short,vol_unt_short;
    /**
     * df_d_MMM_yyyy formats every on-screen and exported date; df_d_MMM_yy forms the day part of
     * the export file name.
     */
    private DateFormat df_d_MMM_yyyy, df_d_MMM_yy;
    /**
     * REQUEST_CODE ties the share chooser's result back to onActivityResult.
     */
    private int EXTERNAL_STORAGE_PERMISSION_CODE=23,REQUEST_CODE=1;
    /**
     * One flag per export column, each true by default to match the switches checked in onCreate;
     * exportDB writes a column only while its flag is true.
     */
    private boolean vehnameval = true;
    private boolean dateval = true;
    private boolean odoval = true;
    private boolean vendorval = true;
    private boolean expensetaskval = true;
    private boolean totalcostval = true;
    private boolean transactiontypeval = true;
    private boolean cardnumval = true;
    private boolean expensebyval = true;
    private boolean commentval = true;

    private ArrayList<Bitmap> pic_bmp_array;
    private ArrayList<String> vehid_array;

    /**
     * Starts with a slash because it is appended to a directory path as plain text in
     * onActivityResult and in the share step.
     */
    private String fileName="/sf_expenses_";

    // Separates the cells of a row while it is built, so ':' and ',' inside values stay in one cell.
    private static final String CELL_SEP = "\u001F";

    private DatabaseInterface dbInter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this;
        // Every query and lookup in this activity goes through this single instance.
        dbInter=new DatabaseInterface(mainActivity);
        setContentView(R.layout.export_expense_data);

        mainActivity.invalidateOptionsMenu();

        vehid_array = new ArrayList<String>();
        pic_bmp_array = new ArrayList<Bitmap>();

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(getString(R.string.share_report));

        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
        dropDownSelection=getString(R.string.all_vehicles);

        // The stored units and currency only feed the header labels, and the distance and volume
        // settings are reduced to short labels below.
        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        curr = dbInter.getOrgCurrency();

        btnshareexpenseexporeport=findViewById(R.id.btnshareexpenseexporeport);

        Spinner sp_active_veh = findViewById(R.id.spinnerActiveVeh);
        ImageView imageView = findViewById(R.id.imageViewPic);
        TextView textViewActVeh = findViewById(R.id.textViewActVeh);

        Switch swVehName=findViewById(R.id.sw_vehName);
        Switch swDate=findViewById(R.id.sw_date);
        Switch swOdo=findViewById(R.id.sw_odo);
        Switch swCardNum=findViewById(R.id.sw_cardnum);
        Switch swComments=findViewById(R.id.sw_comments);
        Switch swExpenseBy=findViewById(R.id.sw_expenseby);
        Switch swExpenseTasks=findViewById(R.id.sw_expenseTasks);
        Switch swTotalCost=findViewById(R.id.sw_totalcost);
        Switch swTransactionType=findViewById(R.id.sw_transactiontype);
        Switch swVendor=findViewById(R.id.sw_vendor);

        // The switches are checked before their listeners are attached further down, so these
        // calls change no flag; the flags are already true.
        swTransactionType.setChecked(true);
        swTotalCost.setChecked(true);
        swExpenseBy.setChecked(true);
        swExpenseTasks.setChecked(true);
        swVendor.setChecked(true);
        swComments.setChecked(true);
        swCardNum.setChecked(true);
        swOdo.setChecked(true);
        swDate.setChecked(true);
        swVehName.setChecked(true);

        tv_from_date=findViewById(R.id.textViewDateFrom);
        tv_dash=findViewById(R.id.textViewDash);
        tv_to_date=findViewById(R.id.textViewDateTo);

        // Replaces the empty lists created above with the lists MainActivity shares, so both
        // screens use the same vehicle ids and pictures, matched by index.
        vehid_array=MainActivity.vehid_all_array;
        pic_bmp_array=MainActivity.pic_bmp_all_array;

        // Index 0 to 5 must stay all time, this week, this month, last month, this year and
        // custom, because setDateRange relies on these assignments.
        String[] date_range = getResources().getStringArray(R.array.exportdata_date_range);
        all_time = date_range[0];
        this_week = date_range[1];
        this_month = date_range[2];
        last_month = date_range[3];
        this_year = date_range[4];
        custom = date_range[5];

        // Starts on all time so the setDateRange call at the end of onCreate shows the full span
        // of stored records.
        sp_item = all_time;

        if (org_dist.equals(getString(R.string.kilometers_const))) {
            dist_unt_short = getString(R.string.kms_short_disp);
        } else {
            dist_unt_short = getString(R.string.mi_short_disp);
        }
        if (org_vol.equals(getString(R.string.litres_const))) {
            vol_unt_short = getString(R.string.ltr_short_disp);
        } else {
            vol_unt_short = getString(R.string.gal_short_disp);
        }

        // From API 18 the locale picks the field order for a day, short month and year pattern;
        // older devices fall back to the medium date format for both formatters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) { // API 18

            String df_d_MMM_yyyy_Str = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            String df_d_MMM_yy_Str = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
            df_d_MMM_yyyy = new SimpleDateFormat(df_d_MMM_yyyy_Str);
            df_d_MMM_yy = new SimpleDateFormat(df_d_MMM_yy_Str);

        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        // Export needs API 19 or later and a stored payment status equal to "paid"; otherwise a
        // subscription popup or an unsupported-version toast is shown and nothing is written.
        btnshareexpenseexporeport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                    String status = dbInter.getPaymentStatusStatus();
                    if((status != null) && !status.isEmpty() && status.equals("paid")) {
                        exportDB();
                    }
                    else {
                        GenericPopup popup = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                        popup.show(getSupportFragmentManager(), "Trial Err");
                    }
                }
                else{
                    Toast.makeText(mainActivity,R.string.version_csv_issue,Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The list must hold at least one entry here because index 0 is read. With a single entry
        // the vehicle name, or the no-vehicle message, is shown as plain text with its picture,
        // and the spinner is hidden.
        if (vehid_array.size() <= 1) {

            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                textViewActVeh.setText(getString(R.string.NoActVehMsg));
            } else {
                textViewActVeh.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
            }

            if ((pic_bmp_array.size() > 0) && (pic_bmp_array.get(0) != null)) {

                Bitmap bm=pic_bmp_array.get(0);
                if (bm!=null) {
                    imageView.setImageBitmap(bm);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                }
            }
            sp_active_veh.setVisibility(View.GONE);
        } else {

            // MyAdapter shows entry 0 as its raw text and resolves every other entry to a vehicle
            // name.
            MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);

            sp_active_veh.setAdapter(adapter);

        }

        sp_active_veh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the filter changes here; the all-time labels are refreshed the next time
                // setDateRange runs.
                dropDownSelection = vehid_array.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_date_range = findViewById(R.id.spinnerDateRangefillup);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(mainActivity, R.array.exportdata_date_range, R.layout.custom_spinner_stats_and_charts);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_date_range.setAdapter(spinnerAdapter);

        // Selects all time without animation before the listener is attached.
        sp_date_range.setSelection(0, false);
        sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the label of the spinner's shown item and matches it against the range
                // labels instead of using the position.
                TextView textView = (TextView)parent.getChildAt(0);
                if(textView != null && !textView.equals("")) {
                    sp_item = textView.getText().toString();
                    // A non-custom choice is applied at once and remembered; custom opens the
                    // dialog, whose OK runs setDateRange and whose Cancel restores the remembered
                    // position.
                    if (!sp_item.equals(custom)) {
                        setDateRange();
                        previous_selected_item = position;
                    } else {
                        CustomDatesDialog cd_dialog = new CustomDatesDialog(mainActivity);
                        cd_dialog.show(getSupportFragmentManager().beginTransaction(), "cd");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fills the initial labels for all time before any user choice.
        setDateRange();
        // Each listener below only copies its switch state into the matching flag; exportDB reads
        // the flags when the button is pressed.
        swVehName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    vehnameval=true;
                }else {
                    vehnameval=false;
                }

            }
        });
        swDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    dateval=true;
                }else {
                    dateval=false;
                }
            }
        });
        swExpenseBy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    expensebyval=true;
                }else {
                    expensebyval=false;
                }
            }
        });
        swOdo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    odoval=true;
                }else {
                    odoval=false;
                }
            }
        });

        swVendor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    vendorval=true;
                }else {
                    vendorval=false;
                }
            }
        });

        swExpenseTasks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    expensetaskval=true;
                }else {
                    expensetaskval=false;
                }
            }
        });

        swComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    commentval=true;
                }else {
                    commentval=false;
                }
            }
        });

        swTotalCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    totalcostval=true;
                }else {
                    totalcostval=false;
                }
            }
        });
        swTransactionType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    transactiontypeval=true;
                }else {
                    transactiontypeval=false;
                }
            }
        });
        swCardNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cardnumval=true;
                }else {
                    cardnumval=false;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Only a RESULT_OK return for the export request code shows the completion toast and
            // deletes the file; any other result leaves it in place.
            if(requestCode==REQUEST_CODE && resultCode==RESULT_OK)
            {
                cal = Calendar.getInstance();
                String tf_log_creation_date = df_d_MMM_yy.format(cal.getTime());
                Toast.makeText(mainActivity,R.string.extract_complete,Toast.LENGTH_SHORT).show();
                File file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + tf_log_creation_date + ".csv");
                file.delete();
            }
        }
        catch (Exception ex)
        {
            // Any exception here is only shown as a toast.
            Toast.makeText(mainActivity,ex.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns sp_item into fromDate/toDate and the two labels. The first all-time check stands
     * alone; the chain below then falls to its else branch for all time, and the all-time block
     * after the chain overwrites those empty labels.
     */
    private void setDateRange () {
        long l_fromDate = 0, l_toDate = 0;
        String s_fromDate = "", s_toDate = "";
        // Both calendars start at the current moment; each branch only moves the fields it needs.
        Calendar from_cal = Calendar.getInstance(Locale.FRANCE);
        Calendar to_cal = Calendar.getInstance(Locale.FRANCE);
        if (sp_item.equals(all_time)) {
            l_fromDate = 0;
            l_toDate = 0;
            fromDate = l_fromDate;
            toDate = l_toDate;
        } //To check for all time
        if (sp_item.equals(this_week)) {

            // Seven days back at midnight up to now. If it is now 10 April 14:30, from is 3 April
            // 00:00:00 and to is 10 April 14:30.
            from_cal.add(Calendar.DAY_OF_YEAR, -7);
            from_cal.set(Calendar.HOUR_OF_DAY, 0);
            from_cal.set(Calendar.MINUTE, 0);
            from_cal.set(Calendar.SECOND, 0);
            l_fromDate = from_cal.getTimeInMillis();
            l_toDate = to_cal.getTimeInMillis();
            fromDate = l_fromDate;
            toDate = l_toDate;
            s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
            s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());

        } //To check for this last 7 days
        else if (sp_item.equals(this_month)) {

            // From the first of the current month at midnight up to now.
            from_cal.set(Calendar.DATE, 1);
            from_cal.set(Calendar.HOUR_OF_DAY, 0);
            from_cal.set(Calendar.MINUTE, 0);
            from_cal.set(Calendar.SECOND, 0);
            l_fromDate = from_cal.getTimeInMillis();
            l_toDate = to_cal.getTimeInMillis();
            fromDate = l_fromDate;
            toDate = l_toDate;
            s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
            s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());

        }//To check for this month
        else if (sp_item.equals(last_month)) {

            // Setting day 1 first and then going back one month lands on the first of last month;
            // if today is 15 March that is 1 February 00:00:00.
            from_cal.set(Calendar.DATE, 1);
            from_cal.add(Calendar.MONTH, -1);
            from_cal.set(Calendar.HOUR_OF_DAY, 0);
            from_cal.set(Calendar.MINUTE, 0);
            from_cal.set(Calendar.SECOND, 0);
            // The first of this month minus one day is the last day of last month, so 15 March
            // gives 29 February 23:59:59 in a leap year and 28 February otherwise.
            to_cal.set(Calendar.DATE, 1);
            to_cal.add(Calendar.DATE, -1);
            to_cal.set(Calendar.HOUR_OF_DAY, 23);
            to_cal.set(Calendar.MINUTE, 59);
            to_cal.set(Calendar.SECOND, 59);

            l_fromDate = from_cal.getTimeInMillis();
            l_toDate = to_cal.getTimeInMillis();
            fromDate = l_fromDate;
            toDate = l_toDate;
            s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
            s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());

        }//To check for last month
        else if (sp_item.equals(this_year)) {
            // From 1 January of the current year at midnight up to now.
            from_cal.set(Calendar.DAY_OF_YEAR, 1);
            from_cal.set(Calendar.HOUR_OF_DAY, 0);
            from_cal.set(Calendar.MINUTE, 0);
            from_cal.set(Calendar.SECOND, 0);
            l_fromDate = from_cal.getTimeInMillis();
            l_toDate = to_cal.getTimeInMillis();
            fromDate = l_fromDate;
            toDate = l_toDate;
            s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
            s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());

        } //To check for this year
        else if (sp_item.equals(custom)) {

            // Uses the bounds picked in DatePickerFragment, midnight of the from day and 23:59:59
            // of the to day; a bound never picked stays at 0.
            from_cal.setTimeInMillis(customFromDatePicker);
            to_cal.setTimeInMillis(customToDatePicker);
            fromDate = from_cal.getTimeInMillis();
            toDate = to_cal.getTimeInMillis();
            s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
            s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());

        } else {
            s_fromDate = "";
            s_toDate = "";
        }

        if (sp_item.equals(all_time)) {
            // With 0/0 bounds the labels show the earliest and latest stored record dates for the
            // chosen vehicle; if either lookup is not positive, both labels are cleared.
            long min = dbInter.getMinDate(dropDownSelection, fromDate, toDate);
            long max = dbInter.getMaxDate(dropDownSelection, fromDate, toDate);
            from_cal.setTimeInMillis(min);
            to_cal.setTimeInMillis(max);
            if ((min > 0) && (max > 0)) {
                s_fromDate = df_d_MMM_yyyy.format(from_cal.getTimeInMillis());
                s_toDate = df_d_MMM_yyyy.format(to_cal.getTimeInMillis());
            } else {
                s_fromDate = "";
                s_toDate = "";
            }
        }

        tv_from_date.setText(s_fromDate);
        tv_to_date.setText(s_toDate);

        // The dash between the labels is shown only when a from label exists.
        if(s_fromDate == null || s_fromDate.isEmpty()) {
            tv_dash.setText("");
        }
        else
        {
            tv_dash.setText("-");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow acts as the back button.
        if(item.getItemId() == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the export for the current filter, flags and bounds, then hands the file to a share
     * chooser. Every exit path dismisses the progress dialog, and the finally block closes the
     * cursor and writer.
     */
    private void exportDB() {

        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);

        // Creates the export directory under the app's external files directory when it is
        // missing.
        File exportDir = new File(mainActivity.getExternalFilesDir(null) + "/" + getString(R.string.export_file_storage_dir));
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        cal = Calendar.getInstance();
        // The name carries only the day, so a second export on the same day reuses the file name;
        // createNewFile leaves an existing file, and FileWriter then overwrites it from the start.
        String tf_log_creation_date = df_d_MMM_yy.format(cal.getTime());

        File file = new File(exportDir, fileName + tf_log_creation_date + ".csv");
        long from_date = fromDate;
        long to_date = toDate;

        final ProgressDialog progress = new ProgressDialog(mainActivity);
        CSVWriter csvWrite = null;
        Cursor curCSV = null;
        try
        {
            progress.setMessage(getString(R.string.extracting));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCancelable(false);
            progress.show();
            file.createNewFile();
            csvWrite = new CSVWriter(new FileWriter(file));
            // Rows for the chosen vehicle within the bounds; 0/0 is what the all-time choice
            // passes.
            curCSV = dbInter.findAllExpenseRecords(dropDownSelection,from_date,to_date);

            // With every column switched off, nothing is written and the file stays empty.
            if(vehnameval == false && dateval==false && odoval==false && vendorval==false && expensetaskval==false && totalcostval==false && expensebyval==false && transactiontypeval==false && cardnumval==false && commentval==false)
            {
                progress.dismiss();
                Toast.makeText(mainActivity,R.string.no_fields_selected,Toast.LENGTH_SHORT).show();
            }
            else {
                // Header labels are joined with commas and split again. Each label must be free of
                // commas, and the trailing comma gives no extra cell because split drops trailing
                // empty strings: "Name,Date," becomes two cells.
                String headers_str = "";

                if (vehnameval) {
                    headers_str += getString(R.string.veh_name) + ",";

                }
                if (dateval) {

                    headers_str += getString(R.string.date_tv) + ",";

                }
                if (odoval) {
                    // The odometer and total cost headers carry the short distance unit and the
                    // currency in parentheses.
                    headers_str += getString(R.string.odometer) + "(" + dist_unt_short + ")" + ",";

                }
                if (vendorval) {
                    headers_str += getString(R.string.vendor) + ",";

                }
                if (expensetaskval) {
                    headers_str += getString(R.string.expense_task) + ",";

                }
                if (totalcostval) {
                    headers_str += getString(R.string.total_cost) + "(" + curr + ")" + ",";

                }
                if (transactiontypeval) {
                    headers_str += getString(R.string.transaction_type) + ",";

                }
                if (cardnumval) {
                    headers_str += getString(R.string.cc_number) + ",";

                }
                if (expensebyval) {
                    headers_str += getString(R.string.expense_by) + ",";

                }
                if (commentval) {
                    headers_str += getString(R.string.comments) + ",";

                }

                // The header is written once, before the row check, so a file with no rows still
                // gets a header until the no-data branch below.
                csvWrite.writeNext(headers_str.split(","));
                if(curCSV.getCount()>0) {
                    if(curCSV.moveToFirst()) {
                        do {
                            String s_str = "";

                            if (vehnameval) {
                                // Cursor column 2 holds the vehicle id; an id with no name gives
                                // an empty cell.
                                String veh_id = curCSV.getString(2);
                                if(dbInter.getVehNameFromVehID(veh_id)!=null)
                                {
                                    s_str += dbInter.getVehNameFromVehID(veh_id) + CELL_SEP;
                                }
                                else
                                {
                                    s_str += "" + CELL_SEP;
                                }

                            }
                            if (dateval) {
                                // Column 4 holds the record time in milliseconds as text; it is
                                // cut to midnight of that day and formatted. Text that is not a
                                // number throws NumberFormatException, which aborts the whole
                                // export through the catch below.
                                Calendar from_cal = Calendar.getInstance();
                                from_cal.setTimeInMillis(Long.parseLong(curCSV.getString(4)));
                                myDate = from_cal.get(Calendar.DATE);
                                myMonthInt = from_cal.get(Calendar.MONTH);
                                myYear = from_cal.get(Calendar.YEAR);
                                cal = Calendar.getInstance();
                                cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
                                cal.set(Calendar.MILLISECOND, 0);
                                s_str += df_d_MMM_yyyy.format(cal.getTimeInMillis()) + CELL_SEP;
                            }
                            if (odoval) {
                                // Both a SQL null and the literal text "null" become an empty
                                // cell; the same test is used for the other plain columns.
                                if ((curCSV.getString(5))==null || (curCSV.getString(5)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(5) + CELL_SEP;
                                }

                            }
                            if (vendorval) {

                                if ((curCSV.getString(10))==null || (curCSV.getString(10)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(10) + CELL_SEP;
                                }

                            }
                            if (expensetaskval) {
                                // Column 11 holds a JSON array of task ids; each id is turned into
                                // a task name. Invalid JSON throws and aborts the export.
                                JSONArray expData_Array = new JSONArray(curCSV.getString(11));
                                String exp_task_names="";
                                for(int i=0;i<expData_Array.length();i++)
                                {
                                    // Every name is prefixed with ", ", so ids [3, 7] naming A and
                                    // B build ", A, B".
                                    exp_task_names=exp_task_names+", "+dbInter.fetchExpenseNameFromTaskID(expData_Array.get(i).toString());

                                }
                                // substring(2) removes the leading ", " and the result is wrapped
                                // in literal quotes, so the example gives "A, B" with its quotes
                                // as cell text; an empty array gives a pair of quotes.
                                exp_task_names="\""+(exp_task_names.length()>=2 ? exp_task_names.substring(2) : "")+"\"";
                                if ((exp_task_names)==null || (exp_task_names).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += exp_task_names + CELL_SEP;
                                }
                            }
                            if (totalcostval) {

                                if ((curCSV.getString(8))==null || (curCSV.getString(8)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(8) + CELL_SEP;
                                }
                            }
                            if (transactiontypeval) {

                                if ((curCSV.getString(12))==null || (curCSV.getString(12)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(12) + CELL_SEP;
                                }

                            }
                            if (cardnumval) {

                                if ((curCSV.getString(13))==null || (curCSV.getString(13)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(13) + CELL_SEP;
                                }

                            }
                            if (expensebyval) {
                                // Column 14 holds the id of the user who made the expense; it is
                                // turned into a name, and a missing name gives an empty cell.
                                if (dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(14))==null || (dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(14))).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(14)) + CELL_SEP;
                                }
                            }

                            if (commentval)
                            {

                                // Column 18 holds the comment text.
                                if ((curCSV.getString(18))==null || (curCSV.getString(18)).equals("null"))
                                {
                                    s_str += CELL_SEP;

                                }
                                else
                                {
                                    s_str += curCSV.getString(18) + CELL_SEP;
                                }
                            }

                            // Splitting on CELL_SEP turns the row into cells, so each selected
                            // field must add exactly one CELL_SEP and in the same order as the
                            // header. String.split drops trailing empty strings, so a row whose
                            // last selected fields are empty has fewer cells than the header.
                            csvWrite.writeNext(s_str.split(CELL_SEP));
                        } while (curCSV.moveToNext());

                        // After the last row the writer and cursor are closed so the file is
                        // complete on disk before it is shared.
                        if (curCSV != null) {
                            csvWrite.close();
                        }
                        curCSV.close();
                        progress.dismiss();
                        File csv_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + tf_log_creation_date + ".csv");
                        Intent share = new Intent(Intent.ACTION_SEND);
                        // The authority must match a FileProvider declared for this app, or
                        // getUriForFile throws IllegalArgumentException.
                        Uri path = FileProvider.getUriForFile(this, "ixdavel.andriod.lanteza.provider", csv_file);

                        share.setDataAndType(path,"text/csv");
                        share.putExtra(Intent.EXTRA_STREAM, path);
                        // The read grant lets the receiving app open the content URI without
                        // storage permission.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Started for a result so onActivityResult can delete the file when the
                        // chooser returns.
                        startActivityForResult(Intent.createChooser(share, getResources().getText(R.string.send_to)), REQUEST_CODE);

                        ((LanteZaApplication) mainActivity.getApplication()).sendEvent("Extract", "Expense");
                    }
                }
                else
                {
                    // Zero rows gives a no-data toast and no share; the file keeps only the
                    // header.
                    progress.dismiss();
                    Toast.makeText(mainActivity,R.string.no_data,Toast.LENGTH_SHORT).show();
                }

            }

        }
        catch(Exception sqlEx)
        {
            // Any failure while writing, parsing dates or JSON, or looking up names ends the
            // export with a toast of the exception text.
            sqlEx.printStackTrace();
            progress.dismiss();
            Toast.makeText(mainActivity,sqlEx.toString(),Toast.LENGTH_SHORT).show();
        }
        finally
        {
            // Runs on every path, including the no-fields and no-data branches, which never reach
            // the close calls inside the loop branch.
            if (curCSV != null) {
                curCSV.close();
            }
            if (csvWrite != null) {
                try {
                    csvWrite.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Date picker for one bound of the custom range; type "from" sets the start bound and any
     * other value sets the end bound. It writes both a label and a millisecond bound into the
     * activity, so CustomDatesDialog must have inflated those labels first.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Starts at the current time, so the picker opens on today; the picked date keeps this
         * time of day until onDateSet sets it.
         */
        Calendar c = Calendar.getInstance();
        String type;
        ExportExpenseData parentFrag;
        int yr, mth, dt;

        /**
         * Used when the custom dialog opens a picker; the context must be an ExportExpenseData or
         * the cast throws ClassCastException.
         */
        public DatePickerFragment(String type, AppCompatActivity ctxt) {
            this.type = type;
            this.parentFrag = (ExportExpenseData) ctxt;
        }

        /**
         * Lets the fragment be recreated with no arguments; onCreateDialog then takes the activity
         * from getActivity and the type from the saved state.
         */
        public DatePickerFragment() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Keeps the from/to type across recreation, since the recreated fragment has no
            // constructor arguments.
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (ExportExpenseData) getActivity();
                if (savedInstanceState != null) {
                    type = savedInstanceState.getString("type");
                }
            }

            dt = c.get(Calendar.DATE);
            mth = c.get(Calendar.MONTH);
            yr = c.get(Calendar.YEAR);

            // Months here are zero-based, as both Calendar.MONTH and DatePickerDialog use them.
            return new DatePickerDialog(this.parentFrag.mainActivity, this, yr, mth, dt);
        }

        @Override
        public void onDateSet(DatePicker view, int yr, int mth, int dt) {
            // A two-digit year is taken as 2000 plus that year: 24 becomes 2024.
            if (yr < 100) {
                yr += 2000;
            }
            this.yr = yr;
            this.mth = mth;
            this.dt = dt;
            c.set(yr, mth, dt);

            // The label is formatted before the time fields are set; the pattern has no time
            // fields, so the label is the same either way.
            String date_mod = this.parentFrag.df_d_MMM_yyyy.format(c.getTimeInMillis());
            if (type.equals("from")) {

                this.parentFrag.tv_from_date_disp.setText(date_mod);
                // The from bound starts at 00:00:00 and the to bound ends at 23:59:59, so records
                // from the whole of both picked days fall inside the range.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                parentFrag.customFromDatePicker = c.getTimeInMillis();
            } else {

                parentFrag.tv_to_date_disp.setText(date_mod);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                parentFrag.customToDatePicker = c.getTimeInMillis();
            }
        }
    }

    /**
     * Custom-range dialog that holds two date labels with calendar icons. Each label or icon opens
     * a DatePickerFragment for its bound, and OK applies the range only after both labels have
     * been set.
     */
    public static class CustomDatesDialog extends DialogFragment {

        ExportExpenseData parentFrag;

        /**
         * The context must be an ExportExpenseData, as the cast requires.
         */
        public CustomDatesDialog(AppCompatActivity ctxt) {
            parentFrag = (ExportExpenseData) ctxt;
        }

        public CustomDatesDialog() {
        }


        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (ExportExpenseData) getActivity();
            }

            final LayoutInflater inflater = LayoutInflater.from(parentFrag.mainActivity);

            // The inflated view and both labels are stored on the activity, because
            // DatePickerFragment.onDateSet writes into those labels.
            parentFrag.v = inflater.inflate(R.layout.graph_custom_dates, null);
            parentFrag.tv_from_date_disp =  parentFrag.v.findViewById(R.id.textViewFromDateDisp);
            parentFrag.tv_to_date_disp =  parentFrag.v.findViewById(R.id.textViewToDateDisp);
            ImageView imageViewCalFrom =  parentFrag.v.findViewById(R.id.imageViewCalFrom);
            ImageView imageViewCalTo =  parentFrag.v.findViewById(R.id.imageViewCalTo);

            parentFrag.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            imageViewCalFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            parentFrag.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            imageViewCalTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);

            builder.setTitle(parentFrag.custom);

            builder.setView(parentFrag.v);

            // Null listeners here; real handlers are attached in onShow so OK can keep the dialog
            // open on invalid input.
            builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), null);

            builder.setNegativeButton(parentFrag.mainActivity.getString(R.string.cancel), null);

            final AlertDialog ad = builder.create();

            ad.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {

                    // A listener set directly on the shown button replaces the dialog's default
                    // click handling, which would otherwise dismiss the dialog on every press.
                    Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A label that still contains "yyyy" is taken as not yet picked, so
                            // the dialog stays open with an error toast.
                            if ((parentFrag.tv_from_date_disp.getText().toString().contains("yyyy")) || (parentFrag.tv_to_date_disp.getText().toString().contains("yyyy")))
                            {
                                Toast.makeText(parentFrag.mainActivity,parentFrag.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
                            }
                            else {
                                // setDateRange reads the picked bounds while sp_item is still the
                                // custom label.
                                parentFrag.setDateRange();
                                ad.dismiss();
                            }
                        }
                    });

                    b = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            ad.dismiss();
                            // Moving back to the remembered position fires the spinner listener
                            // again, which recomputes the range for that item.
                            parentFrag.sp_date_range.setSelection(parentFrag.previous_selected_item);
                        }
                    });

                }// end onShow()
            });
            return ad;
        }
    }

    /**
     * Spinner adapter drawing each vehicle with its picture. It is an inner class so it can use
     * mainActivity and dbInter, and pic_bmp must hold an entry at every index of vehid.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        ArrayList<String> vehid=new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp=new ArrayList<Bitmap>();

        public MyAdapter(Context context, int resource, ArrayList<String> veh_id , ArrayList<Bitmap> pic_bmp_arr) {
            super(context, resource, veh_id);

            vehid=veh_id;
            pic_bmp=pic_bmp_arr;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            return getCustomDropdownView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on each call; convertView is not reused.
            View view = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView textView = view.findViewById(R.id.textViewActiveVeh);

            // Entry 0 is shown as its raw text, which is the all-vehicles label; every other entry
            // is a vehicle id resolved to its name.
            if(position !=0)
            {
                textView.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            }
            else
            {
                textView.setText(vehid.get(position));
            }
            ImageView imageView=view.findViewById(R.id.imageViewPic);
            // A null picture leaves the image view as the layout defines it.
            if (pic_bmp.get(position)!=null) {

                Bitmap bm=pic_bmp.get(position);
                if (bm!=null) {
                    imageView.setImageBitmap(bm);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                }
            }

            return view;
        }

        /**
         * Same content as getCustomView but with the drop-down row layout.
         */
        public View getCustomDropdownView(final int position, View convertView, ViewGroup parent) {
            View view = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView textView = view.findViewById(R.id.textViewActiveVeh);

            if(position != 0)
            {
                textView.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            }
            else
            {
                textView.setText(vehid.get(position));

            }
            ImageView imageView=view.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position)!=null) {

                Bitmap bm=pic_bmp.get(position);
                if (bm!=null) {
                    imageView.setImageBitmap(bm);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                }
            }
            return view;
        }
    }
}
