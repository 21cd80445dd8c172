/*
 * Constructs ExecuteTripTrackWorkerUseCase instances, each holding a WorkerRepository obtained
 * from the provider this factory keeps. get() is the only place the provider is consulted, and it
 * consults it on every call, so repeated calls give distinct use case objects.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

public final class ExecuteTripTrackWorkerUseCase_Factory implements Provider {
  private final Provider workerRepositoryProvider;

  public ExecuteTripTrackWorkerUseCase_Factory(
      Provider workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteTripTrackWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  /**
   * Wraps the argument with Providers.asDaggerProvider to fit the Provider constructor. The overload below passes a Provider
   * through unchanged.
   */
  public static ExecuteTripTrackWorkerUseCase_Factory create(
      javax.inject.Provider workerRepositoryProvider) {
    return new ExecuteTripTrackWorkerUseCase_Factory(Providers.asDaggerProvider(workerRepositoryProvider));
  }

  public static ExecuteTripTrackWorkerUseCase_Factory create(
      Provider workerRepositoryProvider) {
    // Stores the provider unchanged, so whether repeated get() calls share one repository depends
    // entirely on that provider.
    return new ExecuteTripTrackWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteTripTrackWorkerUseCase newInstance(WorkerRepository workerRepository) {
    // Calls the constructor directly, so a use case made here never touches the factory's
    // provider.
    return new ExecuteTripTrackWorkerUseCase(workerRepository);
  }
}
