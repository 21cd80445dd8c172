/*
 * Backs a vehicle form fragment that shows a stored vehicle from the enclosing VehicleFrame's
 * cursor or starts a blank one, and lets the user attach a photo, choose the meter and type, set
 * operators and toggle the active state. onCreateView fills the widgets, merges type lists and
 * wires the listeners. The photo flows from the add-photo click (which fixes veh_img_file as the
 * camera target) through onActivityResult, which copies, rotates, shrinks and shows it, and
 * onSaveInstanceState keeps that file path across re-creation. The active switch checks payment
 * status and the active-vehicle count before unlocking the form. onResume turns the shared
 * displayOps ids into a readable operator list.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads vehicle data only from VehicleFrame (its cursor, role id and image helper), so it must be
 * attached in an activity where that fragment carries the tag "VehicleFrame".
 */
public class VehicleDetails extends Fragment {


    EditText ed_vin;
    EditText ed_make;
    EditText ed_model;
    EditText ed_lic;
    EditText ed_veh_name;
    EditText ed_year;
    EditText ed_starting_odo;
    EditText ed_other_veh;


    Spinner sp_primary_meter;
    Spinner sp_type;


    SwitchCompat sw_status;

    ImageView iv_main;
    /**
     * Holds the photo target between the chooser click and onActivityResult; camera apps write
     * straight into this file, and it is saved in the bundle so a re-created fragment still knows
     * it.
     */
    File veh_img_file;
    LinearLayout ll_add_pic;


    /**
     * Request code that onActivityResult matches to recognise the image chooser's result.
     */
    private final int GALLERY_PICKER = 9;
    /**
     * Full path of the photo currently shown; empty after a cancelled or unknown result.
     */
    private String veh_img_path;
    /**
     * Built in onCreateView as the resource types, then database types not already present, then
     * the "other" entry last; spinner positions are indexes into this list.
     */
    private ArrayList<String> veh_types = new ArrayList<String>();
    private DatabaseInterface dbInter;
    /**
     * Either the literal "add" for a new vehicle or the id taken from VehicleFrame; the image
     * directory name and the operator screen both use it.
     */
    private String veh_id;
    /**
     * Static, so every instance and any other class in this package share one list of operator
     * user ids; onCreate resets it to empty and onResume reads it to fill the operator field.
     */
    static ArrayList<String> displayOps;
    private VehicleFrame vf;
    private Activity mainActivity;
    /**
     * Set only when a stored vehicle is inactive; it makes onCreateView lock the form but leave
     * the switch usable.
     */
    private boolean inactive;
    private EditText ed_veh_op;

    TextInputLayout ti_veh_other;


