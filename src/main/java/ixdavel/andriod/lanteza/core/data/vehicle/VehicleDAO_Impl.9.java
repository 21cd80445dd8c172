package ixdavel.andriod.lanteza.core.data.vehicle;

import roomutil.CursorUtil;
import roomutil.DBUtil;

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

/**
 * Room DAO for the VEHICLE table. Every query filters out rows whose mAction is 3 and maps each
 * row to a VehicleEntity. The two read methods decode columns the same way, so a schema change
 * must be made in both mapping blocks.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
    /**
     * Not final and never read directly by the queries. Row mapping reaches it only through
     * __vehicleConverters(), so keep that accessor as the one entry point.
     */
    private VehicleConverters __vehicleConverters;

    /**
     * Stateless helpers shared by every row. One instance per DAO is enough, since no per-call
     * state is kept.
     */
    private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

    private final RoomDatabase __db;

    /**
     * Returns the first non-excluded row whose vinNo equals vehVIN, or null when none matches.
     * With no ORDER BY, the database picks which row comes first if several rows share a VIN.
     */
    @Override
    public VehicleEntity vehicleExistsWithVIN(final String vehVIN) {
        // The match is exact equality, not LIKE, so "ABC" will not find "ABC1". Rows with mAction
        // 3 count as absent here, just as in getAll.
        final String _sql = "Select * from VEHICLE where vinNo = ? and mAction != 3";
        // The argument count (1) must equal the number of ? placeholders. The statement comes from
        // a shared pool and has to be released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, vehVIN);
        // Blocking read. It fails fast if called from inside a suspending transaction, rather than
        // deadlocking on the connection.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name, so the order of columns returned by SELECT *
            // does not matter. Renaming a column means changing these strings.
            final int _cursorIndexOfVehId = CursorUtil.columnIndexOf(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.columnIndexOf(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.columnIndexOf(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.columnIndexOf(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.columnIndexOf(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.columnIndexOf(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.columnIndexOf(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.columnIndexOf(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.columnIndexOf(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.columnIndexOf(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.columnIndexOf(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.columnIndexOf(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.columnIndexOf(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.columnIndexOf(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.columnIndexOf(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.columnIndexOf(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.columnIndexOf(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.columnIndexOf(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.columnIndexOf(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.columnIndexOf(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.columnIndexOf(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.columnIndexOf(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.columnIndexOf(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.columnIndexOf(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.columnIndexOf(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.columnIndexOf(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.columnIndexOf(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.columnIndexOf(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.columnIndexOf(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.columnIndexOf(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.columnIndexOf(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.columnIndexOf(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.columnIndexOf(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.columnIndexOf(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.columnIndexOf(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.columnIndexOf(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.columnIndexOf(_cursor, "syncStatus");
            final VehicleEntity _result;
            // Only the first row is mapped. Any further rows with the same VIN are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpVehId;
                _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
                final long _tmpOrgId;
                _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                final String _tmpVehName;
                _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
                final List<DocumentVehicle> _tmpAdditionalDocuments;
                final String _tmp;
                // NULL is checked first so a missing document list stays null instead of being
                // passed to the converter. The converter only ever sees a non-null string.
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
                // PSI, odometer and price columns come back as SQLite REAL. Their precision is
                // already limited to a double before fromDouble builds the BigDecimal.
                final BigDecimal _tmpFrontTyrePsi;
                final Double _tmp_1;
                // A NULL column stays a null BigDecimal. Without this check getDouble would return
                // 0.0, and a missing pressure would look like a real zero.
                if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
                }
                if (_tmp_1 == null) {
                    _tmpFrontTyrePsi = null;
                } else {
                    _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1.doubleValue());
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
                // Read without a NULL check. The entity treats primaryMeter as always present.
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
                // These int columns are read without a NULL check, so a NULL would come back as 0,
                // never as null.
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
                // Year is the one Integer column that may be null. NULL is kept distinct from year
                // 0.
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
                // Unlike the PSI columns, purchasePrice has no NULL check. A NULL price reaches
                // fromDouble as 0.0.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Any non-zero stored value means true. For example, 0 gives false, while 1 or 2
                // gives true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                // The stored string is mapped back to a SyncStatus enum. What an unknown string
                // yields depends on StringToSyncStatusConverter.
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Arguments are positional and must follow VehicleEntity's constructor order
                // exactly. Swapping two String fields (say height and length) would still compile
                // but put the values in the wrong fields.
                _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            } else {
                // No matching row yields null, not an exception. Callers must null-check.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Once released, the pooled
            // statement may be reused by another query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of rows ordered by vehName, filtered by search, and excluding mAction 3. An
     * empty result gives an empty list, never null.
     */
    @Override
    public List<VehicleEntity> getAll(final int limit, final int offset, final String search) {
        // search matches as a substring of vehName or licenseNo, case-insensitive for ASCII.
        // COALESCE turns a NULL licenseNo into '', so an empty search still matches every row with
        // a non-null vehName. Characters % and _ in search act as LIKE wildcards. Example: "ab"
        // matches "Cab 1" and a licenseNo of "XAB-12".
        final String _sql = "Select * from VEHICLE where mAction != 3 and (vehName LIKE '%'||?||'%' OR COALESCE(licenseNo, '') LIKE '%'||?||'%') ORDER BY vehName ASC LIMIT ? OFFSET ?";
        // Four placeholders: search twice, then limit, then offset. The count passed here must
        // match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The same search text is bound to both LIKE placeholders, so a row qualifies if either
        // field contains it.
        _statement.bindString(_argIndex, search);
        _argIndex = 2;
        _statement.bindString(_argIndex, search);
        _argIndex = 3;
        // Example: limit 20 with offset 40 returns rows 41 to 60 in vehName order. In SQLite a
        // negative limit means no limit.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 4;
        _statement.bindLong(_argIndex, offset);
        // Same blocking-read rule as vehicleExistsWithVIN. It must not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVehId = CursorUtil.columnIndexOf(_cursor, "vehId");
            final int _cursorIndexOfOrgId = CursorUtil.columnIndexOf(_cursor, "orgId");
            final int _cursorIndexOfVehName = CursorUtil.columnIndexOf(_cursor, "vehName");
            final int _cursorIndexOfAdditionalDocuments = CursorUtil.columnIndexOf(_cursor, "additionalDocuments");
            final int _cursorIndexOfCargoValue = CursorUtil.columnIndexOf(_cursor, "cargoValue");
            final int _cursorIndexOfCustomSpecs = CursorUtil.columnIndexOf(_cursor, "customSpecs");
            final int _cursorIndexOfFrontTyreInfo = CursorUtil.columnIndexOf(_cursor, "frontTyreInfo");
            final int _cursorIndexOfFrontTyrePsi = CursorUtil.columnIndexOf(_cursor, "frontTyrePsi");
            final int _cursorIndexOfFuelQuality = CursorUtil.columnIndexOf(_cursor, "fuelQuality");
            final int _cursorIndexOfFuelTankCapacity = CursorUtil.columnIndexOf(_cursor, "fuelTankCapacity");
            final int _cursorIndexOfFuelType = CursorUtil.columnIndexOf(_cursor, "fuelType");
            final int _cursorIndexOfGroupId = CursorUtil.columnIndexOf(_cursor, "groupId");
            final int _cursorIndexOfHeight = CursorUtil.columnIndexOf(_cursor, "height");
            final int _cursorIndexOfLength = CursorUtil.columnIndexOf(_cursor, "length");
            final int _cursorIndexOfLicenseNo = CursorUtil.columnIndexOf(_cursor, "licenseNo");
            final int _cursorIndexOfMake = CursorUtil.columnIndexOf(_cursor, "make");
            final int _cursorIndexOfMaxPayload = CursorUtil.columnIndexOf(_cursor, "maxPayload");
            final int _cursorIndexOfModel = CursorUtil.columnIndexOf(_cursor, "model");
            final int _cursorIndexOfOil = CursorUtil.columnIndexOf(_cursor, "oil");
            final int _cursorIndexOfOilCapacity = CursorUtil.columnIndexOf(_cursor, "oilCapacity");
            final int _cursorIndexOfPrimaryMeter = CursorUtil.columnIndexOf(_cursor, "primaryMeter");
            final int _cursorIndexOfRearTyreInfo = CursorUtil.columnIndexOf(_cursor, "rearTyreInfo");
            final int _cursorIndexOfRearTyrePsi = CursorUtil.columnIndexOf(_cursor, "rearTyrePsi");
            final int _cursorIndexOfStartingOdo = CursorUtil.columnIndexOf(_cursor, "startingOdo");
            final int _cursorIndexOfSecondaryStatus = CursorUtil.columnIndexOf(_cursor, "secondaryStatus");
            final int _cursorIndexOfVehActive = CursorUtil.columnIndexOf(_cursor, "vehActive");
            final int _cursorIndexOfVehImg = CursorUtil.columnIndexOf(_cursor, "vehImg");
            final int _cursorIndexOfVehType = CursorUtil.columnIndexOf(_cursor, "vehType");
            final int _cursorIndexOfVinNo = CursorUtil.columnIndexOf(_cursor, "vinNo");
            final int _cursorIndexOfWeight = CursorUtil.columnIndexOf(_cursor, "weight");
            final int _cursorIndexOfWidth = CursorUtil.columnIndexOf(_cursor, "width");
            final int _cursorIndexOfYear = CursorUtil.columnIndexOf(_cursor, "year");
            final int _cursorIndexOfMAction = CursorUtil.columnIndexOf(_cursor, "mAction");
            final int _cursorIndexOfPurchasePrice = CursorUtil.columnIndexOf(_cursor, "purchasePrice");
            final int _cursorIndexOfProviderType1 = CursorUtil.columnIndexOf(_cursor, "providerType1");
            final int _cursorIndexOfCurrentActiveVeh = CursorUtil.columnIndexOf(_cursor, "currentActiveVeh");
            final int _cursorIndexOfSyncStatus = CursorUtil.columnIndexOf(_cursor, "syncStatus");
            // The list is presized to the row count, so no resizing happens while it fills.
            final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext reaches every row, including
            // the first. Each row is decoded exactly as in vehicleExistsWithVIN.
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
                // As in vehicleExistsWithVIN, a NULL purchasePrice becomes 0.0 here, not null.
                _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
                final int _tmpProviderType1;
                _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
                final boolean _tmpCurrentActiveVeh;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
                // Same rule as above: any non-zero stored value is true.
                _tmpCurrentActiveVeh = _tmp_5 != 0;
                final SyncStatus _tmpSyncStatus;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
                // Keep this argument order identical to the constructor and to the single-row
                // mapping above.
                _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close the cursor, then return the statement to the pool. This runs even if mapping
            // throws partway through the page.
            _cursor.close();
            _statement.release();
        }
    }

}
