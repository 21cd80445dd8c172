/*
 * Takes the schema from version 12 to 13 by creating the DOCUMENT_RENEWALS table and its unique
 * index on docRenewalId. It then runs the Migration_12_TO_13 post-migrate hook. The table starts
 * empty, so no existing data is transformed.
 */
package ixdavel.andriod.lanteza.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SFDatabase_AutoMigration_12_13_Impl extends Migration {
    private final AutoMigrationSpec callback = new MigrationSpec.Migration_12_TO_13();

    public SFDatabase_AutoMigration_12_13_Impl() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement succeed even when the table is already present; all
        // eleven columns are NOT NULL, and docRenewalId is the primary key.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DOCUMENT_RENEWALS` (`docRenewalId` TEXT NOT NULL, `orgId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `s3Url` TEXT NOT NULL, `daysThreshold` INTEGER NOT NULL, `documentName` TEXT NOT NULL, `driverVisible` INTEGER NOT NULL, `dueOnDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `emails` TEXT NOT NULL, `mAction` INTEGER NOT NULL, PRIMARY KEY(`docRenewalId`))");
        // Enforces one row per docRenewalId, alongside the primary key.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DOCUMENT_RENEWALS_docRenewalId` ON `DOCUMENT_RENEWALS` (`docRenewalId`)");
        // Runs after both the table and the index exist.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
