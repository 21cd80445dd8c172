/*
 * Reads and writes document renewals in SQLite through Room. Each paged list method binds its
 * filters into one SQL statement that works out a progress percentage in a CTE and reads the
 * matching rows. It then fills a user map and an organisation map through the two private
 * relationship fetchers, and only after that builds the DocumentRenewalUserOrganisationRef
 * results. The blocking methods wrap all of this in one transaction. The two overdue reads use the
 * same two-pass cursor pattern inside a Callable handed to CoroutinesRoom. Every read and the
 * insert adapter share one lazily fetched UserConverters for the emails list.
 */
package ixdavel.andriod.lanteza.core.data.documentRenewal;

import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalUserOrganisationRef;

/**
 * DAO over DOCUMENT_RENEWALS. Every read skips rows with mAction 3. Unless allVisible is 1, every
 * read also skips rows with driverVisible 0. insert and clearTable apply neither filter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentRenewalsDAO_Impl implements DocumentRenewalsDAO {
    // Every statement, transaction and type-converter lookup in this class goes through this one
    // database. The DAO keeps no connection of its own.
    private final RoomDatabase __db;

    // Compiled once and reused for every insert call. Its SQL and its bind order are defined side
    // by side in the constructor below.
    private final EntityInsertionAdapter<DocumentRenewalEntity> __insertionAdapterOfDocumentRenewalEntity;

    // Only the USERS relationship fetch uses this, to turn the stored hourlyRate double into a
    // BigDecimal.
    private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

    // Used only when mapping USERS rows, to turn the stored syncStatus string into a SyncStatus
    // value.
    private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

    // Built in the constructor. clearTable acquires it and must release it after every use, or
    // later calls cannot share it.
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    // Not final because it is filled on first use. Read it only through __userConverters(), which
    // does the lazy fetch under the object's lock.
    private UserConverters __userConverters;

    // Both statements are built once per DAO and reused on every call. __userConverters is left
    // null until first use.
    public DocumentRenewalsDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies the SQL and the per-entity binding. The adapter's own
        // insert method acquires the compiled statement, calls bind, executes it and releases it.
        this.__insertionAdapterOfDocumentRenewalEntity = new EntityInsertionAdapter<DocumentRenewalEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR REPLACE: a row that conflicts on a unique key is deleted and replaced
                // by the new one instead of making the insert fail.
                return "INSERT OR REPLACE INTO `DOCUMENT_RENEWALS` (`docRenewalId`,`orgId`,`userId`,`s3Url`,`daysThreshold`,`documentName`,`driverVisible`,`dueOnDate`,`startDate`,`emails`,`mAction`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once for each entity inserted, on a statement with eleven ? placeholders.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DocumentRenewalEntity entity) {
                // Bind positions follow the column order in createQuery, so a new column must be
                // added in both places at the same index. emails is stored as the string from
                // UserConverters.fromList, the same form toList reads back in the queries below.
                statement.bindString(1, entity.getDocRenewalId());
                // orgId is bound as an integer. None of these binds has a null branch, unlike the
                // optional columns read in the USERS fetch further down.
                statement.bindLong(2, entity.getOrgId());
                statement.bindString(3, entity.getUserId());
                statement.bindString(4, entity.getS3Url());
                statement.bindLong(5, entity.getDaysThreshold());
                statement.bindString(6, entity.getDocumentName());
                // driverVisible is stored as an integer. The reads below treat 0 as hidden unless
                // their allVisible argument is 1.
                statement.bindLong(7, entity.getDriverVisible());
                // dueOnDate and startDate are written unchanged. Whatever unit the entity holds is
                // therefore the unit that the progress and overdue SQL computes with.
                statement.bindLong(8, entity.getDueOnDate());
                statement.bindLong(9, entity.getStartDate());
                final String _tmp;
                // Goes through the lazy accessor, so the first insert can be the call that loads
                // UserConverters from the database.
                _tmp = __userConverters().fromList(entity.getEmails());
                statement.bindString(10, _tmp);
                // A stored mAction of 3 hides the row from every read in this class, though
                // clearTable still deletes it.
                statement.bindLong(11, entity.getMAction());
            }
        };
        // This statement has no WHERE clause, so it removes every row whatever its mAction or
        // driverVisible.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE from DOCUMENT_RENEWALS";
                return _query;
            }
        };
    }

    // Blocking single insert in its own transaction. Room rejects the call when made from inside a
    // suspending transaction.
    @Override
    public void insert(final DocumentRenewalEntity documentRenewalEntity) {
        __db.assertNotSuspendingTransaction();
        // Opening a transaction here makes a lone insert commit by itself. Inside an outer
        // transaction it nests, and its change commits only when that outer transaction ends
        // successfully.
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE from the constructor, so a row conflicting on a unique
            // key replaces the stored one instead of throwing.
            __insertionAdapterOfDocumentRenewalEntity.insert(documentRenewalEntity);
            // Without this mark, endTransaction in the finally rolls the insert back. An exception
            // from the adapter skips it, so a failed insert leaves nothing behind.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Blocking delete of the whole table in its own transaction.
    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally so later calls can reuse it even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
            // The transaction opens only after the statement is acquired, so a failure to begin
            // still reaches the outer finally and releases the statement.
            __db.beginTransaction();
            try {
                // The count of deleted rows returned here is ignored. An already empty table is
                // not treated as an error.
                _stmt.executeUpdateDelete();
                // Reached only when the delete returned normally. Otherwise the inner finally
                // rolls the delete back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    // Returns one page of renewals across all users, each with its user, organisation and
    // progress, sorted ascending by progress or by user name.
    @Override
    public List<DocumentRenewalUserOrganisationRef> getDocumentRenewalListItemsAsc(final int pageSize,
            final int offset, final int sortBy, final String searchText, final int allVisible) {
        // The DOC_PROGRESS CTE gives each row a 0–100 percentage of the time elapsed between
        // startDate and dueOnDate, using SQLite integer division. For example, startDate
        // 1,000,000, dueOnDate 1,864,000 and now 1,432,000 give 432,000 * 100 / 864,000 = 50. A
        // negative result (now before startDate) becomes 0, and a result over 100 (past due)
        // becomes 100. Branch order matters. A dueOnDate at or before startDate yields 100 before
        // the startDate = 0 test is reached, so a row with both dates 0 reads 100, not 0. The
        // division is also never reached with a zero divisor. strftime('%s','now') is in seconds,
        // so both dates must be stored as Unix seconds for the percentage to mean anything.
        final String _sql = "WITH DOC_PROGRESS AS (SELECT docRenewalId AS drid, CASE    WHEN dueOnDate = startDate THEN 100    WHEN dueOnDate < startDate THEN 100    WHEN startDate = 0 THEN 0    ELSE        CASE            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) < 0 THEN 0            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) > 100 THEN 100            ELSE ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate))        END END AS progress FROM DOCUMENT_RENEWALS WHERE mAction != 3 AND (? = 1 OR driverVisible != 0))SELECT dr.*, dp.progress, u.name FROM DOCUMENT_RENEWALS dr LEFT JOIN DOC_PROGRESS dp ON dp.drid = dr.docRenewalId LEFT JOIN USERS u ON u.userId = dr.userId WHERE dr.mAction != 3 AND LOWER(dr.documentName) LIKE '%' || LOWER(?) || '%' AND (? = 1 OR dr.driverVisible != 0) ORDER BY    CASE WHEN ? = 1 THEN dp.progress ELSE LOWER(u.name) END ASC LIMIT ? OFFSET ?";
        // Takes a pooled query object sized for six arguments. The release in the finally hands it
        // back to Room's pool, so _statement must not be touched after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // Placeholders in order: 1 allVisible for the CTE, 2 searchText, 3 allVisible for the
        // outer query, 4 sortBy, 5 pageSize, 6 offset. Because both filters get the same
        // allVisible, every outer row has a CTE row, and the LEFT JOIN always finds its progress.
        // The count 6 passed to acquire must equal the number of ? in the SQL.
        int _argIndex = 1;
        // Only the value 1 lifts the visibility filter. Any other value, such as 0, 2 or -1, keeps
        // rows with driverVisible 0 out.
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 2;
        // searchText is matched case-insensitively as a substring of documentName. An empty string
        // gives the pattern '%%', which matches every non-null name. A % or _ inside searchText
        // acts as a LIKE wildcard, not a literal character.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 4;
        // sortBy 1 orders by progress. Any other value orders by the lowercased user name. A
        // renewal whose userId has no USERS row has a null name, and SQLite places nulls first in
        // ascending order.
        _statement.bindLong(_argIndex, sortBy);
        _argIndex = 5;
        // pageSize and offset are row counts, not page numbers. pageSize 20 with offset 40 returns
        // rows 41–60 of the sorted result. A negative pageSize removes the limit in SQLite.
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 6;
        // An offset past the last matching row gives an empty list, not an error. For example,
        // offset 60 on 45 matching rows returns nothing.
        _statement.bindLong(_argIndex, offset);
        // Checked after binding but before the blocking transaction opens, so a call from inside a
        // suspending transaction fails before any database work starts.
        __db.assertNotSuspendingTransaction();
        // The main query and both relation lookups run inside one transaction, so the users and
        // organisations attached belong to the same database state as the renewal rows read.
        // setTransactionSuccessful is reached only after the whole list is built. Any exception
        // ends the transaction without it.
        __db.beginTransaction();
        try {
            // No cancellation signal is passed, so this blocking read runs to completion once
            // started. The same cursor is walked twice below.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Columns are looked up by name once, before any row is read. A column missing
                // from the SQL makes this throw IllegalArgumentException before any mapping
                // happens.
                final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                // progress is the alias from DOC_PROGRESS. u.name is also selected so that the
                // ORDER BY can use it, but no step below reads it into the result.
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                // ArrayMap is keyed by the userId string and LongSparseArray by the long orgId.
                // Each fetcher binds its keys in the matching type.
                final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                // First pass: collect each distinct userId and orgId as keys with null values.
                // Duplicates collapse, so each user or organisation is looked up once however many
                // renewals share it.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                    _collectionOrganisation.put(_tmpKey_1, null);
                }
                // Rewind to before the first row. Without this the second loop would start past
                // the end and the method would return an empty list however many rows matched.
                _cursor.moveToPosition(-1);
                // These calls fill the map values in place. A key with no matching row keeps its
                // null value, and that null is what the result carries for the user or
                // organisation.
                __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                // Second pass: builds one result per row in the cursor's order, so the list order
                // is the SQL sort order.
                while (_cursor.moveToNext()) {
                    final Integer _tmpProgress;
                    // progress comes through a LEFT JOIN, so it is read as a nullable Integer
                    // rather than defaulting to 0.
                    if (_cursor.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                    }
                    final DocumentRenewalEntity _item;
                    final String _tmpDocRenewalId;
                    _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                    final long _tmpOrgId;
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpS3Url;
                    _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                    final int _tmpDaysThreshold;
                    _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                    final String _tmpDocumentName;
                    _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                    final int _tmpDriverVisible;
                    _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                    final long _tmpDueOnDate;
                    _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                    final long _tmpStartDate;
                    _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfEmails);
                    final List<String> _tmpEmails;
                    // Called once per row. The first call in the life of this DAO may load
                    // UserConverters from the database through the lazy accessor.
                    _tmpEmails = __userConverters().toList(_tmp);
                    // If the converter returns null for any row, the whole query aborts with
                    // IllegalStateException and no partial list is returned.
                    if (_tmpEmails == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    final int _tmpMAction;
                    _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                    // Arguments follow the DocumentRenewalEntity constructor order. Swapping two
                    // of the same type, such as dueOnDate and startDate, would still compile but
                    // would store the wrong values.
                    _item = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                    final UserEntity _tmpUserEntity;
                    final String _tmpKey_2;
                    // userId is read from the cursor again rather than reusing _tmpUserId. Both
                    // come from the same column of the same row.
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                    // get returns null both when no USERS row matched and when the key is absent,
                    // so a missing user needs no separate case.
                    _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                    final OrganisationEntity _tmpOrganisationEntity;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                    // LongSparseArray.get returns null for an orgId with no ORGANISATION row, and
                    // that null goes into the result unchanged.
                    _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                    // Renewals with the same userId or orgId receive the same UserEntity or
                    // OrganisationEntity instance from the maps.
                    _result.add(new DocumentRenewalUserOrganisationRef(_item,_tmpUserEntity,_tmpOrganisationEntity,_tmpProgress));
                }
                __db.setTransactionSuccessful();
                // Returning inside the try still runs both finally blocks. The cursor is closed
                // and the statement released first, and then the transaction ends and commits.
                return _result;
            } finally {
                // The cursor and statement are released even when mapping fails. The transaction
                // is closed afterwards by the outer finally.
                _cursor.close();
                _statement.release();;
            }
        } finally {
            // Commits only if setTransactionSuccessful was reached. Otherwise the transaction,
            // which made no writes, is rolled back.
            __db.endTransaction();
        }
    }

    // Returns one page of renewals across all users, sorted descending by progress or by user
    // name.
    @Override
    public List<DocumentRenewalUserOrganisationRef> getDocumentRenewalListItemsDesc(
            final int pageSize, final int offset, final int sortBy, final String searchText,
            final int allVisible) {
        // The SQL, bindings and row mapping are identical to getDocumentRenewalListItemsAsc except
        // that the sort is DESC. With a name sort, renewals with no matching user therefore come
        // last.
        final String _sql = "WITH DOC_PROGRESS AS (SELECT docRenewalId AS drid, CASE    WHEN dueOnDate = startDate THEN 100    WHEN dueOnDate < startDate THEN 100    WHEN startDate = 0 THEN 0    ELSE        CASE            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) < 0 THEN 0            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) > 100 THEN 100            ELSE ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate))        END END AS progress FROM DOCUMENT_RENEWALS WHERE mAction != 3 AND (? = 1 OR driverVisible != 0))SELECT dr.*, dp.progress, u.name FROM DOCUMENT_RENEWALS dr LEFT JOIN DOC_PROGRESS dp ON dp.drid = dr.docRenewalId LEFT JOIN USERS u ON u.userId = dr.userId WHERE dr.mAction != 3 AND LOWER(dr.documentName) LIKE '%' || LOWER(?) || '%' AND (? = 1 OR dr.driverVisible != 0) ORDER BY    CASE WHEN ? = 1 THEN dp.progress ELSE LOWER(u.name) END DESC LIMIT ? OFFSET ?";
        // Six arguments, bound in the same order as in the ascending method: allVisible,
        // searchText, allVisible, sortBy, pageSize, offset.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 2;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 3;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 4;
        // With sortBy 1 the highest progress comes first, so renewals at 100 lead the first page
        // and those at 0 come last.
        _statement.bindLong(_argIndex, sortBy);
        _argIndex = 5;
        // With DESC the page window still counts from the top of the sorted result. Offset 0 with
        // pageSize 20 gives the twenty highest sort values.
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 6;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        // One transaction covers the renewal rows and both relation lookups, the same as in the
        // ascending method.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                // The first pass only gathers distinct keys. No result objects are built until
                // both relations are loaded.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                    _collectionOrganisation.put(_tmpKey_1, null);
                }
                // Rewound so the mapping loop below starts from the first row again. Without it
                // the returned list would be empty.
                _cursor.moveToPosition(-1);
                // Both maps are filled before the second pass, so each result row can take its
                // user and organisation by key.
                __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Integer _tmpProgress;
                    if (_cursor.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                    }
                    final DocumentRenewalEntity _item;
                    final String _tmpDocRenewalId;
                    _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                    final long _tmpOrgId;
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpS3Url;
                    _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                    final int _tmpDaysThreshold;
                    _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                    final String _tmpDocumentName;
                    _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                    final int _tmpDriverVisible;
                    _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                    final long _tmpDueOnDate;
                    _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                    final long _tmpStartDate;
                    _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfEmails);
                    final List<String> _tmpEmails;
                    _tmpEmails = __userConverters().toList(_tmp);
                    // A null list from the converter aborts the whole page here too, before the
                    // transaction is marked successful.
                    if (_tmpEmails == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    final int _tmpMAction;
                    _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                    _item = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                    final UserEntity _tmpUserEntity;
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                    _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                    final OrganisationEntity _tmpOrganisationEntity;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                    _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                    // Each result pairs the renewal with the shared user and organisation objects
                    // and its own progress value.
                    _result.add(new DocumentRenewalUserOrganisationRef(_item,_tmpUserEntity,_tmpOrganisationEntity,_tmpProgress));
                }
                // Reached only after every row has mapped without throwing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();;
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Suspending read of every overdue renewal with no paging and no sort order. The progress in
    // each result is always null.
    @Override
    public Object getAllOverdueDocumentRenewals(final int allVisible,
            final Continuation<? super List<DocumentRenewalUserOrganisationRef>> continuation) {
        // A row is returned once now passes dueOnDate minus daysThreshold days, and it stays
        // returned after the due date itself. Example: dueOnDate 2,000,000 and daysThreshold 7
        // give 2,000,000 - 7 * 86,400 = 1,395,200, so the row appears from that second on. A
        // daysThreshold of 0 returns the row only after dueOnDate. The strftime text is cast to
        // INTEGER so the comparison is numeric. Because daysThreshold is scaled by 86,400,
        // dueOnDate must be in Unix seconds.
        final String _sql = "Select * from DOCUMENT_RENEWALS where mAction != 3 AND (? = 1 OR driverVisible != 0) AND CAST(strftime('%s','now') as INTEGER)  > (dueOnDate - (daysThreshold * 24 * 60 * 60))";
        // One argument, allVisible. The query object is released inside the Callable, so it stays
        // alive until Room runs the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // allVisible behaves as in the paged reads: only 1 lets hidden rows through. A negative
        // daysThreshold moves the window past the due date. For example, -1 makes dueOnDate -
        // (-86,400) = dueOnDate + 86,400, so the row appears a day after it is due.
        _statement.bindLong(_argIndex, allVisible);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // inTransaction is false here. Unlike the paged list queries, the row read and the user
        // and organisation lookups that follow are not wrapped in one transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DocumentRenewalUserOrganisationRef>>() {
            @Override
            @NonNull
            public List<DocumentRenewalUserOrganisationRef> call() throws Exception {
                // The SQL runs only when Room invokes call(), not when this method is entered.
                // Until then nothing touches the database.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                    final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                    final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                    final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                    final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                    final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                    final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                    final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                    // Same first pass as the paged reads, gathering the distinct userId and orgId
                    // keys.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                        _collectionUser.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                        _collectionOrganisation.put(_tmpKey_1, null);
                    }
                    // Rewound so the mapping loop below sees every overdue row.
                    _cursor.moveToPosition(-1);
                    // Each fetcher runs its own query. No transaction is open here, so each one
                    // reads the tables as they are at that moment.
                    __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                    __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                    // No LIMIT is applied, so the list holds every overdue row that passes the
                    // filters. With no ORDER BY, the order is whatever SQLite returns.
                    final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DocumentRenewalUserOrganisationRef _item;
                        final DocumentRenewalEntity _tmpDocumentRenewalEntity;
                        final String _tmpDocRenewalId;
                        _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpS3Url;
                        _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                        final int _tmpDaysThreshold;
                        _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                        final String _tmpDocumentName;
                        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                        final int _tmpDriverVisible;
                        _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                        final long _tmpDueOnDate;
                        _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                        final long _tmpStartDate;
                        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfEmails);
                        final List<String> _tmpEmails;
                        _tmpEmails = __userConverters().toList(_tmp);
                        if (_tmpEmails == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        final int _tmpMAction;
                        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                        _tmpDocumentRenewalEntity = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                        final UserEntity _tmpUserEntity;
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                        _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                        final OrganisationEntity _tmpOrganisationEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                        _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                        // SELECT * here returns only DOCUMENT_RENEWALS columns. No CTE or join
                        // supplies a value for the last argument.
                        _item = new DocumentRenewalUserOrganisationRef(_tmpDocumentRenewalEntity,_tmpUserEntity,_tmpOrganisationEntity,null);
                        _result.add(_item);
                    }
                    // Returned from call(). CoroutinesRoom resumes the caller's continuation with
                    // this list.
                    return _result;
                } finally {
                    _cursor.close();
                    // Released inside call() rather than in the outer method, because the outer
                    // method can return before the query has run.
                    _statement.release();;
                }
            }
        }, continuation);
    }

    // Suspending read of overdue renewals whose emails text contains searchText. The progress in
    // each result is always null.
    @Override
    public Object getOverdueDocumentRenewals(final int allVisible, final String searchText,
            final Continuation<? super List<DocumentRenewalUserOrganisationRef>> continuation) {
        // This uses the same overdue window as getAllOverdueDocumentRenewals. It adds a
        // case-insensitive substring match of searchText against the stored emails text, not
        // against documentName. The match runs over the whole string produced by
        // UserConverters.fromList, so it can hit any address in the list.
        final String _sql = "Select * from DOCUMENT_RENEWALS where mAction != 3 AND (? = 1 OR driverVisible != 0) AND CAST(strftime('%s','now') as INTEGER)  > (dueOnDate - (daysThreshold * 24 * 60 * 60)) AND (LOWER(emails) LIKE '%' || LOWER(?) || '%')";
        // Two arguments: allVisible, then the email search text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 2;
        // An empty searchText gives the pattern '%%'. Every overdue row with non-null emails text
        // then matches, giving the same rows as getAllOverdueDocumentRenewals.
        _statement.bindString(_argIndex, searchText);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs without a transaction, like the other overdue read. The relation fetches inside
        // call() see whatever the tables hold when they run.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DocumentRenewalUserOrganisationRef>>() {
            @Override
            @NonNull
            public List<DocumentRenewalUserOrganisationRef> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                    final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                    final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                    final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                    final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                    final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                    final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                    final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                        _collectionUser.put(_tmpKey, null);
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                        _collectionOrganisation.put(_tmpKey_1, null);
                    }
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                    __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                    // Sized from getCount, which here is every overdue row that also passes the
                    // email filter.
                    final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DocumentRenewalUserOrganisationRef _item;
                        final DocumentRenewalEntity _tmpDocumentRenewalEntity;
                        final String _tmpDocRenewalId;
                        _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                        final long _tmpOrgId;
                        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpS3Url;
                        _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                        final int _tmpDaysThreshold;
                        _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                        final String _tmpDocumentName;
                        _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                        final int _tmpDriverVisible;
                        _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                        final long _tmpDueOnDate;
                        _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                        final long _tmpStartDate;
                        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfEmails);
                        final List<String> _tmpEmails;
                        _tmpEmails = __userConverters().toList(_tmp);
                        if (_tmpEmails == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        final int _tmpMAction;
                        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                        _tmpDocumentRenewalEntity = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                        final UserEntity _tmpUserEntity;
                        final String _tmpKey_2;
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                        _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                        final OrganisationEntity _tmpOrganisationEntity;
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                        _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                        _item = new DocumentRenewalUserOrganisationRef(_tmpDocumentRenewalEntity,_tmpUserEntity,_tmpOrganisationEntity,null);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();;
                }
            }
        }, continuation);
    }

    // Same as getDocumentRenewalListItemsAsc, but limited to renewals whose userId equals
    // driverId.
    @Override
    public List<DocumentRenewalUserOrganisationRef> getDocumentRenewalListForUserAsc(
            final String driverId, final int pageSize, final int offset, final int sortBy,
            final String searchText, final int allVisible) {
        // Both the CTE and the outer query also require userId = driverId. When sortBy is not 1,
        // every row has the same user and so the same LOWER(u.name). The ORDER BY then leaves the
        // rows' relative order to SQLite.
        final String _sql = "WITH DOC_PROGRESS AS (SELECT docRenewalId AS drid, CASE    WHEN dueOnDate = startDate THEN 100    WHEN dueOnDate < startDate THEN 100    WHEN startDate = 0 THEN 0    ELSE        CASE            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) < 0 THEN 0            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) > 100 THEN 100            ELSE ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate))        END END AS progress FROM DOCUMENT_RENEWALS WHERE mAction != 3 AND userId = ? AND (? = 1 OR driverVisible != 0))SELECT dr.*, dp.progress, u.name FROM DOCUMENT_RENEWALS dr LEFT JOIN DOC_PROGRESS dp ON dp.drid = dr.docRenewalId LEFT JOIN USERS u ON u.userId = dr.userId WHERE dr.mAction != 3 AND dr.userId = ? AND LOWER(dr.documentName) LIKE '%' || LOWER(?) || '%' AND (? = 1 OR dr.driverVisible != 0) ORDER BY    CASE WHEN ? = 1 THEN dp.progress ELSE LOWER(u.name) END ASC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        // Placeholders in order: 1 driverId and 2 allVisible for the CTE; 3 driverId, 4
        // searchText, 5 allVisible and 6 sortBy for the outer query; 7 pageSize and 8 offset.
        // driverId and allVisible are each bound twice so the CTE and the outer query filter the
        // same rows. That makes eight placeholders, matching the count passed to acquire.
        int _argIndex = 1;
        // driverId is compared as text, so it must match the stored userId exactly. SQLite's
        // default comparison is case-sensitive.
        _statement.bindString(_argIndex, driverId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 3;
        _statement.bindString(_argIndex, driverId);
        _argIndex = 4;
        // searchText sits at position 4 here, not 2, because driverId comes first in the outer
        // WHERE.
        _statement.bindString(_argIndex, searchText);
        _argIndex = 5;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 6;
        _statement.bindLong(_argIndex, sortBy);
        _argIndex = 7;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 8;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                // Every result shares one userId, so _collectionUser ends with at most one key.
                // Organisations can still differ from row to row.
                final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                    _collectionOrganisation.put(_tmpKey_1, null);
                }
                _cursor.moveToPosition(-1);
                // With a single user key this fetch runs one query with one placeholder. On an
                // empty page the map is empty and no query runs.
                __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Integer _tmpProgress;
                    if (_cursor.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                    }
                    final DocumentRenewalEntity _item;
                    final String _tmpDocRenewalId;
                    _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                    final long _tmpOrgId;
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpS3Url;
                    _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                    final int _tmpDaysThreshold;
                    _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                    final String _tmpDocumentName;
                    _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                    final int _tmpDriverVisible;
                    _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                    final long _tmpDueOnDate;
                    _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                    final long _tmpStartDate;
                    _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfEmails);
                    final List<String> _tmpEmails;
                    _tmpEmails = __userConverters().toList(_tmp);
                    if (_tmpEmails == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    final int _tmpMAction;
                    _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                    _item = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                    final UserEntity _tmpUserEntity;
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                    _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                    final OrganisationEntity _tmpOrganisationEntity;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                    _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                    _result.add(new DocumentRenewalUserOrganisationRef(_item,_tmpUserEntity,_tmpOrganisationEntity,_tmpProgress));
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();;
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Returns one page of driverId's renewals, sorted descending by progress or by user name.
    @Override
    public List<DocumentRenewalUserOrganisationRef> getDocumentRenewalListForUserDesc(
            final String driverId, final int pageSize, final int offset, final int sortBy,
            final String searchText, final int allVisible) {
        // The SQL, bindings and row mapping are identical to getDocumentRenewalListForUserAsc
        // except that the sort is DESC.
        final String _sql = "WITH DOC_PROGRESS AS (SELECT docRenewalId AS drid, CASE    WHEN dueOnDate = startDate THEN 100    WHEN dueOnDate < startDate THEN 100    WHEN startDate = 0 THEN 0    ELSE        CASE            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) < 0 THEN 0            WHEN ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate)) > 100 THEN 100            ELSE ((strftime('%s','now') - startDate) * 100 / (dueOnDate - startDate))        END END AS progress FROM DOCUMENT_RENEWALS WHERE mAction != 3 AND userId = ? AND (? = 1 OR driverVisible != 0))SELECT dr.*, dp.progress, u.name FROM DOCUMENT_RENEWALS dr LEFT JOIN DOC_PROGRESS dp ON dp.drid = dr.docRenewalId LEFT JOIN USERS u ON u.userId = dr.userId WHERE dr.mAction != 3 AND dr.userId = ? AND LOWER(dr.documentName) LIKE '%' || LOWER(?) || '%' AND (? = 1 OR dr.driverVisible != 0) ORDER BY    CASE WHEN ? = 1 THEN dp.progress ELSE LOWER(u.name) END DESC LIMIT ? OFFSET ?";
        // Eight arguments, in the same order as the ascending per-user method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;
        _statement.bindString(_argIndex, driverId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 3;
        _statement.bindString(_argIndex, driverId);
        _argIndex = 4;
        _statement.bindString(_argIndex, searchText);
        _argIndex = 5;
        _statement.bindLong(_argIndex, allVisible);
        _argIndex = 6;
        // As in the ascending per-user query, only sortBy 1 gives a defined order. Descending
        // progress puts the renewal nearest or past its due date first.
        _statement.bindLong(_argIndex, sortBy);
        _argIndex = 7;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 8;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        // The transaction keeps the single user lookup and the renewal rows from the same database
        // state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfDocRenewalId = CursorUtil.getColumnIndexOrThrow(_cursor, "docRenewalId");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                final int _cursorIndexOfS3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "s3Url");
                final int _cursorIndexOfDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "daysThreshold");
                final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                final int _cursorIndexOfDriverVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "driverVisible");
                final int _cursorIndexOfDueOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOnDate");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
                final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
                final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
                    _collectionUser.put(_tmpKey, null);
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfOrgId);
                    _collectionOrganisation.put(_tmpKey_1, null);
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUser);
                __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
                final List<DocumentRenewalUserOrganisationRef> _result = new ArrayList<DocumentRenewalUserOrganisationRef>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Integer _tmpProgress;
                    if (_cursor.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                    }
                    final DocumentRenewalEntity _item;
                    final String _tmpDocRenewalId;
                    _tmpDocRenewalId = _cursor.getString(_cursorIndexOfDocRenewalId);
                    final long _tmpOrgId;
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    final String _tmpS3Url;
                    _tmpS3Url = _cursor.getString(_cursorIndexOfS3Url);
                    final int _tmpDaysThreshold;
                    _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
                    final String _tmpDocumentName;
                    _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                    final int _tmpDriverVisible;
                    _tmpDriverVisible = _cursor.getInt(_cursorIndexOfDriverVisible);
                    final long _tmpDueOnDate;
                    _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
                    final long _tmpStartDate;
                    _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfEmails);
                    final List<String> _tmpEmails;
                    _tmpEmails = __userConverters().toList(_tmp);
                    if (_tmpEmails == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                    }
                    final int _tmpMAction;
                    _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                    _item = new DocumentRenewalEntity(_tmpDocRenewalId,_tmpOrgId,_tmpUserId,_tmpS3Url,_tmpDaysThreshold,_tmpDocumentName,_tmpDriverVisible,_tmpDueOnDate,_tmpStartDate,_tmpEmails,_tmpMAction);
                    final UserEntity _tmpUserEntity;
                    final String _tmpKey_2;
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
                    _tmpUserEntity = _collectionUser.get(_tmpKey_2);
                    final OrganisationEntity _tmpOrganisationEntity;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
                    _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_3);
                    // All results on one page share the same UserEntity instance. If driverId has
                    // no USERS row, they all hold null.
                    _result.add(new DocumentRenewalUserOrganisationRef(_item,_tmpUserEntity,_tmpOrganisationEntity,_tmpProgress));
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();;
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Delegates to the DocumentRenewalsDAO default body. This class opens no transaction of its
    // own around it.
    @Override
    public Object insertAll(final List<DocumentRenewalEntity> docs,
            final Continuation<? super Unit> continuation) {
        // The default body loops over docs and calls insert for each one. Each insert runs in its
        // own blocking transaction and replaces conflicting rows. An exception from one entity is
        // caught in that loop, and the remaining entities are still inserted.
        return DocumentRenewalsDAO.DefaultImpls.insertAll(DocumentRenewalsDAO_Impl.this, docs, continuation);
    }

    // Replaces each null value in _map with the USERS row whose userId equals the key. Keys with
    // no row keep null, and an empty map returns at once without running a query.
    private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
            @NonNull final ArrayMap<String, UserEntity> _map) {
        // A live view of the map's keys. It is walked for binding before any value is written.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // RelationUtil splits the keys into smaller maps, runs this same method on each, and
            // copies the fetched users back into _map. Each chunk then fits the limit and takes
            // the normal path. For example, 2,500 keys are fetched in several smaller queries.
            RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
                __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // The SQL is assembled on each call because the length of the IN list depends on how many
        // keys there are.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes the constant indexes below. Any change to this list must
        // renumber them, or values land in the wrong UserEntity fields.
        _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends _inputSize comma-separated ? marks, for example ?,?,? for three keys.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One ? per key. The size was checked against the bind limit above, so this statement
        // stays within it.
        final int _argCount = 0 + _inputSize;
        // A new pooled query object for each fetch, sized to the key count.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order starting at index 1. The IN test does not depend on that
        // order.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // No cancellation signal is passed. The query runs inside whatever transaction the calling
        // method has open, or none for the overdue reads.
        final Cursor _cursor = DBUtil.query(__db,_stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is missing.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // If the key column is missing, the map is left as it was and every user stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions stand in for name lookups. _itemKeyIndex also points at the userId
            // column.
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
            // Rows come back in whatever order SQLite returns them. Each row is matched to its map
            // entry by key, not by position.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only keys that were requested are stored, so the map gains no new keys during
                // the fetch.
                if (_map.containsKey(_tmpKey)) {
                    final UserEntity _item_1;
                    final String _tmpUserId;
                    // userId, name and email are read without a null check, unlike the optional
                    // text columns that follow.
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
                    // roleId and userActive are read as primitive ints with no null branch.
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
                    // USERS.orgId is read as an int here, while the renewal queries read orgId as
                    // a long.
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
                    // A null licenseInfo column stays null and never reaches the converter. The
                    // same pattern guards additionalDocumentUsers, hourlyRate and groupIds below.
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
                        // joiningDate is a nullable Long, so a missing date stays null instead of
                        // becoming 0.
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
                        // hourlyRate is stored as a REAL and converted through
                        // __bigDecimalRoomTypeConverter, not UserConverters.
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
                    // currentUser is stored as an integer, and any non-zero value reads as true.
                    _tmpCurrentUser = _tmp_3 != 0;
                    final int _tmpMAction_1;
                    _tmpMAction_1 = _cursor.getInt(_cursorIndexOfMAction);
                    final SyncStatus _tmpSyncStatus;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                    // syncStatus has no null branch. Whatever getString returns goes straight to
                    // the converter.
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
                        // groupIds is decoded by the same toList that turns the renewal emails
                        // text back into a list.
                        _tmpGroupIds = __userConverters().toList(_tmp_5);
                    }
                    final int _tmpWorkorderEnabled;
                    _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
                    // Argument order must match the UserEntity constructor. The 26 values line up
                    // with indexes 0 to 25.
                    _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction_1,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
                    // Overwrites the null placeholder for this key. USERS rows are not filtered on
                    // their own mAction, unlike the renewal reads.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // Closed even when mapping a row throws. The map keeps any users filled in before the
            // failure.
            _cursor.close();
        }
    }

    // Replaces each null value in _map with the ORGANISATION row whose orgId equals the key. Keys
    // with no row keep null, and an empty map returns at once.
    private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
            @NonNull final LongSparseArray<OrganisationEntity> _map) {
        // An empty map means the page had no rows, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Same chunking as the USERS fetch, using the LongSparseArray variant of RelationUtil.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
                __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes the constant indexes below, which must be renumbered if this
        // list changes.
        _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
        // One placeholder per distinct orgId. The size check above keeps that count within the
        // bind limit.
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // LongSparseArray keys are read by position, so the loop binds every key exactly once in
        // key order.
        for (int i = 0; i < _map.size(); i++) {
            // keyAt(i) reads the i-th stored key. The values are all still null at this point.
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs inside the caller's transaction when there is one, like the USERS fetch.
        final Cursor _cursor = DBUtil.query(__db,_stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
            // If the key column is missing, the map is left as it was and every organisation stays
            // null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // orgId is at index 0, the same column that _itemKeyIndex found.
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
                // Read as a long so it matches the LongSparseArray keys bound above.
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for keys that were not requested are skipped, so the array gains no new
                // keys.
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
                    // orgName has no null branch, unlike orgImg and proStatus around it.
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
                    // distance, volume, consumption and currency are text columns read without
                    // null checks.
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
                    if (_cursor.isNull(_cursorIndexOfAppExpires)) {
                        _tmpAppExpires = null;
                    } else {
                        // appExpires is a nullable Long, so an absent value stays null rather than
                        // 0.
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
                    if (_cursor.isNull(_cursorIndexOfDailyTimesheetRequired)) {
                        _tmpDailyTimesheetRequired = null;
                    } else {
                        // dailyTimesheetRequired, hourlyMachinesPresent and
                        // startingEndingMileageRequired are read as boxed Integers, so NULL stays
                        // distinct from 0.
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
                    // The organisation's mAction is read but not filtered on, so an organisation
                    // row is attached whatever its value.
                    _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
                    // The 23 values follow both the SELECT order and the OrganisationEntity
                    // constructor order, indexes 0 to 22.
                    _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrgImg,_tmpOrgName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
                    // Replaces the null value for this orgId. Every renewal sharing the orgId
                    // receives this same object.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // The converter is fetched from the database once and cached. The method is synchronized
    // because the suspending queries call it from other threads while the blocking queries call it
    // on the caller's thread.
    private synchronized UserConverters __userConverters() {
        // Null only before the first call. After that every caller gets the same instance.
        if (__userConverters == null) {
            // getTypeConverter returns the UserConverters instance that the database holds for
            // this class.
            __userConverters = __db.getTypeConverter(UserConverters.class);
        }
        return __userConverters;
    }

    // UserConverters is the type converter this DAO takes from the database. The database must be
    // able to supply an instance, or __userConverters has nothing to return.
    public static List<Class<?>> getRequiredConverters() {
        // One class is listed, matching the only converter fetched through __db. The BigDecimal
        // and sync-status converters are created directly and are not listed.
        return Arrays.asList(UserConverters.class);
    }
}
