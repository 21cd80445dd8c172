/*
 * Implements SEMDAO over a RoomDatabase, reading and writing STARTING_ENDING_MILEAGE rows as
 * SEMEntity objects. Writes use an insertion adapter, an update adapter and one shared statement
 * that sets mAction to 3 for all of a vehicle's rows. Reads either map rows straight to SEMEntity
 * or wrap each row in a SEMEntityVehicleOrganisationRef with its matching user, vehicle and
 * organisation. Every relation read follows the same steps inside one transaction: run the main
 * query, collect distinct userId, vehId and orgId keys on a first cursor pass, batch-load the
 * USERS, VEHICLE and ORGANISATION rows into those maps, rewind, then build results on a second
 * pass. Apart from getAll() and getRecord, the read queries skip rows whose mAction is 3, and the
 * non-observable reads block the calling thread.
 */
package ixdavel.andriod.lanteza.core.data.sem;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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

import kotlinx.coroutines.flow.Flow;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef;

/**
 * Each instance is bound to one RoomDatabase. The constructor builds the write adapters and the
 * shared update statement once, so repeated calls reuse them. The suppressed unchecked warnings
 * cover places such as the raw List values that the user and vehicle converters return, which are
 * passed straight into the UserEntity and VehicleEntity constructors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SEMDAO_Impl implements SEMDAO {
  // Database that every statement, transaction and invalidation observer in this class runs
  // against. It also supplies the UserConverters and VehicleConverters instances on demand.
  private final RoomDatabase __db;

  // Writes whole SEMEntity rows with INSERT OR REPLACE. Only insert uses it, and insert wraps the
  // call in a transaction.
  private final EntityInsertionAdapter<SEMEntity> __insertionAdapterOfSEMEntity;

  // Rewrites the row whose semId matches the entity. update uses it, and each handle call runs the
  // statement once for the single entity passed in.
  private final EntityDeletionOrUpdateAdapter<SEMEntity> __updateAdapterOfSEMEntity;

  // Converts BigDecimal values to doubles for binding and back from doubles when reading. Besides
  // the two odometer fields of this table, it also handles the related users' hourly rate and the
  // vehicles' tyre pressures, starting odometer and purchase price.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps SyncStatus to and from the text stored in the syncStatus columns read or written here,
  // for this table and for USERS and VEHICLE.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Set lazily by __userConverters() from the database. It stays null until a related user row has
  // a non-null licenseInfo, additionalDocumentUsers or groupIds value.
  private UserConverters __userConverters;

  // Set lazily by __vehicleConverters(). It is only needed when a related vehicle row has a
  // non-null additionalDocuments value.
  private VehicleConverters __vehicleConverters;

  // Compiled statement shared across calls to deleteRecordsForVehicle. acquire returns the cached
  // statement when it is free, or a new one otherwise, and release hands it back so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  // Runs no SQL. Each adapter and the shared statement supply their query text through createQuery
  // when a statement is first needed.
  public SEMDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSEMEntity = new EntityInsertionAdapter<SEMEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders, one per listed column in order, so bind below must fill indexes 1
        // to 11 in exactly this order. With OR REPLACE, a row that conflicts with this one on a
        // uniqueness constraint is deleted and this row is written in its place. Inserting a
        // colliding entity therefore overwrites the earlier row instead of failing.
        return "INSERT OR REPLACE INTO `STARTING_ENDING_MILEAGE` (`semId`,`orgId`,`userId`,`vehId`,`semDate`,`startingOdo`,`endingOdo`,`comments`,`mAction`,`odoRequired`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity the adapter writes. It fills the placeholders by 1-based index on
      // the statement the adapter compiled from createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SEMEntity entity) {
        // semId, orgId, vehId, semDate, startingOdo, mAction, odoRequired and syncStatus are bound
        // without null checks. Only userId, endingOdo and comments may be null, and those are
        // written with bindNull.
        statement.bindString(1, entity.getSemId());
        statement.bindLong(2, entity.getOrgId());
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        statement.bindString(4, entity.getVehId());
        statement.bindLong(5, entity.getSemDate());
        // startingOdo goes through the converter unconditionally, so the entity must carry a
        // value. endingOdo below is null-checked first.
        statement.bindDouble(6, __bigDecimalRoomTypeConverter.toDouble(entity.getStartingOdo()));
        // A null endingOdo skips the converter and is stored as SQL NULL, which the endingOdo test
        // in the today queries accepts just like 0.0.
        final Double _tmp = entity.getEndingOdo() == null ? null : __bigDecimalRoomTypeConverter.toDouble(entity.getEndingOdo());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, _tmp);
        }
        if (entity.getComments() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getComments());
        }
        // mAction and odoRequired are Java ints widened to long for bindLong. For example, mAction
        // 3 is stored as the integer 3, the value the shared statement writes and most reads
        // exclude.
        statement.bindLong(9, entity.getMAction());
        statement.bindLong(10, entity.getOdoRequired());
        // Stored as the text the sync-status converter produces. Reads reverse it with
        // fromSyncStatusString.
        statement.bindString(11, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
      }
    };
    this.__updateAdapterOfSEMEntity = new EntityDeletionOrUpdateAdapter<SEMEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders: eleven for the SET list, in the same order as the insert, plus
        // semId in the WHERE clause at index 12. Because SET semId receives the same value as the
        // WHERE, an update cannot change a row's semId. An entity whose semId matches no row
        // changes nothing. OR REPLACE only comes into play if the new values collide with another
        // row's uniqueness constraint.
        return "UPDATE OR REPLACE `STARTING_ENDING_MILEAGE` SET `semId` = ?,`orgId` = ?,`userId` = ?,`vehId` = ?,`semDate` = ?,`startingOdo` = ?,`endingOdo` = ?,`comments` = ?,`mAction` = ?,`odoRequired` = ?,`syncStatus` = ? WHERE `semId` = ?";
      }

      // Same binding as the insertion adapter, plus one extra argument for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SEMEntity entity) {
        // Indexes 1 to 11 mirror the insertion adapter's bind exactly. Adding a column means
        // changing both adapters, the SQL strings and the SEMEntity construction in every read
        // together.
        statement.bindString(1, entity.getSemId());
        statement.bindLong(2, entity.getOrgId());
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        statement.bindString(4, entity.getVehId());
        statement.bindLong(5, entity.getSemDate());
        statement.bindDouble(6, __bigDecimalRoomTypeConverter.toDouble(entity.getStartingOdo()));
        final Double _tmp = entity.getEndingOdo() == null ? null : __bigDecimalRoomTypeConverter.toDouble(entity.getEndingOdo());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, _tmp);
        }
        if (entity.getComments() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getComments());
        }
        statement.bindLong(9, entity.getMAction());
        statement.bindLong(10, entity.getOdoRequired());
        statement.bindString(11, __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus()));
        // Index 12 feeds the WHERE clause, so only the row whose semId equals the entity's is
        // rewritten. For example, an entity with semId "a" touches only row "a".
        statement.bindString(12, entity.getSemId());
      }
    };
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      // One placeholder, the vehicle id. The statement text never changes, so it is compiled once
      // and reused.
      @Override
      @NonNull
      public String createQuery() {
        // Records are only flagged with mAction = 3, not removed from the table.
        final String _query = "Update STARTING_ENDING_MILEAGE set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one entity. From Java, a Kotlin suspend function takes a Continuation and
  // returns Object. CoroutinesRoom.execute runs the callable away from the caller and resumes
  // $completion with Unit. The true argument selects the database's transaction executor, while
  // the transaction itself is opened inside call().
  @Override
  public Object insert(final SEMEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The order is begin, mark successful, end. If the insert throws, setTransactionSuccessful
        // is skipped and the endTransaction in the finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSEMEntity.insert(data);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend signature's Unit result expects.
          return Unit.INSTANCE;
        } finally {
          // Runs on every path. It commits when the transaction was marked successful and rolls
          // back otherwise; skipping it would leave the connection inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to SEMDAO.DefaultImpls.insertAll, passing this instance and $completion. The batch
  // behaviour is whatever that interface body defines, not anything in this class.
  @Override
  public Object insertAll(final Iterable<SEMEntity> data, final Continuation<? super Unit> $completion) {
    return SEMDAO.DefaultImpls.insertAll(this, data, $completion);
  }

  // Suspending update that uses the same executor and transaction pattern as insert. It returns
  // Unit even when no row matched, because the affected-row count from handle is discarded.
  @Override
  public Object update(final SEMEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE once. A failure here skips
          // setTransactionSuccessful, so the change is rolled back.
          __updateAdapterOfSEMEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking call that flags every row of the given vehicle, whatever its current mAction.
  // getAll() and getRecord apply no mAction filter, so they still return these rows afterwards;
  // the other reads skip them.
  @Override
  public void deleteRecordsForVehicle(final String vehicleId) {
    // Room refuses blocking DAO calls made from inside a suspending transaction, and this check
    // throws in that case before anything is bound.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, or a fresh one if another caller holds it, and binds vehicleId
    // at the single placeholder. bindString does not accept null, so vehicleId must be set.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehicleId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed, which is ignored. Zero matching
        // rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release sits in an outer finally, so the statement goes back to the shared slot even when
      // the update or the transaction fails.
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Observable list of every SEMEntity in the table, with no relations loaded and no mAction
  // filter, so rows flagged 3 are included. The LiveData re-runs the query whenever
  // STARTING_ENDING_MILEAGE is invalidated while it has active observers.
  @Override
  public LiveData<List<SEMEntity>> getAll() {
    // With no WHERE and no ORDER BY, row order is whatever SQLite returns.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE";
    // Zero arguments. The pooled query object is kept for the LiveData's lifetime and released in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: a single statement with no relation lookups, so it is not wrapped in a transaction,
    // unlike the relation-loading reads further down.
    return __db.getInvalidationTracker().createLiveData(new String[]{"STARTING_ENDING_MILEAGE"}, false, new Callable<List<SEMEntity>>() {
      @Override
      @Nullable
      public List<SEMEntity> call() throws Exception {
        // false because the rows are read in one forward pass. The relation reads pass true, since
        // they rewind and read their cursor twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter.
          // A missing column throws before any row is read.
          final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
          final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
          final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<SEMEntity> _result = new ArrayList<SEMEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SEMEntity _item;
            final String _tmpSemId;
            _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpUserId;
            // userId and comments are the only text columns read with a null check; semId, vehId
            // and syncStatus are read directly.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpSemDate;
            _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
            final BigDecimal _tmpStartingOdo;
            final double _tmp;
            // startingOdo is read as a primitive double with no null check and then converted to
            // BigDecimal. endingOdo below keeps SQL NULL as a null BigDecimal.
            _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
            _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpEndingOdo;
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
            }
            _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final int _tmpOdoRequired;
            _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            // The syncStatus text goes back through the same converter used when binding, so
            // stored values round-trip through one mapping.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            // Constructor arguments follow the column order of the insert statement. The entity is
            // built only after all eleven fields have been read.
            _item = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The query object must survive repeated LiveData runs, so it returns to the pool only when
      // this callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of up to two rows for one vehicle, newest semDate first. It excludes rows whose semId
  // equals excludedSemId and rows flagged with mAction 3. Example: rows a(300), b(200) and c(100)
  // for the vehicle with excludedSemId "a" emit [b, c]; if only "a" exists, the list is empty.
  @Override
  public Flow<List<SEMEntityVehicleOrganisationRef>> getRecent(final String excludedSemId,
      final String vehicleId) {
    // If excludedSemId matches no row, nothing is dropped and the two newest rows are returned.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where semId != ? and vehId = ? and mAction != 3 order by semDate DESC LIMIT 2";
    // Two arguments: index 1 is excludedSemId and index 2 is vehicleId, matching the order of the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, excludedSemId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicleId);
    // true: the main query and the three relation lookups share one transaction, as in the
    // single-argument overload. Changes to any listed table re-run the query.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"USERS","VEHICLE","ORGANISATION","STARTING_ENDING_MILEAGE"}, new Callable<List<SEMEntityVehicleOrganisationRef>>() {
      @Override
      @NonNull
      public List<SEMEntityVehicleOrganisationRef> call() throws Exception {
        // Opened once per emission rather than once per Flow, so each re-run gets its own
        // transaction.
        __db.beginTransaction();
        try {
        // true lets DBUtil return an in-memory copy of the result, which suits the two passes over
        // the rows below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
          final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
          final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Key collections for the three relations. Values start as null placeholders and the
          // fetch methods fill them. ArrayMap and LongSparseArray keep each key once, so an id
          // repeated across rows costs one bind argument.
          final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
          // The first pass only gathers keys; no entity is built yet. In this overload every row
          // has the same vehId, so the vehicle map ends with one key however many rows match.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfUserId);
            }
            // A row with a NULL userId adds no key, and its result later carries a null
            // UserEntity.
            if (_tmpKey != null) {
              _collectionUsers.put(_tmpKey, null);
            }
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
            // vehId is read without a null check and added for every row.
            _collectionVehicle.put(_tmpKey_1, null);
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
            // orgId is numeric, so organisations are keyed in a LongSparseArray rather than a
            // string map.
            _collectionOrganisation.put(_tmpKey_2, null);
          }
          // Rewinds to before the first row so the second moveToNext loop starts at row 0. Without
          // this, the build loop would see no rows.
          _cursor.moveToPosition(-1);
          // All three maps must be filled before the second pass, which only reads from them. Each
          // fetch runs inside the transaction opened above, so it sees the same state as the main
          // query.
          __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
          // Loads vehicles for the collected vehId keys. Here that is a single key even when two
          // rows came back.
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
          // Loads organisations for the collected orgId values, bound as longs.
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
          // Sized from the cursor count, which is at most 2 here because of LIMIT 2.
          final List<SEMEntityVehicleOrganisationRef> _result = new ArrayList<SEMEntityVehicleOrganisationRef>(_cursor.getCount());
          // Second pass: rebuilds each SEMEntity from the same columns as the first pass and
          // attaches the pre-fetched related entities.
          while (_cursor.moveToNext()) {
            final SEMEntityVehicleOrganisationRef _item;
            final SEMEntity _tmpSemEntity;
            final String _tmpSemId;
            _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpSemDate;
            _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
            final BigDecimal _tmpStartingOdo;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
            _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final BigDecimal _tmpEndingOdo;
            final Double _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
            }
            _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final int _tmpOdoRequired;
            _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
            final UserEntity _tmpUserEntity;
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
            }
            // A non-null userId with no USERS row still yields null, because its map value was
            // left as the placeholder.
            if (_tmpKey_3 != null) {
              _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
            } else {
              _tmpUserEntity = null;
            }
            final VehicleEntity _tmpVehicleEntity;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
            // get returns null when VEHICLE has no row for this vehId, so the result's vehicle can
            // be null even though vehId itself is always read.
            _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
            final OrganisationEntity _tmpOrganisationEntity;
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
            // The same holds for organisations: an orgId absent from ORGANISATION yields a null
            // OrganisationEntity.
            _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
            // Each result pairs one mileage row with its user, vehicle and organisation, and any
            // of those three may be null.
            _item = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
            _result.add(_item);
          }
          // Marked successful only after every row is built, so endTransaction ends it normally.
          // An exception above skips this line and the transaction is rolled back, which loses
          // nothing because only reads ran.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
        }
        } finally {
          // endTransaction sits in the outer finally, so the transaction ends even if opening the
          // cursor throws.
          __db.endTransaction();
        }
      }

      // The statement is bound once with both arguments and reused by each Flow re-run, so it is
      // released only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking page of rows, newest semDate first, skipping mAction 3, each with its user, vehicle
  // and organisation attached. Example: limit 20 and offset 40 return the 41st to 60th rows in
  // that order. An offset past the end returns an empty list.
  @Override
  public List<SEMEntityVehicleOrganisationRef> getAll(final int limit, final int offset) {
    // LIMIT and OFFSET are bound as parameters. In SQLite, a negative LIMIT means no upper bound.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 ORDER BY semDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit goes to index 1 and offset to index 2, both widened from int to long.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Throws when called inside a suspending transaction. Room also rejects main-thread database
    // access unless the database allows it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Queried inside the transaction so the page and its related rows come from one consistent
      // state.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewind before building. The fetch calls in between open their own cursors and do not
        // move this one.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        // Capacity equals the number of rows actually returned, which is at most limit.
        final List<SEMEntityVehicleOrganisationRef> _result = new ArrayList<SEMEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SEMEntityVehicleOrganisationRef _item;
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _item = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
          _result.add(_item);
        }
        // Marked successful only after the whole page is built; an exception skips this line and
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the Flow reads, this one-shot query releases its statement as soon as the cursor
        // closes, since it is never re-run.
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, after the cursor and statement have been released.
      __db.endTransaction();
    }
  }

  // Flow of up to two rows from any vehicle, newest semDate first, excluding one semId and any row
  // flagged 3. It has the same shape as the two-argument overload but no vehId filter, so the two
  // rows can belong to different vehicles and the vehicle map can hold two keys.
  @Override
  public Flow<List<SEMEntityVehicleOrganisationRef>> getRecent(final String excludedSemId) {
    // Example: rows a(300, v1), b(250, v2) and c(100, v1) with excludedSemId "a" emit [b, c], two
    // rows from different vehicles.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where semId != ? and mAction != 3 order by semDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One argument, at index 1.
    _statement.bindString(_argIndex, excludedSemId);
    // true: the main query and the relation lookups share one transaction, as in the two-argument
    // overload.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"USERS","VEHICLE","ORGANISATION","STARTING_ENDING_MILEAGE"}, new Callable<List<SEMEntityVehicleOrganisationRef>>() {
      @Override
      @NonNull
      public List<SEMEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          // This cursor is walked twice below, first for keys and then for results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // Key pass. With no vehId filter, vehicles and organisations can each contribute up to
            // two distinct keys.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey != null) {
                _collectionUsers.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            // Rewind so the build pass starts at the first row.
            _cursor.moveToPosition(-1);
            // Fills the three maps in place. Each fetch returns early when its map is empty, for
            // example when no row matched the query at all.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
            final List<SEMEntityVehicleOrganisationRef> _result = new ArrayList<SEMEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SEMEntityVehicleOrganisationRef _item;
              final SEMEntity _tmpSemEntity;
              final String _tmpSemId;
              _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final long _tmpSemDate;
              _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
              final BigDecimal _tmpStartingOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
              _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpEndingOdo;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
              }
              _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final int _tmpOdoRequired;
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
              _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
              final UserEntity _tmpUserEntity;
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_2 != null) {
                _tmpUserEntity = _collectionUsers.get(_tmpKey_2);
              } else {
                _tmpUserEntity = null;
              }
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_3);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_4);
              // Related entities missing from their tables stay null rather than failing the
              // emission.
              _item = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
              _result.add(_item);
            }
            // Reached only after both passes complete, and ends this emission's transaction
            // normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released when the Flow's callable is finalized, since the bound excludedSemId stays in use
      // for every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one row by semId with its relations, returning null when no row has that
  // id. No mAction filter is applied, so a row flagged 3 by deleteRecordsForVehicle is still
  // returned.
  @Override
  public SEMEntityVehicleOrganisationRef getRecord(final String recordId) {
    // Only the first row is mapped below, so if several rows shared a semId the rest would be
    // ignored, though their keys would still be fetched.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where semId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, recordId);
    // Checked before the transaction starts, so a misuse fails without opening one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Keys are collected from every matching row even though only one result is returned.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // moveToFirst both rewinds and tests for emptiness. false means no row matched, which
        // leads to a null result.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          // No row with that semId: null is returned, inside a transaction that is still marked
          // successful.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released together with the cursor after the single read.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow of one row dated today that has no ending odometer (NULL or 0.0) and is not flagged 3,
  // with its relations. It emits null whenever no such row exists and re-emits when any of the
  // four listed tables changes.
  @Override
  public Flow<SEMEntityVehicleOrganisationRef> observeTodayRecord() {
    // Both sides of the date test are UTC calendar days: datetime(semDate, 'unixepoch') reads
    // semDate as seconds since 1970, and datetime('now') is the current UTC time. Example: semDate
    // 86400 becomes '1970-01-02' and matches only while the UTC date is 1970-01-02. LIMIT 1 has no
    // ORDER BY, so when several rows match, the query does not fix which one comes back.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and strftime('%Y-%m-%d', datetime(semDate, 'unixepoch')) = strftime('%Y-%m-%d', datetime('now')) AND (endingOdo IS NULL OR endingOdo = 0.0) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because USERS, VEHICLE and ORGANISATION are listed too, a change to a related user, vehicle
    // or organisation causes a re-emission even if the mileage row itself did not change.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"USERS","VEHICLE","ORGANISATION","STARTING_ENDING_MILEAGE"}, new Callable<SEMEntityVehicleOrganisationRef>() {
      @Override
      @Nullable
      public SEMEntityVehicleOrganisationRef call() throws Exception {
        // A new transaction for each emission keeps the row and its relations in step.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey != null) {
                _collectionUsers.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
            final SEMEntityVehicleOrganisationRef _result;
            // Takes the first, and with LIMIT 1 the only, row. An empty cursor gives null.
            if (_cursor.moveToFirst()) {
              final SEMEntity _tmpSemEntity;
              final String _tmpSemId;
              _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final long _tmpSemDate;
              _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
              final BigDecimal _tmpStartingOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
              _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpEndingOdo;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
              }
              _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final int _tmpOdoRequired;
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
              _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
              final UserEntity _tmpUserEntity;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_3 != null) {
                _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
              } else {
                _tmpUserEntity = null;
              }
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
              _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
            } else {
              // A null emission is normal and means no row currently matches today's filter, so
              // collectors must handle it.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // finalize returns the zero-argument statement to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot form of observeTodayRecord, with the same query and mapping. It returns the
  // matching row or null.
  @Override
  public SEMEntityVehicleOrganisationRef getTodayRecord() {
    // Same SQL text as observeTodayRecord, so the UTC-day rule and the unordered LIMIT 1 apply
    // here too. A change to one of the two queries needs the same change in the other for them to
    // agree.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and strftime('%Y-%m-%d', datetime(semDate, 'unixepoch')) = strftime('%Y-%m-%d', datetime('now')) AND (endingOdo IS NULL OR endingOdo = 0.0) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor holds at most one row because of LIMIT 1, yet it still goes through the key
      // pass and the relation fetches.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // false from moveToFirst means no row matched today's filter, and the result is null.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          // No row for today without an ending odometer.
          _result = null;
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

  // Blocking page like getAll(limit, offset), but restricted to the given vehicle ids. The SQL is
  // built on every call because the IN list needs one placeholder per id.
  @Override
  public List<SEMEntityVehicleOrganisationRef> getAll(final int limit, final int offset,
      final List<String> vehicleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed prefix; the placeholders come next, then the ORDER BY, LIMIT and OFFSET parts.
    _stringBuilder.append("Select * from STARTING_ENDING_MILEAGE where mAction != 3 and vehId in (");
    final int _inputSize = vehicleIds.size();
    // Appends one comma-separated '?' per id, so three ids give '?,?,?'. With an empty list
    // nothing is appended and the clause becomes 'in ()', which SQLite accepts as matching no row,
    // so the result is empty. Duplicate ids each get their own placeholder but match the same
    // rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY semDate DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Total bindings are the ids plus limit plus offset. Example: ids [a, b, c] give 5 arguments,
    // with a, b and c at 1 to 3, limit at 4 and offset at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null element would not be accepted by
    // bindString.
    for (String _item : vehicleIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // limit takes the slot right after the last id, index 1 + size.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // offset takes the final slot, index 2 + size.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Queried inside the transaction so the filtered page and its relations are read together.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        // Key pass over the page. With several vehicle ids in the filter, the vehicle map holds
        // one key per distinct vehId on the page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        // Rewind before building the results.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final List<SEMEntityVehicleOrganisationRef> _result = new ArrayList<SEMEntityVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SEMEntityVehicleOrganisationRef _item_1;
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _item_1 = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
          _result.add(_item_1);
        }
        // Commit point, reached after the page is fully built.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released with the cursor. Because the SQL is dynamic, each call acquires a query sized
        // for its own argument count.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of the earliest row for a vehicle whose semDate is strictly after date,
  // skipping mAction 3, with relations; null if there is none. Example: semDates 100, 200 and 300
  // with date 200 return the row at 300, and date 300 returns null.
  @Override
  public SEMEntityVehicleOrganisationRef getNextRecordAfterDate(final String vehicleId,
      final long date) {
    // The strict '>' excludes a row at exactly date, so passing a record's own semDate finds the
    // next record and not itself. Two rows with the same semDate therefore skip each other.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and vehId = ? and semDate > ? ORDER BY semDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    // vehicleId is bound at 1 and date at 2. date is compared numerically with semDate as stored,
    // with no date conversion.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows come back ascending, so the cursor's single row is the nearest later one.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // moveToFirst selects the single row that LIMIT 1 allows; an empty cursor yields null.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          // No later row exists for this vehicle.
          _result = null;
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

  // Mirror of getNextRecordAfterDate: the latest row for the vehicle with semDate strictly before
  // date, skipping mAction 3, or null. Example: semDates 100, 200 and 300 with date 200 return the
  // row at 100, and date 100 returns null.
  @Override
  public SEMEntityVehicleOrganisationRef getPreviousRecordBeforeDate(final String vehicleId,
      final long date) {
    // DESC with LIMIT 1 selects the closest earlier row, and the strict '<' keeps a row at exactly
    // date out.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and vehId = ? and semDate < ? ORDER BY semDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleId);
    _argIndex = 2;
    // date is bound as a long at index 2, matching the raw semDate column.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row cursor still runs through the key pass and all three relation fetches.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // false from moveToFirst means no earlier row exists for the vehicle.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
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

  // Blocking lookup of the newest row dated before today (UTC), across all vehicles, skipping
  // mAction 3, with relations; null if there is none. The query has no condition on endingOdo, so
  // a row is returned whether or not it has an ending odometer.
  @Override
  public SEMEntityVehicleOrganisationRef getPreviousIncompleteRecord() {
    // datetime('now','-1 day') gives yesterday's UTC date, and '<=' keeps yesterday and every
    // earlier day. Example: at 10:00 UTC on 1970-01-03, a row with semDate 86400 ('1970-01-02')
    // qualifies and one with 172800 ('1970-01-03') does not. The dates are compared as
    // 'YYYY-MM-DD' strings, which sort in the same order as the days.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and strftime('%Y-%m-%d', datetime(semDate, 'unixepoch')) <= strftime('%Y-%m-%d', datetime('now','-1 day')) ORDER BY semDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // At most one row, which still passes through the relation fetches.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // Maps the newest qualifying row. The result is null when every row is from today or
        // later, or every earlier row is flagged 3.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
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

  // Flow of today's newest row that is not flagged 3, with relations, whether or not its ending
  // odometer is set. It emits null when today has no such row.
  @Override
  public Flow<SEMEntityVehicleOrganisationRef> observeTodayRecordForPrompt() {
    // Differs from observeTodayRecord in two ways: it has no endingOdo condition, and it orders by
    // semDate DESC, so with several rows today the latest is chosen deterministically. Example:
    // rows at semDate t and t + 60 on the same UTC day emit the row at t + 60.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and strftime('%Y-%m-%d', datetime(semDate, 'unixepoch')) = strftime('%Y-%m-%d', datetime('now')) ORDER BY semDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on changes to the mileage table or to any of the three related tables.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"USERS","VEHICLE","ORGANISATION","STARTING_ENDING_MILEAGE"}, new Callable<SEMEntityVehicleOrganisationRef>() {
      @Override
      @Nullable
      public SEMEntityVehicleOrganisationRef call() throws Exception {
        // A per-emission transaction, as in the other Flow reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
            final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
            final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey != null) {
                _collectionUsers.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.put(_tmpKey_2, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
            final SEMEntityVehicleOrganisationRef _result;
            // Only the newest row of the day is mapped.
            if (_cursor.moveToFirst()) {
              final SEMEntity _tmpSemEntity;
              final String _tmpSemId;
              _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final long _tmpSemDate;
              _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
              final BigDecimal _tmpStartingOdo;
              final double _tmp;
              _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
              _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
              final BigDecimal _tmpEndingOdo;
              final Double _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
              }
              _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final int _tmpOdoRequired;
              _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
              _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
              final UserEntity _tmpUserEntity;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_3 != null) {
                _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
              } else {
                _tmpUserEntity = null;
              }
              final VehicleEntity _tmpVehicleEntity;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
              final OrganisationEntity _tmpOrganisationEntity;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
              _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
            } else {
              // Null emission: no row is dated today.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement stays checked out of the pool until this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot form of observeTodayRecordForPrompt with the same query. It returns today's
  // latest row that is not flagged 3, or null.
  @Override
  public SEMEntityVehicleOrganisationRef getTodayRecordForPrompt() {
    // Same text as observeTodayRecordForPrompt, so both paths pick the same row for the same data.
    final String _sql = "Select * from STARTING_ENDING_MILEAGE where mAction != 3 and strftime('%Y-%m-%d', datetime(semDate, 'unixepoch')) = strftime('%Y-%m-%d', datetime('now')) ORDER BY semDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row cursor, still read in both the key pass and the build pass.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfSemId = CursorUtil.getColumnIndexOrThrow(_cursor, "semId");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
        final int _cursorIndexOfSemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "semDate");
        final int _cursorIndexOfStartingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "startingOdo");
        final int _cursorIndexOfEndingOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "endingOdo");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
        final int _cursorIndexOfOdoRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "odoRequired");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final ArrayMap<String, UserEntity> _collectionUsers = new ArrayMap<String, UserEntity>();
        final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
        final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey != null) {
            _collectionUsers.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
          _collectionVehicle.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfOrgId);
          _collectionOrganisation.put(_tmpKey_2, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_collectionUsers);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionOrganisation);
        final SEMEntityVehicleOrganisationRef _result;
        // Maps the first row, or gives null when no row exists for the current UTC day.
        if (_cursor.moveToFirst()) {
          final SEMEntity _tmpSemEntity;
          final String _tmpSemId;
          _tmpSemId = _cursor.getString(_cursorIndexOfSemId);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpSemDate;
          _tmpSemDate = _cursor.getLong(_cursorIndexOfSemDate);
          final BigDecimal _tmpStartingOdo;
          final double _tmp;
          _tmp = _cursor.getDouble(_cursorIndexOfStartingOdo);
          _tmpStartingOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final BigDecimal _tmpEndingOdo;
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfEndingOdo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfEndingOdo);
          }
          _tmpEndingOdo = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final int _tmpOdoRequired;
          _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _tmpSemEntity = new SEMEntity(_tmpSemId,_tmpOrgId,_tmpUserId,_tmpVehId,_tmpSemDate,_tmpStartingOdo,_tmpEndingOdo,_tmpComments,_tmpMAction,_tmpOdoRequired,_tmpSyncStatus);
          final UserEntity _tmpUserEntity;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserEntity = _collectionUsers.get(_tmpKey_3);
          } else {
            _tmpUserEntity = null;
          }
          final VehicleEntity _tmpVehicleEntity;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
          _tmpVehicleEntity = _collectionVehicle.get(_tmpKey_4);
          final OrganisationEntity _tmpOrganisationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfOrgId);
          _tmpOrganisationEntity = _collectionOrganisation.get(_tmpKey_5);
          _result = new SEMEntityVehicleOrganisationRef(_tmpSemEntity,_tmpUserEntity,_tmpVehicleEntity,_tmpOrganisationEntity);
        } else {
          _result = null;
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

  // Fills _map in place: for each userId key, the value becomes the matching UserEntity from
  // USERS. A key with no matching row keeps the value it had, which in every caller here is the
  // null placeholder from the key pass.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      @NonNull final ArrayMap<String, UserEntity> _map) {
    // A view of the map's keys, iterated once below to bind the IN list.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys, for example because every row had a NULL userId or no row matched: the query is
    // skipped entirely, since it could not match anything.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch recursively in smaller batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap hands the lambda smaller sub-maps, each within the bind limit, and
      // copies their filled values back into _map. Each sub-map then takes the normal path through
      // this method.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so their positions are fixed, which lets the code below use
    // constant indexes 0 to 25 instead of name lookups.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per distinct userId, so two keys give '?,?'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the key count; the added 0 means there are no other parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order starting at 1. The order does not affect an IN
    // match.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // false: one forward pass is enough here. The query runs inside the transaction the calling
    // read opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses the non-throwing lookup: if the result lacks a userId column, the method returns with
      // every value left as it was instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the SELECT list above; reordering that list without updating them
      // would read the wrong columns.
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
        // Only keys already in the map are filled, so the map never gains entries the caller did
        // not ask for.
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
          // The converter is obtained only on first use. A NULL licenseInfo keeps the field null
          // and never touches it.
          _tmpLicenseInfo = _tmp == null ? null : __userConverters().toLicenseInfo(_tmp);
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
          // The same lazily obtained converter handles the additional-documents list; NULL stays
          // null.
          _tmpAdditionalDocumentUsers = _tmp_1 == null ? null : __userConverters().toAdditionalDocument(_tmp_1);
          final Long _tmpJoiningData;
          if (_cursor.isNull(_cursorIndexOfJoiningDate)) {
            _tmpJoiningData = null;
          } else {
            _tmpJoiningData = _cursor.getLong(_cursorIndexOfJoiningDate);
          }
          final BigDecimal _tmpHourlyRate;
          final Double _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHourlyRate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getDouble(_cursorIndexOfHourlyRate);
          }
          // hourlyRate may be NULL, which stays null instead of going through the BigDecimal
          // converter.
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
          // Stored as an integer flag: any non-zero value reads as true, so 1 gives true and 0
          // gives false.
          _tmpCurrentUser = _tmp_3 != 0;
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_4);
          final List _tmpGroupIds;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfGroupIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfGroupIds);
          }
          // groupIds text goes through the lazily obtained user converter; NULL gives a null list.
          _tmpGroupIds = _tmp_5 == null ? null : __userConverters().toList(_tmp_5);
          final int _tmpWorkorderEnabled;
          _tmpWorkorderEnabled = _cursor.getInt(_cursorIndexOfWorkorderEnabled);
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpUserActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpUserImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocumentUsers,_tmpJoiningData,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // Replaces this key's null placeholder with the loaded user, which the caller later
          // reads with get.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed on every path, including the early return when userId is missing from the result.
      _cursor.close();
    }
  }

  // Fills _map in place with the VEHICLE row for each vehId key and leaves null where no row
  // matches. It follows the users fetch step for step, with 37 fixed columns.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      @NonNull final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returns at once when no vehId was collected. That happens only when the main query returned
    // no rows, since vehId is added for every row.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch recursively in smaller batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits an oversized map into sub-maps within the bind limit; this
      // method fetches each one and the results are merged back.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions 0 to 36 used below.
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
      _argIndex ++;
    }
    // Runs inside the transaction of the calling read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If vehId is absent from the result, the map is left untouched and every vehicle stays
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Constant indexes tied to the SELECT order above.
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
        if (_map.containsKey(_tmpKey)) {
          final VehicleEntity _item_1;
          final String _tmpVehId;
          _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpOrgId;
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
          // additionalDocuments is converted only when present, through the lazily obtained
          // VehicleConverters.
          _tmpAdditionalDocuments = _tmp == null ? null : __vehicleConverters().toAdditionalDocument(_tmp);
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
          final Double _tmp_1;
          if (_cursor.isNull(_cursorIndexOfFrontTyrePsi)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getDouble(_cursorIndexOfFrontTyrePsi);
          }
          // Optional tyre pressure: NULL stays null, otherwise the double is converted to
          // BigDecimal.
          _tmpFrontTyrePsi = _tmp_1 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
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
          // primaryMeter is read without a null check, unlike most text columns of this table.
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
          _tmpRearTyrePsi = _tmp_2 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
          final BigDecimal _tmpStartingOdo;
          final Double _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartingOdo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getDouble(_cursorIndexOfStartingOdo);
          }
          // The vehicle's own startingOdo is nullable here, unlike the mileage table's
          // startingOdo, which is read as a primitive double.
          _tmpStartingOdo = _tmp_3 == null ? null : __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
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
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            // year is kept as an Integer so that a NULL year stays null instead of becoming 0.
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          // purchasePrice has no null check and is always converted.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType1;
          _tmpProviderType1 = _cursor.getInt(_cursorIndexOfProviderType);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // A non-zero integer reads as true.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType1,_tmpCurrentActiveVeh,_tmpSyncStatus);
          // Replaces this vehId's null placeholder with the loaded vehicle.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the LongSparseArray in place with the ORGANISATION row for each orgId key and leaves
  // null for ids with no row.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      @NonNull final LongSparseArray<OrganisationEntity> _map) {
    // Empty only when the main query returned no rows, since orgId is added for every row.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch recursively in smaller batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchLongSparseArray splits an oversized key set into chunks within the bind
      // limit; this method fetches each chunk and the results are merged back.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 23 columns are listed explicitly, fixing the positions 0 to 22 used below.
    _stringBuilder.append("SELECT `orgId`,`orgImg`,`orgName`,`proStatus`,`address1`,`address2`,`distance`,`volume`,`consumption`,`currency`,`fleetSize`,`appExpires`,`phoneNumber`,`comments`,`country`,`dailyTimesheetReminderTime`,`dailyTimesheetRequired`,`endingMileageReminderTime`,`hourlyConsumption`,`hourlyMachinesPresent`,`startingEndingMileageRequired`,`startingMileageReminderTime`,`mAction` FROM `ORGANISATION` WHERE `orgId` IN (");
    // The key count is read from the sparse array directly, since it offers no key-set view.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys by position from 0 to size - 1 and binds each as a long from index 1
    // upward. For example, keys {5, 9} bind 5 at 1 and 9 at 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing orgId column leaves every organisation null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        // Fills only keys that were asked for.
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
          // orgName, distance, volume, consumption, currency and country are read without null
          // checks.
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
            // appExpires is kept as a nullable Long, so a NULL stays null instead of becoming 0.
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
          // Replaces this orgId's placeholder with the loaded organisation.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Asks the database once for its UserConverters instance and caches it. It is synchronized so
  // that reads on different threads cannot race on the first assignment.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Same lazy, synchronized lookup for VehicleConverters, cached after the first call.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Lists the converter classes this DAO obtains from the database through getTypeConverter
  // instead of creating them itself, so the database must be able to supply both.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }
}
