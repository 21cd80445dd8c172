/*
 * Application object that installs MultiDex once its base context is attached. It also logs
 * Firebase Analytics events, each carrying one "action" string, for activities that cast
 * getApplication() to this type.
 */
package ixdavel.andriod.lanteza;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

public class LanteZaApplication extends Application {

    //Channel ID for notifications.
    static final String NOTI_CHANNEL_ID = "M_CH_ID";

    //Used to identify JobScheduler
    static final int JOB_SCHEDULER_ID = 1;

    //Send Firebase Analytics Event
    synchronized void sendEvent(String event, String action){

        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        FirebaseAnalytics.getInstance(this).logEvent(event, bundle);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed right after the base context is attached, before classes
        // from secondary dex files are loaded.
        MultiDex.install(this);
    }
}
