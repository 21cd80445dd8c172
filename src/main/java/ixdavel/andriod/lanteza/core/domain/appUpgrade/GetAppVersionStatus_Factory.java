/*
 * Supplies GetAppVersionStatus objects built from an AppUpgradeRepository that is fetched lazily
 * through a Provider. A factory is made with either create overload or the constructor, which only
 * stores the provider. Each get() then pulls a repository from that provider and passes it to
 * newInstance, which calls the GetAppVersionStatus constructor.
 */
package ixdavel.andriod.lanteza.core.domain.appUpgrade;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.appUpgrade.AppUpgradeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAppVersionStatus_Factory implements Provider<GetAppVersionStatus> {
  private final Provider<AppUpgradeRepository> appUpgradeRepositoryProvider;

  public GetAppVersionStatus_Factory(Provider<AppUpgradeRepository> appUpgradeRepositoryProvider) {
    this.appUpgradeRepositoryProvider = appUpgradeRepositoryProvider;
  }

  @Override
  public GetAppVersionStatus get() {
    // Every call builds a new GetAppVersionStatus. Whether the repository is shared between calls
    // depends only on the stored provider.
    return newInstance(appUpgradeRepositoryProvider.get());
  }

  public static GetAppVersionStatus_Factory create(
      javax.inject.Provider<AppUpgradeRepository> appUpgradeRepositoryProvider) {
    // The javax.inject.Provider is adapted with Providers.asDaggerProvider, so the field keeps the
    // dagger.internal.Provider type that get() reads.
    return new GetAppVersionStatus_Factory(Providers.asDaggerProvider(appUpgradeRepositoryProvider));
  }

  public static GetAppVersionStatus_Factory create(
      Provider<AppUpgradeRepository> appUpgradeRepositoryProvider) {
    return new GetAppVersionStatus_Factory(appUpgradeRepositoryProvider);
  }

  public static GetAppVersionStatus newInstance(AppUpgradeRepository appUpgradeRepository) {
    return new GetAppVersionStatus(appUpgradeRepository);
  }
}
