/*
 * Draws a single page of a four-page intro sequence, chosen by two arguments. onCreate reads the
 * arguments "screen" (1 to 4) and "flag", and onCreateView uses them to fill in the inflated
 * layout. With flag "onboard", the card view and title are shown with an image and title for that
 * screen. Any other flag shows the inspection layout instead, setting an image, a title and a name
 * text. Onboarding supplies the "onboard" flag for each of its pages.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class OnboardingScreens extends Fragment {

    Activity mainActivity;
    /**
     * Default page when there are no arguments or the "screen" key is missing.
     */
    int screen = 1;
    /**
     * Must be set through the arguments before onCreateView runs, because that method calls equals
     * on it.
     */
    String flag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host activity kept so onCreateView can resolve string resources through it.
        mainActivity = getActivity();
        Bundle args = getArguments();
        if (args!=null){
            screen = args.getInt("screen",1);
            flag = args.getString("flag");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the container, such as a ViewPager, attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.onboarding_screens,container,false);
        ImageView ivCenter = rootView.findViewById(R.id.ivCenter);
        TextView tvTitle  = rootView.findViewById(R.id.tvTitle);
        ImageView ivCenterInspection = rootView.findViewById(R.id.ivCenterInspection);
        CardView cvCenter = rootView.findViewById(R.id.cvCenter);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        RelativeLayout rlInspect = rootView.findViewById(R.id.rl_inspect);
        TextView tvTitleIns = rootView.findViewById(R.id.tvTitle_Ins);
        // Only the chosen branch's container is made visible; the other keeps whatever visibility
        // the layout defines.
        if (flag.equals("onboard")){
            cvCenter.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            // A screen value outside 1..4 matches no case, which leaves the image and title at
            // their layout defaults.
            switch (screen){
                case 1:
                    ivCenter.setImageResource(R.drawable.onboarding_truck);
                    tvTitle.setText(mainActivity.getString(R.string.onboarding_title_1));
                    break;
                case 2:
                    ivCenter.setImageResource(R.drawable.onboarding_fuel);
                    tvTitle.setText(mainActivity.getString(R.string.onboarding_title_2));
                    break;
                case 3:
                    ivCenter.setImageResource(R.drawable.onboarding_driver);
                    tvTitle.setText(mainActivity.getString(R.string.onboarding_title_3));
                    break;
                case 4:
                    ivCenter.setImageResource(R.drawable.onboarding_cloud);
                    tvTitle.setText(mainActivity.getString(R.string.onboarding_title_4));
                    break;
            }
        }else {
            // Inspection branch: each screen sets the inspection image, the inspection title and
            // the name label; screen 3 reuses the onboarding truck drawable.
            rlInspect.setVisibility(View.VISIBLE);
            switch (screen){
                case 1:
                    ivCenterInspection.setImageResource(R.drawable.inspection_tasks);

                    tvTitleIns.setText(mainActivity.getString(R.string.inspection_onboarding_title_1));

                    tvName.setText(mainActivity.getString(R.string.inspection_task));
                    break;
                case 2:
                    ivCenterInspection.setImageResource(R.drawable.inspection_form_details);

                    tvTitleIns.setText(mainActivity.getString(R.string.inspection_onboarding_title_2));

                    tvName.setText(mainActivity.getString(R.string.inspection_forms));
                    break;
                case 3:
                    ivCenterInspection.setImageResource(R.drawable.onboarding_truck);

                    tvTitleIns.setText(mainActivity.getString(R.string.inspection_onboarding_title_3));

                    tvName.setText(mainActivity.getString(R.string.inspection_submissions));
                    break;
                case 4:
                    ivCenterInspection.setImageResource(R.drawable.start);

                    tvTitleIns.setText(mainActivity.getString(R.string.inspection_onboarding_title_4));

                    tvName.setText(mainActivity.getString(R.string.inspection_submissions_start));
                    break;
            }

        }


        return rootView;
    }
}
