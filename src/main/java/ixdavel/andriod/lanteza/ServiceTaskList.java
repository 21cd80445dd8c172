/*
 * Shows the service tasks of one vehicle in a searchable checklist, in one of two modes chosen by
 * the source extra. In "add service" mode, checking a row appends its task id to
 * AddService.serviceList with zero parts and labour costs, and those three static lists are kept
 * parallel by index. In any other mode, checking a recurring task stores its id in
 * AddServiceReminder.st_id and closes the screen. populateListView runs on every resume and builds
 * parallel lists of id, name, last service date and recurring flag, then installs a fresh adapter
 * and search filter. AddCustomDialogFragment adds, edits or deletes custom tasks through the
 * activity's database interface, reloads the list, logs the change in the sync table and calls the
 * engine's sendDataToServer.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fields set in onCreate are read by the row adapter, the list loader and the nested dialog
 * fragment, which reaches them through its parentAct reference.
 */
public class ServiceTaskList extends AppCompatActivity {

	private ListView serviceList;
	/**
	 * Vehicle id from the intent extras; it filters the tasks and reminders that are loaded, and
	 * it is stored as a task's vehicle when the all-vehicles box is unchecked.
	 */
	private String vehID;
	private DatabaseInterface dbInter;
	private AppCompatActivity mainActivity;
	/**
	 * Mode string from the intent. "add service" selects service selection; any other value is
	 * treated as reminder mode, and "add reminder" also greys out non-recurring rows.
	 */
	private String source;
	private EditText edSearch;
	private LanteZaEngine sfe;
	/**
	 * Kept so that populateListView can remove the previous watcher before adding a new one, which
	 * keeps reloads from stacking listeners bound to older lists.
	 */
	private TextWatcher searchWatcher;
    DateFormat df_d_MMM_yyyy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured so the anonymous listeners and the dialog fragments can reach this activity.
		mainActivity = this;
		dbInter = new DatabaseInterface(mainActivity);
		sfe = new LanteZaEngine(mainActivity);

