package ixdavel.andriod.lanteza.core.data.workOrder;

import B6.h_2;

import M2.b_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.a_2;
import androidx.collection.t_2;
import androidx.room.A_2;
import androidx.room.f_2;
import androidx.room.x_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLogConverters;
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartRef;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef;

/**
 * Reads and writes the WORK_ORDERS and WO_PAUSE tables. Every read closes its cursor in a finally
 * block. Every write runs in a transaction that commits only if setTransactionSuccessful was
 * reached before endTransaction.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final x_2 __db;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  /**
   * These two converters are not set anywhere in this file; reads go through __userConverters()
   * and __workOrderLogConverters() instead of these fields.
   */
  private UserConverters __userConverters;

  private WorkOrderLogConverters __workOrderLogConverters;

  @Override
  public Object getWOPause(final String woId, final Continuation<? super WOPauseEntity> $completion) {
    // An open pause is one whose endTime is 0, and rows with mAction 3 are left out. The result is
    // the first matching row, or null when none matches.
    final String _sql = "Select * from WO_PAUSE where woId = ? and endTime = 0 and mAction != 3";
    final A_2 _statement = A_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.v(_argIndex, woId);
    final CancellationSignal _cancellationSignal = b_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<WOPauseEntity>() {
      @Override
      public WOPauseEntity call() throws Exception {
        final WOPauseEntity _result;
        final Cursor _cursor = b_2.e(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfPauseId = M2.a_2.e(_cursor, "pauseId");
          final int _cursorIndexOfWoId = M2.a_2.e(_cursor, "woId");
          final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
          final int _cursorIndexOfVehId = M2.a_2.e(_cursor, "vehId");
          final int _cursorIndexOfStartTime = M2.a_2.e(_cursor, "startTime");
          final int _cursorIndexOfReason = M2.a_2.e(_cursor, "reason");
          final int _cursorIndexOfEndTime = M2.a_2.e(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = M2.a_2.e(_cursor, "pauseTime");
          final int _cursorIndexOfMAction = M2.a_2.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
          if (_cursor.moveToFirst()) {
            final String _tmpPauseId;
            _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
            final String _tmpWoId;
            _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpPauseTime;
            _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final String _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            final SyncStatus _tmpSyncStatus_1;
            // Sync status is stored as text and turned back into the SyncStatus type here.
            _tmpSyncStatus_1 = WorkOrderDAO_Impl.accessSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatus);
            _result = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and statement are freed here even when mapping a row throws.
          _cursor.close();
          _statement.b0();
        }
      }
    }, $completion);
  }

  @Override
  public WOPauseEntity getWOPauseRecord(final String pauseId) {
    // This looks up by pauseId alone, so unlike getWOPause it also returns closed pauses and rows
    // with mAction 3.
    final String _sql = "Select * from WO_PAUSE where pauseId = ?";
    final A_2 _statement = A_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.v(_argIndex, pauseId);
    __db.assertNotSuspendingTransaction();
    final WOPauseEntity _result;
    final Cursor _cursor = b_2.e(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPauseId = M2.a_2.e(_cursor, "pauseId");
      final int _cursorIndexOfWoId = M2.a_2.e(_cursor, "woId");
      final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehId = M2.a_2.e(_cursor, "vehId");
      final int _cursorIndexOfStartTime = M2.a_2.e(_cursor, "startTime");
      final int _cursorIndexOfReason = M2.a_2.e(_cursor, "reason");
      final int _cursorIndexOfEndTime = M2.a_2.e(_cursor, "endTime");
      final int _cursorIndexOfPauseTime = M2.a_2.e(_cursor, "pauseTime");
      final int _cursorIndexOfMAction = M2.a_2.e(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
      if (_cursor.moveToFirst()) {
        final String _tmpPauseId;
        _tmpPauseId = _cursor.getString(_cursorIndexOfPauseId);
        final String _tmpWoId;
        _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpPauseTime;
        _tmpPauseTime = _cursor.getLong(_cursorIndexOfPauseTime);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus_1;
        _tmpSyncStatus_1 = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _result = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus_1);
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
  public WorkOrderEntityVehicleOrganisationRef getWorkOrderForService(
      final String serviceId) {
    // Rows with mAction 3 are left out. Only the first matching row is returned, but relation keys
    // are collected from every matching row.
    final String _sql = "Select * from WORK_ORDERS where serviceId = ? and mAction != 3";
    final A_2 _statement = A_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.v(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, true, null);
    try {
      final int _cursorIndexOfWoId = M2.a_2.e(_cursor, "woId");
      final int _cursorIndexOfOrgId = M2.a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehId = M2.a_2.e(_cursor, "vehId");
      final int _cursorIndexOfWoNumber = M2.a_2.e(_cursor, "woNumber");
      final int _cursorIndexOfPoNumber = M2.a_2.e(_cursor, "poNumber");
      final int _cursorIndexOfInvoiceNumber = M2.a_2.e(_cursor, "invoiceNumber");
      final int _cursorIndexOfOdo = M2.a_2.e(_cursor, "odo");
      final int _cursorIndexOfOdoValidationDate = M2.a_2.e(_cursor, "odoValidationDate");
      final int _cursorIndexOfStatus = M2.a_2.e(_cursor, "status");
      final int _cursorIndexOfCreateDate = M2.a_2.e(_cursor, "createDate");
      final int _cursorIndexOfCreatedBy = M2.a_2.e(_cursor, "createdBy");
      final int _cursorIndexOfTechnicianId = M2.a_2.e(_cursor, "technicianId");
      final int _cursorIndexOfDueSelection = M2.a_2.e(_cursor, "dueSelection");
      final int _cursorIndexOfDueDate = M2.a_2.e(_cursor, "dueDate");
      final int _cursorIndexOfStartDate = M2.a_2.e(_cursor, "startDate");
      final int _cursorIndexOfEndDate = M2.a_2.e(_cursor, "endDate");
      final int _cursorIndexOfPriority = M2.a_2.e(_cursor, "priority");
      final int _cursorIndexOfReminderInstructions = M2.a_2.e(_cursor, "reminderInstructions");
      final int _cursorIndexOfReminderName = M2.a_2.e(_cursor, "reminderName");
      final int _cursorIndexOfServiceId = M2.a_2.e(_cursor, "serviceId");
      final int _cursorIndexOfTax = M2.a_2.e(_cursor, "tax");
      final int _cursorIndexOfDiscount = M2.a_2.e(_cursor, "discount");
      final int _cursorIndexOfTotalTime = M2.a_2.e(_cursor, "totalTime");
      final int _cursorIndexOfType = M2.a_2.e(_cursor, "type");
      final int _cursorIndexOfWoImgName = M2.a_2.e(_cursor, "woImgName");
      final int _cursorIndexOfComments = M2.a_2.e(_cursor, "comments");
      final int _cursorIndexOfMAction = M2.a_2.e(_cursor, "mAction");
      final int _cursorIndexOfWorkOrderLogs = M2.a_2.e(_cursor, "workOrderLogs");
      final int _cursorIndexOfAssistantTechnician = M2.a_2.e(_cursor, "assistantTechnician");
      final int _cursorIndexOfSendEmail = M2.a_2.e(_cursor, "sendEmail");
      final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursor, "syncStatus");
      // One map per relation. Pauses, issues and service task details are keyed by woId, users by
      // their id and vehicles by vehId. Organisations are keyed by the long orgId.
      final a_2<String, ArrayList<WOPauseEntity>> _collectionWorkOrderPauses = new a_2<String, ArrayList<WOPauseEntity>>();
      final a_2<String, UserEntity> _collectionCreatedBy = new a_2<String, UserEntity>();
      final a_2<String, UserEntity> _collectionTechnician = new a_2<String, UserEntity>();
      final a_2<String, ArrayList<IssueEntity>> _collectionIssues = new a_2<String, ArrayList<IssueEntity>>();
      final a_2<String, VehicleEntity> _collectionVehicle = new a_2<String, VehicleEntity>();
      final t_2<OrganisationEntity> _collectionOrganisation = new t_2<OrganisationEntity>();
      final a_2<String, ArrayList<ServicePartRef>> _collectionServiceTaskDetails = new a_2<String, ArrayList<ServicePartRef>>();
      // First pass: collect the keys of every relation so each can be loaded in one query
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfWoId);
        // An empty list is put in up front, so a work order with no pauses ends up with an empty
        // list rather than null. The same applies to issues and service task details below.
        if (!_collectionWorkOrderPauses.containsKey(_tmpKey)) {
          _collectionWorkOrderPauses.put(_tmpKey, new ArrayList<WOPauseEntity>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
        // The null value only marks this id as a key to fetch.
        _collectionCreatedBy.put(_tmpKey_1, null);
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        // A NULL technicianId adds no key, and the work order is later given a null technician.
        if (_tmpKey_2 != null) {
          _collectionTechnician.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
        if (!_collectionIssues.containsKey(_tmpKey_3)) {
          _collectionIssues.put(_tmpKey_3, new ArrayList<IssueEntity>());
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicle.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisation.l(_tmpKey_5, null);
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
        if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
          _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<ServicePartRef>());
        }
      }
      // This rewinds after the first pass, which left the cursor past the last row.
      _cursor.moveToPosition(-1);
      __fetchRelationshipWOPAUSEAsmrigappsAndriodLantezaCoreDataWorkOrderModelWOPauseEntity(_collectionWorkOrderPauses);
      // Created-by users and technicians use separate maps, so a user who holds both roles is
      // looked up once for each.
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionCreatedBy);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTechnician);
      __fetchRelationshipISSUESAsmrigappsAndriodLantezaCoreDataIssueModelIssueEntity(_collectionIssues);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      __fetchRelationshipSERVICETASKDETAILSAsmrigappsAndriodLantezaCoreDomainServiceModelServicePartRef(_collectionServiceTaskDetails);
      final WorkOrderEntityVehicleOrganisationRef _result;
      // Only the first row is mapped into the result; any other matching rows only added relation
      // keys.
      if (_cursor.moveToFirst()) {
        final WorkOrderEntity _tmpWorkOrder;
        final String _tmpWoId;
        _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpWoNumber;
        _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
        final String _tmpPoNumber;
        if (_cursor.isNull(_cursorIndexOfPoNumber)) {
          _tmpPoNumber = null;
        } else {
          _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
        }
        final String _tmpInvoiceNumber;
        if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
          _tmpInvoiceNumber = null;
        } else {
          _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        }
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfOdo);
        final BigDecimal _tmpOdo;
        // Odometer is read as a double and turned into a BigDecimal. Unlike tax and discount, it
        // has no NULL check.
        _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final long _tmpOdoValidationDate;
        _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        final String _tmpTechnicianId;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpTechnicianId = null;
        } else {
          _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        final int _tmpDueSelection;
        _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
        final long _tmpDueDate;
        _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpReminderInstructions;
        if (_cursor.isNull(_cursorIndexOfReminderInstructions)) {
          _tmpReminderInstructions = null;
        } else {
          _tmpReminderInstructions = _cursor.getString(_cursorIndexOfReminderInstructions);
        }
        final String _tmpReminderName;
        if (_cursor.isNull(_cursorIndexOfReminderName)) {
          _tmpReminderName = null;
        } else {
          _tmpReminderName = _cursor.getString(_cursorIndexOfReminderName);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final Double _tmp_1;
        // Tax and discount keep a NULL column as null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
        }
        final BigDecimal _tmpTax;
        if (_tmp_1 == null) {
          _tmpTax = null;
        } else {
          _tmpTax = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        }
        final Double _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        final BigDecimal _tmpDiscount;
        if (_tmp_2 == null) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        }
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpWoImgName;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
        final List<String> _tmp_4;
        // Image names have no NULL check, and the converted list must not be null. A null list
        // fails the whole read with IllegalStateException.
        _tmp_4 = __userConverters().toList(_tmp_3);
        if (_tmp_4 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpWoImgName = _tmp_4;
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final List<WorkOrderLog> _tmpWorkOrderLogs;
        final String _tmp_5;
        // Logs and assistant technicians stay null when their column is NULL, and their converter
        // is then not called.
        if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
        }
        if (_tmp_5 == null) {
          _tmpWorkOrderLogs = null;
        } else {
          _tmpWorkOrderLogs = __workOrderLogConverters().toLog(_tmp_5);
        }
        final List<String> _tmpAssistantTechnician;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAssistantTechnician);
        }
        if (_tmp_6 == null) {
          _tmpAssistantTechnician = null;
        } else {
          _tmpAssistantTechnician = __userConverters().toList(_tmp_6);
        }
        final boolean _tmpSendEmail;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSendEmail);
        // Stored as an integer. Any non-zero value, such as 1 or 2, reads as true, and 0 reads as
        // false.
        _tmpSendEmail = _tmp_7 != 0;
        final String _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        final SyncStatus _tmpSyncStatus_1;
        _tmpSyncStatus_1 = __stringToSyncStatusConverter.fromSyncStatusString(_tmpSyncStatus);
        _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus_1);
        // Each relation is read back with the same key that the first pass put into its map.
        final ArrayList<WOPauseEntity> _tmpWorkOrderPausesCollection = _collectionWorkOrderPauses.get(_cursor.getString(_cursorIndexOfWoId));
        final UserEntity _tmpCreatedByCollection = _collectionCreatedBy.get(_cursor.getString(_cursorIndexOfCreatedBy));
        final UserEntity _tmpTechnicianCollection;
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfTechnicianId);
        }
        // With no technician id the map is not consulted at all.
        if (_tmpKey_7 != null) {
          _tmpTechnicianCollection = _collectionTechnician.get(_tmpKey_7);
        } else {
          _tmpTechnicianCollection = null;
        }
        final ArrayList<IssueEntity> _tmpIssuesCollection = _collectionIssues.get(_cursor.getString(_cursorIndexOfWoId));
        final VehicleEntity _tmpVehicleCollection = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
        final OrganisationEntity _tmpOrganisationCollection = _collectionOrganisation.f(_cursor.getLong(_cursorIndexOfOrgId));
        final ArrayList<ServicePartRef> _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_cursor.getString(_cursorIndexOfWoId));
        _result = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWorkOrderPausesCollection,_tmpCreatedByCollection,_tmpTechnicianCollection,_tmpIssuesCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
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
  public Object getWorkOrderNumber(final Continuation<? super Integer> $completion) {
    // This counts every row, including those with mAction 3, unlike the other queries here. For
    // example, 5 rows of which 2 have mAction 3 give 5.
    final String _sql = "Select COUNT(1) from WORK_ORDERS";
    final A_2 _statement = A_2.k(_sql, 0);
    final CancellationSignal _cancellationSignal = b_2.a();
    return f_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b_2.e(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row, so the 0 branch only covers an empty cursor.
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
          _statement.b0();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final WorkOrderEntity workOrderEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write has its own transaction. If the adapter throws, endTransaction runs without
        // setTransactionSuccessful and nothing is kept.
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // Work orders go through the upsertion adapter, whereas insertPause uses the insertion
          // adapter.
          WorkOrderDAO_Impl.accessWorkOrderUpsertionAdapter(WorkOrderDAO_Impl.this).c(workOrderEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<WorkOrderEntity> workOrderEntities,
      final Continuation<? super Unit> $completion) {
    // This delegates to the interface's default, so no transaction is opened at this level.
    return WorkOrderDAO.DefaultImpls.insertAll(WorkOrderDAO_Impl.this, workOrderEntities, $completion);
  }

  @Override
  public Object insertAllPause(final List<WOPauseEntity> woPauseEntities,
      final Continuation<? super Unit> $completion) {
    return WorkOrderDAO.DefaultImpls.insertAllPause(WorkOrderDAO_Impl.this, woPauseEntities, $completion);
  }

  @Override
  public Object insertPause(final WOPauseEntity woPauseEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // Runs inside a transaction, so a failed insert leaves no partial row.
          WorkOrderDAO_Impl.accessWOPauseInsertionAdapter(WorkOrderDAO_Impl.this).insert(woPauseEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final WorkOrderEntity workOrderEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // The update is committed only if the adapter returns without throwing.
          WorkOrderDAO_Impl.accessWorkOrderUpdateAdapter(WorkOrderDAO_Impl.this).handle(workOrderEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePause(final WOPauseEntity woPauseEntity,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          WorkOrderDAO_Impl.accessWOPauseUpdateAdapter(WorkOrderDAO_Impl.this).handle(woPauseEntity);
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
          return Unit.a;
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSyncStatus(final SyncStatus syncStatus, final String workOrderId,
      final Continuation<? super Unit> $completion) {
    return f_2.c(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is shared between calls. It is acquired here and released in the outer
        // finally, after the transaction has ended, whether or not execution succeeded.
        final O2.k_2 _stmt = WorkOrderDAO_Impl.accessUpdateSyncStatusStatement(WorkOrderDAO_Impl.this).acquire();
        int _argIndex = 1;
        final String _tmp;
        // Argument 1 is the sync status as text and argument 2 is the work order id. This order
        // must match the placeholders in the shared statement.
        _tmp = WorkOrderDAO_Impl.accessSyncStatusConverter(WorkOrderDAO_Impl.this).toSyncStatusString(syncStatus);
        _stmt.v(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.v(_argIndex, workOrderId);
        try {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
          try {
            _stmt.D();
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return Unit.a;
          } finally {
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
          }
        } finally {
          WorkOrderDAO_Impl.accessUpdateSyncStatusStatement(WorkOrderDAO_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public h_2 getOpenWorkOrderCount() {
    // An open work order is one with status 0 and mAction other than 3.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status = 0";
    final A_2 _statement = A_2.k(_sql, 0);
    // The count is re-run whenever WORK_ORDERS changes; changes to other tables do not trigger it.
    return f_2.a(__db, true, new String[] {"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count is read inside a transaction. The cursor is closed in the inner finally,
        // before endTransaction runs.
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = b_2.e(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // The commit is marked only after the count has been read. A throw before this point
            // ends the transaction without marking it successful.
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The query is re-run on every table change, so it is released only when the flow's callable is collected
      @Override
      protected void finalize() {
        _statement.b0();
      }
    });
  }

}
