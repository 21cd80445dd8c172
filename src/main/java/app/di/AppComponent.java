package app.di;

import container.AppContainer;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ixdavel.andriod.lanteza.App;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.BootUpReceiver_MembersInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver_MembersInjector;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver;
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver_MembersInjector;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.data.workmanager.WorkManagerInitializer;
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository;
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase;
import ixdavel.andriod.lanteza.core.domain.weldeTra.WeldeTraRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository;
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetLastServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;
import settings.AppSettings;

/**
 * Application-wide dependency graph: its builder and the singleton component implementation.
 */
public abstract class AppComponent {

    /**
     * Entry point for building the graph; the Builder constructor is private, so this is the only
     * way to get one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules for one component; each call to build() creates a new, separate graph
     * with its own singletons.
     */
    public static final class Builder {
      private ApplicationContextModule appModule;

      private WorkManagerInitializer workManagerInitializer;

      private Builder() {
      }

      /**
       * Rejects null at once through checkNotNull, so a missing context module fails here rather
       * than later inside build().
       */
      public Builder appModule(ApplicationContextModule appModule) {
        this.appModule = Preconditions.checkNotNull(appModule);
        return this;
      }

      /**
       * Fails when appModule was never supplied, because checkBuilderRequirement throws for a null
       * requirement. This builder has no setter for workManagerInitializer, so every build()
       * creates a fresh one.
       */
      public ComponentBase build() {
        // Checked before the default below is filled in, so a missing appModule fails before any
        // other object is created.
        Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
        if (workManagerInitializer == null) {
          workManagerInitializer = new WorkManagerInitializer();
        }
        // The builder does not keep the result; two build() calls yield two graphs that share no
        // instances.
        return new RepositoryModule(appModule, workManagerInitializer);
      }
    }

    /**
     * Singleton component implementation. Each ProviderSwitch id selects the binding it creates;
     * the scoped fields wrap those switches in a DoubleCheck.
     */
    private static final class RepositoryModule extends ComponentBase {

      private Provider appSettingsProvider;

      private Provider appContainerProvider;

      private Provider organisationDAOProvider;

      /**
       * Fields named bindingN are driven by ProviderSwitch id N, for example binding3Provider by
       * id 3. The number in the name is the switch id and must stay in step with it.
       */
      private Provider binding3Provider;

      private Provider binding4Provider;

      /**
       * A field ending in SwitchingProvider holds the bare ProviderSwitch, and the field after it
       * holds the DoubleCheck around it. Calling get() on the bare switch skips the cache and can
       * build a second instance, so use the scoped field when the shared instance is wanted.
       */
      private Provider userRepositorySwitchingProvider;

      private Provider userRepositoryProvider;

      private Provider binding6Provider;

      private Provider binding7Provider;

      private Provider binding8Provider;

      private Provider binding9Provider;

      private Provider binding10Provider;

      private Provider binding11Provider;

      private Provider binding12Provider;

      private Provider binding13Provider;

      private Provider binding14SwitchingProvider;

      private Provider binding14Provider;

      private Provider binding15Provider;

      private Provider binding16Provider;

      private Provider binding17Provider;

      private Provider binding18Provider;

      private Provider binding19SwitchingProvider;

      private Provider binding19Provider;

      private Provider binding20Provider;

      private Provider binding21SwitchingProvider;

      private Provider binding21Provider;

      private Provider organisationRepositorySwitchingProvider;

      private Provider organisationRepositoryProvider;

      private Provider binding23Provider;

      private Provider reminderRepositorySwitchingProvider;

      private Provider reminderRepositoryProvider;

      private Provider groupRepositorySwitchingProvider;

      private Provider groupRepositoryProvider;

      private Provider binding26Provider;

      private Provider serviceTaskRepositorySwitchingProvider;

      private Provider serviceTaskRepositoryProvider;

