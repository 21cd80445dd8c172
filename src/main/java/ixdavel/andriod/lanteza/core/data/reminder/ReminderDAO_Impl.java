package ixdavel.andriod.lanteza.core.data.reminder;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.Set;

import kotlin.Unit;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;

/**
 * Room data access for the REMINDERS table. It writes through adapters and shared statements that
 * are created once in the constructor, and it loads related rows from EXPENSE_TASKS, MAX_ODO,
 * ORGANISATION and SERVICE_TASKS into caller-supplied maps keyed by id.
 */
@SuppressWarnings("unchecked")
public final class ReminderDAO_Impl implements ReminderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter<ReminderEntity> __updateAdapterOfReminderEntity;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * Unlike the converters above, this field and the vehicle one are not final and are not set in
   * the constructor, so they are reached only through the static accessor calls used in the
   * binders.
   */
  private UserConverters __userConverters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminderForServiceTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminderForExpenseTask;

  private VehicleConverters __vehicleConverters;

  /**
   * Every adapter and statement is built against the same database, so their writes go through the
   * one connection and transaction scope of __db.
   */
  public ReminderDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderEntity = new EntityInsertionAdapter<ReminderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that on a key conflict SQLite deletes the existing row and inserts this
        // one, so inserting an existing reminderId overwrites every column rather than failing.
        // The 23 columns listed here map by position to the bind indices below, so adding or
        // reordering a column means changing both.
        return "INSERT OR REPLACE INTO `REMINDERS` (`reminderId`,`orgId`,`vehId`,`userId`,`expenseTaskId`,`serviceTaskId`,`daysThreshold`,`odoThreshold`,`dueDays`,`dueOdo`,`dueOnOdo`,`dueOnDate`,`lastDateOfService`,`lastOdoOfService`,`type`,`emails`,`createWorkOrder`,`assignedTechnician`,`workOrderPriority`,`workOrderInstructions`,`comments`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReminderEntity entity) {
        // Indices are 1-based and follow the column list. reminderId, vehId, emails and syncStatus
        // are bound without a null check, so the entity must supply values for them.
        statement.bindString(1, entity.getReminderId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getVehId());
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getExpenseTaskId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpenseTaskId());
        }
        if (entity.getServiceTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getServiceTaskId());
        }
        statement.bindLong(7, entity.getDaysThreshold());
        // A BigDecimal is stored as an SQLite REAL, which is an IEEE double. Digits beyond double
        // precision are lost, so 0.1 is stored as the nearest double and not as exact decimal 0.1.
        statement.bindDouble(8, ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getOdoThreshold()));
        statement.bindLong(9, entity.getDueDays());
        statement.bindDouble(10, ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getDueOdo()));
        // The value is null-checked twice: once before conversion, and again on the converter's
        // result, since that Double may itself be null. Either case stores SQL NULL in dueOnOdo.
        final Double _tmp;
        if (entity.getDueOnOdo() == null) {
          _tmp = null;
        } else {
          _tmp = ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getDueOnOdo());
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, _tmp);
        }
        if (entity.getDueOnDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDueOnDate());
        }
        if (entity.getLastDateOfService() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLastDateOfService());
        }
        // This follows the same two-step null handling as dueOnOdo, here for lastOdoOfService.
        final Double _tmp_1;
        if (entity.getLastOdoOfService() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getLastOdoOfService());
        }
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, _tmp_1);
        }
        statement.bindLong(15, entity.getType());
        // The email list is flattened into one string column. Reading it back depends on the
        // matching reverse conversion in the same converter class.
        statement.bindString(16, ReminderDAO_Impl.__getUserConverters(ReminderDAO_Impl.this).fromList(entity.getEmails()));
        statement.bindLong(17, entity.getCreateWorkOrder());
        if (entity.getAssignedTechnician() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAssignedTechnician());
        }
        statement.bindLong(19, entity.getWorkOrderPriority());
        if (entity.getWorkOrderInstructions() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getWorkOrderInstructions());
        }
        if (entity.getComments() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getComments());
        }
        statement.bindLong(22, entity.getMAction());
        // Sync status is stored as text, so renaming a SyncStatus value changes what the stored
        // rows hold.
        statement.bindString(23, ReminderDAO_Impl.__getStringToSyncStatusConverter(ReminderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
      }
    };
    this.__updateAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause matches on reminderId, and the key is written back into the same column
        // from the same getter. An update can therefore never move a row to a new key. OR REPLACE
        // deletes any other row that a unique constraint would otherwise reject.
        return "UPDATE OR REPLACE `REMINDERS` SET `reminderId` = ?,`orgId` = ?,`vehId` = ?,`userId` = ?,`expenseTaskId` = ?,`serviceTaskId` = ?,`daysThreshold` = ?,`odoThreshold` = ?,`dueDays` = ?,`dueOdo` = ?,`dueOnOdo` = ?,`dueOnDate` = ?,`lastDateOfService` = ?,`lastOdoOfService` = ?,`type` = ?,`emails` = ?,`createWorkOrder` = ?,`assignedTechnician` = ?,`workOrderPriority` = ?,`workOrderInstructions` = ?,`comments` = ?,`mAction` = ?,`syncStatus` = ? WHERE `reminderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReminderEntity entity) {
        // Indices 1 to 23 mirror the insert binder exactly. Any column change must be made in both
        // binders.
        statement.bindString(1, entity.getReminderId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindString(3, entity.getVehId());
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
        if (entity.getExpenseTaskId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpenseTaskId());
        }
        if (entity.getServiceTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getServiceTaskId());
        }
        statement.bindLong(7, entity.getDaysThreshold());
        statement.bindDouble(8, ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getOdoThreshold()));
        statement.bindLong(9, entity.getDueDays());
        statement.bindDouble(10, ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getDueOdo()));
        final Double _tmp;
        if (entity.getDueOnOdo() == null) {
          _tmp = null;
        } else {
          _tmp = ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getDueOnOdo());
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, _tmp);
        }
        if (entity.getDueOnDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDueOnDate());
        }
        if (entity.getLastDateOfService() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLastDateOfService());
        }
        final Double _tmp_1;
        if (entity.getLastOdoOfService() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = ReminderDAO_Impl.__getBigDecimalConverter(ReminderDAO_Impl.this).toDouble(entity.getLastOdoOfService());
        }
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, _tmp_1);
        }
        statement.bindLong(15, entity.getType());
        statement.bindString(16, ReminderDAO_Impl.__getUserConverters(ReminderDAO_Impl.this).fromList(entity.getEmails()));
        statement.bindLong(17, entity.getCreateWorkOrder());
        if (entity.getAssignedTechnician() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAssignedTechnician());
        }
        statement.bindLong(19, entity.getWorkOrderPriority());
        if (entity.getWorkOrderInstructions() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getWorkOrderInstructions());
        }
        if (entity.getComments() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getComments());
        }
        statement.bindLong(22, entity.getMAction());
        statement.bindString(23, ReminderDAO_Impl.__getStringToSyncStatusConverter(ReminderDAO_Impl.this).toSyncStatusString(entity.getSyncStatus()));
        // The 24th placeholder is the WHERE key. It must be bound from the same reminderId as
        // index 1.
        statement.bindString(24, entity.getReminderId());
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands out the same statement while it is
    // free. Callers must acquire and release it around each use.
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The reminder rows are not removed. Every reminder of the vehicle stays in the table with
        // mAction set to 3. A NULL argument matches no row, because "= NULL" is never true in SQL.
        final String _query = "Update REMINDERS set mAction = 3 where vehId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminderForServiceTask = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This marks the reminders linked to one service task in the same way, and leaves rows
        // with a NULL serviceTaskId untouched.
        final String _query = "Update REMINDERS set mAction = 3 where serviceTaskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminderForExpenseTask = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This marks the reminders linked to one expense task in the same way, and leaves rows
        // with a NULL expenseTaskId untouched.
        final String _query = "Update REMINDERS set mAction = 3 where expenseTaskId = ?";
        return _query;
      }
    };
  }

  /**
   * Fills in the values of the given map, whose keys are expenseTaskId values, with matching
   * EXPENSE_TASKS rows. It modifies the map in place. An empty map runs no query.
   */
  private void __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(
      @NonNull final ArrayMap<String, ExpenseTaskEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's classic limit is 999 bound parameters per statement. Larger maps are split into
    // chunks and this method runs once per chunk. For example, 2,500 keys run as 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__backingMap) -> {
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(__backingMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `expenseTaskId`,`expenseTaskName`,`orgId`,`recurring`,`vehId`,`comments`,`mAction`,`syncStatus` FROM `EXPENSE_TASKS` WHERE `expenseTaskId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated "?" per key, so 3 keys produce "IN (?,?,?)". The bound count must
    // equal _inputSize.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Map keys are unique, so no id is bound twice. _argIndex starts at 1 because SQLite
    // parameters are 1-based.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "expenseTaskId");
      // If the key column is missing, the method returns without touching the map. Every key then
      // keeps the value it came in with.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions rely on the column order of the SELECT above. Reordering that list
      // without updating these indices would read the wrong fields.
      final int _cursorIndexOfExpenseTaskId = 0;
      final int _cursorIndexOfExpenseTaskName = 1;
      final int _cursorIndexOfOrgId = 2;
      final int _cursorIndexOfRecurring = 3;
      final int _cursorIndexOfVehId = 4;
      final int _cursorIndexOfComments = 5;
      final int _cursorIndexOfMAction = 6;
      final int _cursorIndexOfSyncStatus = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key was not requested are ignored. Requested keys with no row keep their
        // previous value, so callers must expect missing entries.
        if (_map.containsKey(_tmpKey)) {
          final ExpenseTaskEntity _item_1;
          final String _tmpExpenseTaskId;
          _tmpExpenseTaskId = _cursor.getString(_cursorIndexOfExpenseTaskId);
          final String _tmpExpenseTaskName;
          _tmpExpenseTaskName = _cursor.getString(_cursorIndexOfExpenseTaskName);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final String _tmpComments;
          // Only comments is checked for NULL here. The other text columns are read directly.
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
          // The stored text is turned back into a SyncStatus by the same converter that writes it.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          _item_1 = new ExpenseTaskEntity(_tmpExpenseTaskId,_tmpExpenseTaskName,_tmpOrgId,_tmpRecurring,_tmpVehId,_tmpComments,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so it is released on every exit, including the early
      // return and exceptions thrown while building entities.
      _cursor.close();
    }
  }

  /**
   * Fills in the values of a map keyed by vehId with the MAX_ODO rows for those vehicles. It
   * follows the same empty-map, 999-chunk and missing-column rules as the expense-task loader.
   */
  private void __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(
      @NonNull final ArrayMap<String, VehicleMaxOdoEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__backingMap) -> {
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(__backingMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `vehId`,`maxOdo` FROM `MAX_ODO` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVehId = 0;
      final int _cursorIndexOfMaxOdo = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // If more than one row shares a vehId, each later row overwrites the earlier one, and the
        // last row read wins.
        if (_map.containsKey(_tmpKey)) {
          final VehicleMaxOdoEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final BigDecimal _tmpMaxOdo;
          final double _tmp;
          // maxOdo is read as a double and widened back to BigDecimal. It can hold only what the
          // REAL column held, and the framework cursor returns 0.0 for a NULL value.
          _tmp = _cursor.getDouble(_cursorIndexOfMaxOdo);
          _tmpMaxOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          _item_1 = new VehicleMaxOdoEntity(_tmpVehId,_tmpMaxOdo);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills in a map keyed by the numeric orgId with ORGANISATION rows. It uses a LongSparseArray,
   * so keys are bound as longs.
   */
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      @NonNull final LongSparseArray<OrganisationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // The same 999-parameter chunking applies, through the LongSparseArray variant of the
    // recursive fetch.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (__backingMap) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(__backingMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are walked by position with keyAt, so the bind order follows the array's sorted key
    // order. The IN list does not depend on that order.
    for (int _i = 0; _i < _map.size(); _i++) {
      long _item;
      _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These 23 positions follow the SELECT column list one-for-one. Adding a column to that list
      // means shifting these indices to match.
      final int _cursorIndexOfOrgId = 0;
      final int _cursorIndexOfOrgImg = 1;
      final int _cursorIndexOfOrgName = 2;
      final int _cursorIndexOfProStatus = 3;
      final int _cursorIndexOfAddress1 = 4;
      final int _cursorIndexOfAddress2 = 5;
      final int _cursorIndexOfDistance = 6;
      final int _cursorIndexOfVolume = 7;
      final int _cursorIndexOfConsumption = 8;
      final int _cursorIndexOfCurrency = 9;
      final int _cursorIndexOfFleetSize = 10;
      final int _cursorIndexOfAppExpires = 11;
      final int _cursorIndexOfPhoneNumber = 12;
      final int _cursorIndexOfComments = 13;
      final int _cursorIndexOfCountry = 14;
      final int _cursorIndexOfDailyTimesheetReminderTime = 15;
      final int _cursorIndexOfDailyTimesheetRequired = 16;
      final int _cursorIndexOfEndingMileageReminderTime = 17;
      final int _cursorIndexOfHourlyConsumption = 18;
      final int _cursorIndexOfHourlyMachinesPresent = 19;
      final int _cursorIndexOfStartingEndingMileageRequired = 20;
      final int _cursorIndexOfStartingMileageReminderTime = 21;
      final int _cursorIndexOfMAction = 22;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final OrganisationEntity _item_1;
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrgImg;
          if (_cursor.isNull(_cursorIndexOfOrgImg)) {
            _tmpOrgImg = null;
          } else {
            _tmpOrgImg = _cursor.getString(_cursorIndexOfOrgImg);
          }
          final String _tmpOrgName;
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
          final String _tmpProStatus;
          if (_cursor.isNull(_cursorIndexOfProStatus)) {
            _tmpProStatus = null;
          } else {
            _tmpProStatus = _cursor.getString(_cursorIndexOfProStatus);
          }
          final String _tmpAddress1;
          if (_cursor.isNull(_cursorIndexOfAddress1)) {
            _tmpAddress1 = null;
          } else {
            _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
          }
          final String _tmpAddress2;
          if (_cursor.isNull(_cursorIndexOfAddress2)) {
            _tmpAddress2 = null;
          } else {
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
          }
          final String _tmpDistance;
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
          final String _tmpVolume;
          _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
          final String _tmpConsumption;
          _tmpConsumption = _cursor.getString(_cursorIndexOfConsumption);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          final String _tmpFleetSize;
          if (_cursor.isNull(_cursorIndexOfFleetSize)) {
            _tmpFleetSize = null;
          } else {
            _tmpFleetSize = _cursor.getString(_cursorIndexOfFleetSize);
          }
          final Long _tmpAppExpires;
          // The isNull check is required because Cursor.getLong returns 0 for NULL. Without it, a
          // missing appExpires would look like a stored 0 and not like null.
          if (_cursor.isNull(_cursorIndexOfAppExpires)) {
            _tmpAppExpires = null;
          } else {
            _tmpAppExpires = _cursor.getLong(_cursorIndexOfAppExpires);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpDailyTimesheetReminderTime;
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetReminderTime)) {
            _tmpDailyTimesheetReminderTime = null;
          } else {
            _tmpDailyTimesheetReminderTime = _cursor.getString(_cursorIndexOfDailyTimesheetReminderTime);
          }
          final Integer _tmpDailyTimesheetRequired;
          // getInt also returns 0 for NULL. The nullable Integer keeps "not set" distinct from a
          // stored 0 for this flag and the two below.
          if (_cursor.isNull(_cursorIndexOfDailyTimesheetRequired)) {
            _tmpDailyTimesheetRequired = null;
          } else {
            _tmpDailyTimesheetRequired = _cursor.getInt(_cursorIndexOfDailyTimesheetRequired);
          }
          final String _tmpEndingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfEndingMileageReminderTime)) {
            _tmpEndingMileageReminderTime = null;
          } else {
            _tmpEndingMileageReminderTime = _cursor.getString(_cursorIndexOfEndingMileageReminderTime);
          }
          final String _tmpHourlyConsumption;
          if (_cursor.isNull(_cursorIndexOfHourlyConsumption)) {
            _tmpHourlyConsumption = null;
          } else {
            _tmpHourlyConsumption = _cursor.getString(_cursorIndexOfHourlyConsumption);
          }
          final Integer _tmpHourlyMachinesPresent;
          if (_cursor.isNull(_cursorIndexOfHourlyMachinesPresent)) {
            _tmpHourlyMachinesPresent = null;
          } else {
            _tmpHourlyMachinesPresent = _cursor.getInt(_cursorIndexOfHourlyMachinesPresent);
          }
          final Integer _tmpStartingEndingMileageRequired;
          if (_cursor.isNull(_cursorIndexOfStartingEndingMileageRequired)) {
            _tmpStartingEndingMileageRequired = null;
          } else {
            _tmpStartingEndingMileageRequired = _cursor.getInt(_cursorIndexOfStartingEndingMileageRequired);
          }
          final String _tmpStartingMileageReminderTime;
          if (_cursor.isNull(_cursorIndexOfStartingMileageReminderTime)) {
            _tmpStartingMileageReminderTime = null;
          } else {
            _tmpStartingMileageReminderTime = _cursor.getString(_cursorIndexOfStartingMileageReminderTime);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills in a map keyed by serviceTaskId with SERVICE_TASKS rows. It follows the same empty-map,
   * 999-chunk, missing-column and unmatched-key rules as the expense-task loader.
   */
  private void __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(
      @NonNull final ArrayMap<String, ServiceTaskEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (__backingMap) -> {
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(__backingMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `serviceTaskId`,`serviceTaskName`,`orgId`,`vehId`,`recurring`,`comments`,`mAction`,`syncStatus` FROM `SERVICE_TASKS` WHERE `serviceTaskId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "serviceTaskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The column order here differs from EXPENSE_TASKS: vehId is at position 3 and recurring at
      // position 4. The indices match this SELECT and not the expense-task one.
      final int _cursorIndexOfServiceTaskId = 0;
      final int _cursorIndexOfServiceTaskName = 1;
      final int _cursorIndexOfOrgId = 2;
      final int _cursorIndexOfVehId = 3;
      final int _cursorIndexOfRecurring = 4;
      final int _cursorIndexOfComments = 5;
      final int _cursorIndexOfMAction = 6;
      final int _cursorIndexOfSyncStatus = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ServiceTaskEntity _item_1;
          final String _tmpServiceTaskId;
          _tmpServiceTaskId = _cursor.getString(_cursorIndexOfServiceTaskId);
          final String _tmpServiceTaskName;
          _tmpServiceTaskName = _cursor.getString(_cursorIndexOfServiceTaskName);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final int _tmpRecurring;
          _tmpRecurring = _cursor.getInt(_cursorIndexOfRecurring);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
          // Sync status text is decoded with the same converter used for reminders and expense
          // tasks.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          _item_1 = new ServiceTaskEntity(_tmpServiceTaskId,_tmpServiceTaskName,_tmpOrgId,_tmpVehId,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

}
