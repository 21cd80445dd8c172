/*
 * Hosts three inspection pages (submissions, forms and tasks) in a ViewPager with sliding tabs. A
 * FragmentStatePagerAdapter on the child fragment manager creates each page fragment on demand.
 * The tab strip is hidden for user role id 3 and is otherwise styled and linked to the pager. The
 * view's SwipeRefreshLayout is stored in MainActivity's swipeLayout field.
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

public class InspectionList extends Fragment {
	private Activity mainActivity;
	private ViewPager mViewPager;
	static Fragment frag;
	static boolean isVisible = false;
	private DatabaseInterface dbInter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = getActivity();
		frag = this;
		isVisible = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.inspection_frame, container, false);

		// The adapter's getCount queries dbInter, so the helper must exist before setAdapter
		// below.
		dbInter = new DatabaseInterface(mainActivity);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager makes the page fragments owned by this fragment rather than
        // by the activity.
        mViewPager.setAdapter(new SamplePagerAdapter(getChildFragmentManager()));

        ((MainActivity)getActivity()).swipeLayout =(SwipeRefreshLayout)view.findViewById(R.id.swipeLayout);

        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
		// For role id 3 the tabs are hidden, but the pager still holds all three pages and can be
		// swiped.
		if (dbInter.getUserRoleId() == 3) {
			mSlidingTabLayout.setVisibility(View.GONE);
		}
		else {
			mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
			mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			mSlidingTabLayout.setViewPagerforVehicle(mViewPager);
		}
		return view;
	}

	@Override
	public void onDestroy(){
		isVisible=false;
		super.onDestroy();
	}

	class SamplePagerAdapter extends FragmentStatePagerAdapter {

		public SamplePagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public int getCount() {
			// Both branches return 3, so every role gets three pages.
			if(dbInter.getUserRoleId()==3){
				return 3;
			}
			else
				return 3;
		}

		@Override
		public Fragment getItem(int position) {
			switch(position){
			case 0:
				return new RootFragmentInspectionSubmission();
			case 1:
				return new RootFragmentInspectionForm();
			case 2:
				return new RootFragmentInspectionTask();
			}
			// Positions outside 0 to 2 return null; getCount keeps the pager from requesting them.
			return null;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles follow the same position order as getItem, so each tab label matches its
			// page.
			switch(position){
			case 0:
				return getString(R.string.inspection);
			case 1:
				return getString(R.string.inspection_forms);
			case 2:
				return getString(R.string.inspection_task);
			}
			return null;
		}
	}
}
