/*
 * Implements the ServiceTaskDAO queries over the SERVICE_TASKS table on a Room database. Reads run
 * SQL through pooled RoomSQLiteQuery statements and map each cursor row into a ServiceTaskEntity.
 * Writes go through one shared insertion adapter that replaces conflicting rows. Each read looks
 * up column indexes by name, copies the eight columns in the entity constructor's order, and turns
 * the stored syncStatus text back into a SyncStatus with the same converter that serialises it on
 * insert. Blocking reads first assert they are not inside a suspending transaction; getTaskByName,
 * insert and insertAll instead hand their work to CoroutinesRoom.execute with the caller's
 * Continuation.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ServiceTaskDAO_Impl implements ServiceTaskDAO {
  /**
   * The database every query and transaction uses; it is also passed to the insertion adapter, so
   * inserts run on the same database whose transactions insert and insertAll open.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it holds the insert SQL and
   * the mapping of an entity's fields onto its eight placeholders.
   */
  private final EntityInsertionAdapter<ServiceTaskEntity> __insertionAdapterOfServiceTaskEntity;

  /**
   * A single converter serves both directions: SyncStatus to text on insert and text to SyncStatus
   * on every read, so the two conversions must stay inverse for rows to round-trip.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * The adapter is created after __db is assigned and captures the converter field, which is
   * already set because field initialisers run before the constructor body.
   */
  public ServiceTaskDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceTaskEntity = new EntityInsertionAdapter<ServiceTaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one under the table's unique
        // constraints overwrite it instead of failing, so re-inserting a task updates it; the
        // column order here fixes the bind indexes used below.
        return "INSERT OR REPLACE INTO `SERVICE_TASKS` (`serviceTaskId`,`serviceTaskName`,`orgId`,`vehId`,`recurring`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list in createQuery, so adding or
      // moving a column means renumbering every bind call after it.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ServiceTaskEntity entity) {
        // Only comments gets a null check; the other string fields are bound without one.
        stmt.bindString(1, entity.getServiceTaskId());
        stmt.bindString(2, entity.getServiceTaskName());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindString(4, entity.getVehId());
        stmt.bindLong(5, entity.getRecurring());
        // comments is the one nullable column on write, so null is bound as SQL NULL rather than
        // passed to bindString.
        if (entity.getComments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getComments());
        }
        stmt.bindLong(7, entity.getMAction());
        // syncStatus is stored as the converter's text, and every read reverses it with
        // fromSyncStatusString.
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus());
        stmt.bindString(8, _tmp);
      }
    };
  }

  /**
   * Returns every task except those whose mAction is 3, in whatever order SQLite yields because
   * the SQL has no ORDER BY; an empty table gives an empty list, not null.
   */
  @Override
  public List<ServiceTaskEntity> getAll() {
    final String _sql = "Select * from SERVICE_TASKS where mAction != 3";
    // Takes a pooled statement sized for zero bind arguments; the finally block releases it back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the calling thread is inside a suspending transaction, where this blocking read is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null passes no cancellation signal, so this query cannot
    // be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop, so the column order of SELECT * does
      // not matter; a missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Presized to the row count so the list does not grow while it is being filled.
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop also covers the first row and simply
      // does not run on an empty cursor.
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        // Mirrors the insert side: comments is the only column read with a null check.
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        // Arguments are positional, and serviceTaskId, serviceTaskName and vehId are all strings,
        // so reordering the constructor's parameters without updating this call would swap those
        // fields silently.
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      // Runs on success or failure, so the cursor is closed and the statement released even when a
      // column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one vehicle's tasks plus those whose vehId is the literal 'All', skipping mAction 3,
   * sorted by name ascending; with rows for 'v1', 'v2' and 'All', passing 'v1' yields the 'v1' and
   * 'All' rows.
   */
  @Override
  public List<ServiceTaskEntity> getAllForVehId(final String vehId) {
    final String _sql = "Select * from SERVICE_TASKS where (vehId = ? or vehId = 'All') and mAction != 3 ORDER BY serviceTaskName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // vehId is bound as a parameter rather than spliced into the SQL; only the 'All' literal is
    // fixed in the query text.
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same vehicle filter and ordering as getAllForVehId, narrowed to names containing the
   * given text in any case. Both sides are lowered and the argument is wrapped in % wildcards, so
   * 'oil' matches 'Engine Oil Change'. A % or _ inside name is not escaped and still acts as a
   * LIKE wildcard.
   */
  @Override
  public List<ServiceTaskEntity> getAllForVehIdLikeName(final String vehId, final String name) {
    final String _sql = "Select * from SERVICE_TASKS where (vehId = ? or vehId = 'All') and mAction != 3 and Lower(serviceTaskName) Like '%'||Lower(?)||'%' ORDER BY serviceTaskName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 fills the vehId placeholder and index 2 the name placeholder, in the order they
    // appear in the SQL.
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time because its length depends on the input: three ids produce "in
   * (?,?,?)" and three bind arguments. Unlike the other list reads it does not exclude mAction 3,
   * and it has no ORDER BY.
   */
  @Override
  public List<ServiceTaskEntity> getAllInTaskIds(final List<String> serviceTaskIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from SERVICE_TASKS where serviceTaskId in (");
    // The placeholder count comes from the list size; an empty list appends no placeholders and
    // binds nothing.
    final int _inputSize = serviceTaskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id; the 0 is the number of fixed placeholders in the SQL, of which
    // there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1 to match the placeholders; a duplicate id
    // only repeats a value in the IN list and does not duplicate result rows.
    for (String _item : serviceTaskIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one task by id regardless of mAction; if several rows matched, only the first is
   * mapped.
   */
  @Override
  public ServiceTaskEntity getTask(final String serviceTaskId) {
    final String _sql = "Select * from SERVICE_TASKS where serviceTaskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceTaskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final ServiceTaskEntity _result;
      // moveToFirst is false on an empty cursor, which is what makes the method return null when
      // no row matches.
      if(_cursor.moveToFirst()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result = new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending lookup by name and vehId, limited to one row. It compares name without the LOWER
   * used by serviceTaskForVeh, neither includes 'All' rows nor skips mAction 3, and resumes the
   * continuation with null when nothing matches.
   */
  @Override
  public Object getTaskByName(final String serviceTaskName, final String vehId,
      final Continuation<? super ServiceTaskEntity> continuation) {
    final String _sql = "Select * from SERVICE_TASKS where serviceTaskName = ? and vehId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceTaskName);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehId);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can abort the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable is not wrapped in a transaction; its return value becomes the
    // suspend result delivered through continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ServiceTaskEntity>() {
      @Override
      public ServiceTaskEntity call() throws Exception {
        // The statement is bound before execute, outside the callable, and released in this
        // finally block, so each call uses it exactly once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
          final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ServiceTaskEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpServiceTaskId;
            _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
            final String _tmpServiceTaskName;
            _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final int _tmpRecurring;
            _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            _result = new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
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

  /**
   * Passes true so CoroutinesRoom runs the callable in a transaction context. It also opens an
   * explicit transaction inside, so the row is kept only once setTransactionSuccessful runs.
   */
  @Override
  public Object insert(final ServiceTaskEntity data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceTaskEntity.insert(data);
          // If the adapter's insert throws, this line is skipped and endTransaction rolls the
          // write back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value handed back to the suspending caller, since the
          // interface method has no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts every entity in one transaction, so if any bind or insert throws, none of the rows are
   * kept. Entries that conflict with each other follow INSERT OR REPLACE, so a later one
   * overwrites an earlier one; an empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<ServiceTaskEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceTaskEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Finds 'All' tasks whose name equals the argument ignoring case, because LOWER is applied to
   * both sides; 'Oil Change' matches 'oil change'. SQLite's built-in LOWER folds only ASCII
   * letters. Rows with mAction 3 are skipped.
   */
  @Override
  public List<ServiceTaskEntity> serviceTaskForAllVeh(final String serviceTaskName) {
    final String _sql = "Select * from SERVICE_TASKS where LOWER(serviceTaskName) = LOWER(?) and vehId = 'All' and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceTaskName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same case-insensitive name match as serviceTaskForAllVeh but against vehDocId, which
   * is bound into the vehId comparison. 'All' rows come back only when vehDocId is itself 'All'.
   */
  @Override
  public List<ServiceTaskEntity> serviceTaskForVeh(final String serviceTaskName,
      final String vehDocId) {
    final String _sql = "Select * from SERVICE_TASKS where LOWER(serviceTaskName) = LOWER(?) and vehId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceTaskName);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehDocId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskEntity> _result = new ArrayList<ServiceTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceTaskName;
        _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus;
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result.add(new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes that must be supplied to the database; this class builds its own
   * StringToSyncStatusConverter in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
