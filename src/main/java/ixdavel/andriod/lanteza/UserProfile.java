/*
 * Shows one user's profile form and saves it to the local database, in one of three modes chosen
 * in onCreate: adding a new user, editing the signed-in user, or editing another user.
 * onCreateView fills the fields from the user's row, loads the photo from local storage or a
 * remote URL, and wires the pickers for photo, joining date, manager and vehicles. onResume
 * redraws the manager and vehicle fields from static state. onActivityResult takes a photo from
 * the camera or gallery into a temp file. save() validates the form, writes the row, queues sync
 * entries, uploads images and closes the screen.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
Note before editing: The appropriate code for displaying thumbnail format of image has been written in
the onActivityResult code. Do not forget that. If changing anything related to actual bitmap file,
remember to change the display file also.
 */
public class UserProfile extends Fragment {

    /**
     * Host activity, cached in onCreate; the listeners, save() and DatePickerFragment use it as
     * their Context.
     */
    private Activity mainActivity;
    private LanteZaEngine sfe;
    private String user_id;
    private String self_user_id;
    private boolean inactive;
    /**
     * True only when the shown user is the signed-in user; it picks the user table rather than the
     * all-users table, and locks role, manager and the active switch.
     */
    private boolean self=false;
    /**
     * False only in add mode (user id "new"); in add mode no row is loaded and email stays
     * editable.
     */
    private boolean edit=false;
    private int role_id;
    /**
     * Photo file chosen for this form; while it is null, save() leaves the image column alone and
     * uploads nothing.
     */
    File user_img_file;
    // The image file in use before the picker was opened, put back when the picker is cancelled.
    private File prev_user_img_file;
    private DatabaseInterface dbInter;
    private Fragment frag;
    /**
     * Request code for the photo chooser, matched again in onActivityResult.
     */
    private final int GALLERY_PICKER = 9;
    /**
     * Path of the photo currently on screen, either the stored profile file or the newly picked
     * temp file.
     */
    private String vehicle_img_path ="";
    private ImageView iv_profile;
    private LinearLayout ll_add_pic;
    private ProgressBar pb_profile;
    private EditText ed_email;
    private EditText ed_name;
    private EditText ed_phone;
    private EditText ed_address;
    private Spinner sp_role;
    private EditText ed_joining_date;
    private ImageView iv_cal;
    private EditText ed_manager;
    private EditText ed_veh_op;
    private EditText ed_comments;
    /**
     * Static, so it outlives this instance; onResume, the role spinner and save() all read it, and
     * "-1" means no manager.
     */
    static String manager_id = "-1";
    // Set when manager_id comes from the user's row. The role spinner's first call, which it makes
    // on first layout for the loaded role, then keeps that manager.
    private boolean keep_manager;
    /**
     * Joining date in epoch seconds, multiplied by 1000 wherever a millisecond value is needed; 0
     * while no date is known.
     */
    private long db_joining_date;
    /**
     * Vehicle ids shown in the vehicle field; static like the two lists below, so code outside
     * this instance can change them before onResume redraws.
     */
    static ArrayList<String> displayVehs;
    /**
     * Vehicle ids to link to this user on save; removedVehs below holds ids to unlink.
     */
    static ArrayList<String> addedVehs;
    static ArrayList<String> removedVehs;

