/*
 * Fragment that lists logged trips, filtered by a vehicle spinner whose ids and bitmaps come from
 * static lists on MainActivity. onCreate picks the distance unit label and records this instance
 * in static fields, and onCreateView wires the spinner, list, floating button and swipe layout.
 * populateLog rebuilds the rows from DatabaseInterface.fetchFromTrip for the current selection on
 * each resume and each spinner change. Each row carries its trip id as the date TextView's tag.
 * Clicks use it to open AddTrip for that trip, and long presses on ids containing "dummy" offer a
 * dialog that calls LanteZaEngine.sendDataToServer. Two inner adapters draw spinner entries and
 * trip rows from parallel lists indexed by position.
 */
package ixdavel.andriod.lanteza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class TripList extends Fragment {
    /**
     * Created in onCreateView; populateLog sets its adapter, so populateLog must not run before
     * the view exists.
     */
    private ListView list;
    private Activity mainActivity;
    private DatabaseInterface dbInter;
    /**
     * dropDownSelection starts as the "all vehicles" string and is then replaced by the spinner's
     * chosen entry; it is passed unchanged to fetchFromTrip. dist_unt_short is appended to every
     * distance shown.
     */
    private String dropDownSelection, dist_unt_short;
    /**
     * vehid_array and pic_bmp_array are parallel: the bitmap at index i belongs to the entry at
     * index i. Both are replaced in onCreateView by MainActivity's shared lists.
     */
    private ArrayList <String> vehid_array;
    private ArrayList <Bitmap> pic_bmp_array;
    /**
     * Static state: frag is the most recently created instance and is handed to the sync dialog,
     * and isVisible is true from onCreate until onDestroy.
     */
    static Fragment frag;
    static boolean isVisible;
    private DecimalFormatSymbols dfs;
    private DecimalFormat dfND;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = getActivity();
        frag = this;
        isVisible = true;

        // Sets the shared MainActivity.pos before invalidating the options menu, so the rebuilt
        // menu sees this value.
        MainActivity.pos = 20;
        mainActivity.invalidateOptionsMenu();

        dbInter = new DatabaseInterface(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();
        dropDownSelection = getString(R.string.all_vehicles);

        dfs = DecimalFormatSymbols.getInstance();
        // The decimal separator is fixed to '.' whatever the device locale.
        dfs.setDecimalSeparator('.');
        dfND = new DecimalFormat("#", dfs);

        // Any stored unit other than the kilometers constant gets the miles label.
        if(dbInter.getOrgDistance().equals(getString(R.string.kilometers_const))) {
            dist_unt_short = getString(R.string.kms_short_disp);
        } else {
            dist_unt_short = getString(R.string.mi_short_disp);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = inflater.inflate(R.layout.trip_list, container, false);
        Spinner vehSpinner = (Spinner) v.findViewById(R.id.spinnerActiveVeh);
        TextView tv = (TextView) v.findViewById(R.id.textViewActVeh);
        ImageView iv = (ImageView) v.findViewById(R.id.imageViewPic);

        // These are plain reference assignments, so the fragment reads the very lists MainActivity
        // holds.
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;

        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.img_adddocs);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mainActivity, AddTrip.class);
                i.putExtra(mainActivity.getString(R.string.BundleGoTo), 0);
                i.putExtra("flag", "CheckFlag");
                mainActivity.startActivity(i);
            }
        });

        //If There are no active vehicles, just display text instead and no image
        if(vehid_array.size() <= 1) {
            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg))) {
                tv.setText(getString(R.string.NoActVehMsg));
            } else {
                tv.setText(dbInter.getVehNameFromVehID(vehid_array.get(0)));
            }
            if (pic_bmp_array.size() > 0 && pic_bmp_array.get(0) != null)  {
                Bitmap bmp = pic_bmp_array.get(0);
                if (bmp != null) {
                    iv.setImageBitmap(bmp);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setAdjustViewBounds(true);
                }
            }
            // No adapter is set on this path, so the spinner never reports a selection and
            // dropDownSelection keeps its value from onCreate.
            vehSpinner.setVisibility(View.GONE);
        } else {

            MyAdapter adapter3 = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            vehSpinner.setAdapter(adapter3);
        }

        // A Spinner also reports its initial position 0 once laid out, so populateLog runs here as
        // well as in onResume.
        vehSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dropDownSelection = vehid_array.get(position);
                populateLog();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The swipe layout is stored on MainActivity before invokeSwipeLayoutListener is called at
        // the end of this method.
        list = (ListView) v.findViewById(R.id.list);
        ((MainActivity)getActivity()).swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeLayout);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trip id comes from the tag set in TripListAdapter.getView. Rows send
                // BundleGoTo 1 with that id, while the floating button sends 0 and no id.
                TextView dateTV = (TextView) view.findViewById(R.id.textViewDate);
                Intent i = new Intent(mainActivity, AddTrip.class);
                i.putExtra(mainActivity.getString(R.string.BundleGoTo), 1);
                i.putExtra(mainActivity.getString(R.string.BundleTripID), dateTV.getTag().toString());
                i.putExtra("list", "fromList");
                mainActivity.startActivity(i);
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                //Unsynced trips carry a dummy id; only those offer a sync to the server
                TextView dateTV = (TextView) view.findViewById(R.id.textViewDate);
                if (dateTV.getTag().toString().contains("dummy")) {
                    // Perform a haptic feedback
                    view.setHapticFeedbackEnabled(true);
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // The dialog is shown through the child fragment manager, so a recreated
                    // dialog can find this list with getParentFragment.
                    SyncDialogFragment dialog = new SyncDialogFragment(frag);
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    dialog.show(ft, "sync");
                }
                // Every long press is consumed, including rows without "dummy", so no ordinary
                // click follows it.
                return true;
            }
        });

        ((MainActivity)getActivity()).invokeSwipeLayoutListener();

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded each time the fragment returns to the foreground, so trips saved in
        // AddTrip appear without a manual refresh.
        populateLog();
    }

    @Override
    public void onDestroy() {
        isVisible = false;
        super.onDestroy();
    }

    /**
     * Builds seven parallel lists, one entry per cursor row, from these trip columns: 0 id, 2
     * vehicle id, 4 date in millis, 6 start, 9 end, 11 distance, 12 duration in seconds. The list
     * is then bound to a new TripListAdapter.
     */
    void populateLog() {

        ArrayList <String> position = new ArrayList<>();
        ArrayList <String> vehName = new ArrayList<>();
        ArrayList <String> date = new ArrayList<>();
        ArrayList <String> duration = new ArrayList<>();
        ArrayList <String> distTrav = new ArrayList<>();
        ArrayList <String> location = new ArrayList<>();
        ArrayList <Bitmap> pic = new ArrayList<>();

        Cursor cur = dbInter.fetchFromTrip(dropDownSelection);

        if(cur.moveToFirst()) {
            do
            {
                //cur(0) refers to the _id in Trip table and cur(2) refers to veh_id in Trip table
                position.add(cur.getString(0));
                vehName.add(dbInter.getVehNameFromVehID(cur.getString(2)));

                // The date is formatted with the shared pattern held by MainActivity, so
                // mainActivity must be a MainActivity.
                date.add(((MainActivity)mainActivity).df_d_MMM_yyyy.format(cur.getLong(4)));

                //No formatting required for distance, use as is
                distTrav.add(cur.getFloat(11) + " " + dist_unt_short);

                long dur = cur.getLong(12);
                // Example: 5430 s gives hr = 5430/3600 = 1 and (5430 - 3600)/60 = 30, shown as
                // "1h30m". Zero or negative durations show the not-applicable text.
                if (dur > 0) {
                    //Duration is in Seconds, so divide by 3600
                    int sec = (int) dur;
                    int hr = sec/3600;
                    duration.add(hr + "h" + (sec - (hr*3600))/60 + "m");   //In Hr Min
                } else {
                    duration.add(getString(R.string.not_applicable));
                }

                /*Location is start address + end address
                and if start / end are empty, take the N/A from strings.xml*/

                String start = cur.getString(6);
                String end = cur.getString(9);

                // The literal text "null" is treated as missing, the same as a real null or an
                // empty string.
                if(start == null || start.isEmpty() || start.equals("null")) {
                    start = getString(R.string.not_applicable);
                }

                // If the end is missing, the row shows only the not-applicable text, even when a
                // start exists. Otherwise it shows "start - end", where the start may itself be
                // the not-applicable text.
                if(end == null || end.isEmpty() || end.equals("null")) {
                    end = getString(R.string.not_applicable);
                    location.add(end);
                } else {
                    location.add(start + " - " + end);
                }

                // With several vehicles, the trip's vehicle id is searched for linearly and its
                // bitmap is taken from the same index. With one vehicle, index 0 is used for every
                // trip.
                if(vehid_array.size() > 1) {
                    for(int i =0; i < vehid_array.size(); i++) {
                        if (vehid_array.get(i).equals(cur.getString(2))) {
                            pic.add(pic_bmp_array.get(i));
                            break;
                        }
                    }
                } else {
                    pic.add(pic_bmp_array.get(0));
                }

                /*In case there is no matching veh_id between veh and trip table, a blank
                * space gets added and file crashes. To avoid that, add the default vehicle icon*/
                if (pic.size() < position.size()) {
                    pic.add(BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.default_vehicle_small));
                }

            }while(cur.moveToNext());

            // A new adapter is built on every reload. An empty cursor sets a null adapter, which
            // empties the list.
            list.setAdapter(new TripListAdapter(mainActivity, R.layout.trip_list_item, position, vehName, date, duration, distTrav, location, pic));
        } else {
            list.setAdapter(null);
        }
    }

    /**
     * Static nested, with a public no-argument constructor, so the framework can recreate the
     * dialog on its own.
     */
    public static class SyncDialogFragment extends DialogFragment {

        TripList parentFrag;

        public SyncDialogFragment() {

        }

        /**
         * Used by the long-press handler, which passes the static frag; the cast requires a
         * TripList.
         */
        SyncDialogFragment (Fragment frag) {
            parentFrag = (TripList) frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the list that
            // shows it in its child fragment manager.
            if (parentFrag == null) {
                parentFrag = (TripList) getParentFragment();
            }
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_trip));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(parentFrag.mainActivity.getString(R.string.sync_trip_msg));
            // OK builds a fresh engine on the parent's activity and starts sendDataToServer; the
            // list is not reloaded here.
            builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    LanteZaEngine lanteZaEngine = new LanteZaEngine(parentFrag.mainActivity);
                    lanteZaEngine.sendDataToServer();
                }
            });

            builder.setNegativeButton(parentFrag.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel only closes the dialog; nothing is sent.
                    SyncDialogFragment.this.dismiss();
                }
            });

            // Create the AlertDialog object and return it
            return builder.create();

        }
    }


    /**
     * Inner class, so it reads the enclosing fragment's mainActivity and dbInter. Position 0 shows
     * its string as-is, while every other position is treated as a vehicle id and shown by name.
     */
    public class MyAdapter extends ArrayAdapter<String>{
        ArrayList <String> vehid = new ArrayList<>();
        ArrayList <Bitmap> pic_bmp = new ArrayList<>();

        public MyAdapter(Context context, int textViewResourceId, ArrayList<String> txt, ArrayList<Bitmap> pic) {
            super(context, textViewResourceId, txt);
            this.vehid = txt;
            this.pic_bmp = pic;
        }

        /**
         * Both the closed and the open spinner views inflate a fresh row on every call and ignore
         * convertView.
         */
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomDropdownView(position, convertView,parent);
        }

        // This funtion called for each row ( Called data.size() times )
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // For the view when dropdown menu is opened
        public View getCustomDropdownView(int position, View convertView,ViewGroup parent) {

            View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
            TextView veh_name = row.findViewById(R.id.textViewActiveVeh);

            // Entry 0 is displayed as raw text rather than looked up as a vehicle id.
            if(position != 0) {
                veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            }
            else {
                veh_name.setText(vehid.get(position));
            }

            ImageView iv = row.findViewById(R.id.imageViewPic);

            // A null bitmap leaves the image view at its layout default.
            if(pic_bmp.get(position) != null)  {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    iv.setImageBitmap(bmp);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setAdjustViewBounds(true);
                }
            }

            return row;
        }

        // It gets a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file
        public View getCustomView(int position, View convertView, @NonNull ViewGroup parent) {

            View row = mainActivity.getLayoutInflater().inflate(R.layout.custom_active_veh_spinner, parent, false);
            TextView veh_name = (TextView) row.findViewById(R.id.textViewActiveVeh);

            // Same split as the dropdown row: entry 0 as text, others resolved to a vehicle name.
            if(position != 0) {
                veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
            }
            else {
                veh_name.setText(vehid.get(position));
            }

            ImageView iv = (ImageView) row.findViewById(R.id.imageViewPic);

            if(pic_bmp.get(position) != null)  {
                Bitmap bmp = pic_bmp.get(position);
                if (bmp != null) {
                    iv.setImageBitmap(bmp);
                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    iv.setAdjustViewBounds(true);
                }
            }
            return row;

        }
    }


    /**
     * Rows are drawn from seven parallel lists that share one index. The superclass receives
     * veh_name, so the row count is that list's size and the other lists must be at least as long.
     */
    private class TripListAdapter extends ArrayAdapter<String>{
        ArrayList <String> id;
        ArrayList <String> veh_name, time, dist, loc, date;
        ArrayList <Bitmap> pic;
        private LayoutInflater myInflator;

        public TripListAdapter(Context context, int textviewid, ArrayList<String> id, ArrayList<String> veh_name,
                                    ArrayList<String> date, ArrayList<String> time,
                                    ArrayList<String> dist, ArrayList<String> loc, ArrayList<Bitmap> pic) {
            super(context, textviewid, veh_name);
            this.id = id;
            this.veh_name = veh_name;
            this.time = time;
            this.dist = dist;
            this.loc = loc;
            this.date = date;
            this.pic = pic;
            myInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            int pos = position;

            // A new row is inflated on every call without a parent; convertView is ignored.
            View row = myInflator.inflate(R.layout.trip_list_item, null);

            CircularImageView iv = (CircularImageView) row.findViewById(R.id.imageViewVehIcon);
            Bitmap bmp = pic.get(pos);
            if (bmp != null) {
                iv.setImageBitmap(bmp);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iv.setAdjustViewBounds(true);
            }

            TextView tvDate = (TextView) row.findViewById(R.id.textViewDate);
            TextView tvTrip = (TextView) row.findViewById(R.id.tvVehName);
            TextView tvTime = (TextView) row.findViewById(R.id.textViewTime);
            TextView tvDist = (TextView) row.findViewById(R.id.textViewDist);
            TextView tvLoc= (TextView) row.findViewById(R.id.textViewLoc);

            tvTrip.setText(veh_name.get(pos));
            tvDate.setText(date.get(pos));

            /*A zero trip distance means the trip is still in progress*/
            if(dist.get(pos).equals("0.0 mi") || dist.get(pos).equals("0.0 km")) {
                // The compared strings are the distance text built in populateLog; a distance of 0
                // with label "km" gives "0.0 km", and such a row shows the in-progress text
                // instead of a duration.
                tvTime.setText(getString(R.string.trip_in_progress));
            } else {
                tvTime.setText(time.get(pos));
            }
            tvDist.setText(dist.get(pos));
            tvLoc.setText(loc.get(pos));
            // The click and long-press handlers in onCreateView read this tag to identify the
            // trip.
            tvDate.setTag(id.get(pos));

            final ImageView ivUnsyncIcon = (ImageView) row.findViewById(R.id.ivUnsyncIcon);
            final TextView tvUnsyncInfo = (TextView) row.findViewById(R.id.tvInfo);

            // Ids containing "dummy" mark trips not yet on the server; only these rows show the
            // unsynced icon.
            if(id.get(pos).contains("dummy")) {
                ivUnsyncIcon.setVisibility(View.VISIBLE);

            } else {
                ivUnsyncIcon.setVisibility(View.GONE);
            }

            // Tapping the icon reveals the info text, and tapping that text hides it again; the
            // state lives only in this row view.
            ivUnsyncIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvUnsyncInfo.setVisibility(View.VISIBLE);
                }
            });


            tvUnsyncInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvUnsyncInfo.setVisibility(View.GONE);
                }
            });

            return row;
        }
    }
}
