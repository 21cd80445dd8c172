package ixdavel.andriod.lanteza;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanteZaEngine {
    private Context ctx;
    private DatabaseInterface dbInter;

    private void sendDataToCloudUsingVolley() {

        Cursor c = dbInter.getDataFromSyncTable();

        if (c.moveToFirst()) {
            try {
                // Update the row with the processing flag when we start processing the data
                dbInter.updateProcessing(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), 1);
                String url="";

                final String mRequestBody;

                // Get the JSON Object
                JSONObject data = new JSONObject();
                int method=0;

                // Record cursors stay open until the server response has been handled
                Cursor c_sem = null;
                Cursor c_fillup = null;
                Cursor c_service = null;
                Cursor c_expense = null;
                Cursor c_user = null;
                Cursor c_rem = null;
                Cursor c_i = null;
                Cursor c_trip = null;
                Cursor ist_c = null;
                Cursor ifsd_c = null;
                Cursor insfsd_c = null;
                Cursor insdsd_c = null;

                //Add email in case of all operations
                data.put(ctx.getString(R.string.php_email),dbInter.getUserEmail());

                boolean addOrEdit = c.getString(1).equals("add") || c.getString(1).equals("edit");

                // For adds and edits of everything but SEM, send the operation type
                if (!c.getString(0).equals(DatabaseHelper.semTable) && addOrEdit) {
                    if (c.getString(1).equals("add")) {
                        data.put(ctx.getString(R.string.php_operation), "create");
                    } else {
                        data.put(ctx.getString(R.string.php_operation), "update");
                    }
                }

                // Handle SEM
                if (c.getString(0).equals(DatabaseHelper.semTable)) {
                    // Retrieve the SEM data from the db for the specified ID
                    c_sem = dbInter.fetchRowFromSEM(Integer.parseInt(c.getString(2)));
                    if(c_sem.moveToFirst()) {
                        if (c_sem.getString(2) != null && !c_sem.getString(2).isEmpty() && !c_sem.getString(2).equals("null")) {
                            data.put(ctx.getString(R.string.php_mileage_user_id), c_sem.getString(2));
                        }
                        data.put(ctx.getString(R.string.php_starting_odo), c_sem.getFloat(3));
                        data.put(ctx.getString(R.string.php_ending_odo), c_sem.getFloat(4));
                        data.put(ctx.getString(R.string.php_timestamp), c_sem.getLong(6) / 1000);
                        data.put(ctx.getString(R.string.php_mileage_veh_id), c_sem.getString(5));
                        data.put(ctx.getString(R.string.php_comments), c_sem.getString(8));

                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "insert_mileage");
                        } else if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_mileage_id), c_sem.getInt(0));
                            data.put(ctx.getString(R.string.php_querystring), "update_mileage_v2");
                            data.put(ctx.getString(R.string.php_action), 2);
                        } else { // Delete
                            data.put(ctx.getString(R.string.php_mileage_id), c_sem.getInt(0));
                            data.put(ctx.getString(R.string.php_querystring), "delete_mileage");
                        }

                        url = ctx.getString(R.string.url_sem);
                        method = Request.Method.POST;
                    }

                }

                // Handle deletes; other operations send nothing
                else if (!addOrEdit) {
                    if (c.getString(1).equals("del")) {
                        if (c.getString(0).equals(DatabaseHelper.dailyTS)) {
                            data.put(ctx.getString(R.string.php_querystring),"deletedailysheet");
                            data.put(ctx.getString(R.string.php_op_id),dbInter.getUserID());
                            data.put(ctx.getString(R.string.php_ts_date),Long.valueOf(c.getString(2))/1000);
                            url = ctx.getString(R.string.url_daily_ts_del);
                            method = Request.Method.PATCH;
                        } else if (c.getString(0).equals(DatabaseHelper.vehicles)) {
                            data.put(ctx.getString(R.string.php_querystring), "deletevehicle");
                            data.put(ctx.getString(R.string.php_table_name), "VEHICLE");
                            data.put(ctx.getString(R.string.php_veh_id), c.getString(2));
                            url = ctx.getString(R.string.url_vehicle_add_upd);
                            method = Request.Method.PUT;
                        }

                        if (c.getString(0).equals(DatabaseHelper.servicesTable)) {
                            data.put(ctx.getString(R.string.php_querystring), "delete_service");
                            data.put(ctx.getString(R.string.php_service_id), c.getString(2));
                            url = ctx.getString(R.string.url_service_del);
                            method = Request.Method.POST;
                        } else if (c.getString(0).equals(DatabaseHelper.expensesTable)) {
                            data.put(ctx.getString(R.string.php_querystring), "delete_expense");
                            data.put(ctx.getString(R.string.php_expense_id), c.getString(2));
                            url = ctx.getString(R.string.url_service_del);
                            method = Request.Method.POST;
                        }
                    }
                }

                // Handle fillup record
                else if (c.getString(0).equals(DatabaseHelper.fillupTable)) {
                    // Retrieve the fillup data for the specified ID
                    c_fillup = dbInter.findFillupRecord(c.getString(2));
                    if(c_fillup.moveToFirst()) {
                        // In case of edit action, send the fillup ID, in case of an add, send a blank ID
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_fillup_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_fillup_id), c_fillup.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_org_id), c_fillup.getInt(1));
                        data.put(ctx.getString(R.string.php_veh_id), c_fillup.getString(2));
                        data.put(ctx.getString(R.string.php_user_id), c_fillup.getString(3));
                        data.put(ctx.getString(R.string.php_fillup_date), c_fillup.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_odo), c_fillup.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_fillup.getString(6));
                        data.put(ctx.getString(R.string.php_qty), c_fillup.getFloat(7));
                        data.put(ctx.getString(R.string.php_qty_unit), c_fillup.getString(8));
                        data.put(ctx.getString(R.string.php_p_fill), c_fillup.getInt(9));
                        data.put(ctx.getString(R.string.php_m_fill), c_fillup.getInt(10));
                        data.put(ctx.getString(R.string.php_total_cost), c_fillup.getFloat(11));
                        data.put(ctx.getString(R.string.php_currency), c_fillup.getString(12));
                        data.put(ctx.getString(R.string.php_fuel_type), c_fillup.getString(15));
                        data.put(ctx.getString(R.string.php_octane), c_fillup.getInt(16));
                        data.put(ctx.getString(R.string.php_fuel_brand), c_fillup.getString(17));
                        data.put(ctx.getString(R.string.php_filling_station), c_fillup.getString(18));
                        data.put(ctx.getString(R.string.php_transaction_type), c_fillup.getString(19));
                        data.put(ctx.getString(R.string.php_card_number), c_fillup.getString(20));

                        if (c_fillup.getString(21) != null && !c_fillup.getString(21).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_fillup.getString(21));
                        }

                        data.put(ctx.getString(R.string.php_latitude), c_fillup.getDouble(22));
                        data.put(ctx.getString(R.string.php_longitude), c_fillup.getDouble(23));
                        data.put(ctx.getString(R.string.php_receipt_img_name), c_fillup.getString(24));
                        data.put(ctx.getString(R.string.php_comments), c_fillup.getString(25));
                        data.put(ctx.getString(R.string.php_action), c_fillup.getInt(26));
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_dist_fact), 1);
                        data.put(ctx.getString(R.string.php_eff_dist_fact), c.getFloat(3));
                        data.put(ctx.getString(R.string.php_eff_vol_fact), c.getFloat(4));
                        data.put(ctx.getString(R.string.php_vol_fact), 1);

                        url = ctx.getString(R.string.url_fillup);
                        method = Request.Method.POST;
                    }

                }

                //Handle services
                else if (c.getString(0).equals(DatabaseHelper.servicesTable)) {
                    // Retrieve the service data for the specified ID
                    c_service = dbInter.findServiceRecord(c.getString(2));
                    if(c_service.moveToFirst()) {
                        // In case of edit action, send the service ID, in case of add, send a blank ID
                        data.put(ctx.getString(R.string.php_querystring), "add_service");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_service_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_service_id), c_service.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_service_date), c_service.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_comments), c_service.getString(19));
                        data.put(ctx.getString(R.string.php_veh_id), c_service.getString(2));
                        data.put(ctx.getString(R.string.php_transaction_type), c_service.getString(13));
                        data.put(ctx.getString(R.string.php_card_number), c_service.getString(14));

                        if (c_service.getString(15) != null && !c_service.getString(15).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_service.getString(15));
                        }

                        data.put(ctx.getString(R.string.php_receipt_img_name), c_service.getString(18));
                        data.put(ctx.getString(R.string.php_currency), c_service.getString(10));
                        data.put(ctx.getString(R.string.php_odo), c_service.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_service.getString(6));
                        data.put(ctx.getString(R.string.php_service_task_ids), c_service.getString(12));
                        data.put(ctx.getString(R.string.php_service_station), c_service.getString(11));
                        data.put(ctx.getString(R.string.php_labor_cost), c_service.getString(7));
                        data.put(ctx.getString(R.string.php_parts_cost), c_service.getString(8));
                        data.put(ctx.getString(R.string.php_total_cost), c_service.getString(9));

                        url = ctx.getString(R.string.url_service);
                        method = Request.Method.POST;
                    }

                }

                // Handle an expense
                else if (c.getString(0).equals(DatabaseHelper.expensesTable)) {
                    // Retrieve the expense data
                    c_expense = dbInter.findExpenseRecord(c.getString(2));
                    if(c_expense.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "add_expense");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_expense_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_expense_id), c_expense.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_expense_date), c_expense.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_comments), c_expense.getString(18));
                        data.put(ctx.getString(R.string.php_veh_id), c_expense.getString(2));
                        data.put(ctx.getString(R.string.php_transaction_type), c_expense.getString(12));
                        data.put(ctx.getString(R.string.php_card_number), c_expense.getString(13));

                        if (c_expense.getString(14) != null && !c_expense.getString(14).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_expense.getString(14));

                        }

                        data.put(ctx.getString(R.string.php_receipt_img_name), c_expense.getString(17));
                        data.put(ctx.getString(R.string.php_currency), c_expense.getString(9));
                        data.put(ctx.getString(R.string.php_odo), c_expense.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_expense.getString(6));
                        data.put(ctx.getString(R.string.php_expense_task_ids), c_expense.getString(11));
                        data.put(ctx.getString(R.string.php_vendor), c_expense.getString(10));
                        data.put(ctx.getString(R.string.php_cost), c_expense.getString(7));
                        data.put(ctx.getString(R.string.php_total_cost), c_expense.getString(8));

                        url = ctx.getString(R.string.url_expense);
                        method = Request.Method.POST;
                    }

                }

                // Handle service tasks
                else if (c.getString(0).equals(DatabaseHelper.serviceTasksTable)) {
                    // Retrieve the service task data
                    Cursor c_st = dbInter.fetchServiceTask(c.getString(2));
                    if(c_st.moveToFirst()) {
                        // Use the add_service_task query for an add and update_servicetask for an edit
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "add_service_task");
                        } else {
                            data.put(ctx.getString(R.string.php_querystring), "update_servicetask");
                        }

                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_service_task_id), c_st.getString(0));
                        data.put(ctx.getString(R.string.php_service_task_name), c_st.getString(2));
                        data.put(ctx.getString(R.string.php_recurring), c_st.getInt(4));
                        data.put(ctx.getString(R.string.php_service_task_vehid), c_st.getString(3));
                        data.put(ctx.getString(R.string.php_comments), c_st.getString(5));
                        data.put(ctx.getString(R.string.php_action), c_st.getInt(6));

                        url = ctx.getString(R.string.url_service_task);
                        method = Request.Method.POST;
                    }

                }

                // Handle expense tasks
                else if (c.getString(0).equals(DatabaseHelper.expenseTasksTable)) {
                    // Retrieve the expense task data
                    Cursor c_et = dbInter.fetchExpenseTask(c.getString(2));
                    if(c_et.moveToFirst()) {
                        // Use the add_expense_task query for an add and update_expensetask for an edit
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "add_expense_task");
                        } else {
                            data.put(ctx.getString(R.string.php_querystring), "update_expensetask");
                        }

                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_expense_task_id), c_et.getString(0));
                        data.put(ctx.getString(R.string.php_expense_task_name), c_et.getString(2));
                        data.put(ctx.getString(R.string.php_recurring), c_et.getInt(4));
                        data.put(ctx.getString(R.string.php_expense_task_vehid), c_et.getString(3));
                        data.put(ctx.getString(R.string.php_comments), c_et.getString(5));
                        data.put(ctx.getString(R.string.php_action), c_et.getInt(6));

                        url = ctx.getString(R.string.url_expense_task);
                        method = Request.Method.POST;
                    }

                }

                // Handle vehicle operations
                else if (c.getString(0).equals(DatabaseHelper.vehicles)) {
                    // Retrieve the vehicle data
                    Cursor c_veh = dbInter.fetchVehicleFromIDIncludingDeleted(c.getString(2));
                    if (c_veh.moveToFirst()) {
                        // Prepare the vehicles endpoint
                        data.put(ctx.getString(R.string.php_veh_name), c_veh.getString(1));
                        data.put(ctx.getString(R.string.php_make), c_veh.getString(2));
                        data.put(ctx.getString(R.string.php_model), c_veh.getString(3));
                        data.put(ctx.getString(R.string.php_veh_type), c_veh.getString(4));
                        data.put(ctx.getString(R.string.php_veh_active), c_veh.getInt(5));
                        data.put(ctx.getString(R.string.php_year), c_veh.getInt(6));
                        data.put(ctx.getString(R.string.php_lic_no), c_veh.getString(7));
                        data.put(ctx.getString(R.string.php_vin_no), c_veh.getString(8));
                        data.put(ctx.getString(R.string.php_veh_img), c_veh.getString(9));
                        data.put(ctx.getString(R.string.php_starting_odo), c_veh.getFloat(10));
                        data.put(ctx.getString(R.string.php_primary_meter), c_veh.getString(11));
                        data.put(ctx.getString(R.string.php_custom_specs), c_veh.getString(27));
                        data.put(ctx.getString(R.string.php_width), c_veh.getString(12));
                        data.put(ctx.getString(R.string.php_length), c_veh.getString(13));
                        data.put(ctx.getString(R.string.php_height), c_veh.getString(14));
                        data.put(ctx.getString(R.string.php_weight), c_veh.getString(15));
                        data.put(ctx.getString(R.string.php_cargo_value), c_veh.getString(16));
                        data.put(ctx.getString(R.string.php_max_payload), c_veh.getString(17));
                        data.put(ctx.getString(R.string.php_front_tyre_info), c_veh.getString(18));
                        data.put(ctx.getString(R.string.php_front_tyre_psi), c_veh.getFloat(19));
                        data.put(ctx.getString(R.string.php_rear_tyre_info), c_veh.getString(20));
                        data.put(ctx.getString(R.string.php_rear_tyre_psi), c_veh.getFloat(21));
                        data.put(ctx.getString(R.string.php_fuel_type), c_veh.getString(22));
                        data.put(ctx.getString(R.string.php_fuel_quality), c_veh.getString(23));
                        data.put(ctx.getString(R.string.php_oil), c_veh.getString(24));
                        data.put(ctx.getString(R.string.php_oil_capacity), c_veh.getString(25));
                        data.put(ctx.getString(R.string.php_fuel_tank_capacity), c_veh.getString(26));
                        data.put(ctx.getString(R.string.php_veh_id), c_veh.getString(0));
                        data.put(ctx.getString(R.string.php_action), c_veh.getInt(28));
                        data.put(ctx.getString(R.string.php_additional_docs), c_veh.getString(29));

                        url = ctx.getString(R.string.url_vehicle_add_upd);
                        if (c_veh != null) {
                            c_veh.close();
                        }
                        method = Request.Method.POST;
                    }

                }

                // Handle vehicle operator operations
                else if (c.getString(0).equals(DatabaseHelper.operatorVehicle)) {
                    data.put(ctx.getString(R.string.php_edit_user_email),"");

                    // The row is for a vehicle
                    if(c.getString(4).contains("ops")) {
                        ArrayList<String> opsForAVeh = dbInter.fetchOpsForAVeh(c.getString(3));
                        JSONArray ops_array = new JSONArray();
                        String op = "";
                        for (int i = 0; i < opsForAVeh.size(); i++) {
                            op = opsForAVeh.get(i);
                            ops_array.put(op);
                        }
                        data.put(ctx.getString(R.string.php_op_id), ops_array);
                        data.put(ctx.getString(R.string.php_querystring), "vehicle_operator_update");
                        data.put(ctx.getString(R.string.php_veh_id), c.getString(3));
                        data.put(ctx.getString(R.string.php_action), 2);
                    }
                    else // it's an op id
                    {
                        ArrayList<String> vehsForAnOp = dbInter.fetchVehsForAOp(c.getString(3));
                        JSONArray vehs_array = new JSONArray();
                        String veh = "";
                        for (int i = 0; i < vehsForAnOp.size(); i++) {
                            veh = vehsForAnOp.get(i);
                            vehs_array.put(veh);
                        }

                        data.put(ctx.getString(R.string.php_vehicle_id), vehs_array);
                        data.put(ctx.getString(R.string.php_querystring), "operator_vehicle_update");
                        data.put(ctx.getString(R.string.php_op_id), c.getString(3));
                        data.put(ctx.getString(R.string.php_action), 2);

                    }
                    url = ctx.getString(R.string.url_veh_op_upd);
                    method = Request.Method.POST;
                }

                //Handle users here
                else if (c.getString(0).equals(DatabaseHelper.userTable) || c.getString(0).equals(DatabaseHelper.allUsersTable)) {

                    // If the entry was sent to the user table
                    if (c.getString(0).equals(DatabaseHelper.userTable)) {
                        // Retrieve the user data
                        c_user = dbInter.fetchAllFromUser();
                    } else { // Data was sent from the all_users table, so use the ID in the sync table row to get the user
                        c_user = dbInter.fetchAllUserDataFromUserID(c.getString(2));
                    }
                    if(c_user.moveToFirst()) {
                        // Prepare the mobile endpoint
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_querystring), "mobile_v2");
                        data.put(ctx.getString(R.string.php_user_email), c_user.getString(2));
                        data.put(ctx.getString(R.string.php_fname), c_user.getString(1));
                        data.put(ctx.getString(R.string.php_user_img), c_user.getString(12));
                        data.put(ctx.getString(R.string.php_user_phone), c_user.getString(4));
                        data.put(ctx.getString(R.string.php_user_address), c_user.getString(5));
                        data.put(ctx.getString(R.string.php_role_id), c_user.getString(6));
                        data.put(ctx.getString(R.string.php_manager_name), c_user.getString(8));
                        data.put(ctx.getString(R.string.php_manager_id), c_user.getString(19));
                        data.put(ctx.getString(R.string.php_jdate), c_user.getLong(10));
                        data.put(ctx.getString(R.string.php_user_active), c_user.getInt(7));
                        data.put(ctx.getString(R.string.php_comments), c_user.getString(11));
                        data.put(ctx.getString(R.string.php_dot_card_info), c_user.getString(13));
                        data.put(ctx.getString(R.string.php_dot_card_img), c_user.getString(14));
                        data.put(ctx.getString(R.string.php_license_info), c_user.getString(15));
                        data.put(ctx.getString(R.string.php_license_img), c_user.getString(16));
                        data.put(ctx.getString(R.string.php_document_object), c_user.getString(17));

                        if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_action), "2");
                        } else {
                            data.put(ctx.getString(R.string.php_action), "1");
                        }

                        url = ctx.getString(R.string.url_fetch_user);
                        method = Request.Method.PUT;
                    }

                }

                // Handle daily time sheet
                else if (c.getString(0).equals(DatabaseHelper.dailyTS)) {
                    // Add the timesheet data
                    data.put("veh_id", c.getString(3));
                    data.put(ctx.getString(R.string.php_ts_image), c.getString(4));
                    data.put(ctx.getString(R.string.php_ts_date), c.getLong(2) / 1000);
                    data.put(ctx.getString(R.string.php_querystring), "insert_daily_sheet");
                    url = ctx.getString(R.string.url_daily_ts);
                    method = Request.Method.POST;
                }

                // Handle notification
                else if (c.getString(0).equals(ctx.getString(R.string.noti_table))) {
                    data.put(ctx.getString(R.string.php_querystring),"insert_notification");
                    data.put(ctx.getString(R.string.php_msg_user_id),c.getString(2));
                    data.put(ctx.getString(R.string.php_noti_read),0);
                    // Current time for read timestamp
                    data.put(ctx.getString(R.string.php_noti_ts),getCurrentTimeInUTC()/1000);
                    data.put(ctx.getString(R.string.php_msg),c.getString(3));
                    data.put(ctx.getString(R.string.php_page_source),c.getString(4));

                    url = ctx.getString(R.string.url_notification);
                    method = Request.Method.POST;
                }

                // Handle reminder
                else if (c.getString(0).equals(DatabaseHelper.remindersTable)) {
                    // Retrieve the reminder data
                    c_rem = dbInter.fetchReminderWithID(c.getString(2));
                    if(c_rem.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        JSONArray jsA = new JSONArray().put(c_rem.getString(4));
                        data.put(ctx.getString(R.string.php_veh_list_array), jsA);
                        data.put(ctx.getString(R.string.php_timethreshold), c_rem.getInt(10));
                        data.put(ctx.getString(R.string.php_odothreshold), c_rem.getFloat(12));
                        data.put(ctx.getString(R.string.php_querystring), "add_reminder");

                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_operation), "create");
                            data.put(ctx.getString(R.string.php_reminder_id), "");
                        } else if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_operation), "update");
                            data.put(ctx.getString(R.string.php_reminder_id), c_rem.getString(0));
                        }

                        if (c_rem.getString(2) != null) {
                            data.put(ctx.getString(R.string.php_service_task_id), c_rem.getString(2));
                        }
                        if (c_rem.getString(3) != null) {
                            data.put(ctx.getString(R.string.php_expense_task_id), c_rem.getString(3));
                        }

                        data.put(ctx.getString(R.string.php_last_date_of_service), new JSONArray().put(c_rem.getLong(5) / 1000));
                        data.put(ctx.getString(R.string.php_last_odo_of_service), new JSONArray().put(c_rem.getLong(6)));
                        data.put(ctx.getString(R.string.php_due_days), c_rem.getInt(7));
                        data.put(ctx.getString(R.string.php_due_odo), c_rem.getFloat(9));
                        data.put(ctx.getString(R.string.php_days_threshold), c_rem.getInt(10));
                        data.put(ctx.getString(R.string.php_odo_threshold), c_rem.getFloat(12));
                        data.put(ctx.getString(R.string.php_desc), c_rem.getString(13));
                        data.put(ctx.getString(R.string.php_type), c_rem.getFloat(14));
                        data.put(ctx.getString(R.string.php_action), c_rem.getFloat(15));
                        data.put(ctx.getString(R.string.php_emails_recipients), c_rem.getString(17));

                        url = ctx.getString(R.string.url_reminders);
                        method = Request.Method.POST;
                    }

                }

                // Handle an income
                else if (c.getString(0).equals(DatabaseHelper.incomeTable)) {
                    // Retrieve the income data from the db for the specified ID
                    c_i = dbInter.fetchIncomeWithID(c.getString(2));
                    if(c_i.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "insert_income");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_income_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_income_id), c_i.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_income_vehid), c_i.getString(2));
                        data.put(ctx.getString(R.string.php_income_date), c_i.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_income_desc), c_i.getString(5));
                        data.put(ctx.getString(R.string.php_income_invoice), c_i.getString(6));
                        data.put(ctx.getString(R.string.php_income_bill_to), c_i.getString(7));
                        data.put(ctx.getString(R.string.php_income_amt), c_i.getFloat(8));
                        data.put(ctx.getString(R.string.php_income_paid), c_i.getInt(9));
                        data.put(ctx.getString(R.string.php_income_user), c_i.getString(3));
                        data.put(ctx.getString(R.string.php_action), c_i.getInt(10));

                        url = ctx.getString(R.string.url_income);
                        method = Request.Method.POST;
                    }

                }

                //Handle Trip
                else if (c.getString(0).equals(DatabaseHelper.tripTable)) {
                    // Retrieve the trip data from the db for the specified ID
                    c_trip = dbInter.fetchTripFromTripID(c.getString(2));
                    if(c_trip.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "insert_trip");
                        // If it's an add, send a blank trip id else send the true trip ID
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_trip_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_trip_id), c_trip.getString(0));
                        }
                        //Add all trip data
                        data.put(ctx.getString(R.string.php_trip_veh_id), c_trip.getString(2));
                        data.put(ctx.getString(R.string.php_trip_user_id), c_trip.getString(3));
                        data.put(ctx.getString(R.string.php_trip_dep_date), c_trip.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_trip_dep_odo), c_trip.getFloat(5));
                        //Add non mandatory data if it's not null, else add a blank string
                        if (c_trip.getString(6) != null && !c_trip.getString(6).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_dep_loc), c_trip.getString(6));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_dep_loc), "");
                        }
                        data.put(ctx.getString(R.string.php_trip_arr_date), c_trip.getLong(7) / 1000);
                        data.put(ctx.getString(R.string.php_trip_arr_odo), c_trip.getFloat(8));
                        if (c_trip.getString(9) != null && !c_trip.getString(9).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_arr_loc), c_trip.getString(9));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_arr_loc), "");
                        }
                        data.put(ctx.getString(R.string.php_trip_odo_unit), c_trip.getString(10));
                        data.put(ctx.getString(R.string.php_trip_dist), c_trip.getFloat(11));
                        data.put(ctx.getString(R.string.php_trip_time), c_trip.getLong(12));
                        if (c_trip.getString(13) != null && !c_trip.getString(13).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_fillups), c_trip.getString(13));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_fillups), "");
                        }
                        if (c_trip.getString(14) != null && !c_trip.getString(14).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_exps), c_trip.getString(14));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_exps), "");
                        }
                        if (c_trip.getString(15) != null && !c_trip.getString(15).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_income), c_trip.getString(15));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_income), "");
                        }

                        data.put(ctx.getString(R.string.php_trip_curr), c_trip.getString(16));
                        data.put(ctx.getString(R.string.php_trip_by), c_trip.getString(17));
                        data.put(ctx.getString(R.string.php_trip_by), c_trip.getString(17));
                        data.put(ctx.getString(R.string.php_dep_latitude), c_trip.getString(18));
                        data.put(ctx.getString(R.string.php_dep_longtitude), c_trip.getString(19));
                        data.put(ctx.getString(R.string.php_arr_latitude), c_trip.getString(20));
                        data.put(ctx.getString(R.string.php_arr_longtitude), c_trip.getString(21));
                        data.put(ctx.getString(R.string.php_trip_receipt_name), c_trip.getString(22));
                        data.put(ctx.getString(R.string.php_trip_comments), c_trip.getString(23));
                        data.put(ctx.getString(R.string.php_trip_action), c_trip.getInt(24));
                        data.put(ctx.getString(R.string.php_avg_trip), c_trip.getInt(25));

                        url = ctx.getString(R.string.url_trip);
                        method = Request.Method.POST;
                    }
                }

                // Handle organisation
                else if (c.getString(0).equals(DatabaseHelper.orgTable)) {
                    Cursor c_org = dbInter.getOrgData();
                    if(c_org.moveToFirst()) {
                        // Prepare the organisation endpoint
                        data.put(ctx.getString(R.string.php_querystring), "update_org_settings");

                        data.put(ctx.getString(R.string.php_org_name_with_org), c_org.getString(1));
                        data.put(ctx.getString(R.string.php_org_country), c_org.getString(6));
                        data.put(ctx.getString(R.string.php_org_dist), c_org.getString(3));
                        data.put(ctx.getString(R.string.php_org_vol), c_org.getString(4));
                        data.put(ctx.getString(R.string.php_org_consumption), c_org.getString(5));
                        data.put(ctx.getString(R.string.php_org_curr), c_org.getString(7));
                        data.put(ctx.getString(R.string.php_org_addressone), c_org.getString(17));
                        data.put(ctx.getString(R.string.php_org_addresstwo), c_org.getString(18));
                        data.put(ctx.getString(R.string.php_org_img_name), c_org.getString(2));
                        data.put(ctx.getString(R.string.php_hr_mac_req), c_org.getString(19));
                        data.put(ctx.getString(R.string.php_hr_cons), c_org.getString(20));
                        data.put(ctx.getString(R.string.php_org_dts_req), c_org.getString(9));
                        data.put(ctx.getString(R.string.php_org_dts_time), c_org.getString(10));
                        data.put(ctx.getString(R.string.php_org_sem_req), c_org.getString(11));
                        data.put(ctx.getString(R.string.php_org_sm_time), c_org.getString(12));
                        data.put(ctx.getString(R.string.php_org_em_time), c_org.getString(13));
                        data.put(ctx.getString(R.string.php_org_timestamp), System.currentTimeMillis() / 1000);

                        url = ctx.getString(R.string.url_org_edit);
                        method = Request.Method.POST;
                    }

                }

                // handle Inspection task
                else if (c.getString(0).equals(DatabaseHelper.inspection_tasks_table)) {

                    // Retrieve the inspection task data for the specified ID
                    ist_c = dbInter.fetchInspectionTaskdetails(c.getString(2));
                    if (ist_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditInspectionTask");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_task_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_task_id), ist_c.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_inspection_task_name), ist_c.getString(1));
                        data.put(ctx.getString(R.string.php_description), ist_c.getString(2));
                        data.put(ctx.getString(R.string.php_pass_fail), ist_c.getInt(3));
                        data.put(ctx.getString(R.string.php_values), ist_c.getString(4));
                        data.put(ctx.getString(R.string.php_imgcaptured), ist_c.getString(5));
                        data.put(ctx.getString(R.string.php_action), ist_c.getInt(6));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // handle inspection Form
                else if (c.getString(0).equals(DatabaseHelper.inspection_forms_table)) {

                    // Retrieve the inspection form data for the specified ID
                    ifsd_c = dbInter.fetchInspectionFormdetails(c.getString(2));
                    if (ifsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditDalvoVo");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_form_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_form_id), ifsd_c.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_inspection_form_name), ifsd_c.getString(1));
                        data.put(ctx.getString(R.string.php_description), ifsd_c.getString(2));
                        data.put(ctx.getString(R.string.php_inspection_task_ids), ifsd_c.getString(3));
                        data.put(ctx.getString(R.string.php_action), ifsd_c.getInt(4));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // Handle inspection submission
                else if (c.getString(0).equals(DatabaseHelper.inspections_table)) {
                    // Retrieve the inspection data
                    insfsd_c = dbInter.fetchRenviToForm(c.getString(2));
                    if (insfsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditRenviTo");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_id), "");
                            data.put(ctx.getString(R.string.php_operation), "create");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_id), insfsd_c.getString(0));
                            data.put(ctx.getString(R.string.php_operation), "update");
                        }
                        data.put(ctx.getString(R.string.php_veh_id), insfsd_c.getString(1));
                        data.put(ctx.getString(R.string.php_ins_sub_date), Long.valueOf(insfsd_c.getString(2)) / 1000);
                        data.put(ctx.getString(R.string.php_form_id), insfsd_c.getString(3));
                        data.put(ctx.getString(R.string.php_inspection_by), insfsd_c.getString(4));
                        data.put(ctx.getString(R.string.php_comments), insfsd_c.getString(5));
                        data.put(ctx.getString(R.string.php_action), insfsd_c.getInt(6));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // Handle inspection Details submission
                else if (c.getString(0).equals(DatabaseHelper.inspection_details_table)) {
                    // Retrieve the inspection data
                    insdsd_c = dbInter.fetchInspectionSubmissiondetailsForm(c.getString(2));
                    if (insdsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditInspectionDetails");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_operation), "create");
                        } else {
                            data.put(ctx.getString(R.string.php_operation), "update");
                        }

                        JSONArray jsonArray = new JSONArray();
                        JSONObject innerJSONdata = new JSONObject();
                        innerJSONdata.put(ctx.getString(R.string.php_inspection_details_id), insdsd_c.getString(0));
                        innerJSONdata.put(ctx.getString(R.string.php_inspection_id), insdsd_c.getString(1));
                        innerJSONdata.put(ctx.getString(R.string.php_task_id), insdsd_c.getString(2));
                        innerJSONdata.put(ctx.getString(R.string.php_pass), insdsd_c.getString(3));
                        innerJSONdata.put(ctx.getString(R.string.php_value), insdsd_c.getString(4));
                        innerJSONdata.put(ctx.getString(R.string.php_imgcaptur), insdsd_c.getString(5));
                        innerJSONdata.put(ctx.getString(R.string.php_comments), insdsd_c.getString(6));
                        innerJSONdata.put(ctx.getString(R.string.php_action), insdsd_c.getInt(7));

                        jsonArray.put(innerJSONdata);
                        data.put("inspection_detail", jsonArray);

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }
                mRequestBody = data.toString();

                // The record cursors are used again once the server has replied
                final Cursor finalFillup_c = c_fillup;
                final Cursor finalService_c = c_service;
                final Cursor finalExpense_c = c_expense;
                final Cursor finalR_c = c_rem;
                final Cursor finalSem_c = c_sem;
                final Cursor finalUser_c = c_user;
                final Cursor finalIncome_c = c_i;
                final Cursor finalTrip_c = c_trip;
                final Cursor finalIst_c = ist_c;
                final Cursor finalIft_c = ifsd_c;
                final Cursor finalInspc_s = insfsd_c;
                final Cursor finalInspc_d = insdsd_c;

                StringRequest request = new StringRequest(method, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    if (response != null && !response.isEmpty()) {
                                        // Check if data was successfully imported in the cloud and then delete it from the sync table
                                        JSONArray jsonArray = new JSONArray(response);
                                        JSONObject jo = jsonArray.getJSONObject(0);
                                        jo = jo.getJSONObject("value");
                                        if (jo.getInt("success") == 1) {

                                            // Update the fillup ID of the list card here
                                            if (c.getString(0).equals(DatabaseHelper.fillupTable) && c.getString(1).equals("add")) {
                                                // If it's an add for fillup, update the fillup ID in the database
                                                // and update the card and fillup view if they are visible
                                                JSONObject jo1 = jo.getJSONArray("fillup_data").getJSONObject(0);
                                                String realfillupID = jo1.getString("inserted_fillup_id");

                                                if (!realfillupID.isEmpty()) {
                                                    dbInter.updateFillupID(finalFillup_c.getString(0), realfillupID);
                                                    // If fillup list is open, refresh the list
                                                    if (FillupList.isVisible) {
                                                        FragmentTransaction ft = FillupList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new FillupList(), "FillupList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                    // if the add/edit trip screen is visible and holds the local fillup ID, change it to the real ID
                                                    else if (AddTrip.isVisible && AddTrip.fillups.contains(finalFillup_c.getString(0))) {
                                                        AddTrip.fillups.set(AddTrip.fillups.indexOf(finalFillup_c.getString(0)), realfillupID);
                                                    }

                                                }

                                            // Update the service ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.servicesTable) && c.getString(1).equals("add")) {
                                                String realServiceID = jo.getString("inserted_service_id");

                                                if (!realServiceID.isEmpty()) {
                                                    dbInter.updateServiceID(finalService_c.getString(0), realServiceID);
                                                    // If service list is open, refresh the list
                                                    if (ServiceList.isVisible) {
                                                        FragmentTransaction ft = ServiceList.frag.getFragmentManager()
                                                                .beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new ServiceList(), "ServiceList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }

                                            // Update the expense ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.expensesTable) && c.getString(1).equals("add")) {
                                                String realExpenseID = jo.getString("inserted_expense_id");

                                                if (!realExpenseID.isEmpty()) {
                                                    dbInter.updateExpenseID(finalExpense_c.getString(0), realExpenseID);
                                                    // If expense list is open, refresh the list
                                                    if (ExpenseList.isVisible) {
                                                        FragmentTransaction ft = ExpenseList.frag.getFragmentManager()
                                                                .beginTransaction();

                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new ExpenseList(), "ExpenseList");
                                                        ft.commitAllowingStateLoss();

                                                    }
                                                    // if the add/edit trip screen is visible and holds the local expense ID, change it to the real ID
                                                    else if (AddTrip.isVisible && AddTrip.expenses.contains(finalExpense_c.getString(0))) {
                                                        AddTrip.expenses.set(AddTrip.expenses.indexOf(finalExpense_c.getString(0)), realExpenseID);
                                                    }

                                                }
                                            // Update the reminder ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.remindersTable) && c.getString(1).equals("add")) {
                                                String realReminderID = jo.getString("inserted_reminder_id");

                                                if (!realReminderID.isEmpty()) {
                                                    dbInter.updateReminderID(finalR_c.getString(0), realReminderID);
                                                    // If reminder list is open, refresh the list
                                                    if (RemindersList.isVisible) {
                                                        FragmentTransaction ft = RemindersList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new RemindersList(), "RemindersList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }

                                            // Update the SEM ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.semTable) && c.getString(1).equals("add")) {

                                                String new_starting_SEMID = jo.getString("_id");
                                                if (!new_starting_SEMID.isEmpty()) {
                                                    dbInter.updateIDInSEM(finalSem_c.getInt(0), Integer.parseInt(new_starting_SEMID));

                                                    SharedPreferences sp1 = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                                                    int lastSEM = sp1.getInt(ctx.getString(R.string.SPCLastStartingSEMID), 0);
                                                    if (lastSEM == finalSem_c.getInt(0)) {
                                                        SharedPreferences.Editor edit = sp1.edit();
                                                        edit.putInt(ctx.getString(R.string.SPCLastStartingSEMID), Integer.parseInt(new_starting_SEMID));
                                                        edit.apply();
                                                    }

                                                    // If mileage list is open, refresh the list
                                                    if (SEMList.isVisible) {
                                                        FragmentTransaction ft = SEMList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new SEMList(), "SEMList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Handle user/driver here
                                            else if (c.getString(0).equals(DatabaseHelper.allUsersTable) && c.getString(1).equals("add")) {
                                                // Replace the local user ID with the one returned by the server

                                                String new_user_id = jsonArray.getJSONObject(1).getString("inserted_user_id");

                                                int rowsAffected = dbInter.updateUserIDInAllUsers(finalUser_c.getString(0), new_user_id);
                                                // Get the orgID here for S3
                                                int orgID = dbInter.getOrgID();

                                                // Register the new user
                                                String e = finalUser_c.getString(2);
                                                String name = finalUser_c.getString(1);
                                                name=name.replace(" ","");
                                                name=name.toLowerCase();
                                                String password =  name + "@lanteza";

                                                createNewUser(e,password,finalUser_c.getString(1));

                                                // Update the user ID in the operator_vehicle table
                                                if(rowsAffected>0) {
                                                    dbInter.updateOpVeh(finalUser_c.getString(0), new_user_id);
                                                    // Queue the user's updated vehicles for sync
                                                    dbInter.addToSyncTable(DatabaseHelper.operatorVehicle,"edit","",new_user_id,"updated vehs");
                                                }

                                                // Send welcome email here
                                                sendWelcomeEmailToUser(e,finalUser_c.getString(6),finalUser_c.getString(1));

                                                // Upload each row as an individual doc
                                                String dir = ctx.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + new_user_id + "/Documents";
                                                for (int i = 0; i < UserDocs.img_name.size(); i++) {
                                                    uploadToS3(dir, UserDocs.img_name.get(i) + ".txt", UserDocs.img_path.get(i));
                                                }

                                                // Refresh the user list here
                                                if(DriverList.isVisible)
                                                {
                                                    FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                    ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                    ft.commitAllowingStateLoss();
                                                }
                                                // Upload the user profile pic here if the field is not null
                                                if(finalUser_c.getString(12)!=null && !finalUser_c.getString(12).isEmpty()) {
                                                    String profileDir = ctx.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + new_user_id + "/profile";
                                                    String rel_path = ctx.getExternalFilesDir(null) + ctx.getString(R.string.img_storage_temp_dir) + ctx.getString(R.string.s3_user_profile_image_name) + ".jpg";
                                                    uploadToS3(profileDir, ctx.getString(R.string.s3_user_profile_image_name) + ".jpg", rel_path);
                                                }


                                            }
                                            // Update the income ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.incomeTable) && c.getString(1).equals("add")) {
                                                String new_income_id = jo.getString("inserted_income_id");

                                                if (!new_income_id.isEmpty()) {
                                                    dbInter.updateIncomeID(finalIncome_c.getString(0), new_income_id);

                                                    // if the edit trip activity is visible and the current income ID is there, change it to the real ID
                                                    if (AddTrip.isVisible && AddTrip.incomes.contains(finalIncome_c.getString(0))) {
                                                        AddTrip.incomes.set(AddTrip.incomes.indexOf(finalIncome_c.getString(0)), new_income_id);
                                                    }
                                                }
                                            }
                                            //Update Trip ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.tripTable) && c.getString(1).equals("add")) {
                                                String new_trip_id = jo.getString("inserted_trip_id"); //Get the new trip id
                                                if (!new_trip_id.isEmpty()) {
                                                    // Replace the local trip id with the server side trip id
                                                    dbInter.updateTripID(finalTrip_c.getString(0), new_trip_id);
                                                    // If trip list is open, refresh the list
                                                    if (TripList.isVisible) {
                                                        FragmentTransaction ft = TripList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new TripList(), "TripList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Update Inspection task Id list of the card
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_tasks_table) && c.getString(1).equals("add"))
                                            {
                                                String new_row_rask_id = jo.getString("inspection_task_id"); //Get the new task id
                                                dbInter.updateInspectionTaskID(finalIst_c.getString(0), new_row_rask_id);
                                                if (!new_row_rask_id.isEmpty()) {


                                                    String taskIdArray = "";
                                                    String newtaskID = new_row_rask_id; //Get the new task id
                                                    Cursor taskid_cursor = dbInter.getDummyDalvovoID(); //get form
                                                    if (taskid_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            taskIdArray = taskid_cursor.getString(3);
                                                            String[] values = taskIdArray.split(":::");
                                                            ArrayList<String> converttaskidArray = new ArrayList<>();
                                                            for (int i = 0; i < values.length; i++)
                                                            {
                                                                converttaskidArray.add(values[i]);
                                                                if (c.getString(2).equals(converttaskidArray.get(i)))
                                                                {
                                                                    String replaced = taskIdArray.replace(converttaskidArray.get(i), newtaskID);
                                                                    dbInter.updateTaskIDsInFormTable(taskIdArray, replaced);
                                                                }
                                                            }
                                                        }
                                                        while (taskid_cursor.moveToNext());
                                                    }
                                                    if (taskid_cursor != null) {
                                                        taskid_cursor.close();
                                                    }

                                                    //Update the task id in the inspection details
                                                    String taskId = new_row_rask_id;
                                                    Cursor taskID_cursor = dbInter.getDummyInspectionDetailsID();
                                                    if (taskID_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            String Oldtaskid = taskID_cursor.getString(2);
                                                            if (c.getString(2).equals(Oldtaskid))
                                                            {
                                                                Oldtaskid = Oldtaskid.replace(Oldtaskid, taskId);
                                                                dbInter.updateTaskIdInInspectionDetailsTable(taskID_cursor.getString(2), Oldtaskid);
                                                            }
                                                        }
                                                        while (taskID_cursor.moveToNext());
                                                    }
                                                    if (taskID_cursor != null) {
                                                        taskID_cursor.close();
                                                    }

                                                    if (InspectionTaskList.isVisible) {
                                                        FragmentTransaction ft = InspectionTaskList.frag.getFragmentManager().beginTransaction();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("flag","mainactivity");
                                                        Fragment fragment = new InspectionTaskList();
                                                        fragment.setArguments(bundle);
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.root_frame_inspection_task, fragment, "InspectionTaskList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Inspection form list get id
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_forms_table) && c.getString(1).equals("add")) {
                                                String new_row_rask_id = jo.getString("inspection_form_id"); //Get the new form id
                                                dbInter.updateInspectionFormkID(finalIft_c.getString(0), new_row_rask_id);
                                                if (!new_row_rask_id.isEmpty()) {

                                                    String formId = new_row_rask_id;
                                                    Cursor formID_cursor = dbInter.getDummyInspectionID();
                                                    if (formID_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            String OldformID = formID_cursor.getString(3);
                                                            if (c.getString(2).equals(OldformID))
                                                            {
                                                                OldformID = OldformID.replace(OldformID, formId);
                                                                dbInter.updateFormIdInInspectionTable(formID_cursor.getString(3), OldformID);
                                                            }
                                                        }
                                                        while (formID_cursor.moveToNext());
                                                    }
                                                    if (formID_cursor != null) {
                                                        formID_cursor.close();
                                                    }

                                                    if (DalvoVoList.isVisible) {
                                                        FragmentTransaction ft = DalvoVoList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.root_frame_inspection_form, new DalvoVoList(), "DalvoVoList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Update inspection submission form
                                            else if (c.getString(0).equals(DatabaseHelper.inspections_table)) {
                                                String insSubID = jo.getString("inspection_id"); //Get id

                                                if (c.getString(1).equals("add"))
                                                {
                                                    if (insSubID != null && !insSubID.isEmpty()) {
                                                        int insertUpdateRow = dbInter.updateRenviToID(finalInspc_s.getString(0), insSubID);
                                                        if (insertUpdateRow > 0 && dbInter.updateInspectionDetail(c.getString(2), insSubID) > 0) {
                                                            //Add on sync table for details
                                                            Cursor inspdetailID = dbInter.fetchInspectionsubmissiontaskdeatils(insSubID);
                                                            if (inspdetailID.moveToNext()) {
                                                                do {
                                                                    //Avoid dummy id to add sync
                                                                    if (inspdetailID.getString(0).contains("dummy") == false)
                                                                        dbInter.addToSyncTable(DatabaseHelper.inspection_details_table, c.getString(1), inspdetailID.getString(0),null,null);
                                                                }
                                                                while (inspdetailID.moveToNext());
                                                                if (inspdetailID != null) {
                                                                    inspdetailID.close();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else if (c.getString(1).equals("edit"))
                                                {
                                                    Cursor inspdetailID = dbInter.fetchInspectionsubmissiontaskdeatils(insSubID);
                                                    if (inspdetailID.moveToNext())
                                                    {
                                                        do {
                                                            //Avoid dummy id to add sync
                                                            if (inspdetailID.getString(0).contains("dummy") == false)
                                                                dbInter.addToSyncTable(DatabaseHelper.inspection_details_table, c.getString(1), inspdetailID.getString(0),null,null);
                                                        }
                                                        while (inspdetailID.moveToNext());
                                                        if (inspdetailID != null) {
                                                            inspdetailID.close();
                                                        }
                                                    }
                                                }

                                                // Land on inspection submission list after successful submission
                                                if (RenviToList.isVisible) {
                                                    SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    editor.putBoolean(ctx.getString(R.string.SPCShowPrintDialog), true);
                                                    editor.apply();
                                                    FragmentTransaction ft = RenviToList.frag.getFragmentManager().beginTransaction();
                                                    RenviToList renviToList = new RenviToList();
                                                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                    ft.replace(R.id.root_frame_inspection_submission, renviToList, "RenviToList");
                                                    ft.commitAllowingStateLoss();
                                                }
                                            }
                                            // upload images captured for inspection details to s3
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_details_table) && jo.getString("success").equals("1")) {
                                                if (finalInspc_d.getString(5) != null && !finalInspc_d.getString(5).isEmpty() && !finalInspc_d.getString(5).equals("-1000"))
                                                {
                                                    uploadInspectionDetailsImagetos3(finalInspc_d.getString(1),finalInspc_d.getString(5));

                                                }
                                            }

                                            // Delete the row from the sync table here
                                            dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));

                                            // Check if there are any more recs to be processed
                                            if (dbInter.checkRecsToBeProcessed()) {
                                                sendDataToCloudUsingVolley();
                                            } else {
                                                dbInter.updateprocessingWithZero(0);
                                            }

                                        } else {
                                            if (!(c.getString(1).equals("del") || c.getString(0).equals(ctx.getString(R.string.noti_table)))) {
                                                if (c.getString(0).equals(DatabaseHelper.allUsersTable)) {
                                                    // Check the user_data field and handle the error appropriately
                                                    String user_err_data = jo.getString("user_data");
                                                    if (user_err_data != null && user_err_data.equals("allready_in_org")) {  // Delete the record from sync table, all_users table, show msg and back to user list
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_in_org));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_in_org), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    } else if (user_err_data != null && user_err_data.equals("otherdb")) { // Delete the record from sync table, all_users table, show msg and back to user list
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_in_another_org));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_in_another_org), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    } else { // Delete the record, show msg and back to user list screen
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_general_err));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_general_err), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    }

                                                } else if (c.getString(0).equals(DatabaseHelper.fillupTable) ||
                                                        c.getString(0).equals(DatabaseHelper.servicesTable) ||
                                                        c.getString(0).equals(DatabaseHelper.expensesTable) ||
                                                        c.getString(0).equals(DatabaseHelper.remindersTable) ||
                                                        c.getString(0).equals(DatabaseHelper.semTable) ||
                                                        c.getString(0).equals(DatabaseHelper.dailyTS) ||
                                                        c.getString(0).equals(DatabaseHelper.operatorVehicle) ||
                                                        c.getString(0).equals(DatabaseHelper.inspections_table) ||
                                                        c.getString(0).equals(DatabaseHelper.inspection_details_table) ||
                                                        c.getString(0).equals(DatabaseHelper.orgTable) ||
                                                        c.getString(0).equals(DatabaseHelper.tripTable) ||
                                                        c.getString(0).equals(DatabaseHelper.incomeTable)) {

                                                    if (dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                        sendDataToCloudUsingVolley();     // Send to cloud
                                                    } else {
                                                        dbInter.updateprocessingWithZero(0); // Reset processing flag
                                                    }
                                                } else {
                                                    dbInter.updateprocessingWithZero(0);
                                                }

                                            } else {
                                                // Delete the row and proceed or reset the processing flag
                                                dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                if (dbInter.checkRecsToBeProcessed()) {
                                                    sendDataToCloudUsingVolley();
                                                } else {
                                                    dbInter.updateprocessingWithZero(0);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!(c.getString(1).equals("del") || c.getString(0).equals(ctx.getString(R.string.noti_table)))) {
                                            if (c.getString(0).equals(DatabaseHelper.fillupTable) ||
                                                    c.getString(0).equals(DatabaseHelper.servicesTable) ||
                                                    c.getString(0).equals(DatabaseHelper.expensesTable) ||
                                                    c.getString(0).equals(DatabaseHelper.remindersTable) ||
                                                    c.getString(0).equals(DatabaseHelper.semTable) ||
                                                    c.getString(0).equals(DatabaseHelper.dailyTS) ||
                                                    c.getString(0).equals(DatabaseHelper.operatorVehicle) ||
                                                    c.getString(0).equals(DatabaseHelper.inspections_table) ||
                                                    c.getString(0).equals(DatabaseHelper.inspection_details_table) ||
                                                    c.getString(0).equals(DatabaseHelper.orgTable) ||
                                                    c.getString(0).equals(DatabaseHelper.tripTable)||
                                                    c.getString(0).equals(DatabaseHelper.incomeTable)) {

                                                if (dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                    sendDataToCloudUsingVolley();     // Send to cloud
                                                } else {
                                                    dbInter.updateprocessingWithZero(0); // Reset processing flag
                                                }
                                            } else {
                                                dbInter.updateprocessingWithZero(0);
                                            }
                                        } else {
                                            // Delete the row and proceed or update the processing flag and quit
                                            long numofrowsdeleted = dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                            if(numofrowsdeleted>0 && dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                sendDataToCloudUsingVolley();     // Send to cloud
                                            }else{
                                                dbInter.updateprocessingWithZero(0); // Reset processing flag
                                            }
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();

                                }
                                if (finalFillup_c != null) {
                                    finalFillup_c.close();
                                }
                                if (finalService_c != null) {
                                    finalService_c.close();
                                }
                                if (finalExpense_c != null) {
                                    finalExpense_c.close();
                                }
                                if (finalIft_c != null) {
                                    finalIft_c.close();
                                }
                                if (finalIncome_c != null) {
                                    finalIncome_c.close();
                                }
                                if (finalIst_c != null) {
                                    finalIst_c.close();
                                }
                                if (finalInspc_d != null) {
                                    finalInspc_d.close();
                                }
                                if (finalInspc_s != null) {
                                    finalInspc_s.close();
                                }
                                if (finalSem_c != null) {
                                    finalSem_c.close();
                                }
                                if (finalTrip_c != null) {
                                    finalTrip_c.close();
                                }
                                if (finalR_c != null) {
                                    finalR_c.close();
                                }
                                if (finalUser_c != null) {
                                    finalUser_c.close();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();
                    }
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        if (response != null) {
                            String statusCode = String.valueOf(response.statusCode);
                        }
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json;charset=UTF-8";
                    }


                };

                VolleyRequestSingleton.getInstance(ctx).addToRequestQueue(request);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();

            }
        }
    }
}
