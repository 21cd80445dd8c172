/*
 * Builds SEMRepositoryImpl objects for Dagger from fourteen dependency sources, among them a
 * SEMDAO and the use cases for odometer validation and for showing due reminders and inspections.
 * The sources are kept in fields when the factory is built, and get() later draws one value from
 * each and passes all fourteen to newInstance, which calls the SEMRepositoryImpl constructor. One
 * create overload takes javax.inject sources and adapts them with Providers.asDaggerProvider, and
 * the other forwards dagger.internal sources untouched. newInstance also serves callers that
 * already hold every dependency object.
 */
package ixdavel.andriod.lanteza.core.data.sem;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase;

/**
 * Provider of SEMRepositoryImpl with no cached result, so every get() yields a separate repository
 * object.
 */
public final class SEMRepositoryImpl_Factory implements Provider<SEMRepositoryImpl> {
  /**
   * First of fourteen final source fields. All of them are assigned once in the constructor and
   * only read in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  /**
   * Source of the SEMDAO, fifth in the argument order. Its field name keeps the lowercase form
   * semdao that the constructor and the create overloads use as well.
   */
  private final Provider<SEMDAO> semdaoProvider;

  private final Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  private final Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider;

  /**
   * Only records the sources and obtains nothing from them, so building the factory has no side
   * effect on the dependencies. Null sources are accepted here and surface as a
   * NullPointerException on the first get().
   */
  public SEMRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<SEMDAO> semdaoProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    // Straight one-to-one copies with no wrapping, so the sources given to the constructor are the
    // objects get() calls.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.semdaoProvider = semdaoProvider;
    this.getCurrentActiveVehicleUseCaseProvider = getCurrentActiveVehicleUseCaseProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
    this.showDueInspectionsUseCaseProvider = showDueInspectionsUseCaseProvider;
  }

  /**
   * Draws one value from each of the fourteen sources per call and gives them to newInstance in
   * field order. Any sharing of dependency objects between repositories comes from the sources
   * themselves, not from this method.
   */
  @Override
  public SEMRepositoryImpl get() {
    // Arguments are evaluated left to right, so a source that throws stops the sources after it
    // from running and no repository is built. Example: if semdaoProvider, the fifth, throws, four
    // values have already been produced and the remaining nine sources are skipped.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), semdaoProvider.get(), getCurrentActiveVehicleUseCaseProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getUserUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), validateOdoUseCaseProvider.get(), showDueReminderUseCaseProvider.get(), showDueInspectionsUseCaseProvider.get());
  }

  // Wraps each plain provider before building the factory.
  public static SEMRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<SEMDAO> semdaoProvider,
      javax.inject.Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      javax.inject.Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    // Each of the fourteen sources is adapted in parameter order before the factory is built, so
    // type arguments line up with the constructor's fields one for one.
    return new SEMRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(semdaoProvider), Providers.asDaggerProvider(getCurrentActiveVehicleUseCaseProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider), Providers.asDaggerProvider(showDueInspectionsUseCaseProvider));
  }

  /**
   * Passes the given sources straight through, with no Providers.asDaggerProvider call applied to any of them.
   */
  public static SEMRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<SEMDAO> semdaoProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    // Every call makes a fresh factory, but factories built from the same sources call the same
    // source objects.
    return new SEMRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, semdaoProvider, getCurrentActiveVehicleUseCaseProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getUserUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider);
  }

  /**
   * Constructs the repository directly from supplied objects, bypassing every source. Since get()
   * goes through here, a change to the SEMRepositoryImpl constructor's parameters must be
   * reflected here, in get(), in the fields and in both create overloads.
   */
  public static SEMRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth, SyncServiceV2 syncServiceV2,
      SEMDAO semdao, GetCurrentActiveVehicleUseCase getCurrentActiveVehicleUseCase,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetUserUseCase getUserUseCase, GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, ValidateOdoUseCase validateOdoUseCase,
      ShowDueReminderUseCase showDueReminderUseCase,
      ShowDueInspectionsUseCase showDueInspectionsUseCase) {
    // The fourteen values are forwarded by position without validation, so a null or unexpected
    // object reaches SEMRepositoryImpl unchanged.
    return new SEMRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, semdao, getCurrentActiveVehicleUseCase, getVehiclesInGroupAndSubGroupsUseCase, getUserUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase);
  }
}
