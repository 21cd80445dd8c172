/*
 * Backs IntegrationDAO with Room queries and writes on the INTEGRATIONS table. Writes go through
 * one upsertion adapter that inserts a row, or updates it when the insert hits a key conflict; a
 * single entity and a list are each handled inside one transaction. Reads share one filter:
 * matching providerType, provider not 0, and mAction not 3. Most reads are returned as a Flow that
 * Room re-runs whenever INTEGRATIONS changes, while hasProviderForType queries once on the calling
 * thread. Every read maps the same seven integer columns into the IntegrationEntity constructor,
 * in the same order.
 */
package ixdavel.andriod.lanteza.core.data.integration;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity;

/**
 * The shared state is __db and the upsertion adapter. Both are set once in the constructor and
 * used by every method that follows.
 */
public final class IntegrationDAO_Impl implements IntegrationDAO {
  /**
   * Supplies transactions, cursor queries and the table-invalidation tracking that drives the Flow
   * results.
   */
  private final RoomDatabase __db;

  /**
   * Room's upsertion adapter runs the INSERT first and falls back to the UPDATE when the insert
   * fails on a unique constraint, so one call either adds or overwrites a row.
   */
  private final EntityUpsertionAdapter<IntegrationEntity> __upsertionAdapterOfIntegrationEntity;

