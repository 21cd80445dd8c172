/*
 * Stores and reads franchise records in the single Room table FRANCHISE_DATA, mapping each row to
 * a FranchiseEntity with five columns: id, orgId, franchiseCode, startDate and mAction. Insert and
 * update run on the caller's thread, each inside its own database transaction. clearTable suspends
 * through CoroutinesRoom and deletes every row. The two reads return Flows that run their query
 * again whenever FRANCHISE_DATA is invalidated. Each of those queries is a RoomSQLiteQuery
 * acquired once when the flow is built and reused for every emission. Batch insertion is not
 * handled here; it goes back to the interface's default body.
 */
package ixdavel.andriod.lanteza.core.data.franchise;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.franchise.model.FranchiseEntity;

public final class FranchiseDAO_Impl implements FranchiseDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. Its INSERT OR REPLACE statement means inserting an entity whose
   * id already exists overwrites that row rather than failing with a constraint error.
   */
  private final EntityInsertionAdapter<FranchiseEntity> __insertionAdapterOfFranchiseEntity;

  /**
   * Both the SET id and the WHERE id values come from the same getter. So this adapter cannot move
   * a row to a new id, and an entity whose id matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<FranchiseEntity> __updateAdapterOfFranchiseEntity;

  /**
   * One DELETE statement shared by every clearTable call. Each acquire must be paired with a
   * release, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FranchiseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFranchiseEntity = new EntityInsertionAdapter<FranchiseEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes in bind below, so the two must be changed
        // together.
        return "INSERT OR REPLACE INTO `FRANCHISE_DATA` (`id`,`orgId`,`franchiseCode`,`startDate`,`mAction`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FranchiseEntity value) {
        // The id is bound with bindString and has no null branch, so the entity's id is expected
        // to be non-null.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getFranchiseCode());
        stmt.bindLong(4, value.getStartDate());
        // mAction is bound as a long here but read back with getInt in getAll.
        stmt.bindLong(5, value.getMAction());
      }
    };
    this.__updateAdapterOfFranchiseEntity = new EntityDeletionOrUpdateAdapter<FranchiseEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `FRANCHISE_DATA` SET `id` = ?,`orgId` = ?,`franchiseCode` = ?,`startDate` = ?,`mAction` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FranchiseEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getFranchiseCode());
        stmt.bindLong(4, value.getStartDate());
        stmt.bindLong(5, value.getMAction());
        // Index 6 fills the WHERE placeholder, so the row whose id equals the entity's id is the
        // one rewritten.
        stmt.bindString(6, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes. The write invalidates FRANCHISE_DATA, and
        // any open getAll or hasFranchise flow emits again.
        final String _query = "DELETE from FRANCHISE_DATA";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FranchiseEntity entity) {
    // Room check that this blocking call is not made from inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFranchiseEntity.insert(entity);
      // If this line is skipped because insert threw, endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<FranchiseEntity> list,
      final Continuation<? super Unit> $completion) {
    // Passes this DAO to the interface's default body, so any DAO calls made inside that body land
    // back on the methods of this class.
    return FranchiseDAO.DefaultImpls.insertAll(FranchiseDAO_Impl.this, list, $completion);
  }

  @Override
  public void update(final FranchiseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is dropped here. An update that
      // matches nothing fails silently.
      __updateAdapterOfFranchiseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // The true flag asks Room to treat this callable as a transaction-bound write run off the
    // caller's thread. The callable still opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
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
          // The release sits in the outer finally, so the shared statement is returned even when
          // the delete or the transaction throws.
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow getAll() {
    final String _sql = "Select * from FRANCHISE_DATA";
    // Acquired once per getAll call rather than once per emission. Every re-run of call() reuses
    // this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. Only invalidation of the tables
    // listed in this array triggers a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FRANCHISE_DATA"}, new Callable<List<FranchiseEntity>>() {
      @Override
      public List<FranchiseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfFranchiseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "franchiseCode");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          // The list is presized from the cursor's row count. An empty table yields an empty list,
          // not null.
          final List<FranchiseEntity> _result = new ArrayList<FranchiseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FranchiseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final long _tmpFranchiseCode;
            _tmpFranchiseCode = _cursor.getLong(_cursorIndexOfFranchiseCode);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            // The constructor arguments follow the table's column order: id, orgId, franchiseCode,
            // startDate, mAction.
            _item = new FranchiseEntity(_tmpId,_tmpOrgId,_tmpFranchiseCode,_tmpStartDate,_tmpMAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only once the flow's callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow hasFranchise() {
    // Counts only rows whose mAction is not 3. For example, three rows with mAction values 1, 3
    // and 3 give an emitted value of 1. The flow emits this count, not a yes/no value.
    final String _sql = "Select count(*) from FRANCHISE_DATA where mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"FRANCHISE_DATA"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns one row even on an empty table. The 0 fallback only applies if the
          // cursor unexpectedly has no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept alive for as long as this callable, because each table change runs
      // call() again with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty list means none of the entity's columns needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
