/*
 * Activity form of the task list screen: it shows every inspection task from the local database
 * and, in the "dalvovo" mode, lets the user tick tasks into the shared AddInspectionForms.tlList.
 * onCreate sets up the action bar and inits reads the intent extras, but the list is filled only
 * in onResume, which runs after onCreate and again each time the screen returns. The add button is
 * hidden and rows have no tap action, so the screen serves only selection. The inner adapter reads
 * six parallel lists by row position.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class InspectionTaskListActivity extends AppCompatActivity {

    /**
     * Kept as a field so the adapter and typeface code can use this activity as their Context.
     */
    private AppCompatActivity mainActivity;
    private ListView inspectionTasklist;
    /**
     * Parallel lists: index i of each holds one task's id, name, description, pass/fail, values
     * and image-captured fields.
     */
    private ArrayList<String> task_id, task_name, task_desc;
    private ArrayList<Integer> passfailed, values, imgcaptured;
    /**
     * Read from the intent in inits; strcheck must be "edit" or "add" for ticks to be restored or
     * recorded.
     */
    private String Flag, strcheck, form_id;
    private DatabaseInterface dbInter;
    /**
     * Static and shared: true after any onCreate, false after any onDestroy.
     */
    static boolean isVisible;

    private Typeface tf_reg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this;
        dbInter = new DatabaseInterface(this);
        isVisible = true;
        setContentView(R.layout.inspection_task_list);

        // Needs a theme that provides an action bar, since the result is used without a null
        // check; the up arrow it enables is handled in onOptionsItemSelected.
        ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.select_inspection_task));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        // Runs after setContentView because it looks up views in that layout.
        inits();
    }

    private void inits(){

        inspectionTasklist = (ListView) findViewById(R.id.list);
        FloatingActionButton img = (FloatingActionButton) findViewById(R.id.img_adddocs);
        // The add button is hidden, so this screen cannot create tasks.
        img.setVisibility(View.GONE);

        task_id = new ArrayList<>();
        task_name = new ArrayList<>();
        passfailed = new ArrayList<>();
        values = new ArrayList<>();
        imgcaptured = new ArrayList<>();
        task_desc = new ArrayList<>();

        Intent intent = getIntent();
        Flag = intent.getStringExtra("flag");
        // Writes the static AddInspectionForms.task_ids from the intent extra.
        AddInspectionForms.task_ids = intent.getStringExtra("task_idsList");
        strcheck = intent.getStringExtra("strflag");
        form_id = intent.getStringExtra("form_id");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like Back; the call then falls through to super, whose result is
            // returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The only place the list is filled, so it first appears here and is reloaded every time
        // the activity comes back.
        populateListofInspectionTask();
    }

    void populateListofInspectionTask() {
        Cursor cur = dbInter.fetchInspectiontask();
        // The lists are cleared only inside this branch, so an empty result keeps the rows of the
        // previous fill: three tasks shown, then zero returned, still shows three.
        if (cur.moveToFirst()) {
            task_id.clear();
            task_name.clear();
            passfailed.clear();
            values.clear();
            imgcaptured.clear();
            task_desc.clear();
            do {
                task_id.add(cur.getString(0));
                task_name.add(cur.getString(1));
                task_desc.add(cur.getString(2));
                passfailed.add(cur.getInt(3));
                values.add(cur.getInt(4));
                imgcaptured.add(cur.getInt(5));
            }
            while (cur.moveToNext());
        }
        if (cur != null) cur.close();
        // Each fill builds a new adapter over the same list objects.
        InspectionTaskAdapter itAdapt = new InspectionTaskAdapter(mainActivity, R.layout.inspection_task_list_item, task_id, task_name, task_desc, passfailed, values, imgcaptured, Flag);
        inspectionTasklist.setAdapter(itAdapt);
    }

    private class InspectionTaskAdapter extends ArrayAdapter<String> {
        private Context context;
        private ArrayList<String> task_id;
        private ArrayList<String> task_name, task_desc;

        private LayoutInflater myInflator;
        private String Flag;
        private ArrayList<Integer> passfailed, values, imgcaptured;

        private InspectionTaskAdapter(Context context, int textViewResourceId, ArrayList<String> task_id, ArrayList<String> task_name, ArrayList<String> task_desc, ArrayList<Integer> passfailed, ArrayList<Integer> values, ArrayList<Integer> imgcaptured, String Flag) {
            super(context, textViewResourceId, task_name);
            this.context = context;
            this.task_id = task_id;
            this.task_name = task_name;
            this.task_desc = task_desc;
            this.passfailed = passfailed;
            this.values = values;
            this.imgcaptured = imgcaptured;
            this.Flag = Flag;
            this.myInflator = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no tick or listener
            // is inherited from another row.
            View row = myInflator.inflate(R.layout.inspection_task_list_item, null);
            TextView tv = (TextView) row.findViewById(R.id.tvInspectionTask);
            CheckBox chk = (CheckBox) row.findViewById(R.id.cbtaskcheck);
            ImageView ivUnSyncIcon = (ImageView) row.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView) row.findViewById(R.id.tvInfo);

            tv.setTypeface(tf_reg);
            tv.setText(task_name.get(position));

            // The task id tag is set only in this branch; outside "dalvovo" mode neither
            // view carries a tag.
            if (Flag.equals("dalvovo")) {
                chk.setVisibility(View.VISIBLE);
                tv.setTag(task_id.get(position));
                chk.setTag(task_id.get(position));
                // Edit and add modes both tick the box when its id is already in tlList; other
                // strcheck values leave it clear.
                if (strcheck.equals("edit")) {
                    if (AddInspectionForms.tlList.contains(task_id.get(position))) {
                        chk.setChecked(true);
                    }
                } else if (strcheck.equals("add")) {
                    if (AddInspectionForms.tlList.contains(task_id.get(position))) {
                        chk.setChecked(true);
                    }

                }
            } else {
                chk.setVisibility(View.GONE);
            }

            // Attached after the initial setChecked, so restoring a tick does not add the id
            // again; user toggles append or remove the tag id in edit or add mode and do nothing
            // otherwise.
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (strcheck.equals("edit")) {
                            AddInspectionForms.tlList.add(chk.getTag().toString());
                        } else if (strcheck.equals("add")) {
                            AddInspectionForms.tlList.add(chk.getTag().toString());
                        }
                    } else {
                        if (strcheck.equals("edit")) {
                            if (AddInspectionForms.tlList.contains(chk.getTag().toString())) {
                                AddInspectionForms.tlList.remove(chk.getTag().toString());
                            }
                        } else if (strcheck.equals("add")) {
                            if (AddInspectionForms.tlList.contains(chk.getTag().toString())) {
                                AddInspectionForms.tlList.remove(chk.getTag().toString());
                            }
                        }

                    }
                }
            });
            // Ids containing "dummy" show the icon; tapping it shows tvInfo and tapping tvInfo
            // hides it.
            if (task_id.get(position).contains("dummy")) {
                ivUnSyncIcon.setVisibility(View.VISIBLE);
            } else {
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

}