    /**
     * Sets up helpers, clears the static vehicle lists, restores a pending photo path, and decides
     * the mode from the id held by the enclosing UserFrame.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        frag = this;
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        // New lists on each creation, so vehicle picks from an earlier profile do not carry into
        // this one.
        displayVehs = new ArrayList<>();
        addedVehs = new ArrayList<>();
        removedVehs = new ArrayList<>();
        self_user_id = dbInter.getUserID();
        // The menu is rebuilt right after MainActivity.pos is updated, so it can reflect the new
        // value.
        MainActivity.pos = 1;
        mainActivity.invalidateOptionsMenu();
        // Restores the temp photo path, so a capture that finishes after the fragment was
        // recreated still finds its file.
        if (savedInstanceState != null){
            if (savedInstanceState.containsKey(getString(R.string.BundlePhotoPath))){
                user_img_file = new File(savedInstanceState.getString(getString(R.string.BundlePhotoPath)));
            }
        }

        // The self frame's tag is checked first; if neither tag is found, user_id stays null and
        // both mode flags stay false.
        UserFrame userFrame = (UserFrame) getFragmentManager().findFragmentByTag("SelfUserFrame");
        if (userFrame == null) {
            userFrame = (UserFrame) getFragmentManager().findFragmentByTag("UserFrame");
        }

        if (userFrame != null) {
            user_id = userFrame.userIDToShow;
            // "new" gives add mode, the signed-in id gives self edit, and any other id edits that
            // user.
            if (user_id.equals("new")){
                self=false; edit=false;
            }else if (user_id.equals(self_user_id)){
                self=true; edit=true;
            }else{
                self=false; edit=true;
            }
        }

        // role_id is read only when editing; in add mode it stays 0, so the vehicle field is not
        // hidden.
        if (edit){
            role_id = dbInter.getUserRoleId();
        }
    }

    /**
     * Inflates the form, fills it from the user's row when editing, and wires all click, selection
     * and switch listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.user_profile, container, false);

        iv_profile = view.findViewById(R.id.ivProfile);
        ll_add_pic = view.findViewById(R.id.layoutAddPhoto);
        pb_profile = view.findViewById(R.id.pbProfile);

        ed_email = view.findViewById(R.id.editTextEmail);
        ed_name = view.findViewById(R.id.editTextName);
        ed_phone = view.findViewById(R.id.editTextPhone);
        ed_address = view.findViewById(R.id.editTextAddress);
        sp_role = view.findViewById(R.id.spinnerRole);
        ed_joining_date = view.findViewById(R.id.editTextJoiningDate);
        iv_cal = view.findViewById(R.id.imageViewCal);
        ed_manager = view.findViewById(R.id.editTextManager);
        final SwitchCompat switchActive = view.findViewById(R.id.switchActive);
        ed_comments = view.findViewById(R.id.editTextComments);
        TextInputLayout inputOpVeh = view.findViewById(R.id.input_op_veh);
        ed_veh_op = view.findViewById(R.id.editTextVehOp);


        if(edit){
            Cursor c;
            if (self){
                c = dbInter.fetchAllFromUser();
                // The active switch is disabled on one's own profile, so a user cannot deactivate
                // their own account.
                switchActive.setEnabled(false);
            }else{
                c = dbInter.fetchAllUserDataFromUserID(user_id);
            }
            // Columns are read by index; an empty result leaves the form blank and the cursor
            // unclosed.
            if (c.moveToFirst()){
                ed_email.setText(c.getString(2));
                // A null, empty or "new user" name leaves the field blank, so the user must type a
                // real one.
                if (!(c.getString(1) ==null || c.getString(1).isEmpty() || c.getString(1).equals("new user"))) {
                    ed_name.setText(c.getString(1));
                }
                if (!(c.getString(4) == null || c.getString(4).isEmpty())){
                    ed_phone.setText(c.getString(4));
                }
                if (!(c.getString(5) == null || c.getString(5).isEmpty())){
                    ed_address.setText(c.getString(5));
                }
                // Stored role ids 1, 2 and 3 map to spinner positions 0, 1 and 2; save() maps them
                // back. Passing false selects without animation; the listener still runs on first
                // layout.
                switch (c.getInt(6)){
                    case 1:
                        sp_role.setSelection(0, false);
                        break;
                    case 2:
                        sp_role.setSelection(1, false);
                        break;
                    case 3:
                        sp_role.setSelection(2, false);
                        break;
                }
                // Stored seconds become milliseconds for the formatter, e.g. 1,700,000,000 s is
                // formatted as 1,700,000,000,000 ms.
                if (c.getLong(10) > 0){
                    db_joining_date = c.getLong(10);
                    ed_joining_date.setText(((MainActivity) mainActivity).df_d_MMM_yyyy.format(db_joining_date*1000));
                }
                if (!(c.getString(8) == null || c.getString(8).isEmpty())){

                }
                // Only a real manager id is copied; keep_manager makes the spinner's first
                // callback leave it in place instead of falling back to the first admin.
                if (!(c.getString(19) == null || c.getString(19).isEmpty()  || c.getString(19).equals("-1"))){
                    manager_id = c.getString(19);
                    keep_manager = true;
                }
                // A value of 0 in column 7 means inactive; every field is then locked, matching
                // the switch listener below.
                if (c.getInt(7) == 0){
                    inactive = true;
                    switchActive.setChecked(false);
                    switchActive.setText(getString(R.string.inactive));
                    disableFields();
                }else{
                    inactive = false;
                    switchActive.setChecked(true);
                    switchActive.setText(getString(R.string.active));
                    enableFields();
                }
                if (!(c.getString(11) == null || c.getString(11).isEmpty())){
                    ed_comments.setText(c.getString(11));
                }
                // The signed-in user's photo is read from the app's external files dir; any other
                // user's photo is fetched from a URL built from the org id, user id and stored
                // file name.
                if (!(c.getString(12) == null || c.getString(12).isEmpty())){
                    if (self){
                        vehicle_img_path = mainActivity.getExternalFilesDir(null) + getString(R.string.profile_storage_dir) + c.getString(12);
                        Bitmap mBitmap = sfe.thumbnailBitmap(vehicle_img_path);
                        if (mBitmap != null) {
                            iv_profile.setImageBitmap(mBitmap);
                            ll_add_pic.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(mainActivity, getString(R.string.user_img_load_err), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        int org_id = dbInter.getOrgID();
                        String img_path_url = mainActivity.getString(R.string.s3_image_url_main) + "org_" + org_id + "/user_" + user_id + "/profile/" + c.getString(12);
                        if(!img_path_url.isEmpty()){
                            // THREAD_POOL_EXECUTOR runs the download in parallel rather than on
                            // AsyncTask's default serial queue.
                            new fetchProfileImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, img_path_url);
                        }
                    }
                }
                displayVehs = dbInter.fetchVehsForAOp(user_id);

                // When role_id is 3 the operator-vehicle field is hidden.
                if (role_id == 3){
                    inputOpVeh.setVisibility(View.GONE);
                }

                c.close();
            }
        }


        // Opens a chooser with the gallery as the main choice and each camera app as an extra
        // choice, with every camera told to write to the same temp file.
        iv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The temp dir is created on demand, because a camera writing to a missing
                // directory would fail.
                File filesDirAddrBook = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_temp_dir));
                if (!filesDirAddrBook.exists()) {
                    filesDirAddrBook.mkdirs();
                }

                prev_user_img_file = user_img_file;
                // Fixed name, so each new capture overwrites the previous temp photo rather than
                // adding files.
                user_img_file = new File(filesDirAddrBook, mainActivity.getString(R.string.s3_user_profile_image_name) + ".jpg");

                final Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");

                List<Intent> cameraIntents = new ArrayList<Intent>();
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final PackageManager packageManager = mainActivity.getPackageManager();
                // One explicit intent per installed camera activity, each with its own component
                // set, so each appears as a separate chooser entry.
                final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
                for (final ResolveInfo res : listCam) {
                    final String packageName = res.activityInfo.packageName;
                    final Intent intent = new Intent(captureIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    intent.setPackage(packageName);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri imgUri = FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider",
                                user_img_file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(user_img_file));
                    }
                    cameraIntents.add(intent);
                }

                // EXTRA_INITIAL_INTENTS adds the camera intents to the chooser next to the gallery
                // pick.
                final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.image_source));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
                startActivityForResult(chooserIntent, GALLERY_PICKER);
            }
        });



        // Both the date field and the calendar icon open the same picker in the child fragment
        // manager, where DatePickerFragment finds this fragment after recreation.
        ed_joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFrag = new DatePickerFragment((UserProfile)frag);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                datePickerFrag.show(ft, "datePicker");
            }
        });
        iv_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePickerFrag = new DatePickerFragment((UserProfile)frag);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                datePickerFrag.show(ft, "datePicker");
            }
        });



        sp_role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 and 2 need a manager, which defaults to the first admin unless the
                // row's manager was just loaded. Position 0 stores the "-1" sentinel and shows "N/A".
                if (position == 1 || position == 2) {
                    ed_manager.setEnabled(true);
                    if (!keep_manager) {
                        manager_id = dbInter.fetchFirstAdmin();
                    }
                    // The signed-in user's own name comes from getUserName; any other id is looked
                    // up by id.
                    if (manager_id.equals(self_user_id)){
                        ed_manager.setText(dbInter.getUserName());
                    }else{
                        ed_manager.setText(dbInter.getUserNameFromID(manager_id));
                    }

                } else {
                    ed_manager.setEnabled(false);
                    manager_id = "-1";
                    ed_manager.setText("N/A");
                }
                keep_manager = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the user list, passing this user's id and, from the role position, "manager" for
        // position 1 and "operator" otherwise.
        ed_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mainActivity, UserSelectionList.class);
                intent.putExtra("source", "user");
                intent.putExtra("userID", user_id);
                if (sp_role.getSelectedItemPosition() == 1) {
                    intent.putExtra("role", "manager");
                } else {
                    intent.putExtra("role", "operator");
                }
                mainActivity.startActivity(intent);

            }
        });

        // Opens the vehicle list for this user; results arrive through the static lists and show
        // in onResume.
        ed_veh_op.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mainActivity, VehicleOpListFromOp.class);
                intent.putExtra("userID", user_id);
                mainActivity.startActivity(intent);
            }
        });

        // Mirrors the switch into inactive, which save() stores, and locks or unlocks the form to
        // match.
        switchActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    inactive = false;
                    compoundButton.setText(getString(R.string.active));
                    enableFields();
                }else{
                    inactive = true;
                    compoundButton.setText(getString(R.string.inactive));
                    disableFields();
                }
            }
        });

        return view;

    }


    /**
     * Redraws the manager and vehicle fields each time the fragment becomes visible, including
     * when it returns from the selection activities.
     */
    @Override
    public void onResume() {
        super.onResume();

        // "-1" is the no-manager sentinel set by spinner position 0.
        if (manager_id.equals("-1")) {
            ed_manager.setText("N/A");
        } else if (manager_id.equals(self_user_id)){
            ed_manager.setText(dbInter.getUserName());
        } else {
            ed_manager.setText(dbInter.getUserNameFromID(manager_id));
        }


        // Names are joined with ", " and the trailing two characters are cut, e.g. ids for A and B
        // give "A, B, " then "A, B".
        String vehs = "";
        if (displayVehs != null && displayVehs.size() > 0) {
            for (int i = 0; i < displayVehs.size(); i++) {
                vehs += dbInter.getVehNameFromVehID(displayVehs.get(i)) + ", ";
            }
            vehs = vehs.substring(0, vehs.length() - 2);
            ed_veh_op.setText(vehs);
        } else {
            ed_veh_op.setText("");
        }
    }


