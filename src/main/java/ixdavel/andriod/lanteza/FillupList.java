/*
 * Shows a list of fuel fill-up records, either for all vehicles or for the one vehicle picked in a
 * spinner. onCreate reads the organization's distance, volume, consumption, currency and
 * hourly-consumption units from DatabaseInterface and turns them into short display labels.
 * onCreateView wires the vehicle spinner, the add button and the row tap and long-press handlers,
 * while populateLog queries the records for the current selection and formats each one into
 * parallel string lists that FuelListAdapter renders by position. The vehicle ID and picture lists
 * are borrowed from static fields on MainActivity and must stay index-aligned. The static frag
 * field lets SyncDialogFragment find its parent again after the framework recreates it.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class FillupList extends Fragment{

	private Activity mainActivity;
	private DatabaseInterface dbInter;
	private ListView list;
	private ArrayList<String> vehid_array;
	/**
	 * Starts as the all-vehicles label and is replaced by the vehicle ID chosen in the spinner;
	 * populateLog passes it unchanged to findAllRecords.
	 */
	private String dropDownSelection;
	private String dist_unt_short;
	private String vol_unt_short;
	private String cons_unt_short;
	private String org_curr;
	private SharedPreferences spSettings;

	private DecimalFormatSymbols dfs;
	private DecimalFormat df;
	private DecimalFormat df3;
	private DecimalFormat dfCost;
	/**
	 * Set true in onCreate and false in onDestroy; being static, it reflects only the most
	 * recently created instance.
	 */
	static boolean isVisible = false;
	private String hr_cons_unt;
	private ArrayList<Bitmap> pic_bmp_array;
	private int EXTERNAL_STORAGE_PERMISSION_CODE = 23;
	/**
	 * Static handle to the most recent instance, set in onCreate; SyncDialogFragment falls back to
	 * it when it was built with the no-argument constructor.
	 */
	static Fragment frag;


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);


		this.mainActivity = getActivity();
		frag = this;
		isVisible = true;

		// Sets MainActivity's position field before invalidating the options menu, so the rebuilt
		// menu sees the new value.
		MainActivity.pos=18;
		mainActivity.invalidateOptionsMenu();
		this.dbInter = new DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);

		spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), 0);

		dfs = DecimalFormatSymbols.getInstance();
		// The separator is forced to '.', so output does not follow the device locale: 12.5 prints
		// as "12.5", never "12,5".
		dfs.setDecimalSeparator('.');
		// "0.##" keeps at most two decimals and drops trailing zeros (12.50 becomes "12.5"), df3
		// keeps up to three for quantities, and dfCost always shows two (7 becomes "7.00").
		df = new DecimalFormat("0.##", dfs);
		df3 = new DecimalFormat("0.###", dfs);
		dfCost = new DecimalFormat("0.00", dfs);

		String dist_unt = dbInter.getOrgDistance();
		String vol_unt = dbInter.getOrgVolume();
		String cons_unt = dbInter.getOrgConsumption();
		org_curr = dbInter.getOrgCurrency();
		hr_cons_unt = dbInter.getOrgHrConsumption();


		// Any distance unit other than the kilometers constant is labelled as miles; the volume
		// check below likewise treats anything but litres as gallons.
		if (dist_unt.equals(getString(R.string.kilometers_const))){
			this.dist_unt_short = getString(R.string.kms_short_disp);
		}else{
			this.dist_unt_short = getString(R.string.mi_short_disp);
		}
		if(vol_unt.equals(getString(R.string.litres_const))){
			this.vol_unt_short = getString(R.string.ltr_short_disp);
		}else{
			this.vol_unt_short = getString(R.string.gal_short_disp);
		}
		// UK and US variants share one short label; any other consumption unit is kept as stored,
		// which is how populateLog can later compare it with the L/100km constant.
		if((cons_unt.equals(getString(R.string.mpg_uk_const))) || (cons_unt.equals(getString(R.string.mpg_us_const)))){
			this.cons_unt_short = mainActivity.getString(R.string.mpg_short);
		}else if ((cons_unt.equals(getString(R.string.kmg_uk_const))) || (cons_unt.equals(getString(R.string.kmg_us_const)))){
			this.cons_unt_short = mainActivity.getString(R.string.kmg_short);
		}else{
			this.cons_unt_short = cons_unt;
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = inflater.inflate(R.layout.fillup_list, container, false);

		Spinner activeVehSpinner =(Spinner) rootView.findViewById(R.id.spinnerActiveVeh);
		TextView activeVehName = (TextView) rootView.findViewById(R.id.textViewActVeh);
		ImageView imgView = (ImageView) rootView.findViewById(R.id.imageViewPic);
		// These are references to MainActivity's lists, not copies; index i of the ID list matches
		// picture i.
		vehid_array = MainActivity.vehid_all_array;
		pic_bmp_array = MainActivity.pic_bmp_all_array;

		FloatingActionButton addFillupButton = (FloatingActionButton) rootView.findViewById(R.id.img_adddocs);

		EditText search = (EditText) rootView.findViewById(R.id.editTextSearch);
		search.setVisibility(View.GONE);

		addFillupButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mainActivity, AddFillup.class);
				intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
				mainActivity.startActivity(intent);
			}
		});

		// With at most one entry the spinner is hidden and gets no adapter, so it never fires a
		// selection and dropDownSelection keeps the all-vehicles label.
		if (vehid_array.size() <= 1){
			// The entry is either the no-active-vehicle placeholder, shown as is, or a vehicle ID,
			// resolved to its name.
			if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg))){
				activeVehName.setText(getString(R.string.NoActVehMsg));
			}else{
				activeVehName.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
			}

			Bitmap bmp = null;
			if(pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null){
				bmp = pic_bmp_array.get(0);
				if (bmp!=null){
					imgView.setImageBitmap(bmp);
					imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					imgView.setAdjustViewBounds(true);
				}
			}
			activeVehSpinner.setVisibility(View.GONE);

		}else{
			MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
			activeVehSpinner.setAdapter(adapter);
		}

		activeVehSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// The position indexes the same list MyAdapter was built from, so the selection is
				// that entry's ID string.
				dropDownSelection = vehid_array.get(position);

				populateLog();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		list = (ListView) rootView.findViewById(R.id.list);
		SwipeRefreshLayout swipeLay = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
		((MainActivity)getActivity()).swipeLayout = swipeLay;

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The fill-up ID comes from the odometer view's tag, which FuelListAdapter.getView
				// sets; the add button sends BundleGoTo 0 with no ID, while a row tap sends 1
				// together with this ID.
				TextView odo = (TextView) view.findViewById(R.id.textViewOdoVal);
				Intent intent = new Intent(mainActivity, AddFillup.class);
				intent.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
				intent.putExtra(mainActivity.getString(R.string.BundleFillupID), odo.getTag().toString());
				mainActivity.startActivity(intent);
			}

		});

		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				boolean isDummy = false;

				TextView odo = (TextView) view.findViewById(R.id.textViewOdoVal);
				String idStr = odo.getTag().toString();
				// Only IDs containing "dummy" open the sync dialog, matching the rows where
				// getView shows the unsynced icon; returning true consumes every long press, so no
				// tap follows it.
				if(idStr.contains("dummy")){
					isDummy = true;
				}
				if(isDummy){
					//Show pop-up
					view.setHapticFeedbackEnabled(true);
					view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

					DialogFragment syncDialogFragment = new SyncDialogFragment(frag);
					syncDialogFragment.show(getFragmentManager().beginTransaction(), "sync");
				}
				return true;
			}
		});

		((MainActivity)getActivity()).invokeSwipeLayoutListener();

		return rootView;
	}

	@Override
	public void onResume(){
		super.onResume();
		// Rebuilding the list here makes records added or edited in AddFillup appear on return.
		populateLog();
	}

	public void onDestroy(){
		isVisible = false;
		super.onDestroy();
	}

	/**
	 * Builds ten lists with exactly one entry per record at the same index, then hands them to a
	 * new FuelListAdapter; when the query returns no rows the list adapter is cleared instead, and
	 * the cursor is closed in both cases.
	 */
	void populateLog(){
		ArrayList<String> id_array = new ArrayList<String>();
		ArrayList<String> date_array = new ArrayList<String>();
		ArrayList<String> odo_array = new ArrayList<String>();
		ArrayList<String> qty_array = new ArrayList<String>();
		ArrayList<String> dist_array = new ArrayList<String>();
		ArrayList<String> eff_array = new ArrayList<String>();
		ArrayList<String> cost_array = new ArrayList<String>();
		ArrayList<Bitmap> pic_array = new ArrayList<Bitmap>();
		ArrayList<String> veh_name_array = new ArrayList<String>();
		ArrayList<String> odo_unt_array = new ArrayList<String>();
		Cursor cursor = dbInter.findAllRecords(dropDownSelection);

		if(cursor.getCount()>0){

			FillupRecordSerialized slr = dbInter.getRecordList(cursor);

			int slrOrigSize = slr.size();

			for(int i=0;i<slrOrigSize;i++){

				FillupRecord slrActual;
				slrActual = new FillupRecord();

				slrActual = slr.get(i);

				date_array.add(((MainActivity)mainActivity).df_d_MMM_yyyy.format(slrActual.getFillupDate()));
				float odoActual = slrActual.getOdo();
				odo_array.add(df.format(odoActual));
				// A partial fill (flag 1) gets the partial-refill label appended after the
				// quantity and unit.
				if(slrActual.getPFill() == 1){
					qty_array.add(df3.format(slrActual.getQty())+ " " + vol_unt_short + " " + mainActivity.getString(R.string.partial_refill_st));
				}else{
					qty_array.add(df3.format(slrActual.getQty())+ " " + vol_unt_short);
				}

				// A missed fill-up (flag 1) shows its message instead of a distance; otherwise a
				// distance of 152.3 shows as "(+152.3)" followed by the distance label, or by the
				// hour label for records measured in hours.
				if(slrActual.getMFill() == 1){
					dist_array.add(mainActivity.getString(R.string.missed_fillup));
				}else if(!slrActual.getOdoUnt().equals(getString(R.string.hours_const))) {
					dist_array.add("(+" + df.format(slrActual.getDist()) + ") " + dist_unt_short);
				}else{
					dist_array.add("(+" + df.format(slrActual.getDist()) + ") " + getString(R.string.hr));
				}

				// An efficiency of 0 is shown as not available. For the L/100km unit the stored
				// value is inverted: 12.5 becomes 100 / 12.5 = 8, shown as "8" plus the unit.
				if(slrActual.getEff() == 0){
					eff_array.add("n/a");//TODO: needs to be translated
				}else if (!slrActual.getOdoUnt().equals(getString(R.string.hours_const))) {
					if (cons_unt_short.equalsIgnoreCase(mainActivity.getString(R.string.l_100_k_const))) {
						eff_array.add(df.format(100 / slrActual.getEff()) + " " + cons_unt_short);
					} else {
						eff_array.add(df.format(slrActual.getEff()) + " " + cons_unt_short);
					}
				}else{
						eff_array.add(df.format(slrActual.getEff()) + " " + hr_cons_unt);
				}

				// A zero cost leaves the cost text blank rather than printing "0.00".
				if(slrActual.getTotalCost() == 0){
					cost_array.add("");
				}else{
					cost_array.add(dfCost.format(slrActual.getTotalCost()) + " " + org_curr);
				}


				// With several entries, the record's vehicle ID is searched for linearly and the
				// picture at the matching index is taken; if no ID matches, nothing is added here.
				if(vehid_array.size() > 1){
					for(int j=0;j<vehid_array.size();j++){
						if (vehid_array.get(j).equals(slrActual.getVehId())){
							pic_array.add(pic_bmp_array.get(j));
							break;
						}
					}
				}else{
					pic_array.add(pic_bmp_array.get(0));
				}

				//If no picture was found for this record's vehicle, use the default vehicle icon.
				if(pic_array.size() < qty_array.size()){
					// qty_array grows by exactly one per record, so a shorter pic_array means the
					// search above found nothing; padding keeps getView's pic.get(position) in
					// range.
					pic_array.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));

				}
				// Each record triggers its own database lookup for the vehicle name.
				veh_name_array.add(dbInter.getVehNameFromVehID(slrActual.getVehId()));
				id_array.add(slrActual.getFillupID());
				odo_unt_array.add(slrActual.getOdoUnt());

			}

			// date_array is the adapter's backing list, so the row count equals the number of
			// records.
			FuelListAdapter adapter = new FuelListAdapter(mainActivity, R.layout.fill_up_list_item, date_array, odo_array, dist_array, qty_array, eff_array, cost_array, pic_array, id_array, veh_name_array, odo_unt_array);
			list.setAdapter(adapter);

		}else{
			list.setAdapter(null);
		}
		cursor.close();

	}

	/**
	 * Row count comes from the date list given to the super constructor; every other list is read
	 * at the same position, so all of them must have that length.
	 */
	private class FuelListAdapter extends ArrayAdapter<String>{
		private ArrayList<String> date;
		private ArrayList<String> odo;
		private ArrayList<String> dist;
		private ArrayList<String> qty;
		private ArrayList<String> eff;
		private ArrayList<String> cost;
		private ArrayList<String> id;
		private ArrayList<String> veh_name;
		private ArrayList<Bitmap> pic;
		private ArrayList<String> odo_unit;
		private LayoutInflater myInflator;

		public FuelListAdapter(Context context, int textViewResourceId, ArrayList<String> object, ArrayList<String> odo_array, ArrayList<String> dist_array, ArrayList<String> qty_array, ArrayList<String> eff_array, ArrayList<String> cost_array, ArrayList<Bitmap> pic_array, ArrayList<String> id_array, ArrayList<String> veh_name_array, ArrayList<String> odo_unt_array){
			super(context, textViewResourceId, object);
			this.id = id_array;
			this.date = object;
			this.odo = odo_array;
			this.qty = qty_array;
			this.dist = dist_array;
			this.eff = eff_array;
			this.cost = cost_array;
			this.pic = pic_array;
			this.veh_name = veh_name_array;
			this.odo_unit = odo_unt_array;


			myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View v = myInflator.inflate(R.layout.fill_up_list_item, null);
			CircularImageView imgView = (CircularImageView) v.findViewById(R.id.imageViewVehIcon);
			Bitmap bmp = pic.get(position);
			// A null picture leaves whatever image the row layout defines.
			if (bmp!=null){
				imgView.setImageBitmap(bmp);
				imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imgView.setAdjustViewBounds(true);
			}
			TextView veh_name = (TextView)v.findViewById(R.id.tvVehName);
			TextView date = (TextView)v.findViewById(R.id.textViewDate);
			TextView odoText = (TextView)v.findViewById(R.id.textViewOdo);
			// Rows whose odometer unit is hours get the hours caption; all other rows get the
			// odometer caption.
			if(!odo_unit.get(position).equals(getString(R.string.hours_const))){
				odoText.setText(getString(R.string.odo));
			}else{
				odoText.setText(getString(R.string.hrs));
			}
			TextView odo = (TextView)v.findViewById(R.id.textViewOdoVal);
			TextView qty = (TextView)v.findViewById(R.id.textViewQty);
			TextView dist = (TextView)v.findViewById(R.id.textViewDist);
			TextView eff = (TextView)v.findViewById(R.id.textViewEffVal);
			TextView cost = (TextView)v.findViewById(R.id.textViewCost);
			final TextView tvInfo = (TextView)v.findViewById(R.id.tvInfo);
			ImageView ivInfo = (ImageView)v.findViewById(R.id.ivUnsyncIcon);

			String idStr = id.get(position);

			veh_name.setText(this.veh_name.get(position));
			date.setText(this.date.get(position));
			odo.setText(this.odo.get(position));
			// The tag carries the fill-up ID that both list click handlers read back.
			odo.setTag(this.id.get(position));
			qty.setText(this.qty.get(position));
			dist.setText(this.dist.get(position));
			eff.setText(this.eff.get(position));
			cost.setText(this.cost.get(position));

			// Only unsynced ("dummy") rows show the icon; tapping it reveals the info text, and
			// tapping that text hides it again.
			if (idStr.contains("dummy")){
				ivInfo.setVisibility(View.VISIBLE);
			}else{
				ivInfo.setVisibility(View.GONE);
			}
			ivInfo.setOnClickListener(new View.OnClickListener() {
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


			return v;

		}


	}

	/**
	 * Spinner adapter over the vehicle ID list: entry 0 is shown as its own text, while every
	 * later entry is looked up as a vehicle name. The closed spinner and its dropdown use
	 * different row layouts but the same filling logic.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context context, int textViewResourceId,   ArrayList<String> vehid_array, ArrayList<Bitmap> pic_bmp_arr) {
			super(context, textViewResourceId, vehid_array);

			this.vehid = vehid_array;
			this.pic_bmp = pic_bmp_arr;

		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {

			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			return getCustomView(position, convertView, parent);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent) {

			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);

			TextView veh = (TextView) row.findViewById(R.id.textViewActiveVeh);
			if(position!=0){
				veh.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				veh.setText(vehid.get(position));
			}

			ImageView imgView = (ImageView) row.findViewById(R.id.imageViewPic);
			// Entries in the picture list may be null, in which case the layout's default image
			// stays.
			if(pic_bmp.get(position)!=null){
				Bitmap bmp = pic_bmp.get(position);
				if (bmp!=null){
					imgView.setImageBitmap(bmp);
					imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					imgView.setAdjustViewBounds(true);
				}
			}

			return row;

		}
		public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {

			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);

			TextView veh = (TextView) row.findViewById(R.id.textViewActiveVeh);

			if(position!=0){
				veh.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			}else{
				veh.setText(vehid.get(position));
			}

			ImageView imgView = (ImageView) row.findViewById(R.id.imageViewPic);
			if(pic_bmp.get(position)!=null){
				Bitmap bmp = pic_bmp.get(position);
				if (bmp!=null){
					imgView.setImageBitmap(bmp);
					imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					imgView.setAdjustViewBounds(true);
				}
			}

			return row;

		}

	}

	/**
	 * The public no-argument constructor lets the framework recreate the dialog; that path leaves
	 * parentFrag null, which onCreateDialog covers by using the static frag.
	 */
	public static class SyncDialogFragment extends DialogFragment {

		FillupList parentFrag;

		public SyncDialogFragment(){
		}

		SyncDialogFragment(Fragment fragment){
			parentFrag = (FillupList)fragment;
		}

		/**
		 * Dialog text and the builder context come from the parent fragment's activity, so
		 * parentFrag must be resolved first.
		 */
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (parentFrag == null){
				parentFrag = (FillupList)frag;
			}
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
			builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_fillup));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentFrag.mainActivity.getString(R.string.sync_fillup_msg));
			builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {


							// OK starts an upload of pending data through LanteZaEngine.
							// Cancel only dismisses.
							new LanteZaEngine(parentFrag.mainActivity).sendDataToServer();

						}
					}
			);
			builder.setNegativeButton(parentFrag.getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dismiss();
				}
			});
			// Create the AlertDialog object and return it
			return builder.create();
		}

	}
}
