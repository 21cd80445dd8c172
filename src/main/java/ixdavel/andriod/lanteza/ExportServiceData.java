/*
 * Builds a CSV export of service records for one vehicle or all vehicles over a chosen date range,
 * with one switch per column, and hands the file to a share chooser. onCreate loads units,
 * currency and date formats, fills the vehicle and date-range spinners, and wires each switch to a
 * boolean flag that exportDB reads when the share button is pressed. setDateRange turns the
 * selected range label into fromDate/toDate and the dates shown on screen. CustomDatesDialog and
 * DatePickerFragment write the custom bounds straight into the activity's fields and then call
 * setDateRange. exportDB writes a header row and one row per cursor record, then starts the
 * chooser with REQUEST_CODE, and onActivityResult deletes a file built from the same date-stamped
 * name.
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
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class shows the Export Service data
 */

public class ExportServiceData extends AppCompatActivity {

    /**
     * Request code sent with the write-storage permission request in exportDB.
     */
    private int EXTERNAL_STORAGE_PERMISSION_CODE = 23;
    /**
     * tv_from_date and tv_to_date show the active range on the main screen; the two _disp views
     * belong to the custom-dates dialog and are filled by DatePickerFragment.
     */
    private TextView tv_from_date, tv_to_date, tv_dash, tv_from_date_disp, tv_to_date_disp;
    /**
     * Request code for the share chooser; onActivityResult matches it before deleting the exported
     * file.
     */
    private int REQUEST_CODE = 1;
    /**
     * The range labels come from the exportdata_date_range array, and sp_item holds the current
     * label, which setDateRange compares against them with equals. dropDownSelection holds the
     * chosen vehicle id, or the all-vehicles label, and is what the database queries receive.
     */
    private String all_time, this_week, this_month, last_month, this_year, sp_item, custom, org_dist, org_vol, org_cons, dropDownSelection, curr, vol_unt_short, dist_unt_short;
    /**
     * Position of the last range other than custom; the custom dialog's Cancel button restores it.
     */
    private int previous_selected_item = 0;
    /**
     * Range bounds in epoch milliseconds, passed to findAllServiceRecords; the all-time branch
     * sets both to 0.
     */
    private long fromDate = 0;
    private long toDate = 0;
    /**
     * Written only by DatePickerFragment, the from value at 00:00:00 of the picked day and the to
     * value at 23:59:59; setDateRange reads them only when sp_item equals custom, and both are 0
     * until a date is picked.
     */
    private long customFromDatePicker = 0;
    private long customToDatePicker = 0;
    private Spinner sp_date_range;
    /**
     * df_d_MMM_yyyy formats the dates on screen and in the CSV date column; df_d_MMM_yy stamps the
     * file name.
     */
    private DateFormat df_d_MMM_yyyy, df_d_MMM_yy;
    /**
     * Scratch values for the CSV date column, overwritten for every row in exportDB.
     */
    private int myDate;
    private int myMonthInt;
    private int myYear;
    /**
     * View of the custom-dates dialog, inflated by CustomDatesDialog and kept here so the dialog
     * and the picker share it.
     */
    private View v;
    private AppCompatActivity mainActivity;
    private DatabaseInterface dbInter;
    private Button btnshareserviceexporeport;
    /**
     * Replaced in onCreate by MainActivity's lists; ids and bitmaps are matched by index, so the
     * picture at position i belongs to the vehicle at position i.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private Calendar cal;
    /**
     * Column flags: each mirrors one Switch and starts true to match the setChecked(true) calls in
     * onCreate; exportDB writes a header label and a cell for each flag that is true.
     */
    private boolean vehnameval = true;
    private boolean dateval = true;
    private boolean odoval = true;
    private boolean servicecenterval = true;
    private boolean servicetaskval = true;
    private boolean totallaborcostval = true;
    private boolean totalcostval = true;
    private boolean totalpartsval = true;
    private boolean transactiontypeval = true;
    private boolean cardnumval = true;
    private boolean servicebyval = true;
    private boolean commentval = true;
    /**
     * File names are fileName + date + ".csv" with a d-MMM-yy date, so two exports on the same day
     * use the same name and the FileWriter overwrites the earlier content.
     */
    private String fileName = "/sf_services_";

    // Separates the cells of a row while it is built, so ':' and ',' inside values stay in one cell.
    private static final String CELL_SEP = "\u001F";

