/*
 * Shows a vehicle's expense records in a searchable list and lets the user open, add or sync them.
 * onCreate sets up database access and number formats. onCreateView wires the vehicle spinner, add
 * button, list clicks and swipe layout. populateLog runs on resume and on each spinner selection;
 * it reads the records for dropDownSelection into parallel lists of display strings and bitmaps,
 * all indexed alike, which feed ExpenseListAdapter and a search watcher that rebuilds the adapter
 * from matching indices. Records whose ID contains dummyStr count as unsynced, and a long press on
 * one opens SyncDialogFragment, which reaches this fragment through the static frag field.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import org.json.JSONArray;

public class ExpenseList extends Fragment {

	 
	private Activity mainActivity;
 	private ListView list;
   
	
	/**
	 * Marker substring in a record ID; rows whose ID contains it show the unsynced icon and open
	 * the sync dialog on long press.
	 */
	final static private String dummyStr = "dummy";

	private DatabaseInterface dbInter;

	EditText edSearch;

	/**
	 * Kept so populateLog can detach the previous watcher before attaching one bound to the newly
	 * loaded lists.
	 */
	private TextWatcher searchWatcher;

	// arraylist of vehicle id for active items from MainActivity.
	private ArrayList<String> vehid_array;
	/**
	 * Parallel to vehid_array by index; entry i is the picture for vehicle ID i and may be null.
	 */
	private ArrayList<Bitmap> pic_bmp_array = null;
	/**
	 * Currency text appended after every formatted cost.
	 */
	private String org_curr;

	// Drop down selection
	private String dropDownSelection;

	// Flag that fragment is visible
	static boolean isVisible;
	/**
	 * Static, so SyncDialogFragment can find the latest instance when it was created without a
	 * parent.
	 */
	static Fragment frag;
	/**
	 * The decimal separator is forced to '.', so df gives up to two decimals (12.5 stays "12.5")
	 * and dfCost always two (12.5 becomes "12.50"), whatever the locale.
	 */
	private DecimalFormatSymbols dfs;

	private DecimalFormat df, dfCost;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();           
		frag = this;
		isVisible = true;
		// Sets MainActivity.pos before invalidateOptionsMenu, so the options menu is rebuilt after
		// the value changes.
		MainActivity.pos = 9;
		mainActivity.invalidateOptionsMenu();

		dbInter = new DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();

		dropDownSelection = getString(R.string.all_vehicles);
		dfs = DecimalFormatSymbols.getInstance();
		dfs.setDecimalSeparator('.');
		df = new DecimalFormat("0.##", dfs);
		dfCost = new DecimalFormat("0.00", dfs);

		org_curr = dbInter.getOrgCurrency();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View rootView = inflater.inflate(R.layout.fillup_list, container, false);

		Spinner spinnerActVeh = (Spinner) rootView
				.findViewById(R.id.spinnerActiveVeh);
		TextView tvActVeh = (TextView) rootView.findViewById(R.id.textViewActVeh);
		ImageView ivActVeh = (ImageView) rootView
				.findViewById(R.id.imageViewPic);

		edSearch = (EditText) rootView.findViewById(R.id.editTextSearch);

		// These replace the empty lists made in onCreate with the shared lists held by
		// MainActivity, so the spinner, pictures and populateLog all use the same indices.
		vehid_array = MainActivity.vehid_all_array;
		pic_bmp_array = MainActivity.pic_bmp_all_array;

		FloatingActionButton fb_addDocs = (FloatingActionButton) rootView
				.findViewById(R.id.img_adddocs);
        edSearch.setHint(R.string.searchByName);
		// Opens AddExpense with BundleGoTo 0, with no expense ID attached.
		fb_addDocs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(mainActivity, AddExpense.class);
	            intent.putExtra(mainActivity.getString(R.string.BundleGoTo),0);
	            mainActivity.startActivity(intent);

			}
		});

		// If there is only one vehicle in the list, no need to show spinner...
		if (vehid_array.size() <= 1) {
			
			// With at most one entry, index 0 is either the no-active-vehicle message itself or
			// the single vehicle ID, whose name is shown instead of a spinner.
			if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg)))
				tvActVeh.setText(getString(R.string.NoActVehMsg));
			else
				tvActVeh.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));

			// Populate Image
			if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
				Bitmap b = pic_bmp_array.get(0);
				if (b != null) {
					ivActVeh.setImageBitmap(b);
					ivActVeh.setScaleType(ScaleType.CENTER_INSIDE);
					ivActVeh.setAdjustViewBounds(true);
				}
			}

			// The spinner is hidden, so onItemSelected never fires here; populateLog is then run
			// only from onResume with the default all-vehicles selection.
			spinnerActVeh.setVisibility(View.GONE);

		} else {

			spinnerActVeh.setAdapter(new MyAdapter(mainActivity,
					R.layout.custom_active_veh_spinner, vehid_array,
					pic_bmp_array));
		}

		spinnerActVeh.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long rowId) {
				// Selection is stored as the raw list entry, a vehicle ID or the first entry's
				// label, and passed straight to the database query.
				dropDownSelection = vehid_array.get(position);
				populateLog();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		list = (ListView) rootView.findViewById(R.id.list); 

		((MainActivity) getActivity()).swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);

		 
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long rowId) {

				// The row's tag holds the record ID set in ExpenseListAdapter.getView; BundleGoTo
				// 1 with that ID asks AddExpense to open the existing record.
				TextView odoval = (TextView) view.findViewById(R.id.textViewOdoVal);
				
				Intent intent = new Intent(mainActivity, AddExpense.class);
	            intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
	            intent.putExtra(mainActivity.getString(R.string.BundleExpenseID), odoval.getTag().toString()); 
	            mainActivity.startActivity(intent);

			}
		});

		list.setOnItemLongClickListener(new OnItemLongClickListener() {
 
			 

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,
					long rowId) {

				TextView tvOdo = (TextView) view.findViewById(R.id.textViewOdoVal);
				String itemVal = tvOdo.getTag().toString();

				// Only unsynced records respond to a long press; for others the press is consumed
				// without action.
				if (itemVal.contains(ExpenseList.dummyStr)) {

					view.setHapticFeedbackEnabled(true);
	                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	                
					SyncDialogFragment dialog = new ExpenseList.SyncDialogFragment(frag);
					dialog.show(getFragmentManager().beginTransaction(), "sync");

				}
 
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
		
   		((MainActivity) getActivity()).invokeSwipeLayoutListener();
 
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		populateLog();

	}

	@Override
	public void onDestroy() {
		// Static flag cleared here and set in onCreate, so it describes the last instance created.
		isVisible = false;
		super.onDestroy();
	}

	/**
	 * Rebuilds the list from the database for dropDownSelection. Every cursor row adds one entry
	 * to each parallel list so index i describes the same record everywhere, and the search
	 * watcher closes over these local lists.
	 */
	void populateLog() {

		ArrayList<String> expense_task = new ArrayList<String>(),
			 
			cost = new ArrayList<String>(), odo = new ArrayList<String>(),
				vendor = new ArrayList<String>(), date = new ArrayList<String>(),
				veh_name = new ArrayList<String>(), odo_unit = new ArrayList<String>(), 
				id = new ArrayList<String>();
		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();

		// Column use below: 0 record ID, 2 vehicle ID, 4 date in milliseconds, 5 odometer, 6
		// odometer unit, 8 cost text, 10 vendor, 11 task ID JSON.
		Cursor c = dbInter.findAllExpenseRecords(dropDownSelection, 0L, 0L);
 
		if (c.moveToFirst()) {
			do {

           		date.add(((MainActivity) mainActivity).df_d_MMM_yyyy.format(c
						.getLong(4)));

				float odoFl = c.getFloat(5);

				odo.add(df.format(odoFl));

				vendor.add(c.getString(10));
				
				try {
					// Column 11 holds a JSON array of task IDs. Each is resolved to a name and
					// prefixed with ", ", e.g. two tasks build ", A, B" and substring(2) yields
					// "A, B". An empty array leaves the string empty, and it is added as is.
					JSONArray jsonArray = new JSONArray(c.getString(11));
					String taskNames = "",task;
					for (int i = 0; i < jsonArray.length(); i++) {
						task = jsonArray.get(i).toString();
						taskNames = taskNames + ", " + dbInter.fetchExpenseNameFromTaskID(task);
					}
					
					expense_task.add(taskNames.isEmpty() ? taskNames : taskNames.substring(2)); // This is used to remove starting comma sign.
					
					String costStr = c.getString(8);
			
					// A null or empty cost is shown as zero, e.g. "0.00" followed by the currency.
					if(costStr != null && !costStr.isEmpty() )
						cost.add(dfCost.format(Float.valueOf(costStr)) + " " + org_curr);
					else
						cost.add(dfCost.format(Float.valueOf("0")) + " " + org_curr);

				} catch (Exception e) {
					e.printStackTrace();
					// The toast shows for this row, and the loop goes on with the remaining
					// records.
					Toast.makeText(mainActivity, getString(R.string.expense_list_failed), Toast.LENGTH_LONG).show();

				}
 
				// With several vehicles, the bitmap is found by matching the row's vehicle ID
				// against vehid_array; with one, index 0 is used directly.
				if (vehid_array.size() > 1) { // If there is only one vehicle in
												// the list, no need to search
												// for Bitmap based on Vehicle
												// ID.
					for (int i = 0; i < vehid_array.size(); i++) {
						if (vehid_array.get(i).equals(c.getString(2)))
							pic.add(pic_bmp_array.get(i));
					}

				} else {
					pic.add(pic_bmp_array.get(0));
				}

				// When no vehicle ID matched, the default vehicle icon is added so pic stays as
				// long as expense_task.
				if (pic.size() < expense_task.size())
					pic.add(BitmapFactory.decodeResource(
							mainActivity.getResources(),
							R.drawable.default_vehicle_small));

				veh_name.add(dbInter.getVehNameFromVehID(c.getString(2)));
				id.add(c.getString(0));
				odo_unit.add(c.getString(6));

			} while (c.moveToNext());

			// An empty cursor sets a null adapter instead, leaving the list empty.
			list.setAdapter(new ExpenseListAdapter(mainActivity,
					R.layout.fill_up_list_item, date, odo, vendor, expense_task,
					cost, pic, id, veh_name, odo_unit));

		} else {
			list.setAdapter(null);
		}
		if (c != null) {
			c.close(); 
		}
  
		// Listen for change in search EditText
		if (searchWatcher != null)
			edSearch.removeTextChangedListener(searchWatcher);
		// The current search text is not reapplied here; the list shows every loaded record until
		// the text next changes.
		edSearch.addTextChangedListener(searchWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			// Matching is case-insensitive and uses only the task names; an empty query matches
			// every record because every string contains "".
			@Override
			public void afterTextChanged(Editable s) {
				
				// arraylist to fill the filtered records
				ArrayList<String> expense_task_filtered = new ArrayList<String>(),
						cost_filtered = new ArrayList<String>(), 
						odo_filtered = new ArrayList<String>(),
						vendor_filtered = new ArrayList<String>(), 
						date_filtered = new ArrayList<String>(),
						veh_name_filtered = new ArrayList<String>(), 
						odo_unit_filtered = new ArrayList<String>(), 
						id_filtered = new ArrayList<String>();
				ArrayList<Bitmap> pic_filtered = new ArrayList<Bitmap>();
				
				String txt = s.toString();
				txt = txt.toLowerCase();
				
 				for (int i=0; i<expense_task.size();i++){
					
					// When a record matches, its entry at the same index is copied from each
					// parallel list, so the filtered lists stay aligned.
					if(expense_task.get(i).toLowerCase().contains(txt)){
						
						id_filtered.add(id.get(i));
						expense_task_filtered.add(expense_task.get(i));
						cost_filtered.add(cost.get(i));
						date_filtered.add(date.get(i));
						pic_filtered.add(pic.get(i));
						veh_name_filtered.add(veh_name.get(i));
						odo_filtered.add(odo.get(i));
						vendor_filtered.add(vendor.get(i));
						odo_unit_filtered.add(odo_unit.get(i));
						
					}
					
				}

				// finally we pass the list without the removed records as
 				// adapter.
				list.setAdapter(null);
				// No match leaves the list with a null adapter, so it shows nothing.
				if(expense_task_filtered.size() >0)
					list.setAdapter(new ExpenseListAdapter(mainActivity, R.layout.fill_up_list_item, date_filtered, odo_filtered,
						vendor_filtered, expense_task_filtered, cost_filtered, pic_filtered, id_filtered, veh_name_filtered, odo_unit_filtered));
				else
					list.setAdapter(null);
				
			}
		});

	}
			

	// Custom adapter for Records list
	private class ExpenseListAdapter extends ArrayAdapter<String> {

		private LayoutInflater myInflator;
		private ArrayList<String> id, date, odo, vendor, expense_task, cost, veh_name, odo_unit;
		private ArrayList<Bitmap> pic;

		/**
		 * The date list is the backing list of ArrayAdapter, so the row count is date.size();
		 * every other list must be at least that long.
		 */
		public ExpenseListAdapter(Context context, int resourceId,
				ArrayList<String> date, ArrayList<String> odo,
				ArrayList<String> vendor, ArrayList<String> expense_task,
				ArrayList<String> cost, ArrayList<Bitmap> pic,
				ArrayList<String> id, ArrayList<String> veh_name,
				ArrayList<String> odo_unit) {

			super(context, resourceId, date);

			this.id = id;
			this.date = date;
			this.odo = odo;
			this.vendor = vendor;
			this.expense_task = expense_task;
 			this.cost = cost;
			this.pic = pic;
			this.veh_name = veh_name;
			this.odo_unit = odo_unit;

			myInflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is ignored, so rows never
			// carry state from an earlier position.
			View row = myInflator.inflate(R.layout.fill_up_list_item, null);

			CircularImageView iv = (CircularImageView) row
					.findViewById(R.id.imageViewVehIcon);

			Bitmap b = pic.get(position);
				
			// A null bitmap leaves the image as set in the layout.
			if (b != null) {
				
				iv.setImageBitmap(b);
				iv.setScaleType(ScaleType.CENTER_INSIDE);
				iv.setAdjustViewBounds(true);
			}

			TextView vehname = (TextView) row.findViewById(R.id.tvVehName);
			vehname.setText(veh_name.get(position));

			TextView tv1 = (TextView) row.findViewById(R.id.textViewDate);
			tv1.setText(date.get(position));
			TextView tvodo = (TextView) row.findViewById(R.id.textViewOdo);
		
			// replace 'Odo Reading' with 'Hours' if hours option is enable.
			if (odo_unit.get(position).equals(getString(R.string.hours_const))) {
				tvodo.setText(getString(R.string.hrs));
			} else {
				tvodo.setText(getString(R.string.odo));
			}

		 
			final TextView odoVal = (TextView) row.findViewById(R.id.textViewOdoVal);
			odoVal.setText(odo.get(position));
			// The record ID stored as tag is what the list's click and long-click listeners read
			// back.
			odoVal.setTag(id.get(position));

			TextView tv2 = (TextView) row.findViewById(R.id.textViewQty);
			tv2.setText(vendor.get(position));

			TextView tv3 = (TextView) row.findViewById(R.id.textViewDist);
			tv3.setText(expense_task.get(position));
 
			TextView tv4 = (TextView) row.findViewById(R.id.textViewCost);
			tv4.setText(cost.get(position));

			final ImageView ivSyncState = (ImageView) row.findViewById(R.id.ivUnsyncIcon);
			final TextView tvUnsyncInfo = (TextView) row.findViewById(R.id.tvInfo);
			
			if (id.get(position).contains(dummyStr)) { 
				ivSyncState.setVisibility(View.VISIBLE);
			} else {
				ivSyncState.setVisibility(View.GONE);
			}
			
			// Tapping the unsynced icon reveals the info text, and tapping the text hides it
			// again.
			ivSyncState.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					tvUnsyncInfo.setVisibility(View.VISIBLE);
				}
			});
			
			tvUnsyncInfo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					tvUnsyncInfo.setVisibility(View.GONE);
				}
			});

			return row;
		}

	}

	// Sync the data with the server
	public static class SyncDialogFragment extends DialogFragment {
		
		/**
		 * Fragment whose mainActivity the dialog uses for its strings, builder and sync engine.
		 */
		ExpenseList parentFrag;
	   
		SyncDialogFragment(Fragment frg){
			parentFrag  = (ExpenseList) frg;
		}  

		/**
		 * Used when the framework recreates the dialog; parentFrag is then null and filled in from
		 * frag.
		 */
		public SyncDialogFragment() {
		}
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (parentFrag == null)
				parentFrag = (ExpenseList) frag;
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(
					parentFrag.mainActivity);
			builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_expense));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentFrag.mainActivity .getString(R.string.sync_expense_msg));
			builder.setPositiveButton(parentFrag.mainActivity .getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// Starts the upload through LanteZaEngine; the list is not refreshed
							// from here.
							new LanteZaEngine(parentFrag.mainActivity)
									.sendDataToServer();
						}
					});
			builder.setNegativeButton(parentFrag.getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Closes the dialog without sending anything.
							dismiss();
						}
					});
 
			return builder.create();
		}
	}

	// **********************************************************************
	// Custom Adapter class for spinner
	// **********************************************************************

	public class MyAdapter extends ArrayAdapter<String> {

		/**
		 * Spinner adapter over vehid_array and pic_bmp_array, indexed alike; the first entry is
		 * displayed as given, and later entries are vehicle IDs shown by name.
		 */
		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context ctx, int txtViewResourceId,
				ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
			super(ctx, txtViewResourceId, vehid);
			this.vehid = vehid;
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
		 * Builds the closed spinner view; it differs from getCustomDropdownView only in the
		 * inflated layout.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = mainActivity.getLayoutInflater();
			View row = inflater.inflate(R.layout.custom_active_veh_spinner,parent, false);
			TextView tv = (TextView) row.findViewById(R.id.textViewActiveVeh);

			// Position 0 holds a label, not an ID, so its text is used directly instead of being
			// looked up.
			if (position != 0)
				tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			else
				tv.setText(vehid.get(position));

			ImageView iv = (ImageView) row.findViewById(R.id.imageViewPic);
			if (pic_bmp.get(position) != null) {
				Bitmap b = pic_bmp.get(position);
				if (b != null) {
					iv.setImageBitmap(b);
					iv.setScaleType(ScaleType.CENTER_INSIDE);
					iv.setAdjustViewBounds(true);
				}
			}
			return row;
		}

		/**
		 * Builds each row of the open drop-down list, using the same text and picture rules as
		 * getCustomView.
		 */
		public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = mainActivity.getLayoutInflater();
			View row = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown,parent, false);
			TextView tv = (TextView) row.findViewById(R.id.textViewActiveVeh);

			if (position != 0)
				tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			else
				tv.setText(vehid.get(position));

			ImageView iv = (ImageView) row.findViewById(R.id.imageViewPic);
			if (pic_bmp.get(position) != null) {
				Bitmap b = pic_bmp.get(position);
				if (b != null) {
					iv.setImageBitmap(b);
					iv.setScaleType(ScaleType.CENTER_INSIDE);
					iv.setAdjustViewBounds(true);
				}
			}

			return row;
		}
	}
}
