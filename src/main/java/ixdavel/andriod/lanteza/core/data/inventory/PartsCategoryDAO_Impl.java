/*
 * Implements PartsCategoryDAO on Room for the PARTS_CATEGORY table. Each operation takes a
 * Continuation and returns Object, so Kotlin callers see it as a suspend function. Writes go
 * through CoroutinesRoom.execute with its transaction flag set, and they wrap their work in an
 * explicit begin, mark-successful and end sequence. Reads pass the flag as false and carry a
 * cancellation signal. The insertion adapter and the delete statement are built once in the
 * constructor and reused on later calls, all against the one RoomDatabase. The syncStatus column
 * is stored as a string, converted by a single StringToSyncStatusConverter on write and on every
 * read.
 */
package ixdavel.andriod.lanteza.core.data.inventory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

/**
 * PartsCategoryDAO — Room access for category list
 */
public final class PartsCategoryDAO_Impl implements PartsCategoryDAO {
    /**
     * Every query, statement and transaction in this class runs against this one database handle.
     */
    private final RoomDatabase __db;

    /**
     * Binds the five entity properties to the INSERT statement; insert and insertAll share this
     * one adapter.
     */
    private final EntityInsertionAdapter<PartsCategoryEntity> __insertionAdapterOfPartsCategoryEntity;

    /**
     * The same converter encodes syncStatus in the adapter and decodes it in both row-reading
     * queries. Any string it writes must therefore be one that fromSyncStatusString can read back.
     */
    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

    /**
     * A compiled DELETE that clearTable acquires and releases, so repeated calls can share it
     * instead of compiling it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public PartsCategoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPartsCategoryEntity = new EntityInsertionAdapter<PartsCategoryEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, PartsCategoryEntity entity) {
                // Bind indexes 1 to 5 follow the column list in createQuery. Reordering one
                // without the other writes values into the wrong columns.
                statement.bindString(1, entity.getCategoryId());
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getMAction());
                statement.bindString(5, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that conflicts on a unique key delete the existing
                // row and store the new one. Re-inserting a category therefore overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `PARTS_CATEGORY` (`categoryId`,`orgId`,`name`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PARTS_CATEGORY";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final PartsCategoryEntity category,
            final Continuation<? super Unit> $completion) {
        // The true flag marks this as write work for Room; the callable still opens and ends the
        // transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPartsCategoryEntity.insert(category);
                    // Reached only if the insert did not throw. If it threw, endTransaction in the
                    // finally block rolls the write back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<PartsCategoryEntity> categories,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction. If the third of five rows
                    // fails, the two already inserted are rolled back too and none is stored. An
                    // empty list commits an empty transaction and changes nothing.
                    __insertionAdapterOfPartsCategoryEntity.insert(categories);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearTable(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally. It goes back for reuse even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // With no WHERE clause, every row is removed, including rows with mAction
                        // 3 that the read methods never return.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearTable.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllCategories(final Continuation<? super List<PartsCategoryEntity>> $completion) {
        // Rows whose mAction equals 3 are left out of all three reads. insert can still store such
        // rows, and they remain in the table until clearTable runs.
        final String _sql = "SELECT * FROM PARTS_CATEGORY WHERE mAction != 3 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets the query stop when the calling coroutine is cancelled. The false flag
        // passed to execute means this read runs without a transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartsCategoryEntity>>() {
            @Override
            public List<PartsCategoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name in the SELECT * result, so a renamed or missing
                    // column throws here instead of reading the wrong field.
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    // The list is sized from the cursor's row count. An empty table yields an
                    // empty list, never null.
                    final List<PartsCategoryEntity> _result = new ArrayList<PartsCategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PartsCategoryEntity _item;
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpMAction;
                        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
                        // A NULL syncStatus column reaches the converter as a null string; the
                        // outcome is whatever fromSyncStatusString does with it.
                        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
                        // The constructor arguments come in the order categoryId, orgId, name,
                        // mAction, syncStatus, the same order the adapter binds them.
                        _item = new PartsCategoryEntity(_tmpCategoryId,_tmpOrgId,_tmpName,_tmpMAction,_tmpSyncStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally frees both even
                    // if mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getCategory(final String categoryId,
            final Continuation<? super PartsCategoryEntity> $completion) {
        final String _sql = "SELECT * FROM PARTS_CATEGORY WHERE categoryId = ? AND mAction != 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // categoryId is bound as a parameter rather than joined into the SQL text, so its content
        // cannot change the query.
        _statement.bindString(_argIndex, categoryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartsCategoryEntity>() {
            @Override
            public PartsCategoryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final PartsCategoryEntity _result;
                    // Only the first row the cursor yields is read. If no row matches, or the only
                    // match has mAction 3, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpMAction;
                        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
                        _result = new PartsCategoryEntity(_tmpCategoryId,_tmpOrgId,_tmpName,_tmpMAction,_tmpSyncStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getCategoryName(final String categoryId,
            final Continuation<? super String> $completion) {
        // The query selects only name, so the cursor has a single column and index 0 below refers
        // to it.
        final String _sql = "SELECT name FROM PARTS_CATEGORY WHERE categoryId = ? AND mAction != 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, categoryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // A null result means either that no visible row exists for categoryId or
                        // that the row's name is NULL; callers cannot tell which.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The list is empty because the converter used here is created in a field. The database
     * builder therefore supplies no converter for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
