package ixdavel.andriod.lanteza.core.data.reminder;

import roomutil.CursorUtil;
import roomutil.QueryUtil;

import android.database.Cursor;

import androidx.collection.a_2;
import androidx.collection.t_2;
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
 * Reads reminders together with their service task, expense task, assigned technician, vehicle,
 * vehicle maximum odometer and organisation. Each query scans its cursor twice: first to collect
 * related ids, then to build results once the related rows are loaded in bulk.
 */
public final class ReminderDAO_Impl implements ReminderDAO {
  /**
   * BigDecimal fields are read as doubles and passed through fromDouble, so they hold no more
   * precision than the stored double did.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  private UserConverters __userConverters;

  /**
   * Returns the type-0 reminders of one vehicle with their related rows. The list is empty, not
   * null, when nothing matches.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getDueServiceReminderForVehicle(
      final String vehicleId) {
    // Only type-0 reminders of one vehicle are returned, and rows whose mAction is 3 are left out.
    // Only REMINDERS columns are selected, so the LEFT OUTER join to SERVICE_TASKS removes no
    // reminder. The service task itself is attached later by the relation fetch.
    final String _sql = " Select REMINDERS.* from REMINDERS LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.vehId = ? and REMINDERS.type = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    // Room refuses to open this blocking transaction while a suspending transaction is active on
    // the same thread.
    __db.assertNotSuspendingTransaction();
    // The main query and every relation fetch run inside one transaction, so the reminders and
    // their related rows are read from the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = QueryUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdoOfService");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfCreateWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderInstructions");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final a_2 _collectionServiceTask = new a_2();
        final a_2 _collectionExpenseTask = new a_2();
        final a_2 _collectionUser = new a_2();
        final a_2 _collectionVehicle = new a_2();
        final a_2 _collectionMaxodo = new a_2();
        final t_2 _collectionOrganisation = new t_2();
        // First pass: collect the keys of all related rows
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // A NULL service task, expense task or technician id registers no key, so the fetches
          // receive only real ids. The matching lookups in the second pass skip such rows and
          // attach null.
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey != null) {
            _collectionServiceTask.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_1 != null) {
            _collectionExpenseTask.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_2 != null) {
            _collectionUser.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          // vehId and orgId are read without a NULL check, so every reminder row is expected to
          // have both. The vehicle id is registered twice: once for the vehicle and once for its
          // maximum odometer.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxodo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_5, null);
        }
        // Rewinds the cursor before the second loop. Without this, moveToNext would already be
        // past the last row and the result would be empty.
        _cursor.moveToPosition(-1);
        // All keys must be gathered before these calls, so each relation is loaded once for the
        // whole result instead of once per reminder. The second pass reads the loaded entities
        // back with the same keys, so keys built here and there must match exactly.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxodo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // getCount equals the number of items added below, so the list never grows. An empty
        // cursor gives an empty list.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        // Second pass: build the reminders and attach the fetched relations
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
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
          // dueOnOdo may be NULL. Checking before getDouble keeps NULL distinct from 0, which is
          // what SQLite returns when a NULL is read as a number. odoThreshold and dueOdo above
          // have no such check, so a NULL there becomes 0.
          final Double _tmp_2;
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
          // A NULL list from the converter aborts the whole call. The transaction then stays
          // unsuccessful, and the cursor and statement are still released in the finally blocks.
          _tmpEmails = __userConverters().toList(_tmp_4);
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          // Every argument is positional. Swapping two of the same type would still compile but
          // put values in the wrong fields, so the order must follow the ReminderEntity
          // constructor.
          final ReminderEntity _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            _tmpServiceTask = (ServiceTaskEntity) _collectionServiceTask.get(_tmpKey_6);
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
            _tmpExpenseTask = (ExpenseTaskEntity) _collectionExpenseTask.get(_tmpKey_7);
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
            _tmpUser = (UserEntity) _collectionUser.get(_tmpKey_8);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = (VehicleEntity) _collectionVehicle.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = (VehicleMaxOdoEntity) _collectionMaxodo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = (OrganisationEntity) _collectionOrganisation.f(_tmpKey_11);
          // This query computes no progress, so that slot is null. Only getExpenseListItemsAsc
          // fills it.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is built. Any exception before
        // this point makes endTransaction roll back instead of commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on success and on exceptions alike. The cursor is closed before the transaction
        // ends.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one page of type-1 reminders whose expense task name contains searchText. Each item
   * carries a progress value from 0 to 100 and the same related rows as
   * getDueServiceReminderForVehicle.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseListItemsAsc(final int limit,
      final int offset, final int sortMode, final String searchText) {
    // Progress is the larger of two percentages, each clamped to 0..100 and truncated to an
    // integer by the final cast. The date share is (now - lastDateOfService) * 100 / (86400 *
    // dueDays), so lastDateOfService is taken as Unix seconds. For example, 15 days elapsed with
    // dueDays 30 gives 1296000 * 100 / 2592000 = 50. The odometer share is (maxOdo -
    // lastOdoOfService) * 100 / dueOdo, so maxOdo 12000, last 10000 and dueOdo 5000 give 40, and
    // the row's progress is 50. A zero or NULL dueDays or dueOdo gives 0 instead of dividing by
    // zero, and a NULL operand falls back to 0 through COALESCE. The filter on et.expenseTaskName
    // drops reminders with no matching expense task even though that join is LEFT OUTER. An empty
    // searchText matches every non-null name, and any % or _ inside it acts as a LIKE wildcard.
    final String _sql = "WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and et.expenseTaskName LIKE '%'||?||'%' ORDER BY (CASE ? when 1 then progress when 2 then et.expenseTaskName END) ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are numbered in the order they appear in the SQL: search text, sort mode,
    // limit, offset. That differs from the parameter order, so any edit to the query must keep
    // these indexes in step.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    // Only 1 (progress) and 2 (expense task name) pick a sort key. Any other value makes the key
    // NULL for every row and leaves the order to SQLite. Rows with equal keys also come back in no
    // fixed order, which can move items between pages.
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit. OFFSET skips rows after sorting, so offset =
    // page * limit walks through the list page by page.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = QueryUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDays");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOdoOfService");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
        final int _cursorIndexOfCreateWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderInstructions");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        // progress is not a REMINDERS column and exists only in this query's result. The lookup
        // throws if the alias in the SQL is renamed.
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final a_2 _collectionServiceTask = new a_2();
        final a_2 _collectionExpenseTask = new a_2();
        final a_2 _collectionUser = new a_2();
        final a_2 _collectionVehicle = new a_2();
        final a_2 _collectionMaxodo = new a_2();
        final t_2 _collectionOrganisation = new t_2();
        // First pass: collect the keys of all related rows
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey != null) {
            _collectionServiceTask.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_1 != null) {
            _collectionExpenseTask.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_2 != null) {
            _collectionUser.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxodo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_5, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxodo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        // Second pass: build the reminders and attach the fetched relations
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
          // progress arrives through a left join on REMPROGRESS, so it is read as a nullable
          // Integer instead of defaulting to 0.
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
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
          _tmpEmails = __userConverters().toList(_tmp_4);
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          final ReminderEntity _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            _tmpServiceTask = (ServiceTaskEntity) _collectionServiceTask.get(_tmpKey_6);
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
            _tmpExpenseTask = (ExpenseTaskEntity) _collectionExpenseTask.get(_tmpKey_7);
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
            _tmpUser = (UserEntity) _collectionUser.get(_tmpKey_8);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = (VehicleEntity) _collectionVehicle.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = (VehicleMaxOdoEntity) _collectionMaxodo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = (OrganisationEntity) _collectionOrganisation.f(_tmpKey_11);
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
