/*
 * Creates ExecuteFileWorkerUseCase objects wired to a WorkerRepository taken from a stored
 * provider. get() asks the provider for the repository on every call and builds a new use case
 * with it through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

public final class ExecuteFileWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  public ExecuteFileWorkerUseCase_Factory(Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteFileWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteFileWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ExecuteFileWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ExecuteFileWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    return new ExecuteFileWorkerUseCase_Factory(workerRepositoryProvider);
  }

  /**
   * Being static, it lets a caller that already holds a WorkerRepository build the use case
   * without a factory or provider; get() also routes through it.
   */
  public static ExecuteFileWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteFileWorkerUseCase(workerRepository);
  }
}
