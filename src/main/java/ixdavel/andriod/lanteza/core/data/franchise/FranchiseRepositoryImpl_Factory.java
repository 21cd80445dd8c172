/*
 * Builds FranchiseRepositoryImpl for Dagger from a provider of FranchiseDAO. get() asks the
 * provider for a DAO on every call and hands it to newInstance, so whether the repository shares a
 * DAO depends on the scope of the provider supplied.
 */
package ixdavel.andriod.lanteza.core.data.franchise;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FranchiseRepositoryImpl_Factory implements Provider<FranchiseRepositoryImpl> {
  private final Provider<FranchiseDAO> franchiseDAOProvider;

  public FranchiseRepositoryImpl_Factory(Provider<FranchiseDAO> franchiseDAOProvider) {
    this.franchiseDAOProvider = franchiseDAOProvider;
  }

  @Override
  public FranchiseRepositoryImpl get() {
    return newInstance(franchiseDAOProvider.get());
  }

  // Wraps a plain provider so the factory can use it.
  public static FranchiseRepositoryImpl_Factory create(
      javax.inject.Provider<FranchiseDAO> franchiseDAOProvider) {
    return new FranchiseRepositoryImpl_Factory(Providers.asDaggerProvider(franchiseDAOProvider));
  }

  /**
   * Takes a provider already in Dagger's own form, so no wrapping is needed.
   */
  public static FranchiseRepositoryImpl_Factory create(
      Provider<FranchiseDAO> franchiseDAOProvider) {
    return new FranchiseRepositoryImpl_Factory(franchiseDAOProvider);
  }

  /**
   * Builds a repository directly from a DAO, without going through any provider.
   */
  public static FranchiseRepositoryImpl newInstance(FranchiseDAO franchiseDAO) {
    return new FranchiseRepositoryImpl(franchiseDAO);
  }
}