    /**
     * Everything the export reads, from units and currency to date formats, selections and column
     * flags, is set up here before the share button can be pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // Created first because the unit and currency lookups below go through it.
        dbInter = new DatabaseInterface(this);

        setContentView(R.layout.export_service_data);
        mainActivity.invalidateOptionsMenu();

        vehid_array = new ArrayList<String>();
        pic_bmp_array = new ArrayList<Bitmap>();

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.share_report));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The all-vehicles label is the default selection and is what the queries receive until
        // the vehicle spinner reports a choice.
        dropDownSelection = this.getString(R.string.all_vehicles);

        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        curr = dbInter.getOrgCurrency();

        //Initialize widget
        btnshareserviceexporeport = (Button) findViewById(R.id.btnshareserviceexporeport);
        Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
        ImageView picView = (ImageView) findViewById(R.id.imageViewPic);
        TextView vehName = (TextView) findViewById(R.id.textViewActVeh);
        Switch sw_vehName = (Switch) findViewById(R.id.sw_vehName);

        Switch sw_date = (Switch) findViewById(R.id.sw_date);
        Switch sw_odo = (Switch) findViewById(R.id.sw_odo);
        Switch sw_totalLabourCost = (Switch) findViewById(R.id.sw_totalLabourCost);
        Switch sw_cardnum = (Switch) findViewById(R.id.sw_cardnum);
        Switch sw_comments = (Switch) findViewById(R.id.sw_comments);
        Switch sw_totalPartsCost = (Switch) findViewById(R.id.sw_totalPartsCost);
        Switch sw_serviceby = (Switch) findViewById(R.id.sw_serviceby);
        Switch sw_serviceTasks = (Switch) findViewById(R.id.sw_serviceTasks);
        Switch sw_totalcost = (Switch) findViewById(R.id.sw_totalcost);
        Switch sw_transactiontype = (Switch) findViewById(R.id.sw_transactiontype);
        Switch sw_serviceCenter = (Switch) findViewById(R.id.sw_serviceCenter);

        // All switches start on, matching the true defaults of the flag fields; this runs before
        // the listeners are attached, so no listener fires here.
        sw_transactiontype.setChecked(true);
        sw_totalcost.setChecked(true);
        sw_serviceCenter.setChecked(true);
        sw_serviceTasks.setChecked(true);
        sw_serviceby.setChecked(true);
        sw_totalPartsCost.setChecked(true);
        sw_totalLabourCost.setChecked(true);
        sw_comments.setChecked(true);
        sw_cardnum.setChecked(true);
        sw_odo.setChecked(true);
        sw_date.setChecked(true);
        sw_vehName.setChecked(true);

        tv_from_date = (TextView) findViewById(R.id.textViewDateFrom);
        tv_dash = (TextView) findViewById(R.id.textViewDash);
        tv_to_date = (TextView) findViewById(R.id.textViewDateTo);

        // Replaces the empty lists created above with the ones MainActivity holds.
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;

        Resources res = getResources();
        // Entries 0 to 5 must stay in this order, because each label is picked by index here and
        // the range spinner below is built from the same array; setDateRange matches sp_item
        // against these strings.
        String[] dateRange = res.getStringArray(R.array.exportdata_date_range);
        all_time = dateRange[0];
        this_week = dateRange[1];
        this_month = dateRange[2];
        last_month = dateRange[3];
        this_year = dateRange[4];
        custom = dateRange[5];

        // Starting with all time makes the setDateRange call below show the full span of stored
        // records.
        sp_item = all_time;

        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        // The short unit names go into the odometer header as "(" + unit + ")"; any distance
        // setting other than the kilometres constant gets the miles label, and any volume setting
        // other than the litres constant gets the gallons label.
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

        // On API 18 and later, getBestDateTimePattern reorders day, month and year for the default
        // locale; on earlier releases both formatters use the medium date format, so the two-digit
        // year form is not used there.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            String format_d_MMM_yyyy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            String format_d_MMM_yy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
            df_d_MMM_yyyy = new SimpleDateFormat(format_d_MMM_yyyy);
            df_d_MMM_yy = new SimpleDateFormat(format_d_MMM_yy);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        // Shows the all-time span before the user picks a range.
        setDateRange();

        /* Share Report button onClick() */
        btnshareserviceexporeport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export runs only on API 19 or later and only when the stored payment status
                // equals "paid"; a null or empty status also leads to the popup, and in those
                // cases nothing is written.
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    String trialStatus = dbInter.getPaymentStatusStatus();

