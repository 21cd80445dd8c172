/*
 * A fragment that lists a user's documents. On every resume it rebuilds four parallel static lists
 * (document names, field labels, field values and file paths), then hands them to DocsListAdapter.
 * The data comes from the database row of the user chosen by a UserFrame fragment, or from the
 * JSON in UserDocView.addDocsuser when a new user is being added. Each row shows the document
 * name, a preview read from a data-URI text file or an image thumbnail, and a nested list of
 * label/value pairs drawn by DocListAdapter. Tapping a row, its nested list or the add button
 * opens UserDocView with that data as extras. onCreate sets the mode flags that onResume reads,
 * and onCreateView must create docList before populateDocs sets its adapter.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDocs extends Fragment {
    private DatabaseInterface dbInter;
    private LanteZaEngine sfe;
    private Activity mainActivity;
    private ListView docList;
    private FloatingActionButton img_adddocs;
    /**
     * Id of the user whose documents are shown, copied from the UserFrame; the literal "new" means
     * a user is being created.
     */
    String user_id;
    /**
     * Set only when restoring from a saved bundle and written back in onSaveInstanceState; nothing
     * else in this class reads them.
     */
    File license_img_file, dot_img_file;
    /**
     * True when cursor column 7 of the user's row is 0; DocsListAdapter then attaches no click
     * listeners, so rows cannot be opened.
     */
    boolean inactive;
    /**
     * Mode flags set in onCreate: add for a new user, edit for an existing one, self when that
     * user is the logged-in one; onResume picks its data source and the visibility rule from them.
     */
    private boolean self = false;
    /**
     * Raw additional-documents JSON from cursor column 17, passed on unchanged to UserDocView; it
     * stays empty when the row has none and in add mode.
     */
    String ad_json = "";
    private boolean edit = false;
    private boolean add = false;
    /**
     * Index i across img_name, img_key, img_vals and img_path describes one document row. Because
     * these lists are static, every instance of this fragment shares them, and other classes can
     * reach them.
     */
    public static ArrayList<String> img_name, img_path;
    public static ArrayList<ArrayList<String>> img_key, img_vals;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        this.dbInter = new DatabaseInterface(mainActivity);
        this.sfe = new LanteZaEngine(mainActivity);
        // The UserFrame may be registered under either tag, and the self tag is tried first. If
        // neither is found, all mode flags stay false and user_id stays null.
        UserFrame userFrame = (UserFrame) getFragmentManager().findFragmentByTag("SelfUserFrame");
        if(userFrame == null) {
            userFrame = (UserFrame) getFragmentManager().findFragmentByTag("UserFrame");
        }
        if(userFrame != null) {
            this.user_id = userFrame.userIDToShow;
            // Example: userIDToShow "new" gives add mode; the logged-in user's own id gives self
            // edit mode; any other id gives edit mode on another user's record.
            if(this.user_id.equals("new")){
                this.self = false;
                this.edit = false;
                this.add = true;
            }else if (this.user_id.equals(dbInter.getUserID())){
                this.self = true;
                this.edit = true;
                this.add = false;
            }else{
                this.self = false;
                this.edit = true;
                this.add = false;
            }
            // Photo files are restored only when the fragment is recreated with a saved bundle.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(getString(R.string.BundlePhotoPath))) {
                    license_img_file = new File(savedInstanceState.getString(getString(R.string.BundleLicPhotoPath)));
                    dot_img_file = new File(savedInstanceState.getString(getString(R.string.BundleDotPhotoPath)));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_docs, container, false);
        // docList must be assigned here, because onResume calls populateDocs, which sets its
        // adapter.
        docList = (ListView) v.findViewById(android.R.id.list);
        img_adddocs = (FloatingActionButton) v.findViewById(R.id.img_adddocs);
        initListener();
        return v;
    }
    private void initListener(){
        // Passes the current user id, the raw additional-documents JSON and the static name and
        // path lists as extras, so the opened screen sees whatever the latest onResume built.
        img_adddocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserDocView.class);
                intent.putExtra("user_id",user_id);
                intent.putExtra("ad_json",ad_json);
                intent.putExtra("additional_docs", UserDocView.addDocsuser);
                intent.putExtra("img_names",img_name);
                intent.putExtra("img_paths",img_path);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are rebuilt from scratch on each resume, so coming back from UserDocView shows
        // current data instead of adding duplicates.
        this.img_name = new ArrayList<String>();
        this.img_key = new ArrayList<ArrayList<String>>();
        this.img_vals = new ArrayList<ArrayList<String>>();
        this.img_path = new ArrayList<String>();
        // In edit mode row 0 is always the license and row 1 the DOT card; their labels, values
        // and paths are appended below in the same order.
        this.img_name.add(getString(R.string.license));
        ArrayList<String> partVal = new ArrayList<String>();
        ArrayList<String> partName = new ArrayList<String>();
        this.img_name.add(getString(R.string.dot_card));
        ArrayList<String> partVal2 = new ArrayList<String>();
        ArrayList<String> partName2 = new ArrayList<String>();
        if (edit) {
            Cursor userCursor;
            if (self) {
                //Currently logged in user's details
                userCursor = dbInter.fetchAllFromUser();
            } else {
                //Details of another user being fetched by a manager
                userCursor = dbInter.fetchAllUserDataFromUserID(this.user_id);
            }
            // If the cursor has no row, only the two names are added and the other lists stay
            // empty.
            if (userCursor.moveToFirst()) {
                this.inactive = (userCursor.getInt(7) == 0);
                // Column 15 should hold an object with a "license" array of number, expiry and
                // address, and an empty string becomes null. A missing value or any parse failure
                // falls back to the same three labels with null values. So the license always adds
                // exactly three label/value pairs.
                if (userCursor.getString(15) != null && !userCursor.getString(15).isEmpty()) {
                    JSONObject lic_json;
                    try {
                        lic_json = new JSONObject(userCursor.getString(15));
                        JSONArray lic_js = lic_json.getJSONArray("license");
                        partName.add(getString(R.string.license_number));
                        partName.add(getString(R.string.license_expiry));
                        partName.add(getString(R.string.license_address));
                        if (!lic_js.getString(0).isEmpty()) {
                            partVal.add(lic_js.getString(0));
                        } else {
                            partVal.add(null);
                        }
                        if (!lic_js.getString(1).isEmpty()) {
                            partVal.add(lic_js.getString(1));
                        } else {
                            partVal.add(null);
                        }
                        if (!lic_js.getString(2).isEmpty()) {
                            partVal.add(lic_js.getString(2));
                        } else {
                            partVal.add(null);
                        }
                    } catch (Exception e) {
                        // The fallback adds the same labels as the success path, so row 0 keeps
                        // its three labels even when parsing stops partway.
                        e.printStackTrace();
                        partName.add(getString(R.string.license_number));
                        partName.add(getString(R.string.license_expiry));
                        partName.add(getString(R.string.license_address));
                        partVal.add(null);
                        partVal.add(null);
                        partVal.add(null);
                    }

                } else {
                    partName.add(getString(R.string.license_number));
                    partName.add(getString(R.string.license_expiry));
                    partName.add(getString(R.string.license_address));
                    partVal.add(null);
                    partVal.add(null);
                    partVal.add(null);
                }
                this.img_key.add(partName);
                this.img_vals.add(partVal);
                // Column 16 is the license image file name. The path is the external files dir,
                // then the configured storage dir, then user_<id>/lic/<name>; for user 42 and
                // a.jpg it ends in user_42/lic/a.jpg. A null entry keeps the lists aligned, and
                // the adapter then shows no preview.
                if (userCursor.getString(16) != null && !userCursor.getString(16).isEmpty()) {
                        String licname = this.mainActivity.getExternalFilesDir(null) +
                                this.getString(R.string.user_doc_storage_dir) + "user_" + this.user_id + "/lic/" + userCursor.getString(16);
                        this.img_path.add(licname);

                } else {
                    this.img_path.add(null);
                }
                // Same pattern as the license block for the DOT card: column 13 holds a "dot"
                // array of info, expiry and issue date, and this always yields three labels.
                if (userCursor.getString(13) != null && !userCursor.getString(13).isEmpty()) {
                    JSONObject dot_json;
                    try {
                        dot_json = new JSONObject(userCursor.getString(13));
                        JSONArray dot_js = dot_json.getJSONArray("dot");
                        partName2.add(getString(R.string.dot_info));
                        partName2.add(getString(R.string.dot_expiry));
                        partName2.add(getString(R.string.dot_issue_date));
                        if (!dot_js.getString(0).isEmpty()) {
                            partVal2.add(dot_js.getString(0));
                        } else {
                            partVal2.add(null);
                        }
                        if (!dot_js.getString(1).isEmpty()) {
                            partVal2.add(dot_js.getString(1));
                        } else {
                            partVal2.add(null);
                        }
                        if (!dot_js.getString(2).isEmpty()) {
                            partVal2.add(dot_js.getString(2));
                        } else {
                            partVal2.add(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        partName2.add(getString(R.string.dot_info));
                        partName2.add(getString(R.string.dot_expiry));
                        partName2.add(getString(R.string.dot_issue_date));
                        partVal2.add(null);
                        partVal2.add(null);
                        partVal2.add(null);
                    }

                } else {
                    partName2.add(getString(R.string.dot_info));
                    partName2.add(getString(R.string.dot_expiry));
                    partName2.add(getString(R.string.dot_issue_date));
                    partVal2.add(null);
                    partVal2.add(null);
                    partVal2.add(null);
                }
                this.img_key.add(partName2);
                this.img_vals.add(partVal2);
                // Column 14 is the DOT image file name, stored under user_<id>/dot/ in the same
                // base directory as the license.
                if (userCursor.getString(14) != null && !userCursor.getString(14).isEmpty()) {
                        String dotname = this.mainActivity.getExternalFilesDir(null) +
                                this.getString(R.string.user_doc_storage_dir) + "user_" + this.user_id + "/dot/" + userCursor.getString(14);
                        this.img_path.add(dotname);

                } else {
                    this.img_path.add(null);
                }
                // Column 17 holds an "All_Documents" array. Each usable entry is an object whose
                // first key is the document title; its value may carry an "items" array and a
                // "visible" flag.
                if (userCursor.getString(17) != null && !userCursor.getString(17).isEmpty()) {
                    try {
                        this.ad_json = userCursor.getString(17);
                        JSONObject ad_json_obj = new JSONObject(ad_json);
                        JSONArray ad_docs = ad_json_obj.getJSONArray("All_Documents");
                        for (int i = 0; i < ad_docs.length(); i++) {
                            // Entries whose string form is "null" are skipped, so placeholder
                            // slots in the array add no row.
                            if (ad_docs.get(i) != null && !ad_docs.getString(i).equals("null")) {
                                ArrayList<String> key = new ArrayList<String>();
                                ArrayList<String> value = new ArrayList<String>();
                                JSONObject jobj = ad_docs.getJSONObject(i);
                                // Only the first key of each entry is used as the title; any
                                // further keys in that entry are ignored.
                                String title = jobj.keys().next();
                                JSONObject t_obj = jobj.getJSONObject(title);
                                    if (t_obj.has("items")) {
                                        JSONArray item_arr = t_obj.getJSONArray("items");
                                        if ((item_arr.length() > 0)) {
                                            // Each item with a "title" adds its title as a label
                                            // and its "author" as the value, which keeps key and
                                            // value the same length; items without a title are
                                            // dropped.
                                            for (int j = 0; j < item_arr.length(); j++) {
                                                JSONObject item_obj = item_arr.getJSONObject(j);
                                                if (item_obj.has("title")) {
                                                    key.add(item_obj.getString("title"));
                                                    value.add(item_obj.getString("author"));
                                                }
                                            }
                                        }
                                    }

                                // A document is hidden only when all three hold: its visible flag
                                // is "0", the record is the viewer's own, and the role id is 3.
                                // Example: a role 3 user viewing their own record does not see a
                                // visible "0" document, but anyone viewing it as another user's
                                // record does.
                                if (!t_obj.has("visible") || !t_obj.getString("visible").equals("0") || !self || dbInter.getUserRoleId() != 3) {
                                    if (title != null) {
                                        this.img_name.add(title);
                                        // A document with no titled items gets null label and
                                        // value lists, which the adapter treats as nothing to
                                        // list.
                                        if (key.size() > 0) {
                                            img_key.add(key);
                                            img_vals.add(value);
                                        } else {
                                            img_key.add(null);
                                            img_vals.add(null);
                                        }

                                        // Additional documents are read from a shared documents/
                                        // folder as <title>.txt, not from a per-user folder; the
                                        // .txt suffix sends the adapter to its data-URI reader.
                                        String file_name = mainActivity.getExternalFilesDir(null) +
                                                getString(R.string.user_doc_storage_dir) + "documents/" + title + ".txt";
                                        img_path.add(file_name);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        // On a parse error, rows already added are kept, and one null label/value
                        // pair is appended.
                        e.printStackTrace();
                        img_key.add(null);
                        img_vals.add(null);
                    }

                }
            }
            // The cursor is closed after both the filled and the empty case.
            userCursor.close();
        }else if(add){
            // Add mode replaces the lists, dropping the license and DOT names added above, so only
            // documents from UserDocView.addDocsuser are listed. Parsing mirrors the edit branch;
            // self is false in this mode, so the visibility test always passes.
            this.img_name = new ArrayList<String>();
            this.img_key = new ArrayList<ArrayList<String>>();
            this.img_vals = new ArrayList<ArrayList<String>>();
            this.img_path = new ArrayList<String>();
            try {
                JSONObject ad_json_obj = new JSONObject(UserDocView.addDocsuser);
                JSONArray ad_docs = ad_json_obj.getJSONArray("All_Documents");
                for (int i = 0; i < ad_docs.length(); i++) {
                    if (ad_docs.get(i) != null && !ad_docs.getString(i).equals("null")) {
                        ArrayList<String> key = new ArrayList<String>();
                        ArrayList<String> value = new ArrayList<String>();
                        JSONObject jobj = ad_docs.getJSONObject(i);
                        String title = jobj.keys().next();
                        JSONObject t_obj = jobj.getJSONObject(title);
                        if (t_obj.has("items")) {
                            JSONArray item_arr = t_obj.getJSONArray("items");
                            if ((item_arr.length() > 0)) {
                                for (int j = 0; j < item_arr.length(); j++) {
                                    JSONObject item_obj = item_arr.getJSONObject(j);
                                    if (item_obj.has("title")) {
                                        key.add(item_obj.getString("title"));
                                        value.add(item_obj.getString("author"));
                                    }
                                }
                            }
                        }

                        if (!t_obj.has("visible") || !t_obj.getString("visible").equals("0") || !self || dbInter.getUserRoleId() != 3) {
                            if (title != null) {
                                this.img_name.add(title);
                                if (key.size() > 0) {
                                    img_key.add(key);
                                    img_vals.add(value);
                                } else {
                                    img_key.add(null);
                                    img_vals.add(null);
                                }

                                String file_name = mainActivity.getExternalFilesDir(null) +
                                        getString(R.string.user_doc_storage_dir) + "documents/" + title + ".txt";
                                img_path.add(file_name);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                img_key.add(null);
                img_vals.add(null);
            }
        }
        // Rebinds a new adapter on each resume so the list reflects the rebuilt data.
        populateDocs();

    }
    private void populateDocs(){
        // With no names, any previous adapter is left in place.
        if (this.img_name.size() > 0) {
            int resID = R.layout.user_doc_item;
            DocsListAdapter listAdapter = new DocsListAdapter(this.mainActivity, this.sfe, resID, this.img_name, this.img_key, this.img_vals, this.img_path, this.ad_json, this.user_id, this.inactive);
            this.docList.setAdapter(listAdapter);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each path is saved only when its file is set; onCreate reads them back under the same
        // keys.
        if (license_img_file != null) {
            outState.putString(this.getString(R.string.BundleLicPhotoPath), license_img_file.getPath());
        }
        if (dot_img_file != null) {
            outState.putString(this.getString(R.string.BundleDotPhotoPath), dot_img_file.getPath());
        }
        super.onSaveInstanceState(outState);
    }
    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 40 at density 2.0 gives (int) 80.5 = 80.
     */
    private static int getDipsFromPixel(float pixels, Context context) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }
    /**
     * Shows one label/value pair per row in a document's nested list; getView indexes partsName
     * and partsVal by the same position, so they must be in step.
     */
    private static class DocListAdapter extends ArrayAdapter<String> {
        Context ctx;
        ArrayList<String> partsName;
        ArrayList<String> partsVal;
        private LayoutInflater myInflator;

        private DocListAdapter(Context context, int resID, ArrayList<String> partName, ArrayList<String> partVal) {
            super(context, resID, partName);
            this.ctx = context;
            this.partsName = partName;
            this.partsVal = partVal;
            myInflator = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused; a null value
            // gives an empty value text.
            View partItem = myInflator.inflate(R.layout.list_custom_parts, null);
            TextView partName = (TextView) partItem.findViewById(R.id.tvPartName);
            TextView partVal = (TextView) partItem.findViewById(R.id.tvPartVal);
            partName.setText(this.partsName.get(position));
            partVal.setText(this.partsVal.get(position));
            return partItem;
        }
    }

    /**
     * Draws one document per row from the four parallel lists UserDocs hands over, indexing all
     * four by the row's position.
     */
    public static class DocsListAdapter extends ArrayAdapter<String> {
        private Context ctx;
        private LanteZaEngine sfe;
        ArrayList<String> img_name, img_path;
        ArrayList<ArrayList<String>> img_key, img_val;
        private String user_id, ad_json;
        private LayoutInflater myInflator;
        /**
         * Height in dp that each label/value pair gets when the nested list is sized.
         */
        private final int customPartHeight = 40;
        private boolean inactive;

        public DocsListAdapter(Context context, LanteZaEngine sfe, int resID, ArrayList<String> img_name, ArrayList<ArrayList<String>> img_key, ArrayList<ArrayList<String>> img_val, ArrayList<String> img_path, String ad_json, String user_id, boolean inactive) {
            super(context, resID, img_name);
            this.ctx = context;
            this.img_name = img_name;
            this.img_key = img_key;
            this.img_val = img_val;
            this.img_path = img_path;
            this.ad_json = ad_json;
            this.user_id = user_id;
            this.sfe = sfe;
            this.inactive = inactive;
            myInflator = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated each time, so listeners and layout params are set anew
            // on every call.
            View docItem = myInflator.inflate(R.layout.user_doc_item, null);
            EditText docName = (EditText) docItem.findViewById(R.id.editTextImgName);
            ImageView docImgView = (ImageView) docItem.findViewById(R.id.ivImage);
            ListView docListView = (ListView) docItem.findViewById(R.id.docList);

            // Inactive users get no listeners, so neither the row nor its nested list opens
            // UserDocView.
            if(!inactive) {
                docItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ctx, UserDocView.class);
                        intent.putExtra("img_name", img_name.get(position));
                        intent.putExtra("img_path", img_path.get(position));
                        intent.putExtra("img_key", img_key.get(position));
                        intent.putExtra("img_val", img_val.get(position));
                        intent.putExtra("ad_json", ad_json);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("additional_docs", UserDocView.addDocsuser);

                        ctx.startActivity(intent);
                    }
                });
                // Tapping any nested item opens the same document as the row, because the extras
                // use the outer position and ignore the item index i.
                docListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(ctx, UserDocView.class);
                        intent.putExtra("img_name", img_name.get(position));
                        intent.putExtra("img_path", img_path.get(position));
                        intent.putExtra("img_key", img_key.get(position));
                        intent.putExtra("img_val", img_val.get(position));
                        intent.putExtra("ad_json", ad_json);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("additional_docs", UserDocView.addDocsuser);

                        ctx.startActivity(intent);
                    }
                });
            }
            // A preview is tried only for a non-empty path. A path containing "txt" or "TXT"
            // anywhere is read as a data-URI text file; any other path goes through the engine's
            // thumbnail loader.
            if (img_path != null &&  img_path.get(position) != null && !img_path.get(position).isEmpty()) {
                if (img_path.get(position).contains("txt") || img_path.get(position).contains("TXT")) {
                    try {
                        Bitmap img_bit;
                        FileInputStream in;
                        in = new FileInputStream(new File(img_path.get(position)));
                        BufferedReader r = new BufferedReader(new InputStreamReader(in));
                        StringBuilder total = new StringBuilder();
                        String line;
                        // A newline is added after every line, so the text always ends with one.
                        while ((line = r.readLine()) != null) {
                            total.append(line).append('\n');
                        }
                        r.close();
                        String res = total.toString();
                        // The text file holds a data URI; extract its type and base64 payload
                        if (res.contains("data") && res.contains("base64")) {
                            // Takes the text from five characters after "data" up to "base64": for
                            // data:image/png;base64,... the type is "image/png;", and a PDF gives
                            // "application/pdf;".
                            String res_type = res.substring(res.indexOf("data") +5 , res.indexOf("base64"));
                            if (res_type.contains("image") || res_type.contains("pdf")) {
                                // The payload starts seven characters after "base64", just past
                                // the comma, and runs to the end of the text.
                                String base64String = res.substring(res.indexOf("base64,")+7);
                                // If the last twelve characters contain "scrollbar", the last
                                // thirteen are removed before decoding.
                                String endString = base64String.substring(base64String.length() - 12);
                                if (endString.contains("scrollbar")){
                                    base64String = base64String.substring(0, base64String.length() - 13);
                                }
                                if (res_type.contains("image")) {
                                    byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
                                    // decodeByteArray returns null for bytes it cannot decode,
                                    // which leads to the error toast instead of an image.
                                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                                    img_bit = decodedByte;
                                    if (img_bit != null) {
                                        docImgView.setBackground(null);
                                        docImgView.setImageBitmap(decodedByte);
                                    } else {
                                        Toast.makeText(ctx, ctx.getString(R.string.user_img_load_err), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (res_type.contains("pdf")) {
                                    // PDFs show a fixed icon; their content is not rendered.
                                    docImgView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_pdf));
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any read or decode failure is only logged, and the image view keeps its
                        // default look.
                        e.printStackTrace();
                    }

                } else {
                    // Non-text paths, such as the license and DOT photos, are shrunk by the
                    // engine; a null result shows the error toast.
                    Bitmap img_bit = this.sfe.thumbnailBitmap(this.img_path.get(position));
                    if (img_bit != null) {
                        docImgView.setImageBitmap(img_bit);
                    } else {
                        Toast.makeText(ctx, ctx.getString(R.string.user_img_load_err), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            // The nested list is sized to show every pair without scrolling: its height is pairs ×
            // 40 dp, so three pairs give 120 dp, or 240 px at density 2.0. It sits centered below
            // the image with 30 dp side margins and an 8 dp top margin.
            if ( img_key.get(position) != null && !img_key.get(position).isEmpty()) {
                ArrayList<String> partsName = this.img_key.get(position);
                ArrayList<String> partsVal = this.img_val.get(position);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UserDocs.getDipsFromPixel(partsName.size() * customPartHeight, this.ctx));
                params.setMargins(UserDocs.getDipsFromPixel(30, this.ctx), UserDocs.getDipsFromPixel(8, this.ctx), UserDocs.getDipsFromPixel(30, this.ctx), 0);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.BELOW, docImgView.getId());
                docListView.setLayoutParams(params);
                DocListAdapter listAdapter = new DocListAdapter(this.ctx, R.layout.list_custom_parts, partsName, partsVal);
                docListView.setAdapter(listAdapter);
            }
            // The document name is set last, and it is set the same way for every row whether or
            // not a preview or pairs were found.
            docName.setText(img_name.get(position));
            return docItem;
        }
    }

}
