package ixdavel.andriod.lanteza.core.data.inspection;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.RenviToEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToVehicleOrganisationRef;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskAndFormItem;

/**
 * Implements InspectionDAO on Room. Every write runs in its own transaction, single-row lookups
 * return null when nothing matches, and getRecent returns a Flow that re-runs its query when any
 * table it reads from changes.
 */
@SuppressWarnings("unchecked")
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  @Override
  public Object insertDalvoVo(final DalvoVoEntity dalvoVoEntity,
      final Continuation<? super Unit> $completion) {
    // The true argument marks this as a write in a transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDalvoVoEntity.insert(dalvoVoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertInspectionTask(final InspectionTaskEntity inspectionTaskEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionTaskEntity.insert(inspectionTaskEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertInspectionSchedule(final InspectionScheduleEntity inspectionScheduleEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionScheduleEntity.insert(inspectionScheduleEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRenviTo(final RenviToEntity renviToEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the upsertion adapter rather than an insertion adapter, inside the same
          // commit-or-roll-back pattern as the other writes.
          __upsertionAdapterOfRenviToEntity.c(renviToEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllForms(final List<DalvoVoEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction. If any row fails, none of the list is kept.
          __insertionAdapterOfDalvoVoEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllTasks(final List<InspectionTaskEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All-or-nothing for the list, as with insertAllForms.
          __insertionAdapterOfInspectionTaskEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllSchedules(final List<InspectionScheduleEntity> data,
      final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body. No transaction is opened here, so any atomicity
    // comes from that body.
    return InspectionDAO.DefaultImpls.insertAllSchedules(InspectionDAO_Impl.this, data, $completion);
  }

  @Override
  public Object insertAllSubmissions(final List<RenviToEntity> data,
      final Continuation<? super Unit> $completion) {
    // Delegates to the interface's default body, like insertAllSchedules. No transaction is opened
    // here.
    return InspectionDAO.DefaultImpls.insertAllSubmissions(InspectionDAO_Impl.this, data, $completion);
  }

  @Override
  public Object insertAllSubmissionDetails(final List<InspectionDetailEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All details in the list are written in one transaction. A failure part way leaves none
          // of them.
          __insertionAdapterOfInspectionDetailEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object dalvoVoExists(final String formName,
      final Continuation<? super DalvoVoEntity> $completion) {
    // Compares names case-insensitively and ignores rows with mAction 3. A form named "Daily"
    // matches a search for "DAILY".
    final String _sql = "Select * from INSPECTION_FORMS where mAction != 3 and Lower(formName) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formName);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction, since it is a single query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DalvoVoEntity>() {
      @Override
      @Nullable
      public DalvoVoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFormId = CursorUtil.e(_cursor, "formId");
          final int _cursorIndexOfDescription = CursorUtil.e(_cursor, "description");
          final int _cursorIndexOfFormName = CursorUtil.e(_cursor, "formName");
          final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
          final int _cursorIndexOfSignRequired = CursorUtil.e(_cursor, "signRequired");
          final int _cursorIndexOfOdoRequired = CursorUtil.e(_cursor, "odoRequired");
          final int _cursorIndexOfTaskIds = CursorUtil.e(_cursor, "taskIds");
          final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
          final DalvoVoEntity _result;
          // Only the first row is read. With no ORDER BY, if several forms match, which one is
          // returned is not defined. No row gives null.
          if (_cursor.moveToFirst()) {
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
            final List<String> _result_1 = __userConverters.toList(_tmp);
            // A null list from the converter is treated as a broken row, so an
            // IllegalStateException is thrown rather than building an entity with a null task
            // list.
            if (_result_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpTaskIds = _result_1;
            }
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
            // The sync status column is stored as text and mapped back to SyncStatus by the
            // converter.
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
            _result = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot query: the cursor is closed first, then the statement is handled, once per
          // call, even when reading a row throws.
          _statement.b0();
        }
      }
    }, $completion);
  }

  @Override
  public Object getInspectionTasksWithoutOdometer(final String search,
      final Continuation<? super List<InspectionTaskAndFormItem>> $completion) {
    // Each task row carries its forms as two JSON-style array strings built in SQL. REPLACE
    // doubles any double quote inside a value, so forms named A and B"C become ["A","B""C"]. When
    // the left join finds no form, group_concat yields NULL, the concatenation stays NULL, and
    // COALESCE turns it into '[]'. Tasks whose id contains "odometer" and rows with mAction 3 are
    // excluded. GROUP BY taskId gives one row per task, sorted case-insensitively by name.
    final String _sql = "Select inspTaskTable.*, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formName, '\"', '\"\"') || '\"') || ']', '[]') as inspFormNames, COALESCE('[' || group_concat('\"' || REPLACE(inspFormTable.formId, '\"', '\"\"') || '\"') || ']', '[]') as inspFormIds from INSPECTION_TASKS as inspTaskTable left join INSPECTION_FORMS as inspFormTable on inspFormTable.taskIds LIKE '%'||inspTaskTable.taskId||'%' and inspFormTable.mAction != 3 where inspTaskTable.mAction != 3 and inspTaskTable.taskId NOT LIKE '%'||'odometer'||'%' and lower(inspTaskTable.taskName) LIKE '%'||lower(?)||'%' group by inspTaskTable.taskId order by lower(inspTaskTable.taskName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionTaskAndFormItem>>() {
      @Override
      @NonNull
      public List<InspectionTaskAndFormItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.e(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.e(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.e(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.e(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.e(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.e(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.e(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.e(_cursor, "imageMandatory");
          final int _cursorIndexOfInspFormNames = CursorUtil.e(_cursor, "inspFormNames");
          final int _cursorIndexOfInspFormIds = CursorUtil.e(_cursor, "inspFormIds");
          // The list is sized to the row count so it does not grow while rows are added.
          final List<InspectionTaskAndFormItem> _result = new ArrayList<InspectionTaskAndFormItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final List<String> _tmpInspFormNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfInspFormNames);
            final List<String> _result_1 = __userConverters.toList(_tmp);
            // Same rule as the task id list: a null from the converter throws instead of yielding
            // a null form list.
            if (_result_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormNames = _result_1;
            }
            final List<String> _tmpInspFormIds;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfInspFormIds);
            final List<String> _result_2 = __userConverters.toList(_tmp_1);
            if (_result_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            } else {
              _tmpInspFormIds = _result_2;
            }
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_2);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            final InspectionTaskEntity _tmpTask = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
            _result.add(new InspectionTaskAndFormItem(_tmpTask,_tmpInspFormNames,_tmpInspFormIds));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.b0();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOdometerInspectionTask(final Continuation<? super InspectionTaskEntity> $completion) {
    // Returns the first task whose id contains "odometer". With no ORDER BY, which row wins among
    // several is not defined. No such task gives null.
    final String _sql = "Select * from INSPECTION_TASKS where taskId LIKE '%'||'odometer'||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionTaskEntity>() {
      @Override
      @Nullable
      public InspectionTaskEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.e(_cursor, "taskId");
          final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
          final int _cursorIndexOfTaskName = CursorUtil.e(_cursor, "taskName");
          final int _cursorIndexOfDescription = CursorUtil.e(_cursor, "description");
          final int _cursorIndexOfImageRequired = CursorUtil.e(_cursor, "imageRequired");
          final int _cursorIndexOfPassRequired = CursorUtil.e(_cursor, "passRequired");
          final int _cursorIndexOfValueRequired = CursorUtil.e(_cursor, "valueRequired");
          final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
          final int _cursorIndexOfPassMandatory = CursorUtil.e(_cursor, "passMandatory");
          final int _cursorIndexOfImageMandatory = CursorUtil.e(_cursor, "imageMandatory");
          final InspectionTaskEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpImageRequired;
            _tmpImageRequired = _cursor.getInt(_cursorIndexOfImageRequired);
            final int _tmpPassRequired;
            _tmpPassRequired = _cursor.getInt(_cursorIndexOfPassRequired);
            final int _tmpValueRequired;
            _tmpValueRequired = _cursor.getInt(_cursorIndexOfValueRequired);
            final int _tmpMAction;
            _tmpMAction = _cursor.getInt(_cursorIndexOfMAction);
            final SyncStatus _tmpSyncStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp);
            final int _tmpPassMandatory;
            _tmpPassMandatory = _cursor.getInt(_cursorIndexOfPassMandatory);
            final int _tmpImageMandatory;
            _tmpImageMandatory = _cursor.getInt(_cursorIndexOfImageMandatory);
            _result = new InspectionTaskEntity(_tmpTaskId,_tmpOrgId,_tmpTaskName,_tmpDescription,_tmpImageRequired,_tmpPassRequired,_tmpValueRequired,_tmpMAction,_tmpSyncStatus,_tmpPassMandatory,_tmpImageMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.b0();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RenviToVehicleOrganisationRef>> getRecent(final String vehId) {
    // Only INSPECTIONS columns are selected, and GROUP BY collapses the rows the joins multiply
    // back to one per inspection. The two newest by inspectionDate are returned.
    final String _sql = "Select insp.* from INSPECTIONS as insp LEFT JOIN INSPECTION_DETAILS as inspDet on insp.inspectionId = inspDet.inspectionId and inspDet.pass = 0 LEFT JOIN INSPECTION_TASKS as inspTask on inspDet.taskId = inspTask.taskId LEFT JOIN INSPECTION_FORMS as inspForm on insp.formId = inspForm.formId where insp.mAction != 3 and insp.vehId = ? GROUP by insp.inspectionId ORDER by inspectionDate DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // The table list is what makes the Flow re-emit. USERS, VEHICLE and ORGANISATION are listed
    // because their rows are loaded into each result, so changing one of them must also refresh
    // the list. The true argument runs each emission inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"INSPECTION_FORMS", "INSPECTION_TASKS", "INSPECTION_DETAILS", "USERS", "VEHICLE", "ORGANISATION", "INSPECTIONS"}, new Callable<List<RenviToVehicleOrganisationRef>>() {
      @Override
      @NonNull
      public List<RenviToVehicleOrganisationRef> call() throws Exception {
        // The main query and the five relation fetches run in one transaction, so they read the
        // same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfInspectionId = CursorUtil.e(_cursor, "inspectionId");
            final int _cursorIndexOfFormId = CursorUtil.e(_cursor, "formId");
            final int _cursorIndexOfInspectionBy = CursorUtil.e(_cursor, "inspectionBy");
            final int _cursorIndexOfInspectionDate = CursorUtil.e(_cursor, "inspectionDate");
            final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
            final int _cursorIndexOfSignature = CursorUtil.e(_cursor, "signature");
            final int _cursorIndexOfStartTime = CursorUtil.e(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.e(_cursor, "endTime");
            final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
            final int _cursorIndexOfOdo = CursorUtil.e(_cursor, "odo");
            final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
            final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
            final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
            final ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new ArrayMap<String, DalvoVoEntity>();
            final ArrayMap<String, ArrayList> _collectionDetails = new ArrayMap<String, ArrayList>();
            final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, VehicleEntity> _collectionVehicle = new ArrayMap<String, VehicleEntity>();
            // Organisations are keyed by the long orgId, so they use a LongSparseArray instead of
            // a string-keyed map.
            final LongSparseArray<OrganisationEntity> _collectionOrganisation = new LongSparseArray<OrganisationEntity>();
            // First pass collects the relation keys so the related rows can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfFormId);
              }
              // A null formId is never added as a key, so such an inspection gets a null form in
              // the second pass.
              if (_tmpKey != null) {
                _collectionDalvoVo.put(_tmpKey, null);
              }
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfInspectionId);
              // Every inspection gets its own list up front, even with no details. The second pass
              // then reads a list per inspection instead of null, and duplicate inspection ids
              // share one list.
              if (!_collectionDetails.containsKey(_tmpKey_1)) {
                _collectionDetails.put(_tmpKey_1, new ArrayList());
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfInspectionBy);
              _collectionUser.put(_tmpKey_2, null);
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfVehId);
              _collectionVehicle.put(_tmpKey_3, null);
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfOrgId);
              _collectionOrganisation.l(_tmpKey_4, null);
            }
            // Rewinds to before the first row. Without this, the second moveToNext loop would
            // start past the end and return an empty list.
            _cursor.moveToPosition(-1);
            // The fetches must run after every key is collected and before the second pass reads
            // from the maps.
            fetchInspectionForms(_collectionDalvoVo);
            fetchInspectionDetails(_collectionDetails);
            fetchUsers(_collectionUser);
            fetchVehicles(_collectionVehicle);
            fetchOrganisations(_collectionOrganisation);
            final List<RenviToVehicleOrganisationRef> _result = new ArrayList<RenviToVehicleOrganisationRef>(_cursor.getCount());
            // Second pass: builds the entity from each row and attaches the related rows found
            // under the same keys.
            while (_cursor.moveToNext()) {
              final String _tmpInspectionId;
              _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
              final String _tmpFormId;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpFormId = null;
              } else {
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
              }
              final String _tmpInspectionBy;
              _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
              final long _tmpInspectionDate;
              _tmpInspectionDate = _cursor.getLong(_cursorIndexOfInspectionDate);
              final long _tmpOrgId;
              _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
              final String _tmpSignature;
              if (_cursor.isNull(_cursorIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
              }
              final Long _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              }
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final String _tmpVehId;
              _tmpVehId = _cursor.getString(_cursorIndexOfVehId);
              // The odometer is read as a double and converted to BigDecimal. A NULL column stays
              // null instead of becoming zero.
              final BigDecimal _tmpOdo;
              final Double _tmp;
              if (_cursor.isNull(_cursorIndexOfOdo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(_cursorIndexOfOdo);
              }
              if (_tmp == null) {
                _tmpOdo = null;
              } else {
                _tmpOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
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
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus);
              _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_1);
              final RenviToEntity _tmpInspection = new RenviToEntity(_tmpInspectionId,_tmpFormId,_tmpInspectionBy,_tmpInspectionDate,_tmpOrgId,_tmpSignature,_tmpStartTime,_tmpEndTime,_tmpVehId,_tmpOdo,_tmpComments,_tmpMAction,_tmpSyncStatus);
              final DalvoVoEntity _tmpDalvoVo;
              // The form key is re-read from the cursor, so a row with a NULL formId gets a null
              // form without a map lookup.
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfFormId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfFormId);
              }
              if (_tmpKey_5 != null) {
                _tmpDalvoVo = _collectionDalvoVo.get(_tmpKey_5);
              } else {
                _tmpDalvoVo = null;
              }
              final ArrayList _tmpDetails = _collectionDetails.get(_cursor.getString(_cursorIndexOfInspectionId));
              final UserEntity _tmpUser = _collectionUser.get(_cursor.getString(_cursorIndexOfInspectionBy));
              final VehicleEntity _tmpVehicle = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
              final OrganisationEntity _tmpOrganisation = _collectionOrganisation.get(_cursor.getLong(_cursorIndexOfOrgId));
              _result.add(new RenviToVehicleOrganisationRef(_tmpInspection,_tmpDalvoVo,_tmpDetails,_tmpUser,_tmpVehicle,_tmpOrganisation));
            }
            // Marked successful only after every row has been built. An exception skips this line
            // and endTransaction rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The same statement is bound once and reused by every re-run of the Flow. For that reason
      // the call body never touches it in its finally blocks, and its cleanup waits until this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.b0();
      }
    });
  }

}
