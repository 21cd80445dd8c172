/*
 * Moves the Room schema from version 16 to 17. It adds a categoryId column to PARTS, creates the
 * PARTS_CATEGORY table with a unique index, and then hands the database to the spec's post-migrate
 * hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_16_17_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_16_TO_17();

  public SFDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing PARTS rows get an empty string, because SQLite cannot add a NOT NULL column without
    // a default.
    db.execSQL("ALTER TABLE `PARTS` ADD COLUMN `categoryId` TEXT NOT NULL DEFAULT ''");
    db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_CATEGORY` (`categoryId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `mAction` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_CATEGORY_categoryId` ON `PARTS_CATEGORY` (`categoryId`)");
    // The hook runs last, so it already sees the new column and table.
    callback.onPostMigrate(db);
  }
}