  public IntegrationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Inserts a row, or updates the existing one by integrationId.
    this.__upsertionAdapterOfIntegrationEntity = new EntityUpsertionAdapter<IntegrationEntity>(new EntityInsertionAdapter<IntegrationEntity>(__db) {
      @Override
      protected String createQuery() {
        // The seven column names are listed in the same order as bind indexes 1 to 7 below. Adding
        // a column means changing both together.
        return "INSERT INTO `INTEGRATIONS` (`integrationId`,`orgId`,`provider`,`providerType`,`serviceType`,`serviceEnabled`,`mAction`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final IntegrationEntity entity) {
        // Every field is bound with bindLong. The int getters widen to long, so values such as
        // provider = 2 are stored unchanged.
        statement.bindLong(1, entity.getIntegrationId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindLong(3, entity.getProvider());
        statement.bindLong(4, entity.getProviderType());
        statement.bindLong(5, entity.getServiceType());
        statement.bindLong(6, entity.getServiceEnabled());
        statement.bindLong(7, entity.getMAction());
      }
    }, new EntityDeletionOrUpdateAdapter<IntegrationEntity>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE placeholder is the eighth parameter, so the update matches on the entity's own
        // integrationId and writes that same id back into the row.
        return "UPDATE `INTEGRATIONS` SET `integrationId` = ?,`orgId` = ?,`provider` = ?,`providerType` = ?,`serviceType` = ?,`serviceEnabled` = ?,`mAction` = ? WHERE `integrationId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final IntegrationEntity entity) {
        statement.bindLong(1, entity.getIntegrationId());
        statement.bindLong(2, entity.getOrgId());
        statement.bindLong(3, entity.getProvider());
        statement.bindLong(4, entity.getProviderType());
        statement.bindLong(5, entity.getServiceType());
        statement.bindLong(6, entity.getServiceEnabled());
        statement.bindLong(7, entity.getMAction());
        // Index 8 binds integrationId a second time, to fill the WHERE clause. Leaving it out
        // would leave that placeholder unbound.
        statement.bindLong(8, entity.getIntegrationId());
      }
    });
  }

  /**
   * Returns an empty list because every column is a plain integer and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Checks that the caller is not inside a suspending Room transaction, since this blocking
   * transaction cannot join one. It then upserts inside begin and end. If upsert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final IntegrationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfIntegrationEntity.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts the whole list in one transaction, so a failure on any entity rolls back the ones
   * already written. An empty list commits with no change.
   */
  @Override
  public void insertAll(final List<IntegrationEntity> integrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfIntegrationEntity.upsert(integrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits, for the given providerType, one row per distinct provider, dropping rows with provider
   * 0 or mAction 3. For example, rows with integrationId 10 and 11 that both have provider 2
   * collapse into one entity. With no ORDER BY or aggregate, SQLite chooses which row of a group
   * supplies the other columns.
   */
  @Override
  public Flow<List<IntegrationEntity>> getIntegrations(final int providerType) {
    final String _sql = "Select * from INTEGRATIONS where providerType = ? and provider != 0 and mAction != 3 group by provider";
    // Takes a pooled statement with one argument slot. It is kept for the life of the callable
    // because the same bound query re-runs on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerType);
    // Room re-runs the callable each time INTEGRATIONS is invalidated by a write through this
    // database, emitting a new list each time. The false flag means the query does not run inside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INTEGRATIONS"}, new Callable<List<IntegrationEntity>>() {
      @Override
      public List<IntegrationEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEnabled");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null.
          final List<IntegrationEntity> _result = new ArrayList<IntegrationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IntegrationEntity _item;
            final long _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getLong(_cursorIndexOfIntegrationId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpProvider;
            _tmpProvider = _cursor.getInt(_cursorIndexOfProvider);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final int _tmpServiceType;
            _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            final int _tmpServiceEnabled;
            _tmpServiceEnabled = _cursor.getInt(_cursorIndexOfServiceEnabled);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            // The constructor takes the values in table column order: integrationId, orgId,
            // provider, providerType, serviceType, serviceEnabled, mAction.
            _item = new IntegrationEntity(_tmpIntegrationId,_tmpOrgId,_tmpProvider,_tmpProviderType,_tmpServiceType,_tmpServiceEnabled,_tmpMAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup throws, for example a
          // getColumnIndexOrThrow failure on a missing column.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only when the callable is finalized, since the Flow
      // may re-query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<IntegrationEntity> getIntegrationsEnabled(final int providerType) {
    // Adds serviceEnabled == 1 to the shared filter and keeps at most one row after grouping by
    // provider. With no ORDER BY, which provider's row comes first is left to SQLite.
    final String _sql = "Select * from INTEGRATIONS where providerType = ? and provider != 0 and serviceEnabled == 1 and mAction != 3 group by provider limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INTEGRATIONS"}, new Callable<IntegrationEntity>() {
      @Override
      public IntegrationEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEnabled");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final IntegrationEntity _result;
          // Only the first row is read. If no row matches, the Flow emits null rather than
          // skipping the emission.
          if (_cursor.moveToFirst()) {
            final long _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getLong(_cursorIndexOfIntegrationId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpProvider;
            _tmpProvider = _cursor.getInt(_cursorIndexOfProvider);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final int _tmpServiceType;
            _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            final int _tmpServiceEnabled;
            _tmpServiceEnabled = _cursor.getInt(_cursorIndexOfServiceEnabled);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new IntegrationEntity(_tmpIntegrationId,_tmpOrgId,_tmpProvider,_tmpProviderType,_tmpServiceType,_tmpServiceEnabled,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<IntegrationEntity> hasProviderFlow(final int providerType) {
    // Uses the shared filter with no grouping or enabled check and returns the first match or
    // null, so a non-null emission shows that some provider row exists for the type.
    final String _sql = "Select * from INTEGRATIONS where providerType = ? and provider != 0 and mAction != 3 Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INTEGRATIONS"}, new Callable<IntegrationEntity>() {
      @Override
      public IntegrationEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEnabled");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final IntegrationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getLong(_cursorIndexOfIntegrationId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpProvider;
            _tmpProvider = _cursor.getInt(_cursorIndexOfProvider);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final int _tmpServiceType;
            _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            final int _tmpServiceEnabled;
            _tmpServiceEnabled = _cursor.getInt(_cursorIndexOfServiceEnabled);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new IntegrationEntity(_tmpIntegrationId,_tmpOrgId,_tmpProvider,_tmpProviderType,_tmpServiceType,_tmpServiceEnabled,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-time form of hasProviderForTypeFlow. It runs on the calling thread and returns
   * null when no row has the given providerType and serviceType.
   */
  @Override
  public IntegrationEntity hasProviderForType(final int type, final int serviceType) {
    final String _sql = "Select * from INTEGRATIONS where providerType = ? and provider != 0 and serviceType = ? and mAction != 3 Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder takes type, which is compared with providerType. The second takes
    // serviceType.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceType);
    // The query runs directly rather than through a Flow, so it refuses to run inside a suspending
    // transaction, just as the write methods do.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEnabled");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final IntegrationEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpIntegrationId;
        _tmpIntegrationId = _cursor.getLong(_cursorIndexOfIntegrationId);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final int _tmpProvider;
        _tmpProvider = _cursor.getInt(_cursorIndexOfProvider);
        final int _tmpProviderType;
        _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
        final int _tmpServiceType;
        _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
        final int _tmpServiceEnabled;
        _tmpServiceEnabled = _cursor.getInt(_cursorIndexOfServiceEnabled);
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        _result = new IntegrationEntity(_tmpIntegrationId,_tmpOrgId,_tmpProvider,_tmpProviderType,_tmpServiceType,_tmpServiceEnabled,_tmpMAction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single query, unlike the Flow methods, which
      // keep it until finalization.
      _statement.release();
    }
  }

  /**
   * Observable form of hasProviderForType, with the same two bound arguments and the same filter.
   * It re-emits the first matching row, or null, on each INTEGRATIONS change.
   */
  @Override
  public Flow<IntegrationEntity> hasProviderForTypeFlow(final int type, final int serviceType) {
    final String _sql = "Select * from INTEGRATIONS where providerType = ? and provider != 0 and serviceType = ? and mAction != 3 Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"INTEGRATIONS"}, new Callable<IntegrationEntity>() {
      @Override
      public IntegrationEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEnabled");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final IntegrationEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getLong(_cursorIndexOfIntegrationId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final int _tmpProvider;
            _tmpProvider = _cursor.getInt(_cursorIndexOfProvider);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final int _tmpServiceType;
            _tmpServiceType = _cursor.getInt(_cursorIndexOfServiceType);
            final int _tmpServiceEnabled;
            _tmpServiceEnabled = _cursor.getInt(_cursorIndexOfServiceEnabled);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            _result = new IntegrationEntity(_tmpIntegrationId,_tmpOrgId,_tmpProvider,_tmpProviderType,_tmpServiceType,_tmpServiceEnabled,_tmpMAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
