/*
 * Supplies FillupRepositoryImpl instances to Dagger from eighteen providers, among them storage,
 * auth, sync, several use cases and two DAOs. Each get() reads every provider once in declaration
 * order, casts each value to the matching constructor parameter type and passes all eighteen to
 * newInstance, which calls the constructor, so each call builds a new repository. The constructor
 * and both create overloads only store providers, and nothing is resolved until get(). Because
 * every provider has the same raw type, keeping the fields, the constructor, both create
 * overloads, newInstance and the casts in get() in one order is what keeps each dependency in its
 * own slot.
 */
package ixdavel.andriod.lanteza.core.data.fillup;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

public final class FillupRepositoryImpl_Factory implements Provider {
  /**
   * Raw Provider fields; the concrete type of each value is checked only by its cast in get().
   */
  private final Provider contextProvider;

  private final Provider errorLoggerHelperProvider;

  private final Provider dataStoreProvider;

  private final Provider firebaseAuthProvider;

  private final Provider fileQueueRepositoryProvider;

  private final Provider getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider syncServiceV2Provider;

  private final Provider generatePrimaryKeyUseCaseProvider;

  private final Provider enqueueToSyncQueueUseCaseProvider;

  private final Provider getOrganisationUseCaseProvider;

  private final Provider getRootImageURLUseCaseProvider;

  private final Provider getUserUseCaseProvider;

  /**
   * FillUpDAO has no import, so the type resolves from this package.
   */
  private final Provider fillUpDAOProvider;

  private final Provider tripDAOProvider;

  private final Provider validateOdoUseCaseProvider;

  private final Provider showDueReminderUseCaseProvider;

  private final Provider showDueInspectionsUseCaseProvider;

  private final Provider getVehicleUseCaseProvider;

  /**
   * Every parameter has type Provider, so a swapped pair still compiles. The mistake only shows up as a
   * ClassCastException on the first get().
   */
  public FillupRepositoryImpl_Factory(Provider contextProvider,
      Provider errorLoggerHelperProvider, Provider dataStoreProvider,
      Provider firebaseAuthProvider, Provider fileQueueRepositoryProvider,
      Provider getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider syncServiceV2Provider, Provider generatePrimaryKeyUseCaseProvider,
      Provider enqueueToSyncQueueUseCaseProvider, Provider getOrganisationUseCaseProvider,
      Provider getRootImageURLUseCaseProvider, Provider getUserUseCaseProvider,
      Provider fillUpDAOProvider, Provider tripDAOProvider,
      Provider validateOdoUseCaseProvider, Provider showDueReminderUseCaseProvider,
      Provider showDueInspectionsUseCaseProvider,
      Provider getVehicleUseCaseProvider) {
    // Plain assignments with no provider calls; a null provider is stored here and only fails with
    // NullPointerException when get() calls it.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.fillUpDAOProvider = fillUpDAOProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
    this.showDueInspectionsUseCaseProvider = showDueInspectionsUseCaseProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
  }

  /**
   * Each javax.inject.Provider is wrapped with Providers.asDaggerProvider and keeps its position. The vehicle provider is last, after the
   * reminder and inspection providers.
   */
  public static FillupRepositoryImpl_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider errorLoggerHelperProvider, javax.inject.Provider dataStoreProvider,
      javax.inject.Provider firebaseAuthProvider, javax.inject.Provider fileQueueRepositoryProvider,
      javax.inject.Provider getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider syncServiceV2Provider, javax.inject.Provider generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider enqueueToSyncQueueUseCaseProvider, javax.inject.Provider getOrganisationUseCaseProvider,
      javax.inject.Provider getRootImageURLUseCaseProvider, javax.inject.Provider getUserUseCaseProvider,
      javax.inject.Provider fillUpDAOProvider, javax.inject.Provider tripDAOProvider,
      javax.inject.Provider validateOdoUseCaseProvider, javax.inject.Provider showDueReminderUseCaseProvider,
      javax.inject.Provider showDueInspectionsUseCaseProvider, javax.inject.Provider getVehicleUseCaseProvider) {
    // Wrapping happens once, when the factory is created, not on every get().
    return new FillupRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(fillUpDAOProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider), Providers.asDaggerProvider(showDueInspectionsUseCaseProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider));
  }

  /**
   * Builds the repository from ready dependencies without any provider; get() funnels through this
   * same call.
   */
  public static FillupRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, DataStore dataStore,
      FirebaseAuth firebaseAuth, FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      SyncServiceV2 syncServiceV2, GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase, GetUserUseCase getUserUseCase,
      FillUpDAO fillUpDAO, TripDAO tripDAO, ValidateOdoUseCase validateOdoUseCase,
      ShowDueReminderUseCase showDueReminderUseCase,
      ShowDueInspectionsUseCase showDueInspectionsUseCase,
      GetVehicleUseCase getVehicleUseCase) {
    // Arguments reach the constructor in the order they arrive. A change to FillupRepositoryImpl's
    // constructor must be matched here, in the provider order in get(), and in both create
    // overloads.
    return new FillupRepositoryImpl(context, errorLoggerHelper, dataStore, firebaseAuth, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, syncServiceV2, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getRootImageURLUseCase, getUserUseCase, fillUpDAO, tripDAO, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase, getVehicleUseCase);
  }

  /**
   * Takes dagger.internal.Provider values and stores them unwrapped; it is the counterpart to the
   * javax.inject overload.
   */
  public static FillupRepositoryImpl_Factory create(Provider contextProvider,
      Provider errorLoggerHelperProvider, Provider dataStoreProvider,
      Provider firebaseAuthProvider, Provider fileQueueRepositoryProvider,
      Provider getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider syncServiceV2Provider, Provider generatePrimaryKeyUseCaseProvider,
      Provider enqueueToSyncQueueUseCaseProvider, Provider getOrganisationUseCaseProvider,
      Provider getRootImageURLUseCaseProvider, Provider getUserUseCaseProvider,
      Provider fillUpDAOProvider, Provider tripDAOProvider,
      Provider validateOdoUseCaseProvider, Provider showDueReminderUseCaseProvider,
      Provider showDueInspectionsUseCaseProvider, Provider getVehicleUseCaseProvider) {
    // The factory keeps these exact provider objects, so any scoping they apply carries through to
    // each get().
    return new FillupRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, dataStoreProvider, firebaseAuthProvider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, syncServiceV2Provider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getRootImageURLUseCaseProvider, getUserUseCaseProvider, fillUpDAOProvider, tripDAOProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider, getVehicleUseCaseProvider);
  }

  /**
   * With the raw Provider type, the inherited get() returns Object; this override narrows it to
   * FillupRepositoryImpl.
   */
  @Override
  public FillupRepositoryImpl get() {
    // The eighteen get() calls run left to right, context first and getVehicleUseCase last. If,
    // say, the fourteenth provider (tripDAO) returns the wrong type, its cast throws
    // ClassCastException after the first thirteen providers have already been called and before
    // the constructor runs, so no repository is produced.
    return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (DataStore) dataStoreProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (GetVehiclesInGroupAndSubGroupsUseCase) getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (GetOrganisationUseCase) getOrganisationUseCaseProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GetUserUseCase) getUserUseCaseProvider.get(), (FillUpDAO) fillUpDAOProvider.get(), (TripDAO) tripDAOProvider.get(), (ValidateOdoUseCase) validateOdoUseCaseProvider.get(), (ShowDueReminderUseCase) showDueReminderUseCaseProvider.get(), (ShowDueInspectionsUseCase) showDueInspectionsUseCaseProvider.get(), (GetVehicleUseCase) getVehicleUseCaseProvider.get());
  }
}
