/*
 * Lists the expense reminders of the vehicle picked in a spinner and shows how close each one is
 * to its due date or due meter reading. onCreate reads the saved settings and the distance unit.
 * onCreateView wires the vehicle and sort spinners, the row clicks, and a scroll hook into
 * MainActivity's swipe layout. populateListview queries DatabaseInterface and builds parallel
 * lists for ExpenseListAdapter. The fields dropDownSelection and sort decide what it loads and how
 * rows are ordered, so each listener sets them before calling it. Long-pressing a row whose id
 * contains "dummy" opens SyncDialogFragment, whose OK button asks LanteZaEngine to send data to
 * the server.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class ExpenseReminders extends Fragment {
	private ListView list;
	/**
	 * Parallel to vehid_array: the picture at index x belongs to the vehicle id at index x. Both
	 * are replaced in onCreateView by MainActivity's shared lists.
	 */
	private ArrayList<Bitmap> pic_bmp_array;
	private ArrayList<String> vehid_array;
    private DatabaseInterface dbInter;
    /**
     * Vehicle id handed to fetchExpenseRemindersAndEName; it starts as the all-vehicles label, so
     * the first query uses that label.
     */
    private String dropDownSelection;
    private Activity mainActivity;
    private Fragment frag;
    private SharedPreferences spSettings;
	private SharedPreferences.Editor spSettingsEdit;
	private String dist_unt_short;
	private DecimalFormatSymbols dfs;
	private DecimalFormat df;
	/**
	 * Either "name" or "due"; it is persisted under SPCReminderSort and read back in onCreate.
	 */
	private String sort;
	EditText edSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		dbInter = new DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);
		frag = this;

		spSettings = mainActivity.getSharedPreferences(this.getString(R.string.SPSettings),
				Context.MODE_PRIVATE);
		spSettingsEdit = spSettings.edit();
		dfs	= DecimalFormatSymbols.getInstance();
		// Forcing '.' as separator makes "0.##" print at most two decimals the same way in every
		// locale, e.g. 3.14159 becomes "3.14" and 12.5 stays "12.5".
		dfs.setDecimalSeparator('.');
		df = new DecimalFormat("0.##", dfs);
		// Any stored distance unit other than kilometers falls back to the miles label.
		if(dbInter.getOrgDistance().equals(getString(R.string.kilometers_const))){
			dist_unt_short = getString(R.string.kms_short_disp);
		}else{
			dist_unt_short = getString(R.string.mi_short_disp);
		}
		// With no saved choice the list sorts by name.
		sort = spSettings.getString(this.getString(R.string.SPCReminderSort), "name");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.service_reminders,
				parent, false);
		
		Spinner spinner = (Spinner) view.findViewById(R.id.spinnerActiveVeh);
		TextView tvActVeh = (TextView) view.findViewById(R.id.textViewActVeh);
		ImageView imgVw = (ImageView) view.findViewById(R.id.imageViewPic);

		// From here the spinner positions and populateListview's picture lookup index into
		// MainActivity's lists, not the empty ones made in onCreate.
		vehid_array = MainActivity.vehid_all_array;
		pic_bmp_array = MainActivity.pic_bmp_all_array;

		FloatingActionButton fbt = (FloatingActionButton)view.findViewById(R.id.img_adddocs);
		edSearch = (EditText)view.findViewById(R.id.editTextSearch);
		edSearch.setHint(R.string.searchByName);
		// Role id 3 hides the add button; the same check at the row click blocks editing.
		if(dbInter.getUserRoleId() != 3){
			fbt.setVisibility(View.VISIBLE);
		}else{
			fbt.setVisibility(View.GONE);
		}
		
		fbt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				Intent i = new Intent(mainActivity, AddExpenseReminder.class);
				// BundleGoTo 0 here, and 1 with an "r_id" extra at the row click, tell
				// AddExpenseReminder which of the two launches it got.
				i.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
				mainActivity.startActivity(i);
			}
		});
		
		// With a single vehicle, show it directly and hide the spinner.
		if (vehid_array.size() <= 1) {
			// The only entry may be the no-active-vehicle message itself rather than an id, so it
			// is shown as text instead of being looked up.
			if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg))){
				tvActVeh.setText(getString(R.string.NoActVehMsg));
			}else{
				tvActVeh.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
			}
			if(pic_bmp_array.size() > 0)
			if (pic_bmp_array.get(0) != null) {
				Bitmap bmp = pic_bmp_array.get(0);
				if (bmp != null) {
					imgVw.setImageBitmap(bmp);
					imgVw.setScaleType(ScaleType.CENTER_INSIDE);
					imgVw.setAdjustViewBounds(true);
				}
			}
			spinner.setVisibility(View.GONE);
		} else {
			spinner.setAdapter(new MyAdapter(mainActivity,R.layout.custom_active_veh_spinner, vehid_array,
					pic_bmp_array));
			// Passing false selects the first entry without animating the change.
			spinner.setSelection(0, false);
		}
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {

				// pos indexes vehid_array because the spinner adapter was built from that list.
				dropDownSelection = vehid_array.get(pos);
				populateListview();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		final Spinner sp_sort = (Spinner)view.findViewById(R.id.spinnerSort);
		String[] arr_sort = getResources().getStringArray(R.array.reminder_sort);
		// The first label of reminder_sort stands for sorting by name; matching the selected text
		// against it maps the spinner to "name" or anything else to "due".
		final String sort_name = arr_sort[0];
		// Restores the saved sort choice; position 0 is name and position 1 is due.
		if (sort.equals("name")) {
			sp_sort.setSelection(0, false);
		}else{
			 sp_sort.setSelection(1, false);
		}
		sp_sort.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				
				if(sp_sort.getSelectedItem().toString().equals(sort_name)){
					sort = "name";
				}else{
					sort = "due";
				}
				// apply() writes in the background, so the choice is there the next time onCreate
				// reads it.
				spSettingsEdit.putString(getString(R.string.SPCReminderSort), sort);
				spSettingsEdit.apply();
				populateListview();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		list = (ListView) view.findViewById(R.id.list);
		// The role is read once per created view and captured by the click listener below.
		final int role_id = dbInter.getUserRoleId();
		
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				
				TextView tvh = ((TextView) view.findViewById(R.id.textViewServiceHead));
				// The reminder id comes from the tag ExpenseListAdapter puts on the heading, not
				// from the position, so it stays right while the list is filtered.
				String reminder_id = String.valueOf(tvh.getTag());
				if(role_id != 3){
					Intent i = new Intent(mainActivity, AddExpenseReminder.class);
					i.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
					i.putExtra("r_id", reminder_id);
					mainActivity.startActivity(i);
				}
			}
		});
		
		list.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tvh = ((TextView) view.findViewById(R.id.textViewServiceHead));
				String tag = tvh.getTag().toString();
				// Ids containing "dummy" are the rows the adapter marks with the unsync icon;
				// other long presses do nothing.
				if (tag.contains("dummy")) {
					view.setHapticFeedbackEnabled(true);
					view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					DialogFragment newFragment = new SyncDialogFragment(frag);
			        newFragment.show(getChildFragmentManager().beginTransaction(), "sync");
				}
				// Returning true consumes the long press, so the normal item click does not fire
				// after it.
				return true;

			}
		});
		
		list.setOnScrollListener(new OnScrollListener() {
			

	        @Override
	        public void onScrollStateChanged(AbsListView view, int scrollState) {
	        }

	        @Override
	        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
	                int totalItemCount) {
	        	
	        	// Pull-to-refresh is allowed only when the list sits fully at the top. For
	        	// example, with first item 0 but its top at -20, the layout is disabled until the
	        	// row is scrolled fully into view.
	        	int topRowVerticalPosition =
            (list == null || list.getChildCount() == 0) ?
                    0 : list.getChildAt(0).getTop();
	            MainActivity main = (MainActivity) getActivity();
	            main.swipeLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
	        }
	    });
		
		return view;
	}	
		/**
		 * Runs after onCreateView, so list and edSearch already exist when populateListview uses
		 * them.
		 */
		@Override
		public void onResume() {
			// Refresh the list whenever the fragment resumes.
			super.onResume();
			populateListview();
		}
	
	void populateListview(){
		
		// Parallel lists: the same index in each list describes the same reminder, which is what
		// ExpenseListAdapter expects.
		ArrayList<String> service = new ArrayList<String>();
		ArrayList<String> last_service_date = new ArrayList<String>();
		ArrayList<String> last_miles = new ArrayList<String>();
		ArrayList<String> due_miles = new ArrayList<String>();
		ArrayList<String> due_date = new ArrayList<String>();
		ArrayList<String> id = new ArrayList<String>();
		ArrayList<Integer> progress = new ArrayList<Integer>();
		ArrayList<String> vehIDPics = new ArrayList<String>();
		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();
		ArrayList<String> veh_name = new ArrayList<String>();

		// Columns are read by position: 0 reminder id, 4 vehicle id, 5 last date in milliseconds,
		// 6 last meter reading, 7 interval in days, 9 meter interval, 18 reminder name.
		Cursor cursor = dbInter.fetchExpenseRemindersAndEName(dropDownSelection);
		if(cursor.moveToFirst()){
		                    
			do {
				long last_date = cursor.getLong(5);
				float last_odo = cursor.getFloat(6);
				int interval_time = cursor.getInt(7);
				float interval_odo = cursor.getFloat(9);

				int prog_time = 0, prog_odo = 0, cum_prog = 0;
		        if(interval_time > 0){
		        	// Whole days elapsed times 100, divided by the interval and clamped to 0..100.
		        	// For example, 45 days into a 90-day interval gives 4500/90 = 50; a last date
		        	// in the future gives a negative value that clamps to 0.
		        	prog_time = (int)((System.currentTimeMillis() - last_date)/(1000*60*60*24)) * 100;
		        	prog_time = prog_time/interval_time;
		        	if(prog_time > 100)prog_time = 100;
		        	else if(prog_time < 0)prog_time = 0;
		        }
		        if(interval_odo > 0){
		        	// Uses the vehicle's highest recorded reading from getMaxOdo. For example,
		        	// last 10000, current 12500 and interval 5000 give 2500*100/5000 = 50.
		        	float curr_odo = dbInter.getMaxOdo(cursor.getString(4), 0, 0);
		        	prog_odo = (int)(((curr_odo - last_odo) * 100)/interval_odo);
		        	if(prog_odo > 100)prog_odo = 100;
		        	else if(prog_odo < 0)prog_odo = 0;
		        }
		        // A reminder counts as far along as whichever of its two measures is closer to
		        // due.
		        cum_prog = prog_time > prog_odo ? prog_time: prog_odo;

	        	// Keep the list ordered by descending progress when sorting by due.
	        	int index = 0;
	        	// Finds the slot between neighbours so progress stays descending. With [80, 50]
	        	// and 60, j=0 has 60<=80 and 60>=50, so index 1 gives [80, 60, 50]. A value of 90
	        	// fails the first test at j=0 but passes the second, so it goes first.
	        	if(sort.equals("due") && progress.size() >0) {
	        		for (int j = 0; j < progress.size(); j++) {
	        				if((cum_prog <= progress.get(j)) &&
	        					(j == progress.size() - 1 || cum_prog >= progress.get(j+1))){
	        					index = j + 1;
	        					break;
	        			}else
	        				if((cum_prog >= progress.get(j)) &&
	        					(j == 0 || cum_prog <= progress.get(j-1))){
	        					index = j;
	        					break;
	        			}
	        		}
				}else{
					// Sorting by name adds each row at the end, so rows keep the cursor's order.
					if(progress.size() >0){
						index = progress.size();
					}
				}

				// Every list below inserts at this same index, which keeps all of them aligned
				// with progress.
				progress.add(index,cum_prog);
				
		        service.add(index,cursor.getString(18));
				last_service_date.add(index,((MainActivity)mainActivity).df_d_MMM_yy.format(cursor.getLong(5)));

				String uom = "";
				// Vehicles whose primary meter counts hours show the hours label; all others show
				// the distance unit.
				if(!dbInter.fetchPrimaryMeter(cursor.getString(4)).equals(getString(R.string.hours_const))){
					uom = dist_unt_short;
				}else{
					uom = getString(R.string.hr);
				}
				// Math.round on a float gives an int, so readings show with no decimals.
				last_miles.add(index,Math.round(cursor.getFloat(6))+" "+uom);
				if(interval_odo> 0)
					due_miles.add(index,Math.round(last_odo+interval_odo)+" "+uom);
				else
					due_miles.add(index, getString(R.string.not_applicable));
				if(interval_time> 0)
					due_date.add(index,((MainActivity)mainActivity).df_d_MMM_yy.format(last_date+(interval_time*86400000L)));
				else
					due_date.add(index,getString(R.string.not_applicable));

		        id.add(index,cursor.getString(0));		        
		        vehIDPics.add(index,cursor.getString(4));
		        // With several vehicles the picture is matched by vehicle id; with one vehicle its
		        // single picture is used.
		        if(vehid_array.size()>1){
			        for(int x = 0; x< vehid_array.size(); x++){
			        	if(vehid_array.get(x).equals(cursor.getString(4))){
			        		pic.add(index,pic_bmp_array.get(x));
			        	}		        	
			        }
		        }else{
		        	pic.add(index,pic_bmp_array.get(0));
		        }  		        
		        // If no picture was added for this row, the default image is inserted so pic stays
		        // as long as the other lists.
		        if(pic.size() < vehIDPics.size())
		        	pic.add(index, BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));		        			        		        	

		        veh_name.add(index, dbInter.getVehNameFromVehID(cursor.getString(4))); // cursor 4 refers to vehicle id
			} while (cursor.moveToNext());
		}if(cursor != null)cursor.close();
		// Final copies let the TextWatcher below read the full, unfiltered lists.
		final ArrayList<Bitmap> pics = pic;
		final ArrayList<String> serv = service;
		final ArrayList<String> l_date = last_service_date;
		final ArrayList<String> l_miles = last_miles;
		final ArrayList<String> id_list = id;
		final ArrayList<String> due_date_list = due_date;
		final ArrayList<String> due_miles_list = due_miles;
		final ArrayList<String> _veh_nam = veh_name;
		final ArrayList<Integer> _prog = progress;
		final ArrayList<String> _vehIDs = vehIDPics;
		ExpenseListAdapter adb = new ExpenseListAdapter(mainActivity, R.layout.list_reminders,
				pics, serv, l_date, l_miles, due_miles_list, due_date_list, id_list, _prog, _vehIDs, _veh_nam);

		list.setAdapter(adb);			
		// Filter the list by reminder name as the user types.

		edSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ArrayList<String> names_filt = new ArrayList<String>();
				ArrayList<String> _l_date	= new ArrayList<String>();
				ArrayList<String> _due_miles	= new ArrayList<String>();
				ArrayList<String> _due_date	= new ArrayList<String>();
				ArrayList<String> _l_miles	= new ArrayList<String>();
				ArrayList<String> id_new = new ArrayList<String>();
				ArrayList<Integer> progress = new ArrayList<Integer>();
				ArrayList<String> veh_name = new ArrayList<String>();
				ArrayList<String> veh_id = new ArrayList<String>();
				ArrayList<Bitmap> _pics = new ArrayList<Bitmap>();
				// Matching is a case-insensitive substring test on the name, and empty text
				// matches every row. Because it always filters the full lists, deleting characters
				// brings rows back.
				String seek = s.toString().toLowerCase();
				for(int i =0;i<service.size();i++){
					
					if(service.get(i).toLowerCase().contains(seek)){
						id_new.add(id_list.get(i));
						names_filt.add(service.get(i));
						_l_date.add(last_service_date.get(i));
						_l_miles.add(last_miles.get(i));
						_due_date.add(due_date.get(i));
						_due_miles.add(due_miles.get(i));
						_pics.add(pics.get(i));
						veh_id.add(vehIDPics.get(i));
						veh_name.add(_veh_nam.get(i));
						progress.add(_prog.get(i));
					}
				}
				// The old adapter is dropped first; with no match the list stays empty.
				list.setAdapter(null);
				if (names_filt.size() > 0) {
					
					ExpenseListAdapter adapter = new ExpenseListAdapter(mainActivity, R.layout.list_reminders, _pics,
							names_filt, _l_date, _l_miles,_due_miles,_due_date, id_new, progress,veh_id,veh_name);
					
					list.setAdapter(adapter);
				} else {
					list.setAdapter(null);
				}
			}
		});
	}

