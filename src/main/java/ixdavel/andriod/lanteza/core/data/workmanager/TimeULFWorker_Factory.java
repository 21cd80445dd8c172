/*
 * Creates TimeULFWorker objects from a caller-supplied Context and WorkerParameters plus a
 * TimeULFRepository from one stored provider. get() fetches the repository and forwards everything
 * to newInstance.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository;

public final class TimeULFWorker_Factory {
  private final Provider timeUlfRepositoryProvider;

  public TimeULFWorker_Factory(Provider timeUlfRepositoryProvider) {
    this.timeUlfRepositoryProvider = timeUlfRepositoryProvider;
  }

  public TimeULFWorker get(Context appContext, WorkerParameters params) {
    // The provider is asked for a repository on every call, so a failure there surfaces when a
    // worker is built, not when this factory is created.
    return newInstance(appContext, params, (TimeULFRepository) timeUlfRepositoryProvider.get());
  }

  public static TimeULFWorker_Factory create(
      javax.inject.Provider timeUlfRepositoryProvider) {
    return new TimeULFWorker_Factory(Providers.asDaggerProvider(timeUlfRepositoryProvider));
  }

  public static TimeULFWorker_Factory create(
      Provider timeUlfRepositoryProvider) {
    return new TimeULFWorker_Factory(timeUlfRepositoryProvider);
  }

  public static TimeULFWorker newInstance(Context appContext, WorkerParameters params,
      TimeULFRepository timeULFRepository) {
    return new TimeULFWorker(appContext, params, timeULFRepository);
  }
}
