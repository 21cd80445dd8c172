package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Read by the sync task. The value 3 gates the SEM and DTS alarms and the downloadVehsAgain
     * flag.
     */
    int role_id;
    private LanteZaEngine sfe;
    private Activity mainActivity;
    private String trip_id;
    private String email, userID;
    private int orgID;
    private String action;
    private SharedPreferences.Editor spSettingsEdit;
    /**
     * Parallel lists of vehicle ids and image names filled by the vehicles part. Entries at the
     * same index belong together.
     */
    private ArrayList<String> vehImgName, vehImgID;

    private DatabaseInterface dbInter;

    /**
     * Background sync of the logged in user's data. It posts every per-part last-update timestamp
     * to url_fetch_user and applies each returned part to the local database. It returns "pass",
     * "sync err", "email not found" or "inspection err".
     */
    private class checkAndFetchUserData extends AsyncTask<Void, Void, String> {

        /**
         * Set by the operators part and not read inside doInBackground.
         */
        private boolean downloadVehsAgain = false;
        /**
         * When true, the vehicles part is requested with "0" in place of its stored timestamp.
         */
        private boolean downloadAllVehs = false;

        /**
         * Runs off the main thread. SharedPreferences apply() writes to disk asynchronously, but
         * later reads in this process see the new value at once.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                // Set the cts for ULF to the current time
                spSettingsEdit.putLong(mainActivity.getString(R.string.SPCTSForULF), System.currentTimeMillis());
                spSettingsEdit.apply();

                // Per-part timestamps live in their own preferences file, apart from the settings
                // edited through spSettingsEdit.
                SharedPreferences tsPref = mainActivity.getSharedPreferences(mainActivity.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE);
                SharedPreferences.Editor tsEdit = tsPref.edit();
                JSONObject allPostVar = new JSONObject();
                allPostVar.put(mainActivity.getString(R.string.php_email), email);
                allPostVar.put(mainActivity.getString(R.string.php_source), "mobile");
                // Each part sends the seconds timestamp of its own last successful store, or 0
                // when none has been stored yet. A part's timestamp only moves when that part's
                // section completes, so a failed part asks again from its old time on the next
                // sync.
                allPostVar.put(mainActivity.getString(R.string.php_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCUserTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_org_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCOrgTS), 0));
                allPostVar.put(mainActivity.getString(R.string.php_all_users_last_upd), tsPref.getLong(mainActivity.getString(R.string.SPCAllUsersTS), 0));
                // When downloadAllVehs is true, the text "0" is sent in place of the stored
                // vehicles timestamp.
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
                JSONArray allSettings = jsonParser.makeJSONObjCall(mainActivity.getString(R.string.url_fetch_user), allPostVar, mainActivity.getString(R.string.post_method));

                // An empty response returns "sync err" before any part is read. The ULF timestamp
                // set above stays changed.
                if (allSettings.length() <= 0)
                    return "sync err";

                // These are created once before the parts loop and filled by their own parts.
                // Inspection values and details are stored only after the loop.
                ContentValues myContentValues = new ContentValues();
                ContentValues orgContentValues = new ContentValues();
                ContentValues inspectionContentValues = new ContentValues();
                JSONArray allInspectionDetails = new JSONArray();
                ArrayList<String> servicesUpVeh = new ArrayList<>();
                String orgImg = "";

                // Parts are applied in the order the server sends them. A "sync err" or "email not
                // found" return stops the walk, and parts already applied stay stored with their
                // timestamps advanced.
                for (int i = 0; i < allSettings.length(); i++) {
                    JSONObject myObj = allSettings.getJSONObject(i);
                    // An element without "key", "value" or "success" throws JSONException to the
                    // outer catch, which returns "sync err".
                    String key = myObj.getString("key");

                    if (key == null || key.isEmpty())
                        return "sync err";

                    // When a part has no data, the server sends a status text in place of the data array
                    if (key.equals("user")) {
                        // "value" holds "success" and a data field. Only 1 and 0 are acted on, so
                        // any other success value skips the part silently.
                        myObj = myObj.getJSONObject("value");
                        int success = myObj.getInt("success");
                        if (success == 1) {
                            try {
                                // A status text in place of the array makes getJSONArray throw,
                                // which lands in the catch. Nothing is stored and this part's
                                // timestamp is not written.
                                JSONArray userData = myObj.getJSONArray("user_data");
                                if (userData.length() > 0) {
                                    JSONObject userObj = userData.getJSONObject(0);
                                    // org.json reads a JSON null through getString as the text
                                    // "null". Such fields, and a literal "null" text, are left out
                                    // of the values.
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
                                    // user_active and org_id are put with no "null" test, so they
                                    // are stored exactly as sent.
                                    myContentValues.put(DatabaseHelper.user_active, userObj.getString(mainActivity.getString(R.string.php_user_active)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_name)).equals("null"))
                                        myContentValues.put(DatabaseHelper.manager_name, userObj.getString(mainActivity.getString(R.string.php_manager_name)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_manager_id)).equals("null"))
                                        myContentValues.put(DatabaseHelper.manager_id, userObj.getString(mainActivity.getString(R.string.php_manager_id)));
                                    myContentValues.put(DatabaseHelper.org_id, userObj.getString(mainActivity.getString(R.string.php_org_id)));
                                    if (!userObj.getString(mainActivity.getString(R.string.php_comments)).equals("null"))
                                        myContentValues.put(DatabaseHelper.comments, userObj.getString(mainActivity.getString(R.string.php_comments)));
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

                                    // The timestamp and all downloads depend on updateUser
                                    // reporting at least one changed row. With 0 rows, SPCUserTS
                                    // stays as it was.
                                    if (dbInter.updateUser(myContentValues) > 0) {
                                        tsEdit.putLong(mainActivity.getString(R.string.SPCUserTS), System.currentTimeMillis() / 1000L);
                                        tsEdit.apply();
                                        if (userImg != null && !userImg.isEmpty()) {
                                            // Remote paths are built from the activity's orgID and
                                            // userID fields, not from the server record. Only the
                                            // file name comes from the response.
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/profile";
                                            String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.profile_storage_dir) + userImg;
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
                                            // additional_docs is itself JSON text holding an
                                            // "All_Documents" array. If the text does not parse or
                                            // lacks that array, the JSONException goes to the
                                            // catch of the "user" section. The user row and
                                            // timestamp written above are kept.
                                            JSONArray allDocs = new JSONObject(userDocs).getJSONArray("All_Documents");
                                            for (int j = 0; j < allDocs.length(); j++) {
                                                // Entries that are JSON null read back as the text
                                                // "null" and are skipped. Every other entry must be
                                                // an object, or getJSONObject throws.
                                                if (allDocs.get(j) != null && !allDocs.getString(j).equals("null")) {
                                                    JSONObject docObj = allDocs.getJSONObject(j);
                                                    String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + userID + "/Documents";
                                                    // keys().next() takes the first key of the document
                                                    // object and uses it as the file name with ".txt"
                                                    // added. An empty object makes next() throw
                                                    // NoSuchElementException. That is not a
                                                    // JSONException, so none of the catches in this
                                                    // method take it.
                                                    String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "/documents/" + docObj.keys().next() + ".txt";
                                                    if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                        sfe.downloadFromS3(s3Path, docObj.keys().next() + ".txt", localPath);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // If "user_data" is missing altogether, this getString throws, and
                                // the outer catch returns "sync err".
                                String status = myObj.getString("user_data");
                                if (status != null)
                                    status.equals("user_is_updated");
                            }
                        } else if (success == 0) {
                            // With success 0, "email_not_found" gets its own result and anything
                            // else is "sync err". Both end the whole sync.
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
                                        // orgImg is declared before the loop, so it keeps its
                                        // value only through this one organization record.
                                        orgImg = orgObj.getString(mainActivity.getString(R.string.php_org_img));
                                    }
                                    // These organization fields are stored with no "null" test, so
                                    // a "null" text is stored as is.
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

                                    if (dbInter.updateOrg(orgContentValues) > 0) {
                                        tsEdit.putLong(mainActivity.getString(R.string.SPCOrgTS), System.currentTimeMillis() / 1000L);
                                        tsEdit.apply();
                                        // SEM and DTS alarms are set only when role_id is 3. They
                                        // run after updateOrg because the two getters read the
                                        // stored organization.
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
                                        // Documents are not downloaded for a record whose action
                                        // is "3", but the additional_docs text is still stored
                                        // above.
                                        if (!userAction.equals("3") && userDocs != null && !userDocs.isEmpty()) {
                                            JSONArray allDocs = new JSONObject(userDocs).getJSONArray("All_Documents");
                                            for (int k = 0; k < allDocs.length(); k++) {
                                                if (allDocs.get(k) != null && !allDocs.getString(k).equals("null")) {
                                                    JSONObject docObj = allDocs.getJSONObject(k);
                                                    String docName = docObj.keys().next() + ".txt";
                                                    String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + docUserID + "/Documents";
                                                    // Other users' documents share one "documents/"
                                                    // folder, so two users with the same first key write
                                                    // to the same file.
                                                    String localPath = mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir) + "documents/" + docName;
                                                    if (isInsideDir(mainActivity.getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir), localPath))
                                                        sfe.downloadFromS3(s3Path, docName, localPath);
                                                }
                                            }
                                        }
                                    }
                                    userCV.put(DatabaseHelper.action, userObj.getString(mainActivity.getString(R.string.php_action)));

                                    // Licence and DOT images go into per-user folders
                                    // "user_<id>/lic/" and "user_<id>/dot/". They are only fetched
                                    // when the store reports a changed row.
                                    if (dbInter.updateOrInsertAllUsers(userCV, userObj.getString(mainActivity.getString(R.string.php_user_id))) > 0) {
                                        String otherUserID = userObj.getString(mainActivity.getString(R.string.php_user_id));
                                        if (licImg != null && !licImg.isEmpty()) {
                                            String s3Path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + otherUserID + "/license";
                                            // Documents of other users are fetched regardless of
                                            // the store result, because that step runs inside the
                                            // additional_docs branch above.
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
                                    // The users timestamp is written after every user, inside the
                                    // loop. A JSON error on a later user therefore still leaves it
                                    // advanced past the users stored before it. An empty array
                                    // writes no timestamp at all.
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
                                        // vehImgID and vehImgName are parallel lists: index k of
                                        // one belongs to index k of the other. They must always be
                                        // added to together, in this order.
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
                                                    // The document file name comes from the "image"
                                                    // field of the object under the entry's first key.
                                                    // Names without a "." are skipped.
                                                    String docImage = docObj.getJSONObject(docObj.keys().next()).getString("image");
                                                    if (docImage.contains(".")) {
                                                        // The extension is taken from the last ".", so
                                                        // "scan.v2.pdf" gives the extension ".pdf" and the
                                                        // name "scan.v2". The match below is case-sensitive,
                                                        // so ".PDF" or ".JPG" is not downloaded.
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
                                    // The store result is not checked, so the timestamp and image
                                    // downloads follow every vehicle.
                                    dbInter.updateOrInsertIntoVehicles(vehCV, vehicleObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    // As with users, the vehicles timestamp is written per vehicle
                                    // inside the loop, and not at all when the array is empty.
                                    tsEdit.putLong(mainActivity.getString(R.string.SPCVehiclesTS), System.currentTimeMillis() / 1000L);
                                    tsEdit.apply();
                                    // This loop sits inside the vehicle loop, and vehImgID and
                                    // vehImgName are never cleared in this method. So it covers
                                    // every image gathered so far, including those of earlier
                                    // vehicles. With three vehicles that each have an image, the
                                    // first image's download is started three times.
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
                                    vehOpContentValue.put(DatabaseHelper.user_id, opObj.getString(mainActivity.getString(R.string.php_user_id)));
                                    vehOpContentValue.put(DatabaseHelper.veh_id, opObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    vehOpContentValue.put(DatabaseHelper.assigned_by_id, opObj.getString(mainActivity.getString(R.string.php_assigned_by)));
                                    vehOpContentValue.put(DatabaseHelper.assigned_date, opObj.getString(mainActivity.getString(R.string.php_last_upd_at)));
                                    vehOpContentValue.put(DatabaseHelper.action, opObj.getString(mainActivity.getString(R.string.php_action)));
                                    dbInter.updateOrInsertIntoOpVeh(vehOpContentValue);
                                }
                                // downloadVehsAgain is set only when at least one operator record
                                // arrived and role_id is 3.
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
                                for (int j = 0; j < allFillUps.length(); j++) {
                                    myFill = new FillupRecord();
                                    JSONObject fillObj = allFillUps.getJSONObject(j);
                                    myFill.setFillupID(fillObj.getString(mainActivity.getString(R.string.php_fillup_id)));
                                    myFill.setOrgID(fillObj.getInt(mainActivity.getString(R.string.php_org_id)));
                                    myFill.setVehId(fillObj.getString(mainActivity.getString(R.string.php_veh_id)));
                                    myFill.setUserId(fillObj.getString(mainActivity.getString(R.string.php_user_id)));
                                    // Dates arrive in seconds and are stored in milliseconds:
                                    // 1,700,000,000 becomes 1,700,000,000,000.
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
                                    // Comments, receipt name and action have no "null" test. A
                                    // "null" comment is stored as that text, and a "null" action
                                    // throws JSONException.
                                    myFill.setComments(fillObj.getString(mainActivity.getString(R.string.php_comments)));
                                    myFill.setReceiptImgName(fillObj.getString(mainActivity.getString(R.string.php_receipt_img_name)));
                                    myFill.setAction(fillObj.getInt(mainActivity.getString(R.string.php_action)));

                                    // servicesUpVeh collects, without duplicates, the vehicle ids
                                    // whose fillups, services or expenses changed in this sync.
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
                                    // Service dates are converted from seconds to milliseconds, as
                                    // with fillups.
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
                                    // Due days and action are read as ints up front because the
                                    // alarm decision below uses both. A "null" in either throws
                                    // JSONException.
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
                                    // An alarm is set only when due days are above 0 and the
                                    // action is not 3. A record with 0 due days and any other
                                    // action neither sets nor deletes an alarm.
                                    if (serverDueDays > 0 && serverAction != 3) { // set up the due date alarm
                                        // The alarm time is the last service date converted to
                                        // milliseconds, plus due days, minus the days threshold,
                                        // both in days of 86,400,000 ms. Example: last date
                                        // 1,700,000,000 s, 30 due days and a 5 day threshold give
                                        // 1,700,000,000,000 + 2,592,000,000 − 432,000,000 =
                                        // 1,702,160,000,000 ms, which is 25 days after the
                                        // service. The 1000L factor makes the product a long, so
                                        // large day counts do not overflow int. Both getLong calls
                                        // here run with no "null" test, so a "null" last date or
                                        // threshold throws JSONException. That ends this section
                                        // with the remaining reminders unprocessed and
                                        // SPCRemindersTS unchanged.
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
                        // Mileage, payment, trips, incomes and the inspection parts have no
                        // success == 0 branch. A 0 there is skipped and the sync goes on.
                        if (success == 1) {
                            try {
                                JSONArray allMileage = myObj.getJSONArray("allmileage_data");
                                for (int j = 0; j < allMileage.length(); j++) {
                                    JSONObject mileageObj = allMileage.getJSONObject(j);

                                    // Missing user id and comments become "" and missing odometers
                                    // become 0, so the SEM row never holds the text "null" in
                                    // these fields.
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
                                ContentValues payCV = new ContentValues();
                                // Only the first payment record is read. An empty array makes
                                // getJSONObject(0) throw, and then nothing is stored and
                                // SPCPaymentStatusTS is not advanced.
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
                                // Unlike the other parts, a failure here is only printed and no
                                // status text is read.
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
                                    // trip_id is overwritten per trip, so after the loop it holds
                                    // the id of the last trip in the response.
                                    trip_id = tripObj.getString(getString(R.string.php_trip_id_ulf));
                                    tripCV.put(DatabaseHelper.trip_id, tripObj.getString(getString(R.string.php_trip_id_ulf)));
                                    tripCV.put(DatabaseHelper.org_id, tripObj.getString(getString(R.string.php_org_id)));
                                    tripCV.put(DatabaseHelper.veh_id, tripObj.getString(getString(R.string.php_veh_id)));
                                    tripCV.put(DatabaseHelper.user_id, tripObj.getString(getString(R.string.php_user_id)));
                                    tripCV.put(DatabaseHelper.dep_date, tripObj.getLong(getString(R.string.php_dep_date_ulf)) * 1000L);
                                    tripCV.put(DatabaseHelper.dep_odo, tripObj.getString(getString(R.string.php_dep_odo_ulf)));
                                    // Text columns of a trip default to "" rather than being left
                                    // out, so a "null" from the server clears the stored value.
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

                                    dbInter.insertOrUpdateIntoDalvoVoTable(formCV);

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
                                // each inspection goes into the same values; the last one is stored after the loop
                                for (int j = 0; j < allInspections.length(); j++) {
                                    JSONObject inspectionObj = allInspections.getJSONObject(j);
                                    // Each inspection overwrites the same ContentValues. Keys
                                    // guarded by a "null" test keep the previous inspection's
                                    // value when the current one sends "null". Example: inspection
                                    // A has a date and inspection B has "null", so the stored row
                                    // carries B's id with A's date.
                                    inspectionContentValues.put(DatabaseHelper.inspection_id, inspectionObj.getString(getString(R.string.php_inspection_id)));
                                    inspectionContentValues.put(DatabaseHelper.veh_id, inspectionObj.getString(getString(R.string.php_veh_id)));
                                    inspectionContentValues.put(DatabaseHelper.form_id, inspectionObj.getString(getString(R.string.php_form_id)));
                                    inspectionContentValues.put(DatabaseHelper.comments, inspectionObj.getString(getString(R.string.php_comments)));

                                    if (!inspectionObj.getString(mainActivity.getString(R.string.php_inspec_date)).equals("null"))
                                        inspectionContentValues.put(DatabaseHelper.date, inspectionObj.getLong(getString(R.string.php_inspec_date)) * 1000L);

                                    if (!inspectionObj.getString(mainActivity.getString(R.string.php_inspection_by)).equals("null"))
                                        inspectionContentValues.put(DatabaseHelper.inspection_by, inspectionObj.getString(getString(R.string.php_inspection_by)));

                                    inspectionContentValues.put(DatabaseHelper.action, inspectionObj.getString(getString(R.string.php_action)));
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
                                // Details are only kept here, not stored yet. If this part sends a
                                // status text, allInspectionDetails stays an empty array. The
                                // detail loop below then stores nothing but still advances
                                // SPCInspectionDetailsTS.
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
                // This runs only after the whole response has been walked, so the details depend
                // on the "all_inspections" part arriving in the same response. A result of -1
                // skips all details and leaves SPCInspectionDetailsTS as it was, but still reports
                // "pass".
                long result = dbInter.insertOrUpdateIntoInspectionsTable(inspectionContentValues);
                // On -1 the remaining detail handling is skipped, and the result is still "pass".
                if (result == -1)
                    return "pass";

                try {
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
                    // The only path that stores inspection details. It needs a stored inspection
                    // and a details array from the same response.
                    return "pass";
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed detail stops the loop here. Details stored before it stay
                    // stored, and the details timestamp is not advanced.
                    return "inspection err";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Catches any JSONException not handled inside a part, including ones thrown from
                // inside those parts' own catch blocks.
                return "sync err";
            }
        }

        /**
         * Resolves both paths with getCanonicalPath before comparing them. This expands ".." and
         * symbolic links, so a server-supplied name such as "../x" resolves outside the base
         * directory and is refused. Any IOException while resolving also returns false, and the
         * caller then skips that download.
         */
        private boolean isInsideDir(String baseDir, String localPath) {
            try {
                String base = new File(baseDir).getCanonicalPath();
                String target = new File(localPath).getCanonicalPath();
                // Appending File.separator means only paths strictly below the base pass. The base
                // itself is refused. A sibling whose name merely starts the same way is also
                // refused: with base "/files/docs", the path "/files/docs2/a.pdf" fails because it
                // does not start with "/files/docs/".
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }


    }
}
