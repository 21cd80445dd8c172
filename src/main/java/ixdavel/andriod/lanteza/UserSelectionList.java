/*
 * Lets the user pick one person from a list of checkboxes and hands the choice back to the calling
 * screen through that screen's static field. The "source" extra picks the heading, the set of user
 * ids and the field that is both pre-checked and written. Fill-up, service, expense, SEM and trip
 * sources list the operators of the vehicle in "vehID". "user" lists admins, or managers and
 * admins for operators, minus the user being edited. Any other source lists the current user and
 * then every user. Three parallel lists, ids, names and checked flags, share one index and feed
 * the adapter. A tap stores the row's id and finishes the activity.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class UserSelectionList extends AppCompatActivity {

    private Activity mainActivity;

    private Typeface tf_reg;

    /**
     * Current user's id from the database. The fallback branch lists it first, and the name lookup
     * treats it specially.
     */
    private String self_user_id;

    public void onCreate(Bundle b){

        super.onCreate(b);

        mainActivity = this;
        DatabaseInterface dbi = new DatabaseInterface(this);

        ArrayList<String> user_id = new ArrayList<>();
        ArrayList<String> user_name = new ArrayList<>();
        Cursor cur;
        ArrayList <Boolean> checked = new ArrayList<>();

        self_user_id = dbi.getUserID();

        // "source" must be present. Every later branch compares against it, and the click listener
        // reads it too.
        String source = (String)getIntent().getExtras().getString("source");

        //GETTING ACTION BAR, ENABLING BACK BUTTON
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        //DONE.

        setContentView(R.layout.vehicle_operator_list);

        final ListView listView = (ListView)findViewById(R.id.list);
        final TextView tv = (TextView)findViewById(R.id.tvAssignedOp);

        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(),"font/Roboto-Regular.ttf");
        tv.setTypeface(tf_reg);

        if(source.equals("fillup"))
            tv.setText(getString(R.string.filled_by));
        else if(source.equals("service"))
            tv.setText(getString(R.string.serviced_by));
        else if(source.equals("expense"))
            tv.setText(getString(R.string.expense_by));
        else if(source.equals("sem"))
            tv.setText(getString(R.string.entered_by));
        else if(source.equals("trip"))
            tv.setText(getString(R.string.trip_by));
        else tv.setText(getString(R.string.select_manager));

        // Each vehicle-linked source lists the people from fetchOpsForAVeh for the vehicle id in
        // "vehID".
        if(source.equals("fillup") || source.equals("service") || source.equals("expense") || source.equals("sem") || source.equals("trip")){
            String this_vehicle_id = getIntent().getExtras().getString("vehID");
            user_id = dbi.fetchOpsForAVeh(this_vehicle_id);
        }else if(source.equals("user")) {
            //means is Add User. This activity is called from AddUser and thus UserID, etc. is passed
            String user_role = (String) getIntent().getExtras().getString("role");
            String org_user_id = (String) getIntent().getExtras().getString("userID");

            // An operator is offered managers and admins. Any other role is offered admins only.
            if (user_role.equals("operator"))
                user_id = dbi.fetchAllManagersAndAdmins();
            else
                user_id = dbi.fetchAllAdmins();

            // Removes the user being edited from the candidates. remove(Object) drops the first
            // match and does nothing if the id is absent.
            user_id.remove(org_user_id);
        }else{
            // The current user goes in first, ahead of the rows from fetchAllUsers.
            user_id.add(self_user_id);

            cur = dbi.fetchAllUsers();
            // moveToFirst returns false on an empty cursor, so no rows are added, and the cursor
            // is closed either way.
            if (cur.moveToFirst()) {
                do {
                    user_id.add(cur.getString(0));
                } while (cur.moveToNext());
            }
            cur.close();
        }

        // For each id this adds one name and one checked flag, so the three lists keep the same
        // length and order.
        for(int j = 0; j< user_id.size(); j++) {

            String u_name = dbi.getUserNameFromID(user_id.get(j));

            // The current user may have no stored name under their id. The account's own name is
            // used instead.
            if (u_name.isEmpty() && user_id.get(j).equals(self_user_id))
                u_name = dbi.getUserName();

            user_name.add(u_name);

            // A row is pre-checked when its id equals the caller's current choice. For example,
            // ids [u1, u2] with AddFillup.filler_user_id set to u2 give checked [false, true]. A
            // null choice leaves every row unchecked.
            if(source.equals("fillup")) {
                if (AddFillup.filler_user_id != null && AddFillup.filler_user_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }else if(source.equals("service")) {
                if (AddService.servicer_user_id != null && AddService.servicer_user_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }else if(source.equals("expense")) {
                if (AddExpense.expense_user_id != null && AddExpense.expense_user_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }else if(source.equals("sem")){
                if (AddSEM.entered_user_id != null && AddSEM.entered_user_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }else if(source.equals("trip")){
                if (AddTrip.trip_user_id != null && AddTrip.trip_user_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }else{
                if (UserProfile.manager_id != null && UserProfile.manager_id.equals(user_id.get(j))) {
                    checked.add(true);
                } else {
                    checked.add(false);
                }
            }
        }

        listView.setAdapter(new VehicleOpListAdapter(mainActivity, R.layout.vehicle_op_list_item, user_id, user_name, checked));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                // The checkbox tag holds the row's user id, set in getView. Checking the box only
                // gives visual feedback before the screen closes.
                CheckBox cb = (CheckBox)v.findViewById(R.id.cbVehOp);
                cb.setChecked(true);

                // The chosen id goes into the static field of the screen that matches source.
                // Sources without their own branch, including "user", write
                // UserProfile.manager_id.
                if(source.equals("fillup"))
                    AddFillup.filler_user_id = cb.getTag().toString();
                else if(source.equals("service"))
                    AddService.servicer_user_id  = cb.getTag().toString();
                else if(source.equals("expense"))
                    AddExpense.expense_user_id  = cb.getTag().toString();
                else if(source.equals("sem"))
                    AddSEM.entered_user_id = cb.getTag().toString();
                else if(source.equals("trip"))
                    AddTrip.trip_user_id = cb.getTag().toString();
                else
                    UserProfile.manager_id  = cb.getTag().toString();

                // Closing returns to the caller, which reads the static field it owns.
                mainActivity.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            // The action bar's up button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Draws each user as one checkbox. The label comes from the name list and the tag from the id
     * list, read at the same position.
     */
    private class VehicleOpListAdapter extends ArrayAdapter<String> {
        private LayoutInflater myInflator;
        private ArrayList<String> u_id;
        private ArrayList<String> u_name;
        private ArrayList<Boolean> checked;

        public VehicleOpListAdapter(Context cont, int viewId, ArrayList<String> user_id, ArrayList<String> user_name, ArrayList<Boolean> is_checked) {
            super(cont, viewId, user_id);
            u_id = user_id;
            u_name = user_name;
            checked = is_checked;
            myInflator = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View cv, ViewGroup parent) {

            // A new row is inflated on every call, and the recycled view cv is not used. Each row
            // therefore starts unchecked, and only rows flagged true need setChecked.
            View vi = myInflator.inflate(R.layout.vehicle_op_list_item, null);

            CheckBox cb = (CheckBox)vi.findViewById(R.id.cbVehOp);
            cb.setTypeface(tf_reg);
            cb.setTag(u_id.get(position));
            cb.setText(u_name.get(position));

            if (checked.get(position))
                cb.setChecked(true);

            return vi;
        }
    }

}
