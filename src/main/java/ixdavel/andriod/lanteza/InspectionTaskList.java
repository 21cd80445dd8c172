/*
 * Shows every inspection task from the local database in a list, either as a plain list whose rows
 * open the task editor or, in the "dalvovo" mode, with a checkbox per row that edits the shared id
 * list AddInspectionForms.tlList. onCreateView reads the fragment arguments and fills the list,
 * and onResume fills it again, so changes saved while another screen was on top show up on return.
 * The inner adapter reads six parallel lists by row position. A nested dialog fragment asks for
 * confirmation before a sync is sent to the server.
 */
package ixdavel.andriod.lanteza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Lists inspection tasks from the database. When the flag argument is "dalvovo", each row
 * also gets a checkbox that adds or removes that task's id in AddInspectionForms.tlList.
 */
public class InspectionTaskList extends Fragment {

    /**
     * Host activity, taken in onCreate; it serves as the Context for the database, the typeface,
     * the adapter and the analytics call, so it must be set before onCreateView runs.
     */
    private Activity mainActivity;
    private ListView inspectionTasklist;
    /**
     * These six lists are parallel: index i of each describes the same task, and the adapter reads
     * them all with one row position.
     */
    private ArrayList<String> task_id, task_name,task_desc;
    private ArrayList<Integer> passfailed,values,imgcaptured;
    /**
     * Flag picks the row mode in getView, and strcheck must be "edit" or "add" for ticks to be
     * restored and recorded; all three come from the fragment arguments.
     */
    private String Flag,strcheck,form_id;
    private DatabaseInterface dbInter;
    /**
     * Static, so one value is shared by every instance: each onCreate sets it true and each
     * onDestroy sets it false, so with two instances the last call wins.
     */
    static boolean isVisible;
    /**
     * Static reference to the most recently created instance, set in onCreate and never cleared in
     * this class.
     */
    static Fragment frag;

    private Typeface tf_reg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = getActivity();
        dbInter = new DatabaseInterface(mainActivity);
        frag = this;
        isVisible = true;

        // Loaded from assets once here and applied to every row title in getView.
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View v = inflater.inflate(R.layout.inspection_task_list, container, false);
        inspectionTasklist = (ListView) v.findViewById(R.id.list);
        ImageView img = (ImageView)v.findViewById(R.id.img_adddocs);

        task_id = new ArrayList<>();
        task_name = new ArrayList<>();
        passfailed = new ArrayList<>();
        values = new ArrayList<>();
        imgcaptured=new ArrayList<>();
        task_desc = new ArrayList<>();

