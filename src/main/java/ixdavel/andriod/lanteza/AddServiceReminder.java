/*
 * Lets the user create a new service reminder for a vehicle or edit a stored one, with the
 * BundleGoTo extra choosing the mode (0 adds, 1 edits). onCreate fills the form from the database
 * in edit mode, or with today's date in add mode, then wires the vehicle spinner, tooltips,
 * recipient, task, date and notes fields. onResume rebuilds the task name, last-service values and
 * recipient text each time the screen comes to the front. saveData turns the form into readings
 * and day counts, writes the row, queues it for sync, sends data, schedules a due alarm and closes
 * the screen after a short delay. The static st_id and selectuserlist outlive each instance and
 * are reset in onDestroy.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

public class AddServiceReminder extends AppCompatActivity {
	private DatabaseInterface dbInter;
	/**
	 * Organisation id read once from the database in onCreate and passed unchanged to
	 * insertReminder and updateReminder.
	 */
	private int org_id;
	private LanteZaEngine sfe;
	private EditText ed_ls_odo, ed_odo_interval, ed_time_interval, ed_odo_threshold, ed_time_threshold, ed_ls_dt, ed_st;
	private EditText temp_notes;
	/**
	 * Id of the reminder being edited, taken from the r_id extra in edit mode. In add mode
	 * saveData assigns a tentative dummy_N id just before inserting. It is saved in
	 * onSaveInstanceState so a recreated activity reloads the same row.
	 */
	private String reminder_id;
	private Spinner sp_time, sp_time_threshold;
	private String dist_unt_short;
	private String vehID;
	/**
	 * Primary meter type of the current vehicle, compared with the kilometers, miles and hours
	 * constants to pick the unit label and the field hints.
	 */
	private String veh_dist;
	/**
	 * Last-service date as year, 0-based month (as Calendar.MONTH returns it) and day of month.
	 * gto is the mode: 0 adds and 1 edits, and any other value leaves the title, reminder_id and
	 * flag unset.
	 */
	private int myYear, myMonthInt, myDate, gto = 0;
	private DateFormat df_d_MMM_yyyy;
	private ArrayList<String> vehid_array;
	private ArrayList<Bitmap> pic_bmp_array;
	private SharedPreferences spSettings;
	private SharedPreferences.Editor spSettingsEdit;
	private AppCompatActivity mainActivity;
	private Bundle extras;
	private DecimalFormatSymbols dfs;
	/**
	 * Formats floats with at most two decimals and always a dot separator, e.g. 1234.567f becomes
	 * "1234.57". saveData relies on the dot so that Float.valueOf can parse the formatted text
	 * back.
	 */
	private DecimalFormat df;
	private boolean paidUser;
	private RelativeLayout layEmail;
	private EditText editTextEmail;
	/**
	 * Passed to SelectUser as the "flag" extra. It is true in add mode and false in edit mode, and
	 * is set to the same values again after a successful insert or update.
	 */
	public static boolean flagoper_checked_count;
	/**
	 * Recipient emails shown in the email field. Because it is static it outlives this activity,
	 * so edit mode appends the stored addresses to it and getEmailRecipients reads it on every
	 * resume. onDestroy and saveData clear it.
	 */
	public static ArrayList<String> selectuserlist = new ArrayList<String>();
	/**
	 * Recipient string as stored in the reminder row, with addresses separated by ":::". An edit
	 * saved with no selected recipients uses this value instead.
	 */
	private String Emails;
	/**
	 * Recipients joined with ", " for display; saveData turns each ", " back into ":::" for
	 * storage.
	 */
	private String selectedemail ="";
	/**
	 * Id of the chosen service task. In edit mode it comes from the reminder row. saveData refuses
	 * to save while it is null or empty, and onDestroy resets it to an empty string.
	 */
	static String st_id;
	
	/**
	 * Sets up the form in a fixed order: helpers and formats, then the layout, the mode from the
	 * extras, then the stored values (edit) or today's date (add). After that come the vehicle
	 * spinner, the unit labels for the vehicle's meter, and the listeners. Views can only be found
	 * after setContentView. The reminder row must be loaded before the vehicle section because it
	 * supplies vehID.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		TextInputLayout til_se_odo, til_t_odo, til_ls_odo;
		TextView tv_int_unit, tv_threshold_unit, tv_ls_unit, tv_reminderodo,tv_reminder;
		super.onCreate(savedInstanceState);
		
		mainActivity = this;
		dbInter = new DatabaseInterface(mainActivity);
		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		
		org_id = dbInter.getOrgID();
		
		sfe = new LanteZaEngine(mainActivity);
		paidUser = false;
		
		spSettings = getSharedPreferences(getString(R.string.SPSettings), 0);
		spSettingsEdit = spSettings.edit();
		dfs = DecimalFormatSymbols.getInstance();
		dfs.setDecimalSeparator('.');
		df = new DecimalFormat("0.##", dfs);
		
		// On API 18 and later the pattern is the locale's best arrangement of day, short month
		// name and four-digit year. Older versions use the platform medium date format.
		if (Build.VERSION.SDK_INT >= 18) {
			String df_d_MMM_yyyy_pat = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
			df_d_MMM_yyyy = new SimpleDateFormat(df_d_MMM_yyyy_pat);
		} else {
			df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
		}
		setContentView(R.layout.add_service_reminder);

		// A recreated instance reads the mode and reminder id from the state written in
		// onSaveInstanceState instead of the launch intent, so after a rotation it keeps editing
		// the same reminder.
		if (savedInstanceState != null)
			extras = savedInstanceState;
		else
			extras = mainActivity.getIntent().getExtras();
		
		gto = extras.getInt(getString(R.string.BundleGoTo));
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

        switch (gto) {
		case 0:
			actionBar.setTitle(getString(R.string.add_reminder));
			flagoper_checked_count = true;
			break;
		case 1:
			actionBar.setTitle(getString(R.string.edit_reminder));
			reminder_id = extras.getString("r_id");
			flagoper_checked_count = false;
			break;	
		}
		sp_time = (Spinner) findViewById(R.id.spinnerTime);
		sp_time_threshold = (Spinner) findViewById(R.id.spinnerTimeThreshold);
		
		//Setting the UI variables
		til_se_odo = (TextInputLayout) findViewById(R.id.input_layout_odo_interval);
		ed_odo_interval = (EditText) findViewById(R.id.editTextOdoInterval);
		tv_int_unit = (TextView) findViewById(R.id.TextViewDistUnt);
		ed_time_interval = (EditText) findViewById(R.id.editTextTimeInterval);
		
		til_t_odo = (TextInputLayout) findViewById(R.id.input_layout_odo_threshold);
		ed_odo_threshold = (EditText) findViewById(R.id.editTextOdoThreshold);
		tv_threshold_unit = (TextView) findViewById(R.id.TextViewDistUntThreshold);
		ed_time_threshold = (EditText) findViewById(R.id.editTextTimeThreshold);		
		
		ed_st = (EditText) findViewById(R.id.editTextServiceTask);
		
		til_ls_odo = (TextInputLayout) findViewById(R.id.input_layout_ls_odo);
		ed_ls_odo = (EditText) findViewById(R.id.editTextLSOdo);
		tv_ls_unit = (TextView) findViewById(R.id.TextViewDistUntLS);
		ed_ls_dt = (EditText) findViewById(R.id.editTextLSDate);
		
		temp_notes = (EditText) findViewById(R.id.EditTextNotes);
	    layEmail = (RelativeLayout) findViewById(R.id.layEmail);
	    editTextEmail = (EditText) findViewById(R.id.editTextEmail);
		tv_reminder = (TextView) findViewById(R.id.tv_reminder);
		tv_reminderodo = (TextView) findViewById(R.id.tv_reminderodo);
		ImageView img_tooltipReminderService = findViewById(R.id.img_tooltipRemService);
		ImageView img_tooltip = findViewById(R.id.img_tooltip);

		// Only the exact status string "paid" unlocks the recipient picker; null, empty or any
		// other value leaves paidUser false.
		String paymentStatusText = dbInter.getPaymentStatusStatus();
		if(paymentStatusText!=null && !paymentStatusText.isEmpty()) {
			if (paymentStatusText.equals("paid")) {
				paidUser = true;
			}
		}
		if(gto==0) {
			// Add mode starts on the active vehicle stored in preferences, or on the first vehicle
			// in the database when none is stored. The last-service date defaults to today.
			vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
			Calendar calendar = Calendar.getInstance();
	    	myDate = calendar.get(Calendar.DAY_OF_MONTH);
	    	myMonthInt = calendar.get(Calendar.MONTH);
	    	myYear = calendar.get(Calendar.YEAR);

			updateDateDisp();
		} else {
			// Reads the reminder by column position: 2 task id, 4 vehicle, 5 last-service date in
			// milliseconds, 6 last-service reading, 7 and 8 interval days and unit, 9 interval
			// reading, 10 and 11 threshold days and unit, 12 threshold reading, 13 notes, 17
			// recipients.
			Cursor c = dbInter.fetchReminderWithID(reminder_id);
			if(c.moveToFirst()) {
				st_id = c.getString(2);
				vehID = c.getString(4);
				Emails = c.getString(17);
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(c.getLong(5));
		    	myDate = calendar.get(Calendar.DAY_OF_MONTH);
		    	myMonthInt = calendar.get(Calendar.MONTH);
		    	myYear = calendar.get(Calendar.YEAR);
				updateDateDisp();
				editTextEmail.setText(Emails);
				// Stored recipients are split on ":::" and appended to the static list;
				// getEmailRecipients later joins them with ", " for display.
				if(Emails!=null && !Emails.isEmpty()){
					String []emailList = Emails.split(":::");
					for(int m =0; m<emailList.length;m++){
						selectuserlist.add(emailList[m]);
					}
				}
				ed_ls_odo.setText(df.format(c.getFloat(6)));
				ed_odo_interval.setText(df.format(c.getFloat(9)));
				ed_odo_threshold.setText(df.format(c.getFloat(12)));
				
				// Time values are stored in days together with the unit picked at save time.
				// Dividing by 7, 30 or 365 recovers the entered number, e.g. 90 days with unit 2
				// shows 3. Integer division truncates, so 10 days with unit 1 shows 1. A day count
				// of zero or less leaves the field empty and the spinner unchanged.
				int tunit = c.getInt(8);
				int time_exists = c.getInt(7);
				if(time_exists>0) {
					switch(tunit){
					case 0:
						ed_time_interval.setText(String.valueOf(time_exists));
						// The false argument asks the spinner not to animate the change.
						sp_time.setSelection(0, false);
						break;
					case 1:
						ed_time_interval.setText(String.valueOf(time_exists/7));
						sp_time.setSelection(1, false);
						break;
					case 2:
						ed_time_interval.setText(String.valueOf(time_exists/30));
						sp_time.setSelection(2, false);
						break;
					case 3:
						ed_time_interval.setText(String.valueOf(time_exists/365));
						sp_time.setSelection(3, false);
						break;
					}
				}
				// Same day-to-unit conversion, this time for the threshold columns, filling the
				// threshold field and spinner.
				tunit = c.getInt(11);
				time_exists = c.getInt(10);
				if(time_exists>0) {
					switch(tunit){
					case 0:
						ed_time_threshold.setText(String.valueOf(time_exists));
						sp_time_threshold.setSelection(0, false);
						break;
					case 1:
						ed_time_threshold.setText(String.valueOf(time_exists/7));
						sp_time_threshold.setSelection(1, false);
						break;
					case 2:
						ed_time_threshold.setText(String.valueOf(time_exists/30));
						sp_time_threshold.setSelection(2, false);
						break;
					case 3:
						ed_time_threshold.setText(String.valueOf(time_exists/365));
						sp_time_threshold.setSelection(3, false);
						break;
					}
				}
				temp_notes.setText(c.getString(13));
			}
			// Closes the cursor whether or not a row was found.
			if(c != null)
				c.close();
		}
			
		Spinner spinner = (Spinner) findViewById(R.id.spinnerActiveVeh);
		TextView tv_active_veh = (TextView) findViewById(R.id.textViewActVeh);
		ImageView imgViewPic = (ImageView) findViewById(R.id.imageViewPic);
		// Vehicle ids and pictures come from MainActivity's static lists, which are indexed in
		// parallel: picture i belongs to vehicle i.
		vehid_array = MainActivity.vehid_array;
		pic_bmp_array = MainActivity.pic_bmp_array;

		// With more than one vehicle the spinner lists them all and starts on vehID. If vehID is
		// not among them, the spinner is hidden and the vehicle's name is shown as fixed text.
		if(vehid_array.size()>1) {
			spinner.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
			int pos = -1;
			for(int i=0; i<vehid_array.size(); i++) {
				if(vehid_array.get(i).equals(vehID)) {
					pos = i;
					break;
				}
			}
			if(pos != -1) {
				spinner.setSelection(pos, false);
				imgViewPic.setVisibility(View.INVISIBLE);
			} else {
				tv_active_veh.setText(dbInter.getVehNameFromVehID(vehID));
				spinner.setVisibility(View.GONE);
			}
		} else {
			// A single entry equal to the NoActVehMsg text marks a user with no vehicle. The
			// dialog cannot be cancelled, and its OK button closes this screen.
			if(vehid_array.size()==1&&vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
				//Show an error that the user is not added to any vehicle
				NoVehDialogFragment newFragment = new NoVehDialogFragment(this);
				newFragment.setCancelable(false);
				newFragment.show(getSupportFragmentManager().beginTransaction(), "no veh");
			}
			
			tv_active_veh.setText(dbInter.getVehNameFromVehID(vehID));
			// With at most one vehicle, the first picture is shown beside the name when it is not
			// null, and the spinner stays hidden.
			if(pic_bmp_array.size()>0) {
				if(pic_bmp_array.get(0)!=null) {
					Bitmap bitmapImg = pic_bmp_array.get(0);
					if(bitmapImg!=null) {
						imgViewPic.setImageBitmap(bitmapImg);
						imgViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						imgViewPic.setAdjustViewBounds(true);
					}
				}
			}
			spinner.setVisibility(View.GONE);
		}

		// Picking a vehicle stores it as the active one in preferences. It then refreshes
		// everything that depends on it: unit labels, tooltip texts, field hints, the last-service
		// values and the recipient text.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				
				vehID = vehid_array.get(pos);
				spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
				spSettingsEdit.apply();
				veh_dist = dbInter.fetchPrimaryMeter(vehID);
				// Kilometers and miles get their own short labels; every other meter type is
				// labelled as hours.
				if(veh_dist.equals(getString(R.string.kilometers_const))) {
		    		dist_unt_short = getString(R.string.kms_short_disp);
		    	} else if(veh_dist.equals(getString(R.string.miles_const))) {
		    		dist_unt_short = getString(R.string.mi_short_disp);
		    	} else{
		    		dist_unt_short = getString(R.string.hr);
				}
				tv_int_unit.setText(dist_unt_short);
				tv_threshold_unit.setText(dist_unt_short);
				tv_ls_unit.setText(dist_unt_short);

				// The tooltip strings contain the placeholder "xx", which is replaced with the
				// current unit label.
				tv_reminder.setText(getString(R.string.second_tooltip_for_service_reminder).replace("xx",dist_unt_short));
				tv_reminderodo.setText(getString(R.string.first_tooltip_for_service_reminder).replace("xx",dist_unt_short));

				if(!veh_dist.equals(getString(R.string.hours_const))) {
			    	til_se_odo.setHint(getString(R.string.odometer));
					til_t_odo.setHint(getString(R.string.odometer));
					til_ls_odo.setHint(getString(R.string.odometer));
			    } else {
			    	til_se_odo.setHint(getString(R.string.hour_meter));
					til_t_odo.setHint(getString(R.string.hour_meter));
					til_ls_odo.setHint(getString(R.string.hour_meter));
			    }
				populateLSDLSO();
				getEmailRecipients();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
    	
    	// Sets labels, tooltips and hints once for the starting vehicle. The spinner listener only
    	// handles later choices, and with at most one vehicle the spinner has no adapter at all.
    	veh_dist = dbInter.fetchPrimaryMeter(vehID);

    	if(veh_dist.equals(getString(R.string.kilometers_const))) {
    		dist_unt_short = getString(R.string.kms_short_disp);
    	} else if(veh_dist.equals(getString(R.string.miles_const))) {
    		dist_unt_short = getString(R.string.mi_short_disp);
    	} else{
    		dist_unt_short = getString(R.string.hr);
		}
    	tv_int_unit.setText(dist_unt_short);
		tv_threshold_unit.setText(dist_unt_short);
		tv_ls_unit.setText(dist_unt_short);
    	String mystring1 = new StringBuilder(getString(R.string.second_tooltip_for_service_reminder)).toString();
		String distunstring = mystring1.replace("xx", dist_unt_short);
		tv_reminder.setText(distunstring);

		String mystring = new StringBuilder(getString(R.string.first_tooltip_for_service_reminder)).toString();
		String disUnit = mystring.replace("xx", dist_unt_short);
		tv_reminderodo.setText(disUnit);

    	// Any meter other than hours gets odometer hints; an hours meter gets hour-meter hints.
    	if(!veh_dist.equals(getString(R.string.hours_const))) {
	    	til_se_odo.setHint(getString(R.string.odometer));
			til_t_odo.setHint(getString(R.string.odometer));
			til_ls_odo.setHint(getString(R.string.odometer));
	    } else {
	    	til_se_odo.setHint(getString(R.string.hour_meter));
			til_t_odo.setHint(getString(R.string.hour_meter));
			til_ls_odo.setHint(getString(R.string.hour_meter));
	    }
      // Each tooltip icon and its text toggle that text between visible and gone, so tapping a
      // shown tooltip also hides it.
      img_tooltip.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (tv_reminderodo.getVisibility() == View.VISIBLE)
                  tv_reminderodo.setVisibility(View.GONE);
              else
                  tv_reminderodo.setVisibility(View.VISIBLE);
          }
      });
        tv_reminderodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_reminderodo.getVisibility() == View.VISIBLE)
                    tv_reminderodo.setVisibility(View.GONE);
                else
                    tv_reminderodo.setVisibility(View.VISIBLE);
            }
        });
	      tv_reminder.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              if (tv_reminder.getVisibility() == View.VISIBLE)
	                  tv_reminder.setVisibility(View.GONE);
	              else
	                  tv_reminder.setVisibility(View.VISIBLE);
	          }
	      });
      img_tooltipReminderService.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (tv_reminder.getVisibility() == View.VISIBLE)
                  tv_reminder.setVisibility(View.GONE);
              else
                  tv_reminder.setVisibility(View.VISIBLE);
          }
      });

	    // Only paid users can open SelectUser to choose recipients. In add or edit mode it starts
	    // with the vehicle id and the mode flag. Other users see an upgrade popup instead.
	    layEmail.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	if(paidUser) {
	        		if(gto==0) {
						Intent i3 = new Intent(AddServiceReminder.this, SelectUser.class);
						i3.putExtra("VehID", vehID);
						i3.putExtra("flag", flagoper_checked_count);
						startActivity(i3);
					}else {
						if (gto == 1) {
							Intent i3 = new Intent(AddServiceReminder.this, SelectUser.class);
							i3.putExtra("VehID", vehID);
							i3.putExtra("flag", flagoper_checked_count);
							startActivity(i3);
						}
					}
	        	}else{
					GenericPopup newFragment = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_email_recipients));
					newFragment.show(getSupportFragmentManager(), "Trial Err");
				}

	        }
	    });
	    // Same behaviour as tapping the surrounding layout, for taps that land on the text field
	    // itself.
	    editTextEmail.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				if (paidUser) {
					if(gto==0) {
						Intent i3 = new Intent(AddServiceReminder.this, SelectUser.class);
						i3.putExtra("VehID", vehID);
						i3.putExtra("flag", flagoper_checked_count);
						startActivity(i3);
					}else{
						Intent i3 = new Intent(AddServiceReminder.this, SelectUser.class);
						i3.putExtra("VehID", vehID);
						i3.putExtra("flag", flagoper_checked_count);
						startActivity(i3);
					}
				}else {
					GenericPopup newFragment = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_email_recipients));
					newFragment.show(getSupportFragmentManager(), "Trial Err");
				}

	        }
	    });
    	// Opens the service task list for the current vehicle, tagged with the "add reminder"
    	// source.
    	ed_st.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(mainActivity, ServiceTaskList.class);
				i.putExtra(getString(R.string.BundleVehID), vehID);
				i.putExtra(getString(R.string.BundleSTSource), "add reminder");
				startActivity(i);
			}
		});
    	
    	// Opens a date picker seeded with the current last-service date; its callback writes the
    	// chosen date back into this activity.
    	ed_ls_dt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DatePickerFragment dppf = new DatePickerFragment(mainActivity);
				dppf.show(getSupportFragmentManager().beginTransaction(), "datePicker");
			}
		});
    	
    	// Notes are edited in a dialog. Gaining focus or a tap opens it with the current text, and
    	// OK copies the result back into this field.
    	temp_notes.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					NoteDialogFragment newFragment = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
		     	    newFragment.show(getSupportFragmentManager().beginTransaction(), "note");
				}
			}
    		
    	});
    	
    	temp_notes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NoteDialogFragment newFragment = new NoteDialogFragment(mainActivity, temp_notes.getText().toString());
	     	    newFragment.show(getSupportFragmentManager().beginTransaction(), "note");
			}
		});
     }
	
	/**
	 * Runs after onCreate and each time the screen returns to the front. It clears the joined and
	 * stored recipient strings, then rebuilds the task name, last-service values and recipient
	 * text from st_id and selectuserlist.
	 */
	@Override
    public void onResume() {
    	super.onResume();
		selectedemail= "";
		Emails = "";
		populateLSDLSO();
		getEmailRecipients();
    }
	
	/**
	 * Edit mode gets a menu with delete and save; any other mode gets only save.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(gto==1)
			getMenuInflater().inflate(R.menu.delete_save_menu, menu);
		else
			getMenuInflater().inflate(R.menu.save_menu, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	 
	/**
	 * Home acts as back, save validates and stores the form, and delete first asks for
	 * confirmation.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
		    case android.R.id.home:
				onBackPressed();
		        break;
		    case R.id.action_save:
		    	saveData();
		        break;
			case R.id.action_delete:
				DeleteDialogFragment ddf = new DeleteDialogFragment(mainActivity);
				ddf.show(getSupportFragmentManager().beginTransaction(), "del alert");
		 }
		 return super.onOptionsItemSelected(item);
	}
	 
	/**
	 * Resets the static task id and recipient list so a later instance of this screen does not
	 * start with this one's choices.
	 */
	@Override
    public void onDestroy() {
		st_id = "";
		selectuserlist.clear();
		super.onDestroy();
    }

	/**
	 * Keeps the mode and reminder id so onCreate can restore the same reminder after the activity
	 * is recreated.
	 */
	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(getString(R.string.BundleGoTo), gto);
		outState.putString("r_id", reminder_id);
	}

	/**
	 * Joins selectuserlist into one display string. For example, ["a", "b"] gives "a, b, ", and
	 * dropping the last two characters leaves "a, b". If the result starts with a comma, as when
	 * the first entry is empty, that comma is removed. An empty list clears the field but leaves
	 * selectedemail as it was.
	 */
	private void getEmailRecipients() {
		if (selectuserlist != null && selectuserlist.size() > 0) {
			selectedemail = "";
			for (int i = 0; i < selectuserlist.size(); i++) {
				selectedemail = selectedemail + selectuserlist.get(i) + ", ";
			}
			String trim_read_unread_name = selectedemail.substring(0, selectedemail.length() - 2);
			selectedemail = trim_read_unread_name;
			if(selectedemail != null && !selectedemail.isEmpty()) {
				if (String.valueOf(selectedemail.charAt(0)).equals(",")) {
					String afterusername = selectedemail.substring(1);
					selectedemail = afterusername;
					editTextEmail.setText(selectedemail);
				} else {
					editTextEmail.setText(selectedemail);
				}
			}
		} else {
			editTextEmail.setText("");
		}
	}

	/**
	 * Shows the chosen task's name. In add mode it also prefills the last-service fields from
	 * fetchMaxForServiceTaskInAService for this task and vehicle: index 0 is a reading and index 1
	 * a date in milliseconds. A reading of 0 falls back to the vehicle's highest recorded reading,
	 * and a date of 0 or less falls back to today. A failed lookup is logged. Edit mode keeps the
	 * stored values.
	 */
	private void populateLSDLSO() {
		if(st_id!=null && !st_id.isEmpty()) {
			ed_st.setText(dbInter.fetchServiceNameFromTaskID(st_id));

			if(gto==0) {
				try {
					JSONArray detArr = new JSONArray();
					detArr = dbInter.fetchMaxForServiceTaskInAService(st_id, vehID);

					float lsodo = (float) detArr.getDouble(0);
					long ls_dt = detArr.getLong(1);

					if(lsodo==0){
						lsodo = dbInter.getMaxOdo(vehID,0L,0L);
					}

					ed_ls_odo.setText(df.format(lsodo));

					if(ls_dt>0){
						Calendar cal = Calendar.getInstance();
						cal.setTimeInMillis(ls_dt);

						myYear = cal.get(Calendar.YEAR);
						myMonthInt = cal.get(Calendar.MONTH);
						myDate = cal.get(Calendar.DAY_OF_MONTH);

						updateDateDisp();
					} else {
						Calendar cal = Calendar.getInstance();
				    	myDate = cal.get(Calendar.DAY_OF_MONTH);
				    	myMonthInt = cal.get(Calendar.MONTH);
				    	myYear = cal.get(Calendar.YEAR);

						updateDateDisp();
					}
				} catch (Exception ex){
					ex.printStackTrace();
				}
			}
		} else {
			ed_st.setText("");
		}
	}

	/**
	 * Reads, validates and stores the form. Readings accept a comma as the decimal separator.
	 * Empty or unreadable fields stay 0. Time fields become day counts according to their unit
	 * spinner, and the spinner position is stored as the unit.
	 */
	private void saveData() {
		Calendar cal;
		float lsodo=0, odo_int=0, odo_thresh = 0;
		int time_int_val=0, time_int_tunit=0, time_thresh_tunit=0, time_thresh_val = 0;
		long ls_dt;
		
		// The last-service reading is only parsed. The interval and threshold readings below are
		// also rounded to two decimals through df, e.g. "1500.456" becomes 1500.46f.
		if(!ed_ls_odo.getText().toString().isEmpty() && isNumber(ed_ls_odo.getText().toString().replace(",", "."))) {
			lsodo = Float.valueOf((ed_ls_odo.getText().toString().replace(",", ".")));
		}
		
		String str_odo_int = ed_odo_interval.getText().toString().replace(",", ".");
		if(!str_odo_int.isEmpty() && isNumber(str_odo_int)) {
			odo_int = Float.valueOf(df.format(Float.valueOf(str_odo_int)));
		}
		
		String str_time_int = ed_time_interval.getText().toString();
		if(!str_time_int.isEmpty() && isNumber(str_time_int)) {
			int spin_value = sp_time.getSelectedItemPosition();
			// Spinner position to days: 0 days, 1 weeks ×7, 2 months ×30, 3 years ×365, e.g. 2
			// months gives 60 days. onCreate divides by the same factors when loading.
			switch (spin_value) {
			case 0:
				time_int_val = Integer.valueOf(str_time_int); //Get the value in days
				break;
			case 1:
				time_int_val = Integer.valueOf(str_time_int) * 7; //Get the value in days
				break;
			case 2:
				time_int_val = Integer.valueOf(str_time_int) * 30; //Get the value in days
				break;
			case 3:
				time_int_val = Integer.valueOf(str_time_int) * 365; //Get the value in days
				break;
			}
			time_int_tunit = sp_time.getSelectedItemPosition();
		}
			
		String str_odo_thresh = ed_odo_threshold.getText().toString().replace(",", ".");
		if(!str_odo_thresh.isEmpty() && isNumber(str_odo_thresh)) {
			odo_thresh = Float.valueOf(df.format(Float.valueOf(str_odo_thresh)));
		}
		
		String str_time_thresh = ed_time_threshold.getText().toString();
		if(!str_time_thresh.isEmpty() && isNumber(str_time_thresh)) {
			// Same conversion as the interval, applied to the threshold.
			int spin_value = sp_time_threshold.getSelectedItemPosition();
			switch (spin_value) {
			case 0:
				time_thresh_val = Integer.valueOf(str_time_thresh); //Get the value in days
				break;
			case 1:
				time_thresh_val = Integer.valueOf(str_time_thresh) * 7; //Get the value in days
				break;
			case 2:
				time_thresh_val = Integer.valueOf(str_time_thresh) * 30; //Get the value in days
				break;
			case 3:
				time_thresh_val = Integer.valueOf(str_time_thresh) * 365; //Get the value in days
				break;
			}
			time_thresh_tunit = sp_time_threshold.getSelectedItemPosition();
		}
		
		// A reminder needs a service task and at least one nonzero interval, by distance or by
		// time; the thresholds may stay 0.
		if(st_id!=null && !st_id.isEmpty()) {
			if(odo_int == 0 && time_int_val == 0) {
                Toast.makeText(mainActivity, getString(R.string.no_interval_set), Toast.LENGTH_LONG).show();
            } else {			
				// Shown without a cancel option until the delayed task at the end dismisses it.
				final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
				m_Dialog.setMessage(getString(R.string.saving));
				m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				m_Dialog.setCancelable(false);
				m_Dialog.show();
				if(gto==0) {
					// Stored recipients use ":::" where the display uses ", ".
					String email = selectedemail.replace(", ",":::");
					//Tentative local reminder_id
				    int dummy_num = dbInter.getDummyRemindersCount() + 1;
				    // An id still taken, e.g. after an earlier dummy reminder was deleted, raises the number.
				    Cursor existing = dbInter.fetchReminderWithID("dummy_" + dummy_num);
				    // Example: with dummy_1 and dummy_3 stored, the count is 2, so dummy_3 is
				    // tried first, found and closed, and dummy_4 is used.
				    while (existing.moveToFirst()) {
				        existing.close();
				        dummy_num++;
				        existing = dbInter.fetchReminderWithID("dummy_" + dummy_num);
				    }
				    existing.close();
				    String tentative_rem_id = "dummy_" + dummy_num;
				    reminder_id = tentative_rem_id;

				    cal = Calendar.getInstance();
					// Only hour, minute and second are set to zero; the millisecond field keeps
					// the value Calendar.getInstance read from the clock.
					cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
					ls_dt = cal.getTimeInMillis();

					String notes="";
					if(!temp_notes.getText().toString().isEmpty()) {
						notes = temp_notes.getText().toString();
					}
					long res = dbInter.insertReminder(reminder_id, org_id, st_id, null, vehID, ls_dt, lsodo, time_int_val, time_int_tunit, odo_int, time_thresh_val, time_thresh_tunit, odo_thresh, notes, 0,1,email);
					if(res != -1) { //-1 implies the insert was unsuccessful
						flagoper_checked_count = true;
                        // A successful insert is queued as an add in the sync table, and
                        // sendDataToServer is called straight away.
                        dbInter.addToSyncTable(DatabaseHelper.remindersTable, "add", reminder_id, null,null);
                        sfe.sendDataToServer();

                        // The due alarm is set only when a time interval exists, at the
                        // last-service date plus the interval minus the threshold. For example, an
                        // interval of 90 days and a threshold of 7 put it 83 days after the date.
                        // The 1000L keeps the product in long, because 90 days in milliseconds
                        // (7,776,000,000) is beyond the int range.
                        if(time_int_val>0) {
							sfe.createDueDaysAlarm(reminder_id, ls_dt+time_int_val*1000L *60*60*24-time_thresh_val*1000L *60*60*24, dbInter.fetchServiceNameFromTaskID(st_id), vehID, 0);
                        }
                        Toast.makeText(mainActivity, getString(R.string.reminder_success), Toast.LENGTH_LONG).show();
					} else {
                        Toast.makeText(mainActivity, getString(R.string.reminder_fail), Toast.LENGTH_LONG).show();
					}
				}else if(gto==1) {
					// Selected recipients are converted to the stored form. With none selected,
					// the Emails field is used instead, and onResume sets it to an empty string.
					String email1;
					if(selectedemail!=null && !selectedemail.isEmpty()) {
						email1 = selectedemail.replace(", ", ":::");
					} else {
						email1 = Emails;
					}
					cal = Calendar.getInstance();
					cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
					ls_dt = cal.getTimeInMillis();
					String notes="";
					if(!temp_notes.getText().toString().isEmpty()) {
						notes = temp_notes.getText().toString();
					}
					int res = dbInter.updateReminder(reminder_id, org_id, st_id, null, vehID, ls_dt, lsodo, time_int_val, time_int_tunit, odo_int, time_thresh_val, time_thresh_tunit, odo_thresh, notes, 0,2,email1);
					// Only a return value of exactly 1 counts as a successful update.
					if(res == 1) {
						flagoper_checked_count = false;
						// Ids containing "dummy" get no edit entry in the sync table; every other
						// id is queued as an edit.
						if(!reminder_id.contains("dummy")) {
                            dbInter.addToSyncTable(DatabaseHelper.remindersTable, "edit", reminder_id, null,null);
						}
                        sfe.sendDataToServer();
						if(time_int_val>0) {
							sfe.createDueDaysAlarm(reminder_id, ls_dt + time_int_val * 1000L * 60 * 60 * 24 - time_thresh_val * 1000L * 60 * 60 * 24, dbInter.fetchServiceNameFromTaskID(st_id), vehID, 0);

						}
                        Toast.makeText(mainActivity, getString(R.string.reminder_success), Toast.LENGTH_LONG).show();
					} else { 
                        Toast.makeText(mainActivity, getString(R.string.reminder_fail), Toast.LENGTH_LONG).show();
					}
				}
				
				//Hide the soft keyboard if it is visible
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(ed_st.getWindowToken(), 0);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
                // Clears the static recipient list whether the save succeeded or failed.
                selectuserlist.clear();
				// Closes the progress dialog and the activity 1.5 seconds later. A dismiss that
				// throws IllegalArgumentException is logged, and the activity still finishes.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if(m_Dialog.isShowing()) {
							try {
								m_Dialog.dismiss();
							} catch (IllegalArgumentException ex) {
								ex.printStackTrace();
								finish();
							}
						}
						finish();
					}
				}, 1500);
            }
		} else {
            Toast.makeText(mainActivity, getString(R.string.no_task_id), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Shows the last-service date in the format chosen in onCreate; the time of day comes from the
	 * current clock and does not appear in the output.
	 */
	private void updateDateDisp() {
    	Calendar calendar = Calendar.getInstance();
		calendar.set(myYear, myMonthInt, myDate);
		String ls_dt_string = df_d_MMM_yyyy.format(calendar.getTimeInMillis());
		ed_ls_dt.setText(ls_dt_string);
    }
	
	/**
	 * Date picker for the last-service date. The no-argument constructor serves recreation by the
	 * system, and mainAct is then taken from getActivity. The picker opens on the activity's
	 * current date fields and writes the choice back into them.
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		private AddServiceReminder mainAct;
		
		public DatePickerFragment() {
			//Default constructor
		}
		public DatePickerFragment(AppCompatActivity act) {
			mainAct = (AddServiceReminder) act;
		}
		
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        if(mainAct == null)
	            mainAct = (AddServiceReminder) getActivity();
	        return new DatePickerDialog(mainAct, this, mainAct.myYear, mainAct.myMonthInt, mainAct.myDate);
	    }

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if(year < 100) { //Two-digit years are taken as 20xx
				year += 2000;
			}
	    	mainAct.myYear = year;
	    	mainAct.myMonthInt = monthOfYear;
	    	mainAct.myDate = dayOfMonth;
	    	mainAct.updateDateDisp();
		}
    }
	
	/**
	 * Returns true when Double.parseDouble accepts the text, which includes forms such as "1.5",
	 * "-2" or "1e3"; any exception gives false.
	 */
	boolean isNumber(String str) {
	    try {
	        Double.parseDouble(str);
	        return true;
	    } catch(Exception e) {
	        return false;
	    }
	}
	
	/**
	 * Dialog shown when the user has no vehicle; its only button closes the activity.
	 */
	public static class NoVehDialogFragment extends DialogFragment{
		AddServiceReminder parentAct;
		
		public NoVehDialogFragment() {
			//Default constructor
		}
		NoVehDialogFragment(AddServiceReminder act) {
			parentAct = act;
		}
		
		@NonNull
        @Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(parentAct == null)
				parentAct = (AddServiceReminder) getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setTitle(parentAct.getString(R.string.no_vehicles));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentAct.getString(R.string.no_vehicles_assigned));
		    builder.setPositiveButton(parentAct.getString(R.string.ok), new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int id) {
		        	parentAct.finish();
		        }
		    });
			return builder.create();
		}
	}
	/**
	 * Asks before deleting the loaded reminder. Like the other dialogs, it falls back to
	 * getActivity when created through the no-argument constructor.
	 */
	public static class DeleteDialogFragment extends DialogFragment {
		private AddServiceReminder parentAct;
		
		public DeleteDialogFragment() {
			//Default constructor
		}
		public DeleteDialogFragment(AppCompatActivity act) {
			parentAct = (AddServiceReminder) act;
		}
		
		@NonNull
        @Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(parentAct == null)
				parentAct = (AddServiceReminder) getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setTitle(getString(R.string.del_reminder_title));
			builder.setMessage(getString(R.string.del_reminder));
			builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
					final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
					m_Dialog.setMessage(getString(R.string.deleting));
					m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					m_Dialog.setCancelable(false);
					m_Dialog.show();
					// Success is a return of exactly 1. Ids without "dummy" then get an edit entry
					// in the sync table, data is sent, and the reminder's due alarm is cancelled.
					int res = parentAct.dbInter.deleteReminder(parentAct.reminder_id);
					if (res == 1) {
						if(!parentAct.reminder_id.contains("dummy")) {
                            parentAct.dbInter.addToSyncTable(DatabaseHelper.remindersTable, "edit", parentAct.reminder_id, null,null);
						}
                        parentAct.sfe.sendDataToServer();
                        parentAct.sfe.deleteDueDaysAlarm(parentAct.reminder_id);
                        Toast.makeText(parentAct, parentAct.mainActivity.getString(R.string.reminder_deleted), Toast.LENGTH_LONG).show();
					} else {
                        Toast.makeText(parentAct, parentAct.mainActivity.getString(R.string.reminder_delete_fail), Toast.LENGTH_LONG).show();
					}

					//Hide the soft keyboard if it is visible
					try {
						InputMethodManager imm = (InputMethodManager) parentAct.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(parentAct.ed_st.getWindowToken(), 0);
					} catch(Exception ex ) {
						ex.printStackTrace();
					}
					// As after a save, the progress dialog and the activity close 1.5 seconds
					// later, even if the dismiss throws.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							if(m_Dialog.isShowing()) {
                                try {
                                    m_Dialog.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    parentAct.finish();
                                }
                            }
							parentAct.finish();
						}
					}, 1500);
			    }
			});
			builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			    	dismiss();
			    }
			});
			return builder.create();
		}
	}
	
	/**
	 * Spinner adapter that shows each vehicle's name and picture. It is an inner class because it
	 * uses the activity's inflater and database helper. pic_bmp needs an entry, possibly null, for
	 * every position in vehid.
	 */
	public class MyAdapter extends ArrayAdapter<String>{
    	ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();
    	
    	public MyAdapter(Context context, int textViewResourceId, ArrayList<String> veh, ArrayList<Bitmap> bmp) {
    		super(context, textViewResourceId, veh);
    		this.vehid = veh;
    		this.pic_bmp = bmp;
    	}
    	
    	@Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {
    		return getCustomDropdownView(position, convertView, parent);
        }
    	
    	@Override
        public View getView(int position, View convertView, ViewGroup parent) {
    		return getCustomView(position, convertView, parent);
        }
    	
    	
        /**
         * Row for the closed spinner: a new view is inflated on each call, the name is looked up
         * by vehicle id, and the picture is set only when its entry is not null.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View custom_row_veh = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView tv_active_veh = (TextView) custom_row_veh.findViewById(R.id.textViewActiveVeh);
            tv_active_veh.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            
            ImageView imgViewPic = (ImageView) custom_row_veh.findViewById(R.id.imageViewPic);
            if(pic_bmp.get(position)!=null) {
	            Bitmap bitmapImg = pic_bmp.get(position);
	            if(bitmapImg!=null) {
	            	imgViewPic.setImageBitmap(bitmapImg);
	            	imgViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	                imgViewPic.setAdjustViewBounds(true);
	            }
            }
            return custom_row_veh;
        }
        /**
         * Same as getCustomView, but with the dropdown row layout.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            View custom_row_veh = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView label = (TextView) custom_row_veh.findViewById(R.id.textViewActiveVeh);
            label.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            
            ImageView imgViewPic = (ImageView) custom_row_veh.findViewById(R.id.imageViewPic);
            if(pic_bmp.get(position)!=null) {
	            Bitmap bitmapImg = pic_bmp.get(position);
	            if(bitmapImg!=null) {
	            	imgViewPic.setImageBitmap(bitmapImg);
	            	imgViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	                imgViewPic.setAdjustViewBounds(true);
	            }
            }
            return custom_row_veh;
        }
    }
	/**
	 * Dialog for editing notes. It opens with the text passed in; OK copies the edited text into
	 * the activity's notes field, and Cancel discards it.
	 */
	public static class NoteDialogFragment extends DialogFragment {
	    EditText ed_notes;
	    String fromMainScreen = "";
		private AddServiceReminder mainAct;
	    
	    public NoteDialogFragment() {
        	//Default constructor
        }
	    public NoteDialogFragment(AppCompatActivity act, String notes) {
	    	fromMainScreen = notes;
	    	mainAct = (AddServiceReminder) act;
	    }
	    
		@NonNull
		@Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
			if(mainAct==null)
				mainAct=(AddServiceReminder)getActivity();
			LayoutInflater inflater = LayoutInflater.from(getContext());
	        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
	        builder.setTitle(getString(R.string.notes_tv));
	     
	        View view = inflater.inflate(R.layout.note_layout, null);
	        ed_notes = (EditText) view.findViewById(R.id.EditTextNotes);

	        ed_notes.setText(fromMainScreen);

			builder.setView(view);
	        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int id) {
					mainAct.temp_notes.setText(ed_notes.getText().toString());
	        		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	                dialog.dismiss();
	            }
	        });
	        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	        });
	        return builder.create();
	    }
		
		/**
		 * Asks for the soft keyboard to be shown when the dialog appears, so notes can be typed at
		 * once.
		 */
		@Override
		public void onActivityCreated(Bundle arg0) {
			getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		    super.onActivityCreated(arg0);
		}
	    
	}
}
