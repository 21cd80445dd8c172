package ixdavel.andriod.lanteza.core.data.inspection;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef;

/**
 * Room DAO for inspection schedules. Each row read from INSPECTION_SCHEDULE is joined in memory
 * with its form, vehicle, max-odometer and organisation rows, which are loaded in bulk rather than
 * with one query per row.
 */
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final EntityInsertionAdapter __insertionAdapterOfInspectionDetailEntity;

  private final EntityInsertionAdapter<DalvoVoEntity> __insertionAdapterOfDalvoVoEntity;

  private final EntityInsertionAdapter __insertionAdapterOfInspectionTaskEntity;

  private final EntityInsertionAdapter<InspectionScheduleEntity> __insertionAdapterOfInspectionScheduleEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInspectionDetailEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInspectionTaskEntity;

  private final EntityDeletionOrUpdateAdapter<DalvoVoEntity> __updateAdapterOfDalvoVoEntity;

  private final EntityDeletionOrUpdateAdapter<InspectionScheduleEntity> __updateAdapterOfInspectionScheduleEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRenviToEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleForForm;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle;

  private final EntityUpsertionAdapter __upsertionAdapterOfRenviToEntity;

  private UserConverters __userConverters;

  private VehicleConverters __vehicleConverters;

  @Override
  public InspectionScheduleVehicleOrganisationRef checkIfInspectionScheduleExists(String vehId,
      String dalvoVoId) {
    // Rows whose mAction is 3 are excluded. If several rows match, only the first one the cursor
    // returns is used.
    final String _sql = "Select * from INSPECTION_SCHEDULE where vehId = ? and dalvoVoId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, dalvoVoId);
    // This is a blocking call, so Room rejects it when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfInspectionScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionScheduleId");
      final int _cursorIndexOfDalvoVoId = CursorUtil.getColumnIndexOrThrow(_cursor, "dalvoVoId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfLastInspectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionDate");
      final int _cursorIndexOfLastInspectionOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInspectionOdo");
      final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
      final int _cursorIndexOfDueDaysUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDaysUnit");
      final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
      final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
      final int _cursorIndexOfDaysThresholdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThresholdUnit");
      final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new ArrayMap<String, DalvoVoEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
      // First pass over the rows: collect every related key, with a null placeholder for each. The
      // fetch helpers below fill these maps in one query per relation instead of one query per
      // row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
        _collectionDalvoVo.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicle.put(_tmpKey_1, null);
        // The vehicle and max-odometer relations share the vehId key but are kept in separate
        // maps, because each fetch helper fills its own map.
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
        _collectionMaxOdo.put(_tmpKey_2, null);
        final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisation.l(_tmpKey_3, null);
      }
      // Rewind so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // After these calls, a key with no matching row still maps to null. That null is what ends
      // up in the result for that relation.
      __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      final InspectionScheduleVehicleOrganisationRef _result;
      // An empty cursor gives null, so callers must treat null as meaning no active schedule
      // exists.
      if (_cursor.moveToFirst()) {
        final InspectionScheduleEntity _tmpInspectionSchedule;
        final String _tmpInspectionScheduleId;
        _tmpInspectionScheduleId = _cursor.getString(_cursorIndexOfInspectionScheduleId);
        final String _tmpDalvoVoId;
        _tmpDalvoVoId = _cursor.getString(_cursorIndexOfDalvoVoId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpLastInspectionDate;
        _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
        final BigDecimal _tmpLastInspectionOdo;
        // Odometer values are stored as REAL and widened to BigDecimal. Digits beyond double
        // precision are already lost before the conversion.
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
        _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpDueDays;
        _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
        final int _tmpDueDaysUnit;
        _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
        final BigDecimal _tmpDueOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
        _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final BigDecimal _tmpDueOnOdo;
        final Double _tmp_2;
        // dueOnOdo and dueOnDate are nullable columns. A SQL NULL stays null here rather than
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        if (_tmp_2 == null) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final Long _tmpDueOnDate;
        if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
          _tmpDueOnDate = null;
        } else {
          _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
        }
        final int _tmpDaysThreshold;
        _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
        final int _tmpDaysThresholdUnit;
        _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
        final BigDecimal _tmpOdoThreshold;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
        _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final List<String> _tmpEmails;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmp_5;
        _tmp_5 = __userConverters().toList(_tmp_4);
        // The emails column must convert to a list. If the converter returns null, the read fails
        // with an exception instead of building a schedule without recipients.
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_5;
        }
        final int _tmpRecurring;
        _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        _tmpInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleId,_tmpDalvoVoId,_tmpOrgId,_tmpVehId,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final DalvoVoEntity _tmpDalvoVo_1;
        final String _tmpKey_4;
        // Keys are read from the cursor again so each lookup uses the same value that was put into
        // the map in the first pass.
        _tmpKey_4 = _cursor.getString(_cursorIndexOfDalvoVoId);
        _tmpDalvoVo_1 = _collectionDalvoVo.get(_tmpKey_4);
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicle.get(_tmpKey_5);
        final VehicleMaxOdoEntity _tmpMaxOdo;
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
        _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_6);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_7;
        _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisation.get(_tmpKey_7);
        // The third relation is not loaded by this query and is always passed as null.
        _result = new InspectionScheduleVehicleOrganisationRef(_tmpInspectionSchedule,_tmpDalvoVo_1,null,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b0();
    }
  }

  @Override
  public Object deleteInspectionScheduleForForm(final String dalvoVoId,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's coroutine executor inside a transaction, so the suspend call does not block
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionScheduleForForm.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. The statement is shared, so it must be
        // bound fresh on every call.
        _stmt.bindString(_argIndex, dalvoVoId);
        try {
          __db.beginTransaction();
          try {
            _stmt.D();
            // Marking success must come before endTransaction. Otherwise the delete is rolled
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is released even if binding or execution fails, so later calls
          // can reuse it.
          __preparedStmtOfDeleteInspectionScheduleForForm.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteInspectionScheduleRecordsForVehicle(final String vehId) {
    // A blocking delete, with the same rule as above: it cannot be called from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        _stmt.D();
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned to the shared pool on both success and failure.
      __preparedStmtOfDeleteInspectionScheduleRecordsForVehicle.release(_stmt);
    }
  }

  /**
   * Fills each vehId key in the map with its VEHICLE row. Keys with no row keep their null value.
   * An empty map returns without running any query.
   */
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch the relation in chunks.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder and one binding per key. For example, 3 keys give "IN (?,?,?)" and bind
    // indexes 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order follows the key set's iteration order, which matches the placeholders one to
    // one.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no vehId column, nothing can be matched back to a key, so every value in
      // the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes depend on the column order in the SELECT above. Reordering or adding
      // columns there means renumbering them here as well.
      final int _cursorIndexOfVehId = 0;
      final int _cursorIndexOfOrgId = 1;
      final int _cursorIndexOfVehName = 2;
      final int _cursorIndexOfAdditionalDocuments = 3;
      final int _cursorIndexOfCargoValue = 4;
      final int _cursorIndexOfCustomSpecs = 5;
      final int _cursorIndexOfFrontTyreInfo = 6;
      final int _cursorIndexOfFrontTyrePsi = 7;
      final int _cursorIndexOfFuelQuality = 8;
      final int _cursorIndexOfFuelTankCapacity = 9;
      final int _cursorIndexOfFuelType = 10;
      final int _cursorIndexOfGroupId = 11;
      final int _cursorIndexOfHeight = 12;
      final int _cursorIndexOfLength = 13;
      final int _cursorIndexOfLicenseNo = 14;
      final int _cursorIndexOfMake = 15;
      final int _cursorIndexOfMaxPayload = 16;
      final int _cursorIndexOfModel = 17;
      final int _cursorIndexOfOil = 18;
      final int _cursorIndexOfOilCapacity = 19;
      final int _cursorIndexOfPrimaryMeter = 20;
      final int _cursorIndexOfRearTyreInfo = 21;
      final int _cursorIndexOfRearTyrePsi = 22;
      final int _cursorIndexOfStartingOdo = 23;
      final int _cursorIndexOfSecondaryStatus = 24;
      final int _cursorIndexOfVehActive = 25;
      final int _cursorIndexOfVehImg = 26;
      final int _cursorIndexOfVehType = 27;
      final int _cursorIndexOfVinNo = 28;
      final int _cursorIndexOfWeight = 29;
      final int _cursorIndexOfWidth = 30;
      final int _cursorIndexOfYear = 31;
      final int _cursorIndexOfMAction = 32;
      final int _cursorIndexOfPurchasePrice = 33;
      final int _cursorIndexOfProviderType1 = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were requested get filled. This also guards against rows whose key
        // differs from every map entry.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          final List _tmpAdditionalDocuments;
          final String _tmp;
          // additionalDocuments is converted only when it is present. A SQL NULL stays a null list
          // instead of going through the converter.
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
          // primaryMeter is read without a null check, so the column is expected to be non-null.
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
          // purchasePrice is read as a non-null REAL. Unlike the tyre pressures and starting
          // odometer, it has no null branch.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType1);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Stored as an integer: any non-zero value means true, and 0 means false.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // Replaces the null placeholder for this key. If the query returns duplicate vehIds, the
          // last row read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Lazily fetched from the database and then cached. The method is synchronized so that
   * concurrent readers see a single instance.
   */
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  /**
   * Same lazy, synchronized caching as the user converters.
   */
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  /**
   * Lists the converter classes this DAO looks up from the database at run time. These must be
   * supplied when the database is built, so that the lookups above can succeed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class,
        VehicleConverters.class);
  }
}
