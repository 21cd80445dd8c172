/*
 * Lists SEM records, each with start and end readings, for one vehicle or for all vehicles, loaded
 * through DatabaseInterface.fetchFromSEM. onCreate sets up shared static state (frag, isVisible,
 * MainActivity.pos) and number and unit formatting. onCreateView takes the vehicle ids and
 * pictures from MainActivity's static arrays and shows either a fixed label or a spinner; it also
 * sends the add button and row clicks to AddSEM. populateLog runs from onResume and on each
 * spinner selection. It builds parallel per-row lists, binds them through SEMListAdapter and
 * installs a search watcher that filters them by user name; long-pressing a row with a negative id
 * opens a sync dialog.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class SEMList extends Fragment {

	private Activity mainActivity;
	private ListView list;
	private DecimalFormat dfND;
	private DatabaseInterface dbInter;
	private ArrayList<String> vehid_array;
	private ArrayList<Bitmap> pic_bmp_array;
	private String dropDownSelection;
	private DecimalFormatSymbols dfs;
	private String dist_unt_short;
	static boolean isVisible;
	/**
	 * Holds the most recently created instance; SyncDialogFragment falls back to it when it has no
	 * parent of its own.
	 */
	static Fragment frag;
	private EditText edSearch;
	/**
	 * Kept so populateLog can remove the previous watcher before adding a new one; without this,
	 * every reload would add another filter bound to older lists.
	 */
	private TextWatcher searchWatcher;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		frag=this;
		isVisible=true;
		// Stores 19 in MainActivity's static pos before invalidateOptionsMenu, so the menu rebuild
		// that follows sees the new value.
		MainActivity.pos=19;
		mainActivity.invalidateOptionsMenu();
		dbInter = new DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);
		dfs = DecimalFormatSymbols.getInstance();
		dfs.setDecimalSeparator('.');
		// The forced '.' separator makes the output independent of locale, and the pattern "#"
		// prints whole numbers only, e.g. 12345.6 becomes 12346 (HALF_EVEN rounding).
		dfND = new DecimalFormat("#",dfs);

		// Chosen once per creation: any organisation setting other than the kilometres constant
		// gets the miles abbreviation.
		if (dbInter.getOrgDistance().equals(getString(R.string.kilometers_const))) {
			dist_unt_short = getString(R.string.kms_short_disp);
		}else {
			dist_unt_short = getString(R.string.mi_short_disp);
		}
	}
	
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.sem_list, container,false);
		Spinner sp = (Spinner) view.findViewById(R.id.spinnerActiveVeh);		
		TextView veh = (TextView) view.findViewById(R.id.textViewActVeh);
		ImageView pic = (ImageView) view.findViewById(R.id.imageViewPic);
		// These assignments share the activity's lists, not copies; picture i belongs to vehicle
		// id i, and populateLog and MyAdapter both rely on that pairing.
		vehid_array = MainActivity.vehid_all_array;
		pic_bmp_array = MainActivity.pic_bmp_all_array;
		FloatingActionButton img_adddocs = (FloatingActionButton) view.findViewById(R.id.img_adddocs);
		edSearch = (EditText) view.findViewById(R.id.editTextSearch);
		edSearch.setHint(R.string.searchByEnteredByUser);

		img_adddocs.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(mainActivity, AddSEM.class);
				i.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
				mainActivity.startActivity(i);
			}
		});

		
		// With a single entry there is nothing to choose, so the spinner is hidden and the label
		// shows the no-active-vehicle message or that vehicle's name.
		if(vehid_array.size()<=1){
			if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg)))
				veh.setText(getString(R.string.NoActVehMsg));
			else
				veh.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
			if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) { 
				Bitmap myBitmap = pic_bmp_array.get(0);
				if (myBitmap != null) {
					pic.setImageBitmap(myBitmap);
					pic.setScaleType(ScaleType.CENTER_INSIDE);
					pic.setAdjustViewBounds(true);
				} 
			}
			sp.setVisibility(View.GONE);
		}else{
			
			MyAdapter ma = new MyAdapter(mainActivity,
					R.layout.custom_active_veh_spinner, vehid_array,
					pic_bmp_array);
			sp.setAdapter(ma);
			
		}
		// A selection stores the chosen id as the fetchFromSEM filter and reloads; in the
		// single-entry case the spinner has no adapter, so the filter keeps its all-vehicles
		// default.
		sp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
					long id) {
				dropDownSelection = vehid_array.get(pos);
				populateLog();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		
		list = (ListView) view.findViewById(R.id.list);

		((MainActivity) getActivity()).swipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipeLayout);	
		
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position,
					long arg3) {

				// SEMListAdapter stores the record id as the tag of this text view; the row click
				// passes BundleGoTo 1 plus that id, where the add button passes 0 and no id.
				TextView id = (TextView) v.findViewById(R.id.textViewSOdoVal);
				Intent i = new Intent(mainActivity, AddSEM.class);
				i.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
				i.putExtra(mainActivity.getString(R.string.BundleSEMID), id.getTag().toString());
				mainActivity.startActivity(i);

			}
		});
		
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

            	// Only rows with a negative id open the sync dialog; these are the same rows on
            	// which the adapter shows the unsync icon. Returning true in both branches
            	// consumes the long press, so no ordinary click follows.
            	int syncId = Integer.parseInt(((TextView) v.findViewById(R.id.textViewSOdoVal)).getTag().toString());
            	if(syncId < 0){
	                v.setHapticFeedbackEnabled(true);
	                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	                
	                DialogFragment newFragment = new SyncDialogFragment(syncId,frag);
					newFragment.show(getFragmentManager().beginTransaction(),
							"sync");
	                
	                return true;
            	}
            	return true;
            }
        });
		
		((MainActivity) getActivity()).invokeSwipeLayoutListener();
		
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
			
		populateLog();
	}
	
	@Override
	public void onDestroy() {
		isVisible=false;
		super.onDestroy();
	}
	
	/**
	 * Confirmation dialog. It reaches the activity through the parent SEMList, and OK calls
	 * LanteZaEngine.sendDataToServer.
	 */
	public static class SyncDialogFragment extends DialogFragment {
		/**
		 * Set by the two-argument constructor; after recreation through the empty constructor,
		 * parentFrag starts null and onCreateDialog falls back to the static frag.
		 */
		int sem_id;
		SEMList parentFrag;
		public SyncDialogFragment(){
		}
		SyncDialogFragment(int i, Fragment f){
			sem_id = i;
			parentFrag = (SEMList)f;
		}
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (parentFrag == null)
				parentFrag = (SEMList) frag;


			AlertDialog.Builder builder = new AlertDialog.Builder(
					parentFrag.mainActivity);
			builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_fillup));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentFrag.
					mainActivity.getString(R.string.sync_fillup_msg));

			builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							LanteZaEngine sfe = new LanteZaEngine(
									parentFrag.mainActivity);
							sfe.sendDataToServer();
						}
					});

			builder.setNegativeButton(parentFrag.getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dismiss();
						}
					});

			return builder.create();
		}      
}

	/**
	 * Builds eight parallel lists with one entry per cursor row, so index i in each describes the
	 * same record; the adapter and the search watcher index them together, so every row must add
	 * to all eight. Cursor columns used: 0 id, 2 user id, 3 start reading, 4 end reading, 5
	 * vehicle id, 6 date in milliseconds.
	 */
	void populateLog() {


		ArrayList<Integer> sem_id = new ArrayList<Integer>();
		ArrayList<String> veh_name = new ArrayList<String>();
		ArrayList<Float> s_odo = new ArrayList<Float>();
		ArrayList<Float> e_odo = new ArrayList<Float>();
		ArrayList<String> user_name = new ArrayList<String>();
		ArrayList<String> date = new ArrayList<String>();
		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();
		ArrayList<String>  odo_unit = new ArrayList<String>();

		Cursor c = dbInter.fetchFromSEM(dropDownSelection);

		if (c.moveToFirst()) {
			do {
				sem_id.add(c.getInt(0));
				veh_name.add(dbInter.getVehNameFromVehID(c.getString(5)));
				s_odo.add(c.getFloat(3));
				e_odo.add(c.getFloat(4));
				user_name.add(dbInter.getUserNameFromID(c.getString(2)));
				// The date column holds a long, formatted with MainActivity's shared df_d_MMM_yyyy
				// formatter.
				date.add(((MainActivity)mainActivity).df_d_MMM_yyyy.format(c.getLong(6)));
				// The unit follows the vehicle's primary meter: the hours constant gives the hour
				// abbreviation, and anything else gives the distance unit chosen in onCreate.
				if(dbInter.fetchPrimaryMeter(c.getString(5)).equals(getString(R.string.hours_const)))
					odo_unit.add(getString(R.string.hr));
				else
					odo_unit.add(dist_unt_short);
				// With several entries, the picture is found by matching this row's vehicle id in
				// vehid_array and taking the same index from pic_bmp_array; with one entry, its
				// single picture is used.
				if (vehid_array.size() > 1) {
					for (int i = 0; i < vehid_array.size(); i++) {
						if (vehid_array.get(i).equals(c.getString(5))) {
							pic.add(pic_bmp_array.get(i));
							break;
						}
					}
				} else if (pic_bmp_array.size() > 0) {
					pic.add(pic_bmp_array.get(0));
				}
				// Keeps pic as long as sem_id: if no picture was added for this row (no id
				// matched), the default vehicle drawable is decoded. A null bitmap taken from the
				// arrays still counts as added, and the adapter then leaves the icon's own image.
				if(pic.size()<sem_id.size())
					pic.add(BitmapFactory.decodeResource(
						mainActivity.getResources(), R.drawable.default_vehicle_small));
				
			} while (c.moveToNext());

			SEMListAdapter adapter = new SEMListAdapter(mainActivity, R.layout.sem_list_item,
					sem_id, veh_name, s_odo, e_odo, user_name, date, pic, odo_unit);

			list.setAdapter(adapter);

			c.close();

		} else {
			c.close();
			// An empty result clears the list instead of keeping the rows from the previous
			// selection.
			list.setAdapter(null);
		}
		
		if (searchWatcher != null)
			edSearch.removeTextChangedListener(searchWatcher);
		// The watcher captures the lists from this call, so searches filter the latest load, and
		// each keystroke filters from the full lists again, not from the previous result.
		searchWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            	ArrayList<Integer> _sem_id = new ArrayList<Integer>();
        		ArrayList<String> _date = new ArrayList<String>();
        		ArrayList<Float> _s_odo = new ArrayList<Float>();
        		ArrayList<Float> _e_odo = new ArrayList<Float>();
        		ArrayList<String> _user_name = new ArrayList<String>();
        		ArrayList<Bitmap> _pic = new ArrayList<Bitmap>();
        		ArrayList<String>  _veh_name = new ArrayList<String>();
        		ArrayList<String>  _odo_unit = new ArrayList<String>();
        		
        		// Case-insensitive substring match on user name only; an empty search matches
        		// every row and restores the full list, e.g. "ann" matches "Joanna".
        		String s1=s.toString().toLowerCase();
        	   
        		for (int i = 0; i < user_name.size(); i++) {
        			String actual_user = user_name.get(i).toLowerCase();
        		
        			if (actual_user.contains(s1)) {
        			   _sem_id.add(sem_id.get(i));	
        			   _user_name.add(user_name.get(i));
        			   _e_odo.add(e_odo.get(i));
        			   _date.add(date.get(i));
        			   _pic.add(pic.get(i));
        			   _veh_name.add(veh_name.get(i));
        			   _s_odo.add(s_odo.get(i));
        			   _odo_unit.add(odo_unit.get(i));
        			}		
        	
        		}
        		
        		list.setAdapter(null);
        		if(_user_name.size()>0)
        		{
        		SEMListAdapter adapter = new SEMListAdapter(mainActivity, R.layout.sem_list_item,
        				_sem_id, _veh_name, _s_odo, _e_odo, _user_name, _date, _pic, _odo_unit);

        		list.setAdapter(adapter);
        		}
        		else
        			list.setAdapter(null);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
		edSearch.addTextChangedListener(searchWatcher);
	}


	/**
	 * Spinner adapter over the shared id and picture lists. Both views inflate a new row on each
	 * call, and the picture list must be at least as long as the id list. Entry 0 is shown as its
	 * own text; later entries are ids turned into vehicle names by the database.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context context, int textViewResourceId,
				ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
			super(context, textViewResourceId, vehid);
			this.vehid = vehid;
			this.pic_bmp = pic_bmp;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {

			// The open drop-down uses its own row layout; the closed spinner uses
			// custom_active_veh_spinner through getView.
			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return getCustomView(position, convertView, parent);
		}

		// This funtion called for each row ( Called data.size() times )
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			View row = mainActivity.getLayoutInflater().inflate(
					R.layout.custom_active_veh_spinner, parent, false);
			TextView name = (TextView) row.findViewById(R.id.textViewActiveVeh);

			if (position != 0) {

				name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

			} else {
				name.setText(vehid.get(position));
			}

			// Set values for spinner each row
			ImageView image = (ImageView) row.findViewById(R.id.imageViewPic);
			if (pic_bmp.get(position) != null) {
				Bitmap myBitmap = pic_bmp.get(position);
				if (myBitmap != null) {
					image.setImageBitmap(myBitmap);
					image.setScaleType(ScaleType.CENTER_INSIDE);
					image.setAdjustViewBounds(true);
				}

			}
			return row;
		}

		public View getCustomDropdownView(int position, View convertView,
				ViewGroup parent) {
			View row = mainActivity.getLayoutInflater().inflate(
					R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView name = (TextView) row.findViewById(R.id.textViewActiveVeh);

			if (position != 0) {

				name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

			} else {
				name.setText(vehid.get(position));
			}

			ImageView image = (ImageView) row.findViewById(R.id.imageViewPic);

			if (pic_bmp.get(position) != null) {
				Bitmap myBitmap = pic_bmp.get(position);
				if (myBitmap != null) {
					image.setImageBitmap(myBitmap);
					image.setScaleType(ScaleType.CENTER_INSIDE);
					image.setAdjustViewBounds(true);
				}

			}
			return row;
		}
	}
	
	/**
	 * Row adapter over the parallel lists; the superclass receives veh_name only so that its count
	 * equals the number of rows, and every other list must be at least that long.
	 */
	private class SEMListAdapter extends ArrayAdapter<String> {

		private LayoutInflater myInflator;
		ArrayList<Integer> id;
		ArrayList<String> veh_name;
		ArrayList<Float> s_odo;
		ArrayList<Float> e_odo;
		ArrayList<String> user_name;
		ArrayList<String> date;
		ArrayList<Bitmap> pic;
		ArrayList<String>  odo_unit;
		
		
		public SEMListAdapter(Context context, int textViewResourceId,
				ArrayList<Integer> id, ArrayList<String> veh_name, ArrayList<Float> s_odo, ArrayList<Float> e_odo, 
				ArrayList<String> user_name,ArrayList<String> date, ArrayList<Bitmap> image,ArrayList<String> odo_unit) {
			super(context, textViewResourceId, veh_name);
			
			this.id=id;
			this.veh_name=veh_name;
			this.s_odo = s_odo;
			this.e_odo = e_odo;
			this.user_name=user_name;
			this.date=date;
			this.pic=image;
			this.odo_unit = odo_unit;
			myInflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(final int position, View view, ViewGroup parent) {
			View row = myInflator.inflate(R.layout.sem_list_item, null);
			
			CircularImageView imag=(CircularImageView)row.findViewById(R.id.imageViewVehIcon);
			Bitmap myBitmap = pic.get(position);
			if (myBitmap != null) {
				imag.setImageBitmap(myBitmap);
				imag.setScaleType(ScaleType.CENTER_INSIDE);
				imag.setAdjustViewBounds(true);
			}
			
			TextView tv= (TextView) row.findViewById(R.id.tvVehName);
			tv.setText(veh_name.get(position));
			
			TextView s_text= (TextView) row.findViewById(R.id.textViewSOdoVal);
			// Whole-number reading plus unit, e.g. a start of 1520.4 prints 1520 followed by a
			// space and the unit.
			s_text.setText(dfND.format(s_odo.get(position)) + " " + odo_unit.get(position));
			
			TextView e_text= (TextView) row.findViewById(R.id.textViewEOdoVal);
			// An end reading of exactly 0 is shown as not applicable instead of as a number.
			if(e_odo.get(position)==0)
				e_text.setText(mainActivity.getString(R.string.not_applicable));
			else
				e_text.setText(dfND.format(e_odo.get(position)) + " " + odo_unit.get(position));
			
			TextView date_text= (TextView) row.findViewById(R.id.textViewDate);
			date_text.setText(date.get(position));
			
			TextView user= (TextView) row.findViewById(R.id.textViewUser);
			user.setText(user_name.get(position));
			
			// The record id rides on this view's tag; the click and long-click handlers in
			// onCreateView read it back.
			s_text.setTag(id.get(position));

			final ImageView iv_unsync = (ImageView) row.findViewById(R.id.ivUnsyncIcon);
			final TextView tv_info = (TextView) row.findViewById(R.id.tvInfo);
			
			// The unsync icon appears only for negative ids, the same rows the long-press sync
			// dialog accepts.
			if(id.get(position)<0)
				iv_unsync.setVisibility(View.VISIBLE);
			else
				iv_unsync.setVisibility(View.GONE);
			
			// Tapping the icon reveals the info text, and tapping the info text hides it again;
			// the state is per row view and is lost when the row is rebuilt.
			iv_unsync.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					tv_info.setVisibility(View.VISIBLE);					
				}
			});
			
			tv_info.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					tv_info.setVisibility(View.GONE);					
				}
			});
			
			
			return row;
		}
	}
}
