/*
 * Shows service reminders for one vehicle or for all vehicles as a list, each row with a progress
 * bar for how close the service is to falling due. onCreate reads settings and the distance unit,
 * onCreateView wires the vehicle spinner, sort spinner, add button, list and scroll listeners, and
 * onResume calls populateListview. populateListview builds ten parallel lists from a database
 * cursor, hands them to ServicesListAdapter and attaches a search watcher that filters those same
 * lists by service name. The vehicle spinner, the sort spinner and onResume all reload through
 * populateListview, which reads the shared fields dropDownSelection and sort.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class ServiceReminders extends Fragment {

    /**
     * Holds this fragment so the long-click listener can pass it to SyncDialogFragment.
     */
    private Fragment frag;
    private Activity mainActivity;
    private DatabaseInterface dbInter;

    private ArrayList<String> vehIdArray;
    private ArrayList<Bitmap> picBmpArray;
    /**
     * Vehicle filter passed to fetchServiceRemindersAndSName; it starts as the all-vehicles label
     * and is replaced by whichever spinner entry the user picks.
     */
    private String dropDownSelection;

    private SharedPreferences spSettings;
    private SharedPreferences.Editor spSettingsEdit;

    /**
     * Either "name" or "due"; populateListview appends rows in cursor order for "name" and keeps
     * them in descending progress order for "due".
     */
    private String sort;

    private DecimalFormat df;
    private DecimalFormatSymbols dfs;

    /**
     * Short unit label appended to odometer figures for vehicles whose primary meter is not hours.
     */
    private String distUnitShort;
    private ListView list;
	
	 EditText edSearch;
    /**
     * The one watcher attached to edSearch; populateListview swaps it out so searches always
     * filter the most recently loaded rows.
     */
    private TextWatcher searchWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = getActivity();
        frag = this;
        dbInter = new DatabaseInterface(mainActivity);
        vehIdArray = new ArrayList<String>();
        picBmpArray = new ArrayList<>();

        dropDownSelection = getString(R.string.all_vehicles);

        spSettings = mainActivity.getSharedPreferences(getString(R.string.SPSettings), Context.MODE_PRIVATE);
        spSettingsEdit = spSettings.edit();

        // Records this screen in the static MainActivity.pos and asks the activity to rebuild its
        // options menu.
        MainActivity.pos = 10;
        mainActivity.invalidateOptionsMenu();

        // Forces a dot as the decimal separator whatever the device locale, with at most two
        // decimals.
        dfs = DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        df = new DecimalFormat("0.##", dfs);

        if (dbInter.getOrgDistance().equals(getString(R.string.kilometers_const))) {
            distUnitShort = getString(R.string.kms_short_disp);
        } else {
            distUnitShort = getString(R.string.mi_short_disp);
        }

        // Falls back to sorting by name when no sort choice has been saved yet.
        sort = spSettings.getString(getString(R.string.SPCReminderSort), "name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View RootView = inflater.inflate(R.layout.service_reminders, container, false);

        Spinner spinnerActVeh = (Spinner) RootView.findViewById(R.id.spinnerActiveVeh);
        TextView tvActVeh = (TextView) RootView.findViewById(R.id.textViewActVeh);
        ImageView imgViewPic = (ImageView) RootView.findViewById(R.id.imageViewPic);

        // These fields now refer to the same list objects MainActivity holds statically, so index
        // i of vehIdArray matches picture i of picBmpArray.
        vehIdArray = MainActivity.vehid_all_array;
        picBmpArray = MainActivity.pic_bmp_all_array;

        FloatingActionButton img_add = (FloatingActionButton) RootView.findViewById(R.id.img_adddocs);
		edSearch = (EditText) RootView.findViewById(R.id.editTextSearch);
         edSearch.setHint(R.string.searchByServiceName);
		
        // Role 3 gets no add button; the item click listener below applies the same role check to
        // editing.
        if (dbInter.getUserRoleId() != 3) {
            img_add.setVisibility(View.VISIBLE);
        } else {
            img_add.setVisibility(View.GONE);
        }

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mainActivity, AddServiceReminder.class);
                // A BundleGoTo value of 0 opens AddServiceReminder for a new reminder, and the row
                // click below passes 1 along with the reminder id.
                in.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                mainActivity.startActivity(in);
            }
        });

        // With more than one entry the spinner offers a choice; otherwise the spinner is hidden
        // and the single entry is shown as a fixed label, which needs vehIdArray to hold at least
        // one element.
        if (vehIdArray.size() > 1) {
            spinnerActVeh.setAdapter(new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehIdArray, picBmpArray));
            spinnerActVeh.setSelection(0, false);
        } else {
            // The only entry can be the no-active-vehicle message itself, which is shown as is
            // instead of being looked up as a vehicle id.
            if (vehIdArray.get(0).equals(getString(R.string.NoActVehMsg))) {
                tvActVeh.setText(getString(R.string.NoActVehMsg));
            } else {
                tvActVeh.setText(dbInter.getVehNameFromVehID(vehIdArray.get(0)));
            }

            if (picBmpArray.size() > 0) {
                if (picBmpArray.get(0) != null) {
                    Bitmap roundBitmap = picBmpArray.get(0);
                    if (roundBitmap != null) {
                        imgViewPic.setImageBitmap(roundBitmap);
                        imgViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imgViewPic.setAdjustViewBounds(true);
                    }
                }
            }

            spinnerActVeh.setVisibility(View.GONE);
        }

        spinnerActVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Any selection, including entry 0, becomes the filter and triggers a full reload.
                dropDownSelection = vehIdArray.get(pos);
                populateListview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final Spinner spinnerSort = (Spinner) RootView.findViewById(R.id.spinnerSort);

        // The first entry of the reminder_sort array is taken as the name option; any other entry
        // means sorting by due progress.
        final String sortName = getResources().getStringArray(R.array.reminder_sort)[0];

        if (sort.equals("name")) {
            // Passing false for animate sets the initial choice from the saved setting without
            // animating the spinner.
            spinnerSort.setSelection(0, false);
        } else {
            spinnerSort.setSelection(1, false);
        }

        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (spinnerSort.getSelectedItem().toString().equals(sortName)) {
                    sort = "name";
                } else {
                    sort = "due";
                }

                // Persists the choice so the next onCreate starts with the same sort.
                spSettingsEdit.putString(getString(R.string.SPCReminderSort), sort);
                spSettingsEdit.apply();

                populateListview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        list = (ListView) RootView.findViewById(R.id.list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The service heading's tag carries the reminder id set by ServicesListAdapter, so
                // the id survives search filtering without needing the list position.
                String tag = String.valueOf(((TextView) view.findViewById(R.id.textViewServiceHead)).getTag());
                if (dbInter.getUserRoleId() != 3) {
                    Intent in = new Intent(mainActivity, AddServiceReminder.class);
                    in.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                    in.putExtra("r_id", tag);
                    mainActivity.startActivity(in);
                }
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids containing "dummy" mark rows the adapter shows with the unsynced icon; only
                // those open the sync confirmation.
                String serId = ((TextView) view.findViewById(R.id.textViewServiceHead)).getTag().toString();
                if (serId.contains("dummy")) {
                    view.setHapticFeedbackEnabled(true);
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    DialogFragment dialog = new SyncDialogFragment(frag);
                    dialog.show(getFragmentManager().beginTransaction(), "sync");
                }
                // Returning true consumes every long press, whether or not the dialog opened.
                return true;
            }
        });


        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh on the activity is enabled only when the list is scrolled fully
                // to the top: first item visible and its top edge not above the list, for example
                // firstVisibleItem 0 with top -12 disables it.
                int topRowVerticalPosition = 0;
                if (list == null || list.getChildCount() == 0) {
                    topRowVerticalPosition = 0;
                } else {
                    topRowVerticalPosition = list.getChildAt(0).getTop();
                }

                MainActivity mainActivity = ((MainActivity) getActivity());
                mainActivity.swipeLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        return RootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume shows reminders added or changed in AddServiceReminder when
        // the user returns here.
        populateListview();
    }

    /**
     * Rebuilds the rows from the database into parallel lists that must always stay the same
     * length and index-aligned, because the adapter and the search filter read row i from every
     * list.
     */
    void populateListview() {
        ArrayList<String> service = new ArrayList<>();
        ArrayList<String> lastDate = new ArrayList<>();
        ArrayList<String> lastOdo = new ArrayList<>();
        ArrayList<String> dueOdo = new ArrayList<>();
        ArrayList<String> dueDate = new ArrayList<>();
        ArrayList<String> id = new ArrayList<>();
        ArrayList<Integer> progress = new ArrayList<>();
        ArrayList<String> vehIDs = new ArrayList<>();
        ArrayList<Bitmap> pic_bmps = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();

        // Columns read by index: 0 reminder id, 4 vehicle id, 5 last service time in milliseconds,
        // 6 last odometer, 7 interval in days, 9 interval in distance or hours, 18 service name.
        Cursor cur = dbInter.fetchServiceRemindersAndSName(dropDownSelection);
        if (cur.moveToFirst()) {
            // pos carries over from row to row; it is recomputed only in the branches below when
            // at least one row already exists.
            int pos = 0;
            do {
                long lastDateLong = cur.getLong(5);
                float lastOdoFloat = cur.getFloat(6);
                int dueDay = cur.getInt(7);
                float dueOdoFloat = cur.getFloat(9);

                int daysPerformed = 0;
                int daysPercent = 0;
                // Day progress is the share of the interval already elapsed, for example last
                // service 30 days ago with a 60-day interval gives 30 * 100 / 60 = 50, clamped to
                // 0..100; an interval of 0 or less leaves it at 0.
                if (dueDay > 0) {
                    daysPerformed = (int) ((System.currentTimeMillis() - lastDateLong)
                            / (1000 * 60 * 60 * 24));
                    daysPercent = (daysPerformed * 100) / dueDay;
                    if (daysPercent > 100) {
                        daysPercent = 100;
                    } else if (daysPercent < 0) {
                        daysPercent = 0;
                    }
                }

                int odoPerformed = 0;
                int odoPercent = 0;
                // Meter progress uses the vehicle's highest recorded reading, for example reading
                // 12000, last service at 10000 and interval 5000 give 2000 * 100 / 5000 = 40,
                // clamped to 0..100; no interval leaves it at 0.
                if (dueOdoFloat > 0) {
                    String odoMeter = cur.getString(4);
                    float odo = dbInter.getMaxOdo(odoMeter, 0L, 0L);
                    odoPerformed = (int) ((odo - lastOdoFloat) * 100 / dueOdoFloat);

                    if (odoPerformed > 100) {
                        odoPercent = 100;
                    } else if (odoPerformed < 0) {
                        odoPercent = 0;
                    } else {
                        odoPercent = odoPerformed;
                    }
                }

                // The row's progress is whichever measure is further along, so 50 days percent and
                // 40 meter percent yield 50.
                int progressTemp = daysPercent > odoPercent ? daysPercent : odoPercent;
                // Finds the index that keeps progress descending, for example existing [90, 50]
                // and a new 70: at i 0, 70 is at most 90 and at least 50, so i becomes 1 and the
                // row lands between them as [90, 70, 50]; a new 95 fails both tests at i 0 and is
                // inserted first.
                if (sort.equals("due") && progress.size() > 0) {
                    // find the insert position keeping progress in descending order
                    int i = 0;
                    while (i < progress.size()) {
                        if (progressTemp <= progress.get(i)
                                && (i == progress.size() - 1 || progressTemp >= progress.get(i + 1))) {
                            i++;
                        } else if (progressTemp < progress.get(i)
                                || (i != 0 && progressTemp > progress.get(i - 1))) {
                            i++;
                            continue;
                        }

                        pos = i;
                        break;
                    }
                } else {
                    // For name sort every row after the first is appended, preserving the cursor's
                    // order.
                    if (progress.size() > 0) {
                        pos = progress.size();
                    }
                }
                // Every list must be inserted at the same pos so the row stays aligned across all
                // ten lists.
                progress.add(pos, progressTemp);
                service.add(pos, cur.getString(18));
                lastDate.add(pos, ((MainActivity) mainActivity).df_d_MMM_yy.format(cur.getLong(5)));
                String odoFormat;
                // Vehicles metered in hours get the hour label; all others get the distance unit
                // chosen in onCreate.
                if (!dbInter.fetchPrimaryMeter(cur.getString(4)).equals(getString(R.string.hours_const))) {
                    odoFormat = distUnitShort;
                } else {
                    odoFormat = getString(R.string.hr);
                }

                lastOdo.add(pos, Math.round(cur.getFloat(6)) + " " + odoFormat);
                if (dueOdoFloat > 0) {
                    // Due reading is last reading plus interval, rounded, for example 10000 + 5000
                    // = 15000 followed by the unit.
                    dueOdo.add(pos, Math.round(lastOdoFloat + dueOdoFloat) + " " + odoFormat);
                } else {
                    dueOdo.add(pos, getString(R.string.not_applicable));
                }

                if (dueDay > 0) {
                    // The day count is widened to long before multiplying by 86,400,000 ms per
                    // day, so long intervals do not overflow int before adding the last service
                    // time.
                    long timeInMillis = dueDay;
                    timeInMillis *= (24 * 60 * 60 * 1000);
                    timeInMillis += lastDateLong;
                    dueDate.add(pos, ((MainActivity) mainActivity).df_d_MMM_yy.format(timeInMillis));
                } else {
                    dueDate.add(pos, getString(R.string.not_applicable));
                }
                id.add(pos, cur.getString(0));
                vehIDs.add(pos, cur.getString(4));
                // With several vehicles the picture comes from the vehicle list entry whose id
                // matches this row; with one entry its picture is used directly.
                if (vehIdArray.size() > 1) {
                    for (int i = 0; i < vehIdArray.size(); i++) {
                        if (vehIdArray.get(i).equals(cur.getString(4))) {
                            pic_bmps.add(pos, picBmpArray.get(i));
                        }
                    }
                } else {
                    pic_bmps.add(pos, picBmpArray.get(0));
                }
                // When no entry matched, the lists would fall out of step, so the default vehicle
                // image fills the slot.
                if (pic_bmps.size() < vehIDs.size()) {
                    pic_bmps.add(pos, (BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small)));
                }
                veh_name.add(pos, dbInter.getVehNameFromVehID(cur.getString(4)));
            } while (cur.moveToNext());
        }

        if (cur != null) {
            cur.close();
        }

        // The adapter receives these lists themselves, which the search watcher below also reads.
        ServicesListAdapter servAdapter = new ServicesListAdapter(mainActivity, R.layout.list_reminders, pic_bmps,
                service, lastDate, lastOdo, dueOdo, dueDate, id, progress, vehIDs, veh_name);

        list.setAdapter(servAdapter);

		// Detaching the previous watcher avoids stacking one more listener per reload, each
		// filtering stale lists.
		if (searchWatcher != null) {
			edSearch.removeTextChangedListener(searchWatcher);
		}
		searchWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				ArrayList<String> id_temp,veh_name_temp,service_temp
                        ,lastDate_temp,lastOdo_temp,dueOdo_temp,dueDate_temp;
				ArrayList<Bitmap> pic_temp;
				ArrayList<String> vehIDs_temp;
                ArrayList<Integer> progress_temp = new ArrayList<Integer>();
				
				id_temp = new ArrayList<String>();
				vehIDs_temp = new ArrayList<String>();
				pic_temp = new ArrayList<Bitmap>();
				veh_name_temp = new ArrayList<String>();
				lastDate_temp = new ArrayList<String>();
				lastOdo_temp = new ArrayList<String>();
				dueDate_temp = new ArrayList<String>();
				dueOdo_temp = new ArrayList<String>();
				service_temp = new ArrayList<String>();
                progress_temp = new ArrayList<>();

                // Matching is a case-insensitive substring test on the service name; an empty
                // search matches every row and restores the full list.
                String searchText = s.toString().toLowerCase();
				for (int i = 0; i < service.size(); i++) {
					String check = service.get(i).toLowerCase();
					if (check.contains(searchText)) {
						id_temp.add(id.get(i));
						service_temp.add(service.get(i));
						lastDate_temp.add(lastDate.get(i));
						lastOdo_temp.add(lastOdo.get(i));
						dueDate_temp.add(dueDate.get(i));
						dueOdo_temp.add(dueOdo.get(i));
						pic_temp.add(pic_bmps.get(i));
						vehIDs_temp.add(vehIDs.get(i));
						veh_name_temp.add(veh_name.get(i));
                        progress_temp.add(progress.get(i));
					}
				}
				
				// With no match the adapter is left null, so the list shows nothing instead of an
				// empty adapter.
				list.setAdapter(null);
				ServicesListAdapter servAdapter2 = null;
				if (service_temp.size() > 0) {
					servAdapter2 = new ServicesListAdapter(mainActivity,
							R.layout.list_reminders, pic_temp, service_temp,
							lastDate_temp, lastOdo_temp, dueOdo_temp, dueDate_temp, id_temp, progress_temp,vehIDs_temp,veh_name_temp);
					list.setAdapter(servAdapter2);
				} else {
					list.setAdapter(null);
				}
			}
		};
		edSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Spinner adapter showing each vehicle with its picture; vehIds and picBitmaps are read by the
     * same position and must be index-aligned.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> vehIds = new ArrayList<String>();
        ArrayList<Bitmap> picBitmaps = new ArrayList<Bitmap>();

        public MyAdapter(Context context, int textViewResourceId,
                         ArrayList<String> vehIds, ArrayList<Bitmap> picBitmaps) {
            super(context, textViewResourceId, vehIds);
            this.vehIds = vehIds;
            this.picBitmaps = picBitmaps;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomDropdownView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);

            TextView vehNameTxt = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            // Entry 0 is displayed as stored, while every later entry is treated as a vehicle id
            // and shown by its name from the database.
            if (position != 0) {
                vehNameTxt.setText(dbInter.getVehNameFromVehID(vehIds.get(position)));
            } else {
                vehNameTxt.setText(vehIds.get(position));
            }

            ImageView roundIcon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);

            // A null picture leaves the layout's own image in place.
            if (picBitmaps.get(position) != null) {
                Bitmap roundBitmap = picBitmaps.get(position);
                if (roundBitmap != null) {
                    roundIcon.setImageBitmap(roundBitmap);
                    roundIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    roundIcon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }

        /**
         * Same as getCustomView but inflates the dropdown layout, so the open list can look
         * different from the closed spinner.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);

            TextView vehNameTxt = (TextView) mySpinner.findViewById(R.id.textViewActiveVeh);
            if (position != 0) {
                vehNameTxt.setText(dbInter.getVehNameFromVehID(vehIds.get(position)));
            } else {
                vehNameTxt.setText(vehIds.get(position));
            }

            ImageView roundIcon = (ImageView) mySpinner.findViewById(R.id.imageViewPic);

            if (picBitmaps.get(position) != null) {
                Bitmap roundBitmap = picBitmaps.get(position);
                if (roundBitmap != null) {
                    roundIcon.setImageBitmap(roundBitmap);
                    roundIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    roundIcon.setAdjustViewBounds(true);
                }
            }
            return mySpinner;
        }
    }
	
    /**
     * Renders one reminder row from the parallel lists built in populateListview; position i is
     * read from every list, so all must share one length.
     */
    private class ServicesListAdapter extends ArrayAdapter<String> {

        ArrayList<String> service = new ArrayList<>();
        ArrayList<String> lastDate = new ArrayList<>();
        ArrayList<String> lastOdo = new ArrayList<>();
        ArrayList<String> dueOdo = new ArrayList<>();
        ArrayList<String> dueDate = new ArrayList<>();
        ArrayList<String> id = new ArrayList<>();
        ArrayList<Integer> progress = new ArrayList<>();
        ArrayList<String> vehID = new ArrayList<>();
        ArrayList<Bitmap> pic = new ArrayList<>();
        ArrayList<String> veh_name = new ArrayList<>();
        private LayoutInflater myInflator;

        public ServicesListAdapter(Context context, int textViewResourceId, ArrayList<Bitmap> pic,
                                   ArrayList<String> service, ArrayList<String> lastDate,
                                   ArrayList<String> lastOdo, ArrayList<String> dueOdo,
                                   ArrayList<String> dueDate, ArrayList<String> id, ArrayList<Integer> progress,
                                   ArrayList<String> vehID, ArrayList<String> veh_name) {

            super(context, textViewResourceId, service);
            this.pic = pic;
            this.service = service;
            this.lastDate = lastDate;
            this.lastOdo = lastOdo;
            this.dueOdo = dueOdo;
            this.dueDate = dueDate;
            this.id = id;
            this.progress = progress;
            this.vehID = vehID;
            this.veh_name = veh_name;

            this.myInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused.
            View rowView = myInflator.inflate(R.layout.list_reminders, null);

            CircularImageView vehImage = (CircularImageView) rowView
                    .findViewById(R.id.imageViewVehIcon);
            Bitmap roundBitmap = pic.get(position);
            if (pic.get(position) != null) {
                if (roundBitmap != null) {
                    vehImage.setImageBitmap(roundBitmap);
                    vehImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    vehImage.setAdjustViewBounds(true);
                }
            }

            TextView vehNameTxt = (TextView) rowView.findViewById(R.id.tvVehName);
            vehNameTxt.setText(veh_name.get(position));

            TextView serviceHead = (TextView) rowView
                    .findViewById(R.id.textViewServiceHead);
            TextView serviceDate = (TextView) rowView
                    .findViewById(R.id.textViewServiceDate);
            TextView dueMiles = (TextView) rowView.findViewById(R.id.textViewDueMiles);
            TextView dueSlash = (TextView) rowView.findViewById(R.id.textViewDueSlash);
            TextView dueDate2 = (TextView) rowView.findViewById(R.id.textViewDueDate);
            ProgressBar pb = (ProgressBar) rowView
                    .findViewById(R.id.progressBarReminder);
            final ImageView unsyncIcon = (ImageView) rowView.findViewById(R.id.ivUnsyncIcon);
            final TextView tvInfo = (TextView) rowView.findViewById(R.id.tvInfo);

            serviceHead.setText(service.get(position));
            // The reminder id is stored as the heading's tag; the click and long-click listeners
            // in onCreateView read it back from there.
            serviceHead.setTag(id.get(position));
            serviceDate.setText(lastDate.get(position));

            // Shows the due reading unless it is not applicable while a due date exists; when both
            // are not applicable the reading slot shows the not-applicable text and the date block
            // below blanks the slash and date, leaving a single marker.
            if (dueOdo.get(position) != null) {
                if (!dueOdo.get(position).isEmpty()) {
                    if (!(dueOdo.get(position).equals(getString(R.string.not_applicable))) || dueDate.get(position).equals(getString(R.string.not_applicable))) {
                        dueMiles.setText(dueOdo.get(position));
                    } else {
                        dueMiles.setText("");
                        dueSlash.setText("");
                    }
                }
            }

            if (dueDate.get(position) != null) {
                if (!dueDate.get(position).isEmpty()) {
                    // A real due date is shown; otherwise the slash and date are cleared so no
                    // separator dangles after the reading.
                    if (!(dueDate.get(position).equals(getString(R.string.not_applicable)))) {
                        dueDate2.setText(dueDate.get(position));
                    } else {
                        dueSlash.setText("");
                        dueDate2.setText("");
                    }
                }
            }

            pb.setVisibility(View.VISIBLE);
            pb.setProgress(progress.get(position));

            // Tinting uses setProgressTintList only above API 21: red-end color at 100 percent or
            // more, middle color from 80, and the default tint below 80.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (progress.get(position) >= 100) {
                    pb.setProgressTintList(ColorStateList.valueOf((getResources().getColor(R.color.pbEnd))));
                } else if (progress.get(position) >= 80) {
                    pb.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pbCenter)));
                }
            }

            // Rows whose id contains "dummy" show the unsynced icon, the same test the long-click
            // listener uses to offer a sync.
            if (id.get(position).contains("dummy")) {
                unsyncIcon.setVisibility(View.VISIBLE);
            } else {
                unsyncIcon.setVisibility(View.GONE);
            }
            // Tapping the icon reveals the info text and tapping the text hides it again, both
            // handled within the same row view.
            unsyncIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvInfo.setVisibility(View.VISIBLE);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvInfo.setVisibility(View.GONE);
                }
            });

            return rowView;
        }
    }

    /**
     * Confirms a manual sync for unsynced reminders. It reads the activity it is attached to.
     */
    public static class SyncDialogFragment extends DialogFragment {
        ServiceReminders parentFrag;

        /**
         * The framework needs this no-argument constructor to recreate the dialog, for example
         * after rotation, when parentFrag is not set.
         */
        public SyncDialogFragment() {
        }

        SyncDialogFragment(Fragment frag) {
            // The cast requires frag to be a ServiceReminders; the long-click listener passes this
            // fragment.
            parentFrag = (ServiceReminders) frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.sync_reminder));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(getString(R.string.sync_reminder_msg));
            builder.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // OK pushes the pending local data to the server through
                            // LanteZaEngine.
                            LanteZaEngine lanteZaEngine = new LanteZaEngine(getActivity());
                            lanteZaEngine.sendDataToServer();
                        }
                    });

            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog, so nothing is sent to the server.
                            dismiss();
                        }
                    });

            return builder.create();
        }
    }
}
