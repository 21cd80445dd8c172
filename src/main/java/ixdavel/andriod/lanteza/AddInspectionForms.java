/*
 * Activity screen for creating or editing one inspection form, made of a name, a description and a
 * list of task ids. The intent extra form_id picks the mode: "add" means a new form, and any other
 * non-empty value names the form being edited. Each onResume calls populateListofInspection, which
 * rebuilds the rows from the static tlList or, when that is empty, from the ":::"-joined task_ids
 * extra. Save checks the fields, joins tlList with ":::" into a row written through
 * DatabaseInterface, queues a sync entry, calls LanteZaEngine.sendDataToServer, and closes the
 * screen after a delay. DeleteDialogFragment removes the form, then its inspections and their
 * detail rows.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The adapter and the delete dialog both read this activity's fields, so those fields must be set
 * in onCreate before any row is drawn or the menu is used.
 */
public class AddInspectionForms extends AppCompatActivity {

    private DatabaseInterface dbInter;
    /**
     * Holds this activity; it is used as the Context for the database, the engine, toasts and
     * dialogs.
     */
    private AppCompatActivity mainActivity;
    ImageView iv_addispectiontask;
    private ListView list;

    private Typeface tf_reg;
    private FrameLayout main_frameins;
    /**
     * form_id starts as the intent extra ("add" or an existing id); in add mode save replaces it
     * with the generated "dummy_N" id before writing.
     */
    private String form_id, form_name, form_desc;

    EditText editTextformname, editTextformdesc;
    /**
     * add and edit are set only in inits; if form_id is missing or empty both stay false, so the
     * edit title is shown and save puts neither task_ids nor form_id into the row.
     */
    private boolean add = false;
    private boolean edit = false;
    /**
     * Screen width in pixels, read once in onCreate.
     */
    private int width;

    /**
     * Parallel lists behind the adapter rows: entry i of task_id is the id whose name is entry i
     * of task_name.
     */
    private ArrayList<String> task_id, task_name;
    /**
     * Static ":::"-joined ids from the "task_id" extra; it is passed on as "task_idsList" and
     * reset to "" once the last task is removed, so the list is not seeded from it again.
     */
    static String task_ids;
    /**
     * Static, public working set of selected task ids; save writes exactly these, and inits
     * replaces it with a new empty list.
     */
    public static ArrayList<String> tlList;
    /**
     * Engine used to push queued sync entries to the server after a save or delete.
     */
    private LanteZaEngine sfe;

    TextView inspectiontask;
    InspectionTaskAdapter insptask;
    /**
     * Delay in milliseconds between unchecking a task row and removing that task.
     */
    private final int SPLASH_TIME = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        // The layout must be set before inits, because inits looks up its views with findViewById.
        setContentView(R.layout.add_inspection_form);

        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;