        Intent intent=getActivity().getIntent();
        // getArguments must be non-null here; flag, strflag and form_id come from it, while
        // task_idsList comes from the hosting activity's intent.
        Bundle bundle= getArguments();
        Flag = bundle.getString("flag");
        // Writes a static field of AddInspectionForms, so that class sees the value without it
        // being passed along.
        AddInspectionForms.task_ids=intent.getStringExtra("task_idsList");
        strcheck=bundle.getString("strflag");
        form_id=bundle.getString("form_id");


        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Passes the literal "add" where a row tap passes that row's real task id.
                Intent i = new Intent(getActivity(), AddInspectionTask.class);
                i.putExtra("task_id", "add");
                startActivity(i);

            }
        });
        // First fill; onResume fills again, so the query runs twice when the fragment first
        // appears.
        populateListofInspectionTask();
        return v;

    }
    @Override
    public void onDestroy()
    {
        isVisible = false;
        super.onDestroy();
    }
    @Override
    public void onResume(){
        super.onResume();
        populateListofInspectionTask();
    }

    /**
     * Cursor columns are read by position: 0 id, 1 name, 2 description, 3 pass/fail, 4 values, 5
     * image captured. The six lists stay parallel by index. They are cleared before each fill, so
     * an empty result leaves the list empty.
     */
    void populateListofInspectionTask(){
        Cursor cur = dbInter.fetchInspectiontask();
        task_id.clear();
        task_name.clear();
        passfailed.clear();
        values.clear();
        imgcaptured.clear();
        task_desc.clear();
        if(cur.moveToFirst()) {
            do{
                task_id.add(cur.getString(0));
                task_name.add(cur.getString(1));
                task_desc.add(cur.getString(2));
                passfailed.add(cur.getInt(3));
                values.add(cur.getInt(4));
                imgcaptured.add(cur.getInt(5));
            }
            while(cur.moveToNext());
        }
        // The cursor is closed before the adapter is built, since the adapter only reads the lists
        // filled above.
        if(cur != null) cur.close();
        // Each fill builds a new adapter over the same list objects; task_name also backs the
        // ArrayAdapter count.
        InspectionTaskAdapter itAdapt =  new InspectionTaskAdapter(mainActivity, R.layout.inspection_task_list_item, task_id, task_name,task_desc,passfailed,values,imgcaptured,Flag);
        inspectionTasklist.setAdapter(itAdapt);
    }

    /**
     * The ArrayAdapter base sees only task_name, so getCount equals the name count and the other
     * five lists must hold at least as many entries, which populateListofInspectionTask ensures.
     */
    private class InspectionTaskAdapter extends ArrayAdapter<String> {
        private Context context;
        private ArrayList<String> task_id;
        private ArrayList<String> task_name,task_desc;

        private LayoutInflater myInflator;
        private String Flag;
        private ArrayList<Integer> passfailed,values,imgcaptured;

        private InspectionTaskAdapter(Context context, int textViewResourceId, ArrayList<String> task_id,ArrayList<String> task_name,  ArrayList<String> task_desc,ArrayList<Integer> passfailed,ArrayList<Integer> values,ArrayList<Integer> imgcaptured ,String Flag) {
            super(context, textViewResourceId,task_name);
            this.context = context;
            this.task_id = task_id;
            this.task_name = task_name;
            this.task_desc = task_desc;
            this.passfailed = passfailed;
            this.values = values;
            this.imgcaptured=imgcaptured;
            this.Flag = Flag;
            this.myInflator = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent){
            // A fresh row is inflated on every call and convertView is ignored, so no tick or
            // listener carries over from a recycled row.
            View row = myInflator.inflate(R.layout.inspection_task_list_item, null);
            TextView tv = (TextView)row.findViewById(R.id.tvInspectionTask);
            CheckBox chk = (CheckBox)row.findViewById(R.id.cbtaskcheck);
            ImageView ivUnSyncIcon = (ImageView)row.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView) row.findViewById(R.id.tvInfo);

            tv.setTypeface(tf_reg);
            tv.setText(task_name.get(position));
            // In this fragment the task id rides on the title as a tag in both modes.
            tv.setTag(task_id.get(position));

            // Only the literal "dalvovo" shows the checkbox; any other non-null Flag hides it.
            if(Flag.equals("dalvovo")){
                chk.setVisibility(View.VISIBLE);
                tv.setTag(task_id.get(position));
                chk.setTag(task_id.get(position));
                // Edit and add modes both tick the box when the id is already in tlList, e.g.
                // tlList holding t1 and t3 ticks rows t1 and t3; any other strcheck leaves every
                // box clear.
                if(strcheck.equals("edit")){
                    if(AddInspectionForms.tlList.contains(task_id.get(position))){
                        chk.setChecked(true);
                    }
                }
                else if(strcheck.equals("add")){
                    if(AddInspectionForms.tlList.contains(task_id.get(position))){
                        chk.setChecked(true);
                    }

                }
            }
            else{
                chk.setVisibility(View.GONE);
            }

            // Attached after the initial setChecked, so restoring a tick does not add the id
            // again; only user toggles reach this listener.
            chk.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking appends the tag id and unticking removes it if present, in both edit
                    // and add modes; with any other strcheck a toggle changes nothing.
                    if(isChecked){
                        if(strcheck.equals("edit")){
                            AddInspectionForms.tlList.add(chk.getTag().toString());
                        }
                        else if(strcheck.equals("add")){
                            AddInspectionForms.tlList.add(chk.getTag().toString());
                        }
                    }
                    else {
                        if(strcheck.equals("edit")){
                            if(AddInspectionForms.tlList.contains(chk.getTag().toString())){
                                AddInspectionForms.tlList.remove(chk.getTag().toString());
                            }
                        }
                        else if(strcheck.equals("add")){
                            if(AddInspectionForms.tlList.contains(chk.getTag().toString())){
                                AddInspectionForms.tlList.remove(chk.getTag().toString());
                            }
                        }

                    }
                }
            });

            // A row tap logs an analytics event, then opens AddInspectionTask with all six values
            // at this position, so the editor gets that task's fields.
            row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ((LanteZaApplication) mainActivity.getApplication()).sendEvent("Add Inspections Task", "success");
                    Intent i = new Intent(context, AddInspectionTask.class);
                    i.putExtra("task_id", task_id.get(position));
                    i.putExtra("task_name", task_name.get(position));
                    i.putExtra("task_desc",task_desc.get(position));
                    i.putExtra("passfail", passfailed.get(position));
                    i.putExtra("values",values.get(position));
                    i.putExtra("imgcaptured",imgcaptured.get(position));
                    context.startActivity(i);
                }
            });
            // Ids containing "dummy" show the extra icon; tapping it reveals tvInfo and tapping
            // tvInfo hides it again.
            if(task_id.get(position).contains("dummy")){
                ivUnSyncIcon.setVisibility(View.VISIBLE);
            }
            else {
                ivUnSyncIcon.setVisibility(View.GONE);
            }
            ivUnSyncIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.VISIBLE);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tvInfo.setVisibility(View.GONE);
                }
            });
            return row;
        }
    }

    /**
     * Confirmation dialog before syncing. OK builds a LanteZaEngine and calls
     * sendDataToServer; Cancel only dismisses. It receives the list fragment through a non-default
     * constructor; the framework recreates it through the public no-argument one.
     */
    @SuppressLint("ValidFragment")
    public static class SyncDialogFragment extends DialogFragment  {

        /**
         * Set by the one-argument constructor, or looked up in onCreateDialog after the framework
         * recreates the dialog.
         */
        InspectionTaskList parentFrag;
        public SyncDialogFragment() {

        }
        /**
         * The cast needs an InspectionTaskList; passing any other Fragment throws
         * ClassCastException.
         */
        SyncDialogFragment(Fragment obj){
            parentFrag = (InspectionTaskList)obj;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Recreated through the no-argument constructor, the dialog takes the list that
            // shows it in its child fragment manager.
            if (parentFrag == null)
                parentFrag = (InspectionTaskList) getParentFragment();
            AlertDialog.Builder alert = new AlertDialog.Builder(parentFrag.mainActivity);
            alert.setTitle(parentFrag.mainActivity.getString(R.string.sync_Inspections));
            alert.setIcon(R.mipmap.ic_launcher);
            alert.setMessage(parentFrag.mainActivity.getString(R.string.sync_fillup_msg));

            // OK starts the send through a new LanteZaEngine; an AlertDialog closes itself after a
            // button click.
            alert.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    LanteZaEngine engine = new LanteZaEngine(parentFrag.mainActivity);
                    engine.sendDataToServer();
                }
            });

            // This label is read through the fragment and the others through the activity, so the
            // fragment must still be attached.
            alert.setNegativeButton(parentFrag.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SyncDialogFragment.this.dismiss();
                }
            });

            return alert.create();
        }
    }


}
