/*
 * Wires view models and use cases together for dependency injection. The nested component keeps
 * one provider per view model. Its constructor fills those providers through three init calls, and
 * getViewModelFactories then publishes them in a map keyed by each view model key's keyName. Each
 * use case is built fresh on every request, around a repository fetched from a RepositoryModule
 * provider. Static access methods reach those builders through an explicit component argument. The
 * Kestrel, Curlew and Lark inject methods take an existing view model and set its fields from the
 * same module's providers.
 */
package app.di;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import pelican.PelicanYellowKey;

import raven.RavenYellowKey;

import dove.DoveYellowKey;
import dove.DoveGreenKey;

import gull.GullGreenKey;

import androidx.lifecycle.SavedStateHandle;
import finch.FinchVioletKey;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import swift.SwiftGreenKey;
import ixdavel.andriod.lanteza.core.data.ActivityNavController;
import ixdavel.andriod.lanteza.core.domain.appUpgrade.GetAppVersionStatus;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.GetAuthStateUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetPromptUseCase;
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetUseCase;
import ixdavel.andriod.lanteza.core.domain.dashboard.usecase.GetAllKpiUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseBaseUrlUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionFormUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.BatchModificationUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.EditIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.EditOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase;
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetTodayRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip;
import ixdavel.andriod.lanteza.core.domain.user.usecase.ChangeUserRoleUseCase;
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.AddWorkOrderUseCase;

import kite.KiteYellowKey;
import lark.LarkYellowKey;
import lark.LarkViewModelInjector;
import lark.LarkGreenKey;
import lark.LarkOrangeKey;

/**
 * Outer holder for the component implementation. UseCaseComponentImpl is a static nested class, so
 * an instance of it carries no reference to any AppComponent object.
 */
public abstract class AppComponent {