                    if (trialStatus != null && !trialStatus.isEmpty() && trialStatus.equals("paid")) {
                        exportDB();
                    } else {
                        GenericPopup document = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                        document.show(getSupportFragmentManager(), "Trial Err");
                    }
                } else {
                    Toast.makeText(mainActivity, R.string.version_csv_issue, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // With at most one entry the spinner is hidden and the single entry is shown as text and
        // picture; when that entry equals the NoActVehMsg string it is shown as is instead of
        // being looked up as an id.
        if (vehid_array.size() <= 1) {
            //vehicle names
            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                vehName.setText(getString(R.string.NoActVehMsg));
            } else {
                vehName.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
            }

            //vehicle pictures
            if (pic_bmp_array.size() > 0) {
                if (pic_bmp_array.get(0) != null) {
                    Bitmap picBMP = pic_bmp_array.get(0);
                    if (picBMP != null) {
                        picView.setImageBitmap(picBMP);
                        picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        picView.setAdjustViewBounds(true);
                    }
                }
            }
            spinner.setVisibility(View.GONE);
        } else {
            // With several entries the picture adapter shows each vehicle; MyAdapter displays
            // position 0 as its raw string and looks up names for the rest.
            MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            spinner.setAdapter(adapter);
        }

        // Setting the item selected listeners on the spinners
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Only the id is stored; setDateRange is not rerun here, so the dates shown stay
                // those computed for the earlier selection until the range spinner changes.
                dropDownSelection = vehid_array.get(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        sp_date_range = (Spinner) findViewById(R.id.spinnerDateRangefillup);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter adapter = ArrayAdapter.createFromResource(mainActivity, R.array.exportdata_date_range, R.layout.custom_spinner_stats_and_charts);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        sp_date_range.setAdapter(adapter);
        // Selecting position 0 with animation off before the listener is attached.
        sp_date_range.setSelection(0, false);

        sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //getting the selected item
                TextView selectedText = (TextView) parent.getChildAt(0);

                //since selectedText is null during init
                if (selectedText != null && !selectedText.equals("")) {
                    sp_item = selectedText.getText().toString();

                    // A non-custom choice recomputes the range at once and becomes the position
                    // Cancel returns to; custom leaves sp_item as custom and opens the dialog,
                    // which applies the range only after OK.
                    if (!sp_item.equals(custom)) {
                        //set the dates based on the selection
                        setDateRange();

                        //remember the current selection
                        previous_selected_item = position;
                    } else {
                        //show custom date picker
                        CustomDatesDialog custom = new CustomDatesDialog(mainActivity);
                        custom.show(getSupportFragmentManager().beginTransaction(), "cd");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setting the switch listeners
        sw_vehName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vehnameval = true;
                } else {
                    vehnameval = false;
                }
            }
        });

        sw_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dateval = true;
                } else {
                    dateval = false;
                }
            }
        });

        sw_serviceby.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    servicebyval = true;
                } else {
                    servicebyval = false;
                }
            }
        });

        sw_odo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    odoval = true;
                } else {
                    odoval = false;
                }
            }
        });

        sw_serviceCenter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    servicecenterval = true;
                } else {
                    servicecenterval = false;
                }
            }
        });

        sw_serviceTasks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    servicetaskval = true;
                } else {
                    servicetaskval = false;
                }
            }
        });

        sw_comments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    commentval = true;
                } else {
                    commentval = false;
                }
            }
        });

        sw_totalLabourCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    totallaborcostval = true;
                } else {
                    totallaborcostval = false;
                }
            }
        });

        sw_totalPartsCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    totalpartsval = true;
                } else {
                    totalpartsval = false;
                }
            }
        });

        sw_totalcost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    totalcostval = true;
                } else {
                    totalcostval = false;
                }
            }
        });

        sw_transactiontype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    transactiontypeval = true;
                } else {
                    transactiontypeval = false;
                }
            }
        });

        sw_cardnum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cardnumval = true;
                } else {
                    cardnumval = false;
                }
            }
        });
    }

    /**
     * Runs when the share chooser returns; for REQUEST_CODE with RESULT_OK it shows a completion
     * toast and deletes the exported file, and any other result leaves the file in place.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    cal = Calendar.getInstance();
                    // The date stamp is recomputed here, so it names the same file as exportDB
                    // only if both run on the same calendar day.
                    String date = df_d_MMM_yy.format(cal.getTime());

                    Toast.makeText(mainActivity, R.string.extract_complete, Toast.LENGTH_SHORT).show();
                    // clean up the existing csv file
                    File oldFile = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + date + ".csv");
                    oldFile.delete();
                }
            }
        } catch (Exception e) {
            // Any exception while handling the result is shown to the user as a toast instead of
            // being thrown.
            Toast.makeText(mainActivity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set the date ranges
     */
    private void setDateRange() {
        // Turns sp_item into fromDate and toDate plus the two display strings; every branch starts
        // both calendars at the current moment and adjusts from there, and a label matching no
        // branch leaves the bounds unchanged and the display empty.
        String sdt_from = "";
        String sdt_to = "";

        // The calculations below use day, month, year and time-of-day fields, not week fields.
        Calendar calendarStart = Calendar.getInstance(java.util.Locale.FRANCE);
        Calendar calendarEnd = Calendar.getInstance(java.util.Locale.FRANCE);

        // All time sets both bounds to 0 and asks the database for the earliest and latest record
        // dates of the selected vehicle; if either comes back 0 or less, both display strings stay
        // empty.
        if (sp_item.equals(all_time)) {
            fromDate = 0;
            toDate = 0;
            long minDate = dbInter.getMinDate(dropDownSelection, 0, 0);
            long maxDate = dbInter.getMaxDate(dropDownSelection, fromDate, toDate);
            calendarStart.setTimeInMillis(minDate);
            calendarEnd.setTimeInMillis(maxDate);
            if (minDate > 0 && maxDate > 0) {
                sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
                sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
            } else {
                sdt_from = "";
                sdt_to = "";
            }
        } else if (sp_item.equals(this_week)) {
            // This week means the last seven days: on a Wednesday at 15:30 it runs from the
            // previous Wednesday at 00:00:00 up to now. Milliseconds are not cleared, so fromDate
            // keeps the current millisecond part.
            calendarStart.add(Calendar.DAY_OF_YEAR, -7);
            calendarStart.set(Calendar.HOUR_OF_DAY, 00);
            calendarStart.set(Calendar.MINUTE, 00);
            calendarStart.set(Calendar.SECOND, 00);
            fromDate = calendarStart.getTimeInMillis();
            toDate = calendarEnd.getTimeInMillis();
            sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
            sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
        } else if (sp_item.equals(this_month)) {
            // This month runs from the first of the current month at 00:00:00 up to now.
            calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            calendarStart.set(Calendar.HOUR_OF_DAY, 00);
            calendarStart.set(Calendar.MINUTE, 00);
            calendarStart.set(Calendar.SECOND, 00);
            fromDate = calendarStart.getTimeInMillis();
            toDate = calendarEnd.getTimeInMillis();
            sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
            sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
        } else if (sp_item.equals(last_month)) {
            // The day is set to 1 before stepping back a month, so any current day lands on the
            // first of last month; the end is the first of this month minus one day at 23:59:59.
            // On 15 March this gives 1 February 00:00:00 to the last day of February 23:59:59.
            calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            calendarStart.add(Calendar.MONTH, -1);
            calendarStart.set(Calendar.HOUR_OF_DAY, 00);
            calendarStart.set(Calendar.MINUTE, 00);
            calendarStart.set(Calendar.SECOND, 00);
            calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
            calendarEnd.add(Calendar.DATE, -1);
            calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
            calendarEnd.set(Calendar.MINUTE, 59);
            calendarEnd.set(Calendar.SECOND, 59);
            fromDate = calendarStart.getTimeInMillis();
            toDate = calendarEnd.getTimeInMillis();
            sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
            sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
        } else if (sp_item.equals(this_year)) {
            // This year runs from 1 January at 00:00:00 up to now.
            calendarStart.set(Calendar.DAY_OF_YEAR, 1);
            calendarStart.set(Calendar.HOUR_OF_DAY, 00);
            calendarStart.set(Calendar.MINUTE, 00);
            calendarStart.set(Calendar.SECOND, 00);
            fromDate = calendarStart.getTimeInMillis();
            toDate = calendarEnd.getTimeInMillis();
            sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
            sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
        } else if (sp_item.equals(custom)) {
            // Custom copies the picker values as they are; each is 0 until its date is picked.
            calendarStart.setTimeInMillis(customFromDatePicker);
            calendarEnd.setTimeInMillis(customToDatePicker);
            fromDate = calendarStart.getTimeInMillis();
            toDate = calendarEnd.getTimeInMillis();
            sdt_from = df_d_MMM_yyyy.format(calendarStart.getTimeInMillis());
            sdt_to = df_d_MMM_yyyy.format(calendarEnd.getTimeInMillis());
        }

        tv_from_date.setText(sdt_from);
        tv_to_date.setText(sdt_to);

        // The dash between the dates appears only when a from date is shown, so an all-time range
        // with no records shows nothing.
        if (sdt_from != null && !sdt_from.isEmpty()) {
            tv_dash.setText("-");
        } else {
            tv_dash.setText("");
        }
    }

    /**
     * The up arrow behaves like back; the super call still runs for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the CSV and opens the share chooser. Steps run in this order: permission request,
     * export directory, file, progress dialog, header, rows, close, share. The finally block
     * closes the cursor and writer on every path, including after an exception.
     */
    private void exportDB() {
        //request write permissions
        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);
        File exportDir = new File(mainActivity.getExternalFilesDir(null) + "/" + getString(R.string.export_file_storage_dir));
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        cal = Calendar.getInstance();
        // The d-MMM-yy stamp makes the name fileName + date + ".csv"; createNewFile leaves an
        // existing file in place, and the FileWriter then truncates it.
        String date = df_d_MMM_yy.format(cal.getTime());
        File file = new File(exportDir, fileName + date + ".csv");
        final ProgressDialog progress = new ProgressDialog(mainActivity);
        CSVWriter csvWrite = null;
        Cursor curCSV = null;
        try {
            progress.setMessage(getString(R.string.extracting));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Non-cancelable so the user can't leave while rows are written; the branches below
            // dismiss it.
            progress.setCancelable(false);
            progress.show();

            file.createNewFile();
            csvWrite = new CSVWriter(new FileWriter(file));
            // Columns are read by index below: 2 is looked up as a vehicle id, 4 parsed as epoch
            // milliseconds, 9 parsed as a JSON object of cost totals, 12 as a JSON array of task
            // ids, 15 passed to the user-name lookup, and 5, 11, 13, 14 and 19 copied as text.
            curCSV = dbInter.findAllServiceRecords(dropDownSelection, fromDate, toDate);

            boolean haveDataToWriteInFile = false;

            // At least one column must be on; with every switch off, no header is written, a toast
            // reports that no fields are selected, and the empty file stays on disk.
            if (vehnameval || dateval || odoval || servicecenterval || servicetaskval || totallaborcostval
                    || totalcostval || totalpartsval || transactiontypeval || cardnumval || commentval
                    || servicebyval) {
                haveDataToWriteInFile = true;
            } else {
                haveDataToWriteInFile = false;
            }

            if (haveDataToWriteInFile) {
                // Header labels are joined with ':' and split back into cells, and String.split
                // drops the trailing empty piece; the order set here must match the order of the
                // row cells below.
                String headerText = "";
                if (vehnameval) {
                    headerText = headerText + getString(R.string.veh_name) + ":";
                }
                if (dateval) {
                    headerText = headerText + getString(R.string.date_tv) + ":";
                }
                if (odoval) {
                    // The odometer label carries the distance unit and the total-cost label
                    // carries the currency, both in parentheses.
                    headerText = headerText + getString(R.string.odometer) + "(" + dist_unt_short + "):";
                }
                if (servicecenterval) {
                    headerText = headerText + getString(R.string.service_center) + ":";
                }
                if (servicetaskval) {
                    headerText = headerText + getString(R.string.service_task) + ":";
                }
                if (totalcostval) {
                    headerText = headerText + getString(R.string.total_cost) + "(" + curr + "):";
                }
                if (totallaborcostval) {
                    headerText = headerText + getString(R.string.total_labor_costs) + ":";
                }
                if (totalpartsval) {
                    headerText = headerText + getString(R.string.total_parts_cost) + ":";
                }
                if (transactiontypeval) {
                    headerText = headerText + getString(R.string.transaction_type) + ":";
                }
                if (cardnumval) {
                    headerText = headerText + getString(R.string.cc_number) + ":";
                }
                if (servicebyval) {
                    headerText = headerText + getString(R.string.serviced_by) + ":";
                }
                if (commentval) {
                    headerText = headerText + getString(R.string.comments) + ":";
                }
                String[] headerTextArr = headerText.split(":");
                csvWrite.writeNext(headerTextArr);

                // With an empty cursor a toast reports no data and the file keeps only the header
                // row.
                if (curCSV.getCount() > 0) {
                    if (curCSV.moveToFirst()) {
                        do {
                            String textString = "";
                            // A vehicle id with no name still writes an empty cell, so the columns
                            // after it stay aligned.
                            if (vehnameval) {
                                String vehId = curCSV.getString(2);
                                if (dbInter.getVehNameFromVehID(vehId) != null) {
                                    textString = textString + dbInter.getVehNameFromVehID(vehId) + CELL_SEP;
                                } else {
                                    textString = textString + "" + CELL_SEP;
                                }
                            }
                            if (dateval) {
                                Calendar c = Calendar.getInstance();
                                // Column 4 must hold a number as text; a parse failure aborts the
                                // whole export through the catch below.
                                c.setTimeInMillis(Long.parseLong(curCSV.getString(4)));
                                myDate = c.get(Calendar.DAY_OF_MONTH);
                                myMonthInt = c.get(Calendar.MONTH);
                                myYear = c.get(Calendar.YEAR);

                                cal = Calendar.getInstance();
                                // The record's day is rebuilt at local midnight before formatting,
                                // so a record at 14:05 on 3 May prints the same as one at 00:00
                                // that day; only the day is written.
                                cal.set(myYear, myMonthInt, myDate, 00, 00, 00);
                                cal.set(Calendar.MILLISECOND, 00);

                                String fill_date = df_d_MMM_yyyy.format(cal.getTimeInMillis());
                                textString = textString + fill_date + CELL_SEP;
                            }
                            if (odoval) {
                                // Both SQL NULL and the literal text "null" count as missing and
                                // give an empty cell; the same rule is used for the other
                                // plain-text columns.
                                if (curCSV.getString(5) != null && !curCSV.getString(5).equals("null")) {
                                    textString = textString + curCSV.getString(5) + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (servicecenterval) {
                                if (curCSV.getString(11) != null && !curCSV.getString(11).equals("null")) {
                                    textString = textString + curCSV.getString(11) + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (servicetaskval) {
                                //fetch from json
                                JSONArray tempjsonArray = new JSONArray(curCSV.getString(12));

                                //build String array
                                String servicetasks = "";
                                String servician_name = "";
                                for (int i = 0; i < tempjsonArray.length(); i++) {
                                    servician_name = dbInter.fetchServiceNameFromTaskID(tempjsonArray.get(i).toString());
                                    servicetasks = servicetasks + ", " + servician_name;
                                }
                                // Drops the leading ", " added before the first name, so tasks A
                                // and B give "A, B". An empty array leaves "" and an empty cell.
                                servicetasks = servicetasks.length() >= 2 ? servicetasks.substring(2) : "";
                                // The joined names are wrapped in literal double quotes. CSVWriter
                                // quotes every cell by default and doubles inner quotes, so the
                                // file holds the quotes as part of the cell value.
                                servicetasks = "\"" + servicetasks + "\"";

                                if (servicetasks != null && !servicetasks.equals("null")) {
                                    textString = textString + servicetasks + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (totalcostval) {
                                // Column 9 is parsed once per cost column. get throws on a missing
                                // key, which aborts the export through the catch, while a JSON
                                // null becomes the text "null" and so an empty cell.
                                JSONObject totaljObj = new JSONObject(curCSV.getString(9));
                                String totalcost = totaljObj.get("total").toString();

                                if (totalcost != null && !totalcost.equals("null")) {
                                    textString = textString + totalcost + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (totallaborcostval) {
                                JSONObject laborjObj = new JSONObject(curCSV.getString(9));
                                String labortcost = laborjObj.get("labor_cost_total").toString();

                                if (labortcost != null && !labortcost.equals("null")) {
                                    textString = textString + labortcost + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (totalpartsval) {
                                JSONObject partsjObj = new JSONObject(curCSV.getString(9));
                                String partstcost = partsjObj.get("parts_total").toString();

                                if (partstcost != null && !partstcost.equals("null")) {
                                    textString = textString + partstcost + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (transactiontypeval) {
                                if (curCSV.getString(13) != null && !curCSV.getString(13).equals("null")) {
                                    textString = textString + curCSV.getString(13) + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (cardnumval) {
                                if (curCSV.getString(14) != null && !curCSV.getString(14).equals("null")) {
                                    textString = textString + curCSV.getString(14) + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (servicebyval) {
                                // The value in column 15 is resolved to a user name; a null or
                                // "null" result gives an empty cell.
                                String username = dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(15));
                                if (username != null && !username.equals("null")) {
                                    textString = textString + username + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }
                            if (commentval) {
                                if (curCSV.getString(19) != null && !curCSV.getString(19).equals("null")) {
                                    textString = textString + curCSV.getString(19) + CELL_SEP;
                                } else {
                                    textString = textString + CELL_SEP;
                                }
                            }

                            // Row cells come from splitting on CELL_SEP, so ':' and ',' inside a
                            // value stay in one cell. String.split also drops trailing empty
                            // strings, so a row whose last selected fields are empty has fewer
                            // cells than the header.
                            String[] textStringArr = textString.split(CELL_SEP);
                            csvWrite.writeNext(textStringArr);
                        }
                        while (curCSV.moveToNext());

                        // The writer and cursor are closed before sharing so the file is complete
                        // when the receiving app reads it; the finally block closes them again on
                        // the way out.
                        if (curCSV != null) {
                            csvWrite.close();
                        }
                        curCSV.close();
                        progress.dismiss();

                        // Rebuilt from the same parts as file. The authority string must match a
                        // FileProvider declared for this package, otherwise getUriForFile throws
                        // and the export ends in the catch.
                        File newFile = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + date + ".csv");
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        Uri uri = FileProvider.getUriForFile(this, "ixdavel.andriod.lanteza.provider", newFile);

                        // The CSV type, the stream extra and the read grant let the receiving app
                        // open the content URI without storage access.
                        intent.setDataAndType(uri, "text/csv");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Turn it into a chooser:
                        startActivityForResult(Intent.createChooser(intent, getResources().getText(R.string.send_to)), REQUEST_CODE);

                        // event tracking
                        LanteZaApplication mLanteZaApplication = (LanteZaApplication) mainActivity.getApplication();
                        // The event is sent once the chooser starts, whatever the user then picks.
                        mLanteZaApplication.sendEvent("Extract", "Service");
                    }
                } else {
                    progress.dismiss();
                    Toast.makeText(mainActivity, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            } else {
                progress.dismiss();
                Toast.makeText(mainActivity, R.string.no_fields_selected, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception sqlEx) {
            // Any I/O, JSON or number-parsing failure while writing lands here; the dialog closes
            // and the user gets the error.
            sqlEx.printStackTrace();
            progress.dismiss();
            Toast.makeText(mainActivity, sqlEx.toString(), Toast.LENGTH_SHORT).show();
        } finally {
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
     * Spinner adapter that pairs each vehicle entry with the bitmap at the same index; pic_bmp
     * must be at least as long as vehid, because every row calls pic_bmp.get(position). Each call
     * inflates a new view and ignores convertView.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehid = new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

        public MyAdapter(Context context, int textViewResourceId, ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
            super(context, textViewResourceId, vehid);
            this.vehid = vehid;
            this.pic_bmp = pic_bmp;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // The open list uses the dropdown layout; the closed spinner uses getCustomView.
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Position 0 is shown as its raw string, while every other position is treated as a
         * vehicle id and shown by the name from the database.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView spinnerText = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);

            if (position != 0) {
                spinnerText.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            } else {
                spinnerText.setText(vehid.get(position));
            }

            ImageView picView = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            // A null bitmap leaves the image view as the layout defines it.
            if (pic_bmp.get(position) != null) {
                Bitmap picBMP = pic_bmp.get(position);
                if (picBMP != null) {
                    picView.setImageBitmap(picBMP);
                    picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    picView.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        /**
         * Same steps as getCustomView, with the dropdown layout.
         */
        public View getCustomDropdownView(int position, View convertView,
                                          ViewGroup parent) {
            View mySpinner = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView spinnerText = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);

            if (position != 0) {
                spinnerText.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            } else {
                spinnerText.setText(vehid.get(position));
            }

            ImageView picView = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap picBMP = pic_bmp.get(position);
                if (picBMP != null) {
                    picView.setImageBitmap(picBMP);
                    picView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    picView.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }

    /**
     * Custom range dialog. Its views are stored in activity fields so DatePickerFragment can write
     * the picked dates into them; OK applies the range only when both dates are set, and Cancel
     * returns the range spinner to the last non-custom choice.
     */
    public static class CustomDatesDialog extends DialogFragment {
        ExportServiceData parentFrag;

        /**
         * Keeps the activity for direct field access; the no-argument constructor is the one the
         * framework uses when it recreates the fragment, and onCreateDialog then fills parentFrag
         * from getActivity().
         */
        public CustomDatesDialog(AppCompatActivity activity) {
            this.parentFrag = (ExportServiceData) activity;
        }

        public CustomDatesDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (ExportServiceData) getActivity();
            }
            LayoutInflater inflater = LayoutInflater.from(parentFrag.mainActivity);
            // Inflated with a null parent because the AlertDialog supplies the container through
            // setView.
            parentFrag.v = inflater.inflate(R.layout.graph_custom_dates, null);

            parentFrag.tv_from_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewFromDateDisp);
            parentFrag.tv_to_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewToDateDisp);
            ImageView fromCalImg = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalFrom);
            ImageView toCalImg = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalTo);

            // time selection on click
            // From Date
            parentFrag.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the date text and the calendar icon open the same picker, tagged "from"
                    // or "to" so it knows which field to set.
                    DialogFragment picker = new DatePickerFragment("from", parentFrag);
                    picker.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });
            fromCalImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DialogFragment picker = new DatePickerFragment("from", parentFrag);
                    picker.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            // To Date
            parentFrag.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment picker = new DatePickerFragment("to", parentFrag);
                    picker.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });
            toCalImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DialogFragment picker = new DatePickerFragment("to", parentFrag);
                    picker.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(parentFrag.custom);
            builder.setView(parentFrag.v);

            // The buttons get null listeners here and real ones in onShow; a button listener set
            // through the builder always closes the dialog, while one set on the button itself
            // lets OK keep it open.
            builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), null);
            builder.setNegativeButton(parentFrag.mainActivity.getString(R.string.cancel), null);

            final AlertDialog ad = builder.create();

            ad.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // Attach custom click listeners and don't dismiss dialog
                    Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A date counts as chosen once its text no longer contains "yyyy",
                            // since DatePickerFragment replaces the text with a formatted date.
                            if (!parentFrag.tv_from_date_disp.getText().toString().contains("yyyy") && !parentFrag.tv_to_date_disp.getText().toString().contains("yyyy")) {
                                // set the custom from and to dates
                                parentFrag.setDateRange();

                                ad.dismiss();
                            } else {
                                Toast.makeText(parentFrag.mainActivity, parentFrag.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    b = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                            // The spinner still shows custom, so selecting the stored position
                            // changes the selection and fires the range listener, which resets
                            // sp_item and recomputes the range.
                            parentFrag.sp_date_range.setSelection(parentFrag.previous_selected_item);
                        }
                    });
                }
            });

            return ad;
        }
    }

    /**
     * Date picker for one end of the custom range. c starts at the moment of creation and is
     * changed by each onDateSet; type is "from" or "to" and survives recreation through the saved
     * state.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Calendar c = Calendar.getInstance();
        int dt, mth, yr;
        String type;
        ExportServiceData parentFrag;

        public DatePickerFragment(String type, AppCompatActivity activity) {
            this.type = type;
            this.parentFrag = (ExportServiceData) activity;
        }

        public DatePickerFragment() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saved so a fragment rebuilt through the no-argument constructor still knows which
            // end it sets.
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // type is restored only when parentFrag is null, which is the recreation case.
            if (parentFrag == null) {
                parentFrag = (ExportServiceData) getActivity();
                if (savedInstanceState != null) {
                    type = savedInstanceState.getString("type");
                }
            }
            // The picker opens on the date c holds, which is the current date for a new fragment.
            dt = c.get(Calendar.DAY_OF_MONTH);
            mth = c.get(Calendar.MONTH);
            yr = c.get(Calendar.YEAR);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(parentFrag.mainActivity, this, yr, mth, dt);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Years below 100 get 2000 added, so 24 becomes 2024.
            if (year < 100) {
                year += 2000;
            }
            yr = year;
            mth = month;
            dt = day;

            // set(year, month, day) keeps c's time of day; the display text is formatted before
            // the time is changed, and the milliseconds keep whatever c held.
            c.set(yr, mth, dt);

            String sdt = parentFrag.df_d_MMM_yyyy.format(c.getTimeInMillis());
            // Any type other than "from" is handled as "to".
            if (type.equals("from")) {
                parentFrag.tv_from_date_disp.setText(sdt);
                //set time to 00:00
                c.set(Calendar.HOUR_OF_DAY, 00);
                c.set(Calendar.MINUTE, 00);
                c.set(Calendar.SECOND, 00);
                parentFrag.customFromDatePicker = c.getTimeInMillis();
            } else {
                parentFrag.tv_to_date_disp.setText(sdt);

                //set time to 23:59:59
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                parentFrag.customToDatePicker = c.getTimeInMillis();
            }
        }
    }
}
