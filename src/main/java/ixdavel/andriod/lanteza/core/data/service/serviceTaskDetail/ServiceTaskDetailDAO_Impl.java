/*
 * Implements ServiceTaskDetailDAO on a Room database, mapping ServiceTaskDetailEntity objects to
 * rows of the SERVICE_TASK_DETAILS table and back. Writes go through two adapters that bind the
 * same nine columns in the same order, using the BigDecimal and SyncStatus converters held as
 * fields. The insertion adapter replaces a row on conflict, and the upsertion adapter (used by
 * update) inserts or updates. Reads come in three forms: an observed LiveData of the whole table,
 * suspending MAX queries that join SERVICES for a vehicle and task, and blocking lookups by
 * service or work order. Each read decodes cursor rows with the same null handling and converters
 * as the write side.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

@SuppressWarnings("unchecked")
public final class ServiceTaskDetailDAO_Impl implements ServiceTaskDetailDAO {
  /**
   * Database that every query, transaction and adapter runs against; it is supplied by the caller
   * and shared with the adapters built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Statement holder for insert(); its SQL uses INSERT OR REPLACE, so a row clashing on a unique
   * key is removed and the new one written in its place.
   */
  private final EntityInsertionAdapter<ServiceTaskDetailEntity> __insertionAdapterOfServiceTaskDetailEntity;

  /**
   * Pairs a plain INSERT with an UPDATE keyed on serviceTaskDetailId; upsert tries the insert
   * first and, when it fails on a unique constraint, runs the update instead.
   */
  private final EntityUpsertionAdapter<ServiceTaskDetailEntity> __upsertionAdapterOfServiceTaskDetailEntity;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Turns SyncStatus into the string kept in the syncStatus column and back again on read.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  public ServiceTaskDetailDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceTaskDetailEntity = new EntityInsertionAdapter<ServiceTaskDetailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SERVICE_TASK_DETAILS` (`serviceTaskDetailId`,`serviceTaskId`,`serviceId`,`woId`,`partsCost`,`laborCost`,`totalCost`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceTaskDetailEntity entity) {
        // Placeholder positions follow the column list in the SQL: 1 id, 2 task id, 3 service id,
        // 4 work order id, 5 to 7 costs, 8 mAction, 9 sync status. The id and task id are bound
        // with no null check, so they must be non-null.
        statement.bindString(1, entity.getServiceTaskDetailId());
        statement.bindString(2, entity.getServiceTaskId());
        // serviceId and woId are optional: a null is stored as SQL NULL rather than as a string.
        if (entity.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceId());
        }
        if (entity.getWoId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWoId());
        }
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getPartsCost()));
        statement.bindDouble(6, __bigDecimalRoomTypeConverter.toDouble(entity.getLaborCost()));
        statement.bindDouble(7, __bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        statement.bindLong(8, entity.getMAction());
        statement.bindString(9, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    };
    this.__upsertionAdapterOfServiceTaskDetailEntity = new EntityUpsertionAdapter<ServiceTaskDetailEntity>(new EntityInsertionAdapter<ServiceTaskDetailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // No conflict clause here, so a duplicate key raises the constraint error that the
        // upsertion adapter catches to switch to the UPDATE below.
        return "INSERT INTO `SERVICE_TASK_DETAILS` (`serviceTaskDetailId`,`serviceTaskId`,`serviceId`,`woId`,`partsCost`,`laborCost`,`totalCost`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceTaskDetailEntity entity) {
        statement.bindString(1, entity.getServiceTaskDetailId());
        statement.bindString(2, entity.getServiceTaskId());
        if (entity.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceId());
        }
        if (entity.getWoId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWoId());
        }
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getPartsCost()));
        statement.bindDouble(6, __bigDecimalRoomTypeConverter.toDouble(entity.getLaborCost()));
        statement.bindDouble(7, __bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        statement.bindLong(8, entity.getMAction());
        statement.bindString(9, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<ServiceTaskDetailEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all nine columns, key included, on the row whose serviceTaskDetailId matches.
        return "UPDATE `SERVICE_TASK_DETAILS` SET `serviceTaskDetailId` = ?,`serviceTaskId` = ?,`serviceId` = ?,`woId` = ?,`partsCost` = ?,`laborCost` = ?,`totalCost` = ?,`mAction` = ?,`syncStatus` = ? WHERE `serviceTaskDetailId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceTaskDetailEntity entity) {
        statement.bindString(1, entity.getServiceTaskDetailId());
        statement.bindString(2, entity.getServiceTaskId());
        if (entity.getServiceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceId());
        }
        if (entity.getWoId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWoId());
        }
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getPartsCost()));
        statement.bindDouble(6, __bigDecimalRoomTypeConverter.toDouble(entity.getLaborCost()));
        statement.bindDouble(7, __bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        statement.bindLong(8, entity.getMAction());
        statement.bindString(9, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Tenth placeholder fills the WHERE clause with the entity's own id, so the update targets
        // the row carrying the same key it writes back.
        statement.bindString(10, entity.getServiceTaskDetailId());
      }
    });
  }

  @Override
  public LiveData<List<ServiceTaskDetailEntity>> getAll() {
    final String _sql = "Select * from SERVICE_TASK_DETAILS";
    // The statement lives as long as the LiveData and is released in finalize, not after each run,
    // because the callable re-executes it every time the table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only SERVICE_TASK_DETAILS: any write to that table re-runs call() and emits a fresh
    // list; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SERVICE_TASK_DETAILS"}, false, new Callable<List<ServiceTaskDetailEntity>>() {
      @Override
      @Nullable
      public List<ServiceTaskDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per run; a column missing from the result
          // throws instead of reading the wrong one.
          final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskDetailId");
          final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
          final int _cursorIndexOfPartsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "partsCost");
          final int _cursorIndexOfLaborCost = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCost");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ServiceTaskDetailEntity> _result = new ArrayList<ServiceTaskDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpServiceTaskDetailId;
            _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
            final String _tmpServiceTaskId;
            _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpWoId;
            if (_cursor.isNull(_cursorIndexOfWoId)) {
              _tmpWoId = null;
            } else {
              _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
            }
            final BigDecimal _tmpPartsCost;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfPartsCost);
            _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpLaborCost;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfLaborCost);
            _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpTotalCost;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
            _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            // Arguments follow the entity constructor's parameter order, which is also the order
            // the adapters bind columns in.
            final ServiceTaskDetailEntity _item = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including when a converter throws mid-row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement to Room once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Suspends until it finds the largest SERVICES odo among services linked to detail rows for the
   * given vehicle and task, skipping rows from either table whose mAction equals 3; it resolves to
   * null when nothing matches.
   */
  @Override
  public Object getLastServiceOdo(final String vehicleId, final String serviceTaskId,
      final Continuation<? super BigDecimal> $completion) {
    final String _sql = "Select max(serviceTable.odo) from SERVICE_TASK_DETAILS as detailTable left join SERVICES as serviceTable on detailTable.serviceId = serviceTable.serviceId where vehId = ? and serviceTaskId = ? and detailTable.mAction != 3 and serviceTable.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindString(_argIndex, serviceTaskId);
    // The signal is tied to the calling coroutine, so cancelling the coroutine aborts the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps the read out of a transaction; the callable runs on Room's query executor and
    // its result resumes $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BigDecimal>() {
      @Override
      @Nullable
      public BigDecimal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BigDecimal _result;
          // MAX over no rows still returns one row holding NULL. For example, a task never
          // serviced on that vehicle gives moveToFirst true and isNull(0) true, so the result is
          // null rather than zero.
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getDouble(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // A non-null maximum is read as a double and rebuilt through the same converter used
              // for costs; for example, 12345 comes back from 12345.0.
              _result = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this statement serves a single run, unlike the LiveData one.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same join and filters as getLastServiceOdo, but returns the largest serviceDate or null when
   * there are no matching rows.
   */
  @Override
  public Object getLastServiceDate(final String vehicleId, final String serviceTaskId,
      final Continuation<? super Long> $completion) {
    final String _sql = "Select max(serviceTable.serviceDate) from SERVICE_TASK_DETAILS as detailTable left join SERVICES as serviceTable on detailTable.serviceId = serviceTable.serviceId where vehId = ? and serviceTaskId = ? and detailTable.mAction != 3 and serviceTable.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindString(_argIndex, serviceTaskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The stored number is returned as is; no converter is applied to the date.
              _result = _cursor.getLong(0);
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

  @Override
  public Object insert(final ServiceTaskDetailEntity data,
      final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable in its write transaction context, off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The write commits only if insert returns normally; an exception skips
        // setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceTaskDetailEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ServiceTaskDetailEntity> list,
      final Continuation<? super Unit> $completion) {
    // Delegates to the default body declared on the ServiceTaskDetailDAO interface rather than to
    // an adapter here.
    return ServiceTaskDetailDAO.DefaultImpls.insertAll(this, list, $completion);
  }

  /**
   * Performs an upsert: an entity whose id is not yet stored is inserted, and one already stored
   * is updated in place.
   */
  @Override
  public Object update(final ServiceTaskDetailEntity data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfServiceTaskDetailEntity.upsert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<ServiceTaskDetailEntity> list,
      final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body, like insertAll.
    return ServiceTaskDetailDAO.DefaultImpls.updateAll(this, list, $completion);
  }

  /**
   * Runs synchronously on the calling thread and returns every row whose serviceId equals the
   * argument, with no mAction filter.
   */
  @Override
  public List<ServiceTaskDetailEntity> getAllForService(final String serviceId) {
    final String _sql = "Select * from SERVICE_TASK_DETAILS where serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An equality match never selects rows whose serviceId is NULL, so detail rows without a
    // service are never returned here.
    _statement.bindString(_argIndex, serviceId);
    // Room's guard against running this blocking read while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskDetailId");
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
      final int _cursorIndexOfPartsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "partsCost");
      final int _cursorIndexOfLaborCost = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCost");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskDetailEntity> _result = new ArrayList<ServiceTaskDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpServiceTaskDetailId;
        _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpWoId;
        if (_cursor.isNull(_cursorIndexOfWoId)) {
          _tmpWoId = null;
        } else {
          _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        }
        final BigDecimal _tmpPartsCost;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfPartsCost);
        _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final BigDecimal _tmpLaborCost;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfLaborCost);
        _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final BigDecimal _tmpTotalCost;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        final ServiceTaskDetailEntity _item = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same blocking row mapping as getAllForService, filtered on woId; rows with a NULL woId are
   * never matched and mAction is not checked.
   */
  @Override
  public List<ServiceTaskDetailEntity> getAllForWorkOrder(final String woId) {
    final String _sql = "Select * from SERVICE_TASK_DETAILS where woId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, woId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskDetailId");
      final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
      final int _cursorIndexOfPartsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "partsCost");
      final int _cursorIndexOfLaborCost = CursorUtil.getColumnIndexOrThrow(_cursor, "laborCost");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<ServiceTaskDetailEntity> _result = new ArrayList<ServiceTaskDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpServiceTaskDetailId;
        _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        final String _tmpServiceTaskId;
        _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpWoId;
        if (_cursor.isNull(_cursorIndexOfWoId)) {
          _tmpWoId = null;
        } else {
          _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        }
        final BigDecimal _tmpPartsCost;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfPartsCost);
        _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final BigDecimal _tmpLaborCost;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfLaborCost);
        _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final BigDecimal _tmpTotalCost;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        final ServiceTaskDetailEntity _item = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both converters are created directly as fields, so none has to be supplied to the database,
   * hence the empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
