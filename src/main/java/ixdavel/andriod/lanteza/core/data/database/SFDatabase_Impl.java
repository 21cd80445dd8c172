/*
 * Implements the Room database for schema version 18 with 41 entity tables. The open helper's
 * delegate creates, drops, validates and opens the schema, createInvalidationTracker registers the
 * same table names for change notification, clearAllTables empties them, and each DAO accessor
 * hands out one lazily built instance. Room calls createInvalidationTracker and createOpenHelper
 * while the database object is being set up, and the delegate's methods run only once the file is
 * actually opened. A new file goes through createAllTables, an older one through the
 * auto-migration chain and then onValidateSchema, and every open ends in onOpen. The table list
 * appears in the clear, tracker, create and drop code, and every copy must name the same tables.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.InvalidationTracker;
import java.util.HashMap;
import java.util.Set;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO;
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
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashSet;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO_Impl;
import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO_Impl;
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO_Impl;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO_Impl;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO_Impl;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO_Impl;
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO_Impl;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO_Impl;
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO_Impl;
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO_Impl;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO_Impl;
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO_Impl;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO_Impl;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO_Impl;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO_Impl;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO_Impl;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO_Impl;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO_Impl;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO_Impl;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO_Impl;
import ixdavel.andriod.lanteza.core.data.user.UserDAO_Impl;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO_Impl;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO_Impl;

// Room database implementation: DAO backing fields, clearing of every table in one transaction,
// and construction of the invalidation tracker.
public final class SFDatabase_Impl extends SFDatabase {
  /**
   * Cached UserDAO returned by provideUserDAO. It is null until the first call and is never set
   * back to null anywhere in this class. Because the field is volatile, the unlocked null check in
   * the accessor sees a reference written under the lock by another thread, together with the
   * fully built object it points to.
   */
  private volatile UserDAO _userDAO;

  /**
   * Filled by provideVehicleDAO. Every DAO field follows the same rule: it is written once, inside
   * the lock on this database object, and read without the lock afterwards.
   */
  private volatile VehicleDAO _vehicleDAO;

  private volatile OrganisationDAO _organisationDAO;

  private volatile PaymentDAO _paymentDAO;

  private volatile OpVehicleDAO _opVehicleDAO;

  private volatile GroupDAO _groupDAO;

  private volatile FillUpDAO _fillUpDAO;

  private volatile TripDAO _tripDAO;

  private volatile ServiceTaskDAO _serviceTaskDAO;

  private volatile ServiceTaskDetailDAO _serviceTaskDetailDAO;

  /**
   * Filled by provideServiceDAO. Like the other DAO fields, it is private, so the only way to
   * obtain the instance is through its accessor.
   */
  private volatile ServiceDAO _serviceDAO;

  private volatile ExpenseTaskDAO _expenseTaskDAO;

  private volatile ExpenseDAO _expenseDAO;

  private volatile IssueDAO _issueDAO;

  private volatile ReminderDAO _reminderDAO;


  /**
   * Filled by provideDTSDAO, the first accessor defined in this class.
   */
  private volatile DTSDAO _dTSDAO;

  /**
   * Filled by provideDashboardKpiDAO. The accessor's name differs from the field's type name, but
   * the accessor stores and returns this DashboardDAO field.
   */
  private volatile DashboardDAO _dashboardDAO;

  /**
   * Filled by provideSyncDAO. SyncDAO is also the first key in the type-converter map below.
   */
  private volatile SyncDAO _syncDAO;

  private volatile WorkOrderDAO _workOrderDAO;

  private volatile InventoryDAO _inventoryDAO;

  private volatile IntegrationDAO _integrationDAO;

  private volatile FranchiseDAO _franchiseDAO;

  private volatile PartConsumedDAO _partConsumedDAO;

  /**
   * Filled by provideSEMDAO. The field keeps the leading underscore followed by the type name, as
   * every DAO field here does.
   */
  private volatile SEMDAO _sEMDAO;

  private volatile PartsCategoryDAO _partsCategoryDAO;

  private volatile DocumentRenewalsDAO _documentRenewalsDAO;

  private volatile NotificationSettingsDAO _notificationSettingsDAO;

  /**
   * Filled by provideInspectionDAO, the last DAO field declared.
   */
  private volatile InspectionDAO _inspectionDAO;

  /**
   * Empties every entity table in one write transaction, then checkpoints the write-ahead log and
   * compacts the file. Room's own room_master_table is not in the list, so the stored identity
   * hash survives and the next open does not re-create the schema. A table added to
   * createAllTables but not to this list keeps its rows across a clear.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when the caller is on the main thread, unless the builder allowed
    // main-thread queries. Dozens of DELETE statements followed by VACUUM can take long enough to
    // stall the UI.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet. That can run creation or
    // the migration chain before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the Room database object, not the raw connection. That
      // way the matching endTransaction can tell the invalidation tracker that these tables
      // changed, and observers re-run their queries against the now empty tables.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A DELETE without WHERE keeps the table, its indices and, for AUTOINCREMENT tables such as
      // SYNC_TIME, the counter in sqlite_sequence. If the last id used was 57, the first row
      // inserted after a clear gets 58, not 1.
      _db.execSQL("DELETE FROM `SYNC_TIME`");
      _db.execSQL("DELETE FROM `PAYMENT`");
      _db.execSQL("DELETE FROM `ORGANISATION`");
      _db.execSQL("DELETE FROM `USERS`");
      _db.execSQL("DELETE FROM `OPERATOR_VEHICLE`");
      // With foreign_keys on, deleting VEHICLE rows also fires the ON DELETE CASCADE actions, and
      // the FILLUPS, TRIPS, SERVICES and other child rows still present are removed with them.
      // Their own DELETE statements further down then find nothing or only rows with an unmatched
      // vehId.
      _db.execSQL("DELETE FROM `VEHICLE`");
      // MAX_ODO is keyed by vehId but has no foreign key, so the VEHICLE delete does not reach it.
      // This statement is what empties it.
      _db.execSQL("DELETE FROM `MAX_ODO`");
      _db.execSQL("DELETE FROM `GROUPS`");
      _db.execSQL("DELETE FROM `FILLUPS`");
      _db.execSQL("DELETE FROM `STARTING_ENDING_MILEAGE`");
      _db.execSQL("DELETE FROM `INCOME`");
      _db.execSQL("DELETE FROM `TRIPS`");
      _db.execSQL("DELETE FROM `SERVICES`");
      _db.execSQL("DELETE FROM `SERVICE_TASKS`");
      // SERVICE_TASK_DETAILS has no foreign key to SERVICES, so the SERVICES delete above leaves
      // its rows. Only this explicit DELETE clears them.
      _db.execSQL("DELETE FROM `SERVICE_TASK_DETAILS`");
      _db.execSQL("DELETE FROM `EXPENSES`");
      _db.execSQL("DELETE FROM `EXPENSE_TASKS`");
      _db.execSQL("DELETE FROM `REMINDERS`");
      _db.execSQL("DELETE FROM `INSPECTION_SCHEDULE`");
      _db.execSQL("DELETE FROM `INSPECTION_TASKS`");
      _db.execSQL("DELETE FROM `INSPECTION_FORMS`");
      // INSPECTION_DETAILS is emptied before INSPECTIONS. Any detail rows left over would also go
      // through the cascade from INSPECTIONS on the next line, so either order ends with both
      // tables empty.
      _db.execSQL("DELETE FROM `INSPECTION_DETAILS`");
      _db.execSQL("DELETE FROM `INSPECTIONS`");
      _db.execSQL("DELETE FROM `ISSUES`");
      _db.execSQL("DELETE FROM `WORK_ORDERS`");
      _db.execSQL("DELETE FROM `WO_PAUSE`");
      // SYNC_QUEUE and FILE_QUEUE are cleared like every other table. Nothing in this method keeps
      // any of their rows across a clear.
      _db.execSQL("DELETE FROM `SYNC_QUEUE`");
      _db.execSQL("DELETE FROM `FILE_QUEUE`");
      _db.execSQL("DELETE FROM `DASHBOARD_KPI`");
      // KPIDETAILS has no foreign key to DASHBOARD_KPI, so it needs its own DELETE even though the
      // parent table was emptied just before.
      _db.execSQL("DELETE FROM `KPIDETAILS`");
      _db.execSQL("DELETE FROM `OPERATOR_DAILY_TIMESHEET`");
      _db.execSQL("DELETE FROM `INTEGRATIONS`");
      _db.execSQL("DELETE FROM `PARTS`");
      _db.execSQL("DELETE FROM `PARTS_BATCHES`");
      _db.execSQL("DELETE FROM `PARTS_CATEGORY`");
      _db.execSQL("DELETE FROM `BATCH_TRANSACTIONS`");
      _db.execSQL("DELETE FROM `PARTS_CONSUMED_DETAILS`");
      _db.execSQL("DELETE FROM `PARTS_VEHICLE`");
      _db.execSQL("DELETE FROM `DOCUMENT_RENEWALS`");
      _db.execSQL("DELETE FROM `FRANCHISE_DATA`");
      _db.execSQL("DELETE FROM `NOTIFICATION_SETTINGS`");
      // Marking success is the last step inside try. If any DELETE throws, this line is skipped
      // and endTransaction rolls back every delete, so the tables are either all emptied or left
      // as they were, and the exception still propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether it succeeded or not. When clearAllTables runs inside an outer
      // transaction the caller already opened, this only closes the nested level, and nothing is
      // committed until the caller ends its own transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. In the nested case the file keeps its freed pages until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are returned and the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that Room uses to tell observers when rows in these tables change. The name
   * list follows the same order as createAllTables. An observer registered for a table name
   * missing from this list is rejected by the tracker with an exception rather than silently never
   * firing.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema declares no FTS tables. For an FTS table, this map would link it to
    // the content table whose changes should also notify its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no database views. A view would be mapped here to the tables it
    // reads, so that a write to one of those tables also notifies observers of the view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SYNC_TIME","PAYMENT","ORGANISATION","USERS","OPERATOR_VEHICLE","VEHICLE","MAX_ODO","GROUPS","FILLUPS","STARTING_ENDING_MILEAGE","INCOME","TRIPS","SERVICES","SERVICE_TASKS","SERVICE_TASK_DETAILS","EXPENSES","EXPENSE_TASKS","REMINDERS","INSPECTION_SCHEDULE","INSPECTION_TASKS","INSPECTION_FORMS","INSPECTION_DETAILS","INSPECTIONS","ISSUES","WORK_ORDERS","WO_PAUSE","SYNC_QUEUE","FILE_QUEUE","DASHBOARD_KPI","KPIDETAILS","OPERATOR_DAILY_TIMESHEET","INTEGRATIONS","PARTS","PARTS_BATCHES","PARTS_CATEGORY","BATCH_TRANSACTIONS","PARTS_CONSUMED_DETAILS","PARTS_VEHICLE","DOCUMENT_RENEWALS","FRANCHISE_DATA","NOTIFICATION_SETTINGS");
  }

  /**
   * Room database implementation for SFDatabase at schema version 18. It creates every table, drops
   * them all for a destructive migration, turns on foreign-key enforcement when the file opens, and
   * checks that the file matches the expected schema. The CREATE statements, the identity hash and
   * the validation blocks all describe one schema and must change together. If one is edited alone,
   * opening the database fails.
   */
  // Builds the SQLite open helper; its delegate creates, drops and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 18 passed to the delegate is the version SQLite stores in the file's user_version. When
    // a file reports a lower version, the open helper looks for a migration path from that version
    // up to 18. The two strings at the end of this call are the identity hash and the legacy hash
    // that RoomOpenHelper compares with the row in room_master_table on every open. A file whose
    // stored hash matches neither is refused with an exception.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs for a new, empty file before onCreate, and again right after dropAllTables in a
      // destructive migration. Every statement uses IF NOT EXISTS, so a table that is already
      // present is skipped rather than altered. A table with an older shape therefore stays as it
      // is and is only caught later by onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SYNC_TIME uses an AUTOINCREMENT key, so SQLite also creates and maintains the
        // sqlite_sequence table. An insert that omits id gets one more than the largest id this
        // table has ever held, even if that row has since been deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SYNC_TIME` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableName` TEXT NOT NULL, `lastUpdatedTime` INTEGER NOT NULL, `minDate` INTEGER NOT NULL)");
        // Unique index on the primary-key column, alongside the key's own uniqueness. The
        // validation block lists it by this exact name, with the unique flag and ASC order, so
        // renaming or dropping it here alone makes onValidateSchema report a mismatch for
        // SYNC_TIME.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SYNC_TIME_id` ON `SYNC_TIME` (`id`)");
        // paymentId is an INTEGER key without AUTOINCREMENT, so each row's id comes from the
        // caller, and a second insert with the same paymentId collides with the first. The four
        // nullable TEXT columns must also stay nullable in the validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PAYMENT` (`paymentId` INTEGER NOT NULL, `androidPurchaseToken` TEXT, `duration` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `iosTransactionId` TEXT, `myProdId` TEXT, `status` TEXT NOT NULL, `stripeStatus` TEXT, `vehicleCount` INTEGER NOT NULL, PRIMARY KEY(`paymentId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PAYMENT_paymentId` ON `PAYMENT` (`paymentId`)");
        // ORGANISATION holds one row per orgId with 23 columns. Most settings columns are
        // nullable, but distance, volume, consumption, currency and country are NOT NULL without
        // defaults, so an insert that leaves any of these five out fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ORGANISATION` (`orgId` INTEGER NOT NULL, `orgImg` TEXT, `orgName` TEXT NOT NULL, `proStatus` TEXT, `address1` TEXT, `address2` TEXT, `distance` TEXT NOT NULL, `volume` TEXT NOT NULL, `consumption` TEXT NOT NULL, `currency` TEXT NOT NULL, `fleetSize` TEXT, `appExpires` INTEGER, `phoneNumber` TEXT, `comments` TEXT, `country` TEXT NOT NULL, `dailyTimesheetReminderTime` TEXT, `dailyTimesheetRequired` INTEGER, `endingMileageReminderTime` TEXT, `hourlyConsumption` TEXT, `hourlyMachinesPresent` INTEGER, `startingEndingMileageRequired` INTEGER, `startingMileageReminderTime` TEXT, `mAction` INTEGER NOT NULL, PRIMARY KEY(`orgId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ORGANISATION_orgId` ON `ORGANISATION` (`orgId`)");
        // userId is a TEXT primary key, so keys are compared as strings. workorderEnabled is the
        // only column here with a DEFAULT: an insert that omits it stores 1, while every other NOT
        // NULL column, such as currentUser and syncStatus, must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT, `alternatePhone` TEXT, `homeAddress` TEXT, `roleId` INTEGER NOT NULL, `userActive` INTEGER NOT NULL, `managerId` TEXT, `managerName` TEXT, `orgId` INTEGER NOT NULL, `comments` TEXT, `userImg` TEXT, `licenseInfo` TEXT, `licenseImg` TEXT, `additionalDocumentUsers` TEXT, `joiningDate` INTEGER, `hourlyRate` REAL, `workingDays` TEXT, `startingTime` TEXT, `endingTime` TEXT, `currentUser` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `groupIds` TEXT, `workorderEnabled` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_USERS_userId` ON `USERS` (`userId`)");
        // OPERATOR_VEHICLE stores userId and vehId as plain TEXT with no FOREIGN KEY clauses.
        // Deleting a VEHICLE or USERS row therefore leaves matching rows here untouched, and an
        // insert naming an unknown vehicle is accepted. opVehicleId comes from AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OPERATOR_VEHICLE` (`opVehicleId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assignedBy` TEXT NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `mAction` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OPERATOR_VEHICLE_opVehicleId` ON `OPERATOR_VEHICLE` (`opVehicleId`)");
        // VEHICLE is the parent table of the per-vehicle records: the FOREIGN KEY clauses in
        // FILLUPS, TRIPS, SERVICES, EXPENSES and several other tables below point at vehId here.
        // providerType1 is the only column with a DEFAULT (0). purchasePrice, currentActiveVeh and
        // the other NOT NULL columns have none, so they must always be written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VEHICLE` (`vehId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehName` TEXT NOT NULL, `additionalDocuments` TEXT, `cargoValue` TEXT, `customSpecs` TEXT, `frontTyreInfo` TEXT, `frontTyrePsi` REAL, `fuelQuality` TEXT, `fuelTankCapacity` TEXT, `fuelType` TEXT, `groupId` TEXT, `height` TEXT, `length` TEXT, `licenseNo` TEXT, `make` TEXT, `maxPayload` TEXT, `model` TEXT, `oil` TEXT, `oilCapacity` TEXT, `primaryMeter` TEXT NOT NULL, `rearTyreInfo` TEXT, `rearTyrePsi` REAL, `startingOdo` REAL, `secondaryStatus` INTEGER NOT NULL, `vehActive` INTEGER NOT NULL, `vehImg` TEXT, `vehType` TEXT, `vinNo` TEXT, `weight` TEXT, `width` TEXT, `year` INTEGER, `mAction` INTEGER NOT NULL, `purchasePrice` REAL NOT NULL, `providerType1` INTEGER NOT NULL DEFAULT 0, `currentActiveVeh` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`vehId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VEHICLE_vehId` ON `VEHICLE` (`vehId`)");
        // With vehId as its primary key, MAX_ODO holds at most one maxOdo per vehicle. It has no
        // FOREIGN KEY, so its row outlives the vehicle it names until it is deleted directly or
        // cleared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MAX_ODO` (`vehId` TEXT NOT NULL, `maxOdo` REAL NOT NULL, PRIMARY KEY(`vehId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MAX_ODO_vehId` ON `MAX_ODO` (`vehId`)");
        // parentGroup is nullable TEXT with no foreign key back to GROUPS, so a group may name a
        // parent that does not exist in the table. level is nullable as well, while description is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GROUPS` (`groupId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `parentGroup` TEXT, `description` TEXT NOT NULL, `level` INTEGER, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GROUPS_groupId` ON `GROUPS` (`groupId`)");
        // FILLUPS rows belong to a VEHICLE row through vehId. With foreign_keys turned on in
        // onOpen, inserting a fill-up for a vehId not in VEHICLE fails, and deleting that vehicle
        // deletes its fill-ups. ON UPDATE NO ACTION means a change to a vehicle's vehId while
        // fill-ups still point at it is refused rather than passed down to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILLUPS` (`fillupId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `userId` TEXT NOT NULL, `fillupDate` INTEGER NOT NULL, `odo` REAL NOT NULL, `odoUnit` TEXT NOT NULL, `qty` REAL NOT NULL, `qtyUnit` TEXT NOT NULL, `pFill` INTEGER NOT NULL, `mFill` INTEGER NOT NULL, `totalCost` REAL NOT NULL, `currency` TEXT, `distance` REAL, `eff` REAL, `fuelType` TEXT, `fuelBrand` TEXT, `fillingStation` TEXT, `filledBy` TEXT, `octane` TEXT, `transactionType` TEXT, `cardNumber` TEXT, `comments` TEXT, `latitude` REAL, `longitude` REAL, `receiptImgName` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`fillupId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FILLUPS_fillupId` ON `FILLUPS` (`fillupId`)");
        // Non-unique index on the child column. SQLite looks up child rows by vehId on every
        // VEHICLE delete or key change, and without this index each of those lookups would read
        // the whole table. The other child tables carry the same kind of index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_FILLUPS_vehId` ON `FILLUPS` (`vehId`)");
        // endingOdo is nullable, so a row can exist with only its starting reading. odoRequired
        // defaults to 1 when an insert omits it. Like FILLUPS, these rows are deleted with their
        // vehicle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STARTING_ENDING_MILEAGE` (`semId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT, `vehId` TEXT NOT NULL, `semDate` INTEGER NOT NULL, `startingOdo` REAL NOT NULL, `endingOdo` REAL, `comments` TEXT, `mAction` INTEGER NOT NULL, `odoRequired` INTEGER NOT NULL DEFAULT 1, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`semId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_STARTING_ENDING_MILEAGE_semId` ON `STARTING_ENDING_MILEAGE` (`semId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_STARTING_ENDING_MILEAGE_vehId` ON `STARTING_ENDING_MILEAGE` (`vehId`)");
        // Every INCOME column is NOT NULL and none has a default, so an insert must supply all
        // twelve. Rows cascade away with their vehicle.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INCOME` (`incomeId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `amount` REAL NOT NULL, `billedTo` TEXT NOT NULL, `incomeDate` INTEGER NOT NULL, `incomeDesc` TEXT NOT NULL, `invoiceNumber` TEXT NOT NULL, `paid` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`incomeId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INCOME_incomeId` ON `INCOME` (`incomeId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_INCOME_vehId` ON `INCOME` (`vehId`)");
        // TRIPS has 36 columns. tripStatus is NOT NULL DEFAULT 3, so a row inserted without it
        // reads back 3. schedTrip, schedDepDate, schedNoti1 and schedNoti2 are nullable with
        // DEFAULT 0: omitting them stores 0, but an explicit NULL is kept as NULL, so readers can
        // see either value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TRIPS` (`tripId` TEXT NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `arrDate` INTEGER, `arrLatitude` REAL, `arrLoc` TEXT, `arrLongitude` REAL, `arrOdo` REAL, `avgSpeed` REAL, `comments` TEXT, `currency` TEXT, `depDate` INTEGER NOT NULL, `depLatitude` REAL, `depLoc` TEXT, `depLongitude` REAL, `depOdo` REAL NOT NULL, `odoUnit` TEXT, `receiptImgName` TEXT NOT NULL, `tripBy` TEXT, `tripDistance` REAL, `tripExpenses` TEXT NOT NULL, `tripFillUps` TEXT NOT NULL, `tripIncome` TEXT NOT NULL, `tripTime` INTEGER, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `onGoingTrip` INTEGER NOT NULL, `tripStatus` INTEGER NOT NULL DEFAULT 3, `schedTrip` INTEGER DEFAULT 0, `schedDepDate` INTEGER DEFAULT 0, `schedDepLoc` TEXT, `schedArrLoc` TEXT, `schedComments` TEXT, `schedNoti1` INTEGER DEFAULT 0, `schedNoti2` INTEGER DEFAULT 0, PRIMARY KEY(`tripId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TRIPS_tripId` ON `TRIPS` (`tripId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TRIPS_vehId` ON `TRIPS` (`vehId`)");
        // totalTime defaults to 0, while tax and discount are NOT NULL without defaults. SERVICES
        // rows cascade from VEHICLE, but SERVICE_TASK_DETAILS and ISSUES rows that carry a
        // serviceId have no foreign key to it and remain when a service row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICES` (`serviceId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `cardNumber` TEXT, `comments` TEXT, `currency` TEXT, `odo` REAL NOT NULL, `odoUnit` TEXT NOT NULL, `tax` REAL NOT NULL, `discount` REAL NOT NULL, `latitude` REAL, `longitude` REAL, `receiptImgName` TEXT NOT NULL, `serviceDate` INTEGER NOT NULL, `serviceStation` TEXT, `servicedBy` TEXT, `totalTime` INTEGER NOT NULL DEFAULT 0, `transactionType` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`serviceId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SERVICES_serviceId` ON `SERVICES` (`serviceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICES_vehId` ON `SERVICES` (`vehId`)");
        // vehId is NOT NULL but has neither a FOREIGN KEY nor an index, so task rows stay after
        // their vehicle is deleted and SQLite does not check that the vehicle exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICE_TASKS` (`serviceTaskId` TEXT NOT NULL, `serviceTaskName` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `recurring` INTEGER NOT NULL, `comments` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`serviceTaskId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SERVICE_TASKS_serviceTaskId` ON `SERVICE_TASKS` (`serviceTaskId`)");
        // A detail row ties a serviceTaskId to a serviceId, a woId or both, and both of these are
        // nullable. They are indexed for lookups but are not foreign keys, so SQLite never checks
        // that the named service or work order exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICE_TASK_DETAILS` (`serviceTaskDetailId` TEXT NOT NULL, `serviceTaskId` TEXT NOT NULL, `serviceId` TEXT, `woId` TEXT, `partsCost` REAL NOT NULL, `laborCost` REAL NOT NULL, `totalCost` REAL NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`serviceTaskDetailId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_serviceTaskDetailId` ON `SERVICE_TASK_DETAILS` (`serviceTaskDetailId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_serviceId` ON `SERVICE_TASK_DETAILS` (`serviceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_woId` ON `SERVICE_TASK_DETAILS` (`woId`)");
        // expenseTaskIds and expenseTaskCost are single NOT NULL TEXT columns. Whatever structure
        // the DAO layer writes into them, SQLite sees one string and only enforces that it is
        // present. odoRequired here is NOT NULL without a default, unlike the one in
        // STARTING_ENDING_MILEAGE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EXPENSES` (`expenseId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `expenseBy` TEXT, `expenseDate` INTEGER NOT NULL, `odo` REAL NOT NULL, `odoUnit` TEXT NOT NULL, `expenseTaskCost` TEXT NOT NULL, `totalCost` REAL NOT NULL, `tax` REAL NOT NULL, `discount` REAL NOT NULL, `currency` TEXT, `vendor` TEXT, `expenseTaskIds` TEXT NOT NULL, `transactionType` TEXT, `cardNumber` TEXT, `expenseTaskName` TEXT, `latitude` REAL, `longitude` REAL, `receiptImgName` TEXT NOT NULL, `comments` TEXT, `odoRequired` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`expenseId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_EXPENSES_expenseId` ON `EXPENSES` (`expenseId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EXPENSES_vehId` ON `EXPENSES` (`vehId`)");
        // Same columns as SERVICE_TASKS apart from the name columns, with recurring placed before
        // vehId. Validation compares columns as a map keyed by name, so this difference in order
        // does not matter to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EXPENSE_TASKS` (`expenseTaskId` TEXT NOT NULL, `expenseTaskName` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `comments` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`expenseTaskId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_EXPENSE_TASKS_expenseTaskId` ON `EXPENSE_TASKS` (`expenseTaskId`)");
        // A reminder belongs to one vehicle and cascades with it. expenseTaskId and serviceTaskId
        // are nullable plain TEXT, so deleting a task leaves reminders naming it. daysThreshold,
        // odoThreshold, dueDays and dueOdo are NOT NULL, while the dueOn and lastOfService values
        // are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REMINDERS` (`reminderId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `userId` TEXT, `expenseTaskId` TEXT, `serviceTaskId` TEXT, `daysThreshold` INTEGER NOT NULL, `odoThreshold` REAL NOT NULL, `dueDays` INTEGER NOT NULL, `dueOdo` REAL NOT NULL, `dueOnOdo` REAL, `dueOnDate` INTEGER, `lastDateOfService` INTEGER, `lastOdoOfService` REAL, `type` INTEGER NOT NULL, `emails` TEXT NOT NULL, `createWorkOrder` INTEGER NOT NULL, `assignedTechnician` TEXT, `workOrderPriority` INTEGER NOT NULL, `workOrderInstructions` TEXT, `comments` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`reminderId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_REMINDERS_reminderId` ON `REMINDERS` (`reminderId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_REMINDERS_vehId` ON `REMINDERS` (`vehId`)");
        // dalvoVoId is required but not a foreign key. Deleting a form does not delete its
        // schedules.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECTION_SCHEDULE` (`inspectionScheduleId` TEXT NOT NULL, `dalvoVoId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `lastInspectionDate` INTEGER NOT NULL, `lastInspectionOdo` REAL NOT NULL, `dueDays` INTEGER NOT NULL, `dueDaysUnit` INTEGER NOT NULL, `dueOdo` REAL NOT NULL, `dueOnOdo` REAL, `dueOnDate` INTEGER, `daysThreshold` INTEGER NOT NULL, `daysThresholdUnit` INTEGER NOT NULL, `odoThreshold` REAL NOT NULL, `emails` TEXT NOT NULL, `recurring` INTEGER NOT NULL, `comments` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`inspectionScheduleId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INSPECTION_SCHEDULE_inspectionScheduleId` ON `INSPECTION_SCHEDULE` (`inspectionScheduleId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_INSPECTION_SCHEDULE_vehId` ON `INSPECTION_SCHEDULE` (`vehId`)");
        // passMandatory and imageMandatory are NOT NULL with DEFAULT 0. imageRequired,
        // passRequired and valueRequired have no default and must be supplied on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECTION_TASKS` (`taskId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `taskName` TEXT NOT NULL, `description` TEXT, `imageRequired` INTEGER NOT NULL, `passRequired` INTEGER NOT NULL, `valueRequired` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `passMandatory` INTEGER NOT NULL DEFAULT 0, `imageMandatory` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INSPECTION_TASKS_taskId` ON `INSPECTION_TASKS` (`taskId`)");
        // taskIds is one NOT NULL TEXT column rather than a link table, so SQLite does not check
        // that the ids it holds exist in INSPECTION_TASKS. signRequired and odoRequired are
        // nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECTION_FORMS` (`formId` TEXT NOT NULL, `description` TEXT, `formName` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `signRequired` INTEGER, `odoRequired` INTEGER, `taskIds` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`formId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INSPECTION_FORMS_formId` ON `INSPECTION_FORMS` (`formId`)");
        // INSPECTION_DETAILS is created before INSPECTIONS even though it references it. SQLite
        // resolves foreign-key targets when rows are written, not when a table is created, so this
        // order is allowed. Detail rows cascade when their inspection is deleted, and so also when
        // that inspection is removed through its vehicle's cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECTION_DETAILS` (`inspectionDetailId` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `pass` INTEGER NOT NULL, `value` TEXT NOT NULL, `inspectionImage` TEXT NOT NULL, `comments` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`inspectionDetailId`), FOREIGN KEY(`inspectionId`) REFERENCES `INSPECTIONS`(`inspectionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INSPECTION_DETAILS_inspectionDetailId` ON `INSPECTION_DETAILS` (`inspectionDetailId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_INSPECTION_DETAILS_inspectionId` ON `INSPECTION_DETAILS` (`inspectionId`)");
        // formId is nullable with no foreign key, so an inspection keeps its row when its form is
        // deleted. signature, startTime, endTime and odo are optional too, while inspectionBy and
        // inspectionDate are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INSPECTIONS` (`inspectionId` TEXT NOT NULL, `formId` TEXT, `inspectionBy` TEXT NOT NULL, `inspectionDate` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `signature` TEXT, `startTime` INTEGER, `endTime` INTEGER, `vehId` TEXT NOT NULL, `odo` REAL, `comments` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`inspectionId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INSPECTIONS_inspectionId` ON `INSPECTIONS` (`inspectionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_INSPECTIONS_vehId` ON `INSPECTIONS` (`vehId`)");
        // inspectionId, serviceId and workOrderId are nullable plain TEXT. An issue row is removed
        // automatically only through its vehicle's cascade, not when the inspection, service or
        // work order it names is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ISSUES` (`issueId` TEXT NOT NULL, `issue` TEXT, `issueDesc` TEXT, `issueImgName` TEXT NOT NULL, `odo` REAL NOT NULL, `orgId` INTEGER NOT NULL, `reportedBy` TEXT NOT NULL, `reportedDate` INTEGER NOT NULL, `closeDate` INTEGER, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `source` TEXT, `comments` TEXT, `vehId` TEXT NOT NULL, `inspectionId` TEXT, `serviceId` TEXT, `workOrderId` TEXT, `faultCode` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`issueId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ISSUES_issueId` ON `ISSUES` (`issueId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ISSUES_vehId` ON `ISSUES` (`vehId`)");
        // odoValidationDate is NOT NULL DEFAULT 0. dueDate, startDate and endDate are NOT NULL
        // without defaults, so a work order carries all three from the moment it is inserted. tax
        // and discount are nullable here, unlike in SERVICES.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WORK_ORDERS` (`woId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `woNumber` TEXT NOT NULL, `poNumber` TEXT, `invoiceNumber` TEXT, `odo` REAL NOT NULL, `odoValidationDate` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `createdBy` TEXT NOT NULL, `technicianId` TEXT, `dueSelection` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `reminderInstructions` TEXT, `reminderName` TEXT, `serviceId` TEXT, `tax` REAL, `discount` REAL, `totalTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `woImgName` TEXT NOT NULL, `comments` TEXT, `mAction` INTEGER NOT NULL, `workOrderLogs` TEXT, `assistantTechnician` TEXT, `sendEmail` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`woId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WORK_ORDERS_woId` ON `WORK_ORDERS` (`woId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WORK_ORDERS_vehId` ON `WORK_ORDERS` (`vehId`)");
        // A pause row names its work order by woId but has a foreign key only to VEHICLE. Deleting
        // a work order leaves its pauses, while deleting the vehicle removes both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WO_PAUSE` (`pauseId` TEXT NOT NULL, `woId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `reason` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `pauseTime` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`pauseId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WO_PAUSE_pauseId` ON `WO_PAUSE` (`pauseId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WO_PAUSE_vehId` ON `WO_PAUSE` (`vehId`)");
        // The AUTOINCREMENT id gives queue entries strictly increasing ids in insertion order.
        // id1, id2 and id3 are all NOT NULL, so an entry that needs fewer identifying values still
        // has to store a value in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SYNC_QUEUE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableName` TEXT NOT NULL, `operation` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SYNC_QUEUE_id` ON `SYNC_QUEUE` (`id`)");
        // Same AUTOINCREMENT pattern as SYNC_QUEUE. All five columns are NOT NULL, isAdd included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILE_QUEUE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `s3Folder` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `isAdd` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FILE_QUEUE_id` ON `FILE_QUEUE` (`id`)");
        // kpiId is an INTEGER key supplied by the caller. visible, kpiIndex and kpiType are all
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DASHBOARD_KPI` (`kpiId` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `kpiIndex` INTEGER NOT NULL, `kpiType` TEXT NOT NULL, PRIMARY KEY(`kpiId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DASHBOARD_KPI_kpiId` ON `DASHBOARD_KPI` (`kpiId`)");
        // Neither kpiIdFk nor vehId has a FOREIGN KEY clause, so removing a DASHBOARD_KPI or
        // VEHICLE row leaves these detail rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KPIDETAILS` (`detailId` TEXT NOT NULL, `kpiIdFk` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `kpiDetail` TEXT NOT NULL, PRIMARY KEY(`detailId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_KPIDETAILS_detailId` ON `KPIDETAILS` (`detailId`)");
        // Timesheet rows cascade with their vehicle. entryImg is NOT NULL, so every entry must
        // carry a value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OPERATOR_DAILY_TIMESHEET` (`dtsId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `entryTime` INTEGER NOT NULL, `entryImg` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`dtsId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OPERATOR_DAILY_TIMESHEET_dtsId` ON `OPERATOR_DAILY_TIMESHEET` (`dtsId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OPERATOR_DAILY_TIMESHEET_vehId` ON `OPERATOR_DAILY_TIMESHEET` (`vehId`)");
        // serviceType and serviceEnabled default to 0 when omitted. integrationId is a
        // caller-supplied integer key without AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INTEGRATIONS` (`integrationId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `provider` INTEGER NOT NULL, `providerType` INTEGER NOT NULL, `serviceType` INTEGER NOT NULL DEFAULT 0, `serviceEnabled` INTEGER NOT NULL DEFAULT 0, `mAction` INTEGER NOT NULL, PRIMARY KEY(`integrationId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INTEGRATIONS_integrationId` ON `INTEGRATIONS` (`integrationId`)");
        // partNumber and categoryId are NOT NULL but have a DEFAULT, so an insert may leave them
        // out. categoryId has no foreign key to PARTS_CATEGORY, so SQLite accepts any category
        // value, including one with no matching row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS` (`partId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `partName` TEXT NOT NULL, `partNumber` TEXT NOT NULL DEFAULT '', `notes` TEXT NOT NULL, `image` TEXT NOT NULL, `barcode` TEXT, `categoryId` TEXT NOT NULL DEFAULT '', `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`partId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_partId` ON `PARTS` (`partId`)");
        // discount and tax default to 0.0. The validation block spells these defaults as "0.0", so
        // changing the DEFAULT text here means changing it there as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_BATCHES` (`partsBatchId` TEXT NOT NULL, `batchId` TEXT NOT NULL, `partId` TEXT NOT NULL, `location` TEXT NOT NULL, `purchaseDate` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `storeRoom` TEXT NOT NULL, `rackNumber` TEXT NOT NULL, `availableQuantity` REAL NOT NULL, `purchaseQuantity` REAL NOT NULL, `purchaseCostPerUnit` REAL NOT NULL, `purchaseTotalCost` REAL NOT NULL, `discount` REAL NOT NULL DEFAULT 0.0, `tax` REAL NOT NULL DEFAULT 0.0, `customFields` TEXT, `comments` TEXT NOT NULL, `images` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`partsBatchId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_BATCHES_partsBatchId` ON `PARTS_BATCHES` (`partsBatchId`)");
        // A plain lookup table keyed by categoryId. No other table holds a foreign key to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_CATEGORY` (`categoryId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_CATEGORY_categoryId` ON `PARTS_CATEGORY` (`categoryId`)");
        // Each row records oldQty and newQty for one partsBatchId. There is no foreign key to
        // PARTS_BATCHES, and unlike most tables here there is no mAction column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BATCH_TRANSACTIONS` (`transactionId` TEXT NOT NULL, `partsBatchId` TEXT NOT NULL, `transactionDate` INTEGER NOT NULL, `oldQty` REAL NOT NULL, `newQty` REAL NOT NULL, `reason` INTEGER NOT NULL, `notes` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BATCH_TRANSACTIONS_transactionId` ON `BATCH_TRANSACTIONS` (`transactionId`)");
        // Links a serviceTaskDetailId to a partId and partBatchId along with quantityConsumed.
        // None of the three ids is a foreign key or has an index, so deleting the rows they name
        // leaves these rows behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_CONSUMED_DETAILS` (`pcId` TEXT NOT NULL, `serviceTaskDetailId` TEXT NOT NULL, `partId` TEXT NOT NULL, `partBatchId` TEXT NOT NULL, `quantityConsumed` REAL NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`pcId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_CONSUMED_DETAILS_pcId` ON `PARTS_CONSUMED_DETAILS` (`pcId`)");
        // partId and vehId have no FOREIGN KEY, and the table has no syncStatus column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_VEHICLE` (`partVehicleId` TEXT NOT NULL, `partId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`partVehicleId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_VEHICLE_partVehicleId` ON `PARTS_VEHICLE` (`partVehicleId`)");
        // Every column is NOT NULL, dueOnDate and startDate included, so a renewal row always has
        // both dates. There is no syncStatus column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DOCUMENT_RENEWALS` (`docRenewalId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `s3Url` TEXT NOT NULL, `daysThreshold` INTEGER NOT NULL, `documentName` TEXT NOT NULL, `driverVisible` INTEGER NOT NULL, `dueOnDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `emails` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`docRenewalId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DOCUMENT_RENEWALS_docRenewalId` ON `DOCUMENT_RENEWALS` (`docRenewalId`)");
        // Keyed by a TEXT id, with all five columns NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FRANCHISE_DATA` (`id` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `franchiseCode` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FRANCHISE_DATA_id` ON `FRANCHISE_DATA` (`id`)");
        // This table has a column named action, not the mAction most tables use, so queries
        // against it must use the name as written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NOTIFICATION_SETTINGS` (`notificationSettingsId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `action` INTEGER NOT NULL, PRIMARY KEY(`notificationSettingsId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NOTIFICATION_SETTINGS_notificationSettingsId` ON `NOTIFICATION_SETTINGS` (`notificationSettingsId`)");
        // Non-unique index on orgId, the only orgId index in the schema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NOTIFICATION_SETTINGS_orgId` ON `NOTIFICATION_SETTINGS` (`orgId`)");
        // Room's bookkeeping table. It is created after the entity tables and is absent from the
        // clear, drop and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at the fixed id and overwrites its hash, so running
        // createAllTables again after dropAllTables still leaves a single row. The string must
        // equal the identity hash passed to RoomOpenHelper below, or the next open refuses the
        // file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '015a61d4dc828e3821a94bbf58cd2da7')");
      }

      // Called during a destructive migration, when no migration path reaches version 18 and the
      // builder allowed falling back to destruction; createAllTables runs right after it. Dropping
      // a table also drops its indices, so no DROP INDEX statements are needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the same order they are created and cleared. room_master_table is
        // not dropped, and createAllTables rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `SYNC_TIME`");
        _db.execSQL("DROP TABLE IF EXISTS `PAYMENT`");
        _db.execSQL("DROP TABLE IF EXISTS `ORGANISATION`");
        _db.execSQL("DROP TABLE IF EXISTS `USERS`");
        _db.execSQL("DROP TABLE IF EXISTS `OPERATOR_VEHICLE`");
        _db.execSQL("DROP TABLE IF EXISTS `VEHICLE`");
        _db.execSQL("DROP TABLE IF EXISTS `MAX_ODO`");
        _db.execSQL("DROP TABLE IF EXISTS `GROUPS`");
        _db.execSQL("DROP TABLE IF EXISTS `FILLUPS`");
        _db.execSQL("DROP TABLE IF EXISTS `STARTING_ENDING_MILEAGE`");
        _db.execSQL("DROP TABLE IF EXISTS `INCOME`");
        _db.execSQL("DROP TABLE IF EXISTS `TRIPS`");
        _db.execSQL("DROP TABLE IF EXISTS `SERVICES`");
        _db.execSQL("DROP TABLE IF EXISTS `SERVICE_TASKS`");
        _db.execSQL("DROP TABLE IF EXISTS `SERVICE_TASK_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `EXPENSES`");
        _db.execSQL("DROP TABLE IF EXISTS `EXPENSE_TASKS`");
        _db.execSQL("DROP TABLE IF EXISTS `REMINDERS`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECTION_SCHEDULE`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECTION_TASKS`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECTION_FORMS`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECTION_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `INSPECTIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `ISSUES`");
        _db.execSQL("DROP TABLE IF EXISTS `WORK_ORDERS`");
        _db.execSQL("DROP TABLE IF EXISTS `WO_PAUSE`");
        _db.execSQL("DROP TABLE IF EXISTS `SYNC_QUEUE`");
        _db.execSQL("DROP TABLE IF EXISTS `FILE_QUEUE`");
        _db.execSQL("DROP TABLE IF EXISTS `DASHBOARD_KPI`");
        _db.execSQL("DROP TABLE IF EXISTS `KPIDETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `OPERATOR_DAILY_TIMESHEET`");
        _db.execSQL("DROP TABLE IF EXISTS `INTEGRATIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTS`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTS_BATCHES`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTS_CATEGORY`");
        _db.execSQL("DROP TABLE IF EXISTS `BATCH_TRANSACTIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTS_CONSUMED_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTS_VEHICLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DOCUMENT_RENEWALS`");
        _db.execSQL("DROP TABLE IF EXISTS `FRANCHISE_DATA`");
        _db.execSQL("DROP TABLE IF EXISTS `NOTIFICATION_SETTINGS`");
        // mCallbacks is null when the builder was given no callbacks, hence the guard. Callbacks
        // hear about the destructive migration only after every table is gone, and the loop reads
        // the size once before iterating by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables on a brand-new file, so builder callbacks can seed rows
      // into tables that already exist. It does not run when an existing file is simply opened.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash and before any DAO
      // query uses the connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection on the database object. The tracker setup on the following lines
        // and later transaction calls go through it, so the assignment has to come first.
        mDatabase = _db;
        // SQLite starts every new connection with foreign-key enforcement off, so it is switched
        // on again on each open. Without it, none of the ON DELETE CASCADE clauses would act and
        // child rows with unknown vehId values could be inserted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so that writes to the listed tables
        // can be detected. It must come after mDatabase is set and before callbacks start running
        // queries.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last, so they already see foreign keys enforced and change
        // tracking active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration chain and removes the content-sync triggers Room keeps for FTS
      // tables, so a migration can alter tables freely. The empty shadow-table map shows this
      // schema has no FTS tables, so normally nothing is dropped.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and validation, where FTS sync triggers would be re-created. With no
      // FTS tables it has nothing to do.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with its expected shape and returns at the first mismatch,
      // so later tables are not checked once one fails. RoomOpenHelper runs this after migrations
      // and also when a file has no room_master_table yet. An invalid result makes the open fail
      // with the Expected and Found text built below.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of SYNC_TIME, keyed by name. The capacity 4 is only a sizing hint and
        // plays no part in the comparison, which looks at the map's contents.
        final HashMap<String, TableInfo.Column> _columnsSYNCTIME = new HashMap<String, TableInfo.Column>(4);
        // The arguments are column name, declared type, NOT NULL flag, position in the primary key
        // (1 for the single key column, 0 elsewhere), default text and origin. Marking this side
        // as coming from the entity lets Room compare it with the column read from the file by
        // type affinity and, where a default is given, by that default.
        _columnsSYNCTIME.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCTIME.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCTIME.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCTIME.put("minDate", new TableInfo.Column("minDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, because SYNC_TIME declares no foreign keys. A foreign key present in the
        // file would make the sets differ and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSYNCTIME = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSYNCTIME = new HashSet<TableInfo.Index>(1);
        // Index name, unique flag, column list and sort orders. All four must equal what is read
        // from the file for this table.
        _indicesSYNCTIME.add(new TableInfo.Index("index_SYNC_TIME_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSYNCTIME = new TableInfo("SYNC_TIME", _columnsSYNCTIME, _foreignKeysSYNCTIME, _indicesSYNCTIME);
        final TableInfo _existingSYNCTIME = TableInfo.read(_db, "SYNC_TIME");
        // On a mismatch, the message names the table, the entity class it maps to, and both
        // descriptions. That text is what appears in the exception when opening fails.
        if (! _infoSYNCTIME.equals(_existingSYNCTIME)) {
          return new RoomOpenHelper.ValidationResult(false, "SYNC_TIME(ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity).\n"
                  + " Expected:\n" + _infoSYNCTIME + "\n"
                  + " Found:\n" + _existingSYNCTIME);
        }
        // The nine expected columns mirror the CREATE statement one for one. paymentId holds key
        // position 1, and androidPurchaseToken, iosTransactionId, myProdId and stripeStatus are
        // the only ones flagged as nullable.
        final HashMap<String, TableInfo.Column> _columnsPAYMENT = new HashMap<String, TableInfo.Column>(9);
        _columnsPAYMENT.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("androidPurchaseToken", new TableInfo.Column("androidPurchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("iosTransactionId", new TableInfo.Column("iosTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("myProdId", new TableInfo.Column("myProdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("stripeStatus", new TableInfo.Column("stripeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAYMENT.put("vehicleCount", new TableInfo.Column("vehicleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPAYMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPAYMENT = new HashSet<TableInfo.Index>(1);
        _indicesPAYMENT.add(new TableInfo.Index("index_PAYMENT_paymentId", true, Arrays.asList("paymentId"), Arrays.asList("ASC")));
        final TableInfo _infoPAYMENT = new TableInfo("PAYMENT", _columnsPAYMENT, _foreignKeysPAYMENT, _indicesPAYMENT);
        final TableInfo _existingPAYMENT = TableInfo.read(_db, "PAYMENT");
        if (! _infoPAYMENT.equals(_existingPAYMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "PAYMENT(ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity).\n"
                  + " Expected:\n" + _infoPAYMENT + "\n"
                  + " Found:\n" + _existingPAYMENT);
        }
        // Twenty-three expected columns. Turning one of them NOT NULL in the CREATE statement
        // without flipping its flag here makes every migrated file fail validation on
        // ORGANISATION.
        final HashMap<String, TableInfo.Column> _columnsORGANISATION = new HashMap<String, TableInfo.Column>(23);
        _columnsORGANISATION.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("orgImg", new TableInfo.Column("orgImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("proStatus", new TableInfo.Column("proStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("volume", new TableInfo.Column("volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("consumption", new TableInfo.Column("consumption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("fleetSize", new TableInfo.Column("fleetSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("appExpires", new TableInfo.Column("appExpires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("dailyTimesheetReminderTime", new TableInfo.Column("dailyTimesheetReminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("dailyTimesheetRequired", new TableInfo.Column("dailyTimesheetRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("endingMileageReminderTime", new TableInfo.Column("endingMileageReminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("hourlyConsumption", new TableInfo.Column("hourlyConsumption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("hourlyMachinesPresent", new TableInfo.Column("hourlyMachinesPresent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("startingEndingMileageRequired", new TableInfo.Column("startingEndingMileageRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("startingMileageReminderTime", new TableInfo.Column("startingMileageReminderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsORGANISATION.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysORGANISATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesORGANISATION = new HashSet<TableInfo.Index>(1);
        _indicesORGANISATION.add(new TableInfo.Index("index_ORGANISATION_orgId", true, Arrays.asList("orgId"), Arrays.asList("ASC")));
        final TableInfo _infoORGANISATION = new TableInfo("ORGANISATION", _columnsORGANISATION, _foreignKeysORGANISATION, _indicesORGANISATION);
        final TableInfo _existingORGANISATION = TableInfo.read(_db, "ORGANISATION");
        if (! _infoORGANISATION.equals(_existingORGANISATION)) {
          return new RoomOpenHelper.ValidationResult(false, "ORGANISATION(ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity).\n"
                  + " Expected:\n" + _infoORGANISATION + "\n"
                  + " Found:\n" + _existingORGANISATION);
        }
        // Twenty-six expected columns for USERS. Only the key column has a non-zero primary-key
        // position.
        final HashMap<String, TableInfo.Column> _columnsUSERS = new HashMap<String, TableInfo.Column>(26);
        _columnsUSERS.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("alternatePhone", new TableInfo.Column("alternatePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("homeAddress", new TableInfo.Column("homeAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("userActive", new TableInfo.Column("userActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("managerId", new TableInfo.Column("managerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("managerName", new TableInfo.Column("managerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("userImg", new TableInfo.Column("userImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("licenseInfo", new TableInfo.Column("licenseInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("licenseImg", new TableInfo.Column("licenseImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("additionalDocumentUsers", new TableInfo.Column("additionalDocumentUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("joiningDate", new TableInfo.Column("joiningDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("hourlyRate", new TableInfo.Column("hourlyRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("workingDays", new TableInfo.Column("workingDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("startingTime", new TableInfo.Column("startingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("endingTime", new TableInfo.Column("endingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("currentUser", new TableInfo.Column("currentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("groupIds", new TableInfo.Column("groupIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Because the expected side carries a default here, the file's default for
        // workorderEnabled is compared too. A migration that added the column without DEFAULT 1
        // would fail validation.
        _columnsUSERS.put("workorderEnabled", new TableInfo.Column("workorderEnabled", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERS = new HashSet<TableInfo.Index>(1);
        _indicesUSERS.add(new TableInfo.Index("index_USERS_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUSERS = new TableInfo("USERS", _columnsUSERS, _foreignKeysUSERS, _indicesUSERS);
        final TableInfo _existingUSERS = TableInfo.read(_db, "USERS");
        if (! _infoUSERS.equals(_existingUSERS)) {
          return new RoomOpenHelper.ValidationResult(false, "USERS(ixdavel.andriod.lanteza.core.data.user.model.UserEntity).\n"
                  + " Expected:\n" + _infoUSERS + "\n"
                  + " Found:\n" + _existingUSERS);
        }
        // OPERATOR_VEHICLE expects five columns, no foreign keys and only its unique key index.
        final HashMap<String, TableInfo.Column> _columnsOPERATORVEHICLE = new HashMap<String, TableInfo.Column>(5);
        _columnsOPERATORVEHICLE.put("opVehicleId", new TableInfo.Column("opVehicleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORVEHICLE.put("assignedBy", new TableInfo.Column("assignedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORVEHICLE.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORVEHICLE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORVEHICLE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOPERATORVEHICLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOPERATORVEHICLE = new HashSet<TableInfo.Index>(1);
        _indicesOPERATORVEHICLE.add(new TableInfo.Index("index_OPERATOR_VEHICLE_opVehicleId", true, Arrays.asList("opVehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoOPERATORVEHICLE = new TableInfo("OPERATOR_VEHICLE", _columnsOPERATORVEHICLE, _foreignKeysOPERATORVEHICLE, _indicesOPERATORVEHICLE);
        final TableInfo _existingOPERATORVEHICLE = TableInfo.read(_db, "OPERATOR_VEHICLE");
        if (! _infoOPERATORVEHICLE.equals(_existingOPERATORVEHICLE)) {
          return new RoomOpenHelper.ValidationResult(false, "OPERATOR_VEHICLE(ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity).\n"
                  + " Expected:\n" + _infoOPERATORVEHICLE + "\n"
                  + " Found:\n" + _existingOPERATORVEHICLE);
        }
        // Thirty-seven expected columns and an empty foreign-key set. VEHICLE is referenced by
        // other tables but references none, so its children carry the keys.
        final HashMap<String, TableInfo.Column> _columnsVEHICLE = new HashMap<String, TableInfo.Column>(37);
        _columnsVEHICLE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("vehName", new TableInfo.Column("vehName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("additionalDocuments", new TableInfo.Column("additionalDocuments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("cargoValue", new TableInfo.Column("cargoValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("customSpecs", new TableInfo.Column("customSpecs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("frontTyreInfo", new TableInfo.Column("frontTyreInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("frontTyrePsi", new TableInfo.Column("frontTyrePsi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("fuelQuality", new TableInfo.Column("fuelQuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("fuelTankCapacity", new TableInfo.Column("fuelTankCapacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("length", new TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("licenseNo", new TableInfo.Column("licenseNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("maxPayload", new TableInfo.Column("maxPayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("oil", new TableInfo.Column("oil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("oilCapacity", new TableInfo.Column("oilCapacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("primaryMeter", new TableInfo.Column("primaryMeter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("rearTyreInfo", new TableInfo.Column("rearTyreInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("rearTyrePsi", new TableInfo.Column("rearTyrePsi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("startingOdo", new TableInfo.Column("startingOdo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("secondaryStatus", new TableInfo.Column("secondaryStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("vehActive", new TableInfo.Column("vehActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("vehImg", new TableInfo.Column("vehImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("vehType", new TableInfo.Column("vehType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("vinNo", new TableInfo.Column("vinNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("purchasePrice", new TableInfo.Column("purchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" matches providerType1's DEFAULT 0 in the CREATE statement. It
        // is the only VEHICLE column validated with a default.
        _columnsVEHICLE.put("providerType1", new TableInfo.Column("providerType1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("currentActiveVeh", new TableInfo.Column("currentActiveVeh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVEHICLE.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVEHICLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVEHICLE = new HashSet<TableInfo.Index>(1);
        _indicesVEHICLE.add(new TableInfo.Index("index_VEHICLE_vehId", true, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoVEHICLE = new TableInfo("VEHICLE", _columnsVEHICLE, _foreignKeysVEHICLE, _indicesVEHICLE);
        final TableInfo _existingVEHICLE = TableInfo.read(_db, "VEHICLE");
        if (! _infoVEHICLE.equals(_existingVEHICLE)) {
          return new RoomOpenHelper.ValidationResult(false, "VEHICLE(ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity).\n"
                  + " Expected:\n" + _infoVEHICLE + "\n"
                  + " Found:\n" + _existingVEHICLE);
        }
        // MAX_ODO expects just two columns, with vehId as its key.
        final HashMap<String, TableInfo.Column> _columnsMAXODO = new HashMap<String, TableInfo.Column>(2);
        _columnsMAXODO.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMAXODO.put("maxOdo", new TableInfo.Column("maxOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMAXODO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMAXODO = new HashSet<TableInfo.Index>(1);
        _indicesMAXODO.add(new TableInfo.Index("index_MAX_ODO_vehId", true, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoMAXODO = new TableInfo("MAX_ODO", _columnsMAXODO, _foreignKeysMAXODO, _indicesMAXODO);
        final TableInfo _existingMAXODO = TableInfo.read(_db, "MAX_ODO");
        if (! _infoMAXODO.equals(_existingMAXODO)) {
          return new RoomOpenHelper.ValidationResult(false, "MAX_ODO(ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity).\n"
                  + " Expected:\n" + _infoMAXODO + "\n"
                  + " Found:\n" + _existingMAXODO);
        }
        // GROUPS expects eight columns. parentGroup and level are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsGROUPS = new HashMap<String, TableInfo.Column>(8);
        _columnsGROUPS.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("parentGroup", new TableInfo.Column("parentGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGROUPS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGROUPS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGROUPS = new HashSet<TableInfo.Index>(1);
        _indicesGROUPS.add(new TableInfo.Index("index_GROUPS_groupId", true, Arrays.asList("groupId"), Arrays.asList("ASC")));
        final TableInfo _infoGROUPS = new TableInfo("GROUPS", _columnsGROUPS, _foreignKeysGROUPS, _indicesGROUPS);
        final TableInfo _existingGROUPS = TableInfo.read(_db, "GROUPS");
        if (! _infoGROUPS.equals(_existingGROUPS)) {
          return new RoomOpenHelper.ValidationResult(false, "GROUPS(ixdavel.andriod.lanteza.core.data.group.model.GroupEntity).\n"
                  + " Expected:\n" + _infoGROUPS + "\n"
                  + " Found:\n" + _existingGROUPS);
        }
        // FILLUPS expects 28 columns, and receiptImgName is required even though most descriptive
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsFILLUPS = new HashMap<String, TableInfo.Column>(28);
        _columnsFILLUPS.put("fillupId", new TableInfo.Column("fillupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("fillupDate", new TableInfo.Column("fillupDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("odo", new TableInfo.Column("odo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("odoUnit", new TableInfo.Column("odoUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("qtyUnit", new TableInfo.Column("qtyUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("pFill", new TableInfo.Column("pFill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("mFill", new TableInfo.Column("mFill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("totalCost", new TableInfo.Column("totalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("eff", new TableInfo.Column("eff", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("fuelBrand", new TableInfo.Column("fuelBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("fillingStation", new TableInfo.Column("fillingStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("filledBy", new TableInfo.Column("filledBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("octane", new TableInfo.Column("octane", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("receiptImgName", new TableInfo.Column("receiptImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILLUPS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILLUPS = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. "CASCADE" and "NO ACTION" must
        // match the clause in the CREATE statement, or FILLUPS fails validation.
        _foreignKeysFILLUPS.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesFILLUPS = new HashSet<TableInfo.Index>(2);
        _indicesFILLUPS.add(new TableInfo.Index("index_FILLUPS_fillupId", true, Arrays.asList("fillupId"), Arrays.asList("ASC")));
        // The vehId index is expected to be non-unique. A file that has it unique, or lacks it,
        // fails the comparison.
        _indicesFILLUPS.add(new TableInfo.Index("index_FILLUPS_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoFILLUPS = new TableInfo("FILLUPS", _columnsFILLUPS, _foreignKeysFILLUPS, _indicesFILLUPS);
        final TableInfo _existingFILLUPS = TableInfo.read(_db, "FILLUPS");
        if (! _infoFILLUPS.equals(_existingFILLUPS)) {
          return new RoomOpenHelper.ValidationResult(false, "FILLUPS(ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity).\n"
                  + " Expected:\n" + _infoFILLUPS + "\n"
                  + " Found:\n" + _existingFILLUPS);
        }
        // STARTING_ENDING_MILEAGE expects eleven columns. userId and endingOdo are nullable here,
        // while vehId is required.
        final HashMap<String, TableInfo.Column> _columnsSTARTINGENDINGMILEAGE = new HashMap<String, TableInfo.Column>(11);
        _columnsSTARTINGENDINGMILEAGE.put("semId", new TableInfo.Column("semId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("semDate", new TableInfo.Column("semDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("startingOdo", new TableInfo.Column("startingOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("endingOdo", new TableInfo.Column("endingOdo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "1" matches odoRequired's DEFAULT 1 in STARTING_ENDING_MILEAGE,
        // unlike the EXPENSES column of the same name, which has none.
        _columnsSTARTINGENDINGMILEAGE.put("odoRequired", new TableInfo.Column("odoRequired", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSTARTINGENDINGMILEAGE.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTARTINGENDINGMILEAGE = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSTARTINGENDINGMILEAGE.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesSTARTINGENDINGMILEAGE = new HashSet<TableInfo.Index>(2);
        _indicesSTARTINGENDINGMILEAGE.add(new TableInfo.Index("index_STARTING_ENDING_MILEAGE_semId", true, Arrays.asList("semId"), Arrays.asList("ASC")));
        _indicesSTARTINGENDINGMILEAGE.add(new TableInfo.Index("index_STARTING_ENDING_MILEAGE_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoSTARTINGENDINGMILEAGE = new TableInfo("STARTING_ENDING_MILEAGE", _columnsSTARTINGENDINGMILEAGE, _foreignKeysSTARTINGENDINGMILEAGE, _indicesSTARTINGENDINGMILEAGE);
        final TableInfo _existingSTARTINGENDINGMILEAGE = TableInfo.read(_db, "STARTING_ENDING_MILEAGE");
        if (! _infoSTARTINGENDINGMILEAGE.equals(_existingSTARTINGENDINGMILEAGE)) {
          return new RoomOpenHelper.ValidationResult(false, "STARTING_ENDING_MILEAGE(ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity).\n"
                  + " Expected:\n" + _infoSTARTINGENDINGMILEAGE + "\n"
                  + " Found:\n" + _existingSTARTINGENDINGMILEAGE);
        }
        // INCOME expects twelve columns, every one flagged NOT NULL, plus the VEHICLE foreign key
        // and two indices.
        final HashMap<String, TableInfo.Column> _columnsINCOME = new HashMap<String, TableInfo.Column>(12);
        _columnsINCOME.put("incomeId", new TableInfo.Column("incomeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("billedTo", new TableInfo.Column("billedTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("incomeDate", new TableInfo.Column("incomeDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("incomeDesc", new TableInfo.Column("incomeDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINCOME.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINCOME = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysINCOME.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesINCOME = new HashSet<TableInfo.Index>(2);
        _indicesINCOME.add(new TableInfo.Index("index_INCOME_incomeId", true, Arrays.asList("incomeId"), Arrays.asList("ASC")));
        _indicesINCOME.add(new TableInfo.Index("index_INCOME_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoINCOME = new TableInfo("INCOME", _columnsINCOME, _foreignKeysINCOME, _indicesINCOME);
        final TableInfo _existingINCOME = TableInfo.read(_db, "INCOME");
        if (! _infoINCOME.equals(_existingINCOME)) {
          return new RoomOpenHelper.ValidationResult(false, "INCOME(ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity).\n"
                  + " Expected:\n" + _infoINCOME + "\n"
                  + " Found:\n" + _existingINCOME);
        }
        // TRIPS expects 36 columns. Several scheduling columns carry defaults that must match the
        // CREATE text exactly.
        final HashMap<String, TableInfo.Column> _columnsTRIPS = new HashMap<String, TableInfo.Column>(36);
        _columnsTRIPS.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("arrDate", new TableInfo.Column("arrDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("arrLatitude", new TableInfo.Column("arrLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("arrLoc", new TableInfo.Column("arrLoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("arrLongitude", new TableInfo.Column("arrLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("arrOdo", new TableInfo.Column("arrOdo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("depDate", new TableInfo.Column("depDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("depLatitude", new TableInfo.Column("depLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("depLoc", new TableInfo.Column("depLoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("depLongitude", new TableInfo.Column("depLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("depOdo", new TableInfo.Column("depOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("odoUnit", new TableInfo.Column("odoUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("receiptImgName", new TableInfo.Column("receiptImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripBy", new TableInfo.Column("tripBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripDistance", new TableInfo.Column("tripDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripExpenses", new TableInfo.Column("tripExpenses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripFillUps", new TableInfo.Column("tripFillUps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripIncome", new TableInfo.Column("tripIncome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("tripTime", new TableInfo.Column("tripTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("onGoingTrip", new TableInfo.Column("onGoingTrip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "3" matches tripStatus NOT NULL DEFAULT 3.
        _columnsTRIPS.put("tripStatus", new TableInfo.Column("tripStatus", "INTEGER", true, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        // Nullable with a default: the not-null flag is false while the default is "0", which
        // matches INTEGER DEFAULT 0 without NOT NULL in the CREATE statement.
        _columnsTRIPS.put("schedTrip", new TableInfo.Column("schedTrip", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedDepDate", new TableInfo.Column("schedDepDate", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedDepLoc", new TableInfo.Column("schedDepLoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedArrLoc", new TableInfo.Column("schedArrLoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedComments", new TableInfo.Column("schedComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedNoti1", new TableInfo.Column("schedNoti1", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTRIPS.put("schedNoti2", new TableInfo.Column("schedNoti2", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRIPS = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTRIPS.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesTRIPS = new HashSet<TableInfo.Index>(2);
        _indicesTRIPS.add(new TableInfo.Index("index_TRIPS_tripId", true, Arrays.asList("tripId"), Arrays.asList("ASC")));
        _indicesTRIPS.add(new TableInfo.Index("index_TRIPS_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoTRIPS = new TableInfo("TRIPS", _columnsTRIPS, _foreignKeysTRIPS, _indicesTRIPS);
        final TableInfo _existingTRIPS = TableInfo.read(_db, "TRIPS");
        if (! _infoTRIPS.equals(_existingTRIPS)) {
          return new RoomOpenHelper.ValidationResult(false, "TRIPS(ixdavel.andriod.lanteza.core.data.trip.model.TripEntity).\n"
                  + " Expected:\n" + _infoTRIPS + "\n"
                  + " Found:\n" + _existingTRIPS);
        }
        // SERVICES expects 21 columns. odo, odoUnit, tax and discount are all required.
        final HashMap<String, TableInfo.Column> _columnsSERVICES = new HashMap<String, TableInfo.Column>(21);
        _columnsSERVICES.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("odo", new TableInfo.Column("odo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("odoUnit", new TableInfo.Column("odoUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("receiptImgName", new TableInfo.Column("receiptImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("serviceDate", new TableInfo.Column("serviceDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("serviceStation", new TableInfo.Column("serviceStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("servicedBy", new TableInfo.Column("servicedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // totalTime is validated with default "0", matching its DEFAULT 0.
        _columnsSERVICES.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICES.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICES = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSERVICES.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesSERVICES = new HashSet<TableInfo.Index>(2);
        _indicesSERVICES.add(new TableInfo.Index("index_SERVICES_serviceId", true, Arrays.asList("serviceId"), Arrays.asList("ASC")));
        _indicesSERVICES.add(new TableInfo.Index("index_SERVICES_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoSERVICES = new TableInfo("SERVICES", _columnsSERVICES, _foreignKeysSERVICES, _indicesSERVICES);
        final TableInfo _existingSERVICES = TableInfo.read(_db, "SERVICES");
        if (! _infoSERVICES.equals(_existingSERVICES)) {
          return new RoomOpenHelper.ValidationResult(false, "SERVICES(ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity).\n"
                  + " Expected:\n" + _infoSERVICES + "\n"
                  + " Found:\n" + _existingSERVICES);
        }
        // SERVICE_TASKS expects eight columns and no foreign keys, although vehId is a required
        // column.
        final HashMap<String, TableInfo.Column> _columnsSERVICETASKS = new HashMap<String, TableInfo.Column>(8);
        _columnsSERVICETASKS.put("serviceTaskId", new TableInfo.Column("serviceTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("serviceTaskName", new TableInfo.Column("serviceTaskName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICETASKS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSERVICETASKS = new HashSet<TableInfo.Index>(1);
        _indicesSERVICETASKS.add(new TableInfo.Index("index_SERVICE_TASKS_serviceTaskId", true, Arrays.asList("serviceTaskId"), Arrays.asList("ASC")));
        final TableInfo _infoSERVICETASKS = new TableInfo("SERVICE_TASKS", _columnsSERVICETASKS, _foreignKeysSERVICETASKS, _indicesSERVICETASKS);
        final TableInfo _existingSERVICETASKS = TableInfo.read(_db, "SERVICE_TASKS");
        if (! _infoSERVICETASKS.equals(_existingSERVICETASKS)) {
          return new RoomOpenHelper.ValidationResult(false, "SERVICE_TASKS(ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity).\n"
                  + " Expected:\n" + _infoSERVICETASKS + "\n"
                  + " Found:\n" + _existingSERVICETASKS);
        }
        // SERVICE_TASK_DETAILS expects nine columns. serviceId and woId are nullable, and the
        // three cost columns are required REAL values.
        final HashMap<String, TableInfo.Column> _columnsSERVICETASKDETAILS = new HashMap<String, TableInfo.Column>(9);
        _columnsSERVICETASKDETAILS.put("serviceTaskDetailId", new TableInfo.Column("serviceTaskDetailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("serviceTaskId", new TableInfo.Column("serviceTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("woId", new TableInfo.Column("woId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("partsCost", new TableInfo.Column("partsCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("laborCost", new TableInfo.Column("laborCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("totalCost", new TableInfo.Column("totalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSERVICETASKDETAILS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICETASKDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        // Three indices are expected: the unique key index plus the non-unique lookups on
        // serviceId and woId.
        final HashSet<TableInfo.Index> _indicesSERVICETASKDETAILS = new HashSet<TableInfo.Index>(3);
        _indicesSERVICETASKDETAILS.add(new TableInfo.Index("index_SERVICE_TASK_DETAILS_serviceTaskDetailId", true, Arrays.asList("serviceTaskDetailId"), Arrays.asList("ASC")));
        _indicesSERVICETASKDETAILS.add(new TableInfo.Index("index_SERVICE_TASK_DETAILS_serviceId", false, Arrays.asList("serviceId"), Arrays.asList("ASC")));
        _indicesSERVICETASKDETAILS.add(new TableInfo.Index("index_SERVICE_TASK_DETAILS_woId", false, Arrays.asList("woId"), Arrays.asList("ASC")));
        final TableInfo _infoSERVICETASKDETAILS = new TableInfo("SERVICE_TASK_DETAILS", _columnsSERVICETASKDETAILS, _foreignKeysSERVICETASKDETAILS, _indicesSERVICETASKDETAILS);
        final TableInfo _existingSERVICETASKDETAILS = TableInfo.read(_db, "SERVICE_TASK_DETAILS");
        if (! _infoSERVICETASKDETAILS.equals(_existingSERVICETASKDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "SERVICE_TASK_DETAILS(ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity).\n"
                  + " Expected:\n" + _infoSERVICETASKDETAILS + "\n"
                  + " Found:\n" + _existingSERVICETASKDETAILS);
        }
        // EXPENSES expects 25 columns, the most of any expense table, with one VEHICLE foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsEXPENSES = new HashMap<String, TableInfo.Column>(25);
        _columnsEXPENSES.put("expenseId", new TableInfo.Column("expenseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("expenseBy", new TableInfo.Column("expenseBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("expenseDate", new TableInfo.Column("expenseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("odo", new TableInfo.Column("odo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("odoUnit", new TableInfo.Column("odoUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("expenseTaskCost", new TableInfo.Column("expenseTaskCost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("totalCost", new TableInfo.Column("totalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("tax", new TableInfo.Column("tax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("expenseTaskIds", new TableInfo.Column("expenseTaskIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("transactionType", new TableInfo.Column("transactionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("expenseTaskName", new TableInfo.Column("expenseTaskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("receiptImgName", new TableInfo.Column("receiptImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // odoRequired is expected with no default here. Adding DEFAULT 1 to the EXPENSES CREATE
        // statement alone would not match this entry.
        _columnsEXPENSES.put("odoRequired", new TableInfo.Column("odoRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSES.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEXPENSES = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEXPENSES.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesEXPENSES = new HashSet<TableInfo.Index>(2);
        _indicesEXPENSES.add(new TableInfo.Index("index_EXPENSES_expenseId", true, Arrays.asList("expenseId"), Arrays.asList("ASC")));
        _indicesEXPENSES.add(new TableInfo.Index("index_EXPENSES_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoEXPENSES = new TableInfo("EXPENSES", _columnsEXPENSES, _foreignKeysEXPENSES, _indicesEXPENSES);
        final TableInfo _existingEXPENSES = TableInfo.read(_db, "EXPENSES");
        if (! _infoEXPENSES.equals(_existingEXPENSES)) {
          return new RoomOpenHelper.ValidationResult(false, "EXPENSES(ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity).\n"
                  + " Expected:\n" + _infoEXPENSES + "\n"
                  + " Found:\n" + _existingEXPENSES);
        }
        // EXPENSE_TASKS expects eight columns. The map is keyed by name, so its column order
        // differing from SERVICE_TASKS has no effect.
        final HashMap<String, TableInfo.Column> _columnsEXPENSETASKS = new HashMap<String, TableInfo.Column>(8);
        _columnsEXPENSETASKS.put("expenseTaskId", new TableInfo.Column("expenseTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("expenseTaskName", new TableInfo.Column("expenseTaskName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEXPENSETASKS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEXPENSETASKS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEXPENSETASKS = new HashSet<TableInfo.Index>(1);
        _indicesEXPENSETASKS.add(new TableInfo.Index("index_EXPENSE_TASKS_expenseTaskId", true, Arrays.asList("expenseTaskId"), Arrays.asList("ASC")));
        final TableInfo _infoEXPENSETASKS = new TableInfo("EXPENSE_TASKS", _columnsEXPENSETASKS, _foreignKeysEXPENSETASKS, _indicesEXPENSETASKS);
        final TableInfo _existingEXPENSETASKS = TableInfo.read(_db, "EXPENSE_TASKS");
        if (! _infoEXPENSETASKS.equals(_existingEXPENSETASKS)) {
          return new RoomOpenHelper.ValidationResult(false, "EXPENSE_TASKS(ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity).\n"
                  + " Expected:\n" + _infoEXPENSETASKS + "\n"
                  + " Found:\n" + _existingEXPENSETASKS);
        }
        // REMINDERS expects 23 columns. The task ids and due values are nullable, while the
        // threshold, type and work-order settings are required.
        final HashMap<String, TableInfo.Column> _columnsREMINDERS = new HashMap<String, TableInfo.Column>(23);
        _columnsREMINDERS.put("reminderId", new TableInfo.Column("reminderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("expenseTaskId", new TableInfo.Column("expenseTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("serviceTaskId", new TableInfo.Column("serviceTaskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("daysThreshold", new TableInfo.Column("daysThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("odoThreshold", new TableInfo.Column("odoThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("dueDays", new TableInfo.Column("dueDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("dueOdo", new TableInfo.Column("dueOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("dueOnOdo", new TableInfo.Column("dueOnOdo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("dueOnDate", new TableInfo.Column("dueOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("lastDateOfService", new TableInfo.Column("lastDateOfService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("lastOdoOfService", new TableInfo.Column("lastOdoOfService", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("createWorkOrder", new TableInfo.Column("createWorkOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("assignedTechnician", new TableInfo.Column("assignedTechnician", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("workOrderPriority", new TableInfo.Column("workOrderPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("workOrderInstructions", new TableInfo.Column("workOrderInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREMINDERS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysREMINDERS = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysREMINDERS.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesREMINDERS = new HashSet<TableInfo.Index>(2);
        _indicesREMINDERS.add(new TableInfo.Index("index_REMINDERS_reminderId", true, Arrays.asList("reminderId"), Arrays.asList("ASC")));
        _indicesREMINDERS.add(new TableInfo.Index("index_REMINDERS_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoREMINDERS = new TableInfo("REMINDERS", _columnsREMINDERS, _foreignKeysREMINDERS, _indicesREMINDERS);
        final TableInfo _existingREMINDERS = TableInfo.read(_db, "REMINDERS");
        if (! _infoREMINDERS.equals(_existingREMINDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "REMINDERS(ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity).\n"
                  + " Expected:\n" + _infoREMINDERS + "\n"
                  + " Found:\n" + _existingREMINDERS);
        }
        // INSPECTION_SCHEDULE expects 19 columns, including the two unit columns that sit beside
        // dueDays and daysThreshold.
        final HashMap<String, TableInfo.Column> _columnsINSPECTIONSCHEDULE = new HashMap<String, TableInfo.Column>(19);
        _columnsINSPECTIONSCHEDULE.put("inspectionScheduleId", new TableInfo.Column("inspectionScheduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // dalvoVoId is expected NOT NULL, and the foreign-key set below contains only the VEHICLE
        // key.
        _columnsINSPECTIONSCHEDULE.put("dalvoVoId", new TableInfo.Column("dalvoVoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("lastInspectionDate", new TableInfo.Column("lastInspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("lastInspectionOdo", new TableInfo.Column("lastInspectionOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("dueDays", new TableInfo.Column("dueDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("dueDaysUnit", new TableInfo.Column("dueDaysUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("dueOdo", new TableInfo.Column("dueOdo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("dueOnOdo", new TableInfo.Column("dueOnOdo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("dueOnDate", new TableInfo.Column("dueOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("daysThreshold", new TableInfo.Column("daysThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("daysThresholdUnit", new TableInfo.Column("daysThresholdUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("odoThreshold", new TableInfo.Column("odoThreshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONSCHEDULE.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTIONSCHEDULE = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysINSPECTIONSCHEDULE.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesINSPECTIONSCHEDULE = new HashSet<TableInfo.Index>(2);
        _indicesINSPECTIONSCHEDULE.add(new TableInfo.Index("index_INSPECTION_SCHEDULE_inspectionScheduleId", true, Arrays.asList("inspectionScheduleId"), Arrays.asList("ASC")));
        _indicesINSPECTIONSCHEDULE.add(new TableInfo.Index("index_INSPECTION_SCHEDULE_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoINSPECTIONSCHEDULE = new TableInfo("INSPECTION_SCHEDULE", _columnsINSPECTIONSCHEDULE, _foreignKeysINSPECTIONSCHEDULE, _indicesINSPECTIONSCHEDULE);
        final TableInfo _existingINSPECTIONSCHEDULE = TableInfo.read(_db, "INSPECTION_SCHEDULE");
        if (! _infoINSPECTIONSCHEDULE.equals(_existingINSPECTIONSCHEDULE)) {
          return new RoomOpenHelper.ValidationResult(false, "INSPECTION_SCHEDULE(ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity).\n"
                  + " Expected:\n" + _infoINSPECTIONSCHEDULE + "\n"
                  + " Found:\n" + _existingINSPECTIONSCHEDULE);
        }
        // INSPECTION_TASKS expects eleven columns. Only the two mandatory flags carry defaults.
        final HashMap<String, TableInfo.Column> _columnsINSPECTIONTASKS = new HashMap<String, TableInfo.Column>(11);
        _columnsINSPECTIONTASKS.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("imageRequired", new TableInfo.Column("imageRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("passRequired", new TableInfo.Column("passRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("valueRequired", new TableInfo.Column("valueRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both mandatory flags are validated with default "0", matching DEFAULT 0 in the CREATE
        // statement.
        _columnsINSPECTIONTASKS.put("passMandatory", new TableInfo.Column("passMandatory", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONTASKS.put("imageMandatory", new TableInfo.Column("imageMandatory", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTIONTASKS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINSPECTIONTASKS = new HashSet<TableInfo.Index>(1);
        _indicesINSPECTIONTASKS.add(new TableInfo.Index("index_INSPECTION_TASKS_taskId", true, Arrays.asList("taskId"), Arrays.asList("ASC")));
        final TableInfo _infoINSPECTIONTASKS = new TableInfo("INSPECTION_TASKS", _columnsINSPECTIONTASKS, _foreignKeysINSPECTIONTASKS, _indicesINSPECTIONTASKS);
        final TableInfo _existingINSPECTIONTASKS = TableInfo.read(_db, "INSPECTION_TASKS");
        if (! _infoINSPECTIONTASKS.equals(_existingINSPECTIONTASKS)) {
          return new RoomOpenHelper.ValidationResult(false, "INSPECTION_TASKS(ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity).\n"
                  + " Expected:\n" + _infoINSPECTIONTASKS + "\n"
                  + " Found:\n" + _existingINSPECTIONTASKS);
        }
        // INSPECTION_FORMS expects nine columns and no foreign keys. taskIds is a required TEXT
        // column.
        final HashMap<String, TableInfo.Column> _columnsINSPECTIONFORMS = new HashMap<String, TableInfo.Column>(9);
        _columnsINSPECTIONFORMS.put("formId", new TableInfo.Column("formId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("formName", new TableInfo.Column("formName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("signRequired", new TableInfo.Column("signRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("odoRequired", new TableInfo.Column("odoRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("taskIds", new TableInfo.Column("taskIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONFORMS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTIONFORMS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINSPECTIONFORMS = new HashSet<TableInfo.Index>(1);
        _indicesINSPECTIONFORMS.add(new TableInfo.Index("index_INSPECTION_FORMS_formId", true, Arrays.asList("formId"), Arrays.asList("ASC")));
        final TableInfo _infoINSPECTIONFORMS = new TableInfo("INSPECTION_FORMS", _columnsINSPECTIONFORMS, _foreignKeysINSPECTIONFORMS, _indicesINSPECTIONFORMS);
        final TableInfo _existingINSPECTIONFORMS = TableInfo.read(_db, "INSPECTION_FORMS");
        if (! _infoINSPECTIONFORMS.equals(_existingINSPECTIONFORMS)) {
          return new RoomOpenHelper.ValidationResult(false, "INSPECTION_FORMS(ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity).\n"
                  + " Expected:\n" + _infoINSPECTIONFORMS + "\n"
                  + " Found:\n" + _existingINSPECTIONFORMS);
        }
        // INSPECTION_DETAILS expects nine columns, all NOT NULL, value, inspectionImage and
        // comments included.
        final HashMap<String, TableInfo.Column> _columnsINSPECTIONDETAILS = new HashMap<String, TableInfo.Column>(9);
        _columnsINSPECTIONDETAILS.put("inspectionDetailId", new TableInfo.Column("inspectionDetailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("pass", new TableInfo.Column("pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("inspectionImage", new TableInfo.Column("inspectionImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONDETAILS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTIONDETAILS = new HashSet<TableInfo.ForeignKey>(1);
        // The only expected foreign key that references INSPECTIONS rather than VEHICLE.
        // inspectionId is the column on both sides.
        _foreignKeysINSPECTIONDETAILS.add(new TableInfo.ForeignKey("INSPECTIONS", "CASCADE", "NO ACTION",Arrays.asList("inspectionId"), Arrays.asList("inspectionId")));
        final HashSet<TableInfo.Index> _indicesINSPECTIONDETAILS = new HashSet<TableInfo.Index>(2);
        _indicesINSPECTIONDETAILS.add(new TableInfo.Index("index_INSPECTION_DETAILS_inspectionDetailId", true, Arrays.asList("inspectionDetailId"), Arrays.asList("ASC")));
        _indicesINSPECTIONDETAILS.add(new TableInfo.Index("index_INSPECTION_DETAILS_inspectionId", false, Arrays.asList("inspectionId"), Arrays.asList("ASC")));
        final TableInfo _infoINSPECTIONDETAILS = new TableInfo("INSPECTION_DETAILS", _columnsINSPECTIONDETAILS, _foreignKeysINSPECTIONDETAILS, _indicesINSPECTIONDETAILS);
        final TableInfo _existingINSPECTIONDETAILS = TableInfo.read(_db, "INSPECTION_DETAILS");
        if (! _infoINSPECTIONDETAILS.equals(_existingINSPECTIONDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "INSPECTION_DETAILS(ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity).\n"
                  + " Expected:\n" + _infoINSPECTIONDETAILS + "\n"
                  + " Found:\n" + _existingINSPECTIONDETAILS);
        }
        // INSPECTIONS expects 13 columns. formId, signature, startTime, endTime, odo and comments
        // are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsINSPECTIONS = new HashMap<String, TableInfo.Column>(13);
        _columnsINSPECTIONS.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("formId", new TableInfo.Column("formId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("inspectionBy", new TableInfo.Column("inspectionBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("inspectionDate", new TableInfo.Column("inspectionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("odo", new TableInfo.Column("odo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINSPECTIONS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINSPECTIONS = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysINSPECTIONS.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesINSPECTIONS = new HashSet<TableInfo.Index>(2);
        _indicesINSPECTIONS.add(new TableInfo.Index("index_INSPECTIONS_inspectionId", true, Arrays.asList("inspectionId"), Arrays.asList("ASC")));
        _indicesINSPECTIONS.add(new TableInfo.Index("index_INSPECTIONS_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoINSPECTIONS = new TableInfo("INSPECTIONS", _columnsINSPECTIONS, _foreignKeysINSPECTIONS, _indicesINSPECTIONS);
        final TableInfo _existingINSPECTIONS = TableInfo.read(_db, "INSPECTIONS");
        if (! _infoINSPECTIONS.equals(_existingINSPECTIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "INSPECTIONS(ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity).\n"
                  + " Expected:\n" + _infoINSPECTIONS + "\n"
                  + " Found:\n" + _existingINSPECTIONS);
        }
        // ISSUES expects 20 columns. Its links to inspections, services and work orders are all
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsISSUES = new HashMap<String, TableInfo.Column>(20);
        _columnsISSUES.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("issue", new TableInfo.Column("issue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("issueDesc", new TableInfo.Column("issueDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("issueImgName", new TableInfo.Column("issueImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("odo", new TableInfo.Column("odo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("reportedBy", new TableInfo.Column("reportedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("reportedDate", new TableInfo.Column("reportedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("closeDate", new TableInfo.Column("closeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("workOrderId", new TableInfo.Column("workOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("faultCode", new TableInfo.Column("faultCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsISSUES.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysISSUES = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysISSUES.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesISSUES = new HashSet<TableInfo.Index>(2);
        _indicesISSUES.add(new TableInfo.Index("index_ISSUES_issueId", true, Arrays.asList("issueId"), Arrays.asList("ASC")));
        _indicesISSUES.add(new TableInfo.Index("index_ISSUES_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoISSUES = new TableInfo("ISSUES", _columnsISSUES, _foreignKeysISSUES, _indicesISSUES);
        final TableInfo _existingISSUES = TableInfo.read(_db, "ISSUES");
        if (! _infoISSUES.equals(_existingISSUES)) {
          return new RoomOpenHelper.ValidationResult(false, "ISSUES(ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity).\n"
                  + " Expected:\n" + _infoISSUES + "\n"
                  + " Found:\n" + _existingISSUES);
        }
        // WORK_ORDERS expects 31 columns, the second-largest table after VEHICLE and TRIPS.
        final HashMap<String, TableInfo.Column> _columnsWORKORDERS = new HashMap<String, TableInfo.Column>(31);
        _columnsWORKORDERS.put("woId", new TableInfo.Column("woId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("woNumber", new TableInfo.Column("woNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("poNumber", new TableInfo.Column("poNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("invoiceNumber", new TableInfo.Column("invoiceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("odo", new TableInfo.Column("odo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // odoValidationDate is validated with default "0", matching DEFAULT 0. It is the only
        // WORK_ORDERS column with a default.
        _columnsWORKORDERS.put("odoValidationDate", new TableInfo.Column("odoValidationDate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("technicianId", new TableInfo.Column("technicianId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("dueSelection", new TableInfo.Column("dueSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("reminderInstructions", new TableInfo.Column("reminderInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("reminderName", new TableInfo.Column("reminderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("tax", new TableInfo.Column("tax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("discount", new TableInfo.Column("discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("woImgName", new TableInfo.Column("woImgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("workOrderLogs", new TableInfo.Column("workOrderLogs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("assistantTechnician", new TableInfo.Column("assistantTechnician", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("sendEmail", new TableInfo.Column("sendEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWORKORDERS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWORKORDERS = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWORKORDERS.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesWORKORDERS = new HashSet<TableInfo.Index>(2);
        _indicesWORKORDERS.add(new TableInfo.Index("index_WORK_ORDERS_woId", true, Arrays.asList("woId"), Arrays.asList("ASC")));
        _indicesWORKORDERS.add(new TableInfo.Index("index_WORK_ORDERS_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoWORKORDERS = new TableInfo("WORK_ORDERS", _columnsWORKORDERS, _foreignKeysWORKORDERS, _indicesWORKORDERS);
        final TableInfo _existingWORKORDERS = TableInfo.read(_db, "WORK_ORDERS");
        if (! _infoWORKORDERS.equals(_existingWORKORDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "WORK_ORDERS(ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity).\n"
                  + " Expected:\n" + _infoWORKORDERS + "\n"
                  + " Found:\n" + _existingWORKORDERS);
        }
        // WO_PAUSE expects ten columns, all NOT NULL, with a foreign key only to VEHICLE.
        final HashMap<String, TableInfo.Column> _columnsWOPAUSE = new HashMap<String, TableInfo.Column>(10);
        _columnsWOPAUSE.put("pauseId", new TableInfo.Column("pauseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("woId", new TableInfo.Column("woId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("pauseTime", new TableInfo.Column("pauseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWOPAUSE.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWOPAUSE = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWOPAUSE.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesWOPAUSE = new HashSet<TableInfo.Index>(2);
        _indicesWOPAUSE.add(new TableInfo.Index("index_WO_PAUSE_pauseId", true, Arrays.asList("pauseId"), Arrays.asList("ASC")));
        _indicesWOPAUSE.add(new TableInfo.Index("index_WO_PAUSE_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoWOPAUSE = new TableInfo("WO_PAUSE", _columnsWOPAUSE, _foreignKeysWOPAUSE, _indicesWOPAUSE);
        final TableInfo _existingWOPAUSE = TableInfo.read(_db, "WO_PAUSE");
        if (! _infoWOPAUSE.equals(_existingWOPAUSE)) {
          return new RoomOpenHelper.ValidationResult(false, "WO_PAUSE(ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity).\n"
                  + " Expected:\n" + _infoWOPAUSE + "\n"
                  + " Found:\n" + _existingWOPAUSE);
        }
        // SYNC_QUEUE expects six columns, all required, with the AUTOINCREMENT id as key.
        final HashMap<String, TableInfo.Column> _columnsSYNCQUEUE = new HashMap<String, TableInfo.Column>(6);
        _columnsSYNCQUEUE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCQUEUE.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCQUEUE.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCQUEUE.put("id1", new TableInfo.Column("id1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCQUEUE.put("id2", new TableInfo.Column("id2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSYNCQUEUE.put("id3", new TableInfo.Column("id3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSYNCQUEUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSYNCQUEUE = new HashSet<TableInfo.Index>(1);
        _indicesSYNCQUEUE.add(new TableInfo.Index("index_SYNC_QUEUE_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSYNCQUEUE = new TableInfo("SYNC_QUEUE", _columnsSYNCQUEUE, _foreignKeysSYNCQUEUE, _indicesSYNCQUEUE);
        final TableInfo _existingSYNCQUEUE = TableInfo.read(_db, "SYNC_QUEUE");
        if (! _infoSYNCQUEUE.equals(_existingSYNCQUEUE)) {
          return new RoomOpenHelper.ValidationResult(false, "SYNC_QUEUE(ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity).\n"
                  + " Expected:\n" + _infoSYNCQUEUE + "\n"
                  + " Found:\n" + _existingSYNCQUEUE);
        }
        // FILE_QUEUE expects five required columns and only its unique key index.
        final HashMap<String, TableInfo.Column> _columnsFILEQUEUE = new HashMap<String, TableInfo.Column>(5);
        _columnsFILEQUEUE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEQUEUE.put("s3Folder", new TableInfo.Column("s3Folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEQUEUE.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEQUEUE.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFILEQUEUE.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILEQUEUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILEQUEUE = new HashSet<TableInfo.Index>(1);
        _indicesFILEQUEUE.add(new TableInfo.Index("index_FILE_QUEUE_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFILEQUEUE = new TableInfo("FILE_QUEUE", _columnsFILEQUEUE, _foreignKeysFILEQUEUE, _indicesFILEQUEUE);
        final TableInfo _existingFILEQUEUE = TableInfo.read(_db, "FILE_QUEUE");
        if (! _infoFILEQUEUE.equals(_existingFILEQUEUE)) {
          return new RoomOpenHelper.ValidationResult(false, "FILE_QUEUE(ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity).\n"
                  + " Expected:\n" + _infoFILEQUEUE + "\n"
                  + " Found:\n" + _existingFILEQUEUE);
        }
        // DASHBOARD_KPI expects four required columns keyed by the integer kpiId.
        final HashMap<String, TableInfo.Column> _columnsDASHBOARDKPI = new HashMap<String, TableInfo.Column>(4);
        _columnsDASHBOARDKPI.put("kpiId", new TableInfo.Column("kpiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDASHBOARDKPI.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDASHBOARDKPI.put("kpiIndex", new TableInfo.Column("kpiIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDASHBOARDKPI.put("kpiType", new TableInfo.Column("kpiType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDASHBOARDKPI = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDASHBOARDKPI = new HashSet<TableInfo.Index>(1);
        _indicesDASHBOARDKPI.add(new TableInfo.Index("index_DASHBOARD_KPI_kpiId", true, Arrays.asList("kpiId"), Arrays.asList("ASC")));
        final TableInfo _infoDASHBOARDKPI = new TableInfo("DASHBOARD_KPI", _columnsDASHBOARDKPI, _foreignKeysDASHBOARDKPI, _indicesDASHBOARDKPI);
        final TableInfo _existingDASHBOARDKPI = TableInfo.read(_db, "DASHBOARD_KPI");
        if (! _infoDASHBOARDKPI.equals(_existingDASHBOARDKPI)) {
          return new RoomOpenHelper.ValidationResult(false, "DASHBOARD_KPI(ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi).\n"
                  + " Expected:\n" + _infoDASHBOARDKPI + "\n"
                  + " Found:\n" + _existingDASHBOARDKPI);
        }
        // KPIDETAILS expects four required columns and an empty foreign-key set, matching the
        // CREATE statement that declares none.
        final HashMap<String, TableInfo.Column> _columnsKPIDETAILS = new HashMap<String, TableInfo.Column>(4);
        _columnsKPIDETAILS.put("detailId", new TableInfo.Column("detailId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKPIDETAILS.put("kpiIdFk", new TableInfo.Column("kpiIdFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKPIDETAILS.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKPIDETAILS.put("kpiDetail", new TableInfo.Column("kpiDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKPIDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKPIDETAILS = new HashSet<TableInfo.Index>(1);
        _indicesKPIDETAILS.add(new TableInfo.Index("index_KPIDETAILS_detailId", true, Arrays.asList("detailId"), Arrays.asList("ASC")));
        final TableInfo _infoKPIDETAILS = new TableInfo("KPIDETAILS", _columnsKPIDETAILS, _foreignKeysKPIDETAILS, _indicesKPIDETAILS);
        final TableInfo _existingKPIDETAILS = TableInfo.read(_db, "KPIDETAILS");
        if (! _infoKPIDETAILS.equals(_existingKPIDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "KPIDETAILS(ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail).\n"
                  + " Expected:\n" + _infoKPIDETAILS + "\n"
                  + " Found:\n" + _existingKPIDETAILS);
        }
        // OPERATOR_DAILY_TIMESHEET expects five required columns, the VEHICLE foreign key and a
        // vehId index.
        final HashMap<String, TableInfo.Column> _columnsOPERATORDAILYTIMESHEET = new HashMap<String, TableInfo.Column>(5);
        _columnsOPERATORDAILYTIMESHEET.put("dtsId", new TableInfo.Column("dtsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORDAILYTIMESHEET.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORDAILYTIMESHEET.put("entryTime", new TableInfo.Column("entryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORDAILYTIMESHEET.put("entryImg", new TableInfo.Column("entryImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOPERATORDAILYTIMESHEET.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOPERATORDAILYTIMESHEET = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOPERATORDAILYTIMESHEET.add(new TableInfo.ForeignKey("VEHICLE", "CASCADE", "NO ACTION",Arrays.asList("vehId"), Arrays.asList("vehId")));
        final HashSet<TableInfo.Index> _indicesOPERATORDAILYTIMESHEET = new HashSet<TableInfo.Index>(2);
        _indicesOPERATORDAILYTIMESHEET.add(new TableInfo.Index("index_OPERATOR_DAILY_TIMESHEET_dtsId", true, Arrays.asList("dtsId"), Arrays.asList("ASC")));
        _indicesOPERATORDAILYTIMESHEET.add(new TableInfo.Index("index_OPERATOR_DAILY_TIMESHEET_vehId", false, Arrays.asList("vehId"), Arrays.asList("ASC")));
        final TableInfo _infoOPERATORDAILYTIMESHEET = new TableInfo("OPERATOR_DAILY_TIMESHEET", _columnsOPERATORDAILYTIMESHEET, _foreignKeysOPERATORDAILYTIMESHEET, _indicesOPERATORDAILYTIMESHEET);
        final TableInfo _existingOPERATORDAILYTIMESHEET = TableInfo.read(_db, "OPERATOR_DAILY_TIMESHEET");
        if (! _infoOPERATORDAILYTIMESHEET.equals(_existingOPERATORDAILYTIMESHEET)) {
          return new RoomOpenHelper.ValidationResult(false, "OPERATOR_DAILY_TIMESHEET(ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity).\n"
                  + " Expected:\n" + _infoOPERATORDAILYTIMESHEET + "\n"
                  + " Found:\n" + _existingOPERATORDAILYTIMESHEET);
        }
        // INTEGRATIONS expects seven required columns. Two of them carry defaults.
        final HashMap<String, TableInfo.Column> _columnsINTEGRATIONS = new HashMap<String, TableInfo.Column>(7);
        _columnsINTEGRATIONS.put("integrationId", new TableInfo.Column("integrationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINTEGRATIONS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINTEGRATIONS.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsINTEGRATIONS.put("providerType", new TableInfo.Column("providerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serviceType and serviceEnabled are validated with default "0".
        _columnsINTEGRATIONS.put("serviceType", new TableInfo.Column("serviceType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsINTEGRATIONS.put("serviceEnabled", new TableInfo.Column("serviceEnabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsINTEGRATIONS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINTEGRATIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINTEGRATIONS = new HashSet<TableInfo.Index>(1);
        _indicesINTEGRATIONS.add(new TableInfo.Index("index_INTEGRATIONS_integrationId", true, Arrays.asList("integrationId"), Arrays.asList("ASC")));
        final TableInfo _infoINTEGRATIONS = new TableInfo("INTEGRATIONS", _columnsINTEGRATIONS, _foreignKeysINTEGRATIONS, _indicesINTEGRATIONS);
        final TableInfo _existingINTEGRATIONS = TableInfo.read(_db, "INTEGRATIONS");
        if (! _infoINTEGRATIONS.equals(_existingINTEGRATIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "INTEGRATIONS(ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity).\n"
                  + " Expected:\n" + _infoINTEGRATIONS + "\n"
                  + " Found:\n" + _existingINTEGRATIONS);
        }
        // PARTS expects ten columns. barcode is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsPARTS = new HashMap<String, TableInfo.Column>(10);
        _columnsPARTS.put("partId", new TableInfo.Column("partId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("partName", new TableInfo.Column("partName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted literal exactly as written in the CREATE clause,
        // quotes included, because the default is compared as SQL text.
        _columnsPARTS.put("partNumber", new TableInfo.Column("partNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTS = new HashSet<TableInfo.Index>(1);
        _indicesPARTS.add(new TableInfo.Index("index_PARTS_partId", true, Arrays.asList("partId"), Arrays.asList("ASC")));
        final TableInfo _infoPARTS = new TableInfo("PARTS", _columnsPARTS, _foreignKeysPARTS, _indicesPARTS);
        final TableInfo _existingPARTS = TableInfo.read(_db, "PARTS");
        if (! _infoPARTS.equals(_existingPARTS)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTS(ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity).\n"
                  + " Expected:\n" + _infoPARTS + "\n"
                  + " Found:\n" + _existingPARTS);
        }
        // PARTS_BATCHES expects 19 columns. customFields is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsPARTSBATCHES = new HashMap<String, TableInfo.Column>(19);
        _columnsPARTSBATCHES.put("partsBatchId", new TableInfo.Column("partsBatchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("batchId", new TableInfo.Column("batchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("partId", new TableInfo.Column("partId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("purchaseDate", new TableInfo.Column("purchaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("storeRoom", new TableInfo.Column("storeRoom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("rackNumber", new TableInfo.Column("rackNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("availableQuantity", new TableInfo.Column("availableQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("purchaseQuantity", new TableInfo.Column("purchaseQuantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("purchaseCostPerUnit", new TableInfo.Column("purchaseCostPerUnit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("purchaseTotalCost", new TableInfo.Column("purchaseTotalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Written as "0.0" to match DEFAULT 0.0. A plain "0" would be different text.
        _columnsPARTSBATCHES.put("discount", new TableInfo.Column("discount", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("tax", new TableInfo.Column("tax", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("customFields", new TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSBATCHES.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTSBATCHES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTSBATCHES = new HashSet<TableInfo.Index>(1);
        _indicesPARTSBATCHES.add(new TableInfo.Index("index_PARTS_BATCHES_partsBatchId", true, Arrays.asList("partsBatchId"), Arrays.asList("ASC")));
        final TableInfo _infoPARTSBATCHES = new TableInfo("PARTS_BATCHES", _columnsPARTSBATCHES, _foreignKeysPARTSBATCHES, _indicesPARTSBATCHES);
        final TableInfo _existingPARTSBATCHES = TableInfo.read(_db, "PARTS_BATCHES");
        if (! _infoPARTSBATCHES.equals(_existingPARTSBATCHES)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTS_BATCHES(ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity).\n"
                  + " Expected:\n" + _infoPARTSBATCHES + "\n"
                  + " Found:\n" + _existingPARTSBATCHES);
        }
        // PARTS_CATEGORY expects five required columns and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsPARTSCATEGORY = new HashMap<String, TableInfo.Column>(5);
        _columnsPARTSCATEGORY.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCATEGORY.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCATEGORY.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCATEGORY.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCATEGORY.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTSCATEGORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTSCATEGORY = new HashSet<TableInfo.Index>(1);
        _indicesPARTSCATEGORY.add(new TableInfo.Index("index_PARTS_CATEGORY_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        final TableInfo _infoPARTSCATEGORY = new TableInfo("PARTS_CATEGORY", _columnsPARTSCATEGORY, _foreignKeysPARTSCATEGORY, _indicesPARTSCATEGORY);
        final TableInfo _existingPARTSCATEGORY = TableInfo.read(_db, "PARTS_CATEGORY");
        if (! _infoPARTSCATEGORY.equals(_existingPARTSCATEGORY)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTS_CATEGORY(ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity).\n"
                  + " Expected:\n" + _infoPARTSCATEGORY + "\n"
                  + " Found:\n" + _existingPARTSCATEGORY);
        }
        // BATCH_TRANSACTIONS expects eight required columns. There is no mAction entry, matching
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBATCHTRANSACTIONS = new HashMap<String, TableInfo.Column>(8);
        _columnsBATCHTRANSACTIONS.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("partsBatchId", new TableInfo.Column("partsBatchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("transactionDate", new TableInfo.Column("transactionDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("oldQty", new TableInfo.Column("oldQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("newQty", new TableInfo.Column("newQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("reason", new TableInfo.Column("reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBATCHTRANSACTIONS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBATCHTRANSACTIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBATCHTRANSACTIONS = new HashSet<TableInfo.Index>(1);
        _indicesBATCHTRANSACTIONS.add(new TableInfo.Index("index_BATCH_TRANSACTIONS_transactionId", true, Arrays.asList("transactionId"), Arrays.asList("ASC")));
        final TableInfo _infoBATCHTRANSACTIONS = new TableInfo("BATCH_TRANSACTIONS", _columnsBATCHTRANSACTIONS, _foreignKeysBATCHTRANSACTIONS, _indicesBATCHTRANSACTIONS);
        final TableInfo _existingBATCHTRANSACTIONS = TableInfo.read(_db, "BATCH_TRANSACTIONS");
        if (! _infoBATCHTRANSACTIONS.equals(_existingBATCHTRANSACTIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "BATCH_TRANSACTIONS(ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity).\n"
                  + " Expected:\n" + _infoBATCHTRANSACTIONS + "\n"
                  + " Found:\n" + _existingBATCHTRANSACTIONS);
        }
        // PARTS_CONSUMED_DETAILS expects seven required columns and no indices beyond the key
        // index.
        final HashMap<String, TableInfo.Column> _columnsPARTSCONSUMEDDETAILS = new HashMap<String, TableInfo.Column>(7);
        _columnsPARTSCONSUMEDDETAILS.put("pcId", new TableInfo.Column("pcId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("serviceTaskDetailId", new TableInfo.Column("serviceTaskDetailId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("partId", new TableInfo.Column("partId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("partBatchId", new TableInfo.Column("partBatchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("quantityConsumed", new TableInfo.Column("quantityConsumed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSCONSUMEDDETAILS.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTSCONSUMEDDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTSCONSUMEDDETAILS = new HashSet<TableInfo.Index>(1);
        _indicesPARTSCONSUMEDDETAILS.add(new TableInfo.Index("index_PARTS_CONSUMED_DETAILS_pcId", true, Arrays.asList("pcId"), Arrays.asList("ASC")));
        final TableInfo _infoPARTSCONSUMEDDETAILS = new TableInfo("PARTS_CONSUMED_DETAILS", _columnsPARTSCONSUMEDDETAILS, _foreignKeysPARTSCONSUMEDDETAILS, _indicesPARTSCONSUMEDDETAILS);
        final TableInfo _existingPARTSCONSUMEDDETAILS = TableInfo.read(_db, "PARTS_CONSUMED_DETAILS");
        if (! _infoPARTSCONSUMEDDETAILS.equals(_existingPARTSCONSUMEDDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTS_CONSUMED_DETAILS(ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity).\n"
                  + " Expected:\n" + _infoPARTSCONSUMEDDETAILS + "\n"
                  + " Found:\n" + _existingPARTSCONSUMEDDETAILS);
        }
        // PARTS_VEHICLE expects four required columns and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsPARTSVEHICLE = new HashMap<String, TableInfo.Column>(4);
        _columnsPARTSVEHICLE.put("partVehicleId", new TableInfo.Column("partVehicleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSVEHICLE.put("partId", new TableInfo.Column("partId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSVEHICLE.put("vehId", new TableInfo.Column("vehId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTSVEHICLE.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTSVEHICLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTSVEHICLE = new HashSet<TableInfo.Index>(1);
        _indicesPARTSVEHICLE.add(new TableInfo.Index("index_PARTS_VEHICLE_partVehicleId", true, Arrays.asList("partVehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoPARTSVEHICLE = new TableInfo("PARTS_VEHICLE", _columnsPARTSVEHICLE, _foreignKeysPARTSVEHICLE, _indicesPARTSVEHICLE);
        final TableInfo _existingPARTSVEHICLE = TableInfo.read(_db, "PARTS_VEHICLE");
        if (! _infoPARTSVEHICLE.equals(_existingPARTSVEHICLE)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTS_VEHICLE(ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity).\n"
                  + " Expected:\n" + _infoPARTSVEHICLE + "\n"
                  + " Found:\n" + _existingPARTSVEHICLE);
        }
        // DOCUMENT_RENEWALS expects eleven columns, every one flagged NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDOCUMENTRENEWALS = new HashMap<String, TableInfo.Column>(11);
        _columnsDOCUMENTRENEWALS.put("docRenewalId", new TableInfo.Column("docRenewalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("s3Url", new TableInfo.Column("s3Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("daysThreshold", new TableInfo.Column("daysThreshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("driverVisible", new TableInfo.Column("driverVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("dueOnDate", new TableInfo.Column("dueOnDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("emails", new TableInfo.Column("emails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDOCUMENTRENEWALS.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDOCUMENTRENEWALS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDOCUMENTRENEWALS = new HashSet<TableInfo.Index>(1);
        _indicesDOCUMENTRENEWALS.add(new TableInfo.Index("index_DOCUMENT_RENEWALS_docRenewalId", true, Arrays.asList("docRenewalId"), Arrays.asList("ASC")));
        final TableInfo _infoDOCUMENTRENEWALS = new TableInfo("DOCUMENT_RENEWALS", _columnsDOCUMENTRENEWALS, _foreignKeysDOCUMENTRENEWALS, _indicesDOCUMENTRENEWALS);
        final TableInfo _existingDOCUMENTRENEWALS = TableInfo.read(_db, "DOCUMENT_RENEWALS");
        if (! _infoDOCUMENTRENEWALS.equals(_existingDOCUMENTRENEWALS)) {
          return new RoomOpenHelper.ValidationResult(false, "DOCUMENT_RENEWALS(ixdavel.andriod.lanteza.core.data.weldeTra.model.BelveTraEntity).\n"
                  + " Expected:\n" + _infoDOCUMENTRENEWALS + "\n"
                  + " Found:\n" + _existingDOCUMENTRENEWALS);
        }
        // FRANCHISE_DATA expects five required columns keyed by a TEXT id.
        final HashMap<String, TableInfo.Column> _columnsFRANCHISEDATA = new HashMap<String, TableInfo.Column>(5);
        _columnsFRANCHISEDATA.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRANCHISEDATA.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRANCHISEDATA.put("franchiseCode", new TableInfo.Column("franchiseCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRANCHISEDATA.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFRANCHISEDATA.put("mAction", new TableInfo.Column("mAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFRANCHISEDATA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFRANCHISEDATA = new HashSet<TableInfo.Index>(1);
        _indicesFRANCHISEDATA.add(new TableInfo.Index("index_FRANCHISE_DATA_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFRANCHISEDATA = new TableInfo("FRANCHISE_DATA", _columnsFRANCHISEDATA, _foreignKeysFRANCHISEDATA, _indicesFRANCHISEDATA);
        final TableInfo _existingFRANCHISEDATA = TableInfo.read(_db, "FRANCHISE_DATA");
        if (! _infoFRANCHISEDATA.equals(_existingFRANCHISEDATA)) {
          return new RoomOpenHelper.ValidationResult(false, "FRANCHISE_DATA(ixdavel.andriod.lanteza.core.data.franchise.model.FranchiseEntity).\n"
                  + " Expected:\n" + _infoFRANCHISEDATA + "\n"
                  + " Found:\n" + _existingFRANCHISEDATA);
        }
        // NOTIFICATION_SETTINGS expects five required columns, including action rather than
        // mAction.
        final HashMap<String, TableInfo.Column> _columnsNOTIFICATIONSETTINGS = new HashMap<String, TableInfo.Column>(5);
        _columnsNOTIFICATIONSETTINGS.put("notificationSettingsId", new TableInfo.Column("notificationSettingsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONSETTINGS.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONSETTINGS.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONSETTINGS.put("userIds", new TableInfo.Column("userIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONSETTINGS.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNOTIFICATIONSETTINGS = new HashSet<TableInfo.ForeignKey>(0);
        // Two indices are expected: the unique key index and the non-unique orgId index.
        final HashSet<TableInfo.Index> _indicesNOTIFICATIONSETTINGS = new HashSet<TableInfo.Index>(2);
        _indicesNOTIFICATIONSETTINGS.add(new TableInfo.Index("index_NOTIFICATION_SETTINGS_notificationSettingsId", true, Arrays.asList("notificationSettingsId"), Arrays.asList("ASC")));
        _indicesNOTIFICATIONSETTINGS.add(new TableInfo.Index("index_NOTIFICATION_SETTINGS_orgId", false, Arrays.asList("orgId"), Arrays.asList("ASC")));
        final TableInfo _infoNOTIFICATIONSETTINGS = new TableInfo("NOTIFICATION_SETTINGS", _columnsNOTIFICATIONSETTINGS, _foreignKeysNOTIFICATIONSETTINGS, _indicesNOTIFICATIONSETTINGS);
        final TableInfo _existingNOTIFICATIONSETTINGS = TableInfo.read(_db, "NOTIFICATION_SETTINGS");
        if (! _infoNOTIFICATIONSETTINGS.equals(_existingNOTIFICATIONSETTINGS)) {
          return new RoomOpenHelper.ValidationResult(false, "NOTIFICATION_SETTINGS(ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity).\n"
                  + " Expected:\n" + _infoNOTIFICATIONSETTINGS + "\n"
                  + " Found:\n" + _existingNOTIFICATIONSETTINGS);
        }
        // Reached only when all 41 tables match. A valid result with no message lets
        // RoomOpenHelper go on opening and, where room_master_table was missing, write the
        // identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "015a61d4dc828e3821a94bbf58cd2da7", "dd2483b9d22ef770ef1d8b358f67bf7c");
    // The configuration carries the context, the file name and the callback. A null name gives an
    // in-memory database, which is what Room's in-memory builder passes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the same callback runs over whichever
    // SupportSQLiteOpenHelper implementation was configured. Room keeps the returned helper and
    // opens the file through it when first needed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Supplies the auto-migration list, the required type converters, and lazily created DAO accessors.
   */

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // One auto-migration per step from version 1 up to 18. Room picks a path by start and end
    // versions, so a file at version 15 runs 15 to 16, 16 to 17 and 17 to 18 in turn, and a file
    // at 18 runs none. A migration with the same start and end supplied on the builder is used
    // instead of the matching entry here. The spec map goes unused because no step needs a spec.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new SFDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new SFDatabase_AutoMigration_16_17_Impl());
    // The last step ends at 18, the version given to the delegate. A move to version 19 needs both
    // a new step here and a new delegate version.
    _autoMigrations.add(new SFDatabase_AutoMigration_17_18_Impl());
    return _autoMigrations;
  }

  /**
   * Returns an empty set, so Room requires no AutoMigrationSpec instance on the builder. If a step
   * ever needs one, its class must appear here and an instance must be supplied, or building the
   * database fails.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through its static
   * getRequiredConverters. While the database is initialised, Room checks these classes against
   * the converter instances added on the builder and stops with an error naming any that is
   * missing. Every DAO that has an accessor below has an entry here.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SyncDAO.class, SyncDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDAO.class, PaymentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganisationDAO.class, OrganisationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpVehicleDAO.class, OpVehicleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDAO.class, GroupDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDAO.class, VehicleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FillUpDAO.class, FillUpDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SEMDAO.class, SEMDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripDAO.class, TripDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDAO.class, ServiceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTaskDAO.class, ServiceTaskDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseDAO.class, ExpenseDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExpenseTaskDAO.class, ExpenseTaskDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDAO.class, ReminderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionDAO.class, InspectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(IssueDAO.class, IssueDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkOrderDAO.class, WorkOrderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDAO.class, DashboardDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DTSDAO.class, DTSDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(IntegrationDAO.class, IntegrationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceTaskDetailDAO.class, ServiceTaskDetailDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InventoryDAO.class, InventoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartConsumedDAO.class, PartConsumedDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartsCategoryDAO.class, PartsCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentRenewalsDAO.class, DocumentRenewalsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FranchiseDAO.class, FranchiseDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSettingsDAO.class, NotificationSettingsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns one shared DTSDAO for the life of this database object. The first check reads the
   * volatile field without locking, so every call after creation costs one read. Only a caller
   * that sees null takes the lock, checks again and builds the DAO, so two threads arriving
   * together still end up with a single instance. All accessors lock on this same database object.
   */
  @Override
  public DTSDAO provideDTSDAO() {
    if (_dTSDAO != null) {
      return _dTSDAO;
    } else {
      synchronized(this) {
        // The second check matters for a thread that waited on the lock: by the time it gets in,
        // the first thread has set the field, and this thread returns that instance instead of
        // building another.
        if(_dTSDAO == null) {
          // The DAO receives this database object, so every DAO built here works against the same
          // Room instance rather than a connection of its own.
          _dTSDAO = new DTSDAO_Impl(this);
        }
        return _dTSDAO;
      }
    }
  }

  /**
   * Same double-checked pattern. The accessor's name mentions KPIs, but it stores into and returns
   * the DashboardDAO field.
   */
  @Override
  public DashboardDAO provideDashboardKpiDAO() {
    if (_dashboardDAO != null) {
      return _dashboardDAO;
    } else {
      synchronized(this) {
        if(_dashboardDAO == null) {
          _dashboardDAO = new DashboardDAO_Impl(this);
        }
        return _dashboardDAO;
      }
    }
  }

  /**
   * Builds DocumentRenewalsDAO_Impl on the first call. Because every accessor locks on this same
   * object, a first call here briefly waits if another accessor is building its DAO at that
   * moment.
   */
  @Override
  public DocumentRenewalsDAO provideDocumentRenewalsDAO() {
    if (_documentRenewalsDAO != null) {
      return _documentRenewalsDAO;
    } else {
      synchronized(this) {
        if(_documentRenewalsDAO == null) {
          _documentRenewalsDAO = new DocumentRenewalsDAO_Impl(this);
        }
        return _documentRenewalsDAO;
      }
    }
  }

  /**
   * A thread that blocked on the lock finds the ExpenseDAO field already set by the winner and
   * returns it, so at most one ExpenseDAO_Impl is ever stored.
   */
  @Override
  public ExpenseDAO provideExpenseDAO() {
    if (_expenseDAO != null) {
      return _expenseDAO;
    } else {
      synchronized(this) {
        if(_expenseDAO == null) {
          _expenseDAO = new ExpenseDAO_Impl(this);
        }
        return _expenseDAO;
      }
    }
  }

  /**
   * A null field here only means no caller has asked for ExpenseTaskDAO yet. Nothing in this class
   * resets a DAO field once it is set.
   */
  @Override
  public ExpenseTaskDAO provideExpenseTaskDAO() {
    if (_expenseTaskDAO != null) {
      return _expenseTaskDAO;
    } else {
      synchronized(this) {
        if(_expenseTaskDAO == null) {
          _expenseTaskDAO = new ExpenseTaskDAO_Impl(this);
        }
        return _expenseTaskDAO;
      }
    }
  }

  /**
   * Construction happens inside the lock before the field is assigned. If the FillUpDAO_Impl
   * constructor throws, the field stays null and the next call tries again.
   */
  @Override
  public FillUpDAO provideFillUpDAO() {
    if (_fillUpDAO != null) {
      return _fillUpDAO;
    } else {
      synchronized(this) {
        if(_fillUpDAO == null) {
          _fillUpDAO = new FillUpDAO_Impl(this);
        }
        return _fillUpDAO;
      }
    }
  }

  /**
   * Writing the volatile field inside the lock publishes the finished FranchiseDAO_Impl, so a
   * later unlocked read that sees non-null also sees the fully constructed object.
   */
  @Override
  public FranchiseDAO provideFranchiseDAO() {
    if (_franchiseDAO != null) {
      return _franchiseDAO;
    } else {
      synchronized(this) {
        if(_franchiseDAO == null) {
          _franchiseDAO = new FranchiseDAO_Impl(this);
        }
        return _franchiseDAO;
      }
    }
  }

  /**
   * Lazily builds and caches GroupDAO. Callers may hold on to the returned reference, since the
   * same instance is returned every time.
   */
  @Override
  public GroupDAO provideGroupDAO() {
    if (_groupDAO != null) {
      return _groupDAO;
    } else {
      synchronized(this) {
        if(_groupDAO == null) {
          _groupDAO = new GroupDAO_Impl(this);
        }
        return _groupDAO;
      }
    }
  }

  /**
   * Lazily builds and caches InspectionDAO. The tables it serves include INSPECTION_DETAILS, whose
   * rows depend on INSPECTIONS through the cascade.
   */
  @Override
  public InspectionDAO provideInspectionDAO() {
    if (_inspectionDAO != null) {
      return _inspectionDAO;
    } else {
      synchronized(this) {
        if(_inspectionDAO == null) {
          _inspectionDAO = new InspectionDAO_Impl(this);
        }
        return _inspectionDAO;
      }
    }
  }

  /**
   * Lazily builds IntegrationDAO under the shared lock and returns the cached instance on every
   * later call.
   */
  @Override
  public IntegrationDAO provideIntegrationDAO() {
    if (_integrationDAO != null) {
      return _integrationDAO;
    } else {
      synchronized(this) {
        if(_integrationDAO == null) {
          _integrationDAO = new IntegrationDAO_Impl(this);
        }
        return _integrationDAO;
      }
    }
  }

  /**
   * Lazily builds InventoryDAO. Repeated calls are cheap once the field is set because they skip
   * the lock entirely.
   */
  @Override
  public InventoryDAO provideInventoryDAO() {
    if (_inventoryDAO != null) {
      return _inventoryDAO;
    } else {
      synchronized(this) {
        if(_inventoryDAO == null) {
          _inventoryDAO = new InventoryDAO_Impl(this);
        }
        return _inventoryDAO;
      }
    }
  }

  /**
   * Same pattern for IssueDAO: an unlocked read first, then a locked re-check before construction.
   */
  @Override
  public IssueDAO provideIssueDAO() {
    if (_issueDAO != null) {
      return _issueDAO;
    } else {
      synchronized(this) {
        if(_issueDAO == null) {
          _issueDAO = new IssueDAO_Impl(this);
        }
        return _issueDAO;
      }
    }
  }

  /**
   * Lazily builds NotificationSettingsDAO and returns one instance for every caller.
   */
  @Override
  public NotificationSettingsDAO provideNotificationSettingsDAO() {
    if (_notificationSettingsDAO != null) {
      return _notificationSettingsDAO;
    } else {
      synchronized(this) {
        if(_notificationSettingsDAO == null) {
          _notificationSettingsDAO = new NotificationSettingsDAO_Impl(this);
        }
        return _notificationSettingsDAO;
      }
    }
  }

  /**
   * Lazily builds OpVehicleDAO. The field is read twice, outside and inside the lock, so that the
   * common path stays lock-free.
   */
  @Override
  public OpVehicleDAO provideOpVehicleDAO() {
    if (_opVehicleDAO != null) {
      return _opVehicleDAO;
    } else {
      synchronized(this) {
        if(_opVehicleDAO == null) {
          _opVehicleDAO = new OpVehicleDAO_Impl(this);
        }
        return _opVehicleDAO;
      }
    }
  }

  /**
   * Lazily builds OrganisationDAO under the lock shared by all accessors.
   */
  @Override
  public OrganisationDAO provideOrganisationDAO() {
    if (_organisationDAO != null) {
      return _organisationDAO;
    } else {
      synchronized(this) {
        if(_organisationDAO == null) {
          _organisationDAO = new OrganisationDAO_Impl(this);
        }
        return _organisationDAO;
      }
    }
  }

  /**
   * Lazily builds PartConsumedDAO and caches it in its volatile field.
   */
  @Override
  public PartConsumedDAO providePartConsumedDAO() {
    if (_partConsumedDAO != null) {
      return _partConsumedDAO;
    } else {
      synchronized(this) {
        if(_partConsumedDAO == null) {
          _partConsumedDAO = new PartConsumedDAO_Impl(this);
        }
        return _partConsumedDAO;
      }
    }
  }

  /**
   * Lazily builds PartsCategoryDAO. The instance lives as long as this database object, since the
   * field is never cleared.
   */
  @Override
  public PartsCategoryDAO providePartsCategoryDAO() {
    if (_partsCategoryDAO != null) {
      return _partsCategoryDAO;
    } else {
      synchronized(this) {
        if(_partsCategoryDAO == null) {
          _partsCategoryDAO = new PartsCategoryDAO_Impl(this);
        }
        return _partsCategoryDAO;
      }
    }
  }

  /**
   * Lazily builds PaymentDAO. A concurrent first call from another thread waits on the lock and
   * then returns this same instance.
   */
  @Override
  public PaymentDAO providePaymentDAO() {
    if (_paymentDAO != null) {
      return _paymentDAO;
    } else {
      synchronized(this) {
        if(_paymentDAO == null) {
          _paymentDAO = new PaymentDAO_Impl(this);
        }
        return _paymentDAO;
      }
    }
  }

  /**
   * Lazily builds ReminderDAO with the same locked re-check as the other accessors.
   */
  @Override
  public ReminderDAO provideReminderDAO() {
    if (_reminderDAO != null) {
      return _reminderDAO;
    } else {
      synchronized(this) {
        if(_reminderDAO == null) {
          _reminderDAO = new ReminderDAO_Impl(this);
        }
        return _reminderDAO;
      }
    }
  }

  /**
   * Lazily builds SEMDAO and caches it in the field of the same name.
   */
  @Override
  public SEMDAO provideSEMDAO() {
    if (_sEMDAO != null) {
      return _sEMDAO;
    } else {
      synchronized(this) {
        if(_sEMDAO == null) {
          _sEMDAO = new SEMDAO_Impl(this);
        }
        return _sEMDAO;
      }
    }
  }

  /**
   * Lazily builds ServiceDAO. Once it is set, the unlocked branch returns it without
   * synchronisation.
   */
  @Override
  public ServiceDAO provideServiceDAO() {
    if (_serviceDAO != null) {
      return _serviceDAO;
    } else {
      synchronized(this) {
        if(_serviceDAO == null) {
          _serviceDAO = new ServiceDAO_Impl(this);
        }
        return _serviceDAO;
      }
    }
  }

  /**
   * Lazily builds ServiceTaskDAO under the shared lock.
   */
  @Override
  public ServiceTaskDAO provideServiceTaskDAO() {
    if (_serviceTaskDAO != null) {
      return _serviceTaskDAO;
    } else {
      synchronized(this) {
        if(_serviceTaskDAO == null) {
          _serviceTaskDAO = new ServiceTaskDAO_Impl(this);
        }
        return _serviceTaskDAO;
      }
    }
  }

  /**
   * Lazily builds ServiceTaskDetailDAO, returning the cached instance on every later call.
   */
  @Override
  public ServiceTaskDetailDAO provideServiceTaskDetailDAO() {
    if (_serviceTaskDetailDAO != null) {
      return _serviceTaskDetailDAO;
    } else {
      synchronized(this) {
        if(_serviceTaskDetailDAO == null) {
          _serviceTaskDetailDAO = new ServiceTaskDetailDAO_Impl(this);
        }
        return _serviceTaskDetailDAO;
      }
    }
  }

  /**
   * Lazily builds SyncDAO. Like every DAO, it is constructed with this database object.
   */
  @Override
  public SyncDAO provideSyncDAO() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  /**
   * Lazily builds TripDAO. The locked re-check keeps a single instance even when first calls race.
   */
  @Override
  public TripDAO provideTripDAO() {
    if (_tripDAO != null) {
      return _tripDAO;
    } else {
      synchronized(this) {
        if(_tripDAO == null) {
          _tripDAO = new TripDAO_Impl(this);
        }
        return _tripDAO;
      }
    }
  }

  /**
   * Lazily builds UserDAO and caches it in the field declared first in this class.
   */
  @Override
  public UserDAO provideUserDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  /**
   * Lazily builds VehicleDAO. Its instance is shared by every caller for as long as this database
   * object exists.
   */
  @Override
  public VehicleDAO provideVehicleDAO() {
    if (_vehicleDAO != null) {
      return _vehicleDAO;
    } else {
      synchronized(this) {
        if(_vehicleDAO == null) {
          _vehicleDAO = new VehicleDAO_Impl(this);
        }
        return _vehicleDAO;
      }
    }
  }

  /**
   * Lazily builds WorkOrderDAO, the last of the accessors, following the same unlocked check, lock
   * and re-check as the rest.
   */
  @Override
  public WorkOrderDAO provideWorkOrderDAO() {
    if (_workOrderDAO != null) {
      return _workOrderDAO;
    } else {
      synchronized(this) {
        if(_workOrderDAO == null) {
          _workOrderDAO = new WorkOrderDAO_Impl(this);
        }
        return _workOrderDAO;
      }
    }
  }
}
