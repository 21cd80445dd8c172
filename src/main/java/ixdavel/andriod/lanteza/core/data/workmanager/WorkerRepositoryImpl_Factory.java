package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Builds a new WorkerRepositoryImpl on every get().
 */
public final class WorkerRepositoryImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 workManagerProvider;

  /**
   * Both parameters are typed d_2, so swapping them compiles. The error only appears when get()
   * casts the results.
   */
  public WorkerRepositoryImpl_Factory(d_2 contextProvider,
      d_2 workManagerProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkerRepositoryImpl get() {
    // The Context and the WorkManager are read from their providers each time get() runs.
    return newInstance((Context) contextProvider.get(), (WorkManager) workManagerProvider.get());
  }

  public static WorkerRepositoryImpl_Factory create(
      a_2 contextProvider,
      a_2 workManagerProvider) {
    return new WorkerRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(workManagerProvider));
  }

  public static WorkerRepositoryImpl_Factory create(d_2 contextProvider,
      d_2 workManagerProvider) {
    return new WorkerRepositoryImpl_Factory(contextProvider, workManagerProvider);
  }

  public static WorkerRepositoryImpl newInstance(Context context, WorkManager workManager) {
    return new WorkerRepositoryImpl(context, workManager);
  }
}
