package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Keeps the module instance because create() is an instance method on it. The Context is read from
 * its provider on each call to get().
 */
public final class WorkManagerInitializer_CreateFactory implements d_2 {
  private final WorkManagerInitializer module;

  private final d_2 contextProvider;

  public WorkManagerInitializer_CreateFactory(WorkManagerInitializer module,
      d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return proxyCreate(module, (Context) contextProvider.get());
  }

  public static WorkManagerInitializer_CreateFactory create(WorkManagerInitializer module,
      a_2 contextProvider) {
    return new WorkManagerInitializer_CreateFactory(module, e_2.a(contextProvider));
  }

  public static WorkManagerInitializer_CreateFactory create(WorkManagerInitializer module,
      d_2 contextProvider) {
    return new WorkManagerInitializer_CreateFactory(module, contextProvider);
  }

  /**
   * The result of instance.create is passed through c_2.c and then cast. A value that is not a
   * WorkManager throws ClassCastException here.
   */
  public static WorkManager proxyCreate(WorkManagerInitializer instance, Context context) {
    return (WorkManager) c_2.c(instance.create(context));
  }
}
