/*
 * Moves the schema from version 1 to 2. It adds providerType1 to VEHICLE and creates the
 * INTEGRATIONS table with a unique index on its integer key.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_1_2_Impl extends Migration {
  public SFDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Vehicles that already exist get 0, because a NOT NULL column needs a default when added to
    // populated rows.
    db.execSQL("ALTER TABLE `VEHICLE` ADD COLUMN `providerType1` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `INTEGRATIONS` (`integrationId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `provider` INTEGER NOT NULL, `providerType` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`integrationId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_INTEGRATIONS_integrationId` ON `INTEGRATIONS` (`integrationId`)");
  }
}
