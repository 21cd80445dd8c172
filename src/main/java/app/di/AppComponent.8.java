package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;

import fendanix.FendaNixViewModel;

import expense.viewmodel.ExpenseListViewModel;

import inventory.InventoryListingKeyModule;
import inventory.LocationViewModel;
import inventory.PartViewModel;

import java.util.Map;

import mainactivity.MainActivityComposeInjector;
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose;

import service.ServicePartsKey;
import service.ServiceTaskEditViewModelFactory;
import service.ServiceTaskListKeyModule;

public abstract class AppComponent {

    /**
     * One instance is built per SavedStateHandle and lifecycle pair by GatewayFactory.build. Every
     * view model created through it receives that same handle via getSavedStateHandle. The
     * provider fields belong to this instance, not to the activity.
     */
    private static final class UseCaseComponentImpl extends BaseComponent {

        private final UseCaseComponentImpl self = this;

        private final ParentComponent parent;

        private final SavedStateHandle savedStateHandle;

        private injection.Provider receiptUploadViewModelProvider;

        private injection.Provider partsBatchViewModelProvider;

        private injection.Provider expenseViewModelProvider;

        private injection.Provider fillUpViewModelProvider;

        private injection.Provider incomeRecordViewModelProvider;

        private injection.Provider inspectionViewModelProvider;

        private injection.Provider inspectionScheduleViewModelProvider;

        private injection.Provider renviToViewModelProvider;

        private injection.Provider issueViewModelProvider;

        private injection.Provider partDetailViewModelProvider;

        private injection.Provider expenseReminderViewModelProvider;

        private injection.Provider serviceReminderViewModelProvider;

        private injection.Provider semViewModelProvider;

        private injection.Provider serviceViewModelProvider;

        private injection.Provider tripViewModelProvider;

        private injection.Provider userViewModelProvider;

        private injection.Provider vehicleDetailViewModelProvider;

        private injection.Provider workOrderViewModelProvider;

        private injection.Provider fendaNixViewModelProvider;

        private injection.Provider barcodeScanViewModelProvider;

        private injection.Provider partViewModelProvider;

        private injection.Provider deviceViewModelProvider;

        private injection.Provider deviceSetupViewModelProvider;

        private injection.Provider dashboardViewModelProvider;

        private injection.Provider dailyTimeSheetViewModelProvider;

        private injection.Provider dashboardRecordsViewModelProvider;

        private injection.Provider belveTraViewModelProvider;

        private injection.Provider expenseListViewModelProvider;

        private injection.Provider mivoNoViewModelProvider;

        private injection.Provider faultCodeListViewModelProvider;

        private injection.Provider fillUpListViewModelProvider;

        private injection.Provider groupsViewModelProvider;

        private injection.Provider dalvoVoViewModelProvider;

        private injection.Provider inspectionScheduleListViewModelProvider;

        private injection.Provider renviToListViewModelProvider;

        private injection.Provider inspectionTaskViewModelProvider;

        private injection.Provider reportViewModelProvider;

        private injection.Provider inventoryListingViewModelProvider;

        private injection.Provider issueListViewModelProvider;

        private injection.Provider mainAuthViewModelProvider;

        private injection.Provider dashboardHomeViewModelProvider;

        private injection.Provider organisationViewModelProvider;

        private injection.Provider locationViewModelProvider;

        private injection.Provider subscriptionViewModelProvider;

        private injection.Provider expenseReminderListViewModelProvider;

        private injection.Provider serviceReminderListViewModelProvider;

        private injection.Provider semListViewModelProvider;

        private injection.Provider semFilterViewModelProvider;

        private injection.Provider servicePartsViewModelProvider;

        private injection.Provider serviceTaskEditViewModelProvider;

        private injection.Provider serviceTaskListViewModelProvider;

        private injection.Provider appBarViewModelProvider;

        private injection.Provider loginViewModelProvider;

        private injection.Provider signUpViewModelProvider;

        private injection.Provider syncStatusViewModelProvider;

        private injection.Provider tripListViewModelProvider;

        private injection.Provider userInvitationViewModelProvider;

        private injection.Provider resendOtpViewModelProvider;

        private injection.Provider confirmationViewModelProvider;

        private injection.Provider deletePermanentlyViewModelProvider;

        private injection.Provider mergeViewModelProvider;

        private injection.Provider userListViewModelProvider;

        private injection.Provider vehicleAiViewModelProvider;

        private injection.Provider previewVehicleViewModelProvider;

        private injection.Provider scanDeviceViewModelProvider;

        private injection.Provider scanVehicleViewModelProvider;

