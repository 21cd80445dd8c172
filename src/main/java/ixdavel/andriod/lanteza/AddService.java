/*
 * Lets a user record a new vehicle service or edit an existing one: date and time, odometer or
 * hour-meter reading, chosen service tasks with their parts and labour cost, payment type and
 * number, who did the service, notes, and receipt images or PDFs. onCreate reads the mode from the
 * launch extras (0 adds, 1 edits), loads an edited record from a database cursor into the fields,
 * and wires every listener. The chosen tasks and costs sit in three public static parallel lists
 * that the list adapter edits in place and saveData reads. Saving validates the reading, converts
 * it to the organisation's distance unit, checks it against neighbouring records' dates, writes
 * JSON task and cost fields, queues a sync, moves and uploads receipts, then refreshes
 * last-service data and due-day alarms before closing after a short delay. Nested dialog fragments
 * handle date, time, notes, deletion and the no-vehicle case, and background tasks fetch receipts
 * and delete remote copies.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all form state in instance fields; mainActivity points at this instance so anonymous
 * listeners and inner classes can reach it.
 */
public class AddService extends AppCompatActivity{
	private Spinner spTTType;
	private TextInputLayout tILCCNum, tILOdo, tILServiceCenter, tILNotes;
	private AutoCompleteTextView temp_cc_num;
	private EditText edDate,edTime,temp_odo,temp_service_center,temp_serviced_by, temp_notes, edPartsTotal, edLaborTotal, edGrandTotal;
	private ListView list;
	private TextView tvReceipt,tvDistUnt,tvServiceTasks ,tv_MaxOdo;

	private ImageView ivAddReceipt;

	/**
	 * width is the screen width in pixels, used as the task list width; receipt_cnt is the highest
	 * receipt number seen so far, and the next receipt file is named with receipt_cnt + 1.
	 */
	private int width, receipt_cnt;
	private RelativeLayout rlServiceTask, rlCCNum, layoutTotal;

	/**
	 * Replaced in onCreate by MainActivity's lists, so vehicle ids and pictures must share indexes
	 * with each other and with the spinner positions.
	 */
	private ArrayList<String> vehid_array;
	private ArrayList<Bitmap> pic_bmp_array;
	private String user_id;
	/**
	 * Id of the user recorded as having done the service, reset to "" on each onCreate. It is
	 * static and package-visible, so it can be set from outside this instance; onResume shows the
	 * matching name.
	 */
	static String servicer_user_id;

	private String vehID;
	private AppCompatActivity mainActivity;
	/**
	 * gto is the mode, 0 for a new record and 1 for an edit. cal holds the chosen date and time
	 * and is only set by updateDateDisp, which must run before anything reads it.
	 */
	private int gto=0;	private Calendar cal;
	/**
	 * Index k of serviceList, partsCost and labourCost describe the same task, so every add or
	 * remove must touch all three at the same position.
	 */
	public static ArrayList<String> serviceList=new ArrayList<String>();
	public static ArrayList<Float> partsCost=new ArrayList<Float>();
	public static ArrayList<Float> labourCost=new ArrayList<Float>();
	private Bundle bundle;
	/**
	 * Locale-aware day-month-year format used for the date field and for dates in odometer error
	 * messages.
	 */
	private DateFormat df_d_MMM_yyyy;
	// Cursor of the record being edited
	private Cursor edit_c;
	/**
	 * Organisation currency code, shown beside every cost field and saved with the record.
	 */
	private String curr;
	private DatabaseInterface dbInter;

	private LanteZaEngine sfe;
	private SharedPreferences spSettings;
	private SharedPreferences.Editor spSettingsEdit;
	/**
	 * Parts of the chosen date and time as the pickers use them; myMonthInt is zero-based like
	 * Calendar.MONTH, so March is 2.
	 */
	private int myDate, myMonthInt, myYear, myHr,myMin ;
	/**
	 * org_dist is the organisation's distance unit and veh_dist the vehicle's primary meter;
	 * dist_unt_short is the short label shown next to the reading.
	 */
	private String org_dist, veh_dist, dist_unt_short ;
	private int org_id, role_id;
	/**
	 * odo_for_screen is the reading in the vehicle's unit and odo_for_db the stored value; both
	 * are -1000 for a new record, and odo_for_db is passed to validateEntry as the edited record's
	 * old reading.
	 */
	private float odo_for_screen, odo_for_db;

	private DecimalFormatSymbols dfs;
	/**
	 * The symbols force '.' as decimal separator in every locale. df keeps up to two decimals
	 * (12.345 gives "12.35", 12.0 gives "12"), dfND prints whole numbers, and dfCost always prints
	 * two decimals (5 gives "5.00").
	 */
	private DecimalFormat df,dfND,dfCost;

	/**
	 * Empty for a new record until saveData assigns a "dummy_" id; for an edit it comes from the
	 * launch extras.
	 */
	private String service_id="";

	/**
	 * Where the next receipt is written by the camera or copied from the picker; kept in the saved
	 * state so a recreated screen still knows it.
	 */
	private File receipt_img_temp_path;

	/**
	 * Receipt file names joined with ":::", for example "a.jpg:::b.pdf"; this string is saved as
	 * one column and split again wherever receipts are listed.
	 */
	private String pics_for_db="";

	/**
	 * Row height of one task in the list, converted by getDipsFromPixel when the list height is
	 * set.
	 */
	private final int customTaskHeight=80;
	/**
	 * Request codes telling onActivityResult whether a result came from the receipt chooser or the
	 * receipt viewer.
	 */
	private final int RCP_GALLERY_PICKER=3;
	private final int RCP_VIEWER_RETURN=4;
	/**
	 * Set only when the stored payment status equals "paid"; it gates adding and opening receipts.
	 */
	private boolean paidUser=false;

	/**
	 * Builds the screen in a fixed order: database values, action bar, mode and edit cursor,
	 * formats, vehicle and units, view lookups, field values, then listeners. updateDateDisp needs
	 * the views, df_d_MMM_yyyy and veh_dist, so it must stay after all three.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity=this;

		dbInter=new DatabaseInterface(this);

		setContentView(R.layout.add_service);

		dbInter=new DatabaseInterface(mainActivity);
		sfe=new LanteZaEngine(mainActivity);

		vehid_array=new ArrayList<String>();
		pic_bmp_array=new ArrayList<Bitmap>();
		// Organisation id, role, currency and user id are read once and reused by saving, sync and
		// receipt paths.
		org_id=dbInter.getOrgID();
		role_id=dbInter.getUserRoleId();
		curr=dbInter.getOrgCurrency();
		servicer_user_id="";
		user_id=dbInter.getUserID();

		/**
		 * Action bar setup
		 */
		ActionBar mActionBar = getSupportActionBar();
		StringBuilder actBarTitle = new StringBuilder();
		actBarTitle.append(getString(R.string.add_service));
		mActionBar.setTitle(actBarTitle);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setHomeButtonEnabled(true);

		// Screen width in pixels, later given to populateListView so the task list fills the
		// width.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		width = displayMetrics.widthPixels;

		/**
		 * Restore the saved state after recreation, otherwise read the launching intent's extras.
		 */
		if (savedInstanceState != null) {
			// onSaveInstanceState copies the launch extras into the saved state, so the mode and
			// service id read below are present after recreation too.
			bundle=savedInstanceState;

			if(savedInstanceState.containsKey(getString(R.string.BundlePhotoPath)))
				receipt_img_temp_path=new File(bundle.getString(getString(R.string.BundlePhotoPath)));

		}else {
			bundle=mainActivity.getIntent().getExtras();
		}

		// Bundle.getInt yields 0 when the key is absent, so a launch without this extra opens in
		// add mode.
		gto=bundle.getInt(getString(R.string.BundleGoTo));

		switch (gto){
			case 1://edit
				mActionBar.setTitle(getString(R.string.edit_service));

				// The edit cursor is positioned on its first row here and read column by column in
				// the second switch further down, which closes it.
				service_id=bundle.getString(getString(R.string.BundleServiceID));
				edit_c=dbInter.findServiceRecord(service_id);
				if (edit_c!=null && edit_c.getCount() > 0) {
					if(!edit_c.equals(0)){
						edit_c.moveToFirst();
					}else{finish();}
				}

				break;
			case 0://new Addition

				mActionBar.setTitle(getString(R.string.add_service));

				break;
		}

		// Dot-separated formats so typed and stored numbers parse with Float.valueOf regardless of
		// the device locale.
		dfs=DecimalFormatSymbols.getInstance();
		dfs.setDecimalSeparator('.');
		df=new DecimalFormat ( "0.##", dfs);
		dfND = new DecimalFormat ( "#", dfs);
		dfCost= new DecimalFormat ("0.00" , dfs);

