package ixdavel.andriod.lanteza.core.data.workOrder;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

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
 * Room implementation of WorkOrderDAO. Every query here runs against __db and reads inside a
 * transaction, so related rows are loaded from the same snapshot as the parent rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  // Returns one page of work orders with their related records. Rows are kept only if their status
  // is in categoryIds and filter occurs in the issue text or the reminder name. They are sorted
  // descending by the column that sortOrder selects. max and offset page the result; in SQLite a
  // negative LIMIT means no limit.
  @Override
  public Object getListItemsDesc(final int max, final int offset,
      final List<Integer> categoryIds, final int sortOrder, final String filter,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> continuation) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append(" WITH IssueNameTable AS (");
    _sb.append("     SELECT");
    _sb.append("         woTable.woId AS issueWorkOrderId,");
    // Joins all non-excluded issue texts of a work order into one lowercase, quoted string, so a
    // single LIKE can search every issue at once. A work order with no matching issue still gets a
    // non-null value here.
    _sb.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    _sb.append("     FROM");
    _sb.append("         WORK_ORDERS AS woTable");
    _sb.append("     LEFT JOIN");
    // The mAction test sits in the join condition, not in a WHERE clause. A WHERE test would also
    // drop the null row of a work order with no issues, and that work order would vanish from the
    // CTE.
    _sb.append("         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    _sb.append("     GROUP BY");
    _sb.append("         issueWorkOrderId");
    _sb.append(" )");
    _sb.append(" SELECT");
    _sb.append("     woTable.*");
    _sb.append(" FROM");
    _sb.append("     WORK_ORDERS AS woTable");
    _sb.append(" LEFT JOIN");
    // The CTE is built from every row of WORK_ORDERS, so each work order finds exactly one
    // IssueNameTable row.
    _sb.append("     IssueNameTable ON issueWorkOrderId = woTable.woId");
    _sb.append(" WHERE");
    _sb.append("     woTable.mAction != 3");
    _sb.append("     AND woTable.status IN (");
    final int _inputSize = categoryIds.size();
    // Adds one "?" per category id. An empty categoryIds gives "IN ()", which SQLite accepts and
    // which matches no row.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    _sb.append("     AND (issueName LIKE '%' || ");
    _sb.append("?");
    // When reminderName is NULL this branch is NULL, so the row can still match only through
    // issueName.
    _sb.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _sb.append("?");
    _sb.append(" || '%')");
    _sb.append(" GROUP BY");
    _sb.append("     woTable.woId");
    _sb.append(" ORDER BY");
    _sb.append("     (");
    _sb.append("         CASE ");
    // sortOrder 1 sorts by createDate and 2 by priority. Any other value makes the CASE NULL for
    // every row, which leaves the page order undefined.
    _sb.append("?");
    _sb.append("         WHEN 1 THEN woTable.createDate");
    _sb.append("         WHEN 2 THEN woTable.priority");
    _sb.append("         END");
    _sb.append("     ) DESC");
    _sb.append(" LIMIT ");
    _sb.append("?");
    _sb.append(" OFFSET ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // Five fixed arguments follow the category ids: filter twice, then sortOrder, max and offset.
    // With 3 category ids there are 8 arguments, with filter at 4 and 5, sortOrder at 6, max at 7
    // and offset at 8.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Both LIKE placeholders take the same filter value.
    _statement.bindString(_inputSize + 1, filter);
    _statement.bindString(_inputSize + 2, filter);
    _statement.bindLong(_inputSize + 3, sortOrder);
    _statement.bindLong(_inputSize + 4, max);
    _statement.bindLong(_inputSize + 5, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets the running query stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          // The cursor is walked twice below. Passing true lets Room copy a large cursor so that
          // both passes see the same rows.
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
            // The relation maps are keyed by the foreign key each relation uses. List relations
            // are seeded with an empty list, so a work order without children gets an empty list
            // rather than null.
            final ArrayMap<String, ArrayList> _collectionWoPause = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnicianUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ArrayList> _collectionIssues = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            // The organisation key is a long orgId, which is why this map is a LongSparseArray
            // rather than an ArrayMap.
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap<String, ArrayList> _collectionServiceTaskDetails = new ArrayMap<String, ArrayList>();
            // First pass: collect the keys of all related records so each relation is loaded once.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              // A repeated woId keeps its existing list instead of replacing it.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // Single-object relations start as null. They stay null if no matching record is
              // found.
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A null technicianId is never used as a key, so such work orders get a null
              // technician user.
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList());
              }
            }
            // Rewinds to before the first row so the second pass starts at row 0.
            _cursor.moveToPosition(-1);
            // Each fetch fills its own map in place. The second pass below reads only those maps
            // and does not query again.
            WorkOrderDAO_Impl.fetchWoPauseRelationship(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUserRelationship(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.fetchIssueRelationship(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.fetchVehicleRelationship(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisationRelationship(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetailsRelationship(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // Sized to the row count, since exactly one result is added per cursor row.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              // odo is stored as a double, so the BigDecimal carries at most double precision.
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
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              final BigDecimal _tmpTax;
              // Tax and discount remain null when the column is NULL. The converter is never
              // called with null.
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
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
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmpWoImgName;
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              // woImgName must map to a non-null list. A null here throws and fails the whole
              // page, and the transaction ends without being marked successful.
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
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              final List<WorkOrderLog> _tmpWorkOrderLogs;
              if (_tmp_4 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                // A NULL workOrderLogs column gives a null list, not an empty one.
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.getWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_4);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAssistantTechnician)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAssistantTechnician);
              }
              final List<String> _tmpAssistantTechnician;
              if (_tmp_5 == null) {
                _tmpAssistantTechnician = null;
              } else {
                _tmpAssistantTechnician = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_5);
              }
              final boolean _tmpSendEmail;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSendEmail);
              // Any non-zero stored value reads as true.
              _tmpSendEmail = _tmp_6 != 0;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              final SyncStatus _tmpSyncStatus;
              _tmpSyncStatus = WorkOrderDAO_Impl.getStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              _tmpWorkOrder = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPausesCollection;
              final String _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              // The lookups use the same keys as the first pass, so each row gets the records
              // gathered for it.
              _tmpWoPausesCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByUserCollection;
              final String _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedByUserCollection = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUserCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              if (_tmpKey_9 != null) {
                _tmpTechnicianUserCollection = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUserCollection = null;
              }
              final ArrayList _tmpIssuesCollection;
              final String _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssuesCollection = _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationCollection;
              final long _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationCollection = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = _collectionServiceTaskDetails.get(_tmpKey_13);
              final WorkOrderEntityVehicleOrganisationRef _item_1 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrder,_tmpWoPausesCollection,_tmpCreatedByUserCollection,_tmpTechnicianUserCollection,_tmpIssuesCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_1);
            }
            // Marked successful only after every row has mapped. An exception above skips this
            // line.
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This statement serves a single call, so it is released as soon as the cursor is
            // closed.
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  // Emits the count of matching work orders for vehId, and emits again whenever WORK_ORDERS
  // changes.
  @Override
  public Flow<Integer> getOpenWorkOrderCount(final String vehId) {
    // The status value and the mAction exclusion are fixed in the SQL, not passed in by the
    // caller.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and vehId = ? and status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // Only WORK_ORDERS is observed. Changes to other tables do not re-run this count.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            // COUNT always returns one row. The else branch yields 0 if no row comes back.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The statement is shared by every emission of the flow. It is released only when the
      // callable is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the count of work orders for vehId whose dueDate is already past. It re-runs whenever
  // WORK_ORDERS changes.
  @Override
  public Flow<Integer> getOverdueWorkOrderCount(final String vehId) {
    // strftime('%s','now') is the current time in whole seconds since the epoch, so dueDate is
    // compared on that scale. Rows with dueDate 0 never count, even though 0 lies in the past. The
    // status test leaves out rows with status 3.
    final String _sql = "Select Count(1) from WORK_ORDERS where mAction != 3 and status != 3 and dueDate != 0 and vehId = ? and strftime('%s','now') > dueDate ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"WORK_ORDERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this), _statement, false, null);
          try {
            final Integer _result;
            // COUNT always returns one row. The else branch yields 0 if no row comes back.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          WorkOrderDAO_Impl.getDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }

      // The statement is shared across emissions, so it is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