      private Provider vehicleRepositorySwitchingProvider;

      private Provider vehicleRepositoryProvider;

      private Provider binding29Provider;

      private Provider binding30Provider;

      private Provider binding31Provider;

      private Provider binding32Provider;

      private Provider binding33Provider;

      private Provider binding34Provider;

      private Provider binding35Provider;

      private Provider binding36Provider;

      private Provider binding37Provider;

      private Provider binding38Provider;

      private Provider binding39Provider;

      private Provider binding40Provider;

      private Provider binding41Provider;

      private Provider binding42Provider;

      private Provider notificationSettingsRepositorySwitchingProvider;

      private Provider notificationSettingsRepositoryProvider;

      private Provider binding44Provider;

      private Provider inspectionRepositorySwitchingProvider;

      private Provider inspectionRepositoryProvider;

      private Provider commonRepositorySwitchingProvider;

      private Provider commonRepositoryProvider;

      private Provider binding47SwitchingProvider;

      private Provider binding47Provider;

      private Provider binding48Provider;

      private Provider paymentRepositorySwitchingProvider;

      private Provider paymentRepositoryProvider;

      private Provider weldeTraRepositorySwitchingProvider;

      private Provider weldeTraRepositoryProvider;

      private Provider binding51Provider;

      private Provider binding52SwitchingProvider;

      private Provider binding52Provider;

      private Provider binding53Provider;

      private Provider binding54Provider;

      private Provider binding55Provider;

      private Provider binding56SwitchingProvider;

      private Provider binding56Provider;

      private Provider binding57Provider;

      private Provider binding58Provider;

      private Provider binding59Provider;

      private Provider binding60Provider;

      private Provider binding61Provider;

      private Provider binding62Provider;

      private Provider binding63SwitchingProvider;

      private Provider binding63Provider;

      private Provider binding64SwitchingProvider;

      private Provider binding64Provider;

      private Provider binding65SwitchingProvider;

      private Provider binding65Provider;

      private Provider fillupRepositorySwitchingProvider;

      private Provider fillupRepositoryProvider;

      private Provider binding67SwitchingProvider;

      private Provider binding67Provider;

      private Provider serviceTaskDetailRepositorySwitchingProvider;

      private Provider serviceTaskDetailRepositoryProvider;

      private Provider servicePartRepositorySwitchingProvider;

      private Provider servicePartRepositoryProvider;

      private Provider binding70SwitchingProvider;

      private Provider binding70Provider;

      private Provider binding71SwitchingProvider;

      private Provider binding71Provider;

      private Provider binding72SwitchingProvider;

      private Provider binding72Provider;

      private Provider incomeRepositorySwitchingProvider;

      private Provider incomeRepositoryProvider;

      private Provider binding74SwitchingProvider;

      private Provider binding74Provider;

      private Provider binding75SwitchingProvider;

      private Provider binding75Provider;

      private Provider binding76Provider;

      private Provider binding77SwitchingProvider;

      private Provider binding77Provider;

      private Provider binding78SwitchingProvider;

      private Provider binding78Provider;

      private Provider binding79SwitchingProvider;

      private Provider binding79Provider;

      private Provider binding80SwitchingProvider;

      private Provider binding80Provider;

      private Provider binding81Provider;

      private Provider binding82Provider;

      private Provider binding83Provider;

      private Provider binding84Provider;

      private Provider binding85Provider;

      private Provider binding86Provider;

      private Provider binding87Provider;

      private Provider binding88SwitchingProvider;

      private Provider binding88Provider;

      private Provider binding89Provider;

      private Provider binding90SwitchingProvider;

      private Provider binding90Provider;

      private Provider binding91Provider;

      private Provider binding92SwitchingProvider;

      private Provider binding92Provider;

      private Provider binding93Provider;

      private Provider binding94Provider;

      private Provider binding95SwitchingProvider;

      private Provider binding95Provider;

