/*
 * Shows a checklist of users that can be assigned as operators of one vehicle. Changes are written
 * into static collections owned by VehicleDetails and VehicleFrame, and no database writes happen
 * here. The vehicle id arrives in the "vehID" extra. The list shows the current user first, then
 * every user from the database, each checked when its id is in VehicleDetails.displayOps. Each tap
 * toggles a row and keeps displayOps, VehicleFrame.addedOps and VehicleFrame.removedOps consistent
 * with the assignments held when the screen opened.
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

public class VehicleOpList extends AppCompatActivity{

    private Activity mainActivity;
    private String veh_id;
    private Typeface tf_reg;
    /**
     * Snapshot of the assigned operator ids taken when the screen opens. Each toggle is compared
     * with this snapshot to decide whether it adds to or removes from the change lists.
     */
    private ArrayList<String> origOpList;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        mainActivity = this;

        DatabaseInterface dbInter = new DatabaseInterface(this);

        ArrayList<String> oplist_id = new ArrayList<>();
        ArrayList<String> oplist_name = new ArrayList<>();
        ArrayList<Boolean> oplist_cb = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            veh_id = extras.getString("vehID");
        }

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The "add" marker means a vehicle that is not yet saved, so no row is looked up and the
        // title is left unchanged.
        if(!veh_id.equals("add")) {
            Cursor curAct = dbInter.fetchVehicleFromID(veh_id);
            if (curAct.moveToFirst()) {
                // Column 1 of the vehicle row becomes the action bar title.
                actionBar.setTitle(curAct.getString(1));
            }
            curAct.close();
        }
        setContentView(R.layout.vehicle_operator_list);

        ListView ll = (ListView)  findViewById(R.id.list);
        TextView tvAssOpVeh = (TextView) findViewById(R.id.tvAssignedOp);
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        tvAssOpVeh.setTypeface(tf_reg);

        // Copied into a new list, so later edits to displayOps do not change the snapshot.
        origOpList = new ArrayList<>(VehicleDetails.displayOps);

        String usr_id = dbInter.getUserID();
        String usr_name = dbInter.getUserName();

        // The current user is always placed at position 0, checked only if already assigned.
        if(VehicleDetails.displayOps != null && VehicleDetails.displayOps.contains(usr_id))
        {
            oplist_id.add(usr_id);
            oplist_name.add(usr_name);
            oplist_cb.add(true);
        }
        else
        {
            oplist_id.add(usr_id);
            oplist_name.add(usr_name);
            oplist_cb.add(false);
        }
        // Every user row follows in cursor order. The three lists grow together so that position i
        // refers to the same user in each.
        Cursor oplist = dbInter.fetchAllUsers();
        if(oplist.moveToFirst()){
            do{
                String id = oplist.getString(0);
                String name = oplist.getString(1);
                if(VehicleDetails.displayOps != null && VehicleDetails.displayOps.contains(id)){
                    oplist_id.add(id);
                    oplist_name.add(name);
                    oplist_cb.add(true);
                }
                else{
                    oplist_id.add(id);
                    oplist_name.add(name);
                    oplist_cb.add(false);
                }

            } while (oplist.moveToNext());
        }
        oplist.close();

        VehicleOpListAdapter vehopadap = new VehicleOpListAdapter(mainActivity, R.layout.vehicle_op_list_item, oplist_id, oplist_name, oplist_cb);
        ll.setAdapter(vehopadap);

        // Each toggle flips the checkbox and the backing flag for that position. Because the
        // adapter inflates fresh views, the flag is what keeps the checkmark when the row is
        // redrawn.
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final CheckBox localCB = (CheckBox) view.findViewById(R.id.cbVehOp);

                // Unchecking: the id leaves displayOps and is listed as removed only if it was in
                // the snapshot; any pending add is dropped. For example, unchecking originally
                // assigned id "7" puts "7" in removedOps.
                if (localCB.isChecked()) {
                    localCB.setChecked(false);
                    oplist_cb.set(position, false);
                    if(VehicleDetails.displayOps != null)
                        VehicleDetails.displayOps.remove(localCB.getTag().toString());
                    if(origOpList.contains(localCB.getTag().toString()))
                        VehicleFrame.removedOps.add(localCB.getTag().toString());
                    VehicleFrame.addedOps.remove(localCB.getTag().toString());
                } else if (!localCB.isChecked()) {
                    // Checking: the id joins displayOps without duplicates and is listed as added
                    // only if it was not in the snapshot; any pending removal is dropped. Checking
                    // "7" again takes it out of removedOps and leaves addedOps unchanged.
                    localCB.setChecked(true);
                    oplist_cb.set(position, true);
                    if(VehicleDetails.displayOps != null && !VehicleDetails.displayOps.contains(localCB.getTag().toString()))
                        VehicleDetails.displayOps.add(localCB.getTag().toString());
                    if(!origOpList.contains(localCB.getTag().toString()))
                        VehicleFrame.addedOps.add(localCB.getTag().toString());
                    VehicleFrame.removedOps.remove(localCB.getTag().toString());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button acts like the back button. The call still goes on to the
        // superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:  // Press Back Icon
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one checkbox row per user. The checkbox label is the user name and its tag is the
     * user id, which the item click listener reads.
     */
    private class VehicleOpListAdapter extends ArrayAdapter<String> {

        private ArrayList<String> user_id;
        private ArrayList<String> user_name;
        private ArrayList<Boolean> checked;

        private LayoutInflater myInflator;

        public VehicleOpListAdapter(Context context, int layout_id, ArrayList<String> user_id, ArrayList<String> user_name, ArrayList<Boolean> checked) {

            super(context, layout_id, user_id);

            this.user_id = user_id;
            this.user_name = user_name;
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

            veh_op_cb.setTag(user_id.get(position));
            veh_op_cb.setText(user_name.get(position));

            // Only a true flag is applied; a false flag leaves the checkbox as the layout defines
            // it.
            if(checked.get(position))
                veh_op_cb.setChecked(true);

            return view;
        }
    }

}
