/*
 * Supplies WorkerRepositoryImpl objects built from a Context and a WorkManager, each pulled from a
 * stored provider when get() runs.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Provider so a component can call get() with no arguments. Every call constructs a new
 * WorkerRepositoryImpl.
 */
public final class WorkerRepositoryImpl_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider workManagerProvider;

  /**
   * Both parameters are typed Provider, so swapping them compiles. The error only appears when get()
   * casts the results.
   */
  public WorkerRepositoryImpl_Factory(Provider contextProvider,
      Provider workManagerProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkerRepositoryImpl get() {
    // The context provider is called before the WorkManager provider. If either throws, no
    // repository is built.
    return newInstance((Context) contextProvider.get(), (WorkManager) workManagerProvider.get());
  }

  public static WorkerRepositoryImpl_Factory create(
      javax.inject.Provider contextProvider,
      javax.inject.Provider workManagerProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, keeping the context
    // first.
    return new WorkerRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(workManagerProvider));
  }

  public static WorkerRepositoryImpl_Factory create(Provider contextProvider,
      Provider workManagerProvider) {
    return new WorkerRepositoryImpl_Factory(contextProvider, workManagerProvider);
  }

  public static WorkerRepositoryImpl newInstance(Context context, WorkManager workManager) {
    return new WorkerRepositoryImpl(context, workManager);
  }
}
