/*
 * Gives BaseApplication one object to cast to reach what it needs. In onCreate it is cast to
 * App_GeneratedInjector to fill App's fields, and in getWorkManagerConfiguration it is cast to
 * AppC to read the worker factory. The receivers reach their injectors through the same object.
 */
package app.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver_GeneratedInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver_GeneratedInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver_GeneratedInjector;
import ixdavel.andriod.lanteza.core.data.workmanager.CustomWorkerFactory;

/**
 * The singleton component's type (Hilt's SingletonC): injects App and the receivers, hands out the
 * service and retained component builders, and gives BaseApplication the worker factory.
 */
public abstract class AppC implements App_GeneratedInjector,
    BootUpReceiver_GeneratedInjector,
    DailyMileageReceiver_GeneratedInjector,
    DueRemindersAndInspectionsReceiver_GeneratedInjector,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  /**
   * Read each time getWorkManagerConfiguration runs. Whether every call returns the same factory
   * depends on how CustomWorkerFactory is bound.
   */
  public abstract CustomWorkerFactory customWorkerFactory();

  /**
   * Exposes the same DataStore<Preferences> type that App_MembersInjector writes into
   * App.dataStore.
   */
  public abstract DataStore<Preferences> getDataStore();
}
