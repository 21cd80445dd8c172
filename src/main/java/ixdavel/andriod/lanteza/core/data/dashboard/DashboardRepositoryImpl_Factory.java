/*
 * Builds DashboardRepositoryImpl objects for Dagger from ten dependency providers, covering
 * Android context, FirebaseAuth, use cases, a DataStore, three DAOs and a KPI service. The
 * constructor only captures the providers. Each get call pulls one value from every provider and
 * passes them to newInstance, which calls the repository constructor. The two create overloads
 * differ only in the provider type they accept: the javax.inject one wraps each argument first,
 * and the Dagger one passes its arguments straight through.
 */
package ixdavel.andriod.lanteza.core.data.dashboard;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import androidx.datastore.core.DataStore;

import ixdavel.andriod.lanteza.core.data.dashboard.remote.DashboardKpiService;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DashboardRepositoryImpl_Factory implements Provider<DashboardRepositoryImpl> {
  // None of the stored providers is called until get runs, so building the factory creates no
  // dependency.
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<DashboardDAO> dashboardDAOProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<ReminderDAO> reminderDAOProvider;

  private final Provider<DashboardKpiService> dashboardKpiServiceProvider;

  // Stores references only; no provider is queried here.
  public DashboardRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<DashboardDAO> dashboardDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider,
      Provider<DashboardKpiService> dashboardKpiServiceProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.dashboardDAOProvider = dashboardDAOProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.dashboardKpiServiceProvider = dashboardKpiServiceProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Every call builds a new repository. Whether its dependencies are new or shared depends on
    // what each provider returns. The values are fetched in constructor-parameter order.
    return newInstance(contextProvider.get(), firebaseAuthProvider.get(), getUserUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), dataStoreProvider.get(), fetchAuthTokenUseCaseProvider.get(), dashboardDAOProvider.get(), vehicleDAOProvider.get(), reminderDAOProvider.get(), dashboardKpiServiceProvider.get());
  }

  // Wraps javax.inject providers as Dagger providers.
  public static DashboardRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<DashboardDAO> dashboardDAOProvider,
      javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
      javax.inject.Provider<ReminderDAO> reminderDAOProvider,
      javax.inject.Provider<DashboardKpiService> dashboardKpiServiceProvider) {
    // The conversion keeps argument order, so each javax provider lands in the field of the same
    // position, the tenth becoming dashboardKpiServiceProvider.
    return new DashboardRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(dashboardDAOProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(dashboardKpiServiceProvider));
  }

  public static DashboardRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<DashboardDAO> dashboardDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider,
      Provider<DashboardKpiService> dashboardKpiServiceProvider) {
    // These are already Dagger providers, so they are stored unchanged.
    return new DashboardRepositoryImpl_Factory(contextProvider, firebaseAuthProvider, getUserUseCaseProvider, getOrganisationUseCaseProvider, dataStoreProvider, fetchAuthTokenUseCaseProvider, dashboardDAOProvider, vehicleDAOProvider, reminderDAOProvider, dashboardKpiServiceProvider);
  }

  // Static, so a repository can be built from concrete values with no providers at all; the
  // argument order mirrors the DashboardRepositoryImpl constructor.
  public static DashboardRepositoryImpl newInstance(Context context, FirebaseAuth firebaseAuth,
      GetUserUseCase getUserUseCase, GetOrganisationUseCase getOrganisationUseCase,
      DataStore dataStore, FetchAuthTokenUseCase fetchAuthTokenUseCase,
      DashboardDAO dashboardDAO, VehicleDAO vehicleDAO, ReminderDAO reminderDAO,
      DashboardKpiService dashboardKpiService) {
    return new DashboardRepositoryImpl(context, firebaseAuth, getUserUseCase, getOrganisationUseCase, dataStore, fetchAuthTokenUseCase, dashboardDAO, vehicleDAO, reminderDAO, dashboardKpiService);
  }
}
