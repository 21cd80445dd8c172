/*
 * Adds a new vehicle expense record or edits an existing one. A record holds the date and time, an
 * odometer or hour-meter reading, the chosen expense tasks with a cost for each, the payment mode
 * and number, the vendor, notes, the spending user, and receipt images or PDFs. onCreate reads the
 * mode from the launch extras, or from the saved state after recreation, fills the fields from the
 * stored record in edit mode, and wires up the pickers and dialogs. The chosen task ids and their
 * costs sit at matching indexes in the public static expenseList and cost lists, and
 * populateListView redraws them on every onResume. Receipts pass from showIntentForPDF through
 * onActivityResult into a thumbnail panel and a ":::"-joined name string; saveData validates the
 * input, writes the record, asks for a sync, moves and uploads new receipts, and on success closes
 * the screen after a short delay.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are declared both here and near the end of the class. gto, declared near the end, holds
 * the mode read in onCreate (0 for adding, 1 for editing), and most methods branch on it.
 */
public class AddExpense extends AppCompatActivity {

    /**
     * Always the same object as this. It is kept as a field so that listeners, adapters and the
     * nested dialog fragments can reach the activity as a Context.
     */
    private AppCompatActivity mainActivity;

    private ImageView ivAddReceipt;

    private TextView tvExpenseTasks, tv_MaxOdo, tvDistUnt, tvGTCurr, tvReceipt;

    private TextInputLayout tILOdo, tILVendor, grandTotal;

    private Spinner spTTType;

    private RelativeLayout rlExpenseTask, rlCCNum;

    private EditText edGrandTotal, edDate, edTime, temp_expense_by, temp_odo, temp_vendor, temp_notes;

    private AutoCompleteTextView temp_cc_num;

    private ListView list;

    /**
     * expense_id stays empty in add mode until saveData assigns a "dummy_N" id, and holds the
     * stored id in edit mode. veh_dist is the vehicle's meter unit and org_dist the organisation's
     * distance unit; readings are stored in the organisation unit and shown in the vehicle unit.
     */
    private String expense_id ="", vehID, curr, dist_unt_short, user_id, veh_dist, org_dist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this;
        dbInter = new DatabaseInterface(this);

        setContentView(R.layout.add_expense);

        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        // These are read once per creation. role_id 3 later leaves the expense-by field without
        // its user picker, and curr is shown beside every cost.
        org_id = dbInter.getOrgID();
        role_id = dbInter.getUserRoleId();
        curr = dbInter.getOrgCurrency();
        // expense_user_id is static and so outlives this instance. It is cleared here, then set
        // further down to the current user in add mode or to the stored value in edit mode.
        expense_user_id = "";
        user_id = dbInter.getUserID();

