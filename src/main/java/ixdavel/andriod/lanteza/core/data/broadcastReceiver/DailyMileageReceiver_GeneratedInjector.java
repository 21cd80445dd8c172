/*
 * Declares the hook that sets a DailyMileageReceiver's injected fields.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

public interface DailyMileageReceiver_GeneratedInjector {
  void injectDailyMileageReceiver(DailyMileageReceiver dailyMileageReceiver);
}
