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
 * Room DAO for reminders that loads each reminder together with its service task, expense task,
 * technician, vehicle, max odometer and organisation.
 */
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  /**
   * Returns one page of service reminders for the given vehicles, filtered by task name. Results
   * are always sorted ascending, by progress or by task name.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsAsc(int limit,
      int offset, int sortType, String search, List<String> vehId) {
    final StringBuilder _stringBuilder = CommonViewModel.newStringBuilder();
    // Progress is the larger of date progress and odometer progress, each clamped to 0..100. Date
    // progress treats lastDateOfService as Unix seconds: 15 days elapsed with dueDays 30 gives
    // 15*86400*100/(86400*30) = 50. Odometer example: maxOdo 12000, lastOdoOfService 10000, dueOdo
    // 5000 gives 2000*100/5000 = 40, so progress is 50. A dueDays or dueOdo of 0 or NULL gives 0
    // for that side. A vehicle with no MAX_ODO row gives NULL arithmetic, and COALESCE turns it
    // into 0.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 0 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 0 and REMINDERS.vehId in (");
    final int _inputSize = vehId.size();
    CommonViewModel.appendPlaceholders(_stringBuilder, _inputSize);
    // The LIKE on st.serviceTaskName drops reminders with no matching SERVICE_TASKS row, because
    // LIKE on NULL is never true. The LEFT OUTER JOIN does not keep them.
    _stringBuilder.append(") and st.serviceTaskName LIKE '%'||");
    _stringBuilder.append("?");
    // Only sortType 1 (progress) and 2 (task name) give an ordering. Any other value makes the key
    // NULL for every row, which leaves the row order unspecified.
    _stringBuilder.append("||'%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then progress when 2 then st.serviceTaskName END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder per vehicle id plus four for search, sortType, limit and offset.
    final int _argCount = _inputSize + 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehId) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Argument layout for n vehicle ids: ids at 1..n, search at n+1, sortType at n+2, limit at
    // n+3, offset at n+4. This must match the order of the ? marks in the SQL.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, search);
    _argIndex = 2 + _inputSize;
    _statement.R(_argIndex, sortType);
    _argIndex = 3 + _inputSize;
    _statement.R(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.R(_argIndex, offset);
    // The related rows are read by separate queries, so the main cursor and those lookups run in
    // one transaction to see the same data.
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
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass: collect the keys of all related rows so they can be loaded in bulk.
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
          // The vehicle and max odometer maps are both keyed by the reminder's vehId. vehId and
          // orgId are read without null checks.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          // Using null values as placeholders collapses duplicate keys. Each related row is
          // fetched once, however many reminders share it.
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_5, null);
        }
        // Rewind so the second pass can build the results from the same cursor.
        _cursor.moveToPosition(-1);
        // Each fetch fills the placeholder values in its map. Keys with no matching row keep a
        // null value.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // The cursor count is used to presize the list for one result per row.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderEntity _tmpReminderAsReminderEntity;
          final Integer _tmpProgress;
          // Progress comes from a LEFT OUTER JOIN, so it stays nullable rather than defaulting to
          // 0.
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          }
          final String _tmpRemId;
          _tmpRemId = _cursor.getString(_cursorIndexOfReminderId);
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
          final List<String> _tmp_5;
          // A NULL result from the converter throws and aborts the whole call. The transaction
          // then ends without being marked successful.
          _tmp_5 = __userConverters().toList(_tmp_4);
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
          _tmpReminderAsReminderEntity = new ReminderEntity(_tmpRemId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceAsServiceTaskEntity;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            // The lookup is null when the referenced service task was not found, as well as when
            // the reminder has no service task id.
            _tmpServiceAsServiceTaskEntity = _collectionServiceTasks.get(_tmpKey_6);
          } else {
            _tmpServiceAsServiceTaskEntity = null;
          }
          final ExpenseTaskEntity _tmpExpenseAsExpenseTaskEntity;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseAsExpenseTaskEntity = _collectionExpenseTasks.get(_tmpKey_7);
          } else {
            _tmpExpenseAsExpenseTaskEntity = null;
          }
          final UserEntity _tmpTechnicianAsUserEntity;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpTechnicianAsUserEntity = _collectionUsers.get(_tmpKey_8);
          } else {
            _tmpTechnicianAsUserEntity = null;
          }
          final VehicleEntity _tmpVehicleAsVehicleEntity;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          // The vehicle, max odometer and organisation can be null if no related row exists, even
          // though their keys are never null.
          _tmpVehicleAsVehicleEntity = _collectionVehicle.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdoAsVehicleMaxOdoEntity;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdoAsVehicleMaxOdoEntity = _collectionMaxOdo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrgAsOrganisationEntity;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrgAsOrganisationEntity = _collectionOrganisation.get(_tmpKey_11);
          final ReminderServiceExpenseVehicleOrganisationRef _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminderAsReminderEntity,_tmpServiceAsServiceTaskEntity,_tmpProgress,_tmpExpenseAsExpenseTaskEntity,_tmpTechnicianAsUserEntity,_tmpVehicleAsVehicleEntity,_tmpMaxOdoAsVehicleMaxOdoEntity,_tmpOrgAsOrganisationEntity);
          _result.add(_item);
        }
        // This is reached only after every row maps without error. Any exception skips it, and
        // endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor happens before endTransaction in the outer finally, on both the
        // success path and the failure path.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
