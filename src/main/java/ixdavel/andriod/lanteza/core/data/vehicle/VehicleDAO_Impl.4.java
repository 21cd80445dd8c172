package ixdavel.andriod.lanteza.core.data.vehicle;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
 * Room-backed reads of the VEHICLE table. Every query except the vehicle-type listing skips rows
 * whose mAction is 3. Rows are mapped to VehicleEntity by column name, so the order of columns in
 * the table does not matter, but every named column must exist.
 */
public final class VehicleDAO_Impl implements VehicleDAO {
  private final RoomDatabase __db;

  /**
   * One converter instance per DAO, shared by every row mapped here. It turns stored doubles into
   * BigDecimal for the tyre pressure, starting odometer and purchase price fields.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * Turns the stored syncStatus text back into a SyncStatus for each row.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private VehicleConverters __vehicleConverters;

  /**
   * Returns one page of live vehicles, sorted by name, whose status matches any code in statuses.
   * Code 0 selects active vehicles with secondaryStatus 0, code 1 selects inactive vehicles, and
   * code 2 selects active vehicles with secondaryStatus 1. Other codes in the list add no rows.
   * This runs on the calling thread and blocks until the cursor is read.
   */
  @Override
  public List<VehicleEntity> getAllByStatus(int limit, int offset, final List<Integer> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        Select * from VEHICLE ");
    _stringBuilder.append("\n");
    // The same statuses list is tested three times, once per status code, so each code can carry
    // its own vehActive and secondaryStatus condition. This avoids a CASE expression or three
    // separate queries.
    _stringBuilder.append("        where mAction != 3 AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("            (0 IN (");
    // The three placeholder counts are always equal because they come from the same list. They are
    // kept separate so the index arithmetic below stays tied to each IN list. An empty list gives
    // "IN ()", which SQLite evaluates as false, so no rows come back.
    final int _inputSize = statuses.size();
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
    // Ties on vehName have no further ordering, so rows with equal names may swap between pages.
    // In SQLite a negative LIMIT means no limit.
    _stringBuilder.append("        ORDER BY vehName ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The total is three copies of the list plus the two paging values. For example, with two
    // statuses this is 2 + 2 + 2 + 2 = 8 arguments.
    final int _argCount = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes are 1-based. With two statuses the first IN list takes 1 and 2, the second
    // takes 3 and 4, and the third takes 5 and 6. LIMIT then takes 7 and OFFSET takes 8. Changing
    // the SQL text without changing these offsets would shift every later binding.
    int _argIndex = 1;
    for (Integer _item : statuses) {
      // Each Integer is unboxed here, so a null element in statuses throws before the query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Reset to the first slot of the second IN list rather than relying on where the previous loop
    // stopped.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : statuses) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (Integer _item_2 : statuses) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    // LIMIT and OFFSET are bound last because they come last in the SQL text.
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex, offset);
    // A blocking read is refused while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // The result is not wrapped in a CancellationSignal, so the caller cannot cancel this query
    // once it has started.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // throws here, before any rows are read.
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
      // The list is sized to the row count so it does not grow while filling.
      final List<VehicleEntity> _result = new ArrayList<VehicleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VehicleEntity _item_3;
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehName;
        _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
        final List<DocumentVehicle> _tmpAdditionalDocuments;
        final String _tmp;
        // A NULL additionalDocuments column stays null. It is not passed to the converter, so the
        // converter only ever sees a stored string.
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
        // A nullable REAL is read through a boxed Double so that SQL NULL stays null and does not
        // become 0.0. The BigDecimal comes from a double, so it carries double precision, not
        // exact decimal text.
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
        // vehId, vehName and primaryMeter are read without a null check. The entity receives
        // whatever getString returns for these columns.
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
        // secondaryStatus and vehActive are plain ints. The status filter above compares them only
        // against 0 and 1.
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
        // year is the only nullable integer column here. It is boxed so that NULL stays distinct
        // from 0.
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        // purchasePrice is read as a primitive double with no null check, so this mapping expects
        // the column to always hold a number.
        final BigDecimal _tmpPurchasePrice;
        final double _tmp_4;
        _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
        _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
        final int _tmpProviderType1;
        _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
        // Stored as an integer flag. Any non-zero value counts as true, so 2 maps to true just as
        // 1 does.
        final boolean _tmpCurrentActiveVeh;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
        _tmpCurrentActiveVeh = _tmp_5 != 0;
        // The raw text goes straight to the converter with no null check. How a NULL or unknown
        // value is handled depends on fromSyncStatusString.
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _item_3 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
        _result.add(_item_3);
      }
      // The cursor is closed and the pooled statement returned in every case, including when a
      // conversion throws partway through the rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of every live vehicle whose groupId is in groups. Rows with a NULL groupId
   * never match. An empty list gives "in ()", which matches nothing, so the result is an empty
   * list. No ORDER BY is given, so the row order is not fixed.
   */
  @Override
  public Object getAllInGroups(final List<String> groups, final Continuation<? super List<VehicleEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from VEHICLE where mAction != 3 and groupId in (");
    final int _inputSize = groups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    // The statement is bound before execution, so the groups list is read when this method is
    // called, not when the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groups) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Passed to the query so that cancelling the calling coroutine can also cancel the SQLite
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is false, so the read runs outside a transaction on Room's query
    // executor, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleEntity>>() {
      @Override
      public List<VehicleEntity> call() throws Exception {
        // This cursor is read with the same column-by-name mapping as the paged status query. Both
        // copies must change together whenever VehicleEntity gains or loses a column.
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
            final VehicleEntity _item_1;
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
            _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after one use, so each call to getAllInGroups acquires its
          // own statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Emits the number of live vehicles, then emits it again whenever Room sees a write to VEHICLE.
   * A write that leaves the count unchanged can still cause a new emission.
   */
  @Override
  public Flow<Integer> getAllVehicleCount() {
    final String _sql = "Select count(*) from VEHICLE where mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which writes should re-run the count. A query that joined other
    // tables would need those tables named here too.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"VEHICLE"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns one row. The 0 fallback only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow re-runs call() on every table change with the same statement. So the statement
      // cannot be released after each run; it is only released when the callable itself is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending read of the distinct vehicle types, grouped without regard to case. Unlike the
   * other reads here, rows with mAction 3 are included.
   */
  @Override
  public Object getAllVehicleTypes(final Continuation<? super List<String>> $completion) {
    // "Car" and "car" fall into one group. Which spelling is returned for that group is not fixed,
    // because vehType is not an aggregate. A NULL vehType forms its own group, so the list can
    // contain null.
    final String _sql = "Select vehType from VEHICLE group by lower(vehType)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one use, like getAllInGroups. Each call acquires a fresh statement.
          _statement.release();
        }
      }
    }, $completion);
  }

}
