/*
 * Injects the fields of the receiver, cast to BootUpReceiver, the first time onReceive runs, using
 * the component found from the given Context; a volatile flag and a lock make the injection happen
 * once per instance.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BootUpReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootUpReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootUpReceiver(UnsafeCasts.<BootUpReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so an exception leaves it false and the
          // next onReceive tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
