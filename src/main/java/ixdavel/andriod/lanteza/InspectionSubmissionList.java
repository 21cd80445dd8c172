package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Lists inspection submissions, optionally filtered by the active-vehicle spinner. Shows
 * onboarding pages when there are no inspections yet.
 */
public class InspectionSubmissionList extends Fragment {
	private ListView list;
	private DatabaseInterface dbInter;
	private ArrayList<String> vehid_array;
	private ArrayList<Bitmap> pic_bmp_array;
	private Activity mainActivity;
	private Spinner sp_act_veh;
	private TextView tvAct;
	private ImageView actPic;
	private String dropDownSelection;
	private RelativeLayout rl_veh, rl_viewpage;
	private ArrayList<String> InsID;
	/**
	 * Set true in onCreate and onResume, and false only in onDestroy.
	 */
	static boolean isVisible = false;
	/**
	 * Holds the latest instance so the long-press handler can hand it to SyncDialogFragment.
	 */
	static Fragment frag;
	FloatingActionButton img_adddocs;

	private ViewPager mPager;
	/**
	 * Must equal the number of cases handled in InspectionPagerAdapter.getItem.
	 */
	private final int NUM_PAGES = 4;
	private CirclePageIndicator circleIndicator;

	public InspectionSubmissionList() {

	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		((MainActivity) mainActivity).pos = 16;
		frag = this;
		mainActivity.invalidateOptionsMenu();
		isVisible = true;

		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);

