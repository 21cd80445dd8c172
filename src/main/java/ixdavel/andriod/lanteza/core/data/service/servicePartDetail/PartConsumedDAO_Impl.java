/*
 * Reads and writes PARTS_CONSUMED_DETAILS rows through Room, mapping each row to a
 * PartConsumedEntity keyed by pcId. Writes go through one upsertion adapter built in the
 * constructor, which pairs an INSERT with an UPDATE on pcId, and they run inside an explicit
 * transaction. Two readers select rows for one serviceTaskDetailId or for a list of them, sort
 * them by pcId and rebuild entities column by column. quantityConsumed is stored as a double and
 * syncStatus as text, with two shared converter fields handling the conversions in both
 * directions.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

/**
 * Every query and write goes through the single RoomDatabase passed in at construction.
 */
public final class PartConsumedDAO_Impl implements PartConsumedDAO {
  private final RoomDatabase __db;

  /**
   * Pairs the insert and update adapters below. Room's upsert tries the INSERT first and runs the
   * UPDATE only when the insert fails on a uniqueness conflict, so update() can create rows as
   * well as change them.
   */
  private final EntityUpsertionAdapter<PartConsumedEntity> __upsertionAdapterOfPartConsumedEntity;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Converts SyncStatus to the stored text and back. Writes and reads use this same instance, so
   * both directions agree on the string form.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  public PartConsumedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT has no conflict clause, so a row that breaks a uniqueness constraint makes it
    // throw. That throw is what lets the upsert fall through to the UPDATE.
    this.__upsertionAdapterOfPartConsumedEntity = new EntityUpsertionAdapter<PartConsumedEntity>(new EntityInsertionAdapter<PartConsumedEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `PARTS_CONSUMED_DETAILS` (`pcId`,`serviceTaskDetailId`,`partId`,`partBatchId`,`quantityConsumed`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PartConsumedEntity entity) {
        // Every text column uses bindString, which rejects null, so the entity's id, part and
        // batch fields and its sync status string must all be non-null.
        statement.bindString(1, entity.getPcId());
        statement.bindString(2, entity.getServiceTaskDetailId());
        statement.bindString(3, entity.getPartId());
        statement.bindString(4, entity.getPartBatchId());
        // The converter turns the BigDecimal quantity into the double that SQLite stores in column
        // 5.
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getQuantityConsumed()));
        statement.bindLong(6, entity.getMAction());
        statement.bindString(7, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    }, new EntityDeletionOrUpdateAdapter<PartConsumedEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, pcId included, of the row whose pcId matches.
        return "UPDATE `PARTS_CONSUMED_DETAILS` SET `pcId` = ?,`serviceTaskDetailId` = ?,`partId` = ?,`partBatchId` = ?,`quantityConsumed` = ?,`mAction` = ?,`syncStatus` = ? WHERE `pcId` = ?";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PartConsumedEntity entity) {
        statement.bindString(1, entity.getPcId());
        statement.bindString(2, entity.getServiceTaskDetailId());
        statement.bindString(3, entity.getPartId());
        statement.bindString(4, entity.getPartBatchId());
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getQuantityConsumed()));
        statement.bindLong(6, entity.getMAction());
        statement.bindString(7, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Index 8 fills the WHERE clause. It is the same pcId as index 1, so the key is set to the
        // value it already has and the row keeps its identity.
        statement.bindString(8, entity.getPcId());
      }
    });
  }

  @Override
  public void update(final PartConsumedEntity data) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking write
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // The upsert runs as one unit, so the insert attempt and any fallback UPDATE commit together.
    __db.beginTransaction();
    try {
      __upsertionAdapterOfPartConsumedEntity.upsert(data);
      // Marking success before endTransaction is what makes it commit. If upsert throws, this line
      // is skipped and endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PartConsumedEntity> getAllForService(final String serviceTaskDetailId) {
    // Rows come back sorted by pcId, so the order is stable across calls. With no matching rows
    // the method returns an empty list, not null.
    final String _sql = "Select * from PARTS_CONSUMED_DETAILS where serviceTaskDetailId = ? ORDER BY pcId";
    // The statement is borrowed from Room's pool and sized for one argument. It must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceTaskDetailId);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory, and null means the query has no
    // cancellation signal. The cursor is read and closed inside this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfPcId = CursorUtil.getColumnIndexOrThrow(_cursor, "pcId");
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskDetailId");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      final int _cursorIndexOfPartBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partBatchId");
      final int _cursorIndexOfQuantityConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityConsumed");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Pre-sized to the row count, so the list does not grow while it is filled.
      final List<PartConsumedEntity> _result = new ArrayList<PartConsumedEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PartConsumedEntity _item;
        final String _tmpPcId;
        _tmpPcId = _cursor.getString(_cursorIndexOfPcId);
        final String _tmpServiceTaskDetailId;
        _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        final String _tmpPartId;
        _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
        final String _tmpPartBatchId;
        _tmpPartBatchId = _cursor.getString(_cursorIndexOfPartBatchId);
        final BigDecimal _tmpQuantityConsumed;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfQuantityConsumed);
        // The stored double becomes a BigDecimal again through the same converter instance used on
        // writes.
        _tmpQuantityConsumed = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
        // The stored text becomes a SyncStatus through the converter that produced it on write.
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
        // The values are positional and follow the order pcId, serviceTaskDetailId, partId,
        // partBatchId, quantityConsumed, mAction, syncStatus.
        _item = new PartConsumedEntity(_tmpPcId,_tmpServiceTaskDetailId,_tmpPartId,_tmpPartBatchId,_tmpQuantityConsumed,_tmpMAction,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or threw: the cursor is closed first, then the pooled
      // statement goes back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PartConsumedEntity> getAllForServices(final List<String> serviceTaskDetailIds) {
    // The SQL is built at call time because the number of placeholders depends on the list size.
    // For ids a, b and c it becomes "... in (?,?,?) ORDER BY pcId", and the three ids are bound at
    // indexes 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from PARTS_CONSUMED_DETAILS where serviceTaskDetailId in (");
    final int _inputSize = serviceTaskDetailIds.size();
    // An empty list yields "in ()", which SQLite accepts and which matches no rows, so the result
    // is an empty list. A very long list can exceed SQLite's limit on bound parameters and make
    // the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY pcId");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the list's iteration order, one per placeholder. A duplicate id is bound
    // twice, but each matching row is still returned once.
    for (String _item : serviceTaskDetailIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPcId = CursorUtil.getColumnIndexOrThrow(_cursor, "pcId");
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskDetailId");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      final int _cursorIndexOfPartBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "partBatchId");
      final int _cursorIndexOfQuantityConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityConsumed");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final List<PartConsumedEntity> _result = new ArrayList<PartConsumedEntity>(_cursor.getCount());
      // This mapping repeats getAllForService column by column, so a change to one reader's
      // mapping needs the same change here.
      while (_cursor.moveToNext()) {
        final PartConsumedEntity _item_1;
        final String _tmpPcId;
        _tmpPcId = _cursor.getString(_cursorIndexOfPcId);
        final String _tmpServiceTaskDetailId;
        _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        final String _tmpPartId;
        _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
        final String _tmpPartBatchId;
        _tmpPartBatchId = _cursor.getString(_cursorIndexOfPartBatchId);
        final BigDecimal _tmpQuantityConsumed;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfQuantityConsumed);
        _tmpQuantityConsumed = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
        _item_1 = new PartConsumedEntity(_tmpPcId,_tmpServiceTaskDetailId,_tmpPartId,_tmpPartBatchId,_tmpQuantityConsumed,_tmpMAction,_tmpSyncStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter instances have to be supplied from outside, because this class creates both of
   * the converters it uses in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * updateAll is a Kotlin suspend function seen from Java: it takes the caller's Continuation and
   * returns either a result or a suspension marker. The work lives in the interface's DefaultImpls
   * body, which receives this DAO instance and runs against it.
   */
  @Override
  public Object updateAll(final List<PartConsumedEntity> list,
      final Continuation<? super Unit> continuation) {
    return PartConsumedDAO.DefaultImpls.updateAll(this, list, continuation);
  }
}
