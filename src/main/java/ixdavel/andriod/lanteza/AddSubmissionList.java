/*
 * Lets the user create a new inspection submission or edit a stored one. It picks the mode from
 * the launching intent, then fills the vehicle, date, inspector and form fields and builds a task
 * list. Each task's pass/fail, value, image and comment answers live in parallel lists indexed by
 * list position. In add mode the tasks come from the form ids held in the static Insformlist; in
 * edit mode they come from the stored detail rows of the inspection. A per-task dialog writes its
 * answers back into those lists, and each task's images are kept as one ':::'-joined string of
 * file names. Saving writes one inspection row plus one detail row per task, may queue a sync
 * entry, asks the engine to send data, refreshes the submission list fragment and finishes, with
 * -1000 marking a field that a task does not use.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Screen state is held in fields shared by the inner adapters, dialogs and the background image
 * task. The add and edit flags, set once in inits, choose the branch taken in many of the methods
 * below.
 */
public class AddSubmissionList extends AppCompatActivity {
    /**
     * Created in onCreate before inits runs, because inits reads the inspection record and user
     * names through it.
     */
    private DatabaseInterface dbInter;
    /**
     * Set to this in onCreate, so the inner classes and listeners can use the activity as a
     * Context and reach its layout inflater.
     */
    private AppCompatActivity mainActivity;
    private Spinner spinnerActiveVeh;
    private Calendar cal;
    private DateFormat df_d_MMM_yyyy;
    /**
     * Date and time parts of the submission. inits fills them from the current clock or from the
     * stored date, and updateDateDisp combines them into cal.
     */
    private int myDate, myMonthInt, myYear, myHr, myMin;
    private EditText edDate, edTime;
    /**
     * Stored date of an edited inspection, read from column 2 of the record. It is parsed with
     * Long.parseLong as epoch milliseconds, so a non-numeric value would throw there.
     */
    private String InsDate;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * inspection_id holds "add" for a new submission or a record id. In add mode save replaces it
     * with a generated "dummy_N" id before writing the rows. inspection_detail_id keeps the last
     * detail id generated in that loop.
     */
    private String vehID, inspection_id, inspection_detail_id;
    /**
     * In edit mode this is the form id from column 3 of the record. In add mode it is overwritten
     * in populateListofInspectionSubmission with the id of the last form in Insformlist.
     */
    private String strFormId;
    /**
     * add and edit are set together in inits, and at most one of them is true. If inspection_id is
     * null or empty, both stay false and neither the add nor the edit branches run.
     */
    private boolean add = false;
    private boolean edit = false;
    private Cursor edit_c;
    private EditText editTextInsForms;
    private EditText editTextInsBy;
    private EditText editTextInsComment;
    private String userName;
    /**
     * flag is the "flag" extra of the launching intent. Only null and "main" are handled when
     * reading the id, and "main" also selects larger thumbnail sizes in addReceipt.
     */
    private String Inscomment, Insform_name, flag;
    private String vehicleName;
    /**
     * commentlist is one of the parallel task lists: entry i is the comment for the task at list
     * position i.
     */
    private ArrayList<String> commentlist, taskidedit;
    /**
     * These are static, so code outside this instance can fill them. inits replaces them with new
     * empty lists, and populateListofInspectionSubmission reads them in add mode.
     */
    static ArrayList<String> Insformlist;
    static ArrayList<String> InsformitemName;
    private ListView list;
    /**
     * Index-aligned vehicle ids and bitmaps. inits points these at the MainActivity lists, and
     * MyAdapter reads both at the same position.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private InspectionTaskAdapter insptask;
    /**
     * Parallel lists indexed by task position, and each must keep the same length as task_id. save
     * and the task adapter read them at the same index. In the value and image lists, "-1000"
     * marks a field the task does not use.
     */
    private ArrayList<String> inspection_idArray, insp_detail_id, task_id, task_name, value_required, image_required;
    /**
     * Pass state per task. -1000 means the task has no pass/fail, 1 is pass and 0 is fail. -1
     * marks a required but unanswered entry before its first draw; the add-mode row drawing turns
     * it into 2.
     */
    private ArrayList<Integer> pass_required;
    private String user_id;
    private Bundle b;
    private LanteZaEngine sfe;
    private String vehicleid;
    private LinearLayout ll_popup_images;
    /**
     * ':::'-joined image names for the task dialog that is open. It is one field for the whole
     * activity, so only one dialog's image list is tracked at a time. The OK button copies it into
     * image_required and then clears it.
     */
    private String pics_on_popup = "";
    /**
     * Request codes passed to startActivityForResult and told apart again in onActivityResult.
     */
    private final int RCP_GALLERY_PICKER =3;
    private final int RCP_VIEWER_RETURN=4;
    private final int FROM_INSPECTION_FORM_LIST= 55;
    /**
     * Row heights in pixels for the four kinds of task row. They are summed per row kind to size
     * the task list to its full content height.
     */
    private final int TASK_LIST_HEIGHT = 163;
    private final int TASK_LIST_IMGPFHEIGHT = 110;
    private final int TASK_LIST_PFHEIGHT = 50;
    private final int TASK_LIST_PFVALUEHEIGHT = 85;
    /**
     * Target file for the next captured or picked image. It is written to the saved instance state
     * and restored in onCreate, so the path survives the activity being recreated while the camera
     * or picker is open.
     */
    private File InspSub_img_temp_path;
    /**
     * Highest image number seen so far. showIntentForPDF puts image_cnt + 1 into the next file
     * name, so new images get larger numbers than existing ones.
     */
    private int image_cnt;


