package ixdavel.andriod.lanteza.core.data.vehicle;

import B6.h_2;

import M2.a_2;
import M2.b_2;

import O2.k_2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;

/**
 * Room data access for the VEHICLE table. It offers blocking lookups and updates, plus methods
 * that take a Continuation and a count exposed as a flow. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  private VehicleConverters __vehicleConverters;

  // Turns the REAL columns, read as double, into BigDecimal for tyre pressures, starting odometer
  // and purchase price.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps the stored syncStatus text back to a SyncStatus value.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<VehicleEntity> __updateAdapterOfVehicleEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentActiveVehicle;

  // Inserts every max-odometer row in one transaction. An empty list opens and commits a
  // transaction with no changes.
  @Override
  public Object insertAllMaxOdo(final List<VehicleMaxOdoEntity> data,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable as a write on Room's transaction executor. The explicit begin
    // and end make the whole list commit together, so a failing row undoes every earlier row from
    // the same call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleMaxOdoEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. If insert throws,
          // the transaction rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the shared prepared statement inside a write transaction. It takes no arguments, so the
  // statement is reused without binding.
  @Override
  public Object makeVehicleActiveAsOne(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final k_2 _stmt = __preparedStmtOfMakeVehicleActiveAsOne.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.D();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits outside the transaction's finally, so the shared statement is returned
          // even if endTransaction itself throws.
          __preparedStmtOfMakeVehicleActiveAsOne.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the number of vehicles with vehActive = 1, and emits again each time VEHICLE changes.
  // The query object is acquired once and reused by every emission.
  @Override
  public h_2 observeActiveVehicleCount() {
    final String _sql = "Select count(*) from VEHICLE where mAction != 3 and vehActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the count whenever Room marks the VEHICLE table changed. It lists only that
    // table because the query reads no other; any table added to the query must also be added
    // here, or changes to it will not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"VEHICLE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b_2.e(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields exactly one row, so the zero branch only covers a cursor that
          // comes back empty.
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

      // Every re-run of call() reuses this statement, so it is held for the life of the flow. It
      // is let go here, when the callable is collected, and not in call()'s finally.
      @Override
      protected void finalize() {
        _statement.b0();
      }
    });
  }

  // Writes the whole entity over the row with the same key, inside one transaction.
  @Override
  public void update(final VehicleEntity vehicle) {
    // This is a blocking call. The assertion stops it from being made inside a suspending
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter matches the row by the entity's primary key. If no row matches, nothing
      // changes and no error is raised.
      __updateAdapterOfVehicleEntity.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds vehId to the shared prepared statement and runs it in one transaction.
  @Override
  public void updateCurrentActiveVehicle(final String vehId) {
    __db.assertNotSuspendingTransaction();
    final k_2 _stmt = __preparedStmtOfUpdateCurrentActiveVehicle.acquire();
    // SQLite parameter indexes start at 1.
    int _argIndex = 1;
    _stmt.v(_argIndex, vehId);
    // The prepared statement is shared by every caller. It goes back in the outer finally whether
    // the update commits or rolls back.
    try {
      __db.beginTransaction();
      try {
        _stmt.D();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrentActiveVehicle.release(_stmt);
    }
  }

  // Returns the first vehicle with this licence number whose mAction is not 3, or null. Despite
  // the name, it returns the row itself and not a boolean.
  @Override
  public VehicleEntity vehicleExistsWithLic(final String licNo) {
    // This uses the same mAction != 3 filter as the active-vehicle count. Change them together, or
    // the lookup and the count will disagree about which rows exist.
    final String _sql = "Select * from VEHICLE where licenseNo = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the licence number.
    _statement.bindString(_argIndex, licNo);
    // This is a blocking query and must not run inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
      final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehName = a_2.e(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = a_2.e(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = a_2.e(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = a_2.e(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = a_2.e(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = a_2.e(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = a_2.e(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = a_2.e(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = a_2.e(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "groupId");
      final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
      final int _cursorIndexOfLength = a_2.e(_cursor, "length");
      final int _cursorIndexOfLicenseNo = a_2.e(_cursor, "licenseNo");
      final int _cursorIndexOfMake = a_2.e(_cursor, "make");
      final int _cursorIndexOfMaxPayload = a_2.e(_cursor, "maxPayload");
      final int _cursorIndexOfModel = a_2.e(_cursor, "model");
      final int _cursorIndexOfOil = a_2.e(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = a_2.e(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = a_2.e(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = a_2.e(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = a_2.e(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = a_2.e(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = a_2.e(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = a_2.e(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = a_2.e(_cursor, "vehImg");
      final int _cursorIndexOfVehType = a_2.e(_cursor, "vehType");
      final int _cursorIndexOfVinNo = a_2.e(_cursor, "vinNo");
      final int _cursorIndexOfWeight = a_2.e(_cursor, "weight");
      final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfMAction = a_2.e(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = a_2.e(_cursor, "purchasePrice");
      // The column is named providerType1 while the index variable is not. This string must match
      // the table's column name exactly.
      final int _cursorIndexOfProviderType = a_2.e(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = a_2.e(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first matching row is mapped. When several rows share this licence number, which
      // one comes back depends on SQLite's row order. No match returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        // vehId, orgId, vehName, primaryMeter, secondaryStatus, vehActive, mAction, purchasePrice,
        // providerType1, currentActiveVeh and syncStatus are read without a NULL check. The table
        // must keep these columns NOT NULL for the entity to be built as expected.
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
        // A NULL column gives a null list, not an empty one, and the converter is only ever called
        // with a non-null string.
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
        // Tyre pressures, starting odometer and purchase price are stored as REAL and rebuilt as
        // BigDecimal from a double. They therefore hold no more precision than a double does.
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
        // Unlike the other decimal columns, purchasePrice has no NULL branch, so the converter
        // always receives a primitive double here.
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero stored value counts as the current vehicle: 1 and 2 both give true, and
        // only 0 gives false.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on the found, not-found and throwing paths alike, so the cursor never outlives
      // the call.
      _cursor.close();
      _statement.b0();
    }
  }

  // Same lookup and row mapping as vehicleExistsWithLic, but keyed on vehName. It returns null
  // when no row matches.
  @Override
  public VehicleEntity vehicleExistsWithName(final String name) {
    // Same mAction != 3 filter as the licence lookup and the active count.
    final String _sql = "Select * from VEHICLE where vehName = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
      final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehName = a_2.e(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocuments = a_2.e(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = a_2.e(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = a_2.e(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = a_2.e(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = a_2.e(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = a_2.e(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = a_2.e(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = a_2.e(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "groupId");
      final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
      final int _cursorIndexOfLength = a_2.e(_cursor, "length");
      final int _cursorIndexOfLicenseNo = a_2.e(_cursor, "licenseNo");
      final int _cursorIndexOfMake = a_2.e(_cursor, "make");
      final int _cursorIndexOfMaxPayload = a_2.e(_cursor, "maxPayload");
      final int _cursorIndexOfModel = a_2.e(_cursor, "model");
      final int _cursorIndexOfOil = a_2.e(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = a_2.e(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = a_2.e(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = a_2.e(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = a_2.e(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = a_2.e(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = a_2.e(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = a_2.e(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = a_2.e(_cursor, "vehImg");
      final int _cursorIndexOfVehType = a_2.e(_cursor, "vehType");
      final int _cursorIndexOfVinNo = a_2.e(_cursor, "vinNo");
      final int _cursorIndexOfWeight = a_2.e(_cursor, "weight");
      final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
      final int _cursorIndexOfYear = a_2.e(_cursor, "year");
      final int _cursorIndexOfMAction = a_2.e(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = a_2.e(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = a_2.e(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = a_2.e(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first matching row is used; vehicles with duplicate names are not detected here.
      if (_cursor.moveToFirst()) {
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
        // As with the licence lookup, a NULL column yields a null list rather than an empty one.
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
        // purchasePrice is read without a NULL check here as well.
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Same rule as the licence lookup: any non-zero value reads as true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a converter throws while the row is being built.
      _cursor.close();
      _statement.b0();
    }
  }
}
