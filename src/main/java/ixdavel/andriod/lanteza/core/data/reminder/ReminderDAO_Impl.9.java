package ixdavel.andriod.lanteza.core.data.reminder;

import dbutil.ColumnIndexes;
import dbutil.IssueViewModel;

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

/**
 * Room-backed reader for reminders that also loads each reminder's service task, expense task,
 * assigned technician, vehicle, vehicle max odometer and organisation, and assembles them into
 * ReminderServiceExpenseVehicleOrganisationRef objects.
 */
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  /**
   * Returns the single reminder with this id, or null when no row matches. Only type 0 rows whose
   * mAction is not 3 qualify, so an id that exists only as an excluded row also gives null. The
   * progress slot of the result is always null here, unlike the list query.
   */
  @Override
  public ReminderServiceExpenseVehicleOrganisationRef getReminderService(
      final String reminderId) {
    final String _sql = "Select * from REMINDERS where reminderId = ? and type = 0 and mAction != 3";
    // The argument count passed to acquire must equal the number of placeholders in the SQL, which
    // is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reminderId);
    // Room rejects this blocking call if it is made from inside a suspending transaction, so
    // callers must not invoke it there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfReminderId = ColumnIndexes.columnIndex(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = ColumnIndexes.columnIndex(_cursor, "orgId");
      final int _cursorIndexOfVehId = ColumnIndexes.columnIndex(_cursor, "vehId");
      final int _cursorIndexOfUserId = ColumnIndexes.columnIndex(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = ColumnIndexes.columnIndex(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = ColumnIndexes.columnIndex(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = ColumnIndexes.columnIndex(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = ColumnIndexes.columnIndex(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = ColumnIndexes.columnIndex(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = ColumnIndexes.columnIndex(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = ColumnIndexes.columnIndex(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = ColumnIndexes.columnIndex(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = ColumnIndexes.columnIndex(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = ColumnIndexes.columnIndex(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = ColumnIndexes.columnIndex(_cursor, "type");
      final int _cursorIndexOfEmails = ColumnIndexes.columnIndex(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = ColumnIndexes.columnIndex(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = ColumnIndexes.columnIndex(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = ColumnIndexes.columnIndex(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = ColumnIndexes.columnIndex(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = ColumnIndexes.columnIndex(_cursor, "comments");
      final int _cursorIndexOfMAction = ColumnIndexes.columnIndex(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = ColumnIndexes.columnIndex(_cursor, "syncStatus");
      // Each related row type gets its own map keyed by the reminder column that points at it. The
      // null values are placeholders that the fetch calls below replace with loaded entities, so
      // each distinct id is loaded once however many rows share it.
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdos = new ArrayMap<String, VehicleMaxOdoEntity>();
      // Organisations are keyed by the long orgId, so they use a LongSparseArray instead of a
      // string-keyed map.
      final LongSparseArray<OrganisationEntity> _collectionOrganisations = new LongSparseArray<OrganisationEntity>();
      // Collect the keys of all related rows first so they can be loaded in bulk
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        // Optional links (service task, expense task, assigned technician) are only registered
        // when the column is non-null, so null never becomes a lookup key.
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
        // vehId and orgId are read without a null check, so these columns are expected to always
        // hold a value. The same vehId keys both the vehicle map and the max-odometer map.
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicles.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
        _collectionMaxOdos.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisations.put(_tmpKey_5, null);
      }
      // Rewind before building results, because the key-collecting loop left the cursor past the
      // last row. Without this, moveToFirst would still work but a moveToNext loop would see
      // nothing.
      _cursor.moveToPosition(-1);
      // All related rows must be fetched before any result object is built, since the lookups
      // further down read from these maps.
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdos);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisations);
      final ReminderServiceExpenseVehicleOrganisationRef _result;
      // Only the first row is mapped. Any additional rows still had their keys collected above but
      // produce no result.
      if (_cursor.moveToFirst()) {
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
        final BigDecimal _tmpOdoThreshold;
        final double _tmp;
        _tmp = _cursor.getDouble(_cursorIndexOfOdoThreshold);
        _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpDueDays;
        _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
        final BigDecimal _tmpDueOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
        _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final BigDecimal _tmpDueOnOdo;
        final Double _tmp_2;
        // Nullable odometer columns stay null instead of going through the BigDecimal converter,
        // which only receives real values.
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        if (_tmp_2 == null) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
        final BigDecimal _tmpLastOdoOfService;
        final Double _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
        }
        if (_tmp_3 == null) {
          _tmpLastOdoOfService = null;
        } else {
          _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpEmails;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        // A null from the list converter aborts the whole call with IllegalStateException; emails
        // must always decode to a list, even an empty one.
        final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
        if (_tmp_5 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_5;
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
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
        // ReminderEntity takes its fields positionally, so this argument order must track the
        // constructor exactly.
        _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTask;
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        // A reminder whose task id has no matching loaded row gets null from the map lookup, the
        // same as a reminder with no task id.
        if (_tmpKey_5 != null) {
          _tmpServiceTask = _collectionServiceTasks.get(_tmpKey_5);
        } else {
          _tmpServiceTask = null;
        }
        final ExpenseTaskEntity _tmpExpenseTask;
        final String _tmpKey_6;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_6 != null) {
          _tmpExpenseTask = _collectionExpenseTasks.get(_tmpKey_6);
        } else {
          _tmpExpenseTask = null;
        }
        final UserEntity _tmpUser;
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_7 != null) {
          _tmpUser = _collectionUsers.get(_tmpKey_7);
        } else {
          _tmpUser = null;
        }
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_8;
        _tmpKey_8 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicles.get(_tmpKey_8);
        final VehicleMaxOdoEntity _tmpMaxOdo;
        final String _tmpKey_9;
        _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
        _tmpMaxOdo = _collectionMaxOdos.get(_tmpKey_9);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_10;
        _tmpKey_10 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisations.get(_tmpKey_10);
        _result = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor and return the statement to Room's pool on every path, including a throw
      // from the emails check. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of type 0, non-deleted reminders whose service task name contains searchName,
   * sorted ascending. A sortOption of 1 sorts by progress and 2 by service task name. Any other
   * value makes the sort key null for every row, leaving the order undefined across pages. Because
   * the WHERE clause tests st.serviceTaskName, reminders with no matching service task never
   * appear even though the join is an outer join.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsAsc(final int limit,
      final int offset, final int sortOption, final String searchName) {
    // progress is the larger of the elapsed-days and elapsed-odometer percentages, each clamped to 0..100
    final String _sql = "WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 0 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 0 and st.serviceTaskName LIKE '%'||?||'%' ORDER BY (CASE ? when 1 then progress when 2 then st.serviceTaskName END) ASC LIMIT ? OFFSET ?";
    // The SQL treats lastDateOfService as Unix seconds. Example: dueDays 30 with 15 days elapsed
    // gives 1296000 * 100 / 2592000 = 50. maxOdo 12000, lastOdoOfService 10000 and dueOdo 5000
    // give 2000 * 100 / 5000 = 40. Progress is the larger value, 50, cast to INTEGER, which
    // truncates any fraction. A zero or null dueDays or dueOdo yields 0 instead of dividing by
    // zero. A null lastDateOfService, or a vehicle with no MAX_ODO row, also falls back to 0
    // through COALESCE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are bound in the order they appear in the SQL: search text, sort option, limit,
    // offset. Reordering the SQL means renumbering these indexes.
    _statement.bindString(_argIndex, searchName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The reminder query and all relation fetches run inside one transaction, so the related rows
    // are read together with the page they belong to.
    __db.beginTransaction();
    try {
      final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = ColumnIndexes.columnIndex(_cursor, "reminderId");
        final int _cursorIndexOfOrgId = ColumnIndexes.columnIndex(_cursor, "orgId");
        final int _cursorIndexOfVehId = ColumnIndexes.columnIndex(_cursor, "vehId");
        final int _cursorIndexOfUserId = ColumnIndexes.columnIndex(_cursor, "userId");
        final int _cursorIndexOfExpenseTaskId = ColumnIndexes.columnIndex(_cursor, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = ColumnIndexes.columnIndex(_cursor, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = ColumnIndexes.columnIndex(_cursor, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = ColumnIndexes.columnIndex(_cursor, "odoThreshold");
        final int _cursorIndexOfDueDays = ColumnIndexes.columnIndex(_cursor, "dueDays");
        final int _cursorIndexOfDueOdo = ColumnIndexes.columnIndex(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = ColumnIndexes.columnIndex(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = ColumnIndexes.columnIndex(_cursor, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = ColumnIndexes.columnIndex(_cursor, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = ColumnIndexes.columnIndex(_cursor, "lastOdoOfService");
        final int _cursorIndexOfType = ColumnIndexes.columnIndex(_cursor, "type");
        final int _cursorIndexOfEmails = ColumnIndexes.columnIndex(_cursor, "emails");
        final int _cursorIndexOfCreateWorkOrder = ColumnIndexes.columnIndex(_cursor, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = ColumnIndexes.columnIndex(_cursor, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = ColumnIndexes.columnIndex(_cursor, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = ColumnIndexes.columnIndex(_cursor, "workOrderInstructions");
        final int _cursorIndexOfComments = ColumnIndexes.columnIndex(_cursor, "comments");
        final int _cursorIndexOfMAction = ColumnIndexes.columnIndex(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = ColumnIndexes.columnIndex(_cursor, "syncStatus");
        // progress is the extra column produced by the CTE join and is not part of ReminderEntity;
        // it is read separately and passed alongside the entity.
        final int _cursorIndexOfProgress = ColumnIndexes.columnIndex(_cursor, "progress");
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdos = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisations = new LongSparseArray<OrganisationEntity>();
        // Collect the keys of all related rows first so they can be loaded in bulk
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
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdos.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisations.put(_tmpKey_5, null);
        }
        // Rewind so the mapping loop below starts again from the first row of the page.
        _cursor.moveToPosition(-1);
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdos);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisations);
        // Presized to the page length, which is never more than limit.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
          // Read progress as nullable, so a row without a joined progress value becomes null
          // rather than 0.
          final Integer _tmpProgress;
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
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_6);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final BigDecimal _tmpDueOdo;
          final double _tmp_7;
          _tmp_7 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_7);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_8 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_8);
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
          final BigDecimal _tmpLastOdoOfService;
          final Double _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
          }
          if (_tmp_9 == null) {
            _tmpLastOdoOfService = null;
          } else {
            _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_9);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_10;
          _tmp_10 = _cursor.getString(_cursorIndexOfEmails);
          // A null decode throws here, which skips setTransactionSuccessful. The outer finally
          // then ends the transaction without marking it successful, and the inner finally still
          // closes the cursor.
          final List<String> _tmp_11 = __userConverters().toList(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_11;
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
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_12);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            _tmpServiceTask = _collectionServiceTasks.get(_tmpKey_6);
          } else {
            _tmpServiceTask = null;
          }
          final ExpenseTaskEntity _tmpExpenseTask;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseTask = _collectionExpenseTasks.get(_tmpKey_7);
          } else {
            _tmpExpenseTask = null;
          }
          final UserEntity _tmpUser;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpUser = _collectionUsers.get(_tmpKey_8);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicles.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdos.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisations.get(_tmpKey_11);
          // Unlike getReminderService, this passes the computed progress into the result.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. Any exception before this point
        // leaves the transaction unsuccessful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the cursor is closed and the statement released, and on every path out of the
      // method.
      __db.endTransaction();
    }
  }

}
