package ixdavel.andriod.lanteza.core.data.reminder;

import M2.a_2;
import M2.b_2;

import O2.k_2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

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
 * Room data access for the REMINDERS table. The converter instances are per DAO, and every read
 * builds a ReminderServiceExpenseVehicleOrganisationRef from one row plus the related rows it
 * points at.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // One prepared statement reused by every call to deleteRecordsForVehicle. Each acquire must be
  // paired with a release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  private UserConverters __userConverters;

  // Finds an expense-type reminder for one vehicle and expense task. Returns null when no row
  // matches. Blocking, so the caller chooses the thread.
  @Nullable
  @Override
  public ReminderServiceExpenseVehicleOrganisationRef checkIfExpenseReminderExists(
      @NonNull final String vehicleId, @NonNull final String expenseTaskId) {
    // type = 1 limits this to expense reminders. Rows whose mAction is 3 are never returned, even
    // if every other condition matches.
    final String _sql = "Select * from REMINDERS where vehId = ? and expenseTaskId = ? and type = 1 and mAction != 3";
    // The argument count of 2 must equal the number of ? placeholders. Bind indexes are 1-based
    // and follow placeholder order, so vehicleId goes to 1 and expenseTaskId to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindString(_argIndex, expenseTaskId);
    // This blocking read must not run on a thread that holds a suspending Room transaction. The
    // assertion fails fast instead of letting the call deadlock or interleave with it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, true, null);
    // Everything after this point runs inside try, so the cursor and statement are released on
    // every path, including the exception thrown for a null email list.
    try {
      // Columns are found by name, not position, so column order in REMINDERS does not matter.
      // Each name here must match a real column.
      final int _cursorIndexOfReminderId = a_2.e(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
      final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = a_2.e(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = a_2.e(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = a_2.e(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = a_2.e(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = a_2.e(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = a_2.e(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = a_2.e(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = a_2.e(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = a_2.e(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = a_2.e(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfEmails = a_2.e(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = a_2.e(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = a_2.e(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = a_2.e(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = a_2.e(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = a_2.e(_cursor, "comments");
      final int _cursorIndexOfMAction = a_2.e(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
      // One map per relation, keyed by the id stored in the reminder row. Repeated ids collapse to
      // one key, so each related row is fetched once. Organisation ids are longs, so that map is a
      // LongSparseArray.
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionTechnician = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
      // First pass: collect every relation key from all matching rows before any related row is
      // fetched, so each relation table is queried once for the whole result.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        // A null service task id adds no key. That relation stays null for the row instead of
        // being looked up.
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
          _collectionTechnician.put(_tmpKey_2, null);
        }
        // vehId and orgId are read without a null check. The vehicle and max-odometer maps share
        // the same key, so both are filled for every vehicle seen.
        _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
        _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
        _collectionOrganisation.put(_cursor.getLong(_cursorIndexOfOrgId), null);
      }
      _cursor.moveToPosition(-1);
      // Each fetch fills the values of the map passed in. All of them must run before the second
      // pass, which only reads from these maps.
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTechnician);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      final ReminderServiceExpenseVehicleOrganisationRef _result;
      // Only the first row becomes the result. The query has no ORDER BY, so when several rows
      // match, which one comes first is not fixed.
      if (_cursor.moveToFirst()) {
        final ReminderEntity _tmpFirstEntity;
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
        // Nullable odometer and date columns stay null. Only a present value goes through the
        // BigDecimal converter.
        final Double _tmpDueOnOdo;
        if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
          _tmpDueOnOdo = null;
        } else {
          _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
        }
        final BigDecimal _tmpDueOnOdoBD;
        if (_tmpDueOnOdo == null) {
          _tmpDueOnOdoBD = null;
        } else {
          _tmpDueOnOdoBD = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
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
        final BigDecimal _tmpLastOdoOfServiceBD;
        if (_tmpLastOdoOfService == null) {
          _tmpLastOdoOfServiceBD = null;
        } else {
          _tmpLastOdoOfServiceBD = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpEmails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEmails);
        // The emails column is required to convert to a non-null list. A null result aborts the
        // whole lookup with IllegalStateException rather than returning a reminder without emails.
        final List<String> _tmp_3 = __userConverters().toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_3;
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
        // Arguments are positional and must stay in ReminderEntity's constructor order. Swapping
        // two of the same type, such as the two task ids, would compile but store wrong values.
        _tmpFirstEntity = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdoBD,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfServiceBD,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTaskEntitiesId;
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        // A reminder without a service task gets null here. An id with no fetched row also reads
        // back as null from the map.
        if (_tmpKey_3 != null) {
          _tmpServiceTaskEntitiesId = _collectionServiceTask.get(_tmpKey_3);
        } else {
          _tmpServiceTaskEntitiesId = null;
        }
        final ExpenseTaskEntity _tmpExpenseTaskEntitiesId;
        final String _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_4 != null) {
          _tmpExpenseTaskEntitiesId = _collectionExpenseTask.get(_tmpKey_4);
        } else {
          _tmpExpenseTaskEntitiesId = null;
        }
        final UserEntity _tmpTechnicianEntitiesId;
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_5 != null) {
          _tmpTechnicianEntitiesId = _collectionTechnician.get(_tmpKey_5);
        } else {
          _tmpTechnicianEntitiesId = null;
        }
        final VehicleEntity _tmpVehicleEntities;
        // Vehicle and max-odometer lookups use the same vehId key filled in the first pass.
        _tmpVehicleEntities = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
        final VehicleMaxOdoEntity _tmpMaxOdoEntities;
        _tmpMaxOdoEntities = _collectionMaxOdo.get(_cursor.getString(_cursorIndexOfVehId));
        final OrganisationEntity _tmpOrganisationEntitiesId;
        final long _tmpKey_6;
        _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisationEntitiesId = _collectionOrganisation.get(_tmpKey_6);
        // The third component is always null from this query; nothing here loads it.
        _result = new ReminderServiceExpenseVehicleOrganisationRef(_tmpFirstEntity,_tmpServiceTaskEntitiesId,null,_tmpExpenseTaskEntitiesId,_tmpTechnicianEntitiesId,_tmpVehicleEntities,_tmpMaxOdoEntities,_tmpOrganisationEntitiesId);
      } else {
        // No matching row, or only rows with mAction 3, gives null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's query pool, so the pooled
      // statement is not reused while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as checkIfExpenseReminderExists, but for service reminders matched on
  // serviceTaskId. Returns null when nothing matches.
  @Nullable
  @Override
  public ReminderServiceExpenseVehicleOrganisationRef checkIfServiceReminderExists(
      @NonNull final String vehicleId, @NonNull final String serviceTaskId) {
    // type = 0 limits this to service reminders. Rows with mAction 3 are excluded here too.
    final String _sql = "Select * from REMINDERS where vehId = ? and serviceTaskId = ? and type = 0 and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    _statement.bindString(_argIndex, serviceTaskId);
    // Same rule as the expense lookup: not allowed on a thread inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.e(__db, _statement, true, null);
    try {
      final int _cursorIndexOfReminderId = a_2.e(_cursor, "reminderId");
      final int _cursorIndexOfOrgId = a_2.e(_cursor, "orgId");
      final int _cursorIndexOfVehId = a_2.e(_cursor, "vehId");
      final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
      final int _cursorIndexOfExpenseTaskId = a_2.e(_cursor, "expenseTaskId");
      final int _cursorIndexOfServiceTaskId = a_2.e(_cursor, "serviceTaskId");
      final int _cursorIndexOfDaysThreshold = a_2.e(_cursor, "daysThreshold");
      final int _cursorIndexOfOdoThreshold = a_2.e(_cursor, "odoThreshold");
      final int _cursorIndexOfDueDays = a_2.e(_cursor, "dueDays");
      final int _cursorIndexOfDueOdo = a_2.e(_cursor, "dueOdo");
      final int _cursorIndexOfDueOnOdo = a_2.e(_cursor, "dueOnOdo");
      final int _cursorIndexOfDueOnDate = a_2.e(_cursor, "dueOnDate");
      final int _cursorIndexOfLastDateOfService = a_2.e(_cursor, "lastDateOfService");
      final int _cursorIndexOfLastOdoOfService = a_2.e(_cursor, "lastOdoOfService");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfEmails = a_2.e(_cursor, "emails");
      final int _cursorIndexOfCreateWorkOrder = a_2.e(_cursor, "createWorkOrder");
      final int _cursorIndexOfAssignedTechnician = a_2.e(_cursor, "assignedTechnician");
      final int _cursorIndexOfWorkOrderPriority = a_2.e(_cursor, "workOrderPriority");
      final int _cursorIndexOfWorkOrderInstructions = a_2.e(_cursor, "workOrderInstructions");
      final int _cursorIndexOfComments = a_2.e(_cursor, "comments");
      final int _cursorIndexOfMAction = a_2.e(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = a_2.e(_cursor, "syncStatus");
      final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
      final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
      final ArrayMap<String, UserEntity> _collectionTechnician = new ArrayMap<String, UserEntity>();
      final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
      final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
      final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
      // Keys from every matching row are collected, though only the first row is turned into a
      // result below.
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
          _collectionTechnician.put(_tmpKey_2, null);
        }
        _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
        _collectionMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
        _collectionOrganisation.put(_cursor.getLong(_cursorIndexOfOrgId), null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
      __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
      __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionTechnician);
      __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
      __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
      __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
      final ReminderServiceExpenseVehicleOrganisationRef _result;
      if (_cursor.moveToFirst()) {
        final ReminderEntity _tmpFirstEntity;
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
        final BigDecimal _tmpDueOnOdoBD;
        if (_tmpDueOnOdo == null) {
          _tmpDueOnOdoBD = null;
        } else {
          _tmpDueOnOdoBD = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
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
        final BigDecimal _tmpLastOdoOfServiceBD;
        if (_tmpLastOdoOfService == null) {
          _tmpLastOdoOfServiceBD = null;
        } else {
          _tmpLastOdoOfServiceBD = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpEmails;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEmails);
        // A null list from the emails converter fails the whole call, as in the expense lookup.
        final List<String> _tmp_3 = __userConverters().toList(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpEmails = _tmp_3;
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
        // Constructor order must match ReminderEntity exactly. Both lookups build the entity the
        // same way.
        _tmpFirstEntity = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdoBD,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfServiceBD,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTaskEntitiesId;
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey_3 != null) {
          _tmpServiceTaskEntitiesId = _collectionServiceTask.get(_tmpKey_3);
        } else {
          _tmpServiceTaskEntitiesId = null;
        }
        final ExpenseTaskEntity _tmpExpenseTaskEntitiesId;
        final String _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_4 != null) {
          _tmpExpenseTaskEntitiesId = _collectionExpenseTask.get(_tmpKey_4);
        } else {
          _tmpExpenseTaskEntitiesId = null;
        }
        final UserEntity _tmpTechnicianEntitiesId;
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_5 != null) {
          _tmpTechnicianEntitiesId = _collectionTechnician.get(_tmpKey_5);
        } else {
          _tmpTechnicianEntitiesId = null;
        }
        final VehicleEntity _tmpVehicleEntities;
        _tmpVehicleEntities = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
        final VehicleMaxOdoEntity _tmpMaxOdoEntities;
        _tmpMaxOdoEntities = _collectionMaxOdo.get(_cursor.getString(_cursorIndexOfVehId));
        final OrganisationEntity _tmpOrganisationEntitiesId;
        final long _tmpKey_6;
        _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisationEntitiesId = _collectionOrganisation.get(_tmpKey_6);
        // The third component is left null, as in the expense lookup.
        _result = new ReminderServiceExpenseVehicleOrganisationRef(_tmpFirstEntity,_tmpServiceTaskEntitiesId,null,_tmpExpenseTaskEntitiesId,_tmpTechnicianEntitiesId,_tmpVehicleEntities,_tmpMaxOdoEntities,_tmpOrganisationEntitiesId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the vehicle's reminder rows with the shared statement, inside a transaction. Blocking
  // and not allowed inside a suspending transaction.
  @Override
  public void deleteRecordsForVehicle(@NonNull final String vehicleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the outer try, so the finally below releases exactly the
    // instance acquired here.
    final k_2 _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.v(_argIndex, vehicleId);
    try {
      // The delete runs in its own transaction. When called inside an outer transaction, it joins
      // that one instead.
      __db.beginTransaction();
      try {
        _stmt.D();
        // This must run before endTransaction. If the delete throws, this line is skipped and
        // endTransaction rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when beginTransaction or the delete throws, so the shared statement is not
      // left held.
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Suspending delete of reminders tied to one expense task. The caller resumes with Unit once the
  // work is committed.
  @Override
  public Object deleteReminderForExpenseTask(@NonNull final String expenseTaskId,
      @NonNull final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the Callable as a transaction. The body runs on
    // Room's executor, not the caller's thread, so no not-suspending-transaction assertion is made
    // here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The delete statement is looked up through the DAO instance on every use. Acquire and
        // release below go through the same lookup and must refer to the same statement.
        final k_2 _stmt = getDeleteExpenseTaskStatement(ReminderDAO_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.v(_argIndex, expenseTaskId);
        try {
          getDb(ReminderDAO_Impl.this).beginTransaction();
          try {
            _stmt.D();
            // Marking success before endTransaction is what commits the delete. An exception
            // before this line rolls it back and reaches the caller.
            getDb(ReminderDAO_Impl.this).setTransactionSuccessful();
            // Unit is returned inside the inner try, so endTransaction and the release still run
            // after it.
            return Unit.INSTANCE;
          } finally {
            getDb(ReminderDAO_Impl.this).endTransaction();
          }
        } finally {
          // Released whether the delete succeeded or threw, so the next call can acquire it.
          getDeleteExpenseTaskStatement(ReminderDAO_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending delete of reminders tied to one service task. Same transaction and release order as
  // the expense-task version.
  @Override
  public Object deleteReminderForServiceTask(@NonNull final String serviceTaskId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final k_2 _stmt = getDeleteServiceTaskStatement(ReminderDAO_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.v(_argIndex, serviceTaskId);
        try {
          getDb(ReminderDAO_Impl.this).beginTransaction();
          try {
            _stmt.D();
            // Commits only if the delete above did not throw. Otherwise endTransaction rolls back.
            getDb(ReminderDAO_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            getDb(ReminderDAO_Impl.this).endTransaction();
          }
        } finally {
          // Always released, including after a failed delete.
          getDeleteServiceTaskStatement(ReminderDAO_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }
}
