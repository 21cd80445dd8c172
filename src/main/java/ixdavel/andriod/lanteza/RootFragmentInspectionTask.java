/*
 * Acts as a container: each time its view is created, it puts an InspectionTaskList into its own
 * frame through the child fragment manager. The list gets the argument flag "mainactivity", the
 * tag "InspectionTaskList" and fade animations; replace removes whatever fragment the frame
 * already held.
 */
package ixdavel.andriod.lanteza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RootFragmentInspectionTask extends Fragment{

	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){	       
		View view = inflater.inflate(R.layout.root_fragment_inspection_task, container,false);
		
		FragmentManager childFm = getChildFragmentManager();
		FragmentTransaction transaction = childFm.beginTransaction();
		Bundle args = new Bundle();
		args.putString("flag", "mainactivity");

		Fragment f = new InspectionTaskList();
		f.setArguments(args);
		transaction.setCustomAnimations(R.anim.fade_in_fragment,R.anim.fade_out_fragment);
		transaction.replace(R.id.root_frame_inspection_task,f,"InspectionTaskList");
		transaction.commit();

		return view;
	}
}
