package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

/**
 * Every get() builds a new ExecuteDateULFWorkerUseCase, so nothing is shared between callers. The
 * provider is stored as given and queried on each call.
 */
public final class ExecuteDateULFWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  public ExecuteDateULFWorkerUseCase_Factory(Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteDateULFWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  /**
   * This overload wraps the argument with Providers.asDaggerProvider before storing it. The Provider overload below stores
   * its argument unchanged, so the two differ only in that wrapping.
   */
  public static ExecuteDateULFWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ExecuteDateULFWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ExecuteDateULFWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    return new ExecuteDateULFWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteDateULFWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteDateULFWorkerUseCase(workerRepository);
  }
}
