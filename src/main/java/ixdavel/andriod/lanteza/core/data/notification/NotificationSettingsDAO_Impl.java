/*
 * Room DAO that writes and reads NotificationSettingsEntity rows in NOTIFICATION_SETTINGS. Inserts
 * go through an insertion adapter inside a transaction; reads run a parameterized SELECT and map
 * each row back to an entity. Both run through CoroutinesRoom.execute with a Continuation, and the
 * userIds list is stored as one string via a lazily fetched UserConverters shared by both paths.
 */
package ixdavel.andriod.lanteza.core.data.notification;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationSettingsDAO_Impl implements NotificationSettingsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationSettingsEntity> __insertionAdapterOfNotificationSettingsEntity;

  private UserConverters __userConverters;

  public NotificationSettingsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationSettingsEntity = new EntityInsertionAdapter<NotificationSettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row with a conflicting key overwrite the stored one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `NOTIFICATION_SETTINGS` (`notificationSettingsId`,`orgId`,`notificationType`,`userIds`,`action`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationSettingsEntity value) {
        // Placeholders are 1-based and follow the column list above: id, orgId, notificationType,
        // userIds, action.
        stmt.bindString(1, value.getNotificationSettingsId());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getNotificationType());
        // The user id list becomes one string so it fits the userIds column; the read path
        // reverses this with toList.
        final String _tmp = __userConverters().fromList(value.getUserIds());
        stmt.bindString(4, _tmp);
        stmt.bindLong(5, value.getAction());
      }
    };
  }

  @Override
  public Object insertNotificationSettings(
      final List<NotificationSettingsEntity> notificationSettingsEntityList,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room to run the block in a transaction context for writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list insert atomic: if any row throws,
        // endTransaction runs without setTransactionSuccessful and rolls back. An empty list
        // commits with no rows written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationSettingsEntity.insert(notificationSettingsEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNotificationsByType(final int notificationType,
      final Continuation<? super List<NotificationSettingsEntity>> continuation) {
    // Rows whose action equals 3 are excluded; for example, with notificationType 2, rows (type 2,
    // action 1) and (type 2, action 3) give a one-element list.
    final String _sql = "SELECT * FROM NOTIFICATION_SETTINGS WHERE notificationType = ? AND action != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notificationType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationSettingsEntity>>() {
      @Override
      public List<NotificationSettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfNotificationSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettingsId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "userIds");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          // Sized from the row count; no matching rows yields an empty list, not null.
          final List<NotificationSettingsEntity> _result = new ArrayList<NotificationSettingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationSettingsEntity _item;
            final String _tmpNotificationSettingsId;
            _tmpNotificationSettingsId = _cursor.getString(_cursorIndexOfNotificationSettingsId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpNotificationType;
            _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
            final List<String> _tmpUserIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUserIds);
            final List<String> _tmp_1 = __userConverters().toList(_tmp);
            // A null from toList is rejected rather than stored, because the entity is built with
            // a non-null list.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpUserIds = _tmp_1;
            }
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            _item = new NotificationSettingsEntity(_tmpNotificationSettingsId,_tmpOrgId,_tmpNotificationType,_tmpUserIds,_tmpAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Synchronized so concurrent insert and query threads fetch the converter at most once.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Names the converter classes this DAO needs registered; here only UserConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(UserConverters.class);
  }
}
