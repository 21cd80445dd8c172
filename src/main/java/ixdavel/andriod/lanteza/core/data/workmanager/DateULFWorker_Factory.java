/*
 * Creates DateULFWorker objects by combining the Context and WorkerParameters the caller gives for
 * each run with a DateULFRepository taken from one stored provider.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;

/**
 * Does not implement Provider because each worker also needs the Context and WorkerParameters of its
 * own run, passed in on every call.
 */
public final class DateULFWorker_Factory {
  private final Provider dateULFRepositoryProvider;

  public DateULFWorker_Factory(Provider dateULFRepositoryProvider) {
    this.dateULFRepositoryProvider = dateULFRepositoryProvider;
  }

  /**
   * The repository provider is called once per invocation, so each worker receives whatever that
   * provider returns at that moment. The context and parameters are passed through unchanged.
   */
  public DateULFWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, (DateULFRepository) dateULFRepositoryProvider.get());
  }

  public static DateULFWorker_Factory create(
      javax.inject.Provider dateULFRepositoryProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider before storing it.
    return new DateULFWorker_Factory(Providers.asDaggerProvider(dateULFRepositoryProvider));
  }

  public static DateULFWorker_Factory create(
      Provider dateULFRepositoryProvider) {
    return new DateULFWorker_Factory(dateULFRepositoryProvider);
  }

  public static DateULFWorker newInstance(Context appContext, WorkerParameters params,
      DateULFRepository dateULFRepository) {
    return new DateULFWorker(appContext, params, dateULFRepository);
  }
}
