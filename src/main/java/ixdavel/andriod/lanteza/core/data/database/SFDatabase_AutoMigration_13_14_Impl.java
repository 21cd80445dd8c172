/*
 * Moves the schema from version 13 to 14 by creating the FRANCHISE_DATA table, keyed by a text id,
 * plus a unique index on that id. No post-migrate hook runs.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_13_14_Impl extends Migration {
    public SFDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FRANCHISE_DATA` (`id` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `franchiseCode` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // IF NOT EXISTS keeps this from failing if the index already exists.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FRANCHISE_DATA_id` ON `FRANCHISE_DATA` (`id`)");
    }
}
