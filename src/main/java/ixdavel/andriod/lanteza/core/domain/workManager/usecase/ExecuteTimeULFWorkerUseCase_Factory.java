/*
 * Supplies ExecuteTimeULFWorkerUseCase objects by fetching a WorkerRepository from the stored
 * provider and passing it to newInstance. Both create overloads end in the same constructor and
 * differ only in whether the incoming provider is first wrapped with Providers.asDaggerProvider.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

public final class ExecuteTimeULFWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  public ExecuteTimeULFWorkerUseCase_Factory(Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteTimeULFWorkerUseCase get() {
    // Casting the Object returned by the raw provider throws ClassCastException if it is not a
    // WorkerRepository.
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteTimeULFWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ExecuteTimeULFWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ExecuteTimeULFWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    return new ExecuteTimeULFWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteTimeULFWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteTimeULFWorkerUseCase(workerRepository);
  }
}
