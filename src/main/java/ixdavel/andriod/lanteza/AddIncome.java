/*
 * Adds a new income record for a vehicle, or edits an existing one, stores it through
 * DatabaseInterface and queues it for sync to a server. onCreate picks the mode from the extras (0
 * adds, 1 edits by id), loads the record or defaults, fills the vehicle picker from MainActivity's
 * static lists and sets the date fields. saveData then builds a ContentValues row from the fields
 * and either inserts it under a generated dummy_N id or updates it by id. DatePickerFragment
 * writes the activity's date fields and calls updateDateDisp, which rebuilds cal; saveData reads
 * cal when it saves. DeleteDialogFragment removes the record, and when the screen was opened from
 * a trip, AddTrip's static income lists are kept in step.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AddIncome extends AppCompatActivity {

    private DatabaseInterface dbInter;
    private LanteZaEngine sfe;
    private AppCompatActivity mainActivity;
    /**
     * Mode read from the BundleGoTo extra: 0 adds a record and 1 edits the one named by income_id;
     * any other value loads no record and makes saveData do nothing.
     */
    private int gto = 0;
    /**
     * Cursor on the edited record. Its columns are read by position (2 vehicle, 4 date in millis,
     * 5 description, 6 invoice, 7 billed to, 8 amount, 9 paid index), and it is closed once the
     * fields are filled.
     */
    private Cursor edit_c;
    private DecimalFormat dfCost;
    private DateFormat df_d_MMM_yyyy;
    private EditText edAmt,edDesc,edDate,edInvoice,edBillTo;
    /**
     * Stays empty in add mode; in edit mode it is the key for update and delete and is saved
     * across recreation.
     */
    private String income_id = "";
    /**
     * Date and time parts that updateDateDisp combines into cal. The picker only changes year,
     * month and day, so hour and minute stay as set in onCreate; the month is zero-based as in
     * Calendar.
     */
    private int myHr, myMin, myMonthInt;
    private int myYear, myDate;
    /**
     * Timestamp written as income_date by saveData; it is rebuilt on each updateDateDisp call.
     */
    private Calendar cal;
    private Bundle extras;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    private Spinner spPaid;
    /**
     * Vehicle the income belongs to: taken from the trip extras, the saved active vehicle, the
     * edited record, or the spinner choice.
     */
    private String vehID;
    /**
     * Set to MainActivity's static lists in onCreate. The two lists are read in parallel, so the
     * bitmap at index i belongs to the vehicle id at index i.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private DecimalFormatSymbols dfs;
    /**
     * True when launched with from_trip. The vehicle then comes from the extras, the spinner is
     * locked, and AddTrip's lists are updated on add and delete.
     */
    private boolean fromTrip = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        super.setContentView(R.layout.add_income);
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.add_income));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // After recreation the saved state replaces the intent extras. It holds the launch extras
        // too, so fromTrip and the trip values are read back from it.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = mainActivity.getIntent().getExtras();
        }

        // A missing key leaves fromTrip false; getBoolean is read only when the key is present.
        if(extras.containsKey("from_trip")) {
            if(extras.getBoolean("from_trip"))
                fromTrip = true;
        }

        gto = extras.getInt(getString(R.string.BundleGoTo));

        if (gto != 0) {
            if(gto==1){
                actionBar.setTitle(getString(R.string.edit_income));
                income_id = extras.getString(getString(R.string.BundleIncomeID));
                edit_c = dbInter.fetchIncomeWithID(income_id);
                if (edit_c != null){
                    // An empty result closes the cursor and ends the activity before any view is
                    // touched, so nothing below runs.
                    if(edit_c.getCount() > 0){
                        edit_c.moveToFirst();
                    } else {
                        edit_c.close();
                        finish();
                        return;
                    }
                }
            }
        }else {
            actionBar.setTitle(getString(R.string.add_income));
        }
        // The decimal separator is pinned to '.' so dfCost output can be parsed back by
        // Float.valueOf in any locale, e.g. 3.456 formats as "3.46".
        dfs=DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        dfCost=new DecimalFormat("0.00",dfs);
        // getBestDateTimePattern exists from API 18; older devices fall back to the medium date
        // format of the context.
        if (Build.VERSION.SDK_INT >= 18)
            df_d_MMM_yyyy = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy"));
        else
            df_d_MMM_yyyy= android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        // Mode 0 is MODE_PRIVATE. The same preference file holds the active vehicle id that the
        // spinner listener writes.
        spSettings = getSharedPreferences(getString(R.string.SPSettings), 0);
        spSettingsEdit = spSettings.edit();

        String org_currency = dbInter.getOrgCurrency();

        // In add mode a trip's vehicle wins. Otherwise the last active vehicle is used, falling
        // back to the first vehicle id when none is stored.
        if (gto == 0) {
            if(fromTrip)
                vehID = extras.getString("vehid");
            else
                vehID = spSettings.getString(getString(R.string.SPCActiveVeh),dbInter.fetchFirstVehid());
        }else {
            if (edit_c!=null)
                vehID = edit_c.getString(2);
        }

        final Spinner spActiveVeh = (Spinner) findViewById(R.id.spinnerActiveVeh);
        TextView tvActiveVeh = (TextView) findViewById(R.id.textViewActVeh);
        ImageView iv_pic = (ImageView) findViewById(R.id.imageViewPic);

        // These reassign references to MainActivity's static lists, so the lists created above are
        // dropped and any change made in MainActivity is seen here.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        int i = -1;
        // With several vehicles the spinner shows its own pictures, so the single picture view is
        // hidden. An id not in the list falls back to showing its name as text.
        if (vehid_array.size() > 1) {

            MyAdapter adapter= new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            spActiveVeh.setAdapter(adapter);
            // Linear search. If the loop ends without a match, i equals the list size (e.g. 3 for
            // a three-item list), and the next check turns that into -1.
            for (i = 0; i < vehid_array.size(); i++) {
                if (vehid_array.get(i).equals(vehID)) {
                    break;
                }
            }
            // Not found in the list
            if (i >= vehid_array.size()) {
                i = -1;
            }
            if (i != -1) {
                spActiveVeh.setSelection(i, false);
                iv_pic.setVisibility(View.INVISIBLE);
            } else {
                tvActiveVeh.setText(dbInter.getVehNameFromVehID(vehID));
                spActiveVeh.setVisibility(View.GONE);
            }

        }else if(vehid_array.size() == 1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
            AddService.NoVehDialogFragment f = new AddService.NoVehDialogFragment(mainActivity);
            f.setCancelable(false);
            f.show(getSupportFragmentManager().beginTransaction(), "no veh");
            tvActiveVeh.setText(dbInter.getVehNameFromVehID(vehID));

            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    iv_pic.setImageBitmap(bmp);
                    iv_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv_pic.setAdjustViewBounds(true);
                }
            }

            spActiveVeh.setVisibility(View.GONE);

        } else {
            tvActiveVeh.setText(dbInter.getVehNameFromVehID(vehID));

            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    iv_pic.setImageBitmap(bmp);
                    iv_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv_pic.setAdjustViewBounds(true);
                }

            }

            spActiveVeh.setVisibility(View.GONE);
        }

        spActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the spinner position, which indexes vehid_array because the adapter was
                // built on that list.
                vehID = vehid_array.get(i);

                // Storing the choice makes it the default vehicle the next time an income is added
                // without a trip; apply writes in the background.
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh),vehID);
                spSettingsEdit.apply();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edDate=(EditText)findViewById(R.id.editTextDate);
        ImageView imageViewCal=(ImageView)findViewById(R.id.imageViewCal);
        TextView tvCurrUnt=(TextView)findViewById(R.id.TextViewCurrUnt);
        edDesc = (EditText) findViewById(R.id.editTextDesc);
        edInvoice = (EditText)findViewById(R.id.editTextInvoice);
        edBillTo = (EditText)findViewById(R.id.editTextBillTo);
        edAmt = (EditText) findViewById(R.id.editTextAmount);
        spPaid = (Spinner)findViewById(R.id.spinnerPaid);

        tvCurrUnt.setText(org_currency);
        // Only modes 0 and 1 seed the date fields. updateDateDisp must run here because saveData
        // reads cal.
        switch (gto) {
            case 1:
                if (edit_c != null) {
                    Calendar temp_cal = Calendar.getInstance();
                    // Column 4 holds the date as epoch millis. All five parts are taken from it,
                    // so re-saving keeps the original time of day.
                    temp_cal.setTimeInMillis(edit_c.getLong(4));
                    myDate=temp_cal.get(Calendar.DATE);
                    myMonthInt=temp_cal.get(Calendar.MONTH);
                    myYear=temp_cal.get(Calendar.YEAR);
                    myHr=temp_cal.get(Calendar.HOUR_OF_DAY);
                    myMin=temp_cal.get(Calendar.MINUTE);
                    updateDateDisp();
                    edDesc.setText(edit_c.getString(5));
                    edInvoice.setText(edit_c.getString(6));
                    edBillTo.setText(edit_c.getString(7));
                    // The amount is shown with two decimals and a '.' separator, e.g. 12.5 as
                    // "12.50".
                    edAmt.setText(dfCost.format(edit_c.getFloat(8)));
                    // Column 9 is a spinner position, and saveData writes it back as a position.
                    spPaid.setSelection(edit_c.getInt(9));
                    edit_c.close();
                }
                break;
            case 0:
                Calendar temp_cal = Calendar.getInstance();
                myDate=temp_cal.get(Calendar.DATE);
                myMonthInt=temp_cal.get(Calendar.MONTH);
                myYear=temp_cal.get(Calendar.YEAR);
                myHr=temp_cal.get(Calendar.HOUR_OF_DAY);
                myMin=temp_cal.get(Calendar.MINUTE);
                updateDateDisp();
                // The trip's dep_date replaces only day, month and year; hour and minute stay at
                // the current time. updateDateDisp runs again to rebuild cal.
                if (fromTrip) {
                    temp_cal = Calendar.getInstance();
                    temp_cal.setTimeInMillis(extras.getLong("dep_date"));
                    myDate=temp_cal.get(Calendar.DATE);
                    myMonthInt=temp_cal.get(Calendar.MONTH);
                    myYear=temp_cal.get(Calendar.YEAR);
                    updateDateDisp();
                }
                break;
        }

        if (fromTrip) {
            // Locked so an income added from a trip keeps the trip's vehicle.
            spActiveVeh.setEnabled(false);
        }


        // The calendar icon and the date field open the same picker, which writes back through
        // DatePickerFragment.onDateSet.
        imageViewCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(mainActivity);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
            }
        });

        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(mainActivity);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Launch extras are copied first so the two puts below override any older BundleGoTo or
        // BundleIncomeID values; onCreate reads this bundle in place of the intent.
        outState.putAll(getIntent().getExtras());
        outState.putInt(getString(R.string.BundleGoTo), gto);
        outState.putString(getString(R.string.BundleIncomeID), income_id);
    }

    /**
     * Only edit mode gets a delete action, since add mode has no record to remove.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        if(gto == 1)
            getMenuInflater().inflate(R.menu.delete_save_menu, menu);
        else
            getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        // Every branch still falls through to super, which gets the same item.
        if (id == android.R.id.home) {
            onBackPressed();
        }else if (id == R.id.action_delete) {
            DialogFragment newFragment = new DeleteDialogFragment(mainActivity);
            newFragment.show(getSupportFragmentManager().beginTransaction(), "del alert");
        } else  if (id == R.id.action_save) {
            saveData();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the description, converts the amount, builds a row, then inserts it (mode 0) or
     * updates it (mode 1). In both modes the activity finishes right after, while a posted
     * runnable dismisses the progress dialog 1.5 seconds later.
     */
    private void saveData(){

        if(gto == 0 || gto == 1){
            String income_desc = edDesc.getText().toString();
            // An empty description stops the save with a toast and leaves the screen open.
            if (income_desc != null && !income_desc.isEmpty()) {
                String income_inv = edInvoice.getText().toString();
                String income_billto = edBillTo.getText().toString();
                // A comma is turned into a point so both decimal styles parse. The value is then
                // rounded to two places by a format-and-parse round trip, e.g. "3,456" becomes
                // 3.456, then "3.46", then 3.46. An empty field saves 0.
                String txt_amt = edAmt.getText().toString().replace(",", ".");
                float income_amt = 0;

                if (!txt_amt.isEmpty())
                    income_amt = Float.valueOf(dfCost.format(Float.valueOf(txt_amt)));

                ContentValues cv = new ContentValues();
                cv.put(DatabaseHelper.org_id, dbInter.getOrgID());
                cv.put(DatabaseHelper.veh_id, vehID);
                cv.put(DatabaseHelper.user_id, dbInter.getUserID());
                // cal comes from the last updateDateDisp call, with seconds and milliseconds
                // zeroed.
                cv.put(DatabaseHelper.income_date, cal.getTimeInMillis());
                cv.put(DatabaseHelper.income_desc, income_desc);
                cv.put(DatabaseHelper.invoice_number, income_inv);
                cv.put(DatabaseHelper.billed_to, income_billto);
                cv.put(DatabaseHelper.income_amt, income_amt);
                // Paid status is stored as the spinner position, matching how onCreate restores
                // it.
                cv.put(DatabaseHelper.income_paid, spPaid.getSelectedItemPosition());


                final ProgressDialog m_Dialog;
                m_Dialog = new ProgressDialog(mainActivity);
                m_Dialog.setMessage(getString(R.string.saving));
                m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the user can't dismiss it while the write runs; the handlers
                // below close it.
                m_Dialog.setCancelable(false);
                m_Dialog.show();



                switch (gto) {
                    case 0:
                        // New records get a local id dummy_N. N starts one above the current dummy
                        // count and rises until no record has that id: a count of 3 tries dummy_4,
                        // then dummy_5 if dummy_4 exists.
                        int dummy_count = dbInter.getDummyIncomeCount()+1;
                        // An id still taken, e.g. after an earlier dummy income was deleted, raises the count.
                        Cursor existing = dbInter.fetchIncomeWithID("dummy_" + dummy_count);
                        // Each probe cursor is closed before the next fetch, and the last one
                        // after the loop.
                        while (existing.moveToFirst()) {
                            existing.close();
                            dummy_count++;
                            existing = dbInter.fetchIncomeWithID("dummy_" + dummy_count);
                        }
                        existing.close();
                        String dummy_income_id  = "dummy_" + dummy_count;
                        cv.put(DatabaseHelper.income_id, dummy_income_id);
                        cv.put(DatabaseHelper.action, 1);
                        // insertIntoIncome returns -1 on failure. The sync entry and the server
                        // send happen only after a successful insert.
                        if (dbInter.insertIntoIncome(cv) != -1) {
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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

                            Toast.makeText(mainActivity, getString(R.string.rec_add_suc), Toast.LENGTH_LONG).show();
                            // Queued as an add under the dummy id.
                            dbInter.addToSyncTable(DatabaseHelper.incomeTable, "add", dummy_income_id, null, null);
                            // Send data to server.
                            sfe.sendDataToServer();

                            // The id and amount are appended together so AddTrip's two lists stay
                            // index-aligned.
                            if (fromTrip && AddTrip.isVisible) {
                                AddTrip.incomes.add(dummy_income_id);
                                AddTrip.incomesAmt.add(income_amt);
                            }

                        } else {
                            if (m_Dialog.isShowing()) {
                                try {
                                    m_Dialog.dismiss();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    finish();
                                }
                            }
                            Toast.makeText(mainActivity, getString(R.string.rec_add_fail), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1:
                        // The action column is 1 on insert and 2 on update.
                        cv.put(DatabaseHelper.action, 2);
                        if (dbInter.updateIntoIncome(cv, income_id) > 0) {
                            // Records whose id contains dummy are changed locally only; no edit
                            // entry is queued for them.
                            if(!(income_id.contains("dummy"))) {
                                dbInter.addToSyncTable(DatabaseHelper.incomeTable, "edit", income_id, null, null);
                                // Send data to server.
                                sfe.sendDataToServer();
                            }

                            // Only incomes listed on the trip screen have an amount to update there
                            int trip_income_idx = AddTrip.incomes.indexOf(income_id);
                            // This runs whether or not the screen came from a trip; the entry is
                            // matched by id alone.
                            if (trip_income_idx != -1)
                                AddTrip.incomesAmt.set(trip_income_idx,income_amt);
                            Toast.makeText(mainActivity, getString(R.string.rec_upd_suc), Toast.LENGTH_LONG).show();
                        } else {
                            if (m_Dialog.isShowing()) {
                                try {
                                    m_Dialog.dismiss();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    finish();
                                }
                            }
                            Toast.makeText(mainActivity, getString(R.string.rec_upd_fail), Toast.LENGTH_LONG).show();
                        }
                        // Posted on both success and failure. After 1.5 seconds it dismisses the
                        // dialog if it is still showing and finishes the activity.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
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


                        break;
                }

                // Finishes right away in both modes; the delayed runnables above still run later
                // on the Handler's thread.
                finish();

            } else {
                Toast.makeText(mainActivity, getString(R.string.desc_empty), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Confirmation dialog. Its delete button removes the record, queues a sync entry for non-dummy
     * ids, updates AddTrip's lists, and finishes the activity whether or not the delete succeeded.
     */
    public static class DeleteDialogFragment extends DialogFragment {

        private AddIncome parentAct;

        /**
         * No-argument constructor for fragment recreation; parentAct is then set from getActivity
         * in onCreateDialog.
         */
        public DeleteDialogFragment() {
        }

        public DeleteDialogFragment(AppCompatActivity act) {
            parentAct = (AddIncome) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Re-read from the host so the field is valid after recreation, when the one-argument
            // constructor was not used.
            parentAct = (AddIncome) getActivity();
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.del_income_title));
            builder.setMessage(getString(R.string.del_income));
            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    final ProgressDialog m_Dialog;
                    m_Dialog = new ProgressDialog(parentAct);
                    m_Dialog.setMessage(getString(R.string.deleting));
                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_Dialog.setCancelable(false);
                    m_Dialog.show();
                    // deleteIncomeRec returns -1 on failure.
                    if (parentAct.dbInter.deleteIncomeRec(parentAct.income_id) != -1) {
                        if(!(parentAct.income_id.contains("dummy"))) {
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.incomeTable,"edit",parentAct.income_id,null,null);
                            // Send data to server.
                            parentAct.sfe.sendDataToServer();
                        }

                        if (parentAct.fromTrip && AddTrip.isVisible) {
                            // The amount is removed by index first, because indexOf needs the id
                            // still in incomes. remove(int) on the amount list removes by
                            // position, while remove on the String list removes by value.
                            AddTrip.incomesAmt.remove(AddTrip.incomes.indexOf(parentAct.income_id));
                            AddTrip.incomes.remove(parentAct.income_id);
                        }

                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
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
                        Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
                    } else {
                        if (m_Dialog.isShowing()) {
                            try {
                                m_Dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                        Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
                    }
                    // Hides the keyboard tied to the description field's window before finishing;
                    // any exception here is only logged.
                    try{
                        InputMethodManager imm = (InputMethodManager) parentAct.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(parentAct.edDesc.getWindowToken(), 0);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Reached on success and failure alike.
                    parentAct.finish();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            // Create the AlertDialog
            AlertDialog dialog = builder.create();
            return dialog;
        }

    }

    /**
     * Date picker opened from the date field and the calendar icon; it writes the chosen date into
     * the host activity's fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        private AddIncome mainAct;

        public DatePickerFragment() {
        }

        public DatePickerFragment(AppCompatActivity act) {
            mainAct = (AddIncome) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Taken from getActivity rather than the constructor, so it works after the fragment
            // is recreated with the no-argument constructor.
            mainAct = (AddIncome) getActivity();
            // Start the picker at the activity's currently selected date
            int year = mainAct.myYear;
            int month = mainAct.myMonthInt;
            int day = mainAct.myDate;

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(mainAct, this, year, month, day);
        }

        /**
         * year, month and day arrive in Calendar's numbering, with the month zero-based, so they
         * are stored unchanged.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Two-digit years are taken as 20xx
            if(year<100)
                year+=2000;

            // Example: a year of 24 becomes 2024 before it is stored.
            mainAct.myYear = year;
            mainAct.myMonthInt = month;
            mainAct.myDate = day;

            mainAct.updateDateDisp();
        }
    }

    /**
     * Builds cal from the five date parts with seconds and milliseconds set to 0, then shows it in
     * a d-MMM-yyyy style. Changes to the date parts reach cal, which saveData reads, only through
     * here.
     */
    private void updateDateDisp() {

            cal =Calendar.getInstance();
            cal.set(myYear, myMonthInt, myDate, myHr, myMin, 0);
            cal.set(Calendar.MILLISECOND, 0);
            String displayeddate = df_d_MMM_yyyy.format(cal.getTimeInMillis());
            edDate.setText(displayeddate);


    }

    /**
     * Non-static so it can use the activity's inflater and dbInter. Positions map to vehid and
     * pic_bmp in parallel.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        ArrayList<String> vehid = new ArrayList<>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<>();

        public MyAdapter(Context ctx, int textViewResourceId, ArrayList<String> vehid, ArrayList<Bitmap> bmp) {
            super(ctx, textViewResourceId, vehid);
            this.vehid = vehid;
            this.pic_bmp = bmp;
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
         * Inflates a fresh row for each call. The label is the vehicle name fetched by id, and the
         * picture is set only when the bitmap at the same position is not null; otherwise the
         * layout's own image stays.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            ImageView pic = (ImageView)mySpinner.findViewById(R.id.imageViewPic);

            if(pic_bmp.get(position) != null) {
                Bitmap icon = pic_bmp.get(position);
                if (icon != null) {
                    pic.setImageBitmap(icon);
                    pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    pic.setAdjustViewBounds(true);
                }
            }

            return mySpinner;
        }

        /**
         * Works like getCustomView but uses the dropdown layout for the rows of the open list.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View myDropDown = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView main_text = (TextView) myDropDown.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView pic = (ImageView)myDropDown.findViewById(R.id.imageViewPic);

            if(pic_bmp.get(position) != null) {
                Bitmap icon = pic_bmp.get(position);
                if (icon != null) {
                    pic.setImageBitmap(icon);
                    pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    pic.setAdjustViewBounds(true);
                }
            }

            return myDropDown;
        }
    }

}