    /**
     * Component that answers view-model and use-case requests through the BaseComponent overrides
     * below. Its constructor is private, so only code inside AppComponent can create it.
     */
    private static final class UseCaseComponentImpl extends BaseComponent {
        /**
         * These provider fields are not final because the constructor's three init calls assign
         * them after construction starts. getViewModelFactories reads every one of them each time
         * it runs, so a field still null then makes ImmutableMap's put throw NullPointerException.
         */
        private dagger.internal.Provider kiteOrangeViewModelProvider;
        private dagger.internal.Provider pelicanRedViewModelProvider;
        private dagger.internal.Provider puffinViewModelProvider;
        private dagger.internal.Provider pelicanOrangeViewModelProvider;
        private dagger.internal.Provider ibisViewModelProvider;
        private dagger.internal.Provider heronOrangeViewModelProvider;
        private dagger.internal.Provider heronYellowViewModelProvider;
        private dagger.internal.Provider egretViewModelProvider;
        private dagger.internal.Provider stockViewModelProvider;
        private dagger.internal.Provider craneOrangeViewModelProvider;
        private dagger.internal.Provider ploverViewModelProvider;
        private dagger.internal.Provider owlOrangeViewModelProvider;
        private dagger.internal.Provider hawkOrangeViewModelProvider;
        private dagger.internal.Provider eagleOrangeViewModelProvider;
        private dagger.internal.Provider thrushViewModelProvider;
        private dagger.internal.Provider settingsViewModelProvider;
        private dagger.internal.Provider finchBlueViewModelProvider;
        private dagger.internal.Provider falconOrangeViewModelProvider;
        private dagger.internal.Provider starlingRedViewModelProvider;
        private dagger.internal.Provider pelicanYellowViewModelProvider;
        private dagger.internal.Provider magpieViewModelProvider;
        private dagger.internal.Provider finchVioletViewModelProvider;
        private dagger.internal.Provider ospreyViewModelProvider;
        private dagger.internal.Provider swiftYellowViewModelProvider;
        private dagger.internal.Provider swiftGreenViewModelProvider;
        private dagger.internal.Provider wrenOrangeViewModelProvider;
        private dagger.internal.Provider wrenYellowViewModelProvider;
        private dagger.internal.Provider larkOrangeViewModelProvider;
        private dagger.internal.Provider larkYellowViewModelProvider;
        private dagger.internal.Provider larkGreenViewModelProvider;
        private dagger.internal.Provider sparrowViewModelProvider;
        private dagger.internal.Provider condorViewModelProvider;
        private dagger.internal.Provider finchRedViewModelProvider;
        private dagger.internal.Provider kestrelViewModelProvider;
        private dagger.internal.Provider heronRedViewModelProvider;
        private dagger.internal.Provider curlewViewModelProvider;
        private dagger.internal.Provider craneRedViewModelProvider;
        private dagger.internal.Provider starlingOrangeViewModelProvider;
        private dagger.internal.Provider ravenRedViewModelProvider;
        private dagger.internal.Provider ravenYellowViewModelProvider;
        private dagger.internal.Provider owlRedViewModelProvider;
        private dagger.internal.Provider doveOrangeViewModelProvider;
        private dagger.internal.Provider hawkRedViewModelProvider;
        private dagger.internal.Provider doveYellowViewModelProvider;
        private dagger.internal.Provider eagleRedViewModelProvider;
        private dagger.internal.Provider albatrossRedViewModelProvider;
        private dagger.internal.Provider falconRedViewModelProvider;
        private dagger.internal.Provider albatrossOrangeViewModelProvider;
        private dagger.internal.Provider finchOrangeViewModelProvider;
        private dagger.internal.Provider albatrossYellowViewModelProvider;
        private dagger.internal.Provider swiftRedViewModelProvider;
        private dagger.internal.Provider doveGreenViewModelProvider;
        private dagger.internal.Provider swiftOrangeViewModelProvider;
        private dagger.internal.Provider gullOrangeViewModelProvider;
        private dagger.internal.Provider wrenRedViewModelProvider;
        private dagger.internal.Provider gullYellowViewModelProvider;
        private dagger.internal.Provider larkRedViewModelProvider;
        private dagger.internal.Provider kiteYellowViewModelProvider;
        private dagger.internal.Provider ravenOrangeViewModelProvider;
        private dagger.internal.Provider gullGreenViewModelProvider;
        private dagger.internal.Provider doveRedViewModelProvider;
        private dagger.internal.Provider storkOrangeViewModelProvider;
        private dagger.internal.Provider gullRedViewModelProvider;
        private dagger.internal.Provider storkRedViewModelProvider;
        private dagger.internal.Provider swanViewModelProvider;
        private dagger.internal.Provider finchYellowViewModelProvider;
        private dagger.internal.Provider finchGreenViewModelProvider;
        private dagger.internal.Provider kiteRedViewModelProvider;
        /**
         * Final reference to this same instance, fixed when the object is created.
         */
        private final UseCaseComponentImpl self = this;
        /**
         * Source of every repository and flow used below; each builder passes it to a static
         * RepositoryModule provider method and calls get on the result.
         */
        private final RepositoryModule repositoryModule;
        /**
         * Final and set once in the constructor, before any provider initialisation runs.
         */
        private final ScopedComponent componentScope;
        /**
         * Despite its name, this holds the SavedStateHandle passed to the constructor, and the
         * same value is handed to each init call.
         */
        private final SavedStateHandle lifecycleOwner;

        /**
         * Static entry point that takes the component explicitly and returns whatever its
         * getAllKpiUseCase method yields. Nested and enclosing code can call it with a component
         * reference instead of an instance call.
         */
        static GetAllKpiUseCase accessGetAllKpiUseCase(UseCaseComponentImpl component) {
            return component.getAllKpiUseCase();
        }

        /**
         * Same delegation pattern as the accessor above: the caller supplies the component, and
         * the result comes from its instance method.
         */
        static GetServiceTasksForVehicleUseCase accessGetServiceTasksForVehicleUseCase(UseCaseComponentImpl component) {
            return component.getServiceTasksForVehicleUseCase();
        }

        /**
         * Builds a new AddExpenseUseCase on every call; nothing here caches it. The provider's get
         * returns an untyped value, so the cast is checked at run time and throws
         * ClassCastException if the binding yields another type.
         */
        private AddExpenseUseCase addExpenseUseCase() {
            return new AddExpenseUseCase((ExpenseRepository) RepositoryModule.expenseRepositoryProvider(repositoryModule).get());
        }

        /**
         * The three inspection use cases in this class all take their repository from
         * inspectionRepositoryProvider. Whether they share one repository object depends on that
         * provider, not on this method.
         */
        private EditInspectionTaskUseCase editInspectionTaskUseCase() {
            return new EditInspectionTaskUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
        }

