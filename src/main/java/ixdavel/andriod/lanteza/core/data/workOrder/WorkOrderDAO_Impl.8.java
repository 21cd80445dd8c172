package ixdavel.andriod.lanteza.core.data.workOrder;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef;

/**
 * Each query keeps its RoomSQLiteQuery alive for the lifetime of the returned Flow, because the
 * Flow can run the query again many times.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  @Override
  public Flow<Integer> getOverdueWorkOrderCount() {
    // A row counts as overdue only if its due date is set (non-zero) and earlier than now.
    // strftime('%s','now') gives Unix seconds, so dueDate is compared in seconds. Rows with
    // mAction 3 or status 3 are left out.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status != 3 and dueDate != 0 and strftime('%s','now') > dueDate ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the query again whenever WORK_ORDERS changes. Changes to other tables do not
    // update this count.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Runs inside a transaction so the read sees one consistent state.
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            // COUNT always returns one row. Falling back to 0 keeps the result non-null even if
            // the cursor were empty.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // Marked successful only after the value is read. If an exception is thrown earlier,
            // endTransaction rolls back instead of committing.
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The statement is released only when the callable is garbage-collected, not after each run.
      // Releasing it inside call() would break the next emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WorkOrderEntityVehicleOrganisationRef>> getRecent() {
    // Returns at most the 4 newest work orders by createDate, excluding rows with mAction 3.
    final String _sql = "Select * from WORK_ORDERS where mAction != 3 ORDER BY createDate DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every table read by the relation loaders is observed. A change to a pause, user, issue,
    // vehicle, organisation, part or service-task row re-emits the list, even when WORK_ORDERS
    // itself is unchanged.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WO_PAUSE","USERS","ISSUES","VEHICLE","ORGANISATION","PARTS","PARTS_BATCHES","PARTS_CONSUMED_DETAILS","SERVICE_TASK_DETAILS","WORK_ORDERS"}, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // The main query and all relation queries run in one transaction, so the parent rows and
        // their children come from the same snapshot.
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // Passing true lets the cursor be copied into memory, so it can be walked twice below.
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoid = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Each map is keyed by the parent's join column and filled in two steps. The first
            // pass collects the keys. The fetch calls below then fill the values with a few bulk
            // queries instead of one query per row.
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionCreatedBy = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: gather the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoid);
              // A list is created only once per woId, so a repeated key cannot replace a list.
              // Every work order still gets a list, which stays empty when it has no children.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // Single-entity keys start as null. The value stays null if no matching user,
              // vehicle or organisation row is found.
              _collectionCreatedBy.put(_tmpKey_1, null);
              final String _tmpKey_2;
              // technicianId may be NULL. A NULL key is never added, so no user lookup is made for
              // it.
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoid);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              // orgId is a long, so the organisation map is a LongSparseArray rather than a
              // string-keyed map.
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoid);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            // Rewinds to before the first row, so the second loop sees every row again in the same
            // order.
            _cursor.moveToPosition(-1);
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            // Creator and technician are both UserEntity but use separate maps. A user who is both
            // still ends up with an entry in each map.
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedBy);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // The capacity is the cursor's row count, which is at most 4 here.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item;
              final WorkOrderEntity _tmpWorkOrderEntity;
              final String _tmpWoId;
              _tmpWoId = _cursor.getString(_cursorIndexOfWoid);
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
              final BigDecimal _tmpOdo;
              final Double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              // odo is read as a double before conversion. The BigDecimal can be no more precise
              // than the stored double.
              _tmpOdo = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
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
              final BigDecimal _tmpTax;
              final Double _tmp_1;
              // A NULL tax stays null rather than becoming zero. This lets callers tell an unset
              // tax from a zero tax. discount below works the same way.
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
              }
              final BigDecimal _tmpDiscount;
              final Double _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              if (_tmp_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              // woImgName must convert to a non-null list. If it does not, the exception aborts
              // this emission and the transaction is rolled back without a result.
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              if (_tmpWoImgName == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              // NULL log text gives a null list, not an empty one. The converter is called only
              // for non-null text. The same applies to assistantTechnician.
              if (_tmp_4 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_4);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              if (_tmp_5 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_5);
              }
              final boolean _tmpSendEmail;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSendEmail);
              // sendEmail is stored as an integer, and any non-zero value reads as true.
              _tmpSendEmail = _tmp_6 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              // syncStatus is stored as text and mapped back to SyncStatus by the converter.
              _tmpSyncStatus = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              // These lookups use the same columns as the first pass, so each key was already
              // gathered and filled by the fetch calls.
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoid);
              _tmpWoPauseCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedBy_1;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedBy_1 = _collectionCreatedBy.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUser;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A work order with no technician gets a null technician user without a map lookup.
              if (_tmpKey_9 != null) {
                _tmpTechnicianUser = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUser = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoid);
              _tmpIssuesCollection = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              // Vehicle and organisation are null when the referenced row does not exist.
              _tmpVehicle = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoid);
              _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_tmpKey_13);
              // The pause, issue and service-task lists are the same list instances held in the
              // maps. They are not copies.
              _item = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedBy_1,_tmpTechnicianUser,_tmpIssuesCollection,_tmpVehicle,_tmpOrganisation,_tmpServiceTaskDetailsCollection);
              _result.add(_item);
            }
            // Committed only after every row and relation has been built. Any failure above leaves
            // the transaction to roll back in endTransaction.
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
