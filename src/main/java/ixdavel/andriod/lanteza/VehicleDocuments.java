/*
 * Shows a vehicle's documents as a list where each row has a name, a file icon or image thumbnail,
 * and a nested list of key/value details. onCreate picks the mode from the VehicleFrame's id: edit
 * for any id other than "new" or "add", and add for "add". Each onResume rebuilds four static
 * parallel lists and hands them to DocsListAdapter through populateDocs. In edit mode the lists
 * come from the JSON in the vehicle's database row; in add mode they come from
 * VehicleDocView.addDocs. Tapping a row or the add button opens VehicleDocView with the row's
 * entries, the raw JSON and the vehicle id.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class VehicleDocuments extends Fragment {
	private Activity mainActivity = null;
	private LanteZaEngine sfe;
	private DatabaseInterface dbInter;
	private VehicleFrame vf;
	/**
	 * Mode flags that onResume reads. If no VehicleFrame is found, Veh_Id stays "add" but add
	 * stays false, so onResume loads nothing. The shown code only ever sets self to false.
	 */
	private boolean edit = false, self=false, add=false;
	Cursor c;
	/**
	 * ad_json holds the raw document JSON from the database in edit mode and stays empty in other
	 * modes; it is forwarded unchanged to VehicleDocView.
	 */
	String ad_json = "", Veh_Id;
	FloatingActionButton img_adddocs;
	boolean inactive;

	//Image related stuff
	public static ArrayList<String> img_path, img_name;
	/**
	 * img_name, img_key, img_vals and img_path are read by the same index. img_key and img_vals
	 * hold null for a document without items. These lists are static, so they are shared by every
	 * instance and replaced on each onResume.
	 */
	public static ArrayList<ArrayList<String>> img_key, img_vals;
	
	ListView docList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		dbInter = new DatabaseInterface((FragmentActivity)mainActivity);
		sfe = new LanteZaEngine(mainActivity);
		// Looks up the frame in the parent fragment manager; onCreateView repeats the lookup in
		// the child manager and overrides Veh_Id if it finds one there.
		vf = (VehicleFrame) getFragmentManager().findFragmentByTag("VehicleFrame");
		Veh_Id = "add";
		if(vf!=null){
			Veh_Id = vf.vehIDToShow;
			if(Veh_Id.equals("new")){
				edit = false;
				self = false;
				add = false;
			}
			else if(Veh_Id.equals("add")) {
				edit = false;
				self = false;
				add = true;
			}
			else{
				edit = true;
				self = false;
				add = false;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.vehicle_doc, container, false);
		docList = (ListView) rootView.findViewById(android.R.id.list);
		img_adddocs = (FloatingActionButton) rootView.findViewById(R.id.img_adddocs);

		vf = (VehicleFrame) getChildFragmentManager().findFragmentByTag("VehicleFrame");
		if(vf!=null) Veh_Id = vf.vehIDToShow;
		
		// Users with role id 3 get no add button; onResume also hides documents marked visible "0"
		// from this role.
		if(dbInter.getUserRoleId()==3)
			img_adddocs.setVisibility(View.GONE);
		
		initListener();
		return rootView;
	}

	private void initListener(){

		img_adddocs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes the whole current document set, including the static lists and
				// VehicleDocView.addDocs, so the new screen can add to it.
				Intent i = new Intent(getContext(), VehicleDocView.class);
				i.putExtra("veh_id", Veh_Id);
				i.putExtra("ad_json", ad_json);
				i.putExtra("additional_docs", VehicleDocView.addDocs);
				i.putExtra("img_names", img_name);
				i.putExtra("img_paths", img_path);
				startActivity(i);
			}
		});
		
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The lists are recreated before loading, so documents changed in VehicleDocView appear
		// when this fragment resumes. An adapter built earlier keeps its old lists until
		// populateDocs replaces it.
		img_name = new ArrayList<String>();
		img_key = new ArrayList<ArrayList<String>>();
		img_vals = new ArrayList<ArrayList<String>>();
		img_path = new ArrayList<String>();
		
		if(edit){
			c = dbInter.fetchAllVehicleDataFromVehicleID(Veh_Id);
			if(c.moveToFirst()){
				// Column 29 of the vehicle row holds the documents JSON; a null or empty value
				// leaves the lists empty.
				if(c.getString(29) != null && !c.getString(29).isEmpty()){
					try {
						ad_json="";
						ad_json = c.getString(29);
						JSONObject ad = new JSONObject(ad_json);
						JSONArray ad_arr = ad.getJSONArray("All_Documents");
						for(int i = 0; i<ad_arr.length();i++){
							// An array element that is JSON null reads as the text "null" and is
							// skipped.
							if(ad_arr.get(i)==null || ad_arr.getString(i).equals("null")) continue;
							ArrayList<String> img_key_val = new ArrayList<String>();
							ArrayList<String> img_val_val = new ArrayList<String>();

							JSONObject json_order = ad_arr.getJSONObject(i);
							// Each document is an object with a single key. Only the first key is
							// used; it is the document name, and its value holds "items",
							// "visible" and "image".
							String imgname = json_order.keys().next();
							JSONObject json_details = json_order.getJSONObject(imgname);

							// Documents without an "items" array are left out entirely, even if
							// they have an image.
							if(json_details.has("items")){
								JSONArray doc_prop = json_details.getJSONArray("items");
								if(doc_prop.length()>0){
									for(int j = 0;j<doc_prop.length();j++){
										JSONObject json_orderdet = doc_prop.getJSONObject(j);
										Iterator<String > order_key = json_orderdet.keys();
										// Each item is a one-pair object. Only its first key is
										// read, so extra pairs in the same object are dropped.
										if(order_key.hasNext()){
											String key = order_key.next();
											img_key_val.add(key);
											img_val_val.add(String.valueOf((json_orderdet.get(key))));
										}
									}
								}

								//Image related stuff
								if(json_details.has("visible") && json_details.getString("visible").equals("0") && dbInter.getUserRoleId()==3){

								}
								else{
									// All four lists get one entry here, with null key and value
									// lists for a document that has no items, so the adapter can
									// index them by the same position.
									if(imgname!=null) {
										img_name.add(imgname);
										if (img_key_val.size()>0) {
											img_key.add(img_key_val);
											img_vals.add(img_val_val);
										} else {
											img_key.add(null);
											img_vals.add(null);
										}

										String jpathval = json_details.getString("image");
										// Splits "image" at its last dot. For example,
										// "insurance.png" gives jpath "insurance" and jExtension
										// ".png". A name without a dot makes lastIndexOf return
										// -1, which throws and lands in the catch.
										String jpath = (String) jpathval.subSequence(0, jpathval.lastIndexOf("."));
										String jExtension = (String) jpathval.subSequence(jpathval.lastIndexOf("."),jpathval.length());

										// The match is case-sensitive: "scan.PDF" or any other
										// extension is stored with ".txt", and the adapter then
										// shows no icon for it.
										if(jExtension.equals(".pdf")){
											String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+".pdf";
											img_path.add(docSource);
										}
										else if(jExtension.equals(".jpg")){
											String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+".jpg";
											img_path.add(docSource);
										}
										else if(jExtension.equals(".jpeg")){
											String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+".jpeg";
											img_path.add(docSource);
										}
										else if(jExtension.equals(".png")){
											String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+".png";
											img_path.add(docSource);
										}
										else{
											String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+".txt";
											img_path.add(docSource);
										}
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// A failure stops parsing the rest of the array. Any document whose name
						// was already added gets an empty path, so the adapter's icon check skips
						// it. Null key and value entries are appended as well.
						if (img_path.size() < img_name.size()) img_path.add("");
						img_key.add(null);
						img_vals.add(null);
					}
				}
			}
			c.close();
		}
		else if(add){
			if(VehicleDocView.addDocs!=null) {
				try {
					img_name = new ArrayList<String>();
					img_key = new ArrayList<ArrayList<String>>();
					img_vals = new ArrayList<ArrayList<String>>();
					img_path = new ArrayList<String>();

					// In add mode the path keeps the extension that "image" carries.
					JSONObject ad = new JSONObject(VehicleDocView.addDocs);
					JSONArray ad_arr = ad.getJSONArray("All_Documents");
					for (int i = 0; i < ad_arr.length(); i++) {
						if (ad_arr.get(i) == null || ad_arr.getString(i).equals("null")) continue;
						ArrayList<String> img_key_val = new ArrayList<String>();
						ArrayList<String> img_val_val = new ArrayList<String>();
						JSONObject json_order = ad_arr.getJSONObject(i);
						String imgname = json_order.keys().next();
						JSONObject json_details = json_order.getJSONObject(imgname);

						if (json_details.has("items")) {
							JSONArray doc_prop = json_details.getJSONArray("items");
							if (doc_prop.length() > 0) {
								for (int j = 0; j < doc_prop.length(); j++) {
									JSONObject json_orderdet = doc_prop.getJSONObject(j);
									Iterator<String> order_key = json_orderdet.keys();
									if (order_key.hasNext()) {
										String key = order_key.next();
										img_key_val.add(key);
										img_val_val.add(String.valueOf((json_orderdet.get(key))));
									}
								}
							}
							//Image related stuff
							if(json_details.has("visible") && json_details.getString("visible").equals("0") && dbInter.getUserRoleId()==3){

							}
							else{
								if (imgname != null) {
									img_name.add(imgname);
									if (img_key_val.size() > 0) {
										img_key.add(img_key_val);
										img_vals.add(img_val_val);

									} else {
										img_key.add(null);
										img_vals.add(null);
									}
									String jpathval = json_details.getString("image");
									String jpath = (String) jpathval.subSequence(0, jpathval.lastIndexOf("."));
									// For example, "photo.PNG" keeps ".PNG" here. The adapter then
									// matches it to no image branch, because its checks are
									// lowercase except for PDF.
									String docSource = mainActivity.getExternalFilesDir(null) + getString(R.string.vehicle_doc_storage_dir)+"vehicle_"+Veh_Id+"/documents/"+jpath+jpathval.substring(jpathval.lastIndexOf("."));
									img_path.add(docSource);
								}
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
					if (img_path.size() < img_name.size()) img_path.add("");
					img_key.add(null);
					img_vals.add(null);
				}
			}
		}


		//populate the documents
		populateDocs();
	}

	private void populateDocs(){
		// With no documents, the adapter is cleared.
		if(img_name.size()>0) {
			DocsListAdapter dl = new DocsListAdapter(mainActivity, sfe, R.layout.user_doc_item, img_name, img_key,img_vals,img_path, ad_json, Veh_Id,inactive);
			docList.setAdapter(dl);
		}
		else {
			docList.setAdapter(null);
		}
	}
	
	/**
	 * Shows one document per row. All four lists are indexed by the row position, so they must be
	 * at least as long as img_name.
	 */
	private class DocsListAdapter extends ArrayAdapter<String>{
		Context ctx;
		ArrayList<String> img_name;
		ArrayList<ArrayList<String>> img_key;
		ArrayList<ArrayList<String>> img_val;
		ArrayList<String> img_path;
		private String ad_json, user_id;
		private String veh_id;
		private LayoutInflater myInflator;
		private LanteZaEngine sfe;
		private final int customPartHeight = 40;
		private boolean inactive;

		private DocsListAdapter(Context ctx, LanteZaEngine sfe, int listResourceId, ArrayList<String> img_name, ArrayList<ArrayList<String>> img_key, ArrayList<ArrayList<String>> img_val, ArrayList<String> img_path, String ad_json,String veh_id, boolean inactive){
			super(ctx,listResourceId, img_name);
			this.ctx = ctx;
			this.img_name = img_name;
			this.img_key = img_key;
			this.img_val = img_val;
			this.img_path = img_path;
			this.ad_json = ad_json;
			this.veh_id = veh_id;
			this.sfe = sfe;
			this.inactive = inactive;
			myInflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is ignored, so listeners and
			// layout are always set for the current position.
			View rowView = myInflator.inflate(R.layout.user_doc_item, null);

			EditText item = (EditText) rowView.findViewById(R.id.editTextImgName);

			ImageView img_prop = (ImageView) rowView.findViewById(R.id.ivImage);
			ListView lv = (ListView) rowView.findViewById(R.id.docList);

			// When inactive is false, a tap on the row or on any line of its nested list opens the
			// same document. The nested list's own index i is ignored, and the outer position is
			// used instead.
			if(!inactive){
				rowView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(ctx, VehicleDocView.class);
						i.putExtra("img_name", img_name.get(position));
						i.putExtra("img_path", img_path.get(position));
						i.putExtra("img_key", img_key.get(position));
						i.putExtra("img_val", img_val.get(position));
						i.putExtra("ad_json", ad_json);
						i.putExtra("veh_id", veh_id);
						i.putExtra("additional_docs", VehicleDocView.addDocs);
						ctx.startActivity(i);
					}
				});

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> view, View rowView, int i, long l) {
						Intent intent = new Intent(ctx, VehicleDocView.class);
						intent.putExtra("img_name", img_name.get(position));
						intent.putExtra("img_path", img_path.get(position));
						intent.putExtra("img_key", img_key.get(position));
						intent.putExtra("img_val", img_val.get(position));
						intent.putExtra("ad_json", ad_json);
						intent.putExtra("veh_id", veh_id);
						intent.putExtra("additional_docs", VehicleDocView.addDocs);
						ctx.startActivity(intent);
					}
				});
			}

			if(img_path!=null && img_path.get(position)!=null && !img_path.get(position).isEmpty()) {
				// Takes the text from the last dot of the path. Paths built in onResume always
				// contain one, while an empty path was already excluded by the check above.
				String extension = (String) img_path.get(position).subSequence(img_path.get(position).lastIndexOf("."), img_path.get(position).length());

				if (extension.contains(".pdf")||extension.contains(".PDF")) {
					img_prop.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_pdf));
				}
				else if (extension.contains(".jpg")||extension.contains(".jpeg")||extension.contains(".png")) {
					// Image files are decoded into a thumbnail from the stored path. If the file
					// cannot be loaded, the row keeps the layout's default image and a toast is
					// shown.
					Bitmap bp = sfe.thumbnailBitmap(img_path.get(position));
					if (bp != null) {
						img_prop.setImageBitmap(bp);
					} else {
						Toast.makeText(ctx, ctx.getString(R.string.user_img_load_err), Toast.LENGTH_SHORT).show();
					}
				}
			}

			
			if(img_key.get(position)!=null && !img_key.get(position).isEmpty()){
				ArrayList<String> data_key = img_key.get(position);
				ArrayList<String> data_val = img_val.get(position);

				// The nested list is given a fixed height of 40 units per pair, so it shows every
				// pair without scrolling. For example, 3 pairs on a density 2.0 screen give
				// 3*40*2+0.5, which is 240 pixels.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						getDipsFromPixel(data_key.size() * customPartHeight, ctx));

				lp.setMargins(getDipsFromPixel(30f,ctx), getDipsFromPixel(8f,ctx),getDipsFromPixel(30f,ctx), 0);
				// Places the nested list under the icon, centred, with 30-unit side margins and an
				// 8-unit top margin.
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);lp.addRule(RelativeLayout.BELOW, img_prop.getId());
				lv.setLayoutParams(lp);

				DocListAdapter dl = new DocListAdapter(ctx, R.layout.list_custom_parts, data_key, data_val);
				lv.setAdapter(dl);
			}

			item.setText(img_name.get(position));

			return rowView;
		}	
	}
	
	
	/**
	 * Fills one document's nested list. partsVal is read at the same index as partsName, so both
	 * lists must be the same length, as onResume builds them.
	 */
	private class DocListAdapter extends ArrayAdapter<String>{
		Context ctx;
		ArrayList<String> partsName;
		ArrayList<String> partsVal;
		private LayoutInflater myInflator;
		
		private DocListAdapter(Context ctx, int listResourceId, ArrayList<String> names, ArrayList<String> vals){
			super(ctx,listResourceId, names);
			this.ctx = ctx;
			this.partsName = names;
			this.partsVal = vals;
			myInflator = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View rowView = myInflator.inflate(R.layout.list_custom_parts, null);

			TextView partName = (TextView) rowView.findViewById(R.id.tvPartName);
			TextView partval = (TextView) rowView.findViewById(R.id.tvPartVal);			
			
			partName.setText(partsName.get(position));
			partval.setText(partsVal.get(position));
			
			return rowView;
		}	
	}
	
	/**
	 * Multiplies the value by the screen density and adds 0.5 before truncating, which rounds to
	 * the nearest pixel. For example, 30 at density 2.625 is 78.75 plus 0.5, which gives 79.
	 */
	private static int getDipsFromPixel(float pixels,Context ctx) {
		// Get the screen's density scale
		final float scale = ctx.getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}
}
