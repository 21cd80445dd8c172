/*
 * Supplies a WorkManager by calling create on a held WorkManagerInitializer module instance, using
 * a Context pulled from a stored provider, and rejects a null result.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WorkManagerInitializer_CreateFactory implements Provider {
  /**
   * The module object is held directly rather than through a provider, so every get() calls create
   * on this same instance.
   */
  private final WorkManagerInitializer module;

  private final Provider contextProvider;

  public WorkManagerInitializer_CreateFactory(WorkManagerInitializer module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The context provider is called on each get() and nothing is cached, so repeated calls run
    // create again.
    return proxyCreate(module, (Context) contextProvider.get());
  }

  public static WorkManagerInitializer_CreateFactory create(WorkManagerInitializer module,
      javax.inject.Provider contextProvider) {
    return new WorkManagerInitializer_CreateFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static WorkManagerInitializer_CreateFactory create(WorkManagerInitializer module,
      Provider contextProvider) {
    return new WorkManagerInitializer_CreateFactory(module, contextProvider);
  }

  /**
   * The result of instance.create is passed through Preconditions.checkNotNullFromProvides and then cast. A value that is not a
   * WorkManager throws ClassCastException here.
   */
  public static WorkManager proxyCreate(WorkManagerInitializer instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.create(context));
  }
}
