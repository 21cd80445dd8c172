package ixdavel.andriod.lanteza.core.data.inspection;

import dbutil.CommonViewModel;
import dbutil.CursorUtil;
import dbutil.IssueViewModel;
import dbutil.Modifier;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionDetailWithTask;

/**
 * Each __fetchRelationship method takes a map whose keys are parent ids and fills it in place from
 * one IN query per batch of keys. Keys with no matching row keep whatever value they had.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private UserConverters __userConverters;

  // Fills each list in _map, keyed by inspectionId, with that inspection's detail rows paired with
  // their task. An empty map returns at once without querying.
  private void __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(
      final ArrayMap<String, ArrayList<InspectionDetailWithTask>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // The callback re-enters this same method with each sub-map, so any sub-map still over 999
      // keys is split again by the same check. 999 is the long-standing SQLite default limit on
      // host parameters in one statement.
      Modifier.recursiveFetchArrayMap(_map, true, (__mapKey) -> {
        __fetchRelationshipINSPECTIONDETAILSAsmrigappsAndriodLantezaCoreDomainInspectionModelInspectionDetailWithTask(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `inspectionDetailId`,`inspectionId`,`taskId`,`orgId`,`pass`,`value`,`inspectionImage`,`comments`,`mAction` FROM `INSPECTION_DETAILS` WHERE `inspectionId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes parameters, so the argument count equals the key count. For example,
    // 3 keys give 3 arguments bound at indexes 1 to 3, since SQLite parameters are 1-based. The
    // count must match the placeholders appended for _inputSize.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "inspectionId");
      // If the key column is missing from the result, the method returns with the map unchanged,
      // and the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Task ids are gathered first so all tasks for this batch load in one query instead of one
      // per detail row. Values start as null, so a taskId with no matching INSPECTION_TASKS row
      // keeps null, and that null is passed into InspectionDetailWithTask.
      final ArrayMap<String, InspectionTaskEntity> _tmpMapTasks = new ArrayMap<String, InspectionTaskEntity>();
      while (_cursor.moveToNext()) {
        // Column 2 is taskId only because of its place in the SELECT list. Every positional read
        // in these methods follows that SELECT column order, so reordering or adding columns there
        // means changing the indexes too. Duplicate taskIds collapse into one map key.
        _tmpMapTasks.put(_cursor.getString(2), null);
      }
      // The first pass leaves the cursor after the last row. Rewinding to -1 makes the next
      // moveToNext land on row 0 again; without it the second loop sees no rows and every list
      // stays empty.
      _cursor.moveToPosition(-1);
      __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(_tmpMapTasks);
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys the caller put in with a list are filled; a row whose inspectionId has no list
        // here is dropped. Several detail rows for one inspection append to the same list in
        // cursor order, so this is one-to-many, unlike the other fetchers, which store one entity
        // per key.
        final List<InspectionDetailWithTask> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InspectionDetailWithTask _item_1;
          final String _tmpInspectionDetailId;
          _tmpInspectionDetailId = _cursor.getString(0);
          final String _tmpInspectionId;
          _tmpInspectionId = _cursor.getString(1);
          final String _tmpTaskId;
          _tmpTaskId = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final int _tmpPass;
          _tmpPass = _cursor.getInt(4);
          final String _tmpValue;
          _tmpValue = _cursor.getString(5);
          final List<String> _tmpInspectionImage;
          final String _tmp;
          _tmp = _cursor.getString(6);
          // The converted image list must be non-null. A null aborts the whole batch with
          // IllegalStateException, and the finally block still closes the cursor.
          _tmpInspectionImage = __userConverters().toList(_tmp);
          if (_tmpInspectionImage == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final String _tmpComments;
          _tmpComments = _cursor.getString(7);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(8);
          final InspectionDetailEntity _tmpInspectionDetail = new InspectionDetailEntity(_tmpInspectionDetailId,_tmpInspectionId,_tmpTaskId,_tmpOrgId,_tmpPass,_tmpValue,_tmpInspectionImage,_tmpComments,_tmpMAction);
          // Looks the task up by the same column 2 value that was used as the key when the task
          // map was built.
          final InspectionTaskEntity _tmpRelation_1 = _tmpMapTasks.get(_cursor.getString(2));
          _item_1 = new InspectionDetailWithTask(_tmpInspectionDetail,_tmpRelation_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when the key column is missing and any
      // exception thrown while mapping a row.
      _cursor.close();
    }
  }

  // Loads forms by formId into the values of _map. Keys with no INSPECTION_FORMS row keep their
  // existing value.
  private void __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(
      final ArrayMap<String, DalvoVoEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus` FROM `INSPECTION_FORMS` WHERE `formId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "formId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The containsKey check limits put to replacing values of keys already present, so the map
        // never gains keys that weren't requested.
        if (_map.containsKey(_tmpKey)) {
          final DalvoVoEntity _item_1;
          final String _tmpFormId;
          _tmpFormId = _cursor.getString(0);
          final String _tmpDescription;
          if (_cursor.isNull(1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(1);
          }
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final Integer _tmpSignRequired;
          if (_cursor.isNull(4)) {
            _tmpSignRequired = null;
          } else {
            _tmpSignRequired = _cursor.getInt(4);
          }
          final Integer _tmpOdoRequired;
          if (_cursor.isNull(5)) {
            _tmpOdoRequired = null;
          } else {
            _tmpOdoRequired = _cursor.getInt(5);
          }
          final List<String> _tmpTaskIds;
          final String _tmp;
          _tmp = _cursor.getString(6);
          // taskIds is stored as one string and expanded into a list. As with inspection images, a
          // null list throws rather than being passed on.
          _tmpTaskIds = __userConverters().toList(_tmp);
          if (_tmpTaskIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _item_1 = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same query and row mapping as the method above, so a change to the INSPECTION_FORMS columns
  // has to be made in both.
  private void __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity_1(
      final ArrayMap<String, DalvoVoEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity_1(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus` FROM `INSPECTION_FORMS` WHERE `formId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "formId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DalvoVoEntity _item_1;
          final String _tmpFormId;
          _tmpFormId = _cursor.getString(0);
          final String _tmpDescription;
          if (_cursor.isNull(1)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(1);
          }
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(3);
          final Integer _tmpSignRequired;
          if (_cursor.isNull(4)) {
            _tmpSignRequired = null;
          } else {
            _tmpSignRequired = _cursor.getInt(4);
          }
          final Integer _tmpOdoRequired;
          if (_cursor.isNull(5)) {
            _tmpOdoRequired = null;
          } else {
            _tmpOdoRequired = _cursor.getInt(5);
          }
          final List<String> _tmpTaskIds;
          final String _tmp;
          _tmp = _cursor.getString(6);
          _tmpTaskIds = __userConverters().toList(_tmp);
          if (_tmpTaskIds == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _item_1 = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads tasks by taskId. The detail fetcher calls this with a map whose values are all null, so
  // afterwards a value is non-null only where a row was found.
  private void __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(
      final ArrayMap<String, InspectionTaskEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipINSPECTIONTASKSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionTaskEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `taskId`,`orgId`,`taskName`,`description`,`imageRequired`,`passRequired`,`valueRequired`,`mAction`,`syncStatus`,`passMandatory`,`imageMandatory` FROM `INSPECTION_TASKS` WHERE `taskId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InspectionTaskEntity _item_1;
          final String _tmpTaskId;
          _tmpTaskId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpTaskName;
          _tmpTaskName = _cursor.getString(2);
          final String _tmpDescription;
          if (_cursor.isNull(3)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(3);
          }
          final int _tmpImageRequired;
          _tmpImageRequired = _cursor.getInt(4);
          final int _tmpPassRequired;
          _tmpPassRequired = _cursor.getInt(5);
          final int _tmpValueRequired;
          _tmpValueRequired = _cursor.getInt(6);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final int _tmpPassMandatory;
          _tmpPassMandatory = _cursor.getInt(9);
          final int _tmpImageMandatory;
          _tmpImageMandatory = _cursor.getInt(10);
          _item_1 = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(
      final ArrayMap<String, VehicleMaxOdoEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`maxOdo` FROM `MAX_ODO` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final VehicleMaxOdoEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(0);
          final BigDecimal _tmpMaxOdo;
          final double _tmp;
          // maxOdo passes through a double before becoming a BigDecimal, so only the roughly 15 to
          // 17 significant digits a double holds reach the converter.
          _tmp = _cursor.getDouble(1);
          _tmpMaxOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          _item_1 = new VehicleMaxOdoEntity(_tmpVehId,_tmpMaxOdo);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Organisation keys are longs, so this uses LongSparseArray and bindLong rather than the string
  // key set the other fetchers bind.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchLongSparseArray(_map, false, (__mapKey) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray has no key set, so keys are read by index with keyAt, in the array's
    // ascending key order.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The containsKey check keeps put to replacing existing keys, so the array never gains
        // keys that weren't asked for.
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(0);
          final String _tmpOrgImg;
          if (_cursor.isNull(1)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(1);
          }
          final String _tmpOrgName;
          _tmpOrgName = _cursor.getString(2);
          final String _tmpProStatus;
          if (_cursor.isNull(3)) {
            _tmpProStatus = null;
          } else {
            _tmpProStatus = _cursor.getString(3);
          }
          final String _tmpAddress1;
          if (_cursor.isNull(4)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _cursor.getString(4);
          }
          final String _tmpAddress2;
          if (_cursor.isNull(5)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _cursor.getString(5);
          }
          final String _tmpDistance;
          _tmpDistance = _cursor.getString(6);
          final String _tmpVolume;
          _tmpVolume = _cursor.getString(7);
          final String _tmpConsumption;
          _tmpConsumption = _cursor.getString(8);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(9);
          final String _tmpFleetSize;
          if (_cursor.isNull(10)) {
            _tmpFleetSize = null;
          } else {
            _tmpFleetSize = _cursor.getString(10);
          }
          final Long _tmpAppExpires;
          if (_cursor.isNull(11)) {
            _tmpAppExpires = null;
          } else {
            _tmpAppExpires = _cursor.getLong(11);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(12)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(12);
          }
          final String _tmpComments;
          if (_cursor.isNull(13)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(13);
          }
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(14);
          final String _tmpDailyTimesheetReminderTime;
          if (_cursor.isNull(15)) {
            _tmpDailyTimesheetReminderTime = null;
          } else {
            _tmpDailyTimesheetReminderTime = _cursor.getString(15);
          }
          final Integer _tmpDailyTimesheetRequired;
          if (_cursor.isNull(16)) {
            _tmpDailyTimesheetRequired = null;
          } else {
            _tmpDailyTimesheetRequired = _cursor.getInt(16);
          }
          final String _tmpEndingMileageReminderTime;
          if (_cursor.isNull(17)) {
            _tmpEndingMileageReminderTime = null;
          } else {
            _tmpEndingMileageReminderTime = _cursor.getString(17);
          }
          final String _tmpHourlyConsumption;
          if (_cursor.isNull(18)) {
            _tmpHourlyConsumption = null;
          } else {
            _tmpHourlyConsumption = _cursor.getString(18);
          }
          final Integer _tmpHourlyMachinesPresent;
          if (_cursor.isNull(19)) {
            _tmpHourlyMachinesPresent = null;
          } else {
            _tmpHourlyMachinesPresent = _cursor.getInt(19);
          }
          final Integer _tmpStartingEndingMileageRequired;
          if (_cursor.isNull(20)) {
            _tmpStartingEndingMileageRequired = null;
          } else {
            _tmpStartingEndingMileageRequired = _cursor.getInt(20);
          }
          final String _tmpStartingMileageReminderTime;
          if (_cursor.isNull(21)) {
            _tmpStartingMileageReminderTime = null;
          } else {
            _tmpStartingMileageReminderTime = _cursor.getString(21);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(22);
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      Modifier.recursiveFetchArrayMap(_map, false, (__mapKey) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(__mapKey);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = IssueViewModel.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(0);
          final String _tmpName;
          _tmpName = _cursor.getString(1);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(2);
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(4)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(4);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(5)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(5);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(6);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(7);
          final String _tmpManagerId;
          if (_cursor.isNull(8)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(8);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(9)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(9);
          }
          final int _tmpOrgId;
          _tmpOrgId = _cursor.getInt(10);
          final String _tmpComments;
          if (_cursor.isNull(11)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(11);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(12)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(12);
          }
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(13)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(13);
          }
          // A NULL licenseInfo column becomes null directly, and the converter is only called with
          // a non-null string. The same holds below for additionalDocument, hourlyRate and
          // groupIds, which, unlike inspectionImage and taskIds in the other fetchers, may end up
          // null.
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(14)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(14);
          }
          final List _tmpAdditionalDocument;
          final String _tmp_1;
          if (_cursor.isNull(15)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(15);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocument = null;
          } else {
            _tmpAdditionalDocument = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(16)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(16);
          }
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(17)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(17);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(18)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(18);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(19)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(19);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(20)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(20);
          }
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          // currentUser is stored as an integer and any non-zero value reads as true: 1 or 2 give
          // true, and 0 gives false.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(22);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(23);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(24)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(24);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(25);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocument,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
