package ixdavel.andriod.lanteza;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanteZaEngine
{
    /**
     * ctx supplies resources, both preference files and the external files directory to the fetch
     * task. It has to be set before the task runs.
     */
    private Context ctx;
    /**
     * dbInter receives every row the fetch task stores, and the org's SEM and DTS flags are read
     * back from it.
     */
    private DatabaseInterface dbInter;

    /**
     * Fetches the user's fleet data from the server after login or sign-up
     * and stores it in the local DB.
     */
    private class ulfFectchAfterLoginOrSignUp extends AsyncTask<String, Void, String> {

        /**
         * source, email, user_id, user_img, org_id and org_img are filled while doInBackground
         * runs. user_id and org_id are read again later in the same run.
         */
        private String source = "";
        private String email = "";
        private String user_id = "";
        private String user_img = "";
        private String org_id = "";
        private String org_img = "";

        /**
         * The image lists come in ID/name pairs that are always appended together, so equal
         * indexes describe the same file.
         */
        private ArrayList<String> userIDDocImg = new ArrayList<>();
        private ArrayList<String> userDocImgName = new ArrayList<>();
        private ArrayList<String> userIDDOTImg = new ArrayList<>();
        private ArrayList<String> DOTImgName = new ArrayList<>();
        private ArrayList<String> userIDLicImg = new ArrayList<>();
        private ArrayList<String> licImgName = new ArrayList<>();
        private ArrayList<String> vehImgID = new ArrayList<>();
        private ArrayList<String> vehImgName = new ArrayList<>();

        @Override
        protected String doInBackground(String... args) {
            // args must hold at least the source and the email, otherwise this throws before any
            // request is made. args[0] is kept in source, but the request always sends "mobile".
            source = args[0];
            email = args[1];
            //all timestamps start at zero so that the server sends the complete data
            String last_upd = "0";
            String all_users_last_upd = "0";
            String all_veh_last_upd = "0";
            String all_veh_op_last_upd = "0";
            String all_fillups_last_upd = "0";
            // Some of these zeros are strings and some are ints, so the request carries both "0"
            // and 0 values.
            int all_services_last_upd = 0;
            int all_services_task_last_upd = 0;
            int all_expenses_last_upd = 0;
            int all_expense_task_last_upd = 0;
            int all_reminders_last_upd = 0;
            String all_org_last_upd = "0";
            int sem_last_upd = 0;
            int ps_last_upd = 0;
            int all_trip_last_upd =0;
            int all_income_last_upd=0;
            int all_insp_task_last_upd=0;
            int all_insp_form_last_upd=0;
            int all_inspections_last_upd=0;
            int all_inspectiondetail_last_upd=0;
            // Two preference files are used. Settings hold the fetch time and the active vehicle,
            // and timestamps hold one sync time per table. Each editor is applied again after
            // every section it changes.
            SharedPreferences settings = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            SharedPreferences timeStampSettings = ctx.getSharedPreferences(ctx.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE);
            SharedPreferences.Editor editTS = timeStampSettings.edit();

            try {
                // This fetch start time is in milliseconds, while every per-table TS written below
                // is in seconds.
                editor.putLong(ctx.getString(R.string.SPCTSForULF), System.currentTimeMillis());
                editor.apply();

            //create json
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ctx.getString(R.string.php_email), email);
                jsonObject.put(ctx.getString(R.string.php_source), "mobile");
                jsonObject.put(ctx.getString(R.string.php_last_upd), last_upd);
                jsonObject.put(ctx.getString(R.string.php_org_last_upd), all_org_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_users_last_upd), all_users_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_veh_last_upd), all_veh_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_veh_op_last_upd), all_veh_op_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_fillups_last_upd), all_fillups_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_services_last_upd), all_services_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_services_tasks_last_upd), all_services_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_expenses_last_upd), all_expenses_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_expenses_tasks_last_upd), all_expense_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_reminders_last_upd), all_reminders_last_upd);
                jsonObject.put(ctx.getString(R.string.php_sem_last_upd), sem_last_upd);
                jsonObject.put(ctx.getString(R.string.php_ps_last_upd), ps_last_upd);
                jsonObject.put(ctx.getString(R.string.php_trip_last_upd), all_trip_last_upd);
                jsonObject.put(ctx.getString(R.string.php_income_last_upd), all_income_last_upd);
                jsonObject.put(ctx.getString(R.string.php_allinspectiontask_last_upd),all_insp_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_Inspectiondetails_last_upd),all_inspectiondetail_last_upd);
                jsonObject.put(ctx.getString(R.string.php_dalvovo_last_upd),all_insp_form_last_upd);
                jsonObject.put(ctx.getString(R.string.php_allInspections_last_upd),all_inspections_last_upd);

                // The response is an array of objects, each with a "key" naming a data group and a
                // "value" holding "success" plus that group's data.
                JSONArray dataJson = new JSONParser().makeJSONObjCall(ctx.getString(R.string.url_fetch_user), jsonObject, ctx.getString(R.string.post_method));

                // An empty response array ends with "sync err" at the else below.
                if (dataJson.length() > 0) {
                    ContentValues userVals = new ContentValues();
                    ContentValues orgVals = new ContentValues();

                    JSONArray all_fillups_data_array = new JSONArray();
                    JSONArray all_services_task_data_array = new JSONArray();
                    JSONArray all_services_data_array = new JSONArray();
                    JSONArray all_expense_task_data_array = new JSONArray();
                    JSONArray all_expenses_data_array = new JSONArray();
                    JSONArray all_reminders_data_array = new JSONArray();
                    JSONArray all_sem_data_array = new JSONArray();
                    JSONArray all_Trips_data_array=new JSONArray();
                    JSONArray all_Incomes_data_array=new JSONArray();


                    // Keys are handled in the order the server sends them, and a key not named
                    // below is ignored. allusers, all_vehicle, all_operators, all_payment and the
                    // four inspection keys are written to the DB while they are read. Fillups,
                    // service tasks, services, expense tasks, expenses, reminders, mileage, trips
                    // and incomes are only kept as arrays here. They are stored after the org and
                    // user rows.
                    for (int i = 0; i < dataJson.length(); i++) {
                        JSONObject c = dataJson.getJSONObject(i);
                        String key = c.getString("key");
                        JSONObject value;
                        int status;
                        // An empty key ends the sync with "sync err". A missing "key" field throws
                        // JSONException, which the outer catch also turns into "sync err".
                        if (key != null && !key.isEmpty()) {
                            // user_id and org_id are set by this key and by "organization", and
                            // later keys in the same array read them. allusers skips the row
                            // matching user_id, and vehicle document paths use org_id. Both only
                            // take effect when these keys come earlier in the array than the keys
                            // that use them.
                            if(key.equals("user")) {
                                value = c.getJSONObject("value");
                                // Only success values 1 and 0 are handled. Any other value leaves
                                // userVals empty and parsing goes on with the next key.
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("user_data");
                                        if (jsonArray.length() > 0) {
                                            JSONObject obj = jsonArray.getJSONObject(0);
                                            // Only the first entry of user_data is read. An empty
                                            // array leaves userVals empty, and the user insert
                                            // after the loop gets no values.
                                            userVals.put(DatabaseHelper.user_id,
                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                            user_id = obj.getString(ctx.getString(R.string.php_user_id));
                                            // For a JSON null, getString on Android's org.json
                                            // returns the text "null". Each optional column is
                                            // left unset in that case instead of storing that
                                            // text. A field that is missing altogether throws
                                            // JSONException and lands in the catch below.
                                            if (!obj.getString(ctx.getString(R.string.php_name)).equals("null")) {
                                                userVals.put(DatabaseHelper.name, obj.getString(ctx.getString(R.string.php_name)));
                                            }
                                            userVals.put(DatabaseHelper.email,
                                                    obj.getString(ctx.getString(R.string.php_email)));
                                            if (!obj.getString(ctx.getString(R.string.php_phone))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.phone,
                                                        obj.getString(ctx.getString(R.string.php_phone)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_address))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.address,
                                                        obj.getString(ctx.getString(R.string.php_address)));
                                            }

                                            if (!obj.getString(ctx.getString(R.string.php_role_id))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.role_id,
                                                        obj.getString(ctx.getString(R.string.php_role_id)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_joining_date))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.joining_date,
                                                        obj.getString(ctx.getString(R.string.php_joining_date)));
                                            }

                                            userVals.put(DatabaseHelper.user_active,
                                                    obj.getString(ctx.getString(R.string.php_user_active)));
                                            if (!obj.getString(ctx.getString(R.string.php_manager_name))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.manager_name,
                                                        obj.getString(ctx.getString(R.string.php_manager_name)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_manager_id))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.manager_id,
                                                        obj.getString(ctx.getString(R.string.php_manager_id)));
                                            }

                                            userVals.put(DatabaseHelper.org_id,
                                                    obj.getString(ctx.getString(R.string.php_org_id)));
                                            if (!obj.getString(ctx.getString(R.string.php_comments))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.comments,
                                                        obj.getString(ctx.getString(R.string.php_comments)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_user_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.user_img,
                                                        obj.getString(ctx.getString(R.string.php_user_img)));
                                                user_img=obj.getString(ctx.getString(R.string.php_user_img));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_dot_card_info))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.dot_card_info,
                                                        obj.getString(ctx.getString(R.string.php_dot_card_info)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_dot_card_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.dot_img,
                                                        obj.getString(ctx.getString(R.string.php_dot_card_img)));

                                                // DOT card, license and document files are queued in
                                                // pairs: the owner ID and the file name are added
                                                // together. Index i of an ID list therefore always
                                                // matches index i of its name list. Any new source
                                                // has to add to both lists the same way.
                                                userIDDOTImg.add(user_id);
                                                DOTImgName.add(
                                                        obj.getString(
                                                                ctx.getString(R.string.php_dot_card_img)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_license_info))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.lic_info,
                                                        obj.getString(ctx.getString(R.string.php_license_info)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_license_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.lic_img,
                                                        obj.getString(ctx.getString(R.string.php_license_img)));

                                                userIDLicImg.add(user_id);
                                                licImgName.add(obj.getString(ctx.getString(R.string.php_license_img)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_additional_docs))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.additional_docs,
                                                        obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                // additional_docs is stored as raw text above,
                                                // whether or not it parses. For each non-null entry
                                                // of its "All_Documents" array, the entry's first
                                                // key plus ".txt" is queued with this user's ID.
                                                // Example: {"All_Documents":[{"Insurance":{}}]}
                                                // queues "Insurance.txt". A parse error is logged
                                                // and skips only the remaining documents of this
                                                // user.
                                                if(!obj.getString(ctx.getString(R.string.php_additional_docs)).isEmpty()) {
                                                    try {
                                                        String userDocs = obj.getString(ctx.getString(R.string.php_additional_docs));
                                                        JSONObject jsonObj = new JSONObject(userDocs);
                                                        JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                        for (int k = 0; k < dataJsonAdditioanlDoc.length(); k++) {
                                                            // JSON null entries come back from getString as the
                                                            // text "null" and are skipped.
                                                            if((dataJsonAdditioanlDoc.get(k)!=null)&&(!dataJsonAdditioanlDoc.getString(k).equals("null"))) {
                                                                JSONObject json = dataJsonAdditioanlDoc.getJSONObject(k);
                                                                // An empty entry object makes next() throw
                                                                // NoSuchElementException, which the catch below
                                                                // takes. This happens before either add, so the name
                                                                // list and the ID list stay the same length.
                                                                userDocImgName.add((String) json.keys().next() + ".txt");
                                                                userIDDocImg.add(user_id);
                                                            }
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    { e.printStackTrace();}
                                                }
                                            }
                                            userVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));
                                        }
                                    } catch (JSONException e) {
                                        // This runs when user_data is a string instead of an
                                        // array, which makes getJSONArray throw. The marker
                                        // "user_is_updated" returns "user is updated" and stops
                                        // the sync before anything is stored. If user_data is
                                        // absent, getString throws to the outer catch and the
                                        // result is "sync err". Any other text falls through, and
                                        // userVals keeps whatever was put before the throw.
                                        String status_message = value.getString("user_data");
                                        if (status_message != null && status_message.equals("user_is_updated")) {
                                            return "user is updated";
                                        }
                                    }

                                } else if (status == 0) {
                                    // With status 0, the message "email not found" is returned as
                                    // its own result. Any other message becomes "sync err". Both
                                    // end the sync before any record is stored.
                                    String status_Message = value.getString("user_data");
                                    if (status_Message.equals("email not found")) {
                                        return "email not found";
                                    } else {
                                        return "sync err";
                                    }
                                }
                            } else if(key.equals("organization")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("org_data");
                                        if(jsonArray.length()>0) {
                                            // Only the first org entry is read, and org_id is kept
                                            // for building the vehicle document paths.
                                            JSONObject obj = jsonArray.getJSONObject(0);
                                            orgVals.put(DatabaseHelper.org_id, obj.getString(ctx.getString(R.string.php_org_id)));
                                            org_id = obj.getString(ctx.getString(R.string.php_org_id));
                                            if (!obj.getString(ctx.getString(R.string.php_org_name))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.org_name,
                                                        obj.getString(ctx.getString(R.string.php_org_name)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_org_img))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.org_img,
                                                        obj.getString(ctx.getString(R.string.php_org_img)));
                                                org_img=obj.getString(ctx.getString(R.string.php_org_img));
                                            }
                                            // These fields have no "null" check, so a JSON null is
                                            // stored as the text "null". A missing key throws into
                                            // the catch below.
                                            orgVals.put(DatabaseHelper.distance,
                                                    obj.getString(ctx.getString(R.string.php_distance)));
                                            orgVals.put(DatabaseHelper.volume,
                                                    obj.getString(ctx.getString(R.string.php_volume)));
                                            orgVals.put(DatabaseHelper.hrs_machines_present,
                                                    obj.getString(ctx.getString(R.string.php_hr_mac_req)));
                                            orgVals.put(DatabaseHelper.hrs_consumption,
                                                    obj.getString(ctx.getString(R.string.php_hr_cons)));
                                            orgVals.put(DatabaseHelper.consumption,
                                                    obj.getString(ctx.getString(R.string.php_consumption)));
                                            orgVals.put(DatabaseHelper.address1,
                                                    obj.getString(ctx.getString(R.string.php_address1)));
                                            orgVals.put(DatabaseHelper.address2,
                                                    obj.getString(ctx.getString(R.string.php_address2)));
                                            orgVals.put(DatabaseHelper.country,
                                                    obj.getString(ctx.getString(R.string.php_country)));
                                            orgVals.put(DatabaseHelper.currency,
                                                    obj.getString(ctx.getString(R.string.php_currency)));

                                            if (!obj.getString(ctx.getString(R.string.php_comments))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.comments, obj.getString(ctx.getString(R.string.php_comments)));
                                            }
                                            // dts_req and sem_req are stored as ints through
                                            // getInt, while the other org fields are stored as
                                            // text. A non-numeric value throws JSONException into
                                            // the catch below, and the org fields after it are not
                                            // read.
                                            if(!obj.getString(ctx.getString(R.string.php_dts_req)).equals("null")) {
                                                orgVals.put(DatabaseHelper.dts_required, obj.getInt(ctx.getString(R.string.php_dts_req)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_dts_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.dts_reminder_time, obj.getString(ctx.getString(R.string.php_dts_reminder_time)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_sem_req)).equals("null")) {
                                                orgVals.put(DatabaseHelper.sem_required, obj.getInt(ctx.getString(R.string.php_sem_req)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_sm_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.sm_reminder_time, obj.getString(ctx.getString(R.string.php_sm_reminder_time)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_em_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.em_reminder_time, obj.getString(ctx.getString(R.string.php_em_reminder_time)));
                                            }
                                            orgVals.put(DatabaseHelper.pro_status, obj.getString(ctx.getString(R.string.php_pro_status)));
                                            orgVals.put(DatabaseHelper.app_expires, obj.getString(ctx.getString(R.string.php_app_expires)));
                                            orgVals.put(DatabaseHelper.action, obj.getString(ctx.getString(R.string.php_action)));
                                        }
                                    } catch (JSONException e) {
                                        // The marker "org_is_updated" returns "org is updated" and
                                        // stops the sync before anything is stored. Any other text
                                        // falls through. orgVals may then lack org_id, and the
                                        // check after the loop turns that into "pass".
                                        String status_Message = value.getString("org_data");
                                        if (status_Message != null && status_Message.equals("org_is_updated")) {
                                            return "org is updated";
                                        }
                                    }
                                } else if (status == 0) {
                                    // status 0 for the org ends the sync before anything is
                                    // stored.
                                    return "sync err";
                                }
                            } else if(key.equals("allusers")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("alluser_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempUserVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // The logged-in user is skipped here because it is
                                            // stored from the "user" key. The comparison only
                                            // works when "user" was read first. Otherwise user_id
                                            // is still "", and every row, the user's own included,
                                            // goes into all users.
                                            if (!obj.getString(ctx.getString(R.string.php_user_id)).equals(user_id)) {
                                                tempUserVals.put(DatabaseHelper.user_id,
                                                        obj.getString(ctx.getString(R.string.php_user_id)));
                                                if (!obj.getString(ctx.getString(R.string.php_name)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.name,
                                                            obj.getString(ctx.getString(R.string.php_name)));
                                                }
                                                tempUserVals.put(DatabaseHelper.email,
                                                        obj.getString(ctx.getString(R.string.php_email)));
                                                if (!obj.getString(ctx.getString(R.string.php_phone))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.phone,
                                                            obj.getString(ctx.getString(R.string.php_phone)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_address)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.address,
                                                            obj.getString(ctx.getString(R.string.php_address)));
                                                }

                                                if (!obj.getString(ctx.getString(R.string.php_role_id)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.role_id,
                                                            obj.getString(ctx.getString(R.string.php_role_id)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_joining_date))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.joining_date,
                                                            obj.getString(ctx.getString(R.string.php_joining_date)));
                                                }

                                                tempUserVals.put(DatabaseHelper.user_active,
                                                        obj.getString(ctx.getString(R.string.php_user_active)));
                                                if (!obj.getString(ctx.getString(R.string.php_manager_name))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.manager_name,
                                                            obj.getString(ctx.getString(R.string.php_manager_name)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_manager_id))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.manager_id,
                                                            obj.getString(ctx.getString(R.string.php_manager_id)));
                                                }

                                                tempUserVals.put(DatabaseHelper.org_id,
                                                        obj.getString(ctx.getString(R.string.php_org_id)));
                                                if (!obj.getString(ctx.getString(R.string.php_comments))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.comments,
                                                            obj.getString(ctx.getString(R.string.php_comments)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_user_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.user_img,
                                                            obj.getString(ctx.getString(R.string.php_user_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_dot_card_info))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.dot_card_info,
                                                            obj.getString(ctx.getString(R.string.php_dot_card_info)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_dot_card_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.dot_img,
                                                            obj.getString(ctx.getString(R.string.php_dot_card_img)));

                                                    userIDDOTImg.add(obj.getString(ctx.getString(R.string.php_user_id)));
                                                    DOTImgName.add(
                                                            obj.getString(
                                                                    ctx.getString(R.string.php_dot_card_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_license_info))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.lic_info,
                                                            obj.getString(ctx.getString(R.string.php_license_info)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_license_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.lic_img,
                                                            obj.getString(ctx.getString(R.string.php_license_img)));

                                                    userIDLicImg.add(obj.getString(ctx.getString(R.string.php_user_id)));
                                                    licImgName.add(
                                                            obj.getString(ctx.getString(R.string.php_license_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_additional_docs))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.additional_docs,
                                                            obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                    if(!obj.getString(ctx.getString(R.string.php_additional_docs)).isEmpty()) {
                                                        try {
                                                            String userDocs = obj.getString(
                                                                    ctx.getString(R.string.php_additional_docs));
                                                            JSONObject jsonObj = new JSONObject(userDocs);
                                                            JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                            for (int j = 0; j < dataJsonAdditioanlDoc.length(); j++) {
                                                        if((dataJsonAdditioanlDoc.get(j)!=null)&&(!dataJsonAdditioanlDoc.getString(j).equals("null"))) {
                                                            JSONObject json = dataJsonAdditioanlDoc.getJSONObject(j);
                                                            userDocImgName.add((String) json.keys().next() + ".txt");
                                                            userIDDocImg.add(
                                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                                        }
                                        }
                                                        }
                                                        catch (Exception e)
                                                        { e.printStackTrace();}
                                                    }
                                                }
                                                tempUserVals.put(DatabaseHelper.action,
                                                        obj.getString(ctx.getString(R.string.php_action)));

                                                // Each row is inserted as soon as it is built. A
                                                // JSONException part way through leaves the earlier
                                                // rows stored and the all-users TS unchanged.
                                                dbInter.insertIntoAllUsers(tempUserVals);
                                            }
                                        }
                                        // The TS is kept in seconds. For example,
                                        // 1,700,000,123,456 ms is stored as 1,700,000,123. It is
                                        // written only after the whole array was processed.
                                        editTS.putLong(ctx.getString(R.string.SPCAllUsersTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // This is reached when alluser_data is a status text
                                        // instead of an array, or when a row lacks a field. None
                                        // of the texts checked here change anything. Only the
                                        // status 0 branch stops the sync.
                                        String status_Message = value.getString("alluser_data");
                                        if (status_Message != null && !status_Message.equals("all_users_are_updated")) {
                                            if (status_Message.equals("all_users_not_available")) {
                                                //There are no users
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    // status 0 for all users ends the sync. The org, user and
                                    // buffered records are then never stored.
                                    return "sync err";
                                }
                            } else if(key.equals("all_vehicle")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("allvehicle_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempVehVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // The vehicle ID, name, make, model, type and active
                                            // flag are required. A missing one throws
                                            // JSONException into the catch below and leaves the
                                            // vehicles TS unchanged.
                                            tempVehVals.put(DatabaseHelper.veh_id, obj.getString(ctx.getString(R.string.php_veh_id)));
                                            tempVehVals.put(DatabaseHelper.name, obj.getString(ctx.getString(R.string.php_name)));
                                            tempVehVals.put(DatabaseHelper.make, obj.getString(ctx.getString(R.string.php_make)));
                                            tempVehVals.put(DatabaseHelper.model, obj.getString(ctx.getString(R.string.php_model)));
                                            tempVehVals.put(DatabaseHelper.type, obj.getString(ctx.getString(R.string.php_veh_type)));
                                            tempVehVals.put(DatabaseHelper.veh_active, obj.getString(ctx.getString(R.string.php_veh_active)));
                                            if(!obj.getString(ctx.getString(R.string.php_year)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.year, obj.getString(ctx.getString(R.string.php_year)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_lic_no)).equals("null")) {
                                            tempVehVals.put(DatabaseHelper.license_no, obj.getString(ctx.getString(R.string.php_lic_no)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_vin_no)).equals("null")) {
                                            tempVehVals.put(DatabaseHelper.vin_no, obj.getString(ctx.getString(R.string.php_vin_no)));
                                            }
                                            // A vehicle image is queued only when its name is
                                            // neither "null" nor empty. The user image fields
                                            // above check only for "null".
                                            if((!obj.getString(ctx.getString(R.string.php_veh_img)).equals("null"))&&(!obj.getString(ctx.getString(R.string.php_veh_img)).isEmpty())) {
                                                tempVehVals.put(DatabaseHelper.veh_img, obj.getString(ctx.getString(R.string.php_veh_img)));
                                                // vehImgID and vehImgName are added together, so
                                                // their indexes stay aligned.
                                                vehImgID.add(obj.getString(ctx.getString(R.string.php_veh_id)));
                                                vehImgName.add(
                                                        obj.getString(
                                                                ctx.getString(R.string.php_veh_img)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_starting_odo)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.starting_odo, obj.getString(ctx.getString(R.string.php_starting_odo)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_primary_meter)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.primary_meter, obj.getString(ctx.getString(R.string.php_primary_meter)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_width)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.width, obj.getString(ctx.getString(R.string.php_width)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_length)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.length, obj.getString(ctx.getString(R.string.php_length)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_height)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.height, obj.getString(ctx.getString(R.string.php_height)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_weight)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.weight, obj.getString(ctx.getString(R.string.php_weight)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_cargo_value)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.cargo_value, obj.getString(ctx.getString(R.string.php_cargo_value)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_max_payload)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.max_payload, obj.getString(ctx.getString(R.string.php_max_payload)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_front_tyre_info)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.front_tyre_info, obj.getString(ctx.getString(R.string.php_front_tyre_info)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_front_tyre_psi)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.front_tyre_psi, obj.getString(ctx.getString(R.string.php_front_tyre_psi)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_rear_tyre_info)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.rear_tyre_info, obj.getString(ctx.getString(R.string.php_rear_tyre_info)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_rear_tyre_psi)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.rear_tyre_psi, obj.getString(ctx.getString(R.string.php_rear_tyre_psi)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_type)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_type, obj.getString(ctx.getString(R.string.php_fuel_type)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_quality)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_quality, obj.getString(ctx.getString(R.string.php_fuel_quality)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_oil)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.oil, obj.getString(ctx.getString(R.string.php_oil)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_oil_capacity)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.oil_capacity, obj.getString(ctx.getString(R.string.php_oil_capacity)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_tank_capacity)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_tank_capacity, obj.getString(ctx.getString(R.string.php_fuel_tank_capacity)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_custom_specs)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.custom_specs, obj.getString(ctx.getString(R.string.php_custom_specs)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_additional_docs)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.additional_docs, obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                try {
                                                    String userDocs = obj.getString(ctx.getString(R.string.php_additional_docs));
                                                    String action_value = obj.getString(ctx.getString(R.string.php_action));
                                                    String VehId = obj.getString(ctx.getString(R.string.php_veh_id));
                                                    // This if has no braces and guards only the next if.
                                                    // The whole download block is skipped for action
                                                    // "3", but the additional_docs column above is still
                                                    // stored for such rows.
                                                    if(!action_value.equals("3"))
                                                    if(userDocs!=null) {
                                                        if(!userDocs.isEmpty()) {
                                                            // additional_docs is itself JSON holding an
                                                            // "All_Documents" array. Each entry is an object
                                                            // whose first key names the document and whose value
                                                            // carries the "image" file name. A parse error is
                                                            // logged and skips the remaining documents of this
                                                            // vehicle only.
                                                            JSONObject jsonObj = new JSONObject(userDocs);
                                                            JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                            for (int j = 0; j < dataJsonAdditioanlDoc.length(); j++) {
                                                                if((dataJsonAdditioanlDoc.get(j)!=null)&&(!dataJsonAdditioanlDoc.getString(j).equals("null"))) {
                                                                    JSONObject json = dataJsonAdditioanlDoc.getJSONObject(j);
                                                                    String tempstr = (String) json
                                                                            .keys().next();
                                                                    String path_add_doc = json.getJSONObject(tempstr).getString("image");
                                                                    // Names without a dot are skipped. The extension is
                                                                    // taken from the last dot, and the base name is
                                                                    // everything before it. Example: "insurance.pdf"
                                                                    // gives ".pdf" and "insurance". For vehicle 12 in
                                                                    // org 7, the file is fetched from <s3
                                                                    // root>/org_7/vehicle_12/vehicle_doc and saved as
                                                                    // <external files dir><vehicle doc
                                                                    // dir>vehicle_12/documents/insurance.pdf. Only
                                                                    // ".pdf", ".jpg", ".jpeg" and ".png" are fetched,
                                                                    // compared exactly as written, so ".PDF" matches
                                                                    // none of the branches.
                                                                    if (path_add_doc.trim().contains(".")) {
                                                                        String str = path_add_doc.trim().substring(path_add_doc.trim().lastIndexOf("."), path_add_doc.length());
                                                                        String doc_name = path_add_doc.substring(0, path_add_doc.lastIndexOf("."));
                                                                        // doc_dir is the root that every local document path
                                                                        // below must stay under. isInsideDir checks each
                                                                        // built path against it before downloadFromS3 is
                                                                        // called.
                                                                        String doc_dir = ctx.getExternalFilesDir(null) + ctx.getString(R.string.vehicle_doc_storage_dir);
                                                                        if (str.equals(".pdf")) {
                                                                            // org_id comes from the "organization" key. If that
                                                                            // key has not been read yet, this remote path
                                                                            // contains "org_" with nothing after it.
                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) + ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".pdf";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".pdf", loc_path);
                                                                            }
                                                                        } else if (str.equals(".jpg")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".jpg";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".jpg", loc_path);
                                                                            }

                                                                        }else if (str.equals(".jpeg")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".jpeg";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".jpeg", loc_path);
                                                                            }
                                                                        }else if (str.equals(".png")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".png";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".png", loc_path);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                catch (Exception e)
                                                { e.printStackTrace();}
                                            }
                                            tempVehVals.put(DatabaseHelper.action,obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertIntoVehicle(tempVehVals);

                                            // The first vehicle of the response becomes the active
                                            // vehicle in settings, unless its action is "3"; later
                                            // vehicles never change it. If the first one has
                                            // action "3", this sync sets no active vehicle at all.
                                            if (k == 0 && !obj.getString(ctx.getString(R.string.php_action)).equals("3")) {
                                                editor.putString(ctx.getString(R.string.SPCActiveVeh), obj.getString(ctx.getString(R.string.php_veh_id)));
                                                editor.apply();
                                            }
                                        }
                                        // The vehicles TS is written only after every vehicle row
                                        // went in.
                                        editTS.putLong(ctx.getString(R.string.SPCVehiclesTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allvehicle_data");
                                        if (status_Message != null && !status_Message.equals("all_vehicles_are_updated")) {
                                            if (status_Message.equals("all_vehicles_not_available")) {
                                                //There are no vehicles
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    // status 0 for vehicles ends the sync before the org and user
                                    // rows are stored, although earlier vehicles are already in
                                    // the DB.
                                    return "sync err";
                                }
                            } else if(key.equals("all_operators")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("alloperators_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempOpVal = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            tempOpVal.put(DatabaseHelper.user_id,
                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                            tempOpVal.put(DatabaseHelper.veh_id,
                                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                                            tempOpVal.put(DatabaseHelper.assigned_by_id,
                                                    obj.getString(ctx.getString(R.string.php_assigned_by)));
                                            // The assigned date is taken from the server's
                                            // last_upd_at field.
                                            tempOpVal.put(DatabaseHelper.assigned_date,
                                                    obj.getString(ctx.getString(R.string.php_last_upd_at)));
                                            tempOpVal.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));
                                            dbInter.insertIntoOpVeh(tempOpVal);
                                        }
                                        // The operator TS is written only when every operator row
                                        // was inserted.
                                        editTS.putLong(ctx.getString(R.string.SPCOpVehTS), (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("alloperators_data");
                                        if (status_Message != null && !status_Message.equals("all_operators_are_updated")) {
                                            if (status_Message.equals("all_operators_not_available")) {
                                                //operator data not available
                                            }
                                        }
                                    }

                                } else if (status == 0) {
                                    return "sync err";
                                }
                            } else if(key.equals("all_fillups")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        // Only the array is kept here, and storing waits until the
                                        // org and user rows are in. status 0 is not handled for
                                        // this key. The same holds for service tasks, services,
                                        // expense tasks, expenses, mileage, trips and incomes, so
                                        // a failure there does not stop the sync.
                                        all_fillups_data_array = value.getJSONArray("allfillups_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allfillups_data");
                                        if (status_Message != null && !status_Message.equals("all_fillups_are_updated")) {
                                            if (status_Message.equals("all_fillups_not_available")) {
                                                //No more fillups to be added
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_servicetasks")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_services_task_data_array = value.getJSONArray("allservicetasks_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allservicetasks_data");
                                        if (status_Message != null && !status_Message.equals("all_servicetasks_are_updated")) {
                                            if (status_Message.equals("all_servicestasks_not_available")) {
                                                //no more data in service tasks
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_services")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_services_data_array = value.getJSONArray("allservice_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allservice_data");
                                        if (status_Message != null && !status_Message.equals("all_services_are_updated")) {
                                            if (status_Message.equals("all_services_not_available")) {
                                                //no more data in services
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_expensetasks")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_expense_task_data_array = value.getJSONArray("allexpensetasks_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allexpensetasks_data");
                                        if (status_Message != null && !status_Message.equals("all_expensetasks_are_updated")) {
                                            if (status_Message.equals("all_expensestasks_not_available")) {
                                                //no more expense tasks
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_expenses")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_expenses_data_array = value.getJSONArray("allexpense_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allexpense_data");
                                        if (status_Message != null && !status_Message.equals("all_expenses_are_updated")) {
                                            if (status_Message.equals("all_expenses_not_available")) {
                                                //no more expenses
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_reminders")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        // The response field name here is "all_remindersdata",
                                        // with no underscore before "data".
                                        all_reminders_data_array = value.getJSONArray("all_remindersdata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_remindersdata");
                                        if (status_Message != null && !status_Message.equals("all_reminders_are_updated")) {
                                            if (status_Message.equals("all_reminders_not_available")) {
                                                //no more reminders
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    // Reminders is the only buffered key whose status 0 ends the
                                    // sync.
                                    return "sync err";
                                }
                            } else if(key.equals("all_mileage")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_sem_data_array = value.getJSONArray("allmileage_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allmileage_data");
                                        if (status_Message != null && !status_Message.equals("all_mileage_are_updated")) {
                                            if (status_Message.equals("all_mileage_not_available")) {
                                                //no more mileage
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_payment")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        // Only the first payment row is read. An empty array makes
                                        // getJSONObject(0) throw JSONException, which is logged
                                        // and leaves the payment status and its TS unchanged.
                                        JSONArray jsonArray = value.getJSONArray("all_payment_data");
                                        ContentValues psVals = new ContentValues();
                                        JSONObject obj = jsonArray.getJSONObject(0);
                                        if (!obj.getString(ctx.getString(R.string.php_my_prod_id)).equals("null")) {
                                            psVals.put(DatabaseHelper.my_prod_id, obj.getString(ctx.getString(R.string.php_my_prod_id)));
                                        }
                                        // status and end date are required. A missing one throws,
                                        // and no payment row is stored.
                                        psVals.put(DatabaseHelper.status,obj.getString(ctx.getString(R.string.php_status)));
                                        psVals.put(DatabaseHelper.end_date, obj.getString(ctx.getString(R.string.php_end_date)));
                                        if(!obj.getString(ctx.getString(R.string.php_ios_transaction_id)).equals("null")) {
                                            psVals.put(DatabaseHelper.ios_transaction_id, obj.getString(ctx.getString(R.string.php_ios_transaction_id)));
                                        }
                                        if(!obj.getString(ctx.getString(R.string.php_android_purchase_token)).equals("null")) {
                                            psVals.put(DatabaseHelper.android_purchase_token, obj.getString(ctx.getString(R.string.php_android_purchase_token)));
                                        }

                                        dbInter.insertIntoPaymentStatus(psVals);
                                        editTS.putLong(ctx.getString(R.string.SPCPaymentStatusTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if(key.equals("all_trips")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_Trips_data_array = value.getJSONArray("all_tripsdata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_tripsdata");
                                        if (status_Message != null && !status_Message.equals("all_trips_are_updated")) {
                                            if (status_Message.equals("all_trips_not_available")) {
                                                //no more trips
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_incomes")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_Incomes_data_array = value.getJSONArray("all_incomedata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_incomedata");
                                        if (status_Message != null && !status_Message.equals("all_incomes_are_updated")) {
                                            if (status_Message.equals("all_incomes_not_available")) {
                                                //no more incomes
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspection_task")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspection_task_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InspTaskVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // Inspection tasks, forms, inspections and details are
                                            // each written row by row as they are read. A row that
                                            // throws stops its own key, leaves earlier rows stored
                                            // and skips that key's TS.
                                            InspTaskVals.put(DatabaseHelper.task_id,
                                                    obj.getString(ctx.getString(R.string.php_task_id)));
                                            InspTaskVals.put(DatabaseHelper.desc,
                                                    obj.getString(ctx.getString(R.string.php_description)));
                                            if(!(obj.getString(ctx.getString(R.string.php_task_name)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.task_name,
                                                        obj.getString(ctx.getString(R.string.php_task_name)));
                                            }
                                            InspTaskVals.put(DatabaseHelper.pass_required,
                                                    obj.getString(ctx.getString(R.string.php_pass_fail)));
                                            if(!(obj.getString(ctx.getString(R.string.php_values)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.value_required,
                                                        obj.getString(ctx.getString(R.string.php_values)));
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_imgcaptured)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.image_required,
                                                        obj.getString(ctx.getString(R.string.php_imgcaptured)));
                                            }
                                            InspTaskVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionTaskTable(InspTaskVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPInspectionTaskTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspection_task_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_inspection_task_not_available")) {
                                                //no more Inspection Task
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspectionforms")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_dalvovo_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InspFormVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InspFormVals.put(DatabaseHelper.form_id,
                                                    obj.getString(ctx.getString(R.string.php_form_id)));
                                            InspFormVals.put(DatabaseHelper.desc,
                                                    obj.getString(ctx.getString(R.string.php_description)));
                                            if(!(obj.getString(ctx.getString(R.string.php_form_name)).equals("null"))) {
                                                InspFormVals.put(DatabaseHelper.form_name,
                                                        obj.getString(ctx.getString(R.string.php_form_name)));
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_inspection_task_ids)).equals("null"))) {
                                                InspFormVals.put(DatabaseHelper.task_ids,
                                                        obj.getString(ctx.getString(R.string.php_inspection_task_ids)));
                                            }
                                            InspFormVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoDalvoVoTable(InspFormVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionFormsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_dalvovo_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_dalvovo_not_available")) {
                                                //no more Inspection Form
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspections")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspections_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InsVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InsVals.put(DatabaseHelper.inspection_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_id)));
                                            InsVals.put(DatabaseHelper.veh_id,
                                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                                            InsVals.put(DatabaseHelper.form_id,
                                                    obj.getString(ctx.getString(R.string.php_form_id)));
                                            InsVals.put(DatabaseHelper.comments,
                                                    obj.getString(ctx.getString(R.string.php_comments)));
                                            // The inspection date is in seconds and is stored in
                                            // milliseconds, for example 1,700,000,000 becomes
                                            // 1,700,000,000,000. A null date leaves the column
                                            // unset.
                                            if(!(obj.getString(ctx.getString(R.string.php_inspec_date)).equals("null"))) {
                                                InsVals.put(DatabaseHelper.date,
                                                        obj.getLong(ctx.getString(R.string.php_inspec_date))*1000);
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_inspection_by)).equals("null"))) {
                                                InsVals.put(DatabaseHelper.inspection_by,
                                                        obj.getString(ctx.getString(R.string.php_inspection_by)));
                                            }
                                            InsVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionsTable(InsVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspections_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_inspections_not_available")) {
                                                //no more Inspection
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspectiondetails")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspectiondetails_data");

                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InsDetVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InsDetVals.put(DatabaseHelper.inspection_detail_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_details_id)));
                                            InsDetVals.put(DatabaseHelper.inspection_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_id)));
                                            InsDetVals.put(DatabaseHelper.task_id,
                                                    obj.getString(ctx.getString(R.string.php_task_id)));
                                            InsDetVals.put(DatabaseHelper.comments,
                                                    obj.getString(ctx.getString(R.string.php_comments)));
                                            InsDetVals.put(DatabaseHelper.pass,
                                                    obj.getString(ctx.getString(R.string.php_pass)));
                                            InsDetVals.put(DatabaseHelper.value,
                                                    obj.getString(ctx.getString(R.string.php_value)));
                                            InsDetVals.put(DatabaseHelper.image,
                                                    obj.getString(ctx.getString(R.string.php_imgcaptur)));
                                            InsDetVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionsDetailsable(InsDetVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionDetailsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspectiondetails_data");
                                        if (status_Message != null && !status_Message.equals("all_inspectiondetails_are_updated")) {
                                            if (status_Message.equals("all_inspectiondetails_not_available")) {
                                                //no more Inspection details
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            // A non-empty key was required above; an empty one ends here.
                            return "sync err";
                        }
                    } // outer for loop for key and value from top

                    //without organisation data nothing else is stored
                    if (!orgVals.containsKey(DatabaseHelper.org_id)) {
                        return "pass";
                    }
                    // The org row goes in first and the user row second. A -1 from either insert
                    // ends the sync with "sync err" before any buffered record is stored. Each
                    // table's TS is written only after its own insert returned something other
                    // than -1.
                    if (dbInter.insertIntoOrg(orgVals) == -1) {
                        return "sync err";
                    }
                    editTS.putLong(ctx.getString(R.string.SPCOrgTS),
                            (System.currentTimeMillis() / 1000));
                    editTS.apply();
                    if (dbInter.insertIntoUser(userVals) == -1) {
                        return "sync err";
                    }
                    editTS.putLong(ctx.getString(R.string.SPCUserTS),
                            (System.currentTimeMillis() / 1000));
                    editTS.apply();
                    // getAsInteger reads role_id as stored from the user data. The SEM and DTS
                    // alarms are considered only for role_id 3. The two flags are read back from
                    // the DB, so this step has to come after insertIntoOrg has stored the org row.
                    if (userVals.getAsInteger(DatabaseHelper.role_id) == 3) {
                        if (dbInter.getOrgSEMRequired()) {
                            setSEMAlarm();
                        }
                        if (dbInter.getOrgDTSRequired()) {
                            setDTSAlarm();
                        }
                    }

                    // Each buffered section runs in its own try block. The first failure returns
                    // that section's text ("fillup err", "service task err", "service err",
                    // "expense task err", "expense err", "reminder err", "sem err", "trip err",
                    // "income err"), and the sections after it are not stored. Sections already
                    // finished keep their rows and their TS. catch (Exception) also covers the
                    // NumberFormatException that Float.valueOf throws for non-numeric text.
                    try {
                        for (int k = 0; k < all_fillups_data_array.length(); k++) {
                            FillupRecord droidFillupRec = new FillupRecord();
                            JSONObject obj = all_fillups_data_array.getJSONObject(k);
                            droidFillupRec.setFillupID(
                                    obj.getString(ctx.getString(R.string.php_fillup_id)));
                            droidFillupRec.setOrgID(
                                    obj.getInt(ctx.getString(R.string.php_org_id)));
                            droidFillupRec.setVehId(
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            droidFillupRec.setUserId(
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // The fillup date is converted from seconds to milliseconds. It is
                            // required, and a missing value fails the whole fillup section.
                            droidFillupRec.setFillupDate(
                                    obj.getLong(ctx.getString(R.string.php_fillup_date)) * 1000);
                            if (!obj.getString(ctx.getString(R.string.php_odo))
                                    .equals(("null"))) {
                                // odo, qty and total cost are parsed from text with Float.valueOf.
                                // Non-numeric text ends the section with "fillup err".
                                droidFillupRec.setOdo(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_odo))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_odo_unit))
                                    .equals(("null"))) {
                                droidFillupRec.setOdoUnt(
                                        obj.getString(ctx.getString(R.string.php_odo_unit)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_qty))
                                    .equals(("null"))) {
                                droidFillupRec.setQty(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_qty))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_qty_unit))
                                    .equals(("null"))) {
                                droidFillupRec.setQtyUnt(
                                        obj.getString(ctx.getString(R.string.php_qty_unit)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_p_fill))
                                    .equals(("null"))) {
                                droidFillupRec.setPFill(
                                        obj.getInt(ctx.getString(R.string.php_p_fill)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_m_fill))
                                    .equals(("null"))) {
                                droidFillupRec.setMFill(
                                        obj.getInt(ctx.getString(R.string.php_m_fill)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_total_cost))
                                    .equals(("null"))) {
                                droidFillupRec.setTotalCost(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_total_cost))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals(("null"))) {
                                droidFillupRec.setCurr(
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_fuel_type))
                                    .equals(("null"))) {
                                droidFillupRec.setFuelType(
                                        obj.getString(ctx.getString(R.string.php_fuel_type)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_octane))
                                    .equals(("null"))) {
                                droidFillupRec.setOctane(
                                        obj.getInt(ctx.getString(R.string.php_octane)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_fuel_brand))
                                    .equals(("null"))) {
                                droidFillupRec.setFuelBrand(
                                        obj.getString(ctx.getString(R.string.php_fuel_brand)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_filling_station))
                                    .equals(("null"))) {
                                droidFillupRec.setFillStation(
                                        obj.getString(ctx.getString(R.string.php_filling_station)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_transaction_type))
                                    .equals(("null"))) {
                                droidFillupRec.setTransactionType(
                                        obj.getString(ctx.getString(R.string.php_transaction_type)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals(("null"))) {
                                droidFillupRec.setCardNumber(
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_filled_by))
                                    .equals(("null"))) {
                                droidFillupRec.setFilledBy(
                                        obj.getString(ctx.getString(R.string.php_filled_by)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals(("null"))) {
                                droidFillupRec.setLatitude(
                                        obj.getDouble(ctx.getString(R.string.php_latitude)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals(("null"))) {
                                droidFillupRec.setLongitude(
                                        obj.getDouble(ctx.getString(R.string.php_longitude)));
                            }
                            // comments and the receipt image name have no "null" check, so a JSON
                            // null is stored as the text "null".
                            droidFillupRec.setComments(
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            droidFillupRec.setReceiptImgName(
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            droidFillupRec.setAction(
                                    obj.getInt(ctx.getString(R.string.php_action)));

                            dbInter.addFillupRec(droidFillupRec, ctx.getString(R.string.odometer));

                        }
                        // The fillups TS is written only after every fillup was added.
                        editTS.putLong(ctx.getString(R.string.SPCFillupsTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "fillup err";
                    }

                    try {
                        for (int k = 0; k < all_services_task_data_array.length(); k++) {
                            JSONObject obj = all_services_task_data_array.getJSONObject(k);
                            ContentValues tempServiceTaskVals = new ContentValues();
                            tempServiceTaskVals.put(DatabaseHelper.service_task_id,
                                    obj.getString(ctx.getString(R.string.php_service_task_id)));
                            tempServiceTaskVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempServiceTaskVals.put(DatabaseHelper.service_task_name,
                                    obj.getString(ctx.getString(R.string.php_service_task_name)));
                            tempServiceTaskVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));

                            tempServiceTaskVals.put(DatabaseHelper.recurring,
                                    obj.getString(ctx.getString(R.string.php_recurring)));
                            tempServiceTaskVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempServiceTaskVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertServiceTask(tempServiceTaskVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCServiceTasksTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "service task err";
                    }

                    try {
                        for (int k = 0; k < all_services_data_array.length(); k++) {
                            JSONObject obj = all_services_data_array.getJSONObject(k);
                            ContentValues tempServiceVals = new ContentValues();
                            tempServiceVals.put(DatabaseHelper.service_id,
                                    obj.getString(ctx.getString(R.string.php_service_id)));
                            tempServiceVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempServiceVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempServiceVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // The service date is converted from seconds to milliseconds and is
                            // required for each service.
                            tempServiceVals.put(DatabaseHelper.service_date,
                                    obj.getLong(ctx.getString(R.string.php_service_date)) * 1000);
                            tempServiceVals.put(DatabaseHelper.odo,
                                    obj.getString(ctx.getString(R.string.php_odo)));
                            tempServiceVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempServiceVals.put(DatabaseHelper.labor_cost,
                                    obj.getString(ctx.getString(R.string.php_labor_cost)));
                            tempServiceVals.put(DatabaseHelper.parts_cost,
                                    obj.getString(ctx.getString(R.string.php_parts_cost)));
                            tempServiceVals.put(DatabaseHelper.total_cost,
                                    obj.getString(ctx.getString(R.string.php_total_cost)));
                            if(!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.currency,
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            tempServiceVals.put(DatabaseHelper.service_station,
                                    obj.getString(ctx.getString(R.string.php_service_station)));
                            tempServiceVals.put(DatabaseHelper.service_task_ids,
                                    obj.getString(ctx.getString(R.string.php_service_task_ids)));
                            tempServiceVals.put(DatabaseHelper.transaction_type,
                                    obj.getString(ctx.getString(R.string.php_transaction_type)));
                            if(!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.card_number,
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_serviced_by))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.serviced_by,
                                        obj.getString(ctx.getString(R.string.php_serviced_by)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.latitude,
                                        obj.getString(ctx.getString(R.string.php_latitude)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.longitude,
                                        obj.getString(ctx.getString(R.string.php_longitude)));
                            }
                            tempServiceVals.put(DatabaseHelper.receipt_img_name,
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            tempServiceVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempServiceVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertService(tempServiceVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCServicesTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "service err";
                    }

                    try {
                        for (int k = 0; k < all_expense_task_data_array.length(); k++) {
                            JSONObject obj = all_expense_task_data_array.getJSONObject(k);
                            ContentValues tempExpenseTaskVals = new ContentValues();
                            tempExpenseTaskVals.put(DatabaseHelper.expense_task_id,
                                    obj.getString(ctx.getString(R.string.php_expense_task_id)));
                            tempExpenseTaskVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempExpenseTaskVals.put(DatabaseHelper.expense_task_name,
                                    obj.getString(ctx.getString(R.string.php_expense_task_name)));
                            tempExpenseTaskVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));

                            tempExpenseTaskVals.put(DatabaseHelper.recurring,
                                    obj.getString(ctx.getString(R.string.php_recurring)));
                            tempExpenseTaskVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempExpenseTaskVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertExpenseTask(tempExpenseTaskVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCExpenseTasksTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "expense task err";
                    }

                    try {
                        for (int k = 0; k < all_expenses_data_array.length(); k++) {
                            JSONObject obj = all_expenses_data_array.getJSONObject(k);
                            ContentValues tempExpenseVals = new ContentValues();
                            tempExpenseVals.put(DatabaseHelper.expense_id,
                                    obj.getString(ctx.getString(R.string.php_expense_id)));
                            tempExpenseVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempExpenseVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempExpenseVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // The expense date is converted from seconds to milliseconds and is
                            // required for each expense.
                            tempExpenseVals.put(DatabaseHelper.expense_date,
                                    obj.getLong(ctx.getString(R.string.php_expense_date)) * 1000);
                            tempExpenseVals.put(DatabaseHelper.odo,
                                    obj.getString(ctx.getString(R.string.php_odo)));
                            tempExpenseVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempExpenseVals.put(DatabaseHelper.cost,
                                    obj.getString(ctx.getString(R.string.php_cost)));
                            tempExpenseVals.put(DatabaseHelper.total_cost,
                                    obj.getString(ctx.getString(R.string.php_total_cost)));
                            if(!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.currency,
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            tempExpenseVals.put(DatabaseHelper.vendor,
                                    obj.getString(ctx.getString(R.string.php_vendor)));
                            tempExpenseVals.put(DatabaseHelper.expense_task_ids,
                                    obj.getString(ctx.getString(R.string.php_expense_task_ids)));
                            tempExpenseVals.put(DatabaseHelper.transaction_type,
                                    obj.getString(ctx.getString(R.string.php_transaction_type)));
                            if(!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.card_number,
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_expense_by))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.expense_by,
                                        obj.getString(ctx.getString(R.string.php_expense_by)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.latitude,
                                        obj.getString(ctx.getString(R.string.php_latitude)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.longitude,
                                        obj.getString(ctx.getString(R.string.php_longitude)));
                            }
                            tempExpenseVals.put(DatabaseHelper.receipt_img_name,
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            tempExpenseVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempExpenseVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertExpense(tempExpenseVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCExpensesTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "expense err";
                    }

                    try {
                        for (int k = 0; k < all_reminders_data_array.length(); k++) {
                            JSONObject obj = all_reminders_data_array.getJSONObject(k);
                            ContentValues tempReminderVals = new ContentValues();
                            // due_days and action are required ints. A missing or non-numeric
                            // value throws and ends the section with "reminder err". Reminders
                            // earlier in the array are then already stored and their alarms
                            // already created, but the reminders TS is not written.
                            int due_days = obj.getInt(ctx.getString(R.string.php_due_days));
                            int action = obj.getInt(ctx.getString(R.string.php_action));
                            String reminderId = obj.getString(ctx.getString(R.string.php_reminder_id));
                            tempReminderVals.put(DatabaseHelper.reminder_id, reminderId);
                            tempReminderVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            if(!obj.getString(ctx.getString(R.string.php_service_task_id))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.service_task_id,
                                        obj.getString(ctx.getString(R.string.php_service_task_id)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_expense_task_id))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.expense_task_id,
                                        obj.getString(ctx.getString(R.string.php_expense_task_id)));
                            }
                            tempReminderVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            if(!obj.getString(ctx.getString(R.string.php_last_date_of_service))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.last_date_of_service,
                                        obj.getLong(ctx.getString(R.string.php_last_date_of_service)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_last_odo_of_service))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.last_odo_of_service,
                                        obj.getString(ctx.getString(R.string.php_last_odo_of_service)));
                            }
                            tempReminderVals.put(DatabaseHelper.due_days,
                                    due_days);
                            tempReminderVals.put(DatabaseHelper.due_odo,
                                    obj.getString(ctx.getString(R.string.php_due_odo)));
                            tempReminderVals.put(DatabaseHelper.days_threshold,
                                    obj.getString(ctx.getString(R.string.php_days_threshold)));
                            tempReminderVals.put(DatabaseHelper.odo_threshold,
                                    obj.getString(ctx.getString(R.string.php_odo_threshold)));
                            if(!obj.getString(ctx.getString(R.string.php_description))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.comments,
                                        obj.getString(ctx.getString(R.string.php_description)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_emails_recipients))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.email_recipients,
                                        obj.getString(ctx.getString(R.string.php_emails_recipients)));
                            }
                            tempReminderVals.put(DatabaseHelper.type,
                                    obj.getString(ctx.getString(R.string.php_type)));
                            tempReminderVals.put(DatabaseHelper.action,
                                    action);

                            // The row is written before the alarm is created. If a later step
                            // throws, this reminder stays stored even though the section returns
                            // "reminder err".
                            dbInter.updateOrInsertReminders(tempReminderVals);

                            //set the new alarm
                            if (due_days > 0 && action != 3) {
                                // An alarm is created only when all three hold: the reminder has a
                                // positive due_days, its action is not 3, and it carries a last
                                // service date. Reminders with due_days of 0 or less still get
                                // their row above, but no alarm here.
                                if (!obj.getString(ctx.getString(R.string.php_last_date_of_service))
                                        .equals("null")) {
                                    // The server date is in seconds and becomes milliseconds here.
                                    // The next two steps add due_days whole days and then subtract
                                    // the days threshold, so the alarm time is the threshold
                                    // number of days before the due date. The 1000L makes the day
                                    // product long arithmetic. In int arithmetic, 30 days is
                                    // 2,592,000,000 ms, which is above the int limit of
                                    // 2,147,483,647. The threshold product is already long because
                                    // getLong returns a long. Example: 1,700,000,000 s becomes
                                    // 1,700,000,000,000 ms. Adding 30 days gives
                                    // 1,702,592,000,000. Subtracting a 5-day threshold
                                    // (432,000,000) gives 1,702,160,000,000.
                                    Long reminderDate = obj.getLong(ctx.getString(R.string.php_last_date_of_service)) * 1000;
                                    //24 hours have milliseconds = (24 *60*60*1000)
                                    reminderDate = reminderDate + due_days * 1000L * 60 * 60 * 24;
                                    //days threshold is given in days
                                    reminderDate = reminderDate - (obj.getLong(ctx.getString(R.string.php_days_threshold)) * 1000 * 60 * 60 * 24);
                                    // This value is read without the "null" check used where it is
                                    // stored above. A JSON null therefore reaches the name lookup
                                    // as the text "null".
                                    String service_task_id = obj.getString(ctx.getString(R.string.php_service_task_id));
                                    String service_name = dbInter.fetchServiceNameFromTaskID(service_task_id);
                                    createDueDaysAlarm(reminderId, reminderDate, service_name,
                                            obj.getString(ctx.getString(R.string.php_veh_id)), 0);
                                }
                            }
                        }
                        editTS.putLong(ctx.getString(R.string.SPCRemindersTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "reminder err";
                    }

                    try {
                        for (int k = 0; k < all_sem_data_array.length(); k++) {
                            JSONObject obj = all_sem_data_array.getJSONObject(k);
                            // In mileage rows, a JSON null user ID or comment becomes "" and a
                            // null starting or ending odometer becomes 0. id, org_id, veh_id,
                            // timestamp and action are required. The timestamp is converted from
                            // seconds to milliseconds.
                            String user_Id = obj.getString(ctx.getString(R.string.php_user_id)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_user_id));
                            String comments = obj.getString(ctx.getString(R.string.php_comments)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_comments));
                            float startOdo = obj.getString(ctx.getString(R.string.php_starting_odo)).equals("null") ? 0 : (float)obj.getDouble(ctx.getString(R.string.php_starting_odo));
                            float endOdo = obj.getString(ctx.getString(R.string.php_ending_odo)).equals("null") ? 0 : (float)obj.getDouble(ctx.getString(R.string.php_ending_odo));
                            dbInter.insertOrUpdateIntoSEM(obj.getInt(ctx.getString(R.string.php_id)),
                                    obj.getInt(ctx.getString(R.string.php_org_id)),
                                    user_Id,
                                    startOdo,
                                    endOdo,
                                    obj.getString(ctx.getString(R.string.php_veh_id)),
                                    obj.getLong(ctx.getString(R.string.php_timestamp)) * 1000,
                                    comments,
                                    obj.getInt(ctx.getString(R.string.php_action)));
                        }
                        editTS.putLong(ctx.getString(R.string.SPCSEMTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "sem err";
                    }

                    try {
                        for (int k = 0; k < all_Trips_data_array.length(); k++) {
                            JSONObject obj = all_Trips_data_array.getJSONObject(k);
                            ContentValues tempTripVals = new ContentValues();
                            tempTripVals.put(DatabaseHelper.trip_id,
                                    obj.getString(ctx.getString(R.string.php_trip_id_ulf)));
                            tempTripVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempTripVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempTripVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            tempTripVals.put(DatabaseHelper.dep_date,
                                    obj.getLong(ctx.getString(R.string.php_dep_date_ulf)) * 1000);
                            tempTripVals.put(DatabaseHelper.dep_odo,
                                    obj.getString(ctx.getString(R.string.php_dep_odo_ulf)));
                            // In trip rows, null text columns such as locations, linked fillups,
                            // expenses, income, trip_by, receipt name and comments become "". A
                            // null arrival date, arrival odometer or coordinate leaves its column
                            // unset. The departure date is required and is converted from seconds
                            // to milliseconds.
                            String dep_loc = obj.getString(ctx.getString(R.string.php_dep_loc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_dep_loc_ulf));
                            tempTripVals.put(DatabaseHelper.dep_loc, dep_loc);
                            if(!obj.getString(ctx.getString(R.string.php_arr_date_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_date,
                                        obj.getLong(ctx.getString(R.string.php_arr_date_ulf)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_odo_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_odo,
                                        obj.getString(ctx.getString(R.string.php_arr_odo_ulf)));
                            }
                            String arr_loc = obj.getString(ctx.getString(R.string.php_arr_loc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_arr_loc_ulf));
                            tempTripVals.put(DatabaseHelper.arr_loc, arr_loc);
                            tempTripVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempTripVals.put(DatabaseHelper.trip_distance,
                                    obj.getString(ctx.getString(R.string.php_trip_dist_ulf)));
                            tempTripVals.put(DatabaseHelper.trip_time,
                                    obj.getString(ctx.getString(R.string.php_trip_time_ulf)));
                            String trip_fillups = obj.getString(ctx.getString(R.string.php_trip_fillups_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_fillups_ulf));
                            tempTripVals.put(DatabaseHelper.trip_fillups, trip_fillups);
                            String trip_expenses = obj.getString(ctx.getString(R.string.php_trip_exp_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_exp_ulf));
                            tempTripVals.put(DatabaseHelper.trip_expenses, trip_expenses);
                            String trip_income = obj.getString(ctx.getString(R.string.php_trip_inc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_inc_ulf));
                            tempTripVals.put(DatabaseHelper.trip_income, trip_income);
                            String trip_by = obj.getString(ctx.getString(R.string.php_trip_by_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_by_ulf));
                            tempTripVals.put(DatabaseHelper.trip_by, trip_by);
                            if(!obj.getString(ctx.getString(R.string.php_dep_lat_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.dep_latitude,
                                        obj.getString(ctx.getString(R.string.php_dep_lat_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_dep_longi_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.dep_longitude,
                                        obj.getString(ctx.getString(R.string.php_dep_longi_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_lat_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_latitude,
                                        obj.getString(ctx.getString(R.string.php_arr_lat_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_longi_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_longitude,
                                        obj.getString(ctx.getString(R.string.php_arr_longi_ulf)));
                            }
                            String receipt_img_name = obj.getString(ctx.getString(R.string.php_trip_receipt_img_name_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_receipt_img_name_ulf));
                            tempTripVals.put(DatabaseHelper.receipt_img_name, receipt_img_name);
                            String comments = obj.getString(ctx.getString(R.string.php_comments)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_comments));
                            tempTripVals.put(DatabaseHelper.comments, comments);
                            tempTripVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.insertOrUpdateIntoTrip(tempTripVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCTripsTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "trip err";
                    }

                    try {
                        for (int k = 0; k < all_Incomes_data_array.length(); k++) {
                            JSONObject obj = all_Incomes_data_array.getJSONObject(k);
                            ContentValues tempIncomeVals = new ContentValues();
                            tempIncomeVals.put(DatabaseHelper.income_id,
                                    obj.getString(ctx.getString(R.string.php_income_id_ulf)));
                            tempIncomeVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempIncomeVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempIncomeVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // A null income date leaves the column unset. Otherwise it is
                            // converted from seconds to milliseconds.
                            if(!obj.getString(ctx.getString(R.string.php_income_date_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_date,
                                        obj.getLong(ctx.getString(R.string.php_income_date_ulf)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_desc_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_desc,
                                        obj.getString(ctx.getString(R.string.php_income_desc_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_invoice_number_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.invoice_number,
                                        obj.getString(ctx.getString(R.string.php_invoice_number_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_billed_to_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.billed_to,
                                        obj.getString(ctx.getString(R.string.php_billed_to_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_amount_ulf))
                                    .equals("null")) {
                                // The income amount is stored as a double through getDouble, while
                                // the other income fields are stored as text.
                                tempIncomeVals.put(DatabaseHelper.income_amt,
                                        obj.getDouble(ctx.getString(R.string.php_income_amount_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_paid_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_paid,
                                        obj.getString(ctx.getString(R.string.php_income_paid_ulf)));
                            }
                            tempIncomeVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.insertOrUpdateIntoIncome(tempIncomeVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCIncomeTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "income err";
                    }
                } else {
                    return "sync err";
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return "sync err";
            }
            // "pass" here means the org and user rows and every buffered section were stored.
            return "pass";
        }

        /**
         * Canonical paths resolve ".", ".." and symbolic links before the comparison. A document
         * name with ".." segments therefore cannot end up outside baseDir. The separator is
         * appended so that base "/x/docs" does not accept "/x/docs2/a.pdf". A path equal to
         * baseDir itself returns false. An IOException also returns false, so the file is not
         * downloaded.
         */
        private boolean isInsideDir(String baseDir, String path) {
            try {
                String base = new File(baseDir).getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }
    }


}
