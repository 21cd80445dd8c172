/*
 * Stores and reads issue rows in the ISSUES table through Room. Each row becomes an IssueEntity
 * or, for most reads, an IssueEntityVehicleOrganisationRef that also carries the reporting user,
 * an inspection form, the vehicle and the organisation. Writes go through two entity adapters and
 * one shared UPDATE built in the constructor, or through statements built per call for id lists,
 * and each write runs in its own transaction on __db. The relation reads walk the cursor twice:
 * first they collect distinct keys into maps, then four private fetch methods fill those maps with
 * one IN query per table, and a second pass builds the results. Every read except the LiveData
 * getAll and getRecord skips rows whose mAction is 3, which is the value deleteRecordsForVehicle
 * writes.
 */
package ixdavel.andriod.lanteza.core.data.issue;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity;
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef;

/**
 * Each instance is tied to the RoomDatabase passed to its constructor. Its fields hold no per-call
 * state apart from the two lazily cached converters, and every query acquires and releases its own
 * statement inside the method that uses it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDAO_Impl implements IssueDAO {
  // Every statement, query and transaction in this class runs on this database. The relation
  // fetchers query it too, inside the transaction the calling read opened, if it opened one.
  private final RoomDatabase __db;

  // Writes a whole IssueEntity as one row. Because the SQL is INSERT OR REPLACE, an existing row
  // that clashes on a unique or primary key is removed and the new row stored, so insert also
  // works as an overwrite.
  private final EntityInsertionAdapter<IssueEntity> __insertionAdapterOfIssueEntity;

  // Rewrites every column of the row whose issueId equals the entity's. An UPDATE never adds a
  // row, so updating an issue that was never stored changes nothing in the table.
  private final EntityDeletionOrUpdateAdapter<IssueEntity> __updateAdapterOfIssueEntity;

  // One compiled UPDATE kept for reuse by deleteRecordsForVehicle. Each use must pair acquire with
  // release so that the next caller can take the statement again instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsForVehicle;

  // Converts BigDecimal values to doubles for REAL columns and back again. It is used for the
  // issue odometer and, in the relation fetchers, for the user hourly rate and the vehicle
  // amounts.
  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Maps SyncStatus to and from the text stored in the syncStatus columns of ISSUES, USERS,
  // INSPECTION_FORMS and VEHICLE. The ORGANISATION fetch reads no such column.
  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  // Null until __userConverters() first asks __db for the registered instance. Every use in this
  // class goes through that getter and never reads the field directly, so the lazy fetch always
  // happens before use.
  private UserConverters __userConverters;

  // Same lazy pattern as __userConverters. It is needed only when a vehicle's additionalDocuments
  // text has to be parsed in the VEHICLE fetch.
  private VehicleConverters __vehicleConverters;

  // Builds the three reusable write statements, each bound to __db. The two converters held by
  // __db are not fetched here but on first use through their synchronized getters.
  public IssueDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssueEntity = new EntityInsertionAdapter<IssueEntity>(__db) {
      @Override
      protected String createQuery() {
        // The order of the column list fixes the placeholder numbers: issueId is ?1 and syncStatus
        // is ?20. The bind method below must keep this order exactly if a column is added or
        // moved.
        return "INSERT OR REPLACE INTO `ISSUES` (`issueId`,`issue`,`issueDesc`,`issueImgName`,`odo`,`orgId`,`reportedBy`,`reportedDate`,`closeDate`,`priority`,`status`,`source`,`comments`,`vehId`,`inspectionId`,`serviceId`,`workOrderId`,`faultCode`,`mAction`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final IssueEntity entity) {
        // issueId, issueImgName, odo, reportedBy, vehId and syncStatus are bound with no null
        // branch, so the entity must supply them. Nullable fields such as issue, source or
        // closeDate are written as SQL NULL instead.
        statement.bindString(1, entity.getIssueId());
        if (entity.getIssue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIssue());
        }
        if (entity.getIssueDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIssueDesc());
        }
        // The image-name list is stored as one text value produced by UserConverters.fromList. The
        // same converter's toList must read it back on every load, and a null result there aborts
        // the read.
        statement.bindString(4, __userConverters().fromList(entity.getIssueImgName()));
        // odo is stored as a REAL, so the BigDecimal passes through a double and keeps only the
        // precision a double can hold.
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindLong(6, entity.getOrgId());
        statement.bindString(7, entity.getReportedBy());
        // reportedDate is a primitive and is always written. closeDate is a nullable Long, so an
        // issue without a close time is stored as NULL and not as 0.
        statement.bindLong(8, entity.getReportedDate());
        if (entity.getCloseDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCloseDate());
        }
        // priority, status and mAction are plain ints stored as INTEGER. The reads below compare
        // status with 1 and 2 and mAction with 3, and the list reads can sort by priority.
        statement.bindLong(10, entity.getPriority());
        statement.bindLong(11, entity.getStatus());
        if (entity.getSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSource());
        }
        if (entity.getComments() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getComments());
        }
        statement.bindString(14, entity.getVehId());
        if (entity.getInspectionId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInspectionId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getServiceId());
        }
        if (entity.getWorkOrderId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWorkOrderId());
        }
        if (entity.getFaultCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFaultCode());
        }
        statement.bindLong(19, entity.getMAction());
        // The enum goes through the string converter and the result is bound with bindString. The
        // stored text must be something fromSyncStatusString can turn back into a SyncStatus when
        // the row is read.
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus());
        statement.bindString(20, _tmp);
      }
    };
    this.__updateAdapterOfIssueEntity = new EntityDeletionOrUpdateAdapter<IssueEntity>(__db) {
      @Override
      protected String createQuery() {
        // SET covers all twenty columns, including issueId itself, and the WHERE clause takes
        // issueId again as ?21. OR REPLACE only takes effect when the new values clash with
        // another row's unique key.
        return "UPDATE OR REPLACE `ISSUES` SET `issueId` = ?,`issue` = ?,`issueDesc` = ?,`issueImgName` = ?,`odo` = ?,`orgId` = ?,`reportedBy` = ?,`reportedDate` = ?,`closeDate` = ?,`priority` = ?,`status` = ?,`source` = ?,`comments` = ?,`vehId` = ?,`inspectionId` = ?,`serviceId` = ?,`workOrderId` = ?,`faultCode` = ?,`mAction` = ?,`syncStatus` = ? WHERE `issueId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final IssueEntity entity) {
        // Positions 1 to 20 mirror the insert adapter exactly. A column change has to be made in
        // both bind methods and in both SQL strings, or values will land in the wrong columns.
        statement.bindString(1, entity.getIssueId());
        if (entity.getIssue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIssue());
        }
        if (entity.getIssueDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIssueDesc());
        }
        statement.bindString(4, __userConverters().fromList(entity.getIssueImgName()));
        statement.bindDouble(5, __bigDecimalRoomTypeConverter.toDouble(entity.getOdo()));
        statement.bindLong(6, entity.getOrgId());
        statement.bindString(7, entity.getReportedBy());
        statement.bindLong(8, entity.getReportedDate());
        if (entity.getCloseDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCloseDate());
        }
        statement.bindLong(10, entity.getPriority());
        statement.bindLong(11, entity.getStatus());
        if (entity.getSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSource());
        }
        if (entity.getComments() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getComments());
        }
        statement.bindString(14, entity.getVehId());
        if (entity.getInspectionId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInspectionId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getServiceId());
        }
        if (entity.getWorkOrderId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWorkOrderId());
        }
        if (entity.getFaultCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFaultCode());
        }
        statement.bindLong(19, entity.getMAction());
        final String _tmp = __stringToSyncStatusConverter.toSyncStatusString(entity.getSyncStatus());
        statement.bindString(20, _tmp);
        // Parameter 21 is the WHERE key. It is the same issueId bound at ?1, so the row is found
        // by its current id and keeps that id.
        statement.bindString(21, entity.getIssueId());
      }
    };
    this.__preparedStmtOfDeleteRecordsForVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the vehicle's rows with mAction 3 and does not delete them. Most reads below
        // filter on mAction != 3, so these rows disappear from them but stay in the table and in
        // the LiveData getAll.
        final String _query = "Update ISSUES set mAction = 3 where vehId = ?";
        return _query;
      }
    };
  }

  // Blocking single-row write. The explicit transaction means the adapter's insert is kept only if
  // setTransactionSuccessful is reached before endTransaction.
  @Override
  public void insert(final IssueEntity issue) {
    // Room's guard that this blocking call is not running inside a suspending transaction. It runs
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIssueEntity.insert(issue);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and the finally block ends the transaction without it, so the insert is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A Kotlin suspend function seen from Java. Its body lives in the interface's DefaultImpls,
  // which receives this DAO so it can call back into the methods here. The continuation carries
  // the coroutine's result, which is why the return type is Object.
  @Override
  public Object insertAll(final List<IssueEntity> issues,
      final Continuation<? super Unit> arg1) {
    return IssueDAO.DefaultImpls.insertAll(IssueDAO_Impl.this, issues, arg1);
  }

  // Same blocking, single-transaction pattern as insert. handle runs the UPDATE keyed on issueId,
  // and if no row has that id the table is left as it was.
  @Override
  public void update(final IssueEntity issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIssueEntity.handle(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the vehicle id into the shared statement and runs it in a transaction. The outer finally
  // releases the statement even when the update or the commit throws.
  @Override
  public void deleteRecordsForVehicle(final String vehId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if it is in use. It must go
    // back through release, which the outer finally guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsForVehicle.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, vehId);
    try {
      __db.beginTransaction();
      try {
        // The returned count of changed rows is discarded. A vehicle with no issue rows simply
        // changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecordsForVehicle.release(_stmt);
    }
  }

  // Suspending read of the issues linked to one work order, each wrapped with its reporter,
  // inspection form, vehicle and organisation. Rows with mAction 3 are left out, and with no ORDER
  // BY the order of the result is not set by the query.
  @Override
  public Object getIssuesForWorkOrder(final String workOrderId,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg1) {
    final String _sql = "Select * from ISSUES where workOrderId = ? and mAction != 3 ";
    // The statement comes from Room's pool, sized for one argument. The Callable releases it in
    // its finally block after the cursor closes, because the query only runs when the coroutine
    // executes the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workOrderId);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true routes the Callable to the database's transaction dispatcher. call() then opens the
    // transaction itself, so the main query and the relation queries are read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          // true allows DBUtil to return an in-memory copy of the cursor. The rows are walked
          // twice below, once to collect keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name once, before any row is read. A missing column
            // throws at once, before any entity is built.
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // One map per related table, keyed by the value each issue row points with: reportedBy
            // for USERS, source for INSPECTION_FORMS, vehId for VEHICLE and orgId for
            // ORGANISATION.
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            // The first pass only gathers keys. Each map gets the key with a null value, and
            // duplicates collapse, so ten issues reported by one user lead to a single USERS
            // lookup for that user.
            while (_cursor.moveToNext()) {
              // reportedBy is read with no NULL check, so every issue row contributes a user key.
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              // source is the key into INSPECTION_FORMS. A NULL source adds no key, and that issue
              // will end up with no inspection form.
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              // vehId and orgId likewise always add a key, so every returned issue gets a vehicle
              // lookup and an organisation lookup.
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            // Without it the second loop would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // Each fetch replaces the null placeholders in its map with loaded entities. A key
            // with no matching row in the related table keeps its null value.
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            // The capacity is the row count, because exactly one result is added for each issue
            // row.
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IssueEntity _item;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              // issueImgName must turn into a non-null list. If toList returns null, the whole
              // read fails with IllegalStateException and no partial list is returned.
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              // The stored double is turned back into a BigDecimal, so an odometer written from a
              // BigDecimal comes back with double precision only.
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              // closeDate keeps SQL NULL as a null Long, so callers can tell a NULL column apart
              // from the 0 that associateIssueWithWorkOrder writes.
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                // In this query workOrderId always equals the bound argument, because rows with
                // another value or NULL fail the WHERE clause.
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              // mAction is read back as stored. Rows with 3 never reach this point, because the
              // query filters them out.
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              // The syncStatus text goes back through the same converter that produced it on
              // write.
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              // The constructor arguments follow the same order as the columns in the INSERT
              // statement, from issueId to syncStatus.
              _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              // The relation lookups read the key columns from the current row again instead of
              // reusing the values above. The value is the same, and the lookups use the same null
              // rules as the first pass.
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              // A null source gives no form, which matches the first pass, where a null key was
              // never added.
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              // LongSparseArray.get returns null for an orgId whose organisation row was not
              // found, so that field of the wrapper is null.
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              // One wrapper per issue row. Any of the four related objects may be null when its
              // key found no row.
              final IssueEntityVehicleOrganisationRef _item_1 = new IssueEntityVehicleOrganisationRef(_item,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_1);
            }
            // Success is marked only after every row is built. The transaction only reads, so
            // committing or rolling back changes no data, but the marker is still needed to end it
            // normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled statement are released even when building an entity
            // throws, for example on a null image list.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Suspending read of one vehicle's issues that are either unassigned with status at most 1 or
  // already on the given work order. Results are filtered by a case-insensitive substring of issue
  // and sorted with the newest reportedDate first.
  @Override
  public Object getIssuesForVehIdWithWorkOrder(final String workOrderId, final String vehId,
      final String issueFilter,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg3) {
    // Example: vehId V1, workOrderId W9, filter "brake". A V1 row with NULL workOrderId, status 1
    // and issue "Front Brake" matches. A V1 row on work order W3 does not, and a V1 row with
    // status 2 and NULL workOrderId does not. A NULL issue never passes the LIKE test.
    final String _sql = "Select * from ISSUES where vehId = ? and ((workOrderId is null and status <= 1) or workOrderId = ?) and mAction != 3 and lower(issue) LIKE '%'||lower(?)||'%'  ORDER BY reportedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered by their position in the SQL, so vehId is bound as ?1 even though
    // workOrderId is the method's first parameter.
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, workOrderId);
    _argIndex = 3;
    // The filter is not escaped, so % and _ inside issueFilter act as LIKE wildcards. SQLite's
    // built-in lower() folds only ASCII letters, so case-insensitivity covers only those.
    _statement.bindString(_argIndex, issueFilter);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same two-pass relation load as getIssuesForWorkOrder, again on the transaction dispatcher
    // with a transaction opened in call().
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              // Issues whose source points at no INSPECTION_FORMS row still add a key here. They
              // end up with a null form only after the fetch fails to fill it.
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            // The rewind re-reads the sorted result from the top, so the second pass keeps the
            // newest-first order from the ORDER BY.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            // _result is filled in cursor order, so the reportedDate DESC ordering reaches the
            // caller unchanged.
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IssueEntity _item;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              // Whenever workOrderId is NULL in a returned row, status is at most 1, because of
              // the first branch of the WHERE clause.
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              // vehId always equals the bound vehId here, so every result shares one vehicle key
              // and _mapVehicles holds a single entry.
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              // workOrderId comes back either NULL or equal to the bound workOrderId, as the two
              // branches of the WHERE clause allow nothing else.
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              final IssueEntityVehicleOrganisationRef _item_1 = new IssueEntityVehicleOrganisationRef(_item,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_1);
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
    }, arg3);
  }

  // Blocking lookup of an issue on one vehicle by exact name, ignoring letter case, excluding
  // status 2 (the value closeIssuesForWorkOrder writes) and mAction 3. It returns the first match
  // as a bare IssueEntity with no relations, or null.
  @Override
  public IssueEntity checkIfIssueExists(final String vehId, final String issueName) {
    // Example: issueName "OIL LEAK" matches a stored "Oil leak" on the same vehId unless that row
    // has status 2 or mAction 3. "Oil leak front" does not match, because this test is equality
    // and not LIKE.
    final String _sql = "Select * from ISSUES where vehId = ? and status != 2 and mAction != 3 and lower(issue) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    _argIndex = 2;
    _statement.bindString(_argIndex, issueName);
    // The assertion comes after binding but before the query. The read runs without a transaction
    // and without a cursor copy, because the rows are read only once.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
      final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
      final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
      final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
      final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
      final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final IssueEntity _result;
      // Only the first row is used. If several issues share the name, the query does not decide
      // which one comes first.
      if (_cursor.moveToFirst()) {
        final String _tmpIssueId;
        _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
        final String _tmpIssue;
        if (_cursor.isNull(_cursorIndexOfIssue)) {
          _tmpIssue = null;
        } else {
          _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
        }
        final String _tmpIssueDesc;
        if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
          _tmpIssueDesc = null;
        } else {
          _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
        }
        final List<String> _tmpIssueImgName;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
        // A null from toList raises IllegalStateException here as in the relation reads, so a row
        // whose image column cannot be parsed makes even this existence check fail.
        final List<String> _tmp_1 = __userConverters().toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpIssueImgName = _tmp_1;
        }
        final BigDecimal _tmpOdo;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpReportedBy;
        _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
        final long _tmpReportedDate;
        _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
        final Long _tmpCloseDate;
        if (_cursor.isNull(_cursorIndexOfCloseDate)) {
          _tmpCloseDate = null;
        } else {
          _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpStatus;
        // status is never 2 in a row returned here, because the WHERE clause excludes it.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpInspectionId;
        if (_cursor.isNull(_cursorIndexOfInspectionId)) {
          _tmpInspectionId = null;
        } else {
          _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpWorkOrderId;
        if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
          _tmpWorkOrderId = null;
        } else {
          _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
        }
        final String _tmpFaultCode;
        if (_cursor.isNull(_cursorIndexOfFaultCode)) {
          _tmpFaultCode = null;
        } else {
          _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        // The caller gets the full matching entity, so a non-null result both answers the
        // existence question and carries the matched row.
        _result = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Assigns a list of issues to a work order in one UPDATE. It sets workOrderId, status 1,
  // closeDate 0 and mAction 2 on every listed issueId.
  @Override
  public void associateIssueWithWorkOrder(final String workOrderId,
      final List<String> issueIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built on every call because its length depends on issueIds. The statement is
    // therefore compiled fresh each time and not cached like the shared vehicle update.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update ISSUES set workOrderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", status = 1, closeDate = 0, mAction = 2 where issueId in (");
    final int _inputSize = issueIds.size();
    // Example: three ids give "where issueId in (?,?,?)", with workOrderId at ?1 and the ids at ?2
    // to ?4. An empty list gives "in ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, workOrderId);
    // The ids start at index 2 because ?1 in the SQL is the work order id.
    _argIndex = 2;
    for (String _item : issueIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Binding happens before the transaction opens, and only the execute and the commit are inside
    // it. The single UPDATE either applies to all listed ids or, on failure, to none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reverses an assignment for the listed issues. It writes a fixed workOrderId literal, status 0,
  // closeDate 0 and mAction 2, and the only parameters are the ids.
  @Override
  public void disassociateIssueWithWorkOrder(final List<String> issueIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update ISSUES set workOrderId = '', status = 0, closeDate = 0, mAction = 2 where issueId in (");
    final int _inputSize = issueIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // With no leading parameter the ids start at ?1. For example, two ids bind to ?1 and ?2 in "in
    // (?,?)".
    int _argIndex = 1;
    for (String _item : issueIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Closes the listed issues in one UPDATE with status 2, mAction 2 and the given closeDate.
  // checkIfIssueExists and issueExistsForFaultCode exclude status 2, so closed issues no longer
  // match those lookups.
  @Override
  public void closeIssuesForWorkOrder(final List<String> issueIds, final long closeDate) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update ISSUES set status = 2,mAction = 2,closeDate = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where issueId in (");
    final int _inputSize = issueIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // closeDate is bound as a long at ?1, ahead of the ids, because its placeholder comes before
    // the IN list in the SQL. Example: ids [A, B] and closeDate 1000 give ?1 = 1000, ?2 = A, ?3 =
    // B.
    _stmt.bindLong(_argIndex, closeDate);
    _argIndex = 2;
    for (String _item : issueIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observable list of every ISSUES row, including rows with mAction 3, in no order set by the
  // query. The LiveData queries again whenever the invalidation tracker reports a change to
  // ISSUES.
  @Override
  public LiveData<List<IssueEntity>> getAll() {
    final String _sql = "Select * from ISSUES";
    // The statement is acquired once for the life of the LiveData and reused on every new query,
    // which is why it is released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables the invalidation tracker watches. false means each new
    // query runs without a transaction, because it touches only ISSUES.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ISSUES"}, false, new Callable<List<IssueEntity>>() {
      @Override
      public List<IssueEntity> call() throws Exception {
        // Only the cursor is closed per run. The statement has to stay open for the next
        // invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
          final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
          final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
          final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
          final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // A new list is built on every run, so each emission is a separate list object.
          final List<IssueEntity> _result = new ArrayList<IssueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IssueEntity _item;
            final String _tmpIssueId;
            _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            final String _tmpIssue;
            if (_cursor.isNull(_cursorIndexOfIssue)) {
              _tmpIssue = null;
            } else {
              _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
            }
            final String _tmpIssueDesc;
            if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
              _tmpIssueDesc = null;
            } else {
              _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
            }
            final List<String> _tmpIssueImgName;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
            final List<String> _tmp_1 = __userConverters().toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpIssueImgName = _tmp_1;
            }
            final BigDecimal _tmpOdo;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpReportedBy;
            _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
            final long _tmpReportedDate;
            _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
            final Long _tmpCloseDate;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmpCloseDate = null;
            } else {
              _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpInspectionId;
            if (_cursor.isNull(_cursorIndexOfInspectionId)) {
              _tmpInspectionId = null;
            } else {
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpWorkOrderId;
            if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
              _tmpWorkOrderId = null;
            } else {
              _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
            }
            final String _tmpFaultCode;
            if (_cursor.isNull(_cursorIndexOfFaultCode)) {
              _tmpFaultCode = null;
            } else {
              _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
            }
            final int _tmpMAction;
            // mAction can be 3 in this list, unlike in most other reads in this class.
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this Callable, so the pooled statement stays
      // held until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking page read of issues without mAction 3, newest reportedDate first, with no related
  // entities loaded. For example, limit 20 and offset 40 return rows 41 to 60 of that order.
  @Override
  public List<IssueEntity> getAll(final int limit, final int offset) {
    final String _sql = "Select * from ISSUES where mAction != 3 ORDER BY reportedDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit and offset are bound as longs. SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // No transaction and no cursor copy are needed, because there is one pass over a single table.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
      final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
      final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
      final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
      final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
      final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
      final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
      final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Rows map straight to IssueEntity with no relation maps, in one pass, in ORDER BY order.
      final List<IssueEntity> _result = new ArrayList<IssueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IssueEntity _item;
        final String _tmpIssueId;
        _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
        final String _tmpIssue;
        if (_cursor.isNull(_cursorIndexOfIssue)) {
          _tmpIssue = null;
        } else {
          _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
        }
        final String _tmpIssueDesc;
        if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
          _tmpIssueDesc = null;
        } else {
          _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
        }
        final List<String> _tmpIssueImgName;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
        final List<String> _tmp_1 = __userConverters().toList(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
        } else {
          _tmpIssueImgName = _tmp_1;
        }
        final BigDecimal _tmpOdo;
        final double _tmp_2;
        _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
        _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        final String _tmpReportedBy;
        _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
        final long _tmpReportedDate;
        _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
        final Long _tmpCloseDate;
        if (_cursor.isNull(_cursorIndexOfCloseDate)) {
          _tmpCloseDate = null;
        } else {
          _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final String _tmpVehId;
        _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
        final String _tmpInspectionId;
        if (_cursor.isNull(_cursorIndexOfInspectionId)) {
          _tmpInspectionId = null;
        } else {
          _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
        }
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        final String _tmpWorkOrderId;
        if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
          _tmpWorkOrderId = null;
        } else {
          _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
        }
        final String _tmpFaultCode;
        if (_cursor.isNull(_cursorIndexOfFaultCode)) {
          _tmpFaultCode = null;
        } else {
          _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
        }
        final int _tmpMAction;
        _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
        final SyncStatus _tmpSyncStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
        _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
        _result.add(_item);
      }
      // An offset past the last row gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending page read across all vehicles. It returns issues without mAction 3 whose issue
  // contains issueFilter and whose status is in the given list, in ascending order of reportedDate
  // or priority as chosen by sortKey, with relations loaded.
  @Override
  public Object getListItemsAsc(final int limit, final int offset, final List<Integer> status,
      final int sortKey, final String issueFilter,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg5) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The filter is wrapped as '%'||lower(?)||'%' inside the SQL, so the caller passes plain text
    // without its own wildcards.
    _stringBuilder.append("Select * from ISSUES where mAction != 3 and lower(issue) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%'  and status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The sort column is picked in SQL from the bound sortKey: 1 sorts by reportedDate and 2 by
    // priority. Any other value makes the CASE NULL for every row, which leaves the order
    // undefined.
    _stringBuilder.append(") ORDER BY (CASE ");
    _stringBuilder.append("?");
    // Rows with equal sort values have no fixed order between them, so successive pages can split
    // ties differently.
    _stringBuilder.append(" when 1 then reportedDate when 2 then priority END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is the filter plus one per status plus sortKey, limit and offset. Example: status
    // [0, 1] gives 6 parameters: filter ?1, statuses ?2 and ?3, sortKey ?4, limit ?5, offset ?6.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, issueFilter);
    _argIndex = 2;
    // Statuses start at ?2, straight after the filter, and the loop advances the index once per
    // value.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The index is recomputed from the list size and not taken from the loop. With an empty status
    // list, sortKey is then ?2 and the SQL holds "status in ()", which matches nothing.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, sortKey);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction dispatcher with a transaction opened in call(), so the page and its
    // related rows are read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            // The first pass sees only this page's rows, so the maps hold keys from at most limit
            // rows when limit is not negative.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            // The rewind keeps the page order. The second loop builds results in the same
            // ascending order SQLite returned them.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IssueEntity _item_1;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                // issue is never NULL in a returned row, because a NULL issue fails the LIKE
                // condition.
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              // status is always one of the values bound from the status list.
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              _item_1 = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              final IssueEntityVehicleOrganisationRef _item_2 = new IssueEntityVehicleOrganisationRef(_item_1,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_2);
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
    }, arg5);
  }

  // Same as the all-vehicles ascending page read, but limited to issues whose vehId is in vehIds.
  // The vehicle list comes before the status list both in the SQL and in the binding.
  @Override
  public Object getListItemsAsc(final int limit, final int offset, final List<Integer> status,
      final int sortKey, final List<String> vehIds,
      final String issueFilter,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg6) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from ISSUES where mAction != 3 and lower(issue) LIKE '%'||lower(");
    _stringBuilder.append("?");
    // An empty vehIds list gives "vehId in ()", so the page is empty whatever the other arguments
    // are.
    _stringBuilder.append(")||'%' and vehId in (");
    final int _inputSize = vehIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status in (");
    final int _inputSize_1 = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then reportedDate when 2 then priority END) ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: two vehIds and three statuses give 1 + 2 + 3 + 3 = 9 parameters.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind order: filter, vehicle ids, statuses, sort key, limit, offset
    int _argIndex = 1;
    _statement.bindString(_argIndex, issueFilter);
    _argIndex = 2;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Statuses begin after the filter and all vehIds. With two vehIds that is ?4, so three
    // statuses take ?4 to ?6, followed by sortKey ?7, limit ?8 and offset ?9.
    _argIndex = 1 + _inputSize + 1;
    for (int _item_1 : status) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, sortKey);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            // Because of the vehId condition, _mapVehicles only ever holds ids from vehIds that
            // matched issues on this page.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            // The local names shift to _item_2 and _item_3 because the binding loops above already
            // use _item and _item_1. The row mapping is the same as in the other overload.
            while (_cursor.moveToNext()) {
              final IssueEntity _item_2;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              // vehId is always one of the ids in vehIds.
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              _item_2 = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              final IssueEntityVehicleOrganisationRef _item_3 = new IssueEntityVehicleOrganisationRef(_item_2,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_3);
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
    }, arg6);
  }

  // Mirror of the all-vehicles getListItemsAsc using DESC. sortKey 1 puts the latest reportedDate
  // first and 2 the highest priority first, while filtering, binding and relation loading stay the
  // same.
  @Override
  public Object getListItemsDesc(final int limit, final int offset, final List<Integer> status,
      final int sortKey, final String issueFilter,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg5) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from ISSUES where mAction != 3 and lower(issue) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%'  and status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY (CASE ");
    _stringBuilder.append("?");
    // With any sortKey other than 1 or 2 the CASE is NULL for every row, so DESC has no effect and
    // the order stays undefined.
    _stringBuilder.append(" when 1 then reportedDate when 2 then priority END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: a single status gives 1 + 1 + 3 = 5 parameters, with sortKey at ?3, limit at ?4 and
    // offset at ?5.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, issueFilter);
    _argIndex = 2;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // These positions must stay in step with the string built above. Adding a placeholder before
    // ORDER BY shifts sortKey, limit and offset together.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, sortKey);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IssueEntity _item_1;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              // priority is one of the two values the DESC ordering can use. Equal priorities keep
              // no fixed order between pages.
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              _item_1 = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              final IssueEntityVehicleOrganisationRef _item_2 = new IssueEntityVehicleOrganisationRef(_item_1,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_2);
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
    }, arg5);
  }

  // Vehicle-limited descending page read. The parameter layout matches the vehicle-limited
  // ascending overload, and only the ORDER BY direction differs.
  @Override
  public Object getListItemsDesc(final int limit, final int offset, final List<Integer> status,
      final int sortKey, final List<String> vehIds,
      final String issueFilter,
      final Continuation<? super List<IssueEntityVehicleOrganisationRef>> arg6) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from ISSUES where mAction != 3 and lower(issue) LIKE '%'||lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(")||'%' and vehId in (");
    final int _inputSize = vehIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status in (");
    final int _inputSize_1 = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY (CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then reportedDate when 2 then priority END) DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OFFSET ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: vehIds [V1] and statuses [0, 1] give 1 + 1 + 2 + 3 = 7 parameters: filter ?1, V1
    // ?2, statuses ?3 and ?4, sortKey ?5, limit ?6, offset ?7.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind order: filter, vehicle ids, statuses, sort key, limit, offset
    int _argIndex = 1;
    _statement.bindString(_argIndex, issueFilter);
    _argIndex = 2;
    for (String _item : vehIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // 1 + _inputSize + 1 is the first slot after the filter and every vehId. It is computed, not
    // carried over from the loop, so an empty vehIds list still puts the statuses at ?2.
    _argIndex = 1 + _inputSize + 1;
    for (int _item_1 : status) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, sortKey);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 1 + _inputSize + _inputSize_1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<IssueEntityVehicleOrganisationRef>>() {
      @Override
      public List<IssueEntityVehicleOrganisationRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
            final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
            final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
            final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
            final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
            final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
            final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
            final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
            final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
            final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
              _mapUsers.put(_tmpKey, null);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_1 != null) {
                _mapInspectionforms.put(_tmpKey_1, null);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
              _mapVehicles.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
              _mapOrganisations.put(_tmpKey_3, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
            __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
            __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
            __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
            final List<IssueEntityVehicleOrganisationRef> _result = new ArrayList<IssueEntityVehicleOrganisationRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final IssueEntity _item_2;
              final String _tmpIssueId;
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
              final String _tmpIssue;
              if (_cursor.isNull(_cursorIndexOfIssue)) {
                _tmpIssue = null;
              } else {
                _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
              }
              final String _tmpIssueDesc;
              if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
                _tmpIssueDesc = null;
              } else {
                _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
              }
              final List<String> _tmpIssueImgName;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
              final List<String> _tmp_1 = __userConverters().toList(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
              } else {
                _tmpIssueImgName = _tmp_1;
              }
              final BigDecimal _tmpOdo;
              final double _tmp_2;
              _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
              _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpReportedBy;
              _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
              final long _tmpReportedDate;
              _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
              final Long _tmpCloseDate;
              if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                _tmpCloseDate = null;
              } else {
                _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpSource;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
              }
              final String _tmpComments;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmpComments = null;
              } else {
                _tmpComments = _cursor.getString(_cursorIndexOfComments);
              }
              final String _tmpVehId;
              // Every returned vehId is one of vehIds, so vehicle lookups cover at most that many
              // distinct ids.
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              final String _tmpInspectionId;
              if (_cursor.isNull(_cursorIndexOfInspectionId)) {
                _tmpInspectionId = null;
              } else {
                _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              }
              final String _tmpServiceId;
              if (_cursor.isNull(_cursorIndexOfServiceId)) {
                _tmpServiceId = null;
              } else {
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
              }
              final String _tmpWorkOrderId;
              if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
                _tmpWorkOrderId = null;
              } else {
                _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
              }
              final String _tmpFaultCode;
              if (_cursor.isNull(_cursorIndexOfFaultCode)) {
                _tmpFaultCode = null;
              } else {
                _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
              }
              final int _tmpMAction;
              _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
              final SyncStatus _tmpSyncStatus;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
              _item_2 = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
              final UserEntity _tmpReportedByRel;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
              _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
              final InspectionFormEntity _tmpInspectionForm;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
              }
              if (_tmpKey_5 != null) {
                _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
              } else {
                _tmpInspectionForm = null;
              }
              final VehicleEntity _tmpVeh;
              final String _tmpKey_6;
              _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
              _tmpVeh = _mapVehicles.get(_tmpKey_6);
              final OrganisationEntity _tmpOrganisation;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
              _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
              final IssueEntityVehicleOrganisationRef _item_3 = new IssueEntityVehicleOrganisationRef(_item_2,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
              _result.add(_item_3);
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
    }, arg6);
  }

  // Suspending lookup of the first issue with this faultCode whose status is not 2 and whose
  // mAction is not 3. It is returned with its relations, or null when none match.
  @Override
  public Object issueExistsForFaultCode(final String faultCode,
      final Continuation<? super IssueEntityVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from ISSUES where faultCode = ? and status != 2 and mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, faultCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false uses the regular query dispatcher, and call() opens no transaction, so the issue row
    // and its related rows are read by separate queries outside one transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IssueEntityVehicleOrganisationRef>() {
      @Override
      public IssueEntityVehicleOrganisationRef call() throws Exception {
        // true still allows a cursor copy, because the rows are walked twice even though at most
        // one becomes the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
          final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
          final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
          final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
          final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
          final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
          // Every matching row goes through the first pass, so relations are fetched for all
          // matches even though only the first row becomes the result.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
            _mapUsers.put(_tmpKey, null);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
            }
            if (_tmpKey_1 != null) {
              _mapInspectionforms.put(_tmpKey_1, null);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
            _mapVehicles.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
            _mapOrganisations.put(_tmpKey_3, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
          final IssueEntityVehicleOrganisationRef _result;
          // moveToFirst positions on row 0 after the rewind. With several open issues for one
          // fault code, the query does not decide which one is returned.
          if (_cursor.moveToFirst()) {
            final IssueEntity _item;
            final String _tmpIssueId;
            _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            final String _tmpIssue;
            if (_cursor.isNull(_cursorIndexOfIssue)) {
              _tmpIssue = null;
            } else {
              _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
            }
            final String _tmpIssueDesc;
            if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
              _tmpIssueDesc = null;
            } else {
              _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
            }
            final List<String> _tmpIssueImgName;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
            final List<String> _tmp_1 = __userConverters().toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpIssueImgName = _tmp_1;
            }
            final BigDecimal _tmpOdo;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpReportedBy;
            _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
            final long _tmpReportedDate;
            _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
            final Long _tmpCloseDate;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmpCloseDate = null;
            } else {
              _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpInspectionId;
            if (_cursor.isNull(_cursorIndexOfInspectionId)) {
              _tmpInspectionId = null;
            } else {
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpWorkOrderId;
            if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
              _tmpWorkOrderId = null;
            } else {
              _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
            }
            final String _tmpFaultCode;
            if (_cursor.isNull(_cursorIndexOfFaultCode)) {
              _tmpFaultCode = null;
            } else {
              // In any returned row faultCode equals the argument, because a NULL faultCode never
              // satisfies the equality in the WHERE clause.
              _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
            final UserEntity _tmpReportedByRel;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
            _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
            final InspectionFormEntity _tmpInspectionForm;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
            }
            if (_tmpKey_5 != null) {
              _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
            } else {
              _tmpInspectionForm = null;
            }
            final VehicleEntity _tmpVeh;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVeh = _mapVehicles.get(_tmpKey_6);
            final OrganisationEntity _tmpOrganisation;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
            // The result wraps only the first row, and relations loaded for other matches are
            // dropped along with the maps.
            _result = new IssueEntityVehicleOrganisationRef(_item,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
          } else {
            // Null here means no row passed the filter for this fault code.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Suspending fetch of one issue by issueId with its relations. No status or mAction filter
  // applies, so an issue with mAction 3 or status 2 is still returned.
  @Override
  public Object getRecord(final String issueId,
      final Continuation<? super IssueEntityVehicleOrganisationRef> arg1) {
    final String _sql = "Select * from ISSUES where issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, issueId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction, like issueExistsForFaultCode. Only the first row of the result
    // is used.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IssueEntityVehicleOrganisationRef>() {
      @Override
      public IssueEntityVehicleOrganisationRef call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
          final int _cursorIndexOfIssueDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDesc");
          final int _cursorIndexOfIssueImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueImgName");
          final int _cursorIndexOfOdo = CursorUtil.getColumnIndexOrThrow(_cursor, "odo");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfReportedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedBy");
          final int _cursorIndexOfReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedDate");
          final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfVehId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfWorkOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrderId");
          final int _cursorIndexOfFaultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "faultCode");
          final int _cursorIndexOfMAction = CursorUtil.getColumnIndexOrThrow(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final ArrayMap<String, UserEntity> _mapUsers = new ArrayMap<String, UserEntity>();
          final ArrayMap<String, InspectionFormEntity> _mapInspectionforms = new ArrayMap<String, InspectionFormEntity>();
          final ArrayMap<String, VehicleEntity> _mapVehicles = new ArrayMap<String, VehicleEntity>();
          final LongSparseArray<OrganisationEntity> _mapOrganisations = new LongSparseArray<OrganisationEntity>();
          // Even a single-row result goes through the key maps, so one issue costs up to four
          // extra queries, one per related table.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfReportedBy);
            _mapUsers.put(_tmpKey, null);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSource);
            }
            if (_tmpKey_1 != null) {
              _mapInspectionforms.put(_tmpKey_1, null);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
            _mapVehicles.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
            _mapOrganisations.put(_tmpKey_3, null);
          }
          // The rewind is needed even for a single row, because the first pass left the cursor
          // past the end.
          _cursor.moveToPosition(-1);
          __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(_mapUsers);
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(_mapInspectionforms);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_mapVehicles);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_mapOrganisations);
          final IssueEntityVehicleOrganisationRef _result;
          if (_cursor.moveToFirst()) {
            final IssueEntity _item;
            final String _tmpIssueId;
            _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            final String _tmpIssue;
            if (_cursor.isNull(_cursorIndexOfIssue)) {
              _tmpIssue = null;
            } else {
              _tmpIssue = _cursor.getString(_cursorIndexOfIssue);
            }
            final String _tmpIssueDesc;
            if (_cursor.isNull(_cursorIndexOfIssueDesc)) {
              _tmpIssueDesc = null;
            } else {
              _tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
            }
            final List<String> _tmpIssueImgName;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIssueImgName);
            final List<String> _tmp_1 = __userConverters().toList(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpIssueImgName = _tmp_1;
            }
            final BigDecimal _tmpOdo;
            final double _tmp_2;
            _tmp_2 = _cursor.getDouble(_cursorIndexOfOdo);
            _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_2);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpReportedBy;
            _tmpReportedBy = _cursor.getString(_cursorIndexOfReportedBy);
            final long _tmpReportedDate;
            _tmpReportedDate = _cursor.getLong(_cursorIndexOfReportedDate);
            final Long _tmpCloseDate;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmpCloseDate = null;
            } else {
              _tmpCloseDate = _cursor.getLong(_cursorIndexOfCloseDate);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpVehId;
            _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
            final String _tmpInspectionId;
            if (_cursor.isNull(_cursorIndexOfInspectionId)) {
              _tmpInspectionId = null;
            } else {
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpWorkOrderId;
            if (_cursor.isNull(_cursorIndexOfWorkOrderId)) {
              _tmpWorkOrderId = null;
            } else {
              _tmpWorkOrderId = _cursor.getString(_cursorIndexOfWorkOrderId);
            }
            final String _tmpFaultCode;
            if (_cursor.isNull(_cursorIndexOfFaultCode)) {
              _tmpFaultCode = null;
            } else {
              _tmpFaultCode = _cursor.getString(_cursorIndexOfFaultCode);
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_3);
            _item = new IssueEntity(_tmpIssueId,_tmpIssue,_tmpIssueDesc,_tmpIssueImgName,_tmpOdo,_tmpOrgId,_tmpReportedBy,_tmpReportedDate,_tmpCloseDate,_tmpPriority,_tmpStatus,_tmpSource,_tmpComments,_tmpVehId,_tmpInspectionId,_tmpServiceId,_tmpWorkOrderId,_tmpFaultCode,_tmpMAction,_tmpSyncStatus);
            final UserEntity _tmpReportedByRel;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfReportedBy);
            _tmpReportedByRel = _mapUsers.get(_tmpKey_4);
            final InspectionFormEntity _tmpInspectionForm;
            final String _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getString(_cursorIndexOfSource);
            }
            if (_tmpKey_5 != null) {
              _tmpInspectionForm = _mapInspectionforms.get(_tmpKey_5);
            } else {
              _tmpInspectionForm = null;
            }
            final VehicleEntity _tmpVeh;
            final String _tmpKey_6;
            _tmpKey_6 = _cursor.getString(_cursorIndexOfVehId);
            _tmpVeh = _mapVehicles.get(_tmpKey_6);
            final OrganisationEntity _tmpOrganisation;
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpOrganisation = _mapOrganisations.get(_tmpKey_7);
            _result = new IssueEntityVehicleOrganisationRef(_item,_tmpReportedByRel,_tmpInspectionForm,_tmpVeh,_tmpOrganisation);
          } else {
            // An unknown id gives null to the coroutine and does not throw.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Fills _map in place. Each key is a reportedBy value matched against USERS.userId, and a loaded
  // UserEntity replaces its null value, while ids with no row keep null.
  private void __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(
      final ArrayMap<String, UserEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so the method returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size() > 999) {
      // 999 is SQLite's long-standing default limit on bound parameters in one statement.
      // recursiveFetchArrayMap splits the keys into smaller maps and calls this method again for
      // each, so every query stays within it.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipUSERSAsmrigappsAndriodLantezaCoreDataUserModelUserEntity(map);
        return Unit.INSTANCE;
      });
      // Returning here stops the full map from being queried again after the batches have filled
      // it.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT names its columns, so the fixed indexes below are positions in this list.
    // Reordering the list without the indexes would put values into the wrong fields.
    _stringBuilder.append("SELECT `userId`,`name`,`email`,`phone`,`alternatePhone`,`homeAddress`,`roleId`,`userActive`,`managerId`,`managerName`,`orgId`,`comments`,`userImg`,`licenseInfo`,`licenseImg`,`additionalDocumentUsers`,`joiningDate`,`hourlyRate`,`workingDays`,`startingTime`,`endingTime`,`currentUser`,`mAction`,`syncStatus`,`groupIds`,`workorderEnabled` FROM `USERS` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per distinct key. For example, 3 keys give "IN (?,?,?)" and _argCount 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // No copy and no transaction of its own: the cursor is read once, and the query runs inside
    // the caller's transaction when there is one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns with every value still null, and the
      // finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Hard-coded positions follow the SELECT order. Field names here need not match column
      // names: index 7 is userActive, 12 is userImg and 15 is additionalDocumentUsers.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAlternatePhone = 4;
      final int _cursorIndexOfHomeAddress = 5;
      final int _cursorIndexOfRoleId = 6;
      final int _cursorIndexOfActive = 7;
      final int _cursorIndexOfManagerId = 8;
      final int _cursorIndexOfManagerName = 9;
      final int _cursorIndexOfOrgId = 10;
      final int _cursorIndexOfComments = 11;
      final int _cursorIndexOfProfileImg = 12;
      final int _cursorIndexOfLicenseInfo = 13;
      final int _cursorIndexOfLicenseImg = 14;
      final int _cursorIndexOfAdditionalDocuments = 15;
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
        // The key is read through the index resolved by name, which here is the same column as
        // userId at position 0.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys the caller asked for receive a value. A returned row whose key is not in the
        // map is skipped.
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
          final int _tmpActive;
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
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
          final String _tmpProfileImg;
          if (_cursor.isNull(_cursorIndexOfProfileImg)) {
            _tmpProfileImg = null;
          } else {
            _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
          }
          final LicenseInfo _tmpLicenseInfo;
          final String _tmp;
          // licenseInfo, additionalDocumentUsers and groupIds reach the converter only when the
          // column is not NULL. A NULL column stays a null field.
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
          final List _tmpAdditionalDocuments;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAdditionalDocuments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalDocuments);
          }
          if (_tmp_1 == null) {
            _tmpAdditionalDocuments = null;
          } else {
            _tmpAdditionalDocuments = __userConverters().toAdditionalDocument(_tmp_1);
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
          // hourlyRate is nullable here, unlike the issue odometer: NULL becomes a null BigDecimal
          // rather than going through the converter.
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
          // Stored as an integer, and any nonzero value reads as true.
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
          _item_1 = new UserEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAlternatePhone,_tmpHomeAddress,_tmpRoleId,_tmpActive,_tmpManagerId,_tmpManagerName,_tmpOrgId,_tmpComments,_tmpProfileImg,_tmpLicenseInfo,_tmpLicenseImg,_tmpAdditionalDocuments,_tmpJoiningDate,_tmpHourlyRate,_tmpWorkingDays,_tmpStartingTime,_tmpEndingTime,_tmpCurrentUser,_tmpMAction,_tmpSyncStatus,_tmpGroupIds,_tmpWorkorderEnabled);
          // put replaces the null placeholder the caller added for this key, so the caller finds
          // the entity under the same reportedBy value.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads INSPECTION_FORMS rows whose formId is among the map's keys, which are the issues' source
  // values. Each row is stored as an InspectionFormEntity under its formId.
  private void __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(
      final ArrayMap<String, InspectionFormEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelInspectionFormEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine named columns, and the indexes 0 to 8 below depend on this order.
    _stringBuilder.append("SELECT `formId`,`description`,`formName`,`orgId`,`signRequired`,`odoRequired`,`taskIds`,`mAction`,`syncStatus` FROM `INSPECTION_FORMS` WHERE `formId` IN (");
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
    // Runs without its own transaction. When called from the list reads, it shares the transaction
    // those reads opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is read through _itemKeyIndex, found by name, while the fields use fixed
      // positions. Both point at column 0 here.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "formId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFormId = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfFormName = 2;
      final int _cursorIndexOfOrgId = 3;
      final int _cursorIndexOfSignRequired = 4;
      final int _cursorIndexOfOdoRequired = 5;
      final int _cursorIndexOfTaskIds = 6;
      final int _cursorIndexOfMAction = 7;
      final int _cursorIndexOfSyncStatus = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final InspectionFormEntity _item_1;
          final String _tmpFormId;
          _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpFormName;
          _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          // signRequired and odoRequired are nullable Integers, so a NULL column stays null and
          // does not become 0.
          final Integer _tmpSignRequired;
          if (_cursor.isNull(_cursorIndexOfSignRequired)) {
            _tmpSignRequired = null;
          } else {
            _tmpSignRequired = _cursor.getInt(_cursorIndexOfSignRequired);
          }
          final Integer _tmpOdoRequired;
          if (_cursor.isNull(_cursorIndexOfOdoRequired)) {
            _tmpOdoRequired = null;
          } else {
            _tmpOdoRequired = _cursor.getInt(_cursorIndexOfOdoRequired);
          }
          final List<String> _tmpTaskIds;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfTaskIds);
          // taskIds must parse to a non-null list. A null result throws IllegalStateException, and
          // because this runs inside the caller's read, the whole issue read fails.
          final List<String> _tmp_1 = __userConverters().toList(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          } else {
            _tmpTaskIds = _tmp_1;
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
          _item_1 = new InspectionFormEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          // put replaces the placeholder, so issues sharing one source value all receive this same
          // form object.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads VEHICLE rows for the collected vehId keys and stores each VehicleEntity under its vehId.
  // Ids with no row keep null.
  private void __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(
      final ArrayMap<String, VehicleEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirty-seven named columns at positions 0 to 36. The column providerType1 lands in the value
    // read through _cursorIndexOfProviderType.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a vehId column the map is left unfilled, and every issue in the calling read gets
      // a null vehicle.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "vehId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
          if (_tmp == null) {
            _tmpAdditionalDocuments = null;
          } else {
            // additionalDocuments is parsed by VehicleConverters, the only use of that converter
            // in this class, and only when the column is not NULL.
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
          // Tyre pressures and startingOdo are nullable Doubles, turned into BigDecimal only when
          // present.
          final BigDecimal _tmpFrontTyrePsi;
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
          // primaryMeter has no NULL check, unlike the text columns around it, so the
          // VehicleEntity constructor receives whatever getString returns for it.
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
          // secondaryStatus, vehActive, providerType1 and mAction are primitive ints read without
          // NULL checks.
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
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          final int _tmpMAction;
          _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
          final BigDecimal _tmpPurchasePrice;
          final double _tmp_4;
          // purchasePrice is read as a primitive double with no NULL branch before conversion to
          // BigDecimal, unlike the nullable amounts above.
          _tmp_4 = _cursor.getDouble(_cursorIndexOfPurchasePrice);
          _tmpPurchasePrice = __bigDecimalRoomTypeConverter.fromDouble(_tmp_4);
          final int _tmpProviderType;
          _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
          final boolean _tmpCurrentActiveVeh;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentActiveVeh);
          // Same rule as currentUser in the USERS fetch: a nonzero integer means true.
          _tmpCurrentActiveVeh = _tmp_5 != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_6);
          _item_1 = new VehicleEntity(_tmpVehId,_tmpOrgId,_tmpVehName,_tmpAdditionalDocuments,_tmpCargoValue,_tmpCustomSpecs,_tmpFrontTyreInfo,_tmpFrontTyrePsi,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelType,_tmpGroupId,_tmpHeight,_tmpLength,_tmpLicenseNo,_tmpMake,_tmpMaxPayload,_tmpModel,_tmpOil,_tmpOilCapacity,_tmpPrimaryMeter,_tmpRearTyreInfo,_tmpRearTyrePsi,_tmpStartingOdo,_tmpSecondaryStatus,_tmpVehActive,_tmpVehImg,_tmpVehType,_tmpVinNo,_tmpWeight,_tmpWidth,_tmpYear,_tmpMAction,_tmpPurchasePrice,_tmpProviderType,_tmpCurrentActiveVeh,_tmpSyncStatus);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same fill-in-place lookup for organisations, keyed by the issues' long orgId in a
  // LongSparseArray, so keys are bound with bindLong.
  private void __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(
      final LongSparseArray<OrganisationEntity> _map) {
    // isEmpty on the sparse array does the job the key-set check does in the string-keyed
    // fetchers.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray is the sparse-array form of the batching helper. Each batch
      // calls this method again with a smaller map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(map);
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
    // Keys are read by position with keyAt, which returns LongSparseArray keys in ascending order.
    // The bind index runs one ahead of i, so keys {5, 12} bind 5 at ?1 and 12 at ?2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orgId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Twenty-three fixed positions, 0 to 22, matching the SELECT list. Fields such as
      // organisationImg and organisationName map to the columns orgImg and orgName by position
      // only.
      final int _cursorIndexOfOrgId = 0;
      final int _cursorIndexOfOrganisationImg = 1;
      final int _cursorIndexOfOrganisationName = 2;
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
        // Keys come back through getLong and are matched by value against the sparse array's keys.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final OrganisationEntity _item_1;
        if (_map.containsKey(_tmpKey)) {
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpOrganisationImg;
          if (_cursor.isNull(_cursorIndexOfOrganisationImg)) {
            _tmpOrganisationImg = null;
          } else {
            _tmpOrganisationImg = _cursor.getString(_cursorIndexOfOrganisationImg);
          }
          final String _tmpOrganisationName;
          _tmpOrganisationName = _cursor.getString(_cursorIndexOfOrganisationName);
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
          // distance, volume, consumption, currency, orgName and country are read without a NULL
          // check, so the entity receives whatever getString returns for them.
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
          _item_1 = new OrganisationEntity(_tmpOrgId,_tmpOrganisationImg,_tmpOrganisationName,_tmpProStatus,_tmpAddress1,_tmpAddress2,_tmpDistance,_tmpVolume,_tmpConsumption,_tmpCurrency,_tmpFleetSize,_tmpAppExpires,_tmpPhoneNumber,_tmpComments,_tmpCountry,_tmpDailyTimesheetReminderTime,_tmpDailyTimesheetRequired,_tmpEndingMileageReminderTime,_tmpHourlyConsumption,_tmpHourlyMachinesPresent,_tmpStartingEndingMileageRequired,_tmpStartingMileageReminderTime,_tmpMAction);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fetches the UserConverters instance registered with __db on first use and caches it. The
  // method is synchronized on this DAO, so concurrent reads on several threads see one assignment.
  private synchronized UserConverters __userConverters() {
    if (__userConverters == null) {
      __userConverters = __db.getTypeConverter(UserConverters.class);
    }
    return __userConverters;
  }

  // Lazy lookup for VehicleConverters, with the same caching and locking as __userConverters.
  private synchronized VehicleConverters __vehicleConverters() {
    if (__vehicleConverters == null) {
      __vehicleConverters = __db.getTypeConverter(VehicleConverters.class);
    }
    return __vehicleConverters;
  }

  // Names the two converter classes this DAO asks __db for, so both must be supplied to the
  // database. The BigDecimal and SyncStatus converters are created here with new and are not
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(UserConverters.class, VehicleConverters.class);
  }
}
