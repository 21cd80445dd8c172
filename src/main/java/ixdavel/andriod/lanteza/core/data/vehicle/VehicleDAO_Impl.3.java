package ixdavel.andriod.lanteza.core.data.vehicle;

import dbutil.CursorUtil;
import dbutil.QueryUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;

// Room DAO implementation for vehicles; the queries here read active vehicles and map each cursor row to a VehicleEntity.
public final class VehicleDAO_Impl implements VehicleDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private VehicleConverters __vehicleConverters;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Returns one slice of vehicles whose vehActive is 1 and whose mAction is not 3, ordered by
   * vehName. It returns an empty list when no row matches or the offset runs past the last row.
   */
  @Override
  public List<VehicleEntity> getAllActive(final int limit, final int page) {
    // The WHERE clause keeps a row only when mAction is not 3 and vehActive equals exactly 1. A
    // NULL in either column fails its comparison under SQL rules, so those rows are left out too.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // The 2 is the number of bind arguments and must match the two placeholders. Indices bind from
    // 1: limit first, then offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // The second argument is bound as OFFSET, so it counts rows to skip, not pages. For example,
    // limit 20 with page 40 returns rows 41 to 60 of the vehName ordering. SQLite treats a
    // negative OFFSET as zero and a negative LIMIT as no upper bound. A LIMIT of 0 gives an empty
    // list.
    _statement.bindLong(_argIndex, page);
    // This check runs before the query is issued, so a blocking read is never started from inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The mapping therefore does
      // not depend on the column order that SELECT * returns, and every row reuses the same
      // indices.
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
      final int _cursorIndexOfSecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // getCount only sizes the list's initial capacity. The loop decides how many items are
      // actually added.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehId;
        // vehId, orgId and vehName are read without an isNull check. So are primaryMeter,
        // secondaryStatus, vehActive, mAction, providerType1, currentActiveVeh, purchasePrice and
        // syncStatus. The mapping treats all of them as always present.
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL column yields a null list rather than an empty one. toAdditionalDocument only
        // ever receives non-null text.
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
        // Reading into a boxed Double keeps a NULL column distinct from 0.0. fromDouble is called
        // only for a present value, so a missing pressure stays null instead of becoming zero.
        final Double _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        if (_tmp_1 == null) {
          _tmpFrontTyrePsi = null;
        } else {
          // The column is read as a double, so any decimal digits beyond double precision are
          // already gone before fromDouble sees the value.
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
          // A NULL starting odometer stays null in the entity rather than turning into zero,
          // following the same pattern as the tyre pressures.
          _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        if (_tmp_3 == null) {
          _tmpStartingOdo = null;
        } else {
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        }
        final int _tmpSecondaryStatus;
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecStatus);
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
        // An Integer rather than an int, so a missing year stays null instead of reading as 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final BigDecimal _tmpPurchasePrice;
        // purchasePrice goes through a primitive double with no isNull check. Unlike the pressures
        // and starting odometer, it has no null path, and fromDouble is always called.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero value counts as true, so 2 or -1 map to true just as 1 does.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // There is no isNull check here, so fromSyncStatusString receives whatever getString
        // returns for a NULL column and has to handle it.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // Arguments are positional and must follow the VehicleEntity constructor's parameter
        // order. Many neighbouring arguments are Strings, so swapping two of them still compiles
        // and puts a value into the wrong field.
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs after a normal return and after any exception from mapping or a converter. The
      // cursor is always closed, and the statement goes back to RoomSQLiteQuery's shared pool, so
      // it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one slice of vehicles under the same filter, ordering and offset rules as
   * getAllActive.
   */
  @Override
  public List<VehicleEntity> getAllActiveAndActiveOOS(final int limit, final int page) {
    // The SQL text, binding and row mapping are the same as in getAllActive, so for equal
    // arguments both methods return the same rows. The filter, ordering and paging rules described
    // there apply here.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 ORDER BY vehName ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // As in getAllActive, this value is a row offset, not a page number: limit 10 with page 30
    // skips the first 30 matching rows.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSecStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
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
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        if (_tmp == null) {
          _tmpAdditionalDocuments = null;
        } else {
          // Only non-null text reaches toAdditionalDocument. A NULL column leaves the list null
          // rather than empty.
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
          // The boxed Double keeps NULL apart from 0.0 before conversion, as in getAllActive.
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
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecStatus);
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
        // A primitive double with no null path, so fromDouble is always called for purchasePrice.
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero value maps to true.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // No isNull check, so the converter must cope with whatever getString yields for a NULL
        // column.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on failure alike. The statement returns to the shared pool and must
      // not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

}