		// From API 18 the day-month-year pattern is reordered for the current locale; older
		// devices fall back to the medium date format.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			String mMonthDayYear = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
			df_d_MMM_yyyy = new SimpleDateFormat(mMonthDayYear);
		}else {
			df_d_MMM_yyyy= android.text.format.DateFormat.getMediumDateFormat(mainActivity);
		}

		spSettings=getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);
		spSettingsEdit=spSettings.edit();
		org_dist=dbInter.getOrgDistance();

		/***
		 * Get Vehicle ID. A new record uses the active vehicle from settings,
		 * an edit uses the vehicle of the record in edit_c
		 */
		if(gto==0){
			// A new record uses the saved active vehicle, or the first vehicle id when no setting
			// exists; an edit reads the vehicle id from column 2.
			vehID=spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
		}else if(edit_c!=null && edit_c.getCount() > 0){
			vehID= edit_c.getString(2);
		}

		/**
		 * For a given VEHID get the primary distance units
		 */
		veh_dist=dbInter.fetchPrimaryMeter(vehID);
		// Picks the unit label: kilometres and miles get their short forms, any other meter type
		// gets the hours label.
		if(veh_dist.equals(getString(R.string.kilometers_const))){
			dist_unt_short=getString(R.string.kms_short_disp);
		}else if(veh_dist.equals(getString(R.string.miles_const))){
			dist_unt_short=getString(R.string.mi_short_disp);
		}else{
			dist_unt_short=getString(R.string.hr);
		}

		/**
		 *  Populate Views with id(s)
		 */
		final Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
		final TextView vehNameTV = (TextView)findViewById(R.id.textViewActVeh);
		final ImageView vehPicView = (ImageView) findViewById(R.id.imageViewPic);

		// Reuses MainActivity's vehicle ids and pictures instead of loading them again, so their
		// order defines spinner positions.
		vehid_array=MainActivity.vehid_array;
		pic_bmp_array=MainActivity.pic_bmp_array;
		// Only an exact "paid" status unlocks receipts; null, empty or any other value leaves
		// paidUser false.
		String paymentStatus = dbInter.getPaymentStatusStatus();
		if (paymentStatus != null && !paymentStatus.isEmpty() && paymentStatus.equals("paid")) {
			paidUser = true;
		}

		// With two or more vehicles a spinner with pictures is shown; otherwise a plain name label
		// and the single picture are used.
		if(vehid_array.size()>1){
			/**
			 * Active Vehicle Spinner creation or setting the Single Vehicle TextView
			 */
			MyAdapter adapter = new MyAdapter (mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
			spinner.setAdapter(adapter);
			// Searches for vehID's position; -1 means the vehicle is not in the list, and then the
			// name is shown as text and the spinner hidden.
			int pos=-1;
			for(int i=0;i<vehid_array.size();i++){
				if(vehid_array.get(i).equals(vehID)){
					pos=i;
					break;
				}

			}
			// When the spinner is used its rows carry their own pictures, so the separate picture
			// view is hidden.
			if(pos!=-1){
				spinner.setSelection(pos,false);
				vehPicView.setVisibility(View.INVISIBLE);
			}else{
				vehNameTV.setText(dbInter.getVehNameFromVehID(vehID));
				spinner.setVisibility(View.GONE);
			}
		}else{


			// A single entry equal to the no-vehicle message means there is nothing to service;
			// the non-cancelable dialog finishes the screen on OK.
			if(vehid_array.size()==1){
				if(vehid_array.get(0).equals(getString(R.string.NoActVehMsg))){
					NoVehDialogFragment noVehDialog = new NoVehDialogFragment((AddService) mainActivity);
					noVehDialog.setCancelable(false);
					noVehDialog.show(getSupportFragmentManager().beginTransaction(), "no veh");
				}
			}

			vehNameTV.setText(dbInter.getVehNameFromVehID(vehID));

			// Shows the only vehicle's picture when one exists; pictures can be null entries.
			if(pic_bmp_array.size()>0 && pic_bmp_array.get(0)!=null){
				Bitmap bitmap = pic_bmp_array.get(0);
				if(bitmap != null) {
					vehPicView.setImageBitmap(bitmap);
					vehPicView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					vehPicView.setAdjustViewBounds(true);
				}
			}
			spinner.setVisibility(View.GONE);
		}

		// Switching vehicle also saves it as the active vehicle, refreshes unit label, hint and
		// last reading, and clears a servicer who is not an operator of the new vehicle.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

				// position indexes vehid_array directly, which holds because the adapter was built
				// on that same list.
				vehID=vehid_array.get(position);

				spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
				spSettingsEdit.apply();

				veh_dist=dbInter.fetchPrimaryMeter(vehID);
				if(veh_dist.equals(getString(R.string.kilometers_const))){
					dist_unt_short=getString(R.string.kms_short_disp);
				}else if(veh_dist.equals(getString(R.string.miles_const))){
					dist_unt_short=getString(R.string.mi_short_disp);
				}else{
					dist_unt_short=getString(R.string.hr);
				}
				tvDistUnt.setText(dist_unt_short);

				// Hour meters get the hour-meter hint; kilometres and miles both get the odometer
				// hint.
				if(!veh_dist.equals(getString(R.string.hours_const))){
					tILOdo.setHint(getString(R.string.odometer));
				}else{
					tILOdo.setHint(getString(R.string.hour_meter));
				}

				// Reads cal, which is set by updateDateDisp before onCreate returns, so it is set
				// whenever this listener runs.
				updateLastDateOdo();

				// Keeps the servicer only when the id is among the new vehicle's operators;
				// otherwise the id and the shown name are both cleared.
				if(servicer_user_id!=null && !servicer_user_id.isEmpty() && !dbInter.fetchOpsForAVeh(vehID).contains(servicer_user_id)){
					servicer_user_id="";
					temp_serviced_by.setText("");
				}

			}

			public void onNothingSelected(AdapterView<?> adapterView) {
			}

		});



		// View lookups must stay before the second switch, which fills these fields and calls
		// updateDateDisp.
		edDate=(EditText)findViewById(R.id.editTextDate);
		ImageView imageViewCal =(ImageView)findViewById(R.id.imageViewCal);
		edTime=(EditText)findViewById(R.id.editTextTime);
		ImageView imageViewClock=(ImageView)findViewById(R.id.imageViewClock);

		tvServiceTasks=(TextView)findViewById(R.id.tvServiceTasks);
		rlServiceTask=(RelativeLayout)findViewById(R.id.rlServiceTask);

		temp_odo=(EditText)findViewById(R.id.editTextOdo);
		tILOdo=(TextInputLayout)findViewById(R.id.input_layout_odo);
		tvDistUnt=(TextView)findViewById(R.id.TextViewDistUnt);

		tILServiceCenter=(TextInputLayout)findViewById(R.id.input_layout_service_center);
		temp_service_center=(EditText)findViewById(R.id.editTextServiceCenter);

		list=(ListView) findViewById(R.id.list);
		layoutTotal = (RelativeLayout) findViewById(R.id.layoutTotal);
		edPartsTotal = (EditText) findViewById(R.id.editTextPartsTotal);
		TextView tvCurrPartTotal=(TextView)findViewById(R.id.partsTotalCurr);
		edLaborTotal=(EditText)findViewById(R.id.editTextLaborTotal);
		TextView tvCurrLaborTotal=(TextView)findViewById(R.id.laborTotalCurr);
		TextView tvCurrGT=(TextView)findViewById(R.id.GTCurr);
		edGrandTotal=(EditText)findViewById(R.id.editTextGrandTotal);

		spTTType=(Spinner)findViewById(R.id.spinnerTransactionType);
		rlCCNum=(RelativeLayout)findViewById(R.id.layoutCCNumber);
		tILCCNum=(TextInputLayout)findViewById(R.id.input_layout_cc_number);
		temp_cc_num=(AutoCompleteTextView)findViewById(R.id.ACEditTextCCNumber);

		temp_serviced_by=(EditText)findViewById(R.id.editTextServicedBy);

		tILNotes = (TextInputLayout) findViewById(R.id.input_layout_notes);
		temp_notes = (EditText) findViewById(R.id.EditTextNotes);

		tvReceipt =(TextView)findViewById(R.id.TextViewReceipt);
		ivAddReceipt = (ImageView)findViewById(R.id.ivAddReceipt);

		tv_MaxOdo=(TextView)findViewById(R.id.TextViewMaxOdo);

		/**
		 * Populate Data in Views (if edit, then get from CURSOR, if new addition, refer default values)
		 */
		tvDistUnt.setText(dist_unt_short);

		// Every cost field shows the organisation currency beside it.
		tvCurrPartTotal.setText(curr);
		tvCurrLaborTotal.setText(curr);
		tvCurrGT.setText(curr);

		// The hint depends on the meter type, matching the spinner listener's rule.
		if(!veh_dist.equals(getString(R.string.hours_const))){
			tILOdo.setHint(getString(R.string.odometer));
		}else{
			tILOdo.setHint(getString(R.string.hour_meter));
		}
		switch (gto){

			case 1:
				if (edit_c!=null && edit_c.getCount() > 0) {

					// Column 4 holds the service time in epoch milliseconds; it is split into the
					// picker fields and redrawn by updateDateDisp.
					Calendar lDateTime = Calendar.getInstance();
					lDateTime.setTimeInMillis(edit_c.getLong(4));

					myDate=lDateTime.get(Calendar.DAY_OF_MONTH);
					myMonthInt=lDateTime.get(Calendar.MONTH);
					myYear=lDateTime.get(Calendar.YEAR);
					myHr=lDateTime.get(Calendar.HOUR_OF_DAY);
					myMin=lDateTime.get(Calendar.MINUTE);

					updateDateDisp();

					// Stored distances are in the organisation's unit, so they are divided back
					// into the vehicle's unit: a miles vehicle in a kilometre organisation with
					// 160.9 stored shows 160.9 / 1.609 = 100. Hour meters and matching units are
					// shown as stored.
					if(!veh_dist.equals(getString(R.string.hours_const)) && !veh_dist.equals(org_dist)){
						odo_for_screen=edit_c.getFloat(5)/getDistFactor() ;
						odo_for_db=edit_c.getFloat(5);
					}else{
						odo_for_screen=edit_c.getFloat(5);
						odo_for_db=edit_c.getFloat(5);
					}
					// Whole readings drop the decimals (100.0 shows "100"); others use Float's own
					// text, such as "100.5".
					if(odo_for_screen%1==0){
						temp_odo.setText( dfND.format(odo_for_screen));
					}else{
						temp_odo.setText(String.valueOf(odo_for_screen));
					}

					// Column 11 is the service centre.
					temp_service_center.setText(edit_c.getString(11));

					try {
						// Column 12 holds a JSON array of task ids. Columns 8 and 7 hold objects
						// keyed by task id with the parts and labour cost. If parsing fails
						// midway, the lists keep whatever was already added. After a rotation the
						// lists still hold the chosen tasks, so they are loaded only when empty.
						JSONArray jArray=new JSONArray(edit_c.getString(12));
						JSONObject jObjccPrice=new JSONObject(edit_c.getString(8));
						JSONObject jObjccLabor=new JSONObject(edit_c.getString(7));
						if(serviceList.isEmpty())
							for(int k=0;k<jArray.length();k++){
								serviceList.add(jArray.getString(k));
								partsCost.add(Float.valueOf(jObjccPrice.getString(jArray.getString(k))));
								labourCost.add(Float.valueOf(jObjccLabor.getString(jArray.getString(k))));
							}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(mainActivity, mainActivity.getString(R.string.service_task_show_failed), Toast.LENGTH_LONG).show();
					}

					// Column 13 is the payment type. Cash is spinner position 0 and hides the
					// number row; credit and debit are 1 and 2; any other value is treated as
					// check at position 3 with a check-number hint and a 14-character limit.
					if(edit_c.getString(13).equals(getString(R.string.cash_const))){
						spTTType.setSelection(0);
						rlCCNum.setVisibility(View.INVISIBLE);
					}else if(edit_c.getString(13).equals(getString(R.string.credit_card_const))){
						spTTType.setSelection(1);
						rlCCNum.setVisibility(View.VISIBLE);
					}else if(edit_c.getString(13).equals(getString(R.string.debit_card_const))){
						spTTType.setSelection(2);
						rlCCNum.setVisibility(View.VISIBLE);
					}else {
						spTTType.setSelection(3);
						rlCCNum.setVisibility(View.VISIBLE);
						tILCCNum.setHint(getString(R.string.check_number));
						temp_cc_num.setFilters(new InputFilter[]{
								new InputFilter.LengthFilter(14)
						});
					}

					// Columns 14, 15 and 19 hold the payment number, the servicer id and the
					// notes.
					temp_cc_num.setText(edit_c.getString(14));

					servicer_user_id=edit_c.getString(15);

					temp_notes.setText(edit_c.getString(19));

					// Column 18 holds receipt names joined with ":::".
					pics_for_db=edit_c.getString(18);
					if(!pics_for_db.isEmpty()){
						// Only entries that contain a dot are treated as files; a local copy is
						// shown at once, a missing one is fetched in the background and shown when
						// the fetch finishes.
						String[] pics_array=pics_for_db.split(":::");

						int rec_cnt=0;
						for(int k=0;k<pics_array.length;k++){

							if(!pics_array[k].isEmpty() && pics_array[k].contains(".")){

								// Saved receipts live in the receipt storage directory under the
								// app's external files folder.
								File receipt_small_path= new File(mainActivity.getExternalFilesDir(null)+ getString(R.string.service_receipt_storage_dir) + pics_array[k])	;

								// The receipt number is the text between the last '_' and the extension
								String temp_rec_cnt= pics_array[k].substring(pics_array[k].lastIndexOf("_")+1,pics_array[k].lastIndexOf("."));
								// Keeps the highest receipt number; for
								// "u_v_5_1.jpg:::u_v_5_3.jpg" rec_cnt ends at 3, so the next
								// receipt is named with 4 and cannot reuse an existing name.
								if(Integer.valueOf(temp_rec_cnt)>rec_cnt){
									rec_cnt=Integer.valueOf(temp_rec_cnt);
								}

								if(receipt_small_path.exists()){
									if(!addReceipt(receipt_small_path.getAbsolutePath())){
										Toast.makeText(mainActivity,getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
									}
								}else{
									// Runs on the thread pool so several downloads can run at
									// once.
									new fetchReceiptImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pics_array[k]);
								}
							}
						}
						receipt_cnt=rec_cnt;

					}
					// All columns have been read by now, so the cursor is closed here and not used
					// again.
					edit_c.close();
				}
				break;

			case 0:

				// New records start at the current date and time with no receipts.
				receipt_cnt=0;
				Calendar cal=Calendar.getInstance();
				myDate=cal.get(Calendar.DAY_OF_MONTH);
				myMonthInt=cal.get(Calendar.MONTH);
				myYear=cal.get(Calendar.YEAR);
				myHr=cal.get(Calendar.HOUR_OF_DAY);
				myMin=cal.get(Calendar.MINUTE);
				// -1000 stands in for no previous reading and is passed on as the old reading to
				// validateEntry.
				odo_for_screen=-1000;
				odo_for_db=-1000;

				updateDateDisp();

				// The current user is the default servicer only if they operate this vehicle.
				if(dbInter.fetchOpsForAVeh(vehID).contains(user_id)){
					servicer_user_id=user_id;
				}

				break;
		}


		// The date and time pickers are reachable both from the icons and from the text fields;
		// each opens on the shown value.
		imageViewCal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				DialogFragment newFragment = new DatePickerFragment(mainActivity);
				newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
			}
		});

		edDate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				DialogFragment newFragment = new DatePickerFragment(mainActivity);
				newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
			}
		});

		imageViewClock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogFragment newFragment = new TimePickerFragment(mainActivity);
				newFragment.show(getSupportFragmentManager().beginTransaction(), "timePicker");
			}
		});

		edTime.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogFragment newFragment = new TimePickerFragment(mainActivity);
				newFragment.show(getSupportFragmentManager().beginTransaction(), "timePicker");
			}
		});

		// Opens task selection for the current vehicle; when this screen returns, onResume
		// rebuilds the task list from serviceList.
		rlServiceTask.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mainActivity, ServiceTaskList.class);
				intent.putExtra(getString(R.string.BundleVehID), vehID);
				intent.putExtra(getString(R.string.BundleSTSource), "add service");
				startActivity(intent);
			}
		});

		edPartsTotal.addTextChangedListener(new TextWatcher(){

			public void afterTextChanged(Editable s) {
				// The grand total is parts plus labour, so 12.50 and 30 give "42.50". An empty total
				// counts as 0.
				edGrandTotal.setText(dfCost.format(((s.toString().isEmpty() ? 0 : Float.valueOf(s.toString())) + (edLaborTotal.getText().toString().isEmpty() ? 0 : Float.valueOf(edLaborTotal.getText().toString())))));
			}

			public void beforeTextChanged(CharSequence s, int start,
			                              int count, int after) {}

			public void onTextChanged(CharSequence s, int start,
			                          int before, int count) {}
		});

		edLaborTotal.addTextChangedListener(new TextWatcher(){

			// Same sum as the parts watcher with the two fields swapped, so either total changing
			// rewrites the grand total.
			public void afterTextChanged(Editable s) {
				edGrandTotal.setText(dfCost.format(((s.toString().isEmpty() ? 0 : Float.valueOf(s.toString())) + (edPartsTotal.getText().toString().isEmpty() ? 0 : Float.valueOf(edPartsTotal.getText().toString())))));
			}

			public void beforeTextChanged(CharSequence s, int start,
			                              int count, int after) {}

			public void onTextChanged(CharSequence s, int start,
			                          int before, int count) {}
		});

		// Position 0 is cash and hides the number row (INVISIBLE keeps its space). Card positions
		// limit the number to 4 characters; position 3, check, allows 14.
		spTTType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
			                           int position, long id) {
				if(position>0){
					rlCCNum.setVisibility(View.VISIBLE);
					if(position==3){
						tILCCNum.setHint(getString(R.string.check_number));
						temp_cc_num.setFilters(new InputFilter[]{
								new InputFilter.LengthFilter(14)
						});
					}else{
						tILCCNum.setHint(getString(R.string.cc_number));
						temp_cc_num.setFilters(new InputFilter[]{
								new InputFilter.LengthFilter(4)
						});
					}
				}else{
					rlCCNum.setVisibility(View.INVISIBLE);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Only roles other than 3 get a handler, so for role 3 tapping the servicer field does
		// nothing.
		if(role_id!=3){
			temp_serviced_by.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent user_selection_list = new Intent(mainActivity, UserSelectionList.class);
					user_selection_list.putExtra("vehID", vehID);
					user_selection_list.putExtra("source", "service");
					mainActivity.startActivity(user_selection_list);
				}
			});


		}

		// Notes are edited in a popup dialog
		temp_notes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					DialogFragment noteDialogFragment = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
					noteDialogFragment.show(getSupportFragmentManager().beginTransaction(), "note");
				}
			}
		});

		// The focus listener fires only when focus is gained, so this click handler opens the
		// dialog when the field already has focus.
		temp_notes.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				DialogFragment noteDialogFragment = new NoteDialogFragment(mainActivity,temp_notes.getText().toString());
				noteDialogFragment.show(getSupportFragmentManager().beginTransaction(), "note");
			}
		});

		// Non-paid users get a subscription popup instead of the receipt chooser.
		ivAddReceipt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (paidUser) {
					showIntentForPDF();
				} else {
					GenericPopup genericPopup = new GenericPopup(
							"Trial Err",
							getString(R.string.subscribe),
							getString(R.string.premium_feature));
					genericPopup.show(getSupportFragmentManager(), "Trial Err");
				}
			}
		});

		// For paid users the label forwards to the icon's click handler, so both paths run
		// showIntentForPDF.
		tvReceipt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (paidUser) {
					ivAddReceipt.performClick();
				} else {
					GenericPopup genericPopup = new GenericPopup(
							"Trial Err",
							getString(R.string.subscribe),
							getString(R.string.premium_feature));
					genericPopup.show(getSupportFragmentManager(), "Trial Err");
				}

			}
		});
	}

	/**
	 * Runs after onCreate and after every return from the task or user selection screens.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Rebuilding here picks up any change to serviceList made while this screen was in the
		// background.
		populateListView();

		// The current user's own name comes from getUserName; another servicer's name is looked up
		// by id.
		if(servicer_user_id!=null && !servicer_user_id.isEmpty()){
			if(servicer_user_id.equals(user_id)){
				temp_serviced_by.setText(dbInter.getUserName());
			}else{
				temp_serviced_by.setText(dbInter.getUserNameFromID(servicer_user_id));
			}
		}
	}

	/**
	 * Shows the highest reading recorded up to the chosen date. A miles vehicle in a kilometre
	 * organisation with 1609 returned shows 1609 / 1.609 = 1000.0; hour meters use the last-hour
	 * label and no conversion.
	 */
	private void updateLastDateOdo(){
		float odoValue = dbInter.getMaxOdoondateChanged(vehID, cal.getTimeInMillis());
		if(!veh_dist.equals(getString(R.string.hours_const))) {
			if(!veh_dist.equals(org_dist)) {
				odoValue = odoValue / getDistFactor();
				tv_MaxOdo.setText(getString(R.string.last_odo) + odoValue);
			}else{
				tv_MaxOdo.setText(getString(R.string.last_odo) + odoValue);
			}
		}else{
			tv_MaxOdo.setText(getString(R.string.last_hr)+odoValue);
		}
	}

	@Override
	public void onDestroy() {

		// The lists are static and outlive this activity, so they are emptied here. Without this,
		// the next screen would start with stale tasks, and loading an edit would append onto
		// them. A rotation keeps them for the recreated screen.
		if(!isChangingConfigurations()){
			serviceList.clear();
			partsCost.clear();
			labourCost.clear();
		}

		super.onDestroy();
	}

	/**
	 * Edits also get a delete action; new records only get save.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		if(gto==1){
			getMenuInflater().inflate(R.menu.delete_save_menu, menu);
		}else{
			getMenuInflater().inflate(R.menu.save_menu, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){

			// The home arrow acts like the back button.
			case (android.R.id.home):
				onBackPressed();
				break;

			case R.id.action_delete:

				DialogFragment deleteDialogFragment = new DeleteDialogFragment(mainActivity);
				deleteDialogFragment.show(getSupportFragmentManager().beginTransaction(), "del alert");

				break;

			case R.id.action_save:

				saveData();

				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// The launch extras (mode and service id) are kept, because onCreate reads them back from
		// the saved state after recreation.
		savedInstanceState.putAll(getIntent().getExtras());
		// The path is kept so onActivityResult after recreation still knows where the camera was
		// told to write.
		if(receipt_img_temp_path!=null){
			savedInstanceState.putString(getString(R.string.BundlePhotoPath), receipt_img_temp_path.getPath());
		}

		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Handles two results: a new receipt from the chooser or camera, and a receipt deleted in the
	 * viewer.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Decides whether the result came from the camera, which wrote straight to
		// receipt_img_temp_path, or from a picker, which returned a content URI that must be
		// copied.
		if(requestCode==RCP_GALLERY_PICKER && resultCode==RESULT_OK){

			// A null result intent counts as a camera result, since the picture is already at the
			// path given in EXTRA_OUTPUT.
			boolean isCamera = true;
			if (data != null) {
				String action = data.getAction();
				if (action != null) {
					isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
				} else {
					// A URI that is empty, one character long, or does not contain the temp path
					// counts as a picker result; a URI naming the temp path is the camera's own
					// file.
					if (data.getData() != null && (data.getData().toString().isEmpty() ||
							data.getData().toString().length() <= 1 ||
							!data.getData().toString().contains(receipt_img_temp_path.getAbsolutePath()))) {
						isCamera = false;
					} else {
						isCamera = true;
					}
				}
			}

			// The picked content is copied next to the temp path with its last four characters
			// (".jpg") dropped, and the returned path replaces receipt_img_temp_path.
			if (!isCamera) {
				Uri uri = data.getData();
				try {
					String temp_file_path = receipt_img_temp_path.getAbsolutePath();
					String temp_gallery_file_path = sfe.copyFromUri(uri, temp_file_path.substring(0, temp_file_path.length() - 4));
					receipt_img_temp_path = new File(temp_gallery_file_path);
					if (!receipt_img_temp_path.getName().isEmpty()) {
						// Appends with the separator and strips a leading one: "" becomes
						// ":::a.jpg", then "a.jpg"; "a.jpg" becomes "a.jpg:::b.jpg".
						pics_for_db = pics_for_db + ":::" + receipt_img_temp_path.getName();
						if (pics_for_db.substring(0, 3).equals(":::")) {
							pics_for_db = pics_for_db.substring(3);
						}
						receipt_cnt++;
					} else {
						Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
				}
			} else {
				// Camera results record the name of the file written at the prepared path.
				if (receipt_img_temp_path != null) {
					pics_for_db = pics_for_db + ":::" + receipt_img_temp_path.getName();
					if (pics_for_db.substring(0, 3).equals(":::")) {
						pics_for_db = pics_for_db.substring(3);
					}
					receipt_cnt++;
				} else {
					Toast.makeText(mainActivity, getString(R.string.err_uploading_receipt), Toast.LENGTH_SHORT).show();
				}
			}

			// An empty name shows an error; otherwise the file is checked and shown as a
			// thumbnail.
			if(!receipt_img_temp_path.getName().isEmpty()) {
				long imgSize = dbInter.getImageSize(receipt_img_temp_path.getAbsolutePath());
				// A size of 0 or less skips the thumbnail entirely.
				if (imgSize > 0) {
					// Images are rotated upright and, when getImageSize reports more than 1000 *
					// 1000, resized with 1000 as the limit; PDFs are shown with an icon and not
					// altered.
					if (!receipt_img_temp_path.getName().substring(receipt_img_temp_path.getName().lastIndexOf(".")).equalsIgnoreCase(".pdf")) {

						dbInter.rotateImageIfNeeded(receipt_img_temp_path.getAbsolutePath());
						if (imgSize > 1000 * 1000) {
							dbInter.resizeBitmap(receipt_img_temp_path.getAbsolutePath(), 1000);
						}
						if (!addReceipt(receipt_img_temp_path.getAbsolutePath())) {
							Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
						}
					} else {
						if (!addReceipt(receipt_img_temp_path.getAbsolutePath())) {
							Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}else{
				Toast.makeText(mainActivity, getString(R.string.err_downloading_receipt), Toast.LENGTH_SHORT).show();
			}

		}else if(requestCode==RCP_VIEWER_RETURN && resultCode==RESULT_OK){

			// The viewer returns the name of a receipt the user deleted there.
			String deleted_receipt_name = data.getStringExtra("deleted_receipt_name");

			if (deleted_receipt_name != null && !deleted_receipt_name.isEmpty()){

				if (pics_for_db.contains(deleted_receipt_name)){
					// Removes the name and repairs the separators: removing b from
					// "a.jpg:::b.jpg:::c.jpg" leaves "a.jpg::::::c.jpg", which becomes
					// "a.jpg:::c.jpg"; removing a leaves ":::b.jpg:::c.jpg", whose leading
					// separator is dropped.
					pics_for_db = pics_for_db.replace(deleted_receipt_name, "");
					if (!pics_for_db.isEmpty()){
						pics_for_db = pics_for_db.replace("::::::", ":::");
						if (pics_for_db.substring(0, 3).equals(":::")){
							pics_for_db = pics_for_db.substring(3);
						}
						if (pics_for_db.substring(pics_for_db.length() - 3).equals(":::")){
							pics_for_db = pics_for_db.substring(0, pics_for_db.length() - 3);
						}
					}

					String path_to_del;
					// New records look in the temp image directory and edits in the receipt
					// directory; removeReceipt matches this path against thumbnail tags.
					if (gto == 0) {
						path_to_del = mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir) + deleted_receipt_name;
					} else {
						path_to_del = mainActivity.getExternalFilesDir(null) + getString(R.string.service_receipt_storage_dir) + deleted_receipt_name;
					}
					removeReceipt(path_to_del);
				}
				data.removeExtra("deleted_receipt_name");
			}
		}
	}

	/**
	 * Shows the task list and totals only when at least one task is chosen.
	 */
	private void populateListView(){

		if(serviceList!=null && serviceList.size()>0) {

			// Task names are looked up one by one from their ids, so serviceName lines up with
			// serviceList.
			ArrayList<String> serviceName=new ArrayList<String>();
			for (int i = 0; i < serviceList.size(); i++) {
				serviceName.add(dbInter.fetchServiceNameFromTaskID(serviceList.get(i)));
			}

			// The adapter holds the static lists themselves, so cost edits in a row write straight
			// into partsCost and labourCost.
			final ServiceTaskAdapter adapter = new ServiceTaskAdapter(mainActivity, R.layout.add_service_task_list_item,serviceList, serviceName, partsCost, labourCost);
			list.setAdapter(adapter);
			list.setVisibility(View.VISIBLE);
			layoutTotal.setVisibility(View.VISIBLE);
			// The list is sized to show every row without scrolling: 3 tasks at density 2.0 give 3
			// * 80 * 2 + 0.5, so 480 pixels, placed below the task row with a 5-unit top margin.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,getDipsFromPixel(serviceList.size()*customTaskHeight, mainActivity));
			lp.setMargins(0, getDipsFromPixel(5, mainActivity), 0, 0);
			lp.addRule(RelativeLayout.BELOW, rlServiceTask.getId());
			list.setLayoutParams(lp);
		}else {
			list.setVisibility(View.GONE);
			layoutTotal.setVisibility(View.GONE);
		}

	}

	/**
	 * Validates the form, converts the reading, checks it against neighbouring records, then adds
	 * or updates the record and finishes the screen.
	 */
	private void saveData(){
		 /* Perform action when the Save button is pressed.
		  * 1. Get the data from Views into variables.
		  * Eg Check if Odometer reading is valid/in-correct !Null? Text?,
		  *2. If valid_data Pass entries to DB.
		  * */

		if(gto==0 || gto==1){

			// Commas become dots so "1234,5" parses as 1234.5.
			String strOdo= temp_odo.getText().toString().replace(",", ".");

			String strTotal=edGrandTotal.getText().toString().replace(",", ".");

			String strServiceCenter=temp_service_center.getText().toString();

			String strNotes=temp_notes.getText().toString();

			// Checks run in order and only the first failure is shown: missing, non-numeric or
			// zero reading; reading longer than 10 characters; no tasks; non-numeric grand total.
			if(strOdo.isEmpty() || !isNumber(strOdo) || Float.parseFloat(strOdo)==0){
				Toast.makeText(mainActivity,getString(R.string.invalid_odo_msg),Toast.LENGTH_LONG).show();
			}else if(strOdo.length()>10){
				Toast.makeText(mainActivity,getString(R.string.invalid_val_msg5),Toast.LENGTH_LONG).show();
			}else if (serviceList.size()==0){
				Toast.makeText(mainActivity,getString(R.string.invalid_st_msg),Toast.LENGTH_LONG).show();
			}else if (!strTotal.isEmpty() && !isNumber(strTotal)){
				Toast.makeText(mainActivity,getString(R.string.invalid_val_msg4),Toast.LENGTH_LONG).show();
			} else {

				// Rounds to two decimals through df, so 1234.567 becomes 1234.57.
				float fl_odo = Float.valueOf(df.format(Float.valueOf(strOdo)));
				float odo_km;
				// Distances are stored in the organisation's unit, hour meters stay in hours
				if(!veh_dist.equals(getString(R.string.hours_const)) && !veh_dist.equals(org_dist)) {
					// A miles vehicle in a kilometre organisation turns 100 into 160.9; kilometres
					// into miles use 0.621.
					odo_km = fl_odo * getDistFactor();
				} else {
					odo_km = fl_odo ;
				}

				String tt_type;
				// Spinner positions map to cash, credit card, debit card, and check for anything
				// else.
				if(spTTType.getSelectedItemPosition()==0){
					tt_type=getString(R.string.cash_const);
				}else if(spTTType.getSelectedItemPosition()==1){
					tt_type=getString(R.string.credit_card_const);
				}else if(spTTType.getSelectedItemPosition()==2){
					tt_type=getString(R.string.debit_card_const);
				}else{
					tt_type=getString(R.string.check_const);
				}

				// An empty number field saves "".
				String tt_number="";
				if(!temp_cc_num.getText().toString().isEmpty()){
					tt_number=temp_cc_num.getText().toString();
				}

				// Uses the rounded reading in the vehicle's unit; a value below the vehicle's
				// starting reading shows an error popup and saves nothing.
				if(Float.valueOf(df.format(Float.valueOf(strOdo)))>=dbInter.getStartingOdo(vehID)){

					// 1 lets the save go ahead; 0 means validateEntry has already shown an error
					// popup.
					int status = validateEntry(odo_km, odo_for_db, service_id);

					if(status==1){

						long isSaved = 0;
						try {
							// Task ids become a JSON array, and parts and labour become objects
							// keyed by task id. For parts 10 and 20 with labour 5 and 0, the
							// totals object holds 30, 5 and 35.
							JSONArray jArraytxn=new JSONArray(serviceList);
							JSONObject jObjccPrice=new JSONObject();
							JSONObject jObjccLabor=new JSONObject();
							JSONObject jObjTotal=new JSONObject();
							float partsTotal = 0, laborTotal = 0, ccTotal = 0;
							for(int k=0;k<serviceList.size();k++){
								jObjccLabor.put(serviceList.get(k), labourCost.get(k));
								jObjccPrice.put(serviceList.get(k), partsCost.get(k));
								partsTotal+=partsCost.get(k);
								laborTotal+=labourCost.get(k);
								ccTotal+=partsCost.get(k)+labourCost.get(k);
							}

							jObjTotal.put("parts_total", partsTotal);
							jObjTotal.put("labor_cost_total", laborTotal);
							jObjTotal.put("total", ccTotal);

							// Non-cancelable progress dialog; the delayed runnable below dismisses
							// it.
							final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
							m_Dialog.setMessage(getString(R.string.saving));
							m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							m_Dialog.setCancelable(false);
							m_Dialog.show();

							switch(gto){

								case 0:

									// New ids are "dummy_" plus one more than
									// getDummyServiceCount, raised until findServiceRecord returns
									// no row: with a count of 4, dummy_5 is tried first, then
									// dummy_6 if taken.
									int dummy_num = dbInter.getDummyServiceCount() + 1;
									// An id still taken, e.g. after an earlier dummy service was deleted, raises the number.
									Cursor existing = dbInter.findServiceRecord("dummy_" + dummy_num);
									while (existing.moveToFirst()) {
										existing.close();
										dummy_num++;
										existing = dbInter.findServiceRecord("dummy_" + dummy_num);
									}
									existing.close();
									service_id = "dummy_" + dummy_num;

									// Distances are saved in the organisation's unit to match the
									// conversion above; hour meters are saved as hours.
									String distUnit;
									if(!veh_dist.equals(getString(R.string.hours_const))) {
										distUnit = org_dist;
									} else {
										distUnit = getString(R.string.hours_const);
									}
									// Returns a positive value on success; anything else shows a
									// failure toast and dismisses the dialog.
									isSaved = dbInter.addService(service_id,org_id,vehID,user_id,cal.getTimeInMillis(),odo_km,distUnit,jObjccLabor.toString(), jObjccPrice.toString(), jObjTotal.toString(), curr, strServiceCenter, jArraytxn.toString(),tt_type,tt_number, servicer_user_id, 0, 0, pics_for_db, strNotes);

									if(isSaved>0){
										Toast.makeText(mainActivity,getString(R.string.rec_add_suc),Toast.LENGTH_LONG).show();

										// New records are queued for sync as an add, then sending
										// starts.
										dbInter.addToSyncTable(DatabaseHelper.servicesTable, "add", service_id, null, null);
										sfe.sendDataToServer();
									}else{
										if(m_Dialog.isShowing()){
											try {
												m_Dialog.dismiss();
											}catch(IllegalArgumentException e){
												e.printStackTrace();
												finish();
											}
										}
										Toast.makeText(mainActivity,getString(R.string.rec_add_fail),Toast.LENGTH_LONG).show();
									}

									break;

								case 1:

									if(!veh_dist.equals(getString(R.string.hours_const))) {
										distUnit = org_dist;
									} else {
										distUnit = getString(R.string.hours_const);
									}

									isSaved = dbInter.updateService(service_id, org_id, vehID, user_id, cal.getTimeInMillis(),odo_km,distUnit,jObjccLabor.toString(), jObjccPrice.toString(), jObjTotal.toString(), curr, strServiceCenter, jArraytxn.toString(),tt_type,tt_number, servicer_user_id, 0, 0, pics_for_db, strNotes);

									if(isSaved>0){

										// Ids containing "dummy" are not queued for edit; other
										// edited records are queued as "edit". Sending starts in
										// both cases.
										if(!service_id.contains("dummy")){
											dbInter.addToSyncTable(DatabaseHelper.servicesTable, "edit", service_id, null, null);
										}
										sfe.sendDataToServer();
										Toast.makeText(mainActivity,getString(R.string.rec_upd_suc),Toast.LENGTH_LONG).show();
									}else{
										if(m_Dialog.isShowing()){
											try {
												m_Dialog.dismiss();
											}catch(IllegalArgumentException e){
												e.printStackTrace();
												finish();
											}
										}
										Toast.makeText(mainActivity,getString(R.string.rec_upd_fail),Toast.LENGTH_LONG).show();
									}

									break;
							}

							// After any successful save, last-service values, due-day alarms and
							// reminders are refreshed for every chosen task.
							if(isSaved>0){
								updateLSDO();
								updateDueDaysAlarm();
								dbInter.checkAndShowReminders(vehID);

								// Only receipts still in the temp directory are handled, so
								// receipts already in the receipt directory are left alone.
								if(!pics_for_db.isEmpty()) {
									String[] pics_array = pics_for_db.split(":::");
									for (int k = 0; k < pics_array.length; k++) {
										// Each temp receipt is copied into the receipt directory,
										// uploaded under the organisation's services folder, and
										// then deleted from temp.
										File receipt_img_temp_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.img_storage_temp_dir), pics_array[k]);
										if (receipt_img_temp_path.exists()) {

											File receipt_small_path = new File(mainActivity.getExternalFilesDir(null) + getString(R.string.service_receipt_storage_dir), pics_array[k]);

											if (!receipt_small_path.getParentFile().exists()) {
												receipt_small_path.getParentFile().mkdirs();
											}

											try {
												InputStream in = new FileInputStream(receipt_img_temp_path);
												OutputStream out = new FileOutputStream(receipt_small_path);

												// Copy the bits from input stream to output stream
												byte[] buf = new byte[1024];
												int len;
												while ((len = in.read(buf)) > 0) {
													out.write(buf, 0, len);
												}
												in.close();
												out.close();

												String root_img_dir = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/services";
												sfe.uploadToS3(root_img_dir, pics_array[k], receipt_small_path.getAbsolutePath());
												// The temp copy is deleted only after the copy and
												// the upload call complete without throwing.
												receipt_img_temp_path.delete();
											} catch (Exception e) {
												e.printStackTrace();
												m_Dialog.dismiss();
												Toast.makeText(mainActivity, getString(R.string.failed_to_upload_receipts), Toast.LENGTH_LONG).show();
											}
										}
									}
								}
							}

							// The screen always finishes 1.5 seconds later, after a save failure
							// as well as a success, once this point is reached.
							final ProgressDialog progressDialog = m_Dialog;
							final Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (progressDialog.isShowing()) {
										try {
											progressDialog.dismiss();
										}catch(IllegalArgumentException e){
											e.printStackTrace();
											finish();
										}
									}
									finish();
								}
							}, 1500);
						} catch (Exception e) {

							// Any exception in building or saving shows a failure toast and closes
							// the screen at once.
							e.printStackTrace();
							Toast.makeText(mainActivity,getString(R.string.service_save_fail),Toast.LENGTH_LONG).show();
							finish();
						}
					}
				}else{
					// Shown when the reading is below the vehicle's starting reading.
					GenericPopup adPopup = new GenericPopup("Odo Err", getString(R.string.incorrect_odo),getString(R.string.odo_less_than_starting_odo));
					adPopup.show(getSupportFragmentManager(),"odo err");
				}
			}
		}
	}

	/**
	 * Prepares the temp file a new receipt will be written to, then offers a file picker for
	 * images and PDFs plus every installed camera app.
	 */
	private void showIntentForPDF(){

		// Names are userId_vehId_X_N.jpg: X is the vehicle's service count including deleted ones
		// plus 1 for new records, the service's position for dummy ids, and the service id
		// otherwise; N is receipt_cnt + 1, so after receipt 2 the next is 3.
		if(gto==0)
			receipt_img_temp_path=new File(mainActivity.getExternalFilesDir(null)+getString(R.string.img_storage_temp_dir), dbInter.getUserID()+"_"+vehID+"_"+(dbInter.getServiceCountForAVehidIncludingDeleted(vehID)+1)+"_"+(receipt_cnt+1)+".jpg")	;
		else{
			if(service_id.contains("dummy")){
				receipt_img_temp_path=new File(mainActivity.getExternalFilesDir(null)+getString(R.string.img_storage_temp_dir), dbInter.getUserID()+"_"+vehID+"_"+dbInter.getPositionOfService(service_id, vehID)+"_"+(receipt_cnt+1)+".jpg")	;
			}else{
				receipt_img_temp_path=new File(mainActivity.getExternalFilesDir(null)+getString(R.string.img_storage_temp_dir), dbInter.getUserID()+"_"+vehID+"_"+service_id+"_"+(receipt_cnt+1)+".jpg")	;
			}
		}

		if (!receipt_img_temp_path.getParentFile().exists()){
			receipt_img_temp_path.getParentFile().mkdirs();
		}

		// Images and PDFs are both accepted.
		String[] mimeTypes = {"image/*", "application/pdf"};
		Intent receipt_img = new Intent(Intent.ACTION_GET_CONTENT);

		receipt_img.addCategory(Intent.CATEGORY_OPENABLE);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			receipt_img.setType("*/*");
			receipt_img.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

		} else {

			String mimeTypesStr = "";

			for (int i = 0; i < 2; i++) {
				mimeTypesStr += mimeTypes[i] + "|";
			}

			receipt_img.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
		}

		// One capture intent per camera app, each told to write to the temp file and pinned to
		// that app's component.
		List<Intent> takePhotosList = new ArrayList<Intent>();
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> resInfoList = mainActivity.getPackageManager().queryIntentActivities(takePhotoIntent, 0);
		for (ResolveInfo resInfo : resInfoList) {
			final String packageName = resInfo.activityInfo.packageName;

			Intent intent = new Intent(takePhotoIntent);
			intent.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
			intent.setPackage(packageName);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Uri photoURI = FileProvider.getUriForFile(mainActivity,
						"ixdavel.andriod.lanteza.provider",
						receipt_img_temp_path);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
			} else {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(receipt_img_temp_path));
			}

			takePhotosList.add(intent);
		}

		// The camera intents are added as extra choices beside the file picker.
		Intent openInChooser = Intent.createChooser(receipt_img, getString(R.string.image_source));
		Parcelable[] extraIntents = takePhotosList.toArray(new Parcelable[takePhotosList.size()]);
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

		// The outcome arrives in onActivityResult under RCP_GALLERY_PICKER.
		startActivityForResult(openInChooser, RCP_GALLERY_PICKER);
	}

	/**
	 * Removes the first thumbnail whose tag equals the path; the layout's children are the
	 * ImageViews added by addReceipt.
	 */
	private void removeReceipt(String path_to_del){
		LinearLayout rl = (LinearLayout) findViewById(R.id.layoutReceipt);
		for (int i=0; i<rl.getChildCount();i++) {
			ImageView iv = (ImageView)rl.getChildAt(i);

			if(iv.getTag().toString().equals(path_to_del)){
				rl.removeView(iv);
				break;
			}
		}
	}

	/**
	 * For each chosen task, stores the highest reading and latest date among its services on this
	 * vehicle as its last-service values.
	 */
	void updateLSDO(){
		// Update last service odo/date for each Service Task
		for(int i=0;i<serviceList.size();i++){
			// A failure for one task is logged and the loop moves on to the next.
			try {
				//Maximum Odo value
				JSONArray maxOdo_DateChanged=dbInter.fetchMaxForServiceTaskInAService(serviceList.get(i), vehID);
				float maxOdo = (float) maxOdo_DateChanged.getDouble(0);
				long dateChanged=maxOdo_DateChanged.getLong(1);

				// A reading of 0 or less leaves the task's last-service reading as it was.
				if (maxOdo>0) {
					dbInter.updateLastServiceOdo(serviceList.get(i), vehID, maxOdo);
				}else{
					dbInter.getMaxOdo(vehID,0,0);
				}

				// With no date found, today's UTC date is used as the last-service date.
				if (dateChanged>0){
					dbInter.updateLastServiceDate(serviceList.get(i), vehID, dateChanged);
				}else{
					long timeMillis = sfe.getCurrentDateInUTC();
					dbInter.updateLastServiceDate(serviceList.get(i), vehID, timeMillis);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Re-arms the due-days alarm for each chosen task that has a reminder on this vehicle.
	 */
	void updateDueDaysAlarm() {
		for(int i=0;i<serviceList.size();i++){
			//Alarm
			Cursor src=dbInter.fetchServiceReminderWithSTVehID(serviceList.get(i),vehID);
			// Tasks without a reminder row are skipped.
			if (src.moveToFirst()) {
				// Only when a due-days reminder is set
				if (src.getInt(7) > 0) {
					// The trigger time is column 5 plus column 7 days minus column 10 days: with
					// 30 and 5 it fires 25 days after the column 5 time. The long casts matter,
					// since 30 * 86,400,000 overflows an int.
					sfe.createDueDaysAlarm(  // Update Alarm
							src.getString(0),  //service reminder id
							src.getLong(5) + (1000 * 60 * 60 * 24 * (long) src.getInt(7)) - (1000 * 60 * 60 * 24 * (long) src.getInt(10)) ,//last time + reminder length calc
							dbInter.fetchServiceNameFromTaskID(src.getString(2)),   //service task name
							src.getString(4),  //veh id
							0);
				}
			}
		}
	}

	/**
	 * Deletes each remote receipt on the thread pool so the dialog click does not wait on the
	 * network.
	 */
	private void delFromS3Wrapper(String path){
		new deleteImageFromS3().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
	}

	/**
	 * Checks that the chosen date lies between the earliest and latest dates getAroundDates allows
	 * for this reading; returns 1 to allow the save, or 0 after showing an error popup.
	 */
	private int validateEntry(float odo, float odo_edit_service,String service_ID){

		boolean lval_base_incorrect = true;
		boolean uval_base_incorrect = true;

		// Index 0 is the earliest allowed date and index 1 the latest; a year of 1970 marks a
		// bound that does not exist.
		Calendar[] mTimeAround = dbInter.getAroundDates(odo, odo_edit_service, service_ID, vehID,"service");

		// Despite their names, each flag is true when that bound exists.
		lval_base_incorrect=mTimeAround[0].get(Calendar.YEAR)!=1970;
		uval_base_incorrect=mTimeAround[1].get(Calendar.YEAR)!=1970;

		// With both bounds the date must satisfy lower <= cal <= upper; the messages put the
		// bound's date in place of "xxx" and the chosen date in place of "yyy".
		if((lval_base_incorrect) & (uval_base_incorrect)){

			if(cal.compareTo(mTimeAround[0])>=0){
				if(cal.compareTo(mTimeAround[1])<=0){
					return 1;
				}else{

					String outputMsg = getString(R.string.odo_value_greater);
					outputMsg = outputMsg.replace("xxx", df_d_MMM_yyyy.format(mTimeAround[1].getTimeInMillis()));
					outputMsg = outputMsg.replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis()));

					GenericPopup adPopup = new GenericPopup("Odo Err", getString(R.string.incorrect_odo),outputMsg);
					adPopup.show(getSupportFragmentManager(),"odo err");
					return 0;
				}
			}else{

				String outputMsg = getString(R.string.odo_value_lesser);
				outputMsg = outputMsg.replace("xxx", df_d_MMM_yyyy.format(mTimeAround[0].getTimeInMillis()));
				outputMsg = outputMsg.replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis()));

				GenericPopup adPopup = new GenericPopup("Odo Err", getString(R.string.incorrect_odo),outputMsg);
				adPopup.show(getSupportFragmentManager(),"odo err");
				return 0;
			}
		}else if((!lval_base_incorrect) & (uval_base_incorrect)){

			// Only an upper bound: the date must not be after it.
			if(cal.compareTo(mTimeAround[1])<=0){
				return 1;
			}else{

				String outputMsg = getString(R.string.odo_value_greater);
				outputMsg = outputMsg.replace("xxx", df_d_MMM_yyyy.format(mTimeAround[1].getTimeInMillis()));
				outputMsg = outputMsg.replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis()));

				GenericPopup adPopup = new GenericPopup("Odo Err", getString(R.string.incorrect_odo),outputMsg);
				adPopup.show(getSupportFragmentManager(),"odo err");

				return 0;
			}
		}else if((lval_base_incorrect) & (!uval_base_incorrect)){

			// Only a lower bound: the date must not be before it.
			if(cal.compareTo(mTimeAround[0])>=0){
				return 1;
			}else{

				String outputMsg = getString(R.string.odo_value_lesser);
				outputMsg = outputMsg.replace("xxx", df_d_MMM_yyyy.format(mTimeAround[0].getTimeInMillis()));
				outputMsg = outputMsg.replace("yyy", df_d_MMM_yyyy.format(cal.getTimeInMillis()));

				GenericPopup adPopup = new GenericPopup("Odo Err", getString(R.string.incorrect_odo),outputMsg);
				adPopup.show(getSupportFragmentManager(),"odo err");

				return 0;
			}

		}else{
			// With neither bound any date is accepted.
			return 1;
		}

	}

	/**
	 * Rebuilds cal from the picker fields and redraws both fields and the last reading; it runs on
	 * load and after every date or time change.
	 */
	private void updateDateDisp(){

		// Seconds and milliseconds are zeroed, so saved times are whole minutes.
		cal  = Calendar.getInstance();
		cal.set(myYear,myMonthInt, myDate,myHr,myMin,0);
		cal.set(Calendar.MILLISECOND,0);

		String dateDisp = df_d_MMM_yyyy.format(cal.getTimeInMillis());
		// 24-hour time with zero-padded minutes: 9 and 5 give "9:05", since "%2s" makes " 5" and
		// the space becomes '0'.
		String timeDisp=cal.get(Calendar.HOUR_OF_DAY)+":"+String.format("%2s", cal.get(Calendar.MINUTE)).replace(' ', '0');

		// The last reading depends on the date, so it is refreshed whenever cal changes.
		updateLastDateOdo();

		edDate.setText(dateDisp);
		edTime.setText(timeDisp);
	}

	/**
	 *
	 * Returns Primary-Org conversion factor for distance only
	 */
	private float getDistFactor(){
		// Multiplying by this factor converts a vehicle reading into the organisation's unit and
		// dividing converts back; any other pair, including hours, uses 1.
		float distFactor=1;

		if(veh_dist.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))){
			distFactor=0.621f;
		}else if(veh_dist.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const))){
			distFactor=1.609f;
		}else{
			distFactor=1;
		}

		return distFactor;
	}

	/**
	 * Multiplies a size in density-independent units by the screen density: 80 at density 2.0
	 * gives 160.5, truncated to 160, so the +0.5 rounds to nearest.
	 */
	private int getDipsFromPixel(float pixels, Context mContext){
		// Get the screen's density scale
		final float scale = mContext.getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		int sizeInDp=(int) (pixels * scale + 0.5f);

		return sizeInDp;
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "1e3" and "NaN"; null or any other
	 * text returns false.
	 */
	boolean isNumber(String strNum)
	{
		try
		{
			Double.parseDouble(strNum);
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		private AddService mainAct;

		public DatePickerFragment(){}
		/**
		 * mainAct is set by this constructor, or taken from the host activity in onCreateDialog
		 * when the framework recreates the picker. The picker opens on the date currently shown.
		 */
		public DatePickerFragment(AppCompatActivity act){
			mainAct=(AddService)act;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(mainAct==null)
				mainAct=(AddService)getActivity();
			// Open the picker on the date currently shown on the screen

			return new DatePickerDialog(mainAct, this, mainAct.myYear, mainAct.myMonthInt, mainAct.myDate);
		}

		/**
		 * Stores the chosen date in the activity's fields and redraws through updateDateDisp,
		 * which also rebuilds cal.
		 */
		public void onDateSet(DatePicker view, int yearInput, int month, int day) {

			int year;

			// Two-digit years are moved into the 2000s, so 24 becomes 2024.
			if(yearInput<100){
				year=2000+yearInput;
			}else{
				year=yearInput;
			}

			// Do something with the date chosen by the user
			mainAct.myYear=year;
			// month arrives zero-based and is stored as is, matching myMonthInt.
			mainAct.myMonthInt=month;
			mainAct.myDate=day;

			mainAct.updateDateDisp();
		}
	}

	/**
	 * Mirrors DatePickerFragment for the time: the host is taken from getActivity when recreated,
	 * and the dialog opens on the shown time in 12-hour mode.
	 */
	public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
		private AddService mainAct;

		public TimePickerFragment(){}
		public TimePickerFragment(AppCompatActivity act){
			mainAct=(AddService)act;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(mainAct==null)
				mainAct=(AddService)getActivity();
			// Open the picker on the time currently shown on the screen

			return new TimePickerDialog(mainAct, this, mainAct.myHr, mainAct.myMin, false);
		}

		/**
		 * Stores hour and minute, then redraws through updateDateDisp.
		 */
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Do something with the time chosen by the user
			mainAct.myHr=hourOfDay;
			mainAct.myMin=minute;

			mainAct.updateDateDisp();
		}
	}

	/***
	 * An asynchronous task which is used to fetch the Receipt file from S3
	 */

	private class fetchReceiptImage extends AsyncTask<String, Void, String> {

		/**
		 * Set in the background and read in onPostExecute to show the downloaded receipt.
		 */
		File temp_file;

		/**
		 * Downloads a receipt by name from the organisation's services folder, decodes it as a
		 * bitmap and writes it into the receipt directory.
		 */
		protected String doInBackground(String... file_name) {

			FileOutputStream out = null;

			try {
				String dummy_image_url= mainActivity.getString(R.string.s3_image_url_main)+"org_"+org_id+"/services/"+file_name[0];
				InputStream in = new URL(dummy_image_url).openConnection().getInputStream();
				final Bitmap bmp= BitmapFactory.decodeStream(in);

				temp_file=new File(mainActivity.getExternalFilesDir(null)+ getString(R.string.service_receipt_storage_dir) + file_name[0])	;
				if (!temp_file.getParentFile().exists()){
					temp_file.getParentFile().mkdirs();
				}
				out = new FileOutputStream(temp_file);
				// Names containing "jpg" or "jpeg" in either case are written as JPEG, others as
				// PNG, both at quality 100.
				if(file_name[0].contains("jpg") || file_name[0].contains("jpeg") || file_name[0].contains("JPG") || file_name[0].contains("JPEG")){
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} else {
					bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				return "success";
			} catch (Exception e) {
				e.printStackTrace();
				return "fail";
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}

		/**
		 * Runs on the main thread, so adding the thumbnail view here is allowed.
		 */
		protected void onPostExecute(String result) {

			// Any exception in the download, including a stream that does not decode to a bitmap,
			// returns "fail" and no thumbnail is added.
			if(result.equals("success") && temp_file!=null && !temp_file.getAbsolutePath().isEmpty() ){

				addReceipt(temp_file.getAbsolutePath());
			}

		}
	}

	/**
	 * Adds a clickable thumbnail for a receipt file and returns false when no bitmap can be made.
	 */
	private boolean addReceipt(final String img_path){

		Bitmap bmp=null;
		// PDFs, recognised by ".pdf" or ".PDF" in the path, get a fixed icon; images get a
		// thumbnail from the engine.
		if(img_path.contains(".pdf") || img_path.contains(".PDF")){
			bmp= BitmapFactory.decodeResource(mainActivity.getResources(),R.drawable.ic_pdf_blue);
		}else{
			bmp= sfe.thumbnailBitmap(img_path);
		}

		if(bmp!=null){

			ImageView new_iv = new ImageView(mainActivity);
			new_iv.setImageBitmap(bmp);
			// The tag holds the full path so removeReceipt can find this view later.
			new_iv.setTag(img_path);

			final LinearLayout ll=(LinearLayout)findViewById(R.id.layoutReceipt);
			// Inserted at index 0, so the newest receipt appears first.
			ll.addView(new_iv,0);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, sfe.getDipsFromPixel(5), 0);

			new_iv.setLayoutParams(lp);

			// Thumbnails are 100 units wide with a 5-unit right margin, both converted by the
			// engine.
			new_iv.getLayoutParams().width=sfe.getDipsFromPixel(100);
			// Paid users open the viewer, which may report a deleted receipt back through
			// RCP_VIEWER_RETURN; others get the subscription popup.
			new_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (img_path != null && img_path.length() > 0) {
						if (paidUser) {
							Intent img_viewer = new Intent(mainActivity, ReceiptViewer.class);
							img_viewer.putExtra("receipt_path", img_path);
							img_viewer.putExtra("receipt_type", "service");
							startActivityForResult(img_viewer, RCP_VIEWER_RETURN);
						} else {
							GenericPopup genericPopup = new GenericPopup(
									"Trial Err",
									getString(R.string.subscribe),
									getString(R.string.premium_feature));
							genericPopup.show(getSupportFragmentManager(), "Trial Err");
						}
					}
				}
			});

			return true;
		}else{
			return false;
		}

	}

	/**
	 * Shows one row per chosen task with editable parts and labour cost, and keeps the per-row and
	 * overall totals in step.
	 */
	public class ServiceTaskAdapter extends ArrayAdapter<String> {
		private LayoutInflater myInflator; // to inflate the list layout
		ArrayList<String> task_id;
		ArrayList<String> task_name;
		ArrayList<Float> parts_cost;
		ArrayList<Float> labour_cost;

		/**
		 * The cost lists are the static lists themselves, so edits made here are what saveData
		 * reads.
		 */
		public ServiceTaskAdapter(Context context,int  textViewResourceId,ArrayList<String> idArray, ArrayList<String> serviceName,ArrayList<Float> partsArray,ArrayList<Float> laborArray) {
			super(context, textViewResourceId, idArray);

			task_id=idArray;
			task_name=serviceName;
			parts_cost=partsArray;
			labour_cost=laborArray;

			myInflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Inflates a fresh row on every call and ignores convertView, so each row's watchers
		 * belong only to that row.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View vi=myInflator.inflate(R.layout.add_service_task_list_item, null);

			TextView service=(TextView)vi.findViewById(R.id.tvTaskName);

			final EditText edPartCost=(EditText)vi.findViewById(R.id.editTextParts);
			final EditText edLabourCost=(EditText)vi.findViewById(R.id.editTextLabor);
			final EditText edTotalCost=(EditText)vi.findViewById(R.id.editTextTotal);

			final TextView tvCurr = (TextView)vi.findViewById(R.id.tvCurrParts);
			TextView tvCurrLabor = (TextView)vi.findViewById(R.id.tvCurrLabor);
			TextView tvCurrTotal = (TextView)vi.findViewById(R.id.tvCurrTotal);

			service.setText(task_name.get(position));
			service.setTag(task_id.get(position));

			// Values are set before the watchers are added, so filling the row does not write back
			// into the lists.
			edPartCost.setText(dfCost.format(parts_cost.get(position)));
			edLabourCost.setText(dfCost.format(labour_cost.get(position)));
			edTotalCost.setText(dfCost.format(parts_cost.get(position)+labour_cost.get(position)));

			tvCurr.setText(curr);
			tvCurrLabor.setText(curr);
			tvCurrTotal.setText(curr);

			// Each row recomputes both overall totals, and setting those fields fires their
			// watchers, which update the grand total.
			float partsTotal=0;
			for(int i=0;i<parts_cost.size();i++){
				partsTotal+=parts_cost.get(i);
			}
			edPartsTotal.setText(dfCost.format(partsTotal));

			float labourTotal=0;
			for(int i=0;i<labour_cost.size();i++){
				labourTotal+=labour_cost.get(i);
			}
			edLaborTotal.setText(dfCost.format(labourTotal));

			// Writes the typed parts cost into the list at this row's position and refreshes the
			// parts total and row total: rows 10 and 20, with 10 changed to 15, give 35.00.
			edPartCost.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable s) {

					String mString = s.toString();

					// Empty or non-numeric text leaves the stored cost unchanged.
					if(!mString.isEmpty() && isNumber(mString)) {
						parts_cost.set(position, Float.valueOf(s.toString()));
						float partsTotal=0;
						for(int i=0;i<parts_cost.size();i++){
							partsTotal+=parts_cost.get(i);
						}
						edPartsTotal.setText(dfCost.format(partsTotal));
						edTotalCost.setText(dfCost.format((Float.valueOf(s.toString())) + (edLabourCost.getText().toString().isEmpty() ? 0 : Float.valueOf(edLabourCost.getText().toString()))));
					}

				}

				public void beforeTextChanged(CharSequence s, int start,
				                              int count, int after) {}

				public void onTextChanged(CharSequence s, int start,
				                          int before, int count) {}
			});

			// Same as the parts watcher, for labour cost.
			edLabourCost.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable s) {

					String mString = s.toString();

					if(!mString.isEmpty() && isNumber(mString)) {
						labour_cost.set(position, Float.valueOf(s.toString()));
						float laborTotal=0;
						for(int i=0;i<labour_cost.size();i++){
							laborTotal+=labour_cost.get(i);
						}
						edLaborTotal.setText(dfCost.format(laborTotal));
						edTotalCost.setText(dfCost.format((Float.valueOf(s.toString())) + (edPartCost.getText().toString().isEmpty() ? 0 : Float.valueOf(edPartCost.getText().toString()))));
					}

				}

				public void beforeTextChanged(CharSequence s, int start,
				                              int count, int after) {}

				public void onTextChanged(CharSequence s, int start,
				                          int before, int count) {}
			});

			return vi;

		}
	}

	/**
	 * Spinner adapter that shows each vehicle's name, looked up by id, and its picture when one
	 * exists.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context context, int textViewResourceId,
		                  ArrayList<String>vehid, ArrayList<Bitmap>pic_bmp) {
			super(context, textViewResourceId, vehid);
			this.vehid = vehid;
			this.pic_bmp=pic_bmp;
		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {
			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		// This function is called for each row ( Called data.size() times )
		public View getCustomView(int position, View convertView, ViewGroup parent) {

			// The closed spinner and the drop-down use different layouts but fill them the same
			// way.
			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);

			TextView tv = (TextView)row.findViewById(R.id.textViewActiveVeh);
			tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

			ImageView vehPicView = (ImageView)row.findViewById(R.id.imageViewPic);
			// A null picture leaves the layout's default image.
			if(pic_bmp.get(position)!=null){
				Bitmap bitmap = pic_bmp.get(position);
				if(bitmap != null) {
					vehPicView.setImageBitmap(bitmap);
					vehPicView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					vehPicView.setAdjustViewBounds(true);
				}
			}

			return row;
		}

		public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {

			View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);

			TextView tv = (TextView)row.findViewById(R.id.textViewActiveVeh);
			tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));

			ImageView vehPicView = (ImageView)row.findViewById(R.id.imageViewPic);
			if(pic_bmp.get(position)!=null){
				Bitmap bitmap = pic_bmp.get(position);
				if(bitmap != null) {
					vehPicView.setImageBitmap(bitmap);
					vehPicView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					vehPicView.setAdjustViewBounds(true);
				}
			}

			return row;
		}


	}


	/**
	 * Edits the notes in a dialog and copies the text back to the main notes field only on OK.
	 */
	public static class NoteDialogFragment extends DialogFragment {

		private AddService mainAct;

		private EditText ed_notes;
		String fromMainScreen="";

		public NoteDialogFragment() {
		}

		/**
		 * Receives the current notes so the dialog starts with the same text.
		 */
		public NoteDialogFragment(AppCompatActivity act, String editText) {
			fromMainScreen=editText;
			mainAct=(AddService)act;
		}

		/**
		 * When recreated by the framework, the host activity is taken from getActivity and the
		 * text starts empty.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(mainAct==null)
				mainAct=(AddService)getActivity();

			LayoutInflater inflater = LayoutInflater.from(getContext());

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle( getString(R.string.notes_tv));

			View dialog_view = inflater.inflate(R.layout.note_layout, null);

			ed_notes=(EditText)dialog_view.findViewById(R.id.EditTextNotes);
			ed_notes.setText(fromMainScreen);

			builder.setView(dialog_view);

			builder.setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							// Setting the text does not reopen the dialog, since the focus
							// listener reacts only to focus changes.
							mainAct.temp_notes.setText(ed_notes.getText().toString());
							getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

							dialog.dismiss();
						}
					});
			// Cancel closes the dialog and leaves the main notes field unchanged.
			builder.setNegativeButton(getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});

			return builder.create();

		}

		/**
		 * Asks for the keyboard to be shown when the dialog appears.
		 */
		@Override
		public void onActivityCreated(Bundle arg0)
		{
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			super.onActivityCreated(arg0);
		}

	}

	/**
	 * Confirms and carries out deletion of the record being edited.
	 */
	public static class DeleteDialogFragment extends DialogFragment {
		private AddService parentAct;

		public DeleteDialogFragment(){}

		public DeleteDialogFragment(AppCompatActivity act){
			parentAct=(AddService)act;
		}

		/**
		 * Like the other fragments, takes the host from getActivity when recreated without the
		 * constructor argument.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(parentAct==null)
				parentAct=(AddService)getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setTitle(getString(R.string.del_service_title));
			builder.setMessage(getString(R.string.del_service));
			builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

				// Runs inside the delete click: delete the row, refresh dependent data, queue the
				// sync, remove receipts, hide the keyboard, then close the screen after 1.5
				// seconds either way.
				public void onClick(DialogInterface dialog, int id) {
					final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
					m_Dialog.setMessage(getString(R.string.deleting));
					m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					m_Dialog.setCancelable(false);
					m_Dialog.show();

					// -1 from deleteServiceRec means failure; any other value counts as success
					// and triggers the refreshes below, which use the tasks still held in
					// serviceList.
					if(parentAct.dbInter.deleteServiceRec(parentAct.service_id)!=-1){
						// Delete Service, delete receipts locally and on S3

						parentAct.updateLSDO();
						parentAct.updateDueDaysAlarm();
						parentAct.dbInter.checkAndShowReminders(parentAct.vehID);
						// Ids containing "dummy" are not queued for deletion; other deletions are
						// queued as "del".
						if(!parentAct.service_id.contains("dummy")){
							parentAct.dbInter.addToSyncTable(DatabaseHelper.servicesTable, "del", parentAct.service_id, null, null);
						}
						parentAct.sfe.sendDataToServer();

						// Each receipt is removed locally from the receipt directory and remotely
						// under the organisation's services path.
						if(!parentAct.pics_for_db.isEmpty()){
							String[] pics_array=parentAct.pics_for_db.split(":::");

							for(int k=0;k<pics_array.length;k++){
								File receipt_small_path=new File(parentAct.mainActivity.getExternalFilesDir(null)+ getString(R.string.service_receipt_storage_dir) + pics_array[k])	;
								receipt_small_path.delete();

								String root_img_dir= parentAct.mainActivity.getString(R.string.s3_only_root_img_dir)+"/org_"+parentAct.org_id+"/services/"+pics_array[k];
								parentAct.delFromS3Wrapper(root_img_dir);

							}
						}
						Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
					}else{
						if(m_Dialog.isShowing()){
							try {
								m_Dialog.dismiss();
							}catch(IllegalArgumentException e){
								e.printStackTrace();
								parentAct.finish();
							}
						}
						Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
					}
					// Closing Keyboard, in case open
					try {
						InputMethodManager imm = (InputMethodManager) parentAct.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(parentAct.temp_odo.getWindowToken(), 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The screen closes 1.5 seconds later whether or not the delete succeeded.
					final ProgressDialog progressDialog = m_Dialog;
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (progressDialog.isShowing()) {
								try {
									progressDialog.dismiss();
								}catch(IllegalArgumentException e){
									e.printStackTrace();
									parentAct.finish();
								}
							}
							parentAct.finish();
						}
					}, 1500);
				}
			});
			// Cancel only closes the dialog.
			builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					dismiss();

				}

			});

			// Create the AlertDialog object and return it
			return builder.create();
		}
	}

	/**
	 * Non-cancelable when shown by onCreate; its only button closes the screen.
	 */
	public static class NoVehDialogFragment extends DialogFragment {
		private AppCompatActivity parentAct;

		public NoVehDialogFragment(){}

		/**
		 * parentAct is set by this constructor, or taken from the host activity in onCreateDialog
		 * when the framework recreates the dialog.
		 */
		NoVehDialogFragment(AppCompatActivity parentAct) {
			this.parentAct = parentAct;
		}

		/**
		 * Falls back to the host activity when the framework recreates the dialog.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(parentAct==null)
				parentAct=(AppCompatActivity)getActivity();
			// Use the Builder class for convenient dialog construction
			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setTitle(parentAct.getString(R.string.no_vehicles));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
			// OK finishes the screen, since a service cannot be recorded without a vehicle.
			builder.setPositiveButton((parentAct.getString(R.string.ok)), new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					parentAct.finish();

				}
			});

			// Create the AlertDialog object and return it
			return builder.create();
		}
	}

	/**
	 * Runs a remote receipt delete off the main thread and reports nothing back.
	 */
	private class deleteImageFromS3 extends AsyncTask<String, Void, Void> {
		protected Void doInBackground(String... pic_str) {

			// Only the first path passed in is used.
			sfe.deleteFromS3(pic_str[0]);

			return null;
		}
	}

}
