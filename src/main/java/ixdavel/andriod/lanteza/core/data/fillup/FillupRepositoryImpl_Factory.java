package ixdavel.andriod.lanteza.core.data.fillup;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import g2.h_2;

import l6.d_2;
import l6.e_2;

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

import p6.a_2;

/**
 * Builds FillupRepositoryImpl from eighteen providers, one per constructor argument, held in the
 * constructor's order. Nothing is cached here, so every get() call constructs a new repository.
 */
public final class FillupRepositoryImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 errorLoggerHelperProvider;

  private final d_2 dataStoreProvider;

  private final d_2 firebaseAuthProvider;

  private final d_2 fileQueueRepositoryProvider;

  private final d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final d_2 syncServiceV2Provider;

  private final d_2 generatePrimaryKeyUseCaseProvider;

  private final d_2 enqueueToSyncQueueUseCaseProvider;

  private final d_2 getOrganisationUseCaseProvider;

  private final d_2 getRootImageURLUseCaseProvider;

  private final d_2 getUserUseCaseProvider;

  private final d_2 fillUpDAOProvider;

  private final d_2 tripDAOProvider;

  private final d_2 validateOdoUseCaseProvider;

  private final d_2 showDueReminderUseCaseProvider;

  private final d_2 showDueInspectionsUseCaseProvider;

  private final d_2 getVehicleUseCaseProvider;

  /**
   * Every parameter has type d_2, so a swapped pair still compiles. The mistake only shows up as a
   * ClassCastException on the first get().
   */
  public FillupRepositoryImpl_Factory(d_2 contextProvider,
      d_2 errorLoggerHelperProvider, d_2 dataStoreProvider,
      d_2 firebaseAuthProvider, d_2 fileQueueRepositoryProvider,
      d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2 syncServiceV2Provider, d_2 generatePrimaryKeyUseCaseProvider,
      d_2 enqueueToSyncQueueUseCaseProvider, d_2 getOrganisationUseCaseProvider,
      d_2 getRootImageURLUseCaseProvider, d_2 getUserUseCaseProvider,
      d_2 fillUpDAOProvider, d_2 tripDAOProvider,
      d_2 validateOdoUseCaseProvider, d_2 showDueReminderUseCaseProvider,
      d_2 showDueInspectionsUseCaseProvider,
      d_2 getVehicleUseCaseProvider) {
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
   * Each a_2 is wrapped with e_2.a and keeps its position. The vehicle provider is last, after the
   * reminder and inspection providers.
   */
  public static FillupRepositoryImpl_Factory create(a_2 contextProvider,
      a_2 errorLoggerHelperProvider, a_2 dataStoreProvider,
      a_2 firebaseAuthProvider, a_2 fileQueueRepositoryProvider,
      a_2 getVehiclesInGroupAndSubGroupsUseCaseProvider,
      a_2 syncServiceV2Provider, a_2 generatePrimaryKeyUseCaseProvider,
      a_2 enqueueToSyncQueueUseCaseProvider, a_2 getOrganisationUseCaseProvider,
      a_2 getRootImageURLUseCaseProvider, a_2 getUserUseCaseProvider,
      a_2 fillUpDAOProvider, a_2 tripDAOProvider,
      a_2 validateOdoUseCaseProvider, a_2 showDueReminderUseCaseProvider,
      a_2 showDueInspectionsUseCaseProvider, a_2 getVehicleUseCaseProvider) {
    return new FillupRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(dataStoreProvider), e_2.a(firebaseAuthProvider), e_2.a(fileQueueRepositoryProvider), e_2.a(getVehiclesInGroupAndSubGroupsUseCaseProvider), e_2.a(syncServiceV2Provider), e_2.a(generatePrimaryKeyUseCaseProvider), e_2.a(enqueueToSyncQueueUseCaseProvider), e_2.a(getOrganisationUseCaseProvider), e_2.a(getRootImageURLUseCaseProvider), e_2.a(getUserUseCaseProvider), e_2.a(fillUpDAOProvider), e_2.a(tripDAOProvider), e_2.a(validateOdoUseCaseProvider), e_2.a(showDueReminderUseCaseProvider), e_2.a(showDueInspectionsUseCaseProvider), e_2.a(getVehicleUseCaseProvider));
  }

  /**
   * Builds the repository directly, without providers. The order must match FillupRepositoryImpl's
   * constructor: fillUpDAO comes just before tripDAO, and getVehicleUseCase is last.
   */
  public static FillupRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, h_2 dataStore,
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
    return new FillupRepositoryImpl(context, errorLoggerHelper, dataStore, firebaseAuth, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, syncServiceV2, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getRootImageURLUseCase, getUserUseCase, fillUpDAO, tripDAO, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase, getVehicleUseCase);
  }

  /**
   * The providers are stored as given, without wrapping, in the same order as the other overload.
   */
  public static FillupRepositoryImpl_Factory create(d_2 contextProvider,
      d_2 errorLoggerHelperProvider, d_2 dataStoreProvider,
      d_2 firebaseAuthProvider, d_2 fileQueueRepositoryProvider,
      d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2 syncServiceV2Provider, d_2 generatePrimaryKeyUseCaseProvider,
      d_2 enqueueToSyncQueueUseCaseProvider, d_2 getOrganisationUseCaseProvider,
      d_2 getRootImageURLUseCaseProvider, d_2 getUserUseCaseProvider,
      d_2 fillUpDAOProvider, d_2 tripDAOProvider,
      d_2 validateOdoUseCaseProvider, d_2 showDueReminderUseCaseProvider,
      d_2 showDueInspectionsUseCaseProvider, d_2 getVehicleUseCaseProvider) {
    return new FillupRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, dataStoreProvider, firebaseAuthProvider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, syncServiceV2Provider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getRootImageURLUseCaseProvider, getUserUseCaseProvider, fillUpDAOProvider, tripDAOProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider, getVehicleUseCaseProvider);
  }

  @Override
  public FillupRepositoryImpl get() {
    // Providers are asked in declaration order, left to right. If one throws, the later ones are
    // never called and no repository is built. Each cast fails with ClassCastException if its
    // provider is bound to the wrong type, for example a TripDAO supplied where FillUpDAO is
    // expected.
    return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (h_2) dataStoreProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (GetVehiclesInGroupAndSubGroupsUseCase) getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (GetOrganisationUseCase) getOrganisationUseCaseProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GetUserUseCase) getUserUseCaseProvider.get(), (FillUpDAO) fillUpDAOProvider.get(), (TripDAO) tripDAOProvider.get(), (ValidateOdoUseCase) validateOdoUseCaseProvider.get(), (ShowDueReminderUseCase) showDueReminderUseCaseProvider.get(), (ShowDueInspectionsUseCase) showDueInspectionsUseCaseProvider.get(), (GetVehicleUseCase) getVehicleUseCaseProvider.get());
  }
}
