/*
 * Upgrades the schema from version 14 to 15 by adding eight columns to TRIPS. It then runs the
 * Migration_14_TO_15 post-migrate hook. Existing trips receive each column's default value, and
 * the statements run in order before the hook.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_14_15_Impl extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec.Migration_14_TO_15();

    public SFDatabase_AutoMigration_14_15_Impl() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // tripStatus is NOT NULL, so SQLite needs this default; every trip that already exists
        // gets 3.
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `tripStatus` INTEGER NOT NULL DEFAULT 3");
        // The scheduling columns stay nullable; their defaults of 0 or NULL fill existing rows.
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedTrip` INTEGER DEFAULT 0");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedDepDate` INTEGER DEFAULT 0");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedDepLoc` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedArrLoc` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedComments` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedNoti1` INTEGER DEFAULT 0");
        supportSQLiteDatabase.execSQL("ALTER TABLE `TRIPS` ADD COLUMN `schedNoti2` INTEGER DEFAULT 0");
        // Runs last, after all eight columns exist.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
