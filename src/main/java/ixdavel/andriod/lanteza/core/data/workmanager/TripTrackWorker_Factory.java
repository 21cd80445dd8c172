package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import g2.h_2;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;

import p6.a_2;

/**
 * Takes the Context and WorkerParameters per call, because they belong to one worker run.
 */
public final class TripTrackWorker_Factory {
  private final d_2 dataStoreProvider;

  private final d_2 tripDAOProvider;

  /**
   * Both parameters are typed d_2, so swapping them compiles but fails with a ClassCastException
   * in get().
   */
  public TripTrackWorker_Factory(d_2 dataStoreProvider,
      d_2 tripDAOProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.tripDAOProvider = tripDAOProvider;
  }

  public TripTrackWorker get(Context appContext, WorkerParameters params) {
    // Reads both providers on every call and returns a new worker.
    return newInstance(appContext, params, (h_2) dataStoreProvider.get(), (TripDAO) tripDAOProvider.get());
  }

  public static TripTrackWorker_Factory create(
      a_2 dataStoreProvider,
      a_2 tripDAOProvider) {
    return new TripTrackWorker_Factory(e_2.a(dataStoreProvider), e_2.a(tripDAOProvider));
  }

  public static TripTrackWorker_Factory create(d_2 dataStoreProvider,
      d_2 tripDAOProvider) {
    return new TripTrackWorker_Factory(dataStoreProvider, tripDAOProvider);
  }

  public static TripTrackWorker newInstance(Context appContext, WorkerParameters params,
      h_2 dataStore, TripDAO tripDao) {
    return new TripTrackWorker(appContext, params, dataStore, tripDao);
  }
}
