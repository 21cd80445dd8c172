/*
 * Moves the schema from version 2 to 3. It adds columns to ISSUES and INTEGRATIONS, then runs the
 * spec's post-migrate hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_2_TO_3();

  public SFDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // faultCode is nullable, so existing issues read back as NULL.
    db.execSQL("ALTER TABLE `ISSUES` ADD COLUMN `faultCode` TEXT DEFAULT NULL");
    // Both new INTEGRATIONS flags start at 0 for rows that already exist.
    db.execSQL("ALTER TABLE `INTEGRATIONS` ADD COLUMN `serviceType` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `INTEGRATIONS` ADD COLUMN `serviceEnabled` INTEGER NOT NULL DEFAULT 0");
    callback.onPostMigrate(db);
  }
}
