/*
 * Moves the schema from version 7 to 8 by creating four parts-inventory tables, each with a unique
 * index on its primary key, and then calls the post-migrate hook. The tables refer to each other
 * only through text id columns; no foreign key is declared, so SQLite does not check or cascade
 * those links.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_7_8_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_7_TO_8();

  public SFDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // barcode is the only nullable column in PARTS.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS` (`partId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `partName` TEXT NOT NULL, `notes` TEXT NOT NULL, `image` TEXT NOT NULL, `barcode` TEXT, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`partId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_partId` ON `PARTS` (`partId`)");
    // discount and tax default to 0.0, while every other numeric column must be supplied on
    // insert.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_BATCHES` (`partsBatchId` TEXT NOT NULL, `batchId` TEXT NOT NULL, `partId` TEXT NOT NULL, `location` TEXT NOT NULL, `purchaseDate` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `storeRoom` TEXT NOT NULL, `rackNumber` TEXT NOT NULL, `availableQuantity` REAL NOT NULL, `purchaseQuantity` REAL NOT NULL, `purchaseCostPerUnit` REAL NOT NULL, `purchaseTotalCost` REAL NOT NULL, `discount` REAL NOT NULL DEFAULT 0.0, `tax` REAL NOT NULL DEFAULT 0.0, `customFields` TEXT, `comments` TEXT NOT NULL, `images` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`partsBatchId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_BATCHES_partsBatchId` ON `PARTS_BATCHES` (`partsBatchId`)");
    // This table has partsBatchId but declares no foreign key to PARTS_BATCHES, and it has no
    // mAction column, unlike the others.
    db.execSQL("CREATE TABLE IF NOT EXISTS `BATCH_TRANSACTIONS` (`transactionId` TEXT NOT NULL, `partsBatchId` TEXT NOT NULL, `transactionDate` INTEGER NOT NULL, `oldQty` REAL NOT NULL, `newQty` REAL NOT NULL, `reason` INTEGER NOT NULL, `notes` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BATCH_TRANSACTIONS_transactionId` ON `BATCH_TRANSACTIONS` (`transactionId`)");
    // This table links a serviceTaskDetailId to a part and a batch through plain text columns
    // only.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_CONSUMED_DETAILS` (`pcId` TEXT NOT NULL, `serviceTaskDetailId` TEXT NOT NULL, `partId` TEXT NOT NULL, `partBatchId` TEXT NOT NULL, `quantityConsumed` REAL NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`pcId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_CONSUMED_DETAILS_pcId` ON `PARTS_CONSUMED_DETAILS` (`pcId`)");
    // The hook runs after all four tables and their indexes exist.
    callback.onPostMigrate(db);
  }
}
