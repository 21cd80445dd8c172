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

/**
 * Room DAO for reminders. Each row is returned together with its related service task, expense
 * task, user, vehicle, max odometer and organisation, which are loaded in bulk rather than once
 * per row.
 */
public final class ReminderDAO_Impl implements ReminderDAO {

  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private UserConverters __userConverters;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Returns one page of service reminders (type 0) for the given vehicles. Rows are filtered by
   * service task name and sorted descending. The page size and start are set by limit and offset.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsDesc(int limit,
      int offset, int sortType, String searchTerm, List<String> vehicleIds) {
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    // Progress is the larger of the date and odometer percentages, each clamped to 0..100. Date:
    // 15 of 30 due days elapsed gives 15*86400*100/(86400*30) = 50. Odometer: maxOdo 11250,
    // lastOdo 10000 and dueOdo 5000 give 1250*100/5000 = 25. The row's progress is then 50. A zero
    // or null dueDays or dueOdo yields 0 instead of dividing by zero. A vehicle with no MAX_ODO
    // row gets odometer progress 0. strftime('%s') is Unix seconds, so lastDateOfService must be
    // in seconds for the date figure to mean anything.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 0  ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 0 and REMINDERS.vehId in (");
    final int _inputSize = vehicleIds.size();
    // The bind loop below fills positions 1..n with vehicle ids, so exactly n placeholders must
    // appear here.
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    // Because the LIKE filters on st, reminders without a matching service task are dropped
    // despite the outer join. An empty search term matches every name. '%' and '_' in the term act
    // as wildcards.
    _stringBuilder.append(") and st.serviceTaskName LIKE '%'||");
    _stringBuilder.append("?");
    // Sort 1 orders by progress and 2 by task name. Any other value makes the key NULL for all
    // rows, leaving the order undefined. The direction is always DESC.
    _stringBuilder.append("||'%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then progress when 2 then st.serviceTaskName END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The n vehicle ids plus search, sort, limit and offset. With n = 2, search binds at 3, sort
    // at 4, limit at 5 and offset at 6.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // This position must follow the last vehicle id. Reordering the SQL fragments above requires
    // changing this sequence to match.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, searchTerm);
    _argIndex = _argIndex + 1;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = _argIndex + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = _argIndex + 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The main query and every relation fetch run in one transaction, so the related rows are read
    // from the same database state as the reminders.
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
        // Keys are collected with null values and filled in by the fetch calls below. The maps
        // remove duplicate keys, so each related row is loaded once however many reminders share
        // it.
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdos = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrgs = new LongSparseArray<OrganisationEntity>();
        // First pass: gather the keys of all related entities so they can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          }
          else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey != null) {
            _collectionServiceTasks.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_1 = null;
          }
          else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_1 != null) {
            _collectionExpenseTasks.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_2 = null;
          }
          else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_2 != null) {
            _collectionUsers.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          // The vehicle and max-odometer maps are both keyed by vehId.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdos.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrgs.put(_tmpKey_5, null);
        }
        // Rewinds to before the first row. Without it the second loop's moveToNext would find no
        // rows.
        _cursor.moveToPosition(-1);
        // These calls must finish before the second pass, which reads the filled maps.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdos);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrgs);
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Progress is taken as nullable, although every row that passes the outer filter also
          // passes the identical filter inside REMPROGRESS.
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          }
          else {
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
          }
          else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpExpenseTaskId;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpExpenseTaskId = null;
          }
          else {
            _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          final String _tmpServiceTaskId;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpServiceTaskId = null;
          }
          else {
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
          }
          else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          }
          else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          }
          else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final Long _tmpLastDateOfService;
          if (_cursor.isNull(_cursorIndexOfLastDateOfService)) {
            _tmpLastDateOfService = null;
          }
          else {
            _tmpLastDateOfService = _cursor.getLong(_cursorIndexOfLastDateOfService);
          }
          final BigDecimal _tmpLastOdoOfService;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
            _tmp_3 = null;
          }
          else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
          }
          if (_tmp_3 == null) {
            _tmpLastOdoOfService = null;
          }
          else {
            _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          // The emails column must convert to a non-null list. A null result aborts the whole read
          // with an exception.
          _tmpEmails = __userConverters().toList(_tmp_4);
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
          final int _tmpCreateWorkOrder;
          _tmpCreateWorkOrder = _cursor.getInt(_cursorIndexOfCreateWorkOrder);
          final String _tmpAssignedTechnician;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpAssignedTechnician = null;
          }
          else {
            _tmpAssignedTechnician = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          final int _tmpWorkOrderPriority;
          _tmpWorkOrderPriority = _cursor.getInt(_cursorIndexOfWorkOrderPriority);
          final String _tmpWorkOrderInstructions;
          if (_cursor.isNull(_cursorIndexOfWorkOrderInstructions)) {
            _tmpWorkOrderInstructions = null;
          }
          else {
            _tmpWorkOrderInstructions = _cursor.getString(_cursorIndexOfWorkOrderInstructions);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          }
          else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          // A related entity with no matching row stays null. This also applies to vehicle, max
          // odometer and organisation, whose keys are never null.
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          }
          else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            _tmpServiceTask = _collectionServiceTasks.get(_tmpKey_6);
          }
          else {
            _tmpServiceTask = null;
          }
          final ExpenseTaskEntity _tmpExpenseTask;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          }
          else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseTask = _collectionExpenseTasks.get(_tmpKey_7);
          }
          else {
            _tmpExpenseTask = null;
          }
          final UserEntity _tmpAssignedUser;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          }
          else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpAssignedUser = _collectionUsers.get(_tmpKey_8);
          }
          else {
            _tmpAssignedUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicles.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdos.get(_tmpKey_10);
          OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrgs.get(_tmpKey_11);
          _result.add(new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpAssignedUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation));
        }
        // Marked successful only after every row is built. An exception ends the transaction
        // without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released before the transaction ends, on both success and
        // failure.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
