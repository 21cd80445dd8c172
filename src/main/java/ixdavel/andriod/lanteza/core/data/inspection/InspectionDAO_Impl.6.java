package ixdavel.andriod.lanteza.core.data.inspection;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import ixdavel.andriod.lanteza.core.data.database.BigDecimalRoomTypeConverter;
import ixdavel.andriod.lanteza.core.data.database.StringToSyncStatusConverter;
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity;
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity;
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity;
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus;
import ixdavel.andriod.lanteza.core.data.user.model.UserConverters;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity;
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity;
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef;

/**
 * Room DAO over the inspection tables. Each read maps cursor columns by name, so a renamed column
 * fails at lookup rather than mapping silently into the wrong field. The converter fields are
 * per-instance and are shared by every query on this DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionDAO_Impl implements InspectionDAO {
  private final RoomDatabase __db;

  private final StringToSyncStatusConverter __stringToSyncStatusConverter = new StringToSyncStatusConverter();

  private final BigDecimalRoomTypeConverter __bigDecimalRoomTypeConverter = new BigDecimalRoomTypeConverter();

  // Always read through __userConverters() in the methods below, never through this field
  // directly.
  private UserConverters __userConverters;

  // Blocking variant: it runs on the calling thread and returns only after the main query and all
  // four related lookups are done.
  @Override
  public List<InspectionScheduleVehicleOrganisationRef> getDueInspectionScheduleForVehicle(final String vehId) {
    // The filter is only vehId plus mAction other than 3. Whatever the method name says, no due
    // date or odometer test is applied, so every such schedule of the vehicle is returned,
    // including an empty list when it has none.
    final String _sql = " Select INSPECTION_SCHEDULE.* from INSPECTION_SCHEDULE where vehId = ? and INSPECTION_SCHEDULE.mAction != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehId);
    // The main query and the four relation fetches below run inside one transaction, so they read
    // the same database state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The flag is true in both schedule queries, which walk the cursor twice, and false in the
      // single-pass form queries.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfInspectionScheduleId = CursorUtil.e(_cursor, "inspectionScheduleId");
        final int _cursorIndexOfDalvoVoId = CursorUtil.e(_cursor, "dalvoVoId");
        final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
        final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
        final int _cursorIndexOfLastInspectionDate = CursorUtil.e(_cursor, "lastInspectionDate");
        final int _cursorIndexOfLastInspectionOdo = CursorUtil.e(_cursor, "lastInspectionOdo");
        final int _cursorIndexOfDueDays = CursorUtil.e(_cursor, "dueDays");
        final int _cursorIndexOfDueDaysUnit = CursorUtil.e(_cursor, "dueDaysUnit");
        final int _cursorIndexOfDueOdo = CursorUtil.e(_cursor, "dueOdo");
        final int _cursorIndexOfDueOnOdo = CursorUtil.e(_cursor, "dueOnOdo");
        final int _cursorIndexOfDueOnDate = CursorUtil.e(_cursor, "dueOnDate");
        final int _cursorIndexOfDaysThreshold = CursorUtil.e(_cursor, "daysThreshold");
        final int _cursorIndexOfDaysThresholdUnit = CursorUtil.e(_cursor, "daysThresholdUnit");
        final int _cursorIndexOfOdoThreshold = CursorUtil.e(_cursor, "odoThreshold");
        final int _cursorIndexOfEmails = CursorUtil.e(_cursor, "emails");
        final int _cursorIndexOfRecurring = CursorUtil.e(_cursor, "recurring");
        final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
        final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
        final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
        // One map per relation. Forms are keyed by dalvoVoId, vehicles and max-odo rows
        // both by vehId, and organisations by the numeric orgId.
        final androidx.collection.ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new androidx.collection.ArrayMap<String, DalvoVoEntity>();
        final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
        final androidx.collection.ArrayMap<String, VehicleMaxOdoEntity> _collectionLastVehicleMaxOdo = new androidx.collection.ArrayMap<String, VehicleMaxOdoEntity>();
        final androidx.collection.LongSparseArray<OrganisationEntity> _collectionMOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
        // Collect the keys of all rows so the related entities can be loaded in bulk
        while (_cursor.moveToNext()) {
          // The null value is only a placeholder for the fetch step to fill. Duplicate ids
          // collapse, so five schedules for one vehicle give one vehicle key and one lookup.
          _collectionDalvoVo.put(_cursor.getString(_cursorIndexOfDalvoVoId), null);
          _collectionVehicle.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionLastVehicleMaxOdo.put(_cursor.getString(_cursorIndexOfVehId), null);
          _collectionMOrganisation.l(_cursor.getLong(_cursorIndexOfOrgId), null);
        }
        // Rewind to before the first row; without it the mapping loop below would start past the
        // end and return an empty list.
        _cursor.moveToPosition(-1);
        // All four fetches must finish before the mapping loop, because that loop only reads the
        // filled maps. A key with no matching related row yields null in the result object.
        __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
        __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
        __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionLastVehicleMaxOdo);
        __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionMOrganisation);
        // Sized from the row count, since exactly one result is added per row.
        final List<InspectionScheduleVehicleOrganisationRef> _result = new ArrayList<InspectionScheduleVehicleOrganisationRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InspectionScheduleEntity _tmpMInspectionSchedule;
          final String _tmpInspectionScheduleUID;
          _tmpInspectionScheduleUID = _cursor.getString(_cursorIndexOfInspectionScheduleId);
          final String _tmpDalvoVoUID;
          _tmpDalvoVoUID = _cursor.getString(_cursorIndexOfDalvoVoId);
          final long _tmpOrgUId;
          _tmpOrgUId = _cursor.getLong(_cursorIndexOfOrgId);
          final String _tmpVehicleUID;
          _tmpVehicleUID = _cursor.getString(_cursorIndexOfVehId);
          final long _tmpLastInspectionDate;
          _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
          final BigDecimal _tmpLastInspectionOdo;
          final double _tmp;
          // Read without a null check, so this column is treated as non-null. The value passes
          // through a double before conversion, so its precision is at most that of a double.
          _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
          _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
          final int _tmpDueDays;
          _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
          final int _tmpDueDaysUnit;
          _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
          final BigDecimal _tmpDueOdo;
          final double _tmp_1;
          _tmp_1 = _cursor.getDouble(_cursorIndexOfDueOdo);
          _tmpDueOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp_1);
          final BigDecimal _tmpDueOnOdo;
          final Double _tmp_2;
          // dueOnOdo is nullable. A NULL column stays null and never reaches the BigDecimal
          // converter.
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
          // Boxed Long so a missing due date stays null, unlike lastInspectionDate, which is a
          // primitive.
          if (_cursor.isNull(_cursorIndexOfDueOnDate)) {
            _tmpDueOnDate = null;
          } else {
            _tmpDueOnDate = _cursor.getLong(_cursorIndexOfDueOnDate);
          }
          final int _tmpDaysThreshold;
          _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
          final int _tmpDaysThresholdUnit;
          _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
          final BigDecimal _tmpOdoThreshold;
          final double _tmp_3;
          _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
          _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
          final List<String> _tmpEmails;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
          _tmpEmails = __userConverters().toList(_tmp_4);
          // A null list from the converter aborts the whole call, not just this row. The
          // transaction is then ended without being marked successful.
          if (_tmpEmails == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
          }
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
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
          // The stored string goes to the converter with no null check of its own.
          _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
          _tmpMInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleUID,_tmpDalvoVoUID,_tmpOrgUId,_tmpVehicleUID,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
          final DalvoVoEntity _tmpDalvoVo;
          // Related entities are looked up by the key re-read from the current row, matching the
          // key stored in the first pass.
          _tmpDalvoVo = _collectionDalvoVo.get(_cursor.getString(_cursorIndexOfDalvoVoId));
          final VehicleEntity _tmpMVehicle;
          _tmpMVehicle = _collectionVehicle.get(_cursor.getString(_cursorIndexOfVehId));
          final VehicleMaxOdoEntity _tmpLastVehicleMaxOdo;
          _tmpLastVehicleMaxOdo = _collectionLastVehicleMaxOdo.get(_cursor.getString(_cursorIndexOfVehId));
          final OrganisationEntity _tmpMOrganisation;
          _tmpMOrganisation = _collectionMOrganisation.f(_cursor.getLong(_cursorIndexOfOrgId));
          // The third argument is always null from this query; only the form, vehicle, max-odo and
          // organisation parts are filled.
          _result.add(new InspectionScheduleVehicleOrganisationRef(_tmpMInspectionSchedule,_tmpDalvoVo,null,_tmpMVehicle,_tmpLastVehicleMaxOdo,_tmpMOrganisation));
        }
        // Marked successful only after every row has mapped; any exception above skips this line.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on both success and failure, so the cursor never outlives the call.
        _cursor.close();
        _statement.b0();
      }
    } finally {
      // The outer finally ends the transaction even when the query or a relation fetch throws.
      __db.endTransaction();
    }
  }

  // Suspending lookup of one form by id. A null return means no row matched, and if several rows
  // match only the first is used. The cancellation signal lets a cancelled coroutine cancel the
  // running query.
  @Override
  public Object getDalvoVo(final String formId,
      final Continuation<? super DalvoVoEntity> $completion) {
    final String _sql = "Select * from INSPECTION_FORMS where formId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened for this single-table read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DalvoVoEntity>() {
      @Override
      public DalvoVoEntity call() {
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
          if (_cursor.moveToFirst()) {
            final String _tmpFormId;
            _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            final String _tmpDescription;
            // description may be NULL, while formName is read with no null check.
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
            // Boxed Integer, so a NULL signRequired or odoRequired stays distinguishable from 0.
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
            final List<String> _tmp_1;
            _tmp_1 = __userConverters().toList(_tmp);
            // A task-id column that converts to null makes the whole lookup throw instead of
            // returning a form with no tasks.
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
            _result = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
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

  // Search with both sides lowercased. For example, name "van" matches "Delivery VAN 2". An empty
  // name gives the pattern '%%' and so returns every form with mAction other than 3.
  @Override
  public Object getInspectionForms(final String name,
      final Continuation<? super List<DalvoVoEntity>> $completion) {
    // name is not escaped, so a % or _ inside it acts as a LIKE wildcard. SQLite's built-in
    // lower() folds only ASCII letters, so matching and ordering are case-insensitive for ASCII
    // only.
    final String _sql = "Select * from INSPECTION_FORMS where mAction != 3 and lower(formName) LIKE '%'||lower(?)||'%' order by lower(formName) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DalvoVoEntity>>() {
      @Override
      public List<DalvoVoEntity> call() {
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
          // No match gives an empty list, never null.
          final List<DalvoVoEntity> _result = new ArrayList<DalvoVoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DalvoVoEntity _item;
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
            final List<String> _tmp_1;
            _tmp_1 = __userConverters().toList(_tmp);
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
            _item = new DalvoVoEntity(_tmpFormId,_tmpDescription,_tmpFormName,_tmpOrgId,_tmpSignRequired,_tmpOdoRequired,_tmpTaskIds,_tmpMAction,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.b0();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one schedule with its related entities. Unlike
  // getDueInspectionScheduleForVehicle, there is no mAction filter, so a schedule with mAction 3
  // is still returned.
  @Override
  public Object getInspectionSchedule(final String scheduleUID,
      final Continuation<? super InspectionScheduleVehicleOrganisationRef> $completion) {
    final String _sql = "Select * from INSPECTION_SCHEDULE where inspectionScheduleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, scheduleUID);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passed false, so the main query and the four relation fetches run without a shared
    // transaction and are separate reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InspectionScheduleVehicleOrganisationRef>() {
      @Override
      public InspectionScheduleVehicleOrganisationRef call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfInspectionScheduleId = CursorUtil.e(_cursor, "inspectionScheduleId");
          final int _cursorIndexOfDalvoVoId = CursorUtil.e(_cursor, "dalvoVoId");
          final int _cursorIndexOfOrgId = CursorUtil.e(_cursor, "orgId");
          final int _cursorIndexOfVehId = CursorUtil.e(_cursor, "vehId");
          final int _cursorIndexOfLastInspectionDate = CursorUtil.e(_cursor, "lastInspectionDate");
          final int _cursorIndexOfLastInspectionOdo = CursorUtil.e(_cursor, "lastInspectionOdo");
          final int _cursorIndexOfDueDays = CursorUtil.e(_cursor, "dueDays");
          final int _cursorIndexOfDueDaysUnit = CursorUtil.e(_cursor, "dueDaysUnit");
          final int _cursorIndexOfDueOdo = CursorUtil.e(_cursor, "dueOdo");
          final int _cursorIndexOfDueOnOdo = CursorUtil.e(_cursor, "dueOnOdo");
          final int _cursorIndexOfDueOnDate = CursorUtil.e(_cursor, "dueOnDate");
          final int _cursorIndexOfDaysThreshold = CursorUtil.e(_cursor, "daysThreshold");
          final int _cursorIndexOfDaysThresholdUnit = CursorUtil.e(_cursor, "daysThresholdUnit");
          final int _cursorIndexOfOdoThreshold = CursorUtil.e(_cursor, "odoThreshold");
          final int _cursorIndexOfEmails = CursorUtil.e(_cursor, "emails");
          final int _cursorIndexOfRecurring = CursorUtil.e(_cursor, "recurring");
          final int _cursorIndexOfComments = CursorUtil.e(_cursor, "comments");
          final int _cursorIndexOfMAction = CursorUtil.e(_cursor, "mAction");
          final int _cursorIndexOfSyncStatus = CursorUtil.e(_cursor, "syncStatus");
          final androidx.collection.ArrayMap<String, DalvoVoEntity> _collectionDalvoVo = new androidx.collection.ArrayMap<String, DalvoVoEntity>();
          final androidx.collection.ArrayMap<String, VehicleEntity> _collectionVehicle = new androidx.collection.ArrayMap<String, VehicleEntity>();
          final androidx.collection.ArrayMap<String, VehicleMaxOdoEntity> _collectionLastVehicleMaxOdo = new androidx.collection.ArrayMap<String, VehicleMaxOdoEntity>();
          final androidx.collection.LongSparseArray<OrganisationEntity> _collectionMOrganisation = new androidx.collection.LongSparseArray<OrganisationEntity>();
          // Collect the keys of all rows so the related entities can be loaded in bulk
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfDalvoVoId);
            _collectionDalvoVo.put(_tmpKey, null);
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfVehId);
            _collectionVehicle.put(_tmpKey_1, null);
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfVehId);
            _collectionLastVehicleMaxOdo.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfOrgId);
            _collectionMOrganisation.l(_tmpKey_3, null);
          }
          // Needed before the fetches so the cursor is back before the first row. The later
          // moveToFirst also repositions it.
          _cursor.moveToPosition(-1);
          __fetchRelationshipINSPECTIONFORMSAsmrigappsAndriodLantezaCoreDataInspectionModelDalvoVoEntity(_collectionDalvoVo);
          __fetchRelationshipVEHICLEAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleEntity(_collectionVehicle);
          __fetchRelationshipMAXODOAsmrigappsAndriodLantezaCoreDataVehicleModelVehicleMaxOdoEntity(_collectionLastVehicleMaxOdo);
          __fetchRelationshipORGANISATIONAsmrigappsAndriodLantezaCoreDataOrganisationModelOrganisationEntity(_collectionMOrganisation);
          final InspectionScheduleVehicleOrganisationRef _result;
          if (_cursor.moveToFirst()) {
            final InspectionScheduleEntity _tmpMInspectionSchedule;
            final String _tmpInspectionScheduleUID;
            _tmpInspectionScheduleUID = _cursor.getString(_cursorIndexOfInspectionScheduleId);
            final String _tmpDalvoVoUID;
            _tmpDalvoVoUID = _cursor.getString(_cursorIndexOfDalvoVoId);
            final long _tmpOrgUId;
            _tmpOrgUId = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpVehicleUID;
            _tmpVehicleUID = _cursor.getString(_cursorIndexOfVehId);
            final long _tmpLastInspectionDate;
            _tmpLastInspectionDate = _cursor.getLong(_cursorIndexOfLastInspectionDate);
            final BigDecimal _tmpLastInspectionOdo;
            final double _tmp;
            _tmp = _cursor.getDouble(_cursorIndexOfLastInspectionOdo);
            _tmpLastInspectionOdo = __bigDecimalRoomTypeConverter.fromDouble(_tmp);
            final int _tmpDueDays;
            _tmpDueDays = _cursor.getInt(_cursorIndexOfDueDays);
            final int _tmpDueDaysUnit;
            _tmpDueDaysUnit = _cursor.getInt(_cursorIndexOfDueDaysUnit);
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
            final int _tmpDaysThreshold;
            _tmpDaysThreshold = _cursor.getInt(_cursorIndexOfDaysThreshold);
            final int _tmpDaysThresholdUnit;
            _tmpDaysThresholdUnit = _cursor.getInt(_cursorIndexOfDaysThresholdUnit);
            final BigDecimal _tmpOdoThreshold;
            final double _tmp_3;
            _tmp_3 = _cursor.getDouble(_cursorIndexOfOdoThreshold);
            _tmpOdoThreshold = __bigDecimalRoomTypeConverter.fromDouble(_tmp_3);
            final List<String> _tmpEmails;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEmails);
            _tmpEmails = __userConverters().toList(_tmp_4);
            // As in the blocking variant, a null email list throws here instead of returning a
            // partial result.
            if (_tmpEmails == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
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
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __stringToSyncStatusConverter.fromSyncStatusString(_tmp_5);
            _tmpMInspectionSchedule = new InspectionScheduleEntity(_tmpInspectionScheduleUID,_tmpDalvoVoUID,_tmpOrgUId,_tmpVehicleUID,_tmpLastInspectionDate,_tmpLastInspectionOdo,_tmpDueDays,_tmpDueDaysUnit,_tmpDueOdo,_tmpDueOnOdo,_tmpDueOnDate,_tmpDaysThreshold,_tmpDaysThresholdUnit,_tmpOdoThreshold,_tmpEmails,_tmpRecurring,_tmpComments,_tmpMAction,_tmpSyncStatus);
            final DalvoVoEntity _tmpDalvoVo;
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfDalvoVoId);
            _tmpDalvoVo = _collectionDalvoVo.get(_tmpKey_3);
            final VehicleEntity _tmpMVehicle;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfVehId);
            _tmpMVehicle = _collectionVehicle.get(_tmpKey_4);
            final VehicleMaxOdoEntity _tmpLastVehicleMaxOdo;
            final String _tmpKey_5;
            _tmpKey_5 = _cursor.getString(_cursorIndexOfVehId);
            _tmpLastVehicleMaxOdo = _collectionLastVehicleMaxOdo.get(_tmpKey_5);
            final OrganisationEntity _tmpMOrganisation;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpMOrganisation = _collectionMOrganisation.f(_tmpKey_6);
            // The third argument is always null here as well.
            _result = new InspectionScheduleVehicleOrganisationRef(_tmpMInspectionSchedule,_tmpDalvoVo,null,_tmpMVehicle,_tmpLastVehicleMaxOdo,_tmpMOrganisation);
          } else {
            // No schedule with this id gives null, and the relation maps stay empty.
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
}
