package ixdavel.andriod.lanteza.core.data.vehicle;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;

/**
 * Room DAO over the VEHICLE and MAX_ODO tables. Each query maps cursor rows into entities by
 * column name, so every column named here must exist in the table schema.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
  private final RoomDatabase __db;

  // Converters
  private VehicleConverters __vehicleConverters;

  /**
   * One converter instance per DAO, shared by all reads. It turns REAL columns into BigDecimal
   * fields.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Turns the stored syncStatus text into a SyncStatus value.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Emits a List<VehicleEntity> holding at most two rows, and emits again whenever the VEHICLE
   * table changes. The list is empty when no row matches, never null.
   */
  @Override
  public Flow getFirstTwoVehicle() {
    // Rows with mAction equal to 3 are left out. LIMIT 2 caps the list, so callers can tell zero,
    // one or "more than one" vehicle apart without loading the whole table.
    final String _sql = "Select * from VEHICLE where mAction != 3 LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only VEHICLE is observed, so writes to other tables never re-run this query. The false flag
    // runs the callable outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VEHICLE"}, new Callable<List<VehicleEntity>>() {
      @Override
      public List<VehicleEntity> call() {
        // This runs on every emission of the flow, with the same statement each time, so the
        // statement must not be released inside call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once per run, before the loop. getColumnIndexOrThrow fails the
          // whole run if a column is renamed or missing, rather than silently reading the wrong
          // column.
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
          // The column is secondaryStatus, but it fills the isActive field. It is a separate
          // column from vehActive, which the next line reads.
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
          final int _cursorIndexOfVehicleActivatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
          final int _cursorIndexOfVehicleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
          final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfVehicleCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
          final int _cursorIndexOfIsCurrentActiveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized from the row count, which the LIMIT keeps at two or fewer.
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
            // A NULL column stays null here, so the document converter only ever sees real text.
            if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
            }
            // additionalDocuments is stored as one text value and expanded into a
            // List<DocumentVehicle>. A NULL column gives a null list, not an empty one.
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
            // Read as a boxed Double so that SQL NULL stays null instead of becoming 0.0.
            final Double _tmpFrontTyrePsi;
            if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
              _tmpFrontTyrePsi = null;
            } else {
              _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
            }
            // Converted to BigDecimal only when a value is present. A NULL tyre pressure stays
            // null in the entity.
            final BigDecimal _tmpFrontTyrePsi_1;
            if (_tmpFrontTyrePsi == null) {
              _tmpFrontTyrePsi_1 = null;
            } else {
              _tmpFrontTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpFrontTyrePsi);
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
            // No NULL check here. primaryMeter is read as if the column always holds a value.
            _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
            final String _tmpRearTyreInfo;
            if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
              _tmpRearTyreInfo = null;
            } else {
              _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
            }
            final Double _tmpRearTyrePsi;
            if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
              _tmpRearTyrePsi = null;
            } else {
              _tmpRearTyrePsi = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
            }
            final BigDecimal _tmpRearTyrePsi_1;
            if (_tmpRearTyrePsi == null) {
              _tmpRearTyrePsi_1 = null;
            } else {
              _tmpRearTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpRearTyrePsi);
            }
            // startingOdo follows the same nullable REAL to BigDecimal path as the tyre pressures.
            final Double _tmpStartingOdo;
            if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
              _tmpStartingOdo = null;
            } else {
              _tmpStartingOdo = _cursor.getDouble(_cursorIndexOfStartingOdo);
            }
            final BigDecimal _tmpStartingOdo_1;
            if (_tmpStartingOdo == null) {
              _tmpStartingOdo_1 = null;
            } else {
              _tmpStartingOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpStartingOdo);
            }
            // secondaryStatus and vehActive are read as primitive ints with no NULL check, so the
            // entity always gets a number for both.
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpVehicleActivatedStatus;
            _tmpVehicleActivatedStatus = _cursor.getInt(_cursorIndexOfVehicleActivatedStatus);
            final String _tmpVehicleImage;
            if (_cursor.isNull(_cursorIndexOfVehicleImage)) {
              _tmpVehicleImage = null;
            } else {
              _tmpVehicleImage = _cursor.getString(_cursorIndexOfVehicleImage);
            }
            final String _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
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
            // year is nullable. A missing year stays null rather than 0.
            final Integer _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            // purchasePrice has no NULL check and is always passed through the converter as a
            // primitive double.
            final double _tmpVehicleCost;
            _tmpVehicleCost = _cursor.getDouble(_cursorIndexOfVehicleCost);
            final BigDecimal _tmpVehicleCost_1;
            _tmpVehicleCost_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpVehicleCost);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final boolean _tmpIsCurrentActiveVehicle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentActiveVehicle);
            // Any nonzero value counts as true. For example, 1 gives true, 0 gives false, and 2
            // also gives true.
            _tmpIsCurrentActiveVehicle = _tmp_1 != 0;
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            // The stored text is handed to the converter as read. The row's syncStatus value must
            // be one that the converter accepts.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            // Arguments are positional and must follow the VehicleEntity constructor order
            // exactly. Swapping two String columns would compile but put data in the wrong fields.
            _item = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpIsActive,_tmpVehicleActivatedStatus,_tmpVehicleImage,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpVehicleYear,_tmpAction,_tmpVehicleCost_1,_tmpProviderType,_tmpIsCurrentActiveVehicle,_tmpSyncStatus);
            _result.add(_item);
          }
          // An empty table, or one where every row has mAction 3, yields an empty list.
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws. The statement stays
          // alive for the next emission.
          _cursor.close();
        }
      }

      // The query is shared by every run of the flow, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot read of a single active vehicle. Returns null when no row matches.
   */
  @Override
  public VehicleEntity getFirstActiveVehicle() {
    // Only rows with vehActive = 1 and mAction other than 3 qualify. lower(vehName) makes the pick
    // case-insensitive. Names "Bus", "apple" and "car" yield "apple"; plain byte ordering would
    // pick "Bus", because uppercase letters sort first.
    final String _sql = "Select * from VEHICLE where mAction != 3 and vehActive = 1 order by lower(vehName) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query. Room rejects it when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement has no bind arguments, so its SQL alone fixes the result.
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
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryStatus");
      final int _cursorIndexOfVehicleActivatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehActive");
      final int _cursorIndexOfVehicleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vehImg");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehType");
      final int _cursorIndexOfVinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vinNo");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfVehicleCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfIsCurrentActiveVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final VehicleEntity _result;
      // Only the first row is read; LIMIT 1 ensures there is at most one. No row leads to a null
      // result.
      if (_cursor.moveToFirst()) {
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
        final Double _tmpFrontTyrePsi;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmpFrontTyrePsi = null;
        } else {
          _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        final BigDecimal _tmpFrontTyrePsi_1;
        if (_tmpFrontTyrePsi == null) {
          _tmpFrontTyrePsi_1 = null;
        } else {
          // Same nullable REAL to BigDecimal conversion as the flow query. The Double is unboxed
          // only after the null check.
          _tmpFrontTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpFrontTyrePsi.doubleValue());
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
        final Double _tmpRearTyrePsi;
        if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
          _tmpRearTyrePsi = null;
        } else {
          _tmpRearTyrePsi = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
        }
        final BigDecimal _tmpRearTyrePsi_1;
        if (_tmpRearTyrePsi == null) {
          _tmpRearTyrePsi_1 = null;
        } else {
          _tmpRearTyrePsi_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpRearTyrePsi);
        }
        final Double _tmpStartingOdo;
        if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
          _tmpStartingOdo = null;
        } else {
          _tmpStartingOdo = _cursor.getDouble(_cursorIndexOfStartingOdo);
        }
        final BigDecimal _tmpStartingOdo_1;
        if (_tmpStartingOdo == null) {
          _tmpStartingOdo_1 = null;
        } else {
          _tmpStartingOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpStartingOdo);
        }
        // As in the flow query, these two ints are read with no NULL check.
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpVehicleActivatedStatus;
        _tmpVehicleActivatedStatus = _cursor.getInt(_cursorIndexOfVehicleActivatedStatus);
        final String _tmpVehicleImage;
        if (_cursor.isNull(_cursorIndexOfVehicleImage)) {
          _tmpVehicleImage = null;
        } else {
          _tmpVehicleImage = _cursor.getString(_cursorIndexOfVehicleImage);
        }
        final String _tmpVehicleType;
        if (_cursor.isNull(_cursorIndexOfVehicleType)) {
          _tmpVehicleType = null;
        } else {
          _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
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
        final Integer _tmpVehicleYear;
        if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
          _tmpVehicleYear = null;
        } else {
          _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
        }
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final double _tmpVehicleCost;
        _tmpVehicleCost = _cursor.getDouble(_cursorIndexOfVehicleCost);
        final BigDecimal _tmpVehicleCost_1;
        _tmpVehicleCost_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpVehicleCost);
        final int _tmpProviderType;
        _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpIsCurrentActiveVehicle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentActiveVehicle);
        _tmpIsCurrentActiveVehicle = _tmp_1 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
        // Same positional constructor order as the flow query. Both places must change together if
        // VehicleEntity gains or reorders a field.
        _result = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpIsActive,_tmpVehicleActivatedStatus,_tmpVehicleImage,_tmpVehicleType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpVehicleYear,_tmpAction,_tmpVehicleCost_1,_tmpProviderType,_tmpIsCurrentActiveVehicle,_tmpSyncStatus);
      } else {
        // No matching vehicle is reported as null, not as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to the
      // pool, even if a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the MAX_ODO row for one vehicle. Returns null when that vehId has no row.
   */
  @Override
  public VehicleMaxOdoEntity getFromMaxOdo(final String vehId) {
    final String _sql = "Select * from MAX_ODO where vehId = ?";
    // One bind slot. Bind indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // vehId fills the single placeholder. The SQL text never includes the value itself.
    _statement.bindString(_argIndex, vehId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfMaxOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOdo");
      final VehicleMaxOdoEntity _result;
      // Only the first row is used. If several rows share a vehId, the others are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final BigDecimal _tmpMaxOdo;
        final double _tmp;
        // maxOdo is read as a primitive double with no NULL check, so every returned entity
        // carries a BigDecimal maxOdo.
        _tmp = _cursor.getDouble(_cursorIndexOfMaxOdo);
        _tmpMaxOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        _result = new VehicleMaxOdoEntity(_tmpVehId,_tmpMaxOdo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released here, unlike the flow query, because this statement is used once and never
      // re-run.
      _cursor.close();
      _statement.release();
    }
  }

}
