package ixdavel.andriod.lanteza.core.data.vehicle;

import roomutil.DBUtil;
import roomutil.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef;

/**
 * Room-backed implementation of VehicleDAO. The two lookups by vehId block the calling thread.
 * Every other method returns through a Continuation and runs on Room's coroutine executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  private VehicleConverters __vehicleConverters;

  private final RoomDatabase __db;

  // One converter instance per DAO, shared by every call. Amounts cross the database boundary as
  // double, so digits beyond double precision are not kept.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Returns the vehicle together with its group, or null when no row matches. Rows whose mAction
  // is 3 are excluded here, while getVehForServer returns them too. Apart from that filter, the
  // mapping code of the two methods must stay identical.
  @Override
  public VehicleGroupRef getVeh(final String vehId) {
    final String _sql = "Select * from VEHICLE where vehId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // This is a blocking read, so it must not be called inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // The vehicle row and its group rows are read in one transaction, so the group lookup sees the
    // same database state as the cursor.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are resolved by name once, before any row is read, so the mapping below
        // does not depend on the table's column order.
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
        final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
        final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
        final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
        final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
        final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
        final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
        final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
        final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
        final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
        final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
        final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
        final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
        final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
        final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
        final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
        final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
        final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // First pass: collect the distinct non-null group ids of every returned row. ArrayMap keys
        // are unique, so two rows with the same groupId add only one entry.
        final ArrayMap<String, GroupEntity> _collectionGroups = new ArrayMap<String, GroupEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey != null) {
            _collectionGroups.put(_tmpKey, null);
          }
        }
        // Rewind after the first pass. The group fetch needs all keys before any vehicle is
        // mapped, and the mapping then walks the cursor again.
        _cursor.moveToPosition(-1);
        // Each vehicle's group is read from this map after this call. A key whose value is still
        // null leaves that vehicle with a null group.
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_collectionGroups);
        final VehicleGroupRef _result;
        // Only the first row is mapped. Any further rows add group keys above but never appear in
        // the result.
        if (_cursor.moveToFirst()) {
          final String _tmpVehId;
          // vehId, vehName and primaryMeter are read without a null check, unlike the other text
          // columns. orgId, the int columns and purchasePrice are read as primitives, and SQLite
          // returns 0 for NULL there.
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
          // A NULL column stays null and never reaches the document converter.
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
          // Decimal columns are read as double and then converted. A NULL column stays null rather
          // than becoming zero.
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          final BigDecimal _tmpFrontTyrePsi;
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
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          final BigDecimal _tmpRearTyrePsi;
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          final BigDecimal _tmpStartingOdo;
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
          // year is boxed, so a NULL column gives null instead of 0.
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
          // purchasePrice has no null check. A NULL column is read as 0.0 and converted like any
          // other value.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Any non-zero integer counts as true, for example 1 or 2; only 0 is false.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          final VehicleEntity _item;
          // The constructor takes 37 positional arguments, and their order must match
          // VehicleEntity exactly. Several neighbouring arguments share a type, so a swap would
          // still compile.
          _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          final GroupEntity _tmpGroup;
          final String _tmpKey_1;
          // groupId is read again here as the map key. A NULL groupId skips the lookup and leaves
          // the group null.
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey_1 != null) {
            _tmpGroup = _collectionGroups.get(_tmpKey_1);
          } else {
            _tmpGroup = null;
          }
          _result = new VehicleGroupRef(_item,_tmpGroup);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built. An exception
        // before this point makes endTransaction abort it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every path, including exceptions. The
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same mapping as getVeh, but without the mAction filter, so rows with mAction 3 are also
  // returned. Keep both mappings in step when VehicleEntity changes.
  @Override
  public VehicleGroupRef getVehForServer(final String vehId) {
    final String _sql = "Select * from VEHICLE where vehId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // This is a blocking read, so it must not be called inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    // Keeps the vehicle row and the group fetch on one consistent database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehName");
        final int _cursorIndexOfAdditionalDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocuments");
        final int _cursorIndexOfCargoValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cargoValue");
        final int _cursorIndexOfCustomSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "customSpecs");
        final int _cursorIndexOfFrontTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyreInfo");
        final int _cursorIndexOfFrontTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "frontTyrePsi");
        final int _cursorIndexOfFuelQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelQuality");
        final int _cursorIndexOfFuelTankCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTankCapacity");
        final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelType");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
        final int _cursorIndexOfLicenseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseNo");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfMaxPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPayload");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
        final int _cursorIndexOfOilCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "oilCapacity");
        final int _cursorIndexOfPrimaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryMeter");
        final int _cursorIndexOfRearTyreInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyreInfo");
        final int _cursorIndexOfRearTyrePsi = CursorUtil.getColumnIndexOrThrow(_cursor, "rearTyrePsi");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfSecondaryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
        final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
        final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
        final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
        final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
        final int _cursorIndexOfProviderType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
        final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // ArrayMap deduplicates group ids, and null ids are never added as keys.
        final ArrayMap<String, GroupEntity> _collectionGroups = new ArrayMap<String, GroupEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey != null) {
            _collectionGroups.put(_tmpKey, null);
          }
        }
        // Rewind so the cursor can be walked again after the group keys are collected.
        _cursor.moveToPosition(-1);
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_collectionGroups);
        final VehicleGroupRef _result;
        // Only the first row becomes the result; null when the vehId is not present at all.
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
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          final BigDecimal _tmpFrontTyrePsi;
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
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          final BigDecimal _tmpRearTyrePsi;
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          final BigDecimal _tmpStartingOdo;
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
          // A NULL purchasePrice is read as 0.0, exactly as in getVeh.
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          final VehicleEntity _item;
          _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          final GroupEntity _tmpGroup;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupId);
          }
          if (_tmpKey_1 != null) {
            _tmpGroup = _collectionGroups.get(_tmpKey_1);
          } else {
            _tmpGroup = null;
          }
          _result = new VehicleGroupRef(_item,_tmpGroup);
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

  // Finds the vehicle whose recorded maxOdo is the highest value not above the given reading. For
  // example, with rows at 1000, 5000 and 9000 and an input of 6000, the vehId of the 5000 row is
  // returned, and an input of 500 returns null. When several rows share that maxOdo, which one is
  // returned is not fixed.
  @Override
  public Object getVehicleForDetectedOdo(final BigDecimal maxOdo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from MAX_ODO where maxOdo <= ? order by maxOdo desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The reading is bound as a double, so the comparison uses double precision.
    _statement.bindDouble(_argIndex, __bigDecimalRoomTypeConverter.toDouble(maxOdo));
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the query is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement is acquired outside the Callable and released in its finally block, so
        // this Callable must run only once.
        final Cursor _cursor = DBUtil.query(accessDb(VehicleDAO_Impl.this), _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Null is returned both when no row matches and when the matched vehId is NULL, and
            // callers cannot tell these apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  // Exact match on licenseNo. With duplicate plates, limit 1 picks a single row with no guaranteed
  // order.
  @Override
  public Object getVehicleFromLicense(final String licenseNo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from VEHICLE where licenseNo = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, licenseNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement acquired above is released in this Callable's finally block, so the
        // Callable must run only once.
        final Cursor _cursor = DBUtil.query(accessDb(VehicleDAO_Impl.this), _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  // Matches plates while ignoring hyphens, slashes, spaces and letter case on both sides. For
  // example, "AB-12 CD" matches a stored "ab12/cd". Only those three characters are removed, so
  // dots or other separators must still match exactly.
  @Override
  public Object getVehicleFromLicenseNoSpecial(final String licenseNo,
      final Continuation<? super String> $completion) {
    // SQLite's built-in lower() folds only ASCII letters, so accented letters still compare
    // case-sensitively. Wrapping the column in functions also prevents an index on licenseNo from
    // being used, so every row is scanned.
    final String _sql = "Select vehId from VEHICLE where lower(replace(replace(replace(licenseNo, '-', ''), '/', ''), ' ', '')) = lower(replace(replace(replace(?, '-', ''), '/', ''), ' ', '')) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, licenseNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(accessDb(VehicleDAO_Impl.this), _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  // Exact match on vinNo. Returns null when no row matches; with duplicates, limit 1 picks one row
  // with no guaranteed order.
  @Override
  public Object getVehicleFromVIN(final String vinNo,
      final Continuation<? super String> $completion) {
    final String _sql = "Select vehId from VEHICLE where vinNo = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vinNo);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The statement acquired above is released in this Callable's finally block, so the
        // Callable must run only once.
        final Cursor _cursor = DBUtil.query(accessDb(VehicleDAO_Impl.this), _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  // Writes one vehicle inside a transaction. If the write throws, endTransaction rolls it back and
  // the exception reaches the caller.
  @Override
  public Object insert(final VehicleEntity data, final Continuation<? super Unit> $completion) {
    // true: Room runs this block on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        accessDb(VehicleDAO_Impl.this).beginTransaction();
        try {
          accessVehicleEntityAdapter(VehicleDAO_Impl.this).c(data);
          // Marked successful only after the write returns. Reaching endTransaction without this
          // line rolls the write back.
          accessDb(VehicleDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          accessDb(VehicleDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written in one transaction. If any element fails, none of them are kept. An
  // empty list commits a transaction that changes nothing.
  @Override
  public Object insertAll(final List<VehicleEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        accessDb(VehicleDAO_Impl.this).beginTransaction();
        try {
          accessVehicleEntityAdapter(VehicleDAO_Impl.this).b(data);
          // Reached only after every element is written; any earlier exception skips it and the
          // batch is rolled back.
          accessDb(VehicleDAO_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          accessDb(VehicleDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
