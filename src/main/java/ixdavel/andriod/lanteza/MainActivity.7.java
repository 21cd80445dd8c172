package ixdavel.andriod.lanteza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;
    private LanteZaEngine sfe;
    private DatabaseInterface dbInter;
    DateFormat df_d_MMM_yyyy;
    private String userID;
    private int orgID;

    private boolean showFirstDTSAfterSEM = false;

    public static class SEMileageDialog extends DialogFragment {
        private MainActivity mainAct;
        /**
         * dist_fact converts a reading in the vehicle's primary meter unit into the organisation's
         * distance unit. A unit pair other than kilometers/miles leaves the previous factor in
         * place.
         */
        private float max_odo = 0f, dist_fact = 1f;
        private String act_veh;
        private long dt;
        private DecimalFormat decF;
        private DecimalFormatSymbols dfs;
        private DialogFragment df;

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         * Fields set by the other constructor are not filled in on that path.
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
        public Dialog onCreateDialog(Bundle bundle) {

            dfs = DecimalFormatSymbols.getInstance();
            // Forcing '.' as the separator lets Float.parseFloat read back what decF formats,
            // whatever the device locale.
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

            // With no stored active vehicle, this falls back to the first vehicle id. If that is
            // also null or empty, the submit button gets no listener and only the exit icon works.
            act_veh = mainAct.spSettings.getString(getString(R.string.SPCActiveVeh), mainAct.dbInter.fetchFirstVehid());
            if (act_veh == null || act_veh.isEmpty()) {
                Toast.makeText(mainAct, mainAct.getString(R.string.no_vehicles_assigned), Toast.LENGTH_LONG).show();
            } else {
                String primary_meter = mainAct.dbInter.fetchPrimaryMeter(act_veh);
                String org_dist = mainAct.dbInter.getOrgDistance();
                if (!primary_meter.equals(org_dist)) {
                    if (primary_meter.equals(getString(R.string.kilometers_const)) && org_dist.equals(getString(R.string.miles_const))) {
                        // For example, a kilometer meter in a miles organisation uses 0.621:
                        // entering 100 stores 62.1.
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
                max_odo = mainAct.dbInter.getMaxOdo(act_veh, 0, 0);
                // max_odo is in organisation units, so dividing by dist_fact shows it in the
                // meter's unit. For example, 62.1 / 0.621 shows a hint of 100.
                edOdo.setHint(decF.format(max_odo / dist_fact));

                veh_cursor = mainAct.dbInter.fetchAllVehicles();

                if (veh_cursor.moveToFirst()) {
                    // vehid and vehicles are parallel lists, so a spinner position indexes
                    // straight into vehid.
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
                    // If the active vehicle is not in the list, the spinner keeps its default
                    // first entry.
                    if (veh_pos != -1) {
                        spActiveVeh.setSelection(veh_pos, false);
                    }
                    spActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            // Changing vehicle recomputes the factor, unit label and hint, and
                            // stores the choice as the active vehicle for later dialogs.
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

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // isNumber guards both parseFloat calls, so non-numeric input only shows
                        // the error toast.
                        if (mainAct.isNumber(edOdo.getText().toString())) {
                            float odo = Float.parseFloat(edOdo.getText().toString());
                            String comments = ed_comments.getText().toString();
                            // The round trip through decF rounds the converted reading to two
                            // decimals before it is compared and stored.
                            float odo_meters = Float.parseFloat(decF.format(odo * dist_fact));
                            // A starting reading below the highest recorded odometer for this
                            // vehicle is rejected.
                            if (odo_meters >= max_odo) {
                                int id_val = mainAct.dbInter.getLowestNegativeIdFromSEM() - 1; //new records get an id below the lowest negative id in use so that ids stay unique
                                Calendar calCal = Calendar.getInstance();
                                // The record is stamped with the last second of the current day,
                                // not with the date shown in tvDate.
                                calCal.set(Calendar.HOUR_OF_DAY, 23);
                                calCal.set(Calendar.MINUTE, 59);
                                calCal.set(Calendar.SECOND, 59);
                                calCal.set(Calendar.MILLISECOND, 0);

                                Long SEMID = mainAct.dbInter.insertOrUpdateIntoSEM(id_val, mainAct.orgID, mainAct.userID, odo_meters, 0, act_veh, calCal.getTimeInMillis(), comments, 1);
                                // Only a positive insert result counts as saved. The preferences
                                // then remember this id and the time it was filled.
                                if (SEMID > 0) {
                                    mainAct.spSettingsEdit.putLong(mainAct.getString(R.string.SPCLastStartingSEMFilled), System.currentTimeMillis());
                                    mainAct.spSettingsEdit.putInt(mainAct.getString(R.string.SPCLastStartingSEMID), id_val);
                                    mainAct.spSettingsEdit.apply();
                                    Toast.makeText(mainAct, mainAct.getString(R.string.starting_odo_saved), Toast.LENGTH_LONG).show();
                                    // The record is queued in the sync table before the send is
                                    // started, so that send can pick it up.
                                    mainAct.dbInter.addToSyncTable(DatabaseHelper.semTable, "add", String.valueOf(id_val), null, null);
                                    mainAct.sfe.sendDataToServer();
                                    // A zero reading skips the reminder check.
                                    if (odo_meters > 0){
                                        //check for notifications for the registered vehicle only
                                        mainAct.dbInter.checkAndShowReminders(act_veh);
                                    }
                                } else {
                                    Toast.makeText(mainAct, mainAct.getString(R.string.starting_odo_failed), Toast.LENGTH_LONG).show();
                                }
                                // The dialog closes whether or not the insert succeeded.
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
                    // When the organisation requires a starting reading, leaving asks for
                    // confirmation first. This dialog is passed along so the confirmation can
                    // close it.
                    if (mainAct.dbInter.getOrgSEMRequired()) {
                        DialogFragment newFragment = new AskQuitDialogFragment(mainAct, getString(R.string.exit_without_sm), "SM", 0, df);
                        newFragment.show(getFragmentManager().beginTransaction(), "quit alert");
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