    /**
     * Keeps the activity and a database helper for later callbacks and restores the pending photo
     * path, so a result that arrives after re-creation still finds its file.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        dbInter = new DatabaseInterface(getActivity());
        displayOps = new ArrayList<>();
        if (savedInstanceState != null && savedInstanceState.containsKey(getString(R.string.BundlePhotoPath))) {
            veh_img_file = new File(savedInstanceState.getString(getString(R.string.BundlePhotoPath)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.vehicle_details, container,false);

        iv_main = (ImageView) root.findViewById(R.id.imageViewPic);
        ll_add_pic = (LinearLayout) root.findViewById(R.id.layoutAddPhoto);
        TextView tv_add_photo = (TextView) root.findViewById(R.id.textViewAddPhoto);
        ed_veh_name = (EditText) root.findViewById(R.id.editTextVehName);
        ed_make = (EditText) root.findViewById(R.id.editTextMake);
        ed_model = (EditText) root.findViewById(R.id.editTextModel);
        ed_lic = (EditText) root.findViewById(R.id.editTextLic);
        ed_year = (EditText) root.findViewById(R.id.editTextYear);
        ed_vin = (EditText) root.findViewById(R.id.editTextVIN);
        ed_starting_odo = (EditText) root.findViewById(R.id.editTextStartingOdo);
        final TextInputLayout til_starting_odo = (TextInputLayout) root.findViewById(R.id.input_starting_odo);

        sp_primary_meter = (Spinner) root.findViewById(R.id.spinnerPrimaryMeter);
        sp_type = (Spinner) root.findViewById(R.id.spinnerType);
        sw_status = (SwitchCompat) root.findViewById(R.id.switchActive);

        TextInputLayout ti_veh_op = (TextInputLayout) root.findViewById(R.id.input_op_veh);
        ed_veh_op = (EditText) root.findViewById(R.id.editTextVehOp);


        ti_veh_other = (TextInputLayout) root.findViewById(R.id.input_veh_other);
        ed_other_veh = (EditText) root.findViewById(R.id.editTextVehOther);


        // Without the tagged VehicleFrame, veh_id stays "add" and the form opens empty.
        vf = (VehicleFrame) getFragmentManager().findFragmentByTag("VehicleFrame");
        veh_id = "add";
        if (vf != null) {
            veh_id = vf.vehIDToShow;
        }

        // Example: resource values [A, B] and database values [B, C] give [A, B, C, Other]; the
        // contains check stops B appearing twice.
        String[] veh_types_array = getResources().getStringArray(R.array.veh_type_values);
        ArrayList<String> db_veh_types = dbInter.getUniqueVehTypes();
        veh_types.clear();
        veh_types.addAll(Arrays.asList(veh_types_array));
        for (String type : db_veh_types) {
            if (veh_types.contains(type) == false) {
                veh_types.add(type);
            }
        }
        veh_types.add(getString(R.string.other));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, veh_types);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_type.setAdapter(spinnerArrayAdapter);


        // Edit mode reads the first row of VehicleFrame's cursor by column index, so these indexes
        // must match that query's column order.
        if (!veh_id.equals("add")) {
            Cursor veh_stuff = vf.veh_stuff;
            if (veh_stuff.moveToFirst()) {
                // Column 9 holds only the image file name; the full path is the app's external
                // files dir, the storage dir string and a per-vehicle "vehicle_<id>/" folder.
                if (veh_stuff.getString(9) != null && !veh_stuff.getString(9).isEmpty()) {

                    veh_img_path = mainActivity.getExternalFilesDir(null) + getString(R.string.veh_img_storage_dir) + "vehicle_" + veh_id + "/" + veh_stuff.getString(9);
                    Bitmap bitmap = vf.sfe.thumbnailBitmap(veh_img_path);
                    iv_main.setImageBitmap(bitmap);
                    ll_add_pic.setVisibility(View.GONE);
                }
                ed_veh_name.setText(veh_stuff.getString(1));
                ed_make.setText(veh_stuff.getString(2));
                ed_model.setText(veh_stuff.getString(3));
                // Year is read as an int and the odometer as a float, so a stored 12000 shows as
                // "12000.0".
                ed_year.setText(String.valueOf(veh_stuff.getInt(6)));
                ed_lic.setText(veh_stuff.getString(7));
                ed_vin.setText(veh_stuff.getString(8));
                ed_starting_odo.setText(String.valueOf(veh_stuff.getFloat(10)));
                // Positions 0, 1 and 2 of the meter spinner stand for miles, kilometres and
                // anything else; the third case also switches the odometer hint to hours.
                if (veh_stuff.getString(11).equalsIgnoreCase(getString(R.string.miles_const))) {
                    sp_primary_meter.setSelection(0);
                } else if (veh_stuff.getString(11).equalsIgnoreCase(getString(R.string.kilometers_const))) {
                    sp_primary_meter.setSelection(1);
                } else {
                    sp_primary_meter.setSelection(2);
                    til_starting_odo.setHint(getString(R.string.starting_hrs));
                }

                // No break, so if several entries match ignoring case the last one wins; if none
                // match, the spinner keeps position 0.
                for (int i = 0; i < veh_types.size(); i++)
                {

                    if (veh_stuff.getString(4).equalsIgnoreCase(veh_types.get(i)))
                    {
                        sp_type.setSelection(i);
                    }
                }

                // Column 5 equal to 1 means active; any other value marks the vehicle inactive,
                // greys the switch text and later locks the fields.
                if (veh_stuff.getInt(5) == 1) {
                    inactive = false;
                    sw_status.setChecked(true);
                    sw_status.setText(mainActivity.getString(R.string.active));
                } else {
                    inactive = true;
                    sw_status.setChecked(false);
                    sw_status.setText(mainActivity.getString(R.string.inactive));
                    sw_status.setTextColor(ContextCompat.getColor(mainActivity, R.color.almostMoreTransparentBlack));
                }

                // Replaces the empty list made in onCreate with this vehicle's operator ids, which
                // onResume then turns into names.
                displayOps = dbInter.fetchOpsForAVeh(veh_id);

            }
        } else {
            // A new vehicle defaults its meter to the organisation distance unit, compared
            // case-sensitively here, unlike the edit branch.
            String org_dis = dbInter.getOrgDistance();
            if (org_dis.equals(getString(R.string.miles_const))) {
                sp_primary_meter.setSelection(0);
            } else if (org_dis.equals(getString(R.string.kilometers_const))) {
                sp_primary_meter.setSelection(1);
            } else {
                sp_primary_meter.setSelection(2);
                til_starting_odo.setHint(getString(R.string.starting_hrs));
            }
        }

        // Role id 3 hides the operator field and locks every field including the switch; other
        // roles lock only an inactive vehicle and leave the switch on.
        if ((vf != null) && (vf.role_id == 3)) {
            ti_veh_op.setVisibility(View.GONE);
            disableFields(false);
        } else {
            if (inactive) {
                disableFields(true);
            }
        }


        // Builds a chooser whose main choice is a gallery pick, with each camera app added as an
        // extra option aimed at one fixed temp file.
        ll_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");

                // The temp dir is created first so the camera app has somewhere to write its
                // output file.
                File dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_temp_dir));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                veh_img_file = new File(dir, mainActivity.getString(R.string.s3_veh_image_name) + ".jpg");

                List<Intent> cameraIntents = new ArrayList<Intent>();
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final PackageManager packageManager = mainActivity.getPackageManager();
                // One explicit intent per camera activity found, each given the same output
                // target.
                final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
                for (ResolveInfo res : listCam) {
                    final String packageName = res.activityInfo.packageName;
                    final Intent intent = new Intent(captureIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    intent.setPackage(packageName);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider", veh_img_file));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(veh_img_file));
                    }

                    cameraIntents.add(intent);
                }

                final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.image_source));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
                startActivityForResult(chooserIntent, GALLERY_PICKER);
            }
        });

        // Tapping the shown photo reopens the same chooser so the image can be replaced.
        iv_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_add_pic.performClick();
            }
        });

        // Opens the operator list for this vehicle id; the names shown come back through
        // displayOps when onResume runs again.
        ed_veh_op.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent mInent = new Intent(mainActivity, VehicleOpList.class);
                mInent.putExtra("vehID", veh_id);
                mainActivity.startActivity(mInent);
            }
        });

        // Position 2 labels the starting reading as hours; any other choice labels it as an
        // odometer reading.
        sp_primary_meter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 2) {
                    til_starting_odo.setHint(getString(R.string.starting_hrs));
                } else {
                    til_starting_odo.setHint(getString(R.string.starting_odo));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Turning on is allowed outright for a "paid" status; otherwise it succeeds only while
        // fewer than five active vehicles are stored, and at five or more the switch is forced off
        // and disabled with a subscribe popup.
        sw_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    String payStat = dbInter.getPaymentStatusStatus();
                    if (payStat != null && !payStat.isEmpty() && payStat.equals("paid")) {
                        enableFields(true);
                        sw_status.setText(mainActivity.getString(R.string.active));
                    } else {
                        // The count covers vehicles already stored as active in the database, not
                        // this form's unsaved state.
                        Cursor vehCur = dbInter.fetchAllActiveVehicles();
                        if (vehCur.moveToFirst()) {
                            if (vehCur.getCount() < 5) {
                                enableFields(true);
                                sw_status.setText(mainActivity.getString(R.string.active));
                                sw_status.setTextColor(ContextCompat.getColor(mainActivity, R.color.almostBlack));
                            } else {
                                // Disabling and making the switch unclickable before unchecking it
                                // keeps the user from turning it back on; the unchecked state
                                // still reaches the else branch below.
                                sw_status.setEnabled(false);
                                sw_status.setClickable(false);
                                sw_status.setChecked(false);
                                disableFields(false);
                                GenericPopup gp = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_active_vehicle));
                                gp.show(getFragmentManager(), "Trial Err");
                            }
                            vehCur.moveToNext();
                        }
                        if (vehCur != null) {
                            vehCur.close();
                        }
                    }
                } else {
                    // Switching off locks every field except the switch itself, so the vehicle can
                    // be reactivated.
                    disableFields(true);
                    sw_status.setText(mainActivity.getString(R.string.inactive));
                    sw_status.setTextColor(ContextCompat.getColor(mainActivity, R.color.almostMoreTransparentBlack));
                    GenericPopup gp = new GenericPopup("Odo Err", getString(R.string.inactive_title), getString(R.string.inactive_msg));
                    gp.show(getFragmentManager(), "et del err");
                }
            }
        });

        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The "other" entry is always the last one added, so indexOf finds its position;
                // only then is the free-text type field shown.
                if (position == veh_types.indexOf(getString(R.string.other))) {
                    ti_veh_other.setVisibility(View.VISIBLE);
                }
                else
                {
                    ti_veh_other.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        return root;
    }

    /**
     * Works out whether the image came from a camera or the gallery: gallery images are copied
     * next to the camera target, then any result is rotated, shrunk if large and shown as a
     * thumbnail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        switch (requestCode) {
            case GALLERY_PICKER:
                if (resultCode == Activity.RESULT_OK) {
                    // Defaults to camera because some camera apps return no intent at all once
                    // they have written the output file.
                    boolean isCamera = true;
                    if (returnedIntent != null) {
                        final String action = returnedIntent.getAction();
                        if (action == null) {
                            // A returned data uri that does not point at the capture file means a gallery pick
                            if ((returnedIntent.getData() != null) && ((returnedIntent.getData().toString().isEmpty()) || (returnedIntent.getData().toString().length() <= 1) || !returnedIntent.getData().toString().contains(veh_img_file.getAbsolutePath()))) {
                                isCamera = false;
                            }
                        } else {
                            // An intent with an action counts as a camera result only when that
                            // action is the image capture action.
                            isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                        }
                    }
                    if (isCamera == false) {
                        Uri selectedImageUri = returnedIntent.getData();
                        try {
                            String inImgName = veh_img_file.getAbsolutePath();
                            // Strips the last four characters (".jpg") from the target path and
                            // passes the rest to copyFromUri, whose returned path then becomes the
                            // photo file.
                            String newCamPath = vf.sfe.copyFromUri(selectedImageUri, inImgName.substring(0, inImgName.length() - 4));
                            veh_img_file = new File(newCamPath);
                        } catch (Exception e) {
                            Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (veh_img_file != null) {
                        veh_img_path = veh_img_file.getPath();
                        long imgSize = dbInter.getImageSize(veh_img_path);
                        // A size of zero or less means nothing was written, and the image is
                        // quietly left as it was.
                        if (imgSize > 0) {

                            dbInter.rotateImageIfNeeded(veh_img_path);
                            // Example: an image of 1,500,000 bytes is above the limit and is
                            // resized; one of 800,000 bytes is only rotated.
                            if (imgSize > 1000000 /*One MB*/) {
                                dbInter.resizeBitmap(veh_img_path, 1000);
                            }
                            Bitmap bitmap = vf.sfe.thumbnailBitmap(veh_img_path);
                            if (bitmap != null) {
                                iv_main.setImageBitmap(bitmap);
                                ll_add_pic.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A cancelled pick drops the target so onSaveInstanceState stores no path.
                    veh_img_file = null;
                    veh_img_path = "";
                }
                break;
            default:
                veh_img_file = null;
                veh_img_path = "";
                break;
        }

    }

    /**
     * Builds "Name1, Name2" from the operator ids, using the signed-in user's own name for their
     * id, then cuts the trailing ", " with the two-character substring.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (displayOps != null && displayOps.size() > 0) {
            String userID = dbInter.getUserID();
            String opNames = "";
            for (int i = 0; i < displayOps.size(); i++) {
                if (displayOps.get(i).equals(userID)) {
                    opNames = opNames + dbInter.getUserName() + ", ";
                } else {
                    opNames = opNames + dbInter.getUserNameFromID(displayOps.get(i)) + ", ";
                }
            }
            opNames = opNames.substring(0, opNames.length() - 2);
            ed_veh_op.setText(opNames);
        } else {
            ed_veh_op.setText("");
        }
    }


    /**
     * Saves the pending photo path so onCreate can rebuild veh_img_file after a configuration
     * change.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (veh_img_file != null) {
            outState.putString(getString(R.string.BundlePhotoPath), veh_img_file.getPath());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Locks every input; passing true then enables only the active switch, so an inactive vehicle
     * can still be reactivated.
     */
    private void disableFields(boolean enableActive) {
        ll_add_pic.setEnabled(false);
        iv_main.setEnabled(false);
        ed_veh_name.setEnabled(false);
        ed_make.setEnabled(false);
        ed_model.setEnabled(false);
        ed_year.setEnabled(false);
        ed_lic.setEnabled(false);
        ed_vin.setEnabled(false);
        ed_starting_odo.setEnabled(false);
        sp_primary_meter.setEnabled(false);
        sp_type.setEnabled(false);
        ed_veh_op.setEnabled(false);
        sw_status.setEnabled(false);

        if (enableActive) {
            sw_status.setEnabled(true);
        }
    }

    /**
     * Unlocks every input, the switch included, whatever the argument.
     */
    private void enableFields(boolean enableActive) {
        ll_add_pic.setEnabled(true);
        iv_main.setEnabled(true);
        ed_veh_name.setEnabled(true);
        ed_make.setEnabled(true);
        ed_model.setEnabled(true);
        ed_year.setEnabled(true);
        ed_lic.setEnabled(true);
        ed_vin.setEnabled(true);
        ed_starting_odo.setEnabled(true);
        sp_primary_meter.setEnabled(true);
        sp_type.setEnabled(true);
        ed_veh_op.setEnabled(true);
        sw_status.setEnabled(true);

        if (enableActive) {
            sw_status.setEnabled(true);
        }
    }
}
