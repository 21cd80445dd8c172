/*
 * Declares the hook that sets a BootUpReceiver's injected fields.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

public interface BootUpReceiver_GeneratedInjector {
  void injectBootUpReceiver(BootUpReceiver bootUpReceiver);
}
