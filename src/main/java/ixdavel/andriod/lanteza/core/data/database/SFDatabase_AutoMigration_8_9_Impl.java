/*
 * Moves the schema from version 8 to 9 by adding partNumber to PARTS. Existing parts get an empty
 * string, and no post-migrate hook runs.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_8_9_Impl extends Migration {
  public SFDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `PARTS` ADD COLUMN `partNumber` TEXT NOT NULL DEFAULT ''");
  }
}
