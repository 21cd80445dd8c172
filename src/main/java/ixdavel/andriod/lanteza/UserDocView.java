/*
 * Lets a user view, build and edit one stored document for a user. The document is either a
 * multi-page PDF assembled from picked or photographed images, or a single license or DOT card
 * image with a few title/value fields. onCreate reads the intent extras, turns any saved base64
 * text file back into an image or PDF, and renders it. showIntentForPDF and onActivityResult add
 * pages through a chooser that combines document pickers with camera apps, and each addition
 * regenerates the PDF through LanteZaEngine. save() writes the document locally and to S3,
 * rewrites the matching JSON in the database and queues a sync; delete() removes it the same way.
 * Custom fields live in the parallel img_keys and img_vals lists, which are shared with the dialog
 * fragments and the list adapter.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDocView extends AppCompatActivity {

    /**
     * Holds the same object as this, set first in onCreate; the nested dialog fragments and the
     * adapter reach the activity's context and views through it.
     */
    private UserDocView mainActivity;
    /**
     * Engine that does the PDF generation, thumbnail decoding, URI copying and S3 upload and
     * delete work for this screen.
     */
    private LanteZaEngine sfe;
    private ImageView ivImgView;
    private ImageButton ibLeft;
    private ImageButton ibRight;
    private ListView docList;
    private TextView tvAddPhoto;
    private EditText edName;
    private Button addPages;
    /**
     * Starts as the path passed in the extras; when there is no usable file it is replaced by a
     * storage directory ending in "/". Later code calls getParent on a File built from it, so an
     * existing file path yields its folder and a directory path yields the folder above it.
     */
    private String img_path;
    /**
     * Index into bmPDFArray of the page now shown; the arrow buttons move it and displayPdf resets
     * it to the last page.
     */
    private int currImage = 0;
    /**
     * One bitmap per rendered PDF page, filled by displayPdf; the left and right buttons read from
     * it by index.
     */
    private Bitmap[] bmPDFArray;
    /**
     * Target file for the next camera capture, named from the document counter plus one with a
     * ".jpg" suffix. Its path without the last four characters is also the base name used when
     * copying a picked URI.
     */
    private File ud_img_file;
    /**
     * Request code that onActivityResult matches to recognise the result of the picker/camera
     * chooser.
     */
    private final int TS_GALLERY_PICKER = 9;
    /**
     * Height of one custom field row in dp; populateFields multiplies it by the row count, so 3
     * rows ask for 120 dp before density scaling.
     */
    private final int customFieldHeight = 40;
    private DatabaseInterface dbInter;
    /**
     * Filled by save() with the documents JSON when the user id is "new", so no database row is
     * written for that case; being public static, it still holds the value after this activity
     * finishes.
     */
    public static String addDocsuser;
    /**
     * The pieces of the current document joined with ":::" between paths; generatePDF receives the
     * whole string every time, so the PDF is rebuilt from all pieces.
     */
    private String pics_for_sp = "";
    /**
     * The user's existing {"All_Documents":[...]} JSON from the extras; save() and delete()
     * rebuild a fresh copy from it rather than editing it in place.
     */
    private String ad_json;
    private String user_id;
    /**
     * JSON from the "additional_docs" extra, read only in save() when the user id is "new".
     */
    private String img_newval;
    private SharedPreferences.Editor spPDFImagesEdit;
    private SharedPreferences spPDFImages;
    /**
     * Name of the document being edited; null or empty means a new document. It is also compared
     * against the license and DOT card names to pick the mode.
     */
    private String old_img_name;
    /**
     * Field titles, kept index-aligned with img_vals so entry j of one pairs with entry j of the
     * other in the list and in the saved JSON.
     */
    private ArrayList<String> img_keys;
    private ArrayList<String> img_vals;
    private ArrayList<String> img_names;
    /**
     * Screen width in pixels, used as the width of the custom field list.
     */
    private int width;
    /**
     * isLic and isDOT are set at most one at a time in onCreate and switch the screen into
     * single-image mode.
     */
    private boolean isLic;
    private boolean isDOT;
    /**
     * Path of a license or DOT image picked or captured in this session; a non-empty value tells
     * save() to copy that file into place and upload it.
     */
    private String new_lic_dot_img_path;
    /**
     * The PDF shown on screen, either generated from pics_for_sp or decoded from a saved text
     * file; save() encodes this file.
     */
    private File pdfFile;
    /**
     * Set from the stored payment status; save() runs only when it is true.
     */
    private boolean paidUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the database, engine, layout and preferences before any extras are read, since
        // the code below uses all of them.
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(this);
        sfe = new LanteZaEngine(mainActivity);
        setContentView(R.layout.user_doc_view);
        // This preferences file holds the running counter that names camera captures (see
        // showIntentForPDF).
        spPDFImages = mainActivity.getSharedPreferences(getString(R.string.SPPDFImages), MODE_PRIVATE);
        spPDFImagesEdit = spPDFImages.edit();
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in pixels of the default display, later used for the field list's layout width.
        width = metrics.widthPixels;
        //**Payment status check.
        String paymentStatus = dbInter.getPaymentStatusStatus();
        // Only the exact string "paid" unlocks saving; any other value, including null or empty,
        // shows the subscribe popup now and again when save is pressed.
        if (paymentStatus != null && !paymentStatus.isEmpty() && paymentStatus.equals("paid"))
            paidUser = true;
        else {
            // The popup does not block the screen: viewing and editing stay possible, but
            // onOptionsItemSelected refuses to save.
            new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_docs)).show(getSupportFragmentManager(),"Trial Err");
        }
        //**Retrieve the extras given with the intent.
        Bundle extras = getIntent().getExtras();
        // These keys must match what the calling screen put into the intent; img_key and img_val
        // carry an existing document's fields.
        old_img_name = extras.getString("img_name");
        img_path = extras.getString("img_path");
        img_keys = extras.getStringArrayList("img_key");
        img_vals = extras.getStringArrayList("img_val");
        ad_json = extras.getString("ad_json");
        user_id = extras.getString("user_id");
        img_newval = extras.getString("additional_docs");
        img_names = extras.getStringArrayList("img_names");
        //**Action bar.
        final ActionBar actionBar = getSupportActionBar();
        // Turns on the Up arrow, which onOptionsItemSelected routes to onBackPressed without
        // saving.
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        //**Set up views.
        edName = (EditText) findViewById(R.id.editTextImgName);
        ivImgView = (ImageView) findViewById(R.id.ivImage);
        tvAddPhoto = (TextView)findViewById(R.id.textViewAddPhoto);
        docList = (ListView) findViewById(android.R.id.list);
        ibLeft = (ImageButton) findViewById(R.id.ibLeft);
        ibRight = (ImageButton) findViewById(R.id.ibRight);
        addPages = (Button) findViewById(R.id.btnAddPages);
        Button addcustomfield = (Button) findViewById(R.id.buttonAddFields);
        // The name field is filled even for license and DOT cards, whose names are then compared
        // to choose the mode.
        edName.setText(old_img_name);
        // License and DOT card documents keep their fixed name and cannot gain pages or new
        // fields; their existing fields can still be edited from the list.
        if (old_img_name != null && (old_img_name.equals(getString(R.string.license)) || old_img_name.equals(getString(R.string.dot_card)))) {
            edName.setEnabled(false);
            addPages.setVisibility(View.INVISIBLE);
            addcustomfield.setVisibility(View.INVISIBLE);
            if (old_img_name.equals(getString(R.string.license)))
                isLic = true;
            else if (old_img_name.equals(getString(R.string.dot_card)))
                isDOT = true;
        }
        //**Get img path.
        if (img_path != null && !img_path.isEmpty()) {
            // Any path containing "txt" or "TXT" anywhere is treated as a saved base64 text file
            // like the one save() writes.
            if (img_path.contains("txt") || img_path.contains("TXT")) {
                try {
                    File f = new File(img_path);
                    if (f.isFile()) {
                        FileInputStream fin = new FileInputStream(f);
                        BufferedReader ins = new BufferedReader(new InputStreamReader(fin));
                        StringBuilder text = new StringBuilder();
                        String s;
                        // readLine drops line breaks, which also joins the base64 body that
                        // Base64.DEFAULT split across lines when save() wrote it.
                        while ((s = ins.readLine()) != null)
                            text.append(s);
                        ins.close();
                        String txt_raw_base64 = text.toString();
                        // Text without both "data" and "base64" is not a data URI, so the else
                        // branch below treats the document as empty.
                        if (txt_raw_base64.contains("data") && txt_raw_base64.contains("base64")) {
                            // For text "data:application/pdf;base64,QUJD", indexOf("data")+5 skips
                            // "data:", so the type is "application/pdf;" (up to "base64"), and the
                            // body starts 7 characters after "base64,", giving "QUJD".
                            String base64_dec_type = txt_raw_base64.substring(txt_raw_base64.indexOf("data")+5, txt_raw_base64.indexOf("base64"));
                            if (base64_dec_type.contains("image") || base64_dec_type.contains("pdf")) {
                                String txt_base64 = txt_raw_base64.substring(txt_raw_base64.indexOf("base64,")+7);
                                // When the last 12 characters contain "scrollbar", the last 13
                                // characters are cut off before decoding.
                                if (txt_base64.substring(txt_base64.length()-12).contains("scrollbar"))
                                    txt_base64 = txt_base64.substring(0, txt_base64.length()-13);
                                // Flag 0 is Base64.DEFAULT, which accepts the line breaks that
                                // save() writes.
                                byte[] pdfAsBytes = Base64.decode(txt_base64,0);
                                if (base64_dec_type.contains("image")) {
                                    // The new file name replaces the last four characters of the
                                    // text path (its ".txt") with a dot and whatever follows "/"
                                    // in the parsed type.
                                    String ud_img_pth = img_path.substring(0,img_path.length()-4)+"."+base64_dec_type.substring(base64_dec_type.indexOf("/")+1);
                                    File uuf = new File(ud_img_pth);
                                    OutputStream uuos = new FileOutputStream(uuf);
                                    uuos.write(pdfAsBytes);
                                    uuos.close();
                                    pics_for_sp = ud_img_pth;
                                    // A decoded image is written to disk and becomes the first
                                    // entry in pics_for_sp, then wrapped into a PDF so the page
                                    // viewer can show it.
                                    File pdf = sfe.generatePDF(ud_img_pth, createPDFDestFileName());
                                    pdfFile = pdf;
                                    if (pdf != null)
                                        displayPdf(pdf);
                                    else
                                        Toast.makeText(mainActivity,mainActivity.getString(R.string.user_img_load_err),Toast.LENGTH_SHORT).show();
                                }
                                else if (base64_dec_type.contains("pdf")) {
                                    // A decoded PDF is written beside the text file with a ".pdf"
                                    // suffix and shown directly, without regeneration.
                                    String ud_img_pth = img_path.substring(0,img_path.length()-4)+".pdf";
                                    File uuf = new File(ud_img_pth);
                                    OutputStream uuos = new FileOutputStream(uuf);
                                    uuos.write(pdfAsBytes);
                                    uuos.close();
                                    pics_for_sp = ud_img_pth;
                                    pdfFile = uuf;
                                    displayPdf(uuf);
                                }
                            }
                        } else {
                            // The text file is not a data URI: no pages exist yet, so tapping the
                            // image opens the chooser, and img_path becomes the storage directory
                            // for new files.
                            addPages.setVisibility(View.INVISIBLE);
                            ivImgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showIntentForPDF();
                                }
                            });
                            // Folder layout: license and DOT images go under user_<id>/lic and
                            // user_<id>/dot, all other documents under a shared "documents"
                            // folder; each path ends with "/".
                            if (isLic)
                                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/lic"+"/";
                            else if (isDOT)
                                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/dot"+"/";
                            else
                                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"documents"+"/";
                        }
                    } else {
                        // The text path does not point to an existing file, so the screen starts
                        // empty, just like the branch above.
                        addPages.setVisibility(View.INVISIBLE);
                        ivImgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showIntentForPDF();
                            }
                        });
                        if (isLic)
                            img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/lic"+"/";
                        else if (isDOT)
                            img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/dot"+"/";
                        else
                            img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"documents"+"/";
                    }
                } catch (Exception e) {
                    // Read or decode failures are only logged; the screen stays empty with the
                    // placeholder text.
                    e.printStackTrace();
                }
            }
            else if (isLic || isDOT) {
                // A license or DOT image is shown as a thumbnail; tapping it opens the chooser to
                // replace it.
                displayImg(img_path);
                ivImgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showIntentForPDF();
                    }
                });
            } else {
                // Any other path is a plain image that becomes the first page; it is wrapped into
                // a PDF at the temp path from createPDFDestFileName.
                pics_for_sp = img_path;
                File pdf = sfe.generatePDF(img_path, createPDFDestFileName());
                pdfFile = pdf;
                if (pdf != null)
                    displayPdf(pdf);
                else
                    Toast.makeText(mainActivity,mainActivity.getString(R.string.user_img_load_err),Toast.LENGTH_SHORT).show();
            }
        } else {
            // No path at all: a blank new document, so pages are added by tapping the image rather
            // than the Add pages button.
            addPages.setVisibility(View.INVISIBLE);
            if (isLic)
                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/lic"+"/";
            else if (isDOT)
                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/dot"+"/";
            else
                img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"documents"+"/";
            ivImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIntentForPDF();
                }
            });
        }
        //**Populate fields if it is an existing pdf being edited.
        if (img_keys != null && img_keys.size() > 0)
            populateFields();
        else {
            img_keys = new ArrayList<>();
            img_vals = new ArrayList<>();
        }
        //**Listeners.
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward and stops at the last page; there is no wrap-around.
                if (currImage < bmPDFArray.length - 1) {
                    currImage++;
                    ivImgView.setImageBitmap(bmPDFArray[currImage]);
                }
            }
        });
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page back and stops at the first page.
                if (currImage > 0) {
                    currImage--;
                    ivImgView.setImageBitmap(bmPDFArray[currImage]);
                }
            }
        });
        addPages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds another page through the same chooser the image tap uses.
                showIntentForPDF();
            }
        });
        addcustomfield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog in add mode, which appends a new title/value pair.
                new AddCustomFieldsDialogFragment(mainActivity).show(getSupportFragmentManager(), "add custom");
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and inflated again each time, so the mode flags set in onCreate
        // decide which items show.
        MenuInflater menuInflater = getMenuInflater();
        menu.clear();
        // License and DOT card documents get only Save; other documents also get Delete.
        if (isLic || isDOT)
            menuInflater.inflate(R.menu.save_menu, menu);
        else
            menuInflater.inflate(R.menu.delete_save_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up leaves without saving; nothing is written to disk or the database.
            onBackPressed();
        } else if (id == R.id.action_delete)
            new AskDeleteDialogFragment(mainActivity).show(getSupportFragmentManager().beginTransaction(), "del alert");
        else if (id == R.id.action_save) {
            // Save is refused for unpaid users with the same subscribe popup shown in onCreate.
            if (paidUser)
                save();
            else
                new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_docs)).show(getSupportFragmentManager(),"Trial Err");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the custom field list below the Add pages button, sized to hold every row.
     */
    private void populateFields() {
        docList.setVisibility(View.VISIBLE);
        // Height is rows × 40 dp in pixels: 3 rows on a density of 2.0 give (int)(120 × 2 + 0.5) =
        // 240 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, getDipsFromPixel(((float) img_keys.size() * customFieldHeight), mainActivity));
        // Margins of 20, 25 and 20 dp on the left, top and right.
        lp.setMargins(getDipsFromPixel(20, mainActivity),getDipsFromPixel(25, mainActivity),getDipsFromPixel(20, mainActivity),0);
        lp.addRule(RelativeLayout.BELOW, addPages.getId());
        docList.setLayoutParams(lp);
        // The adapter is given the activity's own lists, so changes made by the dialog appear once
        // populateFields runs again.
        DocListAdapter adapter = new DocListAdapter(mainActivity, R.layout.list_custom_parts, img_keys, img_vals);
        docList.setAdapter(adapter);
    }

    /**
     * Prepares a fresh capture file and opens a chooser that offers image/PDF pickers alongside
     * every camera app; the result arrives in onActivityResult.
     */
    private void showIntentForPDF() {
        File img_folder = new File(img_path);
        SharedPreferences prefs = spPDFImages;
        // The next file number is the stored counter plus one: a counter of 4 gives "5.jpg" in the
        // parent of img_path. The counter is stored only after a non-license page is added, so a
        // cancelled pick reuses the same name.
        int ud_img_num = prefs.getInt(mainActivity.getString(R.string.SPCUserDocCntr), 0)+1;
        ud_img_file = new File(img_folder.getParent(), (ud_img_num)+".jpg");
        // Creates the folder first, so a camera app can write its output file into it.
        if (!ud_img_file.getParentFile().exists())
            ud_img_file.getParentFile().mkdirs();
        String[] supportedMimeTypes = {"image/*" , "application/pdf"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int len = 0; len < supportedMimeTypes.length; len++) { mimeTypesStr += supportedMimeTypes[len] + "|"; }
            intent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
        }
        //**Camera intent.
        List<Intent> intents = new ArrayList<>();
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Builds one explicit capture intent per installed camera activity, each pointing
        // EXTRA_OUTPUT at ud_img_file.
        List<ResolveInfo> listCam = mainActivity.getPackageManager().queryIntentActivities(takePhotoIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent cam = new Intent(takePhotoIntent);
            cam.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            cam.setPackage(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                cam.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider", ud_img_file));
            else
                cam.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ud_img_file));
            intents.add(cam);
        }
        //**Chooser intent.
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.image_source));
        //**Finally add all the other intents.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
        //**Start activity.
        startActivityForResult(chooserIntent, TS_GALLERY_PICKER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Handles only this screen's chooser; cancelled or failed results change nothing.
        if (requestCode == TS_GALLERY_PICKER && resultCode == RESULT_OK) {
            // The result counts as a camera capture unless shown otherwise. A null intent, which
            // camera apps often return when given EXTRA_OUTPUT, stays a capture. An intent with an
            // action is a capture only if the action is ACTION_IMAGE_CAPTURE. With no action, a
            // data URI that is empty, one character long, or does not contain ud_img_file's path
            // means a picked file.
            boolean isImageFromCamera = true;
            if (imageReturnedIntent != null) {
                String action = imageReturnedIntent.getAction();
                if (action != null)
                    isImageFromCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                else if (imageReturnedIntent.getData() != null && (imageReturnedIntent.getData().toString().isEmpty() || imageReturnedIntent.getData().toString().length() <= 1 ||
                        !imageReturnedIntent.getData().toString().contains(ud_img_file.getAbsolutePath()))) {
                    isImageFromCamera = false;
                }
            }
            if (!isImageFromCamera) {
                final Uri selectedImageUri = imageReturnedIntent.getData();
                try {
                    String ud_img_pth = ud_img_file.getAbsolutePath();
                    // Copies the picked content to local storage, passing the capture path without
                    // its last four characters as the base name; a null return means the copy
                    // failed.
                    String cpd_img_pth = sfe.copyFromUri(selectedImageUri, ud_img_pth.substring(0,ud_img_pth.length()-4));
                    if (cpd_img_pth != null) {
                        if (isLic || isDOT) {
                            // License and DOT images are only displayed and remembered here;
                            // copying and upload happen in save().
                            new_lic_dot_img_path = displayImg(cpd_img_pth);
                        } else {
                            // Appends the new path, and a leading ":::" is dropped when the list
                            // was empty: "" + ":::" + "/d/5.jpg" becomes "/d/5.jpg". The PDF is
                            // then rebuilt from all pieces.
                            pics_for_sp = pics_for_sp+":::"+cpd_img_pth;
                            if (pics_for_sp.substring(0,3).equals(":::"))
                                pics_for_sp = pics_for_sp.substring(3);
                            File pdf = sfe.generatePDF(pics_for_sp, createPDFDestFileName());
                            pdfFile = pdf;
                            if (pdf != null)
                                displayPdf(pdf);
                            // Stores the counter that named this file, so the next capture gets a
                            // new name instead of overwriting this page.
                            int ud_img_num = spPDFImages.getInt(mainActivity.getString(R.string.SPCUserDocCntr), 0)+1;
                            spPDFImagesEdit.putInt(mainActivity.getString(R.string.SPCUserDocCntr), ud_img_num);
                            spPDFImagesEdit.apply();
                        }
                    } else
                        Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any failure while copying or generating ends in the same upload error toast.
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A camera capture is already written to ud_img_file, so it is used directly with
                // no copy.
                if (ud_img_file != null) {
                    if (isLic || isDOT) {
                        new_lic_dot_img_path = displayImg(ud_img_file.getAbsolutePath());
                    } else {
                        // Same append, regenerate and store-counter steps as the picked-file
                        // branch above.
                        pics_for_sp = pics_for_sp+":::"+ud_img_file.getAbsolutePath();
                        if (pics_for_sp.substring(0,3).equals(":::"))
                            pics_for_sp = pics_for_sp.substring(3);
                        File pdf = sfe.generatePDF(pics_for_sp, createPDFDestFileName());
                        pdfFile = pdf;
                        if (pdf != null)
                            displayPdf(pdf);
                        int ud_img_num = spPDFImages.getInt(mainActivity.getString(R.string.SPCUserDocCntr), 0) + 1;
                        spPDFImagesEdit.putInt(mainActivity.getString(R.string.SPCUserDocCntr), ud_img_num);
                        spPDFImagesEdit.apply();
                    }
                } else
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves according to the mode: license and DOT card images go to fixed names and their own
     * JSON column, other documents become a base64 text file plus an All_Documents entry. A
     * changed row is then queued for sync and the activity finishes.
     */
    private void save() {
        String img_name = edName.getText().toString();
        // A blank name stops the save with a toast and keeps the screen open.
        if (!img_name.isEmpty()) {
            // The organisation id becomes part of every S3 key built below.
            int orgID = dbInter.getOrgID();
            // These flags record which table a successful update touched; the sync step at the end
            // reads them.
            boolean isAnyUserSynced = false;
            boolean isAllUsersSynced = false;
            if (isLic) {
                // The license is stored under a fixed name, whatever the name field holds.
                img_name = mainActivity.getString(R.string.lic_img_name);
                String ext = "";
                if (!img_path.isEmpty() || !new_lic_dot_img_path.isEmpty()) {
                    // S3 folder for this user's license image, under org_<org>/user_<id>/license.
                    String s3_bucket_path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + user_id + "/license";
                    String new_img_path = img_path;
                    if (new_lic_dot_img_path != null && !new_lic_dot_img_path.isEmpty()) {
                        // The extension includes its dot: "/d/5.jpg" gives ".jpg". The new image
                        // is copied to the lic folder as the fixed name plus that extension.
                        ext = new_lic_dot_img_path.substring(new_lic_dot_img_path.lastIndexOf("."));
                        new_img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/lic"+"/"+img_name+ext;
                        File file1  = new File(new_lic_dot_img_path);
                        File file2 = new File(new_img_path);
                        if (!file2.getParentFile().exists())
                            file2.getParentFile().mkdirs();
                        try {
                            InputStream in = new FileInputStream(file1);
                            OutputStream out = new FileOutputStream(file2);
                            // Copies the file in chunks of up to 1024 bytes until read returns no
                            // more data.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = in.read(buffer)) > 0)
                                out.write(buffer, 0, length);
                            in.close();
                            out.close();
                            /** Delete old files. */
                            File[] img_names = file2.getParentFile().listFiles();
                            if (img_names != null)
                                for (int fi = 0; fi < img_names.length; fi++)
                                    if (!img_names[fi].getAbsolutePath().contains(img_name+ext))
                                        img_names[fi].delete();
                        } catch(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With no new image, the extension comes from the existing path and that
                        // file is uploaded again.
                        ext = img_path.substring(img_path.lastIndexOf("."));
                    }
                    // Clean up the S3 folder, then upload the image.
                    deleteAllImagesFromS3Key deleteAllImagesFromS3Key = new deleteAllImagesFromS3Key();
                    // The S3 folder clean-up runs on the thread pool, apart from the upload call
                    // that follows it, and is given the new file name along with the folder.
                    deleteAllImagesFromS3Key.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainActivity.getString(R.string.s3_only_root_img_dir)+"/org_"+orgID+"/user_"+user_id+"/license", img_name + ext);
                    sfe.uploadToS3(s3_bucket_path, img_name+ext, new_img_path);
                }
                //**Generate the usr doc json to be saved to the database.
                try {
                    // Builds {"license":[v0,v1,v2]} from the first three field values, with "" for
                    // a null or empty one: values ["A1","","B2"] give {"license":["A1","","B2"]}.
                    JSONObject obj = new JSONObject();
                    JSONArray arr = new JSONArray();
                    if (img_vals.get(0) != null && !img_vals.get(0).isEmpty())
                        arr.put(img_vals.get(0));
                    else
                        arr.put("");
                    if (img_vals.get(1) != null && !img_vals.get(1).isEmpty())
                        arr.put(img_vals.get(1));
                    else
                        arr.put("");
                    if (img_vals.get(2) != null && !img_vals.get(2).isEmpty())
                        arr.put(img_vals.get(2));
                    else
                        arr.put("");
                    String lic_string = "license";
                    obj.put(lic_string, arr);
                    int dbmain;
                    // The signed-in user's own row lives in the user table; any other user is
                    // updated in the all-users table by id. With no extension, the stored image
                    // name is "".
                    if (user_id.equals(dbInter.getUserID())) {
                        if (!ext.isEmpty())
                            dbmain = dbInter.updateUserLicInfo(obj.toString(), mainActivity.getString(R.string.lic_img_name) + ext);
                        else
                            dbmain = dbInter.updateUserLicInfo(obj.toString(), "");
                        // A positive count of changed rows marks the update for sync.
                        if (dbmain > 0)
                            isAnyUserSynced = true;
                        else
                            isAnyUserSynced = false;
                    } else {
                        if (!ext.isEmpty())
                            dbmain = dbInter.updateAllUsersLicInfo(obj.toString(), mainActivity.getString(R.string.lic_img_name) + ext, user_id);
                        else
                            dbmain = dbInter.updateAllUsersLicInfo(obj.toString(), "", user_id);
                        if (dbmain > 0)
                            isAllUsersSynced = true;
                        else
                            isAllUsersSynced = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                }
            } else if (isDOT) {
                // The DOT card follows the license steps, with the dot folder, dot_img_name, the
                // "dot" JSON key and the DOT update calls.
                img_name = mainActivity.getString(R.string.dot_img_name);
                String ext = "";
                if (!img_path.isEmpty() || !new_lic_dot_img_path.isEmpty()) {
                    // S3 folder for this user's DOT card image.
                    String s3_bucket_path = mainActivity.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + user_id + "/dot";
                    String new_img_path = img_path;
                    if (new_lic_dot_img_path != null && !new_lic_dot_img_path.isEmpty()) {
                        ext = new_lic_dot_img_path.substring(new_lic_dot_img_path.lastIndexOf("."));
                        new_img_path = getExternalFilesDir(null) + getString(R.string.user_doc_storage_dir)+"user_"+user_id+"/dot"+"/"+img_name+ext;
                        File file1  = new File(new_lic_dot_img_path);
                        File file2 = new File(new_img_path);
                        if (!file2.getParentFile().exists())
                            file2.getParentFile().mkdirs();
                        try {
                            InputStream in = new FileInputStream(file1);
                            OutputStream out = new FileOutputStream(file2);
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = in.read(buffer)) > 0)
                                out.write(buffer, 0, length);
                            in.close();
                            out.close();
                            /** Delete old files. */
                            File[] img_names = file2.getParentFile().listFiles();
                            if (img_names != null)
                                for (int fi = 0; fi < img_names.length; fi++)
                                    if (!img_names[fi].getAbsolutePath().contains(img_name+ext))
                                        img_names[fi].delete();
                        } catch(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ext = img_path.substring(img_path.lastIndexOf("."));
                    }
                    // Clean up the S3 folder, then upload the image.
                    deleteAllImagesFromS3Key deleteAllImagesFromS3Key = new deleteAllImagesFromS3Key();
                    // Clears the dot S3 folder on the thread pool, given the new file name, apart
                    // from the upload that follows.
                    deleteAllImagesFromS3Key.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainActivity.getString(R.string.s3_only_root_img_dir)+"/org_"+orgID+"/user_"+user_id+"/dot", img_name + ext);
                    sfe.uploadToS3(s3_bucket_path, img_name+ext, new_img_path);
                }
                //**Generate the usr doc json to be saved to the database.
                try {
                    // Builds {"dot":[v0,v1,v2]} the same way as the license JSON.
                    JSONObject obj = new JSONObject();
                    JSONArray arr = new JSONArray();
                    if (img_vals.get(0) != null && !img_vals.get(0).isEmpty())
                        arr.put(img_vals.get(0));
                    else
                        arr.put("");
                    if (img_vals.get(1) != null && !img_vals.get(1).isEmpty())
                        arr.put(img_vals.get(1));
                    else
                        arr.put("");
                    if (img_vals.get(2) != null && !img_vals.get(2).isEmpty())
                        arr.put(img_vals.get(2));
                    else
                        arr.put("");
                    String dot_string = "dot";
                    obj.put(dot_string, arr);
                    int dbmain;
                    // Picks the user table or the all-users table by comparing against the
                    // signed-in user id.
                    if (user_id.equals(dbInter.getUserID())) {
                        if (!ext.isEmpty())
                            dbmain = dbInter.updateUserDOTInfo(obj.toString(), mainActivity.getString(R.string.dot_img_name) + ext);
                        else
                            dbmain = dbInter.updateUserDOTInfo(obj.toString(), "");
                        if (dbmain > 0)
                            isAnyUserSynced = true;
                        else
                            isAnyUserSynced = false;
                    } else {
                        if (!ext.isEmpty())
                            dbmain = dbInter.updateAllUsersDOTInfo(obj.toString(), mainActivity.getString(R.string.dot_img_name) + ext, user_id);
                        else
                            dbmain = dbInter.updateAllUsersDOTInfo(obj.toString(), "", user_id);
                        if (dbmain > 0)
                            isAllUsersSynced = true;
                        else
                            isAllUsersSynced = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    if (!pdfFile.getAbsolutePath().isEmpty()) {
                        // Reads the whole PDF into memory; the buffer is sized to the file length,
                        // and any short reads are collected by the loop.
                        final InputStream in = new FileInputStream(pdfFile);
                        final byte[] fileData = new byte[(int) pdfFile.length()];
                        final ByteArrayOutputStream fileAsStream = new ByteArrayOutputStream();
                        int bytes_read;
                        while ((bytes_read = in.read(fileData)) != -1)
                            fileAsStream.write(fileData, 0, bytes_read);
                        byte[] fileAsBytes = fileAsStream.toByteArray();
                        // img_path may be a file or a folder; the folder is created if it is
                        // missing, and the text file <name>.txt goes next to the file or inside
                        // the folder.
                        File d_file = new File(img_path);
                        if (!d_file.exists())
                            d_file.mkdirs();
                        String pdf_path_base64;
                        if (d_file.isFile())
                            pdf_path_base64 = d_file.getParent()+"/" + img_name + ".txt";
                        else
                            pdf_path_base64 = d_file.getAbsolutePath()+"/" + img_name + ".txt";
                        // Base64.DEFAULT inserts line breaks; onCreate's line-by-line read joins
                        // them again when the file is reopened.
                        String pdfAsBase64 = Base64.encodeToString(fileAsBytes, 0);
                        FileOutputStream fos = new FileOutputStream(pdf_path_base64);
                        OutputStreamWriter osw = new OutputStreamWriter(fos);
                        // Written as a data URI with the "data:" prefix and the "base64," marker,
                        // which is the format onCreate checks for.
                        osw.write("data:application/pdf;base64,"+pdfAsBase64);
                        osw.close();
                        String s3_bucket_path = mainActivity.getString(R.string.s3_root_img_dir)+"/org_"+orgID+"/user_"+user_id+"/Documents";
                        // On a rename, the old local .txt is deleted (and its .pdf too, but only
                        // if the .txt existed), and the old S3 key is removed on the thread pool.
                        if (old_img_name != null && !(old_img_name+".txt").equals(img_name+".txt")) {
                            File f = new File(d_file.getParent(), old_img_name + ".txt");
                            if (f.isFile()) {
                                f.delete();
                                File dbf = new File(d_file.getParent(), old_img_name + ".pdf");
                                if (dbf.isFile())
                                    dbf.delete();
                            }
                            deleteImageFromS3 deleteImageFromS3 = new deleteImageFromS3();
                            deleteImageFromS3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainActivity.getString(R.string.s3_only_root_img_dir)+"/org_"+orgID+"/user_"+user_id+"/Documents/"+old_img_name+".txt");
                        }
                        // Uploads the text file under the user's Documents folder with the current
                        // name.
                        sfe.uploadToS3(s3_bucket_path, img_name + ".txt", pdf_path_base64);
                    }
                    int dbmain = 0;
                    // Rebuilds the documents array. Entries whose text is "null" are dropped, each
                    // entry is named by its first key, the entry named old_img_name is replaced by
                    // the new one under the current name, and all others are copied unchanged.
                    if (ad_json != null && !ad_json.isEmpty()) { //Update the existing 'All Documents' JSONObject
                        JSONObject AllDocumentsJsonObject = new JSONObject();
                        JSONArray new_usr_doc_main_array = new JSONArray();
                        JSONObject ADJsonObject = new JSONObject(ad_json);
                        JSONArray all_documents = ADJsonObject.getJSONArray("All_Documents");
                        for (int i = 0; i < all_documents.length(); i++) {
                            if (all_documents.get(i) != null && !all_documents.getString(i).equals("null")) {
                                JSONObject main_old_object = all_documents.getJSONObject(i);
                                String usr_doc_name = main_old_object.keys().next();
                                if (usr_doc_name.equals(old_img_name)) {
                                    //**Replace with the new object.
                                    JSONObject new_main_object = new JSONObject();
                                    JSONObject new_obj = new JSONObject();
                                    JSONArray new_pdf_Array = new JSONArray();
                                    // Each field becomes {"title":key,"author":value}: keys ["No"]
                                    // and values ["42"] give items [{"title":"No","author":"42"}].
                                    if (img_keys != null && img_keys.size() > 0) {
                                        for (int j = 0; j < img_keys.size(); j++) {
                                            JSONObject new_key_vals = new JSONObject();
                                            new_key_vals.put("title", img_keys.get(j));
                                            new_key_vals.put("author", img_vals.get(j));
                                            new_pdf_Array.put(j, new_key_vals);
                                        }
                                    }
                                    new_obj.put("items", new_pdf_Array);
                                    JSONArray imgs = new JSONArray();
                                    // image ["pdf"] and visible ["1"] are written as the same
                                    // fixed values for every document entry.
                                    imgs.put("pdf");
                                    new_obj.put("image", imgs);
                                    JSONArray visible = new JSONArray();
                                    visible.put("1");
                                    new_obj.put("visible", visible);
                                    new_main_object.put(img_name, new_obj);
                                    new_usr_doc_main_array.put(new_main_object);
                                } else { //**Put in the old object.
                                    new_usr_doc_main_array.put(main_old_object);
                                }
                            }
                        }
                        // A document without an old name is new, so it is appended at the end of
                        // the array instead of replacing an entry.
                        if (old_img_name == null || old_img_name.isEmpty()) { //**Add the new image directly only if it is not an existing image.
                            JSONObject new_main_object = new JSONObject();
                            JSONObject new_obj = new JSONObject();
                            JSONArray new_pdf_Array = new JSONArray();
                            if (img_keys != null && img_keys.size() > 0) {
                                for (int j = 0; j < img_keys.size(); j++) {
                                    JSONObject new_key_vals = new JSONObject();
                                    new_key_vals.put("title", img_keys.get(j));
                                    new_key_vals.put("author", img_vals.get(j));
                                    new_pdf_Array.put(j, new_key_vals);
                                }
                            }
                            new_obj.put("items", new_pdf_Array);
                            JSONArray pdf = new JSONArray();
                            pdf.put("pdf");
                            new_obj.put("image", pdf);
                            JSONArray visible = new JSONArray();
                            visible.put("1");
                            new_obj.put("visible", visible);
                            new_main_object.put(img_name, new_obj);
                            new_usr_doc_main_array.put(new_main_object);
                        }
                        AllDocumentsJsonObject.put("All_Documents", new_usr_doc_main_array);
                        // Stores the rebuilt JSON in the user table for the signed-in user,
                        // otherwise in the all-users row for user_id.
                        if (user_id.equals(dbInter.getUserID())) {
                            dbmain = dbInter.updateUserAllDocuments(AllDocumentsJsonObject.toString());
                            if (dbmain > 0)
                                isAnyUserSynced = true;
                            else
                                isAnyUserSynced = false;
                        } else {
                            dbmain = dbInter.updateAllUsersAllDocuments(AllDocumentsJsonObject.toString(), user_id);
                            if (dbmain > 0)
                                isAllUsersSynced = true;
                            else
                                isAllUsersSynced = false;
                        }
                    } else { //Create a new 'All Documents' JSONObject
                        JSONObject AllDocumentsJsonObject = new JSONObject();
                        JSONArray new_usr_doc_main_array = new JSONArray();
                        // With no existing JSON, the array starts empty and gets only this
                        // document when it is new.
                        if (old_img_name == null || old_img_name.isEmpty()) { //**Add the new image directly only if it is not an existing image.
                            JSONObject new_main_object = new JSONObject();
                            JSONObject new_obj = new JSONObject();
                            JSONArray new_pdf_Array = new JSONArray();
                            if (img_keys != null && img_keys.size() > 0) {
                                for (int j = 0; j < img_keys.size(); j++) {
                                    JSONObject new_key_vals = new JSONObject();
                                    new_key_vals.put("title", img_keys.get(j));
                                    new_key_vals.put("author", img_vals.get(j));
                                    new_pdf_Array.put(j, new_key_vals);
                                }
                            }
                            new_obj.put("items", new_pdf_Array);
                            JSONArray pdf = new JSONArray();
                            pdf.put("pdf");
                            new_obj.put("image", pdf);
                            JSONArray visible = new JSONArray();
                            visible.put("1");
                            new_obj.put("visible", visible);
                            new_main_object.put(img_name, new_obj);
                            new_usr_doc_main_array.put(new_main_object);
                        }
                        AllDocumentsJsonObject.put("All_Documents", new_usr_doc_main_array);
                        // The id "new" marks a user who has no database row yet, so the JSON is
                        // kept in addDocsuser instead of being written to the database.
                        if (!user_id.equals("new")) {
                            if (user_id.equals(dbInter.getUserID())) {
                                dbmain = dbInter.updateUserAllDocuments(AllDocumentsJsonObject.toString());
                                if (dbmain > 0)
                                    isAnyUserSynced = true;
                                else
                                    isAnyUserSynced = false;
                            } else {
                                dbmain = dbInter.updateAllUsersAllDocuments(AllDocumentsJsonObject.toString(), user_id);
                                if (dbmain > 0)
                                    isAllUsersSynced = true;
                                else
                                    isAllUsersSynced = false;
                            }
                        } else { // When images/pdf's are added for a new user.
                            // For a new user, the documents passed in additional_docs are walked
                            // with the same replace-or-copy rules, and new entries are added into
                            // that array.
                            if (img_newval != null) {
                                addDocsuser = "";
                                edName.setFocusable(false);
                                if (img_newval != null) {
                                    addDocsuser = "";
                                    JSONObject ADJsonObject = new JSONObject(img_newval);
                                    JSONArray all_documents = ADJsonObject.getJSONArray("All_Documents");
                                    for (int i = 0; i < all_documents.length(); i++) {
                                        if (all_documents.get(i) != null && !all_documents.getString(i).equals("null")) {
                                            JSONObject main_old_object = all_documents.getJSONObject(i);
                                            String usr_doc_name = main_old_object.keys().next();
                                            if (usr_doc_name.equals(old_img_name)) {
                                                //**Replace with the new object.
                                                JSONObject new_main_object = new JSONObject();
                                                JSONObject new_obj = new JSONObject();
                                                JSONArray new_pdf_Array = new JSONArray();
                                                if (img_keys != null && img_keys.size() > 0) {
                                                    for (int j = 0; j < img_keys.size(); j++) {
                                                        JSONObject new_key_vals = new JSONObject();
                                                        new_key_vals.put("title", img_keys.get(j));
                                                        new_key_vals.put("author", img_vals.get(j));
                                                        new_pdf_Array.put(j, new_key_vals);
                                                    }
                                                }
                                                new_obj.put("items", new_pdf_Array);
                                                JSONArray imgs = new JSONArray();
                                                imgs.put("pdf");
                                                new_obj.put("image", imgs);
                                                JSONArray visible = new JSONArray();
                                                visible.put("1");
                                                new_obj.put("visible", visible);
                                                new_main_object.put(img_name, new_obj);
                                                new_usr_doc_main_array.put(new_main_object);
                                                addDocsuser = AllDocumentsJsonObject.toString();
                                            } else { //**Put in the old object.
                                                new_usr_doc_main_array.put(main_old_object);
                                            }
                                        }
                                    }
                                    if (old_img_name == null || old_img_name.isEmpty()) { //**Add the new image directly only if it is not an existing image.
                                        JSONObject NewDocumentsJsonObject = new JSONObject();
                                        JSONObject old_main_object = new JSONObject();
                                        JSONObject new_obj = new JSONObject();
                                        JSONArray new_pdf_Array = new JSONArray();
                                        if (img_keys != null && img_keys.size() > 0) {
                                            for (int k = 0; k < img_keys.size(); k++) {
                                                JSONObject new_key_vals = new JSONObject();
                                                new_key_vals.put("title", img_keys.get(k));
                                                new_key_vals.put("author", img_vals.get(k));
                                                new_pdf_Array.put(k, new_key_vals);
                                            }
                                        }
                                        new_obj.put("items", new_pdf_Array);
                                        JSONArray pdf2 = new JSONArray();
                                        pdf2.put("pdf");
                                        new_obj.put("image", pdf2);
                                        JSONArray visible = new JSONArray();
                                        visible.put("1");
                                        new_obj.put("visible", visible);
                                        old_main_object.put(img_name, new_obj);
                                        all_documents.put(old_main_object);
                                        NewDocumentsJsonObject.put("All_Documents", all_documents);
                                        addDocsuser = NewDocumentsJsonObject.toString();
                                    }
                                }
                            }
                            addDocsuser = "";
                            addDocsuser = AllDocumentsJsonObject.toString();
                            // The success toast appears only for the new-user path; the other
                            // paths show no toast when the database update succeeds.
                            Toast.makeText(mainActivity, getString(R.string.doc_add_succ), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();
                }
            }
            //**Add to sync table and signal engine for updating server.
            if (isAnyUserSynced) {
                dbInter.addToSyncTable(DatabaseHelper.userTable, "edit", user_id, null, null);
                sfe.sendDataToServer();
            } else if (isAllUsersSynced) {
                dbInter.addToSyncTable(DatabaseHelper.allUsersTable, "edit", user_id, null, null);
                sfe.sendDataToServer();
            }
            // The activity closes after any save with a name, including one whose steps failed.
            finish();
        } else {
            Toast.makeText(mainActivity, getString(R.string.no_doc_name), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the document being edited: local files, the S3 copy and its All_Documents entry,
     * then queues a sync and closes the screen.
     */
    private void delete() {
        boolean isAnyUserSynced = false;
        boolean isAllUsersSynced = false;
        // Only an existing document has files to remove; the .pdf is deleted only when the
        // matching .txt was found.
        if (old_img_name != null) {
            File d_file = new File(img_path);
            File f = new File(d_file.getParent(), old_img_name + ".txt");
            if (f.isFile()) {
                f.delete();
                File dbf = new File(d_file.getParent(), old_img_name + ".pdf");
                if (dbf.isFile())
                    dbf.delete();
            }
            int orgID = dbInter.getOrgID();
            deleteImageFromS3 deleteImageFromS3 = new deleteImageFromS3();
            // The S3 key mirrors the one save() uploads to: Documents/<name>.txt under the org and
            // user folders.
            deleteImageFromS3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainActivity.getString(R.string.s3_only_root_img_dir)+"/org_"+orgID+"/user_"+user_id+"/Documents/"+old_img_name+".txt");
        }
        try {
            // Without existing JSON there is no database row to change, so no sync is queued.
            if (ad_json != null && !ad_json.isEmpty()) { //Update the existing 'All Documents' JSONObject
                JSONObject AllDocumentsJsonObject = new JSONObject();
                JSONArray new_usr_doc_main_array = new JSONArray();
                JSONObject ADJsonObject = new JSONObject(ad_json);
                JSONArray all_documents = ADJsonObject.getJSONArray("All_Documents");
                for (int i = 0; i < all_documents.length(); i++) {
                    if (all_documents.get(i) != null && !all_documents.getString(i).equals("null")) {
                        JSONObject main_old_object = all_documents.getJSONObject(i);
                        String usr_doc_name = main_old_object.keys().next();
                        // Leaves out the entry whose first key matches the document name and
                        // copies all others, dropping entries whose text is "null".
                        if (usr_doc_name.equals(old_img_name)) {
                            //**Skip the object.
                            continue;
                        } else { //**Put in the old object.
                            new_usr_doc_main_array.put(main_old_object);
                        }
                    }
                }
                AllDocumentsJsonObject.put("All_Documents", new_usr_doc_main_array);
                // Writes to the same table save() would use for this user id.
                if (user_id.equals(dbInter.getUserID())) {
                    int dbmain = dbInter.updateUserAllDocuments(AllDocumentsJsonObject.toString());
                    if (dbmain > 0)
                        isAnyUserSynced = true;
                } else {
                    int dbmain = dbInter.updateAllUsersAllDocuments(AllDocumentsJsonObject.toString(), user_id);
                    if (dbmain > 0)
                        isAllUsersSynced = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.doc_del_err), Toast.LENGTH_SHORT).show();
        }
        //**Add to sync table and signal engine for updating server.
        if (isAnyUserSynced) {
            dbInter.addToSyncTable(DatabaseHelper.userTable, "edit", user_id, null, null);
            sfe.sendDataToServer();
        } else if (isAllUsersSynced) {
            dbInter.addToSyncTable(DatabaseHelper.allUsersTable, "edit", user_id, null, null);
            sfe.sendDataToServer();
        }
        // Closes the screen even when the database update failed.
        finish();
    }

    /**
     * Renders every page of the PDF into a full-size bitmap, using page sizes in PDF points, and
     * shows the last page; memory grows with page count and page size.
     */
    private void displayPdf(final File file){
        try {
            // Read-only access is enough, since PdfRenderer only reads the file.
            ParcelFileDescriptor mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (mFileDescriptor != null) {
                PdfRenderer renderer = new PdfRenderer(mFileDescriptor);
                int pageCount = renderer.getPageCount();
                bmPDFArray = new Bitmap[pageCount];
                for (int pi = 0; pi < pageCount; pi++) {
                    PdfRenderer.Page page = renderer.openPage(pi);
                    bmPDFArray[pi] = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bmPDFArray[pi], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                }
                // Shows the last page, so a page that was just appended is the one on screen.
                currImage = pageCount-1;
                ivImgView.setImageBitmap(bmPDFArray[currImage]);
                tvAddPhoto.setVisibility(View.INVISIBLE);
                // Add pages becomes visible once a PDF is shown, even for a document that started
                // empty.
                addPages.setVisibility(View.VISIBLE);
                // The arrows appear only when there is more than one page to step through.
                if (bmPDFArray.length > 1) {
                    ibLeft.setVisibility(View.VISIBLE);
                    ibRight.setVisibility(View.VISIBLE);
                } else {
                    ibLeft.setVisibility(View.INVISIBLE);
                    ibRight.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // A file that cannot be opened or rendered only logs and shows a toast; the previous
            // bitmaps stay on screen.
            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.err_displaying_pdf_ts), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns its argument, so callers can show an image and record its path in one step.
     */
    private String displayImg(String image_path) {
        // The engine decodes a thumbnail of the image for the view.
        ivImgView.setImageBitmap(sfe.thumbnailBitmap(image_path));
        tvAddPhoto.setVisibility(View.INVISIBLE);
        return image_path;
    }

    /**
     * Path of the working PDF: the parent of img_path, the old name and "_temp.pdf". For img_path
     * "/d/Invoice.txt" and the name "Invoice" this gives "/d/Invoice_temp.pdf".
     */
    private String createPDFDestFileName() {
        File file = new File(img_path);
        return file.getParent() + "/" + old_img_name + "_temp.pdf";
    }

    /**
     * Converts dp to pixels with rounding: 20 dp at density 3.0 gives (int)(60 + 0.5) = 60.
     */
    private int getDipsFromPixel(float pixels, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Dialog for one title/value field. Built with a name, value and position it edits that row;
     * built with only the activity it adds a new row. Either way it writes into the activity's
     * shared lists.
     */
    public static class AddCustomFieldsDialogFragment extends DialogFragment {

        UserDocView parentAct;
        String oldPartName = "";
        String oldPartVal = "";
        int pos;

        /**
         * Edit mode: pos is the row index in img_keys and img_vals that the Update button
         * overwrites.
         */
        AddCustomFieldsDialogFragment(String name, String val, int pos, UserDocView ParentAct) {
            parentAct = ParentAct;
            oldPartName = name;
            oldPartVal = val;
            this.pos = pos;
        }

        /**
         * Add mode: the old name stays "", which selects the Add button in onCreateDialog.
         */
        public AddCustomFieldsDialogFragment(UserDocView myActivity) {
            this.parentAct = myActivity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LayoutInflater inflater = LayoutInflater.from(parentAct.mainActivity);
            View mView = inflater.inflate(R.layout.add_custom_part, null);
            final TextInputLayout inputLayoutPartName = (TextInputLayout) mView.findViewById(R.id.input_layout_part_name);
            final TextInputLayout inputLayoutPartVal = (TextInputLayout) mView.findViewById(R.id.input_layout_part_val);
            final EditText ed_name = (EditText) mView.findViewById(R.id.EditTextPartName);
            final EditText ed_val = (EditText) mView.findViewById(R.id.EditTextPartVal);
            // License and DOT field titles cannot be changed; only their values can.
            if (parentAct.isLic || parentAct.isDOT) {
                ed_name.setEnabled(false);
            }
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(parentAct.mainActivity);
            mBuilder.setView(mView);
            mBuilder.setTitle(getString(R.string.doc_fields));
            inputLayoutPartName.setHint(getString(R.string.field_name));
            // These three field names get a date-format hint for their value.
            if(oldPartName.equals("License Expiry") || oldPartName.equals("DOT Expiry") || oldPartName.equals("DOT Issue Date"))
                inputLayoutPartVal.setHint(getString(R.string.field_date_format));
            else
                inputLayoutPartVal.setHint(getString(R.string.field_value));
            // A non-empty old name selects edit mode, with the current value filled in.
            if(oldPartName.length() > 0) {
                ed_name.setText((oldPartName));
                if(oldPartVal != null && oldPartVal.length() > 0)
                    ed_val.setText(oldPartVal);
                mBuilder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = ed_name.getText().toString();
                        String val = ed_val.getText().toString();
                        // Both title and value must be non-empty; otherwise a toast is shown and
                        // the lists stay unchanged.
                        if (name != null && !name.isEmpty() && val != null && !val.isEmpty()) {
                            // Replaces the row in place, then populateFields resizes the list and
                            // sets a new adapter over the same lists.
                            parentAct.img_keys.set(pos, name);
                            parentAct.img_vals.set(pos, val);
                            parentAct.populateFields();
                            try {
                                // Hides the soft keyboard; any failure here is only logged.
                                InputMethodManager imm = (InputMethodManager) AddCustomFieldsDialogFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            AddCustomFieldsDialogFragment.this.dismiss();
                        } else {
                            Toast.makeText(parentAct.mainActivity,parentAct.getString(R.string.custom_part_add_err), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                mBuilder.setPositiveButton(getString(R.string.add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = ed_name.getText().toString();
                        String val = ed_val.getText().toString();
                        if (name != null && !name.isEmpty() && val != null && !val.isEmpty()) {
                            // Appends to both lists together, so titles and values stay
                            // index-aligned.
                            parentAct.img_keys.add(name);
                            parentAct.img_vals.add(val);
                            parentAct.populateFields();
                            try {
                                InputMethodManager imm = (InputMethodManager) AddCustomFieldsDialogFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            AddCustomFieldsDialogFragment.this.dismiss();
                        } else {
                            Toast.makeText(parentAct.mainActivity,parentAct.getString(R.string.custom_part_add_err), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            // Cancel closes the dialog and leaves the lists as they were.
            mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AddCustomFieldsDialogFragment.this.dismiss();
                }
            });
            return mBuilder.create();
        }
    }

    /**
     * Deletes a single S3 key, given as the only argument, on a background thread.
     */
    private class deleteImageFromS3 extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... strings) {
            sfe.deleteFromS3(strings[0]);
            return null;
        }
    }

    /**
     * Clears an S3 folder, given as the first argument, on a background thread; the second
     * argument is the file name passed along with it.
     */
    private class deleteAllImagesFromS3Key extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... strings) {
            sfe.deleteAllFilesFromS3Folder(strings[0], strings[1]);
            return null;
        }
    }

    /**
     * Confirmation dialog for Delete; its positive button calls delete(), which also finishes the
     * activity.
     */
    public static class AskDeleteDialogFragment extends DialogFragment {

        private UserDocView parentAct;

        /**
         * The activity is cast to UserDocView, so this fragment works only when shown from this
         * screen.
         */
        public AskDeleteDialogFragment(AppCompatActivity ParentAct) {
            this.parentAct = (UserDocView) ParentAct;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.delete));
            builder.setMessage(getString(R.string.delete_doc));
            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    parentAct.delete();
                    AskDeleteDialogFragment.this.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AskDeleteDialogFragment.this.dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * List adapter over the activity's title and value lists; tapping a row opens the field dialog
     * in edit mode for that row.
     */
    private static class DocListAdapter extends ArrayAdapter<String> {
        private LayoutInflater myInflator;
        ArrayList<String> partsName;
        ArrayList<String> partsVal;
        UserDocView mainAct;

        /**
         * The names list is handed to ArrayAdapter too, so the row count follows img_keys.
         */
        public DocListAdapter(UserDocView MainActivity, int resource, ArrayList<String> names, ArrayList<String> vals) {
            super(MainActivity, resource, names);
            this.mainAct = MainActivity;
            this.partsName = names;
            this.partsVal = vals;
            this.myInflator = (LayoutInflater) MainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            View view = myInflator.inflate(R.layout.list_custom_parts, null);
            LinearLayout llMain = (LinearLayout) view.findViewById(R.id.llMain);
            TextView tvPartName = (TextView) view.findViewById(R.id.tvPartName);
            TextView tvPartVal = (TextView) view.findViewById(R.id.tvPartVal);
            tvPartName.setText(partsName.get(position));
            tvPartVal.setText(partsVal.get(position));
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setHapticFeedbackEnabled(true);
                    // Gives a short haptic tap before the edit dialog opens.
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Passes the row's position, so Update overwrites this row in both lists.
                    new AddCustomFieldsDialogFragment(partsName.get(position),partsVal.get(position), position, mainAct).show(mainAct.getSupportFragmentManager(), "add custom");
                }
            });
            return view;
        }
    }
}
