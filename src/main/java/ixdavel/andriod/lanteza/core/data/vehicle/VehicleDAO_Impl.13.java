package ixdavel.andriod.lanteza.core.data.vehicle;

import dbutil.CursorUtil;
import dbutil.DbHelper;
import dbutil.SqlBuilder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;

/**
 * Reads rows of the VEHICLE table into VehicleEntity objects. Every cursor and pooled statement
 * opened here is closed or released in a finally block.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
  private VehicleConverters __vehicleConverters;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  /**
   * Returns one page of vehicles, ordered by name, whose name or license number contains
   * searchText, whose vehId is in ids, and whose state matches any code in statuses. Rows with
   * mAction 3 are always left out. Runs synchronously on the calling thread.
   */
  @Override
  public List<VehicleEntity> getAllByStatus(final int limit, final int offset, final String searchText,
      final List<String> ids, final List<Integer> statuses) {
    final StringBuilder _stringBuilder = SqlBuilder.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // searchText goes into LIKE with the % wildcards added on both sides. SQLite's LIKE ignores
    // case for ASCII letters, and any % or _ in searchText also acts as a wildcard. COALESCE makes
    // a null licenseNo compare as an empty string instead of NULL.
    _stringBuilder.append("        where mAction != 3 AND (vehName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' OR COALESCE(licenseNo, '') LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%') AND vehId in (");
    // The number of placeholders has to match the list length, so the SQL text depends on the
    // sizes of ids and statuses.
    final int _inputSize = ids.size();
    SqlBuilder.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (");
    _stringBuilder.append("\n");
    // Status codes are combined with OR. Code 0 selects active rows with secondaryStatus 0, code 1
    // selects inactive rows, and code 2 selects active rows with secondaryStatus 1. For example,
    // [0, 2] returns every active vehicle.
    _stringBuilder.append("            (0 IN (");
    final int _inputSize_1 = statuses.size();
    SqlBuilder.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (1 IN (");
    final int _inputSize_2 = statuses.size();
    SqlBuilder.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND vehActive = 0) OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (2 IN (");
    final int _inputSize_3 = statuses.size();
    SqlBuilder.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") AND vehActive = 1 AND secondaryStatus = 1)");
    _stringBuilder.append("\n");
    _stringBuilder.append("        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The 4 counts the two search bindings plus limit and offset. With 2 ids and 3 statuses this
    // is 4 + 2 + 3 + 3 + 3 = 15.
    final int _argCount = 4 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // searchText is bound twice because the name test and the license test each have their own
    // placeholder.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchText);
    _argIndex = 3;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The status list is bound once for each of the three status groups.
    _argIndex = 3 + _inputSize;
    for (int _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // Each start index skips everything bound before it. With 2 ids and 3 statuses, the ids take 3
    // to 4 and the three status groups take 5 to 7, 8 to 10 and 11 to 13.
    _argIndex = 3 + _inputSize + _inputSize_1;
    for (int _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : statuses) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // limit and offset go last, in the order the SQL uses them. In the example above they are 14
    // and 15.
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + 1;
    _statement.bindLong(_argIndex, offset);
    // This query blocks, so it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbHelper.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws here
      // rather than giving wrong data later.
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
      // The providerType field is read from the column named providerType1.
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType1");
      final int _cursorIndexOfCurrentActiveVeh = CursorUtil.getColumnIndexOrThrow(_cursor, "currentActiveVeh");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The list capacity is taken from the cursor's row count.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_4;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // Nullable columns are checked with isNull first, because getInt and getDouble return 0
        // for SQL NULL. A null would otherwise turn into a zero value.
        if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
        }
        if (_tmp == null) {
          _tmpAdditionalDocuments = null;
        } else {
          // additionalDocuments is stored as a single string and turned into a list only when it
          // is not null.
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
        final Double _tmpFrontTyrePsi;
        if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
          _tmpFrontTyrePsi = null;
        } else {
          _tmpFrontTyrePsi = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
        }
        // Tyre pressure is stored as a REAL, so the BigDecimal made here carries only double
        // precision.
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
        // primaryMeter, the status ints, mAction, purchasePrice, providerType, currentActiveVeh
        // and syncStatus are read without a null check. A NULL in a numeric one of these comes out
        // as 0.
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
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        // purchasePrice has no null branch, so it always reaches the converter, as 0.0 when the
        // column is NULL.
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final int _tmpProviderType;
        _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        // The boolean is stored as an integer, and any nonzero value means true.
        _tmpCurrentActiveVeh = _tmp_2 != 0;
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        // syncStatus is stored as text and mapped back to the enum by the converter.
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        _item_4 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi_1,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi_1,_tmpStartingOdo_1,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item_4);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending variant that returns the vehId of every row. Unlike getAllByStatus, it applies no
   * mAction or status filter.
   */
  @Override
  public Object getAll(final Continuation<? super List<String>> $completion) {
    final String _sql = "Select vehId from VEHICLE";
    final int _argCount = 0;
    // The statement is acquired on the caller's side but released only inside the callable, after
    // the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DbHelper.createCancellationSignal();
    // false means the query runs outside a transaction. The signal lets coroutine cancellation
    // abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DbHelper.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // vehId is the only column selected, so index 0 is used directly.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
