/*
 * Reads and writes DTSEntity rows in the OPERATOR_DAILY_TIMESHEET table through Room. The
 * suspending methods wrap their work in a Callable and hand it to CoroutinesRoom.execute together
 * with the caller's Continuation, while clearTable is a plain blocking call that must not run
 * inside a suspending transaction. The three lookups share one cursor-to-entity mapping and return
 * null when no row matches. Prepared statements are either pooled per query or shared across
 * calls, and each is released in a finally block so a failure never leaves one checked out.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds one insertion adapter and one shared DELETE statement, both built once in the constructor
 * against the same database and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DTSDAO_Impl implements DTSDAO {
  // Every query, insert and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Reused for every insert; its SQL and bind order are fixed once in the constructor.
  private final EntityInsertionAdapter<DTSEntity> __insertionAdapterOfDTSEntity;

  // A SharedSQLiteStatement hands out a compiled statement on acquire and takes it back on
  // release, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DTSDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDTSEntity = new EntityInsertionAdapter<DTSEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that clashes on a unique constraint delete the existing row
        // and write this one, instead of failing.
        return "INSERT OR REPLACE INTO `OPERATOR_DAILY_TIMESHEET` (`dtsId`,`vehId`,`entryTime`,`entryImg`,`mAction`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DTSEntity entity) {
        // Bind positions 1 to 5 follow the column list in the INSERT; the three strings are bound
        // with bindString and no null check, so the entity's getters are expected to return
        // non-null values.
        statement.bindString(1, entity.getDtsId());
        statement.bindString(2, entity.getVehId());
        statement.bindLong(3, entity.getEntryTime());
        statement.bindString(4, entity.getEntryImg());
        statement.bindLong(5, entity.getMAction());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE from OPERATOR_DAILY_TIMESHEET";
        return _query;
      }
    };
  }

  @Override
  public Object insertTimeSheet(final DTSEntity dtsEntity,
      Continuation<? super Unit> continuation) {
    // The true flag marks this work as a transaction for Room's coroutine dispatching; the
    // Callable still opens and closes its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally; if insert throws,
        // endTransaction in finally rolls the write back and the exception reaches the caller's
        // coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDTSEntity.insert(dtsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<DTSEntity> dtsEntities,
      Continuation<? super Unit> continuation) {
    // No SQL here: the work is delegated to DTSDAO.DefaultImpls.insertAll with this DAO as the
    // receiver, so the list's handling comes from the interface's default body.
    return DTSDAO.DefaultImpls.insertAll(this, dtsEntities, continuation);
  }

  @Override
  public void clearTable() {
    // Fails fast if a suspending transaction is open, because this blocking method would run on
    // the current thread rather than inside that transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the outer try, so the outer finally always returns it to
    // the shared slot, even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; an empty table simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns the newest entry for one vehicle whose time falls on today's local date, or null if
  // there is none; entryTime must hold seconds, since a milliseconds value would be read as a time
  // far in the future and never match today.
  @Override
  public Object getTodayTimeSheet(final String vehId,
      Continuation<? super DTSEntity> continuation) {
    // 'unixepoch' reads entryTime as seconds since 1970, and that side is shifted to local time.
    // datetime('now','localtime') gives the current local date. Rows with mAction 3
    // are skipped, and only the newest matching row is kept.
    final String _sql = "Select * from OPERATOR_DAILY_TIMESHEET where vehId = ? and strftime('%Y-%m-%d', datetime(entryTime, 'unixepoch','localtime')) = strftime('%Y-%m-%d', datetime('now','localtime')) and mAction != 3 order by entryTime desc limit 1";
    // The second argument, 1, is the number of placeholders; the statement comes from Room's pool
    // and is given back by release in the Callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // Lets Room stop the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DTSEntity>() {
      @Override
      public DTSEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than by position, so the mapping does not depend
          // on the column order of SELECT *; a missing column throws instead of filling the wrong
          // field.
          final int _cursorIndexOfDtsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtsId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "entryTime");
          final int _cursorIndexOfEntryImg = CursorUtil.getColumnIndexOrThrow(_cursor, "entryImg");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final DTSEntity _result;
          // LIMIT 1 means the cursor has at most one row; when it is empty the method returns
          // null, and the suspending caller receives null as the result.
          if(_cursor.moveToFirst()) {
            final String _tmpDtsId;
            _tmpDtsId = _cursor.getString(_cursorIndexOfDtsId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpEntryTime;
            _tmpEntryTime = _cursor.getLong(_cursorIndexOfEntryTime);
            final String _tmpEntryImg;
            _tmpEntryImg = _cursor.getString(_cursorIndexOfEntryImg);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new DTSEntity(_tmpDtsId,_tmpVehId,_tmpEntryTime,_tmpEntryImg,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled statement
          // even if reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same query as the vehId overload without the vehicle filter, so it returns the newest entry
  // for today across all vehicles, skipping rows whose mAction is 3.
  @Override
  public Object getTodayTimeSheet(final Continuation<? super DTSEntity> continuation) {
    final String _sql = "Select * from OPERATOR_DAILY_TIMESHEET where strftime('%Y-%m-%d', datetime(entryTime, 'unixepoch','localtime')) = strftime('%Y-%m-%d', datetime('now','localtime')) and mAction != 3 order by entryTime desc limit 1";
    // Zero bind arguments, because this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DTSEntity>() {
      @Override
      public DTSEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDtsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtsId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "entryTime");
          final int _cursorIndexOfEntryImg = CursorUtil.getColumnIndexOrThrow(_cursor, "entryImg");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final DTSEntity _result;
          // An empty result, meaning no entry for today, gives null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpDtsId;
            _tmpDtsId = _cursor.getString(_cursorIndexOfDtsId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpEntryTime;
            _tmpEntryTime = _cursor.getLong(_cursorIndexOfEntryTime);
            final String _tmpEntryImg;
            _tmpEntryImg = _cursor.getString(_cursorIndexOfEntryImg);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new DTSEntity(_tmpDtsId,_tmpVehId,_tmpEntryTime,_tmpEntryImg,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds a row by dtsId alone, with no date or mAction condition, so entries from earlier days
  // and rows with mAction 3 are returned as well; null when no row has that id.
  @Override
  public Object getTodayTimeSheetById(final String dtsId, final Continuation<? super DTSEntity> continuation) {
    final String _sql = "Select * from OPERATOR_DAILY_TIMESHEET where dtsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A dtsId is bound as a string, so the id matches the text stored in the dtsId column exactly.
    _statement.bindString(_argIndex, dtsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DTSEntity>() {
      @Override
      public DTSEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDtsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dtsId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfEntryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "entryTime");
          final int _cursorIndexOfEntryImg = CursorUtil.getColumnIndexOrThrow(_cursor, "entryImg");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final DTSEntity _result;
          // If several rows share the dtsId, the first row the cursor yields is used, since the
          // query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpDtsId;
            _tmpDtsId = _cursor.getString(_cursorIndexOfDtsId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpEntryTime;
            _tmpEntryTime = _cursor.getLong(_cursorIndexOfEntryTime);
            final String _tmpEntryImg;
            _tmpEntryImg = _cursor.getString(_cursorIndexOfEntryImg);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new DTSEntity(_tmpDtsId,_tmpVehId,_tmpEntryTime,_tmpEntryImg,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty, because every column maps to a plain string, long or int and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
