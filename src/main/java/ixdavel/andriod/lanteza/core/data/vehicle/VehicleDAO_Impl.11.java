package ixdavel.andriod.lanteza.core.data.vehicle;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
 * Reads VEHICLE rows into VehicleEntity objects for VehicleDAO. It turns nullable columns into
 * nulls and converts stored numbers and strings back into BigDecimal, document lists and
 * SyncStatus.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  // One converter instance is shared across every row and every call. It turns stored doubles into
  // BigDecimal.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Shared across calls. It maps the stored syncStatus text to SyncStatus.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  private VehicleConverters __vehicleConverters;

  // Returns one page of vehicles that are not excluded by mAction, match the search and fall in at
  // least one requested status slice. Results are sorted by vehName and cut by limit and offset.
  @Override
  public List<VehicleEntity> getAllByStatus(final int limit, final int offset, final String search,
      final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // The same search text is bound twice, once for vehName and once for licenseNo. A row matches
    // if either one contains it. It is a LIKE pattern, so % and _ typed into the search act as
    // wildcards, and SQLite compares ASCII letters without regard to case.
    _stringBuilder.append("        where mAction != 3 AND (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') AND (");
    _stringBuilder.append("\n");
    // Each status code picks one slice of the table. 0 is vehActive = 1 with secondaryStatus = 0,
    // 1 is vehActive = 0, and 2 is vehActive = 1 with secondaryStatus = 1. A row is kept when any
    // requested slice matches it, and codes other than 0, 1 and 2 match nothing.
    _stringBuilder.append("            (0 IN (");
    final int _inputSize = statuses.size();
    // With an empty status list this writes "IN ()". SQLite treats that as false, so every branch
    // fails and no rows are returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (1 IN (");
    final int _inputSize_1 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND vehActive = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (2 IN (");
    final int _inputSize_2 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    // Paging depends on this ordering. Rows that share a vehName have no fixed order among
    // themselves, so such ties may move between pages.
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The status list fills three IN clauses, so it is bound three times. With statuses [0, 2]
    // this gives 2 + 2 + 2 + 2 + 2 = 10 arguments: search at 1 and 2, the three status copies at
    // 3–4, 5–6 and 7–8, limit at 9 and offset at 10.
    final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    for (Integer _item : statuses) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // Each status copy starts 2 + n * k, where k is the copy already bound. Placeholder positions
    // must follow the order they appear in the SQL text, so reordering the clauses means changing
    // these offsets too.
    _argIndex = 3 + _inputSize;
    for (Integer _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1.intValue());
      _argIndex++;
    }
    _argIndex = 3 + _inputSize + _inputSize;
    for (Integer _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2.intValue());
      _argIndex++;
    }
    // Limit and offset come after all three status copies. For n statuses they land at 3 + 3n and
    // 4 + 3n.
    _argIndex = 3 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + _inputSize + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    // Room does not allow this blocking query while a suspending transaction is active on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and the null gives no cancellation signal.
    // The query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that reads the cursor sits inside this try so the finally block always runs.
    try {
      // Throws if the SELECT * result lacks a column the entity needs. A table without one of
      // these columns fails here before any row is read.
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
      // getCount is only used to size the list. The loop still stops when moveToNext reports no
      // more rows.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpVehId;
        // vehId, orgId, vehName, primaryMeter and the int columns below are read with no isNull
        // check. The entity takes them as non-null values.
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final String _tmp;
        // Nullable columns are checked with isNull first, because getString and getDouble cannot
        // tell a NULL apart from a value.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        // The converter only ever sees a non-null string. A NULL column stays a null list rather
        // than an empty one.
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
        // PSI and odometer values are stored as REAL. They pass through a double before becoming
        // BigDecimal, so they keep only double precision, and 0.1 arrives as the nearest double to
        // 0.1.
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
        // year is the only nullable integer. It is boxed so that a missing year stays null instead
        // of becoming 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        // purchasePrice has no null check. It is read as a primitive double and always converted
        // to a BigDecimal.
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final BigDecimal _tmpPurchasePrice;
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // Any non-zero stored value counts as true, not only 1.
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        // syncStatus is stored as text. The converter maps that text back to a SyncStatus.
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // The arguments are positional and must follow VehicleEntity's constructor order exactly.
        // Several neighbouring String parameters would accept a swap without any type error.
        _result.add(new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of vehicles that are not excluded by mAction, match the search and have a
  // vehId in ids. Results are sorted by vehName and cut by limit and offset.
  @Override
  public List<VehicleEntity> getAll(final int limit, final int offset, final String search,
      final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows whose mAction is 3 are never returned. The search and id filter apply to the remaining
    // rows, and those filters are combined with AND.
    _stringBuilder.append("Select * from VEHICLE where mAction != 3 and (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') and vehId in (");
    // Each id takes its own bound parameter, and SQLite caps the number of parameters per
    // statement. A very large ids list can therefore fail to prepare.
    final int _inputSize = ids.size();
    // An empty ids list writes "IN ()", which SQLite treats as false, so the call returns no rows.
    // Repeated ids are harmless because IN only tests membership.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two search bindings, one per id, then limit and offset. With three ids this is 2 + 3 + 2 = 7
    // arguments, with limit at 6 and offset at 7.
    final int _argCount = 2 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final String _tmp;
        // The row reading here matches getAllByStatus field for field. A change to the entity has
        // to be made in both methods.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        final List<DocumentVehicle> _tmpAdditionalDocuments;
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
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        final BigDecimal _tmpPurchasePrice;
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
        // The arguments are positional and must follow VehicleEntity's constructor order exactly.
        // Several neighbouring String parameters would accept a swap without any type error.
        _result.add(new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
