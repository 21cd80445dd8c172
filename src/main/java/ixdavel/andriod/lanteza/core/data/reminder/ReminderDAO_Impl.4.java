package ixdavel.andriod.lanteza.core.data.reminder;

import roomutil.CursorUtil;
import roomutil.DBUtil;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

@SuppressWarnings("unchecked")
public final class ReminderDAO_Impl implements ReminderDAO {
  private UserConverters __userConverters;

  /**
   * The converters are created once per DAO and shared by every query and row.
   */
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final RoomDatabase __db;

  @Override
  public LiveData<List<ReminderEntity>> getAll() {
    // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
    final String _sql = "Select * from REMINDERS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the REMINDERS table is invalidated. Changes to other
    // tables do not trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"REMINDERS"}, false, new Callable<List<ReminderEntity>>() {
      // The same statement is reused on every re-run of call(), so b0 is called only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.b0();
      }

      @Override
      public List<ReminderEntity> call() {
        // A fresh cursor is opened on every run and always closed in the finally block below, even
        // if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            // odoThreshold and dueOdo have no isNull check, so the code treats them as non-null
            // columns. The value passes through a double before becoming a BigDecimal, so it
            // carries double precision only. For example, a stored 0.1 yields the BigDecimal of
            // the nearest double, not exactly 0.1, unless fromDouble rounds it.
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
            // The boxed Double keeps SQL NULL as null, so a missing dueOnOdo becomes a null
            // BigDecimal rather than a value converted from 0.0.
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
            // Dates are read as boxed Long so that NULL stays null instead of becoming 0.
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
            // The emails column must convert to a non-null list. A null result throws and aborts
            // the whole query, not just this row.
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
            // syncStatus is read without a null check, and the converter receives whatever string
            // is stored.
            _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
            _result.add(new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getDueExpenseReminder() {
    // Only REMINDERS columns are selected, so the join adds no fields to the row. The expense task
    // is attached later from the fetched map, not from the join. LEFT OUTER keeps reminders with
    // no matching task. Rows with mAction 3 or a type other than 1 are left out.
    final String _sql = " Select REMINDERS.* from REMINDERS LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method opens its own blocking transaction, so it checks first that no suspending
    // transaction is active on this thread.
    __db.assertNotSuspendingTransaction();
    // The main query and all relationship fetches run inside one transaction, so they read the
    // same state of the database.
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
        // Related rows are loaded in two passes. The first pass only collects foreign keys into
        // these maps with null values, so a key shared by many reminders is stored once. The
        // relationship fetches then run one lookup per distinct key instead of one per reminder.
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionVehicleMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          // Null foreign keys are never added, so the related maps hold no null key. In the second
          // pass a null key yields a null related object without touching the map.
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
          // vehId is read without a null check, unlike the optional ids above, so every row adds a
          // vehicle key. The same vehId keys both the vehicle map and the max-odo map.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicleMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          // orgId is a primitive long, so every row adds an organisation key, including 0 if the
          // column is 0 or null.
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.l(_tmpKey_5,null);
        }
        // Rewinds to before the first row so the second pass below reads every row again. Without
        // this the cursor stays after the last row and the result would be empty.
        _cursor.moveToPosition(-1);
        // These fetches must run after the first pass and before the second. The second pass only
        // reads back whatever each map holds for a key.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionVehicleMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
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
          // The same non-null rule for emails applies here. A throw propagates through both
          // finally blocks, which still close the cursor and end the transaction.
          _tmpEmails = __userConverters().toList(_tmp_10);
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
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_11);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_6 != null) {
            // A key whose fetch stored no entity still maps to its null placeholder, so the
            // related object comes back null rather than failing.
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
          final VehicleEntity _tmpVehicle_1 = _tmpVehicle;
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionVehicleMaxOdo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.f(_tmpKey_11);
          // The third argument is always null here. No map is built for it, so callers never get a
          // value in that slot from this query.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpUser,_tmpVehicle_1,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // This is marked successful only after every row is built. An exception anywhere above,
        // such as a null emails list, skips this line, and endTransaction then closes the
        // transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement, on both the normal and the exception path.
        // The statement is handed to b0 here because this method uses it only once.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
