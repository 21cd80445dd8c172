package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * This Activity is the main activity that shows the navigation drawer and the dashboard.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous listeners below can use it as their context.
     */
    private Activity mainActivity;
    ImageView iv_profile_pic;
    TextView tv_name;
    private TextView tv_dashboard, tv_fillups, tv_services, tv_expenses, tv_trip, tv_reminders,
            tv_org_settings, tv_users, tv_vehicles, tv_help, tv_se_mileage, tv_inspection;
    private ImageView iv_dashboard, iv_fillups, iv_services, iv_expenses, iv_trip, iv_reminders,
            iv_org_settings, iv_vehicles, iv_users, iv_se_mileage, iv_inspection;
    private RelativeLayout mDrawer;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Work deferred until the drawer finishes closing. The close callback runs it once and then
     * clears it.
     */
    private Runnable mPendingRunnable;
    ImageView iv_menu_bg;
    int role_id;
    private ActionBar ab;
    private LanteZaEngine sfe;
    private DatabaseInterface dbInter;
    private Bundle b;
    private String orgName, userID, action, email;
    String userName;
    private int orgID;    // ID of organization
    DateFormat df_d_MMM;
    DateFormat df_d_MMM_yy;
    DateFormat df_d_MMM_yyyy;
    /**
     * Midnight cutoff used to decide whether starting mileage was already recorded today.
     */
    private Calendar midnight_cal;
    private SharedPreferences spSettings;
    private ArrayList<String> vehImgID;
    private ArrayList<String> vehImgName;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * Set only once the stored rating count reaches 10.
     */
    private boolean showRateMe = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
            // The pattern comes from the default locale, and SimpleDateFormat also uses the
            // default locale for month names.
            df_d_MMM_yyyy = new SimpleDateFormat(myStringDMy);
            Configuration configuration = getResources().getConfiguration();
            Locale loc = configuration.locale;
            String AppLocal = String.valueOf(loc);
            // This matches when the locale's string form is a substring of "es_ES". Both "es_ES"
            // and plain "es" get the numeric-month short pattern, while "es_MX" falls through to
            // "d-MMM-yy".
            if ("es_ES".contains(AppLocal)) {
                String myStringdMy = android.text.format.DateFormat.getBestDateTimePattern(loc, "d-MM-yy");
                df_d_MMM_yy = new SimpleDateFormat(myStringdMy);
            } else {
                String myStringdMy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy");
                df_d_MMM_yy = new SimpleDateFormat(myStringdMy);
            }
            String myStringMd = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM");
            df_d_MMM = new SimpleDateFormat(myStringMd);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
            df_d_MMM_yy = android.text.format.DateFormat.getDateFormat(mainActivity);
            df_d_MMM = android.text.format.DateFormat.getDateFormat(mainActivity);
        }
        // Bring the action bar
        ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle(orgName);
        // The extras are null when the launching intent carried none.
        b = mainActivity.getIntent().getExtras();
        action = mainActivity.getIntent().getAction();
        sfe = new LanteZaEngine(mainActivity);
        // Mode 0 is MODE_PRIVATE, so the settings file is readable only by this app.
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
        // A single Typeface instance is shared by the four footer controls.
        Typeface font = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Medium.ttf");
        tv_help.setTypeface(font);
        tv_about_us.setTypeface(font);
        tv_privacy_policy.setTypeface(font);
        upgrade_button.setTypeface(font);
        // Drawer items can defer work until the drawer has fully closed, which avoids running it
        // during the close animation.
        mDrawerToggle = new ActionBarDrawerToggle(mainActivity, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mPendingRunnable != null) {
                    // The pending work is posted rather than run inline, and cleared right away so
                    // it runs exactly once per close.
                    new Handler().post(mPendingRunnable);
                    mPendingRunnable = null;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides any open soft keyboard so it does not cover the drawer.
                getRidOfKeyboard();
            }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        String SPCEmail = spSettings.getString(mainActivity.getString(R.string.SPCEmail), "");
        // An empty stored email means nobody is signed in. Users who have already seen onboarding
        // go straight to PreSignIn; everyone else goes to Onboarding. onCreate keeps running after
        // this branch, so the setup below still executes before the new task replaces this one.
        if (SPCEmail.isEmpty()) {
            if (spSettings.getBoolean(mainActivity.getString(R.string.SPCOnboardingSeen), false)) {
                Intent presignin = new Intent(mainActivity, PreSignIn.class);
                // Clearing the task removes this activity from the back stack, so Back from the
                // sign-in screen cannot return to the dashboard.
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            } else {
                Intent presignin = new Intent(mainActivity, Onboarding.class);
                presignin.putExtra("flag", "mainactivity");
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            }
        } else {
            if (sfe.isConnectingToInternet()) {
                // check and fetch user data if necessary
                if (spSettings.getLong(getString(R.string.SPCTSForULF), 0) < (System.currentTimeMillis() - 120000)) {
                    new checkAndFetchUserData(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else sfe.ShowSubScriptionStatus("MainActivity");
            } else sfe.ShowSubScriptionStatus("MainActivity");
        }

        tv_name.setText(userName);
        // Load logo from local storage
        String org_img_path = dbInter.getOrgImgPath();
        // The storage directory string and the file name are joined by plain concatenation, so any
        // path separator has to be part of one of them.
        File logoImgFile = new File(mainActivity.getExternalFilesDir(null), mainActivity.getString(R.string.org_logo_storage_dir) + org_img_path);
        if (logoImgFile.exists()) {
            Bitmap logo_pic = sfe.thumbnailBitmap(logoImgFile.getPath());
            // If the logo cannot be decoded, the menu background keeps its layout default.
            if (logo_pic != null) iv_menu_bg.setImageBitmap(logo_pic);
        }
        // Load profile photo from local storage
        String profile_pic_name = dbInter.getUserProfilePicName();
        // A null or empty name means the user has no profile photo, and the default image stays in
        // place.
        if ((profile_pic_name != null) && (!profile_pic_name.isEmpty())) {
            File profileImgFile = new File(mainActivity.getExternalFilesDir(null), mainActivity.getString(R.string.profile_storage_dir) + profile_pic_name);
            if (profileImgFile.exists()) {
                Bitmap profile_pic = sfe.thumbnailBitmap(profileImgFile.getPath());
                if (profile_pic != null) iv_profile_pic.setImageBitmap(profile_pic);
            }
        }

        // The dashboard item starts highlighted to match the fragment committed just below.
        tv_dashboard.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorAccent));
        iv_dashboard.setImageResource(R.drawable.ic_dashboard_highlighted);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, new DashboardFrame(), "DashboardFrame");
        // Unlike the click handlers, this commit does not throw if state has already been saved;
        // in that case the transaction can be dropped.
        fragmentTransaction.commitAllowingStateLoss();
        role_id = dbInter.getUserRoleId();
        // Role 3 loses the Users item and the Upgrade button. Roles 1 and 2 lose only the daily
        // timesheet. Any other role value keeps every item visible.
        if (role_id == 3) {
            button_user.setVisibility(View.GONE);
            upgrade_button.setVisibility(View.GONE);
        } else if ((role_id == 1) || (role_id == 2))
            button_daily_timesheet.setVisibility(View.GONE);
        storeVehids(this);
        // The open count goes up on every onCreate, including when the activity is recreated.
        int open_cnt = spSettings.getInt(getString(R.string.SPCAppOpenCount), 0);
        spSettingsEdit.putInt(getString(R.string.SPCAppOpenCount), open_cnt + 1);
        spSettingsEdit.apply();
        // The stored rating count stops at 10, so showRateMe is set on the tenth open and on every
        // open after it. For example, a stored 9 becomes 10 and is shown; a stored 10 stays 10 and
        // is shown again.
        int rating_cnt = spSettings.getInt(getString(R.string.SPCRatingCount), 0);
        if (rating_cnt < 10) {
            rating_cnt++;
            spSettingsEdit.putInt(getString(R.string.SPCRatingCount), rating_cnt);
            spSettingsEdit.apply();
        }
        if (rating_cnt == 10) showRateMe = true;

        // Tapping the photo or the name opens the signed-in user's own profile under the tag
        // "SelfUserFrame", with the user's name as the title.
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

        // Does the same as tapping the profile photo.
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

        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout wipes the local tables, reminders and all shared preferences before
                // showing sign-in. Nothing from the previous user survives into the next session.
                dbInter.deleteAllTablesAndReminders();
                sfe.clearAllSPs();
                Intent presignin = new Intent(mainActivity, PreSignIn.class);
                // As at startup, clearing the task keeps Back from reopening the signed-out
                // activity.
                presignin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(presignin);
            }
        });

        // Each drawer item that swaps the main fragment highlights itself, replaces the content,
        // closes the drawer, sets the title, and then calls resetAll with its own key, in that
        // order.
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
                fragmentTransaction.replace(R.id.main_frame, new DriverList(), "UserList");
                fragmentTransaction.commit();
                mDrawerLayout.closeDrawer(mDrawer);
                ab.setTitle(mainActivity.getString(R.string.users));
                resetAll("users");
            }
        });

        // The timesheet, About, privacy policy and billing screens open as separate activities, so
        // they do not change the drawer highlight or the title.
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
                // Role 3 records its own start and end mileage through dialogs. Every other role
                // sees the mileage list.
                if (role_id == 3) {
                    long latest_starting_mileage_time = spSettings.getLong(getString(R.string.SPCLastStartingSEMFilled), 0);
                    // Starting mileage counts as filled today only when its stored time is later
                    // than midnight_cal. For example, a start recorded at 08:00 today leads to the
                    // ending-mileage dialog, while one from yesterday leads to a new starting
                    // entry.
                    if (latest_starting_mileage_time > midnight_cal.getTimeInMillis()) {
                        // starting mileage already filled today: ask for the ending mileage
                        EndingMileageDialog sem_fragment = new EndingMileageDialog(mainActivity, System.currentTimeMillis());
                        sem_fragment.show(getSupportFragmentManager().beginTransaction(), "se mileage");
                        // Back and outside touches cannot dismiss the mileage dialog, so the entry
                        // has to be completed or cancelled from within it.
                        sem_fragment.setCancelable(false);
                    } else {
                        // no starting mileage yet today
                        SEMileageDialog sem_fragment = new SEMileageDialog(mainActivity, System.currentTimeMillis());
                        sem_fragment.show(getSupportFragmentManager().beginTransaction(), "se mileage");
                        sem_fragment.setCancelable(false);
                    }
                } else showSEMListScreen();
                // The drawer closes on both the dialog path and the list path.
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
                // Help is a text-only item with no icon, so only its text colour changes.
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
                // The policy page opens in whatever app handles the URL, outside this app.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
                startActivity(i);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });

        upgrade_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intgo_to_billing = new Intent(mainActivity, Billing.class);
                mainActivity.startActivity(intgo_to_billing);
                mDrawerLayout.closeDrawer(mDrawer);
            }
        });
    }
}
