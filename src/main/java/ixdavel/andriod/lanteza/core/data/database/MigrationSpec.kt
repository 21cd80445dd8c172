/*
 * Supplies Room AutoMigrationSpec classes whose onPostMigrate hooks adjust the SYNC_TIME
 * bookkeeping after each schema step. Each hook uses the helpers in MigrationSpecKt to empty a
 * data table, rewrite a table's SYNC_TIME row, or add a new SYNC_TIME row, and then calls the
 * default onPostMigrate. The helpers catch and log their own errors, so one failing step does not
 * stop the steps after it.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Calendar

internal object MigrationSpec {

    internal class Migration_3_TO_4: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            val role = getCurrentUserRole(db)
            // A null role, caused by a missing current user or a failed query, skips the
            // inspection reset. The two replaceTimeWithMinDate calls below run for every role.
            if(role!=null && role == 4) {
                clearTable(db, "INSPECTIONS")
                // No time is passed, so both columns of the row are set to the current time in
                // seconds.
                resetTimeAndDate(db, "INSPECTIONS")
            }

            replaceTimeWithMinDate(db,"WORK_ORDERS")
            replaceTimeWithMinDate(db,"STARTING_ENDING_MILEAGE")

            super.onPostMigrate(db)
        }
    }

    internal class Migration_2_TO_3: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            val role = getCurrentUserRole(db)
            // Any stored current user, whatever its role, allows the ISSUES rewrite; with none,
            // the row is left alone.
            if(role!=null) {
                replaceTimeWithMinDate(db,"ISSUES")
            }
            super.onPostMigrate(db)
        }

    }

    internal class Migration_4_TO_5: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            replaceTimeWithMinDate(db,"SERVICES")
            super.onPostMigrate(db)
        }

    }

    internal class Migration_5_TO_6: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            clearTable(db,"SERVICES")
            clearTable(db,"WORK_ORDERS")

            // The tables are emptied before their SYNC_TIME rows are moved. SERVICES goes to two
            // months before now and WORK_ORDERS to 0, and resetTimeAndDate converts both from
            // milliseconds to seconds.
            val minus2Months = Calendar.getInstance().apply {
                add(Calendar.MONTH,-2)
            }
            resetTimeAndDate(db,"SERVICES",minus2Months.timeInMillis)
            resetTimeAndDate(db,"WORK_ORDERS",0L)
            super.onPostMigrate(db)
        }

    }

    internal class Migration_6_TO_7: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            clearTable(db,"WORK_ORDERS")

            resetTimeAndDate(db,"WORK_ORDERS",0L)
            super.onPostMigrate(db)
        }

    }

    internal class Migration_7_TO_8: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {

            // New rows start with both times at 0; addSyncRecord divides by 1000, and 0 stays 0.
            addSyncRecord(db,"PARTS_BATCHES",0L,0L)
            addSyncRecord(db,"PARTS",0L,0L)

            clearTable(db,"SERVICES")
            clearTable(db,"WORK_ORDERS")

            // Same pattern as the 5 to 6 step, but SERVICES goes back one month instead of two.
            val minusMonth = Calendar.getInstance().apply {
                add(Calendar.MONTH,-1)
            }
            resetTimeAndDate(db,"SERVICES",minusMonth.timeInMillis)
            resetTimeAndDate(db,"WORK_ORDERS",0L)
            super.onPostMigrate(db)
        }

    }

    internal class Migration_9_TO_10: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            addSyncRecord(db,"PARTS_VEHICLE",0L,0L)
            super.onPostMigrate(db)
        }

    }

    internal class Migration_10_TO_11: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            clearTable(db,"WORK_ORDERS")
            resetTimeAndDate(db,"WORK_ORDERS",0L)
            super.onPostMigrate(db)
        }
    }

    internal class Migration_12_TO_13: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            addSyncRecord(db,"DOCUMENT_RENEWALS",0L,0L)
            super.onPostMigrate(db)
        }
    }

    internal class Migration_14_TO_15: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            clearTable(db,"TRIPS")
            resetTimeAndDate(db,"TRIPS",0L)
            super.onPostMigrate(db)
        }
    }

    internal class Migration_16_TO_17: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            val role = getCurrentUserRole(db)
            // Runs only when a current user is stored, so without one PARTS_CATEGORY gets no row
            // and PARTS is not reset.
            if(role!=null) {
                addSyncRecord(db, "PARTS_CATEGORY", 0L, 0L)
                resetTimeAndDate(db, "PARTS", 0L)
            }
            super.onPostMigrate(db)
        }
    }

    internal class Migration_15_TO_16: AutoMigrationSpec {

        override fun onPostMigrate(db: SupportSQLiteDatabase) {

            // Only the SYNC_TIME row for USERS is set to 0 in both columns; the USERS rows
            // themselves are kept.
            resetTimeAndDate(db,"USERS",0L)

            super.onPostMigrate(db)
        }
    }
}
