/*
 * Lets the user pick a vehicle, a date range and a set of columns, then writes the matching trip
 * records to a CSV file and offers it through a share chooser. onCreate wires the views: each
 * switch sets a column flag, the vehicle spinner sets dropDownSelection and the distance and speed
 * units, and the date-range spinner (with CustomDatesDialog and DatePickerFragment for custom
 * ranges) drives setDateRange, which fills fromDate and toDate. The share button runs exportDB,
 * which reads all of these fields, queries the trips, writes one heading row and one row per trip,
 * and starts the chooser. When the chooser returns OK, onActivityResult deletes the exported file.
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class ExportTripData extends AppCompatActivity
{
    /**
     * Request code sent with the storage permission request at the start of exportDB.
     */
    private int EXTERNAL_STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code for the share chooser; onActivityResult acts only when a result carries this
     * code together with RESULT_OK.
     */
    private int REQUEST_CODE = 1;
    /**
     * Scratch calendar that exportDB and onActivityResult reassign before each use, for today's
     * date and for each row's date cells.
     */
    private Calendar cal;
    /**
     * Full-year date format used for every date shown on screen and written into the CSV cells;
     * set in onCreate from the device locale before any other method reads it.
     */
    private DateFormat df_d_MMM_yyyy;
    /**
     * Short-year format used only to stamp the export file name, so exportDB and onActivityResult
     * must format the same day to name the same file.
     */
    private DateFormat df_d_MMM_yy;
    // Separates the cells of a row while it is built, so a ',' inside a value stays in one cell.
    private static final String CELL_SEP = "\u001F";
    /**
     * Source of every setting and trip record used here; onCreate creates it before the unit
     * lookups that need it.
     */
    private DatabaseInterface dbInter;
    private Button btnsharetripexporeport;
    private Spinner sp_date_range;
    private TextView tv_dash, tv_from_date, tv_to_date;
    /**
     * Day, month and year of the departure or arrival time being written, overwritten for each
     * date cell in exportDB.
     */
    private int myYear, myMonthInt, myDate;
    /**
     * Organisation unit and currency settings read once in onCreate; dist_unt_short and
     * speed_unt_short are replaced whenever a vehicle's meter is looked up and end up inside the
     * CSV headings.
     */
    private String org_dist, org_vol, org_cons, curr, dist_unt_short, vol_unt_short,speed_unt_short;
    /**
     * Static per-row scratch lists: exportDB splits each trip's fillup, expense and income id
     * strings into the first three and collects the looked-up amounts in the matching Amt lists
     * below.
     */
    static ArrayList<String> fillups, expenses, incomes;
    static ArrayList<Float> fillupsAmt, expensesAmt, incomesAmt;
    private ArrayList<Bitmap> pic_bmp_array;
    /**
     * Position of the last date-range item other than custom; the cancel button of
     * CustomDatesDialog returns the spinner to it.
     */
    private int previous_selected_item = 0;
    /**
     * fromDate and toDate are the bounds exportDB passes to the trip query and are set only by
     * setDateRange; the all-time range leaves both at zero. The two custom values hold the picked
     * from-day start and to-day end in milliseconds, written by DatePickerFragment and read when
     * the custom range is applied.
     */
    private long fromDate=0, toDate=0, customFromDatePicker=0, customToDatePicker=0;
    /**
     * sp_item holds the label of the chosen date range; the other strings hold the six labels of
     * the exportdata_date_range array, and setDateRange picks its case by comparing sp_item with
     * them.
     */
    private String sp_item, custom, all_time, this_week, this_month, last_month, this_year;

    /**
     * Date labels inside the custom-dates dialog; CustomDatesDialog points these at its freshly
     * inflated view each time it is created, and DatePickerFragment writes the picked day into
     * them.
     */
    private TextView tv_from_date_disp, tv_to_date_disp;
    /**
     * dropDownSelection is the vehicle entry passed to every query, starting as the all-vehicles
     * label; veh_dist is that entry's primary meter and, with org_dist, decides the factor from
     * getDistFactor.
     */
    private String dropDownSelection, veh_dist;
    private ArrayList<String> vehid_array;

    /**
     * One flag per CSV column, each mirroring one switch. All start true because onCreate turns
     * every switch on; exportDB writes the heading and the cell for a column only while its flag
     * is set.
     */
    private boolean vehnameval = true;
    private boolean DepartureDateval = true;
    private boolean DepartureOdoval = true;
    private boolean DepartureLocationval = true;
    private boolean ArrivalDateval = true;
    private boolean ArrivalOdoval = true;
    private boolean ArrivalLocationval = true;
    private boolean TripDistanceval = true;
    private boolean TripTimeval = true;
    private boolean TripByval = true;
    private boolean AvgSpeedval = true;
    private boolean FillupCostval = true;
    private boolean OtherExpensesCostval = true;
    private boolean IncomeTotalval = true;
    private boolean commentval = true;
    /**
     * Start of the export file name; exportDB and onActivityResult append today's short-year date
     * and '.csv' to it.
     */
    private String fileName = "/sf_trips_";

    /**
     * Root view of the custom-dates dialog, replaced each time that dialog is created.
     */
    private View v;
    /**
     * This activity itself, used by the listeners and nested classes as context and as the holder
     * of shared fields.
     */
    private AppCompatActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mainActivity=this;
        // The database interface must exist before the organisation settings below are read from
        // it.
        dbInter = new DatabaseInterface(this);
        setContentView(R.layout.export_trip_data);
        mainActivity.invalidateOptionsMenu();
        vehid_array =new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        ActionBar ab = this.getSupportActionBar();
        ab.setTitle(this.getString(R.string.share_report));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // Starts on the all-vehicles label, so queries cover every vehicle until the spinner picks
        // another entry; when only one entry exists the spinner gets no adapter and this value
        // stays as it is.
        dropDownSelection = getString(R.string.all_vehicles);
        // Organisation settings; org_dist is compared again with the vehicle meter in
        // getDistFactor, and curr appears in the cost headings.
        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        curr = dbInter.getOrgCurrency();
        btnsharetripexporeport = (Button) findViewById(R.id.btnsharetripexporeport);

        Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
        final ImageView imgPic=(ImageView)findViewById(R.id.imageViewPic);
        final TextView tvActVeh = (TextView)findViewById(R.id.textViewActVeh);

        final Switch sw_vehName = (Switch) findViewById(R.id.sw_vehName);
        final Switch sw_DepartureDate = (Switch) findViewById(R.id.sw_DepartureDate);
        final Switch sw_DepartureOdo = (Switch) findViewById(R.id.sw_DepartureOdo);
        final Switch sw_DepartureLocation = (Switch) findViewById(R.id.sw_DepartureLocation);
        final Switch sw_ArrivalDate = (Switch) findViewById(R.id.sw_ArrivalDate);
        final Switch sw_comments = (Switch) findViewById(R.id.sw_comments);
        final Switch sw_ArrivalOdo = (Switch) findViewById(R.id.sw_ArrivalOdo);
        final Switch sw_ArrivalLocation = (Switch) findViewById(R.id.sw_ArrivalLocation);
        final Switch sw_TripBy = (Switch) findViewById(R.id.sw_TripBy);
        final Switch sw_TripDistance = (Switch) findViewById(R.id.sw_TripDistance);
        final Switch sw_TripTime = (Switch) findViewById(R.id.sw_TripTime);
        final Switch sw_Income_Total = (Switch) findViewById(R.id.sw_Income_Total);
        final Switch sw_AvgSpeed = (Switch) findViewById(R.id.sw_AvgSpeed);
        final Switch sw_Fillup_Cost = (Switch) findViewById(R.id.sw_Fillup_Cost);
        final Switch sw_OtherExpenses_Cost = (Switch) findViewById(R.id.sw_OtherExpenses_Cost);

        // Every switch starts on, matching the true start value of each flag; the switches are
        // checked before any listener is attached, so these calls change no flag.
        sw_DepartureDate.setChecked(true);
        sw_OtherExpenses_Cost.setChecked(true);
        sw_Fillup_Cost.setChecked(true);
        sw_AvgSpeed.setChecked(true);
        sw_Income_Total.setChecked(true);
        sw_TripTime.setChecked(true);
        sw_TripDistance.setChecked(true);
        sw_TripBy.setChecked(true);
        sw_ArrivalLocation.setChecked(true);
        sw_ArrivalOdo.setChecked(true);
        sw_comments.setChecked(true);
        sw_ArrivalDate.setChecked(true);
        sw_DepartureLocation.setChecked(true);
        sw_DepartureOdo.setChecked(true);
        sw_vehName.setChecked(true);

        // The two date labels and the dash between them are filled by setDateRange whenever a
        // range is applied.
        tv_from_date = (TextView) findViewById(R.id.textViewDateFrom);
        //to store hyphen between from and to dates
        tv_dash = (TextView) findViewById(R.id.textViewDash);
        tv_to_date = (TextView) findViewById(R.id.textViewDateTo);

        // Takes the vehicle ids and pictures held by MainActivity; the fields then refer to those
        // same list objects, replacing the empty lists created above.
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;

        //assigning items of dropdown
        String [] temp = getResources().getStringArray(R.array.exportdata_date_range);
        // The labels come from the same array the date-range spinner shows, so the text read from
        // the spinner equals one of these strings; the indexes expect the array's six items in
        // this order.
        all_time = temp[0];
        this_week = temp[1];
        this_month = temp[2];
        last_month = temp[3];
        this_year = temp[4];
        custom = temp[5];
        sp_item = all_time;
        // Unit labels from the organisation's distance and volume settings; the distance label is
        // set again below from the selected vehicle's own meter.
        if(org_dist.equals(getString(R.string.kilometers_const)))
        {
            dist_unt_short = getString(R.string.kms_short_disp);
        }
        else
        {
            dist_unt_short = getString(R.string.mi_short_disp);
        }
        if(org_vol.equals(getString(R.string.litres_const)))
        {
            vol_unt_short = getString(R.string.ltr_short_disp);
        }
        else {vol_unt_short = getString(R.string.gal_short_disp);}

        //getting the device date format
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            SimpleDateFormat sdf, sdf_short;
            // getBestDateTimePattern arranges the day, short month and year fields in the locale's
            // usual order; devices older than JELLY_BEAN_MR2 take the medium date format for both
            // fields instead.
            String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            String pattern_short = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
            sdf = new SimpleDateFormat(pattern);
            sdf_short = new SimpleDateFormat(pattern_short);
            df_d_MMM_yyyy = sdf;
            df_d_MMM_yy = sdf_short;
        }
        else
        {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        // Export is gated twice: below KITKAT the user only gets a message, and otherwise exportDB
        // runs only when the stored payment status is exactly 'paid'; a null, empty or any other
        // value shows the subscription popup instead.
        btnsharetripexporeport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    String result = dbInter.getPaymentStatusStatus();
                    if((result == null) || (result.isEmpty()) || (!result.equals("paid")))
                    {
                        GenericPopup dialog = new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_feature));
                        dialog.show(getSupportFragmentManager(), "Trial Err");
                    }
                    else
                    {
                        exportDB();
                    }
                }
                else
                {
                    Toast.makeText(mainActivity, R.string.version_csv_issue, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // With at most one entry the vehicle appears as a fixed label and picture and the spinner
        // is hidden; the first entry is either the no-active-vehicle message, shown as is, or an
        // id that is resolved to a name.
        if(vehid_array.size()<=1)
        {
            if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg)))
            {
                tvActVeh.setText(getString(R.string.NoActVehMsg));
            }
            else
            {
                tvActVeh.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
            }

            // The first picture is shown only when the list has one and it is not null; otherwise
            // the image view keeps what the layout gave it.
            if(pic_bmp_array.size()>0)
            {
                if((pic_bmp_array.get(0)) != null)
                {
                    Bitmap bmp = pic_bmp_array.get(0);
                    if(bmp != null)
                    {
                        imgPic.setImageBitmap(bmp);
                        imgPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imgPic.setAdjustViewBounds(true);
                    }
                }
            }
            spinner.setVisibility(View.GONE);
        }
        else
        {
            // With several entries the spinner shows names and pictures through MyAdapter, which
            // treats the first entry as a label rather than an id.
            spinner.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
        }
        //when any active vehicle is selected in spinner, saving it
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng)
            {
                // Stores the chosen entry for the query and looks up its primary meter. A
                // kilometre meter gives the km and km/h labels, any other value the miles and mph
                // labels; these go into the CSV headings, and the new veh_dist also changes the
                // factor getDistFactor returns.
                dropDownSelection = vehid_array.get(i);
                veh_dist = dbInter.fetchPrimaryMeter(dropDownSelection);
                if(veh_dist.equals(getString(R.string.kilometers_const)))
                {
                    dist_unt_short = getString(R.string.kms_short_disp);
                    speed_unt_short = getString(R.string.kmph);
                }
                else
                {
                    dist_unt_short = getString(R.string.mi_short_disp);
                    speed_unt_short = getString(R.string.mph);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        //determins primary meter for the vehicle
        veh_dist = dbInter.fetchPrimaryMeter(dropDownSelection);
        // Sets the units for the starting selection before any spinner callback; when the spinner
        // is hidden and has no adapter, no selection callback runs and these are the units the
        // export uses.
        if(veh_dist.equals(getString(R.string.kilometers_const)))
        {
            dist_unt_short = getString(R.string.kms_short_disp);
            speed_unt_short = getString(R.string.kmph);
        }
        else
        {
            dist_unt_short = getString(R.string.mi_short_disp);
            speed_unt_short = getString(R.string.mph);
        }

        sp_date_range = (Spinner) findViewById(R.id.spinnerDateRangefillup);
        // Uses the same array resource whose labels onCreate stored; setSelection with animation
        // off starts the spinner on the first item, all time.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mainActivity, R.array.exportdata_date_range, R.layout.custom_spinner_stats_and_charts);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        sp_date_range.setAdapter(adapter);
        sp_date_range.setSelection(0, false);
        //handling selection of date range from dropdown
        sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {
                // The range is identified by the text of the spinner's shown view, not by pos.
                // Custom opens the dates dialog and leaves applying the range to its OK button;
                // any other item applies its range at once and becomes the item a cancelled custom
                // dialog returns to.
                TextView t = (TextView) parent.getChildAt(0);
                if(t != null && !t.equals(""))
                {
                    sp_item = t.getText().toString();
                    //check for custom date and open the custom dates dialog in that case
                    if(sp_item.equals(custom))
                    {
                        final CustomDatesDialog cd = new CustomDatesDialog(mainActivity);
                        cd.show(getSupportFragmentManager().beginTransaction(), "cd");
                    }
                    else
                    {
                        setDateRange();
                        previous_selected_item = pos;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });

        // Fills the date labels for the starting all-time range, since sp_item was set to that
        // label above.
        setDateRange();

        // Each switch listener only copies the switch state into its column flag; exportDB reads
        // the flags when the button is pressed, so toggling a switch has no other effect.
        sw_vehName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    vehnameval = true;
                }
                else
                {
                    vehnameval = false;
                }
            }
        });

        sw_ArrivalDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    ArrivalDateval = true;
                }
                else {ArrivalDateval = false;}
            }
        });

        sw_ArrivalLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    ArrivalLocationval = true;
                }
                else {ArrivalLocationval = false;}

            }
        });

        sw_ArrivalOdo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    ArrivalOdoval = true;
                }
                else {ArrivalOdoval = false;}

            }
        });

        sw_AvgSpeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    AvgSpeedval = true;
                }
                else {AvgSpeedval = false;}

            }
        });

        sw_DepartureDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    DepartureDateval = true;
                }
                else {DepartureDateval = false;}

            }
        });

        sw_comments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    commentval = true;
                }
                else {commentval = false;}

            }
        });

        sw_DepartureLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    DepartureLocationval = true;
                }
                else {DepartureLocationval = false;}

            }
        });

        sw_DepartureOdo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    DepartureOdoval = true;
                }
                else {DepartureOdoval = false;}

            }
        });

        sw_Fillup_Cost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    FillupCostval = true;
                }
                else {FillupCostval = false;}

            }
        });

        sw_Income_Total.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    IncomeTotalval = true;
                }
                else {IncomeTotalval = false;}

            }
        });

        sw_OtherExpenses_Cost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    OtherExpensesCostval = true;
                }
                else
                {
                    OtherExpensesCostval = false;
                }
            }
        });

        sw_TripBy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    TripByval = true;
                }
                else {TripByval = false;}

            }
        });

        sw_TripDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    TripDistanceval = true;
                }
                else {TripDistanceval = false;}

            }
        });

        sw_TripTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    TripTimeval = true;
                }
                else {TripTimeval = false;}

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the share chooser with RESULT_OK deletes the export. The path is
        // rebuilt from the app's external files folder, the storage folder resource, fileName and
        // today's short date; any exception is shown as a toast instead of leaving this method.
        try
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
            {
                cal = Calendar.getInstance();
                String sdate = df_d_MMM_yy.format(cal.getTime());
                Toast.makeText(mainActivity, R.string.extract_complete, Toast.LENGTH_SHORT).show();
                File file = new File(mainActivity.getExternalFilesDir(null) +getString(R.string.export_file_storage_dir)+ fileName  + sdate+ ".csv");
                // File.delete returns false instead of throwing when the file is absent, so a
                // repeated result does nothing further.
                file.delete();
            }
        } catch (Exception e)
        {
            Toast.makeText(mainActivity, e.toString(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Turns sp_item into fromDate and toDate and shows the range in the date labels. Both
     * calendars start at the current time and each case moves the start, and for last month the
     * end too, to the range's edges. Example for last month, called on the 10th: the start goes to
     * the 1st of this month, back one month, at 00:00:00; the end goes to the 1st of this month,
     * back one day to the previous month's last day, at 23:59:59.
     */
    private void setDateRange() {
        String from_d, to_d;
        Calendar from_c = Calendar.getInstance(Locale.FRANCE);
        Calendar to_c = Calendar.getInstance(Locale.FRANCE);
        // All time passes zero bounds to the query and shows the span from the earliest to the
        // latest stored date for the selected entry; if either date comes back zero or below, both
        // labels stay empty.
        if (sp_item.equals(all_time)) {
            fromDate = 0;
            toDate = 0;
            long minDate = dbInter.getMinDate(dropDownSelection, 0, 0);
            long maxDate = dbInter.getMaxDate(dropDownSelection, fromDate, toDate);

            from_c.setTimeInMillis(minDate);
            to_c.setTimeInMillis(maxDate);
            if (minDate > 0 && maxDate > 0) {
                from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
                to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
            } else {
                from_d = "";
                to_d = "";
            }
        } else if (sp_item.equals(this_week)) {
            // A rolling seven days rather than a calendar week: from midnight seven days back
            // until now, so on a Wednesday afternoon it starts at the previous Wednesday's
            // midnight.
            from_c.add(Calendar.DAY_OF_YEAR, -7);//to get date week back from current date
            from_c.set(Calendar.HOUR_OF_DAY, 0);
            from_c.set(Calendar.MINUTE, 0);
            from_c.set(Calendar.SECOND, 0);
            fromDate = from_c.getTimeInMillis();
            toDate = to_c.getTimeInMillis();
            from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
            to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
        } else if (sp_item.equals(this_month)) {
            // From midnight on the first of the current month until now.
            from_c.set(Calendar.DAY_OF_MONTH, 1);
            from_c.set(Calendar.HOUR_OF_DAY, 0);
            from_c.set(Calendar.MINUTE, 0);
            from_c.set(Calendar.SECOND, 0);
            fromDate = from_c.getTimeInMillis();
            toDate = to_c.getTimeInMillis();
            from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
            to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
        } else if (sp_item.equals(last_month)) {
            from_c.set(Calendar.DAY_OF_MONTH, 1);
            from_c.add(Calendar.MONTH, -1);
            from_c.set(Calendar.HOUR_OF_DAY, 0);
            from_c.set(Calendar.MINUTE, 0);
            from_c.set(Calendar.SECOND, 0);
            to_c.set(Calendar.DAY_OF_MONTH, 1);
            to_c.add(Calendar.DATE, -1);
            to_c.set(Calendar.HOUR_OF_DAY, 23);
            to_c.set(Calendar.MINUTE, 59);
            to_c.set(Calendar.SECOND, 59);
            fromDate = from_c.getTimeInMillis();
            toDate = to_c.getTimeInMillis();
            from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
            to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
        } else if (sp_item.equals(this_year)) {
            // From midnight on the first day of the current year until now.
            from_c.set(Calendar.DAY_OF_YEAR, 1);
            from_c.set(Calendar.HOUR_OF_DAY, 0);
            from_c.set(Calendar.MINUTE, 0);
            from_c.set(Calendar.SECOND, 0);
            fromDate = from_c.getTimeInMillis();
            toDate = to_c.getTimeInMillis();
            from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
            to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
        } else if (sp_item.equals(custom)) {
            // Uses the values DatePickerFragment stored, which already carry the day's start and
            // end times; a side that was never picked is still zero.
            from_c.setTimeInMillis(customFromDatePicker);
            to_c.setTimeInMillis(customToDatePicker);
            fromDate = from_c.getTimeInMillis();
            toDate = to_c.getTimeInMillis();
            from_d = df_d_MMM_yyyy.format(from_c.getTimeInMillis());
            to_d = df_d_MMM_yyyy.format(to_c.getTimeInMillis());
        } else {
            // A label that matches none of the ranges clears both labels and leaves fromDate and
            // toDate as they were.
            from_d = "";
            to_d = "";
        }

        // The dash is shown only when a start label exists, so an empty all-time range shows
        // nothing between the blank labels.
        tv_from_date.setText(from_d);
        tv_to_date.setText(to_d);
        //set hyphen only if dates are available
        if (from_d != null && !from_d.isEmpty()) {
            tv_dash.setText("-");
        } else {
            tv_dash.setText("");
        }
    }

    //defines what happens when up button is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button acts as back; every item still goes on to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the trips that match dropDownSelection, fromDate and toDate to a CSV file and opens a
     * share chooser for it. The progress dialog is shown before any work and dismissed on the
     * no-fields, no-data, success and exception paths.
     */
    private void exportDB()
    {
        // requestPermissions returns at once without waiting for the user's answer; the file is
        // written straight after it.
        ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);

        // Creates the export folder inside the app's external files directory when it does not
        // exist yet.
        File exportDir = new File(mainActivity.getExternalFilesDir(null) +"/"+getString(R.string.export_file_storage_dir));
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        cal = Calendar.getInstance();
        // The file name carries today's date in the short format, and FileWriter truncates an
        // existing file, so a second export on the same day overwrites the first.
        String sdate = df_d_MMM_yy.format(cal.getTime());
        File file = new File(exportDir, fileName + sdate + ".csv");
        final ProgressDialog mProgressDialog = new ProgressDialog(mainActivity);
        try
        {
            mProgressDialog.setMessage(getString(R.string.extracting));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

            file.createNewFile();
            CSVWriter csvWrite = new CSVWriter(new FileWriter(file));
            // Fetches the trips of the selected entry between the bounds from setDateRange; the
            // column indexes read below follow this cursor's layout.
            Cursor curCSV = dbInter.findGivenDateTripRecords(dropDownSelection, fromDate, toDate);
            // With every column switched off no rows are written and the user is asked to pick
            // fields.
            if (!vehnameval && !DepartureDateval && !DepartureOdoval && !DepartureLocationval && !ArrivalDateval && !ArrivalOdoval && !ArrivalLocationval
                    && !TripByval && !TripDistanceval && !TripTimeval && !AvgSpeedval && !FillupCostval && !OtherExpensesCostval && !IncomeTotalval && !commentval)
            {
                mProgressDialog.dismiss();
                Toast.makeText(mainActivity, getString(R.string.no_fields_selected), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Builds the heading as one string in the fixed column order, each piece ending in
                // a comma; split drops the trailing empty piece. With only vehicle name and trip
                // time on, 'name,time,' splits into two cells. This gives one cell per enabled
                // column as long as no label, unit or currency text contains a comma itself.
                String heading = "";
                if (vehnameval)
                {
                    heading += getString(R.string.veh_name) + ",";
                }
                if (DepartureDateval)
                {
                    heading += getString(R.string.dep_date) + ",";
                }
                if (DepartureOdoval)
                {
                    heading +=  getString(R.string.dep_odo) + "(" + dist_unt_short + "),";
                }
                if (DepartureLocationval)
                {
                    heading +=  getString(R.string.dep_loc) + ",";
                }

                if (ArrivalDateval)
                {
                    heading +=  getString(R.string.arr_date) + ",";
                }
                if (ArrivalOdoval)
                {
                    heading +=  getString(R.string.arr_odo) + "(" + dist_unt_short + "),";
                }
                if (ArrivalLocationval)
                {
                    heading +=  getString(R.string.arr_loc) + ",";
                }
                if (TripByval)
                {
                    heading +=  getString(R.string.trip_by) + ",";
                }
                if (TripDistanceval)
                {
                    heading +=  getString(R.string.total_trip_distance) + "(" + dist_unt_short + "),";
                }
                if (TripTimeval)
                {
                    heading +=  getString(R.string.trip_time) + ",";
                }
                if (AvgSpeedval)
                {
                    heading +=  getString(R.string.avg_speed) + "(" + speed_unt_short + "),";
                }
                if (FillupCostval)
                {
                    heading +=  getString(R.string.fillup_cost) + "(" + curr + "),";
                }

                if (OtherExpensesCostval)
                {
                    heading +=  getString(R.string.other_expenses_cost) + "(" + curr + "),";
                }
                if (IncomeTotalval)
                {
                    heading +=  getString(R.string.income_total) + "(" + curr + "),";
                }

                if (commentval)
                {
                    heading +=  getString(R.string.comments)+ ",";
                }

                String arrStr1[] = heading.split(",");
                csvWrite.writeNext(arrStr1);

                // The lists start fresh for the export and are made fresh again for every row
                // below.
                fillups = new ArrayList<>();
                fillupsAmt = new ArrayList<>();
                expenses = new ArrayList<>();
                expensesAmt = new ArrayList<>();
                incomes = new ArrayList<>();
                incomesAmt = new ArrayList<>();

                if (curCSV.getCount() > 0)
                {
                    if (curCSV.moveToFirst())
                    {
                        do
                        {
                            // Fresh lists per trip: the amount loops read back with get(i) the
                            // value they just added, which holds only while each amount list
                            // starts empty for that row.
                            fillups = new ArrayList<>();
                            fillupsAmt = new ArrayList<>();
                            expenses = new ArrayList<>();
                            expensesAmt = new ArrayList<>();
                            incomes = new ArrayList<>();
                            incomesAmt = new ArrayList<>();

                            // The row is one string with CELL_SEP after every enabled cell, in the
                            // same order as the heading, split back into cells once the row is
                            // complete.
                            String arrStr = "";
                            if(vehnameval)
                            {
                                // Column 2 holds the vehicle id; an id with no name gives an empty
                                // cell.
                                String vehid_recvd = (curCSV.getString(2));
                                String veh_name = dbInter.getVehNameFromVehID(vehid_recvd);
                                if(veh_name!=null)
                                {
                                    arrStr +=  veh_name + CELL_SEP;
                                }
                                else
                                    arrStr +=   ""+ CELL_SEP;
                            }

                            if (DepartureDateval)
                            {
                                Calendar departDate = Calendar.getInstance();

                                // Column 4 holds the departure time in milliseconds as text; a
                                // null or non-numeric value throws and ends the export in the
                                // catch block. The day is copied into a calendar at local
                                // midnight, so only the date is written.
                                departDate.setTimeInMillis(Long.parseLong(curCSV.getString(4)));
                                myDate = departDate.get(Calendar.DAY_OF_MONTH);
                                myMonthInt = departDate.get(Calendar.MONTH);
                                myYear = departDate.get(Calendar.YEAR);

                                cal = Calendar.getInstance();
                                cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
                                cal.set(Calendar.MILLISECOND, 0);

                                arrStr +=   df_d_MMM_yyyy.format(cal.getTimeInMillis()) + CELL_SEP;
                            }
                            if (DepartureOdoval)
                            {
                                // Column 5, the departure odometer, is left empty when null or the
                                // text 'null'; otherwise it is divided by the factor from
                                // getDistFactor, so 100 with factor 1.609 becomes about 62.15.
                                if((curCSV.getString(5)!= null) && !(curCSV.getString(5).equals("null")))
                                {
                                    arrStr +=   curCSV.getFloat(5)/ getDistFactor() + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }

                            if (DepartureLocationval)
                            {
                                // Column 6 is the departure location text, written as stored.
                                if((curCSV.getString(6)!= null) && !(curCSV.getString(6).equals("null")))
                                {
                                    arrStr +=   curCSV.getString(6) + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }

                            if (ArrivalDateval)
                            {
                                Calendar ArrivalDate = Calendar.getInstance();

                                // Column 7 is the arrival time in milliseconds, handled the same
                                // way as the departure date, including the exception on a missing
                                // value.
                                ArrivalDate.setTimeInMillis(Long.parseLong(curCSV.getString(7)));
                                myDate = ArrivalDate.get(Calendar.DAY_OF_MONTH);
                                myMonthInt = ArrivalDate.get(Calendar.MONTH);
                                myYear = ArrivalDate.get(Calendar.YEAR);

                                cal = Calendar.getInstance();
                                cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
                                cal.set(Calendar.MILLISECOND, 0);

                                arrStr += df_d_MMM_yyyy.format(cal.getTimeInMillis()) + CELL_SEP;
                            }
                            if (ArrivalOdoval)
                            {
                                // Column 8, the arrival odometer, is converted exactly like the
                                // departure reading.
                                if((curCSV.getString(8)!= null) && !(curCSV.getString(8).equals("null")))
                                {
                                    arrStr +=   curCSV.getFloat(8)/ getDistFactor() + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }
                            if (ArrivalLocationval)
                            {
                                // Column 9 is the arrival location text.
                                if((curCSV.getString(9)!= null) && !(curCSV.getString(9).equals("null")))
                                {
                                    arrStr +=   curCSV.getString(9) + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }
                            if (TripByval)
                            {
                                // Column 17 identifies who made the trip; the name is looked up up
                                // to three times, and a null or 'null' name gives an empty cell.
                                if((dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(17)) != null) && !dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(17)).equals("null"))
                                {
                                    arrStr +=    dbInter.FetchUserNameFromalluserOrUser(curCSV.getString(17)) + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }


                            if (TripDistanceval)
                            {
                                // Column 11 is the trip distance, divided by the same factor as
                                // the odometers; a missing value gives an empty cell.
                                if((curCSV.getString(11) != null) && !(curCSV.getString(11).equals("null")))
                                {
                                    arrStr += curCSV.getFloat(11)/ getDistFactor() + CELL_SEP;
                                }
                                else
                                {
                                    arrStr +=  "" + CELL_SEP;
                                }
                            }

                            if (TripTimeval)
                            {
                                // Column 12 is the trip duration. A positive value becomes whole
                                // hours and leftover minutes, dropping seconds: 3725 gives 3725 /
                                // 3600 = 1 hour and (3725 - 3600) / 60 = 2 minutes, written
                                // '1h:2m'. Zero or a negative value writes the not-applicable
                                // text.
                                long trip_time = curCSV.getLong(12);
                                String disp_trip = "";
                                if(trip_time>0)
                                {
                                    // trip time is stored in seconds
                                    int secs = (int) trip_time;
                                    int hr = secs / 3600;
                                    int min = (secs - hr * 3600) / 60;
                                    disp_trip =  hr + "h:" + min + "m";
                                }
                                else
                                {
                                    disp_trip = getString(R.string.not_applicable);
                                }
                                arrStr += disp_trip + CELL_SEP;
                            }

                            if (AvgSpeedval)
                            {
                                // Column 25 holds the average speed, stored in the organisation's
                                // unit; it is divided by the factor from getDistFactor, as AddTrip
                                // shows it. For 100 with factor 0.621 this gives about 161.03, and
                                // with factor 1 the value is unchanged.
                                float avg = curCSV.getFloat(25)/ getDistFactor();
                                arrStr +=  avg + CELL_SEP;
                            }

                            if (FillupCostval)
                            {
                                // Column 13 lists fillup ids joined by ':::'. The sum of their
                                // looked-up amounts is written, so 'a:::b' with amounts 20 and 15
                                // gives 35.0; an empty or 'undefined' string gives 0.0, and null
                                // or 'null' an empty cell.
                                String fillup_ids = curCSV.getString(13);
                                if((fillup_ids != null) && !fillup_ids.equals("null"))
                                {
                                    float fill_amt = 0;
                                    if (fillup_ids != null && !fillup_ids.isEmpty() && !fillup_ids.equals("undefined"))
                                    {
                                        fillups = new ArrayList<>(Arrays.asList(fillup_ids.split(":::")));
                                        for (int i = 0; i < fillups.size(); i++) {
                                            fillupsAmt.add(dbInter.getFillupAmount(fillups.get(i)));
                                            fill_amt += fillupsAmt.get(i);
                                        }
                                    } else {
                                        fill_amt = 0;
                                    }
                                    arrStr += fill_amt + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }
                            if (OtherExpensesCostval)
                            {
                                // Column 14 holds expense ids and is summed the same way as the
                                // fillups.
                                String exp_ids = curCSV.getString(14);
                                if((exp_ids != null) && !exp_ids.equals("null"))
                                {
                                    float exp_amt = 0;
                                    if (exp_ids != null && !exp_ids.isEmpty() && !exp_ids.equals("undefined")) {
                                        expenses = new ArrayList<>(Arrays.asList(exp_ids.split(":::")));
                                        for (int i = 0; i < expenses.size(); i++) {
                                            expensesAmt.add(dbInter.getExpenseAmount(expenses.get(i)));
                                            exp_amt += expensesAmt.get(i);
                                        }
                                    } else {
                                        exp_amt = 0;
                                    }
                                    arrStr += exp_amt + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;

                            }
                            if (IncomeTotalval)
                            {
                                // Column 15 holds income ids and is summed the same way as the
                                // fillups.
                                String income_ids = curCSV.getString(15);
                                if((income_ids != null) && !income_ids.equals("null"))
                                {
                                    float income_amt = 0;
                                    if (income_ids != null && !income_ids.isEmpty() && !income_ids.equals("undefined")) {
                                        incomes = new ArrayList<>(Arrays.asList(income_ids.split(":::")));
                                        for (int i = 0; i < incomes.size(); i++) {
                                            incomesAmt.add(dbInter.getIncomeAmount(incomes.get(i)));
                                            income_amt += incomesAmt.get(i);
                                        }
                                    } else {
                                        income_amt = 0;
                                    }
                                    arrStr += income_amt + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }
                            if (commentval)
                            {
                                // Column 23 is the comment text, empty when null or the text
                                // 'null'.
                                if((curCSV.getString(23)!= null) && !(curCSV.getString(23).equals("null")))
                                {
                                    arrStr +=   curCSV.getString(23) + CELL_SEP;
                                }
                                else
                                    arrStr += CELL_SEP;
                            }

                            // Splitting on CELL_SEP keeps commas inside values within their cell.
                            // String.split also drops trailing empty strings, so when the last
                            // enabled cells of a row are empty the row has fewer cells than the
                            // heading.
                            String arrStr3[] = arrStr.split(CELL_SEP);
                            csvWrite.writeNext(arrStr3);

                        } while (curCSV.moveToNext());

                        if (curCSV != null)
                        {
                            // The writer is closed before the file is shared, so all buffered rows
                            // reach the file the receiving app reads.
                            csvWrite.close();
                        }
                        curCSV.close();
                        mProgressDialog.dismiss();
                        // FileProvider turns the rebuilt path into a content URI under this app's
                        // provider authority, and the read-grant flag lets the chosen app open it.
                        File filelocation = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.export_file_storage_dir) + fileName + sdate + ".csv");
                        Intent share = new Intent(Intent.ACTION_SEND);
                        Uri path = FileProvider.getUriForFile(this, "ixdavel.andriod.lanteza.provider", filelocation);
                        share.setDataAndType(path, "text/csv");
                        share.putExtra(Intent.EXTRA_STREAM, path);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Started for a result so that onActivityResult can delete the file once
                        // the chooser returns OK.
                        startActivityForResult(Intent.createChooser(share, getResources().getText(R.string.send_to)), REQUEST_CODE);
                        // Reports an 'Extract' event labelled 'Trip' through the application
                        // object after the chooser has been started.
                        LanteZaApplication application = (LanteZaApplication) mainActivity.getApplication();
                        application.sendEvent("Extract", "Trip");
                    }
                }
                else {
                    // No matching trips: no chooser is opened and a no-data message is shown.
                    mProgressDialog.dismiss();
                    Toast.makeText(mainActivity, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception sqlEx)
        {
            // Any failure, from creating the file to parsing a bad cell value, dismisses the
            // progress dialog and shows the exception text.
            sqlEx.printStackTrace();
            mProgressDialog.dismiss();
            Toast.makeText(mainActivity, sqlEx.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    //factor for conversion of odometers, distance and avg speed to mi or km(ph) depending on org and veh dist setting
    private float getDistFactor() {
        // Returns the divisor applied to odometers, distances and average speeds, chosen from
        // veh_dist and org_dist only: 0.621 for a kilometre vehicle under a miles setting, 1.609
        // for a miles vehicle under a kilometre setting, and 1 when the units match or any other
        // value appears. veh_dist must be set before the first call, which onCreate does.
        float factor = 1;
        if (veh_dist.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))) {
            //convert kilometers to miles
            factor = 0.621f;
        } else if (veh_dist.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const))) {
            //convert miles to kilometers
            factor = 1.609f;
        }
        return factor;
    }

    /**
     * Date picker for one side of the custom range: type 'from' stores the picked day's start in
     * customFromDatePicker, any other type stores the day's end in customToDatePicker, and the
     * formatted day goes into the matching label of the custom-dates dialog.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        /**
         * Set when the fragment is created; the picker opens on that day, and onDateSet changes
         * only the fields it sets, so milliseconds keep this value.
         */
        Calendar c = Calendar.getInstance();
        String type;
        ExportTripData parentFrag;
        int yr, mth, dt;

        /**
         * Takes the side and the hosting activity, which must be an ExportTripData, since the cast
         * fails otherwise.
         */
        public DatePickerFragment(String type, AppCompatActivity parentFrag) {
            this.type = type;
            this.parentFrag = (ExportTripData) parentFrag;
        }

        /**
         * Empty constructor for the framework to recreate the fragment; onCreateDialog then
         * recovers the activity and the side.
         */
        public DatePickerFragment() {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saves the side so that a recreated fragment, built with the empty constructor, can
            // restore it.
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A recreated fragment has no activity reference, so it takes the hosting activity and
            // reads type back from the saved state.
            if (parentFrag == null) {
                parentFrag = (ExportTripData) getActivity();
                if (savedInstanceState != null) {
                    type = savedInstanceState.getString("type");
                }
            }
            // Use the current date as the default date in the picker
            dt = c.get(Calendar.DAY_OF_MONTH);
            mth = c.get(Calendar.MONTH);
            yr = c.get(Calendar.YEAR);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(parentFrag.mainActivity, this, yr, mth, dt);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Adds 2000 to a year below 100 before using it.
            if (year < 100) {
                year += 2000;
            }
            yr = year;
            mth = month;
            dt = day;

            c.set(year, month, day);

            // The label is formatted before the time is moved to the day's start or end; the
            // format shows only the day, so the order does not change the text.
            String sel_d = parentFrag.df_d_MMM_yyyy.format(c.getTimeInMillis());
            // 'from' gets 00:00:00 and the other side 23:59:59, so a range whose two sides fall on
            // the same day covers that whole day.
            if (type.equals("from")) {
                parentFrag.tv_from_date_disp.setText(sel_d);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                parentFrag.customFromDatePicker = c.getTimeInMillis();
            } else {
                parentFrag.tv_to_date_disp.setText(sel_d);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                parentFrag.customToDatePicker = c.getTimeInMillis();
            }
        }
    }

    /**
     * Dialog for choosing the custom range. It inflates its view into the activity's v field,
     * points the activity's date labels at it, and opens a DatePickerFragment for the matching
     * side when a calendar icon or date label is tapped.
     */
    public static class CustomDatesDialog extends DialogFragment {
        ExportTripData parentFrag;

        /**
         * Takes the hosting activity, which must be an ExportTripData.
         */
        public CustomDatesDialog(AppCompatActivity parentFrag) {
            this.parentFrag = (ExportTripData) parentFrag;
        }

        /**
         * Empty constructor for the framework to recreate the dialog; onCreateDialog then takes
         * the activity from getActivity.
         */
        public CustomDatesDialog() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (ExportTripData) getActivity();
            }
            LayoutInflater inflater = LayoutInflater.from(parentFrag.mainActivity);
            // Each creation inflates a new view, so the labels written by DatePickerFragment are
            // always those of the dialog now showing.
            parentFrag.v = inflater.inflate(R.layout.graph_custom_dates, null);

            parentFrag.tv_from_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewFromDateDisp);
            parentFrag.tv_to_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewToDateDisp);

            final ImageView calFromIcon = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalFrom);
            final ImageView calToIcon = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalTo);

            calFromIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Icon and label on the same side open the same picker, tagged with that side.
                    DialogFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");

                }
            });

            parentFrag.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");

                }
            });

            calToIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            parentFrag.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            final AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(parentFrag.custom);
            builder.setView(parentFrag.v);
            // The buttons get null listeners here and real ones in onShow, because a listener set
            // on the shown button replaces the default one that always closes the dialog; this
            // keeps the dialog open while the dates are incomplete.
            builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), null);
            builder.setNegativeButton(parentFrag.mainActivity.getString(R.string.cancel), null);

            final AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(final DialogInterface dialog) {
                    final Button okButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    final Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK applies the range only when neither label still contains 'yyyy';
                            // otherwise the dialog stays open and an error toast is shown.
                            if (!(parentFrag.tv_from_date_disp.getText().toString().contains("yyyy")) && !(parentFrag.tv_to_date_disp.getText().toString().contains("yyyy"))) {
                                parentFrag.setDateRange();
                                alertDialog.dismiss();
                            } else {
                                Toast.makeText(parentFrag.mainActivity, parentFrag.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Cancel closes the dialog and moves the spinner back to the last
                            // range other than custom.
                            alertDialog.dismiss();
                            parentFrag.sp_date_range.setSelection(parentFrag.previous_selected_item);
                        }
                    });
                }
            });
            return alertDialog;
        }
    }

    //definition of MyAdapter class
    public class MyAdapter extends ArrayAdapter<String>
    {
        /**
         * Same lists as given to the constructor. pic_bmp must be at least as long as vehid, since
         * each row reads both lists at its position.
         */
        ArrayList<String> vehid  = new ArrayList<>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<>();

        public MyAdapter(Context ctx, int txtViewResourceId, ArrayList<String> objects, ArrayList<Bitmap> objects_bmp)
        {
            super(ctx, txtViewResourceId, objects);
            vehid = objects;
            pic_bmp = objects_bmp;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
        {
            // The open drop-down list and the closed spinner use different row layouts but the
            // same filling logic.
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt)

        {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent)
        {
            // Inflates a new row from the layout on every call. Position 0 is written as stored,
            // since it holds a label rather than an id, while later positions are vehicle ids
            // resolved to names; a null picture leaves the layout's own image.
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);

            TextView label = (TextView) row.findViewById(R.id.textViewActiveVeh);
            if(position!=0)
            {
                label.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            }
            else
            {
                label.setText(vehid.get(position));
            }

            ImageView icon = (ImageView) row.findViewById(R.id.imageViewPic);
            if((pic_bmp.get(position)) != null)
            {
                Bitmap bmp = pic_bmp.get(position);
                if(bmp != null)
                {
                    icon.setImageBitmap(bmp);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setAdjustViewBounds(true);
                }
            }
            return row;
        }

        public View getCustomDropdownView(int position, View convertView, ViewGroup parent)
        {
            // Same as getCustomView, but with the drop-down row layout.
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View row = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView label = (TextView) row.findViewById(R.id.textViewActiveVeh);
            if(position!=0)
            {
                label.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            }
            else
            {
                label.setText(vehid.get(position));
            }

            ImageView icon = (ImageView) row.findViewById(R.id.imageViewPic);
            if((pic_bmp.get(position)) != null)
            {
                Bitmap bmp = pic_bmp.get(position);
                if(bmp != null)
                {
                    icon.setImageBitmap(bmp);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setAdjustViewBounds(true);
                }
            }
            return row;
        }
    }
}
