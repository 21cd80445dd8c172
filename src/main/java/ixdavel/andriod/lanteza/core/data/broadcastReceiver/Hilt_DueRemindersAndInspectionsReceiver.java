/*
 * Injects the six repository fields of the receiver, cast to DueRemindersAndInspectionsReceiver,
 * on the first onReceive, using the component obtained from the Context and a flag-and-lock check
 * so the injection runs once.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DueRemindersAndInspectionsReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DueRemindersAndInspectionsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDueRemindersAndInspectionsReceiver(UnsafeCasts.<DueRemindersAndInspectionsReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass override has to let this call run before it reads the injected repositories,
    // which stay null until then.
    inject(context);
  }
}
