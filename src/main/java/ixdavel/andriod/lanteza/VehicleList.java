/*
 * Shows the vehicle list as a fragment. Vehicle rows are loaded from DatabaseInterface into seven
 * parallel lists, and an inner ArrayAdapter binds them to a ListView. The user can filter by name,
 * open a vehicle in VehicleFrame, or pick the active vehicle. onCreate prepares the database
 * helper, the font, the role and the consumption unit labels. onCreateView inflates the layout,
 * wires the add button and the search box, and fills the list; onResume fills it again so changes
 * made on other screens appear. The active vehicle id is kept both in act_veh and in
 * SharedPreferences, and the adapter reads and writes it when a radio button is tapped.
 */
package ixdavel.andriod.lanteza;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class VehicleList extends Fragment {

    private FragmentActivity mainActivity;

    private SharedPreferences spSettings;
    private DatabaseInterface dbInter;
    private LanteZaEngine sfe;
    private Typeface tf_reg;
    private ListView vehList;
    /**
     * Id of the vehicle whose radio button is shown checked. It is read from preferences in
     * onCreateView and replaced when a radio button is tapped.
     */
    private String act_veh;

    /**
     * Parallel lists filled by populateList. Index i in every list describes the same vehicle, so
     * all seven must keep the same length and order, or the search filter and the adapter will
     * pair up the wrong values.
     */
    private ArrayList<String> veh_id;
    private ArrayList<String> veh_name;
    private ArrayList<String> veh_img;
    private ArrayList<String> Lic_No;
    private ArrayList<String> Efficency;
    private ArrayList<String> primary_meter;
    private ArrayList<Integer> veh_active;
    /**
     * Role read from the database. The value 3 hides the add button and makes populateList show
     * only the vehicles returned for the current user id.
     */
    private int role_id;
    private VehicleList frag;
    /**
     * Unit labels shown next to each efficiency value. The adapter uses the hours label for
     * vehicles whose primary meter equals the hours constant, and the other label for every other
     * vehicle.
     */
    private String orgconmpunit,org_hr_cons_unit;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mainActivity = getActivity();

        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        frag = this;

        // Stores a page position on MainActivity, then asks the activity to rebuild its options
        // menu for that position.
        MainActivity.pos=5;
        mainActivity.invalidateOptionsMenu();

        // Mode 0 opens the app-private preferences file that holds the active vehicle id.
        spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), 0);

        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        role_id=dbInter.getUserRoleId();

        // populateList replaces this list. The other parallel lists stay null until populateList
        // first runs at the end of onCreateView.
        veh_id = new ArrayList<>();

        orgconmpunit = dbInter.getOrgConsumption();
        org_hr_cons_unit = dbInter.getOrgHrConsumption();


    }
    @Override
    public void onResume(){
        super.onResume();
        populateList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_list, container, false);

        EditText etSearch=(EditText)view.findViewById(R.id.editTextSearch);
        // vehList must be assigned before populateList is called at the end of this method,
        // because populateList sets its adapter.
        vehList = (ListView) view.findViewById(R.id.list);
        ((MainActivity)getActivity()).swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeLayout);

        FloatingActionButton add = (FloatingActionButton) view.findViewById(R.id.img_adddocs);

        if(role_id==3){
            add.setVisibility(View.GONE);
        }
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The literal "add" goes in place of a real vehicle id. VehicleOpList checks for
                // the same marker.
                args.putString("veh_id", "add");

                Fragment frag = new VehicleFrame();
                frag.setArguments(args);
                String payment_status = dbInter.getPaymentStatusStatus();
                int veh_count = dbInter.getAllVehicleCount();
                // Trial gate: with a status of "unpaid" and 5 vehicles, a popup appears instead of
                // the form; with 4 vehicles, VehicleFrame opens. Only the exact status "paid"
                // skips the count check.
                if((!payment_status.equals("paid"))&&veh_count>=5){
                    GenericPopup genPopup=new GenericPopup("Trial Err",getString(R.string.cannot_sub_vehicle),getString(R.string.cannot_add_vehicles_in_free));
                    genPopup.show(getFragmentManager(), "Trial Err");
                }else {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                    ft.replace(R.id.main_frame, frag, "VehicleFrame");
                    ft.commit();
                }
            }
        });

        etSearch.setTypeface(tf_reg);

        // If no active vehicle is saved yet, the first vehicle id from the database is used as the
        // default.
        act_veh = spSettings.getString(mainActivity.getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());


        etSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            // Rebuilds the list after every edit. Each name is lowercased and matched against the
            // lowercased query, so "tr" matches "Truck". An empty query matches every row, because
            // every string contains "". The matching entries of all seven lists are copied
            // together into new lists, so the full lists remain for the next search.
            @Override
            public void afterTextChanged(Editable sequence) {

                ArrayList<String> veh_id_new = new ArrayList<>();
                ArrayList<String> veh_name_new = new ArrayList<>();
                ArrayList<String> veh_img_new = new ArrayList<>();
                ArrayList<Integer> veh_active_new = new ArrayList<>();
                ArrayList<String> Lic_No_new = new ArrayList<>();
                ArrayList<String> Efficency_new  = new ArrayList<>();
                ArrayList<String> primary_meter_new = new ArrayList<>();

                String text = sequence.toString().toLowerCase();

                for (int i = 0; i < veh_name.size(); i++) {

                    if(veh_name.get(i).toLowerCase().contains(text)) {
                        veh_id_new.add(veh_id.get(i));
                        veh_name_new.add(veh_name.get(i));
                        veh_img_new.add(veh_img.get(i));
                        veh_active_new.add(veh_active.get(i));
                        Lic_No_new.add(Lic_No.get(i));
                        Efficency_new.add(Efficency.get(i));
                        primary_meter_new.add(primary_meter.get(i));
                    }
                }

                // Detaches the previous adapter before the filtered adapter is attached.
                vehList.setAdapter(null);

                VehicleListAdapter vehAdapter = new VehicleListAdapter(mainActivity, R.layout.vehicle_list_item, veh_id_new , veh_name_new , veh_img_new , veh_active_new,Lic_No_new,Efficency_new,primary_meter_new);
                vehList.setAdapter(vehAdapter);
            }

        });


        ((MainActivity)getActivity()).invokeSwipeLayoutListener();

        // Fills the list once the view exists; onResume fills it again each time the fragment
        // returns to the foreground.
        populateList();

        return view;
    }

    /**
     * Reloads every vehicle from the database and attaches a new adapter. It reads cursor columns
     * 0, 1, 5, 7, 9 and 11 into id, name, active flag, licence number, image and primary meter,
     * and it adds an average efficiency looked up per vehicle.
     */
    void populateList(){

        // New lists are created on each call, not cleared, so an adapter built earlier keeps the
        // lists it was given.
        veh_id = new ArrayList<>();
        veh_name = new ArrayList<>();
        veh_img = new ArrayList<>();
        veh_active = new ArrayList<>();
        Lic_No = new ArrayList<>();
        Efficency    = new ArrayList<>();
        primary_meter= new ArrayList<>();


        if(role_id == 3) {
            // For role 3, only the vehicle ids returned for the current user are looked up, one by
            // one.
            ArrayList<String> veh_list = dbInter.fetchVehsForAOp(dbInter.getUserID());

            for(int i=0; i<veh_list.size() ; i++) {

                Cursor veh = dbInter.fetchVehicleFromID(veh_list.get(i));
                // An id with no matching row adds nothing to any list, so the parallel lists stay
                // aligned.
                if (veh.moveToFirst()) {
                    veh_id.add(veh.getString(0));
                    veh_name.add(veh.getString(1));
                    veh_img.add(veh.getString(9));
                    veh_active.add(veh.getInt(5));
                    Lic_No.add(veh.getString(7));
                    primary_meter.add(veh.getString(11));
                    // Only the first element of the efficiency result is shown in the list.
                    ArrayList<String> eff = dbInter.getAvgFuelEffIncHr(veh.getString(0),0,0);
                    Efficency.add(eff.get(0));
                    veh.close();
                }
            }
        }
        else {
            // For every other role, all vehicles are read from a single cursor, in the order the
            // cursor returns them.
            Cursor veh_list = dbInter.fetchAllVehicles();

            if (veh_list.moveToFirst()) {

                do {
                    veh_id.add(veh_list.getString(0));
                    veh_name.add(veh_list.getString(1));
                    veh_img.add(veh_list.getString(9));
                    veh_active.add(veh_list.getInt(5));
                    Lic_No.add(veh_list.getString(7));
                    primary_meter.add(veh_list.getString(11));
                    ArrayList<String> eff = dbInter.getAvgFuelEffIncHr(veh_list.getString(0),0,0);
                    Efficency.add(eff.get(0));
                }
                while (veh_list.moveToNext());
                veh_list.close();
            }
        }
        VehicleListAdapter vehAdapter = new VehicleListAdapter(mainActivity, R.layout.vehicle_list_item, veh_id , veh_name , veh_img , veh_active,Lic_No,Efficency,primary_meter);
        vehList.setAdapter(vehAdapter);
    }


    /**
     * Binds one row per vehicle. Each row shows the image thumbnail, the name, the licence number,
     * the efficiency with its unit, and a radio button for choosing the active vehicle.
     */
    private class VehicleListAdapter extends ArrayAdapter<String> {

        private ArrayList<String> veh_id;
        private ArrayList<String> veh_name;
        private ArrayList<String> veh_img;
        private ArrayList<String> veh_licno;
        private ArrayList<String> veh_effi;
        private ArrayList<String> primary_meter;

        private ArrayList<Integer> veh_active;

        private LayoutInflater myInflator;

        public VehicleListAdapter(Context context, int layout_id, ArrayList<String> veh_id,ArrayList<String> veh_name,ArrayList<String> veh_img,ArrayList<Integer> veh_active,ArrayList<String> veh_licno,ArrayList<String> veh_effi,ArrayList<String> primary_meter) {

            // Passing veh_id to the base class makes the row count equal to the number of ids, so
            // every other list must be at least that long.
            super(context, layout_id, veh_id);

            this.veh_id = veh_id;
            this.veh_name = veh_name;
            this.veh_img = veh_img;
            this.veh_active = veh_active;
            this.veh_licno=veh_licno;
            this.veh_effi = veh_effi;
            this.primary_meter = primary_meter;

            myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated for every call and convertView is ignored, so no state from
            // an earlier row is carried over.
            View view = myInflator.inflate(R.layout.vehicle_list_item, null);
            final ImageView iv_veh = (ImageView) view.findViewById(R.id.imageViewPic);
            final RadioButton rb_veh = (RadioButton) view.findViewById(R.id.radioVeh);
            TextView tv_activeveh = (TextView) view.findViewById(R.id.tvVehNameForInactive);
            TextView tv_licence_No = (TextView) view.findViewById(R.id.tv_LicNo);
            TextView tv_efficency    = (TextView) view.findViewById(R.id.tv_Efficency);
            TextView tv_orgunit   = (TextView) view.findViewById(R.id.tv_orgunit);
            rb_veh.setTypeface(tf_reg);

            // The thumbnail is loaded only when an image file name is stored. Otherwise the
            // layout's own image stays in place.
            if(veh_img.get(position)!=null && !veh_img.get(position).isEmpty()){
                // Builds the path from the external files directory, the storage directory string,
                // a folder named after the vehicle id, and the file name. For id "12" and file
                // "a.jpg", the path ends in "vehicle_12/a.jpg".
                String path = mainActivity.getExternalFilesDir(null) + getString(R.string.veh_img_storage_dir) + "vehicle_" + veh_id.get(position) + "/" + veh_img.get(position);
                iv_veh.setImageBitmap(sfe.thumbnailBitmap(path));
            }

            // The tags carry the vehicle id to the click listeners below.
            iv_veh.setTag(veh_id.get(position));
            rb_veh.setTag(veh_id.get(position));
            tv_activeveh.setText(veh_name.get(position));
            tv_licence_No.setText(veh_licno.get(position));

            // An efficiency of exactly "0.0" is shown as the not-applicable text instead of a
            // number.
            if(veh_effi.get(position).equals("0.0"))
                tv_efficency.setText(getString(R.string.not_applicable));
            else
                tv_efficency.setText(veh_effi.get(position));

            if(primary_meter.get(position).equals(getString(R.string.hours_const)))
                tv_orgunit.setText(org_hr_cons_unit);
            else
                tv_orgunit.setText(orgconmpunit);

            // At most one row matches act_veh, so at most one radio button is checked at a time.
            if(veh_id.get(position).equals(act_veh))
            {
                rb_veh.setChecked(true);
            }
            else
            {
                rb_veh.setChecked(false);
            }

            // When the active flag is anything other than 1, the radio button is hidden and the
            // name is shown in the separate text view instead. Such vehicles cannot be chosen as
            // the active vehicle.
            if(veh_active.get(position)!=1)
            {
                rb_veh.setVisibility(View.INVISIBLE);
                tv_activeveh.setText(veh_name.get(position));
                tv_activeveh.setVisibility(View.VISIBLE);
            }

            // Tapping the row opens VehicleFrame for this vehicle, replacing this fragment in the
            // main frame.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putString("veh_id",iv_veh.getTag().toString());

                    Fragment frag = new VehicleFrame();
                    frag.setArguments(args);

                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                    ft.replace(R.id.main_frame, frag, "VehicleFrame");
                    ft.commit();
                }
            });

            rb_veh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped vehicle as active. notifyDataSetChanged then redraws all
                    // rows so the previously checked button is cleared.
                    act_veh=rb_veh.getTag().toString();
                    notifyDataSetChanged();

                    SharedPreferences.Editor editSettings = spSettings.edit();
                    editSettings.putString(mainActivity.getString(R.string.SPCActiveVeh), act_veh);
                    // apply() saves the choice to preferences without waiting for the write to
                    // finish.
                    editSettings.apply();
                }
            });

            return view;

        }

    }
}
