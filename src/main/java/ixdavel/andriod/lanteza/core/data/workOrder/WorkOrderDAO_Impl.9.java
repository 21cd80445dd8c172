package ixdavel.andriod.lanteza.core.data.workOrder;

import roomutil.CursorUtil;
import roomutil.DBUtil;
import roomutil.StringUtil;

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
 * Room data-access object for work orders. Every query here runs against __db.
 */
public final class WorkOrderDAO_Impl implements WorkOrderDAO {
  private final RoomDatabase __db;

  /**
   * Returns one page of work orders whose status and vehicle id are in the given lists and whose
   * issue names or reminder name contain nameQuery. Each work order comes with its pauses,
   * creator, technician, issues, vehicle, organisation and service task details. Rows are grouped
   * by woId, so each work order appears only once.
   */
  @Override
  public Object getListItemsAsc(final int limit, final int offset, final List<Integer> statuses,
      final int sortType, final List<String> vehicleIds, final String nameQuery,
      final Continuation<? super List<WorkOrderEntityVehicleOrganisationRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" WITH IssueNameTable AS (");
    _stringBuilder.append("     SELECT         woTable.woId AS issueWorkOrderId,");
    // This builds one lowercased, comma-joined string of a work order's issue names, wrapped in
    // double quotes. Issues "Brake" and "Oil" give "brake,oil" with the quotes included. So a
    // query that begins or ends with a double quote only matches at the start or end of the list.
    // A work order with no issues gets "" (just the two quotes), never NULL.
    _stringBuilder.append("         LOWER(COALESCE('\"' || GROUP_CONCAT(COALESCE(issueTable.issue, '')) || '\"', '\"\"')) AS issueName");
    // Issues with mAction 3 are left out of the name list. Work orders with mAction 3 are filtered
    // out below as well.
    _stringBuilder.append("     FROM         WORK_ORDERS AS woTable     LEFT JOIN         ISSUES AS issueTable ON issueTable.workOrderId = woTable.woId AND issueTable.mAction != 3");
    // The LEFT JOIN keeps work orders that have no issues, so they are not dropped before the
    // status and vehicle filters run.
    _stringBuilder.append("     GROUP BY         issueWorkOrderId ) SELECT     woTable.* FROM     WORK_ORDERS AS woTable LEFT JOIN     IssueNameTable ON issueWorkOrderId = woTable.woId WHERE     woTable.mAction != 3     AND woTable.status IN (");
    final int _inputSize = statuses.size();
    // If statuses is empty, no placeholders are written and SQLite reads IN () as false. The query
    // then returns an empty list. The same holds for vehicleIds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")     AND woTable.vehId IN (");
    final int _inputSize_1 = vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The same nameQuery is bound to both LIKE slots, so a row matches on its issue names or its
    // reminder name. An empty nameQuery gives '%%', which matches every row whose issueName is
    // present, and that is every row.
    _stringBuilder.append(")     AND (issueName LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR LOWER(reminderName) LIKE '%' || ");
    _stringBuilder.append("?");
    // sortType picks the sort column: 1 sorts by createDate and 2 by priority. Any other value
    // makes the CASE NULL for every row, which leaves the row order unspecified. The order is
    // always ascending.
    _stringBuilder.append(" || '%') GROUP BY     woTable.woId ORDER BY     (         CASE ");
    _stringBuilder.append("?");
    // LIMIT and OFFSET are bound like any other value. In SQLite a negative LIMIT means no limit.
    _stringBuilder.append("         WHEN 1 THEN woTable.createDate         WHEN 2 THEN woTable.priority         END     ) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Eight slots come from the two lists and five more are fixed: nameQuery twice, then sortType,
    // limit and offset. With 2 statuses and 3 vehicle ids that makes 10 slots. Statuses take 1-2,
    // vehicle ids take 3-5, nameQuery takes 6 and 7, sortType takes 8, limit takes 9 and offset
    // takes 10.
    final int _argCount = _inputSize + _inputSize_1 + 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : statuses) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : vehicleIds) {
      _statement.bindString(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindString(_argIndex, nameQuery);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindString(_argIndex, nameQuery);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument makes Room run this callable inside a transaction. The signal cancels the
    // query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<WorkOrderEntityVehicleOrganisationRef>>() {
      @Override
      public List<WorkOrderEntityVehicleOrganisationRef> call() {
        // One transaction covers the main query and every relation fetch, so they all read the
        // same state of the database.
        WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this), _statement, true, null);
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
            // First pass: collect the related keys from every row so that each relation can be
            // loaded in one batch instead of once per row. The maps remove duplicate keys.
            final ArrayMap _collectionWoPause = new ArrayMap();
            final ArrayMap<String, UserEntity> _collectionCreatedByUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionTechnician = new ArrayMap<String, UserEntity>();
            final ArrayMap _collectionIssue = new ArrayMap();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            final ArrayMap _collectionServiceTaskDetails = new ArrayMap();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWoId);
              // The list for a woId is seeded only once, so a repeated woId never replaces a list
              // that was already created.
              if (!_collectionWoPause.containsKey(_tmpKey)) {
                _collectionWoPause.put(_tmpKey, new ArrayList<>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCreatedBy);
              _collectionCreatedByUser.put(_tmpKey_1, null);
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A NULL technicianId adds no key, so no technician is looked up for that row.
              if (_tmpKey_2 != null) {
                _collectionTechnician.put(_tmpKey_2, null);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionIssue.containsKey(_tmpKey_3)) {
                _collectionIssue.put(_tmpKey_3, new ArrayList<>());
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_4, null);
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_5, null);
              final String _tmpKey_6 = _cursor.getString(_cursorIndexOfWoId);
              if (!_collectionServiceTaskDetails.containsKey(_tmpKey_6)) {
                _collectionServiceTaskDetails.put(_tmpKey_6, new ArrayList<>());
              }
            }
            // Rewind so the second pass starts again at the first row. Without this, the loop
            // below would read nothing.
            _cursor.moveToPosition(-1);
            // The related rows must be loaded into the maps before the second pass, because that
            // pass only reads from the maps.
            WorkOrderDAO_Impl.fetchWoPauses(WorkOrderDAO_Impl.this, _collectionWoPause);
            WorkOrderDAO_Impl.fetchUsers(WorkOrderDAO_Impl.this, _collectionCreatedByUser);
            WorkOrderDAO_Impl.fetchUsers(WorkOrderDAO_Impl.this, _collectionTechnician);
            WorkOrderDAO_Impl.fetchIssues(WorkOrderDAO_Impl.this, _collectionIssue);
            WorkOrderDAO_Impl.fetchVehicles(WorkOrderDAO_Impl.this, _collectionVehicle);
            WorkOrderDAO_Impl.fetchOrganisations(WorkOrderDAO_Impl.this, _collectionOrganisation);
            WorkOrderDAO_Impl.fetchServiceTaskDetails(WorkOrderDAO_Impl.this, _collectionServiceTaskDetails);
            // The list is sized to the row count, because each row produces exactly one item.
            final List<WorkOrderEntityVehicleOrganisationRef> _result = new ArrayList<WorkOrderEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WorkOrderEntityVehicleOrganisationRef _item_2;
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
              final BigDecimal _tmpOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              // odo is read as a double and converted to BigDecimal, so its precision is limited
              // to that of a double.
              _tmpOdo = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp);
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
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfTax);
              }
              // A NULL tax or discount column stays null rather than becoming zero.
              if (_tmp_1 == null) {
                _tmpTax = null;
              } else {
                _tmpTax = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_1);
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
                _tmpDiscount = WorkOrderDAO_Impl.getBigDecimalConverter(WorkOrderDAO_Impl.this).fromDouble(_tmp_2);
              }
              final long _tmpTotalTime;
              _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final List<String> _tmpWoImgName;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfWoImgName);
              _tmpWoImgName = WorkOrderDAO_Impl.getUserConverters(WorkOrderDAO_Impl.this).toList(_tmp_3);
              // A woImgName that converts to null aborts the whole call. The transaction then ends
              // without being marked successful, and the caller gets no partial list.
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
              // Any non-zero stored value counts as true.
              _tmpSendEmail = _tmp_6 != 0;
              final SyncStatus _tmpSyncStatus;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfSyncStatus);
              // syncStatus is stored as a string and converted back to the enum here.
              _tmpSyncStatus = WorkOrderDAO_Impl.getSyncStatusConverter(WorkOrderDAO_Impl.this).fromSyncStatusString(_tmp_7);
              final WorkOrderEntity _item_1;
              _item_1 = new WorkOrderEntity(_tmpWoId,_tmpOrgId,_tmpVehId,_tmpWoNumber,_tmpPoNumber,_tmpInvoiceNumber,_tmpOdo,_tmpOdoValidationDate,_tmpStatus,_tmpCreateDate,_tmpCreatedBy,_tmpTechnicianId,_tmpDueSelection,_tmpDueDate,_tmpStartDate,_tmpEndDate,_tmpPriority,_tmpReminderInstructions,_tmpReminderName,_tmpServiceId,_tmpTax,_tmpDiscount,_tmpTotalTime,_tmpType,_tmpWoImgName,_tmpComments,_tmpMAction,_tmpWorkOrderLogs,_tmpAssistantTechnician,_tmpSendEmail,_tmpSyncStatus);
              final ArrayList _tmpWoPauseCollection;
              final String _tmpKey_7;
              _tmpKey_7 = _cursor.getString(_cursorIndexOfWoId);
              // Every woId in this pass already has a list from the first pass, so the three
              // per-work-order lists come from seeded entries.
              _tmpWoPauseCollection = (ArrayList) _collectionWoPause.get(_tmpKey_7);
              final UserEntity _tmpCreatedByCollection;
              final String _tmpKey_8;
              _tmpKey_8 = _cursor.getString(_cursorIndexOfCreatedBy);
              // The user, vehicle and organisation maps were seeded with null values, and this
              // reads whatever the fetch left for each key.
              _tmpCreatedByCollection = _collectionCreatedByUser.get(_tmpKey_8);
              final UserEntity _tmpTechnicianCollection;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfTechnicianId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfTechnicianId);
              }
              // A row without a technician gets null directly, without a map lookup.
              if (_tmpKey_9 != null) {
                _tmpTechnicianCollection = _collectionTechnician.get(_tmpKey_9);
              } else {
                _tmpTechnicianCollection = null;
              }
              final ArrayList _tmpIssueCollection;
              final String _tmpKey_10;
              _tmpKey_10 = _cursor.getString(_cursorIndexOfWoId);
              _tmpIssueCollection = (ArrayList) _collectionIssue.get(_tmpKey_10);
              final VehicleEntity _tmpVehicleCollection;
              final String _tmpKey_11;
              _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleCollection = _collectionVehicle.get(_tmpKey_11);
              final OrganisationEntity _tmpOrganisationCollection;
              final long _tmpKey_12;
              _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationCollection = _collectionOrganisation.get(_tmpKey_12);
              final ArrayList _tmpServiceTaskDetailsCollection;
              final String _tmpKey_13;
              _tmpKey_13 = _cursor.getString(_cursorIndexOfWoId);
              _tmpServiceTaskDetailsCollection = (ArrayList) _collectionServiceTaskDetails.get(_tmpKey_13);
              _item_2 = new WorkOrderEntityVehicleOrganisationRef(_item_1,_tmpWoPauseCollection,_tmpCreatedByCollection,_tmpTechnicianCollection,_tmpIssueCollection,_tmpVehicleCollection,_tmpOrganisationCollection,_tmpServiceTaskDetailsCollection);
              _result.add(_item_2);
            }
            // This is marked successful only after every row has been built. Any exception skips
            // this line, and endTransaction then closes the transaction without committing.
            WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released on every path, including exceptions.
            _cursor.close();
            _statement.release();
          }
        } finally {
          WorkOrderDAO_Impl.getDatabase(WorkOrderDAO_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
