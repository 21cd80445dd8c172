/*
 * Shows and edits one vehicle's size, load, tyre, fuel and oil specs, plus a free list of named
 * custom parts. When the enclosing VehicleFrame fragment has a vehicle selected, the form is
 * filled from the first row of that frame's cursor, and otherwise it starts empty. The custom
 * parts live in two parallel lists that the list view's adapter reads and that
 * AddCustomPartDialogFragment changes in place. After each change the dialog calls
 * populateListView to redraw the list. The form is made read-only when the vehicle's record is
 * flagged inactive or the frame's role_id is 3.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class VehicleSpecs extends Fragment {
	EditText ed_width, ed_length, ed_height, ed_weight;
	EditText ed_cargo, ed_payload;
	EditText ed_front_info, ed_front_psi, ed_rear_info, ed_rear_psi;
	Spinner sp_fuel_type;
	EditText ed_fuel_quality, ed_oil, ed_oil_capacity, ed_tank_capacity;
	private Activity mainActivity;
	private int width;
	private DatabaseInterface dbInter;
	/**
	 * Set only from cursor column 5 being 0; when true, onCreateView disables every input and
	 * hides the add button.
	 */
	boolean inactive;
	private RelativeLayout rlSpecs, rlMain;
	private ListView specsList;
	private TextView tvCustomSpecs;
	Button btn_add_specs;
	/**
	 * Row height unit for the custom parts list; populateListView multiplies it by the row count
	 * and scales the product by screen density.
	 */
	private final int customPartHeight = 40;
	/**
	 * Parallel lists: index i of partName and index i of partVal form one part, so every add or
	 * set must touch both at the same index. They are created in onCreate, so they outlive each
	 * view and are changed directly by the dialog.
	 */
	ArrayList<String> partName, partVal;
	/**
	 * Holds this fragment so the anonymous click listeners can pass it to the dialog constructors.
	 */
	private Fragment frag;
	
	/**
	 * Runs before onCreateView, so the lists and the screen width in pixels are ready for
	 * populateListView.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		frag = this;
		dbInter = new DatabaseInterface(mainActivity);
		partName = new ArrayList<String>();
		partVal = new ArrayList<String>();
		// get width of the display
		DisplayMetrics displaymetrics = new DisplayMetrics();	
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.vehicle_specs, container, false);
 
		// init stuff
		RelativeLayout rlMain = (RelativeLayout) v.findViewById(R.id.rlMain);
		ed_width   	= (EditText) v.findViewById(R.id.editTextWidth);
		ed_length   = (EditText) v.findViewById(R.id.editTextLength);
		ed_height   = (EditText) v.findViewById(R.id.editTextHeight);
		ed_weight   = (EditText) v.findViewById(R.id.editTextWeight);
		ed_cargo   	= (EditText) v.findViewById(R.id.editTextCargo);
		ed_payload  = (EditText) v.findViewById(R.id.editTextPayload);
		ed_front_info= (EditText) v.findViewById(R.id.editTextFrontTyreInfo);
		ed_front_psi= (EditText) v.findViewById(R.id.editTextFrontTyrePSI);
		ed_rear_info= (EditText) v.findViewById(R.id.editTextRearTyreInfo);
		ed_rear_psi = (EditText) v.findViewById(R.id.editTextRearTyrePSI);
		sp_fuel_type = (Spinner) v.findViewById(R.id.spinnerFuelType);
		ed_fuel_quality = (EditText) v.findViewById(R.id.editTextFuelQuality);
		ed_oil 		= (EditText) v.findViewById(R.id.editTextOil);
		ed_oil_capacity = (EditText) v.findViewById(R.id.editTextOilCapacity);
		ed_tank_capacity= (EditText) v.findViewById(R.id.editTextFuelTankCapacity);
		btn_add_specs = (Button) v.findViewById(R.id.buttonAddCustomSpecs);
		specsList 	= (ListView) v.findViewById(android.R.id.list);
		rlSpecs		= (RelativeLayout) v.findViewById(R.id.CustomSpecs);
		tvCustomSpecs = (TextView) v.findViewById(R.id.tvCustomSpecs);
		Typeface font = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
		ed_width.setTypeface(font);
		ed_length.setTypeface(font);
		ed_height.setTypeface(font);
		ed_weight.setTypeface(font);
        ed_cargo.setTypeface(font);
        ed_payload.setTypeface(font);
        ed_front_info.setTypeface(font);
        ed_front_psi.setTypeface(font);
        ed_rear_info.setTypeface(font);
        ed_rear_psi.setTypeface(font);
        ed_fuel_quality.setTypeface(font);
        ed_oil.setTypeface(font);
        ed_oil_capacity.setTypeface(font);
        ed_tank_capacity.setTypeface(font);
        
        // If the frame is not found, the id stays "add" and the form starts empty and editable.
        VehicleFrame parent = (VehicleFrame) getFragmentManager().findFragmentByTag("VehicleFrame");
        String vehIDexits = "add";
        if(null != parent) {
        	vehIDexits = parent.vehIDToShow; 
        }
        // Entering this branch implies parent was found, since the id only changes from "add" when
        // it is non-null.
        if(!vehIDexits.equals("add")) {
            Cursor veh_data = parent.veh_stuff;
    		if (veh_data.moveToFirst()) {
    			// Cursor columns 12 to 26 map, in order, onto the form fields; the two PSI columns
    			// are read as integers and shown as decimal text.
    			ed_width.setText(veh_data.getString(12));
    			ed_length.setText(veh_data.getString(13));
    			ed_height.setText(veh_data.getString(14));
    			ed_weight.setText(veh_data.getString(15));
    			
    			ed_cargo.setText(veh_data.getString(16));
    			ed_payload.setText(veh_data.getString(17));
    			ed_front_info.setText(veh_data.getString(18));
    			ed_front_psi.setText(String.valueOf(veh_data.getInt(19)));
    			ed_rear_info.setText(veh_data.getString(20));
    			ed_rear_psi .setText(String.valueOf(veh_data.getInt(21)));
    			
    			// Fuel type matching the petrol constant, ignoring case, selects spinner entry 1;
    			// any other value selects entry 0.
    			if(veh_data.getString(22).equalsIgnoreCase(getString(R.string.petrol_const))) {
    				sp_fuel_type.setSelection(1);
    			} else {
    				sp_fuel_type.setSelection(0);
    			}
    			ed_fuel_quality.setText(veh_data.getString(23));
    			ed_oil.setText(veh_data.getString(24));
    			ed_oil_capacity.setText(veh_data.getString(25));
    			ed_tank_capacity.setText(veh_data.getString(26));
    			// custom parts are stored as "name~~value" entries joined by ":::"
    			String parts = veh_data.getString(27);
    			if(parts != null && parts.length() > 0) {
    				// Each entry must contain "~~". For example, "Tyres~~R15:::Battery~~12V" gives
    				// names [Tyres, Battery] and values [R15, 12V]. Only the first "~~" splits, so
    				// a value may itself contain "~~" but a name may not. The lists outlive the
    				// view: a view recreated from the back stack finds the stored parts there.
    				String[] partsArr = parts.split(":::");
    				if(partsArr.length > 0) {
    					// Starting at the list's current size skips entries already loaded, so
    					// parts are not added twice when the view is rebuilt.
    					for(int i = partName.size(); i < partsArr.length; i++) {
    						partName.add(partsArr[i].substring(0, partsArr[i].indexOf("~~")));
    						partVal.add(partsArr[i].substring(partsArr[i].indexOf("~~") + 2));		
    					}
    					populateListView();
    				}
    			}
    			// Column 5 holds the record's active flag; 0 marks the vehicle inactive.
    			int rc = veh_data.getInt(5);
    			inactive = rc == 0;
    		} 
        }
		if(inactive || (null != parent && parent.role_id == 3)) {
			disableViews();
		}
		
		// The dialog is shown in this fragment's child fragment manager, which is what lets a
		// recreated dialog find this fragment through getParentFragment.
		btn_add_specs.setOnClickListener(new View.OnClickListener() {
	             public void onClick(View v) {
	            	 DialogFragment newFragment = new AddCustomPartDialogFragment(frag);
	            	 newFragment.show(getChildFragmentManager().beginTransaction(), "add custom");
	             }            
		});
		return v;
	}
	
	/**
	 * Does nothing when there are no parts. Otherwise it rebuilds the adapter from the shared
	 * lists and sizes the list to fit every row, so the list does not need to scroll. For example,
	 * 3 parts at density 2.0 give 3 * 40 = 120, then 120 * 2 + 0.5 = 240.5, giving a height of 240
	 * pixels.
	 */
	private void populateListView() {
		if(partName.size() > 0) {
			SpecsListAdapter adapter = new SpecsListAdapter(mainActivity, R.layout.list_custom_parts, partName, partVal);	
			specsList.setAdapter(adapter);
			specsList.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, getDipsFromPixel(partName.size() * customPartHeight, mainActivity));
			// Left, top and right margins of 5, 8 and 5 are density-scaled the same way; the
			// bottom margin is 0.
			lp.setMargins(getDipsFromPixel(5, mainActivity), getDipsFromPixel(8, mainActivity), getDipsFromPixel(5, mainActivity), 0);
			// Keeps the list placed under the custom specs title when new layout params replace
			// the old ones.
			lp.addRule(RelativeLayout.BELOW, tvCustomSpecs.getId());
			specsList.setLayoutParams(lp);
			
			specsList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		    {
		    	public void onItemClick(final AdapterView<?> parent, View view, final int position, long id)
		  	  	{
		    		view.setHapticFeedbackEnabled(true);
		    		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		    		// Tapping a row opens the dialog in edit mode, with that row's name, value and
		    		// index.
		    		DialogFragment newFragment = new AddCustomPartDialogFragment(partName.get(position), partVal.get(position), position, frag);
	            	newFragment.show(getChildFragmentManager().beginTransaction(), "add custom");
		  	  	}			
		    });
			
		}
	}
	
	/**
	 * Disables every input and the list, and removes the add button from the layout so no new
	 * parts can be added.
	 */
	private void disableViews() {
		ed_width.setEnabled(false);
		ed_length.setEnabled(false);
		ed_height.setEnabled(false);
		ed_weight.setEnabled(false);
		ed_cargo.setEnabled(false);
        ed_payload.setEnabled(false);
        ed_front_info.setEnabled(false);
        ed_front_psi.setEnabled(false);
        ed_rear_info.setEnabled(false);
        ed_rear_psi.setEnabled(false);
        sp_fuel_type.setEnabled(false);
        ed_fuel_quality.setEnabled(false);
        ed_oil.setEnabled(false);
        ed_oil_capacity.setEnabled(false);
        ed_tank_capacity.setEnabled(false);
        specsList.setEnabled(false);
        btn_add_specs.setVisibility(View.GONE);
	}
	
	/**
	 * Reads the same list objects the fragment owns, so a set on them shows on the next redraw;
	 * the row count comes from the name list passed to the base adapter.
	 */
	private static class SpecsListAdapter extends ArrayAdapter<String> { 
		private LayoutInflater myInflator;
		ArrayList<String> partsName, partsVal;

		public SpecsListAdapter(Context context, int resource, ArrayList<String> name, ArrayList<String> val) { 
			super(context, resource, name);
			partsName = name;
			partsVal = val;
			myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		} 

		@Override 
		public View getView(int position, View convertView2, ViewGroup parent) { 
			// A new row is inflated on every call, and convertView2 is not reused.
			View myView = myInflator.inflate(R.layout.list_custom_parts, null);
			TextView part_name = (TextView) myView.findViewById(R.id.tvPartName); 
			TextView part_val = (TextView) myView.findViewById(R.id.tvPartVal);
			part_name.setText(partsName.get(position));
			part_val.setText(partsVal.get(position));
			return myView; 
		} 
	}
	
	/**
	 * Multiplies the value by the display density and rounds to the nearest int; for example, 5 at
	 * density 1.5 gives 7.5 + 0.5 = 8.0, which becomes 8.
	 */
	private int getDipsFromPixel(float pixels, Context mContext){
 	    // Get the screen's density scale
 	    final float scale = mContext.getResources().getDisplayMetrics().density;
 	    // Convert the dps to pixels, based on density scale
 	    return (int) (pixels * scale + 0.5f);
 	}
	
	/**
	 * Adds a new custom part or edits an existing one, and writes the result straight into the
	 * parent fragment's lists. Edit mode is chosen when oldPartName is non-empty.
	 */
	public static class AddCustomPartDialogFragment extends DialogFragment {
    	String oldPartName = "", oldPartVal = "";
    	/**
    	 * Index in the parent's lists that edit mode overwrites; it is unused when adding.
    	 */
    	int pos;
    	VehicleSpecs parentFrag;
    	
    	/**
    	 * The fragment framework needs a public no-argument constructor to recreate the dialog.
    	 */
    	public AddCustomPartDialogFragment() {
    	}
    	
    	public AddCustomPartDialogFragment(Fragment f) {
    		parentFrag = (VehicleSpecs) f;
    	}
    	
    	/**
    	 * Edit-mode constructor, so the name, value and index come from the row that was tapped.
    	 */
    	AddCustomPartDialogFragment(String oldPart, String oldVal, int id, Fragment f) {
    		parentFrag = (VehicleSpecs) f;
    		oldPartName = oldPart;
    		oldPartVal  = oldVal;
    		pos = id;
    	}
    	
    	@Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
    		// Recreated through the no-argument constructor, the dialog takes the VehicleSpecs that
    		// shows it in its child fragment manager.
    		if (parentFrag == null) {
    			parentFrag = (VehicleSpecs) getParentFragment();
    		}
    		// Inflates the dialog's fields and builds the dialog with the parent fragment's
    		// activity as context.
    		final View addCustom = LayoutInflater.from(parentFrag.mainActivity).inflate(R.layout.add_custom_part, null);
    		final EditText ed_name = (EditText) addCustom.findViewById(R.id.EditTextPartName);
    		final EditText ed_val  = (EditText) addCustom.findViewById(R.id.EditTextPartVal);
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setView(addCustom);
            builder.setTitle(getString(R.string.custom_specs));
            // A non-empty old name selects edit mode with an Update button; an empty old value
            // leaves the value field blank.
            if(oldPartName.length() > 0) {
            	ed_name.setText(oldPartName);
            	if(oldPartVal.length() > 0) {
            		ed_val.setText(oldPartVal);
            	}
            	builder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
	            	   public void onClick(DialogInterface dialog, int id) {
	            		   String part_name = ed_name.getText().toString();
	            		   String part_val  = ed_val.getText().toString();
	            		   // Both fields are required; if either is empty, a toast is shown and
	            		   // the lists stay unchanged.
	            		   if(part_name == null || part_name.isEmpty() || part_val == null || part_val.isEmpty()) {
	            			   Toast.makeText(parentFrag.mainActivity, parentFrag.getString(R.string.custom_part_add_err), Toast.LENGTH_LONG).show();
	            		   } else {
		            		   // Replaces the entry at pos in both lists, keeping them aligned,
		            		   // then redraws the list.
		            		   parentFrag.partName.set(pos, part_name);
		            		   parentFrag.partVal.set(pos, part_val);
		            		   parentFrag.populateListView();
		            		   // The soft keyboard is hidden, and any exception from doing so is
		            		   // only printed, so the part is still saved and the dialog still
		            		   // closes.
		            		   try {
			            			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			            			imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
		            		   } catch(Exception e) {
		            			   e.printStackTrace();
		            		   }
		            		   AddCustomPartDialogFragment.this.dismiss();
	            		   }
	         		  }
	        	}); 
            } else {
		        builder.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
		        	   public void onClick(DialogInterface dialog, int id) {
		        		   String part_name = ed_name.getText().toString();
		        		   String part_val  = ed_val.getText().toString();
		        		   if(part_name == null || part_name.isEmpty() || part_val == null || part_val.isEmpty()) {
		        			   Toast.makeText(parentFrag.mainActivity, parentFrag.getString(R.string.custom_part_add_err), Toast.LENGTH_LONG).show();
		        		   } else {
			        		   // Appends to the end of both lists, so the new part becomes the
			        		   // last row.
			        		   parentFrag.partName.add(part_name);
			        		   parentFrag.partVal.add(part_val);
			        		   parentFrag.populateListView();
			        		   try {
				            			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				            			imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
			        		   } catch(Exception e) {
			        			   e.printStackTrace();
			        		   }
			        		   AddCustomPartDialogFragment.this.dismiss();
		        		   }
		     		  }
		        }); 
            }
            // Cancel only closes the dialog, and the lists stay unchanged.
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
         	   public void onClick(DialogInterface dialog, int id) {
         		   AddCustomPartDialogFragment.this.dismiss();
         	   }
            });
       
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }
}
