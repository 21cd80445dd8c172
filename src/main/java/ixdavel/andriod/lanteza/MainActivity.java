/*
 * Hosts the app's navigation drawer and one content frame, swapping tagged list and detail
 * fragments into R.id.main_frame as drawer entries are tapped, with resetAll restoring the entries
 * not selected. On start it sends signed-out users to sign-in or onboarding; otherwise it runs the
 * nested checkAndFetchUserData task, which posts one stored timestamp per data kind to the server
 * and writes each returned part into the local database through DatabaseInterface before advancing
 * that part's timestamp. onResume acts on notification extras and, for role 3, prompts for the
 * daily starting or ending mileage and the daily timesheet. Those prompts share the
 * SPCLastStartingSEMFilled, SPCLastEndingSEMFilled and SPCLastStartingSEMID settings with
 * SEMileageDialog, EndingMileageDialog and AskQuitDialogFragment, which write them. The static
 * vehicle lists filled by storeVehids are shared across screens and cleared in onDestroy, and the
 * static pos picks the options menu and what its items do.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import java.util.TimeZone;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.content.ContentValues;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import android.annotation.SuppressLint;
import android.widget.AdapterView;

/**
 * Keeps one fragment at a time in R.id.main_frame. Navigation handlers replace it with a fragment
 * under a fixed tag, and later lookups by tag in onBackPressed, onOptionsItemSelected and
 * onPostExecute depend on those exact tag strings, so a renamed tag must be changed in every place
 * that looks it up.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Drawer panel inside mDrawerLayout; navigation handlers pass it to closeDrawer after swapping
     * the content fragment.
     */
    private RelativeLayout mDrawer;
    /**
     * Pull-to-refresh view. It is not assigned in onCreate; onPostExecute null-checks it, while
     * invokeSwipeLayoutListener needs it set before being called.
     */
    SwipeRefreshLayout swipeLayout;
    private DrawerLayout mDrawerLayout;
    /**
     * Created in onCreate. onPostCreate syncs its icon with the drawer state,
     * onConfigurationChanged forwards to it, and onOptionsItemSelected lets it consume the home
     * button before any screen-specific handling.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Same object as this, kept so anonymous listeners and the inner sync task can refer to the
     * activity.
     */
    private Activity mainActivity;
    private ActionBar ab;

    /**
     * Parallel static lists: index i of vehid_array is the vehicle whose picture is at index i of
     * pic_bmp_array. storeVehids rebuilds both from vehicle rows whose column 5 is 1. Being static
     * they outlive this instance, which is why onDestroy clears them.
     */
    public static ArrayList<String> vehid_array = new ArrayList<String>();
    public static ArrayList<Bitmap> pic_bmp_array = new ArrayList<Bitmap>();

    /**
     * Like the pair above but holding every vehicle row, preceded by one all-vehicles entry with
     * the default image, so index 0 is that entry and the k-th vehicle sits at index k+1.
     */
    public static ArrayList<String> vehid_all_array = new ArrayList<String>();
    public static ArrayList<Bitmap> pic_bmp_all_array = new ArrayList<Bitmap>(); // Changes Depending on which screen is displayed at the moment.

    /**
     * email and userID come from the local database in onCreate and are used by the sync request
     * and in storage paths; action holds the launch intent's action and is reread in onResume;
     * trip_id is overwritten by the trips part of each sync.
     */
    private String email, action, orgName, trip_id, userID;
    /**
     * Filled by the vehicles part of the sync with one entry per vehicle that has an image;
     * vehImgID[k] and vehImgName[k] name the same vehicle and together build its remote and local
     * picture paths.
     */
    private ArrayList<String> vehImgID, vehImgName;

    /**
     * tripInProgress is read from the SPLoc preferences in onResume to decide whether a trip
     * notification opens AddTrip; orgID appears in every remote and local path the sync builds.
     */
    private int tripInProgress, orgID;
    /**
     * showFirstDTSAfterSEM is set by onResume when both a mileage dialog and the daily timesheet
     * are due, so the timesheet opens once the mileage dialog is saved or quit instead of on top
     * of it. showRateMe is set in onCreate when the rating counter stands at 10 and is consumed by
     * onResume.
     */
    private boolean  showFirstDTSAfterSEM = false, showRateMe = false;
    /**
     * Extras of the launch intent; onResume rereads them because handled extras are removed from
     * the intent.
     */
    private Bundle b;


    /**
     * Local database access, created in onCreate and used directly by the sync task and by the
     * nested dialogs through mainAct.
     */
    private DatabaseInterface dbInter;
    /**
     * SPLoc preferences, opened in onResume only when a trip notification arrives, to read
     * SPCTripInProgress.
     */
    private SharedPreferences SPObj_loc;
    private SharedPreferences.Editor SPObj_loc_edit;
    /**
     * Midnight of the current day in the default time zone (hours, minutes and seconds set to
     * zero), rebuilt in every onResume; millisecond timestamps earlier than it belong to a
     * previous day.
     */
    private Calendar midnight_cal;
    /**
     * Work queued to run after the drawer finishes closing; onDrawerClosed posts it once and
     * clears it.
     */
    private Runnable mPendingRunnable;

    /**
     * Helper created once in onCreate; the sync task, the drawer header images and the mileage
     * dialogs call it through this field.
     */
    private LanteZaEngine sfe;


    //gui elements mapped
    private ImageView iv_trip, iv_dashboard, iv_vehicles, iv_services, iv_fillups, iv_reminders, iv_users, iv_expenses, iv_se_mileage, iv_inspection, iv_org_settings;

    /**
     * Drawer labels that the screen methods color with colorAccent and resetAll returns to
     * colorPrimary; tv_help only changes color because the help entry has no icon field.
     */
    private TextView tv_trip, tv_dashboard, tv_vehicles, tv_services, tv_fillups, tv_reminders, tv_users, tv_expenses, tv_help, tv_se_mileage, tv_inspection, tv_org_settings;
    /**
     * Drawer header text holding userName; tapping it opens the user's own profile, like
     * iv_profile_pic.
     */
    TextView tv_name;

    ImageView iv_profile_pic;
    ImageView iv_menu_bg;
    /**
     * Static screen code read by onPrepareOptionsMenu and onOptionsItemSelected: values 1, 3, 4,
     * 6, 8, 9, 17, 18, 19 and 20 pick a menu and its actions, and other values leave the menu
     * empty.
     */
    static  int pos;
    /**
     * Role read from the database in onCreate. Role 3 hides the users entry and upgrade button,
     * gets the mileage dialogs and timesheet prompts, and gets no save menu at pos 3; roles 1 and
     * 2 hide the daily timesheet entry. Role 1 also selects the admin listing when the user list
     * is refreshed.
     */
    int role_id;


    /**
     * SPSettings preferences: signed-in email, SPCTSForULF (milliseconds of the last sync start),
     * launch and rating counters, the active vehicle, and the mileage and timesheet timestamps.
     * spSettingsEdit is one shared editor that the sync task and the nested dialogs also write
     * through.
     */
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;

    /**
     * Read from dbInter.getUserName(); shown in the drawer header and as the own-profile title,
     * and put at the start of the notification text AskQuitDialogFragment queues.
     */
    String userName;    // ID of organization
    /**
     * Date formats built in onCreate; df_d_MMM_yyyy formats the date line of the mileage dialogs
     * and the date in the quit notifications.
     */
    DateFormat df_d_MMM, df_d_MMM_yy, df_d_MMM_yyyy;

  /**
   * This Activity is the main activity that shows the navigation drawer and the dashboard.
   */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before the findViewById calls below, and the
        // database values are read first because the title, the drawer header and the role checks
        // use them.
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.main_activity);
        dbInter = new DatabaseInterface(mainActivity);
        vehImgID = new ArrayList<>();
        vehImgName = new ArrayList<>();
        orgID = dbInter.getOrgID();
        orgName = dbInter.getOrgName();
        userName = dbInter.getUserName();
        userID = dbInter.getUserID();
        email = dbInter.getUserEmail();
        // Configure date formats
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String myStringDMy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(myStringDMy);
            Configuration configuration = getResources().getConfiguration();
            Locale loc = configuration.locale;
            String AppLocal = String.valueOf(loc);
            if ("es_ES".contains(AppLocal)) {
                // This branch asks for a numeric month ("MM"); the other branch asks for the
                // abbreviated month name ("MMM").
                String myStringdMy = android.text.format.DateFormat.getBestDateTimePattern(loc, "d-MM-yy");
                df_d_MMM_yy = new SimpleDateFormat(myStringdMy);
            } else {
                String myStringdMy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
                df_d_MMM_yy = new SimpleDateFormat(myStringdMy);
            }
            String myStringMd = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM");
            df_d_MMM = new SimpleDateFormat(myStringMd);
        } else {
            // Older devices use the system's medium and short date formats instead of skeletons;
            // df_d_MMM_yy and df_d_MMM then share the same short format.
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getDateFormat(mainActivity);
            df_d_MMM = android.text.format.DateFormat.getDateFormat(mainActivity);
        }
        // Bring the action bar
        ab = getSupportActionBar();
        // Home-as-up shows the toggle's drawer icon; the title starts as the organization name and
        // each screen handler replaces it with its own.
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle(orgName);
        b = mainActivity.getIntent().getExtras();
        action = mainActivity.getIntent().getAction();
        sfe = new LanteZaEngine(mainActivity);
        // Mode 0 is MODE_PRIVATE.
        spSettings = getSharedPreferences(getString(R.string.SPSettings), 0);
        spSettingsEdit = spSettings.edit();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = (RelativeLayout) findViewById(R.id.layoutNavigationDrawer);
        // find and initialize all views and layouts
        iv_menu_bg = (ImageView) findViewById(R.id.ivMenuBg);
        iv_profile_pic = (ImageView) findViewById(R.id.ivProfilePic);
        tv_name = (TextView) findViewById(R.id.tvName);
        TextView tv_logout = (TextView) findViewById(R.id.tvLogout);
        RelativeLayout button_dashboard = (RelativeLayout) findViewById(R.id.layoutDashboard);
        tv_dashboard = (TextView) findViewById(R.id.textViewDashboard);
        iv_dashboard = (ImageView) findViewById(R.id.imageViewDashboard);
        RelativeLayout button_fillups = (RelativeLayout) findViewById(R.id.layoutFillups);
        tv_fillups = (TextView) findViewById(R.id.textViewFillups);
        iv_fillups = (ImageView) findViewById(R.id.imageViewFillups);
        RelativeLayout button_services = (RelativeLayout) findViewById(R.id.layoutServices);
        tv_services = (TextView) findViewById(R.id.textViewServices);
        iv_services = (ImageView) findViewById(R.id.imageViewServices);
        RelativeLayout button_expenses = (RelativeLayout) findViewById(R.id.layoutExpenses);
        tv_expenses = (TextView) findViewById(R.id.textViewExpenses);
        iv_expenses = (ImageView) findViewById(R.id.imageViewExpenses);
        RelativeLayout button_trip = (RelativeLayout) findViewById(R.id.layoutTrip);
        tv_trip = (TextView) findViewById(R.id.textViewTrip);
        iv_trip = (ImageView) findViewById(R.id.imageViewTrip);
        RelativeLayout button_reminder = (RelativeLayout) findViewById(R.id.layoutReminders);
        tv_reminders = (TextView) findViewById(R.id.textViewReminders);
        iv_reminders = (ImageView) findViewById(R.id.imageViewReminders);
        RelativeLayout button_vehicle = (RelativeLayout) findViewById(R.id.layoutVehicles);
        tv_vehicles = (TextView) findViewById(R.id.textViewVehicles);
        iv_vehicles = (ImageView) findViewById(R.id.imageViewVehicles);
        RelativeLayout button_user = (RelativeLayout) findViewById(R.id.layoutUsers);
        tv_users = (TextView) findViewById(R.id.textViewUsers);
        iv_users = (ImageView) findViewById(R.id.imageViewUsers);
        RelativeLayout button_daily_timesheet = (RelativeLayout) findViewById(R.id.layoutDailyTS);
        TextView tv_daily_timesheet = (TextView) findViewById(R.id.textViewDailyTS);
        RelativeLayout button_se_mileage = (RelativeLayout) findViewById(R.id.layoutSEMileage);
        tv_se_mileage = (TextView) findViewById(R.id.textViewSEMileage);
        iv_se_mileage = (ImageView) findViewById(R.id.imageViewSEMileage);
        RelativeLayout button_inspection = (RelativeLayout) findViewById(R.id.layoutInspection);
        tv_inspection = (TextView) findViewById(R.id.textViewInspection);
        iv_inspection = (ImageView) findViewById(R.id.imageViewInspection);
        RelativeLayout button_org_settings = (RelativeLayout) findViewById(R.id.layoutOrgSettings);
        tv_org_settings = (TextView) findViewById(R.id.textViewOrgSettings);
        iv_org_settings = (ImageView) findViewById(R.id.imageViewOrgSettings);
        Button upgrade_button = (Button) findViewById(R.id.buttonUpgrade);
        tv_help = (TextView) findViewById(R.id.tvHelp);
        TextView tv_about_us = (TextView) findViewById(R.id.tvAboutUs);
        TextView tv_privacy_policy = (TextView) findViewById(R.id.tvPrivacyPolicy);
        // One typeface loaded from the app assets is applied to the footer links and the upgrade
        // button.
        Typeface font = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Medium.ttf");
        tv_help.setTypeface(font);
        tv_about_us.setTypeface(font);
        tv_privacy_policy.setTypeface(font);
        upgrade_button.setTypeface(font);
        // The toggle ties the action bar home icon to the drawer; the overrides add the close and
        // open behavior below on top of the default icon animation.
        mDrawerToggle = new ActionBarDrawerToggle(mainActivity, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Posting through a new Handler puts the queued work on this thread's message
                // queue after the close callback returns; clearing the field keeps it from running
                // again on the next close.
                if (mPendingRunnable != null) {
                    new Handler().post(mPendingRunnable);
                    mPendingRunnable = null;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides the soft keyboard so it does not stay over the opened drawer.
                getRidOfKeyboard();
            }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // An empty stored email means nobody is signed in; logout clears it through clearAllSPs.
        String SPCEmail = spSettings.getString(mainActivity.getString(R.string.SPCEmail), "");
        if (SPCEmail.isEmpty()) {
            // Users who already saw onboarding go to PreSignIn, others to Onboarding with flag
            // "mainactivity". CLEAR_TASK with NEW_TASK removes this activity's task, but
            // startActivity does not end this method, so the rest of onCreate still runs.
            if (spSettings.getBoolean(mainActivity.getString(R.string.SPCOnboardingSeen), false)) {
                Intent presignin = new Intent(mainActivity, PreSignIn.class);
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            } else {
                Intent presignin = new Intent(mainActivity, Onboarding.class);
                presignin.putExtra("flag", "mainactivity");
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            }
        } else {
            // Signed in and online: a sync starts if SPCTSForULF is more than 120000 ms (two
            // minutes) old. Example: stamped 90 s ago gives 90000, less than 120000, so no sync
            // and the subscription status is shown at once; when a sync does start, its
            // onPostExecute shows the status instead.
            if (sfe.isConnectingToInternet()) {
                // check and fetch user data if necessary
                if (spSettings.getLong(getString(R.string.SPCTSForULF), 0) < (System.currentTimeMillis() - 120000)) {
                    // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                    // waiting in the default serial queue.
                    new checkAndFetchUserData(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else sfe.ShowSubScriptionStatus("MainActivity");
            } else sfe.ShowSubScriptionStatus("MainActivity");
        }

        tv_name.setText(userName);
        // Load logo from local storage
        String org_img_path = dbInter.getOrgImgPath();
        File logoImgFile = new File(mainActivity.getExternalFilesDir(null), mainActivity.getString(R.string.org_logo_storage_dir) + org_img_path);
        if (logoImgFile.exists()) {
            Bitmap logo_pic = sfe.thumbnailBitmap(logoImgFile.getPath());
            if (logo_pic != null) iv_menu_bg.setImageBitmap(logo_pic);
        }
        // Load profile photo from local storage
        String profile_pic_name = dbInter.getUserProfilePicName();
        if ((profile_pic_name != null) && (!profile_pic_name.isEmpty())) {
            File profileImgFile = new File(mainActivity.getExternalFilesDir(null), mainActivity.getString(R.string.profile_storage_dir) + profile_pic_name);
            if (profileImgFile.exists()) {
                Bitmap profile_pic = sfe.thumbnailBitmap(profileImgFile.getPath());
                if (profile_pic != null) iv_profile_pic.setImageBitmap(profile_pic);
            }
        }

        // The dashboard is the start screen: highlighted and placed in main_frame.
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the change being lost on restore.
        tv_dashboard.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
        iv_dashboard.setImageResource(R.drawable.ic_dashboard_highlighted);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, new DashboardFrame(), "DashboardFrame");
        fragmentTransaction.commitAllowingStateLoss();
        role_id = dbInter.getUserRoleId();
        // Role 3 loses the users entry and the upgrade button; roles 1 and 2 lose the daily
        // timesheet entry; other roles keep every entry.
        if (role_id == 3) {
            button_user.setVisibility(View.GONE);
            upgrade_button.setVisibility(View.GONE);
        } else if ((role_id == 1) || (role_id == 2))
            button_daily_timesheet.setVisibility(View.GONE);
        // Fills the static vehicle lists before any screen reads them.
        storeVehids(this);
        // SPCAppOpenCount grows by one per onCreate and has no upper limit here.
        int open_cnt = spSettings.getInt(getString(R.string.SPCAppOpenCount), 0);
        spSettingsEdit.putInt(getString(R.string.SPCAppOpenCount), open_cnt + 1);
        spSettingsEdit.apply();
        int rating_cnt = spSettings.getInt(getString(R.string.SPCRatingCount), 0);
        // The rating counter stops at 10. Example: launches 1 to 9 store 1 to 9; the tenth stores
        // 10 and sets showRateMe; later launches find 10, leave it unchanged, and set showRateMe
        // again until showRatingDialog resets the counter to 0.
        if (rating_cnt < 10) {
            rating_cnt++;
            spSettingsEdit.putInt(getString(R.string.SPCRatingCount), rating_cnt);
            spSettingsEdit.apply();
        }
        if (rating_cnt == 10) showRateMe = true;

        // Opens the signed-in user's own UserFrame (from_org_setup false) under tag
        // "SelfUserFrame". onBackPressed looks for "UserFrame", so back from this screen returns
        // to the dashboard rather than to the user list.
        iv_profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle_args = new Bundle();
                bundle_args.putString("user_id", userID);
                bundle_args.putBoolean("from_org_setup", false);
                Fragment myFragment = new UserFrame();
                myFragment.setArguments(bundle_args);
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, myFragment, "SelfUserFrame");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(userName);
            }
        });

        // Same action as tapping the profile picture.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle_args = new Bundle();
                bundle_args.putString("user_id", userID);
                bundle_args.putBoolean("from_org_setup", false);
                Fragment myFragment = new UserFrame();
                myFragment.setArguments(bundle_args);
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, myFragment, "SelfUserFrame");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(userName);
            }
        });

        // Logout wipes local tables, scheduled reminders and preferences before starting
        // PreSignIn; the cleared email is what routes the next launch to sign-in instead of
        // running a sync.
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbInter.deleteAllTablesAndReminders();
                sfe.clearAllSPs();
                Intent presignin = new Intent(mainActivity, PreSignIn.class);
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            }
        });

        // Pattern shared by the drawer entries: highlight the entry, replace main_frame with a
        // tagged fragment, close the drawer, set the title, then call resetAll with the entry's
        // key so every other entry returns to its normal look.
        button_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_dashboard.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
                iv_dashboard.setImageResource(R.drawable.ic_dashboard_highlighted);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, new DashboardFrame(), "DashboardFrame");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(orgName);
                resetAll("dashboard");
            }
        });

        button_fillups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFillupScreen();
            }
        });

        button_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServicesScreen();
            }
        });

        button_expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_expenses.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
                iv_expenses.setImageResource(R.drawable.ic_other_expenses_highlighted);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                // Tag "ExpenseList" is what onPostExecute looks up to refresh this list after a
                // pull-to-refresh.
                fragmentTransaction.replace(R.id.main_frame, new ExpenseList(), "ExpenseList");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(getString(R.string.expenses));
                resetAll("expenses");
            }
        });

        button_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReminderScreen(false);
            }
        });

        button_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTripListScreen();
            }
        });

        button_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_vehicles.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
                iv_vehicles.setImageResource(R.drawable.ic_vehicles_highlighted);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, new VehicleList(), "VehicleList");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(mainActivity.getString(R.string.vehicles));
                resetAll("vehicles");
            }
        });

        button_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_users.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
                iv_users.setImageResource(R.drawable.ic_driver_highlighted);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                // DriverList is tagged "UserList"; onBackPressed and onPostExecute use that tag to
                // find it.
                fragmentTransaction.replace(R.id.main_frame, new DriverList(), "UserList");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(mainActivity.getString(R.string.users));
                resetAll("users");
            }
        });

        // The timesheet is its own activity, so no entry is highlighted and main_frame keeps its
        // current fragment.
        button_daily_timesheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ts = new Intent(mainActivity, DailyTimesheet.class);
                mainActivity.startActivity(ts);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });

        button_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showinspectionlistScreen();
            }
        });

        button_se_mileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 3 gets a mileage dialog instead of the list: a starting mileage saved after
                // today's midnight means the day is open, so the ending dialog appears; otherwise
                // the starting one does. Example: starting saved at 07:30 today and button pressed
                // at 17:00 gives the ending dialog. midnight_cal is set in onResume, which runs
                // before any click.
                if (role_id == 3) {
                    long latest_starting_mileage_time = spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0);
                    if (latest_starting_mileage_time > midnight_cal.getTimeInMillis()) {
                        // starting mileage already filled today: ask for the ending mileage
                        EndingMileageDialog sem_fragment = new EndingMileageDialog(mainActivity, System.currentTimeMillis());
                        // setCancelable(false) blocks back and outside taps, leaving the dialog's
                        // own exit icon as the way out.
                        sem_fragment.show(getSupportFragmentManager().beginTransaction(), "se mileage");
                        sem_fragment.setCancelable(false);
                    } else {
                        // no starting mileage yet today
                        SEMileageDialog sem_fragment = new SEMileageDialog(mainActivity, System.currentTimeMillis());
                        sem_fragment.show(getSupportFragmentManager().beginTransaction(), "se mileage");
                        sem_fragment.setCancelable(false);
                    }
                } else showSEMListScreen();
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });

        button_org_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_org_settings.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
                iv_org_settings.setImageResource(R.drawable.ic_settings_highlighted);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                // Tag "OrgSettings" lets onOptionsItemSelected find this fragment to save it at
                // pos 3.
                fragmentTransaction.replace(R.id.main_frame, new OrgSettings(), "OrgSettings");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(mainActivity.getString(R.string.org_settings));
                resetAll("org settings");
            }
        });

        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help has no icon field, so only its text color changes; resetAll("help") skips
                // restoring it while every other entry is reset.
                tv_help.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));



                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, new Help(), "Help");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(mainActivity.getString(R.string.help_small));
                resetAll("help");
            }
        });

        tv_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent about = new Intent(mainActivity, About.class);
                mainActivity.startActivity(about);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });

        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the policy URL string resource to whichever installed app
                // handles it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
                startActivity(i);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });

        upgrade_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Billing screen; the button is hidden for role 3 in onCreate.
                Intent intgo_to_billing = new Intent(mainActivity, Billing.class);
                mainActivity.startActivity(intgo_to_billing);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });
    }


	/**
	 * Runs on every return to the screen: a time-gated sync, then at most one prompt chosen by the
	 * first matching branch of the chain below.
	 */
	public void onResume() {
		super.onResume();
		// Ten-minute sync rule: signed in, SPCTSForULF older than 600000 ms, and online. Example:
		// a stamp 11 minutes old is 660000 ms and starts a sync; one 5 minutes old is 300000 ms
		// and does not.
		if(!spSettings.getString(mainActivity.getString(R.string.SPCEmail),"").isEmpty() && spSettings.getLong(mainActivity.getString(R.string.SPCTSForULF), 0) < (System.currentTimeMillis()-600000) && sfe.isConnectingToInternet()) { //every 10 minutes check
			checkAndFetchUserData checkAndFetchUserData = new checkAndFetchUserData(false);
			checkAndFetchUserData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		// Set when a mileage dialog is shown below, so a due timesheet waits for it.
		boolean goneNotResp = false;
		// Rebuilt here so the mileage checks and dialogs compare against the current day even when
		// the app stays open past midnight.
		midnight_cal = Calendar.getInstance(TimeZone.getDefault());

		midnight_cal.set(Calendar.HOUR_OF_DAY, 0);
		midnight_cal.set(Calendar.MINUTE, 0);
		midnight_cal.set(Calendar.SECOND, 0);

		// Extras and action are reread on each resume. The profile, timesheet and mileage branches
		// remove their extra and the trip branches clear theirs, so a later onResume does not
		// repeat the same prompt.
		b = mainActivity.getIntent().getExtras();
		action = mainActivity.getIntent().getAction();
		if(b != null && b.containsKey(getString(R.string.intent_show_user_profile))) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			Bundle userFrameBundle = new Bundle();
			userFrameBundle.putString("user_id", userID);
			// from_org_setup is true here, unlike the drawer's own-profile entries, which pass
			// false.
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
			// Starting-mileage notification: a non-cancelable dialog dated now.
			SEMileageDialog semd = new SEMileageDialog(mainActivity, System.currentTimeMillis());
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			semd.show(tx, "se mileage");
			semd.setCancelable(false);
			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_sm_noti));
		}
		else if(b != null && b.containsKey(getString(R.string.intent_show_em_noti))) {
			// Ending-mileage notification: the dialog gets the time of the last starting entry, so
			// it shows that day's date and, when that day has passed, opens today's starting
			// dialog after saving.
			EndingMileageDialog emd = new EndingMileageDialog(mainActivity, spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0));
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			emd.show(tx, "se mileage");
			emd.setCancelable(false);
			mainActivity.getIntent().removeExtra(getString(R.string.intent_show_em_noti));
		}
		else if(b != null && (b.containsKey("due odo reminder") || b.containsKey("due date reminder"))) {
			// A due-by-odometer or due-by-date reminder extra opens the reminder list without the
			// renewals argument.
			showReminderScreen(false);
		}
		else if (action != null && action.equals(getString(R.string.BundleHalfTripNotiEnd))) {
			// Half-trip end action: only when SPCTripInProgress is above 0 is AddTrip opened with
			// BundleGoTo1 set to 0 and BundleTripEndClicked set to true. The action is then set to
			// "" so the next onResume does not match it again.
			Bundle tripBundle = new Bundle();
			SPObj_loc = mainActivity.getSharedPreferences(getString(R.string.SPLoc),Context.MODE_PRIVATE);
			SPObj_loc_edit = SPObj_loc.edit();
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
			// Half-trip notification extra: same in-progress check, but AddTrip receives
			// BundleHalfTripNoti instead of the end flag.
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
			// SPCFirstOpenAfterSignIn defaults to true; the first time through it is only set to
			// false, so the daily prompts start from the next resume.
			if (!spSettings.getBoolean(getString(R.string.SPCFirstOpenAfterSignIn), true)) {
				if(dbInter.getOrgSEMRequired()) {
					long lastStartingSEMFilled = spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0);
					// No starting mileage has been saved since today's midnight.
					if (lastStartingSEMFilled < midnight_cal.getTimeInMillis()) {
						// Closes a mileage dialog that is already showing (tag "se mileage")
						// before a new one is shown, so two do not stack.
						DialogFragment shownDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("se mileage");
						if (shownDialog != null && shownDialog.getDialog().isShowing()) {
							shownDialog.dismiss();
						}
						// An ending stamp older than the last starting stamp leaves the previous
						// day open. Example: start saved yesterday at 08:00 and no ending since:
						// the ending dialog opens for yesterday and, once saved, opens today's
						// starting dialog.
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
						goneNotResp = true;
					}
				}
				// Timesheet not filled since midnight: opened directly with SINGLE_TOP, so an
				// already open timesheet is reused, or deferred through showFirstDTSAfterSEM if a
				// mileage dialog was just shown.
				if(dbInter.getOrgDTSRequired()) {
					long lastDailySheetFilled = spSettings.getLong(getString(R.string.SPCLastDailySheetFilled), 0);
					if (lastDailySheetFilled < midnight_cal.getTimeInMillis()) {
						if(goneNotResp) {
							showFirstDTSAfterSEM = true;
						}
						else {
							Intent in = new Intent(mainActivity, DailyTimesheet.class);
							in.putExtra(getString(R.string.intent_first_dts), true);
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
			// The rating prompt comes only from this last branch: when no extra or trip action
			// matched and the role is not 3.
			if(showRateMe) {
				showRatingDialog();
				showRateMe = false;
			}
		}

	}

	/**
	 * The vehicle lists are static, so they are emptied here; the next onCreate refills them
	 * through storeVehids.
	 */
	public void onDestroy() {
		vehid_array.clear();
		pic_bmp_array.clear();
		vehid_all_array.clear();
		pic_bmp_all_array.clear();
		super.onDestroy();
	}

	/**
	 * Must be called after swipeLayout is set. Signed in and online starts a sync whose
	 * onPostExecute stops the spinner and refreshes the visible list; offline stops the spinner at
	 * once and shows an error toast.
	 */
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
	 * Rebuilds the four static lists from the vehicles table. Example: vehicle A with column 5
	 * equal to 1 and B with 0 give vehid_array [A] and vehid_all_array [all vehicles, A, B]. For
	 * every id added, one bitmap goes into the matching picture list, so ids and pictures stay
	 * index-aligned.
	 */
	public static void storeVehids(Context context) {
		// Cleared first so a repeated call does not append duplicates.
		vehid_array.clear();
		pic_bmp_array.clear();

		vehid_all_array.clear();
		pic_bmp_all_array.clear();

		// A fresh DatabaseInterface because this method is static and works from the context it is
		// given.
		DatabaseInterface dbInter = new DatabaseInterface(context);
		Cursor vehiclesCursor = dbInter.fetchAllVehicles();
		if (vehiclesCursor.moveToFirst()) {
			// The all-vehicles entry is added only when at least one vehicle exists.
			vehid_all_array.add(context.getString(R.string.all_vehicles));
			pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
			do {
				if(vehiclesCursor.getInt(5) == 1)
					vehid_array.add(vehiclesCursor.getString(0)); //Vehicle Number
				vehid_all_array.add(vehiclesCursor.getString(0)); //Vehicle Number
				if(vehiclesCursor.getString(9) != null && vehiclesCursor.getString(9).length() > 0) { //Picture Path
					// Path matches where the sync saves vehicle pictures: external files dir, then
					// veh_img_storage_dir, then vehicle_<number>/, then the stored file name.
					String path = context.getExternalFilesDir(null)+context.getString(R.string.veh_img_storage_dir)+"vehicle_"+vehiclesCursor.getString(0)+"/"+vehiclesCursor.getString(9);
					LanteZaEngine sfe = new LanteZaEngine(context);
					Bitmap pic_bmp = sfe.thumbnailBitmap(path);
					if(pic_bmp != null) {
						if(vehiclesCursor.getInt(5) == 1)
							pic_bmp_array.add(pic_bmp);
						pic_bmp_all_array.add(pic_bmp);
					}
					else {
						// A picture that fails to load shows a short toast and falls back to the
						// default image, which keeps the lists aligned.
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
			// With no vehicles, both id lists hold the NoActVehMsg text and a default image
			// instead of being empty.
			vehid_array.add(context.getString(R.string.NoActVehMsg));
			vehid_all_array.add(context.getString(R.string.NoActVehMsg));
			if(context != null) {
				pic_bmp_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
				pic_bmp_all_array.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_vehicle_small));
			}
		}

		if(vehiclesCursor!=null)
			vehiclesCursor.close();
	}

	/**
	 * Asks the Play review API for a review flow and launches it when the request succeeds. A
	 * failed request leaves the counter at 10, so the next launch tries again; a launched flow
	 * resets it to 0, so the next prompt needs ten more launches. The completion callback fires
	 * whether or not a review was left.
	 */
	private void showRatingDialog() {
		final ReviewManager manager = ReviewManagerFactory.create(mainActivity);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
			@Override
			public void onComplete(Task<ReviewInfo> task) {
				if (task.isSuccessful()) {
					// We can get the ReviewInfo object
					ReviewInfo reviewInfo = task.getResult();
					Task<Void> flow = manager.launchReviewFlow(mainActivity, reviewInfo);
					flow.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							spSettingsEdit.putInt(getString(R.string.SPCRatingCount), 0);
							spSettingsEdit.apply();
						}
					});
				}
			}
		});
	}

	/**
	 * Uses the focused view's window token; with nothing focused there is no keyboard to hide.
	 */
	private void getRidOfKeyboard() {
		View view = mainActivity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Rebuilds the menu from pos each time it is prepared: 1, 6 and 17 get save; 3 gets save
	 * unless the role is 3; 4 gets delete and save; 8 and 9 get the add-task menu; 18 to 20 get
	 * export.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared first so items from the previous screen do not pile up.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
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
		// Aligns the toggle icon with the drawer's restored open or closed state.
		mDrawerToggle.syncState();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The drawer toggle handles the home button first. Each handled pos returns true even when
        // the item matches nothing, so the default handling is skipped for that screen.
        if(mDrawerToggle.onOptionsItemSelected(item))
            return true;
        else
        {
            if(pos==1)
            {
                // Looks the fragment up by its tag; if it is not present the save is skipped.
                UserProfile userProfile= (UserProfile) getSupportFragmentManager().findFragmentByTag("UserProfile") ;
                if(userProfile!=null)
                    userProfile.save();
                return true;
            }
            else if(pos==3)
            {
                OrgSettings orgSettings=(OrgSettings) getSupportFragmentManager().findFragmentByTag("OrgSettings");
                if(orgSettings!=null)
                    orgSettings.save();
                return true;
            }
            else if(pos==4)
            {
                // pos 4: delete or save on the VehicleFrame, chosen by the item id.
                int id=item.getItemId();
                VehicleFrame vehicleFrame=(VehicleFrame) getSupportFragmentManager().findFragmentByTag("VehicleFrame");
                if(vehicleFrame!=null)
                {
                    if(id==R.id.action_delete)
                        vehicleFrame.delete();
                    else if(id==R.id.action_save)
                        vehicleFrame.save();
                }
                return true;
            }
            else if(pos==8) // service data
            {
                // pos 8 (service data) and 9 (expenses): add a task or export columns, each in its
                // own activity.
                int id=item.getItemId();
                if(id==R.id.action_add_task)
                    startActivity(new Intent(mainActivity,ServiceTaskListFromVehicle.class));
                if(id==R.id.action_exportcolumn)
                    startActivity(new Intent(mainActivity,ExportServiceData.class));
                return true;
            }
            else if(pos==9) // expenses
            {
                int id=item.getItemId();
                if(id==R.id.action_add_task)
                    startActivity(new Intent(mainActivity,ExpenseTaskListFromVehicle.class));
                if(id==R.id.action_exportcolumn)
                    startActivity(new Intent(mainActivity,ExportExpenseData.class));
                return true;
            }
            else if(pos==17)
            {
                int id=item.getItemId();
                VehicleFrame vehicleFrame=(VehicleFrame) getSupportFragmentManager().findFragmentByTag("VehicleFrame");
                if(id==R.id.action_save)
                    vehicleFrame.save();
                return true;
            }
            else if(pos==18)
            {
                if(item.getItemId()==R.id.action_exportcolumn)
                    startActivity(new Intent(mainActivity,ExportFillupData.class));
                return true;
            }
            else if(pos==19)
            {
                if(item.getItemId()==R.id.action_exportcolumn)
                    startActivity(new Intent(mainActivity,Export_DM_Data.class));
                return true;
            }
            else if(pos==20)
            {
                if(item.getItemId()==R.id.action_exportcolumn)
                    startActivity(new Intent(mainActivity,ExportTripData.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens UserFrame for a new user (user_id "new") under tag "UserFrame", so back returns to the
     * user list; highlights the users entry and resets the rest.
     */
    void showAddUserScreen()
    {
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        Bundle args=new Bundle();
        args.putString("user_id","new");
        args.putBoolean("from_org_setup",false);
        Fragment vehicleFrame=new UserFrame();
        vehicleFrame.setArguments(args);
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        ft.replace(R.id.main_frame,vehicleFrame,"UserFrame");
        ft.commit();
        tv_users.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_users.setImageResource(R.drawable.ic_driver_highlighted);
        ab.setTitle(mainActivity.getString(R.string.add_user));
        resetAll("users");
    }

    /**
     * Opens VehicleFrame with veh_id "add" under tag "VehicleFrame", so back returns to the
     * vehicle list; unlike the drawer handlers it neither sets a title nor closes the drawer.
     */
    void showAddVehicleScreen()
    {
        Bundle args=new Bundle();
        args.putString("veh_id","add");
        Fragment vehicleFrame=new VehicleFrame();
        vehicleFrame.setArguments(args);
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        ft.replace(R.id.main_frame,vehicleFrame,"VehicleFrame");
        ft.commit();
        tv_vehicles.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_vehicles.setImageResource(R.drawable.ic_vehicles_highlighted);
        resetAll("vehicles");
    }

    /**
     * renewal true passes "renewals" to the list; the drawer and onResume both call it with false.
     */
    void showReminderScreen(boolean renewal)
    {
        tv_reminders.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_reminders.setImageResource(R.drawable.ic_reminders_highlighted);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        RemindersList reminderList=new RemindersList();
        if(renewal)
        {
            Bundle args=new Bundle();
            args.putBoolean("renewals",true);
            reminderList.setArguments(args);
        }
        ft.replace(R.id.main_frame,reminderList,"RemindersList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.reminders));
        resetAll("reminders");
    }

    void showFillupScreen()
    {
        tv_fillups.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_fillups.setImageResource(R.drawable.ic_fillup_highlighted);
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        FillupList fillupFrame=new FillupList();
        // The tags set by these screen methods ("FillupList", "ServiceList", "SEMList") are the
        // ones onPostExecute looks up to refresh the visible list after a pull-to-refresh.
        ft.replace(R.id.main_frame, fillupFrame,"FillupList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.fillups));
        resetAll("fillups");
    }

    void showServicesScreen()
    {
        tv_services.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_services.setImageResource(R.drawable.ic_services_highlighted);
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        ServiceList serviceList=new ServiceList();
        ft.replace(R.id.main_frame, serviceList,"ServiceList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.services));
        resetAll("services");
    }

    /**
     * Reached from the drawer by roles other than 3; role 3 gets the mileage dialogs instead.
     */
    void showSEMListScreen()
    {
        tv_se_mileage.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_se_mileage.setImageResource(R.drawable.ic_sem_highlighted);
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        SEMList se_list=new SEMList();
        ft.replace(R.id.main_frame, se_list,"SEMList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.se_mileage));
        resetAll("sem list");
    }

    void showTripListScreen()
    {
        tv_trip.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_trip.setImageResource(R.drawable.ic_trip_highlighted);
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        TripList trip_list=new TripList();
        ft.replace(R.id.main_frame, trip_list,"TripList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.trips));
        resetAll("trip list");
    }

    void showinspectionlistScreen()
    {
        tv_inspection.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_inspection.setImageResource(R.drawable.ic_inspections_light_blue);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        InspectionList inspection_list=new InspectionList();
        // The tag differs from the class name. Lookups must use "RenviToList".
        ft.replace(R.id.main_frame,inspection_list,"RenviToList");
        ft.commit();
        mDrawerLayout.closeDrawer(mDrawer);
        ab.setTitle(getString(R.string.inspection));
        resetAll("inspection submission list");
    }

    /**
     * Restores normal color and icon for each drawer entry below except the one named. The key
     * must match exactly: "dashboard", "fillups", "services", "expenses", "reminders", "vehicles",
     * "users", "org settings", "sem list", "trip list", "inspection submission list" or "help";
     * any other string resets all of them.
     */
    void resetAll(String except)
    {
        if(!except.equals("dashboard")) {
            tv_dashboard.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_dashboard.setImageResource(R.drawable.ic_dashboard);
        }
        if(!except.equals("fillups")) {
            tv_fillups.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_fillups.setImageResource(R.drawable.ic_fillup);
        }
        if(!except.equals("services")) {
            tv_services.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_services.setImageResource(R.drawable.ic_services);
        }
        if(!except.equals("expenses")) {
            tv_expenses.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_expenses.setImageResource(R.drawable.ic_other_expenses);
        }
        if(!except.equals("reminders")) {
            tv_reminders.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_reminders.setImageResource(R.drawable.ic_reminders);
        }
        if(!except.equals("vehicles")) {
            tv_vehicles.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_vehicles.setImageResource(R.drawable.ic_vehicles);
        }
        if(!except.equals("users")) {
            tv_users.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_users.setImageResource(R.drawable.ic_driver);
        }
        if(!except.equals("org settings")) {
            tv_org_settings.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_org_settings.setImageResource(R.drawable.ic_settings);
        }
        if(!except.equals("sem list")) {
            tv_se_mileage.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_se_mileage.setImageResource(R.drawable.ic_sem);
        }
        if(!except.equals("trip list")) {
            tv_trip.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_trip.setImageResource(R.drawable.ic_trip);
        }
        if(!except.equals("inspection submission list")) {
            tv_inspection.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorPrimary));
            iv_inspection.setImageResource(R.drawable.ic_inspections);
        }
        if(!except.equals("help")) {
            tv_help.setTextColor(ContextCompat.getColor(mainActivity,R.color.graph_text_colour));
        }
    }

    /**
     * Back depends on the screen: with the dashboard visible the default back runs; from UserFrame
     * it goes to the user list, from VehicleFrame to the vehicle list, and from anything else to
     * the dashboard.
     */
    @Override
    public void onBackPressed()
    {
        // The keyboard is hidden first so it does not stay over the next screen.
        getRidOfKeyboard();
        FragmentManager fm= getSupportFragmentManager();
        DashboardFrame dashboardFrame= (DashboardFrame) fm.findFragmentByTag("DashboardFrame");
        if(dashboardFrame!=null && dashboardFrame.isVisible())
            super.onBackPressed();
        else
        {
            UserFrame user_frame=(UserFrame) fm.findFragmentByTag("UserFrame");
            VehicleFrame veh_frame=(VehicleFrame) fm.findFragmentByTag("VehicleFrame");
            FragmentTransaction ft;
            if(user_frame!=null && user_frame.isVisible())
            {
                ft=fm.beginTransaction();
                ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
                ft.replace(R.id.main_frame, new DriverList(),"UserList");
                ft.commit();
                ab.setTitle(mainActivity.getString(R.string.users));
            }
            else
            {
                if(veh_frame!=null && veh_frame.isVisible())
                {
                    ft=fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
                    ft.replace(R.id.main_frame, new VehicleList(),"VehicleList");
                    ft.commit();
                    ab.setTitle(mainActivity.getString(R.string.vehicles));
                }
                else
                {
                    tv_dashboard.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
                    iv_dashboard.setImageResource(R.drawable.ic_dashboard_highlighted);
                    ft=fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
                    ft.replace(R.id.main_frame, new DashboardFrame(),"DashboardFrame");
                    ft.commit();
                    ab.setTitle(orgName);
                    resetAll("dashboard");
                }
            }
        }
    }

    /**
     * Double.parseDouble accepts surrounding spaces and forms like "1e3"; "12,5" or an empty field
     * give false, and null also gives false because the thrown exception is caught.
     */
    boolean isNumber(String val)
    {
        try {
            Double.parseDouble(val);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Spinner adapter showing vehicle names: the closed spinner and the dropdown rows come from
     * different layouts, both filling tvCustomSpinner with the entry at the given position.
     */
    public static class MyAdapter extends ArrayAdapter<String>
    {
        ArrayList<String> vehid=new ArrayList();
        MainActivity mainAct;
        public MyAdapter( MainActivity context, int textViewResourceId, ArrayList<String> objects)
        {
            super(context, textViewResourceId, objects);
            // Keeps the given list itself; the view methods read from it by position.
            vehid=objects;
            mainAct=context;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
        {
            return getCustomDropdownView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }
        public View getCustomView(int pos, View cnvtView, ViewGroup prnt)
        {
            LayoutInflater inflater=mainAct.getLayoutInflater();
            View mySpinner=inflater.inflate(R.layout.custom_spinner, prnt, false);
            TextView tv1=mySpinner.findViewById(R.id.tvCustomSpinner);
            tv1.setText(vehid.get(pos));
            return mySpinner;
        }
        public View getCustomDropdownView(int pos, View cnvtView, ViewGroup prnt)
        {
            // this to customize selected and drop down list views.
            LayoutInflater inflater=mainAct.getLayoutInflater();
            View mySpinner=inflater.inflate(R.layout.custom_spinner_dropdown, prnt, false);
            TextView tv2=mySpinner.findViewById(R.id.tvCustomSpinner);
            tv2.setText(vehid.get(pos));
            return mySpinner;
        }
    }



    /**
     * Pulls changed data from the server in doInBackground and writes it into the local database,
     * then reports and refreshes in onPostExecute on the main thread. It reads and writes the
     * activity's fields: email, orgID, userID, role_id, dbInter, sfe and the shared preference
     * editor.
     */
    private class checkAndFetchUserData extends AsyncTask<Void, Void, String>
    {

        /**
         * Set when operator assignments arrive for role 3; onPostExecute then starts a second run
         * with downloadAllVehs true.
         */
        private boolean downloadVehsAgain=false;
        /**
         * When true the vehicles timestamp is sent as "0" instead of the stored value.
         */
        private boolean downloadAllVehs=false;

        checkAndFetchUserData(boolean downloadAllVehs)
        {
            this.downloadAllVehs=downloadAllVehs;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Returns "pass", "sync err", "email not found" or "inspection err"; onPostExecute
            // turns these into toasts and follow-up work.
            try {
                // Set the cts for ULF to the current time
                spSettingsEdit.putLong(mainActivity.getString(R.string.SPCTSForULF), System.currentTimeMillis());
                // Stamped before the request, so a failed or slow sync still holds off the
                // two-minute and ten-minute triggers in onCreate and onResume.
                spSettingsEdit.apply();

                // SPTimeStamps holds one seconds value per data kind, the time of its last stored
                // update; a kind never synced is sent as 0.
                SharedPreferences tsPref = mainActivity.getSharedPreferences(mainActivity.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE);
                SharedPreferences.Editor tsEdit = tsPref.edit();
                JSONObject allPostVar = new JSONObject();
                // The request body pairs each stored timestamp with a key taken from the php_
                // string resources.
                allPostVar.put(mainActivity.getString(R.string.php_email), email);
                allPostVar.put(mainActivity.getString(R.string.php_source), "mobile");
                allPostVar.put(mainActivity.getString(R.string.php_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCUserTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_org_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCOrgTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_users_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCAllUsersTS), 0));
                // downloadAllVehs replaces the stored vehicles timestamp with "0".
                if (!downloadAllVehs)
                    allPostVar.put(mainActivity.getString(R.string.php_all_veh_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCVehiclesTS), 0));
                else // ask the server for all vehicle data
                    allPostVar.put(mainActivity.getString(R.string.php_all_veh_last_upd), "0");
                allPostVar.put(mainActivity.getString(R.string.php_all_veh_op_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCOpVehTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_fillups_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCFillupsTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_services_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCServicesTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_services_tasks_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCServiceTasksTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_expenses_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCExpensesTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_expenses_tasks_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCExpenseTasksTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_reminders_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCRemindersTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_sem_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCSEMTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_ps_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCPaymentStatusTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_trip_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCTripsTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_income_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCIncomeTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_allinspectiontask_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPInspectionTaskTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_Inspectiondetails_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCInspectionDetailsTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_dalvovo_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCInspectionFormsTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_allInspections_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCInspectionsTS), 0));

                JSONParser jsonParser = new JSONParser();
                // The response is an array of parts, each an object with a "key" naming the data
                // kind and a "value" holding "success" and the data.
                JSONArray allSettings = jsonParser.makeJSONObjCall(mainActivity.getString(R.string.url_fetch_user), allPostVar, mainActivity.getString(R.string.post_method));

                // An empty response counts as a sync error.
                if (allSettings.length() <= 0)
                    return "sync err";

                // These are created once before the parts loop and filled by their own parts.
                // Inspection details are stored only after the loop.
                ContentValues myContentValues = new ContentValues();
                ContentValues orgContentValues = new ContentValues();
                ContentValues inspectionContentValues = new ContentValues();
                JSONArray allInspectionDetails = new JSONArray();
                ArrayList<String> servicesUpVeh = new ArrayList<>();
                String orgImg = "";

                // Parts are handled in the order received. A return from inside the loop keeps
                // what earlier parts already stored along with their advanced timestamps; keys not
                // listed below are ignored.
                for (int i = 0; i < allSettings.length(); i++) {
                    JSONObject myObj = allSettings.getJSONObject(i);
                    String key = myObj.getString("key");

                    // A part without a key stops the whole sync.
                    if (key == null || key.isEmpty())
                        return "sync err";

                    // When a part has no data, the server sends a status text in place of the data array
                    if (key.equals("user")) {
                        myObj = myObj.getJSONObject("value");
                        // success 1 carries either data or a status text; 0 makes this part an
                        // error.
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray userData = myObj.getJSONArray("user_data");
                                if (userData.length() > 0) {
                                    JSONObject userObj = userData.getJSONObject(0);
                                    // org.json getString turns a JSON null into the text "null",
                                    // so these checks leave such fields out of myContentValues;
                                    // user_active, org_id and action are put without the check.
                                    if (!userObj.getString(mainActivity.getString(R.string.php_name)).equals("null"))
                                        myContentValues.put(DatabaseHelper.name, userObj.getString(mainActivity.getString(R.string.php_name)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_phone)).equals("null"))
                                        myContentValues.put(DatabaseHelper.phone, userObj.getString(mainActivity.getString(R.string.php_phone)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_address)).equals("null"))
                                        myContentValues.put(DatabaseHelper.address, userObj.getString(mainActivity.getString(R.string.php_address)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_role_id)).equals("null"))
                                        myContentValues.put(DatabaseHelper.role_id, userObj.getString(mainActivity.getString(R.string.php_role_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_joining_date)).equals("null"))
                                        myContentValues.put(DatabaseHelper.joining_date, userObj.getString(mainActivity.getString(R.string.php_joining_date)));
                                    myContentValues.put(DatabaseHelper.user_active, userObj.getString(mainActivity.getString(R.string.php_user_active)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_name)).equals("null"))
                                        myContentValues.put(DatabaseHelper.manager_name, userObj.getString(mainActivity.getString(R.string.php_manager_name)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_id)).equals("null"))
                                        myContentValues.put(DatabaseHelper.manager_id, userObj.getString(mainActivity.getString(R.string.php_manager_id)));
                                    myContentValues.put(DatabaseHelper.org_id, userObj.getString(mainActivity.getString(R.string.php_org_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_comments)).equals("null"))
                                        myContentValues.put(DatabaseHelper.comments, userObj.getString(mainActivity.getString(R.string.php_comments)));
                                    // The image and document names are kept so their files can be
                                    // downloaded once the row is stored.
                                    String userImg = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_user_img)).equals("null")) {
                                        myContentValues.put(DatabaseHelper.user_img, userObj.getString(mainActivity.getString(R.string.php_user_img)));
                                        userImg = userObj.getString(mainActivity.getString(R.string.php_user_img));
                                    }
                                    if (!userObj.getString(mainActivity.getString(R.string.php_dot_card_info)).equals("null"))
                                        myContentValues.put(DatabaseHelper.dot_card_info, userObj.getString(mainActivity.getString(R.string.php_dot_card_info)));
                                    String dotImg = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_dot_card_img)).equals("null")) {
                                        myContentValues.put(DatabaseHelper.dot_img, userObj.getString(mainActivity.getString(R.string.php_dot_card_img)));
                                        dotImg = userObj.getString(mainActivity.getString(R.string.php_dot_card_img));
                                    }
                                    if (!userObj.getString(mainActivity.getString(R.string.php_license_info)).equals("null"))
                                        myContentValues.put(DatabaseHelper.lic_info, userObj.getString(mainActivity.getString(R.string.php_license_info)));
                                    String licImg = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_license_img)).equals("null")) {
                                        myContentValues.put(DatabaseHelper.lic_img, userObj.getString(mainActivity.getString(R.string.php_license_img)));
                                        licImg = userObj.getString(mainActivity.getString(R.string.php_license_img));
                                    }
                                    String userDocs = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_additional_docs)).equals("null")) {
                                        myContentValues.put(DatabaseHelper.additional_docs, userObj.getString(mainActivity.getString(R.string.php_additional_docs)));
                                        userDocs = userObj.getString(mainActivity.getString(R.string.php_additional_docs));
                                    }
                                    myContentValues.put(DatabaseHelper.action, userObj.getString(mainActivity.getString(R.string.php_action)));

                                    // The timestamp advances and files download only when
                                    // updateUser changed a row; otherwise the next sync sends the
                                    // old timestamp again.
                                    if (dbInter.updateUser(myContentValues) > 0) {
                                        tsEdit.putLong(mainActivity.getString(R.string.SPCUserTS), System.currentTimeMillis() / 1000L);
                                        tsEdit.apply();
                                        if (userImg != null && !userImg.isEmpty()) {
                                            // Remote path example: with orgID 7 and userID 12 it
                                            // ends in "/org_7/user_12/profile"; the local copy
                                            // goes under profile_storage_dir, where onCreate loads
                                            // the profile picture from.
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/profile";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.profile_storage_dir) + userImg;
                                            // isInsideDir skips names that resolve outside the
                                            // target folder, such as one starting with "../".
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.profile_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, userImg, localPath);
                                        }
                                        if (licImg != null && !licImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/license";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + licImg;
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, licImg, localPath);
                                        }
                                        if (dotImg != null && !dotImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/dot";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + dotImg;
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, dotImg, localPath);
                                        }
                                        if (userDocs != null && !userDocs.isEmpty()) {
                                            // additional_docs is JSON with an "All_Documents"
                                            // array; each non-null entry is an object whose first
                                            // key, plus ".txt", names the file fetched from the
                                            // user's Documents folder.
                                            JSONArray allDocs = new JSONObject(userDocs).getJSONArray("All_Documents");
                                            for (int j = 0; j < allDocs.length(); j++) {
                                                if (allDocs.get(j) != null && !allDocs.getString(j).equals("null")) {
                                                    JSONObject docObj = allDocs.getJSONObject(j);
                                                    String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/Documents";
                                                    String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "/documents/" + docObj.keys().next() + ".txt";
                                                    if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                        sfe.downloadFromS3(s3Path, docObj.keys().next() + ".txt", localPath);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                String status = myObj.getString("user_data");
                                if (status != null)
                                    status.equals("user_is_updated");
                            }
                        } else if (success == 0) {
                            // email_not_found gets its own result, which onPostExecute reports
                            // together with the email; any other failure here is a sync error.
                            if (myObj.getString("user_data").equals("email_not_found"))
                                return "email not found";
                            return "sync err";
                        }
                    } else if (key.equals("organization")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray orgData = myObj.getJSONArray("org_data");
                                if (orgData.length() > 0) {
                                    JSONObject orgObj = orgData.getJSONObject(0);
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_org_name)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.org_name, orgObj.getString(mainActivity.getString(R.string.php_org_name)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_org_img)).equals("null")) {
                                        orgContentValues.put(DatabaseHelper.org_img, orgObj.getString(mainActivity.getString(R.string.php_org_img)));
                                        orgImg = orgObj.getString(mainActivity.getString(R.string.php_org_img));
                                    }
                                    // Units, hour-meter settings, address, country and currency
                                    // are put without the "null" check.
                                    orgContentValues.put(DatabaseHelper.distance, orgObj.getString(mainActivity.getString(R.string.php_distance)));
                                    orgContentValues.put(DatabaseHelper.volume, orgObj.getString(mainActivity.getString(R.string.php_volume)));
                                    orgContentValues.put(DatabaseHelper.consumption, orgObj.getString(mainActivity.getString(R.string.php_consumption)));
                                    orgContentValues.put(DatabaseHelper.hrs_machines_present, orgObj.getString(mainActivity.getString(R.string.php_hr_mac_req)));
                                    orgContentValues.put(DatabaseHelper.hrs_consumption, orgObj.getString(mainActivity.getString(R.string.php_hr_cons)));
                                    orgContentValues.put(DatabaseHelper.address1, orgObj.getString(mainActivity.getString(R.string.php_address1)));
                                    orgContentValues.put(DatabaseHelper.address2, orgObj.getString(mainActivity.getString(R.string.php_address2)));
                                    orgContentValues.put(DatabaseHelper.country, orgObj.getString(mainActivity.getString(R.string.php_country)));
                                    orgContentValues.put(DatabaseHelper.currency, orgObj.getString(mainActivity.getString(R.string.php_currency)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_comments)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.comments, orgObj.getString(mainActivity.getString(R.string.php_comments)));
                                    // dts_required and sem_required are stored as integers read
                                    // with getInt; the reminder times are stored as text.
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_dts_req)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.dts_required, orgObj.getInt(mainActivity.getString(R.string.php_dts_req)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_dts_reminder_time)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.dts_reminder_time, orgObj.getString(mainActivity.getString(R.string.php_dts_reminder_time)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_sem_req)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.sem_required, orgObj.getInt(mainActivity.getString(R.string.php_sem_req)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_sm_reminder_time)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.sm_reminder_time, orgObj.getString(mainActivity.getString(R.string.php_sm_reminder_time)));
                                    if (!orgObj.getString(mainActivity.getString(R.string.php_em_reminder_time)).equals("null"))
                                        orgContentValues.put(DatabaseHelper.em_reminder_time, orgObj.getString(mainActivity.getString(R.string.php_em_reminder_time)));
                                    orgContentValues.put(DatabaseHelper.pro_status, orgObj.getString(mainActivity.getString(R.string.php_pro_status)));
                                    orgContentValues.put(DatabaseHelper.app_expires, orgObj.getString(mainActivity.getString(R.string.php_app_expires)));
                                    orgContentValues.put(DatabaseHelper.action, orgObj.getString(mainActivity.getString(R.string.php_action)));

                                    // After a changed org row, role 3 devices set the mileage and
                                    // timesheet alarms according to the sem_required and
                                    // dts_required values just stored, and the logo is fetched
                                    // into org_logo_storage_dir, where onCreate reads it.
                                    if (dbInter.updateOrg(orgContentValues) > 0) {
                                        tsEdit.putLong(mainActivity.getString(R.string.SPCOrgTS), System.currentTimeMillis() / 1000L);
                                        tsEdit.apply();
                                        if (role_id == 3) {
                                            if (dbInter.getOrgSEMRequired())
                                                sfe.setSEMAlarm();
                                            if (dbInter.getOrgDTSRequired())
                                                sfe.setDTSAlarm();
                                        }
                                        if (orgImg != null && !orgImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/logo";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.org_logo_storage_dir) + orgImg;
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.org_logo_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, orgImg, localPath);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                String status = myObj.getString("org_data");
                                if (status != null)
                                    status.equals("org_is_updated");
                            }
                        } else if (success == 0)
                            return "sync err";

                    } else if (key.equals("allusers")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allUsersArr = myObj.getJSONArray("alluser_data");
                                // Every other user of the organization, inserted or updated by
                                // user id.
                                for (int j = 0; j < allUsersArr.length(); j++) {
                                    ContentValues userCV = new ContentValues();
                                    JSONObject userObj = allUsersArr.getJSONObject(j);
                                    // the logged in user is handled under "user"
                                    if (userObj.getString(mainActivity.getString(R.string.php_user_id)).equals(userID))
                                        continue;
                                    userCV.put(DatabaseHelper.user_id, userObj.getString(mainActivity.getString(R.string.php_user_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_name)).equals("null"))
                                        userCV.put(DatabaseHelper.name, userObj.getString(mainActivity.getString(R.string.php_name)));
                                    userCV.put(DatabaseHelper.email, userObj.getString(mainActivity.getString(R.string.php_email)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_phone)).equals("null"))
                                        userCV.put(DatabaseHelper.phone, userObj.getString(mainActivity.getString(R.string.php_phone)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_address)).equals("null"))
                                        userCV.put(DatabaseHelper.address, userObj.getString(mainActivity.getString(R.string.php_address)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_role_id)).equals("null"))
                                        userCV.put(DatabaseHelper.role_id, userObj.getString(mainActivity.getString(R.string.php_role_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_joining_date)).equals("null"))
                                        userCV.put(DatabaseHelper.joining_date, userObj.getString(mainActivity.getString(R.string.php_joining_date)));
                                    userCV.put(DatabaseHelper.user_active, userObj.getString(mainActivity.getString(R.string.php_user_active)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_name)).equals("null"))
                                        userCV.put(DatabaseHelper.manager_name, userObj.getString(mainActivity.getString(R.string.php_manager_name)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_id)).equals("null"))
                                        userCV.put(DatabaseHelper.manager_id, userObj.getString(mainActivity.getString(R.string.php_manager_id)));
                                    userCV.put(DatabaseHelper.org_id, userObj.getString(mainActivity.getString(R.string.php_org_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_comments)).equals("null"))
                                        userCV.put(DatabaseHelper.comments, userObj.getString(mainActivity.getString(R.string.php_comments)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_user_img)).equals("null"))
                                        userCV.put(DatabaseHelper.user_img, userObj.getString(mainActivity.getString(R.string.php_user_img)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_dot_card_info)).equals("null"))
                                        userCV.put(DatabaseHelper.dot_card_info, userObj.getString(mainActivity.getString(R.string.php_dot_card_info)));
                                    String dotImg = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_dot_card_img)).equals("null")) {
                                        userCV.put(DatabaseHelper.dot_img, userObj.getString(mainActivity.getString(R.string.php_dot_card_img)));
                                        dotImg = userObj.getString(mainActivity.getString(R.string.php_dot_card_img));
                                    }
                                    if (!userObj.getString(mainActivity.getString(R.string.php_license_info)).equals("null"))
                                        userCV.put(DatabaseHelper.lic_info, userObj.getString(mainActivity.getString(R.string.php_license_info)));
                                    String licImg = "";
                                    if (!userObj.getString(mainActivity.getString(R.string.php_license_img)).equals("null")) {
                                        userCV.put(DatabaseHelper.lic_img, userObj.getString(mainActivity.getString(R.string.php_license_img)));
                                        licImg = userObj.getString(mainActivity.getString(R.string.php_license_img));
                                    }
                                    if (!userObj.getString(mainActivity.getString(R.string.php_additional_docs)).equals("null")) {
                                        userCV.put(DatabaseHelper.additional_docs, userObj.getString(mainActivity.getString(R.string.php_additional_docs)));
                                        String userDocs = userObj.getString(mainActivity.getString(R.string.php_additional_docs));
                                        String userAction = userObj.getString(mainActivity.getString(R.string.php_action));
                                        String docUserID = userObj.getString(mainActivity.getString(R.string.php_user_id));
                                        // Document files are fetched unless the row's action is
                                        // "3" or the field is empty.
                                        if (!userAction.equals("3") && userDocs != null && !userDocs.isEmpty()) {
                                            JSONArray allDocs = new JSONObject(userDocs).getJSONArray("All_Documents");
                                            for (int k = 0; k < allDocs.length(); k++) {
                                                if (allDocs.get(k) != null && !allDocs.getString(k).equals("null")) {
                                                    JSONObject docObj = allDocs.getJSONObject(k);
                                                    String docName = docObj.keys().next() + ".txt";
                                                    String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + docUserID + "/Documents";
                                                    // Local copy path: user_doc_storage_dir, then
                                                    // "documents/", then the document name.
                                                    String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "documents/" + docName;
                                                    if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                        sfe.downloadFromS3(s3Path, docName, localPath);
                                                }
                                            }
                                        }
                                    }
                                    userCV.put(DatabaseHelper.action, userObj.getString(mainActivity.getString(R.string.php_action)));

                                    // License and dot images of other users go to user_<id>/lic/
                                    // and user_<id>/dot/ under user_doc_storage_dir, only after
                                    // their row was stored.
                                    if (dbInter.updateOrInsertAllUsers(userCV, userObj.getString(mainActivity.getString(R.string.php_user_id))) > 0) {
                                        String otherUserID = userObj.getString(mainActivity.getString(R.string.php_user_id));
                                        if (licImg != null && !licImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + otherUserID + "/license";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "user_" + otherUserID + "/lic/" + licImg;
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, licImg, localPath);
                                        }
                                        if (dotImg != null && !dotImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + otherUserID + "/dot";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "user_" + otherUserID + "/dot/" + dotImg;
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, dotImg, localPath);
                                        }
                                    }
                                    // Stamped inside the loop, so users stored before a failing
                                    // row keep an advanced timestamp.
                                    tsEdit.putLong(mainActivity.getString(R.string.SPCAllUsersTS), System.currentTimeMillis() / 1000L);
                                    tsEdit.apply();
                                }
                            } catch (JSONException e) {
                                String status = myObj.getString("alluser_data");
                                if (status != null && !status.equals("all_users_are_updated"))
                                    status.equals("all_users_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_vehicle")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray userVehicles = myObj.getJSONArray("allvehicle_data");
                                for (int j = 0; j < userVehicles.length(); j++) {
                                    ContentValues vehCV = new ContentValues();
                                    JSONObject vehicleObj = userVehicles.getJSONObject(j);
                                    // Id, name, make, model, type and active flag are put
                                    // directly; the remaining fields only when not "null".
                                    vehCV.put(DatabaseHelper.veh_id, vehicleObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    vehCV.put(DatabaseHelper.name, vehicleObj.getString(mainActivity.getString(R.string.php_name)));
                                    vehCV.put(DatabaseHelper.make, vehicleObj.getString(mainActivity.getString(R.string.php_make)));
                                    vehCV.put(DatabaseHelper.model, vehicleObj.getString(mainActivity.getString(R.string.php_model)));
                                    vehCV.put(DatabaseHelper.type, vehicleObj.getString(mainActivity.getString(R.string.php_veh_type)));
                                    vehCV.put(DatabaseHelper.veh_active, vehicleObj.getString(mainActivity.getString(R.string.php_veh_active)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_year)).equals("null"))
                                        vehCV.put(DatabaseHelper.year, vehicleObj.getString(mainActivity.getString(R.string.php_year)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_lic_no)).equals("null"))
                                        vehCV.put(DatabaseHelper.license_no, vehicleObj.getString(mainActivity.getString(R.string.php_lic_no)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_vin_no)).equals("null"))
                                        vehCV.put(DatabaseHelper.vin_no, vehicleObj.getString(mainActivity.getString(R.string.php_vin_no)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_veh_img)).equals("null")) {
                                        vehCV.put(DatabaseHelper.veh_img, vehicleObj.getString(mainActivity.getString(R.string.php_veh_img)));
                                        // The vehicle id and image name are queued in vehImgID and
                                        // vehImgName for the download loop below.
                                        vehImgID.add(vehicleObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                        vehImgName.add(vehicleObj.getString(mainActivity.getString(R.string.php_veh_img)));
                                    }
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_starting_odo)).equals("null"))
                                        vehCV.put(DatabaseHelper.starting_odo, vehicleObj.getString(mainActivity.getString(R.string.php_starting_odo)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_primary_meter)).equals("null"))
                                        vehCV.put(DatabaseHelper.primary_meter, vehicleObj.getString(mainActivity.getString(R.string.php_primary_meter)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_width)).equals("null"))
                                        vehCV.put(DatabaseHelper.width, vehicleObj.getString(mainActivity.getString(R.string.php_width)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_length)).equals("null"))
                                        vehCV.put(DatabaseHelper.length, vehicleObj.getString(mainActivity.getString(R.string.php_length)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_height)).equals("null"))
                                        vehCV.put(DatabaseHelper.height, vehicleObj.getString(mainActivity.getString(R.string.php_height)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_weight)).equals("null"))
                                        vehCV.put(DatabaseHelper.weight, vehicleObj.getString(mainActivity.getString(R.string.php_weight)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_cargo_value)).equals("null"))
                                        vehCV.put(DatabaseHelper.cargo_value, vehicleObj.getString(mainActivity.getString(R.string.php_cargo_value)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_max_payload)).equals("null"))
                                        vehCV.put(DatabaseHelper.max_payload, vehicleObj.getString(mainActivity.getString(R.string.php_max_payload)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_front_tyre_info)).equals("null"))
                                        vehCV.put(DatabaseHelper.front_tyre_info, vehicleObj.getString(mainActivity.getString(R.string.php_front_tyre_info)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_front_tyre_psi)).equals("null"))
                                        vehCV.put(DatabaseHelper.front_tyre_psi, vehicleObj.getString(mainActivity.getString(R.string.php_front_tyre_psi)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_rear_tyre_info)).equals("null"))
                                        vehCV.put(DatabaseHelper.rear_tyre_info, vehicleObj.getString(mainActivity.getString(R.string.php_rear_tyre_info)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_rear_tyre_psi)).equals("null"))
                                        vehCV.put(DatabaseHelper.rear_tyre_psi, vehicleObj.getString(mainActivity.getString(R.string.php_rear_tyre_psi)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_fuel_type)).equals("null"))
                                        vehCV.put(DatabaseHelper.fuel_type, vehicleObj.getString(mainActivity.getString(R.string.php_fuel_type)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_fuel_quality)).equals("null"))
                                        vehCV.put(DatabaseHelper.fuel_quality, vehicleObj.getString(mainActivity.getString(R.string.php_fuel_quality)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_oil)).equals("null"))
                                        vehCV.put(DatabaseHelper.oil, vehicleObj.getString(mainActivity.getString(R.string.php_oil)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_oil_capacity)).equals("null"))
                                        vehCV.put(DatabaseHelper.oil_capacity, vehicleObj.getString(mainActivity.getString(R.string.php_oil_capacity)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_fuel_tank_capacity)).equals("null"))
                                        vehCV.put(DatabaseHelper.fuel_tank_capacity, vehicleObj.getString(mainActivity.getString(R.string.php_fuel_tank_capacity)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_custom_specs)).equals("null"))
                                        vehCV.put(DatabaseHelper.custom_specs, vehicleObj.getString(mainActivity.getString(R.string.php_custom_specs)));
                                    if (!vehicleObj.getString(mainActivity.getString(R.string.php_additional_docs)).equals("null")) {
                                        vehCV.put(DatabaseHelper.additional_docs, vehicleObj.getString(mainActivity.getString(R.string.php_additional_docs)));
                                        String vehDocs = vehicleObj.getString(mainActivity.getString(R.string.php_additional_docs));
                                        String vehAction = vehicleObj.getString(mainActivity.getString(R.string.php_action));
                                        String docVehID = vehicleObj.getString(mainActivity.getString(R.string.php_veh_id));
                                        if (!vehAction.equals("3") && vehDocs != null && !vehDocs.isEmpty()) {
                                            JSONArray allDocs = new JSONObject(vehDocs).getJSONArray("All_Documents");
                                            for (int k = 0; k < allDocs.length(); k++) {
                                                if (allDocs.get(k) != null && !allDocs.getString(k).equals("null")) {
                                                    JSONObject docObj = allDocs.getJSONObject(k);
                                                    // A vehicle document entry is an object whose first
                                                    // key maps to an object with an "image" file name.
                                                    // Name and extension split at the last dot:
                                                    // "scan.v2.pdf" gives "scan.v2" and ".pdf". Names
                                                    // without a dot are skipped, and only .pdf, .jpg,
                                                    // .jpeg and .png, matched case-sensitively, are
                                                    // downloaded.
                                                    String docImage = docObj.getJSONObject(docObj.keys().next()).getString("image");
                                                    if (docImage.contains(".")) {
                                                        String ext = docImage.substring(docImage.lastIndexOf("."), docImage.length());
                                                        String docName = docImage.substring(0, docImage.lastIndexOf("."));
                                                        // only pdf and image documents are downloaded
                                                        if (ext.equals(".pdf") || ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png")) {
                                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/vehicle_" + docVehID + "/vehicle_doc";
                                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir) + "vehicle_" + docVehID + "/documents/" + docName + ext;
                                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir), localPath))
                                                                sfe.downloadFromS3(s3Path, docName + ext, localPath);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    vehCV.put(DatabaseHelper.action, vehicleObj.getString(mainActivity.getString(R.string.php_action)));
                                    // Stored by veh_id whether or not the row already exists.
                                    dbInter.updateOrInsertIntoVehicles(vehCV, vehicleObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    tsEdit.putLong(mainActivity.getString(R.string.SPCVehiclesTS), System.currentTimeMillis() / 1000L);
                                    tsEdit.apply();
                                    // Downloads the queued vehicle pictures to
                                    // veh_img_storage_dir/vehicle_<id>/<name>, the path
                                    // storeVehids reads pictures from.
                                    if (vehImgID.size() > 0) {
                                        for (int k = 0; k < vehImgID.size(); k++) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/vehicle_" + vehImgID.get(k);
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.veh_img_storage_dir) + "vehicle_" + vehImgID.get(k) + "/" + vehImgName.get(k);
                                            if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.veh_img_storage_dir), localPath))
                                                sfe.downloadFromS3(s3Path, vehImgName.get(k), localPath);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                String status = myObj.getString("allvehicle_data");
                                if (status != null && !status.equals("all_vehicles_are_updated"))
                                    status.equals("all_vehicles_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_operators")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allVehOps = myObj.getJSONArray("alloperators_data");
                                for (int j = 0; j < allVehOps.length(); j++) {
                                    ContentValues vehOpContentValue = new ContentValues();
                                    JSONObject opObj = allVehOps.getJSONObject(j);
                                    // Each operator row links a user to a vehicle with who
                                    // assigned it and when, and is inserted or updated as a whole.
                                    vehOpContentValue.put(DatabaseHelper.user_id, opObj.getString(mainActivity.getString(R.string.php_user_id)));
                                    vehOpContentValue.put(DatabaseHelper.veh_id, opObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    vehOpContentValue.put(DatabaseHelper.assigned_by_id, opObj.getString(mainActivity.getString(R.string.php_assigned_by)));
                                    vehOpContentValue.put(DatabaseHelper.assigned_date, opObj.getString(mainActivity.getString(R.string.php_last_upd_at)));
                                    vehOpContentValue.put(DatabaseHelper.action, opObj.getString(mainActivity.getString(R.string.php_action)));
                                    dbInter.updateOrInsertIntoOpVeh(vehOpContentValue);
                                }
                                // For role 3 any returned assignment makes onPostExecute start a
                                // second run that asks for the full vehicle list.
                                if (allVehOps.length() > 0 && role_id == 3)
                                    downloadVehsAgain = true;
                                tsEdit.putLong(mainActivity.getString(R.string.SPCOpVehTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                String status = myObj.getString("alloperators_data");
                                if (status != null && !status.equals("all_operators_are_updated"))
                                    status.equals("all_operators_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_fillups")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allFillUps = myObj.getJSONArray("allfillups_data");
                                FillupRecord myFill;
                                // Each fillup becomes a FillupRecord; server dates are seconds and
                                // become milliseconds, so 90 becomes 90000.
                                for (int j = 0; j < allFillUps.length(); j++) {
                                    myFill = new FillupRecord();
                                    JSONObject fillObj = allFillUps.getJSONObject(j);
                                    myFill.setFillupID(fillObj.getString(mainActivity.getString(R.string.php_fillup_id)));
                                    myFill.setOrgID(fillObj.getInt(mainActivity.getString(R.string.php_org_id)));
                                    myFill.setVehId(fillObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    myFill.setUserId(fillObj.getString(mainActivity.getString(R.string.php_user_id)));
                                    myFill.setFillupDate(fillObj.getLong(mainActivity.getString(R.string.php_fillup_date)) * 1000L);
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_odo)).equals("null"))
                                        myFill.setOdo(Float.valueOf(fillObj.getString(mainActivity.getString(R.string.php_odo))));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_odo_unit)).equals("null"))
                                        myFill.setOdoUnt(fillObj.getString(mainActivity.getString(R.string.php_odo_unit)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_qty)).equals("null"))
                                        myFill.setQty(Float.valueOf(fillObj.getString(mainActivity.getString(R.string.php_qty))));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_qty_unit)).equals("null"))
                                        myFill.setQtyUnt(fillObj.getString(mainActivity.getString(R.string.php_qty_unit)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_p_fill)).equals("null"))
                                        myFill.setPFill(fillObj.getInt(mainActivity.getString(R.string.php_p_fill)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_m_fill)).equals("null"))
                                        myFill.setMFill(fillObj.getInt(mainActivity.getString(R.string.php_m_fill)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_total_cost)).equals("null"))
                                        myFill.setTotalCost(Float.valueOf(fillObj.getString(mainActivity.getString(R.string.php_total_cost))));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_currency)).equals("null"))
                                        myFill.setCurr(fillObj.getString(mainActivity.getString(R.string.php_currency)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_fuel_type)).equals("null"))
                                        myFill.setFuelType(fillObj.getString(mainActivity.getString(R.string.php_fuel_type)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_octane)).equals("null"))
                                        myFill.setOctane(fillObj.getInt(mainActivity.getString(R.string.php_octane)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_fuel_brand)).equals("null"))
                                        myFill.setFuelBrand(fillObj.getString(mainActivity.getString(R.string.php_fuel_brand)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_filling_station)).equals("null"))
                                        myFill.setFillStation(fillObj.getString(mainActivity.getString(R.string.php_filling_station)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_transaction_type)).equals("null"))
                                        myFill.setTransactionType(fillObj.getString(mainActivity.getString(R.string.php_transaction_type)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_card_number)).equals("null"))
                                        myFill.setCardNumber(fillObj.getString(mainActivity.getString(R.string.php_card_number)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_filled_by)).equals("null"))
                                        myFill.setFilledBy(fillObj.getString(mainActivity.getString(R.string.php_filled_by)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_latitude)).equals("null"))
                                        myFill.setLatitude(fillObj.getDouble(mainActivity.getString(R.string.php_latitude)));
                                    if (!fillObj.getString(mainActivity.getString(R.string.php_longitude)).equals("null"))
                                        myFill.setLongitude(fillObj.getDouble(mainActivity.getString(R.string.php_longitude)));
                                    myFill.setComments(fillObj.getString(mainActivity.getString(R.string.php_comments)));
                                    myFill.setReceiptImgName(fillObj.getString(mainActivity.getString(R.string.php_receipt_img_name)));
                                    myFill.setAction(fillObj.getInt(mainActivity.getString(R.string.php_action)));

                                    // servicesUpVeh collects, without duplicates, the vehicles
                                    // whose fillups, services or expenses changed in this run.
                                    if (dbInter.addOrUpdateFillup(myFill, mainActivity.getString(R.string.odometer)) > 0) {
                                        if (!servicesUpVeh.contains(fillObj.getString(mainActivity.getString(R.string.php_veh_id))))
                                            servicesUpVeh.add(fillObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    }
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCFillupsTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                String status = myObj.getString("allfillups_data");
                                if (status != null && !status.equals("all_fillups_are_updated"))
                                    status.equals("all_fillups_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_services")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allServices = myObj.getJSONArray("allservice_data");
                                for (int j = 0; j < allServices.length(); j++) {
                                    JSONObject serviceObj = allServices.getJSONObject(j);
                                    ContentValues serviceCV = new ContentValues();
                                    serviceCV.put(DatabaseHelper.service_id, serviceObj.getString(getString(R.string.php_service_id)));
                                    serviceCV.put(DatabaseHelper.org_id, serviceObj.getString(getString(R.string.php_org_id)));
                                    serviceCV.put(DatabaseHelper.veh_id, serviceObj.getString(getString(R.string.php_veh_id)));
                                    serviceCV.put(DatabaseHelper.user_id, serviceObj.getString(getString(R.string.php_user_id)));
                                    // Same seconds-to-milliseconds conversion for the service
                                    // date.
                                    serviceCV.put(DatabaseHelper.service_date, serviceObj.getLong(getString(R.string.php_service_date)) * 1000L);
                                    serviceCV.put(DatabaseHelper.odo, serviceObj.getString(getString(R.string.php_odo)));
                                    serviceCV.put(DatabaseHelper.odo_unit, serviceObj.getString(getString(R.string.php_odo_unit)));
                                    serviceCV.put(DatabaseHelper.labor_cost, serviceObj.getString(getString(R.string.php_labor_cost)));
                                    serviceCV.put(DatabaseHelper.parts_cost, serviceObj.getString(getString(R.string.php_parts_cost)));
                                    serviceCV.put(DatabaseHelper.total_cost, serviceObj.getString(getString(R.string.php_total_cost)));
                                    if (!serviceObj.getString(mainActivity.getString(R.string.php_currency)).equals("null"))
                                        serviceCV.put(DatabaseHelper.currency, serviceObj.getString(getString(R.string.php_currency)));
                                    serviceCV.put(DatabaseHelper.service_station, serviceObj.getString(getString(R.string.php_service_station)));
                                    serviceCV.put(DatabaseHelper.service_task_ids, serviceObj.getString(getString(R.string.php_service_task_ids)));
                                    serviceCV.put(DatabaseHelper.transaction_type, serviceObj.getString(getString(R.string.php_transaction_type)));
                                    if (!serviceObj.getString(mainActivity.getString(R.string.php_card_number)).equals("null"))
                                        serviceCV.put(DatabaseHelper.card_number, serviceObj.getString(getString(R.string.php_card_number)));
                                    if (!serviceObj.getString(mainActivity.getString(R.string.php_serviced_by)).equals("null"))
                                        serviceCV.put(DatabaseHelper.serviced_by, serviceObj.getString(getString(R.string.php_serviced_by)));
                                    if (!serviceObj.getString(mainActivity.getString(R.string.php_latitude)).equals("null"))
                                        serviceCV.put(DatabaseHelper.latitude, serviceObj.getString(getString(R.string.php_latitude)));
                                    if (!serviceObj.getString(mainActivity.getString(R.string.php_longitude)).equals("null"))
                                        serviceCV.put(DatabaseHelper.longitude, serviceObj.getString(getString(R.string.php_longitude)));
                                    serviceCV.put(DatabaseHelper.receipt_img_name, serviceObj.getString(getString(R.string.php_receipt_img_name)));
                                    serviceCV.put(DatabaseHelper.comments, serviceObj.getString(getString(R.string.php_comments)));
                                    serviceCV.put(DatabaseHelper.action, serviceObj.getString(getString(R.string.php_action)));

                                    if (dbInter.updateOrInsertService(serviceCV) > 0 && !servicesUpVeh.contains(serviceObj.getString(mainActivity.getString(R.string.php_veh_id))))
                                        servicesUpVeh.add(serviceObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCServicesTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                String status = myObj.getString("allservice_data");
                                if (status != null && !status.equals("all_services_are_updated"))
                                    status.equals("all_services_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_servicetasks")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allServiceTasks = myObj.getJSONArray("allservicetasks_data");
                                for (int j = 0; j < allServiceTasks.length(); j++) {
                                    JSONObject taskObj = allServiceTasks.getJSONObject(j);
                                    ContentValues taskCV = new ContentValues();
                                    taskCV.put(DatabaseHelper.service_task_id, taskObj.getString(getString(R.string.php_service_task_id)));
                                    taskCV.put(DatabaseHelper.org_id, taskObj.getString(getString(R.string.php_org_id)));
                                    taskCV.put(DatabaseHelper.service_task_name, taskObj.getString(getString(R.string.php_service_task_name)));
                                    taskCV.put(DatabaseHelper.veh_id, taskObj.getString(getString(R.string.php_veh_id)));
                                    taskCV.put(DatabaseHelper.recurring, taskObj.getString(getString(R.string.php_recurring)));
                                    taskCV.put(DatabaseHelper.comments, taskObj.getString(getString(R.string.php_comments)));
                                    taskCV.put(DatabaseHelper.action, taskObj.getString(getString(R.string.php_action)));

                                    dbInter.updateOrInsertServiceTask(taskCV);
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCServiceTasksTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("allservicetasks_data");
                                if (status != null && !status.equals("all_servicetasks_are_updated"))
                                    status.equals("all_servicestasks_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_expenses")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allExpenses = myObj.getJSONArray("allexpense_data");
                                for (int j = 0; j < allExpenses.length(); j++) {
                                    JSONObject expenseObj = allExpenses.getJSONObject(j);
                                    ContentValues expenseCV = new ContentValues();
                                    expenseCV.put(DatabaseHelper.expense_id, expenseObj.getString(getString(R.string.php_expense_id)));
                                    expenseCV.put(DatabaseHelper.org_id, expenseObj.getString(getString(R.string.php_org_id)));
                                    expenseCV.put(DatabaseHelper.veh_id, expenseObj.getString(getString(R.string.php_veh_id)));
                                    expenseCV.put(DatabaseHelper.user_id, expenseObj.getString(getString(R.string.php_user_id)));
                                    expenseCV.put(DatabaseHelper.expense_date, expenseObj.getLong(getString(R.string.php_expense_date)) * 1000L);
                                    expenseCV.put(DatabaseHelper.odo, expenseObj.getString(getString(R.string.php_odo)));
                                    expenseCV.put(DatabaseHelper.odo_unit, expenseObj.getString(getString(R.string.php_odo_unit)));
                                    expenseCV.put(DatabaseHelper.cost, expenseObj.getString(getString(R.string.php_cost)));
                                    expenseCV.put(DatabaseHelper.total_cost, expenseObj.getString(getString(R.string.php_total_cost)));
                                    if (!expenseObj.getString(mainActivity.getString(R.string.php_currency)).equals("null"))
                                        expenseCV.put(DatabaseHelper.currency, expenseObj.getString(getString(R.string.php_currency)));
                                    expenseCV.put(DatabaseHelper.vendor, expenseObj.getString(getString(R.string.php_vendor)));
                                    expenseCV.put(DatabaseHelper.expense_task_ids, expenseObj.getString(getString(R.string.php_expense_task_ids)));
                                    expenseCV.put(DatabaseHelper.transaction_type, expenseObj.getString(getString(R.string.php_transaction_type)));
                                    if (!expenseObj.getString(mainActivity.getString(R.string.php_card_number)).equals("null"))
                                        expenseCV.put(DatabaseHelper.card_number, expenseObj.getString(getString(R.string.php_card_number)));
                                    if (!expenseObj.getString(mainActivity.getString(R.string.php_expense_by)).equals("null"))
                                        expenseCV.put(DatabaseHelper.expense_by, expenseObj.getString(getString(R.string.php_expense_by)));
                                    if (!expenseObj.getString(mainActivity.getString(R.string.php_latitude)).equals("null"))
                                        expenseCV.put(DatabaseHelper.latitude, expenseObj.getString(getString(R.string.php_latitude)));
                                    if (!expenseObj.getString(mainActivity.getString(R.string.php_longitude)).equals("null"))
                                        expenseCV.put(DatabaseHelper.longitude, expenseObj.getString(getString(R.string.php_longitude)));
                                    expenseCV.put(DatabaseHelper.receipt_img_name, expenseObj.getString(getString(R.string.php_receipt_img_name)));
                                    expenseCV.put(DatabaseHelper.comments, expenseObj.getString(getString(R.string.php_comments)));
                                    expenseCV.put(DatabaseHelper.action, expenseObj.getString(getString(R.string.php_action)));

                                    if (dbInter.updateOrInsertExpense(expenseCV) > 0 && !servicesUpVeh.contains(expenseObj.getString(mainActivity.getString(R.string.php_veh_id))))
                                        servicesUpVeh.add(expenseObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCExpensesTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                String status = myObj.getString("allexpense_data");
                                if (status != null && !status.equals("all_expenses_are_updated"))
                                    status.equals("all_expenses_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_expensetasks")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allExpenseTasks = myObj.getJSONArray("allexpensetasks_data");
                                for (int j = 0; j < allExpenseTasks.length(); j++) {
                                    JSONObject taskObj = allExpenseTasks.getJSONObject(j);
                                    ContentValues taskCV = new ContentValues();
                                    taskCV.put(DatabaseHelper.expense_task_id, taskObj.getString(getString(R.string.php_expense_task_id)));
                                    taskCV.put(DatabaseHelper.org_id, taskObj.getString(getString(R.string.php_org_id)));
                                    taskCV.put(DatabaseHelper.expense_task_name, taskObj.getString(getString(R.string.php_expense_task_name)));
                                    taskCV.put(DatabaseHelper.veh_id, taskObj.getString(getString(R.string.php_veh_id)));
                                    taskCV.put(DatabaseHelper.recurring, taskObj.getString(getString(R.string.php_recurring)));
                                    taskCV.put(DatabaseHelper.comments, taskObj.getString(getString(R.string.php_comments)));
                                    taskCV.put(DatabaseHelper.action, taskObj.getString(getString(R.string.php_action)));

                                    dbInter.updateOrInsertExpenseTask(taskCV);
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCExpenseTasksTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("allexpensetasks_data");
                                if (status != null && !status.equals("all_expensetasks_are_updated"))
                                    status.equals("all_expensestasks_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_reminders")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allReminders = myObj.getJSONArray("all_remindersdata");
                                for (int j = 0; j < allReminders.length(); j++) {
                                    JSONObject reminderObj = allReminders.getJSONObject(j);
                                    ContentValues reminderCV = new ContentValues();
                                    // due_days and action are kept in locals because they also
                                    // decide the alarm after the row is stored.
                                    int serverDueDays = reminderObj.getInt(getString(R.string.php_due_days));
                                    int serverAction = reminderObj.getInt(getString(R.string.php_action));
                                    String reminderID = reminderObj.getString(getString(R.string.php_reminder_id));
                                    reminderCV.put(DatabaseHelper.reminder_id, reminderID);
                                    reminderCV.put(DatabaseHelper.org_id, reminderObj.getString(getString(R.string.php_org_id)));
                                    if (!reminderObj.getString(getString(R.string.php_service_task_id)).equals("null"))
                                        reminderCV.put(DatabaseHelper.service_task_id, reminderObj.getString(getString(R.string.php_service_task_id)));
                                    if (!reminderObj.getString(getString(R.string.php_expense_task_id)).equals("null"))
                                        reminderCV.put(DatabaseHelper.expense_task_id, reminderObj.getString(getString(R.string.php_expense_task_id)));
                                    reminderCV.put(DatabaseHelper.veh_id, reminderObj.getString(getString(R.string.php_veh_id)));
                                    if (!reminderObj.getString(getString(R.string.php_last_date_of_service)).equals("null"))
                                        reminderCV.put(DatabaseHelper.last_date_of_service, reminderObj.getLong(getString(R.string.php_last_date_of_service)) * 1000L);
                                    if (!reminderObj.getString(getString(R.string.php_last_odo_of_service)).equals("null"))
                                        reminderCV.put(DatabaseHelper.last_odo_of_service, reminderObj.getString(getString(R.string.php_last_odo_of_service)));
                                    reminderCV.put(DatabaseHelper.due_days, serverDueDays);
                                    reminderCV.put(DatabaseHelper.due_odo, reminderObj.getString(getString(R.string.php_due_odo)));
                                    reminderCV.put(DatabaseHelper.days_threshold, reminderObj.getString(getString(R.string.php_days_threshold)));
                                    reminderCV.put(DatabaseHelper.odo_threshold, reminderObj.getString(getString(R.string.php_odo_threshold)));
                                    if (!reminderObj.getString(getString(R.string.php_description)).equals("null"))
                                        reminderCV.put(DatabaseHelper.comments, reminderObj.getString(getString(R.string.php_description)));
                                    if (!reminderObj.getString(getString(R.string.php_emails_recipients)).equals("null"))
                                        reminderCV.put(DatabaseHelper.email_recipients, reminderObj.getString(getString(R.string.php_emails_recipients)));
                                    reminderCV.put(DatabaseHelper.type, reminderObj.getString(getString(R.string.php_type)));
                                    reminderCV.put(DatabaseHelper.action, serverAction);

                                    dbInter.updateOrInsertReminders(reminderCV);
                                    // Alarm time = last service (seconds to milliseconds) +
                                    // due_days days − days_threshold days. Example: due_days 30
                                    // and threshold 5 fire 25 days after the last service. The
                                    // 1000L factor makes each product a long, so large day counts
                                    // do not overflow int.
                                    if (serverDueDays > 0 && serverAction != 3) { // set up the due date alarm
                                        sfe.createDueDaysAlarm(reminderID,
                                                (reminderObj.getLong(getString(R.string.php_last_date_of_service)) * 1000L) + (serverDueDays * 1000L * 60L * 60L * 24L) -
                                                        (reminderObj.getLong(getString(R.string.php_days_threshold)) * 1000L * 60L * 60L * 24L),
                                                dbInter.fetchServiceNameFromTaskID(reminderObj.getString(getString(R.string.php_service_task_id))), reminderObj.getString(getString(R.string.php_veh_id)), 0);
                                    } else if (serverAction == 3) // action 3: remove the alarm of the reminder
                                        sfe.deleteDueDaysAlarm(reminderID);

                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCRemindersTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_remindersdata");
                                if (status != null && !status.equals("all_reminders_are_updated"))
                                    status.equals("all_reminders_not_available");
                            }
                        } else if (success == 0)
                            return "sync err";
                    } else if (key.equals("all_mileage")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        // From this part on, a success of 0 is not treated as an error; the part
                        // is simply skipped.
                        if (success == 1) {
                            try {
                                JSONArray allMileage = myObj.getJSONArray("allmileage_data");
                                for (int j = 0; j < allMileage.length(); j++) {
                                    JSONObject mileageObj = allMileage.getJSONObject(j);

                                    // Mileage fields sent as "null" become an empty user id, empty
                                    // comments or a 0 reading.
                                    String semUserID = "";
                                    if (!mileageObj.getString(getString(R.string.php_user_id)).equals("null"))
                                        semUserID = mileageObj.getString(getString(R.string.php_user_id));

                                    String comments = "";
                                    if (!mileageObj.getString(getString(R.string.php_comments)).equals("null"))
                                        comments = mileageObj.getString(getString(R.string.php_comments));

                                    float startOdo = 0;
                                    if (!mileageObj.getString(getString(R.string.php_starting_odo)).equals("null"))
                                        startOdo = (float) mileageObj.getDouble(getString(R.string.php_starting_odo));

                                    float endOdo = 0;
                                    if (!mileageObj.getString(getString(R.string.php_ending_odo)).equals("null"))
                                        endOdo = (float) mileageObj.getDouble(getString(R.string.php_ending_odo));

                                    // Stored by the server id, with the timestamp turned into
                                    // milliseconds.
                                    dbInter.insertOrUpdateIntoSEM(mileageObj.getInt(getString(R.string.php_id)),
                                            mileageObj.getInt(getString(R.string.php_org_id)),
                                            semUserID, startOdo, endOdo, mileageObj.getString(getString(R.string.php_veh_id)),
                                            mileageObj.getLong(getString(R.string.php_timestamp)) * 1000L,
                                            comments, mileageObj.getInt(getString(R.string.php_action)));
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCSEMTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("allmileage_data");
                                if (status != null && !status.equals("all_mileage_are_updated"))
                                    status.equals("all_mileage_not_available");
                            }
                        }
                    } else if (key.equals("all_payment")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allPayment = myObj.getJSONArray("all_payment_data");
                                // Only the first payment record is read and stored.
                                ContentValues payCV = new ContentValues();
                                JSONObject payObj = allPayment.getJSONObject(0);
                                if (!payObj.getString(getString(R.string.php_my_prod_id)).equals("null"))
                                    payCV.put(DatabaseHelper.my_prod_id, payObj.getString(mainActivity.getString(R.string.php_my_prod_id)));
                                payCV.put(DatabaseHelper.status, payObj.getString(mainActivity.getString(R.string.php_status)));
                                payCV.put(DatabaseHelper.end_date, payObj.getString(mainActivity.getString(R.string.php_end_date)));
                                if (!payObj.getString(getString(R.string.php_ios_transaction_id)).equals("null"))
                                    payCV.put(DatabaseHelper.ios_transaction_id, payObj.getString(mainActivity.getString(R.string.php_ios_transaction_id)));
                                if (!payObj.getString(getString(R.string.php_android_purchase_token)).equals("null"))
                                    payCV.put(DatabaseHelper.android_purchase_token, payObj.getString(mainActivity.getString(R.string.php_android_purchase_token)));

                                dbInter.insertIntoPaymentStatus(payCV);

                                tsEdit.putLong(mainActivity.getString(R.string.SPCPaymentStatusTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (key.equals("all_trips")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allTrips = myObj.getJSONArray("all_tripsdata");
                                for (int j = 0; j < allTrips.length(); j++) {
                                    JSONObject tripObj = allTrips.getJSONObject(j);
                                    ContentValues tripCV = new ContentValues();
                                    // trip_id ends up holding the id of the last trip in the list.
                                    trip_id = tripObj.getString(getString(R.string.php_trip_id_ulf));
                                    tripCV.put(DatabaseHelper.trip_id, tripObj.getString(getString(R.string.php_trip_id_ulf)));
                                    tripCV.put(DatabaseHelper.org_id, tripObj.getString(getString(R.string.php_org_id)));
                                    tripCV.put(DatabaseHelper.veh_id, tripObj.getString(getString(R.string.php_veh_id)));
                                    tripCV.put(DatabaseHelper.user_id, tripObj.getString(getString(R.string.php_user_id)));
                                    tripCV.put(DatabaseHelper.dep_date, tripObj.getLong(getString(R.string.php_dep_date_ulf)) * 1000L);
                                    tripCV.put(DatabaseHelper.dep_odo, tripObj.getString(getString(R.string.php_dep_odo_ulf)));
                                    // Locations, linked fillups, expenses, income, driver, receipt
                                    // and comments are stored as "" instead of "null".
                                    String depLoc = "";
                                    if (!tripObj.getString(getString(R.string.php_dep_loc_ulf)).equals("null"))
                                        depLoc = tripObj.getString(getString(R.string.php_dep_loc_ulf));
                                    tripCV.put(DatabaseHelper.dep_loc, depLoc);
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_arr_date_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.arr_date, tripObj.getLong(getString(R.string.php_arr_date_ulf)) * 1000L);
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_arr_odo_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.arr_odo, tripObj.getString(getString(R.string.php_arr_odo_ulf)));
                                    String arrLoc = "";
                                    if (!tripObj.getString(getString(R.string.php_arr_loc_ulf)).equals("null"))
                                        arrLoc = tripObj.getString(getString(R.string.php_arr_loc_ulf));
                                    tripCV.put(DatabaseHelper.arr_loc, arrLoc);
                                    tripCV.put(DatabaseHelper.odo_unit, tripObj.getString(getString(R.string.php_odo_unit)));
                                    tripCV.put(DatabaseHelper.trip_distance, tripObj.getString(getString(R.string.php_trip_dist_ulf)));
                                    tripCV.put(DatabaseHelper.trip_time, tripObj.getString(getString(R.string.php_trip_time_ulf)));
                                    String tripFillups = "";
                                    if (!tripObj.getString(getString(R.string.php_trip_fillups_ulf)).equals("null"))
                                        tripFillups = tripObj.getString(getString(R.string.php_trip_fillups_ulf));
                                    tripCV.put(DatabaseHelper.trip_fillups, tripFillups);
                                    String tripExpenses = "";
                                    if (!tripObj.getString(getString(R.string.php_trip_exp_ulf)).equals("null"))
                                        tripExpenses = tripObj.getString(getString(R.string.php_trip_exp_ulf));
                                    tripCV.put(DatabaseHelper.trip_expenses, tripExpenses);
                                    String tripIncome = "";
                                    if (!tripObj.getString(getString(R.string.php_trip_inc_ulf)).equals("null"))
                                        tripIncome = tripObj.getString(getString(R.string.php_trip_inc_ulf));
                                    tripCV.put(DatabaseHelper.trip_income, tripIncome);
                                    String tripBy = "";
                                    if (!tripObj.getString(getString(R.string.php_trip_by_ulf)).equals("null"))
                                        tripBy = tripObj.getString(getString(R.string.php_trip_by_ulf));
                                    tripCV.put(DatabaseHelper.trip_by, tripBy);
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_dep_lat_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.dep_latitude, tripObj.getString(getString(R.string.php_dep_lat_ulf)));
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_dep_longi_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.dep_longitude, tripObj.getString(getString(R.string.php_dep_longi_ulf)));
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_arr_lat_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.arr_latitude, tripObj.getString(getString(R.string.php_arr_lat_ulf)));
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_arr_longi_ulf)).equals("null"))
                                        tripCV.put(DatabaseHelper.arr_longitude, tripObj.getString(getString(R.string.php_arr_longi_ulf)));
                                    String receiptName = "";
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_trip_receipt_img_name_ulf)).equals("null"))
                                        receiptName = tripObj.getString(mainActivity.getString(R.string.php_trip_receipt_img_name_ulf));
                                    tripCV.put(DatabaseHelper.receipt_img_name, receiptName);
                                    String tripComments = "";
                                    if (!tripObj.getString(mainActivity.getString(R.string.php_comments)).equals("null"))
                                        tripComments = tripObj.getString(mainActivity.getString(R.string.php_comments));
                                    tripCV.put(DatabaseHelper.comments, tripComments);
                                    tripCV.put(DatabaseHelper.action, tripObj.getString(getString(R.string.php_action)));

                                    dbInter.insertOrUpdateIntoTrip(tripCV);
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCTripsTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_tripsdata");
                                if (status != null && !status.equals("all_trips_are_updated"))
                                    status.equals("all_trips_not_available");
                            }
                        }
                    } else if (key.equals("all_incomes")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allIncome = myObj.getJSONArray("all_incomedata");
                                for (int j = 0; j < allIncome.length(); j++) {
                                    JSONObject incomeObj = allIncome.getJSONObject(j);
                                    ContentValues incomeCV = new ContentValues();
                                    incomeCV.put(DatabaseHelper.income_id, incomeObj.getString(getString(R.string.php_income_id_ulf)));
                                    incomeCV.put(DatabaseHelper.org_id, incomeObj.getString(getString(R.string.php_org_id)));
                                    incomeCV.put(DatabaseHelper.veh_id, incomeObj.getString(getString(R.string.php_veh_id)));
                                    incomeCV.put(DatabaseHelper.user_id, incomeObj.getString(getString(R.string.php_user_id)));
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_income_date_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.income_date, incomeObj.getLong(getString(R.string.php_income_date_ulf)) * 1000L);
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_income_desc_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.income_desc, incomeObj.getString(getString(R.string.php_income_desc_ulf)));
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_invoice_number_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.invoice_number, incomeObj.getString(getString(R.string.php_invoice_number_ulf)));
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_billed_to_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.billed_to, incomeObj.getString(getString(R.string.php_billed_to_ulf)));
                                    // income_amt is stored as a double; the other income fields as
                                    // text.
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_income_amount_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.income_amt, incomeObj.getDouble(getString(R.string.php_income_amount_ulf)));
                                    if (!incomeObj.getString(mainActivity.getString(R.string.php_income_paid_ulf)).equals("null"))
                                        incomeCV.put(DatabaseHelper.income_paid, incomeObj.getString(getString(R.string.php_income_paid_ulf)));
                                    incomeCV.put(DatabaseHelper.action, incomeObj.getString(getString(R.string.php_action)));

                                    dbInter.insertOrUpdateIntoIncome(incomeCV);
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCIncomeTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_incomedata");
                                if (status != null && !status.equals("all_incomes_are_updated"))
                                    status.equals("all_incomes_not_available");
                            }
                        }
                    } else if (key.equals("all_inspection_task")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allInsptionTask = myObj.getJSONArray("all_inspection_task_data");
                                for (int j = 0; j < allInsptionTask.length(); j++) {
                                    JSONObject taskObj = allInsptionTask.getJSONObject(j);
                                    ContentValues taskCV = new ContentValues();
                                    taskCV.put(DatabaseHelper.task_id, taskObj.getString(getString(R.string.php_task_id)));
                                    taskCV.put(DatabaseHelper.desc, taskObj.getString(getString(R.string.php_description)));

                                    if (!taskObj.getString(mainActivity.getString(R.string.php_task_name)).equals("null"))
                                        taskCV.put(DatabaseHelper.task_name, taskObj.getString(getString(R.string.php_task_name)));
                                    taskCV.put(DatabaseHelper.pass_required, taskObj.getString(getString(R.string.php_pass_fail)));
                                    if (!taskObj.getString(mainActivity.getString(R.string.php_values)).equals("null"))
                                        taskCV.put(DatabaseHelper.value_required, taskObj.getString(getString(R.string.php_values)));

                                    if (!taskObj.getString(mainActivity.getString(R.string.php_imgcaptured)).equals("null"))
                                        taskCV.put(DatabaseHelper.image_required, taskObj.getString(getString(R.string.php_imgcaptured)));

                                    taskCV.put(DatabaseHelper.action, taskObj.getString(getString(R.string.php_action)));

                                    dbInter.insertOrUpdateIntoInspectionTaskTable(taskCV);

                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPInspectionTaskTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_inspection_task_data");
                                if (status != null && !status.equals("all_inspection_task_are_updated"))
                                    status.equals("all_inspection_task_not_available");
                            }
                        }
                    } else if (key.equals("all_inspectionforms")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allInspectionForms = myObj.getJSONArray("all_dalvovo_data");
                                for (int j = 0; j < allInspectionForms.length(); j++) {
                                    JSONObject formObj = allInspectionForms.getJSONObject(j);
                                    ContentValues formCV = new ContentValues();
                                    formCV.put(DatabaseHelper.form_id, formObj.getString(getString(R.string.php_form_id)));
                                    formCV.put(DatabaseHelper.desc, formObj.getString(getString(R.string.php_description)));

                                    if (!formObj.getString(mainActivity.getString(R.string.php_form_name)).equals("null"))
                                        formCV.put(DatabaseHelper.form_name, formObj.getString(getString(R.string.php_form_name)));
                                    if (!formObj.getString(mainActivity.getString(R.string.php_inspection_task_ids)).equals("null"))
                                        formCV.put(DatabaseHelper.task_ids, formObj.getString(getString(R.string.php_inspection_task_ids)));

                                    formCV.put(DatabaseHelper.action, formObj.getString(getString(R.string.php_action)));

                                    dbInter.insertOrUpdateIntoInspectionFormTable(formCV);

                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCInspectionFormsTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_dalvovo_data");
                                if (status != null && !status.equals("all_inspection_task_are_updated"))
                                    status.equals("all_dalvovo_not_available");
                            }
                        }
                    } else if (key.equals("all_inspections")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                JSONArray allInspections = myObj.getJSONArray("all_inspections_data");
                                // each inspection is stored from its own values; the last one is stored again after the loop
                                for (int j = 0; j < allInspections.length(); j++) {
                                    JSONObject inspectionObj = allInspections.getJSONObject(j);
                                    // Each inspection starts from fresh ContentValues, so keys
                                    // guarded by a "null" test are left out when the current
                                    // inspection sends "null".
                                    inspectionContentValues = new ContentValues();
                                    inspectionContentValues.put(DatabaseHelper.inspection_id, inspectionObj.getString(getString(R.string.php_inspection_id)));
                                    inspectionContentValues.put(DatabaseHelper.veh_id, inspectionObj.getString(getString(R.string.php_veh_id)));
                                    inspectionContentValues.put(DatabaseHelper.form_id, inspectionObj.getString(getString(R.string.php_form_id)));
                                    inspectionContentValues.put(DatabaseHelper.comments, inspectionObj.getString(getString(R.string.php_comments)));

                                    if (!inspectionObj.getString(mainActivity.getString(R.string.php_inspec_date)).equals("null"))
                                        inspectionContentValues.put(DatabaseHelper.date, inspectionObj.getLong(getString(R.string.php_inspec_date)) * 1000L);

                                    if (!inspectionObj.getString(mainActivity.getString(R.string.php_inspection_by)).equals("null"))
                                        inspectionContentValues.put(DatabaseHelper.inspection_by, inspectionObj.getString(getString(R.string.php_inspection_by)));

                                    inspectionContentValues.put(DatabaseHelper.action, inspectionObj.getString(getString(R.string.php_action)));
                                    dbInter.insertOrUpdateIntoInspectionsTable(inspectionContentValues);
                                }
                                tsEdit.putLong(mainActivity.getString(R.string.SPCInspectionsTS), System.currentTimeMillis() / 1000L);
                                tsEdit.apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_inspections_data");
                                if (status != null && !status.equals("all_inspections_are_updated"))
                                    status.equals("all_inspections_not_available");
                            }
                        }
                    } else if (key.equals("all_inspectiondetails")) {
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                // The details array is only held here and written after the loop.
                                allInspectionDetails = myObj.getJSONArray("all_inspectiondetails_data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String status = myObj.getString("all_inspectiondetails_data");
                                if (status != null && !status.equals("all_inspectiondetails_are_updated"))
                                    status.equals("all_inspectiondetails_not_available");
                            }
                        }
                    }
                }

                // Inspection details are stored only after the inspection itself was stored
                if (!inspectionContentValues.containsKey(DatabaseHelper.inspection_id))
                    return "pass";
                // Reached only when this response carried at least one inspection; otherwise
                // "pass" was returned above without storing or stamping the details. The last
                // inspection is written again, and -1 skips the details while still reporting
                // pass.
                long result = dbInter.insertOrUpdateIntoInspectionsTable(inspectionContentValues);
                if (result == -1)
                    return "pass";

                try {
                    // A malformed detail row ends with "inspection err", which onPostExecute
                    // reports with the same sync error toast.
                    for (int j = 0; j < allInspectionDetails.length(); j++) {
                        JSONObject detailObj = allInspectionDetails.getJSONObject(j);
                        ContentValues detailCV = new ContentValues();
                        detailCV.put(DatabaseHelper.inspection_detail_id, detailObj.getString(getString(R.string.php_inspection_details_id)));
                        detailCV.put(DatabaseHelper.inspection_id, detailObj.getString(getString(R.string.php_inspection_id)));
                        detailCV.put(DatabaseHelper.task_id, detailObj.getString(getString(R.string.php_task_id)));
                        detailCV.put(DatabaseHelper.comments, detailObj.getString(getString(R.string.php_comments)));
                        detailCV.put(DatabaseHelper.pass, detailObj.getString(getString(R.string.php_pass)));
                        detailCV.put(DatabaseHelper.value, detailObj.getString(getString(R.string.php_value)));
                        detailCV.put(DatabaseHelper.image, detailObj.getString(getString(R.string.php_imgcaptur)));
                        detailCV.put(DatabaseHelper.action, detailObj.getString(getString(R.string.php_action)));
                        dbInter.insertOrUpdateIntoInspectionsDetailsable(detailCV);
                    }
                    tsEdit.putLong(mainActivity.getString(R.string.SPCInspectionDetailsTS), System.currentTimeMillis() / 1000L);
                    tsEdit.apply();
                    return "pass";
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "inspection err";
                }
            } catch (JSONException e) {
                // Any JSONException outside the per-part handlers, such as a missing "key",
                // "value" or "success", is a sync error.
                e.printStackTrace();
                return "sync err";
            }
        }

        /**
         * Compares canonical paths, which resolve "." and ".." and symbolic links. Example: base
         * /data/x and local /data/x/../y resolve to /data/y, which lacks the "/data/x/" prefix, so
         * false; the added separator also rejects a sibling like /data/xy. An IOException counts
         * as outside.
         */
        private boolean isInsideDir(String baseDir, String localPath) {
            try {
                String base = new File(baseDir).getCanonicalPath();
                String target = new File(localPath).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(String result){
            // Runs on the main thread. "email not found" shows the email with a message, "pass"
            // shows nothing, and any other result shows the sync error toast.
            if(result!=null && !result.isEmpty()) {
                if (result.equals("email not found")) {
                    Toast.makeText(mainActivity, email + mainActivity.getString(R.string.email_not_found_onserver), Toast.LENGTH_SHORT).show();
                } else {
                    if (result.equals("pass")) {
                        // success: nothing to report
                    } else if (result.equals("sync err")) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                    }
                }
            }
            // A passing run with new operator assignments starts a second run with downloadAllVehs
            // true; that run's onPostExecute then does the refresh below.
            if(result!=null && result.equals("pass") && downloadVehsAgain){
                new checkAndFetchUserData(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else {
                if (swipeLayout != null) {
                    // Only a pull-to-refresh stops the spinner and repopulates the first visible
                    // list found by tag.
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                        FillupList fillupList = (FillupList) getSupportFragmentManager().findFragmentByTag("FillupList");
                        ServiceList serviceList = (ServiceList) getSupportFragmentManager().findFragmentByTag("ServiceList");
                        ExpenseList expenseList = (ExpenseList) getSupportFragmentManager().findFragmentByTag("ExpenseList");
                        VehicleList vehicleList = (VehicleList) getSupportFragmentManager().findFragmentByTag("VehicleList");
                        DriverList driverList = (DriverList) getSupportFragmentManager().findFragmentByTag("UserList");
                        SEMList semList = (SEMList) getSupportFragmentManager().findFragmentByTag("SEMList");
                        if (fillupList != null && fillupList.isVisible()) {
                            fillupList.populateLog();
                        } else if (serviceList != null && serviceList.isVisible()) {
                            serviceList.populateLog();
                        } else if (expenseList != null && expenseList.isVisible()) {
                            expenseList.populateLog();
                        } else if (vehicleList != null && vehicleList.isVisible()) {
                            vehicleList.populateList();
                        } else if (driverList != null && driverList.isVisible()) {
                            // Role 1 gets the admin listing, other roles the manager listing.
                            if (role_id != 1) {
                                driverList.populateListForManager();
                            } else {
                                driverList.populateListForAdmin();
                            }
                        }else if(semList!=null && semList.isVisible()){
                            semList.populateLog();
                        }
                    }
                }
            }
            // The subscription status is shown at the end of every run, whatever the result.
            sfe.ShowSubScriptionStatus("MainActivity");
        }
    }

    /**
     * Confirms leaving a mileage dialog without filling it. Exit queues a server notification that
     * the mileage was not filled and closes both this dialog and the mileage dialog held in df;
     * cancel closes only this one.
     */
    public static class AskQuitDialogFragment extends DialogFragment {
        private MainActivity mainAct;

        private String msg;
        private String type;
        private long end_dt;
        private DialogFragment df;

        /**
         * The framework needs this no-arg constructor to recreate the fragment. The other
         * constructor sets the fields; on recreation onCreateDialog takes the activity, the
         * mileage dialog that shows this one in its child fragment manager, and the saved state.
         */
        public AskQuitDialogFragment(){

        }

        /**
         * The activity is cast to MainActivity because the handlers read its fields; df is the
         * mileage dialog to close on exit.
         */
        public AskQuitDialogFragment(AppCompatActivity act,String msg, String type, long end_dt,DialogFragment df){
            mainAct=(MainActivity)act;
            this.msg=msg;
            this.type=type;
            this.end_dt=end_dt;
            this.df=df;
        }

        @Override
        public void onSaveInstanceState(Bundle outState){
            super.onSaveInstanceState(outState);
            // df and mainAct are not saved; onCreateDialog recovers them from getActivity and
            // getParentFragment.
            outState.putString("msg",msg);
            outState.putString("type",type);
            outState.putLong("end_dt",end_dt);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            if(mainAct==null){
                mainAct=(MainActivity)getActivity();
                df=(DialogFragment)getParentFragment();
                if(savedInstanceState!=null){
                    msg=savedInstanceState.getString("msg");
                    type=savedInstanceState.getString("type");
                    end_dt=savedInstanceState.getLong("end_dt");
                }
            }
            AlertDialog.Builder ask_alert_bld_exit= new AlertDialog.Builder(mainAct);
            ask_alert_bld_exit.setTitle(getString(R.string.exit_ask));
            ask_alert_bld_exit.setMessage(msg);
            ask_alert_bld_exit.setPositiveButton(mainAct.getString(R.string.exit),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // type "SM" means the starting mileage was skipped: a deferred timesheet opens
                    // first, then a notification row with the user name, message and today's date
                    // is queued under noti_table and sent.
                    if(type.equals("SM")){
                        if(mainAct.showFirstDTSAfterSEM){
                            Intent intent=new Intent(mainAct,DailyTimesheet.class);
                            intent.putExtra(getString(R.string.intent_first_dts),true);
                            mainAct.startActivity(intent);
                        }
                        String noti_msg=mainAct.userName+" "+mainAct.getString(R.string.sm_not_filled_noti_msg)+" "+mainAct.df_d_MMM_yyyy.format(mainAct.midnight_cal.getTimeInMillis());
                        mainAct.dbInter.addToSyncTable(mainAct.getString(R.string.noti_table),"add",mainAct.userID,noti_msg,"SEM");
                        mainAct.sfe.sendDataToServer();
                    }else{
                        // Otherwise the ending mileage was skipped: stamping
                        // SPCLastEndingSEMFilled with now makes onResume's ending-versus-starting
                        // check treat the day as closed. A dialog for a past day (end_dt before
                        // today's midnight) then opens today's starting dialog.
                        mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastEndingSEMFilled),System.currentTimeMillis());
                        mainAct.spSettingsEdit.apply();
                        if(end_dt<mainAct.midnight_cal.getTimeInMillis()) {
                            SEMileageDialog reminderDialog = new SEMileageDialog(mainAct, System.currentTimeMillis());
                            reminderDialog.show(mainAct.getSupportFragmentManager().beginTransaction(), "se mileage");
                            reminderDialog.setCancelable(false);
                        }
                        String noti_msg=mainAct.userName+" "+mainAct.getString(R.string.em_not_filled_noti_msg)+" "+mainAct.df_d_MMM_yyyy.format(mainAct.midnight_cal.getTimeInMillis());
                        mainAct.dbInter.addToSyncTable(mainAct.getString(R.string.noti_table),"add",mainAct.userID,noti_msg,"SEM");
                        mainAct.sfe.sendDataToServer();
                    }
                    // Closes the mileage dialog, then this one.
                    df.dismiss();
                    dismiss();
                }
            });
            ask_alert_bld_exit.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
            return ask_alert_bld_exit.create();
        }
    }

    /**
     * Collects the ending odometer for the starting record stored under SPCLastStartingSEMID,
     * converting between the vehicle's meter unit and the organization's distance unit.
     */
    public static class EndingMileageDialog extends DialogFragment {
        /**
         * The dialog itself, handed to AskQuitDialogFragment so it can close this dialog.
         */
        private DialogFragment df;
        /**
         * Day the dialog is for: now when opened from the drawer, or the last starting time when
         * opened from a notification or onResume.
         */
        private long dt;
        private float max_odo=0;
        /**
         * Multiplier from the vehicle's meter unit to the organization's unit; 1 when they match.
         */
        private float dist_fact=1;
        private MainActivity mainAct;
        private DecimalFormatSymbols dfs;

        private String act_veh;

        private DecimalFormat decF;

        public EndingMileageDialog(){

        }

        public EndingMileageDialog(Activity a,long dt){
            mainAct=(MainActivity)a;
            this.dt=dt;
            df=this;
        }

        @Override
        public void onSaveInstanceState(Bundle outState){
            super.onSaveInstanceState(outState);
            outState.putLong("dt",dt);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            // Recreated through the no-argument constructor, the dialog takes its activity again
            // and reads its date back from the saved state.
            if(mainAct==null){
                mainAct=(MainActivity)getActivity();
                df=this;
                if(savedInstanceState!=null){
                    dt=savedInstanceState.getLong("dt");
                }
            }
            // Using '.' as the decimal separator keeps decF output parseable by Float.parseFloat
            // whatever the locale.
            dfs = DecimalFormatSymbols.getInstance();
            dfs.setDecimalSeparator('.');
            decF=new DecimalFormat("0.##",dfs);
            LayoutInflater inflater=LayoutInflater.from(mainAct);
            final View v=inflater.inflate(R.layout.se_mileage,null);
            TextView heading= (TextView) v.findViewById(R.id.tvSEHeading);
            final Spinner sp= (Spinner)v.findViewById(R.id.spActiveVeh);
            TextView date_r=(TextView) v.findViewById(R.id.tvDate) ;
            TextView odo_r= (TextView) v.findViewById(R.id.tvOdo) ;
            final EditText odo= (EditText)v.findViewById(R.id.edOdo);
            TextView dist_unt=(TextView) v.findViewById(R.id.TextViewDistUnt);
            Button save_end_odo= (Button) v.findViewById(R.id.btnSubmit);
            final EditText et_comments=(EditText) v.findViewById(R.id.edComments);
            ImageView exit=(ImageView) v.findViewById(R.id.ivExit);
            heading.setText(R.string.enter_ending_veh_odo);
            odo_r.setText(R.string.ending_odo);
            date_r.setText(mainAct.df_d_MMM_yyyy.format(dt));
            // Reads the starting record saved by SEMileageDialog; a missing key gives id 0.
            final int id=mainAct.spSettings.getInt(mainAct.getString(R.string.SPCLastStartingSEMID),0);
            Cursor curSe=mainAct.dbInter.fetchRowFromSEM(id);
            // Column 5 gives the vehicle and column 8 the comments of that record; without a row
            // the active vehicle setting, or the first vehicle, is used.
            if(curSe.moveToFirst()){
                act_veh=curSe.getString(5);
                et_comments.setText(curSe.getString(8));
            }else{
                act_veh= mainAct.spSettings.getString(getString(R.string.SPCActiveVeh),mainAct.dbInter.fetchFirstVehid());
            }
            curSe.close();
            // Without a vehicle no submit handler is set, so only the exit icon works.
            if(act_veh!=null && !act_veh.isEmpty()) {
                String org_dist = mainAct.dbInter.fetchPrimaryMeter(act_veh);
                String df = mainAct.dbInter.getOrgDistance();
                // org_dist holds the vehicle's primary meter and df the organization's distance
                // unit. Factor example: vehicle in kilometers and organization in miles gives
                // 0.621; the reverse gives 1.609; other unequal pairs keep the default 1.
                if (!org_dist.equals(df)) {
                    if (org_dist.equals(getString(R.string.kilometers_const)) && df.equals(getString(R.string.miles_const))) {
                        dist_fact = 0.621f;
                    } else if (org_dist.equals(getString(R.string.miles_const)) && df.equals(getString(R.string.kilometers_const))) {
                        dist_fact = 1.609f;
                    }
                } else {
                    dist_fact = 1;
                }
                // The unit label follows the vehicle's meter, the unit the user types in.
                if (org_dist.equals(getString(R.string.kilometers_const))) {
                    dist_unt.setText(getString(R.string.kms_short_disp));
                } else {
                    dist_unt.setText(getString(R.string.mi_short_disp));
                }
                max_odo = mainAct.dbInter.getMaxOdo(act_veh,0L,0L);
                // max_odo is in organization units, so the hint divides by the factor. Example:
                // 621 miles with factor 0.621 shows 1000.
                odo.setHint(decF.format(max_odo/dist_fact));
                // The spinner lists vehicle names, selects the record's vehicle and is disabled,
                // so the reading stays tied to the starting record's vehicle.
                Cursor curEsl = mainAct.dbInter.fetchAllVehicles();
                if (curEsl.moveToFirst()) {
                    final ArrayList<String> vlist_id = new ArrayList<String>();
                    final ArrayList<String> vlist_name = new ArrayList<String>();
                    do {
                        vlist_id.add(curEsl.getString(0));
                        vlist_name.add(curEsl.getString(1));
                    } while (curEsl.moveToNext());
                    MyAdapter csa = new MyAdapter(mainAct, R.layout.custom_spinner, vlist_name);
                    sp.setAdapter(csa);
                    int index = -1;
                    for (int i = 0; i < vlist_id.size(); i++) {
                        if (vlist_id.get(i).equals(act_veh)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        sp.setSelection(index, false);
                    }
                }
                curEsl.close();
                sp.setEnabled(false);
                save_end_odo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entered value times factor, rounded to two decimals, must be at least
                        // max_odo. Example: 1000 km × 0.621 = 621.0 passes against 621; 999 gives
                        // 620.38 and is rejected.
                        if (mainAct.isNumber(odo.getText().toString())) {
                            float odometer = Float.parseFloat(odo.getText().toString());
                            odometer = Float.parseFloat(decF.format(odometer * dist_fact));
                            if (odometer >= max_odo) {
                                // updateEndignOdo returns the number of changed rows.
                                int res = mainAct.dbInter.updateEndignOdo(id, odometer, et_comments.getText().toString());
                                if (res > 0) {
                                    mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastEndingSEMFilled), System.currentTimeMillis());
                                    mainAct.spSettingsEdit.apply();
                                    Toast.makeText(mainAct, mainAct.getString(R.string.ending_odo_saved), Toast.LENGTH_LONG).show();
                                    // Only records with a positive id are queued as "edit" for the
                                    // server; records created by SEMileageDialog start with
                                    // negative ids and are not queued here.
                                    if(id>0){
                                        mainAct.dbInter.addToSyncTable(DatabaseHelper.semTable,"edit",String.valueOf(id),null,null);
                                        mainAct.sfe.sendDataToServer();
                                    }
                                    if(odometer>0) {
                                        mainAct.dbInter.checkAndShowReminders(act_veh);
                                    }
                                    // A record from an earlier day leads straight into today's
                                    // starting dialog.
                                    if(dt<mainAct.midnight_cal.getTimeInMillis()) {
                                        SEMileageDialog reminderDialog = new SEMileageDialog(mainAct, System.currentTimeMillis());
                                        reminderDialog.show(mainAct.getSupportFragmentManager().beginTransaction(), "se mileage");
                                        reminderDialog.setCancelable(false);
                                    }
                                } else {
                                    Toast.makeText(mainAct, mainAct.getString(R.string.ending_odo_failed), Toast.LENGTH_LONG).show();
                                }
                                // Closes after a save attempt even if it failed; invalid input
                                // keeps the dialog open with an error toast.
                                dismiss();
                                mainAct.getRidOfKeyboard();
                            } else {
                                Toast.makeText(mainAct, mainAct.getString(R.string.sem_odo_err), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mainAct, mainAct.getString(R.string.sem_odo_err), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }else{
                Toast.makeText(mainAct, mainAct.getString(R.string.no_vehicles_assigned), Toast.LENGTH_LONG).show();
            }
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving when mileage is required: before 20:00 on the dialog's own day it
                    // closes quietly; later, or for a past day, AskQuitDialogFragment asks first.
                    // Example: 14:00 today closes; 21:00 asks. It is shown through the child
                    // fragment manager so the quit dialog finds this one as its parent after
                    // recreation.
                    if(mainAct.dbInter.getOrgSEMRequired()) {
                        Calendar cal = Calendar.getInstance();
                        int hod = cal.get(Calendar.HOUR_OF_DAY);
                        if(hod<20 && dt>= mainAct.midnight_cal.getTimeInMillis()) {
                            dismiss();
                        }else {
                            AskQuitDialogFragment dialog = new AskQuitDialogFragment(mainAct, getString(R.string.exit_without_em), "EM", dt, df);
                            dialog.show(getChildFragmentManager().beginTransaction(), "quit alert");
                        }
                    }else{
                        dismiss();
                    }
                }
            });
            AlertDialog.Builder builder= new AlertDialog.Builder(mainAct);
            builder.setView(v);
            return(builder.create());
        }
    }

    /**
     * Collects the starting odometer for today, stores it as a new local mileage record, and
     * remembers its time and id for the ending dialog and onResume.
     */
    public static class SEMileageDialog extends DialogFragment {
        private MainActivity mainAct;
        private float max_odo = 0f, dist_fact = 1f;
        private String act_veh;
        private long dt;
        private DecimalFormat decF;
        private DecimalFormatSymbols dfs;
        private DialogFragment df;

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         * On that path onCreateDialog takes the activity again and reads dt from the saved state.
         */
        @SuppressWarnings("unused")
        public SEMileageDialog() {
        }

        public SEMileageDialog(Activity act, long dt_val) {
            mainAct = (MainActivity) act;
            dt = dt_val;
            df = this;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putLong("dt", dt);
        }

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            if (mainAct == null) {
                mainAct = (MainActivity) getActivity();
                df = this;
                if (bundle != null) {
                    dt = bundle.getLong("dt");
                }
            }

            dfs = DecimalFormatSymbols.getInstance();
            dfs.setDecimalSeparator('.');
            decF = new DecimalFormat("0.##", dfs);
            @SuppressLint("InflateParams") View sem_view = LayoutInflater.from(mainAct).inflate(R.layout.se_mileage, null);
            Cursor veh_cursor;
            final Spinner spActiveVeh = sem_view.findViewById(R.id.spActiveVeh);
            final TextView tvDate = sem_view.findViewById(R.id.tvDate);
            final EditText edOdo = sem_view.findViewById(R.id.edOdo);
            final TextView tvDistUnit = sem_view.findViewById(R.id.TextViewDistUnt);
            Button btn_submit = sem_view.findViewById(R.id.btnSubmit);
            final EditText ed_comments = sem_view.findViewById(R.id.edComments);
            ImageView iv_exit_sem = sem_view.findViewById(R.id.ivExit);
            tvDate.setText(mainAct.df_d_MMM_yyyy.format(dt));

            // Starts with the remembered active vehicle, else the first vehicle id from the
            // database.
            act_veh = mainAct.spSettings.getString(getString(R.string.SPCActiveVeh), mainAct.dbInter.fetchFirstVehid());
            if (act_veh == null || act_veh.isEmpty()) {
                Toast.makeText(mainAct, mainAct.getString(R.string.no_vehicles_assigned), Toast.LENGTH_LONG).show();
            } else {
                String primary_meter = mainAct.dbInter.fetchPrimaryMeter(act_veh);
                String org_dist = mainAct.dbInter.getOrgDistance();
                // Same factor rules as in EndingMileageDialog: kilometers to miles gives 0.621,
                // miles to kilometers 1.609, a match gives 1.
                if (!primary_meter.equals(org_dist)) {
                    if (primary_meter.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))) {
                        dist_fact = 0.621f;
                    } else if (primary_meter.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const))) {
                        dist_fact = 1.609f;
                    }
                } else {
                    dist_fact = 1f;
                }

                if (primary_meter.equals(getString(R.string.kilometers_const))) {
                    tvDistUnit.setText(getString(R.string.kms_short_disp));
                } else {
                    tvDistUnit.setText(getString(R.string.mi_short_disp));
                }
                // max_odo is the vehicle's highest reading in organization units; the hint shows
                // it in the vehicle's unit.
                max_odo = mainAct.dbInter.getMaxOdo(act_veh, 0, 0);
                edOdo.setHint(decF.format(max_odo / dist_fact));

                veh_cursor = mainAct.dbInter.fetchAllVehicles();

                if (veh_cursor.moveToFirst()) {
                    final ArrayList<String> vehid = new ArrayList<>();
                    ArrayList<String> vehicles = new ArrayList<>();
                    do {
                        vehid.add(veh_cursor.getString(0));
                        vehicles.add(veh_cursor.getString(1));
                    } while (veh_cursor.moveToNext());
                    MyAdapter adapter = new MyAdapter(mainAct, R.layout.custom_spinner, vehicles);
                    spActiveVeh.setAdapter(adapter);

                    int veh_pos = -1;
                    for (int i = 0; i < vehid.size(); i++) {
                        if (vehid.get(i).equals(act_veh)) {
                            veh_pos = i;
                            break;
                        }
                    }
                    if (veh_pos != -1) {
                        spActiveVeh.setSelection(veh_pos, false);
                    }
                    // Choosing another vehicle recomputes factor, unit label, max_odo and hint,
                    // and saves the choice as SPCActiveVeh for later dialogs.
                    spActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            act_veh = vehid.get(arg2);
                            String primary_meter = mainAct.dbInter.fetchPrimaryMeter(act_veh);
                            if (!primary_meter.equals(org_dist)) {
                                if (primary_meter.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))) {
                                    dist_fact = 0.621f;
                                } else if (primary_meter.equals(getString(R.string.miles_const)) && org_dist.equals(getString(R.string.kilometers_const))) {
                                    dist_fact = 1.609f;
                                }
                            } else {
                                dist_fact = 1;
                            }

                            if (primary_meter.equals(getString(R.string.kilometers_const))) {
                                tvDistUnit.setText(getString(R.string.kms_short_disp));
                            } else {
                                tvDistUnit.setText(getString(R.string.mi_short_disp));
                            }

                            max_odo = mainAct.dbInter.getMaxOdo(act_veh, 0, 0);
                            edOdo.setHint(decF.format(max_odo / dist_fact));

                            mainAct.spSettingsEdit.putString(getString(R.string.SPCActiveVeh), act_veh);
                            mainAct.spSettingsEdit.apply();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                }
                veh_cursor.close();

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Validation mirrors the ending dialog: value times factor, rounded to two
                        // decimals, must be at least max_odo.
                        if (mainAct.isNumber(edOdo.getText().toString())) {
                            float odo = Float.parseFloat(edOdo.getText().toString());
                            String comments = ed_comments.getText().toString();
                            float odo_meters = Float.parseFloat(decF.format(odo * dist_fact));
                            if (odo_meters >= max_odo) {
                                // Example: a lowest id in use of −3 gives −4.
                                int id_val = mainAct.dbInter.getLowestNegativeIdFromSEM() - 1; //new records get an id below the lowest negative id in use so that ids stay unique
                                // The record's time is 23:59:59.000 today, placing it at the end
                                // of the current day.
                                Calendar calCal = Calendar.getInstance();
                                calCal.set(Calendar.HOUR_OF_DAY, 23);
                                calCal.set(Calendar.MINUTE, 59);
                                calCal.set(Calendar.SECOND, 59);
                                calCal.set(Calendar.MILLISECOND, 0);

                                // Stored with ending odometer 0 and action 1; a positive return
                                // means it was stored.
                                Long SEMID = mainAct.dbInter.insertOrUpdateIntoSEM(id_val, mainAct.orgID, mainAct.userID, odo_meters, 0, act_veh, calCal.getTimeInMillis(), comments, 1);
                                if (SEMID > 0) {
                                    // The time and id saved here are what onResume and
                                    // EndingMileageDialog read to offer the ending reading; the
                                    // record is then queued as "add" for the server.
                                    mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastStartingSEMFilled), System.currentTimeMillis());
                                    mainAct.spSettingsEdit.putInt(mainAct.getString(R.string.SPCLastStartingSEMID), id_val);
                                    mainAct.spSettingsEdit.apply();
                                    Toast.makeText(mainAct, mainAct.getString(R.string.starting_odo_saved), Toast.LENGTH_LONG).show();
                                    mainAct.dbInter.addToSyncTable(DatabaseHelper.semTable, "add", String.valueOf(id_val), null, null);
                                    mainAct.sfe.sendDataToServer();
                                    if (odo_meters > 0){
                                        //check for notifications for the registered vehicle only
                                        mainAct.dbInter.checkAndShowReminders(act_veh);
                                    }
                                } else {
                                    Toast.makeText(mainAct, mainAct.getString(R.string.starting_odo_failed), Toast.LENGTH_LONG).show();
                                }
                                // The dialog closes after a save attempt; a timesheet deferred by
                                // onResume opens afterwards.
                                dismiss();
                                mainAct.getRidOfKeyboard();
                                if(mainAct.showFirstDTSAfterSEM){
                                    Intent gotoDtsFromSem = new Intent(mainAct,DailyTimesheet.class);
                                    gotoDtsFromSem.putExtra(getString(R.string.intent_first_dts), true);
                                    mainAct.startActivity(gotoDtsFromSem);
                                }

                            } else {
                                Toast.makeText(mainAct, mainAct.getString(R.string.sem_odo_err), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mainAct, mainAct.getString(R.string.sem_odo_err), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            iv_exit_sem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Required mileage: quitting goes through AskQuitDialogFragment with type "SM"
                    // and end date 0; otherwise the dialog just closes.
                    if (mainAct.dbInter.getOrgSEMRequired()) {
                        DialogFragment newFragment = new AskQuitDialogFragment(mainAct, getString(R.string.exit_without_sm), "SM", 0, df);
                        newFragment.show(getChildFragmentManager().beginTransaction(), "quit alert");
                    } else {
                        dismiss();
                    }
                }
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(mainAct);
            builder.setView(sem_view);
            return builder.create();


        }
    }

}
