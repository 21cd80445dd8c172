/*
 * Shows, edits and deletes one vehicle document kept as a PDF. It renders every page of the PDF,
 * lets the user add images from the camera or from storage, attaches name/value fields, and then
 * saves the document or deletes it. onCreate reads the document name, path, field lists and the
 * vehicle's "All_Documents" JSON from the launching intent. Each picked image is appended to a
 * ":::"-joined path list, sfe.generatePDF turns that list into a temporary PDF, and displayPdf
 * renders it. save and delete rewrite the JSON list, either in the database through dbInter or,
 * when Veh_Id is "add", into the static addDocs string.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleDocView extends AppCompatActivity {

    /**
     * Holds this activity so that the nested dialog fragments and the adapter can reach its fields
     * and use it as a Context.
     */
    private VehicleDocView mainActivity;
    private EditText edName;
    private ImageView ivImgView;
    private TextView tvAddPhoto;
    /**
     * Screen width in pixels, read in onCreate before populateFields uses it as the field list's
     * width.
     */
    private int width;
    private LanteZaEngine sfe;
    private DatabaseInterface dbInter;
    private Button addPages;
    private ListView docList;
    /**
     * Index into bmPDFArray of the page shown now; displayPdf sets it to the last page and the
     * arrow buttons move it.
     */
    private int currImage = 0;
    private ImageButton ibLeft, ibRight;
    /**
     * File that the next captured or copied image is written to. showIntentForPDF names it from
     * the preference counter, and onSaveInstanceState keeps its path so onActivityResult can still
     * find the photo if the activity is recreated while the camera is open.
     */
    File ud_img_file;
    /**
     * One bitmap per PDF page, filled by displayPdf and read by the arrow buttons.
     */
    private Bitmap [] bmPDFArray;
    /**
     * The PDF that is shown, shared and saved. It is static, so the nested fragments can see it,
     * and onCreate resets it to null.
     */
    static File pdfFile;
    /**
     * Request code that onActivityResult matches to recognise the picker result.
     */
    private final int TS_GALLERY_PICKER = 9;
    /**
     * Row count returned by updateAllVehicleAllDocuments; a value above zero marks the save as
     * successful.
     */
    private int upd;
    /**
     * old_img_name is the document name given when the screen opened, or null for a new document.
     * pics_for_sp is the ":::"-separated list of image or PDF paths that generatePDF combines.
     */
    private String old_img_name,pics_for_sp = "";
    /**
     * Height of one field row in dp, used to size the field list so that every row fits.
     */
    private final int customFieldHeight = 40;
    private VehicleFrame vf;
    /**
     * Preference file holding the counter that gives each new image a unique numbered name.
     */
    private SharedPreferences spPDFImages;
    private SharedPreferences.Editor spPDFImagesEdit;
    /**
     * When either flag is true, the menu offers only save and the field-name box in the field
     * dialog is disabled.
     */
    private boolean isLic,isDOT;
    private String new_lic_dot_img_path;
    private String user_id;
    private boolean paidUser = false;
    /**
     * Vehicle id taken from the intent. It is static so the delete dialog can read it, and the
     * value "add" selects the in-memory path used for a vehicle that has not been stored yet.
     */
    static String Veh_Id;
    /**
     * In "add" mode, save and deletedocumentsfromjson leave the rewritten "All_Documents" JSON
     * here instead of writing it to the database.
     */
    public static String addDocs;
    /**
     * ad_json is the stored documents JSON of an existing vehicle; img_newval is the same
     * structure passed as "additional_docs" for add mode.
     */
    private String ad_json,img_newval;
    /**
     * For an opened document this is the document's file path; for a new one it is the vehicle's
     * documents directory. Its parent directory holds new_temp.pdf and the captured images.
     */
    private String img_path ;
    /**
     * img_keys and img_vals are parallel lists: the field name at index i goes with the value at
     * the same index, and every add or edit changes both together.
     */
    private ArrayList<String> img_keys ,img_vals,img_paths,img_names;

    /**
     * Builds the screen in this order: services and preferences, the pending capture file, the
     * payment check, the intent extras, the views, then the listeners. displayPdf and
     * populateFields run partway through and need the views and width to be set before they are
     * called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        dbInter = new DatabaseInterface(mainActivity);
        sfe = new LanteZaEngine(mainActivity);

        setContentView(R.layout.veh_doc_view);
        spPDFImages = mainActivity.getSharedPreferences(getString(R.string.SPPDFImages), MODE_PRIVATE);
        spPDFImagesEdit = spPDFImages.edit();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;

        // After recreation, restores the capture target so that a photo written by the camera app
        // can still be picked up in onActivityResult.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey(getString(R.string.BundlePhotoPath))) {
                String photo_path = savedInstanceState.getString(getString(R.string.BundlePhotoPath));
                ud_img_file = new File(photo_path);
            }
        }

        // Only the exact status "paid" enables saving. Null, empty or any other value leaves
        // paidUser false and shows the subscription popup straight away; the save menu item checks
        // paidUser again.
        String ps = dbInter.getPaymentStatusStatus();
        if(!(ps ==null ||ps.isEmpty()) && ps.equals("paid")){
            paidUser = true;
        }
        else{
            GenericPopup genericPopup = new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_docs));
            genericPopup.show(getSupportFragmentManager(),"Trial Err");
        }

        // For an existing document the extras carry img_name and img_path, and img_key and img_val
        // hold its fields in matching order.
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        old_img_name = extras.getString("img_name");
        img_path = extras.getString("img_path");
        img_keys = extras.getStringArrayList("img_key");
        img_vals = extras.getStringArrayList("img_val");
        ad_json = extras.getString("ad_json");
        Veh_Id = extras.getString("veh_id");
        img_newval = extras.getString("additional_docs");
        img_names = extras.getStringArrayList("img_names");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // pdfFile is static, so it is cleared here to stop a PDF left by an earlier instance from
        // being shown or shared.
        pdfFile = null;
        edName = (EditText) findViewById(R.id.editTextImgName);
        ivImgView = (ImageView) findViewById(R.id.ivImage);
        tvAddPhoto = (TextView) findViewById(R.id.textViewAddPhoto);
        docList = (ListView) findViewById(android.R.id.list);
        ibLeft = (ImageButton) findViewById(R.id.ibLeft);
        ibRight = (ImageButton) findViewById(R.id.ibRight);
        addPages = (Button) findViewById(R.id.btnAddPages);
        Button addFields = (Button) findViewById(R.id.buttonAddFields);

        edName.setText(old_img_name);

        FloatingActionButton ibShare = (FloatingActionButton) findViewById(R.id.fab_share);


        // Role id 3 loses the buttons for adding fields and pages. onPrepareOptionsMenu then gives
        // it no menu, and displayPdf keeps addPages hidden for it.
        if (dbInter.getUserRoleId() == 3){
            addFields.setVisibility(View.GONE);
            addPages.setVisibility(View.GONE);
        }

        // An existing document opens with its name box not focusable, so the name that save
        // matches against the JSON entries stays as it was.
        if(old_img_name!= null){
            edName.setFocusable(false);
        }

        if (img_path!= null && !img_path.isEmpty()) {

            // Any path containing "pdf" or "PDF", anywhere and not only as the extension, is
            // rendered as it is. Any other path is treated as an image and wrapped into
            // new_temp.pdf by generatePDF before it is shown.
            if(img_path.contains("pdf") || img_path.contains("PDF")){

                pics_for_sp = img_path;
                pdfFile = new File(img_path);
                displayPdf(pdfFile);
            } else {

                pics_for_sp = img_path;
                pdfFile = sfe.generatePDF(pics_for_sp, createPDFDestFileName());

                if(pdfFile != null)
                    displayPdf(pdfFile);
                else
                    Toast.makeText(mainActivity,mainActivity.getString(R.string.user_img_load_err),Toast.LENGTH_SHORT).show();

            }
        }else{
            // New document: there are no pages yet, so "add pages" is hidden and tapping the image
            // opens the picker. img_path becomes a directory such as externalFiles + storage dir +
            // "vehicle_12/documents/". Its parent, ".../vehicle_12", receives the captured images
            // and new_temp.pdf.
            addPages.setVisibility(View.INVISIBLE);
            img_path = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir) + "vehicle_"+Veh_Id+"/documents/";
            ivImgView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showIntentForPDF();
                        }
                    }
            );
        }

        // Fields passed in are shown at once. Otherwise both lists start empty so that the
        // add-field dialog has somewhere to append.
        if (img_keys!= null && img_keys.size()>0) {
            populateFields();

        }else{
            img_keys = new ArrayList<String>();
            img_vals = new ArrayList<String>();
        }


        ibRight.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Steps forward through the rendered pages and stops at the last index,
                        // bmPDFArray.length-1.
                        if(currImage < (bmPDFArray.length-1)){
                            currImage++;
                            ivImgView.setImageBitmap(bmPDFArray[currImage]);

                        }
                    }
                }
        );

        ibLeft.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Steps back through the rendered pages and stops at index 0.
                        if(currImage >0){

                            currImage--;
                            ivImgView.setImageBitmap(bmPDFArray[currImage]);

                        }


                    }
                }
        );

        // Opens the same camera/storage chooser as tapping the empty image, to add a further page.
        addPages.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showIntentForPDF();
                    }
                }
        );

        addFields.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Opens the field dialog in add mode because no old name, value or
                        // position is passed.
                        AddCustomFieldsDialogFragment addCustomFieldsDialog = new AddCustomFieldsDialogFragment(mainActivity);
                        addCustomFieldsDialog.show(getSupportFragmentManager(),"add custom");
                    }
                }
        );

        ibShare.setOnClickListener(

                new View.OnClickListener() {
                    Intent intent_myfleet;
                    @Override
                    public void onClick(View v) {

                        // Shares whatever PDF is current, which can be the unsaved new_temp.pdf
                        // after pages were added.
                        File share_file = pdfFile;


                        if(share_file != null && share_file.exists() ){

                            intent_myfleet = new Intent(Intent.ACTION_SEND);
                            // A content URI from FileProvider plus the read grant lets the
                            // receiving app open the file. The authority string must match the
                            // FileProvider configured for this app, otherwise getUriForFile
                            // throws.
                            Uri uri = FileProvider.getUriForFile(mainActivity, "ixdavel.andriod.lanteza.provider", share_file);
                            intent_myfleet.setType("application/pdf");
                            intent_myfleet.putExtra(Intent.EXTRA_STREAM, uri);
                            intent_myfleet.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent_myfleet, getResources().getText(R.string.send_to)));

                        }else
                            Toast.makeText(mainActivity,getString(R.string.no_doc_to_share),Toast.LENGTH_LONG).show();
                    }

                }


        );



    }

    /**
     * Rebuilds the menu each time it is shown: role 3 gets no items, isLic or isDOT gets save
     * only, and everyone else gets delete and save.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        menu.clear();

        if (dbInter.getUserRoleId() == 3 ){

        }else {
            if (isLic || isDOT) {
                inflater.inflate(R.menu.save_menu, menu);
            } else
                inflater.inflate(R.menu.delete_save_menu, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Home acts as back, delete asks for confirmation first, and save is refused with the
        // subscription popup for unpaid users.
        switch(id){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_delete:
                AskDeleteDialogFragment delDialog = new AskDeleteDialogFragment(mainActivity);
                delDialog.show(getSupportFragmentManager().beginTransaction(),"del alert");
                break;
            case R.id.action_save:

                if(paidUser){
                    save();
                }else {
                    GenericPopup genericPopup = new GenericPopup("Trial Err",getString(R.string.subscribe),getString(R.string.premium_docs));
                    genericPopup.show(getSupportFragmentManager(),"Trial Err");
                }
                break;


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sizes the list to exactly fit its rows, so it shows every field without its own scrolling.
     * Three fields give 3 × 40 = 120 dp, which at density 2.0 is 240 px, placed below addPages. A
     * fresh adapter is set on each call, so additions and edits from the field dialog appear.
     */
    private void populateFields(){

        docList.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width,getDipsFromPixel(img_keys.size()*customFieldHeight,mainActivity));
        llp.setMargins(getDipsFromPixel(20,mainActivity), getDipsFromPixel(25,mainActivity), getDipsFromPixel(20,mainActivity), 0);
        llp.addRule(RelativeLayout.BELOW, addPages.getId());
        docList.setLayoutParams(llp);


        DocListAdapter adapter = new DocListAdapter(mainActivity,R.layout.list_custom_parts, img_keys, img_vals);
        docList.setAdapter(adapter);
    }



    /**
     * Builds one chooser that offers storage pickers for images or PDFs plus each camera app
     * found. Every camera intent is told to write to ud_img_file, whose name is the preference
     * counter + 1: with the counter at 4 the file is "5.jpg" beside img_path. The counter advances
     * only after a successful add in onActivityResult, so a cancelled pick reuses the same name.
     */
    private void showIntentForPDF(){
        // Determine Uri of camera image to save.

        String path = img_path;
        File fileSel = new File(path);
        int cntr = spPDFImages.getInt(mainActivity.getString(R.string.SPCVehicleDocCntr),0);
        ud_img_file = new File(fileSel.getParent(),cntr+1+".jpg");
        File destDir = new File(ud_img_file.getParentFile().getAbsolutePath());

        // Creates the target directory first so the camera app has somewhere to write the photo.
        if(!destDir.exists()) destDir.mkdirs();


        final String[] mimeTypes = {"image/*", "application/pdf"};

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);



        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // Chooser of filesystem options.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            galleryIntent.setType("*/*");
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++)
                mimeTypesStr = mimeTypesStr + mimeTypes[i] + "|";
            galleryIntent.setType(mimeTypesStr.substring(0,mimeTypesStr.length() - 1));
        }

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = mainActivity.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each camera activity gets its own explicit copy of the capture intent, so it appears as
        // a separate entry in the chooser.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mainActivity,"ixdavel.andriod.lanteza.provider",ud_img_file) ); //sending the path of the new image to save
            }else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ud_img_file)); //sending the path of the new image to save
            }

            cameraIntents.add(intent);
        }



        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.image_source));
        // Adds the camera entries next to the storage pickers in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        startActivityForResult(chooserIntent, TS_GALLERY_PICKER);

    }


    /**
     * Decides whether the result came from the camera or from storage. It counts as camera when
     * data is null, when the action is ACTION_IMAGE_CAPTURE, when no URI is returned, or when the
     * returned URI contains the capture file's path; any other URI is a storage pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TS_GALLERY_PICKER && resultCode == Activity.RESULT_OK) {
            boolean isCamera = true;
            if (data != null) {
                String action = data.getAction();

                if(action != null) {//From the camera
                    isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);

                }else{//From storage
                    if( data.getData() == null
                            || ((data.getData().toString().length() > 1 && (data.getData().toString().contains(ud_img_file.getAbsolutePath()))))
                            )
                        isCamera = true;
                    else
                        isCamera = false;

                }
            }


            // A storage pick is copied to the capture path without ".jpg" (".../5.jpg" becomes
            // ".../5") and appended to pics_for_sp. When the list was empty, the leading separator
            // is cut off: "" becomes ":::A", then "A", and a later "B" gives "A:::B".
            if (!isCamera) {
                Uri selectedImageUri = data.getData();
                try {
                    String nfp = ud_img_file.getAbsolutePath();
                    nfp = nfp.substring(0,nfp.length()-4);
                    String c_imgFile = sfe.copyFromUri(selectedImageUri,nfp);
                    if(c_imgFile!= null) {
                        pics_for_sp = pics_for_sp+":::"+c_imgFile;


                        if(pics_for_sp.substring(0,3).equals(":::"))
                            pics_for_sp = pics_for_sp.substring(3);

                        // Rebuilds the whole PDF from the full path list into the same
                        // new_temp.pdf path. The counter then advances so the next image gets a
                        // new number.
                        pdfFile = sfe.generatePDF(pics_for_sp,createPDFDestFileName());
                        if(pdfFile != null) {
                            displayPdf(pdfFile);

                            int cntr = spPDFImages.getInt(mainActivity.getString(R.string.SPCVehicleDocCntr),0);
                            spPDFImagesEdit.putInt(mainActivity.getString(R.string.SPCVehicleDocCntr),cntr+1);
                            spPDFImagesEdit.apply();
                        }

                    }else{
                        Toast.makeText(mainActivity, getString(R.string.err_uploading_inspection_image), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_inspection_image), Toast.LENGTH_SHORT).show();
                }

            } else{
                // A camera capture is already in ud_img_file, so its path is appended and the PDF
                // rebuilt. Here the counter advances even when generatePDF returns null.
                if(ud_img_file != null){
                    pics_for_sp = pics_for_sp+":::"+ud_img_file.getAbsolutePath();
                    if(pics_for_sp.substring(0,3).equals(":::"))
                        pics_for_sp = pics_for_sp.substring(3);



                    pdfFile = sfe.generatePDF(pics_for_sp,createPDFDestFileName());
                    if(pdfFile != null) {
                        displayPdf(pdfFile);
                    }

                    int cntr = spPDFImages.getInt(mainActivity.getString(R.string.SPCVehicleDocCntr),0);
                    spPDFImagesEdit.putInt(mainActivity.getString(R.string.SPCVehicleDocCntr),cntr+1);
                    spPDFImagesEdit.apply();

                }
                else{
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_inspection_image), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }




    /**
     * Keeps the pending capture path across recreation; onCreate reads it back under the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if(ud_img_file != null)
            savedInstanceState.putString(getString(R.string.BundlePhotoPath), ud_img_file.getPath());


        // Save our own state now
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Stores the current PDF under the typed name and records it in the vehicle's document list.
     * The PDF is copied to "<filName>.pdf" in the documents directory and passed to
     * sfe.uploadToS3. The "All_Documents" entry is then replaced or appended, in the database or
     * in addDocs for "add" mode. A sync entry is queued only when a database write reports rows
     * changed.
     */
    private void save(){
        boolean saved = false;
        String docName = edName.getText().toString();
        // All whitespace is removed for file names only: "Car Insurance" becomes
        // "CarInsurance.pdf", while the JSON key keeps docName with its spaces.
        String filName = docName.replaceAll("\\s+","");

        if(!filName.isEmpty()) {
            int ORG_ID = dbInter.getOrgID();
            if(pdfFile==null || pdfFile.getAbsolutePath().isEmpty()){
                Toast.makeText(mainActivity,getString(R.string.no_image_upload),Toast.LENGTH_SHORT).show();
            }else{
                try {
                    InputStream in = new FileInputStream(pdfFile);
                    // The buffer is sized to the whole file, so one read usually fills it; the
                    // loop still copies partial reads until end of stream.
                    byte[] buf = new byte[(int) pdfFile.length()];
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int len = 0;
                    try {
                        while ((len = in.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                    byte[] inspImage = bos.toByteArray();
                    File path = new File(img_path);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    //Storing data to be saved
                    OutputStream outputStream;

                    // An existing document's img_path is a file inside the documents directory, so
                    // its parent is that directory. A new document's img_path is the directory
                    // itself, so "/documents/" is added back. Both end up at
                    // ".../vehicle_<id>/documents/<filName>.pdf".
                    if(old_img_name != null){
                        outputStream = new FileOutputStream(path.getParent() + "/" + filName + ".pdf");
                    }else{
                        outputStream = new FileOutputStream(path.getParent() + "/documents/" + filName + ".pdf");
                    }

                    try {
                        outputStream.write(inspImage);
                    } finally {
                        outputStream.close();
                    }

                    //finally uploading images to S3
                    String FOLDER_ROOT;

                    // A renamed document replaces the old file locally and on S3
                    if(old_img_name != null && !(old_img_name+".pdf").equals(filName+".pdf")){
                        // Removes the file stored under the old name locally and starts deleting
                        // the old remote copy in the background.
                        File oldfile=new File( path.getParent(),old_img_name+".pdf");
                        if(oldfile.isFile())
                            oldfile.delete();


                        String s3RootPath = mainActivity.getString(R.string.s3_only_root_img_dir)+"/"+"org_"+ORG_ID+"/"+"vehicle_"+Veh_Id+"/Documents/";
                        deleteImageFromS3 delImage = new deleteImageFromS3();
                        delImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,s3RootPath+old_img_name+".pdf");
                    }

                    // Uploads pdfFile itself, the source rather than the copy just written, as
                    // "<filName>.pdf" under the organisation and vehicle folder.
                    FOLDER_ROOT = mainActivity.getString(R.string.s3_root_img_dir)+"/"+"org_"+ORG_ID+"/"+"vehicle_"+Veh_Id+"/"+"vehicle_doc";
                    sfe.uploadToS3(FOLDER_ROOT,filName+".pdf",String.valueOf(pdfFile));

                    // An existing vehicle with a stored list: entries are rebuilt in their
                    // original order.
                    if(ad_json != null && !ad_json.isEmpty())
                    {

                        edName.setFocusable(false);

                        JSONObject all_doc = new JSONObject();
                        JSONObject one_doc = new JSONObject();
                        JSONObject details= new JSONObject();
                        JSONArray json_details= new JSONArray();
                        JSONObject json_map= new JSONObject();
                        // Each element is an object with one key, the document name, holding its
                        // fields, file and visibility.
                        JSONArray array = new JSONObject(ad_json).getJSONArray("All_Documents");
                        JSONArray array_All_Documents = new JSONArray();

                        for(int i=0; i<array.length();i++)

                        {
                            // Null elements are skipped; JSONArray.getString returns "null" for a
                            // JSON null.
                            if(!(array.get(i)==null|| array.getString(i).equals("null")))
                            {
                                details = array.getJSONObject(i);
                                // Only the first key is read as the document name. The entry
                                // matching old_img_name is rebuilt under the current docName with
                                // the current fields and file name; every other entry is copied
                                // unchanged.
                                String key = details.keys().next();
                                if(key.equals(old_img_name)){
                                    //Construct Json Details that needs to be updated
                                    json_details= new JSONArray();
                                    one_doc = new JSONObject();
                                    if (img_keys!= null && img_keys.size()>0) {
                                        for(int j=0;j<img_keys.size();j++){
                                            json_map =  new JSONObject();
                                            // Each field becomes its own one-key object. Keys
                                            // ["Policy","Insurer"] with values ["A1","X"] give
                                            // "items":[{"Policy":"A1"},{"Insurer":"X"}].
                                            json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                            json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                            json_details.put(j,json_map);
                                        }

                                    }
                                    one_doc.put("items",json_details);
                                    one_doc.put("image",filName+".pdf");
                                    one_doc.put("visible","1");
                                    json_map =  new JSONObject();
                                    json_map.put(docName,one_doc);
                                    array_All_Documents.put(json_map);

                                }else{
                                    array_All_Documents.put(details);
                                }

                            }
                        }

                        //array from stored value should be replaced by new values insted of appending
                        if(old_img_name == null || old_img_name.isEmpty()){

                            json_details= new JSONArray();
                            one_doc = new JSONObject();
                            if (img_keys!= null && img_keys.size()>0) {
                                for(int j=0;j<img_keys.size();j++){
                                    json_map =  new JSONObject();
                                    json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                    json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                    json_details.put(j,json_map);
                                }
                            }
                            one_doc.put("items",json_details);
                            one_doc.put("image",filName+".pdf");
                            one_doc.put("visible","1");
                            json_map =  new JSONObject();
                            json_map.put(docName,one_doc);
                            array_All_Documents.put(json_map);

                        }

                        all_doc.put("All_Documents",array_All_Documents);
                        // Replaces the vehicle's whole stored document JSON with the rebuilt list.
                        upd = dbInter.updateAllVehicleAllDocuments(all_doc.toString(),Veh_Id);
                        if(upd >0)
                            saved = true;
                    }else {
                        //Joson image array if for vehicle was added now.

                        JSONObject all_doc = new JSONObject();
                        JSONObject one_doc = new JSONObject();
                        JSONObject details= new JSONObject();
                        JSONArray json_details= new JSONArray();
                        JSONObject json_map= new JSONObject();
                        JSONArray array_All_Documents = new JSONArray();

                        // No stored list: a new document gives a one-entry array, and an existing
                        // one gives an empty array.
                        if(old_img_name == null || old_img_name.isEmpty()){


                            one_doc = new JSONObject();

                            details =  new JSONObject();
                            json_details= new JSONArray();

                            if (img_keys!= null && img_keys.size()>0) {
                                for (int i = 0; i < img_keys.size(); i++) {
                                    json_map = new JSONObject();
                                    json_map.put(img_keys.get(i).toString(), img_vals.get(i).toString());
                                    json_map.put(img_keys.get(i).toString(), img_vals.get(i).toString());
                                    json_details.put(i, json_map);
                                }
                            }
                            one_doc.put("items", json_details);
                            one_doc.put("image", filName+".pdf");
                            one_doc.put("visible", "1");
                            details.put(docName, one_doc);
                            array_All_Documents.put(details);
                        }

                        // When Veh_Id is "add", nothing is written to the database; the result
                        // goes to addDocs, merged into img_newval when that is present. Otherwise
                        // the database list is replaced by all_doc.
                        all_doc.put("All_Documents",array_All_Documents);
                        //FOr Add case
                        if(Veh_Id.equals("add")){
                            //for add screen as this is the first doc being added the array and vehicle id is empty
                            if(img_newval != null && !img_newval.isEmpty()){
                                // Add mode with earlier documents: a matching entry is replaced in
                                // a copy of the list, and addDocs is set only when a match was
                                // found. A new document is instead appended to the parsed
                                // img_newval array, which then becomes addDocs.
                                try{

                                    addDocs = "";
                                    edName.setFocusable(false);
                                    if(img_newval != null && !img_newval.isEmpty())
                                    {

                                        addDocs = "";
                                        JSONObject all_doc_ex = new JSONObject(img_newval);
                                        JSONArray array2 = all_doc_ex.getJSONArray("All_Documents");


                                        for(int i=0; i<array2.length();i++)

                                        {
                                            if(!(array2.get(i)==null|| array2.getString(i).equals("null")))
                                            {
                                                details = array2.getJSONObject(i);
                                                String key = details.keys().next();

                                                if(key.equals(old_img_name)){
                                                    //Construct Json Details that needs to be updated
                                                    json_details= new JSONArray();
                                                    one_doc = new JSONObject();

                                                    if (img_keys!= null && img_keys.size()>0) {
                                                        for(int j=0;j<img_keys.size();j++){
                                                            json_map =  new JSONObject();
                                                            json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                                            json_map.put(img_keys.get(j).toString(),img_vals.get(j).toString());
                                                            json_details.put(j,json_map);
                                                        }

                                                    }
                                                    one_doc.put("items",json_details);
                                                    one_doc.put("image",filName+".pdf");
                                                    one_doc.put("visible","1");
                                                    json_map =  new JSONObject();
                                                    json_map.put(docName,one_doc);
                                                    array_All_Documents.put(json_map);

                                                    all_doc.put("All_Documents",array_All_Documents);
                                                    addDocs = all_doc.toString();

                                                }else{
                                                    array_All_Documents.put(details);
                                                }

                                            }
                                        }

                                        if(!addDocs.isEmpty())
                                            addDocs = all_doc.toString();

                                        //array from stored value should be replaced by new values insted of appending
                                        if(old_img_name == null || old_img_name.isEmpty()){
                                            JSONObject all_doc1 = new JSONObject();
                                            JSONArray array3 = all_doc_ex.getJSONArray("All_Documents");
                                            one_doc = new JSONObject();

                                            details =  new JSONObject();
                                            json_details= new JSONArray();

                                            if (img_keys!= null && img_keys.size()>0) {
                                                for (int i = 0; i < img_keys.size(); i++) {
                                                    json_map = new JSONObject();
                                                    json_map.put(img_keys.get(i).toString(), img_vals.get(i).toString());
                                                    json_map.put(img_keys.get(i).toString(), img_vals.get(i).toString());
                                                    json_details.put(i, json_map);
                                                }
                                            }
                                            one_doc.put("items", json_details);
                                            one_doc.put("image", filName+".pdf");
                                            one_doc.put("visible", "1");
                                            details.put(docName, one_doc);
                                            array3.put(details);


                                            all_doc1.put("All_Documents",array3);
                                            addDocs = all_doc1.toString();

                                        }
                                    }


                                } catch(Exception e)
                                {
                                    // Parse or put failures here are only logged; the activity
                                    // still finishes below.
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                // First document for a vehicle being added: addDocs becomes the
                                // one-entry list and a confirmation is shown.
                                addDocs = "";
                                addDocs = all_doc.toString();
                                Toast.makeText(mainActivity, getString(R.string.doc_add_succ), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            upd = dbInter.updateAllVehicleAllDocuments(all_doc.toString(),Veh_Id);
                        }

                        if(upd >0)
                            saved = true;


                    }


                    // Closes the screen after the file write and JSON update; the sync step below
                    // still runs because finish does not stop this method. On an exception the
                    // screen stays open with an error message.
                    finish();
                }

                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, getString(R.string.err_uploading_doc), Toast.LENGTH_SHORT).show();

                }

        }
            // saved is set only by a database update, so add mode never queues a sync. An update
            // queues an "edit" of the vehicle and starts sending to the server.
            if(saved){

                dbInter.addToSyncTable(DatabaseHelper.vehicles,"edit",Veh_Id,null,null);
                sfe.sendDataToServer();

            }

        }
        else
            Toast.makeText(mainActivity,getString(R.string.no_doc_name),Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the opened document. Local files under both the name as given and the
     * whitespace-stripped name are removed, because save writes stripped names. The remote copy is
     * deleted in the background, the entry is filtered out of ad_json and the result written to
     * the database, and a sync is queued only if rows changed. The screen closes even if the JSON
     * step fails.
     */
    private void delete(){
        boolean del = false;
        if(old_img_name!= null){
            File path = new File(img_path);
            File fdel3=new File( path.getParent(),old_img_name+".pdf");
            if (fdel3.isFile())
                fdel3.delete();

            File fdel4=new File( path.getParent(),old_img_name.replaceAll("\\s+","")+".pdf");
            if (fdel4.isFile())
                fdel4.delete();

            int ORG_ID = dbInter.getOrgID();
            String s3RootPath = mainActivity.getString(R.string.s3_only_root_img_dir)+"/"+"org_"+ORG_ID+"/"+"vehicle_"+Veh_Id+"/Documents/";
            deleteImageFromS3 delImage = new deleteImageFromS3();
            delImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,s3RootPath+old_img_name.replaceAll("\\s+","")+".pdf");

        }

        try{

            if(ad_json != null && !ad_json.isEmpty())
            {
                JSONObject all_doc_again = new JSONObject();
                JSONObject all_doc = new JSONObject(ad_json);
                JSONObject details= new JSONObject();
                JSONArray array = all_doc.getJSONArray("All_Documents");
                JSONArray array_All_Documents = new JSONArray();


                for(int i=0; i<array.length();i++)

                {
                    // Skips null elements and keeps every entry whose single key differs from
                    // old_img_name.
                    if(!(array.get(i)==null|| array.getString(i).equals("null")))
                    {
                        details = array.getJSONObject(i);
                        String key = details.keys().next();

                        // Keep every document except the one being deleted
                        if(!key.equals(old_img_name)){
                            array_All_Documents.put(details);
                        }

                    }
                }

                all_doc_again.put("All_Documents",array_All_Documents);
                int upd1 = dbInter.updateAllVehicleAllDocuments(all_doc_again.toString(),Veh_Id);
                if(upd1 >0)
                    del = true;
            }
        } catch(Exception e)
        {

            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.doc_del_err), Toast.LENGTH_SHORT).show();

        }

        if(del){
            dbInter.addToSyncTable(DatabaseHelper.vehicles,"edit",Veh_Id,null,null);
            sfe.sendDataToServer();

        }
        finish();


    }

    /**
     * Add-mode counterpart of delete: it only filters the entry out of img_newval into addDocs. No
     * files, remote copies, database rows or sync are touched.
     */
    private void deletedocumentsfromjson(){


        try{

            if(img_newval != null && !img_newval.isEmpty())
            {
                JSONObject all_doc_again = new JSONObject();
                JSONObject all_doc = new JSONObject(img_newval);
                JSONObject details= new JSONObject();
                JSONArray array = all_doc.getJSONArray("All_Documents");
                JSONArray array_All_Documents = new JSONArray();


                for(int i=0; i<array.length();i++)

                {
                    if(!(array.get(i)==null|| array.getString(i).equals("null")))
                    {
                        details = array.getJSONObject(i);
                        String key = details.keys().next();

                        // Keep every document except the one being deleted
                        if(!key.equals(old_img_name)){
                            array_All_Documents.put(details);
                        }

                    }
                }

                all_doc_again.put("All_Documents",array_All_Documents);
                addDocs = all_doc_again.toString();

            }
        } catch(Exception e)
        {

            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.doc_del_err), Toast.LENGTH_SHORT).show();

        }

        finish();

    }

    /**
     * Renders every page into a full-size ARGB_8888 bitmap at 4 bytes per pixel, so a 612×792 page
     * takes about 1.9 MB. Each page is closed before the next is opened, because PdfRenderer
     * allows only one open page at a time. The last page is shown so a newly appended image is
     * visible, and the arrows appear only when there is more than one page.
     */
    public void displayPdf(File file){



        try {
            ParcelFileDescriptor renderer = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

            if(renderer!= null){
                // The renderer takes ownership of the descriptor, so closing the renderer also
                // releases the file.
                PdfRenderer pr = new PdfRenderer(renderer);
                int outLength = pr.getPageCount();
                bmPDFArray = new Bitmap[outLength];
                PdfRenderer.Page currPage;

                for(int i=0;i< outLength;i++){
                    currPage = pr.openPage(i);
                    bmPDFArray[i] = Bitmap.createBitmap(currPage.getWidth(), currPage.getHeight(), Bitmap.Config.ARGB_8888);
                    currPage.render(bmPDFArray[i], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    currPage.close();
                }
                pr.close();
                currImage = outLength-1;
                ivImgView.setImageBitmap(bmPDFArray[currImage]);
                tvAddPhoto.setVisibility(View.INVISIBLE);
                if (dbInter.getUserRoleId() == 3)
                    addPages.setVisibility(View.GONE);
                else
                    addPages.setVisibility(View.VISIBLE);

                if(bmPDFArray.length>1){
                    ibLeft.setVisibility(View.VISIBLE);
                    ibRight.setVisibility(View.VISIBLE);

                }else{
                    ibLeft.setVisibility(View.INVISIBLE);
                    ibRight.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(mainActivity,getString(R.string.err_displaying_pdf_vd),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs sfe.deleteFromS3 on the thread pool, off the main thread; only the first key passed is
     * used.
     */
    private class deleteImageFromS3 extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... keys) {
            sfe.deleteFromS3(keys[0]);
            return null;
        }
    }


    /**
     * Confirmation before deletion. Confirming calls deletedocumentsfromjson in "add" mode and
     * delete otherwise.
     */
    public static class AskDeleteDialogFragment extends DialogFragment {
        private VehicleDocView parentAct;

        /**
         * No-argument constructor for the framework to recreate the fragment after a configuration
         * change.
         */
        public AskDeleteDialogFragment(){
        }

        public AskDeleteDialogFragment(AppCompatActivity act){
            parentAct = (VehicleDocView) act;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Re-read from getActivity so that a recreated fragment, built with no arguments,
            // still reaches the live activity.
            parentAct = (VehicleDocView) getActivity();
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(parentAct);
            builder.setTitle(getString(R.string.delete));
            builder.setMessage(getString(R.string.delete_doc));

            builder.setPositiveButton(getString(R.string.delete),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            //Check if add case activity then just removw it from jsonobject
                            if(!Veh_Id.equals("add")){

                                parentAct.delete();
                            }else{
                                parentAct.deletedocumentsfromjson();
                            }
                            dismiss();

                        }
                    });

            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            dismiss();
                        }
                    });

            return builder.create();

        }
    }

    /**
     * The same "new_temp.pdf" in the parent of img_path on every call. For
     * ".../vehicle_12/documents/" that is ".../vehicle_12/new_temp.pdf", so each rebuild reuses
     * that one path.
     */
    private String createPDFDestFileName(){
        String newPDFPath = new File(img_path).getParent()+"/new_temp.pdf";

        return newPDFPath;
    }


    /**
     * Dialog for one name/value field. The four-argument constructor, called from a list row,
     * gives edit mode for position pos; the other constructors give add mode. Both change img_keys
     * and img_vals together and refresh the list through populateFields.
     */
    public static class AddCustomFieldsDialogFragment extends DialogFragment {
        VehicleDocView parentAct;
        String oldPartName = "",oldPartVal = "";
        int pos;

        AddCustomFieldsDialogFragment(String name,String val,int pos, VehicleDocView parentAct){

            this.parentAct = parentAct;
            this.oldPartName = name;
            this.oldPartVal = val;
            this.pos = pos;
        }

        public AddCustomFieldsDialogFragment(){
        }

        public AddCustomFieldsDialogFragment(VehicleDocView parentAct){
            this.parentAct = parentAct;


        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Saves the edit target so a recreated dialog, built with the no-argument constructor,
            // still edits the same row.
            outState.putString("oldPartName",oldPartName);
            outState.putString("oldPartVal",oldPartVal);
            outState.putInt("pos",pos);
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Re-read from getActivity because a recreated fragment has no parent set.
            parentAct = (VehicleDocView) getActivity();
            if(savedInstanceState != null){
                // Defaults to "" so the oldPartName length check below treats a missing value as
                // add mode.
                oldPartName = savedInstanceState.getString("oldPartName","");
                oldPartVal = savedInstanceState.getString("oldPartVal");
                pos = savedInstanceState.getInt("pos");
            }

            View v = LayoutInflater
                    .from(parentAct.mainActivity)
                    .inflate(R.layout.add_custom_part, null);

            final TextInputLayout et_name_layout = (TextInputLayout) v.findViewById(R.id.input_layout_part_name);
            final TextInputLayout et_val_layout = (TextInputLayout) v.findViewById(R.id.input_layout_part_val);

            final EditText ed_name = (EditText) v.findViewById(R.id.EditTextPartName);
            final EditText ed_val = (EditText) v.findViewById(R.id.EditTextPartVal);

            // Name editing is disabled when isLic or isDOT is set, leaving only the value
            // editable.
            if(parentAct.isLic || parentAct.isDOT)
                ed_name.setEnabled(false);


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(parentAct.mainActivity);

            // set add_custom_part.xml to alertdialog builder
            alertDialogBuilder.setView(v);
            alertDialogBuilder.setTitle(getString(R.string.doc_fields));

            et_name_layout.setHint(getString(R.string.field_name));
            et_val_layout.setHint(getString(R.string.field_value));

            // A non-empty old name means edit mode, so both boxes are pre-filled and the button
            // updates that row.
            if(oldPartName.length()>0)  {
                ed_name.setText(oldPartName);
                if(oldPartVal!= null && oldPartVal.length()>0)
                    ed_val.setText(oldPartVal);

                alertDialogBuilder
                        .setPositiveButton(getString(R.string.update),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {

                                        String part_name = ed_name.getText().toString();
                                        String part_val = ed_val.getText().toString();

                                        // Both name and value are required; if either is empty
                                        // nothing is stored and an error toast appears.
                                        if( part_name == null || part_name.isEmpty() || part_val == null || part_val.isEmpty())
                                            Toast.makeText(parentAct.mainActivity,parentAct.getString(R.string.custom_part_add_err),Toast.LENGTH_LONG).show();
                                        else{
                                            // Replaces at the same index in both lists so names
                                            // and values stay paired.
                                            parentAct.img_keys.set(pos,part_name);
                                            parentAct.img_vals.set(pos,part_val);
                                            parentAct.populateFields();
                                            try {
                                                // Hides the keyboard; any failure here is only
                                                // logged so the dialog still closes.
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
                                            }
                                            catch(Exception e){
                                                e.printStackTrace();
                                            }

                                            dismiss();
                                        }
                                    }
                                });
            }
            else{
                alertDialogBuilder
                        .setPositiveButton(getString(R.string.add),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {

                                        String part_name = ed_name.getText().toString();
                                        String part_val = ed_val.getText().toString();

                                        if( part_name == null || part_name.isEmpty() || part_val == null || part_val.isEmpty())
                                            Toast.makeText(parentAct.mainActivity,parentAct.getString(R.string.custom_part_add_err),Toast.LENGTH_LONG).show();
                                        else{
                                            // Appends to both lists together, so the list grows by
                                            // one 40 dp row when populateFields resizes it.
                                            parentAct.img_keys.add(part_name);
                                            parentAct.img_vals.add(part_val);

                                            parentAct.populateFields();
                                            try {
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(ed_val.getWindowToken(), 0);
                                            }
                                            catch(Exception e){
                                                e.printStackTrace();
                                            }

                                            dismiss();
                                        }
                                    }
                                });
            }
            alertDialogBuilder
                    .setNegativeButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dismiss();
                                }
                            });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            return alertDialog;
        }
    }


    /**
     * List adapter over the parallel field lists. The item count comes from the name list passed
     * to super, and tapping a row opens the field dialog in edit mode for that position.
     */
    private class DocListAdapter extends ArrayAdapter<String>
    {
        private LayoutInflater myInflator;
        ArrayList<String> partsName,partsVal;
        VehicleDocView mainAct;

        private DocListAdapter(VehicleDocView act, int listToBeUsed, ArrayList<String> part_name,ArrayList<String> part_val){

            super(act,listToBeUsed,part_name);
            mainAct = act;
            partsName = part_name;
            partsVal = part_val;
            myInflator = ((LayoutInflater)act.getSystemService(LAYOUT_INFLATER_SERVICE));
        }

        public View getView(final int position,View convertView,ViewGroup parent)
        {

            // A new row is inflated on every call instead of reusing convertView; this is
            // acceptable because the list is sized to show all rows at once.
            View row=myInflator.inflate(R.layout.list_custom_parts, null);
            LinearLayout ll =  (LinearLayout) row.findViewById(R.id.llMain);
            TextView tv_name = (TextView) row.findViewById(R.id.tvPartName);
            TextView tv_val = (TextView) row.findViewById(R.id.tvPartVal);
            tv_name.setText(partsName.get(position));
            tv_val.setText(partsVal.get(position));


            ll.setOnClickListener(
                    new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v) {

                            v.setHapticFeedbackEnabled(true);
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                            // Passes the row's current name, value and position, so an update
                            // replaces this exact index.
                            AddCustomFieldsDialogFragment addCustomFieldsDialog = new AddCustomFieldsDialogFragment(partsName.get(position),partsVal.get(position),position,mainAct);
                            addCustomFieldsDialog.show(mainAct.getSupportFragmentManager(),"add custom");
                        }

                    });


            return(row);
        }

    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding half up. For
     * example, 25 dp at density 2.625 is 65.625 + 0.5 = 66.125, which truncates to 66 px.
     */
    private int getDipsFromPixel(float pixels, Context context){
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }



}
