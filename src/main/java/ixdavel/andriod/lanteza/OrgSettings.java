/*
 * Shows and edits one organisation's settings: name, logo, address lines, country and currency,
 * distance, volume and consumption units, an hours-based consumption option and two groups of
 * reminder times. onCreateView reads the organisation row from DatabaseInterface into the widgets
 * and attaches listeners. Country, currency and time changes go through three nested dialog
 * fragments, which write straight back into this fragment's fields and views. A logo pick goes
 * through the system chooser, is copied into the app's external files folder and previewed. save()
 * later writes the form back as one ContentValues update, queues a sync entry, sends data to the
 * server and uploads the logo.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Must be hosted by a MainActivity, because onCreateView casts getActivity() to it to hand over
 * the swipe layout and start its listener. The spinner positions chosen while loading and the ones
 * translated back in save() follow the same order, so a change to one side or to a spinner's
 * entries has to be mirrored in the other.
 */
public class OrgSettings extends Fragment {
    /**
     * Captured in onCreate. Besides this fragment, the nested dialogs use it as the context for
     * their AlertDialog and TimePickerDialog builders.
     */
    private Activity mainActivity;
    private DatabaseInterface dbInter;
    /**
     * Reference to this fragment for the anonymous listeners, which pass it into the dialog
     * fragment constructors so the dialogs can write back into the form.
     */
    private OrgSettings frag;
    /**
     * Engine used here for logo thumbnails, for copying a picked image, for sending changed data
     * to the server and for uploading the logo file.
     */
    private LanteZaEngine sfe;

    private RelativeLayout rl_pic;
    private ImageView iv_add_photo;
    private RoundRectCornerImageView iv_logo;
    private TextView tv_pic;
    private EditText ed_org_name;
    private EditText ed_add1;
    private EditText ed_add2;
    private EditText ed_country;
    private Spinner spDistType;
    private Spinner spVolType;
    private Spinner spCons;
    private EditText ed_currency;
    private SwitchCompat sw_dts_req;
    private EditText ed_dts_time;
    private SwitchCompat sw_sem_req;
    private EditText ed_sm_time;
    private EditText ed_em_time;
    private SwitchCompat sw_hr_req;
    private Spinner spHrCons;

    /**
     * Logo file on disk. It is set from the stored name during loading, pointed at the planned
     * destination when a pick starts, and replaced by the copied file afterwards. save() stores
     * only its name.
     */
    private File org_img_file;
    /**
     * Value of org_img_file just before a pick started, so a cancelled pick can put it back.
     */
    private File prev_img_file;
    /**
     * Hours consumption unit as read from column 20. Turning the hours switch back on preselects
     * the spinner from this value, which spinner changes do not update.
     */
    private String hr_cons_unit;
    /**
     * Request code shared by the image chooser launch and the permission callback, so both results
     * are recognised by the same number.
     */
    private final int GALLERY_PICKER = 9;

    /**
     * Organisation id read once in onCreate. save() puts it into the update and builds the logo
     * upload folder from it.
     */
    private int org_id;
    /**
     * sel_country and sel_currency are the values save() writes; the text fields only display
     * them. Their defaults stay when the cursor has no row. They match the first pair in
     * createCountryCurrPairs, so the dialogs then preselect index 0.
     */
    private String sel_country = "United States";
    private String sel_currency = "USD";

