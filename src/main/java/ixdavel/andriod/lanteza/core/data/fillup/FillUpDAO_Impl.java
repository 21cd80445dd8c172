/*
 * Stores fill-up records in the FILLUPS table through Room, binding entity fields into SQL
 * parameters on write and rebuilding FillUpEntity objects column by column on read. Several reads
 * also attach the related user, vehicle and organisation rows by walking the cursor twice: the
 * first pass collects distinct keys, three fetch helpers fill keyed maps with one IN query per
 * table, and the second pass pairs each fill-up with its map entries. Most reads skip rows whose
 * mAction is 3, and the vehicle-wide delete only sets that flag. The LiveData and Flow reads
 * re-run their query whenever an observed table changes.
 */
package ixdavel.andriod.lanteza.core.data.fillup;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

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
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef;

/**
 * Data access object for fill-ups. It holds one database handle, three reusable write statements
 * and four converters, and every public method either runs one statement inside a transaction or
 * runs a query and maps its cursor into entities. The blocking methods call
 * assertNotSuspendingTransaction first and return directly. getAll and both getRecent overloads
 * return observable wrappers instead, whose callables run the same kind of mapping each time the
 * observed tables change.
 */
public final class FillUpDAO_Impl implements FillUpDAO {
  /**
   * Every statement, transaction and invalidation observer in this class runs against this one
   * handle. The relation fetch helpers use it too, so the IN queries they issue run inside
   * whatever transaction the calling read has opened, and the main query and its relation queries
   * see the same data.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert call. It supplies the INSERT OR REPLACE text and the bind routine
   * declared in the constructor, so the column list and the bind indices live in one place and
   * must be changed together.
   */
  private final EntityInsertionAdapter<FillUpEntity> __insertionAdapterOfFillUpEntity;

  /**
   * Reused for every update call. Its bind routine fills the same 28 SET columns as the insert
   * adapter and adds one more parameter, the WHERE key, so the two adapters must keep identical
   * column positions.
   */
  private final EntityDeletionOrUpdateAdapter<FillUpEntity> __updateAdapterOfFillUpEntity;

  /**
   * One prepared UPDATE statement shared by every call to deleteRecordsForVehicle. Each call must
   * acquire it before binding and release it afterwards, which that method does in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  /**
   * Starts as null and is filled on first use by getUserConverters, which takes the instance from
   * the database's registered type converters. Read it only through that synchronized getter so
   * that concurrent query threads see one initialised instance.
   */
  private UserConverters __userConverters;

  /**
   * Filled lazily like the user converters, but only the vehicle relation fetch reads it, for the
   * additional-document field of VehicleEntity.
   */
  private VehicleConverters __vehicleConverters;