        //Setup ActionBar
        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.add_expense));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        //Pick width of the screen and assign accordingly to the Expense task List for adaptive sizing in all screen sizes
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The pixel width is kept for populateListView, which gives the task list this width when
        // it resizes it.
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;

        //Check if the screen has been rotated
        if (savedInstanceState != null) {
            //Orientation has changed, capture the global variables
            bundle = savedInstanceState;
            // After recreation the saved state carries the launch extras, copied in
            // onSaveInstanceState, plus the path the camera was told to write to. A photo taken
            // while the screen rotated therefore still lands where onActivityResult looks for it.
            if (savedInstanceState.containsKey(getString(R.string.BundlePhotoPath)))
                receipt_img_temp_path = new File(bundle.getString(getString(R.string.BundlePhotoPath)));
        } else {
            bundle = mainActivity.getIntent().getExtras();
        }
        // A trip launch supplies the vehicle, the spender, the departure reading and the departure
        // time under the keys "vehid", "trip_by", "dep_odo" and "dep_date", which are read below.
        if (bundle.containsKey("from_trip") && bundle.getBoolean("from_trip"))
            fromTrip = true;
        // Bundle.getInt returns 0 for a missing key, so a launch without this key opens in add
        // mode; 1 selects edit mode.
        gto = bundle.getInt(getString(R.string.BundleGoTo));
        if (gto != 0) {
            if (gto == 1) {
                //In the edit mode. Change the bar title
                ab.setTitle(getString(R.string.edit_expense));
                //load the Expense details and populate the fields.
                expense_id = bundle.getString(getString(R.string.BundleExpenseID));
                // The cursor is left on its first row, read by column index further down, and
                // closed once the fields are filled.
                edit_c = dbInter.findExpenseRecord(expense_id);
                if (edit_c != null && edit_c.getCount()>0) {
                    if (!edit_c.equals(0)) {
                        edit_c.moveToFirst();
                    } else {
                        //close the activity
                        finish();
                    }
                }
            }
        } else {
            //zero in the Bundle indicates add mode. Change the Bar title
            ab.setTitle(getString(R.string.add_expense));
        }

        //Include a number formatter
        dfs = DecimalFormatSymbols.getInstance();
        // Fixing the separator to '.' keeps formatted numbers parseable by Float.valueOf in every
        // locale. In a locale that writes decimals with a comma, 12.5 still formats as "12.5".
        dfs.setDecimalSeparator('.');
        // df keeps at most two decimals, so 1000.456 becomes "1000.46" and 1000.0 becomes "1000".
        // dfND drops all decimals, and dfCost always shows two, so 7 becomes "7.00".
        df = new DecimalFormat("0.##", dfs);
        dfND = new DecimalFormat("#", dfs);
        dfCost = new DecimalFormat("0.00", dfs);

        //Date format in accordance with the user's locale, using a short pattern to fit the fixed space
        if (Build.VERSION.SDK_INT >= 18) {
            //"d" -> date, "MMM" -> abbreviated month, "yyyy" -> 4 digit year
            final String dateTimeFormatString = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(),
                    "d-MMM-yyyy");
            // getBestDateTimePattern reorders the day, abbreviated month and year to suit the
            // locale. The result formats dates in the date field and in the popups of
            // validateEntry.
            df_d_MMM_yyyy = new SimpleDateFormat(dateTimeFormatString);
        } else {
            // for older APIs, get the medium DateFormat for the locale
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        //Shared Preferences
        spSettings = getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);
        spSettingsEdit = spSettings.edit();

        //get the organization distance unit
        org_dist = dbInter.getOrgDistance();
        // The vehicle comes from the trip in a trip-started add, and from the active vehicle saved
        // in settings in a plain add, falling back to the first vehicle. In edit mode it comes
        // from column 2 of the stored record.
        if (gto == 0)
            if (fromTrip)
                vehID = bundle.getString("vehid");
            else
                vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
        else {
            if (edit_c != null && edit_c.getCount() > 0)
                vehID = edit_c.getString(2);
        }
        // Any meter unit other than kilometres or miles is treated as hours, which later turns off
        // unit conversion and changes the odometer hint.
        veh_dist = dbInter.fetchPrimaryMeter(vehID);
        if (veh_dist.equals(getString(R.string.kilometers_const)))
            dist_unt_short = getString(R.string.kms_short_disp);
        else if (veh_dist.equals(getString(R.string.miles_const)))
            dist_unt_short = getString(R.string.mi_short_disp);
        else //must be hours
            dist_unt_short = getString(R.string.hr);

        //fetch all the vehicles that belong to the user
        final Spinner spinner = findViewById(R.id.spinnerActiveVeh);
        final TextView tvActVeh = findViewById(R.id.textViewActVeh);
        final ImageView ivVehPic = findViewById(R.id.imageViewPic);

        //this is static anyway. Been accessed statically
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        // With more than one vehicle, a spinner is shown and moved without animation to the
        // current vehicle's index. The fixed picture is hidden because each spinner row draws its
        // own.
        if (vehid_array.size() > 1) {
            //Config Spinner
            MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            spinner.setAdapter(adapter);
            int pos = -1;
            for (int i = 0; i < vehid_array.size(); i++) {
                if (vehid_array.get(i).equals(vehID)) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                spinner.setSelection(pos, false);
                ivVehPic.setVisibility(View.INVISIBLE);
            } else { //should not happen
                tvActVeh.setText(dbInter.getVehNameFromVehID(vehID));
                spinner.setVisibility(View.GONE);
            }

        } else {
            // A single entry equal to the no-vehicle message means the user has no vehicle. The
            // dialog cannot be cancelled, and its OK button closes this screen.
            if (vehid_array.size() == 1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) //this is bad.
            {
                //Show alert and inform
                NoVehDialogFragment nv = new NoVehDialogFragment((AddExpense) mainActivity);
                nv.setCancelable(false);
                nv.show(getSupportFragmentManager().beginTransaction(), "no veh");
            }
            // With one vehicle, the spinner is hidden and that vehicle's name and first picture
            // are shown in fixed views.
            tvActVeh.setText(dbInter.getVehNameFromVehID(vehID));
            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                //ImageView
                Bitmap cimg = pic_bmp_array.get(0);
                if (cimg != null) {
                    ivVehPic.setImageBitmap(cimg);
                    ivVehPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ivVehPic.setAdjustViewBounds(true);
                }
            }
            spinner.setVisibility(View.GONE);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A selection becomes the active vehicle in settings, so later screens start with
                // it. The unit label, the odometer hint and the last-reading line are then
                // recomputed for that vehicle's meter.
                vehID = vehid_array.get(i);
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();
                veh_dist = dbInter.fetchPrimaryMeter(vehID);
                if (veh_dist.equals(getString(R.string.kilometers_const)))
                    dist_unt_short = getString(R.string.kms_short_disp);
                else if (veh_dist.equals(getString(R.string.miles_const)))
                    dist_unt_short = getString(R.string.mi_short_disp);
                else //must be hours
                    dist_unt_short = getString(R.string.hr);
                tvDistUnt.setText(dist_unt_short);
                if (!veh_dist.equals(getString(R.string.hours_const)))
                    tILOdo.setHint(getString(R.string.odometer));
                else
                    tILOdo.setHint(getString(R.string.hour_meter));
                // This reads cal, which updateDateDisp sets further down in onCreate, and writes
                // tv_MaxOdo, which is also looked up later in onCreate.
                updateLastDateOdo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edDate = findViewById(R.id.editTextDate);
        ImageView ivDate = findViewById(R.id.imageViewCal);
        edTime = findViewById(R.id.editTextTime);
        ImageView ivTime = findViewById(R.id.imageViewClock);
        tvExpenseTasks = findViewById(R.id.tvExpenseTasks);
        rlExpenseTask = findViewById(R.id.rl_expenseTask);
        temp_odo = findViewById(R.id.editTextOdo);
        tv_MaxOdo = findViewById(R.id.TextViewMaxOdo);
        tILOdo = findViewById(R.id.input_layout_odo);
        tvDistUnt = findViewById(R.id.TextViewDistUnt);
        tILVendor = findViewById(R.id.input_layout_vendor);
        temp_vendor = findViewById(R.id.editTextVendor);
        list = findViewById(R.id.list);
        grandTotal = findViewById(R.id.input_layout_grand_total);
        edGrandTotal = findViewById(R.id.editTextGrandTotal);
        tvGTCurr = findViewById(R.id.TextViewCurrUnit);
        spTTType = findViewById(R.id.spinnerTransactionType);
        rlCCNum = findViewById(R.id.layoutCCNumber);
        TextInputLayout tILCCNum = findViewById(R.id.input_layout_cc_number);
        temp_cc_num = findViewById(R.id.ACEditTextCCNumber);
        temp_expense_by = findViewById(R.id.editTextExpenseBy);
        temp_notes = findViewById(R.id.EditTextNotes);
        tvReceipt = findViewById(R.id.TextViewReceipt);
        ivAddReceipt = findViewById(R.id.ivAddReceipt);

        //check if the user is a subscribed user or not
        String status = dbInter.getPaymentStatusStatus();
        if (status != null && !status.isEmpty()) {
            //PRO-Check
            if (status.equals("paid"))
                paidUser = true;
        }

        tvDistUnt.setText(dist_unt_short);
        tvGTCurr.setText(curr);
        if (!veh_dist.equals(getString(R.string.hours_const)))
            tILOdo.setHint(getString(R.string.odometer));
        else
            tILOdo.setHint(getString(R.string.hour_meter));


        if (gto == 1) {
            //populate data from Cursor
            if (edit_c != null && edit_c.getCount() > 0) {
                // The stored time in column 4, in milliseconds, is split into the fields that the
                // pickers edit; updateDateDisp then rebuilds cal from them.
                Calendar edit_cal = Calendar.getInstance();
                edit_cal.setTimeInMillis(edit_c.getLong(4));
                myDate = edit_cal.get(Calendar.DAY_OF_MONTH);
                myMonthInt = edit_cal.get(Calendar.MONTH);
                myYear = edit_cal.get(Calendar.YEAR);
                myHr = edit_cal.get(Calendar.HOUR_OF_DAY);
                myMin = edit_cal.get(Calendar.MINUTE);
                updateDateDisp();
                // Column 5 is stored in the organisation unit, so for a distance vehicle in
                // another unit it is divided by getDistFactor for display. A km vehicle in a miles
                // organisation has factor 0.621, so 621 stored becomes 1000 on screen. odo_for_db
                // keeps the stored value for validateEntry.
                if (!veh_dist.equals(getString(R.string.hours_const)) && !veh_dist.equals(org_dist)) {
                    odo_for_screen = edit_c.getFloat(5)/getDistFactor();
                    odo_for_db = edit_c.getFloat(5);
                } else {
                    odo_for_screen = edit_c.getFloat(5);
                    odo_for_db = edit_c.getFloat(5);
                }
                // A whole number is shown without decimals, so 1000.0 reads "1000" while 1000.5
                // reads "1000.5".
                if (odo_for_screen%1 == 0) //that is it is an integer anyways
                    temp_odo.setText(dfND.format(odo_for_screen));
                else
                    temp_odo.setText(String.valueOf(odo_for_screen));
                temp_vendor.setText(edit_c.getString(10));
                try {
                    // Column 11 is a JSON array of task ids and column 7 a JSON object mapping
                    // each id to its cost. Walking the array puts ids and costs into expenseList
                    // and cost in the same order. After a rotation the lists still hold the
                    // chosen tasks, so they are loaded only when empty.
                    JSONArray keys = new JSONArray(edit_c.getString(11));
                    JSONObject values = new JSONObject(edit_c.getString(7));
                    if (expenseList.isEmpty())
                        for (int cnt = 0; cnt < keys.length(); cnt++) {
                            expenseList.add(keys.getString(cnt));
                            // values.getString returns the cost as text, which Float.valueOf
                            // parses. A task id missing from the object throws and ends in the
                            // toast below.
                            cost.add(Float.valueOf(values.getString(keys.getString(cnt))));
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.expense_task_show_failed), Toast.LENGTH_LONG).show();
                }
                // Column 12 holds the payment mode, mapped to spinner positions 0 cash, 1 credit
                // card, 2 debit card and 3 check. Any unmatched value is treated as a check, which
                // shows the check-number hint and allows 14 characters.
                if (edit_c.getString(12).equals(getString(R.string.cash_const))) { //cash transaction
                    spTTType.setSelection(0);
                    rlCCNum.setVisibility(View.INVISIBLE);
                } else if (edit_c.getString(12).equals(getString(R.string.credit_card_const))) { //credit card transaction
                    spTTType.setSelection(1);
                    rlCCNum.setVisibility(View.VISIBLE);
                } else if (edit_c.getString(12).equals(getString(R.string.debit_card_const))) { //debit card transaction
                    spTTType.setSelection(2);
                    rlCCNum.setVisibility(View.VISIBLE);
                } else  { //check based transaction
                    spTTType.setSelection(3);
                    rlCCNum.setVisibility(View.VISIBLE);
                    tILCCNum.setHint(getString(R.string.check_number));
                    temp_cc_num.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14) });
                }
                // Columns 13, 14 and 18 hold the card or check number, the id of the user who made
                // the expense, and the notes. onResume turns the user id into a name.
                temp_cc_num.setText(edit_c.getString(13));
                expense_user_id = edit_c.getString(14);
                temp_notes.setText(edit_c.getString(18));

                //fetch all the pictures that we need and populate the receipt layout
                pics_for_db = edit_c.getString(17);
                if (!pics_for_db.isEmpty()) {
                    //contains images. Fetch all the receipts (pictures)
                    /* Steps
                       1. Look for the image locally in images directory
                       2. If found add to the panel
                       3. If not found fetch from the Server
                     */
                    int max_rec_num = 0;
                    String[]  receipt_imgs = pics_for_db.split(":::");
                    for (int temp_var=0; temp_var<receipt_imgs.length; temp_var++) {
                        if (!receipt_imgs[temp_var].isEmpty() && receipt_imgs[temp_var].contains(".")) {
                            // Stored receipts live in the permanent receipt directory; a name that
                            // is empty or has no dot is skipped.
                            File img_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.expense_receipt_storage_dir) + receipt_imgs[temp_var]);
                            // The receipt number is the text between the last '_' and the last
                            // dot, so "7_12_5_13.jpg" gives 13. If that text is not a number,
                            // Integer.valueOf throws NumberFormatException.
                            int rec_num = Integer.valueOf(receipt_imgs[temp_var].substring(receipt_imgs[temp_var].lastIndexOf("_")+1,receipt_imgs[temp_var].lastIndexOf(".")));
                            if (rec_num > max_rec_num) //constantly keep track of the latest rec num
                                max_rec_num = rec_num;
                            // A file already on the device is added to the panel at once.
                            // Otherwise fetchReceiptImage downloads it in the background, saves it
                            // to this same path and adds it when done, so the panel order can
                            // differ from the stored order.
                            if (img_file.exists()) {
                                if(!addReceipt(img_file.getAbsolutePath()))
                                    Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
                            } else {
                                //fetch from server
                                new fetchReceiptImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, receipt_imgs[temp_var]);
                            }
                        }
                    }
                    // receipt_cnt becomes the highest number found, so the next receipt is named
                    // with one more: names ending in _2 and _5 make the next one end in _6.
                    receipt_cnt = max_rec_num;
                }
                edit_c.close();
            }
        } else if (gto == 0) {
            //new rec thats why zero the receipt cnt
            receipt_cnt = 0;
            // Add mode starts at the current date and time.
            Calendar def_cal = Calendar.getInstance();
            myDate = def_cal.get(Calendar.DAY_OF_MONTH);
            myMonthInt = def_cal.get(Calendar.MONTH);
            myYear = def_cal.get(Calendar.YEAR);
            myHr = def_cal.get(Calendar.HOUR_OF_DAY);
            myMin = def_cal.get(Calendar.MINUTE);
            // -1000 to indicate default
            odo_for_screen = -1000;
            // -1000 in both readings marks that no stored reading exists; odo_for_db is passed to
            // validateEntry as the record's previous reading.
            odo_for_db = -1000;
            updateDateDisp();
            /*
             * a. Check if the expense is being added via the trips area.
             * b. If so, assign the expense details as per that information else the expense is by the current user
             */
            expense_user_id = user_id;
            // In a trip-started add, the spender, the reading and the day come from the departure.
            // Only the day, month and year are replaced, so hour and minute stay at the current
            // time, and updateDateDisp then refreshes the last-reading line.
            if (fromTrip) {//a.
                expense_user_id = bundle.getString("trip_by");
                temp_odo.setText(bundle.getString("dep_odo"));
                tv_MaxOdo.setText("Last odo: "+bundle.getString("dep_odo"));
                Calendar trip_cal = Calendar.getInstance();
                trip_cal.setTimeInMillis(bundle.getLong("dep_date"));
                myDate = trip_cal.get(Calendar.DAY_OF_MONTH);
                myMonthInt = trip_cal.get(Calendar.MONTH);
                myYear = trip_cal.get(Calendar.YEAR);
                updateDateDisp();
            }
        }

        //lock the spinner if from trip.
        if (fromTrip) {
            // The vehicle is fixed to the trip's vehicle. The spender field is locked only when
            // the trip supplied a non-empty user.
            spinner.setEnabled(false);
            //also lock the expense by if it has a value
            if (!bundle.getString("trip_by").isEmpty())
                temp_expense_by.setEnabled(false);
        }

        // The calendar icon and the date field open the same picker, as the clock icon and the
        // time field do below. The pickers write back into this activity's date fields and call
        // updateDateDisp.
        ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dp = new DatePickerFragment(mainActivity);
                dp.show(getSupportFragmentManager().beginTransaction(),"datePicker");
            }
        });

        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dp = new DatePickerFragment(mainActivity);
                dp.show(getSupportFragmentManager().beginTransaction(),"datePicker");
            }
        });

        ivTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment tp = new TimePickerFragment(mainActivity);
                tp.show(getSupportFragmentManager().beginTransaction(),"timePicker");
            }
        });

        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment tp = new TimePickerFragment(mainActivity);
                tp.show(getSupportFragmentManager().beginTransaction(),"timePicker");
            }
        });

        //Prepare and fire the activity for showing expense tasks.
        rlExpenseTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task list screen gets the vehicle id and a source tag. On return, onResume
                // redraws whatever expenseList then holds.
                Intent exp_task = new Intent(mainActivity, ExpenseTaskList.class);
                exp_task.putExtra(getString(R.string.BundleVehID), vehID);
                exp_task.putExtra(getString(R.string.BundleSTSource), "add expense");
                startActivity(exp_task);
            }
        });

        // Position 0 (cash) hides the number row with INVISIBLE, which keeps its space in the
        // layout. Positions 1 and 2 (the cards) take a 4-character number, and position 3 (the
        // check) a 14-character number.
        spTTType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position > 0) {
                    rlCCNum.setVisibility(View.VISIBLE);
                    if (position == 3) {
                        //check based
                        tILCCNum.setHint(getString(R.string.check_number));
                        temp_cc_num.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14) });
                    } else {
                        //credit card or debit card transaction mode
                        tILCCNum.setHint(getString(R.string.cc_number));
                        temp_cc_num.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4) });
                    }
                }
                else
                    rlCCNum.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Users with role 3 get no picker here. For others, a tap opens the user selection screen
        // for this vehicle, and on return onResume shows the name for whatever expense_user_id
        // then holds.
        if (role_id != 3) {
            temp_expense_by.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent uselect = new Intent(mainActivity, UserSelectionList.class);
                    uselect.putExtra("vehID", vehID);
                    uselect.putExtra("source", "expense");
                    mainActivity.startActivity(uselect);
                }
            });
        }

        //Enable Notes Experience
        temp_notes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both listeners open the notes dialog: the tap that first gives the field focus
                // reaches this focus listener, and later taps on the already focused field reach
                // the click listener.
                if (hasFocus) {
                    NoteDialogFragment nd = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
                    nd.show(getSupportFragmentManager().beginTransaction(), "note");
                }
            }
        });

        temp_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    NoteDialogFragment nd = new NoteDialogFragment(mainActivity,  temp_notes.getText().toString());
                    nd.show(getSupportFragmentManager().beginTransaction(), "note");
            }
        });

        // Adding receipts is open to paid users only; others see the subscription popup.
        ivAddReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Prepare actions on the basis of permissions that the user has
                if (paidUser) {
                    //show image picker
                    showIntentForPDF();
                } else
                    new GenericPopup( "Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature)).show(getSupportFragmentManager(), "Trial Err");
            }
        });

        tvReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paidUser) {
                    // The label reuses the icon's handler through performClick, so both paths
                    // behave the same.
                    ivAddReceipt.performClick();
                } else
                    new GenericPopup( "Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature)).show(getSupportFragmentManager(), "Trial Err");
            }
        });

    }

    /**
     * Shows the reading that getMaxOdoondateChanged returns for this vehicle and the date in cal,
     * converted from the organisation unit to the vehicle's unit. With a km vehicle in a miles
     * organisation, 621 becomes 621 / 0.621 = 1000. Hour meters are never converted and get the
     * hour label.
     */
    private void updateLastDateOdo() {
        //update the LSDO
        float m_odo = dbInter.getMaxOdoondateChanged(vehID, cal.getTimeInMillis());
        if (!veh_dist.equals(getString(R.string.hours_const))) {
            if (!veh_dist.equals(org_dist)) {
                //Convert
                m_odo = m_odo/getDistFactor();
                tv_MaxOdo.setText(getString(R.string.last_odo) + m_odo);
            } else
                tv_MaxOdo.setText(getString(R.string.last_odo) + m_odo);
        } else {
            //considered hours
            tv_MaxOdo.setText(getString(R.string.last_hr)+ m_odo);
        }
    }

    /**
     * onResume runs after every return, such as from the task list or the user selection screen,
     * so the task list and the spender name are rebuilt each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        //populate ListView
        populateListView();

        //populate the user who made the expense
        if (expense_user_id != null && !expense_user_id.isEmpty()) {
            //compare to saved user. If the same, populate the username else fetch the details
            if (expense_user_id.equals(user_id)) {
                // The signed-in user's own name comes from getUserName; any other id is looked up
                // by id.
                temp_expense_by.setText(dbInter.getUserName());
            } else {
                String result = dbInter.getUserNameFromID(expense_user_id);
                temp_expense_by.setText(result);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The task lists are static, so without clearing them the next add or edit screen would
        // start with these tasks. A rotation keeps them for the recreated screen.
        if (!isChangingConfigurations()) {
            expenseList.clear();
            cost.clear();
        }
        super.onDestroy();
    }

    /*******************************************************************************************************************************************************/
    //Region for UI (Menu and Others) or Dialog Fragments
    /*******************************************************************************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only edit mode offers delete, since add mode has no stored record yet.
        if (gto == 1)
            getMenuInflater().inflate(R.menu.delete_save_menu, menu);
        else
            getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            //This is the back arrow of the action bar
            onBackPressed();
        } else if (id == R.id.action_delete) {
            //We are in the edit mode so delete the entry
            DialogFragment del_df = new DeleteDialogFragment(mainActivity);
            del_df.show(getSupportFragmentManager().beginTransaction(), "del alert");
        } else if (id == R.id.action_save) {
            saveData();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // The launch extras (mode, expense id, trip flag and trip values) are kept, because
        // onCreate reads them back from the saved state after recreation.
        outstate.putAll(getIntent().getExtras());
        // The camera output path is saved so it survives recreation; onCreate reads it back under
        // the same key.
        if (receipt_img_temp_path != null)
            outstate.putString(getString(R.string.BundlePhotoPath), receipt_img_temp_path.getPath());
        super.onSaveInstanceState(outstate);
    }

    /*******************************************************************************************************************************************************/
    //Region for Activity Results
    /*******************************************************************************************************************************************************/

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // The chooser from showIntentForPDF merges the gallery and the camera apps, so both answer
        // with RCP_GALLERY_PICKER. local_cam starts true, so a null Intent, as a camera writing to
        // EXTRA_OUTPUT may return, counts as a camera result.
        if (reqCode == RCP_GALLERY_PICKER && resCode == RESULT_OK) { //received pic either from gallery or camera
            //trying to find whether the data is coming from the camera or from the gallery because both of them come through
            //the same ACTIVITY_RESULT call
            boolean local_cam = true;
            // An Intent whose action is ACTION_IMAGE_CAPTURE, or whose data URI contains the temp
            // path, is a camera result. Any other data URI comes from the gallery or the file
            // picker.
            if (data != null) {
                if (data.getAction() != null) {
                    local_cam = data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE);
                } else if (data.getData() != null) {
                    local_cam = !data.getData().toString().isEmpty() && data.getData().toString().length() > 1 && data.getData().toString().contains(receipt_img_temp_path.getAbsolutePath());
                }
            }

            if (!local_cam) {
                //Data coming from the Gallery. Store it in the temp_path of the app
                Uri uri = data.getData();
                String returnFileName="";
                // The picked file is copied next to the temp path with its last four characters
                // (the ".jpg") cut off, so ".../7_12_5_2.jpg" is passed as ".../7_12_5_2". The
                // returned file name then replaces receipt_img_temp_path.
                try {
                    //copy the picked file into the temp path
                    returnFileName = sfe.copyFromUri(uri, receipt_img_temp_path.getAbsolutePath().substring(0, (receipt_img_temp_path.getAbsolutePath().length()-4)));
                    receipt_img_temp_path = new File(returnFileName);
                    if (!receipt_img_temp_path.getName().isEmpty()) {
                        // Appending with ":::" and then stripping a leading separator handles the
                        // empty start: "" gives "7_12_5_1.jpg", and a second photo gives
                        // "7_12_5_1.jpg:::7_12_5_2.jpg". receipt_cnt rises so the next name gets
                        // the next number.
                        pics_for_db += ":::" + receipt_img_temp_path.getName();
                        if (pics_for_db.substring(0,3).equals(":::"))
                            pics_for_db = pics_for_db.substring(3);
                        receipt_cnt++;
                    } else
                        Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (receipt_img_temp_path != null) {
                    pics_for_db += ":::" + receipt_img_temp_path.getName();
                    if (pics_for_db.substring(0,3).equals(":::"))
                        pics_for_db = pics_for_db.substring(3);
                    receipt_cnt++;
                } else
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
            }

            if (!receipt_img_temp_path.getName().isEmpty()) {
                //Dump it to the panel
                //check the size of the picture
                long img_size = dbInter.getImageSize(receipt_img_temp_path.getAbsolutePath());
                // A size of zero or less adds nothing to the panel and shows no message.
                if (img_size > 0) {
                    // The extension is everything from the last dot, such as ".pdf", compared
                    // ignoring case. Images are turned upright and, when getImageSize reports more
                    // than 1000000, resized with resizeBitmap before the thumbnail is made.
                    String ext = receipt_img_temp_path.getName().substring(receipt_img_temp_path.getName().lastIndexOf("."));
                    if (!ext.equalsIgnoreCase(".pdf")) {
                        //correct the image orientation
                        dbInter.rotateImageIfNeeded(receipt_img_temp_path.getAbsolutePath());
                        if (img_size > 1000000) {
                            //resize the bitmap as per the available size
                            dbInter.resizeBitmap(receipt_img_temp_path.getAbsolutePath(), 1000);
                        }
                        if(!addReceipt(receipt_img_temp_path.getAbsolutePath()))
                            Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
                    } else {
                        //for PDF show the PDF Icon
                        if(!addReceipt(receipt_img_temp_path.getAbsolutePath()))
                            Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
                    }
                }
            } else
                Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();

        } else if (reqCode == RCP_VIEWER_RETURN && resCode == RESULT_OK) {
            // ReceiptViewer returns the name of a receipt the user deleted, and removing it is a
            // text edit of pics_for_db. The name becomes empty, a doubled separator collapses, and
            // a leading or trailing separator goes. So "a:::b:::c" minus b gives "a:::c", minus a
            // gives "b:::c", and minus c gives "a:::b".
            String val = data.getStringExtra("deleted_receipt_name");
            if (val != null && !val.isEmpty()) {
                //remove this picture from the list of receipts associated with the expense transaction record
                if (pics_for_db.contains(val)) {
                    pics_for_db = pics_for_db.replace(val, "");
                    if (!pics_for_db.isEmpty()) {
                        pics_for_db = pics_for_db.replace("::::::", ":::");
                        if (pics_for_db.substring(0, 3).equals(":::"))
                            pics_for_db = pics_for_db.substring(3);
                        if (pics_for_db.substring(pics_for_db.length() - 3).equals(":::"))
                            pics_for_db = pics_for_db.substring(0, (pics_for_db.length() - 3));
                    }

                    //remove the picture from the panel
                    String img_path;
                    // The panel entry is found by its tag, the full path that addReceipt stored,
                    // so the path is rebuilt here from the directory chosen by mode plus the name.
                    // removeReceipt needs an exact match.
                    if (gto == 0)
                        img_path = mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir) + val;
                    else
                        img_path = mainActivity.getExternalFilesDir(null) + getString(R.string.expense_receipt_storage_dir) + val;
                    removeReceipt(img_path);
                }
                data.removeExtra("deleted_receipt_name");
            }
        }
    }

    /*******************************************************************************************************************************************************/
    //Region Methods for getting the List Populated
    /*******************************************************************************************************************************************************/
    public static ArrayList<String> expenseList = new ArrayList<>();
    /**
     * expenseList holds the chosen task ids, and cost holds the amount for the id at the same
     * index. Both are static so other screens can read and change them, and onDestroy clears them
     * unless the activity is only being recreated.
     */
    public static ArrayList<Float> cost = new ArrayList<>();

    /**
     * Draws one row per chosen task with an editable amount. Each edit writes into the shared cost
     * list and recomputes the grand total field.
     */
    public class ExpenseTaskAdapter extends ArrayAdapter<String> {
        ArrayList<String> task_id, task_name;
        /**
         * This field shadows the outer static cost, but populateListView passes that same list in,
         * so cost.set below changes the static list that saveData reads.
         */
        ArrayList<Float> cost;
        private LayoutInflater myInflator;

        public ExpenseTaskAdapter(Context context, int resource, ArrayList<String> ids,
                                  ArrayList<String> names, ArrayList<Float> temp_cost) {
            super(context, resource, ids);

            this.task_id = ids;
            this.task_name = names;
            this.cost = temp_cost;
            myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row;
            // A fresh row is inflated on every call and convertView is ignored, so each amount
            // field carries exactly one watcher, bound to its own position.
            row = myInflator.inflate(R.layout.add_expense_task_list_item, null);
            TextView tvName = row.findViewById(R.id.tvTaskName);
            EditText etTotal = row.findViewById(R.id.editTextTotal);
            TextView tvCurr = row.findViewById(R.id.TextViewCurrUnit);
            tvName.setText(task_name.get(position));
            tvName.setTag(task_id.get(position));
            etTotal.setText(dfCost.format(cost.get(position)));
            tvCurr.setText(curr);
            // The grand total is recomputed whenever a row is drawn: costs 10.5 and 4 give
            // "14.50".
            float tot = 0;
            for (int cnt=0; cnt<cost.size(); cnt++) {
                tot = tot + cost.get(cnt);
            }
            edGrandTotal.setText(dfCost.format(tot));
            etTotal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //populate the cost array and change the grand total
                    if (!s.toString().isEmpty() && isNumber(s.toString())) {
                        // Only non-empty numeric text is stored, so clearing a field leaves the
                        // task's previous cost in the list and in the total.
                        cost.set(position, Float.valueOf(s.toString()));
                        float tot = 0;
                        for (int cnt = 0; cnt < cost.size(); cnt++) {
                            tot = tot + cost.get(cnt);
                        }
                        edGrandTotal.setText(dfCost.format(tot));
                    }
                }
            });
            return row;
        }
    }

    /*******************************************************************************************************************************************************/
    //Region Methods for handling the Expense record - Save/ Edit/ Delete
    /*******************************************************************************************************************************************************/

    private void populateListView() {
        // Task names are looked up once per id on every redraw, since expenseList keeps only ids.
        if (expenseList != null && expenseList.size() > 0) {
            ArrayList<String> task_name = new ArrayList<>();
            for (int i=0; i<expenseList.size(); i++) {
                task_name.add(dbInter.fetchExpenseNameFromTaskID(expenseList.get(i)));
            }
            //Populate the ListView
            ExpenseTaskAdapter cla = new ExpenseTaskAdapter(mainActivity, R.layout.add_expense_task_list_item, expenseList, task_name, cost);
            list.setAdapter(cla);
            list.setVisibility(View.VISIBLE);
            grandTotal.setVisibility(View.VISIBLE);
            edGrandTotal.setVisibility(View.VISIBLE);
            tvGTCurr.setVisibility(View.VISIBLE);

            //Depending on the number of Expense Tasks the height of the view needs to be programatically changed.
            RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(width, getDipsFromPixel((customTaskHeight*expenseList.size()), mainActivity));
            // The list gets a fixed height of customTaskHeight dp per task. For example, 3 tasks
            // give 300 dp, which is 600 pixels at density 2.0, and the 5 dp top margin becomes 10
            // pixels.
            listViewParams.setMargins(0, getDipsFromPixel((float) 5, mainActivity), 0, 0);
            listViewParams.addRule(RelativeLayout.BELOW, rlExpenseTask.getId());
            list.setLayoutParams(listViewParams);
        } else {
            // With no tasks, the list and all grand-total views are hidden.
            list.setVisibility(View.GONE);
            grandTotal.setVisibility(View.GONE);
            edGrandTotal.setVisibility(View.GONE);
            tvGTCurr.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order, and each failure shows a message and returns without saving. The
     * reading must be present, numeric and non-zero, and at most 10 characters. There must be at
     * least one task, a filled grand total must be numeric, the reading must not be below the
     * vehicle's starting reading, and the date must be consistent with neighbouring records.
     */
    private void saveData() {
        // Any other value of gto saves nothing.
        if (gto == 0 || gto == 1) {

            // Commas become dots, so "1234,5" is read as 1234.5. The length limit counts the dot,
            // so "12345.6789" is exactly 10 characters and passes.
            final String odo_tmp = temp_odo.getText().toString().replace(",", ".");
            String gt = edGrandTotal.getText().toString().replace(",", ".");
            String vendor = temp_vendor.getText().toString();
            String notes = temp_notes.getText().toString();

            //Check on the Odometer
            if (odo_tmp.isEmpty() || !isNumber(odo_tmp) || Float.parseFloat(odo_tmp) == 0) {
                Toast.makeText(mainActivity, getString(R.string.invalid_odo_msg), Toast.LENGTH_LONG).show();
                return;
            } else {
                //Additional Check on whether the number of characters entered are within the limit
                if (odo_tmp.length() > 10) //max 10 digits
                {
                    Toast.makeText(mainActivity, getString(R.string.invalid_val_msg5), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            //check on the expense task list
            if (expenseList.size() == 0) {
                //throw an alert
                Toast.makeText(mainActivity, getString(R.string.invalid_et_msg), Toast.LENGTH_LONG).show();
                return;
            }

            //check if any monetary value has been added
            if (!gt.isEmpty() && !isNumber(gt)) {
                // An empty grand total is allowed. The stored total is recomputed from the cost
                // list, and this text is used only for the trip amounts below.
                Toast.makeText(mainActivity, getString(R.string.invalid_val_msg4), Toast.LENGTH_LONG).show();
                return;
            }

            // The reading is rounded to two decimals through df, so "1000.456" becomes 1000.46.
            // odo_db is then in the organisation unit; for example, a km vehicle in a miles
            // organisation stores 1000 × 0.621 = 621.
            float odo_temp = Float.valueOf(df.format(Float.valueOf(odo_tmp)));
            //odometer in the organization's distance unit
            float odo_db = !veh_dist.equals(getString(R.string.hours_const)) && !veh_dist.equals(org_dist) ? odo_temp * getDistFactor() : odo_temp;

            // The spinner position maps to the same mode constants that onCreate maps back in edit
            // mode.
            String transaction_type, cc_used, odo_unit;
            //transaction mode as selected in the spinner
            if (spTTType.getSelectedItemPosition() == 0)
                transaction_type = getString(R.string.cash_const);
            else if (spTTType.getSelectedItemPosition() == 1)
                transaction_type = getString(R.string.credit_card_const);
            else if (spTTType.getSelectedItemPosition() == 2)
                transaction_type = getString(R.string.debit_card_const);
            else
                transaction_type = getString(R.string.check_const);
            cc_used = !temp_cc_num.getText().toString().isEmpty() ? temp_cc_num.getText().toString() : "";

            //Check if the odometer entered is less than the starting odometer
            if (odo_temp >= dbInter.getStartingOdo(vehID)) {
                //proceed to entry
            } else {
                //Show a pop up instead. Hope that it helps!
                GenericPopup gp1 = new GenericPopup( "Odo Err", getString(R.string.incorrect_odo), getString(R.string.odo_less_than_starting_odo));
                gp1.show(getSupportFragmentManager(), "odo err");
                return;
            }

            //finally check if the entered odometer is a valid odometer or a vague odometer reading
            if (validateEntry(odo_db, odo_for_db, expense_id) == 1) {
                // A result of 1 lets the save go ahead; 0 means validateEntry has already shown
                // its own popup.
                try {
                    //Show spinner while this is going on
                    final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
                    m_Dialog.setMessage(getString(R.string.saving));
                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_Dialog.setCancelable(false);
                    m_Dialog.show();

                    //Expense Task ids and the cost of each of them
                    JSONArray et_keys = new JSONArray(expenseList);
                    JSONObject et_values = new JSONObject();
                    float grand_total = 0;
                    for(int i =0; i<expenseList.size(); i++) {
                        et_values.put(expenseList.get(i), cost.get(i));
                        grand_total = grand_total + cost.get(i);
                    }

                    long affectedRows = 0;
                    switch (gto) {
                        case 0:
                            //dummy id for a new record
                            int dummy_num = dbInter.getDummyExpenseCount() + 1;
                            // An id still taken, e.g. after an earlier dummy expense was deleted, raises the number.
                            Cursor existing = dbInter.findExpenseRecord("dummy_" + dummy_num);
                            // A new record gets "dummy_" plus one more than the dummy count,
                            // raised while that id still finds a row. With a count of 2 and
                            // "dummy_3" taken, the id becomes "dummy_4". Each lookup's cursor is
                            // closed before the next.
                            while (existing.moveToFirst()) {
                                existing.close();
                                dummy_num++;
                                existing = dbInter.findExpenseRecord("dummy_" + dummy_num);
                            }
                            existing.close();
                            expense_id = "dummy_" + dummy_num;
                            // The unit saved with the reading is the organisation's distance unit,
                            // since odo_db was converted to it, or hours for an hour meter.
                            odo_unit = !veh_dist.equals(getString(R.string.hours_const)) ? org_dist : getString(R.string.hours_const);
                            affectedRows = dbInter.addExpense(expense_id, org_id, vehID, user_id, cal.getTimeInMillis(), odo_db, odo_unit, et_values.toString(), String.valueOf(grand_total), curr, vendor, et_keys.toString(), transaction_type, cc_used, expense_user_id, 0.0, 0.0, pics_for_db, notes);
                            if (affectedRows > 0) {
                                Toast.makeText(mainActivity, getString(R.string.rec_add_suc), Toast.LENGTH_LONG).show();
                                // A successful insert is queued as an "add" sync entry before
                                // sendDataToServer is asked to send pending data.
                                dbInter.addToSyncTable(DatabaseHelper.expensesTable, "add", expense_id, null, null);
                                sfe.sendDataToServer();
                            } else {
                                Toast.makeText(mainActivity, getString(R.string.rec_add_fail), Toast.LENGTH_LONG).show();
                            }
                            break;
                        case 1:
                            odo_unit = !veh_dist.equals(getString(R.string.hours_const)) ? org_dist : getString(R.string.hours_const);
                            affectedRows = dbInter.updateExpenses(expense_id, org_id, vehID, user_id, cal.getTimeInMillis(), odo_db, odo_unit, et_values.toString(), String.valueOf(grand_total), curr, vendor, et_keys.toString(), transaction_type, cc_used, expense_user_id, 0.0, 0.0, pics_for_db, notes);
                            if (affectedRows > 0) {
                                // Only records whose id has no "dummy" get an "edit" sync entry;
                                // sendDataToServer runs either way.
                                if (!expense_id.contains("dummy"))
                                    dbInter.addToSyncTable(DatabaseHelper.expensesTable, "edit", expense_id, null, null);
                                sfe.sendDataToServer();
                                Toast.makeText(mainActivity, getString(R.string.rec_upd_suc), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mainActivity, getString(R.string.rec_upd_fail), Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                    // After a successful write, each task's last service reading and date, the
                    // due-day alarms and the vehicle's reminders are refreshed, and new receipts
                    // are moved and uploaded.
                    if (affectedRows > 0) {
                        //update the last Service Odo
                        updateLSDO();
                        //update Alarm Due Days
                        updateDueDaysAlarm();
                        //check the reminders of this vehicle
                        dbInter.checkAndShowReminders(vehID);
                        //Move the receipts from the temp to the permanent directory and upload them
                        if (!pics_for_db.isEmpty()) {
                            File tmp, perm;
                            String[] pics_frm_db;
                            pics_frm_db = pics_for_db.split(":::");
                            for (int cnt=0; cnt<pics_frm_db.length; cnt++) {
                                // Only files still in the temp directory are handled, so receipts
                                // loaded from the permanent directory in edit mode are skipped.
                                tmp = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), pics_frm_db[cnt]);
                                if (tmp.exists()) {
                                    //copy to perm, upload to S3 and delete from temp
                                    perm = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.expense_receipt_storage_dir), pics_frm_db[cnt]);
                                    // mkdirs creates any missing parent directories of the
                                    // permanent receipt folder.
                                    if (!perm.getParentFile().exists()) {
                                        perm.getParentFile().mkdirs();
                                    }
                                    try {
                                        //copy using streams
                                        InputStream in = new FileInputStream(tmp);
                                        OutputStream out = new FileOutputStream(perm);

                                        // Transfer bytes from in to out
                                        byte[] buf = new byte[1024];
                                        int len;
                                        // read returns -1 at the end of the file, which stops the
                                        // loop; each pass writes only the len bytes actually read.
                                        while ((len = in.read(buf)) > 0) {
                                            out.write(buf, 0, len);
                                        }
                                        in.close();
                                        out.close();
                                        //upload to S3
                                        String val = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/expenses";
                                        sfe.uploadToS3(val, pics_frm_db[cnt], perm.getAbsolutePath());
                                        //delete the temporary file
                                        tmp.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(mainActivity, getString(R.string.failed_to_upload_receipts), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                        //Check if this expense has been added via a trip then add it to the trips list as well
                        if (fromTrip && AddTrip.isVisible) {
                            // The trip screen keeps parallel lists of expense ids and amounts. A
                            // new expense appends to both, and an edit replaces the amount at its
                            // id's index. The amount is the grand total field rounded to two
                            // decimals, or 0 when that field is empty.
                            if (gto == 0) {
                                AddTrip.expenses.add(expense_id);
                                float tripsExppAmt = 0;
                                if (!gt.isEmpty())
                                    tripsExppAmt = Float.valueOf(dfCost.format(Float.valueOf(gt)));
                                AddTrip.expensesAmt.add(tripsExppAmt);
                            } else if (gto == 1) {
                                float tripsExppAmt = 0;
                                if (!gt.isEmpty())
                                    tripsExppAmt = Float.valueOf(dfCost.format(Float.valueOf(gt)));
                                AddTrip.expensesAmt.set(AddTrip.expenses.indexOf(expense_id), tripsExppAmt);
                            }
                        }
                    }
                    // The screen closes 1500 ms later so the progress dialog and toast are seen;
                    // finish is called whether or not dismiss succeeds.
                    new Handler().postDelayed(new Runnable() {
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
                } catch (Exception e) {
                    // Any exception while saving, including JSON errors, shows the failure toast
                    // and closes the screen.
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.expense_save_fail), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    //Checks that the date of the entry fits between the records around the entered odometer
    private int validateEntry(float odo, float prev_odo, String rec_id) {
        // getAroundDates returns two calendars for the records around this reading: index 0
        // before, index 1 after. A year equal to the epoch year means there is no record on that
        // side. 1 is returned when cal is no earlier than the before date and no later than the
        // after date, bounds included.
        Calendar[] around_dates = dbInter.getAroundDates(odo, prev_odo, rec_id, vehID, "expense");
        boolean hasBefore = around_dates[0].get(Calendar.YEAR) != 1970;
        boolean hasAfter = around_dates[1].get(Calendar.YEAR) != 1970;
        // With both neighbours, a cal earlier than the before date gives the "lesser" popup, and a
        // cal later than the after date gives the "greater" popup. In each, "xxx" is replaced by
        // the neighbour's date and "yyy" by the chosen date.
        if (hasBefore && hasAfter) {
            if (cal.compareTo(around_dates[0]) >= 0) {
                if (cal.compareTo(around_dates[1]) <= 0)
                    return 1;
                new GenericPopup("Odo Err", getString(R.string.incorrect_odo), getString(R.string.odo_value_greater)
                        .replace("xxx", df_d_MMM_yyyy.format(around_dates[1].getTimeInMillis()))
                        .replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis())))
                        .show(getSupportFragmentManager(), "odo err");
                return 0;
            }
            new GenericPopup("Odo Err", getString(R.string.incorrect_odo), getString(R.string.odo_value_lesser)
                    .replace("xxx", df_d_MMM_yyyy.format(around_dates[0].getTimeInMillis()))
                    .replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis())))
                    .show(getSupportFragmentManager(), "odo err");
            return 0;
        }
        // With only one neighbour, only that bound is checked; with none, the entry is always
        // accepted.
        if (!hasBefore && hasAfter) {
            if (cal.compareTo(around_dates[1]) <= 0)
                return 1;
            new GenericPopup("Odo Err", getString(R.string.incorrect_odo), getString(R.string.odo_value_greater)
                    .replace("xxx", df_d_MMM_yyyy.format(around_dates[1].getTimeInMillis()))
                    .replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis())))
                    .show(getSupportFragmentManager(), "odo err");
            return 0;
        }
        if (hasBefore && !hasAfter) {
            if (cal.compareTo(around_dates[0]) >= 0)
                return 1;
            new GenericPopup("Odo Err", getString(R.string.incorrect_odo), getString(R.string.odo_value_lesser)
                    .replace("xxx", df_d_MMM_yyyy.format(around_dates[0].getTimeInMillis()))
                    .replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis())))
                    .show(getSupportFragmentManager(), "odo err");
            return 0;
        }
        return 1;
    }

    /**
     * For each chosen task, the database returns a pair for this vehicle: the highest reading,
     * then the latest date. Each is written back only when positive. An exception for one task is
     * logged, and the loop goes on with the next.
     */
    void updateLSDO() {
        for (int cnt=0; cnt<expenseList.size(); cnt++) {
            //fetch max for this expense task id within this expense
            try {
                JSONArray last_date_odo = dbInter.fetchMaxForExpenseTaskInAExpense(expenseList.get(cnt), vehID);
                float max_odo = (float) last_date_odo.getDouble(0);
                long max_date = last_date_odo.getLong(1);
                if (max_odo > 0) {
                    dbInter.updateLastServiceOdoForExpense(expenseList.get(cnt), vehID, max_odo);
                }
                if (max_date > 0) {
                    dbInter.updateLastServiceDateForExpense(expenseList.get(cnt), vehID, max_date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void updateDueDaysAlarm() {
        for (int cnt=0; cnt<expenseList.size(); cnt++) {
            Cursor c1  = dbInter.fetchExpenseReminderWithETVehID(expenseList.get(cnt), vehID);
            // Only a reminder row whose column 7 is positive gets an alarm. The time is column 5
            // plus column 7 days minus column 10 days, in milliseconds. With 30 and 5 days, that
            // is column 5 plus 25 × 86400000 = 2160000000 ms.
            if (c1.moveToFirst() && c1.getInt(7) > 0) {
                //Calculate the interval at which the alarm needs to ring.
                long interval = c1.getLong(5) + (c1.getInt(7) * 1000L*60L*60L*24L) - (c1.getInt(10)*1000L*60L*60L*24L);
                sfe.createDueDaysAlarm(c1.getString(0), interval, dbInter.fetchExpenseNameFromTaskID(c1.getString(3)), c1.getString(4), 0);
            }
        }
    }

    /*******************************************************************************************************************************************************/
    //Calendar + Time methods
    /*******************************************************************************************************************************************************/
    private Calendar cal;
    /**
     * df_d_MMM_yyyy is the locale date format set up in onCreate. cal holds the chosen date and
     * time and is read by saveData, validateEntry and updateLastDateOdo.
     */
    private DateFormat df_d_MMM_yyyy;
    /**
     * myMonthInt is zero-based, as Calendar.MONTH is, and myHr runs from 0 to 23.
     */
    private int myMonthInt, myDate, myHr, myMin, myYear;

    private void updateDateDisp() {
        cal = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so the stored time is a whole minute; cal is
        // replaced by a new instance each time rather than changed.
        cal.set(myYear, myMonthInt, myDate, myHr, myMin, 0);
        cal.set(Calendar.MILLISECOND, 0);
        String cal_str = df_d_MMM_yyyy.format(cal.getTimeInMillis());
        // The hour is unpadded and the minute is padded to two digits, so 9 and 5 give "9:05";
        // "%2s" pads with a space that is then replaced by '0'. The last-reading line is refreshed
        // because it depends on the date.
        String cal_time = (cal.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%2s",cal.get(Calendar.MINUTE)).replace(' ','0');
        updateLastDateOdo();
        edDate.setText(cal_str);
        edTime.setText(cal_time);
    }

    /**
     * The framework uses the no-argument constructor when it recreates the fragment. mainAct is
     * then null and is taken from getActivity in onCreateDialog.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private AddExpense mainAct;

        public DatePickerFragment() {
        }

        public DatePickerFragment(AppCompatActivity act) {
            mainAct = (AddExpense) act;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null)
                mainAct = (AddExpense) getActivity();
            return new DatePickerDialog(mainAct, this, mainAct.myYear, mainAct.myMonthInt, mainAct.myDate);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dd) {
            //converting a 2 digit year into a four digit year
            if (year < 100)
                year = year + 2000;
            // A year below 100 has 2000 added before it is stored.
            mainAct.myYear = year;
            mainAct.myMonthInt = month;
            mainAct.myDate = dd;
            mainAct.updateDateDisp();
        }
    }

    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        private AddExpense mainAct;

        public TimePickerFragment() {
        }

        public TimePickerFragment(AppCompatActivity act) {
            mainAct = (AddExpense) act;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null)
                mainAct = (AddExpense) getActivity();
            // Passing false asks for a 12-hour clock; onTimeSet still receives the hour as 0 to
            // 23.
            return new TimePickerDialog(mainAct, this, mainAct.myHr, mainAct.myMin, false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hr, int min) {
            mainAct.myHr = hr;
            mainAct.myMin = min;
            mainAct.updateDateDisp();
        }
    }

    /*******************************************************************************************************************************************************/
    //Image Receipt Processing Methods
    /*******************************************************************************************************************************************************/

    private void showIntentForPDF() {
        //Get the bitmap
        if (gto == 0) {
            // <userid>_<vehid>_<simply autoincrement alphanumeric digit>_<receipt_count>.jpg
            receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), dbInter.getUserID() + "_" + vehID + "_" + (dbInter.getExpensesCountForAVehidIncludingDeleted(vehID)+1) +"_"+ (receipt_cnt+1) + ".jpg");
        } else {
            //the expense_id or voucher_number or the created expense needs to be known
            if (expense_id.contains("dummy")) { //auto increment id
                //fetch the position
                int temp_pos = dbInter.getPositionOfExpense(expense_id, vehID);
                // Receipt files are named from the user id, vehicle id, a record key and the
                // receipt number, joined by "_" and ending in ".jpg". In add mode the key is the
                // vehicle's expense count, including deleted ones, plus one; for a dummy id it is
                // the record's position; otherwise it is the expense id. User 7, vehicle 12, 4
                // earlier expenses and no receipts give "7_12_5_1.jpg", and onCreate reads the
                // last part back as the receipt number.
                receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), dbInter.getUserID() + "_" + vehID + "_" + temp_pos +"_"+ (receipt_cnt+1) + ".jpg");
            } else {
                receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), dbInter.getUserID() + "_" + vehID + "_" + expense_id +"_"+ (receipt_cnt+1) + ".jpg");
            }
        }

        //check if the directory structure exists
        if(!receipt_img_temp_path.getParentFile().exists()) {
            // Missing directories for the temp file are created before any app is asked to write
            // there.
            receipt_img_temp_path.getParentFile().mkdirs();
        }

        //If allowed then display the choice between the camera and the gallery
        //present users with a dialog showing options
        final String[] mimetypes = { "image/*", "application/pdf" };
        Intent ipo1 = new Intent(Intent.ACTION_GET_CONTENT);
        ipo1.addCategory(Intent.CATEGORY_OPENABLE);
        ipo1.setType("*/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ipo1.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            String my_typ = "";
            for (int cnt1=0; cnt1<2; cnt1++) {
                my_typ = my_typ + mimetypes[cnt1] + "|";
            }
            ipo1.setType(my_typ.substring(0, my_typ.length()-1));
        }

        //get the set of camera options
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = mainActivity.getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for(ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoURI = FileProvider.getUriForFile(mainActivity,
                        "ixdavel.andriod.lanteza.provider",
                        receipt_img_temp_path);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(receipt_img_temp_path));
            }
            cameraIntents.add(intent);
        }

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(ipo1, getString(R.string.image_source));
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        // The answer comes back in onActivityResult under RCP_GALLERY_PICKER.
        startActivityForResult(chooserIntent, RCP_GALLERY_PICKER);
    }

    /**
     * Any path containing ".pdf" or ".PDF" gets the PDF icon; others get a thumbnail from
     * thumbnailBitmap. A null bitmap adds nothing and returns false, so the caller can show a
     * toast.
     */
    private boolean addReceipt(final String img_path) {
        Bitmap cimg = null;
        if (img_path.contains(".pdf") || img_path.contains(".PDF"))
            cimg = BitmapFactory.decodeResource(mainActivity.getResources(),R.drawable.ic_pdf_blue);
        else
            cimg = sfe.thumbnailBitmap(img_path);

        if (cimg != null) {
            ImageView iv = new ImageView(mainActivity);
            iv.setImageBitmap(cimg);
            iv.setTag(img_path);
            LinearLayout receiptTab = findViewById(R.id.layoutReceipt);
            // Index 0 puts the newest receipt first; the tag holds the full path that
            // removeReceipt matches on.
            receiptTab.addView(iv, 0); //add to the first position
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, sfe.getDipsFromPixel((float) 5), 0);
            iv.setLayoutParams(lp);
            // Each thumbnail is 100 dp wide with a 5 dp gap on its right.
            iv.getLayoutParams().width = sfe.getDipsFromPixel((float) 100);
            iv.setOnClickListener(new View.OnClickListener() {
                // Paid users open ReceiptViewer, and a deletion there comes back under
                // RCP_VIEWER_RETURN with the file name.
                @Override
                public void onClick(View v) {
                    //open the picture viewer only if there is a valid image path or else do nothing
                    if (img_path != null && img_path.length()>0) {
                        //perform this now only for paid users.
                        if (paidUser) {
                            Intent rvi = new Intent(mainActivity, ReceiptViewer.class);
                            rvi.putExtra("receipt_path", img_path);
                            rvi.putExtra("receipt_type", "expense");
                            startActivityForResult(rvi, RCP_VIEWER_RETURN);
                        } else
                            new GenericPopup( "Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature)).show(getSupportFragmentManager(), "Trial Err");
                    }
                }
            });
            return true;
        } else
            return false;
    }

    private void removeReceipt(String img_path) {
        LinearLayout receiptTab = findViewById(R.id.layoutReceipt);
        ImageView iv;
        // The first child whose tag equals the path exactly is removed; every child is cast to
        // ImageView.
        for (int cnt=0; cnt<receiptTab.getChildCount(); cnt++) {
            iv = (ImageView) receiptTab.getChildAt(cnt);
            if (iv.getTag().toString().equals(img_path)) {
                receiptTab.removeView(iv);
                break;
            }
        }
    }

    /*******************************************************************************************************************************************************/
    //S3 Methods
    /*******************************************************************************************************************************************************/

    private void delFromS3Wrapper(String s3url) {
        // Deletion runs on the thread-pool executor, so the network call stays off the main
        // thread.
        new deleteImageFromS3().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, s3url);
    }

    private class deleteImageFromS3 extends AsyncTask<String, Void,Void > {

        @Override
        protected Void doInBackground(String... strings) {
            sfe.deleteFromS3(strings[0]);
            return null;
        }
    }

    /**
     * Downloads a receipt by name from the organisation's expense folder, decodes it to a Bitmap
     * and writes it into the permanent receipt directory. Names containing a jpg or jpeg spelling
     * are saved as JPEG at quality 100, and anything else as PNG. onPostExecute runs on the main
     * thread and adds the file to the panel.
     */
    private class fetchReceiptImage extends AsyncTask<String, Void, String> {

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it.
         */
        File temp_file;
        @Override
        protected String doInBackground(String... strings) {
            Bitmap bitmap = null;
            FileOutputStream outStream = null;
            try {
                //Prepare the Bitmap from the URL
                String s3url = mainActivity.getString(R.string.s3_image_url_main) + "org_" + org_id + "/expenses/" + strings[0];
                URL url = new URL(s3url);
                // If decoding yields null, the compress call below throws and the catch returns
                // "fail", so nothing is added.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());

                //Prepare the temp_file
                temp_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.expense_receipt_storage_dir) + strings[0]);
                if (!temp_file.getParentFile().exists()) { // make sure that the directory structure exists. If not then create it
                    temp_file.getParentFile().mkdirs();
                }

                //Save the bitmap
                outStream = new FileOutputStream(temp_file);
                if (strings[0].contains("jpg") || strings[0].contains("jpeg") || strings[0].contains("JPG") || strings[0].contains("JPEG"))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                else
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            } catch (Exception e) {
                e.printStackTrace();
                return "fail";
            } finally {
                try {
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "success";
        }

        @Override
        protected void onPostExecute(final String result) {
            // Only "success" adds a thumbnail; "fail" leaves the panel unchanged without a
            // message.
            if (result.equals("success")) {
                if (temp_file !=null && !temp_file.getAbsolutePath().isEmpty())
                    addReceipt(temp_file.getAbsolutePath());
            }
        }
    }

    /*******************************************************************************************************************************************************/
    //Misc. Utility Methods
    /*******************************************************************************************************************************************************/

    private float getDistFactor() {
        //1 miles to KMS = 1.609
        //1 KMS to miles = 0.621
        if (veh_dist.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const)))
            //convert kilometers to miles
            return 0.621f;
        else if (veh_dist.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const)))
            //convert to miles to KMS
            return 1.609f;
        else
            //no conversion required
            return 1;
    }

    /**
     * Anything Double.parseDouble accepts counts as a number, so "1e3" passes as well as "12.5";
     * null or malformed text returns false.
     */
    boolean isNumber (String in_data) {
        try {
            Double.parseDouble(in_data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest: 5 dp at density 2.75 gives 5 × 2.75 + 0.5 =
     * 14.25, truncated to 14.
     */
    private int getDipsFromPixel(float pixels, Context mContext){
        // Get the screen's density scale
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    //Populate the Vehicle Spinner for selection
    public class MyAdapter extends ArrayAdapter<String> {
        /**
         * In this spinner adapter, position i names vehid[i] and shows pic_bmp[i]. The closed
         * spinner and its drop-down use different layouts, and a fresh view is inflated each time.
         */
        ArrayList<String> vehid = new ArrayList<>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<>();

        public MyAdapter(Context ctx, int txtViewResourceId, ArrayList<String> veh_id, ArrayList<Bitmap> pic) {
            super(ctx, txtViewResourceId, veh_id);
            vehid = veh_id;
            pic_bmp = pic;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        //this is only used for non drop down
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView left_image = mySpinner.findViewById(R.id.imageViewPic);
            // A null picture leaves the layout's default image in place.
            if (pic_bmp.get(position) != null) {
                //ImageView
                Bitmap cimg = pic_bmp.get(position);
                if (cimg != null) {
                    left_image.setImageBitmap(cimg);
                    left_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_image.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView main_text = mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView left_image = mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                //ImageView
                Bitmap cimg = pic_bmp.get(position);
                if (cimg != null) {
                    left_image.setImageBitmap(cimg);
                    left_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_image.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }

    /**
     * gto is 0 in add mode and 1 in edit mode.
     */
    private int gto=0;
    /**
     * The height in dp given to each task row when populateListView sizes the list.
     */
    private final int customTaskHeight = 100;
    private Cursor edit_c;
    private int width;
    private Bundle bundle;
    /**
     * A package-visible static id of the user the expense is charged to; onResume turns it into a
     * name and saveData stores it.
     */
    static String expense_user_id;
    private LanteZaEngine sfe;
    private DatabaseInterface dbInter;
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    /**
     * receipt_cnt is the highest receipt number used so far for this record.
     */
    private int org_id, role_id, receipt_cnt;
    private File receipt_img_temp_path;
    /**
     * The file names of all the record's receipts, joined by ":::", starting empty.
     */
    private String pics_for_db="";
    private DecimalFormatSymbols dfs;
    private DecimalFormat df, dfND, dfCost;
    /**
     * In edit mode these hold the stored reading, in organisation units for odo_for_db and vehicle
     * units for odo_for_screen; in add mode both are -1000.
     */
    private float odo_for_screen, odo_for_db;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * Request codes that let onActivityResult tell a chooser result from a viewer result.
     */
    private final int RCP_GALLERY_PICKER=3, RCP_VIEWER_RETURN=4;
    private boolean fromTrip = false, paidUser=false;

    /**
     * Confirms deletion. On confirm it deletes the record and refreshes service readings, alarms
     * and reminders with the tasks still in expenseList. It then queues a "del" sync entry for
     * non-dummy ids, deletes each receipt locally and remotely, removes the expense from the trip
     * lists, and closes the activity.
     */
    public static class DeleteDialogFragment extends DialogFragment {

        private AddExpense parentAct;

        public DeleteDialogFragment() {
        }

        public DeleteDialogFragment(AppCompatActivity act) {
            parentAct = (AddExpense) act;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null)
                parentAct = (AddExpense) getActivity();
            AlertDialog.Builder b = new AlertDialog.Builder(parentAct);
            b.setTitle(getString(R.string.del_expense_title));
            b.setMessage(getString(R.string.del_expense));
            b.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() { //POSITIVE BUTTON
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A return of -1 means the delete failed; only the toast differs, and the
                    // screen still closes.
                    int ret_val = parentAct.dbInter.deleteExpenseRec(parentAct.expense_id);
                    //perform complementary actions
                    if (ret_val != -1) {
                        //show a spinner for deleting
                        final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
                        m_Dialog.setMessage(getString(R.string.deleting));
                        m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        m_Dialog.setCancelable(false);
                        m_Dialog.show();

                        //Update LSPD and LSDO
                        parentAct.updateLSDO();
                        //Update Due Days Alarm
                        parentAct.updateDueDaysAlarm();
                        //check the reminders of this vehicle
                        parentAct.dbInter.checkAndShowReminders(parentAct.vehID);
                        // Ids containing "dummy" get no "del" sync entry.
                        if (!parentAct.expense_id.contains("dummy"))
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.expensesTable, "del", parentAct.expense_id, null, null);
                        parentAct.sfe.sendDataToServer();
                        //Delete the File from the directory and from S3
                        if (!parentAct.pics_for_db.isEmpty()) {
                            File exFile;
                            String s3url;
                            String[] m_array;
                            // Each stored name is deleted from the permanent receipt directory and
                            // queued for remote deletion under the root folder,
                            // "org_<id>/expenses/" and the name.
                            m_array = parentAct.pics_for_db.split(":::");
                            for (int cnt=0; cnt<m_array.length; cnt++) {
                                exFile = new File(parentAct.mainActivity.getExternalFilesDir(null) + getString(R.string.expense_receipt_storage_dir) + m_array[cnt]);
                                exFile.delete();
                                //delete from S3
                                s3url = parentAct.mainActivity.getString(R.string.s3_only_root_img_dir) + "/org_" + parentAct.org_id + "/expenses/" + m_array[cnt];
                                parentAct.delFromS3Wrapper(s3url);
                            }
                        }
                        //Check if this expense has been added via a trip
                        //The order is delete through the DB first and then the trips list
                        if (parentAct.fromTrip && AddTrip.isVisible) {
                            //show the spinner for a while before dismissing it
                            new Handler().postDelayed(new Runnable() {
                                // The runnable only dismisses the dialog; the activity closes at
                                // the end of onClick anyway.
                                public void run() {
                                    if (m_Dialog.isShowing()) {
                                        try {
                                            m_Dialog.dismiss();
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                            parentAct.finish();
                                        }
                                    }
                                }
                            }, 1500);
                            //remove the expense from the trips list
                            AddTrip.expensesAmt.remove(AddTrip.expenses.indexOf(parentAct.expense_id));
                            // The amount goes first, at the index found by the id; removing the id
                            // first would lose that index.
                            AddTrip.expenses.remove(parentAct.expense_id);
                        }

                        //Show the toast
                        Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
                    } else {
                        //show the toast
                        Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
                    }
                    //Hide keyboard if it was visible else it stays on even after the activity is closed
                    try {
                        // Any failure while hiding the keyboard is only logged, and finish follows
                        // regardless.
                        InputMethodManager inputMethodManager = (InputMethodManager) parentAct.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(parentAct.temp_odo.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //Finish the activity, regardless of the removal of the DB entry.
                    parentAct.finish();
                }
            });
            b.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { //NEGATIVE BUTTON
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            return b.create();
        }
    }

    /**
     * A larger editor for the notes field: OK copies its text into temp_notes, and Cancel drops
     * it.
     */
    public static class NoteDialogFragment extends DialogFragment {
        private AddExpense mainAct;
        EditText ed_notes;
        /**
         * Holds the notes text from the moment the dialog was opened; when the framework recreates
         * the fragment through the no-argument constructor, it starts empty.
         */
        String fromMainScreen="";

        public NoteDialogFragment() {
        }

        public NoteDialogFragment(AppCompatActivity act, String notes) {
            fromMainScreen = notes;
            mainAct = (AddExpense) act;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null)
                mainAct = (AddExpense) getActivity();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setTitle(getString(R.string.notes_tv));
            View dialogView = inflater.inflate(R.layout.note_layout, null);
            ed_notes = dialogView.findViewById(R.id.EditTextNotes);
            ed_notes.setText(fromMainScreen);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    mainAct.temp_notes.setText(ed_notes.getText().toString());
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            return dialogBuilder.create();
        }

        @Override
        public void onActivityCreated(Bundle arg0){
            // Asks for the soft keyboard to show as the dialog opens.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            super.onActivityCreated(arg0);
        }

    }

    /**
     * Shown when the user has no vehicle; onCreate makes it non-cancelable, and OK closes the
     * activity.
     */
    public static class NoVehDialogFragment extends DialogFragment {
        AddExpense parentAct;
        public NoVehDialogFragment() {
        }
        NoVehDialogFragment(AddExpense act) {
            parentAct = act;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null)
                parentAct = (AddExpense) getActivity();
            AlertDialog.Builder b = new AlertDialog.Builder(parentAct);
            b.setTitle(parentAct.getString(R.string.no_vehicles));
            b.setIcon(R.mipmap.ic_launcher);
            b.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
            b.setPositiveButton(parentAct.getString(R.string.ok), new DialogInterface.OnClickListener() { //POSITIVE BUTTON
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing the activity is the only way out of this dialog.
                    parentAct.finish();
                }
            });

            return b.create();
        }
    }
}
