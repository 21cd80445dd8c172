/*
 * Produces HasFranchiseAssociated objects for Dagger, backed by a franchise repository provider.
 * The factory resolves the repository only when get() is called, casts it to FranchiseRepository,
 * and builds a new HasFranchiseAssociated around it via newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.franchise.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository;

public final class HasFranchiseAssociated_Factory implements Provider {
  private final Provider franchiseRepositoryProvider;

  public HasFranchiseAssociated_Factory(
      Provider franchiseRepositoryProvider) {
    this.franchiseRepositoryProvider = franchiseRepositoryProvider;
  }

  @Override
  public HasFranchiseAssociated get() {
    return newInstance((FranchiseRepository) franchiseRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static HasFranchiseAssociated_Factory create(
      javax.inject.Provider franchiseRepositoryProvider) {
    return new HasFranchiseAssociated_Factory(
        Providers.asDaggerProvider(franchiseRepositoryProvider));
  }

  public static HasFranchiseAssociated_Factory create(
      Provider franchiseRepositoryProvider) {
    return new HasFranchiseAssociated_Factory(franchiseRepositoryProvider);
  }

  /**
   * Shared construction step used by get(); it takes a ready repository, so it can be called
   * without any provider.
   */
  public static HasFranchiseAssociated newInstance(FranchiseRepository franchiseRepository) {
    return new HasFranchiseAssociated(franchiseRepository);
  }
}
