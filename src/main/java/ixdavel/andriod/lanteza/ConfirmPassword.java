/*
 * Lets a signed-in user choose a new password. The two fields must be filled in, must match each
 * other, and must differ from the old password passed in the launching Intent. On success the
 * password is updated through FirebaseAuth. Then, if the device is online, a background POST asks
 * a server whether the email from the Intent is registered. The task's result string decides the
 * next step: a popup when the email is unknown, a login call on the engine when it is found, or a
 * return to PreSignIn with a cleared task stack on a sync error.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPassword extends AppCompatActivity {

    /**
     * Engine used for the connectivity check and, after a successful email lookup, for the login
     * call.
     */
    private LanteZaEngine sfe;
    private Activity mainActivity;
    /**
     * Read from the launching Intent in onCreate. It is sent to the server and passed on to the
     * login call, so it must be set before the background task runs.
     */
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.confirm_password);
        sfe = new LanteZaEngine(mainActivity);
        // Extra supplied by the caller. The new password is compared against it so the same value
        // cannot be submitted again.
        final String old_pwd = getIntent().getStringExtra("old_pwd");
        email = getIntent().getStringExtra("email");

        TextView tv_title = (TextView) findViewById(R.id.tvChangeTitle);
        final EditText ed_new_pwd = (EditText) findViewById(R.id.edNewPassword);
        final EditText ed_conf_pwd = (EditText) findViewById(R.id.edConfirmPassword);
        final Button btn_conf = (Button) findViewById(R.id.btnLogin);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle(getString(R.string.app_name));
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        Typeface tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        Typeface tf_med = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Medium.ttf");

        tv_title.setTypeface(tf_reg);
        ed_new_pwd.setTypeface(tf_reg);
        ed_conf_pwd.setTypeface(tf_reg);
        btn_conf.setTypeface(tf_med);

        btn_conf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String new_pwd = ed_new_pwd.getText().toString();
                String conf_pwd = ed_conf_pwd.getText().toString();
                // The toast appears only when both fields are empty. A single empty field falls
                // through to the equality test, and since "" differs from any typed text, the user
                // sees the mismatch message instead.
                if (new_pwd.isEmpty() && conf_pwd.isEmpty()) {
                    Toast.makeText(mainActivity, getString(R.string.fill_fields), Toast.LENGTH_LONG).show();
                } else {
                    if (new_pwd.equals(conf_pwd)) {
                        if (!new_pwd.equals(old_pwd)) {
                            // Firebase reports completion asynchronously. The server email check
                            // starts only from the success branch, so a failed update never
                            // reaches it.
                            FirebaseAuth.getInstance().getCurrentUser().updatePassword(new_pwd)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            if (task.isSuccessful())
                                                checkEmailOnServerWrapper();
                                            else
                                                Toast.makeText(mainActivity, getString(R.string.user_err), Toast.LENGTH_LONG).show();
                                        }
                                    });
                        } else
                            Toast.makeText(mainActivity, getString(R.string.new_old_pwd_same), Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(mainActivity, getString(R.string.pwd_mismatch), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The Up arrow enabled on the action bar arrives as android.R.id.home and is handled like
        // the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    void checkEmailOnServerWrapper() {
        // Without a connection the task is not started and the user only sees a toast, even though
        // Firebase has already accepted the new password by this point.
        if (sfe.isConnectingToInternet()) {
            // Runs on the shared thread pool instead of the default serial executor, so it is not
            // queued behind other AsyncTasks.
            new checkEmailOnServer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Three-step network check: it shows a progress dialog, posts the email lookup off the UI
     * thread, then maps the returned label to a UI action on the main thread.
     */
    private class checkEmailOnServer extends AsyncTask<Void, Void, String> {
        ProgressDialog pd = new ProgressDialog(mainActivity);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(mainActivity.getString(R.string.pb_connecting));
            // Touches outside the dialog do not dismiss it, so the form stays blocked while the
            // request is in flight.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            // Default result. It stays "sync err" when the response array is empty or success is
            // not 1, so only an explicit success produces one of the two email labels.
            String ret = "sync err";
            try {
                JSONObject data = new JSONObject();
                // The key names, the query command, the URL and the HTTP method all come from
                // string resources.
                data.put(mainActivity.getString(R.string.php_email), email);
                data.put(mainActivity.getString(R.string.php_querystring), "checkuseremail");

                JSONParser jsonParser = new JSONParser();
                JSONArray jsonarray = jsonParser.makeJSONObjCall(mainActivity.getString(R.string.url_email_check), data, mainActivity.getString(R.string.post_method));

                if (jsonarray.length() > 0) {
                    // Expects a response shaped like [{"value":{"success":1,"user_data":...}}].
                    // Any user_data other than "email_found" counts as not found.
                    JSONObject json = jsonarray.getJSONObject(0).getJSONObject("value");
                    int result = json.getInt("success");
                    if (result == 1) {
                        String status = json.getString("user_data");
                        if (status.equals("email_found"))
                            ret = "email found";
                        else
                            ret = "email not found";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ret = "sync err";
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String params) {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached, so it is caught and logged rather than crashing the callback.
            if (pd != null && pd.isShowing()) {
                try {
                    pd.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (params != null && !params.isEmpty()) {
                if (params.equals("email not found")) {
                    GenericPopup g = new GenericPopup("email err", ConfirmPassword.this.getString(R.string.email_not_found),
                            ConfirmPassword.this.getString(R.string.email_not_found_msg));
                    g.show(getSupportFragmentManager(), "email err");
                } else if (params.equals("email found")) {
                    // Only the found case continues with the stored email. The engine call
                    // receives the literal "login" as its first argument.
                    sfe.callULFWrapper("login", email);
                } else if (params.equals("sync err")) {
                    Toast.makeText(mainActivity, getString(R.string.user_err), Toast.LENGTH_LONG).show();
                    Intent i = new Intent(mainActivity, PreSignIn.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                    // PreSignIn cannot return to this screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainActivity.startActivity(i);
                }
            } else {
                // Reached for a null or empty result. It is handled like a sync error but shows a
                // different message.
                Toast.makeText(mainActivity, getString(R.string.org_err), Toast.LENGTH_LONG).show();
                Intent i = new Intent(mainActivity, PreSignIn.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainActivity.startActivity(i);
            }
        }
    }

}
