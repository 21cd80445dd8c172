/*
 * When a broadcast arrives while the device is online, it sends queued sync rows to the server if
 * there are any, then turns this receiver off. A broadcast that finds the device offline changes
 * nothing, so the receiver stays enabled until a later one finds a connection.
 */
package ixdavel.andriod.lanteza;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class InternetStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent arg1) {

        LanteZaEngine sEngine = new LanteZaEngine(context);
        if(sEngine.isConnectingToInternet()) {

            DatabaseInterface dbInter  = new DatabaseInterface(context);
            int syncRowCount = dbInter.getCountOfSyncTable();

            // Sending is skipped when the sync table is empty, but the receiver is still disabled.
            if(syncRowCount > 0) {
                sEngine.sendDataToServer();
            }

            // Once online, this receiver is disabled again
            ComponentName receiverInternet = new ComponentName(context, InternetStateChangeReceiver.class);
            PackageManager pmInternet = context.getPackageManager();
            // DONT_KILL_APP keeps the app process running while the component state changes.
            pmInternet.setComponentEnabledSetting(receiverInternet,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
