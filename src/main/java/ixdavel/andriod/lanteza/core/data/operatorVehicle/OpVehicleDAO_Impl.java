/*
 * Stores and reads operator-to-vehicle assignments in the OPERATOR_VEHICLE table through Room, and
 * reads the users linked to a vehicle from USERS joined to that table. Writes run as suspending
 * calls inside a database transaction, each through a compiled statement that is acquired, bound,
 * executed and released. Some reads map USERS rows straight to UserEntity lists.
 * OpVehicleReference reads take a two-pass route: they collect user and vehicle ids from the
 * cursor, load those rows with private batched IN queries, then rewind and join each assignment to
 * its user and to its vehicle and group. Every method shares the one RoomDatabase, its
 * transactions and a set of converter objects, two of which are fetched lazily from the database.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity;
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.model.OpVehicleReference;
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef;

/**
 * Implements OpVehicleDAO against one RoomDatabase. The suspending methods (those taking a
 * Continuation) hand their work to CoroutinesRoom, while getUsersForVehicle and getVehiclesForUser
 * block the calling thread. Unchecked and deprecation warnings are suppressed because of the raw
 * List used for vehicle documents and the older Room helper calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpVehicleDAO_Impl implements OpVehicleDAO {
  // The database every adapter, statement, cursor query and transaction in this class goes
  // through; it also supplies the UserConverters and VehicleConverters instances on demand.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement for OPERATOR_VEHICLE, used by both insert and insertAll
  // so the SQL is compiled once and rebound for each entity.
  private final EntityInsertionAdapter<OpVehicleEntity> __insertionAdapterOfOpVehicleEntity;

  // Reusable DELETE statement that matches rows only by opVehicleId; deleteAll drives it once per
  // entity in the list.
  private final EntityDeletionOrUpdateAdapter<OpVehicleEntity> __deletionAdapterOfOpVehicleEntity;

  // Shared compiled UPDATE used only by updateFromULF; it must be released after each use so the
  // next call can reuse it instead of compiling a new copy.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFromULF;

  // Shared compiled statement that empties OPERATOR_VEHICLE; used only by clearTable.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Built here rather than taken from the database; it turns stored REAL values (hourly rate, tyre
  // pressures, odometer, purchase price) into BigDecimal in every reader below.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Built here; it turns the stored syncStatus text of users, vehicles and groups back into a
  // SyncStatus value.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Stays null until a row with license info, extra documents or group ids needs converting; read
  // only through __userConverters(), which fills it from the database on first use.
  private UserConverters __userConverters;

  // Stays null until a vehicle row with additional documents is read; filled only through
  // __vehicleConverters().
  private VehicleConverters __vehicleConverters;

  // Only sets up the SQL text of each adapter and statement; each is compiled when first acquired,
  // so building this object does no database work.
  public OpVehicleDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpVehicleEntity = new EntityInsertionAdapter<OpVehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an opVehicleId of 0 into NULL, so a new entity whose id is still 0 is
        // stored without a fixed id and, for an integer primary key, receives a fresh one. OR
        // REPLACE means an entity with an id that already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `OPERATOR_VEHICLE` (`opVehicleId`,`assignedBy`,`userId`,`vehId`,`mAction`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OpVehicleEntity entity) {
        // Bind positions 1 to 5 follow the column list of the INSERT exactly; reordering either
        // one without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getOpVehicleId());
        statement.bindString(2, entity.getAssignedBy());
        statement.bindString(3, entity.getUserId());
        statement.bindString(4, entity.getVehId());
        statement.bindLong(5, entity.getMAction());
      }
    };
    this.__deletionAdapterOfOpVehicleEntity = new EntityDeletionOrUpdateAdapter<OpVehicleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is compared, so the other fields of the entity passed in do not matter; an
        // entity whose id is not in the table deletes nothing.
        return "DELETE FROM `OPERATOR_VEHICLE` WHERE `opVehicleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OpVehicleEntity entity) {
        // The single placeholder receives the entity id; handleMultiple rebinds it for each entity
        // it is given.
        statement.bindLong(1, entity.getOpVehicleId());
      }
    };
    this.__preparedStmtOfUpdateFromULF = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list writes back the same userId and vehId that the WHERE clause matches on, so
        // the net change is assignedBy on every row for that user and vehicle pair, whatever its
        // mAction.
        final String _query = "Update OPERATOR_VEHICLE SET assignedBy = ?,userId = ?,vehId = ? where userId = ? and vehId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row goes, including those whose mAction is 3.
        final String _query = "DELETE from OPERATOR_VEHICLE";
        return _query;
      }
    };
  }

  // Fills the given map, keyed by groupId, with the matching GROUPS rows. Callers insert the keys
  // with null values first; after this returns, each key found in GROUPS holds a GroupEntity and
  // keys with no row keep their null.
  private void __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(
      @NonNull final ArrayMap<String, GroupEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would give an empty IN list, so the method returns at once and runs no
    // query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys would exceed SQLite's long-standing limit on bound parameters.
    // RelationUtil splits the map into batches of at most 999 keys, calls this method on each
    // batch and copies the results back; 2,500 keys, for example, run as queries of 999, 999 and
    // 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed in a fixed order so the loop below can read them by position, 0 for
    // groupId through 7 for syncStatus; a change to this list must move those indexes too.
    _stringBuilder.append("SELECT `groupId`,`orgId`,`groupName`,`parentGroup`,`description`,`level`,`mAction`,`syncStatus` FROM `GROUPS` WHERE `groupId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one "?" per key, comma separated, so three keys give IN (?,?,?) and the parameter count
    // matches _inputSize.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's pool sized for the number of keys bound below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are bound in the key set's iteration order starting at 1; IN does not depend on
    // order, so any order gives the same rows.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // false: the cursor is walked once and no nested query runs while it is open, so it is not
    // copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name; if it is missing the method returns and every value
      // in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows come only from the keys asked for, but the check keeps any row whose key is not in
        // the map from adding a new entry.
        if (_map.containsKey(_tmpKey)) {
          final String _tmpGroupId;
          _tmpGroupId = _cursor.getString(0);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(1);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(2);
          final String _tmpParentGroup;
          // parentGroup may be NULL, and so may level below; both are kept as null rather than
          // read as empty text or 0.
          if (_cursor.isNull(3)) {
            _tmpParentGroup = null;
          } else {
            _tmpParentGroup = _cursor.getString(3);
          }
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(4);
          final Integer _tmpLevel;
          if (_cursor.isNull(5)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(5);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(6);
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _cursor.getString(7);
          // The stored text passes through the sync status converter; this column is read without
          // a null check.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
          final GroupEntity _item_1 = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
          // Replaces the null placeholder for this groupId; if GROUPS held two rows with the same
          // id, the last one read would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the given map, keyed by userId, with full UserEntity objects from USERS. It uses the
  // same steps as the group helper: return on an empty map, split into batches above 999 keys,
  // build one IN query, then replace each null placeholder whose key is found.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      @NonNull final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same 999-key batching as the group fetch; each batch calls back into this method and merges
    // its results into the caller's map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 26 columns at fixed positions 0 to 25 that the loop reads by index; for instance 13 is
    // licenseInfo, 17 is hourlyRate and 24 is groupIds.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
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
    // Read once, with no nested query while the cursor is open, so no in-memory copy is asked for.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the userId column were missing, every user slot in the caller's map would stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for are filled; users absent from USERS stay null, so callers
        // must accept a null user.
        if (_map.containsKey(_tmpKey)) {
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(0);
          final String _tmpName;
          _tmpName = _cursor.getString(1);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(2);
          final String _tmpPhone;
          if (_cursor.isNull(3)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(3);
          }
          final String _tmpAlternatePhone;
          if (_cursor.isNull(4)) {
            _tmpAlternatePhone = null;
          } else {
            _tmpAlternatePhone = _cursor.getString(4);
          }
          final String _tmpHomeAddress;
          if (_cursor.isNull(5)) {
            _tmpHomeAddress = null;
          } else {
            _tmpHomeAddress = _cursor.getString(5);
          }
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(6);
          final int _tmpUserActive;
          _tmpUserActive = _cursor.getInt(7);
          final String _tmpManagerId;
          if (_cursor.isNull(8)) {
            _tmpManagerId = null;
          } else {
            _tmpManagerId = _cursor.getString(8);
          }
          final String _tmpManagerName;
          if (_cursor.isNull(9)) {
            _tmpManagerName = null;
          } else {
            _tmpManagerName = _cursor.getString(9);
          }
          final int _tmpOrgId;
          _tmpOrgId = _cursor.getInt(10);
          final String _tmpComments;
          if (_cursor.isNull(11)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(11);
          }
          final String _tmpUserImg;
          if (_cursor.isNull(12)) {
            _tmpUserImg = null;
          } else {
            _tmpUserImg = _cursor.getString(12);
          }
          // License info is stored as text and rebuilt by UserConverters; a NULL column gives a
          // null LicenseInfo without calling the converter at all.
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          if (_cursor.isNull(13)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(13);
          }
          if (_tmp == null) {
            _tmpLicenseInfo = null;
          } else {
            // The first user row with license info makes __userConverters() fetch the converter
            // from the database; later rows reuse it.
            _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
          }
          final String _tmpLicenseImg;
          if (_cursor.isNull(14)) {
            _tmpLicenseImg = null;
          } else {
            _tmpLicenseImg = _cursor.getString(14);
          }
          // The extra document list is decoded the same way, and NULL maps to a null list, not an
          // empty one.
          final List<DocumentUser> _tmpAdditionalDocumentUsers;
          final String _tmp_1;
          if (_cursor.isNull(15)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(15);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocumentUsers = null;
          } else {
            _tmpAdditionalDocumentUsers = __userConverters().toAdditionalDocument(_tmp_1);
          }
          final Long _tmpJoiningDate;
          if (_cursor.isNull(16)) {
            _tmpJoiningDate = null;
          } else {
            _tmpJoiningDate = _cursor.getLong(16);
          }
          // hourlyRate is read as a double first, so its BigDecimal carries double precision; NULL
          // stays null instead of turning into zero.
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(17)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(17);
          }
          if (_tmp_2 == null) {
            _tmpHourlyRate = null;
          } else {
            _tmpHourlyRate = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          }
          final String _tmpWorkingDays;
          if (_cursor.isNull(18)) {
            _tmpWorkingDays = null;
          } else {
            _tmpWorkingDays = _cursor.getString(18);
          }
          final String _tmpStartingTime;
          if (_cursor.isNull(19)) {
            _tmpStartingTime = null;
          } else {
            _tmpStartingTime = _cursor.getString(19);
          }
          final String _tmpEndingTime;
          if (_cursor.isNull(20)) {
            _tmpEndingTime = null;
          } else {
            _tmpEndingTime = _cursor.getString(20);
          }
          // currentUser is stored as an integer; any non-zero value reads as true and only 0 reads
          // as false.
          final boolean _tmpCurrentUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(22);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(23);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          // groupIds is stored as one text value and split into a list by UserConverters; NULL
          // gives a null list.
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(24)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(24);
          }
          if (_tmp_5 == null) {
            _tmpGroupIds = null;
          } else {
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(25);
          // Arguments follow the UserEntity constructor order, which is the same as the column
          // order of the SELECT above.
          final UserEntity _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the given map, keyed by vehId, with VehicleGroupRef values that pair each VEHICLE row
  // with its GroupEntity. It walks its cursor twice: first to collect groupIds for a nested group
  // fetch, then to build each vehicle and look up its group.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDomainVehicleModelVehicleGroupRef(
      @NonNull final ArrayMap<String, VehicleGroupRef> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDomainVehicleModelVehicleGroupRef(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 37 columns at fixed positions 0 to 36; position 11 is groupId, which is read both when
    // collecting group keys and when linking each vehicle to its group.
    _stringBuilder.append("SELECT `vehId`,`orgId`,`vehName`,`additionalDocuments`,`cargoValue`,`customSpecs`,`frontTyreInfo`,`frontTyrePsi`,`fuelQuality`,`fuelTankCapacity`,`fuelType`,`groupId`,`height`,`length`,`licenseNo`,`make`,`maxPayload`,`model`,`oil`,`oilCapacity`,`primaryMeter`,`rearTyreInfo`,`rearTyrePsi`,`startingOdo`,`secondaryStatus`,`vehActive`,`vehImg`,`vehType`,`vinNo`,`weight`,`width`,`year`,`mAction`,`purchasePrice`,`providerType1`,`currentActiveVeh`,`syncStatus` FROM `VEHICLE` WHERE `vehId` IN (");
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
    // true lets Room copy the cursor into memory when its rows do not fit in one window, because
    // it is walked twice and a GROUPS query runs between the two passes.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing vehId column leaves every vehicle slot null and skips the group lookup entirely.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }

      //recursively fetch relation group for vehicle group
      {
        // Collects each distinct groupId named by these vehicle rows, with null values that the
        // group fetch then fills.
        final ArrayMap<String, GroupEntity> _map_1 = new ArrayMap<String, GroupEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey_1;
          // Vehicles with no group add no key, so a NULL groupId never reaches the IN list.
          if (_cursor.isNull(11)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(11);
          }
          String _item_2 = _tmpKey_1;
          if (_item_2 != null) {
            _map_1.put(_item_2, null);
          }
        }
        // Rewinds to before the first row so the loop below sees every row again after the group
        // pass.
        _cursor.moveToPosition(-1);
        // Runs the GROUPS query before any vehicle is built, so each vehicle's group is ready to
        // look up in memory rather than queried one row at a time.
        __fetchRelationshipGROUPSAsmrigappsAndriodLantezaCoreDataGroupModelGroupEntity(_map_1);
        while (_cursor.moveToNext()) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Builds only vehicles the caller asked for; other rows are skipped.
          if (_map.containsKey(_tmpKey_2)) {
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(0);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(1);
            final String _tmpVehName;
            _tmpVehName = _cursor.getString(2);
            // The list type is left raw here; VehicleConverters decides what the decoded items
            // are.
            final List _tmpAdditionalDocuments;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            if (_tmp == null) {
              _tmpAdditionalDocuments = null;
            } else {
              // The first vehicle with stored documents makes __vehicleConverters() fetch the
              // converter from the database; NULL gives a null list without calling it.
              _tmpAdditionalDocuments = __vehicleConverters().toAdditionalDocument(_tmp);
            }
            final String _tmpCargoValue;
            if (_cursor.isNull(4)) {
              _tmpCargoValue = null;
            } else {
              _tmpCargoValue = _cursor.getString(4);
            }
            final String _tmpCustomSpecs;
            if (_cursor.isNull(5)) {
              _tmpCustomSpecs = null;
            } else {
              _tmpCustomSpecs = _cursor.getString(5);
            }
            final String _tmpFrontTyreInfo;
            if (_cursor.isNull(6)) {
              _tmpFrontTyreInfo = null;
            } else {
              _tmpFrontTyreInfo = _cursor.getString(6);
            }
            // Tyre pressure is read as a double and wrapped as BigDecimal, with NULL kept as null;
            // rear pressure and starting odometer follow the same steps.
            final BigDecimal _tmpFrontTyrePsi;
            final Double _tmp_1;
            if (_cursor.isNull(7)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(7);
            }
            if (_tmp_1 == null) {
              _tmpFrontTyrePsi = null;
            } else {
              _tmpFrontTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            }
            final String _tmpFuelQuality;
            if (_cursor.isNull(8)) {
              _tmpFuelQuality = null;
            } else {
              _tmpFuelQuality = _cursor.getString(8);
            }
            final String _tmpFuelTankCapacity;
            if (_cursor.isNull(9)) {
              _tmpFuelTankCapacity = null;
            } else {
              _tmpFuelTankCapacity = _cursor.getString(9);
            }
            final String _tmpFuelType;
            if (_cursor.isNull(10)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(10);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(11)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(11);
            }
            final String _tmpHeight;
            if (_cursor.isNull(12)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(12);
            }
            final String _tmpLength;
            if (_cursor.isNull(13)) {
              _tmpLength = null;
            } else {
              _tmpLength = _cursor.getString(13);
            }
            final String _tmpLicenseNo;
            if (_cursor.isNull(14)) {
              _tmpLicenseNo = null;
            } else {
              _tmpLicenseNo = _cursor.getString(14);
            }
            final String _tmpMake;
            if (_cursor.isNull(15)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(15);
            }
            final String _tmpMaxPayload;
            if (_cursor.isNull(16)) {
              _tmpMaxPayload = null;
            } else {
              _tmpMaxPayload = _cursor.getString(16);
            }
            final String _tmpModel;
            if (_cursor.isNull(17)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(17);
            }
            final String _tmpOil;
            if (_cursor.isNull(18)) {
              _tmpOil = null;
            } else {
              _tmpOil = _cursor.getString(18);
            }
            final String _tmpOilCapacity;
            if (_cursor.isNull(19)) {
              _tmpOilCapacity = null;
            } else {
              _tmpOilCapacity = _cursor.getString(19);
            }
            // primaryMeter is read without a null check, unlike the text columns around it.
            final String _tmpPrimaryMeter;
            _tmpPrimaryMeter = _cursor.getString(20);
            final String _tmpRearTyreInfo;
            if (_cursor.isNull(21)) {
              _tmpRearTyreInfo = null;
            } else {
              _tmpRearTyreInfo = _cursor.getString(21);
            }
            final BigDecimal _tmpRearTyrePsi;
            final Double _tmp_3;
            if (_cursor.isNull(22)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getDouble(22);
            }
            if (_tmp_3 == null) {
              _tmpRearTyrePsi = null;
            } else {
              _tmpRearTyrePsi = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            }
            final BigDecimal _tmpStartingOdo;
            final Double _tmp_4;
            if (_cursor.isNull(23)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(23);
            }
            if (_tmp_4 == null) {
              _tmpStartingOdo = null;
            } else {
              _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
            }
            final int _tmpSecondaryStatus;
            _tmpSecondaryStatus = _cursor.getInt(24);
            final int _tmpVehActive;
            _tmpVehActive = _cursor.getInt(25);
            final String _tmpVehImg;
            if (_cursor.isNull(26)) {
              _tmpVehImg = null;
            } else {
              _tmpVehImg = _cursor.getString(26);
            }
            final String _tmpVehType;
            if (_cursor.isNull(27)) {
              _tmpVehType = null;
            } else {
              _tmpVehType = _cursor.getString(27);
            }
            final String _tmpVinNo;
            if (_cursor.isNull(28)) {
              _tmpVinNo = null;
            } else {
              _tmpVinNo = _cursor.getString(28);
            }
            final String _tmpWeight;
            if (_cursor.isNull(29)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(29);
            }
            final String _tmpWidth;
            if (_cursor.isNull(30)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getString(30);
            }
            // year is boxed so a NULL year stays null instead of reading as 0.
            final Integer _tmpYear;
            if (_cursor.isNull(31)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(31);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(32);
            // purchasePrice goes straight from getDouble into the converter with no null check, so
            // this field always receives a BigDecimal.
            final BigDecimal _tmpPurchasePrice;
            _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_cursor.getDouble(33));
            final int _tmpProviderType1;
            _tmpProviderType1 = _cursor.getInt(34);
            // As with users, any non-zero stored value makes currentActiveVeh true.
            final boolean _tmpCurrentActiveVeh;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(35);
            _tmpCurrentActiveVeh = _tmp_5 != 0;
            final SyncStatus _tmpSyncStatus;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(36);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
            final VehicleEntity _tmp_7;
            // Arguments follow the VehicleEntity constructor order, which is the same as the
            // column order of the SELECT above.
            _tmp_7 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
            final GroupEntity _tmpGroup;
            final String _tmpKey_3;
            if (_cursor.isNull(11)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(11);
            }
            // The group comes from the map filled before this loop; a vehicle with no groupId, or
            // one whose group is not in GROUPS, gets a null group.
            if (_tmpKey_3 != null) {
              _tmpGroup = _map_1.get(_tmpKey_3);
            } else {
              _tmpGroup = null;
            }
            // Replaces the null placeholder for this vehId in the caller's map.
            final VehicleGroupRef _item_3 = new VehicleGroupRef(_tmp_7,_tmpGroup);
            _map.put(_tmpKey_2, _item_3);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Suspends while one entity is written through the INSERT OR REPLACE adapter; a row with the
  // same key is overwritten.
  @Override
  public Object insert(final OpVehicleEntity data,
      final Continuation<? super Unit> $completion) {
    // true sends the work to Room's transaction executor; the returned Object follows Kotlin's
    // suspend convention and is either the result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The callable opens its own transaction, so the insert commits only once
        // setTransactionSuccessful is reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOpVehicleEntity.insert(data);
          // If the insert throws, this line is skipped and endTransaction in the finally block
          // rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, reusing the compiled insert for each entity. If the
  // second of three entities fails, the first is rolled back too, so nothing from the call is
  // kept; an empty list commits without writing anything.
  @Override
  public Object insertAll(final List<OpVehicleEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity goes through the same nullif and OR REPLACE rules as insert, so entities
          // with id 0 each receive a new row.
          __insertionAdapterOfOpVehicleEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each listed entity by opVehicleId inside one transaction; ids not in the table are
  // passed over, and one failure rolls back the whole batch.
  @Override
  public Object deleteAll(final List<OpVehicleEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple rebinds and runs the DELETE once per entity; the count of rows removed
          // that it returns is dropped here.
          __deletionAdapterOfOpVehicleEntity.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends while assignedBy is rewritten on every row for the given user and vehicle pair, and
  // completes with the number of rows changed.
  @Override
  public Object updateFromULF(final String assignedBy, final String userId, final String vehId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Takes the shared compiled UPDATE; another call that acquires it while it is in use gets
        // a separately compiled statement instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFromULF.acquire();
        int _argIndex = 1;
        // Five parameters, with userId and vehId each bound twice: once for SET and once for
        // WHERE. For example, a call with ("B", "u1", "v1") on a row holding assignedBy "A",
        // userId "u1" and vehId "v1" leaves that row with assignedBy "B" and the same ids.
        _stmt.bindString(_argIndex, assignedBy);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, vehId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 5;
        _stmt.bindString(_argIndex, vehId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed, which is 0 when no row has
            // that user and vehicle pair and can exceed 1 if the pair is stored more than once.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release happens in an outer finally so the shared statement is handed back even when
          // the update or the transaction throws.
          __preparedStmtOfUpdateFromULF.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while every OPERATOR_VEHICLE row is deleted in a transaction.
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pattern as updateFromULF, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read that returns one OpVehicleReference per active user assigned to the vehicle,
  // each carrying the assignment, the full UserEntity and the vehicle with its group.
  @Override
  public List<OpVehicleReference> getUsersForVehicle(final String vehId) {
    // Assignments whose mAction is 3 are dropped in the join, and users whose mAction is 3 or
    // whose userActive is not 1 are dropped in the WHERE clause. Because the WHERE clause tests
    // opv.vehId = ?, a user with no matching assignment leaves no row. GROUP BY u.userId gives one
    // row per user even when two assignments link them to the vehicle, with the assignment columns
    // taken from one of those rows.
    final String _sql = "select u.*,opVehicleId,assignedBy,vehId from USERS as u\n left join OPERATOR_VEHICLE as opv on u.userId = opv.userId and opv.mAction != 3\n where u.mAction != 3 and u.userActive = 1 and opv.vehId = ? GROUP BY u.userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // Stops this blocking read from running inside a suspending Room transaction, which Room does
    // not allow from this thread.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the main query and both relation queries, so all three read the same
    // state of the database.
    __db.beginTransaction();
    try {
      // true lets Room copy the cursor into memory when needed, because it is walked twice with
      // the USERS and VEHICLE queries in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOpVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "opVehicleId");
        final int _cursorIndexOfAssignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedBy");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        // Both maps start with null values and are filled by the relation helpers; a key that is
        // seen twice is kept once.
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleGroupRef> _collectionVehicle = new ArrayMap<String, VehicleGroupRef>();
        // First pass collects only ids; no result objects are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
        }
        // Rewinds so the second pass starts before the first row again.
        _cursor.moveToPosition(-1);
        // Both lookups must run before the second pass, because that pass reads users and vehicles
        // only from these maps.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDomainVehicleModelVehicleGroupRef(_collectionVehicle);
        // Capacity is the cursor's row count, which is the number of results this method returns.
        final List<OpVehicleReference> _result = new ArrayList<OpVehicleReference>(_cursor.getCount());
        // Second pass builds each assignment from its own columns and attaches the user and
        // vehicle loaded earlier.
        while (_cursor.moveToNext()) {
          final OpVehicleReference _item;
          final OpVehicleEntity _tmpOpVehicleEntity;
          final long _tmpOpVehicleId;
          _tmpOpVehicleId = _cursor.getLong(_cursorIndexOfOpVehicleId);
          final String _tmpAssignedBy;
          _tmpAssignedBy = _cursor.getString(_cursorIndexOfAssignedBy);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          _tmpOpVehicleEntity = new OpVehicleEntity(_tmpOpVehicleId,_tmpAssignedBy,_tmpUserId,_tmpVehId,_tmpMAction);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          // May be null when the user row was not found by the relation query.
          _tmpUserEntity = _collectionUser.get(_tmpKey_2);
          final VehicleGroupRef _tmpVehicle;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          // May be null when the vehicle is missing from VEHICLE; a found vehicle may still carry
          // a null group.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
          _item = new OpVehicleReference(_tmpOpVehicleEntity,_tmpUserEntity,_tmpVehicle);
          _result.add(_item);
        }
        // The read is marked successful so endTransaction commits; if mapping throws, the
        // transaction ends without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query returned even if mapping fails; _statement
        // must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending, paged search over users who are active, not marked with mAction 3, and either
  // assigned to the vehicle or of roleId 4. The current user is also admitted through the OR
  // branch, and every row must match the search text on name or email.
  @Override
  public Object getUsersForVehicleIncludingTechnician(final String search, final String vehId,
      final int limit, final int offset, final Continuation<? super List<UserEntity>> $completion) {
    // The LEFT JOIN matters here: a roleId 4 user with no assignment still has a row and passes
    // through the roleId test. The search clause sits outside the OR, so even the current user
    // must match it. Searching "ann" gives '%ann%' on lowercased values, which matches the name
    // "Joanna"; an empty search gives '%%' and keeps every non-null name.
    final String _sql = "select u.* from USERS as u\n left join OPERATOR_VEHICLE as opv on u.userId = opv.userId and opv.mAction != 3\n where ((u.mAction != 3 and u.userActive = 1 and (opv.vehId = ? or u.roleId = 4)) or u.currentUser = 1) and (Lower(u.name) like '%'||Lower(?)||'%' OR Lower(u.email) like '%'||Lower(?)||'%') GROUP BY u.userId ORDER BY lower(u.name) ASC limit ? offset ?";
    // Five parameters: vehId, the search text twice (once for name, once for email), then limit
    // and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    // With limit 20 and offset 40 the query returns rows 41 to 60 of the list ordered by
    // lowercased name; in SQLite a negative limit removes the cap.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    // The signal is handed to CoroutinesRoom.execute, which ties it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        // Runs in its own transaction on Room's executor, so the result reflects one state of the
        // USERS and OPERATOR_VEHICLE tables.
        __db.beginTransaction();
        try {
          // false: the rows are read in one pass with no nested queries, so no copy is requested.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name because u.* follows the table's own column order; a
            // missing column throws and the transaction ends without commit.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternatePhone");
            final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "homeAddress");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfUserActive = CursorUtil.getColumnIndexOrThrow(_cursor, "userActive");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
            final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
            final int _cursorIndexOfLicenseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseInfo");
            final int _cursorIndexOfLicenseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseImg");
            final int _cursorIndexOfAdditionalDocumentUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocumentUsers");
            final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
            final int _cursorIndexOfHourlyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyRate");
            final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
            final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
            final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
            final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIds");
            final int _cursorIndexOfWorkorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "workorderEnabled");
            // Results keep the query's ORDER BY order, and GROUP BY guarantees each userId appears
            // at most once.
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserEntity _item;
              final String _tmpUserId;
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
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfLicenseInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfLicenseInfo);
              }
              if (_tmp == null) {
                _tmpLicenseInfo = null;
              } else {
                // UserConverters is fetched lazily here as in the relation helper; rows with NULL
                // license info never trigger the fetch.
                _tmpLicenseInfo = __userConverters().toLicenseInfo(_tmp);
              }
              final String _tmpLicenseImg;
              if (_cursor.isNull(_cursorIndexOfLicenseImg)) {
                _tmpLicenseImg = null;
              } else {
                _tmpLicenseImg = _cursor.getString(_cursorIndexOfLicenseImg);
              }
              final List<DocumentUser> _tmpAdditionalDocumentUsers;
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
              // As elsewhere, any non-zero currentUser value reads as true.
              _tmpCurrentUser = _tmp_3 != 0;
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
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
                _tmpGroupIds = __userConverters().toList(_tmp_5);
              }
              final int _tmpWorkorderEnabled;
              _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
              // Arguments follow the same UserEntity constructor order as every other user mapping
              // in this class.
              _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
              _result.add(_item);
            }
            // The transaction commits only after every row has been mapped; an error while mapping
            // skips this call and the finally block ends the transaction.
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
    }, $completion);
  }

  // Same as the search variant without the text filter: suspending and paged, it returns assigned
  // users, roleId 4 users and the current user, ordered by lowercased name.
  @Override
  public Object getUsersForVehicleIncludingTechnician(final String vehId, final int limit,
      final int offset, final Continuation<? super List<UserEntity>> $completion) {
    // Without a search clause the current user is always eligible, even if inactive or marked with
    // mAction 3, and still counts toward the limit and offset.
    final String _sql = "select u.* from USERS as u\n left join OPERATOR_VEHICLE as opv on u.userId = opv.userId and opv.mAction != 3\n where ((u.mAction != 3 and u.userActive = 1 and (opv.vehId = ? or u.roleId = 4)) or u.currentUser = 1) GROUP BY u.userId ORDER BY lower(u.name) ASC limit ? offset ?";
    // Three parameters: vehId, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Created at call time, before the work is queued, and passed on to CoroutinesRoom.execute
    // with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // A single forward pass over the cursor, so no copy is requested.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternatePhone");
            final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "homeAddress");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfUserActive = CursorUtil.getColumnIndexOrThrow(_cursor, "userActive");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
            final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
            final int _cursorIndexOfLicenseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseInfo");
            final int _cursorIndexOfLicenseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseImg");
            final int _cursorIndexOfAdditionalDocumentUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocumentUsers");
            final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
            final int _cursorIndexOfHourlyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyRate");
            final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
            final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
            final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
            final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIds");
            final int _cursorIndexOfWorkorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "workorderEnabled");
            final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserEntity _item;
              final String _tmpUserId;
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
              final List<DocumentUser> _tmpAdditionalDocumentUsers;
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
              _tmpCurrentUser = _tmp_3 != 0;
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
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
                _tmpGroupIds = __userConverters().toList(_tmp_5);
              }
              final int _tmpWorkorderEnabled;
              _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
              // Builds each UserEntity in the same constructor order as the other user mappings.
              _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
              _result.add(_item);
            }
            // Committed only after the whole page has been mapped.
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
    }, $completion);
  }

  // Blocking, paged list of active users assigned to the vehicle, plus the current user under any
  // conditions, ordered by lowercased name.
  @Override
  public List<UserEntity> getUsersForVehicle(final String vehId, final int limit,
      final int offset) {
    // Unlike the technician variants there is no roleId branch, so apart from the current user
    // only users with a live assignment to this vehId appear. With limit 10 and offset 0, at most
    // the first 10 users by name are returned.
    final String _sql = "select u.* from USERS as u\n left join OPERATOR_VEHICLE as opv on u.userId = opv.userId and opv.mAction != 3\n where (u.mAction != 3 and u.userActive = 1 and opv.vehId = ?) or u.currentUser = 1 GROUP BY u.userId ORDER BY lower(u.name) ASC limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Must not be called from inside a suspending Room transaction; Room checks this before the
    // blocking read begins.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so that it sees one state of both tables.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternatePhone");
        final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "homeAddress");
        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
        final int _cursorIndexOfUserActive = CursorUtil.getColumnIndexOrThrow(_cursor, "userActive");
        final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
        final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
        final int _cursorIndexOfLicenseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseInfo");
        final int _cursorIndexOfLicenseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseImg");
        final int _cursorIndexOfAdditionalDocumentUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocumentUsers");
        final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
        final int _cursorIndexOfHourlyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyRate");
        final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
        final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
        final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
        final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIds");
        final int _cursorIndexOfWorkorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "workorderEnabled");
        // Holds one entry per cursor row, already in name order.
        final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserEntity _item;
          final String _tmpUserId;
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
          final List<DocumentUser> _tmpAdditionalDocumentUsers;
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
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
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
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _result.add(_item);
        }
        // Commits the read-only transaction before the list is returned.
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

  // Blocking counterpart of the search variant without roleId 4. Rows need a live assignment to
  // vehId, or must be the current user, and must also match the search text on name or email.
  @Override
  public List<UserEntity> getUsersForVehicle(final String search, final String vehId,
      final int limit, final int offset) {
    // Parentheses put the current user inside the first group, so the search clause applies to
    // everyone, the current user included. Parameters go in order: vehId, search twice, limit,
    // offset.
    final String _sql = "select u.* from USERS as u\n left join OPERATOR_VEHICLE as opv on u.userId = opv.userId and opv.mAction != 3\n where ((u.mAction != 3 and u.userActive = 1 and opv.vehId = ?) or u.currentUser = 1) and (Lower(u.name) like '%'||Lower(?)||'%' OR Lower(u.email) like '%'||Lower(?)||'%') GROUP BY u.userId ORDER BY lower(u.name) ASC limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    // Same guard and transaction pattern as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Read in a single pass, so no copy is requested.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfAlternatePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "alternatePhone");
        final int _cursorIndexOfHomeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "homeAddress");
        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
        final int _cursorIndexOfUserActive = CursorUtil.getColumnIndexOrThrow(_cursor, "userActive");
        final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerId");
        final int _cursorIndexOfManagerName = CursorUtil.getColumnIndexOrThrow(_cursor, "managerName");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
        final int _cursorIndexOfLicenseInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseInfo");
        final int _cursorIndexOfLicenseImg = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseImg");
        final int _cursorIndexOfAdditionalDocumentUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDocumentUsers");
        final int _cursorIndexOfJoiningDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joiningDate");
        final int _cursorIndexOfHourlyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyRate");
        final int _cursorIndexOfWorkingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "workingDays");
        final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
        final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
        final int _cursorIndexOfCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUser");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIds");
        final int _cursorIndexOfWorkorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "workorderEnabled");
        final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserEntity _item;
          final String _tmpUserId;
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
          final List<DocumentUser> _tmpAdditionalDocumentUsers;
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
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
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
            _tmpGroupIds = __userConverters().toList(_tmp_5);
          }
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          _result.add(_item);
        }
        // The read commits after all rows are mapped; a mapping error ends the transaction without
        // this call.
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

  // Blocking read of a user's assignments, one per vehicle, each joined to the full UserEntity and
  // to the vehicle with its group through the same two-pass relation loading as
  // getUsersForVehicle(vehId).
  @Override
  public List<OpVehicleReference> getVehiclesForUser(final String userId) {
    // Assignments whose mAction is 3 are skipped. GROUP BY vehId gives one row per vehicle, so two
    // assignments of the same user to one vehicle yield one result, with its columns taken from
    // one of those rows.
    final String _sql = "Select * from OPERATOR_VEHICLE where userId = ? and mAction != 3 GROUP BY vehId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true because the cursor is walked twice around the USERS and VEHICLE relation queries.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Every column comes from OPERATOR_VEHICLE via *, so mAction here is the assignment's own
        // value.
        final int _cursorIndexOfOpVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "opVehicleId");
        final int _cursorIndexOfAssignedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedBy");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleGroupRef> _collectionVehicle = new ArrayMap<String, VehicleGroupRef>();
        // First pass: every row has the same userId, so the user map ends up with one key while
        // the vehicle map has one key per vehicle.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUser.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
        }
        // Rewinds so the mapping pass sees every row, after both relation maps are filled.
        _cursor.moveToPosition(-1);
        // Runs the USERS query, then the VEHICLE query with its nested GROUPS query, all inside
        // this method's transaction.
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDomainVehicleModelVehicleGroupRef(_collectionVehicle);
        final List<OpVehicleReference> _result = new ArrayList<OpVehicleReference>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final OpVehicleReference _item;
          final OpVehicleEntity _tmpOpVehicleEntity;
          final long _tmpOpVehicleId;
          _tmpOpVehicleId = _cursor.getLong(_cursorIndexOfOpVehicleId);
          final String _tmpAssignedBy;
          _tmpAssignedBy = _cursor.getString(_cursorIndexOfAssignedBy);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          _tmpOpVehicleEntity = new OpVehicleEntity(_tmpOpVehicleId,_tmpAssignedBy,_tmpUserId,_tmpVehId,_tmpMAction);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          // Null if the user row is absent from USERS, even though the assignment exists.
          _tmpUserEntity = _collectionUser.get(_tmpKey_2);
          final VehicleGroupRef _tmpVehicle;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
          // Null when the vehicle is absent from VEHICLE.
          _tmpVehicle = _collectionVehicle.get(_tmpKey_3);
          _item = new OpVehicleReference(_tmpOpVehicleEntity,_tmpUserEntity,_tmpVehicle);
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

  // Synchronized so that threads mapping rows at the same time still fetch the converter from the
  // database only once; after that the cached instance is returned.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy, synchronized lookup for VehicleConverters, used only when decoding vehicle
  // documents.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Lists the converter classes this DAO obtains through getTypeConverter.
  // BigDecimalRoomTypeConverter and StringToSyncStatusConverter are not listed, because this class
  // builds them itself.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }
}