    /**
     * Empty public constructor, which the framework needs when it recreates the fragment.
     */
    public OrgSettings() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);
        frag = this;
        org_id = dbInter.getOrgID();
        MainActivity.pos = 3;
        mainActivity.invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.org_settings, container, false);

        rl_pic = (RelativeLayout) rootView.findViewById(R.id.imageLayout);
        iv_logo = (RoundRectCornerImageView) rootView.findViewById(R.id.ivOrgPic);
        iv_add_photo = (ImageView) rootView.findViewById(R.id.imageViewAddPhoto);
        tv_pic = (TextView) rootView.findViewById(R.id.textViewAddPhoto);
        ed_org_name = (EditText) rootView.findViewById(R.id.editTextOrgName);
        ed_add1 = (EditText) rootView.findViewById(R.id.editTextAdd1);
        ed_add2 = (EditText) rootView.findViewById(R.id.editTextAdd2);
        ed_country = (EditText) rootView.findViewById(R.id.editTextCountry);
        spDistType = (Spinner) rootView.findViewById(R.id.spinnerFuelType);
        spVolType = (Spinner) rootView.findViewById(R.id.spinnerVolType);
        spCons = (Spinner) rootView.findViewById(R.id.spinnerConsType);
        ed_currency = (EditText) rootView.findViewById(R.id.editTextCurrency);
        TextView tvDtsSettings = (TextView) rootView.findViewById(R.id.tvDTSSettings);
        sw_dts_req = (SwitchCompat) rootView.findViewById(R.id.swDTSReq);
        final TextInputLayout tim_dts_time = (TextInputLayout) rootView.findViewById(R.id.dtsReminder);
        ed_dts_time = (EditText) rootView.findViewById(R.id.editTextDTSTime);
        ImageView dtsClock = (ImageView) rootView.findViewById(R.id.imageViewDTSClock);
        TextView tvSemSettings = (TextView) rootView.findViewById(R.id.tvSEMSettings);
        sw_sem_req = (SwitchCompat) rootView.findViewById(R.id.swSEMReq);
        final TextInputLayout tim_sm_time = (TextInputLayout) rootView.findViewById(R.id.smReminder);
        ed_sm_time = (EditText) rootView.findViewById(R.id.editTextSMTime);
        ImageView smClock = (ImageView) rootView.findViewById(R.id.imageViewSMClock);
        final TextInputLayout tim_em_time = (TextInputLayout) rootView.findViewById(R.id.emReminder);
        ed_em_time = (EditText) rootView.findViewById(R.id.editTextEMTime);
        ImageView emClock = (ImageView) rootView.findViewById(R.id.imageViewEMClock);
        ((MainActivity) getActivity()).swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        sw_hr_req = (SwitchCompat) rootView.findViewById(R.id.swHrReq);
        final TextInputLayout ti_hr_req = (TextInputLayout) rootView.findViewById(R.id.hr_cons);
        spHrCons = (Spinner) rootView.findViewById(R.id.spinnerHrsCons);

        // Only the first row of this cursor is read, by index. It is closed after the block below,
        // and none of the listeners use it, since they query dbInter again when they need stored
        // values.
        final Cursor c = dbInter.getOrgData();

        // When the query returns no row, the fields stay empty, sel_country and sel_currency keep
        // their defaults, and none of the listeners below are attached.
        if (c.moveToFirst()) {
            // Column 2 holds the logo file name. It is loaded only if it contains one of these
            // extension strings. The test is a substring match, so the upper and lower case
            // variants are listed separately and the position of the extension is not checked.
            if (c.getString(2) != null && !c.getString(2).isEmpty() && (c.getString(2).contains("png")
                    || c.getString(2).contains("PNG") || c.getString(2).contains("jpg") || c.getString(2).contains("JPG")
                    || c.getString(2).contains("jpeg") || c.getString(2).contains("JPEG"))) {
                // The stored name is appended directly to the directory resource string under
                // getExternalFilesDir(null), the same folder that the logo click handler creates.
                // If the file is missing or no thumbnail can be made, the add-photo icon and hint
                // stay visible.
                org_img_file = new File(mainActivity.getExternalFilesDir(null), getString(R.string.org_logo_storage_dir) + c.getString(2));
                if (org_img_file.exists()) {
                    Bitmap user_bm = sfe.thumbnailBitmap(org_img_file.getPath());
                    if (user_bm != null) {
                        iv_logo.setImageBitmap(user_bm);
                        iv_add_photo.setVisibility(View.GONE);
                        tv_pic.setVisibility(View.GONE);
                    }
                }
            }
            // Column layout used below: 1 name, 17 and 18 address lines, 6 country, 7 currency, 3
            // distance, 4 volume, 5 consumption, 19 hours flag, 20 hours unit, and 10, 12 and 13
            // the reminder times.
            ed_org_name.setText(c.getString(1));
            ed_add1.setText(c.getString(17));
            ed_add2.setText(c.getString(18));
            ed_country.setText(c.getString(6));
            sel_country = c.getString(6);
            // Any stored distance other than miles_const selects position 1, which save() writes
            // back as kilometers_const.
            if (c.getString(3).equals(getString(R.string.miles_const)))
                spDistType.setSelection(0);
            else
                spDistType.setSelection(1);
            // Any volume other than litres or US gallons falls to position 2, which save() writes
            // back as gallons_uk_const.
            if (c.getString(4).equals(getString(R.string.litres_const)))
                spVolType.setSelection(0);
            else if (c.getString(4).equals(getString(R.string.gallons_us_const)))
                spVolType.setSelection(1);
            else
                spVolType.setSelection(2);
            // Positions 0 to 5 follow this chain, and anything unmatched falls to 6, which save()
            // writes as mi_L_const. For example, a stored l_100_k_const selects position 3, and
            // saving unchanged writes l_100_k_const again.
            if (c.getString(5).equals(getString(R.string.mpg_us_const)))
                spCons.setSelection(0);
            else if (c.getString(5).equals(getString(R.string.mpg_uk_const)))
                spCons.setSelection(1);
            else if (c.getString(5).equals(getString(R.string.kml_const)))
                spCons.setSelection(2);
            else if (c.getString(5).equals(getString(R.string.l_100_k_const)))
                spCons.setSelection(3);
            else if (c.getString(5).equals(getString(R.string.kmg_us_const)))
                spCons.setSelection(4);
            else if (c.getString(5).equals(getString(R.string.kmg_uk_const)))
                spCons.setSelection(5);
            else
                spCons.setSelection(6);
            // The currency text and sel_currency are both taken from column 7, so the field and
            // the saved value start out equal.
            ed_currency.setText(c.getString(7));
            sel_currency = c.getString(7);

            // The spinner is shown only when column 19 is exactly 1; any other value hides it.
            // Position 2 is the fallback and maps to g_uk_hr_const on save.
            hr_cons_unit = c.getString(20);
            if (c.getInt(19) == 1) {
                sw_hr_req.setChecked(true);
                ti_hr_req.setVisibility(View.VISIBLE);
                if (hr_cons_unit.equals(getString(R.string.l_hr_const)))
                    spHrCons.setSelection(0);
                else if (hr_cons_unit.equals(getString(R.string.g_us_hr_const)))
                    spHrCons.setSelection(1);
                else
                    spHrCons.setSelection(2);
            } else {
                sw_hr_req.setChecked(false);
                ti_hr_req.setVisibility(View.GONE);
            }
            // The reminder flag comes from a separate DatabaseInterface call rather than the
            // cursor. The time in column 10 is cut to its first five characters, the HH:MM form
            // that TimePickerFragment parses, and a blank value falls back to the dts_st_time
            // resource.
            if (dbInter.getOrgDTSRequired()) {
                sw_dts_req.setChecked(true);
                tim_dts_time.setVisibility(View.VISIBLE);
                if (!c.getString(10).isEmpty())
                    ed_dts_time.setText(c.getString(10).substring(0, 5));
                else
                    ed_dts_time.setText(getString(R.string.dts_st_time));
            } else {
                sw_dts_req.setChecked(false);
                tim_dts_time.setVisibility(View.GONE);
            }
            // One switch controls both the start and end reminder fields. Columns 12 and 13 are
            // cut to HH:MM as above, and blank values fall back to the sm_time and em_time
            // resources.
            if (dbInter.getOrgSEMRequired()) {
                sw_sem_req.setChecked(true);
                tim_sm_time.setVisibility(View.VISIBLE);
                if (!c.getString(12).isEmpty())
                    ed_sm_time.setText(c.getString(12).substring(0, 5));
                else
                    ed_sm_time.setText(getString(R.string.sm_time));
                tim_em_time.setVisibility(View.VISIBLE);
                if (!c.getString(13).isEmpty())
                    ed_em_time.setText(c.getString(13).substring(0, 5));
                else
                    ed_em_time.setText(getString(R.string.em_time));
            } else {
                sw_sem_req.setChecked(false);
                tim_sm_time.setVisibility(View.GONE);
                tim_em_time.setVisibility(View.GONE);
            }

            // Both dialogs are shown through the child fragment manager. That is what lets a
            // dialog recreated by the framework find this fragment again through
            // getParentFragment().
            ed_country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CountryDialogFragment(frag).show(getChildFragmentManager().beginTransaction(), "country popup");
                }
            });
            ed_currency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CurrencyDialogFragment(frag).show(getChildFragmentManager().beginTransaction(), "curr popup");
                }
            });
            // Turning the switch on reselects the spinner from hr_cons_unit, the stored unit. A
            // position picked before the switch was turned off is therefore replaced by the stored
            // one.
            sw_hr_req.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ti_hr_req.setVisibility(View.VISIBLE);
                        if (hr_cons_unit.equals(getString(R.string.l_hr_const)))
                            spHrCons.setSelection(0);
                        else if (hr_cons_unit.equals(getString(R.string.g_us_hr_const)))
                            spHrCons.setSelection(1);
                        else
                            spHrCons.setSelection(2);
                    } else {
                        ti_hr_req.setVisibility(View.GONE);
                    }
                }
            });
            // Turning the switch on reloads the time from the database. A time picked but not yet
            // saved is therefore replaced by the stored time, or by the default when the stored
            // value is blank.
            sw_dts_req.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tim_dts_time.setVisibility(View.VISIBLE);
                        String rctm = dbInter.getOrgDTSReminderTime();
                        if (!(rctm.isEmpty())) {
                            ed_dts_time.setText(rctm.substring(0, 5));
                        } else {
                            ed_dts_time.setText(getString(R.string.dts_st_time));
                        }
                    } else {
                        tim_dts_time.setVisibility(View.GONE);
                    }
                }
            });
            // The clock icon and the text field both open the picker with source "dts", which
            // tells it which field to parse and then update.
            dtsClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "dts")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            ed_dts_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "dts")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            // Turning this switch on reloads both the start and end times from the database, with
            // the same blank-value defaults used while loading.
            sw_sem_req.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tim_sm_time.setVisibility(View.VISIBLE);
                        String smctm = dbInter.getOrgSMReminderTime();
                        if (!(smctm.isEmpty())) {
                            ed_sm_time.setText(smctm.substring(0, 5));
                        } else {
                            ed_sm_time.setText(getString(R.string.sm_time));
                        }
                        tim_em_time.setVisibility(View.VISIBLE);
                        String emctm = dbInter.getOrgEMReminderTime();
                        if (!(emctm.isEmpty())) {
                            ed_em_time.setText(emctm.substring(0, 5));
                        } else {
                            ed_em_time.setText(getString(R.string.em_time));
                        }
                    } else {
                        tim_sm_time.setVisibility(View.GONE);
                        tim_em_time.setVisibility(View.GONE);
                    }
                }
            });
            // Icon and field for the start time both pass source "sm" to the picker.
            smClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "sm")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            ed_sm_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "sm")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            // Icon and field for the end time both pass source "em". The picker treats any source
            // other than "dts" or "sm" the same way.
            emClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "em")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            ed_em_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TimePickerFragment(frag, "em")
                            .show(getChildFragmentManager().beginTransaction(), "timePicker");
                }
            });
            // Starts a logo pick. It creates the logo folder if needed and remembers the current
            // file in prev_img_file, so a cancel can restore it. It then points org_img_file at a
            // fixed name, which every pick reuses, and launches the chooser with GALLERY_PICKER.
            rl_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File folder = new File(mainActivity.getExternalFilesDir(null), getString(R.string.org_logo_storage_dir));
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    prev_img_file = org_img_file;
                    // The ".jpg" suffix added here is exactly the four characters that
                    // onActivityResult strips before it passes the path to copyFromUri.
                    org_img_file = new File(folder, mainActivity.getString(R.string.s3_org_image_name) + ".jpg");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    Intent chosenImageIntent = Intent.createChooser(intent, getString(R.string.image_source));
                    startActivityForResult(chosenImageIntent, GALLERY_PICKER);
                }
            });
        }
        // Runs whether or not a row was found, so the cursor is closed on both paths.
        c.close();
        // For role id 3, the inputs listed below are disabled, leaving the loaded values on screen
        // without letting them be edited.
        if (dbInter.getUserRoleId() == 3) {
            rl_pic.setEnabled(false);
            ed_org_name.setEnabled(false);
            ed_add1.setEnabled(false);
            ed_add2.setEnabled(false);
            ed_country.setEnabled(false);
            spDistType.setEnabled(false);
            spVolType.setEnabled(false);
            spCons.setEnabled(false);
            ed_currency.setEnabled(false);
            sw_dts_req.setEnabled(false);
            tim_dts_time.setEnabled(false);
            ed_dts_time.setEnabled(false);
            dtsClock.setEnabled(false);
            tvSemSettings.setEnabled(false);
            sw_sem_req.setEnabled(false);
            tim_sm_time.setEnabled(false);
            ed_sm_time.setEnabled(false);
            smClock.setEnabled(false);
            tim_em_time.setEnabled(false);
            ed_em_time.setEnabled(false);
            emClock.setEnabled(false);
            ti_hr_req.setEnabled(false);
            spHrCons.setEnabled(false);
        }
        ((MainActivity) getActivity()).invokeSwipeLayoutListener();
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        if (reqCode == GALLERY_PICKER && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            rl_pic.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here apart from the super call. A cancelled
        // pick restores the previous logo file.
        if (requestCode == GALLERY_PICKER && resultCode == Activity.RESULT_OK) {
            Uri uri;
            uri = data.getData();
            try {
                // Removes the last four characters, the ".jpg" appended in the click handler, so
                // ".../logo/name.jpg" becomes ".../logo/name". copyFromUri receives that base path
                // and returns the path it wrote, which replaces org_img_file.
                String dest_path = org_img_file.getAbsolutePath();
                dest_path = dest_path.substring(0, dest_path.length() - 4);
                dest_path = sfe.copyFromUri(uri, dest_path);
                org_img_file = new File(dest_path);
            } catch (Exception e) {
                Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
            }
            if (org_img_file != null) {
                Bitmap user_bm;
                String fileName = org_img_file.getPath();
                // A size of zero or less skips the preview without a toast. Otherwise the image is
                // rotated first, and files over 1000000 are also passed to resizeBitmap with 1000
                // before the thumbnail is made. For example, 2500000 is rotated and resized, while
                // 800000 is only rotated.
                long imgFileSize = dbInter.getImageSize(fileName);
                if (imgFileSize > 0) {
                    dbInter.rotateImageIfNeeded(fileName);
                    if (imgFileSize > 1000000)
                        dbInter.resizeBitmap(fileName, 1000);
                    user_bm = sfe.thumbnailBitmap(fileName);
                    if (user_bm != null) {
                        iv_logo.setImageBitmap(user_bm);
                        iv_add_photo.setVisibility(View.GONE);
                        tv_pic.setVisibility(View.GONE);
                    } else
                        Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(mainActivity, getString(R.string.user_img_save_err), Toast.LENGTH_SHORT).show();
        } else if (requestCode == GALLERY_PICKER) {
            // A cancelled or failed pick puts back the file that was current before the click, so
            // save() does not store the unused destination name.
            org_img_file = prev_img_file;
        }
    }

    /**
     * Writes the form back only when the name and the first address line are filled in; otherwise
     * it shows a toast and stays on the screen. On success it updates the row and queues a sync
     * entry. It then sends data to the server, uploads the logo if the file exists and leaves the
     * screen through onBackPressed.
     */
    void save() {
        String org_name = ed_org_name.getText().toString();
        String add1 = ed_add1.getText().toString();
        // The check is on the raw text, so a value made only of spaces counts as filled in.
        if (org_name.isEmpty() || add1.isEmpty()) {
            Toast.makeText(mainActivity, getString(R.string.org_name_add_empty), Toast.LENGTH_LONG).show();
        } else {
            ContentValues cv = new ContentValues();
            cv.put(DatabaseHelper.org_id, org_id);
            cv.put(DatabaseHelper.org_name, ed_org_name.getText().toString());
            // The logo name is put only when a file is known, so a save without any logo does not
            // add an org_img value to the update.
            if (org_img_file != null) {
                cv.put(DatabaseHelper.org_img, org_img_file.getName());
            }
            cv.put(DatabaseHelper.address1, ed_add1.getText().toString());
            cv.put(DatabaseHelper.address2, ed_add2.getText().toString());
            // Country and currency come from the fields set by loading and by the dialogs, not
            // from the text fields.
            cv.put(DatabaseHelper.country, sel_country);
            // Translates each spinner position back into the unit strings that onCreateView
            // matches while loading, in the same order, so an unchanged form saves the same units
            // it loaded.
            cv.put(DatabaseHelper.distance, spDistType.getSelectedItemPosition() == 0 ? getString(R.string.miles_const) : getString(R.string.kilometers_const));
            if (spVolType.getSelectedItemPosition() == 0)
                cv.put(DatabaseHelper.volume, getString(R.string.litres_const));
            else if (spVolType.getSelectedItemPosition() == 1)
                cv.put(DatabaseHelper.volume, getString(R.string.gallons_us_const));
            else
                cv.put(DatabaseHelper.volume, getString(R.string.gallons_uk_const));
            if (spCons.getSelectedItemPosition() == 0)
                cv.put(DatabaseHelper.consumption, getString(R.string.mpg_us_const));
            else if (spCons.getSelectedItemPosition() == 1)
                cv.put(DatabaseHelper.consumption, getString(R.string.mpg_uk_const));
            else if (spCons.getSelectedItemPosition() == 2)
                cv.put(DatabaseHelper.consumption, getString(R.string.kml_const));
            else if (spCons.getSelectedItemPosition() == 3)
                cv.put(DatabaseHelper.consumption, getString(R.string.l_100_k_const));
            else if (spCons.getSelectedItemPosition() == 4)
                cv.put(DatabaseHelper.consumption, getString(R.string.kmg_us_const));
            else if (spCons.getSelectedItemPosition() == 5)
                cv.put(DatabaseHelper.consumption, getString(R.string.kmg_uk_const));
            else
                cv.put(DatabaseHelper.consumption, getString(R.string.mi_L_const));
            cv.put(DatabaseHelper.currency, sel_currency);
            // The hours unit is put only when the switch is on. When it is off, only the flag 0 is
            // written and no hrs_consumption key is added.
            if (sw_hr_req.isChecked()) {
                cv.put(DatabaseHelper.hrs_machines_present, 1);
                if (spHrCons.getSelectedItemPosition() == 0)
                    cv.put(DatabaseHelper.hrs_consumption, getString(R.string.l_hr_const));
                else if (spHrCons.getSelectedItemPosition() == 1)
                    cv.put(DatabaseHelper.hrs_consumption, getString(R.string.g_us_hr_const));
                else
                    cv.put(DatabaseHelper.hrs_consumption, getString(R.string.g_uk_hr_const));
            } else
                cv.put(DatabaseHelper.hrs_machines_present, 0);
            // Reminder times are saved as the HH:MM text in the fields while their switch is on,
            // and as an empty string while it is off. That empty value is the case the loading
            // code replaces with the resource defaults.
            cv.put(DatabaseHelper.dts_required, sw_dts_req.isChecked() ? 1 : 0);
            cv.put(DatabaseHelper.dts_reminder_time, sw_dts_req.isChecked() ? ed_dts_time.getText().toString() : "");
            cv.put(DatabaseHelper.sem_required, sw_sem_req.isChecked() ? 1 : 0);
            cv.put(DatabaseHelper.sm_reminder_time, sw_sem_req.isChecked() ? ed_sm_time.getText().toString() : "");
            cv.put(DatabaseHelper.em_reminder_time, sw_sem_req.isChecked() ? ed_em_time.getText().toString() : "");
            cv.put(DatabaseHelper.action, 2);
            // The local row is updated first, then the "edit" entry for the organisation table is
            // queued, and only then is sendDataToServer called, so the queued change is in place
            // before sending starts.
            dbInter.updateOrg(cv);
            dbInter.addToSyncTable(DatabaseHelper.orgTable, "edit", null, null, null);
            sfe.sendDataToServer();
            // Uploads under the root image directory resource followed by "/org_", the id and
            // "/logo". For example, org_id 42 gives "<root>/org_42/logo", with the local file name
            // kept as the remote name.
            if (org_img_file != null && org_img_file.exists()) {
                String org_dir = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/logo";
                sfe.uploadToS3(org_dir, org_img_file.getName(), org_img_file.getAbsolutePath());
            }
            // Leaving the screen happens only on the successful path; a validation failure returns
            // earlier with the form still open.
            mainActivity.onBackPressed();
        }
    }

    /**
     * Builds a fresh list on every call. Each inner list holds a currency code at index 0 and a
     * country name at index 1. The currency dialog lists index 0 and the country dialog lists
     * index 1, keeping the two in step by position. Currency codes repeat across countries, for
     * example EUR, XCD and AUD. The first entry matches the fragment's default country and
     * currency.
     */
    private ArrayList<ArrayList<String>> createCountryCurrPairs() {

        ArrayList<ArrayList<String>> cc_pair_list = new ArrayList<ArrayList<String>>();

        cc_pair_list.add(new ArrayList<String>(Arrays.asList("USD", "United States")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AFN", "Afghanistan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ALL", "Albania")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DZD", "Algeria")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Andorra")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AOA", "Angola")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Antigua and Barbuda")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ARS", "Argentina")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AMD", "Armenia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AWG", "Aruba")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Australia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Austria")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AZN", "Azerbaijan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BSD", "Bahamas")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BHD", "Bahrain")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BDT", "Bangladesh")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BBD", "Barbados")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BYR", "Belarus")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Belgium")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BZD", "Belize")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Benin")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BMD", "Bermuda")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BTN", "Bhutan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BOB", "Bolivia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BAM", "Bosnia and Herzegovina")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BWP", "Botswana")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NOK", "Bouvet Island")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BRL", "Brazil")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "British Indian Ocean Territory")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BND", "Brunei")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BGN", "Bulgaria")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Burkina Faso")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("BIF", "Burundi")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KHR", "Cambodia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XAF", "Cameroon")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CAD", "Canada")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CVE", "Cape Verde")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KYD", "Cayman Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XAF", "Central African Republic")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CLP", "Chile")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CNY", "China")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Christmas Island")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Cocos (Keeling) Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("COP", "Colombia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KMF", "Comoros")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XAF", "Congo")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NZD", "Cook Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CRC", "Costa Rica")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("HRK", "Croatia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CUP", "Cuba")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Cyprus")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CZK", "Czech Republic")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DKK", "Denmark")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DJF", "Djibouti")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Dominica")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DOP", "Dominican Republic")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ECS", "Ecuador")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EGP", "Egypt")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SVC", "El Salvador")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "England")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XAF", "Equatorial Guinea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ERN", "Eritrea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Estonia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ETB", "Ethiopia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DKK", "Faroe Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("FJD", "Fiji Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Finland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "France")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "French Guiana")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "French Southern territories")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XAF", "Gabon")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GMD", "Gambia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GEL", "Georgia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Germany")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GHS", "Ghana")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GIP", "Gibraltar")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Greece")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("DKK", "Greenland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Grenada")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("QTQ", "Guatemala")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GNF", "Guinea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CFA", "Guinea-Bissau")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GYD", "Guyana")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("HTG", "Haiti")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Heard Island and McDonald Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("HNL", "Honduras")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("HKD", "Hong Kong")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("HUF", "Hungary")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ISK", "Iceland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("INR", "India")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("IDR", "Indonesia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("IRR", "Iran")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("IQD", "Iraq")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Ireland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ILS", "Israel")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Italy")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Ivory Coast")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("JMD", "Jamaica")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("JPY", "Japan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("JOD", "Jordan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KZT", "Kazakstan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KES", "Kenya")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Kiribati")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KWD", "Kuwait")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KGS", "Kyrgyzstan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LAK", "Laos")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LVL", "Latvia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LBP", "Lebanon")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LSL", "Lesotho")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LRD", "Liberia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CHF", "Liechtenstein")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LTL", "Lithuania")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Luxembourg")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MOP", "Macao")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MKD", "Macedonia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MGF", "Madagascar")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MWK", "Malawi")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MYR", "Malaysia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MVR", "Maldives")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Mali")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Malta")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MRO", "Mauritania")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MUR", "Mauritius")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Mayotte")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MXN", "Mexico")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MDL", "Moldova")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Monaco")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MNT", "Mongolia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Montserrat")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MAD", "Morocco")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MZN", "Mozambique")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MMK", "Myanmar")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NAD", "Namibia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Nauru")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NPR", "Nepal")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Netherlands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ANG", "Netherlands Antilles")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("", "New Caledonia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NZD", "New Zealand")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NIO", "Nicaragua")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Niger")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NGN", "Nigeria")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NZD", "Niue")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Norfolk Island")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KPW", "North Korea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "Northern Ireland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NOK", "Norway")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("OMR", "Oman")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PKR", "Pakistan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PAB", "Panama")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PGK", "Papua New Guinea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PYG", "Paraguay")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PEN", "Peru")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PHP", "Philippines")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("PLN", "Poland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Portugal")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("QAR", "Qatar")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("RON", "Romania")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("RUR", "Russia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("RWF", "Rwanda")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SHP", "Saint Helena")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Saint Kitts and Nevis")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Saint Lucia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Saint Pierre and Miquelon")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XCD", "Saint Vincent and the Grenadines")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("WST", "Samoa")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "San Marino")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("STD", "Sao Tome and Principe")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SAR", "Saudi Arabia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "Scotland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Senegal")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SCR", "Seychelles")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SLL", "Sierra Leone")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SGD", "Singapore")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Slovakia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Slovenia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SBD", "Solomon Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SOS", "Somalia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ZAR", "South Africa")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "South Georgia and the South Sandwich Islands")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("KRW", "South Korea")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SSP", "South Sudan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("EUR", "Spain")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("LKR", "SriLanka")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SDG", "Sudan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SRD", "Suriname")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SZL", "Swaziland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SEK", "Sweden")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("CHF", "Switzerland")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("SYP", "Syria")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TJS", "Tajikistan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TZS", "Tanzania")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("THB", "Thailand")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("XOF", "Togo")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("NZD", "Tokelau")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TOP", "Tonga")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TTD", "Trinidad and Tobago")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TND", "Tunisia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TRY", "Turkey")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("TMT", "Turkmenistan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AUD", "Tuvalu")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("UGX", "Uganda")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("UAH", "Ukraine")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("AED", "United Arab Emirates")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "United Kingdom")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("UYU", "Uruguay")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("UZS", "Uzbekistan")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("VUV", "Vanuatu")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("VEF", "Venezuela")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("VND", "Vietnam")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("GBP", "Wales")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("MAD", "Western Sahara")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("YER", "Yemen")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ZMW", "Zambia")));
        cc_pair_list.add(new ArrayList<String>(Arrays.asList("ZWD", "Zimbabwe")));

        return cc_pair_list;
    }

    /**
     * Lets the user pick only a currency. The list shows the code of every pair, repeats included.
     * Set copies the choice into sel_currency and the currency field, leaving the country and the
     * unit spinners untouched, and Cancel changes nothing.
     */
    public static class CurrencyDialogFragment extends DialogFragment {
        private OrgSettings parentFrag;

        private CharSequence[] menu_currency;
        private String chosen_currency;

        public CurrencyDialogFragment() {
        }

        /**
         * Used by the settings screen when it opens the dialog, so the parent is known before
         * onCreateDialog runs.
         */
        public CurrencyDialogFragment(OrgSettings org) {
            this.parentFrag = org;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the settings screen
            // that shows it in its child fragment manager.
            if (parentFrag == null)
                parentFrag = (OrgSettings) getParentFragment();
            // Rebuilds the code list each time the dialog is created, so it always matches
            // createCountryCurrPairs.
            ArrayList<ArrayList<String>> cc_pair_list = parentFrag.createCountryCurrPairs();

            int selPos = 0;
            menu_currency = new CharSequence[cc_pair_list.size()];
            for (int idx = 0; idx < cc_pair_list.size(); idx++) {
                menu_currency[idx] = cc_pair_list.get(idx).get(0);
                // The loop does not stop at a match, so for a repeated code the last row wins. For
                // example, EUR preselects the last EUR row in the list. An unknown code leaves
                // index 0 selected.
                if (parentFrag.sel_currency.equals(menu_currency[idx])) {
                    selPos = idx;
                }
            }

            // Starts from the current currency, so pressing Set without tapping a row keeps it
            // unchanged.
            chosen_currency = parentFrag.sel_currency;
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(getString(R.string.choose_curr));
            builder.setSingleChoiceItems(menu_currency, selPos, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The tapped choice is held here until Set stores it and copies it into the
                    // text field.
                    chosen_currency = (String) menu_currency[which];
                }
            });
            builder.setPositiveButton(getString(R.string.set), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    parentFrag.sel_currency = chosen_currency;
                    parentFrag.ed_currency.setText(parentFrag.sel_currency);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Lets the user pick a country. The choice also sets the paired currency, and on Set the
     * distance, volume, consumption and, when the hours switch is on, hours spinners are
     * preselected from that currency.
     */
    public static class CountryDialogFragment extends DialogFragment {
        private OrgSettings parentFrag;
        private CharSequence[] menu_country;
        private CharSequence[] menu_currency;
        private String chosen_country;
        private String chosen_currency;

        public CountryDialogFragment() {
        }

        /**
         * Used by the settings screen when it opens the dialog, so the parent is known before
         * onCreateDialog runs.
         */
        public CountryDialogFragment(OrgSettings org) {
            this.parentFrag = org;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the settings screen
            // that shows it in its child fragment manager.
            if (parentFrag == null)
                parentFrag = (OrgSettings) getParentFragment();
            // Fills two arrays with matching indices from the pair list, so the tapped country's
            // index also gives its currency.
            ArrayList<ArrayList<String>> cc_pair_list = parentFrag.createCountryCurrPairs();
            int selPos = 0;
            menu_country = new CharSequence[cc_pair_list.size()];
            menu_currency = new CharSequence[cc_pair_list.size()];
            for (int idx = 0; idx < cc_pair_list.size(); idx++) {
                menu_currency[idx] = cc_pair_list.get(idx).get(0);
                menu_country[idx] = cc_pair_list.get(idx).get(1);
                // The last matching country name decides the preselected row. A name that is not
                // in the list leaves index 0, the United States row, highlighted, while
                // chosen_country still holds the unmatched current name.
                if (parentFrag.sel_country.equals(menu_country[idx])) {
                    selPos = idx;
                }
            }
            // Both choices start from the current values, so pressing Set without a tap keeps the
            // country and currency and only reapplies the unit defaults below.
            chosen_country = parentFrag.sel_country;
            chosen_currency = parentFrag.sel_currency;
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(getString(R.string.choose_country));
            builder.setSingleChoiceItems(menu_country, selPos, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Country and currency are read at the same index, so they always come from
                    // the same pair.
                    chosen_country = (String) menu_country[which];
                    chosen_currency = (String) menu_currency[which];
                }
            });
            builder.setPositiveButton(getString(R.string.set), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // For example, choosing Canada gives CAD, which selects km (1), litres (0),
                    // consumption position 3 and, when the hours switch is on, hours position 0.
                    // Choosing United Kingdom gives GBP, which selects miles (0), litres (0),
                    // consumption 1 and hours 2.
                    parentFrag.sel_country = chosen_country;
                    parentFrag.sel_currency = chosen_currency;
                    parentFrag.ed_country.setText(parentFrag.sel_country);
                    parentFrag.ed_currency.setText(parentFrag.sel_currency);
                    // select miles for US and UK and km for all other countries
                    if (parentFrag.sel_currency.equals("USD") || parentFrag.sel_currency.equals("GBP"))
                        parentFrag.spDistType.setSelection(0); //miles
                    else
                        parentFrag.spDistType.setSelection(1); //km
                    // select gal (US) for US and litres as usual for all countries except US
                    if (parentFrag.sel_currency.equals("USD"))
                        parentFrag.spVolType.setSelection(1);
                    else
                        parentFrag.spVolType.setSelection(0);
                    // select mpg (US) for US, mpg (UK) for UK, l/100km for South Africa, Australia and Canada and km/l for all others
                    if (parentFrag.sel_currency.equals("USD")) {
                        // The hours spinner is set only while its switch is on. Turning the switch
                        // on later reselects the spinner from hr_cons_unit, not from this
                        // currency.
                        parentFrag.spCons.setSelection(0);
                        if (parentFrag.sw_hr_req.isChecked())
                            parentFrag.spHrCons.setSelection(1);
                    } else if (parentFrag.sel_currency.equals("GBP")) {
                        parentFrag.spCons.setSelection(1);
                        if (parentFrag.sw_hr_req.isChecked())
                            parentFrag.spHrCons.setSelection(2);
                    } else if (parentFrag.sel_currency.equals("ZAR") || parentFrag.sel_currency.equals("AUD") || parentFrag.sel_currency.equals("CAD")) {
                        parentFrag.spCons.setSelection(3);
                        if (parentFrag.sw_hr_req.isChecked())
                            parentFrag.spHrCons.setSelection(0);
                    } else {
                        parentFrag.spCons.setSelection(2);
                        if (parentFrag.sw_hr_req.isChecked())
                            parentFrag.spHrCons.setSelection(0);
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Time picker for the three reminder fields. The source string chooses which field it reads
     * its start time from and writes the result back to: "dts", "sm", or any other value for the
     * end time. The source is kept across recreation through the saved state.
     */
    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        private OrgSettings parentFrag;
        String source;

        public TimePickerFragment() {
        }

        /**
         * Used by the settings screen's listeners, which pass "dts", "sm" or "em".
         */
        public TimePickerFragment(OrgSettings org, String source) {
            this.parentFrag = org;
            this.source = source;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("source", source);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the picker takes the settings screen
            // that shows it in its child fragment manager, and its source from the saved state.
            if (parentFrag == null) {
                parentFrag = (OrgSettings) getParentFragment();
                // The source is restored only on recreation, when parentFrag is null. Without
                // saved state it stays null.
                if (savedInstanceState != null)
                    source = savedInstanceState.getString("source");
            }
            // Reads the current field text as HH:MM: characters 0 to 1 give the hour and
            // characters 3 to 4 the minute, so "07:45" opens at 7 and 45. The false argument asks
            // for a 12-hour display, while the callback still receives hours from 0 to 23.
            if (source.equals("dts"))
                return new TimePickerDialog(parentFrag.mainActivity, this,
                        Integer.parseInt(parentFrag.ed_dts_time.getText().toString().substring(0, 2)),
                        Integer.parseInt(parentFrag.ed_dts_time.getText().toString().substring(3, 5)),
                        false);
            else if (source.equals("sm"))
                return new TimePickerDialog(parentFrag.mainActivity, this,
                        Integer.parseInt(parentFrag.ed_sm_time.getText().toString().substring(0, 2)),
                        Integer.parseInt(parentFrag.ed_sm_time.getText().toString().substring(3, 5)),
                        false);
            else
                return new TimePickerDialog(parentFrag.mainActivity, this,
                        Integer.parseInt(parentFrag.ed_em_time.getText().toString().substring(0, 2)),
                        Integer.parseInt(parentFrag.ed_em_time.getText().toString().substring(3, 5)),
                        false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hrs, int mnts) {
            if (source.equals("dts"))
                parentFrag.ed_dts_time.setText(String.format("%2s", hrs).replace(' ', '0') + ":" + String.format("%2s", mnts).replace(' ', '0'));
            else if (source.equals("sm"))
                parentFrag.ed_sm_time.setText(String.format("%2s", hrs).replace(' ', '0') + ":" + String.format("%2s", mnts).replace(' ', '0'));
            else
                parentFrag.ed_em_time.setText(String.format("%2s", hrs).replace(' ', '0') + ":" + String.format("%2s", mnts).replace(' ', '0'));
        }
    }
}
