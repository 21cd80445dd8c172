/*
 * Shows every inspection form stored in the local database as a list inside a fragment. A tap
 * either opens the form for editing or, when a non-empty "flag" argument was passed, appends the
 * tapped form to the static selection lists of AddSubmissionList. onCreateView allocates five
 * parallel lists, reads the arguments and calls populateListofInspection, and onResume calls it
 * again so edits made in other screens appear on return. The inner adapter reads the same lists by
 * row position, so entry i of each list belongs to one cursor row. The static frag and isVisible
 * fields expose the latest instance and whether it is alive.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class InspectionFormList extends Fragment {
    private Activity mainActivity;
    private ListView inpectionformlist;
    private Typeface tf_reg;
    private ArrayList<String> task_id, task_name,form_id,form_name,form_desc;
    /**
     * Set to this instance in onCreate; because it is static it holds only the most recently
     * created fragment.
     */
    static Fragment frag;
    /**
     * Static and shared by all instances: true from onCreate and false after onDestroy of
     * whichever instance ends last.
     */
    static boolean isVisible = false;
    private DatabaseInterface dbInter;
    /**
     * strcheck holds the "inspection_id" argument; checkstrflag holds "flag", and a non-empty
     * value switches the adapter into selection mode.
     */
    private String strcheck,checkstrflag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept in mainActivity because the font asset and the application object
        // are later taken from it.
        FragmentActivity activity = (FragmentActivity) (mainActivity = getActivity());
        dbInter = new DatabaseInterface(activity);
        frag = this;
        isVisible = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.inspection_list, container, false);
        inpectionformlist = (ListView) view.findViewById(R.id.list);
        ImageView addDocsButton = (ImageView) view.findViewById(R.id.img_adddocs);
        task_id = new ArrayList<String>();
        task_name = new ArrayList<String>();
        form_id = new ArrayList<String>();
        form_name = new ArrayList<String>();
        form_desc = new ArrayList<String>();
        // Without arguments both strings keep their earlier values, null on first creation, which
        // leaves the list in edit mode.
        Bundle arg = getArguments();
        if (arg != null) {
            checkstrflag = arg.getString("flag");
            strcheck = arg.getString("inspection_id");
        }
        // Entering selection mode starts a fresh selection: both static lists in AddSubmissionList
        // are replaced, so earlier picks are dropped before the item listener appends to them.
        if (checkstrflag != null && !checkstrflag.isEmpty()) {
            AddSubmissionList.Insformlist = new ArrayList<String>();
            AddSubmissionList.InsformitemName = new ArrayList<String>();
        }
        addDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), AddInspectionForms.class);
                // Passes the literal "add" in the slot where a row click passes a real form id.
                intent.putExtra("form_id", "add");
                startActivity(intent);
            }
        });
        // The font must be loaded before populateListofInspection, because getView applies tf_reg
        // to every row title.
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        populateListofInspection();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onCreateView already queried, the first display runs the query twice, once there
        // and once here.
        populateListofInspection();
    }

    @Override
    public void onDestroy(){
        isVisible=false;
        super.onDestroy();
    }

    /**
     * Cursor columns are read by position: 0 form id, 1 name, 2 description, 3 task id. The lists
     * are cleared on every query, so an empty result shows no rows.
     */
    void populateListofInspection() {
        Cursor c = dbInter.fetchInspectionFormName();
        task_id.clear();
        task_name.clear();
        form_id.clear();
        form_name.clear();
        form_desc.clear();
        if (c.moveToFirst()) {
            do {
                form_id.add(c.getString(0));
                form_name.add(c.getString(1));
                form_desc.add(c.getString(2));
                task_id.add(c.getString(3));
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        // A new adapter is built on each call over the same list objects; form_name is the list
        // ArrayAdapter counts, so the row count equals the number of cursor rows.
        InspectionTaskAdapter adapter = new InspectionTaskAdapter(mainActivity, R.layout.inspection_task_list_item, form_id,form_name,form_desc,task_id,checkstrflag);
        inpectionformlist.setAdapter(adapter);
    }

    /**
     * Binds rows by position into the fragment's parallel lists; a non-empty Flag means selection
     * mode, and null or empty means edit mode.
     */
    private class InspectionTaskAdapter extends ArrayAdapter<String> {
        private LayoutInflater myInflator;
        private Context context;
        private ArrayList<String> form_id,task_ids,form_name,form_desc;
        private String Flag;

        private InspectionTaskAdapter(Context context, int resource,
                                       ArrayList<String> form_id,ArrayList<String> form_name,ArrayList<String> form_desc, ArrayList<String> task_ids, String flag) {
            // Only form_name goes to ArrayAdapter, so getCount is its size; the other lists are
            // the same length because each cursor row adds one entry to every list.
            super(context, resource,form_name);
            this.context = context;
            this.form_id = form_id;
            this.form_name = form_name;
            this.form_desc = form_desc;
            this.task_ids = task_ids;
            this.Flag = flag;
            this.myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, so every bind
            // also creates new listeners.
            View customView = myInflator.inflate(
                    R.layout.inspection_task_list_item, null);
            TextView task_name = (TextView) customView
                    .findViewById(R.id.tvInspectionTask);
            ImageView ivUnsyncIcon = (ImageView) customView.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView)customView.findViewById(R.id.tvInfo);
            task_name.setTypeface(tf_reg);
            task_name.setText(form_name.get(position));
            // In selection mode, every row bind registers the item click listener on the whole
            // list again.
            if (Flag != null && !Flag.isEmpty()) {
                inpectionformlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        // selectedItemPosition indexes the same lists as position. Tapping the
                        // third row appends form_id.get(2) and form_name.get(2), and tapping it
                        // twice appends that form twice.
                        AddSubmissionList.Insformlist.add(form_id.get(selectedItemPosition));
                        AddSubmissionList.InsformitemName.add(form_name.get(selectedItemPosition));
                    }
                });
            } else {
                // In edit mode the whole row opens AddInspectionForms with the row's id, name,
                // description and task id. task_id here is the fragment's list, the same object
                // passed in as task_ids.
                customView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ((LanteZaApplication) mainActivity.getApplication()).sendEvent("Add Inspections form", "success");
                        Intent intent = new Intent(context, AddInspectionForms.class);// New activity
                        intent.putExtra("form_id", form_id.get(position));
                        intent.putExtra("form_name", form_name.get(position));
                        intent.putExtra("form_desc", form_desc.get(position));
                        intent.putExtra("task_id", task_id.get(position));
                        context.startActivity(intent);
                    }
                });
            }
            // The icon is visible only for form ids containing "dummy". Both branches set
            // visibility explicitly.
            if(form_id.get(position).contains("dummy")){
                ivUnsyncIcon.setVisibility(View.VISIBLE);
            }
            else{
                ivUnsyncIcon.setVisibility(View.GONE);
            }
            // Tapping the icon reveals tvInfo and tapping tvInfo hides it again; this works the
            // same in both modes.
            ivUnsyncIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvInfo.setVisibility(View.VISIBLE);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvInfo.setVisibility(View.GONE);
                }
            });
            return customView;
        }
    }
}
