/*
 * Shared helpers that run raw SQL against SYNC_TIME and the data tables during post-migration
 * hooks. Each catches any Exception and either logs it under MIGRATION_ERROR or returns null, so a
 * missing table or row does not abort the migration.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log

internal fun clearTable(db:SupportSQLiteDatabase,tableName:String) {
    try {
        db.execSQL("Delete from ${tableName}")
    }catch (e:Exception){
        Log.d("MIGRATION_ERROR",e.message ?: "")
    }
}

internal fun getCurrentUserRole(db:SupportSQLiteDatabase) : Int? {
    try {
        // Returns the roleId of the first row flagged currentUser = 1, or null when no such row
        // exists.
        return db.query("Select roleId from USERS where currentUser = 1 LIMIT 1").use { cursor ->
            return if (cursor.moveToFirst())
                cursor.getInt(0)
            else null
        }
    }catch (e:Exception){
        return null
    }
}

internal fun replaceTimeWithMinDate(db:SupportSQLiteDatabase,tableName:String) {
    try {
        // Reads the matched row's fourth column by index, so the result depends on SYNC_TIME's
        // column order. If no row matches, time is null and no update runs.
        val time : Long? = db.query("Select * from SYNC_TIME where tableName = \"${tableName}\" LIMIT 1").use {
            if(it.moveToFirst())
                it.getLong(3)
            else null
        }

        if(time!=null)
            db.execSQL("Update SYNC_TIME set lastUpdatedTime = ${time} where tableName = \"${tableName}\"")

    } catch (e:Exception){
        Log.d("MIGRATION_ERROR",e.message ?: "")
    }

}

internal fun resetTimeAndDate(db:SupportSQLiteDatabase,tableName:String, time:Long = System.currentTimeMillis()) {
    try {
        // time is in milliseconds and both columns receive seconds, so 5000 becomes 5. If no row
        // has this tableName, the update changes nothing.
        db.execSQL("Update SYNC_TIME set lastUpdatedTime = ${time/1000}, minDate = ${time/1000} where tableName = \"${tableName}\"")
    } catch (e:Exception){
        Log.d("MIGRATION_ERROR",e.message ?: "")
    }

}

internal fun addSyncRecord(db:SupportSQLiteDatabase,tableName:String, time:Long, date:Long){
    try {

        // The next id is the current highest id plus one
        var lastId = db.query("select max(id) from SYNC_TIME").use {
            if(it.moveToFirst()){
                it.getInt(0)
            } else {
                0
            }
        }
        // If max(id) is 27, the new row gets 28. Both times are divided by 1000 before they are
        // stored.
        val values = ContentValues().apply {
            put("id", ++lastId)
            put("tableName", tableName)
            put("lastUpdatedTime", time/1000)
            put("minDate", date/1000)
        }
        // CONFLICT_REPLACE overwrites any existing row that clashes on a unique constraint instead
        // of failing the insert.
        db.insert("SYNC_TIME",SQLiteDatabase.CONFLICT_REPLACE, values)

    } catch (e:Exception){
        Log.d("MIGRATION_ERROR",e.message ?: "")
    }
}
