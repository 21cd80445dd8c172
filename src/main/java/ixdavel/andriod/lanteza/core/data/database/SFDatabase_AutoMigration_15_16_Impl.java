package ixdavel.andriod.lanteza.core.data.database;

import L2.b_2;
import L2.c_2;

import O2.g_2;

/**
 * Moves from version 15 to 16, then runs Migration_15_TO_16 afterwards.
 */
final class SFDatabase_AutoMigration_15_16_Impl extends c_2 {
    private final b_2 callback = new MigrationSpec.Migration_15_TO_16();

    public SFDatabase_AutoMigration_15_16_Impl() {
        super(15, 16);
    }

    @Override
    public void migrate(g_2 supportSQLiteDatabase) {
        // The NOT NULL column needs a default, so existing users get workorderEnabled 1.
        supportSQLiteDatabase.u("ALTER TABLE `USERS` ADD COLUMN `workorderEnabled` INTEGER NOT NULL DEFAULT 1");
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
}