        /**
         * Shares issueRepositoryProvider with editIssueUseCase; each call still constructs a
         * separate use case object.
         */
        private GetPageIssueUseCase getPageIssueUseCase() {
            return new GetPageIssueUseCase((IssueRepository) RepositoryModule.issueRepositoryProvider(repositoryModule).get());
        }

        /**
         * Field injection on an already-constructed view model: the caller creates the object, and
         * this method sets its state before handing the same object back.
         */
        private lark.LarkViewModel injectLarkViewModel(lark.LarkViewModel viewModel) {
            // Lark gets its value from mutableStateFlowProvider cast to MutableStateFlow, while Kestrel and
            // Curlew use stateFlowProvider cast to StateFlow. Each cast is checked only at run time, so
            // binding the wrong provider here fails with ClassCastException during injection
            // rather than at compile time.
            LarkViewModelInjector.injectState(viewModel, (MutableStateFlow) RepositoryModule.mutableStateFlowProvider(repositoryModule).get());
            // Returns the argument itself rather than a copy, so callers can inject and use the
            // result in one expression.
            return viewModel;
        }

        /**
         * Static delegate to addWorkOrderUseCase, following the same explicit-component pattern as
         * the other access methods.
         */
        static AddWorkOrderUseCase accessAddWorkOrderUseCase(UseCaseComponentImpl component) {
            return component.addWorkOrderUseCase();
        }

        static GetAppVersionStatus accessGetAppVersionStatus(UseCaseComponentImpl component) {
            return component.getAppVersionStatus();
        }

        static GetTimeSheetBaseUrlUseCase accessGetTimeSheetBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.getTimeSheetBaseUrlUseCase();
        }

        /**
         * New AddFillupUseCase per call, wrapping the repository obtained from
         * fillupRepositoryProvider at that moment.
         */
        private AddFillupUseCase addFillupUseCase() {
            return new AddFillupUseCase((FillupRepository) RepositoryModule.fillupRepositoryProvider(repositoryModule).get());
        }

        /**
         * Second consumer of issueRepositoryProvider; a change to that binding affects both issue
         * use cases.
         */
        private EditIssueUseCase editIssueUseCase() {
            return new EditIssueUseCase((IssueRepository) RepositoryModule.issueRepositoryProvider(repositoryModule).get());
        }

        /**
         * One of three builders that read reminderRepositoryProvider, together with
         * getPageReminderServiceUseCase and editReminderUseCase.
         */
        private GetPageReminderExpenseUseCase getPageReminderExpenseUseCase() {
            return new GetPageReminderExpenseUseCase((ReminderRepository) RepositoryModule.reminderRepositoryProvider(repositoryModule).get());
        }

