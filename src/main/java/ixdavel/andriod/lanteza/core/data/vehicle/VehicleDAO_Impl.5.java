package ixdavel.andriod.lanteza.core.data.vehicle;

import M2.a_2;
import M2.b_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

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
 * Reads VEHICLE rows and maps each column into a VehicleEntity. The BigDecimal and SyncStatus
 * converters are created once per instance and reused for every row and every query.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
    private VehicleConverters __vehicleConverters;
    private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();
    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();
    private final RoomDatabase __db;

    @Override
    public List<VehicleEntity> getAllVehiclesForTrial() {
        // Rows with vehActive 2 or mAction 3 are excluded and the rest are sorted by vehName.
        // OFFSET 5 skips the first five rows in that order, and LIMIT 5000 caps the result. With 8
        // matching rows, rows 6 to 8 come back as 3 items. With 5 or fewer matching rows the list
        // is empty.
        final String _sql = "Select * from VEHICLE where vehActive != 2 and mAction != 3 order by vehName ASC LIMIT 5000 offset 5";
        // There are no bind placeholders, so the argument count is 0. The statement comes from a
        // shared pool and must be released in the finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This check runs before the query, so the blocking read is not issued from inside a
        // suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b_2.e(__db, _statement, false, null);
        try {
            // Each column index is taken once, before the row loop, and reused for every row. The
            // mapping below depends only on these indexes, not on the column order of SELECT *.
            final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
            final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
            final int _cursorIndexOfVehName = a_2.e(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocument = a_2.e(_cursor, "additionalDocuments");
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
            // The list is presized to the row count. An empty cursor gives an empty list, never
            // null.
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
                // A SQL NULL becomes a null document list. The converter only ever receives
                // non-null text.
                if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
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
                // The value is held as a boxed Double so that a NULL column stays null. The isNull
                // check comes before getDouble, so NULL yields a null BigDecimal rather than a
                // converted number.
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
                // Unlike the optional text columns, this has no isNull check, so the column is
                // treated as required.
                _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
                final String _tmpRearTyreInfo;
                if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
                    _tmpRearTyreInfo = null;
                } else {
                    _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
                }
                // This follows the same NULL-to-null rule as frontTyrePsi.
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
                // The starting odometer is optional: a NULL column gives a null BigDecimal, and
                // only non-null doubles reach the converter.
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
                // secondaryStatus and vehActive are read as primitive ints with no null check, so
                // the entity always receives a number for them.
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
                // The value is boxed as Integer so that a missing year stays null instead of
                // becoming a number.
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                final int _tmpMAction;
                _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                final BigDecimal _tmpPurchasePrice;
                // purchasePrice is a primitive double with no null check, so fromDouble is always
                // called for this column.
                final double _tmp_4;
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // SQLite has no boolean type, so any nonzero integer counts as true. For example,
                // 1 gives true, 0 gives false and 2 also gives true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // syncStatus is stored as text and turned into the enum by the converter. There is
                // no isNull check, so the converter receives whatever getString returns.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // The arguments are positional and must follow the VehicleEntity constructor's
                // parameter order. Most of them are Strings, so swapping two of them still
                // compiles and silently stores values in the wrong fields.
                _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VehicleEntity getCurrentActiveVehicle() {
        // Only rows with vehActive 1 and currentActiveVeh 1, excluding mAction 3, qualify. There
        // is no ORDER BY or LIMIT, so if several rows match, only the first row the cursor yields
        // is mapped and the rest are ignored. Without ORDER BY, SQLite does not fix which row that
        // is.
        final String _sql = "Select * from VEHICLE where vehActive = 1 and currentActiveVeh = 1 and mAction != 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b_2.e(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
            final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
            final int _cursorIndexOfVehName = a_2.e(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocument = a_2.e(_cursor, "additionalDocuments");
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
            final VehicleEntity _result;
            // Only the first row is read. When no row matches, moveToFirst is false and the method
            // returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                // Column handling here matches the list query: optional columns are checked with
                // isNull first, and the documents converter sees only non-null text.
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdditionalDocument)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdditionalDocument);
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
                // Same NULL-to-null rule as in the list query, so a missing PSI gives a null
                // BigDecimal.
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
                // This has no null check, the same as in the list query; primaryMeter is treated
                // as required.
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
                // There is no null check, so fromDouble always runs for purchasePrice.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any nonzero stored value maps to true. The query has already required 1 here, so
                // a returned entity always carries true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // The argument order must match the VehicleEntity constructor exactly, as in the
                // list query. Swapped String arguments compile without error.
                _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
