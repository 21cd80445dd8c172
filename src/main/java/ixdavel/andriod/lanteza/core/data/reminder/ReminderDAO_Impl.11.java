package ixdavel.andriod.lanteza.core.data.reminder;

import M2.b_2;
import M2.e_2;

import android.database.Cursor;

import androidx.collection.a_2;
import androidx.collection.t_2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
 * Room data-access implementation for reminders. Every method runs on the calling thread inside
 * its own database transaction.
 */
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminderEntity;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final EntityDeletionOrUpdateAdapter<ReminderEntity> __updateAdapterOfReminderEntity;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  @Override
  public void insert(final ReminderEntity reminder) {
    // This is a blocking call, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write commits only if it returns normally. An exception skips
      // setTransactionSuccessful, and endTransaction then rolls it back.
      __insertionAdapterOfReminderEntity.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<ReminderEntity> reminders, final Continuation<? super Unit> continuation) {
    // Batch insert is not generated here. It goes through the interface's default implementation
    // as a suspending call.
    return ReminderDAO.DefaultImpls.insertAll(this, reminders, continuation);
  }

  @Override
  public void update(final ReminderEntity reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This matches the stored row by the entity's primary key. Nothing is inserted when no row
      // matches.
      __updateAdapterOfReminderEntity.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one page of live expense reminders (mAction != 3, type = 1) for the given vehicles,
   * each with its progress and related rows. The related rows are read in the same transaction as
   * the page, so all of them come from one snapshot.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseListItemsAsc(final int limit,
      final int offset, final int sortBy, final String expenseName, final List<String> vehicleids) {
    final StringBuilder _stringBuilder = e_2.b();
    // Progress is the larger of two clamped percentages. For date progress, a service 15 days ago
    // with dueDays 30 gives 1296000*100/(86400*30) = 50. For odo progress, maxOdo 12000,
    // lastOdoOfService 10000 and dueOdo 5000 give 40. Progress is then 50. A zero or null due
    // value yields 0 for that side. A vehicle with no MAX_ODO row also yields odo progress 0
    // through COALESCE. Each side is clamped to 0..100 before the larger is taken.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and REMINDERS.vehId in (");
    final int _inputSize = vehicleids.size();
    e_2.a(_stringBuilder, _inputSize);
    // The LIKE filter drops every reminder without a matching expense task, so the left join acts
    // as an inner join here. An empty expenseName matches every non-null task name.
    _stringBuilder.append(") and et.expenseTaskName LIKE '%'||");
    _stringBuilder.append("?");
    // Only sortBy 1 (progress) and 2 (task name) produce a sort key. Any other value sorts every
    // row by NULL, which leaves the row order undefined.
    _stringBuilder.append("||'%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then progress when 2 then et.expenseTaskName END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four scalar parameters follow the vehicle ids. For 2 ids there are 6 arguments: ids at 1–2,
    // name at 3, sortBy at 4, limit at 5, offset at 6.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehicleids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Scalar binding starts right after the last vehicle id. Its order must match the ? order in
    // the SQL text.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, expenseName);
    _argIndex++;
    _statement.R(_argIndex, sortBy);
    _argIndex++;
    _statement.R(_argIndex, limit);
    _argIndex++;
    _statement.R(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursorIndices = b_2.e(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = M2.a_2.e(_cursorIndices, "reminderId");
        final int _cursorIndexOfOrgId = M2.a_2.e(_cursorIndices, "orgId");
        final int _cursorIndexOfVehId = M2.a_2.e(_cursorIndices, "vehId");
        final int _cursorIndexOfUserId = M2.a_2.e(_cursorIndices, "userId");
        final int _cursorIndexOfExpenseTaskId = M2.a_2.e(_cursorIndices, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = M2.a_2.e(_cursorIndices, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = M2.a_2.e(_cursorIndices, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = M2.a_2.e(_cursorIndices, "odoThreshold");
        final int _cursorIndexOfDueDays = M2.a_2.e(_cursorIndices, "dueDays");
        final int _cursorIndexOfDueOdo = M2.a_2.e(_cursorIndices, "dueOdo");
        final int _cursorIndexOfDueOnOdo = M2.a_2.e(_cursorIndices, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = M2.a_2.e(_cursorIndices, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = M2.a_2.e(_cursorIndices, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = M2.a_2.e(_cursorIndices, "lastOdoOfService");
        final int _cursorIndexOfType = M2.a_2.e(_cursorIndices, "type");
        final int _cursorIndexOfEmails = M2.a_2.e(_cursorIndices, "emails");
        final int _cursorIndexOfCreateWorkOrder = M2.a_2.e(_cursorIndices, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = M2.a_2.e(_cursorIndices, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = M2.a_2.e(_cursorIndices, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = M2.a_2.e(_cursorIndices, "workOrderInstructions");
        final int _cursorIndexOfComments = M2.a_2.e(_cursorIndices, "comments");
        final int _cursorIndexOfMAction = M2.a_2.e(_cursorIndices, "mAction");
        final int _cursorIndexOfSyncStatus = M2.a_2.e(_cursorIndices, "syncStatus");
        final int _cursorIndexOfProgress = M2.a_2.e(_cursorIndices, "progress");
        final a_2<String, ServiceTaskEntity> _collectionServiceTasks = new a_2<String, ServiceTaskEntity>();
        final a_2<String, ExpenseTaskEntity> _collectionExpenseTasks = new a_2<String, ExpenseTaskEntity>();
        final a_2<String, UserEntity> _collectionUsers = new a_2<String, UserEntity>();
        final a_2<String, VehicleEntity> _collectionvehicle = new a_2<String, VehicleEntity>();
        final a_2<String, VehicleMaxOdoEntity> _collectionmaxOdo = new a_2<String, VehicleMaxOdoEntity>();
        final t_2<OrganisationEntity> _collectionorganisation = new t_2<OrganisationEntity>();
        // First pass collects the relation keys so related rows can be loaded in bulk
        while (_cursorIndices.moveToNext()) {
          final String _tmpKey;
          if (_cursorIndices.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursorIndices.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey != null) {
            _collectionServiceTasks.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursorIndices.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursorIndices.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_1 != null) {
            _collectionExpenseTasks.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursorIndices.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursorIndices.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_2 != null) {
            _collectionUsers.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          // vehId and orgId are read without a null check, so the schema is expected to keep them
          // non-null.
          _tmpKey_3 = _cursorIndices.getString(_cursorIndexOfVehId);
          _collectionvehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursorIndices.getString(_cursorIndexOfVehId);
          _collectionmaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursorIndices.getLong(_cursorIndexOfOrgId);
          _collectionorganisation.l(_tmpKey_5, null);
        }
        // Rewinds to before the first row so the second loop starts from the first row again.
        _cursorIndices.moveToPosition(-1);
        // Each fetch fills the null placeholders in its map. Keys with no matching row stay null,
        // and that reminder then gets a null relation.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionvehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionmaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionorganisation);
        // Sized to the cursor's row count, because exactly one result is added per row.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final Integer _tmpProgress;
          // Progress is read as nullable, so a reminder with no REMPROGRESS row keeps a null
          // progress rather than 0.
          if (_cursorIndices.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursorIndices.getInt(_cursorIndexOfProgress);
          }
          final ReminderEntity _tmpReminderEntity;
          final String _tmpReminderId;
          _tmpReminderId = _cursorIndices.getString(_cursorIndexOfReminderId);
          final long _tmpOrgId;
          _tmpOrgId = _cursorIndices.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursorIndices.getString(_cursorIndexOfVehId);
          final String _tmpUserId;
          if (_cursorIndices.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursorIndices.getString(_cursorIndexOfUserId);
          }
          final String _tmpExpenseTaskId;
          if (_cursorIndices.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpExpenseTaskId = null;
          } else {
            _tmpExpenseTaskId = _cursorIndices.getString(_cursorIndexOfExpenseTaskId);
          }
          final String _tmpServiceTaskId;
          if (_cursorIndices.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpServiceTaskId = null;
          } else {
            _tmpServiceTaskId = _cursorIndices.getString(_cursorIndexOfServiceTaskId);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursorIndices.getInt(_cursorIndexOfDaysThreshold);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp;
          _tmp = _cursorIndices.getDouble(_cursorIndexOfOdoThreshold);
          // Numeric columns are stored as doubles and turned into BigDecimal through the shared
          // converter.
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursorIndices.getInt(_cursorIndexOfDueDays);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursorIndices.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          if (_cursorIndices.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursorIndices.getDouble(_cursorIndexOfDueOnOdo);
          }
          if (_tmp_2 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final Long _tmpDueOnDate;
          if (_cursorIndices.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursorIndices.getLong(_cursorIndexOfDueOnDate);
          }
          final Long _tmpLastDateOfService;
          if (_cursorIndices.isNull(_cursorIndexOfLastDateOfService)) {
            _tmpLastDateOfService = null;
          } else {
            _tmpLastDateOfService = _cursorIndices.getLong(_cursorIndexOfLastDateOfService);
          }
          final BigDecimal _tmpLastOdoOfService;
          final Double _tmp_3;
          if (_cursorIndices.isNull(_cursorIndexOfLastOdoOfService)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursorIndices.getDouble(_cursorIndexOfLastOdoOfService);
          }
          if (_tmp_3 == null) {
            _tmpLastOdoOfService = null;
          } else {
            _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpType;
          _tmpType = _cursorIndices.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final List<String> _tmp_4;
          final String _tmp_5;
          _tmp_5 = _cursorIndices.getString(_cursorIndexOfEmails);
          _tmp_4 = __userConverters().toList(_tmp_5);
          // A stored emails value that converts to null fails the whole query, not just this row.
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_4;
          }
          final int _tmpCreateWorkOrder;
          _tmpCreateWorkOrder = _cursorIndices.getInt(_cursorIndexOfCreateWorkOrder);
          final String _tmpAssignedTechnician;
          if (_cursorIndices.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpAssignedTechnician = null;
          } else {
            _tmpAssignedTechnician = _cursorIndices.getString(_cursorIndexOfAssignedTechnician);
          }
          final int _tmpWorkOrderPriority;
          _tmpWorkOrderPriority = _cursorIndices.getInt(_cursorIndexOfWorkOrderPriority);
          final String _tmpWorkOrderInstructions;
          if (_cursorIndices.isNull(_cursorIndexOfWorkOrderInstructions)) {
            _tmpWorkOrderInstructions = null;
          } else {
            _tmpWorkOrderInstructions = _cursorIndices.getString(_cursorIndexOfWorkOrderInstructions);
          }
          final String _tmpComments;
          if (_cursorIndices.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursorIndices.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursorIndices.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursorIndices.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpReminderEntity = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          // The relation keys are read again from the current row, so each lookup matches the key
          // collected for that row in the first pass.
          ServiceTaskEntity _tmpServiceTasks_1 = null;
          final String _tmpKey_6;
          if (_cursorIndices.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursorIndices.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            _tmpServiceTasks_1 = _collectionServiceTasks.get(_tmpKey_6);
          }
          ExpenseTaskEntity _tmpExpenseTasks_1 = null;
          final String _tmpKey_7;
          if (_cursorIndices.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursorIndices.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseTasks_1 = _collectionExpenseTasks.get(_tmpKey_7);
          }
          UserEntity _tmpUsers_1 = null;
          final String _tmpKey_8;
          if (_cursorIndices.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursorIndices.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpUsers_1 = _collectionUsers.get(_tmpKey_8);
          }
          VehicleEntity _tmpVehicle = null;
          final String _tmpKey_9;
          _tmpKey_9 = _cursorIndices.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionvehicle.get(_tmpKey_9);
          VehicleMaxOdoEntity _tmpMaxOdo = null;
          final String _tmpKey_10;
          _tmpKey_10 = _cursorIndices.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionmaxOdo.get(_tmpKey_10);
          OrganisationEntity _tmpOrganisation = null;
          final long _tmpKey_11;
          _tmpKey_11 = _cursorIndices.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionorganisation.f(_tmpKey_11);
          final ReminderServiceExpenseVehicleOrganisationRef _item_1 = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminderEntity,_tmpServiceTasks_1,_tmpProgress,_tmpExpenseTasks_1,_tmpUsers_1,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item_1);
        }
        // Marked successful only after every row is mapped. Any exception above leaves the read
        // transaction unsuccessful when it ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and statement are released even when mapping throws.
        _cursorIndices.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
