/*
 * Moves the SFDatabase schema from version 10 to 11 by adding a nullable assistantTechnician text
 * column to WORK_ORDERS. It then runs the post-migrate hook of Migration_10_TO_11. Existing rows
 * get NULL in the new column.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_10_11_Impl extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec.Migration_10_TO_11();

    public SFDatabase_AutoMigration_10_11_Impl() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `WORK_ORDERS` ADD COLUMN `assistantTechnician` TEXT DEFAULT NULL");
        // Called after the ALTER, so the hook sees the new column.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