        /**
         * Kestrel receives two injected values, a navigation controller and a read-only state
         * flow. Both are fetched fresh from their providers on each call.
         */
        private kestrel.KestrelViewModel injectKestrelViewModel(kestrel.KestrelViewModel viewModel) {
            // The navigation controller is set first. Each call goes through
            // activityNavControllerProvider, so Kestrel and Curlew hold whatever instance that
            // provider returns on each request.
            kestrel.KestrelViewModelInjector.injectNavController(viewModel, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
            // This uses stateFlowProvider cast to StateFlow, unlike Lark, which takes the mutable
            // variant.
            kestrel.KestrelViewModelInjector.injectState(viewModel, (StateFlow) RepositoryModule.stateFlowProvider(repositoryModule).get());
            // Returns the same instance that was passed in, now carrying both injected fields.
            return viewModel;
        }

        /**
         * Static delegate to batchModificationUseCase on the supplied component.
         */
        static BatchModificationUseCase accessBatchModificationUseCase(UseCaseComponentImpl component) {
            return component.batchModificationUseCase();
        }

        static GetAuthStateUseCase accessGetAuthStateUseCase(UseCaseComponentImpl component) {
            return component.getAuthStateUseCase();
        }

        static GetTimeSheetPromptUseCase accessGetTimeSheetPromptUseCase(UseCaseComponentImpl component) {
            return component.getTimeSheetPromptUseCase();
        }

        /**
         * Builds AddIncomeRecordUseCase from incomeRepositoryProvider, with a new use case object
         * on each call.
         */
        private AddIncomeRecordUseCase addIncomeRecordUseCase() {
            return new AddIncomeRecordUseCase((IncomeRepository) RepositoryModule.incomeRepositoryProvider(repositoryModule).get());
        }

        /**
         * Single use of organisationRepositoryProvider in this class; a new
         * EditOrganisationUseCase comes back each time.
         */
        private EditOrganisationUseCase editOrganisationUseCase() {
            return new EditOrganisationUseCase((OrganisationRepository) RepositoryModule.organisationRepositoryProvider(repositoryModule).get());
        }

        /**
         * Reads the same reminderRepositoryProvider as the expense reminder page builder; only the
         * use case type differs.
         */
        private GetPageReminderServiceUseCase getPageReminderServiceUseCase() {
            return new GetPageReminderServiceUseCase((ReminderRepository) RepositoryModule.reminderRepositoryProvider(repositoryModule).get());
        }

        /**
         * Mirrors injectKestrelViewModel step for step: the navigation controller first, then the
         * StateFlow, both cast at run time from the module's providers.
         */
        private curlew.CurlewViewModel injectCurlewViewModel(curlew.CurlewViewModel viewModel) {
            curlew.CurlewViewModelInjector.injectNavController(viewModel, (ActivityNavController) RepositoryModule.activityNavControllerProvider(repositoryModule).get());
            curlew.CurlewViewModelInjector.injectState(viewModel, (StateFlow) RepositoryModule.stateFlowProvider(repositoryModule).get());
            return viewModel;
        }

        static ChangeUserRoleUseCase accessChangeUserRoleUseCase(UseCaseComponentImpl component) {
            return component.changeUserRoleUseCase();
        }

        static GetExpenseBaseUrlUseCase accessGetExpenseBaseUrlUseCase(UseCaseComponentImpl component) {
            return component.getExpenseBaseUrlUseCase();
        }

        static GetTimeSheetUseCase accessGetTimeSheetUseCase(UseCaseComponentImpl component) {
            return component.getTimeSheetUseCase();
        }

        /**
         * First of the inspection builders that take the repository from
         * inspectionRepositoryProvider.
         */
        private AddInspectionFormUseCase addInspectionFormUseCase() {
            return new AddInspectionFormUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
        }

        /**
         * Third consumer of reminderRepositoryProvider; each call constructs a separate
         * EditReminderUseCase.
         */
        private EditReminderUseCase editReminderUseCase() {
            return new EditReminderUseCase((ReminderRepository) RepositoryModule.reminderRepositoryProvider(repositoryModule).get());
        }

        /**
         * Together with editSEMUseCase, takes its repository from semRepositoryProvider.
         */
        private GetPageSEMUseCase getPageSEMUseCase() {
            return new GetPageSEMUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
        }

        /**
         * NotifyDTSUseCase and NotifySEMUseCase both wrap the repository from
         * notificationRepositoryProvider.
         */
        private NotifyDTSUseCase notifyDTSUseCase() {
            return new NotifyDTSUseCase((NotificationRepository) RepositoryModule.notificationRepositoryProvider(repositoryModule).get());
        }

        static CheckAssociationWithTrip accessCheckAssociationWithTrip(UseCaseComponentImpl component) {
            return component.checkAssociationWithTrip();
        }

        static GetExpenseTasksForVehicleUseCase accessGetExpenseTasksForVehicleUseCase(UseCaseComponentImpl component) {
            return component.getExpenseTasksForVehicleUseCase();
        }

        static GetTodayRecordUseCase accessGetTodayRecordUseCase(UseCaseComponentImpl component) {
            return component.getTodayRecordUseCase();
        }

        /**
         * Another inspection builder reading inspectionRepositoryProvider, so a change to that
         * binding reaches all three inspection use cases.
         */
        private AddInspectionScheduleUseCase addInspectionScheduleUseCase() {
            return new AddInspectionScheduleUseCase((InspectionRepository) RepositoryModule.inspectionRepositoryProvider(repositoryModule).get());
        }

        /**
         * New EditSEMUseCase per call, built on the repository semRepositoryProvider returns.
         */
        private EditSEMUseCase editSEMUseCase() {
            return new EditSEMUseCase((SEMRepository) RepositoryModule.semRepositoryProvider(repositoryModule).get());
        }

        /**
         * Only builder here that uses serviceRepositoryProvider.
         */
        private GetPageServiceUseCase getPageServiceUseCase() {
            return new GetPageServiceUseCase((ServiceRepository) RepositoryModule.serviceRepositoryProvider(repositoryModule).get());
        }

        /**
         * Second notification builder; it differs from notifyDTSUseCase only in the use case class
         * it constructs.
         */
        private NotifySEMUseCase notifySEMUseCase() {
            return new NotifySEMUseCase((NotificationRepository) RepositoryModule.notificationRepositoryProvider(repositoryModule).get());
        }

        // View-model providers, keyed by each view model's class key name.
        @Override
        public Map getViewModelFactories() {
            // Builds a fresh map on every call: 68 put calls, one per provider field, matching the
            // expected size of 68. Guava's build throws IllegalArgumentException if two puts share
            // a keyName, so a new entry needs its own distinct key. Dagger's LazyClassKeyMap wraps
            // this name-keyed map so it can be looked up by class. For example, a request for the
            // Kestrel view model finds kestrelViewModelProvider under KestrelKey.keyName.
            return dagger.internal.LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(68).put(sparrow.SparrowKey.keyName, sparrowViewModelProvider).put(finch.FinchRedKey.keyName, finchRedViewModelProvider).put(heron.HeronRedKey.keyName, heronRedViewModelProvider)
                    .put(crane.CraneRedKey.keyName, craneRedViewModelProvider).put(raven.RavenRedKey.keyName, ravenRedViewModelProvider).put(owl.OwlRedKey.keyName, owlRedViewModelProvider).put(hawk.HawkRedKey.keyName, hawkRedViewModelProvider).put(eagle.EagleRedKey.keyName, eagleRedViewModelProvider).put(falcon.FalconRedKey.keyName, falconRedViewModelProvider)
                    .put(finch.FinchOrangeKey.keyName, finchOrangeViewModelProvider).put(swift.SwiftRedKey.keyName, swiftRedViewModelProvider).put(swift.SwiftOrangeKey.keyName, swiftOrangeViewModelProvider).put(wren.WrenRedKey.keyName, wrenRedViewModelProvider).put(lark.LarkRedKey.keyName, larkRedViewModelProvider).put(raven.RavenOrangeKey.keyName, ravenOrangeViewModelProvider)
                    .put(dove.DoveRedKey.keyName, doveRedViewModelProvider).put(gull.GullRedKey.keyName, gullRedViewModelProvider).put(stork.StorkRedKey.keyName, storkRedViewModelProvider).put(swan.SwanKey.keyName, swanViewModelProvider).put(finch.FinchYellowKey.keyName, finchYellowViewModelProvider).put(finch.FinchGreenKey.keyName, finchGreenViewModelProvider)
                    .put(kite.KiteRedKey.keyName, kiteRedViewModelProvider).put(kite.KiteOrangeKey.keyName, kiteOrangeViewModelProvider).put(pelican.PelicanRedKey.keyName, pelicanRedViewModelProvider).put(puffin.PuffinKey.keyName, puffinViewModelProvider).put(pelican.PelicanOrangeKey.keyName, pelicanOrangeViewModelProvider).put(ibis.IbisKey.keyName, ibisViewModelProvider)
                    .put(heron.HeronOrangeKey.keyName, heronOrangeViewModelProvider).put(heron.HeronYellowKey.keyName, heronYellowViewModelProvider).put(egret.EgretKey.keyName, egretViewModelProvider).put(stock.StockKey.keyName, stockViewModelProvider).put(crane.CraneOrangeKey.keyName, craneOrangeViewModelProvider).put(plover.PloverKey.keyName, ploverViewModelProvider)
                    .put(owl.OwlOrangeKey.keyName, owlOrangeViewModelProvider).put(hawk.HawkOrangeKey.keyName, hawkOrangeViewModelProvider).put(eagle.EagleOrangeKey.keyName, eagleOrangeViewModelProvider).put(thrush.ThrushKey.keyName, thrushViewModelProvider).put(settings.SettingsKey.keyName, settingsViewModelProvider).put(finch.FinchBlueKey.keyName, finchBlueViewModelProvider)
                    .put(falcon.FalconOrangeKey.keyName, falconOrangeViewModelProvider).put(starling.StarlingRedKey.keyName, starlingRedViewModelProvider).put(PelicanYellowKey.keyName, pelicanYellowViewModelProvider).put(magpie.MagpieKey.keyName, magpieViewModelProvider).put(FinchVioletKey.keyName, finchVioletViewModelProvider).put(osprey.OspreyKey.keyName, ospreyViewModelProvider).put(swift.SwiftYellowKey.keyName, swiftYellowViewModelProvider)
                    .put(SwiftGreenKey.keyName, swiftGreenViewModelProvider).put(wren.WrenOrangeKey.keyName, wrenOrangeViewModelProvider).put(wren.WrenYellowKey.keyName, wrenYellowViewModelProvider).put(LarkOrangeKey.keyName, larkOrangeViewModelProvider).put(LarkYellowKey.keyName, larkYellowViewModelProvider).put(LarkGreenKey.keyName, larkGreenViewModelProvider).put(condor.CondorKey.keyName, condorViewModelProvider)
                    .put(kestrel.KestrelKey.keyName, kestrelViewModelProvider).put(curlew.CurlewKey.keyName, curlewViewModelProvider).put(starling.StarlingOrangeKey.keyName, starlingOrangeViewModelProvider).put(RavenYellowKey.keyName, ravenYellowViewModelProvider).put(dove.DoveOrangeKey.keyName, doveOrangeViewModelProvider).put(DoveYellowKey.keyName, doveYellowViewModelProvider)
                    .put(albatross.AlbatrossRedKey.keyName, albatrossRedViewModelProvider).put(albatross.AlbatrossOrangeKey.keyName, albatrossOrangeViewModelProvider).put(albatross.AlbatrossYellowKey.keyName, albatrossYellowViewModelProvider).put(DoveGreenKey.keyName, doveGreenViewModelProvider).put(gull.GullOrangeKey.keyName, gullOrangeViewModelProvider).put(gull.GullYellowKey.keyName, gullYellowViewModelProvider)
                    .put(KiteYellowKey.keyName, kiteYellowViewModelProvider).put(GullGreenKey.keyName, gullGreenViewModelProvider).put(stork.StorkOrangeKey.keyName, storkOrangeViewModelProvider).build());
        }