        private injection.Provider workOrderListViewModelProvider;

        /**
         * A single provider class serves all view models of the owning component, choosing what to
         * build by its integer id. The module and component it holds supply every repository and
         * use case the cases need.
         */
        private static final class SwitchingProvider implements injection.Provider {

            private final RepositoryModule module;

            private final UseCaseComponentImpl impl;

            private final int id;

            // Creates the view model selected by this provider's id.
            @Override
            public Object get() {
                // Each call to get() runs its case again, and nothing here caches the result.
                // Callers that need one instance per scope must hold on to what they receive. The
                // id is fixed at construction and picks exactly one case.
                switch (id) {
                    case 0: {
                        // Built through its factory and then passed to
                        // injectReceiptUploadViewModel before returning. Cases 9, 27, 40, 41, 49,
                        // 50, 53 and 54 follow the same two-step pattern. Returning the factory
                        // result directly would skip the inject step for these view models.
                        return injectReceiptUploadViewModel(
                                impl,
                                receipt.ReceiptUploadViewModelFactory.newInstance(
                                        appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                        getSavedStateHandle(impl),
                                        RepositoryModule.aiRepositoryProvider(module)
                                                .get(),
                                        RepositoryModule.imageLoaderProvider(module)
                                                .get()));
                    }

                    case 1: {
                        // Takes no factory or inject step. Its part, batch and location use cases
                        // all come from this component.
                        return new app.inventory.batch.PartsBatchViewModel(
                                getSavedStateHandle(impl),
                                getPartModificationUseCase(impl),
                                getInventoryBaseUrlUseCase(impl),
                                getBatchModificationUseCase(impl),
                                getBatchLocationsUseCase(impl));
                    }

                    case 2: {
                        // The trip calculator comes straight from the module. All other
                        // collaborators are use cases resolved through this component.
                        return new expense.viewmodel.ExpenseViewModel(
                                getSavedStateHandle(impl),
                                getExpenseBaseUrlUseCase(impl),
                                RepositoryModule.tripCalculator(module),
                                getExpenseTaskListUseCase(impl),
                                getExpenseTypesUseCase(impl),
                                getAddExpenseUseCase(impl),
                                getEditExpenseUseCase(impl),
                                getDeleteExpenseUseCase(impl),
                                getCheckTripUseCase(impl));
                    }

                    case 3: {
                        // The batches repository is passed as returned by the module, without
                        // get(), unlike moshi, which is resolved before the constructor runs.
                        return new app.fillup2.FillUpViewModel(
                                getSavedStateHandle(impl),
                                getFillUpBaseUrlUseCase(impl),
                                getAddFillUpUseCase(impl),
                                getEditFillUpUseCase(impl),
                                getDeleteFillUpUseCase(impl),
                                RepositoryModule.tripDistanceHelper(module),
                                getPreviousFillUpUseCase(impl),
                                getCheckTripUseCase(impl),
                                RepositoryModule.batchesRepositoryProvider(module),
                                RepositoryModule.moshi(module).get());
                    }

                    case 4: {
                        return new app.income.IncomeRecordViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.incomeRecordHelper(module),
                                getAddIncomeRecordUseCase(impl),
                                getEditIncomeRecordUseCase(impl),
                                getDeleteIncomeRecordUseCase(impl));
                    }

                    case 5: {
                        return new inspection.InspectionViewModel(
                                getSavedStateHandle(impl),
                                getInspectionTasksUseCase(impl),
                                getDalvoVoUseCase(impl),
                                getAddDalvoVoUseCase(impl),
                                getEditDalvoVoUseCase(impl),
                                getDeleteDalvoVoUseCase(impl));
                    }

                    case 6: {
                        return new app.inspection.schedule2.InspectionScheduleViewModel(
                                getSavedStateHandle(impl),
                                getInspectionFormsUseCase(impl),
                                getInspectionScheduleUseCase(impl),
                                RepositoryModule.inspectionHelper(module),
                                getAddInspectionScheduleUseCase(impl),
                                getEditInspectionScheduleUseCase(impl),
                                getDeleteInspectionScheduleUseCase(impl));
                    }

                    case 7: {
                        return new inspection.paging.RenviToViewModel(
                                getSavedStateHandle(impl),
                                getRenviToUseCase(impl),
                                getInspectionFormsUseCase(impl),
                                getInspectionBaseUrlUseCase(impl),
                                getAddRenviToUseCase(impl),
                                getEditRenviToUseCase(impl),
                                getDeleteRenviToUseCase(impl));
                    }

                    case 8: {
                        return new issue.IssueViewModel(
                                getSavedStateHandle(impl),
                                appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                getIssueBaseUrlUseCase(impl),
                                getIssueRecordUseCase(impl),
                                getAddIssueUseCase(impl),
                                getEditIssueUseCase(impl),
                                getValidateIssueUseCase(impl),
                                getCloseIssueUseCase(impl),
                                getDeleteIssueUseCase(impl),
                                RepositoryModule.moshi(module).get());
                    }

                    case 9: {
                        // component and impl refer to the same instance, so the handle and the use
                        // cases come from one component either way. The same holds for cases 27,
                        // 41, 49, 50, 53 and 54.
                        UseCaseComponentImpl component = impl;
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
                                        appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module))));
                    }

                    case 10: {
                        // Cases 10 and 11 differ only in the second argument. Expense reminders
                        // take the expense task list and service reminders take the service task
                        // list, while the reminder record, helper and add, edit and delete use
                        // cases are the same.
                        return new reminder.ExpenseReminderViewModel(
                                getSavedStateHandle(impl),
                                getExpenseTaskListUseCase(impl),
                                getReminderRecordUseCase(impl),
                                RepositoryModule.inspectionHelper(module),
                                getAddReminderUseCase(impl),
                                getEditReminderUseCase(impl),
                                getDeleteReminderUseCase(impl));
                    }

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

                    case 12: {
                        return new sem.viewmodel.SemViewModel(
                                getSavedStateHandle(impl),
                                getSemRecordUseCase(impl),
                                getAddSemUseCase(impl),
                                getEditSemUseCase(impl),
                                getDeleteSemUseCase(impl),
                                getIntegrationUseCase(impl),
                                getPreviousRecordBeforeSemUseCase(impl),
                                RepositoryModule.batchesRepositoryProvider(module));
                    }

                    case 13: {
                        return new app.service.viewmodel.ServiceViewModel(
                                getSavedStateHandle(impl),
                                getServiceRecordUseCase(impl),
                                getServiceBaseUrlUseCase(impl),
                                getAddServiceUseCase(impl),
                                getEditServiceUseCase(impl),
                                getDeleteServiceUseCase(impl),
                                RepositoryModule.moshi(module).get());
                    }

                    case 14: {
                        // The data store and the application context both come from the module, so
                        // every trip view model shares them with the other consumers here.
                        return new app.income.TripViewModel(
                                getSavedStateHandle(impl),
                                appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                getNearestScheduledTripUseCase(impl),
                                getTripBaseUrlUseCase(impl),
                                getAddTripUseCase(impl),
                                getEditTripUseCase(impl),
                                getDeleteTripUseCase(impl),
                                RepositoryModule.dataStore(module).get(),
                                getTripWorkerUseCase(impl),
                                getOdometerUseCase(impl),
                                getOdometerByDateUseCase(impl));
                    }

                    case 15: {
                        return new app.userlist.UserViewModel(
                                getSavedStateHandle(impl),
                                getUserBaseUrlUseCase(impl),
                                getUserRecordUseCase(impl),
                                getUserVehiclesUseCase(impl),
                                RepositoryModule.issueRepositoryProvider(module),
                                getAddUserUseCase(impl),
                                getEditUserUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                RepositoryModule.moshi(module).get(),
                                getAllGroupsUseCase(impl),
                                getValidGroupsUseCase(impl));
                    }

                    case 16: {
                        return new ui.vehicle.viewmodel.VehicleDetailViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.organisationRepository(module),
                                RepositoryModule.vehicleRepository(module),
                                getVehicleBaseUrlUseCase(impl),
                                getUserVehiclesUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getAddVehicleUseCase(impl),
                                getEditVehicleUseCase(impl),
                                getDeleteVehicleUseCase(impl),
                                getAllGroupsUseCase(impl),
                                RepositoryModule.issueRepositoryProvider(module),
                                RepositoryModule.batchesRepositoryProvider(module),
                                getVehicleReportUseCase(impl),
                                getIntegrationInfoUseCase(impl),
                                getVehicleDetailsFromVinUseCase(impl),
                                RepositoryModule.moshi(module).get(),
                                getValidGroupsUseCase(impl));
                    }

                    case 17: {
                        return new app.workorder.WorkOrderViewModel(
                                getSavedStateHandle(impl),
                                getWorkOrderBaseUrlUseCase(impl),
                                getIssueBaseUrlUseCase(impl),
                                getWorkOrderNumberUseCase(impl),
                                getWorkOrderRecordUseCase(impl),
                                getServiceTaskListUseCase(impl),
                                getWorkOrderIssuesUseCase(impl),
                                getAddWorkOrderUseCase(impl),
                                getEditWorkOrderUseCase(impl),
                                getDeleteWorkOrderUseCase(impl),
                                getUpdateWorkOrderStatusUseCase(impl),
                                RepositoryModule.moshi(module).get());
                    }

                    case 18: {
                        // Built without a SavedStateHandle. Cases 26, 28, 30, 31, 33 to 38, 45,
                        // 46, 51, 52, 55 and 59 to 61 also take none, so those view models receive
                        // no state through the handle.
                        return new FendaNixViewModel(
                                getVehicleByVinUseCase(impl),
                                getBarcodeScanUseCase(impl),
                                RepositoryModule.vehicleRepository(module),
                                getPartModificationUseCase(impl),
                                RepositoryModule.issueRepositoryProvider(module));
                    }

                    case 19: {
                        return new inventory.BarcodeScanViewModel(
                                getSavedStateHandle(impl),
                                getBarcodeScanUseCase(impl));
                    }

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

                    case 21: {
                        return new device.DeviceViewModel(
                                getSavedStateHandle(impl),
                                appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                RepositoryModule.organisationRepository(module),
                                getOdometerUseCase(impl),
                                getOdometerHistoryUseCase(impl),
                                RepositoryModule.deviceRepository(module),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 22: {
                        return new device.DeviceSetupViewModel(
                                getSavedStateHandle(impl),
                                appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                RepositoryModule.organisationRepository(module),
                                getOdometerUseCase(impl),
                                getOdometerHistoryUseCase(impl),
                                RepositoryModule.deviceRepository(module),
                                RepositoryModule.vehicleRepository(module),
                                getDeviceRegistrationUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 23: {
                        return new app.dashboard2.DashboardViewModel(
                                getSavedStateHandle(impl),
                                getVisibleKpiUseCase(impl),
                                getUpdateKpiUseCase(impl));
                    }

                    case 24: {
                        return new app.timesheet.viewmodel.DailyTimeSheetViewModel(
                                getSavedStateHandle(impl),
                                getTimeSheetBaseUrlUseCase(impl),
                                getTimeSheetRecordUseCase(impl),
                                getAddTimeSheetUseCase(impl),
                                getDeleteTimeSheetUseCase(impl),
                                getNotifyTimeSheetUseCase(impl));
                    }

                    case 25: {
                        return new dashboard.DashboardRecordsViewModel(
                                getSavedStateHandle(impl),
                                getDashboardKpiUseCase(impl),
                                getVehicleUserFlagUseCase(impl),
                                getRecordsForDashboardUseCase(impl));
                    }

                    case 26: {
                        return new belvetra.BelveTraViewModel(
                                getPagedWeldeTraUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 27: {
                        UseCaseComponentImpl component = impl;
                        return injectExpenseRecordViewModel(
                                component,
                                expense.ExpenseRecordViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getExpenseTaskListUseCase(impl),
                                        getExpenseTypesUseCase(impl)));
                    }

                    case 28: {
                        return new ExpenseListViewModel(
                                getPagedExpensesUseCase(impl),
                                getExpenseTaskListUseCase(impl),
                                getExpenseTypesUseCase(impl),
                                getExpenseFilterUseCase(impl),
                                getBulkDeleteExpensesUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 29: {
                        return new mivono.viewmodel.MivoNoViewModel(
                                getSavedStateHandle(impl),
                                getMivoNoUseCase(impl),
                                getCreateIssueForMivoNoUseCase(impl));
                    }

                    case 30: {
                        return new faultcodelist.FaultCodeListViewModel(
                                getMivoNoUseCase(impl),
                                RepositoryModule.batchesRepositoryProvider(module));
                    }

                    case 31: {
                        return new fillup.FillUpListViewModel(
                                getPagedFillUpsUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 32: {
                        return new screens.tripgroups.GroupsViewModel(
                                getSavedStateHandle(impl),
                                getGroupsInHierarchyUseCase(impl),
                                getValidGroupsUseCase(impl));
                    }

                    case 33: {
                        return new inspection.viewmodel.DalvoVoViewModel(
                                getInspectionFormsUseCase(impl));
                    }

                    case 34: {
                        return new inspectionschedule.InspectionScheduleListViewModel(
                                getPagedInspectionSchedulesUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 35: {
                        return new renvito.RenviToListViewModel(
                                getPagedInspectionSubmissionsUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 36: {
                        return new inspection.viewmodel2.InspectionTaskViewModel(
                                getInspectionTasksUseCase(impl),
                                getAddTaskUseCase(impl),
                                getEditTaskUseCase(impl),
                                getDeleteTaskUseCase(impl));
                    }

                    case 37: {
                        return new report.ReportViewModel(getVehicleReportUseCase(impl));
                    }

                    case 38: {
                        return new app.inventory.batch.InventoryListingViewModel(
                                getPagedInventoryUseCase(impl),
                                getInventoryCountUseCase(impl),
                                getInventoryBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getPartModificationUseCase(impl));
                    }

                    case 39: {
                        return new app.issue.viewmodel.IssueListViewModel(
                                getSavedStateHandle(impl),
                                getPagedIssuesUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 40: {
                        // The largest dependency set of all the cases. Both the work manager and
                        // the data store are resolved with get() at creation time, while the issue
                        // and batches repositories are passed as returned.
                        return injectMainAuthViewModel(
                                impl,
                                auth.MainAuthViewModelFactory.newInstance(
                                        appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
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

                    case 42: {
                        return new organisation.OrganisationViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.organisationRepository(module),
                                getEditOrganisationUseCase(impl),
                                RepositoryModule.sessionRepository(module),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 43: {
                        // Depends only on the parts category repository, resolved with get(). Case
                        // 65 uses the same repository for device scanning.
                        return new LocationViewModel(
                                RepositoryModule.partsCategoryRepository(module).get());
                    }

                    case 44: {
                        return new subscription.SubscriptionViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.billingHelperProvider(module).get(),
                                getPaymentUseCase(impl),
                                getPurchaseStateUseCase(impl),
                                getSendSubscriptionUseCase(impl));
                    }

                    case 45: {
                        return new reminder.ExpenseReminderListViewModel(
                                getPagedExpenseRemindersUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 46: {
                        return new reminder.ServiceReminderListViewModel(
                                getPagedServiceRemindersUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 47: {
                        return new sem.viewmodel.SemListViewModel(
                                getSavedStateHandle(impl),
                                getPagedSemUseCase(impl),
                                getSubscriptionStatusUseCase(impl),
                                getUserInfoUseCase(impl),
                                getDefaultsUseCase(impl));
                    }

                    case 48: {
                        return new sem.viewmodel.SemFilterViewModel(
                                getSavedStateHandle(impl),
                                getPagedSemUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 49: {
                        UseCaseComponentImpl component = impl;
                        return injectServicePartsViewModel(
                                component,
                                service.ServicePartsViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getServicePartsUseCase(impl)));
                    }

                    case 50: {
                        UseCaseComponentImpl component = impl;
                        return injectServiceTaskEditViewModel(
                                component,
                                ServiceTaskEditViewModelFactory.newInstance(
                                        getSavedStateHandle(component),
                                        getServiceTaskListUseCase(impl),
                                        getServiceTaskUseCase(impl)));
                    }

                    case 51: {
                        return new service.ServiceTaskListViewModel(
                                getPagedServiceTasksUseCase(impl),
                                getServiceTaskListUseCase(impl),
                                getServiceTaskUseCase(impl),
                                getUpdateServiceTaskUseCase(impl),
                                getDeleteServiceTaskUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 52: {
                        // The only view model built with no collaborators at all.
                        return new app.appbar.AppBarViewModel();
                    }

                    case 53: {
                        UseCaseComponentImpl component = impl;
                        // Login and sign-up (case 54) both resolve the Google sign-in client with
                        // get() at creation time and share the user info, worker observer and
                        // sign-out style use cases from this component.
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
                                        appcontext.ContextProvider.provideContext(RepositoryModule.appContext(module)),
                                        getNetworkUseCase(impl),
                                        RepositoryModule.sessionRepository(module),
                                        RepositoryModule.imageLoaderProvider(module)
                                                .get()));
                    }

                    case 55: {
                        return new app.auth.ui.SyncStatusViewModel(
                                getQueueItemsEmptyUseCase(impl),
                                getExecuteSyncWorkerUseCase(impl),
                                getFileQueueItemsEmptyUseCase(impl),
                                getExecuteFileWorkerUseCase(impl),
                                getWorkerObserverUseCase(impl));
                    }

                    case 56: {
                        return new app.income.TripListViewModel(
                                getSavedStateHandle(impl),
                                getPagedTripsUseCase(impl),
                                getActiveTripUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    case 57: {
                        return new user.UserInvitationViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }

                    case 58: {
                        return new user.ResendOtpViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }

                    case 59: {
                        // Cases 59, 60 and 61 take the same three collaborators in the same order.
                        // Changing one signature without the others breaks the symmetry between
                        // the confirmation, delete and merge dialogs.
                        return new dialogs.ConfirmationViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 60: {
                        return new dialogs.DeletePermanentlyViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 61: {
                        return new dialogs.MergeViewModel(
                                getRecordOperationsUseCase(impl),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get());
                    }

                    case 62: {
                        return new app.userlist.UserListViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.userRepository(module),
                                getUserBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getUserCountUseCase(impl));
                    }

                    case 63: {
                        return new vehicle.VehicleAiViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.aiRepositoryProvider(module).get(),
                                getVehicleAiUseCase(impl));
                    }

                    case 64: {
                        return new vehicle.PreviewVehicleViewModel(
                                getSavedStateHandle(impl),
                                RepositoryModule.moshi(module).get());
                    }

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

                    case 66: {
                        return new vehicle.ScanVehicleViewModel(
                                getSavedStateHandle(impl),
                                getPagedVehiclesUseCase(impl),
                                getVehicleBaseUrlUseCase(impl),
                                RepositoryModule.imageLoaderProvider(module).get(),
                                getPurchaseStateUseCase(impl));
                    }

                    case 67: {
                        return new workorder.WorkOrderListViewModel(
                                getSavedStateHandle(impl),
                                getWorkOrderNumberUseCase(impl),
                                getUserInfoUseCase(impl));
                    }

                    // Reached only when the provider was built with an id outside 0 to 67. Adding
                    // a view model means adding a case with a new id, a key entry in
                    // getViewModelKeys, and wiring the provider to that id, or the first get()
                    // fails here.
                    default: {
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    private static final class ActivityCImpl extends ComponentBase {

        private final ActivityCImpl self = this;

        private final RepositoryModule module;

        private final ParentComponent parent;

        /**
         * Sets the image loader, data store, fill-up repository and activity nav controller on the
         * given activity, in that order, then returns the same instance.
         */
        private MainActivityCompose injectMainActivity(MainActivityCompose instance) {
            MainActivityComposeInjector.injectImageLoader(
                    instance,
                    RepositoryModule.imageLoaderProvider(module).get());
            MainActivityComposeInjector.injectDataStore(
                    instance,
                    RepositoryModule.dataStore(module).get());
            MainActivityComposeInjector.injectFillupRepository(
                    instance,
                    RepositoryModule.fillupRepositoryProvider(module).get());
            MainActivityComposeInjector.injectActivityNavController(
                    instance,
                    RepositoryModule.activityNavControllerProvider(module).get());
            return instance;
        }

        @Override
        public viewmodelfactory.ViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Pairs the full key map with a fresh builder bound to this activity's module and
            // parent. Each call therefore yields a factory that creates components for this
            // activity only.
            return viewmodelfactory.InternalFactoryFactoryCreator.newInstance(
                    getViewModelKeys(), new GatewayFactory(module, parent));
        }

        @Override
        public void inject(MainActivityCompose activity) {
            // The returned instance is the one passed in, so the result of injectMainActivity is
            // not needed here.
            injectMainActivity(activity);
        }

        // Keys of every view model that can be created for this activity.
        @Override
        public Map getViewModelKeys() {
            // The 68 entries here run in the same order as the switch cases 0 to 67 (receipt
            // upload first, work order list last). Keep the count, the list and the case ids in
            // step when adding or removing a view model.
            return injection.KeyMaps.of(
                    com.google.common.collect.C_2.d(68)
                            .f(receipt.ReceiptUploadKey.key, receipt.ReceiptUploadKeyModule.provide())
                            .f(inventory.PartsBatchKey.key, inventory.PartsBatchKeyModule.provide())
                            .f(expense.ExpenseKey.key, expense.ExpenseKeyModule.provide())
                            .f(fillup.FillUpKey.key, fillup.FillUpKeyModule.provide())
                            .f(trip.IncomeRecordKey.key, trip.IncomeRecordKeyModule.provide())
                            .f(inspection.InspectionKey.key, inspection.InspectionKeyModule.provide())
                            .f(inspectionschedule.InspectionScheduleKey.key,
                                    inspectionschedule.InspectionScheduleKeyModule.provide())
                            .f(renvito.RenviToKey.key,
                                    renvito.RenviToKeyModule.provide())
                            .f(issue.IssueKey.key, issue.IssueKeyModule.provide())
                            .f(inventory.PartDetailKey.key, inventory.PartDetailKeyModule.provide())
                            .f(reminder.ExpenseReminderKey.key, reminder.ExpenseReminderKeyModule.provide())
                            .f(reminder.ServiceReminderKey.key, reminder.ServiceReminderKeyModule.provide())
                            .f(sem.SemKey.key, sem.SemKeyModule.provide())
                            .f(service.ServiceKey.key, service.ServiceKeyModule.provide())
                            .f(trip.TripKey.key, trip.TripKeyModule.provide())
                            .f(user.UserKey.key, user.UserKeyModule.provide())
                            .f(vehicle.VehicleDetailKey.key, vehicle.VehicleDetailKeyModule.provide())
                            .f(workorder.WorkOrderKey.key, workorder.WorkOrderKeyModule.provide())
                            .f(fendanix.FendaNixKey.key, fendanix.FendaNixKeyModule.provide())
                            .f(inventory.BarcodeScanKey.key, inventory.BarcodeScanKeyModule.provide())
                            .f(inventory.PartKey.key, inventory.PartKeyModule.provide())
                            .f(device.DeviceKey.key, device.DeviceKeyModule.provide())
                            .f(device.DeviceSetupKey.key, device.DeviceSetupKeyModule.provide())
                            .f(dashboard.DashboardKey.key, dashboard.DashboardKeyModule.provide())
                            .f(timesheet.DailyTimeSheetKey.key, timesheet.DailyTimeSheetKeyModule.provide())
                            .f(dashboard.DashboardRecordsKey.key, dashboard.DashboardRecordsKeyModule.provide())
                            .f(belvetra.BelveTraKey.key,
                                    belvetra.BelveTraKeyModule.provide())
                            .f(expense.ExpenseRecordKey.key, expense.ExpenseRecordKeyModule.provide())
                            .f(expense.ExpenseListKey.key, expense.ExpenseListKeyModule.provide())
                            .f(mivono.MivoNoKey.key, mivono.MivoNoKeyModule.provide())
                            .f(faultcodelist.FaultCodeListKey.key, faultcodelist.FaultCodeListKeyModule.provide())
                            .f(fillup.FillUpListKey.key, fillup.FillUpListKeyModule.provide())
                            .f(groups.GroupsKey.key, groups.GroupsKeyModule.provide())
                            .f(inspection.DalvoVoKey.key, inspection.DalvoVoKeyModule.provide())
                            .f(inspectionschedule.InspectionScheduleListKey.key,
                                    inspectionschedule.InspectionScheduleListKeyModule.provide())
                            .f(renvito.RenviToListKey.key,
                                    renvito.RenviToListKeyModule.provide())
                            .f(tasks.InspectionTaskKey.key, tasks.InspectionTaskKeyModule.provide())
                            .f(report.ReportKey.key, report.ReportKeyModule.provide())
                            .f(inventory.InventoryListingKey.key, InventoryListingKeyModule.provide())
                            .f(issue.IssueListKey.key, issue.IssueListKeyModule.provide())
                            .f(auth.MainAuthKey.key, auth.MainAuthKeyModule.provide())
                            .f(dashboard.DashboardHomeKey.key, dashboard.DashboardHomeKeyModule.provide())
                            .f(organisation.OrganisationKey.key, organisation.OrganisationKeyModule.provide())
                            .f(inventory.LocationKey.key, inventory.LocationKeyModule.provide())
                            .f(subscription.SubscriptionKey.key, subscription.SubscriptionKeyModule.provide())
                            .f(reminder.ExpenseReminderListKey.key, reminder.ExpenseReminderListKeyModule.provide())
                            .f(reminder.ServiceReminderListKey.key, reminder.ServiceReminderListKeyModule.provide())
                            .f(sem.SemListKey.key, sem.SemListKeyModule.provide())
                            .f(sem.SemFilterKey.key, sem.SemFilterKeyModule.provide())
                            .f(ServicePartsKey.key, service.ServicePartsKeyModule.provide())
                            .f(service.ServiceTaskEditKey.key, service.ServiceTaskEditKeyModule.provide())
                            .f(service.ServiceTaskListKey.key, ServiceTaskListKeyModule.provide())
                            .f(advertisement.AppBarKey.key, advertisement.AppBarKeyModule.provide())
                            .f(login.LoginKey.key, login.LoginKeyModule.provide())
                            .f(signup.SignUpKey.key, signup.SignUpKeyModule.provide())
                            .f(auth.SyncStatusKey.key, auth.SyncStatusKeyModule.provide())
                            .f(trip.TripListKey.key, trip.TripListKeyModule.provide())
                            .f(user.UserInvitationKey.key, user.UserInvitationKeyModule.provide())
                            .f(user.ResendOtpKey.key, user.ResendOtpKeyModule.provide())
                            .f(dialogs.ConfirmationKey.key, dialogs.ConfirmationKeyModule.provide())
                            .f(dialogs.DeletePermanentlyKey.key, dialogs.DeletePermanentlyKeyModule.provide())
                            .f(dialogs.MergeKey.key, dialogs.MergeKeyModule.provide())
                            .f(user.UserListKey.key, user.UserListKeyModule.provide())
                            .f(vehicle.VehicleAiKey.key, vehicle.VehicleAiKeyModule.provide())
                            .f(vehicle.PreviewVehicleKey.key, vehicle.PreviewVehicleKeyModule.provide())
                            .f(device.ScanDeviceKey.key, device.ScanDeviceKeyModule.provide())
                            .f(vehicle.ScanVehicleKey.key, vehicle.ScanVehicleKeyModule.provide())
                            .f(workorder.WorkOrderListKey.key, workorder.WorkOrderListKeyModule.provide())
                            .a());
        }

        @Override
        public builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder on every call, because the builder keeps the handle and lifecycle it
            // is given. Reusing one would let state set for one view model's component carry into
            // the next.
            return new GatewayFactory(module, parent);
        }

        private ActivityCImpl(RepositoryModule module, ParentComponent parent, Activity activity) {
            this.module = module;
            this.parent = parent;
        }
    }

    private static final class ServiceCBuilder implements builders.ServiceComponentBuilder {

        private Service service;

        private final RepositoryModule module;

        @Override
        public ServiceComponent build() {
            // A service must have been supplied before the component is created. The module passed
            // to the constructor is shared with the new component.
            injection.Checks.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(module, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected when set. build() also fails if this setter was never called.
            this.service = injection.Checks.checkNotNull(service);
            return this;
        }

        private ServiceCBuilder(RepositoryModule module) {
            this.module = module;
        }
    }

    private static final class GatewayFactory implements builders.ViewModelComponentBuilder {

        private final RepositoryModule module;

        private final ParentComponent parent;

        private lifecycle.ViewModelScopeLifecycle viewModelFactories;

        private SavedStateHandle handle;

        /**
         * Both the handle and the lifecycle are required. Building before either setter has run
         * fails the builder check instead of creating a component with a missing handle.
         */
        @Override
        public BaseComponent build() {
            injection.Checks.checkBuilderRequirement(handle, SavedStateHandle.class);
            injection.Checks.checkBuilderRequirement(viewModelFactories, lifecycle.ViewModelScopeLifecycle.class);
            // The new component shares this factory's module and parent, so view model components
            // created for the same activity reach the same repositories.
            return new UseCaseComponentImpl(
                    module, parent, handle, viewModelFactories);
        }

        @Override
        public GatewayFactory savedStateHandle(SavedStateHandle handle) {
            // Null is rejected here when the setter is called, while build() separately rejects a
            // handle that was never set.
            this.handle = injection.Checks.checkNotNull(handle);
            return this;
        }

        @Override
        public GatewayFactory viewModelLifecycle(lifecycle.ViewModelScopeLifecycle viewModelFactories) {
            // Same rule as the handle: null fails immediately, and an unset lifecycle fails at
            // build().
            this.viewModelFactories = injection.Checks.checkNotNull(viewModelFactories);
            return this;
        }

        private GatewayFactory(RepositoryModule module, ParentComponent parent) {
            this.module = module;
            this.parent = parent;
        }
    }

    private static final class ActivityCBuilder implements builders.ActivityComponentBuilder {

        private Activity activity;

        private final RepositoryModule module;

        private final ParentComponent parent;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Null is rejected here. An activity that was never set is caught in build().
            this.activity = injection.Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public ComponentBase build() {
            // The activity is required before building, although the shown ActivityCImpl
            // constructor only keeps the module and parent.
            injection.Checks.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(module, parent, activity);
        }

        private ActivityCBuilder(RepositoryModule module, ParentComponent parent) {
            this.module = module;
            this.parent = parent;
        }
    }

    private static final class ActivityRetainedCBuilder implements builders.ActivityRetainedComponentBuilder {

        private retained.SavedStateHolder context;

        private final RepositoryModule module;

        @Override
        public ExecutorProviders build() {
            // The saved state holder must be set before a ParentComponent can be created from it.
            injection.Checks.checkBuilderRequirement(context, retained.SavedStateHolder.class);
            // Returned through the ExecutorProviders type, so callers only see what that type
            // exposes.
            return new ParentComponent(module, context);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHolder(retained.SavedStateHolder context) {
            // Null fails immediately. Chaining returns this builder so build() can follow.
            this.context = injection.Checks.checkNotNull(context);
            return this;
        }

        private ActivityRetainedCBuilder(RepositoryModule module) {
            this.module = module;
        }
    }

}
