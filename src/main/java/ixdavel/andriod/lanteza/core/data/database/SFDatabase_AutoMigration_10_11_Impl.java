package ixdavel.andriod.lanteza.core.data.database;

import L2.b_2;
import L2.c_2;

import O2.g_2;

/**
 * Moves the schema from version 10 to 11, then runs the post-migrate step of Migration_10_TO_11.
 */
final class SFDatabase_AutoMigration_10_11_Impl extends c_2 {
    private final b_2 callback = new MigrationSpec.Migration_10_TO_11();

    public SFDatabase_AutoMigration_10_11_Impl() {
        super(10, 11);
    }

    @Override
    public void migrate(g_2 supportSQLiteDatabase) {
        supportSQLiteDatabase.u("ALTER TABLE `WORK_ORDERS` ADD COLUMN `assistantTechnician` TEXT DEFAULT NULL");
        // Runs only after the column is added, so the callback sees assistantTechnician.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
