/*
 * Makes ObserverWorkerUseCase objects from a WorkerRepository supplied by a provider. The
 * constructor or a create overload captures the provider once, and each get() call pulls a
 * repository and builds a new use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

public final class ObserverWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  public ObserverWorkerUseCase_Factory(Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ObserverWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ObserverWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ObserverWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ObserverWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    return new ObserverWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ObserverWorkerUseCase newInstance(WorkerRepository workerRepository) {
    // Each call returns a new object, and nothing is cached in this factory.
    return new ObserverWorkerUseCase(workerRepository);
  }
}