        // setting local datetime format
        if(Build.VERSION.SDK_INT >= 18) {
            // From API 18 on, the locale's best pattern for day, abbreviated month and year is
            // used, so the field order follows the user's locale. Older versions fall back to the
            // medium date format.
            String d_MMM_yyyy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(),"d-MMM-yyyy");
            df_d_MMM_yyyy = new SimpleDateFormat(d_MMM_yyyy);
        } else {
            df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);
        }

        setContentView(R.layout.service_task_list);

		// initialize action bar
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(getString(R.string.service_tasks));
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// Both mode and vehicle id come from the intent extras, so the launching intent must carry
		// them.
		Bundle b = this.getIntent().getExtras();
		vehID = b.getString(this.getString(R.string.BundleVehID));
		source = b.getString(this.getString(R.string.BundleSTSource));

		serviceList = (ListView) findViewById(R.id.serviceList);
		edSearch = (EditText)findViewById(R.id.editTextSearch);

		// set listener on list items
		serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The adapter's getView puts the row's task id in the name TextView's tag.
				TextView tv = (TextView) arg1.findViewById(R.id.tvServiceTask);
				String service_task_id = tv.getTag().toString();

				// Columns used below are 0 for the id, 2 for the name, 3 for the vehicle id or
				// "All", and 4 for the recurring flag. The "All" test becomes the edit dialog's
				// all-vehicles flag, 1 or 0.
				Cursor serviceTaskRow = dbInter
						.fetchServiceTask(service_task_id);
				if (serviceTaskRow.moveToFirst()) {
					AddCustomDialogFragment newCustomDia = new AddCustomDialogFragment(
							serviceTaskRow.getString(0), serviceTaskRow.getString(2),
							serviceTaskRow.getInt(4),
							serviceTaskRow.getString(3).equals("All") ? 1 : 0,
							mainActivity);
					newCustomDia.show(getSupportFragmentManager()
							.beginTransaction(), "add custom");
				}
				// The cursor is closed whether or not a row was found.
				serviceTaskRow.close();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloading on every resume is also the first load after onCreate, and it picks up tasks
		// changed while this screen was hidden.
		populateListView();
	}

	/**
	 * Adapter over four parallel lists indexed by row position. The base ArrayAdapter gets the
	 * names list, so its count matches the other lists.
	 */
	private class ServicesListAdapter extends ArrayAdapter<String> {

		private ArrayList<String> task_id;
		private ArrayList<String> service;
		private ArrayList<String> lastDate;
		private ArrayList<Integer> recurring;
		private LayoutInflater myInflator;

		public ServicesListAdapter(Context context, int resource,
				ArrayList<String> _task_id,
				ArrayList<String> _service, ArrayList<String> _lastDate,
				ArrayList<Integer> _recurring) {
			super(context, resource, _service);

			task_id = _task_id;
			service = _service;
			lastDate = _lastDate;
			recurring = _recurring;

			myInflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A new row is inflated on each call and convertView is not reused, so the check state
			// and colours are rebuilt from the shared static selection every time.
			View view = myInflator.inflate(R.layout.service_task_list_item,
					null);

			RelativeLayout layMain = (RelativeLayout) view
					.findViewById(R.id.layMain);
			TextView tv = (TextView) view.findViewById(R.id.tvServiceTask);
			TextView tvServiceDate = (TextView) view
					.findViewById(R.id.textViewServiceDate);
			TextView tvLastService = (TextView) view
					.findViewById(R.id.textViewLastService);
			final CheckBox cbAction = (CheckBox) view
					.findViewById(R.id.cbServiceTask);

			tv.setText(service.get(position));
			// The same id goes into the checkbox tag, which the check listener reads back.
			tv.setTag(task_id.get(position));

			cbAction.setTag(task_id.get(position));

			tvServiceDate.setText(lastDate.get(position));

			// The initial check state comes from the static selection. In service mode, a row is
			// checked if its id is in AddService.serviceList; otherwise only the row equal to
			// AddServiceReminder.st_id is checked. This runs before the listener is attached
			// below, so restoring a check does not fire it and add the id a second time.
			if (source.equals("add service")) {
				if (AddService.serviceList.contains(task_id.get(position)))
					cbAction.setChecked(true);
			} else {
				// check for reminders
				if (AddServiceReminder.st_id != null)
					if (AddServiceReminder.st_id.equals(task_id.get(position)))
						cbAction.setChecked(true);
			}

			// grey out non recurring service tasks
			if (source.equals("add reminder")) {
				// The recurring flag is 0 or 1 from column 4. Rows with 0 stay visible but are
				// greyed out, and the check listener refuses them.
				if (recurring.get(position) == 0) {
					tv.setTextColor(getResources().getColor(R.color.light_grey));
					tvLastService.setTextColor(getResources().getColor(
							R.color.light_grey));
					tvServiceDate.setTextColor(getResources().getColor(
							R.color.light_grey));
				}
			}

			// set listeners
			cbAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Service mode appends the id along with a zero parts cost and a zero labour
					// cost, so index i in all three AddService lists refers to the same task.
					if (isChecked) {
						if (source.equals("add service")) {
							// add to service tasks list
							AddService.serviceList.add(cbAction.getTag()
									.toString());
							AddService.partsCost.add(0f);
							AddService.labourCost.add(0f);
						} else {
							// A non-recurring task cannot get a reminder. Unchecking it calls this
							// listener again with false, which sets st_id to empty, and a toast
							// explains why. For a recurring task, its id becomes the single
							// reminder task and the screen finishes.
							if (recurring.get(position) == 0) {
								buttonView.setChecked(false);

								Toast.makeText(
										mainActivity,
										mainActivity
												.getString(R.string.no_reminder_for_nonrecurring),
										Toast.LENGTH_LONG).show();
							} else {
								// add to reminder tasks list
								AddServiceReminder.st_id = task_id
										.get(position);

								// return to prev activity
								mainActivity.finish();
							}
						}
					} else {
						// remove from service tasks list
						if (source.equals("add service")) {
							// The index is read before the id is removed so the costs at the same
							// position can be removed too. For example, with ids [a, b, c],
							// unchecking b gives index 1 and removes both costs at index 1.
							if (AddService.serviceList.contains(cbAction.getTag()
									.toString())) {
								int index = AddService.serviceList
										.indexOf(cbAction.getTag().toString());

								AddService.serviceList.remove(cbAction.getTag()
										.toString());
								AddService.partsCost.remove(index);
								AddService.labourCost.remove(index);
							}
						} else
							AddServiceReminder.st_id = "";
					}

				}
			});

			return view;
		}
	}

	/**
	 * Rebuilds the four parallel lists with one entry per kept task, installs a new adapter, then
	 * rewires the search box to filter these lists.
	 */
	private void populateListView() {
		ArrayList<String> _task_id = new ArrayList<String>();
		ArrayList<String> _service = new ArrayList<String>();
		ArrayList<String> _lastDate = new ArrayList<String>();
		ArrayList<Integer> _recurring = new ArrayList<Integer>();

		Cursor serviceTasks = dbInter.getServiceTasks(vehID);
		// Reminders for this vehicle are used only in reminder mode, to hide tasks that already
		// have a reminder.
		Cursor reminders = dbInter.fetchServiceReminders(vehID);

		// When the vehicle has no tasks, nothing is added and the adapter is empty.
		if (serviceTasks.moveToFirst()) {
			do {

				// running separate service task list for adding services and
				// reminders
				if (!source.equals("add service"))
					// running for reminder service task list, remove service
					// tasks which are already present in the reminders
					if (reminders.moveToFirst()) {
						// For each task, every reminder is scanned, and column 2 of a reminder row
						// is compared with the task id in column 0. The cost is therefore the
						// number of tasks times the number of reminders.
						Boolean found = false;
						if (reminders.moveToFirst()) {
							do {
								if (serviceTasks.getString(0).equals(
										reminders.getString(2))) {
									found = true;
									break;
								}

							} while (reminders.moveToNext());
						}

						if (found == false) {
							_task_id.add(serviceTasks.getString(0));
							_service.add(serviceTasks.getString(2));
							_recurring.add(serviceTasks.getInt(4));

							// Defaults to the not-applicable text and is replaced only when a
							// positive timestamp is found.
							String lastDate = getString(R.string.not_applicable);
							long dateLong = 0;

							// get the last date for this service from a
							// provided service
							Cursor maxDate = null;
							try {
								maxDate = dbInter
										.fetchMaxForServiceTaskInAService(
												serviceTasks.getString(0),
												vehID);
								// Column 1 of the max-date cursor is read as a millisecond
								// timestamp. Any exception while fetching or reading is printed
								// and leaves dateLong at 0, so the row shows the not-applicable
								// text.
								dateLong = maxDate.getLong(1);
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								// Closing in finally releases the cursor even when the read
								// throws.
								if (maxDate != null)
									maxDate.close();
							}

							if (dateLong > 0) {
								// The long is boxed and passed to DateFormat.format(Object), which
								// treats a Number as milliseconds since the epoch.
								lastDate = df_d_MMM_yyyy.format(dateLong);
							}

							_lastDate.add(lastDate);
						}
					}
					// no reminders yet, add all service tasks
					else {
						// When the vehicle has no reminders at all, every task is kept, with the
						// same columns and last-date lookup as above.
						_task_id.add(serviceTasks.getString(0));
						_service.add(serviceTasks.getString(2));
						_recurring.add(serviceTasks.getInt(4));

						String lastDate = getString(R.string.not_applicable);
						long dateLong = 0;

						// get the last date for this service from a provided
						// service
						Cursor maxDate = null;
						try {
							maxDate = dbInter
									.fetchMaxForServiceTaskInAService(
											serviceTasks.getString(0), vehID);
							dateLong = maxDate.getLong(1);
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (maxDate != null)
								maxDate.close();
						}

						if (dateLong > 0) {
							lastDate = df_d_MMM_yyyy.format(dateLong);
						}

						_lastDate.add(lastDate);
					}
				else {
					// running for service task list, add all service tasks
					_task_id.add(serviceTasks.getString(0));
					_service.add(serviceTasks.getString(2));
					_recurring.add(serviceTasks.getInt(4));

					String lastDate = getString(R.string.not_applicable);
					long dateLong = 0;

					// get the last date for this service from a provided
					// service
					Cursor maxDate = null;
					try {
						maxDate = dbInter
								.fetchMaxForServiceTaskInAService(
										serviceTasks.getString(0), vehID);
						dateLong = maxDate.getLong(1);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (maxDate != null)
							maxDate.close();
					}

					if (dateLong > 0) {
						lastDate = df_d_MMM_yyyy.format(dateLong);
					}

					_lastDate.add(lastDate);
				}

			} while (serviceTasks.moveToNext());
		}
		// The reminders cursor stays open for the whole loop because it is rescanned for each
		// task, and it is closed only here.
		serviceTasks.close();
		reminders.close();

		ServicesListAdapter adapter = new ServicesListAdapter(mainActivity,
				R.layout.service_task_list_item, _task_id, _service, _lastDate,
				_recurring);
		serviceList.setAdapter(adapter);

		// Removing the earlier watcher leaves exactly one listener on the search box across
		// reloads.
		if (searchWatcher != null)
			edSearch.removeTextChangedListener(searchWatcher);
		searchWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Filters the full lists captured by this load with a case-insensitive substring
				// match on the name, so an empty query keeps every row. For example, the query
				// "oil" keeps "Oil change" and "Engine oil" and drops "Brakes".
				ArrayList<String> _task_id_new = new ArrayList<String>();
				ArrayList<String> _service_new = new ArrayList<String>();
				ArrayList<String> _lastDate_new = new ArrayList<String>();
				ArrayList<Integer> _recurring_new = new ArrayList<Integer>();

				String sub = s.toString().toLowerCase();
				for (int i = 0; i < _service.size(); i++) {
					String serviceName = _service.get(i).toLowerCase();
					if (serviceName.contains(sub)) {
						_task_id_new.add(_task_id.get(i));
						_service_new.add(_service.get(i));
						_lastDate_new.add(_lastDate.get(i));
						_recurring_new.add(_recurring.get(i));
					}
				}

				serviceList.setAdapter(null);
				if (_service.size() > 0) {
					ServicesListAdapter adapterNew = new ServicesListAdapter(
							mainActivity, R.layout.sem_list_item,
							_task_id_new, _service_new, _lastDate_new,
							_recurring_new);
					serviceList.setAdapter(adapterNew);
				} else
					serviceList.setAdapter(null);
			}
		};
		// The watcher is attached after the new adapter, so filtering starts from the freshly
		// loaded lists.
		edSearch.addTextChangedListener(searchWatcher);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home/up behaves like the back button.
		case android.R.id.home:
			onBackPressed();
			break;

		case R.id.action_add:
			// add custom task
			AddCustomDialogFragment newAddDia = new AddCustomDialogFragment(
					mainActivity);
			// The one-argument constructor leaves the old name empty, so the dialog opens in add
			// mode.
			newAddDia.show(getSupportFragmentManager().beginTransaction(),
					"add custom");

			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Dialog that creates a custom task, or edits or deletes an existing one when an old name is
	 * supplied. It uses the parent activity's database interface, vehicle id and engine.
	 */
	public static class AddCustomDialogFragment extends DialogFragment {
		ServiceTaskList parentAct;
		/**
		 * An empty value means add mode, and a non-empty value selects edit mode in
		 * onCreateDialog.
		 */
		String oldServiceName = "";
		String service_task_id;
		/**
		 * Each flag is 1 or 0: one for recurring, one for applying the task to all vehicles.
		 */
		int oldRecurring, oldAllVehs;

		/**
		 * The fragment framework re-creates dialogs through this no-argument constructor. The task
		 * fields and parentAct are assigned by the other constructors, and restored in
		 * onCreateDialog after re-creation.
		 */
		public AddCustomDialogFragment() {
			super();
		}

		/**
		 * Edit-mode constructor used by the row click, with values taken from the task's cursor
		 * row.
		 */
		AddCustomDialogFragment(String _service_task_id, String _oldServiceName,
				int _oldRecurring, int _oldAllVehs, AppCompatActivity _parentAct) {
			super();
			service_task_id = _service_task_id;
			oldServiceName = _oldServiceName;
			oldRecurring = _oldRecurring;
			oldAllVehs = _oldAllVehs;
			this.parentAct = (ServiceTaskList) _parentAct;
		}

		/**
		 * Add-mode constructor: the task id stays null and the old name stays empty.
		 */
		public AddCustomDialogFragment(AppCompatActivity _parentAct) {
			parentAct = (ServiceTaskList) _parentAct;
		}

		/**
		 * Saves the task fields so that a dialog re-created by the framework reopens in the same
		 * mode with the same values.
		 */
		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putString("service_task_id", service_task_id);
			outState.putString("oldServiceName", oldServiceName);
			outState.putInt("oldRecurring", oldRecurring);
			outState.putInt("oldAllVehs", oldAllVehs);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// After re-creation parentAct is null, so it is recovered from the host activity,
			// which must be a ServiceTaskList.
			if (parentAct == null)
				parentAct = (ServiceTaskList) getActivity();
			if (savedInstanceState != null) {
				service_task_id = savedInstanceState.getString("service_task_id");
				// The empty default keeps add mode when no name was saved.
				oldServiceName = savedInstanceState.getString("oldServiceName", "");
				oldRecurring = savedInstanceState.getInt("oldRecurring");
				oldAllVehs = savedInstanceState.getInt("oldAllVehs");
			}
			// Use the Builder class for convenient dialog construction
			View view = LayoutInflater.from(parentAct).inflate(
					R.layout.add_custom_task, null);

			final EditText ed_add_custom = (EditText) view
					.findViewById(R.id.EditTextAddCustom);
			final CheckBox cb_recurring = (CheckBox) view
					.findViewById(R.id.checkboxRecurring);
			final CheckBox cb_apply_all_vehs = (CheckBox) view
					.findViewById(R.id.checkboxAllVehs);

			AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
			builder.setView(view);

			AlertDialog dialog;

			// A non-empty old name selects edit mode with Update, Delete and Cancel buttons;
			// otherwise the dialog is in add mode with Add and Cancel.
			if (oldServiceName.length() > 0) {
				ed_add_custom.setText(oldServiceName);
				if (oldRecurring == 1)
					cb_recurring.setChecked(true);
				else
					cb_recurring.setChecked(false);

				if (oldAllVehs == 1)
					cb_apply_all_vehs.setChecked(true);
				else
					cb_apply_all_vehs.setChecked(false);

				builder.setTitle(getString(R.string.edit_custom_task));
				builder.setPositiveButton(getString(R.string.update), null);
				builder.setNeutralButton(getString(R.string.delete), null);
				builder.setNegativeButton(getString(R.string.cancel), null);

				// allows to overide positive and neutral buttons
				dialog = builder.create();

				// getButton returns the buttons only once the dialog is shown, so the real
				// listeners are attached in onShow. Listeners set this way do not close the dialog
				// by themselves, so an empty name can leave it open for correction.
				final AlertDialog d = dialog;

				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {

						Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
						b.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String name = ed_add_custom.getText()
										.toString();
								// An empty name only shows a toast, and the dialog stays open.
								if (name == null || name.equals(""))
									Toast.makeText(parentAct,
											getString(R.string.invalid_service),
											Toast.LENGTH_SHORT).show();
								else {
									int recurring = cb_recurring.isChecked() ? 1
											: 0;
									boolean all_vehs = cb_apply_all_vehs
											.isChecked();

									// Stores "All" as the vehicle field when the all-vehicles box
									// is checked, otherwise this vehicle's id. A return of 0 is
									// treated as failure.
									long retVal = parentAct.dbInter
											.updateServiceTask(
													service_task_id,
													name,
													all_vehs ? "All"
															: parentAct.vehID,
													recurring);

									// close keyboard
									try {
										// Hiding the keyboard is best effort: any failure is
										// printed and then ignored.
										InputMethodManager inputManager = (InputMethodManager) getActivity()
												.getSystemService(
														Context.INPUT_METHOD_SERVICE);

										inputManager
												.hideSoftInputFromWindow(
														ed_add_custom
																.getWindowToken(),
														InputMethodManager.RESULT_UNCHANGED_SHOWN);
									} catch (Exception e) {
										e.printStackTrace();
									}

									if (retVal == 0) {
										Toast.makeText(
												parentAct,
												getString(R.string.err_upd_custom),
												Toast.LENGTH_SHORT).show();
										dismiss();
									} else {
										// update new service task id in add
										// service activity, if task exists
										if (AddService.serviceList
												.contains(oldServiceName)) {
											int index = AddService.serviceList
													.indexOf(oldServiceName);
											AddService.serviceList.set(index,
													name);
										}

										// Reloading shows the new name and flags at once.
										parentAct.populateListView();

										Toast.makeText(
												parentAct,
												getString(R.string.succ_upd_custom),
												Toast.LENGTH_SHORT).show();
										// The change is logged in the sync table, and then the
										// engine's sendDataToServer is called.
										parentAct.dbInter
												.addToSyncTable(
														DatabaseHelper.serviceTasksTable,
														"edit", service_task_id,
														null, null);

										// send data to server
										parentAct.sfe.sendDataToServer();

										dismiss();
									}
								}
							}
						});

						b = d.getButton(AlertDialog.BUTTON_NEUTRAL);
						b.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								// Deletion proceeds only when no service and no reminder uses the
								// task. Otherwise a popup names which one blocks it, and the edit
								// dialog stays open.
								if (!parentAct.dbInter
										.checkIfServiceTaskExistsInAService(service_task_id)) {
									if (!parentAct.dbInter
											.checkIfServiceTaskExistsInReminder(service_task_id)) {

										// A return of 0 is treated as failure.
										long retVal = parentAct.dbInter
												.deleteServiceTask(service_task_id);

										// close keyboard
										try {
											InputMethodManager inputManager = (InputMethodManager) getActivity()
													.getSystemService(
															Context.INPUT_METHOD_SERVICE);

											inputManager
													.hideSoftInputFromWindow(
															ed_add_custom
																	.getWindowToken(),
															InputMethodManager.RESULT_UNCHANGED_SHOWN);
										} catch (Exception e) {
											e.printStackTrace();
										}

										if (retVal == 0) {
											Toast.makeText(
													parentAct,
													getString(R.string.err_del_custom),
													Toast.LENGTH_SHORT).show();
											dismiss();
										} else {
											// delete service task id in add
											// service activity
											if (AddService.serviceList
													.contains(service_task_id)) {
												int index = AddService.serviceList
														.indexOf(service_task_id);
												AddService.serviceList
														.remove(service_task_id);

												AddService.partsCost
														.remove(index);
												AddService.labourCost
														.remove(index);
											}

											parentAct.populateListView();

											Toast.makeText(
													parentAct,
													getString(R.string.succ_del_custom),
													Toast.LENGTH_SHORT).show();
											parentAct.dbInter
													.addToSyncTable(
															DatabaseHelper.serviceTasksTable,
															"edit",
															service_task_id,
															null, null);

											// send data to server
											parentAct.sfe.sendDataToServer();

											dismiss();
										}
									} else {
										// service task exists is reminders
										GenericPopup mesgDia = new GenericPopup(
												"Odo Err",
												getString(R.string.service_task_exists_title),
												getString(R.string.service_task_exists_in_reminder_msg));

										mesgDia.show(parentAct
												.getSupportFragmentManager(),
												"st del err");
									}

								} else {
									// service task exists is services
									GenericPopup mesgDia = new GenericPopup(
											"Odo Err",
											getString(R.string.service_task_exists_title),
											getString(R.string.service_task_exists_msg));

									mesgDia.show(
											parentAct
													.getSupportFragmentManager(),
											"st del err");
								}

								// close keyboard
								try {
									// This runs after every Delete press, including presses that
									// were blocked.
									InputMethodManager inputManager = (InputMethodManager) getActivity()
											.getSystemService(
													Context.INPUT_METHOD_SERVICE);

									inputManager
											.hideSoftInputFromWindow(
													ed_add_custom
															.getWindowToken(),
													InputMethodManager.RESULT_UNCHANGED_SHOWN);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

						// dismiss on cancel
						b = d.getButton(AlertDialog.BUTTON_NEGATIVE);
						b.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Cancel closes the dialog without changing anything.
								dismiss();
							}
						});
					}
				});
			} else {
				builder.setTitle(getString(R.string.add_custom_task));
				// New tasks default to recurring.
				cb_recurring.setChecked(true);

				builder.setPositiveButton(getString(R.string.add), null);
				builder.setNegativeButton(getString(R.string.cancel), null);

				// allows to overide positive button
				dialog = builder.create();

				final AlertDialog d = dialog;

				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {

						Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
						b.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String name = ed_add_custom.getText()
										.toString();
								if (name == null || name.equals(""))
									Toast.makeText(parentAct,
											getString(R.string.invalid_service),
											Toast.LENGTH_SHORT).show();
								else {
									int recurring = cb_recurring.isChecked() ? 1
											: 0;
									boolean all_vehs = cb_apply_all_vehs
											.isChecked();

									// Builds a candidate id from the org id, user id, vehicle id
									// and the vehicle's task count plus one. For example, org 3,
									// user 7 and vehicle 12 with 4 tasks give "3_7_12_5".
									int org_id = parentAct.dbInter.getOrgID();
									int count = parentAct.dbInter
											.getServiceTaskCount(parentAct.vehID) + 1;
									String Service_task_id = org_id + "_"
											+ parentAct.dbInter.getUserID()
											+ "_" + parentAct.vehID + "_"
											+ count;
									Cursor existing = parentAct.dbInter
											.fetchServiceTask(Service_task_id);
									// While a task with that id already exists, the count is
									// raised and the id rebuilt, so if 3_7_12_5 is taken the next
									// try is 3_7_12_6. Each probe cursor is closed before the next
									// fetch.
									while (existing.moveToFirst()) {
										existing.close();
										count++;
										Service_task_id = org_id + "_"
												+ parentAct.dbInter.getUserID()
												+ "_" + parentAct.vehID + "_"
												+ count;
										existing = parentAct.dbInter
												.fetchServiceTask(Service_task_id);
									}
									existing.close();

									// addServiceTask signals failure with -1, while the update and
									// delete calls above use 0.
									long retVal = parentAct.dbInter
											.addServiceTask(
													Service_task_id,
													org_id,
													name,
													all_vehs ? "All"
															: parentAct.vehID,
													recurring);

									// close keyboard
									try {
										InputMethodManager inputManager = (InputMethodManager) getActivity()
												.getSystemService(
														Context.INPUT_METHOD_SERVICE);

										inputManager
												.hideSoftInputFromWindow(
														ed_add_custom
																.getWindowToken(),
														InputMethodManager.RESULT_UNCHANGED_SHOWN);
									} catch (Exception e) {
										e.printStackTrace();
									}

									if (retVal == -1) {
										Toast.makeText(
												parentAct,
												getString(R.string.err_add_custom),
												Toast.LENGTH_SHORT).show();
										dismiss();
									} else {
										parentAct.populateListView();

										Toast.makeText(
												parentAct,
												getString(R.string.succ_add_custom),
												Toast.LENGTH_SHORT).show();
										parentAct.dbInter
												.addToSyncTable(
														DatabaseHelper.serviceTasksTable,
														"add",
														Service_task_id, null,
														null);

										// send data to server
										parentAct.sfe.sendDataToServer();

										dismiss();
									}

									// close keyboard
									try {
										// Hides the keyboard again once the result has been
										// handled.
										InputMethodManager inputManager = (InputMethodManager) getActivity()
												.getSystemService(
														Context.INPUT_METHOD_SERVICE);

										inputManager
												.hideSoftInputFromWindow(
														ed_add_custom
																.getWindowToken(),
														InputMethodManager.RESULT_UNCHANGED_SHOWN);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						});

						// dismiss on cancel
						b = d.getButton(AlertDialog.BUTTON_NEGATIVE);
						b.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dismiss();
							}
						});
					}
				});
			}

			// Create the AlertDialog object and return it
			return dialog;
		}
	}
}
