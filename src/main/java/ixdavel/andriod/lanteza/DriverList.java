/*
 * Lists organisation users from the local database and lets the user filter, open or add them. An
 * admin sees all users; anyone else sees the current user's operators. Four parallel lists (id,
 * name, email and role label) share one index per user and feed a custom adapter, and the search
 * box builds filtered copies of them on every edit. Adding a user is capped by the product id or,
 * when there is none, by trial status. Rows whose id contains "dummy" show an unsynced icon, and a
 * long press on them opens a dialog that sends local data to the server.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class DriverList extends Fragment {

    /**
     * Role code read from column 6 of the first user row. The value "1" selects the admin list.
     */
    private String RoleID;
    private ListView driverList;
    /**
     * Parallel lists: index p in each describes the same user, and both the adapter and the search
     * rely on that alignment.
     */
    private ArrayList<String> userID, name, email, role;
    private FragmentActivity mainActivity;
    private Typeface tf_reg;
    private DatabaseInterface dbInter;

    /**
     * True from onCreate until onDestroy. Because it is static, it reflects only the most recent
     * instance.
     */
    static boolean isVisible;
    /**
     * Most recent instance, used by SyncDialogFragment when the framework recreates it through the
     * no-arg constructor.
     */
    static Fragment frag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = DriverList.this.getActivity();
        dbInter = new DatabaseInterface(mainActivity);
        isVisible = true;
        frag = this;
        MainActivity.pos = 2;
        mainActivity.invalidateOptionsMenu();
        // Loaded once here and reused for the search box and every list row.
        tf_reg = Typeface.createFromAsset(mainActivity.getAssets(), "font/Roboto-Regular.ttf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View vi = inflater.inflate(R.layout.driver_list, container, false);
        final EditText etSearch = (EditText) vi.findViewById(R.id.editTextSearch);
        driverList = (ListView) vi.findViewById(R.id.list);
        ((MainActivity)getActivity()).swipeLayout = (SwipeRefreshLayout) vi.findViewById(R.id.swipeLayout);

        etSearch.setTypeface(tf_reg);

        userID = new ArrayList<>();
        name = new ArrayList<>();
        email = new ArrayList<>();
        role = new ArrayList<>();
        FloatingActionButton img_add = (FloatingActionButton) vi.findViewById(R.id.img_adddocs);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive product id selects a per-plan cap, and user_count is the total after
                // adding one more. Example: plan 1 with 6 users gives 7, which hits the limit. So
                // plan 1 allows at most 6 users, plan 2 at most 29 and plan 3 at most 99, while
                // any other positive id has no cap here.
                int pid = dbInter.getProdID();
                if (pid > 0) {
                    int user_count = dbInter.getAllUsersCount() + 1;
                    if (pid == 1 && user_count >= 7) {
                        GenericPopup g = new GenericPopup("Odo Err", getString(R.string.cannot_sub),
                                getString(R.string.cannot_add_users_desc).replace("XXX", getString(R.string.small)));

                        g.show(getFragmentManager(), "cannot sub");
                    } else if (pid == 2 && user_count >= 30) {
                        GenericPopup g = new GenericPopup("Odo Err", getString(R.string.cannot_sub),
                                getString(R.string.cannot_add_users_desc).replace("XXX", getString(R.string.medium)));

                        g.show(getFragmentManager(), "cannot sub");
                    } else if (pid == 3 && user_count >= 100) {
                        GenericPopup g = new GenericPopup("Odo Err", getString(R.string.cannot_sub),
                                getString(R.string.cannot_add_users_desc).replace("XXX", getString(R.string.enterprise)));

                        g.show(getFragmentManager(), "cannot sub");
                    } else {
                        DriverList.this.showAddUserScreen();
                    }
                } else {
                    // With no product id, only trial status limits adding. Two existing users give
                    // 3, which blocks, so a trial holds at most 2 users; any other status adds
                    // freely.
                    String payment_status = dbInter.getPaymentStatusStatus();
                    int user_count = dbInter.getAllUsersCount() + 1;
                    if (payment_status.equals("trial") && user_count >= 3) {
                        GenericPopup g = new GenericPopup("Trial Err", getString(R.string.cannot_sub),
                                getString(R.string.cannot_add_users_in_free));

                        g.show(getFragmentManager(), "Trial Err");
                    } else {
                        DriverList.this.showAddUserScreen();
                    }
                }
            }
        });

        // Only the first row is read. If the table is empty, RoleID stays null and the manager
        // list is used.
        Cursor cursor = dbInter.fetchAllFromUser();
        if (cursor.moveToFirst()) {
            RoleID = cursor.getString(6);
        }
        cursor.close();

        if (RoleID != null && RoleID.equalsIgnoreCase("1"))
            populateListForAdmin();
        else
            populateListForManager();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ArrayList<String> u_id = new ArrayList<>();
                ArrayList<String> u_name = new ArrayList<>();
                ArrayList<String> u_email = new ArrayList<>();
                ArrayList<String> u_role = new ArrayList<>();

                // Both sides are lowercased for a case-insensitive substring test. An empty query
                // matches every user, which restores the full list.
                String search = editable.toString().toLowerCase();

                // Three passes run in order: name, then email, then role. Later passes skip ids
                // already added, so each user appears once and name matches come first. Example:
                // for query "ad", a user named "Adam" is listed in the first pass, and a user with
                // the Admin role label only after all email matches.
                for (int p = 0; p < name.size(); p++) {
                    if (name.get(p).toLowerCase().contains(search)) {
                        u_id.add(userID.get(p));
                        u_name.add(name.get(p));
                        u_email.add(email.get(p));
                        u_role.add(role.get(p));
                    }
                }

                for (int p = 0; p < email.size(); p++) {
                    if (email.get(p).toLowerCase().contains(search)) {
                        if (!u_id.contains(userID.get(p))) {
                            u_id.add(userID.get(p));
                            u_name.add(name.get(p));
                            u_email.add(email.get(p));
                            u_role.add(role.get(p));
                        }
                    }
                }

                for (int p = 0; p < role.size(); p++) {
                    if (role.get(p).toLowerCase().contains(search)) {
                        if (!u_id.contains(userID.get(p))) {
                            u_id.add(userID.get(p));
                            u_name.add(name.get(p));
                            u_email.add(email.get(p));
                            u_role.add(role.get(p));
                        }
                    }
                }

                // A new adapter over the filtered copies, while the full lists stay untouched for
                // the next edit.
                driverList.setAdapter(null);
                DriverListAdapter dpa = new DriverListAdapter(mainActivity, R.layout.driver_list_item, u_id, u_name, u_email, u_role);
                driverList.setAdapter(dpa);
            }
        });

        driverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                // The user id is taken from the row's tag rather than from position, so it stays
                // correct while the list is filtered.
                String selectedUserID = String.valueOf(tvName.getTag());

                FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);

                Bundle bundle = new Bundle();
                bundle.putString("user_id", selectedUserID);
                bundle.putBoolean("from_org_setup", false);
                Fragment userFrag = new UserFrame();
                userFrag.setArguments(bundle);

                fragmentTransaction.replace(R.id.main_frame, userFrag, "UserFrame");
                fragmentTransaction.commit();

                ActionBar supportActionBar = ((MainActivity) getActivity()).getSupportActionBar();
                // The title uses the name stored in the database. If none is found, the existing
                // title remains.
                String name = dbInter.getUserNameFromID(selectedUserID);

                if (null != name) {
                    supportActionBar.setTitle(name);
                }
            }
        });

        driverList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                final String selectedUserID = tvName.getTag().toString();
                // Only unsynced rows react. Returning true consumes the long press in every case,
                // so no click follows it.
                if (selectedUserID.contains("dummy")) {
                    view.setHapticFeedbackEnabled(true);
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Passes the static frag, which the dialog casts back to DriverList.
                    SyncDialogFragment syncDialogFragment = new SyncDialogFragment(frag);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    syncDialogFragment.show(fragmentTransaction, "sync");
                }
                return true;
            }
        });

        ((MainActivity)getActivity()).invokeSwipeLayoutListener();

        return vi;
    }

    @Override
    public void onDestroy() {
        // Cleared so that code checking the static flag knows the list screen is gone.
        isVisible = false;
        super.onDestroy();
    }

    /**
     * Opens UserFrame with user_id set to the literal "new" instead of an existing id. It replaces
     * the main frame with the same fade animations as the edit path.
     */
    void showAddUserScreen() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", "new");
        bundle.putBoolean("from_org_setup", false);
        Fragment userFrag = new UserFrame();
        userFrag.setArguments(bundle);

        fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
        fragmentTransaction.replace(R.id.main_frame, userFrag, "UserFrame");

        fragmentTransaction.commit();
    }

    /**
     * Loads operators linked to the current user's id. Columns 0, 1, 2 and 6 give id, name, email
     * and role code.
     */
    void populateListForManager() {
        Cursor cursor = dbInter.fetchAllOperatorForManager(dbInter.getUserID());

        // The lists are cleared only when at least one row exists. Otherwise their earlier
        // contents stay and are shown again.
        if (cursor.moveToFirst()) {
            userID.clear();
            name.clear();
            email.clear();
            do {
                userID.add(cursor.getString(0));
                name.add(cursor.getString(1));
                email.add(cursor.getString(2));
                // Role codes 1, 2 and 3 map to the admin, manager and operator labels.
                switch (cursor.getInt(6)) {
                    case 1:
                        role.add(getString(R.string.admin));
                        break;
                    case 2:
                        role.add(getString(R.string.manager));
                        break;
                    case 3:
                        role.add(getString(R.string.operator));
                        break;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        DriverListAdapter dpa = new DriverListAdapter(mainActivity, R.layout.driver_list_item, userID, name, email, role);
        driverList.setAdapter(dpa);
    }

    /**
     * Same steps as populateListForManager, except that every user is fetched.
     */
    void populateListForAdmin() {
        Cursor cursor = dbInter.fetchAllUsers();

        if (cursor.moveToFirst()) {
            userID.clear();
            name.clear();
            email.clear();
            do {
                userID.add(cursor.getString(0));
                name.add(cursor.getString(1));
                email.add(cursor.getString(2));
                switch (cursor.getInt(6)) {
                    case 1:
                        role.add(getString(R.string.admin));
                        break;
                    case 2:
                        role.add(getString(R.string.manager));
                        break;
                    case 3:
                        role.add(getString(R.string.operator));
                        break;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        DriverListAdapter dpa = new DriverListAdapter(mainActivity, R.layout.driver_list_item, userID, name, email, role);
        driverList.setAdapter(dpa);
    }

    /**
     * Backed by the name list, so the row count equals name.size(). The other lists are read at
     * the same position.
     */
    private class DriverListAdapter extends ArrayAdapter<String> {
        private LayoutInflater myInflator;
        private ArrayList<String> userID, name, email, role;

        public DriverListAdapter(Context context, int textViewResourceId,
                                 ArrayList<String> userID,
                                 ArrayList<String> name,
                                 ArrayList<String> email,
                                 ArrayList<String> role) {
            super(context, textViewResourceId, name);
            this.userID = userID;
            this.name = name;
            this.email = email;
            this.role = role;
            myInflator = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated fresh and convertView is not reused.
            View view = myInflator.inflate(R.layout.driver_list_item, null);

            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            TextView tvEmail = (TextView) view.findViewById(R.id.tvEmail);
            TextView tvRole = (TextView) view.findViewById(R.id.tvRole);
            ImageView ivUnsyncIcon = (ImageView) view.findViewById(R.id.ivUnsyncIcon);
            final TextView tvUnsyncInfo = (TextView) view.findViewById(R.id.tvInfo);

            tvName.setTypeface(tf_reg);
            tvEmail.setTypeface(tf_reg);
            tvRole.setTypeface(tf_reg);

            // The id stored as the tag is what the click and long-click handlers read back.
            tvName.setTag(userID.get(position));
            tvName.setText(name.get(position));
            tvEmail.setText(email.get(position));
            tvRole.setText(role.get(position));
            // Only rows whose id contains "dummy" show the unsynced icon.
            if (userID.get(position).contains("dummy"))
                ivUnsyncIcon.setVisibility(View.VISIBLE);
            else
                ivUnsyncIcon.setVisibility(View.GONE);

            // Tapping the icon reveals the explanation text, and tapping the text hides it again.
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

            return view;
        }
    }

    /**
     * Static, with a public no-arg constructor, so the framework can recreate it. In that case
     * parentFrag starts null and is filled from DriverList.frag in onCreateDialog.
     */
    public static class SyncDialogFragment extends DialogFragment {
        DriverList parentFrag;

        public SyncDialogFragment() {
        }

        /**
         * Used when shown from a long press. The cast requires the given fragment to be a
         * DriverList.
         */
        SyncDialogFragment(final Fragment parent) {
            parentFrag = (DriverList) parent;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = null;
            if (parentFrag == null) {
                parentFrag = (DriverList) DriverList.frag;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(parentFrag.mainActivity.getString(R.string.sync_user));
            builder.setIcon(R.mipmap.ic_launcher);

            builder.setMessage(parentFrag.mainActivity.getString(R.string.sync_user_msg));

            builder.setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // OK builds an engine on the parent's activity and sends local data to the
                    // server. The AlertDialog closes after any of its buttons is pressed.
                    LanteZaEngine sfe = new LanteZaEngine(parentFrag.mainActivity);
                    sfe.sendDataToServer();
                }
            });

            builder.setNegativeButton(parentFrag.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            dialog = builder.create();
            return dialog;
        }
    }
}
