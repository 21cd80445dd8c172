/*
 * Lists every inspection form from the local database in a standalone screen with an Up button.
 * onCreate sets the layout and action bar, loads the font, and runs inits to bind the views,
 * allocate the parallel lists and read the "flag" and "inspection_id" extras. It then calls
 * populateListofInspection once. When "flag" is non-empty, a tap appends the form's id and name to
 * the static lists in AddSubmissionList and closes the screen; otherwise a tap opens
 * AddInspectionForms for that form. The list is filled only in onCreate, so it is not re-queried
 * when the user returns from another screen.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class InspectionFormListActivity extends AppCompatActivity{
    private AppCompatActivity mainActivity;
    private ListView inpectionformlist;
    private Typeface tf_reg;
    private ArrayList<String> task_id, task_name,form_id,form_name,form_desc;
    /**
     * Static, so it reflects the latest instance: true after onCreate and false after onDestroy.
     */
    static boolean isVisible = false;
    private DatabaseInterface dbInter;
    private String strcheck,checkstrflag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(this);
        isVisible = true;
        // The layout must be set before inits, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.inspection_list);
        // getSupportActionBar returns null when the theme has no action bar, and the calls below
        // then throw.
        final ActionBar ab = getSupportActionBar();
        ab.setTitle(getString(R.string.select_inspection_forms));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        inits();
        populateListofInspection();
    }

    private void inits(){
        inpectionformlist = (ListView) findViewById(R.id.list);
        FloatingActionButton addDocsButton = (FloatingActionButton) findViewById(R.id.img_adddocs);
        // The add button from the shared layout is hidden, so this screen offers no way to create
        // a form.
        addDocsButton.setVisibility(View.GONE);
        task_id = new ArrayList<String>();
        task_name = new ArrayList<String>();
        form_id = new ArrayList<String>();
        form_name = new ArrayList<String>();
        form_desc = new ArrayList<String>();
        Intent intent = getIntent();
        // A missing extra gives null, which puts the adapter in edit mode.
        checkstrflag = intent.getStringExtra("flag");
        strcheck = intent.getStringExtra("inspection_id");}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up is handled like Back, and the item is still passed on to the superclass
            // afterwards.
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy(){
        isVisible=false;
        super.onDestroy();
    }

    void populateListofInspection() {
        Cursor c = dbInter.fetchInspectionFormName();
        // The lists are cleared only when the cursor has at least one row. Since this runs once on
        // freshly allocated lists, an empty cursor still yields an empty list.
        if (c.moveToFirst()) {
            task_id.clear();
            task_name.clear();
            form_id.clear();
            form_name.clear();
            form_desc.clear();
            do {
                form_id.add(c.getString(0));
                form_name.add(c.getString(1));
                form_desc.add(c.getString(2));
                task_id.add(c.getString(3));
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        // form_name backs the adapter, so its size is the row count; the other lists are read at
        // the same positions.
        InspectionFormListActivity.InspectionTaskAdapter adapter = new InspectionFormListActivity.InspectionTaskAdapter(mainActivity, R.layout.inspection_task_list_item, form_id,form_name,form_desc,task_id,checkstrflag);
        inpectionformlist.setAdapter(adapter);
    }

    private class InspectionTaskAdapter extends ArrayAdapter<String> {
        private LayoutInflater myInflator;
        private Context context;
        private InspectionTaskList parentAct;
        private ArrayList<String> form_id,task_ids,form_name,form_desc,task_name;
        private String Flag;

        private InspectionTaskAdapter(Context context, int resource,
                                      ArrayList<String> form_id,ArrayList<String> form_name,ArrayList<String> form_desc, ArrayList<String> task_ids, String flag) {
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
            View customView = myInflator.inflate(
                    R.layout.inspection_task_list_item, null);
            // Inflated fresh for each position; convertView is not reused.
            TextView task_name = (TextView) customView
                    .findViewById(R.id.tvInspectionTask);
            ImageView ivUnsyncIcon = (ImageView) customView.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView)customView.findViewById(R.id.tvInfo);
            task_name.setTypeface(tf_reg);
            task_name.setText(form_name.get(position));
            // In selection mode, every row bind replaces both static lists in AddSubmissionList
            // with new empty ones and re-registers the list-wide item listener. A pick therefore
            // always lands in freshly emptied lists.
            if (Flag != null && !Flag.isEmpty()) {
                AddSubmissionList.Insformlist = new ArrayList<String>();
                AddSubmissionList.InsformitemName = new ArrayList<String>();
                inpectionformlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                        // Appends the tapped row's id and name, then finishes the activity.
                        // Tapping the first row adds form_id.get(0) and form_name.get(0).
                        AddSubmissionList.Insformlist.add(form_id.get(selectedItemPosition));
                        AddSubmissionList.InsformitemName.add(form_name.get(selectedItemPosition));
                        InspectionFormListActivity.this.finish();
                    }
                });
            } else {
                // In edit mode the row opens AddInspectionForms with its id, name, description and
                // task id. The task id is read from the activity's task_id list, the same object
                // passed as task_ids.
                customView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(context, AddInspectionForms.class);// New activity
                        intent.putExtra("form_id", form_id.get(position));
                        intent.putExtra("form_name", form_name.get(position));
                        intent.putExtra("form_desc", form_desc.get(position));
                        intent.putExtra("task_id", task_id.get(position));
                        context.startActivity(intent);
                    }
                });
            }
            // The icon is visible only when the form id contains "dummy". Tapping it shows tvInfo,
            // and tapping tvInfo hides it.
            if(form_id.get(position).contains("dummy")){
                ivUnsyncIcon.setVisibility(View.VISIBLE);
            }
            else{
                ivUnsyncIcon.setVisibility(View.GONE);
            }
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
