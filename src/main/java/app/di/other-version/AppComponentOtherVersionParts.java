/*
 * Wires objects together in the Dagger and Hilt style. Providers hand out settings, repositories
 * and use cases, and member-injection helpers set fields on objects that already exist. Each
 * view-model provider is a SwitchingProvider built from the repository module, the scoped
 * component, the owning component and an integer id. Its get() switches on that id to build one
 * view model, so the id given at construction decides what comes back. Some cases call a
 * constructor directly; others call a factory's newInstance and then pass the result through an
 * inject method. ActivityCImpl exposes the activity's view-model key map, and the ViewModelMembers
 * inject methods fill preference, session, resource and navigation members and return the instance
 * they were given.
 */
package app.di;

import container.AppContainer;
import settings.AppSettings;
import assetbarcode.AssetBarcodeViewModel;
import inventory.InventoryListingKeyModule;
import inventory.LocationViewModel;
import inventory.PartViewModel;
import service.ServicePartsKey;
import service.ServiceTaskEditViewModelFactory;
import service.ServiceTaskListKeyModule;
import tools.ResourceHelper;
import shared.SessionManager;
import shared.PreferenceManager;
import expensetask.ExpenseTaskInjector;
import aicamera.AiCameraInjector;
import partdetail.PartDetailInjector;
import sem.SemPromptInjector;
import servicepart.ServicePartScanInjector;
import dashboard.DashboardViewModelInjector;

/*
 * Parts of the kept generated component that belong to another version of the app: they name
 * classes that exist nowhere in this tree (AppSettings and AppContainer as App's members, the
 * view-model key classes, the view models of device, dialogs, login, report, receipt and other
 * features, the activity's fill-up repository). They were taken out of app/di/AppComponent.java
 * when its pieces were merged, and stay out of the build (build/left-out.txt); README.md, "Left
 * out for good", names this file.
 */
public abstract class AppComponent {

  // From app/di/AppComponent.java: App's members in the other version.
  private static final class RepositoryModule {

      /**
       * Raw provider for the settings object. Its get() result is cast to AppSettings in
       * injectApp2, so a provider that yields any other type fails there with a
       * ClassCastException.
       */
      private Provider appSettingsProvider;

      /**
       * Raw provider for the container. Like the settings provider, its result is only checked by
       * the cast in injectApp2.
       */
      private Provider appContainerProvider;

      /**
       * Performs member injection on an App that has already been constructed, then returns that
       * same instance so the caller can keep using it. Settings are fetched and set before the
       * container. Each provider's get() is called once per injection, so whether App receives a
       * fresh object or a shared one depends on how that provider is scoped, not on this method.
       */
      private App injectApp2(App instance) {
        // The cast happens before the setter runs, so a wrong type fails here and leaves the
        // container unset.
        App_MembersInjector.injectAppSettings(instance, (AppSettings) appSettingsProvider.get());
        // Runs only after the settings call has returned, so code that reacts to the container can
        // already see the settings.
        App_MembersInjector.injectAppContainer(instance, (AppContainer) appContainerProvider.get());
        return instance;
      }
  }

  // From app/di/AppComponent.8.java and .6: the view models of the other version.
  private static final class UseCaseComponentImpl {


        /**
         * The fields from here on hold one view-model provider each. A Provider defers
         * construction until get() is called, so holding these fields costs nothing until a screen
         * asks for its view model.
         */
        private dagger.internal.Provider receiptUploadViewModelProvider;

        private dagger.internal.Provider inspectionViewModelProvider;

        private dagger.internal.Provider issueViewModelProvider;

        private dagger.internal.Provider partDetailViewModelProvider;

        private dagger.internal.Provider expenseReminderViewModelProvider;

        private dagger.internal.Provider serviceReminderViewModelProvider;

        private dagger.internal.Provider assetBarcodeViewModelProvider;

        private dagger.internal.Provider barcodeScanViewModelProvider;

        private dagger.internal.Provider partViewModelProvider;

        /**
         * The device and device-setup providers both lead to cases that pass the same
         * organisation, odometer and device collaborators. The setup case adds the vehicle
         * repository and the registration use case.
         */
        private dagger.internal.Provider deviceViewModelProvider;

        private dagger.internal.Provider deviceSetupViewModelProvider;

        private dagger.internal.Provider dashboardRecordsViewModelProvider;

        private dagger.internal.Provider faultCodeListViewModelProvider;

        private dagger.internal.Provider fillUpListViewModelProvider;

        private dagger.internal.Provider inspectionFormListViewModelProvider;

        private dagger.internal.Provider inspectionScheduleListViewModelProvider;

        private dagger.internal.Provider inspectionSubmissionListViewModelProvider;

        private dagger.internal.Provider reportViewModelProvider;

        /**
         * The main-auth view model has the longest dependency list of any case below, so adding a
         * use case to its factory signature means editing that case as well.
         */
        private dagger.internal.Provider mainAuthViewModelProvider;

        private dagger.internal.Provider dashboardHomeViewModelProvider;

        private dagger.internal.Provider locationViewModelProvider;

        private dagger.internal.Provider expenseReminderListViewModelProvider;

