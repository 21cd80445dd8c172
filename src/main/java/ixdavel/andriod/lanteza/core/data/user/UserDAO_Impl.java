/*
 * Implements the user data-access operations over the USERS table with Room. Each method binds its
 * arguments to SQL, runs it through the shared RoomDatabase and maps cursor rows back into
 * UserEntity objects one column at a time. Writes go through an insertion adapter, an update
 * adapter and two shared statements, each inside a transaction. Reads return plain values,
 * LiveData, Flow or suspend results through CoroutinesRoom, and most listings leave out rows whose
 * mAction is 3. The current-user and single-record lookups run two queries in one transaction:
 * first the main row, then the row its managerId names, and pair them in a UserManagerRef.
 * Converters turn hourlyRate, syncStatus, license data, document lists and group ids into column
 * values and back.
 */
package ixdavel.andriod.lanteza.core.data.user;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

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
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef;

/**
 * Room data-access object for the USERS table. One instance is tied to one RoomDatabase and keeps
 * its statement holders and converters for its whole lifetime. The suppressed warnings cover the
 * unchecked and deprecated library calls made below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDAO_Impl implements UserDAO {
  // Database that every method runs against. Queries, transactions, shared statements and the
  // invalidation tracker behind the LiveData and Flow results all come from it, so every read and
  // write here goes through the same database instance.
  private final RoomDatabase __db;

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps SyncStatus to the text stored in the syncStatus column and back. Writers bind its output
  // without a null check, and readers pass the raw column string straight to fromSyncStatusString,
  // so the column is treated as always filled.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Holds the INSERT OR REPLACE statement and the bind logic for a whole UserEntity. Both insert
  // and insertAll use it, so the column order in its bind method must stay in step with the 26
  // placeholders of its query.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Holds the UPDATE OR REPLACE statement keyed by userId; only update uses it. Its bind method
  // fills the same 26 columns as the insert adapter and puts the key in slot 27.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Reusable statement that sets roleId on the current-user row. updateRoleId acquires it, binds
  // the new id and releases it afterwards so the holder can hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoleId;

  // Reusable statement that deletes every row not flagged as current user. clearTable acquires it
  // and releases it around a single transaction.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Converter for license info, document-user lists and group ids. It stays null until
  // __userConverters first asks the database for it. Every access goes through that method rather
  // than reading this field directly.
  private UserConverters __userConverters;

  // Stores the database and builds the four statement holders over it. Nothing is read or written
  // here; the holders are only used when a write method calls them.
  public UserDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the statement text, and bind copies one entity into
    // it slot by slot.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected @NonNull String createQuery() {
        // Columns and placeholders line up one to one: slot 1 is userId, slot 14 licenseInfo, slot
        // 18 hourlyRate and slot 26 workorderEnabled. With OR REPLACE, SQLite first deletes any
        // row that would break a uniqueness rule against the new one. Saving an existing user
        // therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `USERS` (`userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every column of the entity. userId, name, email, the integer columns and syncStatus
      // are bound without a null check. Every other field binds NULL when it is absent, so the
      // stored row mirrors the entity's nulls exactly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getEmail());
        // Optional text columns all follow one pattern: a null getter result becomes SQL NULL, and
        // anything else is bound as text. An empty string is stored as text, so it stays distinct
        // from NULL when read back.
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAlternatePhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAlternatePhone());
        }
        if (entity.getHomeAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHomeAddress());
        }
        // roleId and userActive are plain ints on the entity. They go in through bindLong, which
        // widens them without loss and never writes NULL.
        statement.bindLong(7, entity.getRoleId());
        statement.bindLong(8, entity.getUserActive());
        if (entity.getManagerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getManagerId());
        }
        if (entity.getManagerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagerName());
        }
        // orgId is likewise a primitive int, so the stored row always holds a number here.
        statement.bindLong(11, entity.getOrgId());
        if (entity.getComments() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getComments());
        }
        if (entity.getUserImg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUserImg());
        }
        // The license info goes to the converter even when the entity has none. Whatever string
        // the converter returns decides the slot, and a null result binds NULL.
        final String _tmp = __userConverters().fromLicenseInfo(entity.getLicenseInfo());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getLicenseImg() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLicenseImg());
        }
        // As with the license info, the document-user list goes to the converter without a null
        // check. Slot 16 becomes NULL only when the converter returns null.
        final String _tmp_1 = __userConverters().fromAdditionalDocument(entity.getAdditionalDocumentUsers());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        // joiningDate is a boxed Long, so a missing date is stored as NULL rather than as 0.
        if (entity.getJoiningDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getJoiningDate());
        }
        // A BigDecimal rate is narrowed to Double before binding. For example, a rate of 12.50 is
        // stored as the REAL value 12.5 and is rebuilt through fromDouble on read. A null rate
        // skips the converter and binds NULL.
        final Double _tmp_2 = entity.getHourlyRate() == null ? null : __bigDecimalRoomTypeConverter.toDouble(entity.getHourlyRate());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, _tmp_2);
        }
        if (entity.getWorkingDays() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWorkingDays());
        }
        if (entity.getStartingTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStartingTime());
        }
        if (entity.getEndingTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getEndingTime());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. Readers treat any non-zero value as true, while clearTable and
        // updateRoleId match against exactly 1.
        final int _tmp_3 = entity.getCurrentUser() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        // mAction is stored exactly as given. Most reads filter with mAction != 3, so writing 3
        // hides the row from those listings without deleting it.
        statement.bindLong(23, entity.getMAction());
        // The sync status is always bound as text and never as NULL, which matches the unchecked
        // read of this column everywhere below.
        statement.bindString(24, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Unlike the license and document fields, groupIds is checked for null first. The
        // converter therefore only ever receives a real list, and a missing list becomes NULL in
        // slot 25.
        final String _tmp_4 = entity.getGroupIds() == null ? null : __userConverters().fromList(entity.getGroupIds());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_4);
        }
        // workorderEnabled is a primitive int, written through bindLong like roleId.
        statement.bindLong(26, entity.getWorkorderEnabled());
      }
    };
    // Update adapter: it uses the same bind layout as the insert adapter, plus the key value
    // needed by the WHERE clause.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected @NonNull String createQuery() {
        // All 26 columns are rewritten, userId included, for the row whose userId equals slot 27.
        // OR REPLACE lets SQLite remove another row that would clash on a unique column instead of
        // aborting the update.
        return "UPDATE OR REPLACE `USERS` SET `userId` = ?,`name` = ?,`email` = ?,`phone` = ?,`alternatePhone` = ?,`homeAddress` = ?,`roleId` = ?,`userActive` = ?,`managerId` = ?,`managerName` = ?,`orgId` = ?,`comments` = ?,`userImg` = ?,`licenseInfo` = ?,`licenseImg` = ?,`additionalDocumentUsers` = ?,`joiningDate` = ?,`hourlyRate` = ?,`workingDays` = ?,`startingTime` = ?,`endingTime` = ?,`currentUser` = ?,`mAction` = ?,`syncStatus` = ?,`groupIds` = ?,`workorderEnabled` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        // Slots 1 to 26 repeat the insert adapter's order exactly. Changing one bind method
        // without the other would store the same entity differently depending on whether it was
        // inserted or updated.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getEmail());
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAlternatePhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAlternatePhone());
        }
        if (entity.getHomeAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHomeAddress());
        }
        statement.bindLong(7, entity.getRoleId());
        statement.bindLong(8, entity.getUserActive());
        if (entity.getManagerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getManagerId());
        }
        if (entity.getManagerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagerName());
        }
        statement.bindLong(11, entity.getOrgId());
        if (entity.getComments() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getComments());
        }
        if (entity.getUserImg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUserImg());
        }
        // As in the insert path, the converter receives the license info without a null check.
        final String _tmp = __userConverters().fromLicenseInfo(entity.getLicenseInfo());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp);
        }
        if (entity.getLicenseImg() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLicenseImg());
        }
        final String _tmp_1 = __userConverters().fromAdditionalDocument(entity.getAdditionalDocumentUsers());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        if (entity.getJoiningDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getJoiningDate());
        }
        // The rate is narrowed to Double here too, so 9.75 is stored as 9.75; it binds NULL when
        // the entity has no rate.
        final Double _tmp_2 = entity.getHourlyRate() == null ? null : __bigDecimalRoomTypeConverter.toDouble(entity.getHourlyRate());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, _tmp_2);
        }
        if (entity.getWorkingDays() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWorkingDays());
        }
        if (entity.getStartingTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStartingTime());
        }
        if (entity.getEndingTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getEndingTime());
        }
        // The current-user flag is stored as 1 or 0. An update can therefore set or clear the flag
        // that clearTable and updateRoleId depend on.
        final int _tmp_3 = entity.getCurrentUser() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        statement.bindLong(23, entity.getMAction());
        statement.bindString(24, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        final String _tmp_4 = entity.getGroupIds() == null ? null : __userConverters().fromList(entity.getGroupIds());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_4);
        }
        statement.bindLong(26, entity.getWorkorderEnabled());
        // Slot 27 takes the same userId as slot 1, so this statement never changes a row's key. An
        // entity whose userId matches no row updates nothing.
        statement.bindString(27, entity.getUserId());
      }
    };
    // Shared statement behind updateRoleId; the compiled statement is reused across calls.
    this.__preparedStmtOfUpdateRoleId = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Every row with currentUser = 1 gets the bound role id. If several rows carry the flag,
        // all of them change; if none does, nothing changes.
        final String _query = "Update USERS set roleId =? where currentUser = 1";
        return _query;
      }
    };
    // Shared statement behind clearTable; it takes no arguments.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Keeps only the rows flagged as current user. Every row stored with 0 in currentUser is
        // removed, whatever its mAction or sync status.
        final String _query = "DELETE from USERS where currentUser != 1";
        return _query;
      }
    };
  }

  // Fills a map of userId keys with the matching USERS rows. Callers put each wanted id in with a
  // null value. Afterwards each key holds its loaded row, or still holds null if no row has that
  // id. The three user-with-manager lookups use it to attach the manager row.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      @NonNull final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one IN clause: fetch recursively in smaller batches
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, _tmpMap -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SELECT names all 26 columns explicitly. That is what lets the fixed cursor positions
    // further down stand in for lookups by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key: with three keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the key placeholders take arguments, so the argument count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, starting at slot 1. An IN test ignores order, so
    // any order returns the same rows.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs with no cancellation signal. Every caller here invokes this method inside its own open
    // transaction, so this query sees the same data as the caller's main query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is located by name. If the cursor lacks it, the method returns at once and
      // every map value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the explicit column list above: userId is 0, name is 1, and so on up to
      // workorderEnabled at 25. Reordering that list requires renumbering all of these.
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
      // Each returned row is checked against the map. Only wanted ids were bound, so a match is
      // expected, but a row whose key is absent is simply skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The key comes from the userId column found by name, which is the same column as position
        // 0.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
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
          // Stored license text is converted back only when present. A NULL column gives a null
          // field without calling the converter.
          _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
          _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
          // A NULL rate stays null; any stored number is rebuilt as a BigDecimal through
          // fromDouble.
          _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          // syncStatus is read with no NULL check and handed straight to the converter, matching
          // the writers, which always fill it.
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List<String> _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // Overwrites this key's placeholder null with the loaded row. Keys with no row keep
          // their null value, which callers pass on as a missing manager.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Fetches the UserConverters instance registered on the database and caches it in the field. The
  // method is synchronized, so concurrent first callers on different query threads trigger one
  // fetch and share the same instance.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Lists the converter classes this DAO needs the database to supply. Here that is only
  // UserConverters, the class requested through getTypeConverter.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class);
  }

  // Blocking lookup of a user by email, ignoring rows whose mAction is 3. Returns the first
  // matching row as a UserEntity, or null when none matches.
  @Override
  public UserEntity checkIfEmailExists(final String email) {
    // Email is compared with plain =, not through Lower() as in the search queries, and rows with
    // mAction 3 are treated as absent.
    final String _sql = "Select * from USERS where email = ? and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // This runs on the calling thread. Room checks here that the call is not made from inside a
    // suspending transaction, where a blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query is SELECT *, so each column's position is looked up by name. A missing column
      // throws instead of silently reading the wrong value.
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
      final UserEntity _result;
      // Only the first row is mapped. If several rows share the email, SQLite decides which comes
      // first, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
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
        // Stored license text is decoded only when the column holds a value; a NULL column skips
        // the converter.
        _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
        _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
        // A stored rate comes back as a BigDecimal only when the column is not NULL.
        _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
        // Any non-zero stored value reads back as true, so a row written with the flag set returns
        // with currentUser true.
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
        _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
        final int _tmpWorkorderEnabled;
        _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
        _result = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
      } else {
        // When no row matches, the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query object are handed back here. The statement must not
      // be used again after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking delete of every row except the current user's, run in its own transaction.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement takes no arguments. It is acquired before the transaction and released
    // in the outer finally, even if beginTransaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      // The delete commits only if setTransactionSuccessful is reached. An exception skips that
      // call, and endTransaction then rolls back, leaving the table unchanged.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its holder so the next clearTable call can reuse it.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns every row, including those with mAction 3, as LiveData that re-runs the query whenever
  // the USERS table changes.
  @Override
  public LiveData<List<UserEntity>> getAll() {
    final String _sql = "Select * from USERS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches USERS and calls the callable again after each change while
    // the LiveData has observers. The false argument means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"USERS"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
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
            // License text is decoded row by row, and only when the column holds a value.
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            // Each row's sync text goes back through the same converter used on write.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
            final List<String> _tmpGroupIds;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGroupIds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
            }
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item);
          }
          // A new list is built on every re-run, so observers receive a fresh object after each
          // table change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused on every re-run. It is therefore released only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending page of active users (userActive = 1, mAction not 3) whose roleId is in the given
  // list, ordered by name regardless of case.
  @Override
  public Object getAllOfRoles(final int limit, final int pageNumber, final List<Integer> roles,
      final Continuation<? super List<UserEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from USERS where mAction != 3 and userActive = 1 and roleId in (");
    final int _inputSize = roles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Lower(name) sorts names regardless of capitalisation, so Anna, bob and Carl come out in that
    // order. The LIMIT and OFFSET placeholders follow the role list.
    _stringBuilder.append(") ORDER BY Lower(name) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the role placeholders plus LIMIT and OFFSET: with roles [2, 5] it is 1
    // + 2 + 1 = 4.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Roles fill slots 1 to n in list order. Each Integer is unboxed, so a null entry throws
    // NullPointerException before any query runs.
    for (Integer _item : roles) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // LIMIT goes right after the roles. With two roles it is slot 3 and OFFSET is slot 4; with an
    // empty list they are slots 1 and 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1;
    // pageNumber is bound to OFFSET as given, so it counts skipped rows. For example, limit 20
    // with pageNumber 40 returns rows 41 to 60 of the ordering.
    _statement.bindLong(_argIndex, pageNumber);
    // Cancelling the calling coroutine triggers this signal, which aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable off the caller's thread and resumes the coroutine with its list. The false
    // argument means no transaction wraps this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
            final UserEntity _item_1;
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
            // Role-filtered rows still pass through the same license conversion as every other
            // listing.
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            // The flag is returned as stored, so a page can include the current user when that
            // user matches the role filter.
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
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once per call, so the pooled statement is released as soon as the
          // cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending load of the row flagged as current user, together with the row its managerId points
  // to, wrapped in a UserManagerRef. Returns null when no row is flagged.
  @Override
  public Object getCurrentUser(final Continuation<? super UserManagerRef> $completion) {
    final String _sql = "Select * from USERS where currentUser = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument asks Room to run the callable in a transaction context. The callable also
    // opens its own transaction, so both queries share one view of the data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserManagerRef>() {
      @Override
      public UserManagerRef call() throws Exception {
        // The transaction starts before the main query and ends only after the manager rows are
        // loaded, so no write can land between the two reads.
        __db.beginTransaction();
        try {
          // Reads the flagged rows; managerId is taken from these same rows for the lookup below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            // Collects manager ids as keys with null values for the relation fetch to fill in.
            // ArrayMap keys are unique, so two users with the same manager cause only one lookup.
            final ArrayMap<String, UserEntity> _collectionManager = new ArrayMap<>();
            // The first pass over all returned rows gathers every non-null managerId. A user
            // without a manager adds nothing.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfManagerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfManagerId);
              }
              if (_tmpKey != null) {
                _collectionManager.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the relation
            // query.
            _cursor.moveToPosition(-1);
            // Loads the manager rows into the map with one IN query, or in batches above 999 keys.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionManager);
            final UserManagerRef _result;
            // Only the first flagged row becomes the result. Any further rows with currentUser = 1
            // still add their manager ids above but are otherwise ignored.
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpPrimaryId;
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
              _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
              _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
              _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
              // This row matched currentUser = 1, so the flag normally reads back as true here.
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
              _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
              final int _tmpWorkorderEnabled;
              _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
              _tmpPrimaryId = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
              // The manager is looked up by the same managerId. A NULL id, or an id with no USERS
              // row, gives a null manager in the result.
              final UserEntity _tmpReferenceId;
              if (_cursor.isNull(_cursorIndexOfManagerId)) {
                _tmpReferenceId = null;
              } else {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfManagerId);
                _tmpReferenceId = _collectionManager.get(_tmpKey_1);
              }
              // Pairs the user entity with its manager entity, or with null.
              _result = new UserManagerRef(_tmpPrimaryId,_tmpReferenceId);
            } else {
              _result = null;
            }
            // Marks the read transaction successful before returning, so endTransaction in the
            // outer finally commits it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction, rolling back if an exception skipped
          // setTransactionSuccessful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flow form of getCurrentUser: it re-emits the current user and manager pair, or null, each time
  // USERS changes. The return type is the raw Flow.
  @Override
  public Flow getCurrentUserFlow() {
    final String _sql = "Select * from USERS where currentUser = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow with true runs each emission's query inside a transaction and runs it again
    // whenever the USERS table is invalidated.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"USERS"}, new Callable<UserManagerRef>() {
      @Override
      public UserManagerRef call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            // Each emission rebuilds the manager map from scratch, so a manager edited since the
            // last emission is reloaded.
            final ArrayMap<String, UserEntity> _collectionManager = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfManagerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfManagerId);
              }
              if (_tmpKey != null) {
                _collectionManager.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            // Manager rows live in the same USERS table that the Flow watches. A change to the
            // manager's row therefore triggers a new emission too.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionManager);
            final UserManagerRef _result;
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpPrimaryId;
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
              // License text is decoded again on every emission; a NULL column gives null without
              // a converter call.
              _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
              _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
              _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
              // Read from the flagged row, so under the currentUser = 1 filter this is true for
              // the emitted user.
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
              _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
              final int _tmpWorkorderEnabled;
              _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
              _tmpPrimaryId = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
              final UserEntity _tmpReferenceId;
              if (_cursor.isNull(_cursorIndexOfManagerId)) {
                _tmpReferenceId = null;
              } else {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfManagerId);
                _tmpReferenceId = _collectionManager.get(_tmpKey_1);
              }
              _result = new UserManagerRef(_tmpPrimaryId,_tmpReferenceId);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per emission. The query object is reused and released in
            // finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the reused query object once the callable is finalized after the Flow is done
        // with it.
        _statement.release();
      }
    });
  }

  // Flow of at most two rows not marked mAction 3, re-emitted on every USERS change.
  @Override
  public Flow getFirstTwoUser() {
    // There is no ORDER BY, so SQLite chooses which two rows come back. With one qualifying row
    // the list has one entry; with none it is empty.
    final String _sql = "Select * from USERS where mAction != 3 LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each run reads without a transaction, since a single query is
    // enough here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"USERS"}, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
          // Sized from the cursor's row count, which the LIMIT caps at 2.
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
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item);
          }
          // A fresh list goes out on each emission, even when the same rows come back.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run and is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Blocking load of one user by id, with its manager row, in the same shape as getCurrentUser.
  // Returns null when the id is unknown.
  @Override
  public UserManagerRef getRecord(final String userId) {
    // Rows with mAction 3 are still returned here, unlike in the paged listings.
    final String _sql = "Select * from USERS where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // This is a blocking call; Room checks that it is not made from inside a suspending
    // transaction before the method opens its own.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the user query and the manager query, so both see the same data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
        final ArrayMap<String, UserEntity> _collectionManager = new ArrayMap<>();
        // Every returned row is scanned for a managerId, but with an exact userId match that is
        // normally at most one row.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfManagerId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfManagerId);
          }
          if (_tmpKey != null) {
            _collectionManager.put(_tmpKey, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionManager);
        final UserManagerRef _result;
        // The first row becomes the result; a second row with the same id, if any, is ignored.
        if (_cursor.moveToFirst()) {
          final UserEntity _tmpPrimaryId;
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
          // Stored license text is decoded only when present, exactly as in the other readers.
          _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
          _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
          _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
          // Returns whatever flag is stored, so looking up the current user's id gives true and
          // any other user's id gives false.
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
          _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _tmpPrimaryId = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          final UserEntity _tmpReferenceId;
          if (_cursor.isNull(_cursorIndexOfManagerId)) {
            _tmpReferenceId = null;
          } else {
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfManagerId);
            // A manager id that no row carries leaves the map value null, so the ref holds the
            // user and a null manager.
            _tmpReferenceId = _collectionManager.get(_tmpKey_1);
          }
          _result = new UserManagerRef(_tmpPrimaryId,_tmpReferenceId);
        } else {
          _result = null;
        }
        // Marks the transaction successful so that endTransaction in the outer finally commits the
        // read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released here because a blocking call runs its query only once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow of the number of rows not marked mAction 3, re-emitted whenever USERS changes.
  @Override
  public Flow getUserCount() {
    // Count(0) counts every row that passes the filter, because the constant 0 is never NULL. For
    // example, five rows with one at mAction 3 give 4.
    final String _sql = "Select Count(0) from USERS where mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"USERS"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If no row came back the emitted count would be 0; otherwise the single counted value
          // is used.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The only result column is read by its position, 0.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The count query is reused across emissions and released only here.
        _statement.release();
      }
    });
  }

  // Suspending insert of one entity, replacing any row it clashes with, inside its own
  // transaction.
  @Override
  public Object insert(final UserEntity data, final Continuation<? super Unit> $completion) {
    // The true argument runs the callable in Room's transaction context. No cancellation signal is
    // passed for this write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR REPLACE in the adapter's query, a row clashing on a unique column is
          // deleted first. This call therefore also serves to overwrite an existing user.
          __insertionAdapterOfUserEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending insert of a list in one transaction: either every entity is written, or none is if
  // any bind or insert throws.
  @Override
  public Object insertAll(final List<UserEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with one compiled statement. An empty list writes
          // nothing and commits an empty transaction.
          __insertionAdapterOfUserEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of the row whose userId matches the entity's, inside a transaction.
  @Override
  public Object update(final UserEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows changed, but that count is dropped. An entity with no
          // matching row completes without error and changes nothing.
          __updateAdapterOfUserEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update of roleId on the current-user row, run in its own transaction.
  @Override
  public void updateRoleId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoleId.acquire();
    int _argIndex = 1;
    // The id is bound to the single placeholder before the transaction starts. The statement is
    // released in the outer finally even if the update fails.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Every row with currentUser = 1 takes the new role; the count of changed rows is not
        // returned.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back to its holder so the next call can reuse it.
      __preparedStmtOfUpdateRoleId.release(_stmt);
    }
  }

  // Suspending page of every row not marked mAction 3, ordered by name regardless of case.
  @Override
  public Object getAll(final int limit, final int pageNumber,
      final Continuation<? super List<UserEntity>> $completion) {
    // Lower(name) puts alice and Alice next to each other. Rows whose lowered names are equal have
    // no further ordering.
    final String _sql = "Select * from USERS where mAction != 3 ORDER BY Lower(name) ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // OFFSET takes pageNumber as a row count. Limit 10 with pageNumber 0 returns the first ten
    // rows, and pageNumber 10 returns the next ten.
    _statement.bindLong(_argIndex, pageNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        // The query runs once on Room's executor; cancelling the caller aborts it through the
        // signal created above.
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
          // The result list is never null; a page past the end comes back empty.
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
            // License text becomes a LicenseInfo only when the column holds text.
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            // Paged rows carry their stored flag, so the current user appears in a page like any
            // other row.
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
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The single-use query object is released together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending page of rows not marked mAction 3 whose name or email contains the search text,
  // compared in lower case.
  @Override
  public Object getAll(final String userName, final int limit, final int pageNumber,
      final Continuation<? super List<UserEntity>> $completion) {
    // The pattern is '%' + lower(text) + '%', so searching 'ann' matches a name such as 'Joanne'
    // or an email containing 'ann'. An empty search text gives '%%', which matches every row with
    // a non-NULL name or email. A '%' or '_' in the text acts as a LIKE wildcard. Results are
    // sorted by name as stored, not by Lower(name).
    final String _sql = "Select * from USERS where mAction != 3 and (Lower(name) like '%'||Lower(?)||'%' OR Lower(email) like '%'||Lower(?)||'%') ORDER BY name ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same search text fills both the name placeholder and the email placeholder.
    _statement.bindString(_argIndex, userName);
    _argIndex = 2;
    _statement.bindString(_argIndex, userName);
    _argIndex = 3;
    // LIMIT is slot 3 and OFFSET is slot 4, with pageNumber counted in rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's executor without a transaction; cancelling the coroutine cancels the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
            // Search hits decode their license text the same way as the unfiltered listing.
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            // The stored flag is kept as read, so the current user can show up among search hits.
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
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending page that combines the role filter of getAllOfRoles with the name-or-email search
  // of getAll.
  @Override
  public Object getAllOfRoles(final String userName, final int limit, final int pageNumber,
      final List<Integer> roles, final Continuation<? super List<UserEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from USERS where mAction != 3 and userActive = 1 and roleId in (");
    final int _inputSize = roles.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The search placeholders come after the role list, so their slot numbers depend on how many
    // roles were given.
    _stringBuilder.append(") and (Lower(name) like '%'||Lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%' OR Lower(email) like '%'||Lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%') ORDER BY name ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is one slot per role plus two search slots, LIMIT and OFFSET: with roles
    // [1, 4, 7] it is 1 + 3 + 1 + 1 + 1 = 7.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : roles) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Trace for three roles: the roles fill slots 1 to 3, the search text slots 4 and 5, the limit
    // slot 6 and pageNumber slot 7. With an empty role list, the search text takes slots 1 and 2.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, userName);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindString(_argIndex, userName);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, pageNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the combined query on Room's executor without a transaction; the signal aborts it if
    // the caller is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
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
            final UserEntity _item_1;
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
            // Rows matching both filters still get their license text decoded only when it is
            // present.
            _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
            _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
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
            _tmpHourlyRate = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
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
            // The flag is read as stored, so the current user is included when that user matches
            // both the role and the search filters.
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
            _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
            final int _tmpWorkorderEnabled;
            _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
            _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releases the single-use query object once the cursor has been read and closed.
          _statement.release();
        }
      }
    }, $completion);
  }
}