    /**
     * Order matters here. The photo path is restored first; inits sets the mode and fields that
     * initsListner and populateListofInspectionSubmission read, so it must run before both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // Only present when the activity is recreated after onSaveInstanceState stored a pending
        // image path.
        if (savedInstanceState != null && savedInstanceState.getString(getString(R.string.BundlePhotoPath)) != null) {
            InspSub_img_temp_path = new File(savedInstanceState.getString(getString(R.string.BundlePhotoPath)));
        }
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        mainActivity.setContentView(R.layout.add_inspection_submission);
        inits();
        initsListner();
        populateListofInspectionSubmission();
    }
    /**
     * Registers the click handler on the form field. Its result comes back to onActivityResult
     * under FROM_INSPECTION_FORM_LIST, and that handler rebuilds the task list.
     */
    private void initsListner()
    {
        editTextInsForms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form can only be chosen for a new submission. In edit mode the click does
                // nothing, so the stored form stays as it is.
                if (add) {
                    Intent intent = new Intent(mainActivity, InspectionFormListActivity.class);
                    intent.putExtra("flag", "submissionlist");
                    intent.putExtra("inspection_id", inspection_id);
                    startActivityForResult(intent, FROM_INSPECTION_FORM_LIST);
                }
            }
        });

    }
    /**
     * Reads the launching intent, loads the record in edit mode, decides between add and edit, and
     * sets up the action bar, vehicle selector, date fields and task row click handler. It must
     * finish before populateListofInspectionSubmission runs.
     */
    private void inits()
    {

        edDate = (EditText) findViewById(R.id.editTextDate);
        edTime = (EditText) findViewById(R.id.editTextTime);
        spinnerActiveVeh = (Spinner) findViewById(R.id.spinnerActiveVeh);
        editTextInsForms = (EditText) findViewById(R.id.editTextInsForms);
        editTextInsBy = (EditText) findViewById(R.id.editTextInsBy);
        editTextInsComment = (EditText) findViewById(R.id.editTextInsComment);
        list =(ListView) findViewById(R.id.list);
        TextView textViewActVeh = (TextView) findViewById(R.id.textViewActVeh);
        final ImageView imageViewPic = (ImageView) findViewById(R.id.imageViewPic);

        vehid_array = new ArrayList<String>();
        pic_bmp_array =new ArrayList<Bitmap>();
        commentlist = new ArrayList<String>();

        // The field now points at the lists owned by MainActivity, so the spinner shows the same
        // vehicles and pictures as the main screen.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        Insformlist = new ArrayList<String>();
        InsformitemName = new ArrayList<String>();
        task_id  = new ArrayList<String>();
        task_name  = new ArrayList<String>();
        pass_required  = new ArrayList<Integer>();
        value_required  = new ArrayList<String>();
        image_required  = new ArrayList<String>();
        inspection_idArray = new  ArrayList<String>();
        insp_detail_id = new  ArrayList<String>();
        taskidedit =new  ArrayList<String>();


        /** read the inspection id ("add" for a new submission) from the launching intent */
        Intent in =getIntent();

        // With no flag, the id comes from the extras bundle under the BundleInspectionID key. With
        // flag "main" it comes from the "inspection_id" extra. Any other flag leaves inspection_id
        // null, which leaves both add and edit false.
        flag = in.getStringExtra("flag");
        if (flag== null)
        {

            b = mainActivity.getIntent().getExtras();
            inspection_id = b.getString(getString(R.string.BundleInspectionID));
        }
        else if(flag.equals("main"))
        {
            inspection_id=in.getStringExtra("inspection_id");
        }
        if (inspection_id!=null &&!inspection_id.isEmpty()) {
            // "add" is a marker rather than a record id, so the database is only queried for real
            // ids.
            if (!inspection_id.equals("add")) {
                // The code reads the record's columns by position: 0 inspection id, 1 vehicle id,
                // 2 date millis, 3 form id, 4 user id and 5 comment.
                edit_c = dbInter.findInspectionRecord(inspection_id);

                if (edit_c != null && edit_c.moveToFirst()) {
                    vehicleid = edit_c.getString(1);
                    strFormId = edit_c.getString(3);
                    InsDate = edit_c.getString(2);
                    inspection_id = edit_c.getString(0);
                    user_id = edit_c.getString(4);
                    userName = dbInter.getUserNameFromUSERTable(user_id);
                    editTextInsBy.setText(userName);
                    Inscomment = edit_c.getString(5);
                    if (vehicleid!=null&&!vehicleid.isEmpty()) {
                        vehicleName =dbInter.getVehNameFromVehID(vehicleid);

                    }
                    if(strFormId!=null&&!strFormId.isEmpty())
                    {
                        Insform_name =dbInter.getformNameFromformID(strFormId);

                    }
                }
            }
        }

       /* SharedPreferences*/
        spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), 0);
        spSettingsEdit = spSettings.edit();
        // Mode is fixed here. "add" creates a new submission, and any other non-empty id edits the
        // stored one.
        if (inspection_id!=null&&!inspection_id.isEmpty()) {
            if (inspection_id.equals("add")) {
                add = true;
                edit=false;
            } else {
                edit=true;
                add = false;
            }
        }
        // A new submission is credited to the current user. In edit mode the inspector name was
        // already filled from the record's user id.
        if (add) {
            user_id = dbInter.getUserID();
            userName = dbInter.getUserNameFromUSERTable(user_id);
            editTextInsBy.setText(userName);
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.add_inspection_submission));
            actionBar.setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        } else {
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.edit_inspection_submission));
            actionBar.setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        // A new submission defaults to the active vehicle in preferences, falling back to the
        // first vehicle id. An edited one uses the vehicle stored with the record.
        if (add) {
            vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
        }
        else {
            if (vehicleid!=null) {
                vehID=vehicleid;
            }
        }

        // With more than one vehicle a spinner is shown and preselected. If the chosen vehicle is
        // not among the spinner ids, the spinner is hidden and the vehicle name is shown as plain
        // text instead.
        if (vehid_array.size() > 1) {


            MyAdapter adapter=new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            spinnerActiveVeh.setAdapter(adapter);

            // -1 means not found. The loop stops at the first matching id, so for ids
            // ["a","b","c"] and vehID "b" the spinner selects position 1.
            int spinnerPosition = -1;
            for (int i = 0; i < vehid_array.size(); i++) {
                if (vehid_array.get(i).equals(vehID)) {
                    spinnerPosition = i;
                    break;
                }
            }

            if (spinnerPosition != -1) {
                // Passing false asks the spinner not to animate the preselection.
                spinnerActiveVeh.setSelection(spinnerPosition, false);
                imageViewPic.setVisibility(View.INVISIBLE);
            }
            else {
                textViewActVeh.setText(dbInter.getVehNameFromVehID(vehID));
                spinnerActiveVeh.setVisibility(View.GONE);
            }

        }
        else {
            // A single entry equal to the no-vehicle message is treated as having no vehicles. The
            // dialog cannot be cancelled, and its OK button closes this screen.
            if (vehid_array.size() == 1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                DialogFragment newFragment = new NoVehDialogFragment((AddSubmissionList)mainActivity);
                newFragment.setCancelable(false);
                newFragment.show(getSupportFragmentManager().beginTransaction(),"no veh");
            }
            textViewActVeh.setText(dbInter.getVehNameFromVehID(vehID));
            // With one vehicle its picture is shown beside the name. The null checks leave the
            // image view unchanged when no bitmap exists.
            if(pic_bmp_array.size() > 0 && pic_bmp_array.get(0) !=null){
                Bitmap bitmap = pic_bmp_array.get(0);
                if (bitmap != null) {
                    imageViewPic.setImageBitmap(bitmap);
                    imageViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageViewPic.setAdjustViewBounds(true);
                }
            }
            spinnerActiveVeh.setVisibility(View.GONE);
        }
        spinnerActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // Picking the vehicle already in vehID changes nothing, so no preference is
                // written.
                if (vehid_array.get(position).equals(vehID)) {
                    return;
                }
                // A new pick becomes both the vehicle saved with this submission and the active
                // vehicle stored in preferences.
                vehID = vehid_array.get(position);
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // From API 18 a locale-aware day-month-year pattern is built; older versions use the
        // system medium date format. updateDateDisp formats with whichever was chosen.
        if (Build.VERSION.SDK_INT >= 18) {
            String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(pattern);
        }
        else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        // A new submission starts at the current date and time, to the minute.
        if (add)
        {
            Calendar c = Calendar.getInstance();
            myDate = c.get(Calendar.DAY_OF_MONTH);
            myMonthInt = c.get(Calendar.MONTH);
            myYear = c.get(Calendar.YEAR);
            myHr = c.get(Calendar.HOUR_OF_DAY);
            myMin= c.get(Calendar.MINUTE);
            updateDateDisp();
        }

        else  if(edit)
        {
            // An edited submission starts from its stored millis. For example, a value equal to
            // noon on 3 March gives myDate 3, myMonthInt 2 (Calendar months start at 0), myHr 12
            // and myMin 0.
            Calendar c = Calendar.getInstance();
            // With no stored date, updateDateDisp is not called here, so cal stays null.
            if (InsDate != null && !InsDate.isEmpty()) {
                c.setTimeInMillis(Long.parseLong(InsDate));
                myDate = c.get(Calendar.DAY_OF_MONTH);
                myMonthInt = c.get(Calendar.MONTH);
                myYear = c.get(Calendar.YEAR);
                myHr = c.get(Calendar.HOUR_OF_DAY);
                myMin= c.get(Calendar.MINUTE);
                updateDateDisp();
            }
        }
        // Tapping a task row opens the task dialog with that row's current answers. It also passes
        // the row's image container, the row's view being taken from the click.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                new Start_dialog(mainActivity, pass_required.get(position),value_required.get(position),image_required.get(position),insp_detail_id.get(position),commentlist.get(position),task_name.get(position),task_id.get(position),position,(LinearLayout)view.findViewById(R.id.layoutimgdisplay));

            }
        });



    }
    /**
     * Rebuilds the menu on each prepare. An existing submission gets delete and save, and a new
     * one only gets save. inspection_id is read directly here, so the menu relies on inits having
     * set it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menu.clear();
        if(!inspection_id.equals("add")) {
            menuInflater.inflate(R.menu.delete_save_menu, menu);
        }
        else
        {
            menuInflater.inflate(R.menu.save_menu, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home acts as back. Execution then falls through to the save and delete checks, which do
        // not match the home id.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        }
        if (itemId == R.id.action_save) {
            save();
        } else if (itemId == R.id.action_delete) {
            DialogFragment delFrag = new DeleteDialogFragment(mainActivity);
            delFrag.show(getSupportFragmentManager().beginTransaction(),"del alert");
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Writes the submission and its task rows. The chosen form name must be non-empty, or only a
     * toast is shown. The spinner dialog stays up until the delayed runnable below dismisses it
     * and finishes the activity.
     */
    private void save()
    {
        ((LanteZaApplication) mainActivity.getApplication()).sendEvent("Save Inspections","success");

        if (!editTextInsForms.getText().toString().isEmpty() && !editTextInsForms.getText().toString().equals(null)) {
            final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
            m_Dialog.setMessage(getString(R.string.saving));
            m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_Dialog.setCancelable(false);
            m_Dialog.show();
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.comments, editTextInsComment.getText().toString());
            values.put(DatabaseHelper.veh_id,vehID);
            // cal holds the date set by updateDateDisp, with seconds and milliseconds zeroed, so
            // the stored value is epoch millis to the minute.
            values.put(DatabaseHelper.date,cal.getTimeInMillis());
            values.put(DatabaseHelper.form_id,strFormId);
            values.put(DatabaseHelper.inspection_by,user_id);
            if(add) {
                if (Insformlist.size() == 0) {
                    Toast.makeText(mainActivity, getString(R.string.valid_form_list), Toast.LENGTH_LONG).show();
                }
                // Action 1 is written for rows created here and 2 for rows edited here. The same
                // codes are used for the task detail rows below.
                values.put(DatabaseHelper.action,1);
                // Example: with 3 dummy inspections counted, the first try is dummy_4. If a
                // dummy_4 row is still stored, the loop tries dummy_5, and so on until a free id
                // is found.
                int dummy_num = dbInter.getDummyInspectionCount() + 1;
                // An id still taken, e.g. after an earlier dummy inspection was deleted, raises the number.
                Cursor existing = dbInter.fetchInspectionSubmissionForm("dummy_" + dummy_num);
                // Each cursor is closed before the next lookup replaces it, and the last one is
                // closed after the loop, so no lookup cursor stays open.
                while (existing.moveToFirst()) {
                    existing.close();
                    dummy_num++;
                    existing = dbInter.fetchInspectionSubmissionForm("dummy_" + dummy_num);
                }
                existing.close();
                // Later code, including the sync entry and image names, uses this generated id
                // instead of "add".
                inspection_id = "dummy_" + dummy_num;
                values.put(DatabaseHelper.inspection_id,inspection_id);
            }
            else if(edit)
            {
                values.put(DatabaseHelper.inspection_id,inspection_id);
                values.put(DatabaseHelper.action,2);
            }
            // Task rows are only written when this call reports a count above zero; otherwise no
            // detail rows, toast, sync or finish follow.
            long inspection_count =dbInter.updateOrInsertInspection(values,inspection_id);
            if (inspection_count > 0) {
                // One ContentValues is reused for all tasks. Each pass puts the same keys again,
                // so every row gets that task's own values.
                ContentValues values1 = new ContentValues();
                for (int i = 0; i < task_id.size(); i++) {
                    // Each row takes index i of the parallel lists. This relies on every list
                    // having at least task_id.size() entries.
                    values1.put(DatabaseHelper.comments, commentlist.get(i));
                    values1.put(DatabaseHelper.pass, pass_required.get(i));
                    values1.put(DatabaseHelper.value,value_required.get(i));
                    values1.put(DatabaseHelper.image,image_required.get(i));
                    values1.put(DatabaseHelper.task_id,task_id.get(i));
                    if(add) {
                        // Every task of a new submission gets its own dummy detail id, found by
                        // the same taken-id search as the inspection id above.
                        int dummy_num = dbInter.getDummyInspectionDetailsCount() + 1;
                        // An id still taken, e.g. after an earlier dummy inspection task row was deleted, raises the number.
                        Cursor existing = dbInter.fetchInspectionSubmissiondetailsForm("dummy_" + dummy_num);
                        while (existing.moveToFirst()) {
                            existing.close();
                            dummy_num++;
                            existing = dbInter.fetchInspectionSubmissiondetailsForm("dummy_" + dummy_num);
                        }
                        existing.close();
                        inspection_detail_id = "dummy_" + dummy_num;
                        values1.put(DatabaseHelper.inspection_detail_id, inspection_detail_id);
                        values1.put(DatabaseHelper.inspection_id, inspection_id);
                        values1.put(DatabaseHelper.action,1);
                        dbInter.updateOrInsertInspectionsubmissionlist(values1,inspection_detail_id);

                    }
                    else {
                        if(edit)
                        {
                            // Edited rows keep the detail id that was read from the stored row at
                            // this list position.
                            values1.put(DatabaseHelper.inspection_detail_id, insp_detail_id.get(i));
                            values1.put(DatabaseHelper.inspection_id, inspection_id);
                            values1.put(DatabaseHelper.action,2);
                            dbInter.updateOrInsertInspectionsubmissionlist(values1,insp_detail_id.get(i));
                        }
                    }

                }
                Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_success), Toast.LENGTH_LONG).show();
                // A new submission queues an "add" sync entry. An edited one queues "edit" only
                // when its id is not a generated dummy id.
                if (add) {
                    dbInter.addToSyncTable(DatabaseHelper.inspections_table,"add",inspection_id,null,null);
                } else {
                    if(!inspection_id.contains("dummy")) {
                        dbInter.addToSyncTable(DatabaseHelper.inspections_table,"edit",inspection_id,null,null);
                    }
                }
                sfe.sendDataToServer();
                // After 1.5 seconds the spinner is dismissed and the activity finished. finish
                // runs after the dismiss attempt whether or not dismiss threw.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (m_Dialog.isShowing()) {

                            try
                            {
                                m_Dialog.dismiss();
                            }
                            catch(IllegalArgumentException e)
                            {
                                e.printStackTrace();
                                finish();
                            }

                        }
                        finish();
                    }
                }, 1500);

                // Replaces the list fragment with a new instance through the fragment manager of
                // the static InspectionSubmissionList.frag. That field must be set for this line
                // to run.
                FragmentTransaction ft = InspectionSubmissionList.frag.getFragmentManager().beginTransaction();
                InspectionSubmissionList frag = new InspectionSubmissionList();
                ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                ft.replace(R.id.root_frame_inspection_submission, frag, "RenviToList");
                ft.commitAllowingStateLoss();
            }
        }
        else {
            Toast.makeText(mainActivity, getString(R.string.valid_inspection_form_name), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Asks for confirmation and then deletes the submission through the parent activity's database
     * interface. The no-argument constructor leaves parentAct null, so onCreateDialog falls back
     * to getActivity.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        private AddSubmissionList parentAct;
        public DeleteDialogFragment() {
        }
        public DeleteDialogFragment(AppCompatActivity mainActivity) {
            parentAct = (AddSubmissionList)mainActivity;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null) {
                parentAct = (AddSubmissionList) getActivity();
            }
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.del_inspection_submission_title));
            builder.setMessage(getString(R.string.del_inspection_submission));
            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
                    m_Dialog.setMessage(getString(R.string.deleting));
                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_Dialog.setCancelable(false);
                    m_Dialog.show();

                    // A return of -1 from the delete is treated as failure; any other value is
                    // treated as success.
                    if (parentAct.dbInter.deleteInspectionSubmission(parentAct.inspection_id) != -1) {

                        Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
                        // The activity is finished at once here. The delayed runnable below
                        // dismisses the spinner and calls finish again after 1.5 seconds.
                        getActivity().finish();
                        FragmentTransaction ft = InspectionSubmissionList.frag.getFragmentManager().beginTransaction();
                        InspectionSubmissionList frag = new InspectionSubmissionList();
                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                        ft.replace(R.id.root_frame_inspection_submission, frag, "RenviToList");
                        ft.commitAllowingStateLoss();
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

                        // A delete of a stored record is queued with the "edit" action. Dummy ids
                        // are neither queued nor sent.
                        if(!parentAct.inspection_id.contains("dummy")) {
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.inspections_table,"edit",parentAct.inspection_id,null,null);
                            parentAct.sfe.sendDataToServer();
                        }
                    } else {
                        // On failure the spinner is closed right away and the screen stays open
                        // with an error toast.
                        if (m_Dialog.isShowing()) {

                            try {
                                m_Dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                parentAct.finish();
                            }

                        }
                        Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel only closes this dialog; nothing is deleted.
                    dismiss();
                }
            });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }
    /**
     * Shown when no vehicle exists. Pressing OK finishes the parent activity. Like the delete
     * dialog, it falls back to getActivity when built with the no-argument constructor.
     */
    public static class NoVehDialogFragment extends DialogFragment {
        AddSubmissionList parentAct;
        public NoVehDialogFragment() {
        }
        NoVehDialogFragment(AddSubmissionList parentAct) {
            this.parentAct = parentAct;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null) {
                parentAct = (AddSubmissionList) getActivity();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(parentAct.getString(R.string.no_vehicles));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
            builder.setPositiveButton(parentAct.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    parentAct.finish();
                }
            });
            return builder.create();
        }
    }
    /**
     * Rebuilds cal from the date and time fields and shows them. save stores cal's millis, so this
     * must run before save.
     */
    private void updateDateDisp() {
        cal = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so two saves at the same minute store the same
        // value.
        cal.set(myYear,myMonthInt,myDate,myHr,myMin, 00);
        cal.set(Calendar.MILLISECOND, 00);
        String dateString = df_d_MMM_yyyy.format(cal.getTimeInMillis());

        // The hour is not padded, while the minute is padded to two digits. For 9:05, "%2s" of 5
        // gives " 5", the space becomes '0', and the text reads "9:05".
        String timeString=String.valueOf(cal.get(Calendar.HOUR_OF_DAY)) + ":" + (String.format("%2s",cal.get(Calendar.MINUTE)).replace(' ', '0'));

        edDate.setText(dateString);
        edTime.setText(timeString);
    }

    /**
     * Rebuilds the parallel task lists and the task list view for the current mode. The lists are
     * cleared first, so a second call after the form list returns does not add duplicate rows.
     */
    private void populateListofInspectionSubmission()
    {
        task_name.clear();
        task_id.clear();
        value_required.clear();
        image_required.clear();
        pass_required.clear();
        commentlist.clear();
        insp_detail_id.clear();

        if(add) {
            if (Insformlist!=null&&Insformlist.size() > 0) {
                // Each pass overwrites the text, so the field ends up showing the last name in
                // InsformitemName.
                for (int i = 0; i < InsformitemName.size(); i++) {
                    editTextInsForms.setText(InsformitemName.get(i));
                }
                Cursor c = null;
                // Every selected form adds its tasks to the same lists, and strFormId ends as the
                // last form's id.
                for (int i = 0; i < Insformlist.size(); i++) {
                    String inspection_insform_form_id = Insformlist.get(i);
                    strFormId = inspection_insform_form_id;
                    String inspection_insform_task_id = dbInter.fetchInspectiontaskIDFromInsformID(Insformlist.get(i));
                    // A form stores its task ids as one string joined by ":::". Each list
                    // gets an entry only when the task's detail row is found.
                    ArrayList<String> inspection_insform_task_id_array = new ArrayList<String>(Arrays.asList(inspection_insform_task_id.split(":::")));
                    for (int j = 0; j < inspection_insform_task_id_array.size(); j++) {
                        c = dbInter.fetchInspectionTaskdetails(inspection_insform_task_id_array.get(j));
                        if (c.moveToFirst()) {
                            task_id.add(inspection_insform_task_id_array.get(j));
                            task_name.add(c.getString(1));
                            pass_required.add(c.getInt(3));
                            value_required.add(c.getString(4));
                            image_required.add(c.getString(5));
                            commentlist.add("");

                        }
                        c.close();
                    }
                }
                // c is closed again after the loop, because the cursor from the last lookup is
                // still referenced here.
                if(c != null)
                c.close();
                {
                    // Maps the stored task flags to screen markers. A pass flag of 1 becomes -1
                    // (needs an answer) and anything else becomes -1000 (not shown). Value and
                    // image flags of "0" become "-1000", while other strings such as "1" are kept.
                    for (int k = 0; k < pass_required.size(); k++) {
                        if (pass_required.get(k).equals(1)) {
                            pass_required.set(k, -1);
                        } else {
                            pass_required.set(k, -1000);
                        }
                        if (value_required.get(k).equals("0")) {
                            value_required.set(k, "-1000");
                        }
                        if (image_required.get(k).equals("0")) {
                            image_required.set(k, "-1000");
                        }
                        // Empty detail ids keep insp_detail_id the same length as the other lists.
                        // New rows get real ids only when save runs.
                        insp_detail_id.add("");

                    }
                    insptask = new InspectionTaskAdapter(mainActivity, R.layout.inspection_submission_task_list, task_id, task_name, pass_required, value_required, image_required, commentlist, insp_detail_id, "add");
                    list.setAdapter(insptask);
                    int x = 0;
                    int y = 0;
                    int z = 0;
                    int z1 = 0;
                    // Sorts rows by which fields they show. x rows have pass/fail only, y rows add
                    // an image, z rows add a value, and z1 rows show both.
                    for (int i = 0; i < task_id.size(); i++) {
                        if (value_required.get(i).equals("-1000") && image_required.get(i).equals("-1000")) {
                            x++;
                        } else if (value_required.get(i).equals("-1000")) {
                            y++;
                        } else if (image_required.get(i).equals("-1000")) {
                            z++;
                        } else {
                            z1++;
                        }
                    }
                    // Example: two pass-only rows and one full row give 2*50 + 163 = 263. That
                    // number is passed through getDipsFromPixel to set the list height.
                    int layoutlength = (x * TASK_LIST_PFHEIGHT) + (y * TASK_LIST_IMGPFHEIGHT) + (z * TASK_LIST_PFVALUEHEIGHT) + (z1 * TASK_LIST_HEIGHT);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            sfe.getDipsFromPixel(layoutlength));

                    contentParams.setMargins(sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10));
                    // Keeps the list placed below the form field, since the new layout params
                    // replace the old ones and their rules.
                    contentParams.addRule(RelativeLayout.BELOW, R.id.input_layout_Ins_Form);
                    list.setLayoutParams(contentParams);
                }

            }


        }
        else if(edit)

        {
            // Edit mode shows the stored form name and comment, then reads the inspection's detail
            // rows instead of the form's tasks.
            if(Insform_name!=null&&!Insform_name.isEmpty())
            {
                editTextInsForms.setText(Insform_name);
            }

            editTextInsComment.setText(Inscomment);
            inspection_idArray.add(inspection_id);

            // Detail row columns are read by position: 0 detail id, 2 task id, 3 pass, 4 value, 5
            // image and 6 comment.
            Cursor d = dbInter.fetchInspectionsubmissiontaskdeatils(inspection_id);
            // On a fresh cursor, moveToNext moves to the first row, and the do-while then covers
            // every row. With no rows no adapter is set, and the cursor is closed below.
            if (d.moveToNext()) {
                do {
                    insp_detail_id.add(d.getString(0));
                    task_id.add(d.getString(2));
                    pass_required.add(d.getInt(3));
                    value_required.add(d.getString(4));
                    image_required.add(d.getString(5));
                    commentlist.add(d.getString(6));
                }
                while (d.moveToNext());
                {
                    for (int i = 0; i < task_id.size(); i++) {
                        // Task names are looked up one by one after all rows are read, keeping
                        // task_name aligned with task_id.
                        task_name.add(dbInter.gettaskNameFromTaskID(task_id.get(i)));

                    }if(d != null)
                    d.close();
                    insptask = new InspectionTaskAdapter(mainActivity, R.layout.inspection_submission_task_list, task_id, task_name, pass_required, value_required, image_required, commentlist, insp_detail_id, "edit");
                    list.setAdapter(insptask);
                    int x = 0;
                    int y = 0;
                    int z = 0;
                    int z1 = 0;
                    for (int i = 0; i < task_id.size(); i++) {
                        if (value_required.get(i).equals("-1000") && image_required.get(i).equals("-1000")) {
                            x++;
                        } else if (value_required.get(i).equals("-1000")) {
                            y++;
                        } else if (image_required.get(i).equals("-1000")) {
                            z++;
                        } else {
                            z1++;
                        }
                    }
                    int layoutlength = (x * TASK_LIST_PFHEIGHT) + (y * TASK_LIST_IMGPFHEIGHT) + (z * TASK_LIST_PFVALUEHEIGHT) + (z1 * TASK_LIST_HEIGHT);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            sfe.getDipsFromPixel(layoutlength));

                    contentParams.setMargins(sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10), sfe.getDipsFromPixel(10));
                    contentParams.addRule(RelativeLayout.BELOW, R.id.input_layout_Ins_Form);
                    list.setLayoutParams(contentParams);
                }
            }
            d.close();


        }

    }
    /**
     * Spinner adapter for vehicles. Names are looked up from the vehicle id at each position, and
     * the bitmap at the same position is shown. pic_bmp therefore needs at least as many entries
     * as vehid.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehid = new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();


        public MyAdapter(Context ctx, int txtViewResourceId,
                         ArrayList<String> objects,ArrayList<Bitmap> obj_pic) {
            super(ctx, txtViewResourceId, objects);
            this.vehid = objects;
            this.pic_bmp = obj_pic;
        }

        @Override
        public View getDropDownView(int position, View cnvtView,
                                    ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }
        /**
         * Inflates a new view on every call without reusing convertView. This keeps the binding
         * simple for the short vehicle list.
         */
        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);

            TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);

            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            final ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);

            if (pic_bmp.get(position) !=null) {
                Bitmap bitmap = pic_bmp.get(position);
                if (bitmap != null) {
                    left_icon.setImageBitmap(bitmap);
                    left_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    left_icon.setAdjustViewBounds(true);
                }
            }


            return mySpinner;
        }
        public View getCustomDropdownView(int position, View convertView,
                                          ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View myDropDown = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);

            TextView main_text = (TextView) myDropDown.findViewById(R.id.textViewActiveVeh);

            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

            final ImageView right_icon = (ImageView) myDropDown.findViewById(R.id.imageViewPic);

            if (pic_bmp.get(position) !=null) {
                Bitmap bitmap = pic_bmp.get(position);
                if (bitmap != null) {
                    right_icon.setImageBitmap(bitmap);
                    right_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    right_icon.setAdjustViewBounds(true);
                }
            }
            return myDropDown;
        }
    }

    /**
     * Draws the task rows. Its lists are the activity's own list objects, passed by reference, so
     * the dialog's writes into the activity lists followed by notifyDataSetChanged redraw the
     * changed row.
     */
    private class InspectionTaskAdapter extends ArrayAdapter<String> {

        private Context context;
        private ArrayList<String> commentsedit;
        private LayoutInflater myInflator;
        private ArrayList<String> task_id;
        private ArrayList<String> task_name;
        private ArrayList<Integer> passfailreq;
        private ArrayList<String> valuereq;
        private ArrayList<String> imgreq;
        private ArrayList<String> insp_detail_id;
        private String addedit;

        private InspectionTaskAdapter(Context context, int textviewresourceid, ArrayList<String> task_id, ArrayList<String> task_name, ArrayList<Integer> passfailreq, ArrayList<String> valuereq, ArrayList<String> imgreq, ArrayList<String> commentsedit, ArrayList<String> insp_detail_id, String addedit) {
            super(context, textviewresourceid, task_name);
            this.context = context;
            this.task_id = task_id;
            this.task_name = task_name;
            this.passfailreq = passfailreq;
            this.valuereq = valuereq;
            this.imgreq = imgreq;
            this.addedit = addedit;
            this.commentsedit = commentsedit;
            this.insp_detail_id = insp_detail_id;
            myInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A fresh row is inflated on each call, so every visibility and colour set below starts
         * from the layout's defaults.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            View rowView = myInflator
                    .inflate(R.layout.inspection_submission_task_list, null);

            final TextView EditTextTaskName = (TextView) rowView
                    .findViewById(R.id.EditTextTaskName);

            final TextView TextPass = (TextView) rowView
                    .findViewById(R.id.TextPass);


            final TextView TextPassBold = (TextView) rowView
                    .findViewById(R.id.TextPassBold);

            final TextView TextFail = (TextView) rowView
                    .findViewById(R.id.TextFail);

            final TextView TextFailBold = (TextView) rowView
                    .findViewById(R.id.TextFailBold);

            final SwitchCompat switcheronlist = (SwitchCompat) rowView
                    .findViewById(R.id.switcheronlist);


            final TextView editTextValues1 = (TextView) rowView
                    .findViewById(R.id.TextValues);



            final ImageView ivImage = (ImageView) rowView
                    .findViewById(R.id.ivImage);

            final LinearLayout layoutimgdisplay = (LinearLayout) rowView
                    .findViewById(R.id.layoutimgdisplay);

            final LinearLayout ll_switches = (LinearLayout) rowView
                    .findViewById(R.id.ll_switches);

            final LinearLayout ll_layoutimgdisplay = (LinearLayout) rowView
                    .findViewById(R.id.layoutimgdisplay);

            final HorizontalScrollView hv_img = (HorizontalScrollView) rowView
                    .findViewById(R.id.hvscrollview);

            final String ed_task_name = task_name.get(position);
            // Tapping the image strip or the task name opens the same task dialog with this
            // position's current answers.
            layoutimgdisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new Start_dialog(context, passfailreq.get(position), valuereq.get(position), imgreq.get(position), insp_detail_id.get(position), commentsedit.get(position), ed_task_name, task_id.get(position), position,layoutimgdisplay);
                }
            });
            EditTextTaskName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new Start_dialog(context, passfailreq.get(position), valuereq.get(position), imgreq.get(position), insp_detail_id.get(position), commentsedit.get(position), ed_task_name, task_id.get(position), position,layoutimgdisplay);
                }
            });

            // In edit mode this block runs first. The edit branch further below then sets the
            // switch and labels again, so that branch decides the final switch look.
            if (edit) {



                if (passfailreq.get(position).intValue() == 1) {
                    switcheronlist.setChecked(true);
                    TextFailBold.setVisibility(View.VISIBLE);
                    TextFail.setVisibility(View.GONE);
                    TextPassBold.setVisibility(View.GONE);
                    TextPass.setVisibility(View.VISIBLE);
                    switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                    switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_IN);
                } else {

                    switcheronlist.setChecked(false);
                    TextFailBold.setVisibility(View.GONE);
                    TextPassBold.setVisibility(View.VISIBLE);
                    TextPass.setVisibility(View.GONE);
                    TextFail.setVisibility(View.VISIBLE);

                    switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.SRC_IN);
                    switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.green),PorterDuff.Mode.SRC_IN);
                }


                // Stored image names are drawn into the row. "-1000" hides the image strip, and an
                // empty entry shows the upload icon.
                if (image_required.get(position) != null && !image_required.get(position).isEmpty() && !image_required.get(position).equals("-1000")) {
                    displayimage(image_required.get(position), ll_layoutimgdisplay,"");
                }
                else if (image_required.get(position).equals("-1000")) {
                    layoutimgdisplay.setVisibility(View.GONE);
                    hv_img.setVisibility(View.GONE);

                } else {

                    ivImage.setImageResource(R.drawable.image_upload);
                }
            }
            if (add) {
                // Add mode: -1000 hides the pass/fail switch. Other values start from a neutral
                // grey look, which the branches below may replace.
                if (passfailreq.get(position).intValue() == -1000) {
                    TextPass.setEnabled(false);
                    TextPass.setClickable(true);
                    ll_switches.setVisibility(View.GONE);
                } else {

                    switcheronlist.setChecked(false);
                    TextFailBold.setVisibility(View.GONE);
                    TextPassBold.setVisibility(View.GONE);
                    TextPass.setVisibility(View.VISIBLE);
                    TextFail.setVisibility(View.VISIBLE);
                    TextFailBold.setVisibility(View.GONE);
                    TextFail.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                    TextPass.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                    switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_IN);
                    switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.quantum_grey), PorterDuff.Mode.SRC_IN);

                    // -1 is the first-draw marker for a required pass/fail. It is shown grey and
                    // then stored as 2, which later draws treat as unanswered because 2 matches
                    // neither 1 nor 0.
                    if (passfailreq.get(position).intValue() == -1) {
                        switcheronlist.setChecked(false);
                        TextFailBold.setVisibility(View.GONE);
                        TextPass.setVisibility(View.VISIBLE);
                        TextFail.setVisibility(View.VISIBLE);
                        TextPassBold.setVisibility(View.GONE);
                        TextFail.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                        TextPass.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                        switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_IN);
                        switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.quantum_grey),PorterDuff.Mode.SRC_IN);
                        passfailreq.set(position, 2);
                    } else {

                        if (passfailreq.get(position).intValue() == 1) {
                            switcheronlist.setChecked(false);
                            TextFailBold.setVisibility(View.GONE);
                            TextPassBold.setVisibility(View.VISIBLE);
                            TextPass.setVisibility(View.GONE);
                            TextFail.setVisibility(View.VISIBLE);

                            switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.SRC_IN);
                            switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.green),PorterDuff.Mode.SRC_IN);
                        } else if (passfailreq.get(position).intValue() == 0) {
                            switcheronlist.setChecked(true);
                            TextFailBold.setVisibility(View.VISIBLE);
                            TextPassBold.setVisibility(View.GONE);
                            TextPass.setVisibility(View.VISIBLE);
                            TextFail.setVisibility(View.GONE);

                            switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                            switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_IN);
                        }
                    }
                }

                if (valuereq.get(position).equals("-1000")) {
                    editTextValues1.setEnabled(false);
                    editTextValues1.setText("");
                    editTextValues1.setVisibility(View.GONE);
                } else {
                    // "1" only marks the value as required. It is shown blank and replaced with ""
                    // so that the flag is not saved as the answer.
                    if (valuereq.get(position).equals("1")) {
                        editTextValues1.setEnabled(true);
                        editTextValues1.setText("");
                        valuereq.set(position, "");

                    } else {
                        editTextValues1.setEnabled(true);
                        editTextValues1.setText(value_required.get(position));
                    }
                }

                if (image_required.get(position).equals("-1000")) {

                    layoutimgdisplay.setVisibility(View.GONE);
                    hv_img.setVisibility(View.GONE);
                } else {

                    // As with values, "1" means an image is required but none has been added yet.
                    // It becomes "" and the upload icon is shown.
                    if (image_required.get(position).equals("1")) {
                        image_required.set(position,"");
                        ivImage.setImageResource(R.drawable.image_upload);
                    } else {

                        if (image_required.get(position) != null && !image_required.get(position).isEmpty() && !image_required.get(position).equals("-1000")) {
                            ivImage.setVisibility(View.VISIBLE);
                            displayimage(image_required.get(position), ll_layoutimgdisplay,"");
                        } else {
                            ivImage.setImageResource(R.drawable.image_upload);
                        }

                    }

                }
            } else if (edit) {


                // Edit mode shows the stored value unless the task has no value field.
                if (valuereq.get(position).equals("-1000")) {
                    editTextValues1.setEnabled(false);
                    editTextValues1.setText("");
                    editTextValues1.setVisibility(View.GONE);
                } else {
                    editTextValues1.setEnabled(true);
                    editTextValues1.setText(value_required.get(position));
                }

                // Stored pass states are drawn as: 0 in red with fail bold, 1 in green with pass
                // bold, and other values such as 2 in grey.
                if (passfailreq.get(position).intValue() == -1000) {
                    TextPass.setEnabled(false);
                    TextPass.setClickable(true);
                    ll_switches.setVisibility(View.GONE);
                } else {
                    TextPass.setVisibility(View.VISIBLE);
                    TextPass.setEnabled(true);
                    if (passfailreq.get(position).intValue() == -1) {

                        switcheronlist.setChecked(true);
                        TextFailBold.setVisibility(View.GONE);
                        TextPass.setVisibility(View.VISIBLE);
                        TextFail.setVisibility(View.VISIBLE);
                        TextPassBold.setVisibility(View.GONE);
                        TextFail.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                        TextPass.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                    } else {
                        if (passfailreq.get(position).intValue() == 0) {
                            switcheronlist.setChecked(true);
                            TextFailBold.setVisibility(View.VISIBLE);
                            TextPassBold.setVisibility(View.GONE);
                            TextPass.setVisibility(View.VISIBLE);
                            TextFail.setVisibility(View.GONE);
                            switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                            switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_IN);
                        } else {
                            if (passfailreq.get(position).intValue() == 1) {

                                switcheronlist.setChecked(false);
                                TextFailBold.setVisibility(View.GONE);
                                TextPassBold.setVisibility(View.VISIBLE);
                                TextPass.setVisibility(View.GONE);
                                TextFail.setVisibility(View.VISIBLE);
                                switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.SRC_IN);
                                switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.green),PorterDuff.Mode.SRC_IN);
                            } else {
                                switcheronlist.setChecked(false);
                                TextFailBold.setVisibility(View.GONE);
                                TextPassBold.setVisibility(View.GONE);
                                TextPass.setVisibility(View.VISIBLE);
                                TextFail.setVisibility(View.VISIBLE);
                                TextFailBold.setVisibility(View.GONE);
                                TextFail.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));
                                TextPass.setTextColor(getResources().getColor(R.color.almostMoreTransparentBlack));

                                switcheronlist.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_IN);
                                switcheronlist.getThumbDrawable().setColorFilter(getResources().getColor(R.color.quantum_grey),PorterDuff.Mode.SRC_IN);
                            }
                        }
                    }
                }
            }


            EditTextTaskName.setText(task_name.get(position));

            return rowView;
        }
    }
    /**
     * The task editor. The constructor builds, fills and shows a separate Dialog. Pressing OK
     * writes the answers back into the activity's parallel lists at the given position.
     */
    public class Start_dialog extends Dialog {
        public Start_dialog(final Context context, final int passfailreq, final String valuereq, final String imgreq, final String inspDetailId, final String comment, final String tvtaskname, final String taskid, final int position, final LinearLayout layoutimgdisplay) {
            super(context);

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.inspection_submission_task_popup);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView EditTextTaskName = (TextView) dialog.findViewById(R.id.EditTextTaskName);
            final EditText editTextValues1 = (EditText) dialog.findViewById(R.id.editTextValues1);
            final EditText editTextcomment = (EditText) dialog.findViewById(R.id.editTextcomment);
            final TextView TextPass = (TextView) dialog.findViewById(R.id.TextPass);
            final  LinearLayout ll_switches =(LinearLayout) dialog.findViewById(R.id.ll_switches);
            final TextView TextFail = (TextView) dialog.findViewById(R.id.TextFail);
            final TextView TextPassBold = (TextView) dialog.findViewById(R.id.TextPassBold);
            final TextView TextFailBold = (TextView) dialog.findViewById(R.id.TextFailBold);
            final SwitchCompat switcher = (SwitchCompat) dialog.findViewById(R.id.switcher);
            final ImageView ivImage = (ImageView) dialog.findViewById(R.id.ivImage);
            final ImageView iv_closedialog = (ImageView) dialog.findViewById(R.id.iv_closedialog);
            final HorizontalScrollView hv_img =(HorizontalScrollView) dialog.findViewById(R.id.hv_img);
            final TextInputLayout input_layout_values = (TextInputLayout) dialog
                    .findViewById(R.id.input_layout_values);
            ll_popup_images =(LinearLayout)dialog.findViewById(R.id.layoutimg);
            final Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
            EditTextTaskName.setText(tvtaskname);
            editTextcomment.setText(comment);


            // "-1000" hides the image area. Otherwise the task's current images are loaded into
            // the shared pics_on_popup and drawn into the dialog's image strip.
            if (imgreq.equals("-1000")) {
                hv_img.setVisibility(View.GONE);
            }
            else {
                pics_on_popup = imgreq;
                displayimage(pics_on_popup,ll_popup_images,"fromdialog");

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // Adding images is only offered when the stored payment status equals
                        // "paid". Otherwise a popup about the premium feature is shown.
                        String expiry_state=dbInter.getPaymentStatusStatus();
                        if(expiry_state!=null&&!expiry_state.isEmpty()&&expiry_state.equals("paid")) {
                            showIntentForPDF(position);
                        } else {
                            GenericPopup gp = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                            gp.show(getSupportFragmentManager(), "Trial Err");
                        }

                    }
                });
            }

            // Value field: "-1000" hides it, "1" (required, not yet answered) shows it blank, and
            // any other string is shown as the current answer.
            if (valuereq.equals("-1000")) {
                input_layout_values.setVisibility(View.GONE);
            }
            else if (valuereq.equals("1")){

                editTextValues1.setText("");
            }
            else {
                editTextValues1.setText(valuereq);
            }

            // The switch is checked for fail. Only 0 starts it checked; 1, 2 and -1 all start as
            // pass, so pressing OK on an untouched task stores 1.
            if (passfailreq == -1000) {
                ll_switches.setVisibility(View.GONE);
            } else {

                if (passfailreq == 0) {
                    switcher.setChecked(true);
                    TextFailBold.setVisibility(View.VISIBLE);
                    TextPass.setVisibility(View.VISIBLE);
                    TextPassBold.setVisibility(View.GONE);
                    TextFail.setVisibility(View.GONE);
                    switcher.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                    switcher.getThumbDrawable().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_IN);
                } else {
                    switcher.setChecked(false);
                    TextFailBold.setVisibility(View.GONE);
                    TextPass.setVisibility(View.GONE);
                    TextPassBold.setVisibility(View.VISIBLE);
                    TextFail.setVisibility(View.VISIBLE);
                    switcher.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.SRC_IN);
                    switcher.getThumbDrawable().setColorFilter(getResources().getColor(R.color.green),PorterDuff.Mode.SRC_IN);
                }


                // Only recolours the labels while toggling. The pass value itself is read from the
                // switch when OK is pressed.
                switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {

                            TextFailBold.setVisibility(View.VISIBLE);
                            TextPass.setVisibility(View.VISIBLE);
                            TextPassBold.setVisibility(View.GONE);
                            TextFail.setVisibility(View.GONE);
                            switcher.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                            switcher.getThumbDrawable().setColorFilter(getResources().getColor(R.color.red),PorterDuff.Mode.SRC_IN);


                        } else {

                            TextFailBold.setVisibility(View.GONE);
                            TextPass.setVisibility(View.GONE);
                            TextPassBold.setVisibility(View.VISIBLE);
                            TextFail.setVisibility(View.VISIBLE);
                            switcher.getTrackDrawable().setColorFilter(getResources().getColor(R.color.light_green), PorterDuff.Mode.SRC_IN);
                            switcher.getThumbDrawable().setColorFilter(getResources().getColor(R.color.green),PorterDuff.Mode.SRC_IN);

                        }


                    }
                });

            }

            iv_closedialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            taskidedit.add(String.valueOf(task_id));
            // Copies the dialog's state into the lists at this position. A checked switch becomes
            // 0 (fail) and an unchecked one 1 (pass), unless the task has no pass/fail, in which
            // case it stays -1000.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ed1 = editTextValues1.getText().toString();
                    String ed2 = editTextcomment.getText().toString();
                    int pass = 1;
                    if (!switcher.isChecked()) {
                        pass = 1;
                    } else {
                        pass = 0;
                    }


                    if (valuereq.equals("-1000")) {
                        ed1 = "-1000";
                        value_required.set(position, ed1);
                    }
                    else {
                        ed1 = editTextValues1.getText().toString();
                        value_required.set(position, ed1);
                    }
                    if (passfailreq == -1000) {
                        pass_required.set(position, Integer.valueOf(-1000));
                    } else {
                        pass_required.set(position, Integer.valueOf(String.valueOf(pass)));
                    }
                    if (imgreq.equals("-1000")) {
                        image_required.set(position, "-1000");

                    } else {
                        // A leading separator is dropped before storing, so "" plus ":::a.jpg" is
                        // stored as "a.jpg".
                        if (pics_on_popup.startsWith(":::")) {
                            pics_on_popup = pics_on_popup.substring(3);
                        }
                        image_required.set(position, pics_on_popup);


                    }
                    // The detail id and task id are written back unchanged, which keeps the lists
                    // aligned for save.
                    insp_detail_id.set(position, inspDetailId);
                    task_id.set(position, taskid);
                    commentlist.set(position, ed2);

                    insptask.notifyDataSetChanged();
                    dialog.dismiss();

                    if(add) {
                        if(image_required.get(position).equals(imgreq)) {
                            image_cnt++;
                        }
                        pics_on_popup = "";
                    }
                    else if(edit)
                    {
                        if(image_required.get(position).equals(imgreq)) {
                            image_cnt++;
                        }
                        pics_on_popup = "";
                    }

                }
            });


            dialog.show();

        }

    }
    /**
     * Draws each ':::'-separated image name as a thumbnail. Files found locally are added at once;
     * missing ones are downloaded in the background and added when the download completes.
     */
    private void displayimage(String img_path, LinearLayout ll_layoutimgdisplay,String popup)
    {

        if(popup.equals("fromdialog"))
        {
            // For the dialog strip, every child except the last is removed, so thumbnails from an
            // earlier call are cleared before the strip is drawn again.
            if(ll_layoutimgdisplay.getChildCount() > 1)
            {
                ll_layoutimgdisplay.removeViews(0,ll_layoutimgdisplay.getChildCount() -1);
            }
        }

        if (!img_path.equals(null) && !img_path.isEmpty()) {
            String[] imgs = img_path.split(":::");
            int img_cnt =0;
            for (int i = 0; i < imgs.length; i++) {
                // Empty parts and names without a dot are skipped. For example, "a.jpg:::" splits
                // into one usable name.
                if (!imgs[i].isEmpty()&&imgs[i].contains(".")) {
                    // Local files live under the app's external files directory in the inspection
                    // image folder, using the stored name as it is.
                    File _img_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_inspection_dir) + imgs[i]);
                    // The text between the last '_' and the last dot is read as the image number.
                    // For "7_12_4_13.jpg" the count is 13, and image_cnt ends as the highest such
                    // number among the listed files. The name layout built in showIntentForPDF has
                    // to keep that number in place, or Integer.valueOf throws.
                    int count =Integer.valueOf(imgs[i].substring(imgs[i].lastIndexOf("_")+1,imgs[i].lastIndexOf(".")));
                    if(count>img_cnt)
                    {
                        img_cnt = count;
                    }
                    image_cnt =img_cnt;

                    if (_img_file.exists()) {
                        if (!addReceipt(_img_file.getAbsolutePath(), ll_layoutimgdisplay,popup)) {
                            Toast.makeText(mainActivity, getString(R.string.err_uploading_inspection_image), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        new fetchInspectionImage(ll_layoutimgdisplay)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imgs[i]);
                    }
                }
            }
        }
    }
    /**
     * Adds a thumbnail at index 0 of the container, so it goes before any child already there. It
     * returns false when no thumbnail can be made from the path, and callers then show an error
     * toast.
     */
    private boolean addReceipt(String img_path, LinearLayout ll_layoutimgdisplay,String popup) {
        Bitmap thumbnailBitmap = sfe.thumbnailBitmap(img_path);
        if (thumbnailBitmap != null) {
            ImageView iv = new ImageView(mainActivity);
            iv.setImageBitmap(thumbnailBitmap);
            ll_layoutimgdisplay.addView(iv, 0);

            // Dialog thumbnails and those on screens opened with flag "main" use a 130 by 130 base
            // size with a width of 60 dips. Other row thumbnails use 100 by 100 with a width of 80
            // dips.
            if(popup!=null&& popup.equals("fromdialog"))
            {
                LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(130, 130);
                layParams.setMargins(0,0,sfe.getDipsFromPixel(3),0);
                iv.setLayoutParams(layParams);
                iv.setLayoutParams(layParams);
                iv.getLayoutParams().width = sfe.getDipsFromPixel(60);
            }
            else {
                if(flag != null && flag.equals("main"))
                {
                    LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(130, 130);
                    layParams.setMargins(0,0,sfe.getDipsFromPixel(3),0);
                    iv.setLayoutParams(layParams);
                    iv.setLayoutParams(layParams);
                    iv.getLayoutParams().width = sfe.getDipsFromPixel(60);
                }
                else {


                    LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(100, 100);
                    layParams.setMargins(0, 0, sfe.getDipsFromPixel(3), 0);
                    iv.setLayoutParams(layParams);
                    iv.setLayoutParams(layParams);
                    iv.getLayoutParams().width = sfe.getDipsFromPixel(80);
                }

            }


            // Only dialog thumbnails open the viewer. Its result comes back under
            // RCP_VIEWER_RETURN and may name a deleted image.
            if(popup.equals("fromdialog")) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (img_path != null && img_path.length() > 0) {
                            Intent i = new Intent(mainActivity, ReceiptViewer.class);
                            i.putExtra("receipt_path", img_path);
                            i.putExtra("receipt_type", "inspections");
                            i.putExtra("inspection_id", inspection_id);
                            startActivityForResult(i, RCP_VIEWER_RETURN);
                        }
                    }
                });
            }

            return true;
        }
        return false;
    }
    /**
     * Picks the file for the next image and opens a chooser offering gallery and camera apps. The
     * name has the form user_task_N_count.jpg. For user 7, task 12, an add-mode count of 3 and
     * image_cnt 0, it is "7_12_4_1.jpg".
     */
    private void showIntentForPDF(int position)
    {
        if(add) {
            // In add mode, N is the vehicle's inspection count including deleted ones, plus one.
            InspSub_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_inspection_dir), dbInter.getUserID() + "_" + task_id.get(position) + "_" + (dbInter.getinspectionCountForAVehidIncludingDeleted(vehID) + 1) + "_" + (image_cnt + 1) + ".jpg");
        }
        else {
            // For an edited submission with a dummy id, N is the inspection's position for the
            // vehicle; for a stored id, N is the inspection id itself.
            if(inspection_id.contains("dummy"))
            {
                InspSub_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_inspection_dir), dbInter.getUserID() + "_" + task_id.get(position) + "_" + (dbInter.getPositionOfInspection(inspection_id,vehID)) + "_" + (image_cnt + 1) + ".jpg");
            }
            else {
                InspSub_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_inspection_dir), dbInter.getUserID() + "_" + task_id.get(position) + "_" + (inspection_id) + "_" + (image_cnt + 1) + ".jpg");
            }
        }

        // Creates the image folder if it is missing, so the camera app can write to the path.
        if (!InspSub_img_temp_path.getParentFile().exists()) {
            InspSub_img_temp_path.getParentFile().mkdirs();
        }
        String[] mimeTypes =
                {"image/*"};
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getContentIntent.setType(mimeTypes[0]);
            getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";

            for (int k = 0; k < 1; k++) {
                mimeTypesStr += mimeTypes[k] + "|";
            }
            getContentIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        List<Intent> intentList = new ArrayList<Intent>();
        // One camera intent is made for each app that can capture images, each pointed at the
        // target file, and they are added as extra choices in the chooser.
        Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        java.util.List<ResolveInfo> listCam = mainActivity.getPackageManager().queryIntentActivities(pickIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(pickIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider", InspSub_img_temp_path));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(InspSub_img_temp_path));
            }
            intentList.add(intent);
        }
        Intent chooserIntent = Intent.createChooser(getContentIntent, getString(R.string.image_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
        startActivityForResult(chooserIntent, RCP_GALLERY_PICKER);
    }
    /**
     * Downloads one image by name and stores it under the same local name, then adds its thumbnail
     * to the container given at construction.
     */
    private class fetchInspectionImage extends AsyncTask<String, Void, String> {
        File temp_file;
        LinearLayout ll_layoutimgdisplay;
        fetchInspectionImage(LinearLayout ll_layoutimgdisplay)
        {
            this.ll_layoutimgdisplay=ll_layoutimgdisplay;
        }

        @Override
        protected String doInBackground(String... params) {
            FileOutputStream fos =null;
            InputStream is = null;
            try {
                int org_id = dbInter.getOrgID();
                // The URL is the configured base plus "/org_" + org id + "/inspections/" +
                // inspection id + "/" + image name.
                String url = mainActivity.getString(R.string.s3_image_url_inspections) + "/org_" + org_id + "/inspections/" + inspection_id + "/" + params[0];

                is = new URL(url).openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);

                temp_file = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_inspection_dir) + params[0]);
                if (!temp_file.getParentFile().exists()) {
                    temp_file.getParentFile().mkdirs();
                }

                fos = new FileOutputStream(temp_file);
                // Names containing jpg or jpeg in either case are saved as JPEG and all others as
                // PNG, both at quality 100.
                if (params[0].contains("jpg") || params[0].contains("jpeg")|| params[0].contains("JPG") || params[0].contains("JPEG"))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                else
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            } catch (Exception e) {
                e.printStackTrace();
                return "fail";
            } finally {
                // Both streams are closed in finally, on success and on failure.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return "success";
        }
        @Override
        protected void onPostExecute(String success) {
            // Runs on the main thread, so adding the view here is allowed. A failed download adds
            // nothing and shows no message.
            if (success.equals("success")) {
                if(temp_file !=null && !temp_file.getAbsolutePath().isEmpty())
                {
                    addReceipt(temp_file.getAbsolutePath(), ll_layoutimgdisplay,"");
                }
            }
        }

    }
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        // Keeps the pending image path so onCreate can restore it if the activity is recreated
        // while the camera or picker is open.
        if (InspSub_img_temp_path != null) {
            savedState.putString(getString(R.string.BundlePhotoPath), InspSub_img_temp_path.getPath());
        }
        super.onSaveInstanceState(savedState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handles a returned image. The camera writes straight to InspSub_img_temp_path, while a
        // gallery pick is copied there first. Either way the file name is appended to
        // pics_on_popup and its thumbnail is added to the open dialog.
        if (requestCode == RCP_GALLERY_PICKER && resultCode == RESULT_OK) {
            boolean isCamera;

            // Detects a camera result: no intent, the capture action, or, when there is no action,
            // no data URI or a data URI that contains the target path.
            if (intent != null) {
                final String action = intent.getAction();
                if (action != null) {
                    isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                } else {
                    isCamera = (intent.getData() == null) || (!intent.getData().toString().isEmpty() && intent.getData().toString().length() > 1 && intent.getData().toString().contains(InspSub_img_temp_path.getAbsolutePath()));
                }
            } else {
                isCamera = true;
            }
            if (!isCamera) {
                Uri selectedImageUri = intent.getData();
                try {
                    // The last 4 characters (".jpg") are cut from the target path before copying.
                    // The path returned by the copy then becomes the image file.
                    String temp_path = InspSub_img_temp_path.getAbsolutePath();
                    String returnedFilePath = sfe.copyFromUri(selectedImageUri, temp_path.substring(0, temp_path.length() - 4));
                    File selected_file = new File(returnedFilePath);
                    InspSub_img_temp_path = selected_file;

                    if(add) {
                        if (InspSub_img_temp_path != null && !InspSub_img_temp_path.getName().isEmpty()) {
                            // Appends with the separator and drops a leading one. For example, ""
                            // becomes "b.jpg", and "a.jpg" becomes "a.jpg:::b.jpg".
                            pics_on_popup = pics_on_popup + ":::" + InspSub_img_temp_path.getName();
                            if (pics_on_popup.startsWith(":::")) {
                                pics_on_popup = pics_on_popup.substring(3);
                            }
                            image_cnt++;
                        }
                    }
                    else if(edit)
                    {
                        if (InspSub_img_temp_path != null) {
                            pics_on_popup = pics_on_popup + ":::" + InspSub_img_temp_path.getName();
                            if (pics_on_popup.startsWith(":::")) {
                                pics_on_popup = pics_on_popup.substring(3);
                            }
                            image_cnt++;
                        }
                    }
                    else {
                        Toast.makeText(mainActivity, getString(R.string.err_downloading_inspection_image), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mainActivity, getString(R.string.err_downloading_inspection_image), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (InspSub_img_temp_path != null) {
                    pics_on_popup =pics_on_popup + ":::" +  InspSub_img_temp_path.getName();
                    if(pics_on_popup.startsWith(":::"))
                    {
                        pics_on_popup = pics_on_popup.substring(3);
                    }
                    image_cnt++;
                } else {
                    Toast.makeText(mainActivity, getString(R.string.err_downloading_inspection_image), Toast.LENGTH_SHORT).show();
                }
            }
            if (InspSub_img_temp_path != null) {
                if (InspSub_img_temp_path.getName() != null && !InspSub_img_temp_path.getName().isEmpty()) {

                    // Empty files are skipped. Non-empty ones are rotated if needed, and those
                    // over 1,000,000 bytes are resized with the argument 1000 before the thumbnail
                    // is added.
                    long size = dbInter.getImageSize(InspSub_img_temp_path.getAbsolutePath());
                    if(size >0) {
                        dbInter.rotateImageIfNeeded(InspSub_img_temp_path.getAbsolutePath());
                        if(size > 1000000)
                        {
                            dbInter.resizeBitmap(InspSub_img_temp_path.getAbsolutePath(),1000);
                        }
                        if (!addReceipt(InspSub_img_temp_path.getAbsolutePath(), ll_popup_images,"fromdialog")) {
                            Toast.makeText(mainActivity, getString(R.string.err_downloading_inspection_image), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mainActivity, getString(R.string.err_downloading_inspection_image), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == RCP_VIEWER_RETURN && resultCode == RESULT_OK) {
            // The viewer returns the name of a deleted image. That name is removed from the
            // dialog's list and the strip is drawn again.
            String deleted_file_path = intent.getStringExtra("deleted_receipt_name");
            if (deleted_file_path != null && !deleted_file_path.isEmpty()) {
                if(pics_on_popup.contains(deleted_file_path)) {
                    // Removing a middle name leaves a doubled separator. For example, deleting
                    // "b.jpg" from "a.jpg:::b.jpg:::c.jpg" gives "a.jpg::::::c.jpg", which is
                    // collapsed to "a.jpg:::c.jpg". A leading or trailing separator is then
                    // trimmed.
                    pics_on_popup = pics_on_popup.replace(deleted_file_path, "");
                    if ((pics_on_popup != null && !pics_on_popup.isEmpty())) {
                        pics_on_popup = pics_on_popup.replace("::::::", ":::");

                        if (pics_on_popup.startsWith(":::")) {
                            pics_on_popup = pics_on_popup.substring(3);
                        }
                        if ((pics_on_popup.endsWith(":::"))) {
                            pics_on_popup = pics_on_popup.substring(0, pics_on_popup.length() - 3);
                        }
                    }
                    displayimage(pics_on_popup,ll_popup_images,"fromdialog");
                }
                // The extra is removed once handled.
                intent.removeExtra("deleted_receipt_name");
            }
        }
        else if(requestCode == FROM_INSPECTION_FORM_LIST)
        {
            populateListofInspectionSubmission();
        }
    }
}
