package ixdavel.andriod.lanteza.core.data.vehicle;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;

/**
 * Room DAO implementation that maps rows of the VEHICLE table onto VehicleEntity. Each query
 * method reads every column by name, so the column order produced by SELECT * does not matter.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
  private VehicleConverters __vehicleConverters;

  /**
   * One converter instance serves every row. The BigDecimal columns reach it as double, so their
   * precision is limited to what a double can hold.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();
  
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Every query runs against this database, and each method asserts the transaction state on it
   * before querying.
   */
  private final RoomDatabase __db;

  /**
   * Returns one page of vehicles whose mAction is not 3 and whose vehActive is 1, matched against
   * searchedText and sorted by vehName.
   */
  @Override
  public List<VehicleEntity> getAllActive(int limit, int offset, String searchedText) {
    // searchedText is matched as a substring on both vehName and licenseNo, so it appears twice
    // among the placeholders. SQLite LIKE ignores case only for ASCII letters. A '%' or '_' inside
    // searchedText acts as a wildcard. An empty searchedText gives the pattern '%%', which matches
    // every non-null value. COALESCE turns a NULL licenseNo into '' so that its side of the OR is
    // false rather than NULL. ORDER BY is applied before LIMIT and OFFSET; with limit 20 and
    // offset 40 the page holds sorted rows 41 to 60.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // The argument count of 4 must equal the number of '?' placeholders in _sql. Adding a filter
    // means raising it and renumbering the binds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the placeholders from left to right. Indexes 1 and 2 take
    // the text and 3 and 4 take the paging values.
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 3;
    // limit and offset are widened from int to long for binding. A negative LIMIT in SQLite means
    // no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Throws if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, rather than once per row.
      final int _cursorIndexOfVehicleId = M2.a_2.e(_cursor, "vehId");
      final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehicleName = M2.a_2.e(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocument = M2.a_2.e(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = M2.a_2.e(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = M2.a_2.e(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = M2.a_2.e(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = M2.a_2.e(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = M2.a_2.e(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = M2.a_2.e(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = M2.a_2.e(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = M2.a_2.e(_cursor, "groupId");
      final int _cursorIndexOfHeight = M2.a_2.e(_cursor, "height");
      final int _cursorIndexOfLength = M2.a_2.e(_cursor, "length");
      final int _cursorIndexOfLicenseNo = M2.a_2.e(_cursor, "licenseNo");
      final int _cursorIndexOfMake = M2.a_2.e(_cursor, "make");
      final int _cursorIndexOfMaxPayload = M2.a_2.e(_cursor, "maxPayload");
      final int _cursorIndexOfModel = M2.a_2.e(_cursor, "model");
      final int _cursorIndexOfOil = M2.a_2.e(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = M2.a_2.e(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = M2.a_2.e(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = M2.a_2.e(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = M2.a_2.e(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = M2.a_2.e(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = M2.a_2.e(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = M2.a_2.e(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = M2.a_2.e(_cursor, "vehImg");
      final int _cursorIndexOfVehType = M2.a_2.e(_cursor, "vehType");
      final int _cursorIndexOfVinNo = M2.a_2.e(_cursor, "vinNo");
      final int _cursorIndexOfWeight = M2.a_2.e(_cursor, "weight");
      final int _cursorIndexOfWidth = M2.a_2.e(_cursor, "width");
      final int _cursorIndexOfYear = M2.a_2.e(_cursor, "year");
      final int _cursorIndexOfAction = M2.a_2.e(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = M2.a_2.e(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = M2.a_2.e(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = M2.a_2.e(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
      // The list is presized to the row count, so it does not grow while rows are added.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehicleId;
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        final List<DocumentVehicle> _tmpAdditionalDocument;
        final String _tmp;
        // Nullable columns are tested with isNull first. Otherwise getDouble and getInt would
        // return 0 for NULL, and a missing value could not be told apart from zero.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
        }
        // A NULL additionalDocuments column stays null and never reaches the converter. Only
        // non-null text is parsed into a list.
        if (_tmp == null) {
          _tmpAdditionalDocument = null;
        } else {
          _tmpAdditionalDocument = __vehicleConverters().toAdditionalDocument(_tmp);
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
        // The boxed Double keeps NULL distinct from 0.0 until it is converted into a BigDecimal.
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
        // primaryMeter, vehId and vehName are read without an isNull check. getString itself
        // returns null for a NULL cell.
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
        // secondaryStatus, vehActive, mAction and providerType1 are read as plain ints, so a NULL
        // in any of them becomes 0.
        final int _tmpSecondaryStatus;
        _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecondaryStatus);
        final int _tmpVehicleActive;
        _tmpVehicleActive = _cursor.getInt(_cursorIndexOfVehActive);
        final String _tmpVehicleImgUrl;
        if (_cursor.isNull(_cursorIndexOfVehImg)) {
          _tmpVehicleImgUrl = null;
        } else {
          _tmpVehicleImgUrl = _cursor.getString(_cursorIndexOfVehImg);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehType);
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
        // year is boxed so that a NULL year stays null instead of becoming 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final BigDecimal _tmpPurchasePrice;
        // purchasePrice has no isNull check. A NULL here reads as 0.0 and reaches the converter as
        // zero.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType_1;
        _tmpProviderType_1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // The boolean is stored as an integer. Any nonzero value counts as true, so 1 and 2 both
        // map to true.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // syncStatus is passed to the converter without a null check, so the converter receives
        // whatever text the column holds.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // Arguments are positional and must follow the VehicleEntity constructor order exactly.
        // Most of them are Strings, so swapping two of them still compiles but silently puts
        // values in the wrong fields.
        _item = new VehicleEntity(_tmpVehicleId,_tmpOrgId,_tmpVehicleName,_tmpAdditionalDocument,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehicleActive,_tmpVehicleImgUrl,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpAction,_tmpPurchasePrice,_tmpProviderType_1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in the finally block, so both happen even
      // when mapping a row throws.
      _cursor.close();
      // Releasing returns the statement to Room's shared pool. It must not be used after this
      // call.
      _statement.release();
    }
  }

  /**
   * Runs the same SQL, bindings and row mapping as getAllActive. For identical arguments both
   * methods return identical pages.
   */
  @Override
  public List<VehicleEntity> getAllActiveAndActiveOOS(int limit, int offset,
      String searchedText) {
    // The filters are identical to getAllActive: mAction != 3, vehActive = 1, and a substring
    // match on vehName or licenseNo. Any change here does not carry over to the other method.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
    // Four placeholders: searchedText twice, then limit, then offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchedText);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Must run outside any suspending transaction, the same as getAllActive.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so a schema change that renames a column has to be
      // matched here.
      final int _cursorIndexOfVehicleId = M2.a_2.e(_cursor, "vehId");
      final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehicleName = M2.a_2.e(_cursor, "vehName");
      final int _cursorIndexOfAdditionalDocument = M2.a_2.e(_cursor, "additionalDocuments");
      final int _cursorIndexOfCargoValue = M2.a_2.e(_cursor, "cargoValue");
      final int _cursorIndexOfCustomSpecs = M2.a_2.e(_cursor, "customSpecs");
      final int _cursorIndexOfFrontTyreInfo = M2.a_2.e(_cursor, "frontTyreInfo");
      final int _cursorIndexOfFrontTyrePsi = M2.a_2.e(_cursor, "frontTyrePsi");
      final int _cursorIndexOfFuelQuality = M2.a_2.e(_cursor, "fuelQuality");
      final int _cursorIndexOfFuelTankCapacity = M2.a_2.e(_cursor, "fuelTankCapacity");
      final int _cursorIndexOfFuelType = M2.a_2.e(_cursor, "fuelType");
      final int _cursorIndexOfGroupId = M2.a_2.e(_cursor, "groupId");
      final int _cursorIndexOfHeight = M2.a_2.e(_cursor, "height");
      final int _cursorIndexOfLength = M2.a_2.e(_cursor, "length");
      final int _cursorIndexOfLicenseNo = M2.a_2.e(_cursor, "licenseNo");
      final int _cursorIndexOfMake = M2.a_2.e(_cursor, "make");
      final int _cursorIndexOfMaxPayload = M2.a_2.e(_cursor, "maxPayload");
      final int _cursorIndexOfModel = M2.a_2.e(_cursor, "model");
      final int _cursorIndexOfOil = M2.a_2.e(_cursor, "oil");
      final int _cursorIndexOfOilCapacity = M2.a_2.e(_cursor, "oilCapacity");
      final int _cursorIndexOfPrimaryMeter = M2.a_2.e(_cursor, "primaryMeter");
      final int _cursorIndexOfRearTyreInfo = M2.a_2.e(_cursor, "rearTyreInfo");
      final int _cursorIndexOfRearTyrePsi = M2.a_2.e(_cursor, "rearTyrePsi");
      final int _cursorIndexOfStartingOdo = M2.a_2.e(_cursor, "startingOdo");
      final int _cursorIndexOfSecondaryStatus = M2.a_2.e(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehActive = M2.a_2.e(_cursor, "vehActive");
      final int _cursorIndexOfVehImg = M2.a_2.e(_cursor, "vehImg");
      final int _cursorIndexOfVehType = M2.a_2.e(_cursor, "vehType");
      final int _cursorIndexOfVinNo = M2.a_2.e(_cursor, "vinNo");
      final int _cursorIndexOfWeight = M2.a_2.e(_cursor, "weight");
      final int _cursorIndexOfWidth = M2.a_2.e(_cursor, "width");
      final int _cursorIndexOfYear = M2.a_2.e(_cursor, "year");
      final int _cursorIndexOfAction = M2.a_2.e(_cursor, "mAction");
      final int _cursorIndexOfPurchasePrice = M2.a_2.e(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType1 = M2.a_2.e(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = M2.a_2.e(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
      // The capacity equals the number of rows on this page, which is at most limit.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item;
        final String _tmpVehicleId;
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        final List<DocumentVehicle> _tmpAdditionalDocument;
        final String _tmp;
        // additionalDocuments is parsed only when the column is non-null. A NULL stays null rather
        // than becoming an empty list.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
        }
        if (_tmp == null) {
          _tmpAdditionalDocument = null;
        } else {
          _tmpAdditionalDocument = __vehicleConverters().toAdditionalDocument(_tmp);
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
        // As with the other BigDecimal columns, a NULL stays null and only real values go through
        // the double-based converter.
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
        // primaryMeter is read without an isNull check, so a NULL reaches the entity as null.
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
        final int _tmpVehicleActive;
        _tmpVehicleActive = _cursor.getInt(_cursorIndexOfVehActive);
        final String _tmpVehicleImgUrl;
        if (_cursor.isNull(_cursorIndexOfVehImg)) {
          _tmpVehicleImgUrl = null;
        } else {
          _tmpVehicleImgUrl = _cursor.getString(_cursorIndexOfVehImg);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehType);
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
        // A NULL year yields null, not 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        // A NULL purchasePrice becomes 0.0 before conversion.
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType_1;
        _tmpProviderType_1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // Only 0 maps to false.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // The argument order must match the VehicleEntity constructor and the getAllActive
        // mapping.
        _item = new VehicleEntity(_tmpVehicleId,_tmpOrgId,_tmpVehicleName,_tmpAdditionalDocument,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehicleActive,_tmpVehicleImgUrl,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpAction,_tmpPurchasePrice,_tmpProviderType_1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the statement pool intact even when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }
}
