/*
 * Creates TripTrackWorker objects from each run's Context and WorkerParameters together with a
 * DataStore and a TripDAO taken from two stored providers. create adapts the providers or passes
 * them through, get() pulls both values, and newInstance calls the worker constructor.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;

public final class TripTrackWorker_Factory {
  private final Provider dataStoreProvider;

  private final Provider tripDAOProvider;

  /**
   * Both parameters are typed Provider, so swapping them compiles but fails with a ClassCastException
   * in get().
   */
  public TripTrackWorker_Factory(Provider dataStoreProvider,
      Provider tripDAOProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.tripDAOProvider = tripDAOProvider;
  }

  public TripTrackWorker get(Context appContext, WorkerParameters params) {
    // The data store provider is called before the TripDAO provider. The cast is to the raw
    // DataStore type, so the data store's element type is not checked here.
    return newInstance(appContext, params, (DataStore) dataStoreProvider.get(), (TripDAO) tripDAOProvider.get());
  }

  public static TripTrackWorker_Factory create(
      javax.inject.Provider dataStoreProvider,
      javax.inject.Provider tripDAOProvider) {
    return new TripTrackWorker_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(tripDAOProvider));
  }

  public static TripTrackWorker_Factory create(Provider dataStoreProvider,
      Provider tripDAOProvider) {
    return new TripTrackWorker_Factory(dataStoreProvider, tripDAOProvider);
  }

  public static TripTrackWorker newInstance(Context appContext, WorkerParameters params,
      DataStore dataStore, TripDAO tripDao) {
    return new TripTrackWorker(appContext, params, dataStore, tripDao);
  }
}
