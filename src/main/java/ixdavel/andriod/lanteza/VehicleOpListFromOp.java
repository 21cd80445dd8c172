/*
 * Shows a checklist of vehicles that can be assigned to one user. It mirrors the operator
 * checklist but writes into UserProfile's static collections. The user id arrives in the "userID"
 * extra and sets the action bar title. Every vehicle from the database is listed and checked when
 * its id is in UserProfile.displayVehs. Each tap toggles a row and updates displayVehs, addedVehs
 * and removedVehs relative to the assignments held when the screen opened.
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

public class VehicleOpListFromOp extends AppCompatActivity{

    private Activity mainActivity;
    private String user_id;
    private Typeface tf_reg;
    /**
     * Snapshot of the assigned vehicle ids taken when the screen opens. Toggles are compared with
     * it to build the added and removed lists.
     */
    private ArrayList<String> origVehList;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        mainActivity = this;

        DatabaseInterface dbInter = new DatabaseInterface(this);

        ArrayList<String> veh_list_id = new ArrayList<>();
        ArrayList<String> veh_list_name = new ArrayList<>();
        ArrayList<Boolean> veh_list_cb = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            user_id = extras.getString("userID");
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // A missing or empty user id leaves the title unchanged. The signed-in user's name comes
        // from getUserName, and any other user's name is looked up by id.
        if(user_id != null && user_id.length()>0){
            if(user_id.equals(dbInter.getUserID())){
                String usr_name = dbInter.getUserName();
                actionBar.setTitle(usr_name);
            }
            else {
                String usr_name = dbInter.getUserNameFromID(user_id);
                actionBar.setTitle(usr_name);
            }
        }

        setContentView(R.layout.vehicle_operator_list);

        ListView ll = (ListView)  findViewById(R.id.list);
        TextView tvAssOpVeh = (TextView) findViewById(R.id.tvAssignedOp);
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        tvAssOpVeh.setTypeface(tf_reg);
        // The heading is replaced with the assign-vehicles text because this screen reuses the
        // operator list layout.
        tvAssOpVeh.setText(getString(R.string.assign_vehicles));

        // Copied into a new list, so later edits to displayVehs do not change the snapshot.
        origVehList = new ArrayList<>(UserProfile.displayVehs);

        // Every vehicle row is listed in cursor order. The id, name and checked lists grow
        // together so that position i refers to the same vehicle in each.
        Cursor veh_list_cur = dbInter.fetchAllVehicles();
        if(veh_list_cur.moveToFirst()){
            do{
                String id   = veh_list_cur.getString(0);
                String name = veh_list_cur.getString(1);
                if(UserProfile.displayVehs != null && UserProfile.displayVehs.contains(id)){
                    veh_list_id.add(id);
                    veh_list_name.add(name);
                    veh_list_cb.add(true);
                }
                else{
                    veh_list_id.add(id);
                    veh_list_name.add(name);
                    veh_list_cb.add(false);
                }
            } while (veh_list_cur.moveToNext());
        }
        veh_list_cur.close();

        VehicleOpListAdapter vehopadap = new VehicleOpListAdapter(mainActivity, R.layout.vehicle_op_list_item, veh_list_id, veh_list_name, veh_list_cb);
        ll.setAdapter(vehopadap);

        // Each toggle flips the checkbox and the matching flag in veh_list_cb, which the adapter
        // uses when it redraws the row.
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final CheckBox localCB = (CheckBox) view.findViewById(R.id.cbVehOp);

                // Unchecking: the id leaves displayVehs and is listed as removed only if it was in
                // the snapshot; any pending add is dropped. For example, unchecking originally
                // assigned vehicle "3" puts "3" in removedVehs, and checking it again takes it
                // out.
                if (localCB.isChecked()) {
                    localCB.setChecked(false);
                    veh_list_cb.set(position, false);
                    if(UserProfile.displayVehs != null)
                        UserProfile.displayVehs.remove(localCB.getTag().toString());
                    if(origVehList.contains(localCB.getTag().toString()))
                        UserProfile.removedVehs.add(localCB.getTag().toString());
                    UserProfile.addedVehs.remove(localCB.getTag().toString());
                } else if (!localCB.isChecked()) {
                    // Checking: the id joins displayVehs without duplicates and is listed as added
                    // only if it was not in the snapshot; any pending removal is dropped.
                    localCB.setChecked(true);
                    veh_list_cb.set(position, true);
                    if(UserProfile.displayVehs != null && !UserProfile.displayVehs.contains(localCB.getTag().toString()))
                        UserProfile.displayVehs.add(localCB.getTag().toString());
                    if(!origVehList.contains(localCB.getTag().toString()))
                        UserProfile.addedVehs.add(localCB.getTag().toString());
                    UserProfile.removedVehs.remove(localCB.getTag().toString());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button acts like the back button. The call then continues to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:  // Press Back Icon
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one checkbox row per vehicle. The label is the vehicle name and the tag is the
     * vehicle id, which the item click listener reads.
     */
    private class VehicleOpListAdapter extends ArrayAdapter<String> {

        private ArrayList<String> veh_id;
        private ArrayList<String> veh_name;
        private ArrayList<Boolean> checked;

        private LayoutInflater myInflator;

        public VehicleOpListAdapter(Context context, int layout_id, ArrayList<String> veh_id, ArrayList<String> veh_name, ArrayList<Boolean> checked) {

            super(context, layout_id, veh_id);

            this.veh_id = veh_id;
            this.veh_name = veh_name;
            this.checked = checked;

            myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on every call, so the checkmark comes only from the checked
            // list.
            View view = myInflator.inflate(R.layout.vehicle_op_list_item, null);

            final CheckBox veh_op_cb = (CheckBox) view.findViewById(R.id.cbVehOp);

            veh_op_cb.setTypeface(tf_reg);

            veh_op_cb.setTag(veh_id.get(position));
            veh_op_cb.setText(veh_name.get(position));

            // Only a true flag is applied; a false flag leaves the checkbox as the layout defines
            // it.
            if(checked.get(position))
                veh_op_cb.setChecked(true);

            return view;
        }
    }

}
