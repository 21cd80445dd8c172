/*
 * Maps rows of the EXPENSES table to and from ExpenseEntity objects, and joins listed expenses
 * with their user, vehicle and organisation. Writes go through an insertion adapter, an update
 * adapter and one shared statement. These share the converter fields, so BigDecimal amounts become
 * doubles, string lists become one string and the sync status becomes text. The single-record and
 * paged reads walk their cursor twice: first to gather user, vehicle and organisation keys, then,
 * after one batched IN query per related table has filled the key maps, to build
 * ExpenseVehicleOrganisationRef objects. Suspending writes run through CoroutinesRoom, and every
 * other method blocks its calling thread; the last-date and last-odometer helpers run a query
 * handed to them by the caller.
 */
package ixdavel.andriod.lanteza.core.data.expense;

import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef;

public final class ExpenseDAO_Impl implements ExpenseDAO {
  /**
   * Database that every adapter, statement, query and transaction in this class runs against, and
   * the source of the lazily resolved user and vehicle converters.
   */
  private final RoomDatabase __db;

  /**
   * Writes one ExpenseEntity with INSERT OR REPLACE; the adapter holds its compiled statement and
   * reuses it across insert calls.
   */
  private final EntityInsertionAdapter<ExpenseEntity> __insertionAdapterOfExpenseEntity;

  /**
   * Turns BigDecimal amounts and odometer readings into doubles for binding, and back into
   * BigDecimal when rows are read; it is created here, not obtained from the database.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Turns SyncStatus into the string stored in a syncStatus column and back; the expense, user and
   * vehicle mappings below all use this one instance.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Rewrites every column of one expense row, matched by expenseId.
   */
  private final EntityDeletionOrUpdateAdapter<ExpenseEntity> __updateAdapterOfExpenseEntity;

  /**
   * Compiled once and lent out through acquire and release by deleteRecordsForVehicle, so each use
   * must hand it back even when the update fails.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  /**
   * Stays null until __userConverters() first runs, so code here reads it only through that
   * accessor and never directly.
   */
  private UserConverters __userConverters;

  /**
   * Same lazy rule as the user converters: null until __vehicleConverters() first runs, and only
   * the vehicle relation fetch calls that accessor.
   */
  private VehicleConverters __vehicleConverters;

