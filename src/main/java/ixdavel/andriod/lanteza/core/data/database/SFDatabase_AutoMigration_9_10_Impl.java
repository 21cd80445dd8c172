/*
 * Moves the schema from version 9 to 10. It creates the PARTS_VEHICLE table, which pairs a partId
 * with a vehId, adds a unique index on its key, and then calls the post-migrate hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_9_10_Impl extends Migration {
  private final AutoMigrationSpec callback = new ixdavel.andriod.lanteza.core.data.database.MigrationSpec.Migration_9_TO_10();

  public SFDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // No foreign key is declared, so a row can name a part or vehicle that does not exist.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PARTS_VEHICLE` (`partVehicleId` TEXT NOT NULL, `partId` TEXT NOT NULL, `vehId` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`partVehicleId`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PARTS_VEHICLE_partVehicleId` ON `PARTS_VEHICLE` (`partVehicleId`)");
    callback.onPostMigrate(db);
  }
}
