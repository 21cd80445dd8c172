/*
 * Runs the organisation setup step of sign-up: a form for the organisation's name, address,
 * country, currency, distance, volume and consumption units, optional hourly consumption and logo,
 * followed by a chain of background calls that registers the user and the organisation. The
 * country and currency live in sel_country and sel_currency. They start from the device locale's
 * currency, the two picker dialogs change them, and setDistVolConsOnCountry uses them to preset
 * the unit spinners. saveOrgOnServer() validates the form and starts checkEmailOnServer. An email
 * not yet on the server leads to creating or signing in the Firebase user, and only when that
 * succeeds does the saveOrgOnServer task post the organisation and hand over to
 * sfe.callULFWrapper. A sync error from either server task sends the user back to PreSignIn with
 * the task cleared.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosted by the SignIn activity. onCreate casts the host to SignIn to read email and
 * password, and to AppCompatActivity to set up the action bar, so any other host fails on first
 * creation. State is held in fields that the listeners, the three dialog classes and both
 * AsyncTasks read and write directly.
 */
public class OrgSetupSignUp extends Fragment {

    /**
     * Set by the logo click handler to the target path before the picker opens, then replaced in
     * onActivityResult by the path of the copied image. Only its file name, not the path, is sent
     * to the server, and the key is left out entirely while the field is still null.
     */
    File org_img_file;
    private Activity mainActivity;
    /**
     * Holds this fragment so that the anonymous click listeners can pass it to the dialog
     * constructors, because inside those listeners the word this refers to the listener object.
     */
    private Fragment frag;
    /**
     * Engine built on the host activity. Here it is used for the connectivity check, copying the
     * picked image, building the preview thumbnail, clearing state after a failed Firebase call
     * and the final callULFWrapper hand-off once the organisation is saved.
     */
    private LanteZaEngine sfe;
    private EditText ed_org_name;
    private EditText ed_add1;
    private EditText ed_add2;
    private EditText ed_country;
    private EditText ed_currency;
    private Spinner spDistType;
    private Spinner spVolType;
    private Spinner spCons;
    private Spinner spHrCons;
    private SwitchCompat sw_hr_req;
    private DatabaseInterface dbInter;
    /**
     * Copied once from the SignIn activity in onCreate. The email goes into both server requests
     * and the Firebase call. The password is read only by createNewUser, on the email-and-password
     * path.
     */
    private String email;
    private String password;
    private FirebaseAuth mAuth;
    private RelativeLayout rl_pic;
    private ImageView iv_logo;
    private ImageView iv_add_photo;
    private TextView tv_pic;
    /**
     * Request code for the image picker. onActivityResult and onRequestPermissionsResult compare
     * against the literal 9 rather than this constant, so the two must keep the same value or
     * picked images would no longer be recognised.
     */
    private final int GALLERY_PICKER = 9;
    /**
     * Selected country, sent as php_org_country and used by CountryDialogFragment to preselect its
     * row. It stays "United States" unless onCreateView finds the device currency in
     * defaultCountryCurrPairs.
     */
    private String sel_country = "United States";
    /**
     * Selected currency code. Besides being sent to the server, it decides the unit presets in
     * setDistVolConsOnCountry and the default hourly unit. USD, GBP and the group ZAR, AUD and CAD
     * each get their own treatment, and every other code falls into the default branch.
     */
    private String sel_currency = "USD";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        frag = this;
        sfe = new LanteZaEngine(mainActivity);
        dbInter = new DatabaseInterface(mainActivity);
        email = ((SignIn)mainActivity).email;
        password = ((SignIn)mainActivity).password;
        // Turns on the home/up arrow and sets the title for the setup screen.
        // invalidateOptionsMenu then asks the activity to rebuild its options menu for this
        // screen.
        ActionBar actionBar = ((AppCompatActivity)mainActivity).getSupportActionBar();
        actionBar.setTitle(getString(R.string.org_setup));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        mainActivity.invalidateOptionsMenu();
        // A single FirebaseAuth instance shared by createNewUser and firebaseAuthWithGoogle.
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.org_settings, container, false);
        rl_pic = (RelativeLayout) rootView.findViewById(R.id.imageLayout);
        iv_logo = (ImageView) rootView.findViewById(R.id.ivOrgPic);
        iv_add_photo = (ImageView) rootView.findViewById(R.id.imageViewAddPhoto);
        tv_pic = (TextView) rootView.findViewById(R.id.textViewAddPhoto);
        ed_org_name = (EditText)rootView.findViewById(R.id.editTextOrgName);
        ed_add1 = (EditText)rootView.findViewById(R.id.editTextAdd1);
        ed_add2 = (EditText)rootView.findViewById(R.id.editTextAdd2);
        ed_country = (EditText)rootView.findViewById(R.id.editTextCountry);
        spDistType = (Spinner) rootView.findViewById(R.id.spinnerFuelType);
        spVolType = (Spinner) rootView.findViewById(R.id.spinnerVolType);
        spCons = (Spinner) rootView.findViewById(R.id.spinnerConsType);
        ed_currency = (EditText)rootView.findViewById(R.id.editTextCurrency);
        sw_hr_req = (SwitchCompat) rootView.findViewById(R.id.swHrReq);
        final TextInputLayout ti_hr_req = (TextInputLayout) rootView.findViewById(R.id.hr_cons);
        spHrCons = (Spinner) rootView.findViewById(R.id.spinnerHrsCons);
        // org_settings also holds two settings sections and a pull-to-refresh container. During
        // sign-up both sections are hidden and the swipe gesture is turned off, so only the
        // organisation fields are offered.
        RelativeLayout layoutDTS = (RelativeLayout) rootView.findViewById(R.id.DTSSettings);
        RelativeLayout layoutSEM = (RelativeLayout) rootView.findViewById(R.id.SEMSettings);
        SwipeRefreshLayout mSwipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        mSwipeLayout.setEnabled(false);
        layoutDTS.setVisibility(View.GONE);
        layoutSEM.setVisibility(View.GONE);
        // Worked example: a device whose locale currency is "GBP" finds the key and shows "United
        // Kingdom" with "GBP". "EUR" maps to "Germany". A currency code that is not a key in the
        // map keeps the defaults "United States" and "USD".
        Currency currency = Currency.getInstance(Locale.getDefault());
        String default_curr = currency.getCurrencyCode();
        LinkedHashMap<String, String> currCountryPairs = defaultCountryCurrPairs();
        if(currCountryPairs.containsKey(default_curr)) {
            sel_country = currCountryPairs.get(default_curr);
            sel_currency = default_curr;
        }
        ed_country.setText(sel_country);
        ed_currency.setText(sel_currency);
        // Presets the spinners from the currency just chosen. The hourly spinner is touched here
        // only if the switch is already checked when the view is built.
        setDistVolConsOnCountry();
        // The intro dialog is shown each time the view is created. It goes through
        // getFragmentManager, not the child manager, so it receives this fragment through its
        // constructor rather than finding it with getParentFragment.
        DialogFragment frag1 = new InitialDialogFragment((OrgSetupSignUp)frag);
        frag1.show(getFragmentManager().beginTransaction(), "initial");
        ed_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown through the child fragment manager so that a dialog rebuilt with the
                // no-argument constructor can find this fragment as its parent.
                DialogFragment countryDialog = new CountryDialogFragment((OrgSetupSignUp)frag);
                countryDialog.show(getChildFragmentManager().beginTransaction(), "country popup");
            }
        });
        ed_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The currency picker changes only the currency. Unlike the country picker it does
                // not re-run setDistVolConsOnCountry, so the unit spinners keep their current
                // positions.
                DialogFragment currencyDialog = new CurrencyDialogFragment((OrgSetupSignUp)frag);
                currencyDialog.show(getChildFragmentManager().beginTransaction(), "curr popup");
            }
        });
        rl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo is kept under the app's own external files directory in a subfolder
                // named by org_logo_storage_dir. mkdirs creates any missing parent folders, and
                // its boolean result is not checked.
                File dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.org_logo_storage_dir));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The target name is a fixed resource string plus ".jpg". onActivityResult strips
                // those four characters again to get the base name that it passes to copyFromUri.
                org_img_file = new File (dir, mainActivity.getString(R.string.s3_org_image_name)+".jpg");
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                Intent chooserIntent = Intent.createChooser(photoPickerIntent, getString(R.string.image_source));
                startActivityForResult(chooserIntent, GALLERY_PICKER);
            }
        });
        // Turning the switch on shows the hourly consumption field and picks a default hourly unit
        // from the currency. Turning it off only hides the field and leaves the spinner position
        // as it is, because the save task ignores the spinner when the switch is off.
        sw_hr_req.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ti_hr_req.setVisibility(View.VISIBLE);
                    // Spinner positions match the save task's mapping: 0 sends l_hr_const, 1 sends
                    // g_us_hr_const and 2 sends g_uk_hr_const. So USD preselects 1, GBP preselects
                    // 2 and every other currency preselects 0.
                    if(sel_currency.equals(("USD")))
                        spHrCons.setSelection(1);
                    else if(sel_currency.equals(("GBP")))
                        spHrCons.setSelection(2);
                    else
                        spHrCons.setSelection(0);
                }
                else {
                    // With the field hidden, the save task sends php_hr_mac_req 0 and derives the
                    // hourly unit from sel_currency instead of reading the spinner.
                    ti_hr_req.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 9: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, open the image picker again
                    rl_pic.performClick();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (reqCode == 9 && resCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            boolean image_save_err = false;
            try {
                String imageFileName = org_img_file.getAbsolutePath();
                // Drops the last four characters (".jpg") of the target path. For example
                // "/files/logos/name.jpg" becomes "/files/logos/name", and copyFromUri returns the
                // final path it actually wrote.
                String fileName = imageFileName.substring(0, imageFileName.length()-4);
                // org_img_file is replaced with the copy's path so that the rotate, resize and
                // thumbnail steps, and the name later sent to the server, all refer to the file
                // that was really written.
                String new_file_path = sfe.copyFromUri(uri, fileName);
                org_img_file = new File(new_file_path);
            }
            catch (Exception e) {
                // On any exception the toast appears here and org_img_file keeps the target path
                // set by the click handler, so the size check below runs on that path.
                Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                image_save_err = false;
            }
            if (org_img_file != null) {
                String img_path = org_img_file.getPath();
                // A positive size is taken to mean the image file exists. A size of zero or less
                // skips the preview and sets no error flag, so no second toast appears.
                long old_size = dbInter.getImageSize(img_path);
                if(old_size > 0) { //given image exists
                    // Orientation is corrected before resizing and before the thumbnail is built,
                    // so both of those see the upright image.
                    dbInter.rotateImageIfNeeded(img_path); //adjusts image orientation
                    // The threshold is 1,000,000 bytes. A 2,400,000-byte image is passed to
                    // resizeBitmap with the argument 1000, while an 800,000-byte one is left as it
                    // is. The size checked is the one read before rotating.
                    if (old_size > 1000000) { //size > 1MB
                        dbInter.resizeBitmap(img_path, 1000);
                    }
                    // The thumbnail only updates the preview. A null bitmap is reported as a save
                    // error, and the add-photo icon and text stay visible.
                    Bitmap bmp = sfe.thumbnailBitmap(img_path);
                    if(bmp != null) {
                        iv_logo.setImageBitmap(bmp);
                        iv_add_photo.setVisibility(View.GONE);
                        tv_pic.setVisibility(View.GONE);
                    }
                    else
                        image_save_err = true;
                }
            }
            else
                image_save_err = true;
            // One toast covers both a null file and a thumbnail that could not be built.
            if (image_save_err) {
                Toast.makeText(mainActivity, getString(R.string.user_img_save_err),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Entry point of the sign-up chain. It does nothing but show a toast when offline, and it
     * requires a non-empty organisation name and first address line, leaving the second line
     * optional. Its name is shared with the saveOrgOnServer AsyncTask class further down. Java
     * keeps method and type names apart, so "new saveOrgOnServer()" elsewhere always means the
     * class.
     */
    void saveOrgOnServer() {
        if(sfe.isConnectingToInternet()){
            String org_name = ed_org_name.getText().toString();
            String add1 = ed_add1.getText().toString();
            if(org_name.isEmpty() || add1.isEmpty())
                Toast.makeText(mainActivity, getString(R.string.org_name_add_empty),
                        Toast.LENGTH_LONG).show();
            else {
                // THREAD_POOL_EXECUTOR runs the task on the shared pool instead of the default
                // serial executor, so it does not queue behind other AsyncTasks in the app.
                new checkEmailOnServer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First network step: asks the server whether the sign-up email is already registered.
     * doInBackground returns one of three strings, "email found", "email not found" or "sync err",
     * and onPostExecute branches on them.
     */
    private class checkEmailOnServer extends AsyncTask<Void, Void, String> {

        /**
         * The progress dialog is created when the task object is constructed on the main thread,
         * and it is shown in onPreExecute before the request starts.
         */
        ProgressDialog pd = new ProgressDialog(mainActivity);

        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(mainActivity.getString(R.string.creating_org));
            // Touches outside the dialog do not close it, so the message stays up until
            // onPostExecute dismisses it.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected String doInBackground(Void... param){
            // Stays "sync err" unless the server answers with success 1. An empty response array,
            // a success value other than 1 or a JSONException all end up here.
            String email_exists = "sync err"; //sync err, email found or email not found
            try {
                JSONParser jsonParser = new JSONParser();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(mainActivity.getString(R.string.php_email), email);
                // The request body carries the email under the php_email key and the query name
                // "checkuseremail" under php_querystring, posted with the method named by the
                // post_method resource.
                jsonObject.put(mainActivity.getString(R.string.php_querystring), "checkuseremail");

                // The answer is read from the "value" object of the array's first element. For
                // example, success 1 with user_data "email_found" gives "email found", and success
                // 1 with any other user_data gives "email not found".
                JSONArray resArray = jsonParser.makeJSONObjCall(mainActivity.getString(R.string.url_email_check), jsonObject, mainActivity.getString(R.string.post_method));
                if (resArray.length() > 0) {
                    JSONObject jObj = resArray.getJSONObject(0).getJSONObject("value");
                    int success = jObj.getInt("success");
                    if (success == 1) {
                        String user_data = jObj.getString("user_data");
                        if(user_data.equals("email_found"))
                            email_exists = "email found";
                        else
                            email_exists = "email not found";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                email_exists = "sync err";
            }
            return email_exists;
        }

        @Override
        protected void onPostExecute(String email_exists) {
            if (pd != null && pd.isShowing()) {
                try {
                    pd.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if(email_exists != null && ! email_exists.isEmpty()) {
                // Only a new email moves on to Firebase. SignIn's source field chooses the path:
                // "email_pwd" creates an email-and-password user, and any other value signs in
                // with the Google account held by SignIn.
                if(email_exists.equals("email not found")) {
                    if (((SignIn)mainActivity).source.equals("email_pwd"))
                        createNewUser();
                    else //google_sign_in
                        firebaseAuthWithGoogle();
                }
                else if(email_exists.equals("email found")) {
                    // A known email stops the chain with a popup. The user stays on this screen
                    // and nothing local is cleared.
                    GenericPopup popup = new GenericPopup("email err", getString(R.string.email_exists_title),
                            getString(R.string.email_exists_on_server));
                    popup.show(frag.getFragmentManager(), "email err");
                }
                else if(email_exists.equals("sync err")) {
                    Toast.makeText(mainActivity, getString(R.string.org_err), Toast.LENGTH_LONG).show();
                    // CLEAR_TASK together with NEW_TASK starts PreSignIn in a fresh task, so the
                    // sign-in and setup screens are removed and Back cannot return to them.
                    Intent goBackToPreSignIn = new Intent(mainActivity,PreSignIn.class);
                    goBackToPreSignIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(goBackToPreSignIn);
                }
            }
            else {
                // A null or empty result is handled exactly like "sync err".
                Toast.makeText(mainActivity, getString(R.string.org_err), Toast.LENGTH_LONG).show();
                Intent goBackToPreSignIn = new Intent(mainActivity,PreSignIn.class);
                goBackToPreSignIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(goBackToPreSignIn);
            }

        }
    }

    /**
     * Creates the Firebase user from the stored email and password. The listener is tied to the
     * host activity, so the Tasks API removes it when that activity stops and the callback is then
     * not delivered.
     */
    private void createNewUser(){
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // On failure it deletes the local tables and reminders, calls
                        // sfe.clearAllSPs and shows the email_exists_on_firebase message. No
                        // organisation is posted and the screen stays open.
                        if (!task.isSuccessful()) {
                            // creating the email-password user failed, clear local data and warn the user
                            dbInter.deleteAllTablesAndReminders();
                            sfe.clearAllSPs();
                            Toast.makeText(mainActivity, getString(R.string.email_exists_on_firebase), Toast.LENGTH_LONG).show();
                        }
                        else {
                            // The organisation is posted only after the Firebase account exists,
                            // which keeps the server record from being written for a user who
                            // could not be created.
                            new saveOrgOnServer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                });
    }

    /**
     * Builds a Google credential from the ID token of SignIn's acct, with no access token, and
     * signs in to Firebase with it. The result is handled the same way as in createNewUser.
     */
    private void firebaseAuthWithGoogle() {

        AuthCredential credential = GoogleAuthProvider.getCredential(((SignIn)mainActivity).acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(mainActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Same cleanup and message as a failed email-and-password creation. The
                        // user remains on this screen.
                        if (!task.isSuccessful()) {
                            //sign in failed, clear local data and warn the user
                            dbInter.deleteAllTablesAndReminders();
                            sfe.clearAllSPs();
                            Toast.makeText(mainActivity, getString(R.string.email_exists_on_firebase), Toast.LENGTH_LONG).show();
                        }
                        else {
                            //successful auth, save the organisation on the server
                            new saveOrgOnServer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                });
    }

    /**
     * Presets the distance, volume and consumption spinners (and the hourly one while the switch
     * is on) from sel_currency. Positions follow the save task's mapping: distance 0 is miles and
     * 1 is kilometres, and volume 0 is litres, 1 US gallons and 2 UK gallons. For example EUR
     * gives kilometres, litres and consumption position 2, while GBP gives miles, litres and
     * position 1.
     */
    private void setDistVolConsOnCountry() {

        //Preselect the distance type, volume type and consumption type for the country
        if(!(sel_currency.equals("USD") || sel_currency.equals("GBP")))
            spDistType.setSelection(1);
        else
            spDistType.setSelection(0);
        // Only USD switches volume to US gallons. GBP, like every other currency, presets litres.
        if(sel_currency.equals("USD"))
            spVolType.setSelection(1);
        else
            spVolType.setSelection(0);
        // Consumption positions: 0 is mpg_us_const, 1 mpg_uk_const, 2 kml_const and 3
        // l_100_k_const.
        if(sel_currency.equals("USD")) {
            spCons.setSelection(0);
            if(sw_hr_req.isChecked())
                spHrCons.setSelection(1);
        }
        else if(sel_currency.equals("GBP")) {
            spCons.setSelection(1);
            if(sw_hr_req.isChecked())
                spHrCons.setSelection(2);
        }
        else if(sel_currency.equals("ZAR") || sel_currency.equals("AUD") || sel_currency.equals("CAD")) {
            // ZAR, AUD and CAD preset position 3 (l_100_k_const) and, while the switch is on,
            // hourly position 0.
            spCons.setSelection(3);
            if(sw_hr_req.isChecked())
                spHrCons.setSelection(0);
        }
        else {
            // Every currency not named above, EUR and the empty code included, gets position 2
            // (kml_const).
            spCons.setSelection(2);
            if(sw_hr_req.isChecked())
                spHrCons.setSelection(0);
        }
    }

    /**
     * Builds a fresh list of two-string entries on each call: index 0 is the currency code and
     * index 1 the country name. Both picker dialogs index into it that way. Countries appear once
     * each, while codes such as EUR, XCD, AUD, GBP, XOF and XAF repeat, so the currency picker
     * shows repeated rows for shared codes.
     */
    private ArrayList<ArrayList<String>> createCountryCurrPairs() {
        ArrayList<ArrayList<String>> currCountryPairs = new ArrayList<>();
        ArrayList<String> menuEntry = new ArrayList<>();
        // United States comes first, so it is the row highlighted when a dialog finds no match and
        // keeps index 0.
        menuEntry.add(new String("USD"));
        menuEntry.add(new String("United States"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AFN"));
        menuEntry.add(new String("Afghanistan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ALL"));
        menuEntry.add(new String("Albania"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DZD"));
        menuEntry.add(new String("Algeria"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        // EUR appears here for Andorra and again for many later countries. The currency dialog's
        // preselection loop keeps the last matching index, so sel_currency "EUR" highlights the
        // row that came from the Spain entry.
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Andorra"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AOA"));
        menuEntry.add(new String("Angola"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Antigua and Barbuda"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ARS"));
        menuEntry.add(new String("Argentina"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AMD"));
        menuEntry.add(new String("Armenia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AWG"));
        menuEntry.add(new String("Aruba"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Australia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Austria"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AZN"));
        menuEntry.add(new String("Azerbaijan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BSD"));
        menuEntry.add(new String("Bahamas"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BHD"));
        menuEntry.add(new String("Bahrain"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BDT"));
        menuEntry.add(new String("Bangladesh"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BBD"));
        menuEntry.add(new String("Barbados"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BYR"));
        menuEntry.add(new String("Belarus"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Belgium"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BZD"));
        menuEntry.add(new String("Belize"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Benin"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BMD"));
        menuEntry.add(new String("Bermuda"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BTN"));
        menuEntry.add(new String("Bhutan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BOB"));
        menuEntry.add(new String("Bolivia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BAM"));
        menuEntry.add(new String("Bosnia and Herzegovina"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BWP"));
        menuEntry.add(new String("Botswana"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NOK"));
        menuEntry.add(new String("Bouvet Island"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BRL"));
        menuEntry.add(new String("Brazil"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("British Indian Ocean Territory"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BND"));
        menuEntry.add(new String("Brunei"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BGN"));
        menuEntry.add(new String("Bulgaria"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Burkina Faso"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("BIF"));
        menuEntry.add(new String("Burundi"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KHR"));
        menuEntry.add(new String("Cambodia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XAF"));
        menuEntry.add(new String("Cameroon"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CAD"));
        menuEntry.add(new String("Canada"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CVE"));
        menuEntry.add(new String("Cape Verde"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KYD"));
        menuEntry.add(new String("Cayman Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XAF"));
        menuEntry.add(new String("Central African Republic"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CLP"));
        menuEntry.add(new String("Chile"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CNY"));
        menuEntry.add(new String("China"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Christmas Island"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Cocos (Keeling) Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("COP"));
        menuEntry.add(new String("Colombia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KMF"));
        menuEntry.add(new String("Comoros"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XAF"));
        menuEntry.add(new String("Congo"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NZD"));
        menuEntry.add(new String("Cook Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CRC"));
        menuEntry.add(new String("Costa Rica"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("HRK"));
        menuEntry.add(new String("Croatia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CUP"));
        menuEntry.add(new String("Cuba"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Cyprus"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CZK"));
        menuEntry.add(new String("Czech Republic"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DKK"));
        menuEntry.add(new String("Denmark"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DJF"));
        menuEntry.add(new String("Djibouti"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Dominica"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DOP"));
        menuEntry.add(new String("Dominican Republic"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ECS"));
        menuEntry.add(new String("Ecuador"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EGP"));
        menuEntry.add(new String("Egypt"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SVC"));
        menuEntry.add(new String("El Salvador"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        // England, Northern Ireland, Scotland, Wales, the United Kingdom and several territories
        // all carry GBP. Choosing any of them in the country picker therefore gives the GBP
        // presets: miles, litres, consumption position 1 and hourly position 2.
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("England"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XAF"));
        menuEntry.add(new String("Equatorial Guinea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ERN"));
        menuEntry.add(new String("Eritrea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Estonia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ETB"));
        menuEntry.add(new String("Ethiopia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DKK"));
        menuEntry.add(new String("Faroe Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("FJD"));
        menuEntry.add(new String("Fiji Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Finland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("France"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("French Guiana"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("French Southern territories"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XAF"));
        menuEntry.add(new String("Gabon"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GMD"));
        menuEntry.add(new String("Gambia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GEL"));
        menuEntry.add(new String("Georgia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Germany"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GHS"));
        menuEntry.add(new String("Ghana"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GIP"));
        menuEntry.add(new String("Gibraltar"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Greece"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("DKK"));
        menuEntry.add(new String("Greenland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Grenada"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("QTQ"));
        menuEntry.add(new String("Guatemala"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GNF"));
        menuEntry.add(new String("Guinea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CFA"));
        menuEntry.add(new String("Guinea-Bissau"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GYD"));
        menuEntry.add(new String("Guyana"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("HTG"));
        menuEntry.add(new String("Haiti"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Heard Island and McDonald Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("HNL"));
        menuEntry.add(new String("Honduras"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("HKD"));
        menuEntry.add(new String("Hong Kong"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("HUF"));
        menuEntry.add(new String("Hungary"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ISK"));
        menuEntry.add(new String("Iceland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("INR"));
        menuEntry.add(new String("India"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("IDR"));
        menuEntry.add(new String("Indonesia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("IRR"));
        menuEntry.add(new String("Iran"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("IQD"));
        menuEntry.add(new String("Iraq"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Ireland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ILS"));
        menuEntry.add(new String("Israel"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Italy"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Ivory Coast"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("JMD"));
        menuEntry.add(new String("Jamaica"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("JPY"));
        menuEntry.add(new String("Japan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("JOD"));
        menuEntry.add(new String("Jordan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KZT"));
        menuEntry.add(new String("Kazakstan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KES"));
        menuEntry.add(new String("Kenya"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Kiribati"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KWD"));
        menuEntry.add(new String("Kuwait"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KGS"));
        menuEntry.add(new String("Kyrgyzstan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LAK"));
        menuEntry.add(new String("Laos"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LVL"));
        menuEntry.add(new String("Latvia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LBP"));
        menuEntry.add(new String("Lebanon"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LSL"));
        menuEntry.add(new String("Lesotho"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LRD"));
        menuEntry.add(new String("Liberia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CHF"));
        menuEntry.add(new String("Liechtenstein"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LTL"));
        menuEntry.add(new String("Lithuania"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Luxembourg"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MOP"));
        menuEntry.add(new String("Macao"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MKD"));
        menuEntry.add(new String("Macedonia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MGF"));
        menuEntry.add(new String("Madagascar"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MWK"));
        menuEntry.add(new String("Malawi"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MYR"));
        menuEntry.add(new String("Malaysia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MVR"));
        menuEntry.add(new String("Maldives"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Mali"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Malta"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MRO"));
        menuEntry.add(new String("Mauritania"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MUR"));
        menuEntry.add(new String("Mauritius"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Mayotte"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MXN"));
        menuEntry.add(new String("Mexico"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MDL"));
        menuEntry.add(new String("Moldova"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Monaco"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MNT"));
        menuEntry.add(new String("Mongolia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Montserrat"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MAD"));
        menuEntry.add(new String("Morocco"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MZN"));
        menuEntry.add(new String("Mozambique"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MMK"));
        menuEntry.add(new String("Myanmar"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NAD"));
        menuEntry.add(new String("Namibia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Nauru"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NPR"));
        menuEntry.add(new String("Nepal"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Netherlands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ANG"));
        menuEntry.add(new String("Netherlands Antilles"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String(""));
        menuEntry.add(new String("New Caledonia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NZD"));
        menuEntry.add(new String("New Zealand"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NIO"));
        menuEntry.add(new String("Nicaragua"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Niger"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NGN"));
        menuEntry.add(new String("Nigeria"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NZD"));
        menuEntry.add(new String("Niue"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Norfolk Island"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KPW"));
        menuEntry.add(new String("North Korea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("Northern Ireland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NOK"));
        menuEntry.add(new String("Norway"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("OMR"));
        menuEntry.add(new String("Oman"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PKR"));
        menuEntry.add(new String("Pakistan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PAB"));
        menuEntry.add(new String("Panama"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PGK"));
        menuEntry.add(new String("Papua New Guinea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PYG"));
        menuEntry.add(new String("Paraguay"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PEN"));
        menuEntry.add(new String("Peru"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PHP"));
        menuEntry.add(new String("Philippines"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("PLN"));
        menuEntry.add(new String("Poland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Portugal"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("QAR"));
        menuEntry.add(new String("Qatar"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("RON"));
        menuEntry.add(new String("Romania"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("RUR"));
        menuEntry.add(new String("Russia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("RWF"));
        menuEntry.add(new String("Rwanda"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SHP"));
        menuEntry.add(new String("Saint Helena"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Saint Kitts and Nevis"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Saint Lucia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Saint Pierre and Miquelon"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XCD"));
        menuEntry.add(new String("Saint Vincent and the Grenadines"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("WST"));
        menuEntry.add(new String("Samoa"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("San Marino"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("STD"));
        menuEntry.add(new String("Sao Tome and Principe"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SAR"));
        menuEntry.add(new String("Saudi Arabia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("Scotland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Senegal"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SCR"));
        menuEntry.add(new String("Seychelles"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SLL"));
        menuEntry.add(new String("Sierra Leone"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SGD"));
        menuEntry.add(new String("Singapore"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Slovakia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Slovenia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SBD"));
        menuEntry.add(new String("Solomon Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SOS"));
        menuEntry.add(new String("Somalia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        // South Africa carries ZAR, one of the three codes that preset consumption position 3.
        menuEntry.add(new String("ZAR"));
        menuEntry.add(new String("South Africa"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("South Georgia and the South Sandwich Islands"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("KRW"));
        menuEntry.add(new String("South Korea"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SSP"));
        menuEntry.add(new String("South Sudan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("EUR"));
        menuEntry.add(new String("Spain"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("LKR"));
        menuEntry.add(new String("SriLanka"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SDG"));
        menuEntry.add(new String("Sudan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SRD"));
        menuEntry.add(new String("Suriname"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SZL"));
        menuEntry.add(new String("Swaziland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SEK"));
        menuEntry.add(new String("Sweden"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("CHF"));
        menuEntry.add(new String("Switzerland"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("SYP"));
        menuEntry.add(new String("Syria"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TJS"));
        menuEntry.add(new String("Tajikistan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TZS"));
        menuEntry.add(new String("Tanzania"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("THB"));
        menuEntry.add(new String("Thailand"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("XOF"));
        menuEntry.add(new String("Togo"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("NZD"));
        menuEntry.add(new String("Tokelau"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TOP"));
        menuEntry.add(new String("Tonga"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TTD"));
        menuEntry.add(new String("Trinidad and Tobago"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TND"));
        menuEntry.add(new String("Tunisia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TRY"));
        menuEntry.add(new String("Turkey"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("TMT"));
        menuEntry.add(new String("Turkmenistan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AUD"));
        menuEntry.add(new String("Tuvalu"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("UGX"));
        menuEntry.add(new String("Uganda"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("UAH"));
        menuEntry.add(new String("Ukraine"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("AED"));
        menuEntry.add(new String("United Arab Emirates"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        // United Kingdom is the country that defaultCountryCurrPairs maps GBP to, so a device with
        // a GBP locale starts with this row selected.
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("United Kingdom"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("UYU"));
        menuEntry.add(new String("Uruguay"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("UZS"));
        menuEntry.add(new String("Uzbekistan"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("VUV"));
        menuEntry.add(new String("Vanuatu"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("VEF"));
        menuEntry.add(new String("Venezuela"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("VND"));
        menuEntry.add(new String("Vietnam"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("GBP"));
        menuEntry.add(new String("Wales"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("MAD"));
        menuEntry.add(new String("Western Sahara"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("YER"));
        menuEntry.add(new String("Yemen"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ZMW"));
        menuEntry.add(new String("Zambia"));
        currCountryPairs.add(menuEntry);
        menuEntry = new ArrayList<>();
        menuEntry.add(new String("ZWD"));
        menuEntry.add(new String("Zimbabwe"));
        currCountryPairs.add(menuEntry);

        // The caller receives a new list each time, so the dialogs can keep references into it
        // without affecting one another.
        return currCountryPairs;
    }

    /**
     * Maps each currency code to a single country. It is used only in onCreateView to turn the
     * device's currency into a starting country. Codes shared by several countries map to one of
     * them, for example EUR to Germany and MAD to Western Sahara, and a second put with the same
     * key would silently replace the earlier country.
     */
    private LinkedHashMap<String, String> defaultCountryCurrPairs() {

        //Currency is the key of the LinkedHashMap, hence there should be no duplicates
        //By default, the first entries appear on the top
        LinkedHashMap<String, String> currCountryPairs = new LinkedHashMap<>();
        currCountryPairs.put("USD", "United States");
        currCountryPairs.put("AFN", "Afghanistan");
        currCountryPairs.put("ALL", "Albania");
        currCountryPairs.put("DZD", "Algeria");
        currCountryPairs.put("AOA", "Angola");
        currCountryPairs.put("ARS", "Argentina");
        currCountryPairs.put("AMD", "Armenia");
        currCountryPairs.put("AWG", "Aruba");
        // AUD resolves to Australia, even though the pairs list also gives AUD to Christmas
        // Island, Kiribati, Nauru and others.
        currCountryPairs.put("AUD", "Australia");
        currCountryPairs.put("AZN", "Azerbaijan");
        currCountryPairs.put("BSD", "Bahamas");
        currCountryPairs.put("BHD", "Bahrain");
        currCountryPairs.put("BDT", "Bangladesh");
        currCountryPairs.put("BBD", "Barbados");
        currCountryPairs.put("BYR", "Belarus");
        currCountryPairs.put("BZD", "Belize");
        currCountryPairs.put("BMD", "Bermuda");
        currCountryPairs.put("BTN", "Bhutan");
        currCountryPairs.put("BOB", "Bolivia");
        currCountryPairs.put("BAM", "Bosnia and Herzegovina");
        currCountryPairs.put("BWP", "Botswana");
        currCountryPairs.put("BRL", "Brazil");
        currCountryPairs.put("BND", "Brunei");
        currCountryPairs.put("BGN", "Bulgaria");
        currCountryPairs.put("BIF", "Burundi");
        currCountryPairs.put("KHR", "Cambodia");
        currCountryPairs.put("CAD", "Canada");
        currCountryPairs.put("CVE", "Cape Verde");
        currCountryPairs.put("KYD", "Cayman Islands");
        currCountryPairs.put("CLP", "Chile");
        currCountryPairs.put("CNY", "China");
        currCountryPairs.put("COP", "Colombia");
        currCountryPairs.put("KMF", "Comoros");
        currCountryPairs.put("CRC", "Costa Rica");
        currCountryPairs.put("HRK", "Croatia");
        currCountryPairs.put("CUP", "Cuba");
        currCountryPairs.put("CZK", "Czech Republic");
        currCountryPairs.put("DKK", "Denmark");
        currCountryPairs.put("DJF", "Djibouti");
        currCountryPairs.put("DOP", "Dominican Republic");
        currCountryPairs.put("ECS", "Ecuador");
        currCountryPairs.put("EGP", "Egypt");
        currCountryPairs.put("SVC", "El Salvador");
        currCountryPairs.put("ERN", "Eritrea");
        currCountryPairs.put("ETB", "Ethiopia");
        currCountryPairs.put("FJD", "Fiji Islands");
        // XAF resolves to Gabon, so a device with an XAF locale starts on Gabon rather than
        // Cameroon or the other XAF countries.
        currCountryPairs.put("XAF", "Gabon");
        currCountryPairs.put("GMD", "Gambia");
        currCountryPairs.put("GEL", "Georgia");
        // EUR resolves to Germany. On such a device the form opens with Germany, EUR, kilometres,
        // litres and consumption position 2.
        currCountryPairs.put("EUR", "Germany");
        currCountryPairs.put("GHS", "Ghana");
        currCountryPairs.put("GIP", "Gibraltar");
        currCountryPairs.put("QTQ", "Guatemala");
        currCountryPairs.put("GNF", "Guinea");
        currCountryPairs.put("CFA", "Guinea-Bissau");
        currCountryPairs.put("GYD", "Guyana");
        currCountryPairs.put("HTG", "Haiti");
        currCountryPairs.put("HNL", "Honduras");
        currCountryPairs.put("HKD", "Hong Kong");
        currCountryPairs.put("HUF", "Hungary");
        currCountryPairs.put("ISK", "Iceland");
        currCountryPairs.put("INR", "India");
        currCountryPairs.put("IDR", "Indonesia");
        currCountryPairs.put("IRR", "Iran");
        currCountryPairs.put("IQD", "Iraq");
        currCountryPairs.put("ILS", "Israel");
        currCountryPairs.put("JMD", "Jamaica");
        currCountryPairs.put("JPY", "Japan");
        currCountryPairs.put("JOD", "Jordan");
        currCountryPairs.put("KZT", "Kazakstan");
        currCountryPairs.put("KES", "Kenya");
        currCountryPairs.put("KWD", "Kuwait");
        currCountryPairs.put("KGS", "Kyrgyzstan");
        currCountryPairs.put("LAK", "Laos");
        currCountryPairs.put("LVL", "Latvia");
        currCountryPairs.put("LBP", "Lebanon");
        currCountryPairs.put("LSL", "Lesotho");
        currCountryPairs.put("LRD", "Liberia");
        currCountryPairs.put("LTL", "Lithuania");
        currCountryPairs.put("MOP", "Macao");
        currCountryPairs.put("MKD", "Macedonia");
        currCountryPairs.put("MGF", "Madagascar");
        currCountryPairs.put("MWK", "Malawi");
        currCountryPairs.put("MYR", "Malaysia");
        currCountryPairs.put("MVR", "Maldives");
        currCountryPairs.put("MRO", "Mauritania");
        currCountryPairs.put("MUR", "Mauritius");
        currCountryPairs.put("MXN", "Mexico");
        currCountryPairs.put("MDL", "Moldova");
        currCountryPairs.put("MNT", "Mongolia");
        currCountryPairs.put("MZN", "Mozambique");
        currCountryPairs.put("MMK", "Myanmar");
        currCountryPairs.put("NAD", "Namibia");
        currCountryPairs.put("NPR", "Nepal");
        currCountryPairs.put("ANG", "Netherlands Antilles");
        currCountryPairs.put("NZD", "New Zealand");
        currCountryPairs.put("NIO", "Nicaragua");
        currCountryPairs.put("NGN", "Nigeria");
        currCountryPairs.put("KPW", "North Korea");
        currCountryPairs.put("NOK", "Norway");
        currCountryPairs.put("OMR", "Oman");
        currCountryPairs.put("PKR", "Pakistan");
        currCountryPairs.put("PAB", "Panama");
        currCountryPairs.put("PGK", "Papua New Guinea");
        currCountryPairs.put("PYG", "Paraguay");
        currCountryPairs.put("PEN", "Peru");
        currCountryPairs.put("PHP", "Philippines");
        currCountryPairs.put("PLN", "Poland");
        currCountryPairs.put("QAR", "Qatar");
        currCountryPairs.put("RON", "Romania");
        currCountryPairs.put("RUR", "Russia");
        currCountryPairs.put("RWF", "Rwanda");
        currCountryPairs.put("SHP", "Saint Helena");
        currCountryPairs.put("WST", "Samoa");
        currCountryPairs.put("STD", "Sao Tome and Principe");
        currCountryPairs.put("SAR", "Saudi Arabia");
        currCountryPairs.put("SCR", "Seychelles");
        currCountryPairs.put("SLL", "Sierra Leone");
        currCountryPairs.put("SGD", "Singapore");
        currCountryPairs.put("SBD", "Solomon Islands");
        currCountryPairs.put("SOS", "Somalia");
        currCountryPairs.put("ZAR", "South Africa");
        currCountryPairs.put("KRW", "South Korea");
        currCountryPairs.put("SSP", "South Sudan");
        currCountryPairs.put("LKR", "SriLanka");
        currCountryPairs.put("SDG", "Sudan");
        currCountryPairs.put("SRD", "Suriname");
        currCountryPairs.put("SZL", "Swaziland");
        currCountryPairs.put("SEK", "Sweden");
        currCountryPairs.put("CHF", "Switzerland");
        currCountryPairs.put("SYP", "Syria");
        currCountryPairs.put("TJS", "Tajikistan");
        currCountryPairs.put("TZS", "Tanzania");
        currCountryPairs.put("THB", "Thailand");
        currCountryPairs.put("TOP", "Tonga");
        currCountryPairs.put("TTD", "Trinidad and Tobago");
        currCountryPairs.put("TND", "Tunisia");
        currCountryPairs.put("TRY", "Turkey");
        currCountryPairs.put("TMT", "Turkmenistan");
        currCountryPairs.put("UGX", "Uganda");
        currCountryPairs.put("UAH", "Ukraine");
        currCountryPairs.put("AED", "United Arab Emirates");
        // GBP resolves to the United Kingdom. On such a device the form opens with miles, litres
        // and consumption position 1.
        currCountryPairs.put("GBP", "United Kingdom");
        currCountryPairs.put("UYU", "Uruguay");
        currCountryPairs.put("UZS", "Uzbekistan");
        currCountryPairs.put("VUV", "Vanuatu");
        currCountryPairs.put("VEF", "Venezuela");
        currCountryPairs.put("VND", "Vietnam");
        // MAD resolves to Western Sahara, and Morocco has no key of its own here.
        currCountryPairs.put("MAD", "Western Sahara");
        currCountryPairs.put("YER", "Yemen");
        currCountryPairs.put("ZMW", "Zambia");
        currCountryPairs.put("ZWD", "Zimbabwe");

        // Insertion order is kept by LinkedHashMap. Only containsKey and get are used on the
        // result, so the order does not affect the lookup.
        return currCountryPairs;
    }


    /**
     * Second network step, started only after Firebase succeeds: builds the organisation and
     * first-user record from the form and posts it to url_org_add. doInBackground returns "call
     * ulf" when the server reports success or that the user was created, and "sync err" otherwise.
     */
    private class saveOrgOnServer extends AsyncTask<Void, Void, String> {
        /**
         * Created when the task object is built in the Firebase callback on the main thread, then
         * shown in onPreExecute with the same creating_org message as the email check.
         */
        ProgressDialog pd = new ProgressDialog(mainActivity);

        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage(mainActivity.getString(R.string.creating_org));
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected String doInBackground(Void... param){
            // Remains "sync err" unless the response says success 1 or user_created 1.
            String json_status = "sync err";
            try {
                JSONParser jsonParser = new JSONParser();

                JSONObject jsonObject = new JSONObject();

                jsonObject.put(mainActivity.getString(R.string.php_email), email);
                jsonObject.put(mainActivity.getString(R.string.php_action), 1);
                jsonObject.put(mainActivity.getString(R.string.php_app_expires), 1735689900); //expiry as a Unix timestamp in seconds
                jsonObject.put(mainActivity.getString(R.string.php_comments), "");
                String cons;
                // Maps the consumption spinner position to a constant string: 0 to 5 in the order
                // of the branches below, and any other position to mi_L_const. With the EUR
                // preset, position 2 sends kml_const.
                if(spCons.getSelectedItemPosition() == 0)
                    cons = getString(R.string.mpg_us_const);
                else if(spCons.getSelectedItemPosition() == 1)
                    cons = getString(R.string.mpg_uk_const);
                else if(spCons.getSelectedItemPosition() == 2)
                    cons = getString(R.string.kml_const);
                else if(spCons.getSelectedItemPosition() == 3)
                    cons = getString(R.string.l_100_k_const);
                else if(spCons.getSelectedItemPosition() == 4)
                    cons = getString(R.string.kmg_us_const);
                else if(spCons.getSelectedItemPosition() == 5)
                    cons = getString(R.string.kmg_uk_const);
                else
                    cons = getString(R.string.mi_L_const);
                jsonObject.put(mainActivity.getString(R.string.php_consumption), cons);

                String vol;
                // Position 0 sends litres_const, 1 gallons_us_const and anything else
                // gallons_uk_const.
                if(spVolType.getSelectedItemPosition() == 0)
                    vol = getString(R.string.litres_const);
                else if(spVolType.getSelectedItemPosition() == 1)
                    vol = getString(R.string.gallons_us_const);
                else
                    vol = getString(R.string.gallons_uk_const);
                jsonObject.put(mainActivity.getString(R.string.php_volume), vol);

                // The currency comes from sel_currency, not from the text in ed_currency. The
                // currency dialog writes sel_currency as soon as a row is tapped.
                jsonObject.put(mainActivity.getString(R.string.php_currency), sel_currency);

                String dist;
                // Position 0 sends miles_const and any other position kilometers_const.
                if(spDistType.getSelectedItemPosition() == 0)
                    dist = getString(R.string.miles_const);
                else
                    dist = getString(R.string.kilometers_const);
                jsonObject.put(mainActivity.getString(R.string.php_distance), dist);

                jsonObject.put(mainActivity.getString(R.string.php_org_addressone), ed_add1.getText().toString());
                jsonObject.put(mainActivity.getString(R.string.php_org_addresstwo), ed_add2.getText().toString());
                // Like the currency, the country is taken from sel_country rather than from the
                // ed_country text.
                jsonObject.put(mainActivity.getString(R.string.php_org_country), sel_country);
                jsonObject.put(mainActivity.getString(R.string.php_org_name_with_org), ed_org_name.getText().toString());

                // Only the logo's file name is sent, and the key is left out when no logo path
                // exists.
                if(org_img_file != null)
                    jsonObject.put(mainActivity.getString(R.string.php_org_img), org_img_file.getName());
                // With the switch on, the spinner decides the hourly unit: 0 gives l_hr_const, 1
                // g_us_hr_const and anything else g_uk_hr_const. With it off, php_hr_mac_req is 0
                // and the unit follows the currency, using the same USD/GBP/other split as the
                // switch listener.
                if(sw_hr_req.isChecked()) {
                    jsonObject.put(mainActivity.getString(R.string.php_hr_mac_req), 1);
                    if(spHrCons.getSelectedItemPosition() == 0)
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.l_hr_const));
                    else if(spHrCons.getSelectedItemPosition() == 1)
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.g_us_hr_const));
                    else
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.g_uk_hr_const));
                }
                else {
                    jsonObject.put(mainActivity.getString(R.string.php_hr_mac_req), 0);
                    if(sel_currency.equals("USD"))
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.g_us_hr_const));
                    else if(sel_currency.equals("GBP"))
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.g_uk_hr_const));
                    else
                        jsonObject.put(mainActivity.getString(R.string.php_hr_cons), getString(R.string.l_hr_const));
                }
                // Fixed values sent with every new organisation, alongside the constants for
                // action, expiry and comments set earlier.
                jsonObject.put(mainActivity.getString(R.string.php_last_upd), 0);
                jsonObject.put(mainActivity.getString(R.string.php_name), "new user");
                jsonObject.put(mainActivity.getString(R.string.php_pro_status), 0);
                jsonObject.put(mainActivity.getString(R.string.php_role_id), 1);
                jsonObject.put(mainActivity.getString(R.string.php_user_active), 1);
                jsonObject.put(mainActivity.getString(R.string.php_user_id), "");
                // A factor of 1.0 is kept unless the consumption unit's distance differs from the
                // chosen distance unit, judged by whether the consumption string starts with "m".
                // A consumption string starting with "m" paired with kilometres gives 0.621 (1 km
                // is about 0.621 mi). One not starting with "m" paired with miles gives 1.609 (1
                // mi is about 1.609 km). cons must be non-empty for substring(0, 1).
                float eff_dist_fact = 1.0f;
                if(cons.substring(0, 1).equals("m") && dist.equals(mainActivity.getString(R.string.kilometers_const)))
                    eff_dist_fact = 0.621f;
                else if(!cons.substring(0, 1).equals("m") && dist.equals(mainActivity.getString(R.string.miles_const)))
                    eff_dist_fact = 1.609f;
                jsonObject.put(mainActivity.getString(R.string.php_org_eff_dist_fact), eff_dist_fact);
                // Compares the volume unit inside the consumption string with the chosen volume
                // unit, and a match keeps 1.0. A consumption string containing "g(US)" gives 0.264
                // for litres and 1.201 for UK gallons. One containing "g(UK)" gives 0.22 for
                // litres and 0.833 for US gallons. Any other string is treated as litres, giving
                // 4.546 for UK gallons and 3.785 for US gallons.
                float eff_vol_fact = 1.0f;
                if(cons.contains("g(US)")) {    //US gallons
                    if(vol.equals((mainActivity.getString(R.string.litres_const))))
                        eff_vol_fact = 0.264f;
                    else if(vol.equals((mainActivity.getString(R.string.gallons_uk_const))))
                        eff_vol_fact = 1.201f;
                }
                else if(cons.contains("g(UK)")) {    //UK gallon
                    if(vol.equals((mainActivity.getString(R.string.litres_const))))
                        eff_vol_fact = 0.22f;
                    else if(vol.equals((mainActivity.getString(R.string.gallons_us_const))))
                        eff_vol_fact = 0.833f;
                }
                else {  //Liters
                    if(vol.equals((mainActivity.getString(R.string.gallons_uk_const))))
                        eff_vol_fact = 4.546f;
                    else if(vol.equals((mainActivity.getString(R.string.gallons_us_const))))
                        eff_vol_fact = 3.785f;
                }
                jsonObject.put(mainActivity.getString(R.string.php_org_eff_vol_fact), eff_vol_fact);

                // Posted with the same JSONParser call and post_method as the email check, but to
                // the url_org_add address.
                JSONArray resArray = jsonParser.makeJSONObjCall(mainActivity.getString(R.string.url_org_add), jsonObject, mainActivity.getString(R.string.post_method));
                if (resArray.length() > 0) {
                    // The status is read from the "value" object of the response array's element
                    // at index 1. A missing element or key throws JSONException, which the catch
                    // turns into "sync err".
                    JSONObject jObj = resArray.getJSONObject(1).getJSONObject("value");
                    int success = jObj.getInt("success");
                    if (success == 1) {
                        json_status = "call ulf";
                    }
                    else {
                        // A response without success 1 still counts as done when user_created is
                        // 1. Any other combination leaves "sync err".
                        int user_created = jObj.getInt("user_created");
                        if(user_created == 1) {
                            json_status = "call ulf";
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                json_status = "sync err";
            }
            return json_status;
        }

        @Override
        protected void onPostExecute(String json_status) {
            if (pd != null && pd.isShowing()) {
                try {
                    pd.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if(json_status != null && ! json_status.isEmpty()) {
                if(json_status.equals("call ulf")) {
                    // On success an "org_created" analytics event is sent through the application
                    // object, and then sfe.callULFWrapper is called with "org setup" and the
                    // sign-up email to continue from here.
                    LanteZaApplication application = (LanteZaApplication) mainActivity.getApplication();
                    application.sendEvent("org_created", "success");
                    sfe.callULFWrapper("org setup", email);
                }
                else if(json_status.equals("sync err")) {
                    Toast.makeText(mainActivity, getString(R.string.org_err), Toast.LENGTH_LONG).show();
                    // A failed save returns to PreSignIn in a fresh task, as the email check does.
                    // The Firebase account created just before is not removed here.
                    Intent goBackToPreSignIn = new Intent(mainActivity,PreSignIn.class);
                    goBackToPreSignIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(goBackToPreSignIn);
                }
            }
            else {
                // A null or empty status is handled exactly like "sync err".
                Toast.makeText(mainActivity, getString(R.string.org_err), Toast.LENGTH_LONG).show();
                Intent goBackToPreSignIn = new Intent(mainActivity,PreSignIn.class);
                goBackToPreSignIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(goBackToPreSignIn);
            }

        }
    }

    /**
     * This reads and writes its parent fragment's fields directly through the reference passed to
     * the constructor, or found again as its parent fragment when the dialog is recreated.
     */
    public static class CurrencyDialogFragment extends DialogFragment {
        /**
         * Built anew in each onCreateDialog and read by the item listener to turn a tapped row
         * index back into a currency code.
         */
        private CharSequence[] menu_currency;
        private OrgSetupSignUp parentFrag;
        /**
         * No-argument constructor for the framework to use when it recreates the dialog.
         * parentFrag is then null until onCreateDialog resolves it.
         */
        public CurrencyDialogFragment() {
        }
        public CurrencyDialogFragment(OrgSetupSignUp parentFrag) {
            this.parentFrag = parentFrag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the setup screen
            // that shows it in its child fragment manager.
            if(parentFrag == null)
                parentFrag = (OrgSetupSignUp) getParentFragment();
            // Defaults to row 0 (USD). The loop does not stop at the first match, so for a
            // repeated code such as EUR the last matching row is highlighted.
            int sel_Currency_Ind = 0;
            ArrayList<ArrayList<String>> currCountryPairs = parentFrag.createCountryCurrPairs();
            menu_currency = new CharSequence[currCountryPairs.size()];
            for(int i = 0; i < currCountryPairs.size(); i++) {
                menu_currency[i] = currCountryPairs.get(i).get(0);
                if(parentFrag.sel_currency.equals(menu_currency[i])) {
                    sel_Currency_Ind = i;
                }
            }
            // The dialog is built on the setup screen's activity, reached through the parent's
            // mainActivity field.
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(getString(R.string.choose_curr));
            builder.setSingleChoiceItems(menu_currency, sel_Currency_Ind, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // A tap writes sel_currency at once, before Set is pressed. Cancel only
                    // dismisses the dialog and does not put back the earlier value, so a later
                    // save sends whatever row was last tapped.
                    parentFrag.sel_currency = (String) menu_currency[item];
                }
            });
            builder.setPositiveButton(getString(R.string.set), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Set copies the current sel_currency into the text field. The unit spinners
                    // are not re-preset for the new currency.
                    parentFrag.ed_currency.setText(parentFrag.sel_currency);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Picker for the organisation's country. A tap updates both sel_country and sel_currency from
     * the same entry of createCountryCurrPairs, and Set writes both texts and re-runs the unit
     * presets.
     */
    public static class CountryDialogFragment extends DialogFragment {
        /**
         * Parallel arrays: the same index in both refers to one entry of the pairs list, which
         * keeps a country and its currency together.
         */
        private CharSequence[] menu_country, menu_currency;
        private OrgSetupSignUp parentFrag;
        public CountryDialogFragment() {
        }
        public CountryDialogFragment(OrgSetupSignUp parentFrag) {
            this.parentFrag = parentFrag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the setup screen
            // that shows it in its child fragment manager.
            if(parentFrag == null)
                parentFrag = (OrgSetupSignUp) getParentFragment();
            // Country names are unique in the pairs list, so at most one row matches. A
            // sel_country that is not in the list leaves row 0 (United States) highlighted.
            int sel_Country_Ind = 0;
            ArrayList<ArrayList<String>> currCountryPairs = parentFrag.createCountryCurrPairs();
            menu_country = new CharSequence[currCountryPairs.size()];
            menu_currency = new CharSequence[currCountryPairs.size()];
            for(int i = 0; i < currCountryPairs.size(); i++) {
                menu_currency[i] = currCountryPairs.get(i).get(0);
                menu_country[i] = currCountryPairs.get(i).get(1);
                if(parentFrag.sel_country.equals(menu_country[i])) {
                    sel_Country_Ind = i;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(getString(R.string.choose_country));
            builder.setSingleChoiceItems(menu_country, sel_Country_Ind, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Both selections change on the tap itself, before Set. Cancel dismisses
                    // without restoring the previous country or currency.
                    parentFrag.sel_country = (String) menu_country[item];
                    parentFrag.sel_currency = (String) menu_currency[item];
                }
            });
            builder.setPositiveButton(getString(R.string.set), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    parentFrag.ed_country.setText(parentFrag.sel_country);
                    parentFrag.ed_currency.setText(parentFrag.sel_currency);
                    // Re-presets the spinners from the new currency. For example, choosing Canada
                    // sets CAD and gives kilometres, litres and consumption position 3.
                    parentFrag.setDistVolConsOnCountry();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Intro dialog shown whenever the setup form's view is created. OK closes it and leaves the
     * form open. Go back returns to PreSignIn in a fresh task, which abandons the setup.
     */
    public static class InitialDialogFragment extends DialogFragment {

        /**
         * The setup fragment, used for its strings and for its mainActivity when leaving the
         * screen.
         */
        OrgSetupSignUp parentFrag;

        /**
         * Package-private constructor that receives the setup fragment. No no-argument constructor
         * is declared for this class.
         */
        InitialDialogFragment (OrgSetupSignUp parentFrag) {
            this.parentFrag = parentFrag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The layout is inflated with a null root because the AlertDialog takes the view
            // through setView and lays it out itself.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = inflater.inflate(R.layout.generic_popup_with_image, null);
            ImageView ivImage = view.findViewById(R.id.ivMainImage);
            TextView tvMsg = view.findViewById(R.id.tvMainText);
            ivImage.setImageDrawable(getResources().getDrawable(R.drawable.org));
            // Fills the shared generic_popup_with_image layout with the org drawable and the
            // new_org_msg text.
            tvMsg.setText(getString(R.string.new_org_msg));
            builder.setView(view);
            builder.setPositiveButton(parentFrag.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            builder.setNegativeButton(parentFrag.getString(R.string.go_back), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Same exit as the sync-error paths: PreSignIn starts with CLEAR_TASK and
                    // NEW_TASK, removing this screen from the back stack.
                    Intent goBackToPreSignIn = new Intent(parentFrag.mainActivity, PreSignIn.class);
                    goBackToPreSignIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    parentFrag.mainActivity.startActivity(goBackToPreSignIn);
                }
            });
            return builder.create();
        }
    }
}
