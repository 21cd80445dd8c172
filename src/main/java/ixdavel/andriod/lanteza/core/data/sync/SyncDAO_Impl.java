/*
 * Room data-access implementation over three tables. SYNC_QUEUE holds pending record operations
 * keyed by a table name and up to three ids, FILE_QUEUE holds pending file additions or removals,
 * and SYNC_TIME keeps per-table timestamps. The constructor builds one adapter or shared statement
 * per write, and each write method runs it inside its own begin/mark-successful/end transaction,
 * so an exception rolls that write back. Blocking reads bind a pooled RoomSQLiteQuery, map cursor
 * rows through column indexes found by name, then close the cursor and release the query. The two
 * Flow methods keep their query and re-run it whenever Room reports that the watched table
 * changed.
 */
package ixdavel.andriod.lanteza.core.data.sync;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ixdavel.andriod.lanteza.core.data.database.StringToSyncOperationConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity;

public final class SyncDAO_Impl implements SyncDAO {
    /**
     * Every adapter and shared statement below is bound to this database, and every method takes
     * its transactions from it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<FileQueueEntity> __deletionAdapterOfFileQueueEntity;
    private final EntityDeletionOrUpdateAdapter<SyncQueueEntity> __deletionAdapterOfSyncQueueEntity;
    private final EntityInsertionAdapter<FileQueueEntity> __insertionAdapterOfFileQueueEntity;
    private final EntityInsertionAdapter<SyncQueueEntity> __insertionAdapterOfSyncQueueEntity;
    private final EntityInsertionAdapter<SyncTimeEntity> __insertionAdapterOfSyncTimeEntity;
    /**
     * Insert/update pair used by updateTime: Room's upsert runs the plain INSERT first and, on a
     * unique-constraint conflict, runs the UPDATE by id instead.
     */
    private final EntityUpsertionAdapter<SyncTimeEntity> __upsertionAdapterOfSyncTimeEntity;
    /**
     * Has the same type as the deletion adapter above, but its SQL is an UPDATE, so handle()
     * rewrites a row instead of removing it.
     */
    private final EntityDeletionOrUpdateAdapter<SyncQueueEntity> __updateAdapterOfSyncQueueEntity;
    /**
     * Shared statements are compiled once and lent out through acquire/release, so each use must
     * release them in a finally block or the compiled statement is never reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final SharedSQLiteStatement __preparedStmtOfClearTimeTable;
    private final SharedSQLiteStatement __preparedStmtOfDequeue;
    /**
     * Converts between SyncOperation and its stored string form; used by the SYNC_QUEUE insert and
     * update binders and by every SYNC_QUEUE read.
     */
    private final StringToSyncOperationConverter __stringToSyncOperationConverter = new StringToSyncOperationConverter();

