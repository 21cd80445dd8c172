/*
 * Fills BootUpReceiver's organisationDAO field: injectMembers asks organisationDAOProvider for a
 * value and hands it to the static injectOrganisationDAO, which assigns it directly.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;

public final class BootUpReceiver_MembersInjector implements MembersInjector<BootUpReceiver> {
  private final Provider<OrganisationDAO> organisationDAOProvider;

  public BootUpReceiver_MembersInjector(Provider<OrganisationDAO> organisationDAOProvider) {
    this.organisationDAOProvider = organisationDAOProvider;
  }

  public static MembersInjector<BootUpReceiver> create(
      Provider<OrganisationDAO> organisationDAOProvider) {
    return new BootUpReceiver_MembersInjector(organisationDAOProvider);
  }

  public static MembersInjector<BootUpReceiver> create(
      javax.inject.Provider<OrganisationDAO> organisationDAOProvider) {
    return new BootUpReceiver_MembersInjector(Providers.asDaggerProvider(organisationDAOProvider));
  }

  @Override
  public void injectMembers(BootUpReceiver instance) {
    // The provider is queried on every call, so injecting the same receiver twice replaces the
    // field with whatever the provider returns at that time.
    injectOrganisationDAO(instance, organisationDAOProvider.get());
  }

  public static void injectOrganisationDAO(BootUpReceiver instance,
      OrganisationDAO organisationDAO) {
    // A direct assignment, which needs organisationDAO to be non-private in BootUpReceiver; the
    // value is stored as given, null included.
    instance.organisationDAO = organisationDAO;
  }
}