        // The typeface is loaded before onResume builds the adapter, whose getView applies tf_reg
        // to every row.
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        inits();
        initListner();

    }

    private void initListner() {
        // Both the add-task image and the task label open InspectionTaskListActivity with the same
        // extras: the current task_ids, form_id, and "add" or "edit" as strflag from the mode.
        iv_addispectiontask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent addinspection = new Intent(AddInspectionForms.this, InspectionTaskListActivity.class);
                addinspection.putExtra("flag", "dalvovo");
                addinspection.putExtra("task_idsList", task_ids);
                addinspection.putExtra("form_id", form_id);
                if (add) {
                    addinspection.putExtra("strflag", "add");
                } else {
                    addinspection.putExtra("strflag", "edit");
                }
                startActivity(addinspection);
            }
        });
        inspectiontask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent addinspection = new Intent(AddInspectionForms.this, InspectionTaskListActivity.class);
                addinspection.putExtra("flag", "dalvovo");
                addinspection.putExtra("task_idsList", task_ids);
                addinspection.putExtra("form_id", form_id);
                if (add) {
                    addinspection.putExtra("strflag", "add");
                } else {
                    addinspection.putExtra("strflag", "edit");
                }
                startActivity(addinspection);
            }
        });

    }

    private void inits() {
        iv_addispectiontask = (ImageView) findViewById(R.id.iv_addispectiontask);
        list = (ListView) findViewById(R.id.list);
        editTextformname = (EditText) findViewById(R.id.editTextformname);
        editTextformdesc = (EditText) findViewById(R.id.editTextformdesc);
        inspectiontask = (TextView) findViewById(R.id.inspectiontask);

        main_frameins = (FrameLayout) findViewById(R.id.main_frameins);

        task_id = new ArrayList<String>();
        task_name = new ArrayList<String>();
        // tlList is static, so a selection left by an earlier instance of this screen would
        // otherwise carry over into this one.
        tlList = new ArrayList<String>();
        Intent intent = getIntent();
        form_id = intent.getStringExtra("form_id");
        form_name = intent.getStringExtra("form_name");
        form_desc = intent.getStringExtra("form_desc");
        task_ids = intent.getStringExtra("task_id");
        // Example: form_id "add" gives add = true; form_id "12" gives edit = true; null or ""
        // leaves both false.
        if (form_id != null) {
            if (!form_id.isEmpty()) {
                if (form_id.equals("add")) {
                    edit = false;
                    add = true;
                } else {
                    edit = true;
                    add = false;
                }
            }
        }
        if (add) {
            //actionbar for add task
            ActionBar aB = getSupportActionBar();
            aB.setTitle(getString(R.string.add_inspection));
            aB.setDisplayShowHomeEnabled(true);
            aB.setDisplayHomeAsUpEnabled(true);
            aB.setHomeButtonEnabled(true);
        } else {
            //actionbar for edit  task
            ActionBar aB = getSupportActionBar();
            aB.setTitle(getString(R.string.edit_inspection_form));
            aB.setDisplayShowHomeEnabled(true);
            aB.setDisplayHomeAsUpEnabled(true);
            aB.setHomeButtonEnabled(true);
        }
        // Only non-empty extras are copied into the fields, so the layout's own empty state stays
        // in place otherwise.
        if (form_name != null) {
            if (!form_name.isEmpty()) {
                editTextformname.setText(form_name);
            }
        }
        if (form_desc != null) {
            if (!form_desc.isEmpty()) {
                editTextformdesc.setText(form_desc);
            }
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is cleared first because this method runs each time the menu is prepared;
        // without the clear, items from earlier inflations would pile up.
        menu.clear();
        // A stored form gets delete and save actions; a new form gets save only.
        if (!form_id.equals("add")) {
            menuInflater.inflate(R.menu.delete_save_menu, menu);
        } else {
            menuInflater.inflate(R.menu.save_menu, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt each time the screen comes to the front, so they show tlList or
        // task_ids as they stand at that moment.
        populateListofInspection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuid = item.getItemId();
        // Home behaves like back; the checks below still run for the same item id.
        if (menuid == android.R.id.home) {
            super.onBackPressed();
        }
        if (menuid == R.id.action_save) {
            save();
        } else if (menuid == R.id.action_delete) {
            // Deletion only goes ahead after confirmation in DeleteDialogFragment, which is given
            // this activity so it can reach form_id and the database.
            new DeleteDialogFragment(mainActivity).show(getSupportFragmentManager().beginTransaction(), "del alert");
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // Checks run in this order: a non-empty name, then at least one task in tlList; each
        // failed check shows its own toast and nothing is written.
        if (!editTextformname.getText().toString().equals(null) && !editTextformname.getText().toString().isEmpty()) {
            if (!editTextformname.getText().toString().equals("")) {
                if (tlList.size() != 0) {

                    ContentValues values = new ContentValues();
                    values.put(DatabaseHelper.form_name, editTextformname.getText().toString());
                    values.put(DatabaseHelper.desc, editTextformdesc.getText().toString());
                    if (add) {
                        if (tlList.size() == 0) {
                            Toast.makeText(mainActivity, mainActivity.getString(R.string.valid_inspection_form_tasklist), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Join example: tlList ["4", "7"] builds "4:::7:::", and cutting at the
                        // last ":::" leaves "4:::7".
                        String ids = "";
                        for (int i = 0; i < tlList.size(); i++) {
                            ids += tlList.get(i) + ":::";
                        }
                        ids = ids.substring(0, ids.lastIndexOf(":::"));
                        values.put(DatabaseHelper.task_ids, ids);
                        // action is 1 for a new form here and 2 for an edited one below.
                        values.put(DatabaseHelper.action, 1);
                        // Example: with 2 dummy forms stored the first candidate is "dummy_3"; if
                        // a row with that id exists, "dummy_4" is tried next, and so on.
                        int dummy_num = dbInter.getDummyInspectionformsCount() + 1;
                        // An id still taken, e.g. after an earlier dummy form was deleted, raises the number.
                        Cursor existing = dbInter.fetchInspectionFormdetails("dummy_" + dummy_num);
                        while (existing.moveToFirst()) {
                            existing.close();
                            dummy_num++;
                            existing = dbInter.fetchInspectionFormdetails("dummy_" + dummy_num);
                        }
                        // Closes the cursor of the last lookup, the one that found no row and
                        // ended the loop.
                        existing.close();
                        form_id = "dummy_" + dummy_num;
                        values.put(DatabaseHelper.form_id, form_id);
                    } else if (edit) {
                        String ids = "";
                        for (int i = 0; i < tlList.size(); i++) {
                            ids += tlList.get(i) + ":::";
                        }
                        ids = ids.substring(0, ids.lastIndexOf(":::"));
                        values.put(DatabaseHelper.task_ids, ids);
                        values.put(DatabaseHelper.form_id, form_id);
                        values.put(DatabaseHelper.action, 2);
                    }
                    // A non-cancelable spinner stays up until the delayed runnable below dismisses
                    // it.
                    final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
                    m_Dialog.setMessage(getString(R.string.saving));
                    m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    m_Dialog.setCancelable(false);
                    m_Dialog.show();
                    // updateOrInsertInspectionForm is called with the final form_id; a result
                    // above 0 counts as success, and only then are the sync entry, the upload and
                    // the close done.
                    if (dbInter.updateOrInsertInspectionForm(values, form_id) > 0) {

                        Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_success), Toast.LENGTH_LONG).show();
                        if (add) {
                            // A new form is always queued as "add"; an edit is queued as "edit"
                            // only when its id does not contain "dummy".
                            dbInter.addToSyncTable(DatabaseHelper.inspection_forms_table, "add", form_id, null, null);
                        } else {
                            if (!form_id.contains("dummy")) {
                                dbInter.addToSyncTable(DatabaseHelper.inspection_forms_table, "edit", form_id, null, null);
                            }
                        }
                        sfe.sendDataToServer();
                        // The screen closes 1500 ms after the upload call, leaving the spinner and
                        // the success toast on screen for that time.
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
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.valid_inspection_form_tasklist), Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.valid_inspection_form_name), Toast.LENGTH_LONG).show();

            }

        } else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.valid_inspection_form_name), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the adapter data. A non-empty tlList wins. Otherwise the ":::"-joined task_ids
     * string is split, for example "4:::7" into ["4", "7"], and tlList is seeded from it. This
     * keeps both lists holding the same ids, except that an id whose name is empty stays only
     * in tlList and gets no row.
     */
    void populateListofInspection() {

        task_id.clear();
        task_name.clear();
        // A non-empty tlList is used as it stands, so removals made on this screen are not undone
        // by the original task_ids extra.
        if (tlList != null && !(tlList.size() <= 0)) {
            for (int i = 0; i < tlList.size(); i++) {
                task_id.add(String.valueOf(tlList.get(i)));
                task_name.add(dbInter.fetchInspectionNameFromTaskID(task_id.get(i)));

            }
            // Tasks whose name lookup comes back empty are dropped from the displayed rows, id and
            // name together, so each row keeps its own id.
            for (int i = 0; i < task_name.size(); i++) {
                if (task_name.get(i).equals("")) {
                    task_name.remove(i);
                    task_id.remove(i);
                    i--;
                }
            }
        } else {
            if (task_ids != null && !task_ids.isEmpty()) {
                ArrayList<String> myArray = new ArrayList<String>(Arrays.asList(task_ids.split(":::")));
                for (int i = 0; i < myArray.size(); i++) {
                    task_id.add(String.valueOf(myArray.get(i)));
                    // Seeding tlList here lets save write the ids that came with the intent even
                    // if the user changes nothing.
                    tlList.add(String.valueOf(myArray.get(i)));
                    task_name.add(dbInter.fetchInspectionNameFromTaskID(task_id.get(i)));

                }
                for (int i = 0; i < task_name.size(); i++) {
                    if (task_name.get(i).equals("")) {
                        task_name.remove(i);
                        task_id.remove(i);
                        i--;
                    }
                }
            }
        }
        // A new adapter is built on every rebuild, so each row's position matches the freshly
        // built lists; the mode flag is passed in as well.
        insptask = new InspectionTaskAdapter(mainActivity, R.layout.inspection_task_list_item, task_id, task_name, add);
        list.setAdapter(insptask);
        insptask.notifyDataSetChanged();
    }

    /**
     * Confirmation dialog for deleting the form being edited; as a nested class it reads the
     * activity's private dbInter, form_id and sfe directly.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        private AddInspectionForms parentAct;

        /**
         * A no-argument constructor is required so the framework can re-create the fragment. A
         * fragment built this way takes its host activity in onCreateDialog.
         */
        public DeleteDialogFragment() {

        }

        /**
         * Used from onOptionsItemSelected; the activity passed in must be an AddInspectionForms,
         * or the cast throws.
         */
        public DeleteDialogFragment(AppCompatActivity activity) {
            parentAct = (AddInspectionForms) activity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A fragment re-created through the no-argument constructor gets its host here
            // instead.
            if (parentAct == null)
                parentAct = (AddInspectionForms) getActivity();
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.del_inspection_form_title));
            builder.setMessage(getString(R.string.del_inspection_form));
            builder.setPositiveButton(getString(R.string.delete),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
                            m_Dialog.setMessage(getString(R.string.deleting));
                            m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            m_Dialog.setCancelable(false);
                            m_Dialog.show();
                            // Deletes the form row first. Only if that succeeds does it go on to
                            // the form's inspections and then each inspection's detail rows. The
                            // inspection ids are read before the inspections are deleted.
                            if (parentAct.dbInter.deleteInspectionForm(parentAct.form_id) != -1) {
                                Toast.makeText(parentAct,
                                        getString(R.string.rec_del_suc),
                                        Toast.LENGTH_LONG).show();
                                ArrayList<String> inspId = new ArrayList<>();
                                // Column 0 of each row is taken as the inspection id whose detail
                                // rows are deleted later.
                                Cursor taskcursor = parentAct.dbInter.fetchAllrecordofInspectionsForThatformID(parentAct.form_id);
                                if (taskcursor.moveToFirst()) {
                                    do {
                                        inspId.add(taskcursor.getString(0));
                                    } while (taskcursor.moveToNext());
                                }
                                if (taskcursor != null) {
                                    taskcursor.close();
                                }
                                // Detail rows are removed only when at least one inspection row
                                // was deleted for this form.
                                if (parentAct.dbInter.deleteAllInspectionsForAFormID(parentAct.form_id) > 0) {
                                    for (int j = 0; j < inspId.size(); j++) {
                                        parentAct.dbInter.deleteAllInspectionsDetailsForAVehid(inspId.get(j));
                                    }
                                }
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
                                // For ids not containing "dummy", an "edit" sync entry is queued
                                // for the form and sent at once.
                                if (!parentAct.form_id.contains("dummy")) {
                                    parentAct.dbInter.addToSyncTable(DatabaseHelper.inspection_forms_table, "edit", parentAct.form_id, null, null);
                                    parentAct.sfe.sendDataToServer();
                                }
                            } else {
                                Toast.makeText(parentAct,
                                        getString(R.string.rec_del_fail),
                                        Toast.LENGTH_LONG).show();
                            }
                            // The activity is finished here whether the delete succeeded or
                            // failed.
                            parentAct.finish();
                        }
                    });
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel only closes the dialog; nothing is deleted.
                            DeleteDialogFragment.this.dismiss();
                        }
                    });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    /**
     * Draws one checked row per task name; unchecking a row schedules that task's removal from the
     * form.
     */
    private class InspectionTaskAdapter extends ArrayAdapter<String> {
        private Context context;
        LayoutInflater myInflator;
        private ArrayList<String> task_id, task_name;
        private boolean add;

        private InspectionTaskAdapter(Context context, int textViewResourceId,
                                      ArrayList<String> id, ArrayList<String> name, boolean action) {

            // The name list is handed to ArrayAdapter, so the row count follows task_name, which
            // populateListofInspection keeps the same length as task_id.
            super(context, textViewResourceId, name);
            this.context = context;
            task_id = id;
            task_name = name;
            add = action;
            myInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A new row is inflated for every position instead of reusing convertView, so each
            // checkbox listener is bound to its own position.
            View v = myInflator.inflate(R.layout.inspection_task_list_item, null);
            TextView taskname = (TextView) v.findViewById(R.id.tvInspectionTask);
            final CheckBox chkbox = (CheckBox) v.findViewById(R.id.iv_deletetask);
            chkbox.setVisibility(View.VISIBLE);
            // Every row starts checked, so the only change a user can make is unchecking, which
            // means remove.
            chkbox.setChecked(true);
            chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // tlList is emptied at once and refilled from task_id when the delayed removal
                    // runs; a save attempted in between sees no tasks and shows the task-list
                    // warning.
                    tlList.clear();
                    startSplashTimer(position);
                }
            });
            taskname.setTypeface(tf_reg);
            taskname.setText(task_name.get(position));


            return v;
        }

    }

    /**
     * Removes the task at pos after SPLASH_TIME (1 s). It then rebuilds tlList from the remaining
     * ids and redraws the list. pos is the row index the checkbox was bound to when the row was
     * drawn; its id is taken at once, so an earlier removal that runs first cannot shift it.
     */
    private void startSplashTimer(int pos) {
        // The id is read now, while pos still indexes the current list, rather than when the
        // delayed runnable runs.
        final String id = task_id.get(pos);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tlList.clear();
                // remove(Object) drops the first entry equal to id, so the removal does not depend
                // on where the row now sits.
                task_id.remove(id);
                Toast.makeText(mainActivity, mainActivity.getString(R.string.task_remove_successfully), Toast.LENGTH_LONG).show();

                for (int i = 0; i < task_id.size(); i++) {
                    tlList.add(task_id.get(i));
                }
                // Example: removing the only task leaves task_id empty; task_ids becomes "" so
                // populateListofInspection shows no rows instead of seeding them again from the
                // extra.
                if (task_id.size() == 0) {
                    task_ids = "";
                }
                // The rebuild reads the refilled tlList, so every task except the removed one is
                // shown again with a fresh adapter.
                populateListofInspection();
            }
        }, SPLASH_TIME);
    }


}
