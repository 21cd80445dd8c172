/*
 * Stores and reads group records in the Room table GROUPS, mapping each row to a GroupEntity with
 * eight columns. The syncStatus column is kept as text and converted both ways by a
 * StringToSyncStatusConverter. The writes insert, insertAll, update and updateAll are blocking,
 * and each runs inside its own transaction. Reads come in three forms: a suspending one-shot list,
 * two Flows that re-query whenever GROUPS is invalidated, and two blocking lookups by groupId. The
 * list reads leave out rows whose mAction is 3 and sort by groupName; the lookups do not filter on
 * mAction. Every read builds entities the same way: it checks parentGroup and level for NULL and
 * runs syncStatus through the converter.
 */
package ixdavel.andriod.lanteza.core.data.group;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;

public final class GroupDAO_Impl implements GroupDAO {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by both adapters and by every reader. Its toSyncStatusString
   * and fromSyncStatusString must round-trip, or a stored group comes back with a different
   * status.
   */
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  /**
   * The INSERT OR REPLACE statement means a group whose groupId already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

  /**
   * Matches rows on groupId taken from the same entity, so an update cannot rename a groupId. A
   * group with no matching row is skipped.
   */
  private final EntityDeletionOrUpdateAdapter<GroupEntity> __updateAdapterOfGroupEntity;

  public GroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      protected String createQuery() {
        // The eight columns are listed in the order of the bind indexes below. Adding or moving a
        // column means changing both places.
        return "INSERT OR REPLACE INTO `GROUPS` (`groupId`,`orgId`,`groupName`,`parentGroup`,`description`,`level`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        stmt.bindString(1, value.getGroupId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getGroupName());
        // parentGroup is optional, so null is stored as SQL NULL rather than passed to bindString.
        if (value.getParentGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentGroup());
        }
        // Unlike parentGroup, description is bound with no null branch, so the entity's
        // description is expected to be non-null.
        stmt.bindString(5, value.getDescription());
        // level is a boxed Integer. Null becomes SQL NULL; any other value is bound as a long.
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevel());
        }
        stmt.bindLong(7, value.getMAction());
        // syncStatus is turned into text by the converter before binding, so the column holds
        // whatever string the converter produces.
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(value.getSyncStatus());
        stmt.bindString(8, _tmp);
      }
    };
    this.__updateAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `GROUPS` SET `groupId` = ?,`orgId` = ?,`groupName` = ?,`parentGroup` = ?,`description` = ?,`level` = ?,`mAction` = ?,`syncStatus` = ? WHERE `groupId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        stmt.bindString(1, value.getGroupId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindString(3, value.getGroupName());
        if (value.getParentGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentGroup());
        }
        stmt.bindString(5, value.getDescription());
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevel());
        }
        stmt.bindLong(7, value.getMAction());
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(value.getSyncStatus());
        stmt.bindString(8, _tmp);
        // The ninth value fills the WHERE placeholder with the group's own groupId.
        stmt.bindString(9, value.getGroupId());
      }
    };
  }

  @Override
  public void insert(final GroupEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupEntity.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<GroupEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each group goes through the same REPLACE statement, so duplicates of one groupId within
      // the list leave only the last of them.
      __insertionAdapterOfGroupEntity.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GroupEntity group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupEntity.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<GroupEntity> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction. Groups whose groupId matches no row change nothing and
      // raise no error.
      __updateAdapterOfGroupEntity.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<GroupEntity>> $completion) {
    // Excludes rows whose mAction is 3 and returns the rest sorted by groupName, ascending.
    final String _sql = "Select * from GROUPS where mAction != 3 ORDER BY groupName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The callable runs off the caller's thread, and its result
    // resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // No matching rows gives an empty list, never null.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpParentGroup;
            if (_cursor.isNull(_cursorIndexOfParentGroup)) {
              _tmpParentGroup = null;
            } else {
              _tmpParentGroup = _cursor.getString(_cursorIndexOfParentGroup);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpLevel;
            // Checking isNull before getInt keeps a NULL level as null instead of reading it as a
            // number.
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            // The stored text is turned back into a SyncStatus. The value depends entirely on the
            // converter matching what toSyncStatusString wrote.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            _item = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot read releases the statement straight after its single query, unlike the
          // flow variants, which keep theirs alive.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow getAllFlow() {
    // Same filter and order as the suspending getAll. Here the result is re-emitted on every
    // change to GROUPS instead of being read once.
    final String _sql = "Select * from GROUPS where mAction != 3 ORDER BY groupName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only invalidation of GROUPS triggers a re-query. Changes to other tables never refresh this
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"GROUPS"}, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Each emission is a new list built from a fresh cursor, so earlier emissions are not
          // changed in place.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpParentGroup;
            if (_cursor.isNull(_cursorIndexOfParentGroup)) {
              _tmpParentGroup = null;
            } else {
              _tmpParentGroup = _cursor.getString(_cursorIndexOfParentGroup);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            _item = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only once the flow's callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public GroupEntity getRecord(final String groupId) {
    // No mAction filter here, so rows with mAction 3 are also returned.
    final String _sql = "Select * from GROUPS where groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupId);
    // Blocking read on the caller's thread. Room checks that it is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final GroupEntity _result;
      // Only the first row is used. If no group has this groupId, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpParentGroup;
        if (_cursor.isNull(_cursorIndexOfParentGroup)) {
          _tmpParentGroup = null;
        } else {
          _tmpParentGroup = _cursor.getString(_cursorIndexOfParentGroup);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the statement are both released in the finally block, whether the row was
      // found or not.
      _statement.release();
    }
  }

  @Override
  public Flow getAll(final String name) {
    // Builds a substring pattern in SQL. For example, a name of "ab" becomes %ab%, which matches
    // "Lab A" and, since SQLite LIKE ignores ASCII case, also "ABC". An empty name becomes %%,
    // which matches every group. A % or _ inside the name acts as a wildcard.
    final String _sql = "Select * from GROUPS where groupName LIKE '%'||?||'%' and mAction != 3 ORDER BY groupName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound once, when the flow is built. Searching for different text requires
    // a new flow.
    _statement.bindString(_argIndex, name);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"GROUPS"}, new Callable<List<GroupEntity>>() {
      @Override
      public List<GroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // A search with no matches emits an empty list.
          final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupEntity _item;
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            final String _tmpParentGroup;
            if (_cursor.isNull(_cursorIndexOfParentGroup)) {
              _tmpParentGroup = null;
            } else {
              _tmpParentGroup = _cursor.getString(_cursorIndexOfParentGroup);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            _item = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement, with its bound name, stays acquired for as long as this callable, because
      // every re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public GroupEntity getNullableRecord(final String groupId) {
    // Runs the same query as getRecord, with the same mAction-free lookup. An absent groupId
    // likewise returns null.
    final String _sql = "Select * from GROUPS where groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final GroupEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpParentGroup;
        if (_cursor.isNull(_cursorIndexOfParentGroup)) {
          _tmpParentGroup = null;
        } else {
          _tmpParentGroup = _cursor.getString(_cursorIndexOfParentGroup);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
        _result = new GroupEntity(_tmpGroupId,_tmpOrgId,_tmpGroupName,_tmpParentGroup,_tmpDescription,_tmpLevel,_tmpMAction,_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement here returns it to Room's query pool after this one blocking read.
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the syncStatus converter is created directly as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
