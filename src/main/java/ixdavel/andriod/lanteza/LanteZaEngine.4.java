package ixdavel.andriod.lanteza;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a Context and a DatabaseInterface for service control, geocoding, subscription checks,
 * image downloads and account creation.
 */
public class LanteZaEngine {

    private DatabaseInterface dbInter;
    private Context ctx;


    /**
     * The row id, trip-in-progress flag and location-tracking switch are passed as extras for
     * ForegroundService to read when it starts.
     */
    void startFService(String title, String msg, int RowId,int tripinprogback,boolean Lowbatback, boolean startLocTracking) {
        Intent serviceIntent = new Intent(ctx, ForegroundService.class);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceTitle),title);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceMsg),msg);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceRowID),RowId);
        serviceIntent.putExtra("tripinprogback",tripinprogback);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceStartLocTracking),startLocTracking);

        // API 26 and later refuse background startService calls, so those versions go through
        // startForegroundService, and the service must then call startForeground promptly.
        if(android.os.Build.VERSION.SDK_INT<=25) {
            ctx.startService(serviceIntent);
        }else{
            ctx.startForegroundService(serviceIntent);
        }
    }

    void stopFService() {
        Intent serviceIntent = new Intent(ctx, ForegroundService.class);
        ctx.stopService(serviceIntent);
    }

    /**
     * Returns "" and writes nothing to the database when the geocoder throws or finds no match.
     */
    String fetchAddress(double lat, double lng, boolean startLocTracking, boolean saveToFile) {
        List<Address> addresses = null;
        Geocoder geocoder;
        String address = "", strReturnedAddress = "";
        geocoder = new Geocoder(ctx, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {
            // Saved-to-file locations prefer the sub-locality and fall back to the first address
            // line when it is null.
            if (saveToFile && addresses.get(0).getSubLocality() != null){
                address = addresses.get(0).getSubLocality();
            }else{
                address = addresses.get(0).getAddressLine(0);
            }

            if (address != null && address.contains(",")){
                int index1 = -1, prevIndex1 = -1;

                // collect comma-separated parts until more than four characters are gathered
                while (strReturnedAddress.length() <= 4) {
                    // Each pass appends text up to the next comma after the current length, so a
                    // part of four characters or fewer pulls in the next one. For "5, Elm Rd,
                    // Town" the first pass gives "5" and the second gives "5, Elm Rd".
                    prevIndex1 = strReturnedAddress.length() + 1;
                    index1 = address.indexOf(",", prevIndex1);
                    if (index1 > 0)
                        strReturnedAddress += address.substring(strReturnedAddress.length(), index1);
                    else
                        strReturnedAddress += address.substring(strReturnedAddress.length());
                }

                // Commas become spaces and one pass collapses double spaces, so "5, Elm Rd"
                // becomes "5 Elm Rd".
                strReturnedAddress = strReturnedAddress.replace(",", " ");
                strReturnedAddress = strReturnedAddress.replace("  ", " ");
            }else{
                strReturnedAddress = address;
            }
            // The trip location is stored whenever the geocoder returned a result, even if the
            // shortened text is empty or null.
            dbInter.addUpdateTripLoc(strReturnedAddress, lat, lng, startLocTracking);
        }
        return strReturnedAddress;
    }

    /**
     * Anything other than "MainActivity" is cast to LogIn, so ctx must be one of those two
     * activities.
     */
    void ShowSubScriptionStatus(String activityName) {
        long curTime;
        String subscription_status;
        curTime = System.currentTimeMillis() / 1000;
        long EndDate = dbInter.getEndDate();
        subscription_status = dbInter.getPaymentStatusStatus();
        // End dates are compared in epoch seconds with a 7-day grace period (604800 s). Trial and
        // null statuses are never downgraded.
        if (subscription_status != null && !subscription_status.equals("trial") && (EndDate + 7 * 24 * 60 * 60 < curTime)) {
            int role = dbInter.getUserRoleId();
            // Role 3 gets the operator wording and no server update. Every other role gets the
            // admin wording.
            if (role!=3) {
                if (activityName.equals("MainActivity")) {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_admin));
                    m.show(((MainActivity) ctx).getSupportFragmentManager(), "trial over");
                } else {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_admin));
                    m.show(((LogIn) ctx).getSupportFragmentManager(), "trial over");
                }

            }else{
                if (activityName.equals("MainActivity")) {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_op));
                    m.show(((MainActivity) ctx).getSupportFragmentManager(), "trial over");
                } else {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_op));
                    m.show(((LogIn) ctx).getSupportFragmentManager(), "trial over");
                }

            }

            // The local status is switched to trial before any vehicles are deactivated.
            dbInter.updateStatusInpsTable("", "trial");
            Cursor cursor = dbInter.fetchAllVehicles();
            String vehids="";
            int cnt=0;
            // every vehicle after the first five is marked inactive
            if (cursor.moveToFirst()) {
                for (; cnt < cursor.getCount(); cnt++) {
                    // Only the sixth vehicle onward, by cursor order, is deactivated, and their
                    // ids are joined with ":::".
                    if(cnt>4) {
                        String vid = cursor.getString(0);
                        dbInter.UpdateActiveStatusAsTwoExceptFirstFive(vid);
                        vehids+=vid+":::";
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }

            // Ids "a" and "b" give "a:::b:::", which is trimmed to "a:::b". A leading separator
            // appears only if the first id is empty.
            if(!vehids.isEmpty()) {
                if (vehids.substring(0, 3).equals(":::")) {
                    vehids = vehids.substring(3);
                }
                if (vehids.substring(vehids.length() - 3).equals(":::")) {
                    vehids = vehids.substring(0, vehids.length() - 3);
                }
            }

            // The server call is made even when no vehicle was over the limit, so vehIds can be
            // empty.
            if(role!=3){
                UpdateVehicleActiveStatusUsingVolley(vehids);
            }
        }
    }

    /**
     * Posts the user's email, the "make_org_trial" query and the ":::"-joined vehicle ids as JSON
     * to the subscription URL.
     */
    private void UpdateVehicleActiveStatusUsingVolley(String  vehIds) {
        final String mRequestBody;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(ctx.getString(R.string.php_email), dbInter.getUserEmail());
            jsonBody.put(ctx.getString(R.string.php_querystring), "make_org_trial");
            jsonBody.put(ctx.getString(R.string.php_veh_ids), vehIds);
            mRequestBody = jsonBody.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ctx.getString(R.string.url_subscription), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray array=  new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                @Override
                public String getBodyContentType() {
                    return "application/json;charset=UTF-8";
                }

                // The body is encoded as UTF-8 to match the declared content type.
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
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);
                    }
                    return super.parseNetworkResponse(response);
                }
            };
            VolleyRequestSingleton.getInstance(ctx).addToRequestQueue(stringRequest);
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }


    void callULFWrapper(String email, String org_id){
        if (isConnectingToInternet()) {
            // THREAD_POOL_EXECUTOR lets this task run beside other AsyncTasks instead of waiting
            // on the serial default. The parameters are email, then org id.
            new ulfFectchAfterLoginOrSignUp().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, org_id);
        }
        else {
            Toast.makeText(ctx, ctx.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each id list is parallel to its name list. Index i pairs a user id with that user's file
     * name, and entries with a null or empty name are skipped.
     */
    private class downloadUserDocImages extends AsyncTask<String, Void, Void> {
        private ArrayList<String> userIDDOTImg;
        private ArrayList<String> DOTImgName;
        private ArrayList<String> userIDDocImg;
        private ArrayList<String> userDocImgName;
        private ArrayList<String> userIDLicImg;
        private ArrayList<String> licImgName;

        /**
         * Constructor order is DOT, then license, then general documents. This differs from the
         * field order.
         */
        public downloadUserDocImages(ArrayList<String> userIDDOTImg, ArrayList<String> DOTImgName, ArrayList<String> userIDLicImg, ArrayList<String> licImgName, ArrayList<String> userIDDocImg, ArrayList<String> userDocImgName) {
            this.userIDDOTImg = userIDDOTImg;
            this.DOTImgName = DOTImgName;
            this.userIDDocImg = userIDDocImg;
            this.userDocImgName = userDocImgName;
            this.userIDLicImg = userIDLicImg;
            this.licImgName = licImgName;
        }

        @Override
        protected Void doInBackground(String... params) {

            // params[0] is the org id and goes into every S3 path.
            String org_id = params[0];
            String s3Path;
            String localPath;

            if(userIDDOTImg.size()>0){
                for(int i=0;i<userIDDOTImg.size();i++){
                    // get DOT  doc
                    if (DOTImgName.get(i) != null &&
                            !DOTImgName.get(i).isEmpty()) {
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDDOTImg.get(i) + "/dot";
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "user_" + userIDDOTImg.get(i)+"/dot/"+DOTImgName.get(i);
                        downloadFromS3(s3Path, DOTImgName.get(i),localPath);
                    }
                }
            }

            if(userIDLicImg.size()>0){
                for(int i=0;i<userIDLicImg.size();i++){
                    // get oper license doc
                    if (licImgName.get(i) != null &&
                            !licImgName.get(i).isEmpty()) {
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDLicImg.get(i) + "/license";
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "user_" + userIDLicImg.get(i)+"/lic/"+licImgName.get(i);
                        downloadFromS3(s3Path, licImgName.get(i),localPath);
                    }

                }
            }

            if(userIDDocImg.size()>0){
                for(int i=0;i<userIDDocImg.size();i++){
                    // get  general doc
                    if (userDocImgName.get(i) != null &&
                            !userDocImgName.get(i).isEmpty()) {
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDDocImg.get(i) + "/Documents";
                        // Unlike DOT and license files, general documents are stored in one local
                        // folder with no user id in the path.
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "documents/"+userDocImgName.get(i);
                        downloadFromS3(s3Path, userDocImgName.get(i),localPath);
                    }

                }
            }


            return null;
        }
    }

    private class downloadImages extends AsyncTask<String, Void, Void> {
        private ArrayList<String> vehImgID;
        private ArrayList<String> vehImgName;

        public downloadImages(ArrayList<String> vehImgID, ArrayList<String> vehImgName) {
            this.vehImgID = vehImgID;
            this.vehImgName = vehImgName;
        }

        @Override
        protected Void doInBackground(String... params) {

            // Callers must pass five parameters: check, org id, user id, org image, user image.
            // All five are read whatever the check value.
            String check = params[0];
            String org_id = params[1];
            String user_id = params[2];
            String org_img = params[3];
            String user_img = params[4];
            String s3Path;
            String localPath;

            if (check.equals("org")) {
                // get org image
                s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/logo";
                localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.org_logo_storage_dir) + org_img;
                downloadFromS3(s3Path, org_img,localPath);
            }
            else if(check.equals("user")) {
                // get user profile pic
                s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/profile";
                localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.profile_storage_dir) + user_img;
                downloadFromS3(s3Path, user_img,localPath);
            }
            else if(check.equals("vehicle")) {
                // Loop through the imgID and download each image
                for (int i = 0; i < vehImgID.size(); i++) {
                    s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/vehicle_" + vehImgID.get(i);
                    localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.veh_img_storage_dir) + "vehicle_" + vehImgID.get(i)+"/"+vehImgName.get(i);
                    downloadFromS3(s3Path, vehImgName.get(i), localPath);
                }
            }
            return null;
        }
    }

    /**
     * Shows a progress dialog, then collects user document and vehicle image lists for the
     * download tasks.
     */
    private class ulfFectchAfterLoginOrSignUp extends AsyncTask<String, Void, String> {
        private ProgressDialog pd_google_connect;
        private ArrayList<String> userIDDocImg;
        private ArrayList<String>  userDocImgName;
        private ArrayList<String> userIDDOTImg;
        private ArrayList<String> DOTImgName;
        private ArrayList<String> userIDLicImg;
        private ArrayList<String> licImgName;
        private ArrayList<String> vehImgID;
        private ArrayList<String> vehImgName;
        private String source = "", email = "", user_id = "", user_img = "", org_id = "", org_img = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_google_connect = new ProgressDialog(ctx);
            pd_google_connect.setMessage(ctx.getString(R.string.pb_connecting));
            // Touching outside the dialog does not dismiss it.
            pd_google_connect.setCanceledOnTouchOutside(false);
            pd_google_connect.show();
            // The lists are rebuilt on the UI thread before each background run, so no results
            // carry over from an earlier execution.
            userIDDocImg = new ArrayList<>();
            userDocImgName = new ArrayList<>();
            userIDDOTImg = new ArrayList<>();
            DOTImgName = new ArrayList<>();
            userIDLicImg = new ArrayList<>();
            licImgName = new ArrayList<>();
            vehImgID = new ArrayList<>();
            vehImgName = new ArrayList<>();
        }
    }

    private void createNewUser(String Email, String Password, String user_Name){
        FirebaseAuth mAuth;
        mAuth = FirebaseAuth.getInstance();
        mAuth.createUserWithEmailAndPassword(Email, Password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // The display name is set only after the account is created. The profile
                        // update is not awaited, and its failure is not reported.
                        if (task.isSuccessful()) {
                            // User created, set the display name
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                UserProfileChangeRequest.Builder profileChangeRequest = new UserProfileChangeRequest.Builder();
                                profileChangeRequest.setDisplayName(user_Name);
                                user.updateProfile(profileChangeRequest.build());
                            }
                        } else {
                            // If sign up fails, display a message to the user.
                            Toast.makeText(ctx, ctx.getString(R.string.user_err_firebase),Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

}
