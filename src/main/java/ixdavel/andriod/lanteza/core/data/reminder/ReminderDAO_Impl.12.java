package ixdavel.andriod.lanteza.core.data.reminder;

import dbutil.CommonViewModel;
import dbutil.IssueViewModel;
import dbutil.ScanMode;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  // Returns one page of type 1 reminders for the given vehicles whose expense task name contains
  // filterString. Rows are sorted descending by progress when sortParam is 1, or by expense task
  // name when it is 2. Any other sortParam makes the sort key NULL for every row, so the order is
  // undefined.
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseListItemsDesc(final int limit,
      final int offset, final int sortParam, final String filterString,
      final List<String> vehIds) {
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    // Progress is the larger of date progress and odometer progress, each clamped to 0..100. Date
    // progress is (now - lastDateOfService) * 100 / (86400 * dueDays), with lastDateOfService
    // taken as epoch seconds, as strftime('%s') returns. For example, 15 days elapsed with dueDays
    // 30 gives 50. Odometer progress is (maxOdo - lastOdoOfService) * 100 / dueOdo. For example,
    // 12000, 10000 and 5000 give 40. A zero or NULL interval, or a vehicle with no MAX_ODO row,
    // yields 0 rather than a division by zero or NULL.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and REMINDERS.vehId in (");
    final int _inputSize = vehIds.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    // The filter is matched as a substring, so '%' or '_' inside filterString act as wildcards.
    // The WHERE test on et.expenseTaskName also drops reminders with no matching expense task,
    // despite the outer join.
    _stringBuilder.append(") and et.expenseTaskName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then progress when 2 then et.expenseTaskName END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four scalar parameters follow the vehicle ids. The binding below assumes exactly one
    // placeholder per id, in list order.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Scalar indices are offset by the number of ids. With 3 ids, filter is 4, sort is 5, limit is
    // 6 and offset is 7.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, filterString);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, sortParam);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // The relation fetches below issue further queries, so the whole read is wrapped in one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = ScanMode.getColumnIndexOrThrow(_cursor, "reminderId");
        final int _cursorIndexOfOrgId = ScanMode.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = ScanMode.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = ScanMode.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfExpenseTaskId = ScanMode.getColumnIndexOrThrow(_cursor, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = ScanMode.getColumnIndexOrThrow(_cursor, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = ScanMode.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = ScanMode.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfDueDays = ScanMode.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueOdo = ScanMode.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = ScanMode.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = ScanMode.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = ScanMode.getColumnIndexOrThrow(_cursor, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = ScanMode.getColumnIndexOrThrow(_cursor, "lastOdoOfService");
        final int _cursorIndexOfType = ScanMode.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfEmails = ScanMode.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfCreateWorkOrder = ScanMode.getColumnIndexOrThrow(_cursor, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = ScanMode.getColumnIndexOrThrow(_cursor, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = ScanMode.getColumnIndexOrThrow(_cursor, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = ScanMode.getColumnIndexOrThrow(_cursor, "workOrderInstructions");
        final int _cursorIndexOfComments = ScanMode.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = ScanMode.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = ScanMode.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = ScanMode.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        // Maps start with null values and are keyed by relation id. A duplicate key collapses to
        // one entry, so each related row is fetched once however many reminders share it.
        final LongSparseArray<OrganisationEntity> _collectionOrganisations = new LongSparseArray<OrganisationEntity>();
        // Collect relation keys first, then load the related entities in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey != null) {
            _collectionServiceTasks.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_1 != null) {
            _collectionExpenseTasks.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_2 != null) {
            _collectionUsers.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          // The same vehId keys both the vehicle map and the max odometer map.
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisations.put(_tmpKey_5, null);
        }
        // Rewinds before the first row. Without this the second loop would start past the end and
        // return an empty list.
        _cursor.moveToPosition(-1);
        // Fills each map in place. It must run after key collection and before rows are built,
        // because the second pass only reads from the maps.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisations);
        // Sized to the row count, since the second pass adds exactly one item per row.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item_1;
          final Integer _tmpProgress;
          // Progress is read as a nullable Integer to match the column's nullability.
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final ReminderEntity _tmpReminder;
          final String _tmpReminderId;
          _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpExpenseTaskId;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpExpenseTaskId = null;
          } else {
            _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          final String _tmpServiceTaskId;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpServiceTaskId = null;
          } else {
            _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final double _tmp;
          // A NULL odoThreshold or dueOdo is read as 0.0 by getDouble before conversion, since
          // these fields are not treated as nullable.
          _tmp = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmpDueOnOdo;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo_1;
          // Nullable odometer values are converted only when present, so NULL stays null rather
          // than becoming zero.
          if (_tmpDueOnOdo == null) {
            _tmpDueOnOdo_1 = null;
          } else {
            _tmpDueOnOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final Long _tmpLastDateOfService;
          if (_cursor.isNull(_cursorIndexOfLastDateOfService)) {
            _tmpLastDateOfService = null;
          } else {
            _tmpLastDateOfService = _cursor.getLong(_cursorIndexOfLastDateOfService);
          }
          final Double _tmpLastOdoOfService;
          if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
            _tmpLastOdoOfService = null;
          } else {
            _tmpLastOdoOfService = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
          }
          final BigDecimal _tmpLastOdoOfService_1;
          if (_tmpLastOdoOfService == null) {
            _tmpLastOdoOfService_1 = null;
          } else {
            _tmpLastOdoOfService_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_2);
          // A null email list aborts the whole read. The transaction then ends without being
          // marked successful, and the cursor is still closed.
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpCreateWorkOrder;
          _tmpCreateWorkOrder = _cursor.getInt(_cursorIndexOfCreateWorkOrder);
          final String _tmpAssignedTechnician;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpAssignedTechnician = null;
          } else {
            _tmpAssignedTechnician = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          final int _tmpWorkOrderPriority;
          _tmpWorkOrderPriority = _cursor.getInt(_cursorIndexOfWorkOrderPriority);
          final String _tmpWorkOrderInstructions;
          if (_cursor.isNull(_cursorIndexOfWorkOrderInstructions)) {
            _tmpWorkOrderInstructions = null;
          } else {
            _tmpWorkOrderInstructions = _cursor.getString(_cursorIndexOfWorkOrderInstructions);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo_1,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService_1,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTasks;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          // A reminder with no service task, expense task or technician gets a null relation
          // instead of a map lookup. A key that the fetch left unfilled also yields null.
          if (_tmpKey_6 != null) {
            _tmpServiceTasks = _collectionServiceTasks.get(_tmpKey_6);
          } else {
            _tmpServiceTasks = null;
          }
          final ExpenseTaskEntity _tmpExpenseTasks;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseTasks = _collectionExpenseTasks.get(_tmpKey_7);
          } else {
            _tmpExpenseTasks = null;
          }
          final UserEntity _tmpUsers;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpUsers = _collectionUsers.get(_tmpKey_8);
          } else {
            _tmpUsers = null;
          }
          final VehicleEntity _tmpVehicles;
          final String _tmpKey_9;
          // Vehicle, max odometer and organisation are looked up unconditionally, because their
          // keys were always added in the first pass.
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicles = _collectionVehicles.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisations;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisations = _collectionOrganisations.get(_tmpKey_11);
          _item_1 = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTasks,_tmpProgress,_tmpExpenseTasks,_tmpUsers,_tmpVehicles,_tmpMaxOdo,_tmpOrganisations);
          _result.add(_item_1);
        }
        // Marked successful only after every row is built. Any exception before this point leaves
        // the transaction unmarked when endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to the pool before the transaction ends,
        // on both the success and the failure path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
