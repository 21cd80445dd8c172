/*
 * Supplies ServiceTaskRepositoryImpl instances for Dagger. It holds one provider per constructor
 * dependency, and on each get it pulls a value from every provider and passes them to newInstance.
 * The static create overloads build the factory either from Dagger providers directly or from
 * javax.inject providers converted first. newInstance is the single place that calls the
 * repository constructor. The factory caches nothing, so each get builds a new repository, and
 * whether its dependencies are shared depends only on the providers supplied.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

/**
 * All fields are final and set only by the constructor, so a factory's dependency sources never
 * change after creation.
 */
public final class ServiceTaskRepositoryImpl_Factory implements Provider<ServiceTaskRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetVehicleUseCase> getVehicleUseCaseProvider;

  /**
   * The three DAO providers feed the repository's data-access objects for tasks, task details and
   * reminders.
   */
  private final Provider<ServiceTaskDAO> serviceTaskDAOProvider;

  private final Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final Provider<ReminderDAO> reminderDAOProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The parameter order matches newInstance and the repository constructor, and both create
   * overloads pass arguments in this order.
   */
  public ServiceTaskRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ServiceTaskRepositoryImpl get() {
    // Calls get on each provider in constructor order every time, so a provider that creates
    // values yields new dependencies for every repository built.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), firebaseAuthProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getVehicleUseCaseProvider.get(), serviceTaskDAOProvider.get(), serviceTaskDetailDAOProvider.get(), reminderDAOProvider.get(), moshiProvider.get());
  }

  /**
   * Overload for javax.inject.Provider inputs. Each one is converted with Providers.asDaggerProvider, keeping
   * the same argument order as the constructor.
   */
  public static ServiceTaskRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      javax.inject.Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      javax.inject.Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      javax.inject.Provider<ReminderDAO> reminderDAOProvider, javax.inject.Provider<Moshi> moshiProvider) {
    // Each javax.inject provider is converted once, here at creation, not on every get, so later
    // get calls go straight through the Dagger Provider interface.
    return new ServiceTaskRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * For callers that already hold Dagger providers; they are stored as given, with no conversion.
   */
  public static ServiceTaskRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<Moshi> moshiProvider) {
    return new ServiceTaskRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, syncServiceV2Provider, firebaseAuthProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getVehicleUseCaseProvider, serviceTaskDAOProvider, serviceTaskDetailDAOProvider, reminderDAOProvider, moshiProvider);
  }

  /**
   * Builds a repository from plain values with no providers involved, so callers that already hold
   * the dependencies can skip the factory; get delegates here after resolving its providers.
   */
  public static ServiceTaskRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, SyncServiceV2 syncServiceV2, FirebaseAuth firebaseAuth,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetVehicleUseCase getVehicleUseCase,
      ServiceTaskDAO serviceTaskDAO, ServiceTaskDetailDAO serviceTaskDetailDAO,
      ReminderDAO reminderDAO, Moshi moshi) {
    // Each of the twelve parameters has a distinct declared type, so an order mismatch with the
    // constructor usually shows up as a compile error rather than a silent swap.
    return new ServiceTaskRepositoryImpl(context, errorLoggerHelper, syncServiceV2, firebaseAuth, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getVehicleUseCase, serviceTaskDAO, serviceTaskDetailDAO, reminderDAO, moshi);
  }
}
