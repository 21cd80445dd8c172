/*
 * Adds or edits one vehicle on a three-tab screen (details, specs, documents), and deletes one
 * after the user confirms. onCreate reads the "veh_id" argument, where "add" or no argument means
 * a new vehicle, and sets the action bar title and MainActivity.pos. save() finds the details and
 * specs tabs by tag and checks their fields. It copies and uploads documents for a new vehicle,
 * writes one ContentValues row, records sync entries, and applies operator changes from the static
 * addedOps/removedOps lists before pushing data to the server. delete() opens
 * DeleteDialogFragment, which removes the vehicle and every per-vehicle table the database
 * interface exposes.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.android.common.view.SlidingTabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class VehicleFrame extends Fragment {

    /**
     * Builds the helpers and empty operator-change lists, then picks the mode. MainActivity.pos
     * becomes 17 when adding or when role_id is 3, and 4 otherwise. For example, editing with role
     * 1 gives 4, and editing with role 3 gives 17.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        sfe = new LanteZaEngine(mainActivity);
        dbInter = new DatabaseInterface(mainActivity);
        // The lists are static and shared by every instance, so replacing them here keeps operator
        // changes from an earlier vehicle screen out of this save.
        addedOps = new ArrayList<String>();
        removedOps = new ArrayList<String>();
        mainActivity.invalidateOptionsMenu();
        role_id = dbInter.getUserRoleId();
        // With no arguments, vehIDToShow keeps its field default "add" and the screen opens in add
        // mode.
        Bundle args = getArguments();
        if(args != null){
            vehIDToShow = args.getString("veh_id");
        }
        if(vehIDToShow.equals("add"))
            MainActivity.pos = 17;
        else{
            if(role_id != 3)
                MainActivity.pos = 4;
            else
                MainActivity.pos = 17;
        }
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        if(vehIDToShow.equals("add"))
            actionBar.setTitle(mainActivity.getString(R.string.add_vehicle));
        else{
            actionBar.setTitle(mainActivity.getString(R.string.edit_vehicle));
            // In edit mode the vehicle's row is fetched once here and kept as the veh_stuff cursor
            // for the rest of the fragment's life.
            DatabaseInterface dbInter = new DatabaseInterface(mainActivity);
            veh_stuff = dbInter.fetchVehicleFromID(vehIDToShow);
        }
    }
    /**
     * save() reads these after the vehicle row is written, to make operator connections (addedOps)
     * or break them (removedOps) for this veh_id.
     */
    static ArrayList<String> addedOps,removedOps;
    LanteZaEngine sfe;
    private DatabaseInterface dbInter;
    /**
     * The adapter uses getFragmentManager(), the same manager save() searches with
     * findFragmentByTag("VehicleDetails") and ("VehicleSpecs").
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.vehicle_frame, container, false);

        // Find the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mViewPager.setAdapter(new SamplePagerAdapter(getFragmentManager()));

        // 1. Keep up to 3 offscreen pages in memory so all tabs stay loaded.
        mViewPager.setOffscreenPageLimit(3);

        // This is the Slider
        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);

        // 2. Set the color of the active tab's indicator color, typically an accent
        // color (i.e. something different to your primary color)
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
        mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // 3. Finally attach the ViewPager to the SlidingTabLayout so that they know
        // about each other
        mSlidingTabLayout.setViewPagerforVehicle(mViewPager);
        // Each page change updates MainActivity.pos and invalidates the options menu, so the menu
        // is rebuilt for that tab.
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {

                // Roles other than 3 get pos 4 on pages 0 and 1 and pos 17 on page 2. Role 3 only
                // reacts to page 2, so pages 0 and 1 keep whatever pos is already set, which is 17
                // from onCreate.
                if(role_id != 3) {
                    if (position == 0) {
                        MainActivity.pos = 4;
                        mainActivity.invalidateOptionsMenu();
                    } else if (position == 1) {
                        MainActivity.pos = 4;
                        mainActivity.invalidateOptionsMenu();
                    } else if (position == 2) {
                        MainActivity.pos = 17;
                        mainActivity.invalidateOptionsMenu();
                    }
                }else{
                    if(position == 2){
                        MainActivity.pos = 17;
                        mainActivity.invalidateOptionsMenu();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    /**
     * "add" is the sentinel for a new vehicle; any other value is the id of the vehicle being
     * edited.
     */
    String vehIDToShow = "add";
    Cursor veh_stuff;
    private FragmentActivity mainActivity;
    private ViewPager mViewPager;
    /**
     * Loaded from the database in onCreate; the value 3 changes which pos values are used in
     * onCreate and in the page listener.
     */
    int role_id;

    /**
     * Serves a fixed three pages. Each getItem call creates a fresh root fragment, and getCount
     * keeps positions within 0 to 2, so the null fallbacks are never reached through the pager.
     */
    class SamplePagerAdapter extends FragmentStatePagerAdapter {

        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch(position)
            {
                case 0:
                    return new RootFragmentVehicleDetails();
                case 1:
                    return new RootFragmentVehicleSpecs();
                case 2:
                    return new RootFragmentVehicleDocuments();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Titles follow the same order as getItem: details, specs, documents.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch(position)
            {
                case 0:
                    return getString(R.string.details);
                case 1:
                    return getString(R.string.specs);
                case 2:
                    return getString(R.string.documents);
            }
            return null;
        }
    }

    /**
     * Reads every vehicle (column 0 id, column 1 name) and compares the typed name to each stored
     * name with equals. The match is exact, so "truck 1" does not match a stored "Truck 1", and
     * surrounding spaces count. An empty table returns false.
     */
    public boolean isVehNameExists(){
        VehicleDetails vd = (VehicleDetails) this.getFragmentManager().findFragmentByTag("VehicleDetails");
        ArrayList<String> veh_ids = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        Cursor cur = dbInter.fetchAllVehicles();
        if(cur.moveToFirst())
        {
            do {
                veh_ids.add(cur.getString(0));
                names.add(cur.getString(1));
            } while(cur.moveToNext());
        }
        cur.close();
        if(names.size() > 0){
            for(int i=0;i<names.size();i++){
                if(vd.ed_veh_name.getText().toString().equals(names.get(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 on every path. The outcome is shown only through toasts, and on success by leaving
     * the screen with onBackPressed.
     */
    int save(){
        // vehIDToShow holds "add" for a new vehicle, otherwise the id of the vehicle being edited

        String vs ="";

        VehicleDetails vehicleDetails = (VehicleDetails) this.getFragmentManager().findFragmentByTag("VehicleDetails");
        VehicleSpecs vehicleSpecs = (VehicleSpecs) this.getFragmentManager().findFragmentByTag("VehicleSpecs");

        // Both tab fragments must be attached, because every value written below is read from
        // their views.
        if(vehicleDetails == null || vehicleSpecs == null){return 1;}

        SharedPreferences sharedPref = mainActivity.getSharedPreferences(getString(R.string.SPSettings), 0);

        ContentValues vehicleValues = new ContentValues();

        // The checks run in order: name, make, model, duplicate name (add mode only), then the
        // custom type text when its field is visible. The first failure shows its toast and stops
        // without writing anything.
        if(vehicleDetails.ed_veh_name.getText().toString().isEmpty()) {
            Toast.makeText(mainActivity, getString(R.string.no_veh_name), Toast.LENGTH_LONG).show();
            return 1;
        }else if(vehicleDetails.ed_make.getText().toString().isEmpty()){
            Toast.makeText(mainActivity, getString(R.string.no_veh_make), Toast.LENGTH_LONG).show();
            return 1;
        }else if(vehicleDetails.ed_model.getText().toString().isEmpty()){
            Toast.makeText(mainActivity, getString(R.string.no_veh_model), Toast.LENGTH_LONG).show();
            return 1;
        }else if(vehIDToShow.equals("add") && isVehNameExists()){
            Toast.makeText(mainActivity, getString(R.string.dup_veh_name), Toast.LENGTH_LONG).show();
            return 1;
        } else if(vehicleDetails.ti_veh_other.getVisibility() == View.VISIBLE && vehicleDetails.ed_other_veh.getText().toString().isEmpty()){
            Toast.makeText(mainActivity, getString(R.string.veh_type_empty), Toast.LENGTH_LONG).show();
            return 1;
        }else{

            String veh_id;
            int org_id = dbInter.getOrgID();

            if(vehIDToShow.equals("add") && vehIDToShow != null){

                // A new id joins the org id and the next vehicle number. For example, org 12 with
                // max vehicle id 40 gives "12_41".
                int max_veh_id = dbInter.getMaxVehID();
                veh_id = org_id + "_" + (max_veh_id + 1);
                int i;
                // Each entry in the static VehicleDocuments lists that has a non-empty path is
                // read fully, copied into this vehicle's documents folder as <img_name>.pdf, and
                // uploaded. An exception is printed and skips only that document, so the rest of
                // the documents and the save continue.
                for( i = 0; i < VehicleDocuments.img_name.size(); i++) {
                    String vdsd = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir) + "vehicle_" + veh_id + "/documents/";
                    if (VehicleDocuments.img_path.get(i) != null && !VehicleDocuments.img_path.get(i).isEmpty()) {
                        InputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(VehicleDocuments.img_path.get(i));

                            // The buffer only sets how much is read per call; the loop reads until
                            // -1, so the whole file ends up in ous whatever its size.
                            byte[] buffer = new byte[(int) VehicleDocuments.img_path.get(i).length()];
                            ByteArrayOutputStream ous = new ByteArrayOutputStream();
                            int read;

                            while ((read = inputStream.read(buffer)) != -1) {
                                ous.write(buffer, 0, read);
                            }

                            byte[] data = ous.toByteArray();

                            File dir = new File(vdsd);
                            if (!dir.exists())
                                dir.mkdirs();

                            // vdsd ends in "/documents/", so its parent is the vehicle_<id>
                            // folder. Adding "/documents/" again points back at the directory just
                            // created.
                            OutputStream os = new FileOutputStream(dir.getParent() + "/documents/"+ VehicleDocuments.img_name.get(i) + ".pdf");
                            os.write(data);

                            inputStream.close();
                            os.close();

                            String s3DocumentPath =  mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id +
                                    "/vehicle_" + veh_id+"/vehicle_doc";
                            // The upload reads the original picked file, not the copy written
                            // above.
                            sfe.uploadToS3(s3DocumentPath, VehicleDocuments.img_name.get(i) + ".pdf", VehicleDocuments.img_path.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
            else{
                // When editing, the id stays the same and no documents are copied or uploaded
                // here.
                veh_id = vehIDToShow;
            }

            vehicleValues.put(DatabaseHelper.veh_id, veh_id);
            vehicleValues.put(DatabaseHelper.name, vehicleDetails.ed_veh_name.getText().toString());
            vehicleValues.put(DatabaseHelper.make, vehicleDetails.ed_make.getText().toString());
            vehicleValues.put(DatabaseHelper.model, vehicleDetails.ed_model.getText().toString());
            vehicleValues.put(DatabaseHelper.year, vehicleDetails.ed_year.getText().toString());
            vehicleValues.put(DatabaseHelper.license_no, vehicleDetails.ed_lic.getText().toString());
            vehicleValues.put(DatabaseHelper.vin_no, vehicleDetails.ed_vin.getText().toString());
            vehicleValues.put(DatabaseHelper.starting_odo, vehicleDetails.ed_starting_odo.getText().toString());

            // Maps the meter spinner to stored constants: 0 is miles, 1 is kilometers, 2 is hours.
            // Any other id stores an empty string.
            long currentMeterSelItem = vehicleDetails.sp_primary_meter.getSelectedItemId();
            String curMeterVal = "";
            switch ((int) currentMeterSelItem) {
                case 0:
                    curMeterVal = getString(R.string.miles_const);
                    break;
                case 1:
                    curMeterVal = getString(R.string.kilometers_const);
                    break;
                case 2:
                    curMeterVal = getString(R.string.hours_const);
                    break;
                default:
                    break;
            }
            vehicleValues.put(DatabaseHelper.primary_meter, curMeterVal);

            // Choosing the "other" spinner entry stores the free text typed by the user instead of
            // the label.
            String vehTypeSelVal = vehicleDetails.sp_type.getSelectedItem().toString();
            if(vehTypeSelVal.equals(getString(R.string.other))){
                vehTypeSelVal = vehicleDetails.ed_other_veh.getText().toString();
            }
            vehicleValues.put(DatabaseHelper.type, vehTypeSelVal);

            int active_yn;
            // active_yn is also used after an update: 0 triggers reminder deletion and an
            // active-vehicle check.
            if(vehicleDetails.sw_status.isChecked()){
                active_yn = 1;
            }
            else{
                active_yn = 0;
            }
            vehicleValues.put(DatabaseHelper.veh_active, active_yn);

            vehicleValues.put(DatabaseHelper.width, vehicleSpecs.ed_width.getText().toString());
            vehicleValues.put(DatabaseHelper.length, vehicleSpecs.ed_length.getText().toString());
            vehicleValues.put(DatabaseHelper.height, vehicleSpecs.ed_height.getText().toString());
            vehicleValues.put(DatabaseHelper.weight, vehicleSpecs.ed_weight.getText().toString());
            vehicleValues.put(DatabaseHelper.cargo_value, vehicleSpecs.ed_cargo.getText().toString());
            vehicleValues.put(DatabaseHelper.max_payload, vehicleSpecs.ed_payload.getText().toString());
            vehicleValues.put(DatabaseHelper.front_tyre_info, vehicleSpecs.ed_front_info.getText().toString());
            vehicleValues.put(DatabaseHelper.front_tyre_psi, vehicleSpecs.ed_front_psi.getText().toString());
            vehicleValues.put(DatabaseHelper.rear_tyre_info, vehicleSpecs.ed_rear_info.getText().toString());
            vehicleValues.put(DatabaseHelper.rear_tyre_psi, vehicleSpecs.ed_rear_psi.getText().toString());

            // Fuel spinner: 0 is diesel and 1 is petrol. Any other id stores an empty string.
            long currentFuelSelItem = vehicleSpecs.sp_fuel_type.getSelectedItemId();
            String curFuelVal = "";
            switch ((int) currentFuelSelItem) {
                case 0:
                    curFuelVal = getString(R.string.diesel_const);
                    break;
                case 1:
                    curFuelVal = getString(R.string.petrol_const);
                    break;
                default:
                    break;
            }
            vehicleValues.put(DatabaseHelper.fuel_type, curFuelVal);

            vehicleValues.put(DatabaseHelper.fuel_quality, vehicleSpecs.ed_fuel_quality.getText().toString());
            vehicleValues.put(DatabaseHelper.oil, vehicleSpecs.ed_oil.getText().toString());
            vehicleValues.put(DatabaseHelper.oil_capacity, vehicleSpecs.ed_oil_capacity.getText().toString());
            vehicleValues.put(DatabaseHelper.fuel_tank_capacity, vehicleSpecs.ed_tank_capacity.getText().toString());

            // Custom specs are stored as "name~~value:::" entries
            if(vehicleSpecs.partName!=null && vehicleSpecs.partName.size() > 0 ){
                // For example, names [Tyres, Battery] with values [A, B] give
                // "Tyres~~A:::Battery~~B:::", including the trailing separator. With no custom
                // specs the column is left out, so an update keeps its stored value.
                vs = "";
                for(int i = 0; i < vehicleSpecs.partName.size(); i++){
                    vs += vehicleSpecs.partName.get(i) + "~~" + vehicleSpecs.partVal.get(i) + ":::";
                }
                vehicleValues.put(DatabaseHelper.custom_specs, vs);
            }

            if(VehicleDocView.addDocs != null){

                // Additional documents are written only for a new vehicle; in edit mode this
                // column is left out of the update.
                if(vehIDToShow.equals("add"))
                    vehicleValues.put(DatabaseHelper.additional_docs, VehicleDocView.addDocs);

            }

            String veh_img_file_name = "";
            // The picked image is copied to a fixed file name inside the vehicle's folder, so a
            // new image replaces the earlier copy. The column is set only when an image was
            // chosen.
            if(vehicleDetails.veh_img_file != null && !vehicleDetails.veh_img_file.getPath().isEmpty()){
                File dir = new File(mainActivity.getExternalFilesDir(null)+ getString(R.string.veh_img_storage_dir)+ "vehicle_" + veh_id + "/");
                if (!dir.exists())
                    dir.mkdirs();

                String dest_file_name = dir.getAbsolutePath() + "/" + getString(R.string.s3_veh_image_name) + ".jpg";

                sfe.copyFile(vehicleDetails.veh_img_file.getPath(), dest_file_name);

                vehicleValues.put(DatabaseHelper.veh_img, getString(R.string.s3_veh_image_name) + ".jpg");
                veh_img_file_name = getString(R.string.s3_veh_image_name) + ".jpg";
            }

            int status;
            String action;
            // The action column marks the row for sync: 1 for insert and 2 for update. status > 0
            // is treated as success below.
            if(vehIDToShow.equals("add")){

                vehicleValues.put(DatabaseHelper.action, 1);  //Insert sync action is 1
                action = "add";
                status = (int)(dbInter.insertIntoVehicle(vehicleValues));
            }
            else{
                vehicleValues.put(DatabaseHelper.action, 2);  //Update sync action is 2
                action = "edit";
                status = dbInter.updateOrInsertIntoVehicle(vehicleValues, vehIDToShow);
                if(status > 0) {
                    // Deactivating an existing vehicle deletes its reminders. If it was the active
                    // vehicle in preferences, that setting moves to the first vehicle id, or to
                    // the no-active message when fetchFirstVehid returns "".
                    if (active_yn == 0) {
                        dbInter.deleteAllRemindersForAVehid(vehIDToShow);

                        if (vehIDToShow.equals(sharedPref.getString(getString(R.string.SPCActiveVeh), ""))) {
                            // SP is set for this veh. So clear it and set it to the first in the list post removal of all parameters against it
                            SharedPreferences.Editor editor = sharedPref.edit();
                            String first_veh_id = dbInter.fetchFirstVehid();
                            if(first_veh_id.equals("")){
                                editor.putString(getString(R.string.SPCActiveVeh), getString(R.string.NoActVehMsg));
                            }
                            else{
                                editor.putString(getString(R.string.SPCActiveVeh), first_veh_id);
                            }
                            editor.apply();
                        }
                    }
                }
            }

            // Vehicle inserted/updated successfully
            if(status > 0) {
                // Make this vehicle the active one only if no active vehicle is set
                String currentAvIdStr = mainActivity.getString(R.string.SPCActiveVeh);
                // A missing preference defaults to the no-active message, so this vehicle becomes
                // active only when none is set.
                String currentAvStr = sharedPref.getString(currentAvIdStr,mainActivity.getString(R.string.NoActVehMsg) );
                if(currentAvStr.equals(mainActivity.getString(R.string.NoActVehMsg)))
                {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString(getString(R.string.SPCActiveVeh), veh_id);
                    editor.apply();
                }
                // Refreshes the activity's stored vehicle ids so other screens see the added or
                // changed vehicle.
                MainActivity.storeVehids(mainActivity);

                // The vehicle sync row is recorded before any operator sync rows for the same id.
                dbInter.addToSyncTable(DatabaseHelper.vehicles, action, veh_id, null, null);

                // Operator changes are applied only after the vehicle row exists.
                // checkUserInSyncOpVeh stops a second "updated ops" row from being added when both
                // lists are non-empty.
                if(addedOps != null && addedOps.size() > 0){
                    dbInter.updateOrInsertIntoOpVehMakingConn(addedOps, veh_id);
                    if(!dbInter.checkUserInSyncOpVeh(veh_id)) {
                        dbInter.addToSyncTable(DatabaseHelper.operatorVehicle, "edit", "", veh_id, "updated ops");
                    }
                }
                if(removedOps != null && removedOps.size() > 0){
                    dbInter.updateOrInsertIntoOpVehBreakingConn(removedOps, veh_id);
                    if(!dbInter.checkUserInSyncOpVeh(veh_id)) {
                        dbInter.addToSyncTable(DatabaseHelper.operatorVehicle, "edit", "", veh_id, "updated ops");
                    }
                }
                // The image is uploaded only after a successful write, from the picked file's
                // path, under org_<org>/vehicle_<id>.
                if(!veh_img_file_name.isEmpty()) {
                    String vehicle_img_file_path = mainActivity.getString(R.string.s3_root_img_dir)
                            + "/org_" + org_id + "/vehicle_" + veh_id;
                    sfe.uploadToS3(vehicle_img_file_path, getString(R.string.s3_veh_image_name) + ".jpg", vehicleDetails.veh_img_file.getPath());
                }
                // Pushes the sync entries recorded above to the server.
                sfe.sendDataToServer();
                // Clears the shared additional-documents string so the next add screen starts
                // empty.
                VehicleDocView.addDocs="";

                Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_success), Toast.LENGTH_LONG).show();
                mainActivity.onBackPressed();
            }
            return 1;
        }
    }

    /**
     * Shows the confirmation dialog through this fragment's child manager, so getParentFragment()
     * returns this fragment when the dialog is recreated. Returns 1 whatever the user chooses.
     */
    int delete(){

        FragmentManager fm = this.getChildFragmentManager();
        // The dialog reads the database and activity through this fragment. Recreated through the
        // no-argument constructor, it takes this fragment again as its parent.
        DeleteDialogFragment dd = new DeleteDialogFragment(this, this.vehIDToShow);
        FragmentTransaction ft = fm.beginTransaction();
        dd.show(ft, "del alert");

        return 1;
    }
    /**
     * Holds the parent fragment and vehicle id. The no-argument constructor leaves both null, and
     * onCreateDialog then fills them from the parent fragment.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        private String veh_id;
        private VehicleFrame parentFrag;
        public DeleteDialogFragment(){};
        public DeleteDialogFragment(Fragment f, String veh_id){
            parentFrag = (VehicleFrame) f;
            this.veh_id = veh_id;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentFrag == null) {
                parentFrag = (VehicleFrame) getParentFragment();
                veh_id = parentFrag.vehIDToShow;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            // The title shows the vehicle's stored name, looked up by id.
            builder.setTitle(getString(R.string.delete) + " " + parentFrag.dbInter.getVehNameFromVehID(veh_id));
            builder.setMessage(getString(R.string.delete_veh_msg));
            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Related records are cleared only when the vehicle row was actually deleted.
                    // In that case a "del" sync entry is recorded and reminders, fill-ups,
                    // services, trips, expenses, service tasks, expense tasks and inspections for
                    // the vehicle are removed.
                    int status = parentFrag.dbInter.deleteVehicle(veh_id);
                    if(status > 0){
                        parentFrag.dbInter.addToSyncTable(DatabaseHelper.vehicles, "del", veh_id, null, null);
                        parentFrag.dbInter.deleteAllRemindersForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllFillupRecsForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllServicesForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllTripsForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllExpensesForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllServiceTasksForAVehid(veh_id);
                        parentFrag.dbInter.deleteAllExpenseTasksForAVehid(veh_id);


                        // Inspection details are keyed by inspection id, so ids (column 0) are
                        // collected first and each one's details are deleted. This happens only
                        // when the inspection delete reports more than 0 rows.
                        status = parentFrag.dbInter.deleteAllInspectionsForAVehid(veh_id);
                        if(status > 0)
                        {
                            ArrayList<String> InsIdArr = new ArrayList<String>();
                            Cursor cur =parentFrag.dbInter.fetchAllrecordofInspectionDetailsForThatVeh(veh_id);
                            if(cur.moveToFirst())
                            {
                                do{
                                    InsIdArr.add(cur.getString(0));


                                }
                                while (cur.moveToNext());

                            }
                            if(cur!=null)
                                cur.close();
                            for(int i=0;i<InsIdArr.size();i++) {
                                parentFrag.dbInter.deleteAllInspectionsDetailsForAVehid(InsIdArr.get(i));
                            }

                        }

                        // After the cascade, operator links are broken, changes are pushed to the
                        // server, the stored vehicle ids are refreshed, and the screen is closed.
                        parentFrag.dbInter.breakConnForAVeh(veh_id);
                        parentFrag.sfe.sendDataToServer();
                        MainActivity.storeVehids(parentFrag.mainActivity);
                        parentFrag.mainActivity.onBackPressed();
                    }
                }
            });
            // Cancel only closes the dialog; nothing is deleted.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Builds a .pdf path next to the given file. For example, "/a/b/scan.jpg" with "insurance"
     * gives "/a/b/insurance.pdf".
     */
    private String createPDFDestFileName(String image_path, String img_name){
        String pdf_dest = new File(image_path).getParent()+"/"+img_name + ".pdf";
        return pdf_dest;
    }

}