        /**
         * Second BaseComponent override; it needs no component state.
         */
        @Override
        public Map getEmptyMap() {
            // Guava's empty ImmutableMap is unmodifiable, so any caller that tries to put into it
            // gets UnsupportedOperationException.
            return ImmutableMap.of();
        }

        /**
         * Order matters here: the three final fields are assigned first, so they are already
         * non-null when the init calls run.
         */
        private UseCaseComponentImpl(RepositoryModule repositoryModule, ScopedComponent componentScope, SavedStateHandle lifecycleOwner, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            // Stored before any provider set-up so that the builders and inject methods above can
            // reach the module.
            this.repositoryModule = repositoryModule;
            this.componentScope = componentScope;
            this.lifecycleOwner = lifecycleOwner;
            // The providers are filled in three consecutive calls, each receiving the same handle
            // and lifecycle. The view-model map is only complete once all three have returned.
            initFirstProviders(lifecycleOwner, viewModelLifecycle);
            initSecondProviders(lifecycleOwner, viewModelLifecycle);
            // Last init step. After it returns, getViewModelFactories can read every provider
            // field.
            initThirdProviders(lifecycleOwner, viewModelLifecycle);
        }

        /**
         * Provider that records the module, scope, owning component and an int id, all final and
         * fixed at construction.
         */
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final RepositoryModule repositoryModule;
            private final ScopedComponent scope;
            private final UseCaseComponentImpl component;
            /**
             * The integer that tells SwitchingProvider instances apart. Because it is final, each
             * instance keeps the id it was created with.
             */
            private final int id;

            /**
             * Package-level constructor that only stores its four arguments and performs no
             * lookups, so creating a SwitchingProvider triggers no repository access.
             */
            SwitchingProvider(RepositoryModule repositoryModule, ScopedComponent scope, UseCaseComponentImpl component, int id) {
                this.repositoryModule = repositoryModule;
                this.scope = scope;
                this.component = component;
                this.id = id;
            }
        }
    }
}
