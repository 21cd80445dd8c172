/*
 * Moves the schema from version 15 to 16 by adding a NOT NULL workorderEnabled column to USERS.
 * Every existing user gets 1. The Migration_15_TO_16 post-migrate hook runs afterwards.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_15_16_Impl extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec.Migration_15_TO_16();

    public SFDatabase_AutoMigration_15_16_Impl() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `USERS` ADD COLUMN `workorderEnabled` INTEGER NOT NULL DEFAULT 1");
        // Invoked after the column is added.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
