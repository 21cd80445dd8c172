package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Every get() queries the provider and builds a new ObserverWorkerUseCase. Nothing is cached
 * between calls.
 */
public final class ObserverWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ObserverWorkerUseCase_Factory(d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ObserverWorkerUseCase get() {
    // A result that is not a WorkerRepository throws ClassCastException here. Null passes the cast
    // into the constructor.
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ObserverWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ObserverWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ObserverWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ObserverWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ObserverWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ObserverWorkerUseCase(workerRepository);
  }
}
