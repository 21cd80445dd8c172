package ixdavel.andriod.lanteza.core.data.workOrder;

import roomutil.DbQueryUtil;
import roomutil.SqlStringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.a_2;
import androidx.collection.t_2;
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
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity;
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog;
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef;

@SuppressWarnings("unchecked")
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  /**
   * This returns the pauses of one work order, leaving out rows whose mAction is 3. The list is
   * empty when none match.
   */
  @Override
  public Object getAllWOPause(final String woId,
      final Continuation<? super List<WOPauseEntity>> arg1) {
    final String _sql = "Select * from WO_PAUSE where woId = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, woId);
    final CancellationSignal _cancellationSignal = DbQueryUtil.createCancellationSignal();
    // Passing false here means no transaction is opened for this single-table read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WOPauseEntity>>() {
      @Override
      public List<WOPauseEntity> call() throws Exception {
        final Cursor _cursor = DbQueryUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfPauseId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "pauseId");
          final int _cursorIndexOfWoId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "woId");
          final int _cursorIndexOfOrgId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfStartTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfReason = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfEndTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPauseTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "pauseTime");
          final int _cursorIndexOfMAction = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The list is sized to the row count, so it does not grow while filling.
          final List<WOPauseEntity> _result = new ArrayList<WOPauseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WOPauseEntity _item;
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
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            // syncStatus is stored as a string and mapped back through the converter.
            _tmpSyncStatus = WorkOrderDAO_Impl.accessStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp);
            _item = new WOPauseEntity(_tmpPauseId,_tmpWoId,_tmpOrgId,_tmpVehId,_tmpStartTime,_tmpReason,_tmpEndTime,_tmpPauseTime,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement handled even when reading a row throws.
          _cursor.close();
          _statement.b0();
        }
      }
    }, arg1);
  }


  /**
   * This returns one page of work orders whose status is in statusList and whose issues or
   * reminder name contain searchValue. Rows with mAction 3 are excluded, and the page is sorted
   * ascending by the key sortBy selects. Each result comes with its pauses, users, issues,
   * vehicle, organisation and service task details.
   */
  @Override
  public Object getListItemsAsc(final int limit, final int skip, final List<Integer> statusList,
      final int sortBy, final String searchValue,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> arg1) {
    final StringBuilder _stringBuilder = SqlStringUtil.newStringBuilder();
    _stringBuilder.append(" WITH IssueNameTable AS (");
    _stringBuilder.append("     SELECT");
    _stringBuilder.append("         woTable.woId AS issueWorkOrderId,");
    // Every work order gets exactly one issueName, because the CTE reads from WORK_ORDERS and only
    // LEFT JOINs issues. The issues are joined with commas, wrapped in double quotes and
    // lower-cased, and are never NULL. For example, issues "Brake" and "Oil" give "brake,oil" with
    // its quotes. A work order with no live issues gives "" (two quote characters).
    _stringBuilder.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    _stringBuilder.append("     FROM");
    _stringBuilder.append("         WORK_ORDERS AS woTable");
    _stringBuilder.append("     LEFT JOIN");
    _stringBuilder.append("         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    _stringBuilder.append("     GROUP BY");
    _stringBuilder.append("         issueWorkOrderId");
    _stringBuilder.append(" ) SELECT");
    _stringBuilder.append("     woTable.*");
    _stringBuilder.append(" FROM");
    _stringBuilder.append("     WORK_ORDERS AS woTable");
    _stringBuilder.append(" LEFT JOIN");
    _stringBuilder.append("     IssueNameTable ON issueWorkOrderId = woTable.woId");
    _stringBuilder.append(" WHERE");
    _stringBuilder.append("     woTable.mAction != 3");
    _stringBuilder.append("     AND woTable.status IN (");
    // The number of placeholders must equal statusList.size(), since the binding loop below fills
    // exactly that many slots, starting at 1.
    final int _inputSize = statusList.size();
    SqlStringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // issueName is never NULL, so an empty searchValue turns this into LIKE '%%' and matches every
    // row. LOWER(reminderName) is NULL when reminderName is NULL, so such rows can match only
    // through issueName. The surrounding quotes let a search value with a leading or trailing '"'
    // match only the start or end of the issue list.
    _stringBuilder.append("     AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%')");
    // Grouping by woId keeps one result row per work order.
    _stringBuilder.append(" GROUP BY");
    _stringBuilder.append("     woTable.woId");
    _stringBuilder.append(" ORDER BY");
    _stringBuilder.append("     (");
    // The CASE compares the bound sortBy with 1 or 2. Any other value makes the sort key NULL for
    // every row, so the order, and with it which rows fall in each LIMIT/OFFSET page, is not
    // defined. Ties on priority are just as unordered.
    _stringBuilder.append("         CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append("         WHEN 1 THEN woTable.createDate");
    _stringBuilder.append("         WHEN 2 THEN woTable.priority");
    _stringBuilder.append("         END");
    // limit is the page size and skip the number of rows passed over, both applied after sorting.
    // In SQLite a negative LIMIT means no limit.
    _stringBuilder.append("     ) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one slot per status, plus two search values, sortBy, limit and skip. For example, 3
    // statuses give 8 arguments: the statuses take 1 to 3, the search values 4 and 5, sortBy 6,
    // limit 7 and skip 8. Changing the SQL means changing this count and the binding offsets below
    // together.
    final int _argCount = 5 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Status values are bound first, in list order, to match the placeholders that come before the
    // search terms in the SQL.
    for (int _item : statusList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, searchValue);
    _argIndex = 2 + _inputSize;
    _statement.bindString(_argIndex, searchValue);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, sortBy);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, skip);
    final CancellationSignal _cancellationSignal = DbQueryUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() throws Exception {
        // The main query and all the related-row fetches run inside one transaction, so they read
        // the same state of the database. If anything throws before setTransactionSuccessful,
        // endTransaction closes the transaction without marking it successful.
        WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DbQueryUtil.query(WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this), _statement, true, null);
          try {
            final int _cursorIndexOfWoId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "woId");
            final int _cursorIndexOfOrgId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfVehId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfWoNumber = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "woNumber");
            final int _cursorIndexOfPoNumber = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "poNumber");
            final int _cursorIndexOfInvoiceNumber = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
            final int _cursorIndexOfOdo = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOdoValidationDate = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "odoValidationDate");
            final int _cursorIndexOfStatus = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateDate = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfCreatedBy = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfTechnicianId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "technicianId");
            final int _cursorIndexOfDueSelection = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "dueSelection");
            final int _cursorIndexOfDueDate = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStartDate = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPriority = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfReminderInstructions = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "reminderInstructions");
            final int _cursorIndexOfReminderName = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "reminderName");
            final int _cursorIndexOfServiceId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfTax = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "tax");
            final int _cursorIndexOfDiscount = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfTotalTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfType = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWoImgName = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "woImgName");
            final int _cursorIndexOfComments = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfWorkOrderLogs = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "workOrderLogs");
            final int _cursorIndexOfAssistantTechnician = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "assistantTechnician");
            final int _cursorIndexOfSendEmail = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "sendEmail");
            final int _cursorIndexOfSyncStatus = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // These maps are keyed by woId, createdBy, technicianId, vehId and orgId. Each one is
            // filled in three steps: keys in the first pass, values by the fetch calls, and reads
            // in the second pass.
            final a_2<String, ArrayList<WOPauseEntity>> _collectionWoPause = new a_2<String, ArrayList<WOPauseEntity>>();
            final a_2<String, UserEntity> _collectionCreatedUser = new a_2<String, UserEntity>();
            final a_2<String, UserEntity> _collectionTechnicianUser = new a_2<String, UserEntity>();
            final a_2 _collectionIssues = new a_2();
            final a_2<String, VehicleEntity> _collectionVehicle = new a_2<String, VehicleEntity>();
            final t_2<OrganisationEntity> _collectionOrganisation = new t_2<OrganisationEntity>();
            final a_2 _collectionServiceTaskDetails = new a_2();
            // First pass collects the keys of all related rows so they can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              // Lists are created only when absent, so a repeated woId reuses one list instead of
              // replacing it.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<WOPauseEntity>());
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              // The key is stored with a null value. The user stays null unless the fetch step
              // below stores one for this id.
              _collectionCreatedUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A work order without a technician adds no key, so no lookup is made for it.
              if (_tmpKey_2 != null) {
                _collectionTechnicianUser.put(_tmpKey_2, null);
              }
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssues.containsKey(_tmpKey_3)) {
                _collectionIssues.put(_tmpKey_3, new ArrayList<>());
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
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<>());
              }
            }
            // This rewinds to before the first row so the second loop sees every row again.
            // Without it the build loop would find nothing and return an empty list.
            _cursor.moveToPosition(-1);
            // The fetches must run after every key has been collected and before any result is
            // built. The second loop only reads from these maps.
            WorkOrderDAO_Impl.accessFetchWoPauses(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.accessFetchUsers(WorkOrderDAO_Impl.this, _collectionCreatedUser);
            WorkOrderDAO_Impl.accessFetchUsers(WorkOrderDAO_Impl.this, _collectionTechnicianUser);
            WorkOrderDAO_Impl.accessFetchIssues(WorkOrderDAO_Impl.this, _collectionIssues);
            WorkOrderDAO_Impl.accessFetchVehicles(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.accessFetchOrganisations(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.accessFetchServiceTaskDetails(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_1;
              final WorkOrderEntity _tmpWorkOrderEntity;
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
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              // odo is read without a null check, unlike tax and discount, which stay null when
              // their column is NULL.
              _tmpOdo = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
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
              // A NULL tax stays null instead of becoming zero, so callers can tell "no tax" apart
              // from a zero tax.
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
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
                _tmpDiscount = WorkOrderDAO_Impl.accessBigDecimalRoomTypeConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              final List<String> _tmp_4 = WorkOrderDAO_Impl.accessUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              // A null result here aborts the whole call. The exception leaves both finally
              // blocks, so the caller gets no partial list.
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
              if (_cursor.isNull(_cursorIndexOfWorkOrderLogs)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfWorkOrderLogs);
              }
              if (_tmp_5 == null) {
                _tmpWorkOrderLogs = null;
              } else {
                // NULL logs stay null rather than becoming an empty list.
                _tmpWorkOrderLogs = WorkOrderDAO_Impl.accessWorkOrderLogConverters(WorkOrderDAO_Impl.this).toLog(_tmp_5);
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
                _tmpAssistantTechnician = WorkOrderDAO_Impl.accessUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_6);
              }
              final boolean _tmpSendEmail;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfSendEmail);
              // Any non-zero stored value reads as true.
              _tmpSendEmail = _tmp_7 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = WorkOrderDAO_Impl.accessStringToSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_8);
              _tmpWorkOrderEntity = new WorkOrderEntity(_tmpWoId_1,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList<WOPauseEntity> _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              // This list is never null, because the first pass created one for every woId
              // returned by the query.
              _tmpWoPauseCollection = _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedUserCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              _tmpCreatedUserCollection = _collectionCreatedUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianUserCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A null technicianId yields a null technician without touching the map.
              if (_tmpKey_9 != null) {
                _tmpTechnicianUserCollection = _collectionTechnicianUser.get(_tmpKey_9);
              } else {
                _tmpTechnicianUserCollection = null;
              }
              final ArrayList _tmpIssueCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssueCollection = (ArrayList) _collectionIssues.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationEntity_VehicleCollection;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity_VehicleCollection = _collectionOrganisation.f(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = (ArrayList) _collectionServiceTaskDetails.get(_tmpKey_13);
              _item_1 = new WorkOrderEntityVehicleOrganisationRef(_tmpWorkOrderEntity,_tmpWoPauseCollection,_tmpCreatedUserCollection,_tmpTechnicianUserCollection,_tmpIssueCollection,_tmpVehicleCollection,_tmpOrganisationEntity_VehicleCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_1);
            }
            // This is reached only after every row has been built.
            WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement handled on every path, including a failed
            // conversion.
            _cursor.close();
            _statement.b0();
          }
        } finally {
          WorkOrderDAO_Impl.accessDb(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, arg1);
  }

}
