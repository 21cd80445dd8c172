/*
 * Sign-up screen with two routes to the same organisation setup fragment: an email and password
 * form checked locally, or Google sign-in started through the GoogleSignInClient and finished in
 * onActivityResult. Both routes fill the package-visible email and source fields, then replace
 * main_frame with OrgSetupSignUp under the tag "org setup" and add a back stack entry. The action
 * bar's save item is inflated only while that tagged fragment is visible, and pressing it calls
 * the fragment's saveOrgOnServer. A failed Google sign-in shows an error toast and reports the
 * status message through the application's analytics helper.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;

public class SignIn extends AppCompatActivity {

    private SignInButton btn_google;
    private Button btn_signup;
    private Activity mainActivity;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Google sign-in results come back to onActivityResult with this request code; results with
     * any other code are ignored there.
     */
    private final int RES_FROM_SIGN_IN = 82; //Request code for the Google sign in activity.
    private DatabaseInterface dbInter;
    /**
     * These are filled just before the setup fragment is added. The form route sets email,
     * password and source "email_pwd"; the Google route sets email and source "google" and leaves
     * password as it was.
     */
    String email, password, source;
    private LanteZaEngine sfe;
    /**
     * Kept so the menu callbacks can look up the fragment tagged "org setup".
     */
    FragmentManager fm;
    private ActionBar ab;
    /**
     * Holds the last successful Google account; it is set only on the success branch of
     * handleSignInResult.
     */
    GoogleSignInAccount acct;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mainActivity = this;
        // Both helpers take this activity as context; the engine is used here only for the
        // connectivity check before Google sign-in.
        sfe = new LanteZaEngine(mainActivity);
        dbInter = new DatabaseInterface(mainActivity);
        fm = getSupportFragmentManager();
        setContentView(R.layout.sign_in);
        TextView tvSignUpTitle = (TextView) findViewById(R.id.tvWelcomeTitle);
        TextView tvSignUpMsg = (TextView) findViewById(R.id.tvWelcomeMsg);

        final EditText ed_email = (EditText) findViewById(R.id.edEmail);
        final EditText ed_pwd = (EditText) findViewById(R.id.edPassword);
        final EditText ed_confirm_pwd = (EditText) findViewById(R.id.edConfirmPassword);
        btn_signup = (Button) findViewById(R.id.btnSignUp);
        btn_google = (SignInButton) findViewById(R.id.btnGoogle);

        // Set up the action bar.
        ab = getSupportActionBar();
        ab.setTitle(getString(R.string.app_name));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);

        Typeface type_regular = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
        Typeface type_medium = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Medium.ttf");

        tvSignUpTitle.setTypeface(type_regular);
        tvSignUpMsg.setTypeface(type_regular);
        ed_email.setTypeface(type_regular);
        ed_pwd.setTypeface(type_regular);

        btn_signup.setTypeface(type_medium);

        //Initialize Google Sign in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // requestIdToken with the web client id asks Google for an ID token with the account, and
        // requestEmail makes getEmail available, which handleSignInResult depends on.
        mGoogleSignInClient = GoogleSignIn.getClient(mainActivity, gso);

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fields are read at click time, so corrections made after a failed attempt
                // are picked up on the next press.
                email = ed_email.getText().toString();
                password = ed_pwd.getText().toString();
                String confirm_pwd = ed_confirm_pwd.getText().toString();

                if(Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    //Valid Email.
                    /*Check whether the passwords match when user creates his/her own password*/
                    if(ed_pwd.getText().toString().equals(confirm_pwd)) {
                        // isPwdValid reads the password field assigned a few lines above, so it
                        // must run after that assignment.
                        if(isPwdValid()) {
                            source = "email_pwd";//This is where the email id and password is not Google SignIn
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment,
                                    R.anim.fade_out_fragment);
                            fragmentTransaction.replace(R.id.main_frame, new OrgSetupSignUp(), "org setup");
                            // The back stack entry lets Back, and the Up button that routes to
                            // onBackPressed, remove the setup fragment and return to the form.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            Toast.makeText(mainActivity, mainActivity.
                                    getString(R.string.invalid_pwd), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mainActivity, getString(R.string.pwd_mismatch), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mainActivity, mainActivity.
                            getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check if Internet Access is there as well as Google Play Services are available
                if (sfe.isConnectingToInternet()) {
                    if (checkPlayServices()) {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        // The outcome arrives in onActivityResult with RES_FROM_SIGN_IN.
                        startActivityForResult(signInIntent, RES_FROM_SIGN_IN);
                    } else {
                        //Google Play Services are not available
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.play_services_not_found), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //GoogleSignIn sends onActivityResult a requestCode that we set here i.e. RES_FROM_SIGN_IN
        if(requestCode == RES_FROM_SIGN_IN) {
            // The returned intent is parsed into a result object; an unsuccessful one reaches the
            // error branch of handleSignInResult.
            GoogleSignInResult res = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(res);
        }

    }

    /**
     * Home is treated as Back. Save finds the setup fragment by its tag, which works because the
     * save item is only inflated while that fragment is visible. Both cases still fall through to
     * the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_save:
                OrgSetupSignUp orgSetup= (OrgSetupSignUp) fm.findFragmentByTag("org setup");
                orgSetup.saveOrgOnServer();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /*Create the Save Menu (in ActionBar) on sign up org Profile only*/
    public boolean onCreateOptionsMenu(Menu menu) {

        // This runs again whenever the options menu is invalidated. The menu is cleared when the
        // setup fragment is absent or hidden, so the form screen shows no save item.
        OrgSetupSignUp orgSetup= (OrgSetupSignUp) fm.findFragmentByTag("org setup");
        if(orgSetup != null && orgSetup.isVisible()){
            getMenuInflater().inflate(R.menu.save_menu, menu);
        } else {
            menu.clear();
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onBackPressed() {
        // The framework pops the setup fragment's back stack entry first, and finishes the
        // activity only when the stack is empty.
        super.onBackPressed();
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // On success the account must be non-null with a non-empty email before the fragment is
        // added; a success without those does nothing visible.
        if(result.isSuccess()) {
            acct = result.getSignInAccount();
            if (acct != null && !acct.getEmail().isEmpty()) {
                email = acct.getEmail();
                source = "google";//This is where Google SignIn is used.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment,
                        R.anim.fade_out_fragment);
                fragmentTransaction.replace(R.id.main_frame, new OrgSetupSignUp(), "org setup");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
            // The status message can be null, so a fixed text is logged in its place and the event
            // always carries an action value.
            if (result.getStatus().getStatusMessage() != null) {
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("handle_sign_in", result.getStatus().getStatusMessage());
            } else {
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("handle_sign_in", "Issue in handle Sign In Result");
            }
        }
    }
    
    /**
     * Minimum length is six: null, "" and "abcde" give false, while "abcdef" gives true.
     */
    private boolean isPwdValid() {
        int pwdMinLength = 6;
        return  (password != null &&
                !password.isEmpty() && password.length() >= pwdMinLength);
    }
    
    /*Check if Google Play Services are available and updated on the user's phone. *
     * Prompt the user to update the Google Services if an update is available     */

    private boolean checkPlayServices () {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int googlePlayStatus = googleAPI.isGooglePlayServicesAvailable(mainActivity);

        // There are three outcomes. SUCCESS returns true. A user-resolvable error shows Google's
        // error dialog (request code 9000) and keeps the activity open. Any other error shows a
        // toast and finishes the activity. Both failure cases return false.
        if(googlePlayStatus != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(googlePlayStatus)) {
                Dialog d = googleAPI.getErrorDialog(mainActivity, googlePlayStatus, 9000);
                d.show();
            } else {
                Toast.makeText(mainActivity, getString(R.string.google_play_err), Toast.LENGTH_LONG).show();
                mainActivity.finish();
            }
            return false;
        }
        return true;
    }
}