  /**
   * Builds the three write helpers against the given database; none of them touches the database
   * until a write method first uses it.
   */
  public ExpenseDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseEntity = new EntityInsertionAdapter<ExpenseEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 25 columns in the same order as the 25 placeholders, and bind below fills
        // placeholder n with column n, so adding or moving a column means changing both the list
        // and every index in bind. On a clash with an existing row's unique key, SQLite deletes
        // that row and inserts this one, so re-inserting an existing expense overwrites it instead
        // of failing.
        return "INSERT OR REPLACE INTO `EXPENSES` (`expenseId`,`orgId`,`userId`,`vehId`,`expenseBy`,`expenseDate`,`odo`,`odoUnit`,`expenseTaskCost`,`totalCost`,`tax`,`discount`,`currency`,`vendor`,`expenseTaskIds`,`transactionType`,`cardNumber`,`expenseTaskName`,`latitude`,`longitude`,`receiptImgName`,`comments`,`odoRequired`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ExpenseEntity entity) {
        // Identifiers, date, odometer unit, task cost, the two lists and the sync status are bound
        // without a null check, so the entity must supply each of them; nullable text columns such
        // as expenseBy get bindNull instead.
        statement.bindString(1, entity.getExpenseId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getVehId());
        if (entity.getExpenseBy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpenseBy());
        }
        statement.bindLong(6, entity.getExpenseDate());
        // The four BigDecimal values (odo, totalCost, tax, discount) are stored as doubles, so a
        // value with more significant digits than a double can hold comes back from the read
        // methods as a rounded number, not the exact BigDecimal written.
        statement.bindDouble(7, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(8, entity.getOdoUnit());
        statement.bindString(9, entity.getExpenseTaskCost());
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        statement.bindDouble(12, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        if (entity.getVendor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVendor());
        }
        // The task id list is flattened into one string column by the user converters; the reads
        // parse it back with toList and reject a null result.
        statement.bindString(15, __userConverters().fromList(entity.getExpenseTaskIds()));
        if (entity.getTransactionType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTransactionType());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCardNumber());
        }
        if (entity.getExpenseTaskName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExpenseTaskName());
        }
        // Latitude and longitude are boxed Doubles; the null check stores a missing coordinate as
        // SQL NULL, and otherwise bindDouble unboxes the value.
        if (entity.getLatitude() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getLongitude());
        }
        statement.bindString(21, __userConverters().fromList(entity.getReceiptImgName()));
        if (entity.getComments() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getComments());
        }
        // odoRequired and mAction are plain ints bound as longs; 3 in mAction is the value the
        // vehicle delete writes and the paged reads filter out.
        statement.bindLong(23, entity.getOdoRequired());
        statement.bindLong(24, entity.getMAction());
        // Stored as the converter's text form, which the reads turn back into a SyncStatus through
        // fromSyncStatusString on the same converter.
        statement.bindString(25, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    };
    this.__updateAdapterOfExpenseEntity = new EntityDeletionOrUpdateAdapter<ExpenseEntity>(__db) {
      @Override
      protected String createQuery() {
        // Uses the same 25 columns as the insert plus a 26th placeholder in the WHERE clause;
        // expenseId sits in the SET list and is bound to the same value, so the row keeps its key.
        // OR REPLACE lets SQLite drop any other row the new values would clash with on a unique
        // constraint instead of aborting.
        return "UPDATE OR REPLACE `EXPENSES` SET `expenseId` = ?,`orgId` = ?,`userId` = ?,`vehId` = ?,`expenseBy` = ?,`expenseDate` = ?,`odo` = ?,`odoUnit` = ?,`expenseTaskCost` = ?,`totalCost` = ?,`tax` = ?,`discount` = ?,`currency` = ?,`vendor` = ?,`expenseTaskIds` = ?,`transactionType` = ?,`cardNumber` = ?,`expenseTaskName` = ?,`latitude` = ?,`longitude` = ?,`receiptImgName` = ?,`comments` = ?,`odoRequired` = ?,`mAction` = ?,`syncStatus` = ? WHERE `expenseId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ExpenseEntity entity) {
        // Placeholders 1 to 25 are bound exactly as in the insert adapter, so a change to one bind
        // method must be mirrored in the other.
        statement.bindString(1, entity.getExpenseId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getVehId());
        if (entity.getExpenseBy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpenseBy());
        }
        statement.bindLong(6, entity.getExpenseDate());
        statement.bindDouble(7, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(8, entity.getOdoUnit());
        statement.bindString(9, entity.getExpenseTaskCost());
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        statement.bindDouble(12, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        if (entity.getVendor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVendor());
        }
        statement.bindString(15, __userConverters().fromList(entity.getExpenseTaskIds()));
        if (entity.getTransactionType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTransactionType());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCardNumber());
        }
        if (entity.getExpenseTaskName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getExpenseTaskName());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getLongitude());
        }
        statement.bindString(21, __userConverters().fromList(entity.getReceiptImgName()));
        if (entity.getComments() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getComments());
        }
        statement.bindLong(23, entity.getOdoRequired());
        statement.bindLong(24, entity.getMAction());
        statement.bindString(25, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // The WHERE placeholder gets the entity's expenseId, so an entity whose id matches no row
        // updates nothing and raises no error.
        statement.bindString(26, entity.getExpenseId());
      }
    };
    // Compiled once and reused between calls of deleteRecordsForVehicle; acquire hands it out and
    // release returns it for the next call.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the vehicle's expenses as deleted (mAction = 3) instead of removing the rows
        final String _query = "Update EXPENSES set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspending insert: CoroutinesRoom.execute runs the callable off the caller's flow and resumes
   * the continuation when it is done, so the Object result is the coroutine machinery's value, not
   * a row id.
   */
  @Override
  public Object insert(final ExpenseEntity data,
      final Continuation<? super Unit> continuation) {
    // true tells CoroutinesRoom that the callable runs as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all or nothing: if the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExpenseEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction opened above is closed before
          // either Unit or the exception leaves the callable.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ExpenseEntity> list,
      final Continuation<? super Unit> continuation) {
    // Forwards to the interface's own insertAll body and passes this DAO so that body can call
    // back into the methods here; how the list is written is decided there.
    return ExpenseDAO.DefaultImpls.insertAll(this, list, continuation);
  }

  /**
   * Suspending update with the same transaction pattern as insert; the number of rows the adapter
   * changed is dropped, so an expenseId with no row goes unnoticed.
   */
  @Override
  public Object update(final ExpenseEntity data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter's bind and runs the UPDATE once.
          __updateAdapterOfExpenseEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking soft delete: every expense row for vehId gets the mark that the paged reads exclude,
   * while the rows stay in the table and still appear in getAll.
   */
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    // Room rejects this blocking call when it runs inside a transaction opened by a suspending
    // caller.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try, so the outer finally always has a statement
    // to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    // vehId is bound with bindString and no null check before the transaction opens, so a vehicle
    // id is required.
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, which is not used, so a vehicle
        // with no expenses is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back in every case, including when the update or the commit throws.
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  /**
   * Observable list of every expense row, including rows marked with mAction 3. The query runs
   * when the LiveData is observed and runs again each time the EXPENSES table is invalidated.
   */
  @Override
  public LiveData<List<ExpenseEntity>> getAll() {
    final String _sql = "Select * from EXPENSES";
    // Acquired once, when getAll is called, and reused for every re-run of the callable below, so
    // it must not be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable runs outside a transaction. The table name array ties invalidation
    // to re-queries, so a change to another table does not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"EXPENSES"}, false, new Callable<List<ExpenseEntity>>() {
      @Override
      public List<ExpenseEntity> call() throws Exception {
        // false asks the helper not to copy the cursor, since this loop walks it only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * gives no fixed order; a missing column
          // throws here instead of reading the wrong field.
          final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfExpenseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseBy");
          final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseDate");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
          final int _cursorIndexOfExpenseTaskCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskCost");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
          final int _cursorIndexOfExpenseTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskIds");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized from the row count so that adding every row needs no regrowth; zero rows give an
          // empty list, never null.
          final List<ExpenseEntity> _result = new ArrayList<ExpenseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExpenseEntity _item;
            final String _tmpExpenseId;
            _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpExpenseBy;
            // Nullable text columns are tested with isNull first, so an SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
              _tmpExpenseBy = null;
            } else {
              _tmpExpenseBy = _cursor.getString(_cursorIndexOfExpenseBy);
            }
            final long _tmpExpenseDate;
            _tmpExpenseDate = _cursor.getLong(_cursorIndexOfExpenseDate);
            final BigDecimal _tmpOdo;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final String _tmpOdoUnit;
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
            final String _tmpExpenseTaskCost;
            _tmpExpenseTaskCost = _cursor.getString(_cursorIndexOfExpenseTaskCost);
            final BigDecimal _tmpTotalCost;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfTotalCost);
            _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpTax;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
            _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final BigDecimal _tmpDiscount;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
            _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpVendor;
            if (_cursor.isNull(_cursorIndexOfVendor)) {
              _tmpVendor = null;
            } else {
              _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
            }
            final List<String> _tmpExpenseTaskIds;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfExpenseTaskIds);
            final List<String> _tmp_5;
            _tmp_5 = __userConverters().toList(_tmp_4);
            // If toList turns the stored string into null, the row cannot become an ExpenseEntity,
            // so the whole query fails with this exception instead of passing a null list onward.
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpExpenseTaskIds = _tmp_5;
            }
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final String _tmpExpenseTaskName;
            if (_cursor.isNull(_cursorIndexOfExpenseTaskName)) {
              _tmpExpenseTaskName = null;
            } else {
              _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
            }
            // A boxed Double keeps a NULL coordinate as null; a primitive read would give 0.0 for
            // NULL.
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final List<String> _tmpReceiptImgName;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
            final List<String> _tmp_7;
            _tmp_7 = __userConverters().toList(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpReceiptImgName = _tmp_7;
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpOdoRequired;
            _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            // The text goes through the same converter instance used when binding, so writing and
            // reading a status stay symmetric.
            final SyncStatus _tmpSyncStatus;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
            // The arguments follow the entity constructor's parameter order, which matches the
            // column order of the insert statement.
            _item = new ExpenseEntity(_tmpExpenseId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpExpenseBy,_tmpExpenseDate,_tmpOdo,_tmpOdoUnit,_tmpExpenseTaskCost,_tmpTotalCost,_tmpTax,_tmpDiscount,_tmpCurrency,_tmpVendor,_tmpExpenseTaskIds,_tmpTransactionType,_tmpCardNumber,_tmpExpenseTaskName,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpComments,_tmpOdoRequired,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays alive for later
          // re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is released only when this callable is finalized, which happens
        // after the LiveData and the callable are no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Loads one expense by id together with its user, vehicle and organisation, and returns null
   * when no row has that id.
   */
  @Override
  public ExpenseVehicleOrganisationRef getRecord(final String expenseId) {
    final String _sql = "Select * from EXPENSES where expenseId = ?";
    // Taken from Room's query pool with room for one argument; the inner finally releases it once
    // the result is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, expenseId);
    // Blocking read, rejected inside a suspending transaction like the other blocking methods.
    __db.assertNotSuspendingTransaction();
    // The main query and the three relation queries run in one transaction so they all see the
    // same table state; if a relation query throws, setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      // true lets the helper copy the result before it is walked, because this method rewinds the
      // cursor and reads it a second time.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfExpenseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseBy");
        final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfExpenseTaskCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskCost");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfExpenseTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskIds");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The key maps start with null values: the first pass only records which keys are needed,
        // and the fetch methods replace each null with the loaded entity.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrg = new LongSparseArray<OrganisationEntity>();
        // The first pass gathers keys from every returned row, even though only the first row is
        // turned into a result below.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          // An expense with no expenseBy has no user to load, so no null key enters the map and
          // that relation stays null.
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          // vehId and orgId are read without a null check and always added, so each expense asks
          // for one vehicle and one organisation. Duplicates collapse: two expenses on vehicle A
          // give the single key A.
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrg.put(_tmpKey_2, null);
        }
        // Rewinds to before the first row so the second read starts at row one; without it the
        // cursor would already be past the end.
        _cursor.moveToPosition(-1);
        // Each fetch sends one IN query per table and fills its map in place; the three maps are
        // independent, so the order of these calls does not matter.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrg);
        final ExpenseVehicleOrganisationRef _result;
        // Only the first row becomes the result; an empty cursor leaves _result null.
        if (_cursor.moveToFirst()) {
          final ExpenseEntity _tmpMExpense;
          final String _tmpExpenseId;
          _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpExpenseBy;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpExpenseBy = null;
          } else {
            _tmpExpenseBy = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          final long _tmpExpenseDate;
          _tmpExpenseDate = _cursor.getLong(_cursorIndexOfExpenseDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final String _tmpExpenseTaskCost;
          _tmpExpenseTaskCost = _cursor.getString(_cursorIndexOfExpenseTaskCost);
          final BigDecimal _tmpTotalCost;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpTax;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpDiscount;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpVendor;
          if (_cursor.isNull(_cursorIndexOfVendor)) {
            _tmpVendor = null;
          } else {
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
          }
          final List<String> _tmpExpenseTaskIds;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfExpenseTaskIds);
          final List<String> _tmp_5;
          _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpExpenseTaskIds = _tmp_5;
          }
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final String _tmpCardNumber;
          if (_cursor.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          }
          final String _tmpExpenseTaskName;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskName)) {
            _tmpExpenseTaskName = null;
          } else {
            _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_7;
          _tmp_7 = __userConverters().toList(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_7;
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
          _tmpMExpense = new ExpenseEntity(_tmpExpenseId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpExpenseBy,_tmpExpenseDate,_tmpOdo,_tmpOdoUnit,_tmpExpenseTaskCost,_tmpTotalCost,_tmpTax,_tmpDiscount,_tmpCurrency,_tmpVendor,_tmpExpenseTaskIds,_tmpTransactionType,_tmpCardNumber,_tmpExpenseTaskName,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpComments,_tmpOdoRequired,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpMUser;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          // Looks up the user fetched for this expenseBy value; if USERS has no such id, the map
          // still holds null and the user stays null.
          if (_tmpKey_1 != null) {
            _tmpMUser = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpMUser = null;
          }
          final VehicleEntity _tmpMVehicle;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          // A vehId with no VEHICLE row gives a null vehicle in the result, not an exception.
          _tmpMVehicle = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpMOrganisation;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpMOrganisation = _collectionOrg.get(_tmpKey_3);
          // Bundles the expense with whichever related entities were found; any of the three
          // related values may be null.
          _result = new ExpenseVehicleOrganisationRef(_tmpMExpense,_tmpMUser,_tmpMVehicle,_tmpMOrganisation);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built; if anything
        // throws before this, endTransaction ends it without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled query is released after the cursor closes, on both success and failure.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one page of expenses not marked with mAction 3, newest first, each with its user,
   * vehicle and organisation. Example: limit 20 and offset 40 give the 41st to 60th most recent
   * such rows.
   */
  @Override
  public List<ExpenseVehicleOrganisationRef> getRvItems(final int limit, final int offset) {
    // The filter drops rows that deleteRecordsForVehicle marked, which getAll still returns; LIMIT
    // and OFFSET apply after the ORDER BY.
    final String _sql = "Select * from EXPENSES where mAction != 3 ORDER BY expenseDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit fills placeholder 1 and offset fills placeholder 2; in SQLite a negative LIMIT means
    // no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copying is allowed because the cursor is walked twice, around the relation fetches.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfExpenseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseBy");
        final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfExpenseTaskCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskCost");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfExpenseTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskIds");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Fresh key maps for this page, so only the users, vehicles and organisations that these
        // rows refer to are loaded.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrg = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrg.put(_tmpKey_2, null);
        }
        // Rewinds so the build loop below starts again at the first row of the page.
        _cursor.moveToPosition(-1);
        // With a page of 20 expenses spread over 3 vehicles, the vehicle fetch sends one query
        // with 3 placeholders instead of 20 single lookups.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrg);
        // Capacity comes from the page's row count; an empty page returns an empty list, since the
        // fetches return early on empty maps.
        final List<ExpenseVehicleOrganisationRef> _result = new ArrayList<ExpenseVehicleOrganisationRef>(_cursor.getCount());
        // The second pass builds one result per row in cursor order, so the newest-first order of
        // the SQL is kept.
        while (_cursor.moveToNext()) {
          final ExpenseVehicleOrganisationRef _item;
          final ExpenseEntity _tmpMExpense;
          final String _tmpExpenseId;
          _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpExpenseBy;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpExpenseBy = null;
          } else {
            _tmpExpenseBy = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          final long _tmpExpenseDate;
          _tmpExpenseDate = _cursor.getLong(_cursorIndexOfExpenseDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final String _tmpExpenseTaskCost;
          _tmpExpenseTaskCost = _cursor.getString(_cursorIndexOfExpenseTaskCost);
          final BigDecimal _tmpTotalCost;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpTax;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpDiscount;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpVendor;
          if (_cursor.isNull(_cursorIndexOfVendor)) {
            _tmpVendor = null;
          } else {
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
          }
          final List<String> _tmpExpenseTaskIds;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfExpenseTaskIds);
          final List<String> _tmp_5;
          _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpExpenseTaskIds = _tmp_5;
          }
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final String _tmpCardNumber;
          if (_cursor.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          }
          final String _tmpExpenseTaskName;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskName)) {
            _tmpExpenseTaskName = null;
          } else {
            _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_7;
          _tmp_7 = __userConverters().toList(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_7;
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
          _tmpMExpense = new ExpenseEntity(_tmpExpenseId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpExpenseBy,_tmpExpenseDate,_tmpOdo,_tmpOdoUnit,_tmpExpenseTaskCost,_tmpTotalCost,_tmpTax,_tmpDiscount,_tmpCurrency,_tmpVendor,_tmpExpenseTaskIds,_tmpTransactionType,_tmpCardNumber,_tmpExpenseTaskName,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpComments,_tmpOdoRequired,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpMUser;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          // Rows that share an expenseBy value receive the same UserEntity instance from the map.
          if (_tmpKey_1 != null) {
            _tmpMUser = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpMUser = null;
          }
          final VehicleEntity _tmpMVehicle;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMVehicle = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpMOrganisation;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpMOrganisation = _collectionOrg.get(_tmpKey_3);
          // Related entities are null when their key had no matching row, or when expenseBy was
          // NULL.
          _item = new ExpenseVehicleOrganisationRef(_tmpMExpense,_tmpMUser,_tmpMVehicle,_tmpMOrganisation);
          _result.add(_item);
        }
        // Reached only after every row is mapped; a converter that throws partway leaves the
        // transaction unmarked, and no list is returned.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the same kind of page as the other overload, limited to expenses of the given
   * vehicles. The SQL is built on each call because the IN list needs one placeholder per vehicle
   * id.
   */
  @Override
  public List<ExpenseVehicleOrganisationRef> getRvItems(final int limit, final int offset,
      final List<String> vehIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from EXPENSES where mAction != 3 and vehId in (");
    // The list size sets the placeholder count; an empty list appends no placeholders, so the IN
    // list is empty and SQLite matches no rows.
    final int _inputSize = vehIds.size();
    // Example: three ids give "vehId in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY expenseDate DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Vehicle ids take the first placeholders, and LIMIT and OFFSET take the last two. For three
    // ids that is 5 arguments, with limit at 4 and offset at 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from index 1; a repeated id only repeats a value in the IN list
    // and does not duplicate rows.
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The indexes are computed from the input size rather than carried over from the loop, so they
    // always land after the last id.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // Blocking read in one transaction, so the page and its related rows come from the same table
    // state, as in the single-record read.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfExpenseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseBy");
        final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfExpenseTaskCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskCost");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
        final int _cursorIndexOfExpenseTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskIds");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfExpenseTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskName");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Relation keys are gathered only from this page's rows, which already belong to the
        // requested vehicles.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrg = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrg.put(_tmpKey_2, null);
        }
        // Rewinds after key collection; the fetches below must finish before the second pass reads
        // from the maps.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrg);
        final List<ExpenseVehicleOrganisationRef> _result = new ArrayList<ExpenseVehicleOrganisationRef>(_cursor.getCount());
        // The loop variable is _item_1 because _item is already used by the vehId binding loop
        // above.
        while (_cursor.moveToNext()) {
          final ExpenseVehicleOrganisationRef _item_1;
          final ExpenseEntity _tmpMExpense;
          final String _tmpExpenseId;
          _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpExpenseBy;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpExpenseBy = null;
          } else {
            _tmpExpenseBy = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          final long _tmpExpenseDate;
          _tmpExpenseDate = _cursor.getLong(_cursorIndexOfExpenseDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final String _tmpExpenseTaskCost;
          _tmpExpenseTaskCost = _cursor.getString(_cursorIndexOfExpenseTaskCost);
          final BigDecimal _tmpTotalCost;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpTax;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpDiscount;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final String _tmpVendor;
          if (_cursor.isNull(_cursorIndexOfVendor)) {
            _tmpVendor = null;
          } else {
            _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
          }
          final List<String> _tmpExpenseTaskIds;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfExpenseTaskIds);
          final List<String> _tmp_5;
          _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpExpenseTaskIds = _tmp_5;
          }
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final String _tmpCardNumber;
          if (_cursor.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
          }
          final String _tmpExpenseTaskName;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskName)) {
            _tmpExpenseTaskName = null;
          } else {
            _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_7;
          _tmp_7 = __userConverters().toList(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_7;
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
          _tmpMExpense = new ExpenseEntity(_tmpExpenseId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpExpenseBy,_tmpExpenseDate,_tmpOdo,_tmpOdoUnit,_tmpExpenseTaskCost,_tmpTotalCost,_tmpTax,_tmpDiscount,_tmpCurrency,_tmpVendor,_tmpExpenseTaskIds,_tmpTransactionType,_tmpCardNumber,_tmpExpenseTaskName,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpComments,_tmpOdoRequired,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpMUser;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseBy);
          }
          if (_tmpKey_1 != null) {
            _tmpMUser = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpMUser = null;
          }
          final VehicleEntity _tmpMVehicle;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMVehicle = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpMOrganisation;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpMOrganisation = _collectionOrg.get(_tmpKey_3);
          // Each result pairs the expense with the vehicle loaded for its vehId, which is one of
          // the requested ids.
          _item_1 = new ExpenseVehicleOrganisationRef(_tmpMExpense,_tmpMUser,_tmpMVehicle,_tmpMOrganisation);
          _result.add(_item_1);
        }
        // Commits only after all rows are built; on a failure, endTransaction ends the transaction
        // without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Forwards to the interface's default body and passes this DAO; the only piece here that runs
   * SQL for it is getLastExpenseDateHelper, which executes a query built by its caller.
   */
  @Override
  public Long getLastExpenseDate(final String vehId, final String expenseId) {
    return ExpenseDAO.DefaultImpls.getLastExpenseDate(this, vehId, expenseId);
  }

  /**
   * Runs whatever SupportSQLiteQuery it is given and reads only the first column of the first row,
   * as a Long. Both an empty result and a NULL in that column give null, so callers see a single
   * "no value" case.
   */
  @Override
  public Long getLastExpenseDateHelper(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction and no cursor copy, since at most one value is read once.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Long _result;
      // moveToFirst returns false for an empty result, which takes the null branch below.
      if (_cursor.moveToFirst()) {
        // The isNull check keeps NULL as null instead of the 0 a plain getLong would give.
        // Example: a row holding NULL yields null, while a row holding 0 yields 0L.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Forwards to the interface's default body; this is the odometer counterpart of
   * getLastExpenseDate.
   */
  @Override
  public BigDecimal getLastExpenseOdo(final String vehId, final String expenseId) {
    return ExpenseDAO.DefaultImpls.getLastExpenseOdo(this, vehId, expenseId);
  }

  /**
   * Same shape as the date helper, but the first column goes through fromDouble, so the reading
   * comes back as a BigDecimal built from the stored double.
   */
  @Override
  public BigDecimal getLastExpenseOdoHelper(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final BigDecimal _result;
      if (_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        // A NULL is never passed to fromDouble; null is returned directly.
        if (_tmp == null) {
          _result = null;
        } else {
          _result = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills _map with the USERS row for each key; keys with no matching row keep their null value.
   * Callers put in the keys first and read the values afterwards.
   */
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query; a map can be empty when the page is empty or when every expenseBy is
    // NULL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // SQLite limits how many ? parameters one statement may have, traditionally 999 by default.
      // Above that count the map is split into smaller maps and this method runs on each, and the
      // loaded entities end up in _map for the caller.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The column list is explicit, which lets the fixed indexes below skip lookups by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the keys are parameters, one placeholder per key in the IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The key set's iteration order decides the placeholder order, which does not matter for IN.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Opens no transaction of its own; the reads call it inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // getColumnIndex gives -1 rather than throwing when the column is missing; without a userId
      // column no row could be matched to a key, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes match the SELECT list above position by position; editing one without
      // the other reads the wrong columns.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAlternatePhone = 4;
      final int _cursorIndexOfHomeAddress = 5;
      final int _cursorIndexOfRoleId = 6;
      final int _cursorIndexOfUserActive = 7;
      final int _cursorIndexOfManagerId = 8;
      final int _cursorIndexOfManagerName = 9;
      final int _cursorIndexOfOrgId = 10;
      final int _cursorIndexOfComments = 11;
      final int _cursorIndexOfUserImg = 12;
      final int _cursorIndexOfLicenseInfo = 13;
      final int _cursorIndexOfLicenseImg = 14;
      final int _cursorIndexOfAdditionalDocumentUsers = 15;
      final int _cursorIndexOfJoiningDate = 16;
      final int _cursorIndexOfHourlyRate = 17;
      final int _cursorIndexOfWorkingDays = 18;
      final int _cursorIndexOfStartingTime = 19;
      final int _cursorIndexOfEndingTime = 20;
      final int _cursorIndexOfCurrentUser = 21;
      final int _cursorIndexOfMAction = 22;
      final int _cursorIndexOfSyncStatus = 23;
      final int _cursorIndexOfGroupIds = 24;
      final int _cursorIndexOfWorkorderEnabled = 25;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the requested set are skipped, so only the users asked for are
        // mapped.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(_cursorIndexOfHomeAddress)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(_cursorIndexOfUserActive);
          final String _tmpManagerId;
          if (_cursor.isNull(_cursorIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(_cursorIndexOfManagerName)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
          }
          final int _tmpOrgId;
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(_cursorIndexOfUserImg)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
          }
          // licenseInfo is a nullable text column decoded by the user converters, and the
          // converter is called only for non-null text.
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLicenseInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLicenseInfo);
          }
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(_cursorIndexOfLicenseImg)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(_cursorIndexOfLicenseImg);
          }
          // Declared as a raw List; its elements are whatever toAdditionalDocument returns.
          final List _tmpAdditionalDocumentUsers;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocumentUsers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocumentUsers);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocumentUsers = null;
          } else {
            _tmpAdditionalDocumentUsers = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          // Nullable REAL column: NULL stays null, and any other value is rebuilt as a BigDecimal
          // through the shared converter.
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(_cursorIndexOfWorkingDays)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(_cursorIndexOfStartingTime)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(_cursorIndexOfEndingTime)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
          }
          // Stored as an integer, and any nonzero value means true. Example: 1 gives true and 0
          // gives false.
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          // Unlike the expense lists, a NULL groupIds is accepted and gives a null list without an
          // exception.
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // Replaces the null placeholder for this key; if two rows shared a key, the later row
          // would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed on every path, including the early return when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Vehicle counterpart of the user fetch: fills _map with the VEHICLE row for each requested
   * vehId and leaves unmatched keys null.
   */
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Above 999 keys the map is handled in smaller batches through this same method, which keeps
      // each IN list under the parameter limit.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The query returns only rows whose vehId is in the bound list, and each is mapped once below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the vehId column is absent, the fetch ends with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // 37 fixed indexes in SELECT order; column 34 is providerType1, which is read into the
      // providerType argument.
      final int _cursorIndexOfVehId = 0;
      final int _cursorIndexOfOrgId = 1;
      final int _cursorIndexOfVehName = 2;
      final int _cursorIndexOfAdditionalDocuments = 3;
      final int _cursorIndexOfCargoValue = 4;
      final int _cursorIndexOfCustomSpecs = 5;
      final int _cursorIndexOfFrontTyreInfo = 6;
      final int _cursorIndexOfFrontTyrePsi = 7;
      final int _cursorIndexOfFuelQuality = 8;
      final int _cursorIndexOfFuelTankCapacity = 9;
      final int _cursorIndexOfFuelType = 10;
      final int _cursorIndexOfGroupId = 11;
      final int _cursorIndexOfHeight = 12;
      final int _cursorIndexOfLength = 13;
      final int _cursorIndexOfLicenseNo = 14;
      final int _cursorIndexOfMake = 15;
      final int _cursorIndexOfMaxPayload = 16;
      final int _cursorIndexOfModel = 17;
      final int _cursorIndexOfOil = 18;
      final int _cursorIndexOfOilCapacity = 19;
      final int _cursorIndexOfPrimaryMeter = 20;
      final int _cursorIndexOfRearTyreInfo = 21;
      final int _cursorIndexOfRearTyrePsi = 22;
      final int _cursorIndexOfStartingOdo = 23;
      final int _cursorIndexOfSecondaryStatus = 24;
      final int _cursorIndexOfVehActive = 25;
      final int _cursorIndexOfVehImg = 26;
      final int _cursorIndexOfVehType = 27;
      final int _cursorIndexOfVinNo = 28;
      final int _cursorIndexOfWeight = 29;
      final int _cursorIndexOfWidth = 30;
      final int _cursorIndexOfYear = 31;
      final int _cursorIndexOfMAction = 32;
      final int _cursorIndexOfPurchasePrice = 33;
      final int _cursorIndexOfProviderType = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
      // Each row's key is read from the column found by name above, and the entity fields from the
      // fixed indexes.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          // Decoded through the vehicle converters, and this fetch is the only place here that
          // uses them, so they are resolved on its first call.
          final List _tmpAdditionalDocuments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          if (_tmp == null) {
            _tmpAdditionalDocuments = null;
          } else {
            _tmpAdditionalDocuments = __vehicleConverters().toAdditionalDocument(_tmp);
          }
          final String _tmpCargoValue;
          if (_cursor.isNull(_cursorIndexOfCargoValue)) {
            _tmpCargoValue = null;
          } else {
            _tmpCargoValue = _cursor.getString(_cursorIndexOfCargoValue);
          }
          final String _tmpCustomSpecs;
          if (_cursor.isNull(_cursorIndexOfCustomSpecs)) {
            _tmpCustomSpecs = null;
          } else {
            _tmpCustomSpecs = _cursor.getString(_cursorIndexOfCustomSpecs);
          }
          final String _tmpFrontTyreInfo;
          if (_cursor.isNull(_cursorIndexOfFrontTyreInfo)) {
            _tmpFrontTyreInfo = null;
          } else {
            _tmpFrontTyreInfo = _cursor.getString(_cursorIndexOfFrontTyreInfo);
          }
          final BigDecimal _tmpFrontTyrePsi;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          if (_tmp_1 == null) {
            _tmpFrontTyrePsi = null;
          } else {
            _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          }
          final String _tmpFuelQuality;
          if (_cursor.isNull(_cursorIndexOfFuelQuality)) {
            _tmpFuelQuality = null;
          } else {
            _tmpFuelQuality = _cursor.getString(_cursorIndexOfFuelQuality);
          }
          final String _tmpFuelTankCapacity;
          if (_cursor.isNull(_cursorIndexOfFuelTankCapacity)) {
            _tmpFuelTankCapacity = null;
          } else {
            _tmpFuelTankCapacity = _cursor.getString(_cursorIndexOfFuelTankCapacity);
          }
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final String _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          }
          final String _tmpLength;
          if (_cursor.isNull(_cursorIndexOfLength)) {
            _tmpLength = null;
          } else {
            _tmpLength = _cursor.getString(_cursorIndexOfLength);
          }
          final String _tmpLicenseNo;
          if (_cursor.isNull(_cursorIndexOfLicenseNo)) {
            _tmpLicenseNo = null;
          } else {
            _tmpLicenseNo = _cursor.getString(_cursorIndexOfLicenseNo);
          }
          final String _tmpMake;
          if (_cursor.isNull(_cursorIndexOfMake)) {
            _tmpMake = null;
          } else {
            _tmpMake = _cursor.getString(_cursorIndexOfMake);
          }
          final String _tmpMaxPayload;
          if (_cursor.isNull(_cursorIndexOfMaxPayload)) {
            _tmpMaxPayload = null;
          } else {
            _tmpMaxPayload = _cursor.getString(_cursorIndexOfMaxPayload);
          }
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          final String _tmpOil;
          if (_cursor.isNull(_cursorIndexOfOil)) {
            _tmpOil = null;
          } else {
            _tmpOil = _cursor.getString(_cursorIndexOfOil);
          }
          final String _tmpOilCapacity;
          if (_cursor.isNull(_cursorIndexOfOilCapacity)) {
            _tmpOilCapacity = null;
          } else {
            _tmpOilCapacity = _cursor.getString(_cursorIndexOfOilCapacity);
          }
          final String _tmpPrimaryMeter;
          _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
          final String _tmpRearTyreInfo;
          if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
            _tmpRearTyreInfo = null;
          } else {
            _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
          }
          final BigDecimal _tmpRearTyrePsi;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final BigDecimal _tmpStartingOdo;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          if (_tmp_3 == null) {
            _tmpStartingOdo = null;
          } else {
            _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpSecondaryStatus;
          _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecondaryStatus);
          final int _tmpVehActive;
          _tmpVehActive = _cursor.getInt(_cursorIndexOfVehActive);
          final String _tmpVehImg;
          if (_cursor.isNull(_cursorIndexOfVehImg)) {
            _tmpVehImg = null;
          } else {
            _tmpVehImg = _cursor.getString(_cursorIndexOfVehImg);
          }
          final String _tmpVehType;
          if (_cursor.isNull(_cursorIndexOfVehType)) {
            _tmpVehType = null;
          } else {
            _tmpVehType = _cursor.getString(_cursorIndexOfVehType);
          }
          final String _tmpVinNo;
          if (_cursor.isNull(_cursorIndexOfVinNo)) {
            _tmpVinNo = null;
          } else {
            _tmpVinNo = _cursor.getString(_cursorIndexOfVinNo);
          }
          final String _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          }
          final String _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
          }
          // A boxed Integer keeps a NULL year as null instead of 0.
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType;
          _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
          // A nonzero integer means true, as with currentUser in the user fetch.
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // Replaces the null placeholder for this vehId with the loaded vehicle.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Organisation counterpart of the other fetches, keyed by the long orgId; a LongSparseArray
   * keeps the keys primitive.
   */
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    // An empty key array returns without running a query.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Same 999-parameter split, done through the LongSparseArray variant of the helper.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    // Uses the array size directly, since LongSparseArray offers no key set; there is one
    // placeholder per distinct orgId.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound by position with keyAt: index i, from 0 to size minus 1, goes to placeholder
    // i + 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A result without an orgId column leaves every organisation null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // 23 fixed indexes matching the order of the SELECT list.
      final int _cursorIndexOfOrgId = 0;
      final int _cursorIndexOfOrgImg = 1;
      final int _cursorIndexOfOrgName = 2;
      final int _cursorIndexOfProStatus = 3;
      final int _cursorIndexOfAddress1 = 4;
      final int _cursorIndexOfAddress2 = 5;
      final int _cursorIndexOfDistance = 6;
      final int _cursorIndexOfVolume = 7;
      final int _cursorIndexOfConsumption = 8;
      final int _cursorIndexOfCurrency = 9;
      final int _cursorIndexOfFleetSize = 10;
      final int _cursorIndexOfAppExpires = 11;
      final int _cursorIndexOfPhoneNumber = 12;
      final int _cursorIndexOfComments = 13;
      final int _cursorIndexOfCountry = 14;
      final int _cursorIndexOfDailyTimesheetReminderTime = 15;
      final int _cursorIndexOfDailyTimesheetRequired = 16;
      final int _cursorIndexOfEndingMileageReminderTime = 17;
      final int _cursorIndexOfHourlyConsumption = 18;
      final int _cursorIndexOfHourlyMachinesPresent = 19;
      final int _cursorIndexOfStartingEndingMileageRequired = 20;
      final int _cursorIndexOfStartingMileageReminderTime = 21;
      final int _cursorIndexOfMAction = 22;
      // Only rows whose orgId was requested are turned into entities; the others are skipped.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrgImg;
          if (_cursor.isNull(_cursorIndexOfOrgImg)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(_cursorIndexOfOrgImg);
          }
          final String _tmpOrgName;
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
          final String _tmpProStatus;
          if (_cursor.isNull(_cursorIndexOfProStatus)) {
            _tmpProStatus = null;
          } else {
            _tmpProStatus = _cursor.getString(_cursorIndexOfProStatus);
          }
          final String _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
          }
          final String _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
          }
          final String _tmpDistance;
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
          final String _tmpVolume;
          _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
          final String _tmpConsumption;
          _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          final String _tmpFleetSize;
          if (_cursor.isNull(_cursorIndexOfFleetSize)) {
            _tmpFleetSize = null;
          } else {
            _tmpFleetSize = _cursor.getString(_cursorIndexOfFleetSize);
          }
          // Nullable INTEGER column read into a boxed Long, so NULL stays null.
          final Long _tmpAppExpires;
          if (_cursor.isNull(_cursorIndexOfAppExpires)) {
            _tmpAppExpires = null;
          } else {
            _tmpAppExpires = _cursor.getLong(_cursorIndexOfAppExpires);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpDailyTimesheetReminderTime;
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetReminderTime)) {
            _tmpDailyTimesheetReminderTime = null;
          } else {
            _tmpDailyTimesheetReminderTime = _cursor.getString(_cursorIndexOfDailyTimesheetReminderTime);
          }
          // The flag-like integer columns are boxed, so NULL stays null rather than becoming 0.
          final Integer _tmpDailyTimesheetRequired;
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetRequired)) {
            _tmpDailyTimesheetRequired = null;
          } else {
            _tmpDailyTimesheetRequired = _cursor.getInt(_cursorIndexOfDailyTimesheetRequired);
          }
          final String _tmpEndingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfEndingMileageReminderTime)) {
            _tmpEndingMileageReminderTime = null;
          } else {
            _tmpEndingMileageReminderTime = _cursor.getString(_cursorIndexOfEndingMileageReminderTime);
          }
          final String _tmpHourlyConsumption;
          if (_cursor.isNull(_cursorIndexOfHourlyConsumption)) {
            _tmpHourlyConsumption = null;
          } else {
            _tmpHourlyConsumption = _cursor.getString(_cursorIndexOfHourlyConsumption);
          }
          final Integer _tmpHourlyMachinesPresent;
          if (_cursor.isNull(_cursorIndexOfHourlyMachinesPresent)) {
            _tmpHourlyMachinesPresent = null;
          } else {
            _tmpHourlyMachinesPresent = _cursor.getInt(_cursorIndexOfHourlyMachinesPresent);
          }
          final Integer _tmpStartingEndingMileageRequired;
          if (_cursor.isNull(_cursorIndexOfStartingEndingMileageRequired)) {
            _tmpStartingEndingMileageRequired = null;
          } else {
            _tmpStartingEndingMileageRequired = _cursor.getInt(_cursorIndexOfStartingEndingMileageRequired);
          }
          final String _tmpStartingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfStartingMileageReminderTime)) {
            _tmpStartingMileageReminderTime = null;
          } else {
            _tmpStartingMileageReminderTime = _cursor.getString(_cursorIndexOfStartingMileageReminderTime);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          // Fills the slot for this orgId, which the reads then look up with get(orgId).
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * synchronized makes the first lookup happen once even if two threads map rows at the same time;
   * later calls return the cached instance.
   */
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      // The instance is supplied by the database through getTypeConverter rather than created
      // here, unlike the BigDecimal and SyncStatus converters.
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  /**
   * Same lazy, synchronized lookup, for the vehicle converters.
   */
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  /**
   * Names the two converter classes this DAO obtains from the database at run time; the BigDecimal
   * and SyncStatus converters are not listed because they are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }
}
