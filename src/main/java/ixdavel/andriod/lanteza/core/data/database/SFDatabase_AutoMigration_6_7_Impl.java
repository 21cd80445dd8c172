/*
 * Moves the schema from version 6 to 7 by adding odoValidationDate to WORK_ORDERS, then calls the
 * post-migrate hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_6_7_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_6_TO_7();

  public SFDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing work orders get 0 as their date.
    db.execSQL("ALTER TABLE `WORK_ORDERS` ADD COLUMN `odoValidationDate` INTEGER NOT NULL DEFAULT 0");
    callback.onPostMigrate(db);
  }
}
