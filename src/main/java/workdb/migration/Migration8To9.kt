/*
 * Adds a non-null run_in_foreground integer column to workspec; the default of 0 fills existing
 * rows, so the ALTER succeeds.
 */
package workdb.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Migration from database version 8 to version 9. */
internal object Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
