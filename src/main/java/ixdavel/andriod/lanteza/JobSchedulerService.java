/*
 * Scheduled job that sends queued sync rows when the device is online and, when it is offline,
 * schedules itself again through LanteZaEngine.scheduleJob.
 */
package ixdavel.andriod.lanteza;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {

        Context context = getApplicationContext();
        LanteZaEngine sEngine = new LanteZaEngine(context);

        if(sEngine.isConnectingToInternet()){

            DatabaseInterface dbInter  = new DatabaseInterface(context);

            int syncRowCount = dbInter.getCountOfSyncTable();

            if(syncRowCount > 0) {
                sEngine.sendDataToServer();
            }

        }
        else {
            sEngine.scheduleJob(1);
        }

        // Returning false tells the system the job's work ended when this method returned; the
        // false from onStopJob likewise asks for no retry.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
