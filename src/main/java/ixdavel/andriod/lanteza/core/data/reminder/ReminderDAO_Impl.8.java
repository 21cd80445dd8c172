package ixdavel.andriod.lanteza.core.data.reminder;

import dbutil.ColumnIndexUtil;
import dbutil.IssueViewModel;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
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
 * Room DAO for reminders. Each query reads REMINDERS rows and collects the relation keys from
 * every row. It loads each related table once, then maps only the first row into a
 * ReminderServiceExpenseVehicleOrganisationRef.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDAO_Impl implements ReminderDAO {
  // Every query in this class runs on this database.
  private final RoomDatabase __db;

  // One converter instance per DAO, shared by every row read. It turns the REAL odometer columns
  // into BigDecimal.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // The emails column is parsed into a list through __userConverters(), not through this field
  // directly.
  private UserConverters __userConverters;

  // Returns null when no row has this reminderId. Otherwise returns the first matching row with
  // its relations attached, whatever its type or mAction.
  @Override
  public ReminderServiceExpenseVehicleOrganisationRef getRecord(final String reminderId) {
    final String _sql = "Select * from REMINDERS where reminderId = ?";
    // Takes a pooled statement with one argument slot. It is given back by release() in the
    // finally block, so every exit path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indexes start at 1, matching the single ? in the SQL.
    _statement.bindString(_argIndex, reminderId);
    // Room check that this blocking read is not running inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
    try {
      // Column positions are looked up once by name. The row reads below therefore do not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfReminderId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEmails = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // The keys go in with null values as placeholders. After the fetch calls, any key still
      // mapped to null gives a null relation in the result.
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTaskEntity = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTaskEntity = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionUserEntity_1 = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicleEntity_1 = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionVehicleMaxOdoEntity_1 = new ArrayMap<String, VehicleMaxOdoEntity>();
      // orgId is a long key, so it gets a LongSparseArray instead of a String map.
      final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
      // Collect the relation keys of all rows, then load the related entities in bulk
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL serviceTaskId adds no key, so such a row never triggers a service-task load.
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey != null) {
          // Putting the same key again keeps one entry, so each related id is loaded once however
          // many rows share it.
          _collectionServiceTaskEntity.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_1 != null) {
          _collectionExpenseTaskEntity.put(_tmpKey_1, null);
        }
        final String _tmpKey_2;
        // Technicians are looked up in the users map by assignedTechnician, not by userId.
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_2 != null) {
          _collectionUserEntity_1.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        // vehId and orgId are read with no isNull test; they are treated as always present. The
        // same vehId keys both the vehicle map and the max-odometer map.
        _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicleEntity_1.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicleMaxOdoEntity_1.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisationEntity.put(_tmpKey_5, null);
      }
      // Moves the cursor back before the first row once the key pass has consumed it.
      _cursor.moveToPosition(-1);
      // All six relation maps are filled before any row is mapped, so the lookups below are plain
      // map reads with no further queries.
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTaskEntity);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTaskEntity);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUserEntity_1);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicleEntity_1);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionVehicleMaxOdoEntity_1);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisationEntity);
      final ReminderServiceExpenseVehicleOrganisationRef _result;
      // Only the first row is mapped. Zero rows gives null. Extra rows are ignored, though their
      // relation keys were still loaded in the pass above.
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
        // odoThreshold and dueOdo are read as plain doubles with no NULL handling, then converted
        // to BigDecimal.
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
        // dueOnOdo is read as a boxed Double so that a NULL column stays null. The converter is
        // only called for a present value.
        final Double _tmpDueOnOdo;
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        final BigDecimal _tmp_2;
        if (_tmpDueOnOdo == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
        }
        // The date columns are stored as integers and kept as boxed Long, so NULL stays null.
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
        // lastOdoOfService follows the same NULL-preserving path as dueOnOdo.
        final Double _tmpLastOdoOfService;
        if (_cursor.isNull(_cursorIndexOfLastOdoOfService)) {
          _tmpLastOdoOfService = null;
        } else {
          _tmpLastOdoOfService = _cursor.getDouble(_cursorIndexOfLastOdoOfService);
        }
        final BigDecimal _tmp_3;
        if (_tmpLastOdoOfService == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        // If the converter yields null for the emails column, the whole read fails with
        // IllegalStateException rather than returning a reminder with no list.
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
        // The stored syncStatus string is turned into the SyncStatus enum.
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
        // Argument order must match the ReminderEntity constructor. _tmp_2 is dueOnOdo and _tmp_3
        // is lastOdoOfService, both as BigDecimal or null.
        _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpLastDateOfService,_tmp_3,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTask;
        final String _tmpKey_6;
        // The key is read again from the row. A NULL key gives a null service task, and so does a
        // key the fetch left unfilled.
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey_6 != null) {
          _tmpServiceTask = _collectionServiceTaskEntity.get(_tmpKey_6);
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
          _tmpExpenseTask = _collectionExpenseTaskEntity.get(_tmpKey_7);
        } else {
          _tmpExpenseTask = null;
        }
        // The assigned technician resolves from the users map through assignedTechnician. A NULL
        // column gives no user.
        final UserEntity _tmpAssigned;
        final String _tmpKey_8;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_8 = null;
        } else {
          _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_8 != null) {
          _tmpAssigned = _collectionUserEntity_1.get(_tmpKey_8);
        } else {
          _tmpAssigned = null;
        }
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_9;
        // vehId is read again and used for both the vehicle and the max-odometer lookups.
        _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicleEntity_1.get(_tmpKey_9);
        final VehicleMaxOdoEntity _tmpVehicleMaxOdo;
        final String _tmpKey_10;
        _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicleMaxOdo = _collectionVehicleMaxOdoEntity_1.get(_tmpKey_10);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_11;
        // A missing organisation entry comes back from LongSparseArray.get as null.
        _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisationEntity.get(_tmpKey_11);
        // Constructor order is reminder, service task, null, expense task, assigned user, vehicle,
        // max odometer, organisation. The third argument is always null here.
        _result = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpAssigned,_tmpVehicle,_tmpVehicleMaxOdo,_tmpOrganisation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on any exception, including the IllegalStateException above, so the
      // cursor is closed and the pooled statement returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getRecord, but the SQL also requires type = 1 and mAction != 3. It returns
  // null when the reminder exists but fails either condition.
  @Override
  public ReminderServiceExpenseVehicleOrganisationRef getReminderExpense(final String reminderId) {
    final String _sql = "Select * from REMINDERS where reminderId = ? and type = 1 and mAction != 3";
    // One argument slot for reminderId. The two filter values are literals in the SQL, not bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reminderId);
    // Same Room check against running inside a suspending transaction as in getRecord.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = IssueViewModel.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfReminderId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfVehId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfUserId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEmails = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfMAction = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = ColumnIndexUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTaskEntity = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTaskEntity = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionUserEntity_1 = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicleEntity_1 = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionVehicleMaxOdoEntity_1 = new ArrayMap<String, VehicleMaxOdoEntity>();
      // Relation keys are collected the same way as in getRecord: NULL keys are skipped,
      // duplicates collapse, and vehId keys two maps.
      final LongSparseArray<OrganisationEntity> _collectionOrganisationEntity = new LongSparseArray<OrganisationEntity>();
      // Collect the relation keys of all rows, then load the related entities in bulk
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey != null) {
          _collectionServiceTaskEntity.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_1 != null) {
          _collectionExpenseTaskEntity.put(_tmpKey_1, null);
        }
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_2 != null) {
          _collectionUserEntity_1.put(_tmpKey_2, null);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicleEntity_1.put(_tmpKey_3, null);
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
        _collectionVehicleMaxOdoEntity_1.put(_tmpKey_4, null);
        final long _tmpKey_5;
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
        _collectionOrganisationEntity.put(_tmpKey_5, null);
      }
      // Rewinds after the key pass, before the relation loads and the first-row mapping.
      _cursor.moveToPosition(-1);
      // Every relation is loaded before mapping, even though only the first row is used below.
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTaskEntity);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTaskEntity);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUserEntity_1);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicleEntity_1);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionVehicleMaxOdoEntity_1);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisationEntity);
      final ReminderServiceExpenseVehicleOrganisationRef _result;
      // No matching row, including one excluded by the type or mAction filter, gives null.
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
        final Double _tmpDueOnOdo;
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        final BigDecimal _tmp_2;
        if (_tmpDueOnOdo == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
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
        final BigDecimal _tmp_3;
        if (_tmpLastOdoOfService == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        // Same rule as in getRecord: a null emails list aborts the read with
        // IllegalStateException.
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
        // Same constructor argument order as in getRecord. A change to ReminderEntity's parameters
        // must be made in both methods.
        _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmp_2,_tmpDueOnDate,_tmpLastDateOfService,_tmp_3,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTask;
        final String _tmpKey_6;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey_6 != null) {
          _tmpServiceTask = _collectionServiceTaskEntity.get(_tmpKey_6);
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
          _tmpExpenseTask = _collectionExpenseTaskEntity.get(_tmpKey_7);
        } else {
          _tmpExpenseTask = null;
        }
        final UserEntity _tmpAssigned;
        final String _tmpKey_8;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_8 = null;
        } else {
          _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_8 != null) {
          _tmpAssigned = _collectionUserEntity_1.get(_tmpKey_8);
        } else {
          _tmpAssigned = null;
        }
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_9;
        _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicleEntity_1.get(_tmpKey_9);
        final VehicleMaxOdoEntity _tmpVehicleMaxOdo;
        final String _tmpKey_10;
        _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicleMaxOdo = _collectionVehicleMaxOdoEntity_1.get(_tmpKey_10);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_11;
        _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisationEntity.get(_tmpKey_11);
        // As in getRecord, the third argument is always null.
        _result = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpAssigned,_tmpVehicle,_tmpVehicleMaxOdo,_tmpOrganisation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
