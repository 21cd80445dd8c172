/*
 * Re-creates scheduled alarms whenever this receiver gets a broadcast. For users whose role id is
 * 3, it sets the SEM and DTS alarms according to the organisation settings. It then walks every
 * service and expense reminder, and for each row with a positive value in column 7 it computes a
 * due time and registers it through createDueDaysAlarm.
 */
package ixdavel.andriod.lanteza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class BootupReceiver extends BroadcastReceiver {

	public BootupReceiver(){
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DatabaseInterface db;

		db = new DatabaseInterface(context);
		int role_id = db.getUserRoleId();

		// Each of the two alarms is gated by its own organisation setting.
		if(role_id == 3){
			LanteZaEngine sfe = new LanteZaEngine(context);
			if(db.getOrgSEMRequired()){
				sfe.setSEMAlarm();
			}
			if(db.getOrgDTSRequired()){
				sfe.setDTSAlarm();
			}
		}

		Cursor c=db.fetchServiceReminders(context.getString(R.string.all_vehicles));

		// Each service reminder row is re-armed.
		while(c.moveToNext()){
			long fdate,dueDate;

			LanteZaEngine sfe = new LanteZaEngine(context);
			int remind_days = c.getInt(7);

			if(remind_days > 0){

				//add due date reminders
				fdate = c.getLong(5);

				// The due time is column 5 plus column 7 days minus column 10 days, in
				// milliseconds. With 30 and 2 this adds 28 × 86,400,000 = 2,419,200,000 ms. The L
				// suffixes keep the arithmetic in long, since 30 days in ms (2,592,000,000) would
				// overflow int.
				dueDate = fdate + (remind_days*86400L*1000L) - (c.getInt(10)*86400L*1000L);

				sfe.createDueDaysAlarm(c.getString(0),dueDate,db.fetchServiceNameFromTaskID(c.getString(2)),c.getString(4),0);

			}

		}
		c.close();

		Cursor ecs=db.fetchExpenseReminders(context.getString(R.string.all_vehicles));

		while(ecs.moveToNext()){
			long fdate,dueDate;

			LanteZaEngine sfe = new LanteZaEngine(context);
			int remind_days = ecs.getInt(7);

			if(remind_days > 0){

				//add due date reminders
				fdate = ecs.getLong(5);

				// This uses the same formula as for service reminders, but the name is looked up
				// from column 3 through the expense table.
				dueDate = fdate + (remind_days*86400L*1000L) - (ecs.getInt(10)*86400L*1000L);

				sfe.createDueDaysAlarm(ecs.getString(0),dueDate,db.fetchExpenseNameFromTaskID(ecs.getString(3)),ecs.getString(4),0);

			}

		}
		ecs.close();
	}
}