		dbInter = new DatabaseInterface(mainActivity);

	}

	// onCreateView
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = inflater.inflate(R.layout.inspection_list, container,
				false);

		list = (ListView) v.findViewById(R.id.list);
		sp_act_veh = (Spinner) v.findViewById(R.id.spinnerActiveVeh);
		tvAct = (TextView) v.findViewById(R.id.textViewActVeh);
		actPic = (ImageView) v.findViewById(R.id.imageViewPic);
		rl_veh = (RelativeLayout) v.findViewById(R.id.rl_veh);
		// These fields now refer to the activity's own lists, replacing the empty ones built in
		// onCreate.
		vehid_array = ((MainActivity) mainActivity).vehid_all_array;
		pic_bmp_array = ((MainActivity) mainActivity).pic_bmp_all_array;


		// Onboarding screens
		rl_viewpage = (RelativeLayout)v.findViewById(R.id.rl_viewpage);
		mPager = (ViewPager) v.findViewById(R.id.pager);
		circleIndicator = (CirclePageIndicator)v.findViewById(R.id.indicator);


		inits();
        // Read once per view creation and captured by the add button's listener.
        final String userId = dbInter.getUserID();
		img_adddocs = (FloatingActionButton)v.findViewById(R.id.img_adddocs);

		populateListofInspectionSubmission();
		img_adddocs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mainActivity,AddSubmissionList.class);
				i.putExtra("inspection_id", "add");
				i.putExtra("flag","main");
				i.putExtra("user_id", userId);
				startActivity(i);
			}
		});

		// The branch reads entry 0, so the list must hold at least one entry here. A single entry
		// is either the no-active-vehicle message or one vehicle id.
		if (vehid_array.size() <= 1) {
			// when there is only one vehicle active

			if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
				tvAct.setText(getString(R.string.NoActVehMsg));
			} else {
				tvAct.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
			}
			if (pic_bmp_array.size() > 0) {
				if (pic_bmp_array.get(0) != null) {
					Bitmap bmp_sel = pic_bmp_array.get(0);
					if (bmp_sel != null) {
						actPic.setImageBitmap(bmp_sel);
						actPic.setScaleType(ScaleType.CENTER_INSIDE);
						actPic.setAdjustViewBounds(true);
					}
				}
			}
			// hide the dropdown menu
			sp_act_veh.setVisibility(View.GONE);

		} else {
			// when there are multiple vehicles Active

			// pass it to an adapter
			MyAdapter adapter = new MyAdapter(mainActivity,
					R.layout.custom_active_veh_spinner, vehid_array,
					pic_bmp_array);
			sp_act_veh.setAdapter(adapter);
		}


		sp_act_veh
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// get the drop down selection from spinner
						if (!dropDownSelection
								.equals(vehid_array.get(position))) {
							dropDownSelection = vehid_array.get(position);
							populateListofInspectionSubmission();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});
		return v;
	}

	// inits
	private void inits() {
		rl_veh.setVisibility(View.VISIBLE);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){


			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				((LanteZaApplication) mainActivity.getApplication())
						.sendEvent("Add Inspections", "success");
				TextView name = (TextView)view.findViewById(R.id.tv_formName);
				Intent i = new Intent(mainActivity,AddSubmissionList.class);
				// The row's tag carries the inspection id passed to the detail screen.
				i.putExtra(mainActivity.getString(R.string.BundleInspectionID), name.getTag().toString());
				mainActivity.startActivity(i);
			}});

		list.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View view,
									int arg2, long arg3) {

				TextView name = (TextView)view.findViewById(R.id.tv_formName);
				// The tag holds the inspection id set by the adapter. An id containing "dummy"
				// marks an unsynced inspection, and only those rows open the sync dialog.
				// Returning true consumes the long press so the item click does not also fire.
				if (name.getTag().toString().contains("dummy")) {
					view.setHapticFeedbackEnabled(true);
					view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					new SyncDialogFragment(frag)
							.show(getFragmentManager().beginTransaction(),
									"sync");
				}
				return true;
            }});
	}

	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
	}

	@Override
	public void onDestroy() {
		isVisible = false;
		super.onDestroy();
	}

	/*
     * populate list
     */
	private void populateListofInspectionSubmission() {

		ArrayList<String> vehNameList = new ArrayList<String>();
		ArrayList<String> vehidList = new ArrayList<String>();
		ArrayList<String> Insform_name = new ArrayList<String>();
		ArrayList<String> InsID_temp = new ArrayList<String>();
		ArrayList<String> InsDate = new ArrayList<String>();
		ArrayList<String> InsComment = new ArrayList<String>();
		ArrayList<String> InsSubDate = new ArrayList<String>();
		ArrayList<String> Insform_id = new ArrayList<String>();
		InsID = new ArrayList<String>();

		ArrayList<Bitmap> pic = new ArrayList<Bitmap>();

		InsID_temp = new ArrayList<String>();

		// Cursor columns as read below: 0 inspection id, 1 date (as a long for display, as text
		// for InsSubDate), 2 vehicle id, 3 form id, 4 vehicle name, 5 form name, 6 comment.
		Cursor c1 = dbInter.fetchInspectionalldata(dropDownSelection);

		if (c1.moveToFirst()) {
			ArrayList<Bitmap> pic_temp = new ArrayList<Bitmap>();

			do {
				//creating array list of inspection IDs on which task names are retrieved
				InsID.add(c1.getString(0));

				vehidList.add(c1.getString(2));

				InsDate.add((((MainActivity)mainActivity).df_d_MMM_yyyy
						.format(c1.getLong(1))));

				InsSubDate.add(c1.getString(1));
				Insform_id.add(c1.getString(3));
				vehNameList.add(c1.getString(4));
				Insform_name.add(c1.getString(5));
				InsComment.add(c1.getString(6));

				// With more than one entry, pictures are matched by vehicle id, because
				// pic_bmp_array is index-aligned with vehid_array. With a single entry, that
				// entry's picture is used for every row.
				if (vehid_array.size() > 1) {
					for (int i = 0; i < vehid_array.size(); i++) {
						if (vehid_array.get(i).equals(c1.getString(2))) {
							pic_temp.add(pic_bmp_array.get(i));
							break;
						}
					} // for
				} else {
					pic_temp.add(pic_bmp_array.get(0));
				}

				// pic_temp must stay index-aligned with InsID, one bitmap per row. If no vehicle
				// id matched, the sizes differ by one and a default picture fills the gap. For
				// example, after the third row InsID has 3 entries, and if that row found no match
				// pic_temp has 2, so a default is added.
				if (pic_temp.size() < InsID.size()) {
					// no vehicle photo found, use the default one
					Bitmap defaultPic = BitmapFactory.decodeResource(
							mainActivity.getResources(),
							R.drawable.default_vehicle_small);

					pic_temp.add(defaultPic);
				}

			} while (c1.moveToNext());

			// Task names are fetched per inspection after the cursor loop. InsID_temp stays
			// index-aligned with InsID and is empty when an inspection has no issues.
			for (int i = 0; i < InsID.size(); i++) {
				//getting task names corresponding to inspection id
				InsID_temp.add(dbInter.gettaskNameFromInspectionID(InsID.get(i)));
			}


			if (c1 != null) {
				c1.close();
			}
			int role = dbInter.getUserRoleId();
			SharedPreferences sp = mainActivity
					.getSharedPreferences(getString(R.string.SPSettings), 0);
			boolean cinspection_dialog_shown = sp
					.getBoolean(
							getString(R.string.SPCInspDialogShown),
							false);
			// The print tip appears at most once: print setting on, not yet shown, role not 3, and
			// at least one row. The flag is stored right away so later loads skip it.
			if (sp.getBoolean(getString(R.string.SPCShowPrintDialog), false) && cinspection_dialog_shown == false && role != 3 && Insform_id.size() > 0) {
				new GenericPopup("show msg",
						getString(R.string.print_inspection_title),
						getString(R.string.inspection_details)).show(
						getChildFragmentManager(), "et print msg");
				// put the flag to sharedpreferences that dialog was opened in this frag.
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean(
						getString(R.string.SPCInspDialogShown), true);
				editor.apply();
			}
			//create arrayadapter
			InspectionSubmissionAdapter adapter = new InspectionSubmissionAdapter(
					mainActivity, R.layout.inspection_task_list_item, InsID_temp, vehidList,vehNameList,InsID,Insform_name,Insform_id,InsDate,InsSubDate,InsComment,
					pic_temp);
			list.setAdapter(adapter);

			// Once rows exist, the onboarding pager is hidden.
			rl_viewpage.setVisibility(View.GONE);


		} else {
			c1.close();

			//If no inspection in db
			int count_insect = dbInter.getInspectionsCount();
			// The onboarding pager appears only when no inspections exist at all. If other
			// inspections exist but the current filter matches none, the list is just cleared.
			if (count_insect == 0) {
				rl_viewpage.setVisibility(View.VISIBLE);

				// The pager adapter, which provides the pages to the view pager widget.
				InspectionPagerAdapter mPagerAdapter = new InspectionPagerAdapter(
						getChildFragmentManager());

				mPager.setAdapter(mPagerAdapter);
				circleIndicator.setViewPager(mPager);
			}

			// Clears rows left over from the previous selection.
			list.setAdapter(null);

		}
	}
	/**
	 * getCount and the cases in getItem must agree. Position n maps to onboarding screen n+1, and
	 * any other position yields null.
	 */
	private class InspectionPagerAdapter extends FragmentPagerAdapter {
		public InspectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			switch(position){
				case 0: {

					Fragment fragment = new OnboardingScreens();
					Bundle args = new Bundle();
					args.putInt("screen", 1);
					args.putString("flag","inspection");
					fragment.setArguments(args);
					return fragment;
				}

				case 1: {

					Fragment fragment = new OnboardingScreens();
					Bundle args = new Bundle();
					args.putInt("screen", 2);
					args.putString("flag","inspection");
					fragment.setArguments(args);
					return fragment;
				}

				case 2: {

					Fragment fragment = new OnboardingScreens();
					Bundle args = new Bundle();
					args.putInt("screen", 3);
					args.putString("flag","inspection");
					fragment.setArguments(args);
					return fragment;
				}

				case 3: {

					Fragment fragment = new OnboardingScreens();
					Bundle args = new Bundle();
					args.putInt("screen", 4);
					args.putString("flag","inspection");
					fragment.setArguments(args);
					return fragment;
				}
			}
			return null;
		}
		@Override
		public int getCount() {
			return NUM_PAGES;
		}
	}

	/**
	 * All lists are parallel and indexed by row position. task_name backs the ArrayAdapter, so the
	 * row count follows its size.
	 */
	private class InspectionSubmissionAdapter extends ArrayAdapter<String> {
		private Context context;
		private ArrayList<String> task_name;
		private ArrayList<String> vehicleid;
		private ArrayList<String> vehicleName;
		private ArrayList<String> InsID;
		private ArrayList<String> Insform_name;
		private ArrayList<String> Insform_id;
		private ArrayList<String> InsDate;
		private ArrayList<String> InsComment;
		private ArrayList<String> InsSubDate;
		private ArrayList<Bitmap> pic;
		private LayoutInflater myInflator;

		private InspectionSubmissionAdapter(Context context, int res, ArrayList<String> task_name, ArrayList<String> vehicleid, ArrayList<String> vehicleName, ArrayList<String> InsID,ArrayList<String> Insform_name,ArrayList<String> Insform_id,ArrayList<String> InsDate,ArrayList<String> InsSubDate,ArrayList<String> InsComment,
											ArrayList<Bitmap> pic) {
			super(context, res, task_name);
			this.context = context;
			this.task_name = task_name;
			this.vehicleid = vehicleid;
			this.vehicleName = vehicleName;
			this.InsID = InsID;
			this.Insform_name = Insform_name;
			this.Insform_id = Insform_id;
			this.InsDate = InsDate;
			this.InsComment = InsComment;
			this.InsSubDate = InsSubDate;
			this.pic = pic;
			myInflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row gets a new view, so the toggle listeners below bind to that row's own info
			// text.
			final View convertView1 = myInflator.inflate(
					R.layout.inspection_submission_list, null);
			TextView vehName = (TextView) convertView1
					.findViewById(R.id.tv_vehName);
			TextView formName = (TextView) convertView1
					.findViewById(R.id.tv_formName);
			TextView Date = (TextView) convertView1.findViewById(R.id.tv_date);
			TextView taskNames = (TextView) convertView1.findViewById(R.id.tv_taskNames);
			ImageView ivUnsyncIcon = (ImageView) convertView1.findViewById(R.id.ivUnsyncIcon);
			final TextView tvUnsyncInfo = (TextView) convertView1.findViewById(R.id.tvInfo);
			ImageView imageViewVehIcon = (ImageView) convertView1.findViewById(R.id.imageViewVehIcon);

				Bitmap bmp_temp = pic.get(position);
				if (bmp_temp != null) {

					imageViewVehIcon.setImageBitmap(bmp_temp);
					imageViewVehIcon.setScaleType(ScaleType.CENTER_INSIDE);
					imageViewVehIcon.setAdjustViewBounds(true);
				}

			vehName.setText(vehicleName.get(position));
			formName.setText(Insform_name.get(position));
			formName.setTag(InsID.get(position));
			String task = "";
			if (task_name.get(position) != null
					&& !task_name.get(position).isEmpty()) {
				// Drops everything from the last comma on. For example, "Brakes,Tyres," is shown
				// as "Brakes,Tyres".
				task = task_name.get(position).substring(0, task_name.get(position).lastIndexOf(","));
				taskNames.setText(getString(R.string.Issues)
						+ " "
						+ task);
			} else taskNames.setText(getString(R.string.NoIssues));
			Date.setText(InsDate.get(position));


			// Unsynced rows show an icon; tapping it reveals the info text, and tapping the text
			// hides it again.
			if (InsID.get(position).contains("dummy")) {
				ivUnsyncIcon.setVisibility(View.VISIBLE);
			} else {
				ivUnsyncIcon.setVisibility(View.GONE);
			}


			ivUnsyncIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					tvUnsyncInfo.setVisibility(View.VISIBLE);
				}
			});

			tvUnsyncInfo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					tvUnsyncInfo.setVisibility(View.GONE);
				}
			});

			return convertView1;
		}


	}

	/*
	 * Custom ArrayAdapter
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		ArrayList<String> vehid = new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

		// constructor
		public MyAdapter(Context context, int textViewResourceId,
				ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) {
			super(context, textViewResourceId, vehid);
			this.vehid = vehid;
			this.pic_bmp = pic_bmp;
		}

		// override getDropDownView
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomDropdownView(position, convertView, parent);
		}

		// override getView
		@Override
		public View getView(int i, View convertView, ViewGroup parent) {
			return getCustomView(i, convertView, parent);
		}

		/*
		 * create selected item view bitmap + name
		 */

		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			View v = mainActivity.getLayoutInflater().inflate(
					R.layout.custom_active_veh_spinner, parent, false);
			TextView tv = (TextView) v.findViewById(R.id.textViewActiveVeh);
			// Position 0 is shown verbatim; other positions are looked up by vehicle id.
			if (position != 0) {
				tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			} else {
				tv.setText(vehid.get(position));
			}
			ImageView iv = (ImageView) v.findViewById(R.id.imageViewPic);
			if (pic_bmp.get(position) != null) {
				Bitmap temp = pic_bmp.get(position);
				if (temp != null) {
					iv.setImageBitmap(temp);
					iv.setScaleType(ScaleType.CENTER_INSIDE);
					iv.setAdjustViewBounds(true);
				}
			}
			return v;

		}

		/*
		 * create dropdown view bitmap + name
		 */

		public View getCustomDropdownView(int position, View convertView,
				ViewGroup parent) {
			View v = mainActivity.getLayoutInflater().inflate(
					R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView tv = (TextView) v.findViewById(R.id.textViewActiveVeh);
			if (position != 0) {
				tv.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			} else {
				tv.setText(vehid.get(position));
			}
			ImageView iv = (ImageView) v.findViewById(R.id.imageViewPic);
			if (pic_bmp.get(position) != null) {
				Bitmap temp = pic_bmp.get(position);
				if (temp != null) {
					iv.setImageBitmap(temp);
					iv.setScaleType(ScaleType.CENTER_INSIDE);
					iv.setAdjustViewBounds(true);
				}
			}
			return v;

		}
	}

	/*=====================
	 * Dialog to sync inspections fragment
	 * =======================*/
	public static class SyncDialogFragment extends DialogFragment {
		InspectionSubmissionList parentFrag;

		/**
		 * The fragment framework needs a public no-argument constructor to re-create the dialog.
		 */
		public SyncDialogFragment() {

		}

		/**
		 * Keeps the parent list so the dialog can reach its activity for strings and the sync
		 * engine.
		 */
		SyncDialogFragment(Fragment fra) {
			parentFrag = (InspectionSubmissionList) fra;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (parentFrag == null) {
				parentFrag = (InspectionSubmissionList) frag;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);

			builder.setTitle(parentFrag.mainActivity
					.getString(R.string.sync_Inspections));
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setMessage(parentFrag.mainActivity
					.getString(R.string.sync_inspection_msg));
			builder.setPositiveButton(
					parentFrag.mainActivity
							.getString(R.string.ok),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							LanteZaEngine lanteZaEngine = new LanteZaEngine(parentFrag.mainActivity);
							lanteZaEngine.sendDataToServer();
						}
					});

			builder.setNegativeButton(parentFrag.getString(R.string.cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dismiss();
						}
					});
			AlertDialog dialog = builder.create();
			return dialog;
		}

	}
}
