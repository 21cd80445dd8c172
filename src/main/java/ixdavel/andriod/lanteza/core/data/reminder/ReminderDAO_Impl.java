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
import java.util.Arrays;
import java.util.List;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef;
import androidx.lifecycle.LiveData;
import java.util.ArrayList;

/**
 * Room data access for the REMINDERS table. It writes through adapters and shared statements that
 * are created once in the constructor, and it loads related rows from EXPENSE_TASKS, MAX_ODO,
 * ORGANISATION and SERVICE_TASKS into caller-supplied maps keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDAO_Impl implements ReminderDAO {
  // Every query in this class runs on this database.

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter<ReminderEntity> __updateAdapterOfReminderEntity;

  // One converter instance per DAO, shared by every row read. It turns the REAL odometer columns
  // into BigDecimal.

  /**
   * BigDecimal fields are read as doubles and passed through fromDouble, so they hold no more
   * precision than the stored double did.
   */


  /**
   * The converters are created once per DAO and shared by every query and row.
   */


  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // The emails column is parsed into a list through __userConverters(), not through this field
  // directly.


  /**
   * Unlike the converters above, this field and the vehicle one are not final and are not set in
   * the constructor, so they are reached only through the static accessor calls used in the
   * binders.
   */
  private UserConverters __userConverters;

  // One prepared statement reused by every call to deleteRecordsForVehicle. Each acquire must be
  // paired with a release, or later calls cannot reuse it.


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

  /**
   * Implementation of ReminderDAO. The part here loads related USERS and VEHICLE rows by id into
   * maps the caller supplies, and lazily obtains the converters the database provides.
   */

  // Lists the converter classes this DAO takes from the database through getTypeConverter. The
  // BigDecimal and SyncStatus converters are not listed because they are built here with new.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(UserConverters.class, VehicleConverters.class);
  }

  // The map is both input and output. Its keys are the userIds to load, and each matching row's
  // UserEntity is stored as that key's value. Keys with no row keep whatever value they already
  // had.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to bind, and an IN () list with no placeholders is not valid
    // SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch recursively in smaller chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list fixes the cursor positions assigned below. Adding, removing or
    // reordering a column means renumbering those indices together.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. The binding loop fills exactly _inputSize of them.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only parameters, so the count equals the number of distinct userIds.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1. With keys "a" and "b", "a" binds to 1 and "b" binds to
    // 2.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    // The finally block closes the cursor on every exit, including the early return when the key
    // column is missing.
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // Without the key column no row can be matched to a map entry, so the map is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are taken straight from the SELECT list rather than looked up by name. They are
      // valid only while that list keeps this order.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAlternatePhone = 4;
      final int _cursorIndexOfHomeAddress = 5;
      final int _cursorIndexOfRoleId = 6;
      final int _cursorIndexOfUserActive = 7;
      final int _cursorIndexOfManagerId = 8;
      final int _cursorIndexOfManagerName = 9;
      final int _cursorIndexOfOrgId = 10;
      final int _cursorIndexOfComments = 11;
      final int _cursorIndexOfUserImg = 12;
      final int _cursorIndexOfLicenseInfo = 13;
      final int _cursorIndexOfLicenseImg = 14;
      final int _cursorIndexOfAdditionalDocumentUsers = 15;
      final int _cursorIndexOfJoiningDate = 16;
      final int _cursorIndexOfHourlyRate = 17;
      final int _cursorIndexOfWorkingDays = 18;
      final int _cursorIndexOfStartingTime = 19;
      final int _cursorIndexOfEndingTime = 20;
      final int _cursorIndexOfCurrentUser = 21;
      final int _cursorIndexOfMAction = 22;
      final int _cursorIndexOfSyncStatus = 23;
      final int _cursorIndexOfGroupIds = 24;
      final int _cursorIndexOfWorkorderEnabled = 25;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only ids already in the map are filled, so the key set never grows while it is being
        // read.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final String _tmpUserId;
          // userId, name, email, roleId, userActive, orgId, currentUser, mAction, syncStatus and
          // workorderEnabled are read without a NULL check. The mapping treats them as required
          // columns.
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(_cursorIndexOfAlternatePhone)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(_cursorIndexOfAlternatePhone);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(_cursorIndexOfHomeAddress)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(_cursorIndexOfHomeAddress);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(_cursorIndexOfUserActive);
          final String _tmpManagerId;
          if (_cursor.isNull(_cursorIndexOfManagerId)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(_cursorIndexOfManagerId);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(_cursorIndexOfManagerName)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(_cursorIndexOfManagerName);
          }
          final int _tmpOrgId;
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(_cursorIndexOfUserImg)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
          }
          final LicenseInfo _tmpLicenseInfo;
          // Stored as text and decoded by UserConverters. A NULL column stays null and never
          // reaches the converter.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLicenseInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLicenseInfo);
          }
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(_cursorIndexOfLicenseImg)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(_cursorIndexOfLicenseImg);
          }
          final List _tmpAdditionalDocumentUsers;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocumentUsers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocumentUsers);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocumentUsers = null;
          } else {
            _tmpAdditionalDocumentUsers = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          final BigDecimal _tmpHourlyRate;
          // The hourly rate is stored as a REAL and turned into a BigDecimal. The boxed Double
          // lets a NULL column give a null rate instead of 0.
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(_cursorIndexOfWorkingDays)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(_cursorIndexOfWorkingDays);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(_cursorIndexOfStartingTime)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(_cursorIndexOfEndingTime)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
          }
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentUser);
          // Stored as an integer flag. 0 gives false, and any other value, such as 1 or 2, gives
          // true.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          // No NULL check here. Whatever string the cursor returns goes straight to the SyncStatus
          // converter.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            // groupIds is kept as one text column and split into a list by UserConverters only
            // when present.
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // Replaces the value already held under this key, so the map size is unchanged.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as the USERS loader. Keys are vehIds, and matched rows become VehicleEntity
  // values in the same map.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an empty IN () list, so it returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch recursively in smaller chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 37 columns. Their order fixes the positions 0 to 36 used below, and the two must change
    // together.
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the vehIds are bound, one per placeholder.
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
      // If the key column is absent, no row can be matched, and the cursor is still closed by the
      // finally block.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirror the SELECT list above instead of a lookup by column name.
      final int _cursorIndexOfVehId = 0;
      final int _cursorIndexOfOrgId = 1;
      final int _cursorIndexOfVehName = 2;
      final int _cursorIndexOfAdditionalDocuments = 3;
      final int _cursorIndexOfCargoValue = 4;
      final int _cursorIndexOfCustomSpecs = 5;
      final int _cursorIndexOfFrontTyreInfo = 6;
      final int _cursorIndexOfFrontTyrePsi = 7;
      final int _cursorIndexOfFuelQuality = 8;
      final int _cursorIndexOfFuelTankCapacity = 9;
      final int _cursorIndexOfFuelType = 10;
      final int _cursorIndexOfGroupId = 11;
      final int _cursorIndexOfHeight = 12;
      final int _cursorIndexOfLength = 13;
      final int _cursorIndexOfLicenseNo = 14;
      final int _cursorIndexOfMake = 15;
      final int _cursorIndexOfMaxPayload = 16;
      final int _cursorIndexOfModel = 17;
      final int _cursorIndexOfOil = 18;
      final int _cursorIndexOfOilCapacity = 19;
      final int _cursorIndexOfPrimaryMeter = 20;
      final int _cursorIndexOfRearTyreInfo = 21;
      final int _cursorIndexOfRearTyrePsi = 22;
      final int _cursorIndexOfStartingOdo = 23;
      final int _cursorIndexOfSecondaryStatus = 24;
      final int _cursorIndexOfVehActive = 25;
      final int _cursorIndexOfVehImg = 26;
      final int _cursorIndexOfVehType = 27;
      final int _cursorIndexOfVinNo = 28;
      final int _cursorIndexOfWeight = 29;
      final int _cursorIndexOfWidth = 30;
      final int _cursorIndexOfYear = 31;
      final int _cursorIndexOfMAction = 32;
      final int _cursorIndexOfPurchasePrice = 33;
      final int _cursorIndexOfProviderType = 34;
      final int _cursorIndexOfCurrentActiveVeh = 35;
      final int _cursorIndexOfSyncStatus = 36;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for ids the caller did not ask for are skipped, so only existing entries are
        // overwritten.
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
          // orgId is read as a long here, while the USERS loader reads its orgId as an int.
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehName;
          _tmpVehName = _cursor.getString(_cursorIndexOfVehName);
          final List _tmpAdditionalDocuments;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          if (_tmp == null) {
            _tmpAdditionalDocuments = null;
          } else {
            // Vehicle documents use VehicleConverters, not the user converter, even though the
            // method name matches.
            _tmpAdditionalDocuments = __vehicleConverters().toAdditionalDocument(_tmp);
          }
          final String _tmpCargoValue;
          if (_cursor.isNull(_cursorIndexOfCargoValue)) {
            _tmpCargoValue = null;
          } else {
            _tmpCargoValue = _cursor.getString(_cursorIndexOfCargoValue);
          }
          final String _tmpCustomSpecs;
          if (_cursor.isNull(_cursorIndexOfCustomSpecs)) {
            _tmpCustomSpecs = null;
          } else {
            _tmpCustomSpecs = _cursor.getString(_cursorIndexOfCustomSpecs);
          }
          final String _tmpFrontTyreInfo;
          if (_cursor.isNull(_cursorIndexOfFrontTyreInfo)) {
            _tmpFrontTyreInfo = null;
          } else {
            _tmpFrontTyreInfo = _cursor.getString(_cursorIndexOfFrontTyreInfo);
          }
          final BigDecimal _tmpFrontTyrePsi;
          // Tyre pressures and the starting odometer are REAL columns. Each is converted to
          // BigDecimal only when not NULL.
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          if (_tmp_1 == null) {
            _tmpFrontTyrePsi = null;
          } else {
            _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          }
          final String _tmpFuelQuality;
          if (_cursor.isNull(_cursorIndexOfFuelQuality)) {
            _tmpFuelQuality = null;
          } else {
            _tmpFuelQuality = _cursor.getString(_cursorIndexOfFuelQuality);
          }
          final String _tmpFuelTankCapacity;
          if (_cursor.isNull(_cursorIndexOfFuelTankCapacity)) {
            _tmpFuelTankCapacity = null;
          } else {
            _tmpFuelTankCapacity = _cursor.getString(_cursorIndexOfFuelTankCapacity);
          }
          final String _tmpFuelType;
          if (_cursor.isNull(_cursorIndexOfFuelType)) {
            _tmpFuelType = null;
          } else {
            _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
          }
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final String _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          }
          final String _tmpLength;
          if (_cursor.isNull(_cursorIndexOfLength)) {
            _tmpLength = null;
          } else {
            _tmpLength = _cursor.getString(_cursorIndexOfLength);
          }
          final String _tmpLicenseNo;
          if (_cursor.isNull(_cursorIndexOfLicenseNo)) {
            _tmpLicenseNo = null;
          } else {
            _tmpLicenseNo = _cursor.getString(_cursorIndexOfLicenseNo);
          }
          final String _tmpMake;
          if (_cursor.isNull(_cursorIndexOfMake)) {
            _tmpMake = null;
          } else {
            _tmpMake = _cursor.getString(_cursorIndexOfMake);
          }
          final String _tmpMaxPayload;
          if (_cursor.isNull(_cursorIndexOfMaxPayload)) {
            _tmpMaxPayload = null;
          } else {
            _tmpMaxPayload = _cursor.getString(_cursorIndexOfMaxPayload);
          }
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          final String _tmpOil;
          if (_cursor.isNull(_cursorIndexOfOil)) {
            _tmpOil = null;
          } else {
            _tmpOil = _cursor.getString(_cursorIndexOfOil);
          }
          final String _tmpOilCapacity;
          if (_cursor.isNull(_cursorIndexOfOilCapacity)) {
            _tmpOilCapacity = null;
          } else {
            _tmpOilCapacity = _cursor.getString(_cursorIndexOfOilCapacity);
          }
          final String _tmpPrimaryMeter;
          // primaryMeter is read without a NULL check, unlike the text columns around it.
          _tmpPrimaryMeter = _cursor.getString(_cursorIndexOfPrimaryMeter);
          final String _tmpRearTyreInfo;
          if (_cursor.isNull(_cursorIndexOfRearTyreInfo)) {
            _tmpRearTyreInfo = null;
          } else {
            _tmpRearTyreInfo = _cursor.getString(_cursorIndexOfRearTyreInfo);
          }
          final BigDecimal _tmpRearTyrePsi;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfRearTyrePsi)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfRearTyrePsi);
          }
          if (_tmp_2 == null) {
            _tmpRearTyrePsi = null;
          } else {
            _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final BigDecimal _tmpStartingOdo;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          if (_tmp_3 == null) {
            _tmpStartingOdo = null;
          } else {
            _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpSecondaryStatus;
          _tmpSecondaryStatus = _cursor.getInt(_cursorIndexOfSecondaryStatus);
          final int _tmpVehActive;
          _tmpVehActive = _cursor.getInt(_cursorIndexOfVehActive);
          final String _tmpVehImg;
          if (_cursor.isNull(_cursorIndexOfVehImg)) {
            _tmpVehImg = null;
          } else {
            _tmpVehImg = _cursor.getString(_cursorIndexOfVehImg);
          }
          final String _tmpVehType;
          if (_cursor.isNull(_cursorIndexOfVehType)) {
            _tmpVehType = null;
          } else {
            _tmpVehType = _cursor.getString(_cursorIndexOfVehType);
          }
          final String _tmpVinNo;
          if (_cursor.isNull(_cursorIndexOfVinNo)) {
            _tmpVinNo = null;
          } else {
            _tmpVinNo = _cursor.getString(_cursorIndexOfVinNo);
          }
          final String _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          }
          final String _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
          }
          // A boxed Integer keeps a NULL year as null rather than 0.
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          // purchasePrice is read as a primitive double with no NULL check, so the converter
          // always receives a number.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType;
          _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // 0 means false, and any non-zero value means true.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          // As with users, the raw string goes to the SyncStatus converter unchecked.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fetched from the database on first use and cached on this instance. Synchronized so that
  // threads racing on the first call share one lookup and see the stored reference.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy, synchronized lookup as the user converter, cached for this DAO instance.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  /**
   * Room data access for the REMINDERS table. The converter instances are per DAO, and every read
   * builds a ReminderServiceExpenseVehicleOrganisationRef from one row plus the related rows it
   * points at.
   */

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
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    // Everything after this point runs inside try, so the cursor and statement are released on
    // every path, including the exception thrown for a null email list.
    try {
      // Columns are found by name, not position, so column order in REMINDERS does not matter.
      // Each name here must match a real column.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehicleId);
    try {
      // The delete runs in its own transaction. When called inside an outer transaction, it joins
      // that one instead.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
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
        final SupportSQLiteStatement _stmt = getDeleteExpenseTaskStatement(ReminderDAO_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, expenseTaskId);
        try {
          getDb(ReminderDAO_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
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
        final SupportSQLiteStatement _stmt = getDeleteServiceTaskStatement(ReminderDAO_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, serviceTaskId);
        try {
          getDb(ReminderDAO_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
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

  @Override
  public LiveData<List<ReminderEntity>> getAll() {
    // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
    final String _sql = "Select * from REMINDERS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the REMINDERS table is invalidated. Changes to other
    // tables do not trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"REMINDERS"}, false, new Callable<List<ReminderEntity>>() {
      // The same statement is reused on every re-run of call(), so release() is called only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ReminderEntity> call() {
        // A fresh cursor is opened on every run and always closed in the finally block below, even
        // if building an entity throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _collectionOrganisation.put(_tmpKey_5,null);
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
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_11);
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
        // The statement is released here because this method uses it only once.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads reminder rows, then loads their related records in bulk by the keys collected from those
   * rows and joins them in memory.
   */

  // Returns every type 1 reminder for one vehicle, skipping mAction 3. Each reminder is paired
  // with its service task, expense task, assigned user, vehicle, max-odo record and organisation.
  // A vehicle id with no matching reminders yields an empty list, not null.
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getDueExpenseReminderForVehicle(
      String vehId) {
    // Only reminder columns are selected, so every column looked up below comes from REMINDERS.
    // The filter keeps rows with an mAction other than 3, a type of 1 and the given vehicle id.
    final String _sql = " Select REMINDERS.* from REMINDERS LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.vehId = ? and REMINDERS.type = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1. The count passed to acquire must match the
    // number of ? marks in the SQL.
    _statement.bindString(_argIndex, vehId);
    // Rejects this blocking read when it is called from inside a suspending transaction, before
    // any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // The main read and all six relation reads run in one transaction, so reminders and their
    // related rows come from the same database state. The transaction is marked successful only
    // after every row is built. Any exception skips that mark, and endTransaction still runs.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved once by name before iterating. A renamed or missing column
        // throws here instead of being read from the wrong position on every row.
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
        // Each map is keyed by a relation id, with null placeholder values that the fetch calls
        // below fill in place. Duplicate ids collapse: five reminders on two vehicles give two
        // vehicle keys and two max-odo keys, not five, so each related record is requested once.
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionAssignedUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          // A NULL service task id adds no key, so a reminder without a service task gets a null
          // task in the second pass instead of a lookup.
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
            _collectionAssignedUser.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          // vehId is read without a null check and feeds both the vehicle map and the max-odo map,
          // so both relations are looked up by the same vehicle id.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          // The map keys on the primitive org id, so several reminders from one organisation share
          // a single entry.
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_5, null);
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row one again.
        // The key pass leaves the cursor past the end, so without this rewind the result would
        // always be empty.
        _cursor.moveToPosition(-1);
        // These fetches must run after the key pass and before the build pass. The second loop
        // only reads from the maps, so a key these calls did not fill still holds its null
        // placeholder.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionAssignedUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // The list is sized by the row count. That count is also the final size, since every row
        // adds exactly one item.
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
          final double _tmp;
          // odoThreshold and dueOdo are read without a null check, unlike dueOnOdo and
          // lastOdoOfService below, so the entity expects these two columns always to hold a
          // value.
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
          // A NULL column stays null instead of reaching the converter, which keeps "no value"
          // distinct from a reading of zero.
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
          // The emails column must convert to a non-null list. A null result throws, which aborts
          // the whole query, leaves the transaction unmarked and returns no rows at all, not just
          // the bad one.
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
          // The argument order must match the ReminderEntity constructor exactly. Several
          // neighbouring parameters share a type, such as the int thresholds and the nullable Long
          // dates, so a swap would still compile and put values in the wrong fields.
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTasks;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpServiceTasks = _collectionServiceTasks.get(_tmpKey_7);
          } else {
            _tmpServiceTasks = null;
          }
          final ExpenseTaskEntity _tmpExpenseTasks;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_8 != null) {
            _tmpExpenseTasks = _collectionExpenseTasks.get(_tmpKey_8);
          } else {
            _tmpExpenseTasks = null;
          }
          final UserEntity _tmpAssignedUser;
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_9 != null) {
            _tmpAssignedUser = _collectionAssignedUser.get(_tmpKey_9);
          } else {
            _tmpAssignedUser = null;
          }
          final VehicleEntity _tmpVehicles;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          // If the fetch filled no vehicle for this id, get returns the null placeholder and the
          // item is still added with a null vehicle.
          _tmpVehicles = _collectionVehicles.get(_tmpKey_10);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_11);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_12;
          _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
          // The third relation slot is always null from this query. Only the six relations fetched
          // above are filled.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTasks,null,_tmpExpenseTasks,_tmpAssignedUser,_tmpVehicles,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released even when building a row throws. The
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, after the inner finally has already closed the cursor.
      __db.endTransaction();
    }
  }

  // Returns every type 0 reminder across all vehicles, skipping mAction 3, with the same related
  // records as the per-vehicle expense query.
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getDueServiceReminder() {
    // Only reminder columns are selected, so the columns looked up below come from REMINDERS
    // alone.
    final String _sql = " Select REMINDERS.* from REMINDERS LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 0 ";
    // The SQL has no placeholders, so acquire is told there are zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same single transaction as the per-vehicle query. Rows and relations share one database
    // state, and the successful mark comes only after every item is built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionAssignedUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // First pass collects the relation keys so the related rows can be loaded in bulk.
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
            _collectionAssignedUser.put(_tmpKey_2, null);
          }
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_5, null);
        }
        // Rewinds for the build pass. Without it the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Expense tasks and assigned users are fetched here too, because these rows can also carry
        // an expense task id or a technician id.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionAssignedUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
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
          // A null list from the converter throws and discards every row of this query, not only
          // the offending reminder.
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
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTasks;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpServiceTasks = _collectionServiceTasks.get(_tmpKey_7);
          } else {
            _tmpServiceTasks = null;
          }
          final ExpenseTaskEntity _tmpExpenseTasks;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_8 != null) {
            _tmpExpenseTasks = _collectionExpenseTasks.get(_tmpKey_8);
          } else {
            _tmpExpenseTasks = null;
          }
          final UserEntity _tmpAssignedUser;
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_9 != null) {
            _tmpAssignedUser = _collectionAssignedUser.get(_tmpKey_9);
          } else {
            _tmpAssignedUser = null;
          }
          final VehicleEntity _tmpVehicles;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicles = _collectionVehicles.get(_tmpKey_10);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_11);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_12;
          _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
          // The third relation slot is left null here as well. A vehicle, max-odo or organisation
          // the fetch did not fill comes through as null.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTasks,null,_tmpExpenseTasks,_tmpAssignedUser,_tmpVehicles,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing and releasing happen even when a row fails to build, before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads reminders together with their service task, expense task, assigned technician, vehicle,
   * vehicle maximum odometer and organisation. Each query scans its cursor twice: first to collect
   * related ids, then to build results once the related rows are loaded in bulk.
   */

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
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final ArrayMap _collectionServiceTask = new ArrayMap();
        final ArrayMap _collectionExpenseTask = new ArrayMap();
        final ArrayMap _collectionUser = new ArrayMap();
        final ArrayMap _collectionVehicle = new ArrayMap();
        final ArrayMap _collectionMaxodo = new ArrayMap();
        final LongSparseArray _collectionOrganisation = new LongSparseArray();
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
          _collectionOrganisation.put(_tmpKey_5, null);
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
          _tmpOrganisation = (OrganisationEntity) _collectionOrganisation.get(_tmpKey_11);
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
        _statement.release();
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
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final ArrayMap _collectionServiceTask = new ArrayMap();
        final ArrayMap _collectionExpenseTask = new ArrayMap();
        final ArrayMap _collectionUser = new ArrayMap();
        final ArrayMap _collectionVehicle = new ArrayMap();
        final ArrayMap _collectionMaxodo = new ArrayMap();
        final LongSparseArray _collectionOrganisation = new LongSparseArray();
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
          _collectionOrganisation.put(_tmpKey_5, null);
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
          _tmpOrganisation = (OrganisationEntity) _collectionOrganisation.get(_tmpKey_11);
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads reminders with `type = 1` and `mAction != 3`. Each result row is joined in memory with its
   * service task, expense task, assigned technician, vehicle, vehicle max odometer and organisation.
   */

  /**
   * Returns one page of reminders with a computed progress percentage. Example: `dueDays` 30 and
   * `lastDateOfService` 10 days ago gives 10*86400*100 / (86400*30) = 33, since integer operands
   * truncate. `dueOdo` 5000, `lastOdoOfService` 10000 and `maxOdo` 12000 gives 2000*100/5000 = 40.
   * Progress is the larger value, 40. A NULL last service date or a missing `MAX_ODO` row makes
   * that side NULL, which COALESCE turns into 0.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseListItemsDesc(int limit,
      int offset, int sortField, String searchText) {
    // Progress is the larger of the elapsed share of the due days and of the due odometer, clamped to 0..100.
    final String _sql = "WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and et.expenseTaskName LIKE '%'||?||'%' ORDER BY (CASE ? when 1 then progress when 2 then et.expenseTaskName END) DESC LIMIT ? OFFSET ?";
    // The four arguments must be bound in the order their `?` markers appear in the SQL: search
    // text, sort field, limit, offset. Reordering the SQL without reordering the binds silently
    // changes what each value means.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The search text is wrapped as `'%'||?||'%'`, so an empty string matches every non-NULL task
    // name. Any `%` or `_` typed by the user acts as a LIKE wildcard. The name comes from a LEFT
    // JOIN, so a reminder with no matching expense task has a NULL name and never passes this
    // filter.
    _statement.bindString(_argIndex, searchText);
    _argIndex = 2;
    // 1 orders by progress and 2 by expense task name, both descending. Any other value makes the
    // sort key NULL for every row, so the row order is unspecified. In SQLite a descending sort
    // places NULL keys last.
    _statement.bindLong(_argIndex, sortField);
    _argIndex = 3;
    // The limit is a row count and the offset is rows skipped. Page 3 at 20 rows per page is limit
    // 20, offset 40. SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    // Fails fast when a suspending transaction is active, so this blocking read is not issued from
    // inside it.
    __db.assertNotSuspendingTransaction();
    // The page query and the six relation fetches run in one transaction, so they read the same
    // database state. A write landing between them could otherwise leave a reminder pointing at a
    // related row that is already gone.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column lookups throw if a name is missing. A renamed entity field or changed SELECT list
        // therefore fails on the first call rather than returning wrong data.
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
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        // Each map is keyed by a foreign id and starts with null values. The fetch calls below
        // fill the values in place. Duplicate ids from several reminders collapse into one key, so
        // each related row is loaded once.
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTask = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTask = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        // Organisations are keyed by the numeric `orgId`, not by a string.
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // The first pass only collects keys; entities are built in the second pass, after the
        // related rows are loaded.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // NULL service task, expense task and technician ids are skipped, so those relations
          // stay null for that reminder.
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
          // `vehId` and `orgId` are read without a NULL check, so every row is expected to carry
          // both.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_3, null);
          final String _tmpKey_4;
          // The same vehicle id keys two relations, the vehicle row and its max-odometer row.
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_5, null);
        }
        // Rewinds to before the first row so the second loop's `moveToNext` starts at row 0.
        // Without it the second loop would see no rows and return an empty list.
        _cursor.moveToPosition(-1);
        // After these calls a key whose related row was not found still maps to null. The matching
        // field in the result is then null even though the id was set.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTask);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTask);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Presized to the row count, which is the page size or fewer.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item;
          final Integer _tmpProgress;
          // Progress is kept nullable and is passed through as-is when the column is NULL.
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
          final double _tmp;
          // Odometer values are stored as REAL and turned into BigDecimal from a double. They
          // carry double precision, not exact decimal digits.
          _tmp = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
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
            _tmpDueOnOdo = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            _tmpLastOdoOfService = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          // Emails are stored as a single string and split into a list here. A null list aborts
          // the whole read with an exception.
          final List<String> _tmp_5 = __userConverters().toList(_tmp_4);
          if (_tmp_5 == null) {
            // Throwing here still runs both finally blocks. The cursor is closed, the statement
            // released, and the transaction ended without being marked successful.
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
          // Sync status is stored as text and mapped back to the enum.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTask;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          if (_tmpKey_7 != null) {
            // Looked up by the same key the first pass inserted, so the two passes must read the
            // key from the same column.
            _tmpServiceTask = _collectionServiceTask.get(_tmpKey_7);
          } else {
            _tmpServiceTask = null;
          }
          final ExpenseTaskEntity _tmpExpenseTask;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_8 != null) {
            _tmpExpenseTask = _collectionExpenseTask.get(_tmpKey_8);
          } else {
            _tmpExpenseTask = null;
          }
          final UserEntity _tmpUser;
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_9 != null) {
            _tmpUser = _collectionUser.get(_tmpKey_9);
          } else {
            _tmpUser = null;
          }
          final VehicleEntity _tmpVehicle;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicle = _collectionVehicle.get(_tmpKey_10);
          final VehicleMaxOdoEntity _tmpVehicleMaxOdo;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleMaxOdo = _collectionMaxOdo.get(_tmpKey_11);
          final OrganisationEntity _tmpOrganisation;
          final long _tmpKey_12;
          _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
          // The third constructor argument is progress. The other query passes null in this
          // position.
          _item = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,_tmpProgress,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpVehicleMaxOdo,_tmpOrganisation);
          _result.add(_item);
        }
        // Marked successful only after every row is built. Any exception before this point leaves
        // the transaction unmarked when it ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the statement to Room's shared pool; it must not be used after this line.
        _statement.release();
      }
    } finally {
      // Runs last, after the cursor is closed and the statement released.
      __db.endTransaction();
    }
  }

  /**
   * Returns active type-1 reminders for one vehicle whose expense task is in the given list.
   * Progress is not computed here and is always null in the results.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseRemindersForVehIdWithTasks(
      String vehId, List<String> expenseTaskIds) {
    // The IN list is built at call time with one placeholder per id. The SQL text therefore
    // differs for each list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from REMINDERS where type = 1 and mAction != 3 and vehId = ");
    _stringBuilder.append("?");
    // An empty id list produces `in ()`, which SQLite accepts and which matches no rows. A very
    // long list can exceed SQLite's bound-parameter limit, and the statement then fails.
    _stringBuilder.append(" and expenseTaskId in (");
    final int _inputSize = expenseTaskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for the vehicle id plus one per task id. Three ids give 4 arguments: the vehicle at
    // index 1 and the ids at 2 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    // Ids are bound in list order starting at index 2. A duplicate id takes its own slot but adds
    // no extra rows.
    for (String _item : expenseTaskIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // This runs without a surrounding transaction, so the main query and each relation fetch are
    // separate reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
      // Same key collection as the paged query: the maps start empty and are filled in place by
      // the fetch calls.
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
        _collectionOrganisation.put(_tmpKey_5, null);
      }
      // Rewinds so the building loop starts again at row 0.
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
        _tmpOdoThreshold = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp);
        final int _tmpDueDays;
        _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
        final BigDecimal _tmpDueOdo;
        final double _tmp_1;
        _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
        _tmpDueOdo = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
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
          _tmpDueOnOdo = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          _tmpLastOdoOfService = this.__bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<String> _tmpEmails;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
        // A null email list throws; the finally block still closes the cursor and releases the
        // statement.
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
        _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
        final ServiceTaskEntity _tmpServiceTask;
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfServiceTaskId);
        }
        if (_tmpKey_7 != null) {
          _tmpServiceTask = _collectionServiceTask.get(_tmpKey_7);
        } else {
          _tmpServiceTask = null;
        }
        final ExpenseTaskEntity _tmpExpenseTask;
        final String _tmpKey_8;
        if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
          _tmpKey_8 = null;
        } else {
          _tmpKey_8 = _cursor.getString(_cursorIndexOfExpenseTaskId);
        }
        if (_tmpKey_8 != null) {
          _tmpExpenseTask = _collectionExpenseTask.get(_tmpKey_8);
        } else {
          _tmpExpenseTask = null;
        }
        final UserEntity _tmpUser;
        final String _tmpKey_9;
        if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
          _tmpKey_9 = null;
        } else {
          _tmpKey_9 = _cursor.getString(_cursorIndexOfAssignedTechnician);
        }
        if (_tmpKey_9 != null) {
          _tmpUser = _collectionUser.get(_tmpKey_9);
        } else {
          _tmpUser = null;
        }
        final VehicleEntity _tmpVehicle;
        final String _tmpKey_10;
        _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicle = _collectionVehicle.get(_tmpKey_10);
        final VehicleMaxOdoEntity _tmpVehicleMaxOdo;
        final String _tmpKey_11;
        _tmpKey_11 = _cursor.getString(_cursorIndexOfVehId);
        _tmpVehicleMaxOdo = _collectionMaxOdo.get(_tmpKey_11);
        final OrganisationEntity _tmpOrganisation;
        final long _tmpKey_12;
        _tmpKey_12 = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpOrganisation = _collectionOrganisation.get(_tmpKey_12);
        // Progress is passed as null because this query selects no progress column.
        _item_1 = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTask,null,_tmpExpenseTask,_tmpUser,_tmpVehicle,_tmpVehicleMaxOdo,_tmpOrganisation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room DAO for reminders. Each query reads REMINDERS rows and collects the relation keys from
   * every row. It loads each related table once, then maps only the first row into a
   * ReminderServiceExpenseVehicleOrganisationRef.
   */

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
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Column positions are looked up once by name. The row reads below therefore do not depend
      // on the column order of SELECT *.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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

  /**
   * Room-backed reader for reminders that also loads each reminder's service task, expense task,
   * assigned technician, vehicle, vehicle max odometer and organisation, and assembles them into
   * ReminderServiceExpenseVehicleOrganisationRef objects.
   */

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
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        // progress is the extra column produced by the CTE join and is not part of ReminderEntity;
        // it is read separately and passed alongside the entity.
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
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

  /**
   * Room DAO for reminder rows. Each read makes two passes over one cursor: the first collects the
   * keys of related rows, the second builds the results and attaches the related entities from those
   * keyed maps.
   */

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
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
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
          _collectionOrganisation.put(_tmpKey_5, null);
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
        _statement.release();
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
        _collectionOrganisation.put(_tmpKey_5, null);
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
      _statement.release();
    }
  }

  /**
   * Room data-access implementation for reminders. Every method runs on the calling thread inside
   * its own database transaction.
   */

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
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Progress is the larger of two clamped percentages. For date progress, a service 15 days ago
    // with dueDays 30 gives 1296000*100/(86400*30) = 50. For odo progress, maxOdo 12000,
    // lastOdoOfService 10000 and dueOdo 5000 give 40. Progress is then 50. A zero or null due
    // value yields 0 for that side. A vehicle with no MAX_ODO row also yields odo progress 0
    // through COALESCE. Each side is clamped to 0..100 before the larger is taken.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and REMINDERS.vehId in (");
    final int _inputSize = vehicleids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    _statement.bindLong(_argIndex, sortBy);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursorIndices = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "reminderId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "vehId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "userId");
        final int _cursorIndexOfExpenseTaskId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "expenseTaskId");
        final int _cursorIndexOfServiceTaskId = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "serviceTaskId");
        final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "daysThreshold");
        final int _cursorIndexOfOdoThreshold = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "odoThreshold");
        final int _cursorIndexOfDueDays = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "dueDays");
        final int _cursorIndexOfDueOdo = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "dueOnDate");
        final int _cursorIndexOfLastDateOfService = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "lastDateOfService");
        final int _cursorIndexOfLastOdoOfService = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "lastOdoOfService");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "type");
        final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "emails");
        final int _cursorIndexOfCreateWorkOrder = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "createWorkOrder");
        final int _cursorIndexOfAssignedTechnician = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "assignedTechnician");
        final int _cursorIndexOfWorkOrderPriority = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "workOrderPriority");
        final int _cursorIndexOfWorkOrderInstructions = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "workOrderInstructions");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "syncStatus");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursorIndices, "progress");
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionvehicle = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionmaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        final LongSparseArray<OrganisationEntity> _collectionorganisation = new LongSparseArray<OrganisationEntity>();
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
          _collectionorganisation.put(_tmpKey_5, null);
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
          _tmpOrganisation = _collectionorganisation.get(_tmpKey_11);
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
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one page of type 1 reminders for the given vehicles whose expense task name contains
  // filterString. Rows are sorted descending by progress when sortParam is 1, or by expense task
  // name when it is 2. Any other sortParam makes the sort key NULL for every row, so the order is
  // undefined.
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getExpenseListItemsDesc(final int limit,
      final int offset, final int sortParam, final String filterString,
      final List<String> vehIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Progress is the larger of date progress and odometer progress, each clamped to 0..100. Date
    // progress is (now - lastDateOfService) * 100 / (86400 * dueDays), with lastDateOfService
    // taken as epoch seconds, as strftime('%s') returns. For example, 15 days elapsed with dueDays
    // 30 gives 50. Odometer progress is (maxOdo - lastOdoOfService) * 100 / dueOdo. For example,
    // 12000, 10000 and 5000 give 40. A zero or NULL interval, or a vehicle with no MAX_ODO row,
    // yields 0 rather than a division by zero or NULL.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 1 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN EXPENSE_TASKS as et on et.expenseTaskId = REMINDERS.expenseTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 1 and REMINDERS.vehId in (");
    final int _inputSize = vehIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The filter is matched as a substring, so '%' or '_' inside filterString act as wildcards.
    // The WHERE test on et.expenseTaskName also drops reminders with no matching expense task,
    // despite the outer join.
    _stringBuilder.append(") and et.expenseTaskName LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then progress when 2 then et.expenseTaskName END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four scalar parameters follow the vehicle ids. The binding below assumes exactly one
    // placeholder per id, in list order.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Scalar indices are offset by the number of ids. With 3 ids, filter is 4, sort is 5, limit is
    // 6 and offset is 7.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, filterString);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, sortParam);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // The relation fetches below issue further queries, so the whole read is wrapped in one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final ArrayMap<String, ServiceTaskEntity> _collectionServiceTasks = new ArrayMap<String, ServiceTaskEntity>();
        final ArrayMap<String, ExpenseTaskEntity> _collectionExpenseTasks = new ArrayMap<String, ExpenseTaskEntity>();
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicles = new ArrayMap<String, VehicleEntity>();
        final ArrayMap<String, VehicleMaxOdoEntity> _collectionMaxOdo = new ArrayMap<String, VehicleMaxOdoEntity>();
        // Maps start with null values and are keyed by relation id. A duplicate key collapses to
        // one entry, so each related row is fetched once however many reminders share it.
        final LongSparseArray<OrganisationEntity> _collectionOrganisations = new LongSparseArray<OrganisationEntity>();
        // Collect relation keys first, then load the related entities in bulk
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
          // The same vehId keys both the vehicle map and the max odometer map.
          _collectionVehicles.put(_tmpKey_3, null);
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _collectionMaxOdo.put(_tmpKey_4, null);
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisations.put(_tmpKey_5, null);
        }
        // Rewinds before the first row. Without this the second loop would start past the end and
        // return an empty list.
        _cursor.moveToPosition(-1);
        // Fills each map in place. It must run after key collection and before rows are built,
        // because the second pass only reads from the maps.
        __fetchRelationshipSERVICETASKSAsmrigappsAndriodLantezaCoreDataServiceServiceTaskModelServiceTaskEntity(_collectionServiceTasks);
        __fetchRelationshipEXPENSETASKSAsmrigappsAndriodLantezaCoreDataExpenseExpenseTaskModelExpenseTaskEntity(_collectionExpenseTasks);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicles);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisations);
        // Sized to the row count, since the second pass adds exactly one item per row.
        final List<ReminderServiceExpenseVehicleOrganisationRef> _result = new ArrayList<ReminderServiceExpenseVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReminderServiceExpenseVehicleOrganisationRef _item_1;
          final Integer _tmpProgress;
          // Progress is read as a nullable Integer to match the column's nullability.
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
          final double _tmp;
          // A NULL odoThreshold or dueOdo is read as 0.0 by getDouble before conversion, since
          // these fields are not treated as nullable.
          _tmp = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          final BigDecimal _tmpOdoThreshold;
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          final BigDecimal _tmpDueOdo;
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final Double _tmpDueOnOdo;
          if (_cursor.isNull(_cursorIndexOfDueOnOdo)) {
            _tmpDueOnOdo = null;
          } else {
            _tmpDueOnOdo = _cursor.getDouble(_cursorIndexOfDueOnOdo);
          }
          final BigDecimal _tmpDueOnOdo_1;
          // Nullable odometer values are converted only when present, so NULL stays null rather
          // than becoming zero.
          if (_tmpDueOnOdo == null) {
            _tmpDueOnOdo_1 = null;
          } else {
            _tmpDueOnOdo_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpDueOnOdo);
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
          final BigDecimal _tmpLastOdoOfService_1;
          if (_tmpLastOdoOfService == null) {
            _tmpLastOdoOfService_1 = null;
          } else {
            _tmpLastOdoOfService_1 = __bigDecimalRoomTypeConverter.fromDouble(_tmpLastOdoOfService);
          }
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final List<String> _tmpEmails;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_2);
          // A null email list aborts the whole read. The transaction then ends without being
          // marked successful, and the cursor is still closed.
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
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          _tmpReminder = new ReminderEntity(_tmpReminderId,_tmpOrgId,_tmpVehId,_tmpUserId,_tmpExpenseTaskId,_tmpServiceTaskId,_tmpDaysThreshold,_tmpOdoThreshold,_tmpDueDays,_tmpDueOdo,_tmpDueOnOdo_1,_tmpDueOnDate,_tmpLastDateOfService,_tmpLastOdoOfService_1,_tmpType,_tmpEmails,_tmpCreateWorkOrder,_tmpAssignedTechnician,_tmpWorkOrderPriority,_tmpWorkOrderInstructions,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final ServiceTaskEntity _tmpServiceTasks;
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfServiceTaskId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfServiceTaskId);
          }
          // A reminder with no service task, expense task or technician gets a null relation
          // instead of a map lookup. A key that the fetch left unfilled also yields null.
          if (_tmpKey_6 != null) {
            _tmpServiceTasks = _collectionServiceTasks.get(_tmpKey_6);
          } else {
            _tmpServiceTasks = null;
          }
          final ExpenseTaskEntity _tmpExpenseTasks;
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfExpenseTaskId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfExpenseTaskId);
          }
          if (_tmpKey_7 != null) {
            _tmpExpenseTasks = _collectionExpenseTasks.get(_tmpKey_7);
          } else {
            _tmpExpenseTasks = null;
          }
          final UserEntity _tmpUsers;
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfAssignedTechnician)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfAssignedTechnician);
          }
          if (_tmpKey_8 != null) {
            _tmpUsers = _collectionUsers.get(_tmpKey_8);
          } else {
            _tmpUsers = null;
          }
          final VehicleEntity _tmpVehicles;
          final String _tmpKey_9;
          // Vehicle, max odometer and organisation are looked up unconditionally, because their
          // keys were always added in the first pass.
          _tmpKey_9 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicles = _collectionVehicles.get(_tmpKey_9);
          final VehicleMaxOdoEntity _tmpMaxOdo;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfVehId);
          _tmpMaxOdo = _collectionMaxOdo.get(_tmpKey_10);
          final OrganisationEntity _tmpOrganisations;
          final long _tmpKey_11;
          _tmpKey_11 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisations = _collectionOrganisations.get(_tmpKey_11);
          _item_1 = new ReminderServiceExpenseVehicleOrganisationRef(_tmpReminder,_tmpServiceTasks,_tmpProgress,_tmpExpenseTasks,_tmpUsers,_tmpVehicles,_tmpMaxOdo,_tmpOrganisations);
          _result.add(_item_1);
        }
        // Marked successful only after every row is built. Any exception before this point leaves
        // the transaction unmarked when endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to the pool before the transaction ends,
        // on both the success and the failure path.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room DAO for reminders that loads each reminder together with its service task, expense task,
   * technician, vehicle, max odometer and organisation.
   */

  /**
   * Returns one page of service reminders for the given vehicles, filtered by task name. Results
   * are always sorted ascending, by progress or by task name.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsAsc(int limit,
      int offset, int sortType, String search, List<String> vehId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Progress is the larger of date progress and odometer progress, each clamped to 0..100. Date
    // progress treats lastDateOfService as Unix seconds: 15 days elapsed with dueDays 30 gives
    // 15*86400*100/(86400*30) = 50. Odometer example: maxOdo 12000, lastOdoOfService 10000, dueOdo
    // 5000 gives 2000*100/5000 = 40, so progress is 50. A dueDays or dueOdo of 0 or NULL gives 0
    // for that side. A vehicle with no MAX_ODO row gives NULL arithmetic, and COALESCE turns it
    // into 0.
    _stringBuilder.append("WITH REMPROGRESS AS (WITH PROGRESS AS  ( WITH Calculations AS ( Select reminderId as rid, CASE WHEN COALESCE(dueDays,0) = 0 THEN 0  ELSE COALESCE((strftime('%s','now') - lastDateOfService) * 100 / (24 * 60 * 60 * dueDays) , 0) END AS dateProgress, CASE WHEN COALESCE(dueOdo,0) = 0 THEN 0  ELSE COALESCE(((mo.maxOdo - lastOdoOfService) * 100 / dueOdo),0) END AS odoProgress FROM reminders AS rem LEFT JOIN MAX_ODO AS mo ON mo.vehId = rem.vehId WHERE mAction != 3 AND type = 0 ) SELECT CASE WHEN dateProgress < 0 THEN 0 WHEN dateProgress > 100 THEN 100 ELSE dateProgress END AS _dateProgress, CASE WHEN odoProgress < 0 THEN 0 WHEN odoProgress > 100 THEN 100 ELSE odoProgress END AS _odoProgress, rid FROM Calculations) Select  rid, Cast(CASE WHEN _dateProgress > _odoProgress THEN _dateProgress ELSE _odoProgress END AS INTEGER) AS progress from Progress) Select REMINDERS.*,progress from REMINDERS LEFT OUTER JOIN REMPROGRESS on rid = reminderId LEFT OUTER JOIN SERVICE_TASKS as st on st.serviceTaskId = REMINDERS.serviceTaskId where REMINDERS.mAction != 3 and REMINDERS.type = 0 and REMINDERS.vehId in (");
    final int _inputSize = vehId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // The related rows are read by separate queries, so the main cursor and those lookups run in
    // one transaction to see the same data.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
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
          _collectionOrganisation.put(_tmpKey_5, null);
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
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room DAO for reminders. Each row is returned together with its related service task, expense
   * task, user, vehicle, max odometer and organisation, which are loaded in bulk rather than once
   * per row.
   */

  /**
   * Returns one page of service reminders (type 0) for the given vehicles. Rows are filtered by
   * service task name and sorted descending. The page size and start are set by limit and offset.
   */
  @Override
  public List<ReminderServiceExpenseVehicleOrganisationRef> getServiceListItemsDesc(int limit,
      int offset, int sortType, String searchTerm, List<String> vehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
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

  // The static accessors that the methods above call on the class, each one handing on to
  // the field or method that it names.
  static BigDecimalRoomTypeConverter __getBigDecimalConverter(ReminderDAO_Impl dao) {
    return dao.__bigDecimalRoomTypeConverter;
  }

  static StringToSyncStatusConverter __getStringToSyncStatusConverter(ReminderDAO_Impl dao) {
    return dao.__stringToSyncStatusConverter;
  }

  static UserConverters __getUserConverters(ReminderDAO_Impl dao) {
    return dao.__userConverters();
  }

  static RoomDatabase getDb(ReminderDAO_Impl dao) {
    return dao.__db;
  }

  static SharedSQLiteStatement getDeleteExpenseTaskStatement(ReminderDAO_Impl dao) {
    return dao.__preparedStmtOfDeleteReminderForExpenseTask;
  }

  static SharedSQLiteStatement getDeleteServiceTaskStatement(ReminderDAO_Impl dao) {
    return dao.__preparedStmtOfDeleteReminderForServiceTask;
  }
}
