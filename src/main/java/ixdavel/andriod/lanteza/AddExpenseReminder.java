/*
 * Builds the form for adding or editing a reminder tied to an expense task on one vehicle. The
 * BundleGoTo value picks the mode: 0 adds, 1 edits the row whose id arrives as "r_id". Time
 * intervals and thresholds are entered as a count plus a unit spinner and stored as days together
 * with the unit index; distance or hour-meter values are stored as floats. onCreate builds the
 * views and listeners, and onResume refreshes the task name, last-service values and recipient
 * text from the static st_id and AddServiceReminder.selectuserlist. saveData writes the row,
 * queues a sync entry, sets or clears the due-date alarm and closes the screen after a short
 * delay, while nested dialog fragments write picked dates, notes and deletions back into this
 * activity's fields.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

public class AddExpenseReminder extends AppCompatActivity {

    /**
     * Points at this activity; it is used as the Context for database and engine objects and
     * handed to the nested fragments so they can reach the private fields.
     */
    private AppCompatActivity mainActivity;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    private DatabaseInterface dbInter;
    private LanteZaEngine sfe;
    private Spinner sp_time, sp_time_threshold;
    private EditText ed_time_interval, ed_odo_interval, ed_time_threshold, ed_odo_threshold, ed_st, ed_ls_dt, ed_ls_odo;
    private EditText editTextEmail;
    private RelativeLayout layEmail;
    /**
     * reminder_id comes from the extras in edit mode and is generated as "dummy_N" in add mode;
     * Emails holds the recipient string as stored, with entries separated by ":::".
     */
    private String reminder_id, Emails;
    /**
     * Both lists are replaced in onCreate by MainActivity's static lists, and the code treats them
     * as parallel: the picture at index i belongs to the vehicle id at index i.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    /**
     * vehID is the vehicle the reminder belongs to; veh_dist is that vehicle's primary meter
     * constant, and dist_unt_short is the short unit label derived from it.
     */
    private String vehID, dist_unt_short, veh_dist;
    private int org_id;
    /**
     * Static and package-visible, so it outlives any one instance of this screen and can be
     * assigned from outside this class; onCreate fills it in edit mode, populateLSDLSO and
     * saveData read it, and onDestroy clears it to "".
     */
    static String st_id;
    /**
     * Last-service date parts in Calendar terms, so myMonthInt is 0-based (January is 0);
     * updateDateDisp and the date picker both read and write these three fields.
     */
    private int myYear, myMonthInt, myDate;
    /**
     * Set up in onCreate with a '.' separator, and used both to show meter values and to round
     * parsed input to two decimals.
     */
    private DecimalFormat df;
    private DateFormat df_d_MMM_yyyy;
    private DecimalFormatSymbols dfs;
    /**
     * Mode switch: 0 means add, 1 means edit; it decides the title, the menu, how populateLSDLSO
     * behaves and which branch saveData takes.
     */
    private int gto = 0;
    private Bundle extras;
    /**
     * Recipient list as shown in the email field, entries joined by ", "; onResume resets it and
     * getEmailRecipients rebuilds it.
     */
    String selectedemail = "";
    private EditText temp_notes;
    /**
     * Becomes true only when the stored payment status equals "paid"; it gates the recipient
     * chooser.
     */
    private boolean paidUser = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this;

        dbInter = new DatabaseInterface(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();

        // Organisation id read once and passed unchanged to insertReminder and updateReminder.
        org_id = dbInter.getOrgID();
        sfe = new LanteZaEngine(mainActivity);
        // Starts this screen with an empty recipient list; in edit mode the stored recipients are
        // added back a few lines below.
        AddServiceReminder.selectuserlist = new ArrayList<>();

        spSettings = getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);
        spSettingsEdit = spSettings.edit();

        dfs = DecimalFormatSymbols.getInstance();
        // Forcing '.' makes formatted numbers parse back with Float.valueOf in any locale: 12.5
        // formats as "12.5", never "12,5".
        dfs.setDecimalSeparator('.');
        // "0.##" keeps at most two decimals and drops trailing zeros, e.g. 100.0 shows as "100"
        // and 1234.567 as "1234.57".
        df = new DecimalFormat("0.##", dfs);

        // On API 18 and later the day-month-year skeleton is turned into the locale's preferred
        // order; older versions fall back to the medium date format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String datePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(datePattern);
        } else
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);

        setContentView(R.layout.add_expense_reminder);
        // A saved state wins over the launching intent, so after recreation the mode and reminder
        // id come from onSaveInstanceState rather than the original extras.
        if (savedInstanceState != null)
            extras = savedInstanceState;
        else
            extras = mainActivity.getIntent().getExtras();

        // Bundle.getInt returns 0 for a missing key, so a launch without BundleGoTo opens in add
        // mode.
        gto = extras.getInt(getString(R.string.BundleGoTo));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        switch (gto) {
            case 0:
                actionBar.setTitle(getString(R.string.add_reminder));
                // The shared flag is true while adding and false while editing; it is passed to
                // SelectUser as "flag" and changed again by saveData.
                AddServiceReminder.flagoper_checked_count = true;
                break;
            case 1:
                actionBar.setTitle(getString(R.string.edit_reminder));
                reminder_id = extras.getString("r_id");
                AddServiceReminder.flagoper_checked_count = false;
                break;
        }

        sp_time = (Spinner) findViewById(R.id.spinnerTime);
        sp_time_threshold = (Spinner) findViewById(R.id.spinnerTimeThreshold);
        final TextInputLayout til_se_odo = findViewById(R.id.input_layout_odo_interval);
        ed_odo_interval = (EditText) findViewById(R.id.editTextOdoInterval);
        final TextView tv_int_unit = findViewById(R.id.TextViewDistUnt);
        final TextInputLayout til_t_odo = findViewById(R.id.input_layout_odo_threshold);
        ed_time_interval = (EditText) findViewById(R.id.editTextTimeInterval);
        ed_odo_threshold = (EditText) findViewById(R.id.editTextOdoThreshold);
        final TextView tv_threshold_unit = findViewById(R.id.TextViewDistUntThreshold);
        ed_time_threshold = (EditText) findViewById(R.id.editTextTimeThreshold);
        ed_st = (EditText) findViewById(R.id.editTextServiceTask);
        final TextView tv_ls_unit = findViewById(R.id.TextViewDistUntLS);
        final TextInputLayout til_ls_odo = findViewById(R.id.input_layout_ls_odo);
        ed_ls_odo = (EditText) findViewById(R.id.editTextLSOdo);
        ed_ls_dt = (EditText) findViewById(R.id.editTextLSDate);
        temp_notes = (EditText) findViewById(R.id.EditTextNotes);

        layEmail = (RelativeLayout) findViewById(R.id.layEmail);
        editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        final TextView tv_reminder = findViewById(R.id.tv_reminder);
        final TextView tv_reminderodo = findViewById(R.id.tv_reminderodo);
        ImageView img_tooltip_rem_expense = findViewById(R.id.img_tooltipRemExpense);
        ImageView img_tooltip = findViewById(R.id.img_tooltip);

        // Any status other than exactly "paid", including null or empty, leaves paidUser false.
        String subscriptionStatus = dbInter.getPaymentStatusStatus();
        if ((subscriptionStatus != null) && !subscriptionStatus.isEmpty()) {
            if (subscriptionStatus.equals("paid")) {
                paidUser = true;
            }
        }

        if (gto == 0) {
            // Add mode uses the active vehicle stored in preferences and falls back to the first
            // vehicle id from the database.
            vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());

            // A new reminder's last-service date starts as today; populateLSDLSO may replace it
            // once a task is chosen.
            Calendar c = Calendar.getInstance();
            myDate = c.get(Calendar.DAY_OF_MONTH);
            myMonthInt = c.get(Calendar.MONTH);
            myYear = c.get(Calendar.YEAR);

            updateDateDisp();
        } else {
            // Columns are read by position, so this block depends on the column order of the query
            // behind fetchReminderWithID: 3 task id, 4 vehicle id, 5 last-service time in millis,
            // 6 to 13 the meter and interval values and notes, 17 recipients.
            Cursor c = dbInter.fetchReminderWithID(reminder_id);
            if (c.moveToFirst()) {
                st_id = c.getString(3);
                vehID = c.getString(4);
                Emails = c.getString(17);

                Calendar cal1 = Calendar.getInstance();
                cal1.setTimeInMillis(c.getLong(5));
                myDate = cal1.get(Calendar.DAY_OF_MONTH);
                myMonthInt = cal1.get(Calendar.MONTH);
                myYear = cal1.get(Calendar.YEAR);
                updateDateDisp();
                editTextEmail.setText(Emails);
                // stored recipients are separated by ":::"
                if ((Emails != null) && !Emails.isEmpty()) {
                    String itemList[] = Emails.split(":::");
                    for (int i = 0; i < itemList.length; i++) {
                        // Each stored recipient becomes an entry of the shared list, so
                        // getEmailRecipients later shows them joined by ", ".
                        AddServiceReminder.selectuserlist.add(itemList[i]);
                    }
                }
                // Meter values go through df, so a stored 15000.0 shows as "15000".
                ed_ls_odo.setText(df.format(c.getFloat(6)));
                ed_odo_interval.setText(df.format(c.getFloat(9)));
                ed_odo_threshold.setText(df.format(c.getFloat(12)));

                // The stored interval is in days, with the unit index telling how it was entered;
                // dividing back restores the entered count, e.g. 90 days with unit 2 shows "3"
                // with the months entry. Integer division drops any remainder, so 100 days with
                // unit 2 shows 3. A zero interval leaves the field empty and the spinner
                // unchanged.
                int int_unit = c.getInt(8);
                int int_odo = c.getInt(7);
                if (int_odo > 0) {
                    switch (int_unit) {
                        case 0:
                            ed_time_interval.setText(String.valueOf(int_odo));
                            // Passing false selects the unit without an animated change.
                            sp_time.setSelection(0, false);
                            break;
                        case 1:
                            ed_time_interval.setText(String.valueOf(int_odo / 7));
                            sp_time.setSelection(1, false);
                            break;
                        case 2:
                            ed_time_interval.setText(String.valueOf(int_odo / 30));
                            sp_time.setSelection(2, false);
                            break;
                        case 3:
                            ed_time_interval.setText(String.valueOf(int_odo / 365));
                            sp_time.setSelection(3, false);
                            break;
                    }
                }

                // Same day-to-count conversion as the interval above, applied to the alert
                // threshold and its own unit spinner.
                int int_threshold = c.getInt(10);
                int thr_unit = c.getInt(11);
                if (int_threshold > 0) {
                    switch (thr_unit) {
                        case 0:
                            ed_time_threshold.setText(String.valueOf(int_threshold));
                            sp_time_threshold.setSelection(0, false);
                            break;
                        case 1:
                            ed_time_threshold.setText(String.valueOf(int_threshold / 7));
                            sp_time_threshold.setSelection(1, false);
                            break;
                        case 2:
                            ed_time_threshold.setText(String.valueOf(int_threshold / 30));
                            sp_time_threshold.setSelection(2, false);
                            break;
                        case 3:
                            ed_time_threshold.setText(String.valueOf(int_threshold / 365));
                            sp_time_threshold.setSelection(3, false);
                            break;
                    }
                }

                temp_notes.setText(c.getString(13));
            }
            // Closed whether or not a row was found; with no row the form keeps only its default
            // values.
            c.close();
        }

        final Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
        final TextView tv_act_veh = (TextView) findViewById(R.id.textViewActVeh);
        final ImageView img_veh_pic = (ImageView) findViewById(R.id.imageViewPic);
        // Takes the lists MainActivity already built, so the vehicle names and pictures here match
        // that screen.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        // With several vehicles the spinner lets the user switch; a vehicle id not in the list
        // hides the spinner and shows that vehicle's name as fixed text.
        if (vehid_array.size() > 1) {
            spinner.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
            int index = -1;
            for (int i = 0; i < vehid_array.size(); i++) {
                if (vehid_array.get(i).equals(vehID)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                spinner.setSelection(index, false);
                // The spinner rows draw their own pictures, so the separate picture view is
                // hidden.
                img_veh_pic.setVisibility(View.INVISIBLE);
            } else {
                tv_act_veh.setText(dbInter.getVehNameFromVehID(vehID));
                spinner.setVisibility(View.GONE);
            }
        } else {
            // One or no vehicles: the name is shown as fixed text. When the only entry is the
            // NoActVehMsg placeholder, a non-cancelable dialog appears whose OK button finishes
            // this screen.
            if(vehid_array.size() == 1) {
                if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                    NoVehDialogFragment nvd = new NoVehDialogFragment((AddExpenseReminder)mainActivity);
                    nvd.setCancelable(false);
                    nvd.show(getSupportFragmentManager().beginTransaction(), "no veh");
                }
            }
            tv_act_veh.setText(dbInter.getVehNameFromVehID(vehID));
            // The first picture is shown only when the list has one and it is non-null.
            if ((pic_bmp_array.size() > 0) && (pic_bmp_array.get(0) != null)) {
                Bitmap pic_bmp = pic_bmp_array.get(0);
                if (pic_bmp != null) {
                    img_veh_pic.setImageBitmap(pic_bmp);
                    img_veh_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    img_veh_pic.setAdjustViewBounds(true);
                }
            }
            spinner.setVisibility(View.GONE);
        }

        // Selecting a vehicle makes it the active vehicle in preferences, recomputes the unit
        // labels, tooltip texts and field hints for its meter, and reloads the last-service values
        // and recipient text for it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // arg2 is the selected position, which indexes vehid_array because the adapter was
                // built from that list.
                vehID = vehid_array.get(arg2);

                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();

                veh_dist = dbInter.fetchPrimaryMeter(vehID);

                // Kilometres and miles get their short labels; any other meter constant is
                // labelled as hours.
                if (veh_dist.equals(getString(R.string.kilometers_const)))
                    dist_unt_short = getString(R.string.kms_short_disp);
                else if (veh_dist.equals(getString(R.string.miles_const)))
                    dist_unt_short = getString(R.string.mi_short_disp);
                else
                    dist_unt_short = getString(R.string.hr);

                tv_int_unit.setText(dist_unt_short);
                tv_threshold_unit.setText(dist_unt_short);
                tv_ls_unit.setText(dist_unt_short);
                // Both tooltip strings use "xx" as the place where the unit label is inserted.
                String tooltip_srvc_rem = getString(R.string.second_tooltip_for_service_reminder).replace("xx", dist_unt_short);
                tv_reminder.setText(tooltip_srvc_rem);

                String below_checked_td = getString(R.string.first_tooltip_for_service_reminder).replace("xx", dist_unt_short);
                tv_reminderodo.setText(below_checked_td);
                // Hour-meter vehicles get the hour_meter hint on all three meter fields; every
                // other meter gets the odometer hint.
                if (!veh_dist.equals(getString(R.string.hours_const))) {
                    til_se_odo.setHint(getString(R.string.odometer));
                    til_t_odo.setHint(getString(R.string.odometer));
                    til_ls_odo.setHint(getString(R.string.odometer));
                } else {
                    til_se_odo.setHint(getString(R.string.hour_meter));
                    til_t_odo.setHint(getString(R.string.hour_meter));
                    til_ls_odo.setHint(getString(R.string.hour_meter));
                }
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();
                populateLSDLSO();
                getEmailRecipients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Repeats the unit, tooltip and hint setup for the initial vehicle, so the labels are
        // filled from onCreate itself rather than from a selection event.
        veh_dist = dbInter.fetchPrimaryMeter(vehID);

        if (veh_dist.equals(getString(R.string.kilometers_const)))
            dist_unt_short = getString(R.string.kms_short_disp);
        else if (veh_dist.equals(getString(R.string.miles_const)))
            dist_unt_short = getString(R.string.mi_short_disp);
        else
            dist_unt_short = getString(R.string.hr);

        tv_int_unit.setText(dist_unt_short);
        tv_threshold_unit.setText(dist_unt_short);
        tv_ls_unit.setText(dist_unt_short);
        String tooltip_service_rem = getString(R.string.second_tooltip_for_service_reminder).replace("xx", dist_unt_short);
        tv_reminder.setText(tooltip_service_rem);

        String below_checked_tdi = getString(R.string.first_tooltip_for_service_reminder).replace("xx", dist_unt_short);
        tv_reminderodo.setText(below_checked_tdi);
        if (!veh_dist.equals(getString(R.string.hours_const))) {
            til_se_odo.setHint(getString(R.string.odometer));
            til_t_odo.setHint(getString(R.string.odometer));
            til_ls_odo.setHint(getString(R.string.odometer));
        } else {
            til_se_odo.setHint(getString(R.string.hour_meter));
            til_t_odo.setHint(getString(R.string.hour_meter));
            til_ls_odo.setHint(getString(R.string.hour_meter));
        }

        // The icon and the tooltip text each toggle the text's visibility, so tapping either one
        // shows or hides it.
        img_tooltip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_reminderodo.getVisibility() == View.VISIBLE)
                    tv_reminderodo.setVisibility(View.GONE);
                else
                    tv_reminderodo.setVisibility(View.VISIBLE);
            }
        });

        tv_reminderodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_reminderodo.getVisibility() == View.VISIBLE)
                    tv_reminderodo.setVisibility(View.GONE);
                else
                    tv_reminderodo.setVisibility(View.VISIBLE);
            }
        });

        // Same toggle for the second tooltip, which can be closed by tapping the text or the
        // expense icon.
        tv_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_reminder.getVisibility() == View.VISIBLE)
                    tv_reminder.setVisibility(View.GONE);
                else
                    tv_reminder.setVisibility(View.VISIBLE);
            }
        });

        img_tooltip_rem_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_reminder.getVisibility() == View.VISIBLE)
                    tv_reminder.setVisibility(View.GONE);
                else
                    tv_reminder.setVisibility(View.VISIBLE);
            }
        });

        // Opens the task list for the current vehicle, marking "add reminder" as the source; when
        // this screen resumes, populateLSDLSO shows whatever st_id holds.
        ed_st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mainActivity, ExpenseTaskList.class);
                i.putExtra(getString(R.string.BundleVehID), vehID);
                i.putExtra(getString(R.string.BundleSTSource), "add reminder");
                startActivity(i);
            }
        });

        // Only paid users reach the recipient chooser, which gets the vehicle id and the add/edit
        // flag; others get a subscribe popup. Both gto branches build the same intent.
        layEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paidUser) {
                    if (gto == 0) {
                        Intent intent = new Intent(AddExpenseReminder.this, SelectUser.class);
                        intent.putExtra("VehID", vehID);
                        intent.putExtra("flag", AddServiceReminder.flagoper_checked_count);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddExpenseReminder.this, SelectUser.class);
                        intent.putExtra("VehID", vehID);
                        intent.putExtra("flag", AddServiceReminder.flagoper_checked_count);
                        startActivity(intent);
                    }
                } else {
                    DialogFragment newFragment = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_email_recipients));
                    newFragment.show(getSupportFragmentManager(), "Trial Err");
                }
            }
        });

        // Tapping the email field itself behaves exactly like tapping its surrounding layout.
        editTextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paidUser) {
                    if (gto == 0) {
                        Intent intent = new Intent(AddExpenseReminder.this, SelectUser.class);
                        intent.putExtra("VehID", vehID);
                        intent.putExtra("flag", AddServiceReminder.flagoper_checked_count);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddExpenseReminder.this, SelectUser.class);
                        intent.putExtra("VehID", vehID);
                        intent.putExtra("flag", AddServiceReminder.flagoper_checked_count);
                        startActivity(intent);
                    }
                } else {
                    DialogFragment newFragment = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_email_recipients));
                    newFragment.show(getSupportFragmentManager(), "Trial Err");
                }
            }
        });

        // The picker starts on the current myYear, myMonthInt and myDate and writes the chosen
        // date back into them.
        ed_ls_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(mainActivity);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
            }
        });

        // Notes are edited in a dialog: gaining focus or a tap opens it with the current text, and
        // OK copies the edited text back.
        temp_notes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    DialogFragment newFragment = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
                    newFragment.show(getSupportFragmentManager().beginTransaction(), "note");
                }
            }
        });

        temp_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
                newFragment.show(getSupportFragmentManager().beginTransaction(), "note");
            }
        });
    }

    /**
     * Runs after onCreate and on every return from the task or recipient screens; resetting the
     * two recipient fields first means the email text is rebuilt only from the shared selection
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectedemail = "";
        Emails = "";
        populateLSDLSO();
        getEmailRecipients();
    }

    /**
     * Stores the mode and reminder id under the keys onCreate reads, so a recreated screen reopens
     * in the same mode on the same row.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(getString(R.string.BundleGoTo), gto);
        outState.putString("r_id", reminder_id);
    }

    /**
     * Edit mode gets the delete and save menu; add mode gets only save.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (gto == 1) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.delete_save_menu, menu);
        } else {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.save_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home goes back, save runs saveData, and delete asks for confirmation before anything is
     * removed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();
        else if (id == R.id.action_save)
            saveData();
        else if (id == R.id.action_delete) {
            DialogFragment newFragment = new DeleteDialogFragment(mainActivity);
            newFragment.show(getSupportFragmentManager().beginTransaction(), "del alert");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the shared task id and recipient list so the next reminder screen starts without this
     * one's choices.
     */
    @Override
    public void onDestroy() {
        st_id = "";
        AddServiceReminder.selectuserlist.clear();
        super.onDestroy();
    }

    /**
     * Turns the shared selection list into the text of the email field; an empty or null list
     * clears the field.
     */
    private void getEmailRecipients() {
        // rebuilt from the selected users on every call
        selectedemail = "";
        if ((AddServiceReminder.selectuserlist != null) && (AddServiceReminder.selectuserlist.size() > 0)) {
            for (int i = 0; i < AddServiceReminder.selectuserlist.size(); i++) {
                selectedemail = selectedemail + AddServiceReminder.selectuserlist.get(i) + ", ";
            }
            // Each entry was followed by ", ", so the final two characters are cut: ["a", "b"]
            // gives "a, b, " and then "a, b".
            selectedemail = selectedemail.substring(0, selectedemail.length() - 2);
            if ((selectedemail != null) && !selectedemail.isEmpty()) {
                // A leading comma is dropped before display.
                if (String.valueOf(selectedemail.charAt(0)).equals(",")) {
                    selectedemail = selectedemail.substring(1);
                    editTextEmail.setText(selectedemail);
                } else {
                    editTextEmail.setText(selectedemail);
                }
            }
        } else {
            editTextEmail.setText("");
        }
    }

    /**
     * Shows the selected task's name. In add mode it also fills the last-service meter value and
     * date from the latest expense of that task on this vehicle; edit mode keeps the values loaded
     * from the reminder row. With no task id the task field is cleared.
     */
    private void populateLSDLSO() {
        if ((st_id != null) && !st_id.isEmpty()) {
            ed_st.setText(dbInter.fetchExpenseNameFromTaskID(st_id));
            if (gto == 0) {
                try {
                    JSONArray maxArray = new JSONArray();
                    // Element 0 holds the highest recorded meter value and element 1 its date in
                    // millis.
                    maxArray = dbInter.fetchMaxForExpenseTaskInAExpense(st_id, vehID);
                    float odo_max = (float) maxArray.getDouble(0);
                    long odo_date = maxArray.getLong(1);
                    // With no reading for this task, the vehicle's overall maximum meter value
                    // from getMaxOdo(vehID, 0, 0) is used instead.
                    if (odo_max == 0)
                        odo_max = dbInter.getMaxOdo(vehID, 0, 0);
                    ed_ls_odo.setText(df.format(odo_max));
                    // A date of zero or less means no matching expense, so the date falls back to
                    // today.
                    if (odo_date > 0) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(odo_date);
                        myYear = cal.get(Calendar.YEAR);
                        myMonthInt = cal.get(Calendar.MONTH);
                        myDate = cal.get(Calendar.DAY_OF_MONTH);

                        updateDateDisp();
                    } else {
                        Calendar c = Calendar.getInstance();
                        myDate = c.get(Calendar.DAY_OF_MONTH);
                        myMonthInt = c.get(Calendar.MONTH);
                        myYear = c.get(Calendar.YEAR);

                        updateDateDisp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            ed_st.setText("");
    }

    /**
     * Reads and converts the form, checks that a task is chosen and that at least one interval is
     * set, then inserts (gto 0) or updates (gto 1) the reminder, queues it for sync, sets the
     * due-date alarm and closes the screen 1500 ms later.
     */
    private void saveData() {
        float f_lsodo = 0, f_intodo = 0, f_rmdtodo = 0;

        // Commas are turned into dots so "12,5" parses as 12.5.
        if (!ed_ls_odo.getText().toString().isEmpty())
            f_lsodo = Float.valueOf(ed_ls_odo.getText().toString().replace(",", "."));

        String str_od = ed_odo_interval.getText().toString().replace(",", ".");
        if (!str_od.isEmpty() && isNumber(str_od)) {
            // Formatting and parsing again rounds to two decimals, e.g. "1234.567" becomes
            // 1234.57.
            f_intodo = Float.valueOf(df.format(Float.valueOf(str_od)));
        }

        // Each unit is converted to days: days x1, weeks x7, months x30, years x365; e.g. 3 with
        // months selected gives 90 days and unit 2. Empty or non-numeric text leaves days and unit
        // at 0.
        int i_intdays = 0, i_int_unt = 0;
        String str_td = ed_time_interval.getText().toString();
        if (!str_td.isEmpty() && isNumber(str_td)) {
            switch (sp_time.getSelectedItemPosition()) {
                case 0:
                    i_intdays = Integer.valueOf(str_td);
                    break;
                case 1:
                    i_intdays = Integer.valueOf(str_td) * 7;
                    break;
                case 2:
                    i_intdays = Integer.valueOf(str_td) * 30;
                    break;
                case 3:
                    i_intdays = Integer.valueOf(str_td) * 365;
                    break;
            }
            i_int_unt = sp_time.getSelectedItemPosition();
        }

        // The distance threshold is parsed and rounded the same way as the distance interval.
        String str_rod = ed_odo_threshold.getText().toString().replace(",", ".");
        if (!str_rod.isEmpty() && isNumber(str_rod)) {
            f_rmdtodo = Float.valueOf(df.format(Float.valueOf(str_rod)));
        }

        // The time threshold uses the same unit table as the interval, with its own spinner.
        int i_rmdt_days = 0, i_rmdt_unt = 0;
        String str_rt = ed_time_threshold.getText().toString();
        if (!str_rt.isEmpty() && isNumber(str_rt)) {
            switch (sp_time_threshold.getSelectedItemPosition()) {
                case 0:
                    i_rmdt_days = Integer.valueOf(str_rt);
                    break;
                case 1:
                    i_rmdt_days = Integer.valueOf(str_rt) * 7;
                    break;
                case 2:
                    i_rmdt_days = Integer.valueOf(str_rt) * 30;
                    break;
                case 3:
                    i_rmdt_days = Integer.valueOf(str_rt) * 365;
                    break;
            }
            i_rmdt_unt = sp_time_threshold.getSelectedItemPosition();
        }

        // Without a chosen task nothing is saved and a no_task_id toast appears.
        if ((st_id != null) && !st_id.isEmpty()) {
            // A reminder needs a distance interval or a time interval; with both at zero only a
            // toast is shown.
            if ((f_intodo == 0) && (i_intdays == 0)) {
                Toast toast = Toast.makeText(mainActivity, getString(R.string.no_interval_set), Toast.LENGTH_LONG);
                toast.show();
            } else {
                // The non-cancelable progress dialog stays up until the delayed runnable below
                // dismisses it.
                final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
                m_Dialog.setMessage(getString(R.string.saving));
                m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                m_Dialog.setCancelable(false);
                m_Dialog.show();

                // Add branch: the flag is true while inserting and set to false only after the
                // insert succeeds.
                if (gto == 0) {
                    AddServiceReminder.flagoper_checked_count = true;
                    // The ", "-joined display text is stored with ":::" between entries, the form
                    // the edit branch of onCreate splits on.
                    String m_mail = selectedemail.replace(", ", ":::");
                    // Starts from the count of existing dummy reminders; the new id is "dummy_"
                    // plus that count plus one.
                    int dummy_count = dbInter.getDummyRemindersCount();
                    // An id still taken, e.g. after an earlier dummy reminder was deleted, raises the count.
                    Cursor existing = dbInter.fetchReminderWithID("dummy_" + (dummy_count + 1));
                    // Probes until no row has the candidate id, e.g. a count of 2 with "dummy_3"
                    // already present moves on to "dummy_4".
                    while (existing.moveToFirst()) {
                        existing.close();
                        dummy_count++;
                        existing = dbInter.fetchReminderWithID("dummy_" + (dummy_count + 1));
                    }
                    existing.close();
                    reminder_id = "dummy_" + (dummy_count + 1);
                    Calendar cal = Calendar.getInstance();
                    // The last-service date is stored at midnight of the chosen day.
                    cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
                    String currNotes = "";
                    if (temp_notes.getText().toString().isEmpty()) {
                        currNotes = "";
                    } else {
                        currNotes = temp_notes.getText().toString();
                    }

                    long result_insert = dbInter.insertReminder(reminder_id, org_id, null, st_id, vehID, cal.getTimeInMillis(),
                            f_lsodo, i_intdays, i_int_unt, f_intodo, i_rmdt_days, i_rmdt_unt, f_rmdtodo,
                            currNotes, 1, 1, m_mail);
                    // An insert result of -1 means failure: no sync entry, no alarm, only a
                    // failure toast.
                    if (result_insert != -1) {
                        AddServiceReminder.flagoper_checked_count = false;
                        dbInter.addToSyncTable(DatabaseHelper.remindersTable, "add", reminder_id, null, null);
                        sfe.sendDataToServer();

                        // The alarm fires the threshold before the due date: last-service midnight
                        // plus interval days minus threshold days, e.g. 90 and 7 give 83 days
                        // later. The long casts keep the millisecond product from overflowing int,
                        // which happens past about 24 days (30 x 86,400,000 is beyond
                        // 2,147,483,647).
                        if (i_intdays > 0) {
                            sfe.createDueDaysAlarm(reminder_id, cal.getTimeInMillis() + (long) (i_intdays) * 1000 * 60 * 60 * 24 - (long) i_rmdt_days * 1000 * 60 * 60 * 24,
                                    dbInter.fetchExpenseNameFromTaskID(st_id), vehID, 0);
                        }
                        Toast toast = Toast.makeText(mainActivity, getString(R.string.reminder_success), Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(mainActivity, getString(R.string.reminder_fail), Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else if (gto == 1) {
                    // Edit branch: a freshly built recipient text wins; when it is empty the
                    // Emails field is used instead.
                    String m_mail = "";
                    if ((selectedemail != null) && !selectedemail.isEmpty()) {
                        m_mail = selectedemail.replace(", ", ":::");
                    } else {
                        m_mail = Emails;
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
                    String currNotes = "";
                    if (temp_notes.getText().toString().isEmpty()) {
                        currNotes = "";
                    } else {
                        currNotes = temp_notes.getText().toString();
                    }
                    int result = dbInter.updateReminder(reminder_id, org_id, null, st_id, vehID, cal.getTimeInMillis(),
                            f_lsodo, i_intdays, i_int_unt, f_intodo, i_rmdt_days, i_rmdt_unt, f_rmdtodo,
                            currNotes, 1, 2, m_mail);
                    // Only a result of exactly 1 counts as success.
                    if (result == 1) {
                        // With a time interval the alarm is set again for the new due date;
                        // without one any existing alarm for this reminder is deleted.
                        if (i_intdays > 0) {
                            sfe.createDueDaysAlarm(reminder_id, cal.getTimeInMillis() + (long) (i_intdays) * 1000 * 60 * 60 * 24 - (long) i_rmdt_days * 1000 * 60 * 60 * 24,
                                    dbInter.fetchExpenseNameFromTaskID(st_id), vehID, 0);
                        } else {
                            sfe.deleteDueDaysAlarm(reminder_id);
                        }
                        dbInter.addToSyncTable(DatabaseHelper.remindersTable, "edit", reminder_id, null, null);
                        sfe.sendDataToServer();
                        Toast toast = Toast.makeText(mainActivity, getString(R.string.reminder_success), Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(mainActivity, getString(R.string.reminder_fail), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
                // Hiding the keyboard is best effort; a failure is only printed.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ed_st.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the shared list keeps these recipients from carrying over to the next
                // screen.
                AddServiceReminder.selectuserlist.clear();
                // Closes the screen 1500 ms later: the progress dialog is dismissed first if still
                // showing, and finish runs either way, even when dismiss throws
                // IllegalArgumentException.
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
        } else {
            Toast toast = Toast.makeText(mainActivity, getString(R.string.no_task_id), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Formats the three date fields with the locale date format chosen in onCreate and shows the
     * result in the last-service date field.
     */
    private void updateDateDisp() {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(myYear, myMonthInt, myDate);
        String date_disp = df_d_MMM_yyyy.format(cal1.getTimeInMillis());
        ed_ls_dt.setText(date_disp);
    }

    /**
     * Date picker bound to the hosting activity's date fields; the empty constructor lets the
     * framework rebuild it, and onCreateDialog then takes the activity from getActivity.
     */
    static public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        private AddExpenseReminder mainAct;

        public DatePickerFragment() {
        }

        public DatePickerFragment(AppCompatActivity mainAct1) {
            mainAct = (AddExpenseReminder) mainAct1;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null)
                mainAct = (AddExpenseReminder) getActivity();
            DatePickerDialog dialog = new DatePickerDialog(mainAct, this, mainAct.myYear, mainAct.myMonthInt, mainAct.myDate);
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Years below 100 are read as two-digit years, so 24 becomes 2024.
            if (year < 100)
                year = year + 2000;

            mainAct.myYear = year;
            mainAct.myMonthInt = month;
            mainAct.myDate = day;

            mainAct.updateDateDisp();
        }
    }

    /**
     * Confirmation dialog for removing the reminder being edited; on confirm it deletes the row
     * and alarm, queues a sync entry when needed and closes the activity after a delay.
     */
    public static class DeleteDialogFragment extends DialogFragment {

        private AddExpenseReminder parentAct;

        public DeleteDialogFragment() {
        }

        public DeleteDialogFragment(AppCompatActivity mainAct) {
            this.parentAct = (AddExpenseReminder) mainAct;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Falls back to the attached activity when the fragment was recreated through the
            // empty constructor.
            if (parentAct == null)
                parentAct = (AddExpenseReminder) getActivity();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parentAct);

            alertDialogBuilder.setTitle(getString(R.string.del_reminder_title));
            alertDialogBuilder.setMessage(getString(R.string.del_reminder));

            alertDialogBuilder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
                    m_Dialog.setMessage(getString(R.string.deleting));
                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_Dialog.setCancelable(false);
                    m_Dialog.show();

                    // Only a result of 1 counts as deleted; otherwise a failure toast is shown and
                    // nothing else changes.
                    int res = parentAct.dbInter.deleteReminder(parentAct.reminder_id);
                    if (res == 1) {
                        parentAct.sfe.deleteDueDaysAlarm(parentAct.reminder_id);
                        Toast toast = Toast.makeText(parentAct, parentAct.mainActivity.getString(R.string.reminder_deleted), Toast.LENGTH_LONG);
                        toast.show();
                        // Ids containing "dummy" get no sync entry after deletion; every other id
                        // is queued with the "edit" action and sent.
                        if (!parentAct.reminder_id.contains("dummy")) {
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.remindersTable, "edit", parentAct.reminder_id, null, null);
                            parentAct.sfe.sendDataToServer();
                        }
                    } else {
                        Toast toast = Toast.makeText(parentAct, parentAct.mainActivity.getString(R.string.reminder_delete_fail), Toast.LENGTH_LONG);
                        toast.show();
                    }

                    try {
                        InputMethodManager imm = (InputMethodManager) parentAct.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(parentAct.ed_st.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same delayed close as saveData: dismiss the progress dialog if showing, then
                    // finish the activity.
                    new Handler().postDelayed(new Runnable() {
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
                            parentAct.finish();
                        }
                    }, 1500);
                }
            });
            // Cancel only closes the dialog and leaves the reminder untouched.
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            return alertDialog;
        }
    }

    /**
     * Anything Double.parseDouble accepts counts as a number, so "12", "1.5" and "1e3" all return
     * true, while "" or "abc" return false.
     */
    boolean isNumber(String in) {
        try {
            Double.parseDouble(in);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Notes editor seeded with the current notes text; OK writes the edited text back into the
     * activity's notes field and Cancel discards it.
     */
    public static class NoteDialogFragment extends DialogFragment {

        private AddExpenseReminder mainAct;
        String fromMainScreen = "";
        EditText ed_notes;

        public NoteDialogFragment() {
        }

        public NoteDialogFragment(AppCompatActivity mainAct1, String s1) {
            fromMainScreen = s1;
            mainAct = (AddExpenseReminder) mainAct1;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null)
                mainAct = (AddExpenseReminder) getActivity();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilder.setTitle(getString(R.string.notes_tv));
            View noteInput = inflater.inflate(R.layout.note_layout, null);
            ed_notes = (EditText) noteInput.findViewById(R.id.EditTextNotes);
            ed_notes.setText(fromMainScreen);
            alertDialogBuilder.setView(noteInput);

            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Copies the text back and asks for the soft keyboard to be hidden before
                    // closing.
                    mainAct.temp_notes.setText(ed_notes.getText().toString());
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            return alertDialog;
        }

        /**
         * Asks for the keyboard to be shown as soon as the dialog is created, so the notes can be
         * typed at once.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            super.onActivityCreated(savedInstanceState);
        }
    }

    /**
     * Shown when the only vehicle entry is the no-vehicle placeholder; its single OK button
     * finishes the hosting activity.
     */
    public static class NoVehDialogFragment extends DialogFragment {

        AddExpenseReminder parentAct;

        public NoVehDialogFragment() {
        }

        NoVehDialogFragment(AddExpenseReminder act) {
            this.parentAct = act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            if (parentAct == null)
                parentAct = (AddExpenseReminder) getActivity();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parentAct);
            alertDialogBuilder.setTitle(parentAct.getString(R.string.no_vehicles));
            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
            alertDialogBuilder.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
            alertDialogBuilder.setPositiveButton(parentAct.getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            parentAct.finish();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            return alertDialog;
        }
    }

    /**
     * Spinner adapter that shows each vehicle's name, looked up from its id, and its picture when
     * one exists; the picture list is read at the same position as the id list.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehid = new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

        public MyAdapter(Context context, int textViewResourceId, ArrayList<String> vehid1, ArrayList<Bitmap> pic_bmp1) {
            super(context, textViewResourceId, vehid1);
            this.vehid = vehid1;
            this.pic_bmp = pic_bmp1;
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
         * Closed spinner view: a new custom_active_veh_spinner row is inflated on each call, and a
         * null picture leaves the icon as the layout defines it.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap pic_bmp1 = pic_bmp.get(position);
                if (pic_bmp1 != null) {
                    left_icon.setImageBitmap(pic_bmp1);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        /**
         * Drop-down row: same as getCustomView but built from the
         * custom_active_veh_spinner_dropdown layout.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap pic_bmp1 = pic_bmp.get(position);
                if (pic_bmp1 != null) {
                    left_icon.setImageBitmap(pic_bmp1);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }
}
