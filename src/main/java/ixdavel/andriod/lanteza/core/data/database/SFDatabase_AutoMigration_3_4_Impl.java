/*
 * Moves the schema from version 3 to 4. It adds one column each to STARTING_ENDING_MILEAGE and
 * WORK_ORDERS, then calls the post-migrate hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_3_4_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_3_TO_4();

  public SFDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing mileage rows default to 1, not 0.
    db.execSQL("ALTER TABLE `STARTING_ENDING_MILEAGE` ADD COLUMN `odoRequired` INTEGER NOT NULL DEFAULT 1");
    // Older work orders keep NULL here.
    db.execSQL("ALTER TABLE `WORK_ORDERS` ADD COLUMN `workOrderLogs` TEXT DEFAULT NULL");
    callback.onPostMigrate(db);
  }
}
