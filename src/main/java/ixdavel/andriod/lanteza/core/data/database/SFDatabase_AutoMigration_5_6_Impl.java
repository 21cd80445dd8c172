/*
 * Moves the schema from version 5 to 6. It creates SERVICE_TASK_DETAILS, rebuilds SERVICES and
 * WORK_ORDERS so that each carries a cascading foreign key to VEHICLE, and then calls the
 * post-migrate hook. SQLite's ALTER TABLE cannot add a foreign key, so each table is rebuilt in
 * the same order: create a _new_ copy, copy the rows across, drop the old table, rename the copy,
 * recreate the indexes, and check the foreign keys. The steps depend on each other, so they must
 * stay in this order.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_5_6_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_5_TO_6();

  public SFDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // This table has no foreign keys. serviceId and woId are nullable, so a detail row can belong
    // to a service, to a work order, or to neither.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SERVICE_TASK_DETAILS` (`serviceTaskDetailId` TEXT NOT NULL, `serviceTaskId` TEXT NOT NULL, `serviceId` TEXT, `woId` TEXT, `partsCost` REAL NOT NULL, `laborCost` REAL NOT NULL, `totalCost` REAL NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`serviceTaskDetailId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_serviceTaskDetailId` ON `SERVICE_TASK_DETAILS` (`serviceTaskDetailId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_serviceId` ON `SERVICE_TASK_DETAILS` (`serviceId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICE_TASK_DETAILS_woId` ON `SERVICE_TASK_DETAILS` (`woId`)");
    // This is the target shape for SERVICES. ON DELETE CASCADE removes a vehicle's services when
    // that vehicle is deleted, provided foreign keys are enabled on the connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SERVICES` (`serviceId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `cardNumber` TEXT, `comments` TEXT, `currency` TEXT, `odo` REAL NOT NULL, `odoUnit` TEXT NOT NULL, `tax` REAL NOT NULL, `discount` REAL NOT NULL, `latitude` REAL, `longitude` REAL, `receiptImgName` TEXT NOT NULL, `serviceDate` INTEGER NOT NULL, `serviceStation` TEXT, `servicedBy` TEXT, `totalTime` INTEGER NOT NULL DEFAULT 0, `transactionType` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`serviceId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The column lists on both sides must match the old table exactly. If the old SERVICES lacks
    // any listed column, this statement fails and the migration stops.
    db.execSQL("INSERT INTO `_new_SERVICES` (`serviceId`,`orgId`,`userId`,`vehId`,`cardNumber`,`comments`,`currency`,`odo`,`odoUnit`,`tax`,`discount`,`latitude`,`longitude`,`receiptImgName`,`serviceDate`,`serviceStation`,`servicedBy`,`totalTime`,`transactionType`,`mAction`,`syncStatus`) SELECT `serviceId`,`orgId`,`userId`,`vehId`,`cardNumber`,`comments`,`currency`,`odo`,`odoUnit`,`tax`,`discount`,`latitude`,`longitude`,`receiptImgName`,`serviceDate`,`serviceStation`,`servicedBy`,`totalTime`,`transactionType`,`mAction`,`syncStatus` FROM `SERVICES`");
    // Dropping the old table also drops its indexes, which is why they are recreated after the
    // rename.
    db.execSQL("DROP TABLE `SERVICES`");
    // The rename has to come after the drop, because the name SERVICES is still taken until then.
    db.execSQL("ALTER TABLE `_new_SERVICES` RENAME TO `SERVICES`");
    // This recreates the index on the restored name so that Room's schema validation finds it.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SERVICES_serviceId` ON `SERVICES` (`serviceId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SERVICES_vehId` ON `SERVICES` (`vehId`)");
    // Runs SQLite's foreign key check on the copied rows and throws if any service points to a
    // vehId that is missing from VEHICLE, which aborts the upgrade.
    DBUtil.foreignKeyCheck(db, "SERVICES");
    // WORK_ORDERS gets the same rebuild. Its new shape also carries the workOrderLogs column added
    // in version 4.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_WORK_ORDERS` (`woId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `vehId` TEXT NOT NULL, `woNumber` TEXT NOT NULL, `poNumber` TEXT, `invoiceNumber` TEXT, `odo` REAL NOT NULL, `status` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `createdBy` TEXT NOT NULL, `technicianId` TEXT, `dueSelection` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `reminderInstructions` TEXT, `reminderName` TEXT, `serviceId` TEXT, `tax` REAL, `discount` REAL, `totalTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `woImgName` TEXT NOT NULL, `comments` TEXT, `mAction` INTEGER NOT NULL, `workOrderLogs` TEXT, `sendEmail` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`woId`), FOREIGN KEY(`vehId`) REFERENCES `VEHICLE`(`vehId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // As with SERVICES, every listed column must already exist in the old WORK_ORDERS for the copy
    // to succeed.
    db.execSQL("INSERT INTO `_new_WORK_ORDERS` (`woId`,`orgId`,`vehId`,`woNumber`,`poNumber`,`invoiceNumber`,`odo`,`status`,`createDate`,`createdBy`,`technicianId`,`dueSelection`,`dueDate`,`startDate`,`endDate`,`priority`,`reminderInstructions`,`reminderName`,`serviceId`,`tax`,`discount`,`totalTime`,`type`,`woImgName`,`comments`,`mAction`,`workOrderLogs`,`sendEmail`,`syncStatus`) SELECT `woId`,`orgId`,`vehId`,`woNumber`,`poNumber`,`invoiceNumber`,`odo`,`status`,`createDate`,`createdBy`,`technicianId`,`dueSelection`,`dueDate`,`startDate`,`endDate`,`priority`,`reminderInstructions`,`reminderName`,`serviceId`,`tax`,`discount`,`totalTime`,`type`,`woImgName`,`comments`,`mAction`,`workOrderLogs`,`sendEmail`,`syncStatus` FROM `WORK_ORDERS`");
    db.execSQL("DROP TABLE `WORK_ORDERS`");
    db.execSQL("ALTER TABLE `_new_WORK_ORDERS` RENAME TO `WORK_ORDERS`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WORK_ORDERS_woId` ON `WORK_ORDERS` (`woId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_WORK_ORDERS_vehId` ON `WORK_ORDERS` (`vehId`)");
    // The same foreign key check now runs for work orders.
    DBUtil.foreignKeyCheck(db, "WORK_ORDERS");
    // The hook runs only after both rebuilds have passed their checks.
    callback.onPostMigrate(db);
  }
}
