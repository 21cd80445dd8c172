/*
 * Re-arms the engine's SEM and DTS alarms whenever this receiver gets a broadcast, but only when
 * the stored user role id is 3, and only for each alarm the organisation's settings require.
 */
package ixdavel.andriod.lanteza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiver extends BroadcastReceiver {
    public UpdateReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-register the SEM/DTS alarms for users with role 3, if the org needs SEM/DTS.
        DatabaseInterface dbInter = new DatabaseInterface(context);
        if(dbInter.getUserRoleId()== 3) {
            LanteZaEngine sfe = new LanteZaEngine(context);
            // Each flag is checked on its own, so an organisation can get one alarm, both or
            // neither.
            if(dbInter.getOrgSEMRequired()){
                sfe.setSEMAlarm();
            }
            if(dbInter.getOrgDTSRequired()){
                sfe.setDTSAlarm();
            }
        }
    }
}
