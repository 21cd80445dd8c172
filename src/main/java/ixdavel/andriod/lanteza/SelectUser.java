/*
 * Shows a list of users, each with a checkbox, for picking people by email. The picks are kept in
 * the static AddServiceReminder.selectuserlist rather than returned. onCreate reads the vehicle ID
 * and the "flag" extra, then populateListForAdmin fills three parallel lists from two user
 * queries. It hands them, along with the IDs that fetchAllUsers' companion query
 * fetchOpsRoleForAVeh returns for that vehicle, to DriverListAdapter. Each row's checkbox state
 * comes from those IDs, the shared selection list and the adapter's own record of unchecked
 * emails, and every tap writes straight back to the shared list.
 */
package ixdavel.andriod.lanteza;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class SelectUser extends AppCompatActivity {
    private DatabaseInterface dbInter;
    /**
     * Parallel lists: index i of userID, name and email describe the same row, while
     * sele_veh_userID holds user IDs used only to decide pre-selection.
     */
    private ArrayList<String> userID, name, email, sele_veh_userID;

    private ListView driverList;
    private FloatingActionButton img_adddocs;
    private String selec_sp_VehID;
    private String RoleID;
    private Typeface tf_reg;
    /**
     * Snapshot of the "flag" extra taken once in onCreate; it stays set even after
     * flagoper_checked_count is cleared, so the other rows keep being pre-selected.
     */
    private boolean preselectAssigned;
    /**
     * Static so other classes can check it; true from onCreate until onDestroy.
     */
    static boolean isVisible = false;
    private FragmentActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(mainActivity);
        setContentView(R.layout.driver_list);
        isVisible = true;
        MainActivity.pos = 2;
        mainActivity.invalidateOptionsMenu();
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.select_user));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        EditText editsearch = (EditText) findViewById(R.id.editTextSearch);
        img_adddocs = (FloatingActionButton) findViewById(R.id.img_adddocs);
        img_adddocs.setVisibility(View.GONE);
        driverList = (ListView) findViewById(R.id.list);
        editsearch.setVisibility(View.GONE);
        userID = new ArrayList<String>();
        name = new ArrayList<String>();
        email = new ArrayList<String>();
        sele_veh_userID = new ArrayList<String>();

        Intent in = getIntent();
        selec_sp_VehID = in.getStringExtra("VehID");
        // The extra defaults to true when absent, so pre-selection is on unless the caller passes
        // false.
        AddServiceReminder.flagoper_checked_count = in.getBooleanExtra("flag", true);
        preselectAssigned = AddServiceReminder.flagoper_checked_count;

        populateListForAdmin();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Up button behaves like Back; the result is still whatever the superclass
            // returns.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    /**
     * Rows from fetchAllUsers come first, then rows from fetchAllUsersWithSelf for the current
     * user ID, each in cursor order with columns 0, 1 and 2 read as ID, name and email. A user
     * returned by both queries therefore appears twice. The three lists are cleared first, so
     * calling this again rebuilds rather than appends.
     */
    void populateListForAdmin() {
        userID.clear();
        name.clear();
        email.clear();
        Cursor c;
        c = dbInter.fetchAllUsers();
        if (c.moveToFirst()) {
            do {
                userID.add(c.getString(0));
                name.add(c.getString(1));
                email.add(c.getString(2));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        c = dbInter.fetchAllUsersWithSelf(dbInter.getUserID());
        if (c.moveToFirst()) {
            do {
                userID.add(c.getString(0));
                name.add(c.getString(1));
                email.add(c.getString(2));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        // Replaced rather than cleared, with the IDs for the vehicle ID from the intent.
        sele_veh_userID = dbInter.fetchOpsRoleForAVeh(selec_sp_VehID);
        // The adapter keeps references to these same lists, and its row count is the size of name.
        DriverListAdapter adapter = new DriverListAdapter(mainActivity,
                R.layout.driver_list_item, userID, sele_veh_userID, name, email);
        driverList.setAdapter(adapter);
    }

    private class DriverListAdapter extends ArrayAdapter<String> {
        private ArrayList<String> userID, name, email, sele_veh_userID;
        private LayoutInflater myInflator;
        /**
         * Starts empty for each new adapter, so rebuilding the list forgets earlier unchecks.
         */
        private final ArrayList<String> uncheckedEmails = new ArrayList<String>();

        public DriverListAdapter(Context context, int resource,
                                 ArrayList<String> userID, ArrayList<String> sele_veh_userID, ArrayList<String> name,
                                 ArrayList<String> email) {
            super(context, resource, name);
            this.userID = userID;
            this.sele_veh_userID = sele_veh_userID;
            this.name = name;
            this.email = email;
            this.myInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so the checkbox has no listener yet and the
            // setChecked calls below trigger no callback.
            convertView = myInflator.inflate(R.layout.select_users, null);
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            TextView tvEmail = (TextView) convertView.findViewById(R.id.tvEmail);
            CheckBox chkbx_email = (CheckBox) convertView.findViewById(R.id.chkbx_email);
            // The listener reads this tag, so the email is the key stored in the selection list.
            chkbx_email.setTag(email.get(position));
            // Pre-select users already assigned to the vehicle
            if (preselectAssigned && sele_veh_userID.contains(userID.get(position))
                    && !uncheckedEmails.contains(email.get(position))) {
                chkbx_email.setChecked(true);
                // For example, with flag true and user ID "7" among the vehicle's IDs, that row is
                // checked and its email is added once to the shared list, so it counts as chosen
                // without being tapped.
                if (!AddServiceReminder.selectuserlist.contains(email.get(position))) {
                    AddServiceReminder.selectuserlist.add(email.get(position));
                }
            }
            tvName.setTypeface(tf_reg);
            tvEmail.setTypeface(tf_reg);
            tvName.setTag(userID.get(position));
            tvName.setText(name.get(position));
            tvEmail.setText(email.get(position));
            // Independent of pre-selection: any email already in the shared list, such as one
            // checked before the row was redrawn, shows as checked.
            if (AddServiceReminder.selectuserlist.contains(email.get(position))) {
                chkbx_email.setChecked(true);
            }
            chkbx_email.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Checking adds the email and drops any earlier uncheck, so pre-selection
                    // applies to that row again on redraw.
                    if (isChecked == true) {
                        AddServiceReminder.selectuserlist.add(chkbx_email.getTag().toString());
                        uncheckedEmails.remove(chkbx_email.getTag().toString());
                    } else {
                        // Unchecking a listed email also clears flagoper_checked_count. The email
                        // is remembered here so the user's uncheck holds when the row is redrawn,
                        // while other assigned users are still pre-selected.
                        uncheckedEmails.add(chkbx_email.getTag().toString());
                        if (AddServiceReminder.selectuserlist.contains(chkbx_email.getTag().toString())) {
                            AddServiceReminder.selectuserlist.remove(chkbx_email.getTag().toString());
                            AddServiceReminder.flagoper_checked_count = false;
                        }
                    }
                }
            });

            return convertView;
        }
    }
}
