package ixdavel.andriod.lanteza.core.data.workOrder;

import flow.Flow;

import roomutil.CursorUtil;
import roomutil.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef;

/**
 * Room data access for work orders. Each query returns a work order row together with its pauses,
 * creator, technician, issues, vehicle, organisation and service task details. Related rows are
 * loaded with one extra query per relation, not one per work order row.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  /**
   * Emits at most four of the vehicle's newest work orders, newest first, and leaves out rows
   * whose mAction is 3. For example, six matching orders created at times 10 to 60 give the orders
   * at 60, 50, 40 and 30. A vehicle with no matching rows gives an empty list, not null.
   */
  @Override
  public Flow<List<WorkOrderEntityVehicleOrganisationRef>> getRecent(final String vehicleId) {
    final String _sql = "Select * from WORK_ORDERS where mAction != 3 and vehId = ? ORDER BY createDate DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    // The Flow runs the query again whenever any listed table changes, not only WORK_ORDERS,
    // because the related rows come from these tables. A relation whose table is missing here
    // would show stale data until a work order itself changes. The true flag runs each run of the
    // query inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"WO_PAUSE",
        "USERS","ISSUES","VEHICLE","ORGANISATION","PARTS","PARTS_BATCHES",
        "PARTS_CONSUMED_DETAILS","SERVICE_TASK_DETAILS","WORK_ORDERS"}, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // The parent query and every relation query share one transaction, so the work orders and
        // their related rows come from the same state of the database.
        getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(getDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            // Column positions are looked up once, before any row is read. A column missing from
            // the table throws here instead of giving wrong values later.
            final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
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
            // There is one map per relation, keyed by the parent column that links to it. The
            // to-many maps (pauses, issues, service task details) hold one list per work order id.
            // The to-one maps hold null until their fetch fills them.
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionUserEntity = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionUserEntity1 = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicleEntity = new ArrayMap<String, VehicleEntity>();
            // orgId is a long column, so organisations are keyed in a LongSparseArray instead of
            // an ArrayMap.
            final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: collect the keys of all related rows so they can be loaded in bulk
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              // containsKey keeps the existing list when a work order id repeats. Each id then
              // maps to exactly one list, which the fetch appends to.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // Putting null registers the key for loading. Duplicate creator ids collapse into
              // one entry, so each user is fetched once per map.
              _collectionUserEntity.put(_tmpKey_1, null);
              final String _tmpKey_2;
              // technicianId may be NULL. Such rows add no key, and their technician stays null in
              // the second pass.
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_2 != null) {
                // Technicians get their own map even though they are users too. An id that is both
                // a creator and a technician is therefore loaded once into each map.
                _collectionUserEntity1.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicleEntity.put(_tmpKey_4, null);
              // orgId is read with getLong and no NULL check, so every row adds an organisation
              // key.
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisationEntity.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            // This rewinds to before the first row. Without it, the second loop's moveToNext would
            // return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Each fetch fills its map in place, replacing the null placeholders and appending to
            // the empty lists. A key with no matching related row keeps its null value or its
            // empty list.
            fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity);
            fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity1);
            fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicleEntity);
            fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisationEntity);
            fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // The list is sized to the row count, which is at most four here because of the LIMIT.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item;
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
              // odo is read as a primitive double with no NULL check, so the column is treated as
              // always present. The converter turns it into the BigDecimal the entity stores.
              final double _tmpDouble;
              _tmpDouble = _cursor.getDouble(_cursorIndexOfOdo);
              final BigDecimal _tmpOdo;
              _tmpOdo = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble);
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
              // Tax and discount are nullable. isNull is checked first because getDouble has no
              // way to report NULL, so a missing tax stays null instead of becoming zero.
              final Double _tmpDouble_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmpDouble_1 = null;
              } else {
                _tmpDouble_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmpTax;
              if (_tmpDouble_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_1);
              }
              final Double _tmpDouble_2;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDouble_2 = null;
              } else {
                _tmpDouble_2 = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              final BigDecimal _tmpDiscount;
              if (_tmpDouble_2 == null) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfWoImgName);
              // The image-name list is stored as one string and turned into a list by the user
              // converter. The entity needs a non-null list, so a converter result of null aborts
              // the whole query with IllegalStateException instead of building the entity.
              _tmpWoImgName = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp);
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
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              // A NULL log column gives a null list, not an empty one. The converter is only
              // called when a string is present.
              if (_tmp_1 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_1);
              }
              final List<String> _tmpAssistantTechnician;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              // As with the logs, a NULL column gives a null list, and the converter only sees
              // present strings.
              if (_tmp_2 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_2);
              }
              final boolean _tmpSendEmail;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSendEmail);
              // This is stored as an integer flag. 0 reads as false, and any other value, for
              // example 1, reads as true.
              _tmpSendEmail = _tmp_3 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmpSyncStatusString;
              _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus);
              // The sync status is stored as text and mapped back to the enum by the converter.
              _tmpSyncStatus = getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatusString);
              // The argument order must match the WorkOrderEntity constructor exactly. Several
              // neighbours share a type, so a swap would still compile. Examples are the long
              // dates and totalTime, and the int status, dueSelection, priority, type and mAction.
              _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPause;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              // The same key read in the first pass finds the list or entity that the fetch loaded
              // for this row.
              _tmpWoPause = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpUserCreatedBy;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpUserCreatedBy = _collectionUserEntity.get(_tmpKey_8);
              final UserEntity _tmpUserTechnician;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // The technician is only looked up when the row has one, which matches the null
              // check in the first pass.
              if (_tmpKey_9 != null) {
                _tmpUserTechnician = _collectionUserEntity1.get(_tmpKey_9);
              } else {
                _tmpUserTechnician = null;
              }
              final ArrayList _tmpListIssues;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpListIssues = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicleEntity.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              // This is null if no organisation row with this id was found.
              _tmpOrganisationEntity = _collectionOrganisationEntity.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetails;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetails = _collectionServiceTaskDetails.get(_tmpKey_13);
              _item = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPause,_tmpUserCreatedBy,_tmpUserTechnician,_tmpListIssues,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceTaskDetails);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is built. An exception
            // before this point makes endTransaction roll it back.
            getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the normal path and the
            // exception path.
            _cursor.close();
          }
        } finally {
          getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The statement is reused every time the Flow runs the query again, so it cannot be released
      // after one query. It goes back to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one work order by id with all its relations and suspends until done. Returns null when
   * no row has this id. Unlike getRecent, it does not skip rows by mAction.
   */
  @Override
  public Object getRecord(final String workorderId,
      final Continuation<? super WorkOrderEntityVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from WORK_ORDERS where woId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workorderId);
    // The signal lets the query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction here, so the relation queries can see changes made
    // between them and the parent query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkOrderEntityVehicleOrganisationRef>() {
      @Override
      public WorkOrderEntityVehicleOrganisationRef call() {
        final Cursor _cursor = DBUtil.query(getDb(WorkOrderDAO_Impl.this), _statement, true, null);
        try {
          final int _cursorIndexOfWoId = CursorUtil.getColumnIndexOrThrow(_cursor, "woId");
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
          // These are the same key maps and first pass as in getRecent. They cover every row the
          // query returned, even though only one result is built.
          final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, UserEntity> _collectionUserEntity = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, UserEntity> _collectionUserEntity1 = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
          final ArrayMap<String, VehicleEntity> _collectionVehicleEntity = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
          final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
          // First pass: collect the keys of all related rows so they can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionWoPause.containsKey(_tmpKey)) {
              _collectionWoPause.put(_tmpKey, new ArrayList());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
            _collectionUserEntity.put(_tmpKey_1, null);
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
            }
            if (_tmpKey_2 != null) {
              _collectionUserEntity1.put(_tmpKey_2, null);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionIssues.containsKey(_tmpKey_3)) {
              _collectionIssues.put(_tmpKey_3, new ArrayList());
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicleEntity.put(_tmpKey_4, null);
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionOrganisationEntity.put(_tmpKey_5, null);
            final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
            if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
              _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
            }
          }
          // This rewinds for the same reason as in getRecent. moveToFirst below then positions on
          // the first row.
          _cursor.moveToPosition(-1);
          fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
          fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity);
          fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionUserEntity1);
          fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
          fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicleEntity);
          fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisationEntity);
          fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
          final WorkOrderEntityVehicleOrganisationRef _result;
          // Only the first row is turned into a result. When no row matched, moveToFirst is false
          // and the method returns null.
          if (_cursor.moveToFirst()) {
            final WorkOrderEntity _tmpWorkOrder;
            final String _tmpWoId_1;
            _tmpWoId_1 = _cursor.getString(_cursorIndexOfWoId);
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
            final double _tmpDouble;
            _tmpDouble = _cursor.getDouble(_cursorIndexOfOdo);
            final BigDecimal _tmpOdo;
            _tmpOdo = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble);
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
            final Double _tmpDouble_1;
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpDouble_1 = null;
            } else {
              _tmpDouble_1 = _cursor.getDouble(_cursorIndexOfTax);
            }
            final BigDecimal _tmpTax;
            if (_tmpDouble_1 == null) {
              _tmpTax = null;
            } else {
              _tmpTax = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_1);
            }
            final Double _tmpDouble_2;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDouble_2 = null;
            } else {
              _tmpDouble_2 = _cursor.getDouble(_cursorIndexOfDiscount);
            }
            final BigDecimal _tmpDiscount;
            if (_tmpDouble_2 == null) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDouble_2);
            }
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<String> _tmpWoImgName;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWoImgName);
            _tmpWoImgName = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp);
            if (_tmpWoImgName == null) {
              // As in getRecent, a null image-name list from the converter aborts the load.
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
            }
            if (_tmp_1 == null) {
              _tmpWorkOrderLogs = null;
            } else {
              _tmpWorkOrderLogs = getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_1);
            }
            final List<String> _tmpAssistantTechnician;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAssistantTechnician);
            }
            if (_tmp_2 == null) {
              _tmpAssistantTechnician = null;
            } else {
              _tmpAssistantTechnician = getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_2);
            }
            final boolean _tmpSendEmail;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSendEmail);
            _tmpSendEmail = _tmp_3 != 0;
            final SyncStatus _tmpSyncStatus_1;
            final String _tmpSyncStatusString;
            _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus);
            // The sync status text is mapped to the enum, as in getRecent.
            _tmpSyncStatus_1 = getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmpSyncStatusString);
            _tmpWorkOrder = new WorkOrderEntity(_tmpWoId_1,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus_1);
            final ArrayList _tmpWoPause;
            final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
            _tmpWoPause = _collectionWoPause.get(_tmpKey_7);
            final UserEntity _tmpUserCreatedBy;
            final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpUserCreatedBy = _collectionUserEntity.get(_tmpKey_8);
            final UserEntity _tmpUserTechnician;
            final String _tmpKey_9;
            if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
              _tmpKey_9 = null;
            } else {
              _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
            }
            if (_tmpKey_9 != null) {
              _tmpUserTechnician = _collectionUserEntity1.get(_tmpKey_9);
            } else {
              _tmpUserTechnician = null;
            }
            final ArrayList _tmpListIssues;
            final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
            _tmpListIssues = _collectionIssues.get(_tmpKey_10);
            final VehicleEntity _tmpVehicleEntity;
            final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVehicleEntity = _collectionVehicleEntity.get(_tmpKey_11);
            final OrganisationEntity _tmpOrganisationEntity;
            final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisationEntity = _collectionOrganisationEntity.get(_tmpKey_12);
            final ArrayList _tmpServiceTaskDetails;
            final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
            _tmpServiceTaskDetails = _collectionServiceTaskDetails.get(_tmpKey_13);
            _result = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPause,_tmpUserCreatedBy,_tmpUserTechnician,_tmpListIssues,_tmpVehicleEntity,_tmpOrganisationEntity,_tmpServiceTaskDetails);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its single query, unlike in getRecent, because
          // this callable runs only once.
          _statement.release();
        }
      }
    }, arg1);
  }

}
