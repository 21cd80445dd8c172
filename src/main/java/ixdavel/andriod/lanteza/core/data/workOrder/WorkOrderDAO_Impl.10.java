package ixdavel.andriod.lanteza.core.data.workOrder;

import roomutil.CursorUtil;
import roomutil.DBUtil;
import roomutil.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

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
 * Room DAO implementation that builds and runs work-order queries and assembles each row with its
 * related entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  // Returns one page of work orders, each with its pauses, creator, technician, issues, vehicle,
  // organisation and service tasks. Rows are filtered by status, vehicle and search text, sorted
  // by the chosen key and limited by LIMIT and OFFSET.
  @Override
  public Object getListItemsDesc(final int requestAll, final int searchByName,
      final List<Integer> status, final int sortType, final List<String> listOfVehicleID,
      final String searchString,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" ");
    _stringBuilder.append("WITH IssueNameTable AS (");
    _stringBuilder.append(" ");
    _stringBuilder.append("    SELECT ");
    _stringBuilder.append("        woTable.woId AS issueWorkOrderId, ");
    // Issue names for one work order are joined with commas, wrapped in double quotes and
    // lower-cased. For example, "Brake" and "Oil" become '"brake,oil"'. A work order with no live
    // issues gets '""', so issueName is never NULL and a LIKE against it can still match.
    _stringBuilder.append("        LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName ");
    _stringBuilder.append("    FROM ");
    _stringBuilder.append("        WORK_ORDERS AS woTable ");
    _stringBuilder.append("    LEFT JOIN ");
    // Issues with mAction 3 are left out of the name list, just as work orders with mAction 3 are
    // left out by the outer WHERE clause.
    _stringBuilder.append("        ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3 ");
    _stringBuilder.append("    GROUP BY ");
    _stringBuilder.append("        issueWorkOrderId ");
    _stringBuilder.append(") ");
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("    woTable.* ");
    _stringBuilder.append("FROM ");
    _stringBuilder.append("    WORK_ORDERS AS woTable ");
    _stringBuilder.append("LEFT JOIN ");
    _stringBuilder.append("    IssueNameTable ON issueWorkOrderId = woTable.woId ");
    _stringBuilder.append("WHERE ");
    _stringBuilder.append("    woTable.mAction != 3 ");
    _stringBuilder.append("    AND woTable.status IN (");
    // An empty status list produces "IN ()", which SQLite accepts and which matches no row. The
    // same holds for an empty vehicle list.
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("    AND woTable.vehId IN (");
    final int _inputSize_1 = listOfVehicleID.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    // An empty searchString makes the pattern '%%', which matches every row, because issueName is
    // never NULL. searchString is not lower-cased here, so matching relies on LIKE ignoring ASCII
    // case.
    _stringBuilder.append("    AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') ");
    // This keeps exactly one row per work order. IssueNameTable already has at most one row per
    // woId because it groups by it.
    _stringBuilder.append("GROUP BY ");
    _stringBuilder.append("    woTable.woId ");
    _stringBuilder.append("ORDER BY ");
    _stringBuilder.append("    ( ");
    _stringBuilder.append("        CASE ");
    // Sort key 1 orders by createDate and 2 by priority, both descending. Any other value makes
    // the CASE NULL for every row, so the order is then unspecified.
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    _stringBuilder.append("        WHEN 1 THEN woTable.createDate ");
    _stringBuilder.append("        WHEN 2 THEN woTable.priority ");
    _stringBuilder.append("        END ");
    _stringBuilder.append("    ) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Each IN list takes one placeholder per element, and the fixed placeholders add five more:
    // two search terms, the sort key, LIMIT and OFFSET. For example, 3 statuses and 2 vehicles
    // give 3 + 2 + 5 = 10 arguments. Any placeholder added to the SQL must be counted here too.
    final int _argCount = 1 + _inputSize + 3 + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : listOfVehicleID) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    // Bind positions are 1-based and follow the SQL text. The first search term comes right after
    // the last vehicle ID. With 3 statuses and 2 vehicles, the terms sit at 6 and 7, the sort key
    // at 8, LIMIT at 9 and OFFSET at 10.
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindString(_argIndex, searchString);
    _argIndex = 1 + _inputSize + _inputSize_1 + 2;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 1 + _inputSize + _inputSize_1 + 3;
    // requestAll is bound to the LIMIT placeholder and searchByName to the OFFSET placeholder.
    // Positions follow the order of the '?' marks in the SQL, not the parameter names.
    _statement.bindLong(_argIndex, requestAll);
    _argIndex = 1 + _inputSize + _inputSize_1 + 4;
    _statement.bindLong(_argIndex, searchByName);
    // The signal lets the running query be cancelled together with the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument runs the callable as a transaction-aware operation on the database's
    // executor, which matches the explicit begin and end calls inside.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // The main query and all relationship fetches run in one transaction, so the work orders
        // and their related rows come from the same database state.
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, true, null);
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
            // Per-work-order lists are keyed by woId. Each one is created empty in the first pass,
            // so a work order with no pauses, issues or tasks ends up with an empty list instead
            // of null.
            final ArrayMap _collectionWoPause = new ArrayMap();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap _collectionIssues = new ArrayMap();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            // Organisation IDs are read as long, so they are kept in a LongSparseArray rather than
            // a String-keyed map.
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap _collectionServiceTaskDetailList = new ArrayMap();
            // First pass: collect the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<Object>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // User, vehicle and organisation keys are seeded with null. A key with no matching
              // row after the fetch stays null, and the built item gets null for that relation.
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A work order without a technician adds no key, so it never triggers a lookup and
              // its technician user stays null.
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList<Object>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetailList.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetailList.put(_tmpKey_6, new ArrayList<Object>());
              }
            }
            // The cursor is walked twice. Rewinding to before the first row lets the second loop
            // start from row one again. Without it, the second loop would read nothing and the
            // result would be empty.
            _cursor.moveToPosition(-1);
            // Related rows are loaded in bulk after the key pass. Every map must be filled before
            // the second pass reads from it.
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetailList);
            // The list is presized to the cursor's row count because exactly one item is added per
            // row.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_2;
              final WorkOrderEntity _tmpWorkOrderEntity;
              final String _tmpWoId = _cursor.getString(_cursorIndexOfWoId);
              final long _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpVehicleId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpWoNumber = _cursor.getString(_cursorIndexOfWoNumber);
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
              final double _tmp_4;
              _tmp_4 = _cursor.getDouble(_cursorIndexOfOdo);
              final BigDecimal _tmp_5;
              _tmp_5 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_4);
              final long _tmpOdoValidationDate = _cursor.getLong(_cursorIndexOfOdoValidationDate);
              final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
              final String _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
              final String _tmpTechnicianId;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpTechnicianId = null;
              } else {
                _tmpTechnicianId = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              final int _tmpDueSelection = _cursor.getInt(_cursorIndexOfDueSelection);
              final long _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
              final long _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
              final long _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
              final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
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
              final Double _tmpTax;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null;
              } else {
                _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmp_6;
              // Tax and discount stay null when the column is NULL. Only present values go through
              // the BigDecimal converter.
              if (_tmpTax == null) {
                _tmp_6 = null;
              } else {
                _tmp_6 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpTax);
              }
              final Double _tmpDiscount;
              if (_cursor.isNull(_cursorIndexOfDiscount)) {
                _tmpDiscount = null;
              } else {
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
              }
              final BigDecimal _tmp_7;
              if (_tmpDiscount == null) {
                _tmp_7 = null;
              } else {
                _tmp_7 = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmpDiscount);
              }
              final long _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmp_9;
              _tmp_9 = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_8);
              // The image-name column must convert to a non-null list. A null result aborts the
              // whole call with this exception, and no items are returned.
              if (_tmp_9 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final String _tmpWorkOrderLogs;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmpWorkOrderLogs = null;
              } else {
                _tmpWorkOrderLogs = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              final List<WorkOrderLog> _tmp_10;
              // A NULL log column gives a null list rather than an empty one. The same applies to
              // assistantTechnician below.
              if (_tmpWorkOrderLogs == null) {
                _tmp_10 = null;
              } else {
                _tmp_10 = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmpWorkOrderLogs);
              }
              final String _tmpAssistantTechnician;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              final List<String> _tmp_11;
              if (_tmpAssistantTechnician == null) {
                _tmp_11 = null;
              } else {
                _tmp_11 = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmpAssistantTechnician);
              }
              final boolean _tmpSendEmail;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfSendEmail);
              // sendEmail is stored as an integer, and any non-zero value reads as true.
              _tmpSendEmail = _tmp_12 != 0;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfSyncStatus);
              final SyncStatus _tmp_14;
              _tmp_14 = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_13);
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId, _tmpOrgId, _tmpVehicleId, _tmpWoNumber,
                  _tmpPoNumber, _tmpInvoiceNumber, _tmp_5, _tmpOdoValidationDate, _tmpStatus, _tmpCreateDate,
                  _tmpCreatedBy, _tmpTechnicianId, _tmpDueSelection, _tmpDueDate, _tmpStartDate, _tmpEndDate,
                  _tmpPriority, _tmpReminderInstructions, _tmpReminderName, _tmpServiceId, _tmp_6, _tmp_7,
                  _tmpTotalTime, _tmpType, _tmp_9, _tmpComments, _tmpMAction, _tmp_10, _tmp_11, _tmpSendEmail,
                  _tmp_14);
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              _tmpWoPauseCollection = (ArrayList) _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByUser;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedByUser = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUser;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianUser = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUser = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssuesCollection = (ArrayList) _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicle;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicle = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailListCollection;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailListCollection = (ArrayList) _collectionServiceTaskDetailList.get(_tmpKey_13);
              // The untyped lists come from the maps filled by the relationship fetches above.
              // They are cast back here without a type check.
              _item_2 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedByUser,_tmpTechnicianUser,_tmpIssuesCollection,_tmpVehicle,_tmpOrganisation,_tmpServiceTaskDetailListCollection);
              _result.add(_item_2);
            }
            // This is only reached when every row was built. An exception thrown earlier skips it,
            // and endTransaction then ends the transaction without marking it successful.
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released before the transaction ends. After
            // release, the statement must not be bound or run again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
