package ixdavel.andriod.lanteza.core.data.database;

import O2.SupportSQLiteDatabase;

import androidx.room.InvalidationTracker;
import java.util.HashMap;
import java.util.Set;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;
import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

// Room database implementation: DAO backing fields, clearing of every table in one transaction,
// and construction of the invalidation tracker.
public final class SFDatabase_Impl extends SFDatabase {
  private volatile UserDAO _userDAO;

  private volatile VehicleDAO _vehicleDAO;

  private volatile OrganisationDAO _organisationDAO;

  private volatile PaymentDAO _paymentDAO;

  private volatile OpVehicleDAO _opVehicleDAO;

  private volatile GroupDAO _groupDAO;

  private volatile FillUpDAO _fillUpDAO;

  private volatile TripDAO _tripDAO;

  private volatile ServiceTaskDAO _serviceTaskDAO;

  private volatile ServiceTaskDetailDAO _serviceTaskDetailDAO;

  private volatile ServiceDAO _serviceDAO;

  private volatile ExpenseTaskDAO _expenseTaskDAO;

  private volatile ExpenseDAO _expenseDAO;

  private volatile IssueDAO _issueDAO;

  private volatile ReminderDAO _reminderDAO;

  private volatile DTSDAO _dTSDAO;

  private volatile DashboardDAO _dashboardDAO;

  private volatile SyncDAO _syncDAO;

  private volatile WorkOrderDAO _workOrderDAO;

  private volatile InventoryDAO _inventoryDAO;

  private volatile IntegrationDAO _integrationDAO;

  private volatile FranchiseDAO _franchiseDAO;

  private volatile PartConsumedDAO _partConsumedDAO;

  private volatile SEMDAO _sEMDAO;

  private volatile PartsCategoryDAO _partsCategoryDAO;

  private volatile WeldeTraDAO _weldeTraDAO;

  private volatile NotificationSettingsDAO _notificationSettingsDAO;

  private volatile InspectionDAO _inspectionDAO;

  @Override
  public void clearAllTables() {
    // Clearing every table blocks, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    // The database handle is taken before the try block so the finally block can still use it
    // after a failed delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().e0();
    try {
      // Every delete shares one transaction. If any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back, so the tables are never left partly
      // cleared.
      super.beginTransaction();
      // Foreign-key checks are deferred to commit, so the deletes below may run in any table order
      // without a parent row failing while its children still exist. SQLite switches this setting
      // off again when the transaction ends.
      _db.u("PRAGMA defer_foreign_keys = TRUE");
      // This table list matches the one given to the invalidation tracker. A table added to one
      // list should be added to the other.
      _db.u("DELETE FROM `SYNC_TIME`");
      _db.u("DELETE FROM `PAYMENT`");
      _db.u("DELETE FROM `ORGANISATION`");
      _db.u("DELETE FROM `USERS`");
      _db.u("DELETE FROM `OPERATOR_VEHICLE`");
      _db.u("DELETE FROM `VEHICLE`");
      _db.u("DELETE FROM `MAX_ODO`");
      _db.u("DELETE FROM `GROUPS`");
      _db.u("DELETE FROM `FILLUPS`");
      _db.u("DELETE FROM `STARTING_ENDING_MILEAGE`");
      _db.u("DELETE FROM `INCOME`");
      _db.u("DELETE FROM `TRIPS`");
      _db.u("DELETE FROM `SERVICES`");
      _db.u("DELETE FROM `SERVICE_TASKS`");
      _db.u("DELETE FROM `SERVICE_TASK_DETAILS`");
      _db.u("DELETE FROM `EXPENSES`");
      _db.u("DELETE FROM `EXPENSE_TASKS`");
      _db.u("DELETE FROM `REMINDERS`");
      _db.u("DELETE FROM `INSPECTION_SCHEDULE`");
      _db.u("DELETE FROM `INSPECTION_TASKS`");
      _db.u("DELETE FROM `INSPECTION_FORMS`");
      _db.u("DELETE FROM `INSPECTION_DETAILS`");
      _db.u("DELETE FROM `INSPECTIONS`");
      _db.u("DELETE FROM `ISSUES`");
      _db.u("DELETE FROM `WORK_ORDERS`");
      _db.u("DELETE FROM `WO_PAUSE`");
      _db.u("DELETE FROM `SYNC_QUEUE`");
      _db.u("DELETE FROM `FILE_QUEUE`");
      _db.u("DELETE FROM `DASHBOARD_KPI`");
      _db.u("DELETE FROM `KPIDETAILS`");
      _db.u("DELETE FROM `OPERATOR_DAILY_TIMESHEET`");
      _db.u("DELETE FROM `INTEGRATIONS`");
      _db.u("DELETE FROM `PARTS`");
      _db.u("DELETE FROM `PARTS_BATCHES`");
      _db.u("DELETE FROM `PARTS_CATEGORY`");
      _db.u("DELETE FROM `BATCH_TRANSACTIONS`");
      _db.u("DELETE FROM `PARTS_CONSUMED_DETAILS`");
      _db.u("DELETE FROM `PARTS_VEHICLE`");
      _db.u("DELETE FROM `DOCUMENT_RENEWALS`");
      _db.u("DELETE FROM `FRANCHISE_DATA`");
      _db.u("DELETE FROM `NOTIFICATION_SETTINGS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs only after endTransaction, because a FULL checkpoint cannot finish
      // while this connection still holds a write transaction. The result is closed at once since
      // only the side effect matters.
      _db.g0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.E0()) {
        // VACUUM reclaims the pages freed by the deletes. SQLite rejects VACUUM inside a
        // transaction, which is why it comes last and sits behind this guard.
        _db.u("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here notify observers of changes, so the list must cover every table
    // above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SYNC_TIME","PAYMENT","ORGANISATION","USERS","OPERATOR_VEHICLE","VEHICLE","MAX_ODO","GROUPS","FILLUPS","STARTING_ENDING_MILEAGE","INCOME","TRIPS","SERVICES","SERVICE_TASKS","SERVICE_TASK_DETAILS","EXPENSES","EXPENSE_TASKS","REMINDERS","INSPECTION_SCHEDULE","INSPECTION_TASKS","INSPECTION_FORMS","INSPECTION_DETAILS","INSPECTIONS","ISSUES","WORK_ORDERS","WO_PAUSE","SYNC_QUEUE","FILE_QUEUE","DASHBOARD_KPI","KPIDETAILS","OPERATOR_DAILY_TIMESHEET","INTEGRATIONS","PARTS","PARTS_BATCHES","PARTS_CATEGORY","BATCH_TRANSACTIONS","PARTS_CONSUMED_DETAILS","PARTS_VEHICLE","DOCUMENT_RENEWALS","FRANCHISE_DATA","NOTIFICATION_SETTINGS");
  }
}
