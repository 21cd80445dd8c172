/*
 * Shows the service records for the vehicle chosen in a spinner, with a search box that filters
 * them by task text. onCreate sets up the number formatters, database access and currency.
 * onCreateView wires the spinner, the add button and the list's tap and long-press handlers.
 * onResume and each spinner selection call populateLog, which queries the records, fills nine
 * parallel lists, installs a ServiceListAdapter and replaces the search TextWatcher. The static
 * isVisible and frag fields are shared with SyncDialogFragment, which a long press on an unsynced
 * row opens to send data to the server.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.json.JSONObject;

public class ServiceList extends Fragment{
	/**
	 * Captured in onCreate and used by every listener and adapter; populateLog casts it to
	 * MainActivity to reach its date formatter.
	 */
	private Activity mainActivity;
	private DatabaseInterface dbInter;
	private ListView list;
	/**
	 * Vehicle filter passed to findAllServiceRecords. It starts as the all-vehicles string and is
	 * replaced by the vehicle id picked in the spinner.
	 */
	private String dropDownSelection;
	private EditText edSearch ;
	/**
	 * Parallel to pic_bmp_array: image i belongs to vehicle id i. onCreateView points both at
	 * MainActivity's shared lists.
	 */
	private ArrayList<String> vehid_array = new ArrayList<String>();
	private ArrayList<Bitmap> pic_bmp_array = new ArrayList<Bitmap>();
	private DecimalFormatSymbols dfs;
	private DecimalFormat df;
	private DecimalFormat dfCost;
	private String org_curr;
	/**
	 * Kept so populateLog can detach the previous watcher before adding a new one; otherwise every
	 * refresh would stack another watcher filtering older lists.
	 */
	private TextWatcher searchWatcher;
	/**
	 * True from onCreate until onDestroy; frag holds the current instance for SyncDialogFragment
	 * when it is re-created without a parent argument.
	 */
	static boolean isVisible;
	static Fragment frag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		frag = this;
		isVisible = true;
		// The shared pos value is set before the options menu is invalidated, so the rebuilt menu
		// sees it.
		MainActivity.pos = 8;
		mainActivity.invalidateOptionsMenu();
		dbInter = new  DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);;		
		// The decimal separator is forced to '.' whatever the locale. df prints up to two decimals
		// without trailing zeros (12345.50 becomes "12345.5"); dfCost always prints two (7.5
		// becomes "7.50").
		dfs = DecimalFormatSymbols.getInstance();
	    dfs.setDecimalSeparator('.');
	    df = new DecimalFormat("0.##",dfs);
	    dfCost = new DecimalFormat("0.00",dfs);		
		org_curr = dbInter.getOrgCurrency();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){			
		super.onCreate(savedInstanceState);
		View v;
		v = inflater.inflate(R.layout.fillup_list, container, false); 
		final Spinner spinnerActiveVeh = (Spinner)v.findViewById(R.id.spinnerActiveVeh);
		TextView tv_actVeh = (TextView) v.findViewById(R.id.textViewActVeh);
		ImageView iv_actVeh = (ImageView)v.findViewById(R.id.imageViewPic);
		// These are MainActivity's own list objects, so the spinner, the pictures and populateLog
		// all read the same data.
		vehid_array = MainActivity.vehid_all_array;
		pic_bmp_array = MainActivity.pic_bmp_all_array;
		FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.img_adddocs);		
        edSearch = (EditText) v.findViewById(R.id.editTextSearch);
        edSearch.setHint(R.string.searchByServiceName);
		
		fab.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i;
				i = new Intent(mainActivity,AddService.class);
				// Mode 0 with no record id opens AddService for a new record.
				i.putExtra(mainActivity.getString(R.string.BundleGoTo), 0); 
				mainActivity.startActivity(i);
			}
		});

		// With a single entry the spinner is hidden and the header shows that entry: either the
		// no-active-vehicle message or the vehicle name looked up from its id.
		if(vehid_array.size() <= 1){
			if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg))){
				tv_actVeh.setText(getString(R.string.NoActVehMsg));
			}else{
				String selVeh;
				selVeh = dbInter.getVehNameFromVehID(vehid_array.get(0));
				tv_actVeh.setText(selVeh);
			}
			// The first image, if present and not null, is shown beside the header.
			if(pic_bmp_array.size() > 0){
				if(pic_bmp_array.get(0)!=null){					
					Bitmap resized_bmp = pic_bmp_array.get(0);
					if(resized_bmp != null){
						iv_actVeh.setImageBitmap(resized_bmp);
						iv_actVeh.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
						iv_actVeh.setAdjustViewBounds(true);
					}
				}
			}			
			spinnerActiveVeh.setVisibility(View.GONE);
		}else{			
			// With several entries MyAdapter fills the spinner with the parallel id and image
			// lists.
			MyAdapter st=new MyAdapter(mainActivity,  
					R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
			spinnerActiveVeh.setAdapter(st);
		}
		// Each selection stores the id at that position and rebuilds the list. In the single-entry
		// case the spinner gets no adapter, so the filter stays at the all-vehicles default set in
		// onCreate.
		spinnerActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				dropDownSelection = vehid_array.get(position);
				populateLog();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The list and the swipe layout stored in MainActivity below must exist before
		// invokeSwipeLayoutListener runs at the end of this method.
		list = (ListView)v.findViewById(R.id.list);	


		((MainActivity) getActivity()).swipeLayout 
		= (SwipeRefreshLayout) v.findViewById(R.id.swipeLayout);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The record id comes from the tag that ServiceListAdapter.getView puts on the
				// odometer TextView; mode 1 tells AddService to open that existing record.
				TextView tv_fillupid = (TextView) view.findViewById(R.id.textViewOdoVal);				
				Intent i;
				i = new Intent(mainActivity,AddService.class);
				i.putExtra(mainActivity.getString(R.string.BundleGoTo), 1); 
				i.putExtra(mainActivity.getString(R.string.BundleServiceID), tv_fillupid.getTag().toString());
				mainActivity.startActivity(i);

			}

		});

		// Only rows whose id contains "dummy", the same rows that show the unsync icon, get haptic
		// feedback and the sync dialog. Returning true consumes every long press, so no tap
		// follows it.
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {
				TextView tv_fillupid = (TextView) v.findViewById(R.id.textViewOdoVal);										
				if (tv_fillupid.getTag().toString().contains("dummy")) {					
					v.setHapticFeedbackEnabled(true);
					v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					DialogFragment syncDialog = new SyncDialogFragment(frag);
					syncDialog.show(getFragmentManager().beginTransaction(), "sync");
				}
				return true;
			}
		});

		((MainActivity) getActivity()).invokeSwipeLayoutListener();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();		
		// The list is rebuilt each time the fragment resumes, so changes made in AddService show
		// on return.
		populateLog();
	}

	@Override
	public void onDestroy() {
		isVisible = false;
		super.onDestroy();
	}
	
	/**
	 * Cursor columns read below: 0 record id, 2 vehicle id, 4 date in milliseconds, 5 odometer, 6
	 * odometer unit, 9 cost JSON, 11 service center, 12 JSON array of task ids. Each row adds one
	 * entry to every list, and the adapter and search watcher both depend on the lists having
	 * equal length.
	 */
	void populateLog() {
		Cursor cursor;
		ArrayList<String> date = new ArrayList<String>();		
		ArrayList<String> odo = new ArrayList<String>();
		ArrayList<String> service_center = new ArrayList<String>();
		ArrayList<String> service_task = new ArrayList<String>();
		ArrayList<String> cost = new ArrayList<String>();
		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();
		ArrayList<String> veh_name = new ArrayList<String>();	
		ArrayList<String> id = new ArrayList<String>();
		ArrayList<String> odo_unit = new ArrayList<String>();

		// perform query
		cursor = dbInter.findAllServiceRecords(dropDownSelection,0L,0L);
		if(cursor.moveToFirst()){
			// display query result
			// Setup the list and parallel arrays
			do{				
				date.add(((MainActivity) mainActivity).df_d_MMM_yyyy.format(cursor.getLong(4)));
				float odo_value_f = cursor.getFloat(5);				
				String odo_value = df.format(odo_value_f);
				odo.add(odo_value);
				service_center.add(cursor.getString(11));
				try{	
					String task_str = "";
					// Each task id is looked up and appended with a ", " prefix, and substring(2)
					// removes the first prefix: names Oil and Filter give ", Oil, Filter" and then
					// "Oil, Filter". With an empty array the substring call throws and the catch
					// below supplies blanks.
					JSONArray arr = new JSONArray(cursor.getString(12));
					for(int j =0; j<arr.length();j++){
						task_str += ", " + dbInter.fetchServiceNameFromTaskID(arr.get(j).toString());			
					}	
					service_task.add(task_str.substring(2));
					// The "total" member of the cost JSON is formatted with dfCost and the
					// organisation currency: "12.5" gives "12.50 " followed by the currency. An
					// empty total gives "0.00".
					JSONObject JSONcost = new JSONObject(cursor.getString(9));	
					String cost_str = JSONcost.get("total").toString();
					if(cost_str != null && !cost_str.isEmpty())
						cost.add(dfCost.format(Float.valueOf(JSONcost.get("total").toString())) + " " + org_curr);
					else
						cost.add(dfCost.format(Float.valueOf("0")) + " " + org_curr);
				}catch(Exception e){e.printStackTrace();Toast.makeText(mainActivity, getString(R.string.service_list_failed), Toast.LENGTH_LONG).show();
					// After a toast, blanks are added only where this row's entry is missing,
					// which keeps service_task and cost the same length as date.
					if(service_task.size() < date.size()) service_task.add("");
					if(cost.size() < date.size()) cost.add("");
				}
				// With several vehicles the image whose vehicle id matches column 2 is taken; with
				// one vehicle the first image is used.
				if(vehid_array.size() > 1){
					for(int j=0;j<vehid_array.size();j++){
						if(vehid_array.get(j).equals(cursor.getString(2))){
							pic.add(pic_bmp_array.get(j));
						}
					}
				}else{
					pic.add(pic_bmp_array.get(0));
				}
				// If no image matched, the default vehicle drawable is added, so pic keeps one
				// entry per row.
				if(pic.size()<service_task.size()){
					Bitmap pic_default_vehicle = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small);
					pic.add(pic_default_vehicle);
				}
				veh_name.add(dbInter.getVehNameFromVehID(cursor.getString(2)));
				id.add(cursor.getString(0));
				odo_unit.add(cursor.getString(6));
			}while(cursor.moveToNext());
			ServiceListAdapter adapter = new ServiceListAdapter(mainActivity,R.layout.fill_up_list_item,date,odo,service_center,service_task,cost,pic,id,veh_name,odo_unit);
			list.setAdapter(adapter);
		}else{			
			// With no rows the adapter is cleared, leaving the list empty.
			list.setAdapter(null);
		}
		if(cursor!=null)
			// close the cursor
			cursor.close();

		// The new watcher captures this call's lists, so it always filters the latest query
		// result.
		if(searchWatcher != null) edSearch.removeTextChangedListener(searchWatcher);
		searchWatcher = new TextWatcher() {
			// Matching is a case-insensitive substring test on the task text. Each matching index
			// is copied across all nine lists so rows stay aligned. Empty text matches every row,
			// and no match leaves the list empty.
			public void afterTextChanged(Editable s) {
				ArrayList<String> id_tmp = new ArrayList<String>();
				ArrayList<String> date_tmp = new ArrayList<String>();		
				ArrayList<String> odo_tmp = new ArrayList<String>();
				ArrayList<String> service_center_tmp = new ArrayList<String>();
				ArrayList<String> service_task_tmp = new ArrayList<String>();
				ArrayList<String> cost_tmp = new ArrayList<String>();
				ArrayList<Bitmap> pic_tmp = new ArrayList<Bitmap>();
				ArrayList<String> veh_name_tmp = new ArrayList<String>();	
				ArrayList<String> odo_unit_tmp = new ArrayList<String>();
				String str = s.toString().toLowerCase(); // Case insensitive search.				

				for(int i=0; i<service_task.size();i++){				 	
					if(service_task.get(i).toLowerCase().contains(str)){	
						id_tmp.add(id.get(i));
						service_task_tmp.add(service_task.get(i));
						cost_tmp.add(cost.get(i));
						date_tmp.add(date.get(i));
						pic_tmp.add(pic.get(i));
						veh_name_tmp.add(veh_name.get(i));
						odo_tmp.add(odo.get(i));
						service_center_tmp.add(service_center.get(i));
						odo_unit_tmp.add(odo_unit.get(i));
					}
				}  
				list.setAdapter(null);
				if(service_task_tmp.size() > 0){
					ServiceListAdapter adapter_tmp = new ServiceListAdapter(mainActivity,R.layout.fill_up_list_item,date_tmp,odo_tmp,service_center_tmp,service_task_tmp,cost_tmp,pic_tmp,id_tmp,veh_name_tmp,odo_unit_tmp);										
					list.setAdapter(adapter_tmp);									
				}else{
					list.setAdapter(null);
				}

			}

			public void beforeTextChanged(CharSequence s, int start, 
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, 
					int before, int count) {
			}
		};
		edSearch.addTextChangedListener(searchWatcher);
	}
	/**
	 * Renders one row from nine parallel lists. The date list is passed to ArrayAdapter, so its
	 * size sets the row count, and every other list must be at least as long.
	 */
	private class ServiceListAdapter extends ArrayAdapter<String>{
		private LayoutInflater myInflator;
		private ArrayList<String> date;			
		private ArrayList<String> odo;
		private ArrayList<String> service_center;
		private ArrayList<String> service_task;
		private ArrayList<String> cost;
		private ArrayList<Bitmap> pic;
		private ArrayList<String> veh_name;
		private ArrayList<String> id;
		private ArrayList<String> odo_unit;
		public ServiceListAdapter(Context context, int resource, ArrayList<String> date_array, ArrayList<String> odo_array, 
				ArrayList<String> s_c_array,ArrayList<String> s_t_array,
				ArrayList<String> cost_array, ArrayList<Bitmap> pic_array, ArrayList<String> id_array, ArrayList<String> vehname_array,
				ArrayList<String> odo_unit) {
			super(context, resource, date_array);
			this.id = id_array;
			this.date = date_array;			
			this.odo = odo_array;	
			this.service_center = s_c_array;
			this.service_task = s_t_array;
			this.cost = cost_array;
			this.pic = pic_array;
			this.veh_name = vehname_array;
			this.odo_unit = odo_unit;
			myInflator = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);            
		}
		@Override
		public View getView(int position, View convertview, ViewGroup parent) {           
			// A new row is inflated on every call; convertview is not reused.
			View v = myInflator.inflate(R.layout.fill_up_list_item, null);
			CircularImageView circularImageView = (CircularImageView) v.findViewById(R.id.imageViewVehIcon);
			Bitmap bmp = pic.get(position);
			if(bmp!=null){
				circularImageView.setImageBitmap(bmp);
				circularImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
				circularImageView.setAdjustViewBounds(true);
			}
			TextView veh_name_tv = (TextView) v.findViewById(R.id.tvVehName);
			veh_name_tv.setText(veh_name.get(position));            

			TextView date_tv = (TextView) v.findViewById(R.id.textViewDate);
			date_tv.setText(date.get(position));	            		

			TextView odoLabelTextView = (TextView)v.findViewById(R.id.textViewOdo);
			
			// The label reads hours when the record's unit equals the hours constant, otherwise
			// odometer.
			if(!odo_unit.get(position).equals(getString(R.string.hours_const))){
				odoLabelTextView.setText(getString(R.string.odo));
			} else {
				odoLabelTextView.setText(getString(R.string.hrs));
			}
			
			TextView odoTextView = (TextView) v.findViewById(R.id.textViewOdoVal);
			odoTextView.setText(odo.get(position));	            			
			// The record id is stored as the tag here for the tap and long-press handlers in
			// onCreateView.
			odoTextView.setTag(id.get(position));

			TextView service_center_tv = (TextView) v.findViewById(R.id.textViewQty);
			service_center_tv.setText(service_center.get(position));

			TextView service_task_tv = (TextView) v.findViewById(R.id.textViewDist);
			service_task_tv.setText(service_task.get(position));

			TextView cost_tv = (TextView) v.findViewById(R.id.textViewCost);		
			cost_tv.setText(cost.get(position));	            		

			final ImageView unSyncImageView = (ImageView) v.findViewById(R.id.ivUnsyncIcon);	           

			final TextView tvUnSyncInfo = (TextView) v.findViewById(R.id.tvInfo);

			// Ids containing "dummy" show the unsync icon. Tapping the icon reveals the info text,
			// and tapping the text hides it again.
			if (id.get(position).contains("dummy")) {
				unSyncImageView.setVisibility(View.VISIBLE);
			} else {
				unSyncImageView.setVisibility(View.GONE);
			}

			unSyncImageView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {  
					tvUnSyncInfo.setVisibility(View.VISIBLE);
				}
			});

			tvUnSyncInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					tvUnSyncInfo.setVisibility(View.GONE);
				}
			});
			return v;

		}	


	}

	/**
	 * Spinner adapter over the shared vehicle id and image lists. Position 0 shows its string as
	 * stored, and other positions show the name looked up from the id. The closed view and the
	 * drop-down view differ only in their layout.
	 */
	public class MyAdapter extends ArrayAdapter<String>{
		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();
		public MyAdapter(Context context, 
				int textViewResourceId, ArrayList<String> va_array, ArrayList<Bitmap> pic_bmp_array) {
			super(context, textViewResourceId, va_array);
			vehid = va_array;
			pic_bmp = pic_bmp_array;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent) {

			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);			
			TextView veh_name = (TextView)row.findViewById(R.id.textViewActiveVeh);
			if(position != 0){
				veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				veh_name.setText(vehid.get(position));
			}
			ImageView imageView=(ImageView)row.findViewById(R.id.imageViewPic);

			if(pic_bmp.get(position) != null){
				Bitmap bmp = pic_bmp.get(position);
				if(bmp != null){
					imageView.setImageBitmap(bmp);
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
					imageView.setAdjustViewBounds(true);
				}
			}			
			return row;
		}

		public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView veh_name = (TextView)row.findViewById(R.id.textViewActiveVeh);
			if(position != 0){
				veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				veh_name.setText(vehid.get(position));
			}
			ImageView imageView=(ImageView)row.findViewById(R.id.imageViewPic);
			if(pic_bmp.get(position) != null){
				Bitmap bmp = pic_bmp.get(position);
				if(bmp != null){
					imageView.setImageBitmap(bmp);
					imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE); 
					imageView.setAdjustViewBounds(true);
				}
			}
			return row;
		}

	}

	/**
	 * Asks the user to confirm a sync. The no-argument constructor is what the framework uses when
	 * it re-creates the dialog, and parentFrag is then null until onCreateDialog fills it.
	 */
	public static class SyncDialogFragment extends DialogFragment{				
		ServiceList parentFrag;
		public SyncDialogFragment(){
		}
		SyncDialogFragment(Fragment frag){
			parentFrag = ((ServiceList) frag);
		}


		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Falls back to the static frag, which holds the most recently created ServiceList.
			if(parentFrag == null) parentFrag = (ServiceList) frag;
			AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);	        
			builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_service));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentFrag.mainActivity.getString(R.string.sync_service_msg));

			builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {					
					// OK starts a send of local data through LanteZaEngine using the parent's
					// activity.
					new LanteZaEngine(parentFrag.mainActivity).sendDataToServer();
				}
			});	        
			builder.setNegativeButton(parentFrag.getString(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Cancel only closes the dialog; nothing is sent.
					dismiss();
				}
			});
			AlertDialog alertDialog = builder.create();
			return alertDialog;	        
		}		
	}

}
