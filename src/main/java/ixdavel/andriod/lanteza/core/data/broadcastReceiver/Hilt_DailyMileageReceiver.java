/*
 * Injects DailyMileageReceiver's fields the first time onReceive runs, using the injector obtained
 * from the component for the supplied Context.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DailyMileageReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // The flag is checked without the lock and again inside it, so two concurrent onReceive calls
    // cannot both inject, and volatile makes the write visible to the unlocked read.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((DailyMileageReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDailyMileageReceiver(UnsafeCasts.<DailyMileageReceiver>unsafeCast(this));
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