        private dagger.internal.Provider serviceReminderListViewModelProvider;

        private dagger.internal.Provider servicePartsViewModelProvider;

        private dagger.internal.Provider serviceTaskEditViewModelProvider;

        private dagger.internal.Provider serviceTaskListViewModelProvider;

        private dagger.internal.Provider loginViewModelProvider;

        private dagger.internal.Provider signUpViewModelProvider;

        private dagger.internal.Provider userInvitationViewModelProvider;

        private dagger.internal.Provider resendOtpViewModelProvider;

        private dagger.internal.Provider confirmationViewModelProvider;

        private dagger.internal.Provider deletePermanentlyViewModelProvider;

        private dagger.internal.Provider mergeViewModelProvider;

        private dagger.internal.Provider vehicleAiViewModelProvider;

        private dagger.internal.Provider previewVehicleViewModelProvider;

        private dagger.internal.Provider scanDeviceViewModelProvider;

        private dagger.internal.Provider scanVehicleViewModelProvider;

        private dagger.internal.Provider workOrderListViewModelProvider;

    // Their switch ids (from app/di/AppComponent.6.java).
    private Provider provider0;
    /**
     * Each providerN is a SwitchingProvider given the same three collaborators plus the id N. The
     * id selects the matching case in SwitchingProvider.get(), so provider0 yields the
     * receipt-upload view model and provider5 the inspection view model. The ids skip values, so
     * the number in the name, not the field's position, ties a provider to its case.
     */
    this.provider0 = new SwitchingProvider(repositoryModule, scopedComponent, self, 0);
    private Provider provider5;
    this.provider5 = new SwitchingProvider(repositoryModule, scopedComponent, self, 5);
    private Provider provider8;
    this.provider8 = new SwitchingProvider(repositoryModule, scopedComponent, self, 8);
    private Provider provider9;
    this.provider9 = new SwitchingProvider(repositoryModule, scopedComponent, self, 9);
    private Provider provider10;
    this.provider10 = new SwitchingProvider(repositoryModule, scopedComponent, self, 10);
    private Provider provider11;
    this.provider11 = new SwitchingProvider(repositoryModule, scopedComponent, self, 11);
    private Provider provider18;
    this.provider18 = new SwitchingProvider(repositoryModule, scopedComponent, self, 18);
    private Provider provider19;
    this.provider19 = new SwitchingProvider(repositoryModule, scopedComponent, self, 19);
    private Provider provider20;
    this.provider20 = new SwitchingProvider(repositoryModule, scopedComponent, self, 20);
    private Provider provider21;
    this.provider21 = new SwitchingProvider(repositoryModule, scopedComponent, self, 21);
    private Provider provider22;
    this.provider22 = new SwitchingProvider(repositoryModule, scopedComponent, self, 22);
    private Provider provider25;
    this.provider25 = new SwitchingProvider(repositoryModule, scopedComponent, self, 25);
    private Provider provider27;
    this.provider27 = new SwitchingProvider(repositoryModule, scopedComponent, self, 27);
    private Provider provider30;
    this.provider30 = new SwitchingProvider(repositoryModule, scopedComponent, self, 30);
    private Provider provider31;
    this.provider31 = new SwitchingProvider(repositoryModule, scopedComponent, self, 31);
    private Provider provider33;
    this.provider33 = new SwitchingProvider(repositoryModule, scopedComponent, self, 33);
    private Provider provider34;
    this.provider34 = new SwitchingProvider(repositoryModule, scopedComponent, self, 34);
    private Provider provider35;
    this.provider35 = new SwitchingProvider(repositoryModule, scopedComponent, self, 35);
    private Provider provider37;
    this.provider37 = new SwitchingProvider(repositoryModule, scopedComponent, self, 37);
    private Provider provider40;
    this.provider40 = new SwitchingProvider(repositoryModule, scopedComponent, self, 40);
    private Provider provider41;
    this.provider41 = new SwitchingProvider(repositoryModule, scopedComponent, self, 41);
    private Provider provider43;
    this.provider43 = new SwitchingProvider(repositoryModule, scopedComponent, self, 43);
    private Provider provider45;
    this.provider45 = new SwitchingProvider(repositoryModule, scopedComponent, self, 45);
    private Provider provider46;
    this.provider46 = new SwitchingProvider(repositoryModule, scopedComponent, self, 46);
    private Provider provider49;
    this.provider49 = new SwitchingProvider(repositoryModule, scopedComponent, self, 49);
    private Provider provider50;
    this.provider50 = new SwitchingProvider(repositoryModule, scopedComponent, self, 50);
    private Provider provider51;
    this.provider51 = new SwitchingProvider(repositoryModule, scopedComponent, self, 51);
    private Provider provider53;
    this.provider53 = new SwitchingProvider(repositoryModule, scopedComponent, self, 53);
    private Provider provider54;
    this.provider54 = new SwitchingProvider(repositoryModule, scopedComponent, self, 54);
    private Provider provider57;
    this.provider57 = new SwitchingProvider(repositoryModule, scopedComponent, self, 57);
    private Provider provider58;
    this.provider58 = new SwitchingProvider(repositoryModule, scopedComponent, self, 58);
    private Provider provider59;
    this.provider59 = new SwitchingProvider(repositoryModule, scopedComponent, self, 59);
    private Provider provider60;
    this.provider60 = new SwitchingProvider(repositoryModule, scopedComponent, self, 60);
    private Provider provider61;
    this.provider61 = new SwitchingProvider(repositoryModule, scopedComponent, self, 61);
    private Provider provider63;
    this.provider63 = new SwitchingProvider(repositoryModule, scopedComponent, self, 63);
    private Provider provider64;
    this.provider64 = new SwitchingProvider(repositoryModule, scopedComponent, self, 64);
    private Provider provider65;
    this.provider65 = new SwitchingProvider(repositoryModule, scopedComponent, self, 65);
    private Provider provider66;
    this.provider66 = new SwitchingProvider(repositoryModule, scopedComponent, self, 66);
    private Provider provider67;
    this.provider67 = new SwitchingProvider(repositoryModule, scopedComponent, self, 67);

