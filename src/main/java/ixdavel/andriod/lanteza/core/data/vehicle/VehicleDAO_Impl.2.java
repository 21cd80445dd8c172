package ixdavel.andriod.lanteza.core.data.vehicle;

import M2.a_2;
import M2.b_2;
import M2.d_2;
import M2.e_2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.k_2;
import androidx.room.l_2;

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
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;

/**
 * Data access for the VEHICLE table. Every query shown here skips rows whose mAction is 3, so
 * those rows stay stored but are never returned or counted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  private final RoomDatabase __db;

  private final k_2 __insertionAdapterOfVehicleMaxOdoEntity;

  private final l_2<VehicleEntity> __upsertionAdapterOfVehicleEntity;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final SharedSQLiteStatement __preparedStmtOfClearCurrentActiveVehicle;

  private final SharedSQLiteStatement __preparedStmtOfMakeVehicleActiveAsOne;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // This field is not final because it is filled on first use by the accessor below.
  private VehicleConverters __vehicleConverters;

  @Override
  public int getActiveVehicleCount() {
    // Counts only rows that are active and not marked with mAction 3. COUNT always yields one row,
    // so the zero fallback below applies only if the cursor is unexpectedly empty.
    final String _sql = "Select count(*) from VEHICLE where mAction != 3 and vehActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking call and must not run inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released in finally, so an exception while reading
      // still returns them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearCurrentActiveVehicle() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it goes back to the pool even if beginTransaction throws.
    final O2.k_2 _stmt = __preparedStmtOfClearCurrentActiveVehicle.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.D();
        // Without this call, endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCurrentActiveVehicle.release(_stmt);
    }
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> arg0) {
    // The second argument true makes Room run the block in a transaction on its own executor while
    // the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final O2.k_2 _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.D();
            __db.setTransactionSuccessful();
            // Returning here is safe for the commit: the finally still calls endTransaction after
            // the transaction has been marked successful.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<VehicleEntity> getAll(final int limit, final int offset) {
    // Pages through the table by vehName. For example, limit 20 with offset 40 returns rows 41 to
    // 60 in name order. In SQLite a negative LIMIT means no upper bound.
    final String _sql = "Select * from VEHICLE where mAction != 3 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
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
      final int _cursorIndexOfProviderType1 = a_2.e(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = a_2.e(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
      // Pre-sizing to the cursor's row count avoids growing the list during the loop.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL column gives a null list, and the converter is never called with null.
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
        // Tyre pressures are stored as REAL and read as a double before being converted, so their
        // precision is limited to that of a double; NULL stays null.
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
        // The starting odometer follows the same REAL to BigDecimal path, with NULL kept as null.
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
        // Year is kept as a nullable Integer so that a missing year stays distinct from 0.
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
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Stored as an integer, where any non-zero value counts as true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The database must have a VehicleConverters instance registered, because the
  // additionalDocuments column is decoded through it.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(VehicleConverters.class);
  }

  // The converter is fetched lazily from the database on first use, and synchronized so that
  // concurrent queries store only one instance.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Fills in the GroupEntity values of a map keyed by groupId, in place. An empty map returns at
  // once without running a query.
  private void __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(
      final ArrayMap<String, GroupEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks
    if (_map.size() > 999) {
      d_2.a(_map, false, (_tmpMap) -> {
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = e_2.b();
    // The SELECT column order is relied on below, where columns 0 to 7 are read by position;
    // reordering this list without changing those reads would put values into the wrong fields.
    _stringBuilder.append("SELECT `groupId`,`orgId`,`groupName`,`parentGroup`,`description`,`level`,`mAction`,`syncStatus` FROM `GROUPS` WHERE `groupId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The number of placeholders must equal the number of bind calls in the loop below; with 3
    // keys the clause is IN (?,?,?) and indexes 1 to 3 are bound.
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = b_2.e(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = a_2.d(_cursor, "groupId");
      // If the result has no groupId column, the method returns without filling any entry, so
      // callers see the map values unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were requested are filled; ids present in the map but absent from GROUPS
        // keep whatever value the map already held.
        if (_map.containsKey(_tmpKey)) {
          final GroupEntity _item_1;
          final String _tmpGroupId;
          // The values are read by fixed position, 0 to 7, matching the SELECT list above;
          // parentGroup and level are the only columns checked for NULL.
          _tmpGroupId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(2);
          final String _tmpParentGroup;
          if (_cursor.isNull(3)) {
            _tmpParentGroup = null;
          } else {
            _tmpParentGroup = _cursor.getString(3);
          }
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(4);
          final Integer _tmpLevel;
          if (_cursor.isNull(5)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(5);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(6);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(7);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          _item_1 = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
          // If the query returns the same groupId twice, the later row replaces the earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