  /**
   * Constructed directly in this class, unlike the two converters above, so it does not depend on
   * the database's registered converters. It turns every BigDecimal column (odo, qty, totalCost,
   * distance, eff, and the user and vehicle decimals) into a double for REAL storage and back.
   */
  private final BigDecimalRoomTypeConverter bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Also constructed locally. It maps the SyncStatus enum to the text stored in every syncStatus
   * column, for fill-ups as well as for the related user and vehicle rows.
   */
  private final StringToSyncStatusConverter stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * The constructor only creates the three statement holders around the given database and runs no
   * SQL. Each createQuery below supplies the SQL text, and the placeholder order in that text must
   * match the bind indices of its bind routine exactly.
   */
  public FillUpDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFillUpEntity = new EntityInsertionAdapter<FillUpEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that when the new row clashes with an existing row on a key or unique
        // constraint, SQLite deletes the old row and inserts this one, so inserting an entity
        // whose fillupId already exists overwrites the stored record instead of failing. The 28
        // column names pair with the 28 placeholders by position, and the bind routine fills them
        // as indices 1 to 28.
        return "INSERT OR REPLACE INTO `FILLUPS` (`fillupId`,`orgId`,`vehId`,`userId`,`fillupDate`,`odo`,`odoUnit`,`qty`,`qtyUnit`,`pFill`,`mFill`,`totalCost`,`currency`,`distance`,`eff`,`fuelType`,`fuelBrand`,`fillingStation`,`filledBy`,`octane`,`transactionType`,`cardNumber`,`comments`,`latitude`,`longitude`,`receiptImgName`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, final FillUpEntity entity) {
        // Identifier, date and unit columns are bound straight from the getters with no null
        // check, so the entity must carry values for them. Only the columns that are tested for
        // null below can be stored as SQL NULL.
        statement.bindString(1, entity.getFillupId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getVehId());
        statement.bindString(4, entity.getUserId());
        statement.bindLong(5, entity.getFillupDate());
        // The three required decimals go through the shared converter as doubles, so the column
        // stores whatever double the converter produces. For example, an odo of 12345.6 is bound
        // as the double 12345.6 in parameter 6, and reads later rebuild a BigDecimal from the
        // stored double.
        statement.bindDouble(6, bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(7, entity.getOdoUnit());
        statement.bindDouble(8, bigDecimalRoomTypeConverter.toDouble(entity.getQty()));
        statement.bindString(9, entity.getQtyUnit());
        // pFill and mFill are int getters bound as longs, since SQLite integer binding takes a
        // long. Reads restore them with getInt.
        statement.bindLong(10, entity.getPFill());
        statement.bindLong(11, entity.getMFill());
        statement.bindDouble(12, bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        // Nullable text columns follow one pattern: bind SQL NULL when the getter returns null,
        // otherwise bind the string. Currency and all the text fields from fuelType to comments,
        // parameters 13 and 16 to 23, are handled this way.
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        // Distance and eff are optional decimals, so the null test comes before the conversion. A
        // null BigDecimal becomes a null Double and is bound as SQL NULL, while a present value is
        // converted and bound as a REAL.
        final Double _tmp;
        _tmp = entity.getDistance() == null ? null : bigDecimalRoomTypeConverter.toDouble(entity.getDistance());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, _tmp);
        }
        final Double _tmp_1;
        _tmp_1 = entity.getEff() == null ? null : bigDecimalRoomTypeConverter.toDouble(entity.getEff());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, _tmp_1);
        }
        if (entity.getFuelType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFuelType());
        }
        if (entity.getFuelBrand() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuelBrand());
        }
        if (entity.getFillingStation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFillingStation());
        }
        if (entity.getFilledBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFilledBy());
        }
        if (entity.getOctane() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOctane());
        }
        if (entity.getTransactionType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTransactionType());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCardNumber());
        }
        if (entity.getComments() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getComments());
        }
        // The coordinates are optional boxed numbers bound as REAL or NULL. Reads restore them
        // with getFloat into Float fields.
        if (entity.getLatitude() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getLongitude());
        }
        // The receipt image names are a list that the user converters turn into one string stored
        // in column 26. Every read method turns it back with toList and throws when that returns
        // null, so whatever fromList writes must parse back to a non-null list.
        final String _tmp_2 = getUserConverters().fromList(entity.getReceiptImgName());
        statement.bindString(26, _tmp_2);
        // mAction is the status flag the reads filter on, where 3 marks a row as deleted. Insert
        // stores whatever value the entity carries, so writing an entity with mAction 3 hides it
        // from most reads at once.
        statement.bindLong(27, entity.getMAction());
        // The sync status is stored as text through the local converter, and fromSyncStatusString
        // on every read must accept any string written here.
        statement.bindString(28, stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    };
    this.__updateAdapterOfFillUpEntity = new EntityDeletionOrUpdateAdapter<FillUpEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list repeats every column, fillupId included. Because parameter 1 and the WHERE
        // parameter 29 are bound from the same getter, the key itself never changes. OR REPLACE
        // lets the update delete any other row that would violate a unique constraint rather than
        // abort.
        return "UPDATE OR REPLACE `FILLUPS` SET `fillupId` = ?,`orgId` = ?,`vehId` = ?,`userId` = ?,`fillupDate` = ?,`odo` = ?,`odoUnit` = ?,`qty` = ?,`qtyUnit` = ?,`pFill` = ?,`mFill` = ?,`totalCost` = ?,`currency` = ?,`distance` = ?,`eff` = ?,`fuelType` = ?,`fuelBrand` = ?,`fillingStation` = ?,`filledBy` = ?,`octane` = ?,`transactionType` = ?,`cardNumber` = ?,`comments` = ?,`latitude` = ?,`longitude` = ?,`receiptImgName` = ?,`mAction` = ?,`syncStatus` = ? WHERE `fillupId` = ?";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, final FillUpEntity entity) {
        // Parameters 1 to 28 are bound exactly as in the insert adapter. Any column change must be
        // made in both routines and in both SQL strings, keeping the positions aligned.
        statement.bindString(1, entity.getFillupId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getVehId());
        statement.bindString(4, entity.getUserId());
        statement.bindLong(5, entity.getFillupDate());
        statement.bindDouble(6, bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(7, entity.getOdoUnit());
        statement.bindDouble(8, bigDecimalRoomTypeConverter.toDouble(entity.getQty()));
        statement.bindString(9, entity.getQtyUnit());
        statement.bindLong(10, entity.getPFill());
        statement.bindLong(11, entity.getMFill());
        statement.bindDouble(12, bigDecimalRoomTypeConverter.toDouble(entity.getTotalCost()));
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        final Double _tmp;
        _tmp = entity.getDistance() == null ? null : bigDecimalRoomTypeConverter.toDouble(entity.getDistance());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, _tmp);
        }
        final Double _tmp_1;
        _tmp_1 = entity.getEff() == null ? null : bigDecimalRoomTypeConverter.toDouble(entity.getEff());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, _tmp_1);
        }
        if (entity.getFuelType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFuelType());
        }
        if (entity.getFuelBrand() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuelBrand());
        }
        if (entity.getFillingStation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFillingStation());
        }
        if (entity.getFilledBy() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getFilledBy());
        }
        if (entity.getOctane() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOctane());
        }
        if (entity.getTransactionType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTransactionType());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCardNumber());
        }
        if (entity.getComments() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getComments());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getLongitude());
        }
        final String _tmp_2 = getUserConverters().fromList(entity.getReceiptImgName());
        statement.bindString(26, _tmp_2);
        statement.bindLong(27, entity.getMAction());
        statement.bindString(28, stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Parameter 29 selects the row to change by the entity's own id. An entity whose id is not
        // stored updates no row and raises no error.
        statement.bindString(29, entity.getFillupId());
      }
    };
    // The statement is built once and shared across calls. Room hands out the compiled statement
    // through acquire and release, so concurrent callers do not overwrite each other's bindings.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: mAction 3 marks a record as deleted
        final String _query = "Update FILLUPS set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert inside an explicit transaction. When setTransactionSuccessful is
   * reached, endTransaction commits; when the adapter throws, the finally block still ends the
   * transaction, which then rolls back, and the exception reaches the caller.
   */
  @Override
  public void insert(final FillUpEntity entity) {
    // Guards against calling this blocking method from inside a coroutine-based transaction, where
    // the call would run outside the transaction's thread. Every blocking method in this class
    // starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFillUpEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FillUpEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. The count is discarded here, so callers cannot
      // tell a missing fillupId apart from a successful update.
      __updateAdapterOfFillUpEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Soft-deletes every fill-up of one vehicle by rewriting its mAction. The rows stay in the
   * table, and getAll and getRecord still return them, while the reads filtered on mAction != 3
   * stop seeing them.
   */
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement gives this call exclusive use of it until the release in the
    // outer finally. That release runs even when the transaction or the update throws, so the
    // statement is always handed back.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens, since binding only fills the prepared
    // statement and does not touch the table.
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // Every row with this vehId is updated, including rows already flagged, and the
        // affected-row count is ignored. A vehicle with no fill-ups simply updates nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  /**
   * Returns an observable list of every fill-up row in table order, with no mAction filter and no
   * ORDER BY, so soft-deleted rows are included. The raw LiveData type hides the element type,
   * which the callable fixes as List of FillUpEntity.
   */
  @Override
  public LiveData getAll() {
    final String _sql = "Select * from FILLUPS";
    // The query holds no parameters and is acquired once for the lifetime of the returned
    // LiveData. The callable reuses it on every re-run, and it is released only when the callable
    // itself is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only FILLUPS, so changes to other tables do not refresh this list. The
    // false argument means the callable is not wrapped in a transaction, which fits its single
    // query with no relations.
    return __db.getInvalidationTracker().createLiveData(new String[] {"FILLUPS"}, false, new Callable<List<FillUpEntity>>() {
      @Override
      public List<FillUpEntity> call() throws Exception {
        // The false flag asks for the cursor as is, without a copy. This fits here because the
        // rows are read in one forward pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * does not fix column positions in code, so every index is looked up by name
          // once per run and reused for each row. A column missing from the table makes the lookup
          // throw before any row is read.
          final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
          final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
          final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
          final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
          final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
          final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
          final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
          final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<FillUpEntity> _result = new ArrayList<FillUpEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FillUpEntity _item;
            final String _tmpFillupId;
            _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpFillupDate;
            _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
            final BigDecimal _tmpOdo;
            // The required decimals are read as plain doubles with no null test and converted back
            // to BigDecimal, mirroring the unconditional bindDouble used on write.
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final String _tmpOdoUnit;
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
            final BigDecimal _tmpQty;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
            _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final String _tmpQtyUnit;
            _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
            final int _tmpPFill;
            _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
            final int _tmpMFill;
            _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
            final BigDecimal _tmpTotalCost;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
            _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final String _tmpCurrency;
            // Nullable columns are tested with isNull first, so SQL NULL becomes Java null instead
            // of whatever default the cursor getter would return.
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final BigDecimal _tmpDistance;
            // A boxed Double carries the NULL state from the cursor to the converter, which is
            // called only for present values, so a NULL distance stays a null BigDecimal.
            final Double _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final BigDecimal _tmpEff;
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEff)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
            }
            _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpFuelBrand;
            if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
              _tmpFuelBrand = null;
            } else {
              _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
            }
            final String _tmpFillingStation;
            if (_cursor.isNull(_cursorIndexOfFillingStation)) {
              _tmpFillingStation = null;
            } else {
              _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
            }
            final String _tmpFilledBy;
            if (_cursor.isNull(_cursorIndexOfFilledBy)) {
              _tmpFilledBy = null;
            } else {
              _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
            }
            final String _tmpOctane;
            if (_cursor.isNull(_cursorIndexOfOctane)) {
              _tmpOctane = null;
            } else {
              _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            // Latitude and longitude are read with getFloat into Float fields, so the Java values
            // are floats even though the write side binds doubles.
            final Float _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            // The stored receipt string is parsed by the user converters, and a null list is
            // treated as corruption: the whole read aborts with IllegalStateException rather than
            // skipping one row.
            final List<String> _tmpReceiptImgName;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
            final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpReceiptImgName = _tmp_6;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
            // The constructor arguments follow the entity's field order, which also matches the
            // column order of the insert. Reordering fields requires updating every one of these
            // constructor calls.
            _item = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, but the statement is
          // kept for the next refresh.
          _cursor.close();
        }
      }

      // Releasing the statement in finalize ties it to the lifetime of the callable, and so of the
      // LiveData. The statement is not released while observers can still trigger re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the highest odometer among the vehicle's non-deleted fill-ups dated strictly before
   * the given date, or null when there are none. For example, with rows at dates 100, 200 and 300
   * holding odo 500, 700 and 900, a call with date 300 returns 700, because the row dated 300 is
   * excluded by the strict comparison.
   */
  @Override
  public BigDecimal getMaxOdoByDate(final String vehId, final long fillupDate) {
    final String _sql = "Select max(odo) from FILLUPS where vehId = ? and fillupDate < ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fillupDate);
    __db.assertNotSuspendingTransaction();
    final BigDecimal _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An aggregate query returns exactly one row even when nothing matches, with max giving
      // NULL. The isNull test turns that NULL into a null result, so the else branch only covers a
      // cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      // Unlike the observable queries, this one-shot statement is released as soon as the cursor
      // closes.
      _statement.release();
    }
    return _result;
  }

  /**
   * Returns one page of non-deleted fill-ups, newest date first, each paired with its filler user,
   * vehicle and organisation. For example, limit 20 and offset 40 return the 41st to the 60th rows
   * in that order. An offset past the end yields an empty list.
   */
  @Override
  public List<FillupEntityVehicleOrganisationRef> getListItems(final int limit, final int offset) {
    final String _sql = "Select * from FILLUPS where mAction != 3 ORDER BY fillupDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the main query and the three relation queries, so every row and its
    // related entities come from the same committed state of the database.
    __db.beginTransaction();
    try {
      // The true flag is passed where the cursor is walked twice, once for keys and once for
      // entities, unlike the single-pass queries that pass false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
        final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
        final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
        final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
        final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
        final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
        final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // The maps start with keys mapped to null. Keys are collected on the first pass, the fetch
        // helpers overwrite values for the rows they find, and any key without a matching row
        // keeps null.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // The first pass only gathers keys. Putting the same key twice leaves one entry, so ten
        // fill-ups of one vehicle produce a single vehicle key and one bound parameter in the
        // vehicle query.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // The user relation is keyed by the filledBy column, not by userId. Rows with a null
          // filledBy add no key and later get a null user.
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          // vehId is read without a null test, so every row contributes a vehicle key.
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          // Organisation ids are long keys, so they go into a LongSparseArray, which avoids boxing
          // each id the way the string maps box their keys.
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Moving to position -1 puts the cursor before the first row, so the moveToNext loop
        // further down starts again at row 0 instead of finding the cursor past the end.
        _cursor.moveToPosition(-1);
        // The three helpers fill the maps in place using the open transaction. They must run after
        // the first pass and before the second, since the second pass only reads the filled maps.
        fetchUserRelationship(_collectionUser);
        fetchVehicleRelationship(_collectionVehicle);
        fetchOrganisationRelationship(_collectionOrganisation);
        final List<FillupEntityVehicleOrganisationRef> _result = new ArrayList<FillupEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FillupEntityVehicleOrganisationRef _item;
          final FillUpEntity _tmpFillUpEntity;
          final String _tmpFillupId;
          _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpFillupDate;
          _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpQty;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
          _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpQtyUnit;
          _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
          final int _tmpPFill;
          _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
          final int _tmpMFill;
          _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpDistance;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
          }
          _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpEff;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
          }
          _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpFuelBrand;
          if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
            _tmpFuelBrand = null;
          } else {
            _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
          }
          final String _tmpFillingStation;
          if (_cursor.isNull(_cursorIndexOfFillingStation)) {
            _tmpFillingStation = null;
          } else {
            _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
          }
          final String _tmpFilledBy;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpFilledBy = null;
          } else {
            _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
          }
          final String _tmpOctane;
          if (_cursor.isNull(_cursorIndexOfOctane)) {
            _tmpOctane = null;
          } else {
            _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
          if (_tmp_6 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_6;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
          _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
          // The lookup repeats the first pass's null test on filledBy, so a row without a filler
          // gets a null user, and a filler id with no USERS row also yields null.
          final UserEntity _tmpUserEntity;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey_1 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          // A vehId with no matching VEHICLE row leaves the map value null, and the pair is built
          // with a null vehicle rather than dropped.
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          // The same rule holds for organisations: a missing ORGANISATION row gives a null entity,
          // not an exception.
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          _item = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
          _result.add(_item);
        }
        // The read transaction is marked successful only after every row is mapped. When a
        // converter throws, endTransaction runs without this mark and the exception propagates.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Closing the cursor and releasing the statement happen before the outer finally ends the
        // transaction, so both are cleaned up even when an exception escapes.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same page as the two-argument overload, restricted to fill-ups whose vehId is in the given
   * list. The SQL is built per call because the number of placeholders depends on the list size.
   */
  @Override
  public List<FillupEntityVehicleOrganisationRef> getListItems(final int limit, final int offset,
      final List<String> vehIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With an empty vehIds list the clause becomes "in ()", which SQLite accepts and treats as
    // false, so the page is empty.
    _stringBuilder.append("Select * from FILLUPS where mAction != 3 and vehId in (");
    final int _inputSize = vehIds.size();
    // appendPlaceholders writes one question mark per id, comma separated; three ids give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY fillupDate DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count covers every id plus the LIMIT and OFFSET parameters. For three ids it is 5: ids
    // at 1 to 3, limit at 4, offset at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound in list order from index 1, and duplicates in the list are bound twice,
    // which leaves the IN result unchanged.
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit index follows the last id. The earlier loop already left _argIndex at that value,
    // and this assignment sets it explicitly.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
        final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
        final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
        final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
        final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
        final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
        final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // The key-gathering pass matches the other overload's: filler users by filledBy, vehicles
        // by vehId and organisations by orgId, deduplicated by the maps.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // As in the other overload, the cursor is rewound before the relation fetches so that the
        // building loop starts from the first row.
        _cursor.moveToPosition(-1);
        fetchUserRelationship(_collectionUser);
        fetchVehicleRelationship(_collectionVehicle);
        fetchOrganisationRelationship(_collectionOrganisation);
        final List<FillupEntityVehicleOrganisationRef> _result = new ArrayList<FillupEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FillupEntityVehicleOrganisationRef _item_1;
          final FillUpEntity _tmpFillUpEntity;
          final String _tmpFillupId;
          _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpFillupDate;
          _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpQty;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
          _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpQtyUnit;
          _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
          final int _tmpPFill;
          _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
          final int _tmpMFill;
          _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpDistance;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
          }
          _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpEff;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
          }
          _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpFuelBrand;
          if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
            _tmpFuelBrand = null;
          } else {
            _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
          }
          final String _tmpFillingStation;
          if (_cursor.isNull(_cursorIndexOfFillingStation)) {
            _tmpFillingStation = null;
          } else {
            _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
          }
          final String _tmpFilledBy;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpFilledBy = null;
          } else {
            _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
          }
          final String _tmpOctane;
          if (_cursor.isNull(_cursorIndexOfOctane)) {
            _tmpOctane = null;
          } else {
            _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
          if (_tmp_6 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_6;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
          _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey_1 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          _item_1 = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
          _result.add(_item_1);
        }
        // Here too the transaction is marked successful only after the last row is built, and the
        // list is returned from inside the transaction block.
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
   * Emits the two newest non-deleted fill-ups of any vehicle, with related entities, and emits
   * again each time the observed tables change. The list holds fewer items when fewer rows exist.
   */
  @Override
  public Flow getRecent() {
    final String _sql = "Select * from FILLUPS where mAction != 3 ORDER BY fillupDate DESC LIMIT 2";
    // The parameterless statement is acquired once and shared by every re-emission, then released
    // by the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // USERS, VEHICLE and ORGANISATION are observed as well as FILLUPS, because the emitted items
    // include rows from those tables. Renaming a vehicle, for example, triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","FILLUPS"}, new Callable<List<FillupEntityVehicleOrganisationRef>>() {
      @Override
      public List<FillupEntityVehicleOrganisationRef> call() throws Exception {
        // The callable opens its own transaction, because the flow runs it each time outside any
        // caller's transaction. The main query and the three relation queries still see one
        // consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
            final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
            final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
            final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
            final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
            final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
            final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
            final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // With LIMIT 2 the maps hold at most two keys each, so each relation query binds at
            // most two parameters.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // Rewinding is needed here for the same reason as in the paged reads: the first pass
            // left the cursor after the last row.
            _cursor.moveToPosition(-1);
            fetchUserRelationship(_collectionUser);
            fetchVehicleRelationship(_collectionVehicle);
            fetchOrganisationRelationship(_collectionOrganisation);
            final List<FillupEntityVehicleOrganisationRef> _result = new ArrayList<FillupEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FillupEntityVehicleOrganisationRef _item;
              final FillUpEntity _tmpFillUpEntity;
              final String _tmpFillupId;
              _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final long _tmpFillupDate;
              _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final String _tmpOdoUnit;
              _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              final BigDecimal _tmpQty;
              final double _tmp_1;
              _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
              _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final String _tmpQtyUnit;
              _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
              final int _tmpPFill;
              _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
              final int _tmpMFill;
              _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
              final BigDecimal _tmpTotalCost;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
              _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final String _tmpCurrency;
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              }
              final BigDecimal _tmpDistance;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
              }
              _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
              final BigDecimal _tmpEff;
              final Double _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEff)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
              }
              _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
              final String _tmpFuelType;
              if (_cursor.isNull(_cursorIndexOfFuelType)) {
                _tmpFuelType = null;
              } else {
                _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
              }
              final String _tmpFuelBrand;
              if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
                _tmpFuelBrand = null;
              } else {
                _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
              }
              final String _tmpFillingStation;
              if (_cursor.isNull(_cursorIndexOfFillingStation)) {
                _tmpFillingStation = null;
              } else {
                _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
              }
              final String _tmpFilledBy;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpFilledBy = null;
              } else {
                _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
              }
              final String _tmpOctane;
              if (_cursor.isNull(_cursorIndexOfOctane)) {
                _tmpOctane = null;
              } else {
                _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final Float _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
              }
              final Float _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpReceiptImgName = _tmp_6;
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
              _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpUserEntity;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
              }
              if (_tmpKey_1 != null) {
                _tmpUserEntity = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUserEntity = null;
              }
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
              _item = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
              _result.add(_item);
            }
            // A successful read commits normally. When mapping throws, the transaction ends
            // without the mark and the flow receives the exception.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per emission, since the statement must survive for later
            // re-queries.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Ties the statement's release to the callable becoming unreachable, which happens after the
      // flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same two-item observable as the parameterless overload, limited to one vehicle. The vehId is
   * bound once when the flow is created, so every later emission uses that same vehicle.
   */
  @Override
  public Flow getRecent(final String vehId) {
    final String _sql = "Select * from FILLUPS where mAction != 3 and vehId = ? ORDER BY fillupDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // The observed tables match the parameterless overload, so a change to another vehicle's
    // fill-ups also re-runs this query and re-emits.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS","VEHICLE","ORGANISATION","FILLUPS"}, new Callable<List<FillupEntityVehicleOrganisationRef>>() {
      @Override
      public List<FillupEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
            final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
            final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
            final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
            final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
            final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
            final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
            final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
            final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
            final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
            final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // Only one vehicle key can appear here, so the vehicle query always has exactly one
            // parameter when any row exists.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // The relation fetches run inside the callable's transaction before the list is built.
            _cursor.moveToPosition(-1);
            fetchUserRelationship(_collectionUser);
            fetchVehicleRelationship(_collectionVehicle);
            fetchOrganisationRelationship(_collectionOrganisation);
            final List<FillupEntityVehicleOrganisationRef> _result = new ArrayList<FillupEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FillupEntityVehicleOrganisationRef _item;
              final FillUpEntity _tmpFillUpEntity;
              final String _tmpFillupId;
              _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final long _tmpFillupDate;
              _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final String _tmpOdoUnit;
              _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
              final BigDecimal _tmpQty;
              final double _tmp_1;
              _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
              _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final String _tmpQtyUnit;
              _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
              final int _tmpPFill;
              _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
              final int _tmpMFill;
              _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
              final BigDecimal _tmpTotalCost;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
              _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final String _tmpCurrency;
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              }
              final BigDecimal _tmpDistance;
              final Double _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
              }
              _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
              final BigDecimal _tmpEff;
              final Double _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEff)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
              }
              _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
              final String _tmpFuelType;
              if (_cursor.isNull(_cursorIndexOfFuelType)) {
                _tmpFuelType = null;
              } else {
                _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
              }
              final String _tmpFuelBrand;
              if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
                _tmpFuelBrand = null;
              } else {
                _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
              }
              final String _tmpFillingStation;
              if (_cursor.isNull(_cursorIndexOfFillingStation)) {
                _tmpFillingStation = null;
              } else {
                _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
              }
              final String _tmpFilledBy;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpFilledBy = null;
              } else {
                _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
              }
              final String _tmpOctane;
              if (_cursor.isNull(_cursorIndexOfOctane)) {
                _tmpOctane = null;
              } else {
                _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final Float _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
              }
              final Float _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
              }
              final List<String> _tmpReceiptImgName;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
              final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpReceiptImgName = _tmp_6;
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
              _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpUserEntity;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfFilledBy)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
              }
              if (_tmpKey_1 != null) {
                _tmpUserEntity = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUserEntity = null;
              }
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
              _item = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
              _result.add(_item);
            }
            // Marks the read as successful just before returning the list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the newest non-deleted fill-up of the vehicle with its related entities, or null when
   * the vehicle has none. Ties on fillupDate are broken by SQLite's row order, since the ORDER BY
   * has no second key.
   */
  @Override
  public FillupEntityVehicleOrganisationRef getPreviousFillUpRecord(final String vehId) {
    final String _sql = "Select * from FILLUPS where vehId = ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    // A transaction is used although at most one row is returned, because the relation helpers
    // issue three more queries that must see the same data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
        final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
        final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
        final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
        final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
        final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
        final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // With LIMIT 1 the key pass adds at most one key per map, so each relation query binds at
        // most one parameter.
        _cursor.moveToPosition(-1);
        fetchUserRelationship(_collectionUser);
        fetchVehicleRelationship(_collectionVehicle);
        fetchOrganisationRelationship(_collectionOrganisation);
        final FillupEntityVehicleOrganisationRef _result;
        // moveToFirst repositions the cursor directly, so the rewind above is not what makes this
        // read work; an empty cursor takes the else branch and yields null.
        if (_cursor.moveToFirst()) {
          final FillUpEntity _tmpFillUpEntity;
          final String _tmpFillupId;
          _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpFillupDate;
          _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpQty;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
          _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpQtyUnit;
          _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
          final int _tmpPFill;
          _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
          final int _tmpMFill;
          _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpDistance;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
          }
          _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpEff;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
          }
          _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpFuelBrand;
          if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
            _tmpFuelBrand = null;
          } else {
            _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
          }
          final String _tmpFillingStation;
          if (_cursor.isNull(_cursorIndexOfFillingStation)) {
            _tmpFillingStation = null;
          } else {
            _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
          }
          final String _tmpFilledBy;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpFilledBy = null;
          } else {
            _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
          }
          final String _tmpOctane;
          if (_cursor.isNull(_cursorIndexOfOctane)) {
            _tmpOctane = null;
          } else {
            _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
          if (_tmp_6 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_6;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
          _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey_1 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          _result = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          // With no matching row the relation maps stay empty and null is returned after the
          // transaction is still marked successful.
          _result = null;
        }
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
   * Returns the latest non-deleted fill-up of the vehicle dated strictly before the given date,
   * with related entities. For example, with dates 100, 200 and 300 and a call with 300, the row
   * dated 200 is returned; a call with 100 returns null.
   */
  @Override
  public FillupEntityVehicleOrganisationRef getPreviousFillUpRecordByDate(final String vehId,
      final long fillupDate) {
    // The strict "<" excludes a fill-up that has exactly the given date, so a record does not find
    // itself when called with its own date.
    final String _sql = "Select * from FILLUPS where vehId = ? and fillupDate < ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    // Parameter 2 is the date bound as a long, compared with the stored fillupDate as an integer.
    _statement.bindLong(_argIndex, fillupDate);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
        final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
        final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
        final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
        final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
        final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
        final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        fetchUserRelationship(_collectionUser);
        fetchVehicleRelationship(_collectionVehicle);
        fetchOrganisationRelationship(_collectionOrganisation);
        final FillupEntityVehicleOrganisationRef _result;
        // The single row is mapped exactly as in getPreviousFillUpRecord; only the WHERE clause
        // differs.
        if (_cursor.moveToFirst()) {
          final FillUpEntity _tmpFillUpEntity;
          final String _tmpFillupId;
          _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpFillupDate;
          _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpQty;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
          _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpQtyUnit;
          _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
          final int _tmpPFill;
          _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
          final int _tmpMFill;
          _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpDistance;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
          }
          _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpEff;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
          }
          _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpFuelBrand;
          if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
            _tmpFuelBrand = null;
          } else {
            _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
          }
          final String _tmpFillingStation;
          if (_cursor.isNull(_cursorIndexOfFillingStation)) {
            _tmpFillingStation = null;
          } else {
            _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
          }
          final String _tmpFilledBy;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpFilledBy = null;
          } else {
            _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
          }
          final String _tmpOctane;
          if (_cursor.isNull(_cursorIndexOfOctane)) {
            _tmpOctane = null;
          } else {
            _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
          if (_tmp_6 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_6;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
          _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey_1 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          _result = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
        }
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
   * Returns the fill-up with this id and its related entities, or null when no row has it. There
   * is no mAction filter, so a soft-deleted record is still returned here.
   */
  @Override
  public FillupEntityVehicleOrganisationRef getRecord(final String fillupId) {
    final String _sql = "Select * from FILLUPS where fillupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fillupId);
    __db.assertNotSuspendingTransaction();
    // The transaction again covers the main row and its three relation lookups, keeping them
    // consistent.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
        final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
        final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
        final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
        final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
        final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
        final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
        final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        fetchUserRelationship(_collectionUser);
        fetchVehicleRelationship(_collectionVehicle);
        fetchOrganisationRelationship(_collectionOrganisation);
        final FillupEntityVehicleOrganisationRef _result;
        // An id matching several rows would still yield only the first row, because only
        // moveToFirst is read.
        if (_cursor.moveToFirst()) {
          final FillUpEntity _tmpFillUpEntity;
          final String _tmpFillupId;
          _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final long _tmpFillupDate;
          _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpQty;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQty);
          _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpQtyUnit;
          _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
          final int _tmpPFill;
          _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
          final int _tmpMFill;
          _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTotalCost);
          _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpDistance;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDistance);
          }
          _tmpDistance = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpEff;
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEff)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfEff);
          }
          _tmpEff = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpFuelBrand;
          if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
            _tmpFuelBrand = null;
          } else {
            _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
          }
          final String _tmpFillingStation;
          if (_cursor.isNull(_cursorIndexOfFillingStation)) {
            _tmpFillingStation = null;
          } else {
            _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
          }
          final String _tmpFilledBy;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpFilledBy = null;
          } else {
            _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
          }
          final String _tmpOctane;
          if (_cursor.isNull(_cursorIndexOfOctane)) {
            _tmpOctane = null;
          } else {
            _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final List<String> _tmpReceiptImgName;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_6 = getUserConverters().toList(_tmp_5);
          if (_tmp_6 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_6;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_7);
          _tmpFillUpEntity = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfFilledBy)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfFilledBy);
          }
          if (_tmpKey_1 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_1);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_2);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
          _result = new FillupEntityVehicleOrganisationRef(_tmpFillUpEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
        }
        // The result, or null, is returned only after the read transaction is marked successful.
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
   * Finds the non-deleted fill-up of the vehicle with the smallest odometer above the threshold,
   * newest date first when several share it, or null. No relations are loaded, so no transaction
   * is opened. For example, with odo values 1000.004, 1200 and 1500 and threshold 1000, ROUND
   * gives 1000.0 for the first, which is not above 1000, so the row at 1200 is returned.
   */
  @Override
  public FillUpEntity getHigherDate(final BigDecimal odoThreshold, final String vehId) {
    // The subquery compares ROUND(odo,2) with the threshold but returns the raw min(odo), and the
    // outer query matches that raw value exactly. When nothing is above the threshold, the
    // subquery yields NULL, "odo = NULL" matches no row, and the cursor is empty.
    final String _sql = "Select * from FILLUPS where odo = (Select min(odo) from FILLUPS where ROUND(odo,2) > ? and vehId = ? and mAction != 3) and vehId = ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The threshold is converted with the same double mapping used on write, so it is compared on
    // the same scale as the stored odo values.
    _statement.bindDouble(_argIndex, bigDecimalRoomTypeConverter.toDouble(odoThreshold));
    _argIndex = 2;
    // The vehicle id is bound twice, once for the subquery at parameter 2 and once for the outer
    // query at parameter 3, because each level filters by vehicle on its own.
    _statement.bindString(_argIndex, vehId);
    _argIndex = 3;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final FillUpEntity _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
      final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
      final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
      final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
      final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
      final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // A single row is mapped; an empty cursor leaves the result null.
      if (_cursor.moveToFirst()) {
        final String _tmpFillupId;
        _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpFillupDate;
        _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
        final BigDecimal _tmpOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final String _tmpOdoUnit;
        _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
        final BigDecimal _tmpQty;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfQty);
        _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final String _tmpQtyUnit;
        _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
        final int _tmpPFill;
        _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
        final int _tmpMFill;
        _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
        final BigDecimal _tmpTotalCost;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final BigDecimal _tmpDistance;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _tmpDistance = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final BigDecimal _tmpEff;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEff)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfEff);
        }
        _tmpEff = _tmp_5 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        final String _tmpFuelBrand;
        if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
          _tmpFuelBrand = null;
        } else {
          _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
        }
        final String _tmpFillingStation;
        if (_cursor.isNull(_cursorIndexOfFillingStation)) {
          _tmpFillingStation = null;
        } else {
          _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
        }
        final String _tmpFilledBy;
        if (_cursor.isNull(_cursorIndexOfFilledBy)) {
          _tmpFilledBy = null;
        } else {
          _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
        }
        final String _tmpOctane;
        if (_cursor.isNull(_cursorIndexOfOctane)) {
          _tmpOctane = null;
        } else {
          _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final Float _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final List<String> _tmpReceiptImgName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
        final List<String> _tmp_7 = getUserConverters().toList(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpReceiptImgName = _tmp_7;
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
        _result = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Same search as the two-argument overload, but a fill-up id is excluded at both query levels.
   * That keeps the record being compared from being chosen as its own neighbour, for example when
   * an edited record's new odometer is checked against the others.
   */
  @Override
  public FillUpEntity getHigherDate(final BigDecimal odoThreshold, final String vehId,
      final String fillupId) {
    // The id is excluded in the subquery and again in the outer query. Without the outer
    // exclusion, the excluded record could still match when it has the same odo as the chosen
    // minimum.
    final String _sql = "Select * from FILLUPS where odo = (Select min(odo) from FILLUPS where ROUND(odo,2) > ? and fillupId != ? and vehId = ? and mAction != 3) and fillupId != ? and vehId = ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Bind order follows the placeholders from left to right: threshold 1, id 2, vehicle 3 for the
    // subquery, then id 4 and vehicle 5 for the outer query.
    _statement.bindDouble(_argIndex, bigDecimalRoomTypeConverter.toDouble(odoThreshold));
    _argIndex = 2;
    _statement.bindString(_argIndex, fillupId);
    _argIndex = 3;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 4;
    _statement.bindString(_argIndex, fillupId);
    _argIndex = 5;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final FillUpEntity _result;
    // The false flag fits this single-pass read with no relation maps.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
      final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
      final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
      final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
      final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
      final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Mapping matches the other single-entity reads; the temporary names are shifted by one only
      // because _tmp is not used here.
      if (_cursor.moveToFirst()) {
        final String _tmpFillupId;
        _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpFillupDate;
        _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
        final BigDecimal _tmpOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final String _tmpOdoUnit;
        _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
        final BigDecimal _tmpQty;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfQty);
        _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final String _tmpQtyUnit;
        _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
        final int _tmpPFill;
        _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
        final int _tmpMFill;
        _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
        final BigDecimal _tmpTotalCost;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final BigDecimal _tmpDistance;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _tmpDistance = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final BigDecimal _tmpEff;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEff)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfEff);
        }
        _tmpEff = _tmp_5 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        final String _tmpFuelBrand;
        if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
          _tmpFuelBrand = null;
        } else {
          _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
        }
        final String _tmpFillingStation;
        if (_cursor.isNull(_cursorIndexOfFillingStation)) {
          _tmpFillingStation = null;
        } else {
          _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
        }
        final String _tmpFilledBy;
        if (_cursor.isNull(_cursorIndexOfFilledBy)) {
          _tmpFilledBy = null;
        } else {
          _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
        }
        final String _tmpOctane;
        if (_cursor.isNull(_cursorIndexOfOctane)) {
          _tmpOctane = null;
        } else {
          _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final Float _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final List<String> _tmpReceiptImgName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
        final List<String> _tmp_7 = getUserConverters().toList(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpReceiptImgName = _tmp_7;
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
        _result = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Mirror of getHigherDate below the threshold: the largest odometer whose rounded value is under
   * it, newest date on ties, or null. For example, with odo 800, 999.996 and 1200 and threshold
   * 1000, 999.996 rounds to 1000.0, which is not below 1000, so the row at 800 is returned.
   */
  @Override
  public FillUpEntity getLowerDate(final BigDecimal odoThreshold, final String vehId) {
    // max replaces min and "<" replaces ">", with the same NULL behaviour when nothing lies below
    // the threshold.
    final String _sql = "Select * from FILLUPS where odo = (Select max(odo) from FILLUPS where ROUND(odo,2) < ? and vehId = ? and mAction != 3) and vehId = ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The threshold and vehicle bindings follow the same positions as getHigherDate.
    _statement.bindDouble(_argIndex, bigDecimalRoomTypeConverter.toDouble(odoThreshold));
    _argIndex = 2;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 3;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final FillUpEntity _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
      final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
      final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
      final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
      final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
      final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // An empty result, including the case where the subquery produced NULL, leaves the result
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpFillupId;
        _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpFillupDate;
        _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
        final BigDecimal _tmpOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final String _tmpOdoUnit;
        _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
        final BigDecimal _tmpQty;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfQty);
        _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final String _tmpQtyUnit;
        _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
        final int _tmpPFill;
        _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
        final int _tmpMFill;
        _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
        final BigDecimal _tmpTotalCost;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final BigDecimal _tmpDistance;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _tmpDistance = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final BigDecimal _tmpEff;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEff)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfEff);
        }
        _tmpEff = _tmp_5 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        final String _tmpFuelBrand;
        if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
          _tmpFuelBrand = null;
        } else {
          _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
        }
        final String _tmpFillingStation;
        if (_cursor.isNull(_cursorIndexOfFillingStation)) {
          _tmpFillingStation = null;
        } else {
          _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
        }
        final String _tmpFilledBy;
        if (_cursor.isNull(_cursorIndexOfFilledBy)) {
          _tmpFilledBy = null;
        } else {
          _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
        }
        final String _tmpOctane;
        if (_cursor.isNull(_cursorIndexOfOctane)) {
          _tmpOctane = null;
        } else {
          _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final Float _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final List<String> _tmpReceiptImgName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
        final List<String> _tmp_7 = getUserConverters().toList(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpReceiptImgName = _tmp_7;
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
        _result = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Lower-neighbour search with one fill-up id excluded at both query levels, the counterpart of
   * the three-argument getHigherDate.
   */
  @Override
  public FillUpEntity getLowerDate(final BigDecimal odoThreshold, final String vehId,
      final String fillupId) {
    // The same five-placeholder layout as the three-argument getHigherDate, so the bindings below
    // use identical positions.
    final String _sql = "Select * from FILLUPS where odo = (Select max(odo) from FILLUPS where ROUND(odo,2) < ? and fillupId != ? and vehId = ? and mAction != 3) and fillupId != ? and vehId = ? and mAction != 3 ORDER BY fillupDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Threshold at 1, id at 2 and 4, vehicle at 3 and 5; swapping any pair silently changes the
    // rows compared.
    _statement.bindDouble(_argIndex, bigDecimalRoomTypeConverter.toDouble(odoThreshold));
    _argIndex = 2;
    _statement.bindString(_argIndex, fillupId);
    _argIndex = 3;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 4;
    _statement.bindString(_argIndex, fillupId);
    _argIndex = 5;
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final FillUpEntity _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFillupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFillupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fillupDate");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfQtyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "qtyUnit");
      final int _cursorIndexOfPFill = CursorUtil.getColumnIndexOrThrow(_cursor, "pFill");
      final int _cursorIndexOfMFill = CursorUtil.getColumnIndexOrThrow(_cursor, "mFill");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEff = CursorUtil.getColumnIndexOrThrow(_cursor, "eff");
      final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
      final int _cursorIndexOfFuelBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelBrand");
      final int _cursorIndexOfFillingStation = CursorUtil.getColumnIndexOrThrow(_cursor, "fillingStation");
      final int _cursorIndexOfFilledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filledBy");
      final int _cursorIndexOfOctane = CursorUtil.getColumnIndexOrThrow(_cursor, "octane");
      final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // When no other record lies below the threshold, the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpFillupId;
        _tmpFillupId = _cursor.getString(_cursorIndexOfFillupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpFillupDate;
        _tmpFillupDate = _cursor.getLong(_cursorIndexOfFillupDate);
        final BigDecimal _tmpOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final String _tmpOdoUnit;
        _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
        final BigDecimal _tmpQty;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfQty);
        _tmpQty = bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final String _tmpQtyUnit;
        _tmpQtyUnit = _cursor.getString(_cursorIndexOfQtyUnit);
        final int _tmpPFill;
        _tmpPFill = _cursor.getInt(_cursorIndexOfPFill);
        final int _tmpMFill;
        _tmpMFill = _cursor.getInt(_cursorIndexOfMFill);
        final BigDecimal _tmpTotalCost;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfTotalCost);
        _tmpTotalCost = bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final BigDecimal _tmpDistance;
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _tmpDistance = _tmp_4 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final BigDecimal _tmpEff;
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEff)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfEff);
        }
        _tmpEff = _tmp_5 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
        final String _tmpFuelType;
        if (_cursor.isNull(_cursorIndexOfFuelType)) {
          _tmpFuelType = null;
        } else {
          _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
        }
        final String _tmpFuelBrand;
        if (_cursor.isNull(_cursorIndexOfFuelBrand)) {
          _tmpFuelBrand = null;
        } else {
          _tmpFuelBrand = _cursor.getString(_cursorIndexOfFuelBrand);
        }
        final String _tmpFillingStation;
        if (_cursor.isNull(_cursorIndexOfFillingStation)) {
          _tmpFillingStation = null;
        } else {
          _tmpFillingStation = _cursor.getString(_cursorIndexOfFillingStation);
        }
        final String _tmpFilledBy;
        if (_cursor.isNull(_cursorIndexOfFilledBy)) {
          _tmpFilledBy = null;
        } else {
          _tmpFilledBy = _cursor.getString(_cursorIndexOfFilledBy);
        }
        final String _tmpOctane;
        if (_cursor.isNull(_cursorIndexOfOctane)) {
          _tmpOctane = null;
        } else {
          _tmpOctane = _cursor.getString(_cursorIndexOfOctane);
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
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final Float _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        final List<String> _tmpReceiptImgName;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfReceiptImgName);
        final List<String> _tmp_7 = getUserConverters().toList(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpReceiptImgName = _tmp_7;
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
        _result = new FillUpEntity(_tmpFillupId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpFillupDate,_tmpOdo,_tmpOdoUnit,_tmpQty,_tmpQtyUnit,_tmpPFill,_tmpMFill,_tmpTotalCost,_tmpCurrency,_tmpDistance,_tmpEff,_tmpFuelType,_tmpFuelBrand,_tmpFillingStation,_tmpFilledBy,_tmpOctane,_tmpTransactionType,_tmpCardNumber,_tmpComments,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Delegates to the insertAll declared on FillUpDAO itself, passing this instance so that the
   * shared body can call back into the methods above. The suspend continuation is passed through
   * unchanged.
   */
  @Override
  public Object insertAll(final List<FillUpEntity> entities,
      final Continuation<? super Unit> $completion) {
    return FillUpDAO.DefaultImpls.insertAll(FillUpDAO_Impl.this, entities, $completion);
  }

  /**
   * Lists the converter classes that this class fetches from the database rather than
   * constructing, so the database configuration must provide instances of both. The BigDecimal and
   * SyncStatus converters are absent because they are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }

  /**
   * Fills the given map with users whose userId matches a key, in place. The callers key this map
   * by the fill-up's filledBy value. Keys with no USERS row keep their null value, and an empty
   * map returns at once without running SQL.
   */
  private void fetchUserRelationship(final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      // RelationUtil calls this method again on smaller maps, so each recursive call takes the
      // single-query path below, and each IN list binds at most 999 parameters.
      RelationUtil.recursiveFetchArrayMap(_map, false, (__map) -> {
        fetchUserRelationship(__map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, so their positions are fixed, and the indices 0 to 25
    // further down depend on this exact order. Adding a column to USERS needs a change here and in
    // the index list together.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One parameter per distinct key; for example, the keys "a" and "b" give "IN (?,?)" with two
    // bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. When it cannot be found, the method returns and
      // leaves every user null instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above, so no name lookup is needed for the user's
      // fields.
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
        // Only rows whose key was requested are mapped; this guard also prevents adding new keys
        // to the caller's map.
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
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLicenseInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLicenseInfo);
          }
          // The license info is optional. A NULL column skips the converter, while a present
          // string is parsed by the user converters.
          _tmpLicenseInfo = _tmp == null ? null : getUserConverters().toLicenseInfo(_tmp);
          final String _tmpLicenseImg;
          if (_cursor.isNull(_cursorIndexOfLicenseImg)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(_cursorIndexOfLicenseImg);
          }
          final List _tmpAdditionalDocumentUsers;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocumentUsers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocumentUsers);
          }
          // The additional documents are parsed only when present, with the same NULL-skip rule as
          // the license info.
          _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : getUserConverters().toAdditionalDocument(_tmp_1);
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          // The hourly rate is an optional decimal, carried through a boxed Double so that NULL
          // stays null.
          _tmpHourlyRate = _tmp_2 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          // currentUser is stored as an integer; any non-zero value reads as true and 0 reads as
          // false.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          // The group ids reuse the same list converter as the fill-up receipt names, but here a
          // NULL column gives a null list instead of an exception.
          _tmpGroupIds = _tmp_5 == null ? null : getUserConverters().toList(_tmp_5);
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // The put replaces the null placeholder for this key. When two rows carry the same key,
          // the later row wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the vehicle map in place by vehId with the same steps as the user fetch: return at once
   * on an empty map, split above 999 keys, one IN query, then map only the requested keys.
   */
  private void fetchVehicleRelationship(final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      // Oversized maps go through the same recursive split as users, each part then taking the
      // single-query path.
      RelationUtil.recursiveFetchArrayMap(_map, false, (__map) -> {
        fetchVehicleRelationship(__map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions 0 to 36 used below, so the list and the index
    // table must change together.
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returning when vehId cannot be found leaves every vehicle null rather than failing the
      // whole read.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested vehicles are mapped, so vehicles that no fill-up refers to are never
        // built.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          final List _tmpAdditionalDocuments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          // Additional documents are parsed with the vehicle converters, the only place in this
          // class that needs them.
          _tmpAdditionalDocuments = _tmp == null ? null : getVehicleConverters().toAdditionalDocument(_tmp);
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
          // Tyre pressures are optional decimals; NULL stays null and present values pass through
          // the shared decimal converter.
          _tmpFrontTyrePsi = _tmp_1 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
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
          // primaryMeter is read without a null test, like vehId, orgId and vehName.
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
          _tmpRearTyrePsi = _tmp_2 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpStartingOdo;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          // The starting odometer is optional, so the NULL test comes before the conversion.
          _tmpStartingOdo = _tmp_3 == null ? null : bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          // purchasePrice is read as a plain double with no null test, so it is always converted
          // to a BigDecimal.
          _tmpPurchasePrice = bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType;
          _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // currentActiveVeh is stored as an integer; non-zero reads as true.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the organisation map in place by orgId. It follows the same steps as the other fetches,
   * but the keys are longs in a LongSparseArray, so the bindings use bindLong.
   */
  private void fetchOrganisationRelationship(final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      // Large key sets are split through the LongSparseArray variant of the recursive fetch.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (__map) -> {
        fetchOrganisationRelationship(__map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the indices 0 to 22 below.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the array's index order, which is ascending; the keys {7, 3} are bound as
    // 3 then 7. IN ignores the order either way.
    for (int _i = 0; _i < _map.size(); _i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // When orgId cannot be found in the result, the method returns with every organisation left
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A long key is matched against the requested ids, so unrequested organisations are never
        // built.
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
          // distance, volume, consumption and currency are read without a null test, like orgName
          // and country further down.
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
          // Replaces the placeholder for this id with the built organisation.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Lazily fetches the user converters from the database on first use. The method is synchronized
   * because the LiveData and Flow callables can run on query threads other than the callers of the
   * blocking methods, and a single instance should be shared.
   */
  private synchronized UserConverters getUserConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);;
    }
    return __userConverters;
  }

  /**
   * Same lazy, synchronized lookup for the vehicle converters, which only the vehicle relation
   * fetch calls.
   */
  private synchronized VehicleConverters getVehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);;
    }
    return __vehicleConverters;
  }
}
