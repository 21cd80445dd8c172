/*
 * Shows a user's screen as two swipeable tabs, profile and documents, under a sliding tab strip
 * bound to a ViewPager, and adds popups when opened from the organisation setup flow. onCreate
 * reads the arguments and, when the from_org_setup flag is true, shows the new-user popup and sets
 * fromOrgSetup. onDestroy reads that flag and, if it is set, shows the demo-vehicle popup.
 * Selecting either tab updates MainActivity.pos and has the host activity rebuild its options
 * menu. The pages come from SamplePagerAdapter, and NewUserDialogFragment builds both popups from
 * one layout, choosing its image and text by type.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.android.common.view.SlidingTabLayout;

public class UserFrame extends Fragment {

    /**
     * Host activity, captured in onCreate. The engine and the page listener both use it after
     * that.
     */
    private Activity mainActivity;

    private ViewPager mViewPager;
    LanteZaEngine sfe;
    /**
     * Starts empty. When the arguments are present it becomes the user_id value, which is null if
     * the key is missing.
     */
    String userIDToShow = "";
    /**
     * Set only when the new-user popup was shown in onCreate. onDestroy reads it to decide whether
     * the demo-vehicle popup follows.
     */
    private boolean fromOrgSetup = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = this.getActivity();
        sfe = new LanteZaEngine((FragmentActivity) mainActivity);

        Bundle b = getArguments();
        if(b != null) {
            userIDToShow = b.getString("user_id");
            // The flag is checked for presence first and then for true, so an absent key and a
            // false value both skip the popup.
            if(b.containsKey("from_org_setup")){
                if(b.getBoolean("from_org_setup")) {
                    // The popup is shown through a fragment transaction tagged "new user", on top
                    // of this screen.
                    NewUserDialogFragment dialogFrag = new NewUserDialogFragment("user");
                    dialogFrag.show(getFragmentManager().beginTransaction(), "new user");
                    fromOrgSetup = true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.user_frame, container, false);

        mViewPager = rootView.findViewById(R.id.viewpager);
        // The pager adapter gets this fragment's fragment manager and supplies two pages.
        mViewPager.setAdapter(new SamplePagerAdapter(getFragmentManager()));

        SlidingTabLayout mSlidingTabLayout = rootView.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
        mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The tab strip takes its titles and page count from the pager's adapter, so the strip
        // must be bound after setAdapter.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs set MainActivity.pos to the same value, 1. Rebuilding the options menu
                // then lets the activity show the menu for this screen, whichever tab is chosen.
                if(position == 0){
                    MainActivity.pos = 1;
                    mainActivity.invalidateOptionsMenu();
                }else if(position == 1){
                    MainActivity.pos = 1;
                    mainActivity.invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // after the initial org setup, follow up with the demo vehicle hint
        if(fromOrgSetup) {
            try {
                NewUserDialogFragment dialogFrag = new NewUserDialogFragment("vehicle");
                dialogFrag.show(getFragmentManager().beginTransaction(), "new user");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Popup with an image, a message and an OK button. Its content depends on type: "user" gives
     * the initial user setup message, and any other value gives the demo vehicle message.
     */
    public static class NewUserDialogFragment extends DialogFragment{

        /**
         * Held in the instance and written to the saved state. A re-created dialog gets it back in
         * onCreateDialog.
         */
        private String type;

        /**
         * The fragment framework needs the empty constructor to re-instantiate the dialog. The
         * other constructor sets type; on re-instantiation it is read back from the saved state.
         */
        public NewUserDialogFragment(){}

        NewUserDialogFragment(String _type){
            type = _type;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState){
            // A dialog rebuilt by the framework uses the empty constructor and so has no type. The
            // saved value is restored here, before type decides the content.
            if (type == null && savedInstanceState != null) {
                type = savedInstanceState.getString("type");
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View dialogView = inflater.inflate(R.layout.generic_popup_with_image, null);

            ImageView iv = (ImageView)dialogView.findViewById(R.id.ivMainImage);
            TextView text = (TextView)dialogView.findViewById(R.id.tvMainText);

            if(type.equals("user")){
                iv.setImageDrawable(getResources().getDrawable(R.drawable.new_user));
                text.setText(getString(R.string.initial_user_setup_msg));
            }else{
                iv.setImageDrawable(getResources().getDrawable(R.drawable.demo_veh));
                text.setText(getString(R.string.demo_veh_msg));
            }

            builder.setView(dialogView);
            // OK only closes the dialog. No other action is tied to either popup.
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            return builder.create();
        }

    }

    class SamplePagerAdapter extends FragmentStatePagerAdapter {
        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the profile page and 1 is the documents page. A new fragment is built
            // for each call.
            switch (position) {
                case 0:
                    return new RootFragmentUserProfile();
                case 1:
                    return new RootFragmentUserDoc();
            }
            // Reached only for positions outside 0 and 1, which getCount never asks for.
            return null;
        }

        //we have only two tabs
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.profile);
                case 1:
                    return getString(R.string.documents);
            }
            return null;
        }
    }
}
