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

public class MainActivity extends AppCompatActivity {
    private RelativeLayout mDrawer;
    SwipeRefreshLayout swipeLayout;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Activity mainActivity;
    private ActionBar ab;

    /**
     * These lists are static, so all MainActivity instances and other classes in the package share
     * them, and their contents outlive any single activity until cleared or the process ends.
     */
    public static ArrayList<String> vehid_array = new ArrayList<String>();
    public static ArrayList<Bitmap> pic_bmp_array = new ArrayList<Bitmap>();

    public static ArrayList<String> vehid_all_array = new ArrayList<String>();
    public static ArrayList<Bitmap> pic_bmp_all_array = new ArrayList<Bitmap>();




    private String email, action, orgName, trip_id, userID;
    private ArrayList<String> vehImgID, vehImgName;

    private int tripInProgress, orgID;
    /**
     * Both flags start false on every new instance, unlike the static fields, which keep their
     * values.
     */
    private boolean  showFirstDTSAfterSEM = false, showRateMe = false;
    private Bundle b;


    private DatabaseInterface dbInter;
    private SharedPreferences SPObj_loc;
    private SharedPreferences.Editor SPObj_loc_edit;

    private Calendar midnight_cal;
    private Runnable mPendingRunnable;

    private LanteZaEngine sfe;


    //gui elements mapped
    private ImageView iv_trip, iv_dashboard, iv_vehicles, iv_services, iv_fillups, iv_reminders, iv_users, iv_expenses, iv_se_mileage, iv_inspection, iv_org_settings;

    private TextView tv_trip, tv_dashboard, tv_vehicles, tv_services, tv_fillups, tv_reminders, tv_users, tv_expenses, tv_help, tv_se_mileage, tv_inspection, tv_org_settings;
    TextView tv_name;

    ImageView iv_profile_pic;
    ImageView iv_menu_bg;

    /**
     * Static, so its value is shared by all instances and survives activity recreation within the
     * same process.
     */
    static  int pos;

    int role_id;


    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;

    String userName;
    DateFormat df_d_MMM, df_d_MMM_yy, df_d_MMM_yyyy;

}