    /**
     * No converter has to be supplied by the database builder, because the only converter used
     * here is constructed directly in its field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only creates the adapter objects; each one compiles its SQL when first acquired, so
     * construction does not run any query.
     */
    public SyncDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSyncTimeEntity = new EntityInsertionAdapter<SyncTimeEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets a new
                // key from the database (0 -> NULL -> next rowid), while id 7 hits the existing
                // row 7 and OR REPLACE deletes and rewrites it.
                return "INSERT OR REPLACE INTO `SYNC_TIME` (`id`,`tableName`,`lastUpdatedTime`,`minDate`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SyncTimeEntity entity) {
                // Bind positions 1-4 follow the column list in createQuery; reordering one without
                // the other stores values in the wrong columns without any error.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTableName());
                statement.bindLong(3, entity.getLastUpdatedTime());
                statement.bindLong(4, entity.getMinDate());
            }
        };
        this.__insertionAdapterOfSyncQueueEntity = new EntityInsertionAdapter<SyncQueueEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // Same nullif and OR REPLACE rules as SYNC_TIME: enqueue with id 0 adds a new row,
                // and enqueue with an id already in the table overwrites that row.
                return "INSERT OR REPLACE INTO `SYNC_QUEUE` (`id`,`tableName`,`operation`,`id1`,`id2`,`id3`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SyncQueueEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTableName());
                // The operation is stored as the converter's string, and reads turn it back with
                // fromSyncOperationString.
                statement.bindString(3, SyncDAO_Impl.this.__stringToSyncOperationConverter.toSyncOperationString(entity.getOperation()));
                statement.bindString(4, entity.getId1());
                statement.bindString(5, entity.getId2());
                statement.bindString(6, entity.getId3());
            }
        };
        this.__insertionAdapterOfFileQueueEntity = new EntityInsertionAdapter<FileQueueEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // Same key handling as the other inserts: id 0 becomes a new row and an existing
                // id is replaced.
                return "INSERT OR REPLACE INTO `FILE_QUEUE` (`id`,`s3Folder`,`filePath`,`fileName`,`isAdd`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, FileQueueEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getS3Folder());
                statement.bindString(3, entity.getFilePath());
                statement.bindString(4, entity.getFileName());
                // SQLite has no boolean column type, so isAdd is stored as 1 or 0, and reads treat
                // any nonzero value as true.
                statement.bindLong(5, (long) (entity.isAdd() ? 1 : 0));
            }
        };
        this.__deletionAdapterOfSyncQueueEntity = new EntityDeletionOrUpdateAdapter<SyncQueueEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Matches on id alone, so the other fields of the passed entity are ignored; an id
                // with no row deletes nothing and raises no error.
                return "DELETE FROM `SYNC_QUEUE` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, SyncQueueEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__deletionAdapterOfFileQueueEntity = new EntityDeletionOrUpdateAdapter<FileQueueEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Removal from FILE_QUEUE is likewise by id only.
                return "DELETE FROM `FILE_QUEUE` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, FileQueueEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfSyncQueueEntity = new EntityDeletionOrUpdateAdapter<SyncQueueEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // OR REPLACE means that if the new values clash with another row's unique
                // constraint, that other row is removed instead of the update failing.
                return "UPDATE OR REPLACE `SYNC_QUEUE` SET `id` = ?,`tableName` = ?,`operation` = ?,`id1` = ?,`id2` = ?,`id3` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, SyncQueueEntity entity) {
                // The id is bound twice, as the new value here and in the WHERE clause at position
                // 7, so the key never changes; an entity whose id is not in the table updates
                // nothing.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTableName());
                statement.bindString(3, SyncDAO_Impl.this.__stringToSyncOperationConverter.toSyncOperationString(entity.getOperation()));
                statement.bindString(4, entity.getId1());
                statement.bindString(5, entity.getId2());
                statement.bindString(6, entity.getId3());
                statement.bindLong(7, entity.getId());
            }
        };
        this.__preparedStmtOfDequeue = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every queued row with this table name and first id, whatever id2, id3 or
                // operation they hold; zero matches is not an error.
                return "Delete from SYNC_QUEUE where tableName = ? and id1 = ?";
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Empties SYNC_QUEUE only; FILE_QUEUE and SYNC_TIME keep their rows.
                return "DELETE From SYNC_QUEUE";
            }
        };
        this.__preparedStmtOfClearTimeTable = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Empties SYNC_TIME only, so every later getTime returns null until new times are
                // written.
                return "DELETE From SYNC_TIME";
            }
        };
        // The insert half deliberately has no OR REPLACE: an existing id must make it throw a
        // constraint error, which is the signal for the upsertion adapter to fall back to the
        // UPDATE below.
        this.__upsertionAdapterOfSyncTimeEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<SyncTimeEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                return "INSERT INTO `SYNC_TIME` (`id`,`tableName`,`lastUpdatedTime`,`minDate`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, SyncTimeEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTableName());
                statement.bindLong(3, entity.getLastUpdatedTime());
                statement.bindLong(4, entity.getMinDate());
            }
        }, new EntityDeletionOrUpdateAdapter<SyncTimeEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Finds the row by id; position 5 gets the same id as position 1, so the key stays
                // the same.
                return "UPDATE `SYNC_TIME` SET `id` = ?,`tableName` = ?,`lastUpdatedTime` = ?,`minDate` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, SyncTimeEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getTableName());
                statement.bindLong(3, entity.getLastUpdatedTime());
                statement.bindLong(4, entity.getMinDate());
                statement.bindLong(5, entity.getId());
            }
        });
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void insertAll(final List<SyncTimeEntity> times) {
        // Room rejects this blocking call when it is made inside a coroutine transaction; the
        // whole list is then written in one transaction, so one failing row discards all rows of
        // the list.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each row uses OR REPLACE, so two entries with the same nonzero id leave only the
            // later one, while entries with id 0 each get a new key.
            this.__insertionAdapterOfSyncTimeEntity.insert(times);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void updateTime(final SyncTimeEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // id 0 is bound as NULL and inserts a new row; an id already present makes the INSERT
            // conflict, and the row with that id is updated in place.
            this.__upsertionAdapterOfSyncTimeEntity.upsert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public SyncTimeEntity getTime(String tableName) {
        // Taken from Room's shared query pool; the finally block below must release it so the pool
        // can reuse it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from SYNC_TIME where tableName = ?", 1);
        _statement.bindString(1, tableName);
        this.__db.assertNotSuspendingTransaction();
        SyncTimeEntity _result = null;
        // maybeCopy is false, so the cursor is read directly instead of being copied into memory
        // first; null means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before any row is read; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
            int _cursorIndexOfMinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minDate");
            // Only the first matching row is read: if several rows share a tableName the rest are
            // ignored, and no match returns null.
            if (_cursor.moveToFirst()) {
                _result = new SyncTimeEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTableName), _cursor.getLong(_cursorIndexOfLastUpdatedTime), _cursor.getLong(_cursorIndexOfMinDate));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void enqueue(final SyncQueueEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An entity with id 0 becomes a new queue row; a nonzero id overwrites the row with
            // that id.
            this.__insertionAdapterOfSyncQueueEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void enqueueFile(final FileQueueEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same key rules for files: id 0 adds a row, and an existing id replaces that row.
            this.__insertionAdapterOfFileQueueEntity.insert(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void dequeue(final SyncQueueEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle deletes by id and returns the number of rows removed, which this method
            // discards.
            this.__deletionAdapterOfSyncQueueEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void dequeueFile(final FileQueueEntity file) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The file is matched by id alone, so its folder, path and name play no part.
            this.__deletionAdapterOfFileQueueEntity.handle(file);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void enqueueUpdate(final SyncQueueEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Changes an existing row and never adds one: if no row has the entity's id, nothing
            // is written and no error is raised.
            this.__updateAdapterOfSyncQueueEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void dequeue(String table, String ids) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if another call is using
        // it; the outer finally returns it even when the transaction throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDequeue.acquire();
        // Parameters are bound before the transaction starts; only the execution runs inside it.
        _stmt.bindString(1, table);
        _stmt.bindString(2, ids);
        try {
            this.__db.beginTransaction();
            try {
                // The count of deleted rows is ignored, so callers cannot tell whether anything
                // matched.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDequeue.release(_stmt);
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Runs the unconditional delete inside its own transaction, so a failure leaves
                // the queue as it was.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public void clearTimeTable() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTimeTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Same acquire, transaction and release pattern as clearTable, but applied to
                // SYNC_TIME.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearTimeTable.release(_stmt);
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public SyncQueueEntity existsInQueue(String tableName, String id1, String id2, String id3) {
        // All four values must match exactly, and LIMIT 1 stops at the first hit; a row that
        // differs only in id3 is not found.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from SYNC_QUEUE where tableName = ? and id1 = ? and id2 = ? and id3 = ? LIMIT 1", 4);
        _statement.bindString(1, tableName);
        _statement.bindString(2, id1);
        _statement.bindString(3, id2);
        _statement.bindString(4, id3);
        this.__db.assertNotSuspendingTransaction();
        // The read runs inside a transaction: marking it successful before the return lets
        // endTransaction commit, and an exception while mapping rolls it back.
        this.__db.beginTransaction();
        SyncQueueEntity _result = null;
        try {
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
                int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id1");
                int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
                int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id3");
                if (_cursor.moveToFirst()) {
                    int _id = _cursor.getInt(_cursorIndexOfId);
                    String _tableName = _cursor.getString(_cursorIndexOfTableName);
                    // The stored string is decoded back to the enum through the same converter
                    // that encoded it on insert.
                    SyncOperation _operation = this.__stringToSyncOperationConverter.fromSyncOperationString(_cursor.getString(_cursorIndexOfOperation));
                    _result = new SyncQueueEntity(_id, _tableName, _operation, _cursor.getString(_cursorIndexOfId1), _cursor.getString(_cursorIndexOfId2), _cursor.getString(_cursorIndexOfId3));
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public FileQueueEntity existsInFileQueue(String s3Folder, String filePath, String fileName) {
        // An entry counts only when folder, path and name all match; its isAdd flag is not part of
        // the match.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FILE_QUEUE where s3Folder = ? and filePath = ? and fileName = ? LIMIT 1", 3);
        _statement.bindString(1, s3Folder);
        _statement.bindString(2, filePath);
        _statement.bindString(3, fileName);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        FileQueueEntity _result = null;
        try {
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfS3Folder = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Folder");
                int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
                if (_cursor.moveToFirst()) {
                    // The stored 1/0 flag becomes a boolean again, with any nonzero value read as
                    // true.
                    _result = new FileQueueEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfS3Folder), _cursor.getString(_cursorIndexOfFilePath), _cursor.getString(_cursorIndexOfFileName), _cursor.getInt(_cursorIndexOfIsAdd) != 0);
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public SyncQueueEntity getFirstFromQueue() {
        // There is no ORDER BY, so the row returned is whichever one SQLite yields first; the
        // query itself does not promise oldest-first order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from SYNC_QUEUE LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        SyncQueueEntity _result = null;
        try {
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
                int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id1");
                int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
                int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id3");
                // An empty queue returns null, so a caller's processing loop can stop on null.
                if (_cursor.moveToFirst()) {
                    _result = new SyncQueueEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTableName), this.__stringToSyncOperationConverter.fromSyncOperationString(_cursor.getString(_cursorIndexOfOperation)), _cursor.getString(_cursorIndexOfId1), _cursor.getString(_cursorIndexOfId2), _cursor.getString(_cursorIndexOfId3));
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public FileQueueEntity getFirstFromFileQueue() {
        // Same unordered single-row read as getFirstFromQueue, but over FILE_QUEUE; an empty table
        // returns null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FILE_QUEUE LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        FileQueueEntity _result = null;
        try {
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfS3Folder = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Folder");
                int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
                if (_cursor.moveToFirst()) {
                    _result = new FileQueueEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfS3Folder), _cursor.getString(_cursorIndexOfFilePath), _cursor.getString(_cursorIndexOfFileName), _cursor.getInt(_cursorIndexOfIsAdd) != 0);
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public Flow getAllQueue() {
        // Unlike the blocking reads, this query is not released after one use: the Flow re-runs it
        // on every table change, so it is kept until the callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from SYNC_QUEUE", 0);
        // false means each run is not wrapped in a transaction; the table array names what Room
        // watches, and each emission carries the full current list rather than only the changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"SYNC_QUEUE"}, new Callable<List<SyncQueueEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<SyncQueueEntity> call() {
                Cursor _cursor = DBUtil.query(SyncDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
                    int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id1");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
                    int _cursorIndexOfId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "id3");
                    // getCount pre-sizes the list; an empty table emits an empty list, not null.
                    List<SyncQueueEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SyncQueueEntity syncQueueEntity = new SyncQueueEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTableName), SyncDAO_Impl.this.__stringToSyncOperationConverter.fromSyncOperationString(_cursor.getString(_cursorIndexOfOperation)), _cursor.getString(_cursorIndexOfId1), _cursor.getString(_cursorIndexOfId2), _cursor.getString(_cursorIndexOfId3));
                        _result.add(syncQueueEntity);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public List<SyncTimeEntity> getAllTime() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from SYNC_TIME", 0);
        this.__db.assertNotSuspendingTransaction();
        // The read is blocking and untransacted; an empty table returns an empty list.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
            int _cursorIndexOfMinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "minDate");
            List<SyncTimeEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes one entity in cursor order, with no ORDER BY applied.
                SyncTimeEntity syncTimeEntity = new SyncTimeEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTableName), _cursor.getLong(_cursorIndexOfLastUpdatedTime), _cursor.getLong(_cursorIndexOfMinDate));
                _result.add(syncTimeEntity);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // ixdavel.andriod.lanteza.core.data.sync.SyncDAO
    public Flow getAllFileQueue() {
        // Kept alive across emissions for the same reason as getAllQueue's query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from FILE_QUEUE", 0);
        // Watches FILE_QUEUE only, so changes to the other two tables never trigger a new list
        // here.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"FILE_QUEUE"}, new Callable<List<FileQueueEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<FileQueueEntity> call() {
                Cursor _cursor = DBUtil.query(SyncDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfS3Folder = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Folder");
                    int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
                    List<FileQueueEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // isAdd is decoded the same way as in the single-row file reads, with
                        // nonzero meaning true.
                        FileQueueEntity fileQueueEntity = new FileQueueEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfS3Folder), _cursor.getString(_cursorIndexOfFilePath), _cursor.getString(_cursorIndexOfFileName), _cursor.getInt(_cursorIndexOfIsAdd) != 0);
                        _result.add(fileQueueEntity);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same deferred release as getAllQueue, run when the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }
}
