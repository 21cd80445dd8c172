package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    private DatabaseInterface dbInter;
    private String userID;
    String userName;
    private String email;

    private Activity mainActivity;
    private LanteZaEngine sfe;
    int role_id;

    DateFormat df_d_MMM_yyyy;

    private boolean showFirstDTSAfterSEM =false;

    private Calendar midnight_cal;

    SwipeRefreshLayout swipeLayout;

    private class checkAndFetchUserData extends AsyncTask<Void,Void,String> {
        private boolean downloadVehsAgain= false;

        @Override
        protected void onPostExecute(String result){
            // A null or empty result shows no toast. Any result other than "pass" or "email not
            // found" is reported as a sync error.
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
            // A run that passes with downloadVehsAgain set starts one more run. The refresh
            // spinner stays on, and lists are repopulated only when the final run ends.
            if(result!=null && result.equals("pass") && downloadVehsAgain){
                new checkAndFetchUserData(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else {
                if (swipeLayout != null) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                        // Only the first visible fragment, checked in this order, is repopulated.
                        // The driver list is registered under the tag "UserList".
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
                            // role_id 1 gets the admin list, and every other role gets the manager
                            // list.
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
            // The subscription status is shown after every run, whether it passed or failed.
            sfe.ShowSubScriptionStatus("MainActivity");
        }
    }

    /**
     * Confirms leaving without entering start ("SM") or ending mileage. Any other type is handled
     * as ending mileage.
     */
    public static class AskQuitDialogFragment extends DialogFragment {
        private MainActivity mainAct;

        private String msg;
        private String type;
        private long end_dt;
        private DialogFragment df;

        /**
         * The framework needs this no-arg constructor to recreate the fragment. Fields are set
         * only by the other constructor.
         */
        public AskQuitDialogFragment(){

        }

        public AskQuitDialogFragment(AppCompatActivity act,String msg, String type, long end_dt,DialogFragment df){
            mainAct=(MainActivity)act;
            this.msg=msg;
            this.type=type;
            this.end_dt=end_dt;
            this.df=df;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            AlertDialog.Builder ask_alert_bld_exit= new AlertDialog.Builder(mainAct);
            ask_alert_bld_exit.setTitle(getString(R.string.exit_ask));
            ask_alert_bld_exit.setMessage(msg);
            ask_alert_bld_exit.setPositiveButton(mainAct.getString(R.string.exit),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(type.equals("SM")){
                        // The first daily timesheet is opened only when the activity flagged it to
                        // follow start mileage.
                        if(mainAct.showFirstDTSAfterSEM){
                            Intent intent=new Intent(mainAct,DailyTimesheet.class);
                            intent.putExtra(getString(R.string.intent_first_dts),true);
                            mainAct.startActivity(intent);
                        }
                        // The notification records the user and the day taken from midnight_cal.
                        // It is queued in the sync table and then pushed.
                        String noti_msg=mainAct.userName+" "+mainAct.getString(R.string.sm_not_filled_noti_msg)+" "+mainAct.df_d_MMM_yyyy.format(mainAct.midnight_cal.getTimeInMillis());
                        mainAct.dbInter.addToSyncTable(mainAct.getString(R.string.noti_table),"add",mainAct.userID,noti_msg,"SEM");
                        mainAct.sfe.sendDataToServer();
                    }else{
                        // Skipping ending mileage still stamps it as filled, so the reminder is
                        // not raised again on this basis.
                        mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastEndingSEMFilled),System.currentTimeMillis());
                        mainAct.spSettingsEdit.apply();
                        // An end date before midnight_cal belongs to an earlier day, so start
                        // mileage for the present is asked next.
                        if(end_dt<mainAct.midnight_cal.getTimeInMillis()) {
                            SEMileageDialog reminderDialog = new SEMileageDialog(mainAct, System.currentTimeMillis());
                            reminderDialog.show(mainAct.getSupportFragmentManager().beginTransaction(), "se mileage");
                            reminderDialog.setCancelable(false);
                        }
                        String noti_msg=mainAct.userName+" "+mainAct.getString(R.string.em_not_filled_noti_msg)+" "+mainAct.df_d_MMM_yyyy.format(mainAct.midnight_cal.getTimeInMillis());
                        mainAct.dbInter.addToSyncTable(mainAct.getString(R.string.noti_table),"add",mainAct.userID,noti_msg,"SEM");
                        mainAct.sfe.sendDataToServer();
                    }
                    // Both the mileage dialog passed in and this confirmation are closed.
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

    public static class EndingMileageDialog extends DialogFragment {
        private DialogFragment df;
        private long dt;
        /**
         * max_odo is in the vehicle's primary unit. dist_fact converts an entered reading into
         * that unit and stays 1 when the units match.
         */
        private float max_odo=0;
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
        public Dialog onCreateDialog(Bundle savedInstanceState){
            dfs = DecimalFormatSymbols.getInstance();
            // The separator is forced to '.' so that decF output can always be read back by
            // Float.parseFloat, whatever the device locale.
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
            // This is 0 when no start mileage ID was saved. In that case the edit below is not
            // queued for sync.
            final int id=mainAct.spSettings.getInt(mainAct.getString(R.string.SPCLastStartingSEMID),0);
            Cursor curSe=mainAct.dbInter.fetchRowFromSEM(id);
            if(curSe.moveToFirst()){
                act_veh=curSe.getString(5);
                et_comments.setText(curSe.getString(8));
                curSe.close();
            }else{
                // Without a saved start entry, the active vehicle preference is used, then the
                // first vehicle.
                act_veh= mainAct.spSettings.getString(getString(R.string.SPCActiveVeh),mainAct.dbInter.fetchFirstVehid());
            }
            // With no vehicle, the dialog still opens, but the save button gets no action.
            if(act_veh!=null && !act_veh.isEmpty()) {
                String org_dist = mainAct.dbInter.fetchPrimaryMeter(act_veh);
                String df = mainAct.dbInter.getOrgDistance();
                // Unit pairs other than kilometers/miles leave dist_fact at its initial 1.
                if (!org_dist.equals(df)) {
                    if (org_dist.equals(getString(R.string.kilometers_const)) && df.equals(getString(R.string.miles_const))) {
                        dist_fact = 0.621f;
                    } else if (org_dist.equals(getString(R.string.miles_const)) && df.equals(getString(R.string.kilometers_const))) {
                        dist_fact = 1.609f;
                    }
                } else {
                    dist_fact = 1;
                }
                // Any primary meter other than kilometers is labelled as miles.
                if (org_dist.equals(getString(R.string.kilometers_const))) {
                    dist_unt.setText(getString(R.string.kms_short_disp));
                } else {
                    dist_unt.setText(getString(R.string.mi_short_disp));
                }
                max_odo = mainAct.dbInter.getMaxOdo(act_veh,0L,0L);
                // The hint divides by dist_fact, while saving multiplies by it. For example, a
                // stored max of 1609 with factor 1.609 shows as "1000".
                odo.setHint(decF.format(max_odo/dist_fact));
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
                    // The vehicle is selected only when its ID is in the list. The spinner is then
                    // disabled, so the vehicle cannot be changed here.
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
                sp.setEnabled(false);
                save_end_odo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is parsed only after passing isNumber. Otherwise the same odometer
                        // error as for a low reading is shown.
                        if (mainAct.isNumber(odo.getText().toString())) {
                            float odometer = Float.parseFloat(odo.getText().toString());
                            // The entry is converted into the vehicle's primary unit, then rounded
                            // to two decimals through decF. For example, 100 with dist_fact 1.609
                            // gives "160.9", which is then stored as 160.9.
                            odometer = Float.parseFloat(decF.format(odometer * dist_fact));
                            // The converted reading may equal the highest recorded odometer but
                            // never be lower. Lower readings keep the dialog open with an error.
                            if (odometer >= max_odo) {
                                int res = mainAct.dbInter.updateEndignOdo(id, odometer, et_comments.getText().toString());
                                if (res > 0) {
                                    mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastEndingSEMFilled), System.currentTimeMillis());
                                    mainAct.spSettingsEdit.apply();
                                    Toast.makeText(mainAct, mainAct.getString(R.string.ending_odo_saved), Toast.LENGTH_LONG).show();
                                    if(id>0){
                                        mainAct.dbInter.addToSyncTable(DatabaseHelper.semTable,"edit",String.valueOf(id),null,null);
                                        mainAct.sfe.sendDataToServer();
                                    }
                                    // Reminders are checked only for a positive odometer.
                                    if(odometer>0) {
                                        mainAct.dbInter.checkAndShowReminders(act_veh);
                                    }
                                    // When this ending mileage is for an earlier day, start
                                    // mileage for now is requested immediately. It cannot be
                                    // cancelled.
                                    if(dt<mainAct.midnight_cal.getTimeInMillis()) {
                                        SEMileageDialog reminderDialog = new SEMileageDialog(mainAct, System.currentTimeMillis());
                                        reminderDialog.show(mainAct.getSupportFragmentManager().beginTransaction(), "se mileage");
                                        reminderDialog.setCancelable(false);
                                    }
                                } else {
                                    Toast.makeText(mainAct, mainAct.getString(R.string.ending_odo_failed), Toast.LENGTH_LONG).show();
                                }
                                // The dialog closes after any save attempt, successful or not.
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
                    // When the organisation requires mileage, closing is direct only before 20:00
                    // (24-hour clock) and for a date from midnight_cal onward. Otherwise the user
                    // must confirm.
                    if(mainAct.dbInter.getOrgSEMRequired()) {
                        Calendar cal = Calendar.getInstance();
                        int hod = cal.get(Calendar.HOUR_OF_DAY);
                        if(hod<20 && dt>= mainAct.midnight_cal.getTimeInMillis()) {
                            dismiss();
                        }else {
                            // This dialog is passed along so that the confirmation can dismiss it
                            // too.
                            AskQuitDialogFragment dialog = new AskQuitDialogFragment(mainAct, getString(R.string.exit_without_em), "EM", dt, df);
                            dialog.show(getFragmentManager().beginTransaction(), "quit alert");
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

}
