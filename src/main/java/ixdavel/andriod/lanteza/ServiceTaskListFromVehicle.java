/*
 * Lists the service tasks for the active vehicle and lets the user add, edit or delete custom
 * tasks through a dialog. The active vehicle id is read from the settings preference and falls
 * back to dbInter.fetchFirstVehid(). Choosing a vehicle in the spinner writes it back to the
 * preference and rebuilds the list. The list is rebuilt in onResume and after each successful add,
 * update or delete. The dialog fragment uses the hosting activity's dbInter, vehID, sfe and
 * populateListView directly, so it must be shown from this activity. Each successful change is
 * queued in the sync table, and then sendDataToServer is called on the engine.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ServiceTaskListFromVehicle extends AppCompatActivity {

    private int width;
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * Id of the vehicle whose tasks are shown. It is read by populateListView and by the dialog's
     * add and update paths, and it changes only when a spinner item is selected.
     */
    private String vehID;
    /**
     * Vehicle ids and their pictures, replaced in onCreate by MainActivity's static lists.
     * MyAdapter reads both lists by the same position, so the picture list must be at least as
     * long as the id list.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private DatabaseInterface dbInter;
    private AppCompatActivity mainActivity;
    private ListView serviceList;
    private LanteZaEngine sfe;
    /**
     * Date format chosen in onCreate to suit the device locale.
     */
    DateFormat df_d_MMM_yyyy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this;
        dbInter = new DatabaseInterface(this);

        getIntent().getExtras();

        setContentView(R.layout.service_task_list_from_vehicle);

        // getBestDateTimePattern exists only from API 18. Older devices use the system medium date
        // format instead.
        if (Build.VERSION.SDK_INT >= 18) {

            String formatString = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy"); //Set the format string
            df_d_MMM_yyyy = new SimpleDateFormat(formatString);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        vehid_array = new ArrayList<String>();
        pic_bmp_array = new ArrayList<Bitmap>();

        //Use the action bar to display title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.service_task));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        spSettings = getSharedPreferences(getString(R.string.SPSettings), 0);
        spSettingsEdit = spSettings.edit();

        // If no active vehicle has been saved yet, the first vehicle from the database is used.
        // The choice is not written back at this point.
        vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());

        final Spinner vehSpinner = (Spinner) findViewById(R.id.spinnerActiveVeh);

        TextView vehNameTV = (TextView) findViewById(R.id.textViewActVeh);
        ImageView image_view = (ImageView) findViewById(R.id.imageViewPic);

        // These assignments replace the empty lists created above. The activity then shares the
        // same list objects as MainActivity instead of holding copies of them.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;

        serviceList = (ListView) findViewById(R.id.serviceList);

        // Set the drop down box
        if (vehid_array.size() > 1) //there are multiple vehs
        {
            // A spinner is shown only when there is more than one vehicle to choose from.
            MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            vehSpinner.setAdapter(adapter);
            int pos = 0;
            // This is a linear search for vehID. If the loop runs to the end, pos equals the list
            // size. For example, with ids [A, B] and vehID C, pos ends at 2.
            for (pos = 0; pos < vehid_array.size(); pos++) {
                if (vehid_array.get(pos).equals(vehID))
                    break;

            }
            // If the saved vehicle is not in the list, its name is looked up and shown as text and
            // the spinner is hidden.
            if (pos == vehid_array.size()) //vehID not present
            {
                vehNameTV.setText(dbInter.getVehNameFromVehID(vehID)); //Display the veh name
                vehSpinner.setVisibility(View.GONE);

            } else // selected vehID present
            {
                // The spinner already shows the vehicle picture in each row, so the separate image
                // view is hidden.
                vehSpinner.setSelection(pos, false);
                image_view.setVisibility(View.INVISIBLE); //No need of image
            }


        } else {
            // A single entry equal to the NoActVehMsg string marks that there is no vehicle. A
            // dialog that cannot be cancelled is then shown, taken from AddService.
            if (vehid_array.size() == 1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                AddService.NoVehDialogFragment nvdf = new AddService.NoVehDialogFragment(mainActivity);
                nvdf.setCancelable(false);
                nvdf.show(getSupportFragmentManager().beginTransaction(),
                        "no veh");
            }
            // With zero or one vehicle, the name is shown as plain text.
            vehNameTV.setText(dbInter.getVehNameFromVehID(vehID));

            // Only the first picture is relevant here, and a null entry leaves the image view
            // unchanged.
            if (pic_bmp_array.size() > 0) {
                if (pic_bmp_array.get(0) != null) {
                    Bitmap bmp;
                    if ((bmp = pic_bmp_array.get(0)) != null) {
                        image_view.setImageBitmap(bmp);
                        image_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        image_view.setAdjustViewBounds(true);
                    }
                }
            }


            // With zero or one vehicle there is nothing to choose, so the spinner is hidden.
            vehSpinner.setVisibility(View.GONE);
        }

        vehSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected id is saved with apply(), which writes in the background, and the
                // list is reloaded for that vehicle.
                vehID = vehid_array.get(position);
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
                spSettingsEdit.apply();
                populateListView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The task id comes from the tag that ServicesListAdapter.getView sets on this
                // TextView. The two must keep using the same view id.
                String s_t_id = ((TextView) view.findViewById(R.id.tvServiceTask)).getTag().toString();

                Cursor st_cursor = dbInter.fetchServiceTask(s_t_id);

                if (st_cursor.moveToFirst()) {
                    // Column 0 is the id, column 2 the name and column 4 the recurring flag.
                    // Column 3 holds the vehicle scope, which becomes 1 only for the exact value
                    // "All". The dialog opens in edit mode because it receives a name.
                    ServiceTaskListFromVehicle.AddCustomDialogFragment acdf = new ServiceTaskListFromVehicle.AddCustomDialogFragment(st_cursor.getString(0), st_cursor.getString(2), st_cursor.getInt(4), st_cursor.getString(3).equals("All") ? 1 : 0, mainActivity);
                    acdf.show(getSupportFragmentManager().beginTransaction(), "add custom");
                }
                // The cursor is closed on both paths, including when no row is found.
                st_cursor.close();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is first filled here, after onCreate, and refilled on each return to this
        // screen so that changes made elsewhere appear.
        populateListView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow in the action bar behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_add:

                // The constructor without task data leaves oldServiceName empty, so the dialog
                // opens in add mode.
                AddCustomDialogFragment acdf = new AddCustomDialogFragment(mainActivity);
                acdf.show(getSupportFragmentManager().beginTransaction(),
                                            "add custom");
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Rebuilds the whole list from the tasks of vehID, adding one entry per cursor row to four
     * parallel lists, and then sets a new adapter. An empty cursor gives an empty list.
     */
    private void populateListView() {
        ArrayList<String> s_t_id_array = new ArrayList<String>();
        ArrayList<String> s_t_arr = new ArrayList<String>();
        ArrayList<String> ls_t_date_arr = new ArrayList<String>();
        ArrayList<Integer> recur_arr = new ArrayList<Integer>();

        Cursor st_cur = dbInter.getServiceTasks(vehID);

        if (st_cur.moveToFirst()) {
            do {
                s_t_id_array.add(st_cur.getString(0));
                s_t_arr.add(st_cur.getString(2));
                recur_arr.add(st_cur.getInt(4));

                // Every row gets the not-applicable string in its date column.
                ls_t_date_arr.add(getString(R.string.not_applicable));

            } while (st_cur.moveToNext());
        }
        st_cur.close();

        ServicesListAdapter arrayAdapter = new ServicesListAdapter(mainActivity, R.layout.service_task_list_item, s_t_id_array, s_t_arr, ls_t_date_arr, recur_arr);

        serviceList.setAdapter(arrayAdapter);


    }

    /**
     * Adapter for the task list. It is backed by the task names and keeps the ids, dates and flags
     * at the same positions.
     */
    private class ServicesListAdapter extends ArrayAdapter<String> {

        private ArrayList<String> services;
        private ArrayList<String> taskIds;
        private ArrayList<String> lastDates;
        private ArrayList<Integer> recurringFlags;
        private LayoutInflater myInflator;

        public ServicesListAdapter(Context context, int textViewResourceId, ArrayList<String> task_ids, ArrayList<String> services, ArrayList<String> lastDates, ArrayList<Integer> recurringFlags) {
            super(context, textViewResourceId, services);
            this.taskIds = task_ids;
            this.services = services;
            this.lastDates = lastDates;
            this.recurringFlags = recurringFlags;
            myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call, and convertView is not reused. The
            // resource id passed to the constructor goes only to super.
            View vi = myInflator.inflate(R.layout.service_task_list_from_veh_item, null);
            RelativeLayout layMain = (RelativeLayout) vi.findViewById(R.id.layMain);
            TextView riServiceTask = (TextView) vi.findViewById(R.id.tvServiceTask);
            TextView riServiceDate = (TextView) vi.findViewById(R.id.textViewServiceDate);
            TextView riLastServiceDate = (TextView) vi.findViewById(R.id.textViewLastService);

            riServiceTask.setText(services.get(position));
            // The tag carries the task id for the item click listener in onCreate.
            riServiceTask.setTag(taskIds.get(position));
            riServiceDate.setText(lastDates.get(position));

            return vi;
        }


    }


    /**
     * Dialog for adding or editing a custom service task. It is in edit mode when oldServiceName
     * is not empty and in add mode otherwise.
     */
    public static class AddCustomDialogFragment extends DialogFragment {
        ServiceTaskListFromVehicle parentAct;
        String oldServiceName = "";
        int oldRecurring = 0, oldAllVehs = 0;
        String service_task_id;


        /**
         * The framework uses this empty constructor when it recreates the fragment. parentAct is
         * then null, and onCreateDialog restores it from getActivity().
         */
        public AddCustomDialogFragment() {
        }

        public AddCustomDialogFragment(AppCompatActivity mainActivity) {
            parentAct = (ServiceTaskListFromVehicle) mainActivity;
        }

        /**
         * Edit mode. oldRecurring and oldAllVehs are 1 for true and 0 for false.
         */
        AddCustomDialogFragment(String service_task_id, String oldServiceName, int oldRecurring, int oldAllVehs, AppCompatActivity mainActivity) {
            this.service_task_id = service_task_id;
            this.oldServiceName = oldServiceName;
            this.oldRecurring = oldRecurring;
            this.oldAllVehs = oldAllVehs;
            parentAct = (ServiceTaskListFromVehicle) mainActivity;
        }

        /**
         * Saving these values lets a recreated fragment reopen in the same mode with the same
         * task. Without them, the empty constructor would lead to add mode.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("service_task_id", service_task_id);
            outState.putString("oldServiceName", oldServiceName);
            outState.putInt("oldRecurring", oldRecurring);
            outState.putInt("oldAllVehs", oldAllVehs);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // This cast requires that the host activity is a ServiceTaskListFromVehicle.
            if (parentAct == null) {
                parentAct = (ServiceTaskListFromVehicle) getActivity();
            }
            if (savedInstanceState != null) {
                service_task_id = savedInstanceState.getString("service_task_id");
                // The default of "" keeps the length check below from failing when the name is
                // missing.
                oldServiceName = savedInstanceState.getString("oldServiceName", "");
                oldRecurring = savedInstanceState.getInt("oldRecurring");
                oldAllVehs = savedInstanceState.getInt("oldAllVehs");
            }

            // Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(parentAct);
            final View dialogView = inflater.inflate(R.layout.add_custom_task, null);
            final EditText ed_add_custom = (EditText) dialogView.findViewById(R.id.EditTextAddCustom);
            final CheckBox cb_recurring = (CheckBox) dialogView.findViewById(R.id.checkboxRecurring);
            final CheckBox cb_apply_all_vehs = (CheckBox) dialogView.findViewById(R.id.checkboxAllVehs);

            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);

            // Set the layout for the dialog
            builder.setView(dialogView);

            final AlertDialog ad;

            // A non-empty previous name selects edit mode and fills the fields with the stored
            // values.
            if (oldServiceName.length() > 0) {
                ed_add_custom.setText(oldServiceName);

                if (oldRecurring == 1) {
                    cb_recurring.setChecked(true);
                } else {
                    cb_recurring.setChecked(false);
                }
                if (oldAllVehs == 1) {
                    cb_apply_all_vehs.setChecked(true);
                } else {
                    cb_apply_all_vehs.setChecked(false);
                }
                builder.setTitle(getString(R.string.edit_custom_task));
                // The buttons are created with null listeners, and real listeners are attached in
                // onShow. A click then does not close the dialog on its own, so an invalid name
                // leaves it open.
                builder.setPositiveButton(getString(R.string.update), null);
                builder.setNeutralButton(getString(R.string.delete), null);
                builder.setNegativeButton(getString(R.string.cancel), null);
                ad = builder.create();

                ad.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {

                        // Buttons exist only once the dialog is shown, which is why they are
                        // looked up inside onShow.
                        Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                String new_custom_task = ed_add_custom.getText().toString();
                                // An empty name shows a toast and keeps the dialog open.
                                if ((new_custom_task != null) && !(new_custom_task.equals(""))) {
                                    int recur = 0, allV = 0;
                                    recur = cb_recurring.isChecked() ? 1 : 0;
                                    allV = cb_apply_all_vehs.isChecked() ? 1 : 0;

                                    // Ticking "all vehicles" stores the scope "All". Otherwise the
                                    // task is tied to the active vehicle.
                                    long updated = parentAct.dbInter.updateServiceTask(service_task_id, new_custom_task, allV == 1 ? "All" : parentAct.vehID, recur);

                                    try {
                                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A result of 0 is treated as no row updated. The dialog still
                                    // closes after the error toast.
                                    if (updated == 0) //Task was not updated
                                    {
                                        Toast.makeText(parentAct, getString(R.string.err_upd_custom), Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    } else {

                                        // The renamed task is replaced at the same position in
                                        // AddService.serviceList, so any cost lists kept by
                                        // position stay aligned.
                                        if (AddService.serviceList.contains(oldServiceName)) {
                                            AddService.serviceList.set(AddService.serviceList.indexOf(oldServiceName), new_custom_task);
                                        }
                                        parentAct.populateListView();
                                        Toast.makeText(parentAct, getString(R.string.succ_upd_custom), Toast.LENGTH_SHORT).show();
                                        // The change is queued in the sync table before
                                        // sendDataToServer is called.
                                        parentAct.dbInter.addToSyncTable(DatabaseHelper.serviceTasksTable, "edit", service_task_id, null, null);
                                        parentAct.sfe.sendDataToServer();
                                        dismiss();

                                    }
                                } else //task name null or empty
                                {
                                    Toast.makeText(parentAct, getString(R.string.invalid_service), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

                        // Deletion goes ahead only if no service and no reminder refers to the
                        // task.
                        b = ad.getButton(AlertDialog.BUTTON_NEUTRAL);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                //First check whether the service task id is used in a service
                                boolean task_exists_in_A = parentAct.dbInter.checkIfServiceTaskExistsInAService(service_task_id);

                                if (!task_exists_in_A) // It doesn't exist in a service so we can proceed
                                {
                                    //Then check whether it is used in a reminder
                                    boolean task_exists_in_B = parentAct.dbInter.checkIfServiceTaskExistsInReminder(service_task_id);
                                    if (!task_exists_in_B) // It doesn't exist in a reminder so we can proceed
                                    {

                                        // Only reached when neither check found a reference to the
                                        // task.
                                        long del = parentAct.dbInter.deleteServiceTask(service_task_id);
                                        try {
                                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (del == 0) //Task was not deleted
                                        {
                                            Toast.makeText(parentAct, getString(R.string.err_del_custom), Toast.LENGTH_SHORT).show();
                                            dismiss();
                                        } else {
                                            // The index is read before the name is removed. The
                                            // same index is then removed from partsCost and
                                            // labourCost so the three lists stay parallel. For
                                            // example, removing the name at index 2 also removes
                                            // cost entries 2.
                                            if (AddService.serviceList.contains(oldServiceName)) {
                                                int pos = AddService.serviceList.indexOf(oldServiceName);
                                                AddService.serviceList.remove(oldServiceName);
                                                AddService.partsCost.remove(pos);
                                                AddService.labourCost.remove(pos);
                                            }


                                            parentAct.populateListView();


                                            Toast.makeText(parentAct, getString(R.string.succ_del_custom), Toast.LENGTH_SHORT).show();
                                            // As with an update, the change is queued for sync
                                            // before the send is triggered.
                                            parentAct.dbInter.addToSyncTable(DatabaseHelper.serviceTasksTable, "edit", service_task_id, null, null);
                                            parentAct.sfe.sendDataToServer();
                                            dismiss();

                                        }
                                    } else //Task exists in a reminder
                                    {
                                        // When the task is still in use, a popup explains why, and
                                        // the edit dialog stays open.
                                        GenericPopup gp = new GenericPopup("Odo Err", getString(R.string.service_task_exists_title), getString(R.string.service_task_exists_in_reminder_msg));
                                        gp.show(parentAct.getSupportFragmentManager(), "st del err");
                                    }
                                } else //task exists in a service
                                {
                                    GenericPopup gp = new GenericPopup("Odo Err", getString(R.string.service_task_exists_title), getString(R.string.service_task_exists_msg));
                                    gp.show(parentAct.getSupportFragmentManager(), "st del err");

                                }

                                // The keyboard is hidden after every delete attempt, whether it
                                // succeeded, failed or was blocked.
                                try {
                                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });

                        b = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The listener is attached by hand because the button was created
                                // with a null listener.
                                dismiss();
                            }
                        });
                    }
                });
            } else {
                // Add mode has no delete button, and recurring is checked by default.
                builder.setTitle(getString(R.string.add_custom_task));
                //set default
                cb_recurring.setChecked(true);
                builder.setPositiveButton(getString(R.string.add), null);
                builder.setNegativeButton(getString(R.string.cancel), null);

                ad = builder.create();


                ad.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {

                        Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                String new_custom_task = ed_add_custom.getText().toString();
                                if ((new_custom_task != null) && !(new_custom_task.equals(""))) {
                                    int recur, allV;
                                    recur = cb_recurring.isChecked() ? 1 : 0;
                                    allV = cb_apply_all_vehs.isChecked() ? 1 : 0;

                                    // New ids take the form org_user_vehicle_n, where n is one
                                    // more than the vehicle's task count. For example, org 3, user
                                    // 7, vehicle V1 and 2 tasks give 3_7_V1_3. If that id exists,
                                    // the next try is 3_7_V1_4.
                                    int org_id = parentAct.dbInter.getOrgID();
                                    int task_count = parentAct.dbInter.getServiceTaskCount(parentAct.vehID);
                                    String next_task_id = org_id + "_" + parentAct.dbInter.getUserID() + "_" + parentAct.vehID + "_" + (task_count + 1);
                                    // An id still taken, e.g. after an earlier task was deleted, raises the count.
                                    Cursor existing = parentAct.dbInter.fetchServiceTask(next_task_id);
                                    // Each taken id raises task_count and builds the next
                                    // candidate. The loop ends at the first id for which no row is
                                    // found.
                                    while (existing.moveToFirst()) {
                                        existing.close();
                                        task_count++;
                                        next_task_id = org_id + "_" + parentAct.dbInter.getUserID() + "_" + parentAct.vehID + "_" + (task_count + 1);
                                        existing = parentAct.dbInter.fetchServiceTask(next_task_id);
                                    }
                                    existing.close();

                                    // The scope is "All" or the active vehicle, as in the update
                                    // path.
                                    long add = parentAct.dbInter.addServiceTask(next_task_id, org_id, new_custom_task, allV == 1 ? "All" : parentAct.vehID, recur);

                                    try {
                                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A return of -1 is treated as a failed insert. The dialog
                                    // closes after the error toast.
                                    if (add == -1) //Task was not added
                                    {
                                        Toast.makeText(parentAct, getString(R.string.err_add_custom), Toast.LENGTH_SHORT).show();
                                        dismiss();
                                    } else {

                                        parentAct.populateListView();
                                        Toast.makeText(parentAct, getString(R.string.succ_add_custom), Toast.LENGTH_SHORT).show();
                                        // The new task id is queued with the "add" action and then
                                        // sent.
                                        parentAct.dbInter.addToSyncTable(DatabaseHelper.serviceTasksTable, "add", next_task_id, null, null);
                                        parentAct.sfe.sendDataToServer();
                                        dismiss();

                                    }

                                    try {
                                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else //task name null or empty
                                {
                                    Toast.makeText(parentAct, getString(R.string.invalid_service), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                        b = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                    }
                });
            }

            // The same dialog object is returned in both modes. Its button behaviour is set only
            // in the listener attached for the mode in use.
            return ad;
        }
    }

    /**
     * Spinner adapter that shows each vehicle's name, looked up from the database for every view,
     * together with its picture at the same position.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehIDs = new ArrayList<String>();
        ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();

        public MyAdapter(Context context,
                         int textViewResourceId,
                         ArrayList<String> objects,
                         ArrayList<Bitmap> bmpPics) {
            super(context, textViewResourceId, objects);
            vehIDs = objects;
            bmps = bmpPics;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // The open list and the closed spinner use separate layouts. Both build a fresh view
            // on each call.
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Builds the view for the closed spinner using the custom_active_veh_spinner layout.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView vehIDTV = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            vehIDTV.setText(dbInter.getVehNameFromVehID(vehIDs.get(position)));

            ImageView image_view = (ImageView) mySpinner.findViewById(R.id.imageViewPic);


            // A null picture leaves the image view as the layout defines it.
            if (bmps.get(position) != null) {
                Bitmap bmp;
                if ((bmp = bmps.get(position)) != null) {
                    image_view.setImageBitmap(bmp);
                    image_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image_view.setAdjustViewBounds(true);
                }
            }

            return mySpinner;
        }

        /**
         * Builds each row of the open list with the dropdown layout. Apart from that layout it
         * matches getCustomView.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView vehIDTV = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            vehIDTV.setText(dbInter.getVehNameFromVehID(vehIDs.get(position)));

            ImageView image_view = (ImageView) mySpinner.findViewById(R.id.imageViewPic);


            if (bmps.get(position) != null) {
                Bitmap bmp;
                if ((bmp = bmps.get(position)) != null) {
                    image_view.setImageBitmap(bmp);
                    image_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image_view.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }

}
