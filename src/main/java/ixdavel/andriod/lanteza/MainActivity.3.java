package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity {

	private RelativeLayout mDrawer;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private Activity mainActivity;
	private LanteZaEngine sfe;
	private DatabaseInterface dbInter;
	private String userID;
	private boolean showFirstDTSAfterSEM = false;
	private boolean showRateMe = false;
	private SharedPreferences spSettings;
	private SharedPreferences.Editor spSettingsEdit;
	private SharedPreferences SPObj_loc;
	private SharedPreferences.Editor SPObj_loc_edit;
	private int tripInProgress;
	private Calendar midnight_cal;
	private Bundle b;
	private String action;
	static int pos;
	SwipeRefreshLayout swipeLayout;

	public static ArrayList<String> vehid_array = new ArrayList<>();
	public static ArrayList<Bitmap> pic_bmp_array = new ArrayList<>();
	public static ArrayList<String> vehid_all_array = new ArrayList<>();
	public static ArrayList<Bitmap> pic_bmp_all_array = new ArrayList<>();

    int role_id;


	public void onResume() {
		super.onResume();
		// The fetch runs only with a stored email, while online, and when the last fetch is over
		// 600000 ms old. A fetch at time T allows the next one from T+600000.
		if(!spSettings.getString(mainActivity.getString(R.string.SPCEmail),"").isEmpty() && spSettings.getLong(mainActivity.getString(R.string.SPCTSForULF), 0) < (System.currentTimeMillis()-600000) && sfe.isConnectingToInternet()) { //every 10 minutes check
			checkAndFetchUserData checkAndFetchUserData = new checkAndFetchUserData(false);
			checkAndFetchUserData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		boolean goneNotResp = false;
		// The hour, minute and second are zeroed to get the start of the current local day.
		// Mileage and timesheet stamps older than this count as not filled today.
		midnight_cal = Calendar.getInstance(TimeZone.getDefault());

		midnight_cal.set(Calendar.HOUR_OF_DAY, 0);
		midnight_cal.set(Calendar.MINUTE, 0);
		midnight_cal.set(Calendar.SECOND, 0);

		b = mainActivity.getIntent().getExtras();
		action = mainActivity.getIntent().getAction();
		// The extras are checked in this order, and only the first match is handled per resume.
		// Each handled key is removed so a later resume does not replay the same notification.
		if(b != null && b.containsKey(getString(R.string.intent_show_user_profile))) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			Bundle userFrameBundle = new Bundle();
			userFrameBundle.putString("user_id", userID);
			userFrameBundle.putBoolean("from_org_setup", true);
			Fragment myFrag = new UserFrame();
			myFrag.setArguments(userFrameBundle);
			tx.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
			tx.replace(R.id.main_frame, myFrag, "SelfUserFrame");
			tx.commit();

			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_user_profile));
		}
		else if(b != null && b.containsKey(getString(R.string.intent_show_dts_noti))) {
			Intent in = new Intent(mainActivity, DailyTimesheet.class);
			in.putExtra(getString(R.string.intent_first_dts), true);
			mainActivity.startActivity(in);
			mDrawerLayout.closeDrawer(mDrawer);
			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_dts_noti));
		}
		else if(b != null && b.containsKey(getString(R.string.intent_show_sm_noti))) {
			SEMileageDialog semd = new SEMileageDialog(mainActivity, System.currentTimeMillis());
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			semd.show(tx, "se mileage");
			// Not cancelable, so the mileage must be entered before the dialog goes away.
			semd.setCancelable(false);
			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_sm_noti));
		}
		else if(b != null && b.containsKey(getString(R.string.intent_show_em_noti))) {
			// Passes the last starting-mileage time so the ending reading is paired with that
			// start.
			EndingMileageDialog emd = new EndingMileageDialog(mainActivity, spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0));
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			emd.show(tx, "se mileage");
			emd.setCancelable(false);
			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_em_noti));
		}
		else if(b != null && (b.containsKey("due odo reminder") || b.containsKey("due date reminder"))) {
			showReminderScreen(false);
		}
		else if (action != null && action.equals(getString(R.string.BundleHalfTripNotiEnd))) {
			Bundle tripBundle = new Bundle();
			SPObj_loc = mainActivity.getSharedPreferences(getString(R.string.SPLoc),Context.MODE_PRIVATE);
			SPObj_loc_edit = SPObj_loc.edit();
			// A value of 0 means no trip is in progress. AddTrip is then not opened, but the
			// notification is still consumed.
			tripInProgress = (SPObj_loc.getInt(getString(R.string.SPCTripInProgress),0));
			if(tripInProgress>0)
			{
				tripBundle.putInt(getString(R.string.BundleGoTo1), 0);

				if (action != null && action.equals(getString(R.string.BundleHalfTripNotiEnd))) {
					tripBundle.putBoolean(getString(R.string.BundleTripEndClicked), true);
				}
				Intent in = new Intent(mainActivity, AddTrip.class);
				in.putExtra("flag", "CheckFlag");
				in.putExtras(tripBundle);
				startActivity(in);
			}
			getIntent().removeExtra(getString(R.string.BundleHalfTripNotiEnd));
			getIntent().setAction("");
		}
		else if(b!= null && b.containsKey(getString(R.string.BundleHalfTripNoti))) {
			SPObj_loc = mainActivity.getSharedPreferences(getString(R.string.SPLoc),Context.MODE_PRIVATE);
			SPObj_loc_edit = SPObj_loc.edit();
			tripInProgress = (SPObj_loc.getInt(getString(R.string.SPCTripInProgress),0));
			Bundle tripBundle = new Bundle();			
			if(tripInProgress>0)
			{
				tripBundle.putInt(getString(R.string.BundleGoTo1), 0);
				tripBundle.putBoolean(getString(R.string.BundleHalfTripNoti), true); 

				Intent in = new Intent(mainActivity, AddTrip.class);
				in.putExtra("flag", "CheckFlag");
				in.putExtras(tripBundle);
				startActivity(in);
			}
			getIntent().removeExtra(getString(R.string.BundleHalfTripNoti));
		}
		else if(role_id == 3) {
			// A missing value counts as the first open after sign-in. That open skips the daily
			// prompts once and clears the flag.
			if (!spSettings.getBoolean(getString(R.string.SPCFirstOpenAfterSignIn), true)) {
				if(dbInter.getOrgSEMRequired()) {
					long lastStartingSEMFilled = spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0);
					if (lastStartingSEMFilled < midnight_cal.getTimeInMillis()) {
						// Both mileage dialogs share the "se mileage" tag, so an already open one
						// is dismissed first to keep a single dialog on screen.
						DialogFragment shownDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("se mileage");
						if (shownDialog != null && shownDialog.getDialog().isShowing()) {
							shownDialog.dismiss();
						}
						// An ending timestamp older than the latest start means that start has no
						// ending mileage yet. The ending dialog is shown first in that case, and a
						// new starting dialog otherwise.
						if (spSettings.getLong(getString(R.string.SPCLastEndingSEMFilled), 0) < lastStartingSEMFilled) {
							EndingMileageDialog emd = new EndingMileageDialog(mainActivity, spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0));
							FragmentManager fm = getSupportFragmentManager();
							FragmentTransaction tx = fm.beginTransaction();
							emd.show(tx, "se mileage");
							emd.setCancelable(false);
						} else {
							SEMileageDialog semd = new SEMileageDialog(mainActivity, System.currentTimeMillis());
							FragmentManager fm = getSupportFragmentManager();
							FragmentTransaction tx = fm.beginTransaction();
							semd.show(tx, "se mileage");
							semd.setCancelable(false);
						}
						// This records that a mileage dialog is up, so the daily timesheet below
						// is deferred through showFirstDTSAfterSEM instead of opening over it.
						goneNotResp = true;
					}
				}
				if(dbInter.getOrgDTSRequired()) {
					long lastDailySheetFilled = spSettings.getLong(getString(R.string.SPCLastDailySheetFilled), 0);
					if (lastDailySheetFilled < midnight_cal.getTimeInMillis()) {
						if(goneNotResp) {
							showFirstDTSAfterSEM = true;
						}
						else {
							Intent in = new Intent(mainActivity, DailyTimesheet.class);
							in.putExtra(getString(R.string.intent_first_dts), true);
							// SINGLE_TOP keeps a second timesheet from stacking when one is
							// already on top.
							in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							mainActivity.startActivity(in);
						}
					}
				}
			} else {
				spSettingsEdit.putBoolean(getString(R.string.SPCFirstOpenAfterSignIn), false);
				spSettingsEdit.apply();
			}
		}
		else {
			// The flag is cleared right after, so the prompt shows at most once per time it is
			// set.
			if(showRateMe) {
				showRatingDialog();
				showRateMe = false;
			}
		}

	}

	/**
	 * These lists are static and outlive the activity, so clearing them drops the stored vehicle
	 * bitmaps.
	 */
	public void onDestroy() {
		vehid_array.clear();
		pic_bmp_array.clear();
		vehid_all_array.clear();
		pic_bmp_all_array.clear();
		super.onDestroy();
	}

	void invokeSwipeLayoutListener() {
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(!spSettings.getString(mainActivity.getString(R.string.SPCEmail),"").isEmpty()) {
					if(sfe.isConnectingToInternet()) {
						checkAndFetchUserData checkAndFetchUserData = new checkAndFetchUserData(false);
						checkAndFetchUserData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
					else {
						// When offline no fetch runs to end the refresh, so the spinner is stopped
						// here.
						if(swipeLayout != null && swipeLayout.isRefreshing()) {
							swipeLayout.setRefreshing(false);
						}
						Toast.makeText(mainActivity, mainActivity.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
					}
				}
				else {
					Toast.makeText(mainActivity, mainActivity.getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
				}

			}
		});
	}


	/**
	 * Fills two pairs of parallel lists, where entry i of an id list matches entry i of its bitmap
	 * list. vehid_array and pic_bmp_array take only rows whose column 5 is 1. The _all lists take
	 * every row after a leading all-vehicles entry. With no rows, each id list holds only the
	 * no-vehicle message.
	 */
	public static void storeVehids(Context context) {
		vehid_array.clear();
		pic_bmp_array.clear();

		vehid_all_array.clear();
		pic_bmp_all_array.clear();

		DatabaseInterface dbInter = new DatabaseInterface(context);
		Cursor vehiclesCursor = dbInter.fetchAllVehicles();
		// The all-vehicles entry is added only when at least one vehicle exists.
		if (vehiclesCursor.moveToFirst()) {
			vehid_all_array.add(context.getString(R.string.all_vehicles));
			pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
			do {
				if(vehiclesCursor.getInt(5) == 1)
					vehid_array.add(vehiclesCursor.getString(0)); //Vehicle Number
				vehid_all_array.add(vehiclesCursor.getString(0)); //Vehicle Number
				if(vehiclesCursor.getString(9) != null && vehiclesCursor.getString(9).length() > 0) { //Picture Path
					// For example, vehicle AB12 with picture p.jpg resolves to the external files
					// dir plus the storage dir plus "vehicle_AB12/p.jpg".
					String path = context.getExternalFilesDir(null)+context.getString(R.string.veh_img_storage_dir)+"vehicle_"+vehiclesCursor.getString(0)+"/"+vehiclesCursor.getString(9);
					LanteZaEngine sfe = new LanteZaEngine(context);
					Bitmap pic_bmp = sfe.thumbnailBitmap(path);
					if(pic_bmp != null) {
						if(vehiclesCursor.getInt(5) == 1)
							pic_bmp_array.add(pic_bmp);
						pic_bmp_all_array.add(pic_bmp);
					}
					else {
						// A failed thumbnail still adds the default picture so the id and bitmap
						// lists stay aligned.
						Toast.makeText(context, context.getString(R.string.pic_err_load), Toast.LENGTH_SHORT).show();
						if(vehiclesCursor.getInt(5) == 1)
							pic_bmp_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
						pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
					}
				}
				else if(context != null) {
					if(vehiclesCursor.getInt(5) == 1)
						pic_bmp_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
					pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
				}
			} while (vehiclesCursor.moveToNext());
		}

		else {
			vehid_array.add(context.getString(R.string.NoActVehMsg));
			vehid_all_array.add(context.getString(R.string.NoActVehMsg));
			if(context != null) {
				pic_bmp_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
				pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
			}
		}

		// The cursor is closed after either branch.
		if(vehiclesCursor!=null)
			vehiclesCursor.close();
	}

	private void showRatingDialog() {
		final ReviewManager manager = ReviewManagerFactory.create(mainActivity);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
			@Override
			public void onComplete(Task<ReviewInfo> task) {
				// A failed request is ignored and the rating count is left unchanged.
				if (task.isSuccessful()) {
					// We can get the ReviewInfo object
					ReviewInfo reviewInfo = task.getResult();
					Task<Void> flow = manager.launchReviewFlow(mainActivity, reviewInfo);
					flow.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							// The flow completes whether or not a review was written, so the count
							// is reset either way.
							spSettingsEdit.putInt(getString(R.string.SPCRatingCount), 0);
							spSettingsEdit.apply();
						}
					});
				}
			}
		});
	}

	/**
	 * This does nothing when no view has focus.
	 */
	private void getRidOfKeyboard() {
		View view = mainActivity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		// The menu is rebuilt from pos on each call, and the first matching branch wins, so branch
		// order decides the menu.
		if(pos == 1 || pos == 6){
			inflater.inflate(R.menu.save_menu, menu);
		}
		else if(pos == 3 && role_id != 3) {
			inflater.inflate(R.menu.save_menu, menu);
		}
		else if(pos == 4) {
			inflater.inflate(R.menu.delete_save_menu, menu);
		}
		else if(pos == 17) {
			inflater.inflate(R.menu.save_menu, menu);
		}
		else if(pos == 6 && role_id != 3) {
			inflater.inflate(R.menu.add_menu, menu);
		}
		else if(pos == 8 || pos == 9) {
			inflater.inflate(R.menu.add_task_menu, menu);
		}
		else if(pos == 18 || pos == 19 || pos ==20) {
			inflater.inflate(R.menu.export_data_menu, menu);
		}
		else {
			menu.clear();
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator with the drawer state restored by the superclass.
		mDrawerToggle.syncState();
	}

}
