package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;

import p6.a_2;

/**
 * Takes the Context and WorkerParameters per call, because they belong to one worker run and
 * cannot be stored here.
 */
public final class TimeULFWorker_Factory {
  private final d_2 timeUlfRepositoryProvider;

  public TimeULFWorker_Factory(d_2 timeUlfRepositoryProvider) {
    this.timeUlfRepositoryProvider = timeUlfRepositoryProvider;
  }

  public TimeULFWorker get(Context appContext, WorkerParameters params) {
    // Reads the repository provider on each call and returns a new worker.
    return newInstance(appContext, params, (TimeULFRepository) timeUlfRepositoryProvider.get());
  }

  public static TimeULFWorker_Factory create(
      a_2 timeUlfRepositoryProvider) {
    return new TimeULFWorker_Factory(e_2.a(timeUlfRepositoryProvider));
  }

  public static TimeULFWorker_Factory create(
      d_2 timeUlfRepositoryProvider) {
    return new TimeULFWorker_Factory(timeUlfRepositoryProvider);
  }

  public static TimeULFWorker newInstance(Context appContext, WorkerParameters params,
      TimeULFRepository timeULFRepository) {
    return new TimeULFWorker(appContext, params, timeULFRepository);
  }
}