      private Provider binding96Provider;

      private Provider binding97SwitchingProvider;

      private Provider binding97Provider;

      private Provider binding98Provider;

      private Provider binding99Provider;

      /**
       * Being an instance field initializer, this is set before any constructor body runs, so
       * every ProviderSwitch created while the component is built receives a non-null component.
       */
      private final RepositoryModule singletonCImpl = this;

      private final ApplicationContextModule applicationContextModule;

      private final WorkManagerInitializer workManagerInitializer;

      /**
       * Installs the scoped providers; ids 0 to 99 are each wired exactly once across initialize
       * through initialize6. Wrapping a switch in DoubleCheck does not call get(), so nothing is
       * built here; each binding is created on its first request.
       */
      private void initialize(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // The id passed to ProviderSwitch picks the binding. A wrong id makes the field hand out a
        // different type, which shows up only as a ClassCastException at the cast where the field
        // is read, such as in injectApp2.
        this.appSettingsProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 0));
        this.appContainerProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 1));
        // Assignments are not in id order (4, then 3, then 2). Keep each field paired with its own
        // id when reordering, because the order does not show which field belongs to which id.
        this.binding4Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 4));
        this.binding3Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 3));
        this.organisationDAOProvider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 2));
        this.binding7Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 7));
        this.binding8Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 8));
        this.binding11Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 11));
        this.binding10Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 10));
        this.binding9Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 9));
        this.binding6Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 6));
        this.binding12Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 12));
        this.binding13Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 13));
        this.binding15Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 15));
        this.binding17Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 17));
        this.binding18Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 18));
        this.binding16Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 16));
        // The switch is stored on its own and also wrapped. Both refer to the same ProviderSwitch,
        // but only binding14Provider caches.
        this.binding14Provider = DoubleCheck.provider(this.binding14SwitchingProvider = new ProviderSwitch(singletonCImpl, 14));
        this.binding20Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 20));
        this.binding19Provider = DoubleCheck.provider(this.binding19SwitchingProvider = new ProviderSwitch(singletonCImpl, 19));
        this.binding21Provider = DoubleCheck.provider(this.binding21SwitchingProvider = new ProviderSwitch(singletonCImpl, 21));
        // Only the bare switch is created here. initialize2 wraps this field, so initialize has to
        // run before initialize2, or organisationRepositoryProvider would be built around an unset
        // field.
        this.organisationRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 22);
      }

      private void initialize2(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        // Depends on organisationRepositorySwitchingProvider having been assigned at the end of
        // initialize.
        this.organisationRepositoryProvider = DoubleCheck.provider(organisationRepositorySwitchingProvider);
        this.binding23Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 23));
        // Id 5 is wired here, after ids up to 23, even though its field is declared near the top.
        // Do not move it by field order.
        this.userRepositoryProvider = DoubleCheck.provider(this.userRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 5));
        this.binding26Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 26));
        this.groupRepositoryProvider = DoubleCheck.provider(this.groupRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 25));
        this.binding29Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 29));
        this.binding30Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 30));
        this.binding31Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 31));
        this.binding32Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 32));
        this.binding33Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 33));
        this.binding34Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 34));
        this.binding35Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 35));
        this.binding36Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 36));
        this.binding37Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 37));
        this.binding38Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 38));
        this.binding39Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 39));
        // vehicleRepositoryProvider is shared by getVehicleUseCase and getMaxOdoFromDBUseCase, so
        // both use cases read from the same repository instance.
        this.vehicleRepositoryProvider = DoubleCheck.provider(this.vehicleRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 28));
        this.binding40Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 40));
        this.binding41Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 41));
        // Id 27 is wired after ids 28 to 41. The id is tied to the field name, not to its place in
        // the method.
        this.serviceTaskRepositoryProvider = DoubleCheck.provider(this.serviceTaskRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 27));
        this.binding42Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 42));
      }

      private void initialize3(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.binding44Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 44));
        // notificationSettingsRepositoryProvider feeds the due-reminders receiver below, so it
        // must hold id 43 for that cast to succeed.
        this.notificationSettingsRepositoryProvider = DoubleCheck.provider(this.notificationSettingsRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 43));
        // Id 24 is wired here, in initialize3, well after its neighbours in the field list.
        this.reminderRepositoryProvider = DoubleCheck.provider(this.reminderRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 24));
        this.binding48Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 48));
        this.binding47Provider = DoubleCheck.provider(this.binding47SwitchingProvider = new ProviderSwitch(singletonCImpl, 47));
        this.commonRepositoryProvider = DoubleCheck.provider(this.commonRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 46));
        this.inspectionRepositoryProvider = DoubleCheck.provider(this.inspectionRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 45));
        this.paymentRepositoryProvider = DoubleCheck.provider(this.paymentRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 49));
        this.binding51Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 51));
        this.weldeTraRepositoryProvider = DoubleCheck.provider(this.weldeTraRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 50));
        this.binding53Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 53));
        this.binding54Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 54));
        this.binding55Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 55));
        this.binding57Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 57));
        this.binding58Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 58));
        this.binding59Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 59));
        this.binding60Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 60));
        this.binding61Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 61));
      }

      private void initialize4(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.binding62Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 62));
        // Ids 56 and 52 are wired after 62. Position in the method carries no meaning; only the
        // id-to-field pairing does.
        this.binding56Provider = DoubleCheck.provider(this.binding56SwitchingProvider = new ProviderSwitch(singletonCImpl, 56));
        this.binding52Provider = DoubleCheck.provider(this.binding52SwitchingProvider = new ProviderSwitch(singletonCImpl, 52));
        this.binding63Provider = DoubleCheck.provider(this.binding63SwitchingProvider = new ProviderSwitch(singletonCImpl, 63));
        this.binding64Provider = DoubleCheck.provider(this.binding64SwitchingProvider = new ProviderSwitch(singletonCImpl, 64));
        this.binding65Provider = DoubleCheck.provider(this.binding65SwitchingProvider = new ProviderSwitch(singletonCImpl, 65));
        this.fillupRepositoryProvider = DoubleCheck.provider(this.fillupRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 66));
        this.serviceTaskDetailRepositoryProvider = DoubleCheck.provider(this.serviceTaskDetailRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 68));
        this.servicePartRepositoryProvider = DoubleCheck.provider(this.servicePartRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 69));
        this.binding67Provider = DoubleCheck.provider(this.binding67SwitchingProvider = new ProviderSwitch(singletonCImpl, 67));
        this.binding70Provider = DoubleCheck.provider(this.binding70SwitchingProvider = new ProviderSwitch(singletonCImpl, 70));
        this.binding71Provider = DoubleCheck.provider(this.binding71SwitchingProvider = new ProviderSwitch(singletonCImpl, 71));
        // Id 73 is wired in initialize4, while id 72 is wired at the start of initialize5.
        this.incomeRepositoryProvider = DoubleCheck.provider(this.incomeRepositorySwitchingProvider = new ProviderSwitch(singletonCImpl, 73));
      }

      private void initialize5(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.binding72Provider = DoubleCheck.provider(this.binding72SwitchingProvider = new ProviderSwitch(singletonCImpl, 72));
        this.binding74Provider = DoubleCheck.provider(this.binding74SwitchingProvider = new ProviderSwitch(singletonCImpl, 74));
        this.binding76Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 76));
        this.binding75Provider = DoubleCheck.provider(this.binding75SwitchingProvider = new ProviderSwitch(singletonCImpl, 75));
        this.binding77Provider = DoubleCheck.provider(this.binding77SwitchingProvider = new ProviderSwitch(singletonCImpl, 77));
        this.binding79Provider = DoubleCheck.provider(this.binding79SwitchingProvider = new ProviderSwitch(singletonCImpl, 79));
        this.binding78Provider = DoubleCheck.provider(this.binding78SwitchingProvider = new ProviderSwitch(singletonCImpl, 78));
        this.binding81Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 81));
        this.binding80Provider = DoubleCheck.provider(this.binding80SwitchingProvider = new ProviderSwitch(singletonCImpl, 80));
        this.binding82Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 82));
        this.binding83Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 83));
        this.binding84Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 84));
        this.binding86Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 86));
        this.binding85Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 85));
        this.binding87Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 87));
        this.binding89Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 89));
        this.binding88Provider = DoubleCheck.provider(this.binding88SwitchingProvider = new ProviderSwitch(singletonCImpl, 88));
      }

      private void initialize6(final ApplicationContextModule appModuleParam,
          final WorkManagerInitializer workManagerInitializerParam) {
        this.binding91Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 91));
        this.binding90Provider = DoubleCheck.provider(this.binding90SwitchingProvider = new ProviderSwitch(singletonCImpl, 90));
        this.binding93Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 93));
        this.binding94Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 94));
        this.binding92Provider = DoubleCheck.provider(this.binding92SwitchingProvider = new ProviderSwitch(singletonCImpl, 92));
        this.binding95Provider = DoubleCheck.provider(this.binding95SwitchingProvider = new ProviderSwitch(singletonCImpl, 95));
        this.binding96Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 96));
        this.binding97Provider = DoubleCheck.provider(this.binding97SwitchingProvider = new ProviderSwitch(singletonCImpl, 97));
        this.binding98Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 98));
        this.binding99Provider = DoubleCheck.provider(new ProviderSwitch(singletonCImpl, 99));
      }

      /**
       * Fills App's fields from two scoped providers. Every call injects the same AppSettings and
       * AppContainer objects, not new ones.
       */
      private App injectApp2(App instance) {
        // The providers are raw types, so this cast is the only type check. It fails at runtime if
        // id 0 ever yields something other than AppSettings.
        App_MembersInjector.injectAppSettings(instance, (AppSettings) appSettingsProvider.get());
        App_MembersInjector.injectAppContainer(instance, (AppContainer) appContainerProvider.get());
        return instance;
      }

      /**
       * Injects the single OrganisationDAO from id 2; every receiver instance gets the same DAO.
       */
      private BootUpReceiver injectBootUpReceiver2(BootUpReceiver arg0) {
        BootUpReceiver_MembersInjector.injectOrganisationDAO(arg0, (OrganisationDAO) organisationDAOProvider.get());
        return arg0;
      }

      /**
       * Shares the one UserRepository with the due-reminders receiver and with the user use cases.
       */
      private DailyMileageReceiver injectDailyMileageReceiver2(DailyMileageReceiver arg0) {
        DailyMileageReceiver_MembersInjector.injectUserRepository(arg0, (UserRepository) userRepositoryProvider.get());
        return arg0;
      }

      /**
       * Sets six members in a fixed order. Each get() may build its repository on first use, so
       * the first injection can do more work than later ones.
       */
      private DueRemindersAndInspectionsReceiver injectDueRemindersAndInspectionsReceiver2(
          DueRemindersAndInspectionsReceiver arg0) {
        // Reminder and inspection repositories come from ids 24 and 45; the casts rely on those
        // ids.
        DueRemindersAndInspectionsReceiver_MembersInjector.injectReminderRepository(arg0, (ReminderRepository) reminderRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectInspectionRepository(arg0, (InspectionRepository) inspectionRepositoryProvider.get());
        // Same UserRepository instance as in injectDailyMileageReceiver2, because both read
        // userRepositoryProvider.
        DueRemindersAndInspectionsReceiver_MembersInjector.injectUserRepository(arg0, (UserRepository) userRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectPaymentRepository(arg0, (PaymentRepository) paymentRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectWeldeTraRepository(arg0, (WeldeTraRepository) weldeTraRepositoryProvider.get());
        DueRemindersAndInspectionsReceiver_MembersInjector.injectNotificationSettingsRepository(arg0, (NotificationSettingsRepository) notificationSettingsRepositoryProvider.get());
        return arg0;
      }

      /**
       * Use cases are not scoped: each call returns a new object, but it wraps the single cached
       * repository.
       */
      private GetFillupRecordUseCase getFillupRecordUseCase() {
        return new GetFillupRecordUseCase((FillupRepository) fillupRepositoryProvider.get());
      }

      private GetIncomeRecordUseCase getIncomeRecordUseCase() {
        return new GetIncomeRecordUseCase((IncomeRepository) incomeRepositoryProvider.get());
      }

      /**
       * GetPageUserUseCase and GetUserUseCase are separate objects that share one UserRepository.
       */
      private GetPageUserUseCase getPageUserUseCase() {
        return new GetPageUserUseCase((UserRepository) userRepositoryProvider.get());
      }

      /**
       * Reads organisationRepositoryProvider, which only becomes non-null once initialize2 has
       * run.
       */
      private GetRootImageURLUseCase getRootImageURLUseCase() {
        return new GetRootImageURLUseCase((OrganisationRepository) organisationRepositoryProvider.get());
      }

      private GetUserUseCase getUserUseCase() {
        return new GetUserUseCase((UserRepository) userRepositoryProvider.get());
      }

      /**
       * Shares vehicleRepositoryProvider with getMaxOdoFromDBUseCase.
       */
      private GetVehicleUseCase getVehicleUseCase() {
        return new GetVehicleUseCase((VehicleRepository) vehicleRepositoryProvider.get());
      }

      private GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase() {
        return new GetVehiclesInGroupAndSubGroupsUseCase((GroupRepository) groupRepositoryProvider.get());
      }

      /**
       * Each call builds a new HandleServicePartDetailUseCase around the one ServicePartRepository
       * from id 69.
       */
      private HandleServicePartDetailUseCase handleServicePartDetailUseCase() {
        return new HandleServicePartDetailUseCase((ServicePartRepository) servicePartRepositoryProvider.get());
      }

      /**
       * Reads serviceTaskRepositoryProvider (id 27), not serviceTaskDetailRepositoryProvider (id
       * 68). The two repositories differ even though their names are close.
       */
      private GetLastServiceUseCase getLastServiceUseCase() {
        return new GetLastServiceUseCase((ServiceTaskRepository) serviceTaskRepositoryProvider.get());
      }

      /**
       * Uses CommonRepository from id 46, the same instance that other holders of
       * commonRepositoryProvider receive.
       */
      private GetMaxOdoFromServerAndTelematicsUseCase getMaxOdoFromServerAndTelematicsUseCase(
          ) {
        return new GetMaxOdoFromServerAndTelematicsUseCase((CommonRepository) commonRepositoryProvider.get());
      }

      /**
       * Uses ServiceTaskDetailRepository from id 68, separate from the ServiceTaskRepository used
       * by getLastServiceUseCase.
       */
      private HandleServiceTaskDetailUseCase handleServiceTaskDetailUseCase() {
        return new HandleServiceTaskDetailUseCase((ServiceTaskDetailRepository) serviceTaskDetailRepositoryProvider.get());
      }

      /**
       * Reads the same VehicleRepository as getVehicleUseCase.
       */
      private GetMaxOdoFromDBUseCase getMaxOdoFromDBUseCase() {
        return new GetMaxOdoFromDBUseCase((VehicleRepository) vehicleRepositoryProvider.get());
      }

      /**
       * Shares OrganisationRepository with getRootImageURLUseCase. Both see one instance for the
       * life of the component.
       */
      private GetOrganisationUseCase getOrganisationUseCase() {
        return new GetOrganisationUseCase((OrganisationRepository) organisationRepositoryProvider.get());
      }
    }
}
