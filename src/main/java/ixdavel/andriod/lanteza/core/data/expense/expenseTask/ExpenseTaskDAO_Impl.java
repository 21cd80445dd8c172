/*
 * Stores and reads expense-task rows in the EXPENSE_TASKS table through a Room database. Writes go
 * through suspend-style insert methods that run one shared insertion adapter inside a database
 * transaction, and a row that conflicts with an existing one replaces it. Each read builds a
 * RoomSQLiteQuery, binds its arguments, opens a cursor and turns each row's eight columns into an
 * ExpenseTaskEntity. It then closes the cursor and releases the statement in a finally block. A
 * single StringToSyncStatusConverter turns SyncStatus into text on write and back on read, so both
 * directions depend on it agreeing with itself. One query is offered as LiveData that re-runs
 * whenever the table changes; the others are blocking calls.
 */
package ixdavel.andriod.lanteza.core.data.expense.expenseTask;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseTaskDAO_Impl implements ExpenseTaskDAO {
  // Database every query, transaction and invalidation tracker in this class runs against; set
  // once in the constructor.
  private final RoomDatabase __db;

  // Built once per DAO and used by both insert and insertAll, so the INSERT text and the bind
  // order below serve every write.
  private final EntityInsertionAdapter<ExpenseTaskEntity> __insertionAdapterOfExpenseTaskEntity;

  // Shared by the insertion adapter and every read mapping, so a SyncStatus written here is read
  // back through the same instance.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  public ExpenseTaskDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the INSERT statement with a bind routine that fills its eight placeholders
    // from one entity.
    this.__insertionAdapterOfExpenseTaskEntity = new EntityInsertionAdapter<ExpenseTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any row that breaks a key or unique constraint and insert
        // this one, so re-inserting a task with an existing key overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `EXPENSE_TASKS` (`expenseTaskId`,`expenseTaskName`,`orgId`,`recurring`,`vehId`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final ExpenseTaskEntity entity) {
        // Bind positions 1 to 8 follow the column list in the INSERT text; reordering either one
        // without the other would write values into the wrong columns.
        statement.bindString(1, entity.getExpenseTaskId());
        statement.bindString(2, entity.getExpenseTaskName());
        statement.bindLong(3, entity.getOrgId());
        statement.bindLong(4, entity.getRecurring());
        statement.bindString(5, entity.getVehId());
        // Comments is the only column given a null check, so it is the only field that can be
        // written as SQL NULL; the other String fields go straight to bindString.
        if (entity.getComments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComments());
        }
        statement.bindLong(7, entity.getMAction());
        // The status is stored as the converter's text form, not as the enum itself.
        statement.bindString(8, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    };
  }

  // Seen from Java, a Kotlin suspend function takes a Continuation and returns Object, which is
  // either the result or the coroutine suspension marker; CoroutinesRoom.execute supplies that,
  // and its true argument asks for the work to run as a transaction.
  @Override
  public Object insert(final ExpenseTaskEntity data,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction means the insert only commits if setTransactionSuccessful is
        // reached; an exception from the adapter skips it, and the finally block then ends the
        // transaction without committing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExpenseTaskEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is never left open on this
          // thread.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts every entity in the list within one transaction, so a failure on any element rolls
  // back all the rows written before it; an empty list commits nothing.
  @Override
  public Object insertAll(final List<ExpenseTaskEntity> data,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's list overload binds and runs the same statement once per element, in
          // list order, so a later duplicate key in the list replaces an earlier one.
          __insertionAdapterOfExpenseTaskEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Blocking read of every row, in no stated order since the query has no ORDER BY; an empty table
  // gives an empty list, never null.
  @Override
  public List<ExpenseTaskEntity> getAll() {
    final String _sql = "Select * from EXPENSE_TASKS";
    // Zero arguments are bound; the statement comes from Room's pool and goes back to it in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking query from inside a transaction held by a suspending
    // call, which Room reports by throwing.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name before the loop; a missing column throws here rather
      // than yielding wrong values, so the mapping does not depend on the table's column order.
      final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The cursor's row count sizes the list up front so it does not grow while rows are added.
      final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpenseTaskEntity _item;
        final String _tmpExpenseTaskId;
        _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
        final String _tmpExpenseTaskName;
        _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpComments;
        // Null comments stay null in the entity instead of becoming an empty string, mirroring the
        // null binding on insert.
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpStatusStatus;
        // Turns the stored text back into a SyncStatus with the same converter used when writing.
        _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        // Constructor arguments are positional, so their order must match ExpenseTaskEntity's
        // constructor, not the column order of the table.
        _item = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a column
      // lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns untyped LiveData whose value is a List of ExpenseTaskEntity, recomputed off the
  // calling thread each time EXPENSE_TASKS is invalidated, such as after either insert method
  // commits.
  @Override
  public LiveData getAllLive() {
    final String _sql = "Select * from EXPENSE_TASKS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the EXPENSE_TASKS table is what ties re-queries to writes on that table; the false
    // argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EXPENSE_TASKS"}, false, new Callable<List<ExpenseTaskEntity>>() {
      @Override
      public List<ExpenseTaskEntity> call() throws Exception {
        // Unlike the blocking reads, only the cursor is closed here; the statement stays bound for
        // the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
          final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Each run builds a fresh list, so observers receive a new snapshot rather than a
          // mutated one.
          final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseTaskEntity _item;
            final String _tmpExpenseTaskId;
            _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
            final String _tmpExpenseTaskName;
            _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpRecurring;
            _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final String _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            final SyncStatus _tmpStatusStatus;
            _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
            _item = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every invalidation, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the tasks for one vehicle plus those whose vehId is the literal 'All', skipping rows
  // with mAction 3, whose names contain the second argument, sorted by name.
  @Override
  public List<ExpenseTaskEntity> getAllForVehIdLikeName(final String vehId, final String type) {
    // Lower on both sides makes the match case-insensitive: with vehId "V7" and type "oil", a row
    // named "Engine OIL Change" for "V7" or for 'All' matches. Percent and underscore in the
    // search text still act as LIKE wildcards.
    final String _sql = "Select * from EXPENSE_TASKS where (vehId = ? or vehId = 'All') and mAction != 3 and Lower(expenseTaskName) Like \'%\'||Lower(?)||\'%\' ORDER BY expenseTaskName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument 1 is the vehicle id and argument 2 the name fragment, matching the placeholder
    // order in the SQL text.
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    // Same guard and row mapping as getAll; only the filtered, ordered SQL differs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpenseTaskEntity _item;
        final String _tmpExpenseTaskId;
        _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
        final String _tmpExpenseTaskName;
        _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpStatusStatus;
        _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _item = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same vehicle filter as the name search above but without a name condition, so every
  // non-deleted task for the vehicle or for 'All' is returned in name order.
  @Override
  public List<ExpenseTaskEntity> getAllForVehId(final String vehId) {
    // The 'All' literal lets one stored row apply to every vehicle id a caller passes in.
    final String _sql = "Select * from EXPENSE_TASKS where (vehId = ? or vehId = 'All') and mAction != 3 ORDER BY expenseTaskName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpenseTaskEntity _item;
        final String _tmpExpenseTaskId;
        _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
        final String _tmpExpenseTaskName;
        _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpStatusStatus;
        _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _item = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the rows whose ids appear in the given list; ids with no row are simply absent, and a
  // repeated id still yields its row once, because IN tests membership.
  @Override
  public List<ExpenseTaskEntity> getAllInTaskIds(final List<String> taskIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from EXPENSE_TASKS where expenseTaskId in (");
    final int _inputSize = taskIds.size();
    // One placeholder is appended per id: three ids give "in (?,?,?)", so the statement's SQL
    // depends on the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the IN clause holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from position 1 in iteration order, so the list must not change between sizing
    // the placeholders and this loop.
    for (String _item : taskIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpenseTaskEntity _item_1;
        final String _tmpExpenseTaskId;
        _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
        final String _tmpExpenseTaskName;
        _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpStatusStatus;
        _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _item_1 = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
        _result.add(_item_1);
      }
      // Rows come back in whatever order SQLite scans them, not in the order of taskIds.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one task by id and returns null when none matches.
  @Override
  public ExpenseTaskEntity getTask(final String taskId) {
    final String _sql = "Select * from EXPENSE_TASKS where expenseTaskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final ExpenseTaskEntity _result;
      // Only the first row is mapped; should more than one row share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpExpenseTaskId;
        _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
        final String _tmpExpenseTaskName;
        _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpStatusStatus;
        _tmpStatusStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _result = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpStatusStatus);
      } else {
        // An empty result yields null rather than throwing, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The interface's name searches (its @Query text, with the table's column names); both read
  // the rows the way the queries above do.
  @Override
  public List<ExpenseTaskEntity> expenseTaskForVeh(final String taskName, final String vehId) {
    // Only exact vehId matches count here: unlike the queries above there is no 'All' row, no
    // mAction filter and no ordering. Matching relies on LIKE's default case handling, as there is
    // no Lower.
    final String _sql = "SELECT * FROM EXPENSE_TASKS WHERE vehId = ? and (expenseTaskName like '%'||?||'%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The vehicle id goes to position 1 and the name to position 2 because that is their order in
    // the SQL text, the reverse of the method's parameters.
    _statement.bindString(1, vehId);
    _statement.bindString(2, taskName);
    return __queryTasks(_statement);
  }

  @Override
  public List<ExpenseTaskEntity> expenseTaskForAllVeh(final String taskName) {
    // Name search over every row whatever its vehId or mAction; an empty taskName gives the
    // pattern '%%' and so matches every non-null name.
    final String _sql = "SELECT * FROM EXPENSE_TASKS WHERE (expenseTaskName like '%'||?||'%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskName);
    return __queryTasks(_statement);
  }

  // Shared by the two name searches: it takes the prepared, bound statement, runs it, and owns it
  // from then on, releasing it with the cursor in the finally block.
  private List<ExpenseTaskEntity> __queryTasks(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpenseTaskEntity> _result = new ArrayList<ExpenseTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Column indices are looked up by name inside the loop, once per column per row, so the
        // result does not depend on the order of columns in the table.
        final String _tmpComments = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "comments")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "comments"));
        _result.add(new ExpenseTaskEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "orgId")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "recurring")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vehId")), _tmpComments,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mAction")),
            __stringToSyncStatusConverter.fromSyncStatusString(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus")))));
      }
      return _result;
    } finally {
      _cursor.close();
      // Callers must not reuse the statement after this call, since it has been returned to the
      // pool.
      _statement.release();
    }
  }

  // The list is empty because the one converter this class needs is created as a field here rather
  // than supplied through the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
