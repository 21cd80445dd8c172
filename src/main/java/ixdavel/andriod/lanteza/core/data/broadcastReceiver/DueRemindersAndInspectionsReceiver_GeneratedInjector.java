/*
 * Declares the hook that sets the repository fields of a DueRemindersAndInspectionsReceiver.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

public interface DueRemindersAndInspectionsReceiver_GeneratedInjector {
  void injectDueRemindersAndInspectionsReceiver(
      DueRemindersAndInspectionsReceiver dueRemindersAndInspectionsReceiver);
}
