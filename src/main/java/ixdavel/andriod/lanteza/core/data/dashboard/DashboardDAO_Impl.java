/*
 * Stores dashboard KPI rows and their per-vehicle detail rows in SQLite through Room, mapping each
 * DashboardKpi to the DASHBOARD_KPI table and each DashboardKpiDetail to KPIDETAILS. The
 * constructor builds the insert, update and delete statements once. Each suspend-style write hands
 * a callable to CoroutinesRoom.execute, and that callable runs inside its own transaction. The
 * read methods left-join KPIDETAILS onto DASHBOARD_KPI for one vehicle id and turn each cursor row
 * into a KPI plus an optional detail. One StringToKpiTypeConverter instance serves every bind and
 * read, so kpiType is written and parsed in the same string form.
 */
package ixdavel.andriod.lanteza.core.data.dashboard;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi;
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail;
import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE;
import ixdavel.andriod.lanteza.core.data.dashboard.model.StringToKpiTypeConverter;
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DashboardDAO_Impl implements DashboardDAO {
  // Database handle that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardKpi> __insertionAdapterOfDashboardKpi;

  private final EntityInsertionAdapter<DashboardKpiDetail> __insertionAdapterOfDashboardKpiDetail;

  private final EntityDeletionOrUpdateAdapter<DashboardKpi> __updateAdapterOfDashboardKpi;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKpiDetails;

  // Shared by both DashboardKpi adapters and all three read paths, so a KPITYPE is stored as the
  // string toKpiTypeString gives and read back with fromKpiTypeString.
  private final StringToKpiTypeConverter __stringToKpiTypeConverter = new StringToKpiTypeConverter();

  public DashboardDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardKpi = new EntityInsertionAdapter<DashboardKpi>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint, such as a repeated key,
        // replaces the stored row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `DASHBOARD_KPI` (`kpiId`,`visible`,`kpiIndex`,`kpiType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DashboardKpi entity) {
        statement.bindLong(1, entity.getKpiId());
        // SQLite has no boolean type, so visible is stored as 1 for true and 0 for false, and the
        // read paths turn any non-zero value back into true.
        final int _tmp = entity.getVisible() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getKpiIndex());
        statement.bindString(4, __stringToKpiTypeConverter.toKpiTypeString(entity.getKpiType()));
      }
    };
    this.__insertionAdapterOfDashboardKpiDetail = new EntityInsertionAdapter<DashboardKpiDetail>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `KPIDETAILS` (`detailId`,`kpiIdFk`,`vehId`,`kpiDetail`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DashboardKpiDetail entity) {
        // The bind order must follow the placeholder order of the query above: detailId, kpiIdFk,
        // vehId, kpiDetail.
        statement.bindString(1, entity.getDetailId());
        statement.bindLong(2, entity.getKpiIdFk());
        statement.bindString(3, entity.getVehId());
        statement.bindString(4, entity.getKpiDetail());
      }
    };
    this.__updateAdapterOfDashboardKpi = new EntityDeletionOrUpdateAdapter<DashboardKpi>(__db) {
      @Override
      protected String createQuery() {
        // The fifth placeholder is the WHERE key, so bind sets kpiId twice, once as the new value
        // and once to find the row. A KPI whose kpiId matches no row updates nothing.
        return "UPDATE OR REPLACE `DASHBOARD_KPI` SET `kpiId` = ?,`visible` = ?,`kpiIndex` = ?,`kpiType` = ? WHERE `kpiId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DashboardKpi entity) {
        statement.bindLong(1, entity.getKpiId());
        final int _tmp = entity.getVisible() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getKpiIndex());
        statement.bindString(4, __stringToKpiTypeConverter.toKpiTypeString(entity.getKpiType()));
        // This is the same kpiId as placeholder 1, here used to locate the row to update.
        statement.bindLong(5, entity.getKpiId());
      }
    };
    // The statement is compiled once and reused, so deleteKpiDetails acquires it, binds and runs
    // it, and then releases it around each use.
    this.__preparedStmtOfDeleteKpiDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from KPIDETAILS where vehId = ?";
        return _query;
      }
    };
  }

  // This DAO declares no database-level type converters; the KPI type converter is created
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<DashboardKpi> kpi, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable as transactional work; the explicit begin/end below wraps the
    // whole list in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes into one transaction, so either every KPI is written or, if any
        // insert throws, none are, because endTransaction without setTransactionSuccessful rolls
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDashboardKpi.insert(kpi);
          // This must run before the finally block's endTransaction, or the inserts are rolled
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertKpiDetail(final DashboardKpiDetail kpiDetailRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts a single detail; with OR REPLACE, a detail that clashes with a stored one
          // overwrites it.
          __insertionAdapterOfDashboardKpiDetail.insert(kpiDetailRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertKpiDetails(final List<DashboardKpiDetail> kpiDetailRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list is written as one batch that commits or rolls back as a whole.
          __insertionAdapterOfDashboardKpiDetail.insert(kpiDetailRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateKpi(final List<DashboardKpi> kpi, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per KPI in the list; KPIs with no matching row
          // change nothing, and the batch commits or rolls back together.
          __updateAdapterOfDashboardKpi.handleMultiple(kpi);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteKpiDetails(final String vehId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts, and the outer finally returns it
        // to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKpiDetails.acquire();
        int _argIndex = 1;
        // Removes every detail row for this vehicle across all KPIs and leaves the KPI rows
        // untouched.
        _stmt.bindString(_argIndex, vehId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteKpiDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getKpiDetail(final String vehId, final KPITYPE type,
      final Continuation<? super KpiWithDetailsRef> $completion) {
    // The vehId test sits in the ON clause, not in WHERE, so every KPI of the given type stays in
    // the result even without a detail for that vehicle; its detail columns then come back NULL.
    final String _sql = "Select * from DASHBOARD_KPI left outer join KPIDETAILS on DASHBOARD_KPI.kpiId = KPIDETAILS.kpiIdFk and KPIDETAILS.vehId = ? where kpiType = ?";
    // There are two bind arguments: vehId at index 1 and the converted type string at index 2, in
    // the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, __stringToKpiTypeConverter.toKpiTypeString(type));
    // The cancellation signal lets the running query be cancelled when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction; the statement was acquired and bound before
    // the coroutine starts.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KpiWithDetailsRef>() {
      @Override
      public KpiWithDetailsRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong one.
          final int _cursorIndexOfKpiId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiId");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfKpiIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiIndex");
          final int _cursorIndexOfKpiType = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiType");
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          final int _cursorIndexOfKpiIdFk = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiIdFk");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfKpiDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiDetail");
          final KpiWithDetailsRef _result;
          // Only the first row is read, so extra matching KPIs or details are ignored, and an
          // empty result returns null.
          if (_cursor.moveToFirst()) {
            final DashboardKpi _tmpKpi;
            final int _tmpKpiId;
            _tmpKpiId = _cursor.getInt(_cursorIndexOfKpiId);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final int _tmpKpiIndex;
            _tmpKpiIndex = _cursor.getInt(_cursorIndexOfKpiIndex);
            final KPITYPE _tmpKpiType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKpiType);
            _tmpKpiType = __stringToKpiTypeConverter.fromKpiTypeString(_tmp_1);
            _tmpKpi = new DashboardKpi(_tmpKpiId,_tmpVisible,_tmpKpiIndex,_tmpKpiType);
            final DashboardKpiDetail _tmpDashboardKpiDetail;
            // A detail is built only when at least one of its four columns is non-null. When the
            // outer join found no KPIDETAILS row, all four are NULL; for example, a KPI with no
            // detail for the vehicle gives KpiWithDetailsRef(kpi, null).
            if (! (_cursor.isNull(_cursorIndexOfDetailId) && _cursor.isNull(_cursorIndexOfKpiIdFk) && _cursor.isNull(_cursorIndexOfVehId) && _cursor.isNull(_cursorIndexOfKpiDetail))) {
              final String _tmpDetailId;
              _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
              final int _tmpKpiIdFk;
              _tmpKpiIdFk = _cursor.getInt(_cursorIndexOfKpiIdFk);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpKpiDetail;
              _tmpKpiDetail = _cursor.getString(_cursorIndexOfKpiDetail);
              _tmpDashboardKpiDetail = new DashboardKpiDetail(_tmpDetailId,_tmpKpiIdFk,_tmpVehId,_tmpKpiDetail);
            } else {
              _tmpDashboardKpiDetail = null;
            }
            _result = new KpiWithDetailsRef(_tmpKpi,_tmpDashboardKpiDetail);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and releases the pooled query on success and on
          // failure. The query is released inside the callable because it was acquired before the
          // callable ran.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<DashboardKpi> getAllKpis() {
    // Returns every KPI, visible or not, in ascending kpiIndex order; an empty table gives an
    // empty list, not null.
    final String _sql = "Select * from DASHBOARD_KPI order by kpiIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking call; Room checks that this synchronous query is not issued from a
    // suspending-transaction context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKpiId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiId");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfKpiIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiIndex");
      final int _cursorIndexOfKpiType = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiType");
      // The list is presized to the cursor's row count, so adding the rows never grows it.
      final List<DashboardKpi> _result = new ArrayList<DashboardKpi>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardKpi _item;
        final int _tmpKpiId;
        _tmpKpiId = _cursor.getInt(_cursorIndexOfKpiId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpKpiIndex;
        _tmpKpiIndex = _cursor.getInt(_cursorIndexOfKpiIndex);
        final KPITYPE _tmpKpiType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfKpiType);
        _tmpKpiType = __stringToKpiTypeConverter.fromKpiTypeString(_tmp_1);
        _item = new DashboardKpi(_tmpKpiId,_tmpVisible,_tmpKpiIndex,_tmpKpiType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KpiWithDetailsRef> getVisibleKpi(final String vehId) {
    // Only KPIs with visible = 1 are returned, ordered by kpiIndex. Because the vehicle filter is
    // in the ON clause, each visible KPI still appears when vehId has no detail for it.
    final String _sql = "Select * from DASHBOARD_KPI left outer join KPIDETAILS on DASHBOARD_KPI.kpiId = KPIDETAILS.kpiIdFk and KPIDETAILS.vehId = ? where visible = 1 order by kpiIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKpiId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiId");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfKpiIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiIndex");
      final int _cursorIndexOfKpiType = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiType");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      final int _cursorIndexOfKpiIdFk = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiIdFk");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfKpiDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "kpiDetail");
      final List<KpiWithDetailsRef> _result = new ArrayList<KpiWithDetailsRef>(_cursor.getCount());
      // Each joined row yields one KpiWithDetailsRef, so a KPI with two detail rows for the
      // vehicle appears twice, and a KPI with none appears once with a null detail.
      while (_cursor.moveToNext()) {
        final KpiWithDetailsRef _item;
        final DashboardKpi _tmpKpi;
        final int _tmpKpiId;
        _tmpKpiId = _cursor.getInt(_cursorIndexOfKpiId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpKpiIndex;
        _tmpKpiIndex = _cursor.getInt(_cursorIndexOfKpiIndex);
        final KPITYPE _tmpKpiType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfKpiType);
        _tmpKpiType = __stringToKpiTypeConverter.fromKpiTypeString(_tmp_1);
        _tmpKpi = new DashboardKpi(_tmpKpiId,_tmpVisible,_tmpKpiIndex,_tmpKpiType);
        final DashboardKpiDetail _tmpDashboardKpiDetail;
        // This uses the same all-four-columns-NULL rule as getKpiDetail to decide that the outer
        // join found no detail.
        if (! (_cursor.isNull(_cursorIndexOfDetailId) && _cursor.isNull(_cursorIndexOfKpiIdFk) && _cursor.isNull(_cursorIndexOfVehId) && _cursor.isNull(_cursorIndexOfKpiDetail))) {
          final String _tmpDetailId;
          _tmpDetailId = _cursor.getString(_cursorIndexOfDetailId);
          final int _tmpKpiIdFk;
          _tmpKpiIdFk = _cursor.getInt(_cursorIndexOfKpiIdFk);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpKpiDetail;
          _tmpKpiDetail = _cursor.getString(_cursorIndexOfKpiDetail);
          _tmpDashboardKpiDetail = new DashboardKpiDetail(_tmpDetailId,_tmpKpiIdFk,_tmpVehId,_tmpKpiDetail);
        } else {
          _tmpDashboardKpiDetail = null;
        }
        _item = new KpiWithDetailsRef(_tmpKpi,_tmpDashboardKpiDetail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query was acquired and used on the calling thread, so it is released here with the
      // cursor.
      _statement.release();
    }
  }
}
