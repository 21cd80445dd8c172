/*
 * Stores and reads rows of the SERVICES table through Room, and assembles each service together
 * with its user, vehicle, organisation and a tree of task details, consumed parts, parts and part
 * batches. Writes go through two entity adapters and two shared update statements that the
 * constructor builds once; insert, insertAll, update and updateSyncStatus take a Continuation,
 * while deleteRecordsForVehicle blocks the calling thread. Each multi-table read runs one main
 * query inside a transaction and walks its cursor once to collect foreign keys into maps. The
 * values in those maps start as null or as empty lists, and separate IN queries fill them before
 * the cursor is rewound and walked again to build the result objects. The BigDecimal and
 * SyncStatus converters are created here, while the user, vehicle and custom-field converters are
 * fetched lazily from the database and cached in fields.
 */
package ixdavel.andriod.lanteza.core.data.service;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomFieldConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.service.model.PartInfoRef;
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef;
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef;

/**
 * Implements ServiceDAO over one RoomDatabase. The adapters, shared statements and converter
 * caches belong to this instance and are reused by every call for as long as it lives. The
 * unchecked and deprecation warnings are suppressed for the whole class, which covers the raw List
 * types used for some converted columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDAO_Impl implements ServiceDAO {
  // Database that every statement, transaction, cursor and converter lookup here goes through. The
  // adapters and shared statements are bound to it in the constructor, so a DAO instance cannot be
  // pointed at another database later.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE for a ServiceEntity, compiled from createQuery and reused across
  // calls; only insert uses it.
  private final EntityInsertionAdapter<ServiceEntity> __insertionAdapterOfServiceEntity;

  // Turns the BigDecimal fields into doubles for binding and turns doubles read from REAL columns
  // back into BigDecimal. It serves the service columns and also the BigDecimal columns of users,
  // vehicles, parts consumed, part batches and task details read by the relation fetchers.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps SyncStatus to the text stored in each syncStatus column and back. Insert, update and
  // updateSyncStatus all write through toSyncStatusString, so the stored form is consistent for
  // the reads that call fromSyncStatusString.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Cache for the UserConverters instance held by the database. It starts null and is filled on
  // first use by __userConverters(), which is why it is not final. Always read it through that
  // method. Besides user columns, it also serialises the receipt image list of services, the image
  // list of part batches and the serviceTaskNames text.
  private UserConverters __userConverters;

  // Prepared UPDATE OR REPLACE keyed by serviceId, used only by update; handle binds one entity
  // and runs the statement.
  private final EntityDeletionOrUpdateAdapter<ServiceEntity> __updateAdapterOfServiceEntity;

  // Reusable compiled statement that rewrites only the syncStatus of one service. Each call
  // acquires it and must release it, even on failure.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  // Reusable compiled statement that sets mAction to 3 on every service of one vehicle.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  // Wires the adapters and statements to the given database. No SQL runs here. Each anonymous
  // class only supplies its SQL text through createQuery and, for the adapters, how an entity maps
  // onto the placeholders.
  public ServiceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceEntity = new EntityInsertionAdapter<ServiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 21 columns whose order must match the bind indices 1 to 21 below. Adding a column
        // means changing both. With OR REPLACE, a row that clashes on a unique key, such as one
        // with the same serviceId as used by update, is deleted and the new row is written instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `SERVICES` (`serviceId`,`orgId`,`userId`,`vehId`,`cardNumber`,`comments`,`currency`,`odo`,`odoUnit`,`tax`,`discount`,`latitude`,`longitude`,`receiptImgName`,`serviceDate`,`serviceStation`,`servicedBy`,`totalTime`,`transactionType`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders by position. Nullable text and coordinate fields get bindNull when
      // absent. serviceId, userId, vehId and odoUnit are bound with bindString directly, and
      // orgId, serviceDate, totalTime and mAction are primitive longs or ints that cannot be null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceEntity entity) {
        statement.bindString(1, entity.getServiceId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getVehId());
        if (entity.getCardNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardNumber());
        }
        if (entity.getComments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComments());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        // odo, tax and discount are BigDecimal on the entity and are stored as REAL after going
        // through the converter, so only what a double can hold survives. For example, a
        // BigDecimal of 0.1 comes back as the BigDecimal of the nearest double, not exactly 0.1.
        statement.bindDouble(8, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(9, entity.getOdoUnit());
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        // Latitude and longitude are boxed Doubles: a missing coordinate is stored as SQL NULL and
        // read back as null, not as 0.0.
        if (entity.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLongitude());
        }
        // The list of receipt image names is collapsed into a single text value by
        // UserConverters.fromList. The readers split it again with toList and refuse a null list.
        final String _tmp = __userConverters().fromList(entity.getReceiptImgName());
        statement.bindString(14, _tmp);
        // serviceDate is a long in column 15; the list queries order by it, newest first.
        statement.bindLong(15, entity.getServiceDate());
        if (entity.getServiceStation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getServiceStation());
        }
        if (entity.getServicedBy() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getServicedBy());
        }
        statement.bindLong(18, entity.getTotalTime());
        if (entity.getTransactionType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTransactionType());
        }
        // mAction is stored as a plain integer. The value 3 is the one written by
        // deleteRecordsForVehicle and excluded by getListItemsV2 and getRecordForWorkOrder.
        statement.bindLong(20, entity.getMAction());
        // The enum is written as text, so reading back depends on fromSyncStatusString accepting
        // exactly what toSyncStatusString produced.
        final String _tmp_1 = __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus());
        statement.bindString(21, _tmp_1);
      }
    };
    this.__updateAdapterOfServiceEntity = new EntityDeletionOrUpdateAdapter<ServiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Position 22 is the WHERE key and positions 1 to 21 repeat the insert layout, so the SET
        // list must keep the same order as the insert query. If no row has the given serviceId,
        // nothing changes and no error is raised. OR REPLACE makes a clash with another row's
        // unique constraint delete that other row instead of failing the update.
        return "UPDATE OR REPLACE `SERVICES` SET `serviceId` = ?,`orgId` = ?,`userId` = ?,`vehId` = ?,`cardNumber` = ?,`comments` = ?,`currency` = ?,`odo` = ?,`odoUnit` = ?,`tax` = ?,`discount` = ?,`latitude` = ?,`longitude` = ?,`receiptImgName` = ?,`serviceDate` = ?,`serviceStation` = ?,`servicedBy` = ?,`totalTime` = ?,`transactionType` = ?,`mAction` = ?,`syncStatus` = ? WHERE `serviceId` = ?";
      }

      // Same positional mapping as the insertion adapter for indices 1 to 21, plus the key at 22.
      // The two bind bodies must be changed together or updates will write columns that inserts do
      // not, or the reverse.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceEntity entity) {
        statement.bindString(1, entity.getServiceId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getVehId());
        if (entity.getCardNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardNumber());
        }
        if (entity.getComments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getComments());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrency());
        }
        statement.bindDouble(8, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindString(9, entity.getOdoUnit());
        statement.bindDouble(10, __bigDecimalRoomTypeConverter.toDouble(entity.getTax()));
        statement.bindDouble(11, __bigDecimalRoomTypeConverter.toDouble(entity.getDiscount()));
        if (entity.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLongitude());
        }
        final String _tmp = __userConverters().fromList(entity.getReceiptImgName());
        statement.bindString(14, _tmp);
        statement.bindLong(15, entity.getServiceDate());
        if (entity.getServiceStation() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getServiceStation());
        }
        if (entity.getServicedBy() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getServicedBy());
        }
        statement.bindLong(18, entity.getTotalTime());
        if (entity.getTransactionType() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTransactionType());
        }
        statement.bindLong(20, entity.getMAction());
        final String _tmp_1 = __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus());
        statement.bindString(21, _tmp_1);
        // The WHERE value comes from the same getServiceId as index 1, so an update rewrites a row
        // in place and cannot move it to a different id.
        statement.bindString(22, entity.getServiceId());
      }
    };
    // SharedSQLiteStatement compiles this UPDATE once and hands the same statement to successive
    // acquire calls. The bind order in updateSyncStatus, status first and id second, follows the
    // placeholder order here.
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Update SERVICES set syncStatus = ? where serviceId = ?";
        return _query;
      }
    };
    // Marks services instead of removing them. Every SERVICES row with the vehId gets mAction 3 in
    // a single statement, and its task details, parts and other columns stay untouched.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // After this runs, getListItemsV2 and getRecordForWorkOrder no longer return the vehicle's
        // services, while getAll and getRecord still do because they do not filter on mAction.
        final String _query = "Update SERVICES set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  // Suspend-style insert. CoroutinesRoom.execute with inTransaction set to true runs the Callable
  // through Room's coroutine support and returns either Unit or a suspension marker through the
  // Continuation. The explicit begin, success and end calls inside wrap the single insert so that
  // a failure rolls it back.
  @Override
  public Object insert(final ServiceEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceEntity.insert(data);
          // Success is marked only after insert returns. If the adapter throws, for example on a
          // NOT NULL column, endTransaction in the finally block rolls back and the exception
          // travels to the awaiting coroutine.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Delegates to the body declared on the ServiceDAO interface through its DefaultImpls holder. It
  // passes this instance so that body can call back into the methods of this class. Nothing in
  // this class opens a transaction around that call.
  @Override
  public Object insertAll(final List<ServiceEntity> list,
      final Continuation<? super Unit> continuation) {
    return ServiceDAO.DefaultImpls.insertAll(ServiceDAO_Impl.this, list, continuation);
  }

  // Suspend-style update of one entity matched by serviceId. The row count returned by handle is
  // discarded, so the caller cannot tell whether any row matched. A service id that does not exist
  // leaves the table unchanged without an error.
  @Override
  public Object update(final ServiceEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter's bind and executes the UPDATE
          // inside the surrounding transaction.
          __updateAdapterOfServiceEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites only syncStatus for one service and leaves every other column as it was. The
  // arguments are bound before the transaction begins. The outer finally returns the shared
  // statement to __preparedStmtOfUpdateSyncStatus even if execution or commit throws; without it,
  // the next acquire would compile a fresh statement instead of reusing this one.
  @Override
  public Object updateSyncStatus(final SyncStatus syncStatus, final String serviceId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
        int _argIndex = 1;
        // Uses the same converter direction as the insert and update adapters, so the text written
        // here matches what those adapters would have stored for the same status.
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(syncStatus);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, serviceId);
        try {
          __db.beginTransaction();
          try {
            // Changes at most the rows with this serviceId. An unknown id changes nothing and is
            // not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSyncStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking variant with no Continuation: the statement runs on the calling thread inside its own
  // transaction. Like updateSyncStatus, it binds first and releases the shared statement in an
  // outer finally.
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    // Room's guard that throws if this blocking call is made from inside a suspending Room
    // transaction on the current thread, instead of running outside it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // Affects every row with the given vehId in one statement. An id with no services changes
        // nothing, and repeating the call rewrites 3 over 3.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Observable read of every SERVICES row, with no mAction filter, so rows marked by
  // deleteRecordsForVehicle appear too. The invalidation tracker re-runs the Callable each time
  // SERVICES changes while the LiveData is active. The false argument means each run is not
  // wrapped in a transaction. Only this table is watched, and no related tables are read.
  @Override
  public LiveData<List<ServiceEntity>> getAll() {
    final String _sql = "Select * from SERVICES";
    // One RoomSQLiteQuery is acquired for the life of the LiveData and reused by every re-run. It
    // has no arguments, which is why the count passed to acquire is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"SERVICES"}, false, new Callable<List<ServiceEntity>>() {
      @Override
      @Nullable
      public List<ServiceEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally block, so a failing
        // conversion does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow fails fast
          // if the table lacks a column that ServiceEntity needs.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
          final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
          final int _cursorIndexOfServiceStation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStation");
          final int _cursorIndexOfServicedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "servicedBy");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized from the cursor count. An empty table yields an empty list, not null, despite
          // the Nullable annotation on call.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServiceEntity _item;
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpCardNumber;
            // The isNull checks mirror the bindNull branches of the adapters: only columns that
            // may hold NULL are checked, and the rest are read directly.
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
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final BigDecimal _tmpOdo;
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final String _tmpOdoUnit;
            _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
            final BigDecimal _tmpTax;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
            _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final BigDecimal _tmpDiscount;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
            _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfReceiptImgName);
            // Receipt names must come back as a non-null list. If toList returns null for the
            // stored text, the whole run fails with IllegalStateException instead of building a
            // ServiceEntity with a missing list.
            final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpReceiptImgName = _tmp_5;
            }
            final long _tmpServiceDate;
            _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
            final String _tmpServiceStation;
            if (_cursor.isNull(_cursorIndexOfServiceStation)) {
              _tmpServiceStation = null;
            } else {
              _tmpServiceStation = _cursor.getString(_cursorIndexOfServiceStation);
            }
            final String _tmpServicedBy;
            if (_cursor.isNull(_cursorIndexOfServicedBy)) {
              _tmpServicedBy = null;
            } else {
              _tmpServicedBy = _cursor.getString(_cursorIndexOfServicedBy);
            }
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
            // Restores the enum from its stored text with the converter that wrote it.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
            // The constructor arguments follow the entity's own parameter order, which matches the
            // column order of the SERVICES table.
            _item = new ServiceEntity(_tmpServiceId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpCardNumber,_tmpComments,_tmpCurrency,_tmpOdo,_tmpOdoUnit,_tmpTax,_tmpDiscount,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpServiceDate,_tmpServiceStation,_tmpServicedBy,_tmpTotalTime,_tmpTransactionType,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool only when the Callable object is finalized. Until
      // then, every re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through services whose joined task names contain searchText, newest service date first.
  // Each page item carries the service, the user named by servicedBy, the vehicle, the
  // organisation, the full task-detail tree and the list of matched task names. The main query and
  // all relation queries run in one transaction, so the page and its related rows come from the
  // same database state.
  @Override
  public List<ServiceVehicleOrganisationRef> getListItemsV2(final int limit, final int offset,
      final String searchText) {
    // The two LEFT JOINs attach each service's task details whose mAction is not 3, and then the
    // task rows. The WHERE clause filters the joined rows before GROUP BY, so a service is kept
    // only if at least one task name contains the search text case-insensitively. A service with
    // no tasks has a NULL name, and LIKE on NULL is not true, so it drops out. serviceTaskNames is
    // built only from the matching names: for tasks Oil and Brake pads and search text "oil", it
    // is ["Oil"]. Each name is wrapped in double quotes with embedded quotes doubled, and COALESCE
    // gives '[]' when group_concat returns NULL.
    final String _sql = "SELECT services.*, COALESCE('[' || group_concat('\"' || REPLACE(serviceTask.serviceTaskName, '\"', '\"\"') || '\"') || ']', '[]') AS serviceTaskNames FROM SERVICES AS services LEFT JOIN SERVICE_TASK_DETAILS AS serviceDet ON services.serviceId = serviceDet.serviceId AND serviceDet.mAction != 3 LEFT JOIN SERVICE_TASKS AS serviceTask ON serviceTask.serviceTaskId = serviceDet.serviceTaskId WHERE services.mAction != 3 AND LOWER(serviceTask.serviceTaskName) LIKE '%'|| LOWER(?) || '%' GROUP BY services.serviceId ORDER BY services.serviceDate DESC LIMIT ? OFFSET ? ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments follow the placeholder order in the SQL: search text 1, LIMIT 2, OFFSET 3. With
    // limit 20 and offset 40, the call returns rows 41 to 60 of the date-descending order. An
    // empty search text makes the pattern '%%', which matches every non-null task name.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Room's guard against running this blocking read inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // The transaction spans the main query and the four relation fetches that follow. It commits
    // only after the whole result list is built. On any exception, endTransaction in the outer
    // finally ends it without marking success.
    __db.beginTransaction();
    try {
      // The cursor stays open through both passes and the nested relation queries, and the inner
      // finally closes it and releases the statement.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
        final int _cursorIndexOfServiceStation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStation");
        final int _cursorIndexOfServicedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "servicedBy");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // Extra column produced by the alias in the SQL. It does not exist in the table, so
        // getRecord and getRecordForWorkOrder, which select only table columns, do not look it up.
        final int _cursorIndexOfServiceTaskNames = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskNames");
        // Key-only holders filled during the first pass. The user, vehicle and organisation maps
        // map each key to one entity and start with null values. The task-details map starts each
        // service with an empty list. After the fetchers run, a key with no matching row keeps
        // null or an empty list respectively.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        final ArrayMap<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList<ServicePartRef>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // The user relation is keyed by servicedBy, not by the userId column. A service with no
          // servicedBy adds no key and gets a null user later.
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServicedBy);
          }
          if (_tmpKey != null) {
            _collectionUser.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          // Map keys collapse duplicates, so each vehicle is fetched once however many services on
          // the page share it. For example, three services on two vehicles produce two keys and
          // one IN query with two arguments.
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          // orgId is a long, so organisations use a LongSparseArray instead of a String-keyed
          // ArrayMap.
          _collectionOrganisation.put(_tmpKey_2, null);
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceId);
          // GROUP BY already makes each serviceId appear once per page; the containsKey check
          // still keeps any list that already exists instead of replacing it with a new empty one.
          if (!_collectionServiceTaskDetails.containsKey(_tmpKey_3)) {
            _collectionServiceTaskDetails.put(_tmpKey_3, new ArrayList<ServicePartRef>());
          }
        }
        // Rewinds to before the first row so the second while loop sees every row again. Without
        // it, the cursor would already be past the end and the page would come back empty.
        _cursor.moveToPosition(-1);
        // Each fetcher runs its own IN query on the same database while the main cursor is still
        // open. They are independent, so their order does not matter. The task-detail fetcher goes
        // on to load consumed parts, parts and batches beneath it.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
        // Second pass: one result item per row, in the date order of the SQL.
        final List<ServiceVehicleOrganisationRef> _result = new ArrayList<ServiceVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ServiceVehicleOrganisationRef _item;
          final List<String> _tmpServiceTaskNames;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfServiceTaskNames)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfServiceTaskNames);
          }
          // COALESCE in the SQL keeps this column non-null, so the converter branch is the one
          // taken. The null branch only matters if the SQL is changed.
          _tmpServiceTaskNames = _tmp == null ? null : __userConverters().toList(_tmp);
          final ServiceEntity _tmpServiceEntity;
          final String _tmpServiceId;
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpTax;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpDiscount;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_5;
          }
          final long _tmpServiceDate;
          _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
          final String _tmpServiceStation;
          if (_cursor.isNull(_cursorIndexOfServiceStation)) {
            _tmpServiceStation = null;
          } else {
            _tmpServiceStation = _cursor.getString(_cursorIndexOfServiceStation);
          }
          final String _tmpServicedBy;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpServicedBy = null;
          } else {
            _tmpServicedBy = _cursor.getString(_cursorIndexOfServicedBy);
          }
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpServiceEntity = new ServiceEntity(_tmpServiceId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpCardNumber,_tmpComments,_tmpCurrency,_tmpOdo,_tmpOdoUnit,_tmpTax,_tmpDiscount,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpServiceDate,_tmpServiceStation,_tmpServicedBy,_tmpTotalTime,_tmpTransactionType,_tmpMAction,_tmpSyncStatus);
          // Looks up the user with the same servicedBy key used in the first pass. A null key, or
          // a key with no USERS row, leaves the user null.
          final UserEntity _tmpUserEntity;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfServicedBy);
          }
          if (_tmpKey_4 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_4);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
          // Null when no VEHICLE row has this vehId, because the first pass placed a null
          // placeholder under that key.
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_5);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_6);
          final ArrayList<ServicePartRef> _tmpServiceDetails;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceId);
          // Never null here, because the first pass created a list for every serviceId on the
          // page. It may be empty when the service has no task-detail rows.
          _tmpServiceDetails = _collectionServiceTaskDetails.get(_tmpKey_7);
          _item = new ServiceVehicleOrganisationRef(_tmpServiceEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceDetails,_tmpServiceTaskNames);
          _result.add(_item);
        }
        // Marked successful only after every item has been built. If a conversion throws, the read
        // transaction ends unmarked instead of committing.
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

  // Same page query as the three-argument overload, limited to services whose vehId is in vehIds.
  // Because the IN list has a variable length, the SQL is assembled at call time instead of being
  // a constant string.
  @Override
  public List<ServiceVehicleOrganisationRef> getListItemsV2(final int limit, final int offset,
      final String searchText, final List<String> vehIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT services.*, COALESCE('[' || group_concat('\"' || REPLACE(serviceTask.serviceTaskName, '\"', '\"\"') || '\"') || ']', '[]') AS serviceTaskNames FROM SERVICES AS services");
    _stringBuilder.append(" LEFT JOIN SERVICE_TASK_DETAILS AS serviceDet ON services.serviceId = serviceDet.serviceId AND serviceDet.mAction != 3");
    _stringBuilder.append(" LEFT JOIN SERVICE_TASKS AS serviceTask ON serviceTask.serviceTaskId = serviceDet.serviceTaskId");
    // The vehicle filter goes before the name filter in the WHERE clause, which fixes the argument
    // order: every vehicle id first, then search text, limit and offset.
    _stringBuilder.append(" WHERE services.mAction != 3 AND services.vehId IN (");
    final int _inputSize = vehIds.size();
    // Writes one comma-separated question mark per vehicle id. For two ids this gives "?,?". An
    // empty list yields "IN ()", which SQLite accepts and which matches no row, so the result is
    // an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND LOWER(serviceTask.serviceTaskName) LIKE '%'|| LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") || '%' GROUP BY services.serviceId ORDER BY services.serviceDate DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The argument count is three fixed values plus one per vehicle id. For vehIds of size 2 the
    // count is 5: ids at 1 and 2, search text at 3, limit at 4 and offset at 5.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the vehicle ids in iteration order, starting at 1. The loop leaves _argIndex at 1 +
    // size, which the next assignment sets explicitly.
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // Shifted by the number of vehicle ids. With no ids, the search text, limit and offset fall
    // back to positions 1, 2 and 3, as in the other overload.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the main query and all relation fetches, as in the other overload,
    // and commits only after the whole list is built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
        final int _cursorIndexOfServiceStation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStation");
        final int _cursorIndexOfServicedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "servicedBy");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfServiceTaskNames = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskNames");
        // Same key-collection scheme as the other overload: null placeholders for the single
        // relations and empty lists for task details, filled by the fetchers between the two
        // passes.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        final ArrayMap<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList<ServicePartRef>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServicedBy);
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
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceId);
          if (!_collectionServiceTaskDetails.containsKey(_tmpKey_3)) {
            _collectionServiceTaskDetails.put(_tmpKey_3, new ArrayList<ServicePartRef>());
          }
        }
        // Rewind before the second pass, which is required for the same reason as in the other
        // overload.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
        final List<ServiceVehicleOrganisationRef> _result = new ArrayList<ServiceVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ServiceVehicleOrganisationRef _item_1;
          final List<String> _tmpServiceTaskNames;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfServiceTaskNames)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfServiceTaskNames);
          }
          // The serviceTaskNames text is parsed into a list of names. Like the other overload, it
          // holds only the task names that matched the search text, not every task of the service.
          _tmpServiceTaskNames = _tmp == null ? null : __userConverters().toList(_tmp);
          final ServiceEntity _tmpServiceEntity;
          final String _tmpServiceId;
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpTax;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpDiscount;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_5;
          }
          final long _tmpServiceDate;
          _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
          final String _tmpServiceStation;
          if (_cursor.isNull(_cursorIndexOfServiceStation)) {
            _tmpServiceStation = null;
          } else {
            _tmpServiceStation = _cursor.getString(_cursorIndexOfServiceStation);
          }
          final String _tmpServicedBy;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpServicedBy = null;
          } else {
            _tmpServicedBy = _cursor.getString(_cursorIndexOfServicedBy);
          }
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpServiceEntity = new ServiceEntity(_tmpServiceId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpCardNumber,_tmpComments,_tmpCurrency,_tmpOdo,_tmpOdoUnit,_tmpTax,_tmpDiscount,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpServiceDate,_tmpServiceStation,_tmpServicedBy,_tmpTotalTime,_tmpTransactionType,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfServicedBy);
          }
          if (_tmpKey_4 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_4);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_5);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_6);
          final ArrayList<ServicePartRef> _tmpServiceDetails;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceId);
          _tmpServiceDetails = _collectionServiceTaskDetails.get(_tmpKey_7);
          // The variable is named differently from the vehicle-id loop variable above because both
          // are in scope in this method.
          _item_1 = new ServiceVehicleOrganisationRef(_tmpServiceEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceDetails,_tmpServiceTaskNames);
          _result.add(_item_1);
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

  // Loads one service by id together with its user, vehicle, organisation and task-detail tree. It
  // has no mAction filter, so a row marked by deleteRecordsForVehicle is still returned. It
  // returns null when no row has the id. serviceTaskNames is passed as null because this query
  // does not produce that column.
  @Override
  public ServiceVehicleOrganisationRef getRecord(final String serviceId) {
    final String _sql = "Select * from SERVICES where serviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is the service id; the query uses = instead of LIKE, so the match is exact
    // and case-sensitive.
    _statement.bindString(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    // The relation queries run in the same transaction as the main query so the related rows match
    // the service row that was read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
        final int _cursorIndexOfServiceStation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStation");
        final int _cursorIndexOfServicedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "servicedBy");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        final ArrayMap<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList<ServicePartRef>>();
        // The first pass sees at most the rows that match this id, so each relation map gets at
        // most one key. With no match, every map stays empty and each fetcher returns at once.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServicedBy);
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
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceId);
          if (!_collectionServiceTaskDetails.containsKey(_tmpKey_3)) {
            _collectionServiceTaskDetails.put(_tmpKey_3, new ArrayList<ServicePartRef>());
          }
        }
        // Rewinds so that moveToFirst below can position on the row again after the key pass ran
        // past the end.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
        final ServiceVehicleOrganisationRef _result;
        // Uses only the first row. An empty cursor gives a null result, which is still committed
        // as a successful read transaction.
        if (_cursor.moveToFirst()) {
          final ServiceEntity _tmpServiceEntity;
          final String _tmpServiceId;
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpTax;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDiscount;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_4 = __userConverters().toList(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_4;
          }
          final long _tmpServiceDate;
          _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
          final String _tmpServiceStation;
          if (_cursor.isNull(_cursorIndexOfServiceStation)) {
            _tmpServiceStation = null;
          } else {
            _tmpServiceStation = _cursor.getString(_cursorIndexOfServiceStation);
          }
          final String _tmpServicedBy;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpServicedBy = null;
          } else {
            _tmpServicedBy = _cursor.getString(_cursorIndexOfServicedBy);
          }
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpServiceEntity = new ServiceEntity(_tmpServiceId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpCardNumber,_tmpComments,_tmpCurrency,_tmpOdo,_tmpOdoUnit,_tmpTax,_tmpDiscount,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpServiceDate,_tmpServiceStation,_tmpServicedBy,_tmpTotalTime,_tmpTransactionType,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfServicedBy);
          }
          if (_tmpKey_4 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_4);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_5);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_6);
          final ArrayList<ServicePartRef> _tmpServiceDetails;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceId);
          _tmpServiceDetails = _collectionServiceTaskDetails.get(_tmpKey_7);
          // null fills the task-names slot of ServiceVehicleOrganisationRef, because this
          // single-record path does not compute names.
          _result = new ServiceVehicleOrganisationRef(_tmpServiceEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceDetails,null);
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

  // Same as getRecord but excludes rows with mAction 3. A service marked by
  // deleteRecordsForVehicle therefore comes back as null here, while getRecord would still return
  // it.
  @Override
  public ServiceVehicleOrganisationRef getRecordForWorkOrder(final String serviceId) {
    // The mAction condition applies only to the service row. Its task details are loaded by the
    // relation fetcher, which does not filter on mAction.
    final String _sql = "Select * from SERVICES where serviceId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
        final int _cursorIndexOfOdoUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "odoUnit");
        final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfReceiptImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptImgName");
        final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
        final int _cursorIndexOfServiceStation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStation");
        final int _cursorIndexOfServicedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "servicedBy");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        final ArrayMap<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList<ServicePartRef>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServicedBy);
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
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceId);
          if (!_collectionServiceTaskDetails.containsKey(_tmpKey_3)) {
            _collectionServiceTaskDetails.put(_tmpKey_3, new ArrayList<ServicePartRef>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
        final ServiceVehicleOrganisationRef _result;
        // Builds the item only when the filtered query matched. A missing id and a marked row both
        // lead to the null branch below.
        if (_cursor.moveToFirst()) {
          final ServiceEntity _tmpServiceEntity;
          final String _tmpServiceId;
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final BigDecimal _tmpOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfOdo);
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final String _tmpOdoUnit;
          _tmpOdoUnit = _cursor.getString(_cursorIndexOfOdoUnit);
          final BigDecimal _tmpTax;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDiscount;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfReceiptImgName);
          final List<String> _tmp_4 = __userConverters().toList(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpReceiptImgName = _tmp_4;
          }
          final long _tmpServiceDate;
          _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
          final String _tmpServiceStation;
          if (_cursor.isNull(_cursorIndexOfServiceStation)) {
            _tmpServiceStation = null;
          } else {
            _tmpServiceStation = _cursor.getString(_cursorIndexOfServiceStation);
          }
          final String _tmpServicedBy;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpServicedBy = null;
          } else {
            _tmpServicedBy = _cursor.getString(_cursorIndexOfServicedBy);
          }
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpServiceEntity = new ServiceEntity(_tmpServiceId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpCardNumber,_tmpComments,_tmpCurrency,_tmpOdo,_tmpOdoUnit,_tmpTax,_tmpDiscount,_tmpLatitude,_tmpLongitude,_tmpReceiptImgName,_tmpServiceDate,_tmpServiceStation,_tmpServicedBy,_tmpTotalTime,_tmpTransactionType,_tmpMAction,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfServicedBy)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfServicedBy);
          }
          if (_tmpKey_4 != null) {
            _tmpUserEntity = _collectionUser.get(_tmpKey_4);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_5);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_6);
          final ArrayList<ServicePartRef> _tmpServiceDetails;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceId);
          _tmpServiceDetails = _collectionServiceTaskDetails.get(_tmpKey_7);
          _result = new ServiceVehicleOrganisationRef(_tmpServiceEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceDetails,null);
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

  // Lazily fetches and caches the UserConverters instance held by the database. It is synchronized
  // because it is reached from the adapter bind methods on write paths and from read paths that
  // may run on other threads. The lock ensures the field is assigned once and seen by every
  // caller.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Fills a map of user id to UserEntity. Each key present in USERS gets its entity, and keys
  // without a row keep their null value. Callers pass the servicedBy values collected from service
  // rows.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      @NonNull final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built, so no query with an empty IN list is ever
    // sent from here.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split into smaller maps by RelationUtil, and each chunk comes back
    // into this method. This keeps every IN query at or under 999 bound arguments. The false flag
    // is the one used by the fetchers whose values are single entities; the list-valued fetchers
    // pass true.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_param) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list in a fixed order. The hard-coded indices 0 to 25 below depend on it, so
    // a column added to USERS must be added here and the following indices shifted.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key. The 0 + form mirrors the multi-argument queries where fixed arguments
    // come first.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside whatever transaction the calling read method opened. The cursor is closed in
    // finally even when a conversion throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // Returns early if the result lacks the key column, leaving every value null. With the
      // explicit column list above this does not happen.
      if (_itemKeyIndex == -1) {
        return;
      }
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
        // Skips rows whose key is not in the map. put then replaces the null placeholder with the
        // built entity, so a duplicate userId row would overwrite the earlier one.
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
          // orgId on users is read as an int, while services and organisations read it as a long.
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
          // License info is stored as text and rebuilt by UserConverters; a NULL column gives a
          // null LicenseInfo without calling the converter.
          _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
          // Additional documents are parsed by UserConverters into a raw List, and a NULL column
          // stays null.
          _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          final BigDecimal _tmpHourlyRate;
          // The hourly rate is a nullable REAL. Only a present value goes through the BigDecimal
          // converter, so a missing rate stays null instead of becoming zero.
          _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          // Integer flag to boolean: any non-zero value is true, so 1 and 2 both give true and 0
          // gives false.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          // Group ids use the same list converter as receipt images, but unlike receipt images a
          // NULL column is allowed here and gives a null list.
          _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map of vehicle id to VehicleEntity in the same way as the user fetcher: an empty set
  // returns early, more than 999 keys are chunked, there is one IN query per chunk, and unmatched
  // keys keep null.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      @NonNull final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_param) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 37-column list. The fixed indices 0 to 36 below must follow this order.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
      final int _cursorIndexOfProviderType1 = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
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
          final List _tmpAdditionalDocuments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          // Vehicle documents use the vehicle converters, not the user converters, even though
          // both expose toAdditionalDocument.
          _tmpAdditionalDocuments = _tmp == null ? null : __vehicleConverters().toAdditionalDocument(_tmp);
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
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          final BigDecimal _tmpFrontTyrePsi;
          // Tyre pressures and starting odometer are nullable REAL columns. Each is converted to
          // BigDecimal only when present, so a missing value stays null.
          _tmpFrontTyrePsi = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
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
          // primaryMeter is read without an isNull check, so VehicleEntity receives whatever
          // getString returns for this column.
          _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
          final String _tmpRearTyreInfo;
          if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
            _tmpRearTyreInfo = null;
          } else {
            _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
          }
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          final BigDecimal _tmpRearTyrePsi;
          _tmpRearTyrePsi = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          final BigDecimal _tmpStartingOdo;
          _tmpStartingOdo = _tmp_3 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          // purchasePrice is read as a plain double with no null check and always goes through the
          // converter, unlike the nullable pressure and odometer values above.
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Non-zero marks the vehicle as the current active one: 1 gives true and 0 gives false.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Cache for the VehicleConverters instance held by the database. It is filled on first use by
  // the synchronized accessor below and used only when building vehicles.
  private VehicleConverters __vehicleConverters;

  // Same lazy, locked lookup as __userConverters: the first caller fetches the instance from the
  // database, and later callers get the cached one.
  private synchronized VehicleConverters __vehicleConverters() {
    if(__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Cache for the CustomFieldConverter instance held by the database. Only the part-batch fetcher
  // uses it, to rebuild custom fields.
  private CustomFieldConverter __customFieldConverter;

  private synchronized CustomFieldConverter __customFieldConverter() {
    if(__customFieldConverter == null) {
      __customFieldConverter = __db.getTypeConverter(CustomFieldConverter.class);
    }
    return __customFieldConverter;
  }

  // Fills a LongSparseArray of organisation id to OrganisationEntity. It follows the same rules as
  // the string-keyed fetchers: an empty map returns early, more than 999 keys are chunked, and
  // unmatched ids keep null. Because the keys are primitive longs, it binds with bindLong and
  // walks the keys by position.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      @NonNull final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // RelationUtil offers a separate chunking helper for LongSparseArray. Each chunk comes back
      // into this method with at most 999 keys.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_param) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 23-column list. The fixed indices 0 to 22 below must follow it.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray has no key set, so the keys are read by index with keyAt. _argIndex runs one
    // ahead of i because SQL arguments start at 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
        // Only requested ids are filled, and put replaces the null placeholder for that id.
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
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map of part id to PartsEntity for the consumed-parts fetcher. It uses the same early
  // return, 999-key chunking and null-for-missing rules as the other single-entity fetchers.
  private void __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(
      @NonNull final ArrayMap<String, PartsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_param) -> {
        __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 10-column list. The fixed indices 0 to 9 below depend on this order.
    _stringBuilder.append("SELECT `partId`,`orgId`,`partName`,`partNumber`,`notes`,`image`,`barcode`,`categoryId`,`mAction`,`syncStatus` FROM `PARTS` WHERE `partId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "partId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPartId = 0;
      final int _cursorIndexOfOrgId = 1;
      final int _cursorIndexOfPartName = 2;
      final int _cursorIndexOfPartNumber = 3;
      final int _cursorIndexOfNotes = 4;
      final int _cursorIndexOfImage = 5;
      final int _cursorIndexOfBarcode = 6;
      final int _cursorIndexOfCategoryId = 7;
      final int _cursorIndexOfMAction = 8;
      final int _cursorIndexOfSyncStatus = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Builds an entity only for requested keys. Columns read without isNull are passed to
        // PartsEntity as returned.
        if (_map.containsKey(_tmpKey)) {
          final PartsEntity _item_1;
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpPartName;
          _tmpPartName = _cursor.getString(_cursorIndexOfPartName);
          final String _tmpPartNumber;
          _tmpPartNumber = _cursor.getString(_cursorIndexOfPartNumber);
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final String _tmpImage;
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
          final String _tmpBarcode;
          if (_cursor.isNull(_cursorIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
          }
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          _item_1 = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map of batch id to PartsBatchEntity for the consumed-parts fetcher. The keys are the
  // partBatchId values of consumed-part rows, matched against the partsBatchId column.
  private void __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(
      @NonNull final ArrayMap<String, PartsBatchEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_param) -> {
        __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 19-column list. The fixed indices 0 to 18 below must follow it.
    _stringBuilder.append("SELECT `partsBatchId`,`batchId`,`partId`,`location`,`purchaseDate`,`vendor`,`storeRoom`,`rackNumber`,`availableQuantity`,`purchaseQuantity`,`purchaseCostPerUnit`,`purchaseTotalCost`,`discount`,`tax`,`customFields`,`comments`,`images`,`mAction`,`syncStatus` FROM `PARTS_BATCHES` WHERE `partsBatchId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "partsBatchId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPartsBatchId = 0;
      final int _cursorIndexOfBatchId = 1;
      final int _cursorIndexOfPartId = 2;
      final int _cursorIndexOfLocation = 3;
      final int _cursorIndexOfPurchaseDate = 4;
      final int _cursorIndexOfVendor = 5;
      final int _cursorIndexOfStoreRoom = 6;
      final int _cursorIndexOfRackNumber = 7;
      final int _cursorIndexOfAvailableQuantity = 8;
      final int _cursorIndexOfPurchaseQuantity = 9;
      final int _cursorIndexOfPurchaseCostPerUnit = 10;
      final int _cursorIndexOfPurchaseTotalCost = 11;
      final int _cursorIndexOfDiscount = 12;
      final int _cursorIndexOfTax = 13;
      final int _cursorIndexOfCustomFields = 14;
      final int _cursorIndexOfComments = 15;
      final int _cursorIndexOfImages = 16;
      final int _cursorIndexOfMAction = 17;
      final int _cursorIndexOfSyncStatus = 18;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final PartsBatchEntity _item_1;
          final String _tmpPartsBatchId;
          _tmpPartsBatchId = _cursor.getString(_cursorIndexOfPartsBatchId);
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final long _tmpPurchaseDate;
          _tmpPurchaseDate = _cursor.getLong(_cursorIndexOfPurchaseDate);
          final String _tmpVendor;
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
          final String _tmpStoreRoom;
          _tmpStoreRoom = _cursor.getString(_cursorIndexOfStoreRoom);
          final String _tmpRackNumber;
          _tmpRackNumber = _cursor.getString(_cursorIndexOfRackNumber);
          final BigDecimal _tmpAvailableQuantity;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfAvailableQuantity);
          // Quantities, costs, discount and tax are non-null REAL columns that are always wrapped
          // as BigDecimal, so a batch never has a null amount here.
          _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpPurchaseQuantity;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchaseQuantity);
          _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpPurchaseCostPerUnit;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(_cursorIndexOfPurchaseCostPerUnit);
          _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpPurchaseTotalCost;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfPurchaseTotalCost);
          _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpDiscount;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDiscount);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final BigDecimal _tmpTax;
          final double _tmp_5;
          _tmp_5 = _cursor.getDouble(_cursorIndexOfTax);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          final List _tmpCustomFields;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCustomFields);
          }
          // Custom fields are rebuilt by CustomFieldConverter into a raw List. A NULL column stays
          // null, which is the only place this class uses that converter.
          _tmpCustomFields = _tmp_6 == null ? null : __customFieldConverter().toCustomField(_tmp_6);
          final String _tmpComments;
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
          final List<String> _tmpImages;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfImages);
          // Batch images must be a non-null list. A null from toList aborts the whole read with
          // IllegalStateException, which ends the caller's transaction without marking success.
          final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpImages = _tmp_8;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
          _item_1 = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of PartInfoRef keyed by service task detail id. Each consumed-part row is appended
  // to the list of its serviceTaskDetailId together with the matching part and part batch. The
  // true chunking flag marks the values as lists; the single-entity fetchers pass false.
  private void __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(
      @NonNull final ArrayMap<String, ArrayList<PartInfoRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (_param) -> {
        __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects by serviceTaskDetailId, so one key can yield several rows, and each row becomes one
    // PartInfoRef in that key's list. The SQL applies no mAction filter.
    _stringBuilder.append("SELECT `pcId`,`serviceTaskDetailId`,`partId`,`partBatchId`,`quantityConsumed`,`mAction`,`syncStatus` FROM `PARTS_CONSUMED_DETAILS` WHERE `serviceTaskDetailId` IN (");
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
    // The cursor is walked twice, with the part and batch queries in between, so it must stay open
    // and be rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "serviceTaskDetailId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Part and batch ids are collected first with null placeholders, so each part and batch is
      // loaded once however many consumed rows refer to it.
      final ArrayMap<String, PartsEntity> _collectionParts = new ArrayMap<String, PartsEntity>();
      final ArrayMap<String, PartsBatchEntity> _collectionPartBatch = new ArrayMap<String, PartsBatchEntity>();
      while (_cursor.moveToNext()) {
        // Column 2 is partId and column 3 is partBatchId in the select list above. These literal
        // positions must change if that list changes.
        final String _tmpKey = _cursor.getString(2);
        _collectionParts.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(3);
        _collectionPartBatch.put(_tmpKey_1, null);
      }
      // Rewinds so the building pass sees every consumed row again after the key pass ran past the
      // end.
      _cursor.moveToPosition(-1);
      __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(_collectionParts);
      __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(_collectionPartBatch);
      final int _cursorIndexOfPcId = 0;
      final int _cursorIndexOfServiceTaskDetailId = 1;
      final int _cursorIndexOfPartId = 2;
      final int _cursorIndexOfPartBatchId = 3;
      final int _cursorIndexOfQuantityConsumed = 4;
      final int _cursorIndexOfMAction = 5;
      final int _cursorIndexOfSyncStatus = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // Looks up the list created by the caller for this task detail. A row whose key was not
        // requested gets no list and is skipped.
        final ArrayList<PartInfoRef> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final PartInfoRef _item_1;
          final PartConsumedEntity _tmpPcPart;
          final String _tmpPcId;
          _tmpPcId = _cursor.getString(_cursorIndexOfPcId);
          final String _tmpServiceTaskDetailId;
          _tmpServiceTaskDetailId = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(_cursorIndexOfPartId);
          final String _tmpPartBatchId;
          _tmpPartBatchId = _cursor.getString(_cursorIndexOfPartBatchId);
          final BigDecimal _tmpQuantityConsumed;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfQuantityConsumed);
          _tmpQuantityConsumed = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpPcPart = new PartConsumedEntity(_tmpPcId,_tmpServiceTaskDetailId,_tmpPartId,_tmpPartBatchId,_tmpQuantityConsumed,_tmpMAction,_tmpSyncStatus);
          final PartsEntity _tmpPartsPartInfo;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(2);
          _tmpPartsPartInfo = _collectionParts.get(_tmpKey_3);
          final PartsBatchEntity _tmpPartsBatchPartInfo;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(3);
          _tmpPartsBatchPartInfo = _collectionPartBatch.get(_tmpKey_4);
          // Bundles the consumed row with its part and batch. Either of those is null when no
          // PARTS or PARTS_BATCHES row has the referenced id.
          _item_1 = new PartInfoRef(_tmpPcPart,_tmpPartsPartInfo,_tmpPartsBatchPartInfo);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists of ServicePartRef keyed by service id, one item per SERVICE_TASK_DETAILS row. Each
  // item carries the consumed-parts list of that detail. This query has no mAction filter, so the
  // detail list can include rows that the join in getListItemsV2 skipped.
  private void __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(
      @NonNull final ArrayMap<String, ArrayList<ServicePartRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (_param) -> {
        __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_param);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit 9-column list. The fixed indices 0 to 8 below depend on it, and column 0 must stay
    // serviceTaskDetailId for the key pass.
    _stringBuilder.append("SELECT `serviceTaskDetailId`,`serviceTaskId`,`serviceId`,`woId`,`partsCost`,`laborCost`,`totalCost`,`mAction`,`syncStatus` FROM `SERVICE_TASK_DETAILS` WHERE `serviceId` IN (");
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
    // The cursor is kept for two passes with the consumed-parts fetch in between, as in the
    // consumed-parts fetcher.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "serviceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<PartInfoRef>> _collectionPartsConsumedDetails = new ArrayMap<String, ArrayList<PartInfoRef>>();
      while (_cursor.moveToNext()) {
        // Collects each detail's id as a key for the next level and starts an empty list for it. A
        // detail with no consumed parts therefore ends up with an empty list, not null.
        final String _tmpKey = _cursor.getString(0);
        if (!_collectionPartsConsumedDetails.containsKey(_tmpKey)) {
          _collectionPartsConsumedDetails.put(_tmpKey, new ArrayList<PartInfoRef>());
        }
      }
      _cursor.moveToPosition(-1);
      // The nested fetch must run before the building pass, because the ServicePartRef items take
      // these lists as they stand when built.
      __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(_collectionPartsConsumedDetails);
      final int _cursorIndexOfServiceTaskDetailId = 0;
      final int _cursorIndexOfServiceTaskId = 1;
      final int _cursorIndexOfServiceId = 2;
      final int _cursorIndexOfWoId = 3;
      final int _cursorIndexOfPartsCost = 4;
      final int _cursorIndexOfLaborCost = 5;
      final int _cursorIndexOfTotalCost = 6;
      final int _cursorIndexOfMAction = 7;
      final int _cursorIndexOfSyncStatus = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // serviceId is nullable in this table. A detail with no serviceId cannot belong to any
        // requested service and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<ServicePartRef> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ServicePartRef _item_1;
            final ServiceTaskDetailEntity _tmpServicePart;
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
            final double _tmp_1;
            _tmp_1 = _cursor.getDouble(_cursorIndexOfPartsCost);
            _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final BigDecimal _tmpLaborCost;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfLaborCost);
            _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final BigDecimal _tmpTotalCost;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfTotalCost);
            _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
            _tmpServicePart = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
            final ArrayList<PartInfoRef> _tmpPartInfos;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
            // Always present for a detail seen in the key pass, though possibly empty. A detail
            // with several consumed parts gets them all, in the order the consumed-parts query
            // returned them.
            _tmpPartInfos = _collectionPartsConsumedDetails.get(_tmpKey_2);
            // Appended in cursor order, so a service's detail list follows the row order of
            // SERVICE_TASK_DETAILS as the query returned it.
            _item_1 = new ServicePartRef(_tmpServicePart,_tmpPartInfos);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Names the three converter classes that this class fetches from the database with
  // getTypeConverter, rather than creating them itself as it does for the BigDecimal and
  // SyncStatus converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class, CustomFieldConverter.class);
  }
}
