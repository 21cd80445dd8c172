package ixdavel.andriod.lanteza.core.data.sem;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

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

import p6.a_2;

/**
 * Builds a new SEMRepositoryImpl from fourteen dependency sources. The same fourteen appear in the
 * fields, the constructor, both create overloads, get() and newInstance, always in this order. A
 * dependency change has to be made in all of them at once.
 */
public final class SEMRepositoryImpl_Factory implements d_2<SEMRepositoryImpl> {
  private final d_2<Context> contextProvider;

  private final d_2<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<SyncServiceV2> syncServiceV2Provider;

  private final d_2<SEMDAO> semdaoProvider;

  private final d_2<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider;

  private final d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final d_2<GetUserUseCase> getUserUseCaseProvider;

  private final d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final d_2<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final d_2<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  private final d_2<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider;

  /**
   * Keeps the sources as given without calling or null-checking them. A null source is only
   * noticed when get() dereferences it.
   */
  public SEMRepositoryImpl_Factory(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider, d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<SEMDAO> semdaoProvider,
      d_2<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      d_2<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      d_2<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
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
   * Each call queries every source again and always returns a new SEMRepositoryImpl. Any sharing
   * of the SEMDAO or the use cases between repositories comes from the sources, not from this
   * factory.
   */
  @Override
  public SEMRepositoryImpl get() {
    // The arguments run left to right, so the sources are asked in field order. A source that
    // throws stops the remaining ones from being asked, and no repository results.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), semdaoProvider.get(), getCurrentActiveVehicleUseCaseProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getUserUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), validateOdoUseCaseProvider.get(), showDueReminderUseCaseProvider.get(), showDueInspectionsUseCaseProvider.get());
  }

  // Wraps each plain provider before building the factory.
  public static SEMRepositoryImpl_Factory create(a_2<Context> contextProvider,
      a_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      a_2<FirebaseAuth> firebaseAuthProvider, a_2<SyncServiceV2> syncServiceV2Provider,
      a_2<SEMDAO> semdaoProvider,
      a_2<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      a_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      a_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      a_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      a_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      a_2<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      a_2<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    return new SEMRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(firebaseAuthProvider), e_2.a(syncServiceV2Provider), e_2.a(semdaoProvider), e_2.a(getCurrentActiveVehicleUseCaseProvider), e_2.a(getVehiclesInGroupAndSubGroupsUseCaseProvider), e_2.a(getUserUseCaseProvider), e_2.a(generatePrimaryKeyUseCaseProvider), e_2.a(enqueueToSyncQueueUseCaseProvider), e_2.a(getOrganisationUseCaseProvider), e_2.a(validateOdoUseCaseProvider), e_2.a(showDueReminderUseCaseProvider), e_2.a(showDueInspectionsUseCaseProvider));
  }

  /**
   * Passes the given sources straight through, with no e_2.a call applied to any of them.
   */
  public static SEMRepositoryImpl_Factory create(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider, d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<SEMDAO> semdaoProvider,
      d_2<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      d_2<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      d_2<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    return new SEMRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, semdaoProvider, getCurrentActiveVehicleUseCaseProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getUserUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider);
  }

  /**
   * Constructs the repository directly from ready dependencies. get() delegates here too, so any
   * change to how SEMRepositoryImpl is built only has to be made once.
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
    // The argument order has to match the SEMRepositoryImpl constructor parameter for parameter.
    return new SEMRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, semdao, getCurrentActiveVehicleUseCase, getVehiclesInGroupAndSubGroupsUseCase, getUserUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase);
  }
}
