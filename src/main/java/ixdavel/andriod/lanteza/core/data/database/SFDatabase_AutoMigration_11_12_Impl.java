/*
 * Upgrades the schema from version 11 to 12 with three column additions and no post-migrate hook.
 * SQLite requires a non-null default when a NOT NULL column is added, so the two INSPECTION_TASKS
 * flags carry DEFAULT 0. Every existing task starts with both flags at 0, and USERS.groupIds
 * starts as NULL.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_11_12_Impl extends Migration {
    public SFDatabase_AutoMigration_11_12_Impl() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `USERS` ADD COLUMN `groupIds` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `INSPECTION_TASKS` ADD COLUMN `passMandatory` INTEGER NOT NULL DEFAULT 0");
        supportSQLiteDatabase.execSQL("ALTER TABLE `INSPECTION_TASKS` ADD COLUMN `imageMandatory` INTEGER NOT NULL DEFAULT 0");
    }
}