    /**
     * Works out whether the chooser result came from a camera or the gallery, brings a gallery
     * pick into a local file, then fixes orientation, shrinks large files and shows a thumbnail.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera is the default: a camera writes to EXTRA_OUTPUT and may return no Intent at all.
        boolean isCamera=true;
        if (requestCode == GALLERY_PICKER) {
            if(resultCode == Activity.RESULT_OK){
                if (data == null) {
                    isCamera = true;
                } else {
                    String action = data.getAction();
                    // With no action, a non-null data URI that is empty, one character long, or
                    // not pointing at the temp file's path is treated as a gallery pick.
                    if (action == null) {
                        if (data.getData() != null && (data.getData().toString().isEmpty() || data.getData().toString().length()<=1 || !data.getData().toString().contains(user_img_file.getAbsolutePath()))){
                            isCamera = false;
                        }

                    } else {
                        // With an action set, only ACTION_IMAGE_CAPTURE counts as camera.
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
                // data is non-null on this path, since isCamera only becomes false when data is
                // present.
                if  (!isCamera) {
                    Uri selectedImageToCopyUri = data.getData();
                    try{
                        String temp = user_img_file.getAbsolutePath();
                        // The last four characters (".jpg") are cut before copying, e.g.
                        // ".../img.jpg" is passed as ".../img"; on failure user_img_file keeps the
                        // temp path.
                        user_img_file = new File(sfe.copyFromUri(selectedImageToCopyUri, temp.substring(0,temp.length()-4)));    //-4 to remove .jpg from the filename
                    }catch (Exception e){
                        Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                    }
                }
                if (user_img_file != null) {
                    vehicle_img_path = user_img_file.getPath();
                    // A size of 0 or less leaves the form unchanged with no message, e.g. when the
                    // camera wrote nothing.
                    long mImageSize = dbInter.getImageSize(vehicle_img_path);
                    if (mImageSize>0) {
                        dbInter.rotateImageIfNeeded(vehicle_img_path);
                        // A 2,500,000-byte file is over the limit and goes through resizeBitmap; a
                        // 900,000-byte file is only rotated.
                        if (mImageSize > 1000000) { //Resize image if more than 1 MB
                            dbInter.resizeBitmap(vehicle_img_path, 1000);
                        }
                        Bitmap mBitmap = sfe.thumbnailBitmap(vehicle_img_path);
                        if (mBitmap!=null) {
                            iv_profile.setImageBitmap(mBitmap);
                            ll_add_pic.setVisibility(View.GONE);
                        }else{
                            Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                }
            } else {
                user_img_file = prev_user_img_file;
            }
        }

    }

    /**
     * Called from outside this class; validates, writes the user row, queues sync entries, links
     * or unlinks vehicles, uploads images, refreshes the main header for self, and closes the
     * screen.
     */
    void save(){
        // Name and email are required and the email must match the Android email pattern;
        // otherwise only a toast is shown and nothing is written.
        if (ed_email.getText().toString().isEmpty() || ed_name.getText().toString().isEmpty()){
            Toast.makeText(mainActivity, mainActivity.getString(R.string.no_email_name), Toast.LENGTH_LONG).show();
        }else if (!Patterns.EMAIL_ADDRESS.matcher(ed_email.getText().toString()).matches()) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
        }else{
            DatabaseInterface df = new DatabaseInterface(mainActivity);
            ContentValues cv = new ContentValues();
            String temp_user_id = "";
            String imagePath = "";

            String name = ed_name.getText().toString();
            cv.put(DatabaseHelper.name, name);
            cv.put(DatabaseHelper.address, ed_address.getText().toString());
            cv.put(DatabaseHelper.phone, ed_phone.getText().toString());
            cv.put(DatabaseHelper.manager_id, manager_id);
            cv.put(DatabaseHelper.manager_name, ed_manager.getText().toString());
            cv.put(DatabaseHelper.joining_date, db_joining_date);
            cv.put(DatabaseHelper.comments, ed_comments.getText().toString());
            // Reverses the mapping in onCreateView: position 0 gives 1, position 1 gives 2,
            // position 2 gives 3.
            int role_id = 1;
            switch (sp_role.getSelectedItemPosition()) {
                case 0:
                    role_id = 1;
                    break;
                case 1:
                    role_id = 2;
                    break;
                case 2:
                    role_id = 3;
                    break;
            }
            cv.put(DatabaseHelper.role_id, role_id);
            if (!inactive) {
                cv.put(DatabaseHelper.user_active, 1);
            } else {
                cv.put(DatabaseHelper.user_active, 0);
            }

            // For self the photo is copied to the profile dir. In every case the user_img column
            // ends up with just the fixed file name plus ".jpg", since both branches write the
            // same key.
            if (user_img_file != null && !user_img_file.getPath().isEmpty()) {
                if (self) {
                    imagePath = mainActivity.getExternalFilesDir(null) + getString(R.string.profile_storage_dir) + getString(R.string.s3_user_profile_image_name) + ".jpg";
                    sfe.copyFile(user_img_file.getPath(), imagePath);
                    cv.put(DatabaseHelper.user_img, imagePath);
                }else{
                    // For other users imagePath only has to be non-empty; later it turns on the
                    // photo upload.
                    imagePath = getString(R.string.s3_user_profile_image_name) + ".jpg";
                }
                cv.put(DatabaseHelper.user_img, getString(R.string.s3_user_profile_image_name) + ".jpg");
            }else{
                imagePath = "";
            }

            int successCount;
            // Both self and other-user edits upload UserDocs entries from index 2 on, each under
            // its name plus ".txt", before the row is written.
            if (self){
                cv.put(DatabaseHelper.action, 2);
                int org_id = df.getOrgID();
                if (!user_id.equals("new")) {
                    String uploadPath = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/Documents";
                    for (int i = 2; i < UserDocs.img_name.size(); i++) {
                        String fileName = UserDocs.img_name.get(i);
                        String S3Key = fileName + ".txt";
                        String filePath = UserDocs.img_path.get(i);
                        sfe.uploadToS3(uploadPath, S3Key, filePath);
                    }
                }
                // Self edits go to the user table with action 2; other users go through
                // updateOrInsertAllUsers keyed by user_id.
                successCount = df.updateUser(cv);
            }else {
                // Add mode: sets action 1, stores the typed email, and gives the new user a local
                // "dummy_N" id.
                if (!edit) {
                    cv.put(DatabaseHelper.action, 1);
                    cv.put(DatabaseHelper.email, ed_email.getText().toString());
                    // N starts at the dummy count plus one, e.g. four dummy users give "dummy_5";
                    // if that id already has a row, "dummy_6" is tried, and so on.
                    int dummy_num = df.getDummyAllUserCount() + 1;
                    // An id still taken, e.g. after an earlier dummy user was sent and renamed, raises the number.
                    Cursor existing = df.fetchAllUserDataFromUserID("dummy_" + dummy_num);
                    while (existing.moveToFirst()) {
                        existing.close();
                        dummy_num++;
                        existing = df.fetchAllUserDataFromUserID("dummy_" + dummy_num);
                    }
                    existing.close();
                    temp_user_id = "dummy_" + dummy_num;
                    cv.put(DatabaseHelper.user_id, temp_user_id);
                    for (int i = 0; i < UserDocs.img_name.size(); i++) {
                        cv.put(DatabaseHelper.additional_docs, UserDocView.addDocsuser);
                    }
                    // From here on user_id is the new dummy id, so the insert, sync entries and
                    // vehicle links use it; the pending doc string is then cleared.
                    user_id = temp_user_id;
                    UserDocView.addDocsuser = "";
                } else {
                    cv.put(DatabaseHelper.action, 2);
                    int org_id = df.getOrgID();
                    if (!user_id.equals("new")) {
                        String uploadPath = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/Documents";
                        if (UserDocs.img_name.size() > 0) {
                            for (int i = 2; i < UserDocs.img_name.size(); i++) {
                                String fileName = UserDocs.img_name.get(i);
                                String S3Key = fileName + ".txt";
                                String filePath = UserDocs.img_path.get(i);
                                sfe.uploadToS3(uploadPath, S3Key, filePath);
                            }
                        }
                    }
                }

                // Both add and other-user edit end here, keyed by user_id.
                successCount = df.updateOrInsertAllUsers(cv, user_id);
            }

            // Zero changed rows skips everything below, leaving the screen open with no message.
            if (successCount>0) {
                if (self){
                    df.addToSyncTable(DatabaseHelper.userTable, "edit", user_id, null, null);
                }else if (edit){
                    df.addToSyncTable(DatabaseHelper.allUsersTable, "edit", user_id, null, null);
                }else{
                    //Trial accounts are limited in the number of users they can add
                    String payment_status = df.getPaymentStatusStatus();
                    // The count plus one stands for the user just added, e.g. 3 existing gives 4,
                    // which is over 3 and blocked; 2 gives 3 and is allowed.
                    int active_user_count = df.getAllUsersCount() + 1;
                    boolean can_add = true;

                    if (payment_status.equals("trial")){
                        if (active_user_count > 3){
                            can_add = false;
                            new GenericPopup("Trial Err", getString(R.string.cannot_sub), getString(R.string.cannot_add_users_in_free)).show(getFragmentManager(), "Trial Err");
                        }
                    }
                    // The row is already written by this point; can_add decides only the "add"
                    // sync entry and the login-details popup.
                    if (can_add) {
                        df.addToSyncTable(DatabaseHelper.allUsersTable, "add", user_id, null, null);
                        //Show the login details of the new user
                        String webApp = name.replace(" ","").toLowerCase() + "@lanteza";
                        // The placeholders XXX, YYY and ZZZ in the message are replaced with the
                        // name, the email, and the name with spaces removed, lowercased and given
                        // the fixed suffix.
                        String msg = getString(R.string.user_added_msg).replace("XXX", name).replace("YYY", ed_email.getText().toString()).replace("ZZZ", webApp);
                        new GenericPopup("general", getString(R.string.user_added), msg).show(getFragmentManager(), "email err");
                    }
                }

                // Vehicle links are written with the final user_id, which in add mode is the dummy
                // id.
                if (addedVehs != null && addedVehs.size() > 0){
                    df.updateOrInsertIntoOpVehFromUserMakingConn(addedVehs, user_id);
                }
                if (removedVehs != null && removedVehs.size() > 0){
                    df.updateOrInsertIntoOpVehFromUserBreakingConn(removedVehs, user_id);
                }
                if ((addedVehs != null && addedVehs.size() > 0) || (removedVehs != null && removedVehs.size() > 0)){
                    // No operator-vehicle sync entry is queued for dummy ids or when
                    // checkUserInSyncOpVeh returns true.
                    if (user_id.contains("dummy") || df.checkUserInSyncOpVeh(user_id)){

                    }else{
                        df.addToSyncTable(DatabaseHelper.operatorVehicle, "edit", "", user_id, "updated vehs");
                    }
                }


                // Sync is started before the photo upload; dummy ids skip the photo upload because
                // the path is built from the user id.
                sfe.sendDataToServer();
                int org_id = df.getOrgID();
                if (!imagePath.isEmpty()) {
                    if (!user_id.contains("dummy")){
                        String uploadPath = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/profile";
                        String fileName = getString(R.string.s3_user_profile_image_name);
                        String S3Key = fileName + ".jpg";
                        String filePath = user_img_file.getPath();
                        sfe.uploadToS3(uploadPath, S3Key, filePath);
                    }
                }
                Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_success), Toast.LENGTH_LONG).show();