    /**
     * One provider class serves many bindings. Each instance carries one id, and that id is read
     * on every get() instead of being resolved once, so one class replaces a separate factory per
     * view model.
     */
    private static final class SwitchingProvider {
      /**
       * Builds a new object on each call, because every case either calls a constructor or a
       * factory's newInstance. Any reuse has to come from whatever scope wraps the provider.
       */
      public Object get() {
        switch (id) {
                    // The receipt-upload view model is built through its factory with the
                    // application context, the saved-state handle, the AI repository and the image
                    // loader. It is then passed to injectReceiptUploadViewModel, so its members
                    // are set only after construction and must not be used from its constructor.
                    case 0: {
                        return injectReceiptUploadViewModel(
                                impl,
                                receipt.ReceiptUploadViewModelFactory.newInstance(
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                        getSavedStateHandle(impl),
                                        RepositoryModule.aiRepositoryProvider(module)
                                                .get(),
                                        RepositoryModule.imageLoaderProvider(module)
                                                .get()));
                    }
                    // The inspection view model gets the saved-state handle plus one use case each
                    // for tasks and for reading, adding, editing and deleting forms. The
                    // constructor argument order must match these calls one to one.
                    case 5: {
                        return new inspection.InspectionViewModel(
                                getSavedStateHandle(impl),
                                getInspectionTasksUseCase(impl),
                                getInspectionFormUseCase(impl),
                                getAddInspectionFormUseCase(impl),
                                getEditInspectionFormUseCase(impl),
                                getDeleteInspectionFormUseCase(impl));
                    }
                    // The issue view model receives the application context second, after the
                    // saved-state handle, unlike most cases, which pass the context first. It also
                    // receives Moshi from the module provider's get().
                    case 8: {
                        return new issue.IssueViewModel(
                                getSavedStateHandle(impl),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                getIssueBaseUrlUseCase(impl),
                                getIssueRecordUseCase(impl),
                                getAddIssueUseCase(impl),
                                getEditIssueUseCase(impl),
                                getValidateIssueUseCase(impl),
                                getCloseIssueUseCase(impl),
                                getDeleteIssueUseCase(impl),
                                RepositoryModule.moshi(module).get());
                    }
                    // component and impl refer to the same object, so mixing them in the arguments
                    // below builds the view model against one component.
                    case 9: {
                        // The alias keeps the handle and the later member injection on the same
                        // reference that the factory arguments use.
                        UseCaseComponentImpl component = impl;
                        // The part-detail view model is built through its factory and then
                        // member-injected. The parts-category repository comes from a provider's
                        // get() here, while some other repositories below are passed as the module
                        // returns them.
                        return injectPartDetailViewModel(
                                component,
                                inventory.PartDetailViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getInventoryBaseUrlUseCase(impl),
                                        RepositoryModule.imageLoaderProvider(module).get(),
                                        getPartModificationUseCase(impl),
                                        getPartsCategoryUseCase(impl),
                                        RepositoryModule.partsCategoryRepository(module)
                                                .get(),
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module))));
                    }
                    // Expense and service reminders differ only in the task-list use case: case 10
                    // passes the expense one and case 11 the service one. The record, add, edit
                    // and delete reminder use cases are shared.
                    case 10: {
                        return new reminder.ExpenseReminderViewModel(
                                getSavedStateHandle(impl),
                                getExpenseTaskListUseCase(impl),
                                getReminderRecordUseCase(impl),
                                RepositoryModule.inspectionHelper(module),
                                getAddReminderUseCase(impl),
                                getEditReminderUseCase(impl),
                                getDeleteReminderUseCase(impl));
                    }
                    // Mirrors case 10 with getServiceTaskListUseCase in place of the expense task
                    // list. A change to one reminder view model's constructor usually needs the
                    // same change here.
                    case 11: {
                        return new reminder.ServiceReminderViewModel(
                                getSavedStateHandle(impl),
                                getServiceTaskListUseCase(impl),
                                getReminderRecordUseCase(impl),
                                RepositoryModule.inspectionHelper(module),
                                getAddReminderUseCase(impl),
                                getEditReminderUseCase(impl),
                                getDeleteReminderUseCase(impl));
                    }
                    // The asset-barcode view model receives issueRepositoryProvider(module)
                    // without get(), as the module returns it. The vehicle repository is likewise
                    // passed directly, whereas imageLoaderProvider is unwrapped in other cases.
                    case 18: {
                        return new AssetBarcodeViewModel(
                                getVehicleByVinUseCase(impl),
                                getBarcodeScanUseCase(impl),
                                RepositoryModule.vehicleRepository(module),
                                getPartModificationUseCase(impl),
                                RepositoryModule.issueRepositoryProvider(module));
                    }
                    // Needs only the saved-state handle and the barcode-scan use case, the same
                    // use case that case 18 passes.
                    case 19: {
                        return new inventory.BarcodeScanViewModel(
                                getSavedStateHandle(impl),
                                getBarcodeScanUseCase(impl));
                    }
                    // The part view model shares the inventory base URL, the image loader and the
                    // part-modification use case with case 9, and adds the three batch use cases.
                    case 20: {
                        return new PartViewModel(
                                getSavedStateHandle(impl),
                                getInventoryBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getPartModificationUseCase(impl),
                                getBatchLocationsUseCase(impl),
                                getBatchListUseCase(impl),
                                getBatchModificationUseCase(impl));
                    }
                    // The device view model uses the application context, the organisation and
                    // device repositories, two odometer use cases and the image loader.
                    case 21: {
                        return new device.DeviceViewModel(
                                getSavedStateHandle(impl),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                RepositoryModule.organisationRepository(module),
                                getOdometerUseCase(impl),
                                getOdometerHistoryUseCase(impl),
                                RepositoryModule.deviceRepository(module),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }
                    // The device-setup view model takes the same first five collaborators as case
                    // 21, then the vehicle repository and the registration use case, with the
                    // image loader last. Swapping the order of these arguments would not be caught
                    // if two of them share a type.
                    case 22: {
                        return new device.DeviceSetupViewModel(
                                getSavedStateHandle(impl),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                RepositoryModule.organisationRepository(module),
                                getOdometerUseCase(impl),
                                getOdometerHistoryUseCase(impl),
                                RepositoryModule.deviceRepository(module),
                                RepositoryModule.vehicleRepository(module),
                                getDeviceRegistrationUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }
                    // The dashboard-records view model combines the KPI, user-flag and
                    // dashboard-records use cases with the saved-state handle.
                    case 25: {
                        return new dashboard.DashboardRecordsViewModel(
                                getSavedStateHandle(impl),
                                getDashboardKpiUseCase(impl),
                                getVehicleUserFlagUseCase(impl),
                                getRecordsForDashboardUseCase(impl));
                    }
                    // The expense-record view model goes through its factory and then
                    // injectExpenseRecordViewModel, with the alias used for the handle and for the
                    // injection.
                    case 27: {
                        UseCaseComponentImpl component = impl;
                        return injectExpenseRecordViewModel(
                                component,
                                expense.ExpenseRecordViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getExpenseTaskListUseCase(impl),
                                        getExpenseTypesUseCase(impl)));
                    }
                    // The fault-code list view model takes the fault-code use case and the batches
                    // repository provider, passed without get().
                    case 30: {
                        return new faultcodelist.FaultCodeListViewModel(
                                getFaultCodeUseCase(impl),
                                RepositoryModule.batchesRepositoryProvider(module));
                    }
                    // The paged list view models in this switch follow one shape: a paged use case
                    // plus getUserInfoUseCase. Here the paged use case loads fill-ups.
                    case 31: {
                        return new fillup.FillUpListViewModel(
                                getPagedFillUpsUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // Takes only the inspection-forms use case, with no saved-state handle, so
                    // nothing restores it from navigation arguments.
                    case 33: {
                        return new inspection.viewmodel.InspectionFormListViewModel(
                                getInspectionFormsUseCase(impl));
                    }
                    // Paged inspection schedules with user info, following the same shape as case
                    // 31.
                    case 34: {
                        return new inspectionschedule.InspectionScheduleListViewModel(
                                getPagedInspectionSchedulesUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // Paged inspection submissions with user info, following the same shape as
                    // case 31.
                    case 35: {
                        return new screens.inspection.inspectionSubmission.InspectionSubmissionListViewModel(
                                getPagedInspectionSubmissionsUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // The smallest case in the switch: the report view model depends only on the
                    // vehicle-report use case.
                    case 37: {
                        return new report.ReportViewModel(getVehicleReportUseCase(impl));
                    }
                    // The main-auth view model is built through its factory with the context, the
                    // work manager and the data store, each unwrapped with get(). The issue and
                    // batches repository providers are passed as they are. It is then
                    // member-injected, so the factory's argument order must be kept exactly when
                    // use cases change.
                    case 40: {
                        return injectMainAuthViewModel(
                                impl,
                                auth.MainAuthViewModelFactory.newInstance(
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                        getSignInWithGoogleUseCase(impl),
                                        getWorkerObserverUseCase(impl),
                                        RepositoryModule.workManager(module)
                                                .get(),
                                        RepositoryModule.issueRepositoryProvider(module),
                                        getSignOutUseCase(impl),
                                        getLoginUseCase(impl),
                                        getUserBaseUrlUseCase(impl),
                                        getDefaultsUseCase(impl),
                                        getActiveTripUseCase(impl),
                                        getGoogleAuthUseCase(impl),
                                        getPaymentUseCase(impl),
                                        getGroupsTreeUseCase(impl),
                                        RepositoryModule.batchesRepositoryProvider(module),
                                        getCheckRecordExistsUseCase(impl),
                                        RepositoryModule.dataStore(module).get(),
                                        getFeedbackUseCase(impl)));
                    }
                    // The dashboard-home view model is built by its factory from the subscription,
                    // user-flag and dashboard-payment use cases, then member-injected through the
                    // alias.
                    case 41: {
                        UseCaseComponentImpl component = impl;
                        return injectDashboardHomeViewModel(
                                component,
                                dashboard.DashboardHomeViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getSubscriptionStatusUseCase(impl),
                                        getUserFlagsUseCase(impl),
                                        getDashboardPaymentUseCase(impl)));
                    }
                    // The location view model depends only on the parts-category repository from
                    // its provider's get().
                    case 43: {
                        return new LocationViewModel(
                                RepositoryModule.partsCategoryRepository(module).get());
                    }
                    // Paged expense reminders with user info, following the same shape as case 31.
                    case 45: {
                        return new reminder.ExpenseReminderListViewModel(
                                getPagedExpenseRemindersUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // Paged service reminders with user info, following the same shape as case 31.
                    case 46: {
                        return new reminder.ServiceReminderListViewModel(
                                getPagedServiceRemindersUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // The service-parts view model is built from its factory and then passed to
                    // injectServicePartsViewModel.
                    case 49: {
                        UseCaseComponentImpl component = impl;
                        return injectServicePartsViewModel(
                                component,
                                service.ServicePartsViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getServicePartsUseCase(impl)));
                    }
                    // Edits a service task through its factory. It shares
                    // getServiceTaskListUseCase and getServiceTaskUseCase with case 51, so a
                    // change to either use case affects both screens.
                    case 50: {
                        UseCaseComponentImpl component = impl;
                        return injectServiceTaskEditViewModel(
                                component,
                                ServiceTaskEditViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getServiceTaskListUseCase(impl),
                                        getServiceTaskUseCase(impl)));
                    }
                    // The service-task list needs paging, single-task, update and delete use cases
                    // plus user info. The update and delete use cases are passed here only, not to
                    // the edit view model.
                    case 51: {
                        return new service.ServiceTaskListViewModel(
                                getPagedServiceTasksUseCase(impl),
                                getServiceTaskListUseCase(impl),
                                getServiceTaskUseCase(impl),
                                getUpdateServiceTaskUseCase(impl),
                                getDeleteServiceTaskUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
                    // The login view model is built through its factory with the Google sign-in
                    // client and the work manager, both from a provider's get(), and then
                    // member-injected through the alias.
                    case 53: {
                        UseCaseComponentImpl component = impl;
                        return injectLoginViewModel(
                                component,
                                login.LoginViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getUserInfoUseCase(impl),
                                        getWorkerObserverUseCase(impl),
                                        RepositoryModule.googleSignInClientProvider(module)
                                                .get(),
                                        getLoginWithEmailUseCase(impl),
                                        getLoginWithGoogleUseCase(impl),
                                        RepositoryModule.workManager(module).get(),
                                        getResetPasswordUseCase(impl),
                                        getSendResetMailUseCase(impl),
                                        getSignOutUseCase(impl)));
                    }
                    // The sign-up view model passes the session repository as the module returns
                    // it, and the image loader unwrapped with get(). The application context sits
                    // between the network use case and those two.
                    case 54: {
                        UseCaseComponentImpl component = impl;
                        return injectSignUpViewModel(
                                component,
                                signup.SignUpViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getUserInfoUseCase(impl),
                                        getWorkerObserverUseCase(impl),
                                        getSignUpPossibleUseCase(impl),
                                        RepositoryModule.googleSignInClientProvider(module)
                                                .get(),
                                        getSignUpWithEmailPasswordUseCase(impl),
                                        getSignUpWithGoogleUseCase(impl),
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(RepositoryModule.appContext(module)),
                                        getNetworkUseCase(impl),
                                        RepositoryModule.sessionRepository(module),
                                        RepositoryModule.imageLoaderProvider(module)
                                                .get()));
                    }
                    // Cases 57, 58 and 64 share one shape: the saved-state handle plus Moshi from
                    // the module provider's get().
                    case 57: {
                        return new user.UserInvitationViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }
                    // Same arguments as case 57, in the same order.
                    case 58: {
                        return new user.ResendOtpViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }
                    // Cases 59 to 61 build the three dialog view models from identical arguments:
                    // the record-operations use case, the user base URL and the image loader. They
                    // differ only in the class constructed.
                    case 59: {
                        return new dialogs.ConfirmationViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }
                    // Same collaborators as case 59.
                    case 60: {
                        return new dialogs.DeletePermanentlyViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }
                    // Same collaborators as case 59.
                    case 61: {
                        return new dialogs.MergeViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }
                    // The vehicle AI view model gets the AI repository from a provider's get(), as
                    // case 0 does, plus the vehicle AI use case.
                    case 63: {
                        return new vehicle.VehicleAiViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.aiRepositoryProvider(module).get(),
                                getVehicleAiUseCase(impl));
                    }
                    // Same arguments as case 57, in the same order.
                    case 64: {
                        return new vehicle.PreviewVehicleViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }
                    // The scan-device view model combines paged vehicles, the vehicle base URL,
                    // all groups, valid groups, the image loader and the parts-category
                    // repository. The all-groups and valid-groups use cases come in that order,
                    // split by the image loader.
                    case 65: {
                        return new device.ScanDeviceViewModel(
                                getSavedStateHandle(impl),
                                getPagedVehiclesUseCase(impl),
                                getVehicleBaseUrlUseCase(impl),
                                getAllGroupsUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getValidGroupsUseCase(impl),
                                RepositoryModule.partsCategoryRepository(module).get());
                    }
                    // The scan-vehicle view model shares paging, the base URL and the image loader
                    // with case 65, and adds the purchase-state use case in place of the group use
                    // cases.
                    case 66: {
                        return new vehicle.ScanVehicleViewModel(
                                getSavedStateHandle(impl),
                                getPagedVehiclesUseCase(impl),
                                getVehicleBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getPurchaseStateUseCase(impl));
                    }
                    // The work-order list view model takes the saved-state handle, the work-order
                    // number use case and user info.
                    case 67: {
                        return new workorder.WorkOrderListViewModel(
                                getSavedStateHandle(impl),
                                getWorkOrderNumberUseCase(impl),
                                getUserInfoUseCase(impl));
                    }
        }
      }
    }
  }

  /**
   * Holds what is scoped to one activity: the view-model key map and the activity's member
   * injection.
   */
  private static final class ActivityCImpl {
        // Keys of every view model that can be created for this activity.
        @Override
        public Map getViewModelKeys() {
            // Builds the map on every call. Each entry pairs a key class's key field with the
            // value that class's key module returns from provide(). builderWithExpectedSize(68)
            // only presizes the builder, so adding or removing entries does not require changing
            // it. buildOrThrow() throws IllegalArgumentException when two entries share a key, so
            // a duplicate fails whenever this method is called instead of one entry silently
            // replacing the other.
            return dagger.internal.LazyClassKeyMap.of(
                    com.google.common.collect.ImmutableMap.builderWithExpectedSize(68)
                            .put(receipt.ReceiptUploadKey.key, receipt.ReceiptUploadKeyModule.provide())
                            .put(inventory.PartsBatchKey.key, inventory.PartsBatchKeyModule.provide())
                            .put(expense.ExpenseKey.key, expense.ExpenseKeyModule.provide())
                            .put(fillup.FillUpKey.key, fillup.FillUpKeyModule.provide())
                            .put(trip.IncomeRecordKey.key, trip.IncomeRecordKeyModule.provide())
                            .put(inspection.InspectionKey.key, inspection.InspectionKeyModule.provide())
                            .put(inspectionschedule.InspectionScheduleKey.key,
                                    inspectionschedule.InspectionScheduleKeyModule.provide())
                            .put(screens.inspection.inspectionSubmission.InspectionSubmissionKey.key,
                                    screens.inspection.inspectionSubmission.InspectionSubmissionKeyModule.provide())
                            .put(issue.IssueKey.key, issue.IssueKeyModule.provide())
                            .put(inventory.PartDetailKey.key, inventory.PartDetailKeyModule.provide())
                            .put(reminder.ExpenseReminderKey.key, reminder.ExpenseReminderKeyModule.provide())
                            .put(reminder.ServiceReminderKey.key, reminder.ServiceReminderKeyModule.provide())
                            .put(sem.SemKey.key, sem.SemKeyModule.provide())
                            .put(service.ServiceKey.key, service.ServiceKeyModule.provide())
                            .put(trip.TripKey.key, trip.TripKeyModule.provide())
                            .put(user.UserKey.key, user.UserKeyModule.provide())
                            .put(vehicle.VehicleDetailKey.key, vehicle.VehicleDetailKeyModule.provide())
                            .put(workorder.WorkOrderKey.key, workorder.WorkOrderKeyModule.provide())
                            .put(assetbarcode.AssetBarcodeKey.key, assetbarcode.AssetBarcodeKeyModule.provide())
                            .put(inventory.BarcodeScanKey.key, inventory.BarcodeScanKeyModule.provide())
                            .put(inventory.PartKey.key, inventory.PartKeyModule.provide())
                            .put(device.DeviceKey.key, device.DeviceKeyModule.provide())
                            .put(device.DeviceSetupKey.key, device.DeviceSetupKeyModule.provide())
                            .put(dashboard.DashboardKey.key, dashboard.DashboardKeyModule.provide())
                            .put(timesheet.DailyTimeSheetKey.key, timesheet.DailyTimeSheetKeyModule.provide())
                            .put(dashboard.DashboardRecordsKey.key, dashboard.DashboardRecordsKeyModule.provide())
                            .put(documentrenewal.DocumentRenewalKey.key,
                                    documentrenewal.DocumentRenewalKeyModule.provide())
                            .put(expense.ExpenseRecordKey.key, expense.ExpenseRecordKeyModule.provide())
                            .put(expense.ExpenseListKey.key, expense.ExpenseListKeyModule.provide())
                            .put(faultcodedetail.FaultCodeDetailKey.key, faultcodedetail.FaultCodeDetailKeyModule.provide())
                            .put(faultcodelist.FaultCodeListKey.key, faultcodelist.FaultCodeListKeyModule.provide())
                            .put(fillup.FillUpListKey.key, fillup.FillUpListKeyModule.provide())
                            .put(groups.GroupsKey.key, groups.GroupsKeyModule.provide())
                            .put(inspection.InspectionFormListKey.key, inspection.InspectionFormListKeyModule.provide())
                            .put(inspectionschedule.InspectionScheduleListKey.key,
                                    inspectionschedule.InspectionScheduleListKeyModule.provide())
                            .put(screens.inspection.inspectionSubmission.InspectionSubmissionListKey.key,
                                    screens.inspection.inspectionSubmission.InspectionSubmissionListKeyModule.provide())
                            .put(tasks.InspectionTaskKey.key, tasks.InspectionTaskKeyModule.provide())
                            .put(report.ReportKey.key, report.ReportKeyModule.provide())
                            .put(inventory.InventoryListingKey.key, InventoryListingKeyModule.provide())
                            .put(issue.IssueListKey.key, issue.IssueListKeyModule.provide())
                            .put(auth.MainAuthKey.key, auth.MainAuthKeyModule.provide())
                            .put(dashboard.DashboardHomeKey.key, dashboard.DashboardHomeKeyModule.provide())
                            .put(organisation.OrganisationKey.key, organisation.OrganisationKeyModule.provide())
                            .put(inventory.LocationKey.key, inventory.LocationKeyModule.provide())
                            .put(subscription.SubscriptionKey.key, subscription.SubscriptionKeyModule.provide())
                            .put(reminder.ExpenseReminderListKey.key, reminder.ExpenseReminderListKeyModule.provide())
                            .put(reminder.ServiceReminderListKey.key, reminder.ServiceReminderListKeyModule.provide())
                            .put(sem.SemListKey.key, sem.SemListKeyModule.provide())
                            .put(sem.SemFilterKey.key, sem.SemFilterKeyModule.provide())
                            .put(ServicePartsKey.key, service.ServicePartsKeyModule.provide())
                            .put(service.ServiceTaskEditKey.key, service.ServiceTaskEditKeyModule.provide())
                            .put(service.ServiceTaskListKey.key, ServiceTaskListKeyModule.provide())
                            .put(advertisement.AppBarKey.key, advertisement.AppBarKeyModule.provide())
                            .put(login.LoginKey.key, login.LoginKeyModule.provide())
                            .put(signup.SignUpKey.key, signup.SignUpKeyModule.provide())
                            .put(auth.SyncStatusKey.key, auth.SyncStatusKeyModule.provide())
                            .put(trip.TripListKey.key, trip.TripListKeyModule.provide())
                            .put(user.UserInvitationKey.key, user.UserInvitationKeyModule.provide())
                            .put(user.ResendOtpKey.key, user.ResendOtpKeyModule.provide())
                            .put(dialogs.ConfirmationKey.key, dialogs.ConfirmationKeyModule.provide())
                            .put(dialogs.DeletePermanentlyKey.key, dialogs.DeletePermanentlyKeyModule.provide())
                            .put(dialogs.MergeKey.key, dialogs.MergeKeyModule.provide())
                            .put(user.UserListKey.key, user.UserListKeyModule.provide())
                            .put(vehicle.VehicleAiKey.key, vehicle.VehicleAiKeyModule.provide())
                            .put(vehicle.PreviewVehicleKey.key, vehicle.PreviewVehicleKeyModule.provide())
                            .put(device.ScanDeviceKey.key, device.ScanDeviceKeyModule.provide())
                            .put(vehicle.ScanVehicleKey.key, vehicle.ScanVehicleKeyModule.provide())
                            .put(workorder.WorkOrderListKey.key, workorder.WorkOrderListKeyModule.provide())
                            .buildOrThrow());
        }


            /**
             * Sets the activity's fill-up repository from the module's provider. get() is called
             * at injection time, so the activity keeps whatever that provider returns at that
             * moment.
             */
            MainActivityComposeInjector.injectFillupRepository(
                    instance,
                    module.fillupRepositoryProvider.get());
  }

  // From app/di/AppComponent.3 to .6: member injection of view models with a preference manager,
  // session manager, resource helper or nav controller, members the current view models do not have.
  private static final class ViewModelMembers {
    /**
     * Sets only the preference manager, cast from a raw provider, and returns the same instance
     * for chaining.
     */
    private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
      DashboardViewModelInjector.injectPreferenceManager(instance, (PreferenceManager) repositoryModule.preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets the preference manager before the navigation controller. Both come from raw providers,
     * and a wrong type fails at its cast before that setter runs.
     */
    private ServicePartScanViewModel injectServicePartScanViewModel(ServicePartScanViewModel instance) {
      ServicePartScanInjector.injectPreferenceManager(instance, (PreferenceManager) repositoryModule.preferenceManagerProvider.get());
      ServicePartScanInjector.injectActivityNavController(instance, (ActivityNavController) repositoryModule.activityNavControllerProvider.get());
      return instance;
    }

    /**
     * Sets only the preference manager and returns the same instance.
     */
    private SemPromptViewModel injectSemPromptViewModel(SemPromptViewModel instance) {
      SemPromptInjector.injectPreferenceManager(instance, (PreferenceManager) repositoryModule.preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Sets navigation first, then the session manager, then the resource helper. If the session
     * cast fails, navigation is already set and the resource helper is not.
     */
    private PartDetailViewModel injectPartDetailViewModel(PartDetailViewModel instance) {
      PartDetailInjector.injectActivityNavController(instance, (ActivityNavController) repositoryModule.activityNavControllerProvider.get());
      PartDetailInjector.injectSessionManager(instance, (SessionManager) repositoryModule.sessionManagerProvider.get());
      PartDetailInjector.injectResourceHelper(instance, (ResourceHelper) repositoryModule.resourceHelperProvider.get());
      return instance;
    }

    /**
     * Sets only the navigation controller and returns the instance unchanged otherwise.
     */
    private AiCameraViewModel injectAiCameraViewModel(AiCameraViewModel instance) {
      AiCameraInjector.injectActivityNavController(instance, (ActivityNavController) repositoryModule.activityNavControllerProvider.get());
      return instance;
    }

    /**
     * Sets the preference manager and then the navigation controller, in the same order as the
     * service-part scan injection.
     */
    private ExpenseTaskViewModel injectExpenseTaskViewModel(ExpenseTaskViewModel instance) {
      ExpenseTaskInjector.injectPreferenceManager(instance, (PreferenceManager) repositoryModule.preferenceManagerProvider.get());
      ExpenseTaskInjector.injectActivityNavController(instance, (ActivityNavController) repositoryModule.activityNavControllerProvider.get());
      return instance;
    }

        /**
         * The static helpers from here on take the component explicitly, forward to its inject
         * method and return that method's result. Callers can reach member injection without
         * holding the component's private methods, as long as they pass in the component.
         */
        static app.aicamera.AiCameraViewModel accessInjectAiCameraViewModel(UseCaseComponentImpl component, app.aicamera.AiCameraViewModel instance) {
            return component.injectAiCameraViewModel(instance);
        }

        /**
         * Forwards to the component's part-detail injection and returns its result.
         */
        static app.inventory.batch.PartDetailViewModel accessInjectPartDetailViewModel(UseCaseComponentImpl component, app.inventory.batch.PartDetailViewModel instance) {
            return component.injectPartDetailViewModel(instance);
        }

        /**
         * Forwards to the component's expense-task injection and returns its result.
         */
        static expense.viewmodel.ExpenseTaskViewModel accessInjectExpenseTaskViewModel(UseCaseComponentImpl component, expense.viewmodel.ExpenseTaskViewModel instance) {
            return component.injectExpenseTaskViewModel(instance);
        }

        /**
         * Forwards to the component's dashboard injection and returns its result.
         */
        static app.auth.ui.DashboardViewModel accessInjectDashboardViewModel(UseCaseComponentImpl component, app.auth.ui.DashboardViewModel instance) {
            return component.injectDashboardViewModel(instance);
        }

        /**
         * Forwards to the component's SEM prompt injection and returns its result.
         */
        static app.dashboard2.SemPromptViewModel accessInjectSemPromptViewModel(UseCaseComponentImpl component, app.dashboard2.SemPromptViewModel instance) {
            return component.injectSemPromptViewModel(instance);
        }

        /**
         * Uses the apply naming but works like the access helpers above: one forward call, whose
         * result is returned.
         */
        static ServicePartScanViewModel applyServicePartScanViewModelInjection(UseCaseComponentImpl component, ServicePartScanViewModel viewModel) {
            return component.injectServicePartScanViewModel(viewModel);
        }


        /**
         * Forwards to the component's injectServiceHelper and returns whatever it gives back.
         */
        static ServiceTaskViewModel applyServiceTaskViewModelInjection(UseCaseComponentImpl component, ServiceTaskViewModel viewModel) {
            return component.injectServiceHelper(viewModel);
        }


        /**
         * Forwards to the component's injectActivityNavigation and returns its result.
         */
        static AuthViewModel applyAuthViewModelInjection(UseCaseComponentImpl component, AuthViewModel viewModel) {
            return component.injectActivityNavigation(viewModel);
        }


        /**
         * Forwards to the component's injectFragmentNavigation and returns its result.
         */
        static SignUpViewModel applySignUpViewModelInjection(UseCaseComponentImpl component, SignUpViewModel viewModel) {
            // SignUpViewModel goes through injectFragmentNavigation. The returned
            // object is what the helper gives back for the passed view model.
            return component.injectFragmentNavigation(viewModel);
        }
  }
}
