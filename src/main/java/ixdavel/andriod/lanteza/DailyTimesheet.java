/*
 * Lets the user attach a daily timesheet to the active vehicle for a chosen calendar day, stored
 * as a PDF built from one or more picked files or camera photos. On start it resolves the active
 * vehicle from settings and, if the database already holds a sheet for that vehicle and day,
 * downloads it and renders its pages with PdfRenderer. Each newly picked or photographed image
 * path is appended to the ":::"-separated list in pics_for_sp, and LanteZaEngine rebuilds the
 * whole PDF from that list into pdfFile. Saving records the sheet and uploads it to S3, and
 * deleting removes it both locally and remotely. Leaving the screen goes through save or quit
 * dialogs driven by pdfFile, saveClicked and firstDTS.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds all screen state in fields that the inner tasks, the adapter and the static dialog
 * fragments read and write directly, so those classes rely on the activity instance they are given
 * or find.
 */
public class DailyTimesheet extends AppCompatActivity {

    /**
     * Points at this activity itself; it serves as the Context for helpers and as the target that
     * the dialog fragments call back into.
     */
    private AppCompatActivity mainActivity;
    /**
     * Id of the vehicle whose sheet is shown; it is persisted under SPCActiveVeh and is the key
     * for every sheet lookup and insert.
     */
    private String act_veh;
    private int org_id;
    private String user_id;

    private SharedPreferences spPDFImages;
    private SharedPreferences.Editor spPDFImagesEdit;
    private SharedPreferences spSettings;

    private LanteZaEngine sfe;
    private DatabaseInterface dbInter;

    /**
     * Replaced in onCreate by the shared lists from MainActivity, where index i of the vehicle id
     * list matches index i of the bitmap list.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;

    private ProgressDialog pd;

    private RelativeLayout rlUploadClick;
    private RelativeLayout rlPDF;
    /**
     * One bitmap per page of the PDF last rendered by displayPdf, indexed by currImage.
     */
    private Bitmap[] bmPDFArray;
    private ImageView ivPdfViewer;
    private TextView tvDate;
    private TextView tvPgNo;
    private ImageButton ibLeft;
    private ImageButton ibRight;
    /**
     * Absolute paths of page images joined with ":::" in page order, the input for generatePDF; it
     * is reset to empty whenever the vehicle or date changes.
     */
    private String pics_for_sp = "";
    private Calendar cal;
    /**
     * Request code that ties the chooser started in showIntentForPDF to its result in
     * onActivityResult.
     */
    private final int TS_GALLERY_PICKER = 9;
    /**
     * Zero-based index of the page on screen; the label shows it as one-based, e.g. index 1 of 3
     * pages reads "2/3".
     */
    private int currImage = 0;

    /**
     * Today at local midnight; only its date fields seed myDate, myMonthInt and myYear, and the
     * quit notification formats it.
     */
    private Calendar midnight_cal;
    private int myDate;
    /**
     * Zero-based month as used by Calendar and DatePickerDialog (January is 0).
     */
    private int myMonthInt;
    private int myYear;
    private DateFormat df_d_MMM_yyyy;
    /**
     * UTC midnight of the chosen day in epoch milliseconds, computed by updateDateDisp; it is the
     * date key for the database, the sync table and the save check.
     */
    private long selectedDate;

    /**
     * Becomes true once the user chose save or "don't save", so onBackPressed stops offering the
     * save dialog.
     */
    boolean saveClicked = false;
    /**
     * True only when the launching intent carried intent_first_dts; together with the organisation
     * setting it enables the quit confirmation.
     */
    private boolean firstDTS = false;