                // For self the main activity's header picture and name are refreshed at once,
                // without a reload.
                if (self){
                    if (user_img_file!=null && !user_img_file.getPath().isEmpty()){
                        LanteZaEngine sfe = new LanteZaEngine(mainActivity);
                        Bitmap mbit = sfe.thumbnailBitmap(user_img_file.getPath());
                        if (mbit != null) {
                            ((MainActivity)getActivity()).iv_profile_pic.setImageBitmap(mbit);
                        }
                    }
                    ((MainActivity)getActivity()).userName = name;
                    ((MainActivity)getActivity()).tv_name.setText(name);
                }
                // Leaves the form only after a successful write.
                mainActivity.onBackPressed();
            }
        }

    }






    /**
     * Stores the temp photo path so onCreate can restore it when the fragment is recreated while
     * the chooser is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (user_img_file != null){
            outState.putString(getString(R.string.BundlePhotoPath), user_img_file.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Locks every input, used when the user is inactive.
     */
    private void disableFields(){
        ed_email.setEnabled(false);
        iv_profile.setEnabled(false);
        ll_add_pic.setEnabled(false);
        pb_profile.setEnabled(false);
        ed_name.setEnabled(false);
        ed_phone.setEnabled(false);
        ed_manager.setEnabled(false);
        ed_address.setEnabled(false);
        sp_role.setEnabled(false);
        iv_cal.setEnabled(false);
        ed_comments.setEnabled(false);
        ed_veh_op.setEnabled(false);
    }

    /**
     * Unlocks the form as far as the mode allows: email only in add mode, role only for other
     * users, and manager only for other users whose role is not at position 0.
     */
    private void enableFields(){
        if (edit){
            ed_email.setEnabled(false);
        }else{
            ed_email.setEnabled(true);

        }
        if (!self){
            sp_role.setEnabled(true);
            if (sp_role.getSelectedItemPosition() != 0){
                ed_manager.setEnabled(true);
            }else{
                ed_manager.setEnabled(false);
            }
        }else{
            sp_role.setEnabled(false);
            ed_manager.setEnabled(false);
        }

        iv_profile.setEnabled(true);
        ll_add_pic.setEnabled(true);
        pb_profile.setEnabled(true);
        ed_name.setEnabled(true);
        ed_phone.setEnabled(true);
        ed_address.setEnabled(true);
        iv_cal.setEnabled(true);
        ed_comments.setEnabled(true);
        ed_veh_op.setEnabled(true);
    }


    /**
     * Downloads another user's profile photo from the URL in strings[0] and shows it, with the
     * progress bar visible while it runs.
     */
    private class fetchProfileImage extends AsyncTask<String,Void,String> {
        Bitmap bmp;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute and onPostExecute run on the UI thread, so the view can be touched
            // here.
            pb_profile.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String url = strings[0];
                URL arl = new URL(url);
                URLConnection con = arl.openConnection();
                InputStream in = con.getInputStream();
                // decodeStream returns null for data it cannot decode; the result is still
                // "success", and onPostExecute checks bmp for null.
                bmp = BitmapFactory.decodeStream(in);
                return "success";
            } catch (Exception e) {
                return "fail";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equals("success")) {
                if (bmp != null) {
                    iv_profile.setImageBitmap(bmp);
                    ll_add_pic.setVisibility(View.GONE);
                }
            }
            pb_profile.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Date picker dialog for the joining date; it writes the chosen date back into the owning
     * UserProfile in epoch seconds and as formatted text.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Starts at the current date and time; only the date fields are changed later, so the time
         * of day stays.
         */
        private Calendar cal;
        private UserProfile mainFrag;

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         */
        public DatePickerFragment() {
            cal = Calendar.getInstance();
        }

        public DatePickerFragment(UserProfile frag) {
            mainFrag = frag;
            cal = Calendar.getInstance();
        }


        /**
         * Builds the dialog from the stored joining date when the field shows one, and from today
         * otherwise.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the picker takes the UserProfile
            // that shows it in its child fragment manager.
            if (mainFrag == null) {
                mainFrag = (UserProfile) getParentFragment();
            }

            // The text field decides, while the value comes from db_joining_date in seconds times
            // 1000.
            if (!(mainFrag.ed_joining_date.getText().toString().isEmpty())){
                cal.setTimeInMillis(mainFrag.db_joining_date*1000);
            }

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(mainFrag.mainActivity, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            if (year < 100){    //Treat two-digit years as 20xx
                year += 2000;
            }

            // set(year, month, day) keeps cal's time-of-day fields; DatePicker months are 0-based
            // like Calendar's.
            cal.set(year, monthOfYear, dayOfMonth);
            // Milliseconds are divided by 1000 to match the seconds format read in onCreateView,
            // e.g. 1,700,000,000,000 ms gives 1,700,000,000 s.
            mainFrag.db_joining_date = cal.getTimeInMillis()/1000;
            mainFrag.ed_joining_date.setText(((MainActivity) mainFrag.mainActivity).df_d_MMM_yyyy.format(cal.getTimeInMillis()));
        }

    }

}
