package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository;

import p6.a_2;

/**
 * Does not implement d_2 because each worker also needs the Context and WorkerParameters of its
 * own run, passed in on every call.
 */
public final class DateULFWorker_Factory {
  private final d_2 dateULFRepositoryProvider;

  public DateULFWorker_Factory(d_2 dateULFRepositoryProvider) {
    this.dateULFRepositoryProvider = dateULFRepositoryProvider;
  }

  /**
   * Reads the repository provider on each call and returns a new worker.
   */
  public DateULFWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, (DateULFRepository) dateULFRepositoryProvider.get());
  }

  public static DateULFWorker_Factory create(
      a_2 dateULFRepositoryProvider) {
    return new DateULFWorker_Factory(e_2.a(dateULFRepositoryProvider));
  }

  public static DateULFWorker_Factory create(
      d_2 dateULFRepositoryProvider) {
    return new DateULFWorker_Factory(dateULFRepositoryProvider);
  }

  public static DateULFWorker newInstance(Context appContext, WorkerParameters params,
      DateULFRepository dateULFRepository) {
    return new DateULFWorker(appContext, params, dateULFRepository);
  }
}
