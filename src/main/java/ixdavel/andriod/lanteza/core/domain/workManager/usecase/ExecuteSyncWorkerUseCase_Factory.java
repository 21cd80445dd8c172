/*
 * Produces ExecuteSyncWorkerUseCase instances from a WorkerRepository provider held in a final
 * field. The field is set once at construction, and get() reads the provider on each call, so each
 * returned use case is a separate object.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

public final class ExecuteSyncWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  /**
   * No null check is made here, so a null provider shows up only later, as a NullPointerException
   * in get().
   */
  public ExecuteSyncWorkerUseCase_Factory(Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteSyncWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteSyncWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ExecuteSyncWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ExecuteSyncWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    return new ExecuteSyncWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteSyncWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteSyncWorkerUseCase(workerRepository);
  }
}
