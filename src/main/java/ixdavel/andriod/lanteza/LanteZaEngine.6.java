package ixdavel.andriod.lanteza;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;
import java.util.ArrayList;
import org.json.JSONObject;

public class LanteZaEngine {
    private Context ctx;
    private DatabaseInterface dbInter;

    private class ulfFectchAfterLoginOrSignUp extends AsyncTask<String, Void, String> {

        private ProgressDialog pd_google_connect;
        private ArrayList<String> vehImgID;
        private ArrayList<String> vehImgName;
        private String source = "";
        private String email = "";
        private String user_id = "";
        private String user_img = "";
        private String org_id = "";
        private String org_img = "";
        private ArrayList<String> userIDDocImg, userIDLicImg, userIDDOTImg;
        private ArrayList<String> userDocImgName, licImgName, DOTImgName;

        @Override
        protected void onPostExecute(String result) {
            // Only a dialog that exists and is still showing is dismissed.
            if (pd_google_connect != null && pd_google_connect.isShowing()) { pd_google_connect.dismiss(); }
            // A null or empty result does nothing beyond closing the dialog. Local data is kept
            // and no activity is started.
            if (result != null && !result.isEmpty()) {
                if (result.equals("email not found")) {
                    ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("first_sign_up", "success");
                    // Every failure result wipes all local tables, reminders and preferences, so a
                    // partly synced account is never left on the device.
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                    Intent back_intent_to_start_act = new Intent(ctx, PreSignIn.class);
                    // NEW_TASK with CLEAR_TASK drops the sign-in screens from the back stack, so
                    // Back cannot return to them.
                    back_intent_to_start_act.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(back_intent_to_start_act);
                } else if (result.equals("sync err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("fillup err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.fillup_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("service task err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.service_task_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("service err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.service_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("expense task err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.expense_task_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("expense err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.expense_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("reminder err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.reminder_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("sem err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.sem_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("trip err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.trip_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("income err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.income_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("pass")) {
                    ShowSubScriptionStatus("LogIn");
                    SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                    SharedPreferences.Editor spe = sp.edit();

                    // This is written before MainActivity starts, so later screens can tell which
                    // user is signed in.
                    spe.putString(ctx.getString(R.string.SPCEmail), email); // set cur email. It will helps to know which user is signed in

                    spe.apply();
                    // start main activity here, do not wait for downloading images
                    if (source.equals("org setup")) {
                        // This cast assumes ctx is the SignIn activity whenever source is "org
                        // setup". Any other context throws ClassCastException here.
                        OrgSetupSignUp os_fragment = (OrgSetupSignUp) ((SignIn) ctx).getSupportFragmentManager().findFragmentByTag("org setup");
                        // The logo is uploaded only if the org setup fragment is still visible and
                        // the user picked an image file.
                        if (os_fragment != null && os_fragment.isVisible() && os_fragment.org_img_file != null) {
                            Context context = ctx;
                            // For example, org_id "42" gives the key
                            // "<s3_root_img_dir>/org_42/logo".
                            String os_img_url = context.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/logo";
                            uploadToS3(os_img_url, os_fragment.org_img_file.getName(), os_fragment.org_img_file.getAbsolutePath());
                        }
                        Intent start_act_with_profile = new Intent(ctx, MainActivity.class);
                        start_act_with_profile.putExtra(ctx.getString(R.string.intent_show_user_profile), true); // show the user profile on start
                        start_act_with_profile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ctx.startActivity(start_act_with_profile);
                        ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("first_sign_up", "success");
                    } else {
                        // Each image kind gets its own task on the thread pool, so the downloads
                        // run in parallel and not one after another on the serial default
                        // executor.
                        if (org_img != null && !org_img.isEmpty()) new downloadImages(null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"org", org_id, user_id, org_img, user_img});
                        if (user_img != null && !user_img.isEmpty()) new downloadImages(null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"user", org_id, user_id, org_img, user_img});
                        // vehImgID must be non-null on this path. A null list would throw before
                        // MainActivity is started.
                        if (vehImgID.size() > 0) new downloadImages(vehImgID, vehImgName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"vehicle", org_id, user_id, org_img, user_img});
                        // This starts even when the document lists are empty.
                        new downloadUserDocImages(userIDDOTImg, DOTImgName, userIDLicImg, licImgName, userIDDocImg, userDocImgName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{org_id});
                        Intent back_intent_to_start_act = new Intent(ctx, MainActivity.class);
                        back_intent_to_start_act.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ctx.startActivity(back_intent_to_start_act);
                        ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("existing_user_sign_in", "success");
                    }
                } else {
                    // Any result string not matched above is treated like a generic sync failure.
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * params must be, in order, the recipient email, the role type and the name.
     */
    private class sendWelcomeEmailToUser extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                JSONParser parser = new JSONParser();
                JSONObject param_json = new JSONObject();
                String user_email = params[0];
                String role_type  = params[1];
                String name  = params[2];
                param_json.put(ctx.getString(R.string.php_user_email), user_email);
                // The signed-in user's email from the local database goes with the request, next
                // to the recipient's.
                param_json.put(ctx.getString(R.string.php_email), dbInter.getUserEmail());
                param_json.put(ctx.getString(R.string.php_role_type), role_type);
                param_json.put(ctx.getString(R.string.php_querystring), "send_operator_email");
                param_json.put(ctx.getString(R.string.php_name), name);
                param_json.put(ctx.getString(R.string.php_org_name_string), dbInter.getOrgName());
                parser.makeJSONObjCall(ctx.getString(R.string.url_send_user_welcome_email), param_json, "POST");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }
}