    /**
     * Wires the screen in a fixed order: helpers and preferences first, then the day and date
     * format, then the vehicle, the layout and the views. updateDateDisp runs after tvDate is
     * found and before the first sheet lookup, because it sets selectedDate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        sfe = new LanteZaEngine(mainActivity);
        dbInter = new DatabaseInterface(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        spPDFImages = mainActivity.getSharedPreferences(getString(R.string.SPPDFImages), Context.MODE_PRIVATE);
        spPDFImagesEdit = spPDFImages.edit();
        spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);

        Bundle bundle = getIntent().getExtras();
        // The extra is removed after it is read, so later reads of this intent object no longer
        // see it.
        if (bundle != null && bundle.containsKey(getString(R.string.intent_first_dts))) {
            firstDTS = true;
            getIntent().removeExtra(getString(R.string.intent_first_dts));
        }
        getSupportActionBar().setTitle(mainActivity.getString(R.string.daily_ts));

        // Only the year, month and day of this local-time calendar are used; updateDateDisp
        // rebuilds the same day as UTC midnight.
        midnight_cal = Calendar.getInstance();
        midnight_cal.set(Calendar.HOUR_OF_DAY, 0);
        midnight_cal.set(Calendar.MINUTE, 0);
        midnight_cal.set(Calendar.SECOND, 0);
        midnight_cal.set(Calendar.MILLISECOND, 0);
        myDate = midnight_cal.get(Calendar.DATE);
        myMonthInt = midnight_cal.get(Calendar.MONTH);
        myYear = midnight_cal.get(Calendar.YEAR);
        // From API 18 the skeleton "d-MMM-yyyy" is turned into the best pattern for the locale, so
        // field order and separators may differ from the skeleton; older devices fall back to the
        // medium date format.
        if (Build.VERSION.SDK_INT >= 18) {
            String sdf;
            sdf = android.text.format.DateFormat.getBestDateTimePattern(
                    Locale.getDefault(), "d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(sdf);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat
                    .getMediumDateFormat(mainActivity);
        }
        // Clears the page-image and PDF folders so files from an earlier visit are not mixed into
        // a new sheet, since page images are named only by number.
        deleteDailyTSFromTempFolders();

        // The fallback fetchFirstVehid() is evaluated as a method argument even when a stored
        // vehicle exists.
        act_veh = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
        org_id = dbInter.getOrgID();
        user_id = dbInter.getUserID();
        setContentView(R.layout.daily_timesheet);

        Spinner spinnerActiveVeh = findViewById(R.id.spinnerActiveVeh);
        TextView tvActiveVeh = findViewById(R.id.textViewActVeh);
        ImageView pic = findViewById(R.id.imageViewPic);
        // These are references to MainActivity's static lists, so both screens share the same list
        // objects.
        vehid_array = MainActivity.vehid_array;
        pic_bmp_array = MainActivity.pic_bmp_array;
        // The spinner appears only with two or more vehicles. If the stored vehicle is not in the
        // list (e.g. list [A, B], stored C), the plain name label is shown instead and the spinner
        // is hidden.
        if (vehid_array.size() > 1) {
            spinnerActiveVeh.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array));
            int spinnerPosition = -1;
            for (int i = 0; i < vehid_array.size(); i++) {
                if (vehid_array.get(i).equals(act_veh)) {
                    spinnerPosition = i;
                    break;
                }
            }
            if (spinnerPosition != -1) {
                spinnerActiveVeh.setSelection(spinnerPosition, false);
                // The standalone picture is hidden because each spinner row draws its own vehicle
                // picture.
                pic.setVisibility(View.INVISIBLE);
            } else {
                tvActiveVeh.setText(dbInter.getVehNameFromVehID(act_veh));
                spinnerActiveVeh.setVisibility(View.GONE);
            }
        } else {
            tvActiveVeh.setText(dbInter.getVehNameFromVehID(act_veh));
            // With a single vehicle, its picture is shown only when the first bitmap exists.
            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null) {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    pic.setImageBitmap(bmp);
                    pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    pic.setAdjustViewBounds(true);
                }
            }
            spinnerActiveVeh.setVisibility(View.GONE);
        }

        // Choosing a vehicle persists it and reloads that vehicle's sheet for the current day.
        // pics_for_sp can be cleared after the fetch starts because onPostExecute runs later on
        // this same UI thread, so the pages it re-extracts land in an empty list.
        spinnerActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                act_veh = vehid_array.get(position);
                SharedPreferences.Editor spSettingsEdit = spSettings.edit();
                spSettingsEdit.putString(getString(R.string.SPCActiveVeh), act_veh);
                spSettingsEdit.apply();
                fetchDailyDTSForSelectedDate();
                pics_for_sp = "";
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tvPgNo = findViewById(R.id.tvPageNo);
        rlUploadClick = findViewById(R.id.rlUploadClick);
        TextView tvUpload = findViewById(R.id.tvFileUpload);
        rlPDF = findViewById(R.id.rlPDF);
        ivPdfViewer = findViewById(R.id.ivPdfViewer);
        ImageButton ibDelete = findViewById(R.id.btnDelete);
        ImageButton ibCancel = findViewById(R.id.btnCancel);
        Button btnAddPages = findViewById(R.id.btnAddPages);
        ibLeft = findViewById(R.id.ibLeft);
        ibRight = findViewById(R.id.ibRight);
        tvDate = findViewById(R.id.tv_date);

        updateDateDisp();
        // This synchronous lookup only decides whether to start the download, so no progress
        // dialog appears when the day has no sheet.
        String image = dbInter.fetchDailyTSImage(act_veh, selectedDate);
        if (image != null && !image.isEmpty()) {
            fetchDailyDTSForSelectedDate();
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(mainActivity);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "datePicker");
            }
        });

        rlUploadClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only a status exactly equal to "paid" opens the picker; null, empty or any other
                // value shows the subscription popup.
                String status = dbInter.getPaymentStatusStatus();
                if (status == null || status.isEmpty() || !status.equals("paid")) {
                    DialogFragment newFrag = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                    newFrag.show(getSupportFragmentManager(), "Trial Err");
                } else {
                    showIntentForPDF();
                }
            }
        });

        // Adding pages uses the same paid-status check and the same picker as the first upload.
        btnAddPages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String status = dbInter.getPaymentStatusStatus();
                if (status == null || status.isEmpty() || !status.equals("paid")) {
                    DialogFragment newFrag = new GenericPopup("Trial Err", getString(R.string.subscribe), getString(R.string.premium_feature));
                    newFrag.show(getSupportFragmentManager(), "Trial Err");
                } else {
                    showIntentForPDF();
                }
            }
        });

        ibDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DialogFragment newFragment = new DeleteDialogFragment(mainActivity);
                newFragment.show(getSupportFragmentManager().beginTransaction(), "del alert");
            }
        });

        ibCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DailyTimesheet.this.onBackPressed();
            }
        });

        ibRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves forward only while a later page exists, e.g. at index 2 of 3 pages nothing
                // happens; the left button below stops at index 0.
                if (currImage < bmPDFArray.length - 1) {
                    currImage++;
                    ivPdfViewer.setImageBitmap(bmPDFArray[currImage]);
                    tvPgNo.setText(currImage + 1 + "/" + bmPDFArray.length);
                }
            }
        });

        ibLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (currImage > 0) {
                    currImage--;
                    ivPdfViewer.setImageBitmap(bmPDFArray[currImage]);
                    tvPgNo.setText(currImage + 1 + "/" + bmPDFArray.length);
                }
            }
        });
    }

    /**
     * The menu is cleared and reinflated on each prepare, so it always holds exactly the save
     * menu.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.save_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Every menu item, whatever its id, triggers save().
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        save();
        return true;
    }

    /**
     * Hides the viewer and forgets the current sheet. The stored file name is read before the row
     * is deleted because the sync entry and the remote deletion need it; both are skipped when
     * there was no name or the date key is not positive.
     */
    private void deleteDailyTS() {
        rlPDF.setVisibility(View.INVISIBLE);
        rlUploadClick.setVisibility(View.VISIBLE);
        String image = dbInter.fetchDailyTSImage(act_veh, selectedDate);
        dbInter.deleteDailyTSForADate(selectedDate);
        deleteDailyTSFromTempFolders();
        pics_for_sp = "";
        pdfFile = null;
        if (!image.isEmpty() && selectedDate > 0) {
            dbInter.addToSyncTable(DatabaseHelper.dailyTS, "del", String.valueOf(selectedDate), null, null);
            sfe.sendDataToServer();
            new deleteImageFromS3().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, image);
        }
    }

    /**
     * Deletes the files directly inside both temp folders; subfolders are not descended into.
     */
    private void deleteDailyTSFromTempFolders() {
        File dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dts_dir));
        if (dest_dir.exists()) {
            File[] files = dest_dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
        dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dir));
        if (dest_dir.exists()) {
            File[] files = dest_dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Sets saveClicked first, so any back navigation it triggers skips the save prompt. With no
     * PDF it just leaves with a "not saved" message. For today or a later day it records the fill
     * time. If a row already exists for vehicle and day, it only re-uploads the file under its
     * name; otherwise it inserts a row, queues an "add" sync entry and uploads. It always returns
     * 0.
     */
    int save() {
        saveClicked = true;
        if (pdfFile != null) {
            long utc_date = sfe.getCurrentDateInUTC();
            // selectedDate and the engine's current UTC date are compared as millisecond values,
            // so any day at or after the current one counts as filled today.
            if (selectedDate >= utc_date) {
                SharedPreferences.Editor spSettingsEdit = spSettings.edit();
                spSettingsEdit.putLong(getString(R.string.SPCLastDailySheetFilled), System.currentTimeMillis());
                spSettingsEdit.apply();
            }

            Cursor dtsCursor = dbInter.checkIfDTSDateExists(act_veh, selectedDate);
            // The cursor is closed as soon as its row count is read.
            boolean dtsExists = dtsCursor.getCount() > 0;
            dtsCursor.close();
            if (dtsExists) {
                // Remote key layout: root folder, then org_<org id>, user_<user id> and
                // daily_sheet, with the PDF's file name as the object name.
                String path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/daily_sheet";
                sfe.uploadToS3(path, pdfFile.getName(), pdfFile.getAbsolutePath());
                Toast.makeText(mainActivity, mainActivity.getString(R.string.daily_ts_saved), Toast.LENGTH_LONG).show();
                mainActivity.onBackPressed();
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DatabaseHelper.veh_id, act_veh);
                contentValues.put(DatabaseHelper.org_id, org_id);
                contentValues.put(DatabaseHelper.ts_date, selectedDate);
                contentValues.put(DatabaseHelper.ts_img, pdfFile.getName());
                long affectedRow = dbInter.insertIntoDailyTS(contentValues);
                // The insert result is narrowed to int, and any value of at least 1 counts as
                // success.
                if ((int) affectedRow >= 1) {
                    String selectedDateStr = String.valueOf(selectedDate);
                    dbInter.addToSyncTable(DatabaseHelper.dailyTS, "add", selectedDateStr, act_veh, pdfFile.getName());
                    sfe.sendDataToServer();
                    String path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/daily_sheet";
                    sfe.uploadToS3(path, pdfFile.getName(), pdfFile.getAbsolutePath());
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.daily_ts_saved), Toast.LENGTH_LONG).show();
                    mainActivity.onBackPressed();
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.daily_ts_not_saved), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            mainActivity.onBackPressed();
            Toast.makeText(mainActivity, mainActivity.getString(R.string.daily_ts_not_saved), Toast.LENGTH_LONG).show();
        }
        return 0;
    }

    /**
     * Number of pages in the viewer; the next camera photo is named cntr + 1, e.g. after a 2-page
     * sheet the photo goes to 3.jpg.
     */
    private int cntr = 0;
    /**
     * Target file for the camera shot; onActivityResult also uses its path to tell a camera result
     * from a picked file.
     */
    File ts_img_file;

    /**
     * Opens one chooser combining a document picker for images and PDFs with every installed
     * camera app. Each camera intent is told to write into ts_img_file, so the photo ends up on
     * disk without being returned in the result.
     */
    private void showIntentForPDF() {
        File dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dts_dir));
        if (!dest_dir.exists()) {
            dest_dir.mkdirs();
        }
        ts_img_file = new File(dest_dir, String.valueOf(cntr + 1) + ".jpg");
        String[] mimeTypes = {"image/*", "application/pdf"};
        Intent fetchIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fetchIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fetchIntent.setType("*/*");
            fetchIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < 2; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            fetchIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        List<Intent> takePhotos = new ArrayList<>();
        Intent takePhotosIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList = mainActivity.getPackageManager().queryIntentActivities(takePhotosIntent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent intent = new Intent(takePhotosIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setPackage(packageName);
            // From API 24 other apps must receive a content URI through this FileProvider
            // authority, since handing them a file URI fails there; older versions still accept
            // Uri.fromFile.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider", ts_img_file));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ts_img_file));
            }
            takePhotos.add(intent);
        }
        Intent chooserIntent = Intent.createChooser(fetchIntent, getString(R.string.image_source));
        // The camera intents are added as extra entries to the chooser built around the document
        // picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePhotos.toArray(new Parcelable[takePhotos.size()]));
        startActivityForResult(chooserIntent, TS_GALLERY_PICKER);
    }

    /**
     * Treats the result as a camera shot when no intent came back, when the action is
     * ACTION_IMAGE_CAPTURE, or when there is no action and the data is absent or mentions
     * ts_img_file's path. Otherwise the chosen content is copied locally. Either way the image
     * path is added to pics_for_sp and the whole PDF is rebuilt and shown.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == TS_GALLERY_PICKER && resultCode == RESULT_OK) {
            boolean isCamera = true;
            if (intent != null) {
                final String action = intent.getAction();
                if (action == null) {
                    // With no action, a non-null data URI counts as a picked file when it is
                    // empty, one character long, or does not contain ts_img_file's path; null data
                    // leaves it as a camera result.
                    isCamera = intent.getData() != null && (intent.getData().toString().isEmpty() || intent.getData().toString().length() <= 1 || !intent.getData().toString().contains(ts_img_file.getAbsolutePath())) ? false : true;
                } else {
                    isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
            }
            if (!isCamera) {
                final Uri uri = intent.getData();
                try {
                    String auxFile = ts_img_file.getAbsolutePath();
                    // Drops the four-character ".jpg" suffix, e.g. ".../2.jpg" becomes ".../2",
                    // and passes this base path to copyFromUri, which returns the copy's path or
                    // null.
                    auxFile = auxFile.substring(0, auxFile.length() - 4);
                    String destFile = sfe.copyFromUri(uri, auxFile);
                    if (destFile != null) {
                        // Appending always adds a ":::" prefix, which is cut off when the list was
                        // empty. For example "" becomes "/d/1.jpg", and a second image gives
                        // "/d/1.jpg:::/d/2.jpg".
                        pics_for_sp += ":::" + destFile;
                        String pre_amble = pics_for_sp.substring(0, 3);
                        if (pre_amble.equals(":::")) {
                            pics_for_sp = pics_for_sp.substring(3);
                        }
                        pdfFile = sfe.generatePDF(pics_for_sp, createPDFDestFileName());
                        if (pdfFile != null) {
                            // Pages are not written out again here because their source images are
                            // already listed in pics_for_sp.
                            displayPdf(pdfFile, false);
                        }
                    } else {
                        Toast.makeText(mainActivity, getString(R.string.err_uploading_ts), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_ts), Toast.LENGTH_SHORT).show();
                }
            } else {
                // ts_img_file is only set in showIntentForPDF, so a null here means no target file
                // exists and an error is shown.
                if (ts_img_file != null) {
                    pics_for_sp += ":::" + ts_img_file.getAbsolutePath();
                    String pre_amble = pics_for_sp.substring(0, 3);
                    if (pre_amble.equals(":::")) {
                        pics_for_sp = pics_for_sp.substring(3);
                    }
                    pdfFile = sfe.generatePDF(pics_for_sp, createPDFDestFileName());
                    if (pdfFile != null) {
                        displayPdf(pdfFile, false);
                    }
                } else {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_ts), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The PDF currently on screen, either downloaded or generated; non-null means there is
     * something that save() can store and onBackPressed should ask about.
     */
    File pdfFile;
    /**
     * Renders every page into an ARGB_8888 bitmap at the page's own size. When saveImages is set,
     * each page is also written as 1.jpg, 2.jpg and so on in the page-image folder and appended to
     * pics_for_sp, so pages added later rebuild a PDF that keeps the existing ones. Any exception
     * shows an error instead of the viewer.
     */
    private void displayPdf(File image, boolean saveImages) {
        try {
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
            if (fileDescriptor == null) return;
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
            int numPages = pdfRenderer.getPageCount();
            bmPDFArray = new Bitmap[numPages];
            File dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dts_dir));
            if (!dest_dir.exists()) {
                dest_dir.mkdirs();
            }
            for (int i = 0; i < numPages; i++) {
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                bmPDFArray[i] = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bmPDFArray[i], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                if (saveImages) {
                    File writeImage = new File(dest_dir.getAbsolutePath(), (i + 1) + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(writeImage)) {
                        bmPDFArray[i].compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    pics_for_sp = pics_for_sp + ":::" + writeImage.getAbsolutePath();
                }
            }
            pdfRenderer.close();
            rlUploadClick.setVisibility(View.INVISIBLE);
            rlPDF.setVisibility(View.VISIBLE);
            // The last page is shown so a newly added page is visible at once, and setting cntr to
            // the page count keeps the next photo from overwriting an existing page image.
            currImage = numPages - 1;
            ivPdfViewer.setImageBitmap(bmPDFArray[currImage]);
            tvPgNo.setText(currImage + 1 + "/" + bmPDFArray.length);
            if (bmPDFArray.length > 1) {
                ibLeft.setVisibility(View.VISIBLE);
                ibRight.setVisibility(View.VISIBLE);
            } else {
                ibLeft.setVisibility(View.INVISIBLE);
                ibRight.setVisibility(View.INVISIBLE);
            }
            cntr = numPages;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.err_displaying_pdf_ts), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Date picker bound to the activity's day fields. The no-argument constructor leaves mainAct
     * null, so onCreateDialog then takes the hosting activity instead.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private DailyTimesheet mainAct;

        public DatePickerFragment() {

        }

        public DatePickerFragment(AppCompatActivity mainAct) {
            this.mainAct = (DailyTimesheet) mainAct;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mainAct == null) mainAct = (DailyTimesheet) getActivity();
            return new DatePickerDialog(mainAct, this, mainAct.myYear, mainAct.myMonthInt, mainAct.myDate);
        }

        /**
         * Two-digit years are moved into the 2000s (e.g. 24 becomes 2024). The chosen day then
         * recomputes selectedDate, reloads that day's sheet and clears the pending image list.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (year < 100)
                year += 2000;
            mainAct.myYear = year;
            mainAct.myMonthInt = month;
            mainAct.myDate = day;
            mainAct.updateDateDisp();
            mainAct.fetchDailyDTSForSelectedDate();
            mainAct.pics_for_sp = "";
        }
    }

    /**
     * Builds UTC midnight for the chosen day, e.g. 5 Mar 2024 becomes 2024-03-05T00:00Z. The
     * formatter is cloned and set to UTC so the label does not fall back to 4 Mar in zones behind
     * UTC. The shared df_d_MMM_yyyy keeps its local zone for other uses.
     */
    private void updateDateDisp() {
        cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.set(myYear, myMonthInt, myDate, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        selectedDate = cal.getTimeInMillis();
        DateFormat df_utc = (DateFormat) df_d_MMM_yyyy.clone();
        df_utc.setTimeZone(cal.getTimeZone());
        String date = df_utc.format(cal.getTimeInMillis());
        tvDate.setText(date);
    }

    /**
     * The sheet is fetched on the thread pool rather than the default serial executor.
     */
    private void fetchDailyDTSForSelectedDate() {
        new fetchDailyTSImage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Downloads the stored sheet for act_veh and selectedDate. The result "success" with a null
     * dest_dir means the day has no sheet, "success" with a file means the download finished, and
     * "fail" means it threw. onPostExecute shows either the pages or the upload area.
     */
    private class fetchDailyTSImage extends AsyncTask<String, Void, String> {
        String s3_path = "";
        FileOutputStream fileOS = null;
        File dest_dir;

        @Override
        protected void onPreExecute() {
            // The progress dialog is kept in the activity field pd so onPostExecute can cancel it.
            pd = new ProgressDialog(mainActivity);
            pd.setMessage(mainActivity.getString(R.string.pd_loading_img));
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String image = dbInter.fetchDailyTSImage(act_veh, selectedDate);
            if (!image.isEmpty()) {
                s3_path = mainActivity.getString(R.string.s3_image_url_main) + "org_" + org_id + "/user_" + user_id + "/daily_sheet/" + image;
                // The file name is appended directly to the folder resource string, so any path
                // separator must already be part of that string.
                dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dir) + image);
                BufferedInputStream in = null;
                try {
                    URL url = new URL(s3_path);
                    in = new BufferedInputStream(url.openStream());
                    fileOS = new FileOutputStream(dest_dir);
                    byte data[] = new byte[1024];
                    int byteContent;
                    // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                    // read in each pass.
                    while ((byteContent = in.read(data, 0, 1024)) != -1) {
                        fileOS.write(data, 0, byteContent);
                    }
                    fileOS.flush();
                    in.close();
                    fileOS.close();
                    return "success";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "fail";
                } finally {
                    try { if (in != null) in.close(); } catch (IOException ignored) { }
                    try { if (fileOS != null) fileOS.close(); } catch (IOException ignored) { }
                }
            }
            // Reached only when the database has no file name, leaving dest_dir null so
            // onPostExecute shows the upload area without an error.
            return "success";
        }

        /**
         * A successful download becomes pdfFile and is rendered with saveImages set, so its pages
         * are extracted for any later additions.
         */
        @Override
        protected void onPostExecute(String result) {
            pd.cancel();
            if (result.equals("success") && dest_dir != null) {
                pdfFile = dest_dir;
                displayPdf(dest_dir, true);
            } else {
                pdfFile = null;
                if (result.equals("fail")) {
                    Toast.makeText(mainActivity, getString(R.string.err_displaying_pdf_ts), Toast.LENGTH_LONG).show();
                }
                rlPDF.setVisibility(View.INVISIBLE);
                rlUploadClick.setVisibility(View.VISIBLE);
            }
        }
    }

    private class deleteImageFromS3 extends AsyncTask<String, Void, Void> {
        /**
         * Removes the remote object named by params[0] under the daily_sheet prefix, off the UI
         * thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            sfe.deleteFromS3(mainActivity.getString(R.string.s3_only_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/daily_sheet/" + params[0]);
            return null;
        }
    }

    /**
     * Spinner adapter that shows vehicle names resolved from the database, with the matching
     * bitmap when one exists. vehid and pic_bmp are read by the same position, so pic_bmp must be
     * at least as long as vehid.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehid = new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

        public MyAdapter(Context context, int resourceId, ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
            super(context, resourceId, vehid);
            this.vehid = vehid;
            this.pic_bmp = pic_bmp;
        }

        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a fresh closed-spinner row on every call, since cnvtView is not reused.
         */
        public View getCustomView(int position, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpin = inflater.inflate(R.layout.custom_active_veh_spinner, prnt, false);
            TextView main_text = (TextView) mySpin.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView lefticon = (ImageView) mySpin.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    lefticon.setImageBitmap(bmp);
                    lefticon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    lefticon.setAdjustViewBounds(true);
                }
            }
            return mySpin;
        }

        /**
         * Same as getCustomView but with the dropdown row layout.
         */
        public View getCustomDropdownView(int position, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpin = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, prnt, false);
            TextView main_text = (TextView) mySpin.findViewById(R.id.textViewActiveVeh);
            main_text.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            ImageView lefticon = (ImageView) mySpin.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    lefticon.setImageBitmap(bmp);
                    lefticon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    lefticon.setAdjustViewBounds(true);
                }
            }
            return mySpin;
        }
    }

    /**
     * Builds the PDF path from the chosen day, the vehicle name and the user name in the PDF
     * folder, creating the folder if needed. For example day 5 Mar 2024, vehicle "Truck 7" and
     * user "a.b c" give ".../5_Mar_2024_Truck_7_adotb_c.pdf". cal is in UTC, so the date parts
     * match the selected day, and the month name follows the default locale.
     */
    private String createPDFDestFileName() {
        File dest_dir = new File(mainActivity.getExternalFilesDir(null), getString(R.string.img_storage_pdf_dir));
        if (!dest_dir.exists()) {
            dest_dir.mkdirs();
        }
        String cal_date = cal.get(Calendar.DATE) + "_" + cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + "_" + cal.get(Calendar.YEAR);
        String act_veh_auth = dbInter.getVehNameFromVehID(act_veh).replace(" ", "_");
        String user = dbInter.getUserName().replace(" ", "_").replace(".", "dot");
        return dest_dir.getAbsolutePath() + "/" + cal_date + "_" + act_veh_auth + "_" + user + ".pdf";
    }

    /**
     * An unsaved PDF triggers the save prompt. No PDF on a first-run visit, when the organisation
     * requires the sheet, triggers the quit prompt. Every other case leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (pdfFile != null && !saveClicked) {
            DialogFragment askSave = new AskSaveDialogFragment(mainActivity);
            askSave.show(getSupportFragmentManager().beginTransaction(), "save alert");
        } else if (pdfFile == null && firstDTS && dbInter.getOrgDTSRequired()) {
            DialogFragment askQuit = new AskQuitDialogFragment(mainActivity);
            askQuit.show(getSupportFragmentManager().beginTransaction(), "quit alert");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirms leaving on a first run without a sheet.
     */
    public static class AskQuitDialogFragment extends DialogFragment {
        private DailyTimesheet parentAct;

        public AskQuitDialogFragment() {

        }

        public AskQuitDialogFragment(AppCompatActivity mainActivity) {
            parentAct = (DailyTimesheet) mainActivity;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.exit_ask));
            builder.setMessage(getString(R.string.exit_without_uploading));

            // Exiting stores the current time as the last fill and queues a notification naming
            // the user and today's local date. It clears firstDTS before calling onBackPressed
            // again, so that call passes the quit branch.
            builder.setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    SharedPreferences.Editor spSettingsEdit = parentAct.spSettings.edit();
                    spSettingsEdit.putLong(getString(R.string.SPCLastDailySheetFilled), System.currentTimeMillis());
                    spSettingsEdit.apply();

                    String msg = parentAct.dbInter.getUserName() + " " + parentAct.getString(R.string.dts_not_filled_noti_msg) + " " +
                            parentAct.df_d_MMM_yyyy.format(parentAct.midnight_cal.getTimeInMillis());
                    parentAct.dbInter.addToSyncTable(parentAct.getString(R.string.noti_table), "add", parentAct.user_id, msg, "DTS");
                    parentAct.sfe.sendDataToServer();
                    parentAct.firstDTS = false;
                    parentAct.mainActivity.onBackPressed();
                    dismiss();
                }
            });

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Offered when a PDF is on screen but not yet saved.
     */
    public static class AskSaveDialogFragment extends DialogFragment {
        private DailyTimesheet parentAct;

        public AskSaveDialogFragment() {

        }

        public AskSaveDialogFragment(AppCompatActivity mainActivity) {
            parentAct = (DailyTimesheet) mainActivity;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.exit_ask));
            builder.setMessage(getString(R.string.save_and_exit));

            builder.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // save() navigates back on its own after storing the sheet.
                    parentAct.save();
                    dismiss();
                }
            });

            // Both branches set saveClicked so the next back press is not asked again. On a first
            // run the quit dialog follows instead of leaving directly.
            builder.setNegativeButton(getString(R.string.dont_save), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (parentAct.firstDTS) {
                        parentAct.saveClicked = true;
                        DialogFragment askQuit = new AskQuitDialogFragment(parentAct);
                        askQuit.show(getFragmentManager().beginTransaction(), "quit alert");
                    } else {
                        parentAct.saveClicked = true;
                        parentAct.mainActivity.onBackPressed();
                        dismiss();
                    }
                }
            });
            return builder.create();
        }
    }

    /**
     * Confirms deleting the shown sheet. If the fragment was created without an activity, it uses
     * the hosting activity instead.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        private DailyTimesheet parentAct;

        public DeleteDialogFragment() {

        }

        public DeleteDialogFragment(AppCompatActivity mainActivity) {
            parentAct = (DailyTimesheet) mainActivity;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (parentAct == null)
                parentAct = (DailyTimesheet) getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.delete_ts));
            builder.setMessage(getString(R.string.delete_ts_msg));

            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Deletion runs at once from the button; the screen returns to the upload
                    // area.
                    parentAct.deleteDailyTS();
                }
            });

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            return builder.create();
        }
    }
}
