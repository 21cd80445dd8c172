/*
 * Lets the user create a new inspection task or edit an existing one, then saves it to the local
 * database and queues it for server sync. The intent's task_id extra picks the mode: "add" means
 * create, any other non-empty value means edit. The three checkboxes are copied into int flags,
 * and save() reads those flags rather than the views. After a good write, save() queues a sync
 * entry, calls sendDataToServer and closes the screen after 1.5 s. The nested delete dialog reads
 * this activity's dbInter, task_id and sfe, and refuses to delete a task that CheckTaskids still
 * finds in use.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class AddInspectionTask extends AppCompatActivity{

	private AppCompatActivity mainActivity;
	/**
	 * inits sets these from task_id; save() reads them to choose the action code and whether to
	 * generate an id.
	 */
	private boolean add = false, edit = false;
	private DatabaseInterface dbInter;
	private LanteZaEngine sfe;
	private EditText editTexttaskname, editTexttaskdesc;
	private CheckBox cbpassfail, cbvalue, cbimagecapture;
	/**
	 * task_id starts as the intent extra and is overwritten with the generated dummy id after an
	 * add, so the sync entry gets the id that was actually stored.
	 */
	private String task_id,task_name,task_desc;
	/**
	 * Each flag holds 0 or 1. It starts from an intent extra (default 0) and is then kept in step
	 * with its checkbox; save() requires at least one to be 1.
	 */
	int passfailed,imagecapture,values;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // dbInter and sfe are created before inits, because the save and delete paths and
        // DeleteDialogFragment use them. inits must run before initListener, because the listeners
        // attach to views that inits looks up.
        super.onCreate(savedInstanceState);
		mainActivity=this;
		dbInter = new DatabaseInterface(this);
		sfe = new LanteZaEngine(mainActivity);
		setContentView(R.layout.add_inspection_task);
        inits();
		initListener();
   }

	/**
	 * Each listener copies its checkbox state into the matching flag on every click, so save()
	 * stores the flags as they are when save runs.
	 */
	private void initListener() {
		cbpassfail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(cbpassfail.isChecked()){

					passfailed=1;

				}else{

					passfailed=0;

				}

			}
		});

		cbvalue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(cbvalue.isChecked()){

					values=1;

				}else{

					values=0;

				}

			}
		});
		cbimagecapture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(cbimagecapture.isChecked()){

					imagecapture=1;

				}else{

					imagecapture=0;

				}

			}
		});
	}
	private void inits() {

		editTexttaskname =(EditText) findViewById(R.id.editTexttaskname);
		editTexttaskdesc =(EditText) findViewById(R.id.editTexttaskdesc);
		cbpassfail=(CheckBox) findViewById(R.id.cbpassfail);
		cbvalue=(CheckBox) findViewById(R.id.cbvalue);
		cbimagecapture=(CheckBox) findViewById(R.id.cbimagecapture);

		// A missing int extra defaults to 0, so a plain "add" intent starts with all three boxes
		// unchecked.
		Intent i = getIntent();
		task_id = i.getStringExtra("task_id");
		task_name = i.getStringExtra("task_name");
		task_desc = i.getStringExtra("task_desc");
		passfailed = i.getIntExtra("passfail",0);
		values = i.getIntExtra("values",0);
		imagecapture = i.getIntExtra("imgcaptured",0);


		// An empty task_id leaves both add and edit false, so the title code below takes the edit
		// branch.
		if(task_id.equals(null) || task_id.isEmpty());
		else{
			if(task_id.equals("add")){
				edit = false;
				add = true;
			}
			else{
				edit = true;
				add = false;
			}
		}

		// Both branches set up the same up navigation; only the title differs.
		if(add){
			ActionBar actionBar= getSupportActionBar();
			actionBar.setTitle(getString(R.string.add_inspection_task));
			actionBar.setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);

		}
		else{
			ActionBar actionBar= getSupportActionBar();
			actionBar.setTitle(getString(R.string.edit_inspection_task));
			actionBar.setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}

		if(task_name!=null && !task_name.isEmpty()) {
			editTexttaskname.setText(task_name);
		}
		if(task_desc!=null && !task_desc.isEmpty()) {
			editTexttaskdesc.setText(task_desc);
		}
		// Only the value 1 checks a box. Any other value shows the box unchecked, while the flag
		// keeps that value until the box is clicked.
		if(passfailed == 1){
			cbpassfail.setChecked(true);
		}else{
			cbpassfail.setChecked(false);
		}
		if(values == 1){
			cbvalue.setChecked(true);
		}else{
			cbvalue.setChecked(false);
		}
		if(imagecapture == 1){
			cbimagecapture.setChecked(true);
		}else{
			cbimagecapture.setChecked(false);
		}
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// The menu is rebuilt each time it is prepared, and clearing it first stops items from
		// being added twice. An "add" id gets the save menu only; any other id also gets delete.
		menu.clear();

		if(!task_id.equals("add")){
			inflater.inflate(R.menu.delete_save_menu, menu);
		}else{
			inflater.inflate(R.menu.save_menu, menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// A home press goes back, and then still reaches the super call at the end.
		if(id == android.R.id.home){
			super.onBackPressed();
		}
		if (id == R.id.action_save) {

			save();
		}
		else if(id==R.id.action_delete)
		{
			// The activity is passed in so the fragment's delete path can read dbInter, task_id
			// and sfe.
			DialogFragment newFragment = new DeleteDialogFragment(mainActivity);
			newFragment.show(getSupportFragmentManager().beginTransaction(),
					"del alert");
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Checks run in order: first the name, then that at least one flag is set. Only then is the
	 * spinner shown and the database written.
	 */
	private void save() {

		// An empty name is rejected with a toast. A whitespace-only name such as "  " passes,
		// because it is neither empty nor equal to "".
		if(editTexttaskname.getText().toString().equals(null) || editTexttaskname.getText().toString().isEmpty() || editTexttaskname.getText().toString().equals("")) {
			Toast.makeText(mainActivity,mainActivity.getString(R.string.valid_inspection_task_name), Toast.LENGTH_LONG).show();
		} else if(passfailed == 0 && imagecapture == 0 && values ==0){
			Toast.makeText(mainActivity,mainActivity.getString(R.string.valid_inspection_values_name), Toast.LENGTH_LONG).show();
		}else{
			// The spinner cannot be cancelled; it stays up until the delayed runnable or the
			// failure branch dismisses it.
			final ProgressDialog m_Dialog = new ProgressDialog(mainActivity);
			m_Dialog.setMessage(getString(R.string.saving));
			m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			m_Dialog.setCancelable(false);
			m_Dialog.show();

			DatabaseInterface di=new DatabaseInterface(mainActivity);

			ContentValues cv = new ContentValues();
			cv.put(DatabaseHelper.task_name, editTexttaskname.getText().toString());
			cv.put(DatabaseHelper.desc, editTexttaskdesc.getText().toString());
			cv.put(DatabaseHelper.pass_required, passfailed);
			cv.put(DatabaseHelper.value_required, values);
			cv.put(DatabaseHelper.image_required, imagecapture);

			// An add stores action 1 with a generated id; an edit keeps the incoming id and stores
			// action 2.
			if(add) {
				cv.put(DatabaseHelper.action,1);
				// Numbering starts one past the dummy count. With two dummy tasks it tries
				// dummy_3, then dummy_4 and so on, until the lookup cursor has no row. Each probe
				// cursor is closed before the next query.
				int dummy_num = di.getDummyInspectionTaskCount() + 1;
				// An id still taken, e.g. after an earlier dummy task was deleted, raises the number.
				Cursor existing = di.fetchInspectionTaskdetails("dummy_" + dummy_num);
				while (existing.moveToFirst()) {
					existing.close();
					dummy_num++;
					existing = di.fetchInspectionTaskdetails("dummy_" + dummy_num);
				}
				existing.close();
				task_id = "dummy_" + dummy_num;
				cv.put(DatabaseHelper.task_id, task_id);
			}else if(edit){
				cv.put(DatabaseHelper.task_id,task_id);
				cv.put(DatabaseHelper.action,2);
			}

			// task_id serves both as the stored column and as the key for the update-or-insert.
			// Any value above 0 counts as success.
			long retVal = di.updateOrInsertInspectionTask(cv, task_id);
			if (retVal > 0) {
				Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_success), Toast.LENGTH_LONG).show();
				// After 1500 ms the spinner is dismissed and the activity finishes, whether or not
				// the dismiss succeeded.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// This method will be executed once the timer is over
						if (m_Dialog.isShowing()) {
							try {
								m_Dialog.dismiss();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
								finish();
							}
						}
						finish();
					}
				}, 1500);

				// A new task is queued as "add" with its generated id. An edit is queued as "edit"
				// only when the id lacks "dummy". sendDataToServer runs in both cases.
				if (add)
					di.addToSyncTable(DatabaseHelper.inspection_tasks_table, "add", task_id, null, null);
				else {
					if (!task_id.contains("dummy"))
						di.addToSyncTable(DatabaseHelper.inspection_tasks_table, "edit", task_id, null, null);
				}

				sfe.sendDataToServer();
			} else {
				// On failure the spinner is dismissed at once and the screen stays open, so the
				// user can try again.
				m_Dialog.dismiss();
				Toast.makeText(mainActivity, mainActivity.getString(R.string.rec_upd_fail), Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Delete confirmation. parentAct is set by the one-argument constructor, or from the host
	 * activity when the dialog is built, and the delete
	 * path reaches dbInter, task_id and sfe through it.
	 */
	public static class DeleteDialogFragment extends DialogFragment {
		private AddInspectionTask parentAct;
		public DeleteDialogFragment(AppCompatActivity activity){
			parentAct = (AddInspectionTask)activity;
		}
		/**
		 * Fragments recreated by the framework go through the no-argument constructor, which
		 * leaves parentAct null until onCreateDialog sets it.
		 */
		public DeleteDialogFragment(){

		}
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (parentAct == null) parentAct = (AddInspectionTask) getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setTitle(getString(R.string.del_inspection_task_title));
			builder.setMessage(getString(R.string.del_inspection_task));
			builder.setPositiveButton(getString(R.string.delete),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							final ProgressDialog m_Dialog = new ProgressDialog(parentAct);
							m_Dialog.setMessage(getString(R.string.deleting));
							m_Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							m_Dialog.setCancelable(false);
							m_Dialog.show();

							//check if inspection task is being used in inspections
							String retVal = parentAct.dbInter.CheckTaskids(parentAct.task_id);

							// A non-empty result names where the task is still used. That text
							// replaces the targetstr placeholder in the error message, and nothing
							// is deleted.
							if(!retVal.isEmpty() && retVal!= null){
								String sTemp = getString(R.string.task_available_in_form1);
								sTemp = sTemp.replace(getString(R.string.targetstr),retVal);
								new GenericPopup("task del err", getString(R.string.del_inspection_task_title), sTemp).show(parentAct.getSupportFragmentManager(), "task del err");
								m_Dialog.dismiss();
							}else {
								// A result of -1 is treated as failure; any other value as
								// success.
								long val = parentAct.dbInter.deleteInspectionTask(parentAct.task_id);
								if (val != -1) {

									Toast.makeText(parentAct, getString(R.string.rec_del_suc), Toast.LENGTH_LONG).show();
									// On success the host activity is finished right away, before
									// the sync call; the delayed runnable below still dismisses
									// the spinner.
									getActivity().finish();

									// Only ids without "dummy" get a sync entry, recorded with the
									// action "edit", followed by sendDataToServer.
									if (!parentAct.task_id.contains("dummy")) {
										parentAct.dbInter.addToSyncTable(DatabaseHelper.inspection_tasks_table, "edit", parentAct.task_id, null, null);
										parentAct.sfe.sendDataToServer();
									}

								} else {
									Toast.makeText(parentAct, getString(R.string.rec_del_fail), Toast.LENGTH_LONG).show();
								}

								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										// This method will be executed once the timer is over
										if (m_Dialog.isShowing()) {
											try {
												m_Dialog.dismiss();
											} catch (IllegalArgumentException e) {
												e.printStackTrace();
												parentAct.finish();
											}
										}
										parentAct.finish();
									}
								}, 1500);

							}

                        }
                    });
            builder.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel only closes the confirmation; the activity and its data are
                            // left as they were.
                            DeleteDialogFragment.this.dismiss();
                        }
                    });
			return builder.create();
		}
	}


}
