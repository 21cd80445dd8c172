/*
 * Moves the schema from version 4 to 5 by adding totalTime to SERVICES, then calls the
 * post-migrate hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_4_5_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_4_TO_5();

  public SFDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing services start with 0.
    db.execSQL("ALTER TABLE `SERVICES` ADD COLUMN `totalTime` INTEGER NOT NULL DEFAULT 0");
    callback.onPostMigrate(db);
  }
}
