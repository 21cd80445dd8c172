/*
 * Lists a vehicle's expense tasks with each task's latest expense date, and lets the user pick
 * tasks, filter them by name, and add, edit or delete them. The vehicle id and a mode string come
 * from the launching intent. In "add expense" mode, checking a row edits the static
 * AddExpense.expenseList and AddExpense.cost pair. In other modes one recurring task is stored in
 * AddExpenseReminder.st_id and the activity finishes. populateListView rebuilds four parallel
 * lists from dbInter on every resume and after each dialog change, then rebinds the adapter and
 * the search watcher to them. AddCustomDialogFragment writes task changes through the parent's
 * dbInter, queues them in the sync table and calls sfe.sendDataToServer.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseTaskList extends AppCompatActivity{
	private ListView expenseList;
	private LanteZaEngine sfe;
	private DatabaseInterface dbInter;
	private DateFormat df_d_MMM_yyyy;
	private AppCompatActivity mainActivity;
	/**
	 * source is the mode string from the intent; the code compares it with "add expense" and "add
	 * reminder", and any other value follows the reminder paths except the greying of rows.
	 */
	private String source, vehID;
	private EditText edSearch;
	/**
	 * Kept so populateListView can detach the previous watcher before adding one bound to the
	 * freshly built lists.
	 */
	private TextWatcher searchWatcher;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = ExpenseTaskList.this;
		dbInter = new DatabaseInterface(mainActivity);
		sfe = new LanteZaEngine(mainActivity);
		setContentView(R.layout.service_task_list);
		ActionBar  supportActionBar = getSupportActionBar();
		supportActionBar.setTitle(getString(R.string.expense_tasks));
		supportActionBar.setDisplayShowHomeEnabled(true);
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setHomeButtonEnabled(true);
		// getBestDateTimePattern exists from API 18 and orders the d-MMM-yyyy fields for the
		// default locale; older devices fall back to the system medium date format.
		if (Build.VERSION.SDK_INT >= 18){
			String dateFormat = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
			df_d_MMM_yyyy = new SimpleDateFormat(dateFormat);
		} else {
			df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(mainActivity);			
		}
		// Extras are read without a null check, so the activity must be started with an intent
		// carrying both the vehicle id and the source keys.
		Bundle bundle = getIntent().getExtras();
		vehID = bundle.getString(getString(R.string.BundleVehID));
		source = bundle.getString(getString(R.string.BundleSTSource));
		expenseList = (ListView)findViewById(R.id.serviceList);

		edSearch = (EditText) findViewById(R.id.editTextSearch);
		edSearch.setHint(R.string.searchByName);

		// Tapping a row, not its checkbox, opens the edit dialog. The task id comes from the tag
		// set in getView, and the row's columns 0, 2, 4 and 3 supply id, name, recurring flag and
		// scope, where a scope of "All" becomes 1.
		expenseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tvEd = (TextView) view.findViewById(R.id.tvServiceTask);
				String expense_task_id = tvEd.getTag().toString();
				Cursor cursor = dbInter.fetchExpenseTask(expense_task_id);
				// If the id no longer matches a row, no dialog opens; the cursor is closed in both
				// cases.
				if(cursor.moveToFirst()){
					AddCustomDialogFragment mAddCustomDialogFragment = new AddCustomDialogFragment(cursor.getString(0), cursor.getString(2), cursor.getInt(4), cursor.getString(3).equals("All")? 1:0, ExpenseTaskList.this);
					mAddCustomDialogFragment.show(getSupportFragmentManager().beginTransaction(), "add custom");
				}
				cursor.close();
			}
		});
	}

	/**
	 * Rebuilding here reloads the list from the database each time the activity comes back to the
	 * front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		populateListView();
	}  

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		// Both handled items still fall through to the superclass call at the end.
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.action_add:
			//Show add custom task popup
			AddCustomDialogFragment mAddCustomDialogFragment = new AddCustomDialogFragment(ExpenseTaskList.this);
			mAddCustomDialogFragment.show(getSupportFragmentManager().beginTransaction(), "add custom");
			break;
		default:
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}


	
	/**
	 * Builds task_id, expense, lastDate and recurring as parallel lists where index i describes
	 * one task, so every add below touches all four together. In "add expense" mode, or when the
	 * vehicle has no reminders, every task is listed; otherwise tasks whose id appears in column 2
	 * of any reminder row are left out.
	 */
	private void populateListView(){
		
		final ArrayList<String> task_id = new ArrayList<String>();
		final ArrayList<String> expense = new ArrayList<String>();
		final ArrayList<String> lastDate = new ArrayList<String>();
		final ArrayList<Integer> recurring = new ArrayList<Integer>();
		String lastServiceDate;
		Cursor expenses = dbInter.getExpenseTasks(vehID);
		Cursor reminder = dbInter.fetchExpenseReminders(vehID);
		if(expenses.moveToFirst()){
			do{
				// When source is not "add expense", this branch takes a task only if the reminder
				// cursor is empty; the else branch handles vehicles that do have reminders.
				if(source.equals("add expense")||(!source.equals("add expense") && !reminder.moveToFirst())){
					task_id.add(expenses.getString(0));
					expense.add(expenses.getString(2));
					recurring.add(expenses.getInt(4));
					lastServiceDate = getString(R.string.not_applicable);
					long sDate = 0;
					try{
						// Column 1 of the max-expense row is taken as epoch milliseconds; a
						// failing lookup leaves sDate at 0, and any value of 0 or less shows the
						// not-applicable text.
						sDate = dbInter.fetchMaxForExpenseTaskInAExpense(expenses.getString(0), vehID).getLong(1);
					}catch(Exception e){
						e.printStackTrace();
					}
					if(sDate > 0){
						lastServiceDate = df_d_MMM_yyyy.format(sDate);
					}
					lastDate.add(lastServiceDate);
				} else if(reminder.moveToFirst()){
					// Tasks that already have a reminder are not listed
					boolean stExistsInReminder = false;
					if (reminder.moveToFirst()) {
						// The reminder cursor is rescanned from its first row for every task, so
						// the work grows with tasks times reminders.
						do{
							if(expenses.getString(0).equals(reminder.getString(2))){
								stExistsInReminder = true;
								break;
							}
						}while(reminder.moveToNext());
					}
					if(!stExistsInReminder){
						task_id.add(expenses.getString(0));
						expense.add(expenses.getString(2));
						recurring.add(expenses.getInt(4));
						lastServiceDate = getString(R.string.not_applicable);
						long sDate = 0;
						try{
							sDate = dbInter.fetchMaxForExpenseTaskInAExpense(expenses.getString(0), vehID).getLong(1);
						}catch(Exception e){
							e.printStackTrace();
						}
						if(sDate > 0){
							lastDate.add(df_d_MMM_yyyy.format(sDate));
						}else{
							lastDate.add(lastServiceDate);
						}
					}
				}
			}while(expenses.moveToNext());
		}
		expenses.close();
		reminder.close();
		// These finals refer to the same list objects, not copies, so the watcher always filters
		// the full result of this call.
		final ArrayList<String> task_id_search = task_id;
		final ArrayList<String> expense_search = expense;
		final ArrayList<String> lastDate_search = lastDate;
		final ArrayList<Integer> recurring_search = recurring;
		ExpenseListAdapter mExpenseListAdapter = new ExpenseListAdapter(mainActivity, R.layout.service_task_list_item, task_id, expense, lastDate, recurring);
		expenseList.setAdapter(mExpenseListAdapter);
		// Without this removal, older watchers holding earlier lists would also run on each edit
		// and could reset the adapter with stale rows.
		if(searchWatcher != null){
			edSearch.removeTextChangedListener(searchWatcher);
		}
		searchWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				ArrayList<String> task_id_temp = new ArrayList<String>();
				ArrayList<String> lastDate_temp = new ArrayList<String>();
				ArrayList<Integer> recurring_temp = new ArrayList<Integer>();
				ArrayList<String> expense_temp = new ArrayList<String>();
				String filterStr = s.toString().toLowerCase();
				for(int i = 0; i < expense_search.size(); i++){
					if(expense_search.get(i).toLowerCase().contains(filterStr)){
						task_id_temp.add(task_id_search.get(i));
						expense_temp.add(expense_search.get(i));
						lastDate_temp.add(lastDate_search.get(i));
						recurring_temp.add(recurring_search.get(i));
					}
				}
				expenseList.setAdapter(null);
				// The check is on the unfiltered list, so when nothing matches the filter an empty
				// adapter is still set; only a vehicle with no tasks at all gets a null adapter.
				if(expense_search.size() > 0){
					// getView inflates its own row layout, so the resource id passed here does not
					// decide how rows look.
					ExpenseListAdapter mExpenseListAdapter = new ExpenseListAdapter(mainActivity, R.layout.sem_list_item, task_id_temp, expense_temp, lastDate_temp, recurring_temp);
					expenseList.setAdapter(mExpenseListAdapter);
				}else{
					expenseList.setAdapter(null);
				}

			}
		};
		edSearch.addTextChangedListener(searchWatcher);
	}

	/**
	 * Binds the four parallel lists to rows; expense is handed to ArrayAdapter so its size gives
	 * the row count, and the other lists are read at the same position.
	 */
	private class ExpenseListAdapter extends ArrayAdapter<String>{

		LayoutInflater myInflator;
		private ArrayList <String> expense, task_id;
		private ArrayList<String> lastDate;
		private ArrayList<Integer> recurring;
		public ExpenseListAdapter(Context context, int textViewResourceId, ArrayList<String> task_id, ArrayList<String> expense, ArrayList<String> lastDate, ArrayList<Integer> recurring) {
			super(context, textViewResourceId, expense);
			this.task_id = task_id;
			this.expense = expense;
			this.lastDate = lastDate;
			this.recurring = recurring;
			myInflator = (LayoutInflater)context.getSystemService("layout_inflater");
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused, so state set on
			// one row, such as a checked box, never carries over to another position.
			View row = myInflator.inflate(R.layout.service_task_list_item, null);
			TextView tvExpenseName = (TextView) row.findViewById(R.id.tvServiceTask);
			TextView tvLastServiceDate = (TextView) row.findViewById(R.id.textViewServiceDate);
			TextView tvLastService = (TextView) row.findViewById(R.id.textViewLastService);
			final CheckBox cbExpenseName = (CheckBox) row.findViewById(R.id.cbServiceTask);  
			tvExpenseName.setText(expense.get(position));
			// Both tags hold the task id: the text view's tag is read by the item click handler,
			// and the checkbox's tag is what the change listener adds to or removes from
			// AddExpense.expenseList.
			tvExpenseName.setTag(task_id.get(position));
			cbExpenseName.setTag(task_id.get(position));
			tvLastServiceDate.setText(lastDate.get(position));
			// The initial checked state is set before the listener is attached below, so restoring
			// a row's state does not run the add or remove logic.
			if(source.equals("add expense")){
				if(AddExpense.expenseList.contains(task_id.get(position))){
					cbExpenseName.setChecked(true);
				}
			}else if(AddExpenseReminder.st_id != null && AddExpenseReminder.st_id.equals(task_id.get(position))){
				cbExpenseName.setChecked(true);
			}
			// Non-recurring tasks are only greyed in "add reminder" mode; they stay tappable, but
			// the listener refuses them.
			if(source.equals("add reminder") && recurring.get(position) == 0){
				tvExpenseName.setTextColor(getResources().getColor(R.color.light_grey));
				tvLastService.setTextColor(getResources().getColor(R.color.light_grey));
				tvLastServiceDate.setTextColor(getResources().getColor(R.color.light_grey));
			}
			cbExpenseName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){

						// AddExpense.expenseList and AddExpense.cost are parallel: each checked id
						// gets a cost of 0f at the same index, and unchecking removes both from
						// that index.
						if(source.equals("add expense")){
							AddExpense.expenseList.add(cbExpenseName.getTag().toString());
							AddExpense.cost.add(0f);
						} else if(recurring.get(position) == 0) {
							// Unchecking here fires this listener again with isChecked false,
							// which sets AddExpenseReminder.st_id to "", so refusing a
							// non-recurring task also clears any earlier choice.
							buttonView.setChecked(false);
							Toast.makeText(mainActivity, mainActivity.getString(R.string.no_reminder_for_nonrecurring), Toast.LENGTH_LONG).show();
						} else{
							// Picking a recurring task in reminder mode records its id for the
							// calling screen and closes this list at once.
							AddExpenseReminder.st_id = task_id.get(position);
							mainActivity.finish();
						}
					} else {
						if(source.equals("add expense")){
							if(AddExpense.expenseList.contains(cbExpenseName.getTag().toString())){
								// The index is read before removal so the matching cost can be
								// dropped from the same slot; remove with a String argument
								// removes by value, not by position.
								int index = AddExpense.expenseList.indexOf(cbExpenseName.getTag().toString());
								AddExpense.expenseList.remove(cbExpenseName.getTag().toString());
								AddExpense.cost.remove(index);
							}
						}else{
							AddExpenseReminder.st_id = "";
						}
					}

				}
			});


			return row;
		}
	}



	/**
	 * Shows an add or edit dialog for one expense task. oldExpenseName keeps its default for a new
	 * task, and a non-empty name selects the edit form with update, delete and cancel buttons.
	 */
	public static class AddCustomDialogFragment extends DialogFragment {	
		String oldExpenseName = "", expense_task_id;
		int oldRecurring, oldAllVehs;
		ExpenseTaskList parentAct;
		/**
		 * The public no-argument constructor lets the framework recreate the fragment; parentAct
		 * is then null until onCreateDialog falls back to getActivity().
		 */
		public AddCustomDialogFragment(){
			
		}	
		public AddCustomDialogFragment(AppCompatActivity mParentAct) {
			//add a new expense task
			parentAct = (ExpenseTaskList) mParentAct;
		}
		AddCustomDialogFragment(String expense_task_id, String oldExpenseName, int oldRecurring, int oldAllVehs, AppCompatActivity mParentAct){
			//edit an existing expense task
			this.expense_task_id = expense_task_id;
			this.oldExpenseName = oldExpenseName;
			this.oldRecurring = oldRecurring;
			this.oldAllVehs = oldAllVehs;
			parentAct = (ExpenseTaskList) mParentAct;

		}
		 @Override
		    public Dialog onCreateDialog(Bundle savedInstanceState) {
			 	if(parentAct == null) parentAct = (ExpenseTaskList) getActivity();
			 	View v = LayoutInflater.from(parentAct).inflate(R.layout.add_custom_task, null);
				final EditText ed_add_custom = (EditText) v.findViewById(R.id.EditTextAddCustom);
				final CheckBox cb_recurring = (CheckBox) v.findViewById(R.id.checkboxRecurring);
				final CheckBox cb_apply_all_vehs = (CheckBox) v.findViewById(R.id.checkboxAllVehs);
				AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);
				builder.setView(v);
				final AlertDialog ad;
				if(oldExpenseName.length() > 0){
					//Editing existing ST
					ed_add_custom.setText(oldExpenseName);
					if(oldRecurring == 1)
						cb_recurring.setChecked(true);
					else
						cb_recurring.setChecked(false);
					if(oldAllVehs == 1)
						cb_apply_all_vehs.setChecked(true);
					else
						cb_apply_all_vehs.setChecked(false);
					builder.setTitle(getString(R.string.edit_custom_task));
					// Buttons get null listeners here and real ones in onShow, so a click does not
					// dismiss the dialog by itself; it stays open on invalid input and closes only
					// through explicit dismiss() calls.
					builder.setPositiveButton(getString(R.string.update), null);
					builder.setNeutralButton(getString(R.string.delete), null);
					builder.setNegativeButton(getString(R.string.cancel), null);
					ad = builder.create();
					ad.setOnShowListener(new DialogInterface.OnShowListener(){

						@Override
						public void onShow(DialogInterface dialog) {
							Button updateButton = ad.getButton(AlertDialog.BUTTON_POSITIVE);
							updateButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String expense = ed_add_custom.getText().toString();
									if(expense != null && !expense.equals("")){
										int recurring = cb_recurring.isChecked()? 1:0;
										boolean apply_All_Vehs = cb_apply_all_vehs.isChecked();
										// The scope is stored as "All" when the all-vehicles box
										// is checked, otherwise as the current vehicle id; a
										// return of 0 is treated as failure.
										long expense_task_id_repl = parentAct.dbInter.updateExpenseTask(expense_task_id, expense, apply_All_Vehs ? "All":parentAct.vehID, recurring);
										try{
											InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
											inputManager.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
										}catch(Exception e){
											e.printStackTrace();
										}
										if(expense_task_id_repl == 0){
											Toast.makeText(parentAct, getString(R.string.err_upd_custom), Toast.LENGTH_SHORT).show();
											dismiss();
										}else{

											if(AddExpense.expenseList.contains(oldExpenseName))
												AddExpense.expenseList.set(AddExpense.expenseList.indexOf(oldExpenseName), expense);
											parentAct.populateListView();
											Toast.makeText(parentAct, getString(R.string.succ_upd_custom), Toast.LENGTH_SHORT).show();
											// After a successful update the task id is queued in
											// the sync table and a server send is started.
											parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "edit", expense_task_id, null, null);
											parentAct.sfe.sendDataToServer();	
											dismiss();
											
										}

									} else {
										Toast.makeText(parentAct, getString(R.string.invalid_expense), Toast.LENGTH_SHORT).show();
									}
								}
							});
							Button deleteButton = ad.getButton(AlertDialog.BUTTON_NEUTRAL);
							deleteButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Deletion runs only when no expense and no reminder refers to
									// the task; otherwise a popup names the blocking kind of
									// record and the dialog stays open.
									if(!parentAct.dbInter.checkIfExpenseTaskExistsInAExpense(expense_task_id)){
										if(!parentAct.dbInter.checkIfExpenseTaskExistsInReminder(expense_task_id)){
											long delInd =  parentAct.dbInter.deleteExpenseTask(expense_task_id);
											try{
												InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
												inputManager.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
											}catch(Exception e){
												e.printStackTrace();
											}
											if(delInd == 0){
												Toast.makeText(parentAct, getString(R.string.err_del_custom), Toast.LENGTH_SHORT).show();
												dismiss();
											}else{
												// The deleted id is dropped from the static
												// selection, together with its cost at the same
												// index, so the calling screen keeps no selection
												// for a task that no longer exists.
												if(AddExpense.expenseList.contains(expense_task_id)){
													int pos = AddExpense.expenseList.indexOf(expense_task_id);
													AddExpense.expenseList.remove(expense_task_id);
													AddExpense.cost.remove(pos);
												}
												parentAct.populateListView();
												Toast.makeText(parentAct, getString(R.string.succ_del_custom), Toast.LENGTH_SHORT).show();
												parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "edit", expense_task_id, null, null);
												parentAct.sfe.sendDataToServer();	
												dismiss();
											}
											

										} else {
											GenericPopup errorPopup = new GenericPopup("Odo Err", getString(R.string.expense_task_exists_title), getString(R.string.expense_task_exists_in_reminder_msg));
											errorPopup.show(parentAct.getSupportFragmentManager(), "et del err");
										}
									} else {
										GenericPopup errorPopup = new GenericPopup("Odo Err", getString(R.string.expense_task_exists_title), getString(R.string.expense_task_exists_msg));
										errorPopup.show(parentAct.getSupportFragmentManager(), "et del err");
									}
									// The keyboard is hidden again here so it also closes on the
									// blocked paths where no deletion ran.
									try{
										InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
										inputManager.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
									}catch(Exception e){
										e.printStackTrace();
									}
								}
							});
							Button cancelButton = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
							cancelButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dismiss();

								}
							});

						}
					});	
				} else {
					//Adding new ST
					builder.setTitle(getString(R.string.add_expense_task));
					builder.setPositiveButton(getString(R.string.add), null);
					builder.setNegativeButton(getString(R.string.cancel), null);
					ad = builder.create();

					ad.setOnShowListener(new DialogInterface.OnShowListener(){

						@Override
						public void onShow(DialogInterface dialog) {
							Button addButton = ad.getButton(AlertDialog.BUTTON_POSITIVE);
							addButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String expense = ed_add_custom.getText().toString();
									if(expense != null && !expense.equals("")){
										int recurring = cb_recurring.isChecked()? 1:0;
										boolean apply_All_Vehs = cb_apply_all_vehs.isChecked();
										// New ids take the form org_user_vehicle_n, with n
										// starting at the vehicle's task count plus one. Example:
										// with 3 tasks the first try is ..._4; if that id is
										// already taken, the loop tries ..._5 and stops at the
										// first id with no row.
										int org_id = parentAct.dbInter.getOrgID();
										int ecount = parentAct.dbInter.getExpenseTaskCount(parentAct.vehID);
										Cursor existing = parentAct.dbInter.fetchExpenseTask(org_id + "_" + parentAct.dbInter.getUserID() + "_" + parentAct.vehID + "_" +(ecount+1));
										// An id still taken, e.g. after an earlier task was deleted, raises the count.
										while(existing.moveToFirst()){
											existing.close();
											ecount++;
											existing = parentAct.dbInter.fetchExpenseTask(org_id + "_" + parentAct.dbInter.getUserID() + "_" + parentAct.vehID + "_" +(ecount+1));
										}
										existing.close();
										final String expense_task_id_new_act = org_id + "_" + parentAct.dbInter.getUserID() + "_" + parentAct.vehID + "_" +(ecount+1);
										long expense_task_id_new = parentAct.dbInter.addExpenseTask(expense_task_id_new_act, org_id, expense, 
												apply_All_Vehs ? "All":parentAct.vehID, recurring);
										
										
										try{
											InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
											inputManager.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
										}catch(Exception e){
											e.printStackTrace();
										}
										// A return of -1 from addExpenseTask is treated as
										// failure; any other value counts as added, and the new id
										// is queued in the sync table with the "add" action.
										if(expense_task_id_new == -1){
											Toast.makeText(parentAct, getString(R.string.err_add_custom), Toast.LENGTH_SHORT).show();
											dismiss();
										}else{
											parentAct.populateListView();
											Toast.makeText(parentAct, getString(R.string.succ_add_custom), Toast.LENGTH_SHORT).show();
											parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "add", expense_task_id_new_act, null, null);
											parentAct.sfe.sendDataToServer();	
											dismiss();
										}
										try{
											InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
											inputManager.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
										}catch(Exception e){
											e.printStackTrace();
										}
									}else{
										Toast.makeText(parentAct, getString(R.string.invalid_expense), Toast.LENGTH_SHORT).show();
									}
								}
							});
							Button cancelButton = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
							cancelButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dismiss();
								}
							});
						}
					});
				
				}
				return ad;
		 }
	}
}
