package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Stores the provider unqueried, so a bad binding shows up only at get(). Each get() builds a
 * separate ExecuteTripTrackWorkerUseCase.
 */
public final class ExecuteTripTrackWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ExecuteTripTrackWorkerUseCase_Factory(
      d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteTripTrackWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  /**
   * Wraps the argument with e_2.a to fit the d_2 constructor. The overload below passes a d_2
   * through unchanged.
   */
  public static ExecuteTripTrackWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ExecuteTripTrackWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ExecuteTripTrackWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ExecuteTripTrackWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteTripTrackWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteTripTrackWorkerUseCase(workerRepository);
  }
}
