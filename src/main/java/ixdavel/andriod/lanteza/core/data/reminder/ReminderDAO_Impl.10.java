package ixdavel.andriod.lanteza.core.data.reminder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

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
 * Room DAO for reminder rows. Each read makes two passes over one cursor: the first collects the
 * keys of related rows, the second builds the results and attaches the related entities from those
 * keyed maps.
 */
public final class ReminderDAO_Impl implements ReminderDAO {
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final RoomDatabase __db;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private UserConverters __userConverters;

  /**
   * Returns reminders with type 0 whose mAction is not 3, whose service task name contains
   * filterText, newest page first. sortBy 1 orders by progress and 2 by task name, both
   * descending. Any other sortBy gives a NULL sort key, so the row order is left to SQLite.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsDesc(final int limit,
      final int offset, final int sortBy, final String filterText) {

    // Progress is the larger of the elapsed share of the due days and of the due odometer distance, clamped to 0..100
    final String _sql = "WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( "
        + "Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE "
        + "COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) "
        + ", 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo"
        + ".maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS "
        + "rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 0 " + " ) SELECT CASE"
        + " WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 "
        + "ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN "
        + "odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations"
        + ") Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE "
        + "_odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress "
        + "from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN SERVICE_TASKS as st"
        + " on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and "
        + "REMINDERS.type = 0 and st.serviceTaskName LIKE '%'||?||'%' ORDER BY (CASE ? when 1 "
        + "then progress when 2 then st.serviceTaskName END) DESC LIMIT ? OFFSET ?";
    // Worked example for the progress SQL above: dueDays 30 with lastDateOfService 15 days before
    // now gives 15*86400*100/(86400*30) = 50. maxOdo 1500, lastOdoOfService 1000 and dueOdo 1000
    // give 50. Progress is then 50. A vehicle with no MAX_ODO row gets a NULL maxOdo, so
    // odoProgress falls back to 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indexes follow the order of the ? marks in the SQL: filterText, then sortBy, then
    // limit, then offset. Moving a placeholder in the SQL means renumbering these binds too.
    int _argIndex = 1;
    _statement.bindString(_argIndex, filterText);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortBy);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // All queries, including the relation loads, run inside one transaction. The reminder rows and
    // their related entities are read from the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = CursorUtil.e(_cursor, "reminderId");
        final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "userId");
        final int _cursorIndexOfExpenseTaskId = CursorUtil.e(_cursor, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = CursorUtil.e(_cursor, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = CursorUtil.e(_cursor, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = CursorUtil.e(_cursor, "odoThreshold");
        final int _cursorIndexOfDueDays = CursorUtil.e(_cursor, "dueDays");
        final int _cursorIndexOfDueOdo = CursorUtil.e(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.e(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.e(_cursor, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = CursorUtil.e(_cursor, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = CursorUtil.e(_cursor, "lastOdoOfService");
        final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
        final int _cursorIndexOfEmails = CursorUtil.e(_cursor, "emails");
        final int _cursorIndexOfCreateWorkOrder = CursorUtil.e(_cursor, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = CursorUtil.e(_cursor, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = CursorUtil.e(_cursor, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = CursorUtil.e(_cursor, "workOrderInstructions");
        final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.e(_cursor, "progress");
        // The first pass only gathers distinct keys, stored with null values. Many reminders on
        // one vehicle share one key. The related rows are then loaded once per map rather than
        // once per reminder.
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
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
          // vehId and orgId are read without a null check, so every reminder is expected to carry
          // both. The same vehId is the key for both the vehicle map and the max-odometer map.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_5, null);
        }
        // Rewinds before the second pass. Without it, the second moveToNext loop would start past
        // the last row and return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Sized to the full row count, since every row yields exactly one result item.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          // The SQL computes progress with COALESCE and clamping, but a reminder with no
          // REMPROGRESS row would still give NULL here, so it is kept as a nullable Integer.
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
          final BigDecimal _tmp;
          final double _tmp_1;
          // odoThreshold, dueOdo, dueOnOdo and lastOdoOfService come out of SQLite as doubles.
          // BigDecimal values built from them carry only double precision.
          _tmp_1 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmp = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final BigDecimal _tmp_2;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final Double _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo;
          if (_tmp_4 == null) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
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
          final Double _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
          }
          final BigDecimal _tmpLastOdoOfService;
          if (_tmp_5 == null) {
            _tmpLastOdoOfService = null;
          } else {
            _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfEmails);
          // The emails column must convert to a non-null list. A null result throws and aborts the
          // whole call, not just this row.
          final List<String> _tmp_7 = __userConverters().toList(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpEmails = _tmp_7;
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
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
          // Arguments are positional and must stay in the ReminderEntity constructor's parameter
          // order. Swapping two values of the same type would compile without error.
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmp,_tmpDueDays,_tmp_2,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            // A key whose entity was not loaded into the map reads back as null, so the related
            // field can be null even when the id column is set.
            _tmpServiceTask = _collectionServiceTask.get(_tmpKey_6);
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
            _tmpExpenseTask = _collectionExpenseTask.get(_tmpKey_7);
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
            _tmpUser = _collectionUser.get(_tmpKey_8);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_11);
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. An exception while mapping, such
        // as the emails check, reaches endTransaction without this call.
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

  /**
   * Reminders with type 0 and an mAction other than 3 for one vehicle, limited to the given
   * service task ids. The rows come back in no defined order.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceRemindersForVehIdWithTasks(
      final String vehId, final List<String> taskIds) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("Select * from REMINDERS where type = 0 and mAction != 3 and vehId = ");
    _sb.append("?");
    _sb.append(" and serviceTaskId in (");
    final int _inputSize = taskIds.size();
    // One ? is added per task id. For example, three ids give "in (?,?,?)" and four arguments in
    // total: vehId at index 1 and the ids at 2 through 4.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    // Ids are bound in list order, starting right after vehId.
    for (String _item : taskIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the paged query, this read and the relation loads are not wrapped in a transaction. A
    // write between them can leave the reminders and their related entities out of step.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfReminderId = CursorUtil.e(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
      final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
      final int _cursorIndexOfUserId = CursorUtil.e(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = CursorUtil.e(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = CursorUtil.e(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = CursorUtil.e(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = CursorUtil.e(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = CursorUtil.e(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = CursorUtil.e(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = CursorUtil.e(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = CursorUtil.e(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = CursorUtil.e(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = CursorUtil.e(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
      final int _cursorIndexOfEmails = CursorUtil.e(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = CursorUtil.e(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = CursorUtil.e(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = CursorUtil.e(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = CursorUtil.e(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
      final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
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
        _collectionMaxOdo.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisation.l(_tmpKey_5, null);
      }
      // Rewinds so the mapping pass reads the same rows as the key-collecting pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReminderServiceExpenseVehicleOrganisationRef _item_1;
        // This query selects no progress column, so progress is always null in these results.
        final Integer _tmpProgress = null;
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
        final BigDecimal _tmp;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
        _tmp = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
        final int _tmpDueDays;
        _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
        final BigDecimal _tmp_2;
        final double _tmp_3;
        _tmp_3 = _cursor.getDouble(_cursorIndexOfDueOdo);
        _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        final BigDecimal _tmpDueOnOdo;
        if (_tmp_4 == null) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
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
        final Double _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
        }
        final BigDecimal _tmpLastOdoOfService;
        if (_tmp_5 == null) {
          _tmpLastOdoOfService = null;
        } else {
          _tmpLastOdoOfService = __bigDecimalRoomTypeConverter.fromDouble(_tmp_5);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpEmails;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfEmails);
        // Same rule as the paged query: a null email list throws and the call returns nothing.
        final List<String> _tmp_7 = __userConverters().toList(_tmp_6);
        if (_tmp_7 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_7;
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
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_8);
        _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmp,_tmpDueDays,_tmp_2,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTask;
        final String _tmpKey_6;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey_6 != null) {
          _tmpServiceTask = _collectionServiceTask.get(_tmpKey_6);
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
          _tmpExpenseTask = _collectionExpenseTask.get(_tmpKey_7);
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
          _tmpUser = _collectionUser.get(_tmpKey_8);
        } else {
          _tmpUser = null;
        }
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_9;
        _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicle.get(_tmpKey_9);
        final VehicleMaxOdoEntity _tmpMaxOdo;
        final String _tmpKey_10;
        _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
        _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_10);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_11;
        _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisation.get(_tmpKey_11);
        _item_1 = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b0();
    }
  }
}
