/*
 * Runs a four-page swipeable introduction and then hands off to PreSignIn. OnboardingPagerAdapter
 * builds one OnboardingScreens fragment per page, giving it a screen number from 1 to 4 and the
 * flag "onboard" so the fragment draws the onboarding artwork. The CirclePageIndicator is bound to
 * the pager and relays page-change callbacks. When the last page is reached, the start button
 * replaces the skip text. Both controls open PreSignIn and store a true "onboarding seen" boolean
 * in the settings preferences.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class Onboarding extends FragmentActivity {

    /**
     * Page count reported to the pager; it must match the cases in getItem, which returns null for
     * any position it does not handle.
     */
    private final int NUM_PAGES = 4;
    private String flag;
    private Activity mainActivity;
    private TextView tv_skip;
    private Button btn_start;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mainActivity = this;

        setContentView(R.layout.onboarding_viewpager);
        // Private preferences file whose name comes from a string resource; it is final so both
        // click listeners below can capture it and write the seen flag.
        final SharedPreferences spSettings = getSharedPreferences(getString(R.string.SPSettings),MODE_PRIVATE);
        ViewPager pager = findViewById(R.id.pager);
        tv_skip = findViewById(R.id.tvSkip);
        btn_start = findViewById(R.id.btnStart);
        flag = getIntent().getStringExtra("flag");
        // Skipping starts PreSignIn first and then records the seen flag; apply() queues the write
        // asynchronously instead of blocking the click.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mainActivity,PreSignIn.class);
                mainActivity.startActivity(intent);
                SharedPreferences.Editor spEdit = spSettings.edit();
                spEdit.putBoolean(mainActivity.getString(R.string.SPCOnboardingSeen),true);
                spEdit.apply();

            }
        });
        // Same effect as the skip text: open PreSignIn and mark onboarding as seen under the same
        // preference key.
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mainActivity,PreSignIn.class);
                mainActivity.startActivity(intent);
                SharedPreferences.Editor spEdit = spSettings.edit();
                spEdit.putBoolean(mainActivity.getString(R.string.SPCOnboardingSeen),true);
                spEdit.apply();
            }
        });
        PagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // The listener is registered on the indicator because setViewPager makes the indicator the
        // pager's own page-change listener, and the indicator forwards callbacks to this one.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Positions are zero-based, so 3 is the last of the four pages; onPageScrolled
                // reports it once page 3 is the leftmost visible page, which swaps skip for start.
                if (i == 3){
                    btn_start.setVisibility(View.VISIBLE);
                    tv_skip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ((LanteZaApplication) mainActivity.getApplication()).sendEvent("onboarding_start","success");



    }

    /**
     * Supplies the pager's pages; arguments travel in a Bundle so each fragment can read them back
     * in onCreate after the framework re-creates it.
     */
    private class OnboardingPagerAdapter extends FragmentPagerAdapter {

        public OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps pager position i to screen number i + 1 (position 0 gives screen 1, position 3
         * gives screen 4), always with flag "onboard".
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            Bundle args;
            switch (i){
                case 0:
                    fragment = new OnboardingScreens();
                    args = new Bundle();
                    args.putInt("screen",1);
                    args.putString("flag","onboard");
                    fragment.setArguments(args);
                    return fragment;
                case 1:
                    fragment = new OnboardingScreens();
                    args = new Bundle();
                    args.putInt("screen",2);
                    args.putString("flag","onboard");
                    fragment.setArguments(args);
                    return fragment;
                case 2:
                    fragment = new OnboardingScreens();
                    args = new Bundle();
                    args.putInt("screen",3);
                    args.putString("flag","onboard");
                    fragment.setArguments(args);
                    return fragment;
                case 3:
                    fragment = new OnboardingScreens();
                    args = new Bundle();
                    args.putInt("screen",4);
                    args.putString("flag","onboard");
                    fragment.setArguments(args);
                    return fragment;

            }
            // Reached only for positions outside 0..3, which getCount keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
