/*
 * Lets Dagger obtain GetFaultCodeUseCase objects on demand. The stored repository provider is
 * queried on each get(), and the result goes to newInstance, which always constructs a fresh use
 * case rather than reusing one.
 */
package ixdavel.andriod.lanteza.core.domain.faultcode.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository;

public final class GetFaultCodeUseCase_Factory implements Provider {
  private final Provider faultCodeRepositoryProvider;

  public GetFaultCodeUseCase_Factory(
      Provider faultCodeRepositoryProvider) {
    this.faultCodeRepositoryProvider = faultCodeRepositoryProvider;
  }

  @Override
  public GetFaultCodeUseCase get() {
    // The cast throws ClassCastException if the provider yields something other than a
    // FaultCodeRepository; a null result passes the cast unchanged.
    return newInstance((FaultCodeRepository) faultCodeRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static GetFaultCodeUseCase_Factory create(
      javax.inject.Provider faultCodeRepositoryProvider) {
    return new GetFaultCodeUseCase_Factory(
        Providers.asDaggerProvider(faultCodeRepositoryProvider));
  }

  public static GetFaultCodeUseCase_Factory create(
      Provider faultCodeRepositoryProvider) {
    return new GetFaultCodeUseCase_Factory(faultCodeRepositoryProvider);
  }

  public static GetFaultCodeUseCase newInstance(FaultCodeRepository faultCodeRepository) {
    return new GetFaultCodeUseCase(faultCodeRepository);
  }
}