/**
 * Asks whether to sync reminders that are not yet on the server; it is shown from a long press on
 * such a row.
 */
public static class SyncDialogFragment extends DialogFragment {
	ExpenseReminders pf;
        /**
         * Fragments are recreated through this no-argument constructor, which leaves pf unset
         * until onCreateDialog fills it.
         */
        public SyncDialogFragment() {

        }
        /**
         * The cast requires that the fragment passed in is an ExpenseReminders.
         */
        SyncDialogFragment(Fragment frag){
        	pf = (ExpenseReminders) frag;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the list that
            // shows it in its child fragment manager.
            if (pf == null) {
                pf = (ExpenseReminders) getParentFragment();
            }
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(pf.mainActivity);
            builder.setTitle(pf.mainActivity.getString(R.string.sync_reminder));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(pf.mainActivity.getString(R.string.sync_reminder_msg))
                   .setPositiveButton(pf.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int id) {

                    	   // The engine is built on the list's activity, so the dialog needs pf to
                    	   // be set before OK can be pressed.
                    	   LanteZaEngine sfe = new LanteZaEngine(pf.mainActivity);
                    	   // OK sends local data to the server through LanteZaEngine.
                    	   sfe.sendDataToServer();
                       }
                   })
                   .setNegativeButton(pf.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int id) {
                           // Cancel only closes the dialog; nothing is sent.
                           SyncDialogFragment.this.dismiss();
                       }
                   });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

	/**
	 * Spinner adapter for vehicles. Position 0 shows its string as is, and other positions are
	 * looked up as vehicle names. pic_bmp must have at least as many entries as vehid, since each
	 * position reads both.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context context, int textViewResourceId,
						 ArrayList<String> data, ArrayList<Bitmap> pic_bmp) {
			super(context, textViewResourceId, data);
			this.vehid = data;
			this.pic_bmp = pic_bmp;
		}


		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomDropdownView(position, cnvtView, prnt);
		}
		
		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}
		
		/**
		 * Closed spinner view; it inflates a fresh layout on every call and does not reuse
		 * convertView.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater =
					mainActivity.getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
			TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
			if(!(position == 0)){
				main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				main_text.setText(vehid.get(position));
			}
			ImageView image = (ImageView) mySpinner.findViewById(R.id.imageViewPic);			
			if (pic_bmp.get(position) != null) {
				Bitmap bmp = pic_bmp.get(position);
				if (bmp != null) {
					image.setImageBitmap(bmp);
					image.setScaleType(ScaleType.CENTER_INSIDE);
					image.setAdjustViewBounds(true);
				}
			}
			return mySpinner;
		}
		
		/**
		 * Same as getCustomView but with the drop-down row layout.
		 */
		public View getCustomDropdownView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater =
					mainActivity.getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView main_text = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
			if(!(position == 0)){
				main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				main_text.setText(vehid.get(position));
			}
			ImageView image = (ImageView) mySpinner.findViewById(R.id.imageViewPic);			
			if (pic_bmp.get(position) != null) {
				Bitmap bmp = pic_bmp.get(position);
				if (bmp != null) {
					image.setImageBitmap(bmp);
					image.setScaleType(ScaleType.CENTER_INSIDE);
					image.setAdjustViewBounds(true);
				}
			}
			return mySpinner;
		}

	}
	
	/**
	 * Renders one reminder row from parallel lists indexed by position. The name list goes to the
	 * superclass, so the row count follows the number of names.
	 */
	private class ExpenseListAdapter extends ArrayAdapter<String> {
		
		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();
		ArrayList<String> service = new ArrayList<String>();
		ArrayList<String> last_date = new ArrayList<String>();
		ArrayList<String> last_miles = new ArrayList<String>();
		ArrayList<String> due_miles = new ArrayList<String>();
		ArrayList<String> due_date = new ArrayList<String>();
		ArrayList<String> id = new ArrayList<String>();
		ArrayList<Integer> progress = new ArrayList<Integer>();
		ArrayList<String> vehID = new ArrayList<String>();
		ArrayList<String> veh_name = new ArrayList<String>();
		private LayoutInflater myInflator;

		public ExpenseListAdapter(Context context, int textViewResourceId,
				ArrayList<Bitmap> pic, ArrayList<String> service,
				ArrayList<String> last_date, ArrayList<String> last_miles,
				ArrayList<String> due_miles, ArrayList<String> due_date,ArrayList<String> id,
				ArrayList<Integer> progress,ArrayList<String> vehID,	ArrayList<String> veh_name) {
			super(context, textViewResourceId, service);
			this.pic = pic;
			this.service = service;
			this.last_date = last_date;
			this.last_miles = last_miles;
			this.due_miles = due_miles;
			this.due_date = due_date;
			this.id = id;
			this.progress = progress;
			this.vehID = vehID;
			this.veh_name = veh_name;
			myInflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public View getView(int position, View cnvtView, ViewGroup prnt) {

			// A new row view is inflated for every position instead of reusing cnvtView.
			View v = myInflator.inflate(R.layout.list_reminders, null);
			CircularImageView icon = (CircularImageView) v
					.findViewById(R.id.imageViewVehIcon);
			Bitmap bm = pic.get(position);
			// A row with no bitmap keeps whatever image the layout sets.
			if (bm != null) {
				icon.setImageBitmap(bm);
				icon.setScaleType(ScaleType.CENTER_INSIDE);
				icon.setAdjustViewBounds(true);
			}
			TextView veh_name_tv = (TextView) v.findViewById(R.id.tvVehName);
			veh_name_tv.setText(veh_name.get(position));

			TextView servc = (TextView) v
					.findViewById(R.id.textViewServiceHead);

			TextView last_odo_date = (TextView) v
					.findViewById(R.id.textViewLastService);
			
			TextView servc_date = (TextView) v
					.findViewById(R.id.textViewServiceDate);

			TextView due_mil = (TextView) v.findViewById(R.id.textViewDueMiles);

			TextView due_slash = (TextView) v.findViewById(R.id.textViewDueSlash);

			TextView due_dat = (TextView) v.findViewById(R.id.textViewDueDate);

			final ProgressBar pb = (ProgressBar) v
					.findViewById(R.id.progressBarReminder);

			final ImageView unsyncIcon = (ImageView) v.findViewById(R.id.ivUnsyncIcon);

			final TextView tvInformation = (TextView) v.findViewById(R.id.tvInfo);

			last_odo_date.setText(R.string.last_renewal_title);
			servc.setText(service.get(position));
			// This tag is the reminder id that the click and long-click listeners read back.
			servc.setTag(id.get(position));
			servc_date.setText(last_date.get(position));

			// When only the meter side is not applicable, the miles text and slash are blanked so
			// the date stands alone. When both are not applicable, the miles text shows the
			// not-applicable label and the date block below blanks the slash and date, so the
			// label appears once.
			if(due_miles.get(position) != null && !due_miles.get(position).isEmpty()){
				if(due_miles.get(position).equals(getString(R.string.not_applicable))) {
					if(!due_date.get(position).equals(getString(R.string.not_applicable))){
						due_mil.setText("");
						due_slash.setText("");
					}else{
						due_mil.setText(due_miles.get(position));
					}
				}else{
					due_mil.setText(due_miles.get(position));
				}
			}
			
			if(due_date.get(position) != null && !due_date.get(position).isEmpty()) {
				if (due_date.get(position).equals(getString(R.string.not_applicable))) {
					due_slash.setText("");
					due_dat.setText("");
				} else {
					due_dat.setText(due_date.get(position));
				}
			}

			pb.setVisibility(ProgressBar.VISIBLE);
			pb.setProgress(progress.get(position));
			// Tinting needs API level above 21. At 100 or more the bar uses pbEnd, at 80 to 99
			// pbCenter, and below 80 the layout's own colour.
			if(Build.VERSION.SDK_INT > 21){	
				if (progress.get(position) >= 100) {

					pb.setProgressTintList(ColorStateList
							.valueOf(getResources().getColor(R.color.pbEnd)));

				} else if (progress.get(position) >= 80) {

					pb.setProgressTintList(ColorStateList
							.valueOf(getResources().getColor(R.color.pbCenter)));

				}
			}
			// Rows whose id contains "dummy" show the unsync icon. Tapping the icon shows the info
			// text, and tapping the text hides it again.
			if (id.get(position).contains("dummy")) {
				unsyncIcon.setVisibility(View.VISIBLE);
			} else {
				unsyncIcon.setVisibility(View.GONE);
			}
			unsyncIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tvInformation.setVisibility(View.VISIBLE);
				}
			});

			tvInformation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tvInformation.setVisibility(View.GONE);
				}
			});

			return v;
		}
	}
	
	
	
}
