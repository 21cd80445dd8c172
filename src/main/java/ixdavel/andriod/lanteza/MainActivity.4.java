package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
{
    /**
     * Static, so the value is shared by every instance and outlives activity recreation.
     * onOptionsItemSelected reads it to pick which screen's menu actions to run.
     */
    static int pos; // Changes Depending on which screen is displayed at the moment.

    private String orgName;

    private ImageView iv_dashboard,iv_vehicles,iv_users,iv_org_settings,iv_fillups,iv_services,iv_expenses,
            iv_reminders,iv_se_mileage,iv_trip,iv_inspection;
    private TextView tv_dashboard,tv_vehicles,tv_users,tv_org_settings,tv_fillups,tv_services,tv_expenses,
            tv_reminders,tv_se_mileage,tv_trip,tv_inspection,tv_help;

    private ActionBar ab;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout mDrawer;
    private Activity mainActivity;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle keeps its own state, so it is told about rotation and other
        // configuration changes to keep the drawer indicator in step.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toggle gets first look, so the home/drawer button never reaches the per-screen
        // branches below.
        if(mDrawerToggle.onOptionsItemSelected(item))
            return true;
        else
        {
            // Every branch below returns true even when the item matches nothing or its fragment
            // is not found. The event is consumed and super is never reached for these pos values.
            if(pos==1)
            {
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
                int id=item.getItemId();
                // Looked up by the tag that showAddVehicleScreen uses, so both places must keep
                // the same string.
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
                int id=item.getItemId();
                // Two independent ifs, since an item id can match at most one of them.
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
     * Opens UserFrame in create mode. "new" as user_id and from_org_setup=false are what that
     * fragment receives for this path.
     */
    void showAddUserScreen()
    {
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft;
        ft=fm.beginTransaction();
        Bundle args=new Bundle();
        args.putString("user_id","new");
        args.putBoolean("from_org_setup",false);
        // Despite the variable name, this holds a UserFrame. Its "UserFrame" tag is what
        // onBackPressed uses to route back to the user list.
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
     * Opens VehicleFrame with veh_id "add". Unlike the other screens, this does not close the
     * drawer or set the title.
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

    void showReminderScreen(boolean renewal)
    {
        tv_reminders.setTextColor(ContextCompat.getColor(mainActivity,R.color.colorAccent));
        iv_reminders.setImageResource(R.drawable.ic_reminders_highlighted);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
        RemindersList reminderList=new RemindersList();
        // Without renewal no arguments bundle is attached at all, so RemindersList gets null
        // arguments rather than renewals=false.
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
        // This screen highlights with ic_inspections_light_blue, not an *_highlighted drawable
        // like the others.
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
        // The key must equal the string tested in resetAll exactly. Any mismatch resets every
        // entry, including the highlight set just above.
        resetAll("inspection submission list");
    }

    /**
     * Restores every drawer entry to its normal colour and icon except the one named by except.
     * Callers set the highlight before calling, and it survives only because that entry is
     * skipped.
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
        // Help has only a text entry and uses graph_text_colour as its normal colour, not
        // colorPrimary.
        if(!except.equals("help")) {
            tv_help.setTextColor(ContextCompat.getColor(mainActivity,R.color.graph_text_colour));
        }
    }

    @Override
    public void onBackPressed()
    {
        // The keyboard is dismissed first so it does not stay open over whichever screen comes
        // next.
        getRidOfKeyboard();
        FragmentManager fm= getSupportFragmentManager();
        DashboardFrame dashboardFrame= (DashboardFrame) fm.findFragmentByTag("DashboardFrame");
        // Default back handling runs only from a visible dashboard. None of the replace
        // transactions here are added to the back stack, so every other screen is routed by hand
        // below.
        if(dashboardFrame!=null && dashboardFrame.isVisible())
            super.onBackPressed();
        else
        {
            UserFrame user_frame=(UserFrame) fm.findFragmentByTag("UserFrame");
            VehicleFrame veh_frame=(VehicleFrame) fm.findFragmentByTag("VehicleFrame");
            FragmentTransaction ft;
            // A user editor goes back to the user list, and a vehicle editor goes back to the
            // vehicle list. Anything else returns to the dashboard.
            if(user_frame!=null && user_frame.isVisible())
            {
                ft=fm.beginTransaction();
                ft.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
                // The list is tagged "UserList", not "DriverList", so lookups must use that tag.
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
                    // The dashboard title is the organisation name rather than a string resource.
                    ab.setTitle(orgName);
                    resetAll("dashboard");
                }
            }
        }
    }

    /**
     * Double.parseDouble also accepts forms like "1e3", "NaN", "Infinity", a trailing d or f, and
     * surrounding whitespace. All of these count as numbers here. Null and empty input throw and
     * return false.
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
     * Spinner adapter that draws its closed view and its dropdown rows from two different layouts.
     */
    public static class MyAdapter extends ArrayAdapter<String>
    {
        ArrayList<String> vehid=new ArrayList();
        MainActivity mainAct;
        public MyAdapter( MainActivity context, int textViewResourceId, ArrayList<String> objects)
        {
            super(context, textViewResourceId, objects);
            // Refers to the same list handed to super, so text read by position matches the
            // adapter's own items.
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
        /**
         * A new view is inflated on every call and cnvtView is never reused.
         */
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
            // The dropdown rows use their own layout, so they can be styled apart from the
            // selected item.
            View mySpinner=inflater.inflate(R.layout.custom_spinner_dropdown, prnt, false);
            TextView tv2=mySpinner.findViewById(R.id.tvCustomSpinner);
            tv2.setText(vehid.get(pos));
            return mySpinner;
        }
    }

    /**
     * Only the two flags are defined. downloadVehsAgain always starts false, and downloadAllVehs
     * comes from the constructor.
     */
    private class checkAndFetchUserData extends AsyncTask<Void, Void, String>
    {
        private boolean downloadVehsAgain=false;
        private boolean downloadAllVehs=false;

        checkAndFetchUserData(boolean downloadAllVehs)
        {
            this.downloadAllVehs=downloadAllVehs;
        }
    }
}
