package ixdavel.andriod.lanteza.core.data.workOrder;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomFieldConverter;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity;
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity;
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.domain.service.model.PartInfoRef;
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef;

/**
 * Loads related rows for work orders by batched IN queries. Each fetch fills a map whose keys the
 * caller supplies, and the nested fetches chain from task details to consumed parts, and then to
 * parts and their batches.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private CustomFieldConverter __customFieldConverter;
  private UserConverters __userConverters;
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();
  private final RoomDatabase __db;

  /**
   * Appends ISSUES rows to the list under their workOrderId. An empty map returns before any query
   * runs.
   */
  private void __fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(
      final ArrayMap<String, ArrayList<IssueEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above this count a single IN list would exceed the bind limit. The true flag goes with the
    // list-valued map, while the single-entity fetches pass false.
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> fetchIssuesChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The reads below use fixed positions 0 to 19 in this column order. Reordering or inserting a
    // column shifts every getString or getInt that follows.
    _stringBuilder.append("SELECT `issueId`,`issue`,`issueDesc`,`issueImgName`,`odo`,`orgId`,`reportedBy`,`reportedDate`,`closeDate`,`priority`,`status`,`source`,`comments`,`vehId`,`inspectionId`,`serviceId`,`workOrderId`,`faultCode`,`mAction`,`syncStatus` FROM `ISSUES` WHERE `workOrderId` IN (");
    final int _inputSize = __mapKeySet.size();
    // There is one placeholder per key. For example, 3 keys give "IN (?,?,?)", 3 arguments, and
    // binds at indices 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1, so the last key lands at index _inputSize, which matches _argCount.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfWorkOrderId = CursorUtil.d(_cursor, "workOrderId");
      // A result of -1 returns with no rows added. The finally block still closes the cursor.
      if (_cursorIndexOfWorkOrderId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A row with a null workOrderId cannot belong to any key, so it is skipped.
        if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
          continue;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfWorkOrderId);
        }
        // Only keys the caller put in the map receive rows. A key with no matching issues keeps
        // its list unchanged.
        final ArrayList<IssueEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpIssueId;
          _tmpIssueId = _cursor.getString(0);
          final String _tmpIssue;
          if (_cursor.isNull(1)) {
            _tmpIssue = null;
          } else {
            _tmpIssue = _cursor.getString(1);
          }
          final String _tmpIssueDesc;
          if (_cursor.isNull(2)) {
            _tmpIssueDesc = null;
          } else {
            _tmpIssueDesc = _cursor.getString(2);
          }
          final List<String> _tmpIssueImgName;
          final String _tmp;
          _tmp = _cursor.getString(3);
          // The column is read without a null check. If the converter returns null, the whole
          // fetch aborts with IllegalStateException after the cursor is closed.
          final List<String> _tmp_1 = __userConverters().toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL '" + "java.util.List<java.lang.String>" + "', but it was NULL.");
          } else {
            _tmpIssueImgName = _tmp_1;
          }
          final BigDecimal _tmpOdo;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(4);
          // odo is stored as a double and passes through the converter, so it is never read as
          // text.
          _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(5);
          final String _tmpReportedBy;
          _tmpReportedBy = _cursor.getString(6);
          final long _tmpReportedDate;
          _tmpReportedDate = _cursor.getLong(7);
          final Long _tmpCloseDate;
          if (_cursor.isNull(8)) {
            _tmpCloseDate = null;
          } else {
            _tmpCloseDate = _cursor.getLong(8);
          }
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(9);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(10);
          final String _tmpSource;
          if (_cursor.isNull(11)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(11);
          }
          final String _tmpComments;
          if (_cursor.isNull(12)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(12);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(13);
          final String _tmpInspectionId;
          if (_cursor.isNull(14)) {
            _tmpInspectionId = null;
          } else {
            _tmpInspectionId = _cursor.getString(14);
          }
          final String _tmpServiceId;
          if (_cursor.isNull(15)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _cursor.getString(15);
          }
          final String _tmpWorkOrderId;
          if (_cursor.isNull(16)) {
            _tmpWorkOrderId = null;
          } else {
            _tmpWorkOrderId = _cursor.getString(16);
          }
          final String _tmpFaultCode;
          if (_cursor.isNull(17)) {
            _tmpFaultCode = null;
          } else {
            _tmpFaultCode = _cursor.getString(17);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(18);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(19);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
          _tmpRelation.add(new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus));
        }
      }
    } finally {
      // The finally block closes the cursor on every exit: the early -1 return, normal completion,
      // or a converter exception.
      _cursor.close();
    }
  }

  /**
   * Fills the OrganisationEntity for each orgId key. An empty map returns before any query runs.
   */
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // A LongSparseArray takes the chunked path only when it holds more ids than one statement can
    // bind.
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> fetchOrganisationChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The keys are bound in index order. Since each is only matched through the IN list, the order
    // does not affect the result.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfOrgId = CursorUtil.d(_cursor, "orgId");
      if (_cursorIndexOfOrgId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfOrgId);
        // Only orgIds that were requested get a value. Rows for other ids are ignored.
        boolean _isRelationCollectionInitialized = _map.containsKey(_tmpKey);
        if (_isRelationCollectionInitialized) {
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
          final OrganisationEntity _item_1;
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.l(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the PartsEntity for each partId key. An empty key set returns at once.
   */
  private void __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(
      final ArrayMap<String, PartsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT ) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> fetchPartsChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `partId`,`orgId`,`partName`,`partNumber`,`notes`,`image`,`barcode`,`categoryId`,`mAction`,`syncStatus` FROM `PARTS` WHERE `partId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfPartId = CursorUtil.d(_cursor, "partId");
      if (_cursorIndexOfPartId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfPartId);
        // Only requested partIds are filled, so the query result cannot add new keys to the
        // caller's map.
        if (_map.containsKey(_tmpKey)) {
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpPartName;
          _tmpPartName = _cursor.getString(2);
          final String _tmpPartNumber;
          _tmpPartNumber = _cursor.getString(3);
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(4);
          final String _tmpImage;
          _tmpImage = _cursor.getString(5);
          final String _tmpBarcode;
          if (_cursor.isNull(6)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _cursor.getString(6);
          }
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(7);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(8);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(9);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final PartsEntity _item_1;
          _item_1 = new PartsEntity(_tmpPartId,_tmpOrgId,_tmpPartName,_tmpPartNumber,_tmpNotes,_tmpImage,_tmpBarcode,_tmpCategoryId,_tmpMAction,_tmpSyncStatus);
          // This replaces the null placeholder for this key. Keys with no row keep null.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the PartsBatchEntity for each partsBatchId key. An empty key set returns at once.
   */
  private void __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(
      final ArrayMap<String, PartsBatchEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT ) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> fetchPartsBatchesChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `partsBatchId`,`batchId`,`partId`,`location`,`purchaseDate`,`vendor`,`storeRoom`,`rackNumber`,`availableQuantity`,`purchaseQuantity`,`purchaseCostPerUnit`,`purchaseTotalCost`,`discount`,`tax`,`customFields`,`comments`,`images`,`mAction`,`syncStatus` FROM `PARTS_BATCHES` WHERE `partsBatchId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfPartsBatchId = CursorUtil.d(_cursor, "partsBatchId");
      if (_cursorIndexOfPartsBatchId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfPartsBatchId);
        if (_map.containsKey(_tmpKey)) {
          final String _tmpPartsBatchId;
          _tmpPartsBatchId = _cursor.getString(0);
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(1);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(2);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(3);
          final long _tmpPurchaseDate;
          _tmpPurchaseDate = _cursor.getLong(4);
          final String _tmpVendor;
          _tmpVendor = _cursor.getString(5);
          final String _tmpStoreRoom;
          _tmpStoreRoom = _cursor.getString(6);
          final String _tmpRackNumber;
          _tmpRackNumber = _cursor.getString(7);
          final BigDecimal _tmpAvailableQuantity;
          final double _tmp;
          _tmp = _cursor.getDouble(8);
          _tmpAvailableQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpPurchaseQuantity;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(9);
          _tmpPurchaseQuantity = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpPurchaseCostPerUnit;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(10);
          _tmpPurchaseCostPerUnit = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpPurchaseTotalCost;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(11);
          _tmpPurchaseTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final BigDecimal _tmpDiscount;
          final double _tmp_4;
          _tmp_4 = _cursor.getDouble(12);
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final BigDecimal _tmpTax;
          final double _tmp_5;
          _tmp_5 = _cursor.getDouble(13);
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          final List _tmpCustomFields;
          final String _tmp_6;
          if (_cursor.isNull(14)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(14);
          }
          // A NULL customFields column stays null, and the converter is only called on a non-null
          // string.
          _tmpCustomFields = _tmp_6 == null ? null : __customFieldConverter().toCustomField(_tmp_6);
          final String _tmpComments;
          _tmpComments = _cursor.getString(15);
          final List<String> _tmpImages;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(16);
          // As with issue images, a null list from the converter aborts the fetch.
          final List<String> _tmp_8 = __userConverters().toList(_tmp_7);
          if (_tmp_8 == null) {
            throw new IllegalStateException("Expected NON-NULL '" + "java.util.List<java.lang.String>" + "', but it was NULL.");
          } else {
            _tmpImages = _tmp_8;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(17);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(18);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_9);
          final PartsBatchEntity _item_1;
          _item_1 = new PartsBatchEntity(_tmpPartsBatchId,_tmpBatchId,_tmpPartId,_tmpLocation,_tmpPurchaseDate,_tmpVendor,_tmpStoreRoom,_tmpRackNumber,_tmpAvailableQuantity,_tmpPurchaseQuantity,_tmpPurchaseCostPerUnit,_tmpPurchaseTotalCost,_tmpDiscount,_tmpTax,_tmpCustomFields,_tmpComments,_tmpImages,_tmpMAction,_tmpSyncStatus);
          // This replaces the placeholder for this batch id. Ids with no row keep null.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds a PartInfoRef for each consumed-part row and appends it to its serviceTaskDetailId
   * list. The matching parts and batches are loaded between the two passes.
   */
  private void __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(
      final ArrayMap<String, ArrayList<PartInfoRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> fetchPartsConsumedDetailsChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pcId`,`serviceTaskDetailId`,`partId`,`partBatchId`,`quantityConsumed`,`mAction`,`syncStatus` FROM `PARTS_CONSUMED_DETAILS` WHERE `serviceTaskDetailId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The two-pass fetches pass true here, where the single-pass fetches pass false, and this
    // cursor is rewound and read twice below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _cursorIndexOfServiceTaskDetailId = CursorUtil.d(_cursor, "serviceTaskDetailId");
      if (_cursorIndexOfServiceTaskDetailId == -1) {
        return;
      }
      final ArrayMap<String, PartsEntity> _collectionPart = new ArrayMap<String, PartsEntity>();
      final ArrayMap<String, PartsBatchEntity> _collectionBatch = new ArrayMap<String, PartsBatchEntity>();
      // First pass collects the part and batch keys, second pass builds the rows
      while (_cursor.moveToNext()) {
        // Positions 2 and 3 are partId and partBatchId in the SELECT above. The second pass reads
        // the same positions to look these keys up again, so both must follow any change to the
        // column list.
        final String _tmpKey = _cursor.getString(2);
        // Keys are added with a null value and filled later only where a PARTS row exists. A
        // partId with no matching row stays null, so PartInfoRef can hold a null part.
        _collectionPart.put(_tmpKey, null);
        final String _tmpKey_1 = _cursor.getString(3);
        // The same rule applies to batches. A partBatchId with no PARTS_BATCHES row leaves a null
        // batch in the PartInfoRef.
        _collectionBatch.put(_tmpKey_1, null);
      }
      // Rewinding to before the first row lets the second loop start again at row 0. Without it
      // the second loop would find the cursor exhausted and add nothing.
      _cursor.moveToPosition(-1);
      // Parts and batches must be loaded before the second pass, because that pass reads them from
      // these maps. Moving these calls after the loop would leave every part and batch null.
      __fetchRelationshipPARTSAsmrigappsAndriodLantezaCoreDataInventoryModelPartsEntity(_collectionPart);
      __fetchRelationshipPARTSBATCHESAsmrigappsAndriodLantezaCoreDataInventoryModelPartsBatchEntity(_collectionBatch);
      while (_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfServiceTaskDetailId);
        // Rows whose serviceTaskDetailId was not requested are skipped. Several rows for one id
        // are all appended to that id's list.
        final ArrayList<PartInfoRef> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final PartInfoRef _item_1;
          final PartConsumedEntity _tmpPartConsumed;
          final String _tmpPcId;
          _tmpPcId = _cursor.getString(0);
          final String _tmpServiceTaskDetailId;
          _tmpServiceTaskDetailId = _cursor.getString(1);
          final String _tmpPartId;
          _tmpPartId = _cursor.getString(2);
          final String _tmpPartBatchId;
          _tmpPartBatchId = _cursor.getString(3);
          final BigDecimal _tmpQuantityConsumed;
          final double _tmp;
          _tmp = _cursor.getDouble(4);
          _tmpQuantityConsumed = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(5);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(6);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
          _tmpPartConsumed = new PartConsumedEntity(_tmpPcId,_tmpServiceTaskDetailId,_tmpPartId,_tmpPartBatchId,_tmpQuantityConsumed,_tmpMAction,_tmpSyncStatus);
          final PartsEntity _tmpParts;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(2);
          _tmpParts = _collectionPart.get(_tmpKey_3);
          final PartsBatchEntity _tmpPartsBatch;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(3);
          _tmpPartsBatch = _collectionBatch.get(_tmpKey_4);
          _item_1 = new PartInfoRef(_tmpPartConsumed,_tmpParts,_tmpPartsBatch);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds a ServicePartRef for each task detail row and appends it to the list of its woId. The
   * consumed-part lists are loaded between the two passes.
   */
  private void __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(
      final ArrayMap<String, ArrayList<ServicePartRef>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query, so they are fetched in chunks
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> fetchServiceTaskDetailsChunk(map));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `serviceTaskDetailId`,`serviceTaskId`,`serviceId`,`woId`,`partsCost`,`laborCost`,`totalCost`,`mAction`,`syncStatus` FROM `SERVICE_TASK_DETAILS` WHERE `woId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The value is true here as in the other two-pass fetch, since this cursor is also rewound and
    // read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _cursorIndexOfWoId = CursorUtil.d(_cursor, "woId");
      if (_cursorIndexOfWoId == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<PartInfoRef>> _collectionPartInfoRefs = new ArrayMap<String, ArrayList<PartInfoRef>>();
      // First pass collects the task detail keys, second pass builds the rows
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(0);
        if (!_collectionPartInfoRefs.containsKey(_tmpKey)) {
          // Every task detail starts with an empty list. A detail with no consumed parts gets an
          // empty list, not null, and a repeated id keeps its first list.
          _collectionPartInfoRefs.put(_tmpKey, new ArrayList<PartInfoRef>());
        }
      }
      // Rewinding to before the first row lets the second loop start again at row 0. Without it no
      // ServicePartRef would be built.
      _cursor.moveToPosition(-1);
      // Consumed-part lists must be filled before the second pass, because each ServicePartRef
      // takes its list from this map.
      __fetchRelationshipPARTSCONSUMEDDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelPartInfoRef(_collectionPartInfoRefs);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // A task detail with a null woId is skipped here, even though the first pass already
        // collected its id.
        if (_cursor.isNull(_cursorIndexOfWoId)) {
          continue;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfWoId);
        }
        // Rows are appended to the list of their woId. A woId absent from the map is ignored.
        final ArrayList<ServicePartRef> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ServicePartRef _item_1;
          final ServiceTaskDetailEntity _tmpServiceTaskDetail;
          final String _tmpServiceTaskDetailId;
          _tmpServiceTaskDetailId = _cursor.getString(0);
          final String _tmpServiceTaskId;
          _tmpServiceTaskId = _cursor.getString(1);
          final String _tmpServiceId;
          if (_cursor.isNull(2)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _cursor.getString(2);
          }
          final String _tmpWoId;
          if (_cursor.isNull(3)) {
            _tmpWoId = null;
          } else {
            _tmpWoId = _cursor.getString(3);
          }
          final BigDecimal _tmpPartsCost;
          final double _tmp;
          _tmp = _cursor.getDouble(4);
          _tmpPartsCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpLaborCost;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(5);
          _tmpLaborCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpTotalCost;
          final double _tmp_2;
          _tmp_2 = _cursor.getDouble(6);
          _tmpTotalCost = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(7);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(8);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
          _tmpServiceTaskDetail = new ServiceTaskDetailEntity(_tmpServiceTaskDetailId,_tmpServiceTaskId,_tmpServiceId,_tmpWoId,_tmpPartsCost,_tmpLaborCost,_tmpTotalCost,_tmpMAction,_tmpSyncStatus);
          final ArrayList<PartInfoRef> _tmpLocalPartInfoRefs;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(0);
          // The key is column 0, as in the first pass, so every detail seen there finds its list
          // here.
          _tmpLocalPartInfoRefs = _collectionPartInfoRefs.get(_tmpKey_2);
          _item_1 = new ServicePartRef(_tmpServiceTaskDetail,_tmpLocalPartInfoRefs);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
