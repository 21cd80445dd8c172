/*
 * Shows reminders as a two-tab pager, with services at position 0 and renewals at position 1; the
 * adapter builds a new root fragment for each page. onCreate stores this instance in the static
 * frag and sets isVisible, and onDestroy clears both. onCreateView links the pager to the sliding
 * tab strip and hands the layout's SwipeRefreshLayout to MainActivity. It also switches to the
 * renewals tab once when the arguments hold a "renewals" key.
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

public class RemindersList extends Fragment{

	/**
	 * Static, so it is shared by all instances: true from onCreate until onDestroy.
	 */
	static boolean isVisible;
	static Fragment frag;
	private Activity mainActivity;
	private ViewPager mViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mainActivity = getActivity();
		frag=this;
		isVisible = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.reminder_frame, container,false);

		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// The child fragment manager ties the page fragments to this fragment instead of to the
		// activity.
		mViewPager.setAdapter(new SamplePagerAdapter(getChildFragmentManager()));

		((MainActivity) getActivity()).swipeLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipeLayout);

		SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);

		mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));
		mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		mSlidingTabLayout.setViewPager(mViewPager);

		Bundle b = getArguments();

		if(b!=null){
			if(b.containsKey("renewals")){
				mViewPager.setCurrentItem(1, true);
				// Removing the key after the switch means a later recreation of the view with the
				// same arguments opens on the first tab instead of jumping again.
				b.remove("renewals");
			}
		}

		((MainActivity) getActivity()).invokeSwipeLayoutListener();

		return view;
	}

	
	/**
	 * Guards against null because swipeLayout is only assigned once onCreateView has run.
	 */
	private void enableDisableSwipeRefresh(boolean enable) {
		if (((MainActivity) getActivity()).swipeLayout != null) {
			((MainActivity)getActivity()).swipeLayout.setEnabled(enable);
		}
	}
	
	@Override
	public void onDestroy(){
		isVisible = false;
		// Only clears the reference if it still points here, so destroying an older instance does
		// not wipe out a newer one's entry.
		if (frag == this) {
			frag = null;
		}
		super.onDestroy();
	}
	
	
	
	
	// ------- View pager classes ---------------

	class SamplePagerAdapter extends FragmentStatePagerAdapter {

		public SamplePagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int pos) {
			switch (pos) {

			case 0:
			return new RootFragmentServiceReminders();
			case 1: return new RootFragmentExpenseReminders();
			default:
				return null;
			}
		}
		
		@Override
       public CharSequence getPageTitle(int position)
         {
		   // Generate title based on item position
		   switch (position)
		   {
			    case 0:
			    return getString(R.string.services);		    	
			    case 1:
			    return getString(R.string.renewals);			    	
			    default:
			    return null;
		   }	
         }

		@Override
		public int getCount() {
			// Must match the cases in getItem and getPageTitle; any larger count would reach their
			// null default branches.
			return 2;
		}

	}
}
