/*
 * Shows the expense tasks of one vehicle in a list and lets the user add, edit or delete them
 * through a dialog. onCreate picks the vehicle from shared preferences, fills the vehicle spinner
 * from the id and picture lists that MainActivity holds statically, and attaches the spinner and
 * list listeners. onResume and each spinner choice call populateListView, which reads the tasks
 * for vehID from the database into an ExpenseListAdapter. Tapping a row opens
 * AddCustomDialogFragment in edit mode, and the action bar add item opens it in add mode. The
 * dialog uses the activity's dbInter, vehID and sfe fields, and after a successful change it
 * refreshes the list, writes a row to the sync table and calls sendDataToServer.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseTaskListFromVehicle extends AppCompatActivity{

	private DatabaseInterface dbInter;
	private AppCompatActivity mainActivity;
	private int width;
	/**
	 * Id of the vehicle whose tasks are listed. It is read from preferences in onCreate, replaced
	 * by each spinner choice, and read by the dialog when it saves a task for one vehicle.
	 */
	private String vehID;
	private SharedPreferences spSettings;
	/**
	 * Editor used by the spinner listener to store the chosen vehicle id, so the same vehicle is
	 * active the next time the screen opens.
	 */
	private SharedPreferences.Editor spSettingsEdit;
	private ListView expenseList;
	/**
	 * Vehicle ids and their pictures are parallel lists: the same index refers to the same vehicle
	 * in both. onCreate points them at MainActivity's lists.
	 */
	private ArrayList<String> vehid_array = new ArrayList<String>();
	private ArrayList<Bitmap> pic_bmp_array = new ArrayList<Bitmap>();
	/**
	 * Date format chosen in onCreate according to the platform level.
	 */
	DateFormat df_d_MMM_yyyy;
	/**
	 * Engine whose sendDataToServer the dialog calls after each change it writes to the sync
	 * table.
	 */
	private LanteZaEngine sfe;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity=this;
		dbInter=new DatabaseInterface(this);
		
		getIntent().getExtras();
		
		setContentView(R.layout.service_task_list_from_vehicle); 
		
		// From API 18, getBestDateTimePattern reorders the d-MMM-yyyy skeleton to suit the default
		// locale. Older platforms use the locale's medium date format instead.
		if (Build.VERSION.SDK_INT >= 18)
		{
			String bpString = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
			df_d_MMM_yyyy = new SimpleDateFormat(bpString);  // like 23-Mar-2013
		}
		else
		{
			df_d_MMM_yyyy=android.text.format.DateFormat.getMediumDateFormat(mainActivity);
		}
		
		dbInter= new DatabaseInterface(mainActivity);
		sfe=new LanteZaEngine(mainActivity);

		vehid_array = new ArrayList<String>();
		pic_bmp_array = new ArrayList<Bitmap>();
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(getString(R.string.expense_task));
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);	

		DisplayMetrics metrics = new DisplayMetrics();
		mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		
		spSettings = getSharedPreferences(getString(R.string.SPSettings), 0);
		spSettingsEdit = spSettings.edit();
		// Uses the stored active vehicle id, or the first vehicle id from the database when none
		// has been stored yet.
		vehID = spSettings.getString(getString(R.string.SPCActiveVeh), dbInter.fetchFirstVehid());
		Spinner spinnerActiveVeh = (Spinner)findViewById(R.id.spinnerActiveVeh);
		TextView textViewActVeh=(TextView) findViewById(R.id.textViewActVeh);
		ImageView imageViewPic=(ImageView) findViewById(R.id.imageViewPic);

		// The field now refers to MainActivity's list objects, so spinner positions line up with
		// the indexes of both lists.
		vehid_array = MainActivity.vehid_array;
		pic_bmp_array = MainActivity.pic_bmp_array;
		expenseList = (ListView) findViewById(R.id.serviceList);

		// With several vehicles the spinner is shown and set to the position of vehID. If vehID is
		// not in the list, the spinner is hidden and the vehicle name is shown as plain text.
		if(vehid_array.size()>1)
		{
			MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
			spinnerActiveVeh.setAdapter(adapter);
			int sel_pos=-1;
			for(int i=0;i<vehid_array.size();i++)
			{
				if(vehid_array.get(i).equals(vehID))
				{
					sel_pos=i;
					break;
				}
			}

			if(sel_pos!=-1)
			{
				spinnerActiveVeh.setSelection(sel_pos, false);
				// The header picture is hidden because each spinner row draws its own picture.
				imageViewPic.setVisibility(View.INVISIBLE);
			}
			else
			{
				textViewActVeh.setText(dbInter.getVehNameFromVehID(vehID));
				spinnerActiveVeh.setVisibility(View.GONE);
			}
		}
		else
		{
			// A single entry equal to the NoActVehMsg string means no vehicle exists. A dialog
			// that cannot be cancelled is then shown in place of the list.
			if(vehid_array.size()==1 && vehid_array.get(0).equals(getString(R.string.NoActVehMsg)))
			{
				AddService.NoVehDialogFragment continueQuickEntry = new AddService.NoVehDialogFragment(mainActivity);
				continueQuickEntry.setCancelable(false);
				continueQuickEntry.show(getSupportFragmentManager().beginTransaction(), "no veh");
			}

			// With one vehicle or none, the name is shown as text and the first picture, if not
			// null, fills the header image.
			textViewActVeh.setText(dbInter.getVehNameFromVehID(vehID));

			if(pic_bmp_array.size()>0)
			{
				if(pic_bmp_array.get(0)!=null)
				{
					Bitmap myBitmap=pic_bmp_array.get(0);
					if (myBitmap != null)
					{
						imageViewPic.setImageBitmap(myBitmap);
						imageViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						imageViewPic.setAdjustViewBounds(true);
					}
				}
			}
			spinnerActiveVeh.setVisibility(View.GONE);
		}

		// On a choice, stores the vehicle id with apply(), which writes in the background, and
		// then reloads the task list for that vehicle.
		spinnerActiveVeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
			{
				vehID = vehid_array.get(position);
				spSettingsEdit.putString(getString(R.string.SPCActiveVeh), vehID);
				spSettingsEdit.apply();
				
				populateListView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView)
			{
			}
		});

		expenseList.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int position, long id)
			{
				// The tag holds the task id that ExpenseListAdapter.getView set on this text view.
				TextView textView1 = (TextView) view.findViewById(R.id.tvServiceTask);        
	            String myTag = textView1.getTag().toString();   
	            
	            // The cursor columns are used as follows: 0 is the id, 2 the name, 3 either a
	            // vehicle id or "All", and 4 the recurring flag.
	            Cursor expTask= dbInter.fetchExpenseTask(myTag);
	            
	            if(expTask.moveToFirst())
	            {
	            	int all_veh;
	            	
					// A scope of "All" becomes 1, so the dialog opens with the all-vehicles box
					// ticked.
					if(expTask.getString(3).equals("All"))
					{
						all_veh=1;
					}
					else
					{
						all_veh=0;
					}
					AddCustomDialogFragment cutom_task = new AddCustomDialogFragment(expTask.getString(0),expTask.getString(2),expTask.getInt(4),all_veh, mainActivity);
					cutom_task.show(getSupportFragmentManager().beginTransaction(), "add custom");
	            }
	            // The cursor is closed whether or not a row was found.
	            expTask.close();
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads on every resume, so the list shows changes made while the screen was in the
		// background.
		populateListView();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home arrow acts as back. The add item creates the dialog with no old name, which
		// puts it in add mode.
		switch(item.getItemId())
		{
		case android.R.id.home:
		{
			onBackPressed();
			break;
		}
		case R.id.action_add:
		{
			AddCustomDialogFragment cutom_task = new AddCustomDialogFragment(mainActivity);
			cutom_task.show(getSupportFragmentManager().beginTransaction(), "add custom");
			break;
		}
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Builds parallel lists from the tasks of vehID and sets a new adapter on each call. Every
	 * row's date column gets the not_applicable string, and the recurring flags are passed to the
	 * adapter.
	 */
	private void populateListView()
	{		           // Get all records 
		ArrayList<String> taskIDs= new ArrayList<String>();
		ArrayList<String> expenses= new ArrayList<String>();
		ArrayList<String> last_serv=new ArrayList<String>();
		ArrayList<Integer> recurring = new ArrayList<Integer>();

		Cursor d = dbInter.getExpenseTasks(vehID);
		dbInter.fetchExpenseReminders(vehID).close();
		
		// An empty cursor leaves all the lists empty, so the adapter shows no rows.
		if(d.moveToFirst())
		{
			do
			{
				taskIDs.add(d.getString(0));
				expenses.add(d.getString(2));
				recurring.add(d.getInt(4));
				last_serv.add(getString(R.string.not_applicable));
			}while(d.moveToNext());
		}
		d.close();
		
		ExpenseListAdapter adapter = new ExpenseListAdapter(mainActivity, R.layout.service_task_list_item,
				taskIDs, expenses, last_serv,	recurring);
		expenseList.setAdapter(adapter);
	}
	
	/**
	 * Adapter whose row count comes from the expense names. task_id and lastDate are read at the
	 * same position as the name.
	 */
	private class ExpenseListAdapter  extends ArrayAdapter<String> 
	{

		private ArrayList<String> task_id;
		private ArrayList<String> expense;
		private ArrayList<String> lastDate;
		private ArrayList<Integer> recurring;
		private LayoutInflater myInflator;

		public ExpenseListAdapter(Context context, int resourceId,ArrayList<String> task_id,ArrayList<String> expense,ArrayList<String> lastDate, ArrayList<Integer> recurring) {
			super(context, resourceId, expense);
			this.task_id=task_id;
			this.expense=expense;
			this.lastDate=lastDate;
			this.recurring=recurring;
			myInflator= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Inflates a new row on each call. The tag set below is the only link from a row back
			// to its task id.
			View rowView=myInflator.inflate(R.layout.service_task_list_from_veh_item, null);

			TextView tvServiceTask =(TextView) rowView.findViewById(R.id.tvServiceTask); 
			TextView textViewServiceDate=(TextView) rowView.findViewById(R.id.textViewServiceDate);
			TextView textViewLastService=(TextView) rowView.findViewById(R.id.textViewLastService);

			tvServiceTask.setText(expense.get(position));
			tvServiceTask.setTag(task_id.get(position));
			textViewServiceDate.setText(lastDate.get(position));

			return rowView;
		}

	}

	/**
	 * Dialog for adding or editing one expense task. A non-empty oldExpenseName selects edit mode,
	 * with update, delete and cancel buttons. Otherwise it is in add mode, with add and cancel
	 * buttons.
	 */
	public static class AddCustomDialogFragment extends DialogFragment
	{

		String expense_task_id;
		String oldExpenseName="";
		ExpenseTaskListFromVehicle parentAct;
		int oldRecurring;
		int oldAllVehs;

		/**
		 * Fragments need a public no-argument constructor so the system can re-create them. In
		 * that case parentAct and the old values come from getActivity and the saved bundle in
		 * onCreateDialog.
		 */
		public AddCustomDialogFragment()
		{

		}

		public AddCustomDialogFragment(AppCompatActivity p)
		{
			parentAct=(ExpenseTaskListFromVehicle)p;
		}

		AddCustomDialogFragment(String task_id,String exp, int recurring, int all_vehs, AppCompatActivity p)
		{
			this.expense_task_id=task_id;
			oldExpenseName=exp;
			oldRecurring=recurring;
			oldAllVehs=all_vehs;
			parentAct=(ExpenseTaskListFromVehicle)p;
		}

		/**
		 * Saves the edit state, so a re-created dialog stays in edit mode for the same task.
		 */
		@Override
		public void onSaveInstanceState(Bundle outState)
		{
			super.onSaveInstanceState(outState);
			outState.putString("expense_task_id", expense_task_id);
			outState.putString("oldExpenseName", oldExpenseName);
			outState.putInt("oldRecurring", oldRecurring);
			outState.putInt("oldAllVehs", oldAllVehs);
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) 
		{
			// parentAct is null when the fragment was re-created through the no-argument
			// constructor.
			if(parentAct==null)
			{
				parentAct=(ExpenseTaskListFromVehicle)getActivity();
			}
			if(savedInstanceState!=null)
			{
				expense_task_id=savedInstanceState.getString("expense_task_id");
				// Defaults to an empty string, so a missing value restores add mode.
				oldExpenseName=savedInstanceState.getString("oldExpenseName", "");
				oldRecurring=savedInstanceState.getInt("oldRecurring");
				oldAllVehs=savedInstanceState.getInt("oldAllVehs");
			}
			LayoutInflater inflater=LayoutInflater.from(parentAct);
			View view=inflater.inflate(R.layout.add_custom_task, null);

			final EditText ed_add_custom=(EditText) view.findViewById(R.id.EditTextAddCustom);
			final CheckBox cb_recurring=(CheckBox) view.findViewById(R.id.checkboxRecurring);
			final CheckBox cb_apply_all_vehs=(CheckBox) view.findViewById(R.id.checkboxAllVehs);

			AlertDialog.Builder builder=new AlertDialog.Builder(parentAct);
			builder.setView(view);
			final AlertDialog ad;

			if(oldExpenseName.length()>0)
			{
				ed_add_custom.setText(oldExpenseName);
				if(oldRecurring==1)
				{
					cb_recurring.setChecked(true);
				}
				else
				{
					cb_recurring.setChecked(false);
				}
				if(oldAllVehs==1)
				{
					cb_apply_all_vehs.setChecked(true);
				}
				else
				{
					cb_apply_all_vehs.setChecked(false);
				}
				builder.setTitle(getString(R.string.edit_custom_task));
				// The buttons are given null listeners here and real ones in onShow. A standard
				// AlertDialog button closes the dialog on click, while a listener set directly on
				// the button after showing lets the dialog stay open when the name is empty.
				builder.setPositiveButton(getString(R.string.update), null);
				builder.setNeutralButton(getString(R.string.delete), null);
				builder.setNegativeButton(getString(R.string.cancel), null);
				ad= builder.create();
				
				ad.setOnShowListener(new DialogInterface.OnShowListener() {
					
					@Override
					public void onShow(DialogInterface dialog) 
					{

						ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								String newName=ed_add_custom.getText().toString();
								// An empty name shows a toast and leaves the dialog open for
								// correction.
								if(newName!=null && !newName.equals(""))
								{
									int recurring;
									if(cb_recurring.isChecked())
									{
										recurring=1;
									}
									else
									{
										recurring=0;
									}
									
									boolean all_vehs=cb_apply_all_vehs.isChecked();
									
									// The vehicle column becomes "All" when the box is ticked,
									// otherwise the current vehID. A result of 0 is treated as a
									// failed update.
									long updated=parentAct.dbInter.updateExpenseTask(expense_task_id, newName, all_vehs ? "All" : parentAct.vehID, recurring);

									InputMethodManager imm = null;
									try
									{
										imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
									} catch (Exception e) {
										e.printStackTrace();
									}

									if(updated==0)
									{
										Toast.makeText(parentAct, getString(R.string.err_upd_custom), Toast.LENGTH_SHORT).show();
										dismiss();
									}
									else
									{
										// Keeps AddExpense's static name list in step by replacing
										// the old name at its index.
										if(AddExpense.expenseList.contains(oldExpenseName))
										{
											int old_pos=AddExpense.expenseList.indexOf(oldExpenseName);
											AddExpense.expenseList.set(old_pos, newName);
										}

										parentAct.populateListView();
										Toast.makeText(parentAct, getString(R.string.succ_upd_custom), Toast.LENGTH_SHORT).show();
										
										// Records the edit in the sync table before asking the
										// engine to send pending data.
										parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "edit", expense_task_id, null, null);
										parentAct.sfe.sendDataToServer();
										
										dismiss();
									}
								}
								else
								{
									Toast.makeText(parentAct, getString(R.string.invalid_expense), Toast.LENGTH_SHORT).show();
								}

							}
						});
						ad.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								// Deletion goes ahead only when no expense and no reminder uses
								// this task. Otherwise a popup explains which kind of record still
								// uses it, and the dialog stays open.
								if(!parentAct.dbInter.checkIfExpenseTaskExistsInAExpense(expense_task_id))
								{
									if(!parentAct.dbInter.checkIfExpenseTaskExistsInReminder(expense_task_id))
									{
										long deleted=parentAct.dbInter.deleteExpenseTask(expense_task_id);

										InputMethodManager imm = null;
										try
										{
											imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
											imm.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
										} catch (Exception e) {
											e.printStackTrace();
										}

										if(deleted==0)
										{
											Toast.makeText(parentAct, getString(R.string.err_del_custom), Toast.LENGTH_SHORT).show();
											dismiss();
										}
										else
										{
											if(AddExpense.expenseList.contains(oldExpenseName))
											{
												int old_pos=AddExpense.expenseList.indexOf(oldExpenseName);
												// The index is taken before removal, so the matching
												// entry of the parallel cost list is removed and
												// both lists stay aligned.
												AddExpense.expenseList.remove(oldExpenseName);
												AddExpense.cost.remove(old_pos);
											}

											parentAct.populateListView();
											Toast.makeText(parentAct, getString(R.string.succ_del_custom), Toast.LENGTH_SHORT).show();
											
											parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "edit", expense_task_id, null, null);
											parentAct.sfe.sendDataToServer();
											
											dismiss();
										}
									}
									else
									{
										GenericPopup genericPopup = new GenericPopup("Odo Err", getString(R.string.expense_task_exists_title)
												, getString(R.string.expense_task_exists_in_reminder_msg));
										genericPopup.show(parentAct.getSupportFragmentManager(), "et del err");
									}
								}
								else
								{
									GenericPopup genericPopup = new GenericPopup("Odo Err", getString(R.string.expense_task_exists_title)
											, getString(R.string.expense_task_exists_msg));
									genericPopup.show(parentAct.getSupportFragmentManager(), "et del err");
								}

								// Hides the keyboard after any outcome of the delete button,
								// including the popup cases.
								InputMethodManager imm = null;
								try
								{
									imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
						ad.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								dismiss();
							}
						});
					}
				});
			}
			else
			{
				builder.setTitle(getString(R.string.add_expense_task));
				builder.setPositiveButton(getString(R.string.add), null);
				builder.setNegativeButton(getString(R.string.cancel), null);
				ad= builder.create();
				
				ad.setOnShowListener(new DialogInterface.OnShowListener() {
					
					@Override
					public void onShow(DialogInterface dialog) 
					{
						ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								String newName=ed_add_custom.getText().toString();
								if(newName!=null && !newName.equals(""))
								{
									int recurring;
									if(cb_recurring.isChecked())
									{
										recurring=1;
									}
									else
									{
										recurring=0;
									}
									
									boolean all_vehs=cb_apply_all_vehs.isChecked();

									// The organisation id and this vehicle's task count plus one
									// are the starting values for the new task id.
									int org_id=parentAct.dbInter.getOrgID();
									int count=parentAct.dbInter.getExpenseTaskCount(parentAct.vehID);
									count+=1;
									// The new task id is org id, user id, vehicle id and this
									// vehicle's task count plus one, joined by underscores. For
									// example, org 7, user 3, vehicle "12" and 4 existing tasks
									// give "7_3_12_5". If that id is already taken, the count is
									// raised until the id is free.
									String expense_task_id=org_id+"_"+parentAct.dbInter.getUserID()+"_"+parentAct.vehID+"_"+count;
									Cursor existing=parentAct.dbInter.fetchExpenseTask(expense_task_id);
									while(existing.moveToFirst())
									{
										// Each cursor is closed before the variable is pointed at
										// the next lookup. For example, if ids ending 5 and 6 both
										// exist, the loop stops at 7.
										existing.close();
										count+=1;
										expense_task_id=org_id+"_"+parentAct.dbInter.getUserID()+"_"+parentAct.vehID+"_"+count;
										existing=parentAct.dbInter.fetchExpenseTask(expense_task_id);
									}
									existing.close();
									
									long updated=parentAct.dbInter.addExpenseTask(expense_task_id, org_id, newName, all_vehs ? "All" : parentAct.vehID, recurring);

									InputMethodManager imm = null;
									try
									{
										imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
									} catch (Exception e) {
										e.printStackTrace();
									}


									// A result of -1 from addExpenseTask is treated as a failed
									// insert.
									if(updated==-1)
									{
										Toast.makeText(parentAct, getString(R.string.err_add_custom), Toast.LENGTH_SHORT).show();
										dismiss();
									}
									else
									{

										parentAct.populateListView();
										Toast.makeText(parentAct, getString(R.string.succ_add_custom), Toast.LENGTH_SHORT).show();
										
										// Queues the new task as an "add" entry for sync, then
										// sends pending data.
										parentAct.dbInter.addToSyncTable(DatabaseHelper.expenseTasksTable, "add", expense_task_id, null, null);
										parentAct.sfe.sendDataToServer();
										
										dismiss();
									}

									try
									{
										imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.hideSoftInputFromWindow(ed_add_custom.getWindowToken(), 0);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								else
								{
									Toast.makeText(parentAct, getString(R.string.invalid_expense), Toast.LENGTH_SHORT).show();
								}
							}
						});
						ad.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								dismiss();
							}
						});
					}
				});
			}


			return ad;
		}
	}

	/**
	 * Spinner adapter for vehicles. Each position reads the id from vehid and the bitmap from
	 * pic_bmp, so pic_bmp must be at least as long as vehid.
	 */
	public class MyAdapter extends ArrayAdapter<String> 
	{
		ArrayList<String> vehid=new ArrayList<String>();
		ArrayList<Bitmap> pic_bmp=new ArrayList<Bitmap>();

		public MyAdapter(Context context, int resource, ArrayList<String> vehid, ArrayList<Bitmap> pic_bmp) 
		{
			super(context, resource, vehid);
			this.vehid=vehid;
			this.pic_bmp=pic_bmp;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent)
		{
			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates the closed-spinner layout for each call and looks up the vehicle name from the
		 * database by id.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = mainActivity.getLayoutInflater();
			View row = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
			TextView tv1 = (TextView)row.findViewById(R.id.textViewActiveVeh);
			tv1.setText(dbInter.getVehNameFromVehID(vehid.get(position)));


			ImageView imageViewPic=(ImageView) row.findViewById(R.id.imageViewPic);

			// A null bitmap leaves the image view as the layout defines it.
			if(pic_bmp.get(position)!=null)
			{
				Bitmap myBitmap=pic_bmp.get(position);
				if (myBitmap != null)
				{
					imageViewPic.setImageBitmap(myBitmap);
					imageViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					imageViewPic.setAdjustViewBounds(true);
				}
			}

			return row;
		}

		/**
		 * Works the same way as getCustomView but uses the drop-down row layout.
		 */
		public View getCustomDropdownView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = mainActivity.getLayoutInflater();
			View row = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView tv1 = (TextView)row.findViewById(R.id.textViewActiveVeh);
			tv1.setText(dbInter.getVehNameFromVehID(vehid.get(position)));


			ImageView imageViewPic=(ImageView) row.findViewById(R.id.imageViewPic);

			if(pic_bmp.get(position)!=null)
			{
				Bitmap myBitmap=pic_bmp.get(position);
				if (myBitmap != null)
				{
					imageViewPic.setImageBitmap(myBitmap);
					imageViewPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					imageViewPic.setAdjustViewBounds(true);
				}
			}

			return row;
		}
	}

}
