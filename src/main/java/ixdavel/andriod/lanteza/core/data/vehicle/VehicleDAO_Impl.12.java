package ixdavel.andriod.lanteza.core.data.vehicle;

import dbutil.CommonViewModel;
import dbutil.CursorUtil;
import dbutil.IssueViewModel;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDAO_Impl implements VehicleDAO {
  private VehicleConverters __vehicleConverters;

  // These turn REAL columns into BigDecimal and the syncStatus text into a SyncStatus. One
  // instance of each serves every row of every query.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

    @Override
    public List<VehicleEntity> getAllActive(int limit, int offset, String searchText, List<String> filteredVehicleIds) {
        StringBuilder stringBuilder = CommonViewModel.newStringBuilder();
        // Only rows with vehActive = 1 and an mAction other than 3 are returned.
        stringBuilder.append("Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||");
        stringBuilder.append("?");
        // COALESCE turns a NULL licenseNo into '' so this side of the OR gives true or false
        // rather than NULL. With an empty searchText the pattern is '%%', and every row passes the
        // search part.
        stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
        stringBuilder.append("?");
        // Rows must also have their vehId in filteredVehicleIds. With an empty list there is
        // nothing for vehId to match, so no rows come back. Each id adds one bound parameter, so a
        // very long list can exceed SQLite's limit on parameters.
        stringBuilder.append("||'%') and vehId in (");
        final int _inputSize = filteredVehicleIds.size();
        CommonViewModel.appendPlaceholders(stringBuilder, _inputSize);
        // Paging depends on this order. SQLite treats a negative LIMIT as no limit, while OFFSET
        // still skips that many rows.
        stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
        stringBuilder.append("?");
        stringBuilder.append(" OFFSET ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // One slot for each search marker, one for each vehicle id, then LIMIT and OFFSET. With
        // three ids that is 1 + 1 + 3 + 1 + 1 = 7. This count must equal the number of ? markers
        // in _sql, so any edit to the SQL text must also change it.
        final int _argCount = 1 + 1 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The same searchText fills both LIKE patterns, so one term can match either the name or
        // the licence number. A % or _ inside searchText acts as a LIKE wildcard. SQLite's LIKE
        // ignores case for ASCII letters by default.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        // Ids are bound in list order, starting at slot 3. A duplicate id only binds the same
        // value twice; IN still matches each row at most once, so it does not duplicate rows.
        for (String _item : filteredVehicleIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // Bind indices are 1-based and are worked out again from _inputSize rather than taken from
        // the loop, so LIMIT always follows the last id. With three ids, the ids sit at 3, 4 and
        // 5, LIMIT at 6 and OFFSET at 7.
        _argIndex = 1 + 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 1 + 1 + _inputSize + 1 + 1;
        _statement.bindLong(_argIndex, offset);
        // Room throws here if a suspending transaction is open, because this blocking query must
        // not run inside one.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = IssueViewModel.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop, so the mapping does not depend
            // on the column order that SELECT * returns.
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
            // Sized to the row count up front so the list does not grow while it is filled.
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleEntity _item_1;
                final String _tmpVehId;
                // vehId, orgId, vehName, primaryMeter and the int columns further down are read
                // without an isNull check. On an Android cursor a NULL in these columns comes back
                // as null from getString and as 0 from getInt, getLong and getDouble.
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                // The converter is only called for non-NULL text, so a NULL column gives a null
                // list rather than whatever the converter would make of null.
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
                // A boxed Double keeps NULL apart from a real 0.0, which getDouble alone would
                // return for NULL. The rear tyre pressure and the starting odometer below follow
                // the same pattern.
                final Double _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
                }
                if (_tmp_1 == null) {
                    _tmpFrontTyrePsi = null;
                } else {
                    // The value passes through a double, so the BigDecimal carries no more
                    // precision than the REAL stored in the column.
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
                // Boxed so that a NULL year stays null instead of becoming 0.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final double _tmp_4;
                // There is no isNull check here, so a NULL purchasePrice is read as 0.0 and passed
                // to fromDouble as zero.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                final BigDecimal _tmpPurchasePrice;
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any nonzero stored value counts as true, not only 1.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // Passed to the converter even when the column is NULL; in that case getString
                // returns null.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Arguments are positional and must follow the parameter order of the
                // VehicleEntity constructor exactly. Swapping two of the many String fields would
                // still compile and would put data in the wrong field.
                _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed on every path, including when a converter throws partway
            // through the rows.
            _cursor.close();
            _statement.b0();
        }
    }

    @Override
    public List<VehicleEntity> getAllActiveAndActiveOOS(int limit, int offset, String searchText, List<String> filteredVehicleIds) {
        StringBuilder stringBuilder = CommonViewModel.newStringBuilder();
        stringBuilder.append("Select * from VEHICLE where mAction != 3 and vehActive = 1 and (vehName LIKE '%'||");
        stringBuilder.append("?");
        stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
        stringBuilder.append("?");
        stringBuilder.append("||'%') and vehId in (");
        final int _inputSize = filteredVehicleIds.size();
        CommonViewModel.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") ORDER BY vehName ASC LIMIT ");
        stringBuilder.append("?");
        stringBuilder.append(" OFFSET ");
        stringBuilder.append("?");
        final String _sql = stringBuilder.toString();
        // Two search slots, then the ids, then LIMIT and OFFSET. The total must match the ?
        // markers in _sql.
        final int _argCount = 1 + 1 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Both LIKE patterns receive the same searchText.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        for (String _item : filteredVehicleIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // LIMIT follows the last id. With no ids it sits at slot 3 and OFFSET at slot 4.
        _argIndex = 1 + 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 1 + 1 + _inputSize + 1 + 1;
        _statement.bindLong(_argIndex, offset);
        // Room throws here if a suspending transaction is open on this thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = IssueViewModel.query(__db, _statement, false, null);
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
                final VehicleEntity _item_1;
                final String _tmpVehId;
                // Non-null columns are read directly; a NULL would come back as null or 0 rather
                // than failing.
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
                // NULL stays null here instead of collapsing to 0.0.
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
                final double _tmp_4;
                // A NULL purchasePrice reaches fromDouble as 0.0.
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
                // Argument order must match the VehicleEntity constructor.
                _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is never left open.
            _cursor.close();
            _statement.b0();
        }
    }
}
