/*
 * Hosts a two-tab pager (dashboard, and stats and charts) inside the main activity. It keeps the
 * activity's static pos in step with the visible tab and invalidates the options menu after each
 * change. It also hands its own SwipeRefreshLayout to the activity on every resume. While the
 * pager is being dragged or settling, that refresh gesture is switched off.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.android.common.view.SlidingTabLayout;

public class DashboardFrame extends Fragment {

    private Activity mainActivity;
    private ViewPager mViewPager;
    private View vu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = DashboardFrame.this.getActivity();
        // The pager opens on the first tab, so pos is reset to 0 and the menu invalidated before
        // any tab selection happens.
        MainActivity.pos = 0;
        mainActivity.invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        vu = inflater.inflate(R.layout.dashboard_frame, container, false);
        mViewPager = (ViewPager) vu.findViewById(R.id.viewpager);
        // The child fragment manager makes the tab fragments children of this fragment rather than
        // of the activity.
        mViewPager.setAdapter(new SamplePagerAdapter(getChildFragmentManager()));
        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) vu.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
        mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The tab strip reads its count and titles from the pager's adapter, so the adapter must
        // be set before this call.
        mSlidingTabLayout.setViewPager(mViewPager);

        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Tab 0 sets pos to 0 and tab 1 sets it to 12. Invalidating the menu makes the
                // framework run the activity's menu callbacks again. Any other index leaves pos
                // unchanged.
                if (pos == 0) {
                    MainActivity.pos = 0;
                    mainActivity.invalidateOptionsMenu();
                } else if (pos == 1) {
                    MainActivity.pos = 12;
                    mainActivity.invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Refresh is allowed only in SCROLL_STATE_IDLE. Dragging or settling turns it off,
                // so a horizontal swipe cannot also start a pull-to-refresh.
                enableDisableSwipeRefresh(i == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        return vu;
    }

    private void enableDisableSwipeRefresh(boolean enable) {
        // The null check covers the period before onResume has assigned the layout to the
        // activity.
        if (((MainActivity) getActivity()).swipeLayout != null) ((MainActivity) getActivity()).swipeLayout.setEnabled(enable);
    }

    @Override
    public void onResume() {
        // Reassigns the activity's shared swipeLayout to this fragment's view first and only then
        // attaches the listener, so the listener lands on the current layout.
        super.onResume();
        ((MainActivity)getActivity()).swipeLayout = (SwipeRefreshLayout) vu.findViewById(R.id.swipeLayout);
        ((MainActivity)getActivity()).invokeSwipeLayoutListener();
    }

    class SamplePagerAdapter extends FragmentStatePagerAdapter {

        public SamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed count of two. getPageTitle and getItem handle exactly positions 0 and 1 and
            // return null for anything else.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return getString(R.string.dashboard);
                case 1: return getString(R.string.stats_and_charts);
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new RootFragmentDashboard();
                case 1: return new RootFragmentStatsAndCharts();
            }
            return null;
        }
    }
}
